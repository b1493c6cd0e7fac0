package com.ibm.dse.base;

/**
 * <p>Encapsulates common functionality for decorators such as tag and fixed length.</p>
 *
 * <p>Formatting and unformatting are delegated to the decorated format, adding or removing
 * the decoration around its result.</p>
 */
public abstract class FormatDecorator extends FormatElement {
    public FormatElement decorated;
    /**
     * Caches that isReutilizable has already folded in the decorated format's flag.
     */
    protected boolean calculadoReutilizable = false;
    /**
     * <p> Adds the decoration to the value of a data element.</p>
     * @param s Input String.
     * @return Reformatted string.
     * @throws DSEInvalidArgumentException The string cannot be decorated.
     */
    public abstract String addDecoration(String s) throws DSEInvalidArgumentException;
    /**
     * <p>Returns a copy of this format, or this format itself if it is reutilizable.</p>
     */
    public Object clone() {
        // Reutilizable decorators are shared, not copied. Otherwise the decorated chain is cloned
        // too, so the copy shares no inner format.
        if (isReutilizable()) {
            return this;
        }
        FormatDecorator sub = (FormatDecorator) super.clone();
        sub.setDecorated((FormatElement) sub.getDecorated().clone());
        return sub;
    }
    /**
     * @param theString String.
     * @return String [] Two String elements.
     * @throws DSEInvalidArgumentException theString cannot be parsed
     */
    public String[] extract(String theString) throws DSEInvalidArgumentException {
        return getDecorated().extract(theString);
    }
    /**
     * @param actContext Context.
     * @return String from DataElement.
     * @throws DSEInvalidClassException Data Element class is not the expected one.
     * @throws DSEInvalidRequestException the data element is not found
     * @throws DSEInvalidArgumentException the data cannot be formatted or decorated
     */
    public String format(Context actContext) throws DSEInvalidClassException, DSEInvalidRequestException,
            DSEInvalidArgumentException {
        // The inner format runs first and then this decoration is added. unformat does the
        // reverse: it removes the decoration before passing the string inward.
        return addDecoration(getDecorated().format(actContext));
    }
    /**
     * @param actObject DataElement that could be a decorated or not.
     * @return remaining String from DataElement.
     * @throws DSEInvalidClassException Data Element class is not the expected one.
     * @throws DSEInvalidRequestException the data element is not found
     * @throws DSEInvalidArgumentException the data cannot be formatted or decorated
     */
    public String format(DataElement actObject) throws DSEInvalidClassException, DSEInvalidRequestException,
            DSEInvalidArgumentException {
        return addDecoration(getDecorated().format(actObject));
    }
    /**
     * @return the data element name of the decorated format
     */
    public String getDataElementName() {
        // The decorator has no element name of its own. Lookups in FieldFormat.format use the
        // innermost format's name.
        return getDecorated().getDataElementName();
    }
    /**
     * @return The decorated format, after copying the additional data to it if it supports it.
     */
    public FormatElement getDecorated() {
        // On every access, additional data is copied into a decorated format that supports it. A
        // copy failure is only traced, and the format is still returned.
        if (decorated instanceof AditionalDataInterface) {
            try {
                AditionalDataManager.copyAdtionaldata(this, decorated);
            } catch (DSEException e) {
                Trace.trace(getClass().getName(), 32, "", "Error en FormatElement.getDecorated.");
            }
        }
        return decorated;
    }
    /**
     * @return DecoratedFormat name. Outside run time: the class name.
     */
    public String getName() {
        externalizer();
        // Outside run time, the class name is returned instead of the configured name.
        if (Externalizer.isRunTime()) {
            return name;
        } else {
            return getClass().getName();
        }
    }
    /**
     * @return The constant flag of the decorated format.
     */
    public Boolean isConstant() {
        return getDecorated().isConstant();
    }
    /**
     * @return true if it is reusable
     */
    public boolean isReutilizable() {
        // Once false, this stays false. The first true check is combined with the decorated
        // format's flag and cached, so later changes to the chain are not seen.
        if (!reutilizable) {
            return false;
        }
        if (!calculadoReutilizable) {
            calculadoReutilizable = true;
            reutilizable = getDecorated().isReutilizable();
        }
        return reutilizable;
    }
    /**
     * <p>Removes the decoration from the input string.</p>
     *
     * @param strVal - String to be parsed.
     * @return Remaining String with no decorations.
     * @throws DSEInvalidArgumentException The decoration cannot be removed from strVal.
     */
    public abstract String removeDecoration(String strVal) throws DSEInvalidArgumentException;
    /**
     * Return the first format that decorated this one.
     *
     * @return Return the first format that decorated this one
     */
    public FormatElement rootDecorated() {
        return getDecorated().rootDecorated();
    }
    /**
     * Returns inner-most decorator of this FormatElement.
     *
     * @return Returns inner-most decorator of this FormatElement.
     */
    public FormatDecorator rootDecorator() {
        // Recurses until the decorated element is no longer a decorator, and returns the last
        // decorator.
        if (getDecorated() instanceof FormatDecorator) {
            return ((FormatDecorator) getDecorated()).rootDecorator();
        } else {
            return this;
        }
    }
    /**
     * @param decorated Decoratedformat to be decorated.
     */
    public void setDecorated(FormatElement decorated) {
        this.decorated = decorated;
        // The description is copied from the decorated format when it is set.
        setDescription(decorated.getDescription());
    }

    /**
     * @return SGML For Aggregate format descriptor.
     */
    public String toString() {
        return toStrings().toOneString();
    }
    /**
     * @return SGML For Aggregate format descriptor.
     */
    public abstract Vector toStrings();
    /**
     * @param actString String.
     * @param actContext Context.
     * @return DataElement from the String.
     * @throws DSEInvalidRequestException the data element is not found
     * @throws DSEInvalidArgumentException the string cannot be unformatted
     */
    public DataElement unformat(String actString, Context actContext) throws DSEInvalidRequestException,
            DSEInvalidArgumentException {
        // The decoration is removed before the inner format unformats the string.
        return getDecorated().unformat(removeDecoration(actString), actContext);
    }
    /**
     * @param actString String.
     * @param actObject Either context or DataField.
     * @return DataElement
     * @throws DSEInvalidRequestException the data element is not found
     * @throws DSEInvalidArgumentException the string cannot be unformatted
     */
    public DataElement unformat(String actString, DataElement actObject) throws DSEInvalidRequestException,
            DSEInvalidArgumentException {
        return getDecorated().unformat(removeDecoration(actString), actObject);
    }
}
