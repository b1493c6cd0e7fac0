/*
 * Stores one kind of security object in a single JDBC table: users, contexts, rights, roles,
 * services, groups or the configuration, chosen by the type read in initialize. Saving deletes
 * every record in the table, turns each object into one or more rows through the mapXToHashTables
 * methods, adds those rows and commits. Long lists are packed by map or mapTimesOut into
 * space-separated fragments that fit the configured column limits, one fragment per row, and row 0
 * also holds the single-valued columns. Loading reads all rows, merges the rows that share an id
 * into one Dictionary through the collect methods, then rebuilds the objects through the
 * controller in the mapTo methods. Each loader switches the matching persistence flag off while it
 * runs and restores the earlier setting afterwards; initialize must run before load or save.
 */
package com.ibm.dse.applsrv.aa;

import com.ibm.dse.base.Hashtable;

import java.io.Serializable;
import java.util.Vector;

/**
 * One instance serves one table and one kind of object. The column limits are static, so they are
 * shared by every instance.
 */
public class SecurityJDBCPersistence 
implements SecurityPersistence, SecurityConstants {
  
    /**
     * Database name or full JDBC URL, from the manager's JDBCDataBase parameter. In initialize, a
     * value that does not start with "jdbc:" gets "jdbc:db2:" put in front of it.
     */
    private String database;
    /**
     * Table name from the caller's name parameter. Every SELECT and every deleteAllRecords uses
     * it, and database() returns it.
     */
    private String name;
    /**
     * Credentials from JDBCUserID and JDBCPassword, passed as they are to connect in initialize.
     */
    private String userid;
    private String password;
    /**
     * Connection wrapper created in initialize. Every load, save and commit goes through it;
     * shutdown disconnects it and sets it to null.
     */
    private SecurityJDBC table;
    /**
     * Kind of object handled, as dispatched by load and save: 1 users, 2 contexts, 3 rights, 4
     * roles, 5 services, 6 groups, 7 configuration. It is 0 before initialize and after shutdown,
     * and both dispatchers throw for 0.
     */
    private int type;
    
    /**
     * Taken once when the instance is built. Loaders use it to switch persistence flags, reset
     * existing objects and create new ones.
     */
    private final SecurityController controller = SecurityController.getController();
    
    // Column size limits, read once from the manager's parameters.
    private static int maxID;
    private static int maxUserID;
    private static int maxPassword;
    private static int maxRights;
    private static int maxRoles;
    private static int maxUsers;
    private static int maxGroups;
    private static int maxRightTimes;
    private static int maxRoleTimes;
    private static int maxData;
    private static int maxHandler;
 
    private static String copyright =
        "Licensed Materials - Property of Acme " +
        "5648-D89 (C) Copyright Acme Corp. 2000 " +
        "All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or " +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Corp";
  
    /**
     * Collects the columns of one configuration record into the dictionary.
     * @throws DSESecurityException
     */
    private void collectConfigurations(Hashtable t, Dictionary dict) 
    throws DSESecurityException {
        // A flag column counts only when it holds exactly one character: "Y" gives TRUE and any
        // other single character gives FALSE. Null, empty or longer values leave the key unset, so
        // "N" sets FALSE and "YES" sets nothing. Flag columns are not trimmed, unlike ROLES.
        String s;
        
        // 1. USRP
        s = (String)(t.get("USRP"));
        if( (s != null) && (s.length() == 1) ) {
            dict.put( "userPersistence", "Y".equals( s ) ? Boolean.TRUE : Boolean.FALSE );
        }
        /* 2. CTXP */
        s = (String)(t.get("CTXP"));
        if( (s != null) && (s.length() == 1) ){
            dict.put( "contextPersistence", "Y".equals( s ) ? Boolean.TRUE : Boolean.FALSE );
        }
        /* 3. RGTP */
        s = (String)(t.get("RGTP"));
        if( (s != null) && (s.length() == 1) ) {
            dict.put( "rightPersistence", "Y".equals( s ) ? Boolean.TRUE : Boolean.FALSE );
        }
        /* 4. ROLP */
        s = (String)(t.get("ROLP"));
        if( (s != null) && (s.length() == 1) ) {
            dict.put( "rolePersistence", "Y".equals( s ) ? Boolean.TRUE : Boolean.FALSE );
	}
        /* 5. SRVP */
        s = (String)(t.get("SRVP"));
        if( (s != null) && (s.length() == 1) ){
            dict.put( "servicePersistence", "Y".equals( s ) ? Boolean.TRUE : Boolean.FALSE );
        }
        /* 5b. GRPP */
        s = (String)(t.get("GRPP"));
        if( (s != null) && (s.length() == 1) ){
            dict.put( "groupPersistence", "Y".equals( s ) ? Boolean.TRUE : Boolean.FALSE );
        }
        /* 6. CFGP */
        s = (String)(t.get("CFGP"));
        if( (s != null) && (s.length() == 1) ) {
            dict.put( "configurationPersistence", "Y".equals( s ) ? Boolean.TRUE : Boolean.FALSE );
        }
        /* 7. AUDIT */
        s = (String)(t.get("AUDIT"));
        if( (s != null) && (s.length() == 1) ) {
            dict.put( "audit", "Y".equals( s ) ? Boolean.TRUE : Boolean.FALSE );
        }
        /* 8. QPASSWORD */
        s = (String)(t.get("QPASSWORD"));
        if( (s != null) && (s.length() == 1) ) {
            dict.put( "passwordAccess", "Y".equals( s ) ? Boolean.TRUE : Boolean.FALSE );
        }
        /* 9. UNIQUE */
        s = (String) (t.get("UNIQUE") );
        if( (s != null) && (s.length() == 1) ) {
            dict.put( "uniqueLogons", "Y".equals( s ) ? Boolean.TRUE : Boolean.FALSE );
        }
        /* 10. ROLES is systemRoles array separated by spaces */
        s = trim((String)t.get("ROLES"));
        // ROLES is the only list column in a configuration row. Rows after XID 0 carry nothing
        // else, so they only add further systemRoles fragments here, each starting with a space
        // that separates it from the fragment before.
        if( (s != null ) && (s.length() > 0)  ) {
            dict.append( "systemRoles", new StringBuffer( " " ).append( s ).toString() );
        }
    }
    /**
     * Collects the columns of one context record into the dictionary
     * entry for its context id.
     * @throws DSESecurityException
     */
    private void collectContexts(Hashtable t, Dictionary contexts) 
    throws DSESecurityException {
        
        // CONTEXT ties together every row written for one context. A row without it throws and
        // stops the whole load before any reset happens.
        String xid = trim((String)t.get("CONTEXT"));
        if( (xid == null) || (xid.length() == 0 ) ) {
            throw new DSESecurityException("Load Contexts: Context id is missing.");
        }
        
        // Later rows of the same context reuse the Dictionary made for the first row, so their
        // fragments accumulate in one place.
        Dictionary dict = (Dictionary)contexts.get(xid);
        if( dict == null ){
            dict = new Dictionary( "CONTEXT", xid );
            contexts.add( xid, dict );
        }
        
        String s;
        
        // 1. USERID
        s = trim((String) (t.get("USERID")));
        // USERID, OVERRIDE, ACTIVE and FORCEDSIGNOFF use add. mapContextToHashTables writes them
        // only in row 0; its further rows hold just XID, CONTEXT and DATA.
        if( (s!=null) && (s.length() > 0) ) {
            dict.add( "USERID", s );
        }
        
        // 2. OVERRIDE
        s = trim((String)(t.get("OVERRIDE")));
        if( (s!=null) && (s.length() > 0) ){
            dict.add( "OVERRIDE", s );
        }
        
        // 3. ACTIVE
        s = trim((String)(t.get("ACTIVE")));
        if( (s!=null) && (s.length() > 0) ) {
            dict.add( "ACTIVE", s );
        }
        
        // 4. FORCEDSIGNOFF
        s = trim((String)(t.get("FORCEDSIGNOFF")));
        if( (s!=null) && (s.length() > 0) ) {
            dict.add( "FORCEDSIGNOFF", s );
        }
        
        // 5. DATA records
        s = trim((String)(t.get("DATA")));
        // DATA fragments from every row are appended with a leading space. Together they form one
        // list of alternating keys and values, which mapToContext pairs up again.
        if( (s!=null) && (s.length() >0 ) ){
            dict.append( "DATA", new StringBuffer( " " ).append( s ).toString() );
        }
    }

    /**
     * Merges one group row into the Dictionary for its GROUP id, creating that Dictionary on the
     * first row for the id. USERS, GROUPS and DATA are list columns, so each row's fragment is
     * appended with a leading space. A row without a group id throws and ends the load.
     */
    private void collectGroups(Hashtable t, Dictionary groups) 
    throws DSESecurityException {
        String xid = trim((String) t.get("GROUP"));
        if( (xid == null) || (xid.length() == 0) ) {
           throw new DSESecurityException("Load Groups: Group id is missing.");
	 }
        Dictionary dict = (Dictionary)groups.get(xid);
        if( dict == null ){
           dict = new Dictionary("GROUP", xid );
           groups.add( xid,  dict );
	 }
        String s;
        // 1. USERS
        s = trim((String) (t.get("USERS")));
        if(    (s!=null) && (s.length() > 0)) {
           dict.append( "USERS", new StringBuffer( " " ).append( s ).toString() );
	 }
        // 2. GROUPS
        s = trim((String) (t.get("GROUPS")));
        // This test has no braces, so only the single append statement below depends on it.
        if(    (s!=null) && (s.length() > 0)) 
           dict.append( "GROUPS", new StringBuffer( " " ).append( s ).toString() );

        // 3. DATA records
        s = trim((String) (t.get("DATA")));
        if( (s!=null) && (s.length() > 0) ) {
          dict.append( "DATA", new StringBuffer( " " ).append( s ).toString() );
	}
    }

    /**
     * Merges one right row under its RIGHT id. Apart from the id, DATA is the only column read,
     * and a row without an id throws.
     */
    private void collectRights(Hashtable t, Dictionary rights) 
    throws DSESecurityException {
        String xid = trim( (String)t.get("RIGHT") );
        if( (xid == null) || (xid.length() == 0) ) {
            throw new DSESecurityException("Load Rights: Right id is missing.");
        }
        
        Dictionary dict = (Dictionary)rights.get(xid);
        if( dict == null ){
            dict = new Dictionary( "RIGHT", xid );
            rights.add( xid, dict );
        }
        
        String s;
        // DATA records
        s = trim((String)t.get("DATA"));
        if( (s!=null) && (s.length() > 0) ) {
            dict.append( "DATA", new StringBuffer( " " ).
		append( s ).toString() );
	}
    }
        
    /**
     * Merges one role row under its ROLE id. HANDLER is single-valued and is written only in row
     * 0. The RIGHTS, ROLES and DATA fragments of all rows are appended in the order the rows are
     * read.
     */
    private void collectRoles(Hashtable t, Dictionary roles) 
    throws DSESecurityException {
        String xid = trim((String)t.get("ROLE"));
        if( (xid == null) || (xid.length() == 0) ) {
            throw new DSESecurityException("Load Roles: Role id is missing.");
        }
        
        Dictionary dict = (Dictionary)roles.get(xid);
        if( dict == null ){
            dict = new Dictionary( "ROLE", xid );
            roles.add( xid, dict );
        }
        
        String s;
        
        // 1. HANDLER
        s = trim((String) (t.get("HANDLER")));
        if( (s!=null) && (s.length() > 0) ) {
           dict.add( "HANDLER", s );
	}
        // 2. RIGHTS
        s = trim((String) (t.get("RIGHTS")));
        if( (s!=null) && (s.length() > 0) ){
           dict.append( "RIGHTS", new StringBuffer( " " ).append( s ).toString() );
	}
        // 3. ROLES
        s = trim((String) (t.get("ROLES")));
        if( (s!=null) && (s.length() > 0) ){
           dict.append( "ROLES", new StringBuffer( " " ).append( s ).toString() );
	}
        // 4. DATA records
        s = trim((String) (t.get("DATA")));
        if( (s!=null) && (s.length() > 0) ) {
           dict.append( "DATA", new StringBuffer( " " ).append( s ).toString() );
	}
    }
        
    /**
     * Merges one service row under its SERVICE id and appends the RIGHTS and DATA fragments of
     * every row for it.
     */
    private void collectServices(Hashtable t, Dictionary services) 
    throws DSESecurityException {
        String xid = trim((String)t.get("SERVICE"));
        if( (xid == null) || (xid.length() == 0) ) {
            throw new DSESecurityException("Load Services: Service id is missing.");
        }
        
        Dictionary dict = (Dictionary)services.get(xid);
        if( dict == null ){
            dict = new Dictionary( "SERVICE", xid );
            services.add( xid, dict );
        }
        
        String s;
        
        // RIGHTS
        s = trim((String)t.get("RIGHTS"));
        if( (s!=null) && (s.length() > 0) ) {
            dict.append( "RIGHTS", new StringBuffer( " " ).
		append( s ).toString() );
	}
        // DATA records
        s = trim((String)t.get("DATA"));
        if( (s!=null) && (s.length() > 0) ) {
            dict.append( "DATA", new StringBuffer( " " ).
		append( s ).toString() );
	}
    }
        
    /**
     * Merges one user row under its USERID. PASSWORD, LOCK, TIMELOCK, ACTIVATION and DURATION
     * appear only in row 0 written by mapUserToHashTables, so they use add. The five list columns
     * are appended from every row. A row without a user id throws.
     */
    private void collectUsers(Hashtable t, Dictionary users) 
    throws DSESecurityException {
     
        String xid = trim((String)t.get("USERID"));
        if( (xid == null) || (xid.length() == 0) ) {
            throw new DSESecurityException("Load Users: User id is missing.");
        }
        
        Dictionary dict = (Dictionary)users.get(xid);
        if( dict == null ){
            dict = new Dictionary( "USERID", xid );
            users.add( xid, dict );
        }
        
        String s;
        
        // 1. PASSWORD
        s = trim((String)(t.get("PASSWORD")));
        if( (s != null) && (s.length() > 0) ){
            dict.add( "PASSWORD", s );
        }
        
        // 2. LOCK
        s = trim((String)(t.get("LOCK")));
        if( (s != null) && (s.length() > 0) ) {
            dict.add( "LOCK", s );
        }
        
        // 3. TIMELOCK
        s = trim( (String)(t.get("TIMELOCK")) );
        if( (s != null) && (s.length() > 0) ){
            dict.add( "TIMELOCK", s );
        }
        
        // 4. ACTIVATION
        s = trim((String) (t.get("ACTIVATION")) );
        if( (s != null) && (s.length() > 0) ) {
            dict.add( "ACTIVATION", s );
        }
        
        // 5. DURATION
        s = trim((String) (t.get("DURATION")) );
        if( (s != null) && (s.length() > 0) ) {
            dict.add( "DURATION", s );
        }
        
        // 6. RIGHTS
        s = trim((String) (t.get("RIGHTS")) );
        if( (s != null) && (s.length() > 0) ) {
            dict.append( "RIGHTS", new StringBuffer( " " ).
		append( s ).toString() );
	}
        
        // 7. ROLES
        s = trim((String) (t.get("ROLES")));
        if( (s != null) && (s.length() > 0) ) {
            dict.append( "ROLES", new StringBuffer( " " ).
		append( s ).toString() );
	}
        
        // 8. DATA records
        s = trim( (String)(t.get("DATA")) );
        if( (s!=null) && (s.length() > 0) ) {
            dict.append( "DATA", new StringBuffer( " " ).
		append( s ).toString() );
	}
        
        // 9. RIGHT_TIME records
        s = trim( (String)(t.get("RIGHT_TIMES")) );
        // RIGHT_TIMES and ROLE_TIMES hold "name start finish" triplets produced by mapTimesOut.
        // mapToUser reads them back three items at a time.
        if( (s!=null) && (s.length() > 0) ) {
            dict.append( "RIGHT_TIMES", new StringBuffer( " " ).
		append( s ).toString() );
	}
        
        // 10. ROLE_TIME records
        s = trim( (String)(t.get("ROLE_TIMES")) );
        if( (s!=null) && (s.length() > 0) ) {
            dict.append( "ROLE_TIMES", new StringBuffer( " " ).
		append( s ).toString() );
	}
    }

    /**
     * @return the name of the table.
     */
    public String database(){
        // Returns the table name from the name parameter. It is null before initialize and after
        // shutdown.
        return name;
    }
  
    /**
     * Finalize the object.
     */
    protected void finalize() throws Throwable {
        // Runs when the instance is garbage-collected. A disconnect failure is logged, not thrown.
        try {
            table.disconnect();
        } catch( Exception e ) {
            Log.log.warning("DATABASE CLOSE ERROR: " + e, e);
        }
    }
  
    /**
     * Reads a manager parameter for a column limit as a positive base-10 int. Any parse failure,
     * such as a missing or non-numeric value, is wrapped in DSESecurityException with the cause
     * kept. Values below 1 are rejected, so "0" or "-5" throw while "32" returns 32.
     */
    private int getInt(String id) throws DSESecurityException {
        if( id == null ) {
            throw new DSESecurityException(
                new StringBuffer("JDBC persistence requires parameter ").
                    append(id).toString());
	}
        int v;
        try {
            v = Integer.parseInt(SecurityManager.getManager().get( id ), 10);
        } catch( Exception e ){
            throw new DSESecurityException(
                new StringBuffer("Error in parameter").append(id).toString(), e);
        }
        if( v < 1 ) {
            throw new DSESecurityException(
                new StringBuffer("Value of parameter ").append(id).
                    append(" must be greater than zero, not ").
                    append(v).toString());
	}
        return v;
    }
  
    /**
     * Initialize my setup.  Pick up connection details from the 
     * security manager's parameters.
     *
     * @throws DSESecurityException
     *  - The options are missing.
     *  - The type is missing or invalid.
     *  - The table name is missing.
     *  - The driver cannot be loaded or the connection fails.
     */
    public void initialize( Dictionary parameters )
    throws DSESecurityException {
      
        // let me check the jdbc type
        if( parameters == null ) {
            throw new DSESecurityException("Initialization options are missing.");
        }
        
        // type must arrive as an IntegerElement. Its value picks the branch in load and save, and
        // no range check is made here; an unknown number fails later in those switches.
        Object o = parameters.get("type");
        if( o == null ){
            throw new DSESecurityException("Type specification was missing.");
        }
        
        if( !( o instanceof IntegerElement ) ){
            throw new DSESecurityException("Type specification invalid.");
        }
        
        type = ((IntegerElement)o).value;
        
        SecurityManagerInterface ma = SecurityManager.getManager();
        // Only the table name and type come from the caller's parameters. The database,
        // credentials, driver and limits come from the security manager's parameters.
        name = (String)parameters.get("name");
        database = ma.get("JDBCDataBase");
        userid = ma.get( "JDBCUserID" );
        password = ma.get( "JDBCPassword" );
        
        if( name == null ) {
            throw new DSESecurityException("The name of the table is missing.");
        }
        
        // JDBCDriver names the driver class and a JDBCDataBase starting with "jdbc:" is the whole
        // URL; otherwise the DB2 driver and a DB2 database name are taken.
        String driver = ma.get("JDBCDriver");
        try {
            // Class.forName loads the JDBC driver class so it can register with DriverManager
            // before connect. Without a JDBCDriver parameter, the default class named here is
            // used.
            Class.forName(driver != null ? driver : "COM.ibm.db2.jdbc.app.DB2Driver");
        } catch( Exception e ) {
            throw new DSESecurityException("Cannot find JDBC driver: " + e, e);
        }
                
        table = new SecurityJDBC(name, false);
        
        try {
            // A JDBCDataBase of "SECDB" connects to "jdbc:db2:SECDB", while a value that already
            // starts with "jdbc:" is used unchanged. Any connect failure is wrapped with its
            // cause.
            table.connect(database != null && database.startsWith("jdbc:") ? database : "jdbc:db2:" + database, userid, password);
        } catch( Exception e ){
             throw new DSESecurityException("DB ERROR: " + e, e);
        }

        // The limits are static, so only an initialize that still finds maxID below 1 reads them.
        // getInt rejects values below 1, so once these reads succeed maxID is at least 1, and
        // later instances skip the reads.
        if( maxID < 1 ){
            maxID = getInt("JDBCMaxID");
            maxUserID = getInt("JDBCMaxUserID");
            maxPassword = getInt("JDBCMaxPassword");
            maxRights = getInt("JDBCMaxRights");
            maxRoles = getInt("JDBCMaxRoles");
            maxRightTimes = getInt( "JDBCMaxRightTimes" );
            maxRoleTimes = getInt( "JDBCMaxRoleTimes" );
            maxData = getInt("JDBCMaxData");
            maxHandler = getInt("JDBCMaxHandler");
            maxUsers = getInt( "JDBCMaxUsers" );
            maxGroups = getInt( "JDBCMaxGroups" );
        }
    }
  
    /**
     * @see SecurityPersistence#load
     * @return the object that was loaded.
     * @throws DSESecurityException
     */
    public Serializable load() 
    throws DSESecurityException {
        // Dispatches on the type set by initialize. Every loader returns null for a null or empty
        // result. Otherwise types 1 and 3 to 6 give a Dictionary of objects keyed by name, type 2
        // an IntegerKeyDictionary keyed by context number, and type 7 the collected configuration
        // values.
        switch( type ){
            case 1:
                return loadUsers();
            case 2:
                return loadContexts();
            case 3:
                return loadRights();
            case 4:
                return loadRoles();
            case 5:
                return loadServices();
            case 6:
                return loadGroups();
            case 7:
                return loadConfigurations();
            default:
                throw new DSESecurityException("Invalid type id: " + type);
        }
    }
  
    /**
     * @return status the persistence as a Dictionary
     * @throws DSESecurityException
     */
    private java.io.Serializable loadConfigurations() 
    throws DSESecurityException {
      
        // Configuration persistence is off while the load runs, and the earlier setting is
        // restored in finally, including when an error is thrown.
        boolean previous = controller.disableConfigurationPersistence();
        
        try {
            Vector v;
            
            try {
                v = table.retrieveAllRecords(
                    new StringBuffer( "SELECT * FROM " ).append( name ).toString() );
            } catch( Exception e ){
                throw new DSESecurityException(
                    "Error " + "on load configurations: " + e, e );
            }
            
            // A null or empty result returns null before resetConfiguration, so the current
            // configuration stays as it was.
            if( v == null )
                return null;
                
            int size = v.size();
            if( size == 0 )
                return null;
                
            Dictionary collected = new Dictionary();
            
            // Every row feeds the same Dictionary, because a configuration has no id column to
            // group rows by.
            for( int i = 0; i < size; i++ ){
                collectConfigurations( (Hashtable)v.elementAt( i ), collected );
            }
            
            // The reset comes only after every row was read and collected, so a database or
            // collect error leaves the controller's configuration in place.
            controller.resetConfiguration();
            return collected;
        } finally {
        controller.setConfigurationPersistence( previous );
        }
    }
  
    /**
     * @return the contexts that were loaded.
     * @throws DSESecurityException
     */
    private Serializable loadContexts() 
    throws DSESecurityException {
      
        // Context persistence is off during the load and restored in finally, as in the other
        // loaders.
        boolean previous = controller.disableContextPersistence();
       
        try {
            Vector v;
            
            try {
                v = table.retrieveAllRecords(new StringBuffer("SELECT * FROM ").
                    append(name).toString());
            } catch(Exception e ) {
                throw new DSESecurityException("Error on load contexts: " + e, e);
            }
            
            if( v == null ) {
                return null;
	    }
            int size = v.size();
            if( size == 0 ) {
                return null;
	    }
            Dictionary collected = new Dictionary();
            // Contexts are keyed by their int number, so the result is an IntegerKeyDictionary.
            // This matches the type that save casts to for type 2.
            IntegerKeyDictionary mapped = new IntegerKeyDictionary();
            
            for( int i = 0; i < size; i++ ){
                collectContexts( (Hashtable)v.elementAt( i ), collected );
	    }
            // Existing contexts are dropped only after all rows merged without error. mapToContext
            // then creates the new ones through the controller.
            controller.resetContexts();
            Object contexts[] = collected.values();
            int len = contexts.length;
            for( int i = 0; i < len; i++ ){
                mapToContext( (Dictionary) contexts[ i ], mapped );
	    }
            return mapped;
        } finally {
        controller.setContextPersistence( previous );
        }
    }
  
    /**
     * @return a wrapper for the dictionary (loaded groups).
     * @throws DSESecurityException
     */
    private Serializable loadGroups() 
    throws DSESecurityException {
      
        // Group persistence is off for the load and restored in finally, even when an exception
        // leaves the method.
        boolean previous = controller.disableGroupPersistence();
       
        try {
            Vector v;
            
            try {
                v = table.retrieveAllRecords(new StringBuffer("SELECT * FROM ").
                    append(name).toString());
            } catch(Exception e ) {
                throw new DSESecurityException("Error on load groups: " + e, e);
            }
            
            if( v == null ) {
                return null;
	    }
            int size = v.size();
            if( size == 0 ) {
                return null;
	    }
            // groups holds the merged raw columns for each group id; mapped receives the
            // SecurityGroup objects keyed by name.
            Dictionary groups = new Dictionary();
            Dictionary mapped = new Dictionary();
            
            for( int i = 0; i < size; i++ ){
                collectGroups( (Hashtable)v.elementAt( i ), groups );
	    }
            // Reached only when every row merged without error, so a failed read keeps the
            // existing groups.
            controller.resetGroups();
            {
               Object objects[] =  groups.values();
               int len = objects.length;
               for( int i = 0; i < len; i++ ){
                  mapToGroup( (Dictionary) objects[ i ], mapped );
               }
	    }
            // We have to fix the groups.
            {
               // This second pass starts only after every group has been created in the first
               // pass. As a result, fix is called on each group once the whole set exists,
               // including groups that were named as subgroups before they were created.
               Object objects[] =  mapped.values();
               int len = objects.length;
               for( int i = 0; i < len; i++ ){
                  SecurityGroup o = (SecurityGroup) objects[ i ];
                  o.fix();
	       }
	    }
            return mapped;
        } finally {
            controller.setGroupPersistence( previous );
        }
    }
  
    /**
     * @return a wrapper for the dictionary (loaded rights).
     * @throws DSESecurityException
     */
    private Serializable loadRights() 
    throws DSESecurityException {
      
        // Right persistence is off during the load and restored in finally. Rights carry only a
        // name and DATA.
        boolean previous = controller.disableRightPersistence();
       
        try {
            Vector v;
            
            try {
                v = table.retrieveAllRecords(new StringBuffer("SELECT * FROM ").
                    append(name).toString());
            } catch(Exception e ) {
                throw new DSESecurityException("Error on load rights: " + e, e);
            }
            
            if( v == null ) {
                return null;
	    }
            int size = v.size();
            if( size == 0 ) {
                return null;
	    }
            Dictionary collected = new Dictionary();
            Dictionary mapped = new Dictionary();
            
            for( int i = 0; i < size; i++ ){
                collectRights( (Hashtable)v.elementAt( i ), collected );
	    }
            // Existing rights are reset only after all rows were collected without error.
            controller.resetRights();
            Object objects[] = collected.values();
            int len = objects.length;
            for( int i = 0; i < len; i++ ){
                mapToRight( (Dictionary)objects[ i ], mapped );
	    }  
            return mapped;
        } finally {
            controller.setRightPersistence( previous );
        }
    }
  
    /**
     * @return the roles
     * @throws DSESecurityException
     */
    private Serializable loadRoles() 
        throws DSESecurityException {
      
        // Role persistence is off during the load and restored in finally, whatever the outcome.
        boolean previous = controller.disableRolePersistence();
       
        try {
            Vector v;
            
            try {
                v = table.retrieveAllRecords(new StringBuffer("SELECT * FROM ").
                    append(name).toString());
            } catch(Exception e ) {
                throw new DSESecurityException("Error on load roles: " + e, e);
            }
            
            if( v == null ) {
                return null;
        }
            int size = v.size();
            if( size == 0 ) {
                return null;
        }
            Dictionary collected = new Dictionary();
            Dictionary mapped = new Dictionary();
            
            for( int i = 0; i < size; i++ ){
                collectRoles( (Hashtable)v.elementAt( i ), collected );
        }
            // Existing roles are reset only after every role row merged without error; mapToRole
            // then creates the new ones.
            controller.resetRoles();
            Object objects[] =  collected.values();
            int len = objects.length;
            for( int i = 0; i < len; i++ ){
                mapToRole( (Dictionary)objects[ i ], mapped );
        }  
            return mapped;
        } finally {
            controller.setRolePersistence( previous );
        }
    }
  
    /**
     * @return a wrapper for the dictionary (loaded services).
     *         The dictionary has a lookup of the services by ID.
     * @throws DSESecurityException
     */
    private Serializable loadServices() 
    throws DSESecurityException {
      
        // Service persistence is off during the load and restored in finally.
        boolean previous = controller.disableServicePersistence();
       
        try {
            Vector v;
            
            try {
                v = table.retrieveAllRecords(new StringBuffer("SELECT * FROM ").
                    append(name).toString());
            } catch(Exception e ) {
                throw new DSESecurityException("Error on load services: " + e, e);
            }
            
            if( v == null ) {
                return null;
	    }
            int size = v.size();
            if( size == 0 ) {
                return null;
	    }
            Dictionary collected = new Dictionary();
            Dictionary mapped = new Dictionary();
            
            for( int i = 0; i < size; i++ ){
                collectServices( (Hashtable)v.elementAt( i ), collected );
	    }
            // Existing services are reset only after every row was collected.
            controller.resetServices();
            Object objects[] = collected.values();
            int len = objects.length;
            for( int i = 0; i < len; i++ ){
                mapToService( (Dictionary)objects[ i ], mapped );
	    }
 
            return mapped;
        } finally {
            controller.setServicePersistence( previous );
        }
    }
  
    /**
     * @return a wrapper for the dictionary (loaded users).
     *         The dictionary has a lookup of the users by ID.
     * @throws DSESecurityException
     */
    private Serializable loadUsers() 
    throws DSESecurityException {
      
        // User persistence is off during the load and restored in finally.
        boolean previous = controller.disableUserPersistence();
       
        try {
            Vector v;
            
            try {
                v = table.retrieveAllRecords(new StringBuffer("SELECT * FROM ").
                    append(name).toString());
            } catch(Exception e ) {
                throw new DSESecurityException("Error on load users: " + e, e);
            }
            
            if( v == null ) {
                return null;
	    }
            int size = v.size();
            if( size == 0 ) {
                return null;
	    }
            Dictionary collected = new Dictionary();
            Dictionary mapped = new Dictionary();
            
            for( int i = 0; i < size; i++ ){
                collectUsers( (Hashtable)v.elementAt( i ), collected );
	    }
            // Users are cleared with resetUsersWithoutDefaultUser, where the other loaders call a
            // plain reset, and only after every row was collected.
            controller.resetUsersWithoutDefaultUser();
            Object objects[] =  collected.values();
            int len = objects.length;
            for( int i = 0; i < len; i++ ){
                mapToUser( (Dictionary)objects[ i ], mapped );
	    }
 
            return mapped;
        } finally {
            controller.setUserPersistence( previous );
        }
    }
    /**
     * Packs the ids into space-separated strings of at most max chars each.
     * @throws DSESecurityException if a single id is longer than max
     */
    private Array map(String[] array, int max) 
    throws DSESecurityException {
      
        // A null or empty input gives an empty Array, so callers write no column for that list and
        // need no extra rows for it.
        Array mapped = new Array();
        
        if( array == null )
            return mapped;
            
        int len = array.length;
        
        if (len == 0 )
            return mapped;
            
        StringBuffer sb = new StringBuffer();
        // c is the length the current fragment would have with the next id added, counting one
        // space before every id except the first. With max 5 and ids "ab", "cde", "f": "ab" gives
        // c 2. "cde" raises c to 6, over 5, so "ab" is closed and "cde" starts a new fragment with
        // c 3. "f" brings c to 5, which still fits, giving ["ab", "cde f"].
        int c = 0;
        
        for( int i = 0; i < len; i++ ){
            String id = array[i];
            
            // Null ids are skipped. If every id is null, the final add still stores one empty
            // string, so the result has size 1.
            if( id == null )
                continue;
                
            int idlen = id.length();
            
            // An id longer than max can never fit in a fragment, so it aborts the mapping and,
            // with it, the save of that object.
            if( idlen > max ){
                throw new DSESecurityException("Item " + id + " is too long");
            }
            
            if( c > 0 )
                c += 1;
                
            c += idlen;
            
            if( c > max ){
                mapped.add( new String( sb ) );
                sb = new StringBuffer();
                sb.append( id );
                c = idlen;
            } else {
                // When c exceeds idlen, the fragment already holds an id and needs a separating
                // space before the new one.
                if( c > idlen)
                    sb.append( ' ' );
                    
                sb.append( id );
            }
        }
        
        // The last fragment is never closed inside the loop, so it is added here.
        mapped.add( new String( sb ) );
        return mapped;
    }
    /**
     * Packs the ids into space-separated strings of at most max chars each.
     * @throws DSESecurityException if a single id is longer than max
     */
    private Array map(Array array, int max) 
    throws DSESecurityException {
      
        // Same packing as the String[] overload, reading the first size entries of the Array's
        // data and casting each to String.
        Array mapped = new Array();
        
        if( array == null )
            return mapped;
            
        int len = array.size;
        
        if (len == 0 )
            return mapped;
            
        StringBuffer sb = new StringBuffer();
        int c = 0;
        
        for( int i = 0; i < len; i++ ){
            String id = (String)array.data[i];
            
            if( id == null )
                continue;
                
            int idlen = id.length();
            
            if( idlen > max ){
                throw new DSESecurityException("Item " + id + " is too long");
            }
            
            if( c > 0 )
                c += 1;
                
            c += idlen;
            
            if( c > max ){
                mapped.add( new String( sb ) );
                sb = new StringBuffer();
                sb.append( id );
                c = idlen;
            } else {
                if( c > idlen)
                    sb.append( ' ' );
                    
                sb.append( id );
            }
        }
        
        mapped.add( new String( sb ) );
        return mapped;
    }
    /**
     * Packs the "key value" pairs into space-separated strings of at most
     * max chars each.
     * @throws DSESecurityException if a single pair is longer than max
     */
    private Array map(Dictionary dict, int max) 
    throws DSESecurityException {
      
        // A null or empty dictionary gives an empty Array. Pairs follow the order of
        // keysAsStrings.
        Array mapped = new Array();
        
        if( dict == null )
            return mapped;
            
        int len = dict.size;
        
        if (len == 0 )
            return mapped;
            
        String keys[] = dict.keysAsStrings();
        int nkeys = keys.length;
        StringBuffer sb = new StringBuffer();
        int c = 0;
        
        // Each entry becomes "key value", so a pair is never split across two fragments. Values go
        // through StringBuffer.append(Object) and are written as their toString text. With max 10,
        // entries a=1 and bb=22 give "a 1" (c 3), then "bb 22" (c 3+1+5=9), packed into one
        // fragment "a 1 bb 22".
        for( int i = 0; i < nkeys; i++ ){
            String id =  new StringBuffer( String.valueOf( keys[i] ) ).
            append( ' ' ).
            append( dict.get(keys[i] ) ).toString();
                
            int idlen = id.length();
            
            if( idlen > max ){
                throw new DSESecurityException("Item " + id + " is too long");
            }
            
            if( c > 0 )
                c += 1;
                
            c += idlen;
            
            if( c > max ){
                mapped.add( new String( sb ) );
                sb = new StringBuffer();
                sb.append( id );
                c = idlen;
            } else {
                if( c > idlen)
                    sb.append( ' ' );
                    
                sb.append( id );
            }
        }
        
        mapped.add( new String( sb ) );
        return mapped;
    }
    /**
     * @return an array of hashtables to persist the configuration.
     * @param dict Dictionary
     * @throws DSESecurityException
     */
    private Hashtable[] mapConfigurationToHashTables(Dictionary dict) 
    throws DSESecurityException {
        
        // A null configuration maps to no rows. Every flag key must hold a Boolean, because each
        // one is cast and unboxed as it is written.
        if( dict == null )
            return new Hashtable[0];
            
        final Hashtable table = new Hashtable();
        table.put("XID", "0"); // the record ID to store the first data item
        table.put("USRP", 
            ((Boolean)(dict.get("userPersistence"))).booleanValue() ? "Y" : "N" );
        table.put("CTXP", 
            ((Boolean)(dict.get("contextPersistence"))).booleanValue() ? "Y" : "N");
        table.put("RGTP",
            ((Boolean)(dict.get("rightPersistence"))).booleanValue() ? "Y" : "N");
        table.put("ROLP",
            ((Boolean)(dict.get("rolePersistence"))).booleanValue() ? "Y" : "N");
        table.put("SRVP",
            ((Boolean)(dict.get("servicePersistence"))).booleanValue() ? "Y" : "N");
        table.put("GRPP",
            ((Boolean)(dict.get("groupPersistence"))).booleanValue() ? "Y" : "N");
        table.put("CFGP",
            ((Boolean)(dict.get("configurationPersistence"))).booleanValue() ? "Y" : "N");
        table.put("AUDIT",
            ((Boolean)(dict.get("audit"))).booleanValue() ? "Y" : "N");
        table.put("QPASSWORD",
            ((Boolean)(dict.get("passwordAccess"))).booleanValue() ? "Y" : "N");
        table.put("UNIQUE",
            ((Boolean)(dict.get("uniqueLogons"))).booleanValue() ? "Y" : "N");
        final Array roles = map((Array) dict.get("systemRoles"), maxRoles);
        final int nroles = roles.size;
        
        if( nroles > 0 ) {
            table.put("ROLES", roles.data[0]);
        }
        
        // At least one row is built, so the flags are stored even without system roles. With three
        // roles fragments, the rows get XID 0, 1 and 2.
        final Hashtable[] tables = new Hashtable[nroles>1 ? nroles : 1];
        tables[0] = table;

        for( int i = 1; i < tables.length; i++ ){
            Hashtable h = new Hashtable();
            h.put("XID", Integer.toString(i));
            
            if( i < nroles )
                h.put("ROLES", roles.data[i]);
                
            tables[i] = h;
        }
        
        return tables;
    }
    
    /**
     * @return an array of hashtables to persist the context.
     * @param ctx the context to persist.
     * @throws DSESecurityException
     */
    private Hashtable[] mapContextToHashTables(SecurityContext ctx) 
    throws DSESecurityException {
      
        // A null context maps to no rows, and saveContext then adds nothing.
        if( ctx == null )
            return new Hashtable[0];
            
        final Hashtable table = new Hashtable();
        table.put("XID", "0"); // the record ID to store the first data item
        String context = Integer.toString(ctx.getContext());
        table.put("CONTEXT", context );
        // ACTIVE and FORCEDSIGNOFF are stored as "Y" or "N", the values mapToContext checks for.
        table.put("ACTIVE", ctx.getActive() ? "Y" : "N" );
        table.put("FORCEDSIGNOFF", ctx.getForcedSignOff() ? "Y" : "N");
        String s;
        
        /* USERID */
        s = ctx.getUser();
        
        if( s != null ){
            // User and override ids are both limited by maxUserID. An id that is too long throws
            // before any of this context's rows are added.
            if( s.length() > maxUserID )
                throw new DSESecurityException("User id " + s + " is longer than " + maxUserID);
                
            table.put("USERID", s);
        }
        
        /* OVERRIDE */
        s = ctx.getOverride();
        
        if( s != null ){
            if( s.length() > maxUserID )
                throw new DSESecurityException("Override id " + s
                + " is longer than " + maxUserID);
                
            table.put("OVERRIDE", s);
        }
        
        // Only DATA can span rows for a context. Each extra row repeats CONTEXT so that
        // collectContexts merges it with row 0.
        final Array data = map(ctx.getDataOrNull(), maxData);
        final int ndata = data.size;
        
        if( ndata > 0 ) {
            table.put("DATA", data.data [0]);
        }
        
        final Hashtable[] tables = new Hashtable[ndata>1 ? ndata : 1];
        tables[0] = table;

        for( int i = 1; i < tables.length; i++ ){
            Hashtable h = new Hashtable();
            h.put("XID", Integer.toString(i));
            h.put( "CONTEXT", context );
        
            if( i < ndata )
                h.put("DATA", data.data[i]);
                
            tables[i] = h;
        }
        
        return tables;
    }
  
    /**
     * @return an array of tables to map the group.
     * @param grp 
     * @throws DSESecurityException
     */
    private Hashtable[] mapGroupToHashTables(SecurityGroup grp) 
    throws DSESecurityException {
      
        // A null group maps to no rows. The name must fit maxID, or nothing is written for the
        // group.
        if( grp == null )
            return new Hashtable[0];
            
        final Hashtable table = new Hashtable();
        table.put("XID", "0"); // the record ID to store the first data item
        String group = grp.getName();
        
        if( group.length() > maxID ){
            throw new DSESecurityException("Group id "
            + group + " is longer than " + maxID);
        }
            
        table.put("GROUP", group);
        
        final Array subgrps = map(grp.getSubGroupsAsArrayOrNull(), maxGroups);
        final int nsubgrps = subgrps.size;
        
        if( nsubgrps > 0 ) {
            table.put("GROUPS", subgrps.data[0]);
        }
        
        final Array users =
        map(grp.getUsersAsArrayOrNull(), maxUsers);
        final int nusers = users.size;
        
        if( nusers > 0 ) {
            table.put("USERS", users.data[0]);
        }
        
        final Array data = map(grp.getDataOrNull(), maxData);
        final int ndata = data.size;
        
        if( ndata > 0 ) {
            table.put("DATA", data.data[0]);
        }
        
        // The row count is the largest fragment count of the three lists, and at least 1. With 2
        // USERS fragments, 1 DATA fragment and no subgroups, 2 rows are built, and row 1 holds
        // only XID, GROUP and the second USERS fragment.
        int length = 1;
        
        if( length < nsubgrps )
            length = nsubgrps;
            
        if( length < nusers )
            length = nusers;
            
        if( length < ndata )
            length = ndata;
            
        final Hashtable[] tables = new Hashtable[length];
        tables[0] = table;

        for( int i = 1; i < tables.length; i++ ){
            Hashtable h = new Hashtable();
            h.put("XID", Integer.toString(i));
            // Every extra row repeats GROUP, the key collectGroups merges on.
            h.put( "GROUP", group );
            
            if( i < nsubgrps )
                h.put("GROUPS", subgrps.data[i]);
                
            if( i < nusers )
                h.put("USERS", users.data[i]);
                
            if( i < ndata )
                h.put("DATA", data.data[i]);
                
            tables[i] = h;
        }
        
        return tables;
    }
    
    /**
     * @return an array of tables to map the right.
     * @param right 
     * @throws DSESecurityException
     */
    private Hashtable[] mapRightToHashTables(SecurityRight right) 
    throws DSESecurityException {
      
        // A null right maps to no rows. The name must fit maxID, and only DATA can spill into
        // further rows, each of which repeats RIGHT.
        if( right == null )
            return new Hashtable[0];
            
        final Hashtable table = new Hashtable();
        table.put("XID", "0"); // the record ID to store the first data item
        String r = right.getName();
        
        if( r.length() > maxID )
            throw new DSESecurityException("Right id " + 
                r + " is longer than " + maxID);
            
        table.put("RIGHT", r);
        
        final Array data = map(right.getDataOrNull(), maxData);
        final int ndata = data.size;
        
        if( ndata > 0 ) {
            table.put("DATA", data.data[0]);
        }
        
        final Hashtable[] tables = new Hashtable[ndata>1 ? ndata : 1];
        tables[0] = table;

        for( int i = 1; i < tables.length; i++ ){
            Hashtable h = new Hashtable();
            h.put("RIGHT", r);
            h.put("XID", Integer.toString(i));
            
            if( i < ndata )
                h.put("DATA", data.data[i]);
                
            tables[i] = h;
        }
        
        return tables;
    }
    
    /**
     * @return an array of tables to map the roles.
     * @param role 
     * @throws DSESecurityException
     */
    private Hashtable[] mapRoleToHashTables(SecurityRole role) 
    throws DSESecurityException {
      
        if( role == null )
            return new Hashtable[0];
            
        final Hashtable table = new Hashtable();
        table.put("XID", "0"); // the record ID to store the first data item
        String r = role.getName();
        
        // The role name must fit maxID. A longer one throws before any row of this role is added.
        if( r.length() > maxID )
            throw new DSESecurityException("Role id " + 
                r + " is longer than " + maxID);
            
        table.put("ROLE", r);
        
        String handler = role.getRoleHandlerAsString();
        
        // HANDLER is written only when the role has one, and it must fit maxHandler. It stays in
        // row 0 only.
        if( handler != null ) {
            if( handler.length() > maxHandler ){
              throw new DSESecurityException("Handler " + 
                handler + " is longer than " + maxHandler);
	    }
            table.put("HANDLER", handler);
        }
        
        final Array rights = map(role.getRightsAsArrayOrNull(), maxRights);
        final int nrights = rights.size;
        
        if( nrights > 0 ) {
            table.put("RIGHTS", rights.data[0]);
        }
        
        final Array roles = map(role.getSubRolesAsArrayOrNull(), maxRoles);
        final int nroles = roles.size;
        
        if( nroles > 0 ) {
            table.put("ROLES", roles.data[0]);
        }
        
        final Array data = map(role.getDataOrNull(), maxData);
        final int ndata = data.size;
        
        if( ndata > 0 ) {
            table.put("DATA", data.data[0]);
        }
        
        // The row count is the largest of the RIGHTS, ROLES and DATA fragment counts, at least 1.
        // Each extra row repeats ROLE for collectRoles.
        int length = 1;
        
        if( length < nrights )
            length = nrights;
            
        if( length < nroles )
            length = nroles;
            
        if( length < ndata )
            length = ndata;
            
        final Hashtable[] tables = new Hashtable[length];
        tables[0] = table;

        for( int i = 1; i < tables.length; i++ ){
            Hashtable h = new Hashtable();
            h.put("XID", Integer.toString(i));
            h.put("ROLE", r);
            
            if( i < nrights )
                h.put("RIGHTS", rights.data[i]);
                
            if( i < nroles )
                h.put("ROLES", roles.data[i]);
                
            if( i < ndata )
                h.put("DATA", data.data[i]);
                
            tables[i] = h;
        }
        
        return tables;
    }
    
    /**
     * @return an array of tables to map the service.
     * @param service 
     * @throws DSESecurityException
     */
    private Hashtable[] mapServiceToHashTables(SecurityService service) 
    throws DSESecurityException {
      
        // A null service maps to no rows. The name must fit maxID, and RIGHTS and DATA decide how
        // many rows are built.
        if( service == null )
            return new Hashtable[0];
            
        final Hashtable table = new Hashtable();
        table.put("XID", "0"); // the record ID to store the first data item
        final String sid = service.getName();
        
        if( sid.length() > maxID )
            throw new DSESecurityException("Service id " 
                + sid + " is longer than " + maxID);
            
        table.put("SERVICE", sid);
        final Array rights = map(service.getRightsAsArrayOrNull(), maxRights);
        final int nright = rights.size;
        
        if( nright > 0 ) {
            table.put("RIGHTS", rights.data[0]);
        }
        final Array data = map(service.getDataOrNull(), maxData);
        final int ndata = data.size;
        
        if( ndata > 0 ) {
            table.put("DATA", data.data[0]);
        }
        
        // With 3 RIGHTS fragments and 1 DATA fragment, tlen becomes 3, and rows 1 and 2 carry
        // SERVICE and RIGHTS only.
        int tlen = 1;

        if( tlen < nright )
            tlen = nright;
            
        if( tlen < ndata )
            tlen = ndata;
            
        final Hashtable[] tables = new Hashtable[tlen];
        tables[0] = table;

        for( int i = 1; i < tables.length; i++ ){
            Hashtable h = new Hashtable();
            h.put("XID", Integer.toString(i));
            h.put("SERVICE", sid);
            
            if( i < nright )
                h.put("RIGHTS", rights.data[i]);
                
            if( i < ndata )
                h.put("DATA", data.data[i]);
                
            tables[i] = h;
        }
        
        return tables;
    }
    /* 
     * Rights-times and Role-times look like
     * Dictionary(name, long [] { start, finish } ).  This must be collapsed
     * into a variable-length array with multiples of 3 entries:  name, start, finish.
     */
    private Array mapTimesOut(Dictionary times, int max) 
    throws DSESecurityException {
        // Null or empty input gives no fragments, so the user row gets no RIGHT_TIMES or
        // ROLE_TIMES column.
        final Array mapped = new Array();
        if( times == null )
            return mapped;
        int len = times.size;
        if (len == 0)
            return mapped;
        String keys[] = times.keysAsStrings();
        int nkeys = keys.length;
        StringBuffer sb = new StringBuffer();
        int c = 0;
        
        for( int i = 0; i < nkeys; i++ ){
            // Each value must be a long array with at least two elements. Key "PAY" with {100,
            // 200} becomes "PAY 100 200", 11 characters, and is packed against max exactly as in
            // map.
            long l[] = (long[])(times.get(keys[i]));
            String id =  new StringBuffer( String.valueOf( keys[i] ) ).
                append( ' ' ).
                append( l[0] ).
                append( ' ' ).
                append( l[1] ).toString();
                
            int idlen = id.length();
            
            if( idlen > max ){
                throw new DSESecurityException("Item " + id + " is too long");
            }
            
            if( c > 0 )
                c += 1;
                
            c += idlen;
            
            if( c > max ){
                mapped.add( new String( sb ) );
                sb = new StringBuffer();
                sb.append( id );
                c = idlen;
            } else {
                if( c > idlen)
                    sb.append( ' ' );
                    
                sb.append( id );
            }
        }
        
        mapped.add( new String( sb ) );
        return mapped;
    }
    /**
     * Creates a context from the collected values and adds it to ctxs.
     * @param dict the collected context values
     * @param ctxs the contexts by id
     */
    private void mapToContext( Dictionary dict, IntegerKeyDictionary ctxs )
    throws DSESecurityException {
      
        // The string is the user ID
        String n = (String) dict.get("USERID");
        // CONTEXT comes from the Dictionary that collectContexts built. Integer.parseInt throws
        // NumberFormatException if it is not a base-10 int.
        String cid = (String) dict.get("CONTEXT");
       
        final SecurityContext ctx = controller.createContext( 
             n, 
             Integer.parseInt(cid, 10));
        
        // An empty override leaves the new context without one.
        String s = (String) dict.get("OVERRIDE");
        
        if( s != null ){
            if( s.length() > 0 )
                ctx.setOverride(s);
        }
        
        // Only an exact "Y" activates the context. "N", any other value or a missing column leave
        // it as created.
        if( "Y".equals( dict.get("ACTIVE" ) ) ) {
            ctx.activate();
        }
        
        if( "Y".equals( dict.get("FORCEDSIGNOFF" ) ) ) {
            ctx.setForcedSignOff(true);
        }
        
        s = (String) dict.get("DATA" );
        // DATA is restored only when Array.from yields a non-zero, even number of items, read as
        // key, value, key, value. An odd count drops every data entry of this context.
        Array arr = Array.from( s );
        
        if( (arr != null) && (arr.size > 0) && (arr.size %2 == 0) ){
            Dictionary data = new Dictionary();
            int len = arr.size;
            
            for( int i = 0; i < len; i += 2 ){
                data.add( (String) arr.data[i], (String) arr.data[i+1] );
            }
            
            ctx.putData( data );
        }
        // The context is stored under its own number as returned by getContext, not under the
        // parsed string.
        ctxs.put(ctx.getContext(), ctx);
    }
      
    /**
     * Creates a group from the collected values and adds it to mapped.
     * @param dict the group, as a dictionary
     */
    private void mapToGroup( Dictionary dict, Dictionary mapped )
    throws DSESecurityException {
        // The group is created by name through the controller, and its users are added as id
        // strings.
        final SecurityGroup grp = controller.createGroup(
                (String) dict.get("GROUP") );
        Array arr = Array.from( (String) dict.get("USERS") );
        int max = arr.size;
        /*
         * Only the user ids are added, not user objects.
         */
        for( int i = 0; i < max; i++){
        	grp.addUser( (String) arr.data[ i ] );
         } 
        // Subgroups are added by name. Groups are mapped one at a time, so a named subgroup may
        // not have been created yet.
        arr = Array.from( (String) dict.get("GROUPS") );
        for( int i = 0, len = arr.size; i < len; i++ ){
            grp.addSubgroupNCNS( (String) arr.data[i] );
        }
        // DATA pairs are restored only for a non-zero, even item count, as in the other mapTo
        // methods.
        arr = Array.from( (String) dict.get("DATA") );
        if( (arr != null) && (arr.size > 0) && (arr.size % 2 == 0) ){
            Dictionary data = new Dictionary();
            int len = arr.size;
            for( int i = 0; i < len; i += 2 ){
                data.add( (String) arr.data[i], (String) arr.data[i+1] );
             }
             grp.putData( data );
        }
        mapped.add( grp.getName(), grp );
    }
      
    /**
     * Creates a right from the collected values and adds it to mapped.
     * @param dict the right, as a dictionary
     */
    private void mapToRight( Dictionary dict, Dictionary mapped )
    throws DSESecurityException {
        // Only the name and the DATA pairs of a right are restored.
        final SecurityObject r = controller.createRight(
                (String) dict.get("RIGHT") );
        final Array arr = Array.from( (String) dict.get("DATA") );
       
        if( (arr != null) && (arr.size > 0) && (arr.size % 2 == 0) ){
            Dictionary data = new Dictionary();
            int len = arr.size;
            
            for( int i = 0; i < len; i += 2 ){
                data.add( (String) arr.data[i], (String) arr.data[i+1] );
            }
            
            r.putData( data );
        }
        mapped.add( r.getName(), r );
    }
    
    /**
     * Creates a SecurityRole with values from the dict and adds it to mapped.
     * @param dict a dictionary with some of this:
     * ROLE => roleid
     * HANDLER => class
     * RIGHTS => space-separated rights
     * ROLES => space-separated sub roles
     * DATA => space-separated key/value pairs
     */
    private void mapToRole( Dictionary dict, Dictionary mapped )
    throws DSESecurityException {
      
        final SecurityRole role = controller.createRole((String) dict.get("ROLE") );
        
        // HANDLER may be a blank string...
        String s = (String) dict.get( "HANDLER" );
        
        if( s != null ){
            // A handler that is blank after trimming leaves the role's handler unset.
            s = s.trim();
            
            if( s.length() > 0 )
                role.setRoleHandler( s );
        }
        
        Array arr = Array.from( (String) dict.get("RIGHTS" ) );
        
        // Rights are added together as one array. Sub-roles are added one by one by name through
        // addSubRoleNCNS.
        if (arr.size> 0 )
            role.addRights( arr.asArray() );
            
        arr = Array.from( (String) dict.get("ROLES" ) );
        
        for( int i = 0, len = arr.size; i < len; i++ ){
            role.addSubRoleNCNS( (String) arr.data[i] );
        }
        
        arr = Array.from( (String)(dict.get("DATA")));
        
        // DATA becomes key/value pairs only when the item count is non-zero and even.
        if( (arr != null) && (arr.size > 0) && (arr.size % 2 == 0) ){
            Dictionary data = new Dictionary();
            int len = arr.size;
            
            for( int i = 0; i < len; i += 2 ){
                data.add( (String) arr.data[i], (String) arr.data[i+1] );
            }
            
            role.putData( data );
        }
        
        mapped.add( role.getName(), role );
    }
    
    /**
     * Creates a SecurityService with values from the dict and adds it to mapped.
     */
    private void mapToService( Dictionary dict, Dictionary mapped )
    throws DSESecurityException {
      
        // A service is rebuilt from its name, its RIGHTS added as one array, and its DATA pairs.
        final SecurityService service = controller.createService((String) dict.get("SERVICE") );
        
        Array arr = Array.from( (String) dict.get("RIGHTS") );
        if (arr.size > 0 )
            service.addRights( arr.asArray() );
        
        arr = Array.from( (String) dict.get("DATA") );
        if( (arr != null) && (arr.size > 0) && (arr.size % 2 == 0) ){
            Dictionary data = new Dictionary();
            int len = arr.size;
            
            for( int i = 0; i < len; i += 2 ){
                data.add( (String) arr.data[i], (String) arr.data[i+1] );
            }
            
            service.putData( data );
        }
        mapped.add( service.getName(), service );
    }
    
    /**
     * Creates a SecurityUser with values from the dict and adds it to mapped.
     * @param dict the collected user values
     */
    private void mapToUser( Dictionary dict, Dictionary mapped )
    throws DSESecurityException {
      
        // The string is the user ID
        final SecurityUser user = controller.createUser( 
             (String) dict.get("USERID"), 
             (String) dict.get("PASSWORD"));
        
        // LOCK and TIMELOCK change the new user only when they hold exactly "Y".
        if( "Y".equals( dict.get("LOCK") ) ) {
            user.lock();
        }
        
        if( "Y".equals( dict.get("TIMELOCK") ) ) {
            user.limitAccess();
        }
        
        String s = (String) (dict.get("ACTIVATION") );
        
        // ACTIVATION and DURATION are parsed as base-10 longs. Blank values are skipped, but a
        // non-numeric value throws NumberFormatException out of the load.
        if( s != null ){
            s = s.trim();
            
            if( s.length() > 0 )
                user.setActivation(Long.parseLong(s, 10));
        }
        
        s = (String) (dict.get("DURATION") );
        
        if( s != null ){
            s = s.trim();
            
            if( s.length() > 0 )
                user.setDuration(Long.parseLong(s, 10));
        }
        
        // Rights and roles are set only when at least one item was stored.
        Array arr = Array.from((String)(dict.get("RIGHTS")));
        if (arr.size>0)
            user.setRights(arr);
        
        arr = Array.from( (String)(dict.get("ROLES")));
        if (arr.size>0)
            user.setRoles(arr);
        
        arr = Array.from( (String)(dict.get("DATA")));
        if( (arr != null) && (arr.size > 0) && (arr.size % 2 == 0) ){
            Dictionary data = new Dictionary();
            int len = arr.size;
            
            for( int i = 0; i < len; i += 2 ){
                data.add( (String) arr.data[i], (String) arr.data[i+1] );
            }
            
            user.putData( data );
        }
        arr = Array.from((String) (dict.get("RIGHT_TIMES")));
       
        // Intervals are restored only when the item count is a non-zero multiple of 3. For
        // example, "PAY 100 200 HR 5 9" gives two intervals, PAY 100 to 200 and HR 5 to 9. Start
        // and finish are parsed as base-10 longs.
        if( (arr != null) && (arr.size > 0) && (arr.size % 3 == 0) ){
            int len = arr.size;
            
            for( int i = 0; i < len; i += 3 ){
                user.setRightInterval( 
                     (String) arr.data[i], 
                     Long.parseLong((String)(arr.data[i+1]), 10),
                     Long.parseLong((String)(arr.data[i+2]), 10) );
            }
        }
        
        arr = Array.from((String) (dict.get("ROLE_TIMES")));
        
        if( (arr != null) && (arr.size > 0) && (arr.size % 3 == 0) ){
            int len = arr.size;
            
            for( int i = 0; i < len; i += 3 ){
                user.setRoleInterval(  (String) arr.data[i], 
                	Long.parseLong((String)(arr.data[i+1]), 10),
                	Long.parseLong((String)(arr.data[i+2]), 10) );
            }
        }
        // Users are keyed by their name in the returned Dictionary.
        mapped.add( user.getName(), user );
    }
    
    /**
     * @return an array of tables to map the user.
     * @param user 
     */
    private Hashtable[] mapUserToHashTables(SecurityUser user) 
    throws DSESecurityException {
      
        // Row 0 holds the id, the password, LOCK and TIMELOCK as "Y"/"N", ACTIVATION and DURATION
        // as decimal strings, and the first fragment of each of the five lists. The id must fit
        // maxUserID.
        if( user == null )
            return new Hashtable[0];
            
        final Hashtable table = new Hashtable();
        table.put("XID", "0"); // the record ID to store the first data item
        final String userid = user.getName();
        
        if( userid.length() > maxUserID )
            throw new DSESecurityException("User id " 
                + userid + " is longer than " + maxUserID);
            
        table.put("USERID", userid);
        final String password = user.getPassword();
        
        // The password must fit maxPassword. The message gives only the limit, not the password
        // text.
        if( password.length() > maxPassword )
            throw new DSESecurityException("A password exists that is longer than "
                + maxPassword);
            
        table.put("PASSWORD", password );
        table.put("LOCK", user.getLock() ? "Y" : "N");
        table.put("TIMELOCK", user.getTimeLock() ? "Y" : "N");
        
        table.put("ACTIVATION", 
            Long.toString(user.getActivation(), 10) );
            
        table.put("DURATION",
            Long.toString(user.getDuration(), 10));
            
        final Array rights = map(user.getRightsAsArrayOrNull(), maxRights);
        final int nright = rights.size;
        
        if( nright > 0 ) {
            table.put("RIGHTS", rights.data[0]);
        }
            
        final Array roles = map(user.getRolesAsArrayOrNull(), maxRoles);
        final int nrole = roles.size;
        
        if( nrole > 0 ) {
            table.put("ROLES", roles.data[0]);
        }
            
        final Array data = map(user.getDataOrNull(), maxData);
        final int ndata = data.size;
        
        if( ndata > 0 ) {
            table.put("DATA", data.data[0]);
        }
            
        final Array righttime = mapTimesOut(user.getTimesForRightsOrNull(), maxRightTimes );
        final int nrtime = righttime.size;
        
        if( nrtime > 0 ) {
            table.put("RIGHT_TIMES", righttime.data[0]);
        }
            
        final Array roletime = mapTimesOut(user.getTimesForRolesOrNull(), maxRoleTimes );
        final int nrltime = roletime.size;
        
        if( nrltime > 0 ) {
            table.put("ROLE_TIMES", roletime.data[0]);
        }
            
        // The row count is the largest of the five fragment counts, raised to 1 when every list is
        // empty, so row 0 is still written.
        int tlen = nright;
        
        if( tlen < nrole )
            tlen = nrole;
            
        if( tlen < ndata )
            tlen = ndata;
            
        if( tlen < nrtime )
            tlen = nrtime;
            
        if( tlen < nrltime )
            tlen = nrltime;
            
        if( tlen == 0 ) {
            tlen = 1;
	}
        
        final Hashtable[] tables = new Hashtable[tlen];
        tables[0] = table;

        for( int i = 1; i < tables.length; i++ ){
            Hashtable h = new Hashtable();
            h.put("XID", Integer.toString(i));
            // Every extra row repeats USERID so that collectUsers merges it with row 0.
            h.put("USERID", userid);
            
            if( i < nright ) {
                h.put("RIGHTS", rights.data[i]);
	    }
                
            if( i < nrole ) {
                h.put("ROLES", roles.data[i]);
	    }
                
            if( i < ndata ) {
                h.put("DATA", data.data[i]);
	    }
                
            if( i < nrtime ) {
                h.put("RIGHT_TIMES", righttime.data[i]);
	    }
                
            if( i < nrltime ) {
                h.put("ROLE_TIMES", roletime.data[i]);
	    }
        
            tables[i] = h;
        }
        
        return tables;
    }
  
    /**
     * @see SecurityPersistence#save
     * @throws DSESecurityException
     */
    public void save(Serializable dict) 
    throws DSESecurityException {
        // A null argument only logs a warning and returns, with no commit.
        if( dict == null ) {
            Log.log.warning("Nothing to save");
            return;
        }
        // The argument must match the type: an IntegerKeyDictionary for contexts and a Dictionary
        // for the rest. Otherwise a ClassCastException escapes.
        switch( type ){
            case 1:
                saveUsers((Dictionary)dict);
                break;
            case 2:
                saveContexts((IntegerKeyDictionary)dict);
                break;
            case 3:
                saveRights((Dictionary)dict);
                break;
            case 4:
                saveRoles((Dictionary)dict);
                break;
            case 5:
                saveServices((Dictionary)dict);
                break;
            case 6:
                saveGroups((Dictionary)dict);
                break;
            case 7:
                saveConfigurations((Dictionary)dict);
                break;
            default:
                throw new DSESecurityException("Invalid type id: " + type);
        }
        
        // One commit follows every dispatched save, including when the save method returned early
        // for an empty collection. A failure in the save method skips the commit.
        try {
            table.commit();
        } catch( Exception e ) {
            throw new DSESecurityException("Error commiting table " + name + ": " + e, e);
        }
    }
  
    private void saveConfiguration( Dictionary cfg ) 
    throws DSESecurityException {
      
        // Adds every row of the configuration in order. The first failing addRecord ends the loop
        // with an exception.
        Hashtable[] tables = mapConfigurationToHashTables(cfg);
        if( tables == null )
            return; // nothing mapped.
            
        try {
            for( int t = 0, nt = tables.length; t < nt; t++ ){
                table.addRecord(tables[t]);
            }
        } catch( Exception e ) {
            throw new DSESecurityException("Error on saving the configuration.", e);
        }
    }
    
    private void saveConfigurations( Dictionary cfgs ) 
    throws DSESecurityException {
      
        // A null or empty Dictionary returns before the table is cleared, so the stored rows stay.
        // Otherwise every record is deleted and the configuration is written again.
        if( cfgs == null )
            return;
            
        if( cfgs.size == 0 )
            return;
            
        try {
            table.deleteAllRecords(name);
        } catch( Exception e ) {
            throw new DSESecurityException("Error clearing table " + name + ": " + e, e);
        }
        
        saveConfiguration( cfgs );
    }
  
    private void saveContext( SecurityContext ctx ) 
    throws DSESecurityException {
      
        // Adds all rows of one context in XID order. A failure names the context number in the
        // exception.
        Hashtable[] tables = mapContextToHashTables(ctx);
        if( tables == null )
            return; // nothing mapped.
            
        try {
            for( int t = 0, nt = tables.length; t < nt; t++ ){
                table.addRecord(tables[t]);
            }
        } catch( Exception e ) {
            throw new DSESecurityException(
                "Error on save context " + ctx.getContext(), e);
        }
    }
  
    private void saveContexts(IntegerKeyDictionary ctxs) 
    throws DSESecurityException {
      
        // A null or empty collection returns before the table is cleared.
        if( ctxs == null )
            return;
            
        if( ctxs.size == 0 )
            return;
            
        try {
            table.deleteAllRecords(name);
        } catch( Exception e ) {
            throw new DSESecurityException("Error clearing table " + name + ": " + e, e);
        }
        
        // Contexts live in the values array of the IntegerKeyDictionary. Its first size slots are
        // walked, and null slots are skipped.
        int len = ctxs.size;
        for( int i = 0; i < len; i++ ){
            if( ctxs.values[i] != null ) {
                saveContext( (SecurityContext)ctxs.values[i] );
	    }
        }
    }
  
    private void saveGroup( SecurityGroup grp ) 
    throws DSESecurityException {
      
        // Adds all rows of one group in XID order. A mapping error, such as a name longer than
        // maxID, throws before any row of this group is added.
        Hashtable[] tables = mapGroupToHashTables(grp );
        
        if( tables == null )
            return; // nothing mapped.
            
        try {
            for( int t = 0, nt = tables.length; t < nt; t++ ){
                table.addRecord(tables[t]);
            }
        } catch( Exception e ) {
            throw new DSESecurityException("Error on save group " + grp.getName(), e);
        }
    }
      
    private void saveGroups(Dictionary grps) 
    throws DSESecurityException {
      
        // Nothing is deleted for a null or empty Dictionary. Otherwise the whole table is cleared
        // before the groups are rewritten.
        if( grps == null )
            return;
            
        if( grps.size == 0 )
            return;
            
        try {
            table.deleteAllRecords(name);
        } catch( Exception e ) {
            throw new DSESecurityException("Error clearing table " + name + ": " + e, e);
        }
        
        // Walks the Dictionary's internals. Starting at bucket entry, every Association chained
        // through next is saved, and map[e] gives the following bucket, with -1 ending the walk.
        int e = grps.entry;
        
        while( e > -1 ){
            for( Association next = grps.table[ e ]; next != null; next = next.next ){
                saveGroup( (SecurityGroup)(next.value ));
            }
            e = grps.map[ e ];
        }
    }
    
    private void saveRight( SecurityRight right ) 
    throws DSESecurityException {
      
        // Adds all rows of one right in XID order and names the right in any failure.
        Hashtable[] tables = mapRightToHashTables(right );
        
        if( tables == null )
            return; // nothing mapped.
            
        try {
            for( int t = 0, nt = tables.length; t < nt; t++ ){
                table.addRecord(tables[t]);
            }
        } catch( Exception e ) {
            throw new DSESecurityException("Error on save right " + right.getName(), e);
        }
    }
  
    private void saveRights(Dictionary rights) 
    throws DSESecurityException {
      
        // Same order of steps as saveGroups: return on null or empty, clear the table, then walk
        // the buckets from entry through map until -1.
        if( rights == null )
            return;
            
        if( rights.size == 0 )
            return;
            
        try {
            table.deleteAllRecords(name);
        } catch( Exception e ) {
            throw new DSESecurityException("Error clearing table " + name + ": " + e, e);
        }
        
        int e = rights.entry;
        
        while( e > -1 ){
            for( Association next = rights.table[ e ]; next != null; next = next.next ){
                saveRight( (SecurityRight)(next.value ));
            }
            e = rights.map[ e ];
        }
    }
    
    private void saveRole( SecurityRole role ) 
    throws DSESecurityException {
      
        // Adds all rows of one role. The first failing addRecord stops the rest of this role.
        Hashtable[] tables = mapRoleToHashTables(role);
        
        if( tables == null )
            return; // nothing mapped.
            
        try {
            for( int t = 0, nt = tables.length; t < nt; t++ ){
                table.addRecord(tables[t]);
            }
        } catch( Exception e ) {
            throw new DSESecurityException(
                "Error on save role " + role.getName(), e);
        }
    }
  
    private void saveRoles(Dictionary roles) 
    throws DSESecurityException {
      
        // Return on null or empty, clear the table, then save every role through the same bucket
        // walk as saveGroups.
        if( roles == null )
            return;
            
        if( roles.size == 0 )
            return;
            
        try {
            table.deleteAllRecords(name);
        } catch( Exception e ) {
            throw new DSESecurityException("Error clearing table " + name + ": " + e, e);
        }
        
        int e = roles.entry;
        
        while( e > -1 ){
            for( Association next = roles.table[ e ]; next != null; next = next.next ){
                saveRole( (SecurityRole)(next.value ));
            }
            e = roles.map[ e ];
        }
    }
  
    private void saveService( SecurityService service ) 
    throws DSESecurityException {
      
        // Adds all rows of one service in XID order and names the service in any failure.
        Hashtable[] tables = mapServiceToHashTables(service);
        if( tables == null )
            return; // nothing mapped.
            
        try {
            for( int t = 0, nt = tables.length; t < nt; t++ ){
            	table.addRecord(tables[t]);
            }
        } catch( Exception e ) {
            throw new DSESecurityException(
                "Error on save service " + service.getName(), e);
        }
    }
  
    private void saveServices(Dictionary svcs) 
    throws DSESecurityException {
      
        // Return on null or empty, clear the table, then save every service through the same
        // bucket walk as saveGroups.
        if( svcs == null )
            return;
            
        if( svcs.size == 0 )
            return;
            
        try {
            table.deleteAllRecords(name);
        } catch( Exception e ) {
            throw new DSESecurityException("Error clearing table " + name + ": " + e, e);
        }
        
        int e = svcs.entry;
        
        while( e > -1 ){
            for( Association next = svcs.table[ e ]; next != null; next = next.next ){
                saveService( (SecurityService)(next.value ));
            }
            e = svcs.map[ e ];
        }
    }
    
    private void saveUser( SecurityUser user ) 
    throws DSESecurityException {
      
        // Adds all rows of one user. A failure names the user but not the password.
        Hashtable[] tables = mapUserToHashTables(user);
        
        if( tables == null )
            return; // nothing mapped.
            
        try {
            for( int t = 0, nt = tables.length; t < nt; t++ ){
                table.addRecord(tables[t]);
            }
        } catch( Exception e ) {
            throw new DSESecurityException(
                "Error on save user " + user.getName(), e);
        }
    }
  
    private void saveUsers(Dictionary users)
    throws DSESecurityException {
      
        // Return on null or empty, clear the table, then save every user through the same bucket
        // walk as saveGroups.
        if( users == null )
            return;
            
        if( users.size == 0 )
            return;
            
        try {
            table.deleteAllRecords(name);
        } catch( Exception e ) {
            throw new DSESecurityException("Error clearing table " + name + ": " + e, e);
        }
        
        int e = users.entry;
        
        while( e > -1 ){
            for( Association next = users.table[ e ]; next != null; next = next.next ){
                saveUser( (SecurityUser)(next.value ));
            }
            
            e = users.map[ e ];
        }
    }
  
    /**
     * @see SecurityPersistence#shutdown
     */
    public void shutdown() {
        // The fields are cleared in finally even when disconnect fails. With type 0, any later
        // load or save throws "Invalid type id: 0" until initialize runs again.
        try {
            table.disconnect();
        } catch( Exception e ) {
            Log.log.warning("Error on disconnect: ", e);
        } finally {
            table = null;
            database = null;
            name = null;
            password = null;
            userid = null;
            type = 0;
        }
    }
  
    /**
     * @return the string trimmed
     * @param s java.lang.String
     */
    private String trim(String s) {
        // Null-safe trim used on the columns that are read. Callers then treat an empty result
        // like a missing column.
        return s == null ? null : s.trim();
    }
}
