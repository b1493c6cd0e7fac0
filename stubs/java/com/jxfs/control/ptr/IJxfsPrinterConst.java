package com.jxfs.control.ptr;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the printer constants. The callers use the numbers themselves, so the stand-in declares none.
 */
public interface IJxfsPrinterConst {
}
