package com.ibm.dse.samples.sap;

import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.KeyedCollection;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import java.awt.Color;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Sample View for the client operation BAPI_BANKACCT_GET_DETAIL .
 */
public class BankAcctGetDetailSampleClientView extends JFrame implements ActionListener, WindowListener {
	/**
	 * Stays null until setOperation loads it when the window opens; every use before that fails
	 * inside a try block and is dropped or shown as text.
	 */
	private BankAcctGetDetailClientOperation bankAcctGetDetailClientOperation = null;
	private JButton jButton1 = null;
	private JButton jButton2 = null;
	private JPanel jFrameContentPane = null;
	private JLabel jLabel1 = null;
	private JLabel jLabel2 = null;
	private JLabel jLabel3 = null;
	private JLabel jLabel4 = null;
	private JPanel jPanel1 = null;
	private JTextField jTextField1 = null;
	private JTextField jTextField2 = null;
	private JTextField jTextField3 = null;
	private JTextField jTextField4 = null;
	private JTextField jTextField5 = null;
	private boolean importParametersSent = false;
/**
 * BankAcctGetDetailSampleClientView constructor comment.
 */
public BankAcctGetDetailSampleClientView() {
	// Both constructors build the components and register the listeners.
	super();
	initialize();
}
/**
 * BankAcctGetDetailSampleClientView constructor comment.
 * @param title java.lang.String
 */
public BankAcctGetDetailSampleClientView(String title) {
	super(title);
	initialize();
	setTitle(title);
}
/**
 * actionPerformed method comment.
 */
public void actionPerformed(ActionEvent e) {
	// Button checks compare by identity, relying on the lazy getters always returning the same
	// instance.
	if (e.getSource() == getJButton2())
		disposeFrame(e);
	// Execute runs in this order: copy the fields into the operation, show the started text, then
	// execute. A failed send only shows its error; the started text and execute are skipped.
	if (e.getSource() == getJButton1())
		sendImportParametersOnClick(e);
	if (e.getSource() == getJButton1() && importParametersSent)
		showStartedMessage(e);
	if (e.getSource() == getJButton1() && importParametersSent)
		executeOperation(e);
	// Close disposes the frame first, then closes the operation.
	if (e.getSource() == getJButton2())
		closeOperation(e);
}
/**
 * Close the DSE operation.
 */
private void closeOperation(java.awt.event.ActionEvent event) {
	   try {
	        // Throws when no operation was loaded; handleException prints it.
	        getBankAcctGetDetailClientOperation().close();
	   } catch (Throwable exception) {
		handleException(exception);
	}
}
/**
 * Clean up resources.
 */
private void disposeFrame(java.awt.event.ActionEvent event) {
	   try {
	        dispose();
	   } catch (Throwable exception) {
		handleException(exception);
	}
}
/**
 * Invoked when the WindowEvent's window is closing.
 */
private void disposeOnWindowClosing(WindowEvent event) {
	   try {
	        dispose();
	   } catch (Throwable exception) {
		handleException(exception);
	}
}
/**
 * Execute the DSE operation.
 */
private void executeOperation(java.awt.event.ActionEvent event) {
	   try {
	        getBankAcctGetDetailClientOperation().execute();
              // "Done" appears only when execute returns normally; otherwise the exception text is
              // shown instead.
              showDone();
	   } catch (Throwable exception) {
	        showExecuteError(exception);
	}
}
/**
 * Return the bankAcctGetDetailClientOperation property value.
 * @return BankAcctGetDetailClientOperation
 */
private BankAcctGetDetailClientOperation getBankAcctGetDetailClientOperation() {
	return bankAcctGetDetailClientOperation;
}
/**
 * Return the jButton1 property value.
 * @return JButton
 */
private JButton getJButton1() {
	if (jButton1 == null) {
		try {
			jButton1 = new JButton();
			jButton1.setName("JButton1");
			jButton1.setFont(new Font("dialog", 0, 12));
			jButton1.setText("Execute");
			// The layout is null, so every component needs explicit bounds.
			jButton1.setBounds(113, 205, 125, 30);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return jButton1;
}
/**
 * Return the jButton2 property value.
 * @return JButton
 */
private JButton getJButton2() {
	if (jButton2 == null) {
		try {
			jButton2 = new JButton();
			jButton2.setName("JButton2");
			jButton2.setFont(new Font("dialog", 0, 12));
			jButton2.setText("Close");
			jButton2.setBounds(260, 204, 125, 30);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return jButton2;
}
/**
 * Return the jFrameContentPane property value.
 * @return JPanel
 */
private JPanel getJFrameContentPane() {
	if (jFrameContentPane == null) {
		try {
			jFrameContentPane = new JPanel();
			jFrameContentPane.setName("JFrameContentPane");
			jFrameContentPane.setLayout(null);
			// Calling the getter recursively is safe here because the field was assigned above.
			getJFrameContentPane().add(getJPanel1(), getJPanel1().getName());
			getJFrameContentPane().add(getJTextField5(), getJTextField5().getName());
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return jFrameContentPane;
}
/**
 * Return the jLabel1 property value.
 * @return JLabel
 */
private JLabel getJLabel1() {
	if (jLabel1 == null) {
		try {
			jLabel1 = new JLabel();
			jLabel1.setName("JLabel1");
			jLabel1.setFont(new Font("dialog", 1, 12));
			jLabel1.setText("COUNTRY");
			jLabel1.setBounds(59, 22, 70, 20);
			jLabel1.setForeground(Color.black);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return jLabel1;
}
/**
 * Return the jLabel2 property value.
 * @return JLabel
 */
private JLabel getJLabel2() {
	if (jLabel2 == null) {
		try {
			jLabel2 = new JLabel();
			jLabel2.setName("JLabel2");
			jLabel2.setFont(new Font("dialog", 1, 12));
			jLabel2.setText("BANKKEY");
			jLabel2.setBounds(59, 63, 70, 20);
			jLabel2.setForeground(Color.black);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return jLabel2;
}
/**
 * Return the jLabel3 property value.
 * @return JLabel
 */
private JLabel getJLabel3() {
	if (jLabel3 == null) {
		try {
			jLabel3 = new JLabel();
			jLabel3.setName("JLabel3");
			jLabel3.setText("ACCOUNT");
			jLabel3.setBounds(59, 105, 70, 20);
			jLabel3.setForeground(Color.black);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return jLabel3;
}
/**
 * Return the jLabel4 property value.
 * @return JLabel
 */
private JLabel getJLabel4() {
	if (jLabel4 == null) {
		try {
			jLabel4 = new JLabel();
			jLabel4.setName("JLabel4");
			jLabel4.setText("LANGUAGE");
			jLabel4.setBounds(59, 145, 70, 20);
			jLabel4.setForeground(Color.black);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return jLabel4;
}
/**
 * Return the jPanel1 property value.
 * @return JPanel
 */
private JPanel getJPanel1() {
	if (jPanel1 == null) {
		try {
			jPanel1 = new JPanel();
			jPanel1.setName("JPanel1");
			jPanel1.setLayout(null);
			// This panel spans y -1 to 267. The status field starts at 268 and is 60 high, so it
			// ends at 328, inside the 335-pixel frame.
			jPanel1.setBounds(1, -1, 515, 268);
			getJPanel1().add(getJLabel1(), getJLabel1().getName());
			getJPanel1().add(getJLabel2(), getJLabel2().getName());
			getJPanel1().add(getJLabel3(), getJLabel3().getName());
			getJPanel1().add(getJTextField2(), getJTextField2().getName());
			getJPanel1().add(getJTextField3(), getJTextField3().getName());
			getJPanel1().add(getJTextField4(), getJTextField4().getName());
			getJPanel1().add(getJButton1(), getJButton1().getName());
			getJPanel1().add(getJButton2(), getJButton2().getName());
			getJPanel1().add(getJLabel4(), getJLabel4().getName());
			getJPanel1().add(getJTextField1(), getJTextField1().getName());
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return jPanel1;
}
/**
 * Return the jTextField1 property value.
 * @return JTextField
 */
private JTextField getJTextField1() {
	if (jTextField1 == null) {
		try {
			jTextField1 = new JTextField();
			jTextField1.setName("JTextField1");
			// The starting texts in these fields show until windowOpened replaces them with the
			// loaded operation's values. If loading fails, they stay.
			jTextField1.setText("E");
			jTextField1.setBackground(Color.white);
			jTextField1.setBounds(196, 145, 189, 20);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return jTextField1;
}
/**
 * Return the jTextField2 property value.
 * @return JTextField
 */
private JTextField getJTextField2() {
	if (jTextField2 == null) {
		try {
			jTextField2 = new JTextField();
			jTextField2.setName("JTextField2");
			jTextField2.setText("DE");
			jTextField2.setBackground(Color.white);
			jTextField2.setBounds(196, 22, 189, 20);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return jTextField2;
}
/**
 * Return the jTextField3 property value.
 * @return JTextField
 */
private JTextField getJTextField3() {
	if (jTextField3 == null) {
		try {
			jTextField3 = new JTextField();
			jTextField3.setName("JTextField3");
			jTextField3.setText("20041111");
			jTextField3.setBackground(Color.white);
			jTextField3.setBounds(196, 61, 189, 20);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return jTextField3;
}
/**
 * Return the jTextField4 property value.
 * @return JTextField
 */
private JTextField getJTextField4() {
	if (jTextField4 == null) {
		try {
			jTextField4 = new JTextField();
			jTextField4.setName("JTextField4");
			jTextField4.setText("54");
			jTextField4.setBackground(Color.white);
			jTextField4.setBounds(196, 102, 189, 20);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return jTextField4;
}
/**
 * Return the jTextField5 property value.
 * @return JTextField
 */
private JTextField getJTextField5() {
	if (jTextField5 == null) {
		try {
			jTextField5 = new JTextField();
			jTextField5.setName("JTextField5");
			// This is the status line: started message, "Done", or the text of the load, send or
			// execute exception.
			jTextField5.setBounds(2, 268, 515, 60);
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
	return jTextField5;
}
/**
 * Called whenever the part throws an exception; exceptions are printed.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Initialize the events connections.
 */
private void initConnections() {
	// The frame listens to its own buttons and window events.
	getJButton2().addActionListener(this);
	addWindowListener(this);
	getJButton1().addActionListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("BankAcctGetDetailSampleClientView");
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	// A width of 516 fits the 515-wide panel placed at x = 1.
	setSize(516, 335);
	setTitle("BAPI_BANKACCT_GET_DETAIL import parameters");
	setContentPane(getJFrameContentPane());
	initConnections();
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
	try {
		BankAcctGetDetailSampleClientView aBankAcctGetDetailSampleClientView;
		aBankAcctGetDetailSampleClientView = new BankAcctGetDetailSampleClientView();
		try {
			// WindowCloser is loaded by name through reflection. When it is absent, the failure is
			// ignored and the frame still opens.
			Class	 aCloserClass = 
				Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class[]	 parmTypes = { Window.class };
			Object[] parms	 = { aBankAcctGetDetailSampleClientView };
			aCloserClass.getConstructor(parmTypes).newInstance(parms);
		} catch (Throwable exc) {
			// The WindowCloser listener is optional
		}
		aBankAcctGetDetailSampleClientView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JFrame");
		// The message goes to System.err, but the stack trace goes to System.out.
		exception.printStackTrace(System.out);
	}
}
/**
 * Send the import parameter values to the client operation.
  */
public void sendImportParametersToClientOperation(String country, String bankKey, String account, String language)
	throws com.ibm.dse.base.DSEException {
        // Left-pad the account number with zeros to 35 characters
        for(int i=account.length(); i<35; i++) 
        	account = "0"+account; 
	// Account now has at least 35 characters: "54" becomes 33 zeros followed by 54. Longer values
	// pass through unchanged, and a null account throws before this point.
	setImportParameters(country, bankKey, account, language);
}
/**
 * Set the bankAcctGetDetailClientOperation property value.
 * @param newBankAcctGetDetailClientOperation BankAcctGetDetailClientOperation
 */
private void setBankAcctGetDetailClientOperation(BankAcctGetDetailClientOperation newBankAcctGetDetailClientOperation) {
	// Assigns only when a different instance is passed; the same instance is a no-op.
	if (bankAcctGetDetailClientOperation != newBankAcctGetDetailClientOperation) {
		try {
			bankAcctGetDetailClientOperation = newBankAcctGetDetailClientOperation;
		} catch (Throwable exception) {
			handleException(exception);
		}
	}
}
/**
 * Set the default values in the import parameters.
 */
public void setDefaultImportParameters(java.awt.event.WindowEvent event) throws com.ibm.dse.base.DSEObjectNotFoundException {
        // Reading fails with a NullPointerException when no operation is loaded. The keys match
        // those written by setImportParameters.
        getJTextField2().setText((String)getBankAcctGetDetailClientOperation().getValueAt("importParameters.I_COUNTRY"));
        getJTextField3().setText((String)getBankAcctGetDetailClientOperation().getValueAt("importParameters.I_BANKKEY"));
        getJTextField4().setText((String)getBankAcctGetDetailClientOperation().getValueAt("importParameters.I_ACCOUNT"));
        getJTextField1().setText((String)getBankAcctGetDetailClientOperation().getValueAt("importParameters.I_LANGUAGE"));        
}
/**
 * Set the import parameter values.
 */
public void setImportParameters(String country, String bankKey, String account, String language) throws com.ibm.dse.base.DSEException {

	// The key names here must match the ones read back in setDefaultImportParameters.
	KeyedCollection importParameters = (KeyedCollection) getBankAcctGetDetailClientOperation().getElementAt("importParameters");

	importParameters.setValueAt("I_COUNTRY", country);
	importParameters.setValueAt("I_BANKKEY", bankKey);
	importParameters.setValueAt("I_ACCOUNT", account);
	importParameters.setValueAt("I_LANGUAGE", language);
}
/**
 * Load the client operation instance stored under the name "myBankAcctGetDetailClientOp".
 */
public void setOperation(java.awt.event.WindowEvent event) throws java.io.IOException {
       // Restores the operation stored under this name; the cast fails if the stored object is of
       // another type.
       setBankAcctGetDetailClientOperation((BankAcctGetDetailClientOperation)DSEOperation.readObject("myBankAcctGetDetailClientOp"));
}
/**
 * Show the operation execution done message.
 */
private void showDone() {
	   try {
	        getJTextField5().setText("Done");
	   } catch (Throwable exception) {
		handleException(exception);
	}
}
/**
 * When the client operation execution has finished abnormally, this error message is shown.
 */
private void showExecuteError(Throwable exception) {
	   try {
	        getJTextField5().setText(String.valueOf (exception));
	   } catch (Throwable exception2) {
		handleException(exception2);
	}
}
/**
 * Show the operation execution started message.
 */
private void showStartedMessage(java.awt.event.ActionEvent event) {
	   try {
	        getJTextField5().setText("Operation execution started......");
	   } catch (Throwable exception) {
		handleException(exception);
	}
}
/**
 * Show the operation execution send error message.
 */
private void showSendError(Throwable exception) {
	   try {
	        getJTextField5().setText(String.valueOf (exception));
	   } catch (Throwable exception2) {
		handleException(exception2);
	}
}
/**
 * Send the text field values to the client operation as import parameters.
 */
private void sendImportParametersOnClick(java.awt.event.ActionEvent event) {
	   importParametersSent = false;
	   try {
	        // The argument order follows the label rows: field2 sits at y 22 beside COUNTRY,
	        // field3 beside BANKKEY, field4 beside ACCOUNT, and field1 at y 145 beside LANGUAGE.
	        sendImportParametersToClientOperation(getJTextField2().getText(),getJTextField3().getText(),getJTextField4().getText(), getJTextField1().getText());
	        importParametersSent = true;
	   } catch (Throwable exception) {
	        showSendError(exception);
	}
}
/**
 * When the JFrame opens, set the default import parameters.
 */
private void setDefaultsOnOpen(java.awt.event.WindowEvent event) {
	   try {
	        setDefaultImportParameters(event);
	   } catch (Throwable exception) {
		handleException(exception);
	}
}
/**
 * When the JFrame opens, load the DSE Client Operation instance.
 */
private void loadOperationOnOpen(java.awt.event.WindowEvent event) {
	   try {
	        setOperation(event);
	   } catch (Throwable exception) {
		showExecuteError(exception);
	}
}
public void windowActivated(WindowEvent e) {}
public void windowClosed(WindowEvent e) {}
/**
 * Invoked when the user attempts to close the window from the window's system menu.
 */
public void windowClosing(java.awt.event.WindowEvent event) {
	   // Closing from the window menu closes the operation and disposes the frame, as the Close
	   // button does.
	   if (event.getSource() == this) {
		closeOperation(null);
		disposeOnWindowClosing(event);
	   }
}
public void windowDeactivated(WindowEvent e) {}
public void windowDeiconified(WindowEvent e) {}
public void windowIconified(WindowEvent e) {}
/**
 * Invoked the first time a window is made visible.
 */
public void windowOpened(java.awt.event.WindowEvent event) {
	   // The operation must be loaded before the defaults step, because the defaults are read from
	   // it. If the load fails, the defaults step fails silently too.
	   if (event.getSource() == this)
		loadOperationOnOpen(event);
	   if (event.getSource() == this)
		setDefaultsOnOpen(event);
}
}
