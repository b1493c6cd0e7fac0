package com.ibm.dse.application;

import com.ibm.dse.base.DSECounterException;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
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
 * CashDrawer extends KeyedCollection
 */
public class CashDrawer extends KeyedCollection {
  // Default constructor
  public CashDrawer() {
  }

  // Constructor
  public CashDrawer(String aName) throws IOException {
	super(aName);
  }

  /**
   * CashDrawer - API and access methods ***************************************
   * The following categories of API are supported: 1. Identification
   * (CashDrawerName, Description, Userid, Currency) 2. Status report
   * (IsAssigned, IsSettled) 3. Counter's creation 4. Current values for
   * counter's attributes (increment, total, total of increments) 5. Counter's
   * limits about counted values 6. Counter's checkIfRequired flag
   * ***************************************
   */

  /**
   * Adds a new counter.
   * @param aCounter com.ibm.dse.application.Counter
   * @exception DSEInvalidArgumentException This counter already exists in
   *            the CashDrawer.
   */
  public void addCounter(Counter aCounter) throws DSEInvalidArgumentException {
	// The lookup doubles as the existence test. Only DSEObjectNotFoundException lets the counter
	// be added. An existing Counter of that name ends in DSEInvalidArgumentException. An existing
	// non-Counter element of that name instead makes the cast in getCounter fail with
	// ClassCastException. aCounter must not be null, since its name is read first.
	try {
	  this.getCounter(aCounter.getName());
	} catch (DSEObjectNotFoundException conditionalCheck) {
	  // Does not already exist, OK to add
	  this.addElement(aCounter);
	  // Returning here keeps the add path from falling through to the throw below.
	  return;
	}
	// It already exists
	throw new DSEInvalidArgumentException(DSEException.harmless, "addCounter", "Trying to add a counter that already exists in the CashDrawer.");
  }
	/**
 * Returns the CashDrawerName
 * @return java.lang.String
 * @exception DSEObjectNotFoundException Cannot find CashDrawerName
 */
public synchronized String getCashDrawerName() throws DSEObjectNotFoundException {
  return (String) this.getValueAt("cashDrawerName");
}
/**
 * Returns a Counter with given name.
 * @return com.ibm.dse.application.Counter
 * @exception DSEObjectNotFoundException Cannot find counterName
 */
public synchronized Counter getCounter(String counterName) throws DSEObjectNotFoundException {
  // The counter accessors below look the name up among all elements of the drawer, so a name held
  // by a plain field fails the Counter cast. The drawer's lock is taken first, then the counter's
  // own synchronized method locks the counter.
  return (Counter) this.getElementAt(counterName);
}
/**
 * Returns the checkIfRequired flag of the counter with the requested name.
 * @return java.lang.Boolean
 * @exception DSEObjectNotFoundException Cannot find a counter with this name
 */
public synchronized Boolean getCounterCheckIfRequired(String counterName) throws DSEObjectNotFoundException {
  return ((Counter) this.getElementAt(counterName)).getCheckIfRequired();
}
/**
 * Returns the increment value of the counter with the requested name.
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find increment element for
 *            this counter.
 */
public synchronized Float getCounterIncrement(String counterName) throws DSEObjectNotFoundException {
  // Counter.getIncrement reads through Counter.getValueAt, which sets the increment back to 0
  // after reading. This call therefore consumes the pending increment, and a second call returns
  // 0.0. With checkIfRequired set, this read is what lets the next nonzero increment be accepted.
  return ((Counter) this.getElementAt(counterName)).getIncrement();
}
/**
 * Returns the max limit of the increment value for the counter with the
 * requested name.
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find maxLimit for this counter.
 */
public synchronized Float getCounterIncrementMaxLimit(String counterName) throws DSEObjectNotFoundException {
  // Limits are read from the increment element itself, so unlike getCounterIncrement this leaves
  // the increment value untouched.
  return ((Counter) this.getElementAt(counterName)).getIncrementMaxLimit();
}
/**
 * Returns the min limit of the increment value for the counter with 
 * the requested name.
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find minLimit for this counter.
 */
public synchronized Float getCounterIncrementMinLimit(String counterName) throws DSEObjectNotFoundException {
  return ((Counter) this.getElementAt(counterName)).getIncrementMinLimit();
}
/**
 * Returns names of counters contained in the cash drawer.
 * @return com.ibm.dse.base.Vector
 */
public synchronized Vector getCounterNames() {
  // Only Counter elements are collected, so plain fields such as currency or type are skipped.
  // With no counters the vector is empty.
  Vector counters = new Vector();
  Enumeration alle = this.getElements().elements();
  while (alle.hasMoreElements()) {
	Object e = alle.nextElement();
	if (e instanceof Counter)
	  counters.addElement(((Counter) e).getName());
  }
  return counters;
}
/**
 * Returns counters contained in the cash drawer.
 * @return com.ibm.dse.base.Vector
 */
public synchronized Vector getCounters() {
  // Same filter as getCounterNames, but it hands back the Counter objects held by this drawer, so
  // changes made through them act on the drawer's counters.
  Vector counters = new Vector();
  Enumeration alle = this.getElements().elements();
  while (alle.hasMoreElements()) {
	Object e = alle.nextElement();
	if (e instanceof Counter)
	  counters.addElement((Counter) e);
  }
  return counters;
}
/**
 * Returns the current total value for the counter with the requested name.
 *
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find the counter or its total element.
 */
public synchronized Float getCounterTotal(String counterName) throws DSEObjectNotFoundException {
  // Reading the total resets nothing; only the increment key is read-once.
  return ((Counter) this.getElementAt(counterName)).getTotal();
}
/**
 * Returns the max limit of the total of the counter with the
 * requested name.
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find maxLimit element.
 */
public synchronized Float getCounterTotalMaxLimit(String counterName) throws DSEObjectNotFoundException {
  return ((Counter) this.getElementAt(counterName)).getTotalMaxLimit();
}
/**
 * Returns the min limit of the total value for the counter
 * with the requested name.
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find minLimit element.
 */
public synchronized Float getCounterTotalMinLimit(String counterName) throws DSEObjectNotFoundException {
  return ((Counter) this.getElementAt(counterName)).getTotalMinLimit();
}
/**
 * Returns the total of counter operations of the counter with the requested name.
 *
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find the counter or its totIncrs element.
 */
public synchronized Float getCounterTotIncrs(String counterName) throws DSEObjectNotFoundException {
  return ((Counter) this.getElementAt(counterName)).getTotIncrs();
}
/**
 * Returns the max limit of the counter totIncrs for the counter with the requested name.
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find maxLimit element.
 */
public synchronized Float getCounterTotIncrsMaxLimit(String counterName) throws DSEObjectNotFoundException {
  return ((Counter) this.getElementAt(counterName)).getTotIncrsMaxLimit();
}
/**
 * Returns the min limit of the counter totIncrs for the counter with the requested name.
 * @return java.lang.Float
 * @exception DSEObjectNotFoundException Cannot find minLimit element.
 */
public synchronized Float getCounterTotIncrsMinLimit(String counterName) throws DSEObjectNotFoundException {
  return ((Counter) this.getElementAt(counterName)).getTotIncrsMinLimit();
}
/**
 * Returns the currency.
 * @return java.lang.String
 * @exception DSEObjectNotFoundException Cannot find specified currency
 */
public synchronized String getCurrency() throws DSEObjectNotFoundException {
  // The currency element can be absent after setCurrency(""), and then this throws
  // DSEObjectNotFoundException.
  return (String) this.getValueAt("currency");
}
/**
 * Returns the CashDrawer's format.
 * @return java.lang.String
 * @exception DSEObjectNotFoundException Cannot find format element.
 */
public synchronized String getFormat() throws DSEObjectNotFoundException {
  return (String) this.getValueAt("format");
}
/**
 * Returns IsAssigned.
 * @return java.lang.String
 * @exception DSEObjectNotFoundException Cannot find isAssigned element.
 */
public synchronized String getIsAssigned() throws DSEObjectNotFoundException {
  return (String) this.getValueAt("isAssigned");
}
/**
 * Returns the IsSettled status.
 * @return java.lang.String
 * @exception DSEObjectNotFoundException Cannot find isSettled element.
 */
public synchronized String getIsSettled() throws DSEObjectNotFoundException {
  return (String) this.getValueAt("isSettled");
}
/**
 * Returns the type of the cash drawer.
 * @return java.lang.String
 * @exception DSEObjectNotFoundException Cannot find type element.
 */
public synchronized String getType() throws DSEObjectNotFoundException {
  // The type element can be absent after setType(""), and then this throws
  // DSEObjectNotFoundException.
  return (String) this.getValueAt("type");
}
/**
 * Returns the userid.
 * @return java.lang.String
 * @exception DSEObjectNotFoundException Cannot find userid element.
 */
public synchronized String getUserid() throws DSEObjectNotFoundException {
  return (String) this.getValueAt("userid");
}
/**
 * Parses the tag into this CashDrawer: id, description and contained elements.
 */
public Object initializeFrom(Tag aTag) throws IOException {
  // possibly clean up existing data in key collection
  setElements(new Hashtable()); // this resets the KeyedCollection

  int i;
  String attribute, value;
  // An absent description attribute leaves the description empty. The name, by contrast, keeps its
  // earlier value when the tag has no id.
  description = "";
  // Only the id and description attributes are read; any others are ignored.
  for (i = 0; i < aTag.getAttrList().size(); i++) {
	attribute = ((TagAttribute) aTag.getAttrList().elementAt(i)).getName();
	value = (String) ((TagAttribute) aTag.getAttrList().elementAt(i)).getValue();
	if (attribute.equals("id"))
	  setName(value);
	else if (attribute.equals("description"))
	  setDescription(value);
  }

  Enumeration e = aTag.getSubTags().elements();
  Tag nextTag = null;
  while (e.hasMoreElements()) {
	nextTag = (Tag) e.nextElement();
	// Null children and this drawer's own closing tag are skipped. Every other subtag must convert
	// to a DataElement or the cast fails.
	if (nextTag == null) {
	} else if (!nextTag.getName().equals("/" + this.getTagName())) {
	  // Elements go in through addElement, not addCounter, so the duplicate-name check of
	  // addCounter does not run while parsing.
	  addElement(
		(DataElement) DataElement.getExternalizer().convertTagToObject(
		nextTag));
	}
  }
  return this;
}	/**
 * Sets the cash drawer name.
 * @param newCashDrawerName java.lang.String
 * @exception DSEObjectNotFoundException Cannot find cashDrawerName.
 */
public synchronized void setCashDrawerName(String newCashDrawerName) throws DSEInvalidArgumentException, DSEObjectNotFoundException {
  // This only updates an existing element. Unlike setCurrency and setType, a missing
  // cashDrawerName is not created, and DSEObjectNotFoundException is thrown.
  this.setValueAt("cashDrawerName", newCashDrawerName);
}
/**
 * Sets the checkIfRequired flag of a counter with the requested name.
 * @param newCheckIfRequired java.lang.Boolean
 * @param counterName String
 * @exception DSEObjectNotFoundException Cannot find requested counter.
 */
public synchronized void setCounterCheckIfRequired(
  String counterName,
  Boolean newCheckIfRequired)
  throws DSEObjectNotFoundException {
  Counter aCounter = (Counter) this.getElementAt(counterName);
  aCounter.setCheckIfRequired(newCheckIfRequired);
}
/**
 * Sets the increment for a counter with the requested name.
 * The counter also updates its total and totIncrs values.
 * Throws a DSECounterException if the new value is beyond the limits.
 *
 * @exception DSEObjectNotFoundException Cannot find requested counter.
 */
public synchronized void setCounterIncrement(
  String counterName,
  Float newValue)
  throws
  DSECounterException,
  DSEObjectNotFoundException,
  DSEInvalidArgumentException {
  ((Counter) this.getElementAt(counterName)).setIncrement(newValue);
}
/**
 * Sets the max limit of the increment value for a counter with the requested name.
 * @exception DSEObjectNotFoundException Cannot find maxLimit element.
 */
public synchronized void setCounterIncrementMaxLimit(
  String counterName,
  Float maxLimit)
  throws
  DSECounterException,
  DSEObjectNotFoundException {
  (
	(Counter) this.getElementAt(counterName)).setIncrementMaxLimit(
	  maxLimit);
}
/**
 * Sets the min limit of the increment value for a counter with the requested name.
 * @exception DSEObjectNotFoundException Cannot find minLimit element.
 */
public synchronized void setCounterIncrementMinLimit(
  String counterName,
  Float minLimit)
  throws
  DSECounterException,
  DSEObjectNotFoundException {
  (
	(Counter) this.getElementAt(counterName)).setIncrementMinLimit(
	  minLimit);
}
/**
 * Sets the new total of a counter with the requested name. 
 * Throws a DSECounterException if the new value is beyond the limits.
 *
 * @exception DSEObjectNotFoundException Cannot find requested counter.
 */
public synchronized void setCounterTotal(String counterName, Float newTotal)
 throws DSECounterException,
  DSEObjectNotFoundException,
  DSEInvalidArgumentException {
  ((Counter) this.getElementAt(counterName)).setTotal(newTotal);
}
/**
 * Sets the max limit of the total value for a counter with the requested name.
 * @exception DSEObjectNotFoundException Cannot find maxLimit element.
 */
public synchronized void setCounterTotalMaxLimit(
  String counterName,
  Float maxLimit)
  throws
  DSECounterException,
  DSEObjectNotFoundException {
  ((Counter) this.getElementAt(counterName)).setTotalMaxLimit(maxLimit);
}
/**
 * Sets the min limit of the total value for a counter with the requested name.
 * @exception DSEObjectNotFoundException Cannot find minLimit element.
 */
public synchronized void setCounterTotalMinLimit(
  String counterName,
  Float minLimit)
  throws
  DSECounterException,
  DSEObjectNotFoundException {
  ((Counter) this.getElementAt(counterName)).setTotalMinLimit(minLimit);
}
/**
 * Sets the total of counter operations performed with a given counter.
 * Throws a DSECounterException if the new value is beyond the limits.
 *
 * @exception DSEObjectNotFoundException Cannot find requested counter.
 */
public synchronized void setCounterTotIncrs(
  String counterName,
  Float newValue)
  throws
  DSECounterException,
  DSEObjectNotFoundException,
  DSEInvalidArgumentException {
  ((Counter) this.getElementAt(counterName)).setTotIncrs(newValue);
}
/**
 * Sets the max limit of the counter totIncrs for a counter with 
 * the requested name.
 * @exception DSEObjectNotFoundException Cannot find maxLimit element.
 */
public synchronized void setCounterTotIncrsMaxLimit(
  String counterName,
  Float maxLimit)
  throws
  DSECounterException,
  DSEObjectNotFoundException {
  (
	(Counter) this.getElementAt(counterName)).setTotIncrsMaxLimit(
	  maxLimit);
}
/**
 * Sets the min limit of the counter totIncrs for a counter with 
 * the requested name.
 * @exception DSEObjectNotFoundException Cannot find minLimit element.
 */
public synchronized void setCounterTotIncrsMinLimit(
  String counterName,
  Float minLimit)
  throws
  DSECounterException,
  DSEObjectNotFoundException {
  (
	(Counter) this.getElementAt(counterName)).setTotIncrsMinLimit(
	  minLimit);
}
/**
 * Sets the currency, adding the element if it does not exist yet.
 * An empty currency removes the element.
 */
public synchronized void setCurrency(String newCurrency) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
  // setValueAt only updates an existing element. Its DSEObjectNotFoundException is the signal to
  // create the field instead, so the first call on a drawer without a currency adds one.
  try {
	this.setValueAt("currency", newCurrency);
  } catch (DSEObjectNotFoundException e) {
	DataField currencyToSet = new DataField();
	currencyToSet.setName("currency");
	currencyToSet.setValue(newCurrency);
	this.addElement(currencyToSet);
  }
  // This runs after the set, so an empty string always ends with no currency element, whether or
  // not one existed before. newCurrency must not be null, since length() is called on it.
  if (newCurrency.length() == 0) {
	this.removeElementAt("currency");
  }
}
/**
 * Sets the description.
 * @param newDescription java.lang.String
 */
public synchronized void setDescription(String newDescription) {
  description = newDescription;
}
/**
 * Sets the format.
 * @param newFormat java.lang.String
 * @exception DSEObjectNotFoundException Cannot find element for format.
 */
public synchronized void setFormat(String newFormat) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
  // Format, isAssigned, isSettled and userid must already exist as elements; these setters do not
  // create them.
  this.setValueAt("format", newFormat);
}
/**
 * Sets the IsAssigned attribute.
 * @param newAssigned java.lang.String
 * @exception DSEObjectNotFoundException Cannot find element for isAssigned attribute.
 */
public synchronized void setIsAssigned(String newAssigned) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
  this.setValueAt("isAssigned", newAssigned);
}
/**
 * Sets the IsSettled attribute.
 * @param newIsSettled java.lang.String
 * @exception DSEObjectNotFoundException Cannot find element for isSettled attribute.
 */
public synchronized void setIsSettled(String newIsSettled) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
  this.setValueAt("isSettled", newIsSettled);
}
/**
 * Sets the name of the cash drawer.
 * @param newName java.lang.String
 */
public synchronized void setName(String newName) {
  name = newName;
}
/**
 * Sets the type of the cash drawer, adding the element if it does not exist yet.
 * An empty type removes the element.
 * @param newType java.lang.String
 */
public synchronized void setType(String newType) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
  // Same pattern as setCurrency: a missing element is created, and an empty string removes it
  // afterwards.
  try {
	this.setValueAt("type", newType);
  } catch (DSEObjectNotFoundException e) {
	DataField typeToSet = new DataField();
	typeToSet.setName("type");
	typeToSet.setValue(newType);
	this.addElement(typeToSet);
  }
  // newType must not be null, since length() is called on it.
  if (newType.length() == 0) {
	this.removeElementAt("type");
  }
}
/**
 * Sets the userid.
 * @param newUserid java.lang.String
 * @exception DSEObjectNotFoundException Cannot find Userid element.
 */
public synchronized void setUserid(String newUserid)
  throws DSEObjectNotFoundException, DSEInvalidArgumentException {
  this.setValueAt("userid", newUserid);
}
/**
 * Writes this CashDrawer and its elements as tag lines.
 */
public Vector toStrings() {
  // Output shape: the opening tag with id and description, then each element's own lines, then the
  // closing tag. initializeFrom reads this shape back and skips the closing tag.
  Vector v = new Vector();
  String s1;
  s1 = "<" + this.getTagName() + " ";
  s1 = JavaExtensions.addAttribute(s1, "id", this.getName());
  s1 = JavaExtensions.addAttribute(s1, "description", this.getDescription());
  v.addElement(s1 + ">");
  // now dump contained elements
  Enumeration alle = this.getElements().elements();
  while (alle.hasMoreElements()) {
	// Every contained element must be Externalizable, or this cast fails.
	v.add(((Externalizable) alle.nextElement()).toStrings());
  }
  // now close the tag
  v.addElement("</" + this.getTagName() + ">");
  v.tabulate();
  return v;
}
} // end of class CashDrawer
