package com.ibm.dse.application;

import com.ibm.dse.base.DSECounterException;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.io.IOException;

/**
 * CounterElement is a DSE element for counters
 * It extends DataField to provide
 * minimun limit 
 * maximun limit
 * and a checkIfRequired flag.
 */
public class CounterElement extends DataField {
	/**
	 * Both limits start at 0, so an element that is neither parsed nor given limits accepts only
	 * the value 0.
	 */
	Float maxLimit = new Float((float)0), minLimit = new Float((float)0);
  Boolean checkIfRequired = new Boolean(false);
  Counter parentCounter = null;
/**
 * Default constructor
 */
public CounterElement() {
}
// Constructor
public CounterElement(String aName) throws IOException
{
  this.setName(aName);
  this.readExternal();
}

///////////////////////////////////////////
// CounterElement: specific API and access
public Boolean getCheckIfRequired() {
  return this.checkIfRequired;
}
/**
 * Returns the max limit for the counter Element.
 * @return java.lang.Float
 */
public java.lang.Float getMaxLimit() {
  return maxLimit;
}
/**
 * Returns the min limit for the counter Element.
 * @return java.lang.Float
 */
public java.lang.Float getMinLimit() {
  return minLimit;
}

public com.ibm.dse.application.Counter getParentCounter() {
  // Without setParentCounter, a new Counter is created and kept; it is not the counter that holds
  // this element.
  if (parentCounter==null) parentCounter = new Counter();
  return parentCounter;
}
/**
 * Returns the current value of this CounterElement, zero if not set.
 */
public Object getValue() {
  // A null value is replaced by 0 and stored, so a read can change the element.
  if (value==null) value = new Float((float)0);
  return value;
}

public Object initializeFrom(Tag aTag) throws IOException {
  // Every field is reset first, so an attribute missing from the tag leaves that field at its
  // default: value and both limits 0, checkIfRequired false.
  this.setName("");
  this.setValue(new Float((float)0));
  this.setDescription("");
  this.setCheckIfRequired(new Boolean(false));
  this.setMaxLimit(new Float((float)0));
  this.setMinLimit(new Float((float)0));
  for (int i = 0; i < aTag.getAttrList().size(); i++) {
	TagAttribute  attrib = (TagAttribute) aTag.getAttrList().elementAt(i);
	// Unknown attributes are ignored. checkIfRequired becomes true only for the text "true", in
	// any case.
	if (attrib.getName().equals("id"))
	  this.setName((String) attrib.getValue());
	else if (attrib.getName().equals("maxLimit"))
	  this.setMaxLimit(Float.valueOf((String) attrib.getValue()));
	else if (attrib.getName().equals("minLimit"))
	  this.setMinLimit(Float.valueOf((String) attrib.getValue()));
	else if (attrib.getName().equals("value")) {
	  try{
		// Only a bad value is turned into an IOException naming the element. A malformed maxLimit
		// or minLimit escapes as NumberFormatException.
		this.setValue(Float.valueOf((String) attrib.getValue()));
	  } catch (NumberFormatException e){
		throw new IOException(
		  "Check the value of CounterElement: "+this.getName()
				+ " in its SGML file");
	  }
	}
	else if (attrib.getName().equals("description"))
	  this.setDescription((String) attrib.getValue());
	else if (attrib.getName().equals("checkIfRequired"))
	  this.setCheckIfRequired(Boolean.valueOf((String) attrib.getValue()));
  }
  // subtags are ignored
  return this;
}
/**
 * Sets the checkIfRequired flag.
 * @param newCheckIfRequired java.lang.Boolean
 */
public void setCheckIfRequired(Boolean newCheckIfRequired) {
  checkIfRequired = newCheckIfRequired;
}
/**
 * Sets the max limit.
 * @param newMaxLimit java.lang.Float
 */
public void setMaxLimit(Float newMaxLimit) {
  maxLimit = newMaxLimit;
}
/**
 * Sets the min limit.
 * @param newMinLimit java.lang.Float
 */
public void setMinLimit(Float newMinLimit) {
  minLimit = newMinLimit;
}

public void setParentCounter(Counter aCounter) {
  parentCounter = aCounter;
}
/**
 * Writes this CounterElement as an opening tag.
 */
public String toString() {
  String s1;
  s1 = "<" + this.getTagName() + " ";
  // Zero and the limits are compared by their float text. Example: 0.0 is omitted, but -0.0 prints
  // as "-0.0" and is written.
  s1 = JavaExtensions.addAttribute(s1,"id",this.getName());
  // not written if value is Float equivalent to Zero
  if ((getValue() instanceof Float) && 
		!((new StringBuffer("").append(((Float)getValue()).floatValue())).toString().
		  equals((new StringBuffer("").append(((new Float((float)0)).floatValue()))).toString())))
	s1 += "value="+ getValue().toString()+ " ";
  // String values go through addAttribute, while a Float value above is appended as is.
  if (getValue() instanceof String)
	s1 = JavaExtensions.addAttribute(s1,"value",(String) getValue());
  // A limit is left out only when it equals Float.MAX_VALUE or -Float.MAX_VALUE. The default 0
  // limits are written, as maxLimit=0.0.
  s1 = JavaExtensions.addAttribute(s1,"description",this.getDescription());
  // not written if maxLimit is Float equivalent to MAX_VALUE
  if (!((new StringBuffer("").append(getMaxLimit().floatValue())).toString().
		equals((new StringBuffer("").append((new Float(Float.MAX_VALUE)).floatValue())).toString())))
	s1 += "maxLimit="+getMaxLimit().toString()+" ";
  // not written if minLimit is Float equivalent to -MAX_VALUE
  if (!((new StringBuffer("").append(getMinLimit().floatValue())).toString().
		equals((new StringBuffer("").append((new Float(-Float.MAX_VALUE)).floatValue())).toString())))
	s1 += "minLimit="+getMinLimit().toString()+" ";
  // not written if checkIfRequired is false
  if (getCheckIfRequired()) s1 += "checkIfRequired=true ";
  
  // Only an opening tag is produced; nothing closes it.
  return s1+">";
}
/**
 * Checks a new max limit against the current value without altering anything.
 *
 * @exception DSECounterException The current value is over the new max limit.
 */
public void tryMaxLimit (Float newMaxLimit) throws DSECounterException
{
  // Equality is allowed. With a value of 50, a new max of 50 passes and 40 throws MaxOverValue. A
  // null value counts as 0.
  Float aValue = (Float) this.getValue();
  if (aValue.floatValue() > newMaxLimit.floatValue()) {
	throw (new DSECounterException(
	  DSEException.harmless,
	  "MaxOverValue",
	  "Trying to set maxLimit "+ this.getName() + " under current value : "+ aValue + ". NOTHING DONE!" ));
  }
}
/**
 * Checks a new min limit against the current value without altering anything.
 *
 * @exception DSECounterException The current value is under the new min limit.
 */
public void tryMinLimit (Float newMinLimit) throws DSECounterException
{
  // Equality is allowed: a value equal to the new min passes.
  Float aValue = (Float) this.getValue();
  if (aValue.floatValue() < newMinLimit.floatValue()) {
	throw (new DSECounterException(
	  DSEException.harmless,
	  "MinUnderValue",
	  "Trying to set minLimit "+ this.getName() + " over current value : "+ aValue + ". NOTHING DONE!" ));
  }
}
/**
 * Checks a new value against the limits without altering the value.
 *
 * @exception DSECounterException The value is out of the counter range.
 */
public void tryValue (Float newValue) throws DSECounterException
{
Float currentMaxLimit = getMaxLimit();
Float currentMinLimit = getMinLimit();
  // Both bounds are inclusive. With min 0 and max 100, 100 is accepted and 100.5 throws
  // ValueOverMax. The value itself is never changed here.
  if (newValue.floatValue() > this.maxLimit.floatValue()) {
	throw (new DSECounterException(
	  DSEException.harmless,
	  "ValueOverMax",
	  "Trying to set the " + this.getName() + " over the maximun limit : "+ currentMaxLimit + ". NOTHING DONE!" ));
  }
  else if (newValue.floatValue() < this.minLimit.floatValue()) {
	throw (new DSECounterException(
	  DSEException.harmless,
	  "ValueUnderMin",
	  "Trying to set the " + this.getName() +" under the minimun limit : "+ currentMinLimit + ". NOTHING DONE!" ));
  }
}
}
