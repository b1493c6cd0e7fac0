/*
 * A single-selection Swing list bound to a data collection. setDataValueForList fills the shown
 * items from an IndexedCollection or a KeyedCollection, and getDataValue and setDataValue
 * translate between the shown item and the value held in context, as useKeyValues and
 * valueInContext direct. A user selection goes through valueChanged to connEtoC1, which calls
 * fireCoordinationEvent only when the value differs by string from lastValue. That method runs the
 * optional beanReaction class by reflection and then hands the event to the multicast listener
 * chain, which records the new lastValue. Colors are recomputed after each change from the enabled
 * state, the mandatory flag and the selection.
 */
package com.ibm.dse.gui;

import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

public class SpList extends JList implements DataExchangerWithList, GUIComponent, ListSelectionListener {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor Corp. 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp ";

	/**
	 * Head of the chain built by CoordinatedEventMulticaster; while it is null,
	 * fireCoordinationEvent(DSECoordinationEvent) returns at once and lastValue is never updated.
	 */
	private transient CoordinatedEventListener aCoordinatedEventListener = null;
	private String fieldDataName = new String();
	// name of the list of data in context
	private String fieldDataNameForList = new String();
	private String fieldHelpID = new String();
	/**
	 * Color choices read by setColors; if this is set to null, setColors falls back to the
	 * optional colors held in Settings.
	 */
	private ColorSettings fieldAllColors = new ColorSettings(3);
	// indicate if the component cannot be left empty
	private boolean fieldMandatory = false;
	/**
	 * True when the list shows element names (keys) rather than element values; combined with
	 * fieldValueInContext it decides which lookup getDataValue and setDataValue perform.
	 */
	private Boolean fieldUseKeyValues = new Boolean(false);
	private String fieldDataDirection = new String("Both");
	private boolean fieldActivatedOkKey = true;
	/**
	 * Collection last given to setDataValueForList, used by the key/value lookups; an
	 * IndexedCollection given there is replaced by a KeyedCollection whose keys are "0", "1" and
	 * so on.
	 */
	private Object fieldDataValueForList = null;
	// for field when used with KeyedCollect  ie possible values are 'value' or 'id'
	private String fieldValueInContext = new String("value");
	// alternative data name of this field
	private String fieldAlternativeDataName = new String();
	private String fieldType = new String("Default");
	private NavigationParameters fieldNavigationParameters = new NavigationParameters();
	// see usage in fire method
	private Object lastValue = null;
	// if false, the component must not send any coordination event
	private boolean fieldSendCoordinatedEvent = true;
	/**
	 * Stored and returned only; nothing in this class reads it.
	 */
	private String fieldDataToClear = new String("Both  Input  Output");
	/**
	 * Fully qualified name of a class loaded by executeBeanReactions; an empty string means no
	 * reaction is run.
	 */
	private String fieldBeansReactions = new String();
/**
 * SpList constructor.
 */
public SpList() {
	super();
	// Sets font, colors, name and size, registers this list as its own selection listener and
	// forces single selection.
	initialize();
}
/** 
 * used to mark that a section is reserved
 */
private static void reserved() {
}
public void addActionListener(ActionListener listenerValue) {
}
public void addCoordinatedEventListener(CoordinatedEventListener listenerValue) {
	aCoordinatedEventListener = CoordinatedEventMulticaster.add(aCoordinatedEventListener, listenerValue);
}
public void addDataChangedListener(DataChangedListener listenerValue) {
}
/**
 * Check the dataValue of SpList to perform generation of a CoordinationEvent
 * @param p0 ListSelectionEvent
 */
private void connEtoC1(ListSelectionEvent p0) {
	try {
		// Values are compared through toString, so a selection of "A" after a lastValue of "A"
		// sends nothing, while a change from null to "A" or from "A" to null does fire.
		if (getDataValue() != null && lastValue != null && lastValue.toString().equals(getDataValue().toString()))
			return;

		if (getDataValue() == null && lastValue == null)
			return;

		fireCoordinationEvent();
	} catch (Throwable e) {
		// Any failure in event building or in listeners is only traced, so it does not escape into
		// Swing's selection dispatch.
		handleException(e);
	}
}
protected void executeBeanReactions() {
	// A required list with nothing selected runs no bean reaction.
	if (isRequired() && getDataValue() == null)
		return;

	//  check reactions
	if (getBeansReactions() != null && getBeansReactions().length() != 0) {
		try {
			Class cls;
			Method mtd;

			// The class must have a public beanReaction(java.awt.Component) method, which receives
			// this list.
			cls = Class.forName(getBeansReactions());// can raise classNotFound
			Class argus[] = new Class[1];
			Object args[] = new Object[1];

			argus[0] = Class.forName("java.awt.Component");
			mtd = cls.getMethod("beanReaction", argus);
			args[0] = this;
			// The Class object is passed as the receiver, which Method.invoke ignores for a static
			// method; every other failure lands in the last catch branch.
			mtd.invoke(cls, args);
		} catch (ClassNotFoundException e1) {
			try {
				// Trace failures are swallowed, here and in every other catch block of this class,
				// so tracing never raises.
				if (Trace.doTrace("#GUIB", 0x100, 8)) {
					Trace.trace(
						"#GUIB",
						0x100,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - beanReaction class " + getBeansReactions() + " not Found in " + getName() + " component");
				}
			} catch (Throwable throwable) {
			}
		} catch (NoSuchMethodException e3) {
			try {
				if (Trace.doTrace("#GUIB", 0x100, 8)) {
					Trace.trace(
						"#GUIB",
						0x100,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - beanReaction method not found in " + getBeansReactions() + " , " + getName() + " component");
				}
			} catch (Throwable throwable) {
			}
		} catch (Throwable e2) {
			try {
				if (Trace.doTrace("#GUIB", 0x100, 8)) {
					Trace.trace(
						"#GUIB",
						0x100,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - exeception in beansReaction class, " + getBeansReactions() + " , " + getName() + " component "+ e2.toString());
				}
			} catch (Throwable throwable) {

			}

		}
	}
}
public void fireCoordinationEvent() {
	// With sending switched off, no event is built and no bean reaction runs, but colors are still
	// refreshed below.
	if (getSendCoordinatedEvent()) {
		DSECoordinationEvent cEvent = getNavigationParameters().generateCoordinationEvent(getType(), this);
		cEvent.setRefresh(true);
		// Listeners see the event under this component's name followed by ".valueChanged".
		cEvent.setEventName(getName() + ".valueChanged");
		// Bean reactions run before the listeners are told.
		executeBeanReactions();
		fireCoordinationEvent(cEvent);
	}
	setColors();
}
public void fireCoordinationEvent(DSECoordinationEvent theCoordinationEvent) {
	if (aCoordinatedEventListener == null) {
		return;
	}
	aCoordinatedEventListener.handleDSECoordinationEvent(theCoordinationEvent);
	// lastValue is only recorded once listeners have handled the event, and it is the translated
	// value, which connEtoC1 compares against on the next selection.
	lastValue = getDataValue();
}
public void fireHandleDataChanged() {
	// Both data-changed entry points ignore any event argument and fire a fresh coordination
	// event.
	fireCoordinationEvent();
}
public void fireHandleDataChanged(DataChangedEvent evt) {
	fireCoordinationEvent();
}
public boolean getActivatedOkKey() {
	return fieldActivatedOkKey;
}
public ColorSettings getAllColors() {
	return fieldAllColors;
}
public String getAlternativeDataName() {
	return fieldAlternativeDataName;
}
public String getBeansReactions() {
	return fieldBeansReactions;
}
public String getDataDirection() {
	return fieldDataDirection;
}
public String getDataName() {
	return fieldDataName;
}
public String getDataNameForList() {
	return fieldDataNameForList;
}
public String getDataToClear() {
	return fieldDataToClear;
}
/**
 * Returns the selected value, mapped between key and value when needed.
 */
public java.lang.Object getDataValue() {

	DataCollection list = (DataCollection) fieldDataValueForList;

	// filter out case where value of list is an indexed collection
	if (getSelectedValue() != null && list instanceof IndexedCollection == false && list != null) {
		// The value is returned as shown when the display and the context agree: keys shown and
		// "id" wanted, or values shown and "value" wanted.
		if (getUseKeyValues() && getValueInContext().equals("id") || (getUseKeyValues() == false) && getValueInContext().equals("value"))
			return getSelectedValue();

		// Keys are shown but the context wants the value, so the value is looked up by key; e.g.
		// an element named "FR" valued "France" turns a selected "FR" into "France". The other
		// mismatch looks up the key for a shown value.
		if (getUseKeyValues() && getValueInContext().equals("value"))
			return getValueFromKey(getSelectedValue(), false);
		else
			return getKeyFromValue(getSelectedValue(), false);

	} else {
		return getSelectedValue();
	}
}
public com.ibm.dse.gui.DSECoordinatedPanel getDSECoordinatedPanel() {
	return DSECoordinatedPanel.getDSECoordinatedPanel(this);
}
public String getErrorMessage() {
	return null;
}
public String getHelpID() {
	return fieldHelpID;
}
/**
 * return the key for a given value
 */
protected Object getKeyFromValue(Object input, boolean checkType) {
	Object retour = null;
	DataCollection list = (DataCollection) fieldDataValueForList;

	// Linear scan comparing string forms, so with duplicate values the first matching element's
	// name wins; a list that is not keyed, or a null input, yields null.
	if (list instanceof KeyedCollection && input != null) {
		Enumeration enumeration = list.getEnumeration();
		DataElement elt;
		while (enumeration.hasMoreElements()) {
			elt = (DataElement) enumeration.nextElement();
			if (elt.getValue() != null && ((Object) (elt.getValue().toString())).equals(input.toString())) {
				retour = elt.getName();
				break;
			}
		}
	}

	if (retour != null)
		return retour;

	// the error is traced only when checkType is set
	try {
		// getDataValue passes checkType false and setDataValue passes true, so only failed lookups
		// made while setting a value are traced.
		if (checkType && Trace.doTrace("#GUIB", 0x100, 8))
			Trace.trace(
				"#GUIB",
				0x100,
				8,
				com.ibm.dse.base.Settings.getTID(),
				"Error - In " + getName() + " (SpList), value " + input + " not found in DataCollection");
	} catch (Throwable e4) {
	}

	return null;
}
public boolean getMandatory() {
	return fieldMandatory;
}
public NavigationParameters getNavigationParameters() {
	return fieldNavigationParameters;
}
public boolean getSendCoordinatedEvent() {
	return fieldSendCoordinatedEvent;
}
public SpPanel getSpPanel() {
	return SpPanel.getSpPanel(this);
}
public String getType() {
	return fieldType;
}
public Boolean getUseKeyValues() {
	return fieldUseKeyValues;
}
/**
 *  return the value for a given key (Works with KeyedCollection only !)
 */
protected Object getValueFromKey(Object input, boolean checkType) {
	DataCollection list = (DataCollection) fieldDataValueForList;
	Object retour = null;

	if (list instanceof KeyedCollection && input != null) {
		try {
			// Any exception from the lookup, including a null element for an unknown key, is
			// caught and null is returned.
			retour = ((KeyedCollection) list).getElementAt(input.toString()).getValue();
			return retour;
		} catch (Exception e) {
			try {
				if (checkType && Trace.doTrace("#GUIB", 0x100, 8)) {
					Trace.trace("#GUIB", 0x100, 8, com.ibm.dse.base.Settings.getTID(), "Error - In " + getName() + " (SpList), key " + input + " not found in DataCollection");
				}
			} catch (Throwable throwable) {
			}
		}
	}

	return null;
}
public String getValueInContext() {
	return fieldValueInContext;
}
 private void handleException(Throwable throwable) {
	try {
		if (Trace.doTrace("#GUIB", 0x100, 8))
			Trace.trace("#GUIB", 0x100, 8, com.ibm.dse.base.Settings.getTID(), "Error - exception in " + getName() + " component " + throwable.toString());
	} catch (Throwable t) {
	}
}
public boolean hasAlternativeDataName() {
	// Always true, whatever fieldAlternativeDataName holds.
	return true;
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	// valueChanged then filters on the event source before reacting.
	addListSelectionListener(this);
}
/**
 * SpList initialization
 */
private void initialize() {
	try {
		// The standard font from Settings is applied only when it really is a Font.
		Object f1 = Settings.getValueAt("standardFont");
		if (f1 instanceof Font) {
			this.setFont((Font) f1);
		}
		// Applying the color set also sets the selection colors from it.
		setAllColors(fieldAllColors);
		// Default name, used in event names and traces until a caller renames the component.
		setName("com.ibm.dse.gui.SpList");
		this.setSize(160, 120);
		initConnections();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}

	// These run after the try block, so the colors and single selection are applied even when an
	// earlier step threw.
	setColors();
	setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
}
public boolean isInError() {
	return false;
}
public boolean isKeyedValue() {
	return false;
}
public boolean isRequired() {
	// A mandatory list that is hidden or disabled does not count as required, so it gets no
	// mandatory colors and does not block bean reactions.
	if (getMandatory() && isVisible() && isEnabled())
		return true;
	else
		return false;
}
public void keyPressed(KeyEvent keyEvent) {
}
/**
 * Starts the application.
 */
public static void main(java.lang.String args[]) {
	// Stand-alone test launcher: it tries to load a test frame class by name, falls back to a
	// plain Frame, and shows one list at its default size.
	try {
		Frame aFrame;
		try {
			Class aCla = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			aFrame = (Frame) aCla.newInstance();
		} catch (java.lang.Throwable iveExc) {
			// We could not find or instantiate com.ibm.uvm.abt.edit.TestFrame; chose a default.
			aFrame = new Frame();
		}

		SpList aSpList;
		aSpList = new SpList();

		aFrame.add("Center", aSpList);

		aFrame.setSize(aSpList.getSize());

		aFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.gui.SpList");
		exception.printStackTrace(System.out);
	}
}
protected void processComponentKeyEvent(KeyEvent keyEvent) {
	// Keys that Settings marks as special are consumed so the list does not act on them; all
	// others get normal JList handling.
	if (Settings.isSpecialKey(keyEvent))
		keyEvent.consume();
	else
		super.processComponentKeyEvent(keyEvent);
}
public void removeActionListener(ActionListener listenerValue) {
}
public void removeCoordinatedEventListener(CoordinatedEventListener listenerValue) {

	aCoordinatedEventListener = CoordinatedEventMulticaster.remove(aCoordinatedEventListener, listenerValue);
}
public void removeDataChangedListener(DataChangedListener listenerValue) {
}
public void setActivatedOkKey(boolean activatedOkKeyValue) {
	boolean oldValue = fieldActivatedOkKey;
	fieldActivatedOkKey = activatedOkKeyValue;
}
public void setAllColors(ColorSettings newValue) {
	ColorSettings oldValue = fieldAllColors;
	fieldAllColors = newValue;
	// The argument must not be null, since its colors are read directly here.
	setSelectionBackground(newValue.getSelectionBackgroundColor());
	setSelectionForeground(newValue.getSelectionForegroundColor());
	setColors();

}
public void setAlternativeDataName(String newValue) {
	fieldAlternativeDataName = newValue;
}
public void setBeansReactions(String reactions) {
	fieldBeansReactions = reactions;
}
/**
 * Set colors for the component (user's or default choices)
 */
protected void setColors() {

	if (getAllColors() != null) {
		// Disabled takes priority over the mandatory check; a required list with no selection
		// comes next, and everything else gets the optional colors.
		if (!isEnabled()) {
			setBackground(getAllColors().getNonEnabledBackgroundColor());
			setForeground(getAllColors().getNonEnabledForegroundColor());
			repaint();
			validate();
			return;
		} else if (isRequired() && (getSelectedValue() == null)) {
			setBackground(getAllColors().getMandatoryBackgroundColor());
			setForeground(getAllColors().getMandatoryForegroundColor());
			repaint();
			validate();
			return;
		} else {
			setBackground(getAllColors().getOptionalBackgroundColor());
			setForeground(getAllColors().getOptionalForegroundColor());
		}
	} else {
		//default if all colors == null
		Object o = Settings.getValueAt("optionalBackgroundColor");

		// Values from Settings are only applied when they really are Colors.
		if (o instanceof Color) {
			setBackground((Color) o);
		}
		o = Settings.getValueAt("optionalForegroundColor");

		if (o instanceof Color) {
			setForeground((Color) o);
		}
	}
	repaint();
	validate();
}
/**
 * Sets the dataDirection
 * @param newValue java.lang.String
 */
public void setDataDirection(String newValue) {
	String oldValue = fieldDataDirection;
	fieldDataDirection = newValue;
}
/**
 * Sets the dataName
 * @param newValue java.lang.String
 */
public void setDataName(String newValue) {
	String oldValue = fieldDataName;
	fieldDataName = newValue;
}
/**
 * Sets the dataNameForList
 * @param newValue java.lang.String
 */
public void setDataNameForList(String newValue) {
	String oldValue = fieldDataNameForList;
	fieldDataNameForList = newValue;
}
public void setDataToClear(String DataToClearValue) {
	fieldDataToClear = DataToClearValue;
}
/**
 * set value for the selection to change
 */
public void setDataValue(Object _value) {
	// no need to generate if nothing change
	if (_value == null && getDataValue() == null)
		return;

	// Values are compared after translation and through toString, so setting the value the list
	// already yields does nothing.
	if (_value != null && getDataValue() != null) {
		if (getDataValue().toString().equals(_value.toString()))
			return;
	}

	if (_value == null) {
		clearSelection();
	} else {
		// On an empty model the value becomes the only item and is selected; e.g. setDataValue(42)
		// shows a single "42".
		if (getModel().getSize() == 0) {
			Vector listtemp = new Vector();
			listtemp.addElement(_value.toString());
			setListData(listtemp);
			setSelectedValue(_value.toString(), true);
		} else {
			// When the list is indexed, or the display and the context agree, the string form is
			// selected directly.
			if (((DataCollection) fieldDataValueForList instanceof IndexedCollection) || getUseKeyValues() && getValueInContext().equals("id") || (getUseKeyValues() == false) && getValueInContext().equals("value"))
				setSelectedValue(_value.toString(), true);
			else
				{
				// find the rigth value/key to place in setSelectedValue
				if (getUseKeyValues()) {
					// The context holds a value but the list shows keys, so the matching key is
					// selected; an unknown value leaves the selection as it was.
					Object value = getKeyFromValue(_value, true);
					if (value != null)
						setSelectedValue(value.toString(), true);
				} else {
					// The list shows values but the context holds ids, so the value for that key
					// is selected; an unknown key leaves the selection as it was.
					Object value = getValueFromKey(_value, true);
					if (value != null)
						setSelectedValue(value.toString(), true);
				}

			}
		}
	}

	setColors();
}
/**
 *  fill the list of selection
 */
public void setDataValueForList(Object aV) {
	Vector vItems = new Vector();
	// The current translated value is captured before the items are replaced so it can be restored
	// afterwards.
	Object holdData = getDataValue();
	DataCollection lst;
	boolean presenceOfCurrentValueInTheList = false;
	DataField dataToCreate;
	java.util.Enumeration eEnum;
	KeyedCollection lstKeyedCollection = null;
	boolean dataValueisKeyedCollection = false;
	int generatedKey = 0;
	Object retValue = null;
	Object test = null;
	// Events are blocked while the items change, so the selection changes during the refill do not
	// announce themselves.
	setSendCoordinatedEvent(false);

	fieldDataValueForList = aV;
	this.removeAll();
	// aV must be a DataCollection; null fails when its enumeration is requested below.
	lst = (DataCollection) aV;

	// An indexed collection is copied into a KeyedCollection whose keys are the positions "0", "1"
	// and so on, so key lookups work on it later.
	if (lst instanceof IndexedCollection) {
		lstKeyedCollection = new KeyedCollection();
		dataValueisKeyedCollection = true;
	}

	for (eEnum = lst.getEnumeration(); eEnum.hasMoreElements();) {
		DataElement elt = (DataElement) eEnum.nextElement();

		if (dataValueisKeyedCollection) {
			dataToCreate = new DataField();
			dataToCreate.setValue(elt.getValue());
			dataToCreate.setName("" + generatedKey);
			lstKeyedCollection.addElement(dataToCreate);
			generatedKey++;
		}

		// The shown item is the element name for keyed lists, the generated position for indexed
		// ones (generatedKey was already incremented, hence the minus one), or the element value;
		// e.g. indexed ["a","b"] with useKeyValues shows "0" and "1".
		if (getUseKeyValues())
			if (lst instanceof KeyedCollection)
				retValue = (Object) (elt.getName());
			else
				retValue = (Object) ("" + (generatedKey - 1));
		else
			retValue = elt.getValue();

		// test holds the element in the form the context uses, so it can be compared with the held
		// value.
		test = retValue;

		if (getUseKeyValues() == false && getValueInContext().equals("id"))
			if (lst instanceof KeyedCollection)
				test = (Object) (elt.getName());
			else
				test = (Object) ("" + (generatedKey - 1));

		if (getUseKeyValues() && getValueInContext().equals("value"))
			test = elt.getValue();

		// Elements whose shown form is null are left out of the list.
		if (retValue != null) {
			vItems.addElement(retValue.toString());
			if (holdData != null && test != null) {
				if (test.toString().equals(holdData.toString()))
					presenceOfCurrentValueInTheList = true;
			}
		}
	}

	if (dataValueisKeyedCollection)
		fieldDataValueForList = lstKeyedCollection;

	// set the Content in the List
	setListData(vItems);

	// When the previous value is missing from the new items, events are allowed again before
	// restoring, so the change can be announced.
	if (presenceOfCurrentValueInTheList == false) {
		setSendCoordinatedEvent(true);
	}

	if (holdData != null) {
		setDataValue(holdData);
		// The restore alone may not reach a listener, so connEtoC1 is called directly; it fires
		// only if the value now differs from lastValue.
		if (presenceOfCurrentValueInTheList == false)
			connEtoC1(null);
	}
	// Unblock the list
	setSendCoordinatedEvent(true);

	// Inside a JScrollPane the viewport view is set again and revalidated so the scroll range
	// follows the new size; otherwise a repaint is enough.
	if ((getParent() instanceof JViewport) == true) {
		JViewport viewPort = (JViewport)getParent();
		if (viewPort.getParent() instanceof JScrollPane) {
			JScrollPane scroll = (JScrollPane)viewPort.getParent();
			scroll.setViewportView(this);
			scroll.revalidate();
			scroll.repaint();
		} 
	} else {
		repaint();
	}
}
public void setEnabled(boolean b) {
	boolean oldValue = isEnabled();

	// Setting the same state again returns early and skips the recoloring.
	if (oldValue == b)
		return;

	java.lang.Boolean newValue = new java.lang.Boolean(oldValue);
	super.setEnabled(b);
	setColors();
}
public void setHelpID(String helpIDValue) {
	String oldValue = fieldHelpID;
	fieldHelpID = helpIDValue;
	// The only setter in this class that fires a property change.
	firePropertyChange("helpID", oldValue, helpIDValue);
}
public void setListElements(java.util.Vector list) {
	IndexedCollection indexedCollection1 = new IndexedCollection();

	// Each vector entry becomes a DataField value in an indexed collection, so its items get
	// position keys "0", "1" and so on.
	for (int i = 0; i < list.size(); i++) {
		DataField df = new DataField();
		df.setValue(list.elementAt(i));
		indexedCollection1.addElement(df);
	}

	setDataValueForList(indexedCollection1);
}
/**
 * Set mandatory and repaint.
 */
public void setMandatory(boolean newValue) {
	boolean oldValue = fieldMandatory;
	fieldMandatory = newValue;
	setColors();
	// A refresh event of type "Coordination" is sent even while sendCoordinatedEvent is off, since
	// this calls the event overload directly.
	DSECoordinationEvent cEvent = new DSECoordinationEvent(this);
	cEvent.setRefresh(true);
	cEvent.setEventType("Coordination");
	cEvent.setEventSourceType("Default");
	this.fireCoordinationEvent(cEvent);
}
public void setNavigationParameters(NavigationParameters newNavigationParameters) {
	fieldNavigationParameters = newNavigationParameters;
}
public void setRequired(boolean newMandatory) {
	// Same as setMandatory, including the coordination event.
	this.setMandatory(newMandatory);
}
public void setSendCoordinatedEvent(boolean newSendCoordinatedEvent) {
	fieldSendCoordinatedEvent = newSendCoordinatedEvent;
}
public void setType(String newType) {
	fieldType = newType;
}
public void setUseKeyValues(Boolean newUseKeyValues) {
	java.lang.Boolean oldValue = fieldUseKeyValues;
	fieldUseKeyValues = newUseKeyValues;
}
public void setUseKeyValues(boolean flag) {
	// Boolean overload of the setter; both replace the stored flag object.
	fieldUseKeyValues = new Boolean(flag);
}
public void setValueInContext(String valueIncontextValue) {
	String oldValue = fieldValueInContext;
	fieldValueInContext = valueIncontextValue;
}
public void valueChanged(ListSelectionEvent listSelectionEvent) {

	// Only selection events from this list itself are acted on.
	if (listSelectionEvent.getSource() == this)
		this.connEtoC1(listSelectionEvent);
}
}
