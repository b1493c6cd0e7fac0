/*
 * Common entry point for tag handlers: generate receives the parse context and returns a string.
 */
package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.WorkbenchException;

/**
 * Interface for all tag processors.
 */
public interface TagProcessor extends TbgNames
{
  int NONE= 0;
  
  String generate(TbgContext context) throws WorkbenchException, TbgException;

  
}
