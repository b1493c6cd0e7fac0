package com.ibm.dse.application;

import com.ibm.dse.base.DSECounterException;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.io.IOException;

/**
Class to support counters.
 */
public class CounterElement extends DataField
{

private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft "+ 
"Restricted Materials of Examplesoft 5648-D89 (C) Copyright Examplesoft Corp. 1998 "+ 
"All Rights Reserved. US Government Users Restricted Rights - Use, duplication "+ 
"or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp ";

/**
Maximum value, may not be used in all cases.
 */
Float maxLimit = new Float(0.0f);

/**
Minimum value, may not be used in all cases.
 */
Float minLimit = new Float(0.0f);

/**
Value indicating whether a new increment is refused while the current one is not zero.
 */
Boolean checkIfRequired = new Boolean(false);

/**
Parent pointer for this counter element.
 */
Counter parentCounter = null;
/**
Constructs an empty CounterElement.
*/
public CounterElement(){
}

/**
Constructs a CounterElement with the given name and reads its external definition.

@param aName The name of the element to load.

@exception java.io.IOException If the element cannot be loaded.
*/
public CounterElement(String aName) throws IOException
{
    super();
    setName(aName);
    readExternal();
}

/**
Retrieves the checkIfRequired attribute for this element.

@return Boolean
*/
public Boolean getCheckIfRequired()
{
    return checkIfRequired;
}

/**
Retrieves the maxLimit attribute for this element.

@return Returns the stored maximun value.
*/
public Float getMaxLimit()
{
    return maxLimit;
}

/**
Retrieves the minLimit attribute for this counter element.

@return Returns the stored min value.
*/
public Float getMinLimit()
{
    return minLimit;
}

/**
Retrieves the parent counter for this counter element.

@return The parent counter.
*/
public Counter getParentCounter()
{
    // When Counter.add has not set a parent, a new empty Counter is created and kept. This element
    // is not added to that counter.
    if (parentCounter == null)
        parentCounter = new Counter();
    return parentCounter;
}

/**
Retrieves the value for this counter element.

@return Returns the stored value.
*/
public Object getValue()
{
    // A null value is replaced by 0.0 and stored, so getValue never returns null and the limit
    // checks can cast it to Float.
    if (value == null){
    value = new Float(0.0f);
	}
    return value;
}

/**
Initializes state from the given tag.

@param aTag Tag that has all the parameters needed to initialize the object

@return Object The domain object

@exception java.io.IOException If initialization from Tag does not occur.
*/
public Object initializeFrom(Tag aTag) throws IOException
{
    TagAttribute attribute;
    // All state is reset to defaults first, and attributes missing from the tag keep these values.
    // Both limits default to 0.0, so without maxLimit and minLimit attributes tryValue accepts
    // only 0.0.
    setName("");
    setValue(new Float(0.0f));
    setDescription("");
    setCheckIfRequired(new Boolean(false));
    setMaxLimit(new Float(0.0f));
    setMinLimit(new Float(0.0f));
    // The parentCounter will be initialized at the counter's initializer.
    for (int i = 0; i < aTag.getAttrList().size(); i++)
    {
        // Unknown attribute names are ignored, and a repeated name keeps its last value. A
        // malformed maxLimit or minLimit raises NumberFormatException unwrapped; only value is
        // turned into an IOException. checkIfRequired becomes true only for the string "true", in
        // any letter case.
        attribute = (TagAttribute)aTag.getAttrList().elementAt(i);
        if (attribute.getName().equals("id"))
            setName((String)attribute.getValue());
        else
            if (attribute.getName().equals("maxLimit"))
                setMaxLimit(Float.valueOf((String)attribute.getValue()));
            else
                if (attribute.getName().equals("minLimit"))
                    setMinLimit(Float.valueOf((String)attribute.getValue()));
                else
                    if (attribute.getName().equals("value"))
                    {
                        try
                        {
                            setValue(Float.valueOf((String)attribute.getValue()));
                        }
                        catch (NumberFormatException e)
                        {
                            throw new IOException("Check the value of CounterElement: " + getName() + " in its SGML file");
                        }
                    }
                    else
                        if (attribute.getName().equals("description"))
                            setDescription((String)attribute.getValue());
                        else
                            if (attribute.getName().equals("checkIfRequired"))
                                setCheckIfRequired(Boolean.valueOf((String)attribute.getValue()));
    }
    return this;
}

/**
Sets the checkIfRequired attribute for this counter element.

@param pCheckIfRequired
*/
public void setCheckIfRequired(Boolean pCheckIfRequired)
{
    checkIfRequired = pCheckIfRequired;

}

/**
Sets the maxLimit attribute for this counter element.

@param pMaxLimit
*/
public void setMaxLimit(Float pMaxLimit)
{
    maxLimit = pMaxLimit;
}

/**
Sets the minLimit attribute for this counter element.

@param pMinLimit
*/
public void setMinLimit(Float pMinLimit)
{
    minLimit = pMinLimit;
}

/**
Sets the parent counter for this counter element.

@param pParentCounter
*/
public void setParentCounter(Counter pParentCounter)
{
    parentCounter = pParentCounter;
}

/**
Returns the attributes of the counter element in string format.
*/
public String toString()
{
    // Convert super data field to string.
    String s = "<" + getTagName() + " ";
    // A Float value is written only when it does not print as 0.0, because initializeFrom already
    // defaults the value to 0.0. -0.0 prints differently, so it is written.
    s = JavaExtensions.addAttribute(s, "id", getName());
    // Check what kind of value type it holds: string or Float	
    if ((getValue() instanceof Float) && !(""+((Float)getValue()).floatValue()).equals(""+new Float(0.0f).floatValue()))
        s += "value=" + getValue().toString() + " ";
    if (getValue() instanceof String)
        s = JavaExtensions.addAttribute(s, "value", (String)getValue());
    // Limits equal to Float.MAX_VALUE and -Float.MAX_VALUE are left out. Any other limit,
    // including the 0.0 default, is written.
    s = JavaExtensions.addAttribute(s, "description", getDescription());
    // Check the values of maxLimit,minLimit and checkIfRequired 
    if (!(""+getMaxLimit().floatValue()).equals(""+new Float(Float.MAX_VALUE).floatValue()))
        s += "maxLimit=" + getMaxLimit().toString() + " ";
    if (!(""+getMinLimit().floatValue()).equals(""+new Float(-Float.MAX_VALUE).floatValue()))
        s += "minLimit=" + getMinLimit().toString() + " ";
    if (getCheckIfRequired())
        s += "checkIfRequired=true ";
    // Conclude the String
    s += ">";
    return s;
}

/**
Checks that the current value is not greater than aMax.

@param  aMax

@exception com.ibm.dse.base.DSECounterException If the current value is greater than aMax.
*/
public void tryMaxLimit(Float aMax) throws DSECounterException
{
    // Only the current value is compared, and a new max equal to it is accepted. For example, a
    // value of 5.0 allows a max of 5.0 but rejects 4.9. The min limit is not consulted.
    Float value = (Float)getValue();
    if (value.floatValue() > aMax.floatValue())
        throw new DSECounterException(
            DSEException.harmless,
            "MaxOverValue",
            "Trying to set maxLimit " + getName() + " under current value : " + value + ". NOTHING DONE!");
}

/**
Checks that the current value is not lower than aMin.

@param  aMin

@exception com.ibm.dse.base.DSECounterException Exception indicating a tryMinLimit violation.
*/
public void tryMinLimit(Float aMin) throws DSECounterException
{
    // Only the current value is compared, and a new min equal to it is accepted. The max limit is
    // not consulted.
    Float value = (Float)getValue();
    if (value.floatValue() < aMin.floatValue())
        throw new DSECounterException(
            DSEException.harmless,
            "MinUnderValue",
            "Trying to set minLimit " + getName() + " over current value : " + value + ". NOTHING DONE!");
}

/**
Checks that aValue lies between the current minimum and maximum limits.

@param aValue

@exception com.ibm.dse.base.DSECounterException If aValue is over the maximum or under the minimum limit.
*/
public void tryValue(Float aValue) throws DSECounterException
{
    // Both bounds are inclusive: with a min of 0.0 and a max of 10.0, both 0.0 and 10.0 pass. The
    // max is checked first.
    Float max = getMaxLimit();
    Float min = getMinLimit();
    if (aValue.floatValue() > maxLimit.floatValue())
        throw new DSECounterException(
            DSEException.harmless,
            "ValueOverMax",
            "Trying to set the " + getName() + " over the maximun limit : " + max + ". NOTHING DONE!");
    else
        if (aValue.floatValue() < minLimit.floatValue())
            throw new DSECounterException(
                DSEException.harmless,
                "ValueUnderMin",
                "Trying to set the " + getName() + " under the minimun limit : " + min + ". NOTHING DONE!");
}
}
