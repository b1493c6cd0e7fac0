package com.ibm.dse.samples.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.base.OperationRepliedEvent;

public class SaveFinancialInfoOperation extends DSEServerOperation {

public SaveFinancialInfoOperation() {
	super();
}

/**
 * @param name java.lang.String
 */
public SaveFinancialInfoOperation(String name) throws java.io.IOException {
	super(name);
}


/**
 * @param name java.lang.String
 * @param initializationData com.ibm.dse.base.Context
 */
public SaveFinancialInfoOperation(String name, Context initializationData) throws java.io.IOException, DSEInvalidRequestException {
	super(name, initializationData);
}


/**
 * @param name java.lang.String
 * @param initializationScript java.lang.String
 */
public SaveFinancialInfoOperation(String name, String initializationScript) throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException {
	super(name, initializationScript);
}


/**
 * Normalizes the middle name and stores a customer rating derived from the income.
 */
public void execute() throws Exception {

	Context ctx = getContext(); // every operation has a context
    		
	String ssn1 = (String)ctx.getValueAt("ssn1"); 
	String ssn2 = (String)ctx.getValueAt("ssn2"); 
	String ssn3 = (String)ctx.getValueAt("ssn3"); 
	// ssnString is built by plain string concatenation of the three parts in order ssn1, ssn2,
	// ssn3.
	String ssnString = ssn1+ssn2+ssn3;
			
	// make sure that a non-provided middle name is blank
	boolean middleNameEmpty = false;
	// A missing or null middleName makes this block throw; the catch stores the same single blank,
	// so both paths leave " ".
	try {
		String middleName = (String)ctx.getValueAt("middleName");
		middleNameEmpty = middleName.trim().equals("");
		if (middleNameEmpty)
			ctx.setValueAt("middleName", " ");
    }
    catch(Exception e) {
		ctx.setValueAt("middleName", " ");
    }

	// assign a customer rating based on annual income
	String incString = (String)ctx.getValueAt("income");
	// A null or non-numeric income throws here, which ends execute before any rating or reply
	// event.
	Float inc = Float.valueOf(incString);
	// Each band includes its lower bound, so an income of exactly 0, 15000, 30000, 45000 or 50000
	// starts the next band; e.g. 20000 gives 2 and 60000 gives 5.
	int rating = -1;
	
    if ( inc.floatValue() < 0 )
    	rating = 0;
    else if ( inc.floatValue() >= 0 && inc.floatValue() < 15000.00 )
    	rating = 1;
    else if ( inc.floatValue() >= 15000 && inc.floatValue() < 30000 )
    	rating = 2;
    else if ( inc.floatValue() >= 30000 && inc.floatValue() < 45000 )
    	rating = 3;
    else if ( inc.floatValue() >= 45000 && inc.floatValue() < 50000 )
    	rating = 4;
    else if ( inc.floatValue() >= 50000 )
    	rating = 5;
    	
	// The rating is stored as text, e.g. "3".
	ctx.setValueAt("customerRating", ""+rating);
	
	fireHandleOperationRepliedEvent( new  OperationRepliedEvent(this));
}

}
