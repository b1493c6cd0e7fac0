package com.ibm.dse.wosabean;

public class PrtQueryFormRequest
    extends WOSAMessageRequest
{
/**
*<code><pre>
 *CLASS
 *    PrtQueryFormRequest
 *
 *DESCRIPTION
 *    This class represents the data fields for querying a form.
 *
 *VALUE/DESCRIPTION
 * Field Names:
 *     lpszFormName - A null terminated string that contains the form name
 *                    as found in the property information list of the system.
 *
 * Remarks:
 *    Null
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

  public String      lpszFormName;

  public PrtQueryFormRequest ()
  {
    super ();
    // Matches PrtQueryFormReply. lpszFormName is the only input and stays null until set.
    command = 105;
  }
}
