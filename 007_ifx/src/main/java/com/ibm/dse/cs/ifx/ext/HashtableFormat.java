/*
 * Builds a Hashtable of formatted values from a keyed collection, one entry per child format in
 * the inherited element list, and writes its own definition back out as tag lines. Children that
 * are ObjectFormat instances are keyed by their key, or by data element name when the key is null.
 * All other children are cast to FormatElement and keyed by data element name. Entries whose data
 * value is null or whose formatted result is null are left out.
 */
package com.ibm.dse.cs.ifx.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.ObjectFormat;
import com.ibm.dse.base.Tag;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class HashtableFormat
	extends com.ibm.dse.base.HashtableFormat {
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems "
    + "Restricted Materials of Acme Systems 5648-D89 (C) Copyright Acme Systems 2001 All "
    + "Rights Reserved. US Government Users Restricted Rights - Use, "
    + "duplication or disclosure restricted by GSA ADP Schedule Contract with "
    + "Acme Systems ";
    
    public String dataElementName;
    private Vector elements = new Vector();
	public Hashtable format(KeyedCollection aKeyedCollection) throws
	    DSEInvalidRequestException,
	    DSEInvalidClassException,
	    DSEInvalidArgumentException {
		
		Hashtable hashtable = new Hashtable();
		
		try {		
			for (int i = 0; i < getElements().size(); i++) {
				if (getElements().elementAt(i) instanceof ObjectFormat) {
					ObjectFormat aObjectFormat = (ObjectFormat) getElements().elementAt(i);
					DataElement aDataElement = obtainDataElement(aObjectFormat, aKeyedCollection);
					if (aDataElement.getValue() != null) {
						if (aObjectFormat.getKey() != null) {
							put(hashtable, aObjectFormat.getKey(), aObjectFormat.format(aDataElement));
						} else {
							put(hashtable, aObjectFormat.getDataElementName(), aObjectFormat
								.format(aDataElement));
						}
					}
				} else {
					FormatElement aFormatElement =
						(FormatElement) getElements().elementAt(i);
					DataElement aDataElement =
						obtainDataElement(aFormatElement, aKeyedCollection);
					if (aDataElement.getValue() != null) {
						try {
							put(hashtable, aFormatElement.getDataElementName(),
								aFormatElement.format(aDataElement));
						} 
						catch (DSEInvalidArgumentException e) {
						    // A child's argument failure is re-coded with this format's data
						    // element name, not the child's, so the code names the whole table.
						    e.setCode("11500-" + getDataElementName());
						    e.setMethodName("Unable to format this element: " + getDataElementName());
							throw e;
						}
					}
				}
			}
		} catch (DSEInvalidRequestException e) {
		    // Request failures from anywhere in the loop keep their original code behind a "1020-"
		    // prefix; for example "X" becomes "1020-X".
		    e.setCode("1020-" + e.getCode());
			throw e;
		} 

		return hashtable;
	}

	public Object initializeFrom(Tag aTag) throws
	    IOException,
	    DSEException {
		// Returns this rather than whatever the superclass initializer returns.
		super.initializeFrom(aTag);
		
		return this;
	}

	private void put(Hashtable dataHashtable, Object key, Object value) {
		// A null formatted value is dropped instead of stored.
		if (value != null) {
			dataHashtable.put(key, value);
		}
	}

	public com.ibm.dse.base.Vector toStrings() {
		com.ibm.dse.base.Vector stringsVector = new com.ibm.dse.base.Vector();
		// Output shape: an opening tag carrying dataName, then each child's own lines, then a
		// closing tag written as "</name >".
		stringsVector.addElement(JavaExtensions.addAttribute("<" + getTagName() + " ", "dataName", getDataElementName())+">");

		Enumeration elements = getElements().elements();
		while (elements.hasMoreElements()) {
			stringsVector.add(
				((Externalizable) elements.nextElement()).toStrings());
		} 

		stringsVector.addElement("</" + getTagName() + " >");
		stringsVector.tabulate();

		return stringsVector;
	} 
}
