package com.ibm.dse.base;

/**
 * <code>ClientOperation</code> is an operation that requests the execution
 * of a server operation.
 */
public interface ClientOperation extends Operation
{

    /**
     * Return the request format for this operation's request.
     * 
     * @return FormatElement the request format.
     */
    public FormatElement getCSRequestFormat();

    /**
     * Return the server operation to be executed.
     * 
     * @return String the server operation name.
     */
    public String getServerOperation();

    /**
     * Return the parent context of the server operation.
     * 
     * @return String the parent context name of the server operation.
     */
    public String getServerOperationParentContext();

    /**
     * Set the request format to be used for this operation.
     * 
     * @param rFormat FormatElement
     */
    public void setCSRequestFormat(FormatElement rFormat);

    /**
     * Set the server operation to be executed.
     * 
     * @param serverOperation String
     */
    public void setServerOperation(String serverOperation);

    /**
     * Set the parent context of the server operation.
     * 
     * @param parentContext String
     */
    public void setServerOperationParentContext(String parentContext);

}
