/*
 * Holds the string constants shared by the formsprint classes: attribute names read from tags,
 * names of the fields in a form type's keyed collection, keys and default values for the commands
 * a FormsStringFormat builds, and text pieces used to join them. With the defaults,
 * FormsStringFormat.formatField writes a field named amount with type FIELD as NewLine,
 * Default_Prompt, Default_Field_Command, Blank, the name, Default_Separator and the value, giving
 * "\n#FILLFIELD amount " followed by the value.
 */
package com.ibm.dse.services.formsprint;

public class Constants
{
	private static final String COPYRIGHT = "(c) Copyright Sample Vendor 2000. ";

	public static final String Mode		= "mode";
	public static final String File		= "file";
	public static final String Pipe		= "pipe";
	public static final	String FilePath = "filePath";
	public static final String PipeName	= "pipeName";
	public static final String RequestNP = "requestNamedPipe";
	public static final String CommandNP = "commandNamedPipe";
	public static final String ServerName = "serverName";
	public static final String PrinterName = "printerName";
	public static final String JobListQueueLength = "jobListQueueLength";
	public static final String Slash = "/";
	public static final String ReversedSlash = "\\";
	public static final String EmptyString = "";

	/**
	 * Name of the tag attribute that DataField.initializeFrom reads to set the field's type.
	 */
	public static final String Type = "type";
	/**
	 * Global and Field serve both as DataField type values and as keys in FormsStringFormat's
	 * command table; any type not equal to Field gets the global command.
	 */
	public static final String Global = "GLOBAL";
	public static final String Field = "FIELD";
	public static final String Prompt = "PROMPT";
	public static final String Separator = "SEPARATOR";
	/**
	 * Default_ values are placed in every FormsStringFormat's command table at construction and
	 * stay until FormsRecordFormat overrides them from the form type.
	 */
	public static final String Default_Field_Command = "FILLFIELD";
	public static final String Default_Global_Command = "DEFGLOBAL";
	public static final String Default_Prompt = "#";
	public static final String Default_Separator = " ";

	public static final String Blank = " ";
	public static final String NewLine = "\n";

	//----------------------------------
	//			Record format attributes
	//----------------------------------
	public static final String FormName = "formName";
	/**
	 * Same text as Type, but on a record format tag its value names a keyed collection that is
	 * read to load the commands below.
	 */
	public static final String FormType = "type";
	public static final String ParametersForJobCommand ="parametersForJobCommand";
	public static final String CommandJob = "commandJob";
	public static final String CommandPrompt = "commandPrompt";
	public static final String CommandField ="commandField";
	public static final String CommandGlobal ="commandGlobal";
	public static final String CommandPrinter = "commandPrinter";
	/**
	 * Only the value "true" here switches the separator between a field's name and value from
	 * Blank to NewLine.
	 */
	public static final String SeparateNameAndValue = "separateNameAndValue";

	//-----------------------
	// PrintService constants
	//-----------------------
	public static final String JobId = "jobId";
	public static final String JobStatus = "jobStatus";
	public static final String FpCtrlJobId = "fpCtrlJobId";
	public static final String MajorJobStatus = "majorJobStatus";
	public static final String MinorJobStatus = "minorJobStatus";

}
