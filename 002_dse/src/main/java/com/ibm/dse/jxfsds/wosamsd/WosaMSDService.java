/*
 * Adapts a WOSA card reader, driven through a WOSADeviceBean, to the J/XFS magnetic stripe,
 * motorized card, secure module and chip card service calls. Entry points first pass isCallOk,
 * which checks the shutdown flag, registration and open state. Device operations are wrapped in
 * local job classes and handed to a QueueControl; each job's execute sends one synchronous WOSA
 * command, maps the reply result to a J/XFS code and fires an OperationCompleteEvent at the
 * control that asked. open creates the bean and queues an OpenJob; openInternal starts the WOSA
 * session on the first open only, and openCount lets closeInternal end it on the last close.
 * Capabilities are cached once in myWosaCaps, status is read by getMsdStatusSync, and unsolicited
 * WOSA device events reach handleDevEvt, which turns them into status broadcasts to all controls.
 * open relies on the settings that initialize reads.
 */
package com.ibm.dse.jxfsds.wosamsd;

import com.ibm.dse.wosabean.IdcCapsReply;
import com.ibm.dse.wosabean.IdcChipIOReply;
import com.ibm.dse.wosabean.IdcChipIORequest;
import com.ibm.dse.wosabean.IdcRawInfo;
import com.ibm.dse.wosabean.IdcReadRawReply;
import com.ibm.dse.wosabean.IdcReadRawRequest;
import com.ibm.dse.wosabean.IdcRetainBinThrReply;
import com.ibm.dse.wosabean.IdcSetkeyRequest;
import com.ibm.dse.wosabean.IdcStatusReply;
import com.ibm.dse.wosabean.IdcWriteRawRequest;
import com.ibm.dse.wosabean.WOSACmdEvent;
import com.ibm.dse.wosabean.WOSACmdListener;
import com.ibm.dse.wosabean.WOSAConst;
import com.ibm.dse.wosabean.WOSADevEvent;
import com.ibm.dse.wosabean.WOSADevListener;
import com.ibm.dse.wosabean.WOSADeviceBean;
import com.ibm.dse.wosabean.WOSAIdcConst;
import com.ibm.dse.wosabean.WOSAMessageRequest;
import com.ibm.dse.wosabean.WSysDevStatus;
import com.jxfs.control.msd.JxfsCCDConst;
import com.jxfs.control.msd.JxfsCCDData;
import com.jxfs.control.msd.JxfsMSDConst;
import com.jxfs.control.msd.JxfsMSDReadData;
import com.jxfs.control.msd.JxfsMSDSecureMode;
import com.jxfs.control.msd.JxfsMSDTrackSelection;
import com.jxfs.control.msd.JxfsMSDTracks;
import com.jxfs.control.msd.JxfsMotorizedCardConst;
import com.jxfs.events.IJxfsEventNotification;
import com.jxfs.events.IntermediateEvent;
import com.jxfs.events.JxfsException;
import com.jxfs.events.OperationCompleteEvent;
import com.jxfs.events.StatusEvent;
import com.jxfs.forum.i18n.LocalizedErrorMessages;
import com.jxfs.forum.support.CloseJob;
import com.jxfs.forum.support.IJxfsServiceJob;
import com.jxfs.forum.support.IQueueResponse;
import com.jxfs.forum.support.OpenJob;
import com.jxfs.forum.support.QueueControl;
import com.jxfs.general.JxfsConst;
import com.jxfs.general.JxfsLocalDeviceInformation;
import com.jxfs.general.JxfsLogger;
import com.jxfs.general.JxfsMediaStatus;
import com.jxfs.general.JxfsStatus;
import com.jxfs.general.JxfsThresholdStatus;
import com.jxfs.general.JxfsType;
import com.jxfs.general.JxfsVersion;
import com.jxfs.service.IJxfsChipCardService;
import com.jxfs.service.IJxfsMSDSecureService;
import com.jxfs.service.IJxfsMagStripeService;
import com.jxfs.service.IJxfsMotorizedCardService;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The service object itself is the WOSA command and device listener, registered on the bean in
 * open, so its handleCmd and handleDevEvt see every reply and event that the bean delivers to
 * listeners for as long as the bean exists.
 */
public class WosaMSDService implements
    JxfsConst,
    JxfsMSDConst,
    JxfsMotorizedCardConst,
    JxfsCCDConst,
    IJxfsMagStripeService,
    IJxfsMotorizedCardService,
    IJxfsMSDSecureService,
    IJxfsChipCardService,
    IQueueResponse,
    WOSAConst,
    WOSAIdcConst,
    WOSACmdListener,
    WOSADevListener
{


   private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Devices "+
                                           "5648-D89 (C) Copyright Northwind Devices 2000 All "+
                                           "Rights Reserved. US Government Users Restricted "+
                                           "Rights - Use, duplication or disclosure restricted "+
                                           "by GSA ADP Schedule Contract with Northwind Devices ";
   public final static String JXFS_VERSION_CONTROL
                               = "@(#) com/ibm/dse/jxfsds/WosaMSD/WosaMSDService.java 001b:3 2000/06/12 16:41:15 $-JIP;";

   /**
    * Appended to the description text that getDeviceServiceVersion returns.
    */
   public final static String JXFS_COPYRIGHT = "(C) Copyright Northwind Devices" +
                                               ", 2000. All " +
                                               "rights reserved.";


   /**
    * Logical service name read from the wosaSPM key and trimmed in initialize, then set on the
    * bean in open; initialize has no fallback for it.
    */
   private String wosaSPM;
   /**
    * Trace level given to wosa.startup in open; initialize accepts only 0..3 and uses 0 when the
    * key can't be read.
    */
   private int josaTraceLevel;
   /**
    * When false, a job's cancel can only end a wait for the device to come back online and never
    * sends cancelCmd to WOSA; it is true when the key can't be read.
    */
   private boolean wosaCancelIsOk;
   private short defFormResol;
   /**
    * Switches on the "idc>" console prints of myTrc, the registration of handleCmd in open, and
    * the event naming in handleDevEvt.
    */
   private boolean consoleTrace;

   /**
    * Milliseconds slept between checks of the hardware-error flag while a job waits for the device
    * to come back online.
    */
   private static final int pollStatusTime = 250;
   /**
    * Log module name registered in the constructor; every trace level check and log write uses it.
    */
   private static final String ORIGIN = "MSD_DS";

   /**
    * Counts the opens not yet closed. The WOSA session is open while it is above 0.
    */
   private int openCount = 0;
   /**
    * Claim timeout handed to release when connectionFailure cleans up after a lost control.
    */
   private final int INTERNAL_TIMEOUT = 2000;
   /**
    * True only while shutdown runs; checkShutdown then throws 1001, so every entry point that
    * calls it refuses work during that time.
    */
   private boolean shuttingDownIsActive = false;

   private JxfsLocalDeviceInformation   localDeviceInfo;
   /**
    * One status object shared by all controls: getStatus hands out clones of it, goOnline and
    * goOffline change its hardware-error flag, and waiting jobs poll that flag.
    */
   private final JxfsStatus jxfsState = new JxfsStatus();

   /**
    * Last media status; null until getMsdStatusSync fills it, then replaced by sendMediaStatus on
    * each insert or remove event.
    */
   private JxfsMediaStatus myMediaStatus;
   /**
    * Last retain bin status; null until getMsdStatusSync fills it, then replaced by handleDevEvt
    * on each retain bin threshold event.
    */
   private JxfsThresholdStatus myRetainStatus;
   /**
    * Key that the last successful setSecureModuleKey stored, held by reference; null until then.
    */
   private byte[] mySecKey;
   /**
    * Secure module status code from the last getMsdStatusSync; only meaningful after such a call.
    */
   private int mySecStatus;
   /**
    * Retained card count from the last status reply.
    */
   private int myRetCards;

   /**
    * Capabilities reply cached by getWosaCapsOnce; once set it is never refreshed, so later
    * capability changes on the device are not seen.
    */
   private IdcCapsReply myWosaCaps;

   /**
    * Job queue shared by all controls; open, close, claim, release and every asynchronous device
    * operation pass through it.
    */
   private final QueueControl queue = new QueueControl(1);
   /**
    * Created on the first open and kept after close, so close followed by open reuses the same
    * bean; it is null before open, so everything that touches it needs a prior successful open.
    */
   private WOSADeviceBean wosa;

  /**
   * Registers the log module so the trace checks work; the device fields stay null until status,
   * capabilities or open fill them.
   */
  public WosaMSDService()
  {
    JxfsLogger.getReference().registerModule(ORIGIN, "Wosa Magnetic Stripe Device Service");
    this.myMediaStatus   = null;
    this.myRetainStatus  = null;
    this.mySecKey        = null;
    this.myWosaCaps      = null;
    this.wosa            = null;
  }


  private static void noOp()
  {
  }

  /**
   * Delivers the event to each control the queue lists, one by one; a JxfsException from one
   * control is traced and does not stop delivery to the others.
   */
  private void broadcastStatus(StatusEvent event)
  {

    myTrc("status sent: "+getJxfsTxt(event.getStatus()));

    Enumeration controlEnum = getQueue().getAllControls();
    IJxfsEventNotification control;

    while( controlEnum.hasMoreElements() )
    {

      control = (IJxfsEventNotification) controlEnum.nextElement();
      try
      {
        control.fireStatusEvent(event);
      }
      catch(JxfsException exc)
      {
        traceCaughtException(exc,"broadcastStatus");
      }

    }

    // Traced after delivery, so the log entry appears even if every control threw.
    if( isTraceActive(81) )
    {
      trace( 81,
              "Status Event #" + event.getStatus()
              + " as "
              + event.getClass().getName() );
    }

  }








  /**
   * Hands the request id to the queue's cancelJob; the boolean it returns is only traced, so the
   * caller gets no sign of whether a job was found.
   */
  public void cancel( int requestId, int controlId ) throws JxfsException
  {
    if( isTraceActive(80) )
    {
      trace( 80, "WosaMSDService." +
          "cancel" + "(identification_id:" + requestId + ", control_id:" + controlId + ")" );
    }
    checkShutdown( controlId );
    boolean checkBoo = getQueue().cancelJob( requestId, true );
    if( isTraceActive(80) )
    {
      trace( 80, "WosaMSDService.cancel: cancelJob returns with:" + checkBoo );
    }
  }

  /**
   * Always reports true.
   */
  public boolean checkInternal( )
  {
    return true;
  }

  /**
   * Shared first step of the checked entry points; it throws JxfsException 1001 while shutdown is
   * active and otherwise returns without effect.
   */
  private void checkShutdown(int controlID) throws JxfsException
  {
    if(shuttingDownIsActive)
    {
      if(isTraceActive(82))
      {
        trace(82,
              "Service.checkShutdown(control_id:"+
              controlID+") command will be canceled because "+
              "of shutdown is active.");
      }
      throw new JxfsException(1001);
    }
    return;
  }


  /**
   * Queues a job that reads chip data through a raw read of data source 8, forwards media
   * insertion as an intermediate event, and completes with JxfsCCDData when the reply holds good
   * chip data.
   */
  public int chipInit(int controlId) throws JxfsException
  {
    isCallOk(controlId,"chipInit");
    // Local job class that is also a WOSA device listener, but only while its own command runs, so
    // events from other commands don't reach its control.
    class ChipInitJob extends JxfsServiceJob implements WOSADevListener
    {
      /**
       * True while the job is parked waiting for the device to come back online; volatile so that
       * a clear made by cancel from another thread is seen by the polling loop.
       */
      private volatile boolean waiting;
      /**
       * Set at the start of execute and read by handleDevEvt, which fires intermediate events to
       * the same control.
       */
      IJxfsEventNotification control;

      public ChipInitJob(int controlID)
      {
        // The second argument, 4108, is what execute later reports back through getOperationID.
        super(controlID, 4108);
      }

      public void execute()
          throws JxfsException
      {
        JxfsCCDData readData = null;
        int gotResult = 0;

        control = getQueue().getControl(getControlId());
        if (control != null)
        {
          IdcReadRawRequest readRawRequest = new IdcReadRawRequest();
          // Asks for data source 8 only, the same value the success branch below checks in
          // wDataSource.
          readRawRequest.lpwReadData = 8;
          // Each pass sends the command once. Example: result -14 maps to JXFS_E_NOHARDWARE,
          // goOffline raises the error, and the loop sleeps in 250 ms steps until a device event
          // calls goOnline; waiting is still true, so the command is sent again. If cancel clears
          // waiting first, the loop ends and the job completes with JXFS_E_CANCELLED.
          do
          {
            waiting = false;
            try
            {
              // The listener is added just before the command and removed in finally, so it also
              // goes away when executeSync throws or returns false; a false return throws
              // JXFS_E_FAILURE before any completion event is fired.
              wosa.addWOSADevListener(this);
              if(!wosa.executeSync(readRawRequest, 0)) {
                throw new JxfsException(JXFS_E_FAILURE);
              }
            }
            finally
            {
              wosa.removeWOSADevListener(this);
            }
            // 0 is success, -13 and -14 are no hardware, -4 is cancelled, -200, -201, -205 and
            // -209 map to 4012, 4010, 4011 and 4013, and any other result is a failure.
            switch(wosa.lastCmdEvent.reply.result)
            {
              case 0                              :   gotResult = JXFS_RC_SUCCESSFUL;
                                                      break;
              case -13                            :
              case -14                            :   gotResult = JXFS_E_NOHARDWARE;
                                                      break;
              case -4                             :   gotResult = JXFS_E_CANCELLED;
                                                      break;
              case -200                           :   gotResult = 4012;
                                                      break;
              case -201                           :   gotResult = 4010;
                                                      break;
              case -205                           :   gotResult = 4011;
                                                      break;
              case -209                           :   gotResult = 4013;
                                                      break;
              default                             :   gotResult = JXFS_E_FAILURE;
            }
            ocTrc(gotResult);
            // on a device failure wait until it is online again, then report the job as cancelled
            switch(gotResult)
            {
              // Only the two hardware-class results start a wait; the mapped reader results
              // complete the job at once.
              case JXFS_E_NOHARDWARE    :
              case JXFS_E_FAILURE       :   waiting = true;
                                            goOffline(false);
                                            myTrc("waiting for online");
                                            while(waiting && getJxfsState().isHardwareError()) {
                                              delay(pollStatusTime);
                                            }
                                            gotResult = JXFS_E_CANCELLED;
            }
          }
          while(waiting);
          // Only the first reply entry is examined, and it must be source 8 with status 0 and a
          // non-zero length; otherwise the job still reports success but with null data.
          if  ( gotResult == JXFS_RC_SUCCESSFUL)
          {
            Vector vRaw = ((IdcReadRawReply)wosa.lastCmdEvent.reply).lppCardData;
            if(vRaw.size() > 0)
            {
              IdcRawInfo raw = (IdcRawInfo)vRaw.elementAt(0);
              if(    (raw.wDataSource == 8)
                  && (raw.wStatus == 0)
                  && (raw.ulDataLength != 0) )
              {
                readData = new JxfsCCDData(raw.lpbData);
              }
            }
          }
          // A failure to deliver the completion is traced and then rethrown out of execute.
          try
          {
            control.fireOperationCompleteEvent(
              new OperationCompleteEvent( WosaMSDService.this,
                                          getOperationID(),
                                          getIdentificationID(),
                                          gotResult,
                                          readData));
          }
          catch(JxfsException exc)
          {
            traceCaughtException(exc,"chipInit()/execute");
            throw exc;
          }
        }
        else
        {
          // Without a control nothing is sent to the device and no completion is fired.
          noCtrlTrc("chipInit", getControlId() );
        }
      }

      /**
       * First ends a wait for online, which makes the retry loop finish with JXFS_E_CANCELLED;
       * otherwise, when enabled, asks WOSA to cancel the last request id the bean recorded and
       * reports success only when cancelCmd returns retcode 0.
       */
      public boolean cancel() {
        if(waiting) {
          waiting = false;
          return true;
        }
        if(wosaCancelIsOk) {
          myTrc("wosa cancel reqID="+wosa.lastResult.requestID);
          if(wosa.cancelCmd(wosa.lastResult.requestID).retcode==0) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          myTrc("wosa cancel disabled");
          return false;
        }
      }

      public String getLogOrigin()
      {
        return ORIGIN;
      }

      /**
       * Only event 203 is forwarded, as JXFS_I_MSD_MEDIA_INSERTED; 207, 204 and every other event
       * are dropped. A delivery failure is traced and swallowed so the running command is not
       * disturbed.
       */
      public void handleDevEvt(WOSADevEvent devEvt) {
        int gotResult = 0;
        switch(devEvt.reply.command) {
          case 203                        : gotResult = JXFS_I_MSD_MEDIA_INSERTED;
                                            myTrc("Intermediate wosa #"+devEvt.reply.command+" -> "+getJxfsTxt(gotResult));
                                            try {
                                              control.fireIntermediateEvent( new IntermediateEvent( WosaMSDService.this,
                                                                                                    getOperationID(),
                                                                                                    getIdentificationID(),
                                                                                                    gotResult) );
                                            }
                                            catch(JxfsException exc) {
                                              traceCaughtException(exc,"chipInit()/evnt/execute");
                                            }
                                            break;
          case 207                        : break;
          case 204                        : break;
          default                         : break;
        }
      }

    }

    // The caller gets back whatever addJob returns; the result arrives later as the job's
    // completion event.
    return getQueue().addJob(new ChipInitJob(controlId));
  }

  /**
   * Queues a job that sends the given bytes to the chip and completes with the chip's answer as
   * JxfsCCDData.
   */
  public int chipIO(byte[] data, int protocol, int controlId) throws JxfsException {
    isCallOk(controlId, "chipIO");

    class ChipIOJob extends JxfsServiceJob implements WOSADevListener
    {
      /**
       * Held by reference: the request is given this same array when execute runs, so changes the
       * caller makes to it before then are what gets sent.
       */
      private final byte[] saveData;
      private final int saveProt;
      private volatile boolean waiting;
      IJxfsEventNotification control;

      public ChipIOJob(byte[] data, int protocol, int controlId) {
        super(controlId, 4109);
        saveData = data; saveProt = protocol;
      }

      public void execute() throws JxfsException {
        JxfsCCDData readData = null;
        int gotResult = 0;

        control = getQueue().getControl(getControlId());
        if (control != null)
        {
          IdcChipIORequest chipIoRequest = new IdcChipIORequest();
          switch( saveProt )
          {
            case 0  :   chipIoRequest.wChipProtocol = 1;
            case 1  :   chipIoRequest.wChipProtocol = 2;
            case 2  :   chipIoRequest.wChipProtocol = 4;
            case 3  :   chipIoRequest.wChipProtocol = 8;
            case 4  :   chipIoRequest.wChipProtocol = 16;
            case 5  :   chipIoRequest.wChipProtocol = 32;
            case 6  :   chipIoRequest.wChipProtocol = 64;
            case 7  :   chipIoRequest.wChipProtocol = 128;
            case 8  :   chipIoRequest.wChipProtocol = 256;
            case 9  :   chipIoRequest.wChipProtocol = 512;
            case 10 :   chipIoRequest.wChipProtocol = 1024;
            case 11 :   chipIoRequest.wChipProtocol = 2048;
            case 12 :   chipIoRequest.wChipProtocol = 4096;
            case 13 :   chipIoRequest.wChipProtocol = 8192;
            case 14 :   chipIoRequest.wChipProtocol = 16384;
            case 15 :   chipIoRequest.wChipProtocol = -32768;
          }
          // the protocol is always sent as T0
          chipIoRequest.wChipProtocol = 1;
          // A null data array throws NullPointerException here, inside execute, after chipIO has
          // already returned.
          chipIoRequest.ulChipDataLength = saveData.length;
          chipIoRequest.lpbChipData = saveData;
          do
          {
            waiting = false;
            try
            {
              wosa.addWOSADevListener(this);
              if(!wosa.executeSync(chipIoRequest, 0)) {
                throw new JxfsException(JXFS_E_FAILURE);
              }
            }
            finally
            {
              wosa.removeWOSADevListener(this);
            }
            switch(wosa.lastCmdEvent.reply.result)
            {
              case 0                              :   gotResult = JXFS_RC_SUCCESSFUL;
                                                      break;
              case -13                            :
              case -14                            :   gotResult = JXFS_E_NOHARDWARE;
                                                      break;
              case -4                             :   gotResult = JXFS_E_CANCELLED;
                                                      break;
              case -200                           :   gotResult = 4012;
                                                      break;
              case -201                           :   gotResult = 4010;
                                                      break;
              case -205                           :   gotResult = 4011;
                                                      break;
              case -209                           :   gotResult = 4013;
                                                      break;
              default                             :   gotResult = JXFS_E_FAILURE;
            }
            ocTrc(gotResult);
            switch(gotResult)
            {
              case JXFS_E_NOHARDWARE    :
              case JXFS_E_FAILURE       :   waiting = true;
                                            goOffline(false);
                                            myTrc("waiting for online");
                                            while(waiting && getJxfsState().isHardwareError()) {
                                              delay(pollStatusTime);
                                            }
                                            gotResult = JXFS_E_CANCELLED;
            }
          }
          while(waiting);
          // The chip's reply bytes are passed on only when the reply length is above 0; a
          // successful exchange with an empty answer completes with null data.
          if  (    (gotResult == JXFS_RC_SUCCESSFUL)
                && (((IdcChipIOReply)wosa.lastCmdEvent.reply).ulChipDataLength > 0) )
          {
            readData = new JxfsCCDData(((IdcChipIOReply)wosa.lastCmdEvent.reply).lpbChipData);
          }
          try
          {
            control.fireOperationCompleteEvent(
              new OperationCompleteEvent( WosaMSDService.this,
                                          getOperationID(),
                                          getIdentificationID(),
                                          gotResult,
                                          readData));
          }
          catch(JxfsException exc)
          {
            traceCaughtException(exc,"chipIO()/execute");
            throw exc;
          }
        }
        else
        {
          noCtrlTrc("chipIO", getControlId() );
        }
      }

      public boolean cancel() {
        if(waiting) {
          waiting = false;
          return true;
        }
        if(wosaCancelIsOk) {
          myTrc("wosa cancel reqID="+wosa.lastResult.requestID);
          if(wosa.cancelCmd(wosa.lastResult.requestID).retcode==0) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          myTrc("wosa cancel disabled");
          return false;
        }
      }

      public String getLogOrigin()
      {
        return ORIGIN;
      }

      /**
       * Every device event that arrives during the command is forwarded as an intermediate event
       * with the code 0.
       */
      public void handleDevEvt(WOSADevEvent devEvt) {
        int gotResult = 0;
        switch(devEvt.reply.command) {
          default                         : myTrc("Intermediate wosa #"+devEvt.reply.command+" -> "+getJxfsTxt(gotResult));
                                            try {
                                              control.fireIntermediateEvent( new IntermediateEvent( WosaMSDService.this,
                                                                                                    getOperationID(),
                                                                                                    getIdentificationID(),
                                                                                                    gotResult) );
                                            }
                                            catch(JxfsException exc) {
                                              traceCaughtException(exc,"chipIO()/evnt/execute");
                                            }
                                            break;
        }
      }

    }

    return getQueue().addJob(new ChipIOJob(data, protocol, controlId));

  }

  /**
   * Marks a claim as pending, claims in the queue and then locks the WOSA device with the same
   * timeout. If either step throws, pending is cleared and the exception passes on; the claimed
   * flag follows only the queue's boolean result.
   */
  public boolean claim(int claimTimeout, int controlId) throws JxfsException {
    boolean qresult;

    checkShutdown(controlId);
    getJxfsState().setClaimPending(true);

    try
    {
      qresult = getQueue().claim(claimTimeout, controlId, this);
      wosa.lockSync(claimTimeout);
    }
    catch (JxfsException exc)
    {
      getJxfsState().setClaimPending(false);
      throw exc;
    }

    if(qresult)
    {
      getJxfsState().setClaimed(true);
    }
    return qresult;
  }


  /**
   * Empty; claim does the WOSA locking itself.
   */
  public synchronized void claimInternal(int controlId)
  {
  }


  /**
   * Only queues a CloseJob; the WOSA session is closed later, in closeInternal, when the queue
   * runs that job.
   */
  public int close(int controlID) throws JxfsException
  {
    checkShutdown(controlID);

    return getQueue().close(new CloseJob(this,controlID));
  }


  /**
   * Synchronized with openInternal, so openCount changes one call at a time. With openCount
   * already 0 nothing is closed, yet the control still receives a successful completion.
   */
  public synchronized void closeInternal(IJxfsServiceJob job)
  {
    if(isTraceActive(80))
    {
      trace( 80, "Service.closeInternal(controlID:" +
             job.getControlId() + ")" );
    }

    // Each close counts one open down; the WOSA session is closed by the last one, when closeSync
    // succeeds. If closeSync fails, the service stays open, yet the control still receives a
    // successful completion.
    if( openCount>1 )
    {
      openCount--;
    }
    else if( openCount==1 && wosa.closeSync() )
    {
      openCount--;
      getJxfsState().setOpen(false);
    }

    sendOperationCompleteOK(job);
    if(isTraceActive(80))
    {
      trace( 80, "Service.closeInternal returns, openCount is:" +
             openCount + ")" );
    }

  }


  /**
   * Tears down a lost control in the order release, close, deregister; each step's JxfsException
   * is ignored, so one failure doesn't keep the next step from running.
   */
  public void connectionFailure(int controlId)
  {
    if(isTraceActive(80))
    {
      trace( 80, "WosaMSDService." +
             "connectionFailure" + "(control_id:" + controlId + ")" );
    }
    try {release(INTERNAL_TIMEOUT, controlId);}
    catch (JxfsException ignore) {}
    try {close(controlId);} catch(JxfsException ignore) {}
    try {deregisterControl(controlId);} catch(JxfsException ignore) {}
  }


  /**
   * An interrupt only cuts the current sleep short and is swallowed, so the polling loops that
   * call this keep going.
   */
  private void delay(int msTime) {
    try { Thread.sleep(msTime); } catch(InterruptedException exc) {}
  }


  /**
   * Unlike most entry points, this one runs without the shutdown check.
   */
  public void deregisterControl(int controlId) throws JxfsException
  {
    if( isTraceActive(80) )
    {
      trace( 80, "WosaMSDService." +
             "deregisterControl" + "(control_id:" + controlId + ")" );
    }
    getQueue().deregisterControl(controlId);

  }


  /**
   * After the usual checks it always throws JXFS_E_NOT_SUPPORTED, whatever the command.
   */
  public int directIO( int _command, JxfsType _data, int controlId ) throws JxfsException
  {
    isCallOk(controlId,"directIO");
    throw new JxfsException(JXFS_E_NOT_SUPPORTED);
  }


  /**
   * Queues a job that sends WOSA command 203 and completes with the mapped result; event 204
   * during the command is forwarded as intermediate code 4249.
   */
  public int ejectCard(int controlId) throws JxfsException
  {
    isCallOk(controlId,"ejectCard");
    // Same structure and retry-until-online loop as the chip jobs; only the request, the result
    // mapping and the forwarded event differ.
    class EjectJob extends JxfsServiceJob implements WOSADevListener
    {
      private volatile boolean waiting;
      IJxfsEventNotification control;

      public EjectJob(int controlID)
      {
        super(controlID, 4245);
      }

      public void execute()
          throws JxfsException
      {
        int gotResult = 0;

        control = getQueue().getControl(getControlId());
        if (control != null)
        {
          // Built once and reused when the loop resends after the device comes back online.
          WOSAMessageRequest msgRequest = new WOSAMessageRequest(203);
          do
          {
            waiting = false;
            try
            {
              wosa.addWOSADevListener(this);
              if(!wosa.executeSync(msgRequest, 0)) {
                throw new JxfsException(JXFS_E_FAILURE);
              }
            }
            finally
            {
              wosa.removeWOSADevListener(this);
            }
            // Differs from the read mapping: -200 becomes 4246, both -201 and -202 become 4248,
            // and -209 becomes 4247.
            switch(wosa.lastCmdEvent.reply.result)
            {
              case 0                              :   gotResult = JXFS_RC_SUCCESSFUL;
                                                      break;
              case -13                            :
              case -14                            :   gotResult = JXFS_E_NOHARDWARE;
                                                      break;
              case -4                             :   gotResult = JXFS_E_CANCELLED;
                                                      break;
              case -200                           :   gotResult = 4246;
                                                      break;
              case -201                           :
              case -202                           :   gotResult = 4248;
                                                      break;
              case -209                           :   gotResult = 4247;
                                                      break;
              default                             :   gotResult = JXFS_E_FAILURE;
            }
            ocTrc(gotResult);
            switch(gotResult)
            {
              case JXFS_E_NOHARDWARE    :
              case JXFS_E_FAILURE       :   waiting = true;
                                            goOffline(false);
                                            myTrc("waiting for online");
                                            while(waiting && getJxfsState().isHardwareError()) {
                                              delay(pollStatusTime);
                                            }
                                            gotResult = JXFS_E_CANCELLED;
            }
          }
          while(waiting);
          try
          {
            control.fireOperationCompleteEvent( new OperationCompleteEvent( WosaMSDService.this,
                                                getOperationID(),
                                                getIdentificationID(),
                                                gotResult) );
          }
          catch(JxfsException exc)
          {
            traceCaughtException(exc,"ejectCard()/execute");
            throw exc;
          }
        }
        else
        {
          noCtrlTrc("ejectCard", getControlId() );
        }
      }

      public boolean cancel() {
        if(waiting) {
          waiting = false;
          return true;
        }
        if(wosaCancelIsOk) {
          myTrc("wosa cancel reqID="+wosa.lastResult.requestID);
          if(wosa.cancelCmd(wosa.lastResult.requestID).retcode==0) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          myTrc("wosa cancel disabled");
          return false;
        }
      }

      public String getLogOrigin()
      {
        return ORIGIN;
      }

      /**
       * Only event 204 is forwarded, as 4249; every other event is dropped.
       */
      public void handleDevEvt(WOSADevEvent devEvt) {
        int gotResult = 0;
        switch(devEvt.reply.command) {
          case 204                        : gotResult = 4249;
                                            myTrc("Intermediate wosa #"+devEvt.reply.command+" -> "+getJxfsTxt(gotResult));
                                            try {
                                              control.fireIntermediateEvent( new IntermediateEvent( WosaMSDService.this,
                                                                                                    getOperationID(),
                                                                                                    getIdentificationID(),
                                                                                                    gotResult) );
                                            }
                                            catch(JxfsException exc) {
                                              traceCaughtException(exc,"ejectCard()/evnt/execute");
                                            }
                                            break;
          default                         : break;
        }
      }

    }

    return getQueue().addJob(new EjectJob(controlId));
  }



  /**
   * Runs when the garbage collector finalizes the service: removes the log module and has the bean
   * release its resources.
   */
  public void finalize()
  {
    JxfsLogger.getReference().deregisterModule(ORIGIN);
    wosa.cleanup();
  }


  public JxfsVersion getDeviceFirmwareVersion( int controlId ) throws JxfsException
  {
    throw new JxfsException(JXFS_E_NOT_SUPPORTED);
  }



  /**
   * Needs only the shutdown check, so it also answers unregistered or unopened controls; version
   * 1.0.0 with a fixed description.
   */
  public JxfsVersion getDeviceServiceVersion(int controlId) throws JxfsException
  {
    checkShutdown(controlId);

    JxfsVersion result = new JxfsVersion(1,0,0,
        "WosaMSDService is a MSD service which provides MSD functionality based on WOSA support. " +
        JXFS_COPYRIGHT);
    return result;
  }


  /**
   * Example: fwType 6 (bits 2 and 4) gives 0xfa1 | 0xfa2 = 0xfa3, and fwType 0 gives 0.
   */
  public int getDeviceType(int controlId) throws JxfsException {
    isCallOk(controlId,"getDeviceType");

    getWosaCapsOnce();

    int result = 0;

    // The result is the OR of the constant for each fwType test that matches (1 motor, 2 swipe,
    // 4 dip).
    if((myWosaCaps.fwType&1)!=0) {
      result |= 0xfa3;
    }
    if((myWosaCaps.fwType&2)!=0) {
      result |= 0xfa1;
    }
    if((myWosaCaps.fwType&4)!=0) {
      result |= 0xfa2;
    }
    return result;
  }



  /**
   * Always throws JXFS_E_NOHARDWARE, without any shutdown or registration check.
   */
  public int getFirmwareStatus(int controlId) throws JxfsException
  {
    throw new JxfsException(JXFS_E_NOHARDWARE);
  }


  private JxfsStatus getJxfsState()
  {
    return jxfsState;
  }


  /**
   * Turns a code into readable trace text; a code not in the list keeps the prefix "JXFS", so an
   * unknown 9999 comes out as "JXFS #9999".
   */
  private String getJxfsTxt(int code)
  {
    String jxfsCode = "JXFS";
    switch(code)
    {
      case JXFS_RC_SUCCESSFUL               :   jxfsCode = "JXFS_RC_SUCCESSFUL";
                                                break;
      case JXFS_S_RELEASED                  :   jxfsCode = "JXFS_S_RELEASED";
                                                break;
      case JXFS_S_CLAIMED                   :   jxfsCode = "JXFS_S_CLAIMED";
                                                break;
      case JXFS_S_HARDWAREERROR             :   jxfsCode = "JXFS_S_HARDWAREERROR";
                                                break;
      case JXFS_S_USERACTIONERROR           :   jxfsCode = "JXFS_S_USERACTIONERROR";
                                                break;
      case JXFS_S_POWERSAVEON               :   jxfsCode = "JXFS_S_POWERSAVEON";
                                                break;
      case JXFS_S_POWERSAVEOFF              :   jxfsCode = "JXFS_S_POWERSAVEOFF";
                                                break;
      case JXFS_S_WORKING                   :   jxfsCode = "JXFS_S_WORKING";
                                                break;
      case JXFS_S_REMOTEFAILURE             :   jxfsCode = "JXFS_S_REMOTEFAILURE";
                                                break;
      case JXFS_S_SHUTDOWN                  :   jxfsCode = "JXFS_S_SHUTDOWN";
                                                break;
      case JXFS_S_MEDIA_STATUS              :   jxfsCode = "JXFS_S_MEDIA_STATUS";
                                                break;
      case JXFS_E_CLAIMED                   :   jxfsCode = "JXFS_E_CLAIMED";
                                                break;
      case JXFS_E_NOTCLAIMED                :   jxfsCode = "JXFS_E_NOTCLAIMED";
                                                break;
      case JXFS_E_NOHARDWARE                :   jxfsCode = "JXFS_E_NOHARDWARE";
                                                break;
      case JXFS_E_FAILURE                   :   jxfsCode = "JXFS_E_FAILURE";
                                                break;
      case JXFS_E_CANCELLED                 :   jxfsCode = "JXFS_E_CANCELLED";
                                                break;
      case JXFS_E_TIMEOUT                   :   jxfsCode = "JXFS_E_TIMEOUT";
                                                break;
      case JXFS_E_NOT_SUPPORTED             :   jxfsCode = "JXFS_E_NOT_SUPPORTED";
                                                break;
      case JXFS_E_BUSY                      :   jxfsCode = "JXFS_E_BUSY";
                                                break;
      case JXFS_I_MSD_NO_MEDIA_PRESENT      :   jxfsCode = "JXFS_I_MSD_NO_MEDIA_PRESENT";
                                                break;
      case JXFS_I_MSD_MEDIA_INSERTED        :   jxfsCode = "JXFS_I_MSD_MEDIA_INSERTED";
                                                break;
    }
    return jxfsCode + " #" + code;
  }


  /**
   * Queries the device only while no media status is cached; after that the value changes only
   * through insert and remove events handled in handleDevEvt.
   */
  public JxfsMediaStatus getMediaStatus(int controlId) throws JxfsException {
    isCallOk( controlId, "getMediaStatus" );

    if(myMediaStatus==null) {
      getMsdStatusSync();
    }
    return myMediaStatus;
  }


  /**
   * Sends status request 201 and updates the online state, media status, retain bin status, secure
   * module status and retained card count from one reply; a false return from getInfoSync throws
   * JXFS_E_FAILURE and leaves the cache as it was.
   */
  private void getMsdStatusSync() throws JxfsException
  {
    // The query and the take of its reply hold the bean, so a queued job's command cannot replace
    // the reply in between.
    IdcStatusReply reply;
    synchronized (wosa) {
      if(!wosa.getInfoSync(new WOSAMessageRequest(201),0))
      {
        throw new JxfsException(JxfsConst.JXFS_E_FAILURE);
      }
      reply = (IdcStatusReply)wosa.lastCmdEvent.reply;
    }
    // fwDevice 0 goes online and 1..4 go offline, each broadcasting only on an actual change
    // because the flag is false; any other value leaves the state as it is.
    switch(reply.fwDevice)
    {
      case 0                          : goOnline(false);
                                        break;
      case 1                          :
      case 2                          :
      case 3                          :
      case 4                          : goOffline(false);
                                        break;
      default                         : break;
    }
    int mediaStatus;
    // fwMedia 1 and 6 give 4, 2 gives 1, 3 gives 2, and anything else gives 8; handleDevEvt uses
    // the same 4 and 1 for insert and remove events.
    switch(reply.fwMedia)
    {
      case 1                          : mediaStatus = 4;
                                        break;
      case 2                          : mediaStatus = 1;
                                        break;
      case 3                          : mediaStatus = 2;
                                        break;
      case 6                          : mediaStatus = 4;
                                        break;
      default                         : mediaStatus = 8;
                                        break;
    }
    myMediaStatus = new JxfsMediaStatus( mediaStatus );
    int retainStatus;
    // fwRetainBin 1 gives 4, 3 gives 1, 4 gives 2 and anything else 16, the same table
    // handleDevEvt uses for threshold events.
    switch(reply.fwRetainBin)
    {
      case 1                          : retainStatus = 4;
                                        break;
      case 3                          : retainStatus = 1;
                                        break;
      case 4                          : retainStatus = 2;
                                        break;
      default                         : retainStatus = 16;
                                        break;
    }
    myRetainStatus = new JxfsThresholdStatus( retainStatus );
    // fwSecurity 2 gives 4053, 3 gives 4052, and every other value 4054.
    switch(reply.fwSecurity)
    {
      case 2                          : mySecStatus = 4053;
                                        break;
      case 3                          : mySecStatus = 4052;
                                        break;
      default                         : mySecStatus = 4054;
                                        break;
    }
    myRetCards = reply.usCards;
  }


  /**
   * Traces and always throws JXFS_E_NOHARDWARE; there is no shutdown or registration check.
   */
  public String getPhysicalDeviceDescription(int controlId) throws JxfsException {
    if( isTraceActive(80) ) {
      trace( 80, "WosaMSDService." +
          "getPhysicalDeviceDescription" + "(control_id:" + controlId + ")" );
    }
    throw new JxfsException(JXFS_E_NOHARDWARE);
  }


  public String getPhysicalDeviceName(int controlId) throws JxfsException {
    if( isTraceActive(80) ) {
      trace( 80, "WosaMSDService." +
          "getPhysicalDeviceName" + "(control_id:" + controlId + ")" );
    }
    throw new JxfsException(JXFS_E_NOHARDWARE);
  }


  /**
   * fwPowerOffOption 1..5 map to 4232, 4230, 4234, 4231 and 4233; any other value returns 0.
   * getPowerOnCapabilities uses the same table.
   */
  public int getPowerOffCapabilities(int controlId) throws JxfsException {
    isCallOk(controlId,"getPowerOffCapabilities");

    getWosaCapsOnce();

    int result = 0;
    switch(myWosaCaps.fwPowerOffOption) {
      case 1                          : result = 4232;
                                        break;
      case 2                          : result = 4230;
                                        break;
      case 3                          : result = 4234;
                                        break;
      case 4                          : result = 4231;
                                        break;
      case 5                          : result = 4233;
                                        break;
      default                         : break;
    }
    return result;
  }


  /**
   * Same table as getPowerOffCapabilities, applied to fwPowerOnOption.
   */
  public int getPowerOnCapabilities(int controlId) throws JxfsException {
    isCallOk(controlId,"getPowerOnCapabilities");

    getWosaCapsOnce();

    int result = 0;
    switch(myWosaCaps.fwPowerOnOption) {
      case 1                          : result = 4232;
                                        break;
      case 2                          : result = 4230;
                                        break;
      case 3                          : result = 4234;
                                        break;
      case 4                          : result = 4231;
                                        break;
      case 5                          : result = 4233;
                                        break;
      default                         : break;
    }
    return result;
  }


  private QueueControl getQueue()
  {
    return queue;
  }


  public JxfsVersion getRepositoryFirmwareVersion(int controlId) throws JxfsException
  {
    throw new JxfsException(JXFS_E_NOT_SUPPORTED);
  }


  /**
   * Cached like the media status; after the first read the value changes only through retain bin
   * threshold events.
   */
  public JxfsThresholdStatus getRetainBinStatus(int controlId) throws JxfsException {
    isCallOk( controlId, "getRetainBinStatus" );

    if(myRetainStatus==null) {
      getMsdStatusSync();
    }
    return myRetainStatus;
 }


  /**
   * Queries the device on every call, so the count is current rather than cached.
   */
  public int getRetainCardCount(int controlId) throws JxfsException {
    isCallOk( controlId, "getRetainCardCount" );

    getMsdStatusSync();
    return myRetCards;
  }


  /**
   * Returns the same array that setSecureModuleKey stored, or null if no key has been set yet.
   */
  public byte[] getSecureModuleKey(int controlId) throws JxfsException {
    isCallOk( controlId, "getSecureModuleKey" );

    return mySecKey;
  }


  /**
   * Queries the device each time, like the retained card count.
   */
  public int getSecureModuleStatus(int controlId) throws JxfsException {
    isCallOk( controlId, "getSecureModuleStatus" );

    getMsdStatusSync();
    return mySecStatus;
  }


  /**
   * fwSecType 1, 2 and 3 map to 4042, 4043 and 4044; any other value returns 0.
   */
  public int getSecureModuleType(int controlId) throws JxfsException {
    isCallOk( controlId, "getSecureModuleType" );

    getWosaCapsOnce();

    int result = 0;
    switch(myWosaCaps.fwSecType) {
      case 1                          : result = 4042;
                                        break;
      case 2                          : result = 4043;
                                        break;
      case 3                          : result = 4044;
                                        break;
      default                         : break;
    }
    return result;
  }


  /**
   * Needs only the shutdown check, not registration or open.
   */
  public JxfsStatus getStatus(int controlId) throws JxfsException
  {
    if(isTraceActive(80))
    {
      trace( 80, "WosaMSDService."+
             "getStatus"+"(control_id:"+controlId+")" );
    }

    checkShutdown(controlId);

    // A clone, so the caller can't alter the shared status object.
    return (JxfsStatus)getJxfsState().clone();

  }


  /**
   * Bits 1, 2 and 4 select tracks 1, 2 and 3; example: fwReadTracks 5 reports tracks 1 and 3.
   */
  public JxfsMSDTracks getSupportedReadTracks(int controlId) throws JxfsException {
    isCallOk( controlId, "getSupportedReadTracks" );

    getWosaCapsOnce();

    return new JxfsMSDTracks((myWosaCaps.fwReadTracks&1)!=0,
                             (myWosaCaps.fwReadTracks&2)!=0,
                             (myWosaCaps.fwReadTracks&4)!=0);
  }


  /**
   * Same bit layout as the read tracks, applied to fwWriteTracks.
   */
  public JxfsMSDTracks getSupportedWriteTracks(int controlId) throws JxfsException {
    isCallOk( controlId, "getSupportedWriteTracks" );

    getWosaCapsOnce();

    return new JxfsMSDTracks((myWosaCaps.fwWriteTracks&1)!=0,
                             (myWosaCaps.fwWriteTracks&2)!=0,
                             (myWosaCaps.fwWriteTracks&4)!=0);
  }


  /**
   * Any error leaves myWosaCaps null, so the next caller queries again; -13 and -14 become
   * JXFS_E_NOHARDWARE and any other non-zero result JXFS_E_FAILURE.
   */
  private void getWosaCapsOnce() throws JxfsException
  {
    if(myWosaCaps==null) {
      // The query and the reads of its reply hold the bean, so no other WOSA call comes in between.
      synchronized (wosa) {
        if(!wosa.getInfoSync(new WOSAMessageRequest(202),0))
        {
          throw new JxfsException(JxfsConst.JXFS_E_FAILURE);
        }
        switch(wosa.lastCmdEvent.reply.result) {
          case -14                        :
          case -13                        :   throw new JxfsException(JxfsConst.JXFS_E_NOHARDWARE);
          case 0                          :   break;
          default                         :   throw new JxfsException(JxfsConst.JXFS_E_FAILURE);
        }
        // The reply object itself is cached, not a copy of its fields.
        myWosaCaps = (IdcCapsReply)wosa.lastCmdEvent.reply;
      }
    }
  }


  /**
   * With checkStatusFlag true the flag is set and broadcast even when already in error; with false
   * only the change from working to error is broadcast, so repeated job failures don't repeat the
   * event.
   */
  private void goOffline(boolean checkStatusFlag)
  {
    if(checkStatusFlag || !getJxfsState().isHardwareError()) {
      getJxfsState().setHardwareError(true);
      broadcastStatus(new StatusEvent(this,JXFS_S_HARDWAREERROR));
    }
  }


  /**
   * Mirror of goOffline: a forced call always broadcasts JXFS_S_WORKING, while an unforced one
   * does so only when leaving the error state.
   */
  private void goOnline(boolean checkStatusFlag)
  {
    if(checkStatusFlag || getJxfsState().isHardwareError()) {
      getJxfsState().setHardwareError(false);
      broadcastStatus(new StatusEvent(this,JXFS_S_WORKING));
    }
  }


  /**
   * Traces command completions and changes no state; open registers it only when consoleTrace is
   * on.
   */
  public void handleCmd(WOSACmdEvent eventObj){

    String msgName = "";
    String traceStr = "";

    switch (eventObj.msgType)
    {
      case 1:
        msgName = "Open complete";
        break;
      case 2:
        msgName = "Close complete";
        break;
      case 3:
        msgName = "Lock complete";
        break;
      case 4:
        msgName = "Unlock complete";
        break;
      case 7:
        msgName = "GetInfo complete";
        break;
      case 8:
        msgName = "Execute complete";
        break;
        default:
        msgName = "msgType="+eventObj.msgType+" cmd="+eventObj.reply.command;
    }

    traceStr = "Wosa msg: "+msgName+", reqID="+eventObj.requestID+" rc=" +
               eventObj.reply.result;


    if( isTraceActive(82) )
    {
      trace( 82, traceStr );
    }
    myTrc(traceStr);

  }


  /**
   * Service-wide listener that stays registered while the bean exists, unlike the jobs, which
   * listen only during their own command. The first part only names the event for tracing; the
   * second part changes state and broadcasts.
   */
  public void handleDevEvt(WOSADevEvent eventObj) {


    // Naming is skipped entirely when console trace is off, so the cast to WSysDevStatus for event
    // 4 happens here only in that case.
    if( consoleTrace ) {
      int eventValue;
      eventValue = eventObj.reply.command;
      String evtName="";
      switch (eventValue)
      {
        case 1:
            evtName = "Undeliverable Msg";
            break;
        case 2:
            evtName = "Hardware Error";
            break;
        case 3:
            evtName = "Version Error";
            break;
        case 4:
            evtName = "Device Status "+((WSysDevStatus)eventObj.reply).dwState;
            break;
        case 5:
            evtName = "Application Disconnect";
            break;

        case 206:
            evtName = "Retain Bin Threshold";
            break;

        case 203:
            evtName = "Media Inserted";
            break;
        case 204:
            evtName = "Media Removed";
            break;
        case 205:
            evtName = "Media Power On/Off action";
            break;
       case 201:
            evtName = "Invalid track data";
            break;


        default:
            evtName = "msgType="+eventObj.msgType+" reqID="+eventObj.reply.requestID+" rc="+
                      eventObj.reply.result+" event="+eventObj.reply.command;
      }

      String traceStr = "Wosa event: "+evtName;

      if( isTraceActive(82) )
      {
        trace( 82, traceStr );
      }
      myTrc(traceStr);
    }



    // Events with msgType 20 change no state; every other event is handled by its command number.
    if(eventObj.msgType!=20) {
      int statusCode = 0;
      switch(eventObj.reply.command) {
        case 2                          :
          goOffline(true);
          return;
        case 3                          : return;

        case 4                          :
          // dwState 5 broadcasts JXFS_S_USERACTIONERROR without touching the hardware flag; 1..4
          // force offline, 0 forces online, and other values do nothing.
          switch(((WSysDevStatus)eventObj.reply).dwState) {
            case 5                        : statusCode = JXFS_S_USERACTIONERROR;
                                            broadcastStatus(new StatusEvent(this,statusCode));
                                            break;
            case 4                        :
            case 2                        :
            case 3                        :
            case 1                        : goOffline(true);
                                            break;
            case 0                        : goOnline(true);
                                            break;
          }
                                            break;
        case 5                          : return;

        // Event 203 caches and broadcasts media status 4, event 204 media status 1, the same
        // values getMsdStatusSync gives for fwMedia 1 and 2.
        case 203                        : sendMediaStatus(4);
                                          break;

        case 204                        : sendMediaStatus(1);
                                          break;

        case 205                        : return;

        // The threshold value is mapped with the same table as getMsdStatusSync, cached, and
        // broadcast under code 4040 with the new status attached.
        case 206                        : switch(((IdcRetainBinThrReply)eventObj.reply).lpfwRetainBin) {
                                            case 1                          : statusCode = 4;
                                                                              break;
                                            case 3                          : statusCode = 1;
                                                                              break;
                                            case 4                          : statusCode = 2;
                                                                              break;
                                            default                         : statusCode = 16;
                                                                              break;
                                          }
                                          myRetainStatus = new JxfsThresholdStatus(statusCode);
                                          broadcastStatus(new StatusEvent(this,4040,
                                                                          myRetainStatus));
                                          break;

        case 201                        : return;
        default                         : return;
      }
    }
  }


  /**
   * Must run before open, which uses wosaSPM and the trace level read here. Only wosaSPM is
   * required; each of the other keys has its own default.
   */
  public void initialize(JxfsLocalDeviceInformation _localDeviceInfo)
      throws JxfsException
  {
    this.localDeviceInfo = _localDeviceInfo;

    // No fallback: a JxfsException from reading wosaSPM leaves initialize at once.
    wosaSPM = ((String)localDeviceInfo.getValueForKey("wosaSPM")).trim();
    try
    {
      consoleTrace = ((Boolean)localDeviceInfo.getValueForKey("ConsoleTrace")).booleanValue();
    }
    catch(JxfsException exc)
    {
      consoleTrace   = false;
    }
    try
    {
      josaTraceLevel        = ((Integer)localDeviceInfo.getValueForKey("josaTraceLevel")).intValue();
      // Out-of-range values are turned into NumberFormatException so they reach the catch below
      // and leave as JxfsException 1018; 3 is accepted and 4 is rejected.
      if((josaTraceLevel < 0) || (josaTraceLevel > 3))
      {
        throw new NumberFormatException();
      }
    }
    catch(JxfsException exc)
    {
      josaTraceLevel        = 0;
    }
    catch(NumberFormatException exc)
    {
      String msg = "josaTraceLevel must be 0..3";
      myTrc("josaTraceLevel must be 0..3");
      throw new JxfsException(1018,msg);
    }
    try
    {
      // A missing key leaves job cancel able to call WOSA.
      wosaCancelIsOk        = ((Boolean)localDeviceInfo.getValueForKey("wosaCancelIsOk")).booleanValue();
    }
    catch (JxfsException e)
    {
      wosaCancelIsOk        = true;
    }
  }


  /**
   * Checks run in order: shutdown, then registration (1001 with message JXFS046), then open state
   * for this control (1002 with message JXFS054); the first that fails is traced and thrown.
   */
  private void isCallOk(int controlId,
                        String name) throws JxfsException {
    checkShutdown(controlId);
    if(!getQueue().isRegistered(controlId))
    {
      JxfsException newException = new JxfsException(
          1001,
          LocalizedErrorMessages.getFormattedMessage("JXFS046",
              new Object[]{this.getClass().getName()}));
      traceSentException(newException,"JXFS_E_UNREGISTERED",name);
      throw newException;
    }
    if(!getQueue().isOpen(controlId))
    {
      JxfsException newException = new JxfsException(
          1002,
          LocalizedErrorMessages.getFormattedMessage("JXFS054",
              new Object[]{this.getClass().getName()}));
      traceSentException(newException,"JXFS_E_CLOSED",name);
      throw newException;
    }
  }


  /**
   * Protocol n tests bit n of fwChipProtocols; example: protocol 3 tests 0x8. Protocols outside
   * 0..15 return false.
   */
  public boolean isCcdT(int protocol, int controlId) throws JxfsException {
    isCallOk( controlId, "isCcdT" );

    getWosaCapsOnce();

    boolean result = false;
    switch(protocol) {
      case 0  :   result = (myWosaCaps.fwChipProtocols&0x1)!=0;
                  break;
      case 1  :   result = (myWosaCaps.fwChipProtocols&0x2)!=0;
                  break;
      case 2  :   result = (myWosaCaps.fwChipProtocols&0x4)!=0;
                  break;
      case 3  :   result = (myWosaCaps.fwChipProtocols&0x8)!=0;
                  break;
      case 4  :   result = (myWosaCaps.fwChipProtocols&0x10)!=0;
                  break;
      case 5  :   result = (myWosaCaps.fwChipProtocols&0x20)!=0;
                  break;
      case 6  :   result = (myWosaCaps.fwChipProtocols&0x40)!=0;
                  break;
      case 7  :   result = (myWosaCaps.fwChipProtocols&0x80)!=0;
                  break;
      case 8  :   result = (myWosaCaps.fwChipProtocols&0x100)!=0;
                  break;
      case 9  :   result = (myWosaCaps.fwChipProtocols&0x200)!=0;
                  break;
      case 10 :   result = (myWosaCaps.fwChipProtocols&0x400)!=0;
                  break;
      case 11 :   result = (myWosaCaps.fwChipProtocols&0x800)!=0;
                  break;
      case 12 :   result = (myWosaCaps.fwChipProtocols&0x1000)!=0;
                  break;
      case 13 :   result = (myWosaCaps.fwChipProtocols&0x2000)!=0;
                  break;
      case 14 :   result = (myWosaCaps.fwChipProtocols&0x4000)!=0;
                  break;
      case 15 :   result = (myWosaCaps.fwChipProtocols&0x8000)!=0;
                  break;
    }
    return result;
  }


  /**
   * After the usual checks it always returns false.
   */
  public boolean isPowerSaveModeSupported(int controlId) throws JxfsException  {
    isCallOk( controlId, "isPowerSaveModeSupported" );


    return false;
  }


  /**
   * True when the capabilities report a non-zero card count (usCards), false for 0.
   */
  public boolean isRetainCapability(int controlId) throws JxfsException {
    isCallOk( controlId, "isRetainCapability" );

    getWosaCapsOnce();
    if(myWosaCaps.usCards!=0) {
      return true;
    }
    return false;
  }


  /**
   * Static because it depends only on the logger and ORIGIN.
   */
  private static boolean isTraceActive(int level)
  {
    return JxfsLogger.getReference().isLogActive(ORIGIN, level);
  }


  /**
   * Prints to System.out only when console trace is on; independent of the logger's trace levels.
   */
  private void myTrc(String trcMsg) {
    if(consoleTrace) {
      System.out.println("idc> "+trcMsg);
    }
  }


  private void noCtrlTrc(String name, int chekCtrl)
  {
    if( isTraceActive(81) )
    {
      trace( 81,
        "Service job for operation "+ name +"():"
        +"\n  Device control with id "+chekCtrl
        +"\n  could not be retrieved from Queue control.");
    }
  }


  /**
   * Reads the bean's last reply result, so it must be called right after a command, before another
   * one replaces that reply.
   */
  private void ocTrc(int ocReply) {
    if(consoleTrace) {
      myTrc("OC wosa #"+wosa.lastCmdEvent.reply.result+" -> "+getJxfsTxt(ocReply));
    }
  }


  /**
   * Checks shutdown, creates the bean on the first call only, and then queues an OpenJob; the WOSA
   * session itself is opened in openInternal.
   */
  public int open( int controlID ) throws JxfsException
  {
    checkShutdown(controlID);

    // Startup, listener registration and logical name are set once per bean; the command listener
    // is added only when console trace is on.
    if(wosa==null) {
      wosa = new WOSADeviceBean();
      try {
        wosa.startup(josaTraceLevel);
        if( consoleTrace ) {
          wosa.addWOSACmdListener(this);
        }
        wosa.addWOSADevListener(this);
        wosa.setLogicalName(wosaSPM);
        wosa.setConsoleTrace(false);
      }
      catch(Exception exc) {
        // Any exception during setup drops the half-built bean, so the next open tries again from
        // scratch; the caller gets JXFS_E_FAILURE.
        wosa = null;
        String msg = "WOSADeviceBean: DLL Not Found Exception.";
        if( isTraceActive(82) ) {
          trace( 82, msg );
        }
        myTrc(msg);
        throw new JxfsException( JXFS_E_FAILURE );
      }
    }

    return getQueue().open(new OpenJob(this,controlID));
  }


  /**
   * Synchronized with closeInternal so openCount changes one call at a time. A failure in openSync
   * leaves everything as it was, and a failure while reading capabilities or status closes the
   * session again; in both cases openCount stays 0 and the exception leaves before any completion
   * is sent.
   */
  public synchronized void openInternal(IJxfsServiceJob job) throws JxfsException
  {
    if(isTraceActive(80))
    {
      trace( 80, "Service.openInternal(controlID:" +
              job.getControlId() + ")" );
    }
    // Only the first open starts the WOSA session, reads the capabilities and sets the initial
    // hardware state with forced broadcasts. Later opens only raise openCount.
    if(openCount==0) {
      if(!wosa.openSync(0)) {
        JxfsException newException = new JxfsException(JXFS_E_FAILURE);
        traceSentException(newException,"JXFS_E_FAILURE","openInternal");
        throw newException;
      }
      try {
        getWosaCapsOnce();
        if(!wosa.getInfoSync(new WOSAMessageRequest(201),0))
        {
          throw new JxfsException(JxfsConst.JXFS_E_FAILURE);
        }
      } catch (JxfsException ex) {
        wosa.closeSync();
        throw ex;
      }
      // The forced calls broadcast the initial state to all controls even when the flag already
      // matches; unlike getMsdStatusSync, fwDevice 6 also counts as online here.
      switch(((IdcStatusReply)wosa.lastCmdEvent.reply).fwDevice)
      {
        case 0                          : goOnline(true);
                                          break;
        case 1                          :
        case 2                          :
        case 3                          :
        case 4                          : goOffline(true);
                                          break;
        case 6                          : goOnline(true);
                                          break;
        default                         : break;
      }
      getJxfsState().setOpen(true);
    }
    // Raised only after the session is up, so a failed first open doesn't count.
    openCount++;
    sendOperationCompleteOK(job);
    if(isTraceActive(80))
    {
      trace( 80, "Service.openInternal returns, openCount is:" +
             openCount + ")" );
    }
  }


  /**
   * Queues a job that reads the selected stripe tracks and completes with per-track data, flags
   * and codes.
   */
  public int readData(JxfsMSDTrackSelection trackTR,
                      int controlId) throws JxfsException {
    isCallOk( controlId, "readData" );

    class ReadDataJob extends JxfsServiceJob implements WOSADevListener
    {
      private final JxfsMSDTrackSelection saveTTR;
      private volatile boolean waiting;
      IJxfsEventNotification control;

      public ReadDataJob(JxfsMSDTrackSelection trackTR,
                         int controlID)
      {
        super(controlID, 4006);
        saveTTR = trackTR;
      }

      public void execute()
          throws JxfsException
      {
        JxfsMSDReadData readData = null;
        int gotResult = 0;

        control = getQueue().getControl(getControlId());
        if (control != null)
        {
          IdcReadRawRequest readRawRequest = new IdcReadRawRequest();
          // Tracks 1, 2 and 3 set bits 1, 2 and 4; example: tracks 1 and 3 give 5.
          readRawRequest.lpwReadData = 0;
          if(saveTTR.isTrack1())
            {readRawRequest.lpwReadData|=1;}
          if(saveTTR.isTrack2())
            {readRawRequest.lpwReadData|=2;}
          if(saveTTR.isTrack3())
            {readRawRequest.lpwReadData|=4;}
          // Same retry-until-online loop as the other jobs.
          do
          {
            waiting = false;
            try
            {
              wosa.addWOSADevListener(this);
              if(!wosa.executeSync(readRawRequest, 0)) {
                throw new JxfsException(JXFS_E_FAILURE);
              }
            }
            finally
            {
              wosa.removeWOSADevListener(this);
            }
            switch(wosa.lastCmdEvent.reply.result)
            {
              case 0                              :   gotResult = JXFS_RC_SUCCESSFUL;
                                                      break;
              case -13                            :
              case -14                            :   gotResult = JXFS_E_NOHARDWARE;
                                                      break;
              case -4                             :   gotResult = JXFS_E_CANCELLED;
                                                      break;
              case -200                           :   gotResult = 4012;
                                                      break;
              case -201                           :   gotResult = 4010;
                                                      break;
              case -205                           :   gotResult = 4011;
                                                      break;
              case -209                           :   gotResult = 4013;
                                                      break;
              default                             :   gotResult = JXFS_E_FAILURE;
            }
            ocTrc(gotResult);
            switch(gotResult)
            {
              case JXFS_E_NOHARDWARE    :
              case JXFS_E_FAILURE       :   waiting = true;
                                            goOffline(false);
                                            myTrc("waiting for online");
                                            while(waiting && getJxfsState().isHardwareError()) {
                                              delay(pollStatusTime);
                                            }
                                            gotResult = JXFS_E_CANCELLED;
            }
          }
          while(waiting);
          // Each of the three slots starts empty, unread and 4060; reply entries then fill them by
          // source. Example: tracks 1 and 2 requested, track 1 status 0 and track 2 status 4 give
          // flags true, false, false, codes 0, 4058, 4060, and result 4007 while the partial data
          // is still delivered.
          if  ( gotResult == JXFS_RC_SUCCESSFUL)
          {
            Vector dataVector = new Vector(3);
            boolean[] trackFlags = new boolean[3];
            int[] trackCodes = new int[3];
            for(int i=0; i < 3; i++ )
            {
              dataVector.addElement(null);
              trackFlags[i] = false;
              trackCodes[i] = 4060;
            }
            Vector vRaw = ((IdcReadRawReply)wosa.lastCmdEvent.reply).lppCardData;
            int rawSize = vRaw.size();
            for(int i=0; i < rawSize; i++)
            {
              IdcRawInfo raw = (IdcRawInfo)vRaw.elementAt(i);
              int track;
              // Sources 1, 2 and 4 fill slots 0, 1 and 2; an entry from any other source is
              // skipped.
              switch(raw.wDataSource)
              {
                case 1                    : track = 0;
                                            break;
                case 2                    : track = 1;
                                            break;
                case 4                    : track = 2;
                                            break;
                default                   : continue;
              }
              // Status 0 alone marks the track as read; statuses 1 and 6 both give 4059, and an
              // unknown status keeps 4060.
              switch(raw.wStatus)
              {
                case 0                      : trackFlags[track] = true;
                                              trackCodes[track] = 0;
                                              break;
                case 1                      : trackCodes[track] = 4059;
                                              break;
                case 2                      : trackCodes[track] = 4007;
                                              break;
                case 3                      : trackCodes[track] = 4060;
                                              break;
                case 4                      : trackCodes[track] = 4058;
                                              break;
                case 5                      : trackCodes[track] = 4016;
                                              break;
                case 6                      : trackCodes[track] = 4059;
                                              break;
                default                     : break;
              }
              if(raw.ulDataLength != 0)
              {
                // A copy, so the delivered data doesn't share the reply's array; a later entry for
                // the same source overwrites it.
                dataVector.setElementAt(raw.lpbData.clone(), track);
              }
            }
            readData = new JxfsMSDReadData( dataVector,
                                new JxfsMSDTracks(trackFlags[0], trackFlags[1], trackFlags[2]),
                                trackCodes[0] ,trackCodes[1] ,trackCodes[2]);
            // Any requested track that was not read with status 0 turns the whole result into
            // 4007, even though the command itself succeeded.
            if(    (    trackFlags[0]==false
                     && saveTTR.isTrack1())
                || (    trackFlags[1]==false
                     && saveTTR.isTrack2())
                || (    trackFlags[2]==false
                     && saveTTR.isTrack3()) )
            {
              gotResult = 4007;
            }
          }
          try
          {
            control.fireOperationCompleteEvent(
              new OperationCompleteEvent( WosaMSDService.this,
                                          getOperationID(),
                                          getIdentificationID(),
                                          gotResult,
                                          readData));
          }
          catch(JxfsException exc)
          {
            traceCaughtException(exc,"readData()/execute");
            throw exc;
          }
        }
        else
        {
          noCtrlTrc("readData", getControlId() );
        }
      }

      public boolean cancel() {
        if(waiting) {
          waiting = false;
          return true;
        }
        if(wosaCancelIsOk) {
          myTrc("wosa cancel reqID="+wosa.lastResult.requestID);
          if(wosa.cancelCmd(wosa.lastResult.requestID).retcode==0) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          myTrc("wosa cancel disabled");
          return false;
        }
      }

      public String getLogOrigin()
      {
        return ORIGIN;
      }

      public void handleDevEvt(WOSADevEvent devEvt) {
        int gotResult = 0;
        switch(devEvt.reply.command) {
          case 203                        : gotResult = JXFS_I_MSD_MEDIA_INSERTED;
                                            myTrc("Intermediate wosa #"+devEvt.reply.command+" -> "+getJxfsTxt(gotResult));
                                            try {
                                              control.fireIntermediateEvent( new IntermediateEvent( WosaMSDService.this,
                                                                                                    getOperationID(),
                                                                                                    getIdentificationID(),
                                                                                                    gotResult) );
                                            }
                                            catch(JxfsException exc) {
                                              traceCaughtException(exc,"readData()/evnt/execute");
                                            }
                                            break;
          case 207                        : break;
          case 204                        : break;
          default                         : break;
        }
      }

    }

    return getQueue().addJob(new ReadDataJob(trackTR, controlId));
  }


  /**
   * Same job as the plain readData, with the security check bit added to the request when the
   * secure mode asks for it.
   */
  public int readData(JxfsMSDTrackSelection trackTR,
                      JxfsMSDSecureMode secMode,
                      int controlId) throws JxfsException {
    isCallOk( controlId, "readData secure" );

    class ReadDataJob extends JxfsServiceJob implements WOSADevListener
    {
      private final JxfsMSDTrackSelection saveTTR;
      private final JxfsMSDSecureMode saveSec;
      private volatile boolean waiting;
      IJxfsEventNotification control;

      public ReadDataJob(JxfsMSDTrackSelection trackTR,
                         JxfsMSDSecureMode secMode,
                         int controlID)
      {
        // Uses the same operation id, 4006, as the plain read, so a control can't tell the two
        // apart by it.
        super(controlID, 4006);
        saveTTR = trackTR;
        saveSec = secMode;
      }

      public void execute()
          throws JxfsException
      {
        JxfsMSDReadData readData = null;
        int gotResult = 0;

        control = getQueue().getControl(getControlId());
        if (control != null)
        {
          IdcReadRawRequest readRawRequest = new IdcReadRawRequest();
          readRawRequest.lpwReadData = 0;
          if(saveTTR.isTrack1())
            {readRawRequest.lpwReadData|=1;}
          if(saveTTR.isTrack2())
            {readRawRequest.lpwReadData|=2;}
          if(saveTTR.isTrack3())
            {readRawRequest.lpwReadData|=4;}
          // Example: track 2 with the security check gives 2 | 0x10 = 0x12.
          if(saveSec.isSecurityCheck()) {
            readRawRequest.lpwReadData|=0x10;
          }
          do
          {
            waiting = false;
            try
            {
              wosa.addWOSADevListener(this);
              if(!wosa.executeSync(readRawRequest, 0)) {
                throw new JxfsException(JXFS_E_FAILURE);
              }
            }
            finally
            {
              wosa.removeWOSADevListener(this);
            }
            switch(wosa.lastCmdEvent.reply.result)
            {
              case 0                              :   gotResult = JXFS_RC_SUCCESSFUL;
                                                      break;
              case -13                            :
              case -14                            :   gotResult = JXFS_E_NOHARDWARE;
                                                      break;
              case -4                             :   gotResult = JXFS_E_CANCELLED;
                                                      break;
              case -200                           :   gotResult = 4012;
                                                      break;
              case -201                           :   gotResult = 4010;
                                                      break;
              case -205                           :   gotResult = 4011;
                                                      break;
              case -209                           :   gotResult = 4013;
                                                      break;
              default                             :   gotResult = JXFS_E_FAILURE;
            }
            ocTrc(gotResult);
            switch(gotResult)
            {
              case JXFS_E_NOHARDWARE    :
              case JXFS_E_FAILURE       :   waiting = true;
                                            goOffline(false);
                                            myTrc("waiting for online");
                                            while(waiting && getJxfsState().isHardwareError()) {
                                              delay(pollStatusTime);
                                            }
                                            gotResult = JXFS_E_CANCELLED;
            }
          }
          while(waiting);
          // Result assembly is the same as in the plain read: slots by source, status codes,
          // copies of data, and 4007 when a requested track is missing.
          if  ( gotResult == JXFS_RC_SUCCESSFUL)
          {
            Vector dataVector = new Vector(3);
            boolean[] trackFlags = new boolean[3];
            int[] trackCodes = new int[3];
            for(int i=0; i < 3; i++ )
            {
              dataVector.addElement(null);
              trackFlags[i] = false;
              trackCodes[i] = 4060;
            }
            Vector vRaw = ((IdcReadRawReply)wosa.lastCmdEvent.reply).lppCardData;
            int rawSize = vRaw.size();
            for(int i=0; i < rawSize; i++)
            {
              IdcRawInfo raw = (IdcRawInfo)vRaw.elementAt(i);
              int track;
              switch(raw.wDataSource)
              {
                case 1                    : track = 0;
                                            break;
                case 2                    : track = 1;
                                            break;
                case 4                    : track = 2;
                                            break;
                default                   : continue;
              }
              switch(raw.wStatus)
              {
                case 0                      : trackFlags[track] = true;
                                              trackCodes[track] = 0;
                                              break;
                case 1                      : trackCodes[track] = 4059;
                                              break;
                case 2                      : trackCodes[track] = 4007;
                                              break;
                case 3                      : trackCodes[track] = 4060;
                                              break;
                case 4                      : trackCodes[track] = 4058;
                                              break;
                case 5                      : trackCodes[track] = 4016;
                                              break;
                case 6                      : trackCodes[track] = 4059;
                                              break;
                default                     : break;
              }
              if(raw.ulDataLength != 0)
              {
                dataVector.setElementAt(raw.lpbData.clone(), track);
              }
            }
            readData = new JxfsMSDReadData( dataVector,
                                new JxfsMSDTracks(trackFlags[0], trackFlags[1], trackFlags[2]),
                                trackCodes[0] ,trackCodes[1] ,trackCodes[2]);
            if(    (    trackFlags[0]==false
                     && saveTTR.isTrack1())
                || (    trackFlags[1]==false
                     && saveTTR.isTrack2())
                || (    trackFlags[2]==false
                     && saveTTR.isTrack3()) )
            {
              gotResult = 4007;
            }
          }
          try
          {
            control.fireOperationCompleteEvent(
              new OperationCompleteEvent( WosaMSDService.this,
                                          getOperationID(),
                                          getIdentificationID(),
                                          gotResult,
                                          readData));
          }
          catch(JxfsException exc)
          {
            traceCaughtException(exc,"readData secure()/execute");
            throw exc;
          }
        }
        else
        {
          noCtrlTrc("readData secure", getControlId() );
        }
      }

      public boolean cancel() {
        if(waiting) {
          waiting = false;
          return true;
        }
        if(wosaCancelIsOk) {
          myTrc("wosa cancel reqID="+wosa.lastResult.requestID);
          if(wosa.cancelCmd(wosa.lastResult.requestID).retcode==0) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          myTrc("wosa cancel disabled");
          return false;
        }
      }

      public String getLogOrigin()
      {
        return ORIGIN;
      }

      public void handleDevEvt(WOSADevEvent devEvt) {
        int gotResult = 0;
        switch(devEvt.reply.command) {
          case 203                        : gotResult = JXFS_I_MSD_MEDIA_INSERTED;
                                            myTrc("Intermediate wosa #"+devEvt.reply.command+" -> "+getJxfsTxt(gotResult));
                                            try {
                                              control.fireIntermediateEvent( new IntermediateEvent( WosaMSDService.this,
                                                                                                    getOperationID(),
                                                                                                    getIdentificationID(),
                                                                                                    gotResult) );
                                            }
                                            catch(JxfsException exc) {
                                              traceCaughtException(exc,"readData secure()/evnt/execute");
                                            }
                                            break;
          case 207                        : break;
          case 204                        : break;
          default                         : break;
        }
      }

    }

    return getQueue().addJob(new ReadDataJob(trackTR, secMode, controlId));
  }


  /**
   * Always throws JXFS_E_NOT_SUPPORTED, without any checks.
   */
  public int readWMtrack(int controlId) throws JxfsException
  {
    throw new JxfsException(JXFS_E_NOT_SUPPORTED);
  }


  /**
   * No shutdown check; returns the id the queue assigns, which every later call must pass as
   * controlId.
   */
  public int registerControl(
      String deviceControlType, IJxfsEventNotification control)
      throws JxfsException
  {
    if( isTraceActive(80) )
    {
      trace( 80, "WosaMSDService." +
             "registerControl" + "(device_control_type:" + deviceControlType + ")" );
    }
    int controlId = getQueue().registerControl(control, deviceControlType);

    if( isTraceActive(80) )
    {
      trace( 80, "WosaMSDService.registerControl" +
             " returns control_id:" + controlId );
    }
    return controlId;
  }


  /**
   * Releases in the queue and then unlocks the WOSA device; the claimed flag is cleared only when
   * the queue reports true, and a JxfsException from either step passes on unchanged.
   */
  public boolean release(int claimTimeout, int controlID) throws JxfsException
  {
    WosaMSDService.this.checkShutdown(controlID);
    boolean result = false;
    try
    {
      result = getQueue().release(claimTimeout,controlID,this);
      // Runs whatever the queue returned, as long as the queue didn't throw.
      wosa.unlockSync();
    }
    catch(JxfsException exc)
    {
      throw exc;
    }

    if(result)
    {
      getJxfsState().setClaimed(false);
    }
    return result;
  }


  /**
   * Empty; release does the WOSA unlock itself.
   */
  public synchronized void releaseInternal(int controlId)
  {
  }


  /**
   * Sends WOSA command 205 and leaves myRetCards as it was; getRetainCardCount queries again
   * anyway.
   */
  public void resetRetainCardCount(int controlId) throws JxfsException {
    isCallOk( controlId, "resetRetainCardCount" );

    // Runs synchronously on the caller's thread, not through the job queue. A failed send or an
    // error result throws. The call and the read of its reply hold the bean.
    synchronized (wosa) {
      if (!wosa.executeSync(new WOSAMessageRequest(205),0) || wosa.lastCmdEvent.reply.result != 0)
      {
        throw new JxfsException(JxfsConst.JXFS_E_FAILURE);
      }
    }
  }


  /**
   * Queues a job that sends WOSA command 204 and completes with the mapped result.
   */
  public int retainCard(int controlId) throws JxfsException
  {
    isCallOk(controlId,"retainCard");
    // Unlike the other jobs it is not a device listener, so no intermediate events reach the
    // control while the card is retained.
    class RetainJob extends JxfsServiceJob
    {
      private volatile boolean waiting;
      IJxfsEventNotification control;

      public RetainJob(int controlID)
      {
        super(controlID, 4250);
      }

      public void execute()
          throws JxfsException
      {
        int gotResult = 0;

        control = getQueue().getControl(getControlId());
        if (control != null)
        {
          // Built once and resent unchanged when the device comes back online.
          WOSAMessageRequest msgRequest = new WOSAMessageRequest(204);
          do
          {
            waiting = false;
            if(!wosa.executeSync(msgRequest, 0)) {
              throw new JxfsException(JXFS_E_FAILURE);
            }
            // -200 maps to 4246, -201 to 4248 and -203 to 4251; the rest follow the shared
            // pattern.
            switch(wosa.lastCmdEvent.reply.result)
            {
              case 0                              :   gotResult = JXFS_RC_SUCCESSFUL;
                                                      break;
              case -13                            :
              case -14                            :   gotResult = JXFS_E_NOHARDWARE;
                                                      break;
              case -4                             :   gotResult = JXFS_E_CANCELLED;
                                                      break;
              case -200                           :   gotResult = 4246;
                                                      break;
              case -201                           :   gotResult = 4248;
                                                      break;
              case -203                           :   gotResult = 4251;
                                                      break;
              default                             :   gotResult = JXFS_E_FAILURE;
            }
            ocTrc(gotResult);
            switch(gotResult)
            {
              case JXFS_E_NOHARDWARE    :
              case JXFS_E_FAILURE       :   waiting = true;
                                            goOffline(false);
                                            myTrc("waiting for online");
                                            while(waiting && getJxfsState().isHardwareError()) {
                                              delay(pollStatusTime);
                                            }
                                            gotResult = JXFS_E_CANCELLED;
            }
          }
          while(waiting);
          try
          {
            control.fireOperationCompleteEvent( new OperationCompleteEvent( WosaMSDService.this,
                                                getOperationID(),
                                                getIdentificationID(),
                                                gotResult) );
          }
          catch(JxfsException exc)
          {
            traceCaughtException(exc,"retainCard()/execute");
            throw exc;
          }
        }
        else
        {
          noCtrlTrc("retainCard", getControlId() );
        }
      }

      public boolean cancel() {
        if(waiting) {
          waiting = false;
          return true;
        }
        if(wosaCancelIsOk) {
          myTrc("wosa cancel reqID="+wosa.lastResult.requestID);
          if(wosa.cancelCmd(wosa.lastResult.requestID).retcode==0) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          myTrc("wosa cancel disabled");
          return false;
        }
      }

      public String getLogOrigin()
      {
        return ORIGIN;
      }

    }

    return getQueue().addJob(new RetainJob(controlId));
  }


  /**
   * Replaces the cached media status and then broadcasts the same object twice, first as
   * JXFS_S_MEDIA_STATUS and then under code 4005.
   */
  private void sendMediaStatus(int mediaStatus)
  {
    broadcastStatus( new StatusEvent(this,
                                     JXFS_S_MEDIA_STATUS,
                                     myMediaStatus=new JxfsMediaStatus(mediaStatus)) );
    broadcastStatus( new StatusEvent(this,
                                     4005,
                                     myMediaStatus) );
  }


  /**
   * Used by openInternal and closeInternal to answer the queued open or close; a delivery failure
   * is traced and not passed on.
   */
  private void sendOperationCompleteOK(IJxfsServiceJob job) {
    OperationCompleteEvent event = new OperationCompleteEvent(this, job.getOperationID(), job.getIdentificationID(),
                                                              JXFS_RC_SUCCESSFUL);
    try
    {
      getQueue().getControl(job.getControlId()).fireOperationCompleteEvent(event);
    }
    catch(JxfsException exc)
    {
      traceCaughtException(exc,"open/close");
    }

  }


  /**
   * Sends the key to the device and stores it only after the command is sent and returns result 0,
   * so a failed call keeps the previous key.
   */
  public void setSecureModuleKey(byte[] keyValue, int controlId) throws JxfsException {
    isCallOk( controlId, "setSecureModuleKey" );

    IdcSetkeyRequest setkeyRequest = new IdcSetkeyRequest();
    // The length is cast to short: a 16-byte key gives 16, while 32768 bytes would wrap to -32768.
    setkeyRequest.usKeyLen = (short)keyValue.length;
    setkeyRequest.lpbKeyValue = keyValue;
    // The call and the read of its reply hold the bean.
    synchronized (wosa) {
      if (!wosa.executeSync(setkeyRequest,0) || wosa.lastCmdEvent.reply.result != 0)
      {
        throw new JxfsException(JxfsConst.JXFS_E_FAILURE);
      }
    }
    // Stored by reference; later changes the caller makes to the array show up in
    // getSecureModuleKey.
    mySecKey = keyValue;
  }


  /**
   * While the queue shuts down, checked calls fail with 1001; the flag is cleared afterwards, so
   * the service accepts calls again. If the queue's shutdown throws, the flag stays set and those
   * calls keep failing.
   */
  public void shutdown() throws JxfsException
  {
    if( isTraceActive(80) )
    {
      trace( 80, "WosaMSDService." +
             "shutdown()" + " begins." );
    }
    shuttingDownIsActive = true;

    getQueue().shutdown(true);


    shuttingDownIsActive = false;
    if( isTraceActive(80) )
    {
      trace( 80, "WosaMSDService." +
             "shutdown() returns." );
    }
  }


  /**
   * Prefixes the class name to every log message written under ORIGIN.
   */
  private void trace(int level,
                     String message) {
    JxfsLogger.getReference().writeLog( this, ORIGIN, level,
                                        this.getClass().getName()+":\n "+message );
  }


  /**
   * Logs at level 82 and echoes the same text to the console when console trace is on.
   */
  private void traceCaughtException(Exception exc, String whereUsed) {
    if( isTraceActive(82) ) {
      String errMsg;
      trace( 82,
             errMsg = "Exception caught in method: "+whereUsed+"(): Type="+
                exc.getClass().getName()+"  Message= "+exc.getMessage());
          myTrc(errMsg);
    }
  }


  /**
   * Same as traceCaughtException, for exceptions this class creates and throws.
   */
  private void traceSentException(JxfsException exc, String code, String method)
  {
    if( isTraceActive(82) ) {
      String errMsg;
      trace( 82,
             errMsg = "Exception "+code+" thrown in method: "+method+"(): "+
                exc.getMessage());
          myTrc(errMsg);
    }
  }


  /**
   * Always throws JXFS_E_NOHARDWARE, without any checks.
   */
  public boolean updateFirmware(int controlId) throws JxfsException
  {
    throw new JxfsException(JXFS_E_NOHARDWARE);
  }


  /**
   * After the usual checks it always returns -1 and queues no job.
   */
  public int wakeUpFromPowerSave(int controlId) throws JxfsException
  {
    int temp=-1;
    isCallOk(controlId,"wakeUpFromPowerSave");

    return temp;
  }


  /**
   * Queues a job that writes the given track data and completes with the mapped result and a track
   * set.
   */
  public int writeData(Vector wData,
                       boolean proDrip,
                       int controlId) throws JxfsException {
    isCallOk( controlId, "writeData" );

    class WriteDataJob extends JxfsServiceJob implements WOSADevListener
    {
      /**
       * Held by reference; the track arrays are copied only when execute runs, so the caller's
       * later changes before that are written.
       */
      private final Vector saveWdata;
      private final boolean saveNewCard;
      private volatile boolean waiting;
      IJxfsEventNotification control;

      public WriteDataJob(Vector wData,
                          boolean proDrip,
                          int controlID)
      {
        super(controlID, 4008);
        saveWdata = wData;
        saveNewCard = proDrip;
      }

      public void execute()
          throws JxfsException
      {
        int gotResult = 0;

        control = getQueue().getControl(getControlId());
        if (control != null)
        {
          IdcWriteRawRequest writeRawRequest = new IdcWriteRawRequest();
          // Vector positions 0, 1 and 2 become sources 1, 2 and 4; null entries are skipped, so a
          // vector of [null, data, null] writes track 2 only.
          int trackSize = saveWdata.size();
          for(int i=0; i < trackSize; i++)
          {
            // An element that isn't a byte array throws ClassCastException here, inside execute.
            byte[] track = (byte[])saveWdata.elementAt(i);
            if(track != null)
            {
              IdcRawInfo raw = new IdcRawInfo();
              switch(i)
              {
                case 0:   raw.wDataSource = 1;
                          break;
                case 1:   raw.wDataSource = 2;
                          break;
                case 2:   raw.wDataSource = 4;
                          break;
              }
              raw.ulDataLength = track.length;
              raw.lpbData = (byte[])track.clone();
              writeRawRequest.lppCardData.addElement(raw);
            }
          }
          do
          {
            waiting = false;
            try
            {
              wosa.addWOSADevListener(this);
              if(!wosa.executeSync(writeRawRequest, 0)) {
                throw new JxfsException(JXFS_E_FAILURE);
              }
            }
            finally
            {
              wosa.removeWOSADevListener(this);
            }
            switch(wosa.lastCmdEvent.reply.result)
            {
              case 0                              :   gotResult = JXFS_RC_SUCCESSFUL;
                                                      break;
              case -13                            :
              case -14                            :   gotResult = JXFS_E_NOHARDWARE;
                                                      break;
              case -4                             :   gotResult = JXFS_E_CANCELLED;
                                                      break;
              case -200                           :   gotResult = 4012;
                                                      break;
              case -201                           :   gotResult = 4010;
                                                      break;
              case -205                           :   gotResult = 4011;
                                                      break;
              case -209                           :   gotResult = 4013;
                                                      break;
              default                             :   gotResult = JXFS_E_FAILURE;
            }
            ocTrc(gotResult);
            switch(gotResult)
            {
              case JXFS_E_NOHARDWARE    :
              case JXFS_E_FAILURE       :   waiting = true;
                                            goOffline(false);
                                            myTrc("waiting for online");
                                            while(waiting && getJxfsState().isHardwareError()) {
                                              delay(pollStatusTime);
                                            }
                                            gotResult = JXFS_E_CANCELLED;
            }
          }
          while(waiting);
          // All three flags come out equal: a successful write reports tracks 1, 2 and 3 even if
          // only one was written, and any other result reports none.
          boolean writeOk = gotResult == JXFS_RC_SUCCESSFUL;

          try
          {
            control.fireOperationCompleteEvent(
              new OperationCompleteEvent( WosaMSDService.this,
                                          getOperationID(),
                                          getIdentificationID(),
                                          gotResult,
                                          new JxfsMSDTracks(writeOk, writeOk, writeOk)));
          }
          catch(JxfsException exc)
          {
            traceCaughtException(exc,"writeData()/execute");
            throw exc;
          }
        }
        else
        {
          noCtrlTrc("writeData", getControlId() );
        }
      }

      public boolean cancel() {
        if(waiting) {
          waiting = false;
          return true;
        }
        if(wosaCancelIsOk) {
          myTrc("wosa cancel reqID="+wosa.lastResult.requestID);
          if(wosa.cancelCmd(wosa.lastResult.requestID).retcode==0) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          myTrc("wosa cancel disabled");
          return false;
        }
      }

      public String getLogOrigin()
      {
        return ORIGIN;
      }

      /**
       * Only media insertion is forwarded; 207, 204 and every other event are dropped.
       */
      public void handleDevEvt(WOSADevEvent devEvt) {
        int gotResult = 0;
        switch(devEvt.reply.command) {
          case 203                        : gotResult = JXFS_I_MSD_MEDIA_INSERTED;
                                            myTrc("Intermediate wosa #"+devEvt.reply.command+" -> "+getJxfsTxt(gotResult));
                                            try {
                                              control.fireIntermediateEvent( new IntermediateEvent( WosaMSDService.this,
                                                                                                    getOperationID(),
                                                                                                    getIdentificationID(),
                                                                                                    gotResult) );
                                            }
                                            catch(JxfsException exc) {
                                              traceCaughtException(exc,"writeData()/evnt/execute");
                                            }
                                            break;
          case 207                        : break;
          case 204                        : break;
          default                         : break;
        }
      }

    }

    // Returns the queue's id for the job; the write result comes later as its completion event.
    return getQueue().addJob(new WriteDataJob(wData, proDrip, controlId));
  }

}
