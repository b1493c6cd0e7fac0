/*
 * A task-launcher button that shows an icon in place of text: the constructor blanks the inherited
 * text, and setIconName sets the icon to the desktop's image of that name.
 */
package com.ibm.dse.desktop;

public class IconButton
    extends TaskLauncherButton
	{

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

	public IconButton()
		{
		super();
		//remove name convention to display icon image
		setText("");
		}

	public void setIconName(java.lang.Object iconName)
		{
		setIcon(Desktop.getDesktop().getImageIcon(iconName));
		}

}
