package com.ibm.dse.desktop;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Support to build a language combobox of the workbench.
 */
public class LanguageBox
    extends JComboBox
    implements ActionListener
{

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

	/**
	 * The prefix makes "Language" the first item. Selecting that item is ignored, and after a real
	 * choice the box goes back to it.
	 */
	private java.lang.String languages = "Language,";
	private int width = 0;
	private int height = 0;
	private int y;
	private int x;
/**
 * LanguageBox constructor comment.
 */
public LanguageBox()
{
	super();
}
/**
 * LanguageBox constructor comment.
 * @param items java.lang.Object[]
 */
public LanguageBox(java.lang.Object[] items)
{
	super(items);
}
/**
 * LanguageBox constructor comment.
 * @param aModel ComboBoxModel
 */
public LanguageBox(ComboBoxModel aModel)
{
	super(aModel);
}
/**
 * LanguageBox constructor comment.
 * @param items java.util.Vector
 */
public LanguageBox(Vector items)
{
	super(items);
}
/**
 * Listener of combobox
 */
public void actionPerformed(ActionEvent e)
{
	if (e.getSource() == this)
		connEtoC1(e);
	return;
}
/**
 * Set the corresponding language to the one selected.
 */
private void connEtoC1(ActionEvent arg1)
{

	try
	{
		String languageSelected = (String) getSelectedItem();
		// A null selection throws here. The exception goes to handleException, which reports it.
		if (!languageSelected.equals("Language"))
		{
			// Sets the language, applies the desktop attributes again in it, then redraws the working area.
			Desktop.getDesktop().setDesktopLocale(new java.util.Locale(languageSelected));
			Desktop.getDesktop().regenerate();
			Desktop.getDesktop().getWorkingArea().reWrite();
			((JComboBox) this).setSelectedIndex(0);
		}
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
		if (getItemCount() > 0)
			((JComboBox) this).setSelectedIndex(0);
	}
}
/**
 * Get component's height
 * @return int
 */
public int getHeight()
{
	// These getters override Component and return the stored values, not the actual bounds.
	// initialize() feeds them to setBounds.
	return height;
}
/**
 * Return the languages property value.
 * Languages separated by comma
 * @return java.lang.String
 */
public java.lang.String getLanguages()
{
	return languages;
}
/**
 * Get component's width
 * @return int
 */
public int getWidth()
{
	return width;
}
/**
 * Get x coordinate 
 * of upper-left corner of combobox.
 * @return int
 */
public int getX()
{
	return x;
}
/**
 * Get y coordinate 
 * of upper-left corner of combobox.
 * @return int
 */
public int getY()
{
	return y;
}
/**
 * Handle exception of combobox.
 */
private void handleException(Throwable exception)
{
	exception.printStackTrace();
}
/**
 * Initialize di connessioni.
 */
private void initConnections()
{
	String languageTo = null;
	StringTokenizer languageToken = new StringTokenizer(getLanguages(), ",");
	// languageTo is never assigned, so every token is added. StringTokenizer skips empty tokens,
	// so ",," adds nothing.
	while (languageTo == null && languageToken.hasMoreTokens())
	{
		((JComboBox) this).addItem(languageToken.nextToken());
	}
	this.addActionListener((ActionListener) this);
}
/**
 * Initialize combobox.
 */
private void initialize()
{
	initConnections();
	// The bounds come from setX, setY, setWidth and setHeight, so those must be called before
	// setLanguages. Otherwise the box is placed at 0,0 with size 0.
	setBounds(getX(), getY(), getWidth(), getHeight());
	((JComboBox) this).setEditable(false);
}
/**
 * Set height of combobox.
 * @param h height
 */
public void setHeight(Object h)
{
	// The value must be a String holding a decimal integer.
	height = new Integer((String) h).intValue();
}
/**
 * Set the languages to be be chosen
 * Languages separated by comma.
 * @param languages is a string that represents languages to choose.
 */
public void setLanguages(Object languages)
{
	// The value is appended after the prefix, for example "en,es" gives "Language,en,es" and the
	// items Language, en, es. Every call runs initialize() again, which adds the items and the
	// listener once more.
	this.languages += (String) languages;
	initialize();
}
/**
 * Set width of combobox.
 * @param w width 
 */
public void setWidth(Object w)
{
	width = new Integer((String) w).intValue();
}
/**
 * Set x coordinate 
 * of upper-left corner of combobox.
 * @param x coordinate corner
 */
public void setX(Object x)
{
	this.x = new Integer((String) x).intValue();
}
/**
 * Set y coordinate 
 * of upper-left corner of combobox.
 * @param y coordinate corner
 */
public void setY(Object y)
{
	this.y = new Integer((String) y).intValue();
}
}
