package com.ibm.dse.application;

import com.ibm.dse.base.DSECounterException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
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
 * Counter
 *
 * Holds the counter elements increment, total and totIncrs.
 * 
 * Counter extends KeyedCollection
 */
public class Counter  extends KeyedCollection {
  
/**
 * Default constructor
 */
public Counter() {
  
}
/**
 * Constructor
 */
public Counter(String aName) throws IOException
{
  super(aName);
}

////////////////////////////////////////////
// Counter - specific API and access methods
///////////////////////////////////////////

/**
 * Add a counter element (using a hashtable)
 * @param aCounterElement
 */
public void add(CounterElement aCounterElement) {
  // This links the element back to this counter before storing it under its name. An element never
  // added here has no parent link, and its getParentCounter then returns a new Counter that does
  // not hold it.
  aCounterElement.setParentCounter(this);
  this.getElements().put(aCounterElement.getName(),aCounterElement);
}
/**
 * Returns the checkIfRequired flag for the increment.
 * @return java.lang.Boolean
 * @exception DSEObjectNotFoundException Cannot find increment element.
 */
public synchronized Boolean getCheckIfRequired() throws DSEObjectNotFoundException {
  return ((CounterElement)this.getElementAt("increment")).getCheckIfRequired();
}
/**
 * Returns the value of current increment.
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find increment element.
 */
public synchronized Float getIncrement() throws DSEObjectNotFoundException {
  // This goes through getValueAt, so reading the increment also resets it to 0. Example: after
  // setIncrement(25), the first call returns 25.0 and the next returns 0.0.
  return (Float)this.getValueAt("increment");
}
/**
 * Returns the max limit of the current increment.
 * @exception DSEObjectNotFoundException Cannot find maxLimit element.
 */
public synchronized Float getIncrementMaxLimit() throws DSEObjectNotFoundException {
  // Limit and flag getters use getElementAt, which leaves the increment value untouched.
  return ((CounterElement)this.getElementAt("increment")).getMaxLimit();
}
/**
 * Returns the min limit of the current increment.
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find minLimit element.
 */
public synchronized Float getIncrementMinLimit() throws DSEObjectNotFoundException {
  return ((CounterElement)this.getElementAt("increment")).getMinLimit();
}
/**
 * Returns the total in physical counter units.
 *
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find total element.
 */
public synchronized Float getTotal() throws DSEObjectNotFoundException {
  return (Float)this.getValueAt("total");
}
/**
 * Returns the max limit of the total of the counter.
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find maxLimit element.
 */
public synchronized Float getTotalMaxLimit() throws DSEObjectNotFoundException {
  return ((CounterElement)this.getElementAt("total")).getMaxLimit();
}
/**
 * Returns the min limit of the total of the counter.
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find minLimit element.
 */
public synchronized Float getTotalMinLimit() throws DSEObjectNotFoundException {
  return ((CounterElement)this.getElementAt("total")).getMinLimit();
}
/**
 * Returns the total of counter operations.
 *
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find totIncrs element.
 */
public synchronized Float getTotIncrs() throws DSEObjectNotFoundException {
  return (Float)this.getValueAt("totIncrs");
}
/**
 * Returns the max limit of the counter totIncrs.
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find maxLimit element.
 */
public synchronized Float getTotIncrsMaxLimit() throws DSEObjectNotFoundException {
  return ((CounterElement)this.getElementAt("totIncrs")).getMaxLimit();
}
/**
 * Returns the min limit of the counter totIncrs.
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find minLimit element.
 */
public synchronized Float getTotIncrsMinLimit() throws DSEObjectNotFoundException {
  return ((CounterElement)this.getElementAt("totIncrs")).getMinLimit();
}

/**
 * Gets the value at the specified key. If this is the increment, its
 * value is reset to zero after being read.
 * @return java.lang.Object
 * @params aKey java.lang.String
 * @exception DSEObjectNotFoundException Not Found
 */
public synchronized Object getValueAt(String aKey) throws DSEObjectNotFoundException {
  // The value is captured before the reset, so the caller gets the pending increment while the
  // element is left at 0. Code that must only look at the increment reads
  // getElementAt(...).getValue() instead, as tryValueAt does.
  Object valueToReturn = getElementAt(aKey).getValue();
  if (aKey.equals("increment")) {
	Float newIncrement = new Float(0.0F) ;
	((CounterElement)this.getElementAt(aKey)).setValue(newIncrement);
  }
  
  return valueToReturn;	 // Return value
}
/**
 * Parse the KeyedCollection Xml into a Counter
 * @param aTag com.ibm.dse.base.Tag
 */
public Object initializeFrom(Tag aTag) throws IOException {
  
  // name and description
  
  this.setName("");
  // Name and description restart empty, so missing id or description attributes leave them blank.
  this.setDescription("");
  
  // attribute value pair(s)
  this.setElements(new Hashtable());
  int i;
  String attribute, value;
  for (i = 0; i < aTag.getAttrList().size(); i++) {
	attribute = ((TagAttribute) aTag.getAttrList().elementAt(i)).getName();
	value = (String) ((TagAttribute) aTag.getAttrList().elementAt(i)).getValue();
	if (attribute.equals("id"))
	  this.setName(value);
	else if (attribute.equals("description"))
	  this.setDescription(value);
  }
  
  // contained counter elements
  Enumeration e = aTag.getSubTags().elements();
  Tag nextTag = null;
  
  while (e.hasMoreElements()) {
	nextTag = (Tag) e.nextElement();
	// Null children and this counter's closing tag are skipped. Every other subtag must convert to
	// a CounterElement, and add links it to this counter.
	if (nextTag == null) {
	  // skip null children
	}
	else if (!nextTag.getName().equals("/"+this.getTagName()))
	  this.add((CounterElement)DataElement.getExternalizer().convertTagToObject(nextTag));
  }
  return this;
} // end of initializeFrom(aTag)
/**
 * Set the checkIfRequiredFlag in the increment Element.
 * @param newCheckIfRequired java.lang.Boolean
 * @exception DSEObjectNotFoundException Cannot find increment element.
 */
public synchronized void setCheckIfRequired(Boolean newCheckIfRequired) throws DSEObjectNotFoundException {
  ((CounterElement)this.getElementAt("increment")).setCheckIfRequired(newCheckIfRequired);
}
/**
 * Sets the increment value for the counter, updating total and totIncrs.
 * Throws a DSECounterException if a value is beyond the limits or the
 * increment is denied by the checkIfRequired flag.
 * @return com.ibm.dse.application.CounterElement
 * @exception DSEObjectNotFoundException Cannot find increment element.
 */
public synchronized CounterElement setIncrement(Float newValue)
 throws DSECounterException, DSEObjectNotFoundException, DSEInvalidArgumentException
{
  // All checks in tryValueAt run before any value changes, so a rejected increment leaves
  // increment, total and totIncrs as they were.
  this.tryValueAt("increment",newValue);
  return (CounterElement)this.getElementAt("increment");
}
/**
 * Sets the max limit of the increment value for the counter.
 * @exception DSEObjectNotFoundException Cannot find maxLimit element.
 */
public synchronized void setIncrementMaxLimit(Float newMaxLimit) 
  throws DSECounterException, DSEObjectNotFoundException
{
  // The current value is checked first. A limit that would leave the present value out of range is
  // refused, and the old limit is kept.
  CounterElement aCounterElement = ((CounterElement) this.getElementAt("increment"));
  aCounterElement.tryMaxLimit(newMaxLimit);
  aCounterElement.setMaxLimit(newMaxLimit);
}
/**
 * Sets the min limit of the increment value for the counter.
 * @exception DSEObjectNotFoundException Cannot find minLimit element.
 */
public synchronized void setIncrementMinLimit(Float newMinLimit)
 throws DSECounterException, DSEObjectNotFoundException
{
  CounterElement aCounterElement = ((CounterElement) this.getElementAt("increment"));
  aCounterElement.tryMinLimit(newMinLimit);
  aCounterElement.setMinLimit(newMinLimit);
}
/**
 * Sets the total value for the counter. 
 * Throws a DSECounterException if the new value is beyond the limits.
 * @exception DSECounterException
 * @exception DSEObjectNotFoundException
 * @exception DSEInvalidArgumentException
 */
public synchronized CounterElement setTotal(Float newValue) 
  throws DSECounterException, DSEObjectNotFoundException, DSEInvalidArgumentException
{
  // Setting the total directly changes neither totIncrs nor the increment.
  this.tryValueAt("total",newValue);
  return (CounterElement) this.getElementAt("total");
}
/**
 * Sets the max limit of the total of the counter.
 * @exception DSEObjectNotFoundException Cannot find maxLimit element.
 */
public synchronized void setTotalMaxLimit(Float newMaxLimit) 
  throws DSECounterException, DSEObjectNotFoundException
{
  CounterElement aCounterElement = ((CounterElement) this.getElementAt("total"));
  aCounterElement.tryMaxLimit(newMaxLimit);
  aCounterElement.setMaxLimit(newMaxLimit);
}
/**
 * Sets the min limit of the total of the counter.
 * @exception DSEObjectNotFoundException Cannot find minLimit element.
 */
public synchronized void setTotalMinLimit(Float newMinLimit)
 throws DSECounterException, DSEObjectNotFoundException
{
  CounterElement aCounterElement = ((CounterElement) this.getElementAt("total"));
  aCounterElement.tryMinLimit(newMinLimit);
  aCounterElement.setMinLimit(newMinLimit);
}
/**
 * Sets the total of counter operations associated to the counter.
 * Throws a DSECounterException if the new value is beyond the limits.
 *
 * @exception DSEObjectNotFoundException Cannot find totIncrs element.
 * @exception DSEInvalidArgumentException checking value.
 */
public synchronized CounterElement setTotIncrs(Float newValue) 
  throws DSECounterException, DSEObjectNotFoundException, DSEInvalidArgumentException
{
  this.tryValueAt("totIncrs",newValue);
  return (CounterElement) this.getElementAt("totIncrs");
}
/**
 * Sets the max limit of the counter totIncrs for the counter.
 * @exception DSEObjectNotFoundException Cannot find maxLimit element.
 */
public synchronized void setTotIncrsMaxLimit(Float newMaxLimit)
 throws DSECounterException, DSEObjectNotFoundException
{
  CounterElement aCounterElement = ((CounterElement) this.getElementAt("totIncrs"));
  aCounterElement.tryMaxLimit(newMaxLimit);
  aCounterElement.setMaxLimit(newMaxLimit);
}
/**
 * Sets the min limit of the counter totIncrs for the counter.
 * @exception DSEObjectNotFoundException Cannot find minLimit element.
 */
public synchronized void setTotIncrsMinLimit(Float newMinLimit) 
  throws DSECounterException, DSEObjectNotFoundException
{
  CounterElement aCounterElement = ((CounterElement) this.getElementAt("totIncrs"));
  aCounterElement.tryMinLimit(newMinLimit);
  aCounterElement.setMinLimit(newMinLimit);
}
/* Sets the value specified by the key to the specified value.
 * Setting the increment also adds it to the total and adds one to totIncrs.
 * @params aKey java.lang.String
 * @params newValue java.lang.Object
 * @exception DSEObjectNotFoundException Could not find object.
 */
public void setValueAt(String aKey, Object newValue) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
  // No limits or checkIfRequired flag are checked here; those run in tryValueAt. For the increment
  // key, newValue must be a Float. Example: total 100, totIncrs 3 and increment 25 give total
  // 125.0 and totIncrs 4.0, with the increment held at 25 until it is read.
  if (aKey.equals("increment")){
	getElementAt(aKey).setValue(newValue); 
	CounterElement increment = ((CounterElement)this.getElementAt("increment"));
	// getValueAt resets only the increment key, so reading the totals here does not clear them.
	// The nested calls for total and totIncrs take the else branch and do not cascade.
	Float newTotal = new Float(((Float)this.getValueAt("total")).floatValue() +
	  			  ((Float)newValue).floatValue());
	Float newTotIncrs = new Float(((Float)this.getValueAt("totIncrs")).floatValue() +
	  								(float)1);
	// update the totals
	this.setValueAt("total", newTotal);
	this.setValueAt("totIncrs", newTotIncrs);
  }
  else {
  	getElementAt(aKey).setValue(newValue);
  }
}
/**
 * Writes this Counter and its elements as tag lines.
 */
public Vector toStrings() {
  Vector v = new Vector();
  String s1;
  s1 = "<" + this.getTagName() + " ";
  s1 = JavaExtensions.addAttribute(s1,"id",this.getName());
  s1 = JavaExtensions.addAttribute(s1,"description",this.getDescription());
  
  v.addElement(s1+">");
  Enumeration alle = this.getElements().elements();
  while (alle.hasMoreElements()) {
	v.add(((Externalizable)  alle.nextElement()).toStrings());
  }
  v.addElement("</" + this.getTagName() + ">");
  v.tabulate();
  return v;
}
/**
 * tryValueAt checks the new value against the limits of the element. For
 * the increment it also checks the checkIfRequired flag, then tries the
 * resulting total and totIncrs against their limits:
 * total <- total + newValue
 * totIncrs <- totIncrs+1
 * and only then sets the value.
 *
 * @exception DSEObjectNotFoundException
 * @exception DSEInvalidArgumentException
 * @exception com.ibm.dse.base.DSECounterException
 */
private void tryValueAt(String aKey, Float newValue) 
  throws DSECounterException, DSEObjectNotFoundException, DSEInvalidArgumentException
{
  ((CounterElement)getElementAt(aKey)).tryValue(newValue);
  // The element's own limits have already been checked, so an increment outside the increment
  // limits is refused before the totals are considered.
  if (aKey.equals("increment")) {
	// This peeks through getElementAt(...).getValue(); using getValueAt here would reset the
	// pending increment to 0 during the check. With checkIfRequired set, a new increment is
	// refused while the previous one is still nonzero, that is, until it has been read. The flag
	// is unboxed, so it must not be null.
	Float incrementValue = (Float) ((CounterElement)getElementAt("increment")).getValue();
	// first checks 
	if (((CounterElement)getElementAt("increment")).getCheckIfRequired() && 
	  (incrementValue.floatValue() != (float)0)) {
	  Float incrementValueQuoted = (Float)((CounterElement)getElementAt("increment")).getValue();
	  throw (new DSECounterException(
		"harmless",
		"IncrementDenied",
		"Increment NOT ACCEPTED : current increment value : " + incrementValueQuoted));
	}
	// Candidate totals are checked against their limits before anything is stored. Example: total
	// 90 with a max of 100 and an increment of 15 gives 105, so ValueOverMax is thrown and nothing
	// changes.
	Float newTotal = new Float(((Float)getValueAt("total")).floatValue() +
	  newValue.floatValue());
	Float newTotIncrs = new Float(((Float)getValueAt("totIncrs")).floatValue() +
	  (float)1);
	((CounterElement)getElementAt("total")).tryValue(newTotal);
	((CounterElement)getElementAt("totIncrs")).tryValue(newTotIncrs);
	// This is reached only once every check has passed; setValueAt then applies the increment and
	// both totals.
	setValueAt(aKey, newValue);
  }
  else {
	setValueAt(aKey, newValue);
  }
}
} 
// end of class
