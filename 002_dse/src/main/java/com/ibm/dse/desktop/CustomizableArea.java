package com.ibm.dse.desktop;

import com.ibm.dse.gui.EmbeddedPanel;
import javax.swing.JComponent;
import javax.swing.border.BevelBorder;

import java.awt.LayoutManager;

/**
 * Internal type
 */
public class CustomizableArea 
    extends EmbeddedPanel
    implements DesktopComponent
{
        
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

    /**
     * Constructs an CustomizableArea that is the default implementation of 
     * DesktopComponent interface.
     * This class is used by the DesktopManager to build these panels. 
     * The CustomizableArea is extended from SpPanel.
     */
    public CustomizableArea()
    {
        super();
        // Only the no-argument constructor adds the raised bevel border. The other constructors
        // leave the border unset.
        setBorder(new BevelBorder(BevelBorder.RAISED));
    }
    
    /**
     * Constructs an CustomizableArea withe the specified layout manager.
     *
     * @param layout. A LayoutManager which manages the components of the panel.
     *                  
     */
    public CustomizableArea(LayoutManager layout)
    {
        super(layout);
    }
    
    /**
     * Constructs an CustomizableArea with the specified layout manager and the
     * specified background.
     *
     * @param layout. A LayoutManager which manages the components of the panel.
     * @param transparent. true to set a transparent background, otherwise false.
     *                  
     */
    public CustomizableArea(LayoutManager layout, boolean transparent)
    {
        super(layout, transparent);
    }
    
    /**
     * Constructs an CustomizableArea with the specified background.
     *
     * @param isOpaque. the background setting passed to the panel.
     *                  
     */
    public CustomizableArea(boolean isOpaque)
    {
        super(isOpaque);
    }
  private static void versionMarker() {
  }

/** 
 * Add a new component to the CustomizableArea
 */    
public void add(Object component) {

	JComponent newComponent = (JComponent) component;

	if (newComponent.getName() != null) {
		Desktop.getDesktop().getNamedComponents().put(newComponent.getName(), newComponent);
	}

	// These branches are exclusive. A TaskLauncher is never also checked as a MessageArea or an
	// ExitButton.
	if (component instanceof TaskLauncher) {
		Desktop.getDesktop().addTaskInfo((TaskLauncher) component);
	}
	else if ((newComponent instanceof MessageArea) && (newComponent.getName() != null)
		&& (newComponent.getName().equals("MessageText"))) {
		// Only a MessageArea named exactly "MessageText" becomes the desktop's message field.
		// Other MessageAreas are only registered by name.
		Desktop.getDesktop().setMessageTextField((MessageArea) component);
	}
	else if (newComponent instanceof ExitButton) {
		// The fixed key "ExitButton" is stored whatever the button's own name is.
		// DSETaskButton.openTask looks the button up under this key to disable it.
		Desktop.getDesktop().getNamedComponents().put("ExitButton", component);
	}
	newComponent.setBounds (newComponent.getX(), newComponent.getY(), newComponent.getWidth(), newComponent.getHeight());
	super.add(newComponent.getName(), newComponent);
}
/** 
 * set the height
 */    
public void setHeight(Object height) {
	setSize(getWidth(), (new Integer (((String) height))).intValue());
}
/** 
 * set JComponent identification
 */    
public void setId(Object value) {
	// The String cast makes the call resolve to setName(String), not to this Object overload, so
	// it does not recurse.
	setName((String) value);
}
/** 
 * set JComponent identification
 */    
public void setName(Object value) {
	// The cast selects setName(String). Without it, this method would call itself endlessly.
	setName((String) value);
}
/** 
 * set the width
 */    
public void setWidth(Object width) {
	setSize((new Integer (((String) width))).intValue(), getHeight());
}
}
