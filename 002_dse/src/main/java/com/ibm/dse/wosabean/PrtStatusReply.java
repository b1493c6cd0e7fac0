package com.ibm.dse.wosabean;

import java.util.Vector;

public class PrtStatusReply
    extends WOSAMessageReply
{
/**
*<code><pre>
 *CLASS
 *    PrtStatusReply
 *
 *DESCRIPTION
 *    This class represents the status information fields
 *    of the printer device.
 *
 *VALUE/DESCRIPTION
 * Return Code:
 *     The return code from the underlying WOSA/XFS functionality is
 *     reported through the <code>ReturnCode</code> property.
 *
 * Data Fields:
 *     fwDevice - The state of the printer device (inkjet,laser,etc)
 *     fwMedia  - The state of the media in the device, or the position
 *                of the media accept device
 *     fwPaper  - The state of the supply in the device
 *     fwToner  - The state of the toner in the device
 *     fwLamp   - The state of the status lamp for the device, if available
 *     fwRetractBin - The state of the retract bin of the device, if available
 *     usMediaOnStacker -- The count of the index (or pages) of the media
 *                         lying on a stacker (0 = empty, 0xffff = unknown)
 *     lpszExtra - A list of case sensitive ASCII characters, null
 *                 terminated, of any device dependent extension to
 *                 the basic status information
 *
 * Remarks:
 *        Null
 *END VALUE/DESCRIPTION
 *</pre></code>

 */

  public short       fwDevice;
  public short       fwMedia;
  public short       fwPaper;
  public short       fwToner;
  public short       fwInk;
  public short       fwLamp;
  public short       fwRetractBin;
  public short       usRetractCount;
  /**
   * The unknown value 0xffff reads back as -1 in this signed short, and 0 means empty. Use
   * (usMediaOnStacker & 0xFFFF) for the count.
   */
  public short       usMediaOnStacker;
  public Vector      lpszExtra;

  public PrtStatusReply ()
  {
    super ();
    // Code 101 is shared with PrtNoMediaReply.
    command = 101;
    // Created empty, so the extension list is never null. An empty vector means no
    // device-dependent extensions were reported.
    lpszExtra=new Vector();
  }
}
