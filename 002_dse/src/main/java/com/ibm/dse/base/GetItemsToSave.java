/*
 * A modal AWT dialog that asks for a From and To item number inside a range, clamps each entry to
 * that range, and records whether OK or Cancel closed it. The (owner, minimum, maximum)
 * constructor calls initialize(int,int). That builds the components through lazily created
 * getters, registers this object as window, action and focus listener, writes the bounds into the
 * fields and labels, then shows the dialog. Because the dialog is modal, showing it blocks until
 * OK, Cancel or the close box disposes it. Callers then read getReturnCode, getInitItem and
 * getCount.
 */
package com.ibm.dse.base;

public class GetItemsToSave extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.WindowListener {
	private static final String
	     COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
	private java.awt.Button ivjButton1 = null;
	private java.awt.Button ivjButton11 = null;
	/**
	 * Set to true only by oK and to false by cancel; closing the window leaves it unchanged, so it
	 * stays false unless set earlier.
	 */
	private boolean returnCode;
	/**
	 * Bounds used by checkNumber; they stay zero unless initialize(int,int) sets them.
	 */
	private int minimum;
	private int maximum;
	
	private java.awt.Frame parentFrame;
	
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel11 = null;
	private java.awt.Label ivjLabelMax = null;
	private java.awt.Label ivjLabelMin = null;
	private java.awt.TextField ivjTextFieldFrom = null;
	private java.awt.TextField ivjTextFieldTo = null;

public GetItemsToSave(java.awt.Frame owner) {
	super(owner);
	parentFrame = owner;
	initialize();
}
/**
 * Builds, fills and shows the dialog, so this constructor returns only after the modal dialog has
 * been dismissed.
 */
public GetItemsToSave(java.awt.Frame owner, int minimum, int maximum) {
	super(owner);
	
	parentFrame = owner;
	initialize(minimum,maximum);
}
/**
 * Dialog constructor comment.
 */
public GetItemsToSave(java.awt.Frame owner, String title) {
	// Builds no components, so the text fields stay null until initialize(int,int) is called;
	// getCount and getInitItem dereference them.
	super(owner, title);
	parentFrame = owner;
}
/**
 * Dialog constructor comment.
 */
public GetItemsToSave(java.awt.Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	parentFrame = owner;
}
/**
 * Dialog constructor comment.
 */
public GetItemsToSave(java.awt.Frame owner, boolean modal) {
	super(owner, modal);
	
	parentFrame = owner;
}
private static void reserved() { }

/**
 * Each source is compared to the lazily created buttons, which already exist once initialize has
 * registered them.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getButton1()) 
		conn14(e);
	if (e.getSource() == getButton11()) 
		conn24(e);
}
public void cancel() {

	returnCode = false;
	dispose();
}

private void checkFrom() {
	
	ivjTextFieldFrom.setText(checkNumber(ivjTextFieldFrom.getText(),minimum,maximum));
}
/**
 * Parses numStr and returns min if it is lower, max if it is higher, otherwise the text unchanged;
 * with min 1 and max 50, "0" gives "1", "80" gives "50" and "7" stays "7". Each correction is
 * reported in a modal DlgBox when Trace.getShowWarning is set, else on standard output. The upper
 * test reads the field maximum while the replacement uses max; both callers pass maximum, so the
 * two agree.
 */
private String checkNumber(String numStr, int min, int max) {
	boolean wantsToDisplayWarning = Trace.getShowWarning();
	
	String result;
	
	try
	{
		Integer num = new Integer(numStr);
		int n = num.intValue();
		if( n < min )
		{
			result= Integer.toString(min); // rule for number minimum
			if(wantsToDisplayWarning)
				new DlgBox(parentFrame).showModalDlgBox("Error", "\nMinimum Trace number in List is " + Integer.toString(min));								
			else
				System.out.println("Error --> Minimum Trace number in List is " + Integer.toString(min));
		}
		else
			if( n > maximum)
			{
				result= Integer.toString(max);	// rule for number maximum
	
				if(wantsToDisplayWarning)
					new DlgBox(parentFrame).showModalDlgBox("Error", "\nMaximum Trace number in List is " + Integer.toString(max));
				else
					System.out.println("Error --> Maximum Trace number in List is " + Integer.toString(max));				
			}
			else
				result=numStr; 		// rule for number OK
	}
	catch (Exception e) {
			if(wantsToDisplayWarning)
				(new DlgBox(parentFrame)).showModalDlgBox("Error", "\nInvalid Number");
			else
				System.out.println( "Error -> Invalid Number");				
		// Any text that does not parse, including an empty field, is reset to the minimum.
		result=new String(Integer.toString(min));
	}	
	return result;		
}
private void checkTo() {
	
	ivjTextFieldTo.setText(checkNumber(ivjTextFieldTo.getText(),minimum,maximum));
}
/**
 * WindowsClosing ( this ) action
 */
private void conn0(java.awt.event.WindowEvent arg1) {
	// Closes the dialog without touching returnCode, so a caller cannot tell a closed window from
	// a cancel.
	try {
		dispose();
		return;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

}
private void conn14(java.awt.event.ActionEvent event) {
	
	try {
		oK();
		;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn24(java.awt.event.ActionEvent event) {
	
	try {
		cancel();
		;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn3(java.awt.event.FocusEvent event) {
	try {
		checkFrom();
		;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn4(java.awt.event.FocusEvent event) {
	
	try {
		checkTo();
		;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void focusGained(java.awt.event.FocusEvent e) {
}
/**
 * Validates only the field that lost focus, so an out-of-range value is corrected as soon as the
 * user leaves that field.
 */
public void focusLost(java.awt.event.FocusEvent e) {
	if (e.getSource() == getTextFieldFrom()) 
		conn3(e);
	if (e.getSource() == getTextFieldTo()) 
		conn4(e);
}

/**
 * Created on first call and cached in the field; with the null layout set in initialize, the fixed
 * pixel bounds here decide where the button appears.
 */
private java.awt.Button getButton1 () {
	if ( ivjButton1 == null )
	{
		try
		{
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName ( "Button1" );
			ivjButton1.setFont ( new java.awt.Font ( "dialog", 1, 12 ) );
			ivjButton1.setBounds ( 123, 91, 97, 20 );
			ivjButton1.setLabel ( "OK" );
		}
		catch ( java.lang.Throwable ivjExc )
		{
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
private java.awt.Button getButton11 () {
	if ( ivjButton11 == null )
	{
		try
		{
			ivjButton11 = new java.awt.Button();
			ivjButton11.setName ( "Button11" );
			ivjButton11.setFont ( new java.awt.Font ( "dialog", 1, 12 ) );
			ivjButton11.setBounds ( 230, 91, 97, 20 );
			ivjButton11.setLabel ( "Cancel" );
		}
		catch ( java.lang.Throwable ivjExc )
		{
			handleException(ivjExc);
		}
	}
	return ivjButton11;
}
/**
 * Returns the To field's value as typed, or -1 when its text is not an integer.
 */
public int getCount(){
	
	try {
		return (new Integer ( ivjTextFieldTo.getText() )).intValue();
	} catch ( NumberFormatException nfe ) {	
	return -1;
	}	

}
public int getInitItem(){
	
	try {
		return (new Integer ( ivjTextFieldFrom.getText() )).intValue();
	} catch ( NumberFormatException nfe ) {	
	return -1;
	}

	

}
private java.awt.Label getLabel1 () {
	if ( ivjLabel1 == null )
	{
		try
		{
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName ( "Label1" );
			ivjLabel1.setText ( "From item:" );
			ivjLabel1.setBounds ( 50, 27, 105, 31 );
		}
		catch ( java.lang.Throwable ivjExc )
		{
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
private java.awt.Label getLabel11 () {
	if ( ivjLabel11 == null )
	{
		try
		{
			ivjLabel11 = new java.awt.Label();
			ivjLabel11.setName ( "Label11" );
			ivjLabel11.setText ( "To item:" );
			ivjLabel11.setBounds ( 50, 50, 105, 31 );
		}
		catch ( java.lang.Throwable ivjExc )
		{
			handleException(ivjExc);
		}
	}
	return ivjLabel11;
}
private java.awt.Label getLabelMax () {
	if ( ivjLabelMax == null )
	{
		try
		{
			ivjLabelMax = new java.awt.Label();
			ivjLabelMax.setName ( "LabelMax" );
			ivjLabelMax.setText ( "maximum" );
			ivjLabelMax.setBounds ( 283, 49, 105, 31 );
		}
		catch ( java.lang.Throwable ivjExc )
		{
			handleException(ivjExc);
		}
	}
	return ivjLabelMax;
}
private java.awt.Label getLabelMin () {
	if ( ivjLabelMin == null )
	{
		try
		{
			ivjLabelMin = new java.awt.Label();
			ivjLabelMin.setName ( "LabelMin" );
			ivjLabelMin.setText ( "minimum" );
			ivjLabelMin.setBounds ( 282, 25, 105, 31 );
		}
		catch ( java.lang.Throwable ivjExc )
		{
			handleException(ivjExc);
		}
	}
	return ivjLabelMin;
}
public boolean getReturnCode(){
	return returnCode;
}
private java.awt.TextField getTextFieldFrom () {
	if ( ivjTextFieldFrom == null )
	{
		try
		{
			ivjTextFieldFrom = new java.awt.TextField();
			ivjTextFieldFrom.setName ( "TextFieldFrom" );
			ivjTextFieldFrom.setBounds ( 158, 30, 120, 21 );
		}
		catch ( java.lang.Throwable ivjExc )
		{
			handleException(ivjExc);
		}
	}
	return ivjTextFieldFrom;
}
private java.awt.TextField getTextFieldTo () {
	if ( ivjTextFieldTo == null )
	{
		try
		{
			ivjTextFieldTo = new java.awt.TextField();
			ivjTextFieldTo.setName ( "TextFieldTo" );
			ivjTextFieldTo.setBounds ( 158, 53, 120, 21 );
		}
		catch ( java.lang.Throwable ivjExc )
		{
			handleException(ivjExc);
		}
	}
	return ivjTextFieldTo;
}
/**
 * No implementation yet.
 */
private void handleException(Throwable exception) {
	// Only prints the stack trace. If a getter fails, the failure is swallowed and the getter can
	// return null.
	exception.printStackTrace(System.err);
}
private void initConnections () {

	// The getters called here create the components on first use if initialize has not already
	// done so.
	addWindowListener(this);
	getButton1().addActionListener(this);
	getButton11().addActionListener(this);
	getTextFieldFrom().addFocusListener(this);
	getTextFieldTo().addFocusListener(this);
}
/**
 * Builds the dialog components and places the dialog relative to the parent frame.
 */
private void initialize () {
	setName ( "GetItemsToSave" );
	setName ( "GetItemsToSave" );
	// With no layout manager, every component is placed only by the bounds set in its getter.
	setLayout ( null );
	setSize ( 425, 147 );
	setTitle ( "Save items" );
	add ( getLabel1(), getLabel1().getName() );
	add ( getLabel11(), getLabel11().getName() );
	add ( getTextFieldFrom(), getTextFieldFrom().getName() );
	add ( getTextFieldTo(), getTextFieldTo().getName() );
	add ( getButton1(), getButton1().getName() );
	add ( getButton11(), getButton11().getName() );
	add ( getLabelMax(), getLabelMax().getName() );
	add ( getLabelMin(), getLabelMin().getName() );
	initConnections();
	setModal(true);
	setResizable(false);
	// parentFrame must be non-null here; the dialog is placed 20 pixels right of and 50 pixels
	// below the frame's top-left corner.
	java.awt.Point loc = parentFrame.getLocation();
	loc.x=loc.x+20;
	loc.y=loc.y+50;
	setLocation(loc);
}
/**
 * Builds the dialog for the given item range and shows it.
 */
public void initialize(int minimum, int maximum) {

	// initialize must run first because it creates the text fields and labels written below;
	// setVisible comes last because showing the modal dialog blocks.
	initialize();
	this.minimum=minimum;
	this.maximum=maximum;
	ivjTextFieldFrom.setText(Integer.toString(this.minimum));
	ivjTextFieldTo.setText(Integer.toString(this.maximum));
	// With minimum 1 the label reads "(min.:1 item)".
	ivjLabelMin.setText("(min.:" + Integer.toString(this.minimum)+" item)");
	ivjLabelMax.setText("(max.:" + Integer.toString(this.maximum)+" item)");
	setVisible(true);
}
/**
 * Demo entry point using the owner-only constructor, so both bounds are 0 and any entered number
 * is clamped to 0. The WindowCloser class is looked up by reflection, and any failure to find or
 * build it is ignored.
 */
public static void main(java.lang.String[] args) {
	
	try {
		GetItemsToSave aGetItemsToSave1 = new GetItemsToSave(
								new java.awt.Frame());
		aGetItemsToSave1.setModal(true);
		try { 
			Class c = Class.forName("uvm.abt.edit.WindowCloser");
			java.lang.reflect.Constructor ct = c.getConstructor(new Class[] { java.awt.Window.class });
			ct.newInstance(new Object[] { aGetItemsToSave1 });
		} catch (java.lang.Throwable ivjExc) { }

			aGetItemsToSave1.setVisible (true);
	} catch (java.lang.Throwable ivjExc) {
			System.err.println("Exception occurred in main() of java.awt.Dialog");
	}
}
public void oK() {
	
	// Both fields are checked again so that a value typed without a later focus change is clamped
	// before returnCode becomes true.
	checkFrom();
	checkTo();
	returnCode =true;
	dispose();
}
public void windowActivated(java.awt.event.WindowEvent e) {
}
public void windowClosed(java.awt.event.WindowEvent e) {
}
public void windowClosing(java.awt.event.WindowEvent e) {
	
	// Only closing events from this dialog are handled.
	if (e.getSource() == this) 
		conn0(e);
}
public void windowDeactivated(java.awt.event.WindowEvent e) {
}
public void windowDeiconified(java.awt.event.WindowEvent e) {
}
public void windowIconified(java.awt.event.WindowEvent e) {
}
public void windowOpened(java.awt.event.WindowEvent e) {
}

}
