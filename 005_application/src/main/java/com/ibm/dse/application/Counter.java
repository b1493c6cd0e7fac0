package com.ibm.dse.application;

import com.ibm.dse.base.DSECounterException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Keyed collection of CounterElement primitives addressed by name. The typed accessors expect
 * elements named "increment", "total" and "totIncrs", and each throws DSEObjectNotFoundException
 * when its element is absent. Setting "increment" also adds its value to "total" and adds one to
 * "totIncrs".
 */
public class Counter extends KeyedCollection
{

private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft "+ 
"Restricted Materials of Examplesoft 5648-D89 (C) Copyright Examplesoft Corp. 1998, 2000 "+ 
"All Rights Reserved. US Government Users Restricted Rights - Use, duplication "+ 
"or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp ";

public Counter()
{
}

public Counter(String aName) throws IOException
{
    // The name goes to the KeyedCollection constructor, which is what can throw IOException.
    super(aName);
}

/**
Adds a counter element to the counter.

@param aCounterElement The counter element.
*/
public void add(CounterElement aCounterElement)
{
    // The parent link is set before the element is stored. An element already held under the same
    // name is replaced.
    aCounterElement.setParentCounter(this);
    getElements().put(aCounterElement.getName(), aCounterElement);
}

/**
Returns the checkIfRequired setting of the increment primitive.

@return Boolean
@exception com.ibm.dse.base.DSEObjectNotFoundException If increment primitive is not found.
*/
synchronized public Boolean getCheckIfRequired() throws DSEObjectNotFoundException
{
    CounterElement anIncrement = (CounterElement)getElementAt("increment");
    return anIncrement.getCheckIfRequired();
}

/**
Returns an object for the increment base primitive. Reading the increment resets it to zero.

@return Float - The value

@exception com.ibm.dse.base.DSEObjectNotFoundException If increment primitive is not found.
*/
synchronized public Float getIncrement() throws DSEObjectNotFoundException
{
    // This goes through getValueAt, so the increment is zeroed once read. A second call returns
    // 0.0 until a new increment is set.
    return (Float)getValueAt("increment");
}

/**
Returns the max limit for the increment base primitive.

@return Float - The maximun value, stored for this primitive.

@exception com.ibm.dse.base.DSEObjectNotFoundException If increment primitive is not found.
*/
synchronized public Float getIncrementMaxLimit() throws DSEObjectNotFoundException
{
    CounterElement anIncrement = (CounterElement)getElementAt("increment");
    return anIncrement.getMaxLimit();
}

/**
Returns the min limit for the increment base primitive.

@return Float - The minimun value, stored for this primitive.

@exception com.ibm.dse.base.DSEObjectNotFoundException If increment primitive is not found.
*/
synchronized public Float getIncrementMinLimit() throws DSEObjectNotFoundException
{
    CounterElement anIncrement = (CounterElement)getElementAt("increment");
    return anIncrement.getMinLimit();
}

/**
Returns the total value for the total base primitive.

@return Float - The current value.

@exception com.ibm.dse.base.DSEObjectNotFoundException If total primitive is not found.
*/
synchronized public Float getTotal() throws DSEObjectNotFoundException
{
    return (Float)getValueAt("total");
}

/**
Returns the max limit for the total base primitive.

@return Float - The maximun value, stored for this primitive.

@exception com.ibm.dse.base.DSEObjectNotFoundException If total primitive is not found.
*/
synchronized public Float getTotalMaxLimit() throws DSEObjectNotFoundException
{
    CounterElement aTotal = (CounterElement)getElementAt("total");
    return aTotal.getMaxLimit();
}

/**
Returns the min limit for the total base primitive.

@return Float - The minimun value, stored for this primitive.

@exception com.ibm.dse.base.DSEObjectNotFoundException If total primitive is not found.
*/
synchronized public Float getTotalMinLimit() throws DSEObjectNotFoundException
{
    CounterElement aTotal = (CounterElement)getElementAt("total");
    return aTotal.getMinLimit();
}

/**
Returns the total of increments for the total increments base primitive.

@return Float - The current value.

@exception com.ibm.dse.base.DSEObjectNotFoundException If totIncrs primitive is not found.
*/
synchronized public Float getTotIncrs() throws DSEObjectNotFoundException
{
    return (Float)getValueAt("totIncrs");
}

/**
Returns the max limit for the total increments base primitive.

@return Float - The maximun value, stored for this primitive.

@exception com.ibm.dse.base.DSEObjectNotFoundException If totIncrs primitive is not found.
*/
synchronized public Float getTotIncrsMaxLimit() throws DSEObjectNotFoundException
{
    CounterElement aTotIncrs = (CounterElement)getElementAt("totIncrs");
    return aTotIncrs.getMaxLimit();
}

/**
Returns the min limit for the total increments base primitive.

@return Float - The minimun value, stored for this primitive.

@exception com.ibm.dse.base.DSEObjectNotFoundException If totIncrs primitive is not found.
*/
synchronized public Float getTotIncrsMinLimit() throws DSEObjectNotFoundException
{
    CounterElement aTotIncrs = (CounterElement)getElementAt("totIncrs");
    return aTotIncrs.getMinLimit();
}

/**
Gets an object for the base primitive that is identified by the passed-in name. 

Reading the "increment" primitive resets it to zero.

@param aName - The name of the element

@return Object - The current value of the base element.

@exception com.ibm.dse.base.DSEObjectNotFoundException If no data is found for the passed-in name.
*/
synchronized public Object getValueAt(String aName) throws DSEObjectNotFoundException
{
    // The value is captured before the reset, so the caller still receives the old increment.
    Object value = getElementAt(aName).getValue();
    if (aName.equals("increment"))
    {
        // This is written straight to the element rather than through setValueAt, so the reset
        // neither adds to total nor counts as an increment. Other names are read with no side
        // effect.
        Float zeroValue = new Float(0.0f);
        ((CounterElement)getElementAt(aName)).setValue(zeroValue);
    }
return value;
}

/**
Initializes the state of the counter. 

Standard initializer method. 

@param aTag -  Tag that has all the parms needed to initialize the object

@return Object - The counter itself.

@exception java.io.IOException - If initialization fails.
*/

public Object initializeFrom(Tag aTag) throws IOException
{
    String name, value;

    // Name, description and elements are reset first, so a reinitialized counter keeps nothing
    // from its earlier state. Attributes other than id and description are ignored.
    setName("");
    setDescription("");
    setElements(new Hashtable());

    for (int i = 0; i < aTag.getAttrList().size(); i++)
    {
        name = ((TagAttribute)aTag.getAttrList().elementAt(i)).getName();
        value = (String)((TagAttribute)aTag.getAttrList().elementAt(i)).getValue();
        if (name.equals("id"))
            setName(value);
        else
            if (name.equals("description"))
                setDescription(value);
    }
    Enumeration theSubTags = aTag.getSubTags().elements();
    Tag nextSubTag = null;
    while (theSubTags.hasMoreElements())
    {
        nextSubTag = (Tag)theSubTags.nextElement();
        // Null subtags are skipped. Every other subtag must convert to a CounterElement or the
        // cast fails. add links it to this counter, and a repeated name replaces the earlier
        // element.
        if (nextSubTag != null)
            add((CounterElement)getExternalizer().convertTagToObject(nextSubTag));
    }
    return this;
}

/**
Sets whether a new increment is refused while the current increment is not zero.

@param aBoolean

@exception com.ibm.dse.base.DSEObjectNotFoundException If increment primitive is not found.
*/
synchronized public void setCheckIfRequired(Boolean aBoolean) throws DSEObjectNotFoundException
{
    ((CounterElement)getElementAt("increment")).setCheckIfRequired(aBoolean);
    return;
}

/**
Set an object for the increment base primitive. 

@param aFloat - The value

@return CounterElement - The element containing the added value.

@exception com.ibm.dse.base.DSECounterException When a limit would be exceeded or the increment is denied.

@exception com.ibm.dse.base.DSEObjectNotFoundException If a primitive is not found.
@exception com.ibm.dse.base.DSEInvalidArgumentException If argument passed in is invalid
*/
synchronized public CounterElement setIncrement(Float aFloat)throws DSECounterException,
     DSEObjectNotFoundException, DSEInvalidArgumentException
{
    //Validate aFloat against the limits of the counter and set it.
    tryValueAt("increment", aFloat);

    // The element is read directly, because getIncrement would zero it. The returned element holds
    // the value just set.
    return (CounterElement)getElementAt("increment");
}

/**
Sets the max limit for the increment base primitive. 

This method verifies that the increment will not overpass the new max limit. If it overpasses, then throws a DSECounterException indicating what limit was passed. 

It also changes the old max limit value to maxLimit.

@param  aFloat - The max value
@exception com.ibm.dse.base.DSECounterException When current value is OVER the new max limit for the "increment" element that was requested.
@exception com.ibm.dse.base.DSEObjectNotFoundException If increment primitive is not found.
*/

synchronized public  void setIncrementMaxLimit(Float aFloat)throws DSECounterException, DSEObjectNotFoundException
{
    // We obtain a reference to the element.
    CounterElement anIncrement = (CounterElement)getElementAt("increment");
    // We validate the new limit.
    anIncrement.tryMaxLimit(aFloat);
    // If it was validated, then set the new maxLimit.
    anIncrement.setMaxLimit(aFloat);
}

/**
Set the min limit for the increment base primitive. 

@param  aFloat The min value

@exception com.ibm.dse.base.DSECounterException When current value is UNDER the new min limit for the "increment" element that was requested.
@exception com.ibm.dse.base.DSEObjectNotFoundException If increment primitive is not found.
*/
synchronized public void setIncrementMinLimit (Float aFloat)throws DSECounterException, DSEObjectNotFoundException
{
    // We obtain a reference to the element.
    CounterElement anIncrement = (CounterElement)getElementAt("increment");
    // We validate the new limit.
    anIncrement.tryMinLimit(aFloat);
    // If it was validated, then set the new minLimit.
    anIncrement.setMinLimit(aFloat);
}

/**
Set the value of the total base primitive. 

@return CounterElement - The element for the total primitive.

@param aFloat

@exception com.ibm.dse.base.DSECounterException When the value is outside the limits.
@exception com.ibm.dse.base.DSEObjectNotFoundException If no data is found for the passed-in name.
@exception com.ibm.dse.base.DSEInvalidArgumentException If argument passed in is invalid
*/
synchronized public CounterElement setTotal(Float aFloat) throws DSECounterException,
     DSEObjectNotFoundException, DSEInvalidArgumentException
{
	// Only the limits of total are checked here; increment and totIncrs are left untouched.
	tryValueAt("total", aFloat);
    return (CounterElement)getElementAt("total");
}

/**
Set the max limit for the total base primitive. 

@param aFloat - The max value

@exception com.ibm.dse.base.DSECounterException When current value is OVER the new max limit for the "total" element that was requested.
@exception com.ibm.dse.base.DSEObjectNotFoundException If total primitive is not found.
*/
synchronized public void setTotalMaxLimit(Float aFloat)throws DSECounterException, DSEObjectNotFoundException
{
    // We obtain a reference to the element.
    CounterElement aTotal = (CounterElement)getElementAt("total");
    // We validate the new limit.
    aTotal.tryMaxLimit(aFloat);
    // If it was validated, then set the new maxLimit.
    aTotal.setMaxLimit(aFloat);
}

/**
Set the min limit for the total base primitive. 

@param aFloat - The min value

@exception com.ibm.dse.base.DSECounterException When current value is UNDER the new min limit for the "total" element that was requested.
@exception com.ibm.dse.base.DSEObjectNotFoundException If total primitive is not found.
*/
synchronized public void setTotalMinLimit(Float aFloat)throws DSECounterException, DSEObjectNotFoundException
{
	// We obtain a reference to the element.
    CounterElement aTotal = (CounterElement)getElementAt("total");
    // We validate the new limit.
    aTotal.tryMinLimit(aFloat);
    // If it was validated, then set the new minLimit.
    aTotal.setMinLimit(aFloat);
}

/**
Set the total of increments for the total increments base primitive. 

@param aFloat - The value

@return CounterElement - The element for the total increments primitive.

@exception com.ibm.dse.base.DSECounterException When the value is outside the limits.

@exception com.ibm.dse.base.DSEObjectNotFoundException If no data is found for the passed-in name.
@exception com.ibm.dse.base.DSEInvalidArgumentException If argument passed in is invalid
*/
synchronized public CounterElement setTotIncrs(Float aFloat) throws DSECounterException,
     DSEObjectNotFoundException, DSEInvalidArgumentException
{
	// Only the limits of totIncrs are checked here; increment and total are left untouched.
	tryValueAt("totIncrs", aFloat);
    return (CounterElement)getElementAt("totIncrs");
}

/**
Set the max limit for the total increments base primitive. 

@exception com.ibm.dse.base.DSECounterException When current value is OVER the new max limit for the "totIncrs" element that was requested.
@exception com.ibm.dse.base.DSEObjectNotFoundException If totIncrs primitive is not found.

@param aFloat The max value
*/
synchronized public void setTotIncrsMaxLimit(Float aFloat)throws DSECounterException, DSEObjectNotFoundException
{
	// We obtain a reference to the element.
    CounterElement aTotIncrs = (CounterElement)getElementAt("totIncrs");
    // We validate the new limit.
    aTotIncrs.tryMaxLimit(aFloat);
    // If it was validated, then set the new maxLimit.
    aTotIncrs.setMaxLimit(aFloat);
}

/**
Set the min limit for the total increments base primitive. 

@param aFloat The min value

@exception com.ibm.dse.base.DSECounterException When current value is UNDER the new min limit for the "totIncrs" element that was requested.
@exception com.ibm.dse.base.DSEObjectNotFoundException If totIncrs primitive is not found.
*/
synchronized public void setTotIncrsMinLimit(Float aFloat)throws DSECounterException, DSEObjectNotFoundException
{
	// We obtain a reference to the element.
    CounterElement aTotIncrs = (CounterElement)getElementAt("totIncrs");
    // We validate the new limit.
    aTotIncrs.tryMinLimit(aFloat);
    // If it was validated, then set the new minLimit.
    aTotIncrs.setMinLimit(aFloat);
}

/**
Sets the state of the base primitive identified by aName . 

If aName is "increment", it is updated also "total" and "totIncrs" primitives. This the only primitives affected. 

@param aValue - The value

@param  aName - The name of the primitive

@exception com.ibm.dse.base.DSEObjectNotFoundException If no data is found for the passed-in name.
@exception com.ibm.dse.base.DSEInvalidArgumentException If argument passed in is invalid
*/
public void setValueAt(String aName, Object aValue) throws DSEObjectNotFoundException,
     DSEInvalidArgumentException
{
	// No limits are checked on this path; tryValueAt does the checking before calling here. For
	// "increment", the inner calls for total and totIncrs take the else branch, so the update does
	// not cascade further.
	if (aName.equals("increment"))
	{
		getElementAt(aName).setValue(aValue);
    	CounterElement anIncrement = (CounterElement)getElementAt("increment");
    	// For example, a total of 10.0 with an increment of 2.5 gives 12.5, and totIncrs goes from
    	// 4.0 to 5.0. aValue must be a Float for "increment".
    	Float newTotal = new Float(((Float)getValueAt("total")).floatValue() + ((Float)aValue).floatValue());
    	Float newTotIncrs = new Float(((Float)getValueAt("totIncrs")).floatValue() + 1);
    	setValueAt("total",newTotal);
    	setValueAt("totIncrs", newTotIncrs);
	}
	else
		getElementAt(aName).setValue(aValue);
}

/**
Generate a collection of string objects from the state of the counter.

@return Vector - a Collection of String objects as close to REPOSITORY format as possible
*/
public Vector toStrings()
{
    Vector stringsVector = new Vector();

    // The opening tag carries only id and description. Each element writes its own tag between
    // this one and the closing tag.
    String s = "<" + getTagName() + " ";
    s = JavaExtensions.addAttribute(s, "id", getName());
    s = JavaExtensions.addAttribute(s, "description", getDescription());
    s = s + ">";

    stringsVector.addElement(s);

    Enumeration elements = getElements().elements();
    while (elements.hasMoreElements())
        stringsVector.add(((Externalizable)elements.nextElement()).toStrings());

    stringsVector.addElement("</" + getTagName() + ">");
    stringsVector.tabulate();
    return stringsVector;
}

/**
Set a value for the base primitive identified by aName, if the value is not allowed by the limits, the value is not set. 

@param aValue - The value for the element
@param aName - The name of the primitive element

@exception com.ibm.dse.base.DSECounterException When aValue exceeds the maximun or minimum limits allowed, or when a new "increment" is set while "checkIfRequired" is on and the current increment is not zero.
@exception com.ibm.dse.base.DSEObjectNotFoundException If no data is found for the passed-in name.
@exception com.ibm.dse.base.DSEInvalidArgumentException If argument passed in is invalid
*/
private void tryValueAt(String aName, Float aValue)
	throws DSECounterException, DSEObjectNotFoundException, DSEInvalidArgumentException
{
	// Every check runs before any write, so a rejected value leaves increment, total and totIncrs
	// all unchanged.
	CounterElement ce = (CounterElement)getElementAt(aName);

	ce.tryValue(aValue);

	if (aName.equals("increment"))
	{
		// This is read through the element rather than getValueAt, which would zero the pending
		// increment as a side effect of the check.
		Float incrState = (Float)((CounterElement)getElementAt("increment")).getValue();
		Boolean checkState = ((CounterElement)getElementAt("increment")).getCheckIfRequired();

		// With checkIfRequired on, a pending nonzero increment must be read, which zeroes it,
		// before another is accepted. For example, after setIncrement(3.0) a call to
		// setIncrement(2.0) is denied until getIncrement has returned 3.0.
		if(checkState && incrState.floatValue() != 0.0f)
		{
			Float currentIncrement = (Float)((CounterElement)getElementAt("increment")).getValue();
			throw new DSECounterException("harmless", "IncrementDenied","Increment NOT ACCEPTED : current increment value : "+ currentIncrement);
		}
		// The totals this write will produce are checked against their own limits up front.
		// setValueAt computes the same sums again when it stores them.
		Float newTotal = new Float(((Float)getValueAt("total")).floatValue() + aValue.floatValue());
    	Float newTotIncrs = new Float(((Float)getValueAt("totIncrs")).floatValue() + 1);
		((CounterElement)getElementAt("total")).tryValue(newTotal);
		((CounterElement)getElementAt("totIncrs")).tryValue(newTotIncrs);

    	// Only at this point is anything stored. setValueAt also updates total and totIncrs.
    	setValueAt(aName, aValue);
	}
	else
		setValueAt(aName, aValue);
}
}
