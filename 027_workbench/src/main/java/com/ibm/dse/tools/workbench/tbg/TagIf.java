/*
 * Handles a conditional template block. The lines after the if tag are read from the context's
 * reader and split into a then-part and an optional else-part at the top-level else tag. The
 * condition tag is taken from the first non-blank then-line, and evaluate resolves its operands
 * through TagSubst. Only the chosen branch is handed to a new TbgParser running on a copy of the
 * context. ifLines, elseLines and conditionLines record how many lines each pass consumed, so
 * generate can set the nested parser's start line and move the outer line number past the whole
 * block.
 */
package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.WBInputOutputException;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.IOException;

/**
 * class TAG &lt;IF>
 */

public class TagIf implements TagProcessor
{
	// copy rights string
	private final static String COPYRIGHT = "Licensed Materials - Property of IBM " + "5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or " + "disclosure restricted by GSA ADP Schedule " + "Contract with IBM Corp ";
	
  /**
   * Set by generate on each call; the helpers read lines from its reader and report through it, so
   * they run only after generate has stored it.
   */
  private TbgContext context;
  
	private final static String TBG_IF=  "if"; 
	private final static String TBG_ELSE=  "else"; 
	private final static String TBG_COND=  "condition"; 
	private final static String TBG_COND_OP1= "op1";
	private final static String TBG_COND_COMP= "comp"; 
	private final static String TBG_COND_OP2= "op2";
	
	private final static String TBG_NOT_EQUAL= "!=";
	private final static String BR= "\r\n";

  /**
   * TAG private members
   */
  private int elseLines = 0;
  /**
   * ifLines counts the lines read by getIfText, including the else or closing if line that ended
   * the then-part; elseLines, above, counts the lines read by getElseText.
   */
  private int ifLines = 0;
  private int conditionLines = 0;
  
	private final static String _TBG= "TBG";
	private final static String _SYNTAX_CONDITION= "syntaxCondition";
	private final static String _SYNTAX_IF1= "syntaxIf1";
	private final static String _SYNTAX_IF2= "syntaxIf2";
	private final static String _SYNTAX_IF3= "syntaxIf3";
	private final static String _SYNTAX_IF4= "syntaxIf4";
	private final static String _SYNTAX_IF5= "syntaxIf5";
	private final static String _READING_FILE= "readingFile";


  public TagIf()
  { }


  /**
   * evaluate
   */
  private boolean evaluate(String line) throws WorkbenchException
  {
  	// With op1 alone, the result is whether TagSubst yields a non-null value for it. With op2 as
  	// well, both are substituted and must be non-null and equal ignoring case. comp "!=" inverts
  	// the result at the end, e.g. values "abc" and "ABC" give true, then false. A missing op1
  	// records an error and yields false.
  	boolean go= false;
    boolean not= false;
  	
  	String op1;
  	if ((op1= TbgTagParser.getAttribute(line, TBG_COND_OP1))== null)
  	{
  		context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_CONDITION, new String[]{ line, TBG_COND_OP1 }));
  	}
    else
    {
      String op2;
      String comp= TbgTagParser.getAttribute(line, TBG_COND_COMP);
      if (comp!= null && comp.equals(TBG_NOT_EQUAL)) not= true;
      
      if ((op2= TbgTagParser.getAttribute(line, TBG_COND_OP2))== null)
      {
        // context.expression is overwritten with each operand, so it no longer holds the tag text
        // after evaluation.
        context.expression= op1;
	      if ((new TagSubst().substTag(context)) != null)
	        go= true;
      }
      else
      {
        context.expression= op1;
        op1= new TagSubst().substTag(context);
        context.expression= op2;
        op2= new TagSubst().substTag(context);
	
        if (op1!= null && op2!= null && op1.equalsIgnoreCase(op2))
          go= true;
      }   
    }
    if (not) go= !go;
    return go;
  }

  
  /**
   * Consumes the whole if block from the reader first, then parses only the chosen branch with its
   * own reader and start line. A WARNING sets the warnings flag, BREAK and BREAK_ALL propagate,
   * and any other type sets the errors flag. Always returns null.
   */
  public String generate(TbgContext tc) throws WorkbenchException, TbgException
  {
  	this.context= tc;

    int lineNumber= this.context.lineNumber;

  	String condition= null;
  	CharArrayReader logError= null;
  	
    try
    {
    	// get if and else text
    	char[][] if_text= getIfText();
    	char[] if_then= if_text[0];
    	char[] if_else= if_text[1];
    	
    	char[] lineChar= null;
    	
    	// get condition
    	if ((condition = getCondition(if_then)) != null)
    	{
        lineChar= outCondition(if_then);
	      // evaluate condition
	      if (evaluate(condition))
        {
          if (lineChar!= null)
          {
            logError= new CharArrayReader(lineChar);
          	// Offsets the nested start by the lines before the kept text; a condition on the first
          	// body line gives conditionLines 1 and no shift.
          	lineNumber+= (conditionLines- 1);
          }
        }
        else
        {
          // A block without an else tag gets an empty else array, so a false condition parses
          // nothing; if_else is null only if getIfText failed first.
          if (if_else!= null)
          {
	          logError= new CharArrayReader(if_else);
            lineNumber+= (ifLines- 1);
          }  
        }
      	
        if (logError!= null)
      	{
	  	    TbgParser parser= new TbgParser();
	        TbgContext tcx= new TbgContext(this.context);

          tcx.setReader(logError);
          tcx.lineNumber= lineNumber;
	        parser.setContext(tcx);
	        parser.generate(false);
      	}
  	}
  	else
  	{
  	  context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_IF5, new String[]{ context.expression }));
  	}
    }
    catch(TbgException tex)
    {
      if (tex.type== TbgException.WARNING)
      {
        context.warnings= true;
      }
      else  
      {
      	if (tex.type== TbgException.BREAK)
      	{
      		throw tex;
      	}
      	else if (tex.type== TbgException.BREAK_ALL)
      	{
       		throw tex;
      	}
      	else context.errors= true;
      }
    }
    finally
    {

      // Runs even after an exception. The base is the tag's line, e.g. 10 with ifLines 5 and
      // elseLines 3 gives 17.
      context.lineNumber= this.context.lineNumber + ifLines + elseLines - 1;
      
    }

  	return null;
  }
  

  /**
   * get the condition clause from "if" block of text
   */
  private String getCondition(char[] if_)
  {
    // Finds the first non-blank line and, if it begins with the condition tag, returns the text
    // from that line's start through the first '>', trimmed. Otherwise, or for null or
    // newline-free text, it returns null.
    String lastToken= null;
    if (if_== null) return lastToken;

    String s_= new String(if_);
    
    boolean finished= false;
    while (!finished)
    {
      if (s_.indexOf("\n")>= 0)
      {
        String s2_= (s_.substring(0, s_.indexOf("\n"))).trim();
        if (s2_.length()!= 0)
        {
          finished= true;
          if (s2_.indexOf("<dsewb:"+ TBG_COND)== 0)
          {
            lastToken= s_.substring(0, s_.indexOf(">")+ ">".length()).trim();
          }
        }
        s_= s_.substring(s_.indexOf("\n")+ 1);
      }
      else
      {
        finished= true;
      }
    }
    return lastToken;
  }


  /**
   * get the "else" block of text up to the closing "if" tag
   */
  private char[] getElseText() throws TbgException, IOException
  {
    // Reads the else-part up to the top-level closing else tag while tracking nested if tags. It
    // then allows only blank lines before the closing if tag. End of input, a closing if at top
    // depth, or any other non-blank line throws an ERROR TbgException.
    boolean finished= false;
    int ifSubLevel= 1;
    
    elseLines= 0;
    
    String line= null;
    
    CharArrayWriter logLabel= new CharArrayWriter();

    while (!finished)
    {
      line= context.in.readLine();
      if (line== null)
      {
	      throw new TbgException(TbgException.ERROR, WorkbenchLanguage.getText(_TBG, _SYNTAX_IF2));
      }
    	   
      elseLines++;
      
      if (TbgTagParser.contains(line, "</dsewb:"+ TBG_ELSE+ ">"))
      {
        if (ifSubLevel == 1)
        {
          finished = true;
        }


      }
      
      if (TbgTagParser.contains(line, "</dsewb:"+ TBG_IF+ ">"))
      {
        if (--ifSubLevel <= 0)
        {
          throw new TbgException(TbgException.ERROR, WorkbenchLanguage.getText(_TBG, _SYNTAX_IF1));
        }
      }
      else
      {
        if (TbgTagParser.contains(line, "<dsewb:"+ TBG_IF))
        {
          ++ifSubLevel;
        }
      }
      if (!finished)
      {

        logLabel.write(line+ BR);
      }
    }
    
    finished= false;

    while (!finished)
    {
      line= context.in.readLine();
      if (line== null)
      {
	      throw new TbgException(TbgException.ERROR, WorkbenchLanguage.getText(_TBG, _SYNTAX_IF4));
      }
    	   
      elseLines++;
      if (!line.trim().equals(""))
      {
        if (TbgTagParser.contains(line, "</dsewb:"+ TBG_IF+ ">"))
        {
          finished = true;
        }
        else
        {
          boolean errorCond= true;
          throw new TbgException(TbgException.ERROR, WorkbenchLanguage.getText(_TBG, _SYNTAX_IF3));
        }
      }
    } 

    return logLabel.toCharArray();    
  }


  /**
   * get the "if" block and the "else" block of text
   */
  private char[][] getIfText() throws WBInputOutputException
  {
    // The line that ends the then-part is counted but not copied, and each copied line gets
    // "\r\n". Syntax failures go to context.setError and leave unfilled slots null. Read failures
    // are reported and rethrown as WBInputOutputException.
    char[][] ret= new char[2][];
    ifLines= 0;
    try
    {
      CharArrayWriter ifBlock= new CharArrayWriter();
      boolean finished= false;
      int ifSubLevel= 1;
      String line= null;

      while (!finished)
      {
        line= context.in.readLine();
        if (line== null)
        {
		      throw new TbgException(TbgException.ERROR, WorkbenchLanguage.getText(_TBG, _SYNTAX_IF4));
        }
        ifLines++;
        if (TbgTagParser.contains(line, "</dsewb:"+ TBG_IF+ ">"))
        {
	        if (--ifSubLevel== 0)
	        {
	          finished= true;
	        }
        }
        else
        {
          if (TbgTagParser.contains(line, "<dsewb:"+ TBG_ELSE+ ">") && ifSubLevel == 1)
          {
            finished = true;
          }
          else
          {
            if (TbgTagParser.contains(line, "<dsewb:"+ TBG_IF))
            {
              ++ifSubLevel;
            }
          }
        }
        if (!finished)
        {
	  	  	ifBlock.write(line+ BR);
        }
      }
      ret[0]= ifBlock.toCharArray();
      	
      // Depth still 1 means the loop stopped at an else tag; otherwise the closing if was reached
      // and the else-part is empty.
      if (ifSubLevel == 1)
      {
        ret[1]= getElseText();
      }
      else ret[1]= (new CharArrayWriter()).toCharArray();
    }
    catch(TbgException e)
    {
      context.setError(e.getMessage());
    }
    catch(IOException ie)
    {
      context.setError(WorkbenchLanguage.getText(_TBG, _READING_FILE)+ ie.toString());
      throw new WBInputOutputException(ie.toString());
    }
    return ret;
  }


  /**
   * outCondition
   */
  private char[] outCondition(char[] if_)
  {
    // Counts lines into conditionLines up to the first non-blank one. When that line is the
    // condition tag, it copies the block from the '\r' that ends it, relying on the "\r\n" endings
    // getIfText writes. E.g. a 25-character tag line plus "\r\n", then "X\r\n", give a
    // 27-character prefix, offset 25 and length 4.
    if (if_== null) return null;
    
    CharArrayWriter condBlock= new CharArrayWriter();
    String s_, s2= new String();
    s_= new String(if_);
    
    boolean finished= false;
    while (!finished)
    {
      if (s_.indexOf("\n") >= 0)
      {
        s2= s2+ s_.substring(0, s_.indexOf("\n")+ 1);
        String s3_= (s_.substring(0, s_.indexOf("\n"))).trim();
        conditionLines++;
        if (s3_.length()!= 0)
        {
          finished= true;
        }
        if (s3_.indexOf("<dsewb:"+ TBG_COND)== 0)
        {
          condBlock.write(if_, s2.length()- 2, if_.length- s2.length()+ 1);
        }
        s_= s_.substring(s_.indexOf("\n")+ 1);
      }
      else
      {
        finished= true;
      }
    }
    return condBlock.toCharArray();
  }
}
