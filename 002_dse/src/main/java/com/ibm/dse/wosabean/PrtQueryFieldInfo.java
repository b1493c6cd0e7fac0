package com.ibm.dse.wosabean;

/**
 * Plain holder with no constructor. Every short defaults to 0 and every String to null until
 * filled.
 */
public class PrtQueryFieldInfo
{
/**
*<code><pre>
 *CLASS
 *    PrtQueryFieldInfo
 *
 *DESCRIPTION
 *    This class holds the information of a single form field.
 *
 *VALUE/DESCRIPTION
 *
 * Data Fields:
 *     lpszFieldName - the name of the field, a null terminated string.
 *     fwClass - The user specified field type.
 *     fwType - The type of field described by the @FIELD element. Refer to the set of elements
 *              listed in the description of fwType in the FORM structure. Generic ,system user
 *              specified , and reserved system user specified field types are not returned
 *              in this list.
 *     fwAccess - a WORD consisting of flags that indicate the access restrictions for the @Field.
 *                A value of zero indicates the field is initialized with a variable length.
 *     fwOverflow - The method to use to fill in the field if the WFS_IND_FIELD_FIXED
 *                  flag is not set. The following overflow techniques are defined:
 *                  <ul>
 *                  <li> 0 - Left justify the data, removing from the right to make it fit</li>
 *                  <li> 1 - Right justify the data, removing from the left to make it fit</li>
 *                  <li> 2 - Truncate the data at the field size, with no adjustment to the data.</li>
 *                  <li> 3-255 - Reserved for future use</li>
 *                  </ul>
 *     wIndexCount - The number of initialized sets of data filed values.
 *                   This element is WFS_INF_INIT_DATA per record data.
 *     lpszInitialValue - The initial value of the field. This is used to perform
 *                        any initialization of the fields data.
 *     lpszFormat - Consists of a server identifier, followed by a string containing
 *                  a field description used for device specific interpretation.
 *                  A serif identifier is concatenated to the format field to support
 *                  fields identical across multiple servers
 *END VALUE/DESCRIPTION
 *</pre></code>
 */

 public String	lpszFieldName;
 public short	fwClass;
 public short	fwType;
 /**
  * Access flags are packed into one signed short. Test single flags with bitwise AND, not by
  * comparing the whole value.
  */
 public short	fwAccess;
 /**
  * Only 0, 1 and 2 are defined overflow methods; 3 to 255 are reserved, so do not rely on other
  * values.
  */
 public short   fwOverflow;
 /**
  * A WORD count held in a signed short, so counts above 32767 need (wIndexCount & 0xFFFF).
  */
 public short   wIndexCount;
 public String  lpszInitialValue;
 public String	lpszFormat;

}
