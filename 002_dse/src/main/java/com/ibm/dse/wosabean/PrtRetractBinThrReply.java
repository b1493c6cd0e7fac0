package com.ibm.dse.wosabean;

public class PrtRetractBinThrReply
    extends WOSAMessageReply
{
/**
*<code><pre>
 *CLASS
 *    PrtRetractBinThrReply
 *
 *DESCRIPTION
 *    This class represents the results as reported by the
 *    <code>WOSAXfs_INF_PRT_RETRACT_BIN_THRESHOLD</code> function.
 *
 *VALUE/DESCRIPTION
 * Return Code:
 *     The return code from the underlying WOSA/XFS functionality is
 *     reported through the <code>ReturnCode</code> property.
 *
 * Data Fields:
 *     lpwRetractBinThreshold - the value of the retract bin high
 *                              warning threshold.  A zero indicates this
 *                              threshold is to be ignored.
 *
 * RemarkS
 *     Null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public short       lpwRetractBinThreshold;

  /**
   * Zero in lpwRetractBinThreshold means the threshold is ignored. Zero is also the Java default
   * before a result is filled in.
   */
  public PrtRetractBinThrReply ()
  {
    super ();
    // Code 105 is shared with the media extents and form query classes.
    command = 105;
  }
}
