package com.ibm.dse.wosabean;

public class PrtRawDataReply
    extends WOSAMessageReply
{
/**
*<code><pre>
 *CLASS
 *    PrtRawDataReply
 *
 *DESCRIPTION
 *    This class represents the results as reported by the
 *    <code>WFS_INF_PRT_RAW_DATA</code> function.
 *
 *VALUE/DESCRIPTION
 * Return Code:
 *     The return code from the underlying WOSA/XFS functionality is
 *     reported through the <code>ReturnCode</code> property.
 *
 * Data Fields:
 *     ulSize - The size of the array that lpbData points to.
 *
 *     lpbData - The array of data read from the device.
 *
 * RemarkS
 *     Null
 *
 *END VALUE/DESCRIPTION
 *</pre></code>
 */
  public int         ulSize;
  /**
   * lpbData starts null, and ulSize is not derived from it. Compare ulSize with lpbData.length
   * before reading.
   */
  public byte[]      lpbData;

  public PrtRawDataReply ()
  {
    super ();
    // Shares 104 with the media list classes.
    command = 104;
  }
}
