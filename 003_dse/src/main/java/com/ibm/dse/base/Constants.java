/*
 * Holds the shared string and char literals used as tag names, attribute names and attribute
 * values when definitions are read and written. Readers compare tag attribute names against them,
 * so changing a value changes the text that every definition must contain. For example,
 * ConstantFormat looks for Value, and DSEClientOperation looks for ServerOperation and
 * ServerOperationParentContext. The class has no methods. Each member is a public static final
 * constant, and skipCharSet is the only one built at class loading, from the platform line
 * separator.
 */
package com.ibm.dse.base;

/**
 * This class contains the constants the tool uses.
 */
public class Constants
{

    public static final String A_void = "";
    public static final String A47 = "/";
    public static final String OperationContext = "operationContext";
    /**
     * ContextExternalizer matches refKColl and refService with its own string literals, not with
     * these constants, so the two spellings must stay equal.
     */
    public static final String RefKColl = "refKColl";
    public static final String RefFormat = "refFormat";
    public static final String Name = "name";
    public static final String RefId = "refId";
    public static final String RefService = "refService";
    public static final String OpStep = "opStep";

    public static final String OnOtherDo = "onOtherDo";
    public static final String Next = "next";
    public static final String Id = "id";
    public static final String OnTrue = "onTrue";
    public static final String On0Do = "on0Do";
    public static final String OnFalse = "onFalse";
    public static final String On1Do = "on1Do";
    public static final String RefOpSteps = "refOpSteps";
    public static final String Type = "type";

    public static final String Alias = "alias";

    public static final String DataName = "dataName";
    public static final String Size = "size";

    // Format Real Names
    public static final String Char = "char";
    public static final String Short = "short";
    public static final String Int = "int";
    public static final String Long = "long";

    /**
     * N1 to N8 hold single digits as text; N12 further down holds 12 the same way.
     */
    public static final String N1 = "1";
    public static final String N2 = "2";
    public static final String N3 = "3";
    public static final String N4 = "4";
    public static final String N5 = "5";
    public static final String N6 = "6";
    public static final String N7 = "7";
    public static final String N8 = "8";

    // Format Attr Names
    public static final String SignRule = "signRule";
    public static final String Yes = "yes";
    public static final String PadChar = "padChar";
    
    public static final String ByteOrdering = "byteOrdering";
    public static final String Host = "host";
    public static final String UnFormattedSize = "unFormattedSize";
    public static final String To = "to";    
    /**
     * Cp037 is a charset name that the Java platform knows; N8859_1 holds only the trailing part
     * of the ISO 8859-1 name.
     */
    public static final String Cp037 = "Cp037";
    public static final String N8859_1 = "8859_1";
    
    /**
     * ConstantFormat.initializeFrom takes its constant from the attribute with this name, and its
     * toString writes the value back under the same name.
     */
    public static final String Value = "value";
    public static final String Parent = "parent";
    public static final String Null = "null";
    public static final String Nil = "nil";

    /**
     * Equals A47 followed by RefKColl; the slash is part of the text.
     */
    public static final String A47refKColl = "/refKColl";

    public static final String IniValue = "iniValue";
    /**
     * The lowercase constant description at the end of the class holds the same text under a
     * second name.
     */
    public static final String Description = "description";
    public static final String Context = "context";
    public static final String Ordering = "ordering";

    public static final String Mdy = "mdy";
    public static final String Ymd = "ymd";
    public static final String FourDigYear = "fourDigYear";
    public static final String Sep = "sep";
    public static final String UseSep = "useSep";

    public static final String No = "no";
    public static final String DelimChar = "delimChar";

    // service attributes
    public static final String ServerOperation = "serverOperation";
    public static final String ServerOperationParentContext = "serverOperationParentContext";
    
    public static final String KCollInsertedOnFormat = "kCollInsertedOnFormat";
    public static final String CreateKCollOnUnformat = "createKCollOnUnformat";
    
    /**
     * Begins with the same slash that A47 holds.
     */
    public static final String A47fmtDef = "/fmtDef";

    public static final String Length = "length";
    public static final String Justify = "justify";
    public static final String Right = "right";
    public static final String Center = "center";
    public static final String NoEmpty = "noEmpty";

    public static final String Float = "float";
    public static final String Double = "double";  
    public static final String Pc = "pc";

    public static final String IdChar = "idChar";
    public static final String Times = "times";
    public static final String A42 = "*";

    public static final String Dynamic = "dynamic";
    public static final String DecPlaces = "decPlaces";
    public static final String DecimalsSepChar = "decimalsSepChar";
    public static final String ThousandsSepChar = "thousandsSepChar";
    public static final String ShowDecimalsSep = "showDecimalsSep";
    public static final String ShowThousandsSep = "showThousandsSep";
    public static final String Suffix = "suffix";
    public static final String UsePositiveSign = "usePositiveSign";
    

    public static final String Blank = "blank";
    public static final String Path = "path";
    public static final String Signed = "signed";
    public static final String LengthIncluded = "lengthIncluded";
    public static final String LengthRepresentation = "lengthRepresentation";
    public static final String String = "string";

    public static final String FormatAs = "formatAs";
    public static final String Lowercase = "lowercase";
    public static final String Uppercase = "uppercase";
    public static final String UnformatAs = "unformatAs";
    public static final String Am = "am";
    public static final String Pm = "pm";
    public static final String A58 = ":";
    public static final String Hours = "hours";
    public static final String N12 = "12";
    public static final String ShowSeconds = "showSeconds";
    public static final String AmString = "amString";
    public static final String PmString = "pmString";

    public static final String IncludeDataType = "includeDataType";

    public static final char dot = '.';

    /**
     * Smaller ends with a space, unlike the char smaller further down, which holds the bracket
     * alone.
     */
    public static final String Smaller = "< ";
    public static final String ICollId = "<iColl id=";
    public static final String SizeE = " size=";
    public static final String ICollEnd = "</iColl>";

    public static final String True = "true";

    /**
     * Holds a package-qualified name in the form that Class.getName() returns, not a tag name.
     */
    public static final String DataField = "com.ibm.dse.base.DataField";

    public static final String FinalTag = "</";
    public static final String Blanc = " ";
    public static final String Bigger = ">";

    /**
     * Characters delimiting tokens on a tag. (tabular character, spaces, end of line, brakets, equals)
     */
    public static final String skipCharSet = "<>= " + System.getProperty("line.separator") + '\t';
    /**
     * skipCharSet already covers <, > and = plus space, tab and the line separator, so with a
     * two-character separator it holds both characters. The slash, quote, exclamation mark and
     * backslash below are not in it.
     */
    public static final char bigger = '>';
    public static final char smaller = '<';
    public static final char equal = '=';
    public static final char comment = '!';
    public static final char endTag = '/';
    public static final char quotes = '"';
    public static final char backSlash = '\\';

    public static final String description = "description";

    public static final String aditionalData = "aditionalData";
    public static final String reverse = "reverse";
}
