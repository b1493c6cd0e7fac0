package com.ibm.dse.services.ejb;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.ejb.EJBMapper;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;

/**
 * Holds one bean obtained from its home through create(...) or find(...). executeMethod works only
 * on that bean, and isCreated reports whether it exists. Failures surface as
 * DSEInvalidRequestException, but getHome passes RemoteException through.
 */
public interface EJBConnector {
	/**
	 * Interface fields are implicitly public static final, so this is a compile-time constant
	 * inlined into callers, who must be recompiled after any change.
	 */
	final static String COMPID = "#EJBCON";

	/**
	 * Create Enterprise JavaBean object given by [homeInterfaceName] returned by an string key.
	 */
	void create() throws DSEInvalidRequestException;

	/**
	 * Create Entity Enterprise JavaBean object for Entity Bean homes. Use find(...) methods for
	 * Session Bean homes.
	 *  
	 * @param input -  input context
	 * @param parmMapper - parameter mapper for create(...) method in home interface
	 */
	void create(Context input, EJBMapper parmMapper) throws DSEInvalidRequestException;

	/**
	 * Find an Entity Enterprise JavaBean for Entity Bean homes.
	 * 
	 * @param input - input context
	 * @param parmMapper - primary key object for finder
	 */
	void find(Context input, EJBMapper parmMapper) throws DSEInvalidRequestException;
        
        /**
         * Find an Entity Enterprise JavaBean for Entity Bean homes using explicit keys and types.
         * 
         * @param keys - setable keys which may contain objects or arrays
         * @param types - their respective types
         */
        public void find(Object[] keys, Class[] types) throws DSEInvalidRequestException;
        
	/**
	 * Execute method on the previously created Enterprise JavaBean.
	 * 
	 * @param methodName - method identifier
	 * @param input - input context
	 * @param paramIn - input parameter mapper
	 * @param paramOut - output parameter mapper
	 */
	void executeMethod(String methodName, Context input, EJBMapper paramIn, EJBMapper paramOut) throws DSEInvalidRequestException; 

	/**
	 * Test if Enterprise JavaBean has already been created.
	 */
	boolean isCreated();

	/**
	 * Gets the connected EJB Home Interface.
	 * 
	 * @exception RemoteException
	 */
	EJBHome getHome() throws RemoteException;

}
