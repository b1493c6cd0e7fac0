/*
 * Copies the web application into a class-wide temporary folder, adds a TELLER trace requester and
 * a trace file name to the copy's dse.ini, and starts one container that all tests share. Tests
 * reach the servlets by plain GET and by ServletWriter.postObjects, whose ObjectInputStream yields
 * the reply objects in the order the servlet wrote them. The static server and traces fields are
 * shared, so files one test writes into traces or WEB-INF stay visible to tests that run later.
 * Edit forms are parsed with one regex, and their escaped field values are turned back into plain
 * text before being posted to saveFile.
 */
package com.ibm.dse.tools.servermonitor;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DynamicXMLFormat;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.cs.servlet.CSClient;

import container.WebContainer;

import java.io.File;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Scanner;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The server monitor's servlets in the container, spoken to as its applets do: the server state,
 * the trace options (read, changed, read again) and the contexts tree; and as a browser follows the
 * menu's links: a file shown and edited. The web application runs from a copy whose server
 * settings have the trace component TELLER and trace files in the folder traces.
 */
public class ServerMonitorTest {

	/**
	 * As a ClassRule, the folder lives for the whole class and holds the copy the container
	 * serves.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static WebContainer server;

	private static File traces;

	@BeforeClass
	public static void startServer() throws Exception {
		Path webapp = folder.getRoot().toPath();
		// Files.walk yields each directory before its contents, so copying a directory creates it
		// empty before its files are copied into it.
		try (Stream<Path> files = Files.walk(Paths.get(WebContainer.WEBAPP))) {
			for (Path file : (Iterable<Path>) files::iterator) {
				// Each source path is made relative to WEBAPP and resolved against the copy's
				// root; the root itself relativizes to an empty path, which resolves to webapp.
				Path copy = webapp.resolve(Paths.get(WebContainer.WEBAPP).relativize(file).toString());
				// The temporary root already exists, so it is skipped rather than letting
				// Files.copy fail on it.
				if (!Files.exists(copy))
					Files.copy(file, copy);
			}
		}
		Path ini = webapp.resolve("WEB-INF/server/dse.ini");
		String settings = new String(Files.readAllBytes(ini), "UTF-8");
		String components = "<kColl id=\"requestersComponents\">";
		// Fails early if the settings file no longer holds the components collection that the
		// requester is inserted into.
		assertTrue(settings.contains(components));
		// stateAndTraceOptions reads this requester back as type switches 2 and 3 on and level
		// switches 0 and 1 on.
		settings = settings.replace(components, components + "<traceRequester id=\"TELLER\" trace=\"yes\" traceLevels=\"HM\" traceTypes=\"WE\"/>");
		traces = folder.newFolder("traces");
		// traceToFile stays no; only a file name pointing into the traces folder is added after
		// it.
		settings = settings.replace("<field id=\"traceToFile\" value=\"no\"/>",
			"<field id=\"traceToFile\" value=\"no\"/><field id=\"traceFileName\" value=\"" + new File(traces, "trace.log") + "\"/>");
		Files.write(ini, settings.getBytes("UTF-8"));
		server = WebContainer.start(0, webapp.toString());
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	/**
	 * nameAndQuery is the servlet's simple class name plus any query string, appended to the
	 * container's /servlet/ path.
	 */
	private static URL servlet(String nameAndQuery) throws Exception {
		return new URL("http://localhost:" + server.getPort() + "/servlet/com.ibm.dse.tools.servermonitor." + nameAndQuery);
	}

	@Test
	public void stateAndTraceOptions() throws Exception {
		try (InputStream in = servlet("ServerMonitorServletLow?op=getServerState").openStream()) {
			assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("Server running..."));
		}
		// The same state fetched as objects: an empty array is posted, and the first object of the
		// reply is the state string.
		ObjectInputStream state = ServletWriter.postObjects(servlet("ServerMonitorServletLow?getState"), new Serializable[0]);
		assertEquals("Server running...", state.readObject());

		// the settings trace errors of high level; TELLER warnings and errors of high and medium level
		ObjectInputStream options = ServletWriter.postObjects(servlet("ServerMonitorServletLow?getTraceOptions"), new Serializable[0]);
		// The reply holds five objects in this order, and reading them out of order would fail on
		// the casts.
		Boolean[] types = (Boolean[]) options.readObject();
		Boolean[] levels = (Boolean[]) options.readObject();
		Boolean originator = (Boolean) options.readObject();
		Vector components = (Vector) options.readObject();
		Boolean toFile = (Boolean) options.readObject();
		// There are six type switches and three level switches; the settings turn on only type 3
		// and level 0.
		assertArrayEquals(new Boolean[] {false, false, false, true, false, false}, types);
		assertArrayEquals(new Boolean[] {true, false, false}, levels);
		assertEquals(1, components.size());
		TracesSwitches teller = (TracesSwitches) components.elementAt(0);
		assertEquals("TELLER", teller.getComponent());
		assertTrue(teller.getOnOff().booleanValue());
		assertTrue(teller.getType(2) && teller.getType(3) && !teller.getType(5));
		assertTrue(teller.getLevel(0) && teller.getLevel(1) && !teller.getLevel(2));

		// the applet's update: display traces, low level traces and TELLER debug traces
		types[0] = Boolean.TRUE;
		levels[2] = Boolean.TRUE;
		teller.setType(5, true);
		// The reply is not read, but the stream is closed so the connection is released.
		ServletWriter.postObjects(servlet("ServerMonitorServletLow?updateTraces"),
			new Serializable[] {types, levels, originator, components, toFile}).close();

		// Read again to show the update was kept: type 0 and level 2 are now on, and TELLER keeps
		// type 3 beside the new type 5.
		options = ServletWriter.postObjects(servlet("ServerMonitorServletLow?getTraceOptions"), new Serializable[0]);
		assertArrayEquals(new Boolean[] {true, false, false, true, false, false}, (Boolean[]) options.readObject());
		assertArrayEquals(new Boolean[] {true, false, true}, (Boolean[]) options.readObject());
		// The originator flag is read only to get past it to the components vector.
		options.readObject();
		teller = (TracesSwitches) ((Vector) options.readObject()).elementAt(0);
		assertTrue(teller.getType(5) && teller.getType(3) && !teller.getType(0));
	}

	@Test
	public void contextsTree() throws Exception {
		// a teller opens a session: the server gets a session context under its branch context
		Context.reset();
		// Settings and Context are static, so both are reset, loaded from the sample client's
		// dse.ini, and the client is pointed at this container's port.
		Settings.reset("002_dse/src/main/resources/samples/appl/client/dse.ini");
		Settings.getSettings().setValueAt("CSClient.CSClient.serverName", "http://localhost:" + server.getPort());
		Settings.initializeExternalizers(Settings.MEMORY);
		Context workstation = (Context) Context.readObject("workstationCtx");
		((CSClient) workstation.getService("CSClient")).establishSession();
		// Running the startup operation in the workstation context opens the session that the tree
		// below must show as the single child.
		DSEOperation startup = (DSEOperation) DSEOperation.readObject("startupClientOp");
		startup.chainTo(workstation);
		startup.execute();

		// The servlet replies with one string, the tree in dynamic XML, which is unformatted into
		// a keyed collection.
		ObjectInputStream reply = ServletWriter.postObjects(servlet("ContextsTreeServlet"), new Serializable[0]);
		KeyedCollection tree = new KeyedCollection();
		new DynamicXMLFormat().unformatKeyedCollection((String) reply.readObject(), tree);
		assertEquals("branchServerCtx", tree.getValueAt("name"));
		assertTrue(((String) tree.getValueAt("data")).contains("BranchId"));
		// each service of the branch context once
		IndexedCollection services = (IndexedCollection) tree.getElementAt("services");
		// The set drops duplicates, so an equal size means no service is listed twice.
		java.util.Set all = new java.util.HashSet();
		for (int i = 0; i < services.size(); i++)
			all.add(services.getValueAt(String.valueOf(i)));
		assertEquals(all.toString(), services.size(), all.size());
		assertTrue(all.toString(), all.toString().contains("<CSServer id=\"CSServer\""));
		IndexedCollection children = (IndexedCollection) tree.getElementAt("children");
		assertEquals(1, children.size());
		assertTrue(((String) children.getValueAt("0.summary")).contains("sessionServerCtx"));
	}

	@Test
	public void contextsTreeApplication() throws Exception {
		// the view run as an application, given the server's host and port
		ContextsTreeView2.main(new String[] {"localhost", String.valueOf(server.getPort())});
		// main returns after opening its window, which is then found among all frames by its
		// title.
		for (java.awt.Frame frame : java.awt.Frame.getFrames())
			if ("Contexts Tree".equals(frame.getTitle())) {
				javax.swing.JTree tree = tree(frame);
				// The frame is disposed before asserting, so a failed check leaves no window open.
				frame.dispose();
				assertEquals("branchServerCtx", tree.getModel().getRoot().toString());
				return;
			}
		// Reached only when no frame has that title.
		fail("no window");
	}

	/** Returns the first tree inside the container. */
	private static javax.swing.JTree tree(java.awt.Container container) {
		// Searches depth first; a container with a tree somewhere below it is searched twice, once
		// to test and once to return.
		for (java.awt.Component c : container.getComponents())
			if (c instanceof javax.swing.JTree)
				return (javax.swing.JTree) c;
			else if (c instanceof java.awt.Container && tree((java.awt.Container) c) != null)
				return tree((java.awt.Container) c);
		return null;
	}

	@Test
	public void callWithoutOperation() throws Exception {
		// get reads the body through getInputStream, which throws on an error status, so the error
		// text must arrive as a normal page.
		assertTrue(get(servlet("ServerMonitorServletLow")).contains("Wrong servlet call"));
		assertTrue(get(servlet("ServerMonitorServletHigh")).contains("Wrong servlet call"));
	}

	@Test
	public void fileWithASpaceInItsName() throws Exception {
		// the menu's links, as a browser sends them: the trace files' and the client files'
		File log = new File(traces, "teller 1.log");
		Files.write(log.toPath(), "first line\n".getBytes("UTF-8"));
		// Only the space is escaped, as a browser does in a link; the path separators are left as
		// they are.
		String name = log.getPath().replace(" ", "%20");
		assertTrue(get(servlet("ServerMonitorServletLow?op=getFile&edit=false&name=" + name)).contains("first line"));
		// The same link must work in both servlets, both for viewing (edit=false) and for editing.
		assertTrue(get(servlet("ServerMonitorServletHigh?op=getFile&edit=true&name=" + name)).contains("first line"));
	}

	@Test
	public void fileOutsideTheMonitorsFolders() throws Exception {
		// a file of the web application's folder, which is none of the folders the menu lists
		File notes = folder.newFile("notes.txt");
		Files.write(notes.toPath(), "first line\n".getBytes("UTF-8"));
		String name = URLEncoder.encode(notes.getPath(), "UTF-8");
		// The file sits in the web application's root, outside the folders the menu lists, so
		// showing, editing and saving it must all fail.
		assertFalse(get(servlet("ServerMonitorServletHigh?op=getFile&edit=true&name=" + name)).contains("first line"));
		assertFalse(get(servlet("ServerMonitorServletHigh?op=editFile&name=" + name)).contains("first line"));
		HttpURLConnection save = (HttpURLConnection) servlet("ServerMonitorServletHigh?saveFile").openConnection();
		save.setDoOutput(true);
		save.getOutputStream().write(("fileName=" + name + "&area=second+line").getBytes("UTF-8"));
		assertFalse(get(save).contains("successfully saved"));
		// The file's bytes are checked directly, since a page without the success text does not by
		// itself prove nothing was written.
		assertEquals("first line\n", new String(Files.readAllBytes(notes.toPath()), "UTF-8"));
	}

	@Test
	public void clientDirectory() throws Exception {
		// a client folder beside the server's settings folder, then the traces folder, which is not
		File client = new File(folder.getRoot(), "WEB-INF/client");
		client.mkdir();
		Files.write(new File(client, "dse.ini").toPath(), "<dse.ini/>\n".getBytes("UTF-8"));
		Files.write(new File(traces, "teller 2.log").toPath(), "first line\n".getBytes("UTF-8"));
		File[] directories = {client, traces};
		// First the client folder is set and the menu is rebuilt; then traces is refused, and in
		// both rounds the client file list must name only the client folder's dse.ini.
		for (int i = 0; i < directories.length; i++) {
			HttpURLConnection set = (HttpURLConnection) servlet("ServerMonitorServletHigh?setClientDirectory").openConnection();
			set.setDoOutput(true);
			set.getOutputStream().write(("clientDirectory=" + URLEncoder.encode(directories[i].getPath(), "UTF-8")).getBytes("UTF-8"));
			assertEquals(i == 0, get(set).contains("Rebuilding menu"));
			Vector files = (Vector) ServletWriter.postObjects(servlet("ServerMonitorServletHigh?clientFilesList"), new Serializable[0]).readObject();
			// A Vector equals any List with the same elements, so the singleton list can be
			// compared with it directly.
			assertEquals(Collections.singletonList(new File(client, "dse.ini").getPath()), files);
		}
	}

	@Test
	public void editedFileIsSavedAsItWas() throws Exception {
		// a definition file, then a trace file, opened for editing and saved unchanged
		File definitions = new File(folder.getRoot(), "WEB-INF/server/branch.xml");
		// Both files hold an escaped ampersand, so the round trip through the form must undo
		// exactly the escaping the page added.
		Files.write(definitions.toPath(), "<field id=\"bankName\" value=\"Smith &amp; Sons\"/>\n".getBytes("UTF-8"));
		File log = new File(traces, "teller.log");
		Files.write(log.toPath(), "Reply: <name>Smith &amp; Sons</name>\n".getBytes("UTF-8"));
		// The definition file is opened through the High servlet and the trace file through the
		// Low servlet, and both are saved through High.
		String[] editors = {"ServerMonitorServletHigh?op=editFile&name=", "ServerMonitorServletLow?op=editFile&name="};
		File[] files = {definitions, log};
		for (int i = 0; i < files.length; i++) {
			byte[] before = Files.readAllBytes(files[i].toPath());
			// Group 1 is the hidden fileName value and group 2 the textarea body after the newline
			// that follows its opening tag; DOTALL lets the body span several lines.
			Matcher form = Pattern.compile("name=\"fileName\" value=\"([^\"]*)\"><textarea[^>]*>\n(.*)</textarea>", Pattern.DOTALL)
				.matcher(get(servlet(editors[i] + URLEncoder.encode(files[i].getPath(), "UTF-8"))));
			assertTrue(form.find());
			HttpURLConnection save = (HttpURLConnection) servlet("ServerMonitorServletHigh?saveFile").openConnection();
			save.setDoOutput(true);
			// Both values are unescaped as a browser reads them, then URL-encoded as a form post
			// sends them.
			save.getOutputStream().write(("fileName=" + URLEncoder.encode(text(form.group(1)), "UTF-8")
				+ "&area=" + URLEncoder.encode(text(form.group(2)), "UTF-8")).getBytes("UTF-8"));
			assertTrue(get(save).contains("successfully saved"));
			assertEquals(new String(before, "UTF-8"), new String(Files.readAllBytes(files[i].toPath()), "UTF-8"));
		}
	}

	@Test
	public void settingsFileEditedByItsKeyword() throws Exception {
		// the settings file opened for editing as "ini" in each editor, a comment added, saved
		Path ini = folder.getRoot().toPath().resolve("WEB-INF/server/dse.ini");
		// The keyword ini is passed instead of a path.
		String[] editors = {"ServerMonitorServletHigh?op=editFile&name=ini", "ServerMonitorServletLow?op=editFile&name=ini"};
		for (int i = 0; i < editors.length; i++) {
			Matcher form = Pattern.compile("name=\"fileName\" value=\"([^\"]*)\"><textarea[^>]*>\n(.*)</textarea>", Pattern.DOTALL)
				.matcher(get(servlet(editors[i])));
			assertTrue(form.find());
			// The iteration index is put into the comment, so each save writes text that differs
			// from the file's current content.
			String edited = text(form.group(2)) + "<!-- edited " + i + " -->\n";
			HttpURLConnection save = (HttpURLConnection) servlet("ServerMonitorServletHigh?saveFile").openConnection();
			save.setDoOutput(true);
			save.getOutputStream().write(("fileName=" + URLEncoder.encode(text(form.group(1)), "UTF-8")
				+ "&area=" + URLEncoder.encode(edited, "UTF-8")).getBytes("UTF-8"));
			assertTrue(get(save).contains("successfully saved"));
			// The saved file must equal the posted text exactly, with no escaping or line endings
			// added.
			assertEquals(edited, new String(Files.readAllBytes(ini), "UTF-8"));
		}
	}

	/**
	 * Returns the page at the given address.
	 */
	private static String get(URL url) throws Exception {
		return get((HttpURLConnection) url.openConnection());
	}

	private static String get(HttpURLConnection connection) throws Exception {
		try (InputStream in = connection.getInputStream()) {
			// The \\A delimiter makes next() return the whole body; an empty body would make it
			// throw NoSuchElementException.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	/**
	 * Returns the text a browser reads from the markup of a form field.
	 */
	private static String text(String markup) {
		// &amp; is replaced last: if it were replaced first, "&amp;lt;" would become "<" instead
		// of the intended "&lt;".
		return markup.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
	}
}
