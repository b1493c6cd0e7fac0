package com.ibm.dse.automaton.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.OperationXValidate;

/**
 * Cross-validation of a context for a given transition.
 */
public interface ProcessorXValidate extends OperationXValidate
{
   
   /**
   * Cross-validates the data residing in a context for a transition.
   * 
   * @param ctx The context to validate.
   * @param aTransitionName The name of the transition.
   * @return array of strings representing the error messages or null
   * @exception Exception
   */
   public String[] xValidate(Context ctx, String aTransitionName) throws Exception;
     
}
