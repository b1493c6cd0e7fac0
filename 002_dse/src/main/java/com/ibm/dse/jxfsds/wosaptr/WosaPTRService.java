package com.ibm.dse.jxfsds.wosaptr;

import com.ibm.dse.wosabean.PrtCapsReply;
import com.ibm.dse.wosabean.PrtCtrlMediaRequest;
import com.ibm.dse.wosabean.PrtFieldErrorReply;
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

/**
 * WosaPTRService is a printer service which supports WOSA-standards.<p>
 *
 * It contains the declarations and expected implementation of basic 
 * operations for a printer device.<p>
 *
 * @see	IJxfsPrinterService 
 * @see	IJxfsEjectService 
 * @see	IJxfsRetractService 
 * @see	IJxfsMediaTurnService 
 * @see	IJxfsReadService 
 */
public class WosaPTRService implements
        JxfsConst,
        JxfsPrinterConst,
        IJxfsPrinterService,
        IJxfsEjectService,
        IJxfsRetractService,
        IJxfsMediaTurnService,
        IJxfsReadService,

        IQueueResponse,
        WOSAConst,
        WOSAPtrConst,
        WOSACmdListener,
        WOSADevListener

{

    //------------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------------

    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor " + "5648-D89" + " (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
    /**
	 * "Id" (VersionControl) string of this class
	 */
    public final static String JXFS_VERSION_CONTROL = "@(#) com/ibm/dse/jxfsds/wosaptr/WosaPTRService.java 001b:3 2000/06/12 16:41:15 $-JIP;";
	/**
	 * Service Copyright
	 */
    public static final String JXFS_COPYRIGHT = "(C) Copyright Example Vendor, " + "2000. All rights reserved.";

    /**
     * Opens not yet closed; see openInternal and closeInternal.
     */
    private int openCount = 0;
    private final int INTERNAL_TIMEOUT = 2000;
    private boolean shuttingDownIsActive = false;
    private JxfsLocalDeviceInformation localDeviceInfo;
    private final JxfsStatus jxfsState = new JxfsStatus();
    /**
     * Read by printForm and mediaExtents jobs at execution time.
     */
    private JxfsPtrFormsConfig myFormsConfig;
    private JxfsMediaStatus myMediaStatus;
    private JxfsThresholdStatus myPaperStatus;
    private JxfsThresholdStatus myTonerStatus;
    private JxfsThresholdStatus myInkStatus;
    private JxfsThresholdStatus myRetractStatus;
    private JxfsPtrLampStatus myLampStatus;
    /**
     * Filled once by getWosaCapsOnce, and null until the first successful caps query.
     */
    private PrtCapsReply myWosaCaps;

    private final QueueControl queue = new QueueControl(1);
    private String wosaSPM;
    private WOSADeviceBean wosa;
    private int josaTraceLevel;
    /**
     * When false, cancel() on a running WOSA command returns false, and only offline waits can be
     * cancelled.
     */
    private boolean wosaCancelIsOk;
    private short defFormResol;
    private int defReadImageCap;
    /**
     * Gates all console output from myTrc and the event trace text in handleDevEvt.
     */
    private boolean consoleTrace;

    // polling interval in ms while waiting for the device
    private static final int pollStatusTime = 250;

    private static final String ORIGIN = "PTR_DS";

    //------------------------------------------------------------------------------
    // methods
    //------------------------------------------------------------------------------

	/**
	 * WosaPTRService constructor
	 */

    public WosaPTRService() {
        JxfsLogger.getReference().registerModule(ORIGIN, "Wosa Document Printer Device Service");
        try {
            // If this default config cannot be built, the exception is swallowed and myFormsConfig
            // stays null until setFormsConfig.
            myFormsConfig = new JxfsPtrFormsConfig(
                    3109,
                    3103,
                    2999,
                    2999,
                    1,
                    1);
        } catch (JxfsException ex) {
        }
        // Null statuses make the first getPtrStatus query the device. wosa stays null until open
        // creates the bean.
        myMediaStatus = null;
        myPaperStatus = null;
        myTonerStatus = null;
        myInkStatus = null;
        myRetractStatus = null;
        myLampStatus = null;
        myWosaCaps = null;
        wosa = null;
    }

    /**
	 * The atpBackward method instructs the Service to move the print media 
	 * backwards when a Media Transport Path device is available on the device. 
	 * This allows the Service to perform retries if required. 
	 * The media is stopped with the trailing edge in the print area which 
	 * allows a print procedure which performs validations on two parts of a 
	 * document. After the first validation phase the media will be at the 
	 * retracted bin if there is no media transport path available.<p>
	 *
	 * A OperationCompleteEvent event will be generated when the operation 
	 * completes.
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier (oid)
	 */

    @Override
    public int atpBackward(int controlId) throws JxfsException {
        // Shutdown, registration and open state are checked before the capability query and before
        // queueing. These errors are thrown to the caller and never sent as events.
        isCallOk(controlId, "atpBackward");

        // The capability query reads the cached WOSA caps and asks the device on first use, so
        // this call can also throw FAILURE or NOHARDWARE.
        if (!getCtrlTurnCapability(controlId).isCtrlATPBackwardSupported()) {
            throw new JxfsException(JXFS_E_NOT_SUPPORTED);
        }

        //-------------------------------------------------------------------------------------
        class AtpBackwardJob extends JxfsServiceJob {

            private volatile boolean waiting;

            public AtpBackwardJob(int controlId) {
                super(controlId, 3074);
            }

            @Override
            public void execute() throws JxfsException {

                // The control can be deregistered between addJob and execution. The job then ends
                // silently with no event.
                IJxfsEventNotification ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("atpBackward", getControlId());
                    return;
                }

                //Request wosa cmd
                PrtCtrlMediaRequest mr = new PrtCtrlMediaRequest();
                // WOSA bit 0x400 is the bit getCtrlTurnCapability tests for this operation.
                // atpForward uses 0x200 and turnMedia uses 0x800 in the same way.
                mr.lpdwMediaControl = 0x400;

                int rc = 0;
                do {
                    // Reset on every pass so a retry starts out not waiting. cancel() uses this
                    // flag to tell the offline wait apart from a running WOSA command.
                    waiting = false;
                    // A false return from executeSync ends execute with an exception. This job
                    // then fires no OperationCompleteEvent itself.
                    if (!wosa.executeSync(mr, 0)) {
                        throw new JxfsException(JXFS_E_FAILURE);
                    }
                    // Any WOSA result not listed here becomes JXFS_E_FAILURE and so enters the
                    // offline wait below. Only -13/-14 share that path deliberately as NOHARDWARE.
                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        case -102 :
                            rc = JXFS_E_PTR_NO_MEDIA_PRESENT;
                            break;
                        case -116 :
                        case -117 :
                            rc = 3015;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    // FAILURE and NOHARDWARE are never passed straight to the control. The job
                    // marks the device offline and blocks here until goOnline clears the hardware
                    // error flag or cancel() clears waiting. goOnline is called from a device
                    // status event or from a status query.
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            // Polls every pollStatusTime (250 ms) with no upper limit. Only a
                            // cancel or the device returning online ends the wait, so a device
                            // that stays offline keeps this job, and the queue behind it, waiting.
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            // Reached only after the offline wait ends. If cancel() cleared
                            // waiting, the do-while exits and CANCELLED is reported. If the device
                            // came back online while waiting is still true, the command is sent
                            // again and this value is overwritten by the next result.
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                try {
                    // A firing error is traced and rethrown to the queue. The control has then
                    // received no completion for this operation.
                    ctrl.fireOperationCompleteEvent(new OperationCompleteEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), rc));
                } catch (JxfsException ex) {
                    traceCaughtException(ex, "atpBackward()/execute");
                    throw ex;
                }

            }//execute

            /** returns true if cancelled */
            @Override
            public boolean cancel() {
                // While the job sits in the offline wait, clearing waiting is enough to end it.
                // Otherwise the running WOSA request is cancelled, but only when wosaCancelIsOk is
                // set from the configuration. A nonzero retcode from cancelCmd is reported as not
                // cancelled.
                if (waiting) {
                    waiting = false;
                    return true;
                }
                if (wosaCancelIsOk) {
                    // The request id comes from the bean's most recent request, not from a value
                    // this job kept when it sent its command.
                    myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                    int rc = wosa.cancelCmd(wosa.lastResult.requestID).retcode;
                    if (rc == 0) {
                        return true;
                    }
                    return false;
                }
                myTrc("wosa cancel disabled");
                return false;
            }//cancel

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }
        }//-------------------------------------------------------------------
        AtpBackwardJob ja = new AtpBackwardJob(controlId);
        return getQueue().addJob(ja);
    }

    /**
	 * The atpForward method instructs the Service to move the print media 
	 * forwards when a Media Transport Path device is available on the device. 
	 * This allows the Service to perform retries if required. The media is 
	 * stopped with the trailing edge in the print area which allows a print
	 * procedure which performs validations on two parts of a document. 
	 * After the first validation phase the media will be at the 
	 * retracted bin if there is no media transport path available.<p>
	 *
	 * A OperationCompleteEvent event will be generated when the operation 
	 * completes.
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier (oid)
	 */

    @Override
    public int atpForward(int controlId) throws JxfsException {
        isCallOk(controlId, "atpForward");

        if (!getCtrlTurnCapability(controlId).isCtrlATPForwardSupported()) {
            throw new JxfsException(JXFS_E_NOT_SUPPORTED);
        }

        //-------------------------------------------------------------------------------------
        class AtpForwardJob extends JxfsServiceJob {

            private volatile boolean waiting;

            public AtpForwardJob(int controlId) {
                super(controlId, 3075);
            }

            @Override
            public void execute() throws JxfsException {

                IJxfsEventNotification ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("atpForward", getControlId());
                    return;
                }

                //Request wosa cmd
                PrtCtrlMediaRequest mr = new PrtCtrlMediaRequest();
                // Same sequence as atpBackward, with WOSA bit 0x200. The retry, wait and cancel
                // rules are identical.
                mr.lpdwMediaControl = 0x200;

                int rc = 0;
                do {
                    waiting = false;
                    if (!wosa.executeSync(mr, 0)) {
                        throw new JxfsException(JXFS_E_FAILURE);
                    }
                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        case -102 :
                            rc = JXFS_E_PTR_NO_MEDIA_PRESENT;
                            break;
                        case -116 :
                        case -117 :
                            rc = 3015;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                try {
                    ctrl.fireOperationCompleteEvent(new OperationCompleteEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), rc));
                } catch (JxfsException ex) {
                    traceCaughtException(ex, "atpForward()/execute");
                    throw ex;
                }

            }//execute

            //returns true if cancelled
            @Override
            public boolean cancel() {
                if (waiting) {
                    waiting = false;
                    return true;
                }
                if (wosaCancelIsOk) {
                    myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                    int rc = wosa.cancelCmd(wosa.lastResult.requestID).retcode;
                    if (rc == 0) {
                        return true;
                    }
                    return false;
                }
                myTrc("wosa cancel disabled");
                return false;
            }//cancel

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }
        }//-------------------------------------------------------------------
        AtpForwardJob ja = new AtpForwardJob(controlId);
        return getQueue().addJob(ja);
    }

    /**
	 * Sends status event to all registered controls, and traces
	 * 
	 * @param statusEvent the event with its status set up
	 */

    private void broadcastStatus(StatusEvent statusEvent) {
        myTrc("status sent: " + getJxfsTxt(statusEvent.getStatus()));
        Enumeration em = getQueue().getAllControls();
        while (em.hasMoreElements()) {
            IJxfsEventNotification ctrl = (IJxfsEventNotification) em.nextElement();
            // A failing control is traced and skipped, so the others still receive the event.
            try {
                ctrl.fireStatusEvent(statusEvent);
            } catch (JxfsException ex) {
                traceCaughtException(ex, "broadcastStatus");
            }
        }
        if (isTraceActive(JxfsLogger.trcLevel1)) {
            trace(JxfsLogger.trcLevel1, "Status Event #" + statusEvent.getStatus() + " as " + statusEvent.getClass().getName());
        }
    }

    /**
	 * Method cancel cancels the asynchronous operation with identification_id. 
	 * If no asynchronous operation is in progress, it will return an exception. 
	 * When completion of the operation is effected by executing the 
	 * notification method OC, the parameter code is set to JXFS_E_CANCELLED.
	 *
	 * @param identification_id Identification associated with an asynchronous operation
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 */

    @Override
    public void cancel(int identificationId, int controlId) throws JxfsException {
        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "WosaPTRService.cancel(" + "identification_id:" + identificationId + ", control_id:" + controlId + ")");
        }
        checkShutdown(controlId);

        // cancelJob's result is only traced. A job that could not be cancelled raises no error to
        // the caller.
        boolean rc = getQueue().cancelJob(identificationId, true);
        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "WosaPTRService.cancel: cancelJob returns with:" + rc);
        }
    }

    /**
	 * Checks the internal state of the Service
	 *
	 */

    public boolean checkInternal() {
        return true;
    }

    /**
	 * Checks if the Service is in shutdown mode
	 *
	 * @exception JxfsException	Thrown when an error is detected
	 */

    private void checkShutdown(int controlId) throws JxfsException {
        // shuttingDownIsActive is true only while shutdown() runs the queue shutdown. Calls made
        // during that time fail with 1001.
        if (shuttingDownIsActive) {
            if (isTraceActive(JxfsLogger.trcLevel2)) {
                trace(JxfsLogger.trcLevel2, "Service." + "checkShutdown(control_id:" + controlId + ")" + " command will be canceled because of shutdown is active.");
            }
            throw new JxfsException(1001);
        }
        return;
    }

    /**
	 * The claim method gives the calling application control over a device. 
	 * The device can be released by using the <code>release</code> method. 
	 * <code>claim</code> will be successful only when no other applications have 
	 * claimed the device. 
	 *
	 * @param timeout Timeout value (in milliseconds) for the Service to wait. 
	 * JxfsConst.JXFS_FOREVER true means claim will wait indefinitely until 
	 * control is acquired.
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return True if claim is successfull
	 */

    @Override
    public boolean claim(int timeout, int controlId) throws JxfsException {
        checkShutdown(controlId);

        boolean ok;
        // claimPending is set before the queue call and cleared here on exception or when the
        // claim fails. On success, claimed is set instead.
        getJxfsState().setClaimPending(true);
        try {
            ok = getQueue().claim(timeout, controlId, this);
            // The device lock follows the queue claim and uses the same timeout. An exception from
            // either clears the pending flag and propagates.
            wosa.lockSync(timeout);
        } catch (JxfsException ex) {
            getJxfsState().setClaimPending(false);
            throw ex;
        }
        if (ok) {
            getJxfsState().setClaimed(true);
        } else {
            getJxfsState().setClaimPending(false);
        }
        return ok;
    }//claim

    /**
	 * claimInternal gets issued to separate claims of different control instances
	 * 
	 * @param ctrlID
	 *            service's own control id
	 */
    public synchronized void claimInternal(int ctrlID) {
        return;
    }

    /**
	 * In a synchronous implementation of the close method, status events are 
	 * propagated by all registered controls, and an exception is thrown if one 
	 * of the propagated status events capable of throwing JxfsException is thrown.
	 *
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier or 0 (for synchronous implementations)
	 */

    @Override
    public int close(int controlId) throws JxfsException {
        checkShutdown(controlId);
        return getQueue().close(new CloseJob(this, controlId));
    }

    /**
	 * closeInternal busines method
	 * @param serviceJob current job
	 */
    public synchronized void closeInternal(IJxfsServiceJob serviceJob) {
        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "Service." + "closeInternal(controlID:" + serviceJob.getControlId() + ")");
        }
        // Each close counts one open down; the last one closes the WOSA session shared by all
        // controls. If closeSync fails, openCount and the open flag stay as they were, but the
        // control is still sent a successful completion.
        if (openCount > 1) {
            openCount--;
        } else if (openCount == 1) {
            if (wosa.closeSync()) {
                openCount--;
                getJxfsState().setOpen(false);
            }
        }
        sendOperationCompleteOK(serviceJob);
        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "Service." + "closeInternal returns, openCount is:" + openCount + ")");
        }
    }

    /**
	 * Reports a connection failure
	 *
	 * @param control_id Device Control Id
	 */

    @Override
    public void connectionFailure(int controlId) {
        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "WosaPTRService." + "connectionFailure(control_id:" + controlId + ")");
        }

        // Release, close and deregister each run in their own try, so one failure does not stop
        // the rest. Deregister comes last, so the control id is still known to the queue for the
        // first two.
        try {
            // INTERNAL_TIMEOUT is 2000 ms.
            release(INTERNAL_TIMEOUT, controlId);
        } catch (JxfsException ex1) {
        }
        try {
            close(controlId);
        } catch (JxfsException ex2) {
        }
        try {
            deregisterControl(controlId);
        } catch (JxfsException ex3) {
        }
    }//connectionFailure

    /**
	 * The ctrlMedia method instructs the Service to send control commands to the Printer.
	 *
	 * A OperationCompleteEvent event will be generated when the operation 
	 * completes.
	 *
	 * @param med_ctrl	Media control flag. It can be one or more of
	 * JXFS_PTR_CTRL_ALARM | JXFS_PTR_CTRL_FLUSH | JXFS_PTR_CTRL_SKIP
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier (oid)
	 */

    @Override
    public int ctrlMedia(int mediaCtrl, int controlId) throws JxfsException {
        isCallOk(controlId, "ctrlMedia");

        // This local shadows the field of the same name and holds the translated J/XFS capability,
        // not the WOSA caps reply.
        JxfsPtrCtrlMediaCapability myWosaCaps = getCtrlMediaCapability(controlId);
        // Only the 0x1, 0x10 and 0x100 bits are validated. Any other bit in mediaCtrl passes this
        // check and is dropped by the translation in the job.
        if ((!myWosaCaps.isCtrlAlarmSupported()) && ((mediaCtrl & 0x1) != 0)
                || (!myWosaCaps.isCtrlFlushSupported()) && ((mediaCtrl & 0x10) != 0)
                || (!myWosaCaps.isCtrlSkipSupported()) && ((mediaCtrl & 0x100) != 0)) {
            throw new JxfsException(JXFS_E_NOT_SUPPORTED);
        }

        //-------------------------------------------------------------------------------------
        class CtrlMediaJob extends JxfsServiceJob {

            private volatile boolean waiting;
            private final int saveMediaCtrl;

            public CtrlMediaJob(int mediaCtrl, int controlId) {
                super(controlId, 3076);
                saveMediaCtrl = mediaCtrl;
            }

            @Override
            public void execute() throws JxfsException {
                IJxfsEventNotification ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("ctrlMedia", getControlId());
                    return;
                }

                //Request wosa cmd, J/XFS control flags translated to WOSA flags
                PrtCtrlMediaRequest mr = new PrtCtrlMediaRequest();
                // J/XFS to WOSA: 0x1 becomes 0x100, 0x10 stays 0x10, and 0x100 becomes 0x8. For
                // mediaCtrl 0x111 the request carries 0x118.
                mr.lpdwMediaControl = 0;
                if ((saveMediaCtrl & 0x1) != 0) {
                    mr.lpdwMediaControl |= 0x100;
                }
                if ((saveMediaCtrl & 0x10) != 0) {
                    mr.lpdwMediaControl |= 0x10;
                }
                if ((saveMediaCtrl & 0x100) != 0) {
                    mr.lpdwMediaControl |= 0x8;
                }

                int rc = 0;
                do {
                    waiting = false;
                    if (!wosa.executeSync(mr, 0)) {
                        throw new JxfsException(JXFS_E_FAILURE);
                    }
                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        case -102 :
                            rc = JXFS_E_PTR_NO_MEDIA_PRESENT;
                            break;
                        // -104 maps to JXFS_E_PTR_FLUSH_FAIL and is reported as is, without an
                        // offline wait.
                        case -104 :
                            rc = JXFS_E_PTR_FLUSH_FAIL;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                try {
                    ctrl.fireOperationCompleteEvent(new OperationCompleteEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), rc));
                } catch (JxfsException ex) {
                    traceCaughtException(ex, "ctrlMedia()/execute");
                    throw ex;
                }

            }//execute

            //returns true if cancelled			
            @Override
            public boolean cancel() {
                if (waiting) {
                    waiting = false;
                    return true;
                }
                if (wosaCancelIsOk) {
                    myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                    int rc = wosa.cancelCmd(wosa.lastResult.requestID).retcode;
                    if (rc == 0) {
                        return true;
                    }
                    return false;
                }
                myTrc("wosa cancel disabled");
                return false;
            }

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }
        }//-------------------------------------------------------------------
        CtrlMediaJob ja = new CtrlMediaJob(mediaCtrl, controlId);
        return getQueue().addJob(ja);
    }

    /**
	 * Insert a delay in current thread for a given millisecond time.
	 *
	 * @param time time in ms
	 */
    private void delay(int time) {
        // The interrupt is swallowed. Thread.sleep has already cleared the interrupt status, so
        // the polling loops keep running.
        try {
            Thread.sleep(time);
        } catch (InterruptedException ex) {
        }
    }

    /**
	 * Communicates to the Service the control created by the registerControl 
	 * method needs to be removed.
	 *
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 */

    @Override
    public void deregisterControl(int controlId) throws JxfsException {
        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "WosaPTRService." + "deregisterControl(control_id:" + controlId + ")");
        }
        getQueue().deregisterControl(controlId);
        return;
    }

    /**
	 * This is used for Device Vendors specific purpose.
	 *
	 * @param command	Command that must be predefined for the specific Service as agreed upon by a vendor and 
	 * JXFS device vendor partner.
	 * @param data		Optional Input/Output buffer.
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier (oid)
	 */

    @Override
    public int directIO(int command, JxfsType data, int controlId) throws JxfsException {
        // The call checks run first, so an unregistered or closed control gets that error before
        // NOT_SUPPORTED.
        isCallOk(controlId, "directIO");
        throw new JxfsException(JXFS_E_NOT_SUPPORTED);
    }

    /**
	 * The ejectMedia method instructs the Service to move the form to the 
	 * media eject or drop drawer area if available. It does not imply output of 
	 * a document. The form goes to the media eject port.
	 *
	 * @param med_ctrl	Media control flag. It can be one or more of
	 * JXFS_PTR_CTRL_ALARM | JXFS_PTR_CTRL_FLUSH |
	 * JXFS_PTR_CTRL_SKIP | JXFS_PTR_CTRL_STAMP | JXFS_PTR_CTRL_CUT | 
	 * JXFS_PTR_CTRL_PARTIALCUT | JXFS_PTR_CTRL_STACK
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier (oid)
	 */

    @Override
    public int ejectMedia(int mediaCtrl, int controlId) throws JxfsException {
        isCallOk(controlId, "ejectMedia");

        JxfsPtrCtrlMediaCapability myWosaCaps = getCtrlMediaCapability(controlId);
        // Eject support itself is required. Each optional flag is rejected only when it is set and
        // its capability is missing.
        if ((!myWosaCaps.isCtrlEjectSupported())
                || (!myWosaCaps.isCtrlAlarmSupported()) && ((mediaCtrl & 0x1) != 0)
                || (!myWosaCaps.isCtrlFlushSupported()) && ((mediaCtrl & 0x10) != 0)
                || (!myWosaCaps.isCtrlSkipSupported()) && ((mediaCtrl & 0x100) != 0)
                || (!myWosaCaps.isCtrlCutSupported()) && ((mediaCtrl & 0x4) != 0)
                || (!myWosaCaps.isCtrlPartialCutSupported()) && ((mediaCtrl & 0x20) != 0)
                || (!myWosaCaps.isCtrlStackSupported()) && ((mediaCtrl & 0x200) != 0)
                || (!myWosaCaps.isCtrlStampSupported()) && ((mediaCtrl & 0x2) != 0)) {
            throw new JxfsException(JXFS_E_NOT_SUPPORTED);
        }

        //-------------------------------------------------------------------------------------
        class EjectMediaJob extends JxfsServiceJob implements WOSADevListener {

            private IJxfsEventNotification ctrl;
            private volatile boolean waiting;
            private final int saveMediaCtrl;

            public EjectMediaJob(int mediaCtrl, int controlId) {
                super(controlId, 3077);
                saveMediaCtrl = mediaCtrl;
            }

            @Override
            public void execute() throws JxfsException {
                // ctrl is stored in a field before the listener is added, so handleDevEvt always
                // has a control to notify.
                ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("ejectMedia", getControlId());
                    return;
                }

                //Request wosa cmd, J/XFS control flags translated to WOSA flags
                PrtCtrlMediaRequest mr = new PrtCtrlMediaRequest();
                // Base bit 0x1 is the eject command, and the optional flags are ORed on. Example:
                // mediaCtrl 0x204 gives 0x1 | 0x4 | 0x40 = 0x45.
                mr.lpdwMediaControl = 0x1;
                if ((saveMediaCtrl & 0x1) != 0) {
                    mr.lpdwMediaControl |= 0x100;
                }
                if ((saveMediaCtrl & 0x10) != 0) {
                    mr.lpdwMediaControl |= 0x10;
                }
                if ((saveMediaCtrl & 0x100) != 0) {
                    mr.lpdwMediaControl |= 0x8;
                }
                if ((saveMediaCtrl & 0x4) != 0) {
                    mr.lpdwMediaControl |= 0x4;
                }
                if ((saveMediaCtrl & 0x20) != 0) {
                    mr.lpdwMediaControl |= 0x80;
                }
                if ((saveMediaCtrl & 0x200) != 0) {
                    mr.lpdwMediaControl |= 0x40;
                }
                // J/XFS 0x2 goes to WOSA 0x1000, while its capability check uses fwWriteForm in
                // getCtrlMediaCapability.
                if ((saveMediaCtrl & 0x2) != 0) {
                    mr.lpdwMediaControl |= 0x1000;
                }

                int rc = 0;
                do {
                    waiting = false;
                    try {
                        // The job listens only around executeSync, so it sees only events raised
                        // while its own command runs. The finally block removes it even when
                        // executeSync fails or throws.
                        wosa.addWOSADevListener(this);
                        if (!wosa.executeSync(mr, 0)) {
                            throw new JxfsException(JXFS_E_FAILURE);
                        }
                    } finally {
                        wosa.removeWOSADevListener(this);
                    }
                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                        // WOSA result -115 is reported as success as well.
                        case -115 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        case -102 :
                            rc = JXFS_E_PTR_NO_MEDIA_PRESENT;
                            break;
                        case -104 :
                            rc = JXFS_E_PTR_FLUSH_FAIL;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                try {
                    ctrl.fireOperationCompleteEvent(new OperationCompleteEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), rc));
                } catch (JxfsException ex) {
                    traceCaughtException(ex, "ejectMedia()/execute");
                    throw ex;
                }

            }//execute

            //returns true if cancelled			
            @Override
            public boolean cancel() {
                if (waiting) {
                    waiting = false;
                    return true;
                }
                if (wosaCancelIsOk) {
                    myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                    int rc = wosa.cancelCmd(wosa.lastResult.requestID).retcode;
                    if (rc == 0) {
                        return true;
                    }
                    return false;
                }
                myTrc("wosa cancel disabled");
                return false;
            }

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }

            //-------------------------------------------------------------------------------------
            // WOSADeviceBean events callback method.
            //-------------------------------------------------------------------------------------
            @Override
            public void handleDevEvt(WOSADevEvent evt) {
                int code = 0;
                // Only media taken (106) is forwarded, as an intermediate event of this operation.
                // The service-level listener separately broadcasts the media status for the same
                // event.
                switch (evt.reply.command) {

                    case 106 : // media taken
                        code = JXFS_I_PTR_MEDIA_TAKEN;
                        myTrc("IEvent wosa WFS_SRVE_PTR_MEDIATAKEN -> JXFS_I_PTR_MEDIA_TAKEN");
                        break;
                    default :
                        return;
                }//switch
                try {
                    ctrl.fireIntermediateEvent(new IntermediateEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), code));
                } catch (JxfsException ex2) {
                    traceCaughtException(ex2, "ejectMedia()evnt/execute");
                }
            }//handleDevEvt
        }//-------------------------------------------------------------------
        EjectMediaJob ja = new EjectMediaJob(mediaCtrl, controlId);
        return getQueue().addJob(ja);
    }

    /**
     * Undoes the logger registration made in the constructor and cleans up the bean created in
     * open.
     */
    public void finalize() {
        JxfsLogger.getReference().deregisterModule(ORIGIN);
        wosa.cleanup();
    }

    /**
	 * Method getCtrlMediaCapability returns the capability of the ctrlMedia function.
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected
	 * @return Capabilities struct of this Service	 
	 */

    @Override
    public JxfsPtrCtrlMediaCapability getCtrlMediaCapability(int controlId) throws JxfsException {
        isCallOk(controlId, "getCtrlMediaCapability");
        getWosaCapsOnce();

        // WOSA control capability flags translated to J/XFS control flags
        int jxfsAttr = 0;
        // WOSA fwControl bits become J/XFS flags here. The request translations in ctrlMedia,
        // ejectMedia and retractMedia must stay the inverse of these pairs. Example: fwControl
        // 0x10C gives 0x1 | 0x4 | 0x100 = 0x105, which the jobs turn back into WOSA 0x100 | 0x4 |
        // 0x8.
        if ((myWosaCaps.fwControl & 0x100) != 0) {
            jxfsAttr |= 0x1;
        }
        if ((myWosaCaps.fwControl & 0x4) != 0) {
            jxfsAttr |= 0x4;
        }
        // WOSA 0x1 and 0x20 are the base bits that ejectMedia and retractMedia send as their
        // command. Here they become J/XFS 0x8 and 0x80.
        if ((myWosaCaps.fwControl & 0x1) != 0) {
            jxfsAttr |= 0x8;
        }
        if ((myWosaCaps.fwControl & 0x10) != 0) {
            jxfsAttr |= 0x10;
        }
        if ((myWosaCaps.fwControl & 0x80) != 0) {
            jxfsAttr |= 0x20;
        }
        if ((myWosaCaps.fwControl & 0x2) != 0) {
            jxfsAttr |= 0x40;
        }
        if ((myWosaCaps.fwControl & 0x20) != 0) {
            jxfsAttr |= 0x80;
        }
        if ((myWosaCaps.fwControl & 0x8) != 0) {
            jxfsAttr |= 0x100;
        }
        if ((myWosaCaps.fwControl & 0x40) != 0) {
            jxfsAttr |= 0x200;
        }
        // The stamp capability is read from fwWriteForm 0x40, not from fwControl. The stamp
        // request itself is sent as fwControl bit 0x1000.
        if ((myWosaCaps.fwWriteForm & 0x40) != 0) {
            jxfsAttr |= 0x2;
        }

        return new JxfsPtrCtrlMediaCapability(jxfsAttr);
    }

    /**
	 * Method getCtrlTurnCapability returns the capability of the atpForward, atpBackward and turnMedia functions.
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return Capabilities struct of this Service	 
	 */

    @Override
    public JxfsPtrCtrlTurnCapability getCtrlTurnCapability(int controlId) throws JxfsException {
        isCallOk(controlId, "getCtrlTurnCapability");
        getWosaCapsOnce();

        int jxfsAttr = 0;
        // WOSA 0x400, 0x200 and 0x800 are the bits that atpBackward, atpForward and turnMedia
        // send.
        if ((myWosaCaps.fwControl & 0x400) != 0) {
            jxfsAttr |= 1;
        }
        if ((myWosaCaps.fwControl & 0x200) != 0) {
            jxfsAttr |= 2;
        }
        if ((myWosaCaps.fwControl & 0x800) != 0) {
            jxfsAttr |= 4;
        }

        return new JxfsPtrCtrlTurnCapability(jxfsAttr);
    }

    /**
	 * This is used for Device Vendors specific purpose.
	 *
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return the firmware Version of a device for the Service
	 * 
	 */

    @Override
    public JxfsVersion getDeviceFirmwareVersion(int controlId) throws JxfsException {
        throw new JxfsException(JXFS_E_NOT_SUPPORTED);
    }

    /**
	 * This is used for Vendor's specific purpose.
	 *
	 * @param controlId Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return the Version of a the Service
	 */

    @Override
    public JxfsVersion getDeviceServiceVersion(int controlId) throws JxfsException {
        // Only the shutdown check applies, so this works for unregistered or closed controls.
        checkShutdown(controlId);
        return new JxfsVersion(1,
                0,
                0,
                "WosaPTRService is a printer service which provides printer " + "functionality based on WOSA support. " + JXFS_COPYRIGHT);
    }

    /**
	 * Retrieves the device extent capability of form oriented devices such as 
	 * printers for form printing.
	 *
	 * @param control_id	Device Control Id
	 * @return Capabilities struct of this Service
	 * @exception JxfsException	Thrown when an error is detected
	 */

    @Override
    public JxfsPtrExtentCapability getExtentCapability(int controlId) throws JxfsException {
        isCallOk(controlId, "getExtentCapability");
        getWosaCapsOnce();

        int jxfsAttr = 0;
        // fwExtents 0x1 gives 0x400 and 0x2 gives 0x800. mediaExtents needs at least one of them.
        if ((myWosaCaps.fwExtents & 0x1) != 0) {
            jxfsAttr |= 0x400;
        }
        if ((myWosaCaps.fwExtents & 0x2) != 0) {
            jxfsAttr |= 0x800;
        }

        return new JxfsPtrExtentCapability(jxfsAttr);
    }

    /**
	 * Returns the definition of all fields or the definition of the field entered.
	 *
	 * A OperationCompleteEvent event will be generated when the operation 
	 * completes.
	 *
	 * @param field_name Name of the field
	 * @param form_name Name of the form
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier  (oid)
	 */

    @Override
    public int getFieldDescription(String[] fieldNames, String formName, int controlId) throws JxfsException {
        isCallOk(controlId, "getFieldDescription");

        //----------------------------------------------------------------
        class FieldDescJob extends JxfsServiceJob {

            private volatile boolean waiting;
            private String saveFdnames[];
            private String saveFname;

            public FieldDescJob(String fieldNames[], String formName, int controlId) {
                super(controlId, 0);
                saveFdnames = fieldNames;
                saveFname = formName;
            }

            @Override
            public void execute() throws JxfsException {
                IJxfsEventNotification ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("getFieldDescription", getControlId());
                    return;
                }

                //Request wosa cmd
                PrtQueryFieldRequest mr = new PrtQueryFieldRequest();
                mr.lpszFormName = saveFname;
                // Only the first name is sent, and further names in the array are ignored. A null
                // or empty array sends a null field name.
                if ((saveFdnames != null) && (saveFdnames.length != 0)) {
                    mr.lpszFieldName = saveFdnames[0];
                } else {
                    mr.lpszFieldName = null;
                }

                int rc = 0;
                do {
                    waiting = false;
                    // A query rather than an execute. cancel() for this job can only end the
                    // offline wait and never cancels a WOSA request.
                    if (!wosa.getInfoSync(mr, 0)) {
                        throw new JxfsException(JXFS_E_FAILURE);
                    }
                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        // -100 and -111 both map to form not found, and -101 and -112 both map to
                        // field not found.
                        case -100 :
                        case -111 :
                            rc = JXFS_E_PTR_FORM_NOT_FOUND;
                            break;
                        case -101 :
                        case -112 :
                            rc = JXFS_E_PTR_FIELD_NOT_FOUND;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                //Compose fields
                JxfsPtrField jfl[] = null;
                // Fields are built only on success. On any other rc the event carries null.
                if (rc == 0) {
                    Vector info = ((PrtQueryFieldReply) wosa.lastCmdEvent.reply).lppFields;
                    int n = info.size();
                    jfl = new JxfsPtrField[n];
                    for (int i = 0; i < n; i++) {
                        PrtQueryFieldInfo f = (PrtQueryFieldInfo) info.elementAt(i);
                        // Each switch starts from a default, so an unlisted WOSA code still yields
                        // a valid J/XFS value. For example, an unknown fwAccess keeps 67108864,
                        // the same as case 2, and an unknown fwType keeps 3101, the same as case
                        // 0.
                        int jxfsAccess = 67108864;
                        switch (f.fwAccess) {
                            case 1 :
                                jxfsAccess = 33554432;
                                break;
                            case 2 :
                                jxfsAccess = 67108864;
                                break;
                        }
                        int jxfsClass = 3087;
                        switch (f.fwClass) {
                            case 0 :
                                jxfsClass = 3088;
                                break;
                            case 1 :
                                jxfsClass = 3087;
                                break;
                            case 2 :
                                jxfsClass = 3089;
                                break;
                        }
                        int jxfsOflow = 3091;
                        switch (f.fwOverflow) {
                            case 0 :
                                jxfsOflow = 3090;
                                break;
                            case 1 :
                                jxfsOflow = 3091;
                                break;
                            case 2 :
                                jxfsOflow = 3092;
                                break;
                            case 3 :
                                jxfsOflow = 3093;
                                break;
                            case 4 :
                                jxfsOflow = 3094;
                                break;
                        }
                        int jxfsType = 3101;
                        switch (f.fwType) {
                            case 0 :
                                jxfsType = 3101;
                                break;
                            case 1 :
                                jxfsType = 3097;
                                break;
                            case 2 :
                                jxfsType = 3099;
                                break;
                            case 3 :
                                jxfsType = 3098;
                                break;
                            case 4 :
                                jxfsType = 3095;
                                break;
                            case 5 :
                                jxfsType = 3096;
                                break;
                            case 6 :
                                jxfsType = 3100;
                                break;
                        }

                        jfl[i] = new JxfsPtrField(jxfsAccess, jxfsClass, f.lpszFieldName, f.lpszFormat, f.wIndexCount, f.lpszInitialValue, jxfsOflow, jxfsType);
                    }
                }

                try {
                    ctrl.fireOperationCompleteEvent(new OCPtrFieldInfoEvent(WosaPTRService.this, getIdentificationID(), rc, jfl));
                } catch (JxfsException ex) {
                    traceCaughtException(ex, "getFieldDescription()/execute");
                    throw ex;
                }

            }//execute

            //returns true if cancelled			
            @Override
            public boolean cancel() {
                if (waiting) {
                    waiting = false;
                    return true;
                }
                return false;
            }

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }
        }//-------------------------------------------------------------------
        FieldDescJob ja = new FieldDescJob(fieldNames, formName, controlId);
        return getQueue().addJob(ja);
    }

    /**
	 * This is used for Device Vendors specific purpose.
	 *
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 */

    @Override
    public int getFirmwareStatus(int controlId) throws JxfsException {
        throw new JxfsException(JXFS_E_NOHARDWARE);
    }

    /**
	 * Returns the definition of a form.
	 *
	 * A OperationCompleteEvent event will be generated when the operation 
	 * completes.
	 *
	 * @param form_name Name of the form
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier (oid)
	 */

    @Override
    public int getFormDescription(String formName, int controlId) throws JxfsException {
        isCallOk(controlId, "getFormDescription");

        //----------------------------------------------------------------
        class FormDescJob extends JxfsServiceJob {

            private volatile boolean waiting;
            private String saveFname;

            public FormDescJob(String formName, int controlId) {
                super(controlId, 0);
                saveFname = formName;
            }

            @Override
            public void execute() throws JxfsException {
                IJxfsEventNotification ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("getFormDescription", getControlId());
                    return;
                }

                //Request wosa cmd
                PrtQueryFormRequest mr = new PrtQueryFormRequest();
                mr.lpszFormName = saveFname;

                int rc = 0;
                do {
                    waiting = false;
                    if (!wosa.getInfoSync(mr, 0)) {
                        throw new JxfsException(JXFS_E_FAILURE);
                    }
                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        case -100 :
                        case -111 :
                            rc = JXFS_E_PTR_FORM_NOT_FOUND;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                //Compose form
                JxfsPtrForm jf = null;
                // WOSA enums map to J/XFS codes by position: wAlignment 0..3 to 3105..3108, and
                // wOrientation 0..1 to 3110..3111. Values out of range keep the preset default.
                if (rc == 0) {
                    int jxfsAlign = 3105;
                    switch (((PrtQueryFormReply) wosa.lastCmdEvent.reply).wAlignment) {
                        case 0 :
                            jxfsAlign = 3105;
                            break;
                        case 1 :
                            jxfsAlign = 3106;
                            break;
                        case 2 :
                            jxfsAlign = 3107;
                            break;
                        case 3 :
                            jxfsAlign = 3108;
                            break;
                    }
                    // wBase 0..2 maps to 3102..3104, the inverse of the mapping mediaExtents uses
                    // to build its request.
                    int jxfsBase = 3103;
                    switch (((PrtQueryFormReply) wosa.lastCmdEvent.reply).wBase) {
                        case 0 :
                            jxfsBase = 3102;
                            break;
                        case 1 :
                            jxfsBase = 3103;
                            break;
                        case 2 :
                            jxfsBase = 3104;
                            break;
                    }
                    int n = ((PrtQueryFormReply) wosa.lastCmdEvent.reply).lpszFields.size();
                    String[] jxfsFields = new String[n];
                    for (int i = 0; i < n; i++) {
                        jxfsFields[i] = (String) ((PrtQueryFormReply) wosa.lastCmdEvent.reply).lpszFields.elementAt(i);
                    }
                    int jxfsOrient = 3110;
                    switch (((PrtQueryFormReply) wosa.lastCmdEvent.reply).wOrientation) {
                        case 0 :
                            jxfsOrient = 3110;
                            break;
                        case 1 :
                            jxfsOrient = 3111;
                            break;
                    }
                    jf = new JxfsPtrForm(jxfsAlign,
                            jxfsBase,
                            jxfsFields,
                            ((PrtQueryFormReply) wosa.lastCmdEvent.reply).lpszFormName,
                            ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wHeight,
                            ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wOffsetX,
                            ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wOffsetY,
                            jxfsOrient,
                            ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wUnitX,
                            ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wUnitY,
                            ((PrtQueryFormReply) wosa.lastCmdEvent.reply).lpszUserPrompt,
                            ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wVersionMajor,
                            ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wVersionMinor,
                            ((PrtQueryFormReply) wosa.lastCmdEvent.reply).wWidth);
                }

                try {
                    ctrl.fireOperationCompleteEvent(new OCPtrFormInfoEvent(WosaPTRService.this, getIdentificationID(), rc, jf));
                } catch (JxfsException ex) {
                    traceCaughtException(ex, "getFormDescription()/execute");
                    throw ex;
                }

            }//execute

            //returns true if cancelled			
            @Override
            public boolean cancel() {
                if (waiting) {
                    waiting = false;
                    return true;
                }
                return false;
            }

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }
        }//-------------------------------------------------------------------
        FormDescJob ja = new FormDescJob(formName, controlId);
        return getQueue().addJob(ja);
    }

    /**
	 * Returns the list of supported forms.
	 *
	 * A OperationCompleteEvent event will be generated when the operation 
	 * completes.
	 *
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier  (oid)
	 */

    @Override
    public int getFormList(int controlId) throws JxfsException {
        isCallOk(controlId, "getFormList");

        //----------------------------------------------------------------
        class FormListJob extends JxfsServiceJob {

            private volatile boolean waiting;

            public FormListJob(int controlId) {
                super(controlId, 0);
            }

            @Override
            public void execute() throws JxfsException {
                IJxfsEventNotification ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("getFormList", getControlId());
                    return;
                }

                //Request wosa cmd
                PrtFormListRequest mr = new PrtFormListRequest();

                int rc = 0;
                do {
                    waiting = false;
                    if (!wosa.getInfoSync(mr, 0)) {
                        throw new JxfsException(JXFS_E_FAILURE);
                    }
                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                //Make string[] for forms
                String[] jxfsForms = null;
                // An empty list is not treated as success: rc becomes 3008 and the event carries
                // null.
                if (rc == 0) {
                    int n = ((PrtFormListReply) wosa.lastCmdEvent.reply).lpszFormList.size();
                    if (n > 0) {
                        jxfsForms = new String[n];
                        for (int i = 0; i < n; i++) {
                            jxfsForms[i] = (String) ((PrtFormListReply) wosa.lastCmdEvent.reply).lpszFormList.elementAt(i);
                        }
                    } else {
                        // no forms available
                        rc = 3008;
                    }
                }
                // Any nonzero rc sends null, so the control never receives a partial list.
                if (rc != 0) {
                    jxfsForms = null;
                }

                try {
                    ctrl.fireOperationCompleteEvent(new OCPtrFormListEvent(WosaPTRService.this, getIdentificationID(), rc, jxfsForms));
                } catch (JxfsException ex) {
                    traceCaughtException(ex, "getFormList()/execute");
                    throw ex;
                }

            }//execute

            //returns true if cancelled			
            @Override
            public boolean cancel() {
                if (waiting) {
                    waiting = false;
                    return true;
                }
                return false;
            }

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }
        }//-------------------------------------------------------------------
        FormListJob ja = new FormListJob(controlId);
        return getQueue().addJob(ja);
    }//getFormList

    /**
	 * Retrieves the current forms configuration. The configurable 
	 * characteristics are the form alignment (horizontal and vertical), 
	 * initial form base position (FS_NORMAL, FS_TWIPS, FS_INCHES 
	 * or FS_MILLIMETERS) and form orientation for printing.<br>
	 *
	 * @param controlId Device Control Id
	 * @exception JxfsException	Thrown when an error is detected
	 * @return current form configuration 
	 */

    @Override
    public JxfsPtrFormsConfig getFormsConfig(int controlId) throws JxfsException {
        isCallOk(controlId, "getFormsConfig");
        // Returns the stored instance itself, which is null if the default config failed in the
        // constructor and no setFormsConfig followed.
        return myFormsConfig;
    }

    /**
	 * Retrieves the status of the ink surface in the printer device.
	 * No other status information is returned.
	 *
	 * @param controlId Device Control Id
	 * @return the Status of the device
	 * @exception JxfsException	Thrown when an error is detected 
	 */

    @Override
    public JxfsThresholdStatus getInkStatus(int controlId) throws JxfsException {
        isCallOk(controlId, "getInkStatus");

        // Always queries the device, unlike getPtrStatus, because no device event updates the ink
        // field.
        getPtrStatusSync();
        return myInkStatus;
    }

    private JxfsStatus getJxfsState() {
        return jxfsState;
    }

    //-------------------------------------------------------------
    private String getJxfsTxt(int status) {
        // Used only in trace text. Unknown codes read "JXFS #" followed by the number, so every
        // code stays visible.
        String s = "JXFS";
        switch (status) {
            //General
            case JXFS_E_CANCELLED :
                s = "JXFS_E_CANCELLED";
                break;
            case JXFS_E_CLAIMED :
                s = "JXFS_E_CLAIMED";
                break;
            case JXFS_E_NOTCLAIMED :
                s = "JXFS_E_NOTCLAIMED";
                break;
            case JXFS_E_BUSY :
                s = "JXFS_E_BUSY";
                break;
            case JXFS_E_FAILURE :
                s = "JXFS_E_FAILURE";
                break;
            case JXFS_E_NOT_SUPPORTED :
                s = "JXFS_E_NOT_SUPPORTED";
                break;
            case JXFS_E_NOHARDWARE :
                s = "JXFS_E_NOHARDWARE";
                break;
            case JXFS_E_TIMEOUT :
                s = "JXFS_E_TIMEOUT";
                break;

            case JXFS_RC_SUCCESSFUL :
                s = "JXFS_RC_SUCCESSFUL";
                break;

            case JXFS_S_CLAIMED :
                s = "JXFS_S_CLAIMED";
                break;
            case JXFS_S_HARDWAREERROR :
                s = "JXFS_S_HARDWAREERROR";
                break;
            case JXFS_S_POWERSAVEOFF :
                s = "JXFS_S_POWERSAVEOFF";
                break;
            case JXFS_S_POWERSAVEON :
                s = "JXFS_S_POWERSAVEON";
                break;
            case JXFS_S_RELEASED :
                s = "JXFS_S_RELEASED";
                break;
            case JXFS_S_REMOTEFAILURE :
                s = "JXFS_S_REMOTEFAILURE";
                break;
            case JXFS_S_SHUTDOWN :
                s = "JXFS_S_SHUTDOWN";
                break;
            case JXFS_S_USERACTIONERROR :
                s = "JXFS_S_USERACTIONERROR";
                break;
            case JXFS_S_WORKING :
                s = "JXFS_S_WORKING";
                break;
            //Printer OC
            case JXFS_E_PTR_FIELD_ERROR :
                s = "JXFS_E_PTR_FIELD_ERROR";
                break;
            case JXFS_E_PTR_FIELD_NOT_FOUND :
                s = "JXFS_E_PTR_FIELD_NOT_FOUND";
                break;
            case JXFS_E_PTR_FIELD_SPEC_FAILURE :
                s = "JXFS_E_PTR_FIELD_SPEC_FAILURE";
                break;
            case JXFS_E_PTR_FLUSH_FAIL :
                s = "JXFS_E_PTR_FLUSH_FAIL";
                break;
            case JXFS_E_PTR_FORM_INVALID :
                s = "JXFS_E_PTR_FORM_INVALID";
                break;
            case JXFS_E_PTR_FORM_NOT_FOUND :
                s = "JXFS_E_PTR_FORM_NOT_FOUND";
                break;
            case JXFS_E_PTR_MEDIA_INVALID :
                s = "JXFS_E_PTR_MEDIA_INVALID";
                break;
            case JXFS_E_PTR_MEDIA_NOT_FOUND :
                s = "JXFS_E_PTR_MEDIA_NOT_FOUND";
                break;
            case JXFS_E_PTR_MEDIA_OVERFLOW :
                s = "JXFS_E_PTR_MEDIA_OVERFLOW";
                break;
            case JXFS_E_PTR_MEDIA_SKEWED :
                s = "JXFS_E_PTR_MEDIA_SKEWED";
                break;
            case JXFS_E_PTR_NO_MEDIA_PRESENT :
                s = "JXFS_E_PTR_NO_MEDIA_PRESENT";
                break;
            case JXFS_I_PTR_MEDIA_INSERTED :
                s = "JXFS_I_PTR_MEDIA_INSERTED";
                break;
            case JXFS_I_PTR_NO_MEDIA_PRESENT :
                s = "JXFS_I_PTR_NO_MEDIA_PRESENT";
                break;
            case JXFS_S_PTR_MEDIA :
                s = "JXFS_S_PTR_MEDIA";
                break;
            case JXFS_S_PTR_PAPER :
                s = "JXFS_S_PTR_PAPER";
                break;
            case JXFS_S_PTR_RETRACT_BIN :
                s = "JXFS_S_PTR_RETRACT_BIN";
                break;
            case JXFS_S_PTR_TONER :
                s = "JXFS_S_PTR_TONER";
                break;
            case JXFS_S_MEDIA_STATUS :
                s = "JXFS_S_MEDIA_STATUS";
                break;
        }
        return s + " #" + status;
    }

    /**
	 * Retrieves the status of the lamp(s) in the printer device.
	 * No other status information is returned.
	 *
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return the Status of the device
	 */

    @Override
    public JxfsPtrLampStatus getLampStatus(int controlId) throws JxfsException {
        isCallOk(controlId, "getLampStatus");

        getPtrStatusSync();
        return myLampStatus;
    }

    /**
	 * getMaxRetractCapability returns the number of media that can be actually 
	 * retracted in the retract bin if recognized. For example case of a bin 
	 * controlled by a motor or sensors - recognition of the maximum amount of 
	 * media. This property returns -1 if recognition is not available. If there 
	 * is no retract bin, or if a user must empty the retract bin, it will be 0.
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected
	 * @return the Capabilities of this Service	 
	 */

    @Override
    public JxfsPtrMaxRetractCapability getMaxRetractCapability(int controlId) throws JxfsException {
        isCallOk(controlId, "getMaxRetractCapability");
        getWosaCapsOnce();

        return new JxfsPtrMaxRetractCapability(myWosaCaps.usMaxRetract);
    }

    /**
	 * getMaxStackerCapability returns the number of form or document/s in the 
	 * media stacker - configurable amount of media. It returns -1 if hardly 
	 * possible to recognize. It returns 1 if there is no stack mode. It also 
	 * returns 1 if the stacker can only stack a form or document
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected
	 * @return the Capabilities of this Service	 
	 */

    @Override
    public JxfsPtrMaxStackerCapability getMaxStackerCapability(int controlId) throws JxfsException {
        isCallOk(controlId, "getMaxStackerCapability");
        getWosaCapsOnce();

        return new JxfsPtrMaxStackerCapability(myWosaCaps.usMaxMediaOnStacker);
    }

    /**
	 * Returns the definition of the media parameter.
	 * 
	 * A OperationCompleteEvent event will be generated when the operation 
	 * completes.
	 *
	 * @param media_name Name of the media
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier (oid)
	 */

    @Override
    public int getMediaDescription(String mediaName, int controlId) throws JxfsException {
        isCallOk(controlId, "getMediaDescription");

        //----------------------------------------------------------------
        class MedDescJob extends JxfsServiceJob {

            private volatile boolean waiting;
            private String saveMname;

            public MedDescJob(String mediaName, int controlId) {
                super(controlId, 0);
                saveMname = mediaName;
            }

            @Override
            public void execute() throws JxfsException {
                IJxfsEventNotification ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("getMediaDescription", getControlId());
                    return;
                }

                //Request wosa cmd
                PrtQueryMediaRequest mr = new PrtQueryMediaRequest();
                mr.lpszMediaName = saveMname;

                int rc = 0;
                do {
                    waiting = false;
                    if (!wosa.getInfoSync(mr, 0)) {
                        throw new JxfsException(JXFS_E_FAILURE);
                    }
                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        // -108 and -110 are both reported as media not found.
                        case -108 :
                        case -110 :
                            rc = JXFS_E_PTR_MEDIA_NOT_FOUND;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                //Compose media
                JxfsPtrMedia jm = null;
                if (rc == 0) {
                    // jxfsAlign holds the mapped wBase, with the same 0..2 to 3102..3104 table as
                    // the form description.
                    int jxfsAlign = 3103;
                    switch (((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wBase) {
                        case 0 :
                            jxfsAlign = 3102;
                            break;
                        case 1 :
                            jxfsAlign = 3103;
                            break;
                        case 2 :
                            jxfsAlign = 3104;
                            break;
                    }
                    int jxfsFold = 3117;
                    switch (((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wFoldType) {
                        case 0 :
                            jxfsFold = 3117;
                            break;
                        case 1 :
                            jxfsFold = 3115;
                            break;

                        case 2 :
                            jxfsFold = 3116;
                            break;
                    }
                    int jxfsType = 3118;
                    switch (((PrtQueryMediaReply) wosa.lastCmdEvent.reply).fwMediaType) {
                        case 0 :
                            jxfsType = 3118;
                            break;
                        case 1 :
                            jxfsType = 3120;
                            break;

                        case 2 :
                            jxfsType = 3119;
                            break;
                    }

                    jm = new JxfsPtrMedia(jxfsAlign,
                            jxfsFold,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wLineCount,
                            jxfsType,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wPageCount,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wPrintAreaHeight,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wPrintAreaWidth,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wPrintAreaX,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wPrintAreaY,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wRestrictedAreaHeight,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wRestrictedAreaWidth,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wRestrictedAreaX,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wRestrictedAreaY,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wSizeHeight,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wSizeWidth,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wStagger,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wUnitX,
                            ((PrtQueryMediaReply) wosa.lastCmdEvent.reply).wUnitY);
                }

                try {
                    ctrl.fireOperationCompleteEvent(new OCPtrMediaInfoEvent(WosaPTRService.this, getIdentificationID(), rc, jm));
                } catch (JxfsException ex) {
                    traceCaughtException(ex, "getMediaDescription()/execute");
                    throw ex;
                }

            }//execute

            //returns true if cancelled			
            @Override
            public boolean cancel() {
                if (waiting) {
                    waiting = false;
                    return true;
                }
                return false;
            }

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }
        }//-------------------------------------------------------------------
        MedDescJob ja = new MedDescJob(mediaName, controlId);
        return getQueue().addJob(ja);
    }

    /**
	 * Returns a list of supported media for the Device Service.
	 *
	 * A OperationCompleteEvent event will be generated when the operation 
	 * completes.
	 *
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier (oid)
	 */

    @Override
    public int getMediaList(int controlId) throws JxfsException {
        isCallOk(controlId, "getMediaList");

        //----------------------------------------------------------------
        class MediaListJob extends JxfsServiceJob {

            private volatile boolean waiting;

            public MediaListJob(int controlId) {
                super(controlId, 0);
            }

            @Override
            public void execute() throws JxfsException {
                IJxfsEventNotification ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("getMediaList", getControlId());
                    return;
                }

                //Request wosa cmd
                PrtMediaListRequest mr = new PrtMediaListRequest();

                int rc = 0;
                do {
                    waiting = false;
                    if (!wosa.getInfoSync(mr, 0)) {
                        throw new JxfsException(JXFS_E_FAILURE);
                    }
                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                //Make string[] for media
                String[] jxfsMedia = null;
                if (rc == 0) {
                    // Same rule as getFormList: an empty list is reported as rc 3009 with a null
                    // array.
                    int n = ((PrtMediaListReply) wosa.lastCmdEvent.reply).lpszMediaList.size();
                    if (n > 0) {
                        jxfsMedia = new String[n];
                        for (int i = 0; i < n; i++) {
                            jxfsMedia[i] = (String) ((PrtMediaListReply) wosa.lastCmdEvent.reply).lpszMediaList.elementAt(i);
                        }
                    } else {
                        // no media available
                        rc = 3009;
                    }
                }
                if (rc != 0) {
                    jxfsMedia = null;
                }

                try {
                    ctrl.fireOperationCompleteEvent(new OCPtrMediaListEvent(WosaPTRService.this, getIdentificationID(), rc, jxfsMedia));
                } catch (JxfsException ex) {
                    traceCaughtException(ex, "getMediaList()/execute");
                    throw ex;
                }

            }//execute

            //returns true if cancelled			
            @Override
            public boolean cancel() {
                if (waiting) {
                    waiting = false;
                    return true;
                }
                return false;
            }

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }
        }//-------------------------------------------------------------------
        MediaListJob ja = new MediaListJob(controlId);
        return getQueue().addJob(ja);
    }//getMediaList

    /**
	 * This method returns a device vendor specific description of the physical device 
	 * associated with a device category.
	 *
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return device vendor specific description of the physical device
	 */

    @Override
    public String getPhysicalDeviceDescription(int controlId) throws JxfsException {
        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "WosaPTRService." + "getPhysicalDeviceDescription(control_id:" + controlId + ")");
        }
        // Reported as JXFS_E_NOHARDWARE rather than NOT_SUPPORTED, and without the call checks.
        throw new JxfsException(JXFS_E_NOHARDWARE);
    }

    /**
	 * This method returns a device vendor specific name of the physical device 
	 * associated with a device category.
	 *
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected
	 * @return the name of the physical device
	 */

    @Override
    public String getPhysicalDeviceName(int controlId) throws JxfsException {

        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "WosaPTRService." + "getPhysicalDeviceName(control_id:" + controlId + ")");
        }
        throw new JxfsException(JXFS_E_NOHARDWARE);
    }

    /**
	 * getPtrStatus retrieves the printer status associated to the printer
	 * physical device. The causing events which affected the status are: 
	 * paper, retract and toner status.
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return current printer status 
	 */

    @Override
    public JxfsPtrStatus getPtrStatus(int controlId) throws JxfsException {
        isCallOk(controlId, "getPtrStatus");
        // The cache is used once media, paper and toner are known. Device events keep those three
        // fields current afterwards.
        if ((myMediaStatus == null) || (myPaperStatus == null) || (myTonerStatus == null)) {
            return getPtrStatusSync();
        }
        return new JxfsPtrStatus(myMediaStatus, myPaperStatus, myTonerStatus);
    }//getPtrStatus

    /**
     * Queries the WOSA status and updates the cached status values.
     * @return current printer status 
	 */
    private JxfsPtrStatus getPtrStatusSync() throws JxfsException {

        // Request 101 is the status query also used by openInternal. Each call refreshes every
        // cached status field, not only the three in the returned object. The query and the take
        // of its reply hold the bean, so a queued job's command cannot replace the reply in between.
        PrtStatusReply reply;
        synchronized (wosa) {
            if (!wosa.getInfoSync(new WOSAMessageRequest(101), 0)) {
                throw new JxfsException(JXFS_E_FAILURE);
            }
            reply = (PrtStatusReply) wosa.lastCmdEvent.reply;
        }

        //Media status
        int jxfsMedia;
        // WOSA 0 and 5 both give 4. These values must agree with the codes sendMediaStatus
        // receives from device events (1 on media taken, 4 on media inserted).
        switch (reply.fwMedia) {
            case 0 :
                jxfsMedia = 4;
                break;
            case 1 :
                jxfsMedia = 1;
                break;
            case 2 :
                jxfsMedia = 2;
                break;
            case 5 :
                jxfsMedia = 4;
                break;
            default :
                jxfsMedia = 8;
        }
        myMediaStatus = new JxfsMediaStatus(jxfsMedia);

        //Paper status
        int jxfsPaper;
        // Paper, toner and ink share one table: 0 to 1, 1 to 4, 2 to 8, anything else 16. The
        // threshold events in handleDevEvt use the same table.
        switch (reply.fwPaper) {
            case 0 :
                jxfsPaper = 1;
                break;
            case 1 :
                jxfsPaper = 4;
                break;
            case 2 :
                jxfsPaper = 8;
                break;
            default :
                jxfsPaper = 16;
        }
        myPaperStatus = new JxfsThresholdStatus(jxfsPaper);

        //Toner status
        int jxfsToner;
        switch (reply.fwToner) {
            case 0 :
                jxfsToner = 1;
                break;
            case 1 :
                jxfsToner = 4;
                break;
            case 2 :
                jxfsToner = 8;
                break;
            default :
                jxfsToner = 16;
        }
        myTonerStatus = new JxfsThresholdStatus(jxfsToner);

        //Retract bin status
        int jxfsRetract;
        // The retract bin uses its own table: 0 to 4, 1 to 1, 4 to 2, anything else 16. It matches
        // the retract threshold event.
        switch (reply.fwRetractBin) {
            case 0 :
                jxfsRetract = 4;
                break;
            case 1 :
                jxfsRetract = 1;
                break;
            case 4 :
                jxfsRetract = 2;
                break;
            default :
                jxfsRetract = 16;
        }
        myRetractStatus = new JxfsThresholdStatus(jxfsRetract);

        //Lamp status
        int jxfsLamp;
        // WOSA lamp codes 0 and 1 both map to 3032.
        switch (reply.fwLamp) {
            case 0 :
                jxfsLamp = 3032;
                break;
            case 1 :
                jxfsLamp = 3032;
                break;
            case 2 :
                jxfsLamp = 3031;
                break;
            case 3 :
                jxfsLamp = 3033;
                break;
            default :
                jxfsLamp = 3034;
        }
        myLampStatus = new JxfsPtrLampStatus(jxfsLamp);

        //Device status
        switch (reply.fwDevice) {
            case 0 :
                // These transitions are not forced, so a status event goes out only when the
                // hardware error flag actually changes. Device codes outside 0..4 leave the state
                // as it is.
                goOnline(false);
                break;
            case 1 :
            case 2 :
            case 3 :
            case 4 :
                goOffline(false);
                break;
        }

        //Ink status
        int jxfsInk;
        switch (reply.fwInk) {
            case 0 :
                jxfsInk = 1;
                break;
            case 1 :
                jxfsInk = 4;
                break;
            case 2 :
                jxfsInk = 8;
                break;
            default :
                jxfsInk = 16;
        }
        myInkStatus = new JxfsThresholdStatus(jxfsInk);

        // Retract, lamp and ink are not part of the returned object. Their getters read the fields
        // this call has just set.
        return new JxfsPtrStatus(myMediaStatus, myPaperStatus, myTonerStatus);
    }//getPtrStatusSync

    private QueueControl getQueue() {
        return queue;
    }

    /**
	 * Retrieves the aligned form read capabilities - input, print area, flash colors, etc.
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return Capabilities struct of this Service
	 */

    @Override
    public JxfsPtrReadFormCapability getReadFormCapability(int controlId) throws JxfsException {
        isCallOk(controlId, "getReadFormCapability");
        getWosaCapsOnce();

        int jxfsAttr = 0;
        // Example: fwReadForm 0x11 gives 0x10000 | 0x40000 = 0x50000.
        if ((myWosaCaps.fwReadForm & 0x1) != 0) {
            jxfsAttr |= 0x10000;
        }
        if ((myWosaCaps.fwReadForm & 0x2) != 0) {
            jxfsAttr |= 0x4000;
        }
        if ((myWosaCaps.fwReadForm & 0x4) != 0) {
            jxfsAttr |= 0x8000;
        }
        if ((myWosaCaps.fwReadForm & 0x8) != 0) {
            jxfsAttr |= 0x1000;
        }
        if ((myWosaCaps.fwReadForm & 0x10) != 0) {
            jxfsAttr |= 0x40000;
        }
        if ((myWosaCaps.fwReadForm & 0x20) != 0) {
            jxfsAttr |= 0x2000;
        }

        return new JxfsPtrReadFormCapability(jxfsAttr);
    }

    /**
	 * Retrieves the image read capabilities - formats, colors, etc.
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return Capabilities struct of this Service
	 */

    @Override
    public JxfsPtrReadImageCapability getReadImageCapability(int controlId) throws JxfsException {
        isCallOk(controlId, "getReadImageCapability");

        // Not read from the device. defReadImageCap is fixed in initialize, so readImage's support
        // check always sees the same capability.
        return new JxfsPtrReadImageCapability(defReadImageCap);
    }

    /**
	 * This is used for Vendor's specific purposes.
	 *
	 *
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return the firmware Version of a device for the Service
	 */

    @Override
    public JxfsVersion getRepositoryFirmwareVersion(int controlId) throws JxfsException {
        throw new JxfsException(JXFS_E_NOT_SUPPORTED);
    }

    /**
	 * Retrieves the status of the retract bin in the printer device.
	 * No other status information is returned.
	 *
	 * @param controlId Device Control Id
	 * @return the Status of the device
	 *
	 * @exception JxfsException	Thrown when an error is detected 
	 */

    @Override
    public JxfsThresholdStatus getRetractBinStatus(int controlId) throws JxfsException {
        isCallOk(controlId, "getRetractBinStatus");
        // Queries only when nothing is cached yet. After that the value is kept current by retract
        // threshold events.
        if (myRetractStatus == null) {
            getPtrStatusSync();
        }
        return myRetractStatus;
    }

    /**
	 * Gets retract bin count value. If the value is -1, then retract bin does not count.
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected
	 * @return the Retract count to the caller
	 */

    @Override
    public JxfsPtrRetractCount getRetractCount(int controlId) throws JxfsException {
        isCallOk(controlId, "getRetractCount");

        // Reads the reply that getPtrStatusSync left in lastCmdEvent. Holding the bean keeps any
        // other WOSA call out between these two lines, so no different reply type is cast here.
        synchronized (wosa) {
            getPtrStatusSync();
            return new JxfsPtrRetractCount(((PrtStatusReply) wosa.lastCmdEvent.reply).usRetractCount);
        }
    }

    /**
	 * Returns the current status of the Service.
	 *
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected
	 * @return Status of the Service
	 */

    @Override
    public JxfsStatus getStatus(int controlId) throws JxfsException {
        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "WosaPTRService." + "getStatus(control_id:" + controlId + ")");
        }
        checkShutdown(controlId);
        // Returns clone() of the state rather than the jxfsState field.
        return (JxfsStatus) getJxfsState().clone();
    }

    /**
     * Caches the caps reply of request 102 for the lifetime of the service. On any failure the
     * cache stays null, and the next caller queries again.
     */
    private void getWosaCapsOnce() throws JxfsException {
        if (myWosaCaps != null) {
            return;
        }
        // The query and the reads of its reply hold the bean, so no other WOSA call comes in
        // between.
        synchronized (wosa) {
            if (!wosa.getInfoSync(new WOSAMessageRequest(102), 0)) {
                throw new JxfsException(JXFS_E_FAILURE);
            }

            // Only result 0 is cached. -13 and -14 throw NOHARDWARE; everything else throws FAILURE.
            int rc = wosa.lastCmdEvent.reply.result;
            switch (rc) {
                case 0 :
                    myWosaCaps = (PrtCapsReply) wosa.lastCmdEvent.reply;
                    break;
                case -13 :
                case -14 :
                    throw new JxfsException(JXFS_E_NOHARDWARE);
                default :
                    throw new JxfsException(JXFS_E_FAILURE);
            }
        }
    }

    /**
	 * Retrieves the write-to-form capabilities - units base, etc.
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected
	 * @return Capabilities struct of this Service	 
	 */

    @Override
    public JxfsPtrWriteFormCapability getWriteFormCapability(int controlId) throws JxfsException {
        isCallOk(controlId, "getWriteFormCapability");
        getWosaCapsOnce();

        int jxfsAttr = 0;
        // Example: fwWriteForm 0x21 gives 0x80000 | 0x1000000 = 0x1080000. Bit 0x40 of the same
        // field is used as the stamp capability in getCtrlMediaCapability.
        if ((myWosaCaps.fwWriteForm & 0x20) != 0) {
            jxfsAttr |= 0x80000;
        }
        if ((myWosaCaps.fwWriteForm & 0x2) != 0) {
            jxfsAttr |= 0x100000;
        }
        if ((myWosaCaps.fwWriteForm & 0x8) != 0) {
            jxfsAttr |= 0x200000;
        }
        if ((myWosaCaps.fwWriteForm & 0x10) != 0) {
            jxfsAttr |= 0x400000;
        }
        if ((myWosaCaps.fwWriteForm & 0x4) != 0) {
            jxfsAttr |= 0x800000;
        }
        if ((myWosaCaps.fwWriteForm & 0x1) != 0) {
            jxfsAttr |= 0x1000000;
        }

        return new JxfsPtrWriteFormCapability(jxfsAttr);
    }

    /**
     * Sets the flag that every job's offline wait polls. With forceIt the JXFS_S_HARDWAREERROR
     * event is broadcast even when already offline. Without it, the event goes out only on a
     * change.
     */
    private void goOffline(boolean forceIt) {
        if (forceIt || (!getJxfsState().isHardwareError())) {
            getJxfsState().setHardwareError(true);
            broadcastStatus(new StatusEvent(this, JXFS_S_HARDWAREERROR));
        }
    }

    /**
     * Clearing the flag releases any job waiting in its offline poll, and that job then resends
     * its command. Without forceIt, JXFS_S_WORKING is broadcast only on a change.
     */
    private void goOnline(boolean forceIt) {
        if (forceIt || getJxfsState().isHardwareError()) {
            getJxfsState().setHardwareError(false);
            broadcastStatus(new StatusEvent(this, JXFS_S_WORKING));
        }
    }

    @Override
    public void handleCmd(WOSACmdEvent evt) {

        String ev = "";

        switch (evt.msgType) {
            case 8 :
                ev = "Execute complete";
                break;
            case 1 :
                ev = "Open complete";
                break;
            case 2 :
                ev = "Close complete";
                break;
            case 3 :
                ev = "Lock complete";
                break;
            case 4 :
                ev = "Unlock complete";
                break;
            case 7 :
                ev = "GetInfo complete";
                break;
            default :
                ev = "msgType=" + evt.msgType + " cmd=" + evt.reply.command;
        }

        ev = "Wosa msg: " + ev + ", reqID=" + evt.requestID + " rc=" + evt.reply.result;
        if (isTraceActive(JxfsLogger.trcLevel2)) {
            trace(JxfsLogger.trcLevel2, ev);
        }

        myTrc(ev);
    }

    /**
     * Service-wide listener, registered in open for the lifetime of the bean. Job listeners added
     * around executeSync receive the same events while their command runs, so one WOSA event can
     * produce both a status broadcast here and an intermediate event there.
     */
    @Override
    public void handleDevEvt(WOSADevEvent evt) {
        String ev = "";
        // Only the trace text is guarded by consoleTrace. The state handling below always runs.
        if (consoleTrace) {
            if (evt.msgType == 20) {
                ev = "Execute, reqID=" + evt.reply.requestID + " rc=" + evt.reply.result + " event=" + evt.reply.command;
            } else {
                switch (evt.reply.command) {
                    case 1 :
                        ev = "Undeliverable Msg";
                        break;
                    case 2 :
                        ev = "Hardware Error";
                        break;
                    case 3 :
                        ev = "Version Error";
                        break;
                    case 4 :
                        ev = "Device Status " + ((WSysDevStatus) evt.reply).dwState;
                        break;
                    case 5 :
                        ev = "Application Disconnect";
                        break;

                    case 105 :
                        ev = "Retract Bin Threshold";
                        break;
                    case 106 :
                        ev = "Media Taken";
                        break;
                    case 107 :
                        ev = "Paper Bin Threshold";
                        break;
                    case 108 :
                        ev = "Toner Bin Threshold";
                        break;
                    case 109 :
                        ev = "Media Inserted";
                        break;
                    default :
                        ev = "msgType=" + evt.msgType + " reqID=" + evt.reply.requestID + " rc=" + evt.reply.result + " event=" + evt.reply.command;
                }
            }
            ev = "Wosa event: " + ev;
            if (isTraceActive(JxfsLogger.trcLevel2)) {
                trace(JxfsLogger.trcLevel2, ev);
            }
            myTrc(ev);
        }//if
        // msgType 20 events belong to a running request and are left to the job listeners. All
        // other events update the shared state for every control.
        if (evt.msgType != 20) {
            switch (evt.reply.command) {
                case 2 : // hardware error
                    // Forced, so a repeated hardware error is broadcast again even when the
                    // service is already offline.
                    goOffline(true);
                    break;
                case 4 : // device status
                    switch (((WSysDevStatus) evt.reply).dwState) {
                        case 0 :
                            goOnline(true);
                            break;
                        case 1 :
                        case 2 :
                        case 3 :
                        case 4 :
                            goOffline(true);
                            break;
                        // Reported as a user action error without touching the hardware error
                        // flag. Jobs in their offline wait are therefore not released by it.
                        case 5 :
                            broadcastStatus(new StatusEvent(this, JXFS_S_USERACTIONERROR));
                            break;
                    }
                    break;

                case 106 : // media taken
                    // Media taken and media inserted update the cached media status that
                    // getPtrStatus returns without a device query.
                    sendMediaStatus(1);
                    break;
                case 109 : // media inserted
                    sendMediaStatus(4);
                    break;
                case 107 : // paper threshold
                    {
                        int jxfsPaper;
                        switch (((PrtPaperThrReply) evt.reply).lpwPaperThreshold) {
                            case 0 :
                                jxfsPaper = 1;
                                break;
                            case 1 :
                                jxfsPaper = 4;
                                break;
                            case 2 :
                                jxfsPaper = 8;
                                break;
                            default :
                                jxfsPaper = 16;
                        }
                        // Refreshes the cache, so getPtrStatus returns the new threshold without a
                        // device query. The mapping is the same table getPtrStatusSync uses for
                        // fwPaper.
                        myPaperStatus = new JxfsThresholdStatus(jxfsPaper);
                        broadcastStatus(new StatusEvent(this, JXFS_S_PTR_PAPER, myPaperStatus));
                    }
                    break;
                case 108 : // toner threshold
                    {
                        int jxfsToner;
                        switch (((PrtTonerThrReply) evt.reply).lpwTonerThreshold) {
                            case 0 :
                                jxfsToner = 1;
                                break;
                            case 1 :
                                jxfsToner = 4;
                                break;
                            case 2 :
                                jxfsToner = 8;
                                break;
                            default :
                                jxfsToner = 16;
                        }
                        myTonerStatus = new JxfsThresholdStatus(jxfsToner);
                        broadcastStatus(new StatusEvent(this, JXFS_S_PTR_TONER, myTonerStatus));
                    }
                    break;
                case 105 : // retract bin threshold
                    {
                        int jxfsRetract;
                        switch (((PrtRetractBinThrReply) evt.reply).lpwRetractBinThreshold) {
                            case 0 :
                                jxfsRetract = 4;
                                break;
                            case 1 :
                                jxfsRetract = 1;
                                break;
                            case 4 :
                                jxfsRetract = 2;
                                break;
                            default :
                                jxfsRetract = 16;
                        }
                        myRetractStatus = new JxfsThresholdStatus(jxfsRetract);
                        broadcastStatus(new StatusEvent(this, JXFS_S_PTR_RETRACT_BIN, myRetractStatus));
                    }
                    break;
            }//switch
        }//if
    }//handleDevEvt

    /**
	 * initialize busines method
	 * @param local_device_info
	 *            local configuration for this service
	 * @exception JxfsException
	 *                if initialization failed
	 */

    @Override
    public void initialize(JxfsLocalDeviceInformation localDeviceInfo) throws JxfsException {

        // The wosaSPM key read next is mandatory: a missing key throws out of initialize. Its
        // trimmed value is the logical name given to the bean in open.
        this.localDeviceInfo = localDeviceInfo;

        //Read ini values
        wosaSPM = ((String) localDeviceInfo.getValueForKey("wosaSPM")).trim();

        try {
            // ConsoleTrace is read first, so myTrc in the checks below already honours it. A
            // missing key means off.
            consoleTrace = ((Boolean) localDeviceInfo.getValueForKey("ConsoleTrace")).booleanValue();
        } catch (JxfsException ex2) {
            consoleTrace = false;
        }

        try {
            josaTraceLevel = ((Integer) localDeviceInfo.getValueForKey("josaTraceLevel")).intValue();
            // The accepted range is 0..3. A missing key means 0; any other value throws 1018
            // instead of being clamped.
            if ((josaTraceLevel < 0) || (josaTraceLevel > 3)) {
                throw new NumberFormatException();
            }
        } catch (JxfsException ex2) {
            josaTraceLevel = 0;
        } catch (NumberFormatException ex3) {
            String mix = "josaTraceLevel must be 0..3";
            myTrc(mix);
            throw new JxfsException(1018, mix);
        }

        try {
            // A missing key means running WOSA requests may be cancelled.
            wosaCancelIsOk = ((Boolean) localDeviceInfo.getValueForKey("wosaCancelIsOk")).booleanValue();
        } catch (JxfsException ex4) {
            wosaCancelIsOk = true;
        }

        //FormResolution
        try {
            // The value is trimmed and upper-cased, so " high " gives 4. A missing key or an
            // unknown word throws 1018; the inner throw is caught and rethrown with the message.
            String s = ((String) localDeviceInfo.getValueForKey("FormResolution")).trim().toUpperCase();
            if (s.equals("LOW")) {
                defFormResol = 1;
            } else if (s.equals("MED")) {
                defFormResol = 2;
            } else if (s.equals("HIGH")) {
                defFormResol = 4;
            } else if (s.equals("VERYHIGH")) {
                defFormResol = 8;
            } else {
                throw new JxfsException(1018);
            }
        } catch (JxfsException ex5) {
            String mix = "Value of FormResolution key must be LOW, MED, HIGH " + "or VERYHIGH";
            myTrc(mix);
            throw new JxfsException(1018, mix);
        }

        //Default readImageCapability
        defReadImageCap = 3115;

    }//initialize

    /**
	 * Checks that the control is registered and opened and that no shutdown is active.
	 *
	 * @param controlId Device Control Id
	 * @param methodName name of the calling method, used for tracing
	 * @exception JxfsException	Thrown when an error is detected 
	 */

    private void isCallOk(int controlId, String methodName) throws JxfsException {
        // Checks run in the order shutdown, registration, open. Shutdown and unregistered share
        // code 1001; closed is 1002.
        checkShutdown(controlId);
        if (!getQueue().isRegistered(controlId)) {
            JxfsException ex = new JxfsException(1001, LocalizedErrorMessages.getFormattedMessage("JXFS046", new Object[]{
                    getClass().getName()
            }));
            traceSentException(ex, "JXFS_E_UNREGISTERED", methodName);
            throw ex;
        }
        if (!getQueue().isOpen(controlId)) {
            JxfsException ex = new JxfsException(1002, LocalizedErrorMessages.getFormattedMessage("JXFS054", new Object[]{
                    getClass().getName()
            }));
            traceSentException(ex, "JXFS_E_CLOSED", methodName);
            throw ex;
        }
    }

    /**
	 * Checks if the device is physically compound or attached with another device
	 *
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 	 
	 * @return True if the device is currently compound 
	 */

    @Override
    public boolean isCompound(int controlId) throws JxfsException {
        isCallOk(controlId, "isCompound");
        return false;
    }

    /**
	 * isPowerSaveModeSupported is an approved interface & is used only by a few specific devices operated on a series of battery cells.
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return True if this device supports the power save recovery time function 
	 */

    @Override
    public boolean isPowerSaveModeSupported(int controlId) throws JxfsException {
        isCallOk(controlId, "isPowerSaveModeSupported");
        return false;
    }

    private static boolean isTraceActive(int level) {
        return JxfsLogger.getReference().isLogActive(ORIGIN, level);
    }

    /**
	 * Retrieves the the size and position of the media.
	 * 
	 * A OperationCompleteEvent event will be generated when the operation 
	 * completes.
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier (oid)	 
	 */

    @Override
    public int mediaExtents(int controlId) throws JxfsException {
        isCallOk(controlId, "mediaExtents");

        // This local shadows the field. The operation is refused only when neither direction is
        // supported.
        JxfsPtrExtentCapability myWosaCaps = getExtentCapability(controlId);
        if (!(myWosaCaps.isExtHorizontalSupported()) && !(myWosaCaps.isExtVerticalSupported())) {
            throw new JxfsException(JXFS_E_NOT_SUPPORTED);
        }

        //-------------------------------------------------------------------------------------
        class MediaExtJob extends JxfsServiceJob implements WOSADevListener {

            private volatile boolean waiting;
            IJxfsEventNotification ctrl;

            public MediaExtJob(int controlId) {
                super(controlId, 3078);
            }

            @Override
            public void execute() throws JxfsException {
                ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("mediaExtents", getControlId());
                    return;
                }

                //Request wosa cmd, J/XFS form base translated to WOSA base
                PrtMediaExtentsRequest mr = new PrtMediaExtentsRequest();
                // Forms config base 3102..3104 maps to WOSA 0..2. Any other base leaves wBase at
                // the request's default.
                switch (myFormsConfig.getBase()) {
                    case 3102 :
                        mr.wBase = 0;
                        break;
                    case 3103 :
                        mr.wBase = 1;
                        break;
                    case 3104 :
                        mr.wBase = 2;
                        break;
                }
                // Units are narrowed to short, so a value above 32767 wraps. For example, 40000
                // becomes -25536.
                mr.wUnitX = (short) myFormsConfig.getUnitX();
                mr.wUnitY = (short) myFormsConfig.getUnitY();

                int rc = 0;
                do {
                    waiting = false;
                    try {
                        wosa.addWOSADevListener(this);
                        if (!wosa.executeSync(mr, 0)) {
                            throw new JxfsException(JXFS_E_FAILURE);
                        }
                    } finally {
                        wosa.removeWOSADevListener(this);
                    }
                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        case -102 :
                            rc = JXFS_E_PTR_NO_MEDIA_PRESENT;
                            break;
                        // -109 is reported as JXFS_E_NOT_SUPPORTED, so it ends the job instead of
                        // entering the offline wait.
                        case -109 :
                            rc = JXFS_E_NOT_SUPPORTED;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                //Extents
                JxfsPtrMediaExtents jme = null;
                if (rc == 0) {
                    jme = new JxfsPtrMediaExtents(((PrtMediaExtentsReply) wosa.lastCmdEvent.reply).ulSizeX, ((PrtMediaExtentsReply) wosa.lastCmdEvent.reply).ulSizeY);
                    myTrc("extent = " + jme.getSizeX() + " " + jme.getSizeY());
                }

                try {
                    ctrl.fireOperationCompleteEvent(new OCPtrMediaExtentEvent(WosaPTRService.this, getIdentificationID(), rc, jme));
                } catch (JxfsException ex) {
                    traceCaughtException(ex, "mediaExtents()/execute");
                    throw ex;
                }

            }//execute

            //returns true if cancelled
            @Override
            public boolean cancel() {
                if (waiting) {
                    waiting = false;
                    return true;
                }
                if (wosaCancelIsOk) {
                    myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                    int rc = wosa.cancelCmd(wosa.lastResult.requestID).retcode;
                    if (rc == 0) {
                        return true;
                    }
                    return false;
                }
                myTrc("wosa cancel disabled");
                return false;
            }//cancel

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }

            //-------------------------------------------------------------------------------------
            // WOSADeviceBean events callback method.
            //-------------------------------------------------------------------------------------
            @Override
            public void handleDevEvt(WOSADevEvent evt) {
                int code = 0;
                switch (evt.reply.command) {
                    // Media removed and media inserted during the command become intermediate
                    // events. Insertion also updates the cached media status.
                    case 101 : // media removed
                        code = JXFS_I_PTR_NO_MEDIA_PRESENT;
                        break;
                    case 102 : // media inserted
                        code = JXFS_I_PTR_MEDIA_INSERTED;
                        sendMediaStatus(4);
                        break;
                    default :
                        return;
                }//switch

                myTrc("Intermediate wosa #" + evt.reply.command + " -> " + getJxfsTxt(code));
                try {
                    ctrl.fireIntermediateEvent(new IntermediateEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), code));
                } catch (JxfsException ex2) {
                    traceCaughtException(ex2, "mediaExtents()evnt/execute");
                }
            }//handleDevEvt
        }//-------------------------------------------------------------------
        MediaExtJob ja = new MediaExtJob(controlId);
        return getQueue().addJob(ja);
    }

    private void myTrc(String s) {
        if (consoleTrace) {
            System.out.println("ptr> " + s);
        }
    }//myTrc

    private void noCtrlTrc(String call, int controlId) {
        if (isTraceActive(JxfsLogger.trcLevel1)) {
            trace(JxfsLogger.trcLevel1, ("Service job for operation " + call + "():" + "\n  Device control with id " + controlId + "\n  could not be retrieved from Queue control."));
        }
    }

    /**
     * Reads lastCmdEvent, so it must run right after the command whose result it traces.
     */
    private void ocTrc(int rc) {
        if (consoleTrace) {
            myTrc("OC wosa #" + wosa.lastCmdEvent.reply.result + " -> " + getJxfsTxt(rc));
        }
    }

    /**
	 * In a synchronous implementation of the open method, status events are propagated by all registered controls, and an exception is thrown if one of 
	 * the propagated status events capable of throwing JxfsException is thrown. 
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected
	 * @return operation identifier or 0 (for synchronous implementations)
	 * 
	 */

    @Override
    public int open(int controlId) throws JxfsException {
        checkShutdown(controlId);

        // The bean is created once and reused by later opens. On any startup error it is reset to
        // null, so the next open tries again.
        if (wosa == null) {
            wosa = new WOSADeviceBean();
            try {
                wosa.startup(josaTraceLevel);
                if (consoleTrace) {
                    // handleCmd only traces, so it is registered only when console tracing is on.
                    wosa.addWOSACmdListener(this);
                }
                wosa.addWOSADevListener(this);
                wosa.setLogicalName(wosaSPM);
                // Bean console output stays off; this service writes its own console trace through
                // myTrc.
                wosa.setConsoleTrace(false);
            } catch (Exception ex) {
                wosa = null;
                String mix = "WOSADeviceBean: DLL Not Found Exception.";
                if (isTraceActive(JxfsLogger.trcLevel2)) {
                    trace(JxfsLogger.trcLevel2, mix);
                }
                myTrc(mix);
                throw new JxfsException(JXFS_E_FAILURE);
            }
        }
        return getQueue().open(new OpenJob(this, controlId));
    }//open

    /**
	 * openInternal busines method
	 * @param serviceJob current job
	 * @exception JxfsException
	 *                if an error occured
	 */
    public synchronized void openInternal(IJxfsServiceJob serviceJob) throws JxfsException {
        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "Service." + "openInternal(controlID:" + serviceJob.getControlId() + ")");
        }
        // The first open opens the WOSA session and reads caps and status. Later opens skip all
        // device work, raise openCount and receive a successful completion.
        if (openCount == 0) {
            if (!wosa.openSync(0)) {
                JxfsException ex = new JxfsException(JXFS_E_FAILURE);
                traceSentException(ex, "JXFS_E_FAILURE", "openInternal");
                throw ex;
            }
            // get device status and set jxfs state
            try {
                getWosaCapsOnce();
                // Device state is set with force, so every control gets a status event at open even if
                // the flag did not change. Code 6 counts as online here, whereas getPtrStatusSync
                // leaves the state untouched for it.
                if (!wosa.getInfoSync(new WOSAMessageRequest(101), 0)) {
                    throw new JxfsException(JXFS_E_FAILURE);
                }
            } catch (JxfsException ex) {
                wosa.closeSync();
                throw ex;
            }
            switch (((PrtStatusReply) wosa.lastCmdEvent.reply).fwDevice) {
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
            }
            getJxfsState().setOpen(true);
        }
        openCount++;
        sendOperationCompleteOK(serviceJob);
        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "Service." + "openInternal returns, openCount is:" + openCount + ")");
        }
    }//openInternal

    /**
	 * The prepareEject method is not supported by this Service; it is 
	 * always rejected with JXFS_E_NOT_SUPPORTED.
	 *
	 * @param media_ctrl	Media control flag
	 * @param control_id	Device Control Id
	 * @return operation identifier (oid)
	 * @exception JxfsException					Thrown when an error is detected
	 */

    @Override
    public int prepareEject(int mediaCtrl, int controlId) throws JxfsException {

        // Unlike resetPrinter, no call check is made here, so NOT_SUPPORTED is thrown even for
        // unregistered or closed controls.
        String caller = "prepareEject";
        JxfsException exc = new JxfsException(JXFS_E_NOT_SUPPORTED, LocalizedErrorMessages.getFormattedMessage("JXFS053", new Object[]{caller}));
        traceSentException(exc, "JXFS_E_NOT_SUPPORTED", caller);
        throw exc;

    }//prepareeject

    /**
	 * The printForm method instructs the Service to print the specified media
	 * using the supplied fields.
	 *
	 * A OperationCompleteEvent event will be generated when the operation 
	 * completes.
	 *
	 * Intermediate events, for example JXFS_I_PTR_MEDIA_INSERTED or
	 * JXFS_I_PTR_NO_MEDIA_PRESENT may be sent back through the 
	 * IJxfsEventNotification interface's
	 * fireIntermediateEvent method, if the device supports them.
	 *
	 * @param form_name	Form name
	 * @param media_name Media to be used
	 * @param narg_list Array of field values in the order given in the form
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier (oid)
	 */

    @Override
    public int printForm(String formName, String mediaName, String[] narg, int controlId) throws JxfsException {
        isCallOk(controlId, "printForm");

        //-------------------------------------------------------------------------------------
        class PrintFormJob extends JxfsServiceJob implements WOSADevListener {

            private IJxfsEventNotification ctrl;
            private volatile boolean waiting;
            private final String saveFormName;
            private final String saveMediaName;
            private final String[] saveFieldContent;

            public PrintFormJob(String formName, String mediaName, String[] narg, int controlId) {
                super(controlId, 3085);
                saveFormName = formName;
                saveMediaName = mediaName;
                saveFieldContent = narg;
            }

            @Override
            public void execute() throws JxfsException {
                ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("printForm", getControlId());
                    return;
                }

                //Request wosa cmd
                PrtPrintFormRequest mr = new PrtPrintFormRequest();
                mr.lpszFormName = saveFormName;
                mr.lpszMediaName = saveMediaName;
                // narg must not be null. Its entries are appended in order, one per form field.
                for (int i = 0; i < saveFieldContent.length; i++) {
                    mr.lpszFields.addElement(saveFieldContent[i]);
                }
                // J/XFS form alignment translated to WOSA alignment
                switch (myFormsConfig.getAlignment()) {
                    // J/XFS alignment to WOSA: 3109 gives 0, and 3105..3108 give 1..4 in the order
                    // 3105, 3106, 3107, 3108. The constructor's default config uses 3109. Any
                    // other value leaves wAlignment at the request's default.
                    case 3107 :
                        mr.wAlignment = 3;
                        break;
                    case 3108 :
                        mr.wAlignment = 4;
                        break;
                    case 3105 :
                        mr.wAlignment = 1;
                        break;
                    case 3106 :
                        mr.wAlignment = 2;
                        break;
                    case 3109 :
                        mr.wAlignment = 0;
                        break;
                }
                // Offsets are narrowed to short, like the units in mediaExtents.
                mr.wOffsetX = (short) myFormsConfig.getOffsetX();
                mr.wOffsetY = (short) myFormsConfig.getOffsetY();

                // Taken from FormResolution in initialize: 1, 2, 4 or 8.
                mr.wResolution = defFormResol;

                // No media control is sent with the print. Ejecting or retracting needs a separate
                // call.
                mr.dwMediaControl = 0;
                myTrc("/" + mr.lpszFormName + "/" + mr.lpszMediaName + "/" + mr.lpszFields);

                int rc = 0;
                do {
                    waiting = false;
                    try {
                        wosa.addWOSADevListener(this);
                        if (!wosa.executeSync(mr, 0)) {
                            throw new JxfsException(JXFS_E_FAILURE);
                        }
                    } finally {
                        wosa.removeWOSADevListener(this);
                    }
                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        // Each of these results is reported as is and ends the job. Only FAILURE
                        // and NOHARDWARE enter the offline wait.
                        case -100 :
                            rc = JXFS_E_PTR_FORM_NOT_FOUND;
                            break;
                        case -101 :
                            rc = JXFS_E_PTR_FIELD_NOT_FOUND;
                            break;
                        case -102 :
                            rc = JXFS_E_PTR_NO_MEDIA_PRESENT;
                            break;
                        case -105 :
                            rc = JXFS_E_PTR_MEDIA_OVERFLOW;
                            break;
                        case -106 :
                            rc = JXFS_E_PTR_FIELD_SPEC_FAILURE;
                            break;
                        case -107 :
                            rc = JXFS_E_PTR_FIELD_ERROR;
                            break;
                        case -108 :
                            rc = JXFS_E_PTR_MEDIA_NOT_FOUND;
                            break;
                        case -110 :
                            rc = JXFS_E_PTR_MEDIA_INVALID;
                            break;
                        case -111 :
                            rc = JXFS_E_PTR_FORM_INVALID;
                            break;
                        case -113 :
                            rc = JXFS_E_PTR_MEDIA_SKEWED;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                try {
                    ctrl.fireOperationCompleteEvent(new OperationCompleteEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), rc));
                } catch (JxfsException ex2) {
                    traceCaughtException(ex2, "printForm()/execute");
                    throw ex2;
                }

            }//execute

            //returns true if cancelled			
            @Override
            public boolean cancel() {
                if (waiting) {
                    waiting = false;
                    return true;
                }
                if (wosaCancelIsOk) {
                    myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                    int rc = wosa.cancelCmd(wosa.lastResult.requestID).retcode;
                    if (rc == 0) {
                        return true;
                    }
                    return false;
                }
                myTrc("wosa cancel disabled");
                return false;
            }

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }

            //-------------------------------------------------------------------------------------
            // WOSADeviceBean events callback method.
            //-------------------------------------------------------------------------------------
            @Override
            public void handleDevEvt(WOSADevEvent evt) {
                int code = 0;
                JxfsPtrFieldFailure jf = null;
                switch (evt.reply.command) {
                    // Field errors and field warnings both send JXFS_E_PTR_FIELD_SPEC_FAILURE with
                    // a failure object. A wFailure outside 0..8 leaves reason 0.
                    case 103 : // field error
                    case 104 : // field warning
                        code = JXFS_E_PTR_FIELD_SPEC_FAILURE;
                        int reason = 0;
                        switch (((PrtFieldErrorReply) evt.reply).wFailure) {
                            case 0 :
                                reason = 3023;
                                break;
                            case 1 :
                                reason = 3024;
                                break;
                            case 2 :
                                reason = 3022;
                                break;
                            case 3 :
                                reason = 3004;
                                break;
                            case 4 :
                                reason = 3020;
                                break;
                            case 5 :
                                reason = 3021;
                                break;
                            case 6 :
                                reason = 3019;
                                break;
                            case 7 :
                                reason = 3025;
                                break;
                            case 8 :
                                reason = 3018;
                                break;
                        }
                        // If the failure object cannot be built, the intermediate event is still
                        // sent, with a null failure.
                        try {
                            jf = new JxfsPtrFieldFailure(reason, ((PrtFieldErrorReply) evt.reply).lpszFieldName, ((PrtFieldErrorReply) evt.reply).lpszFormName);
                        } catch (JxfsException ex) {
                            traceCaughtException(ex, "printForm() new JxfsPtrFieldFailure");
                        }
                        break;

                    case 102 : // media inserted
                        code = JXFS_I_PTR_MEDIA_INSERTED;
                        sendMediaStatus(4);
                        break;
                    case 101 : // media removed
                        code = JXFS_I_PTR_NO_MEDIA_PRESENT;
                        break;
                    default :
                        return;
                }//switch

                myTrc("Intermediate wosa #" + evt.reply.command + " -> " + getJxfsTxt(code));
                try {
                    // jf is non-null only for field error or field warning events.
                    ctrl.fireIntermediateEvent(new IntermediateEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), code, jf));
                } catch (JxfsException ex2) {
                    traceCaughtException(ex2, "printForm()/evnt/execute");
                }
            }//handleDevEvt
        }//-------------------------------------------------------------------
        PrintFormJob ja = new PrintFormJob(formName, mediaName, narg, controlId);
        return getQueue().addJob(ja);
    }//printForm

    /**
	 * The printRawData method instructs the Service to print the supplied
	 * raw data to the print object specified. If the print object does not
	 * support printing, an error will be generated. A OperationCompleteEvent
	 * event will be generated when the operation completes.
	 * If no media is present, JXFS_I_PTR_NO_MEDIA_PRESENT is sent through the
	 * fireIntermediateEvent method and the Service waits for the media; 
	 * JXFS_I_PTR_MEDIA_INSERTED is sent once it has been inserted.
	 *
	 *
	 * @param raw_data	Information in the vendor's specific format.
	 * @param input_data	True = return input information in
	 * OperationCompleteEvent, false = no input information in 
	 * OperationCompleteEvent
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier (oid)
	 */

    @Override
    public int printRawData(byte[] rawData, boolean inputData, int controlId) throws JxfsException {
        isCallOk(controlId, "printRawData");

        //----------------------------------------------------------------
        class PrintRawJob extends JxfsServiceJob {

            private volatile boolean waiting;
            private byte[] saveRawData;
            private boolean saveInputData;

            public PrintRawJob(byte[] rawData, boolean inputData, int controlId) {
                super(controlId, 3086);
                saveRawData = rawData;
                saveInputData = inputData;
                waiting = false;
            }

            @Override
            public void execute() throws JxfsException {
                IJxfsEventNotification ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("printRawData", getControlId());
                    return;
                }

                //Request wosa cmd
                PrtRawDataRequest mr = new PrtRawDataRequest();
                if (saveInputData) {
                    mr.wInputData = 1;
                } else {
                    mr.wInputData = 0;
                }
                mr.lpbData = saveRawData;
                // rawData must not be null. Its length is sent as ulSize.
                mr.ulSize = saveRawData.length;

                int rc = 0;
                do {
                    waiting = false;

                    // ********* BEGIN MEDIA INSERTED *************
                    JxfsPtrStatus jps = getPtrStatusSync();
                    // The media status is queried before every attempt, including retries after an
                    // offline wait. Through getPtrStatusSync this also updates the online state
                    // and may broadcast a status event.
                    if (jps.getMediaStatus().isEjected()) {
                        try {
                            JxfsPtrStatus jps2 = null;
                            boolean inserted = false;

                            ctrl.fireIntermediateEvent(new IntermediateEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), JXFS_I_PTR_NO_MEDIA_PRESENT));
                            myTrc("Intermediate JXFS_I_PTR_NO_MEDIA_PRESENT");

                            // poll until media is inserted or the job is cancelled
                            waiting = true;
                            // The same waiting flag serves this media wait and the later offline
                            // wait, so one cancel() ends whichever is active. The status is
                            // re-read every 250 ms until the media is no longer reported as
                            // ejected.
                            do {
                                jps2 = getPtrStatusSync();
                                if (!jps2.getMediaStatus().isEjected()) {
                                    waiting = false;
                                    inserted = true;
                                    ctrl.fireIntermediateEvent(new IntermediateEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), JXFS_I_PTR_MEDIA_INSERTED));
                                    myTrc("Intermediate JXFS_I_PTR_MEDIA_INSERTED");
                                    break;
                                }
                                delay(pollStatusTime);
                            } while (waiting);
                            // left the loop by cancel
                            if (!inserted) {
                                // Cancelled while waiting for media: the raw data command is never
                                // sent, and the job ends here with its own completion event.
                                ctrl.fireOperationCompleteEvent(new OperationCompleteEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), JXFS_E_CANCELLED));
                                myTrc("OC JXFS_E_CANCELLED");
                                return;
                            }
                        } catch (JxfsException ex2) {
                            traceCaughtException(ex2, "printRaw()/execute");
                            throw ex2;
                        }

                    }//	************* END MEDIA INSERTED ***************************

                    if (!wosa.executeSync(mr, 0)) {
                        throw new JxfsException(JXFS_E_FAILURE);
                    }
                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                try {
                    if (saveInputData) {
                        // With inputData set, the completion event carries the data returned in
                        // the raw data reply.
                        ctrl.fireOperationCompleteEvent(new OCPtrRawDataEvent(WosaPTRService.this, getIdentificationID(), rc, ((PrtRawDataReply) wosa.lastCmdEvent.reply).lpbData));
                    } else {
                        ctrl.fireOperationCompleteEvent(new OperationCompleteEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), rc));
                    }
                } catch (JxfsException ex) {
                    traceCaughtException(ex, "printRawData()/execute");
                    throw ex;
                }

            }//execute

            //returns true if cancelled			
            @Override
            public boolean cancel() {
                // Only the media wait and the offline wait can be cancelled. wosaCancelIsOk is not
                // consulted, and a command already sent to WOSA always runs to its end.
                if (waiting) {
                    waiting = false;
                    return true;
                }
                return false;
            }

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }
        }//-------------------------------------------------------------------
        PrintRawJob ja = new PrintRawJob(rawData, inputData, controlId);
        return getQueue().addJob(ja);
    }//printRawData

    /**
	 * Not supported by this Service.
	 *
	 * @param form_name	Form name
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier (oid)
	 */

    @Override
    public int readForm(String formName, int controlId) throws JxfsException {
        throw new JxfsException(JXFS_E_NOT_SUPPORTED);
    }

    /**
	 * The readImage method enables the application to read an image on the 
	 * stacker. When read_image returns successfully, an 
	 * OperationCompleteEvent event will be generated for this operation. 
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier (oid)
	 */

    @Override
    public int readImage(int controlId) throws JxfsException {
        isCallOk(controlId, "readImage");

        // The capability comes from the fixed defReadImageCap, not from the device caps.
        JxfsPtrReadImageCapability myWosaCaps = getReadImageCapability(controlId);
        if (!(myWosaCaps.isImageTIFSupported()) && !(myWosaCaps.isImageMTFSupported()) && !(myWosaCaps.isImageBMPSupported())) {
            throw new JxfsException(JXFS_E_NOT_SUPPORTED);
        }

        //-------------------------------------------------------------------------------------
        class ReadImageJob extends JxfsServiceJob implements WOSADevListener {

            private IJxfsEventNotification ctrl;
            private volatile boolean waiting;

            public ReadImageJob(int controlId) {
                super(controlId, 3082);
            }

            @Override
            public void execute() throws JxfsException {

                ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("readImage", getControlId());
                    return;
                }

                //Request wosa cmd
                WOSAMessageRequest mr = new WOSAMessageRequest(107);

                int rc = 0;
                do {
                    waiting = false;
                    try {
                        wosa.addWOSADevListener(this);
                        if (!wosa.executeSync(mr, 0)) {
                            throw new JxfsException(JXFS_E_FAILURE);
                        }
                    } finally {
                        wosa.removeWOSADevListener(this);
                    }

                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                //Compose image
                JxfsPtrImage img = null;
                if (rc == 0) {
                    // An unlisted wImageType leaves type 0 in the image.
                    int jxfsType = 0;
                    switch (((PrtReadImageReply) wosa.lastCmdEvent.reply).wImageType) {
                        case 1 :
                            jxfsType = 3112;
                            break;
                        case 2 :
                            jxfsType = 3113;
                            break;
                        case 3 :
                            jxfsType = 3114;
                            break;
                    }

                    img = new JxfsPtrImage(((PrtReadImageReply) wosa.lastCmdEvent.reply).lpImage, jxfsType);
                }

                try {
                    ctrl.fireOperationCompleteEvent(new OCPtrReadImageEvent(WosaPTRService.this, getIdentificationID(), rc, img));
                } catch (JxfsException ex) {
                    traceCaughtException(ex, "readImage()/execute");
                    throw ex;
                }

            }//execute

            //returns true if cancelled			
            @Override
            public boolean cancel() {
                if (waiting) {
                    waiting = false;
                    return true;
                }
                if (wosaCancelIsOk) {
                    myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                    int rc = wosa.cancelCmd(wosa.lastResult.requestID).retcode;
                    if (rc == 0) {
                        return true;
                    }
                    return false;
                }
                myTrc("wosa cancel disabled");
                return false;
            }

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }

            //-------------------------------------------------------------------------------------
            // WOSADeviceBean events callback method.
            //-------------------------------------------------------------------------------------
            @Override
            public void handleDevEvt(WOSADevEvent evt) {
                int code = 0;
                switch (evt.reply.command) {
                    case 102 : // media inserted
                        code = JXFS_I_PTR_MEDIA_INSERTED;
                        sendMediaStatus(4);
                        break;
                    case 101 : // media removed
                        code = JXFS_I_PTR_NO_MEDIA_PRESENT;
                        break;
                    default :
                        return;
                }//switch

                myTrc("Intermediate wosa #" + evt.reply.command + " -> " + getJxfsTxt(code));
                try {
                    ctrl.fireIntermediateEvent(new IntermediateEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), code));
                } catch (JxfsException ex2) {
                    traceCaughtException(ex2, "readImage()/evnt/execute");
                }
            }//handleDevEvt
        }//-------------------------------------------------------------------
        ReadImageJob ja = new ReadImageJob(controlId);
        return getQueue().addJob(ja);
    }

    /**
	 * Registers a new Control with the Service
	 * @param controlType
	 *            control category
	 * @param ctrl
	 *            application control
	 * @return control identification number
	 * @exception JxfsException
	 *                Thrown when an error is detected @see IJxfsEventNotification
	 */

    @Override
    public int registerControl(String deviceControlType, IJxfsEventNotification ctrl) throws JxfsException {
        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "WosaPTRService." + "registerControl(device_control_type:" + deviceControlType + ")");
        }
        int ans = getQueue().registerControl(ctrl, deviceControlType);
        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "WosaPTRService." + "registerControl returns control_id:" + ans);
        }
        return ans;
    }//registerControl

    /**
	 * The release method gives up the control over this printer device if the 
	 * device has been claimed previously.
	 *
	 * @param timeout Timeout value (in milliseconds) for the Service to wait.
	 * Set the timeout to JXFS_TIMEOUT_NONE if the Service should return
	 * immediately if there are outstanding outputs. JXFS_FOREVER means release
	 * will wait indefinitely until all outputs are completed.
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected
	 * @return True if release is successfull
	 */

    @Override
    public boolean release(int timeout, int controlId) throws JxfsException {
        checkShutdown(controlId);
        boolean ans;
        try {
            ans = getQueue().release(timeout, controlId, this);
            // The device unlock follows the queue release, and like clearing claimed it happens
            // only when the queue reports success.
            if (ans) {
                wosa.unlockSync();
            }
        } catch (JxfsException ex) {
            throw ex;
        }
        if (ans) {
            getJxfsState().setClaimed(false);
        }
        return ans;
    }

    /**
	 * releaseInternal business method
	 * @param ctrlID
	 *            control id of control to release
	 */
    public synchronized void releaseInternal(int ctrlID) {
        return;
    }

    /**
	 * The resetPrinter method is not supported by this Service; it is 
	 * always rejected with JXFS_E_NOT_SUPPORTED.
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 */

    @Override
    public int resetPrinter(int controlId) throws JxfsException {

        String caller = "resetPrinter";
        isCallOk(controlId, caller);

        JxfsException exc = new JxfsException(JXFS_E_NOT_SUPPORTED, LocalizedErrorMessages.getFormattedMessage("JXFS053", new Object[]{caller}));
        traceSentException(exc, "JXFS_E_NOT_SUPPORTED", caller);
        throw exc;

    }//resetPrinter

    /**
	 * The retractMedia method instructs the Service to move the form to the media retract bin.
	 *
	 *A OperationCompleteEvent event will be generated when the operation completes.
	 *
	 * @param med_ctrl
	 *            Media control flag. It can be one or more of
	 *            JXFS_PTR_CTRL_ALARM |
	 *            JXFS_PTR_CTRL_FLUSH | JXFS_PTR_CTRL_SKIP |
	 *            JXFS_PTR_CTRL_STAMP | JXFS_PTR_CTRL_CUT |
	 *            JXFS_PTR_CTRL_PARTIALCUT
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected
	 * @return operation identifier (oid)
	 
	*/

    @Override
    public int retractMedia(int mediaCtrl, int controlId) throws JxfsException {
        isCallOk(controlId, "retractMedia");

        JxfsPtrCtrlMediaCapability myWosaCaps = getCtrlMediaCapability(controlId);
        // Same check as ejectMedia, except that retract support is required and there is no stack
        // flag.
        if ((!myWosaCaps.isCtrlRetractSupported()) || (!myWosaCaps.isCtrlAlarmSupported()) && ((mediaCtrl & 0x1) != 0) || (!myWosaCaps.isCtrlFlushSupported()) && ((mediaCtrl & 0x10) != 0) || (!myWosaCaps.isCtrlSkipSupported()) && ((mediaCtrl & 0x100) != 0) || (!myWosaCaps.isCtrlCutSupported()) && ((mediaCtrl & 0x4) != 0) || (!myWosaCaps.isCtrlPartialCutSupported()) && ((mediaCtrl & 0x20) != 0)
                || (!myWosaCaps.isCtrlStampSupported()) && ((mediaCtrl & 0x2) != 0)) {
            throw new JxfsException(JXFS_E_NOT_SUPPORTED);
        }

        //-------------------------------------------------------------------------------------
        class RetractMediaJob extends JxfsServiceJob implements WOSADevListener {

            private IJxfsEventNotification ctrl;
            private volatile boolean waiting;
            private final int saveMediaCtrl;

            public RetractMediaJob(int mediaCtrl, int controlId) {
                super(controlId, 3083);
                saveMediaCtrl = mediaCtrl;
            }

            @Override
            public void execute() throws JxfsException {
                ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("retractMedia", getControlId());
                    return;
                }

                //Request wosa cmd, J/XFS control flags translated to WOSA flags
                PrtCtrlMediaRequest mr = new PrtCtrlMediaRequest();
                // Base bit 0x20 is the retract command. Flags translate as in ejectMedia, without
                // stack. Example: mediaCtrl 0x1 gives 0x20 | 0x100 = 0x120.
                mr.lpdwMediaControl = 0x20;
                if ((saveMediaCtrl & 0x1) != 0) {
                    mr.lpdwMediaControl |= 0x100;
                }
                if ((saveMediaCtrl & 0x10) != 0) {
                    mr.lpdwMediaControl |= 0x10;
                }
                if ((saveMediaCtrl & 0x100) != 0) {
                    mr.lpdwMediaControl |= 0x8;
                }
                if ((saveMediaCtrl & 0x4) != 0) {
                    mr.lpdwMediaControl |= 0x4;
                }
                if ((saveMediaCtrl & 0x20) != 0) {
                    mr.lpdwMediaControl |= 0x80;
                }
                if ((saveMediaCtrl & 0x2) != 0) {
                    mr.lpdwMediaControl |= 0x1000;
                }

                int rc = 0;
                do {
                    waiting = false;
                    try {
                        wosa.addWOSADevListener(this);
                        if (!wosa.executeSync(mr, 0)) {
                            throw new JxfsException(JXFS_E_FAILURE);
                        }
                    } finally {
                        wosa.removeWOSADevListener(this);
                    }
                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                        // WOSA result -114 also counts as success.
                        case -114 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        case -102 :
                            rc = JXFS_E_PTR_NO_MEDIA_PRESENT;
                            break;
                        case -104 :
                            rc = JXFS_E_PTR_FLUSH_FAIL;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                try {
                    ctrl.fireOperationCompleteEvent(new OperationCompleteEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), rc));
                } catch (JxfsException ex) {
                    traceCaughtException(ex, "retractMedia()/execute");
                    throw ex;
                }

            }//execute

            //returns true if cancelled			
            @Override
            public boolean cancel() {
                if (waiting) {
                    waiting = false;
                    return true;
                }
                if (wosaCancelIsOk) {
                    myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                    int rc = wosa.cancelCmd(wosa.lastResult.requestID).retcode;
                    if (rc == 0) {
                        return true;
                    }
                    return false;
                }
                myTrc("wosa cancel disabled");
                return false;
            }

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }

            //-------------------------------------------------------------------------------------
            // WOSADeviceBean events callback method.
            //-------------------------------------------------------------------------------------
            @Override
            public void handleDevEvt(WOSADevEvent evt) {
                int code = 0;
                // Only media taken (106) is forwarded; other events during the retract are ignored
                // by this job.
                switch (evt.reply.command) {
                    case 106 : // media taken
                        code = JXFS_I_PTR_MEDIA_TAKEN;
                        break;
                    default :
                        return;
                }//switch

                myTrc("IEvent wosa WFS_SRVE_PTR_MEDIATAKEN -> JXFS_I_PTR_MEDIA_TAKEN");
                try {
                    ctrl.fireIntermediateEvent(new IntermediateEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), code));
                } catch (JxfsException ex2) {
                    traceCaughtException(ex2, "retractMedia()evnt/execute");
                }
            }//handleDevEvt
        }//-------------------------------------------------------------------
        RetractMediaJob ja = new RetractMediaJob(mediaCtrl, controlId);
        return getQueue().addJob(ja);
    }//retractMedia

    private void sendMediaStatus(int jxfsMedia) {
        myMediaStatus = new JxfsMediaStatus(jxfsMedia);
        // The same status goes out under two codes, JXFS_S_MEDIA_STATUS and JXFS_S_PTR_MEDIA, so
        // listeners of either one see it.
        broadcastStatus(new StatusEvent(this, JXFS_S_MEDIA_STATUS, myMediaStatus));

        broadcastStatus(new StatusEvent(this, JXFS_S_PTR_MEDIA, myMediaStatus));
    }//sendMediaStatus

    private void sendOperationCompleteOK(IJxfsServiceJob serviceJob) {
        // The completion code is fixed at 0. Open and close report success to the control whenever
        // their internal step returns.
        OperationCompleteEvent oce = new OperationCompleteEvent(this, serviceJob.getOperationID(), serviceJob.getIdentificationID(), 0);
        try {
            IJxfsEventNotification ctrl1 = getQueue().getControl(serviceJob.getControlId());
            ctrl1.fireOperationCompleteEvent(oce);
            myTrc("OC event for open/close");
        } catch (JxfsException ex) {
            traceCaughtException(ex, "open/close");
        }

    }//sendOperationCompleteOK

    /**
	 * Sets the forms configuration as defined in the application. 
	 * The configurable characteristics are the form alignment (horizontal and 
	 * vertical), initial form base position (FS_NORMAL, FS_TWIPS, FS_INCHES 
	 * or FS_MILLIMETERS) and form orientation for printing.
	 *
	 * @param forms_config	New form configuration
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected
	 */

    @Override
    public void setFormsConfig(JxfsPtrFormsConfig formsConfig, int controlId) throws JxfsException {
        isCallOk(controlId, "setFormsConfig");
        // Stored as given. printForm and mediaExtents jobs read it when they execute, not when
        // they are queued, so a change affects jobs already waiting in the queue.
        myFormsConfig = formsConfig;
    }

    /**
	 * Sets the retract bin count value. Only when usRetractCount = 0 the counter
	 * will be reset; any other value is rejected.
	 *
	 * @param usRetractCount	New count value
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 */

    @Override
    public void setRetractCount(JxfsPtrRetractCount retractCount, int controlId) throws JxfsException {
        isCallOk(controlId, "setRetractCount");

        if (!getCtrlMediaCapability(controlId).isCtrlRetractSupported()) {
            throw new JxfsException(JXFS_E_NOT_SUPPORTED);
        }
        // Only 0 is accepted. Any other count throws 1018 before the device is touched.
        if (retractCount.getRetractCount() != 0) {
            throw new JxfsException(1018);
        }
        // WOSA request 106 is sent synchronously on the caller's thread, not through the job
        // queue; the call and the read of its reply hold the bean.
        synchronized (wosa) {
            if (!wosa.executeSync(new WOSAMessageRequest(106), 0)) {
                throw new JxfsException(JXFS_E_FAILURE);
            }
            if (wosa.lastCmdEvent.reply.result != 0) {
                throw new JxfsException(JXFS_E_FAILURE);
            }
        }
    }//setRetractCount

    /**
	 * Shutdown method 
	 * @exception JxfsException
	 *                Thrown when an error is detected
	 */

    @Override
    public void shutdown() throws JxfsException {
        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "WosaPTRService." + "shutdown() begins.");
        }
        // The flag blocks new calls only for the duration of the queue shutdown. It is reset
        // afterwards, so the service accepts calls again.
        shuttingDownIsActive = true;
        getQueue().shutdown(true);
        shuttingDownIsActive = false;
        if (isTraceActive(JxfsLogger.trcLevel0)) {
            trace(JxfsLogger.trcLevel0, "WosaPTRService." + "shutdown() returns.");
        }
    }

    private void trace(int level, String traceString) {
        JxfsLogger.getReference().writeLog(this, ORIGIN, level, getClass().getName() + ":\n " + traceString);
    }

    private void traceCaughtException(Exception ex, String inMethod) {
        if (isTraceActive(JxfsLogger.trcLevel2)) {
            String s;
            trace(JxfsLogger.trcLevel2, s = "Exception caught in method: " + inMethod + "(): " + "Type=" + ex.getClass().getName() + "  Message= " + ex.getMessage());
            myTrc(s);
        }
    }

    private void traceSentException(JxfsException ex, String errCode, String inMethod) {
        if (isTraceActive(JxfsLogger.trcLevel2)) {
            String s;
            trace(JxfsLogger.trcLevel2, s = "Exception " + errCode + " thrown in method: " + inMethod + "(): " + ex.getMessage());
            myTrc(s);
        }
    }

    /**
	 * The turnMedia method instructs the Service to automatically turn the form 
	 * when a Media Turning device is available on the device. Some non-intelligent 
	 * Printer devices may contain a paper turning mechanism. The location of the 
	 * mechanism determines which side of the paper is printed. This method 
	 * instructs the printer to flip the paper so that the printer prints on the 
	 * back side.
	 *
	 *A OperationCompleteEvent event will be generated when the operation 
	 * completes.
	 *
	 * @param control_id Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier (oid)
	 
	*/

    @Override
    public int turnMedia(int controlId) throws JxfsException {
        isCallOk(controlId, "turnMedia");

        if (!getCtrlTurnCapability(controlId).isCtrlTurnMediaSupported()) {
            throw new JxfsException(JXFS_E_NOT_SUPPORTED);
        }

        //-------------------------------------------------------------------------------------
        class TurnMediaJob extends JxfsServiceJob {

            private volatile boolean waiting;

            public TurnMediaJob(int controlId) {
                super(controlId, 3084);
            }

            @Override
            public void execute() throws JxfsException {
                IJxfsEventNotification ctrl = getQueue().getControl(getControlId());
                if (ctrl == null) {
                    noCtrlTrc("turnMedia", getControlId());
                    return;
                }

                //Request wosa cmd
                PrtCtrlMediaRequest mr = new PrtCtrlMediaRequest();
                // Same sequence as atpBackward, with WOSA bit 0x800.
                mr.lpdwMediaControl = 0x800;

                int rc = 0;
                do {
                    waiting = false;
                    if (!wosa.executeSync(mr, 0)) {
                        throw new JxfsException(JXFS_E_FAILURE);
                    }
                    switch (wosa.lastCmdEvent.reply.result) {
                        case 0 :
                            rc = JXFS_RC_SUCCESSFUL;
                            break;
                        case -13 :
                        case -14 :
                            rc = JXFS_E_NOHARDWARE;
                            break;
                        case -116 :
                        case -117 :
                            rc = 3015;
                            break;
                        case -102 :
                            rc = JXFS_E_PTR_NO_MEDIA_PRESENT;
                            break;
                        case -4 :
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            rc = JXFS_E_FAILURE;
                    }
                    ocTrc(rc);
                    switch (rc) {
                        case JXFS_E_FAILURE :
                        case JXFS_E_NOHARDWARE :
                            waiting = true;
                            goOffline(false);
                            myTrc("waiting for online");
                            while (waiting && getJxfsState().isHardwareError()) {
                                delay(pollStatusTime);
                            }
                            rc = JXFS_E_CANCELLED;
                            break;
                        default :
                            break;
                    }
                } while (waiting);

                try {
                    ctrl.fireOperationCompleteEvent(new OperationCompleteEvent(WosaPTRService.this, getOperationID(), getIdentificationID(), rc));
                } catch (JxfsException ex2) {
                    traceCaughtException(ex2, "turnMedia()/execute");
                    throw ex2;
                }

            }//execute

            //returns true if cancelled			
            @Override
            public boolean cancel() {
                if (waiting) {
                    waiting = false;
                    return true;
                }
                if (wosaCancelIsOk) {
                    myTrc("wosa cancel reqID=" + wosa.lastResult.requestID);
                    int rc = wosa.cancelCmd(wosa.lastResult.requestID).retcode;
                    if (rc == 0) {
                        return true;
                    }
                    return false;
                }
                myTrc("wosa cancel disabled");
                return false;
            }

            @Override
            public String getLogOrigin() {
                return ORIGIN;
            }
        }//-------------------------------------------------------------------
        TurnMediaJob ja = new TurnMediaJob(controlId);
        return getQueue().addJob(ja);
    }

    /**
	 * This is used for Device Vendors specific purpose.
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 */

    @Override
    public boolean updateFirmware(int controlId) throws JxfsException {
        throw new JxfsException(JXFS_E_NOHARDWARE);
    }

    /**
	 * This routine performs a pending wake up from power save mode.
	 *
	 * @param control_id	Device Control Id
	 * @exception JxfsException	Thrown when an error is detected 
	 * @return operation identifier	 
	 */

    @Override
    public int wakeUpFromPowerSave(int controlId) throws JxfsException {
        // Returns -1 once the call checks pass. isPowerSaveModeSupported reports false.
        int result = -1;
        isCallOk(controlId, "wakeUpFromPowerSave");

        return result;
    }//wakeUpFromPowerSave
}//WosaPTRService
