package com.ibm.dse.base;

/**
 * CompareAssertion
 * Compares 2 data elements .
 * There are 3 keys:
 * 	1 - dataElementA 
 *  2 - dataElementB
 *  3 - operator.
 */

public class CompareAssertion extends Assertion {
	private static void reserved0391() {
	}

	/**
	 * compareDouble:
	 * compares 2 Double object, according to the operator
	*/
	protected int compareDouble(Double n1, Double n2, String operator) throws Exception {
		// 0 means the comparison holds, 1 means it does not. A NaN operand makes every operator
		// answer 1.
		double i1 = n1.doubleValue();
		double i2 = n2.doubleValue();

		if (operator.equals("equal"))
			return (i1 == i2) ? 0 : 1;
		else if (operator.equals("less"))
			return ((i1 < i2) ? 0 : 1);
		else if (operator.equals("greater"))
			return ((i1 > i2) ? 0 : 1);
		else if (operator.equals("lessEqual"))
			return ((i1 <= i2) ? 0 : 1);
		else if (operator.equals("greaterEqual"))
			return ((i1 >= i2) ? 0 : 1);
		else
			throw new Exception("unknown operator: " + operator);
	}
	/**
	 * compareFloat:
	 * compares 2 Float object, according to the operator
	*/
	protected int compareFloat(Float n1, Float n2, String operator) throws Exception {
		float i1 = n1.floatValue();
		float i2 = n2.floatValue();

		if (operator.equals("equal"))
			return (i1 == i2) ? 0 : 1;
		else if (operator.equals("less"))
			return ((i1 < i2) ? 0 : 1);
		else if (operator.equals("greater"))
			return ((i1 > i2) ? 0 : 1);
		else if (operator.equals("lessEqual"))
			return ((i1 <= i2) ? 0 : 1);
		else if (operator.equals("greaterEqual"))
			return ((i1 >= i2) ? 0 : 1);
		else
			throw new Exception("unknown operator: " + operator);
	}
	/**
	 * compareInt:
	 * compares 2 Integer object, according to the operator
	*/
	protected int compareInt(Integer n1, Integer n2, String operator) throws Exception {
		int i1 = n1.intValue();
		int i2 = n2.intValue();

		if (operator.equals("equal"))
			return (i1 == i2) ? 0 : 1;
		else if (operator.equals("less"))
			return ((i1 < i2) ? 0 : 1);
		else if (operator.equals("greater"))
			return ((i1 > i2) ? 0 : 1);
		else if (operator.equals("lessEqual"))
			return ((i1 <= i2) ? 0 : 1);
		else if (operator.equals("greaterEqual"))
			return ((i1 >= i2) ? 0 : 1);
		else
			throw new Exception("unknown operator: " + operator);
	}
	/**
	 * compareLong:
	 * compares 2 Long object, according to the operator
	*/
	protected int compareLong(Long n1, Long n2, String operator) throws Exception {
		long i1 = n1.longValue();
		long i2 = n2.longValue();

		if (operator.equals("equal"))
			return (i1 == i2) ? 0 : 1;
		else if (operator.equals("less"))
			return ((i1 < i2) ? 0 : 1);
		else if (operator.equals("greater"))
			return ((i1 > i2) ? 0 : 1);
		else if (operator.equals("lessEqual"))
			return ((i1 <= i2) ? 0 : 1);
		else if (operator.equals("greaterEqual"))
			return ((i1 >= i2) ? 0 : 1);
		else
			throw new Exception("unknown operator: " + operator);
	}
	/**
	 * compareString:
	 * compares 2 String object, according to the operator.
	 * "equal" compares the contents; the other operators compare the contents lexicographically.
	*/
	protected int compareString(String n1, String n2, String operator) throws Exception {
		// Ordering operators compare content: i1 holds the result of compareTo, checked against zero.
		int i1 = n1.compareTo(n2);
		int i2 = 0;

		if (operator.equals("equal"))
			return (n1.equals(n2)) ? 0 : 1;
		else if (operator.equals("less"))
			return ((i1 < i2) ? 0 : 1);
		else if (operator.equals("greater"))
			return ((i1 > i2) ? 0 : 1);
		else if (operator.equals("lessEqual"))
			return ((i1 <= i2) ? 0 : 1);
		else if (operator.equals("greaterEqual"))
			return ((i1 >= i2) ? 0 : 1);
		else
			throw new Exception("unknown operator: " + operator);
	}
	/**
	 * execute:
	 * compares 2 data elements according to the operator, answering 0 when
	 * the comparison holds and 1 otherwise.
	 * Parameters: 
	 * 	1 - dataElementA - The first data element's name
	 *  2 - dataElementB - The second data element's name
	 *  3 - operator - The comparison operator
	 */
	public int execute() throws Exception {
		DataCollection dc = (DataCollection) getParams();

		String dataElementA = null;
		String dataElementB = null;
		Object oA = null;
		Object oB = null;
		String operator = null;
		try {
			// The operator is not checked here; an unknown one throws only inside the compare
			// method.
			dataElementA = (String) dc.getValueAt("dataElementA");
			dataElementB = (String) dc.getValueAt("dataElementB");
			operator = (String) dc.getValueAt("operator");
		} catch (Exception e) {
			// Any failure reading the three parameters is traced at level 8 and rethrown
			// unchanged.
			Trace.trace(this.getClass().getName(), 8, "CompareAssertion.execute: " + e);
			throw e;
		}
		try {
			oA = getValueAt(dataElementA);
			oB = getValueAt(dataElementB);
			// The message names the first null value, checking A before B.
			if ((oA == null) || (oB == null))
				throw new Exception("The value of the data element named: " + (oA == null ? dataElementA : dataElementB) + " is null");

		} catch (DSEObjectNotFoundException e) {
			// Only lookup failures are traced here. The null-value exception above leaves the
			// method without a trace.
			Trace.trace(this.getClass().getName(), 8, "CompareAssertion.execute: " + e);
			throw e;
		}
		// Runtime class names must match exactly, so an Integer against a Long throws even when
		// both hold the same number.
		if (oA.getClass().getName().equals(oB.getClass().getName()) == false)
			throw new Exception("Type mismatch: " + oA.getClass().getName() + " - " + oB.getClass().getName());

		// Only these five types are compared; any other matching type falls through to the final
		// exception.
		if (oA instanceof String) {
			return compareString((String) oA, (String) oB, operator);
		}
		if (oA instanceof Integer) {
			return compareInt((Integer) oA, (Integer) oB, operator);
		}
		if (oA instanceof Long) {
			return compareLong((Long) oA, (Long) oB, operator);
		}
		if (oA instanceof Double) {
			return compareDouble((Double) oA, (Double) oB, operator);
		}
		if (oA instanceof Float) {
			return compareFloat((Float) oA, (Float) oB, operator);
		}
		throw new Exception("Comparation not done");
	}
}
