/*
 * Handles a repeated element: one child format applied to each entry of an indexed collection,
 * with the repeat count from the inherited getTimesRepeat. formatIndexedCollection concatenates
 * the child's output for each entry, extract gathers consecutive child segments from an incoming
 * message, and unformatIndexedCollection hands non-empty input to the superclass. A required
 * setting, read from the tag attribute named by requiredName, decides whether an empty result or
 * empty input is an error.
 */
package com.ibm.dse.cs.ifx.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.IndexedCollectionFormat;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Enumeration;


public class IndexedCollFormat
	extends IndexedCollectionFormat {
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems "
	+ "Restricted Materials of Acme Systems 5648-D89 (C) Copyright Acme Systems 2001 All "
	+ "Rights Reserved. US Government Users Restricted Rights - Use, "
	+ "duplication or disclosure restricted by GSA ADP Schedule Contract with "
	+ "Acme Systems ";

	public String required = "no";
	/**
	 * Attribute name looked up by initializeFrom and written by toStrings.
	 */
	public String requiredName = "required";

	public IndexedCollFormat() {
		
		super();
	}

	public IndexedCollFormat(String aName) throws IOException {
		
		super(aName);
	}


	public String[] extract(String aString) throws DSEInvalidArgumentException {
		
		if (aString.length() == 0) {
			String[] extractedArray = new String[2];
			extractedArray[0] = aString;
			extractedArray[1] = "";
			return extractedArray;
		}

		// A repeat count of 0 claims the whole input without asking the child format.
		int TimesR = getTimesRepeat();
		if (TimesR == 0) {
			String[] extractedArray = new String[2];
			extractedArray[0] = aString;
			extractedArray[1] = "";
			return extractedArray;
		}
		
		String tempString = aString;
		String extractedString = new String();
		String[] extractedArray = {"", ""};
		boolean exit = false;
		
		// -1 means repeat until the element no longer matches
		if (TimesR == -1) {
			while ((!exit) && (tempString.length() > 0)) {
				try {
					extractedArray = getElement().extract(tempString);
					// Example with a child that extracts like IFXFieldFormat for "Item":
					// "<Item>1</Item><Item>2</Item><Z>3</Z>" yields two segments, then the
					// mismatch on "Z" returns an empty first part and stops, giving
					// "<Item>1</Item><Item>2</Item>" and "<Z>3</Z>".
					if (extractedArray[0].equals("")) {
						exit = true;
					} else {
						extractedString = extractedString + extractedArray[0];
						tempString = extractedArray[1];
					}
				} catch (Exception e) {
					// Any exception also ends the loop, and the remainder is reset to the
					// unconsumed text, so a malformed tail is handed back to the caller instead of
					// thrown.
					exit = true;
					extractedArray[1] = tempString;				
				} 
				
				
			} 
		} else {
			// With a fixed count every repeat must succeed; the child's exceptions propagate.
			for (int i = 1; i <= TimesR; i++) {
				extractedArray = getElement().extract(tempString);
				extractedString = extractedString + extractedArray[0];
				tempString = extractedArray[1];
				
			} 
		}

		extractedArray[0] = extractedString;
		return extractedArray;
	}

	public String formatIndexedCollection(IndexedCollection anIndexedCollection)
		throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {
		
		StringWriter stream = new StringWriter();

		// Entries formatted: the whole collection for -1, otherwise the smaller of the count and
		// the size; for example a count of 5 with 3 entries formats 3. A count of 0 or any other
		// negative value formats nothing.
		int last = getTimesRepeat();
		int counter = 0;
		if (last == -1) {
			last = anIndexedCollection.size();
		} else if (last > anIndexedCollection.size()) {
			last = anIndexedCollection.size();
		}

		Enumeration e = anIndexedCollection.getEnumeration();
		while (counter < last) {
			DataElement aDataElement = (DataElement) e.nextElement();
			stream.write(getElement().format(aDataElement));
			counter++;
		}
		String tmp = new String(stream.toString());
		
		// Empty output is returned as "" when optional and rejected with code 1020 when required;
		// a required setting other than "yes" or "no" returns the empty string.
		if(getRequired().equals("no") && tmp.length()==0){
			return "";
		} else if (getRequired().equals("yes") && tmp.length()==0){
			throw new DSEInvalidArgumentException(DSEException.harmless, "1020-" + getDataElementName(), "Id=" + getDataElementName() + ":Required attribute values not found");
		} else return tmp;
	} 

	public String getRequired() {
		
		return required;
	}

	public Object initializeFrom(Tag aTag) throws IOException {
		
		// The superclass initializer's return value is discarded; the result comes from
		// linkToDecorators below.
		super.initializeFrom(aTag);

		for (int i = 0; i < aTag.getAttrList().size(); i++) {
			TagAttribute attribute =
				(TagAttribute) aTag.getAttrList().elementAt(i);
			if (attribute.getName().equals(this.requiredName))
				setRequired((String) attribute.getValue());
		}


		return ((FormatExternalizer)getExternalizer()).linkToDecorators(this, aTag);
	} 

	public void setRequired(String aCondition) {
		required = aCondition;
	} 

	public com.ibm.dse.base.Vector toStrings() {
		
		com.ibm.dse.base.Vector stringsVector = new com.ibm.dse.base.Vector();

		String s = JavaExtensions.addAttribute("<" + getTagName() + " ", "dataName",getDataElementName());
		// addAttribute on an empty string yields only the attribute text, which is appended after
		// dataName.
		s = s + JavaExtensions.addAttribute("", this.requiredName, getRequired()) + ">";
		
		stringsVector.addElement(s);

		// Child lines are written only when the child exists and its toString is non-empty.
		if (getElement() != null && getElement().toString().length() > 0)
			stringsVector.add(getElement().toStrings());
		stringsVector.addElement("</" + getTagName() + " >");
		stringsVector.tabulate();
		
		return stringsVector;
	} 

	public IndexedCollection unformatIndexedCollection(String aString,
		IndexedCollection anIndexedCollection)
		throws DSEInvalidRequestException, DSEInvalidArgumentException {
		// Null or empty input leaves the collection unchanged unless required is "yes".
		if (aString == null || aString.length() == 0) {
			if (getRequired().equals("yes"))
				throw new DSEInvalidArgumentException(
					DSEException.harmless,
					"1020-" + anIndexedCollection.getName(),
					"Cannot unformat an empty string into a required element"); 

			return anIndexedCollection;
		} else
			return super.unformatIndexedCollection(aString,anIndexedCollection);
	}
}
