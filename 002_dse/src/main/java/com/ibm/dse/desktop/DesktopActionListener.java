package com.ibm.dse.desktop;

import com.ibm.dse.base.Trace;

import java.awt.AWTEvent;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Processes a GUI event by executing a small script (miniScript) of method calls
 * on the Desktop or on its registered components.
 *
 * The script is a list of sentences separated by ";" that are executed sequentially.
 * A sentence has the form <i>method(args)</i>, executed on the Desktop, or
 * <i>component.method(args)</i>, executed on the Desktop component with that name;
 * the component name <i>this</i> stands for the source of the event.
 *
 * Arguments are separated by commas and can be <i>true</i>, <i>false</i>, integer
 * constants or <i>new</i> expressions with a class name and constructor arguments,
 * e.g. <i>new java.lang.Integer(5)</i>. Boolean and Integer arguments are matched as
 * primitive types, so the arguments must match the signature of the method applied.
 *
 * When used as MouseListener, the script is only executed if the event's parameter
 * string contains the parameter string given in the constructor.
 */
public class DesktopActionListener implements java.awt.event.ActionListener, java.awt.event.MouseListener {
	private final static String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
	/**
	 * The sequental set of java sentenses that corresponds to the method
	 * that must be executed over some object.
	 */
	private String javaCode = null;
	/**
	 * The name of the method that must be executed.
	 */
	private String methodName = null;
	/**
	 * The source object name, this is any registered component of the desktop, including this.
	 */
	private String sourceObject = null;
	/**
	 * The array that will contain the arguments that must be provided to the method that must be executed.
	 */
	private Object[] arguments = null;
	/**
	 * The String that the parameter string of a mouse event must contain
	 */
	private String paramString = null;
	/**
	 * The array that will represent the classes of the arguments that must be provided to the method that 
	 * must be executed.
	 */
	private Class[] classes = null;

	/**
	 * DesktopActionListener constructor.
	 */
	public DesktopActionListener() {
		super();
	}

	/**
	 * DesktopActionListener constructor.
	 */
	public DesktopActionListener(String javaCode) {
		super();
		this.javaCode = javaCode;
	}

	/**
	 * DesktopActionListener constructor.
	 */
	public DesktopActionListener(String javaCode, String paramString) {
		this(javaCode);
		this.paramString = paramString;
	}

	private static void marker() {}
	/**
	 * This is a entry point for the ActionListener. It executes the script.
	 * @param e 
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		handleEvent(e);
	}
	/**
	 * Returns the class used to look up the method for an argument;
	 * Boolean and Integer arguments are matched as primitive types.
	 * @param object 
	 */
	private Class getClassFor(Object object) {
		if (object.getClass() == Boolean.class)
			return Boolean.TYPE;
		if (object.getClass() == Integer.class)
			return Integer.TYPE;
		return object.getClass();
	}
	/**
	 * Executes the sentences of the 'javaCode' one after the other.
	 * For each sentence, it gets the source object, the method name and
	 * the arguments, and then invokes that method on that object.
	 *
	 * @param event AWTEvent 
	 */
	public void handleEvent(AWTEvent event) {
		String current = null;
		try {
			Desktop desktop = Desktop.getDesktop();
		  // Sentences are split at every ';', including inside arguments. For example,
		  // "panel1.setVisible(true); repaint()" calls setVisible(boolean) on component panel1,
		  // then repaint() on the desktop.
		  StringTokenizer by_commas = new StringTokenizer(javaCode, ";");
		  while (by_commas.hasMoreTokens()) {
			  current = ((String) by_commas.nextElement()).trim();
				// Reset for each sentence so arguments do not carry over. One try covers the whole
				// loop, so a failing sentence skips all later ones.
				arguments = new Object[0];
				classes = new Class[0];
				sourceObject = null;
				prepareSentenceToExecute(current);
				updateArgs(desktop);
				
				Object object = null;			
				if (sourceObject == null) {
					// getMethod finds only public methods whose parameter types match exactly.
					// There is no widening or supertype matching, so true needs a boolean
					// parameter.
					Method method = desktop.getClass().getMethod(methodName, classes);
					method.invoke(desktop, arguments);
				} 
				else {
					if (!sourceObject.equals("this")) // on desktop object
						object = desktop.getComponentByName(sourceObject);
					else
						object = event.getSource();
					Method method = object.getClass().getMethod(methodName, classes);
					method.invoke(object, arguments);
				
				}

			}
		} catch (Exception e) {
			// Errors go to the trace once the framework is initialized, and to standard output
			// before that.
			if (Desktop.getDesktop().getFrameworkInitialized()) {
				if (Trace.doTrace("#DESK", 512, 8)) {
					Trace.trace("#DESK", 512, 8, com.ibm.dse.base.Settings.getTID(), "Error executing miniScript in sentence: " + current + " - " + e.toString());
				}
			} else {
				System.out.println("Error executing miniScript in sentence: " + current + " - " + e.toString());
				e.printStackTrace(System.out);
			}
		}
	}
	/**
 	*Creates the argument arrays from all the arguments passed
 	*in a miniScript sentence (the part between the parenthesis).
	* @param text
 	*/
	private void iniArgs(String text) {
		Vector argsVector = tokenizeArgs(text);
		Object value = null;
		int x = 0;
		arguments = new Object[argsVector.size()];
		classes = new Class[argsVector.size()];
		for (Enumeration elements = argsVector.elements(); elements.hasMoreElements();) {
			value = elements.nextElement();
			arguments[x] = value;
			classes[x] = getClassFor(value);
			x++;
		}
	}
	/**
	 * Creates an argument from a <i>new</i> expression: the class name before the
	 * parenthesis is instantiated with the constructor arguments between them.
	 * @param textAfterNew String
	 * @return the new object, or null if it cannot be created
	 */
	private Object iniNewObjectArg(String textAfterNew) {		
		// Takes the text after the first '(' and drops the last character, which is assumed to be
		// ')'. For "java.lang.Integer(5)" this gives "5".
		String text = textAfterNew.substring(textAfterNew.indexOf('(') + 1, textAfterNew.length() - 1);
		Vector argsVector = tokenizeArgs(text);
		Object value = null;
		Object[] args = new Object[argsVector.size()];
		Class[] types = new Class[argsVector.size()];
		for (int x = 0; x < argsVector.size(); x++) {
			value = argsVector.elementAt(x);
			args[x] = value;
			types[x] = getClassFor(args[x]);
		}
		try {
			return Class.forName(textAfterNew.substring(0, textAfterNew.indexOf('('))).getConstructor(types).newInstance(args);
		} catch (Exception e) {
			if (Desktop.getDesktop().getFrameworkInitialized()) {
				if (Trace.doTrace("#DESK", 512, 8)) {
					Trace.trace("#DESK", 512, 8, com.ibm.dse.base.Settings.getTID(), "Error, non supported argument: " + textAfterNew + " - " + e.toString());
				}
			} else {
				System.out.println("Error, non supported argument: " + textAfterNew + " - " + e.toString());
				e.printStackTrace(System.out);
			}
		}
		return null;
	}

	/**
	 * Creates the object value of a single argument: true, false,
	 * a <i>new</i> expression or an integer constant.
	 * The name of a registered component is returned as a String.
	 * Returns null for any other argument.
	 */
	private Object iniObjectArg(String text) {
		String newText = text.trim();
		if (newText.equals("true"))
			return new Boolean(true);
		if (newText.equals("false"))
			return new Boolean(false);
		// Matches "new" anywhere in the text, then drops the first four characters, assuming the
		// text starts with "new ".
		if (newText.indexOf("new") >= 0)
			return iniNewObjectArg(newText.substring(4));
		// Digits only, so no sign. Values above Integer.MAX_VALUE throw NumberFormatException.
		if (isInteger(newText))
			return new Integer(newText);
		if (Desktop.getDesktop().getComponentByName(newText) != null)
			return newText;
		if (Desktop.getDesktop().getFrameworkInitialized()) {
			if (Trace.doTrace("#DESK", 512, 8))
				Trace.trace("#DESK", 512, 8, com.ibm.dse.base.Settings.getTID(), "Error, non supported argument: " + newText);
		} else
			System.out.println("Error, non supported argument: " + newText);
		return null;
	}
	/**
	 * Tests whether the text consists only of digits.
	 * @param s
	 * @return
	 */
	private boolean isInteger(String s) {
		for (int x = 0; x < s.length(); x++) {
			if (!Character.isDigit(s.charAt(x)))
				return false;
		}
		return true;
	}
	/**
	 *Clicking a mouse will cause this method to perform the handleEvent() if the event matches the parameter string.
	 * @param e 
	 */
	public void mouseClicked(java.awt.event.MouseEvent e) {
		// AWT paramString starts with the event id name. A paramString of "MOUSE_CLICKED", for
		// example, limits the script to that event.
		if (e.paramString().indexOf(paramString) >= 0)
			handleEvent(e);
	}
	/**
	 *Entering a mouse will cause this method to perform the handleEvent() if the event matches the parameter string.
	 * @param e 
	 */
	public void mouseEntered(java.awt.event.MouseEvent e) {
		if (e.paramString().indexOf(paramString) >= 0)
			handleEvent(e);
		// The desktop is validated on every enter, whether the script ran or not.
		Desktop.getDesktop().validate();	
	}
	/**
	 *Exiting a mouse will cause this method to perform the handleEvent() if the event matches the parameter string.
	 * @param e 
	 */
	public void mouseExited(java.awt.event.MouseEvent e) {
		if (e.paramString().indexOf(paramString) >= 0)
			handleEvent(e);
	}
	/**
	 *Pressing a mouse will cause this method to perform the handleEvent() if the event matches the parameter string.
	 * @param e 
	 */
	public void mousePressed(java.awt.event.MouseEvent e) {
		if (e.paramString().indexOf(paramString) >= 0)
			handleEvent(e);
	}
	/**
	 *Releasing a mouse will cause this method to perform the handleEvent() if the event matches the parameter string.
	 * @param e 
	 */
	public void mouseReleased(java.awt.event.MouseEvent e) {
		if (e.paramString().indexOf(paramString) >= 0)
			handleEvent(e);
	}
	/**
	 * Splits a sentence into its arguments, its source object and its method name.
	 * @param text 
	 */
	private void prepareSentenceToExecute(String text) {
		int parenthesisPosition = text.indexOf('(');
		if (parenthesisPosition >= 0) {
			// Arguments lie between the first '(' and the last ')'. The source is the text before
			// the first '.', and the method is everything after it, so "a.b.c()" asks a for method
			// "b.c".
			iniArgs(text.substring(parenthesisPosition + 1, text.lastIndexOf(')')));
			text = text.substring(0, parenthesisPosition);
		}
		int pointPosition = text.indexOf('.');
		if (pointPosition >= 0) {
			methodName = text.substring(pointPosition + 1);
			sourceObject = text.substring(0, text.indexOf('.'));
		} else
			methodName = text;
	}
	/**
	 * Splits the argument text at the commas outside parenthesis and
	 * converts each argument to its object value.
	 * @param text
	 * @return
	 */
	private Vector tokenizeArgs(String text) {
		Vector result = new Vector();
		// Counts open parentheses so commas inside a nested call stay in one argument. For
		// example, "1,new java.awt.Dimension(2,3)" gives two arguments.
		int state = 0; // for tracking te parentesys the state consist in the number of parenthesys oppened
		String argString = "";
		for (int x = 0; x < text.length(); x++) {
			char c = text.charAt(x);
			if (c == ',' && state == 0) {
				result.addElement(iniObjectArg(argString));
				argString = "";
			} else {
				if (c == '(')
					state++;
				if (c == ')')
					state--;
				argString += c;
			}
		}
		// With no text left after the last comma, no further argument is added. An empty list
		// gives no arguments.
		if (argString.length() > 0) {
			result.addElement(iniObjectArg(argString));
		}
		return result;
	}
	/**
	 * Look for strings that matches a component name in the desktop Container and 
	 * replace the corresponding argument values with the target component in order
	 * to satisfy the reflection call.
	 * @param desktop
	 */
	private void updateArgs(Desktop desktop) {
		for (int x = 0; x < arguments.length; x++) {
			// A String argument that names a registered component is replaced by that component,
			// and its exact class is used for the method lookup.
			if ((arguments[x] instanceof String) && (desktop.getComponentByName((String) arguments[x]) != null)) {
				arguments[x] = desktop.getComponentByName((String) arguments[x]);
				classes[x] = arguments[x].getClass();
			}
		}
	}
}
