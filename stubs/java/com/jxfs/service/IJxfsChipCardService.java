package com.jxfs.service;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): the device service of a chip card reader.
 * Its callers reach the service through the methods of the service class itself, so the stand-in
 * declares none.
 */
public interface IJxfsChipCardService {
}
