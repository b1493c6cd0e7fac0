package com.ibm.dse.desktop;

import java.awt.Cursor;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * DesktopThread
 *
 * Thread whose name is the name of a class; running it invokes that class's
 * static main method with the comma separated parameters.
 * @see java.lang.Thread
 */
public class DesktopThread extends Thread {
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Sample Vendor " +
		"5648-D89 " +
		"(C) Copyright Sample Vendor " +
		"2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
		" with Sample Vendor ";
		
	/**
	 * This defaults to empty, so getParameters returns an empty array rather than null until
	 * setParameters(null) is called.
	 */
	private String parameters="";
	private String errorMessage = null;
/**
 * DesktopThread constructor comment.
 */
public DesktopThread() {
	super();
}
/**
 * DesktopThread constructor comment.
 * @param target java.lang.Runnable
 */
public DesktopThread(Runnable target) {
	super(target);
}
/**
 * DesktopThread constructor comment.
 * @param target java.lang.Runnable
 * @param name java.lang.String
 */
public DesktopThread(Runnable target, String name) {
	super(target, name);
}
/**
 * DesktopThread constructor comment.
 * @param name java.lang.String
 */
public DesktopThread(String name) {
	super(name);
}
/**
 * DesktopThread constructor comment.
 * @param group java.lang.ThreadGroup
 * @param target java.lang.Runnable
 */
public DesktopThread(java.lang.ThreadGroup group, Runnable target) {
	super(group, target);
}
/**
 * DesktopThread constructor comment.
 * @param group java.lang.ThreadGroup
 * @param target java.lang.Runnable
 * @param name java.lang.String
 */
public DesktopThread(java.lang.ThreadGroup group, Runnable target, String name) {
	super(group, target, name);
}
/**
 * DesktopThread constructor comment.
 * @param group java.lang.ThreadGroup
 * @param name java.lang.String
 */
public DesktopThread(java.lang.ThreadGroup group, String name) {
	super(group, name);
}
private static void markerTwo() {}
public String[] getParameters(){
      	if (parameters != null) {
	    	// Empty tokens are dropped and spaces are kept: "a,,b" gives {"a","b"}, and "a, b"
	    	// gives {"a"," b"}.
	    	StringTokenizer st = new StringTokenizer(parameters,",");
	    	int size = st.countTokens();
	    	int i=0;
	    	String[] params = new String[size];
	    	while (st.hasMoreTokens()) {
	    		params[i++]=st.nextToken();
	    	}
	    	return params;
    	} else {
	    	return null;	    		
    	}
}
/**
 * Invokes the static main method of the class named by this thread.
 */
public void run() {
	try {
		// The thread name is the class name; its static main(String[])
		// is invoked with the parameters of this thread.
		java.lang.reflect.Method mm;
		// The thread name must be a fully qualified class name, so set it through a constructor
		// that takes a name.
		Class thisClass = Class.forName(this.getName());
		Class[] av = new Class[1];
		Object[] oa = new Object[1];
		String[] params = this.getParameters();
		av[0] = String[].class;
		oa[0] = params;
		// getDeclaredMethod finds only a main declared in that class itself, not an inherited one.
		mm = thisClass.getDeclaredMethod("main",av);
			
		// The receiver is null, so main must be static; a void main returns null, which the String
		// cast accepts.
		String retbuff = (String)mm.invoke(null,oa);

    } catch (Exception e) {
    	Desktop.getDesktop().getFirstParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));//to return to default Cursor
    	Desktop.getDesktop().showTraceMessage(512, 8,"Error when executing the java external task",e);
    	// The trace message is always written; the custom message is shown only when
    	// setErrorMessage was called.
    	if (errorMessage != null) Desktop.getDesktop().showMessage(errorMessage,JOptionPane.ERROR_MESSAGE);
    }
}
public void setErrorMessage(String newErrorMessage) {
	errorMessage = newErrorMessage; 
}
/**
 * Call this before start(), because run reads the parameters on the new thread.
 */
public void setParameters(String parms){
		parameters = parms;
}
}
