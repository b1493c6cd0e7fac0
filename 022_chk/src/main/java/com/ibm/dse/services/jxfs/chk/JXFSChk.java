package com.ibm.dse.services.jxfs.chk;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.RecordFormat;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.services.jxfs.JXFSService;
import com.jxfs.control.chk.IJxfsCheckReaderConst;
import com.jxfs.control.chk.JxfsCHKData;
import com.jxfs.control.chk.JxfsCHKProcessData;
import com.jxfs.control.chk.JxfsCheckReader;
import com.jxfs.control.chk.JxfsComplexCheckReader;
import com.jxfs.events.JxfsException;
import com.jxfs.events.JxfsOperationCompleteEvent;

import java.io.IOException;
import java.util.Enumeration;

/**
 * This class is a wrapper class for a CHK device
 * It extends the JXFSService class
 *
 * It holds the process data used for the check processing operations
 */
public class JXFSChk extends JXFSService implements IJxfsCheckReaderConst {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Acme "
			+ "Restricted Materials of Acme "
			+ "5648-D89 (C) Copyright Acme Corp. 2002 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Acme Corp ";
	private JxfsCHKData cd;
	private final Object readLock = new Object();
	private boolean getImage = false;
	private boolean stampFront = false;
	private boolean stampBack = false;
	private int stampX = 0;
	private int stampY = 0;
	private boolean endorseFront = false;
	private boolean endorseBack = false;
	private boolean sortOnly = false;
	private int pocket = 0;
	private String encodeData = null;
	private String encodeFont = null;
	private String endorseData = null;
	/**
	 * Built from the field values above, which Java initializes first in textual order, so every
	 * option starts as false, 0 or null. initializeFrom writes into this object, not into those
	 * fields.
	 */
	private JxfsCHKProcessData processData =
		new JxfsCHKProcessData(
			stampFront,
			stampBack,
			stampX,
			stampY,
			endorseFront,
			endorseBack,
			sortOnly,
			pocket,
			encodeData,
			encodeFont,
			endorseData);
	/**
	 * Constructor for JXFSChk.
	 */
	public JXFSChk() {
		super();
	}

	/**
	 * Constructor for JXFSChk.
	 * @param aName
	 */
	public JXFSChk(String aName) throws IOException {
		super(aName);
	}

	/**
	 * Returns the data.
	 * @return JxfsCHKData
	 */
	public JxfsCHKData getData() {
		return cd;
	}
	/**
	 * Returns whether the image is requested when reading data.
	 * @return boolean
	 */
	public boolean getGetImage() {
		return getImage;
	}
	/**
	 * Returns the process data.
	 * @return JxfsCHKProcessData
	 */
	private JxfsCHKProcessData getProcessData() {
		return processData;
	}

	/**
	 * Initializes the service and the process data from the tag attributes.
	 * @param aTag
	 * @return Object
	 */
	public Object initializeFrom(Tag aTag) throws IOException, DSEException {
		super.initializeFrom(aTag);
		// Attributes are matched by exact, case-sensitive name and unknown names are ignored. If a
		// name repeats, the last one wins.
		Enumeration attributes = aTag.getAttrList().elements();
		while (attributes.hasMoreElements()) {
			TagAttribute attribute = (TagAttribute) attributes.nextElement();
			if (attribute.getName().equals("getImage")) {
				// Only the exact string "true" gives true. "TRUE" or "yes" give false.
				setGetImage(((String) attribute.getValue()).equals("true"));
			} else if (attribute.getName().equals("stampFront")) {
				processData.setStampFront(((String) attribute.getValue()).equals("true"));
			} else if (attribute.getName().equals("stampBack")) {
				processData.setStampBack(((String) attribute.getValue()).equals("true"));
			} else if (attribute.getName().equals("stampX")) {
				// A value that is not a decimal integer throws NumberFormatException out of
				// initialization.
				processData.setStampX(new Integer((String) attribute.getValue()));
			} else if (attribute.getName().equals("stampY")) {
				processData.setStampY(new Integer((String) attribute.getValue()));
			} else if (attribute.getName().equals("endorseFront")) {
				processData.setEndorseFront(((String) attribute.getValue()).equals("true"));
			} else if (attribute.getName().equals("endorseBack")) {
				processData.setEndorseBack(((String) attribute.getValue()).equals("true"));
			} else if (attribute.getName().equals("sortOnly")) {
				processData.setSortOnly(((String) attribute.getValue()).equals("true"));
			} else if (attribute.getName().equals("pocket")) {
				processData.setPocket(new Integer((String) attribute.getValue()));
			} else if (attribute.getName().equals("encodeData")) {
				processData.setEncodeData((String) attribute.getValue());
			} else if (attribute.getName().equals("encodeFont")) {
				processData.setEncodeFont((String) attribute.getValue());
			} else if (attribute.getName().equals("endorseData")) {
				processData.setEndorseData((String) attribute.getValue());
			}
		}
		return this;
	}

	/**
	 * @see com.ibm.dse.services.jxfs.JXFSService#operationCompleteOccurred(JxfsOperationCompleteEvent)
	 */
	public void operationCompleteOccurred(JxfsOperationCompleteEvent anEvent) {
		// 9023: read data operation, keep the check data it returned
		if (anEvent.getOperationID() == 9023) {
			// A completion without data leaves cd as it was, so it may still hold an earlier check
			// or be null.
			if (anEvent.getData() != null) {
				 cd = (JxfsCHKData) anEvent.getData();
			}
		}
		// cd is stored before the base class handles the completion, so it is already set when the
		// base class processes the event.
		super.operationCompleteOccurred(anEvent);
	}

	/** Processes a check with the configured process data and waits for the
	 *  operation to complete.
	 * @return the result of the operation
	 * @exception JxfsException
	 * @exception DSEException
	 */
	public int processCheckSync() throws JxfsException, DSEException {
		int result = -1;
		// Throws error 1016 if the device does not report open within preOpenTimeout.
		if (!waitOpen(preOpenTimeout))
			throw new JxfsException(1016, 0, "Device not opened");
		int id = -1;
		// The request is issued and its id registered in idSyncs while holding this object's lock.
		// waitForID blocks outside the lock, so other requests can be issued while this one waits.
		synchronized (this) {
			// The device control must be a JxfsComplexCheckReader, or this cast throws
			// ClassCastException.
			id = ((JxfsComplexCheckReader) getDeviceControl()).processCheck(processData);
			idSyncs.addElement(new Integer(id));
		}
		result = waitForID(id);
		return result;
	}
	/** Processes a check with the configured process data, taking the encode and
	 *  endorse data from the context, and waits for the operation to complete.
	 * @return the result of the operation
	 * @exception JxfsException
	 * @exception DSEException
	 */
	public int processCheckSync(Context aContext, String encodeDataKey, String endorseDataKey)
		throws JxfsException, DSEException {
		int result = -1;
		if (!waitOpen(preOpenTimeout))
			throw new JxfsException(1016, 0, "Device not opened");
		int id = -1;
		// A fresh copy per call: the configured processData is left unchanged, and only the encode
		// and endorse data come from the context. A context value that is not a String throws
		// ClassCastException.
		JxfsCHKProcessData jcpData =
			new JxfsCHKProcessData(
				processData.isStampFront(),
				processData.isStampBack(),
				processData.getStampX(),
				processData.getStampY(),
				processData.isEndorseFront(),
				processData.isEndorseBack(),
				processData.isSortOnly(),
				processData.getPocket(),
				(String) aContext.getValueAt(encodeDataKey),
				processData.getEncodeFont(),
				(String) aContext.getValueAt(endorseDataKey));
		synchronized (this) {
			id = ((JxfsComplexCheckReader) getDeviceControl()).processCheck(jcpData);
			idSyncs.addElement(new Integer(id));
		}
		result = waitForID(id);
		return result;
	}
	/** Processes a check with the given process data and waits for the
	 *  operation to complete.
	 * @return the result of the operation
	 * @exception JxfsException
	 * @exception DSEException
	 */
	public int processCheckSync(JxfsCHKProcessData jcpData)
		throws JxfsException, DSEException {
		int result = -1;
		if (!waitOpen(preOpenTimeout))
			throw new JxfsException(1016, 0, "Device not opened");
		int id = -1;
		synchronized (this) {
			id = ((JxfsComplexCheckReader) getDeviceControl()).processCheck(jcpData);
			idSyncs.addElement(new Integer(id));
		}
		result = waitForID(id);
		return result;
	}
	/** Processes a check with the given process data, taking the encode and
	 *  endorse data from the context, and waits for the operation to complete.
	 * @return the result of the operation
	 * @exception JxfsException
	 * @exception DSEException
	 */
	public int processCheckSync(
		JxfsCHKProcessData processData,
		Context aContext,
		String encodeDataKey,
		String endorseDataKey)
		throws JxfsException, DSEException {
		int result = -1;
		if (!waitOpen(preOpenTimeout))
			throw new JxfsException(1016, 0, "Device not opened");
		int id = -1;
		// Here processData is the parameter, which hides the field of the same name. The
		// configured options are not used.
		JxfsCHKProcessData jcpData =
			new JxfsCHKProcessData(
				processData.isStampFront(),
				processData.isStampBack(),
				processData.getStampX(),
				processData.getStampY(),
				processData.isEndorseFront(),
				processData.isEndorseBack(),
				processData.isSortOnly(),
				processData.getPocket(),
				(String) aContext.getValueAt(encodeDataKey),
				processData.getEncodeFont(),
				(String) aContext.getValueAt(endorseDataKey));
		synchronized (this) {
			id = ((JxfsComplexCheckReader) getDeviceControl()).processCheck(jcpData);
			idSyncs.addElement(new Integer(id));
		}
		result = waitForID(id);
		return result;
	}
	/**
	 * Method readDataAndUnformatSync.
	 * @param aContext
	 * @param fcheck
	 * @exception JxfsException
	 * @exception DSEException
	 */
	public int readDataAndUnformatSync(Context aContext, RecordFormat fcheck)
		throws JxfsException, DSEException {
		int result = -1;
		if (!waitOpen(preOpenTimeout))
			throw new JxfsException(1016, 0, "Device not opened");
		int id = -1;
		synchronized (readLock) {
			synchronized (this) {
				// Only JxfsCheckReader is needed here. getImage chooses whether the image is read
				// along with the data.
				cd = null;
				id = ((JxfsCheckReader) getDeviceControl()).readData(getImage);
				idSyncs.addElement(new Integer(id));
			}
			result = waitForID(id);
			if (result == 0 && cd != null) {
				// Runs only when the read succeeded and returned data. cd was cleared before this
				// read was issued and reads do not overlap, so it holds this read's data.
				fcheck.unformat(cd.getCheckData(), aContext);
			}
		}
		return result;
	}
	/** Method readDataSync.
	* @exception JxfsException
	* @exception DSEException
	*/
	public int readDataSync() throws JxfsException, DSEException {
		int result = -1;
		if (!waitOpen(preOpenTimeout))
			throw new JxfsException(1016, 0, "Device not opened");
		int id = -1;
		synchronized (readLock) {
			synchronized (this) {
				id = ((JxfsCheckReader) getDeviceControl()).readData(getImage);
				idSyncs.addElement(new Integer(id));
			}
			result = waitForID(id);
		}
		return result;
	}
	/** Method setAutoFeedSync.
	* @param auto
	* @exception JxfsException
	* @exception DSEException
	*/
	public int setAutoFeedSync(boolean auto) throws JxfsException, DSEException {
		int result = -1;
		if (!waitOpen(preOpenTimeout))
			throw new JxfsException(1016, 0, "Device not opened");
		int id = -1;
		synchronized (this) {
			id = ((JxfsComplexCheckReader) getDeviceControl()).setAutoFeed(auto);
			idSyncs.addElement(new Integer(id));
		}
		result = waitForID(id);
		return result;
	}

	/**
	 * Sets the getImage.
	 * @param getImage The getImage to set
	 */
	public void setGetImage(boolean getImage) {
		this.getImage = getImage;
	}

	/**
	 * Sets the processData.
	 * @param processData The processData to set
	 */
	private void setProcessData(JxfsCHKProcessData processData) {
		this.processData = processData;
	}

}
