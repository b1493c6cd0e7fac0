package com.ibm.dse.tools.workbench.base;

/**
 * This interface is used by the Table instances to store query restrictions. Their functionality is limited to
 * hold the restrictions and generate the where clause of the queries, with the parameters given separately.
 *
 * @see DefaultClause
 */
public interface Clause {
  /**
   * Adds a condition to the clause.
   *
   * @param condition The condition to add.
   */
  public void addCondition(Condition condition);
  /**
   * Builds the clause text.
   *
   * @return String The clause, with placeholders for the parameters.
   */
  public String getClauseString();
  /**
   * Returns the parameter values of the clause.
   *
   * @return String[] The parameters, in the order of their placeholders.
   */
  public String[] getParameters();
}
