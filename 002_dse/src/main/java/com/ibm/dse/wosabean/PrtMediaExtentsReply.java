package com.ibm.dse.wosabean;

public class PrtMediaExtentsReply
    extends WOSAMessageReply
{
/**
*<code><pre>
 *CLASS
 *    PrtMediaExtentsReply
 *
 *DESCRIPTION
 *    This class represents the results as reported by the
 *    WOSAXfs_INF_PRT_MEDIA_EXTENTS function.
 *
 *VALUE/DESCRIPTION
 * Return Code:
 *     The return code from the underlying WOSA/XFS functionality is
 *     reported through the <code>ReturnCode</code> property.
 *
 * Data Fields:
 *     ulSizeX = Number of supported media in the X direction
 *     ulSizeY = Number of supported media in the Y direction.
 *
 * RemarkS
 *     Null
 *
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public int         ulSizeX;
  public int         ulSizeY;

  public PrtMediaExtentsReply ()
  {
    super ();
    // Same code as PrtMediaExtentsRequest. The form query and retract bin classes also use 105, so
    // this value alone does not name the operation.
    command = 105;
  }
}
