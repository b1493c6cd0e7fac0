package com.ibm.dse.wosabean;

public class PrtReadImageReply
    extends WOSAMessageReply
{
/**
*<code><pre>
 *CLASS
 *    PrtReadImageReply
 *
 *DESCRIPTION
 *    This class represents the results of the <code>WFS_INF_PRT_READ_IMAGE</code> function.
 *
 *VALUE/DESCRIPTION
 * Return Code:
 *     The return code from the underlying WOSA/XFS functionality is
 *     reported through the <code>ReturnCode</code> property.
 *
 * Data Fields:
 *     wImageType - The image type of the data pointed to by lpImage (see
 *                  Class constants and values)
 *     ulSize - The size of the image in bytes.
 *
 *     lpImage - A buffer of data containing the bits of the image read from the device.
 *
 * RemarkS
 *     Null
 *
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public short       wImageType;
  public int         ulSize;
  /**
   * lpImage starts null, and ulSize and the array length are set separately. Check both before
   * reading the image bits.
   */
  public byte[]      lpImage;

  public PrtReadImageReply ()
  {
    super ();
    // Shares code 107 with the query field and paper threshold classes.
    command = 107;
  }
}
