package com.ibm.dse.services.comms;

/**
 * Contains the reply from the server application to a send/receive request.
 *
 */
public class CCMessage {
    /**
     * This text is not used anywhere in the class.
     */
    private static final String COPYRIGHT = "(c) Copyright Example Corp. ";

    /**
     * buffer for received data.
     */
    public String dataReceived = null;

    /**
     * Receive Return Code. This is protocol specific.
     */
    public int receiveRC = -1;

    /**
     * This flag if set indicates a time out occurred.
     */
    public boolean timeout = false;

    /**
     * This flag indicates that the data was sent.
     */
    public boolean dataSent = false;

    /**
     * Clears the data buffer.
     */
    @Override
    public void finalize() {
        // Only the data reference is cleared; the flags and the return code keep their values.
        dataReceived = null;
    }

    /**
     * Returns the received data.
     *
     * @return Received data
     */
    public String getDataReceived() {
        // May be null: the field starts as null and finalize sets it back to null.
        return dataReceived;
    }

    /**
     * Returns the dataSent flag.
     *
     * @return true, if data was sent.
     */
    public boolean getDataSent() {
        return dataSent;
    }

    /**
     * Returns the Send Receive protocol specific return code.
     *
     * @return <code>int</code> the send receive return code
     */
    public int getReceiveRC() {
        // Stays -1, its initial value, until setReceiveRC is called.
        return receiveRC;
    }

    /**
     * Returns the timeout flag.
     *
     * @return <code>boolean</code> value indicating a timeout
     */
    public boolean getTimeout() {
        // Nothing links this flag to dataReceived; each field is set on its own.
        return timeout;
    }

    /**
     * Sets the received data.
     *
     * @param aData Data to set
     */
    public void setDataReceived(String aData) {
        // Stores the reference as given, including null.
        dataReceived = aData;
    }

    /**
     * Sets the dataSent flag.
     *
     * @param aDataSent Indicates true value if data was sent
     */
    public void setDataSent(boolean aDataSent) {
        dataSent = aDataSent;
    }

    /**
     * Sets the send receive protcol specific return code.
     *
     * @param aRC return code
     */
    public void setReceiveRC(int aRC) {
        receiveRC = aRC;
    }

    /**
     * Sets the time out flag.
     *
     * @param aTimeout if true there was a time out
     */
    public void setTimeout(boolean aTimeout) {
        timeout = aTimeout;
    }
}
