package com.ibm.dse.samples.sap;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.KeyedCollection;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.IOException;

/**
 * The frontend class for the example.
 *
 */

public class BankAcctGetListSampleClientView extends JFrame implements ActionListener, WindowListener {
	/**
	 * Stays null until the window-opened event loads it through setOperation. Every handler that
	 * uses it before then, or after a failed load, gets a NullPointerException.
	 */
	private BankAcctGetListClientOperation ivjBankAcctGetListClientOperation = null;
	private JButton ivjJButton1 = null;
	private JButton ivjJButton2 = null;
	private JPanel ivjJFrameContentPane = null;
	private JLabel ivjJLabel1 = null;
	private JPanel ivjJPanel1 = null;
	private JTextField ivjJTextField1 = null;
	private JTextField ivjJTextField2 = null;
	private JCheckBox ivjJCheckBoxHolder = null;
	private JCheckBox ivjJCheckBoxLegitim = null;

/**
 * The class constructor
 */
public BankAcctGetListSampleClientView()
{
	// Both constructors build the components and register the listeners.
	super();
	initialize();
}

/**
 * The class constructor
 * @param title java.lang.String
 */
public BankAcctGetListSampleClientView(java.lang.String title)
{
	super(title);
	initialize();
	setTitle(title);
}

/**
 * Invoked when an action occurs.
 * @param e ActionEvent
 */

public void actionPerformed(java.awt.event.ActionEvent e)
{
	// Button2 (Close) disposes the frame first and then closes the operation. Any failure from
	// close() goes to handleException and is printed.
	if(e.getSource() == this.getJButton2())
		connEtoM3(e);
	// For Button1 (Execute) the three steps must stay in this order: show the start message, copy
	// the form into the import parameters, then execute. connEtoC2 executes only after the copy
	// succeeded, so the operation never runs with stale values.
	if(e.getSource() == this.getJButton1())
		connEtoM4(e);
	if(e.getSource() == this.getJButton1())
		connEtoC2(e);
	if(e.getSource() == this.getJButton2())
		connEtoM1(e);
}

/**
 * connEtoC1:  (BankAcctGetListSampleClientView.windowOpened.windowOpened(java.awt.event.WindowEvent) --> BankAcctGetListSampleClientView.setDefaultImportParameters()V)
 * @param arg1 java.awt.event.WindowEvent
 */

private void connEtoC1(java.awt.event.WindowEvent arg1)
{
	try
	{
		// Any exception here, including a null flag value, is dropped. The partner text may
		// already be set while the checkboxes keep their previous enabled state.
		this.setDefaultImportParameters(arg1);
	}
	catch (java.lang.Throwable anException)
	{
		handleException(anException);
	}
}

/**
 * connEtoC2:  (JButton1.action.actionPerformed(java.awt.event.ActionEvent) --> BankAcctGetListSampleClientView.setImportParameters(Ljava.lang.String;ZZ)V)
 * @param arg1 java.awt.event.ActionEvent
 */

private void connEtoC2(java.awt.event.ActionEvent arg1)
{
	try
	{
		// The checkboxes' selected state is passed, not their enabled state, so a disabled box
		// still sends its last checked value.
		this.setImportParameters(((JTextComponent)this.getJTextField1()).getText(), ((AbstractButton)this.getJCheckBoxHolder()).isSelected(), ((AbstractButton)this.getJCheckBoxLegitim()).isSelected());
		connEtoM5(arg1);
	}
	catch (java.lang.Throwable anException)
	{
		connEtoM7(anException);
	}
}

/**
 * connEtoC4:  (BankAcctGetListSampleClientView.windowOpened.windowOpened(java.awt.event.WindowEvent) --> BankAcctGetListSampleClientView.setOperation()V)
 * @param arg1 java.awt.event.WindowEvent
 */

private void connEtoC4(java.awt.event.WindowEvent arg1)
{
	try
	{
		this.setOperation(arg1);
	}
	catch (java.lang.Throwable anException)
	{
		handleException(anException);
	}
}

/**
 * connEtoM1:  (JButton2.action.actionPerformed(java.awt.event.ActionEvent) --> BankAcctGetListClientOperation.close()V)
 * @param arg1 java.awt.event.ActionEvent
 */

private void connEtoM1(java.awt.event.ActionEvent arg1)
{
	try
	{
		this.getBankAcctGetListClientOperation().close();
	}
	catch (java.lang.Throwable anException)
	{
		handleException(anException);
	}
}

/**
 * connEtoM2:  (BankAcctGetListSampleClientView.windowClosing.windowClosing(java.awt.event.WindowEvent) --> JFrame1.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */

private void connEtoM2(java.awt.event.WindowEvent arg1)
{
	try
	{
		this.dispose();
	}
	catch (java.lang.Throwable anException)
	{
		handleException(anException);
	}
}

/**
 * connEtoM3:  (JButton2.action.actionPerformed(java.awt.event.ActionEvent) --> JFrame1.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */

private void connEtoM3(java.awt.event.ActionEvent arg1)
{
	try
	{
		this.dispose();
	}
	catch (java.lang.Throwable anException)
	{
		handleException(anException);
	}
}

/**
 * connEtoM4:  (JButton1.action.actionPerformed(java.awt.event.ActionEvent) --> JTextField2.text)
 * @param arg1 java.awt.event.ActionEvent
 */

private void connEtoM4(java.awt.event.ActionEvent arg1)
{
	try
	{
		((JTextComponent)getJTextField2()).setText("Operation execution started.....");
	}
	catch (java.lang.Throwable anException)
	{
		handleException(anException);
	}
}

/**
 * connEtoM5:  (JButton1.action.actionPerformed(java.awt.event.ActionEvent) --> BankAcctGetListClientOperation.execute()V)
 * @param arg1 java.awt.event.ActionEvent
 */

private void connEtoM5(java.awt.event.ActionEvent arg1)
{
	try
	{
		// Exceptions from execute() skip connEtoM6, so the status field reads "Done" only after a
		// normal return.
		this.getBankAcctGetListClientOperation().execute();
		connEtoM6();
	}
	catch (java.lang.Throwable anException)
	{
		// A failed execute() is reported in the status field as the Throwable's string form, not
		// dropped like other failures.
		connEtoM7(anException);
	}
}

/**
 * connEtoM6:  (BankAcctGetListClientOperation.execute() --> JTextField2.text)
 */

private void connEtoM6()
{
	try
	{
		((JTextComponent)getJTextField2()).setText("Done");
	}
	catch (java.lang.Throwable anException)
	{
		handleException(anException);
	}
}

/**
 * connEtoM7:  (BankAcctGetListClientOperation.execute() exception --> JTextField2.text)
 * @param arg1 java.lang.Throwable
 */

private void connEtoM7(java.lang.Throwable arg1)
{
	try
	{
		((JTextComponent)this.getJTextField2()).setText(String.valueOf(arg1));
	}
	catch (java.lang.Throwable anException)
	{
		handleException(anException);
	}
}

/**
 * Gets ivjBankAcctGetListClientOperation.
 * @return BankAcctGetListClientOperation
 */

private BankAcctGetListClientOperation getBankAcctGetListClientOperation()
{
	return ivjBankAcctGetListClientOperation;
}

/**
 * Gets ivjJButton1.
 * @return JButton
 */

private JButton getJButton1()
{
	if (ivjJButton1 == null)
	{
		try
		{
            ivjJButton1 = new JButton();
			ivjJButton1.setName("JButton1");
			ivjJButton1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjJButton1.setText("Execute");
			ivjJButton1.setBounds(92, 167, 125, 30);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJButton1;
}

/**
 * Gets ivjJButton2.
 * @return JButton
 */

private JButton getJButton2()
{
	if (ivjJButton2 == null)
	{
		try
		{
            ivjJButton2 = new JButton();
			ivjJButton2.setName("JButton2");
			ivjJButton2.setFont(new java.awt.Font("dialog", 0, 12));
			ivjJButton2.setText("Close");
			ivjJButton2.setBounds(236, 167, 125, 30);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJButton2;
}

/**
 * Gets ivjJCheckBoxHolder.
 * @return JCheckBox
 */

private JCheckBox getJCheckBoxHolder()
{
	if (ivjJCheckBoxHolder == null)
	{
		try
		{
            ivjJCheckBoxHolder = new JCheckBox();
			ivjJCheckBoxHolder.setName("JCheckBoxHolder");
			// Both boxes start checked. setDefaultImportParameters clears and disables a box whose
			// default flag is empty.
			ivjJCheckBoxHolder.setSelected(true);
			ivjJCheckBoxHolder.setText("Holder");
			ivjJCheckBoxHolder.setBackground(java.awt.Color.white);
			ivjJCheckBoxHolder.setBounds(84, 97, 99, 25);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJCheckBoxHolder;
}

/**
 * Gets ivjJCheckBoxLegitim.
 * @return JCheckBox
 */

private JCheckBox getJCheckBoxLegitim()
{
	if (ivjJCheckBoxLegitim == null)
	{
		try
		{
            ivjJCheckBoxLegitim = new JCheckBox();
			ivjJCheckBoxLegitim.setName("JCheckBoxLegitim");
			ivjJCheckBoxLegitim.setSelected(true);
			ivjJCheckBoxLegitim.setText("Legitim");
			ivjJCheckBoxLegitim.setBackground(java.awt.Color.white);
			ivjJCheckBoxLegitim.setBounds(83, 123, 99, 25);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJCheckBoxLegitim;
}

/**
 * Gets ivjJFrameContentPane.
 * @return JPanel
 */

private JPanel getJFrameContentPane()
{
	if (ivjJFrameContentPane == null)
	{
		try
		{
            ivjJFrameContentPane = new JPanel();
			ivjJFrameContentPane.setName("JFrameContentPane");
			// With a null layout, every child sits exactly where its setBounds puts it. The frame
			// does not reflow when resized.
			ivjJFrameContentPane.setLayout(null);

            // Each lazy getter creates its component on the first call and returns the same
            // instance after that. Calling it twice here adds one component, named by its own
            // name.
            ivjJFrameContentPane.add(getJPanel1(), getJPanel1().getName());
			ivjJFrameContentPane.add(getJTextField2(), getJTextField2().getName());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJFrameContentPane;
}

/**
 * Gets ivjJLabel1.
 * @return JLabel
 */

private JLabel getJLabel1()
{
	if (ivjJLabel1 == null)
	{
		try
		{
            ivjJLabel1 = new JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setText("PARTNER");
			ivjJLabel1.setBounds(80, 32, 65, 24);
			ivjJLabel1.setForeground(java.awt.Color.black);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}

/**
 * Gets ivjJPanel1.
 * @return JPanel
 */

private JPanel getJPanel1()
{
	if (ivjJPanel1 == null)
	{
		try
		{
            ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(null);
			// The panel spans y -1 to 210, and the status field spans y 215 to 268. They do not
			// overlap inside the 445x286 frame set in initialize.
			ivjJPanel1.setBounds(0, -1, 440, 211);

            ivjJPanel1.add(getJLabel1(), getJLabel1().getName());
			ivjJPanel1.add(getJTextField1(), getJTextField1().getName());
			ivjJPanel1.add(getJCheckBoxHolder(), getJCheckBoxHolder().getName());
			ivjJPanel1.add(getJCheckBoxLegitim(), getJCheckBoxLegitim().getName());
			ivjJPanel1.add(getJButton1(), getJButton1().getName());
			ivjJPanel1.add(getJButton2(), getJButton2().getName());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}

/**
 * Gets ivjJTextField1.
 * @return JTextField
 */

private JTextField getJTextField1()
{
	if (ivjJTextField1 == null)
	{
		try
		{
            ivjJTextField1 = new JTextField();
			ivjJTextField1.setName("JTextField1");
			ivjJTextField1.setBackground(java.awt.Color.white);
			ivjJTextField1.setBounds(177, 32, 210, 24);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJTextField1;
}

/**
 * Gets ivjJTextField2.
 * @return JTextField
 */

private JTextField getJTextField2()
{
	if (ivjJTextField2 == null)
	{
		try
		{
            ivjJTextField2 = new JTextField();
			ivjJTextField2.setName("JTextField2");
			ivjJTextField2.setBounds(-1, 215, 446, 53);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJTextField2;
}

/**
 * handleException: uncaught exceptions are printed.
 * @param exception java.lang.Throwable
 */

private void handleException(java.lang.Throwable exception)
{
	exception.printStackTrace(System.err);
}

/**
 * initConnections
 */

private void initConnections()
{
	// Register this to listener
	this.addWindowListener(this);
	((AbstractButton)this.getJButton2()).addActionListener(this);
	((AbstractButton)this.getJButton1()).addActionListener(this);
}

/**
 * Initialize the class.
 */

private void initialize()
{
	this.setName("BankAcctGetListSampleClientView");
	// windowClosing also calls dispose() through connEtoM2, so closing the window reaches
	// dispose() on both paths.
	this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	this.setSize(445, 286);
	this.setTitle("BAPI_BANKACCT_GET_LIST import parameters");
	this.setContentPane(getJFrameContentPane());
	initConnections();
}

/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */

public static void main(java.lang.String[] args)
{
	try
	{
		/* Create the frame */
		com.ibm.dse.samples.sap.BankAcctGetListSampleClientView aBankAcctGetListSampleClientView = new com.ibm.dse.samples.sap.BankAcctGetListSampleClientView();
		// The WindowCloser is optional. If its class or constructor is not found, the error is
		// ignored and the frame is shown without it.
		try
		{
			/* Attach the optional WindowCloser if it is available */
			Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(new Class[] { Class.forName("java.awt.Window")} );
			java.lang.Object arglist[] = new java.lang.Object[1];
			arglist[0] = aBankAcctGetListSampleClientView;
			aCtor.newInstance(arglist);
		}
		catch (java.lang.Throwable exc)
		{}
		aBankAcctGetListSampleClientView.setVisible(true);
	}
	catch (Throwable exception)
	{
		// The message goes to standard error, but the stack trace goes to standard output.
		System.err.println("Exception occurred in main() of javax.swing.JFrame");
		exception.printStackTrace(System.out);
	}
}

/**
 * Sets ivjBankAcctGetListClientOperation.
 * @param newBankAcctGetListClientOperation BankAcctGetListClientOperation
 */

private void setBankAcctGetListClientOperation(BankAcctGetListClientOperation newBankAcctGetListClientOperation)
{
	// The reference is stored only when it differs from the current one, so setting the same
	// instance again does nothing.
	if (ivjBankAcctGetListClientOperation != newBankAcctGetListClientOperation)
	{
		try
		{
			ivjBankAcctGetListClientOperation = newBankAcctGetListClientOperation;
		}
		catch (java.lang.Throwable anException)
		{
			handleException(anException);
		}
	}
}

/**
 * The method needed for connections getting the text property of the GUI to a default value.
 * @param aWindowEvent java.awt.event.WindowEvent
 */

public void setDefaultImportParameters(java.awt.event.WindowEvent aWindowEvent) throws DSEObjectNotFoundException
{
	((JTextComponent)this.getJTextField1()).setText((String)this.getBankAcctGetListClientOperation().getValueAt("importParameters.I_PARTNER"));   
   // Each flag is expected to be "" or "X". Other values, including " " as written by
   // setImportParameters, match no branch and leave the enabled state unchanged. A null flag
   // throws on equals().
   String holderFlag = (String)this.getBankAcctGetListClientOperation().getValueAt("importParameters.I_XHOLDER");   
   String legitimFlag = (String)this.getBankAcctGetListClientOperation().getValueAt("importParameters.I_XLEGITIM"); 

   // An empty flag clears and disables the box. An "X" flag only enables it, keeping the default
   // checked state set in getJCheckBoxHolder.
   if (holderFlag.equals(""))
   {
   	((AbstractButton) this.getJCheckBoxHolder()).setSelected(false); 
   	((AbstractButton) this.getJCheckBoxHolder()).setEnabled(false); 
   }
   if (holderFlag.equals("X"))
   	((AbstractButton) this.getJCheckBoxHolder()).setEnabled(true); 
   if (legitimFlag.equals(""))
   {
   	((AbstractButton) this.getJCheckBoxLegitim()).setSelected(false); 
   	((AbstractButton) this.getJCheckBoxLegitim()).setEnabled(false); 
   }
   if (legitimFlag.equals("X"))
   	((AbstractButton) this.getJCheckBoxLegitim()).setEnabled(true);
}

/**
 * The method needed for connections setting the GUI import parameters.
 * @param value java.lang.String
 * @param checkboxholder boolean
 * @param checkboxlegitim boolean
 */
public void setImportParameters(String value, boolean checkboxholder, boolean checkboxlegitim) throws DSEException 
{ 
   KeyedCollection importStructure = (KeyedCollection)this.getBankAcctGetListClientOperation().getElementAt("importParameters");
    
   // The form is written straight into the "importParameters" collection the operation later
   // executes with. The partner text goes in unchanged, including empty.
   importStructure.setValueAt("I_PARTNER", value); 
   // A checked box becomes "X" and an unchecked box a single space, not an empty string.
   if (checkboxholder == true )
      importStructure.setValueAt("I_XHOLDER", "X");
   else
      importStructure.setValueAt("I_XHOLDER", " ");
   if (checkboxlegitim == true )
      importStructure.setValueAt("I_XLEGITIM", "X");
   else
      importStructure.setValueAt("I_XLEGITIM", " ");
}

/**
 * The method needed for connections getting the client operation from the resources.
 * @param aWindowEvent java.awt.event.WindowEvent
 */

public void setOperation(java.awt.event.WindowEvent aWindowEvent) throws IOException
{
	// The operation is looked up by the name "myBankAcctGetListClientOp". If readObject throws,
	// the field keeps its previous value, null on first open.
	this.setBankAcctGetListClientOperation((BankAcctGetListClientOperation)DSEOperation.readObject("myBankAcctGetListClientOp"));
}

/**
 * Invoked when a window is activated.
 * @param e java.awt.event.WindowEvent
 */

public void windowActivated(java.awt.event.WindowEvent e)
{
}

/**
 * Invoked when a window has been closed.
 * @param e java.awt.event.WindowEvent
 */

public void windowClosed(java.awt.event.WindowEvent e)
{
}

/**
 * Invoked when a window is being closed.
 * @param e java.awt.event.WindowEvent
 */

public void windowClosing(java.awt.event.WindowEvent e)
{
	if(e.getSource() == this)
	{
		connEtoM1(null);
		connEtoM2(e);
	}
}

/**
 * Invoked when a window is deactivated.
 * @param e java.awt.event.WindowEvent
 */

public void windowDeactivated(java.awt.event.WindowEvent e)
{
}

/**
 * Invoked when a window is deiconified.
 * @param e java.awt.event.WindowEvent
 */

public void windowDeiconified(java.awt.event.WindowEvent e)
{
}

/**
 * Invoked when a window is iconified.
 * @param e java.awt.event.WindowEvent
 */

public void windowIconified(java.awt.event.WindowEvent e)
{
}

/**
 * Invoked when a window has been opened.
 * @param e java.awt.event.WindowEvent
 */

public void windowOpened(java.awt.event.WindowEvent e)
{
	// setOperation (connEtoC4) must run before setDefaultImportParameters (connEtoC1). The latter
	// reads from the operation, which stays null until setOperation stores it. Swapping them would
	// throw a NullPointerException that handleException prints, leaving the form unfilled.
	if(e.getSource() == this)
		connEtoC4(e);
	if(e.getSource() == this)
		connEtoC1(e);
}
}
