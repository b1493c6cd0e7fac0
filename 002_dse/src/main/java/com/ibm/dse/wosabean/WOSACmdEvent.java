package com.ibm.dse.wosabean;

public class WOSACmdEvent
    extends WOSAEvent
{
/**
*<code><pre>
 *CLASS
 *    WOSACmdEvent
 *DESCRIPTION
 *    This class represents the Form Command event.
 *VALUE/DESCRIPTION
 * Data:
 *     requestID - Unique identifier for this request.
 * Remarks:
 *   Null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public int requestID;


  /**
   * Adds only requestID; the source, event id and reply go to WOSAEvent.
   */
  public WOSACmdEvent (Object o, int eventID, WOSAMessageReply reply, int requestID)
  {
    super(o, eventID, reply );
    this.requestID = requestID;
  }
}
