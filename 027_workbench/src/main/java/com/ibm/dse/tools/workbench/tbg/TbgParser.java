package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.WBInputOutputException;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.io.IOException;

/**
 * Reads a TBG file, parses it and launches the generation of the result, which is written over a stream.
 */
public class TbgParser
	implements TbgNames
{

  //
  // Contains all the global data needed to generate the code.
  //
  public TbgContext context;
  //
  //   Slash.
  //
  private final static char SLASH = '/';
  //
  //  Blank.
  //
  private final static String BLANK = " ";
  //
  // Error messages.
  //
  private final static String _TBG = "TBG";

  private final static String _EMPTY_TAG = "emptyTag";

  private final static String _NOT_END_TAG = "notEndingTag";

  private final static String _NOT_VALID_TAG = "notValidTag";

  private final static String _INSTANCE_ERROR = "instanceError";

/**
 * Finds a tag in the selected line and generates the result moving to the next line.
 * @param	line	the line 
 * @exception	TbgException
 * @exception	WorkbenchException
 */
  private void findTag(String line)
  	throws TbgException, WorkbenchException
  {
  	String newLine = line;
  	String result = null;
  	String tag;
  	String text;
  	// The tag is the text between the first INI_TAG and the next END_TAG; for "ab<dsewb:x y/>cd"
  	// the tag is "x y/", the text is "ab" and newLine is "cd".
  	tag = newLine.substring(newLine.indexOf(INI_TAG)+INI_TAG.length(), newLine.indexOf(END_TAG,
  										   newLine.indexOf(INI_TAG)+INI_TAG.length()));
	text = newLine.substring(0, newLine.indexOf(INI_TAG));
	newLine = newLine.substring(newLine.indexOf(END_TAG, newLine.indexOf(INI_TAG)+INI_TAG.length()) 
																+ END_TAG.length());
	// if is tag without descriptor (<dsewb:>)
  	if (tag.trim().length() == 0)
  	{
  		// An empty tag is written back as it was, with the warning recorded.
  		context.setWarning(WorkbenchLanguage.getText(_TBG, _EMPTY_TAG) + line);
  		if (context.thisTab != null)
  		{
  			context.out.write(context.thisTab + text  
			+ INI_TAG + tag + END_TAG);
  		}
  		else
  		{
  			context.out.write(text  
			+ INI_TAG + tag + END_TAG);
  		}
  		readLine(newLine);
  	}
  	// HERE it has his tag descriptor from the file
  	// tbgTag return a string.
  	else if ((result = tbgTag(tag, line)) != null)
  	{
  		context.out.write(text + result);				
		// The rest of the line is parsed recursively, so several tags on one line are handled left
		// to right.
		readLine(newLine);
  	}
  }
/**
 * Generates the result setting the tabulation.
 * @param	setTabs	Whether the tabulation should be written or not.
 * @exception	TbgException
 * @exception	WorkbenchException
 */
  public void generate(boolean setTabs)
  	throws TbgException, WorkbenchException
  { 
    String line = null;
	// actTab holds the indentation of the last tag line processed in this context.
	if (setTabs && context.actTab != null)
	{
		context.out.write(context.actTab);
	}
    try
    {
      while ((line = context.in.readLine()) != null)
      {
        context.lineNumber++;
		readLine(line);
      }
    }
    catch(IOException ex)
    {
      throw new WBInputOutputException("IO Exception: " + ex);
    }    
    // Errors and warnings recorded during parsing are raised only once the whole input has been
    // processed.
    if (context.errors)
    {
    	throw new TbgException(TbgException.ERROR);
    }
    else if (context.warnings)
    {
    	throw new TbgException(TbgException.WARNING);
    }
  }
/**
 * Read a line of the tbg file
 * @param	line 	String
 * @exception	TbgException
 * @exception	WorkbenchException
 */
  private void readLine(String line)
  	throws TbgException, WorkbenchException
  {
	  // the tag end has to follow the tag beginning
	  if ((TbgTagParser.contains(line, INI_TAG)) && (line.indexOf(END_TAG, line.indexOf(INI_TAG)) != -1))
	  {
		findTag(line);
	  }
	  else if (TbgTagParser.contains(line, INI_TAG))
	  {
	  	context.setWarning(WorkbenchLanguage.getText(_TBG, _NOT_END_TAG, new String[]{line,END_TAG}));
	  	context.out.write(line);
	  }
	  else
	  {
	  	context.out.write(line);
	  }
  }
/**
 * @param	context		TbgContext
 */
  public void setContext(TbgContext context)
  {
  	this.context = context;
  }
/**
 * Generates the text related to a TBG tag.
 * @param	tag	String
 * @param	line 	original line to set correctly the tabs 
 * @exception	TbgException
 * @exception	WorkbenchException
 */
  private String tbgTag(String tag, String line)
  	throws TbgException, WorkbenchException
  {
  	String ret = null;
  	String name = null;
  	TagProcessor processor = null;
  	String expression = "";
  	tag = tag.trim(); // trims the tag
  	// Is a simple tag? ends with "/>"
  	if (tag.charAt(tag.length() - 1) == SLASH)
  	{
		tag = tag.substring(0, tag.length() - 1);
  	}
  	// For "loop name=\"a\"" the name is "loop" and the expression is "name=\"a\"".
  	if (TbgTagParser.contains(tag, BLANK))
  	{
  		name = tag.substring(0, tag.indexOf(BLANK));
  		expression = tag.substring(tag.indexOf(BLANK)).trim();
  	}
  	else
  	{
  		name = tag;
  	}
  	context.expression = expression;
  	context.actTab = TbgTagParser.getTab(line);
	String className = context.tagNames.getClass(name);
	if(className != null)
	{
		try
		{
	    	// The processor class is looked up by tag name and built through its public no-arg
	    	// constructor; any failure becomes a WorkbenchException naming the class.
	    	processor = (TagProcessor)(Class.forName(className).getConstructor().newInstance(null));
	    }
	    catch (Exception ex)
	    {
			throw new WorkbenchException(WorkbenchLanguage.getText(_TBG, _INSTANCE_ERROR, new String[]{className}));
    	}
		ret = processor.generate(context);
	}
    else
    {
    	// An unknown tag records an error and yields null, so nothing is written for it.
    	context.setError(WorkbenchLanguage.getText(_TBG, _NOT_VALID_TAG, new String[]{line}));
    }
    return ret;
  }  
}
