package com.ibm.dse.wosabean;

public class PrtMediaListRequest
    extends WOSAMessageRequest
{

/**
*<code><pre>
 *CLASS
 *    PrtMediaListRequest
 *
 *DESCRIPTION
 *    This class provides methods for implementing the
 *    WFS_INF_PRT_MEDIA_LIST function
 *
 *VALUE/DESCRIPTION
 * Parameters:
 *     There are no parameters for the WFS_INF_PRT_MEDIA_LIST function.
 *
 * Remarks:
 *      Null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public PrtMediaListRequest ()
  {
    super ();
    // This request carries no fields, so only the command code, shared with PrtMediaListReply,
    // describes it.
    command = 104;
  }
}
