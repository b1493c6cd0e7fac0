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
 * This class implements a service for the MSD of the IDC reader
 * via J/Wosa bean.
 * <p>
 * The jobs are processed one after the other by the queue control.
 * 
 * <pre>
 *
 * The following properties are read from the config-file:
 * <ul>
 *   <li> String wosaSPM, the logical Wosa name.
 *   <li> boolean ConsoleTrace (defaults to false) detailed
 *        information about execution using System.out.println().
 *   <li> int josaTraceLevel (0..3, defaults to 0) detailed
 *        information about Wosa interaction.
 *   <li> boolean wosaCancelIsOk (defaults to true), if false,
 *        the J/Wosa class is NOT allowed to send a cancel to
 *        Wosa.
 * </ul>
 *
 * <p>If a Wosa command reports a missing device or a failure, the
 * service goes offline and the running job waits until the device
 * is online again or the job is cancelled.
 *
 *
 * The following list shows the functions in the MSD that are not supported
 * by the WOSA MSD interface.
 * <br>getSecureModuleKey() is answered with the key of the last
 * setSecureModuleKey().
 * Two of them (getMediaStatus(), getRetainBinStatus()) are
 * answered with data which is returned from Wosa in a STATUS request. When
 * a media inserted or removed event is received, the returned data
 * is updated. This prevents that Wosa is invoked very often.
 * <br>Emulated: 
 *		, getMediaStatus()
 *   	, getRetainBinStatus()
 *	NotSupported:
 *		, getDeviceFirmwareVersion()
 *    	, getFirmwareStatus()
 *    	, getPhysicalDeviceDescription()
 *    	, getPhysicalDeviceName()
 *    	, getRepositoryFirmwareVersion()
 *    	, directIO()
 *    	, isPowerSaveModeSupported()
 *    	, updateFirmware()
 *    	, wakeUpFromPowerSave()
 *    	, readWMtrack()
 *
 * </pre>
 */
public class WosaMSDService
	implements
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
	/** Identify the Version of this module as well
	 * within the Jar as within the system.
	 */
	private static final String COPYRIGHT=
		"Licensed Materials - Property of IBM " +
		"Restricted Materials of IBM " +
		"5648-D89 " +
		"(C) Copyright IBM Corp. 2000 " +
		"All Rights Reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with IBM Corp ";
	public static final String JXFS_VERSION_CONTROL="@(#) " + 
		"com/ibm/dse/jxfsds/WosaMSD/WosaMSDService.java " + 
		"001b:3 " + 
		"2000/06/12 " + 
		"16:41:15 $-JIP;"; 

    /** from PropertyFile - the logical Wosa name.	*/
    private String wosaSPM;
    /** from PropertyFile - the level of Wosa tracing.	*/
    private int josaTraceLevel;
    /** from PropertyFile - allow to cancel Wosa commands.	*/
    private boolean wosaCancelIsOk;
    /** default form resolution.	*/
    private short defFormResol;
    /** if true then emit detail tracing.	*/
    private boolean consoleTrace;
    /** poll interval in ms while waiting for online.	*/
    private static final int pollStatusTime=250;
    /** lexicon prefix: the Origin for all Messages of this
		* Service class. It is used to route TraceMessages into
		* the Trace-Mechanisms.
		*/
	private static final String ORIGIN="MSD_DS";
	/** counter for service openings. The Wosa device
		* is opened in the first openInternal call and is closed
		* in the last closeInternal call.
		*/
	private int openCount;
    /** the timeout for the release on a connection failure.	*/
	private final int INTERNAL_TIMEOUT=2000;
	/**	will be set as soon as the service enters
		* shutting down state. During this state
		* all JxfsExceptions indicate the shutting
		* down characteristics.
		*/
	private boolean shuttingDownIsActive;
	/** content from PropertyFile - static infos about
		* the local device.
		*/
	private JxfsLocalDeviceInformation localDeviceInfo;
	/** holds the current state informations of
		* the device. Will be used to exchange them
		* with the client.
		*/
	private final JxfsStatus jxfsState;
	/** holds last answer to {@link #getMediaStatus(int)}.	*/
	private JxfsMediaStatus myMediaStatus;
	/** holds last answer to {@link #getRetainBinStatus(int)}.	*/
	private JxfsThresholdStatus myRetainStatus;
	/** holds last setting of {@link #setSecureModuleKey(byte[], int)}.	*/
	private byte[] mySecKey;
	/** holds status of security module.	*/
	private int mySecStatus;
	/** holds status of retained cards.	*/
	private int myRetCards;
	/** holds the capabilities of the device.	*/
	private IdcCapsReply myWosaCaps;
	/** the management of services Jobs.*/
	private final QueueControl queue;
	/**	Here is the connection to the J/Wosa object */
	private WOSADeviceBean wosa;

    /**
    * Constructor for WosaMSDService.
    */
    public WosaMSDService() {
		queue=new QueueControl (1);
		jxfsState=new JxfsStatus();
		// The module is registered before any trace call; finalize() deregisters it.
		JxfsLogger.getReference().
			registerModule(ORIGIN,"Wosa Magnetic Stripe Device Service");
		// Null caches mean not yet queried; the getters fill them on first use.
		myMediaStatus=null;
		myRetainStatus=null;
		mySecKey=null;
		myWosaCaps=null;
		wosa=null;
    }

    /**
     * Sends a JxfsStatusEvent to all registered
     * controls.
     *
     * @param event JxfsStatusEvent
     *
     */
    private void broadcastStatus(StatusEvent event) {
		myTrc("status sent: "+getJxfsTxt(event.getStatus()));
		Enumeration list;
		IJxfsEventNotification ctrl;

		list = getQueue().getAllControls();
		while (list.hasMoreElements())
		{ // for all Controls.
			ctrl=(IJxfsEventNotification) list.nextElement();
			// A control whose callback fails is traced and skipped, so the other controls still
			// get the event.
			try
			{
				ctrl.fireStatusEvent(event);
			}
			catch (JxfsException exc)
			{
				traceCaughtException(exc,"broadcastStatus");
			}
		} // for all Controls.
				
		if ( isTraceActive(81) )
		{ // trace
			trace(81,"Status Event #"+event.getStatus()+" as "+event.getClass().getName());
		} // trace
    }

	/**
	* Cancel a running service job.	
	* @param identification_id
	* @param control_id
	* @throws JxfsException in case of errors
	*/
	public void cancel(int identification_id, int control_id) throws JxfsException {
		if ( isTraceActive(80) )
		{ // trace
			trace(80,
				"WosaMSDService.cancel(identification_id:"+
				identification_id+
				", control_id:"+
				control_id+
				")");
		} // trace
		checkShutdown(control_id);
		// The queue calls the job's cancel(). Its result is only traced, so the caller learns
		// nothing about a failed cancel.
		boolean success = getQueue().cancelJob(identification_id, true);
		if ( isTraceActive(80) )
		{ // trace
			trace(80,
				"WosaMSDService.cancel: cancelJob returns with:"+
				success);
		} // trace
		return;
	}

    /**
    * Internal check of the service.
    * @return always true.
    */
    public boolean checkInternal() {
		return true;
    }

    /**
    * Check if a shutdown is active.
    * @param control_id - identification of control.
    * @throws JxfsException in case of errors.
    */
    private void checkShutdown(int control_id)
	throws JxfsException
	{ // checkShutdown.
		if ( shuttingDownIsActive )
		{
			if ( isTraceActive(82) )
			{ // trace
				trace(82,
					"Service.checkShutdown(control_id:"+
					control_id+
					") command will be canceled because of shutdown is active.");
			} // trace
			// 1001 is the same code that isCallOk uses for an unregistered control.
			throw new JxfsException(1001);
		}
	} // checkShutdown.

	/**
	* Re-activates the reader electronic.
	* @param controlID - identification of sending control.
	* @return ID for using in cancelAsync()
	* @throws JxfsException in case of errors
	*/
	public int chipInit(final int controlID) throws JxfsException
	{ // chipInit.
		final String method="chipInit";
		isCallOk(controlID,method);
		
			// Job for chipInit(), run later by the queue. It reads data source 8 through the
			// read-raw command, waits while the device is offline, and reports JxfsCCDData or null
			// in the operation complete event.
			class ChipInitJob extends JxfsServiceJob implements WOSADevListener
			{ // ChipInitJob
				private volatile boolean waiting;
				IJxfsEventNotification control;
				
				public ChipInitJob(int aControlID)
				{
					super(aControlID,4108);
				}

				/**
				* Executes the job and fires the operation complete event.
				* @throws JxfsException if one occurred
				*/
				public void execute()
					throws JxfsException
				{
					int code;
					JxfsCCDData readObj=null;

					// The control may have deregistered while the job was queued. The job then
					// only traces and sends no event.
					control=getQueue().getControl(getControlId());
					if ( control != null )
					{ // with control.
						IdcReadRawRequest rq=new IdcReadRawRequest();
						// Requests only data source 8. The reply check below expects this same
						// source.
						rq.lpwReadData=8;
						do
						{ // retry loop
							waiting=false;
							try
							{ // try
								// The job listens for device events only while its command runs,
								// so media events during the command reach the client as
								// intermediate events. The finally removes the listener even when
								// the request fails, so a finished job gets no later events. The
								// service's own listener from open() stays registered and keeps
								// updating the shared state.
								wosa.addWOSADevListener(this);
								// False means the request could not be issued at all. The job then
								// ends with a failure exception, not with the offline wait below.
								if (wosa.executeSync(rq, 0))
								{
									;
								}
								else
								{
									throw new JxfsException(1015);
								}
							} // try
							finally
							{ // finally
								wosa.removeWOSADevListener(this);
							} // finally
							// Maps the Wosa result of this command to a Jxfs completion code.
							// Results not listed become failure (1015) and lead to the offline
							// wait.
							switch (wosa.lastCmdEvent.reply.result)
							{
							case -209:
								code=4013;
								break;
							case -205:
								code=4011;
								break;
							case -201:
								code=4010;
								break;
							case -200:
								code=4012;
								break;
							case -14:
							case -13:
								code=1011;	// JXFS_E_NOHARDWARE
								break;
							case -4:
								code=1021;	// JXFS_E_CANCELLED
								break;
							case 0:
								code=0;
								break;
							default:
								code=1015;	// JXFS_E_FAILURE
								break;
							}
							ocTrc(code);
							switch (code)
							{ // code switch.
							case 1011:
							case 1015:
								// Only missing hardware and general failure enter the offline
								// wait. Every other Wosa result, including the cancel result -4,
								// ends the job at once with its mapped code.
								waiting=true;
								// Not forced, so the hardware error status is only broadcast on
								// the change from online to offline. A device event that already
								// set the service offline is not repeated here.
								goOffline(false);
								myTrc("waiting for online");
								// Polls every pollStatusTime (250 ms) until one of two things
								// happens. Either a device event brings the service back online,
								// which clears the hardware error flag, or cancel() clears
								// waiting. There is no time limit, so the job thread stays here as
								// long as the reader is offline and nobody cancels.
								while (waiting && getJxfsState().isHardwareError()==true)
								{ // delay
									delay(pollStatusTime);
								} // delay
								// Set to cancelled for both ways out of the wait. If the device
								// came back, waiting is still true, so the do-while sends the same
								// request again and this code is overwritten. Only after a cancel
								// does the loop end with 1021 as the result.
								code=1021;
								break;
							} // code switch.
						} // retry loop
						while (waiting==true);
						// Card data is taken only after a successful result. A cancelled or failed
						// job completes with a null data object.
						if ( code == 0 )
						{ // is OK
							Vector rep;
							rep=((IdcReadRawReply)wosa.lastCmdEvent.reply).lppCardData;
							// Only the first reply entry is checked. It must come from source 8,
							// report status 0 and carry data; otherwise the job still completes
							// with code 0 but sends no data object.
							if (rep.size()>0)
							{ // has data
								IdcRawInfo p=(IdcRawInfo)rep.elementAt(0);
								if (p.wDataSource==8
									&& p.wStatus==0
									&& p.ulDataLength!=0
									)
								{ // is proper
									readObj=new JxfsCCDData(p.lpbData);
								} // is proper
							} // has data
						} // is OK
						try
						{
							// A failure to deliver the completion is traced and rethrown to the
							// queue. The device command has already finished by then.
							control.fireOperationCompleteEvent(
								new OperationCompleteEvent(WosaMSDService.this,
									getOperationID(),
									getIdentificationID(),
									code,
									readObj
								));
						}
						catch (JxfsException exc)
						{
							traceCaughtException(exc,method+"()/execute");
							throw exc;
						}
					} // with control.
					else
					{
						noCtrlTrc(method,getControlId());
					}
				}

				/**
				* Cancel this job.
				* @return true if cancel was successful.
				*/
				public boolean cancel()
				{
					// While the job is in the offline wait, no Wosa command is pending, so
					// cancelling only ends the wait. The job then completes with 1021.
					if ( waiting==true )
					{ // cancel
						waiting=false;
						return true;
					} // cancel
					// Otherwise the running Wosa command is cancelled by its request ID, but only
					// if the config allows it (wosaCancelIsOk, default true). The cancel counts as
					// successful only when Wosa returns retcode 0. With the cancel disabled, the
					// queue is told the cancel failed.
					if ( wosaCancelIsOk )
					{ // wosa cancel
						myTrc("wosa cancel reqID="+wosa.lastResult.requestID);
						return wosa.cancelCmd(wosa.lastResult.requestID).retcode==0;
					}
					else
					{
						myTrc("wosa cancel disabled");
						return false;
					}
				} // cancel
				
                /**
                 * Trace origin of this job.
                 * @return String
                 */
                public String getLogOrigin()
                {
                    return ORIGIN;
                }

				/**
				* Forwards a media inserted event as intermediate event.
				* @param event - Wosa event-information.
				*/
				public void handleDevEvt(WOSADevEvent event)
				{ // handleDevEvt.
					int code;

					code=0;
					// Only a media inserted event (203) is forwarded, as
					// JXFS_I_MSD_MEDIA_INSERTED. Media removed (204) and 207 arrive here and are
					// ignored.
					switch (event.reply.command)
					{
					case 203:
						code=4015;
						myTrc("Intermediate wosa #"+event.reply.command+" -> "+getJxfsTxt(code));
						try
						{
							control.fireIntermediateEvent(
								new IntermediateEvent(WosaMSDService.this,
									getOperationID(),
									getIdentificationID(),
									code
									));
						}
						catch (JxfsException exc)
						{
							// A failing client callback is only traced, so the Wosa event thread
							// is not interrupted.
							traceCaughtException(exc,method+"()/evnt/execute");
						}
						break;
					case 204:
					case 207:
					}
				} // handleDevEvt.
			} // ChipInitJob

		// Returns at once with the job's identification ID; the result arrives later as an
		// operation complete event.
		return getQueue().addJob(new ChipInitJob(controlID));
	} // chipInit.

	/**
	* Sends and/or receives ICC data.
	* @param chipData - data to send.
	* @param protocol - requested chip protocol.
	* @param controlID - identification of sending control.
	* @return ID for using in cancelAsync()
	* @throws JxfsException in case of errors
	*/
	public int chipIO(final byte[] chipData, final int protocol, final int controlID) throws JxfsException
	{ // chipIO.
		final String method="chipIO";
		isCallOk(controlID,method);
		
			// Job for chipIO(). It sends the caller's bytes through the chip IO command and
			// returns the reply bytes, using the same offline wait and cancel rules as the other
			// jobs.
			class ChipIOJob extends JxfsServiceJob implements WOSADevListener
			{ // ChipIOJob
				private final byte[] saveData;
				private final int saveProt;
				private volatile boolean waiting;
				IJxfsEventNotification control;
				
				public ChipIOJob(byte[] aChipData, int aProtocol, int aControlID)
				{
					super(aControlID,4109);
					saveData=aChipData;
					saveProt=aProtocol;
				}

				/**
				* Executes the job and fires the operation complete event.
				* @throws JxfsException if one occurred
				*/
				public void execute()
					throws JxfsException
				{
					int code;
					JxfsCCDData readObj=null;

					control=getQueue().getControl(getControlId());
					if ( control != null )
					{ // with control.
						IdcChipIORequest rq=new IdcChipIORequest();
						switch (saveProt)
						{
						case 0:
							rq.wChipProtocol=1;
						case 1:
							rq.wChipProtocol=2;
						case 2:
							rq.wChipProtocol=4;
						case 3:
							rq.wChipProtocol=8;
						case 4:
							rq.wChipProtocol=16;
						case 5:
							rq.wChipProtocol=32;
						case 6:
							rq.wChipProtocol=64;
						case 7:
							rq.wChipProtocol=128;
						case 8:
							rq.wChipProtocol=256;
						case 9:
							rq.wChipProtocol=512;
						case 10:
							rq.wChipProtocol=1024;
						case 11:
							rq.wChipProtocol=2048;
						case 12:
							rq.wChipProtocol=4096;
						case 13:
							rq.wChipProtocol=8192;
						case 14:
							rq.wChipProtocol=16384;
						case 15:
							rq.wChipProtocol=-32768;
							break;
						}
						rq.wChipProtocol=1;
						// Length and data come from the caller's array as given, without a copy,
						// so the array must not change until the job has run. A null array fails
						// here on the job thread, not in chipIO().
						rq.ulChipDataLength=saveData.length;
						rq.lpbChipData=saveData;
						do
						{ // retry loop
							waiting=false;
							try
							{ // try
								wosa.addWOSADevListener(this);
								// The listener is attached only during the command and is always
								// removed in the finally.
								if (wosa.executeSync(rq, 0))
								{
									;
								}
								else
								{
									throw new JxfsException(1015);
								}
							} // try
							finally
							{ // finally
								wosa.removeWOSADevListener(this);
							} // finally
							switch (wosa.lastCmdEvent.reply.result)
							{
							case -209:
								code=4013;
								break;
							case -205:
								code=4011;
								break;
							case -201:
								code=4010;
								break;
							case -200:
								code=4012;
								break;
							case -14:
							case -13:
								code=1011;	// JXFS_E_NOHARDWARE
								break;
							case -4:
								code=1021;	// JXFS_E_CANCELLED
								break;
							case 0:
								code=0;
								break;
							default:
								code=1015;	// JXFS_E_FAILURE
								break;
							}
							ocTrc(code);
							switch (code)
							{ // code switch.
							case 1011:
							case 1015:
								// Missing hardware or failure: go offline and wait for online or
								// cancel. If the device comes back, the command is repeated.
								waiting=true;
								goOffline(false);
								myTrc("waiting for online");
								while (waiting && getJxfsState().isHardwareError()==true)
								{ // delay
									delay(pollStatusTime);
								} // delay
								code=1021;
								break;
							} // code switch.
						} // retry loop
						while (waiting==true);
						// Data is returned only on success with a non-empty reply; otherwise the
						// event carries null.
						if ( code == 0
							&& ((IdcChipIOReply)wosa.lastCmdEvent.reply).ulChipDataLength>0)
						{ // has data
							readObj=new JxfsCCDData(((IdcChipIOReply)wosa.lastCmdEvent.reply).lpbChipData);
						} // has data
						try
						{
							control.fireOperationCompleteEvent(
								new OperationCompleteEvent(WosaMSDService.this,
									getOperationID(),
									getIdentificationID(),
									code,
									readObj
								));
						}
						catch (JxfsException exc)
						{
							traceCaughtException(exc,method+"()/execute");
							throw exc;
						}
					} // with control.
					else
					{
						noCtrlTrc("chipIO",getControlId());
					}
				}

				/**
				* Cancel this job.
				* @return true if cancel was successful.
				*/
				public boolean cancel()
				{
					if ( waiting==true )
					{ // cancel
						waiting=false;
						return true;
					} // cancel
					if ( wosaCancelIsOk )
					{ // wosa cancel
						myTrc("wosa cancel reqID="+wosa.lastResult.requestID);
						return wosa.cancelCmd(wosa.lastResult.requestID).retcode==0;
					}
					else
					{
						myTrc("wosa cancel disabled");
						return false;
					}
				} // cancel
				
                /**
                 * Trace origin of this job.
                 * @return String
                 */
                public String getLogOrigin()
                {
                    return ORIGIN;
                }

				/**
				* Forwards every device event as intermediate event.
				* @param event - Wosa event-information.
				*/
				public void handleDevEvt(WOSADevEvent event)
				{ // handleDevEvt.
					int code;

					code=0;
					// Unlike the other jobs, every device event during the chip command is
					// forwarded, always with code 0.
					switch (event.reply.command)
					{
					default:
						myTrc("Intermediate wosa #"+event.reply.command+" -> "+getJxfsTxt(code));
						try
						{
							control.fireIntermediateEvent(
								new IntermediateEvent(WosaMSDService.this,
									getOperationID(),
									getIdentificationID(),
									code
									));
						}
						catch (JxfsException exc)
						{
							traceCaughtException(exc,method+"()/evnt/execute");
						}
					}
				} // handleDevEvt.
			} // ChipIOJob

		return getQueue().addJob(new ChipIOJob(chipData,protocol,controlID));
	} // chipIO.

    /**
    * Claims the device for the control and locks the Wosa device.
    * 
    * @param timeout - timeout for the claim and the lock.
    * @param control_id - identification of sending control.
	* @return true if the claim was successful.
	* @throws JxfsException in case of errors
     */
    public boolean claim(int timeout, int control_id)
	throws JxfsException		// class Exception of claim().
	{ // claim.
		checkShutdown(control_id);

		getJxfsState().setClaimPending(true);
		boolean success;
		try
		{
			// Queue claim first, then the Wosa lock with the same timeout. If either throws, the
			// pending flag is cleared before the exception passes on.
			success=getQueue().claim(timeout, control_id, this);
			wosa.lockSync(timeout);
		}
		catch (JxfsException exc)
		{
			getJxfsState().setClaimPending(false);
			throw exc;
		}
		// The claimed flag follows the queue's answer only.
		if (success)
		{ // claiming successful
			getJxfsState().setClaimed(true);
		} // claiming successful
		return success;
    } // claim.
	
	/**
	* This method will be called by contract by QueueControl.claim() of addJob().
	* @param control_id - control that got the claim.
	*/
	public synchronized void claimInternal(int control_id) { } // claimInternal.
	
	/**
	* Closes the service and ends connections to logical device.	
	* @return ID to get operation complete event.
	* @param control_id The registered control_id
	* @throws JxfsException in case of errors
	*/
	public int close(int control_id) throws JxfsException		// class Exception of close().
	{ // close.
		checkShutdown(control_id);
		return getQueue().close(new CloseJob(this, control_id));
	} // close.
	
	/**	the implementation of the close, must be done synchron. The QueueControl.addJob()
		* wants to be released again immediately.
		* @param job - is the reference for the sake closing
		* and fire operation complete event to.
		*/
	public synchronized void closeInternal(IJxfsServiceJob job) { // closeInternal.
		if ( isTraceActive(80) )
		{
			trace(80,"Service.closeInternal(controlID:"+job.getControlId()+")");
		}
		// Each close counts one open down; the Wosa device is closed only by the last one, when
		// closeSync succeeds. If closing fails, the count and the open state stay set. The control
		// gets operation complete OK in any case.
		if ( openCount>1 )
		{
			openCount--;
		}
		else if ( openCount==1 && wosa.closeSync() )
		{ // last
			openCount--;
			getJxfsState().setOpen(false);
		} // last
		sendOperationCompleteOK(job);
		
		if ( isTraceActive(80) )
		{
			trace(80,"Service.closeInternal returns, openCount is:"+openCount+")");
		}
	} // closeInternal.
	
	/**
	* Userobject did drop down silently. It was neither properly
	* closed nor properly deregistered. This is e.g. the case
	* when the process of the userobject has terminated
	* abnormally.
	* @param control_id - is the registered control.
	*/
	public void connectionFailure(int control_id) {
		if ( isTraceActive(80) )
		{ // trace
			trace(80,
				"WosaMSDService.connectionFailure(control_id:"+
				control_id+
				")");
		} // trace
		// Release, close and deregister run in this order, each with its exception ignored, so a
		// failing step does not stop the later ones. Release waits at most INTERNAL_TIMEOUT (2000
		// ms).
		try
		{ // release
			release(INTERNAL_TIMEOUT,control_id);
		}
		catch (JxfsException exc)
		{
		}
		try
		{ // close
			close(control_id);
		}
		catch (JxfsException exc)
		{
		}
		try
		{ // deregisterControl.
			deregisterControl(control_id);
		}
		catch (JxfsException exc)
		{
		}
	}
	
	private void delay(int mS)
	{
		try
		{
			// An interrupt only shortens this pause; the polling loop around it goes on.
			Thread.sleep(mS);
		}
		catch (InterruptedException e)
		{
		}
	}
	
	/** 
	* Deregisters the control_id from 
    * the service. Delegate call to the queue control.
    * 
	* @param control_id
	* @throws JxfsException in case of errors
	*/
	public void deregisterControl(int control_id)
	throws JxfsException		// class Exception of de_registerControl().
	{ // de_registerControl.
		if ( isTraceActive(80) )
		{ // trace
			trace(80,
				"WosaMSDService.deregisterControl(control_id:"+
				control_id+
				")");
		} // trace
		getQueue().deregisterControl(control_id);
	} // de_registerControl.
	
	/**
	* DirectIO is not supported by this service.
	* @param command - the command-identification
	* @param serializable - an object of a vendor-derived class from JxfsType.
	* @param control_id The registered control_id
	* @return never returns normally.
	* @throws JxfsException always
	*/
	public int directIO(int command, JxfsType serializable, int control_id) throws JxfsException
	{
		// The call is checked before being refused, so an unregistered or closed control gets that
		// error instead of 1022.
		isCallOk(control_id,"directIO");
		throw new JxfsException(1022);
	}

	/**
	* Requests the device to eject the card.	
	* @param controlID - identification of sending control.
	* @return ID for using in cancelAsync()
	* @throws JxfsException in case of errors
	*/
	public int ejectCard(final int controlID) throws JxfsException		// class Exception of ejectCard_async().
	{ // ejectCard.
		final String method="ejectCard";
		isCallOk(controlID,method);
		
			// Job for ejectCard(). It sends a plain message request with no parameters and
			// forwards the card removal as an intermediate event.
			class EjectJob extends JxfsServiceJob implements WOSADevListener
			{ // EjectJob
				private volatile boolean waiting;
				IJxfsEventNotification control;
				
				public EjectJob(int aControlID)
				{
					super(aControlID,4245);
				}

				/**
				* Executes the job and fires the operation complete event.
				* @throws JxfsException if one occurred
				*/
				public void execute()
					throws JxfsException
				{
					int code;

					control=getQueue().getControl(getControlId());
					if ( control != null )
					{ // with control.
						WOSAMessageRequest rq;

						rq=new WOSAMessageRequest(203);
						do
						{ // retry loop
							waiting=false;
							try
							{ // try
								wosa.addWOSADevListener(this);
								if (wosa.executeSync(rq, 0))
								{
									;
								}
								else
								{
									throw new JxfsException(1015);
								}
							} // try
							finally
							{ // finally
								wosa.removeWOSADevListener(this);
							} // finally
							// Eject has its own result table; -201 and -202 both map to 4248.
							switch (wosa.lastCmdEvent.reply.result)
							{
							case -209:
								code=4247;
								break;
							case -202:
								code=4248;
								break;
							case -201:
								code=4248;
								break;
							case -200:
								code=4246;
								break;
							case -14:
							case -13:
								code=1011;	// JXFS_E_NOHARDWARE
								break;
							case -4:
								code=1021;	// JXFS_E_CANCELLED
								break;
							case 0:
								code=0;
								break;
							default:
								code=1015;	// JXFS_E_FAILURE
								break;
							}
							ocTrc(code);
							switch (code)
							{ // code switch.
							case 1011:
							case 1015:
								// Missing hardware or failure: go offline and wait for online or
								// cancel. If the device comes back, the eject is repeated.
								waiting=true;
								goOffline(false);
								myTrc("waiting for online");
								while (waiting && getJxfsState().isHardwareError()==true)
								{ // delay
									delay(pollStatusTime);
								} // delay
								code=1021;
								break;
							} // code switch.
						} // retry loop
						while (waiting==true);
						try
						{
							control.fireOperationCompleteEvent(
								new OperationCompleteEvent(WosaMSDService.this,
									getOperationID(),
									getIdentificationID(),
									code
								));
						}
						catch (JxfsException exc)
						{
							traceCaughtException(exc,method+"()/execute");
							throw exc;
						}
					} // with control.
					else
					{
						noCtrlTrc(method,getControlId());
					}
				}

				/**
				* Cancel this job.
				* @return true if cancel was successful.
				*/
				public boolean cancel()
				{
					if ( waiting==true )
					{ // cancel
						waiting=false;
						return true;
					} // cancel
					if ( wosaCancelIsOk )
					{ // wosa cancel
						myTrc("wosa cancel reqID="+wosa.lastResult.requestID);
						return wosa.cancelCmd(wosa.lastResult.requestID).retcode==0;
					}
					else
					{
						myTrc("wosa cancel disabled");
						return false;
					}
				} // cancel
				
                /**
                 * Trace origin of this job.
                 * @return String
                 */
                public String getLogOrigin()
                {
                    return ORIGIN;
                }

				/**
				* Forwards a media removed event as intermediate event.
				* @param event - Wosa event-information.
				*/
				public void handleDevEvt(WOSADevEvent event)
				{ // handleDevEvt.
					int code;

					code=0;
					// Only media removed (204) is forwarded, with code 4249, so the client sees
					// the removal before the completion.
					switch (event.reply.command)
					{
					case 204:
						code=4249;
						myTrc("Intermediate wosa #"+event.reply.command+" -> "+getJxfsTxt(code));
						try
						{
							control.fireIntermediateEvent(
								new IntermediateEvent(WosaMSDService.this,
									getOperationID(),
									getIdentificationID(),
									code
									));
						}
						catch (JxfsException exc)
						{
							traceCaughtException(exc,method+"()/evnt/execute");
						}
						break;
					}
				} // handleDevEvt.
			} // EjectJob

		return getQueue().addJob(new EjectJob(controlID));
	} // ejectCard.

	/**
	* Deregisters the trace module and cleans up the J/Wosa bean.
	*/
	public void finalize()
	{
		JxfsLogger.getReference().deregisterModule(ORIGIN);
		wosa.cleanup();
	}
	
	/**
	* Returns the device firmware version; not supported.
	* @param control_id The registered control_id.
	* @throws JxfsException always
	*/
	public JxfsVersion getDeviceFirmwareVersion(int control_id) throws JxfsException
	{
		throw new JxfsException(1022);
	} //  getDeviceFirmwareVersion.
	
	/**
	* Returns free information about this service.
	* @param control_id The registered control_id
	* @throws JxfsException in case of errors
	*/
	public JxfsVersion getDeviceServiceVersion(int control_id) throws JxfsException { // WosaMSDService.getDeviceServiceVersion.
		checkShutdown(control_id);
		return new JxfsVersion(1, 0, 0, "WosaMSDService is a MSD service which provides MSD functionality based on WOSA support. ");
	} // WosaMSDService.getDeviceServiceVersion.

	/**
    * Returns the unit's hardware type.	
	* @param controlID - identification of sending control.
    * @return type.
	* @throws JxfsException in case of errors
    */
	public int getDeviceType(int controlID) throws JxfsException
	{ // getDeviceType.
		isCallOk(controlID,"getDeviceType");
		getWosaCapsOnce();
		int type=0;	// class default.
		if ((myWosaCaps.fwType & 1)!=0)
		{
			type|=0xfa3;
		}
		if ((myWosaCaps.fwType & 2)!=0)
		{
			type|=0xfa1;
		}
		if ((myWosaCaps.fwType & 4)!=0)
		{
			type|=0xfa2;
		}
		return type;
	} // getDeviceType.

	/**
	* Returns the firmware upgrade status of the device; not available.
	* @param control_id The registered control_id.
	* @throws JxfsException always
	*/
	public int getFirmwareStatus(int control_id) throws JxfsException {
		throw new JxfsException(1011);
	} // getFirmwareStatus

	/**
	* Returns the jxfs state, that contains information about all states as defined
	* for jxfs devices.
	* @return the state object.
	*/
	private JxfsStatus getJxfsState() { // getJxfsState.
		return jxfsState;
	} // getJxfsState.

    /**
     * Interpret an JxfsConst-int-value as text.
     *
     * @return str
     * @param code int - JxfsConst value.
     */
	private String getJxfsTxt(int code)
	{ // getJxfsTxt.
		String st;
		switch (code)
		{ // switch.
		case 0:		st="JXFS_RC_SUCCESSFUL"; break;
		case 1:		st="JXFS_S_RELEASED"; break;
		case 2:		st="JXFS_S_CLAIMED"; break;
		case 3:		st="JXFS_S_HARDWAREERROR"; break;
		case 4:		st="JXFS_S_USERACTIONERROR"; break;
		case 5:		st="JXFS_S_WORKING"; break;
		case 6:		st="JXFS_S_SHUTDOWN"; break;
		case 7:		st="JXFS_S_POWERSAVEON"; break;
		case 8:		st="JXFS_S_POWERSAVEOFF"; break;
		case 11:	st="JXFS_S_REMOTEFAILURE"; break;
		case 13:	st="JXFS_S_MEDIA_STATUS"; break;
		case 1004:	st="JXFS_E_CLAIMED"; break;
		case 1005:	st="JXFS_E_NOTCLAIMED"; break;
		case 1011:	st="JXFS_E_NOHARDWARE"; break;
		case 1015:	st="JXFS_E_FAILURE"; break;
		case 1016:	st="JXFS_E_TIMEOUT"; break;
		case 1017:	st="JXFS_E_BUSY"; break;
		case 1021:	st="JXFS_E_CANCELLED"; break;
		case 1022:	st="JXFS_E_NOT_SUPPORTED"; break;
		case 4014:	st="JXFS_I_MSD_NO_MEDIA_PRESENT"; break;
		case 4015:	st="JXFS_I_MSD_MEDIA_INSERTED"; break;
		// Codes not listed print as "JXFS #code".
		default:	st="JXFS"; break;
		} // switch.
		return st+" #"+code;
	} // getJxfsTxt.

	/**
	* Gets Status information of Media in the unit
	* that is returned to the caller. The device is only queried
	* if no media status is known yet.
	* @param controlID - identification of sending control.
	* @return result.
	* @see JxfsMediaStatus
	*/
	public JxfsMediaStatus getMediaStatus(int controlID)
	throws JxfsException
	{ // getMediaStatus.
		isCallOk(controlID,"getMediaStatus");
		// The device is queried only while nothing is cached. After that the value comes from
		// media events or from any later status query.
		if (myMediaStatus==null)
		{ // has no state
			getMsdStatusSync();
		} // has no state
		return myMediaStatus;
	} // getMediaStatus.
	
    /**
    * Querys the IDC reader by getInfo("Status").
	* @throws JxfsException of error.
    */
	private void getMsdStatusSync()
		throws JxfsException
	{ // getMsdStatusSync.
		// One status query refreshes online state, media, retain bin, security status and retained
		// card count together. The query and the take of its reply hold the bean, so a queued
		// job's command cannot replace the reply in between.
		IdcStatusReply reply;
		synchronized (wosa)
		{
			if (wosa.getInfoSync(new WOSAMessageRequest(201), 0))
			{
				;
			}
			else
			{
				throw new JxfsException(1015);
			}
			reply=(IdcStatusReply)wosa.lastCmdEvent.reply;
		}
		
		// Not forced, so a status goes out only when the state changes. fwDevice values other than
		// 0 to 4 leave the state as it is.
		switch (reply.fwDevice)
		{ // device
		case 0:
			goOnline(false);
			break;
		case 1:
		case 2:
		case 3:
		case 4:
			goOffline(false);
			break;
		} // device

		int code;
		// fwMedia 1 and 6 both give 4, the same value sent on a media inserted event. Unknown
		// values give 8.
		switch (reply.fwMedia)
		{ // fwMedia
		case 1:
			code=4;
			break;
		case 2:
			code=1;
			break;
		case 3:
			code=2;
			break;
		case 6:
			code=4;
			break;
		default:
			code=8;
			break;
		} // fwMedia
		myMediaStatus=new JxfsMediaStatus(code);

		// Same mapping as the retain bin threshold event in handleDevEvt; unknown values give 16.
		switch (reply.fwRetainBin)
		{ // fwRetainBin
		case 1:
			code=4;
			break;
		case 3:
			code=1;
			break;
		case 4:
			code=2;
			break;
		default:
			code=16;
			break;
		} // fwRetainBin
		myRetainStatus=new JxfsThresholdStatus(code);

		// fwSecurity 2 gives 4053 and 3 gives 4052; every other value gives 4054.
		switch (reply.fwSecurity)
		{ // fwSecurity
		case 2:
			mySecStatus=4053;
			break;
		case 3:
			mySecStatus=4052;
			break;
		default:
			mySecStatus=4054;
			break;
		} // fwSecurity

		// handle the amount of retained
		// cards in retain bin.
		myRetCards=reply.usCards;
	} // getMsdStatusSync.

	/**
	* Gets the physical device description; not available.
	* @param control_id The registered control_id
	* @throws JxfsException always
	*/
	public String getPhysicalDeviceDescription(int control_id) throws JxfsException
	{
		if ( isTraceActive(80) )
		{ // trace
			trace(80,
				"WosaMSDService.getPhysicalDeviceDescription(control_id:"+
				control_id+
				")");
		} // trace
		throw new JxfsException(1011);
	}
	
	/**
	* Gets the physical device name; not available.
	* @param control_id The registered control_id
	* @throws JxfsException always
	*/
	public String getPhysicalDeviceName(int control_id) throws JxfsException
	{ // getPhysicalDeviceName.
		if ( isTraceActive(80) )
		{ // trace
			trace(80,
				"WosaMSDService.getPhysicalDeviceName(control_id:"+
				control_id+
				")");
		} // trace
		throw new JxfsException(1011);
	} // getPhysicalDeviceName.

	/**
	* Returns the power off capabilities.
	* @param controlID - identification of sending control.
	* @throws JxfsException in case of errors
	* @return Capabilities.
	*/
	public int getPowerOffCapabilities(int controlID) throws JxfsException
	{ // getPowerOffCapabilities.
		isCallOk(controlID,"getPowerOffCapabilities");
		getWosaCapsOnce();
		int c=0;
		// Option values outside 1 to 5 return 0.
		switch (myWosaCaps.fwPowerOffOption)
		{ // fwPowerOffOption
		case 1:		c=4232; break;
		case 2:		c=4230; break;
		case 3:		c=4234; break;
		case 4:		c=4231; break;
		case 5:		c=4233; break;
		} // fwPowerOffOption
		return c;
	} // getPowerOffCapabilities.

	/**
	* Returns the power on capabilities.
	* @param controlID - identification of sending control.
	* @throws JxfsException in case of errors
	* @return Capabilities.
	*/
	public int getPowerOnCapabilities(int controlID) throws JxfsException
	{ // getPowerOnCapabilities.
		isCallOk(controlID,"getPowerOnCapabilities");
		getWosaCapsOnce();
		int c=0;
		// Option values outside 1 to 5 return 0.
		switch (myWosaCaps.fwPowerOnOption)
		{ // fwPowerOnOption
		case 1:		c=4232; break;
		case 2:		c=4230; break;
		case 3:		c=4234; break;
		case 4:		c=4231; break;
		case 5:		c=4233; break;
		} // fwPowerOnOption
		return c;
	} // getPowerOnCapabilities.

	/**
	* Convenience method.
	* @return Returns the queue object.
	*/
	private QueueControl getQueue()
	{
		return queue;
	}
	
	/**
	* Returns the repository firmware version; not supported.
	* @param control_id The registered control_id.
	* @throws JxfsException always
	*/
	public JxfsVersion getRepositoryFirmwareVersion(int control_id) throws JxfsException
	{
		throw new JxfsException(1022);
	}
	
	/**
	* Gets Status information of Retain Bin of the unit
	* that is returned to the caller. 
	* @param controlID - identification of sending control.
	* @return result.
	* @see #getMediaStatus(int)
	*/
	public JxfsThresholdStatus getRetainBinStatus(int controlID)
	throws JxfsException
	{ // getRetainBinStatus.
		isCallOk(controlID,"getRetainBinStatus");
		if (myRetainStatus==null)
		{ // has no state
			getMsdStatusSync();
		} // has no state
		return myRetainStatus;
	} // getRetainBinStatus.
	
	/**
	* Returns the number of retained cards in the retain bin.
	* @param controlID - identification of sending control.
	* @return number of retained cards.
	* @throws JxfsException in case of errors
	*/
	public int getRetainCardCount(int controlID) throws JxfsException
	{ // getRetainCardCount.
		isCallOk(controlID,"getRetainCardCount");
		// Always queries the device, which also refreshes the cached media and retain bin status
		// and the online state.
		getMsdStatusSync(); // update myRetCards.
		return myRetCards;
	} // getRetainCardCount

	/**
	* Supplies the secure module key of the MSD service that was 
	* previously set by the application. 
	* @param controlID - identification of sending control.
	* @return the key. May be a null-object.
	* @throws JxfsException in case of errors
	*/
	public byte[] getSecureModuleKey(int controlID) throws JxfsException
	{ // getSecureModuleKey.
		isCallOk(controlID,"getSecureModuleKey");
		// Returns the array stored by the last successful setSecureModuleKey(), not a value read
		// from the device; null before the first one.
		return mySecKey;
	} // getSecureModuleKey

	/**
	* Returns the Secure Module status of the MSD service.
	* @param controlID - identification of sending control.
	* @return status.
	* @throws JxfsException in case of errors
	*/
	public int getSecureModuleStatus(int controlID) throws JxfsException
	{ // getSecureModuleStatus.
		isCallOk(controlID,"getSecureModuleStatus");
		// Always queries the device, which also refreshes the cached media and retain bin status.
		getMsdStatusSync(); // update mySecStatus.
		return mySecStatus;
	} // getSecureModuleStatus

	/**
	* Returns the type secure module implements.
	* @param controlID - identification of sending control.
	* @throws JxfsException in case of errors
	* @return type.
	*/
	public int getSecureModuleType(int controlID) throws JxfsException
	{ // getSecureModuleType.
		isCallOk(controlID,"getSecureModuleType");
		getWosaCapsOnce();
		int c=0;
		// Types outside 1 to 3 return 0.
		switch (myWosaCaps.fwSecType)
		{ // fwSecType
		case 1:		c=4042; break;
		case 2:		c=4043; break;
		case 3:		c=4044; break;
		} // fwSecType
		return c;
	} // getSecureModuleType

	/**
	* Gets a copy of the status of the device.
	* @param control_id The registered control_id
	* @throws JxfsException in case of errors
	*/
	public JxfsStatus getStatus(int control_id) throws JxfsException
	{ // getStatus.
		if ( isTraceActive(80) )
		{ // trace
			trace(80,
				"WosaMSDService.getStatus(control_id:"+
				control_id+
				")");
		} // trace
		checkShutdown(control_id);
		// Returns a clone, so the caller cannot change the service's state object.
		return (JxfsStatus)getJxfsState().clone();
	} // getStatus.

	/**
	* Queries the tracks supported for reading.
	* @param controlID - identification of sending control.
	* @throws JxfsException in case of errors
	* @return this pattern is supported.
	*/
	public JxfsMSDTracks getSupportedReadTracks(int controlID)
	throws JxfsException
	{ // getSupportedReadTracks.
		isCallOk(controlID,"getSupportedReadTracks");
		getWosaCapsOnce();
		// Bits 1, 2 and 4 stand for tracks 1, 2 and 3; fwReadTracks 5 gives tracks 1 and 3.
		return new JxfsMSDTracks(
			(myWosaCaps.fwReadTracks & 1)!=0,
			(myWosaCaps.fwReadTracks & 2)!=0,
			(myWosaCaps.fwReadTracks & 4)!=0
		);
	} // getSupportedReadTracks.

	/**
	* Queries the tracks supported for writing.
	* @param controlID - identification of sending control.
	* @throws JxfsException in case of errors
	* @return this pattern is supported.
	*/
	public JxfsMSDTracks getSupportedWriteTracks(int controlID)
	throws JxfsException
	{ // getSupportedWriteTracks.
		isCallOk(controlID,"getSupportedWriteTracks");
		getWosaCapsOnce();
		// Bits 1, 2 and 4 stand for tracks 1, 2 and 3, as for reading.
		return new JxfsMSDTracks(
			(myWosaCaps.fwWriteTracks & 1)!=0,
			(myWosaCaps.fwWriteTracks & 2)!=0,
			(myWosaCaps.fwWriteTracks & 4)!=0
		);
	} // getSupportedWriteTracks.

	/**
	* Queries the IDC reader by getInfo("Capabilities").
	* The results are stored into {@link #myWosaCaps}.
	* @throws JxfsException if wosa call was not successful.
	*/
	private void getWosaCapsOnce()
		throws JxfsException
	{ // getWosaCapsOnce.
		// Capabilities are cached after the first successful query and never refreshed. A failed
		// query stores nothing, so the next call asks again.
		if (myWosaCaps==null)
		{ // empty
			// The query and the reads of its reply hold the bean, so no other WOSA call comes in
			// between.
			synchronized (wosa)
			{
				if (wosa.getInfoSync(new WOSAMessageRequest(202), 0))
				{
					;
				}
				else
				{
					throw new JxfsException(1015);
				}
				
				// -13 and -14 become JXFS_E_NOHARDWARE and other non-zero results become failure.
				// Unlike the jobs, this does not set the service offline.
				switch (wosa.lastCmdEvent.reply.result)
				{
				case -14:
				case -13:
					throw new JxfsException(1011);
				case 0:
					myWosaCaps=(IdcCapsReply)wosa.lastCmdEvent.reply;
					break;
				default:
					throw new JxfsException(1015);
				}
			}
		} // empty
	} // getWosaCapsOnce.

    /**
    * Sets the Service offline. Reader is not reachable anymore.
    * The new device status is sent to clients.
    * @param forced - bypass if already in that state.
    */
    private void goOffline(boolean forced)
    { // goOffline.
        // Without forced, the status is sent only on the change from online to offline; forced
        // sends it again even when already offline. Status 3 is JXFS_S_HARDWAREERROR in
        // getJxfsTxt.
        if (forced==true || getJxfsState().isHardwareError()==false)
        { // send offlineStatus
            getJxfsState().setHardwareError(true);
            broadcastStatus(new StatusEvent(
            	WosaMSDService.this,
            	3));
        } // send offlineStatus
    } // goOffline.

    /**
    * Sets the Service online. Reader is reachable again.
    * The new device status is sent to clients.
    * @param forced - bypass if already in that state.
    */
    private void goOnline(boolean forced)
    { // goOnline.
        // Status 5 is JXFS_S_WORKING in getJxfsTxt. Clearing the flag also releases jobs waiting
        // in their offline loop.
        if (forced==true || getJxfsState().isHardwareError()==true)
        { // send onlineStatus
            getJxfsState().setHardwareError(false);
            broadcastStatus(new StatusEvent(
            	WosaMSDService.this,
            	5));
        } // send onlineStatus
    } // goOnline.

	/**
	* Intercepts asynchron call's results.
	* @param event - WOSA callback information.
	*/
	public void handleCmd(WOSACmdEvent event)
	{ // handleCmd.
		String st;

		// Used only for tracing; it is registered as a listener only with console trace on.
		switch (event.msgType)
		{
		case 1:		st="Open complete"; break;
		case 2:		st="Close complete"; break;
		case 3:		st="Lock complete"; break;
		case 4:		st="Unlock complete"; break;
		case 7:		st="GetInfo complete"; break;
		case 8:		st="Execute complete"; break;
		default:	st="msgType="+event.msgType+
					" cmd="+event.reply.command;
					break;
		}
		st="Wosa msg: "+st+
			", reqID="+event.requestID+
			" rc="+event.reply.result;
		
		if ( isTraceActive(82) )
		{
			trace(82,st);
		}
		
		myTrc(st);
	} // handleCmd.

	/**	breakthrough callback from J/Wosa to intercept state-infos.
		* Posted by the Wosa wrapper inside a Wosa thread.
		* @param event is the WOSA information.
		*/
	public void handleDevEvt(WOSADevEvent event) { // handleDevEvt
		// The text is built only with console trace on. The state handling below runs in any case.
		if ( consoleTrace )
		{ // switch.
			String st;
			switch (event.reply.command)
			{
				case 1:		st="Undeliverable Msg"; break;
				case 2:		st="Hardware Error"; break;
				case 3:		st="Version Error"; break;
				case 4:
					st="Device Status "+
						((WSysDevStatus)event.reply).dwState;
					break;
				case 5:		st="Application Disconnect"; break;
				case 201:	st="Invalid track data"; break;
				case 203:	st="Media Inserted"; break;
				case 204:	st="Media Removed"; break;
				case 205:	st="Media Power On/Off action"; break;
				case 206:	st="Retain Bin Threshold"; break;
				default:
					st="msgType="+event.msgType+
						" reqID="+event.reply.requestID+
						" rc="+event.reply.result+
						" event="+event.reply.command;
					break;
			}
			st="Wosa event: "+st;
			
			if ( isTraceActive(82) )
			{
				trace(82,st);
			}
			
			myTrc(st);
		} // switch.
		
		// Only events whose msgType is not 20 change the service state; the trace above still
		// covers all of them.
		if (event.msgType!=20)
		{ // DEVICE
			switch (event.reply.command)
			{
			// Hardware error and device status events force a broadcast even when the state is
			// unchanged, so every device report reaches the clients. Going online here also ends
			// the offline wait of a running job.
			case 2:
				goOffline(true);
				break;

			case 4:
				switch (((WSysDevStatus)event.reply).dwState)
				{ // dwState
				// dwState values other than 0 to 5 are ignored.
				case 0:
					goOnline(true);
					break;
				case 1:
				case 2:
				case 3:
				case 4:
					goOffline(true);
					break;
				// Broadcasts status 4, named JXFS_S_USERACTIONERROR in getJxfsTxt, without
				// touching the hardware error flag.
				case 5:
		            broadcastStatus(new StatusEvent(
		            	WosaMSDService.this,
		            	4));
					break;
				} // dwState
				break;
			
			case 203:
				// Media inserted and removed update the cached media status, so getMediaStatus()
				// needs no device query afterwards.
				sendMediaStatus(4);
				break;
			
			case 204:
				sendMediaStatus(1);
				break;

			case 206:
				{ // RETAINBIN
					int code;
					// Same mapping as fwRetainBin in getMsdStatusSync; keep the two equal. Unknown
					// values give 16.
					switch(((IdcRetainBinThrReply)event.reply).lpfwRetainBin)
					{ // switch(lpfwRetainBin)
					case 1:
						code=4;
						break;
					case 3:
						code=1;
						break;
					case 4:
						code=2;
						break;
					default:
						code=16;
						break;
					} // switch(lpfwRetainBin)
					// The cache is replaced in the same expression that sends it, so
					// getRetainBinStatus() returns the value last broadcast.
					broadcastStatus(new StatusEvent(WosaMSDService.this,
						4040,
						myRetainStatus=new JxfsThresholdStatus(code)));
					break;
				} // RETAINBIN
			}
		} // DEVICE
	} // handleDevEvt

	/**
	* Initializes the service.
	* @throws JxfsException in case of errors
	*/
	public void initialize(JxfsLocalDeviceInformation your_info)
	throws JxfsException
	{
		localDeviceInfo=your_info;

		// wosaSPM has no default; a missing key lets the JxfsException from getValueForKey pass
		// out of initialize.
		wosaSPM=((String)localDeviceInfo.getValueForKey("wosaSPM")).trim();

		try
		{ // ConsoleTrace
			consoleTrace=((Boolean)localDeviceInfo.getValueForKey("ConsoleTrace")).booleanValue();
		}
		catch (JxfsException exc)
		{ // set default.
			// A missing key turns console trace off.
			consoleTrace=false;
		}
		
		try
		{ // josaTraceLevel
			josaTraceLevel=((Integer)localDeviceInfo.getValueForKey("josaTraceLevel")).intValue();
			// An out-of-range level is routed through NumberFormatException to the error branch
			// below. A bad level therefore fails initialize with 1018, while a missing level
			// defaults to 0.
			if ( josaTraceLevel<0 || josaTraceLevel>3 )
			{
				throw new NumberFormatException();
			}
		}
		catch (JxfsException exc)
		{ // set default.
			josaTraceLevel=0;
		}
		catch (NumberFormatException exc)
		{ // incorrect.
			final String st="josaTraceLevel must be 0..3";
			myTrc(st);
			throw new JxfsException(1018,st);
		}
		
		try
		{ // wosaCancelIsOk
			wosaCancelIsOk=((Boolean)localDeviceInfo.getValueForKey("wosaCancelIsOk")).booleanValue();
		}
		catch (JxfsException exc)
		{ // set default.
			// A missing key allows Wosa cancels.
			wosaCancelIsOk=true;
		}
	}
	
	/**
	* Check if a call is of proper use: no shutdown active,
	* control registered and service opened.
	* @param controlID - identification of sending control.
	* @param method - for trace id
	* @throws JxfsException if one of the above conditions fails.
	*/
	private void isCallOk(int controlID, String method)
		throws JxfsException
	{
		// Checks run in order: shutdown (1001), then registration (1001), then open (1002).
		checkShutdown(controlID);

		if ( getQueue().isRegistered(controlID)==false )
		{ // not registered
			JxfsException exc=new JxfsException(
				1001,
				LocalizedErrorMessages.getFormattedMessage(
					"JXFS046",
					new Object[] {this.getClass().getName()}));
			traceSentException(exc,"JXFS_E_UNREGISTERED",method);
			throw exc;
		} // not registered

		if ( getQueue().isOpen(controlID)==false )
		{ // not open
			JxfsException exc=new JxfsException(
				1002,
				LocalizedErrorMessages.getFormattedMessage(
					"JXFS054",
					new Object[] {this.getClass().getName()}));
			traceSentException(exc,"JXFS_E_CLOSED",method);
			throw exc;
		} // not open
	}
	
    /**
    * Query wosa-caps if the passed chip protocol is supported by device.
    * @param noOfProtocol int - protocol number 0..15.
	* @param controlID - identification of sending control.
    * @return true if it is, else false.
	* @throws JxfsException in case of errors
    */
	public boolean isCcdT(int noOfProtocol, int controlID) throws JxfsException
	{
		isCallOk(controlID,"isCcdT");
		getWosaCapsOnce();
		boolean b=false;
		
		// Protocol n tests bit 1<<n of fwChipProtocols; for example, 4 tests 0x10. Numbers outside
		// 0 to 15 return false without an error.
		switch(noOfProtocol)
		{
		case 0: b=(myWosaCaps.fwChipProtocols & 1)!=0; break;
		case 1: b=(myWosaCaps.fwChipProtocols & 2)!=0; break;
		case 2: b=(myWosaCaps.fwChipProtocols & 4)!=0; break;
		case 3: b=(myWosaCaps.fwChipProtocols & 8)!=0; break;
		case 4: b=(myWosaCaps.fwChipProtocols & 0x10)!=0; break;
		case 5: b=(myWosaCaps.fwChipProtocols & 0x20)!=0; break;
		case 6: b=(myWosaCaps.fwChipProtocols & 0x40)!=0; break;
		case 7: b=(myWosaCaps.fwChipProtocols & 0x80)!=0; break;
		case 8: b=(myWosaCaps.fwChipProtocols & 0x100)!=0; break;
		case 9: b=(myWosaCaps.fwChipProtocols & 0x200)!=0; break;
		case 10: b=(myWosaCaps.fwChipProtocols & 0x400)!=0; break;
		case 11: b=(myWosaCaps.fwChipProtocols & 0x800)!=0; break;
		case 12: b=(myWosaCaps.fwChipProtocols & 0x1000)!=0; break;
		case 13: b=(myWosaCaps.fwChipProtocols & 0x2000)!=0; break;
		case 14: b=(myWosaCaps.fwChipProtocols & 0x4000)!=0; break;
		case 15: b=(myWosaCaps.fwChipProtocols & 0x8000)!=0; break;
		}
		
		return b;
	}

	/**
	* Test support of power save method.
	* @param control_id The registered control_id
	* @return always false.
	* @throws JxfsException in case of errors
	*/
	public boolean isPowerSaveModeSupported(int control_id) throws JxfsException {
		isCallOk(control_id,"isPowerSaveModeSupported");
		return false;
	}

    /**
     * Can use the device card retaining functionality ? This is a pure
     * data structure check of the capabilities.
     *
     * @return true if yes, else false.
	* @param controlID - identification of sending control.
	* @throws JxfsException in case of errors
    */
	public boolean isRetainCapability(int controlID) throws JxfsException
	{ // isRetainCapability.
		isCallOk(controlID,"isRetainCapability");
		getWosaCapsOnce();
		// Retain counts as possible when the capabilities report a non-zero card count.
		return myWosaCaps.usCards!=0;
	} // isRetainCapability.
	
	private static boolean isTraceActive(int level)
	{
		return JxfsLogger.getReference().isLogActive(ORIGIN,level);
	}
	
    /**
     * Emit console trace message.
     *
     * @param st String - message.
     */
	private void myTrc(String st)
	{ // myTrc.
		if ( consoleTrace )
		{ // console
			System.out.println("idc> "+st);
		} // console
	} // myTrc.
	
	private void noCtrlTrc(String method, int ctrlId)
	{ // noCtrlTrc.
		if ( isTraceActive(81) )
		{ // trace
			trace(81,
				"Service job for operation "+method+"():\n"+
				"  Device control with id "+ctrlId+"\n"+
				"  could not be retrieved from Queue control."
				);
		} // trace
	} // noCtrlTrc.
	
    /**
     * Emit console trace message with attached WOSA
     * return-code.
     *
     * @param code JxfsConst return code.
     */
	private void ocTrc(int code)
	{ // ocTrc.
		if ( consoleTrace )
		{ // console
			myTrc("OC wosa #"+wosa.lastCmdEvent.reply.result+" -> "+getJxfsTxt(code));
		} // console
	} // ocTrc.
	
	/**
	* Opens the service; creates the J/Wosa bean on first use.	
	* @param control_id The registered control_id
	* @return (int) identification_id to get operation complete event either immediately or asynchronously.
	* @throws JxfsException in case of errors
	*/
	public int open(int control_id)
	throws JxfsException
	{ // open.
		checkShutdown(control_id);
		// The bean is created once per service and shared by all controls; later opens skip this
		// block.
		if ( wosa==null )
		{ // has none.
			wosa=new WOSADeviceBean();
			try
			{ // try
				wosa.startup(josaTraceLevel);
				if ( consoleTrace )
				{ // ConsoleTrace
					// Command completions are only traced, so this listener is added only with
					// console trace on.
					wosa.addWOSACmdListener(this);
				}
				// This listener stays for the service's lifetime and keeps the online and media
				// state current even when no job runs.
				wosa.addWOSADevListener(this);
				wosa.setLogicalName(wosaSPM);
				wosa.setConsoleTrace(false);
			} // try
	        catch (Exception e)
			{ // catch
	            // Reset so the next open tries again to create the bean. Any exception during
	            // startup is reported as failure.
	            wosa=null;
	            final String st="WOSADeviceBean: DLL Not Found Exception.";
				
				if ( isTraceActive(82) )
				{
					trace(82,st);
				}
				myTrc(st);
				throw new JxfsException(1015);
			} // catch
		} // has none.
		return getQueue().open(new OpenJob(this, control_id));
	} // open.
	
	/**	the implementation of the open, must be done synchron. The QueueControl.addJob()
		* wants to be released again immediately.
		* @param job - is the reference for the sake opening
		* and fire operation complete event to.
		*/
	public synchronized void openInternal(IJxfsServiceJob job)
		throws JxfsException
	{ // openInternal.
		if ( isTraceActive(80) )
		{
			trace(80,"Service.openInternal(controlID:"+job.getControlId()+")");
		}
		// Only the first open talks to Wosa; later opens only raise the counter and confirm with
		// operation complete OK.
		if (openCount==0)
		{ // first
			if ( wosa.openSync(0)==true )
			{
				;
			}
			else
			{
				JxfsException exc=new JxfsException(1015);
				traceSentException(exc,"JXFS_E_FAILURE","openInternal");
				throw exc;
			}

			// Capabilities are loaded here, so later capability getters use the cache. A failed
			// read closes the session again before the open ends with an exception.
			try
			{
				getWosaCapsOnce();
			}
			catch (JxfsException exc)
			{
				wosa.closeSync();
				throw exc;
			}
			
			if (wosa.getInfoSync(new WOSAMessageRequest(201), 0))
			{
				;
			}
			else
			{
				wosa.closeSync();
				throw new JxfsException(1015);
			}
			
			// Forced, so the first state is always broadcast whatever the flag held. fwDevice 6
			// also counts as online.
			switch (((IdcStatusReply)wosa.lastCmdEvent.reply).fwDevice)
			{ // fwDevice
			case 0:
				goOnline(true);
				break;

			case 1:
			case 2:
			case 3:
			case 4:
				goOffline(true);
				break;
			
			case 6:
				goOnline(true);
				break;
			} // fwDevice
			getJxfsState().setOpen(true);
		} // first
		openCount++;
		sendOperationCompleteOK(job);
		
		if ( isTraceActive(80) )
		{
			trace(80,"Service.openInternal returns, openCount is:"+openCount+")");
		}
	} // openInternal.
	
	/**
	* Reads magnetic stripe data from the device
	* according to the tracksToRead parameter. The
	* requested information about the media is sent asynchronously.	
	* @param tracksToRead - requested parameter.
	* @param controlID - identification of sending control.
	* @return ID for using in cancelAsync()
	* @throws JxfsException in case of errors
	*/
	public int readData(final JxfsMSDTrackSelection tracksToRead, final int controlID) throws JxfsException		// class Exception of readData_async().
	{ // readData.
		final String method="readData";
		isCallOk(controlID,method);
		
			class ReadDataJob extends JxfsServiceJob implements WOSADevListener
			{ // ReadDataJob
				private final JxfsMSDTrackSelection saveTTR;
				private volatile boolean waiting;
				IJxfsEventNotification control;
				
				public ReadDataJob(JxfsMSDTrackSelection aTracksToRead, int aControlID)
				{
					super(aControlID,4006);
					saveTTR=aTracksToRead;
				}

				/**
				* Executes the job and fires the operation complete event.
				* @throws JxfsException if one occurred
				*/
				public void execute()
					throws JxfsException
				{
					int code;
					JxfsMSDReadData readObj=null;

					control=getQueue().getControl(getControlId());
					if ( control != null )
					{ // with control.
						IdcReadRawRequest rq=new IdcReadRawRequest();
						// The track selection becomes a bit mask with track 1 = 1, track 2 = 2 and
						// track 3 = 4. Tracks 1 and 3 give 5; no track selected gives 0.
						rq.lpwReadData=0;
						if (saveTTR.isTrack1()==true)
						{
							rq.lpwReadData|=1;
						}
						if (saveTTR.isTrack2()==true)
						{
							rq.lpwReadData|=2;
						}
						if (saveTTR.isTrack3()==true)
						{
							rq.lpwReadData|=4;
						}
						do
						{ // retry loop
							waiting=false;
							try
							{ // try
								wosa.addWOSADevListener(this);
								if (wosa.executeSync(rq, 0))
								{
									;
								}
								else
								{
									throw new JxfsException(1015);
								}
							} // try
							finally
							{ // finally
								wosa.removeWOSADevListener(this);
							} // finally
							switch (wosa.lastCmdEvent.reply.result)
							{
							case -209:
								code=4013;
								break;
							case -205:
								code=4011;
								break;
							case -201:
								code=4010;
								break;
							case -200:
								code=4012;
								break;
							case -14:
							case -13:
								code=1011;	// JXFS_E_NOHARDWARE
								break;
							case -4:
								code=1021;	// JXFS_E_CANCELLED
								break;
							case 0:
								code=0;
								break;
							default:
								code=1015;	// JXFS_E_FAILURE
								break;
							}
							ocTrc(code);
							switch (code)
							{ // code switch.
							case 1011:
							case 1015:
								// Missing hardware or failure: go offline and wait for online or
								// cancel. If the device comes back, the read is repeated.
								waiting=true;
								goOffline(false);
								myTrc("waiting for online");
								while (waiting && getJxfsState().isHardwareError()==true)
								{ // delay
									delay(pollStatusTime);
								} // delay
								code=1021;
								break;
							} // code switch.
						} // retry loop
						while (waiting==true);
						if ( code == 0 )
						{ // is OK
							Vector dataRead=new Vector(3);
							boolean[] ok=new boolean[3];
							int[] rc=new int[3];

							// init.
							for (int i=0; i<3; i++)
							{
								dataRead.addElement(null);
								ok[i]=false;
								rc[i]=4060;
							}
							Vector rep=((IdcReadRawReply)wosa.lastCmdEvent.reply).lppCardData;
							int n=rep.size();
							for (int i=0; i<n; i++)
							{ // read info
								int index=0;
								IdcRawInfo p=(IdcRawInfo)rep.elementAt(i);
								// Reply entries are placed by data source: 1, 2 and 4 go to index
								// 0, 1 and 2. Entries from any other source are skipped.
								switch (p.wDataSource)
								{
								case 1:
									index=0;
									break;
								case 2:
									index=1;
									break;
								case 4:
									index=2;
									break;
								default:
									continue;
								}

								// A status value not listed leaves the code that was already set
								// for this track.
								switch (p.wStatus)
								{
								case 0:	// success
									ok[index] = true;
									rc[index] = 0;
									break;
								case 1:
									rc[index] = 4059;
									break;
								case 2:
									rc[index] = 4007;
									break;
								case 3:
									rc[index] = 4060;
									break;
								case 4:
									rc[index] = 4058;
									break;
								case 5:
									rc[index] = 4016;
									break;
								case 6:
									rc[index] = 4059;
									break;
								}
								if ( p.ulDataLength != 0)
								{ // has data
									// The track data is cloned, so the result does not share the
									// array held in the Wosa reply.
									dataRead.setElementAt(p.lpbData.clone(),index);
								} // has data
							} // read info
							readObj=new JxfsMSDReadData(dataRead,
								new JxfsMSDTracks(ok[0],ok[1],ok[2]),
								rc[0],rc[1],rc[2]);
							// a requested track could not be read.
							if ((ok[0]==false && saveTTR.isTrack1()==true)
								|| (ok[1]==false && saveTTR.isTrack2()==true)
								|| (ok[2]==false && saveTTR.isTrack3()==true))
							{
								code=4007;
							}
						} // is OK
						try
						{
							control.fireOperationCompleteEvent(
								new OperationCompleteEvent(WosaMSDService.this,
									getOperationID(),
									getIdentificationID(),
									code,
									readObj
								));
						}
						catch (JxfsException exc)
						{
							traceCaughtException(exc,method+"()/execute");
							throw exc;
						}
					} // with control.
					else
					{
						noCtrlTrc(method,getControlId());
					}
				}

				/**
				* Cancel this job.
				* @return true if cancel was successful.
				*/
				public boolean cancel()
				{
					if ( waiting==true )
					{ // cancel
						waiting=false;
						return true;
					} // cancel
					if ( wosaCancelIsOk )
					{ // wosa cancel
						myTrc("wosa cancel reqID="+wosa.lastResult.requestID);
						return wosa.cancelCmd(wosa.lastResult.requestID).retcode==0;
					}
					else
					{
						myTrc("wosa cancel disabled");
						return false;
					}
				} // cancel
				
                /**
                 * Trace origin of this job.
                 * @return String
                 */
                public String getLogOrigin()
                {
                    return ORIGIN;
                }

				/**
				* Forwards a media inserted event as intermediate event.
				* @param event - Wosa event-information.
				*/
				public void handleDevEvt(WOSADevEvent event)
				{ // handleDevEvt.
					int code;

					code=0;
					switch (event.reply.command)
					{
					// Only media inserted (203) is forwarded as an intermediate event; 204 and 207
					// are ignored.
					case 203:
						code=4015;
						myTrc("Intermediate wosa #"+event.reply.command+" -> "+getJxfsTxt(code));
						try
						{
							control.fireIntermediateEvent(
								new IntermediateEvent(WosaMSDService.this,
									getOperationID(),
									getIdentificationID(),
									code
									));
						}
						catch (JxfsException exc)
						{
							traceCaughtException(exc,method+"()/evnt/execute");
						}
						break;
					case 204:
					case 207:
					}
				} // handleDevEvt.
			} // ReadDataJob

		return getQueue().addJob(new ReadDataJob(tracksToRead,controlID));
	} // readData.

	/**
	* Reads magnetic stripe data from the device
	* according to the tracksToRead parameter. The
	* requested information about the media is sent asynchronously.	
	* @param tracksToRead - requested parameter.
	* @param secureMode - security check request.
	* @param controlID - identification of sending control.
	* @return ID for using in cancelAsync()
	* @throws JxfsException in case of errors
	*/
	public int readData(final JxfsMSDTrackSelection tracksToRead, final JxfsMSDSecureMode secureMode, final int controlID) throws JxfsException		// class Exception of readData_async().
	{ // readData secure.
		final String method="readData secure";
		isCallOk(controlID,method);
		
			class ReadDataJob extends JxfsServiceJob implements WOSADevListener
			{ // ReadDataJob
				private final JxfsMSDTrackSelection saveTTR;
				private final JxfsMSDSecureMode saveSec;
				private volatile boolean waiting;
				IJxfsEventNotification control;
				
				public ReadDataJob(JxfsMSDTrackSelection aTracksToRead, JxfsMSDSecureMode aSecureMode, int aControlID)
				{
					super(aControlID,4006);
					saveTTR=aTracksToRead;
					saveSec=aSecureMode;
				}

				/**
				* Executes the job and fires the operation complete event.
				* @throws JxfsException if one occurred
				*/
				public void execute()
					throws JxfsException
				{
					int code;
					JxfsMSDReadData readObj=null;

					control=getQueue().getControl(getControlId());
					if ( control != null )
					{ // with control.
						IdcReadRawRequest rq=new IdcReadRawRequest();
						rq.lpwReadData=0;
						if (saveTTR.isTrack1()==true)
						{
							rq.lpwReadData|=1;
						}
						if (saveTTR.isTrack2()==true)
						{
							rq.lpwReadData|=2;
						}
						if (saveTTR.isTrack3()==true)
						{
							rq.lpwReadData|=4;
						}
						if (saveSec.isSecurityCheck()==true)
						{
							// The security check adds 0x10, so tracks 1 and 2 with the check give
							// 0x13.
							rq.lpwReadData|=0x10;
						}
						do
						{ // retry loop
							waiting=false;
							try
							{ // try
								wosa.addWOSADevListener(this);
								if (wosa.executeSync(rq, 0))
								{
									;
								}
								else
								{
									throw new JxfsException(1015);
								}
							} // try
							finally
							{ // finally
								wosa.removeWOSADevListener(this);
							} // finally
							switch (wosa.lastCmdEvent.reply.result)
							{
							case -209:
								code=4013;
								break;
							case -205:
								code=4011;
								break;
							case -201:
								code=4010;
								break;
							case -200:
								code=4012;
								break;
							case -14:
							case -13:
								code=1011;	// JXFS_E_NOHARDWARE
								break;
							case -4:
								code=1021;	// JXFS_E_CANCELLED
								break;
							case 0:
								code=0;
								break;
							default:
								code=1015;	// JXFS_E_FAILURE
								break;
							}
							ocTrc(code);
							switch (code)
							{ // code switch.
							case 1011:
							case 1015:
								// Missing hardware or failure: go offline and wait for online or
								// cancel. If the device comes back, the read is repeated.
								waiting=true;
								goOffline(false);
								myTrc("waiting for online");
								while (waiting && getJxfsState().isHardwareError()==true)
								{ // delay
									delay(pollStatusTime);
								} // delay
								code=1021;
								break;
							} // code switch.
						} // retry loop
						while (waiting==true);
						if ( code == 0 )
						{ // is OK
							Vector dataRead=new Vector(3);
							boolean[] ok=new boolean[3];
							int[] rc=new int[3];

							// init.
							for (int i=0; i<3; i++)
							{
								dataRead.addElement(null);
								ok[i]=false;
								rc[i]=4060;
							}
							Vector rep=((IdcReadRawReply)wosa.lastCmdEvent.reply).lppCardData;
							int n=rep.size();
							for (int i=0; i<n; i++)
							{ // read info
								int index=0;
								IdcRawInfo p=(IdcRawInfo)rep.elementAt(i);
								// Data sources 1, 2 and 4 map to index 0, 1 and 2; entries from
								// other sources are skipped.
								switch (p.wDataSource)
								{
								case 1:
									index=0;
									break;
								case 2:
									index=1;
									break;
								case 4:
									index=2;
									break;
								default:
									continue;
								}

								switch (p.wStatus)
								{
								case 0:	// success
									ok[index] = true;
									rc[index] = 0;
									break;
								case 1:
									rc[index] = 4059;
									break;
								case 2:
									rc[index] = 4007;
									break;
								case 3:
									rc[index] = 4060;
									break;
								case 4:
									rc[index] = 4058;
									break;
								case 5:
									rc[index] = 4016;
									break;
								case 6:
									rc[index] = 4059;
									break;
								}
								if ( p.ulDataLength != 0)
								{ // has data
									// Cloned so the result does not share the reply's array.
									dataRead.setElementAt(p.lpbData.clone(),index);
								} // has data
							} // read info
							readObj=new JxfsMSDReadData(dataRead,
								new JxfsMSDTracks(ok[0],ok[1],ok[2]),
								rc[0],rc[1],rc[2]);
							// a requested track could not be read.
							if ((ok[0]==false && saveTTR.isTrack1()==true)
								|| (ok[1]==false && saveTTR.isTrack2()==true)
								|| (ok[2]==false && saveTTR.isTrack3()==true))
							{
								code=4007;
							}
						} // is OK
						try
						{
							control.fireOperationCompleteEvent(
								new OperationCompleteEvent(WosaMSDService.this,
									getOperationID(),
									getIdentificationID(),
									code,
									readObj
								));
						}
						catch (JxfsException exc)
						{
							traceCaughtException(exc,method+"()/execute");
							throw exc;
						}
					} // with control.
					else
					{
						noCtrlTrc(method,getControlId());
					}
				}

				/**
				* Cancel this job.
				* @return true if cancel was successful.
				*/
				public boolean cancel()
				{
					if ( waiting==true )
					{ // cancel
						waiting=false;
						return true;
					} // cancel
					if ( wosaCancelIsOk )
					{ // wosa cancel
						myTrc("wosa cancel reqID="+wosa.lastResult.requestID);
						return wosa.cancelCmd(wosa.lastResult.requestID).retcode==0;
					}
					else
					{
						myTrc("wosa cancel disabled");
						return false;
					}
				} // cancel
				
                /**
                 * Trace origin of this job.
                 * @return String
                 */
                public String getLogOrigin()
                {
                    return ORIGIN;
                }

				/**
				* Forwards a media inserted event as intermediate event.
				* @param event - Wosa event-information.
				*/
				public void handleDevEvt(WOSADevEvent event)
				{ // handleDevEvt.
					int code;

					code=0;
					switch (event.reply.command)
					{
					// Only media inserted (203) is forwarded as an intermediate event; 204 and 207
					// are ignored.
					case 203:
						code=4015;
						myTrc("Intermediate wosa #"+event.reply.command+" -> "+getJxfsTxt(code));
						try
						{
							control.fireIntermediateEvent(
								new IntermediateEvent(WosaMSDService.this,
									getOperationID(),
									getIdentificationID(),
									code
									));
						}
						catch (JxfsException exc)
						{
							traceCaughtException(exc,method+"()/evnt/execute");
						}
						break;
					case 204:
					case 207:
					}
				} // handleDevEvt.
			} // ReadDataJob

		return getQueue().addJob(new ReadDataJob(tracksToRead,secureMode,controlID));
	} // readData secure.

	/**
	* Reads WM tracks from the device; not supported. 
	* @param controlID - identification of sending control.
	* @return never returns normally.
	* @throws JxfsException always
	*/
	public int readWMtrack(int controlID)
		throws JxfsException
	{ // readWMtrack.
		throw new JxfsException(1022);
	} // readWMtrack.

	/**
	* Registers a control to this service.	
	* @param device_control_type Name of the control class
	* @param callbacks_implementing_control Implementation of that class
	* @return id to identify this control.
	* @throws JxfsException in case of errors
	*/
	public int registerControl(String device_control_type, IJxfsEventNotification callbacks_implementing_control)
	throws JxfsException		// class Exception of registerControl().
	{ // registerControl.
		if ( isTraceActive(80) )
		{ // trace
			trace(80,
				"WosaMSDService.registerControl(device_control_type:"+
				device_control_type+
				")");
		} // trace
		int control_id=getQueue().registerControl(callbacks_implementing_control, device_control_type);
		if ( isTraceActive(80) )
		{ // trace
			trace(80,
				"WosaMSDService.registerControl returns control_id:"+
				control_id);
		} // trace
		return control_id;
	} // registerControl.

    /**
    * Releases the claim of the control and unlocks the Wosa device.
    * 
    * @param timeout - timeout for the release.
    * @param control_id - identification of sending control.
    * @return true if the release was successful.
	* @throws JxfsException in case of errors
     */
    public boolean release(int timeout, int control_id)
	throws JxfsException		// class Exception of release().
	{ // release.
		checkShutdown(control_id);
		boolean success;

		try
		{
			// Mirrors claim: queue release, then Wosa unlock. The claimed flag is cleared only
			// when the queue reports success.
			success=getQueue().release(timeout, control_id, this);
			wosa.unlockSync();
		}
		catch (JxfsException exc)
		{
			throw exc;
		}
		if (success)
		{ // release successful
			getJxfsState().setClaimed(false);
		} // release successful
		return success;
    } // release.
	
	/**
	* This method will be called by contract by QueueControl.release() of addJob().
	* @param control_id - control that released the claim.
	*/
	public synchronized void releaseInternal(int control_id) { } // releaseInternal.
	
	/**
	* Resets the internal retained card count of the
	* device back to 0 (zero).
	* @param controlID - identification of sending control.
	* @throws JxfsException in case of errors
	*/
	public void resetRetainCardCount(int controlID)
		throws JxfsException
	{ // resetRetainCardCount.
		isCallOk(controlID,"resetRetainCardCount");
		// Runs on the caller's thread, outside the job queue, and does not refresh the cached
		// retain bin status. The call and the read of its reply hold the bean.
		synchronized (wosa)
		{
			if (wosa.executeSync(new WOSAMessageRequest(205), 0) && wosa.lastCmdEvent.reply.result==0)
			{
				;
			}
			else
			{
				throw new JxfsException(1015);
			}
		}
	} // resetRetainCardCount.
	
	/**
	* Retains a presented card. The command is sent asynchronously
	* to the device. 
	* @param controlID - identification of sending control.
	* @return ID for using in cancelAsync()
	* @throws JxfsException in case of errors
	*/
	public int retainCard(final int controlID)
		throws JxfsException		// class Exception of retainCard_async().
	{ // retainCard.
		final String method="retainCard";
		isCallOk(controlID,method);
		
			// Unlike the other jobs, this one registers no device listener, so no intermediate
			// events are sent while a card is retained.
			class RetainJob extends JxfsServiceJob
			{ // RetainJob
				private volatile boolean waiting;
				IJxfsEventNotification control;
				
				public RetainJob(int aControlID)
				{
					super(aControlID,4250);
				}

				/**
				* Executes the job and fires the operation complete event.
				* @throws JxfsException if one occurred
				*/
				public void execute()
					throws JxfsException
				{
					int code;

					control=getQueue().getControl(getControlId());
					if ( control != null )
					{
						WOSAMessageRequest rq;

						rq=new WOSAMessageRequest(204);
						do
						{ // retry loop
							waiting=false;
							if (wosa.executeSync(rq, 0))
							{
								;
							}
							else
							{
								throw new JxfsException(1015);
							}
							// Retain has its own result table; -203 maps to 4251.
							switch (wosa.lastCmdEvent.reply.result)
							{
							case -203:
								code=4251;
								break;
							case -201:
								code=4248;
								break;
							case -200:
								code=4246;
								break;
							case -14:
							case -13:
								code=1011;	// JXFS_E_NOHARDWARE
								break;
							case -4:
								code=1021;	// JXFS_E_CANCELLED
								break;
							case 0:
								code=0;
								break;
							default:
								code=1015;	// JXFS_E_FAILURE
								break;
							}
							ocTrc(code);
							switch (code)
							{ // code switch.
							case 1011:
							case 1015:
								// Missing hardware or failure: go offline and wait for online or
								// cancel. If the device comes back, the retain is repeated.
								waiting=true;
								goOffline(false);
								myTrc("waiting for online");
								while (waiting && getJxfsState().isHardwareError()==true)
								{ // delay
									delay(pollStatusTime);
								} // delay
								code=1021;
								break;
							} // code switch.
						} // retry loop
						while (waiting==true);
						try
						{
							control.fireOperationCompleteEvent(
								new OperationCompleteEvent(WosaMSDService.this,
									getOperationID(),
									getIdentificationID(),
									code
								));
						}
						catch (JxfsException exc)
						{
							traceCaughtException(exc,method+"()/execute");
							throw exc;
						}
					} // with control.
					else
					{
						noCtrlTrc(method,getControlId());
					}
				}

				/**
				* Cancel this job.
				* @return true if cancel was successful.
				*/
				public boolean cancel()
				{
					if ( waiting==true )
					{ // cancel
						waiting=false;
						return true;
					} // cancel
					if ( wosaCancelIsOk )
					{ // wosa cancel
						myTrc("wosa cancel reqID="+wosa.lastResult.requestID);
						return wosa.cancelCmd(wosa.lastResult.requestID).retcode==0;
					}
					else
					{
						myTrc("wosa cancel disabled");
						return false;
					}
				} // cancel
				
                /**
                 * Trace origin of this job.
                 * @return String
                 */
                public String getLogOrigin()
                {
                    return ORIGIN;
                }

			} // RetainJob

		return getQueue().addJob(new RetainJob(controlID));
	} // retainCard.

    /**
    * Stores the new media status and sends it to the clients
    * as media status event and as MSD media status event.
    * @param status - the new media status.
    */
    private void sendMediaStatus(int status)
    { // sendMediaStatus.
		// Sends two events with the same status object: the general media status (13) and the MSD
		// one (4005). The cache is updated before the first one is sent.
		broadcastStatus(new StatusEvent(WosaMSDService.this,
			13,
			myMediaStatus=new JxfsMediaStatus(status)));
		broadcastStatus(new StatusEvent(WosaMSDService.this,
			4005,
			myMediaStatus));
    } // sendMediaStatus.

    /**
     * Fire an OperationCompleteEvent without error.
     *
	 * @param job
     */
	private void sendOperationCompleteOK(IJxfsServiceJob job)
	{ // sendOperationCompleteOK.
		OperationCompleteEvent oevt=
			new OperationCompleteEvent(this,
				job.getOperationID(),
				job.getIdentificationID(),
				0);
		try
		{
			// A failure to notify is only traced, so open and close still complete.
			getQueue().getControl(job.getControlId()).fireOperationCompleteEvent(oevt);
		}
		catch (JxfsException exc)
		{
			traceCaughtException(exc,"open/close");
		}
	} // sendOperationCompleteOK.

	/**
	* Supplies the secure module key of the MSD service.
	* @param controlID - identification of sending control.
	* @param key - the key
	* @throws JxfsException in case of errors
	*/
	public void setSecureModuleKey(byte[] key, int controlID)
		throws JxfsException
	{ // setSecureModuleKey.
		isCallOk(controlID,"setSecureModuleKey");
		IdcSetkeyRequest rq=new IdcSetkeyRequest();
		// usKeyLen is a short, so the length is cast. A null key throws before any device call.
		rq.usKeyLen=(short)key.length;
		rq.lpbKeyValue=key;
		
		// The call and the read of its reply hold the bean.
		synchronized (wosa)
		{
			if (wosa.executeSync(rq, 0) && wosa.lastCmdEvent.reply.result==0)
			{
				;
			}
			else
			{
				throw new JxfsException(1015);
			}
		}

		// Stored only after Wosa accepted the command; the caller's array is kept, not copied.
		mySecKey=key;
	} // setSecureModuleKey

	/**
	* Shuts down the service.
	* @throws JxfsException in case of errors
	*/
	public void shutdown() throws JxfsException
	{
		if ( isTraceActive(80) )
		{ // trace
			trace(80,
				"WosaMSDService.shutdown() begins.");
		} // trace
		// While the queue shuts down, checkShutdown rejects every new call with 1001. The flag is
		// cleared afterwards, so the service accepts calls again.
		shuttingDownIsActive=true;
		getQueue().shutdown(true);
		shuttingDownIsActive=false;
		if ( isTraceActive(80) )
		{ // trace
			trace(80,
				"WosaMSDService.shutdown() returns.");
		} // trace
	}

	/**
	* This is a trace method to encapsulate details and be able to adopt
	* to the used trace tool in one place only.
	* @param level
	* @param message
	*/
	private void trace(int level,String message)
	{
		JxfsLogger.getReference().writeLog(this,
			ORIGIN,
			level,
			this.getClass().getName()+":\n "+message);
	}

	/**
	* Write trace data from given exceptions into log.
	* @param exception
	* @param method
	*/
	private void traceCaughtException(Exception exception, String method)
	{
		if ( isTraceActive(82) )
		{
			final String st;
			trace(82,st="Exception caught in method: "+method+
				"(): Type="+
				exception.getClass().getName()+
				"  Message= "+
				exception.getMessage());
			myTrc(st);
		}
	}

	/**
	* Write trace data for sent given exceptions.
	* @param exception
	* @param errCodeConstant
	* @param method
	*/
	private void traceSentException(JxfsException exception, String errCodeConstant, String method)
	{
		if ( isTraceActive(82) )
		{
			final String st;
			trace(82,st="Exception "+errCodeConstant+" thrown in method: "+method+
				"(): "+
				exception.getMessage());
			myTrc(st);
		}
	}

	/**
	* Firmware upgrade is not available with this service.
	* @param control_id The registered control_id
	* @throws JxfsException always
	*/
	public boolean updateFirmware(int control_id) throws JxfsException {
		throw new JxfsException(1011);
	}
	
	/**
	* Exits from power save mode; not available.
	* @param control_id The registered control_id
	* @return always -1.
	* @throws JxfsException in case of errors
	*/
	public int wakeUpFromPowerSave(int control_id) throws JxfsException { // wakeUpFromPowerSave.
		final int NOT_AVAILABLE=-1;
		isCallOk(control_id,"wakeUpFromPowerSave");
		return NOT_AVAILABLE;
	} // wakeUpFromPowerSave.
	
	/**
	* Writes magnetic stripe data to the device. The write
	* is sent asynchronously to the device. 
	* @param wdata - it is a Vector of max. 3 bytearrays
	* 	where each one is for one track. If it has null entries,
	* 	the appropriate track is ignored. The index from 0 to 2
	* 	is for track 1 to 3.
	* @param newCard - new card flag, not evaluated.
	* @param controlID - identification of sending control.
	* @return ID for using in cancelAsync()
	* @throws JxfsException in case of errors
	*/
	public int writeData(final Vector wdata, final boolean newCard, final int controlID)
		throws JxfsException		// class Exception of writeData_async().
	{ // writeData.
		final String method="writeData";
		isCallOk(controlID,method);
		
			class WriteDataJob extends JxfsServiceJob implements WOSADevListener
			{ // WriteDataJob
				private final Vector saveWdata;
				private final boolean saveNewCard;
				private volatile boolean waiting;
				IJxfsEventNotification control;
				
				public WriteDataJob(Vector aWdata, boolean aNewCard, int aControlID)
				{
					super(aControlID,4008);
					saveWdata=aWdata;
					saveNewCard=aNewCard;
				}

				/**
				* Executes the job and fires the operation complete event.
				* @throws JxfsException if one occurred
				*/
				public void execute()
					throws JxfsException
				{
					int code;

					control=getQueue().getControl(getControlId());
					if ( control != null )
					{ // with control.
						IdcWriteRawRequest rq=new IdcWriteRawRequest();
						final int n=saveWdata.size();
						// Vector index 0, 1 and 2 map to data source 1, 2 and 4. Null entries add
						// no track, so an empty Vector or one with only nulls sends a request with
						// no track data.
						for (int i=0; i<n; i++)
						{ // for all tracks
							byte[] data=(byte[])saveWdata.elementAt(i);
							if (data!=null)
							{ // proper track
								IdcRawInfo p=new IdcRawInfo();
								
								switch (i)
								{
								case 0:
									p.wDataSource=1;
									break;
								case 1:
									p.wDataSource=2;
									break;
								case 2:
									p.wDataSource=4;
									break;
								}
								p.ulDataLength=data.length;
								// Copied when the request is built, so later changes to the
								// caller's arrays are not written.
								p.lpbData=data.clone();
								rq.lppCardData.addElement(p);
							} // proper track
						} // for all tracks
						do
						{ // retry loop
							waiting=false;
							try
							{ // try
								wosa.addWOSADevListener(this);
								if (wosa.executeSync(rq, 0))
								{
									;
								}
								else
								{
									throw new JxfsException(1015);
								}
							} // try
							finally
							{ // finally
								wosa.removeWOSADevListener(this);
							} // finally
							switch (wosa.lastCmdEvent.reply.result)
							{
							case -209:
								code=4013;
								break;
							case -205:
								code=4011;
								break;
							case -201:
								code=4010;
								break;
							case -200:
								code=4012;
								break;
							case -14:
							case -13:
								code=1011;	// JXFS_E_NOHARDWARE
								break;
							case -4:
								code=1021;	// JXFS_E_CANCELLED
								break;
							case 0:
								code=0;
								break;
							default:
								code=1015;	// JXFS_E_FAILURE
								break;
							}
							ocTrc(code);
							switch (code)
							{ // code switch.
							case 1011:
							case 1015:
								// Missing hardware or failure: go offline and wait for online or
								// cancel. If the device comes back, the write is repeated.
								waiting=true;
								goOffline(false);
								myTrc("waiting for online");
								while (waiting && getJxfsState().isHardwareError()==true)
								{ // delay
									delay(pollStatusTime);
								} // delay
								code=1021;
								break;
							} // code switch.
						} // retry loop
						while (waiting==true);
						// The completion reports all three tracks as written or none; no per-track
						// result is evaluated.
						boolean flag;
						flag=code==0;
						try
						{
							control.fireOperationCompleteEvent(
								new OperationCompleteEvent(WosaMSDService.this,
									getOperationID(),
									getIdentificationID(),
									code,
									new JxfsMSDTracks(flag,flag,flag)
								));
						}
						catch (JxfsException exc)
						{
							traceCaughtException(exc,method+"()/execute");
							throw exc;
						}
					} // with control.
					else
					{
						noCtrlTrc(method,getControlId());
					}
				}

				/**
				* Cancel this job.
				* @return true if cancel was successful.
				*/
				public boolean cancel()
				{
					if ( waiting==true )
					{ // cancel
						waiting=false;
						return true;
					} // cancel
					if ( wosaCancelIsOk )
					{ // wosa cancel
						myTrc("wosa cancel reqID="+wosa.lastResult.requestID);
						return wosa.cancelCmd(wosa.lastResult.requestID).retcode==0;
					}
					else
					{
						myTrc("wosa cancel disabled");
						return false;
					}
				} // cancel
				
                /**
                 * Trace origin of this job.
                 * @return String
                 */
                public String getLogOrigin()
                {
                    return ORIGIN;
                }

				/**
				* Forwards a media inserted event as intermediate event.
				* @param event - Wosa event-information.
				*/
				public void handleDevEvt(WOSADevEvent event)
				{ // handleDevEvt.
					int code;

					code=0;
					// Only media inserted (203) is forwarded, as JXFS_I_MSD_MEDIA_INSERTED. Media
					// removed (204) and 207 are ignored.
					switch (event.reply.command)
					{
					case 203:
						code=4015;
						myTrc("Intermediate wosa #"+event.reply.command+" -> "+getJxfsTxt(code));
						try
						{
							control.fireIntermediateEvent(
								new IntermediateEvent(WosaMSDService.this,
									getOperationID(),
									getIdentificationID(),
									code
									));
						}
						catch (JxfsException exc)
						{
							traceCaughtException(exc,method+"()/evnt/execute");
						}
						break;
					case 204:
					case 207:
					}
				} // handleDevEvt.
			} // WriteDataJob

		return getQueue().addJob(new WriteDataJob(wdata,newCard,controlID));
	} // writeData.

} // WosaMSDService
