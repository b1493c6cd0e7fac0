package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;

import java.util.Date;

/**
 * This class specifies the validations that must be made to an operation data.
 * If there are no errors, it returns NULL, if they exist it returns an array
 * of error Strings.
 */
public class DepositValidate implements com.ibm.dse.base.OperationXValidate {
public DepositValidate() {
	super();
}
/**
 * @param aContext com.ibm.dse.base.Context
 */
public String[] xValidate(Context aContext){
String[] str = null;
String test = null;
float amount = 0;
Date today = new Date();
try{
	// Today's date is stored before the amount is checked. A failure here is ignored.
	aContext.setValueAt("Date",today);
	}catch(Exception ex){}
try{
	// A missing Amount or a non-numeric one, such as "abc", ends up in the catch. A value like
	// "12.5" passes and null is returned.
	test = aContext.getValueAt("Amount").toString();
	amount = Float.parseFloat(test);
	return null;
}catch(Exception ex){
	str = new String[5];
	str[0] = "Field amount is empty.";
	str[1] = "Amount must be a numeric number.";
	return str;
}}}
