/*
 * Compares two values by the relation named in the operator parameter and returns 0 when the
 * relation holds and 1 when it doesn't. execute reads the names dataElementA, dataElementB and
 * operator from the step's parameters and fetches both values by those names. It requires both
 * values to have exactly the same runtime class, then hands them to the compare method for String,
 * Integer, Long, Double or Float. A missing or null value, mismatched classes, any other type or
 * an unknown operator ends in an exception rather than a return code.
 */
package com.ibm.dse.base;

/**
 * Verifies if two data elements are equal to anothers using the comparation 
 * operator.
 * <br>Input parameters:
 * <br>dataElementA
 * <br>dataElementB
 * <br>operator = "equal", "less", "greater", "lessEqual", "greaterEqual"
 * <br>Return codes: 
 *                   0 - dataElementA "operator" dataElementB
 *                   1 - !(dataElementA "operator" dataElementB)
 */
public class CompareAssertion extends OperationStep {

/**
 * Any comparison with NaN is false, so a NaN operand gives 1 for every operator, including equal.
 */
protected int compareDouble(Double a, Double b, String operator) 
  throws Exception {

  double aa = a.doubleValue();
  double bb = b.doubleValue();

  if (operator.equals("equal")) {
    return (aa == bb? 0: 1);
  } else
  if (operator.equals("less")) {
    return (aa < bb? 0: 1);
  } else
  if (operator.equals("greater")) {
    return (aa > bb? 0: 1);
  } else
  if (operator.equals("lessEqual")) {
    return (aa <= bb? 0: 1);
  } else
  if (operator.equals("greaterEqual")) {
    return (aa >= bb? 0: 1);
  } else
    throw new Exception("unknown operator: " + operator);

} // end of method

//-----------------------------------------------------------------------------

protected int compareFloat(Float a, Float b, String operator) 
  throws Exception {

  // Same relation table as compareDouble, evaluated in float precision, so NaN again yields 1.
  float aa = a.floatValue();
  float bb = b.floatValue();

  if (operator.equals("equal")) {
    return (aa == bb? 0: 1);
  } else
  if (operator.equals("less")) {
    return (aa < bb? 0: 1);
  } else
  if (operator.equals("greater")) {
    return (aa > bb? 0: 1);
  } else
  if (operator.equals("lessEqual")) {
    return (aa <= bb? 0: 1);
  } else
  if (operator.equals("greaterEqual")) {
    return (aa >= bb? 0: 1);
  } else
    throw new Exception("unknown operator: " + operator);


} // end of method

//-----------------------------------------------------------------------------

protected int compareInt(Integer a, Integer b, String operator) 
  throws Exception {

  // The unboxed values are compared, so two distinct Integer objects that both hold 7 count as
  // equal.
  int aa = a.intValue();
  int bb = b.intValue();

  if (operator.equals("equal")) {
    return (aa == bb? 0: 1);
  } else
  if (operator.equals("less")) {
    return (aa < bb? 0: 1);
  } else
  if (operator.equals("greater")) {
    return (aa > bb? 0: 1);
  } else
  if (operator.equals("lessEqual")) {
    return (aa <= bb? 0: 1);
  } else
  if (operator.equals("greaterEqual")) {
    return (aa >= bb? 0: 1);
  } else
    throw new Exception("unknown operator: " + operator);

} // end of method

//-----------------------------------------------------------------------------

protected int compareLong(Long a, Long b, String operator) 
  throws Exception {

  // Same relation table as compareInt, on long values.
  long aa = a.longValue();
  long bb = b.longValue();

  if (operator.equals("equal")) {
    return (aa == bb? 0: 1);
  } else
  if (operator.equals("less")) {
    return (aa < bb? 0: 1);
  } else
  if (operator.equals("greater")) {
    return (aa > bb? 0: 1);
  } else
  if (operator.equals("lessEqual")) {
    return (aa <= bb? 0: 1);
  } else
  if (operator.equals("greaterEqual")) {
    return (aa >= bb? 0: 1);
  } else
    throw new Exception("unknown operator: " + operator);

} // end of method

//-----------------------------------------------------------------------------

protected int compareString(String a, String b, String operator) 
  throws Exception {

  // "equal" uses equals; the ordering operators compare content lexicographically, so aa holds
  // the result of compareTo and is checked against zero.
  int aa = a.compareTo(b);
  int bb = 0;

  if (operator.equals("equal")) {
    // For String, equals is true exactly when compareTo returns 0, so equal agrees with lessEqual
    // and greaterEqual.
    return (a.equals(b)? 0: 1);
  } else
  if (operator.equals("less")) {
    // For example, "apple" less "banana": compareTo is negative, so 0 is returned. The comparison
    // goes by UTF-16 code units, so "Z" is less than "a".
    return (aa < bb? 0: 1);
  } else
  if (operator.equals("greater")) {
    return (aa > bb? 0: 1);
  } else
  if (operator.equals("lessEqual")) {
    return (aa <= bb? 0: 1);
  } else
  if (operator.equals("greaterEqual")) {
    return (aa >= bb? 0: 1);
  } else
    throw new Exception("unknown operator: " + operator);

} // end of method

//-----------------------------------------------------------------------------

public int execute() throws Exception {

  DataCollection params = getParams();

  String dataElementA = null;
  String dataElementB = null;
  String operator = null;
  Object a = null;
  Object b = null;

  try {
    // The casts require all three parameters to be strings. A failing lookup or cast is traced and
    // then rethrown unchanged.
    dataElementA = (String)params.getValueAt("dataElementA");
    dataElementB = (String)params.getValueAt("dataElementB");
    // The operator is not checked here. An unknown operator is only detected in a compare method,
    // after both values have been read.
    operator = (String)params.getValueAt("operator");
  } catch (Exception ex) {
    if (Trace.doTrace(Constants.COMPID, 256, 8))
      Trace.trace(Constants.COMPID, 256, 8, 
        Settings.getTID(), "CompareAssertion.execute: " + ex);
    throw ex;
  } // end of try-catch block

  try {
    a = getValueAt(dataElementA);
    // These null checks throw a plain Exception, which the catch below doesn't take. They reach
    // the caller without a trace entry; only DSEObjectNotFoundException is traced.
    if (a == null) {
      throw new Exception(
        "The value of the data element named: " + dataElementA + " is null");
    } // end of if

    b = getValueAt(dataElementB);
    if (b == null) {
      throw new Exception(
        "The value of the data element named: " + dataElementB + " is null");
    } // end of if
  } catch (DSEObjectNotFoundException ex) {
    if (Trace.doTrace(Constants.COMPID, 256, 8))
      Trace.trace(Constants.COMPID, 256, 8, 
        Settings.getTID(), "CompareAssertion.execute: " + ex);
    throw ex;
  } // end of try-catch block

  // Classes are compared by name. Integer 5 against Long 5 therefore fails here with Type mismatch
  // instead of being compared numerically.
  if (!a.getClass().getName().equals(b.getClass().getName())) {
    throw new Exception(
      "Type mismatch: " + a.getClass().getName()
      + " - " + b.getClass().getName());
  } // end of if

  // By the check above, b has a's class, so each cast of b succeeds. Any class outside the five
  // handled ones, such as BigDecimal, reaches the final exception.
  if (a instanceof String) {
    return compareString((String)a, (String)b, operator);
  } else
  if (a instanceof Integer) {
    return compareInt((Integer)a, (Integer)b, operator);
  } else
  if (a instanceof Long) {
    return compareLong((Long)a, (Long)b, operator);
  } else
  if (a instanceof Double) {
    return compareDouble((Double)a, (Double)b, operator);
  } else
  if (a instanceof Float) {
    return compareFloat((Float)a, (Float)b, operator);
  } else
    throw new Exception ("Comparation not done");

} // end of method

//-----------------------------------------------------------------------------

} // end of class
