/*
 * Tests the EJB access operation accountBalanceOp against a container built from dynamic proxies.
 * Container is a JNDI InitialContextFactory whose lookup of ejb/AccountHome returns home(). The
 * home's finder returns an Account proxy that reads the shared balances table. settings loads the
 * hosts settings and fills that table before any test runs. The tests set accountId, execute the
 * operation and read balance, and expect an unknown id to surface as DSEInvalidArgumentException
 * carrying the finder's message. A separate test checks that EJBMapperElement keeps the convType
 * attribute of the tag it was initialized from.
 */
package com.ibm.dse.services.ejb;

import static org.junit.Assert.*;

import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.ejb.EJBMapperElement;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.ObjectNotFoundException;
import javax.naming.spi.InitialContextFactory;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The EJB access operation finds an account bean through the EJBConnector service and calls
 * it; the container is a JNDI context holding the account home.
 */
public class EJBConnectorServiceTest {

	/** The remote interface of the account bean. */
	public interface Account extends EJBObject {
		String getBalance() throws RemoteException;
	}

	/** The home of the account bean. */
	public interface AccountHome extends EJBHome {
		/**
		 * The home proxy answers any method as this finder, taking a[0] as the id and throwing
		 * ObjectNotFoundException when balances has no entry for it.
		 */
		Account findByPrimaryKey(String id) throws RemoteException, ObjectNotFoundException;
	}

	/** The container's accounts. */
	static final Hashtable balances = new Hashtable();

	/**
	 * The container: a JNDI context whose lookup of ejb/AccountHome gives the account home.
	 */
	public static class Container implements InitialContextFactory {
		/**
		 * The env table is ignored, so every call returns a context with the same single binding.
		 */
		public javax.naming.Context getInitialContext(Hashtable env) {
			return (javax.naming.Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {javax.naming.Context.class}, new InvocationHandler() {
				public Object invoke(Object p, Method m, Object[] a) throws Exception {
					// Only a lookup of exactly ejb/AccountHome succeeds, and each such lookup
					// builds a new home proxy over the same balances table.
					if (m.getName().equals("lookup") && "ejb/AccountHome".equals(a[0]))
						return home();
					// Every other call, close included, throws NameNotFoundException naming the
					// first argument, or "null" when there are no arguments.
					throw new javax.naming.NameNotFoundException(String.valueOf(a == null ? null : a[0]));
				}
			});
		}
	}

	/**
	 * Returns the account home: findByPrimaryKey gives the account's bean.
	 */
	static AccountHome home() {
		return (AccountHome) Proxy.newProxyInstance(AccountHome.class.getClassLoader(), new Class[] {AccountHome.class}, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) throws Exception {
				// The id is captured in a final local so that the bean proxy made below keeps
				// answering for the account it was found with.
				final String id = (String) a[0];
				// Existence is checked once, at find time; the bean itself does not check again.
				if (!balances.containsKey(id))
					throw new ObjectNotFoundException("no account " + id);
				return Proxy.newProxyInstance(Account.class.getClassLoader(), new Class[] {Account.class}, new InvocationHandler() {
					public Object invoke(Object p, Method m, Object[] a) {
						// Every method on the bean, getBalance included, returns the current
						// balances entry for the captured id.
						return balances.get(id);
					}
				});
			}
		});
	}

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/hosts/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
		// ACC-2 is negative so that the sign is shown to pass through unchanged as text.
		balances.put("ACC-1", "1500.00");
		balances.put("ACC-2", "-20.50");
	}

	@Test
	public void beanIsFoundAndAnswers() throws Exception {
		DSEOperation op = (DSEOperation) DSEOperation.readObject("accountBalanceOp");
		// The same operation instance is executed twice, so the second result shows that each
		// execute reads the current accountId rather than a value kept from the first run.
		op.setValueAt("accountId", "ACC-1");
		op.execute();
		assertEquals("1500.00", op.getValueAt("balance"));
		op.setValueAt("accountId", "ACC-2");
		op.execute();
		assertEquals("-20.50", op.getValueAt("balance"));
	}

	@Test
	public void beanTheContainerDoesNotHaveIsReported() throws Exception {
		DSEOperation op = (DSEOperation) DSEOperation.readObject("accountBalanceOp");
		// ACC-9 has no balances entry, so the finder throws ObjectNotFoundException.
		op.setValueAt("accountId", "ACC-9");
		try {
			op.execute();
			fail("a missing bean was called");
		} catch (DSEInvalidArgumentException e) {
			// The assertion only requires the finder's text to appear somewhere in the message, so
			// wrapping by the operation is allowed.
			assertTrue(e.getMessage(), e.getMessage().indexOf("no account ACC-9") >= 0);
		}
	}

	@Test
	public void mapperElementKeepsTheConversionTypeOfItsTag() throws Exception {
		Tag tag = new Tag();
		tag.setName("ejbMapperElement");
		tag.getAttrList().addElement(new TagAttribute("dataName", "balance", true));
		tag.getAttrList().addElement(new TagAttribute("convType", "host", true));
		EJBMapperElement element = (EJBMapperElement) new EJBMapperElement().initializeFrom(tag);
		// The element's text form is expected to carry convType="host" exactly as it was given on
		// the tag.
		assertTrue(element.toString(), element.toString().indexOf("convType=\"host\"") >= 0);
	}
}
