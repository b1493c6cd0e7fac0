/*
 * Builds a fixed-layout AWT screen that keeps a user-edited list of transaction strings, opens and
 * closes a host session, and sends the selected string as a request. init creates and places the
 * components, reads the stored operation object "lu0ServerOp", takes its "host" session service
 * and registers the applet for reply and session events. Button clicks pass through
 * actionPerformed to small handlers that show any Throwable in the output pane through
 * handleException. A request stores a start time in fieldTimeStamp and paints the status circle
 * orange. The matching callback replaces that time with the elapsed milliseconds, repaints the
 * circle green or red and enables or disables buttons.
 */
package com.ibm.dse.samples.comms;

import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.comms.Lu0SnaSessionService;
import com.ibm.dse.services.comms.SessionClosedEvent;
import com.ibm.dse.services.comms.SessionClosedListener;
import com.ibm.dse.services.comms.SessionDownEvent;
import com.ibm.dse.services.comms.SessionDownListener;
import com.ibm.dse.services.comms.SessionEstablishedEvent;
import com.ibm.dse.services.comms.SessionEstablishedListener;
import com.ibm.dse.services.comms.SessionNotEstablishedEvent;
import com.ibm.dse.services.comms.SessionNotEstablishedListener;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Lu0SampleApplet extends Applet implements Lu0SampleMessageListener,
	SessionClosedListener, SessionDownListener, SessionEstablishedListener,
	SessionNotEstablishedListener, ActionListener
{

	/**
	 * Holds a clock time in milliseconds when a request starts. After a session or message
	 * callback it holds the elapsed milliseconds instead, so a reader must know which of the two
	 * it currently holds.
	 */
	public long fieldTimeStamp = 0L;

	/**
	 * Stays null when the image cannot be loaded, as when the applet is started through main.
	 */
	private Image image = null;
	private Button addTransactionButton = null;
	private Choice choiceToSend = null;
	private Label label1 = null;
	private Label transactionLabel = null;
	/**
	 * Set in init from the stored operation object. It is null until then, or if reading failed,
	 * in which case calls made through it throw and are reported.
	 */
	private Lu0SampleClass lu0SampleOperation = null;
	/**
	 * The operation's "host" service, obtained in init. Session open and close requests go to it,
	 * and it is where the four session listeners are registered.
	 */
	private Lu0SnaSessionService lu0SessionInstance = null;
	private Button removeTransactionButton = null;
	private Button sendButton = null;
	private Label showJavaEventsLabel = null;
	private TextArea simuHostTextArea = null;
	private Button startButton = null;
	private Button stopButton = null;
	private TextField transactionTextField = null;

	public Lu0SampleApplet()
	{
		super();
	}

	/**
	 * Each getter returns the single instance created during init, so comparing identity picks the
	 * handler. The five buttons are distinct objects, so at most one branch runs per event.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == getStartButton())
			handleStartButton(e);

		if (e.getSource() == getStopButton())
			handleStopButton(e);

		if (e.getSource() == getSendButton())
			handleSendButton(e);

		if (e.getSource() == getAddTransaction())
			handleAddTransaction(e);

		if (e.getSource() == getRemoveTransaction())
			handleRemoveTransaction(e);
	}

	/**
	 * Ignores only an exactly empty field; whitespace-only text and duplicate entries are added as
	 * new items.
	 */
	public void addTransaction()
	{
		if (this.getTransactionTextField().getText().equals(""))
			return;

		this.getChoiceToSend().addItem(this.getTransactionTextField().getText());
	}

	/**
	 * The orange circle marks a pending request and changes only when a session callback arrives.
	 * The fresh timestamp lets sessionClosed report how long closing took.
	 */
	public void closeHostSession()
	{

		try
		{
			this.setTimeStamp(System.currentTimeMillis());
			this.drawingSemaphore(Color.orange);
			this.getLu0SessionInstance().closeSession();
		}
		catch (Throwable e)
		{
			this.handleException(e);
		}
	}

	/**
	 * Each handle method wraps one public action so that any Throwable it lets out is shown in the
	 * output pane instead of propagating into AWT event dispatch.
	 */
	private void handleStartButton(ActionEvent e)
	{

		try
		{
			this.establishHostSession();
		}
		catch (Throwable ee)
		{
			this.handleException(ee);
		}
	}

	private void handleStopButton(ActionEvent e)
	{

		try
		{
			this.closeHostSession();
		}
		catch (Throwable ee)
		{
			this.handleException(ee);
		}
	}

	private void handleSendButton(ActionEvent e)
	{

		try
		{
			this.send();
		}
		catch (Throwable ee)
		{
			this.handleException(ee);
		}
	}

	private void handleAddTransaction(ActionEvent e)
	{

		try
		{
			this.addTransaction();
		}
		catch (Throwable ee)
		{
			this.handleException(ee);
		}
	}

	private void handleRemoveTransaction(ActionEvent e)
	{

		try
		{
			this.removeTransaction();
		}
		catch (Throwable ee)
		{
			this.handleException(ee);
		}
	}

	/**
	 * Sets the foreground so that paint fills the status circle in color c, then paints at once on
	 * a new Graphics context, which the finally releases even if painting throws.
	 */
	public void drawingSemaphore(Color c)
	{
		this.setForeground(c);
		Graphics g = this.getGraphics();
		try
		{
			this.paint(g);
		}
		finally
		{
			g.dispose();
		}
	}

	/**
	 * Follows the same steps as closeHostSession: timestamp, orange circle, then the request.
	 * sessionEstablished turns the circle green and reports the elapsed time, while
	 * sessionNotEstablished turns it red.
	 */
	public void establishHostSession()
	{

		try
		{
			this.setTimeStamp(System.currentTimeMillis());
			this.drawingSemaphore(Color.orange);
			this.getLu0SessionInstance().establishSession();
		}
		catch (Throwable e)
		{
			this.handleException(e);
		}
	}

	/**
	 * Each component getter creates its component on the first call and returns the same one
	 * afterwards. The fixed bounds are pixel positions for the null layout that init sets.
	 */
	private Button getAddTransaction()
	{
		if (this.addTransactionButton == null)
		{
			try
			{
				this.addTransactionButton = new Button();
				this.addTransactionButton.setName("AddTransaction");
				this.addTransactionButton.setBounds(128, 68, 121, 31);
				this.addTransactionButton.setActionCommand("Add Transaction");
				this.addTransactionButton.setLabel("Add Transaction");
			}
			catch (Throwable e)
			{
				this.handleException(e);
			}
		}

		return this.addTransactionButton;
	}

	public String getAppletInfo()
	{
		return "com_ibm_dse_services.Lu0Sample created using VisualAge for Java.";
	}

	private Choice getChoiceToSend()
	{
		if (this.choiceToSend == null)
		{
			try
			{
				this.choiceToSend = new Choice();
				this.choiceToSend.setName("ChoiceToSend");
				this.choiceToSend.setBackground(Color.white);
				this.choiceToSend.setBounds(322, 23, 283, 22);
			}
			catch (Throwable e)
			{
				this.handleException(e);
			}
		}

		return this.choiceToSend;
	}

	/**
	 * Reads the "hostDataReceived" entry of the operation's context, the context into which
	 * dispatchEvent unformats each host reply. After reporting, it returns null when the operation
	 * is missing or the lookup fails.
	 */
	public String getHostDataReceived()
	{

		try
		{
			return (String) (this.getLu0SampleOperation().getContext()).getValueAt("hostDataReceived");
		}
		catch (Throwable e)
		{
			this.handleException(e);
		}

		return null;
	}

	private Label getLabel1()
	{
		if (this.label1 == null)
		{
			try
			{
				this.label1 = new Label();
				this.label1.setName("Label1");
				this.label1.setText("Events:");
				this.label1.setBounds(0, 353, 45, 20);
			}
			catch (Throwable e)
			{
				this.handleException(e);
			}
		}

		return this.label1;
	}

	private Label getLabelTransaction()
	{
		if (this.transactionLabel == null)
		{
			try
			{
				this.transactionLabel = new Label();
				this.transactionLabel.setName("LabelTransaction");
				this.transactionLabel.setAlignment(Label.RIGHT);
				this.transactionLabel.setText("Transaction");
				this.transactionLabel.setBounds(54, 23, 78, 25);
			}
			catch (Throwable e)
			{
				this.handleException(e);
			}
		}

		return this.transactionLabel;
	}

	private Lu0SampleClass getLu0SampleOperation()
	{
		return this.lu0SampleOperation;
	}

	private Lu0SnaSessionService getLu0SessionInstance()
	{
		return this.lu0SessionInstance;
	}

	private Button getRemoveTransaction()
	{
		if (this.removeTransactionButton == null)
		{
			try
			{
				this.removeTransactionButton = new Button();
				this.removeTransactionButton.setName("RemoveTransaction");
				this.removeTransactionButton.setBounds(252, 68, 121, 31);
				this.removeTransactionButton.setActionCommand("Remove Transaction");
				this.removeTransactionButton.setLabel("Remove Transaction");
			}
			catch (Throwable e)
			{
				this.handleException(e);
			}
		}

		return this.removeTransactionButton;
	}

	/**
	 * Starts disabled. Only sessionEstablished enables it, and sessionClosed and sessionDown
	 * disable it again.
	 */
	private Button getSendButton()
	{
		if (this.sendButton == null)
		{
			try
			{
				this.sendButton = new Button();
				this.sendButton.setName("SendButton");
				this.sendButton.setBounds(376, 68, 121, 31);
				this.sendButton.setEnabled(false);
				this.sendButton.setLabel("Send");
			}
			catch (Throwable e)
			{
				this.handleException(e);
			}
		}

		return this.sendButton;
	}

	private Label getshowJavaEvents()
	{
		if (this.showJavaEventsLabel == null)
		{
			try
			{
				this.showJavaEventsLabel = new Label();
				this.showJavaEventsLabel.setName("showJavaEvents");
				this.showJavaEventsLabel.setAlignment(Label.LEFT);
				this.showJavaEventsLabel.setText("");
				this.showJavaEventsLabel.setBackground(Color.white);
				this.showJavaEventsLabel.setBounds(45, 353, 562, 20);
			}
			catch (Throwable e)
			{
				this.handleException(e);
			}
		}

		return this.showJavaEventsLabel;
	}

	/**
	 * Read-only output pane. handleException replaces its content, message appends to it and
	 * sessionEstablished clears it.
	 */
	private TextArea getSimuHostTextArea()
	{
		if (this.simuHostTextArea == null)
		{
			try
			{
				this.simuHostTextArea = new TextArea();
				this.simuHostTextArea.setName("SimuHostTextArea");
				this.simuHostTextArea.setText("Out panel:");
				this.simuHostTextArea.setBackground(Color.black);
				this.simuHostTextArea.setForeground(Color.green);
				this.simuHostTextArea.setRows(0);
				this.simuHostTextArea.setSelectionEnd(0);
				this.simuHostTextArea.setBounds(80, 163, 481, 112);
				this.simuHostTextArea.setEditable(false);
				this.simuHostTextArea.setEnabled(true);
				this.simuHostTextArea.setSelectionStart(0);
			}
			catch (Throwable e)
			{
				this.handleException(e);
			}
		}

		return this.simuHostTextArea;
	}

	/**
	 * Enabled at start and again after a session closes or drops; sessionEstablished disables it.
	 */
	private Button getStartButton()
	{
		if (this.startButton == null)
		{
			try
			{
				this.startButton = new Button();
				this.startButton.setName("StartButton");
				this.startButton.setBounds(5, 68, 121, 31);
				this.startButton.setEnabled(true);
				this.startButton.setLabel("Establish Session");
			}
			catch (Throwable e)
			{
				this.handleException(e);
			}
		}

		return this.startButton;
	}

	/**
	 * Starts disabled and follows the same enable rules as the Send button.
	 */
	private Button getStopButton()
	{
		if (this.stopButton == null)
		{
			try
			{
				this.stopButton = new Button();
				this.stopButton.setName("StopButton");
				this.stopButton.setBounds(502, 68, 121, 31);
				this.stopButton.setEnabled(false);
				this.stopButton.setLabel("Close Session");
			}
			catch (Throwable e)
			{
				this.handleException(e);
			}
		}

		return this.stopButton;
	}

	public long getTimeStamp()
	{
		return this.fieldTimeStamp;
	}

	private TextField getTransactionTextField()
	{
		if (this.transactionTextField == null)
		{
			try
			{
				this.transactionTextField = new TextField();
				this.transactionTextField.setName("TransactionTextField");
				this.transactionTextField.setBackground(Color.white);
				this.transactionTextField.setBounds(139, 23, 156, 22);
			}
			catch (Throwable e)
			{
				this.handleException(e);
			}
		}

		return this.transactionTextField;
	}

	/**
	 * The stack trace goes to standard output. In the pane, the first setText discards earlier
	 * output, so the pane then shows only the header and the exception message, which reads "null"
	 * when the exception has none.
	 */
	private void handleException(Throwable exception)
	{

		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);

		this.getSimuHostTextArea().setText("--------- UNCAUGHT EXCEPTION ---------" + "\n");
		this.getSimuHostTextArea().setText(this.getSimuHostTextArea().getText() + exception.getMessage());
	}

	/**
	 * Components are created before initConnections so that listeners attach to the same instances
	 * that were added. A single catch covers every step, so a failure skips all the steps after
	 * it.
	 */
	public void init()
	{

		super.init();

		try
		{
			this.setName("Lu0Sample");
			this.setLayout(null);
			this.setBackground(Color.white);
			this.setSize(630, 374);
			this.add(this.getLabelTransaction(), this.getLabelTransaction().getName());
			this.add(this.getTransactionTextField(), this.getTransactionTextField().getName());
			this.add(this.getChoiceToSend(), this.getChoiceToSend().getName());
			this.add(this.getStartButton(), this.getStartButton().getName());
			this.add(this.getAddTransaction(), this.getAddTransaction().getName());
			this.add(this.getRemoveTransaction(), this.getRemoveTransaction().getName());
			this.add(this.getSendButton(), this.getSendButton().getName());
			this.add(this.getStopButton(), this.getStopButton().getName());
			this.add(this.getSimuHostTextArea(), this.getSimuHostTextArea().getName());
			this.add(this.getshowJavaEvents(), this.getshowJavaEvents().getName());
			this.add(this.getLabel1(), this.getLabel1().getName());

			this.initConnections();

			// Started through main there is no applet stub, so no code base and no image.
			try
			{
				this.image = this.getImage(this.getCodeBase(), "host.gif");
			}
			catch (Throwable t)
			{
				this.image = null;
			}

			// If either settings call throws, everything after it is skipped, so the operation and
			// session fields stay null and no listener is registered.
			Settings.reset("c:\\dse\\server\\dse.ini");

			Settings.initializeExternalizers("memory");

			this.setLu0SampleOperation((Lu0SampleClass) DSEOperation.readObject("lu0ServerOp"));

			// The applet registers itself on the operation for replies and on the session service
			// for the four session events. These callbacks drive the circle color and the button
			// states.
			this.setLu0SessionInstance((Lu0SnaSessionService) (this.getLu0SampleOperation()).getService("host"));

			(this.getLu0SampleOperation()).addLu0SampleMessageListener(this); // Events to Applet
			(this.getLu0SessionInstance()).addSessionEstablishedListener(this);
			(this.getLu0SessionInstance()).addSessionNotEstablishedListener(this);
			(this.getLu0SessionInstance()).addSessionClosedListener(this);
			(this.getLu0SessionInstance()).addSessionDownListener(this);

			// Gives a start time for any callback that arrives before a request sets its own.
			this.setTimeStamp(System.currentTimeMillis());

			// Red is the first color the status circle is painted in.
			this.setForeground(Color.red);

		}
		catch (Throwable e)
		{
			this.handleException(e);
		}
	}

	/**
	 * All five buttons share this applet as listener, and actionPerformed tells them apart.
	 */
	private void initConnections()
	{
		this.getStartButton().addActionListener(this);
		this.getStopButton().addActionListener(this);
		this.getSendButton().addActionListener(this);
		this.getAddTransaction().addActionListener(this);
		this.getRemoveTransaction().addActionListener(this);
	}

	/**
	 * Runs the applet without a browser. It tries to create a frame from a class loaded by name
	 * and uses a plain Frame if that fails. It calls init before sizing the frame, so the frame
	 * takes the 630 by 374 size set there.
	 */
	public static void main(java.lang.String[] args)
	{

		try
		{
			Frame frame = null;

			try
			{
				Class c = Class.forName("uvm.abt.edit.TestFrame");
				frame = (Frame) c.newInstance();
			}
			catch (Throwable _t)
			{
				frame = new Frame();
			}

			Lu0SampleApplet thisClass = new Lu0SampleApplet();
			frame.add("Center", thisClass);
			thisClass.init();
			frame.setSize(thisClass.getSize());
			thisClass.start();
			frame.setVisible(true);
			thisClass.destroy();
		}
		catch (Throwable e)
		{
			System.err.println("Exception occurred in main() of java.applet.Applet");
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Example: send stores 5000 and the reply arrives at 5300, so the label shows 300 millis and
	 * the field is reset to 5300, timing any further reply from this one. The reply text is read
	 * twice, once for the pane and once for the console.
	 */
	public void message(Lu0SampleMessageEvent e)
	{

		try
		{
			this.setTimeStamp(System.currentTimeMillis() - this.getTimeStamp());

			this.getshowJavaEvents().setText(e.getClass().getName() + ". " + this.getTimeStamp() + " millis.");
			this.setTimeStamp(System.currentTimeMillis());

			this.getSimuHostTextArea().setText(this.getSimuHostTextArea().getText() + "\n" + this.getHostDataReceived());

			System.out.println("hostDataReceived: " + this.getHostDataReceived());
		}
		catch (Throwable ee)
		{
			this.handleException(ee);
		}
	}

	/**
	 * Draws the image at (0, 125) and the 30-pixel status circle at (24, 170) in the current
	 * foreground color, chosen by init or drawingSemaphore.
	 */
	public void paint(Graphics g)
	{
		g.drawImage(this.image, 0, 125, this);
		g.fillOval(24, 170, 30, 30);
	}

	/**
	 * getSelectedItem is null only when the list is empty. remove(String) deletes the first item
	 * equal to the selection, so with duplicate entries that may be an earlier item than the one
	 * selected.
	 */
	public void removeTransaction()
	{
		if (this.getChoiceToSend().getSelectedItem() == null)
			return;

		this.getChoiceToSend().remove(this.getChoiceToSend().getSelectedItem());
	}

	/**
	 * Runs on the caller's thread, which for the Send button is the AWT event thread. That thread
	 * stays blocked while execute waits for the host, for up to two 60-second periods.
	 */
	public void send()
	{

		try
		{
			if (this.getChoiceToSend().getSelectedItem() == null)
				return;

			this.setTimeStamp(System.currentTimeMillis());
			this.setHostDataSend(this.getChoiceToSend().getSelectedItem());
			(this.getLu0SampleOperation()).execute();
		}
		catch (Throwable e)
		{
			this.handleException(e);
		}
	}

	/**
	 * Example: closeHostSession stores 8000 and the event arrives at 8120, so the label shows 120
	 * followed by millis. From then on the field holds that duration, not a clock time, until the
	 * next request stores one.
	 */
	public void sessionClosed(SessionClosedEvent e)
	{
		this.setTimeStamp(System.currentTimeMillis() - this.getTimeStamp());

		this.getshowJavaEvents().setText(e.getClass().getName() + ". " + this.getTimeStamp() + "millis.");

		this.drawingSemaphore(Color.red);

		this.getStopButton().setEnabled(false);
		this.getSendButton().setEnabled(false);
		this.getStartButton().setEnabled(true);
	}

	/**
	 * No timing is shown for a dropped session. The buttons return to the state that allows a new
	 * establish request.
	 */
	public void sessionDown(SessionDownEvent e)
	{

		this.getshowJavaEvents().setText(e.getClass().getName());
		this.drawingSemaphore(Color.red);

		this.getStopButton().setEnabled(false);
		this.getSendButton().setEnabled(false);
		this.getStartButton().setEnabled(true);
	}

	/**
	 * Clears the output pane for the new session and switches the buttons so that only Send and
	 * Close Session can be used.
	 */
	public void sessionEstablished(SessionEstablishedEvent e)
	{

		this.setTimeStamp(System.currentTimeMillis() - this.getTimeStamp());

		this.getshowJavaEvents().setText(e.getClass().getName() + ". " + this.getTimeStamp() + " millis.");

		this.drawingSemaphore(Color.green);

		this.getSimuHostTextArea().setText("");
		this.getStartButton().setEnabled(false);
		this.getSendButton().setEnabled(true);
		this.getStopButton().setEnabled(true);
	}

	/**
	 * The buttons are left as they are; establishHostSession never disabled Establish Session, so
	 * another attempt stays possible.
	 */
	public void sessionNotEstablished(SessionNotEstablishedEvent e)
	{
		this.getshowJavaEvents().setText(e.getClass().getName());
		this.drawingSemaphore(Color.red);
	}

	/**
	 * Stores the text under "hostDataSend" in the operation's context, which execute then formats
	 * into the send buffer.
	 */
	public void setHostDataSend(String s)
	{
		try
		{
			(this.getLu0SampleOperation().getContext()).setValueAt("hostDataSend", s);
		}
		catch (Throwable e)
		{
			this.handleException(e);
		}
	}

	/**
	 * Assigns only when the reference differs; init calls it once with the operation read from
	 * storage.
	 */
	private void setLu0SampleOperation(Lu0SampleClass lu0SampleOperation)
	{
		if (this.lu0SampleOperation != lu0SampleOperation)
		{
			try
			{
				this.lu0SampleOperation = lu0SampleOperation;
			}
			catch (Throwable e)
			{
				this.handleException(e);
			}
		}
	}

	private void setLu0SessionInstance(Lu0SnaSessionService lu0SessionInstance)
	{
		if (this.lu0SessionInstance != lu0SessionInstance)
		{
			try
			{
				this.lu0SessionInstance = lu0SessionInstance;
			}
			catch (Throwable e)
			{
				this.handleException(e);
			}
		}
	}

	public void setTimeStamp(long l)
	{
		this.fieldTimeStamp = l;
	}

}
