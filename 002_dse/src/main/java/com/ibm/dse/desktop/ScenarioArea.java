/*
 * Shows Scenario panels as the tabs of a tabbed pane and lets a hot key jump to a tab. When add
 * receives a Scenario, it registers that scenario's hot key with the action command
 * "HotKeyPressed" followed by the label, and actionPerformed maps that command back to the tab.
 * The pane listens to its own key and mouse events: a down arrow is re-sent as Tab, and a click
 * moves the focus. Errors in these handlers are passed to Desktop.showTraceMessage.
 */
package com.ibm.dse.desktop;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;

/**
 * Scenario Area
 */
public class ScenarioArea extends JTabbedPane implements DesktopComponent, ActionListener, KeyListener, MouseListener {

    private static final String COPYRIGHT = "Licensed Materials - Property of " +
                                            "Sample Vendor " +
                                            "(C) Copyright Sample Vendor 1999, 2000 All Rights Reserved. " +
                                            "US Government Users Restricted Rights - " +
                                            "Use, duplication or disclosure restricted by " +
                                            "GSA ADP Schedule Contract with Sample Vendor ";

    public ScenarioArea() {
        super();
        initialize();
    }
/**
 * This constructor skips initialize, so the pane gets no border, name, size or mouse and key
 * listeners.
 */
public ScenarioArea(int tabPlacement) {
    super(tabPlacement);
}
/**
 * Invoked when an action occurs.
 */
public void actionPerformed(ActionEvent newEvent) {
    String actionCommand = newEvent.getActionCommand();
    if (actionCommand != null) {
        // Tokens split on whitespace, which is why add replaces spaces in the label with
        // underscores: a label "Loan Accounts" is registered as "HotKeyPressed Loan_Accounts",
        // which has exactly two tokens.
        StringTokenizer tokenizer = new StringTokenizer(actionCommand);
        if ((tokenizer.countTokens() == 2) && (tokenizer.nextToken().equals("HotKeyPressed"))) {
            boolean found = false;
            int index = 0;
            Component tabComponent = null;
            String label = tokenizer.nextToken();
            // Each tab label gets the same underscore replacement before it is compared, and the
            // scan stops at the first match; a command that matches no tab does nothing.
            while ((index < this.getTabCount()) && (found == false)) {
                tabComponent = this.getComponentAt(index);
                if ((tabComponent instanceof Scenario) && (((Scenario) tabComponent).getLabel().replace(' ', '_').equals(label))) {
                    this.setSelectedComponent(tabComponent);
                    tabComponent.requestFocus();
                    // Right after the focus request, a synthetic Tab press is sent through this
                    // pane's own key processing.
                    this.processKeyEvent(new KeyEvent(this, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_TAB));
                    found = true;
                }
                index++;
            }
        }
    }
}
/*
 * Add a Scenario object to the ScenarioArea of which this is a child object.
 */
public void add(Object object) {

    if (object instanceof Scenario) {

        Scenario scenario = (Scenario)object;
        // The hot key is read only here, so it must be set on the scenario before it is added.
        if (scenario.getHotKey() != null)
            this.registerKeyboardAction( this,
                "HotKeyPressed " + scenario.getLabel().replace(' ', '_'),
                 Desktop.getKeyStroke(scenario.getHotKey()),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The tab title is the label at add time; Scenario.setLabel later finds the tab again
        // through indexOfTab with its old label.
        this.insertTab(scenario.getLabel(), null, scenario, null, this.getTabCount());
        this.setSelectedComponent((Component)object);
        // Selecting the new tab and then the first component leaves the first tab selected after
        // every add.
        this.setSelectedComponent(this.getComponents()[0]);
    }
}
/**
 * Forwards a key press to scenarioArea_KeyPressed.
 */
private void connEtoC1(KeyEvent e) {
    try {
        this.scenarioArea_KeyPressed(e);
    }
    catch (Throwable t) {
        handleException(t);
    }
}
/**
 * Moves the focus to the clicked component and repaints.
 */
private void connEtoM1(MouseEvent e) {
    try {
        ((Component)e.getSource()).requestFocus();
        this.repaint();
    }
    catch (Throwable t) {
        handleException(t);
    }
}
/**
 * Handle an exception
 */
private void handleException( Throwable thisException ) {
    Desktop.showTraceMessage(512, 8, "Error in ScenarioArea instance.", thisException);
}
/**
 * Registers the mouse and keyboard listener.
 */
private void initConnections() {
    this.addMouseListener(this);
    this.addKeyListener(this);
}
/**
 * Initializes the class.
 */
private void initialize() {
    this.setBorder(new BevelBorder(BevelBorder.RAISED));
    this.setName("ScenarioArea");
    this.setSize(160, 120);
    this.initConnections();
}
/**
 * Key pressed
 */
public void keyPressed(KeyEvent newEvent) {
    // Only key events that come from the pane itself are handled, not those from the scenarios
    // inside it.
    if (newEvent.getSource() == this) {
        connEtoC1(newEvent);
    }
}
/**
 * Key released
 */
public void keyReleased(KeyEvent newEvent) {
}
/**
 * Key Typed
 */
public void keyTyped(KeyEvent newEvent) {
}
/**
 * Starts the application.
 */
public static void main(String[] args) {
    try {

        // Shows this component in a stand alone frame.
        JFrame frame = new JFrame();
        // The no-argument constructor runs initialize, so the frame takes its 160 by 120 starting
        // size.
        Component scArea = new ScenarioArea();
        frame.getContentPane().add("Center", scArea);
        frame.setSize(scArea.getSize());
        frame.setVisible(true);
    }
    catch (Throwable thisException) {
        Desktop.showTraceMessage(512, 8, "Error occurred in main() of ScenarioArea.", thisException);
    }
}
/**
 * Mouse Clicked
 */
public void mouseClicked(MouseEvent newEvent) {
    if (newEvent.getSource() == this) {
        connEtoM1(newEvent);
    }
}
public void mouseEntered(MouseEvent newEvent) {}
public void mouseExited(MouseEvent newEvent) {}
public void mousePressed(MouseEvent newEvent) {}
public void mouseReleased(MouseEvent newEvent) {}
/**
 * Turns a down arrow key event into a Tab key event.
 */
public void scenarioArea_KeyPressed(KeyEvent newEvent) {
    // The Tab event keeps the original event id and time, but its modifiers are cleared to 0.
    if (KeyEvent.VK_DOWN == newEvent.getKeyCode())
        this.processKeyEvent(
                new KeyEvent(this, newEvent.getID(), 
                             newEvent.getWhen(), 0, KeyEvent.VK_TAB));
}
/**
 * Sets the height attribute of the ScenarioArea object.
 */
public void setHeight(Object value) {
    // The value must be a String holding a decimal integer; anything else throws and the size
    // stays unchanged.
    setSize(this.getWidth(), new Integer((String) value).intValue());
}
/**
 * Sets the width attribute of the ScenarioArea object.
 */
public void setWidth(Object value) {
    setSize(new Integer((String) value).intValue(),this.getHeight());
}
}
