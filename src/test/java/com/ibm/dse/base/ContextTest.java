/*
 * Checks how contexts read from the in-memory definitions behave. A child context such as
 * transferCtx resolves names, dotted paths and services by looking in itself and then up its
 * parent chain. A change made through one context shows in any other context that reaches the same
 * element. Sessions live in static state on Context, keyed by session id, and expire against the
 * inactivity timeout of the CS server. Other tests cover reading the contexts from the definition
 * file, chaining a new context below the current one, and collecting field names.
 */
package com.ibm.dse.base;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Data elements built from their definitions, contexts chained to their parents, values by
 * path, services up the chain and sessions.
 */
public class ContextTest {

	@BeforeClass
	public static void loadDefinitions() throws Exception {
		Settings.reset("src/test/resources/base/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	/**
	 * Paths such as "accounts.1.number" take a collection name, then an index, then a field name,
	 * and any context in the chain can use them.
	 */
	@Test
	public void readsAndWritesValuesByPathThroughTheContextChain() throws Exception {
		Context transfer = (Context) Context.readObject("transferCtx");
		Context customer = transfer.getParent();

		assertEquals("customerCtx", customer.getName());
		assertEquals("150", transfer.getValueAt("amount"));
		// customerName is defined on customerCtx, so transferCtx finds it through its parent.
		assertEquals("Ann Smith", transfer.getValueAt("customerName"));

		IndexedCollection accounts = (IndexedCollection) transfer.getElementAt("accounts");
		assertEquals(2, accounts.size());
		transfer.setValueAt("accounts.1.number", "ES-77");
		// The write made through the child lands in the parent's collection, since the child owns
		// no accounts element of its own.
		assertEquals("ES-77", customer.getValueAt("accounts.1.number"));
		assertEquals("0", accounts.getElementAt("1.balance").getValue());

		// The new element is appended at index 2, so the path "accounts.2.balance" now resolves.
		accounts.addElement(accounts.createElement(true));
		customer.setValueAt("accounts.2.balance", "40");
		assertEquals("40", transfer.getValueAt("accounts.2.balance"));
		// The events service is not defined on transferCtx; it is found further up the chain,
		// where its name is "server".
		assertEquals("server", transfer.getService("events").getName());
	}

	@Test
	public void reportsAnElementThatIsNotThereAnywhereInTheChain() throws Exception {
		Context transfer = (Context) Context.readObject("transferCtx");
		// tryGetElementAt answers null for an index past the collection. getValueAt with an index
		// that is not a number throws DSEObjectNotFoundException.
		assertNull(transfer.tryGetElementAt("accounts.5.number"));
		try {
			transfer.getValueAt("accounts.x.number");
			fail("a bad index was accepted");
		} catch (DSEObjectNotFoundException e) {
		}
	}

	@Test
	public void keepsSessionsWithTheirContextAndTerminal() throws Exception {
		Context customer = (Context) Context.readObject("customerCtx");
		Context.addSession("S1", "T22", customer);
		assertEquals("T22", Context.getTIDForSession("S1"));
		assertSame(customer, Context.getCurrentContextForSession("S1"));
		((com.ibm.dse.cs.servlet.CSServer) Context.getCSServer()).setInactivityClientTimeout(60000);
		assertFalse(Context.getSession("S1").getExpired());
		Context.addSession("teller", new Long(System.currentTimeMillis() - 120000), "S2", "T23", customer);
		assertTrue(Context.getSession("S2").getExpired());
		Context.removeSession("S1");
		try {
			Context.getTIDForSession("S1");
			fail("a removed session was found");
		} catch (DSEObjectNotFoundException e) {
		}
	}

	/**
	 * The local service is added under the type "server". Once it is removed, a lookup by that
	 * type falls back to the parent's service, which is named "server".
	 */
	@Test
	public void findsTheParentServiceOfATypeOnceTheLastOneOfThatTypeHereIsRemoved() throws Exception {
		Context customer = (Context) Context.readObject("customerCtx");
		customer.addService(new Service() {}, "audit", "server");
		customer.removeService("audit");
		assertEquals("server", customer.getServiceByType("server").getName());
	}

	/**
	 * The anonymous Service subclass gets a name of the form ContextTest$n, so the default
	 * toString text starts with that class name.
	 */
	@Test
	public void describesAServiceThatKeepsTheDefaultText() throws Exception {
		Context customer = (Context) Context.readObject("customerCtx");
		customer.addService(new Service() {}, "audit", "server");
		String text = customer.getService("audit").toString();
		customer.removeService("audit");
		assertTrue(text, text.startsWith("com.ibm.dse.base.ContextTest$"));
	}

	@Test
	public void readsTheContextsWithTheFileOption() throws Exception {
		// The FILE option reads the definitions from the files instead of memory, and the parent
		// chain must come out the same.
		Settings.reinitializeContext(Settings.FILE);
		assertEquals("customerCtx", ((Context) Context.readObject("transferCtx")).getParent().getName());
		ContextExternalizer fromStream = new ContextExternalizer(Settings.FILE,
			new java.io.BufferedInputStream(new java.io.FileInputStream("src/test/resources/base/dsectxt.def")));
		assertNotNull(fromStream.getTagInputStream().tagWithId("transferCtx"));
	}

	@Test
	public void chainsANewContextBelowTheCurrentContextOfTheTree() throws Exception {
		Context.readObject("transferCtx");
		Context current = Context.currentContext();
		Context scratch = new Context("scratchCtx", "op", new KeyedCollection());
		// Chaining sets the current context as the parent and makes the new context the current
		// one. It is unchained afterwards so later tests see the old current context.
		scratch.chainToCurrentContext();
		assertEquals(current.getName(), scratch.getParent().getName());
		assertEquals("scratchCtx", Context.currentContext().getName());
		scratch.unchain();
	}

	@Test
	public void gathersTheFieldNamesOfTheContextAndItsAncestors() throws Exception {
		// fields() includes the names of the ancestors: branchId and customerName come from above
		// transferCtx, and amount is defined on transferCtx itself.
		java.util.Vector names = ((Context) Context.readObject("transferCtx")).fields();
		assertTrue(names.contains("branchId"));
		assertTrue(names.contains("customerName"));
		assertTrue(names.contains("amount"));
	}
}
