package com.ibm.dse.cs.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DataElement;

/*
 * Services offered to JSPs for accessing the operation context, its fields
 * and the validation errors.
 */

public interface JspContextServices {

    public static final int defaultValue = 0;

    /*
    * Whether the field is marked as being in error.
    */
    public boolean isFieldInError(String fieldName);

    /*
    * Whether the field is mandatory.
    */
    public boolean isFieldMandatory(String fieldName);

    /* 
    *  Is the field to be displayed as hidden?
    */
    public boolean isFieldHidden(String fieldName);

    /* 
    *  Is the field read only?
    */
    public boolean isFieldReadOnly(String fieldName);

    /* 
    *  Get Requied HTML fields (mandatory + input type).
    */
    public String getRequiredHtmlFields(String fieldName, String fieldType);

    /* ==========================VALIDATIONS AND ERRORS========================== */

    /*
    * Returns the validation error associated with a certain
    * field, based on its ordinal.
    */
    public String getFieldValidationError(String fieldName, int ordinal);

    /*
    * Returns decorated the validation error associated with a certain
    * field, based on its ordinal.
    */
    public String getFieldValidationErrorDecorated(String fieldName, int ordinal);

    /*
    * Returns the validation error list associated with a certain field.
    */
    public String[] getFieldValidationErrorList(String fieldName);

    /*
    * Returns the error list associated with a form, returning
    * a concatenation of all the fields.
    */
    public String[] getValidationErrorList();

    /*
    * Returns the input of the field that failed its
    * validation, as it was given, or null.
    */
    public String getInputDataInError(String fieldName);

    /*
    * Get the marker to be placed before the name of the
    * field(s) on the HTML that have errors.
    */
    public String getFieldErrorMarker(String fieldName);

    /*
    * Returns errors that are the result of discrepencies between
    * the user inputted values and the possible entered values
    * for that field.
    */
    public String[] getJspFormatErrorList();

    /*
    * Returns errors that arise due to conditions unfulfilled
    * by the context for that operation or subcontext.
    */
    public String[] getCrossValidationErrorList();

    /*
    * Returns the java.lang.Object for the given attribute name.
    */
    public Object getValue(String attrName);

    /*
    * Returns the value of a certain field as a String.
    */
    public String getStringValue(String attrName);

    /*
    * Returns a DataElement.
    */
    public DataElement getElement(String attrName);

    /*
    * Returns the complete context.
    */
    public Context getContext();

    /*
    * Returns the localeId.
    */
    public String getLocaleId();

    /*
    * Gets the LABEL of the field.
    */
    public String getFieldLabel(String fieldName);

    /* ==========================PROCESSOR SPECIFIC========================== */
    /*
    * Returns the exception message if processor has exceptions.
    */
    public String getExceptionMessage();

    /*
    * Returns the exception if processor has exceptions.
    */
    public DSEException getException();

    /* ==========================SESSION MANAGEMENT========================== */

    /*
    * Returns the session id.
    */
    public String getSessionId();

    /*
    * Returns the session hidden parameter.
    */
    public String getSessionIdParameter();

    /*
    * Returns the session hidden HTML field.
    */
    public String getSessionIdHtmlField();

    /* ==========================NAVIGATION, LINKING AND RELOADING========================== */

    /*
    * Returns the URL for the page given its Identifier.
    */
    public String getLinkToPage(String pageId, String replyPage, String anchor);

    /*
    * Returns the base web path.
    */
    public String getBaseWebPath();

    /*
    * Sets a decoration prefix to a field with errors.
    * The value of this function should be HTML code.
    */
    public void setErrorDecorationPrefix(String errorDecorationPrefix);

    /*
    * Sets a decoration suffix to a field with errors.
    * The value of this function should be HTML code.
    */
    public void setErrorDecorationSuffix(String errorDecorationSufix);

    /*
    * Sets a marker to a field with errors.
    */
    public void setErrorMarker(String errorMarker);

}
