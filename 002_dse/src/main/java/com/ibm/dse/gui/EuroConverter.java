/*
 * Converts amounts between euro and national currencies using fixed rates held in a table keyed by
 * ISO code, and keeps a second table mapping those codes to display labels. The constructor fills
 * both tables through setters that fire property changes. Amounts are passed as strings and
 * computed with BigDecimal, and an unknown code raises DSEInvalidCurrencyCode.
 */
package com.ibm.dse.gui;

import com.ibm.dse.base.Hashtable;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.math.BigDecimal;
import java.util.Enumeration;

/**
 * 
 * This Bean is used to convert other EU currencies to Euro and vice versa
 */

public class EuroConverter 
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd 5648-D89 (C)"
								 + " Copyright Acme Ltd 1998 All Rights Reserved."
								 + " US Government Users Restricted Rights - Use, duplication"
								 + " or disclosure restricted by GSA ADP Schedule Contract with"
								 + " Acme Ltd ";
	/**
	 * Rates are kept as strings so BigDecimal takes their exact digits; convertFromEuro multiplies
	 * an amount by a rate and convertToEuro divides by it.
	 */
	public final static String EURO_DEM = "1.95583";
	public final static String EURO_ESP = "166.386";
	public final static String EURO_FRF = "6.55957";
	public final static String EURO_BEF = "40.3399";
	public final static String EURO_NLG = "2.20371";
	public final static String EURO_PTE = "200.482";
	public final static String EURO_ITL = "1936.27";
	public final static String EURO_ATS = "13.7603";
	public final static String EURO_IEP = "0.787564";
	public final static String EURO_FIM = "5.94573";
	private final static String EURO_EURO = "1.00000";

	Hashtable euroCurrencies = null;
	/**
	 * Created in the initializer rather than on first use, because the constructor's setters fire
	 * through it before any other method runs.
	 */
	transient protected PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
	Hashtable labelCurrencies = null;

	
	public EuroConverter()
	{
		initializeEuroCurrenciesTable();
		initializeLabelCurrenciesTable();
	}

	public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
	{
		propertyChange.addPropertyChangeListener(listener);
	}
	public String convertFromEuro(String euroAmount, String currencyCode) throws DSEInvalidCurrencyCode 
	{
  			// A non-numeric amount throws NumberFormatException from this constructor, not
  			// DSEInvalidCurrencyCode.
  			BigDecimal conversionAmount = new BigDecimal(euroAmount);
  			Currency euroCurrency = (Currency)getEuroCurrencies().get(currencyCode); 

			// The code must be a key of the rate table, such as DEM or EURO; the lookup is by
			// exact string.
			if (euroCurrency != null)
			{
				BigDecimal rate = new BigDecimal(euroCurrency.getRate());												
				BigDecimal returnAmount = conversionAmount.multiply(rate);
				// Rounded half up to the scale that getCurrPoint gives; with scale 2, 10 euro at
				// 1.95583 is 19.5583, which becomes 19.56.
				BigDecimal returnVal = returnAmount.setScale(euroCurrency.getCurrPoint(), BigDecimal.ROUND_HALF_UP);
				return( returnVal.toString());
			}
			else
			{
				throw new DSEInvalidCurrencyCode("The specified european currency ISO code is not valid");
			}

	}
	public String convertToEuro(String fromAmount, String currencyCode) throws DSEInvalidCurrencyCode 
	{		
  			BigDecimal conversionAmount = new BigDecimal(fromAmount);
  			Currency euroCurrency = (Currency)getEuroCurrencies().get(currencyCode); 

			if (euroCurrency != null)
			{
				BigDecimal rate = new BigDecimal(euroCurrency.getRate());												
				// Always two decimal places, whatever the currency's own scale: 100 at 1.95583
				// gives 51.1292..., which rounds to 51.13.
				return( conversionAmount.divide(rate, 2, BigDecimal.ROUND_HALF_UP).toString());
			}
			else
			{
				throw new DSEInvalidCurrencyCode("The specified european currency ISO code is not valid");
			}

		}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) 
	{
		propertyChange.firePropertyChange(propertyName, oldValue, newValue);
	}
	/**
	 * Returns the table of conversion rates keyed by ISO currency code,
	 * creating an empty one if none is set.
	 */

	public Hashtable getEuroCurrencies() 
	{
		if (euroCurrencies == null) {
			try 
			{
				euroCurrencies = new Hashtable();
			} 
			catch (java.lang.Throwable exception) 
			{
				System.err.println("Exception creating euroCurrencies property.");
			}
		}
		return euroCurrencies;
	}
		// method will return a String array of all the European currency labels
 
	public String[] getEuropeanCurrencies()
	{
		Hashtable labelTable = getLabelCurrencies();
		String labels[] = new String[labelTable.size()];

		// Enumerates values, not keys, so the array holds the labels, in whatever order the table
		// enumerates them.
		Enumeration keys = labelTable.elements();
		int counter = 0;
		while (keys.hasMoreElements())
		{
			labels[counter] = (String)keys.nextElement();
			counter++;
		}
		return labels;
	}
	public String getISOcodeFromLabel(String label)
	{
		Hashtable labelTable = getLabelCurrencies();
		return ((String)labelTable.keyAtValue(label));
	}
	//Gets a collection used to translate currency codes into user readable labels and visa versa.
	public Hashtable getLabelCurrencies() 
	{
		if (labelCurrencies == null) 
		{
			try 
			{
				labelCurrencies = new Hashtable();
			} 
			catch (java.lang.Throwable e) 
			{
				System.err.println("Exception creating labelCurrencies property.");
			}
		}
		return labelCurrencies;
	}
	/**
	 * This method was created to initialize euroCurrencies 
	 */

	private void initializeEuroCurrenciesTable() 
	{
		Hashtable temp = new Hashtable(14);
		temp.put("ATS",new Currency(EURO_ATS, 2));
		temp.put("BEF",new Currency(EURO_BEF, 0));
		temp.put("DEM",new Currency(EURO_DEM, 2));												
		temp.put("ESP",new Currency(EURO_ESP, 0));
		temp.put("FIM",new Currency(EURO_FIM, 2));
		temp.put("FRF",new Currency(EURO_FRF, 2));
		temp.put("IEP",new Currency(EURO_IEP, 2));
		temp.put("ITL",new Currency(EURO_ITL, 0));
		temp.put("NLG",new Currency(EURO_NLG, 2));
		temp.put("PTE",new Currency(EURO_PTE, 0));
		// With a rate of one, converting to EURO leaves the amount unchanged apart from rounding.
		temp.put("EURO",new Currency(EURO_EURO,2));
		setEuroCurrencies(temp);		
	}
	private void initializeLabelCurrenciesTable() 
	{
		Hashtable temp = new Hashtable(14);
		// Keys match those of the rate table, so each convertible code has a label.
		temp.put("ATS","Austrian Schilling");
		temp.put("BEF","Belgian Franc");
		temp.put("DEM","German Mark");												
		temp.put("ESP","Pesetas");
		temp.put("FIM","Finnish Markka");
		temp.put("FRF","French Franc");
		temp.put("IEP","Irish Punt");
		temp.put("ITL","Italian Lira");
		temp.put("NLG","Dutch Guilder");
		temp.put("PTE","Portuguese Escudo");
		temp.put("EURO","Euro");
		setLabelCurrencies(temp);		
	}
	public void modifyCurrencyLabel(String ISOcode, String newDisplayText) throws DSEInvalidCurrencyCode
	{

		Hashtable lCurrencies = getLabelCurrencies();
		// Only codes already present can be relabelled, so this never adds a currency.
		if (lCurrencies.containsKey(ISOcode))
		{
			lCurrencies.put(ISOcode, newDisplayText);
			// The same table object becomes both the old and new value, so PropertyChangeSupport
			// sees them as equal and fires no event.
			setLabelCurrencies(lCurrencies);
		}
		else
		{
			throw new DSEInvalidCurrencyCode("The specified european currency ISO code does not exist");
		}
	}

	public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
	{
		propertyChange.removePropertyChangeListener(listener);
	}
	/**
	 * This method changes the values of euroCurrencies
	 */

	private void setEuroCurrencies(Hashtable newEuroCurrencies) 
	{
		Hashtable oldValue = euroCurrencies;
		euroCurrencies = newEuroCurrencies;
		// Called only from the constructor, so no listener is registered yet and this event
		// reaches nobody.
		firePropertyChange("euroCurrencies", oldValue, newEuroCurrencies);
	}
	//Sets a collection used to translate currency codes into user readable labels.

	public void setLabelCurrencies(Hashtable newValue) 
	{
		Hashtable oldValue = labelCurrencies;
		// Replaces the whole table; a null here makes getLabelCurrencies create an empty table on
		// its next call.
		labelCurrencies = newValue;
		firePropertyChange("labelCurrencies", oldValue, newValue);
	}
}
