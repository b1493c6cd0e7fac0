package com.ibm.dse.gui;

import com.ibm.dse.base.DataElement;
import javax.swing.Icon;
import javax.swing.JLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class SpLabel extends JLabel implements EuroConvertible, DataExchanger, GUIComponent {
  private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 " + "(C) Copyright Acme Software 1998, 2000 All Rights Reserved. US "
      + "Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Acme Software ";

  private String fieldValueInEuros = null;

  private java.lang.Object fieldDataValue = null;

  private boolean fieldConvertible = false;

  private String fieldDataName = new String();

  private String fieldValueInEMUCurrency = null;

  /*
   * Locale default decimal separator and number of decimals, used when no
   * converter is installed
   */
  private char defaultDecimalSeparator = ((DecimalFormat) NumberFormat.getInstance(Locale.getDefault())).getDecimalFormatSymbols().getDecimalSeparator();

  /**
   * This cast assumes the default locale's NumberFormat is a DecimalFormat. Both defaults are read
   * once per instance, so a later change of default locale is not picked up.
   */
  private int defaultNbOfDecimals = ((DecimalFormat) NumberFormat.getInstance(Locale.getDefault())).getMaximumFractionDigits();

  private Formatter fieldFormatter = null;

  private String fieldDataDirection = new String("Output");

  private boolean fieldActivatedOkKey = true;

  private String fieldAlternativeDataName = new String();

  private String fieldType = new String("Default");

  private NavigationParameters fieldNavigationParameters = new NavigationParameters();

  private String fieldDataToClear = new String("Both  Input  Output");

  public SpLabel() {
    super();
    // A setting is applied only when it has the expected type; otherwise the JLabel default font
    // or colour stays.
    Object fontValue = Settings.getValueAt("standardFont");
    if (fontValue instanceof Font) {
      setFont((Font) fontValue);
    }

    Object settingsColor = Settings.getValueAt("labelForeground");
    if (settingsColor instanceof Color) {
      setForeground((Color) settingsColor);
    }
  }

  public SpLabel(Icon image) {
    super(image);
    Object fontValue = Settings.getValueAt("standardFont");
    if (fontValue instanceof Font) {
      setFont((Font) fontValue);
    }

    Object settingsColor = Settings.getValueAt("labelForeground");
    if (settingsColor instanceof Color) {
      setForeground((Color) settingsColor);
    }
  }

  public SpLabel(Icon image, int horizontalAlignment) {
    super(image, horizontalAlignment);
    Object fontValue = Settings.getValueAt("standardFont");
    if (fontValue instanceof Font) {
      setFont((Font) fontValue);
    }

    Object settingsColor = Settings.getValueAt("labelForeground");
    if (settingsColor instanceof Color) {
      setForeground((Color) settingsColor);
    }
  }

  public SpLabel(String text) {
    super(text);

    Object fontValue = Settings.getValueAt("standardFont");
    if (fontValue instanceof Font) {
      setFont((Font) fontValue);
    }

    Object settingsColor = Settings.getValueAt("labelForeground");
    if (settingsColor instanceof Color) {
      setForeground((Color) settingsColor);
    }
  }

  public SpLabel(String text, int horizontalAlignment) {
    super(text, horizontalAlignment);
    Object fontValue = Settings.getValueAt("standardFont");
    if (fontValue instanceof Font) {
      setFont((Font) fontValue);
    }
    Object settingsColor = Settings.getValueAt("labelForeground");
    if (settingsColor instanceof Color) {
      setForeground((Color) settingsColor);
    }
  }

  public SpLabel(String text, Icon image, int horizontalAlignment) {
    super(text, image, horizontalAlignment);
    Object fontValue = Settings.getValueAt("standardFont");
    if (fontValue instanceof Font) {
      setFont((Font) fontValue);
    }
    Object settingsColor = Settings.getValueAt("labelForeground");
    if (settingsColor instanceof Color) {
      setForeground((Color) settingsColor);
    }
  }

  private static void init() {
  }

  public void addActionListener(ActionListener l) {
  }

  public void addCoordinatedEventListener(CoordinatedEventListener newCoordinatedEventListener) {
  }

  public void addDataChangedListener(DataChangedListener newDataChangedListener) {
  }

  /**
   * Calculate the source value in the target currency returned as a String
   * 
   * @param sourceValue java.lang.String source value
   * @param euro boolean the direction of the conversion: true when converting to
   *            euros, false when converting from euros
   */
  protected String calculateValueInTargetCurrency(String sourceValue, boolean euro) {

    String valueInTargetCurrency = null;

    // The value is first normalised to a '.' separator, converted, parsed back with '.', and
    // finally shown with the converter's or the locale's own separator.
    String value = getSourceValueForConversion2(sourceValue);

    String convertedValue = convertCurrency(value, euro);

    int nbOfDecimals;

    Float floatValueInEuros;

    // Parse the converted value with a '.' separator, then reformat it for display

    if (getConverter() != null) {
      // This assumes the installed converter is a FloatConverter; any other Converter throws
      // ClassCastException here.
      nbOfDecimals = ((FloatConverter) getConverter()).getMaxNumberOfDecimals();
      floatValueInEuros = (Float) new FloatConverter("", "", '.', nbOfDecimals).formatAsConversionType(convertedValue);
      valueInTargetCurrency = getConverter().formatFromConversionType(floatValueInEuros);
    }
    else {
      nbOfDecimals = defaultNbOfDecimals;
      floatValueInEuros = (Float) new FloatConverter("", "", '.', nbOfDecimals).formatAsConversionType(convertedValue);
      valueInTargetCurrency = new FloatConverter("", "", defaultDecimalSeparator, defaultNbOfDecimals).formatFromConversionType(floatValueInEuros);
    }

    return valueInTargetCurrency;
  }

  /**
   * Convert the supplied value using the EMU currency of the parent panel: (true) from
   * the local currency to euros, (false) from euros to the local currency
   */
  protected String convertCurrency(String value, boolean euro) {
    String result = null;
    // Both callers reach this only after checking that this parent is non-null; getEMUCurrency
    // would throw on a null panel.
    DSECoordinatedPanel coordinatedPanel = DSECoordinatedPanel.getDSECoordinatedPanelParent(this);
    String countryCurrency = coordinatedPanel.getEMUCurrency();

    EuroConverter converter = new EuroConverter();
    String countryCode = (String) converter.getLabelCurrencies().keyAtValue(countryCurrency);

    // Any failure during conversion is swallowed and the result stays null.
    try {
      if (euro) {
        // convert from the local currency to euros
        result = converter.convertToEuro(value, countryCode);
      }
      else {
        // convert from euros to the local currency
        result = converter.convertFromEuro(value, countryCode);
      }
    }
    catch (Exception e) {
    }

    return result;
  }

  /**
   * To support the euro conversion process, this method switches the value on the
   * screen from euros to the EMU currency value.
   */
  public void convertFromEuros() {

    if (!getConvertible()) {
      return;
    }

    //get the cached value in EMU currency
    String localValueInEMU = (String) getValueInEMUCurrency();
    //get the current label text formatted for conversion
    String localValueInProgress = getSourceValueForConversion();

    //set the screen value to the formatted value in currency
    if (localValueInProgress != null) {
      // A cached EMU value is reused as is. Recalculation happens only without one, and only
      // inside an SpPanel with a coordinated panel parent; otherwise null is passed on.
      if ((getParent() instanceof SpPanel) && (localValueInEMU == null) && (DSECoordinatedPanel.getDSECoordinatedPanelParent(this) != null)) {
        localValueInEMU = calculateValueInTargetCurrency(localValueInProgress, false);
      }

      //update the managed data with the new value
      setDataValueAsObject(localValueInEMU);
      //update the displayed text
      setText(localValueInEMU);

      //update the instance variables
      setValueInEuros(localValueInProgress);
      // This must follow setDataValueAsObject, because setDataValue clears both cached values; set
      // earlier, the cache would be wiped. The current text becomes the euro value, so switching
      // back reuses it instead of converting again.
      setValueInEMUCurrency(localValueInEMU);
    }
  }

  /**
   * To support the euro conversion process, this method switches the value on the
   * screen from the EMU currency value to euros.
   */
  public void convertToEuros() {

    if (!getConvertible()) {
      return;
    }

    //get the cached value in euros
    String localValueInEuros = (String) getValueInEuros();
    //get the current label text formatted for conversion
    String localValueInProgress = getSourceValueForConversion();

    //set the screen value to the formatted value in Euros
    if (localValueInProgress != null) {
      // A cached euro value is reused as is. Recalculation happens only without one, and only
      // inside an SpPanel with a coordinated panel parent; otherwise null is passed on.
      if ((getParent() instanceof SpPanel) && (localValueInEuros == null) && (DSECoordinatedPanel.getDSECoordinatedPanelParent(this) != null)) {
        localValueInEuros = calculateValueInTargetCurrency(localValueInProgress, true);
      }

      //update the managed data with the new value
      setDataValueAsObject(localValueInEuros);
      //update the displayed text
      setText(localValueInEuros);

      //update the instance variables
      setValueInEuros(localValueInEuros);
      // This must follow setDataValueAsObject, which clears both caches through setDataValue. The
      // current text becomes the EMU value, so a later convertFromEuros restores it unchanged
      // instead of converting the euro amount back.
      setValueInEMUCurrency(localValueInProgress);
    }

  }

  /**
   * Returns whether the OK key is activated.
   */
  public boolean getActivatedOkKey() {
    return fieldActivatedOkKey;
  }

  /**
   * Returns the alternative data name.
   */
  public String getAlternativeDataName() {
    return fieldAlternativeDataName;
  }

  /**
   * Returns the formatter as a Converter, or null if there is none or a numeric
   * converter is marked as null.
   */
  public Converter getConverter() {
    // A numeric converter flagged as null counts as no converter, so callers fall back to the
    // locale defaults.
    if ((getFormatter() instanceof NumericConverter) && (((NumericConverter) getFormatter()).getIsNull())) {
      return null;
    }

    if ((getFormatter() != null) && (getFormatter() instanceof Converter)) {
      return (Converter) getFormatter();
    }

    return null;
  }

  /**
   * To support the euro conversion process, indicate true if this component is
   * currency sensitive and expressed in the local country currency, therefore
   * converted to and from euros for display; otherwise false
   */
  public boolean getConvertible() {
    return fieldConvertible;
  }

  /**
   * Returns the data direction.
   */
  public String getDataDirection() {
    return fieldDataDirection;
  }

  /**
   * Returns the name of the data shown by this label.
   */
  public String getDataName() {
    return fieldDataName;
  }

  /**
   * Returns which data is to be cleared.
   */
  public String getDataToClear() {
    return fieldDataToClear;
  }

  /**
   * Returns the stored data value, or otherwise the label text, converted by the
   * converter if one is installed.
   */
  public Object getDataValue() {
    // A stored data value takes precedence over the label text. The text is read only when no
    // value has been set, or after a null was set.
    if (fieldDataValue != null) {
      return fieldDataValue;
    }
    else if (getConverter() == null) {
      return getText();
    }
    else {
      return getConverter().formatAsConversionType(getText());
    }
  }

  /**
   * Returns the parent coordinated panel, which gives setDataValue() access to the
   * context data.
   */
  public DSECoordinatedPanel getDSECoordinatedPanel() {
    return DSECoordinatedPanel.getDSECoordinatedPanel(this);
  }

  public String getErrorMessage() {
    return null;
  }

  /**
   * Returns the formatter.
   */
  public Formatter getFormatter() {
    return fieldFormatter;
  }

  /**
   * Returns the navigation parameters.
   */
  public NavigationParameters getNavigationParameters() {
    return fieldNavigationParameters;
  }

  /**
   * Returns the label text validated and formatted for conversion, or null if it is
   * empty or invalid.
   */
  protected String getSourceValueForConversion() {

    String localValueInEuros = null;

    Object value = getText();

    // only perform the conversion if we have a valid value to start with
    if ((value != null) && (value.toString().length() != 0)) {
      if (getConverter() != null) {
        // A null error from validateWithError means the text is valid. Invalid text leaves the
        // result null, so no conversion takes place.
        if (getConverter().validateWithError(getText()) == null) {

          String temp = getConverter().format(getText());

          if (temp == null)
            return null;
          else
            localValueInEuros = temp.toString();
        } //if the value failed validation then do not return it
      } //if no converter is installed then use a FloatConverter with the
      // locale defaults
      else {
        // Without a converter, the text is checked and formatted with the locale separator and
        // decimal count captured at construction.
        FloatConverter conv = new FloatConverter("", "", defaultDecimalSeparator, defaultNbOfDecimals);

        if (conv.validateWithError(getText()) == null)
          localValueInEuros = conv.format(getText()).toString();
      }
    }
    else {
      // no text to convert
      localValueInEuros = null;
    }

    return localValueInEuros;
  }

  /**
   * Returns the given value reformatted with a '.' decimal separator, or null if it is
   * empty.
   */
  protected String getSourceValueForConversion2(String value) {

    String localValueInEuros = null;

    // only perform the conversion if we have a valid value to start with
    if ((value != null) && (value.length() != 0)) {
      Float countryValueFloat;
      int nbOfDecimals;

      // Parse with the installed converter or the locale defaults
      if (getConverter() != null) {
        countryValueFloat = (Float) getConverter().formatAsConversionType(value);
        // This assumes the installed converter is a FloatConverter, and that
        // formatAsConversionType returns a Float; otherwise a ClassCastException is thrown.
        nbOfDecimals = ((FloatConverter) getConverter()).getMaxNumberOfDecimals();
      }
      else {
        countryValueFloat = (Float) new FloatConverter("", "", defaultDecimalSeparator, defaultNbOfDecimals).formatAsConversionType(value);
        nbOfDecimals = defaultNbOfDecimals;
      }

      // For example, with a ',' locale separator, 12,50 is rewritten as 12.50, the form the
      // currency conversion and the reparse in calculateValueInTargetCurrency expect.
      localValueInEuros = new FloatConverter("", "", '.', nbOfDecimals).formatFromConversionType(countryValueFloat);
    }

    // only return the result if we have a non-null value
    if (localValueInEuros == null)
      return null;

    // An empty formatted string is treated the same as no value.
    if (localValueInEuros.toString().length() == 0)
      return null;

    return localValueInEuros;
  }

  /**
   * Returns the parent SpPanel.
   */
  public SpPanel getSpPanel() {
    return SpPanel.getSpPanel(this);
  }

  /**
   * Returns the type.
   */
  public String getType() {
    return fieldType;
  }

  /**
   * @return java.lang.Object
   */
  public Object getValueInEMUCurrency() {
    return fieldValueInEMUCurrency;
  }

  /**
   * @return java.lang.Object
   */
  public Object getValueInEuros() {
    return fieldValueInEuros;
  }

  public boolean hasAlternativeDataName() {
    return false;
  }

  public boolean isInError() {
    return false;
  }

  public boolean isKeyedValue() {
    return false;
  }

  public boolean isRequired() {
    return false;
  }

  public void keyPressed(KeyEvent e) {
  }

  public void removeActionListener(ActionListener l) {
  }

  public void removeCoordinatedEventListener(CoordinatedEventListener newCoordinatedEventListener) {
  }

  public void removeDataChangedListener(DataChangedListener newDataChangedListener) {
  }

  /**
   * Sets whether the OK key is activated.
   */
  public void setActivatedOkKey(boolean newActivatedOkKey) {
    boolean oldActivatedOkKey = fieldActivatedOkKey;
    fieldActivatedOkKey = newActivatedOkKey;
  }

  /**
   * Sets the alternative data name.
   */
  public void setAlternativeDataName(String newAlternativeDataName) {
    fieldAlternativeDataName = newAlternativeDataName;
  }

  /**
   * To support the euro conversion process, indicate true if this component is currency
   * sensitive and expressed in the local country currency, therefore converted to and
   * from euros for display; otherwise false
   */
  public void setConvertible(boolean newConvertible) {
    boolean oldConvertible = fieldConvertible;
    fieldConvertible = newConvertible;
  }

  /**
   * Sets the data direction.
   */
  public void setDataDirection(String newDataDirection) {
    String oldDataDirection = fieldDataDirection;
    fieldDataDirection = newDataDirection;
  }

  /**
   * Sets the name of the data shown by this label.
   */
  public void setDataName(String newDataName) {
    fieldDataName = newDataName;
  }

  /**
   * Sets which data is to be cleared.
   */
  public void setDataToClear(String newDataToClear) {
    fieldDataToClear = newDataToClear;
  }

  /**
   * Stores the data value and shows it formatted by the converter or by the descriptor
   * of the matching context element. Does nothing if no data name is set.
   */
  public void setDataValue(Object dataValue) {
    // Without a data name, the call is ignored entirely: the text, stored value and caches stay as
    // they were.
    if ((getDataName() == null) || (getDataName().length() == 0))
      return;

    // A null value only blanks the text here. None of the branches below apply, and the stored
    // value becomes null.
    if (dataValue == null) {
      setText("");
    }

    DataElement elem = null;
    if ((getDataName() != null) && (getDataName().length() > 0)) {
      try {
        // Any failure, such as no coordinated panel, no context or no such element, leaves elem
        // null, and the value is shown without a descriptor.
        elem = getDSECoordinatedPanel().getContext().getElementAt(getDataName());
      }
      catch (Throwable th) {
      }
    }

    // If the dataValue is not null, set the screen value with the converter or with
    // the DataElement descriptor.
    if ((dataValue != null) && (getConverter() != null)) {
      // An installed converter takes precedence over the context element's descriptor.
      setText(getConverter().formatFromConversionType(dataValue));
    }
    else if ((dataValue != null) && (elem != null) && (elem.getDescriptor() != null)) {
      try {
        setText(elem.getDescriptor().formatToString(dataValue, "default"));
      }
      catch (Throwable th) {
        // If the descriptor cannot format the value, its plain toString form is shown instead.
        setText(dataValue.toString());
      }
    }
    else if ((dataValue != null) && (getConverter() == null)) {
      setText(dataValue.toString());
    }

    fieldDataValue = dataValue;

    // Any new value makes both cached amounts stale, so they are dropped. The conversion methods
    // refill them after calling this.
    setValueInEMUCurrency(null);
    setValueInEuros(null);
  }

  /**
   * Converts the given text to a data value and passes it to setDataValue().
   */
  protected void setDataValueAsObject(String dataValue) {
    DataElement elem = null;
    if ((getDataName() != null) && (getDataName().length() > 0)) {
      try {
        elem = getDSECoordinatedPanel().getContext().getElementAt(getDataName());
      }
      catch (Throwable th) {
      }
    }

    // Use the converter if available, otherwise validate with the DataElement
    if (getConverter() != null) {
      // The text is parsed back to the converter's type, so getDataValue returns a typed value
      // rather than the string.
      setDataValue(getConverter().formatAsConversionType(dataValue));
    }
    else if ((elem != null) && (elem.getDescriptor() != null)) {
      try {
        // The validated result of the element is stored. If validation throws, the raw string is
        // stored instead.
        setDataValue(elem.validate(dataValue));
      }
      catch (Throwable th) {
        //default to setting the dataValue without validation
        setDataValue(dataValue);
      }
    }
    else {
      setDataValue(dataValue);
    }
  }

  public void setFormatter(Formatter newFormatter) {
    Formatter oldFormatter = fieldFormatter;
    fieldFormatter = newFormatter;
    // Installing a Converter overwrites the convertible flag with the converter's own setting. Any
    // other formatter leaves the flag unchanged.
    if (newFormatter instanceof Converter) {
      setConvertible(((Converter) newFormatter).getIsConvertible());
    }
  }

  public void setHelpID(String helpID) {
  }

  /**
   * Sets the navigation parameters.
   */
  public void setNavigationParameters(NavigationParameters newNavigationParam) {
    fieldNavigationParameters = newNavigationParam;
  }

  public void setRequired(boolean newRequired) {
  }

  /**
   * Sets the type.
   */
  public void setType(String newType) {
    fieldType = newType;
  }

  /**
   * @param newValueInEMUCurrency java.lang.Object
   */
  public void setValueInEMUCurrency(Object newValueInEMUCurrency) {
    // A value that is not a String throws ClassCastException here.
    fieldValueInEMUCurrency = (String) newValueInEMUCurrency;
  }

  /**
   * @param newValueInEuros java.lang.Object
   */
  public void setValueInEuros(Object newValueInEuros) {
    Object oldValueInEuros = fieldValueInEuros;
    // A value that is not a String throws ClassCastException here.
    fieldValueInEuros = (String) newValueInEuros;
  }
}
