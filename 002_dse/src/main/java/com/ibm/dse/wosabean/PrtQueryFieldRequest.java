package com.ibm.dse.wosabean;

public class PrtQueryFieldRequest
    extends WOSAMessageRequest
{
/**
*<code><pre>
 *CLASS
 *    PrtQueryFieldRequest
 *
 *DESCRIPTION
 *    This class provides methods for implemening the
 *    WFS_QUERY_FORM_FIELD function
 *
 *VALUE/DESCRIPTION
 * Field Name:
 *     lpszFormName - The form name as found on the property list of
 *                    the system. <code>lpszFormName</code> is a null
 *                    terminated ASCII string.
 *     lpszFieldName - The name of the field, a null terminated string.
 *
 * Remarks:
 *      Null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public String      lpszFormName;
  public String      lpszFieldName;

  public PrtQueryFieldRequest ()
  {
    super ();
    // Matches PrtQueryFieldReply, but the paper threshold and read image classes also set 107.
    // Both names start null until set.
    command = 107;
  }
}
