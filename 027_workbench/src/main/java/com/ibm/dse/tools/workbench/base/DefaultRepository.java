package com.ibm.dse.tools.workbench.base;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The concept of repository refers to the place where the Workbench data is
 * stored persistently. This implementation keeps it in a data base reached
 * through a JDBC driver.
 */
public class DefaultRepository implements Repository{

	private static final String COPYRIGHT =
	"Licensed Materials - Property of Northwind " +
	"5648-D89 (C) Copyright Northwind Corp. 2000 " +
	"All Rights Reserved. US Government Users Restricted Rights " +
	"- Use, duplication or disclosure restricted by GSA ADP " +
	"Schedule Contract with Northwind Corp ";

	protected String cnnUser = null;
	protected String cnnPwd = null;
	protected String URLpath = null;
	protected Hashtable tables = null;
	protected Connection connection = null;
	protected TableRow user = null;
	protected Class classDriver = null;
	protected String DEFAULT_DRIVER = WorkbenchSettings.getProperty("Drivers", "repository");

	protected String userName = null;
	protected String password = null;

	//Messages
	private static final String SECTION = "InstallRepository"; 
	private static final String CREATING_TABLE = "creatingTable"; 
	private static final String INSERTING_CONTENTS = "insertingContents"; 

	protected boolean modified = false;
protected DefaultRepository() throws WorkbenchException {
	super();
	tables = new Hashtable();
	createTables();
	createRelations();
}
public DefaultRepository(String url, String cnnUser, String cnnPwd) throws WorkbenchException {
	this();
	setConnectData(url, cnnUser, cnnPwd);
}
private static void marker() {}
protected void add(AbstractTable table) {
	tables.put(table.getName(), table);
}
/**
 * Commits the pending changes and clears the rollback data of every table.
 */
public void commit() throws RepositoryException {
	try {
	connection.commit();
	} catch (SQLException e) {
		throw new RepositoryException(e.getMessage());
	}
	Table[] tableList = getTableList();
	for(int i=0;i<tableList.length; i++) {
		tableList[i].cleanRollbackData();
	}
	modified = false;
}
/**
 * This method is used to open a connection to the repository. An exception is
 * thrown if the connection cannot be established.
 * The connection depends on the physical repository. For example, for a DBMS
 * it is opening a data base connection.
 * @exception com.ibm.dse.tools.workbench.base.RpConnectionException
 */
public void connect() throws RpConnectionException {
	establishSession();
	try {
		if (!findUser())
			throw new RpUserIdentificationException(WorkbenchLanguage.getText("Base", "RPSTRY_UserDoesNotExist"));
			
		if (!user.getValueAt(2).equals(password))
			throw new RpUserIdentificationException(WorkbenchLanguage.getText("Base", "RPSTRY_InvalidPassword"));

	} catch (Exception e) {
		try {
			// The user lookup left a transaction open, which the connection cannot be closed with
			connection.rollback();
			connection.close();
		} catch (SQLException ex) {
		}
		connection = null;
		if (e instanceof RpUserIdentificationException)
			throw (RpUserIdentificationException)e;
		else
			throw new RpConnectionException(e.toString());
	}
	RepositoryRegistry.addRepository(this);
}
/**
 * This method is used to create the database. It installs a fresh database
 * and reports on the console how the process of creation is going on.
 */
public String[] create(Reader reader) throws WorkbenchException {
	// If the connection is not currently establish, try to do it.
	if (connection==null) establishSession();	
	Table[] tableList = getTableList();
	Statement statement = null; // Reference to SQL statement execution 
	String errorMessage;		// Reference to a message in case of error		
	int errors = 0;				// Current error count
	Vector errorVector = new Vector();
	StringBuffer	buffer;		// Internal use buffer
	String currentStmt; 		// The current SQL statement.				
	try {
		statement = connection.createStatement();
	} catch (SQLException e){
		throw new RepositoryException(e.getMessage());
	}
	
	try {
		connection.setAutoCommit(true); 
	} catch (SQLException e) {
		throw new RepositoryException(e.getMessage());
   } 
   errorMessage=new StringBuffer(String.valueOf(WorkbenchLanguage.getText("Base", "RPSTRY_SQLError"))).append(":\n\"").toString(); 
   // Let's start creating the basic structure, first the tables,
   for(int i=0;i<tableList.length; i++) {
		System.out.println(WorkbenchLanguage.getText(SECTION, CREATING_TABLE, new String[] {tableList[i].getName()}));		   
		currentStmt = tableList[i].getCreateTableString();
		try {
		statement.execute(currentStmt);
       } catch (SQLException e) { 	
   	      	buffer = new StringBuffer(errorMessage);	
        	buffer.append(currentStmt).append("\".\n");
        	buffer.append(e.getMessage());
        	errorVector.add(errors,buffer.toString());
        	errors++;	
       }
		// Now, its time to create PK
   	currentStmt = tableList[i].getCreatePkString();
		try {
		statement.execute(currentStmt);
       } catch (SQLException e) { 	
   	      	buffer = new StringBuffer(errorMessage);	
        	buffer.append(currentStmt).append("\".\n");
        	buffer.append(e.getMessage());
        	errorVector.add(errors,buffer.toString());
        	errors++;	
       }
		// Create Indexes
	    String[] indexes = tableList[i].getCreateIndexesStrings();
	    for(int j=0;j<indexes.length; j++){
	       currentStmt = indexes[j];
		   try {
		     statement.execute(currentStmt);
	       } catch (SQLException e) { 	
   	      	buffer=new StringBuffer(errorMessage);	        	
        	buffer.append(currentStmt).append("\".\n ");
        	buffer.append(e.getMessage());        	
        	errorVector.add(errors,buffer.toString());        	
        	errors++;	
       	}			  	   
	    }
	    // Create Checks
	    String[] checks = tableList[i].getCreateChecksStrings();
	    for(int j=0;j<checks.length; j++){
	       currentStmt = checks[j];
		   try {
		     statement.execute(currentStmt);
	       } catch (SQLException e) { 	
   	      	buffer=new StringBuffer(errorMessage);	        	
        	buffer.append(currentStmt).append("\".\n");
        	buffer.append(e.getMessage());        	
        	errorVector.add(errors,buffer.toString());        	
        	errors++;
        	}
		 }
	}
	//Create table to store the database settings
	currentStmt = "CREATE TABLE SETTINGS(PROPERTIES VARCHAR(100) NOT NULL, VALUE VARCHAR(100) NOT NULL, DEFAULT_VALUE"+
				  " VARCHAR(100) NOT NULL, DATATYPE VARCHAR(100) NOT NULL)";
	try { 
		statement.execute(currentStmt);
	} catch (SQLException e) {
		buffer=new StringBuffer(errorMessage);	        	
	    buffer.append(currentStmt).append("\".\n");
	    buffer.append(e.getMessage());        	
	    errorVector.add(errors,buffer.toString());        	
	    errors++;
	}
	//Alter Settings table by adding the PRIMARY KEY constraint.
	currentStmt = "ALTER TABLE SETTINGS  ADD CONSTRAINT SET_PK PRIMARY KEY (PROPERTIES)";
	try { 
		statement.execute(currentStmt);
	} catch (SQLException e) {
		buffer=new StringBuffer(errorMessage);	        	
	    buffer.append(currentStmt).append("\".\n");
	    buffer.append(e.getMessage());        	
	    errorVector.add(errors,buffer.toString());        	
	    errors++;
	}			
	// Use the manual commit mode while importing the initial data
	try {
		connection.setAutoCommit(false);
	} catch (SQLException e) {
		throw new RepositoryException(e.getMessage());
	}
	if (reader != null) {
	   /* A missing file is logged as an error and the creation goes on;
	     read errors are logged and the import is rolled back. */
	     	try {
	     		importFromFile(reader);
				commit();  //Finalize the process
				reader.close();
	     	} catch (FileNotFoundException e) {
	 	       	buffer=new StringBuffer("Can't Open Initial Data Set File:\n\"");
	        	buffer.append(e.getMessage());        	
	        	errorVector.add(errors,buffer.toString());        	
	        	errors++;
	  		} catch (IOException e) {
		       	buffer=new StringBuffer("Error Reading Initial Data Set File:\n\"");
	        	buffer.append(e.getMessage());        	
	        	errorVector.add(errors,buffer.toString());        	
	        	errors++;
	        	rollback();
	   	} catch (WorkbenchException e) { //Errors thrown in importFromFile
            rollback();	
			throw e;
	 		}
	}	
	// Switch back to autocommit before creating the foreign keys
	try {
		connection.setAutoCommit(true); 
	} catch (SQLException e) {
		throw new RepositoryException(e.getMessage());
	}	
    // Create Foreign Keys 
    for(int i=0;i<tableList.length; i++) {
		String[] foreignKeys = tableList[i].getCreateFksStrings();
	    for(int j=0;j<foreignKeys.length; j++) {
	       currentStmt = foreignKeys[j];
		   try {
		     statement.execute(currentStmt);
	       } catch (SQLException e) {
		     buffer = new StringBuffer("Error processing SQL statement:\n\"");	
        	 buffer.append(currentStmt).append("\".\n");
	     	 buffer.append(e.getMessage());	
        	 errorVector.add(errors,buffer.toString());
	 		 errors++;	
           }			  
	    }
	}		
	// Restore the manual commit mode
	try {
		connection.setAutoCommit(false); 
	} catch (SQLException e) {
		throw new RepositoryException(e.getMessage());
	}
	String[] toReturn = new String[errorVector.size()];
	errorVector.copyInto(toReturn);
	try {
		statement.close();
	} catch (SQLException e) {
	}
	return toReturn;
}
	/**
	 * This method is used to create the database. It installs a fresh database
	 * and reports on the console how the process of creation is going on.
	 */
	public String[] create(String fileName) throws WorkbenchException {
		// If the connection is not currently establish, try to do it.
		if (connection == null)
			establishSession();
		Table[] tableList = getTableList();
		Statement statement = null; // Reference to SQL statement execution 
	    String errorMessage; // Reference to a message in case of error		
		int errors = 0; // Current error count
		Vector errorVector = new Vector();
		StringBuffer buffer; // Internal use buffer
		String currentStmt; // The current SQL statement.				
		try {
			statement = connection.createStatement();
		} catch (SQLException e) {
			throw new RepositoryException(e.getMessage());
		}
		try {
			connection.setAutoCommit(true);
		} catch (SQLException e) {
			throw new RepositoryException(e.getMessage());
		}
		errorMessage = new StringBuffer(String.valueOf(WorkbenchLanguage.getText("Base", "RPSTRY_SQLError"))).append(":\n\"").toString();
		// Let's start creating the basic structure, first the tables,
		for (int i = 0; i < tableList.length; i++) {
			System.out.println(WorkbenchLanguage.getText(SECTION, CREATING_TABLE, new String[] { tableList[i].getName()}));
			currentStmt = tableList[i].getCreateTableString();
			try {
				statement.execute(currentStmt);
			} catch (SQLException e) {
				buffer = new StringBuffer(errorMessage);
				buffer.append(currentStmt).append("\".\n");
				buffer.append(e.getMessage());
				errorVector.add(errors, buffer.toString());
				errors++;
			}
			// Now, its time to create PK
	    	currentStmt = tableList[i].getCreatePkString();
			try {
				statement.execute(currentStmt);
			} catch (SQLException e) {
				buffer = new StringBuffer(errorMessage);
				buffer.append(currentStmt).append("\".\n");
				buffer.append(e.getMessage());
				errorVector.add(errors, buffer.toString());
				errors++;
			}
			// Create Indexes
		    String[] indexes = tableList[i].getCreateIndexesStrings();
		    for (int j = 0; j < indexes.length; j++) {
		    	currentStmt = indexes[j];
				try {
					statement.execute(currentStmt);
				} catch (SQLException e) {
					buffer = new StringBuffer(errorMessage);
					buffer.append(currentStmt).append("\".\n ");
					buffer.append(e.getMessage());
					errorVector.add(errors, buffer.toString());
					errors++;
				}
			}
			// Create Checks
		    String[] checks = tableList[i].getCreateChecksStrings();
		    for (int j = 0; j < checks.length; j++) {
		    	currentStmt = checks[j];
				try {
					statement.execute(currentStmt);
				} catch (SQLException e) {
					buffer = new StringBuffer(errorMessage);
					buffer.append(currentStmt).append("\".\n");
					buffer.append(e.getMessage());
					errorVector.add(errors, buffer.toString());
					errors++;
				}
			}
		}
		//Create table to store the database settings
		currentStmt = "CREATE TABLE SETTINGS(PROPERTIES VARCHAR(100) NOT NULL, VALUE VARCHAR(100) NOT NULL, DEFAULT_VALUE" + " VARCHAR(100) NOT NULL, DATATYPE VARCHAR(100) NOT NULL)";
		try {
			statement.execute(currentStmt);
		} catch (SQLException e) {
			buffer = new StringBuffer(errorMessage);
			buffer.append(currentStmt).append("\".\n");
			buffer.append(e.getMessage());
			errorVector.add(errors, buffer.toString());
			errors++;
		}
		//Alter Settings table by adding the PRIMARY KEY constraint.
		currentStmt = "ALTER TABLE SETTINGS  ADD CONSTRAINT SET_PK PRIMARY KEY (PROPERTIES)";
		try {
			statement.execute(currentStmt);
		} catch (SQLException e) {
			buffer = new StringBuffer(errorMessage);
			buffer.append(currentStmt).append("\".\n");
			buffer.append(e.getMessage());
			errorVector.add(errors, buffer.toString());
			errors++;
		}
		// Use the manual commit mode while importing the initial data
		try {
			connection.setAutoCommit(false);
		} catch (SQLException e) {
			throw new RepositoryException(e.getMessage());
		}
		if (fileName != null && !fileName.equals("")) {
			/* A missing file is logged as an error and the creation goes on;
			 read errors are logged and the import is rolled back. */
			Reader reader = null;
			try {
				reader = new FileReader(fileName);
				importFromFile(reader);
				commit(); //Finalize the process
				reader.close();
			} catch (FileNotFoundException e) {
				buffer = new StringBuffer("Can't Open Initial Data Set File:\n\"");
				buffer.append(e.getMessage());
				errorVector.add(errors, buffer.toString());
				errors++;
			} catch (IOException e) {
				buffer = new StringBuffer("Error Reading Initial Data Set File:\n\"");
				buffer.append(e.getMessage());
				errorVector.add(errors, buffer.toString());
				errors++;
				rollback();
			} catch (WorkbenchException e) { //Errors thrown in importFromFile
				rollback();
				throw e;
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
					}
				}
			}
		}
		// Switch back to autocommit before creating the foreign keys
		try {
			connection.setAutoCommit(true);
		} catch (SQLException e) {
			throw new RepositoryException(e.getMessage());
		}
		// Create Foreign Keys 
		for (int i = 0; i < tableList.length; i++) {
			String[] foreignKeys = tableList[i].getCreateFksStrings();
			for (int j = 0; j < foreignKeys.length; j++) {
				currentStmt = foreignKeys[j];
				try {
					statement.execute(currentStmt);
				} catch (SQLException e) {
					buffer = new StringBuffer("Error processing SQL statement:\n\"");
					buffer.append(currentStmt).append("\".\n");
					buffer.append(e.getMessage());
					errorVector.add(errors, buffer.toString());
					errors++;
				}
			}
		}
		// Restore the manual commit mode
		try {
			connection.setAutoCommit(false);
		} catch (SQLException e) {
			throw new RepositoryException(e.getMessage());
		}
		String[] toReturn = new String[errorVector.size()];
		errorVector.copyInto(toReturn);
		try {
			statement.close();
		} catch (SQLException e) {
		}
		return toReturn;
	}
private void createRelations() throws WBInvalidArgumentException {
	Enumeration enumeration = tables.keys();
	while (enumeration.hasMoreElements())
		((AbstractTable)tables.get(enumeration.nextElement())).createRelations();
}
protected void createTables() throws WorkbenchException {
	add(new UsersTable(this));
	add(new DomainsTable(this));
	add(new AllowedValuesTable(this));
	add(new GroupsTable(this));
	add(new GroupsGroupsTable(this));
	add(new EntitiesTable(this));
	add(new GroupsEntitiesTable(this));
	add(new EntitiesEntitiesTable(this));
	add(new AttributesTable(this));
	add(new InstancesTable(this));
	add(new GroupsInstancesTable(this));
	add(new PropertiesTable(this));
}
/**
 * @exception com.ibm.dse.tools.workbench.base.RpConnectionException
 */
public void disconnect() throws RpConnectionException {
	if (connection==null) return;
	try {
		//Commit current pending changes
		connection.commit();
		//Close the connection
		connection.close();
		user = null;
		connection = null;
		RepositoryRegistry.removeRepository(this);
	} catch (Exception e) {
		throw new RpConnectionException(e.toString());
	}
}
protected void establishSession() throws RpConnectionException {
	try {
		if (classDriver==null) classDriver = Class.forName(DEFAULT_DRIVER);
		connection = DriverManager.getConnection(URLpath, cnnUser, cnnPwd); 
		connection.setAutoCommit(false);
	} catch (Exception e) {
		throw new RpConnectionException(e.toString());
	} 	
}
/**
 * This method is used to generate a file with a whole dump
 * of the different table contents belonging to the repository.
 */
public void exportToFile(Writer writer) throws WorkbenchException, IOException {
	Table[] tableList = getTableList();
	StringBuffer buffer = null;		// Internal use buffer
	for(int i=0;i<tableList.length; i++) {
		buffer = new StringBuffer();
		buffer.append(Repository.BEGIN_TABLE_TOKEN);
		buffer.append(tableList[i].getName());
		buffer.append(Repository.EOL);	
		writer.write(buffer.toString());
		writer.flush();
		tableList[i].exportToFile(writer);
		buffer = new StringBuffer();
		buffer.append(Repository.END_TABLE_TOKEN).append(Repository.EOL);
		writer.write(buffer.toString());
		writer.flush();
	}
}
protected boolean findUser() throws WorkbenchException {

	if(userName==null || userName.equals(""))
		return false;

	Table table = getTable("USERS");
	Clause clause = new DefaultClause(table);
	clause.addCondition(new Condition(table, 1, "=", userName.toLowerCase()));
	TableRow rows[] = table.retrieveAll(clause, null);
	if (rows.length==0){
		user = null;
		return false;
	}
	user = rows[0];
	return true;
}
/**
 * Answer the connection password
 */
public String getCnnPassword() {
	return cnnPwd;
}
/**
 * Answer the connection user
 */
public String getCnnUser() {
	return cnnUser;
}
public Connection getConnection() {
	return connection;
}
public Table getTable(String tableName) {
	return (Table)tables.get(tableName);
}
public Table[] getTableList() {
	Vector vector = new Vector();
	Enumeration enumeration = tables.keys();
	while (enumeration.hasMoreElements())
		vector.addElement(tables.get(enumeration.nextElement()));
	Table[] toReturn = new Table[vector.size()];
	vector.copyInto(toReturn);
	vector = null;
	return toReturn;
}
public String getURLpath() {
	return URLpath;
}
public TableRow getUser() {
	return user;
}
/**
 * return the user code
 */
public String getUserCode() {
	return user.getValueAt(0); //user code
}
/**
 * return the user name
 */
public String getUserName() {
	return userName;
}
/**
 * This method is used to import the different table contents belonging to the repository
 * from a file containing data.
 */
public void importFromFile(Reader reader) throws WorkbenchException, IOException {
	StringBuffer possTagBuffer = new StringBuffer();	// Keeps the current "possible tag" for recognition.
	StringBuffer tableName     = new StringBuffer();	// Temporarily stores the table name.
	StringBuffer tableText	   = new StringBuffer();
	Table		 table 		   = null;				// Current Table to filled with data.
	boolean 	 endOfTable    = false;				// Marker to signal an end of table.
	boolean		 insideString  = false;			// Inside a String.
	boolean		 previousBS    = false;			//To validate escape sequence: ->\<-"
	char 		 currentChar;						//Work character to be stored in buffer
	
	currentChar = (char)reader.read();
	possTagBuffer.append(currentChar);
	while (currentChar != '\uffff') {
		
		// Search for a sequence of <:
		if (possTagBuffer.toString().indexOf(Repository.BEGIN_TABLE_TOKEN) != -1) {

			// There was detected a sequence of <:
			// The next characters (until EOL) will be the table name.
			currentChar = (char)reader.read();		
			while(currentChar != '\r' && currentChar !='\n' && currentChar != '\uffff') {
				tableName.append(currentChar);
				currentChar = (char)reader.read();	
			}
			//At this point we have the table name. 
			//Next step: store and parse the table content till :>.
			
			while (endOfTable == false) { 
				currentChar = (char)reader.read();	
				// Stop at the end of the input even if the table was not closed
				if(currentChar == '\uffff') break;
				if(currentChar == '\\') {
					 previousBS = (previousBS==true?false:true);					
				}
				else 
				if(currentChar == '"') {
					 if(previousBS == true) {
					 	//This is an escape sequence \"
					 	previousBS = (previousBS==true?false:true); 					 	
					 } else {					 					 
					 	insideString = (insideString==true?false:true); 
					 }
				}
				else previousBS = false;
				tableText.append(currentChar);
				//Now it can be checked if an end of table is detected outside a string
				if(insideString==false && tableText.toString().endsWith(Repository.END_TABLE_TOKEN)){ 
					endOfTable = true; // We ran into a :> 
					insideString = false;
					//Now, the amount of text stored in tableText must be reduced in the
					//EOL characters length
					table = getTable(tableName.toString());
					if (table != null) {
						System.out.println(WorkbenchLanguage.getText(SECTION, INSERTING_CONTENTS, new String[] {table.getName()}));
						table.importFromString(tableText.substring(0,tableText.length()-Repository.END_TABLE_TOKEN.length()-1));	
					}					
						tableName.delete(0,tableName.length());
						possTagBuffer.delete(0,possTagBuffer.length());
						tableText.delete(0,tableText.length());	
				}
			}
			endOfTable=false;			
		}		
		currentChar = (char)reader.read();	
		possTagBuffer.append(currentChar);
	}
} 
	/**
	 * Indicates if the repository contents have been exposed to changes that could require to 
	 * commit them. */
public boolean isModified() {
	return modified;
}
/**
 * Mark the repository contents as modified. */
public void markAsModified() {
	modified = true;
}
/**
 * Rolls back the pending changes and restores the rows of every table.
 */
public void rollback() throws RepositoryException {
	try {
		if (connection!=null) connection.rollback();
		Table[] tableList = getTableList();
		for(int i=0;i<tableList.length; i++) {
			tableList[i].restoreRows();
			tableList[i].cleanRollbackData();
		}
	} catch (SQLException e) {
		throw new RepositoryException(e.getMessage());
	}
	modified = false;
}
public void setClassDriver(String driverName) throws ClassNotFoundException {
	DEFAULT_DRIVER = driverName;
	if (classDriver!=null) classDriver = Class.forName(driverName);	
}
public void setConnectData(String url, String user, String password) {
	URLpath = url;
	cnnUser = user;
	cnnPwd = password;
}
public void setUser( String userName, String password ) {
	this.userName = userName;
	this.password = password;
}
}
