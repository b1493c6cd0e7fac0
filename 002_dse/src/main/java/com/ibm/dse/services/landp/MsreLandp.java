/*
 * Drives a card-track device through a request block sent to a named server. It covers open,
 * close, read, write, cancel and reading or writing per-track settings, counters and capabilities.
 * Every request goes through sendFunc, which turns failing return codes into exceptions, and getRC
 * maps the rest to RC_ codes. read and write start a request and then hand a second thread to run,
 * which repeatedly waits for a completion message, fetches the result and notifies listeners. A
 * timeout count ends the wait if no message comes. The two request blocks are static, so every
 * instance shares them.
 */
package com.ibm.dse.services.landp;

import com.ibm.landp.Landp;

public class MsreLandp
	implements Runnable
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp. (C) Copyright Example Corp. 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";

	/**
	 * Public return codes of the operations; TIMEOUT_FOREVER tells read and write to wait for
	 * completion without counting down.
	 */
	public static final int TIMEOUT_FOREVER = -1,
			  RC_OK = 0, 
			  RC_ALREADY_OPENED = 1,
			  RC_NOT_OPENED = 2, 
			  RC_IN_PROCESS = 3,
			  RC_INVALID_DATA = 4;

	public String serverName = "MSRE4701";
	public boolean doTrace = false;
	/**
	 * Request block for calls made by the caller's thread; static and created once by the first
	 * constructor.
	 */
	private static CPRB cprb;
	/**
	 * Separate request block used by the monitor thread (wait, read data, write check, kill on
	 * timeout), so it does not overwrite the caller's block.
	 */
	private static CPRB wmcprb;
	private static final String
		defaultName = "MSRE4701";
	/**
	 * Set after the first successful SPV IN call, so later instances skip it.
	 */
	private static boolean spvInitialized = false;
	/**
	 * True while trackSel and trackParams hold values read back from the device; writeDevParams
	 * clears it to force a reread.
	 */
	private boolean dvDone = false;
	/**
	 * Holds 0 closed, 1 opened, 2 read in process, 3 write in process; run keeps looping only
	 * while it is 2 or 3.
	 */
	private DeviceStatus status;
	private Thread wmThread;

	/**
	 * Remaining wait attempts for the pending read or write, guarded by this object's lock;
	 * TIMEOUT_FOREVER disables the countdown.
	 */
	private int to;
	private byte trackSel;
	private MsreTrackParams trackParams[];
	private MsreErrorCounters errCounts;
	private MsreCapabilities devCaps;

	protected transient ReadListener aReadListener = null;
	protected transient WriteListener aWriteListener = null;
	protected transient TimeoutListener aTimeoutListener = null;

//==============================================================================

private static void unused(){
}

//==============================================================================

public MsreLandp()
	throws com.ibm.dse.services.landp.LandpException
{
	// A router return code of 69 on the first SPV IN becomes NoLandpException; any other router
	// error propagates unchanged and leaves the flag false, so the next constructor retries.
	if ( ! spvInitialized)
	{
		cprb = new CPRB();	wmcprb = new CPRB();
		cprb.setQParmLength (0);
		cprb.setRParmLength (26);
		cprb.setQDataLength (0);
		cprb.setRDataLength (0);
		try { sendFunc (cprb, "SPV     ", "IN"); }
		catch (RouterErrException e)
		{
			if (e.rrc == 69L)
				throw new NoLandpException ();
			else throw e;
		}
		spvInitialized = true;
	}

	status = new DeviceStatus();
	// Slots 0 to 2 hold tracks 1 to 3, matching the 8-byte groups in the DV data.
	trackParams = new MsreTrackParams [3];
	for (int i=0; i<3; i++)
		trackParams [i] = new MsreTrackParams();
	errCounts = new MsreErrorCounters();
	devCaps = new MsreCapabilities();

	wmThread = null;
}

//==============================================================================

public void addReadListener(ReadListener l) {
	aReadListener = ReadEventMulticaster.add(aReadListener,l);
	return;
}

//==============================================================================

public void addTimeoutListener(TimeoutListener l) {
	aTimeoutListener = TimeoutEventMulticaster.add(aTimeoutListener,l);
	return;
}

//==============================================================================

public void addWriteListener(WriteListener l) {
	aWriteListener = WriteEventMulticaster.add(aWriteListener,l);
	return;
}

//==============================================================================

public int cancel()
	throws com.ibm.dse.services.landp.LandpException
{
	// The kill is sent even if nothing is pending; a pending read or write (status 2 or 3) drops
	// back to opened, but a closed device stays closed.
	kill (cprb);
        if (status.get() != 0) status.set (1);		// opened
	// Waits for the monitor thread to see the changed status and exit, except when cancel runs on
	// that thread itself, where joining would never return.
	if (wmThread != null)
		if (wmThread.isAlive() && Thread.currentThread() != wmThread)
		{
			try { wmThread.join(); wmThread = null; }
			catch (InterruptedException ex) { }
		}
	return getRC (cprb);
}

//==============================================================================

private void checkDV()
	throws com.ibm.dse.services.landp.LandpException
{
	byte trData[];
	int i;

	// Device settings are fetched once and then served from the cache until writeDevParams resets
	// the flag.
	if (dvDone) return;

	cprb.setQDataLength (0);
	cprb.setRDataLength (25);
	cprb.setQParmLength (26);
	cprb.setRParmLength (26);
	cprb.qparm [0] = 0x52;		// DV option

	sendFunc (cprb, serverName, "DV");
	dvDone = true;

	trData = ((Landp) cprb).getRData();
	// The 25 reply bytes are the track select byte followed by three 8-byte groups; track 2 (i=1),
	// for example, uses bytes 9 to 16.
	trackSel = trData [0];

	for (i=0; i<3; i++)
	{
		trackParams[i].parity = trData [1+i*8];
		trackParams[i].bitsPerChar = trData [2+i*8];
		trackParams[i].psom = trData [3+i*8];
		trackParams[i].asom = trData [4+i*8];
		trackParams[i].peom = trData [5+i*8];
		trackParams[i].aeom = trData [6+i*8];
		trackParams[i].fmtCtrl = trData [7+i*8];
		trackParams[i].lead0 = trData [8+i*8];
	}
}

//==============================================================================

private void checkWM (String wm)
	throws com.ibm.dse.services.landp.LandpException
{
	// Stays "error" if readData throws, so listeners still get a read event when the data fetch
	// fails.
	String data = "error";

        if (waitMessage (wm))
	{
		// Data is fetched and status reset to opened before the event fires, so a listener may
		// start a new read or write from inside the callback.
		switch (status.get())
		{
                	case 2 :		// read in process
				try { data = readData(); }
				catch (LandpException e) { }
				traceln ("Data read event: "+data);
                                status.set (1);
				fireRead (new ReadEvent (this, data, wmcprb));
				break;

                	case 3 :		// write in process
				try { checkWrite(); }
				catch (LandpException e) { }
				traceln ("Data write event");
                                status.set (1);
				fireWritten (new WriteEvent (this, wmcprb));
				break;
		}
	}
	else
        {
		synchronized (this)
		{
			// Each unmatched wait uses one attempt: with timeOut 3 the third empty wait kills the
			// pending request and fires the timeout; with timeOut 0 the first empty wait does.
			if (to != TIMEOUT_FOREVER)
			{
				to --;
				if (to <= 0)
				{
					kill (wmcprb);
                               		status.set (1);
					fireTimedOut (new TimeoutEvent (this));
				}
			}
		}
	}

}

//------------------------------------------------------------------------------

private long checkWrite()
	throws com.ibm.dse.services.landp.LandpException
{
        wmcprb.setQParmLength(26);
	wmcprb.setRParmLength(26);
	wmcprb.setQDataLength(0);
	wmcprb.setRDataLength(0);

	sendFunc (wmcprb, serverName, "CH");

	// Returns the router code if nonzero, otherwise the server code; checkWM ignores the result.
	long rrc = ((Landp) wmcprb).getRouterRC();
	long src = ((Landp) wmcprb).getServerRC();
	if (rrc != 0)	return rrc;
	else		return src;
}

//==============================================================================

public int close()
	throws com.ibm.dse.services.landp.LandpException
{
        cprb.setQParmLength (26);
	cprb.setRParmLength (26);
	cprb.setQDataLength (0);
	cprb.setRDataLength (0);
	sendFunc (cprb, serverName, "CL");
	// Status becomes closed even when the CL reply carries a nonzero server code that did not
	// raise an exception.
	status.set (0);		// closed
        return getRC (cprb);
}

//==============================================================================

protected void fireRead(ReadEvent re)
{
	if (aReadListener == null) return;
	aReadListener.readCompleted(re);
}


protected void fireTimedOut(TimeoutEvent te)
{
	if (aTimeoutListener == null) return;
	aTimeoutListener.timedOut(te);
}


protected void fireWritten(WriteEvent we)
{
	if (aWriteListener == null) return;
	aWriteListener.writeCompleted(we);
}

//==============================================================================

public int getAllTrackParams (MsreTrackParams[] trParams)
	throws com.ibm.dse.services.landp.LandpException
{
	checkDV ();

	// Copies references, not values, so the caller's array must have at least three slots and
	// later edits to those objects change this cache.
	for (int i=0; i<3; i++)
		trParams[i] = trackParams [i];

	return getRC (cprb);
}								

//==============================================================================

public int getCapabilities (MsreCapabilities caps)
	throws com.ibm.dse.services.landp.LandpException
{
	byte[] ttdt;

        cprb.setQParmLength (26);
	cprb.setRParmLength (26);
	cprb.setQDataLength (0);
	cprb.setRDataLength (24);

	sendFunc (cprb, serverName, "EC");
	ttdt = ((Landp) cprb).getRData();

	// Joins two bytes high byte first: byte 20 = 1 and byte 21 = 0x2C give 256 + 44 = 300.
	devCaps.readCaps = (short) ((ttdt [21] & 0xFF) + ttdt [20]*256);
	devCaps.encodeCaps = (short) ((ttdt [23] & 0xFF) + ttdt [22]*256);

	caps.copy (devCaps);

	return getRC (cprb);
}

//==============================================================================

public int getCounters (MsreErrorCounters counters)
	throws com.ibm.dse.services.landp.LandpException
{
	byte[] ttdt;

	cprb.setQParmLength (26);
	cprb.setRParmLength (26);
	cprb.setQDataLength (0);
	cprb.setRDataLength (20);

	// Same EC function as getCapabilities with a shorter reply; the ten counters come from byte
	// pairs 0 to 19, each high byte first.
	sendFunc (cprb, serverName, "EC");
	ttdt = ((Landp) cprb).getRData();

	errCounts.track1read = (short) ((ttdt [1] & 0xFF) + ttdt [0]*256);
	errCounts.track2read = (short) ((ttdt [3] & 0xFF) + ttdt [2]*256);
	errCounts.track3read = (short) ((ttdt [5] & 0xFF) + ttdt [4]*256);
	errCounts.encodeRead = (short) ((ttdt [7] & 0xFF) + ttdt [6]*256);
	errCounts.readCancels = (short) ((ttdt [9] & 0xFF) + ttdt [8]*256);
	errCounts.encodeCancels = (short) ((ttdt [11] & 0xFF) + ttdt [10]*256);
	errCounts.other = (short) ((ttdt [13] & 0xFF) + ttdt [12]*256);
	errCounts.track1encode = (short) ((ttdt [15] & 0xFF) + ttdt [14]*256);
	errCounts.track2encode = (short) ((ttdt [17] & 0xFF) + ttdt [16]*256);
	errCounts.track3encode = (short) ((ttdt [19] & 0xFF) + ttdt [18]*256);

	counters.copy (errCounts);

	return getRC (cprb);
}

//==============================================================================

private int getRC (CPRB cprb)
{
	// Only the string codes P3, P6 and P8 map to error RCs; any other server code, zero or not, is
	// reported as RC_OK.
	String src = cprb.strcode (((Landp) cprb).getServerRC ());

	//
	//	If source of rc was internal MSRE error
	//

	if (src.equals("P3"))
	   return RC_NOT_OPENED;

	if (src.equals("P6"))
	   return RC_INVALID_DATA;

	if (src.equals("P8"))
	   return RC_IN_PROCESS;

	return RC_OK;
}

//==============================================================================

public DeviceStatus getStatus()
{
	return status;
}

//==============================================================================

public int getTrackParams (int trackNum, MsreTrackParams trParams)
	throws com.ibm.dse.services.landp.LandpException
{
	// Tracks are numbered 1 to 3 here and stored at index trackNum-1.
	if (trackNum < 1 || trackNum > 3)
	   throw new Error ("parameter trackNum must be between 1 and 3");
	checkDV ();

	trParams.copy (trackParams [trackNum-1]);
	return getRC (cprb);
}

//==============================================================================

public int getTrackSelFlags (MsreTrackSelFlags trSelFlags)
	throws com.ibm.dse.services.landp.LandpException
{
	checkDV ();
	trSelFlags.set (trackSel);
	return getRC (cprb);
}

//==============================================================================

private void kill (CPRB cprb)
	throws com.ibm.dse.services.landp.LandpException
{
	cprb.setQParmLength (26);
	cprb.setRParmLength (26);
	cprb.setQDataLength (0);
	cprb.setRDataLength (0);
	sendFunc (cprb, serverName, "KL");
}

//==============================================================================

private void launchWM (int timeOut)
	throws com.ibm.dse.services.landp.LandpException
{
	// Set under the lock because checkWM decrements it on the monitor thread.
	synchronized (this) { to = timeOut; }
	wmThread = new Thread (this);
	wmThread.start ();
}

//==============================================================================

public int open()
	throws com.ibm.dse.services.landp.LandpException
{
	return open (serverName);
}

//------------------------------------------------------------------------------

public int open (String msreName)
	throws com.ibm.dse.services.landp.LandpException
{
	// Only the opened state short-circuits; a device with a read or write in process is opened
	// again.
	if (status.get() == 1) return RC_ALREADY_OPENED;

	serverName = msreName;
	cprb.setQParmLength(26);
	cprb.setRParmLength(26);
	cprb.setQDataLength(0);
	cprb.setRDataLength(0);

	sendFunc (cprb, serverName, "OP");
	status.set (1);

	return getRC (cprb);
}

//==============================================================================

public int read ()
	throws com.ibm.dse.services.landp.LandpException
{
	return read (TIMEOUT_FOREVER);
}

//------------------------------------------------------------------------------

public int read (int timeOut)
	throws com.ibm.dse.services.landp.LandpException
{
	// Ends any pending operation and its monitor thread first, so only one read or write is
	// outstanding at a time.
	cancel();
	cprb.setQParmLength (26);
	cprb.setRParmLength (26);
	cprb.setQDataLength (0);
	cprb.setRDataLength (0);
	sendFunc (cprb, serverName, "AR");
	if (((Landp) cprb).getRouterRC() == 0 && ((Landp) cprb).getServerRC() == 0)
	{
                status.set (2);		// read in process
		// When a listener calls read from the monitor thread, that thread's run loop continues
		// with status 2 instead of starting a second thread.
		if (Thread.currentThread() != wmThread)
			launchWM (timeOut);
	}
	return getRC (cprb);
}

//------------------------------------------------------------------------------

private String readData()
	throws com.ibm.dse.services.landp.LandpException
{
	wmcprb.setQParmLength (26);
	wmcprb.setRParmLength (26);
	wmcprb.setQDataLength (0);
	wmcprb.setRDataLength (100);

	sendFunc (wmcprb, serverName, "RD");

	StringBuffer sb = new StringBuffer();
	// Drops the first two and last two reply bytes: a replied length of 10 yields the characters
	// of bytes 2 to 7.
	for (int i=2; i<((Landp) wmcprb).getRepliedDataLength() - 2; i++)
		sb.append ((char) wmcprb.rdata [i]);
	return sb.toString();
}

//==============================================================================

public void removeReadListener(ReadListener l) {
	aReadListener = ReadEventMulticaster.remove(aReadListener,l);
	return;
}

//==============================================================================

public void removeTimeoutListener(TimeoutListener l) {
	aTimeoutListener = TimeoutEventMulticaster.remove(aTimeoutListener,l);
	return;
}

//==============================================================================

public void removeWriteListener(WriteListener l) {
	aWriteListener = WriteEventMulticaster.remove(aWriteListener,l);
	return;
}

//==============================================================================

public void run ()
{
	// Each status chooses the message prefix that waitMessage compares; any other status, such as
	// opened after completion, cancel or timeout, ends the thread.
	String wm;

	while (true)
	{
		switch (status.get())
		{
			case 2 :		// read in process
				wm = "DR" + serverName;	// SPV message of the device opened
				break;
			case 3 :		// write in process
				wm = "RW" + serverName;	// SPV message of the device opened
				break;
			default :
				return;
		}
		// An exception from a wait or kill prints its trace and ends monitoring, leaving status
		// unchanged.
		try { checkWM (wm); }
		catch (LandpException e) { e.printStackTrace (); return; }
	}
}

//==============================================================================

private boolean sendFunc (CPRB cprb, String s, String f)
	throws com.ibm.dse.services.landp.LandpException
{
	long src, rrc;
	char se0, se1;
	// Server codes whose first byte is P and second byte is 3, 6 or 8 do not throw; they return
	// false so getRC can map them.
	String serverExceptList = "368";

	cprb.setServerName (s);
	cprb.setFunctionID (f);
	cprb.send ();

	src = ((Landp) cprb).getServerRC ();
	rrc = ((Landp) cprb).getRouterRC ();

	trace (s+" - "+f+" : ");
	if (src == 0 && rrc == 0)
		trace ("OK");
	if (src != 0)
		trace ("SRC="+((Landp) cprb).toHex (src)+" ("+cprb.strcode (src)+")");
	if (rrc != 0)
		trace ("RRC="+((Landp) cprb).toHex (rrc)+" ("+cprb.strcode (rrc)+")");
	traceln ("");

	// Router errors are checked before server codes, so a call failing both ways always raises
	// RouterErrException.
	if (rrc != 0)
		throw new RouterErrException (cprb);

	// The server code is split into its two low bytes as characters: 0x5036 gives P and 6, which
	// is in the exception list, so no exception is thrown.
	se0 = (char) ((src >> 8) & 0xFF);
	se1 = (char) (src & 0xFF);

	if (se0 == 'I')
		throw new IntervReqException (cprb);
	if (se0 == 'U')
		throw new DeviceErrException (cprb);
	if (se0 == 'P')
		if (serverExceptList.indexOf (se1) < 0)
			throw new InternalErrException (cprb);

	// Returns true only when both codes are zero; callers ignore the result and check the codes on
	// the block directly.
	if (src == 0 && rrc == 0)
		return true;
	else
		return false;
}

//==============================================================================

public int setAllTrackParams (MsreTrackParams[] trParams)
	throws com.ibm.dse.services.landp.LandpException
{
	// Keeps the caller's array itself, which needs at least three entries, then writes and reads
	// back the settings.
	trackParams = trParams;
	writeDevParams ();
	return getRC (cprb);
}

//==============================================================================

public int setTrackParams (int trackNum, MsreTrackParams trParams)
	throws com.ibm.dse.services.landp.LandpException
{ 
	if (trackNum < 1 || trackNum > 3)
	   throw new Error ("parameter trackNum must be between 1 and 3");

	trackParams [trackNum-1] = trParams;
	writeDevParams ();
	return getRC (cprb);
}

//==============================================================================

public int setTrackSelFlags (MsreTrackSelFlags trSelFlags)
	throws com.ibm.dse.services.landp.LandpException
{
	trackSel = trSelFlags.get ();
	writeDevParams ();
	return getRC (cprb);
}

//==============================================================================

private void trace (String s)
{
	if (doTrace)
		System.out.print (s);
}

//------------------------------------------------------------------------------

private void traceln (String s)
{
	if (doTrace)
		System.out.println (s);
}

//==============================================================================

private boolean waitMessage (String wMessage)	// Private !
	throws com.ibm.dse.services.landp.LandpException
{
	byte bw[];

		wmcprb.qparm [0] = 0x54;		// WM option
		wmcprb.qparm [1] = 0;
		wmcprb.qparm [2] = 0;
		wmcprb.qparm [3] = 0;
		wmcprb.qparm [4] = 0;
		wmcprb.qparm [5] = 0;
		wmcprb.qparm [6] = 1;

		// The query data is the wanted message followed by "TESPV     ", copied in the platform's
		// default charset.
		bw = (wMessage + "TESPV     ").getBytes();
		System.arraycopy (bw, 0, wmcprb.qdata, 0, bw.length);

		wmcprb.setQParmLength (7);
		wmcprb.setRParmLength (10);
		wmcprb.setQDataLength (bw.length);
		wmcprb.setRDataLength (0);

		sendFunc (wmcprb, "SPV     ", "WM");

	// A reply whose first two parm bytes match the first two bytes of the message (for example
	// "DR") counts as the awaited event; anything else is an empty wait.
	if (wmcprb.rparm [0] == bw[0] && wmcprb.rparm [1] == bw[1]) return true;
	else									return false;
}

//==============================================================================

public int write (String plainText)
	throws com.ibm.dse.services.landp.LandpException
{
	return write (plainText, TIMEOUT_FOREVER);
}

//------------------------------------------------------------------------------

public int write (String plainText, int timeOut)
	throws com.ibm.dse.services.landp.LandpException
{
	cancel ();
	// The text is framed by byte 11 at the start and byte 15 at the end: "AB" gives tl = 4 and
	// qdata 11, 'A', 'B', 15.
	int tl = plainText.length()+2;

	cprb.qdata [0] = (byte) 11;		// ^k
	cprb.qdata [tl-1] = (byte) 15;	// ^o
	System.arraycopy (plainText.getBytes(), 0, cprb.qdata, 1, tl - 2);

	cprb.setQParmLength (26);
	cprb.setRParmLength (26);
	cprb.setQDataLength (tl);
	cprb.setRDataLength (0);

	sendFunc (cprb, serverName, "WR");
	if (((Landp) cprb).getRouterRC() == 0 && ((Landp) cprb).getServerRC() == 0)
	{
        	status.set (3);		// write in process
		// As in read, a write started from the monitor thread is picked up by its continuing run
		// loop.
		if (Thread.currentThread() != wmThread)
			launchWM (timeOut);
	}
	return getRC (cprb);
}

//==============================================================================

private void writeDevParams ()
	throws com.ibm.dse.services.landp.LandpException
{
	// Uses the same 25-byte layout that checkDV parses: track select byte, then three 8-byte track
	// groups.
	cprb.qdata [0] = trackSel;

	for (int i=0; i<3; i++)
	{
		cprb.qdata [1+i*8] = trackParams[i].parity;
		cprb.qdata [2+i*8] = trackParams[i].bitsPerChar;
		cprb.qdata [3+i*8] = trackParams[i].psom;
		cprb.qdata [4+i*8] = trackParams[i].asom;
		cprb.qdata [5+i*8] = trackParams[i].peom;
		cprb.qdata [6+i*8] = trackParams[i].aeom;
		cprb.qdata [7+i*8] = trackParams[i].fmtCtrl;
		cprb.qdata [8+i*8] = trackParams[i].lead0;
	}

	cprb.setQDataLength (25);
	cprb.setRDataLength (0);
	cprb.setQParmLength (26);
	cprb.setRParmLength (26);
	cprb.qparm [0] = 0;			// DV option

	sendFunc (cprb, serverName, "DV");

	// The cache is invalidated and read back at once, so trackSel and trackParams end up as the
	// device reports them rather than as passed in.
	dvDone = false;
	checkDV ();
}

//==============================================================================

}
