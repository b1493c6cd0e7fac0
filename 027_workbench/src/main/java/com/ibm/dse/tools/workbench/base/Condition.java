package com.ibm.dse.tools.workbench.base;

/**
 * This class represents a basic condition for a plain field, an aggregate function
 * or an aggregate function with an argument that is a plain field.
 *
 *
 * @see DefaultClause
 */

public class Condition {
  // Protected attributes
  /** This attribute holds the table */
  protected Table table;
  /** This attribute holds the index of the left column */
  protected int expression1;
  /** This attribute holds a column index (Integer) or a parameter value (String) */
  protected Object expression2;
  /** This attribute holds the comparison operator */
  protected String comparison;
  /** This attribute holds the function applied to the left side */
  protected String leftFunction;
  /** This attribute holds the function applied to the right side */
  protected String rigthFunction;

  // Constants:
  /** This attribute holds the symbol of the equals condition*/
  public static final String EQUALS = "=";
  /** This attribute holds the symbol of the not equals condition*/
  public static final String NOT_EQUALS = "!=";
  /** This attribute holds the symbol of the greater condition*/
  public static final String GREATER = ">";
  /** This attribute holds the symbol of the lesser condition*/
  public static final String LESSER = "<";
  /** This attribute holds the symbol of the greater or equals condition*/
  public static final String GREATER_OR_EQUAL = ">=";
  /** This attribute holds the symbol of the less or equals condition*/
    public static final String LESSER_OR_EQUAL = "<=";
  /** This attribute holds the symbol of the like condition*/
  public static final String LIKE = " like ";
    /**
     * These have no right side; build them with a null expression2 so nothing follows the
     * operator.
     */
    public static final String IS_NULL = " is null ";
    public static final String IS_NOT_NULL = " is not null ";

  /**
   * Condition constructor declaration.
   * 
   * @param table A table instance with the information.
   * @param expression1 Index of the left column.
   * @param comparison String symbol to describe the comparison
   * @param expression2 Index of the right column.
   */
  public Condition(Table table, int expression1, String comparison, int expression2) {
    this.table = table;
    this.expression1 = expression1;
    this.comparison = comparison;
    // The runtime type of expression2 decides its meaning: an Integer names a column, and a String
    // is a parameter value, even one like "3".
    this.expression2 = new Integer(expression2);
  }

  /**
   * Condition constructor declaration.
   * 
   * @param table A table instance with the information.
   * @param expression1 Index of the left column.
   * @param comparison String symbol to describe the comparison
   * @param expression2 Parameter value compared with the left column.
   */
  public Condition(Table table, int expression1, String comparison, String expression2) {
    this.table = table;
    this.expression1 = expression1;
    this.comparison = comparison;
    this.expression2 = (Object)expression2;
  }
  
  /**
   * Condition constructor declaration.
   * 
   * @param table A table instance with the information.
   * @param lfunction String with the function for expression 1.
   * @param expression1 Index of the left column.
   * @param comparison String symbol to describe the comparison
   * @param rfunction String with the function for expression 2.
   * @param expression2 Index of the right column.
   */
  public Condition(Table table, String lfunction, int expression1, String comparison,
                    String rfunction, int expression2) {
    this.table = table;
    this.expression1 = expression1;
    this.comparison = comparison;
    this.expression2 = new Integer(expression2);
    this.leftFunction = lfunction;
    this.rigthFunction = rfunction;
  }

  /**
   * Condition constructor declaration.
   * 
   * @param table A table instance with the information.
   * @param lfunction String with the function for expression 1.
   * @param expression1 Index of the left column.
   * @param comparison String symbol to describe the comparison
   * @param rfunction String with the function for expression 2.
   * @param expression2 Parameter value compared with the left column.
   */
  public Condition( Table table, String lfunction, int expression1, String comparison,
                    String rfunction, String expression2) {
    this.table = table;
    this.expression1 = expression1;
    this.comparison = comparison;
    this.expression2 = (Object)expression2;
    this.leftFunction = lfunction;
    this.rigthFunction = rfunction;
  }

  /** This method builds the condition text, using a placeholder for the parameter value. 
  * 
  * @return String with the condition.
  */
    
  public String getConditionString() {
    // Indexes are looked up in table.getColumns(). Example: with columns {"A","B"}, (0, EQUALS,
    // "x") gives "A = ?", and ("upper", 0, EQUALS, "upper", 1) gives "upper(A) = upper(B)".
    String [] origColumns = table.getColumns();
    StringBuffer buffer = new StringBuffer();
    
    if (leftFunction != null) {
        buffer.append(leftFunction).append('(');
        buffer.append(origColumns[expression1]);
        buffer.append(')');
    } else {
        buffer.append(origColumns[expression1]);
    }
    buffer.append(' ');
    buffer.append(comparison);

    if (expression2 != null) {
      buffer.append(' ');
      StringBuffer auxBuffer = new StringBuffer();
      
      if (expression2 instanceof Integer)
        auxBuffer.append(origColumns[((Integer)expression2).intValue()]);
      else
        auxBuffer.append('?');
        
      // The right function also wraps a placeholder, for example "upper(?)".
      if (rigthFunction != null) {
        buffer.append(rigthFunction).append('(');
        buffer.append(auxBuffer);
        buffer.append(')');
      } else 
          buffer.append(auxBuffer);
          
      auxBuffer = null;
    }
    return buffer.toString();
  }

    
  /**
  * 
  * This method gets the parameter value of the condition.
  * 
  * @return String with the parameter value, or null if the right side is a column.
  */
  public String getParameter() {
    // Null when the right side is a column or absent, so such a condition contributes no
    // parameter.
    if ((expression2 != null) && !(expression2 instanceof Integer))
      return expression2.toString();
    return null;
  }

    /**
  * This method is useful to see the condition if is necessary.
  * 
  * @return String with all the condition information.
  */
  public String toString() {
    // Same text as getConditionString, except a parameter value is inlined between single quotes
    // instead of '?'.
    String [] origColumns = table.getColumns();
    StringBuffer buffer = new StringBuffer();
    
    if (leftFunction != null) {
        buffer.append(leftFunction).append('(');
        buffer.append(origColumns[expression1]);
        buffer.append(')');
    } else {
        buffer.append(origColumns[expression1]);
    }
    buffer.append(' ');
    buffer.append(comparison);

    if (expression2 != null) {
      buffer.append(' ');
      StringBuffer auxBuffer = new StringBuffer();
      
      if (expression2 instanceof Integer)
        auxBuffer.append(origColumns[((Integer)expression2).intValue()]);
      else {
        auxBuffer.append('\'');
        auxBuffer.append(expression2.toString());
        auxBuffer.append('\'');
      }
        
      if (rigthFunction != null) {
        buffer.append(rigthFunction).append('(');
        buffer.append(auxBuffer);
        buffer.append(')');
      } else 
          buffer.append(auxBuffer);
          
      auxBuffer = null;
    }
    return buffer.toString();
  }
}
