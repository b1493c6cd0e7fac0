package com.ibm.dse.gui;

/**
 *  A class implementing this interface can convert its value to and from EMU currencies or values in EMU currencies.
 *
 */

public interface EuroConvertible {

/**
 * Interface fields are implicitly public static final, so every implementing class inherits this
 * constant.
 */
int UNUSED_FIELD = 0;

/**
 *  Converts the value from EMU currency to EURO. For that, use the value for the corresponding EMU currency to multiply the value in EMU currency to get the value in EURO. The value is returned into the corresponding Materializer of the host class.
 */
void convertFromEuros();
/**
 *  Converts the value from EURO to EMU currency. For that, use the value for the corresponding EMU currency to divide the value in EURO to get the value in EMU currency. The value is returned into the corresponding Materializer of the host class.
 */
void convertToEuros();
/**
 *  Returns the value converted in an EMU Currency.
 *
 */
Object getValueInEMUCurrency();
/**
 *  Returns the value converted in EURO.
 *
 */
Object getValueInEuros();
/**
 *  Populates the materializer with the value in EMU currency.
 *
 */
void setValueInEMUCurrency(Object currencyValue);
/**
 *  Populates the materializer with the value in EURO.
 *
 */
void setValueInEuros(Object euroValue);
}
