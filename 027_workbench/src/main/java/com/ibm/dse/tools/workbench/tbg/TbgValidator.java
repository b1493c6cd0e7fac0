package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.FormatException;
import com.ibm.dse.tools.workbench.base.ParseException;
import com.ibm.dse.tools.workbench.base.Types;
import com.ibm.dse.tools.workbench.util.JavaInitializationString;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.File;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats, checks and parses values of Java types.
 */
public class TbgValidator {

    /**
     * Pattern used to format and parse dates.
     * The default pattern is dd/MM/yyyy
     */
    protected static String datePattern = "dd/MM/yyyy";
    
    /**
     * Short type name that parse accepts as an alias for the fully qualified
     * JavaInitializationString class name.
     */
    private static String _JAVAINITTYPE = "JavaInitializationString";
    /**
     * Date formatter, created on first use from the date pattern.
     */
    protected static SimpleDateFormat dateFormat = null;
      /**
     * Pattern used to format and parse numbers.
     * The default pattern is #####
     */
    protected static String numberPattern = "#####";
    /*
     * Number formatter, created on first use from the number pattern.
     */
     protected static NumberFormat numberFormat = null;
	  
	/**
	 * Control external validation by an Beans implementing Types interface.
	 */		
	protected static Types externalValidator = null;
	  
    /**
     * formats the value into a String
     * @param Object - object to be formated 
     * @return String
     * @exception FormatException
     */
    public static String format(Object value) throws FormatException {
    	// external validation
		if (externalValidator != null) {
			// When an external validator is set it handles every value, null included, and none of
			// the checks below run.
			return externalValidator.format(value);				
		}
			
		// Null formats to null, not to an empty string; only formatString maps null to "".
		if (value == null) {
			return null;
       	}	        
		if (value instanceof JavaInitializationString) {
			return formatJavaInitializationString((JavaInitializationString) value);
		} else
		if (value instanceof String) {
			return (String) value;
		} else
		if (value instanceof Boolean) {
			return formatBoolean((Boolean) value);
		} else
		if (value instanceof Character) {
			return formatChar((Character) value);
		} else
		if (value instanceof Date) {
			return formatDate((Date) value);
		} else
		if (value instanceof Double) {
			return formatDouble((Double) value);
		} else
		if (value instanceof Float) {
			return formatFloat((Float) value);
		} else
		if (value instanceof Integer) {
			return formatInteger((Integer) value);
		} else
		if (value instanceof Long) {
			 return formatLong((Long) value);
		} else
		if (value instanceof Short) {
		    return formatShort((Short) value); 
		} else
		if (value instanceof URL) {
			return formatURL((URL) value);
		} else
		if (value instanceof Color) {
			return formatColor((Color) value);
		} else
		if (value instanceof Rectangle) {
			return formatRectangle((Rectangle) value);
		} else
		if (value instanceof Font) {
			return formatFont((Font) value);
		}
		// Any other type, File included, is rejected here; formatFile has to be called directly
		// for files.
		throw new FormatException();	
	}		  
    	
    /**
     * formats the value into a String
     * @param Boolean - object to be formated 
     * @return String
     */
    public static String formatBoolean(Boolean value) {
		if (value == null) {
			return null;
		}
		if ( value.booleanValue()) {
		   	return "true";
		} else {
			return "false";
		}
	}

	/**
	 * formats the value into a String
	 * @param char - object to be formated 
	 * @return String
	 * @exception FormatException
	 */
	public static String formatChar(char value) throws FormatException {
		try {
			return  new StringBuffer("").append(value).toString();
		} catch (Exception e) {
		    throw new FormatException(); 
		}
	}
		
	/**
	 * formats the value into a String
	 * @param Character - object to be formated 
	 * @return String
	 * @exception FormatException
	 */
	public static String formatChar(Character value) throws FormatException {
			
		try {
			if (value == null) {
			   return null;
			}
			return  new StringBuffer("").append(value).toString();
		} catch (Exception e) {
		   	throw new FormatException(); 
		}
	}
    
    /**
     * formats the value into a Java initialization String
     * @return String
     * @param Color - object to be formated 
     * @exception FormatException
     */
    public static String formatColor(Color value) throws FormatException {
    	try {
			if (value == null) { 
			   	return null;
			}
	    	// Only red, green and blue are written, so alpha is lost. Example: pure red gives new
	    	// java.awt.Color(255,0,0).
	    	return new StringBuffer("new java.awt.Color(").append(value.getRed()).append(",").append(value.getGreen()).append(",").append(value.getBlue()).append(")").toString();
    	} catch (Exception e) {
    	    throw new FormatException(); 
    	}
	}

    /**
     * formats the value into a String
     * @return String
     * @param Date - object to be formated with the date pattern
     * @exception FormatException
     */
    public static String formatDate(Date value) throws FormatException {
	    try {
			if (value == null) {  
				return null;
		   	}
			// The formatter is built once from datePattern and then shared by all callers.
			// Assigning datePattern directly afterwards has no effect; only setDatePattern
			// rebuilds it.
			if(dateFormat==null)
				dateFormat = new SimpleDateFormat(datePattern);
			 
			return dateFormat.format(value);

	    } catch (Exception e) {
    	  	throw new FormatException();
		}
	}
		
    /**
     * formats the value into a String
     * @param Double - object to be formated 
     * @return String
     * @exception FormatException
     */
    public static String formatDouble(Double value) throws FormatException {	
		try {
			if (value == null) { 
			   	return null;
			}
			// With the default pattern ##### no fraction digits are written, so 3.7 formats as
			// "4". This formatter is shared by all number methods, and setNumberPattern rebuilds
			// it.
			if(numberFormat==null)
				numberFormat = new DecimalFormat(numberPattern);
			
			return numberFormat.format(value);
		} catch (Exception e) {
			throw new FormatException();
		}
    }

    /**
     * formats the file to its canonical path
     * @param File - Java file object to be formated 
     * @return String
     * @exception FormatException
     */
    public static String formatFile(File file) throws FormatException {
		try {
			if (file == null) { 
				return null;
			}
			// getCanonicalPath resolves relative parts against the working directory. It can throw
			// an IOException, which is reported as FormatException.
			return file.getCanonicalPath();
		} catch (Exception e) {
		    throw new FormatException();
		}
	}
		
   /**
    * formats the value into a String
    * @param Float - object to be formated 
    * @return String
    * @exception FormatException
    */
    public static String formatFloat(Float value) throws FormatException {
	
		try {
			if (value == null) { 
			    return null;
		   	}
			if(numberFormat==null)
				numberFormat = new DecimalFormat(numberPattern);
			
			return numberFormat.format(value);
		
		} catch (Exception e) {
			throw new FormatException();
		}
    }
	
	/**
	 * formats the value into a Java initialization String
	 * Syntax: new java.awt.Font("Arial",1,20)
	 * @param Font - object to be formated 
	 * @return String
	 * @exception FormatException
	 */
	public static String formatFont(Font value) throws FormatException {
		if (value == null) {
		    return null;
	   	}
        
		try {
	     	// Style is the numeric Font style constant, so a bold 20 point Arial font yields new
	     	// java.awt.Font("Arial",1,20).
	     	return new StringBuffer("new java.awt.Font(\"").append(
					value.getName()).append("\",").append(value.getStyle()).append(",").append(value.getSize()).append(")").toString();
		} catch (Exception e) {
		    throw new FormatException();
		}
	}

	/**
	 * formats the value into a String
	 * @param Integer - object to be formated 
	 * @return String
	 * @exception FormatException
	 */
	public static String formatInteger(Integer value) throws FormatException {
	
		try {
			if (value == null) { 
			    return null;
		   	}
			
			if(numberFormat==null)
				numberFormat = new DecimalFormat(numberPattern);
						
			return numberFormat.format(value);
		} catch (Exception e) {
			throw new FormatException();
		}
	}
		
	/**
	 * Returns the Java initialization string
	 * @return String
	 */
	public static String formatJavaInitializationString(JavaInitializationString initializationString) {
		return initializationString.getValue();
	}
	
	/**
	 * formats the value into a String
	 * @param Long - object to be formated 
	 * @return String
	 * @exception FormatException
	 */
	public static String formatLong(Long value) throws FormatException {
	
		try {
			if (value == null) {
			    return null;
			}
			if(numberFormat==null)
				numberFormat = new DecimalFormat(numberPattern);
						
			return numberFormat.format(value);
		} catch (Exception e) {
			throw new FormatException();
		}
	}

	/**
	 * formats the value into a String
	 * x,y,width,height
	 * @param Rectangle - object to be formated 
	 * @return String
	 * @exception FormatException
	 */
	public static String formatRectangle(Rectangle value) throws FormatException {
	
		try {
			if (value == null) { 
		   		return null;
		   	}
			// Coordinates are cut to int and written as x,y,width,height, e.g. "10,20,30,40". This
			// is the layout parseToRectangle reads.
			return new StringBuffer("").append((int)value.getX()).append(",").append((int)value.getY()).append(",").append((int)value.getWidth()).append(",").append((int)value.getHeight()).toString();
		} catch (Exception e) {
			throw new FormatException();
		}
	}
		
	/**
	 * formats the value into a String
	 * @param Short - object to be formated 
	 * @return String
	 * @exception FormatException
	 */
	public static String formatShort(Short value) throws FormatException {
	
		try {
			if (value == null) { 
			    return null;
			}
		
			if(numberFormat==null)
				numberFormat = new DecimalFormat(numberPattern);
						
			return numberFormat.format(value);
		} catch (Exception e) {
			throw new FormatException();
		}
	}

	/**
 	 * formats the value into a String, null becomes an empty String
	 * @param String - object to be formated 
	 * @return String
	 */
	public static String formatString(String value) { 
		// Unlike the other format methods, this one turns null into "".
		if (value == null) {
		    return "";
		}
		return value;
	}

	/**
	 * formats the value into a String
	 * @param URL - object to be formated 
	 * @return String
	 * @exception FormatException
	 */
	public static String formatURL(URL value) throws FormatException {
	
		try {
			if (value == null) { 
				return null;
		   	}
			return value.toString();
		} catch (Exception e) {
			throw new FormatException();
		}
	}

	
	/**
	 * checks whether the String value is a Boolean
	 * @param String - object to be checked 
	 * @return boolean
	 */
	public static boolean isBoolean(String value) {
		// The match is case-sensitive, so only lower-case "true" and "false" pass. A null value
		// throws NullPointerException.
		if ((value.equals("true")) || (value.equals("false")) ) {
			return true;
		} else {
			return false;
		}
	}
		
	/**
	 * checks whether the String value is a Character
	 * @param String - object to be checked 
	 * @return boolean
	 */
	public static boolean isCharacter(String value) {
		
		// Length counts UTF-16 units, so a character made of two units fails. A null value throws
		// NullPointerException.
		if (value.length() == 1) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * checks whether the String value is a Color
	 * @param String - object to be checked 
	 * @return boolean
	 */
	public static boolean isColor(String value) {
    	try {
   		    // parseToColor always throws, so this always returns false; isFont behaves the same
   		    // way.
   		    TbgValidator.parseToColor(value);
    	    return true;
		} catch (Exception e) {
	    	return false;
    	}
	}
	
	/**
	 * checks whether the String value is a Date in the date pattern
	 * @param String - object to be checked 
	 * @return boolean
	 */
	public static boolean isDate(String value) {
	    try {
    		if(dateFormat==null)
     			dateFormat = new SimpleDateFormat(datePattern);
	    		
			// The shared SimpleDateFormat is lenient and only needs a leading match. Trailing text
			// is ignored, and a day such as 32 rolls into the next month instead of failing.
			dateFormat.parse(value);
			return true;	    		
	    } catch (Exception e) {
    		return false;
    	}
	}
	
	/**
	 * checks whether the String number is a double in the number pattern
	 * @param String - object to be checked 
	 * @return boolean
	 */
	public static boolean isDouble(String value) {
    	try {
			if(numberFormat==null)
				numberFormat = new DecimalFormat(numberPattern);      			
			// Only the start of the text must be a number. "12abc" passes because parsing stops at
			// the first character that does not fit.
			numberFormat.parse(value);
			return true; 
		} catch (Exception e) {
			return false;
		}
	}
		
	/**
	 * checks whether the String value names an existing file
	 * @param String - object to be checked 
	 * @return boolean
	 */
	public static boolean isFile(String value) {
    	try {
    		File file = new File(value); 
    		// A directory or a missing path gives false.
    		if (file.exists() && file.isFile()) {      				
      			return true; 
    		}
  			return false; 
    	} catch (Exception e) {
    		return false;
    	}
	}
	
	/**
	 * checks whether the String number is a float in the number pattern
	 * @param String - object to be checked 
	 * @return boolean
	 */
	public static boolean isFloat(String value) {
    	try {
			if(numberFormat==null)
				numberFormat = new DecimalFormat(numberPattern);
		
			numberFormat.parse(value);
	    	// executed when is correct...
			return true; 
		} catch (Exception e) {
	    	return false;
    	}
    }
	
	/**
	 * checks whether the String value is a Font
	 * @param String - object to be checked 
	 * @return boolean
	 */
	public static boolean isFont(String value) {
    	try {
    		TbgValidator.parseToFont(value);
    	    return true;
  		} catch (Exception e) {
    		return false;
	    }
    }

	/**
	 * checks whether the String value is an Integer
	 * @param String - object to be checked 
	 * @return boolean
	 */
	public static boolean isInteger(String value) {
    	try {
			// This is a strict Integer parse, so "12abc" and "1.0" fail here. parseToInteger goes
			// through the number format and accepts both.
			new Integer(value);
		    return true;
    	} catch (Exception e) {
	    	return false;
    	}			
	}
		
	/**
	 * checks whether the String value is a Java initialization string
	 * @param String
	 * @return boolean
	 */
	public static boolean isJavaInitializationString(String value) {
    	try {
    		TbgValidator.parseToJavaInitializationString(value);
	    	return true;
    	} catch (Exception e) {
    		return false;
    	}
	}

	/**
	 * checks whether the String value is a Long
	 * Only convert numbers
	 * @param String - object to be checked 
	 * @return boolean
	 */
	public static boolean isLong(String value) {
		try {
    		// Same strict parse as isInteger, so it can disagree with parseToLong in the same way.
    		new Long(value);
			// executed when is correct...
	    	return true;
    	} catch (Exception e) {
	    	return false;
    	}		
	}
	
	/**
	 * checks whether the String value is a Rectangle
	 * x,y,width,height
	 * @param String - object to be checked 
	 * @return boolean
	 */
	public static boolean isRectangle(String value) {
    	try {
    		TbgValidator.parseToRectangle(value);
    	    return true;
		} catch (Exception e) {
	    	return false;
    	}
	}

	/**
	 * checks whether the String value is a Short
	 * @param String - object to be checked 
	 * @return boolean
	 */
	public static boolean isShort(String value) {
    	try {
    		// Values outside -32768..32767 fail.
    		new Short(value);
		    // executed when is correct...
    	    return true; 
	    } catch (Exception e) {
    		return false;
    	}
	}
		
	/**
 	 * checks whether the String value is a String, always true
	 * @param String - object to be checked 
	 * @return boolean
	 */
	public static boolean isString(String value) {
		return true;
	} 
	
	/**
	 * checks whether the string value is a URL
	 * @param String - object to be checked 
	 * @return boolean
	 */
	public static boolean isURL(String value) {
	    try {
    	    // Only the URL syntax and a known protocol are checked; nothing is fetched.
    	    new URL(value);
        	return true;
		} catch (Exception e) {
	    	return false;
    	}
    }

	/**
	 * parses the String value into the given Type
	 * @param String - value to be converted
	 * @param String - the Type as a String
	 * @return Object
	 * @exception ParseException
	 */
	public static Object parse(String value, String type) throws ParseException {
		// external validation
		if (externalValidator != null) {
			// The external validator takes every call, null value included.
			return externalValidator.parse(value, type);				
		}
			
        // A null value gives null for any type, even an unknown one. When value is non-null, type
        // must not be null.
        if (value == null) {
			return null;
		}
		// Type names must be fully qualified class names; the only exception is the short alias
		// for JavaInitializationString.
		if ( ( type.equals(_JAVAINITTYPE)) || (type.equals("com.ibm.dse.tools.workbench.util.JavaInitializationString")) ) {
			return TbgValidator.parseToJavaInitializationString(value);
		} else
		if (type.equals("java.lang.String")) {
			return value;
		} else 
		if (type.equals("java.awt.Color")) {
			return TbgValidator.parseToColor(value);
		} else 
		if (type.equals("java.lang.Boolean")) {
			// parseToBoolean returns a primitive, so it is wrapped here.
			return new Boolean(TbgValidator.parseToBoolean(value));
		} else 
		if (type.equals("java.lang.Character")) {
			return TbgValidator.parseToCharacter(value);
		} else 
		if (type.equals("java.util.Date")) {
			return TbgValidator.parseToDate(value);
		} else
		if (type.equals("java.lang.Double")) {
			return TbgValidator.parseToDouble(value);
		} else 
		if (type.equals("java.lang.Float")) {
			return TbgValidator.parseToFloat(value);
		} else 
		if (type.equals("java.awt.Font")) {
			return TbgValidator.parseToFont(value);
		} else 
		if (type.equals("java.lang.Integer")) {
			return TbgValidator.parseToInteger(value);
		} else 
		if (type.equals("java.lang.Long")) {
			return TbgValidator.parseToLong(value);
		} else 
		if (type.equals("java.awt.Rectangle")) {
			return TbgValidator.parseToRectangle(value);
		} else 
		if (type.equals("java.lang.Short")) {
			return TbgValidator.parseToShort(value);
		} else 
		if (type.equals("java.net.URL")) {
			return TbgValidator.parseToURL(value);
		}
		// Reached for an unknown type name. This includes java.io.File, which parseToFile handles
		// but this method does not dispatch.
		throw new ParseException();
	}
	
    /**
     * parses the String value into a boolean
     * @param String - object to be parsed 
     * @return boolean
     * @exception ParseException
     */
    public static boolean parseToBoolean(String value) throws ParseException {
	
		try {
			if (value.equals("true")) {
				return true;
			} else 
			if (value.equals("false")) {
				return false;
			}
		} catch (Exception e) {
		}
		// A null value reaches here through the caught NullPointerException, so null, "TRUE" and
		// "yes" all give ParseException.
		throw new ParseException();
    }	
		
    /**
     * parses the String value into a Character
     * @param String - object to be parsed 
     * @return Character
     * @exception ParseException
     */
    public static Character parseToCharacter(String value) throws ParseException {
	
		if (value == null) {
		   return null;
		} else
		if (value.length() == 1) {
			return new Character(value.charAt(0));
		}
		throw new ParseException();
    }	

    /**
     * parses the String value into a Color - Not implemented
     * @param String - object to be parsed 
     * @return Color
     * @exception ParseException
     */
    public static Color parseToColor(String value) throws ParseException {
    	// Throws for every input, so isColor and parse with java.awt.Color never succeed.
    	throw new ParseException();
	}
	
    /**
     * parses the String value into a Date
     * @param String - object to be parsed with the date pattern
     * @return Date
     * @exception ParseException
     */
    public static Date parseToDate(String value) throws ParseException {
	
		try {
			if (value == null) { 
	       		return null;
	      	}

			if(dateFormat==null)
				dateFormat = new SimpleDateFormat(datePattern);	
				
	    	// Same lenient, prefix-only parse as isDate.
	    	return dateFormat.parse(value);
		} catch (Exception e) {
	    	throw new ParseException();
		}
    }
	
    /**
     * parses the String number value into a Double
     * @param String - object to be used 
     * @return Double
     * @exception ParseException
     */
	public static Double parseToDouble(String value) throws ParseException {
		try {
			if (value == null) { 
			    return null;
			}
			if(numberFormat==null)
				numberFormat = new DecimalFormat(numberPattern);


            // parse returns a Long or a Double, whose text is parsed again. Prefix matching still
            // applies: "12abc" yields 12.0.
            return new Double(numberFormat.parse(value).toString());
		} catch (Exception e) {
			throw new ParseException();
		}
	}
	
    /**
     * parses the String value to check if the file exists
     * @param String - object to be used 
     * @return File
     * @exception ParseException
     */
	public static File parseToFile(String value) throws ParseException {
		try {
		    if (value == null) { 
		        return null; 
		    }
			File file = new File(value); 
			if (file.exists() && file.isFile()) {      				
				return  file; 
			}
			// Thrown inside the try, this is caught below and rethrown with its own message.
			throw new ParseException(); 
		} catch (Exception e) {
	        throw new ParseException(e.getMessage());
		}
	}
	
    /**
     * parses the String number value into a Float
     * @param String - object to be used 
     * @return Float
     * @exception ParseException
     */
	public static Float parseToFloat(String value) throws ParseException {
    	try {
    		if (value == null) { 
    		    return null;
    		}
			
			if(numberFormat==null)
				numberFormat = new DecimalFormat(numberPattern);
    		return new Float(numberFormat.parse(value).toString());
    	} catch (Exception e) {
    		throw new ParseException();
    	}
	}

	/**
	 * parses the String value into a Font - Not implemented
	 * @param String - object to be converted 
	 * @return Font
	 * @exception ParseException
	 */
	public static Font parseToFont(String value) throws ParseException {
	
		throw new ParseException();
	}

	/**
	 * parses the String value into an Integer
	 * @param String - object to be converted 
	 * @return Integer
	 * @exception ParseException
	 */
	public static Integer parseToInteger(String value) throws ParseException {
	
		try {
    		if (value == null) { 
    		    return null;
    		}
			
			if(numberFormat==null)
				numberFormat = new DecimalFormat(numberPattern);
	
			// A fractional result such as "1.5" keeps the text "1.5", which Integer rejects, so it
			// becomes ParseException. "1.0" comes back as Long 1 and yields 1.
			return new Integer(numberFormat.parse(value).toString());
		} catch (Exception e) {
			throw new ParseException();
		}
	}

	/**
	 * Parses the string value to create a Java initialization string
	 * @param String - object to be converted 
	 * @return JavaInitializationString
	 * @exception ParseException
	 */
	public static JavaInitializationString parseToJavaInitializationString(String value) throws ParseException {
		return new JavaInitializationString(value);
	}

	/**
	 * parses the String value into a Long
	 * @param String - object to be converted 
	 * @return Long
	 * @exception ParseException
	 */
	public static Long parseToLong(String value) throws ParseException {

		if (value == null) { 
	       return null;
	   	}
		try {
			if (value == null) { 
			    return null;
			}
			
			if(numberFormat==null)
				numberFormat = new DecimalFormat(numberPattern);
					
			// Numbers beyond the long range come back from the parser as a Double with text like
			// "1.0E19", which Long rejects.
			return new Long(numberFormat.parse(value).toString());
		} catch (Exception e) {
			throw new ParseException();
		}
    }

	/**
	 * parses the String value into a Rectangle
	 * x,y,width,height
	 * @param String - object to be converted 
	 * @return Rectangle
	 * @exception ParseException
	 */
	public static Rectangle parseToRectangle(String value) throws ParseException {
			
		int i1, i2, i3;
		int set1, set2, set3;

		if (value == null) { 
		   return null;
		}
		try {
	    	// Splits on the first, second and last comma. "1,2,3,4" gives x=1, y=2, width=3,
	    	// height=4. An extra field leaves a comma in the third piece, fewer than three commas
	    	// break a substring bound, and spaces around numbers fail the Integer parse; each of
	    	// these becomes ParseException.
	    	set1 = value.indexOf(",",0);
			i1 = new Integer(value.substring(0, set1));
			set2 = value.indexOf(",", set1+1);
			i2 = new Integer(value.substring(set1+1, set2));
	   		set3 = value.lastIndexOf(",");
			i3 = new Integer(value.substring(set2+1, set3));
			// set1 is reused here to hold the height.
			set1 = new Integer(value.substring(set3+1)).intValue();
			return new Rectangle(i1, i2, i3, set1);
        } catch (Exception e) {
			throw new ParseException();
		}
	}

	/**
	 * parses the String value into a Short
	 * @param String - object to be converted 
	 * @return Short
	 * @exception ParseException
	 */
	public static Short parseToShort(String value) throws ParseException {

		if (value == null) { 
	       return null;
	   	}
		try {
			if (value == null) { 
			   return null;
			}
			
			if(numberFormat==null)
				numberFormat = new DecimalFormat(numberPattern);
					
			// Values outside the short range fail in the Short constructor.
			return new Short(numberFormat.parse(value).toString());
		} catch (Exception e) {
			throw new ParseException();
		}
    }
	
	/**
	 * parses the String value into a URL
	 * @param String - object to be converted 
	 * @return URL
	 * @exception ParseException
	 */
	public static URL parseToURL(String value) throws ParseException {
	
		if (value == null) { 
		   return null;
		}
		try {
			return new URL(value);
		} catch (Exception e) {
			throw new ParseException();
		}
	}            
    
    /**
     * Change the format of date and hour
     * @param String - pattern
     */
	public static void setDatePattern (String pattern) {
		// Rebuilding the formatter here is what makes the new pattern take effect, because other
		// methods create it only while it is null. An invalid pattern throws
		// IllegalArgumentException after datePattern has already changed.
		datePattern = pattern;
		dateFormat = new SimpleDateFormat(datePattern);
	}

	/**
 	 * Change the format of the number
     * @param String - pattern
     */
	public static void setNumberPattern (String pattern) {
		// Same rule as setDatePattern. An invalid pattern throws IllegalArgumentException after
		// numberPattern has already changed.
		numberPattern = pattern;
		numberFormat = new DecimalFormat(numberPattern);
	}
	
	/**
	 * Control external validation by an Beans implementing Types interface.
	 * @param Types - Types instance
	 */		 		
	public static void setValidator(Types val) {
		// Passing null restores the built-in handling.
		externalValidator = val;
	}
	
}
