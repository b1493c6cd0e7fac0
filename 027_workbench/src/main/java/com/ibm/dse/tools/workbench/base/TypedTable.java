package com.ibm.dse.tools.workbench.base;

/**
 * Each table implementing this interface will know
 * the type of the elements it is storing.
 */
public interface TypedTable  
{
    /**
     * Like every interface field, UNUSED is implicitly public static final and is inherited by
     * each implementing table.
     */
    int UNUSED = 0;

    /**
     * gets the datatype of the specific registry
     * @return a string
     */
    public String getDatatype(TableRow pr)
      throws WorkbenchException; 

    /**
     * gets the value in the specified column 
     * according to the type exposed by the table.
     */
    public Object getValueAsObject(TableRow pr, int column)
      throws WorkbenchException; 

}
