package com.ibm.dse.samples.html;

import static org.junit.Assert.*;

import container.WebContainer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The HTML sample over HTTP, as a browser runs it: the web application in its container, a session
 * opened by CSEstablishSessionServlet, and each page's form sent back with the fields its tags wrote.
 */
public class HtmlSampleTest {

	private static final Pattern HIDDEN = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\"");

	private static WebContainer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = WebContainer.start(0);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Before
	public void newBrowser() {
		CookieHandler.setDefault(new CookieManager());
	}

	@Test
	public void signIn() throws Exception {
		String page = get("/servlet/com.ibm.dse.cs.servlet.CSEstablishSessionServlet");
		assertTrue(page, page.contains("<h1>Sign in</h1>"));

		// a user id the sample's cross validation does not know
		page = submit(page, "userId=nobody&pw=secret");
		assertTrue(page, page.contains("<h1>Sign in</h1>"));
		assertTrue(page, page.contains("1. UserID is not valid."));
		assertTrue(page, page.contains("name=\"userId\" value=\"nobody\""));

		page = submit(page, "userId=user02&pw=user02");
		Matcher menu = Pattern.compile("src=\"(/html/menu.jsp\\?dse_sessionId=\\w+)\"").matcher(page);
		assertTrue(page, menu.find());
		page = get(menu.group(1));
		assertTrue(page, page.contains("<h2 id=\"customer\">Ben B. Placeholder</h2>"));
		assertTrue(page, page.contains("Checking"));
	}

	@Test
	public void creditCardProcessor() throws Exception {
		// no applicant type: refused by CreditCardApplXVal
		String page = submit(openApplication(), "accountNumber=");
		assertTrue(page, page.contains("1. You havent indicated whether you have an account"));

		// an account with a good credit history: the cards at once, then the card chosen
		page = submit(page, "userType=existing&accountNumber=11114444");
		assertTrue(page, page.contains("<h1>Select a card</h1>"));
		assertEquals("selectCards", fields(page).get("dse_processorState"));
		assertTrue(page, page.contains("<td align=\"left\">Gold</td>"));
		assertTrue(page, page.contains("<input type=\"radio\" name=\"selectedCard\" value=\"Platinum\">"));
		page = submit(page, "dse_nextEventName=select&selectedCard=Gold");
		assertTrue(page, page.contains("<span id=\"card\">Gold</span>"));
		assertTrue(page, page.contains("<td align=\"right\">120</td>"));

		// no account, in another session: the financial information subflow, a non-numeric income
		// refused, then the cards
		newBrowser();
		page = submit(openApplication(), "userType=new&accountNumber=");
		assertTrue(page, page.contains("<h1>Financial information</h1>"));
		String financial = "dse_nextEventName=requestDataState.OK&firstName=Carl&middleName=&lastName=Sample&ssn1=123&ssn2=45&ssn3=6789";
		page = submit(page, financial + "&income=40k");
		assertTrue(page, page.contains("1. You entered your income with non-numeric characters."));
		assertEquals("requestDataState", fields(page).get("dse_processorState"));
		page = submit(page, financial + "&income=40000");
		assertTrue(page, page.contains("<h1>Select a card</h1>"));
		assertTrue(page, page.contains("<span id=\"rating\">3</span>"));
	}

	@Test
	public void eachApplicationShowsItsOwnCard() throws Exception {
		// two applications in one server, each in its own session: no page shows the other's values
		String financial = "dse_nextEventName=requestDataState.OK&firstName=Ann&middleName=&lastName=Sample&ssn1=123&ssn2=45&ssn3=6789&income=";
		for (String[] application : new String[][] {{"40000", "3", "Gold"}, {"12000", "1", "Classic"}}) {
			newBrowser();
			String page = submit(submit(openApplication(), "userType=new&accountNumber="), financial + application[0]);
			assertTrue(page, page.contains("<span id=\"rating\">" + application[1] + "</span>"));
			page = submit(page, "dse_nextEventName=select&selectedCard=" + application[2]);
			assertTrue(page, page.contains("<span id=\"card\">" + application[2] + "</span>"));
		}
	}

	@Test
	public void incomeOnBandBoundary() throws Exception {
		// an income of exactly 30000 starts the third band
		String page = submit(openApplication(), "userType=new&accountNumber=");
		page = submit(page, "dse_nextEventName=requestDataState.OK&firstName=Dan&middleName=&lastName=Sample&ssn1=123&ssn2=45&ssn3=6789&income=30000");
		assertTrue(page, page.contains("<span id=\"rating\">3</span>"));
	}

	@Test
	public void fieldTheContextDoesNotHold() throws Exception {
		// a named submit button is sent with the form, but the processor's context has no such field
		String page = submit(openApplication(), "userType=existing&accountNumber=11114444&apply=Apply");
		assertTrue(page, page.contains("<h1>Select a card</h1>"));
	}

	@Test
	public void readOnlyListIsSentButCannotBeChanged() throws Exception {
		// a list whose field is read-only: disabled in the browser, its value sent in a hidden field
		com.ibm.dse.base.KeyedCollection cards = new com.ibm.dse.base.KeyedCollection();
		com.ibm.dse.base.DataField gold = new com.ibm.dse.base.DataField();
		gold.setName("Gold");
		gold.setValue("G");
		cards.addElement(gold);
		com.ibm.dse.cs.html.JspContextServices services = (com.ibm.dse.cs.html.JspContextServices) java.lang.reflect.Proxy.newProxyInstance(
			getClass().getClassLoader(), new Class[] {com.ibm.dse.cs.html.JspContextServices.class},
			(proxy, method, args) -> method.getName().equals("isFieldReadOnly") ? Boolean.TRUE : method.getName().equals("getElement") ? cards : "G");
		org.apache.jasper.runtime.BodyContentImpl body = new org.apache.jasper.runtime.BodyContentImpl(null);
		new com.ibm.dse.gui.jsptags.ListTag() {
			{ out = body; dataName = "card"; }
			public com.ibm.dse.cs.html.JspContextServices getJspContextServices() { return services; }
		}.doStartTag();
		assertTrue(body.getString(), body.getString().contains("<select name=\"card\" size=\"1\" disabled=\"disabled\">"));
		assertEquals("G", fields(body.getString()).get("card"));
	}

	@Test
	public void editTableLocksOnlyTheListedColumns() throws Exception {
		// column 12 is not editable, so columns 1 and 2 still are
		com.ibm.dse.base.KeyedCollection row = new com.ibm.dse.base.KeyedCollection();
		for (String name : new String[] {"a", "b"}) {
			com.ibm.dse.base.DataField field = new com.ibm.dse.base.DataField();
			field.setName(name);
			field.setValue("x");
			row.addElement(field);
		}
		com.ibm.dse.base.IndexedCollection rows = new com.ibm.dse.base.IndexedCollection();
		rows.setDataElement(row);
		rows.addElement(row);
		com.ibm.dse.cs.html.JspContextServices services = (com.ibm.dse.cs.html.JspContextServices) java.lang.reflect.Proxy.newProxyInstance(
			getClass().getClassLoader(), new Class[] {com.ibm.dse.cs.html.JspContextServices.class}, (proxy, method, args) -> rows);
		org.apache.jasper.runtime.BodyContentImpl body = new org.apache.jasper.runtime.BodyContentImpl(null);
		new com.ibm.dse.gui.jsptags.EditTableTag() {
			{ out = body; dataNameForList = "rows"; nonEditableColumns = "{12}"; }
			public com.ibm.dse.cs.html.JspContextServices getJspContextServices() { return services; }
		}.doStartTag();
		assertTrue(body.getString(), body.getString().contains("<input type=\"text\"   name=\"rows.0.b\""));
	}

	/**
	 * Opens a session and returns the page that starts a credit card application.
	 */
	private String openApplication() throws Exception {
		String start = get("/servlet/com.ibm.dse.cs.servlet.CSEstablishSessionServlet");
		return get("/html/apply.jsp?dse_sessionId=" + fields(start).get("dse_sessionId"));
	}

	/**
	 * Sends the form of the page: its hidden fields and the given ones.
	 */
	private String submit(String page, String formFields) throws Exception {
		Map<String, String> form = fields(page);
		StringBuilder body = new StringBuilder(formFields);
		for (Map.Entry<String, String> field : form.entrySet())
			if (!formFields.contains(field.getKey() + "="))
				body.append('&').append(field.getKey()).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
		Matcher action = Pattern.compile("<form name=\"\\w+\" method=\"post\" action=\"([^\"]*)\"").matcher(page);
		assertTrue(page, action.find());
		return request(action.group(1), body.toString());
	}

	/**
	 * Returns the hidden fields of the page.
	 */
	private static Map<String, String> fields(String page) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		Matcher hidden = HIDDEN.matcher(page);
		while (hidden.find())
			fields.put(hidden.group(1), hidden.group(2));
		return fields;
	}

	private String get(String path) throws Exception {
		return request(path, null);
	}

	private String request(String path, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + server.getPort() + path).openConnection();
		connection.setRequestProperty("User-Agent", "Mozilla/5.0");
		if (body != null) {
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes("UTF-8"));
			}
		}
		assertEquals(200, connection.getResponseCode());
		ByteArrayOutputStream page = new ByteArrayOutputStream();
		try (InputStream in = connection.getInputStream()) {
			in.transferTo(page);
		}
		return page.toString("UTF-8");
	}
}
