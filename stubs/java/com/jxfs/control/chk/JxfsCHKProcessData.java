package com.jxfs.control.chk;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): how a cheque reader processes a cheque:
 * stamping, endorsing, encoding and the pocket it is sorted to.
 */
public class JxfsCHKProcessData extends JxfsType {
	private boolean stampFront;
	private boolean stampBack;
	private int stampX;
	private int stampY;
	private boolean endorseFront;
	private boolean endorseBack;
	private boolean sortOnly;
	private int pocket;
	private String encodeData;
	private String encodeFont;
	private String endorseData;

	/** Creates the processing of a cheque. */
	public JxfsCHKProcessData(boolean stampFront, boolean stampBack, int stampX, int stampY, boolean endorseFront, boolean endorseBack, boolean sortOnly, int pocket, String encodeData, String encodeFont, String endorseData) {
		this.stampFront = stampFront;
		this.stampBack = stampBack;
		this.stampX = stampX;
		this.stampY = stampY;
		this.endorseFront = endorseFront;
		this.endorseBack = endorseBack;
		this.sortOnly = sortOnly;
		this.pocket = pocket;
		this.encodeData = encodeData;
		this.encodeFont = encodeFont;
		this.endorseData = endorseData;
	}

	/** Returns whether the front is stamped. */
	public boolean isStampFront() {
		return stampFront;
	}

	/** Sets whether the front is stamped. */
	public void setStampFront(boolean stampFront) {
		this.stampFront = stampFront;
	}

	/** Returns whether the back is stamped. */
	public boolean isStampBack() {
		return stampBack;
	}

	/** Sets whether the back is stamped. */
	public void setStampBack(boolean stampBack) {
		this.stampBack = stampBack;
	}

	/** Returns the horizontal position of the stamp. */
	public int getStampX() {
		return stampX;
	}

	/** Sets the horizontal position of the stamp. */
	public void setStampX(int stampX) {
		this.stampX = stampX;
	}

	/** Returns the vertical position of the stamp. */
	public int getStampY() {
		return stampY;
	}

	/** Sets the vertical position of the stamp. */
	public void setStampY(int stampY) {
		this.stampY = stampY;
	}

	/** Returns whether the front is endorsed. */
	public boolean isEndorseFront() {
		return endorseFront;
	}

	/** Sets whether the front is endorsed. */
	public void setEndorseFront(boolean endorseFront) {
		this.endorseFront = endorseFront;
	}

	/** Returns whether the back is endorsed. */
	public boolean isEndorseBack() {
		return endorseBack;
	}

	/** Sets whether the back is endorsed. */
	public void setEndorseBack(boolean endorseBack) {
		this.endorseBack = endorseBack;
	}

	/** Returns whether the cheque is only sorted. */
	public boolean isSortOnly() {
		return sortOnly;
	}

	/** Sets whether the cheque is only sorted. */
	public void setSortOnly(boolean sortOnly) {
		this.sortOnly = sortOnly;
	}

	/** Returns the pocket the cheque goes to. */
	public int getPocket() {
		return pocket;
	}

	/** Sets the pocket the cheque goes to. */
	public void setPocket(int pocket) {
		this.pocket = pocket;
	}


	/** Sets the data encoded on the cheque. */
	public void setEncodeData(String encodeData) {
		this.encodeData = encodeData;
	}

	/** Returns the font of the encoded data. */
	public String getEncodeFont() {
		return encodeFont;
	}

	/** Sets the font of the encoded data. */
	public void setEncodeFont(String encodeFont) {
		this.encodeFont = encodeFont;
	}


	/** Sets the endorsement text. */
	public void setEndorseData(String endorseData) {
		this.endorseData = endorseData;
	}
}
