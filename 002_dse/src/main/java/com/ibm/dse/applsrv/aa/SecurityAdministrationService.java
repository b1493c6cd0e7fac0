/*
 * Administration-side service that hands out the same shared security manager the access service
 * uses.
 */
package com.ibm.dse.applsrv.aa;

import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;

import java.io.IOException;

public class SecurityAdministrationService extends Service implements SecurityConstants, SecurityServiceConstants {
  private Dictionary config;

  public SecurityAdministrationService() {
  }

  public SecurityAdministrationService(String name) throws IOException {
    super(name);
  }

  public SecurityManagerInterface getManager() {
    return SecurityManager.getManager();
  }

  public Object initializeFrom(Tag tagNode) throws DSESecurityException, java.io.IOException {
    setName("");
    SecurityManagerInterface sm = SecurityManager.getManager();
    // When no manager exists yet, Service.readObject is called with SecurityAccess; its result is
    // discarded.
    if (sm == null)
      Service.readObject("SecurityAccess");
    return this;
  }
}
