package com.jxfs.control.ptr;

import com.jxfs.events.JxfsException;
import com.jxfs.general.JxfsType;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): how a printer places forms: alignment,
 * base, units and resolution.
 */
public class JxfsPtrFormsConfig extends JxfsType {
	private int alignment;
	private int base;
	private int unitX;
	private int unitY;

	/**
	 * Creates a forms configuration.
	 */
	public JxfsPtrFormsConfig(int alignment, int base, int unitX, int unitY, int resolutionX, int resolutionY) throws JxfsException {
		this.alignment = alignment;
		this.base = base;
		this.unitX = unitX;
		this.unitY = unitY;
	}

	/** Returns the alignment. */
	public int getAlignment() {
		return alignment;
	}

	/** Returns the base of the units. */
	public int getBase() {
		return base;
	}

	/** Returns the horizontal unit. */
	public int getUnitX() {
		return unitX;
	}

	/** Returns the vertical unit. */
	public int getUnitY() {
		return unitY;
	}
}
