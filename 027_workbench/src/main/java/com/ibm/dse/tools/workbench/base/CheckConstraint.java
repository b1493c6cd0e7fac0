package com.ibm.dse.tools.workbench.base;

/**
 * Class to save the information about a check constraint: a column and the
 * values allowed for it.
 *
 */

public class CheckConstraint {

    protected int column;
    protected String allowedValues[] = null;
    
    /**
     * CheckConstraint constructor declaration.
     * 
     * @param column Constraint column number (the column of the table the constraint belongs to).
     * @param values Allowed values for this column.
     *
     */
    public CheckConstraint( int column, String [] values ) {
        this.column = column;
        // The array is kept as given, so later changes by the caller show through.
        allowedValues = values;
    }

    public String[] getAllowedValues() {
        return allowedValues;
    }
    
    public int getColumn() {
        return column;
    }
    
    /**
     * Null or empty values are accepted, but only when at least one allowed value exists; with an
     * empty list every value is rejected.
     */
    public boolean isValidValue(String value) {
        for (int i = 0; i < allowedValues.length; i++) {
            if ( value==null || value.equals("") || allowedValues[i].equals(value))
                return true;
        }
        return false;
    }
}
