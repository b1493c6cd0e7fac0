/*
 * Plain data record with no command code and no constructor logic; ulDataLength is not tied to
 * lpbData.
 */
package com.ibm.dse.wosabean;

public class IdcRawInfo {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public short  wDataSource;
    public short  wStatus;
    public int    ulDataLength;
    public byte[] lpbData;

}
