package com.ibm.dse.services.ejb;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.ejb.EJBMapper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBHome;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The EJBConnector service: looks the home of an Enterprise JavaBean up in JNDI, obtains one bean
 * from it through create(...) or findByPrimaryKey(...) and calls the bean's methods, the
 * parameters and results being mapped from and to the context by EJBMappers. Defined as
 * <pre>
 * &lt;EJBConnector id="accountEJB" homeName="ejb/AccountHome" contextFactory="..." providerUrl="..."/&gt;
 * </pre>
 * where contextFactory and providerUrl are optional JNDI settings.
 */
public class EJBConnectorService extends Service implements EJBConnector {
	private String homeName;
	private String contextFactory;
	private String providerUrl;
	private EJBHome home;
	private Object bean;

	/**
	 * Creates the service.
	 */
	public EJBConnectorService() {
		super();
	}

	/**
	 * Creates the service from its definition.
	 */
	public EJBConnectorService(String name) throws IOException {
		super(name);
	}

	/**
	 * Reads the id, homeName, contextFactory and providerUrl attributes.
	 */
	public Object initializeFrom(Tag aTag) throws IOException, DSEException {
		Enumeration e = aTag.getAttrList().elements();
		while (e.hasMoreElements()) {
			TagAttribute attr = (TagAttribute) e.nextElement();
			if (attr.getName().equals("id"))
				setName((String) attr.getValue());
			else if (attr.getName().equals("homeName"))
				homeName = (String) attr.getValue();
			else if (attr.getName().equals("contextFactory"))
				contextFactory = (String) attr.getValue();
			else if (attr.getName().equals("providerUrl"))
				providerUrl = (String) attr.getValue();
		}
		return this;
	}

	/**
	 * Looks the home up in JNDI the first time and returns it.
	 */
	public EJBHome getHome() throws RemoteException {
		if (home == null) {
			Hashtable env = new Hashtable();
			if (contextFactory != null)
				env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, contextFactory);
			if (providerUrl != null)
				env.put(javax.naming.Context.PROVIDER_URL, providerUrl);
			try {
				home = (EJBHome) new InitialContext(env).lookup(homeName);
			} catch (NamingException e) {
				throw new RemoteException("The home " + homeName + " cannot be found", e);
			}
		}
		return home;
	}

	/**
	 * Calls a method of the home or the bean and returns its result.
	 */
	private Object call(Object target, String methodName, Object[] args, Class[] types) throws DSEInvalidRequestException {
		try {
			Method m = target.getClass().getMethod(methodName, types);
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw failure(methodName, e.getTargetException());
		} catch (Exception e) {
			throw failure(methodName, e);
		}
	}

	/**
	 * Builds the exception reported for a failed call, and traces it.
	 */
	private DSEInvalidRequestException failure(String methodName, Throwable e) {
		String message = "EJBConnector " + getName() + ": " + methodName + " failed: " + e;
		if (Trace.doTrace(COMPID, 256, 8))
			Trace.trace(COMPID, 256, 8, getName(), message);
		return new DSEInvalidRequestException(DSEException.harmless, COMPID, message);
	}

	/**
	 * Returns the home, reporting a lookup failure as an invalid request.
	 */
	private EJBHome home() throws DSEInvalidRequestException {
		try {
			return getHome();
		} catch (RemoteException e) {
			throw failure("lookup", e);
		}
	}

	/**
	 * Calls a method of the home or the bean with the parameters a mapper takes from the context.
	 */
	private Object call(Object target, String methodName, Context input, EJBMapper mapper) throws DSEInvalidRequestException {
		Vector params = new Vector();
		Vector classes = new Vector();
		if (mapper != null)
			mapper.mapFromContextToEJB(input, params, classes);
		return call(target, methodName, params.toArray(), (Class[]) classes.toArray(new Class[classes.size()]));
	}

	/**
	 * Creates the bean with the home's create() method.
	 */
	public void create() throws DSEInvalidRequestException {
		bean = call(home(), "create", new Object[0], new Class[0]);
	}

	/**
	 * Creates the bean with the home's create method taking the mapped parameters.
	 */
	public void create(Context input, EJBMapper parmMapper) throws DSEInvalidRequestException {
		bean = call(home(), "create", input, parmMapper);
	}

	/**
	 * Finds the bean with the home's findByPrimaryKey method taking the mapped key.
	 */
	public void find(Context input, EJBMapper parmMapper) throws DSEInvalidRequestException {
		bean = call(home(), "findByPrimaryKey", input, parmMapper);
	}

	/**
	 * Finds the bean with the home's findByPrimaryKey method taking the given keys.
	 */
	public void find(Object[] keys, Class[] types) throws DSEInvalidRequestException {
		bean = call(home(), "findByPrimaryKey", keys, types);
	}

	/**
	 * Calls a method of the bean and maps its result into the context.
	 */
	public void executeMethod(String methodName, Context input, EJBMapper paramIn, EJBMapper paramOut) throws DSEInvalidRequestException {
		if (bean == null)
			throw new DSEInvalidRequestException(DSEException.harmless, COMPID, "EJBConnector " + getName() + ": no bean has been created or found");
		Object result = call(bean, methodName, input, paramIn);
		if (paramOut != null)
			paramOut.mapFromEJBToContext(input, result);
	}

	/**
	 * Tells whether a bean has been created or found.
	 */
	public boolean isCreated() {
		return bean != null;
	}

	/**
	 * Returns the definition of the service.
	 */
	public String toString() {
		String s = "<" + getTagName() + " ";
		s = JavaExtensions.addAttribute(s, "id", getName());
		s = JavaExtensions.addAttribute(s, "homeName", homeName);
		if (contextFactory != null)
			s = JavaExtensions.addAttribute(s, "contextFactory", contextFactory);
		if (providerUrl != null)
			s = JavaExtensions.addAttribute(s, "providerUrl", providerUrl);
		return s + "/>";
	}
}
