/*
 * Implements a J/XFS printer device service over a WOSADeviceBean bound to the provider named by
 * the wosaSPM key. Capability and status queries call the bean directly and cache capabilities
 * once. Each printer operation becomes a local job on a single-device QueueControl, and the caller
 * matches the returned identification id to the later completion event. Each job runs one WOSA
 * command and maps its numeric result to a J/XFS code. On failure it marks the device offline and
 * polls until the device returns, which repeats the command, or until cancel() ends the wait. WOSA
 * device events become status broadcasts to every registered control.
 */
package com.ibm.dse.jxfsds.wosaptr;

import com.ibm.dse.wosabean.PrtCapsReply;
import com.ibm.dse.wosabean.PrtCtrlMediaRequest;
import com.ibm.dse.wosabean.PrtFieldErrorReply;
import com.ibm.dse.wosabean.PrtFieldWarningReply;
import com.ibm.dse.wosabean.PrtFormListReply;
import com.ibm.dse.wosabean.PrtFormListRequest;
import com.ibm.dse.wosabean.PrtMediaExtentsReply;
import com.ibm.dse.wosabean.PrtMediaExtentsRequest;
import com.ibm.dse.wosabean.PrtMediaListReply;
import com.ibm.dse.wosabean.PrtMediaListRequest;
import com.ibm.dse.wosabean.PrtPaperThrReply;
import com.ibm.dse.wosabean.PrtPrintFormRequest;
import com.ibm.dse.wosabean.PrtQueryFieldInfo;
import com.ibm.dse.wosabean.PrtQueryFieldReply;
import com.ibm.dse.wosabean.PrtQueryFieldRequest;
import com.ibm.dse.wosabean.PrtQueryFormReply;
import com.ibm.dse.wosabean.PrtQueryFormRequest;
import com.ibm.dse.wosabean.PrtQueryMediaReply;
import com.ibm.dse.wosabean.PrtQueryMediaRequest;
import com.ibm.dse.wosabean.PrtRawDataReply;
import com.ibm.dse.wosabean.PrtRawDataRequest;
import com.ibm.dse.wosabean.PrtReadImageReply;
import com.ibm.dse.wosabean.PrtRetractBinThrReply;
import com.ibm.dse.wosabean.PrtStatusReply;
import com.ibm.dse.wosabean.PrtTonerThrReply;
import com.ibm.dse.wosabean.WOSACmdEvent;
import com.ibm.dse.wosabean.WOSACmdListener;
import com.ibm.dse.wosabean.WOSAConst;
import com.ibm.dse.wosabean.WOSADevEvent;
import com.ibm.dse.wosabean.WOSADevListener;
import com.ibm.dse.wosabean.WOSADeviceBean;
import com.ibm.dse.wosabean.WOSAMessageRequest;
import com.ibm.dse.wosabean.WOSAPtrConst;
import com.ibm.dse.wosabean.WSysDevStatus;
import com.jxfs.control.ptr.JxfsPrinterConst;
import com.jxfs.control.ptr.JxfsPtrCtrlMediaCapability;
import com.jxfs.control.ptr.JxfsPtrCtrlTurnCapability;
import com.jxfs.control.ptr.JxfsPtrExtentCapability;
import com.jxfs.control.ptr.JxfsPtrField;
import com.jxfs.control.ptr.JxfsPtrFieldFailure;
import com.jxfs.control.ptr.JxfsPtrForm;
import com.jxfs.control.ptr.JxfsPtrFormsConfig;
import com.jxfs.control.ptr.JxfsPtrImage;
import com.jxfs.control.ptr.JxfsPtrLampStatus;
import com.jxfs.control.ptr.JxfsPtrMaxRetractCapability;
import com.jxfs.control.ptr.JxfsPtrMaxStackerCapability;
import com.jxfs.control.ptr.JxfsPtrMedia;
import com.jxfs.control.ptr.JxfsPtrMediaExtents;
import com.jxfs.control.ptr.JxfsPtrReadFormCapability;
import com.jxfs.control.ptr.JxfsPtrReadImageCapability;
import com.jxfs.control.ptr.JxfsPtrRetractCount;
import com.jxfs.control.ptr.JxfsPtrStatus;
import com.jxfs.control.ptr.JxfsPtrWriteFormCapability;
import com.jxfs.events.IJxfsEventNotification;
import com.jxfs.events.IntermediateEvent;
import com.jxfs.events.JxfsException;
import com.jxfs.events.OCPtrFieldInfoEvent;
import com.jxfs.events.OCPtrFormInfoEvent;
import com.jxfs.events.OCPtrFormListEvent;
import com.jxfs.events.OCPtrMediaExtentEvent;
import com.jxfs.events.OCPtrMediaInfoEvent;
import com.jxfs.events.OCPtrMediaListEvent;
import com.jxfs.events.OCPtrRawDataEvent;
import com.jxfs.events.OCPtrReadImageEvent;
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
import com.jxfs.service.IJxfsEjectService;
import com.jxfs.service.IJxfsMediaTurnService;
import com.jxfs.service.IJxfsPrinterService;
import com.jxfs.service.IJxfsReadService;
import com.jxfs.service.IJxfsRetractService;

import java.util.Enumeration;
import java.util.Vector;

//********* Device Service for PTR using WOSA interface **********//

public class WosaPTRService
    implements JxfsConst, JxfsPrinterConst, IJxfsPrinterService, IJxfsEjectService,
    IJxfsRetractService, IJxfsMediaTurnService, IJxfsReadService,
    IQueueResponse, WOSAConst, WOSAPtrConst, WOSACmdListener, WOSADevListener
{
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Example Vendor "
      + "Restricted Materials of Example Vendor "
      + "5648-D89 "
      + "(C) Copyright Example Vendor 2000, 2001 "
      + "All Rights Reserved. "
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with Example Vendor ";
   public static final String JXFS_VERSION_CONTROL =
      "@(#) com/ibm/dse/jxfsds/wosaptr/WosaPTRService.java 001b:3 2000/06/12 16:41:15 $-JIP;";

   //---------------------------------------------------------------------
   // WOSA class to communicate with an SPM using WOSA interface functions
   private WOSADeviceBean wosa;

   // HOLD KEY-INFORMATION
   // ====================
   private String wosaSPM; //                  entity of logical device
   /**
    * Defaults to 0 when initialize() gets an exception from the lookup. It is handed to
    * wosa.startup() only when open() creates the bean, so the value read at the first open is the
    * one the bean keeps.
    */
   private int josaTraceLevel; //              level for tracing messages to the WOSA logical device (0..3)
   /**
    * Defaults to true when the key cannot be read. A job's cancel() uses it when the job is not in
    * an offline or media wait: true sends wosa.cancelCmd for the bean's last request id, false
    * makes cancel() return false at once.
    */
   private boolean wosaCancelIsOk; //          indicates if WOSA cancel function is ok

   /**
    * Set by initialize() from the FormResolution key: LOW gives 1, MED 2, HIGH 4, VERYHIGH 8.
    * printForm copies it unchanged into the wResolution of every print request.
    */
   private short defFormResol; //              default form/image resolution
   /**
    * Fixed at 3115 by initialize() and never read from the device. getReadImageCapability wraps
    * it, and readImage refuses with 1022 when that capability reports none of TIF, MTF or BMP.
    */
   private int defReadImageCap; //             default read image capability
   /**
    * Gates myTrc and ocTrc output and the detailed event text in handleDevEvt. It also decides
    * whether open() registers this service as a command listener, so it must be set before the
    * first open.
    */
   private boolean consoleTrace; //            true if Console Trace is active

   /**
    * Shared by the offline wait in every job and by the media poll in printRawData. A recovered
    * device or an inserted medium is therefore noticed after at most one 250 ms sleep plus the
    * time of the check itself.
    */
   private static final int pollStatusTime = 250; // milliSec between 2 polled status information from WOSA SPM

   /**
    * Module name under which JxfsLogger files every trace of this service; every job returns it
    * from getLogOrigin(), so queue traces for jobs carry the same origin.
    */
   private static final String ORIGIN = "PTR_DS";

   /**
    * Number of opens not yet closed; the WOSA session is open while it is above 0.
    */
   private int openCount = 0;

   /**
    * Used only by connectionFailure() as the timeout of its release call, in milliseconds.
    */
   private final int INTERNAL_TIMEOUT = 2000; //System internal "hard-coded" timeout in milliseconds

   /* true while a shutdown is in progress */
   private boolean shuttingDownIsActive = false;

   // HOLD ALL INFORMATION
   // ====================
   private JxfsLocalDeviceInformation localDeviceInfo; //local device configuration information

   /**
    * Single state object shared by all paths: claim and release set the claimed flag, openInternal
    * and closeInternal set the open flag, and goOnline and goOffline flip the hardware error flag
    * that every job's offline wait polls. getStatus hands out a clone, not this object.
    */
   private final JxfsStatus jxfsState = new JxfsStatus();

   // temporary JXFS Data structures
   // ------------------------------
   private JxfsPtrFormsConfig myFormsConfig;
   /**
    * Media, paper and toner are cached together. getPtrStatusSync refreshes all of them on every
    * successful status query, and handleDevEvt replaces single values on threshold and media
    * events, so readers see whichever update came last.
    */
   private JxfsMediaStatus myMediaStatus;
   /**
    * Paper, toner and ink use the same threshold numbers 1, 4, 8 and 16, from the same
    * WOSA-to-JXFS table in getPtrStatusSync and in the threshold events of handleDevEvt.
    */
   private JxfsThresholdStatus myPaperStatus;
   private JxfsThresholdStatus myTonerStatus;
   private JxfsThresholdStatus myInkStatus;
   /**
    * Refreshed only by getPtrStatusSync or by a retract bin threshold event (105).
    * getRetractBinStatus queries WOSA only while this is still null.
    */
   private JxfsThresholdStatus myRetractStatus;
   /**
    * Refreshed only by getPtrStatusSync, which getLampStatus calls on every request, so lamp
    * status is never served from an old cache.
    */
   private JxfsPtrLampStatus myLampStatus;
   /**
    * Filled by getWosaCapsOnce, which openInternal calls on the first open. It is never cleared by
    * this class, so the capabilities read then stay in use for the life of the service object,
    * even across close and reopen.
    */
   private PrtCapsReply myWosaCaps;

   // QUEUE CONTROL
   // =============
   private final QueueControl queue = new QueueControl(1); // single device queue control

   /**
    *  Constructor
    * default constructor
    */

   public WosaPTRService()
   {
      super();

      // Registers the trace origin with the logger; finalize() deregisters the same origin.
      JxfsLogger.getReference().registerModule(ORIGIN, "Wosa Document Printer Device Service");

      // The default configuration stays in place until setFormsConfig replaces it. A JxfsException
      // from this constructor is dropped, and myFormsConfig then stays null.
      try
      {
         // default forms configuration
         myFormsConfig = new JxfsPtrFormsConfig(3109, 3103, 2999, 2999, 1, 1);
      }
      catch (JxfsException ex)
      {}
      // All status and capability caches start null, which is what makes getPtrStatus,
      // getRetractBinStatus and getWosaCapsOnce query WOSA on first use.
      myMediaStatus = null;
      myPaperStatus = null;
      myTonerStatus = null;
      myInkStatus = null;
      myRetractStatus = null;
      myLampStatus = null;
      myWosaCaps = null;

      // WOSA specific
      wosa = null;
   }

   /**
    * ATP moves the media backwards,
    * see <i>XFS Programmer's Reference</i>.
    */
   public int atpBackward(int controlID) throws JxfsException
   {
      String method = "atpBackward";
      // isCallOk throws 1001 during shutdown or for an unregistered control, and 1002 for a
      // control that is not open. The capability check that follows therefore needs the control
      // opened first.
      isCallOk(controlID, method); // Test if service can be called
      // getCtrlTurnCapability builds its answer from the cached WOSA fwControl bits, so this check
      // costs no device round trip once the caps are cached.
      JxfsPtrCtrlTurnCapability cps = getCtrlTurnCapability(controlID); //get capability
      // Refused synchronously before anything is queued, so the caller gets an exception instead
      // of an identification id and no completion event follows.
      if (!cps.isCtrlATPBackwardSupported())
         throw new JxfsException(1022);

      // Local job class. It captures the enclosing service, so execute() and cancel() share wosa,
      // the queue and the state object with every other job and with the service's event handlers.
      class AtpBackwardJob extends JxfsServiceJob
      {
         /**
          * True while waiting for the device to come online; used by cancel.
          */
         private volatile boolean waiting;
         /**
          * Creates the atp backward job.
          */
         public AtpBackwardJob(int aControlID)
         {
            // The second argument goes to the base job; each operation job passes its own value,
            // while the description and list jobs pass 0.
            super(aControlID, 3074);
         }
         public void execute() throws JxfsException
         {

            int code;

            // The control may have deregistered since the job was queued. In that case no command
            // is sent and only a level 81 trace is written.
            IJxfsEventNotification control = getQueue().getControl(getControlId());
            if (control != null)
            {
               // ---- WOSA -----
               PrtCtrlMediaRequest rq = new PrtCtrlMediaRequest();
               // 1024 (0x400) is the fwControl bit that getCtrlTurnCapability turns into JXFS bit
               // 1, so the request sends exactly the WOSA flag whose presence the capability
               // reports.
               rq.lpdwMediaControl = 1024;
               // The loop repeats the command only when an offline wait ends because the device
               // came back online. If cancel() clears waiting, the loop ends and the job reports
               // the cancellation.
               do
               {
                  /////////////////////////////////////////////////////////////////////////////
                  //   How to cancel the executeSync()?
                  //   Use wosaCancelIsOk (JXFS Service property "wosaCancelIsOk")
                  //   Is wosaCancelIsOk true , use wosa.cancelCmd() !!!
                  /////////////////////////////////////////////////////////////////////////////
                  waiting = false;
                  // executeSync returns when the command completes, and its result is read at once
                  // from wosa.lastCmdEvent, which the next bean call replaces. A false return
                  // throws 1015 straight out of execute(), so in that case this job fires no
                  // completion event.
                  if (wosa.executeSync(rq, 0))
                     switch (wosa.lastCmdEvent.reply.result)
                     {
                        // -117 and -116 both become 3015. getJxfsTxt has no case for 3015, so
                        // console traces show it as "JXFS #3015".
                        case -117:
                        case -116:
                           code = 3015;
                           break;
                        // -102 becomes 3016, which getJxfsTxt names JXFS_E_PTR_NO_MEDIA_PRESENT;
                        // the other media commands map -102 the same way.
                        case -102:
                           code = 3016;
                           break;
                        // -14 and -13 become 1011 (JXFS_E_NOHARDWARE), which, like the default
                        // 1015, starts the offline wait below.
                        case -14:
                        case -13:
                           code = 1011;
                           break;
                        // -4 becomes 1021 (JXFS_E_CANCELLED) directly, without any wait or retry.
                        case -4:
                           code = 1021;
                           break;
                        case 0:
                           code = 0;
                           break;
                        // Any result not listed, whatever its sign, counts as a general failure
                        // and leads into the offline wait.
                        default:
                           code = 1015;
                           break;
                     }
                  else
                     throw new JxfsException(1015);

                  // Prints only with consoleTrace on. It reads the raw result from
                  // wosa.lastCmdEvent, so it has to run before any other bean call.
                  ocTrc(code);

                  // Example: result -13 gives 1011, the job marks the device offline and sleeps in
                  // 250 ms steps. If handleDevEvt or a status query then calls goOnline, the poll
                  // ends with waiting still true and the do-while sends the command again. If
                  // cancel() clears waiting first, the loop ends and 1021 is reported.
                  switch (code)
                  {
                     case 1015:
                     case 1011: // we go offline
                        waiting = true;
                        // goOffline(false) broadcasts a hardware error only if the state was not
                        // already in error, so consecutive failures do not repeat the broadcast.
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        // This value is reported only when the loop exits, which happens only
                        // after cancel(). A retry overwrites it on the next pass.
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);
               try
               {
                  // The completion event carries the final code. A delivery failure is traced and
                  // rethrown to the queue that runs the job.
                  control.fireOperationCompleteEvent(
                     new OperationCompleteEvent(
                        WosaPTRService.this,
                        getOperationID(),
                        getIdentificationID(),
                        code));
               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "atpBackward()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("atpBackward", getControlId());
         }
         /**
          * cancel() first ends an offline wait. Otherwise, if the property allows it, it asks WOSA
          * to cancel the request id held in wosa.lastResult. It returns true only for a zero
          * retcode.
          */
         public boolean cancel()
         {
            // waiting is only true inside the offline poll, so this branch never touches WOSA and
            // the poll exits on its next check.
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
               if (wosaCancelIsOk)
               {
                  // The request id is read at cancel time from the bean's last result, not stored
                  // by the job.
                  myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                  return wosa.cancelCmd(wosa.lastResult.requestID).retcode == 0;
               }
               else
               {
                  myTrc("wosa cancel disabled");
                  return false;
               }
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }
      } //AtpBackwardJob

      // addJob returns the identification id that the caller matches against the later
      // OperationCompleteEvent; the command runs only when the queue executes the job.
      return getQueue().addJob(new AtpBackwardJob(controlID));
   }

   /**
    * ATP moves the media forward,
    * see <i>XFS Programmer's Reference</i>.
    */
   public int atpForward(int controlID) throws JxfsException
   {
      String method = "atpForward";
      isCallOk(controlID, method); //Test if service can be called
      // The forward capability comes from fwControl bit 0x200, the same bit the job below sends.
      JxfsPtrCtrlTurnCapability cps = getCtrlTurnCapability(controlID); //get capability
      if (!cps.isCtrlATPForwardSupported())
         throw new JxfsException(1022);

      // Same structure as AtpBackwardJob; only the operation value and the WOSA control bit
      // differ.
      class AtpForwardJob extends JxfsServiceJob
      {
         /**
          * True while waiting for the device to come online; used by cancel.
          */
         private volatile boolean waiting;
         /**
          * Creates the atp forward job.
          */
         public AtpForwardJob(int aControlID)
         {
            // Operation value of this job, passed to the base class.
            super(aControlID, 3075);
         }
         public void execute() throws JxfsException
         {

            int code;

            // A control that deregistered while the job waited in the queue gets nothing; only the
            // trace below is written.
            IJxfsEventNotification control = getQueue().getControl(getControlId());
            if (control != null)
            {

               // ---- WOSA -----
               PrtCtrlMediaRequest rq = new PrtCtrlMediaRequest();
               // 512 (0x200) is the fwControl bit that getCtrlTurnCapability maps to JXFS bit 2.
               rq.lpdwMediaControl = 512;
               do
               {
                  waiting = false;
                  /////////////////////////////////////////////////////////////////////////////
                  //   How to cancel the executeSync()?
                  //   Use wosaCancelIsOk (JXFS Service property "wosaCancelIsOk")
                  //   Is wosaCancelIsOk true , use wosa.cancelCmd() !!!
                  /////////////////////////////////////////////////////////////////////////////
                  if (wosa.executeSync(rq, 0))
                     switch (wosa.lastCmdEvent.reply.result)
                     {
                        // Result mapping identical to atpBackward: -117/-116 give 3015, -102 gives
                        // 3016, -14/-13 give 1011, -4 gives 1021 and anything unlisted gives 1015.
                        case -117:
                        case -116:
                           code = 3015;
                           break;
                        case -102:
                           code = 3016;
                           break;
                        case -14:
                        case -13:
                           code = 1011;
                           break;
                        case -4:
                           code = 1021;
                           break;
                        case 0:
                           code = 0;
                           break;
                        default:
                           code = 1015;
                           break;
                     }
                  else
                     throw new JxfsException(1015);

                  ocTrc(code);

                  // Same wait-and-retry rule as atpBackward: a failure parks the job until the
                  // device is online again, which resends the command, or until cancel() ends it
                  // with 1021.
                  switch (code)
                  {
                     case 1015:
                     case 1011 : // we go offline
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);

               try
               {
                  // The event goes only to the control that queued the job, not to every
                  // registered control.
                  control.fireOperationCompleteEvent(
                     new OperationCompleteEvent(
                        WosaPTRService.this,
                        getOperationID(),
                        getIdentificationID(),
                        code));
               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "atpForward()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("atpForward", getControlId());
         }
         /**
          * Same cancel policy as the other command jobs: end the wait if waiting, otherwise try a
          * WOSA cancel when the property allows it.
          */
         public boolean cancel()
         {
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
               if (wosaCancelIsOk)
               {
                  myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                  return wosa.cancelCmd(wosa.lastResult.requestID).retcode == 0;
               }
               else
               {
                  myTrc("wosa cancel disabled");
                  return false;
               }
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }
      } //AtpForwardJob

      // Returns the identification id at once; the forward move itself happens when the queue
      // executes the job.
      return getQueue().addJob(new AtpForwardJob(controlID));
   }

   /**
    * Broadcasts a status event through the queue to all registered controls
    */

   private void broadcastStatus(StatusEvent event)
   {
      // getJxfsTxt names only the codes it lists; for example status 3 prints as
      // "JXFS_S_HARDWAREERROR #3".
      myTrc("status sent: " + getJxfsTxt(event.getStatus()));
      // Every registered control gets the event, not only the one that claimed the device or
      // queued a job.
      Enumeration list = getQueue().getAllControls();
      while (list.hasMoreElements())
      {
         IJxfsEventNotification ctrl = (IJxfsEventNotification) list.nextElement();
         try
         {
            // A delivery failure for one control is traced and the loop goes on with the rest, so
            // one broken control does not block the others.
            ctrl.fireStatusEvent(event);
         }
         catch (JxfsException exc)
         {
            traceCaughtException(exc, "broadcastStatus");
         }
      }
      // The level 81 trace is written once per broadcast, after all controls have been tried.
      if (isTraceActive(81))
         trace(81, "Status Event #" + event.getStatus() + " as " + event.getClass().getName());
   } // eof broadcastStatus

   /**
    * Cancel request to the logical device.
    * see <i>XFS Programmer's Reference</i>.
    */

   public void cancel(int identification_id, int control_id) throws JxfsException
   {
      boolean success;
      if (isTraceActive(80))
         trace(80, "WosaPTRService.cancel("
            + "identification_id:" + identification_id
            + ", control_id:" + control_id
            + ")");

      // Refused with 1001 while shutdown() is running.
      checkShutdown(control_id);

      // The outcome is only traced. cancel() returns nothing to the caller whether or not the job
      // was found or stopped, so the caller learns the result from the job's completion event, if
      // any.
      success = getQueue().cancelJob(identification_id, true);

      if (isTraceActive(80))
         trace(80, "WosaPTRService.cancel: cancelJob returns with:" + success);
   }

   /**
    * Checking for internal device service fault; always true.
    */

   public boolean checkInternal()
   {
      return true;
   }

   /**
    * Throws if a shutdown is in progress.
    */
   private void checkShutdown(int control_id) throws JxfsException
   {
      // shuttingDownIsActive is true only while shutdown() is inside the queue shutdown, so calls
      // in that window fail. After shutdown() returns, calls pass this check again.
      if (shuttingDownIsActive)
      {
         if (isTraceActive(82))
            trace(
               82,
               "Service.checkShutdown(control_id:"
                  + control_id
                  + ") command will be canceled because of shutdown is active.");

         // 1001 is also the code isCallOk uses for an unregistered control, so the two cases are
         // not told apart by code.
         throw new JxfsException(1001);
      }
   }

   /**
    * Claims the queue and locks the WOSA device.
    * @throws JxfsException
    */

   public boolean claim(int timeout, int control_id) throws JxfsException
   {
      try
      {
         // Inside the try, so a shutdown refusal also clears the pending flag on the way out.
         checkShutdown(control_id);

         boolean success;
         // claimPending is set for the whole attempt and cleared both on a normal return and when
         // a JxfsException escapes.
         getJxfsState().setClaimPending(true);
         // The queue claim comes first, so only a control that wins it goes on to lock the WOSA
         // device. The same timeout is given to both steps, so the total wait can reach twice the
         // timeout.
         success = getQueue().claim(timeout, control_id, this);
         if (success)
         {
            // check device claim
            success = wosa.lockSync(timeout);
            // If the WOSA lock fails, the queue claim is released again, so the queue does not
            // keep a claim that the device refused.
            if (success)
            {
               getJxfsState().setClaimed(true);
            }
            else
               getQueue().release(timeout, control_id, this);
         }
         getJxfsState().setClaimPending(false);
         return success;

      }
      catch (JxfsException exc)
      {
         // Clears the pending flag before the exception leaves, so getStatus does not keep
         // reporting a claim in progress.
         getJxfsState().setClaimPending(false);
         throw exc;
      }
   }

   /**
    * Claims internal resource; nothing to do.
    */

   public synchronized void claimInternal(int control_id)
   {
      return;
   }

   /**
    *  Closes session to device.
    */

   public int close(int control_id) throws JxfsException
   {
      int identification_id;

      // Refused with 1001 during shutdown; otherwise the close goes through the queue.
      checkShutdown(control_id);

      // Returns the identification id at once. closeInternal, which receives the CloseJob, does
      // the counting and the actual WOSA close.
      identification_id = getQueue().close(new CloseJob(this, control_id));
      return identification_id;
   }

   /**
    *  Closes the WOSA device when the last open is closed.
    */

   public synchronized void closeInternal(IJxfsServiceJob job)
   {
      // Runs synchronized with openInternal, so open and close counting cannot interleave.
      if (isTraceActive(80))
         trace(80, "Service.closeInternal(controlID:" + job.getControlId() + ")");

      // device close: each close counts one open down, the last one closes the WOSA session
      if (openCount > 1)
         openCount--;
      else if (openCount == 1)
         if (wosa.closeSync())
         {
            // The count and the open flag change only when the WOSA close succeeded. If closeSync
            // fails, the count stays at 1 and a later close tries again.
            openCount--;
            getJxfsState().setOpen(false);
         }
      // The control receives a success completion event in every case, including a failed
      // closeSync and a count that was already 0.
      sendOperationCompleteOK(job);

      if (isTraceActive(80))
         trace(80, "Service.closeInternal returns, openCount is:" + openCount + ")");
   }

   /**
    * Connection to control failed: release, close and deregister it.
    * see <i>XFS Programmer's Reference</i>.
    */

   public void connectionFailure(int control_id)
   {
      if (isTraceActive(80))
         trace(80, "WosaPTRService.connectionFailure(control_id:" + control_id + ")");

      // Each step has its own try, so a failure in release does not stop the close and
      // deregistration that follow.
      try
      {
         // Releasing first lets any claim held by the failed control go before its session is
         // closed.
         release(INTERNAL_TIMEOUT, control_id);
      }
      catch (JxfsException exc)
      {}

      try
      {
         close(control_id);
      }
      catch (JxfsException exc)
      {}

      try
      {
         // Deregistration comes last; after it, isCallOk rejects the control id with 1001.
         deregisterControl(control_id);
      }
      catch (JxfsException exc)
      {}
      return;
   }

   /**
    * Controls the media, see <i>XFS Programmer's Reference</i>.
    */

   public int ctrlMedia(int mediaControl, int controlID) throws JxfsException
   {
      String method = "ctrlMedia";
      isCallOk(controlID, method); //Test if service can be called
      JxfsPtrCtrlMediaCapability cps = getCtrlMediaCapability(controlID); //get capability
      // Each requested JXFS flag must be backed by its capability: bit 1 needs alarm, 0x10 needs
      // flush, 0x100 needs skip. For example, 0x11 on a device with alarm but no flush throws
      // 1022. Other bits are not checked here, and the job does not map them.
      if ((cps.isCtrlAlarmSupported() == false && (1 & mediaControl) != 0)
         || (cps.isCtrlFlushSupported() == false && (0x10 & mediaControl) != 0)
         || (cps.isCtrlSkipSupported() == false && (0x100 & mediaControl) != 0))
         throw new JxfsException(1022);

      // Plain command job; it does not listen for device events, so only the service-level
      // handleDevEvt sees events during this command.
      class CtrlMediaJob extends JxfsServiceJob
      {
         /**
          * Requested media control flags.
          */
         private final int saveMediaCtrl;
         /**
          * True while waiting for the device to come online; used by cancel.
          */
         private volatile boolean waiting;
         /**
          * Constructor.
          */
         public CtrlMediaJob(int aMediaCtrl, int aControlID)
         {
            super(aControlID, 3076);
            // Kept so that execute() builds the WOSA request when the queue runs the job, not when
            // it is queued.
            saveMediaCtrl = aMediaCtrl;
         }
         public void execute() throws JxfsException
         {
            int code;
            IJxfsEventNotification control = getQueue().getControl(getControlId());
            if (control != null)
            {

               // ---- WOSA -----
               PrtCtrlMediaRequest rq = new PrtCtrlMediaRequest();
               // Translation is the reverse of getCtrlMediaCapability: JXFS 1 becomes WOSA 0x100,
               // 0x10 stays 0x10, and 0x100 becomes 8. Example: 0x111 becomes 0x118, while
               // mediaControl 0 sends 0.
               rq.lpdwMediaControl = 0;
               if ((1 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 0x100;
               if ((0x10 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 0x10;
               if ((0x100 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 8;
               do
               {
                  /////////////////////////////////////////////////////////////////////////////
                  //   How to cancel the executeSync()?
                  //   Use wosaCancelIsOk (JXFS Service property "wosaCancelIsOk")
                  //   Is wosaCancelIsOk true , use wosa.cancelCmd() !!!
                  /////////////////////////////////////////////////////////////////////////////
                  waiting = false;
                  // The request is rebuilt only once, so a retry after an offline wait sends the
                  // same flags.
                  if (wosa.executeSync(rq, 0))
                     switch (wosa.lastCmdEvent.reply.result)
                     {
                        // -104 becomes 3006 (JXFS_E_PTR_FLUSH_FAIL). Only the ctrlMedia, eject and
                        // retract jobs produce this code.
                        case -104:
                           code = 3006;
                           break;
                        case -102:
                           code = 3016;
                           break;
                        case -14:
                        case -13:
                           code = 1011;
                           break;
                        case -4:
                           code = 1021;
                           break;
                        case 0:
                           code = 0;
                           break;
                        default:
                           code = 1015;
                           break;
                     }
                  else
                     throw new JxfsException(1015);

                  ocTrc(code);

                  // Same offline wait as the other command jobs: 1015 or 1011 parks the job until
                  // the device is online again or cancel() ends the wait.
                  switch (code)
                  {
                     case 1015:
                     case 1011: // we go offline
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);

               try
               {
                  // Sent to the requesting control with the final code, 0 on success.
                  control.fireOperationCompleteEvent(
                     new OperationCompleteEvent(
                        WosaPTRService.this,
                        getOperationID(),
                        getIdentificationID(),
                        code));
               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "ctrlMedia()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("ctrlMedia", getControlId());
         }
         /**
          * When wosaCancelIsOk is false and no wait is active, cancel() reports failure and the
          * command runs to its end.
          */
         public boolean cancel()
         {
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
               if (wosaCancelIsOk)
               {
                  myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                  return wosa.cancelCmd(wosa.lastResult.requestID).retcode == 0;
               }
               else
               {
                  myTrc("wosa cancel disabled");
                  return false;
               }
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }
      } //CtrlMediaJob
      // The flags are copied into the job now; the capability check above already ran against the
      // values passed in.
      return getQueue().addJob(new CtrlMediaJob(mediaControl, controlID));
   }

   /**
    *   Sleeps for the given number of milliseconds.
    */

   private void delay(int mS)
   {
      // An interrupt ends the sleep early and is swallowed, so the polling loops simply check
      // their condition sooner. The thread's interrupt flag stays cleared after the exception.
      try
      {
         // sleep is static and always acts on the calling thread.
         Thread.currentThread().sleep(mS);
      }
      catch (InterruptedException exc)
      {}
   }

   /**
    * Destroy control, see <i>XFS Programmer's Reference</i>.
    */

   public void deregisterControl(int control_id) throws JxfsException
   {
      if (isTraceActive(80))
         trace(80, "WosaPTRService.deregisterControl(control_id:" + control_id + ")");

      // The queue drops the control id; later calls with it fail in isCallOk with 1001.
      getQueue().deregisterControl(control_id);
   }

   /**
    * Sends a direct input-/output-command to the logical device; not supported.
    */

   public int directIO(int command, JxfsType serializable, int control_id) throws JxfsException
   {
      // The usual checks run first, so an unregistered or closed control gets 1001 or 1002 rather
      // than 1022.
      isCallOk(control_id, "directIO"); // Test if service can be called
      throw new JxfsException(1022);
   }

   /**
    * Ejects the media, see <i>XFS Programmer's Reference</i>.
    */
   public int ejectMedia(int mediaControl, int controlID) throws JxfsException
   {
      String method = "ejectMedia";
      isCallOk(controlID, method); //Test if service can be called
      JxfsPtrCtrlMediaCapability cps = getCtrlMediaCapability(controlID); //get capability
      // The eject capability is required, and every requested flag must be supported: alarm 1,
      // stamp 2, cut 4, flush 0x10, partial cut 0x20, skip 0x100 and stack 0x200. For example,
      // 0x204 passes only if eject, cut and stack are all supported.
      if (!(cps.isCtrlEjectSupported()
         &&
         (cps.isCtrlAlarmSupported() || ((1 & mediaControl) != 0) == false)
         &&
         (cps.isCtrlFlushSupported() || ((0x10 & mediaControl) != 0) == false)
         &&
         (cps.isCtrlSkipSupported() || ((0x100 & mediaControl) != 0) == false)
         &&
         (cps.isCtrlCutSupported() || ((4 & mediaControl) != 0) == false)
         &&
         (cps.isCtrlPartialCutSupported() || ((0x20 & mediaControl) != 0) == false)
         &&
         (cps.isCtrlStackSupported() || ((0x200 & mediaControl) != 0) == false)
         &&
         (cps.isCtrlStampSupported() || ((2 & mediaControl) != 0) == false)))
         throw new JxfsException(1022);

      // Besides running the command, this job is a WOSA device listener while its command runs, so
      // media taken events reach the job's own control as intermediate events.
      class EjectMediaJob extends JxfsServiceJob implements WOSADevListener
      {
         /**
          * Requested media control flags.
          */
         private final int saveMediaCtrl;
         /**
          * True while waiting for the device to come online; used by cancel.
          */
         private volatile boolean waiting;
         /**
          * Current control.
          */
         private IJxfsEventNotification control;
         /**
          * Constructors
          */
         public EjectMediaJob(int aMediaCtrl, int aControlID)
         {
            super(aControlID, 3077);
            saveMediaCtrl = aMediaCtrl;
         }
         public void execute() throws JxfsException
         {
            // Held in a field because handleDevEvt, called by the bean during the command, fires
            // its intermediate event through the same control.
            control = getQueue().getControl(getControlId());
            int code;
            if (control != null)
            {

               // ---- WOSA -----
               PrtCtrlMediaRequest rq = new PrtCtrlMediaRequest();
               // The flags map as in ctrlMedia, plus cut 4 to 4, partial cut 0x20 to 0x80, stack
               // 0x200 to 0x40 and stamp 2 to 0x1000. Example: 0x204 gives 1|4|0x40 = 0x45.
               rq.lpdwMediaControl = 1; // eject
               if ((1 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 0x100;
               if ((0x10 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 0x10;
               if ((0x100 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 8;
               if ((4 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 4;
               if ((0x20 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 0x80;
               if ((0x200 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 0x40;
               if ((2 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 0x1000;
               do
               {
                  /////////////////////////////////////////////////////////////////////////////
                  //   How to cancel the executeSync()?
                  //   Use wosaCancelIsOk (JXFS Service property "wosaCancelIsOk")
                  //   Is wosaCancelIsOk true , use wosa.cancelCmd() !!!
                  /////////////////////////////////////////////////////////////////////////////
                  waiting = false;
                  try
                  {
                     // The listener is registered just for the command. The service stays
                     // registered from open(), so both this handler and the service handler see
                     // each event during the eject.
                     wosa.addWOSADevListener(this);
                     if (wosa.executeSync(rq, 0))
                        switch (wosa.lastCmdEvent.reply.result)
                        {
                           // -115 counts as success together with 0.
                           case -115:
                           case 0:
                              code = 0;
                              break;
                           case -104:
                              code = 3006;
                              break;
                           case -102:
                              code = 3016;
                              break;
                           case -14:
                           case -13:
                              code = 1011;
                              break;
                           case -4:
                              code = 1021;
                              break;
                           default:
                              code = 1015;
                              break;
                        }
                     else
                        throw new JxfsException(1015);
                  }
                  finally
                  {
                     // Removed in finally even when executeSync throws, so a later job does not
                     // receive this job's media events.
                     wosa.removeWOSADevListener(this);
                  }

                  ocTrc(code);

                  // A failed eject parks the job in the offline wait with the listener already
                  // removed; the retry registers it again.
                  switch (code)
                  {
                     case 1015:
                     case 1011:
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);

               try
               {
                  control.fireOperationCompleteEvent(
                     new OperationCompleteEvent(
                        WosaPTRService.this,
                        getOperationID(),
                        getIdentificationID(),
                        code));
               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "ejectMedia()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("ejectMedia", getControlId());
         }
         /**
          * Same cancel policy as the other command jobs, including the WOSA cancel when the
          * property allows it.
          */
         public boolean cancel()
         {
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
            {
               if (wosaCancelIsOk)
               {
                  myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                  return wosa.cancelCmd(wosa.lastResult.requestID).retcode == 0;
               }
               else
               {
                  myTrc("wosa cancel disabled");
                  return false;
               }
            }
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }

         /////////////////////////////////////////////////////////////////////////////
         // PART II: WOSA wosa events
         public void handleDevEvt(WOSADevEvent event)
         {

            int code;
            // Only event 106 is handled and becomes intermediate 3122. The service's own
            // handleDevEvt separately broadcasts media status 1 for the same event.
            if (event.reply.command != 106) // media taken
               return;

            myTrc("IEvent wosa WFS_SRVE_PTR_MEDIATAKEN -> JXFS_I_PTR_MEDIA_TAKEN");
            code = 3122;
            // A delivery failure is traced only; nothing is rethrown to the bean that called this
            // handler.
            try
            {
               control.fireIntermediateEvent(
                  new IntermediateEvent(
                     WosaPTRService.this,
                     getOperationID(),
                     getIdentificationID(),
                     code));
            }
            catch (JxfsException exc)
            {
               traceCaughtException(exc, "ejectMedia()evnt/execute");
            }
         }

      } //EjectMediaJob
      return getQueue().addJob(new EjectMediaJob(mediaControl, controlID));
   }

   /**
    * Finalize.
    */

   public void finalize()
   {
      // Removes the origin registered by the constructor.
      JxfsLogger.getReference().deregisterModule(ORIGIN);

      // Calls cleanup on the bean that the first open() created.
      wosa.cleanup();
      return;
   }

   /**
    * Reports on the capabilities of the control command.
    * see <i>XFS Programmer's Reference</i>.
    */
   public JxfsPtrCtrlMediaCapability getCtrlMediaCapability(int controlID) throws JxfsException
   {
      isCallOk(controlID, "getCtrlMediaCapability"); //Test if service can be called
      // Capabilities come from the cache filled at first open. If the cache is empty, WOSA is
      // queried now, and a failure throws 1011 or 1015.
      getWosaCapsOnce();

      //map WOSA control capabilities to JXFS ones
      int caps = 0;
      // WOSA fwControl bits map to JXFS bits as 0x100→1, 4→4, 1→8, 0x10→0x10, 0x80→0x20, 2→0x40,
      // 0x20→0x80, 8→0x100 and 0x40→0x200. Example: fwControl 0x12 gives 0x10|0x40 = 0x50.
      if ((myWosaCaps.fwControl & 0x100) != 0)
         caps |= 1;

      if ((myWosaCaps.fwControl & 4) != 0)
         caps |= 4;

      if ((myWosaCaps.fwControl & 1) != 0)
         caps |= 8;

      if ((myWosaCaps.fwControl & 0x10) != 0)
         caps |= 0x10;

      if ((myWosaCaps.fwControl & 0x80) != 0)
         caps |= 0x20;

      if ((myWosaCaps.fwControl & 2) != 0)
         caps |= 0x40;

      if ((myWosaCaps.fwControl & 0x20) != 0)
         caps |= 0x80;

      if ((myWosaCaps.fwControl & 8) != 0)
         caps |= 0x100;

      if ((myWosaCaps.fwControl & 0x40) != 0)
         caps |= 0x200;

      // JXFS bit 2 is the only bit taken from fwWriteForm rather than fwControl.
      if ((myWosaCaps.fwWriteForm & 0x40) != 0)
         caps |= 2;

      // A new capability object is built on every call from the cached caps, so callers cannot
      // change the cache through it.
      return new JxfsPtrCtrlMediaCapability(caps);
   }

   /**
    * Reports on the capabilities of the media turn command. see
    * <i>XFS Programmer's Reference</i>.
    */

   public JxfsPtrCtrlTurnCapability getCtrlTurnCapability(int controlID) throws JxfsException
   {
      int code;
      isCallOk(controlID, "getCtrlTurnCapability"); //Test if service can be called
      getWosaCapsOnce();

      code = 0;
      // fwControl 0x400 maps to 1, 0x200 to 2 and 0x800 to 4; for example, 0x600 gives 3. The ATP
      // and turn jobs send these same WOSA bits as their commands.
      if ((myWosaCaps.fwControl & 0x400) != 0)
         code |= 1;

      if ((myWosaCaps.fwControl & 0x200) != 0)
         code |= 2;

      if ((myWosaCaps.fwControl & 0x800) != 0)
         code |= 4;

      // Built on every call from the cached caps; no device call is made once the caps are known.
      return new JxfsPtrCtrlTurnCapability(code);
   }

   /**
    * Determines firmware version of the device; not supported.
    */

   public JxfsVersion getDeviceFirmwareVersion(int control_id) throws JxfsException
   {
      throw new JxfsException(1022);
   }

   /**
    * Determines version of the running device service. see
    * <i>XFS Programmer's Reference</i>.
    */

   public JxfsVersion getDeviceServiceVersion(int control_id) throws JxfsException
   {
      checkShutdown(control_id);
      // Fixed version 1.0.0. Only shutdown is checked, so the call works without registration or
      // open.
      return new JxfsVersion(1,
         0, 0,
         "WosaPTRService is a printer service which provides printer functionality based on WOSA support. ");
   }

   /**
    *  Reports the supported media extent directions. see
    * <i>XFS Programmer's Reference</i>.
    */

   public JxfsPtrExtentCapability getExtentCapability(int controlID) throws JxfsException
   {
      isCallOk(controlID, "getExtentCapability"); //Test if service can be called
      getWosaCapsOnce();

      //assemble answer...
      int ext = 0;
      // fwExtents 1 maps to 0x400 and 2 to 0x800. mediaExtents needs at least one of horizontal
      // and vertical support in the resulting object.
      if ((myWosaCaps.fwExtents & 1) != 0)
         ext |= 0x400;

      if ((myWosaCaps.fwExtents & 2) != 0)
         ext |= 0x800;

      return new JxfsPtrExtentCapability(ext);
   }

   /**
    * Gets the description of form fields, see
    * <i>XFS Programmer's Reference</i>.
    */
   public int getFieldDescription(String[] fieldNames,
      String formName,
      int controlID)
      throws JxfsException
   {
      String method = "getFieldDescription";
      isCallOk(controlID, method); //Test if service can be called

      // Info job. Unlike the command jobs it has no WOSA cancel and uses getInfoSync.
      class FieldDescJob extends JxfsServiceJob
      {
         private String[] saveFdnames;
         private String saveFname;
         /**
          * True while waiting for the device to come online; used by cancel.
          */
         private volatile boolean waiting;
         /**
          * Creates the field description job.
          */
         public FieldDescJob(String[] aFieldNames,
            String aFormName,
            int aControlID)
         {
            // Info jobs pass 0 here; their completion events are built without getOperationID().
            super(aControlID, 0);
            saveFdnames = aFieldNames;
            saveFname = aFormName;
         }
         public void execute() throws JxfsException
         {
            int code;
            JxfsPtrField[] ptrField;
            IJxfsEventNotification control = getQueue().getControl(getControlId());
            if (control != null)
            {

               // ---- WOSA -----
               PrtQueryFieldRequest rq = new PrtQueryFieldRequest();
               // A null form name is passed on as it is; WOSA decides what it means.
               rq.lpszFormName = saveFname;
               // only the first field name is queried
               if (saveFdnames == null
                  || saveFdnames.length == 0)
                  rq.lpszFieldName = null;
               else
                  rq.lpszFieldName = saveFdnames[0];
               do
               {
                  waiting = false;
                  // getInfoSync is the bean's query call, while commands use executeSync. The
                  // result mapping and the offline wait follow the same rules.
                  if (wosa.getInfoSync(rq, 0))
                     switch (wosa.lastCmdEvent.reply.result)
                     {
                        // -112 and -101 give 3004 (JXFS_E_PTR_FIELD_NOT_FOUND).
                        case -112:
                        case -101:
                           code = 3004;
                           break;
                        // -111 and -100 give 3010 (JXFS_E_PTR_FORM_NOT_FOUND).
                        case -111:
                        case -100:
                           code = 3010;
                           break;
                        case -14:
                        case -13:
                           code = 1011;
                           break;
                        case -4:
                           code = 1021;
                           break;
                        case 0:
                           code = 0;
                           break;
                        default:
                           code = 1015;
                           break;
                     }
                  else
                     throw new JxfsException(1015);
                  ocTrc(code);

                  switch (code)
                  {
                     case 1015:
                     case 1011 : // we go offline
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);

               // The reply is converted only on success; any other final code sends a null field
               // array.
               if (code == 0)
               {
                  /////////////////////////////////////////////////////////////////
                  ///   Conversion of wosa info fields/units/resol....
                  //////////////////////////////////////////////////////////////////
                  PrtQueryFieldReply ft = (PrtQueryFieldReply) wosa.lastCmdEvent.reply;
                  // Each reply entry becomes one JxfsPtrField, so n entries give an array of n,
                  // including an empty array for an empty vector.
                  Vector rep = ft.lppFields; //wosa reply
                  int n = rep.size(); //
                  ptrField = new JxfsPtrField[n];

                  for (int i = 0; i < n; i++)
                  {
                     PrtQueryFieldInfo p = (PrtQueryFieldInfo) rep.elementAt(i);

                     //1..access
                     int acc = 67108864;
                     // fwAccess 1 gives 33554432; 2 and every other value give 67108864.
                     switch (p.fwAccess)
                     {
                        case 1 :
                           acc = 33554432;
                           break;
                        case 2:
                           acc = 67108864;
                           break;
                     }
                     //2..class
                     int cla = 3087;
                     // fwClass 0 gives 3088, 1 gives 3087 and 2 gives 3089; unlisted values fall
                     // back to 3087, the same as 1.
                     switch (p.fwClass)
                     {
                        case 0:
                           cla = 3088;
                           break;
                        case 1:
                           cla = 3087;
                           break;
                        case 2:
                           cla = 3089;
                           break;
                     }
                     //3..overflow
                     int ovf = 3091;
                     // fwOverflow 0 to 4 map in order to 3090 to 3094; unlisted values fall back
                     // to 3091, the same as 1.
                     switch (p.fwOverflow)
                     {
                        case 0:
                           ovf = 3090;
                           break;
                        case 1:
                           ovf = 3091;
                           break;
                        case 2:
                           ovf = 3092;
                           break;
                        case 3:
                           ovf = 3093;
                           break;
                        case 4:
                           ovf = 3094;
                           break;
                     }
                     //4..type
                     int typ = 3101;
                     // fwType 0→3101, 1→3097, 2→3099, 3→3098, 4→3095, 5→3096 and 6→3100; unlisted
                     // values fall back to 3101, the same as 0.
                     switch (p.fwType)
                     {
                        case 0:
                           typ = 3101;
                           break;
                        case 1:
                           typ = 3097;
                           break;
                        case 2:
                           typ = 3099;
                           break;
                        case 3:
                           typ = 3098;
                           break;
                        case 4:
                           typ = 3095;
                           break;
                        case 5:
                           typ = 3096;
                           break;
                        case 6:
                           typ = 3100;
                           break;
                     }
                     // Name, format, index count and initial value pass unchanged from the WOSA
                     // entry.
                     ptrField[i] =
                        new JxfsPtrField(
                           acc,
                           cla,
                           p.lpszFieldName,
                           p.lpszFormat,
                           p.wIndexCount,
                           p.lpszInitialValue,
                           ovf,
                           typ);
                  } // for
               } //if success
               else
                  ptrField = null;

               try
               {
                  // The info event carries the code and the array, or null when the query did not
                  // succeed.
                  control.fireOperationCompleteEvent(
                     new OCPtrFieldInfoEvent(
                        WosaPTRService.this,
                        getIdentificationID(),
                        code,
                        ptrField));
               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "getFieldDescription()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("getFieldDescription", getControlId());
         }
         /**
          * Only the offline wait can be cancelled. During the query itself cancel() returns false
          * and the query runs to its end.
          */
         public boolean cancel()
         {
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
               return false;
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }
      } //FieldDescJob
      return getQueue().addJob(new FieldDescJob(fieldNames, formName, controlID));
   }

   /**
    * Determines status of the device firmware; not available.
    */

   public int getFirmwareStatus(int control_id) throws JxfsException
   {
      // Thrown without any call checks, so even an unregistered control gets 1011.
      throw new JxfsException(1011);
   }

   /**
    * Gets info on the form, see <i>XFS Programmer's Reference</i>.
    */

   public int getFormDescription(String formName, int controlID) throws JxfsException
   {
      String method = "getFormDescription";
      isCallOk(controlID, method); // Test if service can be called

      // Info job that converts a WOSA form definition into a JxfsPtrForm.
      class FormDescJob extends JxfsServiceJob
      {
         private String saveFname;
         /**
          * True while waiting for the device to come online; used by cancel.
          */
         private volatile boolean waiting;
         /**
          * Creates the form description job.
          */
         public FormDescJob(String aFormName, int aControlID)
         {
            super(aControlID, 0);
            saveFname = aFormName;
         }
         public void execute() throws JxfsException
         {
            int code;
            JxfsPtrForm ptrForm;
            IJxfsEventNotification control = getQueue().getControl(getControlId());
            if (control != null)
            {

               // ---- WOSA -----
               PrtQueryFormRequest rq = new PrtQueryFormRequest();
               rq.lpszFormName = saveFname;
               do
               {
                  waiting = false;
                  // The form name is queried as given, including null.
                  if (wosa.getInfoSync(rq, 0))
                     switch (wosa.lastCmdEvent.reply.result)
                     {
                        // Only -111 and -100 get a specific code (3010); field-related results are
                        // not listed here and fall to 1015 and the offline wait.
                        case -111:
                        case -100:
                           code = 3010;
                           break;
                        case -14:
                        case -13:
                           code = 1011;
                           break;
                        case -4:
                           code = 1021;
                           break;
                        case 0:
                           code = 0;
                           break;
                        default:
                           code = 1015;
                           break;
                     }
                  else
                     throw new JxfsException(1015);
                  ocTrc(code);

                  switch (code)
                  {
                     case 1015:
                     case 1011 : // we go offline
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);

               /////////////////////////////////////////////////////////////////
               ///   Conversion of wosa info fields/units/resol....
               //////////////////////////////////////////////////////////////////
               if (code == 0)
               {
                  //1..form alignment
                  int aln = 3105;
                  // wAlignment 0 to 3 map to 3105 to 3108; unlisted values give 3105, the same as
                  // 0.
                  switch (((PrtQueryFormReply) wosa.lastCmdEvent.reply).wAlignment)
                  {
                     case 0 :
                        aln = 3105;
                        break;
                     case 1 :
                        aln = 3106;
                        break;
                     case 2 :
                        aln = 3107;
                        break;
                     case 3 :
                        aln = 3108;
                        break;
                  }
                  //2..base
                  int base = 3103;
                  // wBase 0, 1 and 2 map to 3102, 3103 and 3104, with 3103 for unlisted values.
                  // getMediaDescription uses the same table, and mediaExtents uses the reverse.
                  switch (((PrtQueryFormReply) wosa.lastCmdEvent.reply).wBase)
                  {
                     case 0 :
                        base = 3102;
                        break;
                     case 1 :
                        base = 3103;
                        break;
                     case 2 :
                        base = 3104;
                        break;
                  }
                  //3..fields array allocation
                  int n = ((PrtQueryFormReply) wosa.lastCmdEvent.reply).lpszFields.size();
                  // Copies the reply's field name vector into an array of the same size, in the
                  // same order.
                  String[] fields = new String[n];
                  for (int i = 0; i < n; i++)
                  {
                     fields[i] = (String) ((PrtQueryFormReply) wosa.lastCmdEvent.reply).lpszFields.elementAt(i);
                  }
                  //4..orientation
                  int orient = 3110;
                  // wOrientation 0 gives 3110 and 1 gives 3111; unlisted values give 3110.
                  switch (((PrtQueryFormReply) wosa.lastCmdEvent.reply).wOrientation)
                  {
                     case 0:
                        orient = 3110;
                        break;
                     case 1:
                        orient = 3111;
                        break;
                  }
                  // ----------------------------------------------
                  // (int alignment,
                  //     int base,
                  //     String[] fields,
                  //     String formName,
                  //     int height,
                  //     int offsetX,
                  //     int offsetY,
                  //     int orientation,
                  //     int unitX,
                  //     int unitY,
                  //     String userPrompt,
                  //     int versionMajor,
                  //     int versionMinor,
                  //     int width)
                  // ----------------------------------------------

                  ptrForm =
                     new JxfsPtrForm(
                        aln,
                        base,
                        fields,
                        ((PrtQueryFormReply) wosa.lastCmdEvent.reply).lpszFormName,
                        ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wHeight,
                        ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wOffsetX,
                        ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wOffsetY,
                        orient,
                        ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wUnitX,
                        ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wUnitY,
                        ((PrtQueryFormReply) wosa.lastCmdEvent.reply).lpszUserPrompt,
                        ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wVersionMajor,
                        ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wVersionMinor,
                        ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wWidth);
               }
               else
                  ptrForm = null;
               try
               {
                  // On failure the event carries the code and a null form.
                  control.fireOperationCompleteEvent(
                     new OCPtrFormInfoEvent(
                        WosaPTRService.this,
                        getIdentificationID(),
                        code,
                        ptrForm));
               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "getFormDescription()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("getFormDescription", getControlId());
         }
         /**
          * No WOSA cancel for this query; outside the offline wait cancel() returns false.
          */
         public boolean cancel()
         {
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
               return false;
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }
      } //FormDescJob
      return getQueue().addJob(new FormDescJob(formName, controlID));
   }

   /**
    * Gets list of forms supported by the device, see <i>XFS Programmer's
    * Reference</i>.
    */
   public int getFormList(int controlID) throws JxfsException
   {
      String method = "getFormList";
      isCallOk(controlID, method); //Test if service can be called

      // Info job that lists the form names the device knows.
      class FormListJob extends JxfsServiceJob
      {
         /**
          * True while waiting for the device to come online; used by cancel.
          */
         private volatile boolean waiting;
         /**
          * Creates the form list job.
          */
         public FormListJob(int aControlID)
         {
            super(aControlID, 0);
         }
         public void execute() throws JxfsException
         {
            int code;
            String[] list = null;
            IJxfsEventNotification control = getQueue().getControl(getControlId());
            if (control != null)
            {
               // ---- WOSA -----
               do
               {
                  waiting = false;
                  // A new request object is built on each pass, because the query takes no input.
                  if (wosa.getInfoSync(new PrtFormListRequest(), 0))
                     switch (wosa.lastCmdEvent.reply.result)
                     {

                        // Only the no-hardware, cancel and success results are specific here; all
                        // others give 1015.
                        case -14:
                        case -13:
                           code = 1011;
                           break;
                        case -4:
                           code = 1021;
                           break;
                        case 0:
                           code = 0;
                           break;
                        default:
                           code = 1015;
                           break;
                     }
                  else
                     throw new JxfsException(1015);
                  ocTrc(code);

                  switch (code)
                  {
                     case 1015:
                     case 1011 : // we go offline
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);

               /////////////////////////////////////////////////////////////////
               ///   Conversion of wosa formnamelist
               //////////////////////////////////////////////////////////////////
               if (code == 0)
               {
                  // An empty list becomes 3008, so the caller gets an error code and a null list
                  // instead of an empty array.
                  int n = ((PrtFormListReply)wosa.lastCmdEvent.reply).lpszFormList.size();

                  if (n > 0)
                  {

                     list = new String[n];
                     for (int i = 0; i < n; i++)
                     {
                        list[i] = (String) ((PrtFormListReply) wosa.lastCmdEvent.reply).lpszFormList.elementAt(i);
                     }
                  }
                  else
                     code = 3008; // empty form list
               }
               // Any non-zero final code, including 3008 and 1021, sends a null list.
               if (code != 0)
                  list = null;

               try
               {
                  control.fireOperationCompleteEvent(
                     new OCPtrFormListEvent(
                        WosaPTRService.this,
                        getIdentificationID(),
                        code,
                        list));
               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "getFormList()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("getFormList", getControlId());
         }
         public boolean cancel()
         {
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
               return false;
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }
      } //FormListJob
      return getQueue().addJob(new FormListJob(controlID));
   }

   /**
    *  Gets the forms configuration of the PTR device. see
    * <i>XFS Programmer's Reference</i>.
    */

   public JxfsPtrFormsConfig getFormsConfig(int controlID) throws JxfsException
   {
      isCallOk(controlID, "getFormsConfig"); //Test if service can be called
      // Returns the stored object itself. setFormsConfig replaces it, and mediaExtents and
      // printForm read it when their jobs execute, not when they are queued.
      return myFormsConfig;
   }

   /**
    * Requests the status of the ink supply sensor, see
    * <i>XFS Programmer's Reference</i>.
    */
   public JxfsThresholdStatus getInkStatus(int controlID) throws JxfsException
   {
      isCallOk(controlID, "getInkStatus"); //Test if service can be called

      // Always queries WOSA, so the returned value is the one just stored. The query also updates
      // the online or offline state and may broadcast it.
      getPtrStatusSync();
      return myInkStatus;
   }

   /**
    * Internal access to device/service status
    */

   private JxfsStatus getJxfsState()
   {
      return jxfsState;
   }

   /**
    * JXFS string for JXFS code
    */

   private String getJxfsTxt(int code)
   {
      String st = "JXFS";
      // Example: 1021 gives "JXFS_E_CANCELLED #1021", while a code with no case, such as 3008,
      // gives "JXFS #3008".
      switch (code)
      {
         case 0:
            st = "JXFS_RC_SUCCESSFUL";
            break;
         case 1:
            st = "JXFS_S_RELEASED";
            break;
         case 2:
            st = "JXFS_S_CLAIMED";
            break;
         case 3:
            st = "JXFS_S_HARDWAREERROR";
            break;
         case 4:
            st = "JXFS_S_USERACTIONERROR";
            break;
         case 5:
            st = "JXFS_S_WORKING";
            break;
         case 6:
            st = "JXFS_S_SHUTDOWN";
            break;
         case 7:
            st = "JXFS_S_POWERSAVEON";
            break;
         case 8:
            st = "JXFS_S_POWERSAVEOFF";
            break;
         case 11:
            st = "JXFS_S_REMOTEFAILURE";
            break;
         case 13:
            st = "JXFS_S_MEDIA_STATUS";
            break;
         case 1004:
            st = "JXFS_E_CLAIMED";
            break;
         case 1005:
            st = "JXFS_E_NOTCLAIMED";
            break;
         case 1011:
            st = "JXFS_E_NOHARDWARE";
            break;
         case 1015:
            st = "JXFS_E_FAILURE";
            break;
         case 1016:
            st = "JXFS_E_TIMEOUT";
            break;
         case 1017:
            st = "JXFS_E_BUSY";
            break;
         case 1021:
            st = "JXFS_E_CANCELLED";
            break;
         case 1022:
            st = "JXFS_E_NOT_SUPPORTED";
            break;
         //PTR specific
         case 3002:
            st = "JXFS_E_PTR_FIELD_ERROR";
            break;
         case 3004:
            st = "JXFS_E_PTR_FIELD_NOT_FOUND";
            break;
         case 3005:
            st = "JXFS_E_PTR_FIELD_SPEC_FAILURE";
            break;
         case 3006:
            st = "JXFS_E_PTR_FLUSH_FAIL";
            break;
         case 3007:
            st = "JXFS_E_PTR_FORM_INVALID";
            break;
         case 3010:
            st = "JXFS_E_PTR_FORM_NOT_FOUND";
            break;
         case 3011:
            st = "JXFS_E_PTR_MEDIA_INVALID";
            break;
         case 3012:
            st = "JXFS_E_PTR_MEDIA_NOT_FOUND";
            break;
         case 3013:
            st = "JXFS_E_PTR_MEDIA_OVERFLOW";
            break;
         case 3014:
            st = "JXFS_E_PTR_MEDIA_SKEWED";
            break;
         case 3016:
            st = "JXFS_E_PTR_NO_MEDIA_PRESENT";
            break;

         //status specific
         case 3027:
            st = "JXFS_S_PTR_MEDIA";
            break;
         case 3028:
            st = "JXFS_S_PTR_PAPER";
            break;
         case 3029:
            st = "JXFS_S_PTR_RETRACT_BIN";
            break;
         case 3031:
            st = "JXFS_S_PTR_TONER";
            break;

         //intermediate specific
         case 3121:
            st = "JXFS_I_PTR_MEDIA_INSERTED";
            break;
         case 3123:
            st = "JXFS_I_PTR_NO_MEDIA_PRESENT";
            break;
         default:
            st = "JXFS";
            break;
      }
      // The number is always appended, so unnamed codes stay identifiable in traces.
      st = st + " #" + code;
      return st;
   }

   /**
    * Requests the status of all the lamps on the system, see
    * <i>XFS Programmer's Reference</i>.
    */

   public JxfsPtrLampStatus getLampStatus(int controlID) throws JxfsException
   {
      isCallOk(controlID, "getLampStatus"); //Test if service can be called

      // Like getInkStatus, it refreshes all cached status values first and returns the lamp value
      // from that query.
      getPtrStatusSync();
      return myLampStatus;
   }

   /**
    * Gets retract bin capacity see
    * <i>XFS Programmer's Reference</i>.
    */

   public JxfsPtrMaxRetractCapability getMaxRetractCapability(int controlID) throws JxfsException
   {
      isCallOk(controlID, "getMaxRetractCapability"); //Test if service can be called
      getWosaCapsOnce();
      // usMaxRetract from the cached caps is widened to int; no device call is made once the caps
      // are cached.
      return new JxfsPtrMaxRetractCapability((int) myWosaCaps.usMaxRetract);
   }

   /**
    * Gets the maximum number of media on the stacker.
    */

   public JxfsPtrMaxStackerCapability getMaxStackerCapability(int controlID) throws JxfsException
   {
      isCallOk(controlID, "getMaxStackerCapability"); //Test if service can be called
      getWosaCapsOnce();
      return new JxfsPtrMaxStackerCapability((int) myWosaCaps.usMaxMediaOnStacker);
   }

   /**
    * gets media description see
    * <i>XFS Programmer's Reference</i>.
    */

   public int getMediaDescription(String mediaName, int controlID) throws JxfsException
   {
      String method = "getMediaDescription";
      isCallOk(controlID, method); //Test if service can be called

      // Info job that converts a WOSA media definition into a JxfsPtrMedia.
      class MedDescJob extends JxfsServiceJob
      {
         private String saveMname;
         /**
          * True while waiting for the device to come online; used by cancel.
          */
         private volatile boolean waiting;
         /**
          * Creates the media description job.
          */
         public MedDescJob(String aMediaName, int aControlID)
         {
            super(aControlID, 0);
            saveMname = aMediaName;
         }
         public void execute() throws JxfsException
         {
            int code;
            JxfsPtrMedia ptrMedia;
            IJxfsEventNotification control = getQueue().getControl(getControlId());
            if (control != null)
            {

               // ---- WOSA -----
               PrtQueryMediaRequest rq = new PrtQueryMediaRequest();
               rq.lpszMediaName = saveMname;
               do
               {
                  waiting = false;
                  // The media name is passed on unchanged, including null.
                  if (wosa.getInfoSync(rq, 0))
                     switch (wosa.lastCmdEvent.reply.result)
                     {
                        // -110 and -108 give 3012 (JXFS_E_PTR_MEDIA_NOT_FOUND).
                        case -110:
                        case -108:
                           code = 3012;
                           break;
                        case -14:
                        case -13:
                           code = 1011;
                           break;
                        case -4:
                           code = 1021;
                           break;
                        case 0:
                           code = 0;
                           break;
                        default:
                           code = 1015;
                           break;
                     }
                  else
                     throw new JxfsException(1015);
                  ocTrc(code);

                  switch (code)
                  {
                     case 1015:
                     case 1011 : // we go offline
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);

               /////////////////////////////////////////////////////////////////
               ///   Conversion of wosa info fields/units/resol....
               //////////////////////////////////////////////////////////////////
               if (code == 0)
               {
                  //1...base
                  int base = 3103;
                  // Same base table as getFormDescription: 0→3102, 1→3103, 2→3104, and 3103 for
                  // unlisted values.
                  switch (((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wBase)
                  {
                     case 0 :
                        base = 3102;
                        break;
                     case 1 :
                        base = 3103;
                        break;
                     case 2 :
                        base = 3104;
                        break;
                  }
                  //2...fold
                  int fold = 3117;
                  // wFoldType 0 gives 3117, 1 gives 3115, 2 gives 3116; unlisted values give 3117.
                  switch (((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wFoldType)
                  {
                     case 0:
                        fold = 3117;
                        break;
                     case 1:
                        fold = 3115;
                        break;
                     case 2:
                        fold = 3116;
                        break;
                  }
                  //3...type
                  int typ = 3118;
                  // fwMediaType 0 gives 3118, 1 gives 3120, 2 gives 3119; unlisted values give
                  // 3118.
                  switch (((PrtQueryMediaReply) wosa.lastCmdEvent.reply).fwMediaType)
                  {
                     case 0:
                        typ = 3118;
                        break;
                     case 1:
                        typ = 3120;
                        break;
                     case 2:
                        typ = 3119;
                        break;
                  }

                  // Apart from base, fold and type, all values pass unchanged from the reply in
                  // the order the inline labels show.
                  ptrMedia =
                     new JxfsPtrMedia(
                        base,
                        fold,
                        /*lineCnt:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wLineCount,
                        typ,
                        /*pageCnt:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wPageCount,
                        /*PrintAreaHeight:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wPrintAreaHeight,
                        /*PrintAreaWidth:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wPrintAreaWidth,
                        /*PrintAreaX:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wPrintAreaX,
                        /*PrintAreaY:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wPrintAreaY,

                        /*RestrictedAreaHeight:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wRestrictedAreaHeight,
                        /*RestrictedAreaWidth:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wRestrictedAreaWidth,
                        /*RestrictedAreaX:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wRestrictedAreaX,
                        /*RestrictedAreaY:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wRestrictedAreaY,
                        /*Sizeheight:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wSizeHeight,
                        /*SizeWidth:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wSizeWidth,

                        /*stagger:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wStagger,
                        /*UnitX:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wUnitX,
                        /*UnitY:*/
                        ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wUnitY);
               }
               else
                  ptrMedia = null;
               try
               {
                  control.fireOperationCompleteEvent(
                     new OCPtrMediaInfoEvent(
                        WosaPTRService.this,
                        getIdentificationID(),
                        code,
                        ptrMedia));
               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "getMediaDescription()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("getMediaDescription", getControlId());
         }
         public boolean cancel()
         {
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
               return false;
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }
      } //MedDescJob
      return getQueue().addJob(new MedDescJob(mediaName, controlID));
   }

   /**
    * gets media list see
    * <i>XFS Programmer's Reference</i>.
    */

   public int getMediaList(int controlID) throws JxfsException
   {
      String method = "getMediaList";
      isCallOk(controlID, method); //Test if service can be called

      // Info job that lists the media names the device knows; it mirrors FormListJob.
      class MediaListJob extends JxfsServiceJob
      {
         /**
          * True while waiting for the device to come online; used by cancel.
          */
         private volatile boolean waiting;
         /**
          * Creates the media list job.
          */
         public MediaListJob(int aControlID)
         {
            super(aControlID, 0);
         }
         public void execute() throws JxfsException
         {
            int code;

            String[] list = null;
            IJxfsEventNotification control = getQueue().getControl(getControlId());
            if (control != null)
            {
               // ---- WOSA -----
               do
               {
                  waiting = false;
                  // A new request object is built on each pass, because the query takes no input.
                  if (wosa.getInfoSync(new PrtMediaListRequest(), 0))
                     switch (wosa.lastCmdEvent.reply.result)
                     {

                        case -14:
                        case -13:
                           code = 1011;
                           break;
                        case -4:
                           code = 1021;
                           break;
                        case 0:
                           code = 0;
                           break;
                        default:
                           code = 1015;
                           break;
                     }
                  else
                     throw new JxfsException(1015);
                  ocTrc(code);

                  switch (code)
                  {
                     case 1015:
                     case 1011 : // we go offline
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);

               /////////////////////////////////////////////////////////////////
               ///   Conversion of wosa medianamelist
               //////////////////////////////////////////////////////////////////
               if (code == 0)
               {
                  // An empty list becomes 3009, the counterpart of 3008 in getFormList, and the
                  // list stays null.
                  int n = ((PrtMediaListReply) wosa.lastCmdEvent.reply).lpszMediaList.size();

                  if (n > 0)
                  {

                     list = new String[n];
                     for (int i = 0; i < n; i++)
                         list[i] = (String) ((PrtMediaListReply) wosa.lastCmdEvent.reply).lpszMediaList.elementAt(i);

                  }
                  else
                     code = 3009; // empty media list
               }
               // Any non-zero final code sends a null list.
               if (code != 0)
                  list = null;

               try
               {
                  control.fireOperationCompleteEvent(
                     new OCPtrMediaListEvent(
                        WosaPTRService.this,
                        getIdentificationID(),
                        code,
                        list));
               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "getMediaList()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("getMediaList", getControlId());
         }
         public boolean cancel()
         {
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
               return false;
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }
      } //MediaListJob
      return getQueue().addJob(new MediaListJob(controlID));
   }

   /**
    * Gets physical description of the device; not available.
    */

   public String getPhysicalDeviceDescription(int control_id) throws JxfsException
   {
      if (isTraceActive(80))
         trace(80, "WosaPTRService.getPhysicalDeviceDescription(control_id:" + control_id + ")");
      // Thrown after tracing, without the usual call checks.
      throw new JxfsException(1011);
   }

   /**
    * Gets physical name of the device; not available.
    */

   public String getPhysicalDeviceName(int control_id) throws JxfsException
   {
      if (isTraceActive(80))
         trace(80, "WosaPTRService.getPhysicalDeviceName(control_id:" + control_id + ")");
      throw new JxfsException(1011);
   }

   /**
    *  Obtains printer status and state of the paper.
    * <i>XFS Programmer's Reference</i>.
    */

   public JxfsPtrStatus getPtrStatus(int controlID) throws JxfsException
   {
      isCallOk(controlID, "getPtrStatus"); //Test if service can be called
      // Cached media, paper and toner are used only when all three are set. A null one, as before
      // the first status query, triggers a WOSA query. Cached values can be older than the device,
      // because they change only through queries and events.
      if ( myMediaStatus == null
         || myPaperStatus == null
         || myTonerStatus == null)
         return getPtrStatusSync();
      else
         return new JxfsPtrStatus(
            myMediaStatus,
            myPaperStatus,
            myTonerStatus);

   }

   /**
    *  Reads the printer status from WOSA and updates the cached status values.
    */

   private JxfsPtrStatus getPtrStatusSync() throws JxfsException
   {
      int code;
      // Stays null if getInfoSync fails, which leads to 1015 at the end of this method.
      PrtStatusReply reply = null;
      // ---- WOSA -----
      // The query and the take of its reply hold the bean, so a queued job's command cannot
      // replace the reply in between.
      synchronized (wosa)
      {
         if (wosa.getInfoSync(new WOSAMessageRequest(101), 0))
            reply = (PrtStatusReply) wosa.lastCmdEvent.reply;
      }
      // All fields below come from the one reply, so the cached values describe the same moment.
      if (reply != null)
      {

         // ---- media ------
         switch (reply.fwMedia)
         {

            // fwMedia 0 and 5 give 4, 1 gives 1, 2 gives 2, and anything else gives 8.
            // printRawData's media wait judges the result through isEjected().
            case 0 :
               code = 4;
               break;
            case 1 :
               code = 1;
               break;
            case 2 :
               code = 2;
               break;
            case 5 :
               code = 4;
               break;
            default :
               code = 8;
               break;
         }
         myMediaStatus = new JxfsMediaStatus(code);

         // ---- paper ------
         switch (reply.fwPaper)
         {
            // Paper uses the threshold table shared with toner and ink: 0→1, 1→4, 2→8, others→16.
            case 0 :
               code = 1;
               break;
            case 1 :
               code = 4;
               break;
            case 2 :
               code = 8;
               break;
            default :
               code = 16;
               break;
         }
         myPaperStatus = new JxfsThresholdStatus(code);

         // ---- toner ------
         switch (reply.fwToner)
         {
            // Same table as paper; the toner threshold event in handleDevEvt uses the same
            // numbers.
            case 0 :
               code = 1;
               break;
            case 1 :
               code = 4;
               break;
            case 2 :
               code = 8;
               break;
            default :
               code = 16;
               break;
         }
         myTonerStatus = new JxfsThresholdStatus(code);

         // ---- retract bin ------
         switch (reply.fwRetractBin)
         {
            // The retract bin has its own order: 0→4, 1→1, 4→2, others→16. This matches the
            // retract threshold event.
            case 0 :
               code = 4;
               break;
            case 1 :
               code = 1;
               break;
            case 4 :
               code = 2;
               break;
            default :
               code = 16;
               break;
         }
         myRetractStatus = new JxfsThresholdStatus(code);

         // ---- lamp ------
         switch (reply.fwLamp)
         {
            // fwLamp 0 and 1 both give 3032, 2 gives 3031, 3 gives 3033 and anything else gives
            // 3034.
            case 0 :
               code = 3032;
               break;
            case 1 :
               code = 3032;
               break;
            case 2 :
               code = 3031;
               break;
            case 3 :
               code = 3033;
               break;
            default :
               code = 3034;
               break;
         }
         myLampStatus = new JxfsPtrLampStatus(code);

         // ---- device ------
         switch (reply.fwDevice)
         {
            // Unlike the forced calls in openInternal and handleDevEvt, these calls broadcast only
            // on an actual change. This is also how a status query ends the offline wait of a
            // running job.
            case 0:
               goOnline(false);
               break;
            case 1:
            case 2:
            case 3:
            case 4:
               goOffline(false);
               break;
            // fwDevice 5, 6 and all other values leave the state as it is here, although
            // openInternal treats 6 as online.
            default:
               ; //other device states are ignored
         }

         // ---- ink ------
         switch (reply.fwInk)
         {
            // Ink uses the same threshold table as paper and toner.
            case 0 :
               code = 1;
               break;
            case 1 :
               code = 4;
               break;
            case 2 :
               code = 8;
               break;
            default :
               code = 16;
               break;
         }
         myInkStatus = new JxfsThresholdStatus(code);

      }
      else
         throw new JxfsException(1015);

      // Returns only media, paper and toner; ink, lamp and retract stay in the cache for their own
      // getters.
      return new JxfsPtrStatus(
         myMediaStatus,
         myPaperStatus,
         myTonerStatus);
   }

   /**
    * Internal access to queue
    */

   private QueueControl getQueue()
   {
      return queue;
   }

   /**
    * gets read form capability see
    * <i>XFS Programmer's Reference</i>.
    */

   public JxfsPtrReadFormCapability getReadFormCapability(int controlID) throws JxfsException
   {
      int code;
      isCallOk(controlID, "getReadFormCapability"); //Test if service can be called
      getWosaCapsOnce();

      code = 0;
      // fwReadForm 1→0x10000, 2→0x4000, 4→0x8000, 8→0x1000, 0x10→0x40000, 0x20→0x2000; for
      // example, 3 gives 0x14000. readForm itself still throws 1022 whatever this reports.
      if ((myWosaCaps.fwReadForm & 1) != 0)
         code |= 0x10000;
      if ((myWosaCaps.fwReadForm & 2) != 0)
         code |= 0x4000;
      if ((myWosaCaps.fwReadForm & 4) != 0)
         code |= 0x8000;
      if ((myWosaCaps.fwReadForm & 8) != 0)
         code |= 0x1000;
      if ((myWosaCaps.fwReadForm & 0x10) != 0)
         code |= 0x40000;
      if ((myWosaCaps.fwReadForm & 0x20) != 0)
         code |= 0x2000;

      // Built from the cached caps on each call.
      return new JxfsPtrReadFormCapability(code);

   }

   /**
    * Returns the read image capability, see
    * <i>XFS Programmer's Reference</i>.
    */

   public JxfsPtrReadImageCapability getReadImageCapability(int controlID) throws JxfsException
   {
      isCallOk(controlID, "getReadImageCapability"); //Test if service can be called
      // Not read from the device: initialize() fixes the value.
      return new JxfsPtrReadImageCapability(defReadImageCap);
   }

   /**
    * Determines version of the repository firmware; not supported.
    */

   public JxfsVersion getRepositoryFirmwareVersion(int control_id) throws JxfsException
   {
      throw new JxfsException(1022);
   }

   /**
    * gets retract bin status see <i>XFS Programmer's Reference</i>.
    */

   public JxfsThresholdStatus getRetractBinStatus(int controlID) throws JxfsException
   {
      isCallOk(controlID, "getRetractBinStatus"); //Test if service can be called
      // WOSA is queried only while no retract status is cached. After that, the value changes only
      // through other status queries or retract threshold events.
      if (myRetractStatus == null)
         getPtrStatusSync();
      return myRetractStatus;
   }

   /**
    * Gets retract count, see <i>XFS Programmer's Reference</i>.
    */

   public JxfsPtrRetractCount getRetractCount(int controlID) throws JxfsException
   {
      isCallOk(controlID, "getRetractCount"); //Test if service can be called
      // Reads the reply directly after the status query; holding the bean keeps any other WOSA
      // call out in between.
      synchronized (wosa)
      {
         getPtrStatusSync();
         // Synchronizing on the bean is reentrant, so the nested lock in getPtrStatusSync does not
         // block. The cast reads the reply left by that status query.
         return new JxfsPtrRetractCount(((PrtStatusReply) wosa.lastCmdEvent.reply).usRetractCount);
      }
   }

   /**
    * Return internal state of logical device see
    * <i>XFS Programmer's Reference</i>.
    */

   public JxfsStatus getStatus(int control_id) throws JxfsException
   {
      if (isTraceActive(80))
         trace(80, "WosaPTRService.getStatus(control_id:" + control_id + ")");
      checkShutdown(control_id);

      // A clone, so callers cannot change the service's own state object.
      return (JxfsStatus) getJxfsState().clone();
   }

   /**
    * Reads the WOSA capabilities once and caches them.
    */
   private void getWosaCapsOnce() throws JxfsException
   {
      // The cache is checked before taking the lock. Once it is set it is never cleared here, so
      // later calls return at once.
      if (myWosaCaps == null)
      {
         WOSAMessageRequest rq = new WOSAMessageRequest(102);
         // The query and the reads of its reply hold the bean, so no other WOSA call comes in
         // between.
         synchronized (wosa)
         {
            if (wosa.getInfoSync(rq, 0))
               switch (wosa.lastCmdEvent.reply.result)
               {
                  // Only a zero result is cached. -14 and -13 throw 1011, other results or a
                  // failed call throw 1015, and myWosaCaps stays null, so the next call tries
                  // again.
                  case 0:
                     myWosaCaps = (PrtCapsReply) wosa.lastCmdEvent.reply;
                     break;
                  case -14:
                  case -13:
                     throw new JxfsException(1011);

                  default :
                     throw new JxfsException(1015);
               }
            else
               throw new JxfsException(1015);
         }
      }
   } // eof. getWosaCapsOnce

   /**
    *  Returns the write form capability, see
    * <i>XFS Programmer's Reference</i>.
    */
   public JxfsPtrWriteFormCapability getWriteFormCapability(int controlID) throws JxfsException
   {
      isCallOk(controlID, "getWriteFormCapability"); //Test if service can be called
      getWosaCapsOnce();

      //map WOSA write form capabilities to JXFS ones
      int wcap = 0;
      // fwWriteForm 0x20→0x80000, 2→0x100000, 8→0x200000, 0x10→0x400000, 4→0x800000, 1→0x1000000;
      // for example, 0x22 gives 0x180000. Bit 0x40 goes to the media control capability instead.
      if ((myWosaCaps.fwWriteForm & 0x20) != 0)
         wcap |= 0x80000;

      if ((myWosaCaps.fwWriteForm & 2) != 0)
         wcap |= 0x100000;

      if ((myWosaCaps.fwWriteForm & 8) != 0)
         wcap |= 0x200000;

      if ((myWosaCaps.fwWriteForm & 0x10) != 0)
         wcap |= 0x400000;

      if ((myWosaCaps.fwWriteForm & 4) != 0)
         wcap |= 0x800000;

      if ((myWosaCaps.fwWriteForm & 1) != 0)
         wcap |= 0x1000000;

      return new JxfsPtrWriteFormCapability(wcap);
   }

   /////////////////////////////////////////////////////////////////////////////
   // Status
   /////////////////////////////////////////////////////////////////////////////
   /**
    * sets device status to offline
    */

   private void goOffline(boolean forced)
   {
      // When not forced, the call does nothing if the device is already in error, so status 3
      // (JXFS_S_HARDWAREERROR) is broadcast once per change. When forced, as for WOSA hardware
      // error events, it is broadcast again even without a change.
      if (forced ? true : !getJxfsState().isHardwareError())
      {
         getJxfsState().setHardwareError(true);
         broadcastStatus(new StatusEvent(this, 3));
      }
   }

   /**
    * sets device status to online
    */

   private void goOnline(boolean forced)
   {
      // Going online broadcasts status 5, which getJxfsTxt names JXFS_S_WORKING, and clears the
      // flag that every job's offline wait polls.
      if (forced ? true : getJxfsState().isHardwareError())
      {
         getJxfsState().setHardwareError(false);
         broadcastStatus(new StatusEvent(this, 5));
      }
   }

   /**
    * Traces WOSA command completion messages.
    */

   public void handleCmd(WOSACmdEvent event)
   {

      String st;
      // Registered only when consoleTrace was on at the first open(), so this handler exists
      // purely for tracing.
      switch (event.msgType)
      {
         case 1 :
            st = "Open complete";
            break;
         case 2 :
            st = "Close complete";
            break;
         case 3 :
            st = "Lock complete";
            break;
         case 4 :
            st = "Unlock complete";
            break;
         case 7 :
            st = "GetInfo complete";
            break;
         case 8 :
            st = "Execute complete";
            break;
         default :
            st = "msgType=" + event.msgType + " cmd=" + event.reply.command;
            break;
      }
      // The request id and result are appended for every message type.
      st = "Wosa msg: " + st + ", reqID=" + event.requestID + " rc=" + event.reply.result;
      if (isTraceActive(82))
         trace(82, st);
      myTrc(st);
   }

   /////////////////////////////////////////////////////////////////////////////
   // WOSA
   /**
    * Handles WOSA device events: traces them and turns status events
    * into JXFS status events.
    */

   public void handleDevEvt(WOSADevEvent event)
   {

      // dump info event
      /////////////////////////////////////////////////////////////////////////////
      if (consoleTrace)
      {
         String st;
         // msgType 20 events carry execute results. They are only traced, and the status handling
         // below skips them too.
         if (event.msgType == 20)
            st = "Execute, reqID="
               + event.reply.requestID
               + " rc="
               + event.reply.result
               + " event="
               + event.reply.command;
         else
            switch (event.reply.command)
            {
               case 1 :
                  st = "Undeliverable Msg";
                  break;
               case 2 :
                  st = "Hardware Error";
                  break;
               case 3 :
                  st = "Version Error";
                  break;
               case 4 :
                  st
                     = "Device Status "
                     + ((WSysDevStatus) event.reply).dwState;
                  break;
               case 5 :
                  st = "Application Disconnect";
                  break;
               case 105 :
                  st = "Retract Bin Threshold";
                  break;
               case 106 :
                  st = "Media Taken";
                  break;
               case 107 :
                  st = "Paper Bin Threshold";
                  break;
               case 108 :
                  st = "Toner Bin Threshold";
                  break;
               case 109 :
                  st = "Media Inserted";
                  break;
               default :
                  st
                     = "msgType="
                     + event.msgType
                     + " reqID="
                     + event.reply.requestID
                     + " rc="
                     + event.reply.result
                     + " event="
                     + event.reply.command;
                  break;
            }
         st = "Wosa event: " + st;
         if (isTraceActive(82))
            trace(82, st);
         myTrc(st);
      }
      /////////////////////////////////////////////////////////////////////////////

      // verify Status Events
      if (event.msgType != 20)
         switch (event.reply.command)
         {

            // Forced, so each hardware error event broadcasts status 3 even when the device is
            // already offline.
            case 2 : // hardware error
               goOffline(true);
               break;

            case 4 : // device state
               {
                  // dwState 0 forces online and 1 to 4 force offline. 5 broadcasts status 4
                  // (JXFS_S_USERACTIONERROR) without touching the hardware error flag, and any
                  // other state is ignored.
                  switch (((WSysDevStatus) event.reply).dwState)
                  {
                     case 0 :
                        goOnline(true);
                        break;
                     case 1 :
                     case 2 :
                     case 3 :
                     case 4 :
                        goOffline(true);
                        break;
                     case 5 :
                        broadcastStatus(new StatusEvent(this, 4));
                        break;
                  }
                  break;
               }

            // Retract threshold, paper and toner events each replace their cached value and
            // broadcast it with a printer status code.
            case 105 : // retract bin threshold
               {
                  int code;
                  // Example: a threshold of 4 sets retract status 2 and broadcasts it as 3029
                  // (JXFS_S_PTR_RETRACT_BIN).
                  switch (((PrtRetractBinThrReply) event.reply).lpwRetractBinThreshold)
                  {
                     case 0 :
                        code = 4;
                        break;
                     case 1 :
                        code = 1;
                        break;
                     case 4 :
                        code = 2;
                        break;
                     default :
                        code = 16;
                        break;
                  }
                  myRetractStatus = new JxfsThresholdStatus(code);
                  broadcastStatus(new StatusEvent(this, 3029, myRetractStatus));
                  break;
               }

            // Broadcast as 3028 (JXFS_S_PTR_PAPER) with the new cached value.
            case 107 : // paper threshold
               {
                  int code;
                  // Paper thresholds 0, 1 and 2 give 1, 4 and 8, the same as fwPaper in
                  // getPtrStatusSync; anything else gives 16.
                  switch (((PrtPaperThrReply) event.reply).lpwPaperThreshold)
                  {
                     case 0 :
                        code = 1;
                        break;
                     case 1 :
                        code = 4;
                        break;
                     case 2 :
                        code = 8;
                        break;
                     default :
                        code = 16;
                        break;
                  }
                  myPaperStatus = new JxfsThresholdStatus(code);
                  broadcastStatus(new StatusEvent(this, 3028, myPaperStatus));
                  break;
               }
            case 108 : // toner threshold
               {
                  int code;
                  // Same table as paper; the value is broadcast as 3031, which getJxfsTxt names
                  // JXFS_S_PTR_TONER.
                  switch (((PrtTonerThrReply) event.reply).lpwTonerThreshold)
                  {
                     case 0 :
                        code = 1;
                        break;
                     case 1 :
                        code = 4;
                        break;
                     case 2 :
                        code = 8;
                        break;
                     default :
                        code = 16;
                        break;
                  }
                  myTonerStatus = new JxfsThresholdStatus(code);
                  // The broadcast event carries the new cached toner status object.
                  broadcastStatus(new StatusEvent(this, 3031, myTonerStatus));
                  break;
               }

            case 106 : // media taken
               {
                  // Media taken and inserted set myMediaStatus to 1 and 4, the same values
                  // getPtrStatusSync uses for fwMedia 1 and 0, and broadcast it through
                  // sendMediaStatus.
                  sendMediaStatus(1);
                  break;
               }

            case 109 : // media inserted
               {
                  sendMediaStatus(4);
                  break;
               }

         } // eof. check for stat
   } // eof. handleDevEvt

   /**
    * Initialize
    */

   public void initialize(JxfsLocalDeviceInformation your_info) throws JxfsException
   {
      String st;

      // The wosaSPM value below has no fallback: a failed lookup leaves initialize() before any
      // other key is read.
      localDeviceInfo = your_info;

      //---------------------------------------------------------------------
      // Get SPM name (key wosaSPM must exist)
      wosaSPM = ((String) localDeviceInfo.getValueForKey("wosaSPM")).trim();

      //---------------------------------------------------------------------
      // Verify ConsoleTrace
      try
      {
         // Each optional key is read in its own try. A JxfsException from the lookup is taken as
         // an absent key, and the default is used.
         consoleTrace = ((Boolean)localDeviceInfo.getValueForKey("ConsoleTrace")).booleanValue();
      }
      catch (JxfsException exc)
      {
         consoleTrace = false;
      }

      //---------------------------------------------------------------------
      // Verify josaTraceLevel
      //---------------------------------------------------------------------
      try
      {
         josaTraceLevel
            = ((Integer) localDeviceInfo.getValueForKey("josaTraceLevel")).intValue();
         // An out-of-range value, such as 5, raises NumberFormatException on purpose, so it is
         // reported with 1018 and a message instead of being defaulted.
         if (josaTraceLevel < 0
            || josaTraceLevel > 3)
            throw new NumberFormatException();
      }
      catch (JxfsException exc)
      {
         // A missing key means no WOSA trace.
         josaTraceLevel = 0;
      }
      catch (NumberFormatException exc)
      {
         st = "josaTraceLevel must be 0..3";
         myTrc("josaTraceLevel must be 0..3");
         throw new JxfsException(1018, st);
      }

      //---------------------------------------------------------------------
      // Verify wosaCancelIsOk
      //---------------------------------------------------------------------
      try
      {
         // An absent key leaves WOSA cancel enabled.
         wosaCancelIsOk
            = ((Boolean) localDeviceInfo.getValueForKey("wosaCancelIsOk")).booleanValue();
      }
      catch (JxfsException exc)
      {
         wosaCancelIsOk = true;
      }

      //---------------------------------------------------------------------
      // Verify FormResolution
      //---------------------------------------------------------------------
      try
      {
         // FormResolution is required. It is trimmed and upper-cased, so " med " becomes "MED" and
         // gives 2. An unknown word and a missing key both end in 1018 with the message below.
         st = ((String) localDeviceInfo.getValueForKey("FormResolution")).trim();
         st = st.toUpperCase();
         if (st.equals("LOW"))
            defFormResol = 1;
         else
            if (st.equals("MED"))
               defFormResol = 2;
            else
               if (st.equals("HIGH"))
                  defFormResol = 4;
               else
                  if (st.equals("VERYHIGH"))
                     defFormResol = 8;
                  else
                     throw new JxfsException(1018);
      }
      catch (JxfsException exc)
      {
         st = "Value of FormResolution key must be LOW, MED, HIGH or VERYHIGH";
         myTrc("Value of FormResolution key must be LOW, MED, HIGH or VERYHIGH");
         throw new JxfsException(1018, st);
      }
      //---------------------------------------------------------------------
      // Default ReadImageCap
      //---------------------------------------------------------------------
      defReadImageCap = 3115;

   } // eof. initialize

   /**
    * Verifies if method call sequence is ok.
    */

   private void isCallOk(int controlID, String method) throws JxfsException
   {
      // Order of checks: shutdown gives 1001, then an unregistered control gives 1001 with JXFS046
      // text, then a control that is not open gives 1002 with JXFS054 text.
      checkShutdown(controlID);
      // Registration is checked before open, so a control that was never registered always gets
      // 1001.
      if (!(getQueue().isRegistered(controlID)))
      {
         JxfsException exc;
         exc = new JxfsException(
            1001,
            LocalizedErrorMessages.getFormattedMessage("JXFS046",
               new Object[] { getClass().getName()}));

         traceSentException(exc, "JXFS_E_UNREGISTERED", method);
         throw exc;
      }
      else
         if (!(getQueue().isOpen(controlID)))
         {
            // The exception is traced at level 82 under its constant name before it is thrown.
            JxfsException exc;
            exc = new JxfsException(
               1002,
               LocalizedErrorMessages.getFormattedMessage("JXFS054",
                  new Object[] { getClass().getName()}));
            traceSentException(exc, "JXFS_E_CLOSED", method);
            throw exc;
         }
   }

   /**
    * Test capabilities, always false.
    */

   public boolean isCompound(int controlID) throws JxfsException
   {
      isCallOk(controlID, "isCompound"); //Test if service can be called

      return false;
   }

   /**
    * Test capabilities, always false.
    */

   public boolean isPowerSaveModeSupported(int control_id) throws JxfsException
   {
      isCallOk(control_id, "isPowerSaveModeSupported"); //Test if service can be called

      return false;
   }

   /**
    * Checks if logging is active for the given level.
    */
   private static boolean isTraceActive(int level)
   {

      // The levels used in this class are 80 for API calls, 81 for status events and lost
      // controls, and 82 for exceptions and WOSA messages.
      return JxfsLogger.getReference().isLogActive(ORIGIN, level);
   }

   /**
    * Reads the media extents.
    */

   public int mediaExtents(int controlID) throws JxfsException
   {
      String method = "mediaExtents";
      isCallOk(controlID, "mediaExtents"); //Test if service can be called
      // The check uses the cached WOSA caps. A device with neither extent direction gets 1022
      // before anything is queued.
      JxfsPtrExtentCapability cps = getExtentCapability(controlID);
      if (cps.isExtHorizontalSupported() == false
         && cps.isExtVerticalSupported() == false)
         throw new JxfsException(1022);

      // Command job that also listens for device events while it runs, so media events become
      // intermediate events for its control.
      class MediaExtJob
         extends JxfsServiceJob
         implements WOSADevListener
      {
         /**
          * True while waiting for the device to come online; used by cancel.
          */
         private volatile boolean waiting;

         /** Fires event
          */
         IJxfsEventNotification control;
         /**
          * Creates the media extents job.
          */
         public MediaExtJob(int aControlID)
         {
            super(aControlID, 3078);
         }
         public void execute() throws JxfsException
         {
            int code;
            JxfsPtrMediaExtents medExt;

            // Held in a field for handleDevEvt, which the bean calls during the command.
            control = getQueue().getControl(getControlId());
            if (control != null)
            {

               // ---- WOSA -----
               PrtMediaExtentsRequest rq = new PrtMediaExtentsRequest();
               // The base comes from the forms config at execution time: 3102→0, 3103→1, 3104→2.
               // Any other value leaves wBase at the request's own default.
               switch (myFormsConfig.getBase())
               {
                  case 3102 :
                     rq.wBase = 0;
                     break;
                  case 3103 :
                     rq.wBase = 1;
                     break;
                  case 3104 :
                     rq.wBase = 2;
                     break;
               }
               // The request fields are 16 bits wide, so the cast keeps only the low 16 bits of
               // each unit.
               rq.wUnitX = (short) myFormsConfig.getUnitX();
               rq.wUnitY = (short) myFormsConfig.getUnitY();

               do
               {
                  /////////////////////////////////////////////////////////////////////////////
                  //   How to cancel the executeSync()?
                  //   Use wosaCancelIsOk (JXFS Service property "wosaCancelIsOk")
                  //   Is wosaCancelIsOk true , use wosa.cancelCmd() !!!
                  /////////////////////////////////////////////////////////////////////////////
                  waiting = false;
                  try
                  {
                     // The listener is added before the command and removed in finally, so events
                     // are taken only while this command runs.
                     wosa.addWOSADevListener(this);
                     if (wosa.executeSync(rq, 0))
                        switch (wosa.lastCmdEvent.reply.result)
                        {
                           // -109 gives 1022 (JXFS_E_NOT_SUPPORTED) as a completion code rather
                           // than as an exception.
                           case -109:
                              code = 1022;
                              break;
                           case -102:
                              code = 3016;
                              break;
                           case -14:
                           case -13:
                              code = 1011;
                              break;
                           case -4:
                              code = 1021;
                              break;
                           case 0:
                              code = 0;
                              break;
                           default:
                              code = 1015;
                              break;
                        }
                     else
                        throw new JxfsException(1015);
                  }
                  finally
                  {
                     wosa.removeWOSADevListener(this);
                  }
                  ocTrc(code);

                  switch (code)
                  {
                     case 1015:
                     case 1011 : // we go offline
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);

               /////////////////////////////////////////////////////////////////
               ///   Conversion of wosa info fields/units/resol....
               //////////////////////////////////////////////////////////////////
               if (code == 0)
               {
                  // ulSizeX and ulSizeY pass unchanged into the extents object.
                  medExt
                     = new JxfsPtrMediaExtents(
                        ((PrtMediaExtentsReply) wosa.lastCmdEvent.reply).ulSizeX,
                        ((PrtMediaExtentsReply) wosa.lastCmdEvent.reply).ulSizeY);
                  // The extents are printed to the console trace only when consoleTrace is on.
                  myTrc("extent = " + medExt.getSizeX() + " " + medExt.getSizeY());
               }
               else
                  medExt = null;
               try
               {
                  control.fireOperationCompleteEvent(
                     new OCPtrMediaExtentEvent(
                        WosaPTRService.this,
                        getIdentificationID(),
                        code,
                        medExt));
               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "mediaExtents()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("mediaExtents", getControlId());
         }
         public boolean cancel()
         {
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
               if (wosaCancelIsOk)
               {
                  myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                  return wosa.cancelCmd(wosa.lastResult.requestID).retcode == 0;
               }
               else
               {
                  myTrc("wosa cancel disabled");
                  return false;
               }
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }

         /////////////////////////////////////////////////////////////////////////////
         // PART II: WOSA wosa events
         public void handleDevEvt(WOSADevEvent event)
         {
            int code;

            // WOSA events 101 and 102 become intermediate 3123 (no media present) and 3121 (media
            // inserted). For 102, media status 4 is broadcast before the intermediate event is
            // fired.
            switch (event.reply.command)
            {
               case 101 :
                  code = 3123;
                  break;

               case 102 :
                  code = 3121;
                  sendMediaStatus(4);
                  break;
               default : // ignore
                  return;
            }
            myTrc("Intermediate wosa #"
               + event.reply.command
               + " -> "
               + getJxfsTxt(code));
            try
            {
               control.fireIntermediateEvent(
                  new IntermediateEvent(
                     WosaPTRService.this,
                     getOperationID(),
                     getIdentificationID(),
                     code));
            }
            catch (JxfsException exc)
            {
               traceCaughtException(exc, "mediaExtents()evnt/execute");
            }
         }
      } //MediaExtJob

      return getQueue().addJob(new MediaExtJob(controlID));
   }

   /**
    * Print a string to the console trace
    */
   private void myTrc(String st)
   {
      // Writes to standard output with the prefix "ptr> ", independent of the JxfsLogger levels.
      if (consoleTrace)
         System.out.println("ptr> " + st);
   }
   /**
    * Traces that no control was found for a job
    */
   private void noCtrlTrc(String method, int ctrlId)
   {
      if (isTraceActive(81))
         trace(81, "Service job for operation " + method + "():"
            + "\n  Device control with id " + ctrlId
            + "\n  could not be retrieved from Queue control.");
   }
   /**
    * Console trace for OC codes
    */
   private void ocTrc(int code)
   {
      // Reads wosa.lastCmdEvent, so callers place it right after the command whose result they
      // mapped.
      if (consoleTrace)
         myTrc("OC wosa #"
         + wosa.lastCmdEvent.reply.result
         + " -> "
         + getJxfsTxt(code));
   }

   /**
    * Method open..
    */

   public int open(int control_id) throws JxfsException
   {
      int identification_id;

      // Shutdown is the only check here, since open() is what makes a control pass isCallOk.
      checkShutdown(control_id);

      //------- WOSA ----------------
      if (wosa == null)
      {
         // The bean is created once per service object and kept across closes; later opens skip
         // this block.
         wosa = new WOSADeviceBean();
         try
         {
            // Any exception during startup or setup drops the half-built bean, so a later open()
            // starts over, and the caller gets 1015.
            wosa.startup(josaTraceLevel);
            if (consoleTrace)
               wosa.addWOSACmdListener(this);
            // The service stays a device listener for the bean's lifetime, so status events arrive
            // between jobs as well.
            wosa.addWOSADevListener(this);
            wosa.setLogicalName(wosaSPM);
            wosa.setConsoleTrace(false); // disable wosa console trace

         }
         catch (Exception ex)
         {
            wosa = null;
            String st
               = "WOSADeviceBean: DLL Not Found Exception.";
            if (isTraceActive(82))
               trace(82, st);
            myTrc(st);
            throw new JxfsException(1015);
         }

      }

      // The WOSA session is opened later in openInternal; this call returns the identification id
      // at once.
      identification_id = getQueue().open(new OpenJob(this, control_id));
      return identification_id;
   }

   /**
    * Opens the WOSA device on the first open.
    */

   public synchronized void openInternal(IJxfsServiceJob job) throws JxfsException
   {
      if (isTraceActive(80))
         trace(80, "Service.openInternal(controlID:" + job.getControlId() + ")");

      // openCount counts the opens. A second control's open finds the session already open,
      // raises the count, and just gets its OK event.
      if (openCount == 0)
      {
         //------- WOSA ----------------
         // device open
         if (wosa.openSync(0))
         {
            // Capabilities and device state are read right after the WOSA open, so the first
            // status queries and capability checks have data. A failed read closes the session
            // again and ends the open with an exception before openCount is raised.
            try
            {
               // Capability loading is tried before the state is read, so a capability failure
               // closes the session before any status is broadcast.
               getWosaCapsOnce();
            }
            catch (JxfsException exc)
            {
               wosa.closeSync();
               throw exc;
            }
            // get current device status -> goOnline/goOffline
            if (wosa.getInfoSync(new WOSAMessageRequest(101), 0))
               switch (((PrtStatusReply) wosa.lastCmdEvent.reply).fwDevice)
               {
                  // Forced calls broadcast the state even when the flag does not change, so
                  // controls learn the initial state: fwDevice 0 or 6 means online, 1 to 4
                  // offline, and any other value sends no event.
                  case 0 :
                     goOnline(true);
                     break;
                  case 1 :
                  case 2 :
                  case 3 :
                  case 4 :
                     goOffline(true);
                     break;
                  case 6 :
                     goOnline(true);
                     break;
                  default :
                     ; //other device states are ignored
               }
            else
            {
               // A failed status query also closes the WOSA session again and ends the open with
               // 1015.
               wosa.closeSync();
               throw new JxfsException(1015);
            }
         }
         else
         {
            // A failed WOSA open leaves the count and the state unchanged, so the next open
            // attempts it again.
            JxfsException exc;
            exc = new JxfsException(1015);
            traceSentException(exc, "JXFS_E_FAILURE", "openInternal");
            throw exc;
         }
         // Set only after the session, caps and state are all in place.
         getJxfsState().setOpen(true);
      }
      // Every successful openInternal, first or later, raises the count and sends the control a
      // success completion event.
      openCount++;
      sendOperationCompleteOK(job);
      if (isTraceActive(80))
         trace(80, "Service.openInternal returns, openCount is:" + openCount + ")");
      return;
   }

   /**
    * Prepares eject; not supported.
    */

   public int prepareEject(int mediaControl, int controlID) throws JxfsException
   {
      String method = "prepareEject";
      JxfsException exc;
      // Thrown without call checks, with a JXFS053 message naming the method.
      exc =
         new JxfsException(
            1022,
            LocalizedErrorMessages.getFormattedMessage("JXFS053", new Object[] { method }));

      traceSentException(exc, "JXFS_E_NOT_SUPPORTED", method);
      throw exc;
   }

   /**
    * Prints a form, see
    * <i>XFS Programmer's Reference</i>.
    */

   public int printForm(
      String formName,
      String mediaName,
      String[] fieldWriteData,
      int controlID)
      throws JxfsException
   {
      String method = "printForm";
      isCallOk(controlID, method); //Test if service can be called

      // Command job that listens for media and field events while it prints.
      class PrintFormJob
         extends JxfsServiceJob
         implements WOSADevListener
      {
         private final String saveFormName;
         private final String saveMediaName;
         private final String[] saveFieldContent;
         /**
          * Fires event.
          */
         private IJxfsEventNotification control;
         /**
          * True while waiting for the device to come online; used by cancel.
          */
         private volatile boolean waiting;
         /**
          * Creates the print form job.
          */
         public PrintFormJob(
            String aFormName,
            String aMediaName,
            String[] aFieldWriteData,
            int aControlID)
         {
            super(aControlID, 3085);
            saveFormName = aFormName;
            saveMediaName = aMediaName;
            // The caller's array is kept as a reference, so changes made to it before the job runs
            // are what get printed.
            saveFieldContent = aFieldWriteData;
         }
         public void execute() throws JxfsException
         {
            int code;

            control = getQueue().getControl(getControlId());
            if (control != null)
            {
               // ---- WOSA -----
               PrtPrintFormRequest rq = new PrtPrintFormRequest();
               rq.lpszFormName = saveFormName;
               rq.lpszMediaName = saveMediaName;
               // Each field value becomes one element of the request's field vector, in the given
               // order.
               for (int i = 0; i < saveFieldContent.length; i++)
               {
                  rq.lpszFields.addElement(saveFieldContent[i]);
               }
               // Alignment comes from the forms config at execution time: 3105→1, 3106→2, 3107→3,
               // 3108→4, 3109→0. Other values leave the request default.
               switch (myFormsConfig.getAlignment())
               {
                  case 3107 :
                     rq.wAlignment = 3;
                     break;
                  case 3108 :
                     rq.wAlignment = 4;
                     break;
                  case 3105 :
                     rq.wAlignment = 1;
                     break;
                  case 3106 :
                     rq.wAlignment = 2;
                     break;
                  case 3109 :
                     rq.wAlignment = 0;
                     break;
               }

               // get synchronously some form data
               PrtQueryFormRequest rqf = new PrtQueryFormRequest();
               // The form query uses the same name as the print request.
               rqf.lpszFormName = saveFormName;
               do
               {
                  waiting = false;
                  // The form is read with getInfoSync before the print command, which uses
                  // executeSync.
                  if (wosa.getInfoSync(rqf, 0))
                     switch (wosa.lastCmdEvent.reply.result)
                     {
                        case -111:
                        case -100:
                           code = 3010;
                           break;
                        case -14:
                        case -13:
                           code = 1011;
                           break;
                        case -4:
                           code = 1021;
                           break;
                        case 0:
                           code = 0;
                           break;
                        default:
                           code = 1015;
                           break;
                     }
                  else
                     throw new JxfsException(1015);
                  ocTrc(code);

                  // The form query uses the same wait and retry rule. Of its final codes, only a
                  // cancel (1021) stops the print below.
                  switch (code)
                  {
                     case 1015:
                     case 1011 : // we go offline
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);
               // cancelled during the form query: the job ends with 1021 and prints nothing
               if (code == 1021)
               {
                  // This path fires its event outside the try used further down, so a delivery
                  // failure here propagates without the trace.
                  control.fireOperationCompleteEvent(
                     new OperationCompleteEvent(
                        WosaPTRService.this,
                        getOperationID(),
                        getIdentificationID(),
                        1021));
                  myTrc("OC JXFS_E_CANCELLED");
                  return;
               }

               // Copy the offsets now, because the print executeSync below replaces
               // wosa.lastCmdEvent. If the form query did not succeed, the offsets keep the
               // request's own defaults, and the print is still sent.
               if (code == 0)
               {
                  // take the offsets from the form definition
                  rq.wOffsetX =
                     ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wOffsetX;
                  // Offsets come straight from the form definition, with no unit conversion.
                  rq.wOffsetY =
                     ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wOffsetY;
               }
               // Every print uses the resolution configured in initialize().
               rq.wResolution = defFormResol;
               // No media control flags are sent with the print.
               rq.dwMediaControl = 0;

               // execute print
               myTrc(
                  "/"
                     + rq.lpszFormName
                     + "/"
                     + rq.lpszMediaName
                     + "/"
                     + rq.lpszFields);

               do
               {
                  ////////////////////////////////////////////////////////////////////////////
                  //   How to cancel the executeSync()?
                  //   Use wosaCancelIsOk (JXFS Service property "wosaCancelIsOk")
                  //   Is wosaCancelIsOk true , use wosa.cancelCmd() !!!
                  //
                  waiting = false;
                  try
                  {
                     wosa.addWOSADevListener(this);
                     // The listener is added only around the print command, not around the form
                     // query.
                     if (wosa.executeSync(rq, 0))
                        switch (wosa.lastCmdEvent.reply.result)
                        {
                           // The print result is mapped in detail: -113→3014, -111→3007,
                           // -110→3011, -108→3012, -107→3002, -106→3005, -105→3013, -102→3016,
                           // -101→3004, -100→3010. Here -111 gives 3007, while in the form query
                           // above it gave 3010.
                           case -113:
                              code = 3014;
                              break;
                           case -111:
                              code = 3007;
                              break;
                           case -110:
                              code = 3011;
                              break;
                           case -108:
                              code = 3012;
                              break;
                           case -107:
                              code = 3002;
                              break;
                           case -106:
                              code = 3005;
                              break;
                           case -105:
                              code = 3013;
                              break;
                           case -102:
                              code = 3016;
                              break;
                           case -101:
                              code = 3004;
                              break;
                           case -100:
                              code = 3010;
                              break;
                           case -14:
                           case -13:
                              code = 1011;
                              break;
                           case -4:
                              code = 1021;
                              break;
                           case 0:
                              code = 0;
                              break;
                           default:
                              code = 1015;
                              break;
                      }
                     else
                        throw new JxfsException(1015);
                  }
                  finally
                  {
                     wosa.removeWOSADevListener(this);
                  }
                  ocTrc(code);

                  // A failed print parks the job in the offline wait. A retry resends the same
                  // request without querying the form again.
                  switch (code)
                  {
                     case 1015:
                     case 1011 : // we go offline
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);

               try
               {
                  control.fireOperationCompleteEvent(
                     new OperationCompleteEvent(
                        WosaPTRService.this,
                        getOperationID(),
                        getIdentificationID(),
                        code));
               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "printForm()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("printForm", getControlId());
         }

         public boolean cancel()
         {
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
               if (wosaCancelIsOk)
               {
                  myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                  return wosa.cancelCmd(wosa.lastResult.requestID).retcode == 0;
               }
               else
               {
                  myTrc("wosa cancel disabled");
                  return false;
               }
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }

         /////////////////////////////////////////////////////////////////////////////
         // PART II: WOSA wosa events
         public void handleDevEvt(WOSADevEvent event)
         {
            int code;
            JxfsPtrFieldFailure data = null;
            int fail = 0;

            // Events 101 and 102 are handled as in mediaExtents. 103 and 104 carry field details.
            // Any other event is ignored.
            switch (event.reply.command)
            {
               case 101 :
                  code = 3123;
                  break;

               case 102 :
                  code = 3121;
                  sendMediaStatus(4);
                  break;
               // Field errors (103) and warnings (104) both become intermediate 3005 with a
               // JxfsPtrFieldFailure, so the code alone does not tell them apart.
               case 103 : // field error
                  {
                     code = 3005;
                     // wFailure 0 to 8 map to 3023, 3024, 3022, 3004, 3020, 3021, 3019, 3025 and
                     // 3018. An unlisted value leaves fail at 0.
                     switch (((PrtFieldErrorReply) event.reply).wFailure)
                     {
                        case 0:
                           fail = 3023;
                           break;
                        case 1:
                           fail = 3024;
                           break;
                        case 2:
                           fail = 3022;
                           break;
                        case 3:
                           fail = 3004;
                           break;
                        case 4:
                           fail = 3020;
                           break;
                        case 5:
                           fail = 3021;
                           break;
                        case 6:
                           fail = 3019;
                           break;
                        case 7:
                           fail = 3025;
                           break;
                        case 8:
                           fail = 3018;
                           break;
                     }
                     try
                     {
                        // If the constructor rejects the values, data stays null, and the
                        // intermediate event still goes out without failure details.
                        data = new JxfsPtrFieldFailure(
                              fail,
                              ((PrtFieldErrorReply)event.reply).lpszFieldName,
                              ((PrtFieldErrorReply)event.reply).lpszFormName);
                     }
                     catch(JxfsException exc)
                     {
                        traceCaughtException(exc,"printForm() new JxfsPtrFieldFailure");
                     }
                    break;
                  }
               // Same failure table as the error case, read from the warning reply type.
               case 104 : // field warning
               {
                  code = 3005;
                  switch (((PrtFieldWarningReply) event.reply).wFailure)
                  {
                     case 0:
                        fail = 3023;
                        break;
                     case 1:
                        fail = 3024;
                        break;
                     case 2:
                        fail = 3022;
                        break;
                     case 3:
                        fail = 3004;
                        break;
                     case 4:
                        fail = 3020;
                        break;
                     case 5:
                        fail = 3021;
                        break;
                     case 6:
                        fail = 3019;
                        break;
                     case 7:
                        fail = 3025;
                        break;
                     case 8:
                        fail = 3018;
                        break;
                  }
                  try
                  {
                     data = new  JxfsPtrFieldFailure(
                           fail,
                           ((PrtFieldWarningReply)event.reply).lpszFieldName,
                           ((PrtFieldWarningReply)  event.reply).lpszFormName);
                  }
                  catch(JxfsException exc)
                  {
                     traceCaughtException(exc,"printForm() new JxfsPtrFieldFailure");
                  }
                  break;
               }
               default : // ignore
                  // Any other event returns before any trace or event.
                  return;
            }
            myTrc("Intermediate wosa #"
               + event.reply.command
               + " -> "
               + getJxfsTxt(code));
            try
            {
               // data is null for the media events and set for field events.
               control.fireIntermediateEvent(
                  new IntermediateEvent(
                     WosaPTRService.this,
                     getOperationID(),
                     getIdentificationID(),
                     code,
                     data));
            }
            catch (JxfsException exc)
            {
               traceCaughtException(exc, "printForm()/evnt/execute");
            }
         }
      } //PrintFormJob
      return getQueue().addJob(
         new PrintFormJob(formName, mediaName, fieldWriteData, controlID));
   }

   /**
    * Print a raw data string on a printer with no processing (escape
    * sequences)
    */

   public int printRawData(byte[] rawData, boolean inputData, int controlID)
      throws JxfsException
   {
      String method = "printRawData";
      isCallOk(controlID, method); //Test if service can be called

      // Command job that first waits for media, then sends raw bytes. It has no WOSA cancel.
      class PrintRawJob extends JxfsServiceJob
      {
         private byte[] saveRawData;
         private boolean saveInputData;
         /**
         * True while waiting for media or for the device; used by cancel.
         */
         private volatile boolean waiting;

         /**
          * Creates the print raw data job.
          */
         public PrintRawJob(byte[] aRawData, boolean aInputData, int aControlID)
         {
            super(aControlID, 3086);
            saveRawData = aRawData;
            saveInputData = aInputData;
            waiting = false;
         }
         public void execute() throws JxfsException
         {
            int code;
            IJxfsEventNotification control = getQueue().getControl(getControlId());
            if (control != null)
            {

               // ---- WOSA -----
               PrtRawDataRequest rq = new PrtRawDataRequest();
               // With inputData, the reply's lpbData is delivered in an OCPtrRawDataEvent instead
               // of a plain completion event.
               if (saveInputData)
                  rq.wInputData = 1;
               else
                  rq.wInputData = 0;
               rq.lpbData = saveRawData;
               // ulSize is the full array length, and the bytes are sent as they are.
               rq.ulSize = saveRawData.length;
               do
               {
                  // A throw from either status check ends execute() without a completion event.
                  waiting = false;
                  // wait until media is present before printing
                  if (getPtrStatusSync().getMediaStatus().isEjected())
                  {
                     try
                     {
                        control.fireIntermediateEvent(
                           new IntermediateEvent(
                              WosaPTRService.this,
                              getOperationID(),
                              getIdentificationID(),
                              3123));
                        myTrc("Intermediate JXFS_I_PTR_NO_MEDIA_PRESENT");
                        // waiting also serves as the media wait flag, so cancel() during this loop
                        // ends it.
                        waiting = true;
                        boolean inserted = false;
                        do
                        {
                           // Each poll is a full WOSA status query, which also refreshes the
                           // caches and can switch the device online or offline.
                           if (!getPtrStatusSync().getMediaStatus().isEjected())
                           {
                              waiting = false;
                              inserted = true;
                              control.fireIntermediateEvent(
                                 new IntermediateEvent(
                                    WosaPTRService.this,
                                    getOperationID(),
                                    getIdentificationID(),
                                    3121));
                              myTrc("Intermediate JXFS_I_PTR_MEDIA_INSERTED");
                              break;
                           }
                           delay(pollStatusTime);
                        }
                        while (waiting);
                        // Only a cancel leaves the loop without insertion, and the job then ends
                        // with 1021 without printing.
                        if (!inserted)
                        {
                           // cancelled while waiting for media
                           control.fireOperationCompleteEvent(
                              new OperationCompleteEvent(
                                 WosaPTRService.this,
                                 getOperationID(),
                                 getIdentificationID(),
                                 1021));
                           myTrc("OC JXFS_E_CANCELLED");
                           return;
                        }
                     }
                     catch (JxfsException exc)
                     {
                        traceCaughtException(exc, "printRaw()/execute");
                        throw exc;
                     }
                  }

                  // Only success, no-hardware and cancel results are specific here; every other
                  // result is 1015 and starts the offline wait.
                  if (wosa.executeSync(rq, 0))
                     switch (wosa.lastCmdEvent.reply.result)
                     {

                        case -14:
                        case -13:
                           code = 1011;
                           break;
                        case -4:
                           code = 1021;
                           break;
                        case 0:
                           code = 0;
                           break;
                        default:
                           code = 1015;
                           break;
                     }
                  else
                     throw new JxfsException(1015);


                  ocTrc(code);

                  switch (code)
                  {
                     case 1015:
                     case 1011 : // we go offline
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);

               try
               {
                  // The raw data reply is read from wosa.lastCmdEvent, so this must run before any
                  // other bean call.
                  if (saveInputData)
                     control.fireOperationCompleteEvent(
                        new OCPtrRawDataEvent(
                           WosaPTRService.this,
                           getIdentificationID(),
                           code,
                           ((PrtRawDataReply) wosa.lastCmdEvent.reply).lpbData));
                  else
                     control.fireOperationCompleteEvent(
                        new OperationCompleteEvent(
                           WosaPTRService.this,
                           getOperationID(),
                           getIdentificationID(),
                           code));

               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "printRawData()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("printRawData", getControlId());
         }
         /**
          * Covers both the media wait and the offline wait. During the command itself cancel()
          * returns false.
          */
         public boolean cancel()
         {
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
               return false;
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }
      } //PrintRawJob
      return getQueue().addJob(new PrintRawJob(rawData, inputData, controlID));
   }

   /**
    * Reads a form; not supported.
    */

   public int readForm(String formName, int controlID) throws JxfsException
   {
      throw new JxfsException(1022);
   }

   /**
    * Read image from device
    */

   public int readImage(int controlID) throws JxfsException
   {
      String method = "readImage";
      isCallOk(controlID, method); //Test if service can be called
      // getReadImageCapability wraps the fixed defReadImageCap, so this check depends only on
      // initialize(), not on the device.
      JxfsPtrReadImageCapability cps = getReadImageCapability(controlID); //get capability
      if (!cps.isImageTIFSupported()
         && !cps.isImageMTFSupported()
         && !cps.isImageBMPSupported())
         throw new JxfsException(1022);

      // Command job that listens for media events while the image is read.
      class ReadImageJob extends JxfsServiceJob implements WOSADevListener
      {
         /**
          * True while waiting for the device to come online; used by cancel.
          */
         private volatile boolean waiting;
         /**
        * Fires event.
        */
         private IJxfsEventNotification control;

         /**
          * Creates the read image job.
          */
         public ReadImageJob(int aControlID)
         {
            super(aControlID, 3082);
         }
         public void execute() throws JxfsException
         {
            int code;
            JxfsPtrImage ptrImage;
            control = getQueue().getControl(getControlId());
            if (control != null)
            {

               // ---- WOSA -----
               do
               {
                  waiting = false;
                  /////////////////////////////////////////////////////////////////////////////
                  //   How to cancel the executeSync()?
                  //   Use wosaCancelIsOk (JXFS Service property "wosaCancelIsOk")
                  //   Is wosaCancelIsOk true , use wosa.cancelCmd() !!!
                  /////////////////////////////////////////////////////////////////////////////
                  try
                  {
                     wosa.addWOSADevListener(this);
                     // Request 107 is executed, and on success its reply is read as
                     // PrtReadImageReply.
                     if (wosa.executeSync(new WOSAMessageRequest(107), 0))
                        switch (wosa.lastCmdEvent.reply.result)
                        {
                           case -14:
                           case -13:
                              code = 1011;
                              break;
                           case -4:
                              code = 1021;
                              break;
                           case 0:
                              code = 0;
                              break;
                           default:
                              code = 1015;
                              break;
                        }
                     else
                        throw new JxfsException(1015);
                  }
                  finally
                  {
                     wosa.removeWOSADevListener(this);
                  }
                  ocTrc(code);

                  switch (code)
                  {
                     case 1015:
                     case 1011 : // we go offline
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);

               if (code == 0)
               {
                  int type = 0;
                  // wImageType 1, 2 and 3 give 3112, 3113 and 3114. Anything else leaves type 0.
                  switch (((PrtReadImageReply) wosa.lastCmdEvent.reply).wImageType)
                  {
                     case 1 :
                        type = 3112;
                        break;
                     case 2 :
                        type = 3113;
                        break;
                     case 3 :
                        type = 3114;
                        break;
                  }
                  ptrImage =
                     new JxfsPtrImage(
                        ((PrtReadImageReply) wosa.lastCmdEvent.reply).lpImage,
                        type);
               }
               else
                  ptrImage = null;

               try
               {
                  control.fireOperationCompleteEvent(
                     new OCPtrReadImageEvent(
                        WosaPTRService.this,
                        getIdentificationID(),
                        code,
                        ptrImage));
               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "readImage()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("readImage", getControlId());
         }
         public boolean cancel()
         {
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
               if (wosaCancelIsOk)
               {
                  myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                  return wosa.cancelCmd(wosa.lastResult.requestID).retcode == 0;
               }
               else
               {
                  myTrc("wosa cancel disabled");
                  return false;
               }
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }

         /////////////////////////////////////////////////////////////////////////////
         // PART II: WOSA wosa events
         public void handleDevEvt(WOSADevEvent event)
         {
            int code;

            // Same media event handling as mediaExtents: 101→3123, 102→3121 plus a media status
            // broadcast; other events are ignored.
            switch (event.reply.command)
            {
               case 101 :
                  code = 3123;
                  break;

               case 102 :
                  code = 3121;
                  sendMediaStatus(4);
                  break;
               default : // ignore
                  return;
            }
            myTrc("Intermediate wosa #"
               + event.reply.command
               + " -> "
               + getJxfsTxt(code));
            try
            {
               control.fireIntermediateEvent(
                  new IntermediateEvent(
                     WosaPTRService.this,
                     getOperationID(),
                     getIdentificationID(),
                     code));
            }
            catch (JxfsException exc)
            {
               traceCaughtException(exc, "readImage()/evnt/execute");
            }
         }
      } //ReadImageJob
      return getQueue().addJob(new ReadImageJob(controlID));
   }

   /**
    * CONTROL/SERVICE AVAILABILITY-------------------------------------------------------
    * Register control in service.
    */

   public int registerControl(String device_control_type, IJxfsEventNotification callbacks_implementing_control) throws JxfsException
   {
      int control_id;
      if (isTraceActive(80))
         trace(80, "WosaPTRService.registerControl(device_control_type:" + device_control_type + ")");

      // The queue assigns the control id that every later call passes back. Registration needs
      // neither an open device nor a bean.
      control_id =
         getQueue().registerControl(
            callbacks_implementing_control,
            device_control_type);

      if (isTraceActive(80))
         trace(80, "WosaPTRService.registerControl returns control_id:" + control_id);
      return control_id;
   }

   /**
    * Releases the queue and unlocks the WOSA device.
    */

   public boolean release(int timeout, int control_id) throws JxfsException
   {
      checkShutdown(control_id);
      boolean success;
      // Mirrors claim: the queue release comes first, then the WOSA unlock.
      success = getQueue().release(timeout, control_id, this);
      if (success)
      {
         // release device claim
         success
            = wosa.unlockSync();
         // If the unlock fails, the queue claim is taken back, so the queue keeps matching the
         // device's lock.
         if (success)
         {
            getJxfsState().setClaimed(false);
         }
         else
            getQueue().claim(timeout, control_id, this);
      }
      return success;
   }

   /**
     * Releases internal resource; nothing to do.
     */

   public synchronized void releaseInternal(int control_id)
   {
      return;
   }

   /**
    * Resets the printer; not supported.
    */

   public int resetPrinter(int controlID) throws JxfsException
   {
      String method = "resetPrinter";
      // Checks run first, so the caller gets 1001 or 1002 before 1022.
      isCallOk(controlID, method); // Test if service can be called

      JxfsException exc;
      exc =
         new JxfsException(
            1022,
            LocalizedErrorMessages.getFormattedMessage("JXFS053", new Object[] { method }));

      traceSentException(exc, "JXFS_E_NOT_SUPPORTED", method);
      throw exc;
   }

   /**
    * Retracts the media.
    */

   public int retractMedia(int mediaControl, int controlID) throws JxfsException
   {
      String method = "retractMedia";
      isCallOk(controlID, method); //Test if service can be called
      JxfsPtrCtrlMediaCapability cps = getCtrlMediaCapability(controlID); //get capability
      // Like ejectMedia, but it needs retract support and has no stack check. A requested 0x200
      // bit is neither checked here nor mapped by the job.
      if (!(cps.isCtrlRetractSupported()
         &&
         (cps.isCtrlAlarmSupported() || ((1 & mediaControl) != 0) == false)
         &&
         (cps.isCtrlFlushSupported() || ((0x10 & mediaControl) != 0) == false)
         &&
         (cps.isCtrlSkipSupported() || ((0x100 & mediaControl) != 0) == false)
         &&
         (cps.isCtrlCutSupported() || ((4 & mediaControl) != 0) == false)
         &&
         (cps.isCtrlPartialCutSupported() || ((0x20 & mediaControl) != 0) == false)
         &&
         (cps.isCtrlStampSupported() || ((2 & mediaControl) != 0) == false)))
         throw new JxfsException(1022);

      // Command job that listens only for media taken events while the retract runs.
      class RetractMediaJob
         extends JxfsServiceJob
         implements WOSADevListener
      {
         /**
          * Requested media control flags.
          */
         private final int saveMediaCtrl;
         /**
          * True while waiting for the device to come online; used by cancel.
          */
         private volatile boolean waiting;
         /**
          * Fires event.
          */
         private IJxfsEventNotification control;

         /**
          * Constructor
          */
         public RetractMediaJob(int aMediaCtrl, int aControlID)
         {
            super(aControlID, 3083);
            saveMediaCtrl = aMediaCtrl;
         }
         public void execute() throws JxfsException
         {
            int code;
            control = getQueue().getControl(getControlId());
            if (control != null)
            {

               // ---- WOSA -----
               PrtCtrlMediaRequest rq = new PrtCtrlMediaRequest();
               // 32 (0x20) is the fwControl bit that getCtrlMediaCapability turns into JXFS 0x80.
               // The other flags map as in ejectMedia; for example, 0x14 gives 0x20|0x10|4 = 0x34.
               rq.lpdwMediaControl = 32; // retract
               if ((1 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 0x100;
               if ((0x10 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 0x10;
               if ((0x100 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 8;
               if ((4 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 4;
               if ((0x20 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 0x80;
               if ((2 & saveMediaCtrl) != 0)
                  rq.lpdwMediaControl |= 0x1000;
               do
               {
                  waiting = false;
                  // The listener is scoped to the command, as in ejectMedia.
                  try
                  {
                     wosa.addWOSADevListener(this);
                     if (wosa.executeSync(rq, 0))
                        switch (wosa.lastCmdEvent.reply.result)
                        {
                           // -114 counts as success together with 0, the counterpart of -115 in
                           // ejectMedia.
                           case -114:
                           case 0:
                              code = 0;
                              break;
                           case -104:
                              code = 3006;
                              break;
                           case -102:
                              code = 3016;
                              break;
                           case -14:
                           case -13:
                              code = 1011;
                              break;
                           case -4:
                              code = 1021;
                              break;
                           default:
                              code = 1015;
                              break;
                        }
                     else
                        throw new JxfsException(1015);
                  }
                  finally
                  {
                     wosa.removeWOSADevListener(this);
                  }
                  ocTrc(code);

                  switch (code)
                  {
                     case 1015:
                     case 1011: // we go offline
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);

               try
               {
                  control.fireOperationCompleteEvent(
                     new OperationCompleteEvent(
                        WosaPTRService.this,
                        getOperationID(),
                        getIdentificationID(),
                        code));
               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "retractMedia()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("retractMedia", getControlId());
         }
         public boolean cancel()
         {
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
               if (wosaCancelIsOk)
               {
                  myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                  return wosa.cancelCmd(wosa.lastResult.requestID).retcode == 0;
               }
               else
               {
                  myTrc("wosa cancel disabled");
                  return false;
               }
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }

         /////////////////////////////////////////////////////////////////////////////
         // PART II: WOSA wosa events
         public void handleDevEvt(WOSADevEvent event)
         {
            int code;

            // Only media taken (106) is forwarded, as intermediate 3122.
            switch (event.reply.command)
            {
               case 106 : // media taken
                  code = 3122;
                  break;

               default : // ignore
                  return;
            }
            myTrc("IEvent wosa WFS_SRVE_PTR_MEDIATAKEN -> JXFS_I_PTR_MEDIA_TAKEN");
            try
            {
               control.fireIntermediateEvent(
                  new IntermediateEvent(
                     WosaPTRService.this,
                     getOperationID(),
                     getIdentificationID(),
                     code));
            }
            catch (JxfsException exc)
            {
               traceCaughtException(exc, "retractMedia()evnt/execute");
            }
         }
      } //RetractMediaJob
      return getQueue().addJob(new RetractMediaJob(mediaControl, controlID));

   }

   /**
    *  creates new mediaStatus containing status specified
    * as argument and broadcasts it as media status and as PTR media status
    */

   private void sendMediaStatus(int status)
   {
      // Replaces the cached media status, so getPtrStatus returns this value until the next query
      // or event.
      myMediaStatus = new JxfsMediaStatus(status);
      broadcastStatus(new StatusEvent(this, 13, myMediaStatus));

      // The same status object is broadcast twice: as general status 13 (JXFS_S_MEDIA_STATUS) and
      // as printer status 3027 (JXFS_S_PTR_MEDIA).
      broadcastStatus(new StatusEvent(this, 3027, myMediaStatus));
   }

   /**
    * fires an OperationCompleteEvent OK to job indicating that no hardware
    * service is required
    */

   private void sendOperationCompleteOK(IJxfsServiceJob job)
   {
      OperationCompleteEvent oevt;
      oevt =
         new OperationCompleteEvent(
            this,
            job.getOperationID(),
            job.getIdentificationID(),
            0);
      try
      {
         // The result is always 0. A delivery failure is traced, and the open or close itself is
         // not undone.
         getQueue().getControl(job.getControlId()).fireOperationCompleteEvent(oevt);
         myTrc("OC event for open/close");
      }
      catch (JxfsException exc)
      {
         traceCaughtException(exc, "open/close");
      }
   }

   /**
    *  Sets the forms configuration of the PTR device. see
    * <i>XFS Programmer's Reference</i>.
    */

   public void setFormsConfig(JxfsPtrFormsConfig formsConfig, int controlID)
      throws JxfsException
   {
      isCallOk(controlID, "setFormsConfig"); // Test if service can be called
      // Stored as given. Jobs read it when they execute, so a change also affects printForm and
      // mediaExtents jobs that are already queued.
      myFormsConfig = formsConfig;
   }

   /**
    * Resets retract count; only a count of 0 is accepted.
    */

   public void setRetractCount(JxfsPtrRetractCount rc, int controlID) throws JxfsException
   {
      String method = "setRetractCount";
      isCallOk(controlID, method); // Test if service can be called
      // Needs retract support in the cached caps; otherwise 1022.
      if (getCtrlMediaCapability(controlID).isCtrlRetractSupported() == false)
         throw new JxfsException(1022);
      // Only 0 is accepted; for example, 5 throws 1018 before anything is sent.
      if (rc.getRetractCount() != 0)
         throw new JxfsException(1018);
      synchronized (wosa)
      {
         // The lock ties the result check to this command. A failed call or any non-zero result
         // gives 1015.
         if (!wosa.executeSync(new WOSAMessageRequest(106), 0) || wosa.lastCmdEvent.reply.result != 0)
            throw new JxfsException(1015);
      }
   }

   /**
    * shuts down device service
    */

   public void shutdown() throws JxfsException
   {
      if (isTraceActive(80))
         trace(80, "WosaPTRService.shutdown() begins.");
      // Set before the queue shutdown, so new calls fail with 1001 in the meantime.
      shuttingDownIsActive = true;

      // The flag is cleared afterwards, so the service accepts calls again once shutdown()
      // returns.
      getQueue().shutdown(true);

      shuttingDownIsActive = false;

      if (isTraceActive(80))
         trace(80, "WosaPTRService.shutdown() returns.");
   }

   /**
    *  Produces trace information according to JxfsLogger
    */

   private void trace(int level, String message)
   {
      // Prefixes each message with the class name before handing it to the logger.
      JxfsLogger.getReference().writeLog(
         this,
         ORIGIN,
         level,
         getClass().getName() + ":\n " + message);
   }
   /**
    *  Standard exception trace
    */

   private void traceCaughtException(Exception exception, String method)
   {
      String st;

      // Both writes happen only at level 82, and console output additionally needs consoleTrace.
      if (isTraceActive(82))
      {
         st =
            "Exception caught in method: "
               + method
               + "(): Type="
               + exception.getClass().getName()
               + "  Message= "
               + exception.getMessage();
         trace(82, st);
         myTrc(st);
      }
   }

   /**
    * Standard exception trace
    */
   private void traceSentException(JxfsException exception, String errCodeConstant, String method)
   {
      String st;

      // Same gating as traceCaughtException; the constant name passed in labels the code.
      if (isTraceActive(82))
      {
         st =
            "Exception "
               + errCodeConstant
               + " thrown in method: "
               + method
               + "(): "
               + exception.getMessage();
         trace(82, st);
         myTrc(st);
      }
   } // eof. traceSentException

   /**
    * turns media see
    * <i>XFS Programmer's Reference</i>.
    */

   public int turnMedia(int controlID) throws JxfsException
   {
      String method = "turnMedia";
      isCallOk(controlID, method); //Test if service can be called
      // The turn capability comes from fwControl bit 0x800.
      JxfsPtrCtrlTurnCapability cps = getCtrlTurnCapability(controlID);
      if (cps.isCtrlTurnMediaSupported() == false)
         throw new JxfsException(1022);

      // Plain command job without an event listener.
      class TurnMediaJob extends JxfsServiceJob
      {
         /**
          * True while waiting for the device to come online; used by cancel.
          */
         private volatile boolean waiting;

         /**
          * Creates the turn media job.
          */
         public TurnMediaJob(int aControlID)
         {
            super(aControlID, 3084);
         }
         public void execute() throws JxfsException
         {
            int code;
            IJxfsEventNotification control = getQueue().getControl(getControlId());
            if (control != null)
            {
               // ---- WOSA -----
               PrtCtrlMediaRequest rq = new PrtCtrlMediaRequest();
               // 2048 (0x800) is the bit that getCtrlTurnCapability turns into JXFS 4.
               rq.lpdwMediaControl = 2048;
               do
               {
                  /////////////////////////////////////////////////////////////////////////////
                  //   How to cancel the executeSync()?
                  //   Use wosaCancelIsOk (JXFS Service property "wosaCancelIsOk")
                  //   Is wosaCancelIsOk true , use wosa.cancelCmd() !!!
                  /////////////////////////////////////////////////////////////////////////////
                  waiting = false;
                  if (wosa.executeSync(rq, 0))
                     switch (wosa.lastCmdEvent.reply.result)
                     {
                        // Result mapping identical to the ATP jobs.
                        case -117:
                        case -116:
                           code = 3015;
                           break;
                        case -102:
                           code = 3016;
                           break;
                        case -14:
                        case -13:
                           code = 1011;
                           break;
                        case -4:
                           code = 1021;
                           break;
                        case 0:
                           code = 0;
                           break;
                        default:
                           code = 1015;
                           break;
                     }
                  else
                     throw new JxfsException(1015);

                  ocTrc(code);

                  // Same offline wait and retry as the ATP jobs.
                  switch (code)
                  {
                     case 1015:
                     case 1011: // we go offline
                        waiting = true;
                        goOffline(false);
                        myTrc("waiting for online");
                        while (waiting && getJxfsState().isHardwareError())
                           delay(pollStatusTime); // wait until device status is normal
                        code = 1021; // the operation is reported as cancelled
                        break;

                     default:
                        ;
                  }
               }
               while (waiting);

               try
               {
                  control.fireOperationCompleteEvent(
                     new OperationCompleteEvent(
                        WosaPTRService.this,
                        getOperationID(),
                        getIdentificationID(),
                        code));
               }
               catch (JxfsException exc)
               {
                  traceCaughtException(exc, "turnMedia()/execute");
                  throw exc;
               }
            }
            else
               noCtrlTrc("turnMedia", getControlId());
         }
         public boolean cancel()
         {
            if (waiting)
            {
               waiting = false;
               return true;
            }
            else
               if (wosaCancelIsOk)
               {
                  myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                  return wosa.cancelCmd(wosa.lastResult.requestID).retcode == 0;
               }
               else
               {
                  myTrc("wosa cancel disabled");
                  return false;
               }
         }
         public String getLogOrigin()
         {
            return ORIGIN;
         }
      } //TurnMediaJob

      return getQueue().addJob(new TurnMediaJob(controlID));
   }

   /**
    * Updates device firmware; not available.
    */

   public boolean updateFirmware(int control_id) throws JxfsException
   {
      throw new JxfsException(1011);
   }

   /**
    * wakes up from power save mode
    */

   public int wakeUpFromPowerSave(int control_id) throws JxfsException
   {
      // Returned instead of an identification id: no job is queued and no event follows.
      final int NOT_AVAILABLE = -1;
      isCallOk(control_id, "wakeUpFromPowerSave"); //Test if service can be called
      //power save mode is not supported
      return NOT_AVAILABLE;
   }
}
