package com.ibm.dse.base;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The  FormatElement object
 */
public abstract class FormatElement implements Externalizable, ElementoReutilizable, AditionalDataInterface {
public FormatElement() 
{
	super();
}

//  This function should be implemented for formats which should change the data element name.
public boolean cambiaNombre() {
   return false;
} 
/**
 * The receiver returns Object: the clone.
 */
public Object clone() {
	// A reusable element is shared rather than copied, so the same instance comes back and any
	// change by one holder is seen by all. Reutilizable starts false, so this applies only after
	// setReutilizable(true).
	if (isReutilizable()) {
		return this;
	}

	try {
		// Object.clone copies fields one by one, so the copy shares the aditionalData table and
		// the names vector with this element.
		return super.clone();
	}
	catch(CloneNotSupportedException ie) {
		ie.printStackTrace();
		String msg = getClass().getName()+".clone()::" +" Error al clonar el FormatElement: "+ie;
		Trace.trace(getClass().getName(), 8, "", msg);
		System.err.println(msg);
		// The checked exception becomes an InternalError so clone declares nothing. The failure is
		// traced at level 8 and printed to stderr before the throw.
		throw new InternalError(msg);
	}
}

/**
 * The receiver returns boolean: true if the name is contained in the aditional data names
 */
public boolean containsAditionalDataElementName(String name) {
	return getAditionalDataNames().contains(name);
}

/**
 * The exceptionInfo object received returns String: Text related to seriarization errors.
 */
public String exceptionInfo() 
{
	return this.getClass().getName();
}

/**
 * The externalizer object received returns Externalizer: 
 * The externalizer of FormatElements
 */
public Externalizer externalizer() {
	return getExternalizer();
}

/**
 * this method will be redefined when needed
 */
public String[] extract(String stringToUnformat) throws DSEInvalidArgumentException{
  	// The default split returns the whole input first and an empty rest. For example, "ABC" gives
  	// {"ABC", ""}.
  	String result[] = new String[2];
	result[0] = stringToUnformat; 
	result[1] = "";
	return result;

}

/**
 * The context object received returns String: The receiver as a formated string.  
 */
public String format(Context aContext) 
	throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException
{
	// A base format always refuses a whole Context with a harmless-severity exception. Formats
	// that accept a Context must override this.
	throw new DSEInvalidRequestException(
		DSEException.harmless,
		getClass().getName(), 
		"Invalid Request: (format: "+getClass().getName()+
			"can not format a Context)"+
			". Format: "+ getName()+", DataElement: "+getDataElementName()+", Process: format ");
}

/**
 * The dataElement object received returns String: The dataElement as a formated string.  
 */
public abstract String format(DataElement aDataElement)
	throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException;
/**
 * The operation object received returns String: The operations's context as a formated string.  
 */
public String format(Operation anOperation) 
	throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException
{
	// This delegates to the Context overload, so an operation can be formatted only where
	// format(Context) is overridden.
	return format(anOperation.getContext());
}

public java.util.Hashtable getAditionalData() {
	// The table is created lazily so callers get a table to fill. A null stored by
	// setAditionalData(Hashtable) is replaced here on the next call.
	if (aditionalData == null) {
		aditionalData = new java.util.Hashtable();
	}
	return aditionalData;
}
/**
 * The receiver returns Object: Vector with the AditionalDataNames
 */
public java.util.Vector getAditionalDataNames() {
	if (aditionalDataElementNames == null) {
		aditionalDataElementNames = new java.util.Vector();
	}
	return aditionalDataElementNames;
}
/**
 * The receiver returns DataElement name: The name of the DataElement to be displayed
 */
public String getDataElementName() {
	return dataElementName;
}
/**
 * The receiver returns String: Descrtiption of the format element
 */
public String getDescription() {
	// A null description is stored back as "", so this getter never returns null.
	if (description == null) {
		description = "";
	}
	return description;
}

/**
 * The receiver returns Externalizer: The externalizer of format elements
 */
public static Externalizer getExternalizer() {
	return externalizer;
}

/**
 * At run time returns the format name; otherwise the class name.
 */
public String getName() {
	externalizer();
	// At run time this returns the configured format id, which may be null. Otherwise it returns
	// the class name, which is never null.
	if (Externalizer.isRunTime()) {
		return name;
	} 
 	return this.getClass().getName();
}
//  Returns the modified name.

public String getNombreCambiado() {
  	// A description takes priority over the data element name. The suffix is appended only when
  	// cambiaNombre() is true. For example, "Importe" with suffix "_X" gives "Importe_X".
  	if (getDescription().length() != 0) {
		if (cambiaNombre()) {
			return getDescription() + getPostNombre();
		}
	else {
		return getDescription();  
	}
	}
	else {
  		if (cambiaNombre()) {
			return getDataElementName() + getPostNombre();
		}
		else {
			return getDataElementName();
		}
	}
} 

//  Defines the string which will change the name of the data element.

public String getPostNombre() {
	return "";
} 

/**
 * Returns the tag name mapped to the receiver's class.
 */
public String getTagName() 
{
	// This is a reverse lookup: it finds the tag whose mapped class name equals this element's
	// class.
	return (String) getExternalizer().getTagClassTable().keyAtValue(this.getClass().getName());
}
/**
 * The receiver returns Externalizer: The externalizer of Text formats
 */
public static Externalizer getTxFmtsExternalizer() {
	return txFmtsExternalizer;
}
public boolean hasAditionalData() {
	return hasAditionalData;
}

/**
 * @param aTag is Tag
 * @return Object which was initialized with the receiver
 */
public abstract Object initializeFrom(Tag aTag) throws IOException, DSEException;
/**
 * The receiver returns Boolean: true if represents a data element name or false 
 * if it contains a fixed value as object.
 */
public Boolean isConstant() {
	return new Boolean(false);
}
public boolean isReutilizable() {
	return reutilizable;
}
/**
 * This method is for use in RUN TIME ONLY.
 */
public void readExternal() throws IOException {
	try {
		// This reads the tag whose id is this element's name. Any failure, checked or not, is
		// rethrown as an IOException that carries the format name.
		initializeFrom(externalizer.getTagInputStream().tagWithId(getName()));
	}
	catch(Exception e) {
		throw new IOException(e.toString()+". Fomat: "+ getName()+", Process: readExternal");
	}
}
/**
 * This method is for use in RUN TIME ONLY.
 * this method will be redefined when needed
 */
public void readExternal(ObjectInput anObjectInput) throws IOException {
	// A name is required because it is the tag id used by readExternal().
	if ((getName() == null) || (getName().length() == 0)) {
		throw new IOException("Can not read a data element with no name,"+getClass().getName()+". Process: readExternal");
	}
	// The stream is set on the static externalizer, so it applies to every FormatElement.
	getExternalizer().setTagInputStream((TagInputStream)anObjectInput);
	readExternal();
}

/**
 * This method is for use in RUN TIME ONLY.
 */
public static Object readObject(String fmtName) throws IOException {
	return getExternalizer().readObject(fmtName);
}
/**
 * This method is for use in DEVELOPMENT TIME ONLY.
 */
public void removeExternal() throws IOException {
	getExternalizer().getTagOutputStream().removeTags(toTags());
}

/**
 * The receiver returns FormatElement: , if any, of the receiver.  
 */
public FormatElement rootDecorated() {
	return this;
}


public void setAditionalData(String propertyName, Object propertyValue) {
	// A name is recorded only once, and the flag is set only when a new name is added. A null
	// value still records the name but keeps any value already stored.
	if (! getAditionalDataNames().contains(propertyName)) {
		getAditionalDataNames().add(propertyName);
		hasAditionalData = true;	
	}
	if (propertyValue != null) {
		getAditionalData().put(propertyName, propertyValue);
	}
}


public void setAditionalData(java.util.Hashtable newHashtable) {
	aditionalData = newHashtable;
	// The flag follows the new table: null or empty clears it, while the names vector is kept.
	if(newHashtable != null && newHashtable.size() > 0) {
		hasAditionalData = true;
	} else {
		hasAditionalData = false;
	}	
}
/**
 * The aDataElementName object received returns None:   
 */
public void setDataElementName(String aDataElementName) {
	dataElementName = aDataElementName;
}
/**
 * The aDescription object received returns None:   
 */
public void setDescription(String aDescription) {
	description = aDescription;
}
/**
 * The externalizer object received returns None:   
 */
public static void setExternalizer(Externalizer anExternalizer)
{
	externalizer = anExternalizer;
}
/**
 * The aName object received returns None:   
 */
public void setName(String aName) {
	name = aName;
}
/**
 * Set the receiver as not resusable (cloneable)
 */
public void setNoReutilizable() {
	reutilizable = false;
}
protected void setReutilizable(boolean set) {
	reutilizable = set;
}
/**
 * The  size object received returns None:   
 */
public void setSize(int aSize) {

}
/**
 * The externalizer object received returns None
 */
public static void setTxFmtsExternalizer(Externalizer fmtsExt) {
	txFmtsExternalizer = fmtsExt;
}
public String toString() {
	return toStrings().toOneString();
}
/**
 * The receiver returns Vector: String representation of the receiver.  
 */
public Vector toStrings() {
	Vector newVector = new Vector();
	newVector.addElement(toString());
	return newVector;
	
}
/**
 * The receiver returns Vector: Tag representation of the receiver.  
 */
public Vector toTags() throws IOException {
	return toStrings().toTags();
}
/**
 * The context and stringToUnformat objects received returns DataElemet: 
 * It must be a context. 
 * The receiver unformats the string returning the context 
 */
public DataElement unformat(
	String stringToUnformat, 
	Context aContext) 
	throws
		DSEInvalidRequestException, 
		DSEInvalidArgumentException
{
	String fmtErrData = stringToUnformat;
	// The error text keeps at most 15 characters of input. For example, a 20-character string
	// shows its first 15 followed by "...".
	if(stringToUnformat.length() > 15) {
		fmtErrData = stringToUnformat.substring(0,15) + "..." ;
	}

	throw new DSEInvalidRequestException(
		DSEException.harmless,
		getClass().getName(), 
		"Invalid Request: (format: "+getClass().getName()+
			"can not unformat on a Context)"+
			". Format: "+ getName()+", DataElement: "+getDataElementName()+", Process: unformat"+
			", String: "+fmtErrData);
}
/**
 * The dataElement and stringToUnformat objects received returns DataElemet: 
 * It must be a DataElement. 
 * The receiver unformats the string returning the DataElement 
 */
public abstract DataElement unformat(
	String stringToUnformat, 
	DataElement aDataElement) 
	throws 
		DSEInvalidRequestException, 
		DSEInvalidArgumentException;
/**
 * The operation and stringToUnformat objects received returns DataElemet: 
 * It must be a context. 
 * The receiver unformat the string and return a context into the operation
 */
public DataElement unformat(
	String stringToUnformat, 
	Operation anOperation) 
	throws 
		DSEInvalidRequestException, 
		DSEInvalidArgumentException
{
	return unformat(stringToUnformat, anOperation.getContext());
}
/**
 * This method is for use in DEVELOPMENT TIME ONLY.
 */
public void writeExternal() throws IOException {
	getExternalizer().getTagOutputStream().writeTags(toTags());
}
/**
 * This method is for use in DEVELOPMENT TIME ONLY.
 * this method will be redefined when needed
 */
public void writeExternal(ObjectOutput anObjectOutput) throws IOException {
	if ((getName() == null) || (getName().length() == 0)) {
		throw new IOException("Can not write a format element with no name,"+getClass().getName()+". Process: writeExternal");
	}
	
	getExternalizer().setTagInputStream((TagInputStream)anObjectOutput);
	writeExternal();
}


private java.util.Hashtable aditionalData = null;


private java.util.Vector aditionalDataElementNames = null; // Nombres de los campos adicionales.

/**
 * This is a single externalizer shared by all format elements. FormatExternalizer.end() sets it to
 * null.
 */
static Externalizer externalizer;

public String name;

public String dataElementName;

public String description;

private static Externalizer txFmtsExternalizer;

protected boolean reutilizable = false;

private boolean hasAditionalData = false;
}
