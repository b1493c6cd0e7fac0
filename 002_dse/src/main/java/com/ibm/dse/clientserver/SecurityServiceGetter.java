package com.ibm.dse.clientserver;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Settings;

/**
 * This is a static class that returns a reference based on the
 * service JNDI name or resource ID specified in the ini value
 * initialization.securityServiceName. If the JNDI name is not set,
 * then "SecurityService" is the default.
 * <p>
 * To provide access to different security services, the security
 * service interface and the security context have to be implemented.
 */
public class SecurityServiceGetter {
    private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 " + "(C) Copyright IBM Corp. 2000, 2003 All Rights Reserved." + " US Government Users Restricted Rights - Use, duplication or disclosure restricted " + "by GSA ADP Schedule Contract with IBM Corp ";
    protected static String COMPNM = "SecurityServiceGetter";
    protected static String EX_MSG = "no service ID specified";
    protected static String INI_TAG = "initialization.securityServiceName";
    protected static String DEF_SERVICE_ID = "SecurityService";
    private static volatile SecurityServiceGetter instance; // unique instance
    private static Object sync = new Object(); // sync for getUniqueInstance
    protected volatile Object service; // cached service reference
    protected String refServiceId; // cached service JNDI name in RC
    protected Object sem = new Object(); // sync for getService
    /** This class should not be instantiated except thru getUniqueInstance().
     * The calls to Service.readObject(String) are protected by double-checked locking.
     */
    protected SecurityServiceGetter() {
    }
    /**
     * this gets the ID from the ini value, or the default ID if it is not set.
     */
    protected String getIniValue() {
        String rc;
        try {
            rc = (String) Settings.getSettings().getValueAt(INI_TAG);
            if (rc == null || rc.length() == 0) {
                rc = DEF_SERVICE_ID;
            }
        } catch (Exception e) {
            // if not set, set it to the default
            rc = DEF_SERVICE_ID;
        }
        return rc;
    }
    /**
     * get the security service, reading it on first use.
     * @return the security service
     */
    public Object getService() throws DSEException {
        if (service == null) {
            synchronized (sem) {
                if (service == null) {
                    initializeAclInstance();
                }
            }
        }
        return service;
    }
    /** get the cached security service ID in the ini
     * @return java.lang.String
     */
    public String getServiceId() {
        return refServiceId;
    }
    /**
     * This static method gets a unique security service instance.
     */
    public static SecurityServiceGetter getUniqueInstance() throws DSEException {
        if (instance == null)
            synchronized (sync) {
                if (instance == null) {
                    instance = new SecurityServiceGetter();
                }
            }
        return instance;
    }
    /** The calls to Service.readObject(String) are protected by double-checked locking.
     */
    protected void initializeAclInstance() throws DSEException {
        if (refServiceId == null) {
            refServiceId = getIniValue();
            if (refServiceId == null) {
                throw new DSEException(DSEException.harmless, COMPNM, EX_MSG);
            }
        }
        try {
            service = (SecurityServiceInterface) Service.readObject(refServiceId);
        } catch (Exception e) {
            service = null;
            throw new DSEException(DSEException.harmless, COMPNM, e.toString());
        }
    }
    /** discards the unique instance.
     */
    public static void reset() {
        synchronized (sync) {
            instance = null;
        }
    }
    /**
     * Sets the security service.
     * @param srv java.lang.Object
     */
    public void setService(Object srv) {
        service = srv;
    }
    /**
     * Sets the service ID.
     * @param aName java.lang.String
     */
    public void setServiceId(String aName) {
        refServiceId = aName;
    }
}
