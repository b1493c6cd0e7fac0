package com.ibm.dse.base;

/**
 * <p>Title: DSEException</p>
 * <p>Description: This is the main Exception class used in DataMart</p>
 */
public class DSEException extends Exception
{
    private String severity;
    private String throwingClassName;
    private String throwingMethodName;
    private String code;

    /**
     * Severity for exceptions that are harmless for the correct execution flow.
     */
    public static String harmless = "HARMLESS";

    /**
     * Severity for exceptions that report errors affecting the correct executions or
     * flowings of the tool.
     */
    public static String critical = "CRITICAL";

    /**
     * Creates a new DSEException with the code and severity specified as
     * param.
     * <p>
     * @param strServerity java.lang.String
     * @param strCode java.lang.String
     * @param strDescription java.lang.String
     */
    public DSEException(String strServerity, String strCode, String strDescription)
    {
        // The description becomes getMessage(). Severity and code are kept apart from it.
        super(strDescription);
        this.setSeverity(strServerity);
        this.setCode(strCode);
    }

    /**
     * Return the name of the class that threw this exception.
     *
     * @return Throwing class name
     */
    public String getClassName()
    {
        // Class and method names stay null until their setters are called, because the constructor
        // never sets them.
        return throwingClassName;
    }

    /**
     * Return the exception code.
     *
     * @return Exception code
     */
    public String getCode()
    {
        return code;
    }

    /**
     * Return the name of the Method that thrown this Exception.
     *
     * @return Throwing method name
     */
    public String getMethodName()
    {
        return throwingMethodName;
    }

    /**
     * Return the Exception Severity.
     *
     * @return Exception severity
     */
    public String getSeverity()
    {
        return severity;
    }

    /**
     * Set the throwing class name.
     *
     * @param value Throwing class name
     */
    public void setClassName(String value)
    {
        throwingClassName = value;
    }

    /**
     * Set the exception code.
     *
     * @param value Exception Code
     */
    public void setCode(String value)
    {
        code = value;
    }

    /**
     * Set the throwing method name.
     *
     * @param value Throwing method name
     */
    public void setMethodName(String value)
    {
        throwingMethodName = value;
    }

    /**
     * Set the Exception severity level.
     *
     * @param value Severity level
     */
    public void setSeverity(String value)
    {
        severity = value;
    }
}
