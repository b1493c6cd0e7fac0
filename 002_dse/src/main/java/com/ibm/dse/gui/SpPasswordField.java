package com.ibm.dse.gui;

import com.ibm.dse.base.Trace;
import javax.swing.JPasswordField;
import javax.swing.text.Document;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;

/**
 * Password entry field that exchanges its data with the DSE coordination framework.
 */
public class SpPasswordField extends JPasswordField implements DataExchanger, GUIComponent, FocusListener {
	/**
	 * Stored and returned as given; this class never checks the value.
	 */
	private String fieldDataDirection = new String("Both");
	private String fieldDataName = new String();
	private String fieldHelpID = new String();
	private boolean fieldActivatedOkKey = true;
	private String fieldAlternativeDataName = new String();
	private String fieldType =  new String("Default");
	private NavigationParameters fieldNavigationParameters = new NavigationParameters();
	/**
	 * Text captured when focus was gained. focusLost compares against it, so a focus loss without
	 * an edit fires no event.
	 */
	private String fieldTextFocusGained = new String("");
	private String fieldDataToClear =  new String("Both  Input  Output");

	/**
	 * Head of the listener chain built by CoordinatedEventMulticaster. It is null while no
	 * listener is registered, which fireCoordinationEvent checks. Being transient, registered
	 * listeners do not survive serialization.
	 */
	private transient CoordinatedEventListener aCoordinatedEventListener = null;
	private String fieldBeansReactions = new String();


/**
 * Constructs a SpPasswordField that is initially empty.  The text of the field may be set with the setText() method of the superclass JTextField.
 */
public SpPasswordField() {
	super();
	// Every constructor ends in initialize, so fonts, colours, name, size and the self focus
	// listener apply whichever superclass constructor ran.
	initialize();
}
/**
 * Constructs a SpPasswordField
 * @param columns int - the number of columns of JTextField
 */
public SpPasswordField(int columns) {
	super(columns);
	initialize();
}
/**
 * Constructs a SPPasswordField with the given FieldDocument and string content.  The number of columns parameter indicates the column size for the entry field.
 * @param document Document - the document to use
 * @param text String
 * @param columns int - the number of columns to use to calculate the preferred width of JTextField
 */
public SpPasswordField(Document document, String text, int columns) {
	super(document, text, columns);
	initialize();
}
/**
 * Constructs a SpPasswordField, which is initially empty, with the given string as the displayed text.
 * @param text String
 */
public SpPasswordField(String text) {
	super(text);
	initialize();
}
/**
 * Constructs a SpPasswordField that initially contains the specified TEXT.
 * The number of columns parameter defines the size of the entry field.
 * @param text String - the text to display in JTextField
 * @param columns int - the number of columns of JTextField
 */
public SpPasswordField(String text, int columns) {
	super(text, columns);
	initialize();
}
private static void reserved() {}
/**
 *	Add a DSECoordinationEventListener
 *@param listener A listener to be added.
 */
public void addCoordinatedEventListener(CoordinatedEventListener listener) {
		// The multicaster returns the new chain head, which must be stored back because the chain
		// starts as null.
		aCoordinatedEventListener = CoordinatedEventMulticaster.add (aCoordinatedEventListener, listener);
}
/**
 * Adds a listener that retrieves events when the dataValue is changed.
 * Ignored for this kind of component.
 * @param changedListener com.ibm.dse.gui.DataChangedListener - the listener that retrieves notification when the data changes
 */
public void addDataChangedListener(DataChangedListener changedListener) {

  return;
}
/**
 * Gets called when component loses focus
 */
private void connEtoC1(java.awt.event.FocusEvent arg1) {
	try {
		this.focusLostActions();
	} catch (Throwable exception) {
		handleException(exception);
	}
}
/**
 * Executes BeanReactions content (if any)
 */
protected void executeBeanReactions() {
	// isRequired is always false in this class, so this guard only takes effect in a subclass that
	// overrides it.
	if(isRequired() && this.getDataValue()==null)
		return;
	// A null or empty class name means there are no reactions to run.
	if((getBeansReactions()==null)||(getBeansReactions().length()==0))
		return;
	try {
		Class cl = Class.forName(getBeansReactions());
		Class [ ] parmTypes = new Class [1];
		Object args[] = new Object [1];
		parmTypes[0] = Class.forName("java.awt.Component");
		// The named class must have a public method beanReaction(java.awt.Component).
		Method meth = cl.getMethod("beanReaction", parmTypes);
		args[0] = this;
		// The Class object is passed as the receiver, so beanReaction must be static. Invoking an
		// instance method this way throws, and the last catch traces it.
		meth.invoke(cl, args);
	}
	catch (ClassNotFoundException cnfe) {
		// Failures are only traced, never rethrown, so a failing reaction class does not stop the
		// coordination event that follows.
		try {
			if(Trace.doTrace("#GUIB", 256, 8)==true)
			{
				Trace.trace("#GUIB", 256, 8, com.ibm.dse.base.Settings.getTID(),"Error - beanReaction class "+getBeansReactions()+" not Found in "+getName()+" component");
			}
		} catch (Throwable e) { }
	}
	catch (NoSuchMethodException nsme) {
		try {
			if(Trace.doTrace("#GUIB", 256, 8)==true)
			{
				Trace.trace("#GUIB", 256, 8,
		com.ibm.dse.base.Settings.getTID(),"Error - beanReaction method not found in "+getBeansReactions()+
	" , "+getName()+" component");
			}
		} catch (Throwable e) { }
	}
	catch (Throwable exc) {
		try {
			if(Trace.doTrace("#GUIB", 256, 8)==true)
			{
				Trace.trace("#GUIB", 256, 8,
		com.ibm.dse.base.Settings.getTID(),"Error - exeception in beansReaction class, "+getBeansReactions()+
	" , "+getName()+" component "+exc.toString());
			}
		} catch (Throwable e) { }
	}
}
/**
 * Fires a data changed coordination event after running the bean reactions
 */
public void fireCoordinationEvent() {

  // getNavigationParameters must not be null here; the event is built from it, the type and this
  // component.
  DSECoordinationEvent ce = getNavigationParameters().generateCoordinationEvent(getType(), this);

  ce.setRefresh(true);

  // For example, a field named pwd produces the event name pwd.dataChanged.
  ce.setEventName(this.getName() + ".dataChanged");

  // Bean reactions run before listeners are notified, so any change a reaction makes is already in
  // place when listeners receive the event.
  executeBeanReactions();

  fireCoordinationEvent(ce);

}
/**
 * Pass the Event to the registered coordination listener, if any.
 * @param ce A DSECoordinationEvent.
 */
public void fireCoordinationEvent(DSECoordinationEvent ce) {

	if (aCoordinatedEventListener == null)
		return;

	aCoordinatedEventListener.handleDSECoordinationEvent(ce);

	return;
	
}
/**
 * FireHandleDataChanged
 */
public void fireHandleDataChanged() {

  fireCoordinationEvent();

}
/**
 * FireHandleDataChanged
 * @param evt com.ibm.dse.gui.DataChangedEvent
 */
public void fireHandleDataChanged(DataChangedEvent evt) {

  // The event argument is not used; the coordination event is built from this field's own state.
  fireCoordinationEvent(); 

}
/**
 * Gets called when component gets focus; remembers the current text
 */
public void focusGained(FocusEvent arg1) {
	fieldTextFocusGained=this.getText();
}
/**
 * Gets called when component loses focus; reacts only if the text changed
 */
public void focusLost(FocusEvent e) {
	// If the text is unchanged since focus was gained, no event fires, so tabbing through the
	// field stays silent.
	if(fieldTextFocusGained.equals(this.getText()))
		return;
	Object object = e.getSource();
	// Only focus loss of this field itself triggers the actions.
	if (object == this)
		connEtoC1(e);
}
/**
 * Gets called when component loses focus
 */
public void focusLostActions() {
	fireCoordinationEvent();
}
/**
 * Gets the activated OK key flag.
 * @return boolean
 */
public boolean getActivatedOkKey() {
   return fieldActivatedOkKey;
}
/**
 * Get the alternative name of the data item that this field contains
 * @return java.lang.String
 */
public String getAlternativeDataName() {
	return fieldAlternativeDataName;
}
/**
 * Gets the name of the class providing the bean reactions.
 * @return java.lang.String
 */
public String getBeansReactions() {
	return fieldBeansReactions;
}
/**
 * Gets the data direction
 * @return java.lang.String
 */
public String getDataDirection() {
	return fieldDataDirection;
}
/**
 * Get the name of the data item that this field contains
 * @return java.lang.String
 */
public String getDataName() {
	return fieldDataName;
}
/**
 * Get the Type of data to be cleared during clear commands.
 * @return java.lang.String
 */
public String getDataToClear() {
	return this.fieldDataToClear;
}
/**
 * Gets the data from the field, which is its text.
 * @return Object
 */
public Object getDataValue() {
	// The data value is the entered text as a String.
	return this.getText();
}
/**
 * Gets the DSECoordinatedPanel this component belongs to.
 * @return DSECoordinatedPanel
 */
public DSECoordinatedPanel getDSECoordinatedPanel() {

	return DSECoordinatedPanel.getDSECoordinatedPanel(this);
}
/**
 * Gets the error message
 * @return java.lang.String - always null for this component
 */
public String getErrorMessage() {
	return null;
}
/**
 * Get the Help ID
 * @return java.lang.String
 */
public String getHelpID() {
	return fieldHelpID;
}
/**
 * Gets the navigation Parameters 
 * @return com.ibm.dse.gui.NavigationParameters
 */
public NavigationParameters getNavigationParameters() {
	return fieldNavigationParameters;
}
/**
 * Gets the interface SpPanel type
 * @return SpPanel
 */
public SpPanel getSpPanel() {
	return SpPanel.getSpPanel (this);
}
/**
 * Get the type
 * @return java.lang.String
 */
public String getType() {
	return fieldType;
}
/**
 * Called whenever the part throws an exception; the exception is printed.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Has alternative data name
 * True (default)
 * @return true
 */
public boolean hasAlternativeDataName() {
	return true;
}
/**
 * Registers this component as its own focus listener
 */
private void initConnections() {
	this.addFocusListener(this);
}
/**
 * Called right after construction.  This method really does the initial setup of the members
 * because each constructor should call it right away.
 */
private void initialize() {
	// The standard font is applied only when the setting holds a Font; otherwise the current font
	// stays.
	Object object = Settings.getValueAt("standardFont");
	if(object instanceof Font)
	   this.setFont((Font)object);
	ColorSettings cs = new ColorSettings();
	this.setCaretColor(cs.getCaretColor());
	this.setSelectionColor(cs.getSelectionBackgroundColor());
	this.setSelectedTextColor(cs.getSelectionForegroundColor());

	this.setBackground(cs.getOptionalBackgroundColor());
	this.setForeground(cs.getOptionalForegroundColor());
	// This default name is also the prefix of the dataChanged event name, so renaming the field
	// changes the event names listeners see.
	this.setName("SpPasswordField");
	this.setSize(100, 18);
	// The field listens to its own focus changes, which drives the change detection in focusGained
	// and focusLost.
	initConnections();
}
/**
 * Is in error. 
 * False for this kind of singleton component
 * @return false
 */
public boolean isInError() {
	return false;
}
/**
 * Searches for keyed value on the list
 * @return false
 */
public boolean isKeyedValue() {
	return false;
}
/**
 * Returns the field's isRequired flag.
 * @return boolean - false always
 */
public boolean isRequired() {
	return false;
}
/**
 * KeyPressed actions; none for this component
 */
public void keyPressed(KeyEvent e) {
}
/**
 * Starts the application.
 */
public static void main(java.lang.String[] args) {
	try {
		Frame frame;
		try {
			// A test frame class is tried first; if it cannot be loaded or created, a plain AWT
			// Frame is used.
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (Frame) aFrameClass.newInstance();
		} catch (Throwable ivjExc) {
			frame = new Frame();
		}
		SpPasswordField aSpPasswordField = new SpPasswordField();
		frame.add("Center", aSpPasswordField);
		frame.setSize(aSpPasswordField.getSize());
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.gui.SpPasswordField");
		exception.printStackTrace(System.out);
	}
}
/**
 * Keystroke processing: consumes the special keys defined in Settings
 * and passes all others on to the superclass.
 */
protected void processComponentKeyEvent(KeyEvent e) {
	// Keys that Settings marks as special are consumed here and never reach the text field, so
	// they cannot edit the text.
	if (Settings.isSpecialKey(e)) {
		e.consume();
	} else
		super.processComponentKeyEvent(e);

}
/**
 *	Remove a DSECoordinationListener
 *@param listener A DSECoordinationListener
 */
public void removeCoordinatedEventListener(CoordinatedEventListener listener) {
   aCoordinatedEventListener = CoordinatedEventMulticaster.remove(aCoordinatedEventListener, listener);
}
/**
 * Removes a data changed listener.
 * Ignored for this kind of component.
 * @param changedListener com.ibm.dse.gui.DataChangedListener
 */
public void removeDataChangedListener(DataChangedListener changedListener) {
  return;
}
/**
 *Sets the activated OK key flag.
 *@param activatedOkKey boolean
 */
public void setActivatedOkKey(boolean activatedOkKey) {
	this.fieldActivatedOkKey = activatedOkKey;
}
/**
 *Set the alternative name of the data item that this field contains.
 *@param alternativeDataName java.lang.String - the alternative name of the data item.
 */
public void setAlternativeDataName(String alternativeDataName) {
	this.fieldAlternativeDataName = alternativeDataName;
}
/**
 * Sets the name of the class providing the bean reactions.
 * @param newBeansReactions java.lang.String
 */
public void setBeansReactions(String newBeansReactions) {
	fieldBeansReactions = newBeansReactions;
}
/**
 *Sets the data direction
 *@param dataDirection java.lang.String the data direction
 */
public void setDataDirection(String dataDirection) {
	this.fieldDataDirection = dataDirection;
}
/**
 *Set the name of the data item that this field contains.
 *@param dataName java.lang.String - the name of the data item that this field contains.
 */
public void setDataName(String dataName) {
	this.fieldDataName = dataName;
}
/**
 * Set the Type of data to be cleared during clear commands.
 * @param dataToClear java.lang.String
 */
public void setDataToClear(String dataToClear) {
	this.fieldDataToClear = dataToClear;
}
/**
 * Sets the text of the field and fires a coordination event if the text changed.
 * @param data
 */
public void setDataValue(Object data) {

  Object oldValue = this.getDataValue();   

  // && binds tighter than ||, so the update runs when the old text is non-empty or new data is
  // given. Old "" with null data does nothing; old "abc" with null data clears the text and fires.
  if ((oldValue != null) && (oldValue.toString().length() != 0) || (data != null)) { 
  		 if (data != null)
  			 this.setText(data.toString());
  		 else
  		   this.setText("");

		// Setting the same text again fires no event; for example old "abc" with data "abc".
		if ((oldValue != null) && (oldValue.toString().equals(this.getText())))
			return;
		fireCoordinationEvent();
	}
}
/**
 * Set the Help ID
 * @param helpID java.lang.String
 */
public void setHelpID(String helpID) {
	this.fieldHelpID = helpID;
}
/**
 * Sets the navigation Parameters
 * @param newNavigationParameters com.ibm.dse.gui.NavigationParameters
 */
public void setNavigationParameters(NavigationParameters newNavigationParameters) {
	this.fieldNavigationParameters = newNavigationParameters;
}
/**
 * Set IsRequired - is always false
 * @param isRequired boolean (ignored)
 */
public void setRequired(boolean isRequired) {

}
/**
 * Set the type.
 * @param type java.lang.String
 */
public void setType(String type) {
	this.fieldType = type;
}
}
