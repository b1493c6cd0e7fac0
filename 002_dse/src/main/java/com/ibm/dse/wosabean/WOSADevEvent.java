package com.ibm.dse.wosabean;

public class WOSADevEvent
    extends WOSAEvent
{
/**
*<code><pre>
 *CLASS
 *    WOSADevEvent
 *DESCRIPTION
 *    This class represents the Form Device Event
 *VALUE/DESCRIPTION
 * Data:
 *   Null
 * Remarks:
 *   Null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public WOSADevEvent (Object o, int eventID, WOSAMessageReply reply)
  {
    // Adds no fields; the reply passed here carries the event contents.
    super(o, eventID, reply );
  }

}
