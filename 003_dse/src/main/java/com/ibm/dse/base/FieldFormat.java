package com.ibm.dse.base;

/**
 * A format identifies how a data field is translated from its external representation to an
 * internal representation
 */
public abstract class FieldFormat extends FormatElement {
    /**
     * Format a data field. The data is got from the specified context
     * @param actContext Context from where getting the data
     * @return parsed data as string
     * @throws DSEInvalidClassException Data Element class is not the expected one
     * @throws DSEInvalidRequestException the data element is not found in the context
     * @throws DSEInvalidArgumentException the data field cannot be formatted
     */
    public String format(Context actContext) throws DSEInvalidClassException, DSEInvalidRequestException,
            DSEInvalidArgumentException {
        try {
            // The element is looked up by getDataElementName(), which decorators override to
            // return the name of the format they wrap. Only a missing element is mapped to a DSE
            // exception here.
            return formatField((DataField) actContext.getElementAt(getDataElementName()));
        } catch (DSEObjectNotFoundException e) {
            // A lookup miss is rethrown as a harmless DSEInvalidRequestException naming the
            // format, the element and the context. The original exception is not chained.
            throw new DSEInvalidRequestException(DSEException.harmless, getClass().getName(), "Invalid Request: ("
                    + "format: " + getDataElementName() + " not found in Context " + actContext.getName() + ")"
                    + ". Format: " + getName() + ", DataElement: " + getDataElementName() + ", Process: format");
        }
    }

    /**
     * @param actObject data element to format, must be a DataField
     * @return the formatted actobject data
     * @throws DSEInvalidArgumentException actObject is not a DataField
     * @throws DSEInvalidClassException Data Element class is not the expected one
     */
    public String format(DataElement actObject) throws DSEInvalidArgumentException, DSEInvalidClassException {
        // Only DataField instances are formatted directly. Contexts and any other element are
        // rejected with a harmless DSEInvalidArgumentException.
        if (actObject instanceof DataField) {
            return formatField((DataField) actObject);
        } else {
            throw new DSEInvalidArgumentException(DSEException.harmless, actObject.getName(), "InvalidArgument: ("
                    + "formatField: " + actObject.getName() + " is not a DataField)." + " Format: " + getName()
                    + ", DataElement: " + getDataElementName() + ", Process: format");
        }
    }

    /**
     * Format a data field
     * @param df Datafield to format
     * @return parsed data as string
     * @throws DSEInvalidArgumentException the data field cannot be formatted
     * @throws DSEInvalidClassException Data Element class is not the expected one
     */
    public abstract String formatField(DataField df) throws DSEInvalidArgumentException, DSEInvalidClassException;

    /**
     * Unformat a data field. The data is stored in the specified context
     * @param actString string with the data
     * @param actContext Context where to create the data and put it
     * @return Unformatted data
     * @throws DSEInvalidRequestException the data element is not found in the context
     * @throws DSEInvalidArgumentException the string cannot be unformatted
     */
    public DataElement unformat(String actString, Context actContext) throws DSEInvalidRequestException,
            DSEInvalidArgumentException {
        try {
            return unformatField(actString, (DataField) actContext.getElementAt(getDataElementName()));
        } catch (DSEObjectNotFoundException e) {
            // The input is shortened for the message. A string over 15 characters keeps its first
            // 15 plus "...", so a 20-character string shows as 18 characters. Strings of 15 or
            // fewer appear whole.
            String smallString = actString;
            if (actString.length() > 15) {
                smallString = new StringBuffer().append(actString.substring(0, 15)).append("...").toString();
            }
            throw new DSEInvalidRequestException(DSEException.harmless, getClass().getName(), "Invalid Request: ("
                    + "unformat: " + getDataElementName() + " not found in Context " + actContext.getName() + ")"
                    + ". Format: " + getName() + ", DataElement: " + getDataElementName() + ", Process: unformat"
                    + ", String: " + smallString);
        }
    }

    /**
     * @param actString string with the data
     * @param actObject data element where to store the data, must be a DataField
     * @return the unformatted version of the actstring data
     * @throws DSEInvalidArgumentException actObject is not a DataField or the string cannot be unformatted
     */
    public DataElement unformat(String actString, DataElement actObject) throws DSEInvalidArgumentException {
        // As in format, only a DataField can receive the unformatted value. Any other element is
        // rejected, and the shortened input is included in the message.
        if (actObject instanceof DataField) {
            return unformatField(actString, (DataField) actObject);
        } else {
            String smallString = actString;
            if (actString.length() > 15) {
                smallString = new StringBuffer().append(actString.substring(0, 15)).append("...").toString();
            }
            throw new DSEInvalidArgumentException(DSEException.harmless, actObject.getName(), "InvalidArgument: ("
                    + "formatField: " + actObject.getName() + " is not a DataField)." + " Format: " + getName()
                    + ", DataElement: " + getDataElementName() + ", Process: unformat" + ", String: " + smallString);
        }
    }

    /**
     * Unformat a data field. The created data is stored in the specified data field
     * @param actString String with the data
     * @param actDataField DataField where to store the data
     * @return Unformatted data
     * @throws DSEInvalidArgumentException the string cannot be unformatted
     */
    public abstract DataField unformatField(String actString, DataField actDataField)
            throws DSEInvalidArgumentException;
}
