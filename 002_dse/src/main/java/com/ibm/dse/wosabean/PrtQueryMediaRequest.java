package com.ibm.dse.wosabean;

public class PrtQueryMediaRequest
    extends WOSAMessageRequest
{

/**
*<code><pre>
 *CLASS
 *    PrtQueryMediaRequest
 *
 *DESCRIPTION
 *    This class provides methods for implementing the
 *    WFS_QUERY_MEDIA function
 *
 *VALUE/DESCRIPTION
 *
 * Fields:
 *     <code>lpszMediaName</code> = A String containing the machine-dependent media name.
 *
 * Remarks:
 *    Null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public String      lpszMediaName;

  public PrtQueryMediaRequest ()
  {
    super ();
    // Code 106 pairs with PrtQueryMediaReply. lpszMediaName is the only input and starts null.
    command = 106;
  }
}
