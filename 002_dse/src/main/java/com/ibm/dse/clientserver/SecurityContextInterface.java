package com.ibm.dse.clientserver;

import com.ibm.dse.base.Vector;

import java.io.Externalizable;

/**
 * This interface defines methods for the user's security credentials.
 * All implementations of this interface should also provide default
 * constructor
 */
public interface SecurityContextInterface extends Externalizable {
    final int INI_ERROR = 12;
    final int SET_USER_INFO_FAILED = 13;
    final String INI_CONTEXT = "iniContext";
    final String SET_USER_INFO = "setUserInfo";
    final String SECURITY_CTX = "SecurityContext";
    public String getSessionId();
    public String getUserId();
    public Vector getUserRoles();
    public boolean isUserInRole(String role);
    /**
     * Sets the characteristics of the user.
     */
    public void setUserInfo(Object iniObject) throws ACLException;
}
