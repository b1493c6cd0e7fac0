package com.ibm.dse.wosabean;

import java.util.Vector;

public class PrtMediaListReply
    extends WOSAMessageReply
{
/**
*<code><pre>
 *CLASS
 *    PrtMediaListReply
 *
 *DESCRIPTION
 *    This class represents the results as reported by the WFS_INF_PRT_MEDIA_LIST
 *    function.
 *
 *VALUE/DESCRIPTION
 * Return Code:
 *     The return code from the underlying WOSA/XFS functionality is
 *     reported through the <code>ReturnCode</code> property.
 *
 * Data Fields:
 *     <code>lpszMediaList</code>
 *       This field is a vector of Strings representing the media
 *       type currently acceptable by the devive.  The first null terminated
 *       string in the vector is the preferred form, files and forms should
 *       be created in this media.
 *
 * RemarkS:
 *     Null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public Vector      lpszMediaList;

  public PrtMediaListReply ()
  {
    super ();
    command = 104;
    // Created here, so the list is never null after construction. An empty vector means no media
    // names were reported, and element 0 is the preferred media.
    lpszMediaList=new Vector();
  }
}
