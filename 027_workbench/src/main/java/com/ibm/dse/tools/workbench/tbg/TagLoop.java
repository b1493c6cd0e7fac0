/*
 * Handles a loop tag. generate checks its attributes, reads the loop body from the context's
 * reader into loopText, and dispatches on the looping attribute to one of the begin methods. Each
 * begin method resolves an optional parent row and sets up a TbgLoop on the context's data manager
 * with a derived context. It then hands the loop the body text and ends the loop in a finally
 * step. Nested loop tags stay inside the body text, and lineNumber carries the consumed line count
 * back to the outer context.
 */
package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WBInputOutputException;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.io.CharArrayWriter;
import java.io.IOException;

/**
 * class TAG <LOOP>
 */
public class TagLoop implements TagProcessor
{

	// copyrights string
	private final static String COPYRIGHT = "Licensed Materials - Property of IBM " + "5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or " + "disclosure restricted by GSA ADP Schedule " + "Contract with IBM Corp ";
	
  private TbgContext context;
  
  private final static String TBG_LOOP= "loop";

  private final static String TBG_LOOP_ID= "iterateOver";
  private final static String TBG_LOOP_VAR= "innerElementName";
  private final static String TBG_LOOP_TYPE= "looping";
  private final static String TBG_LOOP_TYPE_ELEM= "elements";
  private final static String TBG_LOOP_TYPE_PROP= "properties";
  private final static String TBG_LOOP_TYPE_ATTR= "attributes";
  private final static String TBG_LOOP_TYPE_COMP= "components";
  private final static String TBG_LOOP_TYPE_INHE= "inheritance";
  private final static String TBG_LOOP_TYPE_ALLOWED_VALUES= "allowed_values";

  /**
   * loopText holds the body read by getLoopText; lineNumber is the count of lines that read
   * consumed, closing tag included.
   */
  private CharArrayWriter	loopText;
  private int lineNumber;
  
  private final static String BR= "\r\n";
    
	private final static String _TBG= "TBG";
	private final static String _SYNTAX_LOOP1= "syntaxLoop1";
	private final static String _SYNTAX_LOOP2= "syntaxLoop2";
	private final static String _SYNTAX_LOOP3= "syntaxLoop3";


  public TagLoop(){}


  /**
   * private method : beginLoopAllowedValues
   */
  private void beginLoopAllowedValues(String varName, String var) throws TbgException, WorkbenchException
  {
  	// If the iterateOver text resolves to a known variable, that row becomes the parent and var is
  	// narrowed by getVariableOut. WARNING and ERROR become flags, BREAK and BREAK_ALL propagate,
  	// and other types are dropped. The finally step always ends the loop.
  	TableRow parent= null;

    TbgLoop loop= new TbgLoop(context.dataManager);
    
  	parent= context.variables.getVariable(TbgTagParser.getVariable(var));
  	if (parent!= null) var= TbgTagParser.getVariableOut(var);

    loop.iniAllowedValues(getNewContext(), varName, var, parent);
    
    try    
    {
	    loop.loop(loopText.toCharArray());
    } 
    catch (TbgException tex)
    {
      if (tex.type== TbgException.WARNING)
      {  
      	context.warnings= true;
      }
      else if (tex.type== TbgException.BREAK)
      {
      	throw tex;
      }
      else if (tex.type== TbgException.BREAK_ALL)
       throw tex;
      else if (tex.type== TbgException.ERROR) context.errors= true;
    }      
    finally
    {
      loop.endAllowedValuesLoop();
    }
  }


  /**
   * private method : beginLoopElem
   */
  private void beginLoopElem(String varName, String var) throws TbgException, WorkbenchException
  {
  	// Same flow as the allowed-values loop, ended with endElemLoop.
  	TableRow parent= null;

    TbgLoop loop= new TbgLoop(context.dataManager);
    
  	parent= context.variables.getVariable(TbgTagParser.getVariable(var));
  	if (parent!= null) var= TbgTagParser.getVariableOut(var);

		loop.iniElem(getNewContext(), varName, var, parent);
    
    try    
    {
	    loop.loop(loopText.toCharArray());
    } 
    catch (TbgException tex)
    {
      if (tex.type== TbgException.WARNING)
      {  
      	context.warnings= true;
      }
      else if (tex.type== TbgException.BREAK)
      {
      	throw tex;
      }
      else if (tex.type== TbgException.BREAK_ALL)
       throw tex;
      else if (tex.type== TbgException.ERROR) context.errors= true;
    }      
    finally
    {
      loop.endElemLoop();
    }
  }


  /**
   * private method : beginLoopInhe
   */
  private void beginLoopInhe(String varName, String var) throws TbgException, WorkbenchException
  {
  	// Same flow, also ended with endElemLoop rather than a loop-specific end call.
  	TableRow parent= null;

    TbgLoop loop= new TbgLoop(context.dataManager);
    
  	parent= context.variables.getVariable(TbgTagParser.getVariable(var));
  	if (parent!= null) var= TbgTagParser.getVariableOut(var);

    loop.iniInhe(getNewContext(), varName, var, parent);
    
    try    
    {
	    loop.loop(loopText.toCharArray());
    } 
    catch (TbgException tex)
    {
      if (tex.type== TbgException.WARNING)
      {  
      	context.warnings= true;
      }
      else if (tex.type== TbgException.BREAK)
      {
      	throw tex;
      }
      else if (tex.type== TbgException.BREAK_ALL)
       throw tex;
      else if (tex.type== TbgException.ERROR) context.errors= true;
    }      
    finally
    {
      loop.endElemLoop();
    }
  }


  /**
   * private method : beginLoopProp
   */
  private void beginLoopProp(String varName, String var) throws TbgException, WorkbenchException
  {
  	TableRow parent= null;

    TbgLoop loop= new TbgLoop(context.dataManager);
    
  	parent= context.variables.getVariable(TbgTagParser.getVariable(var));
  	if (parent!= null) var= TbgTagParser.getVariableOut(var);

    // Unlike the other loops, this one gets a plain copy of the context instead of getNewContext,
    // so no new variable table is built here.
    loop.iniProp(new TbgContext(context), varName, var, parent);
    
    try    
    {
	    loop.loop(loopText.toCharArray());
    } 
    catch (TbgException tex)
    {
      if (tex.type== TbgException.WARNING)
      {  
      	context.warnings= true;
      }
      else if (tex.type== TbgException.BREAK)
      {
      	throw tex;
      }
      else if (tex.type== TbgException.BREAK_ALL)
       throw tex;
      else if (tex.type== TbgException.ERROR) context.errors= true;
    }      
    finally
    {
      loop.endPropLoop();
    }
  }


  /**
   * generate 
   */
  public String generate(TbgContext tc) throws WorkbenchException, TbgException
  {
		this.context= tc;
    
    // innerElementName, iterateOver and looping are all required. A missing one records
    // syntaxLoop3 naming it, and the body is not read.
    String var= TbgTagParser.getAttribute(context.expression, TBG_LOOP_VAR);
  	if (var == null)
    {
     context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_LOOP3, new String[]{ context.expression, TBG_LOOP_VAR }));
    }
	  else
	  {
    	String varIter= TbgTagParser.getAttribute(context.expression, TBG_LOOP_ID);
  		if (varIter == null)
    	{
      	context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_LOOP3, new String[]{ context.expression, TBG_LOOP_ID }));
    	}
	    else
	    {
	      String type= TbgTagParser.getAttribute(context.expression, TBG_LOOP_TYPE);
    	  if (type == null)
      	{
        	context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_LOOP3, new String[]{ context.expression, TBG_LOOP_TYPE }));
      	}
	      else
	      {
		  		// body text of the loop tag
		  		loopText= getLoopText(context.expression);

		  		// The inner element name must not already be a local, global or synchronized
		  		// variable. Otherwise syntaxLoop2 is recorded after the body has been consumed,
		  		// and the outer line number is not advanced.
		  		if (!context.variables.isLocal(var) && !context.variables.isGlobal(var) && !TbgVariables.isSynchronized(var))
		  		{
			      // properties and attributes share the property loop, and elements and components
			      // share the element loop. An unknown looping value runs nothing and records no
			      // error, though the line number still advances.
			      if (type.equals(TBG_LOOP_TYPE_PROP)) beginLoopProp(var, varIter);
		        if (type.equals(TBG_LOOP_TYPE_ATTR)) beginLoopProp(var, varIter);
	  	      if (type.equals(TBG_LOOP_TYPE_ELEM)) beginLoopElem(var, varIter);
		        if (type.equals(TBG_LOOP_TYPE_COMP)) beginLoopElem(var, varIter);
	  	      if (type.equals(TBG_LOOP_TYPE_INHE)) beginLoopInhe(var, varIter);
	  	      if (type.equals(TBG_LOOP_TYPE_ALLOWED_VALUES)) beginLoopAllowedValues(var, varIter);

        		context.lineNumber+= lineNumber;
        	}
          else
          {
		        String[] strings= { var, context.expression };
            context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_LOOP2, strings));
		      }
		    }
		  }
    }
    return null;
  }
  

  /**
   * private method getLoopText
   */
  private CharArrayWriter getLoopText(String forLine) throws TbgException, WBInputOutputException
  {
    // Copies lines up to the matching closing loop tag, raising the depth on each nested opening
    // tag. Example: lines opening, x, close, close move the depth 1, 2, 2, 1, 0, giving lineNumber
    // 4 and a three-line body. End of input records syntaxLoop1 and throws an ERROR; an
    // IOException is recorded and the partial body is returned.
    CharArrayWriter loopBlock= new CharArrayWriter();

    lineNumber= 0;
    
    try    
    {
      boolean finished= false;
      String line= null;
      int ifSubLevel= 1;

      while (!finished)
      {
        line= context.in.readLine();
        if (line== null)
        {
	        context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_LOOP1, new String[]{ forLine }));
		      throw new TbgException(TbgException.ERROR);
        }
        lineNumber++;
        // The closing tag is checked first, so a line holding both counts only as a close.
        if (TbgTagParser.contains(line, "</dsewb:"+ TBG_LOOP+ ">"))
        {
          if (--ifSubLevel == 0)
          {
            finished= true;
          }
        }
        else if (TbgTagParser.contains(line, "<dsewb:"+ TBG_LOOP))
        {
          ++ifSubLevel;
        }

        if (!finished)
        {
	        loopBlock.write(line+ BR);
        }
      }
    }
    catch(IOException e)
    {
      context.setError(e.toString());
    }
    return loopBlock;
  }
  

  /**
   * private method getNewContext
   */
  private TbgContext getNewContext()
  {
    // create new variable table
    TbgVariables vars= new TbgVariables();

    // copy loop, attribute and allowed values table
    vars.copyLoopVariables(context.variables.getLoop());
    vars.copyLoopAttrVariables(context.variables.getLoopAttr());
    vars.copyLoopAllowedValuesVariables(context.variables.getLoopAllowedValues());

    // set global table
    vars.setGlobalVariables(context.variables.getGlobal());
    
    // set local table
    vars.setLocalVariables(context.variables.getLocal());

  	// The child keeps the caller's indent unchanged, unlike an include. Global and local tables go
  	// through the set methods instead of the copy methods.
  	TbgContext tcx= new TbgContext(this.context);
    tcx.variables= vars;
  	tcx.thisTab= this.context.thisTab;
  	
  	return tcx;
  }
  
}
