package com.ibm.dse.applsrv.aa;

import java.io.Serializable;

/**
 *
 * Is the interface to persist the database to some reliable storage. The way
 * to initialize a persistence storage is to set a configuration option
 * key-value. Please see the appropriate persistence storage handler for
 * the mention keys and values. Of attention, is the <b>security</b> key and this
 * has the following important values:
 *
 * <li><b>none</b> - there is no persistence.
 * <li>a directory name - use this directory.
 * <li>the name of a class that implements the <code>SecurityPersistence</code>
 * interface.
 * 
 * @see java.io.Serializable
 * 
 */




public interface SecurityPersistence
{
   /**
    * Returns the database name.
    */
   public String database();
   
   /**
	* Initiates the object with the configuration settings.
	* 
	* @param properties Contains the properties needed to be
	* loaded before initialization.
	* 
	* @throws DSESecurityException
	* @see com.ibm.dse.applsrv.aa.Dictionary
	*/
   public void initialize(Dictionary properties) 
	   throws DSESecurityException;

   /**
	* Load a previously saved state.
	*
	* @exception DSESecurityException
	*/
   public Serializable load() throws DSESecurityException;

   /**
	* Persist the Security database.
	*
	* @throws DSESecurityException
	*/
   public void save(Serializable obj) throws DSESecurityException;
   
   /**
	* This method serves to shut down the persistency object when it
	* is vacating the singleton SecurityManager object.
	* 
	* @throws DSESecurityException
	*/
   public void shutdown() throws DSESecurityException;

}
