/*
 * Checks whether a named data element resolves to a non-null value, returning 0 when the check
 * holds and 1 otherwise, with an optional negated parameter swapping the two.
 */
package com.ibm.dse.base;

public class ExistsAssertion extends Assertion {

	public int execute()
		throws Exception {
		DataCollection params = getParams();
		String dataElement = "";
		boolean not = false;
		
		try {
			// A missing, null or non-String negated value ends up as false here.
			not = ((String) params.getValueAt("negated")).equals("yes");
		} catch (Exception e) {
			not = false;
		}
		
		
		try {
			dataElement = (String)params.getValueAt("dataElement");
		} catch (Exception e) {
			Trace.trace(this.getClass().getName(), 8,"ExistsAssertion.execute: " + e);
			throw e;
		}
		
		
		boolean result;

		try {
			// if the data element is not found, this will throw an
			// exception 
			Object value = (Object) this.getValueAt(dataElement);
			if(value == null) 
				throw new Exception("The value is null");
			result = true;
		} catch (Exception e) {
			result = false;
		}
			
		// Example: element present and negated set to yes gives 1.
		if(not==false)
			return result ? 0 : 1;
		else
			return result ? 1 : 0;	
	}
	
	
}
