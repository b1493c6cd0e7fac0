package com.ibm.dse.desktop;

import com.ibm.dse.gui.EmbeddedPanel;
import javax.swing.JComponent;

import java.awt.LayoutManager;

/**
 *
 * A row of menu buttons.
 *
 */
public class MenuButtonRow extends EmbeddedPanel implements DesktopComponent {
protected int hSpace = 0;
/**
 * Every bean is placed at this y coordinate.
 */
protected int vSpace = 0;
/**
 * Left edge of the last placed bean.
 */
protected int nextX = 0;
/**
 * True once the first bean has been placed.
 */
private boolean beanPlaced = false;
private static final String COPYRIGHT =
"Licensed Materials - Property of Example Corp 5648-D89 " +
"(C) Copyright Example Corp. 1999, 2000 All Rights Reserved. " +
"US Government Users Restricted Rights - Use, duplication or " +
"disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
/**
 *
 * Constructor for class.
 *
 */
public MenuButtonRow() {}
/**
 *
 * Constructor for class.
 *
 * @param newLayout java.awt.LayoutManager	--> A layout manager for the component
 *
 */
public MenuButtonRow(LayoutManager newLayout) {
  super(newLayout);
}
/**
 *
 * Constructor for class.
 *
 * @param newLayout java.awt.LayoutManager	 	--> A layout manager for the component.
 * @param isDoubleBuffered boolean	 	--> A Boolean indicating whether the component is double-buffered.
 *
 */
public MenuButtonRow(LayoutManager newLayout, boolean isDoubleBuffered) {
  super(newLayout,isDoubleBuffered);
}
/**
 *
 * Constructor for class.
 *
 * @param isDoubleBuffered boolean	 	--> A Boolean indicating whether the component is double-buffered.
 *
 */
public MenuButtonRow(boolean isDoubleBuffered) {
  super(isDoubleBuffered);
}
/**
 * Adds a Bean to the left of the last added Bean, separated
 * by horizontal and vertical space values defined for this component.
 *
 * @param objectBean java.lang.Object --> A menu element (bean entry)
 */
public void add(Object objectBean) {
  // Beans are placed right to left, starting from the panel's right edge, so the width must be set
  // before the first add. Example: a width of 400, hSpace 5 and beans 100 wide put the first bean
  // at x 295 and the second at x 190.
  if (!beanPlaced) {
    nextX = getWidth();
    beanPlaced = true;
  }
  // The bean must be a JComponent whose size is already set, since its width decides its position.
  JComponent newComponent = (JComponent)objectBean;

  // Adjust for hSpace and length of component
  nextX -= hSpace;
  nextX -= newComponent.getWidth();
  newComponent.setLocation(nextX, vSpace);
  // The bean's name is passed as the layout constraint.
  super.add(newComponent.getName(), newComponent);
}
/**
 * Sets the height of the component to the height value specified in the supplied String.
 *
 * @param newValue java.lang.String --> Height of component in pixels
 */
public void setHeight(Object newValue) {
  this.setSize(this.getWidth(), (new java.lang.Integer((String)newValue)).intValue());
}
/**
 * Sets the horizontal space separating bean buttons to the value specified in the supplied String.
 *
 * @param newValue java.lang.String	 	--> Space setting in pixels
 */
public void setHSpace(Object newValue) {
  hSpace = (new java.lang.Integer((String)newValue)).intValue();
}
/**
 * Sets the vertical space separating bean buttons to the value specified in the supplied String.
 *
 * @param newValue java.lang.String	 	--> Space setting in pixels
 */
public void setVSpace(Object newValue) {
  vSpace = (new java.lang.Integer((String)newValue)).intValue();
}
/**
 * Sets the width of the component to the width value specified in the supplied String.
 *
 * @param newValue java.lang.String	 	--> Width of component in pixels
 */
public void setWidth(Object newValue) {
  this.setSize((new java.lang.Integer((String)newValue)).intValue(), this.getHeight());
}
}
