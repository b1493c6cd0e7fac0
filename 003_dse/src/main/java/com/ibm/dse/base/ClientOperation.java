package com.ibm.dse.base;

/**
 * An interface implemented on operations that are meant to be a client
 * representation of a operation invokable on the server.
 */
public interface ClientOperation extends Operation {

    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant of 0
     * seen by every implementing class.
     */
    int constant0391 = 0;

    /**
     * Gets the default format element to be placed on a request message. This
     * format element is used if no specific format is found via methods,
     * properties, or other operation contextual information.
     * @return
     */
    FormatElement getCSRequestFormat();
    /**
     * The request string for the server part of this operation.
     * @return
     */
    String getServerOperation();
    /**
     * The parent context name that the server operation should have.
     * @return
     */
    String getServerOperationParentContext();
    /**
     * Sets the default format element to be placed on a request message. This
     * format element is used if no specific format is found via methods,
     * properties, or other operation contextual information.
     * @param format - the format element for requests
     */
    void setCSRequestFormat(FormatElement format);
    /**
     * Initializes the request string for the server part of this operation.
     * @param newReq
     */
    void setServerOperation(String newReq);
    /**
     * Initializes the the server part parent context.
     * @param newReq
     */
    void setServerOperationParentContext(String newReq);
}
