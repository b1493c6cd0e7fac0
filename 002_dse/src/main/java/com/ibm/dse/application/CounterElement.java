package com.ibm.dse.application;

import com.ibm.dse.base.DSECounterException;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.io.IOException;

/**
 * A <b>CounterElement</b> holds a Float value restricted by a minimum and a maximum
 * limit. The value can be checked against those limits before it is set.
 */

public class CounterElement extends DataField {

    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Systems 5648-D89 (C) "
            + "Copyright Acme Systems 1998 All Rights Reserved. US Government Users "
            + "Restricted Rights - Use, duplication or disclosure restricted by GSA "
            + "ADP Schedule Contract with Acme Systems ";

    /**
     * Both limits start at 0.0, so an element that was never initialized only passes tryValue for
     * a value of 0.
     */
    Float maxLimit = new Float(0.0);
    Float minLimit = new Float(0.0);
    Boolean checkIfRequired = new Boolean(false);
    Counter parentCounter = null;

    /**
     * Contructor for an empty CounterElement
     */
    public CounterElement() {
        
    }
    
    /**
     * Constructor for a CounterElement with a given name. An IOException can be thrown
     * when reading it from a file.
     */
    public CounterElement(String name) throws java.io.IOException {
        this.setName(name);
        this.readExternal();
    }

    /**
     * Method to get what is the value of the flag checkIfRequired
     */
    public Boolean getCheckIfRequired() {
        return checkIfRequired;
    }

    /** 
     * Method to get what is the value of the field maxLimit
     */
    public Float getMaxLimit() {
        return maxLimit;
    }

    /** 
     * Method to get what is the value of the field minLimit
     */
    public Float getMinLimit() {
        return minLimit;
    }
    
    /** Get the parent counter
     */
    public Counter getParentCounter() {
        // Created lazily and kept, so later calls return the same Counter and this method never
        // returns null.
        if(parentCounter == null){
            parentCounter = new Counter();
        }
        return parentCounter;
    }

    /**
     * Returns the object value.
     */
    public Object getValue() {
        // A missing value becomes 0.0 here, so the Float casts in tryMaxLimit and tryMinLimit
        // never see null; they still need the value to be a Float rather than a String.
        if (this.value == null) {
            this.value = new Float(0.0);
        }
        return this.value;
    }

    /**
     * Method to initialize the object from a Tag read from a SGML file
     */
    public Object initializeFrom(Tag t) throws java.io.IOException {
        // Every field is reset before the attributes are read, so attributes missing from the tag
        // get defaults instead of keeping earlier values. Limits reset to 0.0, not to the plus or
        // minus Float.MAX_VALUE that toString treats as no limit.
        setName("");
        setValue(new Float(0.0));
        setDescription("");
        setCheckIfRequired(new Boolean(false));
        setMaxLimit(new Float(0.0));
        setMinLimit(new Float(0.0));
        for (int i = 0; i < t.getAttrList().size(); i++) {
            TagAttribute tAttr = (TagAttribute) t.getAttrList().elementAt(i);
            if (tAttr.getName().equals("id")) {
                // Attributes are applied in list order, so a repeated attribute name keeps its
                // last value.
                setName((String) tAttr.getValue());
            } else {
                if (tAttr.getName().equals("maxLimit")) {
                    // A malformed limit raises NumberFormatException unchanged; only the value
                    // attribute converts it to IOException.
                    setMaxLimit(Float.valueOf((String) tAttr.getValue()));
                } else {
                    if (tAttr.getName().equals("minLimit")) {
                        setMinLimit(Float.valueOf((String) tAttr.getValue()));
                    } else {
                        if (tAttr.getName().equals("value")) {
                            try {
                                setValue(Float.valueOf((String) tAttr.getValue()));
                            } catch (NumberFormatException nfe) {
                                // The message uses the name read so far, so it is empty if the id
                                // attribute comes after value.
                                throw new java.io.IOException(
                                    "Check the value of CounterElement: "
                                        + this.getName()
                                        + " in its SGML file");
                            }
                        } else {
                            if (tAttr.getName().equals("description")) {
                                setDescription((String) tAttr.getValue());
                            } else {
                                if (tAttr.getName().equals("checkIfRequired")) {
                                    // Boolean.valueOf yields true only for "true", in any case;
                                    // any other text gives false.
                                    setCheckIfRequired(
                                        Boolean.valueOf((String) tAttr.getValue()));
                                }
                            }
                        }
                    }
                }
            }
        }
        return this;
    }

    /** 
     * Method to set up if this CounterElement has to be checked prior to entering an
     * expression
     */
    public void setCheckIfRequired(Boolean b) {
        checkIfRequired = b;
    }

    /** 
     * Method to set up the maximum limit of this CounterElement
     */
    public void setMaxLimit(Float f) {
        maxLimit = f;
    }
    /** 
     * Method to set up the minimum limit of this CounterElement
     */
    public void setMinLimit(Float f) {
        minLimit = f;
    }
    /**
     * Method to set the parentCounter of a CounterElement
     */
    public void setParentCounter(Counter counter) {
        parentCounter = counter;
    }

    /**
     * Returns the object represented as a String with the syntax of the SGML file.
     */
    public String toString() {
        String parentSGMLString = "<" + getTagName() + " ";
        String result = JavaExtensions.addAttribute(parentSGMLString, "id", getName());
        // The value is compared through its string form, so only 0.0 is omitted; -0.0 and NaN are
        // still written. A Float is written unquoted, for example "value=3.5 ", while a String
        // value goes through addAttribute.
        result =
            (this.getValue() instanceof Float
                && !(new StringBuffer("").append(((Float) this.getValue()).floatValue())).toString()
                .equals(
                    (new StringBuffer("").append(new Float(0.0).floatValue())).toString())
                ? result + "value" + "=" + this.getValue().toString() + " "
                : result);
        result =
            (this.getValue() instanceof String
                ? JavaExtensions.addAttribute(result, "value", (String) getValue())
                : result);
        result = JavaExtensions.addAttribute(result, "description", getDescription());
        // Float.MAX_VALUE means no upper limit and is left out. The reset default of 0.0 is
        // written as "maxLimit=0.0 ".
        result =
            (!(new StringBuffer("").append(this.getMaxLimit().floatValue())).toString()
                .equals(
                    (new StringBuffer("").append(new Float(Float.MAX_VALUE).floatValue())).toString())
                    ? result + "maxLimit" + "=" + this.getMaxLimit().toString() + " "
                    : result);
        // -Float.MAX_VALUE means no lower limit and is left out.
        result =
            (!(new StringBuffer("").append(this.getMinLimit().floatValue())).toString()
                .equals(
                    (new StringBuffer("").append(new Float(-Float.MAX_VALUE).floatValue())).toString())
                    ? result + "minLimit" + "=" + this.getMinLimit().toString() + " "
                    : result);
        // Only true is written, because false is the default when the tag is read back.
        result = (getCheckIfRequired() ? result + "checkIfRequired=true " : result);
        result = result + ">";
        return result;
    }

    /**
     * Verifies if the maxLimit that will be set over the current value, if not throw a
     * DSECounterException.
     */
    public void tryMaxLimit(Float f) throws DSECounterException {
        Float elemValue = (Float) getValue();
        // The check fails only when the value is strictly above the new limit. With a value of 5,
        // a limit of 5 passes and 4.9 throws. The limit itself is not stored.
        if (elemValue.floatValue() > f.floatValue()) {
            throw new DSECounterException(
                DSEException.harmless,
                "MaxOverValue",
                "Trying to set maxLimit "
                    + getName()
                    + " under current value : "
                    + elemValue
                    + ". NOTHING DONE!");
        }
    }
    /**
     * Verifies if the minLimit that will be set under the current value, if not throw a
     * DSECounterException.
     */
    public void tryMinLimit(Float f) throws DSECounterException {
        Float elemValue = (Float) getValue();
        // An equal limit passes. With a value of 5, a limit of 5 is accepted and 5.1 throws.
        if (elemValue.floatValue() < f.floatValue()) {
            throw new DSECounterException(
                DSEException.harmless,
                "MinUnderValue",
                "Trying to set minLimit "
                    + getName()
                    + " over current value : "
                    + elemValue
                    + ". NOTHING DONE!");
        }
    }
    /**
     * Verifies if the value that will be set is between the minLimit and maxLimit
     * values, if not throw a DSECounterException.
     */
    public void tryValue(Float f) throws DSECounterException {
        Float lMax = getMaxLimit();
        Float lMin = getMinLimit();
        // Both bounds are inclusive. With min 0 and max 10, a value of 10 passes and 10.5 throws
        // ValueOverMax. NaN fails both comparisons and passes.
        if (f.floatValue() > maxLimit.floatValue()) {
            throw new DSECounterException(
                DSEException.harmless,
                "ValueOverMax",
                "Trying to set the "
                    + getName()
                    + " over the maximun limit : "
                    + lMax
                    + ". NOTHING DONE!");
        } else if (f.floatValue() < minLimit.floatValue()) {
            throw new DSECounterException(
                DSEException.harmless,
                "ValueUnderMin",
                "Trying to set the "
                    + getName()
                    + " under the minimun limit : "
                    + lMin
                    + ". NOTHING DONE!");
        } else
            return;
    }
}
