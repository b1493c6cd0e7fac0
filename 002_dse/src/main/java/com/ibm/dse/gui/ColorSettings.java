package com.ibm.dse.gui;

import java.awt.Color;
import java.io.Serializable;
import java.util.Vector;

/**
 * A ColorSettings allows to define various foreground and background
 * colors for different aspects of SPField. Default values for
 * ColorSettings are taken from the Settings class whenever a color
 * has not been defined in this ColorSettings.  An
 * independent group of colors are defined for each type of SPField.
 * <br>Default Values are:
 * <br>mandatoryBackgroundColor: yellow
 * <br>mandatoryForegroundColor: black
 * <br>errorBackgroundColor: white
 * <br>errorForegroundColor: red
 * <br>optionalBackgroundColor: white
 * <br>optionalForegroundColor: black
 * <br>nonEditableBackgroundColor: lightGray
 * <br>nonEditableForegroundColor: black
 * <br>selectionBackgroundColor: new Color(204, 204,255)
 * <br>selectionForegroundColor: black
 * 
 * Note:  Settings from the constructor, have precedence over Settings
 * in Settings class.  A null entry in the ColorSettings will make
 * the entry to refer to the same entry in Settings class.
 */

public class ColorSettings implements Serializable, Cloneable
{
	 private static final String COPYRIGHT =
	 "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 1999 " +
	 "All Rights Reserved. " +
	 "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
	 "by GSA ADP Schedule Contract with Example Corp ";
   /**
   *TypeComponent attribute is textfield
   *@see #setTypeComponent
   *@see #getTypeComponent
   */
  public static final int SPTEXTFIELD = 1;
  /**
  *TypeComponent attribute is combobox
  *@see #setTypeComponent
  *@see #getTypeComponent
  */
  public static final int SPCOMBOBOX = 2;
  /**
  *TypeComponent attribute is list
  *@see #setTypeComponent
  *@see #getTypeComponent
  */
  public static final int SPLIST = 3;
  /**
  * TypeComponent attribute is table
  *@see #setTypeComponent
  *@see #getTypeComponent
  */
  public static final int SPTABLE = 4;

  /**
   * A null field means no override; the matching getter then asks Settings and finally a fixed
   * color. Every color field below follows this rule.
   */
  private Color mandatoryBackgroundColor = null;
  private Color mandatoryForegroundColor = null;
  private Color errorBackgroundColor = null;
  private Color errorForegroundColor = null;
  private Color optionalBackgroundColor = null;
  private Color optionalForegroundColor = null;
  private Color nonEditableBackgroundColor = null;
  private Color nonEditableForegroundColor = null;
  private Color nonEnabledBackgroundColor = null;
  private Color nonEnabledForegroundColor = null;
  private Color caretColor = null;
  private Color selectionBackgroundColor = null;
  private Color selectionForegroundColor = null;
  /**
   * Changing this value makes previously serialized instances fail to deserialize with
   * InvalidClassException.
   */
  private static final long serialVersionUID = 123456780L;
  /**
   * This is the default for constructors that take no typeComponent. No constructor or setter
   * checks the value against the SP constants.
   */
  private int typeComponent = SPTEXTFIELD;
/**
 * Constructs new ColorSettings with all null values
 */
public ColorSettings()
{

}
/**
 * Constructs new ColorSettings with all null values specifying
 * the type for the component.
 *@param 	typeComponent: a valid typeComponent from this class
 */
public ColorSettings(int typeComponent)
{
  // Any int is stored; there is no range check against the SP constants.
  this.typeComponent = typeComponent;
}

/**
 * Constructs new ColorSettings with values specified by the parameters.
 * All attributes are given as int RGB values.
 * 
 *@param 	typeComponent
 *			the typeComponent to
 *			which this ColorSettings belongs
 *@param 	mandatoryBackgroundRgb
 * @param 	mandatoryForegroundRgb
 *@param 	errorBackgroundRgb
 * @param 	errorForegroundRgb
 *@param 	optionalBackgroundRgb
 * @param 	optionalForegroundRgb
 *@param 	nonEditableBackgroundRgb
 * @param 	nonEditableForegroundRgb
 *@param 	nonEnabledBackgroundRgb
 * @param 	nonEnabledForegroundRgb
 *@param 	caretRgb
 *			To specify the color to be used for caret, so far just for
 *			SPTextField and textfield of combofield
 *@param 	selectionBackgroundRgb
 * @param 	selectionForegroundRgb
 *			text selection, so far just for SPTextField and JList
 */
public ColorSettings(int typeComponent,
			 		int mandatoryBackgroundRgb,
			 		int mandatoryForegroundRgb,
			 		int errorBackgroundRgb,
			 		int errorForegroundRgb,
			 		int optionalBackgroundRgb,
			 		int optionalForegroundRgb,
			 		int nonEditableBackgroundRgb,
			 		int nonEditableForegroundRgb,
			 		int nonEnabledBackgroundRgb,
			 		int nonEnabledForegroundRgb,
			 		int caretRgb,
			 		int selectionBackgroundRgb,
			 		int selectionForegroundRgb
	)
{
  // In this constructor the caret argument comes before the two selection arguments. In the Color
  // constructors it comes after them, so callers switching between the two must reorder.
  this.typeComponent = typeComponent;
  // new Color(int) reads the low 24 bits as 0xRRGGBB and ignores the top byte. For example,
  // 0xFF0000 and 0x12FF0000 both give opaque red. Every attribute is therefore always overridden
  // here, and none can fall back to Settings.
  this.mandatoryBackgroundColor = new Color(mandatoryBackgroundRgb);
  this.mandatoryForegroundColor = new Color(mandatoryForegroundRgb);
  this.errorBackgroundColor = new Color(errorBackgroundRgb);
  this.errorForegroundColor = new Color(errorForegroundRgb);
  this.optionalBackgroundColor = new Color(optionalBackgroundRgb);
  this.optionalForegroundColor = new Color(optionalForegroundRgb);
  this.nonEditableBackgroundColor = new Color(nonEditableBackgroundRgb);
  this.nonEditableForegroundColor = new Color(nonEditableForegroundRgb);
  this.nonEnabledBackgroundColor = new Color(nonEnabledBackgroundRgb);
  this.nonEnabledForegroundColor = new Color(nonEnabledForegroundRgb);
  this.caretColor = new Color(caretRgb);
  this.selectionBackgroundColor = new Color(selectionBackgroundRgb);
  this.selectionForegroundColor = new Color(selectionForegroundRgb);
}
/**
 * Constructs new ColorSettings with values specified by
 * the parameters.  Null value means that that attribute
 * will use Setting default value.
 * All attributed of type Color
 * @param 	typeComponent
 *			the typeComponent to
 * 			which this ColorSettings belongs
 *@param 	mandatoryBackgroundColor
 * @param 	mandatoryForegroundColor
 *@param 	errorBackgroundColor
 * @param 	errorForegroundColor
 *@param 	optionalBackgroundColor
 * @param 	optionalForegroundColor
 *@param 	nonEditableBackgroundColor
 * @param 	nonEditableForegroundColor
 *@param 	nonEnabledBackgroundColor
 * @param 	nonEnabledForegroundColor
 * @param 	caretColor
 *			To specify the color to be used for caret, so far just for
 *			SPTextField and textfield of combofield
 *@param 	selectionBackgroundColor
 * @param 	selectionForegroundColor
 *			Selection color for text, so far just for SPTextField and JList
 */
public ColorSettings(int typeComponent,
	 Color mandatoryBackgroundColor,
	 Color mandatoryForegroundColor,
	 Color errorBackgroundColor,
	 Color errorForegroundColor,
	 Color optionalBackgroundColor,
	 Color optionalForegroundColor,
	 Color nonEditableBackgroundColor,
	 Color nonEditableForegroundColor,
	 Color nonEnabledBackgroundColor,
	 Color nonEnabledForegroundColor,
	 Color selectionBackgroundColor,
	 Color selectionForegroundColor,
	 Color caretColor)
{
	// Fields are assigned directly, bypassing the setters. A color equal to the Settings default
	// is kept as given rather than turned into null; newCopy and the String methods treat such a
	// value as a default.
	this.typeComponent = typeComponent;
	this.mandatoryBackgroundColor = mandatoryBackgroundColor;
	this.mandatoryForegroundColor = mandatoryForegroundColor;
	this.errorBackgroundColor = errorBackgroundColor;
	this.errorForegroundColor = errorForegroundColor;
	this.optionalBackgroundColor = optionalBackgroundColor;
	this.optionalForegroundColor = optionalForegroundColor;
	this.nonEditableBackgroundColor = nonEditableBackgroundColor;
	this.nonEditableForegroundColor = nonEditableForegroundColor;
	this.nonEnabledBackgroundColor = nonEnabledBackgroundColor;
	this.nonEnabledForegroundColor = nonEnabledForegroundColor;
	this.caretColor = caretColor;
	this.selectionBackgroundColor = selectionBackgroundColor;
	this.selectionForegroundColor = selectionForegroundColor;
}
/**
 * Contructs new ColorSettings with values specified by
 * the vector.  
 *@param 	typeComponent
 * 		the typeComponent to which this ColorSettings belongs
 *@param 	vector
 * 		A vector containing the Colors as listed bellow. Any
 *		null entry will cause the default settings to be used
 * actual positions:
 * <br><li>mandatoryBackgroundColor</li>
 * <li>mandatoryForegroundColor</li>
 * <li>errorBackgroundColor</li>
 * <li>errorForegroundColor</li>
 * <li>optionalBackgroundColor</li>
 * <li>optionalForegroundColor</li>
 * <li>nonEditableBackgroundColor</li>
 * <li>nonEditableForegroundColor</li>
 * <li>nonEnabledBackgroundColor</li>
 * <li>nonEnabledForegroundColor</li>
 * <li>selectionBackgroundColor </li>
 * <li>selectionForegroundColor</li>
 * <li>caretColor</li>
 */
public ColorSettings(int typeComponent,Vector vector)
{
  this.typeComponent = typeComponent;
	// The vector must hold at least 13 elements, or elementAt throws
	// ArrayIndexOutOfBoundsException. A null vector throws NullPointerException. Any entry that is
	// null or not a Color leaves its field null, so that attribute falls back to Settings. Entries
	// are assigned directly without the setter rule, so a color equal to the Settings default is
	// kept.
	if(vector.elementAt(0) instanceof Color)
  	this.mandatoryBackgroundColor = (Color)vector.elementAt(0);
  if(vector.elementAt(1) instanceof Color)
  	this.mandatoryForegroundColor = (Color)vector.elementAt(1);
  if(vector.elementAt(2) instanceof Color)
   	this.errorBackgroundColor =(Color)vector.elementAt(2);
  if(vector.elementAt(3) instanceof Color)
   	this.errorForegroundColor =(Color)vector.elementAt(3);
  if(vector.elementAt(4) instanceof Color)
   	this.optionalBackgroundColor =(Color)vector.elementAt(4);
  if(vector.elementAt(5) instanceof Color)
   	this.optionalForegroundColor =(Color)vector.elementAt(5);
  if(vector.elementAt(6) instanceof Color)
   	this.nonEditableBackgroundColor =(Color)vector.elementAt(6);
  if(vector.elementAt(7) instanceof Color)
   	this.nonEditableForegroundColor =(Color)vector.elementAt(7);
  if(vector.elementAt(8) instanceof Color)
   	this.nonEnabledBackgroundColor =(Color)vector.elementAt(8);
  if(vector.elementAt(9) instanceof Color)
   	this.nonEnabledForegroundColor =(Color)vector.elementAt(9);
  // Index 12 holds the caret and indexes 10 and 11 hold the selection colors, matching the
  // documented list. Reading 12 before 10 does not change the result.
  if(vector.elementAt(12) instanceof Color)
   	this.caretColor =(Color)vector.elementAt(12);
  if(vector.elementAt(10) instanceof Color)
   	this.selectionBackgroundColor =(Color)vector.elementAt(10);
  if(vector.elementAt(11) instanceof Color)
   	this.selectionForegroundColor =(Color)vector.elementAt(11);
}
/**
 * Contructs new ColorSettings with values specified by
 * the parameters given.  Any parameter with null value will
 * inherit the default value set in Settings Class. All arguments
 * must be of type Color.
 *@param 	mandatoryBackgroundColor
 * @param 	mandatoryForegroundColor
 *@param 	errorBackgroundColor
 * @param 	errorForegroundColor
 *@param 	optionalBackgroundColor
 * @param 	optionalForegroundColor
 *@param 	nonEditableBackgroundColor
 * @param 	nonEditableForegroundColor
 *@param 	nonEnabledBackgroundColor
 * @param 	nonEnabledForegroundColor
 @param 	caretColor
 *			To specify the color to be used for caret, so far just for
 *			SPTextField and textfield of combofield
 *@param 	selectionBackgroundColor
 * @param 	selectionForegroundColor
 *			Selection color for text, so far just for SPTextField and JList
 */
public ColorSettings(
 	Color mandatoryBackgroundColor,
 	Color mandatoryForegroundColor,
 	Color errorBackgroundColor,
 	Color errorForegroundColor,
 	Color optionalBackgroundColor,
 	Color optionalForegroundColor,
 	Color nonEditableBackgroundColor,
 	Color nonEditableForegroundColor,
 	Color nonEnabledBackgroundColor,
 	Color nonEnabledForegroundColor,
	Color selectionBackgroundColor,
	Color selectionForegroundColor,
	Color caretColor)
{
  // typeComponent is not set here and stays SPTEXTFIELD from its field initializer. As in the
  // other constructors, fields are assigned directly without the setter rule.
  this.mandatoryBackgroundColor = mandatoryBackgroundColor;
  this.mandatoryForegroundColor = mandatoryForegroundColor;
  this.errorBackgroundColor = errorBackgroundColor;
  this.errorForegroundColor = errorForegroundColor;
  this.optionalBackgroundColor = optionalBackgroundColor;
  this.optionalForegroundColor = optionalForegroundColor;
  this.nonEditableBackgroundColor = nonEditableBackgroundColor;
  this.nonEditableForegroundColor = nonEditableForegroundColor;
  this.nonEnabledBackgroundColor = nonEnabledBackgroundColor;
  this.nonEnabledForegroundColor = nonEnabledForegroundColor;
  this.caretColor = caretColor;
  this.selectionBackgroundColor = selectionBackgroundColor;
  this.selectionForegroundColor = selectionForegroundColor;
}
private static void reserved()
{
}
/**
 * Catches caret Color currently used by this ColorSettings  If
 * caretColor has been defined for this ColorSettings, that value
 * is returned, otherwise it asks for default value to Settings class.
 *@return Color used for caret color
 */
public Color getCaretColor()
{
    // A null field falls back to the Settings value under this key. If Settings holds no Color
    // there, a fixed color is used, so this getter never returns null. The key must match the one
    // used in the setter and the String method.
    if(caretColor == null)
    {
      Object tempColor = Settings.getValueAt("caretColor");
      if(tempColor instanceof Color)
      	return (Color)tempColor;
      return Color.black;
    }
    else
    	return caretColor;
}

/* Return String to represent a new Color with RGB value.  If value
 * is null, it returns string "null" to depict a null value.
 */
 public String getCaretColorString()
 {
   // Returns the four-letter text "null", never a null reference, when this ColorSettings has no
   // override of its own.
   if(caretColor == null)
   {
   	 return "null";
   }
   else
   {
   	 Object tempColor = Settings.getValueAt("caretColor");
     // This repeats the setter rule because the constructors assign fields directly. A stored
     // color that equals the Settings default still prints as "null", so output never pins a value
     // that Settings already supplies.
     if(tempColor instanceof Color && caretColor.equals((Color)tempColor))
     	return "null";

     // Produces Java source text. For example, red 255, green 0, blue 0 gives "new
     // java.awt.Color(255,0,0)". Only red, green and blue are written, so any alpha value in the
     // color is lost.
     return new StringBuffer("new java.awt.Color(").append(caretColor.getRed()).append(",")
     .append(caretColor.getGreen()).append(",").append(caretColor.getBlue()).append(")").toString();
   }
 }
 /**
 *  Catches error background Color currently used by this ColorSettings
 *  If bckcolor has been defined for this ColorSettings, that value
 *  is returned, otherwise it asks for default value to Settings class.
 */
public Color getErrorBackgroundColor()
{
    // Same lookup order as getCaretColor; white is the last fallback.
    if(errorBackgroundColor == null)
    {
      Object tempColor = Settings.getValueAt("errorBackgroundColor");
      if(tempColor instanceof Color)
      	return (Color)tempColor;
      return Color.white;
    }
    else
    	return errorBackgroundColor;
}

/**
 * Same rules as getCaretColorString, using the errorBackgroundColor key in Settings.
 */
public String getErrorBackgroundColorString()
{
   if(errorBackgroundColor == null)
   {
   	 return "null";
   }
   else
   {
   	 Object tempColor = Settings.getValueAt("errorBackgroundColor");
     if(tempColor instanceof Color && errorBackgroundColor.equals((Color)tempColor))
     	return "null";

     return new StringBuffer("new java.awt.Color(").append(errorBackgroundColor.getRed()).append(",")
     .append(errorBackgroundColor.getGreen()).append(",").append(errorBackgroundColor.getBlue()).append(")").toString();
   }
}
/**
 *  Catches error foreground Color currently used by this ColorSettings
 *  If fgcolor has been defined for this ColorSettings, that value
 *  is returned, otherwise it asks for default value to Settings class.
 */
public Color getErrorForegroundColor()
{
    if(errorForegroundColor == null)
    {
      Object tempColor = Settings.getValueAt("errorForegroundColor");
      if(tempColor instanceof Color)
      	return (Color)tempColor;
      return Color.red;
    }
    else
    	return errorForegroundColor;
}

/**
 * Same rules as getCaretColorString, using the errorForegroundColor key in Settings.
 */
public String getErrorForegroundColorString()
{
   if(errorForegroundColor == null)
   {
   	 return "null";
   }
   else
   {
   	 Object tempColor = Settings.getValueAt("errorForegroundColor");
     if(tempColor instanceof Color && errorForegroundColor.equals((Color)tempColor))
     	return "null";

     return new StringBuffer("new java.awt.Color(").append(errorForegroundColor.getRed()).append(",")
     .append(errorForegroundColor.getGreen()).append(",").append(errorForegroundColor.getBlue()).append(")").toString();
   }
}

/**
 *  Catches mandatory background Color currently used by this ColorSettings
 *  It never retunrns null value.  If the value has
 *  been defined for this ColorSettings, that value is
 *  returned, otherwise it asks for default value to Settings class.
 */
public Color getMandatoryBackgroundColor()
{
	
    // Same lookup order as getCaretColor; yellow is the last fallback, matching the class comment.
    if(mandatoryBackgroundColor == null)
    {
      Object tempColor = Settings.getValueAt("mandatoryBackgroundColor");
      if(tempColor instanceof Color)
      	return (Color)tempColor;
      return Color.yellow;
    }
    else
    	return mandatoryBackgroundColor;
}

/**
 * Same rules as getCaretColorString, using the mandatoryBackgroundColor key; the other String
 * methods below follow the same pattern under their own keys.
 */
public String getMandatoryBackgroundColorString()
{
if(mandatoryBackgroundColor == null)
   {
   	 return "null";
   }
   else
   {
   	 Object tempColor = Settings.getValueAt("mandatoryBackgroundColor");
     if(tempColor instanceof Color && mandatoryBackgroundColor.equals((Color)tempColor))
     {
     	return "null";
     }
     else
     {
        return new StringBuffer("new java.awt.Color(").append(mandatoryBackgroundColor.getRed()).append(",")
        .append(mandatoryBackgroundColor.getGreen()).append(",").append(mandatoryBackgroundColor.getBlue()).append(")").toString();
     }
   }
}

/**
 *  Catches mandatory foreground Color currently used by this ColorSettings
 *  It never retunrns null value.  If the value
 *  has been defined for this ColorSettings, that value is
 *  returned, otherwise it asks for default value to Settings class.
 */
public Color getMandatoryForegroundColor()
{
    if(mandatoryForegroundColor == null)
    {
      Object tempColor = Settings.getValueAt("mandatoryForegroundColor");
      if(tempColor instanceof Color)
      	return (Color)tempColor;
      return Color.black;
    }
    else
    	return mandatoryForegroundColor;
}
public String getMandatoryForegroundColorString()
{
   if(mandatoryForegroundColor == null)
   {
   	 return "null";
   }
   else
   {
   	 Object tempColor = Settings.getValueAt("mandatoryForegroundColor");
     if(tempColor instanceof Color && mandatoryForegroundColor.equals((Color)tempColor))
     {
     	return "null";
     }
     else
     {
     	 return new StringBuffer("new java.awt.Color(").append(mandatoryForegroundColor.getRed()).append(",")
         .append(mandatoryForegroundColor.getGreen()).append(",").append(mandatoryForegroundColor.getBlue()).append(")").toString();
     }
   }
}

/**
 * Catches non editable background Color currently used by this ColorSettings
 * If bckcolor has been defined for this ColorSettings, that value
 * is returned, otherwise it asks for default value to Settings class.
 */
public Color getNonEditableBackgroundColor()
{
    // Same lookup order as getCaretColor; lightGray is the last fallback.
    if(nonEditableBackgroundColor == null)
    {
      Object tempColor = Settings.getValueAt("nonEditableBackgroundColor");
      if(tempColor instanceof Color)
      	return (Color)tempColor;
      return Color.lightGray;
    }
    else
    	return nonEditableBackgroundColor;
}

public String getNonEditableBackgroundColorString()
{
   if(nonEditableBackgroundColor == null)
   {
   	 return "null";
   }
   else
   {
   	 Object tempColor = Settings.getValueAt("nonEditableBackgroundColor");
     if(tempColor instanceof Color && nonEditableBackgroundColor.equals((Color)tempColor))
     {
     	return "null";
     }
     else
     {
	     return new StringBuffer("new java.awt.Color(").append(nonEditableBackgroundColor.getRed()).append(",")
	     .append(nonEditableBackgroundColor.getGreen()).append(",").append(nonEditableBackgroundColor.getBlue()).append(")").toString();
     }
   }
}

/**
 *  Catches non editable foreground Color currently used by this ColorSettings
 *  It never retunrns null value.  If the value has
 *  been defined for this ColorSettings, that value is
 *  returned, otherwise it asks for default value to Settings class.
 */
public Color getNonEditableForegroundColor()
{
    if(nonEditableForegroundColor == null)
    {
      Object tempColor = Settings.getValueAt("nonEditableForegroundColor");
      if(tempColor instanceof Color)
      	return (Color)tempColor;
      return Color.black;
    }
    else
    	return nonEditableForegroundColor;
}

public String getNonEditableForegroundColorString()
{
   if(nonEditableForegroundColor == null)
   {
   	 return "null";
   }
   else
   {
   	 Object tempColor = Settings.getValueAt("nonEditableForegroundColor");
     if(tempColor instanceof Color && nonEditableForegroundColor.equals((Color)tempColor))
     {
     	return "null";
     }
     else
     {
	     return new StringBuffer("new java.awt.Color(").append(nonEditableForegroundColor.getRed()).append(",")
	     .append(nonEditableForegroundColor.getGreen()).append(",").append(nonEditableForegroundColor.getBlue()).append(")").toString();
     }
   }
}

/**
 * Catches non enabled background Color currently used by this ColorSettings
 * If bckcolor has been defined for this ColorSettings, that value
 * is returned, otherwise it asks for default value to Settings class.
 */
public Color getNonEnabledBackgroundColor()
{
    // Same lookup order as getCaretColor. The lightGray and black fallbacks for the non enabled
    // colors are not listed among the defaults in the class comment.
    if(nonEnabledBackgroundColor == null)
    {
      Object tempColor = Settings.getValueAt("nonEnabledBackgroundColor");
      if(tempColor instanceof Color)
      	return (Color)tempColor;
      return Color.lightGray;
    }
    else
    	return nonEnabledBackgroundColor;
}

public String getNonEnabledBackgroundColorString()
{
   if(nonEnabledBackgroundColor == null)
   {
   	 return "null";
   }
   else
   {
   	 Object tempColor = Settings.getValueAt("nonEnabledBackgroundColor");
     if(tempColor instanceof Color && nonEnabledBackgroundColor.equals((Color)tempColor))
     {
     	return "null";
     }
     else
     {
	     return new StringBuffer("new java.awt.Color(").append(nonEnabledBackgroundColor.getRed()).append(",")
	     .append(nonEnabledBackgroundColor.getGreen()).append(",").append(nonEnabledBackgroundColor.getBlue()).append(")").toString();
     }
   }
}

/**
 *  Catches non enabled foreground Color currently used by this ColorSettings
 *  It never retunrns null value.  If the value has
 *  been defined for this ColorSettings, that value is
 *  returned, otherwise it asks for default value to Settings class.
 */
public Color getNonEnabledForegroundColor()
{
    if(nonEnabledForegroundColor == null)
    {
      Object tempColor = Settings.getValueAt("nonEnabledForegroundColor");
      if(tempColor instanceof Color)
      	return (Color)tempColor;
      return Color.black;
    }
    else
    	return nonEnabledForegroundColor;
}

public String getNonEnabledForegroundColorString()
{
   if(nonEnabledForegroundColor == null)
   {
   	 return "null";
   }
   else
   {
   	 Object tempColor = Settings.getValueAt("nonEnabledForegroundColor");
     if(tempColor instanceof Color && nonEnabledForegroundColor.equals((Color)tempColor))
     {
     	return "null";
     }
     else
     {
	     return new StringBuffer("new java.awt.Color(").append(nonEnabledForegroundColor.getRed()).append(",")
	     .append(nonEnabledForegroundColor.getGreen()).append(",").append(nonEnabledForegroundColor.getBlue()).append(")").toString();
     }
   }
}

/**
 *  Catches optional background Color currently used by this ColorSettings
 *  It never retunrns null value.  If the value
 *  has been defined for this ColorSettings, that value is
 *  returned, otherwise it asks for default value to Settings class.
 */
public Color getOptionalBackgroundColor()
{
    if(optionalBackgroundColor == null)
    {
      Object tempColor = Settings.getValueAt("optionalBackgroundColor");
      if(tempColor instanceof Color)
      	return (Color)tempColor;
      return Color.white;
    }
    else
    	return optionalBackgroundColor;
}

public String getOptionalBackgroundColorString()
{
   if(optionalBackgroundColor == null)
   {
   	 return "null";
   }
   else
   {
   	 Object tempColor = Settings.getValueAt("optionalBackgroundColor");
     if(tempColor instanceof Color && optionalBackgroundColor.equals((Color)tempColor))
     {
     	return "null";
     }
     else
     {
	     return new StringBuffer("new java.awt.Color(").append(optionalBackgroundColor.getRed()).append(",")
	     .append(optionalBackgroundColor.getGreen()).append(",").append(optionalBackgroundColor.getBlue()).append(")").toString();
     }
   }
}

/**
 *  Catches optional foreground Color currently used by this ColorSettings
 *  It never retunrns null value.  If the value has been defined for this
 *  ColorSettings, that value is returned,
 *  otherwise it asks for default value to Settings class.
 */
public Color getOptionalForegroundColor()
{
    if(optionalForegroundColor == null)
    {
      Object tempColor = Settings.getValueAt("optionalForegroundColor");
      if(tempColor instanceof Color)
      	return (Color)tempColor;
      return Color.black;
    }
    else
    	return optionalForegroundColor;
}

public String getOptionalForegroundColorString()
{
   if(optionalForegroundColor == null)
   {
   	 return "null";
   }
   else
   {
   	 Object tempColor = Settings.getValueAt("optionalForegroundColor");
     if(tempColor instanceof Color && optionalForegroundColor.equals((Color)tempColor))
     {
     	return "null";
     }
     else
     {
	     return new StringBuffer("new java.awt.Color(").append(optionalForegroundColor.getRed()).append(",")
	     .append(optionalForegroundColor.getGreen()).append(",").append(optionalForegroundColor.getBlue()).append(")").toString();
     }
   }
}

/**
 * Catches Selection Background Color currently used by this ColorSettings
 * If bckcolor has been defined for this ColorSettings, that value
 * is returned, otherwise it asks for default value to Settings class.
 */
 public Color getSelectionBackgroundColor()
{
	if(selectionBackgroundColor == null)
	{
	  Object tempColor = Settings.getValueAt("selectionBackgroundColor");
	  if(tempColor instanceof Color)
	  	return (Color)tempColor;
	  // A new Color instance is built on each call, so compare results with equals, not ==. The
	  // values match the selection background default in the class comment.
	  return new Color(204, 204,255);//lavender color
	}
	else
		return selectionBackgroundColor;
 }

public String getSelectionBackgroundColorString()
{
   if(selectionBackgroundColor == null)
   {
   	 return "null";
   }
   else
   {
   	 Object tempColor = Settings.getValueAt("selectionBackgroundColor");
     if(tempColor instanceof Color && selectionBackgroundColor.equals((Color)tempColor))
     {
     	return "null";
     }
     else
     {
	     return new StringBuffer("new java.awt.Color(").append(selectionBackgroundColor.getRed()).append(",")
	     .append(selectionBackgroundColor.getGreen()).append(",").append(selectionBackgroundColor.getBlue()).append(")").toString();
     }
   }
}

/**
 * Catches Selection Foreground Color currently used by this ColorSettings
 * If the color has been defined for this ColorSettings, that value
 * is returned, otherwise it asks for default value to Settings class.
 */
 public Color getSelectionForegroundColor()
{
	if(selectionForegroundColor == null)
	{
	  Object tempColor = Settings.getValueAt("selectionForegroundColor");
	  if(tempColor instanceof Color)
	  	return (Color)tempColor;
	  return Color.black;
	}
	else
		return selectionForegroundColor;
 }

public String getSelectionForegroundColorString()
{
   if(selectionForegroundColor == null)
   {
   	 return "null";
   }
   else
   {
   	 Object tempColor = Settings.getValueAt("selectionForegroundColor");
     if(tempColor instanceof Color && selectionForegroundColor.equals((Color)tempColor))
     {
     	return "null";
     }
     else
     {
	     return new StringBuffer("new java.awt.Color(").append(selectionForegroundColor.getRed()).append(",")
	     .append(selectionForegroundColor.getGreen()).append(",").append(selectionForegroundColor.getBlue()).append(")").toString();
     }
   }
}
/**
 * Retrieves the current value for component of this ColorSettings
 *@return int. Returns the int value that corresponds to the
 *				TypeComponent defined for the SPField that contains
 *				this ColorSettings
 */
public int getTypeComponent()
{
  // Returns the stored value unchanged, which may be outside the SP constants if one was passed
  // in.
  return typeComponent;
}

/**
 * Returns a clone of this ColorSettings with all the same values
 *@return ColorSettings  the copy created by this method.
 */
public ColorSettings newCopy()
{
  // The copy is built through the setters, not by copying fields. Any color that equals the
  // Settings default at copy time becomes null in the copy, even if a constructor stored it
  // directly. The Color objects are shared between original and copy, not duplicated.
  ColorSettings newcs = new ColorSettings();
  newcs.setMandatoryBackgroundColor (mandatoryBackgroundColor);
  newcs.setMandatoryForegroundColor (mandatoryForegroundColor);
  newcs.setErrorBackgroundColor     (errorBackgroundColor);
  newcs.setErrorForegroundColor     (errorForegroundColor);
  newcs.setOptionalBackgroundColor  (optionalBackgroundColor);
  newcs.setOptionalForegroundColor  (optionalForegroundColor);
  newcs.setNonEditableBackgroundColor (nonEditableBackgroundColor);
  newcs.setNonEditableForegroundColor (nonEditableForegroundColor);
  newcs.setNonEnabledBackgroundColor (nonEnabledBackgroundColor);
  newcs.setNonEnabledForegroundColor (nonEnabledForegroundColor);
  newcs.setCaretColor (caretColor);
  newcs.setSelectionBackgroundColor (selectionBackgroundColor);
  newcs.setSelectionForegroundColor (selectionForegroundColor);
  // typeComponent is copied as stored, with no check against the SP constants.
  newcs.setTypeComponent             (typeComponent);
  return newcs;
}
/**
 * Set caretColor attribute to the given Color
 *@param 	c to be setted as caretColor
 *@see 	#getCaretColor()
*/
public void setCaretColor(Color c)
{
	// A color equal to the current Settings default is stored as null, not as itself. The field
	// therefore only ever holds a real override, and it keeps following Settings if that default
	// later changes. Passing null clears the override. Every setter below follows this same rule
	// under its own key.
	if(c != null && !c.equals(Settings.getValueAt("caretColor")))
		this.caretColor = c;
	else
		this.caretColor = null;
}
/**
 * Set errorBackgroundColor attribute to the given Color
 *@param 	c
 *@see 	#getErrorBackgroundColor
 */
public void setErrorBackgroundColor(Color c)
{

  if(c != null && !c.equals(Settings.getValueAt("errorBackgroundColor")))
		this.errorBackgroundColor = c;
	else
		this.errorBackgroundColor = null;
}
/**
 * Set errorForegroundColor attribute to the given Color
 *@param 	c
 *@see 	#getErrorForegroundColor
 */
public void setErrorForegroundColor(Color c)
{
  if(c != null && !c.equals(Settings.getValueAt("errorForegroundColor")))
		this.errorForegroundColor = c;
	else
		this.errorForegroundColor = null;
}
/**
 * Set mandatoryBackgroundColor attribute to the given Color
 *@param 	c
 *@see 	#getMandatoryBackgroundColor
 */
public void setMandatoryBackgroundColor (Color c)
{
  if(c != null && !c.equals(Settings.getValueAt("mandatoryBackgroundColor")))
		this.mandatoryBackgroundColor = c;
	else
		this.mandatoryBackgroundColor = null;
}
/**
 * Set mandatoryForegroundColor attribute to the given Color
 *@param 	c
 *@see 	#getMandatoryForegroundColor
 */
public void setMandatoryForegroundColor (Color c)
{
  if(c != null && !c.equals(Settings.getValueAt("mandatoryForegroundColor")))
		this.mandatoryForegroundColor = c;
	else
		this.mandatoryForegroundColor = null;
}
/**
 * Set nonEditableBackgroundColor attribute to the given Color
 *@param 	c
 *@see 	#getNonEditableBackgroundColor
 */
public void setNonEditableBackgroundColor (Color c)
{
  if(c != null && !c.equals(Settings.getValueAt("nonEditableBackgroundColor")))
		this.nonEditableBackgroundColor = c;
	else
		this.nonEditableBackgroundColor = null;
}
/**
 * Set nonEditableForeground Color attribute to the given Color
 *@param 	c
 *@see 	#getNonEditableForegroundColor
 */
public void setNonEditableForegroundColor (Color c)
{
  if(c != null && !c.equals(Settings.getValueAt("nonEditableForegroundColor")))
		this.nonEditableForegroundColor = c;
	else
		this.nonEditableForegroundColor = null;
}
/**
 * Set nonEnabledBackgroundColor attribute to the given Color
 *@param 	c
 *@see 	#getNonEnabledBackgroundColor
 */
public void setNonEnabledBackgroundColor (Color c)
{
  if(c != null && !c.equals(Settings.getValueAt("nonEnabledBackgroundColor")))
		this.nonEnabledBackgroundColor = c;
	else
		this.nonEnabledBackgroundColor = null;
}
/**
 * Set nonEnabledForeground Color attribute to the given Color
 *@param 	c
 *@see 	#getNonEnabledForegroundColor
 */
public void setNonEnabledForegroundColor (Color c)
{
  if(c != null && !c.equals(Settings.getValueAt("nonEnabledForegroundColor")))
		this.nonEnabledForegroundColor = c;
	else
		this.nonEnabledForegroundColor = null;
}
/**
 * Set optionalBackgroundColor attribute to the given Color
 *@param 	c
 *@see 	#getOptionalBackgroundColor
 */
public void setOptionalBackgroundColor (Color c)
{
  if(c != null && !c.equals(Settings.getValueAt("optionalBackgroundColor")))
		this.optionalBackgroundColor = c;
	else
		this.optionalBackgroundColor = null;
}
/**
 * Set optionalForeground Color attribute to the given Color
 *@param 	c
 *@see 	#getOptionalForegroundColor
 */
public void setOptionalForegroundColor (Color c)
{
  if(c != null && !c.equals(Settings.getValueAt("optionalForegroundColor")))
		this.optionalForegroundColor = c;
	else
		this.optionalForegroundColor = null;
}
/**
 * Set selectionBackgroundColor attribute to the given Color
 *@param 	c  selectionBackgroundColor to be set
 *@see #getSelectionBackgroundColor
 */
public void setSelectionBackgroundColor (Color c)
{
  if(c != null && !c.equals(Settings.getValueAt("selectionBackgroundColor")))
		this.selectionBackgroundColor = c;
	else
		this.selectionBackgroundColor = null;
}

/**
 * Set selectionForegroundColor attribute to the given Color
 *@param 	c  the selectionForegroundColor to be set
 *@see #getSelectionForegroundColor
 */
public void setSelectionForegroundColor (Color c)
{
  if(c != null && !c.equals(Settings.getValueAt("selectionForegroundColor")))
		this.selectionForegroundColor = c;
	else
		this.selectionForegroundColor = null;
}

/**
 * Sets the Value for typeComponent
 *@param 	typeComponent typeComponent to be set
 *@see #getTypeComponent
 */
public void setTypeComponent(int typeComponent)
{
  // Any int is accepted. Only this field changes; no color is reset when the type changes.
  this.typeComponent = typeComponent;
}

}/* endclass ColorSettings */
