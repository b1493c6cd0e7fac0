package com.ibm.dse.services.jxfs.msd;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.RecordFormat;
import com.ibm.dse.services.jxfs.JXFSService;
import com.jxfs.control.msd.JxfsMSDConst;
import com.jxfs.control.msd.JxfsMSDReadData;
import com.jxfs.control.msd.JxfsMSDTrackSelection;
import com.jxfs.control.msd.JxfsMSDTracks;
import com.jxfs.control.msd.JxfsMagStripe;
import com.jxfs.events.JxfsException;
import com.jxfs.events.OperationCompleteEvent;
import com.jxfs.general.JxfsConst;

import java.io.IOException;
import java.util.Vector;

/**
 * Synchronous calls on the magnetic stripe device. Each one checks waitOpen, starts the request,
 * adds the request ID to idSyncs and returns the result of waitForID.
 */
public class JXFSMsd extends JXFSService implements JxfsConst, JxfsMSDConst {
	private final static String COPYRIGHT = 
	"Licensed Materials - Property of IBM "
	+"5648-D89 "
	+"(C) Copyright IBM Corp. 2000 "
	+"All Rights Reserved. "
	+"US Government Users Restricted Rights - "
	+"Use, duplication or disclosure restricted "
	+"by GSA ADP Schedule Contract with IBM Corp ";
	/** The data read results by the last read operation. */
	JxfsMSDReadData lastReadData;

	/** The tracks reported by the last completed tracks operation. */
	JxfsMSDTracks lastTracks;
	
	public JXFSMsd(){;}

	public JXFSMsd(String JXFSName)throws IOException
	{
		super(JXFSName);
	}

	private static void a_5530N400_(){}

	/**
	 *<br><br>use com.ibm.dse.services.jxfs.msd.JXFSMsd;
	 *
	 *Returns: 
	*  <TABLE BORDER="0" WIDTH="100%" SUMMARY="">
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">Type:</TD>
	*      <TD HEIGHT="23" WIDTH="80%"><B>int</B></TD>
	*    </TR>
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">Description:</TD>
	*      <TD HEIGHT="23" WIDTH="80%"><P>The result of the completed
	*        operation.</P>
	*      </TD>
	*    </TR>
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">&nbsp;</TD>
	*      <TD HEIGHT="23" WIDTH="80%">&nbsp;</TD>
	*    </TR>
	*  </TABLE>
	*  <br>Throws: 
	*  <TABLE BORDER="0" WIDTH="100%" SUMMARY="">
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%"><B>JxfsException</B></TD>
	*      <TD HEIGHT="23" WIDTH="80%"><P>Thrown by JXFS Objects. Check error code in the
	*        exception. </P>
	*      </TD>
	*    </TR>
	*  </TABLE>
	**/
	public int ejectCardSync()
		throws JxfsException
	{
		// If waitOpen(preOpenTimeout) returns false, no request is sent and a JxfsException with
		// code 1016 is thrown.
		if (waitOpen(preOpenTimeout)){
			int reqID=((JxfsMagStripe)getDeviceControl()).ejectCard();
			// The request ID goes into idSyncs before waitForID is called. Every synchronous
			// method here keeps this order.
			idSyncs.addElement(new Integer(reqID));
			return waitForID(reqID);}
		else{
			throw new JxfsException(1016,0,"Device not opened");}
	}
	/**
	 * @return int
	 * 
	* <br><br>use com.ibm.dse.services.jxfs.msd.JXFSMsd;
	*  
	*  Returns: 
	*  <TABLE BORDER="0" WIDTH="100%" SUMMARY="">
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">Type:</TD>
	*      <TD HEIGHT="23" WIDTH="80%"><B>int</B></TD>
	*    </TR>
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">Description:</TD>
	*      <TD HEIGHT="23" WIDTH="80%"> The result of the completed
	*        operation.</P>
	*      </TD>
	*    </TR>
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">Exceptions:</TD>
	*      <TD HEIGHT="23" WIDTH="80%">Jxfs Exception if the device is not opened.</TD>
	*    </TR>
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">&nbsp;</TD>
	*      <TD HEIGHT="23" WIDTH="80%">&nbsp;</TD>
	*    </TR>
	*  </TABLE>
	* @param context com.ibm.dse.base.Context
	* @param track1Format com.ibm.dse.base.RecordFormat
	* @param track2Format com.ibm.dse.base.RecordFormat
	* @param track3Format com.ibm.dse.base.RecordFormat
	* @param overwriteWithBlanks boolean
	* @param trackData com.ibm.dse.services.jxfs.msd.MSDTracks
	**/
	public int formatAndWriteDataSync(
		Context context,
		RecordFormat track1Format,
		RecordFormat track2Format,
		RecordFormat track3Format,
		boolean overwriteWithBlanks,
		MSDTracks trackData)
		throws JxfsException, DSEException
	{
		// Always three slots, in track order 1, 2, 3. A null slot stands for a track with no
		// format, so the positions stay aligned with the tracks.
		Vector v=new com.ibm.dse.base.Vector();
		if (track1Format!=null){
			// getBytes uses the platform default charset, the same one new String(byte[]) uses
			// when readDataAndUnformatSync decodes tracks.
			v.addElement(track1Format.format(context).getBytes());}
		else{
			v.addElement(null);}
		if (track2Format!=null){
			v.addElement(track2Format.format(context).getBytes());}
		else{
			v.addElement(null);}
		if (track3Format!=null){
			v.addElement(track3Format.format(context).getBytes());}
		else{
			v.addElement(null);}

		// The formatting above runs before this check, so a format error surfaces as DSEException
		// even when the device is not open.
		if (waitOpen(preOpenTimeout)){
			int reqID=((JxfsMagStripe)getDeviceControl()).writeData(v, overwriteWithBlanks);
			idSyncs.addElement(new Integer(reqID));
			int res=waitForID(reqID);
		
			// The written-track flags are copied only on a zero result. They come from lastTracks,
			// which operationCompleteOccurred stores for operation ID 4008.
			if (res==0){
				trackData.setTrack1(lastTracks.isTrack1());
				trackData.setTrack2(lastTracks.isTrack2());
				trackData.setTrack3(lastTracks.isTrack3());}
		
			return res;}
		else{
			throw new JxfsException(1016,0,"Device not opened");}
	}
	/**
	 * This method handles operationComplete events. 
	 * Specific behaviour for JxfsMSD.
	 */
	public void operationCompleteOccurred(OperationCompleteEvent oce)
	{
		// Event payloads are cached per operation ID: 4006 fills lastReadData and 4008 fills
		// lastTracks. An event with null data leaves the earlier cached value in place.
		if (oce.getOperationID()==4006){
			// save read data for unformat
			if (oce.getData()!=null){
				lastReadData=(JxfsMSDReadData)oce.getData();}}
		else if (oce.getOperationID()==4008){
			if (oce.getData()!=null){
				lastTracks=(JxfsMSDTracks)oce.getData();}}
		// The fields are set before the superclass call, and the Sync methods read them once
		// waitForID returns, so keep this order.
		super.operationCompleteOccurred(oce);
	}
	/**
	 * @return int
	 * 
	* <br><br>use com.ibm.dse.services.jxfs.msd.JXFSMsd;
	*  
	*  Returns: 
	*  <TABLE BORDER="0" WIDTH="100%" SUMMARY="">
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">Type:</TD>
	*      <TD HEIGHT="23" WIDTH="80%"><B>int</B></TD>
	*    </TR>
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">Description:</TD>
	*      <TD HEIGHT="23" WIDTH="80%"><P> The result of the completed
	*        operation.</P>
	*      </TD>
	*    </TR>
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">Exceptions:</TD>
	*      <TD HEIGHT="23" WIDTH="80%"><B>JxfsException</B> if the device is not open or
	*        if there are other errors. Or DSEException if data could not be unformatted.</TD>
	*    </TR>
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">&nbsp;</TD>
	*      <TD HEIGHT="23" WIDTH="80%"></TD>
	*    </TR>
	*  </TABLE>
	* @param tracksToRead com.jxfs.control.msd.JxfsMSDTrackSelection
	* @param context com.ibm.dse.base.Context
	* @param track1Format com.ibm.dse.base.RecordFormat
	* @param track2Format com.ibm.dse.base.RecordFormat
	* @param track3Format com.ibm.dse.base.RecordFormat
	* @param trackData com.ibm.dse.services.jxfs.msd.MSDReadData
	*/
	public int readDataAndUnformatSync(
		JxfsMSDTrackSelection tracksToRead,
		Context context,
		RecordFormat track1Format,
		RecordFormat track2Format,
		RecordFormat track3Format,
		MSDReadData trackData)
		throws JxfsException, DSEException
	{

		// Track contents are taken from lastReadData, not from the return value. Entries 0, 1 and
		// 2 of getDataRead hold tracks 1, 2 and 3.
		if (waitOpen(preOpenTimeout)){
			int reqID=((JxfsMagStripe)getDeviceControl()).readData(tracksToRead);
			idSyncs.addElement(new Integer(reqID));
			int res=waitForID(reqID);
		
			if (res==0){
				// Unformatting writes the decoded fields into context, and a null format skips its
				// track. The bytes are decoded with the platform default charset.
				if (track1Format!=null){
					track1Format.unformat((java.lang.String)new String((byte[])lastReadData.getDataRead().elementAt(0)), context);}
				if (track2Format!=null){
					track2Format.unformat((java.lang.String)new String((byte[])lastReadData.getDataRead().elementAt(1)), context);}
				if (track3Format!=null){
					track3Format.unformat((java.lang.String)new String((byte[])lastReadData.getDataRead().elementAt(2)), context);}
				// A new MSDTracks is built, so trackData does not share the cached event object.
				trackData.setTracksRead(new MSDTracks(lastReadData.getTracksRead().isTrack1(),lastReadData.getTracksRead().isTrack2(), lastReadData.getTracksRead().isTrack3()));
				trackData.setResultReadTrack1(lastReadData.getResultReadTrack1());
				trackData.setResultReadTrack2(lastReadData.getResultReadTrack2());
				trackData.setResultReadTrack3(lastReadData.getResultReadTrack3());}
		
			return res;}
		else{
			throw new JxfsException(1016,0,"Device not opened");}
	}
	/**
	 * @return int
	 * 
	* <br><br>use com.ibm.dse.services.jxfs.msd.JXFSMsd;
	*  
	*  Returns: 
	*  <TABLE BORDER="0" WIDTH="100%" SUMMARY="">
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">Type:</TD>
	*      <TD HEIGHT="23" WIDTH="80%"><B>int</B></TD>
	*    </TR>
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">Description:</TD>
	*      <TD HEIGHT="23" WIDTH="80%"><P> The result of the completed
	*        operation.</P>
	*      </TD>
	*    </TR>
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">Exceptions:</TD>
	*      <TD HEIGHT="23" WIDTH="80%"><B>JxfsException</B> if the JXFS device is not opened
	*        or other problems related with the device.</TD>
	*    </TR>
	*    <TR>
	*      <TD HEIGHT="23" WIDTH="20%">&nbsp;</TD>
	*      <TD HEIGHT="23" WIDTH="80%">&nbsp;</TD>
	*    </TR>
	*  </TABLE>
	*  <br> 
	*/
	public int retainCardSync()
		throws JxfsException
	{
		// Same open check, registration and wait as ejectCardSync.
		if (waitOpen(preOpenTimeout)){
			int reqID=((JxfsMagStripe)getDeviceControl()).retainCard();
			idSyncs.addElement(new Integer(reqID));
			return waitForID(reqID);}
		else{
			throw new JxfsException(1016,0,"Device not opened");}
	}
}
