package com.ibm.dse.wosabean;

public class PrtNoMediaReply
    extends WOSAMessageReply
{
/**
*<code><pre>
 *CLASS
 *    PrtNoMediaReply
 *
 *DESCRIPTION
 *    This class represents the results as reported by the
 *    WOSAXfs_INF_PRT_NO_MEDIA function.
 *
 *VALUE/DESCRIPTION
 * Return Code:
 *     The return code from the underlying WOSA/XFS functionality is
 *     reported through the <code>ReturnCode</code> property.
 *
 * Data Fields:
 *     lpszUserPrompt = String element with null terminator containing
 *                      user prompting message.
 * RemarkS
 *     Null
 *
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public String      lpszUserPrompt;

  /**
   * lpszUserPrompt stays null until a result is filled in, so check it before use.
   */
  public PrtNoMediaReply ()
  {
    super ();
    // Code 101 is shared with PrtStatusReply.
    command = 101;
  }
}
