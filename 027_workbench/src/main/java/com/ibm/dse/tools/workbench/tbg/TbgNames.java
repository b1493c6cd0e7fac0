package com.ibm.dse.tools.workbench.tbg;

/**
 * Markup constants shared by the parser classes that implement this interface.
 */
public interface TbgNames
{
  //
  //   Beggining of a TBG tag.
	//
	public static final String INI_TAG = "<dsewb:";
	public static final String INI_FINAL_TAG = "</dsewb:";
  //
  //  End of a TBG tag.
  //
	public static final String END_TAG = ">";
  //
  // End of a simple TBG tag.
  //
	public static final String END_SIMPLE_TAG = "/>";
  //
  //  Beggining of a literal usage.
  //
	public static final String LITERAL = "literal";
	/**
	 * Opening separators of literal(...), literal[...] and literal{...}, each paired with the
	 * LITERAL_LAST character of the same number.
	 */
	public static final String LITERAL_SEP1 = "(";
	public static final String LITERAL_SEP2 = "[";
	public static final String LITERAL_SEP3 = "{";
  //
  //  End of a literal usage of the tag literal.
  //
	public static final char LITERAL_LAST1 = ')';
	public static final char LITERAL_LAST2 = ']';
	public static final char LITERAL_LAST3 = '}';
  //
  //  Beggining of a attribute usage within the tag literal.
  //
	public static final String ATTRIBUTE = "attribute";
	public static final String ATTRIB_SEP = "(";
  //
  //  End of a attribute usage within the tag literal.
  //
	public static final char ATTRIB_LAST = ')';
	public static final int NO_VALUE = 0;  
}
