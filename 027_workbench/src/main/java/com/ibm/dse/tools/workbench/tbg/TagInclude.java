/*
 * Handles an include tag. The template attribute is run through TagSubst to get a name, which is
 * opened as a URL or as a local file. The opened text is parsed by a new TbgParser in a child
 * context from getNewContext. Opening and closing are written to the context's log, and parse
 * warnings and errors become flags on the caller's context. A name that cannot be opened becomes a
 * warning, not an error.
 */
package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * class TAG <INCLUDE>
 */
public class TagInclude implements TagProcessor
{
	// copyrights string
	private final static String COPYRIGHT = "Licensed Materials - Property of IBM " + "5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or " + "disclosure restricted by GSA ADP Schedule " + "Contract with IBM Corp ";
	
  private TbgContext context;
  
  private final static String TBG_INCLUDE= "include";
  private final static String TBG_INCLUDE_FILE= "template";
  private final static char DOT= '.';

	private final static String _TBG= "TBG";
	private final static String _IDE= "IDE";
	private final static String _HOME= "home";	
	private final static String _INCLUDE_OPENED= "includeOpened";
	private final static String _INCLUDE_CLOSED= "includeClosed";
	private final static String _INCLUDE_NOT_FOUND= "includeNotFound";
  private final static String _SYNTAX_INCLUDE1= "syntaxInclude1";
  private final static String _SYNTAX_INCLUDE2= "syntaxInclude2";

  public TagInclude(){ }
  
  public String generate(TbgContext tc) throws WorkbenchException, TbgException
  {
		this.context= tc;
    
    String fileName= null;
    
    fileName= TbgTagParser.getAttribute(context.expression, TBG_INCLUDE_FILE);
    if (fileName != null)
    {
		  // The substituted name replaces context.expression, so the warnings below report that
		  // name rather than the tag text.
		  context.expression= fileName;
      fileName= new TagSubst().substTag(context);
      
	    String[] strings= { fileName };

      if (fileName != null)
      {
        try
        {
          BufferedReader in= null;
          // Any name that is not a URL goes through getFile and must be an existing file;
          // otherwise the IOException leads to the includeNotFound warning.
          if (TbgTagParser.isURL(fileName))
          {
            in= new BufferedReader(new InputStreamReader((new URL(fileName)).openStream()));
          }
          else
          {
        	  String nf= getFile(fileName);
            if (TbgTagParser.isFile(nf))
            {
              in= new BufferedReader(new FileReader(nf));
            }
            else throw new IOException();
          }
          context.log.write(WorkbenchLanguage.getText(_TBG, "includeOpened", strings)+ "\r\n");
          TbgParser parser= new TbgParser();

          parser.setContext(getNewContext(in));

          try
          {
         	  parser.generate(true);
         	}
          catch (TbgException tex)
          {
           	// WARNING and ERROR become flags, and BREAK and BREAK_ALL propagate. Any other type
           	// ends here with no flag set.
           	if(tex.type== TbgException.WARNING)
           	{
           	  context.warnings= true;
           	}
           	else if(tex.type== TbgException.ERROR)
           	{
           	  context.errors= true;
           	}
           	else if (tex.type== TbgException.BREAK || tex.type== TbgException.BREAK_ALL)
           	{
           		throw tex;
           	}
         	}
          finally
          {
            // Closing and the includeClosed line run even after a parse exception; an IOException
            // raised here also ends as the not-found warning.
            if (in != null) in.close();
          	context.log.write(WorkbenchLanguage.getText(_TBG, "includeClosed", strings)+ "\r\n");
          }
        }
        catch (IOException iex)
        {
          context.setWarning(WorkbenchLanguage.getText(_TBG, _INCLUDE_NOT_FOUND, strings));
        }
      }
      else
      {
        context.setWarning(WorkbenchLanguage.getText(_TBG, _SYNTAX_INCLUDE1, new String[]{ context.expression }));
      }
    }
    else
    {
      context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_INCLUDE2, new String[]{ context.expression, TBG_INCLUDE_FILE }));
    }
		return null;
  }
  

	/**
	 * Trims the name and, if it starts with '.', prefixes the IDE home setting and a backslash,
	 * e.g. "./a.tpl" becomes home + "\./a.tpl". An empty trimmed name makes charAt(0) throw.
	 */
	private String getFile(String f)
	{
		String g= f.trim();
		if(g.charAt(0)== DOT)
		{
			g= WorkbenchSettings.getProperty(_IDE, _HOME)+ "\\"+ g;
		}
		return g;
	}


  /**
   * The child's indent is thisTab followed by actTab, and either may be null. Loop, loop
   * attribute, allowed-value and global tables are copied into a new variable table, but locals
   * are not. Line numbering restarts at 0 for the included source.
   */
  private TbgContext getNewContext(BufferedReader in)
  {
  	
  		String thisTab= context.thisTab;
	    if (context.actTab != null)
	    {
	      if (thisTab != null)
	        thisTab+= context.actTab;
	      else thisTab= context.actTab;
	    }

	    TbgContext tcx= new TbgContext(this.context);
	    tcx.thisTab= thisTab;

      // create new variable table
      TbgVariables vars= new TbgVariables();

      // copy loop and attribute table
      vars.copyLoopVariables(context.variables.getLoop());
      vars.copyLoopAttrVariables(context.variables.getLoopAttr());
      vars.copyLoopAllowedValuesVariables(context.variables.getLoopAllowedValues());
      // copy global table
      vars.copyGlobalVariables(context.variables.getGlobal());
      // set reader, variables and line number
      tcx.setReader(in);
      tcx.variables= vars;
      tcx.lineNumber= 0;
      
      return tcx;
  }

}
