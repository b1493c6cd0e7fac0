package com.ibm.dse.tools.workbench.gui;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;

/**
 * This class routes a mouse event to the specified component.
 */
public class MouseEventRouter implements MouseListener {

    private static final String COPYRIGHT = "(c) Copyright Example Corporation 2000. "; //$NON-NLS-1$

    protected Component routedComponent;

    /**
     * Construct a new instance of this class.
     */
    public MouseEventRouter() {
    }

    /**
     * Construct a new instance of this class.
     */
    public MouseEventRouter(Component routedComponent) {
        setRoutedComponent(routedComponent);
    }

    private static void marker() {
    }

    /**
     * See if there is a routed component, and if so, send the mouse event to the routed component.
     */
    private void enRouteEvent(MouseEvent evt) {
        // With no routed component, events are dropped.
        if (routedComponent != null) {
            // The mouse event is being routed from this component onto the target.
            // Therefore it needs to be relative to that component.
            Component origin = (Component) evt.getSource();
            // Coordinates are rewritten relative to the target. For example, a click at (5,5) in
            // an origin placed at (10,20) inside the target arrives at (15,25). The event is
            // posted to the queue, so it is delivered later, not during this call.
            routedComponent.getToolkit().getSystemEventQueue().postEvent(SwingUtilities.convertMouseEvent(origin, evt, routedComponent));
        }
    }

    /**
     * Return the component which receives mouse events.
     * 
     * @return the component which receives all mouse events.
     */
    public Component getRoutedComponent() {
        return routedComponent;
    }

    // Immediately forward all mouse events that come to this listener.

    public void mouseClicked(MouseEvent evt) {
        enRouteEvent(evt);
    }

    public void mouseEntered(MouseEvent evt) {
        enRouteEvent(evt);
    }

    public void mouseExited(MouseEvent evt) {
        enRouteEvent(evt);
    }

    public void mousePressed(MouseEvent evt) {
        enRouteEvent(evt);
    }

    public void mouseReleased(MouseEvent evt) {
        enRouteEvent(evt);
    }

    /**
     * Set the component to send all mouse events to.
     * 
     * @param newRoutedComponent component that receives the mouse events.
     */
    public void setRoutedComponent(Component newRoutedComponent) {
        // Can be changed at any time. Setting null stops routing.
        routedComponent = newRoutedComponent;
    }
}
