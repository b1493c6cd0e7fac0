package com.ibm.dse.base;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Enumeration;

/**
 * Static trace facade. A trace that passes the enable checks is queued in a bounded TraceBuffer,
 * and a daemon thread running run writes it to the TracesWindow. Window, buffer and thread are
 * created lazily on first use. Most public methods synchronize on the Trace class.
 */
public class Trace implements Runnable {
	private static final String COPYRIGHT =
	"Licensed Materials - Property of IBM " +
	"5648-D89 "+
	"(C) Copyright IBM Corp. 1998, 2000 All Rights Reserved. " +
	"US Government Users Restricted Rights -" +
	" Use, duplication or disclosure restricted by " +
	"GSA ADP Schedule Contract with IBM Corp ";

//
// Trace types
/**
 *Shows low level utility traces.
 */
public final static int Display = 0x01;
/**
 * Shows some basic information about the action performed.
 */
public final static int Information = 0x02;
/**
 *Shows a warning message.  The system response to the warning has not yet occurred and may result in an error.  
 */
public final static int Warning = 0x04;
/**
 * Shows an error message.  This shows an error has occurred and the system is in a recoverable state.  
 */
public final static int Error = 0x08;
/**
 * Shows a severe message. This notifies that the system is now in an unrecoverable state.  
 */
public final static int Severe = 0x10;
/**
 * Shows intermediate information which can assist the developer.  
 */
public final static int Debug = 0x20;
/**
 * Used to trace when using the visual test bed.	
 */
public final static int VTF = 0x40;
/**
 * All types.	
 */
public final static int All = 0x7f;
/**
 * All types.	
 */
public final static int AllTypes = 0x7f;

//
// Trace verbosity levels
/**
 * High level.	
 */
public final static int High = 0x100;
/**
 * Medium level.	
 */
public final static int Medium = 0x200;
/**
 * Low level.	
 */
public final static int Low = 0x400;
/**
 * All levels.	
 */
public final static int AllLevels = 0x700;

// Variables
protected static String Default_CP = getDefaultCP(); // encoding
protected static boolean useLog = getUseLog();
protected static TracesWindow	tracesWindow = null;
protected static TraceBuffer	buffer = null;
public static boolean traceToFile = false;
public static boolean enableTraces = true;
public static boolean showStack = false;	
private static Trace traceInstance = null;
private static String traceMethodPath = null;

	
private static void reserved()
{
}
/**
 * Closes the traces window.
 */
public synchronized static void closeDisplay(){
	// Don't make another environment to close
	if (tracesWindow != null){
		tracesWindow.closeFrame();
	}	
}
/**
 * Create the environment where the traces will be recorded
 */ 
private synchronized static void createEnvironment(){
	if (tracesWindow == null) {
		try{
			// The buffer must exist before the drain thread starts, since run pops from it at
			// once. Buffer and thread are made only once; if building the window throws, only the
			// window is retried on the next call.
			if (buffer == null)
				buffer = new TraceBuffer(getMaxNumberOfLinesForBuffer());

			useLog = getUseLog();
			
			// The drain thread starts before tracesWindow is assigned. This works only because
			// trace pushes nothing until tracesWindow is non-null, so run blocks in pop until
			// then. Priority 3 is below the default of 5, and as a daemon the thread never keeps
			// the JVM alive.
			if (traceInstance == null) {
				traceInstance=new Trace();
				if (traceMethodPath == null)
					traceMethodPath = traceInstance.getTraceMethodPath();
				Thread tb=new Thread(traceInstance);
				tb.setDaemon(true);
				tb.setPriority(3); tb.start();
			}
			tracesWindow = new TracesWindow();
		}catch(Exception e){
			tracesWindow=null;
		}	
	}
}
/**
 * Determines whether a trace must be registered or not.
 * <p>
 * This is used to perform a reapid check before initializing any variable
 * to use for the trace.
 * <p>
 * In some components (e.g services) the user can define the level of traces that
 * such component must perform. In this case, the calling method must use this
 * parameters and then call the trace methods.
 * 
 * @param component The constant name identifying the component.
 * @param level The level of the trace.
 * @param type The type of the trace.
 * @return true if the calling method can continue with the trace.
 */ 
public final static synchronized boolean doTrace(String component, int level, int type)
{
	// Queries build the environment on demand; false means it could not be built.
	if (tracesWindow ==	 null){
		// call to create the environment
		createEnvironment();
		// Couldn't create the environment 
		if (tracesWindow ==	 null)
			return false;		
	}

	// Get the component
	TraceRequester traceReq = (TraceRequester) tracesWindow.getComponents().get(component);

	// Check if the component has been registered
	if (traceReq == null) {
		// Try if we can get the component registered as "unAssigned"
		traceReq = (TraceRequester) tracesWindow.getComponents().get("unAssigned");
		// An unregistered component is judged by the settings of "unAssigned"; if that is not
		// registered either, nothing is traced.
		if (traceReq == null)	
			return false;	
	}
	// Check if the traces are disabled for this component	
	if (traceReq.getEnable()== false)	 
		return false;
		
	// Level and type are each allowed if either the component or the window-wide setting enables
	// them, and both must be allowed. For example, a component enabling only High still passes a
	// Medium trace when the window enables Medium.
	if (traceReq.isLevelEnabled(level) == true || tracesWindow.isLevelEnabled(level) == true){
		if (traceReq.isTypeEnabled(type) == true ||	 tracesWindow.isTypeEnabled(type) == true) 			
			return true;	
	}
	// If none is satisfied, the trace is not allowd.
	return false;
}
/**
 * Gets the components to register traces.
 * <p>
 * This method allows the user to access the components that have been registered
 * to perform traces.
 */
public static Enumeration getComponents()
{
	// The window (or the one controlling the components) hasnt' been created
	if (tracesWindow ==	 null)
		// Create the window where traces are displayed
		createEnvironment();
	// Null when the environment cannot be built; callers must check.
	if (tracesWindow !=	 null)
		return tracesWindow.getComponents().keys();
	else 
		return null;
}

//
private static String getDefaultCP() {
	// Runs during class initialization. Only an exception from Settings falls back to the JVM's
	// file.encoding, and only an exception from that falls back to "8859_1".
	String p=null;
	try {p = (String) Settings.getSettings().getValueAt("traces.defaultCP"); }
	catch(Exception e) {
		try {p= System.getProperty("file.encoding");}
		catch(Exception e2){p="8859_1";}
	}
	return p;
}

/**
 * Gets traces to display status.
 *
 * @return Boolean value with the status of enableTraces, true if enabled.
 */
public static boolean getEnableToDisplay(){
	return enableTraces;
}
/**
 * Gets traces to file status.
 * <p>
 * This method allows the user to determine the status (active or not) of the use of traces to file.
 * @return Boolean value with the status of traceToFile, true if enabled.
 */
public static boolean getEnableToFile(){
	return traceToFile;
}
/**
 * Gets the status of tracing a component.
 * <p>
 * This method allows the user to determine what is the status of a component in        	
 * regard to perform traces.
 *  
 * @param component String value identifying the component name, its value depends on the component.
 * @return Boolean value with the status of traces for the component, true if enabled.
 */
public static boolean getEnableTrace(String component){
	if (tracesWindow ==	 null){
		// Create the window where traces are displayed
		createEnvironment();
	}
	if (tracesWindow !=	 null)	
		if (tracesWindow.getComponents().get(component) != null)
			return ((TraceRequester) tracesWindow.getComponents().get(component)).getEnable();
		else
			return false;
	else
		return false;
}
/**
 * Gets the status of the scrolling (movement of the trace) lock.
 * <p>
 * This method allows the user to determine what is the status of the scrolling
 * lock.  To lock the movement of the trace while given records are being
 * retrieved from the trace, but continue storing them in the invisible area of the trace.				
 * 
 * @return boolean status of the lock to scrolling (movement of the trace).
 */
public static boolean getLockScrolling()
{
	if (tracesWindow != null)
		return tracesWindow.getEnableLockScrolling();			
	else
		return false;
}
// Returns the maximum number of lines to be used for the buffer
private static int getMaxNumberOfLinesForBuffer()
{
	int linesForBuffer;
	try {
		// A missing or non-numeric setting gives a 250-line queue. This sets how many traces can
		// wait for the drain thread before trace blocks.
		linesForBuffer = Integer.parseInt((String) Settings.getSettings().getValueAt("traces.linesOfBuffer"));
	} catch (Exception e) {
		linesForBuffer = 250;
	}
	return linesForBuffer;
}

/**
 * Gets the show originator status.
 * <p>
 * This method allows the user to determine the status (active or not) of whether or not
 * show the originator of a trace.  In some cases where mechanism is used to trace error,
 * to find the problem some time is unnecesary.		
 * @return Boolean value with the status of showOriginator, true if enabled.
 */
public static boolean getOriginator(){
	return showStack;
}

/*
 * Method getShowWarning.
 * @return boolean
 */
public static boolean getShowWarning()
{
	try	 { 
		// Only "yes", in any case, turns warnings into dialogs; any failure reading the setting,
		// including a null value, means false.
		return ((String) Settings.getSettings().getValueAt("traces.showWarningMessage")).equalsIgnoreCase("yes") ? true : false;
	}
	catch(Exception e)
	{
		return false;
	}
}



/**
 * Gets traces level status.
 *
 * @param level Integer value with the level of interest.
 * @return Boolean value with the status of the level.  True, if the
 * level is active.
 */
public static boolean getTraceLevel(int level)
{
	if (tracesWindow ==	 null)
	// Create the window where traces are displayed
		createEnvironment();
	if (tracesWindow !=	 null)	
		return tracesWindow.isLevelEnabled(level);
	else
		return false;
}

/**
 * Gets	 the status of a level	for a component.
 *  
 * @param component Identifies the component 
 * @param level Integer value with the level of interest.
 * @return Boolean value with the status of the level. True, if the
 * level is active for the component
 */
public static boolean getTraceLevel(String component, int level)
{
	if (tracesWindow ==	 null)
	// Create the window where traces are displayed
		createEnvironment();
	if (tracesWindow !=	 null)	
		if (tracesWindow.getComponents().get(component) != null)
			return ((TraceRequester) tracesWindow.getComponents().get(component)).isLevelEnabled(level);
		else
			return false;
	else
		return false;
}

private String getTraceMethodPath(){
	// Built from the runtime class name, so for the instance made in createEnvironment it reads
	// "com.ibm.dse.base.Trace.trace". The showStack search only works while this text matches the
	// frames of the trace methods.
	StringBuffer str= new StringBuffer(getClass().getName());
	str.append(".trace");
	return str.toString();
}
/**
 * Gets the status of the specified trace type.
 * 
 * @param type Integer value with the trace type.  The valid values are the type constants:	Display, Error, 
 * Debug, Information, Severe, Warning or VTF.
 * @return boolean value with the status, true if enabled.
 */
public static boolean getTraceType(int type)
{
	if (tracesWindow ==	 null)
	// Create the window where traces are displayed
		createEnvironment();
	if (tracesWindow !=	 null)	
		return tracesWindow.isTypeEnabled(type);
	else
		return false;
}

/**
 * Gets	 the status of the specified trace type.
 * 
 * @param component Identifies the component 
 * @param type Integer value with the trace type.  The valid values are the type constants:	Display, Error, 
 * Debug, Information, Severe, Warning or VTF.
 * @return boolean value with the status, true if enabled.
 */
public static boolean getTraceType(String component, int type)
{
	if (tracesWindow ==	 null)
	// Create the window where traces are displayed
		createEnvironment();
	if (tracesWindow !=	 null)	
		if (tracesWindow.getComponents().get(component) != null)
			return ((TraceRequester) tracesWindow.getComponents().get(component)).isTypeEnabled(type);
		else
			return false;
	else
		return false;
}
private static boolean getUseLog() {
	String p=null;
	// The servlet-engine key is read only when reading traces.useLog throws; a null or any value
	// other than "yes" means false.
	try { p = (String) Settings.getSettings().getValueAt("traces.useLog"); }
	catch(Exception e){
		try{
			p=(String) Settings.getSettings().getValueAt("traces.useServletsEngineLog");
		}catch(Exception exc){
			return false;
		}
	}
	if (p!= null && p.equalsIgnoreCase("yes")) return true;
	return false;
}

/**
 * This methods resets the traces window.
 */
public final synchronized static void reset(){
	if (tracesWindow != null)
		tracesWindow.reset();
}
/**
 * This method allows a wrapper method  to call it without getting the line where 
 * the trace is done and would produce an overflow.
 * For example, in the case when a dialog box is used. It should be called from all the
 * access methods that wraps <b>trace</b> method.
 */
public final static void resetNextLine(){
	if (tracesWindow ==	 null)
		createEnvironment();
	// Runs only once the environment exists; setLine is static on TracesWindow.
	if (tracesWindow !=	 null)
		TracesWindow.setLine(1L);
}
/* (non-Javadoc)
 * @see java.lang.Runnable#run()
 */
public void run() {
	
	TraceLine newTrace=null;
	
	// Loops for the life of the JVM; only an interrupt while waiting in pop ends it. Lines are
	// written in the order they were pushed.
	while (true) {
		try {
			newTrace=buffer.pop();
			tracesWindow.writeTrace(newTrace.getComponent(),newTrace.getLevel(),newTrace.getType(),newTrace.getLine(),newTrace.getThrdName(),newTrace.getStack(),newTrace.getTID(),newTrace.getMoment());
		} catch (InterruptedException e) {
			break;
		} catch (RuntimeException e) {
			// a line the window fails to write is dropped; the next one is still written
		}
	}
}

/*
 * This method sets off all the components.
 */
public synchronized static void setClearList()
{
	if (tracesWindow != null)
		tracesWindow.setEnableClearList();
}
/**
 * Turns traces to display on or off.
 *
 * @param value Boolean containing the new value for enableTraces.
 */
public synchronized static void setEnableToDisplay(boolean value){
	// The static flag changes even without a window, and an existing window is told too. No window
	// is created here.
	enableTraces=value;
	if (tracesWindow !=	 null)
		tracesWindow.setEnableToDisplay(value);
}
/**
 * Turns traces to file on or off.
 * <p>
 * This method allows the user to set the status (active or not) of the use of traces to file.
 * @param value Boolean containing the new value for traceToFile.
 */
public synchronized static void setEnableToFile(boolean value){
	traceToFile = value;
	if (tracesWindow !=	 null)
		tracesWindow.setEnableToFile(value);
}
/**
 * Set the status of tracing a component.
 * <p>
 * This method allows the user to set the status to perform or not perform traces for a given component.
 * 
 * @param component The component name.
 * @param value Boolean to be applied to the component.
 */
public synchronized static void setEnableTrace(String component, boolean value){
	if (tracesWindow ==	 null)
	// Create the window where traces are displayed
		createEnvironment();
	if (tracesWindow !=	 null)
		if ( ((TraceRequester) tracesWindow.getComponents().get(component)) != null)
			((TraceRequester) tracesWindow.getComponents().get(component)).setEnable(value);
}
/**
 * Set the status of the scrolling (movement of the trace) lock
 * <p>
 * This method allows the user to set the status of the scrolling
 * lock.  To lock the movement of the trace while given records are being
 * retrieved from the trace, but continue storing them in the invisible area of	 the trace.
 * 
 * @param value boolean to indicate the status of the lock to scrolling (movement of the trace)
 */
public synchronized static void setLockScrolling(boolean value){
	if (tracesWindow != null)
		tracesWindow.setEnableLockScrolling(value);
}

/**
 * * Sets the show originator status.
 * <p>
 * This method allows the user to set the status (active or not) of whether or not
 * show the originator of a trace.  In some cases where mechanism is used to trace error,
 * to find the problem some time is unnecesary.		 
 * @param value Boolean containing the new value for showOriginator.
 */
public synchronized static void setOriginator(boolean value){
	showStack = value;
	if (tracesWindow !=	 null)
		tracesWindow.setEnableOriginator(value);
}

/**
 * Sets the traces to display based on overall level.
 * <p>
 * @param level Integer containing the new value for levels. Valid values are All,
 * High, Medium, Low.
 */
public synchronized static void setTraceLevel(int level)
{
	// Replaces the whole window level mask, and does nothing if the environment has not been built
	// yet.
	if (tracesWindow != null)
		tracesWindow.setLevel( level);
}
/**
 * Sets a level for all components.
 * <p>
 * @param level Integer the level to be enabled or disabled depending on the last argumento	of the method.
 * Valid values are All, High,Medium,Low.
 * @param set Boolean indicating whether the value must be enabled (true) or disabled(false).
 */
public synchronized static void setTraceLevel(int level, boolean set)
{
	if (tracesWindow ==	 null)
		// Create the window where traces are displayed
		createEnvironment();
	if (tracesWindow !=	 null){
		// OR sets the given bits and AND NOT clears them, leaving the others. Example: mask 0x300
		// (High|Medium) with Medium cleared gives 0x100.
		if (set)
			tracesWindow.setLevel( tracesWindow.getLevel() | level);
		else
			tracesWindow.setLevel( tracesWindow.getLevel() &  ~level);
	}
}
/**
 * Sets the traces to display based on overall level.
 * <p>
 * @param component String containing the name identifying the component.
 * @param level Integer containing the new value for levels.
 */
public synchronized static void setTraceLevel(String component, int level, boolean set)
{
TraceRequester traceReq;
	if (tracesWindow ==	 null)
		createEnvironment();
	if (tracesWindow !=	 null){
		traceReq = (TraceRequester) tracesWindow.getComponents().get(component);
		// Unregistered components are ignored here; unlike doTrace, there is no fallback to
		// "unAssigned".
		if (traceReq == null)
			return;
		if (set)
			traceReq.setTraceLevel( traceReq.getTraceLevel() | level);
		else
			traceReq.setTraceLevel( traceReq.getTraceLevel() &  ~level);
	}
}

/**
 * Sets a type for all components.
 * <p>
 * @param type Integer the type to be enabled or disabled depending on the last argument of the method.
 * Valid values are the type constants.
 * @param set Boolean indicating whether the value must be enabled (true) or disabled(false).
 */
public synchronized static void setTraceType(int type, boolean set)
{
	if (tracesWindow ==	 null)
		// Create the window where traces are displayed
		createEnvironment();
	if (tracesWindow !=	 null){
		if (set)
			tracesWindow.setType( tracesWindow.getType() | type);
		else
			tracesWindow.setType( tracesWindow.getType() &  ~type );
	}
}

/**
 * Sets the traces to display based on overall type.
 * <p>
 * @param component String containing the name identifying the component.
 * @param type Integer containing the new value for types.
 */
public synchronized static void setTraceType(String component, int type, boolean set){
TraceRequester traceReq;
	if (tracesWindow ==	 null){
		createEnvironment();
	}
	if (tracesWindow !=	 null){
		traceReq = (TraceRequester) tracesWindow.getComponents().get(component);
		if (traceReq == null)
			return;
		if (set == true)
			traceReq.setTraceType(traceReq.getTraceType() |	 type);
		else
			traceReq.setTraceType(traceReq.getTraceType() &	 ~type);
	}
}

/**
 * Traces a message in a line.
 * <p>
 * This method allows the user to perform a trace using the default component (unAssigned) and
 * the High level. The method determines if the trace parameters (component, level and type) are enabled
 * to trace.
 *
 * @param type Integer containing the type of trace.  Valid values are:  Display, Error,
 * Debug, Information, Severe, Warning or VTF.
 * @param line String containing the message to be traced.
 */
public static final synchronized void trace(int type,String line)
{
	// Shortcut with no task id.
	trace(type,null,line);
}
/**
 * Traces a message in a line.
 * <p>
 * This method allows the user to perform a trace using the default component (unAssigned) and
 * the High level. The method determines if the trace parameters (component, level and type) are enabled
 * to trace.
 *
 * @param type Integer containing the type of trace.  Valid values are:  Display, Error,
 * Debug, Information, Severe, Warning or VTF.
 * @param line String containing the message to be traced.
 * @param tid String identifying the <i>task id</i> or the session to which belongs the trace. It's 
 * optional and the component can pass a null value to avoid the use of it.  The value for the tid must be provided
 * by the component, some components will create it as returned value when setting the session
 * established with a host shared server. This is for the case where using several instances 
 * of the same component wants to differentiate their traces.
 */
public static final synchronized void trace(int type,String tid,String line)
{
	// Defaults: component "unAssigned", level High, with validation.
	trace(true,"unAssigned",High,type,tid,line);
}

/**
 * Traces a message of the given type for the component, at the High level and with no task id.
 *
 * @param component String identifying the component name.
 * @param type Integer containing the type of trace: Display, Error, Debug, Information, Severe,
 * Warning or VTF.
 * @param line String containing the message to be traced.
 */
public static final synchronized void trace(String component, int type, String line)
{
	trace(component, High, type, (String) null, line);
}
/**
 * Traces a message of the given type for the component and task id, at the High level.
 *
 * @param component String identifying the component name.
 * @param type Integer containing the type of trace: Display, Error, Debug, Information, Severe,
 * Warning or VTF.
 * @param tid String identifying the task id or session of the trace; it may be null.
 * @param line String containing the message to be traced.
 */
public static final synchronized void trace(String component, int type, String tid, String line)
{
	trace(component, High, type, tid, line);
}

/**
 * Traces an error message of the component at the High level (the form 003's classes call).
 */
public static void error(String component, String line)
{
	trace(component, High, Error, (String) null, line);
}

/**
 * Traces an exception stack in a line.
 * <p>
 * This method allows the user to perform a trace providing all parameters.
 *
 * @param component String identifying the component name, its value depends on the component.
 * @param level Integer containing the level of trace.  Valid values are All, High, Low, and Medium.
 * @param type Integer containing the type of trace.  Valid values are:  Display, Error,
 * Debug, Information, Severe, Warning or VTF.
 * @param excep Exception whose stack trace is traced
 */
public static final synchronized void trace(String component, int level,int type, String tid, Exception excep){
	// The stack trace is flattened to one line: every CR, LF and tab becomes '-'. excep must not
	// be null.
	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	String stack = new String();
	excep.printStackTrace(new PrintWriter(bos,true));
	stack = bos.toString().replace('\r','-').replace('\n','-').replace('\t','-');
	trace(component,level,type,tid,stack);
}

/**
 * Traces a message in a line.
 * <p>
 * This method allows the user to perform a trace providing all parameters.
 *
 * @param component String identifying the component name, its value depends on the component.
 * @param level Integer containing the level of trace.  Valid values are All, High, Low, and Medium.
 * @param type Integer containing the type of trace.  Valid values are:  Display, Error,
 * Debug, Information, Severe, Warning or VTF.
 * @param line String containing the message to be traced
 */
public static final synchronized void trace(String component, int level,int type,String tid,String line)
{

	// useLog is read from settings when the class loads and again in createEnvironment. With no
	// sink on, this returns before anything is created, so fully disabled
	// tracing never builds a window or starts the drain thread.
	if (!enableTraces && !traceToFile && !useLog)
		return;
		
	if (tracesWindow == null) {
		createEnvironment();
		if (tracesWindow == null) return;		// if the environment could not be created
	}
	

	// VTF traces are stored as Information.
	if (type==VTF) type=Information;
	
	// Null message and task id are replaced by placeholder text, so TraceLine never receives null
	// for them.
	if (line==null) line="null";
	if (tid==null) tid="TID=????";	

	String stack=new String();
		
	// Only with showStack on is an exception created and printed to find the caller; each such
	// trace pays for a stack walk.
	if (showStack) {
	 	String getStack;
		// Find the caller's frame just below the last trace method in the stack
		ByteArrayOutputStream getTrace = new ByteArrayOutputStream();
		(new Exception("Stack trace")).printStackTrace(
			 new PrintWriter(getTrace, true));
		 try {
			getStack = getTrace.toString();
			// The stack text lists the innermost frame first, so the last match of traceMethodPath
			// is the outermost trace overload on the stack, and the frame printed right after it
			// is the code that called Trace. The overloads call one another, so the first match
			// would only name another trace method.
			int	 methodtrace	= getStack.lastIndexOf(traceMethodPath);
			if (methodtrace != -1){
			int	 classLastLine	 = -1;
			// The +2 steps over the newline and the tab that starts each frame line, so the
			// originator text starts at "at ". The end index drops the '\r' just before the next
			// newline where lines end in CRLF. If no newline follows, an exception is thrown and
			// the catch below records the failure text instead.
			classLastLine = getStack.indexOf('\n',methodtrace) + 2;
			int lineEnd = getStack.indexOf('\n',classLastLine);
			if (getStack.charAt(lineEnd-1) == '\r') lineEnd--;
			 getStack = getStack.substring(classLastLine,	lineEnd);
			}else
				getStack = new String("Unable to get originator ");
		}
		catch (Exception exp){
		 // Any failure while cutting the frame text still yields an originator string, so the
		 // trace is recorded anyway.
		 getStack = "Unable to get originator ".concat(exp.toString());	
		}
		stack = getStack + " ==> ";
    }
    
	try {
		// push waits while the buffer is full, and this method holds the Trace class lock
		// meanwhile, so every other synchronized Trace call waits too until the drain thread frees
		// a slot. An interrupt during that wait drops this line and keeps the thread's interrupt
		// status set.
		buffer.push(new TraceLine(component,level,type,line,Thread.currentThread().getName(),stack,tid,Calendar.getInstance()));
	}catch(InterruptedException e) {
		Thread.currentThread().interrupt();
	}
	
}

/**
 * Implements the trace of a validated component or not.
 * <p>
 * This method is the one that performs the traces.
 * If the caller does not need to be validated as enabled to registrate a trace, 
 * it should use <CODE>false<CODE> for the <i>validate</i> parameter.
 *
 * @param validate Boolean to validate the level, type and component to trace.
 * @param component String identifying the component name, its value depends on the component.
 * @param level Integer containing the level of trace.  Valid values are All, High, Low, and Medium.
 * @param type Integer containing the type of trace. Valid values are: Display, Error,
 * Debug, Information, Severe, Warning or VTF.
 * @param task String identifying the <i>task id</i> or the session to which belongs the trace. It's 
 * optional and the component can pass a null value to avoid the use of it.  The value for the task must be provided
 * by the component, some components will create it as returned value when setting the session
 * established with a host shared server. This is for the case where using several instances 
 * of the same component wants to differentiate their traces.
 * @param excep Exception whose stack trace is traced
 */
public static final synchronized void trace(boolean validate, String component,int level, int type, String task, Exception excep){
	// Same flattening as the five-argument exception overload; excep must not be null.
	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	String stack = new String();
	excep.printStackTrace(new PrintWriter(bos,true));
	stack = bos.toString().replace('\r','-').replace('\n','-').replace('\t','-');
	trace(validate,component,level,type,task,stack);
}	 

/**
 * Implements the trace of a validated component or not.
 * <p>
 * This method is the one that performs the traces.
 * If the caller does not need to be validated as enabled to registrate a trace, 
 * it should use <CODE>false<CODE> for the <i>validate</i> parameter.
 *
 * @param validate Boolean to validate the level, type and component to trace.
 * @param component String identifying the component name, its value depends on the component.
 * @param level Integer containing the level of trace.  Valid values are All, High, Low, and Medium.
 * @param type Integer containing the type of trace. Valid values are: Display, Error,
 * Debug, Information, Severe, Warning or VTF.
 * @param task String identifying the <i>task id</i> or the session to which belongs the trace. It's 
 * optional and the component can pass a null value to avoid the use of it.  The value for the task must be provided
 * by the component, some components will create it as returned value when setting the session
 * established with a host shared server. This is for the case where using several instances 
 * of the same component wants to differentiate their traces.
 * @param line String containing the message to be traced
 */
public static final synchronized void trace(boolean validate, String component,int level, int type, String task, String line)
{
	// VTF is mapped to Information before validation, so doTrace checks the Information type, not
	// VTF.
	if (type==VTF) type=Information;
	if (validate) {
		// With validate false, the component, level and type filters are skipped, but the sink
		// check in the five-argument trace still applies.
		if (doTrace(component,level,type))
			trace(component,level,type,task,line);	

	} else  trace(component,level,type,task,line);
}	 
}
