package com.ibm.dse.desktop;

public class IconState {
private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
  private java.lang.String name = null;
  private java.lang.String icon = null;
/**
 * Return the icon property value.
 * @return icon
 */
public java.lang.String getIcon() {
 return icon;
}
/**
 * Return the state property value.
 * @return String name
 */
public String getName() {
 return name;
}
/**
 * Set the icon property value.
 * @param icon Object
 */
public void setIcon(Object icon) {
 // Any value that is not a String throws ClassCastException.
 this.icon = (String) icon;
}
/**
 * 
 * @param id String
 */
public void setId(Object id) {
 // setId and setName both write name, so the later call wins.
 this.name = (String) id;
}
/**
 * Set the state property value.
 * @param state String.
 */
public void setName(Object state) {
 this.name = (String) state;
}
}
