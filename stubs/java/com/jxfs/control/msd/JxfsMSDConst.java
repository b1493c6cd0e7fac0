package com.jxfs.control.msd;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the older name of the magnetic stripe constants. The callers use the numbers
 * themselves, so the stand-in declares none.
 */
public interface JxfsMSDConst {
}
