package com.jxfs.control.ptr;

import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the description of a printer's media. The
 * callers only pass it on, so the stand-in keeps the line and page counts.
 */
public class JxfsPtrMedia extends JxfsType {
	private String description;

	/** Creates the description of a media as the device reports it. */
	public JxfsPtrMedia(int base, int fold, short lineCount, int type, short pageCount, short printAreaHeight, short printAreaWidth, short printAreaX, short printAreaY,
			short restrictedAreaHeight, short restrictedAreaWidth, short restrictedAreaX, short restrictedAreaY, short sizeHeight, short sizeWidth, short staggering,
			short unitX, short unitY) {
		description = "JxfsPtrMedia lines=" + lineCount + " pages=" + pageCount;
	}

	/** Returns the description. */
	public String toString() {
		return description;
	}
}
