package com.ibm.dse.tools.workbench.tbg;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 *	Static methods to process the TBG expressions.
 */
public class TbgTagParser
  implements TbgNames
{

/**
 * Tabulator constant.
 */
  private final static char TABULATOR = '\t';

/**
 * Blank constant.
 */
	private final static char BLANK = ' ';

/**
 * Dot constant.
 */
	private final static String DOT = ".";

/**
 * Quote constant.
 */
	private final static String QUOTE_STR = "\"";

/**
 * Escaped quote constant.
 */
  private final static String QUOTE_STR_HIDE = "\\\"";

/**
 * Quote constant.
 */
	private final static char QUOTE = '"';

/**
 * Equals constant.
 */
	private final static char EQUALS = '=';
	
/**
 * Gets if the line contains the string, as given or in lower case.
 * @param	line	 the line 
 * @return	boolean		true if contains
 * @param	string	 the string to find
 */
	public static boolean contains(String line, String string)
	{
		boolean contain = false;
		if (line != null && string != null)
		{
			// Also matches the lower-case form of string; the line itself is not lower-cased.
			if ((line.indexOf(string) != -1) || (line.indexOf(string.toLowerCase()) != -1))
			{
				contain = true;
			}	
		}
		return contain;
	}
/**
 * Gets the value of an attribute.
 * @param	line 	the string to get where the value is
 * @param	attr	 	the name of the attibute
 * @return	String
 */
  public static String getAttribute(String line, String attr)
  {
  	String value = null;
	if (contains(line, attr))
	{
		// The value follows the first occurrence of attr. For name = "a\"b" x with attr "name" the
		// value is a\"b, with the escape kept.
		line = line.substring(line.indexOf(attr)+attr.length()).trim();
		if (line.charAt(0) == EQUALS)
		{
			line = line.substring(1).trim();
			if(line.charAt(0) == QUOTE)
			{
				line = line.substring(1).trim();
				if(contains(line, QUOTE_STR))
				{
					value = line.substring(0, getIndexLastQuote(line));
				}
			}
		}
	}
  	return value;
  }
/**
 * Gets the date.
 */
  public static String getDate()
  {
    // Current time in Date.toString format, in the default time zone.
    GregorianCalendar c = new  GregorianCalendar();
    Date d  = c.getTime();
	return d.toString();
  }
  
/**
 * Gets the index of the first quote that is not escaped.
 * @param	str	the string to search
 * @return	int
 */
  private static int getIndexLastQuote(String str)
  {
  	int indexFirstQuote;
  	int indexEspecialQuote;
  	// Returns the index of the first quote not preceded by a backslash, counted in the original
  	// string. For a\"b" it skips the escaped pair and returns 3 + 1 = 4.
  	if (str.lastIndexOf(QUOTE_STR_HIDE) == -1)
  	{
  		return str.indexOf(QUOTE_STR);
  	}
  	else
  	{
	  	
	  	indexFirstQuote = str.indexOf(QUOTE_STR);
	  	indexEspecialQuote = str.indexOf(QUOTE_STR_HIDE);
	  	if (indexFirstQuote < indexEspecialQuote)
	  	{
	  		return str.indexOf(QUOTE_STR);
	  	}
	  	else
	  	{		  	
		  	str = str.substring(indexEspecialQuote + 2);
		  	return (indexEspecialQuote + 2) + getIndexLastQuote(str);
	  	}
	}  	
  }
  
/**
 * Get the literal string of a line with a literal sentence in the TBG.
 * @return	String	
 * @param	line	the line
 */
  public static String getLiteral(String line)
  {
  	String literal = null;
  	if (line != null)
  	{
  		literal = line;
  		// literal(*) literal[*] literal{*}
  		if  (literal.startsWith(LITERAL + LITERAL_SEP1) && literal.charAt(literal.length() - 1) == LITERAL_LAST1)
  		{
  			// The wrapper is stripped only when the opening and the matching closing bracket are
  			// both present, so "literal[a]" gives "a" and anything else comes back unchanged.
  			literal = literal.substring(literal.indexOf(LITERAL_SEP1)+1, literal.length() - 1);
  		}
  		else if  (literal.startsWith(LITERAL + LITERAL_SEP2) && literal.charAt(literal.length() - 1) == LITERAL_LAST2)
  		{
  			literal = literal.substring(literal.indexOf(LITERAL_SEP2)+1, literal.length() - 1);
  		}
  		else if  (literal.startsWith(LITERAL + LITERAL_SEP3) && literal.charAt(literal.length() - 1) == LITERAL_LAST3)
  		{
  			literal = literal.substring(literal.indexOf(LITERAL_SEP3)+1, literal.length() - 1);
  		}
  	}
  	return literal;
  }

/**
 * get the tab of line
 * @param	str the string to parse
 * @return	String	the string
 */
  public static String getTab(String str)
  {
  	int i = 0;
  	String tab = null;
  	// The string must contain a character other than tab or blank, or charAt runs past the end;
  	// the result is null when there is no indentation.
  	while((str.charAt(i) == TABULATOR) || (str.charAt(i) == BLANK))
  	{
  		i++;
  	}
  	if (i > 0)
  	{
  		tab = str.substring(0, i);
  	}
  	return tab;
  }
/**
 * Select a part of a string. The part is from the beggining to the first dot,
 * or the whole string if there is no dot.
 * @return	String	
 * @param	str	the line
 */
  public static String getVariable(String str)
  {
  	String variable = null;
  	// "a.b.c" gives "a"; without a dot the whole string is returned.
  	if ((variable = parseFirst(str)) == null)
  	{
  		return str;
  	}
  	return variable;
  }
/**
 * Select a part of a string. The part is after the first dot, or null if there is no dot.
 * @return	String	
 * @param	str	the line
 */
  public static String getVariableOut(String str)
  {
  	String variable = null;
  	// "a.b.c" gives "b.c"; without a dot the result is null.
  	if (parseFirst(str) == null)
  	{
  		return variable;
  	}
 	return parseFirstOut(str);
  }
/**
 * Is a string a tag attribute?
 * @return	String	The attribute name is there is one else null.
 * @param	line		the string
 */
  public static String isAttribute(String line)
  {
  	String att = null;
  	if (line != null)
  	{
  		// "attribute(x)" gives "x"; anything else gives null.
  		if  (line.startsWith(ATTRIBUTE + ATTRIB_SEP) && line.charAt(line.length() - 1) == ATTRIB_LAST)
  		{
  			att = line.substring(line.indexOf(ATTRIB_SEP)+1, line.length() - 1);
  		}
  	}
  	return att;
  }
  /**
   * Indicate if it is a file or not.
   * @param fileName text to verificate
   * @return boolean.	True if it is a file
   */
	public static boolean isFile(String fileName) 
		{
		File file = new File(fileName);
		// A directory or a missing path gives false.
		if (file.exists() && file.isFile())
			return true;
		else
			return false;
		}

/**
 * Indicate if it is a URL or not.
 * @param	urlName	text to verificate
 * @return	boolean	True if it is a URL
 */
	public static boolean isURL(String urlName) 
	{
		try 		
		{
			// Only the syntax and a known protocol are checked; no connection is opened.
			new URL(urlName);				
			return true;
    	} 
    	catch (MalformedURLException e) 
    	{
    		return false;
    	}
  	}	
/**
 * Get the first part of a string. The part is from the beggining to the first dot.
 * @return	String	
 * @param	str	the line
 */
  public static String parseFirst(String str)
  {
  	
  	String part = null;
  	if (str.indexOf(DOT) != -1)
  	{
  		part = str.substring(0, str.indexOf(DOT));
  	}
  	return part;
  }
/**
 * Get the rest of a string. The part is from the first dot to the end.
 * @return	String	
 * @param	str	the line
 */
  public static String parseFirstOut(String str)
  {
  	
  	String part = str;
  	if (str.indexOf(DOT) != -1)
  	{
  		part = str.substring(str.indexOf(DOT)+1, str.length());
  	}
  	return part;
  }
/**
 * Get the las part of a string. The part is from the last dot to the end.
 * @return	String	
 * @param	str	the line
 */
  public static String parseLast(String str)
  {
    String part = null;
    if (str.indexOf(DOT) != -1)
    {
      // "a.b.c" gives "c"; without a dot the result is null.
      part = str.substring(str.lastIndexOf(DOT) + 1);
    }
    return part;
  }
/**
 * Get the first part of a string. The part is from the beggining to the last dot.
 * @return	String	
 * @param	str	the line
 */
  public static String parseLastOut(String str)
  {
  	
  	String part = str;
  	if (str.indexOf(DOT) != -1)
  	{
  		// "a.b.c" gives "a.b"; without a dot the whole string is returned.
  		part = str.substring(0, str.lastIndexOf(DOT));
  	}
  	return part;
  }
}
