package com.ibm.dse.samples.comms;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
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
import com.ibm.dse.services.comms.SessionEstablishedHandler;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;

public class DummyLu0SnaSession extends Lu0SnaSession {

  /**
   * Transaction text collected from the file. getDummyMessages consumes it.
   */
  private String transactionStringFile = null;
  protected String transactionFile = null;
  protected String dataToHost = null;
  /**
   * The message being handed from the listen thread to the reader.
   */
  protected String dummyMessage = null;
  /**
   * Stays -1 until the first read sets it to 0.
   */
  protected int receiveReturnCode = -1;
  protected Thread listenThread = null;
  protected Semaphore readSemaphore;
  protected Semaphore dataAvailable = null;
  protected volatile boolean isListenThreadAlive = false;
  protected boolean synchronousMode = false;
  /**
   * With 0, no transaction can be found in the file.
   */
  protected int IDLength = 0;

  protected java.io.FileReader in;
  protected java.io.BufferedReader bin;
  public java.lang.String COMPID = "#SMPL";

  /** Whether the session is established as soon as the instance is initialized.
      @see     #setAutomaticSessionEstablishment(boolean)
     @see      #getAutomaticSessionEstablishment()
  */
  private boolean automaticSessionEstablishment = false;

  public DummyLu0SnaSession() {
    super();
  }

  public DummyLu0SnaSession(String aString) throws IOException {
    super(aString);
  }

  private static void staticInit() {}

  /** Closes the current LU 0 session.

      @exception DSECCException
  */
  public void ccClose() throws DSECCException {
    try {
      closeSession();
    } catch (DSEException e) {
      DSECCException exception =
          new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());
      throw exception;
    }
  }

  /** Establishes the LU 0 session.

      @exception DSECCException
  */
  public void ccOpen() throws DSECCException {
    try {
      establishSession();
    } catch (DSEException e) {
      DSECCException exception =
          new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());
      throw exception;
    }
  }

  /** Waits for a response from the LU 0 session.

   @param    aTimeout long The timeout for this receive.
   @return   com.ibm.dse.services.comms.CCMessage
             Whatever information is returned from the LU 0 session.
  */
  public CCMessage ccReceiveData(long aTimeout) throws DSECCException {
    if (Trace.doTrace(COMPID, 512, 2)) {
      Trace.trace(
          COMPID,
          512,
          2,
          getLuName(),
          "ccReceiveData Timeout = " + aTimeout);
    }

    CCMessage whatReceived = createWhatReceived();
    whatReceived.setDataSent(true);

    Lu0Message tempMessage = null;

    try {

      tempMessage = readWithTimeout(aTimeout);

      if (tempMessage != null) {
        whatReceived.setReceiveRC(receiveReturnCode);

        whatReceived.setDataReceived(tempMessage.getData());
      } else {
        whatReceived.setTimeout(true);
      }
    } catch (DSEException e) {
      DSECCException exception =
          new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());
      throw exception;
    }

    return whatReceived;
  }

  /** Sends a message to the LU 0 session.

      @param aString java.lang.String The message to be sent via the LU 0 session.
      @exception DSELu0InvalidRequestException
      @exception DSELu0InternalErrorException
  */
  public void ccSend(java.lang.String aString)
      throws DSELu0InvalidRequestException, DSELu0InternalErrorException {
    if (Trace.doTrace(COMPID, 512, 2)) {
      Trace.trace(
          COMPID, 512, 2, getLuName(), "ccSend ");
    }
    // Nothing is written here. The listen thread picks up the request on its next poll.
    dataToHost = aString;
    setSessionStatus("RECEIVE");
  }

  /** Sends data to the LU 0 session.

   @param    aString  java.lang.String
             The message to be sent to the LU 0 session.
      @exception DSECCException
  */
  public void ccSendData(java.lang.String aString) throws DSECCException {
    if (Trace.doTrace(COMPID, 512, 2)) {
      Trace.trace(
          COMPID,
          512,
          2,
          getLuName(),
          "ccSendData. Sending: " + aString);
    }
    dataToHost = aString;
    setSessionStatus("RECEIVE");
  }

  /** Sends a message to the LU 0 session and waits for a response.

  @param aString java.lang.String The message to be sent to the LU 0 session.
  @param aTimeout long The timeout to apply while waiting for the response.
  @return com.ibm.dse.services.comms.CCMessage Whatever is returned by the LU 0 session.
  */

  public CCMessage ccSendReceive(java.lang.String aString, long aTimeout) throws DSECCException {
    if (Trace.doTrace(COMPID, 512, 2)) {
      Trace.trace(
          COMPID,
          512,
          2,
          getLuName(),
          "ccSendReceive. Sending: " + aString + " with timeout: " + aTimeout);
    }
    CCMessage whatReceived = createWhatReceived();
    Lu0Message tempMessage = null;

    try {
      // send must run first. It stores dataToHost and sets RECEIVE, which picks the transaction
      // for the listen thread, or for readWithTimeout in synchronous mode.
      send(aString);

      whatReceived.setDataSent(true);

      tempMessage = readWithTimeout(aTimeout);

      if (tempMessage != null) {
        whatReceived.setReceiveRC(receiveReturnCode);

        whatReceived.setDataReceived(tempMessage.getData());
      } else {
        whatReceived.setTimeout(true);
      }

    } catch (DSEException e) {
      DSECCException exception =
          new DSECCException(e.getSeverity(), e.getCode(), e.getMessage());
      throw exception;
    }

    return whatReceived;
  }

  /** Closes the LU 0 session.

  */
  public void closeSession() throws DSELu0InternalErrorException {
    // Acts only from a status other than RESET or CLOSING, so a second close does nothing. The
    // status is set before the events fire, so handlers already see RESET.
    if (!getSessionStatus().equals("RESET")
        && !getSessionStatus().equals("CLOSING")) {
      setSessionStatus("RESET");
      setCloseIssued(true);
      try {
        signalEvent("sessionClosed");
        signalEvent("sessionDown");
        fireSessionClosed(new SessionClosedEvent(this));
      } catch (DSEInvalidArgumentException e) {
        throw new DSELu0InternalErrorException(
            DSEException.critical,
            "000000000000",
            "Event SessionEstablishedEvent not sent.");
      }
    }
  }

  /** Creates an object containing the information which is sent back to the
      session control broker having sent data.

      @return com.ibm.dse.services.comms.CCMessage The message which is sent back to the
      session control broker to indicate what occurred.
  */

  protected CCMessage createWhatReceived() {

    // A fresh result with nothing sent, no timeout, no data and the last receive code.
    CCMessage whatReceived = new CCMessage();

    whatReceived.setDataSent(false);

    whatReceived.setTimeout(false);

    whatReceived.setDataReceived(null);

    whatReceived.setReceiveRC(receiveReturnCode);

    return whatReceived;
  }

  /**
   * Opens only from RESET and does nothing otherwise. SEND_BET_TR is the status in which the
   * session waits for a request.
   */
  public void establishSession() throws DSELu0InternalErrorException {
    if (getSessionStatus().equals("RESET")) {
      setOpenIssued(true);
      setSessionStatus("SEND_BET_TR");
      try {
        signalEvent("sessionEstablished");
        fireSessionEstablished(new SessionEstablishedEvent(this));
      } catch (DSEInvalidArgumentException e) {
        throw new DSELu0InternalErrorException(
            DSEException.critical,
            "000000000000",
            "SessionEstablishedEvent event has not been sent.");
      }
    }
  }

  /** Whether the session is established as soon as the instance is initialized.
     @see      #setAutomaticSessionEstablishment(boolean)
  */
  public boolean getAutomaticSessionEstablishment() {
    return automaticSessionEstablishment;
  }

  //Opens a reader on the transaction file the first time it is requested

  public java.io.BufferedReader getBin() throws FileNotFoundException {

    // Opens the reader once. Later calls return the same reader while in is set.
    if (in == null) {
      in = new FileReader(transactionFile);
      bin = new BufferedReader(in);
      return bin;
    } else {
      return bin;
    }
  }

  /** Returns the name of the <B>event</B> which is fired when the session
      is closed ("sessionDown").
      @return java.lang.String
  */
  public java.lang.String getCcClosedEventName() {
    return "sessionDown";
  }
  /** Returns the name of the <B>event</B> which is fired when data has been
      received ("message").
      @return java.lang.String
  */
  public java.lang.String getCcDataReceivedEventName() {
    return "message";
  }
  /** Returns the name of the <B>event</B> which is fired when an error is
      received ("negativeResponse").
      @return java.lang.String
  */
  public java.lang.String getCcErrorReceivedEventName() {
    return "negativeResponse";
  }
  /** Returns the name of the <B>event</B> which is fired when the session
      is opened ("sessionEstablished").
      @return java.lang.String
  */
  public java.lang.String getCcOpenedEventName() {
    return "sessionEstablished";
  }

  /** Returns the name of the <B>event</B> which is fired when the session
      is closed ("sessionClosed").
      @return java.lang.String
  */

  public String getClosedEventName() {
    return "sessionClosed";
  }

  /** Returns the name of the <B>event</B> which is fired when data has been
       received ("message").
       @return java.lang.String
  */
  public String getDataReceivedEventName() {
    return "message";
  }
  /**
   * Collects the text between each '<' and the following '>' of the transaction text, in order, so
   * a message never contains '>'. A '<' with no later '>' adds a null element. The transaction
   * text is consumed and left null.
   */
  private Vector getDummyMessages(String aString) {
    Vector tempVector = new Vector();
    String[] tempString;

    // Splits the collected transaction text into the messages between '<' and '>'
    while (!isNullString(getDummyTransaction())) {
      tempString = subString(getDummyTransaction(), "<", ">");
      // This is an identity comparison, not equals. subString returns the same String once no '<'
      // remains, and that ends the loop. For "<a>\n<b>", the passes yield "a" and then "b". The
      // after part of "<b>" is null, so the loop stops once "b" is added.
      if (tempString[2] == getDummyTransaction()) {
        setDummyTransaction(null);
      } else {
        setDummyTransaction(tempString[2]);
        tempVector.addElement(tempString[1]);
      }

    }

    return tempVector;

  }

  protected String getDummyTransaction() {
    return transactionStringFile;
  }

  /** Returns the name of the <B>event</B> which is fired when a negative response is
      received ("negativeResponse").
      @return java.lang.String
  */
  public String getErrorReceivedEventName() {
    return "negativeResponse";
  }

  /** Returns the IDLength attribute value which, when != 0, gives the
      number of leading characters of the transaction name used to find
      its messages in the transaction file.

      @return int
  */

  public int getIDLength() {
    return IDLength;
  }

  /** Returns the SGML Message elements which the dummy host holds for
      the given transaction in the transaction file.

      @param      aString java.lang.String
      The name which helps select the messages from the file
      to be processed.
      @return     com.ibm.dse.base.Vector
      The <L>Vector</L> that contains all the messages to be processed

      @exception  DSELu0InternalErrorException
  */

  protected Vector getMessageFromDummyHost(String aString) throws DSELu0InternalErrorException {
    try {

      boolean readBuffer = true;
      boolean transactionStart = false;
      String[] bufferArray = null;

      //Set up the InputReader
      in = new FileReader(transactionFile);
      // A new reader is opened on every call, so each request rescans the file from the top.
      BufferedReader bin = new BufferedReader(in);

      /* The messages of a transaction lie between a '<name>' line
         and a '<\name>' line, where name is the transaction name
         cut to the ID length.
		*/
      String tempBuffer = bin.readLine();
      // With IDLength 0 no begin line can match, so the result is always empty. Otherwise aString
      // must be at least IDLength characters long. For example, IDLength 4 and "TRX1ABC" start at
      // a line holding "<TRX1>" and stop at one holding "<\TRX1>".
      int limit = getIDLength();

      String cutTransactionName = aString;

      if (limit != 0) {
        cutTransactionName = aString.substring(0, limit);
      }

      // Clears text left from an earlier call so that only this transaction's lines are collected.
      setDummyTransaction(null);

      while (tempBuffer != null) {

        if (!transactionStart) {
          // Haven't found beginning yet
          String begin = "<" + cutTransactionName + ">";

          if ((limit != 0)
            && (tempBuffer.length() >= limit)
            && (tempBuffer.indexOf(begin) != -1)) {
            transactionStart = true;
          }
        } else {
          // Found beginning.  Now search for end.

          String end = "<\\" + cutTransactionName + ">";

          if (tempBuffer.indexOf(end) != -1) {
            // Stops at the first end line, so only the first matching block is used and the rest
            // of the file is not read.
            readBuffer = false;
            tempBuffer = null;
          } else {

            //Strip any '<!...>' part from the line.

            bufferArray = subString(tempBuffer, "<!", ">");

            // Keeps the text before and after a '<!...>' part. A line without one passes through
            // whole, and an empty line becomes null and adds nothing.
            if (isNullString(bufferArray[0])) {
              tempBuffer = bufferArray[2];
            } else {
              //If there is stuff after the bufferArray[2] add it back.

              tempBuffer =
                bufferArray[0].concat(
                  isNullString(bufferArray[2]) ? "" : bufferArray[2]);
            }

            //Found GML Message

            if (isNullString(getDummyTransaction())) {
              setDummyTransaction(tempBuffer);
            } else {
              // Collected lines are joined with "\n".
              setDummyTransaction(
                getDummyTransaction().concat(
                  isNullString(tempBuffer) ? "" : "\n".concat(tempBuffer)));
            }
          }
        }

        if (readBuffer) {
          tempBuffer = bin.readLine();
        }
      }

      //Close the input stream
      in.close();

      return getDummyMessages(transactionStringFile);

    } catch (FileNotFoundException fnfexception) {

      //Couldn't find file
      throw new DSELu0InternalErrorException(
        "",
        "",
        fnfexception.toString());
    } catch (IOException ioexception) {

      //If the readLine() method throws an exception
      throw new DSELu0InternalErrorException("", "", ioexception.toString());
    } finally {
      //Close the input stream on every exit
      try {
        if (in != null) {
          in.close();
        }
      } catch (IOException closeException) {
      }
    }
  }

  /** Returns the name of the <B>event</B> which is fired when the session
      is opened ("sessionEstablished").
      @return java.lang.String
  */
  public String getOpenedEventName() {
    return "sessionEstablished";
  }

  /** Returns the synchronous mode usage flag
      Set to true if the dummy host is going to be used in synchronous mode,
      set to false otherwise                                                 */

  public boolean getSynchronousMode() {
    return synchronousMode;
  }

  /** Initializes the LU connection information.

      @param     aTag com.ibm.dse.base.Tag
                 A <B>DSETag</B> object that holds the information.
      @return    java.lang.Object
  */

  public java.lang.Object initializeFrom(Tag aTag)
    throws
      IOException,
      DSEInvalidArgumentException,
      DSELu0InternalErrorException {
    // A boolean attribute is true only for exactly "enabled"; any other value gives false. Numeric
    // attributes must be decimal integers, or Integer.parseInt throws NumberFormatException.
    Enumeration attributes = aTag.getAttrList().elements();
    TagAttribute attribute;

    while (attributes.hasMoreElements()) {
      attribute = (TagAttribute) attributes.nextElement();

      if (attribute.getName().equals("id")) {
        setName((String) attribute.getValue());
      } else if (attribute.getName().equals("hostApplicationName")) {
        setHostApplicationName((String) attribute.getValue());
      } else if (attribute.getName().equals("defaultCodeSet")) {
        setDefaultCodeSet((String) attribute.getValue());
      } else if (attribute.getName().equals("establishSessionRetries")) {
        setEstablishSessionRetries(Integer.parseInt((String) attribute.getValue()));
      } else if (attribute.getName().equals("timeBetweenRetries")) {
        setTimeBetweenRetries(Integer.parseInt((String) attribute.getValue()));
      } else if (attribute.getName().equals("BIDManaged")) {
        if (attribute.getValue().equals("enabled")) {
          setBIDManaged(true);
        } else {
          setBIDManaged(false);
        }
      } else if (attribute.getName().equals("manageResponses")) {
        if (attribute.getValue().equals("enabled")) {
          setManageResponses(true);
        } else {
          setManageResponses(false);
        }
      } else if (attribute.getName().equals("fmhHeaderSent")) {
        if (attribute.getValue().equals("enabled")) {
          setFmhHeaderSent(true);
        } else {
          setFmhHeaderSent(false);
        }
      } else if (attribute.getName().equals("messageToLu")) {
        if (attribute.getValue().equals("enabled")) {
          setMessageToLu(true);
        } else {
          setMessageToLu(false);
        }
      } else if (attribute.getName().equals("chaining")) {
        if (attribute.getValue().equals("enabled")) {
          setChaining(true);
        } else {
          setChaining(false);
        }
      } else if (attribute.getName().equals("fmhIncluded")) {
        if (attribute.getValue().equals("enabled")) {
          setFmhIncluded(true);
        } else {
          setFmhIncluded(false);
        }
      } else if (attribute.getName().equals("endBracketSent")) {
        if (attribute.getValue().equals("enabled")) {
          setEndBracketSent(true);
        } else {
          setEndBracketSent(false);
        }
      } 

      else if (attribute.getName().equals("automaticSessionEstablishment")) {
        if (attribute.getValue().equals("enabled")) {
          setAutomaticSessionEstablishment(true);
        } else {
          setAutomaticSessionEstablishment(false);
        }
      } else if (
        attribute.getName().equals("definiteResponseSolicited")) {
        if (attribute.getValue().equals("enabled")) {
          setDefiniteResponseSolicited(true);
        } else {
          setDefiniteResponseSolicited(false);
        }
      } else if (attribute.getName().equals("synchronousMode")) {
        if (attribute.getValue().equals("enabled")) {
          setSynchronousMode(true);
        } else {
          setSynchronousMode(false);
        }
      } else if (attribute.getName().equals("compression")) {
        if (attribute.getValue().equals("enabled")) {
          setCompression(true);
        } else {
          setCompression(false);
        }
      }

      if (attribute.getName().equals("testFile")) {
        transactionFile = (String) attribute.getValue();
      }
      if (attribute.getName().equals("luName")) {
        setLuName((String) attribute.getValue());
      }
      if (attribute.getName().equals("IDLength")) {
        setIDLength(Integer.parseInt((String) attribute.getValue()));
      }

    }

    try {
      // testFile is taken relative to the SGML path. If getting the path throws, the value is kept
      // as given.
      transactionFile = Settings.getSgmlPath() + transactionFile;
    } catch (Exception e) {
    }

    // Runs after all attributes are read, so synchronousMode and automaticSessionEstablishment are
    // known when initInstance decides whether to start the thread and open the session.
    initInstance();

    return this;

  }

  public void initInstance()
    throws DSELu0InternalErrorException, DSEInvalidArgumentException {
    // The semaphores must exist before start, since the listen thread and readWithTimeout both use
    // them.
    readSemaphore = new Semaphore();
    dataAvailable = new Semaphore();

    // Set to RESET first, because establishSession acts only from RESET.
    setSessionStatus("RESET");
    setReceivingChain("NORECEIVING");

    // Handlers are added before establishSession below, so its sessionEstablished event reaches
    // them.
    Handler sessionDownHandler = new SessionDownHandler();
    addHandler(sessionDownHandler, "sessionClosed");
    addHandler(sessionDownHandler, "sessionDown");
    addHandler(sessionDownHandler, "sessionNotEstablished");
    addHandler(new SessionEstablishedHandler(), "sessionEstablished");
    addHandler(this, "sessionDown");
    addHandler(this, "sessionNotEstablished");
    System.out.println(
      "Memory free:"
        + Runtime.getRuntime().freeMemory()
        + " total: "
        + Runtime.getRuntime().totalMemory()
        + " threads: "
        + Thread.activeCount());
    // start the listen thread
    if (!getSynchronousMode()) {
      // In synchronous mode no listen thread runs, and readWithTimeout reads the file itself.
      start();
    }

    initializeCounter();

    // force session establishment

    if (getAutomaticSessionEstablishment()) {
      this.establishSession();
    }
    System.out.println(
      "Memory free:"
        + Runtime.getRuntime().freeMemory()
        + " total: "
        + Runtime.getRuntime().totalMemory()
        + " threads: "
        + Thread.activeCount());

  }
  /**
   * Only null counts here; an empty string is not treated as null.
   */
  protected final boolean isNullString(String aString) {

    return (aString == null);

  }

  /** Returns the next message from the dummy host.

  @exception DSELu0InternalErrorException Thrown when the transaction file
  can't be read.
  */

  public Lu0Message messageReceived() throws DSELu0InternalErrorException {

    return readWithTimeout((long)0);
  }

  /**
   * aTimeout is used only in the trace. In asynchronous mode this waits until the listen thread
   * signals dataAvailable. The returned message is never null.
   */
  private Lu0Message readWithTimeout(long aTimeout) throws DSELu0InternalErrorException {

    if (Trace.doTrace(COMPID, 512, 2))
      Trace.trace(
        COMPID,
        512,
        2,
        getLuName(),
        "Read with timeout. Timeout = " + aTimeout );

    Lu0Message dummyLu0Message = new Lu0Message();

    if (!getSynchronousMode()) {
      dataAvailable.waitOn();
    } else {
      // In synchronous mode the file is read on the caller's thread, and only the first message of
      // the transaction is returned.
      Vector tempDummyMessages = getMessageFromDummyHost(dataToHost);
      dummyMessage =
          (tempDummyMessages.size() == 0) ? null : (String) tempDummyMessages.firstElement();
      setSessionStatus("SEND_BET_TR");
    }

    // dummyMessage is taken before readSemaphore is signalled below. The listen thread waits on
    // readSemaphore before it overwrites dummyMessage with the next message.
    dummyLu0Message.setData(dummyMessage);

    dummyLu0Message.setMessageType("REQUEST");
    dummyLu0Message.setBeginBracketIndicator(true);
    dummyLu0Message.setEndBracketIndicator(true);
    dummyLu0Message.setBeginChainIndicator(true);
    dummyLu0Message.setEndChainIndicator(true);
    dummyLu0Message.setCdi(false);
    dummyLu0Message.setExpeditedFlow(false);
    dummyLu0Message.setFmhIncluded(false);
    dummyLu0Message.setMessageToLu(true);
    // Set to 0 after any read. createWhatReceived reports -1 until the first read.
    receiveReturnCode = 0;
    // Releases the listen thread to hand over its next message.
    readSemaphore.signalOn();

    return dummyLu0Message;

  }

  public Lu0Message receive(long aTimeout) throws DSELu0InternalErrorException {

    if (Trace.doTrace(COMPID, 512, 2))
      Trace.trace(
        COMPID,
        512,
        2,
        getLuName(),
        "Receive with timeout. Timeout = " + aTimeout );

    return this.readWithTimeout(aTimeout);
  }
  /**
   * Listen thread body. It polls the status every 100 ms and answers a request once send, ccSend
   * or ccSendData has set it to RECEIVE.
   */
  public void run() {

    if (Trace.doTrace(COMPID, 512, 2))
      Trace.trace(
        COMPID,
        512,
        2,
        getLuName(),
        Thread.currentThread().getName() + " Starts..." );
        
    try {

      // The flag is checked once per pass, so stop takes effect only after the current sleep and
      // delivery finish.
      while (isListenThreadAlive) {

        Thread.sleep(100);

        if (getSessionStatus().equals("RECEIVE")) {

          Vector tempDummyMessages = getMessageFromDummyHost(dataToHost);

          // Returns to SEND_BET_TR so the same request is not answered again on the next poll.
          // Set before delivery, so a request sent after reading the reply keeps its RECEIVE.
          setSessionStatus(
            "SEND_BET_TR");

          if (!getSynchronousMode()) {
            // Messages go out one at a time: publish, signal dataAvailable, fire the message
            // events, then wait until readWithTimeout has taken this one. A transaction with no
            // messages hands over a single null message.
            for (int index = 0; index < Math.max(tempDummyMessages.size(), 1); index++) {
              dummyMessage =
                  (index < tempDummyMessages.size())
                      ? (String) tempDummyMessages.elementAt(index)
                      : null;
              dataAvailable.signalOn();
              signalEvent(new DSEEventObject("message", this));

              fireMessage(new MessageEvent(this));
              readSemaphore.waitOn();
            }
          } else {
            // Reached only if synchronous mode was switched on after the thread started. Hands
            // over the first message without waiting for it to be read.
            dummyMessage =
                (tempDummyMessages.size() == 0) ? null : (String) tempDummyMessages.firstElement();
            dataAvailable.signalOn();
          }

        } /* End of the if */

      } /* End of the while statement */
    } catch (InterruptedException ie) {
      // An interruption ends the thread with only a trace.
      if (Trace.doTrace(COMPID, 512, 8))
        Trace.trace(
          COMPID,
          512,
          8,
          getLuName(),
          "Run listenThread. Exception: " + ie );
    } catch (DSEException dsee) {
      // A failure while reading the file ends the thread and reports the session down.
      if (Trace.doTrace(COMPID, 512, 8))
        Trace.trace(
          COMPID,
          512,
          8,
          getLuName(),
          "Run listenThread. Exception: " + dsee );
      try {
        signalEvent(new DSEEventObject("sessionDown", this));

        fireSessionDown(new SessionDownEvent(this));

      } catch (DSEInvalidArgumentException inv) {
        if (Trace.doTrace(COMPID, 512, 8))
          Trace.trace(
            COMPID,
            512,
            8,
            getLuName(),
            "Run listenThread. Exception: " + inv );
      }
    }

    if (Trace.doTrace(COMPID, 512, 2))
      Trace.trace(
        COMPID,
        512,
        2,
        getLuName(),
        Thread.currentThread().getName() + " Ends" );
  }

  /** Sends a message to the dummy host.

      @param     aString java.lang.String
                 A <B>String</B> object that holds the message to be sent to the dummy host.
      @exception DSELu0InternalErrorException
      @exception DSELu0InvalidRequestException
  */

  public void send(String aString)
    throws DSELu0InvalidRequestException, DSELu0InternalErrorException {

    if (Trace.doTrace(COMPID, 512, 2))
      Trace.trace(
        COMPID,
        512,
        2,
        getLuName(),
        "send: " + aString );

    dataToHost = aString;
    setSessionStatus("RECEIVE");
  }

  /** Sets the automatic session establishment flag.
  @param      anAutomaticSessionEstablishment boolean
  */

  public void setAutomaticSessionEstablishment(boolean anAutomaticSessionEstablishment) {

    if (Trace.doTrace(COMPID, 256, 2))
      Trace.trace(
        COMPID,
        256,
        2,
        getLuName(),
        "setAutomaticSessionEstablishment " + automaticSessionEstablishment );

    automaticSessionEstablishment = anAutomaticSessionEstablishment;
  }
  protected void setDummyTransaction(String aString) {
    transactionStringFile = aString;

  }
  public void setIDLength() {

  }

  /** Sets the IDLength value.
  @param      anIDLength int
  @see       #getIDLength()
  */

  public void setIDLength(int anIDLength) {
    IDLength = anIDLength;
  }

  public void setSynchronousMode(boolean aSynchronousMode) {
    synchronousMode = aSynchronousMode;
  }
  public void start() {
    // The flag is set before the thread starts so that run's loop does not exit at once.
    isListenThreadAlive = true;
    listenThread = new Thread(this, "Listen");
    listenThread.setPriority(Thread.MIN_PRIORITY);

    listenThread.start();
  }

  public void stop() {
    // Only clears the flag and does not interrupt the thread.
    isListenThreadAlive = false;
  }

  /**
   * Splits aString around the first beginString and the next endString after it into {before,
   * between, after}. For "ab<cd>ef" with "<" and ">", begin is 2 and end is 5, giving {"ab", "cd",
   * "ef"}.
   */
  private String[] subString(String aString, String beginString, String endString) {
    int beginIndex = aString.indexOf(beginString);
    int endIndex = aString.indexOf(endString, beginIndex);

    String[] tempString = new String[3];

    // When beginString is at index 0 or absent, the before part is null, never an empty string.
    tempString[0] = ((beginIndex <= 0) ? null : aString.substring(0, beginIndex));
    tempString[1] =
      ((beginIndex < 0)
        || (endIndex < 0) ? null : aString.substring(beginIndex + 1, endIndex));
    // With no beginString, the after part is aString itself (the same reference), or null when
    // aString is empty. When endString is missing or is the last character, the after part is
    // null. getDummyMessages depends on getting the same reference back.
    tempString[2] =
      ((beginIndex < 0)
        ? ((aString.length() > 0) ? aString : null)
        : (((endIndex < 0) || (endIndex + 1 == aString.length())
          ? null
          : aString.substring(endIndex + 1, aString.length()))));

    return tempString;
  }

  /** Terminates the LU 0 session: stops the listen thread and fires
  the session down event.

  @exception DSELu0InternalErrorException
  */

  public void terminate() throws DSELu0InternalErrorException {

    setTermIssued(true);

    // The listen loop is told to stop before the down event fires.
    stop();

    try {
      signalEvent("sessionDown");

      fireSessionDown(new SessionDownEvent(this));

    } catch (DSEInvalidArgumentException e) {
      throw new DSELu0InternalErrorException(
        DSEException.critical,
        "000000000000",
        "SessionDownEvent");
    }
  }

  /** Returns a String representation of the object, the object attributes
      and their values.

      @return java.lang.String
  */

  public String toString() {

    // Writes only values that differ from their defaults, using the attribute names initializeFrom
    // reads. messageToLu is written only when disabled, and defaultCodeSet only when it is not
    // Cp037.
    String s = new String("<DummyLu0Session ");

    if (this.getName() != null && this.getName().length() > 0)
      s = s.concat("id=" + JavaExtensions.doubleQuote(getName()) + " ");

    if (transactionFile != null && transactionFile.length() > 0)
      s = s.concat("testFile=" + JavaExtensions.doubleQuote(transactionFile) + " ");

    if (this.getLuName() != null && this.getLuName().length() > 0)
      s = s.concat("luName=" + JavaExtensions.doubleQuote(getLuName()) + " ");

    if (this.getHostApplicationName() != null
      && this.getHostApplicationName().length() > 0)
      s =
        s.concat(
          "hostApplicationName="
            + JavaExtensions.doubleQuote(this.getHostApplicationName())
            + " ");

    if (this.getBIDManaged())
      s = s.concat("BIDManaged=\"enabled\" ");

    if (this.getManageResponses())
      s = s.concat("manageResponses=\"enabled\" ");

    if (this.getFmhHeaderSent())
      s = s.concat("fmhHeaderSent=\"enabled\" ");

    if (!this.getMessageToLu())
      s = s.concat("messageToLu=\"disabled\" ");

    if (this.getChaining())
      s = s.concat("chaining=\"enabled\" ");

    if (this.getFmhIncluded())
      s = s.concat("fmhIncluded=\"enabled\" ");

    if (this.getEndBracketSent())
      s = s.concat("endBracketSent=\"enabled\" ");

    if (this.getAutomaticSessionEstablishment())
      s = s.concat("automaticSessionEstablishment=\"enabled\" ");

    if (this.getDefiniteResponseSolicited())
      s = s.concat("definiteResponseSolicited=\"enabled\" ");

    if (this.getSynchronousMode())
      s = s.concat("synchronousMode=\"enabled\" ");

    if (this.getCompression())
      s = s.concat("compression=\"enabled\" ");

    if (this.getEstablishSessionRetries() != 0)
      s =
        s.concat(
          "establishSessionRetries="
            + JavaExtensions.doubleQuote(
              (new Integer(this.getEstablishSessionRetries())).toString())
          + " ");

    if (this.getTimeBetweenRetries() != 0)
      s =
        s.concat(
          "timeBetweenRetries="
            + JavaExtensions.doubleQuote((new Integer(this.getTimeBetweenRetries())).toString())
            + " ");

    if (!this.getDefaultCodeSet().equals("Cp037"))
      s =
        s.concat(
          "defaultCodeSet=" + JavaExtensions.doubleQuote(this.getDefaultCodeSet()) + " ");

    return (s.concat("/>"));
  }
}
