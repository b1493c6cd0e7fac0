package com.ibm.dse.automaton.html;

import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Vector;

import java.io.Serializable;

/**
 * A type class representing information describing a context
 * for a transition
 *
 */

public class TCInfo implements Serializable{

	private static final String COPYRIGHT =
		  "Licensed Materials - Property of Example Corp "
		+ "Restricted Materials of Example Corp "
		+ "5648-D89 "
		+ "(C) Copyright Example Corp. 2002 All Rights Reserved. "
		+ "US Government Users Restricted Rights - "
		+ "Use, duplication or disclosure restricted by GSA ADP "
		+ "Schedule Contract with Example Corp ";

	
	/**
	 * Each list is a fixed 50-slot array, allocated on first use and never grown. Only the first
	 * ...Length entries are meaningful and the rest are null. A 51st addAddElements or
	 * addRemoveElements throws ArrayIndexOutOfBoundsException.
	 */
	protected String[] addElements = null;
	protected int addElementsLength = 0;
	protected final int addElementsMAXLength = 50;
	
	protected String[] createElements = null;
	protected int createElementsLength = 0;
	protected final int createElementsMAXLength = 50;
	
	protected String[] removeElements = null;
	protected int removeElementsLength = 0;
	protected final int removeElementsMAXLength = 50;
	
	protected Hashtable transitionParameters = null;
	
	
	/**
	 * Add a dataName to the list of
	 * dataElements to be added in the transition context
	 * represented by TCInfo.
	 * 
	 * @param dataName A String to be added to the "entryDataElement" list.
	 */
	public void addAddElements(String dataName){
		if (addElements == null) {
			addElements = new String[addElementsMAXLength];
			addElements[0] = dataName;
			addElementsLength = 1;
		}
		else {
			addElements[addElementsLength] = dataName;
			addElementsLength++;
		}	
	}
	/**
	 * Create the array of "create entry" strings to be used when 
	 * creating the transition context represented by TCInfo.
	 *
	 *	@param dataNames An array of "create entry" data names to
	 *	be set in the transition context.
	 */
	public void addCreateElements(Vector dataNames){
		int length = dataNames.size();
		createElements = null;
		// Replaces any earlier create list rather than appending to it. A vector of more than 50
		// names throws ArrayIndexOutOfBoundsException while copying.
		String[] anEntryDataFields = new String[createElementsMAXLength];
		for (int i = 0; i < length; i++)
			anEntryDataFields[i] = (String) dataNames.elementAt(i);
		
		createElements = anEntryDataFields;
		createElementsLength = length;
	}
	
	/**
	 * Add a data name to the list of
	 * data names to be removed 
	 * represented by TCInfo.
	 * 
	 * @param dataName The name of the data element to be removed.
	 */
	public void addRemoveElements(String dataName) {
		if (removeElements == null) {
			removeElements = new String[removeElementsMAXLength];
			removeElements[0] = dataName;
			removeElementsLength = 1;
		}
		else {
			removeElements[removeElementsLength] = dataName;
			removeElementsLength++;
		}
		
	}

	/**
	 * Delete the "add entry" list of dataElements.
	 */
	public void deleteAddElements() {
		addElements = null;
		addElementsLength = 0;
	}
	
	/**
	 * Delete the "create entry" list of dataElements.
	 */
	public void deleteCreateElements() {
		createElements = null;
		createElementsLength = 0;
	}
	
	/**
	 * Delete the "remove entry" list of dataElements.
	 */
	public void deleteRemoveElements() {
		removeElements = null;
		removeElementsLength = 0;
	}

	/**
	 * Get a list of the "add entry" list of dataElements.
	 * 
	 * @return A string array of "add entry" dataElements.
	 */
	public String[] getAddElements() {
		// Returns the internal 50-slot array itself, not a copy. Callers must read only
		// getAddElementsLength() entries, and writes through the array change this object. It is
		// null until the first add and again after deleteAddElements.
		return addElements;
	}
	
	/**
	 * Get the amount of "add entry" dataElements.
	 * 
	 * @return the amount of "add entry" dataElements.
	 */
	public int getAddElementsLength(){
		return addElementsLength;
	}

	/**
	 * Return the array of "create entry" strings to be used when creating the transition
	 * context represented by TCInfo.
	 * 
	 * @return A string array of "create entry" dataElements; null if none were set.
	 */
	public String[] getCreateElements() {
		// Same rule as getAddElements: the whole internal array is returned, and only
		// getCreateElementsLength() entries are set.
		return createElements;
	}
	
	/**
	 * Get the amount of "creation entry" dataElements.
	 * 
	 * @return the amount of "creation entry" dataElements.
	 */
	public int getCreateElementsLength() {
		return createElementsLength;
	}

	/**
	 * Get the value for a parameter associated with a target 
	 * transition (e.g, the value for consequentiality or skipValidation).
	 * 
	 * @param parameterName Name of the parameter.
	 * @return The value for the parameter. Null if no information is found for the parameter
	 * or the transition specified.
	 */
	public String getParameter(String parameterName){
		// Null both when no parameter was ever set and when the name is unknown.
		if (transitionParameters == null)
			return null;
		
		return (String)transitionParameters.get(parameterName);
		
	}
	
	/**
	 * Get a list of the "remove entry" list of dataElements.
	 * 
	 * @return A string array of "remove entry" dataElements.
	 */
	public String[] getRemoveElements() {
		return removeElements;
	}
	
	/**
	 * Get the amount of "remove entry" dataElements.
	 * 
	 * @return the amount of "remove entry" dataElements.
	 */
	public int getRemoveElementsLength(){
		return removeElementsLength;
	}
	
	
	/**
	 * Set the value for a parameter associated with a target 
	 * transition (e.g, the value for consequentiality or skipValidation).
	 * 
	 * @param parameterName Name of the parameter.
	 * @param parameterValue The value for the parameter.
	 */
	public void setParameter(String parameterName, String parameterValue){
		// Setting a name again replaces its value.
		if (transitionParameters == null)
			transitionParameters = new Hashtable(1);
			
		transitionParameters.put(parameterName,parameterValue);
	}

	
	
	
	/*
	 *  
	 * Public Class Constructor 
	 * 
	 */
	 public TCInfo(){
	 }
}
