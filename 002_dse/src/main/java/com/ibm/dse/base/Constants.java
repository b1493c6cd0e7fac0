/*
 * Collects the literal strings and characters that name tags and attributes of the externalized
 * definitions and build their markup when elements write themselves back. The format classes
 * compare tag attribute names against these fields: CodeSetTranslator checks To, and
 * ConstantFormat checks Value. They also assemble output from markup pieces such as smaller,
 * Blanc, A47 and Bigger, so changing a value changes both what is read and what is written. Most
 * fields are compile-time constants that Java copies into each class that uses them, so those
 * classes must be recompiled after a change. skipCharSet and WHITE_SPACE are the exception,
 * because they are computed when the class is loaded.
 */
package com.ibm.dse.base;

/** 
 * Static tag values
 */
public class Constants  {

//..............................................................................
//****************************************************************
// General

  public static final String A_void             = "";
  /**
   * Placed before Bigger to close a self-closing tag, giving "/>" at the end of the toStrings
   * output.
   */
  public static final String A47                = "/";

//****************************************************************
// Request and Response tags

  public static final String OperationContext   = "operationContext";

//****************************************************************
// Attribute tags

  public static final String RefKColl           = "refKColl";
  public static final String RefType            = "refType";
  public static final String RefFormat          = "refFormat";
  public static final String Name               = "name";
  public static final String RefId              = "refId";
  public static final String RefService         = "refService";

//****************************************************************
// Group tags

  public static final String OpStep             = "opStep";
  public static final String OnOtherDo          = "onOtherDo";
  public static final String Next               = "next";
  public static final String Id                 = "id";
  public static final String OnTrue             = "onTrue";
  public static final String On0Do              = "on0Do";
  public static final String OnFalse            = "onFalse";
  public static final String On1Do              = "on1Do";
  public static final String RefOpSteps         = "refOpSteps";
  public static final String Type               = "type";

  public static final String Alias              = "alias";

//****************************************************************
// DataField attribute tags

  public static final String DataName           = "dataName";
  public static final String EmptyKeyedCollection = "emptyKeyedCollection";
  public static final String Size               = "size";

//****************************************************************
// Types

  public static final String Char               = "char";
  public static final String Short              = "short";
  public static final String Int                = "int";
  public static final String Long               = "long";

//****************************************************************
// SignRule, PadChar types

  public static final String N1                 = "1";
  public static final String N2                 = "2";
  public static final String N3                 = "3";
  public static final String N4                 = "4";
  public static final String N5                 = "5";
  public static final String N6                 = "6";
  public static final String N7                 = "7";
  public static final String N8                 = "8";

//****************************************************************
// General yes-no types

  public static final String SignRule           = "signRule";
  /**
   * Matching in the shown readers uses String.equals, so it is case-sensitive: a tag holding "Yes"
   * does not equal this value.
   */
  public static final String Yes                = "yes";
  public static final String PadChar            = "padChar";

  public static final String ByteOrdering       = "byteOrdering";
  public static final String Host               = "host";

  public static final String UnformattedSize    = "unformattedSize";
  /**
   * Attribute that sets CodeSetTranslator's target charset.
   */
  public static final String To                 = "to";

  /**
   * Default target charset of CodeSetTranslator. Its toStrings omits the to attribute when the
   * target equals this value, so changing it alters both the default and what gets written.
   */
  public static final String Cp037              = "Cp037";
  /**
   * Default source charset, restored by CodeSetTranslator.initializeFrom every time it runs.
   */
  public static final String N8859_1            = "8859_1";

  /**
   * Attribute that ConstantFormat reads for its constant and writes back in its toString.
   */
  public static final String Value              = "value";
  public static final String Parent             = "parent";
  public static final String Null               = "null";
  public static final String Nil                = "nil";

  /**
   * Equal to A47 followed by RefKColl; if either changes, this literal must be kept in step by
   * hand.
   */
  public static final String A47refKColl        = "/refKColl";
  public static final String IniValue           = "iniValue";

//****************************************************************
// Initialize Tag Descriptions

  public static final String Description        = "description";
  public static final String Context            = "context";

//****************************************************************
// Format Tag Descriptions

  public static final String Ordering           = "ordering";
  public static final String Mdy                = "mdy";
  public static final String Ymd                = "ymd";
  public static final String FourDigYear        = "fourDigYear";
  public static final String Sep                = "sep";
  public static final String UseSep             = "useSep";
  public static final String No                 = "no";
  public static final String DelimChar          = "delimChar";

//****************************************************************
// KeyedCollection Tag Descriptions

  public static final String ServerOperation    = "serverOperation";
  public static final String ServerOperationParentContext = 
    "serverOperationParentContext";
  public static final String KCollInsertedOnFormat="kCollInsertedOnFormat";
  public static final String CreateKCollOnUnformat="createKCollOnUnformat";
  /**
   * Like A47refKColl, this is the slash text followed by a name, held as one literal.
   */
  public static final String A47fmtDef          = "/fmtDef";

//****************************************************************
// String Tag Descriptions   

  public static final String Length             = "length";
  public static final String Justify            = "justify";
  public static final String Right              = "right";
  public static final String Center             = "center";
  public static final String NoEmpty            = "noEmpty";

//****************************************************************
// Double Tag Descriptions   

  public static final String Float              = "float";
  public static final String Double             = "double";

//****************************************************************
// Percentage Tag Descriptions

  public static final String Pc                 = "pc";

//****************************************************************
// Operation Tag Descriptions   

  public static final String IdChar             = "idChar";

//****************************************************************
// iCollection Tag Descriptions   

  public static final String Times              = "times";
  public static final String A42                = "*";

//****************************************************************
// Money Tag Descriptions   

  public static final String Dynamic            = "dynamic";
  
  public static final String DecPlaces          = "decPlaces"; 
  public static final String DecimalsSepChar    = "decimalsSepChar";
  public static final String ThousandsSepChar   = "thousandsSepChar"; 
  public static final String ShowDecimalsSep    = "showDecimalsSep";
  public static final String ShowThousandsSep   = "showThousandsSep"; 
  public static final String Suffix             = "suffix";
  public static final String Parenthesis        = "parenthesis";
  public static final String UsePositiveSign    = "usePositiveSign";
  public static final String Blank              = "blank";
 
//****************************************************************
// Multi Tag Descriptions   

  public static final String Path               = "path";

//****************************************************************
// Binary Tag Descriptions   

  public static final String Signed             = "signed";
  public static final String LengthIncluded     = "lengthIncluded";
  public static final String LengthRepresentation = "lengthRepresentation";
  public static final String String             = "string";

//****************************************************************
// CharSpecial Tag Descriptions   

  public static final String FormatAs           = "formatAs";
  public static final String Lowercase          = "lowercase";
  public static final String Uppercase          = "uppercase";

//****************************************************************
// UtilChar Tag Descriptions   

  public static final String UnformatAs         = "unformatAs";
  
//****************************************************************
// PMAMDate Tag Descriptions   

  public static final String Am                 = "am";
  public static final String Pm                 = "pm";
  public static final String A58                = ":";
  public static final String Hours              = "hours";
  public static final String N12                = "12";
  public static final String ShowSeconds        = "showSeconds";
  public static final String AmString           = "amString";
  public static final String PmString           = "pmString";

//****************************************************************
// DefinedData Tag Descriptions   

  public static final String IncludeDataType    = "includeDataType";

//****************************************************************
// reference Tag unNamed

  public static final String UnNamed            = "unNamed";

//****************************************************************
// *** String Constants ******************************************

  public static final String False              = "false";
  public static final char dot                  = '.';

//---------------------------------------------------------------
  public static final String Smaller          = "< ";
  public static final String ICollId          = "<iColl id=";
  /**
   * SizeE starts with a space so it can follow the id value directly after ICollId.
   */
  public static final String SizeE            = " size=";
  public static final String ICollEnd         = "</iColl>";   

//****************************************************************
// *** String Constants ******************************************

  public static final String True               = "true";
  /**
   * Fully qualified class name held as text, so renaming or moving that class does not update it.
   */
  public static final String DataField          = "com.ibm.dse.base.DataField";
  /**
   * Opening of an end tag; ICollEnd begins with the same two chars.
   */
  public static final String FinalTag           = "</";
  
  /**
   * Written after the tag name in toStrings, so a tag named x with no attributes comes out as "<x
   * />".
   */
  public static final String Blanc              = " ";
  public static final String Bigger             = ">";
  /**
   * Built from the line.separator system property at class load, so its length depends on the
   * platform: six chars with "\n" and seven with "\r\n".
   */
  public static final String skipCharSet = 
    "<>= " + 
    System.getProperty("line.separator") + 
    '\t';
  /**
   * Same platform dependence: separator, space and tab, which is three chars with "\n" and four
   * with "\r\n".
   */
  public static final String WHITE_SPACE = 
    System.getProperty("line.separator")
    + Constants.Blanc
    + '\t';

//****************************************************************
// *** Char Constants ******************************************

  public static final char bigger               = '>';
  /**
   * Char forms of the markup delimiters. Their String counterparts Smaller and Bigger above differ
   * only in case.
   */
  public static final char smaller              = '<';
  public static final char equal                = '=';
  public static final char comment              = '!';
  public static final char endTag               = '/';
  public static final char quotes               = '\"';
  public static final char backSlash            = '\\';

//****************************************************************

  public static final String COMPID             = "#CORE";

  public static final String UnAssigned         = "unAssigned";

  /**
   * Append, Ignore and XVal are lowercase-initial texts matched by exact equals like the other tag
   * values.
   */
  public static final String Append             = "append";
  public static final String Ignore             = "ignore";
  public static final String XVal               = "xVal";
  
//..............................................................................

} // end class
