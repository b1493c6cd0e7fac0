package com.ibm.dse.applsrv.aa;

import com.ibm.dse.base.Trace;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

/**
 * Per-instance tracer. It has a global mode (off, stdout, stderr, stream) plus one on/off flag per
 * LOG_ severity. Every public method first checks both, then writes locally and, where enabled,
 * forwards the message to CBTF.
 */
public class Tracer 
{
	//Values for debug 
	public final static int DEBUG_OFF = 0;	//No logging
	/**
	 * These values are matched in the switch statements of trc, trace and dump. A new one must be
	 * added there too.
	 */
	public final static int DEBUG_OUT = 1;	//Log to stdout
	public final static int DEBUG_ERR = 2;	//Log to stderr
	public final static int DEBUG_STREAM = 3;//Log to a stream

	//Indicies for tracing
	public final static int LOG_ALWAYS = 0;
	public final static int LOG_ERROR = 1;
	public final static int LOG_WARNING = 2;
	public final static int LOG_INFO = 3;
	public final static int LOG_DEBUG = 4;
	public final static int LOG_ENTRY = 5;
	public final static int LOG_EXIT = 6;
	public final static int LOG_WALKBACK = 7;
	public final static int LOG_XERROR = 8;

	public final static int MAX_LOG = 9;
	
	/**
	 * One flag per LOG_ index. MAX_LOG must stay one above the highest index, or the array and
	 * set(int) will reject the last one.
	 */
	private final boolean flags[] = new boolean[MAX_LOG];
	
	/**
	 * Starts off, so nothing is written locally until initTrace, setDebug or one of the setDebugTo
	 * methods changes it.
	 */
	private int debug = DEBUG_OFF;	
	private OutputStream stream;
	private FileOutputStream fileStream;
	
	private boolean exportException = false;
	/**
	 * When set, the handler receives all local output instead of stdout, stderr or the stream. The
	 * debug mode must still not be DEBUG_OFF for messages to pass the gates.
	 */
	private LogHandler handler = null;
	
	//-------------------- CBTF Trace ---------------
	private boolean cbtfTrace = true;
	private String cbtfComponent;
	//--------------- End of CBTF Trace ---------------
	
	private static String copyright = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

	//++++++++++++++++++++++ CONSTRUCTORS ++++++++++++++++++++++++

	public Tracer() 
	{
		super();
		// LOG_ALWAYS is the only flag on by default. set(int) refuses index 0, and neither
		// enableAll nor disableAll touches it, so LOG_ALWAYS messages are gated only by the debug
		// mode.
		flags[LOG_ALWAYS] = true;
	}
	
	//------------------ CBTF Tracing -------------------
	/**
	 * Trace a message using CBTF. This method
	 * handles all the error types supported, using the methods defined in
	 * this class.
	 */
	private void cbtfTrace(int severity, String message)
	{
		// CBTF stays inert until setCBTFComponent supplies a non-null component, even though
		// cbtfTrace starts as true.
		if (cbtfComponent == null || message == null) {
			return;
		}
		// LOG_ENTRY, LOG_EXIT and LOG_WALKBACK have no case, so those severities are never
		// forwarded to CBTF through this dispatcher.
		switch (severity) {
		case LOG_DEBUG:
			cbtfTraceDebug(message);
			break;
		case LOG_ERROR:
			cbtfTraceError(message);
			break;
		case LOG_INFO:
			cbtfTraceInformation(message);
			break;
		case LOG_WARNING:
			cbtfTraceWarning(message);
			break;
		case LOG_XERROR:
			cbtfTraceSevere(message);
			break;
		case LOG_ALWAYS:
			cbtfTraceDisplay(message);
			break;
		}
	}
	/**
	 * Trace a message with debug severity.
	 */
	private void cbtfTraceDebug(String message)
	{
		if (cbtfComponent == null || message == null) {
			return;
		}
		// The same two constants go to doTrace and to trace. Keep each pair identical so the guard
		// tests exactly what is then traced. The other five helpers follow the same rule with
		// their own pairs.
		if (Trace.doTrace(cbtfComponent, 1024, 32)) {
			Trace.trace(cbtfComponent, 1024, 32, null, message);
		}
	}
	/**
	 * Trace a message with display severity.
	 */
	private void cbtfTraceDisplay(String message)
	{
		if (cbtfComponent == null || message == null) {
			return;
		}
		if (Trace.doTrace(cbtfComponent, 1024, 1)) {
			Trace.trace(cbtfComponent, 1024, 1, null, message);
		}
	}
	/**
	 * Trace a message with error severity. 
	 */
	private void cbtfTraceError(String message)
	{
		if (cbtfComponent == null || message == null) {
			return;
		}
		if (Trace.doTrace(cbtfComponent, 256, 8)) {
			Trace.trace(cbtfComponent, 256, 8, null, message);
		}
	}
	/**
	 * Trace a message with information severity. 
	 */
	private void cbtfTraceInformation(String message)
	{
		if (cbtfComponent == null || message == null) {
			return;
		}
		if (Trace.doTrace(cbtfComponent, 1024, 2)) {
			Trace.trace(cbtfComponent, 1024, 2, null, message);
		}
	}
	/**
	 * Trace a message with severe severity.
	 */
	private void cbtfTraceSevere(String message)
	{
		if (cbtfComponent == null || message == null) {
			return;
		}
		if (Trace.doTrace(cbtfComponent, 256, 16)) {
			Trace.trace(cbtfComponent, 256, 16, null, message);
		}
	}
	/**
	 * Trace a message with warning severity. 
	 */
	private void cbtfTraceWarning(String message)
	{
		if (cbtfComponent == null || message == null) {
			return;
		}
		if (Trace.doTrace(cbtfComponent, 1024, 4)) {
			Trace.trace(cbtfComponent, 1024, 4, null, message);
		}
	}
	//----------------------------------------------------


	//++++++++++++++++++ METHODS ++++++++++++++++++

	/**
	 * Logs a string with <code>LOG_DEBUG</code> severity. It does nothing if there is a flag set not to trace the type of message.
	 *
	 *@see		log(String text)
	 */
	public void debug(String text)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_DEBUG]) {
			return;
		}
		try {
			trc(text);
		} catch (Exception ex) {
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTraceDebug(text);
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs a formatted string with <code>LOG_DEBUG</code> severity. It does nothing if there is a flag set not to trace the type of message.
	 *
	 *@see		log(String text)
	 */
	public void debug(String beginning, Object[] s)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_DEBUG]) {
			return;
		}
		try {
			// trace checks the gate again and does its own CBTF forwarding, so nothing else is
			// needed here.
			trace(LOG_DEBUG, beginning, s);
		} catch (Exception ex) {
		}
	}

	/**
	 * Logs a formatted string with <code>LOG_DEBUG</code> severity. It does nothing if there is a flag set not to trace the type of message.
	 *
	 *@see		log(String text)
	 */
	public void debug(String beginning, String s)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_DEBUG]) {
			return;
		}
		try {
			trace(LOG_DEBUG, beginning, s);
		} catch (Exception ex) {
		}
	}

	/**
	 * Logs a string with <code>LOG_DEBUG</code> severity. It does nothing if there is a flag set not to trace the type of message.
	 *
	 *@see		log(String text)
	 */
	public void debug(String text, Throwable exception)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_DEBUG]) {
			return;
		}
		try {
			trc(text);
			if (exception == null) {
				trc("null");
			} else {
				trc(exception);
			}
		} catch (Exception ex) {
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTraceDebug(text + ' ' + exception);
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs an exception with <code>LOG_DEBUG</code> severity. It does nothing if there is a flag set not to trace the type of message.
	 *
	 *@see		log(String text)
	 */
	public void debug(Throwable exception)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_DEBUG]) {
			return;
		}
		try {
			// A null exception throws inside trc and is swallowed, so nothing is written locally,
			// while CBTF still gets "ERROR: null". The same holds in error and warning.
			trc(exception);
		} catch (Exception ex) {
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTraceDebug("ERROR: " + exception);
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Disables all tracing.
	 */
	public void disableAll()
	{
		// LOG_ALWAYS is left out on purpose, so messages at that index keep flowing.
		flags[LOG_DEBUG] = 
		flags[LOG_ENTRY] = flags[LOG_EXIT] =
		flags[LOG_WALKBACK] = flags[LOG_ERROR] =
		flags[LOG_INFO]  = flags[LOG_WARNING] =
		flags[LOG_XERROR] = false;
	}

	/**
	 * Prints the stack trace of e in the current mode. If e is a NestedException, it then recurses
	 * into the wrapped exception, so the whole chain is written, each level under a separator
	 * line. The handler, when present, takes text and throwable together and stops the recursion
	 * here.
	 */
	private void dump(String text, Throwable e)
		throws Exception
	{
		if (handler != null) {
			handler.log(text, e);
			return;
		}

		// Checked after the handler branch, so a handler is still called with a null throwable.
		if (e == null) {
			return;
		}
		if (text != null) {
			trc(text);
		}
		switch (debug) {
		case DEBUG_OUT:
			e.printStackTrace(System.out);
			break;
		case DEBUG_ERR:
			e.printStackTrace(System.err);
			break;
		case DEBUG_STREAM:
				// Stream mode cannot take printStackTrace directly, so the trace is rendered to a
				// string first and written through trc.
				trc(walkback(e));
			break;
		default:
			throw new Exception("Invalid log type of " + debug);
		}
		if (e instanceof NestedException) {
			dump("---------- NESTED EXCEPTION ----------",
				((NestedException) e).exception());
		}
	}

	/**
	 * Enables all tracing.
	 */
	public void enableAll()
	{
		// LOG_ALWAYS is not listed because it is already on from the constructor.
		flags[LOG_DEBUG] = 
		flags[LOG_ENTRY] = flags[LOG_EXIT] =
		flags[LOG_WALKBACK] = flags[LOG_ERROR] =
		flags[LOG_INFO] = flags[LOG_WARNING] =
		flags[LOG_XERROR] = true;
	}

	/**
	 * Logs a string with <code>LOG_ERROR</code> severity. It does nothing if there is a flag set not to trace the type of message.
	 *
	 *@see		log(String text)
	 */
	public void error(String text)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_ERROR]) {
			return;
		}
		try {
			trc(text);
		} catch (Exception ex) {
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTraceError(text);
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs a string with <code>LOG_ERROR</code> severity. It does nothing if there is a flag set not to trace the type of message.
	 *
	 *@see		log(String text)
	 */
	public void error(String text, Throwable exception)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_ERROR]) {
			return;
		}
		try {
			trc(text);
			if (exception == null) {
				trc("null");
			} else {
				trc(exception);
			}
		} catch (Exception ex) {
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTraceError(text + ' ' + exception);
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs an exception with <code>LOG_ERROR</code> severity. It does nothing if there is a flag set not to trace the type of message.
	 *
	 *@see		log(String text)
	 */
	public void error(Throwable exception)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_ERROR]) {
			return;
		}
		try {
			trc(exception);
		} catch (Exception ex) {
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTraceError("ERROR: " + exception);
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 *
	 * @return  <code>true</code> or <code>false</code>
	 */
	public boolean get(int flag)
	{
		// flag must be in 0..MAX_LOG-1, or ArrayIndexOutOfBoundsException is thrown.
		return flags[flag];
	}

	/**
	 *
	 * @return  <code>true</code> or <code>false</code>
	 */
	public boolean getCBTFTracing()
	{
		return cbtfTrace;
	}

	/**
	 *
	 * @return  <code>DEBUG_OFF, DEBUG_OUT, DEBUG_ERR, DEBUG_STREAM</code>
	 */
	public int getDebug()
	{
	 	return debug;
	}

	/**
	 *
	 * @return  a description of where debug output goes
	 */
	public String getDebugString()
	{
		if (debug == DEBUG_OUT) {
			return "debug to stdout";
		}
		if (debug == DEBUG_ERR) {
			return "debug to stderr";
		}
		if (debug == DEBUG_STREAM) {
			return "debug to file";
		}
		// Any unrecognised mode value is also reported as disabled.
		return "debug disabled";
	}

	/**
	 * Returns the state of the tracing of entry parameters set by the flag.
	 * @return True if tracing entry to servlets is enabled.
	 */
	public boolean getEntryStatus()
	{
		return flags[LOG_ENTRY];
	}

	/**
	 * Returns the state of the tracing of exit returns set by the flag.
	 * @return True if tracing exit from servlets is enabled.
	 */
	public boolean getExitStatus()
	{
		return flags[LOG_EXIT];
	}

	/**
	 * Returns <code>true</code> if ANY type of tracing is active.
	 * @return <code>true</code> or <code>false</code>.
	 */
	public boolean getStatus ()
	{
		// Reflects only the local mode. It ignores the severity flags and CBTF.
		if (debug != DEBUG_OFF) {
			return true;
		}
	 	return false;
	}

	/**
	 * Get the stream if tracing to a stream.
	 */
	public OutputStream getStream()
	{
		return stream;
	}
	/**
	 * Returns the <b><i>set</i></b> status of the tracing of walkbacks.
	 *
	 * @return True if tracing of walkbacks is enabled.
	 */
	public boolean getWalkback()
	{
		return flags[LOG_WALKBACK];
	}

	/**
	 * Returns the "set" status of the logging of warnings.
	 * If true, warnings will be logged; if false they won't.
	 *
	 * @return type of logging that will be performed.
	 */
	public boolean getWarnings()
	{
		return flags[LOG_WARNING];
	}

	public LogHandler handler()
	{
		return handler;
	}

	public void handler(LogHandler h)
	{
		handler = h;
	}

	/**
	 * Initialize exception tracing. The argument can be "on", "off", "true", "yes", "false" or "no",
	 * otherwise no change is made to any tracing.
	 */
	public void initExceptionTracing(String s)
	{
		if (s == null) {
			return;
		}

		// first make a quick check of reference matches

		if (((s == "yes") || (s == "on") || (s == "true"))) {
			NestedException.trace = true;
			return;
		}

		if (((s == "no") || (s == "off") || (s == "false"))) {
			NestedException.trace = false;
			return;
		}

		// next make a quick check of equal string matches

		if (((s.equals("yes")) || (s.equals("on")) || (s.equals("true")))) {
			NestedException.trace = true;
			return;
		}

		if (((s.equals("no")) || (s.equals("off")) || (s.equals("false")))) {
			NestedException.trace = false;
			return;
		}

		// finally check ignoring case

		if (((s.equalsIgnoreCase("yes")) || (s.equalsIgnoreCase("on")) || (s.equalsIgnoreCase("true")))) {
			NestedException.trace = true;
			return;
		}

		if (((s.equalsIgnoreCase("no")) || (s.equalsIgnoreCase("off")) || (s.equalsIgnoreCase("false")))) {
			NestedException.trace = false;
			return;
		}
	}

	/**
	 * Accepts "out", "err", "file" or "off" in any case. Null leaves the mode unchanged. Anything
	 * else throws IllegalArgumentException, and the mode is not touched.
	 */
	public void initTrace(String s)
	{
		if (initTrace1(s)) {
			return;
		}
		if (initTrace2(s)) {
			return;
		}
		if (initTrace3(s)) {
			return;
		}
		// present a message
		throw new IllegalArgumentException("Invalid setting: tracing = " + s);
	}

	/**
	 * Must run before initTrace2 and initTrace3. It is the only one that handles null, which it
	 * accepts as "no change" by returning true. The other two would throw NullPointerException on
	 * null.
	 */
	private boolean initTrace1(String s)
	{
		if (s == null) {
			return true;
		}
		// use the fact that strings are unique to translate
		// remember == is by *identity*: use String.equals() for *equality*

		if ((s == "out")) {
			debug = DEBUG_OUT;
			return true;
		}
		if ((s == "err")) {
			debug = DEBUG_ERR;
			return true;
		}
		if ((s == "file")) {
			debug = DEBUG_STREAM;
			return true;
		}
		if ((s == "off")) {
			debug = DEBUG_OFF;
			return true;
		}
		return false;
	}

	private boolean initTrace2(String s)
	{
		// try case match next
		if ((s.equals("out"))) {
			debug = DEBUG_OUT;
			return true;
		}
		if ((s.equals("err"))) {
			debug = DEBUG_ERR;
			return true;
		}
		if ((s.equals("file"))) {
			debug = DEBUG_STREAM;
			return true;
		}
		if ((s.equals("off"))) {
			debug = DEBUG_OFF;
			return true;
		}
		return false;
	}

	private boolean initTrace3(String s)
	{
		// if everything else fails, fall back to ignore case
		if ((s.equalsIgnoreCase("out"))) {
			debug = DEBUG_OUT;
			return true;
		}
		if ((s.equalsIgnoreCase("err"))) {
			debug = DEBUG_ERR;
			return true;
		}
		if ((s.equalsIgnoreCase("file"))) {
			debug = DEBUG_STREAM;
			return true;
		}
		if ((s.equalsIgnoreCase("off"))) {
			debug = DEBUG_OFF;
			return true;
		}
		return false;
	}

	/**
	 * Null leaves the destination unchanged. A non-null name switches to stream mode through
	 * setDebugTo(String).
	 */
	public void initTraceFile(String s)
		throws IOException
	{
		if (s != null) {
			setDebugTo(s);
		}
	}

	/**
	 * Same parsing as initTrace, but an unknown value is only reported on stderr and the mode
	 * stays as it was.
	 */
	public void initTraceNX(String s)
	{
		if (initTrace1(s)) {
			return;
		}
		if (initTrace2(s)) {
			return;
		}
		if (initTrace3(s)) {
			return;
		}
		// present a message
		System.err.println("Invalid setting: tracing = " + s);
	}

	/**
	 * Logs an array with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  s the array to log
	 */
	public void log(int severity, Object[] s)
	{
		// The flags lookup sits outside the try. A severity below 0 or at or above MAX_LOG throws
		// ArrayIndexOutOfBoundsException to the caller instead of being swallowed. The same holds
		// for every log(int, ...) overload.
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s);
		} catch (Exception ex) {
		}
	}

	/**
	 * Logs a byte with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  b  the byte to log
	 */
	public void log(int severity, byte b)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, b);
		} catch (Exception ex) {
		}
	}

	/**
	 * Logs a character with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  c  the character to log
	 */
	public void log(int severity, char c)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, c);
		} catch (Exception ex) {
		}
	}

	/**
	 * Logs a double with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  d  the double to log
	 */
	public void log(int severity, double d)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, d);
		} catch (Exception ex) {
		}
	}

	/**
	 * Logs a float with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  f  the float to log
	 */
	public void log(int severity, float f)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, f);
		} catch (Exception ex) {
		}
	}

	/**
	 * Logs an integer with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  i  the integer to log
	 */
	public void log(int severity, int i)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, i);
		} catch (Exception ex) {
		}
	}

	/**
	 * Logs a long with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  l  the long to log
	 */
	public void log(int severity, long l)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, l);
		} catch (Exception ex) {
		}
	}

	/**
	 * Logs an object with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  o  the object to log
	 */
	public void log(int severity, Object o)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, o);
		} catch (Exception ex) {
		}
	}

	/**
	 * Logs a string with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  s the string to log
	 */
	public void log(int severity, String s)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			// Goes straight to trc, so this overload sends nothing to CBTF.
			trc(s);
		} catch (Exception ex) {
		}
	}

	/**
	 * Logs a formatted string with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  beginning the string to log
	 * @param  s         the array to append to the beginning string
	 */
	public void log(int severity, String beginning, Object s[])
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, beginning, s);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, int s2)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, int s2, String s3, Object s4)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2, s3, s4);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, int s2, String s3, String s4, String s5)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2, s3, s4, s5);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, Object s2)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, Object s2, String s3)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2, s3);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, Object s2, String s3, Object s4)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2, s3, s4);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, Object s2, String s3, Object s4, String s5)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2, s3, s4, s5);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, Object s2, String s3, String s4)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2, s3, s4);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, String s2)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, String s2, Object s3[])
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2, s3);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, String s2, Array a)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2, a);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, String s2, String s3)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2, s3);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, String s2, String s3, int s4, String s5)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2, s3, s4, s5);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, String s2, String s3, Vector s4, String s5)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2, s3, s4, s5);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s1, String s2, Vector s3)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s1, s2, s3);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s, Throwable e)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s, e);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String text, Vector v)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, text, v);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, String s, boolean b)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s, b);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, Throwable e)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			// Null is written as the text "null" because trc(Throwable) would throw on it.
			if (e == null) {
				trc("null");
			} else {
				trc(e);
			}
		} catch (Exception ex) {
		}
	}

	public void log(int severity, Vector v)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, v);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, short s)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, s);
		} catch (Exception ex) {
		}
	}

	public void log(int severity, boolean b)
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		try {
			trace(severity, b);
		} catch (Exception ex) {
		}
	}

	/**
	 * Logs a string with <code>LOG_INFO</code> severity. It does nothing if there is a flag set not to trace the type of message.
	 *
	 *@see		log(String text)
	 */
	public void log(String text)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_INFO]) {
			return;
		}
		try {
			trc(text);
		} catch (Exception ex) {
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTraceInformation(text);
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs a formatted string with <code>LOG_INFO</code> severity. It does nothing if there is a flag set not to trace the type of message.
	 *
	 *@see		log(String text)
	 */
	public void log(String beginning, String s)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_INFO]) {
			return;
		}
		try {
			trace(LOG_INFO, beginning, s);
		} catch (Exception ex) {
		}
	}

	/**
	 *  Logs entrance into any servlet operation.
	 */

	public void logServletEnter(Object t)
	{
		// Gated on LOG_ENTRY, not a severity passed in. traceServletEntryOn and
		// traceServletEntryOff toggle the same flag.
		if ((debug == DEBUG_OFF) || !flags[LOG_ENTRY]) {
			return;
		}
		try {
			trace(LOG_ENTRY, t);
		} catch (Exception ex) {
		}
	}

	/**
	 *  Logs entrance into any servlet operation.
	 */

	public void logServletEnter(String s)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_ENTRY]) {
			return;
		}
		try {
			trace(LOG_ENTRY, s);
		} catch (Exception ex) {
		}
	}

	/**
	 *  Logs entrance into any servlet operation.
	 */

	public void logServletEnter(String s, Object t[])
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_ENTRY]) {
			return;
		}
		try {
			trace(LOG_ENTRY, s, t);
		} catch (Exception ex) {
		}
	}

	/**
	 *  Logs entrance into any servlet operation.
	 */

	public void logServletEnter(String s, Object t)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_ENTRY]) {
			return;
		}
		try {
			trace(LOG_ENTRY, s, t);
		} catch (Exception ex) {
		}
	}

	/**
	 *  Logs entrance into any servlet operation.
	 */

	public void logServletEnter(String s, String t)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_ENTRY]) {
			return;
		}
		try {
			trace(LOG_ENTRY, s, t);
		} catch (Exception ex) {
		}
	}

	/**
	 *  Logs return from any servlet operation.
	 */

	public void logServletReturn(Object t)
	{
		// Gated on LOG_EXIT. traceServletReturnOn and traceServletReturnOff toggle the same flag.
		if ((debug == DEBUG_OFF) || !flags[LOG_EXIT]) {
			return;
		}
		try {
			trace(LOG_EXIT, t);
		} catch (Exception ex) {
		}
	}

	/**
	 *  Logs return from any servlet operation.
	 */

	public void logServletReturn(String s)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_EXIT]) {
			return;
		}
		try {
			trace(LOG_EXIT, s);
		} catch (Exception ex) {
		}
	}

	/**
	 *  Logs return from any servlet operation.
	 */

	public void logServletReturn(String s, Object t)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_EXIT]) {
			return;
		}
		try {
			trace(LOG_EXIT, s, t);
		} catch (Exception ex) {
		}
	}

	/**
	 *  Logs return from any servlet operation.
	 */

	public void logServletReturn(String s, String t)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_EXIT]) {
			return;
		}
		try {
			trace(LOG_EXIT, s, t);
		} catch (Exception ex) {
		}
	}

	/**
	 *  Logs return from any servlet operation.
	 */

	public void logServletReturn(String s, Throwable t)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_EXIT]) {
			return;
		}
		try {
			trace(LOG_EXIT, s, t);
		} catch (Exception ex) {
		}
	}

	public void set(int flag, boolean value)
	{
		// Out-of-range indexes and LOG_ALWAYS are ignored without any signal.
		if (flag > LOG_ALWAYS && flag < MAX_LOG) {
			flags[flag] = value;
		}
	}

	/**
	 *
	 * @return  <code>true</code> or <code>false</code>
	 */
	public boolean set(String flag, boolean value)
	{
		if (flag == null) {
			return false;
		}
		if (set1(flag, value)) {
			return true;
		}
		if (set2(flag, value)) {
			return true;
		}
		if (set3(flag, value)) {
			return true;
		}
		return false;
	}
	/**
	 *
	 * @return  <code>true</code> or <code>false</code>
	 */
	private boolean set1(String flag, boolean value)
	{
		// quick check by reference before comparing contents

		if (flag == "error") {
			flags[LOG_ERROR] = value;
			return true;
		}
		if (flag == "warning") {
			flags[LOG_WARNING] = value;
			return true;
		}
		if (flag == "info") {
			flags[LOG_INFO] = value;
			return true;
		}
		if (flag == "debug") {
			flags[LOG_DEBUG] = value;
			return true;
		}
		if (flag == "entry") {
			flags[LOG_ENTRY] = value;
			return true;
		}
		if (flag == "exit") {
			flags[LOG_EXIT] = value;
			return true;
		}
		if (flag == "walkbacks") {
			flags[LOG_WALKBACK] = value;
			return true;
		}
		if (flag == "severe") {
			flags[LOG_XERROR] = value;
			return true;
		}
		return false;
	}
	/**
	 *
	 * @return  <code>true</code> or <code>false</code>
	 */
	private boolean set2(String flag, boolean value)
	{
		if (flag.equals("error")) {
			flags[LOG_ERROR] = value;
			return true;
		}
		if (flag.equals("warning")) {
			flags[LOG_WARNING] = value;
			return true;
		}
		if (flag.equals("info")) {
			flags[LOG_INFO] = value;
			return true;
		}
		if (flag.equals("debug")) {
			flags[LOG_DEBUG] = value;
			return true;
		}
		if (flag.equals("entry")) {
			flags[LOG_ENTRY] = value;
			return true;
		}
		if (flag.equals("exit")) {
			flags[LOG_EXIT] = value;
			return true;
		}
		if (flag.equals("walkbacks")) {
			flags[LOG_WALKBACK] = value;
			return true;
		}
		if (flag.equals("severe")) {
			flags[LOG_XERROR] = value;
			return true;
		}
		return false;
	}
	/**
	 *
	 * @return  <code>true</code> or <code>false</code>
	 */
	private boolean set3(String flag, boolean value)
	{
		if (flag.equalsIgnoreCase("error")) {
			flags[LOG_ERROR] = value;
			return true;
		}
		if (flag.equalsIgnoreCase("warning")) {
			flags[LOG_WARNING] = value;
			return true;
		}
		if (flag.equalsIgnoreCase("info")) {
			flags[LOG_INFO] = value;
			return true;
		}
		if (flag.equalsIgnoreCase("debug")) {
			flags[LOG_DEBUG] = value;
			return true;
		}
		if (flag.equalsIgnoreCase("entry")) {
			flags[LOG_ENTRY] = value;
			return true;
		}
		if (flag.equalsIgnoreCase("exit")) {
			flags[LOG_EXIT] = value;
			return true;
		}
		if (flag.equalsIgnoreCase("walkbacks")) {
			flags[LOG_WALKBACK] = value;
			return true;
		}
		if (flag.equalsIgnoreCase("severe")) {
			flags[LOG_XERROR] = value;
			return true;
		}
		return false;
	}
	
	//------------------ CBTF Trace ---------------
	/**
	 * Set CBTF component to write messages to. 
	 */
	public void setCBTFComponent(String component){
		// Null disables every CBTF call, since each helper returns early on a null component.
		cbtfComponent = component;
	}
		
	/**
	 * Set CBTF tracing on or off. 
	 * Default is on.
	 * Can be turned on later, if turned off before.
	 */
	public void setCBTFTracing(boolean tracing)
	{
		// Only controls forwarding. setCBTFComponent must also be called before anything is sent.
		cbtfTrace = tracing;
	}
	//----------------------------------------------------
	
	/**
	 * Set debug type.
	 */
	public void setDebug(int t)
	{
		// No range check. A value outside DEBUG_OFF..DEBUG_STREAM passes the DEBUG_OFF gates, but
		// then every write throws "Invalid log type".
		debug = t;
	}

	public void setDebugOff()
	{
		debug = DEBUG_OFF;
	}

	public void setDebugTo(OutputStream s)
	{
		// The mode is set before the stream is replaced. A null s leaves stream mode with nothing
		// to write to, and each write failure is then reported on stderr.
		debug = DEBUG_STREAM;
		setStream(s);
	}

	public void setDebugTo(String file)
	{
		// The mode is switched before the file is opened. If the open fails, the exception is
		// swallowed, debug stays DEBUG_STREAM and the previous stream is kept.
		debug = DEBUG_STREAM;
		try {
			// The file is opened in append mode, so earlier trace output is preserved.
			FileOutputStream f = new FileOutputStream(file, true);
			FileOutputStream old = fileStream;
			fileStream = f;
			setStream(f);
			if (old != null) {
				old.close();
			}
		} catch (Exception ex) {
		}
	}

	public void setDebugToStdErr()
	{
		debug = DEBUG_ERR;
	}

	public void setDebugToStdOut()
	{
		debug = DEBUG_OUT;
	}

	public void setExceptionTracing(boolean flag)
	{
		NestedException.trace = flag;
	}

	public void setStream(OutputStream s)
	{
		stream = s;
	}

	/**
	 * Sets the logging of warning messages.
	 *
	 * @param flag <code>true</code> for logging warnings.</br>
	 *             <code>false</code> for suppressing warnings.</br>
	 */
	public void setWarnings(boolean flag)
	{
		flags[LOG_WARNING] = flag;
	}

	/**
	 *  Returns a string representing the class.
	 * @return java.lang.String
	 */
	public String toString()
	{
		return toString("Tracer");
	}

	/**
	 *  Returns a string representing the class.
	 * @return java.lang.String
	 */
	public String toString(String name)
	{
		// Initial capacity only. The buffer grows past 100 if needed.
		int maxlength = 100;
		StringBuffer s = new StringBuffer(maxlength);
		// first records whether a separator is needed before the next name. LOG_ALWAYS is never
		// listed. Example: error and debug on give "Tracer[error, debug]".
		if (name != null) {
			s.append(name);
		}
		s.append('[');
		boolean first = false;

		if (flags[LOG_ERROR]) {
			s.append("error");
			first = true;
		}

		if (flags[LOG_WARNING]) {
			if (first) {
				s.append(", warning");
			} else {
				s.append("warning");
			}
			first = true;
		}

		if (flags[LOG_INFO]) {
			if (first) {
				s.append(", info");
			} else {
				s.append("info");
			}
			first = true;
		}

		if (flags[LOG_DEBUG]) {
			if (first) {
				s.append(", debug");
			} else {
				s.append("debug");
			}
			first = true;
		}

		if (flags[LOG_ENTRY]) {
			if (first) {
				s.append(", entry");
			} else {
				s.append("entry");
			}
			first = true;
		}

		if (flags[LOG_EXIT]) {
			if (first) {
				s.append(", exit");
			} else {
				s.append("exit");
			}
			first = true;
		}

		if (flags[LOG_WALKBACK]) {
			if (first) {
				s.append(", walkbacks");
			} else {
				s.append("walkbacks");
			}
			first = true;
		}

		if (flags[LOG_XERROR]) {
			if (first) {
				s.append(", severe");
			} else {
				s.append("severe");
			}
			first = true;
		}

		s.append(']');
		return new String(s);
	}

	/**
	 * Logs an array with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  s the array to log
	 */
	public void trace(int severity, Object[] s)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}

		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new Array(true, s).toString());
		//--------------- End of CBTF Trace ---------------
		
		if (s == null) {
			trc("null");
			return;
		}
		// Example: elements 1 and 2 give "[1, 2]". An empty array gives "[]", and null gives
		// "null".
		int size = s.length;
		if (size < 1) {
			trc("[]");
			return;
		}

		StringBuffer t = new StringBuffer(50);
		t.append('[');
		for (int i = 0; i < size; ++i) {
			if (i > 0) {
				t.append(',');
				t.append(' ');
			}
			t.append(s[i]);
		}
		t.append(']');
		trc(new String(t));
	}

	/**
	 * Logs a byte with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  b the byte to log
	 */
	public void trace(int severity, byte b)
		throws Exception
	{
		// Here the CBTF call is outside the local gate, so CBTF still gets the value when debug is
		// DEBUG_OFF or the severity flag is clear. The byte, char, double, float, int, long,
		// Array, short and boolean overloads all work this way.
		if ((debug != DEBUG_OFF) && flags[severity]) {
			trc(Byte.toString(b));
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, Byte.toString(b));
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs a character with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  c the character to log
	 */
	public void trace(int severity, char c)
		throws Exception
	{
		if ((debug != DEBUG_OFF) && flags[severity]) {
			trc(String.valueOf(c));	
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, String.valueOf(c));
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs a double with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  d the double to log
	 */
	public void trace(int severity, double d)
		throws Exception
	{
		if ((debug != DEBUG_OFF) && flags[severity]) {
			trc(Double.toString(d));
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, Double.toString(d));
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs a float with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  f the float to log
	 */
	public void trace(int severity, float f)
		throws Exception
	{
		if ((debug != DEBUG_OFF) && flags[severity]) {
			trc(Float.toString(f));
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, Float.toString(f));
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs an integer with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  i the integer to log
	 */
	public void trace(int severity, int i)
		throws Exception
	{
		if ((debug != DEBUG_OFF) && flags[severity]) {
			trc(Integer.toString(i));
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, Integer.toString(i));
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs a long with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  l the long to log
	 */
	public void trace(int severity, long l)
		throws Exception
	{
		if ((debug != DEBUG_OFF) && flags[severity]) {
			trc(Long.toString(l));
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, Long.toString(l));
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs an Array with the specified severity if the provided level
	 * security is active.
	 */
	public void trace(int severity, Array a)
		throws Exception
	{
		if ((debug != DEBUG_OFF) && flags[severity]) {
			trc((a == null) ? "null" : a.toString());
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, (a == null) ? "null" : a.toString());
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs an object with the specified severity; throwables are traced
	 * with their walkback when enabled.
	 */
	public void trace(int severity, Object o)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, String.valueOf(o));
		//--------------- End of CBTF Trace ---------------
		
		if (o == null) {
			trc("null");
		} else if (o instanceof Throwable) {
			Throwable e = (Throwable) o;
			trc(e);
		} else {
			String s = o.toString();
			trc(s);
		}
	}

	/**
	 * Like trc, this overload ends each entry with a newline in stream mode, while stdout and
	 * stderr get println.
	 */
	public void trace(int severity, String s)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, s);
		//--------------- End of CBTF Trace ---------------

		if (handler != null) {
			handler.log(s);
			return;
		}

		switch (debug) {
		case DEBUG_OUT:
			System.out.println(s);
			break;
		case DEBUG_ERR:
			System.err.println(s);
			break;
		case DEBUG_STREAM:
			try {
				// Only the stream path needs this substitution, because getBytes() would throw on
				// null. println and the handler accept null as it is.
				if (s == null) {
					s = "null";
				}
				byte b[] = (s + '\n').getBytes();
				stream.write(b);
				stream.flush();
			} catch (Exception ex) {
				if (exportException) {
					throw ex;
				}
				System.err.println("LOG ERROR: " + ex);
				System.err.println(s);
			}
			break;
		default:
			throw new Exception("Invalid log type of " + debug);
		}
	}

	/**
	 * Logs a string followed by the array elements.
	 */
	public void trace(int severity, String beginning, Object s[])
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, beginning + new Array(true, s));
		//--------------- End of CBTF Trace ---------------
		
		StringBuffer t = new StringBuffer(50);
		// A null beginning is appended as the text "null" by StringBuffer. Example: "args" and {a,
		// b} give "args[a, b]".
		t.append(beginning);

		if (s == null) {
			t.append("null");
			trc(new String(t));
			return;
		}
		t.append('[');

		int size = s.length;
		if (size < 1) {
			t.append(']');
			trc(new String(t));
			return;
		}
		for (int i = 0; i < size; ++i) {
			if (i > 0) {
				t.append(',');
				t.append(' ');
			}
			t.append(s[i]);
		}
		t.append(']');
		trc(new String(t));
	}

	public void trace(int severity, String s1, int s2)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer output = new StringBuffer(30);
		output.append((s1 == null) ? "null" : s1);
		// The local write comes before the CBTF call. If trc throws, CBTF receives nothing.
		// Example: s1 "count=" and s2 3 give "count=3".
		output.append(Integer.toString(s2));
		trc(new String(output));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(output));
		//--------------- End of CBTF Trace ---------------
	}

	public void trace(int severity, String s, int i, String t, Object o)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer output = new StringBuffer(30);
		output.append((s == null) ? "null" : s);
		output.append(Integer.toString(i));
		output.append((t == null) ? "null" : t);
		output.append((o == null) ? "null" : o.toString());
		trc(new String(output));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(output));
		//--------------- End of CBTF Trace ---------------
	}

	public void trace(int severity, String s, int i, String t, String u, String v)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer output = new StringBuffer(50);
		output.append((s == null) ? "null" : s);
		output.append(Integer.toString(i));
		output.append((t == null) ? "null" : t);
		output.append((u == null) ? "null" : u);
		output.append((v == null) ? "null" : v);
		trc(new String(output));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(output));
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs a string followed by the contents of an Array.
	 */
	public void trace(int severity, String beginning, Array s)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		// Initial capacity estimate only, since StringBuffer grows as needed. Example: an
		// 8-character beginning and an Array of size 3 give 2 + 30 + 8 = 40.
		int length2 = (beginning == null) ? 5 : beginning.length();
		// A null Array counts as 5 here.
		int length1 = (s == null) ? 5 : (10 * s.size);
		StringBuffer t = new StringBuffer(2 + length1 + length2);
		t.append((beginning == null) ? "null" : beginning);
		if (s == null) {
			t.append("null");
		} else {
			s.toString(t);
		}
		trc(new String(t));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(t));
		//--------------- End of CBTF Trace ---------------
	}

	public void trace(int severity, String s, Object t)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer output = new StringBuffer(30);
		output.append((s == null) ? "null" : s);
		output.append((t == null) ? "null" : t.toString());
		trc(new String(output));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(output));
		//--------------- End of CBTF Trace ---------------
	}

	public void trace(int severity, String s, Object a, String s1)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer output = new StringBuffer();
		output.append((s == null) ? "null" : s);
		output.append((a == null) ? "null" : a.toString());
		output.append((s1 == null) ? "null" : s1);
		trc(new String(output));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(output));
		//--------------- End of CBTF Trace ---------------
	}

	public void trace(int severity, String s, Object t, String u, Object v)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer output = new StringBuffer(50);
		output.append((s == null) ? "null" : s);
		output.append((t == null) ? "null" : t.toString());
		output.append((u == null) ? "null" : u);
		output.append((v == null) ? "null" : v.toString());
		trc(new String(output));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(output));
		//--------------- End of CBTF Trace ---------------
	}

	public void trace(int severity, String s, Object t, String v, Object w, String x)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer output = new StringBuffer(60);
		output.append((s == null) ? "null" : s);
		output.append((t == null) ? "null" : t.toString());
		output.append((v == null) ? "null" : v);
		output.append((w == null) ? "null" : w.toString());
		output.append((x == null) ? "null" : x);
		trc(new String(output));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(output));
		//--------------- End of CBTF Trace ---------------
	}

	public void trace(int severity, String s, Object t, String u, String v)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer output = new StringBuffer(50);
		output.append((s == null) ? "null" : s);
		output.append((t == null) ? "null" : t.toString());
		output.append((u == null) ? "null" : u);
		output.append((v == null) ? "null" : v);
		trc(new String(output));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(output));
		//--------------- End of CBTF Trace ---------------
	}

	public void trace(int severity, String s, String t)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer output = new StringBuffer(30);
		output.append((s == null) ? "null" : s);
		output.append((t == null) ? "null" : t);
		trc(new String(output));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(output));
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs two strings followed by the array elements.
	 */
	public void trace(int severity, String beginning, String s, Object t[])
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, beginning + s + new Array(true, t));
		//--------------- End of CBTF Trace ---------------
		
		StringBuffer v = new StringBuffer(50);
		v.append(beginning);
		v.append(s);

		if (t == null) {
			v.append("null");
			trc(new String(v));
			return;
		}

		int alength = t.length;

		v.append('[');
		if (alength < 1) {
			v.append(']');
			trc(new String(v));
			return;
		}

		for (int i = 0; i < alength; ++i) {
			if (i > 0) {
				v.append(',');
				v.append(' ');
			}
			v.append(t[i]);
		}
		v.append(']');
		trc(new String(v));
	}

	/**
	 * Logs two strings followed by the contents of an Array.
	 */
	public void trace(int severity, String beginning, String middle, Array a)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer t = new StringBuffer(40);
		t.append((beginning == null) ? "null" : beginning);
		t.append((middle == null) ? "null" : middle);
		if (a == null) {
			t.append("null");
		} else {
			a.toString(t);
		}
		trc(new String(t));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(t));
		//--------------- End of CBTF Trace ---------------
	}

	public void trace(int severity, String beginning, String middle, String end)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer t = new StringBuffer(60);
		t.append((beginning == null) ? "null" : beginning);
		t.append((middle == null) ? "null" : middle);
		t.append((end == null) ? "null" : end);
		trc(new String(t));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(t));
		//--------------- End of CBTF Trace ---------------
	}

	public void trace(int severity, String beginning, String middle, String end, int i, String u)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer t = new StringBuffer(60);
		t.append((beginning == null) ? "null" : beginning);
		t.append((middle == null) ? "null" : middle);
		t.append((end == null) ? "null" : end);
		t.append(Integer.toString(i));
		t.append((u == null) ? "null" : u);
		trc(new String(t));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(t));
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs three strings, the contents of a vector and a trailing string.
	 * @param		severity		an int value describing the type of trace
	 * @param		s0		a string describing the context
	 * @param		s1		a string describing the additional context
	 * @param		s2		a string describing further context
	 * @param		v		a vector describing the context
	 * @param		s3		a string describing what was in the vector
	 */
	public void trace(int severity, String s0, String s1, String s2, Vector v, String s3)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer output = new StringBuffer(100);
		output.append((s0 == null) ? "null" : s0);
		output.append((s1 == null) ? "null" : s1);
		output.append((s2 == null) ? "null" : s2);
		// Array.asString renders the vector, and it is also given null vectors unchanged.
		output.append(Array.asString(v));
		output.append((s3 == null) ? "null" : s3);
		trc(new String(output));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(output));
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs two strings followed by the contents of a vector.
	 * @param		severity		an int value describing the type of trace
	 * @param		s1		a string describing the context
	 * @param		s2		a string describing the additional context
	 * @param		v		a vector describing the the context
	 */
	public void trace(int severity, String s1, String s2, Vector v)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer output = new StringBuffer(100);
		output.append((s1 == null) ? "null" : s1);
		output.append((s2 == null) ? "null" : s2);
		output.append(Array.asString(v));
		trc(new String(output));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(output));
		//--------------- End of CBTF Trace ---------------		
	}

	public void trace(int severity, String s, Throwable e)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		// A null s reaches trc unchanged. Stdout, stderr and the handler receive it as is, and in
		// stream mode it becomes the text "null".
		trc(s);
		if (e == null) {
			trc("null");
		} else {
			trc(e);
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, s + " " + e);
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs a string followed by the contents of a vector.
	 * @param		severity		an int value describing the type of trace
	 * @param		s		a string describing the context
	 * @param		v		a vector describing the the context
	 */
	public void trace(int severity, String s, Vector v)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer output = new StringBuffer(100);
		output.append((s == null) ? "null" : s);
		output.append(Array.asString(v));
		trc(new String(output));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(output));
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs a string followed by a boolean value.
	 */
	public void trace(int severity, String beginning, boolean s)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		StringBuffer t = new StringBuffer(30);
		t.append((beginning == null) ? "null" : beginning);
		t.append(s ? "true" : "false");
		trc(new String(t));
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, new String(t));
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs an exception, with its walkback if walkbacks are enabled.
	 */
	public void trace(int severity, Throwable s)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		// A null exception is dropped here without output, unlike log(int, Throwable), which
		// writes "null".
		if (s == null) {
			return;
		}
		trc(s.toString());
		// This path calls trc(String), not trc(Throwable), so the walkback is dumped once here
		// rather than twice.
		if (flags[LOG_WALKBACK]) {
			dump(null, s);
		}
//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, s.toString());
//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs the contents of a vector; nothing is sent to CBTF.
	 */
	public void trace(int severity, Vector v)
		throws Exception
	{
		if ((debug == DEBUG_OFF) || !flags[severity]) {
			return;
		}
		// This overload sends nothing to CBTF.
		trc(Array.asString(v));
	}

	/**
	 * Logs a short with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  s the short to log
	 */
	public void trace(int severity, short s)
		throws Exception
	{
		if ((debug != DEBUG_OFF) && flags[severity]) {
			trc(Integer.toString(s));
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, Integer.toString(s));
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs a boolean with the specified severity if the provided level
	 * security is active.
	 *
	 * @param  b the boolean to log
	 */
	public void trace(int severity, boolean b)
		throws Exception
	{
		if ((debug != DEBUG_OFF) && flags[severity]) {
			trc(b ? "true" : "false");
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTrace(severity, b ? "true" : "false");
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 *  Disables tracing of servlet entry.
	 */
	public void traceServletEntryOff()
	{
		flags[LOG_ENTRY] = false;
	}

	public void traceServletEntryOn()
	{
		flags[LOG_ENTRY] = true;
	}

	/**
	 *  Disables tracing of servlet return.
	 */
	public void traceServletReturnOff()
	{
		flags[LOG_EXIT] = false;
	}

	public void traceServletReturnOn()
	{
		flags[LOG_EXIT] = true;
	}

	/**
	 * Central writer behind most public methods. An installed handler takes every message,
	 * whatever the debug mode. Otherwise the mode picks the target. Any value other than
	 * DEBUG_OUT, DEBUG_ERR or DEBUG_STREAM throws "Invalid log type", and the public log, debug,
	 * error and warning wrappers swallow that exception.
	 */
	private void trc(String s)
		throws Exception
	{
		if (handler != null) {
			handler.log(s);
			return;
		}
		switch (debug) {
		case DEBUG_OUT:
			System.out.println(s);
			break;
		case DEBUG_ERR:
			System.err.println(s);
			break;
		// In stream mode each message gets a trailing newline and is flushed at once, so entries
		// reach the file even if the process stops right after. A write failure goes to stderr
		// together with the message, unless exportException is set, in which case it is rethrown.
		case DEBUG_STREAM:
			try {
				// getBytes() encodes with the platform default charset.
				stream.write((s + '\n').getBytes());
				stream.flush();
			} catch (Exception ex) {
				if (exportException) {
					throw ex;
				}
				System.err.println("LOG ERROR: " + ex);
				System.err.println(s);
			}
			break;
		default:
			throw new Exception("Invalid log type of " + debug);
		}
	}

	/**
	 * Writes the exception text, then the full stack only while LOG_WALKBACK is set. s must not be
	 * null, because s.toString() is called first. Callers that accept null check before they get
	 * here.
	 */
	private void trc(Throwable s)
		throws Exception
	{
		trc(s.toString());
		if (flags[LOG_WALKBACK]) {
			dump(null, s);
		}
	}

	/**
	 * Renders the stack trace of e as a string for stream output.
	 */
	private String walkback(Throwable e)
	{
		StringWriter s = new StringWriter();
		PrintWriter p = new PrintWriter(s);
		e.printStackTrace(p);
		// Closing the PrintWriter flushes it, so the buffer holds the complete stack trace.
		p.close();
		return new String(s.getBuffer());
	}

	/**
	 *  Disables tracing of walkbacks.
	 */
	public void walkbackOff()
	{
		flags[LOG_WALKBACK] = false;
	}

	/**
	 *  Enables tracing of walkbacks.
	 */
	public void walkbackOn()
	{
		flags[LOG_WALKBACK] = true;
	}

	/**
	 * Logs a string with <code>LOG_WARNING</code> severity. It does nothing if there is a flag set not to trace the type of message.
	 *
	 *@see		log(String text)
	 */
	public void warning(String text)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_WARNING]) {
			return;
		}
		try {
			trc(text);
		} catch (Exception ex) {
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTraceWarning(text);
		//--------------- End of CBTF Trace ---------------
	}

	/**
	 * Logs a string with <code>LOG_WARNING</code> severity. It does nothing if there is a flag set not to trace the type of message.
	 *
	 *@see		log(String text)
	 */
	public void warning(String text, Throwable exception)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_WARNING]) {
			return;
		}
		try {
			trc(text);
			if (exception == null) {
				trc("null");
			} else {
				trc(exception);
			}
		} catch (Exception ex) {
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTraceWarning(text + ' ' + exception);
		//--------------- End of CBTF Trace ---------------		
	}

	/**
	 * Logs an exception with <code>LOG_WARNING</code> severity. It does nothing if there is a flag set not to trace the type of message.
	 *
	 *@see		log(String text)
	 */
	public void warning(Throwable exception)
	{
		if ((debug == DEBUG_OFF) || !flags[LOG_WARNING]) {
			return;
		}
		try {
			trc(exception);
		} catch (Exception ex) {
		}
		//-------------------- CBTF Trace ---------------
		if (cbtfTrace)
			cbtfTraceWarning("ERROR: " + exception);
		//--------------- End of CBTF Trace ---------------		
	}
	
}
