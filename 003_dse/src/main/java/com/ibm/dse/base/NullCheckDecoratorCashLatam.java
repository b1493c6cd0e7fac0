package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/*
 *	Decorator for Null check of DataElements being formatted with a particular format decorator.
 */
public class NullCheckDecoratorCashLatam extends FormatDecorator {
public String europesetas = "";
public static final boolean REUTILIZABLE = true;
public static final String VACIOS_A_NULOS = "vaciosANulos";
private boolean vaciosANulos = false;

/*
 *  Constructor
 */
public NullCheckDecoratorCashLatam() {
	 	setReutilizable(REUTILIZABLE);
}
/**
 * @param filename File name
 */
public NullCheckDecoratorCashLatam(String filename) throws IOException {
	setName(filename);
	readExternal();
	setReutilizable(REUTILIZABLE);
}
	private static void reserved1() {
	}
	private static void reserved2() {
	}
/**
 * Decorate the string according to the rules
 * @param theString java.lang.String
 * @return java.lang.String
 */
public String addDecoration(String theString) {
	return theString;
}
/**
 * Answer if the name description of the DataElement must be changed
 */
public boolean cambiaNombre(){
	if (getEuroPesetas().equals("pts") || getEuroPesetas().equals("euro"))
		return true;
	else return false;
}
/*
  Comprueba si es nulo o vacio antes de delegar el formateo en el formato decorado.
 */
public String format(DataElement dataElement)
	throws DSEInvalidClassException, DSEInvalidRequestException, 
	DSEInvalidArgumentException{
	// A null value yields "" without calling the decorated format.
	if (dataElement.getValue() == null ) return "";
	else if (dataElement.getValue().equals("")) { 
		// Unlike NullCheckDecorator, an empty value never reaches the decorated format. It yields
		// null when vaciosANulos is set, otherwise "".
		if (getVaciosANulos() ){
			return null;
		}
		else 
			return "";
	}			
	else
	return getDecorated().format(dataElement);

}
/**
 * Answer the euroPesetas value.
 * @return java.lang.String
 */
 public String getEuroPesetas() {
	 
	 return europesetas;
 }
/*
 * Answer the inital description if not change is needed, or modify the name
 * adding '@' + getEuroPesetas() if it change is needed.
 */
public String getNombreCambiado () {
	
	if (!"".equals(getDescription())) {
		if (cambiaNombre())  {
			// Appends "@" and the unit, e.g. description "Importe" with "pts" gives "Importe@pts".
			return new StringBuffer(String.valueOf(getDescription())).append("@").append(getEuroPesetas()).toString();
	   }
		else
			return getDescription();
	} else {
		if (cambiaNombre())  {
			// Without a description, the data element name is used as the base.
			return new StringBuffer(String.valueOf(getDataElementName())).append("@").append(getEuroPesetas()).toString();
	   }
		else
			return getDataElementName();
	} 
}
/**
 * Returns the vaciosANulos attribute
 */
public boolean getVaciosANulos(){
	return vaciosANulos;
}
/**
 * Configure <me> according the <tag> given.
 * @param aTag Tag information.
 */

 public  Object initializeFrom(Tag aTag) {
	TagAttribute attr;
	
	for (Enumeration ent=aTag.getAttrList().elements();ent.hasMoreElements();){
		attr = (TagAttribute)ent.nextElement();
		if ( attr.getName().equals("europesetas")){
			setEuroPesetas((String) attr.getValue());
		}	
		else{
 			// Only the exact value "true" sets the flag; nothing here sets it back to false.
 			if (attr.getName().equals("vaciosANulos") && ((String)attr.getValue()).equals("true") )
				setVaciosANulos(true);
		}	
	}
	return this;
}
/**
 * Test if the vaciosANulos attribute is setted
 */
 public boolean isVaciosANulos() {
	 
	 return vaciosANulos;
 }
/**
 * Remove the decoration and returns the string "clean"
 * @param theString java.lang.String
 */
public String removeDecoration(String theString) {
	return theString;
}
/* 
 * Does nothing.
 */

public void setEuroPesetas() { }
/**
 * Initialize the euroPesetas value.
 * @param valor
 */
public void setEuroPesetas(String valor) {

		europesetas = valor;
}
/**
 * Switch the vaciosANulos attribute
 */
private void setVaciosANulos( boolean vaciosNulos ){
	vaciosANulos = vaciosNulos;
}
/**
 * toStrings
 */
public Vector toStrings() {
	Vector v = new Vector(); 
	if (getDecorated() != null) v.add(getDecorated().toStrings()); 
	v.addElement(new StringBuffer("<").append(getTagName()).append(" >").toString());
	return v;
}
public DataElement unformat(String theString, DataElement dataElement) 
	throws DSEInvalidRequestException, DSEInvalidArgumentException {
	String theUnformattedString;

	// removeDecoration returns its input unchanged, so the empty check applies to the raw string.
	theUnformattedString = removeDecoration(theString);
	
	// Empty input never reaches the decorated unformat. The element is returned as is, or with
	// value null when vaciosANulos is set.
	if (theUnformattedString.compareTo("") == 0 ) {
		if ( getVaciosANulos() ) {
			dataElement.setValue(null);
		}
		return dataElement;
	}
	else {
		return getDecorated().unformat(theUnformattedString, dataElement);
	}

}
}
