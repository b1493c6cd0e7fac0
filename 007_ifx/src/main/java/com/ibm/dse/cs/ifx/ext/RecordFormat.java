package com.ibm.dse.cs.ifx.ext;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Vector;

import java.util.Enumeration;

/**
 * Class that defines a repetitive format of DataElements. This format is based on a tag name.
 */

public class RecordFormat extends com.ibm.dse.base.RecordFormat {
	 private final static String COPYRIGHT = "Licensed Materials - Property of Example Restricted Materials of Example 5648-D89 (C) Copyright Example Corp. 2001, 2002 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	
	 public String required = "no";
	 public String hasTag = "yes";
	 public String requiredName = "required";
	 public String prefix = null;
	 public String prefixName = "prefix";
	 public String includeName = "includeTag";

	// Static constants for performing entity replacement
	private final static String AMPERSAND = "&";
	private final static String LESS_THAN = "<";
	private final static String GREATER_THAN = ">";
	private final static String amp = "&amp;";
	private final static String lt = "&lt;";
	private final static String gt = "&gt;";
	/**
	 * RecordFormat default constructor.
	 * <P>The default constructor is required when using
	 * object persistence. The attribute setting
	 * methods will be invoked on the object after it has
	 * been instantiated.
	 */
	public RecordFormat() {}
	/**
	 * RecordFormat constructor. 
	 * <P>This constructor creates a new RecordFormat with an tag string identifier 
	 * specified by "aName". This value is used to lookup
	 * the format in the repository.
	 * @param aName The id for the Format.
	 * @exception java.io.IOException Input/output exception.
	 */
	public RecordFormat(String aName) throws java.io.IOException {
		setName(aName);
		readExternal();
	}

	/**
	 * Extracts the part of the input string enclosed by the begin and end tags named after
	 * the dataElementName of this recordFormat.
	 * <br>The first string of the returned array is the substring up to and including the
	 * end tag, the second string is the rest of the input string. If the first tag has
	 * another name, the first string is empty and the second string is the whole input string.
	 * @param aString string from which the data has to be extracted 
	 * @return String[] array of string
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 */
	public String [] extract(String aString) throws com.ibm.dse.base.DSEInvalidArgumentException {
		// Empty input consumes nothing: the result is two empty strings, so a caller stepping
		// through records moves on with "" and does not throw.
		if (aString.length() == 0) {
			String [] extractedArray = new String[2];
			extractedArray[0] = aString;
			extractedArray[1] = "";
			return (extractedArray);
		}
		// The record must start at the first character. Leading whitespace counts as a missing
		// begin tag.
		if (aString.charAt(0) == '<') {
			int beginTagInitialPos = 0;
			// The tag name is everything up to the first '>'. Attributes inside the begin tag
			// would become part of the name and stop it from matching.
			int beginTagFinalPos = aString.indexOf(">");

			if (beginTagFinalPos != -1) {
				String tagName = aString.substring(beginTagInitialPos + 1, beginTagFinalPos);
				if (tagName.length() == 0) {
					// empty tagName
					throw new com.ibm.dse.base.DSEInvalidArgumentException(
						com.ibm.dse.base.DSEException.critical,
						"",
						"Begin tag is empty. String = " + aString);
				} else {
					// Only a begin tag named exactly like the data element is consumed. Any other
					// name means this record is absent at this point in the input.
					if (tagName.equals(this.getDataElementName())) {
						// tagName is equal to dataElementName of the format
						// find end tag in aString;
						int endTagInitialPos = aString.indexOf("</" + tagName + ">");
						if (endTagInitialPos != -1) {
							// end tag found
							String [] extractedArray = new String[2];
							// The 3 covers "</" and ">". For tagName "Acct" with the end tag at
							// index 20, the first string is [0,27) and the second starts at 27.
							extractedArray[0] =
								aString.substring(0, endTagInitialPos + tagName.length() + 3);
							extractedArray[1] = aString.substring(endTagInitialPos + tagName.length() + 3);
							return (extractedArray);
						} else {
							throw new com.ibm.dse.base.DSEInvalidArgumentException(
								com.ibm.dse.base.DSEException.critical,
								"",
								"End tag for tag named " + tagName + " not found.");
						}
					} else {
						// tagName is different from dataElementName of the format
						String [] extractedArray = new String[2];
						// Nothing is consumed here, so the whole string is left for the next
						// format element.
						extractedArray[0] = "";
						extractedArray[1] = aString;
						return (extractedArray);
					}
				}
			} else {
				// begin tag not closed
				throw new com.ibm.dse.base.DSEInvalidArgumentException(
					com.ibm.dse.base.DSEException.critical,
					"",
					"Begin tag not closed in the string. String = " + aString);
			}
		} else {
			// begin tag not found
			throw new com.ibm.dse.base.DSEInvalidArgumentException(
				com.ibm.dse.base.DSEException.critical,
				"",
				"Begin tag not found in the string. String = " + aString);
		}
	}
	/**
	 * Performs the format on a particular context.
	 * <p>This method formats all the DataElements for every Element in the format,
	 * using the FormatElements that define each DataElement.
	 * <p>Constant FormatElements are formatted without data; for the others the
	 * DataElement is obtained from the context, and when it is a Context it is
	 * formatted as a context.
	 * @param aContext A particular Context.
	 * @return String A String with a format string.
	 * <br>
	 * @exception com.ibm.dse.base.DSEInvalidClassException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 */
	public String formatContext(com.ibm.dse.base.Context aContext)
		throws
			com.ibm.dse.base.DSEInvalidClassException,
			com.ibm.dse.base.DSEInvalidRequestException,
			com.ibm.dse.base.DSEInvalidArgumentException {
		java.io.StringWriter stream = new java.io.StringWriter();
		// Process Formats for the String properties.
		for (int i = 0; i < this.getElements().size(); i++) {
			FormatElement aFormatElement = (FormatElement) this.getElements().elementAt(i);
			// Constant elements need no context entry and never trigger the lookup exceptions
			// below.
			if (aFormatElement.isItConstant() == true) {
				// is constant will not need to be in the context.
				stream.write(aFormatElement.format((DataElement) null));
			} else {
				try {
					// Try to obtain the Record or Field from the Context.
					Object aDataElement = obtainDataElement(aFormatElement, aContext);
					// if it found a context within this context, format it as a context.
					if (aDataElement instanceof com.ibm.dse.base.Context) {
						stream.write(aFormatElement.format((com.ibm.dse.base.Context) aDataElement));
					} else {
						// not a context, can do its format here
						stream.write(aFormatElement.format((com.ibm.dse.base.DataElement) aDataElement));
					}
				} catch (com.ibm.dse.base.DSEException dse) {
					// cannot throw the exception as found, change code to a known one
					if (dse.getClass().getName().equals("com.ibm.dse.base.DSEInvalidRequestException")) {
						// Adds the prefix only when "1020" is not already in the code. Nested
						// records that rethrow the same exception therefore do not stack "1020-"
						// prefixes.
						if (dse.getCode().indexOf("1020") == -1) {
							dse.setCode("1020-" + dse.getCode());
						}
						throw ((com.ibm.dse.base.DSEInvalidRequestException) dse);
					} else if (dse.getClass().getName().equals("com.ibm.dse.base.DSEInvalidArgumentException")) {
						throw ((com.ibm.dse.base.DSEInvalidArgumentException) dse);
					} else {
						// it is a DSEInvalidClassException
						if (dse.getCode().indexOf("200") == -1) {
							dse.setCode("200-" + dse.getCode());
						}
						throw ((com.ibm.dse.base.DSEInvalidClassException) dse);
					}
				}
			}
		} // end of for statement
		return stream.toString();
	}
	/**
	 * Formats the data elements in the KeyedCollection and returns a String.
	 * <P>For each DataElement in the KeyedCollection, formats it using the
	 * corresponding FormatElement.
	 * @return java.lang.String The format string for the KeyedCollection.
	 * @param aKeyedCollection com.ibm.dse.base.KeyedCollection
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 * @exception com.ibm.dse.base.DSEInvalidClassException
	 * @exception com.ibm.dse.base.DSEInvalidRequestException
	 */
	public String formatKeyedCollection(com.ibm.dse.base.KeyedCollection aKeyedCollection)
		throws
			com.ibm.dse.base.DSEInvalidArgumentException,
			com.ibm.dse.base.DSEInvalidClassException,
			com.ibm.dse.base.DSEInvalidRequestException {
		java.io.StringWriter stream = new java.io.StringWriter();
		FormatElement aFormatElement = null;
		// process each of the formatting elements
		for (int i = 0; i < this.getElements().size(); i++) {
			aFormatElement = (FormatElement) this.getElements().elementAt(i);
			if (aFormatElement.isItConstant() == false) {
				try {
					// then try to obtain the data from the KeyedCollection
					DataElement aDataElement = obtainDataElement(aFormatElement, aKeyedCollection);
					// now validate the DataField
					if (aDataElement instanceof DataField) {
						if (aFormatElement instanceof StringFormat) {
							int rc = ((StringFormat) aFormatElement).checkFormat((DataField) aDataElement);
							// An optional record whose field fails checkFormat produces nothing at
							// all. Output already written for earlier elements is discarded.
							if (rc == -1 && this.getRequired().equals("no")) {
								// no need to go on if this is optional RecordFormat.
								return "";
							}
						} else if (aFormatElement instanceof DecimalFormat) {
							int rc = ((DecimalFormat) aFormatElement).checkFormat((DataField) aDataElement);
							if (rc == -1 && this.getRequired().equals("no")) {
								// no need to go on if this is optional RecordFormat.
								return "";
							}
						}
					}
					// now format the dataElement, still exception can occur
					stream.write(aFormatElement.format(aDataElement));
				} catch (com.ibm.dse.base.DSEException dse) {
					// cannot throw the exception as found, change code to a known one
					if (dse.getClass().getName().equals("com.ibm.dse.base.DSEInvalidRequestException")) {
						if (dse.getCode().indexOf("1020") == -1) {
							dse.setCode("1020-" + dse.getCode());
						}
						throw ((com.ibm.dse.base.DSEInvalidRequestException) dse);
					} else if (dse.getClass().getName().equals("com.ibm.dse.base.DSEInvalidArgumentException")) {
						// optional formats return "", won't throw exception
						if (this.getRequired().equals("no"))
							return "";
						else
							throw ((com.ibm.dse.base.DSEInvalidArgumentException) dse);
					} else {
						// it is a DSEInvalidClassException
						if (dse.getCode().indexOf("200") == -1) {
							dse.setCode("200-" + dse.getCode());
						}
						throw ((com.ibm.dse.base.DSEInvalidClassException) dse);
					}
				}
			} else {
				// it is constant will not need to be in the XMLCollection.
				stream.write(aFormatElement.format((DataElement) null));
			}
		} // end of for statement
	    // Empty output is judged by "required". "no" yields "", "yes" throws, and any other value
	    // continues to the tagging below.
	    String tmp = new String(stream.toString());
		// no need to put tag if its optional & no value.
		if (this.getRequired().equals("no") && tmp.length() == 0)
			return "";
		else if (this.getRequired().equals("yes") && tmp.length() == 0) {
			throw new com.ibm.dse.base.DSEInvalidArgumentException(
				com.ibm.dse.base.DSEException.harmless,
				"1020-" + this.getDataElementName(),
				"Id=" + this.getDataElementName() + ":Required attribute values not found");
		} else {
			// With a prefix the content is wrapped as "<prefix.name>…</prefix.name>". For prefix
			// "ifx" and name "Acct" that gives "<ifx.Acct>…</ifx.Acct>".
			if (this.getHasTag().equals("yes") ) {
				StringBuffer sb = new StringBuffer();
					if (prefix != null ) {
					    sb.append("<"); 
						sb.append(prefix);
						sb.append('.');
						sb.append(this.getDataElementName());
						sb.append(">");
						sb.append(tmp);
						sb.append("<");
						sb.append('/');
						sb.append(prefix);
						sb.append('.');
						sb.append(this.getDataElementName());
						sb.append(">");	
					} else {
					    sb.append("<"); 
						sb.append(this.getDataElementName());
						sb.append(">");
						sb.append(tmp);
						sb.append("<");
						sb.append('/');
						sb.append(this.getDataElementName());
						sb.append(">");	
							
					}	
					return sb.toString();
				} else {
				return tmp;
				}
		}
	}
	/**
	 * Obtains the hasTag for the RecordFormat
	 *
	 * @return java.lang.String
	 */

	public String getHasTag() {
		return hasTag;
	}
	/**
	 * Obtains the required for the RecordFormat
	 *
	 * @return java.lang.String
	 */

	public String getRequired() {
		return required;
	}
	/**
	 * Initializes the RecordFormat from a Tag.
	 * <P>This overwrites the version used for objects
	 * from the com.ibm.dse.base package.
	 * @return Object A reference to the RecordFormat
	 * @param aTag com.ibm.dse.base.Tag
	 * @exception java.io.IOException
	 */
	public Object initializeFrom(com.ibm.dse.base.Tag aTag)
		throws java.io.IOException {
			
		// initialize super class first, it will load attributes inherit from Externalizable
		super.initializeFrom(aTag);
		
		// The superclass reads its attributes first, and the attributes handled here are applied
		// afterwards.
		for (int i = 0; i < aTag.getAttrList().size(); i++) {
			com.ibm.dse.base.TagAttribute attribute =
				(com.ibm.dse.base.TagAttribute) aTag.getAttrList().elementAt(i);
			 if (attribute.getName().equals(requiredName)) {
				setRequired((String) attribute.getValue());
			} else if (attribute.getName().equals(includeName)){
				// Only the value "no" turns tagging off. Any other value leaves hasTag at its
				// current value, which defaults to "yes".
				if (attribute.getValue().equals("no")){
					setHasTag("no");
				}
			} else if (attribute.getName().equals(prefixName)) {
				prefix = (String) attribute.getValue();
			}
		}
		
		// The object returned by linkToDecorators is what the caller receives, not necessarily
		// this.
		return ((FormatExternalizer) getExternalizer()).linkToDecorators(this, aTag);
	}
	/**
	 * This method removes the BeginTag and EndTag elements from input XML
	 * string which is to be unformatted to keyed collection
	 * <br>
	 * @return java.lang.String
	 * @param aString String
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 */
	protected String removeTags(String aString) throws com.ibm.dse.base.DSEInvalidArgumentException {
		//
		// It is assumed that the input string aString contains the string
		// between begin tag and end tag of this record format. Therefore,
		// it must start with the tag and the tag must close in the string.
		//

		if (aString.charAt(0) == '<') {
			// Precondition: aString is non-empty, because charAt(0) on "" throws.
			// unformatKeyedCollection checks this before calling.
			int beginTagInitialPos = 0;
			int beginTagFinalPos = aString.indexOf(">");

			if (beginTagFinalPos != -1) {
				// Unlike extract, the name is not compared with the data element name, so a
				// prefixed tag such as "ifx.Acct" is also accepted.
				String tagName = aString.substring(beginTagInitialPos + 1, beginTagFinalPos);
				if (tagName.length() == 0) {
					// empty tagName
					throw new com.ibm.dse.base.DSEInvalidArgumentException(
						com.ibm.dse.base.DSEException.critical,
						"",
						"Begin tag is empty. String = " + aString);
				} else {
					// find end tag in aString;
					int endTagInitialPos = aString.indexOf("</" + tagName + ">");
					if (endTagInitialPos != -1) {
						// end tag found
						String temp = aString.substring(beginTagFinalPos+1, endTagInitialPos);
						aString = temp;
					} else {
						throw new com.ibm.dse.base.DSEInvalidArgumentException(
							com.ibm.dse.base.DSEException.critical,
							"",
							"End tag for tag named " + tagName + " not found.");
					}
				}
			} else {
				// begin tag not closed
				throw new com.ibm.dse.base.DSEInvalidArgumentException(
					com.ibm.dse.base.DSEException.critical,
					"",
					"Begin tag not closed in the string. String = " + aString);
			}
		} else {
			// begin tag not found
			throw new com.ibm.dse.base.DSEInvalidArgumentException(
				com.ibm.dse.base.DSEException.critical,
				"",
				"Begin tag not found in the string. String = " + aString);
		}

		return aString;

	}

	/**
	 * Setter for the hasTag property.
	 * @param newHasTag java.lang.String
	 */
	public void setHasTag(String newHasTag) {
		hasTag = newHasTag;
	}
	/**
	 * Setter for the required property.
	 * @param newRequired java.lang.String
	 */
	public void setRequired(String newRequired) {
		required = newRequired;
	}
	/**
	 * Gets a vector of strings for this RecordFormat.
	 * <P>Usage note: Format elements are each
	 * expanded into a separate string.
	 * @return Vector A vector of strings.
	 */
	public Vector toStrings() {
		Vector stringsVector = new Vector();
		String s;
		s =
			"<" + this.getTagName() + " ";
			// The record is written as an opening tag followed by its children and a
			// closing line. Each attribute after dataName is built on "" and then appended.
			s = JavaExtensions.addAttribute( s, "dataName", this.getDataElementName());
			s = s + JavaExtensions.addAttribute( "", includeName, this.getHasTag());
			s = s + JavaExtensions.addAttribute( "", requiredName, this.getRequired());
	        if (prefix != null) {
				s = s + JavaExtensions.addAttribute( "", prefixName, prefix);
			}
	        s = s + ">";
	        
		stringsVector.addElement(s);
		//  now process each of the Elements by going to them recursively
		for (Enumeration elements = getElements().elements(); elements.hasMoreElements();) {
			// Each child's strings are added as one nested vector, and tabulate then indents them.
			stringsVector.add(((Externalizable) elements.nextElement()).toStrings());
		}
		stringsVector.addElement("</" + this.getTagName() + " >");
		stringsVector.tabulate();
		return stringsVector;
	}

	/**
	 * This routine unformats the incoming XMLString to the existing KeyedCollection. 
	 * <br>its ok if the existing KeyedCollection is empty. Each format element extracts
	 * 	 its part of the string and unformats it into the matching DataElement of the
	 * 	 KeyedCollection.
	 * @param aString the incoming xml string of data which needs to be unformated
	 * @param aKeyedCollection KeyedCollection which receives the unformated data
	 * @return KeyedCollection
	 * @exception com.ibm.dse.base.DSEInvalidArgumentException
	 */
	public KeyedCollection unformatKeyedCollection(String aString, KeyedCollection aKeyedCollection)
		throws com.ibm.dse.base.DSEInvalidArgumentException {
		if (aString!=null && aString.length() != 0) {
			
			if(this.getHasTag().equals("yes")){
				// The outer tags are stripped before the children run, so the children see only
				// the record body.
				aString=removeTags(aString);
			}
			
			String tempString = aString;
			for (int i = 0; i < getElements().size(); i++) {
				FormatElement aFormatElement = (FormatElement) this.getElements().elementAt(i);
				// prepare for the unformat
				String[] extractedArray = aFormatElement.extract(tempString);

				if (aFormatElement.isItConstant() == false) {
					try {
						// A missing entry fails the unformat unless the element is an
						// IFXFieldFormat whose required is not "yes". In that case the element is
						// skipped.
						DataElement aDataElement = obtainDataElement(aFormatElement, aKeyedCollection);
						aFormatElement.unformat(extractedArray[0], aDataElement);
					} catch (com.ibm.dse.base.DSEInvalidRequestException e) {
						// can't find the requested data element in the keyed collection					
						if (!(aFormatElement instanceof IFXFieldFormat))
							throw new com.ibm.dse.base.DSEInvalidArgumentException(
								com.ibm.dse.base.DSEException.harmless,
								aKeyedCollection.getName(),
								"Required keyed collection not found: "
									+ e);
						if (((IFXFieldFormat) aFormatElement).getRequired().equals("yes"))
							throw new com.ibm.dse.base.DSEInvalidArgumentException(
								com.ibm.dse.base.DSEException.harmless,
								"1020-" + aKeyedCollection.getName(),
								"Required keyed collection not found: "
									+ e);
					} catch (com.ibm.dse.base.DSEInvalidArgumentException e) {
						// For an optional record a bad value stops the unformat. Fields already
						// set by earlier elements remain in the returned collection.
						if (this.getRequired().equals("no"))
							return aKeyedCollection;
						else {
							//cannot unformat a required keyedcollection
							throw e;
						}
					}
				}
				// The next element starts where this one's extract stopped.
				tempString = extractedArray[1]; //move to the rest of the input string
			} // end of for statement
		} else {
			// input string is null or empty								 
			if (this.getRequired().equals("yes")) {
				//cannot unformat a required data element with null or empty string
				throw new com.ibm.dse.base.DSEInvalidArgumentException(
					com.ibm.dse.base.DSEException.harmless,
					aKeyedCollection.getName(),
					"Cannot unformat an empty string into a required element");

			} else {
				//nothing to unformat into an optional data element
				return aKeyedCollection;
			}
		}
		return aKeyedCollection;
	}
}
