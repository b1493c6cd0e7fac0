package com.ibm.dse.samples.wosa;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;

/**
 * Frame that drives a PrinterSampleOperation: it opens the printer on Initialize, sends the text
 * area content on Print, and reacts to the device-opened and print-completed events of the
 * operation.
 */
public class WOSAPrinterTest extends Frame implements DeviceOpenedListener, PrintCompletedListener, ActionListener, WindowListener
{
	/**
	 * Stays null until initFramework reads the operation; doPrint and dispose both check for null
	 * before using it.
	 */
	PrinterSampleOperation opr = null;

	private Panel ivjContentsPane = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjMessageText = null;
	private java.awt.Button ivjButton32 = null;
	private java.awt.Button ivjPrintBut = null;
	private java.awt.TextArea ivjPrinterText = null;
	private java.awt.Button ivjInitBut = null;

	// Cached java.awt.Window class, looked up lazily in main()
	static java.lang.Class windowClass = null;
/**
 * WOSAPrinterTest constructor.
 */
public WOSAPrinterTest() 
{
	super();
	initialize();
}
/**
 * WOSAPrinterTest constructor.
 * @param title java.lang.String
 */
public WOSAPrinterTest(String title) 
{
	// Unlike the no-argument constructor, this one does not call initialize, so the frame gets no
	// contents and no listeners.
	super(title);
}
/**
 * Method to handle events for the ActionListener interface.
 * @param newEvent java.awt.event.ActionEvent
 */
public void actionPerformed(java.awt.event.ActionEvent newEvent) {
	// Each button only matches its own branch, so exactly one action runs per event.
	if (newEvent.getSource() == getButton32()) 
		connEtoM1(newEvent);
	if (newEvent.getSource() == getInitBut()) 
		connEtoC2(newEvent);
	if (newEvent.getSource() == getPrintBut()) 
		connEtoC3(newEvent);
}
/**
 * connEtoC1:  (window closing --> WOSAPrinterTest.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */
private void connEtoC1(java.awt.event.WindowEvent arg1) {
	try {
		dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (InitBut.action.actionPerformed(java.awt.event.ActionEvent) --> WOSAPrinterTest.initFramework()V)
 * 
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) 
{
	try 
	{
		initFramework();
	} 
	catch (java.lang.Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (PrintBut.action.actionPerformed(java.awt.event.ActionEvent) --> WOSAPrinterTest.doPrint()V)
 * 
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		doPrint();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM1:  (Button32.action.actionPerformed(java.awt.event.ActionEvent) --> WOSAPrinterTest.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM1(java.awt.event.ActionEvent arg1) {
	try {
		dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Closes the printer, disposes the frame and exits the application.
 */
public void dispose() 
{
	// Skipped when initFramework was never run or failed before the operation was read; listeners
	// are detached before the printer is closed.
	if ( opr != null )
	{
		opr.removeDeviceOpenedListener( this );
		opr.removePrintCompletedListener( this );
			
		opr.closePrinter();
	}
	
	super.dispose();
	
	// Ends the whole program, so both the Exit button and closing the window terminate the
	// application.
	System.exit( 0 );
}
/**
 * Sends the entered text to the printer operation.
 */
public void doPrint() 
{
	// Nothing can be printed before initFramework has read the operation.
	if (opr == null) return;

	String printText = new String();
	
	String s = this.getPrinterText().getText();

	// Every '\n' is sent as "\r\n"; for example "a\nb" becomes "a\r\nb", and text that already
	// holds "\r\n" becomes "\r\r\n".
	for (int n = 0; n < s.length(); n++)
	{
		if (s.charAt(n) == '\n')	// is it a newline?
			printText += '\r';		// add carriage return too!
		printText += s.charAt(n);
	}

	opr.printerText = printText;

	try	{
		// The status text only changes when execute returns normally; on an exception the label
		// keeps its previous message.
		opr.execute();
		getMessageText().setText("Printing...");
	} catch (Exception ex)	{
		ex.printStackTrace(System.out);
		Trace.trace(8,""+ex);
	}

}
/**
 * Return the Button32 property value.
 * @return java.awt.Button
 */
private java.awt.Button getButton32() {
	if (ivjButton32 == null) {
		try {
			ivjButton32 = new java.awt.Button();
			ivjButton32.setName("Button32");
			ivjButton32.setBounds(323, 210, 100, 32);
			ivjButton32.setLabel("Exit");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton32;
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new Panel();
			ivjContentsPane.setName("ContentsPane");
			// With a null layout the children are placed only by the setBounds coordinates set in
			// their getters.
			ivjContentsPane.setLayout(null);
			// Calling getContentsPane here does not recurse, because the field is already assigned
			// above.
			getContentsPane().add(getPrinterText(), getPrinterText().getName());
			getContentsPane().add(getLabel1(), getLabel1().getName());
			getContentsPane().add(getPrintBut(), getPrintBut().getName());
			getContentsPane().add(getMessageText(), getMessageText().getName());
			getContentsPane().add(getButton32(), getButton32().getName());
			getContentsPane().add(getInitBut(), getInitBut().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
 * Return the InitBut property value.
 * @return java.awt.Button
 */
private java.awt.Button getInitBut() {
	if (ivjInitBut == null) {
		try {
			ivjInitBut = new java.awt.Button();
			ivjInitBut.setName("InitBut");
			ivjInitBut.setBounds(41, 210, 100, 32);
			ivjInitBut.setLabel("Initialize");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjInitBut;
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("Text to print");
			ivjLabel1.setBounds(24, 12, 254, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the MessageText property value.
 * @return java.awt.Label
 */
private java.awt.Label getMessageText() {
	if (ivjMessageText == null) {
		try {
			ivjMessageText = new java.awt.Label();
			ivjMessageText.setName("MessageText");
			ivjMessageText.setAlignment(java.awt.Label.CENTER);
			ivjMessageText.setText("");
			ivjMessageText.setBackground(Color.cyan);
			ivjMessageText.setBounds(24, 263, 403, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMessageText;
}
/**
 * Return the PrintBut property value.
 * @return java.awt.Button
 */
private java.awt.Button getPrintBut() {
	if (ivjPrintBut == null) {
		try {
			ivjPrintBut = new java.awt.Button();
			ivjPrintBut.setName("PrintBut");
			ivjPrintBut.setBounds(182, 210, 100, 32);
			// Print stays disabled until handleDeviceOpened reports that the printer is open.
			ivjPrintBut.setEnabled(false);
			ivjPrintBut.setLabel("Print");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPrintBut;
}
/**
 * Return the PrinterText property value.
 * @return java.awt.TextArea
 */
private java.awt.TextArea getPrinterText() {
	if (ivjPrinterText == null) {
		try {
			ivjPrinterText = new java.awt.TextArea();
			ivjPrinterText.setName("PrinterText");
			ivjPrinterText.setText("");
			ivjPrinterText.setBounds(24, 38, 403, 144);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPrinterText;
}
/**
 * Shows the ready message and enables printing once the printer is open.
 * 
 * @param e com.ibm.dse.samples.wosa.DeviceOpenedEvent
 */
public void handleDeviceOpened(DeviceOpenedEvent e) 
{
	getMessageText().setText("- Ready -");
	getPrintBut().setEnabled( true );
}
/**
 * Called whenever a generated connection throws; exceptions are printed.
 */
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Shows the ready message after printing has completed.
 * 
 * @param e com.ibm.dse.samples.wosa.PrintCompletedEvent
 */
public void handlePrintCompleted(PrintCompletedEvent e) 
{
	getMessageText().setText("- Ready -");
}
/**
 * Registers this frame as listener of the window and the buttons.
 */
private void initConnections() {
	// windowClosing only reacts when the event source is this frame.
	addWindowListener(this);
	getButton32().addActionListener(this);
	getInitBut().addActionListener(this);
	getPrintBut().addActionListener(this);
}
/**
 * Initializes the framework, reads the printer operation and opens the printer.
 */
public void initFramework() 
{
	// Nothing in this class enables the button again, so initialization can be started only once,
	// even if it fails.
	getInitBut().setEnabled(false);
	
	getMessageText().setText("Initializing framework settings...");

	try	{
		Context.reset();
		Settings.reset();

		// create externalizers
		getMessageText().setText("Initializing externalizers...");
		Settings.initializeExternalizers( "memory" );

		getMessageText().setText("Reading operation...");
	
		// If the stored definition is not a PrinterSampleOperation, the cast throws and the catch
		// below reports the error.
		opr = (PrinterSampleOperation)DSEOperation.readObject("printerSampleOpr");

		getMessageText().setText("Opening printer service...");
		
		// Listeners are registered before openPrinter, so a device-opened event raised while
		// opening reaches this frame.
		opr.addDeviceOpenedListener(this);
		opr.addPrintCompletedListener(this);
		opr.openPrinter();

		getPrinterText().setText( opr.printerText );
	}
    catch ( Exception ex )
	{
    	// opr may already be set here if the failure came after the read; Print stays disabled
    	// unless the device-opened event arrived.
    	getMessageText().setText("ERROR: could not initialize framework.");
		ex.printStackTrace( System.out );
	}
}
/**
 * Builds the frame contents and connections.
 */
private void initialize() {
	setName("WOSAPrinterTest");
	setLayout(new BorderLayout());
	setSize(467, 337);
	setTitle("WOSA Printer Test");
	add(getContentsPane(), "Center");
	initConnections();
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		WOSAPrinterTest aWOSAPrinterTest;
		aWOSAPrinterTest = new WOSAPrinterTest();
		
				
		// Tries to build a WindowCloser for this frame by reflection; any failure, including a
		// missing class, is ignored and the frame is shown anyway.
		try {
			java.lang.Class aCloserClass = 
			  java.lang.Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			java.lang.Class parmTypes[] = new java.lang.Class[1];
			// windowClass caches the java.awt.Window lookup, so the name is only resolved on the
			// first call.
			java.lang.Class aClass = windowClass;
			
			if (aClass == null)
			{
				try 
				{
					aClass = java.lang.Class.forName("java.awt.Window");
				} 
				catch (java.lang.ClassNotFoundException ex) 
				{
					throw new java.lang.NoClassDefFoundError(ex.getMessage());
				}
				
				windowClass = aClass;
			}
			
			parmTypes[0] = aClass;

			java.lang.Object parmObjs[] = new java.lang.Object[1];
			parmObjs[0] = aWOSAPrinterTest; 

			java.lang.reflect.Constructor aConstructor = aCloserClass.getConstructor(parmTypes);
			java.lang.Object aCloser = aConstructor.newInstance(parmObjs);
			} 
		catch (java.lang.Throwable exception) 
		{
		}
		
		aWOSAPrinterTest.setVisible(true);
	} 
	catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Frame");
		exception.printStackTrace(System.out);
	}
}
// Version marker method

private static void markVersion() {
} 
/**
 * Method to handle events for the WindowListener interface.
 * @param newEvent java.awt.event.WindowEvent
 */
public void windowActivated(java.awt.event.WindowEvent newEvent) {
}
/**
 * Method to handle events for the WindowListener interface.
 * @param newEvent java.awt.event.WindowEvent
 */
public void windowClosed(java.awt.event.WindowEvent newEvent) {
}
/**
 * Method to handle events for the WindowListener interface.
 * @param e java.awt.event.WindowEvent
 */
public void windowClosing(java.awt.event.WindowEvent e) {
	if (e.getSource() == this) 
		connEtoC1(e);
}
/**
 * Method to handle events for the WindowListener interface.
 * @param newEvent java.awt.event.WindowEvent
 */
public void windowDeactivated(java.awt.event.WindowEvent newEvent) {
}
/**
 * Method to handle events for the WindowListener interface.
 * @param newEvent java.awt.event.WindowEvent
 */
public void windowDeiconified(java.awt.event.WindowEvent newEvent) {
}
/**
 * Method to handle events for the WindowListener interface.
 * @param newEvent java.awt.event.WindowEvent
 */
public void windowIconified(java.awt.event.WindowEvent newEvent) {
}
/**
 * Method to handle events for the WindowListener interface.
 * @param newEvent java.awt.event.WindowEvent
 */
public void windowOpened(java.awt.event.WindowEvent newEvent) {
}
}
