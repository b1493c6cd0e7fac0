package com.ibm.dse.wosabean;

public class PrtRawDataRequest
    extends WOSAMessageRequest
{

/**
*<code><pre>
 *CLASS
 *    PrtRawDataRequest
 *
 *DESCRIPTION
 *    This class provides methods for implementing the
 *    WFS_CMD_PRT_RAW_DATA function
 *
 *VALUE/DESCRIPTION
 * Parameters:
 *     <code>wInputData</code>
 *          The flag used to indicate when inputting is to occur.  The following
 *          masks are possible:
 *          <ul>
 *              <li>0x1 - Operate before preparing media</li>
 *              <li>0x2 - Operate after preparing media</li>
 *              <li>0x4 - Operate before document scanned</li>
 *          </ul>
 *
 *     <code>ulSize</code>  The size of the array that
 *                          <code>lpbData</code> points
 *     <code>lpbData</code> Points to an array of data read from the device.
 *
 *Remarks
 *     ulSize must match mode, 1, 4 or 8 bytes.
 *
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public short       wInputData;
  /**
   * The wInputData masks combine with OR, e.g. 0x1 | 0x4 = 0x5.
   */
  public int         ulSize;
  /**
   * Nothing ties ulSize to lpbData.length, so set both together. The remarks require ulSize to
   * match the mode: 1, 4 or 8 bytes.
   */
  public byte[]      lpbData;

  public PrtRawDataRequest ()
  {
    super ();
    command = 104;
  }
}
