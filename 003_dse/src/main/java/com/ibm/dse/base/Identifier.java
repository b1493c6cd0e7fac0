package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
*  Identifier is a format to unassemble a string using an initial identifier
*
*  CONSTRUCTORS
*
* 	Identifier() -   This constructor creates an identifier with no initial character
*
**/
public class Identifier extends FormatDecorator {

	// Identifier character.
	//
	public char id = ' ';

	// Characters set that can be used like identifiers.
	//
    public static String idSet = new String("");

	public final static boolean REUTILIZABLE = true;

	/**
	 * The default constructor marks every Identifier as reusable, so callers may share one
	 * instance instead of cloning it.
	 */
	public Identifier() {
		setReutilizable(REUTILIZABLE);
	}
	
	/**
	 * The name must be set before readExternal, which loads this format by that name; reusability
	 * is set afterwards.
	 */
	public Identifier(String aName) throws IOException {
		setName(aName);
		readExternal();
		setReutilizable(REUTILIZABLE);	
	}

	/**
	 *  Inserts an identifier at the beginning of a String.
	 *
	 *  @param stringToSee The String to decorate.
	 *
	 *  @return The decorated argument.  
	 */
	
	public String addDecoration(String stringToSee) {
		// The current id is always prepended, even the blank default, so one extra character leads
		// the result.
		return new StringBuffer().append (getId()).append (stringToSee).toString ();
	}

	/**
	 * Extracts a DataElement from a String to see.
	 * The parameter stringToSee is a string that begins with an identifier
	 * (one of the identifiers that has been declared). So extract returns two
	 * substrings, the identifier plus the subsequent data to the next identifier,
	 * and everything else that it comes after contiguous with the beginning of
	 * the data to see parameter.
	 * If the parameter stringToSee doesn't begin with a declared identifier an
	 * exception will be thrown.
	 *
	 *	@param stringToSee The String to be split.
	 *
	 *	@return A String array with the parts of stringToSee. { The identifier
	 *	plus the subsequent data, the rest of string to see.} 
	 *
	 *  @exception DSEInvalidArgumentException If stringToSee doesn't begin with an identifier.
	 */
	
	public String[] extract(String stringToSee)
		throws DSEInvalidArgumentException {

		// An empty input has no first character to test, so it is rejected before charAt(0) is
		// called.
		if (stringToSee.length() == 0) {
            throw new DSEInvalidArgumentException(
                    DSEException.harmless,
                    stringToSee,
                    "InvalidArgument: null string." +
                    " Format: " + getName() +
                    ", DataElement: " + getDataElementName() +
                    ", Decorator: " + "Identifier" +  
                    ", Process: " + "extract");
		}
		else {
			// idSet is static and shared by every Identifier, so any id declared by any instance
			// both starts and ends a field here.
			String charSet = getIdSet();
			if (charSet.indexOf(stringToSee.charAt(0)) == -1) {
				String stringToShow = stringToSee;
				// Only the first 15 characters go into the message, followed by "...".
				if (stringToSee.length() > 15) {
					stringToShow = stringToSee.substring(0, 15) + "...";
				}
                throw new DSEInvalidArgumentException(
                        DSEException.harmless,
                        stringToSee,
                        "InvalidArgument: wrong identifier." +
                        " Format: " + getName() +
                        ", DataElement: " + getDataElementName() + 
                        ", Decorator: " + "Identifier" +      
                        ", Process: " + "extract" +
                        ", String: " + stringToShow);
			}
			else {
				// The scan starts after the leading id and stops at the next character of the set,
				// or at the end. With set "AB", "A12B34" splits into "A12" and "B34".
				int index = 1;
				for (
					;
					index < stringToSee.length() && charSet.indexOf(stringToSee.charAt(index)) == -1;
					index++);
				String[] parts = new String[2];
				// The first part keeps its identifier; substring(index) gives "" when the scan
				// reached the end.
				parts[0] = stringToSee.substring(0, index);
				if (index - 1 < stringToSee.length()) {
					parts[1] = stringToSee.substring(index);
				}
				else {
					parts[1] = new String("");
				}
				return parts;
			}
		}
	}

	/**
	 * Returns the identifier.
	 *
	 * @return The identifier character.
	 */
	
	public char getId() {
		return id;
	}
	
	/**
	 * Returns the set of identifier characters.
	 *
	 * @return The identifier character set.
	 */
	
	public static String getIdSet() {
		return idSet;
	}

	/**
	 * Initializes the identifier from the tags defined in the format directory.
	 *
	 * @attr id = " ":{idChar} The identifier character.
	 *
	 * @param aTag The tag defining the format object.
	 */
	public Object initializeFrom(Tag aTag) {
        // The id is reset to blank so that a tag without idChar leaves the default, which
        // toStrings then omits. Ids from earlier tags stay in the shared set.
        id = ' ';
		for (
			Enumeration attrEnum = aTag.getAttrList().elements();
			attrEnum.hasMoreElements();
				) {
			TagAttribute attr = (TagAttribute) attrEnum.nextElement();
			if (attr.getName().equals("idChar")) {
				// Only the first character of idChar is used, and an empty value makes charAt(0)
				// throw StringIndexOutOfBoundsException.
				setId(((String) attr.getValue()).charAt(0));
			}
		}
		return this;
	}

	/**
	 *  Removes an identifier from the beginning of a String.
	 *
	 *  @param stringToSee The String to undecorate.
	 *
	 *  @return The undecorated String. {1..: can begin with an identifier}
	 */
	
	public String removeDecoration(String stringToSee)
		throws DSEInvalidArgumentException {

		// The string must begin with this identifier.
		//
		if(stringToSee.length() <= 0 || stringToSee.charAt(0) != getId()) {
			String errorMsg = null;
			if (stringToSee.length() > 0) {
				errorMsg = "Invalid Argument: wrong identifier";
			}
			else {
				errorMsg = "Invalid Argument: null string";
			}

			String stringToShow = stringToSee;
			if (stringToSee.length() > 15) {
				stringToShow = stringToSee.substring(0, 15) + "...";
			}
            throw new DSEInvalidArgumentException(
                    DSEException.harmless,
                    stringToSee,
                    errorMsg +
                    ". Format: " + getName() +
                    ", DataElement: " + getDataElementName() +
                    ", Decorator: " + "Identifier" +  
                    ", Process: " + "removeDecoration" +
                    ", String: " + stringToShow);
		}
		// Only this instance's own id is accepted here, not any member of the shared set.
		return stringToSee.substring(1);
	}

	/**
	 * Sets the identifier character.
	 *
	 * @param newId The new identifier character.
	 */
	
	public void setId(char newId) {
		id = newId;
		
		// Adds the new identifier character to the identifier characters set.
		//
		if (getIdSet().indexOf(newId) == -1) {
			// A character is added only when absent, so the set holds no duplicates and nothing
			// here ever removes one.
			setIdSet(new StringBuffer().append (getIdSet()).append (newId).toString ());
		}
	}

	/**
	 * Sets the identifier character set.
	 *
	 * @param newIdSet The new identifier character set.
	 */
	
	public static void setIdSet(String newIdSet) {
		idSet = newIdSet;
	}

	public Vector toStrings() {
		Vector strings = new Vector();
		if (getDecorated() != null) {
			strings.add(getDecorated().toStrings());
		}
		String idLine = new StringBuffer().append ("<").append (getTagName()).append (" ").toString ();
		// Puts the identifier character when it has a valid value.
		//
		if (getId() != ' ') {
			// The character is written without quotes.
			idLine = new StringBuffer().append (idLine).append ("idChar=").append (getId()).append (" ").toString ();
		}
		strings.addElement(new StringBuffer().append (idLine).append (">").toString ());
		return strings;
	}
}
