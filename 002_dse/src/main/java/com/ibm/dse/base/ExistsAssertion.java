package com.ibm.dse.base;

/**
 * 
 * This class confirms if a DataElement exists. The element exists if its value can be obtained and is not null.
 */

public class ExistsAssertion extends OperationStep
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
 /** 
  * Does nothing. 
  */
 private static void noOp()
 {}
 /**
  * Executed when the <code>ExistsAssertion</code> operation step is in context.
  *
  * @return int - execution code
  * @exception Exception
  */
 public int execute() throws Exception {
  	DataCollection params = getParams();
    boolean negated = false; 
    String valueStr = null;
	// A missing or unreadable "negated" parameter, or any value other than "yes", leaves the test
	// un-negated.
	try{
	    if(((String)params.getValueAt("negated")).equals("yes"))
	    	negated = true;
    } catch(Exception ex) { negated = false;}
    
    // A missing "dataElement" parameter is traced and rethrown, not treated as absent.
    try {
    	valueStr = (String)params.getValueAt("dataElement");
    }
    catch (Exception e) { 
		if (Trace.doTrace ("#CORE", 256, 8)) 
			Trace.trace ( "#CORE", 256, 8, Settings.getTID(), "ExistsAssertion.execute: "+e );
    	throw e; 
    }
 	
    // A failed lookup and a null value both count as absent. The step returns 0 when presence
    // matches the expectation and 1 otherwise, and negation swaps the two.
    try {
    	Object obj = getValueAt(valueStr);
    	if (obj == null) {
    		throw new Exception("The value is null");
    	}
    } catch (Exception e) {
			if (negated) return 0;
    		else	return 1;
    	  }
    
    if (negated) 
				return 1;
    else return 0;
  }	
}
