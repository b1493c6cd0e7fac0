package com.ibm.dse.desktop;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.Hashtable;

/**
 * Scales each child from the bounds it had when first seen, by the ratio of the current container
 * size to the reference size.
 */
public class NewGridLayout implements LayoutManager {

    private static final String COPYRIGHT = "Licensed Materials - Property of " +
                                            "Sample Vendor " +
                                            "(C) Copyright Sample Vendor 2000 All Rights Reserved. " +
                                            "US Government Users Restricted Rights - " +
                                            "Use, duplication or disclosure restricted by " +
                                            "GSA ADP Schedule Contract with Sample Vendor ";

    private int oldWidth = 0;
    private int oldHeight = 0;
    /**
     * Keyed by component. Entries are added on first layout and never removed.
     */
    private Hashtable componentList = new Hashtable();
    private boolean reflection = false;

/** 
 * Creates a NewGridLayout based on the current size of the desktop.
 */

public NewGridLayout() {
    // Desktop.getDesktop() must return a component here, or construction fails.
    oldWidth  = ((java.awt.Component)Desktop.getDesktop()).getSize().width;
    oldHeight = ((java.awt.Component)Desktop.getDesktop()).getSize().height;
}

/** 
 * Creates a NewGridLayout based on the current size of the given container.
 * @pre container != null
 */
public NewGridLayout(Container container) { 
    oldWidth = container.getSize().width;
    oldHeight = container.getSize().height;
}

public void addLayoutComponent(String name, Component component) {}

public Hashtable getComponentList() {
    return componentList;
}

/**
 * Lays out the specified Container.
 * Container's components are placed relative to the current size of the Container.
 */
public void layoutContainer(Container container) {

    Component nextComponent = null;
    int newWidth = container.getSize().width;
    int newHeight = container.getSize().height;
    if (oldWidth == 0 || oldHeight == 0) {
        setSize(container.getSize());
        if (oldWidth == 0 || oldHeight == 0) {
            return;
        }
    }
    for (int i=0; i<container.getComponents().length;i++) {
        nextComponent = container.getComponent(i);
        ComponentInfo info;

// At the first time save the size & location properties
        if (getComponentList().containsKey(nextComponent)) {
            info = (ComponentInfo)getComponentList().get(nextComponent);
        }
        else {
            // Bounds are recorded once. Later layouts scale from this record rather than from
            // current bounds, so truncation does not build up across resizes.
            info = new ComponentInfo();
            info.setSize(nextComponent.getSize());
            info.setLocation(nextComponent.getLocation());
            getComponentList().put(nextComponent, info);
        }
        // Multiplying before dividing keeps precision. With a reference width of 800 and a
        // container width of 1000, x 40 becomes 50 and width 200 becomes 250. A zero reference
        // width or height is first replaced by the current container size.
        nextComponent.setBounds(
                (info.getLocation().x * newWidth / oldWidth), 
                (info.getLocation().y * newHeight / oldHeight), 
                (info.getSize().width * newWidth / oldWidth), 
                (info.getSize().height * newHeight / oldHeight));
        nextComponent.repaint();
    }
    // The layout may run with no desktop (the container constructor); the desktop refresh happens
    // only when one exists.
    if (Desktop.getDesktop() != null) {
        Desktop.getDesktop().getWorkingArea().setVisualMode();
        Desktop.getDesktop().getTaskArea().relocateTasks();
    }
}

public Dimension minimumLayoutSize(Container parent) {
    return null;
}

public Dimension preferredLayoutSize(Container container) {
    return container.getSize();
}

public void removeLayoutComponent(Component component) {}

public void setComponentList(Hashtable componentList) {
    this.componentList = componentList;
}

/**
 * Sets the reference size of the container for this layout.
 */
public void setSize(Dimension newSize) {
    // Recorded bounds are scaled against this new reference from the next layout on.
    oldHeight = newSize.height;
    oldWidth = newSize.width;
}
}
