/*
 * Tests the size of a named data element against a configured count and comparison. execute reads
 * the parameters "dataElement", "operator" and "size", looks up that element's value, measures it
 * by its type, and returns 0 when the comparison holds and 1 when it does not.
 */
package com.ibm.dse.base;

public class NumOfElementsAssertion extends Assertion{

	private static void reserved1 (){
	}

	public int execute() throws Exception {
		DataCollection params = getParams();
		String dataElement = null;
		String operator = null;
		String size_str = null;
		Object source = null;
		int size = 0;

		try {
			dataElement = (String)params.getValueAt("dataElement");
			operator = (String)params.getValueAt("operator");
			size_str = (String)params.getValueAt("size");
			// A non-numeric size fails here and is traced before being rethrown.
			size = Integer.parseInt(size_str);
		}
		catch (Exception e){
			Trace.trace(getClass().getName(), 8,"NumberOfElementsAssertion.execute: " + e);
			throw e;
		}
		// retrieve the dataelement
		try{
			// A null value raises a plain Exception, which the DSEObjectNotFoundException handler
			// below does not catch.
			source = getValueAt(dataElement);
			if (source == null)
				throw new Exception("The value of the data element named: " + dataElement + " is null");
		}
		catch (DSEObjectNotFoundException e){
			Trace.trace(getClass().getName(), 8, "NumberOfElementsAssertion.execute: " + e);
			throw e;
		}
		int sizeOfObject = 0;
		// A String is measured by its length. For example, "abc" with operator "less" and size 5
		// gives 3 < 5, so the result is 0.
		if (source instanceof java.util.Vector)
			sizeOfObject = ((java.util.Vector)source).size();
		else if (source instanceof Hashtable)
			sizeOfObject = ((Hashtable)source).size();
		else if (source instanceof KeyedCollection)
			sizeOfObject = ((KeyedCollection)source).size();
		else if (source instanceof IndexedCollection)
			sizeOfObject = ((IndexedCollection)source).size();
		else if (source instanceof String)
			sizeOfObject = ((String)source).length();
		else
			throw new Exception("incompatible type: " + source.getClass().getName() + " with this operation" );

		// 0 when the assertion holds, 1 otherwise
		if (operator.equals("equal") ){
			// Operator names must match exactly, including case. Any other name reaches the final
			// throw.
			if(sizeOfObject == size)
				return 0;
			else
				return 1;
		}
		else if (operator.equals("less") ){
			if(sizeOfObject < size)
				return 0;
			else
				return 1;
		}
		else if (operator.equals("greater") ){
			if(sizeOfObject > size)
				return 0;
			else
				return 1;
		}
		else if (operator.equals("lessEqual") ){
			if(sizeOfObject <= size)
				return 0;
			else
				return 1;
		}
		else if (operator.equals("greaterEqual") ){
			if(sizeOfObject >= size)
				return 0;
			else
				return 1;
		}
		else
			throw new Exception("unknown operator: " + operator);
	}
}
