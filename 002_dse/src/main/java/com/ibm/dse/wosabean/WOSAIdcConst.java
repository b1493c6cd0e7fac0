/*
 * Integer constants for one device class, sharing a name prefix and grouped as info codes, command
 * codes, event codes, status and capability values, bit masks and negative error codes. As an
 * interface with only static final fields, it lets a class that implements it use the names
 * unqualified. The values are compile-time constants, so code using them keeps the value it was
 * compiled with.
 */
package com.ibm.dse.wosabean;

public abstract interface WOSAIdcConst
   {
   /**
    * Info codes 201 to 204; they reuse the numbers of the first command codes below, so a code is
    * read only in the context of the call it goes with.
    */
   public static final int WFS_INF_IDC_STATUS              = 201;
   public static final int WFS_INF_IDC_CAPABILITIES        = 202;
   public static final int WFS_INF_IDC_FORM_LIST           = 203;
   public static final int WFS_INF_IDC_QUERY_FORM          = 204;

   /**
    * Command codes 201 to 209, numbered consecutively.
    */
   public static final int WFS_CMD_IDC_READ_TRACK          = 201;
   public static final int WFS_CMD_IDC_WRITE_TRACK         = 202;
   public static final int WFS_CMD_IDC_EJECT_CARD          = 203;
   public static final int WFS_CMD_IDC_RETAIN_CARD         = 204;
   public static final int WFS_CMD_IDC_RESET_COUNT         = 205;
   public static final int WFS_CMD_IDC_SETKEY              = 206;
   public static final int WFS_CMD_IDC_READ_RAW_DATA       = 207;
   public static final int WFS_CMD_IDC_WRITE_RAW_DATA      = 208;
   public static final int WFS_CMD_IDC_CHIP_IO             = 209;

   /**
    * Event codes; 202 is not assigned here, and the values again overlap the info and command
    * codes.
    */
   public static final int WFS_EXEE_IDC_INVALIDTRACKDATA   = 201;
   public static final int WFS_EXEE_IDC_MEDIAINSERTED      = 203;
   public static final int WFS_SRVE_IDC_MEDIAREMOVED       = 204;
   public static final int WFS_SRVE_IDC_CARDACTION         = 205;
   public static final int WFS_USRE_IDC_RETAINBINTHRESHOLD = 206;
   public static final int WFS_EXEE_IDC_INVALIDMEDIA       = 207;

   /**
    * Enumerated values 1 to 6, compared for equality rather than tested as bits.
    */
   public static final int WFS_IDC_MEDIAPRESENT            = 1;
   public static final int WFS_IDC_MEDIANOTPRESENT         = 2;
   public static final int WFS_IDC_MEDIAJAMMED             = 3;
   public static final int WFS_IDC_MEDIANOTSUPP            = 4;
   public static final int WFS_IDC_MEDIAUNKNOWN            = 5;
   public static final int WFS_IDC_MEDIAENTERING           = 6;

   /**
    * Another enumeration restarting at 1; the same numbers recur across groups, so a value's
    * meaning depends on the field it came from.
    */
   public static final int WFS_IDC_RETAINBINOK             = 0x0001;
   public static final int WFS_IDC_RETAINNOTSUPP           = 0x0002;
   public static final int WFS_IDC_RETAINBINFULL           = 0x0003;
   public static final int WFS_IDC_RETAINBINHIGH           = 0x0004;

   /**
    * Enumeration 1 to 3.
    */
   public static final int WFS_IDC_SECNOTSUPP              = 0x0001;
   public static final int WFS_IDC_SECNOTREADY             = 0x0002;
   public static final int WFS_IDC_SECOPEN                 = 0x0003;

   /**
    * Enumeration 1 to 5.
    */
   public static final int WFS_IDC_NOACTION                = 0x0001;
   public static final int WFS_IDC_EJECT                   = 0x0002;
   public static final int WFS_IDC_RETAIN                  = 0x0003;
   public static final int WFS_IDC_EJECTTHENRETAIN         = 0x0004;
   public static final int WFS_IDC_READPOSITION            = 0x0005;

   /**
    * Values 1 to 4, with 0 for the unsupported case; 3 is not a single bit, so these are compared,
    * not OR-ed.
    */
   public static final int WFS_IDC_TYPEMOTOR               = 0x0001;
   public static final int WFS_IDC_TYPESWIPE               = 0x0002;
   public static final int WFS_IDC_TYPEDIP                 = 0x0003;
   public static final int WFS_IDC_TYPECONTACTLESS         = 0x0004;
   public static final int WFS_IDC_NOTSUPP                 = 0x0000;

   /**
    * Single-bit flags, so several can be combined with | and tested with &; e.g. TRACK1 | TRACK3
    * is 0x0005.
    */
   public static final int WFS_IDC_TRACK1                  = 0x0001;
   public static final int WFS_IDC_TRACK2                  = 0x0002;
   public static final int WFS_IDC_TRACK3                  = 0x0004;
   public static final int WFS_IDC_CHIP                    = 0x0008;
   public static final int WFS_IDC_SECURITY                = 0x0010;

   /**
    * Sixteen single-bit flags filling the low 16 bits, 0x0001 up to 0x8000, combinable the same
    * way.
    */
   public static final int WFS_IDC_CHIPT0                  = 0x0001;
   public static final int WFS_IDC_CHIPT1                  = 0x0002;
   public static final int WFS_IDC_CHIPT2                  = 0x0004;
   public static final int WFS_IDC_CHIPT3                  = 0x0008;
   public static final int WFS_IDC_CHIPT4                  = 0x0010;
   public static final int WFS_IDC_CHIPT5                  = 0x0020;
   public static final int WFS_IDC_CHIPT6                  = 0x0040;
   public static final int WFS_IDC_CHIPT7                  = 0x0080;
   public static final int WFS_IDC_CHIPT8                  = 0x0100;
   public static final int WFS_IDC_CHIPT9                  = 0x0200;
   public static final int WFS_IDC_CHIPT10                 = 0x0400;
   public static final int WFS_IDC_CHIPT11                 = 0x0800;
   public static final int WFS_IDC_CHIPT12                 = 0x1000;
   public static final int WFS_IDC_CHIPT13                 = 0x2000;
   public static final int WFS_IDC_CHIPT14                 = 0x4000;
   public static final int WFS_IDC_CHIPT15                 = 0x8000;
   
   /**
    * Values 2 and 3, the same numbers as SECNOTREADY and SECOPEN above; they belong to a different
    * field.
    */
   public static final int WFS_IDC_SECMMBOX                = 0x0002;
   public static final int WFS_IDC_SECCIM86                = 0x0003;

   /**
    * Two-value enumeration, 1 and 2.
    */
   public static final int WFS_IDC_ACTIONREAD              = 1; 
   public static final int WFS_IDC_ACTIONWRITE             = 2; 
   
   /**
    * Enumeration starting at 0, so 0 is the DATAOK case.
    */
   public static final int WFS_IDC_DATAOK                      = 0; 
   public static final int WFS_IDC_DATAMISSING                 = 1; 
   public static final int WFS_IDC_DATAINVALID                 = 2; 
   public static final int WFS_IDC_DATATOOLONG                 = 3; 
   public static final int WFS_IDC_DATATOOSHORT                = 4; 
   public static final int WFS_IDC_DATASRCNOTSUPP              = 5; 
   public static final int WFS_IDC_DATASRCMISSING              = 6;

   /**
    * Enumeration 1 to 3.
    */
   public static final int WFS_IDC_CARDRETAINED             = 1;
   public static final int WFS_IDC_CARDEJECTED             = 2;
   public static final int WFS_IDC_CARDREADPOSITION        = 3;
   
   /**
    * Negative codes from -200 down to -212 in steps of one, kept apart from the positive values
    * above.
    */
   public static final int WFS_ERR_IDC_MEDIAJAM            = (-200);
   public static final int WFS_ERR_IDC_NOMEDIA             = (-201);
   public static final int WFS_ERR_IDC_MEDIARETAINED       = (-202);
   public static final int WFS_ERR_IDC_RETAINBINFULL       = (-203);
   public static final int WFS_ERR_IDC_INVALIDDATA         = (-204);
   public static final int WFS_ERR_IDC_INVALIDMEDIA        = (-205);
   public static final int WFS_ERR_IDC_FORMNOTFOUND        = (-206);
   public static final int WFS_ERR_IDC_FORMINVALID         = (-207);
   public static final int WFS_ERR_IDC_DATASYNTAX          = (-208);
   public static final int WFS_ERR_IDC_SHUTTERFAIL         = (-209);
   public static final int WFS_ERR_IDC_SECURITYFAIL        = (-210);
   public static final int WFS_ERR_IDC_PROTOCOLNOTSUPP     = (-211);
   public static final int WFS_ERR_IDC_ATRNOTOBTAINED      = (-212);

   public static final int a_5530N400_                     = 0; // marker field
}
