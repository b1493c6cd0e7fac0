/*
 * Simulates an LU0 SNA session with no host by answering each sent request with messages read from
 * a test file. The send methods (send, ccSend, ccSendData, ccSendReceive) store the data in
 * dataToHost and set status RECEIVE. A low-priority listen thread started by initInstance polls
 * for that status, extracts the matching transaction block from the file and sets status back to
 * SEND_BET_TR. It then hands the messages to readers one at a time through the dummyMessage field
 * and two semaphores. The read methods (receive, messageReceived, ccReceiveData, ccSendReceive)
 * block in readWithTimeout until a message is posted. initializeFrom or initInstance must run
 * before any read, since they create the semaphores and start the thread.
 */
package com.ibm.dse.samples.comms;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.comms.CCMessage;
import com.ibm.dse.services.comms.DSECCException;
import com.ibm.dse.services.comms.DSELu0InternalErrorException;
import com.ibm.dse.services.comms.DSELu0InvalidRequestException;
import com.ibm.dse.services.comms.Lu0Message;
import com.ibm.dse.services.comms.Lu0SnaSession;
import com.ibm.dse.services.comms.MessageEvent;
import com.ibm.dse.services.comms.SessionClosedEvent;
import com.ibm.dse.services.comms.SessionDownEvent;
import com.ibm.dse.services.comms.SessionDownHandler;
import com.ibm.dse.services.comms.SessionEstablishedEvent;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;

/**
 * 
 *  Simulate a session using a test file.
 * <br> The specific <i>Creation attributes</i> for a 
 * <code>ccMawDummyLu0</code> tag are as follows:<br>
 * <table border="1">
<tr><td><i>testFile</i></td><td valign="bottom" width = "10%" align="center"><b>optional</b></td><td width = "85%">
 * The path and the name of the test file to use.  
 *</td>
</tr>
<tr><td><i>IDLength</i></td><td valign="bottom" width = "10%" align="center"><b>optional</b></td><td width = "85%">
 * The length of the ID of the message. When it is not 0, the ID is read from each line
 * of the test file, starting at the second character.
 *</td>
</tr>
</table>
<br>Here is an example:<p>
<pre>
&lt;ccMawDummyLu0<b>
 testFile        = "bpEntryMeasures.txt"</b>
 ...
 &gt;
</pre>
 * 
 */
public class DummyLu0SnaSession extends Lu0SnaSession
{

	// *----------------------------------------------------------*
	// *                    Instance Variables                    *
	// *----------------------------------------------------------*

	private String transactionStringFile = null;

	// Creation Attributes
	protected String transactionFile = null;

	// dummy implementation
	protected String dataToHost = null;
	/**
	 * Slot through which the listen thread passes one message to a reader: run writes it before
	 * signalling dataAvailable, and readWithTimeout reads it after waiting. It is null when the
	 * file gave no message.
	 */
	protected String dummyMessage = null;
	/**
	 * Copied into each CCMessage; stays -1 until the first readWithTimeout completes, which sets
	 * it to 0.
	 */
	protected int receiveReturnCode = -1;
	protected Thread listenThread = null;
	/**
	 * Signalled by the reader after it has taken dummyMessage; in asynchronous mode the listen
	 * thread waits on it before posting the next message, so a message is not overwritten before
	 * it is read.
	 */
	protected Semaphore readSemaphore;
	/**
	 * Signalled by the listen thread once dummyMessage is set; readWithTimeout waits on it. Both
	 * semaphores stay null until initInstance creates them.
	 */
	protected Semaphore dataAvailable = null;
	/**
	 * Volatile so that a call to stop() from another thread is seen by the loop in run.
	 */
	protected volatile boolean isListenThreadAlive = false;
	/**
	 * When true, run posts only the first message of a transaction and does not wait for it to be
	 * read.
	 */
	protected boolean synchronousMode = false;
	/**
	 * Number of ID characters taken from each test-file line; 0 means the sent data itself is the
	 * ID.
	 */
	protected int IDLength = 0;

	public DummyLu0SnaSession()
	{
		super();
	}

	public DummyLu0SnaSession(String handle) throws IOException
	{
		super(handle);
	}

	private static void noOp()
	{
	} // noOp

	/**
	 * Waits for the next posted message and wraps it in a CCMessage with dataSent true, the
	 * current return code and the message data. A DSEException from the read is rethrown as a
	 * DSECCException with the same severity, code and message.
	 */
	public CCMessage ccReceiveData(long timeout) throws DSECCException
	{
		Trace.trace(this.getClass().getName(), 64, getName(), "Information - Timeout = " + timeout);

		CCMessage what_received = createWhatReceived();
		what_received.setDataSent(true);

		Lu0Message message = null;	

		try
		{
			message = readWithTimeout(timeout);
			if (message != null)
			{
				what_received.setReceiveRC(receiveReturnCode);
				what_received.setDataReceived(message.getData());
			} else
			{
				what_received.setTimeout(true);
			}
		} catch (DSEException e)
		{
			DSECCException translated = new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());
			throw translated;
		}

		return what_received;
	}

	/**
 * 
 * This method sends data to the other application over
 * the LU0 SNA session.  No confirmation from the
 * other application is expected.
 * <p>Error conditions are reported
 * as exceptions of type <code>DSELu0*Exception</code>.
 *
 * @see DSELu0InvalidRequestException
 * @see DSELu0InternalErrorException
 *
 * @param data	data that is sent to host application
 */
	public void ccSend(String data) throws DSELu0InvalidRequestException, DSELu0InternalErrorException
	{
		Trace.trace(this.getClass().getName(), 64, getName(), "Information - " + data);
		// Nothing is transmitted: the data is kept for the listen thread, which uses it as the
		// transaction ID when IDLength is 0, and status RECEIVE tells run to look it up in the
		// test file.
		dataToHost = data;
		setSessionStatus("RECEIVE");
	} // ccSend

	public void ccSendData(String data) throws DSECCException
	{
		Trace.trace(this.getClass().getName(), 64, getName(), "Information - " + data);

		// Same effect as send and ccSend: store the data and switch to RECEIVE.
		dataToHost = data;
		setSessionStatus("RECEIVE");
	}

	/**
	 * Posts the request through send, marks dataSent, then blocks until the listen thread has
	 * answered from the test file. Errors are translated as in ccReceiveData.
	 */
	public CCMessage ccSendReceive(String data, long timeout) throws DSECCException
	{
		Trace.trace(this.getClass().getName(), 64, getName(), "Information - " + data + " Timeout= " + timeout);

		CCMessage what_received = createWhatReceived();
		Lu0Message message = null;

		try
		{
			// send must come first: setting status RECEIVE is what makes run produce the reply
			// that readWithTimeout waits for.
			send(data);

			what_received.setDataSent(true);

			message = readWithTimeout(timeout);

			if (message != null)
			{
				what_received.setReceiveRC(receiveReturnCode);
				what_received.setDataReceived(message.getData());
			} else
			{
				what_received.setTimeout(true);
			}
		} catch (DSEException e)
		{
			DSECCException translated = new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());
			throw translated;
		}
		return what_received;
	}


	/**
 * 
 * This method closes the LU0 session.
 * 
 * @exception DSELu0InternalErrorException if the session could not be closed.
 */
	public void closeSession() throws DSELu0InternalErrorException
	{

		// close session(if opened
		if (!(getSessionStatus().equals("RESET")) && (!(getSessionStatus().equals("CLOSING"))))
		{
			// Status is set to RESET before the events are raised, so a second call does nothing,
			// and establishSession can reopen the session because it requires RESET.
			setSessionStatus("RESET");
			setCloseIssued(true);

			try
			{
				signalEvent("sessionClosed");
				fireSessionClosed(new SessionClosedEvent(this));
			} catch (DSEInvalidArgumentException cce)
			{
				// A failed event dispatch is reported as a critical internal error; by then the
				// status has already been reset.
				throw new DSELu0InternalErrorException(DSEException.critical, "000000000000", "Event SessionEstablishedEvent not sent.");
			}
		} // status different than closing or not opened
	} // close session

	/**
	 * Builds a CCMessage in its "nothing happened" state: not sent, no timeout, no data, with the
	 * last receive return code (-1 before any read). Callers then set the fields for what actually
	 * occurred.
	 */
	protected CCMessage createWhatReceived()
	{
		// Create and initialize the result object
		CCMessage what_received = new CCMessage();
		what_received.setDataSent(false);
		what_received.setTimeout(false);
		what_received.setDataReceived(null);
		what_received.setReceiveRC(receiveReturnCode);
		return what_received;
	} // createWhatReceived



	/**
 * 
 * This method opens the  LU0 SNA session.
 * @exception DSELu0InternalErrorException if the session not started
 */
	public void establishSession() throws DSELu0InternalErrorException
	{

		// establish session(if session closed
		if (getSessionStatus().equals("RESET"))
		{
			// Acts only from RESET; from any other status the call does nothing. SEND_BET_TR is
			// the idle status that run also returns to after answering, and send moves it to
			// RECEIVE.
			setOpenIssued(true);
			setSessionStatus("SEND_BET_TR");

			try
			{
				signalEvent("sessionEstablished");
				fireSessionEstablished(new SessionEstablishedEvent(this));
			} catch (DSEInvalidArgumentException cce)
			{

				throw new DSELu0InternalErrorException(DSEException.critical, "000000000000", "SessionEstablishedEvent event has not been sent.");
			}
		} // status different than opened or opening
	} // establish session

	/**
	 * These names match the strings this class signals: sessionClosed in closeSession, message in
	 * run and sessionEstablished in establishSession.
	 */
	public String getClosedEventName()
	{
		return "sessionClosed";
	}

	public String getDataReceivedEventName()
	{
		return "message";
	}

	/**
	 *
	 * Return the messages found between &lt; and &gt; in the dummy transaction
	 *
	 * @param inputBuf not used
	 * @return vector the vector of the messages
	 */
	private Vector getDummyMessages(String inputBuf)
	{
		Vector transactionVector = new Vector();

		// Consumes the gathered text piece by piece: each pass cuts out the text between the first
		// '<' and the next '>' and keeps the rest. For example "<A1>x<B2>" yields A1, then "x<B2>"
		// yields B2 with a null remainder, which ends the loop. Text outside the brackets is
		// dropped.
		while (!(isNullString(getDummyTransaction())))
		{
			String[] dummyArray = subString(getDummyTransaction(), "<", ">");

			// Identity comparison: subString returns the very same String as the remainder only
			// when no '<' is left, and that ends the loop without adding an element. A '<' with no
			// later '>' adds a null element and also ends the loop.
			if (dummyArray[2] == getDummyTransaction())
			{ // no '<' left in the transaction
				setDummyTransaction(null);
			} else
			{
				setDummyTransaction(dummyArray[2]);
				transactionVector.addElement(dummyArray[1]);
			}
		} // while
		return transactionVector;
	}

	protected String getDummyTransaction()
	{
		return transactionStringFile;
	}

	public String getErrorReceivedEventName()
	{
		// negativeResponse is not signalled anywhere in this class.
		return "negativeResponse";
	}

	public int getIDLength()
	{
		return IDLength;
	}

	/**
	 *
	 * Get the message from host
	 *
	 * @param pdataToHost the application data
	 * @return messages the vector of messages received
	 * @exception DSEException if the test file cannot be read
	 */
	protected Vector getMessageFromDummyHost(String pdataToHost) throws DSEException
	{
		BufferedReader br = null;
		try
		{

			// inTransaction is true between the start marker <ID> and the end marker <\ID>.
			// nextRead turns false at the end marker so the scan stops without reading further.
			boolean inTransaction = false;
			boolean nextRead = true;
			Vector transactionVector = null;
			String fromFileLine = null;
			// With IDLength 0 the sent data itself is the ID looked up in the file.
			String idToTest =pdataToHost;

			// The file is reopened on every request, so edits to it apply to the next request.
			br = new BufferedReader(new InputStreamReader(new FileInputStream(transactionFile)));
			fromFileLine = br.readLine();							
			int idLength = getIDLength();
			// Clears text left over from the previous request before gathering.
			setDummyTransaction(null);

			while (fromFileLine != null)
			{
				if (inTransaction == false)
				{
					// While outside a transaction, a nonzero IDLength replaces the ID with
					// characters 1 to IDLength of each line longer than IDLength. For example,
					// with IDLength 4 the line " AB12 <AB12>" gives AB12 and, since it contains
					// <AB12>, starts the transaction. Shorter lines keep the previous ID.
					if (((idLength != 0) && (fromFileLine.length() > idLength))){
						idToTest = fromFileLine.substring(1,idLength+1);  //fixed test file has a space in first position
					}
					if ((fromFileLine.indexOf("<" + 
							idToTest + ">")) != -1)
					{
						// The marker line itself adds no text; gathering starts with the next
						// line.
						inTransaction = true;
					}
				} else
				{

					String string = fromFileLine;

					// The end marker uses the same ID that opened the transaction, since idToTest
					// changes only outside a transaction.
					if ((string.indexOf("<\\" + idToTest + ">")) != -1)
					{
						nextRead = false;
						// Clearing the line ends the while loop; if there is no end marker, the
						// rest of the file is gathered.
						fromFileLine = null;
					} else
					{
						String[] stringInTiret = null;

						// Removes one <!...> remark from the line and joins the text before and
						// after it, e.g. "<A1> <!note> x" becomes "<A1>  x". A line with no remark
						// passes unchanged, and an empty line comes back null and adds nothing.
						stringInTiret = subString(string, "<!", ">");

						if (isNullString(stringInTiret[0]))  // nothing before the <! mark
						{
							string = stringInTiret[2];
						} else
						{
							string = stringInTiret[0].concat(isNullString(stringInTiret[2]) ? "" : stringInTiret[2]);
						}

						// Lines are joined with newlines, so a message whose brackets span lines
						// keeps the line break inside it.
						if (isNullString(getDummyTransaction()))
						{
							setDummyTransaction(string);
						} else
						{
							setDummyTransaction(getDummyTransaction().concat(isNullString(string) ? "" : ("\n" + string)));
						}
					}
				}

				if (nextRead)
					fromFileLine = br.readLine();
			} // while not end of file and not end of transaction

			// Splits the gathered text into the messages between '<' and '>'. If no start marker
			// was found the text is null and the vector is empty.
			transactionVector = getDummyMessages(transactionStringFile);

			return transactionVector;

		} catch (FileNotFoundException fileEx)
		{
			// File errors become DSEException with empty severity and code; run reports them as a
			// session-down condition.
			throw new DSEException("", "", fileEx.toString());
		} catch (IOException ioEx)
		{
			throw new DSEException("", "", ioEx.toString());
		} finally
		{
			// Closing in finally releases the file whether the scan ends normally or by exception;
			// a failure to close is ignored.
			try
			{
				if (br != null)
					br.close();
			} catch (IOException closeEx)
			{
			}
		}
	} // getMessageFromDummyHost


	public String getOpenedEventName()
	{
		return "sessionEstablished";
	}

	public boolean getSynchronousMode()
	{
		return this.synchronousMode;
	}

	/**
	 *
	 * Initialize the object from the attributes
	 *
	 * @param thisTag the attributes
	 * @return the object is initialized
	 * @exception IOException some ioexception can occur
	 * @exception DSEInvalidArgumentException some problem occurs
	 * @exception DSELu0InternalErrorException some problem occurs
	 */
	public Object initializeFrom(Tag thisTag) throws IOException, DSEInvalidArgumentException, DSELu0InternalErrorException
	{
		// Each known attribute name sets one property and unknown names are ignored. Boolean
		// attributes are true only for the exact value "enabled", anything else gives false.
		// Numeric attributes go through Integer.parseInt, so a non-numeric value throws
		// NumberFormatException.
		Enumeration list = thisTag.getAttrList().elements();

		while (list.hasMoreElements())
		{

			TagAttribute localAttr = (TagAttribute)list.nextElement();

			// The value of id is not used: both the LU name and the session name are taken from
			// the name of the thread running the initialization.
			if (localAttr.getName().equals("id"))
			{ setLuName(Thread.currentThread().getName());
				setName(Thread.currentThread().getName());
			} else if (localAttr.getName().equals("hostApplicationName"))
			{
				this.setHostApplicationName((String)localAttr.getValue());
			} else if (localAttr.getName().equals("defaultCodeSet"))
			{
				this.setDefaultCodeSet((String)localAttr.getValue());
			} else if (localAttr.getName().equals("establishSessionRetries"))
			{
				this.setEstablishSessionRetries(Integer.parseInt((String)localAttr.getValue()));
			} else if (localAttr.getName().equals("timeBetweenRetries"))
			{
				this.setTimeBetweenRetries(Integer.parseInt((String)localAttr.getValue()));
			} else if (localAttr.getName().equals("BIDManaged"))
			{
				if (localAttr.getValue().equals("enabled"))
				{
					this.setBIDManaged(true);
				} else
				{
					this.setBIDManaged(false);
				}
			} else if (localAttr.getName().equals("manageResponses"))
			{
				if (localAttr.getValue().equals("enabled"))
				{
					this.setManageResponses(true);
				} else
				{
					this.setManageResponses(false);
				}
			} else if (localAttr.getName().equals("fmhHeaderSent"))
			{
				if (localAttr.getValue().equals("enabled"))
				{
					this.setFmhHeaderSent(true);
				} else
				{
					this.setFmhHeaderSent(false);
				}
			} else if (localAttr.getName().equals("messageToLu"))
			{
				if (localAttr.getValue().equals("enabled"))
				{
					this.setMessageToLu(true);
				} else
				{
					this.setMessageToLu(false);
				}
			} else if (localAttr.getName().equals("chaining"))
			{
				if (localAttr.getValue().equals("enabled"))
				{
					this.setChaining(true);
				} else
				{
					this.setChaining(false);
				}
			} else if (localAttr.getName().equals("fmhIncluded"))
			{
				if (localAttr.getValue().equals("enabled"))
				{
					this.setFmhIncluded(true);
				} else
				{
					this.setFmhIncluded(false);
				}
			} else if (localAttr.getName().equals("endBracketSent"))
			{
				if (localAttr.getValue().equals("enabled"))
				{
					this.setEndBracketSent(true);
				} else
				{
					this.setEndBracketSent(false);
				}
			} else if (localAttr.getName().equals("automaticSessionEstablishment"))
			{
				if (localAttr.getValue().equals("enabled"))
				{
					this.setAutomaticSessionEstablishment(true);
				} else
				{
					this.setAutomaticSessionEstablishment(false);
				}
			} else if (localAttr.getName().equals("definiteResponseSolicited"))
			{
				if (localAttr.getValue().equals("enabled"))
				{
					this.setDefiniteResponseSolicited(true);
				} else
				{
					this.setDefiniteResponseSolicited(false);
				}
			} else if (localAttr.getName().equals("synchronousMode"))
			{
				if (localAttr.getValue().equals("enabled"))
				{
					this.setSynchronousMode(true);
				} else
				{
					this.setSynchronousMode(false);
				}
			} else if (localAttr.getName().equals("compression"))
			{
				if (localAttr.getValue().equals("enabled"))
				{
					this.setCompression(true);
				} else
				{
					this.setCompression(false);
				}
			} else if (localAttr.getName().equals("testFile"))
			{
				// testFile is stored as given and opened on each request, so a missing file is
				// only reported when the first request is answered.
				this.transactionFile = (String)localAttr.getValue();
			} else if (localAttr.getName().equals("IDLength"))
			{
				this.setIDLength(Integer.parseInt((String)localAttr.getValue()));
			}
		}
		// initInstance must follow the attribute loop, because it may establish the session using
		// the automaticSessionEstablishment value just read.
		initInstance();
		return this;
	} // initializeFrom
	/**
	 *
	 * This method finishes the config of the object.
	 *
	 * @exception DSELu0InternalErrorException
	 * @exception DSEInvalidArgumentException
	 */
	public void initInstance() throws 
		DSELu0InternalErrorException
		, DSEInvalidArgumentException
	{
		Trace.trace(this.getClass().getName(), 64, getLuName(), "Information - ");
		// The semaphores must exist before start() launches the listen thread that uses them.
		this.readSemaphore = new Semaphore();
		this.dataAvailable = new Semaphore();
		// RESET is the status establishSession requires, and run stays idle until send sets
		// RECEIVE.
		setSessionStatus("RESET");
		setReceivingChain("NORECEIVING");

		// association to a internal handler to
		// take the closedEventName event
		SessionDownHandler sdHandler = new SessionDownHandler();

		// A SessionDownHandler receives the closed, down and not-established events, and the
		// session itself also listens for the down, established and not-established events.
		addHandler(sdHandler, "sessionClosed");
		addHandler(sdHandler, "sessionDown");
		addHandler(sdHandler, "sessionNotEstablished");

		// association to the object himself
		// to take the closedEventName event
		addHandler(this, "sessionDown");
		addHandler(this, "sessionEstablished");
		addHandler(this, "sessionNotEstablished");

		// Each call creates a new listen thread, and initInstance also creates new semaphores, so
		// it is meant to run once per session.
		start();

		initializeCounter();

		// Done last so that the events raised by establishSession reach the handlers registered
		// above.
		if (this.getAutomaticSessionEstablishment() == true)
		{
			establishSession();
		}
	} // initInstance

	protected final boolean isNullString(String test)
	{
		// Only null counts; an empty string is not treated as null.
		return test == null;
	}

	public Lu0Message messageReceived() throws DSELu0InternalErrorException
	{
		Trace.trace(this.getClass().getName(), 64, getName(), "Information - ");
		// Blocks until the listen thread posts a message; the 0 is only passed on to the trace.
		return readWithTimeout(0);
	}


	/**
	 *
	 * Read with a timeout, this is an implementation used for dummy tests
	 *
	 * @return the message received from the client
	 * @exception DSELu0InternalErrorException some problem occurs
	 */
	private Lu0Message readWithTimeout(long timeout) throws DSELu0InternalErrorException
	{
		// The timeout value is only traced. The call waits on dataAvailable until run posts a
		// message, then wraps dummyMessage as a single request with the bracket and chain
		// indicators all set.
		Trace.trace(this.getClass().getName(), 64, getName(), "Information - Timeout = " + timeout);
		Lu0Message cmMsg = new Lu0Message();

		dataAvailable.waitOn();
		cmMsg.setData(this.dummyMessage);
		cmMsg.setMessageType("REQUEST");
		cmMsg.setBeginBracketIndicator(true);
		cmMsg.setEndBracketIndicator(true);
		cmMsg.setBeginChainIndicator(true);
		cmMsg.setEndChainIndicator(true);
		cmMsg.setCdi(false);
		cmMsg.setExpeditedFlow(false);
		cmMsg.setFmhIncluded(false);
		cmMsg.setMessageToLu(true);
		// From now on, CCMessages built by createWhatReceived report 0 instead of -1.
		receiveReturnCode = 0;
		// Releases the listen thread in asynchronous mode so it can post the next message of the
		// transaction.
		readSemaphore.signalOn();
		return cmMsg;
	}

	public Lu0Message receive(long count) throws DSELu0InternalErrorException
	{
		Trace.trace(this.getClass().getName(), 64, getName(), "Information - Timeout = " + count);
		// count is passed on as the timeout, which readWithTimeout only traces.
		return readWithTimeout(count);
	}

	public void run()
	{
		Trace.trace(this.getClass().getName(), 64, getLuName(), "Information - " + Thread.currentThread().getName() + " starts...");

		try
		{

			// The status is checked on each pass of the loop, and a pending request is answered
			// only when the status is RECEIVE.
			while (isListenThreadAlive)
			{
				if (getSessionStatus().equals("RECEIVE"))
				{
					java.util.Vector messages =  getMessageFromDummyHost(dataToHost);
					// Setting SEND_BET_TR right after reading makes the same request be answered
					// only once.
					setSessionStatus("SEND_BET_TR");

					if (!getSynchronousMode())
					{
						// Posts each message in turn, making at least one pass so an empty reply
						// still delivers null. For example, two messages give two passes and none
						// gives one pass with null. After each post the thread waits on
						// readSemaphore until a reader has taken the message.
						for (int i=0; i<Math.max(messages.size(), 1);i++)
						{
							dummyMessage = (i < messages.size()) ? (String)messages.elementAt(i) : null;
							dataAvailable.signalOn();
							// The message event tells listeners that a receive call will now
							// return data.
							signalEvent(new DSEEventObject("message", this));
							fireMessage(new MessageEvent(this));
							readSemaphore.waitOn();
						}
					}
					else
					{
						// Posts only the first message, or null, and does not wait, so further
						// messages in the transaction are not delivered.
						dummyMessage = (messages.size() == 0) ? null : (String)messages.firstElement();
						dataAvailable.signalOn();
					}
				}
			}
			
			// Reached only after stop() has cleared the flag.
			Thread.sleep(100);
			
		} catch (InterruptedException e)
		{
			Trace.trace( this.getClass().getName(), 64, "Information - run listenTrhead: " + e);
		} catch (DSEException dseEx)
		{
			// A DSEException, such as an unreadable test file, ends the loop and the thread, and
			// is reported as a session-down event.
			Trace.trace(this.getClass().getName(), 64, "Information - run listenTrhead: " + dseEx);

			try
			{
				signalEvent(new DSEEventObject("sessionDown", this));
				fireSessionDown(new SessionDownEvent(this));
			} catch (DSEInvalidArgumentException dseInvEx)
			{
				Trace.trace(this.getClass().getName(), 64, "Information - run listenTrhead: " + dseEx);
			}
		}
		Trace.trace(this.getClass().getName(), 64, getLuName(), "Information - " + Thread.currentThread().getName() + " over...");
	} // run

	public void send(String informationToSend) throws DSELu0InvalidRequestException, DSELu0InternalErrorException
	{
		Trace.trace(this.getClass().getName(), 64, getName(), "Information - " + informationToSend);
		// Same effect as ccSend: store the data for the listen thread and hand it over with status
		// RECEIVE.
		dataToHost = informationToSend;
		setSessionStatus("RECEIVE");
	}

	protected void setDummyTransaction(String dummyTransaction)
	{
		this.transactionStringFile = dummyTransaction;
	}

	public void setIDLength()
	{
	}

	public void setIDLength(int IDLength)
	{
		this.IDLength = IDLength;
	}

	public void setSynchronousMode(boolean synchronousMode)
	{
		this.synchronousMode = synchronousMode;
	}

	public void start()
	{
		Trace.trace(getClass().getName(), 64, getLuName(), "Information - ");
		isListenThreadAlive = true;
		// Runs this object's run() on a new thread named "Listen" at minimum priority.
		listenThread = new Thread(this, "Listen");
		listenThread.setPriority(Thread.MIN_PRIORITY);
		listenThread.start();
	}

	public void stop()
	{
		Trace.trace(getClass().getName(), 64, getLuName(), "Information - ");
		// Only clears the flag; the listen thread leaves its loop when it next checks the flag.
		isListenThreadAlive = false;
	}

	private String[] subString(String stringToCut, String token, String token2)
	{
		// Example with tokens "<" and ">": for "ab<cd>ef", tokenPosition 2 and token2Position 5
		// give {"ab", "cd", "ef"}. The search for token2 starts at token's position, and an empty
		// after part is returned as null.
		int tokenPosition = stringToCut.indexOf(token);
		int token2Position = stringToCut.indexOf(token2, tokenPosition);
		String[] array = new String[3];

/*
*   0 = Before (string before token, null if none)
*   1 = Between (from the character after token's first character up to token2, null if either is missing)
*   2 = After (string after token2; the whole string if token is missing)
*/
		array[0] = (tokenPosition <= 0 ? null : stringToCut.substring(0, tokenPosition));
		array[1] = ((tokenPosition < 0) || (token2Position < 0) ? null : stringToCut.substring(tokenPosition + 1, token2Position));
		array[2] = (tokenPosition < 0 ? (stringToCut.length() > 0 ? stringToCut : null) : ((token2Position < 0)
				|| (token2Position + 1 == stringToCut.length()) ? null : stringToCut.substring(token2Position + 1, stringToCut.length())));

		return array;
	}



	public void terminate() throws DSELu0InternalErrorException
	{
		// Stops the listen loop and then signals sessionDown; the session status itself is not
		// changed here.
		setTermIssued(true);
		stop();

		try
		{
			signalEvent("sessionDown");
			fireSessionDown(new SessionDownEvent(this));
		} catch (DSEInvalidArgumentException cce)
		{
			throw new DSELu0InternalErrorException(DSEException.critical, "000000000000", "SessionDownEvent");
		}
	}

	public String toString()
	{
		// Lists only values that differ from their defaults, in tag attribute form. Booleans
		// appear when enabled, except messageToLu, which appears only when disabled. Numbers
		// appear only when nonzero, and defaultCodeSet only when it is not Cp037.
		String list = new String("<DummyLu0Session ");

		if (getName() != null && getName().length() > 0)
			list = list.concat("id" + "=" + getName() + " ");

		if (transactionFile != null && transactionFile.length() > 0)
			list = list.concat("testFile" + "=" + transactionFile + " ");

			
			if (getLuName() != null && getLuName().length() > 0)
				list = list.concat("luName" + "=" + getLuName() + " ");
			
			if( getHostApplicationName() != null && getHostApplicationName().length() > 0)
				list = list.concat("hostApplicationName" + "=" + getHostApplicationName() + " ");

			if (getBIDManaged())
				list = list.concat("BIDManaged" + "=enabled ");

			if (getManageResponses())
				list = list.concat("manageResponses" + "=enabled ");

			if (getFmhHeaderSent())
				list = list.concat("fmhHeaderSent" + "=enabled ");

			if (!getMessageToLu())
				list = list.concat("messageToLu" + "=disabled ");

			if (getChaining())
				list = list.concat("chaining" + "=enabled ");

			if (getFmhIncluded())
				list = list.concat("fmhIncluded" + "=enabled ");

			if (getEndBracketSent())
				list = list.concat("endBracketSent" + "=enabled ");

			if (getAutomaticSessionEstablishment())
				list = list.concat("automaticSessionEstablishment" + "=enabled ");

			if (getDefiniteResponseSolicited())
				list = list.concat("definiteResponseSolicited" + "=enabled ");

			if (getSynchronousMode())
				list = list.concat("synchronousMode" + "=enabled ");

			if (getCompression())
				list = list.concat("compression" + "=enabled ");

			if (getEstablishSessionRetries() != 0 )
				list = list.concat("establishSessionRetries" + "=" + getEstablishSessionRetries() + " ");

			if (getTimeBetweenRetries() != 0 )
				list = list.concat("timeBetweenRetries" + "=" + getTimeBetweenRetries() + " ");
				
			if (!getDefaultCodeSet().equals("Cp037"))
				list = list.concat("defaultCodeSet" + "=" + getDefaultCodeSet() + " ");

		return list.concat(">"); 
	} // toString

}
