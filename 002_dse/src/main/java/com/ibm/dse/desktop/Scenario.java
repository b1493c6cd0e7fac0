package com.ibm.dse.desktop;

import com.ibm.dse.gui.EmbeddedPanel;

import java.awt.LayoutManager;
import java.awt.event.KeyEvent;

/**
 * Contains buttonRows and menuButtonRows.
 */
public class Scenario extends EmbeddedPanel implements DesktopComponent {

    private static final String COPYRIGHT = "Licensed Materials - Property of " +
                                            "Sample Vendor " +
                                            "(C) Copyright Sample Vendor 1999, 2000 All Rights Reserved. " +
                                            "US Government Users Restricted Rights - " +
                                            "Use, duplication or disclosure restricted by " +
                                            "GSA ADP Schedule Contract with Sample Vendor ";

    private String label = "";
    /**
     * Next free y for ButtonRows and MenuButtonRows. The two stacks advance independently.
     */
    protected int nextButtonRowY = 0;
    protected int nextMenuButtonRowY = 0;
    private String hotKey = null;
public Scenario() {
    super();
}
public Scenario(LayoutManager layout) {
    super(layout);
}
public Scenario(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
}
public Scenario(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
}

/*
 * Causes this Scenario object to add a new child ButtonRow or MenuButtonRow object.
 */
public void add(Object object) {
    if (object instanceof ButtonRow) {
        ButtonRow buttonRow = (ButtonRow)object;
        // ButtonRows stack from the top at the left edge. With heights 30 and 25, the second row
        // goes at y 30 and the third at y 55.
        buttonRow.setLocation(0, nextButtonRowY);
        // Uses the Container add(String, Component) form, with the row's own name. Objects of
        // other types are ignored.
        this.add(buttonRow.getName(), buttonRow);
        nextButtonRowY = nextButtonRowY + buttonRow.getHeight();
    }
    else if (object instanceof MenuButtonRow) {
        MenuButtonRow menuButtonRow = (MenuButtonRow) object;
        // The right alignment uses this panel's width at the time of adding; a later resize does
        // not move the row.
        menuButtonRow.setLocation(this.getWidth()-menuButtonRow.getWidth()-8, 
                    nextMenuButtonRowY);
// The MenuButtonRows are positioned along the right hand side,
// 8 pixels from the edge.
        this.add(menuButtonRow.getName(), menuButtonRow);
        nextMenuButtonRowY = nextMenuButtonRowY + menuButtonRow.getHeight();
    }
}
/**
 * Returns the hotKey.
 * @return java.lang.String
 */
public java.lang.String getHotKey() {
    return hotKey;
}

/*
 * Return the label that corresponds to this Scenario object.
 */
public String getLabel() {
    return label;
}

/**
 * Key events are ignored by this component.
 */
public void key(KeyEvent aKeyEvent) {
}

/**
 * Sets the hotKey.
 * @param hotKey The hotKey to set
 */
public void setHotKey(Object hotKey) {
    this.hotKey = (String) hotKey;
}

/**
 * Sets the label to the string specified.
 */
public void setLabel( Object newLabel) {

    // Check if this is the first setting.
    if (label.equals(""))
        label = (String)newLabel;
    else {

        // Update the tab title in the parent ScenarioArea.
        int index = ((ScenarioArea)this.getParent()).indexOfTab(label);
        // The tab index is looked up by the old label before it is replaced. The parent must be a
        // ScenarioArea, and indexOfTab gives -1 if no tab has that title. The first setting needs
        // no parent, so it can happen before the Scenario is added.
        label = (String)newLabel;
        ((ScenarioArea)this.getParent()).setTitleAt(index, label);
    }
}
}
