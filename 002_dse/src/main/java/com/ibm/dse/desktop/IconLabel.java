package com.ibm.dse.desktop;

import javax.swing.Icon;

/**
 * Label whose icon can be set from the name of a desktop image. The constructors only pass their
 * arguments to Label.
 */
public class IconLabel
    extends com.ibm.dse.desktop.Label
	{

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
	/**
	 * IconLabel constructor comment.
	 */
	public IconLabel()
		{
		super();
		}
	/**
	 * IconLabel constructor comment.
	 * @param image Icon
	 */
	public IconLabel(Icon image)
		{
		super(image);
		}
	/**
	 * IconLabel constructor comment.
	 * @param image Icon
	 * @param horizontalAlignment int
	 */
	public IconLabel(Icon image, int horizontalAlignment)
		{
		super(image, horizontalAlignment);
		}
	/**
	 * IconLabel constructor comment.
	 * @param text java.lang.String
	 */
	public IconLabel(String text)
		{
		super(text);
		}
	/**
	 * IconLabel constructor comment.
	 * @param text java.lang.String
	 * @param horizontalAlignment int
	 */
	public IconLabel(String text, int horizontalAlignment)
		{
		super(text, horizontalAlignment);
		}
	/**
	 * IconLabel constructor comment.
	 * @param text java.lang.String
	 * @param icon Icon
	 * @param horizontalAlignment int
	 */
	public IconLabel(String text, Icon icon, int horizontalAlignment)
		{
		super(text, icon, horizontalAlignment);
		}
	/**
	 * Set the icon of the label from the desktop image of that name.
	 * @param iconName name of the image
	 */
	public void setIconName(java.lang.Object iconName)
		{
		// The name is passed to the desktop as given. The label shows whatever icon the desktop
		// returns.
		setIcon(Desktop.getDesktop().getImageIcon(iconName));
		}

}
