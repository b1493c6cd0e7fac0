package com.ibm.dse.gui;

import java.io.Serializable;

/**
 This class holds the minimum length and the error message
 of a text field.
 @see com.ibm.dse.gui.TextFieldMinLengthEditor
 */
public class TextFieldMinLengthProperty implements Serializable {

	private final static String COPYRIGHT =
	    "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

   /**
    * Defaults are 0 and an empty message, which the no-argument constructor keeps.
    */
   private int minLength = 0;
   private String errorMessage = new String("");
   /**
    * The fixed serialVersionUID keeps earlier serialized forms readable after compatible changes.
    */
   private static final long serialVersionUID = 87655321L;
/**
 TextFieldMinLengthProperty constructor comment.
 */
public TextFieldMinLengthProperty() {
}
/**
 TextFieldMinLengthProperty constructor comment.
 @param len int
 @param msg java.lang.String
 */
public TextFieldMinLengthProperty(int len, String msg) {
    // No range or null check is made. Negative lengths and a null message are stored as given.
    setMinLength(len);
    setErrorMessage(msg);
}
private static void reserved() {
}


/**
 @return java.lang.String
 */
public String getErrorMessage() {
    return errorMessage;
}
/**
 @return int
 */
public int getMinLength() {
    return minLength;
}
/**
 @param newErrorMessage java.lang.String
 */
public void setErrorMessage(String newErrorMessage) {
    errorMessage = newErrorMessage;
}
/**
 @param newMinLength int
 */
public void setMinLength(int newMinLength) {
   minLength =  newMinLength;
}
}
