package com.ibm.dse.base;

import com.grupobbva.ii.sf.log4j.LogManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Calendar;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

/**
 * Traces contains a collection of methods which can be used to log information
 * about the execution of an application.  This information will be
 * written to an output window constructed from a TracesWindow object. It is
 * designed so that it may be used for application debugging and tracing, or
 * production level logging.
 * <br>Information will be written based on a level of this information as well
 * as the level specified for the application itself.  To write information to
 * the output window, an agent, such as a constructed Macro, can use the various
 * methods of this class.
 * @see com.ibm.dse.base.TracesWindow
 */

public class Trace implements Runnable {

	/**
	 * Indicates that accumulated information data should be displayed, even if
	 * the tracing level had not been set. 
	 */
	public static final int Display= 0x00000001;//1 
	/**
	 * Indicates that accumulated information data regarding the applications
	 * internal logic should be traced.  This information may be other data in the
	 * form of a string, or could be an exception which occurred and was caught.
	 */
	public static final int Information= 0x00000002;//2
	/**
	 * Indicates that accumulated information data regarding the applications
	 * should be logged.  This may be general information, or it could possibly be
	 * that an exception to normal logic has occurred which can cause some problems
	 * with the application.
	 */
	public static final int Warning= 0x00000004;//4
	/**
	 * Indicates that accumulated information data regarding the applications
	 * should be logged.   This may be information about an exception that was caught
	 * and could cause some problems for the user.
	 */
	public static final int Error= 0x00000008;//8
	/**
	 * Indicates that accumulated information data regarding the applications
	 * should be logged.  This may be information about an exception that was caught
	 * which represented a rather serious application bug which may result in a
	 * program failure.
	 */
	public static final int Severe= 0x00000010;//16
	/**
	 * Indicates that data written to a trace log represents debug information about
	 * an application problem.  It may be used to debug application problems which
	 * occur while executing.
	 */
	public static final int Debug= 0x00000020;//32
	/**
	 * Indicates that data written to the standard output represents VTF 
	 * information.  
	 */
	public static final int VTF= 0x00000040;//64
	/**
	 * Indicates that all levels should be traced.
	 */
	public static final int All= 127;
	
	
	/**
	 * Specifies the encoding to use, instead of the default for the current Java runtime.
	 */
	public static String Default_CP=null;
	
	/**
	 * Boolean to specify if to use the Log4j tracing.
	 */
	protected static boolean useLog = getUseLog();
	
	
	// Static initializer
	static {
		// getProperty can throw a SecurityException; in that case the fixed charset is used.
		try {
			Default_CP = System.getProperty("file.encoding");	
		} catch (Exception e) {
			Default_CP = "8859_1"; // Default charset
		}
	}
	
/**
 * Current reference to TracesWindow object.  Use to construct window which will log traces.
 */
protected static TracesWindow traces = null;
/**
 * Specifies the current trace level.
 */
protected static int levelTrace = 0;
/** 
* Vector of records proccesed The buffer is implemented as FIFO.       
*/
protected static TraceBuffer buffer = null;
/** 
* Sempaphore used to control traces activity synchronization        
*/
private static Object sem = null;
/**
* Indicates whether traces are written to file.
*/
public static boolean traceToFile=false;
/**
 * Indicates whether traces are sent to display.
 */
public static boolean enableTraces=true;

/**
 * Show trace stack.
 */
public static boolean showStack=false;

/**
 * Trace thread reference.
 */
private static Trace trcThread = null;

/**
 * Empty Constructor
 */
public Trace() {}

/**
 * Close window of traces.  After this method traces will exists until constructor
 * code is re-executed.
 */
public static synchronized void closeDisplay() {
	if (traces!=null) 
		traces.closeFrame();
}

/**
* Trace an exception with debug level.
* @param ex Exception -> exception to be traced.
*/
public static void debug(String loggerName, Exception ex) {			
	Logger.getLogger(LogManager.getLoggerCategory(loggerName)).debug("", ex);
}

/**
* Trace a Debug string
* @param msg java.lang.String -> trace message.
*/
public static void debug(String loggerName, String msg) {				
	Logger.getLogger(LogManager.getLoggerCategory(loggerName)).debug(msg);
}

/**
* Trace a Error Exception
* @param ex Exception -> exception to be traced.
*/
public static void error(String loggerName, Exception ex) {			
	Logger.getLogger(LogManager.getLoggerCategory(loggerName)).error("", ex);
}

/**
* Trace a Error string 
* @param msg java.lang.String -> trace message.
*/
public static void error(String loggerName, String msg) {				
	Logger.getLogger(LogManager.getLoggerCategory(loggerName)).error(msg);
}

/**
* Trace an Fatal exception
* @param ex Exception -> exception to be traced.
*/
public static void fatal(String loggerName, Exception ex) {			
	Logger.getLogger(LogManager.getLoggerCategory(loggerName)).fatal("", ex);
}

/**
* Trace a Fatal string 
* @param msg java.lang.String -> trace message.
*/
public static void fatal(String loggerName, String msg) {			
	Logger.getLogger(LogManager.getLoggerCategory(loggerName)).fatal(msg);
}


/**
 * Get the number of elements that will be showed in trace buffer.
 * Default is 250.
 * @return int.
 */
private static int getMaxNumberOfLinesForBuffer(){
	String linesToShow="250";
	try{
		// A missing setting leaves the "250" default in place, and a non-numeric value falls back
		// to 250 at the parse below.
		linesToShow=(String)Settings.getSettings().getValueAt("traces.linesOfBuffer");
	}
	catch(Exception e){}
	//Get the lines to show from ini file
	int lines=250;
	try{
		lines=Integer.parseInt(linesToShow);
	}
	catch(Exception e){}
	return lines;
}

/**
 * Validate traceConditions. Reading global variable in ini file.
 * Example: traces.showWarningMessage=YES.
 * @return boolean -> true if condition setting is found and its value is yes.
 */
public static boolean getShowWarning(){
	try{
		return ((String)Settings.getSettings().getValueAt("traces.showWarningMessage")).equalsIgnoreCase("yes");
	}
	catch(Exception e){
	}
	return false;
}

/**
 * Reads traces.useLog, or traces.useServletsEngineLog if the first is missing.
 * @return boolean -> true if the setting value is yes.
 */
private static boolean getUseLog() {
	String useServletsEngineLog;
	try {
		// The second key is read only when the first lookup throws. A first key that is present
		// but null still gives false.
		useServletsEngineLog = (String)Settings.getSettings().getValueAt("traces.useLog");
	} catch (Exception e) {
		try {
			useServletsEngineLog = (String)Settings.getSettings().getValueAt("traces.useServletsEngineLog");
		} catch (Exception e1) {
			return false;
		}
	}
	if ((useServletsEngineLog == null) || !(useServletsEngineLog.equalsIgnoreCase("yes"))) {
		return false;
	}
	return true;
}


/**
* Trace an information exception
* @param ex Exception -> exception to be traced.
*/
public static void info(String loggerName, Exception ex) {			
	Logger.getLogger(LogManager.getLoggerCategory(loggerName)).info("", ex);
}

/**
* Trace an information string 
* @param msg java.lang.String -> trace message.
*/
public static void info(String loggerName, String msg) {	
	Logger.getLogger(LogManager.getLoggerCategory(loggerName)).info(msg);
}

/**
 * Reset trace window components.
 */
public final static synchronized void reset(){
	// Only the window is dropped. The semaphore, buffer and consumer thread stay and are reused
	// when the next traceSync builds a new window.
	levelTrace=0;
	if(traces!=null) {
		traces.reset();
	}
	traces=null;
	Trace.setEnableToFile(false);
	Trace.setEnableToDisplay(true);
}

/**
 * Change line counter.
 */
public final static void resetNextLine(){
	TracesWindow.setLine(1);
}

/**
 * Run of trace buffer .
 */
public void run(){
	// Consumer loop for the trace thread. It drains the buffer into the window, then, if the buffer
	// is still empty, waits on sem until traceSync notifies that a line was pushed. wait(0) waits
	// with no timeout. A line the window fails to write is dropped and the loop goes on.
	while(true) {
		while (buffer.elementsCount()>0) {
			TraceLine line = buffer.pop();
			try {
				traces.writeTrace(line.getLevel(),line.getLine(), line.getThrdName(),line.getStack(), line.getTID(),line.getMoment());
			}
			catch(Exception e){}
		}
		synchronized(sem){  //second stage
			try{ 
				if (buffer.elementsCount()==0)
					sem.wait(0); 
			}
			catch(Exception e){}
		}
	}
}

/**
 * Sets the state in which the trace to display must be activated.
 * @param enable true to enable traces to display.
*/
public static synchronized void setEnableToDisplay(boolean enable) {
	enableTraces=enable;
	if(traces!=null) {
		traces.setEnableToDisplay(enable);
	}
}

/**
 * Sets the state in which the trace to file must be activated.
 * @param enableToFile true to enable traces to file.
*/
public static synchronized void setEnableToFile(boolean enableToFile) {
	traceToFile=enableToFile;
	if(traces!=null) {
		traces.setEnableToFile(enableToFile);
	}
}

/**
 * Specifies that with a new level of tracing should be used for all trace 
 * related calls.
 * @param level int. Traces level to enable: 1 (display), 2 (information), 4 (warning), 8 (error), 16 (severe), 32 (debug), 64 displays in standard output.
 */
public static synchronized void setTraceLevel(int level){
	// The level is not stored here, so it only reaches a window that already exists.
	if(traces!=null) {
		traces.setLevel(level);
	}
}

/**
 * trace method: Logs a message through log4j with the given trace level,
 * using the "BD.LEGACY" logger.
 * @param level_ int-> traces level: 1 (display), 2 (information), 4 (warning), 8 (error), 16 (severe), 32 (debug), 64 (VTF).
 * @param line java.lang.String-> message of trace.
 */
public static final void trace(int level_,String line){
	trace("BD.LEGACY", level_, line);
}

/**
 * trace method: Logs a message through log4j with the given trace level,
 * using the "ABAD.LEGACY" logger.
 * @param level_ int-> traces level: 1 (display), 2 (information), 4 (warning), 8 (error), 16 (severe), 32 (debug), 64 (VTF).
 * @param TID java.lang.String-> transaction id associated with the current thread.
 * @param line java.lang.String-> message of trace.
 */
public static final void trace(int level_, String TID,String line){
	trace("ABAD.LEGACY", level_, TID, line);
}

/**
 * trace method: Logs a message through log4j with the given logger and trace level.
 * @param LoggerName java.lang.String-> logger name.
 * @param level_ int-> traces level: 1 (display), 2 (information), 4 (warning), 8 (error), 16 (severe), 32 (debug), 64 (VTF).
 * @param line java.lang.String-> message of trace.
 */

public static final void trace(String LoggerName , int level_, String line) {
	trace_L4J(LoggerName, level_, null, line);
}

/**
 * trace method: Logs a message through log4j with the given logger and trace level.
 * @param Logger_Name java.lang.String-> logger name.
 * @param level int-> traces level: 1 (display), 2 (information), 4 (warning), 8 (error), 16 (severe), 32 (debug), 64 (VTF).
 * @param TID java.lang.String-> transaction id associated with the current thread.
 * @param line java.lang.String-> message of trace.
 */

public static final void trace(String Logger_Name , int level, String TID, String line) {
	trace_L4J(Logger_Name, level, TID, line);
}	

/**
 * Logs the line through log4j when any trace output is enabled, mapping the
 * trace level to a log4j level. VTF lines are mapped by their content.
 * @param Logger_Name java.lang.String logger name.
 * @param level int level of trace.
 * @param tid java.lang.String transaction id
 * @param line java.lang.String will be trace.
 */


private static void trace_L4J(String Logger_Name, int level, String tid, String line) {
	// Logging happens if any one of the three outputs is enabled.
	if	((enableTraces)	||
			 (traceToFile)	||
			 (useLog)			) {
		String category = LogManager.getLoggerCategory(Logger_Name);
		
		// Levels compare with ==, so a combined mask such as Warning|Error (12) logs nothing. The
		// only combined value handled is All, which is 127 = 1+2+4+8+16+32+64.
		if (level == Debug)					Logger.getLogger(category).debug(line);
		else if (level == Display)			Logger.getLogger(category).info(line);
		else if (level == Warning)			Logger.getLogger(category).warn(line);
		else if (level == Information)	Logger.getLogger(category).info(line);
		else if (level == VTF) {
			// VTF lines are classed by their text, case-insensitively. "ERROR" or "EXCEPTION"
			// gives error, else "DEBUG" gives debug, else info.
			if(line!=null && (line.toUpperCase().indexOf("ERROR")!=-1 ||
				line.toUpperCase().indexOf("EXCEPTION")!=-1)) 
				Logger.getLogger(category).error(line);
			else if (line!=null && line.toUpperCase().indexOf("DEBUG") != -1)
				Logger.getLogger(category).debug(line);
			else
				Logger.getLogger(category).info(line);
		}
			
		else if (level == All)				Logger.getLogger(category).info(line);
		else if (level == Error)			Logger.getLogger(category).error(line);
		else if (level == Severe)			Logger.getLogger(category).fatal(line);

	}
}		

/**
 * Pushes the trace line into the buffer to be written by the trace thread,
 * creating the trace window and thread on first use.
 * If LineToTrace is null, "null" is traced. If TID is null, "TID=????" is used.
 * If the level is not enabled in the trace window, nothing is traced.
 * @param level int level of trace.
 * @param TID java.lang.String transaction id
 * @param LineToTrace java.lang.String will be trace.
 */
public static final synchronized void traceSync(int level, String TID, String LineToTrace) {
	
	// The prefix also matches traceSync frames. The last match in the stack dump is the outermost
	// Trace.trace* frame, and the next frame line is the caller.
	String methodName=new String("com.ibm.dse.base.Trace.trace");
	if((!enableTraces)&&(!traceToFile)&&(!useLog))
		return;
	if(traces==null) {
		// Setup runs only while no window exists. If it throws, the line is dropped and the next
		// call tries again.
		try { 
			if (sem==null)
				sem = new Object();
			if(buffer==null)
				buffer=new TraceBuffer(getMaxNumberOfLinesForBuffer());
			useLog = getUseLog();
			if(trcThread == null) {
				//second stage
				trcThread = new Trace() ;
				Thread thrd = new Thread(trcThread); 
				// A daemon thread does not keep the JVM alive. Priority 3 is below the normal
				// priority of 5, so tracing yields to application threads.
				thrd.setDaemon(true); 
				thrd.setPriority(3); 
				thrd.start(); 
			} 
			traces = new TracesWindow();
		}
		catch(Exception e) {
			traces = null; 
			return;
		}
	} 
	// hereafter we can use our TraceWindow object
	if (LineToTrace==null)
		LineToTrace="null";
	if (TID==null)
		TID="TID=????";
	// test level of trace in Trace Window
	if ((traces.getLevel()&level)==0)
		return;
	
	String originator=new String();

	if(showStack){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintWriter pw = new PrintWriter(baos, true);
		Exception ex = new Exception("Stack trace");
		ex.printStackTrace(pw);
		try {
			String fullTrace = baos.toString();
			int index = fullTrace.lastIndexOf(methodName);
			if(index != -1) {
	    	index = fullTrace.indexOf('\n',index);
	    	// +2 skips the newline and the tab that starts each frame line. The end index drops the
	    	// carriage return just before the next newline where lines end in CRLF.
	    	index +=2;
	    	int nIndex = fullTrace.indexOf('\n',index);
	    	if (fullTrace.charAt(nIndex-1) == '\r') nIndex--;
	    	originator = fullTrace.substring(index,nIndex);
	    }
	    else {
	    	originator = new String("Unable to get originator ");
	    }
		}
		catch(Exception e) {
			originator = "Unable to get originator "+e.toString();
		}
		originator+=" ==> " ;
	}
	// Push the trace line into the buffer
	buffer.push(new TraceLine(level, LineToTrace, Thread.currentThread().getName(), originator, TID, Calendar.getInstance()));
	// Wakes the consumer thread waiting in run().
	synchronized(sem) { //first stage
			try { 
				sem.notify(); 
			} 
			catch(Exception e) {}
	}
} //static method traceSync

/**
* Trace a Warning Exception
* @param ex Exception -> exception to be traced.
*/
public static void warn(String loggerName, Exception ex) {			
	Logger.getLogger(LogManager.getLoggerCategory(loggerName)).warn("", ex);
}

/**
* Trace a Warning String 
* @param msg java.lang.String -> trace message.
*/
public static void warn(String loggerName, String msg) {				
	Logger.getLogger(LogManager.getLoggerCategory(loggerName)).warn(msg);
}


}
