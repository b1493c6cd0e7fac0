package com.ibm.dse.wosabean;

import java.util.Vector;

public class PrtReadFormRequest
    extends WOSAMessageRequest
{

/**
*<code><pre>
 *CLASS
 *    PrtReadFormRequest
 *
 *DESCRIPTION
 *    This class provides methods for reading data from a forms and scanning
 *
 *VALUE/DESCRIPTION
 * Fields:
 *     lpszFormName - The form name as defined in <code>PrttQueryForm</code>
 *     lpszMediaName - The media name as found on the property list of the
 *                     system. <code>lpszMediaName</code> is a null terminated
 *                     ASCE string.
 *     dwMediaControl- The control value used to indicate operation before
 *                     or after preparing media(see <code>WFS_CMD_PRT_ACCEPT_MEDIA</code>).
 *     lpszFieldNames- A list of zero-terminated cString of field names,
 *                     ending with a double-null. This field can be set to
 *                     null to read all fields in one scan cycle. (Default =
 *                     all fields in one scan cycle)
 *
 * Remarks:
 *     For scanning operations, this function must be performed after
 *     the the <code>WFS_PRT_ACCEPT_MEDIA</code> command to allow scanning of
 *     inserted paper. This is incompatible with
 *     <code>WFS_CMD_PRT_ACCEPT_MEDIA</code> and will force the device to wait
 *     for FRM media, no media or staged I/O.
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public String      lpszFormName;
  public String      lpszMediaName;
  /**
   * A 32-bit media control value, as in PrtPrintFormRequest.dwMediaControl.
   */
  public int         dwMediaControl;
  public Vector      lpszFieldNames;

  public PrtReadFormRequest ()
  {
    super ();
    command = 103;
    // Starts as an empty vector rather than null. The description above gives null the meaning of
    // reading all fields in one scan cycle.
    lpszFieldNames=new Vector();
  }
}
