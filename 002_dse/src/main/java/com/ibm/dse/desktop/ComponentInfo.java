package com.ibm.dse.desktop;

import java.awt.Dimension;
import java.awt.Point;

/**
 * Internally defined type
 * Contains informations (size and location) about a component 
 */
public class ComponentInfo {

    private static final String COPYRIGHT =
        "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
	
  private static void versionMarker() {
  }

  /**
   * Both stay null until the first set call, so getters may return null.
   */
  private Point location = null;
  private Dimension size = null;

 /**
  * Returns the location of the component  
  */
  public Point getLocation() {
	// The stored Point itself is returned, so a caller changing it changes this info.
	return location;
  }
 /**
  * Returns the size of the component 
  */
  public Dimension getSize() {
	return size;
  }
 /**
  * Sets the location of the component
  */
  public void setLocation(Point newLocation) {
	// The coordinates are copied into a Point owned by this object, so later changes to the
	// argument do not affect it. A null argument throws NullPointerException.
	if (location == null)
	location = new Point();
	location.x = newLocation.x;
	location.y = newLocation.y;
  }

 /**
  * Sets the size of the component 
  */
  public void setSize(Dimension newSize) {
	if (size == null)
	size = new Dimension();
	size.width = newSize.width;
	size.height = newSize.height;
  }
}
