package com.ibm.dse.tools.workbench.base;

import java.util.Vector;

/**
 *	A default implementation of the query restrictions: a list of conditions
 *	joined with "and".
 * 
 *
 *
 * @see Condition
 * @see Clause
 */

public class DefaultClause implements Clause {
  /** Conditions of the clause */
  protected Vector conditions;
  /** Table parameter */
  protected Table table;

  /**
   * DefaultClause constructor declaration.
   * 
   * @param table The table the conditions refer to.
   *
   */
  public DefaultClause(Table table) {
    this.table = table;
    this.conditions = new Vector();
  }
	/**
	 * <p>The <code>addCondition()</code> method adds a Condition to the DefaultClause.
	 * </p>
	 *
	 * @param condition A condition that will be added as a vector element.
	 *
	 * @see Condition
	 */
	 
  public void addCondition(Condition condition) {
    conditions.addElement(condition);
  }
	/**
	 * <p>The <code>getClauseString()</code> method returns the where clause with the
   * conditions, or an empty string if there are no conditions.
   * </p>
	 *
	 * @return The where clause, with placeholders for the parameters.
	 *
	 * @see Condition
	 */
public String getClauseString() {
    int i;
    
    // No conditions gives an empty string, not a bare "where ".
    if (conditions.size() == 0)
        return new String();
      
    table.getColumns();
    StringBuffer buffer = new StringBuffer("where ");
    
    // Conditions are joined with " and " and no parentheses. Example: "where A = ? and B is null
    // ".
    for (i = 0; i < conditions.size(); i++) {
        if (i != 0)
            buffer.append(" and ");
        buffer.append(((Condition)conditions.elementAt(i)).getConditionString());
    }
       
    return new String(buffer);
}
	/**
	 * <p>The <code>getParameters()</code> method returns the parameter values of the conditions.
	 * </p>
	 *
	 * @return Returns the parameter values in condition order.
	 *
	 * @see Condition
	 */
public String[] getParameters() {
	String auxStr = null;
	Vector params = new Vector();
	
	// Each condition has at most one placeholder, so this order matches the placeholders in
	// getClauseString.
	for (int i = 0; i < conditions.size(); i++)
	    if ((auxStr = ((Condition)conditions.elementAt(i)).getParameter()) != null)
	        params.addElement(auxStr);
	
	String [] queryParams = new String[params.size()];
	params.copyInto(queryParams);

	return queryParams;
} 

	/**
	 * <p>The <code>toString()</code> method returns the where clause with the parameter values inlined.
	 * </p>
	 *
	 * @return Returns the clause, or an empty string if there are no conditions.
	 *
	 */
public String toString() {
    int i;
    
    if (conditions.size() == 0)
        return new String();
    
    table.getColumns();
    StringBuffer buffer = new StringBuffer("where ");
    
    for (i = 0; i < conditions.size(); i++) {
        if (i != 0)
            buffer.append(" and ");
        // Unlike getClauseString, parameter values are inlined here.
        buffer.append(((Condition)conditions.elementAt(i)).toString());
    }
       
    return new String(buffer);
}
	
}
