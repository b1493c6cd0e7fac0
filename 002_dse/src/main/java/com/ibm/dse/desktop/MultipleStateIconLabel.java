package com.ibm.dse.desktop;

import javax.swing.Icon;

import java.util.Hashtable;

/**
 * A label that can contain a label and an image icon.
 * This class is an extension of the IconLabel, enhanced to support multiple states.
 * Each state has a name, and an associated icon.
 */
public class MultipleStateIconLabel extends IconLabel implements DesktopComponent {

    private static final String COPYRIGHT = "Licensed Materials - Property of " +
                                            "Sample Vendor " +
                                            "(C) Copyright Sample Vendor 1999, 2000 All Rights Reserved. " +
                                            "US Government Users Restricted Rights - " +
                                            "Use, duplication or disclosure restricted by " +
                                            "GSA ADP Schedule Contract with Sample Vendor ";

    /**
     * Maps each state name to its icon and is filled by add.
     */
    protected Hashtable states = new Hashtable();
public MultipleStateIconLabel() {
    super();
}
public MultipleStateIconLabel(Icon icon) {
    super(icon);
}
public MultipleStateIconLabel(String text) {
    super(text);
}

/**
 * Adds an IconState object to this component.
 * The object added will have a name and icon associated with it,
 * which can be referenced by the code.
 */
public void add(Object newState) {
    // Objects other than IconState are ignored. A repeated name replaces the earlier icon, and
    // Hashtable rejects a null name or icon with NullPointerException.
    if(newState instanceof IconState) {
        IconState iconState = (IconState)newState;
        this.states.put(
                iconState.getName(), 
                Desktop.getDesktop().getImageIcon(iconState.getIcon()));
    }
}

public void setId(Object value) {
    this.setName((String) value);
}

/**
 * Sets the name of the value object.
 */
public void setName(Object value) {

    this.setName((String) value);
}

/**
 * Sets the state of this label.
 * The associated icon will be set also.
 */
public void setState(String stateName) {
    // An unknown state name gets null from the table, so the icon is cleared.
    super.setIcon((Icon)this.states.get(stateName));
}
}
