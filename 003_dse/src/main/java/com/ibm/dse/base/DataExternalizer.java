package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Externalizer for data elements.
 */
public class DataExternalizer extends Externalizer 
{
	private HashMap cacheData = null; 
	private Map dataElementCache = null;

	/**
	 * DataExternalizer constructor.
	 */
public DataExternalizer() 
{
  super();
}
/**
 * The constructor to use when reading data directly from a formatted file.
 * @param theName java.lang.String
 * @param theInput java.io.BufferedInputStream
 * @exception java.io.IOException The exception description.
 */
public DataExternalizer(String theName, BufferedInputStream theInput) throws IOException 
{
	super(theName, theInput);
}
/**
 * Used when reading data from a formatted file.
 * @param theName java.lang.String
 * @param theFileName java.lang.String
 * @exception java.io.IOException The exception description.
 */
public DataExternalizer(String theName, String theFileName) throws IOException 
{
	super(theName, theFileName);
}


public DataExternalizer(URL inputURL ) throws IOException
{
	super(inputURL);         
	// Only this constructor adds the data tag table; the others keep the base table.
	makeTagClassTable();
}

/**
 * This method implements the Factory characteristics of the Externalizer.
 * @exception java.io.IOException The exception description.
 * @return java.lang.Object
 * @param theTag com.ibm.dse.base.Tag
 */
public Object convertTagToObject(Tag theTag) throws IOException 
{
	if(theTag.getName().equals("refData"))
	{
	
		// At run time a reference resolves straight to a copy of the referenced element.
		if(Externalizer.isRunTime())
		{
			// The referenced id must be the first attribute of the refData tag.
			TagAttribute ta = (TagAttribute) theTag.getAttrList().firstElement();
			return(readObject((String) ta.getValue()));
		}
		else
		{
		// we need to load the DataReference class (tools extension)
		// in order to deserialize the DataReference object
			try
			{
				// Loaded by name so the tools classes are needed only outside run time.
				Class c = Class.forName("com.ibm.dse.tools.externalization.DataReference");
				Externalizable dataRef = (Externalizable) c.newInstance();
				dataRef.initializeFrom(theTag);
				return dataRef;
			} 
			catch (Exception e) 
			{
				throw new IOException(new StringBuffer("Tag: ")
					.append(theTag.getName())
					.append(" does not correspond to any known class.")
					.append(" Correct tag or modify the tag-class table in the configuration file.")
					.toString()); //$NON-NLS-1$
			}
		}
	}
	else
	{
		return super.convertTagToObject(theTag);
	}
}

public void end() throws IOException 
{
	// Clears the externalizer registered on DataElement.
	DataElement.setExternalizer(null);
}
/**
 * This method initialize the cacheData.
 */ 
public void initializeCache() throws IOException 
{
	HashMap cache = new HashMap();

	String className=null; 
	java.util.Vector attributes;
	Tag real = null;
	boolean exist;
	String name = null;
	Object theObject = null;

	java.util.Vector VecTags = this.getTagInputStream().getTags();
	int tam = VecTags.size();
	for(int i=0; i< tam;i++)
	{
		// Reset each pass so a failed lookup never reuses the previous tag.
		real = null;
		real = (Tag)VecTags.get(i);
		attributes = real.getAttrList();
		exist = false;
		int j= 0;
		int tam2 = attributes.size();
		// Stops at the first "id" attribute; later ones are ignored.
		while ((exist == false) && ( j < tam2)) 
		 {
			TagAttribute attr = (TagAttribute) attributes.elementAt(j);
			if (attr.getName().equals("id"))
			 {
				name = (String )attr.getValue();
				exist = true;
			 }
         j++;
		 }
		if (exist)
		  theObject = convertTagToObject(real);
		else
		{
			throw new IOException(new StringBuffer("'id' field not found in Tag named '").
				append(real.getName()).
				append("' in file ").
				append(this.getTagInputStream().getSgmlFile()).
				toString()); //$NON-NLS-1$
		}	
		// A repeated id replaces the earlier object.
		cache.put(name,theObject);	
	}
	// Assigned only after every tag converted, so a failure leaves the previous cache in place.
	cacheData = cache;
}

public void makeTagClassTable()
{
	// The base entries go in first, so data entries with the same tag replace them.
	super.makeTagClassTable();
	Enumeration keys = Settings.getTagClassTableForData().keys();
	Enumeration values = Settings.getTagClassTableForData().elements();

	// Relies on keys() and elements() walking the data table in step.
	while(keys.hasMoreElements())
	{
		getTagClassTable().put(keys.nextElement(),values.nextElement());
	}

}

/**
 * Returns an instance of a Data object stored in the file
 * @return java.lang.Object
 * @param theId java.lang.String
 */
public Object readObject(String theId) throws IOException 
{
    Object objRet= null;
					
	// Without an initialized cache, reading goes to the base externalizer.
	if (cacheData != null)
	{
		objRet =  (DataElement)cacheData.get(theId);
		if (objRet==null)
		 {
			throw new IOException(new StringBuffer("Tag named '").
					append(theId).
					append("' not found in file ").
					append(this.getTagInputStream().getSgmlFile()).
					toString()); //$NON-NLS-1$ 
		 }
		else
		 	return (Object)((DataElement)objRet).clone();
	}
	else
		return (Object)super.readObject(theId);
}
	
/**
 * Returns a copy of the data element for the given operation, caching the
 * element read per operation and id.
 * @param theId java.lang.String
 * @param operationName java.lang.String
 */
public Object readObject(String theId,String operationName) throws IOException 
{
	
	// Elements are cached per operation and id, and callers always get a clone.
	DataElement objRet= null;

	// creates an empty cache
	if (dataElementCache ==null)
	{
		// A synchronized map lets several threads read through one externalizer.
		dataElementCache	= Collections.synchronizedMap(new HashMap());
		objRet =  (DataElement)super.readObject(theId,operationName);
		// The key is the operation name followed by the id; a null operation name becomes "null",
		// e.g. "null" + "acct" gives "nullacct".
		dataElementCache.put(new StringBuffer(String.valueOf(operationName)).append(theId).toString(),objRet);
	}
	else
	{
		objRet =  (DataElement)dataElementCache.get(new StringBuffer(String.valueOf(operationName)).append(theId).toString());
		// it is not on the cache, get it
		if (objRet==null)
		{
			objRet =  (DataElement)super.readObject(theId,operationName);
			dataElementCache.put(new StringBuffer(String.valueOf(operationName)).append(theId).toString(),objRet);
		}
	} 
	// Cloned so changes by one caller never reach the cached element.
	return (DataElement)objRet.clone();
}

} //class
