/*
 * A Swing combo box that binds its selection and its list of choices to DSE data collections, and
 * tells coordinated-panel listeners when either changes. setDataValueForList fills the items from
 * a DataCollection, re-keying indexed collections by position. getDataValue and setDataValue then
 * translate between the shown item and the stored value, using useKeyValues and valueInContext to
 * pick key or value. A selection change goes through itemStateChanged, runs an optional bean
 * reaction class by reflection and sends a DSECoordinationEvent, and each event first recolours
 * the box by state. Help and special keys are routed to the enclosing SpPanel.
 */
package com.ibm.dse.gui;

import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;
import javax.swing.JButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Method;
import java.util.Enumeration;

/**
 * The component is its own item and key listener; initialize registers it on itself, its editor
 * field and its buttons.
 */
public class SpComboBox extends javax.swing.JComboBox implements DataExchangerWithList, GUIComponent, ItemListener, KeyListener {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Examplesoft"
			+ " 5648-D89 (C) Copyright Examplesoft. 1998, 2000 All Rights Reserved."
			+ " US Government Users Restricted Rights - Use, duplication or disclosure"
			+ " restricted by GSA ADP Schedule Contract with Examplesoft ";

	private boolean fieldRequired = false;
	/**
	 * When true and a list is set, getDataValue returns null; only the setter and getter touch it.
	 */
	private boolean fieldInError = false;
	/**
	 * Head of the multicaster chain built by add/removeCoordinatedEventListener; null while nobody
	 * listens, and transient so it is not serialized.
	 */
	private transient CoordinatedEventListener aCoordinatedEventListener = null;
	private String fieldHelpID = new String();
	private boolean changing = false;
	
	/**
	 * Last set or read value; with a list present, getDataValue overwrites it with the current
	 * selection on every call.
	 */
	private Object fieldDataValue = null;
	//  fieldDataValueForList holds the list elements as a DataCollection
	private Object fieldDataValueForList = null;

	private ColorSettings fieldColors = new ColorSettings(2);
	private String fieldDataDirection = new String("Both");

	private boolean fieldActivatedOkKey = true;
	/**
	 * "value" or "id"; with fieldUseKeyValues it decides translation: true+"id" and false+"value"
	 * pass items through unchanged, true+"value" maps shown keys to values, false+"id" maps shown
	 * values to keys.
	 */
	private String fieldValueInContext = new String("value");
	private String fieldAlternativeDataName = new String();
	private String fieldType = new String("Default");
	private NavigationParameters fieldNavigationParameters = new NavigationParameters();
	private boolean fieldSendCoordinatedEvent = true;
	private String fieldDataToClear = new String("Both  Input  Output");
	private String fieldBeansReactions = new String();

	public SpComboBox() {
		super();
		initialize();
	}
	/**
		 * Add a listener for component coordination events.
		 */
	public void addCoordinatedEventListener(CoordinatedEventListener listener) {
		// The multicaster lets any number of listeners share one field; fireCoordinationEvent
		// calls the chain once.
		aCoordinatedEventListener =
			CoordinatedEventMulticaster.add(aCoordinatedEventListener, listener);
	}
	/**
	 * Does nothing; fireHandleDataChanged reports changes as coordination events instead.
	 */
	public void addDataChangedListener(DataChangedListener aListener) {
	}
	/**
	 * connEtoC3:  (SpComboBox.item.itemStateChanged(java.awt.event.ItemEvent) --> SpComboBox.fireCoordinationEvent()V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC3(ItemEvent arg1) {
		// If we get a deselected event we'll ignore it.  Just pass the event 
		//  on with the Selected events
		try {
			// A Swing selection change fires DESELECTED for the old item and SELECTED for the new
			// one, so dropping DESELECTED gives one coordination event per change.
			if (arg1.getStateChange() == arg1.DESELECTED)
				return;

			this.fireCoordinationEvent();
		} catch (Throwable exception) {
			// Exceptions are printed, not passed back to the event dispatch thread.
			handleException(exception);
		}
	}
	/**
	 * beansReactions Method implementation
	 */
	protected void executeBeanReactions() {
		//the folllowing if will check if the field is mandatory and is not filled out 
		if (this.isRequired() && this.getDataValue() == null)
			return;
		//check if we need to load some bean class	
		if (getBeansReactions() != null && getBeansReactions().length() != 0) {
			// Runs only when a class name is set and a required box has a value; the class is
			// loaded by name and its beanReaction(Component) is invoked with this box, the Class
			// object being the receiver, which reflection ignores for a static method.
			try {
				Class methClass = Class.forName(getBeansReactions());
				//create the argument for the method call
				Class[] argsClass = new Class[1];
				Object[] args = new Object[1];
				// getMethod matches parameter types exactly, so the target must declare
				// beanReaction(java.awt.Component), not a subtype.
				argsClass[0] = Class.forName("java.awt.Component");
				Method meth = methClass.getMethod("beanReaction", argsClass);
				args[0] = this;
				meth.invoke(methClass, args);

			} catch (ClassNotFoundException ex) {
				// Each failure is only traced, and errors while tracing are swallowed, so a bad
				// reaction class never stops event delivery.
				try {
					if (Trace.doTrace("#GUIB", 256, 8))
						Trace.trace("#GUIB",
							256,
							8,
							com.ibm.dse.base.Settings.getTID(),
							"Error - beanReaction class "
								+ getBeansReactions()
								+ " not Found in "
								+ this.getName()
								+ " component");
				} catch (Throwable e) {
				}
			} catch (NoSuchMethodException ex) {
				try {
					if (Trace.doTrace("#GUIB", 256, 8))
						Trace.trace("#GUIB",
							256,
							8,
							com.ibm.dse.base.Settings.getTID(),
							"Error - beanReaction method not found in "
								+ getBeansReactions()
								+ " , "
								+ this.getName()
								+ " component");
				} catch (Throwable e) {
				}
			} catch (Throwable ex) {
				try {
					if (Trace.doTrace("#GUIB", 256, 8))
						Trace.trace("#GUIB",
							256,
							8,
							com.ibm.dse.base.Settings.getTID(),
							"Error - exeception in beansReaction class, "
								+ getBeansReactions()
								+ " , "
								+ this.getName()
								+ " component "
								+ ex.toString());
				} catch (Throwable e) {
				}
			}

		}

	}
	/**
	 * Builds the event from the navigation parameters and component type, runs bean reactions
	 * before listeners see it, then clears the text of an editable box whose typed text cannot be
	 * resolved.
	 */
	public void fireCoordinationEvent() {
		// When false (as during setDataValueForList), the event, bean reactions and the text
		// clearing are all skipped.
		if (getSendCoordinatedEvent()) {
			DSECoordinationEvent event =
				getNavigationParameters().generateCoordinationEvent(getType(), this);
			event.setRefresh(true);
			event.setEventName(this.getName() + ".itemStateChanged");
			executeBeanReactions();
			fireCoordinationEvent(event);
			// Example: editable box, useKeyValues true, valueInContext "value", user types "XYZ"
			// that is no key; getValueFromKey yields null, so a trace line is written and the text
			// is reset to "".
			if (((javax.swing.JComboBox) this).isEditable()
				&& ((javax.swing.JComboBox) this).getSelectedItem().toString().length() > 0)
				if (this.getDataValue() == null) {
					try {
						if (Trace.doTrace("#GUIB", 256, 8))
							Trace.trace("#GUIB",
								256,
								8,
								com.ibm.dse.base.Settings.getTID(),
								"Error - In "
									+ this.getName()
									+ " (SpComboBox), key or value typed not found in DataCollection");
					} catch (Throwable e) {
					}
					((javax.swing.JComboBox) this).setSelectedItem("");

				}
		}
	}
	/**
	 * Colours are refreshed before the listener check, so state colours update even when nobody
	 * listens; this overload ignores sendCoordinatedEvent.
	 */
	public void fireCoordinationEvent(DSECoordinationEvent event) {
		this.setColors();
		if (aCoordinatedEventListener == null) {
			return;
		}
		aCoordinatedEventListener.handleDSECoordinationEvent(event);

	}
	/** 
	 * Notify Coordinated Event Listeners that the data value of this component has changed.
	 */
	public void fireHandleDataChanged() {
		this.fireCoordinationEvent();
	}
	public void fireHandleDataChanged(DataChangedEvent event) {
		this.fireCoordinationEvent();
	}
	public boolean getActivatedOkKey() {
		return fieldActivatedOkKey;
	}
	public String getAlternativeDataName() {
		return this.fieldAlternativeDataName;
	}
	/**
	 * beansReactions Getter Method
	 */
	public java.lang.String getBeansReactions() {
		return fieldBeansReactions;
	}
	/** 
	 * return the color settings.
	 */
	public ColorSettings getColors() {
		return this.fieldColors;
	}
	public String getDataDirection() {
		return this.fieldDataDirection;
	}
	public String getDataName() {
		return this.fieldDataName;
	}
	public java.lang.String getDataNameForList() {
		return fieldDataNameForList;
	}
	public String getDataToClear() {
		return this.fieldDataToClear;
	}
		/**
		 * Without a list the stored value is returned as is; with one, the live selection is read,
		 * blank text in an editable box counts as null, and keyed lists are translated per
		 * valueInContext. Example: list {A:"Apple"}, useKeyValues true, "value", selected "A"
		 * gives "Apple".
		 */
		public Object getDataValue() {
			if (this.fieldDataValueForList == null) {
				return this.fieldDataValue;
			} else {
				if (getInError())
					return null;
				this.fieldDataValue = ((javax.swing.JComboBox) this).getSelectedItem();
				DataCollection dc = (DataCollection) fieldDataValueForList;
				if (((javax.swing.JComboBox) this).isEditable()
					&& fieldDataValue instanceof String
					&& fieldDataValue.toString().length() == 0)
					return null;
				// Lists that are not KeyedCollections return the selection untranslated.
				if (fieldDataValue != null && dc instanceof KeyedCollection && dc != null)
					if ((getUseKeyValues() && getValueInContext().equals("id"))
						|| (!getUseKeyValues() && getValueInContext().equals("value")))
						return fieldDataValue;
					else if (getUseKeyValues() && getValueInContext().equals("value"))
						return getValueFromKey(fieldDataValue, false);
					else
						return getKeyFromValue(fieldDataValue, false);
				else
					return this.fieldDataValue;
			}
		}
	/** 
	 * return the DSECoordinatedPanel that contains this component.
	 */
	public DSECoordinatedPanel getDSECoordinatedPanel() {
		return DSECoordinatedPanel.getDSECoordinatedPanel(this);
	}
		/**
		 * getErrorMessage method implementation.
		 * @return java.lang.String
		 */
		public String getErrorMessage()
			{return null;}
	/** 
	 * return the help ID
	 */
	public String getHelpID() {
		return fieldHelpID;
	}
	public boolean getInError() {
		return fieldInError;
	}
	/**
	 * Reverse lookup by linear scan comparing toString of each element value; the first match's
	 * name wins when values repeat. Returns null for a non-keyed list, a null value or no match,
	 * and traces only when warnUser is set.
	 */
	protected Object getKeyFromValue(Object value, boolean warnUser) {
		DataCollection dc = (DataCollection) fieldDataValueForList;
		if (!(dc instanceof KeyedCollection) || value == null) {
			try {
				if (warnUser && Trace.doTrace("#GUIB", 256, 8))
					Trace.trace("#GUIB",
						256,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - In "
							+ this.getName()
							+ " (SpComboBox), value "
							+ value
							+ " not found in DataCollection");
			} catch (Throwable e) {
			}
			return null;
		}
		Enumeration e = dc.getEnumeration();
		DataElement de;
		while (e.hasMoreElements()) {
			de = (DataElement) e.nextElement();
			// Elements with a null value are skipped rather than matched.
			if (de.getValue() != null && de.getValue().toString().equals(value.toString()))
				return de.getName();
		}
		try {
			if (warnUser && Trace.doTrace("#GUIB", 256, 8))
				Trace.trace("#GUIB",
					256,
					8,
					com.ibm.dse.base.Settings.getTID(),
					"Error - In "
						+ this.getName()
						+ " (SpComboBox), value "
						+ value
						+ " not found in DataCollection");
		} catch (Throwable exc) {
		}
		return null;
	}
	public NavigationParameters getNavigationParameters() {
		return this.fieldNavigationParameters;
	}
	public boolean getRequired() {
		return fieldRequired;
	}
	public boolean getSendCoordinatedEvent() {
		return this.fieldSendCoordinatedEvent;
	}
	/** 
	 * return the SpPanel object that contains this component.
	 */
	public SpPanel getSpPanel() {
		return SpPanel.getSpPanel(this);
	}
	public String getType() {
		return this.fieldType;
	}
	public java.lang.Boolean getUseKeyValues() {
		return fieldUseKeyValues;
	}
	/**
	 * Direct lookup by the key's string form; a missing element ends in an exception that is
	 * caught, so the result is null either way.
	 */
	protected Object getValueFromKey(Object key, boolean warnUser) {
		DataCollection dc = (DataCollection) fieldDataValueForList;
		if (!(dc instanceof KeyedCollection) || key == null)
			return null;
		try {
			return dc.getElementAt(key.toString()).getValue();
		} catch (Exception e) {
			try {
				if (warnUser && Trace.doTrace("#GUIB", 256, 8))
					Trace.trace("#GUIB",
						256,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - In "
							+ this.getName()
							+ " (SpComboBox), key "
							+ key
							+ " not found in DataCollection");
			} catch (Throwable eexc) {
			}
		}
		return null;
	}
	public String getValueInContext() {
		return this.fieldValueInContext;
	}
	/**
	 * Handle the Exception
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable  exception) {
		// Prints to standard error and continues; callers rely on it never throwing.
		exception.printStackTrace(System.err);
	}
	/**
	 * Always reports an alternative data name, even when the stored name is empty.
	 */
	public boolean hasAlternativeDataName() {
		return true;
	}
	private void initConnections() throws java.lang.Exception {
		addItemListener(this);
	}
	/**
	 * Initializes the combo box.
	 */
	private void initialize() {
		try {
			// The font comes from Settings under "standardFont" and is applied only if it really
			// is a Font.
			Object defaultFont = Settings.getValueAt("standardFont");
			if (defaultFont instanceof Font)
				this.setFont((Font) defaultFont);
			// Key listeners go on the editor field, the box and every JButton child, so keyPressed
			// sees keys wherever focus sits inside the combo.
			if (((javax.swing.JComboBox) this).getEditor().getEditorComponent()
				instanceof javax.swing.JTextField)
				((javax.swing.JTextField) ((javax.swing.JComboBox) this)
					.getEditor()
					.getEditorComponent())
					.addKeyListener(this);
			addKeyListener(this);
			for (int i = 0; i < getComponents().length; i++)
				if (getComponents()[i] instanceof JButton)
					((JButton) getComponents()[i]).addKeyListener(this);
			// Installs the renderer and initial colours before the item listener exists, so no
			// coordination event fires during construction.
			setColors(fieldColors);
			setName("SpComboBox");
			setSize(100, 18);
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * setColors checks this method, not fieldInError; here it always reports false.
	 */
	public boolean isInError() {
		return false;
	}
	public boolean isKeyedValue() {
		return false;
	}
	/**
		 * isRequired method comment.
		 */
	public boolean isRequired() {
		return getRequired();
	}
	/**
	 * Only events whose source is this box are forwarded.
	 */
	public void itemStateChanged(java.awt.event.ItemEvent value) {
		if (value.getSource() == this)
			connEtoC3(value);
	}
	/**
	 * Only key presses are acted on; released and typed events are ignored.
	 */
	public void keyPressed(java.awt.event.KeyEvent e) {
		processKeyEvent(e);
	}
	public void keyReleased(java.awt.event.KeyEvent e) {
	}
	public void keyTyped(java.awt.event.KeyEvent e) {
	}
	/**
	 * Arguments are ignored.
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		// Stand-alone demo: shows one empty box in a frame sized to the box's default 100x18.
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			SpComboBox aSpComboBox;
			aSpComboBox = new SpComboBox();
			frame.getContentPane().add("Center", aSpComboBox);
			frame.setSize(aSpComboBox.getSize());
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of com.ibm.dse.gui.SpComboBox");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Special keys are consumed so JComboBox's own handling never acts on them.
	 */
	protected void processComponentKeyEvent(KeyEvent e) {
		if (Settings.isSpecialKey(e))
			e.consume();
		else
			super.processComponentKeyEvent(e);
	}
	/**
	 * A help key is re-wrapped as a new event with this box as source (id 0, time 0, same
	 * modifiers, code and char); special keys go unchanged to the enclosing SpPanel if one exists;
	 * all other keys take the normal JComboBox path.
	 */
	public void processKeyEvent(KeyEvent e) {
		if (Settings.isHelpKey(e)) {
			KeyEvent np = new KeyEvent(this, 0, 0L, e.getModifiers(), e.getKeyCode(), e.getKeyChar());
			if (SpPanel.getSpPanel(this) != null)
				SpPanel.getSpPanel(this).key(np);
		} else if (Settings.isSpecialKey(e)) {
			if (SpPanel.getSpPanel(this) != null)
				SpPanel.getSpPanel(this).key(e);
		} else
			super.processComponentKeyEvent(e);
	}
	/**
	 * Stop listening for component coordination events.
	 */
	public void removeCoordinatedEventListener(CoordinatedEventListener listener) {
		aCoordinatedEventListener =
			CoordinatedEventMulticaster.remove(aCoordinatedEventListener, listener);
	}
	public void removeDataChangedListener(DataChangedListener dataChangedListener) {
	}
	public void setActivatedOkKey(boolean newActivatedOkKey) {
		boolean oldActivatedOkKey = fieldActivatedOkKey;
		fieldActivatedOkKey = newActivatedOkKey;
	}
	public void setAlternativeDataName(String alternativeDataName) {
		fieldAlternativeDataName = alternativeDataName;
	}
	/**
	 * beansReactions Setter Method
	 */
	public void setBeansReactions(java.lang.String newBeansReactions) {
		fieldBeansReactions = newBeansReactions;
	}
	/**
	 * Colours the box, its text editor and the renderer's unselected-cell colours together, so
	 * list cells follow the box's state colour.
	 */
	protected void setColorCombo(Color background, Color foreground) {
		this.setBackground(background);
		this.setForeground(foreground);
		if (((javax.swing.JComboBox) this).getEditor().getEditorComponent()
			instanceof javax.swing.JTextField) {
			((javax.swing.JTextField) ((javax.swing.JComboBox) this)
				.getEditor()
				.getEditorComponent())
				.setBackground(background);
			((javax.swing.JTextField) ((javax.swing.JComboBox) this)
				.getEditor()
				.getEditorComponent())
				.setForeground(foreground);

		}
		if (((javax.swing.JComboBox) this)
			.getRenderer()
			instanceof ComplexCellRenderer) {
			((ComplexCellRenderer) ((javax.swing.JComboBox) this).getRenderer())
				.changeBackground(background);
			((ComplexCellRenderer) ((javax.swing.JComboBox) this).getRenderer())
				.changeForeground(foreground);
		}

	}
	/** 
	 * set the colors of the object, depending on its state.
	 */
	protected void setColors() {
		// Priority: disabled, then required and empty, then non-editable, then in error, else
		// optional. Example: enabled, required, editable, blank value gives mandatory colours.
		// Calling getDataValue here also refreshes fieldDataValue from the selection.
		if (getColors() != null) {
			if (!isEnabled()) {
				setColorCombo(getColors().getNonEnabledBackgroundColor(),
					getColors().getNonEnabledForegroundColor());
			} else if (isRequired() && (getDataValue() == null|| getDataValue().toString().length()==0)) {
				setColorCombo(getColors().getMandatoryBackgroundColor(),
					getColors().getMandatoryForegroundColor());
			} else if (!isEditable()) {
				setColorCombo(getColors().getNonEditableBackgroundColor(),
					getColors().getNonEditableForegroundColor());
			} else if (isInError()) {
				setColorCombo(getColors().getErrorBackgroundColor(),
					getColors().getErrorForegroundColor());
			} else {
				setColorCombo(getColors().getOptionalBackgroundColor(),
					getColors().getOptionalForegroundColor());
			}
		} else {
			setColorCombo(getColors().getOptionalBackgroundColor(),
				getColors().getOptionalForegroundColor());
		}
		// Repaint and validate make the new colours visible at once.
		repaint();
		validate();
	}
	/**
	 * Each call installs a fresh renderer holding the result of newCopy and sets the editor's
	 * selection colours before applying state colours.
	 */
	public void setColors(ColorSettings colors) {
		fieldColors = colors;
		setRenderer(new ComplexCellRenderer(this, fieldColors.newCopy()));
		if (((javax.swing.JComboBox) this).getEditor().getEditorComponent()
			instanceof javax.swing.JTextField) {
			((javax.swing.JTextField) ((javax.swing.JComboBox) this)
				.getEditor()
				.getEditorComponent())
				.setSelectionColor(fieldColors.getSelectionBackgroundColor());
			((javax.swing.JTextField) ((javax.swing.JComboBox) this)
				.getEditor()
				.getEditorComponent())
				.setSelectedTextColor(fieldColors.getSelectionForegroundColor());
		}
		setColors();
	}
	public void setDataDirection(String dataDirection) {
		String oldDataDirection = this.fieldDataDirection;
		this.fieldDataDirection = dataDirection;
	}
	public void setDataName(String dataName) {
		String oldDataName = this.fieldDataName;
		this.fieldDataName = dataName;
	}
	public void setDataNameForList(String newDataNameForList) {
		java.lang.String oldDataNameForList = fieldDataNameForList;
		fieldDataNameForList = newDataNameForList;
	}
	public void setDataToClear(String dataToClear) {
		this.fieldDataToClear = dataToClear;
	}
	/** 
	 * set the data value that is associated with the component
	 */
	public void setDataValue(Object dataValue) {
		// Returns early when the new value has the same string form as the current one, so no
		// event fires. Otherwise translates into what the list shows. Example: useKeyValues true,
		// "value", caller passes "Apple" and "A" is selected.
		if ((dataValue == null) && (getDataValue() == null))
			return;
		if ((dataValue != null) && (getDataValue() != null))
			if (getDataValue().toString().equals(dataValue.toString()))
				return;
		DataCollection dc = (DataCollection) fieldDataValueForList;
		if (dataValue != null && dc != null && dc instanceof KeyedCollection) {
			if (getUseKeyValues() && getValueInContext().equals("value"))
				dataValue = getKeyFromValue(dataValue, true);
			if (!getUseKeyValues() && getValueInContext().equals("id"))
				dataValue = getValueFromKey(dataValue, true);
		}
		// if there is no value and the combo is not editable, select the first item
		if (dataValue == null && !((javax.swing.JComboBox) this).isEditable())
			if (((javax.swing.JComboBox) this).getItemCount() > 0)
				dataValue = ((javax.swing.JComboBox) this).getItemAt(0);

		fieldDataValue = dataValue;
		// Editable boxes show empty text for null; setSelectedItem may trigger itemStateChanged,
		// which obeys sendCoordinatedEvent.
		if (dataValue == null && ((javax.swing.JComboBox) this).isEditable())
			((javax.swing.JComboBox) this).setSelectedItem("");
		else
			((javax.swing.JComboBox) this).setSelectedItem(dataValue);

		// This refresh event is sent regardless of sendCoordinatedEvent.
		DSECoordinationEvent event = new DSECoordinationEvent(this);
		event.setRefresh(true);
		event.setEventType("Coordination");
		event.setEventSourceType("Default");
		fireCoordinationEvent(event);

	}
	/**
	 * Rebuilds the items from a DataCollection and then restores the previous value. Items are
	 * names, positions or values depending on useKeyValues.
	 */
	public void setDataValueForList(Object dataValueForList) {
		// remember the current data value
		Object m_dataValue = getDataValue();
		boolean keyFound = false;
		boolean isIndexed = false;
		KeyedCollection kcToUse = null;
		// Suppresses item-driven events while items are removed and re-added.
		setSendCoordinatedEvent(false);

		((javax.swing.JComboBox) this).hidePopup();
		if (((javax.swing.JComboBox) this).getItemCount() > 0)
			removeAllItems();
		fieldDataValueForList = dataValueForList;
		Component[] components = getComponents();

		DataCollection dc = (DataCollection) dataValueForList;
		// Indexed elements are copied into a KeyedCollection named "0", "1", … so later key
		// lookups use positions.
		if (dc instanceof IndexedCollection) {
			isIndexed = true;
			kcToUse = new KeyedCollection();
		}

		Enumeration data = dc.getEnumeration();
		DataElement de = null;
		int i = 0;
		while (data.hasMoreElements()) {
			de = (DataElement) data.nextElement();
			if (isIndexed) {
				DataField df = new DataField();
				df.setValue(de.getValue());
				df.setName(i + "");
				kcToUse.addElement(df);
				// i is incremented before use, so i - 1 below is the current element's position.
				// Example: ["Red","Green"] with useKeyValues true shows "0","1".
				i++;
			}
			Object value = null;
			if (getUseKeyValues())
				value = dc instanceof KeyedCollection ? de.getName() : (i - 1) + "";
			else
				value = de.getValue();
			// dataValue is the element in the form the context stores, for comparison with the
			// remembered value.
			Object dataValue = value;
			if (getUseKeyValues() && getValueInContext().equals("value"))
				dataValue = de.getValue();
			if (!getUseKeyValues() && getValueInContext().equals("id"))
				dataValue = dc instanceof KeyedCollection ? de.getName() : (i - 1) + "";
			// Elements whose shown form is null are not added.
			if (value != null) {
				((javax.swing.JComboBox) this).addItem(value.toString());
				if (m_dataValue != null
					&& dataValue != null
					&& dataValue.toString().equals(m_dataValue.toString()))
					keyFound = true;
			}
		}
		if (isIndexed)
			fieldDataValueForList = kcToUse;
		// If the old value is still in the new list the restore stays silent; otherwise events are
		// enabled so the fallback selection (such as the first item) is reported.
		if (!keyFound)
			setSendCoordinatedEvent(true);
		setDataValue(m_dataValue);
		// Events are always re-enabled, and a refresh event always follows.
		setSendCoordinatedEvent(true);

		DSECoordinationEvent event = new DSECoordinationEvent(this);
		event.setRefresh(true);
		event.setEventType("Coordination");
		event.setEventSourceType("Default");
		fireCoordinationEvent(event);

		repaint();
	}
	/**
	 * Stores a value without touching the selection or firing events. Null becomes the first item
	 * in a non-editable box, else ""; blank text in an editable box is stored as null.
	 */
	protected void setDataValueWithoutReflectingInView(Object dataValue) {
		// If data Value Is null, and the combo is not editable, select the first
		// item
		if (dataValue == null && !((javax.swing.JComboBox) this).isEditable())
			dataValue = ((javax.swing.JComboBox) this).getItemAt(0);
		if (dataValue == null)
			dataValue = new String("");
		Object oldDataValue = fieldDataValue;
		fieldDataValue = dataValue;
		// Expects a String or null at this point; any other type fails the cast.
		if (((String) fieldDataValue).trim().length() == 0
			&& ((javax.swing.JComboBox) this).isEditable())
			fieldDataValue = null;
	}
	/**
	 * A no-op when unchanged; otherwise recolours, since non-editable boxes use their own colours.
	 */
	public void setEditable(boolean editable) {
		boolean oldEditable = this.isEditable();
		if (oldEditable == editable)
			return;
		Boolean old = new Boolean(oldEditable);
		super.setEditable(editable);
		setColors();
	}
	/**
	 * Same pattern as setEditable: skip when unchanged, else recolour with the disabled colours.
	 */
	public void setEnabled(boolean enabled) {
		boolean oldEnabled = this.isEnabled();
		if (oldEnabled == enabled)
			return;
		Boolean old = new Boolean(oldEnabled);
		super.setEnabled(enabled);
		setColors();
	}
	/** 
	 * set the help ID
	 */
	public void setHelpID(String helpID) {
		fieldHelpID = helpID;
	}
	/**
	 * Only stores the flag; colours and events are not updated here.
	 */
	public void setInError(boolean inError) {
		boolean oldInError = this.fieldInError;
		this.fieldInError = inError;

	}
	/**
	 * Each vector element becomes an unnamed DataField in an IndexedCollection, so
	 * setDataValueForList keys them by position "0", "1", ….
	 */
	public void setListElements(java.util.Vector listElements) {
		IndexedCollection ic = new IndexedCollection();
		for (int i = 0; i < listElements.size(); i++) {
			DataField df = new DataField();
			df.setValue(listElements.elementAt(i));
			ic.addElement(df);
		}
		setDataValueForList(ic);
	}
	public void setNavigationParameters(NavigationParameters newValue) {
		this.fieldNavigationParameters = newValue;
	}
	/**
	 * Recolours at once, since required and empty selects the mandatory colours, then sends a
	 * refresh event.
	 */
	public void setRequired(boolean required) {
		boolean oldRequired = fieldRequired;
		fieldRequired = required;
		setColors();
		DSECoordinationEvent event = new DSECoordinationEvent(this);
		event.setRefresh(true);
		event.setEventType("Coordination");
		event.setEventSourceType("Default");
		fireCoordinationEvent(event);
	}
	public void setSendCoordinatedEvent(boolean sendCoordinatedEvent) {
		this.fieldSendCoordinatedEvent = sendCoordinatedEvent;
	}
	public void setType(String type) {
		this.fieldType = type;
	}
	public void setUseKeyValues(java.lang.Boolean newUseKeyValues) {
		java.lang.Boolean oldUseKeyValues = fieldUseKeyValues;
		fieldUseKeyValues = newUseKeyValues;
	}
	/**
	 * Boxes the primitive; the Boolean overload may store null, which getDataValue would fail to
	 * unbox.
	 */
	public void setUseKeyValues(boolean newUseKeyValues) {
		fieldUseKeyValues = new Boolean(newUseKeyValues);
	}
	public void setValueInContext(String valueInContext) {
		this.fieldValueInContext = valueInContext;
	}
	private Boolean fieldUseKeyValues = new Boolean(false);
	private java.lang.String fieldDataName = new String();
	private java.lang.String fieldDataNameForList = new String();
	/**
	 * Draws each list cell as a label: selected cells opaque in selection colours, others
	 * transparent in the optional colours that setColorCombo changes, and null values opaque.
	 */
	private static class ComplexCellRenderer
		extends javax.swing.JLabel
		implements javax.swing.ListCellRenderer {
		SpComboBox owner = null;
		private ColorSettings fieldColors = new ColorSettings(2);
		
		
		public ComplexCellRenderer(SpComboBox o, ColorSettings colors) {
			super();
			owner = o;
			fieldColors = colors;
		}
		public java.awt.Component getListCellRendererComponent(
			javax.swing.JList list,
			Object value,
			int index,
			boolean isSelected,
			boolean cellHasFocus) {

			if (value != null) {
				setText(value.toString());
			}
			// The font is read from Settings on every render, so a changed standard font takes
			// effect on the next paint.
			Object defaultFont = Settings.getValueAt("standardFont");
			if (defaultFont instanceof Font)
				setFont((Font) defaultFont);
			if (isSelected) {
				setOpaque(true);
				if (fieldColors != null) {
					setForeground(fieldColors.getSelectionForegroundColor());
					setBackground(fieldColors.getSelectionBackgroundColor());
				}
			} else {
				setOpaque(false);
				if (fieldColors != null) {
					setForeground(fieldColors.getOptionalForegroundColor());
					setBackground(fieldColors.getOptionalBackgroundColor());
				}
			}
			if (value == null)
				setOpaque(true);
			return this;
		}
		/**
		 * Only the renderer's own settings change; changeForeground below does the same, and each
		 * is reached through setColorCombo.
		 */
		public void changeBackground(Color newColor) {
			fieldColors.setOptionalBackgroundColor(newColor);
		}
		public void changeForeground(Color newColor) {
			fieldColors.setOptionalForegroundColor(newColor);
		}
	}
}
