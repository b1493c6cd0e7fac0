package com.ibm.dse.wosabean;

/**
 * WOSA/XFS Printer Service Provider-Interface constants.
 */
public interface WOSAPtrConst
{
	/* Command verbs */
	static final int WFS_INF_PTR_STATUS = 101;

	/** Cmd=WFS_PTR_GETINFO */
	static final int WFS_INF_PTR_CAPABILITIES = 102;

	/** Cmd=WFS_PTR_GETINFO */
	static final int WFS_INF_PTR_FORM_LIST = 103;

	/** Cmd=WFS_PTR_GETINFO */
	static final int WFS_INF_PTR_MEDIA_LIST = 104;

	/** Cmd=WFS_PTR_GETINFO */
	static final int WFS_INF_PTR_QUERY_FORM = 105;

	/** Cmd=WFS_PTR_GETINFO */
	static final int WFS_INF_PTR_QUERY_MEDIA = 106;

	/** Cmd=WFS_PTR_GETINFO */
	static final int WFS_INF_PTR_QUERY_FIELD = 107;

	/** Cmd=WFS_PTR_EXECUTE */
	static final int WFS_CMD_PTR_CONTROL_MEDIA = 101;

	/** Cmd=WFS_PTR_EXECUTE */
	static final int WFS_CMD_PTR_PRINT_FORM = 102;

	/** Cmd=WFS_PTR_EXECUTE */
	static final int WFS_CMD_PTR_READ_FORM = 103;

	/** Cmd=WFS_PTR_EXECUTE */
	static final int WFS_CMD_PTR_RAW_DATA = 104;

	/** Cmd=WFS_PTR_EXECUTE */
	static final int WFS_CMD_PTR_MEDIA_EXTENTS = 105;

	/** Cmd=WFS_PTR_EXECUTE */
	static final int WFS_CMD_PTR_RESET_COUNT = 106;

	/** Cmd=WFS_PTR_EXECUTE */
	static final int WFS_CMD_PTR_READ_IMAGE = 107;

	/**
	 * Interface fields are implicitly public, static and final, whatever modifiers are written.
	 * Event codes 101 to 109 reuse the numbers of the 101 to 107 command verbs, so a code only has
	 * meaning together with the message that carries it.
	 */
	static final int WFS_EXEE_PTR_NOMEDIA = 101;

	/**
	 * Value 102, which differs from WFS_SRVE_PTR_MEDIAINSERTED (109). WosaTest.handleDevEvt
	 * matches only the 109 code, so a 102 arriving outside an execute event falls to its default
	 * branch.
	 */
	static final int WFS_EXEE_PTR_MEDIAINSERTED = 102;

	/**
	 * This positive event code is separate from the negative error WFS_ERR_PTR_FIELDERROR (-107),
	 * so the two must not be compared with each other.
	 */
	static final int WFS_EXEE_PTR_FIELDERROR = 103;

	static final int WFS_EXEE_PTR_FIELDWARNING = 104;

	/**
	 * Numbering runs across prefixes, so 105 sits between the 104 and 106 codes. handleDevEvt uses
	 * these as case labels next to the system codes 1 to 5, and a value that duplicated any of
	 * them would not compile.
	 */
	static final int WFS_USRE_PTR_RETRACTBINTHRESHOLD = 105;

	/**
	 * Handled in WosaTest.handleDevEvt as "Media Taken".
	 */
	static final int WFS_SRVE_PTR_MEDIATAKEN = 106;

	/**
	 * Handled in WosaTest.handleDevEvt as "Paper Bin Threshold".
	 */
	static final int WFS_USRE_PTR_PAPERTHRESHOLD = 107;

	/**
	 * Handled in WosaTest.handleDevEvt as "Toner Bin Threshold".
	 */
	static final int WFS_USRE_PTR_TONERTHRESHOLD = 108;

	/**
	 * Handled in WosaTest.handleDevEvt as "Media Inserted". It is the only MEDIAINSERTED value
	 * that switch recognises.
	 */
	static final int WFS_SRVE_PTR_MEDIAINSERTED = 109;

	/** PrtStatusReply */
	static final int WFS_PTR_MEDIAPRESENT = 0;

	/** PrtStatusReply */
	static final int WFS_PTR_MEDIANOTPRESENT = 1;

	/** PrtStatusReply */
	static final int WFS_PTR_MEDIAJAMMED = 2;

	/** PrtStatusReply */
	static final int WFS_PTR_MEDIANOTSUPP = 3;

	/** PrtStatusReply */
	static final int WFS_PTR_MEDIAUNKNOWN = 4;

	/** PrtStatusReply */
	static final int WFS_PTR_MEDIAENTERING = 5;

	/** PrtStatusReply */
	static final int WFS_PTR_PAPERFULL = 0;

	/** PrtStatusReply */
	static final int WFS_PTR_PAPERLOW = 1;

	/** PrtStatusReply */
	static final int WFS_PTR_PAPEROUT = 2;

	/** PrtStatusReply */
	static final int WFS_PTR_PAPERNOTSUPP = 3;

	/** PrtStatusReply */
	static final int WFS_PTR_PAPERUNKNOWN = 4;

	/** PrtStatusReply */
	static final int WFS_PTR_TONERFULL = 0;

	/** PrtStatusReply */
	static final int WFS_PTR_TONERLOW = 1;

	/** PrtStatusReply */
	static final int WFS_PTR_TONEROUT = 2;

	/** PrtStatusReply */
	static final int WFS_PTR_TONERNOTSUPP = 3;

	/** PrtStatusReply */
	static final int WFS_PTR_TONERUNKNOWN = 4;

	/** PrtStatusReply */
	static final int WFS_PTR_INKFULL = 0;

	/** PrtStatusReply */
	static final int WFS_PTR_INKLOW = 1;

	/** PrtStatusReply */
	static final int WFS_PTR_INKOUT = 2;

	/** PrtStatusReply */
	static final int WFS_PTR_INKNOTSUPP = 3;

	/** PrtStatusReply */
	static final int WFS_PTR_INKUNKNOWN = 4;

	/** PrtStatusReply */
	static final int WFS_PTR_LAMPOK = 0;

	/** PrtStatusReply */
	static final int WFS_PTR_LAMPFADING = 1;

	/** PrtStatusReply */
	static final int WFS_PTR_LAMPINOP = 2;

	/** PrtStatusReply */
	static final int WFS_PTR_LAMPNOTSUPP = 3;

	/** PrtStatusReply */
	static final int WFS_PTR_LAMPUNKNOWN = 4;

	/** PrtStatusReply */
	static final int WFS_PTR_RETRACTBINOK = 0;

	/** PrtStatusReply */
	static final int WFS_PTR_RETRACTBINFULL = 1;

	/** PrtStatusReply */
	static final int WFS_PTR_RETRACTNOTSUPP = 2;

	/** PrtStatusReply */
	static final int WFS_PTR_RETRACTUNKNOWN = 3;

	/** PrtStatusReply */
	static final int WFS_PTR_RETRACTBINHIGH = 4;

	/** PrtCapsReply */
	static final int WFS_PTR_TYPERECEIPT = 1;

	/** PrtCapsReply */
	static final int WFS_PTR_TYPEPASSBOOK = 2;

	/** PrtCapsReply */
	static final int WFS_PTR_TYPEJOURNAL = 4;

	/** PrtCapsReply */
	static final int WFS_PTR_TYPEDOCUMENT = 8;

	/** PrtCapsReply */
	static final int WFS_PTR_RESLOW = 1;

	/** PrtCapsReply */
	static final int WFS_PTR_RESMED = 2;

	/** PrtCapsReply */
	static final int WFS_PTR_RESHIGH = 4;

	/** PrtCapsReply */
	static final int WFS_PTR_RESVERYHIGH = 8;

	/** PrtCapsReply */
	static final int WFS_PTR_READOCR = 1;

	/** PrtCapsReply */
	static final int WFS_PTR_READMICR = 2;

	/** PrtCapsReply */
	static final int WFS_PTR_READMSF = 4;

	/** PrtCapsReply */
	static final int WFS_PTR_READBARCODE = 8;

	/** PrtCapsReply */
	static final int WFS_PTR_READPAGEMARK = 16;

	/** PrtCapsReply */
	static final int WFS_PTR_READIMAGE = 32;

	/** PrtCapsReply */
	static final int WFS_PTR_WRITETEXT = 1;

	/** PrtCapsReply */
	static final int WFS_PTR_WRITEGRAPHICS = 2;

	/** PrtCapsReply */
	static final int WFS_PTR_WRITEOCR = 4;

	/** PrtCapsReply */
	static final int WFS_PTR_WRITEMICR = 8;

	/** PrtCapsReply */
	static final int WFS_PTR_WRITEMSF = 16;

	/** PrtCapsReply */
	static final int WFS_PTR_WRITEBARCODE = 32;

	/** PrtCapsReply */
	static final int WFS_PTR_WRITESTAMP = 64;

	/** PrtCapsReply */
	static final int WFS_PTR_EXTHORIZONTAL = 1;

	/** PrtCapsReply */
	static final int WFS_PTR_EXTVERTICAL = 2;

	/** PrtCapsReply */
	static final int WFS_PTR_CTRLEJECT = 1;

	/** PrtCapsReply */
	static final int WFS_PTR_CTRLPERFORATE = 2;

	/** PrtCapsReply */
	static final int WFS_PTR_CTRLCUT = 4;

	/** PrtCapsReply */
	static final int WFS_PTR_CTRLSKIP = 8;

	/** PrtCapsReply */
	static final int WFS_PTR_CTRLFLUSH = 16;

	/** PrtCapsReply */
	static final int WFS_PTR_CTRLRETRACT = 32;

	/** PrtCapsReply */
	static final int WFS_PTR_CTRLSTACK = 64;

	/** PrtCapsReply */
	static final int WFS_PTR_CTRLPARTIALCUT = 128;

	/** PrtCapsReply */
	static final int WFS_PTR_CTRLALARM = 256;

	/** PrtCapsReply */
	static final int WFS_PTR_CTRLATPFORWARD = 512;

	/** PrtCapsReply */
	static final int WFS_PTR_CTRLATPBACKWARD = 1024;

	/** PrtCapsReply */
	static final int WFS_PTR_CTRLTURNMEDIA = 2048;

	/** PrtCapsReply */
	static final int WFS_PTR_CTRLSTAMP = 4096;

	/** PrtFormReply => fwUnit */
	static final int WFS_FRM_INCH = 0;

	/** PrtFormReply => fwUnit */
	static final int WFS_FRM_MM = 1;

	/** PrtFormReply => fwUnit */
	static final int WFS_FRM_ROWCOLUMN = 2;

	/** PrtMediaReply => fwOrigin */
	static final int WFS_FRM_TOPLEFT = 0;

	/** PrtMediaReply => fwOrigin */
	static final int WFS_FRM_TOPRIGHT = 1;

	/** PrtMediaReply => fwOrigin */
	static final int WFS_FRM_BOTTOMLEFT = 2;

	/** PrtMediaReply => fwOrigin */
	static final int WFS_FRM_BOTTOMRIGHT = 3;

	/** PrtMediaReply => fwBase */
	static final int WFS_FRM_PORTRAIT = 0;

	/** PrtMediaReply => fwBase */
	static final int WFS_FRM_LANDSCAPE = 1;

	/** PrtMediaReply => fwType */
	static final int WFS_FRM_MEDIAGENERIC = 0;

	/** PrtMediaReply => fwType */
	static final int WFS_FRM_MEDIAPASSBOOK = 1;

	/** PrtMediaReply => fwType */
	static final int WFS_FRM_MEDIAMULTIPART = 2;

	/** PrtMediaReply => fwFoldType */
	static final int WFS_FRM_FOLDNONE = 0;

	/** PrtMediaReply => fwFoldType */
	static final int WFS_FRM_FOLDHORIZONTAL = 1;

	/** PrtMediaReply => fwFoldType */
	static final int WFS_FRM_FOLDVERTICAL = 2;

	/** PrtFieldReply => fwClass */
	static final int WFS_FRM_FIELDTEXT = 0;

	/** PrtFieldReply => fwClass */
	static final int WFS_FRM_FIELDMICR = 1;

	/** PrtFieldReply => fwClass */
	static final int WFS_FRM_FIELDOCR = 2;

	/** PrtFieldReply => fwClass */
	static final int WFS_FRM_FIELDMSF = 3;

	/** PrtFieldReply => fwClass */
	static final int WFS_FRM_FIELDBARCODE = 4;

	/** PrtFieldReply => fwClass */
	static final int WFS_FRM_FIELDGRAPHIC = 5;

	/** PrtFieldReply => fwClass */
	static final int WFS_FRM_FIELDPAGEMARK = 6;

	/** PrtFieldReply => fwPromptClass */
	static final int WFS_FRM_CLASSSTATIC = 0;

	/** PrtFieldReply => fwPromptClass */
	static final int WFS_FRM_CLASSOPTIONAL = 1;

	/** PrtFieldReply => fwPromptClass */
	static final int WFS_FRM_CLASSREQUIRED = 2;

	/** PrtFieldReply => fwSourceAccess */
	static final int WFS_FRM_ACCESSREAD = 1;

	/** PrtFieldReply => fwSourceAccess */
	static final int WFS_FRM_ACCESSWRITE = 2;

	/** PrtFieldReply => fwOverflow */
	static final int WFS_FRM_OVFTERMINATE = 0;

	/** PrtFieldReply => fwOverflow */
	static final int WFS_FRM_OVFTRUNCATE = 1;

	/** PrtFieldReply => fwOverflow */
	static final int WFS_FRM_OVFBESTFIT = 2;

	/** PrtFieldReply => fwOverflow */
	static final int WFS_FRM_OVFOVERWRITE = 3;

	/** PrtFieldReply => fwOverflow */
	static final int WFS_FRM_OVFWORDWRAP = 4;

	/** PrtImageReply, PrtReadFormReply, PrtFieldFailureReply => fwFailure */
	static final int WFS_PTR_FIELDREQUIRED = 0;

	/** PrtImageReply, PrtReadFormReply, PrtFieldFailureReply => fwFailure */
	static final int WFS_PTR_FIELDSTATICOVWR = 1;

	/** PrtImageReply, PrtReadFormReply, PrtFieldFailureReply => fwFailure */
	static final int WFS_PTR_FIELDOVERFLOW = 2;

	/** PrtImageReply, PrtReadFormReply, PrtFieldFailureReply => fwFailure */
	static final int WFS_PTR_FIELDNOTFOUND = 3;

	/** PrtImageReply, PrtReadFormReply, PrtFieldFailureReply => fwFailure */
	static final int WFS_PTR_FIELDNOTREAD = 4;

	/** PrtImageReply, PrtReadFormReply, PrtFieldFailureReply => fwFailure */
	static final int WFS_PTR_FIELDNOTWRITE = 5;

	/** PrtImageReply, PrtReadFormReply, PrtFieldFailureReply => fwFailure */
	static final int WFS_PTR_FIELDHWERROR = 6;

	/** PrtImageReply, PrtReadFormReply, PrtFieldFailureReply => fwFailure */
	static final int WFS_PTR_FIELDTYPENOTSUPPORTED = 7;

	/** PrtImageReply, PrtReadFormReply, PrtFieldFailureReply => fwFailure */
	static final int WFS_PTR_FIELDGRAPHIC = 8;

	/** PrtFormReply => fwAlignment; PrtFieldReply => fwXAlign, fwYAlign */
	static final int WFS_PTR_ALNUSEFORMDEFN = 0;

	/** PrtFormReply => fwAlignment; PrtFieldReply => fwXAlign, fwYAlign */
	static final int WFS_PTR_ALNTOPLEFT = 1;

	/** PrtFormReply => fwAlignment; PrtFieldReply => fwXAlign, fwYAlign */
	static final int WFS_PTR_ALNTOPRIGHT = 2;

	/** PrtFormReply => fwAlignment; PrtFieldReply => fwXAlign, fwYAlign */
	static final int WFS_PTR_ALNBOTTOMLEFT = 3;

	/** PrtFormReply => fwAlignment; PrtFieldReply => fwXAlign, fwYAlign */
	static final int WFS_PTR_ALNBOTTOMRIGHT = 4;

	/** PrtFieldReply => usXOffset, usYOffset */
	static final int WFS_PTR_OFFSETUSEFORMDEFN = 65535;

	/** Cmd=PrtPrintFormRequest => wInputData; PrtFieldRequest => wInputData */
	static final int WFS_PTR_NOINPUTDATA = 0;

	/** Cmd=PrtPrintFormRequest => wInputData; PrtFieldRequest => wInputData */
	static final int WFS_PTR_INPUTDATA = 1;

	/** Cmd=PrtReadImageRequest => wType */
	static final int WFS_PTR_IMAGETIF = 1;

	/** Cmd=PrtReadImageRequest => wType */
	static final int WFS_PTR_IMAGEMTF = 2;

	/** Cmd=PrtReadImageRequest => wType */
	static final int WFS_PTR_IMAGEBMP = 3;

	/* Error codes */

	/** PrtPrintForm, PrtReadForm, PrtQueryForm=> dwEventID */
	static final int WFS_ERR_PTR_FORMNOTFOUND = -100;

	/** PrtQueryField=> dwEventID */
	static final int WFS_ERR_PTR_FIELDNOTFOUND = -101;

	/** PrtPrintForm, PrtReadForm => dwEventID */
	static final int WFS_ERR_PTR_NOMEDIAPRESENT = -102;

	/**
	 * Error codes are negative and consecutive from -100 to -117, so they never collide with the
	 * positive verb, event and status values above.
	 */
	static final int WFS_ERR_PTR_READNOTSUPPORTED = -103;

	/**
	 * A new error code should continue the sequence below -117 so that it does not reuse a value.
	 */
	static final int WFS_ERR_PTR_FLUSHFAIL = -104;

	/** PrtPrintForm => dwEventID */
	static final int WFS_ERR_PTR_MEDIAOVERFLOW = -105;

	/** PrtReadForm, PrtRawData => dwEventID */
	static final int WFS_ERR_PTR_FIELDSPECFAILURE = -106;

	/** PrtReadForm, PrtRawData => dwEventID */
	static final int WFS_ERR_PTR_FIELDERROR = -107;

	/** PrtQueryMedia => dwEventID */
	static final int WFS_ERR_PTR_MEDIANOTFOUND = -108;

	/** PrtMediaExtents => dwEventID */
	static final int WFS_ERR_PTR_EXTENTNOTSUPPORTED = -109;

	/** PrtPrintForm, PrtReadForm, PrtControl, PrtReadImage */
	static final int WFS_ERR_PTR_MEDIAINVALID = -110;

	/** PrtPrintForm, PrtReadForm, PrtReadImage */
	static final int WFS_ERR_PTR_FORMINVALID = -111;

	/** PrtPrintForm, PrtReadForm, PrtReadImage, PrtRawData */
	static final int WFS_ERR_PTR_FIELDINVALID = -112;

	/** PrtMediaExtents */
	static final int WFS_ERR_PTR_MEDIASKEWED = -113;

	/** PrtControlMedia */
	static final int WFS_ERR_PTR_RETRACTBINFULL = -114;

	/** PrtControlMedia */
	static final int WFS_ERR_PTR_STACKERFULL = -115;

	/** PrtPrintForm, PrtReadForm, PrtRawData */
	static final int WFS_ERR_PTR_PAGETURNFAIL = -116;

	/** PrtPrintForm, PrtReadForm, PrtRawData, PrtControlMedia */
	static final int WFS_ERR_PTR_MEDIATURNFAIL = -117;

	/**
	 * Zero, the same value as WFS_PTR_NOINPUTDATA. WosaTest assigns it to
	 * PrtRawDataRequest.wInputData.
	 */
	static final int NONE_VALUE = 0;

}
