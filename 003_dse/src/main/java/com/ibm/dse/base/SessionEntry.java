package com.ibm.dse.base;

import java.io.IOException;

public class SessionEntry extends KeyedCollection {
/**
 * SessionEntry constructor comment.
 */
public SessionEntry() {
  super();
}
public SessionEntry(String s) throws IOException {
  super ( s );
}
/*
 * Creates the session entry named after the session and
 * fills in its elements.
 */
public SessionEntry ( String type , Long timeStamp , Long session , String tid , Context currentContext ) {
	this();
	setName(session.toString());
	initialize(type,timeStamp,session,tid,currentContext);
}
	

private static void reserved0099() {
	//Contenido muerto.
}
private static void reserved0391() {
	//Contenido muerto.
}
	
	/**
	 * 
	 * @return com.ibm.dse.base.Context
	 * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
	 */
	
public Context getCurrentContext() throws DSEInvalidRequestException {
	
	try {
	// A missing field is reported as a harmless DSEInvalidRequestException that carries the field
	// name.
	return (Context) this.getValueAt ( "currentContext");
	} catch (DSEObjectNotFoundException e) {
		throw new DSEInvalidRequestException (DSEException.harmless,"currentContext",e.getMessage());
	}
}
/**
 * @return java.lang.String
 * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
 */
public String getTID() throws DSEInvalidRequestException {
	
	try {
	return (String) this.getValueAt ( "TID");
	} catch (DSEObjectNotFoundException e) {
		throw new DSEInvalidRequestException (DSEException.harmless,"TID",e.getMessage());
	}
}
/**
 * @return java.lang.Long
 * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
 */
public Long getTimeStamp() throws DSEInvalidRequestException {
	
	try {
	return (Long) this.getValueAt ( "timeStamp");
	} catch (DSEObjectNotFoundException e) {
		throw new DSEInvalidRequestException (DSEException.harmless,"timeStamp",e.getMessage());
	}
}
/**
 * @return java.lang.String
 * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
 */
public String getType() throws DSEInvalidRequestException {
	
	try {
	return (String) this.getValueAt ( "type");
	} catch (DSEObjectNotFoundException e) {
		throw new DSEInvalidRequestException (DSEException.harmless,"type",e.getMessage());
	}
}
private void initialize ( String type , Long timeStamp , Long session , String tid , Context currentContext ) {
	
	DataField df;
	
	df = new DataField();
	df.setName("type");
	df.setValue (type);
	this.addElement ( df );
	
	df = new DataField();
	df.setName("timeStamp");
	df.setValue (timeStamp);
	this.addElement ( df );
	
	df = new DataField();
	df.setName("session");
	df.setValue (session);
	this.addElement ( df );

	df = new DataField();
	df.setName("TID");
	df.setValue ( tid);
	this.addElement ( df );

	df = new DataField();
	df.setName("currentContext");
	df.setValue ( currentContext ) ;
	this.addElement ( df ); 
	
}
/**
 * @exception com.ibm.dse.base.DSEInvalidArgumentException The exception description.
 */
public void remove() throws DSEInvalidArgumentException {
    
        // a missing field is ignored
    
    try { 
        this.setValueAt ( "session" , null );
        this.setValueAt ( "currentContext" , null );
        this.setValueAt ( "TID" , null );
    } catch (DSEObjectNotFoundException e) {
    }
}
/**
 * @param timeStamp java.lang.Long
 * @exception com.ibm.dse.base.DSEInvalidArgumentException The exception description.
 */
public void setTimeStamp(Long timeStamp) throws DSEInvalidArgumentException {
	try {
		
	this.setValueAt ( "timeStamp" , timeStamp );
	} catch (DSEObjectNotFoundException e) {
		throw new DSEInvalidArgumentException (DSEException.harmless , "timeStamp" , e.getMessage());
	}
}
}
