package com.ibm.dse.applsrv.aa;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * The string tokenizer class allows an application to break a string into tokens.
 * The StringTokenizer methods do not distinguish among identifiers, numbers, and quoted strings,
 * nor do they recognize and skip comments. Parser doesn't inerit StringTokenizer implementation.
 * Here it is the code of public methods that have the same 
 * function of StringTokenizer:
 * 
     public StringParser(String str)
     public StringParser(String str, String delim)
     public StringParser(String str, String delim, boolean retDelims)
     public int countTokens()
     public boolean hasMoreElements()
     public boolean hasMoreTokens()
     public Object nextElement()
     public String nextToken()
     public String nextToken(String delim)
 * 
 * Some additional methods are supplied as well as shortcut to write faster code and to promote reuseability
 * iterate over delimiter tokens without the need to set the delimiterstring every time but just once.
 */

public class StringParser implements Enumeration
{
	/**
	Actual position in string
	*/
	private int currentPosition;

	/**
	String lenght
	*/
	private int maxPosition;

	/**
	Number of delimiter
	*/
	private int numberOfDelimiter;
	
	/**
	String to parse
	*/
	private String str;

	/**
	List of delimiter
	*/
	private char delimiters[];

	/**
	Set when delimiters are returned as tokens instead of being skipped
	*/
	private boolean retTokens;

	/**
	String to char
	*/
	private char chr[];

	private static String copyright = "Licensed Materials - "
			+ "Property of Example Corp 5648-D89 "
			+ "(C) Copyright Example Corp. 2000 All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Corp";
		
	/**
	 * Leaves every field at its default, so str, chr and delimiters stay null until set(String) is
	 * called; rest() dereferences str and throws before then.
	 */
	StringParser()
	{
	}
	
	/**
	Construct a new StringParser for the specified string. The 
	parser uses the default delimiter set, which is " \t\n\r", 
	which are delimiter's characters
	@param str The string to be parsed
	*/
	public StringParser(String str)
	{
		currentPosition = 0;
		this.str = str;
		// maxPosition is the string length and bounds every scan; a null str throws
		// NullPointerException here.
		maxPosition = str.length();
		chr = new char[maxPosition];
		// The scanning loops index this char copy rather than calling str.charAt.
		str.getChars(0, maxPosition, chr, 0);
		delimiters = new char[] { ' ', '\t', '\n', '\r' };
		numberOfDelimiter = delimiters.length;
		retTokens = false;
	}

	/**
	Construct a new StringParser for specified string. The parser
	uses the delimiter string passed as parameters where each 
	character represents a delimiter
	@param str String to be parsed
	@param delim The delimiter string
	*/
	public StringParser(String str, String delim)
	{
		currentPosition = 0;
		this.str = str;
		maxPosition = str.length();
		chr = new char[maxPosition];
		str.getChars(0, maxPosition, chr, 0);
		// An empty delim gives no delimiters, so the whole remaining text becomes a single token.
		numberOfDelimiter = delim.length();
		delimiters = new char[numberOfDelimiter];
		delim.getChars(0, numberOfDelimiter, delimiters, 0);
		retTokens = false;
	}

	/**
	Construct a new StringParser for specified string. 
	uses the delimiter string passed as parameters where each 
	character represents a delimiter
	@param str String to be parsed
	@param delim Delimiter string
	@param returnDelimiters true to return delimiters as tokens
	*/

	public StringParser(String str, String delim, boolean returnDelimiters)
	{
		currentPosition = 0;
		this.str = str;
		maxPosition = str.length();
		chr = new char[maxPosition];
		str.getChars(0, maxPosition, chr, 0);
		numberOfDelimiter = delim.length();
		delimiters = new char[numberOfDelimiter];
		delim.getChars(0, numberOfDelimiter, delimiters, 0);
		retTokens = returnDelimiters;
	}

	/**
	Calculates the number of times that this parser's nextToken method can 
	be called with the current delimiter set

	@return the number of tokens
	@see StringParser
	*/
	public int countTokens()
	{
		// Counting scans a copy of the position, so countTokens leaves the parser where it was.
		int cpy = currentPosition;
		int n = 0;
		
		while(cpy < maxPosition)  {
			// Mirrors skipDelimiters; when delimiters are returned as tokens nothing is skipped.
			while(!retTokens && cpy < maxPosition && isDelimiter(chr[cpy]))
				cpy++;

			if(cpy >= maxPosition)
				break;
			int start;
			for(start = cpy; cpy < maxPosition && !isDelimiter(chr[cpy]); cpy++);

			// With retTokens, a delimiter at the scan point is a one-character token. For "a,b"
			// with "," this counts a, ",", b = 3. The check at 152 keeps chr[cpy] in range.
			if(retTokens && start == cpy && isDelimiter(chr[cpy]))
				cpy++;
			n++;
		}
		return n;
	}

	/**
 	Tests if there are more tokens available from this parser's string. 
 	If this method returns true, then a subsequent call to nextToken 
 	with no argument will successfully return a token
 	@return true if there are more tokens, false otherwise.
	@see StringParser
 	*/ 

	public boolean hasMoreElements()
	{
		// Has the side effect of moving currentPosition past leading delimiters, though no token
		// is consumed.
		skipDelimiters();
		if(currentPosition < maxPosition)
			return true;
		else
			return false;
	}

	/**
 	Tests if there are more tokens available from this parser's string. 
 	If this method returns true, then a subsequent call to nextToken 
 	with no argument will successfully return a token
 	@return true if there are more tokens, false otherwise.
	@see StringParser
 	*/
	public boolean hasMoreTokens()
	{
		skipDelimiters();
		if(currentPosition < maxPosition)
			return true;
		else
			return false;
	}

	/**
 	Tests if a char is a delimiter
 	@param c char to test
 	@return true if char is a delimiter, false otherwise
	@see StringParser
 	*/
	
	public boolean isDelimiter(char c)
	{
		for(int i = 0; i < numberOfDelimiter; i++) {
			if(delimiters[i] == c)
				return true;
		}

		return false;
	}

	/**
 	Returns the next token from this parser's string 
 	@exception NoSuchElementException if there are no more tokens
 	@see StringParser
 	*/
	public Object nextElement()
	{
		// nextToken signals the end with null; the Enumeration contract needs an exception
		// instead.
		String s = nextToken();
		if(s == null)
			throw new NoSuchElementException("nextElement");
		else
			return s;
	}

	/**		
	Returns the next token from this string tokenizer, or null if there
	are no more tokens.
 	This code shows usage of this method:
	  sp = new StringParser(input,",");
	  for(tk = sp.nextToken(); tk != null;  tk = sp.nextToken())
		... use token here
 	@return String
 	@see StringParser
 	*/
	
	public String nextToken()
	{
		skipDelimiters();
		if(currentPosition >= maxPosition)
			return null;
		int start = currentPosition;
		for(; currentPosition < maxPosition && !isDelimiter(chr[currentPosition]); currentPosition++);
		// Same one-character delimiter token as in countTokens; the check at 242 keeps the index
		// in range.
		if(retTokens && start == currentPosition && isDelimiter(chr[currentPosition]))
			currentPosition++;
		// For "ab  cd" with the default delimiters, successive calls return "ab", "cd", then null.
		return str.substring(start, currentPosition);
	}

	/**
	Returns the next token in this string tokenizer's string. First, the set of 
	characters considered to be delimiters by this parser is changed to be the characters in
	the string delim. Then the next token in the string after the current position is returned.
	The current position is advanced beyond the recognized token. The new delimiter set remains the
	default after this call.
	@param delim The new delimiters.
	@return the next token, after switching to the new delimiter set, or null if there are no more tokens
 	@see StringParser
 	
	*/

	public String nextToken(String delim)
	{
		// The new set replaces the old one for all later calls, including after rewind. retTokens
		// and the position are kept.
		numberOfDelimiter = delim.length();
		delimiters = new char[numberOfDelimiter];
		delim.getChars(0, numberOfDelimiter, delimiters, 0);
		return nextToken();
	}


	/**
	Skips leading delimiters and retrieves the remaining string with its delimiters untouched
	@return String
 	@see StringParser
	*/

	public String rest()
	{
		skipDelimiters();
		// Returns "" when only delimiters remain. With retTokens nothing is skipped, so leading
		// delimiters stay.
		return str.substring(currentPosition);
	}

	/**
	Return the remaining String tokens in an array of int; tokens that are
	not numbers become 0
	@return int[]
 	@see StringParser
	*/

	public int[] restAsIntArray()
	{
		String s;
		Array a = new Array();
		// Consumes every remaining token, so the parser is exhausted afterwards.
		while((s = nextToken()) != null)
			a.addElement(s);

		int n = a.size;
		int list[] = new int[n];
		for(int i = 0; i < n; i++) {
			try
				{
				// Any token that does not parse becomes 0, including ones outside int range such
				// as "3000000000". A 0 in the result can't be told apart from a literal "0".
				list[i] = Integer.parseInt((String)a.data[i], 10);
			}
			catch(Exception e)
			{
				list[i] = 0;
			}
		}

		return list;
	}

	/**
	Return rest of string as array of Integer; tokens that are
	not numbers become 0
	@return Integer[]
 	@see StringParser
	*/
	public Integer[] restAsIntegerArray()
	{
		String s;
		Array a = new Array();
		while((s = nextToken()) != null)
			a.addElement(s);

		int n = a.size;
		Integer list[] = new Integer[n];
		for(int i = 0; i < n; i++) {
			try
				{
				// Same rule as restAsIntArray: a token that fails to parse becomes 0.
				list[i] = new Integer(Integer.parseInt((String)a.data[i], 10));
			}
			catch(Exception e)
			{
				list[i] = new Integer(0);
			}
		}

		return list;
	}

	/**
	Return rest of string as array of String
	@return String[]
 	@see StringParser
	*/
	public String[] restAsStringArray()
	{
		String s;
		Array a;
		a = new Array();
		while((s = nextToken()) != null)
			a.addElement(s);

		return a.asArray();
	}

	/**
 	Splits the remaining tokens into groups separated by the given token.
 	Each group is added to the result as a String array.
 	@param token the separator token
 	@return Array
 	@see StringParser
 	*/
	
	public Array restAsStringArrays(String token)
	{
		Array collection = new Array();
		Array list = new Array();
		while(hasMoreTokens())  {
			String entry = nextToken();
			if(entry.equals(token)) {
				// The group is added before size is cleared, and list is then reused for the next
				// group.
				collection.addElement(list.asArray());
				list.size = 0;
			}
			else {
				list.addElement(entry);
			}
		}
		// A trailing separator adds no empty group, but a leading one or two adjacent ones add an
		// empty array. "a ; ; b" with ";" gives [a], [], [b].
		if(list.size > 0)
			collection.addElement(list.asArray());

		return collection;
	}

	/**
 	Rewinds the tokenizer to the start of the string.
 	@return void
 	@see StringParser
 	*/
	
	public void rewind()
	{
		// Only the position is reset; delimiters set by nextToken(String) remain.
		currentPosition = 0;
	}

	/**
 	Positions the parser on the n-th token (counting from 1) from the start of the string,
 	so that the next call to nextToken returns it. Returns true if that token exists and false
 	otherwise.
 	@param n number of the token to select
 	@return boolean
 	@see StringParser
 	*/
	public boolean selectToken(int n)
	{
		if(n < 1)
			return false;
		// Restarts from the beginning and consumes n-1 tokens with the current delimiters; n=3
		// skips two tokens.
		currentPosition = 0;
		for(int k = 1; k < n; k++) {
			if(nextToken() == null)
				return false;
		}
		// hasMoreTokens also skips delimiters, so the selected token starts exactly at
		// currentPosition.
		return hasMoreTokens();
	}

	/**
 	Sets the string to be tokenized and resets the tokenizer to its initial
 	state with the default delimiter set, not returning delimiters.
 	@param str String to be tokenized
 	@exception NullPointerException if str is null
 	@see StringParser
 	@return void
 	*/
	public void set(String str)
	{
		currentPosition = 0;
		this.str = str;
		maxPosition = str.length();
		chr = new char[maxPosition];
		str.getChars(0, maxPosition, chr, 0);
		// Restores the default delimiters and clears retTokens, whatever the constructor set.
		delimiters = new char[] { ' ', '\t', '\n', '\r' };
		numberOfDelimiter = delimiters.length;
		retTokens = false;
	}

	
	/**
 	Skip delimiters in the string
 	@return void
 	*/
	
	private void skipDelimiters()
	{
		// With retTokens nothing is skipped, so delimiters come back as tokens.
		while(!retTokens && currentPosition < maxPosition && isDelimiter(chr[currentPosition]))
			currentPosition++;
	}
	
	/**
 	Return the original string.
 	@return String
 	@see StringParser
 	*/
	public String source()
	{
		return str;
	}
}
