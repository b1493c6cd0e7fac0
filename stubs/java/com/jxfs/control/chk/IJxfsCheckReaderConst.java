package com.jxfs.control.chk;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the cheque reader constants. The callers
 * use the numbers themselves, so the stand-in declares none.
 */
public interface IJxfsCheckReaderConst {
}
