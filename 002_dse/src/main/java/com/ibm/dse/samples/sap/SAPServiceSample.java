/*
 * Swing window that drives a DSE client session and then SAP BAPI test views. main builds the
 * frame, loads the DSE settings, establishes the client-server session, runs the startup operation
 * and caches the connection operation in a static field. The connect button executes that
 * operation; on success it enables the BAPI combo box and test button and disables itself, and on
 * failure it shows the error text in the message field. The test button opens a view chosen by the
 * selected BAPI name. Each component is created on first call of its getter and cached in its
 * field, so every getter returns the same instance afterwards.
 */
package com.ibm.dse.samples.sap;

import com.ibm.dse.base.ClientOperation;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.clientserver.CSClientService;
import com.ibm.dse.clientserver.DSECSInvalidRequestException;
import com.ibm.dse.clientserver.DSECSSessionNotEstablishedException;

import javax.swing.JPanel;

import java.awt.event.ActionListener;
import java.io.IOException;

/**
 * This is a sample JFrame for using SAPService.
 */
public class SAPServiceSample extends javax.swing.JFrame implements ActionListener, java.awt.event.WindowListener
{
	/**
	 * Each component field stays null until its getter runs; if construction throws,
	 * handleException only prints it and the field may hold a partly set up component.
	 */
	private javax.swing.JComboBox ivjBapiChoice = null;
	private javax.swing.JButton ivjJButton1 = null;
	private javax.swing.JButton ivjJButton2 = null;
	private javax.swing.JPanel ivjJFrameContentPane = null;
	private javax.swing.JButton ivjSAPConnectionButton = null;
	private javax.swing.JTextField ivjTFMessage = null;
	/**
	 * Set in main after the session is up, or read by connectToSAP while still null. A failing
	 * read is shown by connEtoC1 in the message field.
	 */
	private static volatile ClientOperation myConnectionOperation = null;
	/**
	 * Static, so one value is shared by every instance; starts at 1 and is read and replaced
	 * through getRefnoPaym and setRefnoPaym.
	 */
	public static int refnoPaym = 1;

private JPanel ivjJPanel1 = null;

/**
 * Only builds the UI; no DSE work happens until main calls initializeEnvironment and
 * establishSession.
 */
public SAPServiceSample()
{
    super();
    initialize();
}

/**
 * @param title java.lang.String
 */
public SAPServiceSample(String title)
{
    super(title);
    initialize();
    // initialize sets a default title, so setting the given title again afterwards is what makes
    // it stick.
    setTitle(title);
}

private static void marker()
{
}
/**
 * Dispatches button events.
 */
public void actionPerformed(java.awt.event.ActionEvent e)
{

	// The checks are independent ifs, so the connection button runs connEtoM10 and then connEtoC1
	// in that order for the same event.
	if (e.getSource() == getJButton1())
		connEtoM2(e);

	//Show progress message
	if (e.getSource() == getSAPConnectionButton())
		connEtoM10(e);

	//Connect to SAP and update the buttons
	if (e.getSource() == getSAPConnectionButton())
		connEtoC1(e);

	//Add connection to testBapiFunction
	if (e.getSource() == getJButton2())
		connEtoC3(e);
}
/**
 * Executes the connection operation and closes it.
 */
public void connectToSAP() throws Exception
{
	getTFMessage().setText("Going to execute operation to connect to SAP System...");
	// Normally main has already set the operation; this read covers the case where startup failed
	// before main reached its own read.
	if (myConnectionOperation == null)
		myConnectionOperation = (ClientOperation) DSEOperation.readObject("mySAPConnectionClientOp");

	myConnectionOperation.execute();

	// If execute throws, close and the "Done" message are skipped and the exception goes to
	// connEtoC1.
	myConnectionOperation.close();

	getTFMessage().setText("Done");
}

private void connEtoC1(java.awt.event.ActionEvent arg1)
{
	try
	{
		// The three button updates run only if connectToSAP returns normally; any Throwable skips
		// them and leaves the connect button enabled for another try.
		connectToSAP();
		connEtoM5();
		connEtoM6();
		connEtoM7();
	} catch (java.lang.Throwable ivjExc)
	{
		// Shows the failure's toString, so the message field holds the exception class name and
		// message.
		connEtoM8(ivjExc);
	}
}

private void connEtoC2(java.awt.event.WindowEvent arg1)
{
	try
	{
		//Initialize Bapi Functions Combo-box based on list of Functions
		initializeBapiChoice();
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}

private void connEtoC3(java.awt.event.ActionEvent arg1)
{
	try
	{
		// Appending "" turns a null selection into "null", which matches no name in
		// testBapiFunction, so nothing opens.
		testBapiFunction(getBapiChoice().getSelectedItem() + "");
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}

private void connEtoM1(java.awt.event.WindowEvent arg1)
{
	try
	{
		this.dispose();
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}

private void connEtoM10(java.awt.event.ActionEvent arg1)
{
	try
	{
		getTFMessage().setText("Executing connection to SAP system operation...");
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}

private void connEtoM2(java.awt.event.ActionEvent arg1)
{
	try
	{
		this.dispose();
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}

private void connEtoM3(java.awt.event.WindowEvent arg1)
{
	try
	{
		// Disabled until a connection succeeds; connEtoM5 enables it again.
		getBapiChoice().setEnabled(false);
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}

private void connEtoM4(java.awt.event.WindowEvent arg1)
{
	try
	{
		getSAPConnectionButton().setEnabled(true);
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}

private void connEtoM5()
{
	try
	{
		getBapiChoice().setEnabled(true);
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}

private void connEtoM6()
{
	try
	{
		getSAPConnectionButton().setEnabled(false);
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}

private void connEtoM7()
{
	try
	{
		getJButton2().setEnabled(true);
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}

private void connEtoM8(Throwable arg1)
{
	try
	{
		// Unlike the other helpers, the error goes to the message field rather than only to
		// standard error.
		getTFMessage().setText(arg1 + "");
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}

private void connEtoM9(java.awt.event.WindowEvent arg1)
{
	try
	{
		getJButton2().setEnabled(false);
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * Establishes the client-server session and runs the startup operation.
 */
public void establishSession() throws DSECSInvalidRequestException, DSECSSessionNotEstablishedException, DSEObjectNotFoundException, IOException, Exception
{
	getTFMessage().setText("Trying to establish session...");

	//Create startup client operation
	ClientOperation startupClientOp = (ClientOperation) DSEOperation.readObject("startupClientOp");
	// The session is established through the CSClient service of the startup operation, and must
	// be up before that operation executes.
	CSClientService csCS = (CSClientService) startupClientOp.getService("CSClient");

	//Establish client-server session
	csCS.establishSession();

	//Execute StartupClientOp
	getTFMessage().setText("Session established. Executing startupClientOp ...");
	// Needs initializeEnvironment to have run first, since both the operation read and the session
	// rely on the loaded settings.
	startupClientOp.execute();
	getTFMessage().setText("startupClientOp executed. Ready to connect to the SAP System");
}
/**
 * Prepends padding to str once for each character str is shorter than length.
 */
public static String extendStringToDesiredLength(final String str, final int length, final String padding)
{
	// Example: str "42", length 5, padding "0" gives l = 2, 3, 4 and "00042". With a two-character
	// padding "ab" and length 4 the result is "abab42", longer than length; a str already at or
	// over length is returned unchanged.
	String result = str;

	for (int l = result.length(); l < length; l++)
		result = padding + result;
	return result;
}
/**
 * Return the BapiChoice property value.
 * @return javax.swing.JComboBox
 */
private javax.swing.JComboBox getBapiChoice()
{
	if (ivjBapiChoice == null)
	{
		try
		{
			ivjBapiChoice = new javax.swing.JComboBox();
			ivjBapiChoice.setName("BapiChoice");
			ivjBapiChoice.setFont(new java.awt.Font("dialog", 0, 12));
			ivjBapiChoice.setBounds(259, 76, 300, 35);
			ivjBapiChoice.setSelectedItem("BAPI_BANKACCT_GET_BUPA");
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjBapiChoice;
}
/**
 * Return the JButton1 property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getJButton1()
{
	if (ivjJButton1 == null)
	{
		try
		{
			ivjJButton1 = new javax.swing.JButton();
			ivjJButton1.setName("JButton1");
			ivjJButton1.setFont(new java.awt.Font("dialog", 0, 12));
			ivjJButton1.setText("Close");
			ivjJButton1.setBounds(415, 165, 125, 30);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJButton1;
}
/**
 * Return the JButton2 property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getJButton2()
{
	if (ivjJButton2 == null)
	{
		try
		{
			ivjJButton2 = new javax.swing.JButton();
			ivjJButton2.setName("JButton2");
			ivjJButton2.setFont(new java.awt.Font("dialog", 0, 12));
			ivjJButton2.setText("Test BAPI Function");
			ivjJButton2.setBounds(267, 165, 140, 30);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJButton2;
}
/**
 * Return the JFrameContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJFrameContentPane()
{
	if (ivjJFrameContentPane == null)
	{
		try
		{
			ivjJFrameContentPane = new javax.swing.JPanel();
			ivjJFrameContentPane.setName("JFrameContentPane");
			// With no layout manager each child is placed only by its own setBounds, so new
			// components need explicit bounds to appear.
			ivjJFrameContentPane.setLayout(null);
			// The field is already assigned, so this nested getter call returns the same panel
			// instead of building another.
			getJFrameContentPane().add(getTFMessage(), getTFMessage().getName());
			getJFrameContentPane().add(getJPanel1(), getJPanel1().getName());
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJFrameContentPane;
}
/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanel1()
{
	if (ivjJPanel1 == null)
	{
		try
		{
			ivjJPanel1 = new javax.swing.JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(null);
			// The panel ends at y 243 and the message field starts at y 244, so the two do not
			// overlap.
			ivjJPanel1.setBounds(0, 0, 706, 243);
			getJPanel1().add(getJButton1(), getJButton1().getName());
			getJPanel1().add(getSAPConnectionButton(), getSAPConnectionButton().getName());
			getJPanel1().add(getJButton2(), getJButton2().getName());
			getJPanel1().add(getBapiChoice(), getBapiChoice().getName());
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
/**
 * @return int
 */
public static int getRefnoPaym()
{
	return refnoPaym;
}
/**
 * Return the SAPConnectionButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getSAPConnectionButton()
{
	if (ivjSAPConnectionButton == null)
	{
		try
		{
			ivjSAPConnectionButton = new javax.swing.JButton();
			ivjSAPConnectionButton.setName("SAPConnectionButton");
			ivjSAPConnectionButton.setFont(new java.awt.Font("dialog", 0, 12));
			ivjSAPConnectionButton.setText("Connect to SAP System");
			ivjSAPConnectionButton.setBounds(71, 76, 163, 35);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjSAPConnectionButton;
}
/**
 * Return the TFMessage property value.
 * @return javax.swing.JTextField
 */
private javax.swing.JTextField getTFMessage()
{
	if (ivjTFMessage == null)
	{
		try
		{
			ivjTFMessage = new javax.swing.JTextField();
			ivjTFMessage.setName("TFMessage");
			ivjTFMessage.setBounds(1, 244, 650, 49);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTFMessage;
}
/**
 * Exceptions from the UI helpers are printed.
 */
private void handleException(Throwable e)
{
	// Only prints the trace, so a failing UI helper never stops the caller; the caller carries on
	// with whatever state remains.
	e.printStackTrace(System.err);
}
/**
 * Initializes connections
 */
private void initConnections()
{
	// The frame is its own listener, so all button and window events arrive at actionPerformed and
	// the window methods below.
	this.addWindowListener(this);
	getJButton1().addActionListener(this);
	getSAPConnectionButton().addActionListener(this);
	getJButton2().addActionListener(this);
}
/**
 * Initialize the class.
 */
private void initialize()
{
	this.setName("SAPServiceSample");
	this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	this.setSize(649, 314);
	this.setTitle("SAP Service Sample Application");
	// Building the content pane calls every component getter, so the whole component tree exists
	// before initConnections registers the listeners.
	this.setContentPane(getJFrameContentPane());
	initConnections();
}
/**
 * Fills the Bapi choice combo box.
 */
public void initializeBapiChoice()
{
	javax.swing.JComboBox temp;
	temp = getBapiChoice();

	// With no item selected yet, adding the first item to the combo's default model selects it, so
	// this entry is the initial choice.
	temp.addItem("BAPI_BANKACCT_GET_BUPA");
	temp.addItem("BAPI_BANKACCT_GET_LIST");
	temp.addItem("BAPI_BANKACCT_GET_DETAIL");
	temp.addItem("BAPI_PAYM_ITEM_POST_ITEM");
}
/**
 * Resets the context and loads the settings.
 */
public void initializeEnvironment() throws IOException, DSEObjectNotFoundException, DSEException
{
	getTFMessage().setText("Initializing environment...");

	com.ibm.dse.base.Context.reset();
	// The settings file is named by the system property dse.ini (c:\dse\dse.ini when not given).
	// establishSession and the readObject calls in main depend on this method having run first.
	com.ibm.dse.base.Settings.reset(System.getProperty("dse.ini", "c:\\dse\\dse.ini"));
	// Runs after the settings are loaded from the file named above.
	com.ibm.dse.base.Settings.initializeExternalizers();
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args)
{
	try
	{
		SAPServiceSample aSAPServiceSample;
		aSAPServiceSample = new SAPServiceSample();
		try
		{
			// The closer class is loaded by name and given the frame through its one
			// Window-argument constructor; if anything in this block fails, the error is ignored
			// and startup continues.
			Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class params[] = new Class[1];
			params[0] = java.awt.Window.class;
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(params);

			Object parms[] = new Object[1];
			parms[0] = aSAPServiceSample;
			aCtor.newInstance(parms);
		} catch (Throwable exc)
		{
		}
		try
		{
			// Shown first so the progress messages written by the following steps appear in the
			// message field.
			aSAPServiceSample.setVisible(true);

			//Initializing sample environment...
			aSAPServiceSample.initializeEnvironment();

			//Establishing session...
			aSAPServiceSample.establishSession();
			// Reached only if both steps above succeed; otherwise the field stays null and
			// connectToSAP reads the operation on first click.
			myConnectionOperation = (ClientOperation) DSEOperation.readObject("mySAPConnectionClientOp");
		} catch (Exception e)
		{
			// An Exception from any startup step ends startup here and its text is left in the
			// message field; an Error skips this and reaches the outer handler.
			aSAPServiceSample.getTFMessage().setText(e + "");
		}
	} catch (Throwable exception)
	{
		System.err.println("Exception occurred in main() of javax.swing.JFrame");
		exception.printStackTrace(System.out);
	}
}
/**
 * @param newRefnoPaym int
 */
public static void setRefnoPaym(int newRefnoPaym)
{
	refnoPaym = newRefnoPaym;
}
/**
 * Opens the test view for the chosen Bapi function.
 */
public void testBapiFunction(String BapiChoice)
{
	// Names are matched exactly and case-sensitively; a name not listed here opens nothing.
	if (BapiChoice.equals("BAPI_BANKACCT_GET_BUPA"))
	{
		//Activate Bapi Testing View for BapiFunction
		BankAcctGetBupaSampleClientView baview1 = new BankAcctGetBupaSampleClientView();
		baview1.setVisible(true);
	} else if (BapiChoice.equals("BAPI_BANKACCT_GET_LIST"))
	{
		BankAcctGetListSampleClientView baview1 = new BankAcctGetListSampleClientView();
		baview1.setVisible(true);
	} else if (BapiChoice.equals("BAPI_BANKACCT_GET_DETAIL"))
	{
		BankAcctGetDetailSampleClientView baview1 = new BankAcctGetDetailSampleClientView();
		baview1.setVisible(true);
	} else if (BapiChoice.equals("BAPI_PAYM_ITEM_POST_ITEM"))
	{
		PaymItemPostItemSampleClientView baview1 = new PaymItemPostItemSampleClientView();
		baview1.setVisible(true);
	}
}

public void windowActivated(java.awt.event.WindowEvent e)
{
}

public void windowClosed(java.awt.event.WindowEvent e)
{
	// Runs after the frame is disposed on close, or after the close button disposes it.
	if (e.getSource() == this)
		connEtoM1(e);
}

public void windowClosing(java.awt.event.WindowEvent e)
{
}

public void windowDeactivated(java.awt.event.WindowEvent e)
{
}

public void windowDeiconified(java.awt.event.WindowEvent e)
{
}

public void windowIconified(java.awt.event.WindowEvent e)
{
}
/**
 * Sets the initial enabled state of the controls and fills the Bapi choice.
 */
public void windowOpened(java.awt.event.WindowEvent e)
{
	// Order on first open: disable the combo, enable the connect button, fill the combo, then
	// disable the test button, so only connecting is possible until it succeeds.
	if (e.getSource() == this)
		connEtoM3(e);
	if (e.getSource() == this)
		connEtoM4(e);
	if (e.getSource() == this)
		connEtoC2(e);
	if (e.getSource() == this)
		connEtoM9(e);
}
}
