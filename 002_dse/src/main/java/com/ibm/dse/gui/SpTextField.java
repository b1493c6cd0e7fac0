package com.ibm.dse.gui;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.Trace;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.text.Caret;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

public class SpTextField extends JTextField
implements DataExchanger, ErrorMessageGenerator, EuroConvertible, GUIComponent,
java.awt.event.ActionListener, java.awt.event.FocusListener, java.beans.VetoableChangeListener {
	private static final java.lang.String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * Static, so it is shared by every SpTextField.
	 */
	private static boolean showErrorMessageInside;
	private String fieldDataName = new String();
	private boolean fieldRequired = false;
	private transient CoordinatedEventListener aCoordinatedEventListener = null;
	private boolean fieldInError = false;
	private String fieldUserInput = new String();
	private transient ErrorMessageListener aErrorMessageListener = null;
	/**
	 * The default maxChars is 1000.
	 */
	private int fieldMaxChars = 1000;
	private boolean fieldAutoClear = true;
	private boolean fieldAutoTab = false;
	private String fieldValueInEuros = null;
	private boolean fieldConvertible = false;
	private java.lang.String fieldHelpID = new String("");
	private Object fieldDataValue = null;
	private String fieldValueInEMUCurrency = null;
	private boolean isFirstPaint = true;
	private com.ibm.dse.gui.Formatter fieldFormatter = null;
	private boolean firstKeyFocusGained = true;
	/**
	 * This is taken from the default locale when each instance is created. The cast holds for the
	 * usual JDK locales, where NumberFormat.getInstance returns a DecimalFormat.
	 */
	private char defaultDecimalSeparator = ((DecimalFormat)java.text.NumberFormat.getInstance(java.util.Locale.getDefault())).getDecimalFormatSymbols().getDecimalSeparator();
	private int defaultNbOfDecimals = ((DecimalFormat)java.text.NumberFormat.getInstance(java.util.Locale.getDefault())).getMaximumFractionDigits();
	private ColorSettings fieldAllColors = new ColorSettings(1);
	private String fieldDataDirection = new String("Both");
	private boolean fieldActivatedOkKey = true;
	private TextFieldMinLengthProperty fieldMinChars = new TextFieldMinLengthProperty();
	private boolean fieldKeystroke = false;
	private java.lang.String[] errorMessageFocusGained;
	private java.lang.String fieldAlternativeDataName = new String();
	private com.ibm.dse.gui.NavigationParameters fieldNavigationParameters = new NavigationParameters();
	private java.lang.String fieldType = new String("Default");
	private java.lang.String fieldTextFocusGained = new String("");
	private java.lang.String fieldDataToClear = new String("Both  Input  Output");
	private java.lang.String fieldBeansReactions = new String();
/**
 * SpTextField constructor.
 */
public SpTextField() {
	super();
	initialize();
	validate();
}
private static void initializeStatics(){}
/**
 * Shows the user input again when a converter is set.
 */
public void actionPerformed() {
	if (getConverter() != null)
		setText(getUserInput());
}
/**
 * Handles action events fired by this component.
 * @param newEvent java.awt.event.ActionEvent
 */
public void actionPerformed(java.awt.event.ActionEvent newEvent) {
	// The field is its own action listener, so only its own events are handled.
	if (newEvent.getSource() == this)
		connEtoC4(newEvent);
}
/**
 * CoordinatedEvent related methods
 * @param newListener CoordinatedEventListener
 */
public void addCoordinatedEventListener(CoordinatedEventListener newListener) {
	aCoordinatedEventListener = CoordinatedEventMulticaster.add(aCoordinatedEventListener, newListener);
}
/**
 * Does nothing.
 * @param newListener com.ibm.dse.gui.DataChangedListener
 */
public void addDataChangedListener(DataChangedListener newListener) {}
/**
 * ErrorMessageGenerator methods
 */
public void addErrorMessageListener(ErrorMessageListener newListener) {
	aErrorMessageListener = ErrorMessageEventMulticaster.add(aErrorMessageListener, newListener);
}
/**
 * Converts the given value to or from euros and formats the result for display.
 */
protected String calculateValueInTargetCurrency(String value, boolean EMUpolicy) {

	Object valueInFloat = null;
	String toEuroValueToFormat = null;
	String returnedString = null;
	//convert the user input into the target currency
	toEuroValueToFormat = convertCurrency(getSourceValueForConversion2(value), EMUpolicy);

	// The converter is cast to FloatConverter, so any other converter type throws here. The value
	// is converted as text with '.' as separator, parsed back with '.', and then formatted with
	// the user's converter. Under a comma locale, "1,50" is sent as "1.50" and the result is shown
	// with a comma again.
	if(getConverter() != null){
		FloatConverter tempFloatFormatter;
		//we create a floatFormatter with '.' as the decimalSeparator and the NumberOfDecimals defined in the UserInputFormatter

		int maxDec = ((FloatConverter)getConverter()).getMaxNumberOfDecimals();
		tempFloatFormatter = new FloatConverter("","",'.', maxDec);

		//now we call formatAsConversionType on this FloatFormatter to get the FloatValue of the last converted value
		valueInFloat = (Float)tempFloatFormatter.formatAsConversionType(toEuroValueToFormat);

		//now pass that value to format from Conversion Type using the originalUserInputFormatter
		returnedString = getConverter().formatFromConversionType((Float)valueInFloat);
	}
	else{
		//no UserInputFormatter for the SpTextField. We still need to make conversions, using a defaultNumberOfDecimals
		//as defined in the Locale.

		//step one is to create a temporaryFloat formatter with "." as a separator, and the defaultNumberOfDecimals
		//defined on the defaultLocale of the machine
		// Without a converter, the locale's decimal count and separator are used for both the
		// parse and the final format.
		FloatConverter tempFloatFormatter = new FloatConverter("","",'.', defaultNbOfDecimals);

		//now we call formatAsConversionType on this FloatFormatter to get the FloatValue of the last converted value
		valueInFloat = (Float)tempFloatFormatter.formatAsConversionType(toEuroValueToFormat);

		//now format that value with the decimal separator and number of decimals of the default Locale
		returnedString = new FloatConverter("","",defaultDecimalSeparator,defaultNbOfDecimals).formatFromConversionType((Float)valueInFloat);
	}
	return returnedString;
}
/**
 * This method truncates the text to maxChars and beeps when more characters
 * have been entered, unless the key is a cursor key, autoTab is set or text is selected.
 * @param event java.awt.event.KeyEvent
 */
public void checkMaxCharIfNecessary(KeyEvent event) {
	// Runs only after the first typed key since focus. With maxChars 5, "123456" becomes "12345"
	// and the toolkit beeps.
	if (!firstKeyFocusGained && getText().length() > getMaxChars() && !isCursorKeyCode(event.getKeyCode()) && !getAutoTab() && getSelectedText() == null) {
		this.setText(getText().substring(0, getMaxChars()));
		getToolkit().beep();
	}
}
/**
 * connEtoC2: (SpTextField.focus.focusLost(java.awt.event.FocusEvent) --> SpTextField.focusLostActions()V)
 * @param arg1 java.awt.event.FocusEvent
 */
private void connEtoC2(java.awt.event.FocusEvent arg1) {
	// Exceptions in the focus and action handlers are printed to stderr and never propagated to
	// the event thread.
	try {
		this.focusLostActions();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3: (SpTextField.focus.focusGained(java.awt.event.FocusEvent) --> SpTextField.focusGainedActions()V)
 * @param arg1 java.awt.event.FocusEvent
 */
private void connEtoC3(java.awt.event.FocusEvent arg1) {
	try {
		this.focusGainedActions();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC4: (SpTextField.action.actionPerformed(java.awt.event.ActionEvent) --> SpTextField.actionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		this.actionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Converts the given value to euros, or from euros, using the EMU currency of the application.
 *  
 */
protected String convertCurrency(String StringToConvert, boolean euroPolicy) {
	String valueInTargetCurrency = null;

	//find the DSECoordinatedPanel and the EMUCurrency of the application
	DSECoordinatedPanel workingPanel = DSECoordinatedPanel.getDSECoordinatedPanelParent(this);
	// workingPanel is dereferenced without a check. Callers reach here only after
	// getDSECoordinatedPanelParent returned non-null.
	String emuCurrency = workingPanel.getEMUCurrency();
	//instantiate a EuroConverter object and call conversion
	EuroConverter euroConverter = new EuroConverter();
	//retrieve the key (the name of the Currency) associated with the EuroToEMU value
	String key = (String)euroConverter.getLabelCurrencies().keyAtValue(emuCurrency);
	// Any conversion exception is swallowed, and the method returns null.
	try {
		if (euroPolicy) {

			valueInTargetCurrency = euroConverter.convertToEuro(StringToConvert, key);
		} else {

			//Conversion was from Euros to the EMUCurrency.
			valueInTargetCurrency = euroConverter.convertFromEuro(StringToConvert, key);
		}
	} catch (Exception e) {
	}
	return valueInTargetCurrency;
}
/**
 * Converts the value of the component from euros to the EMU currency.
 */
public void convertFromEuros() {
	if (!getConvertible())
		return;
	String tempValueInEMUCurrency = (String)this.getValueInEMUCurrency();
	String toEMUValueToFormat = this.getSourceValueForConversion();
	if (toEMUValueToFormat != null) {
		//Check if the conversion has already been performed
		if ((this.getParent() instanceof SpPanel) && (tempValueInEMUCurrency == null) && (DSECoordinatedPanel.getDSECoordinatedPanelParent(this) != null))
			tempValueInEMUCurrency = this.calculateValueInTargetCurrency(toEMUValueToFormat, false);
		this.setDataValueAsObject(tempValueInEMUCurrency);
		this.updateValues(toEMUValueToFormat, tempValueInEMUCurrency);
	}
}
/**
 * Converts the value of the component from the EMU currency to euros.
 */
public void convertToEuros() {
	//just return if the component is not convertible	
	if (!getConvertible())
		return;
	String tempValueInEuros = (String)this.getValueInEuros();
	String toEuroValueToFormat = getSourceValueForConversion();
	if (toEuroValueToFormat != null) {
		//check if the conversion has already been performed
		if ((this.getParent() instanceof SpPanel) && (tempValueInEuros == null) && (DSECoordinatedPanel.getDSECoordinatedPanelParent(this) != null))
			tempValueInEuros = this.calculateValueInTargetCurrency(toEuroValueToFormat, true);
		// setDataValueAsObject can fire dataChanged, which clears the cached values of a
		// convertible field. updateValues must therefore come after it, or the cache would be
		// lost.
		this.setDataValueAsObject(tempValueInEuros);
		this.updateValues(tempValueInEuros, toEuroValueToFormat);
	}
}
/**
 * Validates the text entered by the user with the converter or the data element
 * descriptor, then updates the data value, the user input and the error state.
 * @return String - the trimmed text of the component.
 */
protected String evaluateText() {
	//
	String error_focus_gained = "";
	String userInput = getText().trim();

	String[] jmsg = new String[1];
	jmsg[0] = "";

	if (userInput.length() == 0) {
		// User input/save is empty
		setDataValue(null);
		setUserInput(userInput);
	}
	else {
		// User has put data into the component.
		DataElement element = null;
		if ((getDataName() != null) && (getDataName().length() > 0)) {
			try {
					element = this.getDSECoordinatedPanel().getContext().getElementAt(getDataName());
			} catch (java.lang.Throwable ioex) {
			}
		}
		// With neither a converter nor a descriptor, the untrimmed text becomes the data value and
		// no validation takes place.
		if ((getConverter() != null) || ((element != null) && (element.getDescriptor() != null))) {
			// user input is OK so far.
			setUserInput(userInput);
		}
		else {
			// Put everything into the textfield
			setInError(false);
			setDataValue(getText());
			return userInput;
		}
		Object dataNameObject = null;
		setInError(false);
		if (getConverter() != null) {
			// Format the data
			error_focus_gained = this.getConverter().validateWithError(userInput);
			// validateWithError returns null when the input is valid, so any non-null result marks
			// the field in error.
			setInError(!(error_focus_gained == null));

		}

		// A null converter result is stored as a single "" message.
		setErrorMessageFocusGained(error_focus_gained);

		if ((element != null) && (element.getDescriptor() != null)) {
			// check error messages on data validation
			try {
				dataNameObject = element.validate(userInput);
			} catch (com.ibm.dse.base.types.DSETypeException ex) {
				// set the dataElementFlag so later we know there was a
				// datavalidate error.
				// get the data element error messages.
				setInError(true);
				// allocate array for focus_gained methods.
				if ((error_focus_gained != null) && (error_focus_gained.length() > 0)) {
					// There is one slot per descriptor message, plus a last slot for the converter
					// message when there is one. Two descriptor messages and a converter error
					// give three entries, with the converter message at index 2.
					jmsg = new String[element.getErrorInfo().size() + 1];
					jmsg[element.getErrorInfo().size()] = error_focus_gained;
				} else
					jmsg = new String[element.getErrorInfo().size()];
				// copy descriptor hint into array for focus_gained method.
				int i = 0;
				java.util.Enumeration msgs = element.getErrorInfo().elements();

				while (msgs.hasMoreElements()) {
					Object s = msgs.nextElement();
					// Non-String error entries leave their slot null, but i still advances, so the
					// slots stay aligned with errorInfo.
					if (s instanceof String)
						jmsg[i] = (String)s;
					i++;
				}
				setErrorMessageFocusGained(jmsg);
			} catch (java.lang.Throwable ex) {
			}
		}
		if (!getInError()) {
			// There are no focusGained errors. Set the text in the textfield
			// to what should be displayed. Save the replacement value for userInput.
			if (getConverter() != null) {
				this.setText(getConverter().format(getUserInput()));
				setDataValue(getConverter().formatAsConversionType(userInput));
			} else {
				try {
					// This is reached only when element has a descriptor, because the branch at
					// 267 returned otherwise.
					this.setText(element.getDescriptor().formatToString(dataNameObject, "default"));
				} catch (java.lang.Throwable ex) {
				}
				setDataValue(dataNameObject);
			}
		}
		else {
			// Error in validation. Display the message.
			if (showErrorMessageInside) {
				// The converter message comes before the first descriptor message.
				// showErrorMessageInside is static, so it applies to every SpTextField.
				if (error_focus_gained != null && error_focus_gained.length() > 0)
					this.setText(error_focus_gained);
				else if (jmsg.length > 0)
					this.setText(jmsg[0]);
			}
			// A refresh coordination event is fired even on error, so listeners can react to the
			// error state.
			DSECoordinationEvent coordinatedEvent = new DSECoordinationEvent(this);
			coordinatedEvent.setRefresh(true);		
			coordinatedEvent.setEventType("Coordination");
			coordinatedEvent.setEventSourceType("Default");
			fireCoordinationEvent(coordinatedEvent);
			
		}
	}
	return userInput;
}
/**
* This method will exec. the beanReactions entered by the user into fieldBeansReactions.
* 
* It will be called before the fireCoordinationEvent.
*/
protected void executeBeanReactions() {

	// A required field that is empty but not in error runs no bean reaction.
	if (isRequired() && getDataValue() == null && !isInError())
		//we don't want to call beanReactions, that was not supposed to be called
		return;

	if (getBeansReactions() == null || (getBeansReactions().length() == 0))
		return;

	try {
		// The class named by beansReactions must have a public beanReaction(java.awt.Component).
		// The class object is passed as target, so the method must be static. Every failure is
		// only traced, never thrown.
		Class reactionClass = Class.forName(getBeansReactions());
		Class params[] = new Class[1];
		Object paramValues[] = new Object[1];
		params[0] = Class.forName("java.awt.Component");
		java.lang.reflect.Method m = reactionClass.getMethod("beanReaction", params);
		paramValues[0] = this;
		m.invoke(reactionClass, paramValues);

	} catch (ClassNotFoundException cnf) {
		try {
			if (Trace.doTrace("#GUIB", 256, 8))
				Trace.trace("#GUIB", 256, 8, com.ibm.dse.base.Settings.getTID(), "Error - beanReaction class " + getBeansReactions() + " not Found in " + this.getName() + " component");
		}
		catch (Throwable th) {
		}

	} catch (NoSuchMethodException med) {
		try {
			if (Trace.doTrace("#GUIB", 256, 8))
				Trace.trace("#GUIB", 256, 8, com.ibm.dse.base.Settings.getTID(), "Error - beanReaction method not found in " + getBeansReactions() + " , " + this.getName() + " component");
		}
		catch (Throwable th) {
		}

	} catch (Throwable th0) {
		try {
			if (Trace.doTrace("#GUIB", 256, 8))
				Trace.trace("#GUIB", 256, 8, com.ibm.dse.base.Settings.getTID(), "Error - exeception in beansReaction class, " + getBeansReactions() + " , " + this.getName() + " component " + th0.toString());
		}
		catch (Throwable th) {
		}
	}

}
/**
 * Fires a dataChanged coordination event built from the navigation parameters.
 *
 */
public void fireCoordinationEvent() {
	DSECoordinationEvent serviceObjectEvent = this.getNavigationParameters().generateCoordinationEvent(getType(), this);
	serviceObjectEvent.setRefresh(true);
	serviceObjectEvent.setEventName(this.getName() + ".dataChanged");
	executeBeanReactions();
	fireCoordinationEvent(serviceObjectEvent);

	if (getConvertible()) {
		this.setValueInEuros(null);
		this.setValueInEMUCurrency(null);
	}
}
/**
 * Start the coordinatedEvent mechanism.
 * @param newEvent com.ibm.dse.gui.DSECoordinationEvent
 */
public void fireCoordinationEvent(DSECoordinationEvent newEvent) {
	this.setColors();
	if (aCoordinatedEventListener == null)
		return;
	aCoordinatedEventListener.handleDSECoordinationEvent(newEvent);
}
/**
 * Start the dataChanged mechanism.
 */
public void fireHandleDataChanged() {
	this.fireCoordinationEvent();
}
/**
 * Start the dataChanged mechanism.
 * @param newEvent com.ibm.dse.gui.DataChangedEvent
 */
public void fireHandleDataChanged(DataChangedEvent newEvent) {
	this.fireCoordinationEvent();
}
/**
 * Sends the error message event to the listeners.
 * @param evt com.ibm.dse.gui.ErrorMessageEvent
 */
public void fireHandleErrorMessage(ErrorMessageEvent evt) {
	if (aErrorMessageListener == null)
		return;
	aErrorMessageListener.handleErrorMessage(evt);
}
/**
 * Handles focus gained events of this component.
 * @param newEvent java.awt.event.FocusEvent
 */
public void focusGained(java.awt.event.FocusEvent newEvent) {
	// The field is its own focus listener, so only its own focus events are handled.
	if (newEvent.getSource() == this)
		connEtoC3(newEvent);
}
/**
 * This method is executed when a focus gained event occurs
 */
public void focusGainedActions() {
	String[] jmsg = new String[1];
	jmsg[0] = "";
	DataElement element = null;

	if ((getDataName() != null) && (getDataName().length() > 0)) {

		try {
				element = this.getDSECoordinatedPanel().getContext().getElementAt(getDataName());
		} catch (java.lang.Throwable ioex) {
		}
	}

	// A field in min-length error gets its typed input back, together with the min-length message.
	if (getInError() && getText().length() < getMinChars().getMinLength()) {
		jmsg[0] = getMinChars().getErrorMessage();
		setText(getUserInput());
	}
	else if ((getConverter() != null || (element != null && element.getDescriptor() != null)) && getUserInput() != null && getUserInput().length() > 0) {
		if (getInError())
			jmsg = getErrorMessageFocusGained();
		// The unformatted user input is restored so it can be edited. A field in error reports the
		// messages stored by evaluateText.
		this.setText(getUserInput());
	}
	this.fireHandleErrorMessage(new ErrorMessageEvent(this, jmsg));
	//If AutoClear property is true, then select all the text
	if (getAutoClear())
		this.selectAll();
	firstKeyFocusGained = true;
	// The text recorded here, after any restore, is what focusLostActions compares against to
	// decide whether the text changed.
	fieldTextFocusGained = getText();
}
/**
 * Handles focus lost events of this component.
 * @param newEvent java.awt.event.FocusEvent
 */

public void focusLost(java.awt.event.FocusEvent newEvent) {
	if (newEvent.getSource() == this)
		connEtoC2(newEvent);
}
/**
 * This method is executed when a focus lost event occurs
 */
public void focusLostActions() {
	String error_focus_gained = "";
	boolean textHasChanged = true;

	// Whether the text changed is decided before evaluateText, which may reformat it.
	if (fieldTextFocusGained.equals(getText()))
		textHasChanged = false;

	//this evaluateText() will be executed only if the minChars Value has been filled up
	//otherwise the field will receive an inError
	if (getText().length() > 0 && getText().length() < getMinChars().getMinLength()) {
		setUserInput(getText()); // user input is the same as the content of the component.
		setInError(true);
		if (showErrorMessageInside) {

			this.setText(getMinChars().getErrorMessage());

		}
		// The event fires here because inError blocks the one at 524.
		this.fireCoordinationEvent();
	}
	else
		//the normal evaluate has to be done
		this.evaluateText();
	// An empty message is sent, which clears any message shown while focused.
	this.fireHandleErrorMessage(new ErrorMessageEvent(this, error_focus_gained));

	//if text has NOT been modified, then we will prevent from sending another coordinationEvent
	if (textHasChanged && (!getInError())) {
		this.fireCoordinationEvent();
	}
	//We set back the value of fieldTextFocusGained to the classic ""
	fieldTextFocusGained = new String("");

}
/**
 * Getters and setters for the application
 */
public boolean getActivatedOkKey() {
	return fieldActivatedOkKey;
}
/**
 * @return com.ibm.dse.gui.ColorSettings
 */
public ColorSettings getAllColors() {
	return fieldAllColors;
}
/**
 * Returns the alternativeDataName property value.
 * 
 * @return get the alternative data name
 */
public java.lang.String getAlternativeDataName() {
	return fieldAlternativeDataName;
}
/**
 * This property will have a boolean value.  If true, then
 * the selectAll method will be called after it receives focus and key data
 * has been validated.
 * @return boolean
 */
public boolean getAutoClear() {
	return fieldAutoClear;
}
/**
 * This property will have a boolean value.  If true, then
 * when the number of characters entered in the field will be equal to the maxChars property, 
 * it will transfer the focus out of the component.
 * @return boolean
 */
public boolean getAutoTab() {
	return fieldAutoTab;
}
/**
* Gets the beansReactions property (java.lang.String) value.
* @return String
*/
public java.lang.String getBeansReactions() {
	return fieldBeansReactions;
}
/**
 * Returns the formatter as a Converter, or null if it is not one or is a null NumericConverter.
 */
public Converter getConverter() {
	// A NumericConverter flagged as null counts as having no converter.
	if ((getFormatter() instanceof NumericConverter) && (((NumericConverter)getFormatter()).getIsNull()))
		return null;
	if (getFormatter() != null && getFormatter() instanceof Converter)
		return (Converter)getFormatter();
	return null;
}
/**
 * This property will be used for the isDataToConvert method in SpPanel
 * @return boolean
 */
public boolean getConvertible() {
	return fieldConvertible;
}
/**
 * dataDirection is used to generate the Input|Output interfaces appropriately.
 * @return java.lang.String
 */
public String getDataDirection() {
	return fieldDataDirection;
}
/**
 * This method will return the value of the dataName property.
 * @return java.lang.String
 */
public String getDataName() {
	return fieldDataName;
}
/**
* This method will return the value of the dataToClear property.
* @return java.lang.String
*/
public java.lang.String getDataToClear() {
	return fieldDataToClear;
}
/**
 * This method will return the dataValue, or null if the field is in error.
 * @return java.lang.Object
 */
public Object getDataValue() {
	// The raw inError flag is used, so a hidden or disabled field in error also returns null.
	if (getInError())
		return null;
	return fieldDataValue;
}
/**
 * Returns the top-most abstract container for this component
 */
public com.ibm.dse.gui.DSECoordinatedPanel getDSECoordinatedPanel() {
	return DSECoordinatedPanel.getDSECoordinatedPanel(this);
}
/**
 * Returns the error message from the formatter if the field is in error.  Otherwise null.
 * @return java.lang.String
 */
public String getErrorMessage() {
	if (isInError() && getConverter() != null)
		return getConverter().validateWithError(getText());
	else
		return null;
}
/**
 * Returns the error messages sent when the focus is gained.
 */
protected String[] getErrorMessageFocusGained() {
	return errorMessageFocusGained;
}
/**
 * @return com.ibm.dse.gui.Formatter
 */
public com.ibm.dse.gui.Formatter getFormatter() {
	return fieldFormatter;
}
/**
 * @return java.lang.String
 */
public java.lang.String getHelpID() {
	return fieldHelpID;
}
/**
 * Returns true if data entered is invalid.
 * boolean
 */
public boolean getInError() {
	return fieldInError;
}
/**
 * This property will have a boolean value.  If true, then
 * the keyData will be validated at every key stroke.
 * @return boolean
 */
public boolean getKeystroke() {
	return fieldKeystroke;
}
/**
 * This property will set the number of characters that may be entered
 * into the component.
 * @return int
 */
public int getMaxChars() {
	return fieldMaxChars;
}
/**
* Returns the minChars value, limited to maxChars.
*/
public TextFieldMinLengthProperty getMinChars() {
	// The minimum is capped at maxChars. With maxChars 3 and a minimum of 5, the result is 3. In
	// that case it is a new object, so changes made to it are not kept.
	if (this.getMaxChars() < fieldMinChars.getMinLength())
	 	return new TextFieldMinLengthProperty(getMaxChars(), fieldMinChars.getErrorMessage());
	else
		return fieldMinChars;
}
/**
 * @return com.ibm.dse.gui.NavigationParameters
 */
public com.ibm.dse.gui.NavigationParameters getNavigationParameters() {
	return fieldNavigationParameters;
}
/**
 * Returns the required field for this field.
 */
public boolean getRequired() {
	return fieldRequired;
}
/**
 * The method gets the data that will be sent to the converters convertAsEMU or convertAsEuro methods
 *  
 */
protected String getSourceValueForConversion() {
	String toEuroValueToFormat = null;
	if (getText() != null & getText().length() != 0) {
		if (getConverter() != null) {
			// A field in error with a converter yields null, so no conversion is made.
			if(!getInError()){
				//in the case of a valid NumberValue we return the string returned by format
				String formattedText = this.getConverter().format(getText());
				if (formattedText == null)
					return null;
				toEuroValueToFormat = formattedText.toString();
			}
		}
		else {
			//in the case of a non converter machine, we format the text using the default Number of Decimals parameters
			FloatConverter tempFloatFormatter = new FloatConverter("","",defaultDecimalSeparator, defaultNbOfDecimals);
			// Without a converter, text that fails locale float validation yields null.
			if (tempFloatFormatter.validateWithError(getText()) == null) {
				toEuroValueToFormat = (tempFloatFormatter.format(getText())).toString();
			}
		}
	}
	else
		toEuroValueToFormat = null;

	return toEuroValueToFormat;
}
/**
 * The method gets the data (String structure) that will be sent to the converters convertAsEMU or convertAsEuro methods.
 * The given value is turned into a string with '.' as decimal separator, or null if it is empty.
 *  
 */
protected String getSourceValueForConversion2(String valueToFormat) {
	String toCurrencyValueToFormat = null;

	// The value is rewritten with '.' as decimal separator and the same number of decimals. An
	// empty result comes back as null.
	if (valueToFormat != null & valueToFormat.length() != 0) {

		if (getConverter() != null) {
			//we first get the float structure of the value, and then format it again with '.' as a separator

			FloatConverter tempUserInputFloatFormatter;
			int maxDec = ((FloatConverter)getConverter()).getMaxNumberOfDecimals();
			//we create a temporaryFloatFormatter with the same number of decimals as in the originalUserFormatter of the SpTextField and '.' as a separator
			tempUserInputFloatFormatter = new FloatConverter("","",'.',maxDec);
			//we call formatAsConversionType of the originalUserInputFormatter with the valueToFormat
			Object valueInFloat = (Float)this.getConverter().formatAsConversionType(valueToFormat);
			//now we call formatFromConversionType of the temporaryFloatFormatter with the last float structure
			//this will give us a String with a "." as a separator
			toCurrencyValueToFormat = tempUserInputFloatFormatter.formatFromConversionType((Float)valueInFloat);

		}
		else {
			//in the case of a non converter machine, we format the text using the default Number of Decimals parameters

			FloatConverter tempFloatFormatter = new FloatConverter("","",defaultDecimalSeparator,defaultNbOfDecimals);
			//we call formatAsConversionType on this tempFloatFormatter
			Object valueInFloat = (Float)tempFloatFormatter.formatAsConversionType(valueToFormat);
			//we need to respect the system-Locale default number of Decimals. So we create a new FloatFormatter with this property
			FloatConverter floatFormatterForLocale = new FloatConverter("","",'.',defaultNbOfDecimals);
			//now we call formatFromConversionType on this floatFormatterForLocale and the last float structure
			toCurrencyValueToFormat = floatFormatterForLocale.formatFromConversionType((Float)valueInFloat);
		}
	}
	else
		toCurrencyValueToFormat = valueToFormat;
	if (toCurrencyValueToFormat == null)
		return null;
	if (toCurrencyValueToFormat.length() == 0)
		return null;
	else
		return toCurrencyValueToFormat;

}
/**
* This will get the SpPanel in which this control resides.
*/
public SpPanel getSpPanel() {

	return SpPanel.getSpPanel(this);

}
/**
 * One of the extents will be sent to the implementing class depending on which
 * interface is used to identify this control.
 * @return java.lang.String
 */
public String getType() {
	return fieldType;
}
/**
 * This method will return the user-input.  This property is useful
 * when a format is supplied by the user.  The component should know
 * if user-input should be returned or dataValue should be returned.
 * @return java.lang.String
 */
public String getUserInput() {
	return fieldUserInput;
}
/**
 * Returns the string representation of the value in the EMU currency
 */
public Object getValueInEMUCurrency() {
	return fieldValueInEMUCurrency;
}
/**
 * Returns the string representation of valueInEURO
 */
public Object getValueInEuros() {
	return fieldValueInEuros;
}
/**
 * Prints uncaught exceptions to stderr.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {

	System.err.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.err);

}
/**
 * @return boolean
 */
public boolean hasAlternativeDataName() {
	return true;
}
/**
 * Registers this component as its own focus and action listener.
 */
private void initConnections() {
	this.addFocusListener(this);
	this.addActionListener(this);

}
/**
 * Initialize the class.
 */
private void initialize() {
	
	// A standardFont setting is used only if it is a Font.
	Object value = Settings.getValueAt("standardFont"); 
	if(value instanceof Font)
		this.setFont((Font)value);

	// Applies the caret and selection colors of the default ColorSettings(1) before the first
	// setColors.
	setAllColors(fieldAllColors);

	this.setName("SpTextField");
	this.setSize(100, 18);

	initConnections();

	setColors();
}
/**
	* This method verify if the keytyped event is a cursor key. After an
	* arrow key is pressed, the maximum number of char must not be verified
	* @return boolean
	* @param keyCode int
	*/
protected boolean isCursorKeyCode(int keyCode) {

	if (keyCode == KeyEvent.VK_UP 
	    || keyCode == KeyEvent.VK_DOWN 
	    || keyCode == KeyEvent.VK_RIGHT 
	    || keyCode == KeyEvent.VK_LEFT 
	    || keyCode == KeyEvent.VK_END 
	    || keyCode == KeyEvent.VK_HOME)
		return true;
	else
		return false;
}
/**
 *The method returns true if the field is in error,
 *but only if it is visible, enabled and editable.
 */
public boolean isInError() {
	// A field that is hidden, disabled or read-only never reports an error, and so never gets the
	// error colors.
	if (getInError() && this.isVisible() && this.isEnabled() && this.isEditable())
		return true;
	return false;
}
/**
 * This method will return a boolean indicating whether the component
 * allows key data values to affect the data values in any way.
 * This value is used in the construction of navigation actions
 * for a view.
 * @return boolean
 */
public boolean isKeyedValue() {
	return false;
}
/**
 *The method returns true if the field is required,
 *but only if it is enabled and editable (and visible when not inside an SpTabbedPane).
 */
public boolean isRequired() {
	// Inside an SpTabbedPane visibility is not checked, so fields on a tab not shown still count
	// as required.
	if (SpTabbedPane.getSpTabbedPaneParent(this) != null) {
		if (getRequired() && this.isEnabled() && this.isEditable())
			return true;
		return false;
	}
	else
		if (getRequired() && this.isVisible() && this.isEnabled() && this.isEditable())
			return true;
	return false;

}
/**
 * Truncates the text to maxChars.
 * @param event java.awt.event.KeyEvent
 */
public void key(KeyEvent event) {
	if (getText().length() > getMaxChars())
		this.setText(getText().substring(0, getMaxChars()));
}
/**
 * Does nothing.
 * @param event java.awt.event.KeyEvent
 */
public void keyPressed(KeyEvent event) {
}
/**
 * The main entrypoint for the application.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		/* Create a frame window in which to paint the bean */
		JFrame frame = new JFrame();

		/* Instantiate the bean */
		java.awt.Component aSpTextFieldIF;
		aSpTextFieldIF = new SpTextField();

		/* Add bean to frame */
		frame.getContentPane().add("Center", aSpTextFieldIF);

		/* Set frame size to bean size */
		frame.setSize(aSpTextFieldIF.getSize());
		frame.setVisible(true);
	} catch (Throwable exception) {

		System.err.println("Exception occurred in main() of com.ibm.dse.gui.SpTextField");
		exception.printStackTrace(System.out);
	}
}
/**
 * Paints the component; on the first paint the caret is hidden and shown again.
 * @param g java.awt.Graphics
 */
public void paint(Graphics g) {
	super.paint(g);

	//Need this method in order to cause blinking cursor to be visible.
	if (isFirstPaint) {
		Caret caret = getCaret();
		if (caret.isVisible()) {
			caret.setVisible(false);
			caret.setVisible(true);
		}
		isFirstPaint = false;
	}
}
/**
 * Consumes special key events; other key events are processed normally.
 */
protected void processComponentKeyEvent(KeyEvent evt) {
	// Special keys are consumed here, so the text component's own key handling never runs for
	// them.
	if (Settings.isSpecialKey(evt)) {
		evt.consume();
	}
	else {
		super.processComponentKeyEvent(evt);
	}
}
/**
 * Handles tab, special keys, the maxChars limit, keystroke validation and autoTab.
 */
protected void processKeyEvent(KeyEvent event) {
	int keyCode = event.getKeyCode();
	// on tab key navigation, evaluate the text before the key is processed
	if (keyCode == KeyEvent.VK_TAB) {
		// Tab evaluates the text before the key is handled. The trimmed input returned by
		// evaluateText then replaces any formatted text or inside error message that evaluateText
		// set.
		String textAfterValidation = evaluateText();
		this.setText(textAfterValidation);
		if (getAutoClear())
			selectAll();
		firstKeyFocusGained = true;

	}
	else
		if (Settings.isSpecialKey(event)) {
		// The key char is cleared, so the special key inserts nothing into the text.
		if (event.isControlDown() && Character.isDigit(event.getKeyChar())) {
			event.setKeyChar((char)0);
			if (SpPanel.getSpPanel(this) != null)
				SpPanel.getSpPanel(this).key(event);
		}
		else {
			event.setKeyChar((char)0);
			super.processKeyEvent(event);
		}
		return;
	}
	else if (event.getID() == KeyEvent.KEY_PRESSED) {
		// The help key truncates the text to maxChars instead of checking autoTab.
		if (Settings.isHelpKey(event)) {
			key(event);
		}
		else
			transferFocusIfNecessary(event);
		super.processKeyEvent(event);
		return;
	} else
		if (event.getID() == KeyEvent.KEY_TYPED) {
		//If firstKeyFocusGained and there is no selected text in the field AND the text in the field
		//already has the max allowed characters, then the key is ignored.
		if (firstKeyFocusGained && getSelectedText() == null && getText().length() >= getMaxChars()) {
			return;
		}
		else {
			String textBeforeKey = getText();
			// After the first accepted typed key, the maxChars truncation in
			// checkMaxCharIfNecessary and the autoTab check both apply.
			firstKeyFocusGained = false;
			if (event.isControlDown() && Character.isDigit(event.getKeyChar())) {
			} else {
				super.processKeyEvent(event);
			}

			// verify if during the keystroke the key was accepted, if keystroke.
			if (getKeystroke() && getConverter() != null) {
				// previousText is the text as it was before the key was processed. If validateKey
				// refuses the key, the text is set back to it and no maxChars or autoTab check runs.
				String previousText = textBeforeKey;

				if (!getConverter().validateKey(previousText, event)) {
					this.setText(previousText);
					return;
				}
			}
			checkMaxCharIfNecessary(event);
			transferFocusIfNecessary(event);
			return;
		}
	} else {
		// This branch handles events other than KEY_PRESSED and KEY_TYPED. A full field on the
		// first key beeps and is cut to maxChars. Delete or Backspace clears the first-key state,
		// so later typed keys are accepted.
		if(firstKeyFocusGained && this.getSelectedText() == null){
			if(getText().length() >= getMaxChars() && !isCursorKeyCode(keyCode)){
				this.getToolkit().beep();
				this.setText(getText().substring(0, getMaxChars()));
			}else if(keyCode == KeyEvent.VK_DELETE || keyCode == KeyEvent.VK_BACK_SPACE)
				firstKeyFocusGained = false;
		}
		transferFocusIfNecessary(event);	
	}
	// Ctrl with a digit is never passed on to the text component. Special keys send it to the
	// SpPanel instead, at 990.
	if (event.isControlDown() && Character.isDigit(event.getKeyChar())) {
	} else {
		super.processKeyEvent(event);
	}
}
/**
 * This method will remove coordinated eventlisteners.
 * @param newListener CoordinatedEventListener
 */
public void removeCoordinatedEventListener(CoordinatedEventListener newListener) {
	aCoordinatedEventListener = CoordinatedEventMulticaster.remove(aCoordinatedEventListener, newListener);
}
/**
 * Does nothing.
 * @param newListener com.ibm.dse.gui.DataChangedListener
 */
public void removeDataChangedListener(DataChangedListener newListener) {}
/**
 * ErrorMessageGenerator methods
 */
public void removeErrorMessageListener(ErrorMessageListener newListener) {
	aErrorMessageListener = ErrorMessageEventMulticaster.remove(aErrorMessageListener, newListener);
}
/**
 * @param newKeyEntry boolean
 */
public void setActivatedOkKey(boolean newKeyEntry) {
	boolean oldKeyEntry = fieldActivatedOkKey;
	fieldActivatedOkKey = newKeyEntry;
}
/**
 * @param newAllColors com.ibm.dse.gui.ColorSettings
 */
public void setAllColors(ColorSettings newAllColors) {
	fieldAllColors = newAllColors;
	setCaretColor(fieldAllColors.getCaretColor());
	setSelectionColor(fieldAllColors.getSelectionBackgroundColor());
	setSelectedTextColor(fieldAllColors.getSelectionForegroundColor());

	setColors();
}
/**
 * This will set and retrieve the alternative dataName property value.
 * @param newAlternativeDataName java.lang.String
 */
public void setAlternativeDataName(java.lang.String newAlternativeDataName) {
	fieldAlternativeDataName = newAlternativeDataName;
}
/**
 * This property will have a boolean value.  If true, then
 * the selectAll method will be called after it receives focus and key data
 * has been validated.
 * @param newAutoClear boolean
 */
public void setAutoClear(boolean newAutoClear) {
	boolean oldAutoClear = fieldAutoClear;
	fieldAutoClear = newAutoClear;
}
/**
 * This property will have a boolean value.  If true, then
 * when the number of characters entered in the field will be equal to the maxChars property, 
 * it will transfer the focus out of the component.
 * @param newAutoTab boolean
 */
public void setAutoTab(boolean newAutoTab) {
	boolean oldAutoTab = fieldAutoTab;
	fieldAutoTab = newAutoTab;
}
/**
* Will set the beansReactions property (java.lang.String) value.
* @param newBeansReactions java.lang.String
*/
public void setBeansReactions(java.lang.String newBeansReactions) {
	fieldBeansReactions = newBeansReactions;
}
/**
 * Sets the colors of the field according to its state.
 */
public void setColors() {

	// The color priority is disabled, then non-editable, then error, then required and empty, then
	// optional.
	if (getAllColors() != null) {
		if (!this.isEnabled()) {
			// set field color to the "NonEnabled" colors.
			// No exceptions to this color scheme at this time.
			setBackground(getAllColors().getNonEnabledBackgroundColor());
			setDisabledTextColor(getAllColors().getNonEnabledForegroundColor());
			this.repaint();
			this.validate();
			return;
		}
		if (!this.isEditable()) {
			//field is not editable, so set field color to
			// to the "NonEditable" colors.
			// No exceptions to this color scheme at this time.
			setBackground(getAllColors().getNonEditableBackgroundColor());
			setForeground(getAllColors().getNonEditableForegroundColor());
			this.repaint();
			this.validate();
			return;
		}

		if (isInError()) {
			// field is inError 
			setBackground(getAllColors().getErrorBackgroundColor());
			setForeground(getAllColors().getErrorForegroundColor());
			this.repaint();
			this.validate();
			return;
		}

		if ((isRequired()) && (getText().length() == 0)) {
			// field is required, and there is no value, so set field color to
			// mandatory colors
			setBackground(getAllColors().getMandatoryBackgroundColor());
			setForeground(getAllColors().getMandatoryForegroundColor());
			this.repaint();
			this.validate();
			return;
		} else { // Set the color back to optional
			setBackground(getAllColors().getOptionalBackgroundColor());
			setForeground(getAllColors().getOptionalForegroundColor());
		}

	}
	else {
		// Without ColorSettings, the optional colors come from Settings, and only when they are
		// Color values.
		Object value = Settings.getValueAt("optionalBackgroundColor"); 
		if(value instanceof Color)
			setBackground((Color)value);
			
		value = Settings.getValueAt("optionalForegroundColor");
		if(value instanceof Color)
		setForeground((Color)value);
	}
	this.repaint();
	this.validate();
}
/**
 * This property will be used for the isDataToConvert method in SpPanel
 * @param newConvertible boolean
 */
public void setConvertible(boolean newConvertible) {
	fieldConvertible = newConvertible;
}
/**
 * This attribute is used to generate the Input|Output interfaces appropriately.
 * @param newDataDirection java.lang.String
 */
public void setDataDirection(String newDataDirection) {
	String oldDataDirection = fieldDataDirection;
	fieldDataDirection = newDataDirection;
}
/**
	* Sets the dataName property.
	*/
public void setDataName(String newDataName) {
	String oldDataName = fieldDataName;
	fieldDataName = newDataName;
}
/**
* This property will set the dataToClear attribute.
* dataToClear can have one of the following values:
* both, input or output.
* @param newDataToClear java.lang.String
*/
public void setDataToClear(java.lang.String newDataToClear) {
	fieldDataToClear = newDataToClear;
}
/**
 * This method will set the dataValue, update the displayed text and the user input,
 * and fire a dataChanged coordination event when the value changed.
 * @param newDataValue java.lang.Object
 */
public void setDataValue(Object newDataValue) {
	//
	fieldDataValue = newDataValue;

	// Clearing resets inError first. If the text is already empty, it returns without firing any
	// event. Otherwise the text and user input are cleared, and since every branch below needs a
	// non-null value, it falls through to fire dataChanged.
	if (newDataValue == null) {
		setInError(false);
		if ((getText() == null) || getText().length() == 0)
			return;
		else {
			setText("");
			setUserInput("");
		}
	}

	DataElement element = null;

	if ((getDataName() != null) && (getDataName().length() > 0)) {
		try {
				element = this.getDSECoordinatedPanel().getContext().getElementAt(getDataName());
		} catch (java.lang.Throwable exception) {
		}
	}

	if (newDataValue != null && getConverter() != null) {
		setInError(false);
		String oldString = getText();
		String userInputlToString = getConverter().format(getUserInput());
		String newDataToString = getConverter().formatFromConversionType(newDataValue);
		if (newDataToString == null)
			newDataToString = "";

		// The user input is replaced only when its formatted form differs from the new value, so a
		// typed form that formats to the same text is kept.
		if (userInputlToString == null || !userInputlToString.equals(newDataToString))
			setUserInput(newDataToString);

		// While focused, the field shows the raw user input for editing. Unfocused, it shows the
		// formatted value.
		if (!this.hasFocus())
			this.setText(newDataToString);
		else
			this.setText(getUserInput());
		// The comparison is between the text shown before and the formatted new value. If they are
		// equal, no event is fired.
		if (oldString == null || !oldString.equals(newDataToString)) {
			// goto coordinated event code;
		}
		else
			// the text has not changed
			return;
	}
	else if (newDataValue != null && element != null && element.getDescriptor() != null) {
		setInError(false);
		String oldString = getText();
		String userInputlToString = "";
		try {
			Object obj = element.validate(getUserInput());
			userInputlToString = element.getDescriptor().formatToString(obj, "default");
		} catch (java.lang.Throwable exception0) {
		}

		String newDataToString = "";
		try {
			newDataToString = element.getDescriptor().formatToString(newDataValue, "default");
		} catch (java.lang.Throwable exception0) {
		}
		if (newDataToString == null)
			newDataToString = "";

		if (userInputlToString == null || !userInputlToString.equals(newDataToString))
			setUserInput(newDataToString);

		if (!this.hasFocus())
			this.setText(newDataToString);
		else
			this.setText(getUserInput());
		if (oldString == null || !oldString.equals(newDataToString)) {
			// goto coordinated event code;
		}
		else
			// the text has not changed
			return;
	}
	else
		if (newDataValue != null && getConverter() == null) {
		// Without a converter or descriptor, a value whose toString matches the current text fires
		// no event.
		if (newDataValue.toString().equals(getText()))
			return;
		this.setText(newDataValue.toString());
	}
	// coordinated event code
	DSECoordinationEvent serviceObjectEvent = this.getNavigationParameters().generateCoordinationEvent(getType(), this);
	serviceObjectEvent.setRefresh(true);
	serviceObjectEvent.setEventName(this.getName() + ".dataChanged");
	executeBeanReactions();
	fireCoordinationEvent(serviceObjectEvent);

	if (getConvertible()) {
		this.setValueInEuros(null);
		this.setValueInEMUCurrency(null);
	}

}
/**
 * set the dataValue (Object) from a string value that is already formatted with the format
 * of the GUI Object.
 * 
 * If there is a Converter, the string is turned into the conversion type of the converter.
 * Otherwise the string is validated on the matching dataElement (in case there is a dataElement
 * matching the dataName) and the valid object is used to fill the dataValue.
 * If there is neither, or the validation fails, the raw formatted string is put as a dataValue.
 */
void setDataValueAsObject(String stringValue) {
	DataElement element = null;
	if ((getDataName() != null) && (getDataName().length() > 0)) {
		try {
				element = this.getDSECoordinatedPanel().getContext().getElementAt(getDataName());
		} catch (java.lang.Throwable exception) {
		}
	}
	//check wether we need to store the object according to the converter
	if (this.getConverter() != null) {
		//We do have a converter so we want to store the object according to the convertAsConversionType
		this.setDataValue(this.getConverter().formatAsConversionType(stringValue));
	}
	else
		if (element != null && element.getDescriptor() != null) {
		// If validation throws, the raw formatted string becomes the data value.
		try {
			this.setDataValue(element.validate(stringValue));
		} catch (Throwable th) {
			this.setDataValue(stringValue);
		}
	}
	else {
		//no fall-back structure, we use the String
		this.setDataValue(stringValue);
	}
}
/**
 * This method will make the component editable or not.
 * @param newStatus boolean
 */
public void setEditable(boolean newStatus) {
	boolean oldStatus = isEditable();
	// An unchanged state returns early. Colors are reapplied after super, so they reflect the new
	// state.
	if (oldStatus == newStatus)
		return;
	new Boolean(oldStatus);
	super.setEditable(newStatus);
	setColors();
}
/**
 * This method will enable or disable the component.
 * @param newStatus boolean
 */
public void setEnabled(boolean newStatus) {
	boolean oldStatus = isEnabled();
	if (oldStatus == newStatus)
		return;
	// An unchanged state returns early. Colors are reapplied after super.
	new Boolean(oldStatus);
	super.setEnabled(newStatus);
	setColors();
}
/**
	* Sets the error messages sent when the focus is gained.
	*/
protected void setErrorMessageFocusGained(String[] newErrorMessage) {
	// After this call errorMessageFocusGained is never null. A null argument becomes a single ""
	// entry.
	if (newErrorMessage == null) {
		errorMessageFocusGained = new String[1];
		errorMessageFocusGained[0] = "";
	}
	else
		errorMessageFocusGained = newErrorMessage;
}
/**
	* Sets the error message sent when the focus is gained.
	*/
protected void setErrorMessageFocusGained(String newErrorMessage) {
	errorMessageFocusGained = new String[1];
	if (newErrorMessage == null) {
		errorMessageFocusGained[0] = "";
	}
	else
		errorMessageFocusGained[0] = newErrorMessage;
}
/**
 * Sets the formatter property for this class.  This is an object of classes
 * that implement the Formatter interface.  If it is a Converter, the
 * convertible property is taken from it.
 * @param newFormatter com.ibm.dse.gui.Formatter - the formatter object
 */
public void setFormatter(Formatter newFormatter) {
	// convertible follows the converter whenever the formatter is a Converter. Other formatters
	// leave it unchanged.
	fieldFormatter = newFormatter;
	if (newFormatter instanceof Converter)
		setConvertible(((Converter)newFormatter).getIsConvertible());
}
/**
 * @param newHelpID java.lang.String
 */
public void setHelpID(java.lang.String newHelpID) {
	fieldHelpID = newHelpID;
}
/**
 * Sets fieldInError to the new status of newInError.
 * boolean
 */
public void setInError(boolean newInError) {
	boolean oldInError = fieldInError;
	fieldInError = newInError;
	setColors();
}
/**
 * This property will have a boolean value.  If true, then
 * the keyData will be validated at every key stroke.
 * @param newKeystroke boolean
 */
public void setKeystroke(boolean newKeystroke) {
	fieldKeystroke = newKeystroke;
}
/**
 * This property will set the number of characters that may be entered
 * into the component.
 * @param newValue int
 */
public void setMaxChars(int newValue) {
	int oldValue = fieldMaxChars;
	fieldMaxChars = newValue;
}
/**
* This property will set the number of characters that must be entered
* at least into the component.
* @param newMinChars TextFieldMinLengthProperty
*/
public void setMinChars(TextFieldMinLengthProperty newMinChars) {

	fieldMinChars = newMinChars;
}
/**
 * @param newNavigationParameters com.ibm.dse.gui.NavigationParameters
 */
public void setNavigationParameters(NavigationParameters newNavigationParameters) {
	fieldNavigationParameters = newNavigationParameters;
}
/**
 * Sets the required field for this field.
 */
public void setRequired(boolean newRequiredField) {
	boolean oldRequiredField = fieldRequired;
	fieldRequired = newRequiredField;

	// Required status changes the colors and the required checks, so a refresh event tells the
	// listeners.
	DSECoordinationEvent ce = new DSECoordinationEvent(this);
	ce.setRefresh(true);
	ce.setEventType("Coordination");
	ce.setEventSourceType("Default");
	this.fireCoordinationEvent(ce);

	setColors();

}
/**
 * One of the extents will be sent to the implementing class depending on which
 * interface is used to identify this control.
 * @param newType java.lang.String
 */
public void setType(String newType) {
	fieldType = newType;
}
/**
 * This method will set userInput. 
 * @param newUserInput java.lang.String
 */
public void setUserInput(String newUserInput) {
	String oldUserInput = fieldUserInput;
	fieldUserInput = newUserInput;
}
/**
 * Sets the value in EMU
 */
public void setValueInEMUCurrency(Object newValue) {
	fieldValueInEMUCurrency = (String)newValue;
}
/**
 * Sets the value in EURO
 */
public void setValueInEuros(Object newValue) {
	fieldValueInEuros = (String)newValue;
}
/**
 * Shows or hides the component.
 * @param newVisibility boolean
 */
public void setVisible(boolean newVisibility) {
	boolean oldVisibility = isVisible();
	if (oldVisibility == newVisibility)
		return;
	// An unchanged state returns early. Colors are reapplied after super.
	new Boolean(oldVisibility);
	super.setVisible(newVisibility);
	setColors();
}
/**
 * Evaluates the text and transfers the focus out of the component when autoTab
 * is set and maxChars characters have been entered.
 */
protected void transferFocusIfNecessary( KeyEvent event ) {
	if ( !firstKeyFocusGained && !isCursorKeyCode(event.getKeyCode()) && getSelectedText() == null && getAutoTab() && (getText().length() >= getMaxChars())) {
		String error_focus_gained = evaluateText();
		this.setText( error_focus_gained );
		if ( getAutoClear())
			this.selectAll();
		firstKeyFocusGained = true;
		this.transferFocus(); 
	}
}
/**
 * Store the result of a conversion in a respective component.
 *  
 */
protected void updateValues(String eUROValue, String eMUValue) {
	this.setValueInEuros(eUROValue);
	this.setValueInEMUCurrency(eMUValue);
}
/**
 * Required by VetoableChangeListener; does nothing.
 *
 */
public void vetoableChange(java.beans.PropertyChangeEvent evt)  throws java.beans.PropertyVetoException{	
	
}
}
