package com.ibm.dse.wosabean;

public class PrtTonerThrReply
    extends WOSAMessageReply
{
/**
*<code><pre>
 *CLASS
 *    PrtTonerThrReply
 *
 *DESCRIPTION
 *    This class represents the results as reported by the WOSAXfs_INF_PRT_TONER_THRESHOLD
 *    function.
 *
 *VALUE/DESCRIPTION
 * Return Code:
 *     The return code from the underlying WOSA/XFS functionality is
 *     reported through the <code>ReturnCode</code> property.
 *
 * Data Fields:
 *     lpwTonerThreshold - The value in superTU of the low toner
 *                         warning threshold.
 *
 * RemarkS:
 *     null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public short   lpwTonerThreshold;

  public PrtTonerThrReply ()
  {
    super();
    // lpwTonerThreshold is a signed short in super TU, so thresholds above 32767 read negative
    // unless masked with 0xFFFF.
    command = 108;
  }
}
