/*
 * Wraps a JxfsMagStripe device control with blocking methods that eject, retain, read and write a
 * card. Each sync method first calls waitOpen with preOpenTimeout. It then starts the operation
 * while holding this object's monitor, records the returned id in idSyncs and returns what
 * waitForID gives for that id. Completion events reach operationCompleteOccurred, which stores
 * read data in rd and written tracks in mt; the sync read and write then copy from those fields
 * into the caller's MSDReadData or MSDTracks. readData and WriteData only start an operation and
 * return its id.
 */
package com.ibm.dse.services.jxfs.msd;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.RecordFormat;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.jxfs.JXFSService;
import com.jxfs.control.msd.IJxfsMSDConst;
import com.jxfs.control.msd.JxfsMSDReadData;
import com.jxfs.control.msd.JxfsMSDTrackSelection;
import com.jxfs.control.msd.JxfsMSDTracks;
import com.jxfs.control.msd.JxfsMagStripe;
import com.jxfs.events.JxfsException;
import com.jxfs.general.IJxfsConst;

public class JXFSMsd extends JXFSService
implements IJxfsConst, IJxfsMSDConst {
	
	/**
	 * Read result from the last 4006 completion event that carried data; set to null at the start
	 * of each synchronous read.
	 */
	JxfsMSDReadData rd;
	/**
	 * Tracks from the last 4008 completion event that carried data; nothing clears it between
	 * writes.
	 */
	JxfsMSDTracks mt;
	/**
	 * Serializes readDataAndUnformatSync calls so that one read cannot reset rd while another is
	 * still using it.
	 */
	private final Object readLock = new Object();
public JXFSMsd() 
{
	super();
}

public JXFSMsd(String aName) throws java.io.IOException
{
	super(aName);
}


public int ejectCardSync() throws JxfsException {
	int id;

	// If waitOpen fails, JxfsException 1016 is thrown and no operation is started.
	if (this.waitOpen(preOpenTimeout))
	{
		// Starting the operation and adding its id happen under the monitor that
		// operationCompleteOccurred also takes, so a completion event cannot be handled until the
		// id is in idSyncs.
		synchronized (this)
		{
			id = ((JxfsMagStripe) this.getDeviceControl()).ejectCard();
			idSyncs.addElement(new Integer(id));
		}
		return waitForID(id);
	}
	else
	{
		throw new JxfsException(1016,0,"Device not opened");
	}
}

public int formatAndWriteDataSync(Context aContext, RecordFormat ftrack1, RecordFormat ftrack2, RecordFormat ftrack3, boolean newCard, MSDTracks mwt) throws JxfsException, DSEException {
	// Positions 0, 1 and 2 hold tracks 1, 2 and 3. A null RecordFormat adds a null entry so the
	// later tracks keep their positions. Text becomes bytes in the platform default charset.
	Vector vData = new Vector();
	if (ftrack1 != null) {
		vData.addElement(ftrack1.format(aContext).getBytes());
	}
	else {
		vData.addElement(null);
	}
	if (ftrack2 != null) {
		vData.addElement(ftrack2.format(aContext).getBytes());
	}
	else {
		vData.addElement(null);
	}
	
	if (ftrack3 != null) {
		vData.addElement(ftrack3.format(aContext).getBytes());
	}
	else {
		vData.addElement(null);
	}
	
	int id, ret;
	if (this.waitOpen(preOpenTimeout))
	{
		synchronized (this)
		{
			id = ((JxfsMagStripe) this.getDeviceControl()).writeData(vData, newCard);
			idSyncs.addElement(new Integer(id));
		}

		ret = waitForID(id);
		// On 0 the written-track flags are copied from mt, which the 4008 completion event set; on
		// 1016 the operation with this id is cancelled.
		if ( ret == 0 )
		{
			mwt.setTrack1( mt.isTrack1() );
			mwt.setTrack2( mt.isTrack2() );
			mwt.setTrack3( mt.isTrack3() );
		}
		else if ( ret == 1016 )
		{
			((JxfsMagStripe) this.getDeviceControl()).cancel(id);
		}
		return ret;
	}
	else
	{
		throw new JxfsException(1016,0,"Device not opened");
	}
}

public com.jxfs.control.msd.JxfsMSDTracks getMt() {
	return mt;
}

public com.jxfs.control.msd.JxfsMSDReadData getRd() {
	return rd;
}

public void operationCompleteOccurred(com.jxfs.events.JxfsOperationCompleteEvent anEvent) 
{
	// Event data that is null leaves the earlier rd or mt in place, and the field is stored before
	// the superclass handles the event.
	synchronized (this) 
	{
		// 4006: read operation completed, keep the data read
		if (anEvent.getOperationID() == 4006) 
		{	
			if (anEvent.getData() != null) 
			{
				rd=(JxfsMSDReadData) anEvent.getData();
			}
		}
		// 4008: write operation completed, keep the tracks written
		else if (anEvent.getOperationID() == 4008) 
		{	
			if (anEvent.getData() != null) 
			{
				mt=(JxfsMSDTracks) anEvent.getData();
			}
		}

		super.operationCompleteOccurred(anEvent); 
	}
}

public int readData(com.jxfs.control.msd.JxfsMSDTrackSelection tracksToRead) throws JxfsException, DSEException
{
	// Starts a read and returns its id without adding it to idSyncs or waiting; any data arrives
	// later in rd.
	return ((JxfsMagStripe) this.getDeviceControl()).readData(tracksToRead);
}

public int readDataAndUnformatSync(JxfsMSDTrackSelection tracksToRead, Context aContext, RecordFormat ftrack1, RecordFormat ftrack2, RecordFormat ftrack3, MSDReadData mrd) throws JxfsException, DSEException {
	int id, ret;
	
	if (this.waitOpen(preOpenTimeout))
	{
		// Lock order is readLock, then this object's monitor.
		synchronized (readLock)
		{
			synchronized (this)
			{
				// Cleared before the read, so only this read's data is unformatted below.
				rd = null;
				id = ((JxfsMagStripe) this.getDeviceControl()).readData(tracksToRead);
				idSyncs.addElement(new Integer(id));
			}
			// Called outside synchronized (this) so that operationCompleteOccurred can take the
			// monitor and store rd.
			ret = waitForID(id);
			// rd can still be null if no 4006 event carried data; then mrd is left unchanged but
			// ret is still returned.
			if ( ret == 0 && rd != null )
			{
				// Element i of the data vector holds track i+1 and is decoded in the default
				// charset before it is unformatted into aContext.
				if (ftrack1 != null) {				
					ftrack1.unformat(new String((byte[])rd.getDataRead().elementAt(0)), aContext);
				}
			
				if (ftrack2 != null) {				
					ftrack2.unformat(new String((byte[])rd.getDataRead().elementAt(1)), aContext);
				}
			
				if (ftrack3 != null) {	
					ftrack3.unformat(new String((byte[])rd.getDataRead().elementAt(2)), aContext);
				}
				// A new MSDTracks is built from the three flags, so mrd does not share the
				// device's track object.
				mrd.setTracksRead(new MSDTracks(rd.getTracksRead().isTrack1(), rd.getTracksRead().isTrack2(), rd.getTracksRead().isTrack3()));
				mrd.setResultReadTrack1(rd.getResultReadTrack1());
				mrd.setResultReadTrack2(rd.getResultReadTrack2());
				mrd.setResultReadTrack3(rd.getResultReadTrack3());					
			}
			else if ( ret == 1016 )
			{
				((JxfsMagStripe) this.getDeviceControl()).cancel(id);
			}
		}
		return ret;
	}
	else
	{
		throw new JxfsException(1016,0,"Device not opened");
	}
}

public int retainCardSync() throws JxfsException {
	int id;

	if (this.waitOpen(preOpenTimeout))
	{
		synchronized (this)
		{
			id = ((JxfsMagStripe) this.getDeviceControl()).retainCard();
			idSyncs.addElement(new Integer(id));
		}
		// Same flow as ejectCardSync, but it calls retainCard.
		return waitForID(id);
	}
	else
	{
		throw new JxfsException(1016,0,"Device not opened");
	}
}

public int WriteData(String track1, String track2, String track3, boolean newCard) throws JxfsException, DSEException {
	Vector vData = new Vector();

	vData.addElement(track1 == null ? null : track1.getBytes());
	vData.addElement(track2 == null ? null : track2.getBytes());
	vData.addElement(track3 == null ? null : track3.getBytes());

	// Returns the operation id right away; the id is not added to idSyncs, so it is not waited
	// for.
	return ((JxfsMagStripe) this.getDeviceControl()).writeData(vData, newCard);
}
}
