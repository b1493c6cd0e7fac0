package com.ibm.dse.wosabean;

import java.util.Vector;

public class PrtReadFormReply
    extends WOSAMessageReply
{
/**
*<code><pre>
 *CLASS
 *    PrtReadFormReply
 *
 *DESCRIPTION
 *    This class represents the results of reading form data.
 *
 *VALUE/DESCRIPTION
 * Return Code:
 *     The return code from the underlying WOSA/XFS functionality is
 *     reported through the <code>ReturnCode</code> property.
 *
 * Data Fields:
 *     lpszFields - SResult is a pointer to a list of field name
 *                  and value structures. The structure of each field element
 *                  is a zero-terminated string of the field name, followed
 *                  by a custom class prt field structure.
 *                  The list ends with a double-null characters (\0, \0).
 *
 * Remarks:
 *     Null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */
  public Vector      lpszFields;

  public PrtReadFormReply ()
  {
    super ();
    command = 103;
    // Created here, so an empty vector rather than null means no fields were returned. Elements
    // are raw Objects and need a cast.
    lpszFields=new Vector();
  }
}
