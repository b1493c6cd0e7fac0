package com.ibm.dse.clientserver;

/**
 * This interface defines methods for validation of user's security credentials.
 */
public interface SecurityServiceInterface {
    final int ACCESS_GRANTED = 0;
    final int ACCESS_DENIED = 7;
    final int RESET_FAILED = 8;
    final String IS_AUTHROIZED_TO_EXECUTE = "isAuthorizedToExecute";
    final String RESET = "reset";
    /**
     * Checks whether the user is authorized to execute the operation.
     *@param securityContext the credentials information.
     *@param operationName the executed operation name.
     * @return boolean true if the user is authorized to perform this
     * operation, false otherwise.
     */
    public boolean isAuthorizedToExecute(SecurityContextInterface securityContext, String operationName);
    /**
     * Removes the cached users and permissions from memory.
     */
    public void reset() throws ACLException;
}
