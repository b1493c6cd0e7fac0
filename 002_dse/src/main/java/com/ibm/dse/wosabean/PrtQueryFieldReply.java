package com.ibm.dse.wosabean;

import java.util.Vector;

public class PrtQueryFieldReply
    extends WOSAMessageReply
{
/**
*<code><pre>
 *CLASS
 *    PrtQueryFieldReply
 *
 *DESCRIPTION
 *    This class represents the fields of information reported by the
 *    WFS_QUERY_FORM_FIELD function.
 *
 *VALUE/DESCRIPTION
 * Return Code:
 *     The return code from the underlying WOSA/XFS functionality is
 *     reported through the <code>ReturnCode</code> property.
 *
 * Data Fields:
 *     lppFields - A vector of PrtQueryFieldInfo, one element for each
 *                 field of the queried form.
 *
 * Remarks:
 *     Null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public Vector		lppFields;

  public PrtQueryFieldReply ()
  {
    super ();
    command = 107;
    // Never null after construction. It holds one PrtQueryFieldInfo per field and stays empty if
    // none are reported. Elements are raw Objects and need a cast.
    lppFields=new Vector();
  }
}
