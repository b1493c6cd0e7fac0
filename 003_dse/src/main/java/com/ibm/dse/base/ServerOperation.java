package com.ibm.dse.base;

/**
 The ServerOperation class models a server operation. The focus is on managing the routing 
 back of the response so that it gets to the originating workstation.
 */

public interface ServerOperation extends com.ibm.dse.base.Operation {

  /**
   * Both constants equal 0, so a comparison against either cannot tell them apart. Every
   * implementing class inherits them as static final fields.
   */
  public final static int VALUE_0168 = 0;
  public final static int VALUE_0391 = 0;

/**
 * getCSReplyFormat method
 * @return com.ibm.dse.base.FormatElement
 */
public abstract FormatElement getCSReplyFormat();

  /**
   * Gets the originating workstation  which will be used to route the response.
   * @return The originating workstation  which will be used to route the response. 
   */
  public abstract String getOriginWorkstation();

  /**
   * Runs the operation in the context of the session.
   */
  public abstract void runInSession(Long sessionTicket) throws Exception;

  /**
   * setCSReplyFormat method
   * @param formato com.ibm.dse.base.FormatElement
   */
  public abstract void setCSReplyFormat(FormatElement formato);
	
	/**
	 * Sets the originating workstation  which will be used to rout the response.
     * @param originWorkstation The originating workstation  which will be used to rout the response. 
     */
  public void setOriginWorkstation(String originWorkstation);

}
