package com.ibm.dse.samples.sap;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.KeyedCollection;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import java.awt.Color;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

public class PaymItemPostItemSampleClientView extends JFrame implements ActionListener, WindowListener {
	private JTextField accountFrom = null;
	private JTextField accountTo = null;
	private JTextField amount = null;
	private JTextField bankKey = null;
	private JButton button1 = null;
	private JButton button2 = null;
	private JTextField country = null;
	private JComboBox currencyChoice = null;
	private JTextField datePost = null;
	private JTextField dateValue = null;
	private JPanel jFrameContentPane = null;
	private JPanel jPanel1 = null;
	private JLabel label1 = null;
	private JLabel label2 = null;
	private JLabel label3 = null;
	private JLabel label4 = null;
	private JLabel label6 = null;
	private JLabel label7 = null;
	private JLabel label8 = null;
	private JLabel label81 = null;
	// payment reference number taken when the window opens
	private int _refNoPaym;
	private com.ibm.dse.samples.sap.PaymItemPostItemClientOperation paymItemPostItemClientOperation = null;
	// shows the operation result
	private JTextField tfMessage = null;

public PaymItemPostItemSampleClientView() {
	super();
	initialize();
}

public PaymItemPostItemSampleClientView(String title) {
	super(title);
	initialize();
	setTitle(title);
}

private static void reserved() {
}

/**
 * Execute clears the message, sends the import parameters, then runs the operation. Close disposes
 * the window, then closes the operation. Each step catches its own Throwable, so a failure in one
 * does not stop the steps after it, except that the operation runs only once the import parameters
 * were sent.
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == getButton2()) connEtoM1(e);
	if (e.getSource() == getButton1()) connEtoM4(e);
	if (e.getSource() == getButton1()) connEtoC3(e);
	if (e.getSource() == getButton2()) connEtoM6(e);
}

private void connEtoC1(WindowEvent arg1) {
	try {
		initializeRefnoPaym();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC2(WindowEvent arg1) {
	try {
		setDefaultImportParameters(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC3(ActionEvent arg1) {
	try {
		sendImportParametersToClientOperation();
		connEtoM5(arg1);
	} catch (java.lang.Throwable ivjExc) {
		connEtoM7(ivjExc);
	}
}

private void connEtoC4(WindowEvent arg1) {
	try {
		setOperation(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC5() {
	try {
		connEtoM5_NormalResult();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM1(ActionEvent arg1) {
	try {
		dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM2(WindowEvent arg1) {
	try {
		// Added before DEM, so EUR is the item selected when the list first fills.
		getCurrencyChoice().addItem("EUR");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM3(WindowEvent arg1) {
	try {
		getCurrencyChoice().addItem("DEM");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM4(ActionEvent arg1) {
	try {
		getTFMessage().setText("");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Any Throwable from execute or from reading the result is shown as text in the message field
 * rather than ignored.
 */
private void connEtoM5(ActionEvent arg1) {
	try {
		getPaymItemPostItemClientOperation().execute();
		connEtoC5();
	} catch (java.lang.Throwable ivjExc) {
		connEtoM7(ivjExc);
	}
}
/**
 * Shows a status message for the E_RETURN code of the operation context.
 * @exception com.ibm.dse.base.DSEObjectNotFoundException The exception description.
 */
public void connEtoM5_NormalResult() throws DSEObjectNotFoundException {
	// Only the codes 00, 02 and 04 set a text. Any other code leaves the field empty, since
	// connEtoM4 cleared it before the run.
	if (getPaymItemPostItemClientOperation().getContext().getValueAt("E_RETURN").equals("00")) ((JTextComponent) getTFMessage()).setText("Done");
	if (getPaymItemPostItemClientOperation().getContext().getValueAt("E_RETURN").equals("02")) ((JTextComponent) getTFMessage()).setText("Wrong Data");
	if (getPaymItemPostItemClientOperation().getContext().getValueAt("E_RETURN").equals("04")) ((JTextComponent) getTFMessage()).setText("System Error");
}

private void connEtoM6(ActionEvent arg1) {
	try {
		// Runs after dispose() or on windowClosing. With no operation loaded, the NullPointerException is printed.
		getPaymItemPostItemClientOperation().close();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM7(Throwable arg1) {
	try {
		getTFMessage().setText(String.valueOf(arg1));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Construct a DataField with the given name and value.
 */
 private DataField constructDataField(String name, Object value) {
	DataField d = new DataField();
	d.setName(name);
	d.setValue(value);
	return d;
 }

private String refNoPaymText() {
	String s = "00000000000000000000" + _refNoPaym;
	return s.substring(s.length() - 20);
}

private JTextField getAccountFrom() {
	// Created on the first call and reused after that, as in the other lazy getters. If the
	// constructor throws, the error is ignored and null is returned.
	if (accountFrom == null) {
		try {
			accountFrom = new JTextField();
			accountFrom.setName("AccountFrom");
			accountFrom.setText("00000000000000000000000000000000032");
			accountFrom.setBounds(103, 157, 257, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return accountFrom;
}

private JTextField getAccountTo() {
	if (accountTo == null) {
		try {
			accountTo = new JTextField();
			accountTo.setName("AccountTo");
			accountTo.setText("00000000000000000000000000000000056");
			accountTo.setBounds(103, 199, 257, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return accountTo;
}

private JTextField getAmount() {
	if (amount == null) {
		try {
			amount = new JTextField();
			amount.setName("Amount");
			amount.setBounds(450, 157, 137, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return amount;
}

private JTextField getBankKey() {
	if (bankKey == null) {
		try {
			bankKey = new JTextField();
			bankKey.setName("BankKey");
			bankKey.setText("20041111");
			bankKey.setBounds(129, 73, 164, 23);
			bankKey.setEditable(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return bankKey;
}

private JButton getButton1() {
	if (button1 == null) {
		try {
			button1 = new JButton();
			button1.setName("Button1");
			button1.setFont(new Font("dialog", 0, 12));
			button1.setText("Execute");
			button1.setBounds(171, 264, 123, 34);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return button1;
}

private JButton getButton2() {
	if (button2 == null) {
		try {
			button2 = new JButton();
			button2.setName("Button2");
			button2.setFont(new Font("dialog", 0, 12));
			button2.setText("Close");
			button2.setBounds(335, 264, 123, 34);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return button2;
}

private JTextField getCountry() {
	if (country == null) {
		try {
			country = new JTextField();
			country.setName("Country");
			country.setText("DE");
			country.setBounds(129, 29, 164, 23);
			country.setEditable(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return country;
}

private JComboBox getCurrencyChoice() {
	if (currencyChoice == null) {
		try {
			currencyChoice = new JComboBox();
			currencyChoice.setName("CurrencyChoice");
			currencyChoice.setBounds(464, 200, 72, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return currencyChoice;
}

private JTextField getDatePost() {
	if (datePost == null) {
		try {
			datePost = new JTextField();
			datePost.setName("DatePost");
			// Overwritten with today's date in the default locale's SHORT style when the window
			// opens.
			datePost.setText("01/12/1998");
			datePost.setBounds(420, 29, 164, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return datePost;
}

private JTextField getDateValue() {
	if (dateValue == null) {
		try {
			dateValue = new JTextField();
			dateValue.setName("DateValue");
			dateValue.setText("01/16/1998");
			dateValue.setBounds(423, 70, 164, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return dateValue;
}

private JPanel getJFrameContentPane() {
	if (jFrameContentPane == null) {
		try {
			jFrameContentPane = new JPanel();
			jFrameContentPane.setName("JFrameContentPane");
			// With a null layout every component is placed by its own setBounds: the 622 by 311
			// input panel on top and the 62-pixel message field below it, within the 623 by 386
			// frame.
			jFrameContentPane.setLayout(null);
			getJFrameContentPane().add(getJPanel1(), getJPanel1().getName());
			getJFrameContentPane().add(getTFMessage(), getTFMessage().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return jFrameContentPane;
}

private JPanel getJPanel1() {
	if (jPanel1 == null) {
		try {
			jPanel1 = new JPanel();
			jPanel1.setName("JPanel1");
			jPanel1.setLayout(null);
			jPanel1.setBounds(1, -1, 622, 311);
			getJPanel1().add(getLabel1(), getLabel1().getName());
			getJPanel1().add(getCountry(), getCountry().getName());
			getJPanel1().add(getLabel8(), getLabel8().getName());
			getJPanel1().add(getDatePost(), getDatePost().getName());
			getJPanel1().add(getLabel2(), getLabel2().getName());
			getJPanel1().add(getBankKey(), getBankKey().getName());
			getJPanel1().add(getLabel81(), getLabel81().getName());
			getJPanel1().add(getDateValue(), getDateValue().getName());
			getJPanel1().add(getLabel3(), getLabel3().getName());
			getJPanel1().add(getAccountFrom(), getAccountFrom().getName());
			getJPanel1().add(getLabel7(), getLabel7().getName());
			getJPanel1().add(getAmount(), getAmount().getName());
			getJPanel1().add(getLabel4(), getLabel4().getName());
			getJPanel1().add(getAccountTo(), getAccountTo().getName());
			getJPanel1().add(getLabel6(), getLabel6().getName());
			getJPanel1().add(getCurrencyChoice(), getCurrencyChoice().getName());
			getJPanel1().add(getButton1(), getButton1().getName());
			getJPanel1().add(getButton2(), getButton2().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return jPanel1;
}

private JLabel getLabel1() {
	if (label1 == null) {
		try {
			label1 = new JLabel();
			label1.setName("Label1");
			label1.setText("COUNTRY");
			label1.setBounds(26, 29, 92, 23);
			label1.setForeground(Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label1;
}

private JLabel getLabel2() {
	if (label2 == null) {
		try {
			label2 = new JLabel();
			label2.setName("Label2");
			label2.setText("BANKKEY");
			label2.setBounds(26, 73, 92, 23);
			label2.setForeground(Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label2;
}

private JLabel getLabel3() {
	if (label3 == null) {
		try {
			label3 = new JLabel();
			label3.setName("Label3");
			label3.setText("ACCT_FROM");
			label3.setBounds(20, 156, 79, 23);
			label3.setForeground(Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label3;
}

private JLabel getLabel4() {
	if (label4 == null) {
		try {
			label4 = new JLabel();
			label4.setName("Label4");
			label4.setText("ACCT_TO");
			label4.setBounds(20, 199, 79, 23);
			label4.setForeground(Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label4;
}

private JLabel getLabel6() {
	if (label6 == null) {
		try {
			label6 = new JLabel();
			label6.setName("Label6");
			label6.setText("CURRENCY");
			label6.setBounds(383, 201, 74, 23);
			label6.setForeground(Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label6;
}

private JLabel getLabel7() {
	if (label7 == null) {
		try {
			label7 = new JLabel();
			label7.setName("Label7");
			label7.setText("AMOUNT");
			label7.setBounds(384, 158, 63, 23);
			label7.setForeground(Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label7;
}

private JLabel getLabel8() {
	if (label8 == null) {
		try {
			label8 = new JLabel();
			label8.setName("Label8");
			label8.setText("DATE_POST");
			label8.setBounds(317, 29, 92, 23);
			label8.setForeground(Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label8;
}

private JLabel getLabel81() {
	if (label81 == null) {
		try {
			label81 = new JLabel();
			label81.setName("Label81");
			label81.setText("DATE_VALUE");
			label81.setBounds(317, 70, 92, 23);
			label81.setForeground(Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label81;
}
/**
 * Gets the paymItemPostItemClientOperation property (com.ibm.dse.samples.sap.PaymItemPostItemClientOperation) value.
 * @return The paymItemPostItemClientOperation property value.
 */
private com.ibm.dse.samples.sap.PaymItemPostItemClientOperation getPaymItemPostItemClientOperation() {
	return this.paymItemPostItemClientOperation;
}

private JTextField getTFMessage() {
	if (tfMessage == null) {
		try {
			tfMessage = new JTextField();
			tfMessage.setName("TFMessage");
			tfMessage.setBounds(1, 311, 625, 62);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return tfMessage;
}
/**
 * Exceptions are printed.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Registers this view as listener of the buttons and of the window.
 */
private void initConnections() {
	getButton2().addActionListener(this);
	this.addWindowListener(this);
	getButton1().addActionListener(this);
}
/**
 * Initializes user interface.
 */
private void initialize() {
	setName("PaymItemPostItemSampleClientView");
	// Closing through the title bar disposes the window, and windowClosing closes the
	// operation.
	setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	setSize(623, 386);
	setTitle("BAPI_PAYM_ITEM_POST_ITEM import parameters");
	setContentPane(getJFrameContentPane());
	
	// After initialization
	initConnections();
}
/**
 * @exception com.ibm.dse.base.DSEException The exception description.
 */
public void initializeRefnoPaym() throws DSEException {
	// Each opened view takes the current shared value and leaves the next one behind. A counter at
	// 7 gives this view 7 and sets the counter to 8.
	_refNoPaym = SAPServiceSample.getRefnoPaym();
	// Advances the shared reference number
	SAPServiceSample.setRefnoPaym(_refNoPaym+1);
}
/** 
 *	Creates this view and displays it in a JFrame window.
 * @param args String[]
 */
public static void main(String[] args) {
	try {
		com.ibm.dse.samples.sap.PaymItemPostItemSampleClientView frame = new PaymItemPostItemSampleClientView();
		// Attaches the VisualAge window closer when it is available
		try {
			// The class is looked up by name, so the view still starts when it is absent. Any
			// failure here is ignored and the frame is shown anyway.
			Class closerClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			closerClass.getConstructor(new Class[] { Window.class }).newInstance(new Object[] { frame });
		} catch (Throwable ignored) {
		}
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JFrame");
		exception.printStackTrace(System.out);
	}
}
/**
 * @exception com.ibm.dse.base.DSEException The exception description.
 * @exception java.text.ParseException The exception description.
 */
public void sendImportParametersToClientOperation() throws DSEException, ParseException {
	// Builds two T_PAYM_ITEM rows, debit (sender) then credit (receiver). They share country, bank
	// key, currency, amount and post date, and differ in account, TRNSTYPE, XCRED and ITEM_NO. The
	// post date is parsed with the default locale's SHORT style, the same style
	// setDefaultImportParameters writes, so the date it fills in parses back. Text in another form
	// throws ParseException, which connEtoC3 shows in the message field, and the operation is not
	// executed.
	DataField senderPaymItem = null;
	DataField receiverPaymItem = null;
	
	/*
	*	Importing Parameters LEVEL DEBIT
	*/
	
	DataField BANKSITM = constructDataField("BANKSITM", ((JTextComponent) getCountry()).getText()); //BankCtry
	
	DataField BANKLITM = constructDataField("BANKLITM", ((JTextComponent) getBankKey()).getText()); //BankKey
	
	DataField ACEXTITM = constructDataField("ACEXTITM", ((JTextComponent) getAccountFrom()).getText()); //AcctFrom

	//Reference No Payment - no input in this view
	//REFNO_PAYM is a string	
	DataField REFNO_PAYM = constructDataField("REFNO_PAYM", refNoPaymText());

	// getSelectedItem is null while the list is empty. The list is filled only when the window
	// opens.
	DataField TCUR = constructDataField("TCUR", getCurrencyChoice().getSelectedItem()); //Currency
	
	// Amount goes on as the raw field text, so an empty field gives an empty string in both rows.
	DataField T_AMOUNT = constructDataField("T_AMOUNT", ((JTextComponent) getAmount()).getText()); //Amount
	
	//Medium is no input in this view
	DataField MEDIUM = constructDataField("MEDIUM","0001");
	
	//Date Post 
	DataField DATE_POST =  constructDataField("DATE_POST",
			DateFormat.getDateInstance(
					DateFormat.SHORT, Locale.getDefault()).parse(
					((JTextComponent) getDatePost()).getText()));
	
	//TransactionType is no input in this test view
	DataField TRNSTYPE = constructDataField("TRNSTYPE","0150");
	
	//Credit Debit is no input in this view, blank at level debit
	DataField XCRED = constructDataField("XCRED"," ");
	
	//Item No
	DataField ITEM_NO = constructDataField("ITEM_NO", "00001");
	
	/*
	*	Importing Parameters LEVEL CREDIT
	*/
	
	DataField BANKSITM1 = constructDataField("BANKSITM", ((JTextComponent) getCountry()).getText()); //BankCtry
	
	DataField BANKLITM1 = constructDataField("BANKLITM", ((JTextComponent) getBankKey()).getText()); //BankKey
	
	DataField ACEXTITM1 = constructDataField("ACEXTITM", ((JTextComponent) getAccountTo()).getText()); //AcctTo

	//Reference No Payment - no input in this view
	//REFNO_PAYM is a string	
	DataField REFNO_PAYM1 = constructDataField("REFNO_PAYM", refNoPaymText());

	DataField TCUR1 = constructDataField("TCUR", getCurrencyChoice().getSelectedItem()); //Currency
	
	DataField T_AMOUNT1 = constructDataField("T_AMOUNT", ((JTextComponent) getAmount()).getText()); //Amount
	
	//Medium is no input in this view
	DataField MEDIUM1 = constructDataField("MEDIUM","0001");
	
	//Date Post 
	DataField DATE_POST1 =  constructDataField("DATE_POST",
			DateFormat.getDateInstance(
					DateFormat.SHORT, Locale.getDefault()).parse(
					((JTextComponent) getDatePost()).getText()));
	
	//TransactionType is no input in this test view
	DataField TRNSTYPE1 = constructDataField("TRNSTYPE","5110");
	
	//Credit Debit is no input in this view, always X at level credit
	DataField XCRED1 = constructDataField("XCRED","X");
	
	//Item No
	DataField ITEM_NO1 = constructDataField("ITEM_NO", "00002");
	
	/*
	*	Builds the T_PAYM_ITEM rows one by one
	*/
	
	/* T_PAYM_ITEM - Level Debit
	 * 	
	 *	
	 *	"BANKSITM" "BANKLITM" , "ACEXTITM" , "REFNO_PAYM" , "TCUR",
	 * 	"T_AMOUNT"  , "MEDIUM"  ,"DATE_POST", "ITEM_NO", "TRNSTYPE", "XCRED" 												
	 */
	 
	Hashtable ALL = new Hashtable();
	
	// Dictionary is Case Sensitive
	
	ALL.put("BANKSITM", BANKSITM);
	ALL.put("BANKLITM", BANKLITM);
	ALL.put("ACEXTITM", ACEXTITM);
	ALL.put("REFNO_PAYM",REFNO_PAYM);
	ALL.put("TCUR",TCUR);
	ALL.put("T_AMOUNT",T_AMOUNT);
	ALL.put("MEDIUM",MEDIUM);
	ALL.put("TRNSTYPE",TRNSTYPE);
	ALL.put("ITEM_NO",ITEM_NO);
	ALL.put("XCRED", XCRED);
	ALL.put("DATE_POST", DATE_POST);
	
	/* T_PAYM_ITEM - Level Credit
	 * 	
	 *	
	 *	"BANKSITM" "BANKLITM" , "ACEXTITM" , "REFNO_PAYM" , "TCUR",
	 * 	"T_AMOUNT"  , "MEDIUM"  ,"DATE_POST", "ITEM_NO", "TRNSTYPE", "XCRED" 												
	 */
	 
	Hashtable ALL_1 = new Hashtable();
	
	// Dictionary is Case Sensitive
	
	ALL_1.put("BANKSITM", BANKSITM1);
	ALL_1.put("BANKLITM", BANKLITM1);
	ALL_1.put("ACEXTITM", ACEXTITM1);
	ALL_1.put("REFNO_PAYM",REFNO_PAYM1);
	ALL_1.put("TCUR",TCUR1);
	ALL_1.put("T_AMOUNT",T_AMOUNT1);
	ALL_1.put("MEDIUM",MEDIUM1);
	ALL_1.put("TRNSTYPE",TRNSTYPE1);
	ALL_1.put("ITEM_NO",ITEM_NO1);
	ALL_1.put("XCRED", XCRED1);
	ALL_1.put("DATE_POST", DATE_POST1);
	
	{
		senderPaymItem = new DataField();
		senderPaymItem.setName("PaymItemRowSender");
		senderPaymItem.setValue(ALL);
		
		receiverPaymItem = new DataField();
		receiverPaymItem.setName("PaymItemRowReceiver");
		receiverPaymItem.setValue(ALL_1);
		
		Vector t_paym_item = new Vector();
		
		// Sender row first, then receiver, matching ITEM_NO 00001 and 00002.
		t_paym_item.addElement(senderPaymItem);
		t_paym_item.addElement(receiverPaymItem);
	
		// T_PAYM_NOTE
		// length <= 65
		
		String noteString  = "This is the payment note";
		
		// A note over 65 characters keeps only its first 65. The 24-character text here passes
		// unchanged.
		if (noteString.length() > 65 ){
			noteString = noteString.substring(0,65);
		}
		DataField PAYM_NOTE = constructDataField("PAYM_NOTE" , noteString);
		DataField NOTNO = constructDataField("NOTNO" , "001");
		
		DataField PAYM_NOTE2 = constructDataField("PAYM_NOTE" , noteString);
		DataField NOTNO2 = constructDataField("NOTNO" , "002");
		
		Hashtable PAYM_NOTE_ALL = new Hashtable();
		
		// Dictionary is Case Sensitive
		
		PAYM_NOTE_ALL.put("PAYM_NOTE", PAYM_NOTE);
		PAYM_NOTE_ALL.put("NOTNO", NOTNO);
		// The note rows reuse the item rows' ITEM_NO fields, so note 001 carries item 00001 and
		// note 002 carries item 00002.
		PAYM_NOTE_ALL.put("ITEM_NO",ITEM_NO);
		
		DataField longDescription1 = constructDataField("NoteItemRowSender", PAYM_NOTE_ALL);
	
		Hashtable PAYM_NOTE_ALL_1 = new Hashtable();
		
		// Dictionary is Case Sensitive
		
		PAYM_NOTE_ALL_1.put("PAYM_NOTE", PAYM_NOTE2);
		PAYM_NOTE_ALL_1.put("NOTNO", NOTNO2);
		PAYM_NOTE_ALL_1.put("ITEM_NO",ITEM_NO1);
		
		 DataField longDescription2 = constructDataField("NoteItemRowReceiver", PAYM_NOTE_ALL_1);
	
		Vector t_paym_note = new Vector();
		// The note rows are added receiver first, the reverse of the item rows, and each still
		// carries its own ITEM_NO.
		t_paym_note.addElement(longDescription2);
		t_paym_note.addElement(longDescription1);

		setImportParameters(t_paym_item,t_paym_note);
	}
}
/**
 * Fills both date fields with today's date.
 * @param evt java.awt.event.WindowEvent
 */
public void setDefaultImportParameters(WindowEvent evt) {
	((JTextComponent) getDatePost()).setText(DateFormat.getDateInstance(3).format(new Date()) );
	((JTextComponent) getDateValue()).setText(DateFormat.getDateInstance(3).format(new Date()) );
	
}
/**
 * @param t_paym_item java.util.Vector
 */
public void setImportParameters(Vector t_paym_item) throws DSEException {
	((KeyedCollection)getPaymItemPostItemClientOperation().getElementAt("importParameters")).setValueAt("T_PAYM_ITEM", t_paym_item);
}
/**
 * @param t_paym_item java.util.Vector
 * @param t_paym_note java.util.Vector
 */
public void setImportParameters(Vector t_paym_item, Vector t_paym_note) throws DSEException {
	// Both tables are written into the operation's importParameters collection. This throws a
	// NullPointerException if the operation has not been loaded yet.
	KeyedCollection importParameters = (KeyedCollection)getPaymItemPostItemClientOperation().getElementAt("importParameters");
	
	importParameters.setValueAt("T_PAYM_ITEM", t_paym_item);
	importParameters.setValueAt("T_PAYM_NOTE", t_paym_note);
}
/**
 * @param evt java.awt.event.WindowEvent
 * @exception java.io.IOException The exception description.
 */
public void setOperation(WindowEvent evt) throws IOException {
	// The operation is read by the name "myPaymItemPostItemClient". An IOException or an object of
	// another type is swallowed by connEtoC4 and leaves the operation as it was, which is null on
	// the first open.
	setPaymItemPostItemClientOperation((com.ibm.dse.samples.sap.PaymItemPostItemClientOperation )  DSEOperation.readObject("myPaymItemPostItemClient") );
	
}
/**
 * Sets the paymItemPostItemClientOperation property (com.ibm.dse.samples.sap.PaymItemPostItemClientOperation) value.
 * @param paymItemPostItemClientOperation The new value for the property.
 * @see #getPaymItemPostItemClientOperation
 */
private void setPaymItemPostItemClientOperation(com.ibm.dse.samples.sap.PaymItemPostItemClientOperation paymItemPostItemClientOperation) {
	// Assigns only when a different instance is given. Passing the current one changes nothing.
	if (paymItemPostItemClientOperation != this.paymItemPostItemClientOperation) {
		try {
			this.paymItemPostItemClientOperation = paymItemPostItemClientOperation;
		} catch (java.lang.Throwable exception) {
			handleException(exception);
		}
	}
}

public void windowActivated(WindowEvent e) {
}

public void windowClosed(WindowEvent e) {
}

public void windowClosing(WindowEvent e) {
	if (e.getSource() == this) connEtoM6(null);
}

public void windowDeactivated(WindowEvent e) {
}

public void windowDeiconified(WindowEvent e) {
}

public void windowIconified(WindowEvent e) {
}

/**
 * On opening, the currency list is filled first, then a reference number is taken and the
 * operation is loaded, and last today's date goes into both date fields. The operation stays null
 * until connEtoC4 runs, so pressing Execute before that ends in a NullPointerException, which is
 * shown in the message field.
 */
public void windowOpened(WindowEvent e) {
	if (e.getSource() == this) connEtoM2(e);
	if (e.getSource() == this) connEtoM3(e);
	if (e.getSource() == this) connEtoC1(e);
	if (e.getSource() == this) connEtoC4(e);
	if (e.getSource() == this) connEtoC2(e);
}
}
