package com.ibm.dse.base;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;

/**
 * An ObjectFormat represents the default format of a data element, which is no 
 * formatting but to return the object.  
 */
public class ObjectFormat implements Externalizable, AditionalDataInterface 
{
	  
	/**
	 * These are created lazily by their getters. Use getAditionalData() and
	 * getAditionalDataNames() rather than the fields.
	 */
	private java.util.Hashtable aditionalData = null;
	private boolean hasAditionalData = false;
	private java.util.Vector aditionalDataElementNames = null;
	public String description; 
	public String dataElementName;

/**
 * Constructor for ObjectFormat.
 */
public ObjectFormat()
{
	super();
}
/**
 * Method containsAditionalDataElementName.
 * @param name
 * @return boolean
 */
public boolean containsAditionalDataElementName(String name)
{
	return getAditionalDataNames().contains(name);
}
/**
 * Method externalizer.
 * @return Externalizer
 */
public Externalizer externalizer() throws IOException
{
	return FormatElement.getExternalizer();
}
/**
 * Method format.
 * @param aField 
 */
public Object format(DataElement aField)
{
	return aField.getValue();
}
/**
 * Method getAditionalData.
 * @return Hashtable
 */
public java.util.Hashtable getAditionalData()
{
	if(aditionalData == null) 
	{
		aditionalData = new java.util.Hashtable();
	}
	return aditionalData;
}
/**
 * Method getAditionalDataNames.
 * @return Vector
 */
public java.util.Vector getAditionalDataNames()
{
	if(aditionalDataElementNames == null) 
	{
		aditionalDataElementNames = new java.util.Vector();
	}
	return aditionalDataElementNames;
}
/**
 * Method getDataElementName.
 * @return String
 */
public String getDataElementName() 
{
	return dataElementName;
}
/**
 * Method getDescription.
 * @return String
 */
public String getDescription() 
{
	// This never returns null; a null description is replaced by "" and stored.
	if(description == null) description = "";
	return description;
}
/**
 * Method getExternalizer.
 * @return Externalizer
 */
public static Externalizer getExternalizer() 
{
	return FormatElement.getExternalizer();
}
/**
 * Method getName.
 * @return String
 */
public String getName()
{
	// The name is always the class name. readExternal looks up the tag by this name, which is why
	// setName is empty.
	return this.getClass().getName();
}
/**
 * Method getTagName.
 * @return String
 */
public String getTagName()
{
	String result;

	try
		{
		String theClassName = this.getClass().getName();

		 // Any failure in the lookup, including a missing entry, falls back to the class name.
		 result = (String) getExternalizer().getTagClassTable()
				.keyAtValue(theClassName);
		}
	catch(Exception e) 
	{
		result = this.getClass().getName();
	}
	return result;
}
/**
 * Method hasAditionalData.
 * @return boolean
 */
public boolean hasAditionalData()
{
	return false;
}
public Object initializeFrom(Tag aTag) throws IOException, DSEException 
{
	TagAttribute anAttribute;
	setDataElementName("");
	setDescription("");

	// Read the Attributes
	Enumeration e = aTag.getAttrList().elements();
	while(e.hasMoreElements()) 
	{
		anAttribute = (TagAttribute)(e.nextElement());
		if(anAttribute.getName().equals("dataName")) 
		{
			setDataElementName((String) anAttribute.getValue());
		}
		else 
		if(anAttribute.getName().equals("description")) 
		{
			setDescription((String) anAttribute.getValue());
		}   
		else 
		if(anAttribute.getName().equals("aditionalData")) 
		{
			// Only the name is registered; no object is stored because it is null.
			setAditionalData((String) anAttribute.getValue(), null);
		}   
	}
	return this;
}
/**
 * Method readExternal.
 */
public void readExternal(ObjectInput input) throws IOException 
{
	  try 
	  {
		  Tag theTag = externalizer().getTagInputStream().tagWithId(this.getName());		
		  this.initializeFrom(theTag);
	  }
	  catch (Exception e) 
	  {
		  // Every failure, including a missing tag, becomes an IOException. Only the cause's
		  // toString() text is kept.
		  throw new IOException( e.toString() + ". Format: ObjectFormat, Process:readExternal"); 
	  }
}
/**
 * Method removeExternal.
 */
public void removeExternal() throws IOException 
{
	externalizer().getTagOutputStream().removeTags(this.toTags());
}

/**
 * Method setAditionalData.
 */
public void setAditionalData(String ADdataElementName, Object ADObject)
{
	// The name is appended only once. A non-null object is stored even when the name already
	// exists, replacing the earlier value.
	if(!getAditionalDataNames().contains(ADdataElementName)) 
	{
		getAditionalDataNames().add(ADdataElementName);
		hasAditionalData = true;
	}
	if(ADObject != null) getAditionalData().put(ADdataElementName, ADObject);
}
/**
 * Method setAditionalData.
 */
public void setAditionalData(java.util.Hashtable ADDataCollection)
{
	// The map is replaced wholesale and the names vector is left as is. A null or empty map clears
	// the flag.
	aditionalData = ADDataCollection;
	if (ADDataCollection != null && ADDataCollection.size() > 0) 
	{
	  hasAditionalData = true;
	}
	else
	{
		hasAditionalData = false;
	}
}
/**
 * Method setDataElementName.
 * @param elementName
 */
public void setDataElementName(String elementName) 
{
	dataElementName = elementName;
}
/**
 * Method setDescription.
 * @param elementDescription
 */
public void setDescription(String elementDescription) 
{
	description = elementDescription;
}
/**
 * Method setName. The name is always the class name, so this does nothing.
 * @param aString
 */
public void setName(String aString)
{
}
/**
 * Method toString.
 * @return String
 */
public String toString() 
{
	// Only dataName is written; the description is not.
	String result = JavaExtensions.addAttribute("<" + this.getTagName() + " ",
	"dataName",
	this.getDataElementName());
	return result += ">";
		
}
/**
 * Method toStrings.
 * @return Vector
 */
public Vector toStrings() 
{
	Vector result = new Vector();

	result.addElement(this.toString());
	return result;
}
/**
 * Method toTags.
 * @return Vector
 */
public Vector toTags() throws IOException 
{
	return toStrings().toTags();
}
/**
 * Method unformat.
 * @param aField 
 */
public DataElement unformat(Object newValue, DataElement aField)
	throws DSEInvalidArgumentException
{
	aField.setValue(newValue);
	return aField;
}
/**
 * Method writeExternal.
 */
public void writeExternal() throws IOException 
{
	this.externalizer().getTagOutputStream().writeTags(this.toTags());
}
/**
 * Method writeExternal.
 */
public void writeExternal(ObjectOutput output) throws IOException 
{
	// In this class getName() is the class name, so this never throws here.
	if (this.getName() == null || this.getName().length() == 0)
	{
		throw new IOException("Can not write a data element with no name. Format: ObjectFormat, Process: writeExternal");
	}
	else
	{
		// output must be a TagInputStream or a ClassCastException is thrown. It has to be set
		// before writeExternal() runs.
		FormatElement.getExternalizer().setTagInputStream((TagInputStream) output);
		this.writeExternal();
	}
}
}
