/*
 * Runs LDAPService operations against an UnboundID in-memory directory that listens on a loopback
 * port chosen at startup and is loaded from directory.ldif under dc=bank,dc=example. Each
 * operation is read from the definitions, its service is pointed at the live port, and context
 * fields feed the request while the response format fills foundName and foundPhone. Tests cover
 * creation checked directly on the directory, search by filter, anonymous binding, search requests
 * built in code, and the exception raised for an absent entry.
 */
package com.ibm.dse.services.ldap;

import static org.junit.Assert.*;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.ldap.model.LDAPSearchRequest;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.net.InetAddress;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Directory entries created, searched and looked up through LDAPService and its request and
 * response formats, against an in-memory directory on loopback.
 */
public class LDAPServiceTest {
	/**
	 * Started once, shared by all tests, and shut down after them, so an entry created in one test
	 * stays in the directory for the others.
	 */
	private static InMemoryDirectoryServer directory;

	@BeforeClass
	public static void startDirectory() throws Exception {
		// Settings are read before any test, so the operations and their formats can be read by
		// name.
		Settings.reset("src/test/resources/hosts/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
		// The base DN is dc=bank,dc=example, and the extra credentials give the server a DN it
		// accepts for simple binds.
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=bank,dc=example");
		config.addAdditionalBindCredentials("cn=Directory Manager", "secret");
		// Port 0 lets the server choose a free port. operation() reads it back with getListenPort,
		// so the URL is known only after startListening.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("loopback", InetAddress.getLoopbackAddress(), 0, null));
		directory = new InMemoryDirectoryServer(config);
		// The true argument clears any existing entries before the LDIF import.
		directory.importFromLDIF(true, "src/test/resources/hosts/directory.ldif");
		directory.startListening();
	}

	@AfterClass
	public static void stopDirectory() {
		// The true argument also closes client connections that are still open.
		directory.shutDown(true);
	}

	/**
	 * Reads an operation, points its LDAP service at the directory and fills its context.
	 */
	private static DSEOperation operation(String name, String[] fieldsAndValues) throws Exception {
		// Each call reads a new operation and replaces the provider URL from its definition with
		// the live loopback port.
		DSEOperation op = (DSEOperation) DSEOperation.readObject(name);
		((LDAPService) op.getService("ldap")).setProviderUrl("ldap://127.0.0.1:" + directory.getListenPort() + "/dc=bank,dc=example");
		// fieldsAndValues alternates names and values, so its length must be even or the i + 1
		// access throws.
		for (int i = 0; i < fieldsAndValues.length; i += 2)
			op.setValueAt(fieldsAndValues[i], fieldsAndValues[i + 1]);
		return op;
	}

	@Test
	public void entryCreatedIsFoundBySearch() throws Exception {
		DSEOperation create = operation("ldapCreateOp", new String[] {"customerName", "Bob Jones", "surname", "Jones", "phone", "555-0102"});
		((LDAPService) create.getService("ldap")).execute(create);
		// Checked on the directory itself: the create builds cn=<customerName> under ou=Customers
		// and stores phone as telephoneNumber.
		assertEquals("555-0102", directory.getEntry("cn=Bob Jones,ou=Customers,dc=bank,dc=example").getAttributeValue("telephoneNumber"));

		DSEOperation search = operation("ldapSearchOp", new String[] {"filter", "(sn=Jones)"});
		((LDAPService) search.getService("ldap")).execute(search);
		assertEquals("Bob Jones", search.getValueAt("foundName"));
		assertEquals("555-0102", search.getValueAt("foundPhone"));

		// Smith is not created here, so this search finds an entry that came from the LDIF file.
		search = operation("ldapSearchOp", new String[] {"filter", "(sn=Smith)"});
		((LDAPService) search.getService("ldap")).execute(search);
		assertEquals("555-0101", search.getValueAt("foundPhone"));
	}

	@Test
	public void serviceWithoutCredentialsSearchesAnonymously() throws Exception {
		DSEOperation search = operation("ldapSearchOp", new String[] {"filter", "(sn=Smith)"});
		LDAPService ldap = (LDAPService) search.getService("ldap");
		// With method, principal and credentials all cleared, the search still succeeds, which
		// shows the directory accepts it without a bind identity.
		ldap.setAuthenticationMethod(null);
		ldap.setAuthenticationPrincipal(null);
		ldap.setAuthenticationCredentials(null);
		ldap.execute(search);
		assertEquals("555-0101", search.getValueAt("foundPhone"));
	}

	/**
	 * A search request for the customer Smith, on the value filter.
	 */
	private static LDAPSearchRequest smithSearch() {
		LDAPSearchRequest request = new LDAPSearchRequest();
		// The name is given relative to the provider URL's base, dc=bank,dc=example.
		request.setName("ou=Customers");
		request.setFilterType("value");
		request.setFilter("(sn=Smith)");
		return request;
	}

	@Test
	public void searchRequestWithTheOperationUsesItsResponseFormat() throws Exception {
		DSEOperation search = operation("ldapSearchOp", new String[0]);
		LDAPSearchRequest request = smithSearch();
		request.addAttributeToReturn("cn");
		request.addAttributeToReturn("telephoneNumber");
		((LDAPService) search.getService("ldap")).performSearch(request, search);
		assertEquals("555-0101", search.getValueAt("foundPhone"));
	}

	@Test
	public void searchRequestNamingNoAttributesReturnsThemAll() throws Exception {
		DSEOperation search = operation("ldapSearchOp", new String[0]);
		((LDAPService) search.getService("ldap")).performSearch(smithSearch(), search.getContext(), (LDAPResponseFormat) search.getFormat("ldapResFmt"));
		assertEquals("Ann Smith", search.getValueAt("foundName"));
		assertEquals("555-0101", search.getValueAt("foundPhone"));
	}

	@Test
	public void entryThatIsNotThereIsReported() throws Exception {
		DSEOperation lookup = operation("ldapLookupOp", new String[] {"customerName", "Nobody Here"});
		try {
			((LDAPService) lookup.getService("ldap")).execute(lookup);
			fail("a missing entry was found");
		} catch (DSEException e) {
			// The exception text must contain the directory's result code 32 for the missing
			// entry.
			assertTrue(e.toString(), e.toString().indexOf("error code 32") >= 0);
		}
	}
}
