package com.ibm.dse.wosabean;

public class PrtMediaExtentsRequest
    extends WOSAMessageRequest
{
/**
*<code><pre>
 *CLASS
 *    PrtMediaExtentsRequest
 *
 *DESCRIPTION
 *    This class represents the data fields for executing the
 *    WFS_INF_MEDIA_EXTENTS function
 *VALUE/DESCRIPTION
 * Field Name:
 *     <code>wBase</code> = The UOM base of the media
 *     <code>wUnitX</code> = The X value of the media base unit
 *     <code>wUnitY</code> = The Y value of the media base unit
 * Remarks:
 *     Null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public short       wBase;
  public short       wUnitX;
  public short       wUnitY;

  public PrtMediaExtentsRequest ()
  {
    super ();
    // Keep this equal to PrtMediaExtentsReply's code. The unit values above are signed shorts, so
    // a WORD above 32767 reads negative unless masked with 0xFFFF.
    command = 105;
  }
}
