package com.ibm.dse.services.formsprint;

/**
 * A FormsStringFormat creates the string of a field to be sent to a Forms printer
 * and reads the value of a field back from such a string.
 */
public class FormsStringFormat extends com.ibm.dse.base.StringFormat
{
	private static final String COPYRIGHT =
	"Licensed Materials - Property of Sample Vendor "+
	"5648-D89 "+
	"(C) Copyright Sample Vendor 1998, 1999 All Rights Reserved. "+
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted "+
	"by GSA ADP Schedule Contract with Sample Vendor ";

	//Hashtable to store the constants that will be used to generate the string
	private com.ibm.dse.base.Hashtable commands = new com.ibm.dse.base.Hashtable(4);

/**
 * The defaults go in after super(): prompt "#", field "FILLFIELD", global "DEFGLOBAL", separator
 * blank. FormsRecordFormat overwrites all four.
 */
public FormsStringFormat() {
	super();
	
	initializeCommands();
}
public FormsStringFormat(String readName) throws java.io.IOException {
	super(readName);
	
	initializeCommands();
}
public String[] extract(String str) throws com.ibm.dse.base.DSEInvalidArgumentException {
	String[] str_extraction = new String[2];
	
	//first extract the command before value from str
	int index_first_command = str.indexOf(this.getCommandPrompt());
	// When str has no prompt, all of it is returned as the first element with an empty remainder.
	if(index_first_command != -1)
	{
		//Look for the second command prompt
		int index_second_command = str.substring(index_first_command+1).indexOf(this.getCommandPrompt());
		if(index_second_command!=-1)
		{
			//the format for this DataField is been found
			str_extraction[0] = str.substring(index_first_command,index_second_command+1);
			// the remaining data is for the next FormsStringFormat
			str_extraction[1] = str.substring(index_second_command+1);
		}
		else
		{// the end of the substring is the end of the string
		 // so it isn't possible to extract that Format
			str_extraction[0] = str;
			str_extraction[1] = Constants.EmptyString;
		}
	}
	else
	{
		// The field is not been found
		str_extraction[0] = str;
		str_extraction[1] = Constants.EmptyString; // The String after cut is empty
	}
	return str_extraction;
}
/**
 * The field must be a formsprint DataField because of the cast. Example with defaults: type FIELD,
 * name "amount" and formatted value "100" give newline + "#FILLFIELD amount 100".
 */
public String formatField(com.ibm.dse.base.DataField field) throws com.ibm.dse.base.DSEInvalidClassException {
	String type;

	type = ((DataField)field).getType();
	
	//build the String related to this input data field
	StringBuffer firstPartOfCompleteString = new StringBuffer(20);
	firstPartOfCompleteString.append(Constants.NewLine);	//first NewLine
	firstPartOfCompleteString.append(this.getCommandPrompt() //Prompt for new command
			+ this.getCommandType(type) //Command for either a field or global
			+ Constants.Blank);
	firstPartOfCompleteString.append(field.getName() + this.getInBetweenSeparator());
	firstPartOfCompleteString.append(super.formatField(field));

	return firstPartOfCompleteString.toString();
	
}
private String getCommandField()
{
	return (String)commands.get(Constants.Field);
}
private String getCommandGlobal()
{
	return (String)commands.get(Constants.Global);
}
private String getCommandPrompt()
{
	return (String)commands.get(Constants.Prompt);
}
private String getCommandType(String type) 
{
	if(type.equals(Constants.Field))
		return this.getCommandField();
	else
		//Any other type is handled as global
		return this.getCommandGlobal();
}
private String getInBetweenSeparator()
{
	return (String)commands.get(Constants.Separator);
}
/**
 * The keys are the Constants type names, so a FIELD type finds its command under the same string.
 */
private void initializeCommands()
{
	commands.put(Constants.Field, Constants.Default_Field_Command);
	commands.put(Constants.Global, Constants.Default_Global_Command);	
	commands.put(Constants.Prompt, Constants.Default_Prompt);
	commands.put(Constants.Separator, Constants.Default_Separator);
}
public void setCommandField(String commandName)
{
	commands.put(Constants.Field, commandName);
}
public void setCommandGlobal(String commandName)
{
	commands.put(Constants.Global, commandName);
}
public void setCommandPrompt(String prompt)
{
	commands.put(Constants.Prompt, prompt);
}
public void setInBetweenSeparator(String separator)
{
	commands.put(Constants.Separator, separator);
}
/**
 * Returns null when the field is not a formsprint DataField, or when the command or the name plus
 * separator is missing.
 */
public com.ibm.dse.base.DataField unformatField(String str, com.ibm.dse.base.DataField field)
{
	String commandToLookfor = Constants.EmptyString;
	//Cast is used to the particular DataField that will be used.
	try
	{
		DataField myField = (DataField)field;
		//Build the string of prompt+commandType+Blank, for example: "#F- "
		commandToLookfor = this.getCommandPrompt() + this.getCommandType(myField.getType()) + Constants.Blank ;
	}
	catch(ClassCastException e)
	{
		return null;
	}
	
	// This takes the first occurrence of the command anywhere in str.
	int index_command = str.indexOf(commandToLookfor);
	if( index_command != -1)
	{
		//Now get the value of the field
		//1) move to the next charater after commandToLookfor , then get the value
		String dataFieldString = str.substring(index_command+commandToLookfor.length());

		//2) The name of the field has to match exactly the name in the string that has to be unformatted
		String tmpCommandToLookFor =field.getName()+this.getInBetweenSeparator();		
		int index_name = dataFieldString.indexOf(tmpCommandToLookFor);
		if(index_name != -1)
		{
			// The value runs to the end of str less one trailing NewLine, so str must hold only
			// this field. The raw text is stored without calling super.unformatField.
			dataFieldString = dataFieldString.substring(index_name+tmpCommandToLookFor.length() );
			// if dataFieldString ends with a NewLine character remove it
			if(dataFieldString.endsWith(Constants.NewLine))
				dataFieldString = dataFieldString.substring(0,dataFieldString.length()-1);
			// set the value read in the dataField
			field.setValue(dataFieldString);
			return field;
		}
		else
		{// no field found with the same name
			return null;
		}
	}
	else
		// the occurrence doesn't exist in the string
		return null;
}
}
