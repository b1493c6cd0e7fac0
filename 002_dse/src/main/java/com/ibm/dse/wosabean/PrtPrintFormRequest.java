package com.ibm.dse.wosabean;

import java.util.Vector;

public class PrtPrintFormRequest
    extends WOSAMessageRequest
{
/**
*<code><pre>
 *CLASS
 *    PrtPrintFormRequest
 *
 *DESCRIPTION
 *    This class represents the data fields for executing the
 *    WFS_CMD_PRT_PRINT_FORM function
 *
 *VALUE/DESCRIPTION
 * Field Names:
 *     lpszFormName - The form name as found on the property list of the
 *                    system. <code>lpszFormName</code> is a null terminated
 *                    ASCII string.
 *     lpszMediaName - The media name as found on the property list of the
 *                     system. <code>lpszMediaName</code> is a null terminated
 *                     ASCII string.
 *     lpszFields - Vector of a list of @RFMT structures listing
 *                  each data field Structure of each data field has the following structure:
 *           <ul>
 *             <li>lpszFieldName - Name of the field (null terminated string)</li>
 *             <li>fwType - Field types</li>
 *             <li>usIndicies - Number of elements</li>
 *             <li>lpszValue - Value of the field (null terminated string)</li>
 *           </ul>
 *     wAlignment - The line and form alignment value for the form (See 'Class constants and values.')
 *     wOffsetX - The left/right value in super TU's, which is the offset from the logical area
 *                of the media as returned in WFS_QUERY_MEDIA.
 *     wOffsetY - The up/down value in super TU's, which is the offset from the logical area
 *                as returned in WFS_QUERY_MEDIA
 *     wResolution - The requested resolution to be used when printing the form.
 *                   This value must be one for the supported resolutons. (Default 0)
 *     dwMediaControl - The control value used to indicate operation before or after preparing media.
 *                      (See WFS_CMD_PRT_ACCEPT_MEDIA).
 *
 * Remarks:
 *    Null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public String      lpszFormName;
  public String      lpszMediaName;
  public short       wAlignment;
  public short       wOffsetX;
  /**
   * Offsets are signed shorts in super TU, so 40000 does not fit and wraps to -25536.
   */
  public short       wOffsetY;
  /**
   * The Java default of 0 is also the documented default resolution.
   */
  public short       wResolution;
  /**
   * A 32-bit control value; int keeps the full DWORD, though values above 2147483647 appear
   * negative.
   */
  public int         dwMediaControl;
  public Vector      lpszFields;

  public PrtPrintFormRequest ()
  {
    super ();
    command = 102;
    // Created empty, so callers can add field elements without a null check. An empty vector means
    // no fields are supplied.
    lpszFields=new Vector();
  }
}
