package com.ibm.dse.cs.ifx.ext;

/**
 * A collection of constants.
 */

public class Constants extends com.ibm.dse.base.Constants
{
    /**
     * The attribute names here are compared with equals in initializeFrom, so a tag attribute with
     * different spelling or case is silently ignored. The formats compare required only with the
     * exact values "yes" and "no".
     */
    private static final String COPYRIGHT = "(c) Copyright Example Corp 2000. ";


  /**
   * Attribute telling whether the value is wrapped in its tag.
  */
  public static final String IncludeTag = "includeTag";  

  /*  pattern */
  public static final String Pattern           = "pattern";

  /* prefix  */
  public static final String Prefix            = "prefix";

  /** Required field. */
  public static final String Required = "required";

  /** Type of data field. */
  public static final String Type = "type";
  
  /** maximum length */
  public static final String MaxLength = "maxLength";
  
  /* ------------------- Type Tags ------------------*/
  
  /** char type */
  public static final String IFXChar = "char";
  /** narrow char type */  
  public static final String IFXNarrowChar = "narrowChar";
  /** Identifier type */
  public static final String IFXId = "identifier";
  /** uuid type */
  public static final String IFXUuid = "uuid";
  /** Url type */
  public static final String IFXUrl = "url";
  /** Phone Number type */
  public static final String IFXPhoneNum = "phoneNumber";
  
  // Used for Enumerations ---------------------
  /** closedEnum */ 
  public static final String IFXClosedEnum = "closedEnum";
   /** openEnum */
  public static final String IFXOpenEnum = "openEnum";
   /** enumeration */ 
  public static final String IFXenumeration = "enumeration";
}
