package com.ibm.dse.applsrv.aa;

import java.io.Serializable;

/**
 * This interface comprises all methods a role handler should implement to enable
 * the RoleHandler class to learn about the implementation.
 *
 */
public interface RoleHandlerInterface extends Serializable {

/**
 * Implementations are serializable through this interface, so their fields must be serializable or
 * transient.
 */
public void logoff(SecurityContext context) throws DSESecurityException;
public void logon(SecurityContext context, String userId, String password, Object additionalInfo) throws DSESecurityException;
public void signoff(SecurityContext context) throws DSESecurityException;
public void signon(SecurityContext context, String userId, String password) throws DSESecurityException;
}
