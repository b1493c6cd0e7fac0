/*
 * Tests JCAService CCI interactions whose records are built from, and read back into, the jcaCtx
 * context by JCARecordMapper formats. Naming, installed as the JVM's initial context factory in
 * settings and cleared in clear, binds AccountEIS and BranchEIS to separate connection factories.
 * eis() builds each factory as a chain of proxies: factory, then connection, then interaction. Its
 * execute takes an AccountSpec and input and output AccountRecords, and copies the balance of the
 * input's account into the output for the function GETBAL. The tests cover balances arriving in
 * the context, the error code for an unknown account, and two services kept apart by their
 * factories. They also cover a mapper rebuilding its record on each call and string attributes
 * keeping non-ASCII text in a chosen encoding.
 */
package com.ibm.dse.services.jca;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.comms.DSECCException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.spi.InitialContextFactory;
import javax.resource.ResourceException;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.InteractionSpec;
import javax.resource.cci.Record;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A CCI interaction with an EIS through JCAService, its records built from and read into the
 * context by record mappers. The EIS is a resource adapter in JNDI that answers GETBAL with the
 * balance of an account.
 */
public class JCAServiceTest {

	/** The interaction spec of the adapter. */
	public static class AccountSpec implements InteractionSpec {
		/**
		 * The fields are plain public bean properties; the proxy EIS reads only functionName.
		 */
		public String functionName;
		public int interactionVerb, executionTimeout;
		public void setFunctionName(String s) { functionName = s; }
		public String getFunctionName() { return functionName; }
		public void setInteractionVerb(int i) { interactionVerb = i; }
		public int getInteractionVerb() { return interactionVerb; }
		public void setExecutionTimeout(int i) { executionTimeout = i; }
		public int getExecutionTimeout() { return executionTimeout; }
	}

	/** The account record of the adapter. */
	public static class AccountRecord implements Record {
		/**
		 * name holds the record name; the short description is not kept.
		 */
		private String accountId, balance, name;
		public String getAccountId() { return accountId; }
		public void setAccountId(String s) { accountId = s; }
		public String getBalance() { return balance; }
		public void setBalance(String s) { balance = s; }
		public String getRecordName() { return name; }
		public void setRecordName(String s) { name = s; }
		public String getRecordShortDescription() { return null; }
		public void setRecordShortDescription(String s) { }
		/**
		 * clone returns the same instance, so a clone shares its state with the original.
		 */
		public Object clone() { return this; }
	}

	/** An account record built through its constructor. */
	public static class AccountKey extends AccountRecord {
		/**
		 * Declaring the String constructor removes the implicit no-argument one, so it is restated
		 * here.
		 */
		public AccountKey() { }
		public AccountKey(String id) { setAccountId(id); }
	}

	/**
	 * Separate tables for the two EIS bindings; ACC-1 appears in both with different balances.
	 */
	static final Hashtable balances = new Hashtable();
	static final Hashtable branchBalances = new Hashtable();

	/**
	 * Makes a proxy of an interface answered by a handler.
	 */
	static Object proxy(Class type, InvocationHandler h) {
		// Uses the interface's own class loader and implements only that one interface.
		return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, h);
	}

	/**
	 * The EIS: GETBAL copies the balance of the input record's account into the output record.
	 */
	static ConnectionFactory eis(final Hashtable balances) {
		// A new interaction, connection and factory are made on each eis() call, but all of them
		// read the table passed in.
		final Object interaction = proxy(javax.resource.cci.Interaction.class, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) throws Exception {
				// Any other Interaction method, close included, answers null.
				if (!m.getName().equals("execute"))
					return null;
				// An unknown function fails with ResourceException, as does an account missing
				// from the table below.
				if (!"GETBAL".equals(((AccountSpec) a[0]).getFunctionName()))
					throw new ResourceException("unknown function");
				String id = ((AccountRecord) a[1]).getAccountId();
				if (!balances.containsKey(id))
					throw new ResourceException("no account " + id);
				((AccountRecord) a[2]).setBalance((String) balances.get(id));
				// TRUE is the boolean result of execute with separate input and output records.
				return Boolean.TRUE;
			}
		});
		final Object connection = proxy(javax.resource.cci.Connection.class, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) {
				// createInteraction always returns the same interaction; every other connection
				// method answers null.
				return m.getName().equals("createInteraction") ? interaction : null;
			}
		});
		final Object metaData = proxy(javax.resource.cci.ResourceAdapterMetaData.class, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) {
				// Every metadata query answers FALSE.
				return Boolean.FALSE;
			}
		});
		return (ConnectionFactory) proxy(ConnectionFactory.class, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) {
				// getMetaData gets the metadata proxy; any other call, getConnection included,
				// returns the one connection.
				return m.getName().equals("getMetaData") ? metaData : connection;
			}
		});
	}

	/** The JNDI of the application server, holding the EIS's connection factory as AccountEIS. */
	public static class Naming implements InitialContextFactory {
		public javax.naming.Context getInitialContext(Hashtable env) {
			return (javax.naming.Context) proxy(javax.naming.Context.class, new InvocationHandler() {
				public Object invoke(Object p, Method m, Object[] a) throws Exception {
					// Each lookup builds a new factory, so the two names never share an
					// interaction.
					if (m.getName().equals("lookup") && "AccountEIS".equals(a[0]))
						return eis(balances);
					if (m.getName().equals("lookup") && "BranchEIS".equals(a[0]))
						return eis(branchBalances);
					// close is answered so that closing the context does not throw.
					if (m.getName().equals("close"))
						return null;
					throw new javax.naming.NameNotFoundException(String.valueOf(a == null ? null : a[0]));
				}
			});
		}
	}

	@BeforeClass
	public static void settings() throws Exception {
		// Set before Settings.reset, so any InitialContext made with no factory given while the
		// settings load resolves through Naming.
		System.setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY, Naming.class.getName());
		Settings.reset("src/test/resources/hosts/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
		balances.put("ACC-1", "1500.00");
		balances.put("ACC-2", "-20.50");
		branchBalances.put("ACC-1", "75.00");
	}

	@AfterClass
	public static void clear() {
		// Cleared after the class, so later tests in the same JVM do not resolve JNDI through
		// Naming.
		System.clearProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY);
	}

	@Test
	public void interactionAnswersIntoTheContext() throws Exception {
		Context ctx = (Context) Context.readObject("jcaCtx");
		JCAService eis = (JCAService) ctx.getService("eis");
		ctx.setValueAt("accountId", "ACC-1");
		// accountInRecord builds the input record from accountId, and accountOutRecord copies the
		// returned balance into the context.
		eis.ccSendReceive(ctx, "accountInRecord", "accountOutRecord", 5000);
		assertEquals("1500.00", ctx.getValueAt("balance"));
		ctx.setValueAt("accountId", "ACC-2");
		eis.ccSendReceive(ctx, "accountInRecord", "accountOutRecord", 5000);
		assertEquals("-20.50", ctx.getValueAt("balance"));
	}

	@Test
	public void accountTheEisDoesNotHaveIsReported() throws Exception {
		Context ctx = (Context) Context.readObject("jcaCtx");
		ctx.setValueAt("accountId", "ACC-9");
		try {
			((JCAService) ctx.getService("eis")).ccSendReceive(ctx, "accountInRecord", "accountOutRecord", 5000);
			fail("an account the EIS does not have was answered");
		} catch (DSECCException e) {
			// The service is expected to turn the adapter's ResourceException into a
			// DSECCException with this code.
			assertEquals("JCASRVERR0034F", e.getCode());
		}
	}

	@Test
	public void eachServiceTalksToTheEisOfItsOwnFactory() throws Exception {
		Context ctx = (Context) Context.readObject("jcaCtx");
		JCAService accounts = (JCAService) ctx.getService("eis");
		JCAService branch = (JCAService) ctx.getService("branchEis");
		ctx.setValueAt("accountId", "ACC-1");
		accounts.ccSendReceive(ctx, "accountInRecord", "accountOutRecord", 5000);
		assertEquals("1500.00", ctx.getValueAt("balance"));
		// Alternating calls, ending with the first service again, show that each service keeps its
		// own factory: ACC-1 reads 1500.00, then 75.00, then 1500.00.
		branch.ccSendReceive(ctx, "accountInRecord", "accountOutRecord", 5000);
		assertEquals("75.00", ctx.getValueAt("balance"));
		accounts.ccSendReceive(ctx, "accountInRecord", "accountOutRecord", 5000);
		assertEquals("1500.00", ctx.getValueAt("balance"));
	}

	@Test
	public void mapperBuildsEachRecordFromItsOwnContext() throws Exception {
		Context ctx = (Context) Context.readObject("jcaCtx");
		JCARecordMapper mapper = (JCARecordMapper) FormatElement.readObject("accountKeyRecord");
		ctx.setValueAt("accountId", "ACC-1");
		assertEquals("ACC-1", ((AccountRecord) mapper.formatRecord(ctx, false)).getAccountId());
		ctx.setValueAt("accountId", "ACC-2");
		// A second call with a new accountId must give ACC-2, so each call builds its record from
		// the current context.
		assertEquals("ACC-2", ((AccountRecord) mapper.formatRecord(ctx, false)).getAccountId());
	}

	@Test
	public void eachStringAttributeKeepsTheTextInItsEncoding() throws Exception {
		JCARecordMapper mapper = (JCARecordMapper) FormatElement.readObject("accountInRecord");
		JCARecordAttributeMapper balance = new JCARecordAttributeMapper();
		balance.setDataName("balance");
		balance.setJavaType("java.lang.String");
		// A balance attribute is added so that two string attributes are both checked.
		mapper.add(balance);
		for (Object attribute : mapper.getElements())
			((JCARecordAttributeMapper) attribute).setEncoding("ISO-8859-1");
		// A plain String is given instead of a context, and both attributes are expected to
		// receive it unchanged.
		AccountRecord record = (AccountRecord) mapper.formatRecord("caf\u00e9", false);
		assertEquals("caf\u00e9", record.getAccountId());
		assertEquals("caf\u00e9", record.getBalance());
	}
}
