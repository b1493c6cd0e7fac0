/*
 * Status codes for the check reader driver, held as distinct int constants in one interface, so a
 * caller can test a driver result against OK or match it to exactly one outcome.
 */
package com.ibm.dse.services.checkreader;

public interface AmperReaderConst {

//===========  constants for the check reader driver  ===========

public final static int  OK=0;
/**
 * The remaining codes are numbered consecutively from 1 to 13, each differing from OK.
 */
public final static int  TIMEOUT=1;
public  final static int  BADCHAR=2;
public  final static int  NOTARM=3;
public  final static int  NOTCONN=4;
public  final static int  NOTEND=5;
public  final static int  MALFUNC=6;
public  final static int  CANCEL=7;
public  final static int  NOPORT=8;
public  final static int  PORTBUSY=9;
public  final static int  NOINP=10;
public  final static int  NOOUT=11;
public  final static int  NOLISTEN=12;
public  final static int  BADPARMS=13;
    static final int VERSION_MARKER = 0;
}
