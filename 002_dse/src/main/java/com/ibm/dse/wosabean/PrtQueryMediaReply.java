package com.ibm.dse.wosabean;

/**
 * Result of a media query. Every field is a signed short, so unsigned WORD values above 32767 need
 * (value & 0xFFFF).
 */
public class PrtQueryMediaReply
    extends WOSAMessageReply
{
/**
*<code><pre>
 *CLASS
 *    PrtQueryMediaReply
 *
 *DESCRIPTION
 *    This class represents the media information fields
 *    as returned from the WOSAXfs_QUERY_MEDIA function call.
 *
 *VALUE/DESCRIPTION
 * Return Code:
 *     The return code from the underlying WOSA/XFS functionality is
 *     reported through the <code>ReturnCode</code> property.
 *
 * Data Fields:
 *     fwMediaType      The media type of this media
 *     wBase            The UOM base of the media
 *     wUnitX           The X component of the value media base unit
 *     wUnitY           The Y component of the value media base unit
 *     wSizeWidth       In the base UOM, of the media
 *     wSizeHeight      In the base UOM, of the media
 *     wPageCount       The number of pages (side A and B) on this media
 *     wFoldType        The type of fold to use if the media is folded before
 *                      inserting.  This may be one of the following: (See
 *                      'Class constants and values.')
 *     wLineCount       The number of lines available for forms insertion
 *     wPrintAreaX      In super TU, of the logical print area of the media
 *     wPrintAreaY      In super TU, of the logical print area of the media
 *     wPrintAreaWidth  In super TU, of the logical print area of the media
 *     wPrintAreaHeight In super TU, of the logical print area of the media
 *     wRestrictedAreaX In the base unit value, of the restricted area of the
 *                      media where no printing may occur
 *     wRestrictedAreaY In the base unit value, of the restricted area of the
 *                      media where no printing may occur
 *     wRestrictedAreaWidth     In base unit value, of the restricted area
 *                              of the media where no printing may occur
 *     wRestrictedAreaHeight    In base unit value, of the restricted area
 *                              of the media where no printing may occur
 *     wStagger         In base unit value, stagger addition in Y for media
 *                      folding (default = 0)
 *
 * Remarks:
 *    Null.
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public short       fwMediaType;
  public short       wBase;
  public short       wUnitX;
  public short       wUnitY;
  public short       wSizeWidth;
  public short       wSizeHeight;
  public short       wPageCount;
  public short       wFoldType;

  public short       wLineCount;
  /**
   * Print area values are in super TU. The size and restricted area values use the base UOM from
   * wBase, wUnitX and wUnitY.
   */
  public short       wPrintAreaX;
  public short       wPrintAreaY;
  public short       wPrintAreaWidth;
  public short       wPrintAreaHeight;
  /**
   * The restricted area's right edge is wRestrictedAreaX + wRestrictedAreaWidth, e.g. 10 + 30 =
   * 40.
   */
  public short       wRestrictedAreaX;
  public short       wRestrictedAreaY;
  public short       wRestrictedAreaWidth;
  public short       wRestrictedAreaHeight;
  /**
   * Stays 0, the documented default, until a result sets it.
   */
  public short       wStagger;

  public PrtQueryMediaReply ()
  {
    super ();
    // Matches PrtQueryMediaRequest.
    command = 106;
  }
}
