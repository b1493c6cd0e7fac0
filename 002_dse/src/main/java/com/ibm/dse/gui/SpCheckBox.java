package com.ibm.dse.gui;

import com.ibm.dse.base.Trace;
import javax.swing.JFrame;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;

/**
 * Check box that exchanges a selected or an unselected value as its data
 * and fires a coordination event when its selection changes.
 */
public class SpCheckBox extends javax.swing.JCheckBox
    implements DataExchanger, GUIComponent, ItemListener {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Northwind " +
        "5648-D89 " +
        "(C) Copyright Northwind Corp. 1998, 2000 All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Corp ";
    private String fieldDataName            = new String();
    private String fieldSelectedValue       = new String();
    private String fieldUnSelectedValue     = new String();
    private transient CoordinatedEventListener
        aCoordinatedEventListener = null;
    private String fieldHelpID              = new String();
    /**
     * Default direction; the value is only stored and returned by this class.
     */
    private String fieldDataDirection       = new String("Both"); 
    private boolean fieldActivatedOkKey     = true;
    private String fieldAlternativeDataName = new String();
    private String fieldType                 = new String("Default");
    private NavigationParameters fieldNavigationParameters =
        new NavigationParameters();
    private boolean lastSelection = false;
    /**
     * Default value; this class only stores and returns it.
     */
    private String fieldDataToClear = new String("Both  Input  Output");
    private String fieldBeansReactions             = new String(); 
    

//--------------------------------------------------------------------------------
/**
 * SpCheckBox constructor comment.
 */
public SpCheckBox() {
	initialize();
	}

//--------------------------------------------------------------------------------
// Intentionally empty and never called.
private static void unusedMarker() {}

public void addCoordinatedEventListener(
    CoordinatedEventListener reportCoordinatedEventListener)
{
    // Listeners are chained through the multicaster, so each one added receives every coordination
    // event.
    aCoordinatedEventListener =
        CoordinatedEventMulticaster.add(aCoordinatedEventListener,
            reportCoordinatedEventListener);
}

//--------------------------------------------------------------------------------
/**
 * 
 * @param reportDataChangedListener com.ibm.dse.gui.DataChangedListener
 */
public void addDataChangedListener(DataChangedListener reportDataChangedListener){
	}

//--------------------------------------------------------------------------------
private void connEtoC1(ItemEvent event) {
	try {
		// itemStateChanged arrives for both deselect and select, and setSelected from setDataValue
		// also raises it; comparing with the last fired state means a coordination event goes out
		// only when the selection really differs from the one last reported.
		if (lastSelection == isSelected()) return;
		fireCoordinationEvent();
	} catch (java.lang.Throwable ivjExc) {
		// handleException prints everything, so a failing listener or navigation parameter object
		// is only printed here.
		handleException(ivjExc);
	}
}


/**
 * Fire beanReaction method in the class named by the beansReactions property.
 * This method is called in the fire coordination event, when it is needed that some
 * action has to be executed in other component inside the actual focused panel.
 * Must exists method in the class defined for this functionality:<br>
 * <code>public void beanReaction(java.awt.Component aComponent)</code>
 * <br>where aComponent is the component that fire the coordination Event.
 * <br>This method returned value is ignored.
 */
protected void executeBeanReactions() {
	// isRequired always answers false in this class, so this guard only stops reactions when a
	// subclass overrides it.
	if (isRequired() && getDataValue()==null)return;
	// No class name configured means no reaction; the coordination event is still fired
	// afterwards.
	if (getBeansReactions() == null || getBeansReactions().length()== 0)return;
	try {
			Class aClass = Class.forName( getBeansReactions() );
			Class[] parameters = new Class[1];
			Object[] arguments = new Object[1];
	 		parameters[0] = Class.forName("java.awt.Component");
			// getMethod only finds a public beanReaction whose single parameter is exactly
			// java.awt.Component.
			Method aBeanMethod = aClass.getMethod( "beanReaction", parameters );
			arguments[0] = (java.awt.Component)this;
 			// The Class object is passed as the call target, so a static beanReaction is reached
 			// directly; any exception from invoke, including one thrown inside beanReaction, falls
 			// to the last catch and is only traced.
 			aBeanMethod.invoke( aClass, arguments );	
	} catch (java.lang.ClassNotFoundException ex) {
		// Failures are traced, never rethrown, and errors from tracing itself are swallowed, so a
		// broken reaction can never prevent the coordination event from being fired.
		try { if (Trace.doTrace("#GUIB", 256, 8)) { 
					Trace.trace("#GUIB", 256, 8, com.ibm.dse.base.Settings.getTID(), "Error - beanReaction class " + getBeansReactions() + " not Found in " +  ((java.awt.Component)this).getName() +  " component" );}
		} catch (Throwable ee) {} 
	}  catch (java.lang.NoSuchMethodException ex) {
		try { if (Trace.doTrace("#GUIB", 256, 8)) {
				Trace.trace("#GUIB", 256, 8, com.ibm.dse.base.Settings.getTID(), "Error - beanReaction method not found in " +  getBeansReactions() + " , " + ((java.awt.Component)this).getName() +  " component");}
		} catch (Throwable ee) {} 
	}  catch (java.lang.Throwable ex) {
		try  { if (Trace.doTrace("#GUIB", 256, 8)) {
			Trace.trace("#GUIB", 256, 8, com.ibm.dse.base.Settings.getTID(), "Error - exeception in beansReaction class, " +  getBeansReactions() + " , " + ((java.awt.Component)this).getName() +  " component " +ex.toString());}
		} catch (Throwable ee) {}
  	} 	
}


//--------------------------------------------------------------------------------
/**
 * This method is called when an action in the check box is caught.
 * Sends an event, as per NavigationParameters object, to the coordinated event listener.
 */
  public void fireCoordinationEvent() {
            // The event comes from the navigation parameters and the type, "Default" unless
            // changed; with the default name it is called "SpCheckBox.itemStateChanged".
            DSECoordinationEvent coordinationEvent = 
                getNavigationParameters().generateCoordinationEvent(getType(),
                    this);
            coordinationEvent.setRefresh(true);
            coordinationEvent.setEventName(
                getName() + ".itemStateChanged");
	 //reset last Selection
	 lastSelection = isSelected();
	 executeBeanReactions();
	 
            this.fireCoordinationEvent(coordinationEvent);
	}
//--------------------------------------------------------------------------------
public void fireCoordinationEvent(DSECoordinationEvent coordinationEvent){
	// The listener stays null until addCoordinatedEventListener is called; without one the event
	// is built and then discarded.
	if (aCoordinatedEventListener == null ) return;
	
	aCoordinatedEventListener.handleDSECoordinationEvent(coordinationEvent);
	
	}
/* 
* fireHandleDataChanged
*
* @param: DataChangedEvent
*/
public void fireHandleDataChanged(DataChangedEvent e){
	// This path skips the lastSelection check, so a data change fires a coordination event even
	// when the selection is unchanged.
	fireCoordinationEvent();
}
/**
 * fieldActivatedOkKey
 *
 * @return: boolean
 */
public boolean getActivatedOkKey() {
	return fieldActivatedOkKey;
}
//--------------------------------------------------------------------------------
/**
 * Getter method to return this.fieldAlternativeDataName.
 *	Return a String indicating the name of a property, method, or field 
 *	use to get or set alternative data.
 *	Alternative data is data that does not appear on the graphical ser interface 
 *	(as an option or value), but appears in the or is transmited by the server.
 * @return java.lang.String
 */
public String getAlternativeDataName() {
	return fieldAlternativeDataName;
}
//--------------------------------------------------------------------------------
public String getBeansReactions() {
	return fieldBeansReactions;
}
/**
 * Answers what is the Data Comunication Direction of this field.
 */
public java.lang.String getDataDirection() {
	return fieldDataDirection;
}
//--------------------------------------------------------------------------------
/**
 * 
 * @return java.lang.String
 */
public String getDataName() {
	return fieldDataName;
}
//--------------------------------------------------------------------------------
public java.lang.String getDataToClear() {
	return fieldDataToClear;
}
//--------------------------------------------------------------------------------
/**
 * Returns the selected value when the box is checked, otherwise the unselected value.
 *
 */
public Object getDataValue() {
	Object uncheckedValue = null;

	// With the defaults both values are empty, so this returns "" rather than null; it is null
	// only if a setter stored null.
	if(isSelected()){
 
		uncheckedValue = getSelectedValue();
	} else {
		uncheckedValue = getUnSelectedValue();
	}

	return uncheckedValue;
}
//--------------------------------------------------------------------------------
public DSECoordinatedPanel getDSECoordinatedPanel() {
	return DSECoordinatedPanel.getDSECoordinatedPanel(this);
}
/**
 * getErrorMessage
 *
 * @return: java.lang.String
 */
public java.lang.String getErrorMessage() {
	// This box never reports an error message.
	return null;
}
//--------------------------------------------------------------------------------
public String getHelpID() {
	return fieldHelpID;
}
//--------------------------------------------------------------------------------
 /** 
  * NavigationParameters property value.
  * @see setNavigationParameters
  * @see getNavigationParameters
  * @return NavigationParameter 
  */
public NavigationParameters getNavigationParameters() {
	return fieldNavigationParameters;
}
//--------------------------------------------------------------------------------
//--------------------------------------------------------------------------------
public java.lang.String getSelectedValue() {
	return fieldSelectedValue;
}
//--------------------------------------------------------------------------------
/**
 * Return the SpPanel: the first parent SpPanel from the current component.
 * @return com.ibm.dse.gui.SpPanel
 */
public SpPanel getSpPanel() {
	return SpPanel.getSpPanel(this);
}
//--------------------------------------------------------------------------------
/**
 * getType
 *
 * @return: java.lang.String
 */
public java.lang.String getType() {
	return fieldType ;
}
//--------------------------------------------------------------------------------
public java.lang.String getUnSelectedValue() {
	return fieldUnSelectedValue;
}
//--------------------------------------------------------------------------------
/**
 * Handles exceptions; they are printed.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
//--------------------------------------------------------------------------------
	public boolean hasAlternativeDataName()
	{
        	// Answers true even when the alternative data name is empty.
        	return true;
	}
//--------------------------------------------------------------------------------
/** 
 * initConnections.
 */
private void initConnections() throws Exception {
	addItemListener(this);
}
//--------------------------------------------------------------------------------
/**
 * Initializes font, name, text, size and connections.
 */
private void initialize() {
	try {
	  // The font is applied only when the setting holds a java.awt.Font; a missing or different
	  // value keeps the look and feel default.
	  Object font = Settings.getValueAt("standardFont");
	  if (font instanceof java.awt.Font) {
		this.setFont((java.awt.Font) font);	
	  }
	  setName("SpCheckBox");
	  setText("SpCheckBox");
	  // main sizes its frame from this, so the demo frame is 125 by 30.
	  setSize(125, 30);
	  // Registers this box as its own ItemListener; without it connEtoC1 never runs and no
	  // coordination events are fired on clicks.
	  initConnections();
	} catch (Throwable ivjExc) {
	    handleException(ivjExc);
	    }
	// Runs even when initialization failed, so that the first real change is compared with the
	// state the box starts in.
	lastSelection = isSelected(); ;
}
//--------------------------------------------------------------------------------
/**
 * Returns whether the component is enabled.
 *
 * @return boolean false if the component is read only, else return boolean true.
 */
boolean isEditable() {

	// Editability is the enabled state, so a read-only box is also greyed out.
	return isEnabled();
}
//--------------------------------------------------------------------------------
/**
 * isInError.
 *
 * @return true if the field is in error status, otherwise false.
 */
public boolean isInError() {
	// This box never reports an error state.
	return false;
}
/**
 * isKeyedValue
 *
 * @return: boolean
 */
public boolean isKeyedValue() {
	return false;
}
//--------------------------------------------------------------------------------
public boolean isRequired() {
	return false;
}
//--------------------------------------------------------------------------------
/**
 * Method to handle events for the ItemListener interface.
 * <p>
 * When the state of the checkbox button has changed, then an ItemEvent will
 * be passed to this ItemListener.
 *
 * @param e  java.awt.ItemEvent
 */
public void itemStateChanged(ItemEvent e) {

	// Only events from this box are handled, in case the listener is also added to other
	// components.
	if(e.getSource() == this) 
		connEtoC1(e);
}
//--------------------------------------------------------------------------------
public void keyPressed(java.awt.event.KeyEvent keyEvent) {
}
//--------------------------------------------------------------------------------
/**
 * Shows the check box in a frame.
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new JFrame();
		Component checkBox = new SpCheckBox();
		// Uses the string constraint form of add to place the box in the center region.
		frame.getContentPane().add("Center", checkBox);
		frame.setSize(checkBox.getSize());
		frame.setVisible(true);
	} catch (Throwable exception) {
        	System.err.println(
            	"Exception occurred in main() of com.ibm.dse.gui.SpCheckBox");
        	exception.printStackTrace(System.out);
	}
}
/**
 * processComponentKeyEvent
 *
 * @param: KeyEvent
 *
 * Special keys are consumed; other keys are processed as usual.
 */
protected void processComponentKeyEvent(KeyEvent e){
	// Keys that Settings.isSpecialKey reports are consumed before JCheckBox handles them, so they
	// never toggle the box.
	if (Settings.isSpecialKey(e)){
		e.consume();
	} else {
		super.processComponentKeyEvent(e); 
	}
}
//--------------------------------------------------------------------------------
public void removeCoordinatedEventListener(
    CoordinatedEventListener reportCoordinatedEventListener)
{
    aCoordinatedEventListener =
        CoordinatedEventMulticaster.remove(aCoordinatedEventListener,
            reportCoordinatedEventListener);
}

//--------------------------------------------------------------------------------
/**
 * 
 * @param reportDataChangedListener com.ibm.dse.gui.DataChangedListener
 */
public void removeDataChangedListener(DataChangedListener
                      reportDataChangedListener) {
	}

//--------------------------------------------------------------------------------
/**
 * setActivatedOkKey
 *
 * @param: boolean activatedOkKey
 */
public void setActivatedOkKey(boolean activatedOkKey) {
 boolean oldKey = fieldActivatedOkKey;
 fieldActivatedOkKey = activatedOkKey;
}
//--------------------------------------------------------------------------------
/**
 * set this.fieldAlternativeDataName.
 *	Sets a String indicating the name of a property, method, or field 
 *	use to get or set alternative data.
 *	Alternative data is data that does not appear on the graphical ser interface 
 *	(as an option or value), but appears in the or is transmited by the server.
 *	When a DS Panel field must decide how to comunicates with the Business Object using 
 *	this alternativeDataName the Panel calls its getAlternativeDataName property 
 *	to get the alternate data directly from the Bussines Object source. 
 * 	@param alternativeDataName java.lang.String Indicates an alternative name of a dataName 
 *	and the generic accessor to use.
 */
public void setAlternativeDataName(String alternativeDataName) {
	fieldAlternativeDataName = alternativeDataName;
}
//--------------------------------------------------------------------------------
public void setBeansReactions(String beansReactions) {
	fieldBeansReactions = beansReactions;
}
/**
 * Sets what is the Data Comunication Direction of this field.
 * @param dataDirection java.lang.String
 */
public void setDataDirection(java.lang.String dataDirection) {
	String oldDataDirection = fieldDataDirection;
	fieldDataDirection = dataDirection;
}
//--------------------------------------------------------------------------------
/**
 * 
 * @param aDataName java.lang.String
 */
public void setDataName(String aDataName) {
	String oldDataName = fieldDataName;
	fieldDataName = aDataName;
}
//--------------------------------------------------------------------------------
public void setDataToClear(java.lang.String dataToClear) {
	fieldDataToClear = dataToClear;
}
//--------------------------------------------------------------------------------
/**
 * 
 * @param dataObject java.lang.Object
 */
public void setDataValue(Object  dataObject) {

	String newData = "";

	if(getDataValue() != null)
		newData = getDataValue().toString();

	// A null value always clears the box, even when no selected or unselected value is configured.
	if (dataObject == null)
		setSelected(false);
	else {
		// With neither value configured a non-null value cannot be mapped, so the current
		// selection is left as it is.
		if (getSelectedValue().length()==0 && getUnSelectedValue().length()==0 )return;
		// The value must be a String, or the cast throws ClassCastException; only an exact,
		// case-sensitive match with the selected value checks the box, and anything else,
		// including the unselected value, clears it.
		if (((String)dataObject).equals(getSelectedValue() ))
			setSelected(true);
		else
			setSelected(false);
	}
          
}
//--------------------------------------------------------------------------------
/**
 * Set the editable propertie.
 * @param editable boolean
 */
public void setEditable(boolean editable){
	// Disabling also stops user clicks, so no item events and no coordination events result from
	// the mouse.
	setEnabled(editable);
} 
//--------------------------------------------------------------------------------
/**
 * Sets the ID to be used as help.
 * Default value: String.
 * The usage in the application app framework needs this property return 
 * the help ID associated whit This bean.
 * This Id is a key in the help pool file
 */
public void setHelpID(String helpID) {
	fieldHelpID = helpID;
}
//--------------------------------------------------------------------------------
/** 
 * NavigationParameters property value.
 * @see setNavigationParameters
 * @see getNavigationParameters
 * @param navigationParam NavigationParameter (review the features properties).
 */
public void setNavigationParameters(NavigationParameters navigationParam) {
	fieldNavigationParameters = navigationParam;
}
//--------------------------------------------------------------------------------
public void setRequired(boolean required) {}
//--------------------------------------------------------------------------------
public void setSelectedValue(java.lang.String selectedValue) {
	fieldSelectedValue = selectedValue;
}
/**
 * setType
 *
 * @param: java.lang.String the aType;
 */
public void setType(java.lang.String aType) {
	fieldType = aType;
}
//--------------------------------------------------------------------------------
public void setUnSelectedValue(java.lang.String unSelectedValue) {
	fieldUnSelectedValue = unSelectedValue;
}
}
