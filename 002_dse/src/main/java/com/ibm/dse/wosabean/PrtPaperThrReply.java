package com.ibm.dse.wosabean;

public class PrtPaperThrReply
    extends WOSAMessageReply
{
/**
*<code><pre>
 *CLASS
 *    PrtPaperThrReply
 *
 *DESCRIPTION
 *    This class represents the results as reported by the
 *    WOSAXfs_INF_PRT_PAPER_THRESHOLD
 *
 *VALUE/DESCRIPTION
 * Return Code:
 *     Th return code from the underlying WOSA/XFS functionality is
 *     reported through the <code>ReturnCode</code> property.
 *
 * Data Fields:
 *     lpwPaperThreshold - The value in superTU of the low
 *                         paper warning threshold.  A 0 indicates a system
 *                         with no paper or to be used by systems with no
 *                         supply warning thresholds
 *
 * RemarkS:
 *     Null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public short       lpwPaperThreshold;

  /**
   * lpwPaperThreshold is a signed short, so a threshold above 32767 reads negative; take (value &
   * 0xFFFF). Zero means no threshold applies.
   */
  public PrtPaperThrReply ()
  {
    super ();
    // Shares code 107 with the query field and read image classes.
    command = 107;
  }
}
