package com.jxfs.general;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the base of the data objects a device
 * passes, for example to directIO.
 */
public class JxfsType implements java.io.Serializable {
}
