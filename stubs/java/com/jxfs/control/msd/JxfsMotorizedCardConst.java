package com.jxfs.control.msd;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the motorized card reader constants. The callers use the numbers
 * themselves, so the stand-in declares none.
 */
public interface JxfsMotorizedCardConst {
}
