package com.ibm.dse.base;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Enumeration;

//*
// <p/>
// This IndexedCollectionFormat is a format to unassemble a fixed number or all
// the elements of the indexed collections encapsulated by itself.
// <p/>
// @see com.ibm.dse.base.IndexedCollection
// <p/>
// @directory
// @attr dataElementName = "" :{dataName} The name of the data element with
// the
// new data.
// @attr times = "1" :{times} The number of times of repetition of the format
// element.
//
// <p/>
// CONSTRUCTORS
// <p/>
// IndexedCollectionFormat() - It creates an unspecified indexed collection
// format.
// <p/>
// IndexedCollectionFormat(String aName) - It creates a format with the 'aName'
// name.
// <p/>
//
public class IndexedCollectionFormat extends FormatElement {

	// If set to -1, we will assume to have to repeat all the elements
	// of this IndexedCollection. Otherwise it is a repetition count.
	//
	private int timesRepeat = 1; // Default

	// If repetitions of collection is equal to zero, the format element is an
	// element.
	//
	public FormatElement element;

    /**
     * Computed once when the class loads: "/" plus the tag key that maps to this class in the
     * format tag table, or null when no key does.
     */
    private final static String finalTag = IndexedCollectionFormat
            .getEndTagName();

	protected boolean calculadoReutilizable = false;

	/**
	* IndexedCollectionFormat constructor.
	*/
	public IndexedCollectionFormat() {
	}

	/**
	* IndexedCollectionFormat constructor.
	* @param aName
	String
	* @exception java.io.IOException
	*/
	public IndexedCollectionFormat(String aName) throws IOException {
		setName(aName);
		readExternal();
	}

	/**
	 * Clones this object.
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		// A reusable instance is shared, not copied. Otherwise the element is cloned too, so it
		// must not be null.
		if (isReutilizable())
			return this;
		IndexedCollectionFormat c = (IndexedCollectionFormat) super.clone();
		c.setElement((FormatElement) c.getElement().clone());
		return c;
	}

	/**
	 * Extracts a fixed or all data elements of a String to see.
	 *
	 * @param stringToSee Stringbuffer We assume that the required data elements
	 * are adjacent to one another.
	 *
	 * @return A String array with the parts of the 'stringToSee' received: the
	 * first that contains the needed data and the second with the rest. {The
	 * size should be greater 0}
	 * 
	 * @exception DSEInvalidArgumentException If a String to see doesn't match
	 * the number of the necessary data elements expected.
	 * 
	 */
	public String[] extract(String stringToSee) throws DSEInvalidArgumentException {

		// -1 means repeat until the input runs out, 0 means a single plain element, and n means
		// exactly n repetitions.
		int iTime = getTimesRepeat();

		if (iTime == 0) // The IndexedCollection is degenerate to only one
						// element.
			return super.extract(stringToSee);

		// First iteration
		//
		String stringToExtract = stringToSee;
		String stringExtracted = new String();
		String[] aux = new String[2];

		// Repeats the element a fixed number of times.
		//
		if (iTime != (-1)) {

			// Each pass consumes from what the previous one left, so with times=3 three adjacent
			// pieces are joined into the first part. An exception from the element stops the
			// extraction and reaches the caller.
			for (int i = 1; i <= iTime; ++i) {
				aux = getElement().extract(stringToExtract);
				stringExtracted = new StringBuffer().append (stringExtracted).append (aux[0]).toString ();
				stringToExtract = aux[1];
			}

		} // Else repeat ALL.
		else {

			int j = 0;
			boolean found = false;

			// The loop stops at an empty piece, at an exception from the element, or when no input
			// is left.
			while (!found && stringToExtract.length() > 0) {
				try {
					aux = getElement().extract(stringToExtract);
					if (aux[0].equals("")) {
						found = true; // NOT data element.
					}
					else {
						stringExtracted = new StringBuffer().append (stringExtracted).append (aux[0]).toString ();
						stringToExtract = aux[1];
						j++;
					}
				}
				catch (Exception ex) {
					found = true; // Element extract exception.
					aux[1] = stringToExtract;
				}
			}

		}

		// The first part is always replaced by all the pieces joined together. The second part is
		// whatever the last extract call returned.
		aux[0] = stringExtracted;
		return aux;
	}

	
	public String format(DataElement aDataElement) throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {

		if (aDataElement instanceof IndexedCollection) {
			return formatIndexedCollection((IndexedCollection) aDataElement);
		}
		else {
            throw new DSEInvalidArgumentException(
                    DSEException.harmless,
                    aDataElement.getName(),
                    "InvalidArgument: " +
                    "(format: " + aDataElement.getName() + 
                    " is not an IndexedCollection)" +
                    ". Format: " + getName() +  
                    ", Process: " + "format");
		}
	}

	public String formatIndexedCollection(IndexedCollection anIndexedCollection) throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {

		StringWriter output = new StringWriter();

		// Checks if all the elements of the indexed collection must be
		// formatted.
		//
		int i = 0;
		// -1 means the whole collection, so its size is used as the count.
		if (getTimesRepeat() == -1) {
			i = anIndexedCollection.size();
		}
		else {
			i = getTimesRepeat();
		}

		// If the amount of elements to be formatted is greater than the
		// size of the indexed collection, then it returns null.
		//
		if (i > anIndexedCollection.size()) {
			return null;
		}

		Enumeration enu = anIndexedCollection.getEnumeration();

		while (enu.hasMoreElements() && (getTimesRepeat() == 0 || i-- > 0)) {
			DataElement aData = (DataElement) enu.nextElement();
			output.write(getElement().format(aData));
		}

		return output.toString();
	}

	/**
	 * Returns the attached element.
	 *
	 */
	public FormatElement getElement() {
		return this.element;
	}
	private static String getEndTagName() {
		java.util.Hashtable tagClassTable = 
			Settings.getTagClassTableForFormats();
		Enumeration enu = tagClassTable.keys();
		String aKey;

		while (enu.hasMoreElements()) {
			aKey = (String) enu.nextElement();

			String className = (String) tagClassTable.get(aKey);
			if (className.equals("com.ibm.dse.base.IndexedCollectionFormat"))
				return new StringBuffer().append ("/").append (aKey).toString ();
		}
		return null;
	}
	private String getFinalTag() {
		// This always returns the value computed when the class loaded.
		if (this.finalTag == null)
			IndexedCollectionFormat.getEndTagName();
		return this.finalTag;
	}

	/**
	 * Returns the number of repetitions of the format element.
	 *
	 * @return The number of repetitions.
	 */
	public int getTimesRepeat() {
		return timesRepeat;
	}

	/**
	 * Initializes the indexed collection format from the tags defined in the
	 * data directory.
	 *
	 * @attr dataElementName = "" :{dataName} The name of the data element with
	 * the new data.
	 * @attr times = "1" :{times} The number of times of repetition of the
	 * format element.
	 *
	 * @param aTag The tag defining the indexed collection format object.
	 *
	 * @exception java.io.IOException If an input-output error occurs.
	 *
	 * 
	 */
	public Object initializeFrom(Tag aTag) throws IOException {

		// Default values of ICFormat.
		//
		this.element = null;
		this.timesRepeat = 1;
		setDataElementName(new String(""));
		setDescription(new String(""));

		// The decorator has attributes.
		//
		int index = aTag.getAttrList().size();
		// Attributes are read from last to first. Defaults are reset first, so attributes the tag
		// lacks keep the values set above.
		while (--index >= 0) {
			TagAttribute xmlAttr = (TagAttribute) aTag.getAttrList().elementAt(
					index);
			String xmlAttrName = xmlAttr.getName();
			String xmlAttrValue = (String) xmlAttr.getValue();
			// DESCRIPTION
			if (xmlAttrName.equals("description")) {
				setDescription(xmlAttrValue);
			}
			// DATANAME
			if (xmlAttrName.equals("dataName")) { // Name of the associated
													//
													// data element
				setDataElementName(xmlAttrValue);
			}
			// TIMES
			else if (xmlAttrName.equals("times")) {
				// Checks if it must be repeated all the data fields in the
				// indexed collection.
				//
				if (xmlAttrValue.equals("*")) {
					// "*" is stored as -1. Any other value goes through Integer.parseInt and
					// throws NumberFormatException when it is not an integer.
					setTimesRepeat(-1);
				}
				else {
					setTimesRepeat(Integer.parseInt(xmlAttrValue));
				}
			}
		}

		Tag indexedCollectionTag = null;
		int totalSubTags = aTag.getSubTags().size();
		// Every sub-tag before the end tag is converted, and each one replaces the previous
		// element, so the last one is kept.
		for (int i = 0; i < totalSubTags; ++i) {
			indexedCollectionTag = (Tag) aTag.getSubTags().elementAt(i);
			if (indexedCollectionTag.getName().equals(getFinalTag()))
				break;
			setElement((FormatElement) FormatElement.getExternalizer().convertTagToObject(indexedCollectionTag));
		}
		return ((FormatExternalizer) FormatElement.getExternalizer())
				.linkToDecorators(this, aTag);
	}

	public boolean isReutilizable() {
		// The answer is computed once from the element and cached. A later setElement does not
		// change it, and the element must be set at the first call.
		if (!calculadoReutilizable) {
			calculadoReutilizable = true;
			reutilizable = (getElement().isReutilizable());
		}
		return reutilizable;
	}

	/**
	 * Modifies the attached element.
	 *
	 * @param element The element used to format the indexed collection
	 */
	public void setElement(FormatElement element) {
		this.element = element;
	}

	/**
	 * Modifies the number of times to repeat the format element.
	 * @param repeatCollection The number of repetitions desired.
	 */

	public void setTimesRepeat(int repeatCollection) {
		this.timesRepeat = repeatCollection;
	}

	public Vector toStrings() {
		Vector strings = new Vector();
		String ICFTagLine = new StringBuffer().append ("<").append (getTagName()).append (" ").toString ();

		if (getDataElementName() != null && getDataElementName().length() > 0) {
			ICFTagLine = new StringBuffer().append (ICFTagLine)
			.append (
			"dataName=" + JavaExtensions.doubleQuote(getDataElementName())).append (" ").toString ();
		}
		// A value of -1 is written as "times=-1", which parseInt reads back as -1.
		if (getTimesRepeat() != 1) {
			ICFTagLine = new StringBuffer().append (ICFTagLine).append ("times=").append (getTimesRepeat()).append (" ").toString ();
		}
		strings.addElement(new StringBuffer().append (ICFTagLine).append (">").toString ());

		if ((getElement() != null) && (getElement().toString().length() > 0)) {
			strings.add(getElement().toStrings());
		}
		strings.addElement(new StringBuffer().append ("</").append (getTagName()).append (" >").toString ());
		strings.tabulate();
		return strings;
	}

	public DataElement unformat(String stringToSee,
			DataElement dataObjectToChange) throws DSEInvalidRequestException,
			DSEInvalidArgumentException {

		// Checks the class of the object to change, in order to warn the
		// instantiation of the fields that does not exists on the string to
		// unassemble.
		//
		if (dataObjectToChange instanceof IndexedCollection) {
			try {
				// A class error while unformatting is traced and turned into a null result, not
				// rethrown.
				return unformatIndexedCollection(
						stringToSee,
						(IndexedCollection) dataObjectToChange);
			}
			catch (DSEInvalidClassException e) {
				Trace.trace(this.getClass().getName(), 32, "",
						new StringBuffer().append ("Error en unformat de ").append (dataObjectToChange.getName()).toString ());
				return null;
			}
		}
		else {
			String stringToShow = stringToSee;
			if (stringToSee.length() > 15) {
				stringToShow = stringToSee.substring(0, 15) + "...";
			}
            throw new DSEInvalidArgumentException(
                    DSEException.harmless,
                    dataObjectToChange.getName(),
                    "InvalidArgument: " +
                    "(unformat: " + dataObjectToChange.getName() + 
                    " is not an IndexedCollection)" +
                    ". Format: " + getName() +
                    ", Process: " + "unformat" + 
                    ", String: " + stringToShow);

		}
	}

	public IndexedCollection unformatIndexedCollection(
			String stringToSee,
			IndexedCollection anIndexedCollection)
			throws DSEInvalidRequestException, DSEInvalidArgumentException, DSEInvalidClassException {

		String stringToUnassemble = stringToSee;

		int i = 0;
		String[] stringParts = new String[2];
		DataElement dataToBeUnformatted = null;

		// The string still has to be unassemble, because there is still
		// something to analyze.
		//
		while (stringToUnassemble.length() > 0) {

			// If we are adding a new index, existing DataElement is a template.
			//
			if (i >= anIndexedCollection.size()) {

				// If the format element names a data element, the collection's
				// template is cloned; otherwise a DataField is used.
				//
				if (!(getElement().getDataElementName().length() == 0)) {

					try {
						// The collection's template element is cloned. If cloning fails, the
						// exception is printed to standard output and rethrown as an invalid
						// request.
						dataToBeUnformatted = (DataElement) anIndexedCollection
								.getDataElement().clone();
					}
					catch (Exception e) {
						String stringToShow = stringToSee;
						System.out.println(e);
						if (stringToSee.length() > 15) {
							stringToShow = new StringBuffer().append (stringToSee.substring(0, 15)).append ("...").toString ();
						}
                        throw new DSEInvalidRequestException(
                                DSEException.harmless,
                                getElement().getDataElementName(),
                                "InvalidRequest: " +
                                "(unformatIndexedCollection: Not able to create object" 
                                + 
                                getElement().getDataElementName() + 
                                ")" +
                                ". Format: " + getName() +
                                ", Process: " + "unformatIndexedCollection" +
                                ", String: " + stringToShow);

					}

				}
				else {
					dataToBeUnformatted = new DataField();
				}

				// Tries to add the object.
				//
				anIndexedCollection.addElement(dataToBeUnformatted);

			}
			else {
				try {
					dataToBeUnformatted = anIndexedCollection.getElementAt(i);
				}
				catch (DSEObjectNotFoundException e) {
					String stringToShow = stringToSee;
					if (stringToSee.length() > 15) {
						stringToShow = new StringBuffer().append (stringToSee.substring(0, 15)).append ("...").toString ();
					}
                    throw new DSEInvalidRequestException(
                            DSEException.harmless,
                            new Integer(i).toString(),
                            "InvalidRequest: " +
                            "(unformatIndexedCollection: Indexed  collection malformed" 
                            + 
                            new Integer(i).toString() + 
                            ")" +
                            ". Format: " + getName() +  
                            ", Process: " + "unformatIndexedCollection" +
                            ", String: " + stringToShow);
				}
			}
			stringParts = getElement().extract(stringToUnassemble);

			// There may be an aditional data restriction.
			//
			FormatElement formatToUse = getElement();
			// When the element carries additional data, it is registered on the collection before
			// the piece is unformatted, then copied onto this format.
			if (formatToUse instanceof AditionalDataInterface) {
				AditionalDataInterface aditionalData = (AditionalDataInterface) formatToUse;

				if (aditionalData.hasAditionalData()) {
					AditionalDataManager.addAditionalData(
							aditionalData,
							anIndexedCollection);
				}
				AditionalDataManager.copyAdtionaldata(this, aditionalData);

			}

			getElement().unformat(stringParts[0], dataToBeUnformatted);
			stringToUnassemble = stringParts[1];
			i++;
		}
		return anIndexedCollection;
	}
}
