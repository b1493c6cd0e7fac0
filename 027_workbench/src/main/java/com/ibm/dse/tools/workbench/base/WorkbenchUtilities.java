package com.ibm.dse.tools.workbench.base;

import java.math.BigInteger;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.Random;

/**
 * Utils contains static methods.
 */

public class WorkbenchUtilities
{
	private static final String copyright = "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Ltd. 2000 All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " + "Schedule Contract with Acme Ltd. ";
	/**
	 * Creates a new WorkbenchUtilities.
	 */
	public WorkbenchUtilities()
	{
	}

	/**
	 * composes and returns the local IP address of the current system, TCP/IP of the current system in Hex format
	 * with left 0-padding (length=8).
	 */
	public static String getHexLocalHost()
	{
		// The result is cached after the first call. A failed lookup is cached as UNKNOW_IP too
		// and is never retried.
		if (computerAddr == null)
		{
			try
			{
				// compute the 'current' IP address:
				computerAddr = InetAddress.getLocalHost().getHostAddress();
				// TCP/IP is always in the form: xxx.xxx.xxx.xxx (maximum length).
				int firstDotIndex = computerAddr.indexOf('.');
				// Assumes a dotted four-part address. Without a dot, substring throws, and the
				// catch below stores UNKNOW_IP.
				int	secondDotIndex = computerAddr.indexOf('.', firstDotIndex + 1);
				int	thirdDotIndex = computerAddr.indexOf('.', secondDotIndex + 1);
				int firstDigits = Integer.parseInt(computerAddr.substring(0, firstDotIndex));
				int secondDigits = Integer.parseInt(computerAddr.substring(firstDotIndex + 1, secondDotIndex));
				int thirdDigits = Integer.parseInt(computerAddr.substring(secondDotIndex + 1, thirdDotIndex));
				int fourthDigits = Integer.parseInt(computerAddr.substring(thirdDotIndex + 1));
				// convert the IP values to hex, left padded with '0':
				StringBuffer temp = new StringBuffer(rpad(Integer.toHexString(firstDigits), 2, '0'));
				temp.append(rpad(Integer.toHexString(secondDigits), 2, '0'));
				temp.append(rpad(Integer.toHexString(thirdDigits), 2, '0'));
				temp.append(rpad(Integer.toHexString(fourthDigits), 2, '0'));
				computerAddr = temp.toString();
				temp = null;
			}
			catch (Exception e)
			{
				// Same 8-character width as a real hex address, so the codes keep a fixed layout.
				computerAddr = UNKNOW_IP;
			}
		}
		return computerAddr;
	}
	/**
	 * completes and return a string of the specified length containing random characters, do
	 * not use on a tight loop.
	 */
	public static String getHexRandom(int length)
	{
		if (rnd == null)
		{
			rnd = new SecureRandom();
		}
		StringBuffer temp = new StringBuffer();
		for (int i = 0; i < length; i++)
			temp.append(Integer.toHexString(rnd.nextInt()).charAt(0));
		return temp.toString();
	}
	/**
	 * Generates an unique code not unlike the getUniqueCode method but encrypted with the MD5 algorithm,
	 * this is useful if you must hide the generated code.
	 * 
	 * The mixture of TCP/IP, System time, counter and Random numbers should quarantee uniqueness.
	 * <p>
	 * <b>This method 'secures' the generated code, by encrypting it with MD5.</b>
	 */
	public static synchronized String getSecureUniqueCode()
	{
		return getSecureUniqueCode(null);
	}
	/**
	 * Generates an unique code not unlike the getUniqueCode method but encrypted with the MD5 algorithm,
	 * this is useful if you must hide the generated code.
	 * 
	 * The mixture of TCP/IP, System time, counter and Random numbers should quarantee uniqueness.
	 * <p>
	 * <b>This method 'secures' the generated code, by encrypting it with MD5.
	 * 
	 * If the suffix argument is specified, it will be appended to the code before encryption.</b>
	 */
	public static synchronized String getSecureUniqueCode(String suffix)
	{
		// Uses the platform default charset. If MD5 cannot be obtained, the plain code's bytes are
		// returned as hex text.
		byte[] digest = getUniqueCode(suffix).getBytes();
		try
		{
			if (messageDigest == null)
				messageDigest = MessageDigest.getInstance(encryptionAlgorithm);
			digest = messageDigest.digest(digest);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
		// The digest bytes are returned as lowercase hex text, two characters per byte.
		return rpad(new BigInteger(1, digest).toString(16), digest.length * 2, '0');
	}
	/**
	 * composes and returns an SQL timestamp containing current system time.
	 */
	public static Timestamp getTimestamp()
	{
		return new Timestamp(System.currentTimeMillis());
	}
	/**
	 * Generates an unique code from the TCP/IP address, the system time, a counter and
	 * random digits, depending on the include flags and digit counts.
	 * <p><b>Note that the counter resets to <b>0</b> when its limit is reached.</b>
	 */
	public static synchronized String getUniqueCode()
	{
		return getUniqueCode(null);
	}
	/**
	 * Generates an unique code from the TCP/IP address, the system time, a counter and
	 * random digits, depending on the include flags and digit counts.
	 * <p><b>Note that the counter resets to <b>0</b> when its limit is reached.</b>
	 * 
	 * If the suffix argument is specified, it will be appended to the code.
	 */
	public static synchronized String getUniqueCode(String suffix)
	{
		StringBuffer uniqueString = new StringBuffer();
		if (includeIP)
			uniqueString.append(getHexLocalHost());
		if (includeTime)
			uniqueString.append(rpad(Long.toHexString(System.currentTimeMillis() & 0xFFFFFFFFFFL), 10, '0'));
		// Off by default, because counterDigits starts at 0.
		if (counterDigits != 0)
		{
			// Post-increment, so the values 0 through maxCounterNumber are all used before the
			// counter wraps to 0. With 3 digits the limit is 999, hex "3e7", which fits in 3
			// places.
			uniqueString.append(rpad(Long.toHexString(counter++), counterDigits, '0'));
			if (counter > maxCounterNumber)
				counter = 0L;
		}
		if (randomDigits != 0)
			uniqueString.append(getHexRandom(randomDigits));
		if (suffix != null)
			uniqueString.append(suffix);
		return uniqueString.toString();
	}
	/**
	 * Pads a string with a fillChar appended at its end. If the string already is longer than len,
	 * it gets truncated. Example:
	 * lpad("Test", 6, 'x') would return "Testxx".
	 */
	public static String lpad(String myString, int len, char fillChar)
	{
		if (myString.length() > len)
			return myString.substring(0, len);
		else
		{
			StringBuffer temp = new StringBuffer(myString);
			int currentLen = myString.length();
			while (currentLen < len)
			{
				temp.append(fillChar);
				currentLen++;
			}
			return temp.toString();
		}
	}
	/**
	 * Return a new string with all occurences of an old string in the specified
	   source string replaced by a specified new string.
	 */
	public static String replace(String old, String match, String target)
	{
		// The search resumes after the inserted target, so a target containing `match` is not
		// replaced again. For example, replace("aa", "a", "ab") gives "abab".
		String temp = new String(old);
		int sLength = match.length();
		int fPos = temp.indexOf(match);
		while (fPos != -1)
		{
			temp = temp.substring(0, fPos) + target + temp.substring(fPos + sLength);
			fPos = temp.indexOf(match, fPos + target.length());
		}
		return temp;
	}
	/**
	 * Pads a string with a fillChar inserted at its start. If the string already is longer than len,
	 * it gets truncated.
	 * @param myString String - the String to be padded
	 * @param len int - the length of the padded String
	 * @param fillChar char - the padding character
	 */
	public static String rpad(String myString, int len, char fillChar)
	{
		// Truncation keeps the leading characters. For example, rpad("a", 2, '0') gives "0a".
		if (myString.length() > len)
			return myString.substring(0, len);
		else
		{
			StringBuffer temp = new StringBuffer(myString);
			int currentLen = temp.length();
			while (currentLen < len)
			{
				temp.insert(0, fillChar);
				currentLen++;
			}
			return temp.toString();
		}
	}
	/**
	 * Sets the precision on the Counter in getUniqueCode. This counter is to ensure
	 * uniqueness when multiple calls (in the same millisecond) occur. This is a protected method, please use
	 * this on the implementation side only (ie: if you extend this class, not within the application logic!).
	 * 
	 * @param newCounterSize int - number of positions reserved by the counter, thus overriding the default settings.
	 * An upper limit is set at (10^counterSize)-1. The lesser the counterSize, the faster overflow will occur,
	 * resulting in some chance of have a non-unique generated code. On the other hand, the larger this is,
	 * most space will be used when generating unique entries.
	 */
	protected static void setCounterDigits(int newCounterSize)
	{
		counterDigits = newCounterSize;
		// Recalculate maximum value for counter:
		maxCounterNumber = (long) Math.pow(10, counterDigits) - 1;
	}
	public static boolean includeIP = true;
	public static boolean includeTime = true;
	public static int counterDigits = 0;
	public static int randomDigits = 5;
	private static Random rnd = null;
	/**
	 * static cache for the hex IP address, since this can be expensive to query and process.
	 * A change of the host TCP/IP address is not picked up, as the value is cached.
	 */
	private static String computerAddr = null;
	/**
	 * counterDigits is public. Assigning it directly leaves this limit stale, so change it through
	 * setCounterDigits.
	 */
	private static long maxCounterNumber = (long) Math.pow(10, counterDigits) - 1;
	protected static long counter = 0L;
	protected static String UNKNOW_IP = "UNKNOW__";
	// Singleton MessageDigest used by getSecureUniqueCode
	protected static java.security.MessageDigest messageDigest = null;
	protected static String encryptionAlgorithm = "MD5";
}
