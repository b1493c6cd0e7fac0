/*
 * Swing form that collects three import parameters (country, bank key, account) for a client
 * operation, runs it and shows the outcome in a status field. When the window opens, the operation
 * is read by name through DSEOperation.readObject and stored, then its importParameters values
 * replace the form's defaults. That order is needed because the second step reads from the stored
 * operation. Execute writes a start message, copies the fields into importParameters with the
 * account padded, and only if that succeeded calls execute, ending with Done or the exception
 * text. Close, or closing the window, closes the operation and disposes the frame.
 */
package com.ibm.dse.samples.sap;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.KeyedCollection;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

public class BankAcctGetBupaSampleClientView extends JFrame implements java.awt.event.ActionListener, java.awt.event.WindowListener {

private JButton ivjJButton1 = null;
private JButton ivjJButton2 = null;
private JPanel ivjJFrameContentPane = null;
private JLabel ivjJLabel1 = null;
private JLabel ivjJLabel2 = null;
private JLabel ivjJLabel3 = null;
private JPanel ivjJPanel1 = null;
private JTextField ivjJTextField1 = null;
private JTextField ivjJTextField2 = null;
private JTextField ivjJTextField3 = null;
private JTextField ivjJTextField4 = null;
/**
 * Null until windowOpened loads it; handlers that use it before then throw NullPointerException,
 * which their catches print or show.
 */
private BankAcctGetBupaClientOperation ivjBankAcctGetBupaClientOperation = null;
/**
 * Set true before the import parameters are sent and back to false only if sending returns
 * normally, so a failed send makes actionPerformed skip execute for that click.
 */
private boolean ivjImportFailed = false;
/**
 * Cached java.awt.Window class, used by main to find the one-argument constructor of WindowCloser.
 */
static java.lang.Class windowClass;

/**
 * Both constructors build the content and register the listeners.
 */
public BankAcctGetBupaSampleClientView() {
	initialize();
}

public BankAcctGetBupaSampleClientView(String title) {
	// initialize sets a fixed title, so the given title is applied again afterwards to take
	// effect.
	super(title);
	initialize();
	setTitle(title);
}

// Unused; kept empty.
private static void placeholder() {
}

/**
 * The checks run in order and each handler is separate. For Close, the operation is closed before
 * the frame is disposed. For Execute, the status message comes first, then parameter sending, then
 * execution, which is skipped when sending just failed.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getJButton2()) 
		connEtoM3(e);
	if (e.getSource() == getJButton2()) 
		connEtoM2(e);
	if (e.getSource() == getJButton1()) 
		connEtoC4(e);
	if (e.getSource() == getJButton1()) 
		connEtoC2(e);
	if (e.getSource() == getJButton1() && !ivjImportFailed) 
		connEtoM5(e);
}

private void connEtoC1(WindowEvent arg1) {
	try {
		this.setDefaultImportParameters(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC2(ActionEvent arg1) {
	try {
		ivjImportFailed = true;
		this.sendImportParametersToClientOperation(this.getJTextField2().getText(), this.getJTextField3().getText(), this.getJTextField4().getText());
		ivjImportFailed = false;
	} catch (java.lang.Throwable ivjExc) {
		// A send failure is shown in the status field, not only printed.
		connEtoM6(ivjExc);
	}
}

private void connEtoC4(ActionEvent arg1) {
	try {
		this.jButton1_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC5(WindowEvent arg1) {
	try {
		this.setOperation(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM1(WindowEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM2(ActionEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM3(ActionEvent arg1) {
	try {
		this.getBankAcctGetBupaClientOperation().close();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM5(ActionEvent arg1) {
	try {
		// On success the status becomes Done; any exception from execute shows its string form in
		// the status field instead.
		this.getBankAcctGetBupaClientOperation().execute();
		connEtoM7();
	} catch (java.lang.Throwable ivjExc) {
		connEtoM6(ivjExc);
	}
}

private void connEtoM6(java.lang.Throwable arg1) {
	try {
		// String.valueOf gives the throwable's class name plus message, or "null" for a null
		// argument.
		getJTextField1().setText(String.valueOf(arg1));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM7() {
	try {
		this.getJTextField1().setText("Done");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private BankAcctGetBupaClientOperation getBankAcctGetBupaClientOperation() {
	return ivjBankAcctGetBupaClientOperation;
}

private JButton getJButton1() {
	// Each component getter builds its component on first call and returns the same instance
	// afterwards; setup failures are printed by handleException.
	if (ivjJButton1 == null) {
		try {
			ivjJButton1 = new JButton();
			ivjJButton1.setName("JButton1");
			ivjJButton1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjJButton1.setText("Execute");
			ivjJButton1.setBounds(113, 205, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton1;
}

private JButton getJButton2() {
	if (ivjJButton2 == null) {
		try {
			ivjJButton2 = new JButton();
			ivjJButton2.setName("JButton2");
			ivjJButton2.setFont(new java.awt.Font("dialog", 0, 12));
			ivjJButton2.setText("Close");
			ivjJButton2.setBounds(260, 204, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton2;
}

private JPanel getJFrameContentPane() {
	if (ivjJFrameContentPane == null) {
		try {
			ivjJFrameContentPane = new JPanel();
			ivjJFrameContentPane.setName("JFrameContentPane");
			// Null layout: children keep the bounds their getters set, with the panel in the upper
			// area and the status field below it at y 255.
			ivjJFrameContentPane.setLayout(null);
			getJFrameContentPane().add(getJPanel1(), getJPanel1().getName());
			getJFrameContentPane().add(getJTextField1(), getJTextField1().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJFrameContentPane;
}

private JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 12));
			ivjJLabel1.setText("COUNTRY");
			ivjJLabel1.setBounds(60, 56, 70, 20);
			ivjJLabel1.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}

private JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		try {
			ivjJLabel2 = new JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setFont(new java.awt.Font("dialog", java.awt.Font.BOLD, 12));
			ivjJLabel2.setText("BANKKEY");
			ivjJLabel2.setBounds(60, 105, 70, 20);
			ivjJLabel2.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}

private JLabel getJLabel3() {
	if (ivjJLabel3 == null) {
		try {
			ivjJLabel3 = new JLabel();
			ivjJLabel3.setName("JLabel3");
			ivjJLabel3.setText("ACCOUNT");
			ivjJLabel3.setBounds(60, 152, 70, 20);
			ivjJLabel3.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel3;
}

private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(null);
			// The panel spans 489 by 256 pixels from -1,-1 and uses a null layout, so labels,
			// fields and buttons sit at their own fixed bounds inside it.
			ivjJPanel1.setBounds(-1, -1, 489, 256);
			getJPanel1().add(getJLabel1(), getJLabel1().getName());
			getJPanel1().add(getJLabel2(), getJLabel2().getName());
			getJPanel1().add(getJLabel3(), getJLabel3().getName());
			getJPanel1().add(getJTextField2(), getJTextField2().getName());
			getJPanel1().add(getJTextField3(), getJTextField3().getName());
			getJPanel1().add(getJTextField4(), getJTextField4().getName());
			getJPanel1().add(getJButton1(), getJButton1().getName());
			getJPanel1().add(getJButton2(), getJButton2().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}

private JTextField getJTextField1() {
	if (ivjJTextField1 == null) {
		try {
			ivjJTextField1 = new JTextField();
			ivjJTextField1.setName("JTextField1");
			ivjJTextField1.setBounds(-2, 255, 493, 52);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField1;
}

private JTextField getJTextField2() {
	if (ivjJTextField2 == null) {
		try {
			ivjJTextField2 = new JTextField();
			ivjJTextField2.setName("JTextField2");
			// Initial value shown only until windowOpened copies the operation's I_COUNTRY value
			// in; the other two fields are replaced the same way.
			ivjJTextField2.setText("DE");
			ivjJTextField2.setBackground(java.awt.Color.white);
			ivjJTextField2.setBounds(197, 56, 189, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField2;
}

private JTextField getJTextField3() {
	if (ivjJTextField3 == null) {
		try {
			ivjJTextField3 = new JTextField();
			ivjJTextField3.setName("JTextField3");
			ivjJTextField3.setText("20041111");
			ivjJTextField3.setBackground(java.awt.Color.white);
			ivjJTextField3.setBounds(197, 105, 189, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField3;
}

private JTextField getJTextField4() {
	if (ivjJTextField4 == null) {
		try {
			ivjJTextField4 = new JTextField();
			ivjJTextField4.setName("JTextField4");
			ivjJTextField4.setText("54");
			ivjJTextField4.setBackground(java.awt.Color.white);
			ivjJTextField4.setBounds(197, 156, 189, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField4;
}

/**
 * Prints failures from the event handlers; connEtoC2 and connEtoM5 also report errors in the
 * status field.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}

/**
 * Called once from initialize, so each constructor registers the frame as its own window listener
 * and as the listener of both buttons.
 */
private void initConnections() {
	this.addWindowListener(this);
	getJButton2().addActionListener(this);
	getJButton1().addActionListener(this);
}

private void initialize() {
	setName("BankAcctGetBupaSampleClientView");
	// Closing disposes the frame; windowClosing also
	// calls dispose.
	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	setSize(488, 326);
	setTitle("BAPI_BANKACCT_GET_BUPA import parameters");
	setContentPane(getJFrameContentPane());
	initConnections();
}

public void jButton1_ActionPerformed(ActionEvent e) {
	getJTextField1().setText("Operation execution started....");
	getJTextField1().setEnabled(true);
}

public static void main(java.lang.String[] args) {
	try {
		// If WindowCloser cannot be loaded or constructed, the empty catch skips it and the frame
		// is still shown.
		Component aBankAcctGetBupaSampleTestView= new BankAcctGetBupaSampleClientView();
		try {
			java.lang.Class aCloserClass = java.lang.Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			java.lang.Class params[] = new java.lang.Class[1];
			java.lang.Class windowClass_0 = windowClass;

			if (windowClass_0 == null) {
				try {
					windowClass_0 = java.lang.Class.forName("java.awt.Window");
				} catch (java.lang.ClassNotFoundException exc) {
					throw new java.lang.NoClassDefFoundError(exc.getMessage());
				}
				windowClass = windowClass_0;
			}
			params[0] = windowClass_0;
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(params);
			Object paramsObj[] = new Object[1];
			paramsObj[0] = aBankAcctGetBupaSampleTestView;
			aCtor.newInstance(paramsObj);
		} catch (Throwable exc) {}
		aBankAcctGetBupaSampleTestView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JFrame");
		exception.printStackTrace(System.out);
	}
}

public void sendImportParametersToClientOperation(String iCountry, String iBankkey, String iAccount) throws DSEException {
	// Left-pad the account number with zeros to 35 characters
	while (iAccount.length() < 35) {
	   iAccount = new StringBuffer("0").append(iAccount).toString();
	}   
	this.setImportParameters(iCountry, iBankkey, iAccount);
}

private void setBankAcctGetBupaClientOperation(BankAcctGetBupaClientOperation newValue) {
	// Assigns only when the new operation differs by reference.
	if (ivjBankAcctGetBupaClientOperation != newValue) {
		try {
			ivjBankAcctGetBupaClientOperation = newValue;
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}

public void setDefaultImportParameters(WindowEvent newEvent) throws DSEObjectNotFoundException {
	// Reads the three values under importParameters by dotted path. Each is cast to String, so a
	// value of another type throws ClassCastException, which connEtoC1 prints.
	this.getJTextField2().setText(((String) getBankAcctGetBupaClientOperation().getValueAt("importParameters" + "." + "I_COUNTRY")));
	this.getJTextField3().setText(((String) getBankAcctGetBupaClientOperation().getValueAt("importParameters" + "." + "I_BANKKEY")));
	this.getJTextField4().setText(((String) getBankAcctGetBupaClientOperation().getValueAt("importParameters" + "." + "I_ACCOUNT")));
}

public void setImportParameters(java.lang.String iCountry,java.lang.String iBankkey,java.lang.String iAccount) throws DSEException {
	// Writes into the importParameters keyed collection fetched from the operation, one key per
	// field; the cast fails if that element is not a KeyedCollection.
	KeyedCollection aKeyedCollection =
		(KeyedCollection) getBankAcctGetBupaClientOperation().getElementAt("importParameters");
	aKeyedCollection.setValueAt("I_COUNTRY", iCountry);
	aKeyedCollection.setValueAt("I_BANKKEY", iBankkey);
	aKeyedCollection.setValueAt("I_ACCOUNT", iAccount);
}

public void setOperation(WindowEvent newEvent) throws java.io.IOException {
	// Replaces any previously stored operation with the instance read under the name
	// myBankAcctGetBupaClientOp.
	this.setBankAcctGetBupaClientOperation((BankAcctGetBupaClientOperation) DSEOperation.readObject("myBankAcctGetBupaClientOp"));
}

public void windowActivated(WindowEvent newEvent) {
}

public void windowClosed(WindowEvent newEvent) {
}

public void windowClosing(WindowEvent newEvent) {
	// Closes the operation before disposing; connEtoM3 ignores its event argument, so null is
	// passed.
	if (newEvent.getSource() == this) {
		connEtoM3(null);
		connEtoM1(newEvent);
	}
}

public void windowDeactivated(WindowEvent newEvent) {
}

public void windowDeiconified(WindowEvent newEvent) {
}

public void windowIconified(WindowEvent newEvent) {
}

public void windowOpened(WindowEvent newEvent) {
	// Order matters: connEtoC5 stores the operation that connEtoC1 then reads to fill the fields.
	if (newEvent.getSource() == this) 
		connEtoC5(newEvent);
	if (newEvent.getSource() == this) 
		connEtoC1(newEvent);
}
}
