package com.ibm.dse.base;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * The CodeSetTranslator has the ability of translating from
 * and to several code sets, in a decoration hierarchy, for example in a tube.
 * These objects won't do any parsing to the associated strings, the only
 * operation they will do is translating the code sets of the strings .
 */

public class CodeSetTranslator extends FormatDecorator {
	/**
	 * The target code set
	 */
	protected String toCodeSet = "Cp037";

	public static final boolean REUTILIZABLE = true;

	/**
	 * The source code set
	 */
	protected String fromCodeSet = "8859_1";

	/**
	* Constructs a CodeSetTranslator.
	*/
	public CodeSetTranslator() {
		super();
		setReutilizable(REUTILIZABLE);
	}
	/**
	 * This constructor creates a CodeSetTranslator externalizing itself
	 * from a format file.
	 * @param rName - the resource name where to read this CodeSetTranslator
	 * @exception java.io.IOException
	 */
	public CodeSetTranslator(String rName) throws IOException {
		super();
		setName(rName);
		this.readExternal();
		// This runs after readExternal, so the flag is true whatever the resource set.
		setReutilizable(REUTILIZABLE);
	}
	/**
	 * Decorates the string converting its code set to another one.
	 * @param copyFrom - orginal string to be translated.
	 */
	public String addDecoration(String copyFrom) throws DSEInvalidArgumentException {
		try {
			// The text is encoded with toCodeSet and the bytes are read back as fromCodeSet. With
			// the default 8859_1 each byte becomes exactly one char, so removeDecoration can
			// recover the bytes. Characters the target set cannot represent are replaced, not
			// reported.
			byte[] bytes = copyFrom.getBytes(getToCodeSet()); // input le stream
			String str = new String(bytes, getFromCodeSet()); // normal Java Unicode
			return str;
		} catch (UnsupportedEncodingException uee) {
			// Only an unknown code set name reaches this catch.
			throw new DSEInvalidArgumentException(DSEException.harmless, getToCodeSet(),
				"InvalidArgument (addDecoration: " +
	 copyFrom + " (converter error)" + ". Format: " + getName() + ", Decorated: CodeSetTranslator" + ", DataElement: " + getDataElementName() + // and the data element name
			", Process: addDecoration");
		}
	}
	/**
	* Answers the desired source code set for translation.
	*/
	public String getFromCodeSet() {
		return fromCodeSet;
	}
	/**
	* Answers the desired target code set for translation.
	*/
	public String getToCodeSet() {
		return toCodeSet;
	}
	/**
	 * Async initialization.  This method loads the textual representation of the
	 * format from the composite tag, which are attributes.
	 */
	public Object initializeFrom(Tag tag) {
		// Both defaults are reset on every call. Only "to" is read, so fromCodeSet cannot be
		// changed from a tag.
		toCodeSet = "Cp037";
		fromCodeSet = "8859_1";
		for (int i = 0; i < tag.getAttrList().size(); i++) {
			TagAttribute tagAttr = (TagAttribute) tag.getAttrList().elementAt(i);
			if (tagAttr.getName().equals("to"))
				this.setToCodeSet((String)tagAttr.getValue());
		}
		return this; // returns itself
	}
	/**
	* Removes the code set decoration to the string.
	* For the case of a CodeSetTranslator, this function
	* will only translate the code set from toCodeSet to fromCodeSet,
	* answering the translated string.
	* Not much efficent memory wise, due to excesive copying.
	* @param copyTo String to be translated.
	*/
	public String removeDecoration(String copyTo) throws DSEInvalidArgumentException {
		try {
			// This reverses addDecoration: it recovers the raw bytes through fromCodeSet, then
			// decodes them as toCodeSet.
			byte[] bytes = copyTo.getBytes(getFromCodeSet()); // input le stream
			String str = new String(bytes, getToCodeSet());
			return str;
		} catch (UnsupportedEncodingException uee) {
			throw new DSEInvalidArgumentException(DSEException.harmless, getToCodeSet(),
				"InvalidArgument (removeDecoration: " +
	 copyTo + " (converter error)" + ". Format: " + getName() +
				", DataElement: " + getDataElementName() + ", Decorator: CodeSetTranslator" + ", Process: removeDecoration");
		}
	}
	/**
	* Set the desired source code set for translation.
	*/
	public void setFromCodeSet(String fromCodeSet) {
		this.fromCodeSet = fromCodeSet;
	}
	/**
	* Set the desired target code set for translation.
	*/
	public void setToCodeSet(String toCodeSet) {
		this.toCodeSet = toCodeSet;
	}
	/**
	* Answers a vector of Strings containing keys and values that can
	* be afterwards used for constructing a tag. Use it in conjuction
	* with initializeFrom.
	*/
	public Vector toStrings() {
		Vector answer = new Vector();

		// The decorated element's strings are added as one nested Vector, ahead of this tag.
		if (getDecorated() != null)
			answer.add(getDecorated().toStrings());

		String tmp = "<" + this.getTagName() + " ";

		// The default Cp037 is omitted, matching the default restored by initializeFrom.
		if (!getToCodeSet().equals("Cp037")) {
			tmp += "to=";
			tmp += JavaExtensions.doubleQuote(getToCodeSet());
			tmp += " ";
		}

		tmp += ">";
		answer.addElement(tmp);
		return answer;
	}
}
