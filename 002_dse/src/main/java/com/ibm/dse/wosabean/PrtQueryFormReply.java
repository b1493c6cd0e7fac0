package com.ibm.dse.wosabean;

import java.util.Vector;

/**
 * Result of a form query. All numeric fields are signed Java shorts holding unsigned WORDs, so
 * values above 32767 need masking with 0xFFFF.
 */
public class PrtQueryFormReply
    extends WOSAMessageReply
{
/**
*<code><pre>
 *CLASS
 *    PrtQueryFormReply
 *
 *DESCRIPTION
 *    This class represents the form information fields.
 *
 *VALUE/DESCRIPTION
 * Return Code:
 *     The return code from the underlying WOSA/XFS functionality is
 *     reported through the <code>ReturnCode</code> property.
 *
 * Data Fields:
 *     lpszFormName - A null terminated string which contains the form name
 *                    as found in the property information list of the system.
 *                    The form name is a directory or file as appropriate for the system.
 *     wBase - The base UOM of the form.
 *     wUnitX - The value of the X component of the form base UOM value.
 *     wUnitY - The value of the Y component of the form base UOM value.
 *     wWidth - The value of the form width, in the base UOM, defined as
 *              WFS_INF_PRT_MEDIA_EXTENTS.
 *     wHeight - The value of the form height, in the base UOM, defined as
 *               WFS_INF_PRT_MEDIA_EXTENTS.
 *     wAlignment - Line and form alignment value for the form(See WFS_CMD_PRT_PRINT_FORM.<code>wAlignment</code>)
 *     wOrientation - The orientation of fields in the form (See 'Class constants and values.')
 *     wOffsetX - The left/right value in super TU's from the upper left corner to the upper left corner of the
 *                logical area.
 *     wOffsetY - the up/down value in super TU's from the upper left corner to the upper left corner of the
 *                logical area.
 *     wVersionMajor - The major version number of this form.
 *     wVersionMinor - The minor version number of this form.
 *     lpszUserPrompt - The user prompt field for the form, a null terminated string.
 *     lpszFields - A vector of PrtQueryFieldInfo containing
 *                  Structure of each data field has the following definition:
 *           <ul>
 *             <li>lpszFieldName - Name of the field (null terminated string)</li>
 *             <li>fwType - Field types</li>
 *             <li>usIndicies - Number of elements</li>
 *             <li>lpszValue - Value of the field (null terminated string)</li>
 *           </ul>
 *
 * Remarks:
 *    Null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public String      lpszFormName;
  public short       wBase;
  public short       wUnitX;
  public short       wUnitY;
  /**
   * Width and height are in the base UOM given by wBase, wUnitX and wUnitY. The offsets below are
   * in super TU, so do not mix the two groups.
   */
  public short       wWidth;
  public short       wHeight;
  public short       wAlignment;
  public short       wOrientation;
  public short       wOffsetX;
  public short       wOffsetY;
  /**
   * Compare versions by major first, then minor; for example 2.0 is newer than 1.9.
   */
  public short       wVersionMajor;
  public short       wVersionMinor;
  public String      lpszUserPrompt;
  /**
   * Created empty in the constructor. Elements are PrtQueryFieldInfo and must be cast when read
   * from the raw Vector.
   */
  public Vector      lpszFields; //PrtQueryFieldInfo

  public PrtQueryFormReply ()
  {
    super ();
    // Code 105 is shared with the media extents and retract bin classes.
    command = 105;
    lpszFields=new Vector();
  }
}
