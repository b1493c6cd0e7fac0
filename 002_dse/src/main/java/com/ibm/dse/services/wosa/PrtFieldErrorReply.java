package com.ibm.dse.services.wosa;

/**
 * A Java representation of the LPPRTFIELDERRORREPLY structure.
 *
 * @adaptation This class requires no special adaptation. 
 */
public class PrtFieldErrorReply extends WOSAMessageReply
{
    /** Constructs a PrtFieldErrorReply object. */
    public PrtFieldErrorReply()
    {
      super();
      // Code 103 is also set by PrtFormListReply and PrtReadFormReply, so the code alone does not
      // tell these replies apart.
      command  = 103;
    }
    /** Version marker; does nothing. */
    private static void versionMarker()
    {
    }
   
   
   private static final String COPYRIGHT = 
      "(c) Copyright Example Vendor 1998. ";
   
   public String lpszFormName;
   public String lpszFieldName;
   public short wFailure;
}
