package com.jxfs.general;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the general constants. The callers use
 * the numbers themselves, so the stand-in declares none.
 */
public interface IJxfsConst {
}
