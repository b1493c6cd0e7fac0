package com.ibm.dse.base;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Enumeration;

/**
 * This class can be used to represent the context in XML format.
 * <p>
 * Instances of this class are associated with a single or multiple
 * <code>DataElements</code> objects from the same group (collection). If the group has nested
 * collections then the associated <code>RecordFormat</code> will be composed from other 
 * <code>RecordFormat</code> objects and/or <code>FormatElement</code> objects.
 * <p>
 * This class also defines the method <code>extractElement</code>, to test and extract XML elements from a string.
 * 
 * @see com.ibm.dse.base.RecordFormat
 * @see com.ibm.dse.base.FormatDecorator
 */
public class XMLFormat extends RecordFormat {
	private String FIELD = "field";
	private String KEYEDCOLLECTION = "keyed";
	private String INDEXEDCOLLECTION = "indexed";

	private String BEGINTAG = "<";
	private String BEGINENDTAG = "</";
	private String ENDTAG = ">";
	/**
	 * The leading space here is what lets extractElement find typed opening tags with the pattern
	 * "<name ".
	 */
	private String TYPE = " dataType=";
	protected String includeDataType = "false";
	private String DEFAULTNAME = "UnNamed";

	/**
	 * Creates a new <code>XMLFormat</code> object.
	 * 
	 */
	public XMLFormat() {
	}
	/**
	 * Creates a new <code>XMLFormat</code> object from the given format definition.
	 * 
	 * @param formatDef
	 *            char string, or the location of the format definition which will be loaded.
	 * @exception java.io.IOException
	 *                if the definition tag can't be loaded correctly.
	 */
	public XMLFormat(String formatDef) throws IOException {
		super(formatDef);
	}
	/**
	 * Extracts the content of the elementName element from the given string.
	 * @param 		elementName		String representing an element name
	 * @param		element			String to be searched
	 * @return		String[]		Array containing in 0 the content of the elementName element (null if empty),
	 *									and in 1 the rest of element
	 */
	public String[] extractElement(String elementName, String element) {
		String[] result = new String[2];
		int actual = 0, inicio = 0, fin = 0, prox = 0, term = 0;

		// The first ">" in the string is taken as the end of the element's own opening tag, so the
		// input must begin with the requested element. For "<a>x</a>rest", term is 2, fin is 4,
		// content is "x" and rest is "rest".
		term = element.indexOf(ENDTAG);
		inicio = term;
		prox = term;
		// Each pass looks for another opening tag of the same name before the current closing tag;
		// if one exists, the closing tag is pushed to the next "</name>", so nested elements of
		// the same name stay whole. For "<a><a>x</a></a>rest" the content is "<a>x</a>" and the
		// rest is "rest".
		while (inicio <= prox && inicio != -1) {
			// With data types on, opening tags carry " dataType=...", so the search pattern ends
			// in a space instead of ">".
			if (isIncludeDataType())
				inicio = element.indexOf("<" + elementName + " ", inicio);
			else
				inicio = element.indexOf("<" + elementName + ">", inicio);
			if (inicio != -1)
				inicio = element.indexOf(ENDTAG, inicio);
			fin = element.indexOf("</" + elementName + ">", prox);
			if (prox != -1)
				prox = element.indexOf(ENDTAG, fin);
		}
		// An element with no content yields null rather than an empty string.
		if ((term + 1) == fin) {
			result[0] = null;
		} else {
			result[0] = element.substring(term + 1, fin);
		}
		// The rest starts just after the ">" of the matching closing tag.
		result[1] = element.substring(prox + 1);
		return result;

	}
	/**
	 * Formats a <code>Context</code> to representative format and stores it in a string.
	 * 
	 * @param context
	 *            <code>Context</code> to be formatted.
	 * @return The formatted <code>Context</code>
	 * @exception DSEInvalidClassException
	 *                if the class to be formatted is invalid.
	 * @exception DSEInvalidRequestException
	 *                if the format can't be done correctly.
	 * @exception DSEInvalidArgumentException
	 *                if a field doesn't have a parent.
	 */
	public String format(Context context) throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {
		DataElement aux;
		StringWriter sw = new StringWriter();
		// Unnamed elements use DEFAULTNAME, and unformatting applies the same fallback, so the tag
		// names written here match the names searched for when reading back.
		String tempDataElementName = this.getDataElementName();
		if ("".equals(tempDataElementName))
			tempDataElementName = DEFAULTNAME;
		sw.write(getPreTag(tempDataElementName));
		for (int i = 0; i < this.getElements().size(); i++) {
			FormatElement element = (FormatElement) this.getElements().elementAt(i);
			if (element.isConstant()) {
				if (isIncludeDataType())
					sw.write(getPreTag(tempDataElementName, getType(element.rootDecorated())));
				else
					sw.write(getPreTag(tempDataElementName));

				// A constant needs no data, so it is formatted from null and wrapped in this
				// format's own name, not the element's.
				sw.write(element.format((DataElement) null));
				sw.write(getPostTag(tempDataElementName));
			} else {
				aux = (DataElement) obtainDataElement(element, context);
				sw.write(formatAsXML(aux, element));
			}
		}
		sw.write(getPostTag(tempDataElementName));
		return sw.toString();
	}
	/**
	 * Formats a <code>DataElement</code> to representative format and stores it in a string.
	 * 
	 * @return The formatted <code>DataElement</code>
	 * @param obj
	 *            <code>DataElement</code> to be formatted.
	 * @param element
	 *            <code>FormatElement</code> used by <code>formatAsXML</code> method, to format the DataElement.
	 */
	public String formatAsXML(DataElement obj, FormatElement element) {
		StringBuffer strToContext = new StringBuffer(250);
		String tempObjName = obj.getName();
		if ("".equals(tempObjName))
			tempObjName = DEFAULTNAME;
		if (isIncludeDataType())
			strToContext.append(getPreTag(tempObjName, getType(element.rootDecorated())));
		else
			strToContext.append(getPreTag(tempObjName));
		try {
			if (obj instanceof DataField) {
				strToContext.append(element.format(obj));
			} else {
				if (obj instanceof KeyedCollection) {
					// Children are written in this format's element order and are looked up by
					// name, so the collection's own order has no effect.
					for (int i = 0; i < ((KeyedCollectionFormat) element.rootDecorated()).getElements().size(); i++) {
						FormatElement nextFormat = (FormatElement) ((KeyedCollectionFormat) element.rootDecorated()).getElements().elementAt(i);
						strToContext.append(formatAsXML(((KeyedCollection) obj).getElementAt(nextFormat.rootDecorated().getDataElementName()), nextFormat));

					}
				} else {
					if (obj instanceof IndexedCollection) {
						// A repeat count of -1 means the whole collection is written, whatever its
						// size.
						int length = ((IndexedCollectionFormat) element.rootDecorated()).getTimesRepeat();
						if (length == -1)
							length = ((IndexedCollection) obj).size();
						for (int i = 0; i < length; i++) {
							FormatElement nextFormat = ((IndexedCollectionFormat) element.rootDecorated()).getElement();

							strToContext.append(formatAsXML(((IndexedCollection) obj).getElementAt(i), nextFormat));
						}
					}
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("Can't format the DataElement " + tempObjName + " method formatAsXML, class XMLFormat", e);
		}
		strToContext.append(getPostTag(tempObjName));
		return strToContext.toString();
	}
	/**
	 * Formats a <code>KeyedCollection</code> to representative format and stores it in a string.
	 * 
	 * @return The formatted <code>KeyedCollection</code>
	 * @param obj
	 *            <code>KeyedCollection</code> to be formatted.
	 * @exception DSEInvalidClassException
	 *                if the class to be formatted is invalid.
	 * @exception DSEInvalidRequestException
	 *                if the format can't be done correctly.
	 * @exception DSEInvalidArgumentException
	 *                if a field doesn't have a parent.
	 */
	public String formatKeyedCollection(KeyedCollection obj) throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {
		DataElement aux;
		StringWriter sw = new StringWriter();
		String tempDataElementName = this.getDataElementName();
		if ("".equals(tempDataElementName))
			tempDataElementName = DEFAULTNAME;
		sw.write(getPreTag(tempDataElementName));
		for (int i = 0; i < this.getElements().size(); i++) {

			FormatElement element = (FormatElement) this.getElements().elementAt(i);
			if (element.isConstant()) {
				if (isIncludeDataType())
					sw.write(getPreTag(tempDataElementName, getType(element.rootDecorated())));
				else
					sw.write(getPreTag(tempDataElementName));
				sw.write(element.format((DataElement) null));
				sw.write(getPostTag(tempDataElementName));
			} else {
				// Same as format(Context), except that data elements are resolved against the
				// given collection.
				aux = (DataElement) obtainDataElement(element, obj);
				sw.write(formatAsXML(aux, element));
			}
		}
		sw.write(getPostTag(tempDataElementName));
		return sw.toString();
	}
	/**
	 * Returns a string representing the includeDataType attribute for XML format.
	 * 
	 * @return String includeDataType.
	 */
	public String getIncludeDataType() {
		return includeDataType;
	}
	/**
	 * Given a String name, returns a string containing the XML end tag representing this name.
	 * 
	 * @param name
	 *            String name.
	 * @return String XML end tag.
	 */
	protected String getPostTag(String name) {
		return BEGINENDTAG + name + ENDTAG;
	}
	/**
	 * Given a String name, returns a string containing the XML start tag representing this name.
	 * 
	 * @param name
	 *            tag name.
	 * @return String XML start tag.
	 */
	protected String getPreTag(String name) {
		return BEGINTAG + name + ENDTAG;
	}
	/**
	 * Given a String name, returns a string containing the XML start tag representing this name with the informing dataType.
	 * 
	 * @param name
	 *            tag name.
	 * @param type
	 *            datatype.
	 * @return String XML start tag.
	 */
	protected String getPreTag(String name, String type) {
		return BEGINTAG + name + TYPE + "\"" + type + "\"" + ENDTAG;
	}
	/**
	 * Return the dataType (field, keyed or indexed) of the Decorator informed.
	 * 
	 * @param decorator
	 *            decorator
	 * @return String dataType (null if unknown object).
	 */
	protected String getType(FormatElement decorator) {
		if (decorator instanceof FieldFormat)
			return FIELD;
		if (decorator instanceof KeyedCollectionFormat)
			return KEYEDCOLLECTION;
		if (decorator instanceof IndexedCollectionFormat)
			return INDEXEDCOLLECTION;
		// getPreTag concatenates this result, so an unknown decorator is written as
		// dataType="null".
		return null;
	}
	/**
	 * Initializes this format from the loaded definition tag.
	 * 
	 * @param tag
	 *            loaded tag object.
	 * @return object this Object.
	 * @exception IOException
	 *                if or the object definition or externalizer were incorrect.
	 */
	public Object initializeFrom(Tag tag) throws IOException {
		// Name, description and elements are cleared first, so initializing again does not add to
		// an earlier definition.
		setDataElementName("");
		setDescription("");
		this.removeAll();
		Enumeration tagAttrList = tag.getAttrList().elements();
		while (tagAttrList.hasMoreElements()) {
			TagAttribute attr = (TagAttribute) tagAttrList.nextElement();
			if (attr.getName().equals("description")) {
				setDescription((String) attr.getValue());
			}
			if (attr.getName().equals("dataName")) {
				setDataElementName((String) attr.getValue());
			} else {
				if (attr.getName().equals("includeDataType")) {
					setIncludeDataType((String) attr.getValue());
				}
			}
		}
		Enumeration eSubTag = tag.getSubTags().elements();
		Tag subTag = null;
		while (eSubTag.hasMoreElements()) {
			subTag = (Tag) eSubTag.nextElement();
			if (subTag != null) {
				// Sub-tags named as the closing tag of this format or of fmtDef are skipped rather
				// than converted into elements.
				if (!subTag.getName().equals("/" + getTagName()) && !subTag.getName().equals("/fmtDef")) {
					add((FormatElement) ((Externalizer) FormatElement.getExternalizer()).convertTagToObject(subTag));
				}
			}
		}
		// Linking runs last, after every sub-format has been added.
		return ((FormatExternalizer) FormatElement.getExternalizer()).linkToDecorators(this, tag);
	}
	/**
	 * Tests if the includeDataType property has the String <code>true</code>
	 * 
	 * @return boolean, true if the property includeDataType is <code>true</code>.
	 */
	public boolean isIncludeDataType() {
		// Only the string "true", in any letter case, turns data types on. The setter's other
		// accepted values, "yes" and "1", read as false here.
		if (getIncludeDataType().equalsIgnoreCase("true"))
			return true;
		return false;
	}
	/**
	 * Sets the property includeDataType. Values other than <code>true</code>, <code>yes</code> or <code>1</code>
	 * are stored as <code>false</code>.
	 * 
	 * @param value
	 *            the new value
	 */
	public void setIncludeDataType(String value) {
		// A null value throws NullPointerException here.
		if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("1"))
			this.includeDataType = value;
		else
			this.includeDataType = "false";
	}
	/**
	 * Unformats an XML object string into a <code>Context</code> object.
	 * 
	 * @param xmlObject
	 *            formatted String.
	 * @param context
	 *            context to be unformatted.
	 * @return KeyedCollection unformatted.
	 * @exception DSEInvalidRequestException
	 *                if the unformatting can't be done correctly.
	 * @exception DSEInvalidArgumentException
	 *                if a String can't be parsed to an object.
	 */
	public DataElement unformatContext(String xmlObject, Context context) throws DSEInvalidRequestException, DSEInvalidArgumentException {
		String s1 = xmlObject;
		String[] resultado = new String[2];
		String tempDataElementName = this.getDataElementName();
		if ("".equals(tempDataElementName))
			tempDataElementName = DEFAULTNAME;
		// Unwraps the outer element named after this format's data element, leaving only its
		// children in s1.
		resultado = extractElement(tempDataElementName, s1);
		s1 = resultado[0];
		for (int i = 0; i < this.getElements().size(); i++) {
			FormatElement element = (FormatElement) this.getElements().elementAt(i);
			DataElement aux = null;
			String tempAuxName = tempDataElementName;
			if (!element.isConstant()) {
				aux = (DataElement) obtainDataElement(element, context);
				tempAuxName = aux.getName();
				if ("".equals(tempAuxName))
					tempAuxName = DEFAULTNAME;
			}
			resultado = extractElement(tempAuxName, s1);
			// Constant elements are still extracted so the remaining input moves past them, but
			// their content is not read back.
			if (!element.isConstant()) {
				try {
					unformatXML(resultado[0], aux, element);
				} catch (DSEException e) {
					// Any DSEException from the nested unformat is reported as an invalid request
					// that carries the whole input string.
					throw new DSEInvalidRequestException(DSEException.harmless, context.getName(), "InvalidRequest: Can't unformat the String " + xmlObject + " im this context, " + context.getName() + " method unformatContext, class XMLFormat");
				}
			}
			// The remainder after this element becomes the input for the next one, so child
			// elements must appear in the same order as this format's elements.
			s1 = resultado[1];
		}
		return context.getKeyedCollection();
	}
	/**
	 * Unformats an XML object string into a <code>KeyedCollection</code> object.
	 * 
	 * @param xmlObject
	 *            formatted String.
	 * @param obj
	 *            KeyedCollection to be unformatted.
	 * @return KeyedCollection unformatted.
	 * @exception DSEInvalidRequestException
	 *                if the unformatting can't be done correctly.
	 * @exception DSEInvalidArgumentException
	 *                if a String can't be parsed to an object.
	 */
	public KeyedCollection unformatKeyedCollection(String xmlObject, KeyedCollection obj) throws DSEInvalidRequestException, DSEInvalidArgumentException {
		String s1 = xmlObject;
		String[] resultado = new String[2];
		String tempDataElementName = this.getDataElementName();
		if ("".equals(tempDataElementName))
			tempDataElementName = DEFAULTNAME;
		// Unwraps the outer element named after this format's data element, leaving only its
		// children in s1.
		resultado = extractElement(tempDataElementName, s1);
		s1 = resultado[0];
		for (int i = 0; i < this.getElements().size(); i++) {
			FormatElement element = (FormatElement) this.getElements().elementAt(i);
			DataElement aux = null;
			String tempAuxName = tempDataElementName;
			if (!element.isConstant()) {
				aux = obtainDataElement(element, obj);
				tempAuxName = aux.getName();
				if ("".equals(tempAuxName))
					tempAuxName = DEFAULTNAME;
			}
			resultado = extractElement(tempAuxName, s1);
			if (!element.isConstant()) {
				try {
					unformatXML(resultado[0], aux, element);
				} catch (DSEException e) {
					throw new DSEInvalidRequestException(DSEException.harmless, obj.getName(), "InvalidRequest: Can't unformat the String " + xmlObject + " im this KeyedCollection, " + obj.getName() + " method unformatKeyedCollection, class XMLFormat");
				}
			}
			s1 = resultado[1];
		}
		return obj;
	}
	/**
	 * Unformats an XML object string into a <code>DataElement</code> object.
	 * 
	 * @param xmlObject
	 *            formatted String.
	 * @param obj
	 *            DataElement to be unformatted.
	 * @param element
	 *            is the <code>FormatElement</code> used to unformat the <code>DataElement</code>.
	 * @exception DSEInvalidRequestException
	 *                if the unformatting can't be done correctly.
	 * @exception DSEInvalidArgumentException
	 *                if a String can't be parsed to an object.
	 * @exception DSEObjectNotFoundException
	 *                if an object can't be located.
	 */
	public void unformatXML(String xmlObject, DataElement obj, FormatElement element) throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEObjectNotFoundException {
		String s1 = xmlObject;
		String[] s2;
		try {
			if (element.rootDecorated() instanceof FieldFormat) {
				element.unformat(s1, obj);
			} else {
				if (element.rootDecorated() instanceof KeyedCollectionFormat) {
					for (int i = 0; i < ((KeyedCollectionFormat) element.rootDecorated()).getElements().size(); i++) {
						FormatElement aux = (FormatElement) ((KeyedCollectionFormat) element.rootDecorated()).getElements().elementAt(i);
						DataElement aux1 = obtainDataElement(aux, (KeyedCollection) obj);
						String tempAuxName = aux1.getName();
						if ("".equals(tempAuxName))
							tempAuxName = DEFAULTNAME;
						s2 = extractElement(tempAuxName, s1);
						unformatXML(s2[0], aux1, aux);
						s1 = s2[1];
					}
				} else {
					if (element.rootDecorated() instanceof IndexedCollectionFormat) {
						// A fixed repeat count reads exactly that many entries, by position, from
						// those already in the collection.
						if (((IndexedCollectionFormat) element.rootDecorated()).getTimesRepeat() != -1) {
							for (int i = 0; i < ((IndexedCollectionFormat) element.rootDecorated()).getTimesRepeat(); i++) {
								FormatElement aux = ((IndexedCollectionFormat) element.rootDecorated()).getElement();
								DataElement aux1 = (DataElement) ((IndexedCollection) obj).getElementAt(i);
								String tempAuxName = aux1.getName();
								if ("".equals(tempAuxName))
									tempAuxName = DEFAULTNAME;
								s2 = extractElement(tempAuxName, s1);
								unformatXML(s2[0], aux1, aux);
								s1 = s2[1];
							}
						} else {
							// Unbounded collection: consume elements until the input is exhausted,
							// creating new entries when the collection runs out
							int i = 0;
							// An unbounded collection reads entries until the remaining input is
							// empty, so any trailing text after the last entry is also read as an
							// entry.
							while (s1 != null && s1.length() != 0) {
								FormatElement aux = ((IndexedCollectionFormat) element.rootDecorated()).getElement();
								DataElement aux1 = null;
								try {
									// Existing entries are reused in order. Past the end, a new
									// entry is built from the collection's sub-tag definition and
									// appended.
									aux1 = (DataElement) ((IndexedCollection) obj).getElementAt(i++);
								} catch (DSEObjectNotFoundException e) {
									try {
										aux1 = (DataElement) ((Externalizer) DataElement.getExternalizer()).convertTagToObject(((IndexedCollection) obj).getElementSubTag());
									} catch (IOException f) {
										throw new DSEInvalidRequestException(DSEException.harmless, obj.getName(), "InvalidRequest: Can't create a new element in the IndexedCollection " + obj.getName() + ": " + f.getMessage() + " method unformatXML, class XMLFormat");
									}
									((IndexedCollection) obj).addElement(aux1);
								}
								String tempAuxName = aux1.getName();
								if ("".equals(tempAuxName))
									tempAuxName = DEFAULTNAME;
								s2 = extractElement(tempAuxName, s1);
								unformatXML(s2[0], aux1, aux);
								s1 = s2[1];
							}
						}
					}
				}
			}
		} catch (DSEInvalidRequestException e) {
			throw e;
		} catch (DSEInvalidArgumentException e) {
			throw e;
		} catch (DSEObjectNotFoundException e) {
			throw e;
		}
	}
}
