package com.ibm.dse.tools.workbench.base;

/**
 * Interface for objects that are able to format and parse String
 * values into objects that correspond to a specific type and
 * the other way around.
 */

public interface Types 
{
    /**
     * Like every interface field, UNUSED is implicitly public static final and is inherited by
     * each implementing formatter.
     */
    int UNUSED = 0;

    /**
     * converts an object to its String representation
     * @param obj object to convert
     * @return a string
     */
    public String format(Object obj) 
      throws FormatException;

    /**
     * converts a string to an object
     * @param str a string
     * @param type the type
     * @return an object
     */
    public Object parse(String str, String type) 
      throws ParseException;
}
