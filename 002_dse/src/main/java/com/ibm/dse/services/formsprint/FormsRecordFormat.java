package com.ibm.dse.services.formsprint;

import java.util.Enumeration;

/**
 * A RecordFormat is a set of formats that all relate to one dataElement.
 * The simplest RecordFormat only defines the set of StringFormats.
 * Customized formats may be defined which do other relevent parsing/formatting.
 */
public class FormsRecordFormat extends com.ibm.dse.base.RecordFormat
{
	private static final String COPYRIGHT =
	"Licensed Materials - Property of Sample Vendor "+
	"5648-D89 "+
	"(C) Copyright Sample Vendor 1998, 2000 All Rights Reserved. "+
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted "+
	"by GSA ADP Schedule Contract with Sample Vendor ";
	
	//Commands read from the type keyed collection
	private String commandJob = Constants.EmptyString;
	private String commandPrompt = Constants.EmptyString;	
	private String commandPrinter = Constants.EmptyString;
	
	//Form name and optional parameters of the job command
	private String formName = Constants.EmptyString;
	private String parametersForJobCommand = Constants.EmptyString;
	
	//Name of the printer
	private String printerName = Constants.EmptyString;
	
public FormsRecordFormat() {
	super();
}
public FormsRecordFormat(String readName) throws java.io.IOException {
	super(readName);
}
/**
 * The header searched for is prompt, job command, blank and form name, then an optional blank with
 * the parameters, then NewLine. Example: prompt "#", job "JOB", form "F1" and no parameters give
 * "#JOB F1" + newline. Everything up to and including the header is put in front of the first
 * element that super returns.
 */
public String[] extract(String str) throws com.ibm.dse.base.DSEInvalidArgumentException
{
	String extractedCommand = Constants.EmptyString;
	String[] extracted_String = new String[2];
	
	String[] returned__extracted_String;// It will be used as parameter in super.extract
										// and then the extracted command will be added
	String remainder = str;	//string to be passed to the super's method
	
	String command = this.getCommandPrompt() + this.getCommandJob() + Constants.Blank +this.getFormName();
	// add the optionals parameters to the CommandJob command if they are present
	if(!this.getParametersForJobCommand().equals(Constants.EmptyString))
		command = command + Constants.Blank +this.getParametersForJobCommand();
	
	//The following commands will be used as comparaison string
	command = command + Constants.NewLine;

	//Now the string is created, let's check if str contains command
	int index = str.indexOf(command);
	// Without the header nothing is removed, and the whole string goes to super unchanged.
	if(index!=-1)
	{	
		//command found
		extractedCommand = str.substring(0, index+command.length());
		remainder = str.substring(index+command.length());
	}
	// The array from super is reused; only its first element is rewritten.
	returned__extracted_String = super.extract(remainder);
	
	//add the extracted command at the beginning of super's method return value
	returned__extracted_String[0] = extractedCommand+returned__extracted_String[0];
	
	return returned__extracted_String;
}
/**
 * The data element must be a KeyedCollection. A missing one is reported as
 * DSEInvalidArgumentException naming the element and the context, and another type fails on the
 * cast.
 */
public String formatContext(com.ibm.dse.base.Context context)
		throws com.ibm.dse.base.DSEInvalidClassException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEInvalidArgumentException
{
	//Get the KeyedCollection related to this format
	try
	{
		return formatKeyedCollection((com.ibm.dse.base.KeyedCollection) context.getElementAt(this.getDataElementName()));
	}
	catch (com.ibm.dse.base.DSEObjectNotFoundException e)
	{
		throw new com.ibm.dse.base.DSEInvalidArgumentException(null, null,
							"KeyedCollection named "+this.getDataElementName()+" not found in context "+context );
	}
}
/**
 * Builds the header with no trailing newline, because each sub-format supplies the leading NewLine
 * of its own line. The printer part (blank, printer command, printer name) is added only when
 * setPrinterName gave a non-empty name.
 */
public String formatKeyedCollection(com.ibm.dse.base.KeyedCollection keyedCollection)
		throws com.ibm.dse.base.DSEInvalidClassException, com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEInvalidArgumentException
{
	String strToBePrinted = this.getCommandPrompt() + this.getCommandJob() + Constants.Blank +this.getFormName();
	// add the optionals parameters to the CommandJob if present
	if(!this.getParametersForJobCommand().equals(Constants.EmptyString))
		strToBePrinted = strToBePrinted + Constants.Blank +this.getParametersForJobCommand();

	// Add the Command for Printer that has to be used 
	if(!this.getPrinterName().equals(Constants.EmptyString))
		strToBePrinted = strToBePrinted + Constants.Blank
			+ this.getCommandPrinter()+this.getPrinterName();

	strToBePrinted = strToBePrinted + super.formatKeyedCollection(keyedCollection);
	return strToBePrinted;
}
private String getCommandJob() {
	return commandJob;
}

private String getCommandPrinter() {
	return commandPrinter;
}
private String getCommandPrompt() {
	return commandPrompt;
}
private String getFormName() {
	return formName;
}
private String getParametersForJobCommand() {
	return parametersForJobCommand;
}
private String getPrinterName() {
	return printerName;
}
/**
 * Attributes are read before sub-tags because the command values gathered from the attributes are
 * pushed into every FormsStringFormat built from the sub-tags.
 */
public Object initializeFrom(com.ibm.dse.base.Tag locDecorators) throws java.io.IOException
{
	// local variable used to set StringFormat
	String locCommandField = Constants.EmptyString;
	String locCommandGlobal = Constants.EmptyString;
	// This stays Blank unless the type collection sets separateNameAndValue to exactly "true".
	String locSeparator = Constants.Blank;
	
	// Reset the name, the form values, the commands and the sub-formats so that calling this again
	// keeps nothing from an earlier tag.
	this.setDataElementName(""); 
	this.removeAll();
	this.setFormName(Constants.EmptyString);
	this.setParametersForJobCommand(Constants.EmptyString);
	this.setCommandJob(Constants.EmptyString);
	this.setCommandPrompt(Constants.EmptyString);
	this.setCommandPrinter(Constants.EmptyString);
	
	java.util.Enumeration locAttributes = locDecorators.getAttrList().elements();
	while (locAttributes.hasMoreElements()) 
	{
		com.ibm.dse.base.TagAttribute locAttribute = (com.ibm.dse.base.TagAttribute) locAttributes.nextElement();
		if (locAttribute.getName().equals("dataName")) 
			this.setDataElementName((String)locAttribute.getValue());
		
		if(locAttribute.getName().equals(Constants.FormName)) 
			this.setFormName((String)locAttribute.getValue());

		// The attribute value names a keyed collection read with DataElement.readObject, and its
		// fields supply the command strings. Each field value is cast to String.
		if(locAttribute.getName().equals(Constants.FormType))
		{
			//given the name of the keyedCollection is necessary to create such an object
			//and then to get its enumeration in order to get the parameters for the commands
			com.ibm.dse.base.KeyedCollection locKeyedColl =
				(com.ibm.dse.base.KeyedCollection)
				com.ibm.dse.base.DataElement.readObject((String)locAttribute.getValue());
			Enumeration e = locKeyedColl.getEnumeration();
			while(e.hasMoreElements())
			{
				com.ibm.dse.base.DataField df = (com.ibm.dse.base.DataField)e.nextElement();
				
				if(df.getName().equals(Constants.ParametersForJobCommand)) 
					this.setParametersForJobCommand((String)df.getValue());
				if(df.getName().equals(Constants.CommandJob)) 
					this.setCommandJob((String)df.getValue());
				if(df.getName().equals(Constants.CommandPrompt)) 
					this.setCommandPrompt((String)df.getValue());
				if(df.getName().equals(Constants.CommandField))
					locCommandField = (String)df.getValue();
				if(df.getName().equals(Constants.CommandGlobal))
					locCommandGlobal = (String)df.getValue();	
				if(df.getName().equals(Constants.CommandPrinter)) 
					this.setCommandPrinter((String)df.getValue());	
				// The comparison is case-sensitive; any other value leaves the Blank separator.
				if(df.getName().equals(Constants.SeparateNameAndValue) 
						&&((String)df.getValue()).equals("true"))
					locSeparator = Constants.NewLine; 
			}
		}
	}
	com.ibm.dse.base.Tag locInnerDecorators;
	com.ibm.dse.base.FormatElement locSubElementFormat;
	java.util.Enumeration locInnerEnumeration = null; //useful only in case of IndexedCollection
	
	java.util.Enumeration locSubTags = locDecorators.getSubTags().elements();
	while(locSubTags.hasMoreElements()) 
	{
		locInnerDecorators = (com.ibm.dse.base.Tag) locSubTags.nextElement();
		// Null entries in the sub-tag list are skipped.
		if (locInnerDecorators != null)
		{
			locSubElementFormat = (com.ibm.dse.base.FormatElement)
					com.ibm.dse.base.FormatElement.getExternalizer().
					convertTagToObject(locInnerDecorators);

			this.add(locSubElementFormat);
			// When the type collection lacks a command, an empty string is pushed here and
			// overrides the FormsStringFormat default.
			if(locSubElementFormat instanceof com.ibm.dse.services.formsprint.FormsStringFormat)
			{ // set the parameter of this FormsStringFormat with the commands values
				// and the FormsStringFormat default values
				((com.ibm.dse.services.formsprint.FormsStringFormat) locSubElementFormat).
						setCommandField(locCommandField);
				((com.ibm.dse.services.formsprint.FormsStringFormat) locSubElementFormat).
						setCommandGlobal(locCommandGlobal);
				((com.ibm.dse.services.formsprint.FormsStringFormat) locSubElementFormat).
						setCommandPrompt(this.getCommandPrompt());
				((com.ibm.dse.services.formsprint.FormsStringFormat) locSubElementFormat).
						setInBetweenSeparator(locSeparator);
			}
			else
				if(locSubElementFormat instanceof com.ibm.dse.base.IndexedCollectionFormat)
				{ // The elements for this indexedCollection are RecordFormat, then SubIterate
				  // contains all the FormsStringFormat for each elements in the indexedCollection
					locInnerEnumeration =
							((com.ibm.dse.base.RecordFormat)
							((com.ibm.dse.base.IndexedCollectionFormat)locSubElementFormat).
							getElement()).getEnumeration();
					// Get all the FormsStringFormat for each elemnt in the indexed collection
					while(locInnerEnumeration.hasMoreElements())
					{
						// The indexed collection's element must be a RecordFormat. Only
						// FormsStringFormats directly inside it are configured; formats nested
						// deeper keep their own values.
						locSubElementFormat = (com.ibm.dse.base.FormatElement)locInnerEnumeration.nextElement();
						
						// If locSubElementFormat is a FormsStringFormat set its
						// parameters with the commands values
						if(locSubElementFormat instanceof com.ibm.dse.services.formsprint.FormsStringFormat)
						{
							// set the parameter of the FormsStringFormat with the commands values
							// and the FormsStringFormat default values
							((com.ibm.dse.services.formsprint.FormsStringFormat) locSubElementFormat).
									setCommandField(locCommandField);
							((com.ibm.dse.services.formsprint.FormsStringFormat) locSubElementFormat).
									setCommandGlobal(locCommandGlobal);
							((com.ibm.dse.services.formsprint.FormsStringFormat) locSubElementFormat).
									setCommandPrompt(this.getCommandPrompt());
							((com.ibm.dse.services.formsprint.FormsStringFormat) locSubElementFormat).
									setInBetweenSeparator(locSeparator);
						}
					}
				}
		}
	}
	// link the decorators of the tag to this format
	return ((com.ibm.dse.base.FormatExternalizer)
			com.ibm.dse.base.FormatElement.getExternalizer()).linkToDecorators(
			this, locDecorators);
}
private void setCommandJob(String commandJob) {
	this.commandJob = commandJob;
}
private void setCommandPrinter(String commandPrinter) {
	this.commandPrinter = commandPrinter;
}
private void setCommandPrompt(String commandPrompt) {
	this.commandPrompt = commandPrompt;
}
private void setFormName(String formName) {
	this.formName = formName;
}
private void setParametersForJobCommand(String parametersForJobCommand) {
	this.parametersForJobCommand = parametersForJobCommand;
}
/**
 * This is the only way to set the printer; initializeFrom does not read it from the tag.
 */
public void setPrinterName(String fulyQualifiedPrName)
{
	printerName = fulyQualifiedPrName;
}
/**
 * Returns null when the header plus NewLine is absent. Otherwise the header and all text before it
 * are dropped, and super unformats the rest.
 */
public com.ibm.dse.base.DataElement unformatContext(String str, com.ibm.dse.base.Context dataContext) throws com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEInvalidArgumentException
{
	String command = this.getCommandPrompt() + this.getCommandJob() +
							Constants.Blank + this.getFormName();
	// add the optionals parameters to the CommandJob command if they are present
	if(!this.getParametersForJobCommand().equals(Constants.EmptyString))
		command = command + Constants.Blank + this.getParametersForJobCommand();
	
	//The following commands will be used as comparaison string
	command = command + Constants.NewLine;
	//Now the string is created, let's check if command is contained in the received string 
	int index = str.indexOf(command);
	// if command is in str is the started FormsRecordFromat
	if(index!=-1)
	{
		//remove the command and what precedes it from the String that has to be unformatted
		str = str.substring(index+command.length());
		return super.unformatContext(str, dataContext);
	}
	else
		return null;
}
/**
 * Same header rule as unformatContext: null when the header is absent, otherwise super gets only
 * the text after it.
 */
public com.ibm.dse.base.KeyedCollection unformatKeyedCollection(String str, com.ibm.dse.base.KeyedCollection keyedCollection) throws com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEInvalidArgumentException
{
	String command = this.getCommandPrompt() + this.getCommandJob() +
							Constants.Blank + this.getFormName();
	// add the optionals parameters to the CommandJob command if they are present
	if(!this.getParametersForJobCommand().equals(Constants.EmptyString))
		command = command + Constants.Blank + this.getParametersForJobCommand();
	
	//The following commands will be used as comparaison string
	command = command + Constants.NewLine;
	//Now the string is created, let's check if command is contained in the received string 
	int index = str.indexOf(command);
	// if command is in str is the started FormsRecordFromat
	if(index!=-1)
	{
		//remove the command and what precedes it from the String that has to be unformatted
		str = str.substring(index+command.length());
		return super.unformatKeyedCollection(str, keyedCollection);
	}
	else
		return null;
}
}
