package com.ibm.dse.desktop;

import com.ibm.dse.gui.EmbeddedPanel;
import javax.swing.JComponent;

import java.awt.LayoutManager;

/**
 * Internal type
 */
public class ButtonRow 
    extends EmbeddedPanel
    implements DesktopComponent
{
        
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

    /**
     * Constructs a ButtonRow that is the default implementation of the
     * DesktopComponent interface. This class is used by the DesktopManager to
     * build these panels. The ButtonRow is extended from SpPanel.
     */
    public ButtonRow()
    {
        super();
    }
    
    /**
     * Constructs a ButtonRow with the specified layout manager.
     *
     * @param layout. A LayoutManager which manages the components of the panel.
     * 					
     */
    public ButtonRow(LayoutManager layout)
    {
        super(layout);
    }
    
    /**
     * Constructs a ButtonRow with the specified layout manager and the specified background.
     *
     * @param layout. A LayoutManager which manages the components of the panel.
     * @param transparent. true to set a transparent background, otherwise false.
     * 					
     */
    public ButtonRow(LayoutManager layout, boolean transparent)
    {
        super(layout, transparent);
    }
    
    /**
     * Constructs a ButtonRow with the specified background.
     *
     * @param isOpaque. the background setting passed to the panel.
     * 					
     */
    public ButtonRow(boolean isOpaque)
    {
        super(isOpaque);
    }
    
    private static void versionMarker()
    {
    }

    /**
     * Only components added after setHSpace or setVSpace use the new spacing. nextX is the right
     * edge of the last added component; nothing here resets it, so removing a component leaves a
     * gap.
     */
    protected int hSpace = 0;
    protected int vSpace = 0;
    protected int nextX = 0;
/** 
 * Add a new component to the ButtonRow
 */    
public void add(Object component) {

	// A component that is not a JComponent fails here with a ClassCastException, before anything
	// is registered.
	JComponent newComponent = (JComponent) component;

	// A later component with the same name replaces the earlier one in the desktop's name map.
	if (newComponent.getName() != null) {
		Desktop.getDesktop().getNamedComponents().put(newComponent.getName(), newComponent);
	}

	if (component instanceof TaskLauncher) {
		Desktop.getDesktop().addTaskInfo((TaskLauncher) component);
	}
	// Position the button on the ButtonRow
	nextX += hSpace;
	// Components are laid out left to right, with hSpace before each one and vSpace as the top
	// edge of all of them. Example: with hSpace 5 and widths 100 and 80, the first goes at x=5 and
	// the second at x=110, and nextX ends at 190.
	newComponent.setLocation(nextX, vSpace);
	super.add(newComponent.getName(), newComponent);
	nextX += newComponent.getWidth();
}
/** 
 * setHeight
 */    
public void setHeight(Object height) {
	// The value must be a String holding an integer, or this throws ClassCastException or
	// NumberFormatException. The current width is kept.
	setSize(getWidth(), (new Integer (((String) height))).intValue());
}
/** 
 * setHSpace
 */    
public void setHSpace(Object space) {
	// Same String-to-int rule as setHeight.
	hSpace =  (new Integer (((String) space))).intValue();
}
/** 
 * setVSpace
 */    
public void setVSpace(Object space) {
	vSpace =  (new Integer (((String) space))).intValue();
}
/** 
 * setWidth
 */    
public void setWidth(Object width) {
	setSize((new Integer (((String) width))).intValue(), getHeight());
}
}
