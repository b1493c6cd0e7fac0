package com.ibm.dse.desktop;

import javax.swing.DefaultDesktopManager;
import javax.swing.JComponent;

/**
 * Desktop manager that restricts dragging of internal frames to the screen width
 * and only moves frames that are horizontally movable.
 */
public class DesktopManager extends DefaultDesktopManager {
   
    /** @invisible */
    private static void markerOne() { }
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Sample Vendor " +
		"5648-D89 " +
		"(C) Copyright Sample Vendor " +
		"1999, 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
		" with Sample Vendor ";
	
/**
 * DesktopManager constructor comment.
 */
public DesktopManager() {
	super();
}

/**
 * Moves the frame to the new position, keeping it horizontally inside the screen.
 */
public void dragFrame(JComponent f, int newX, int newY) {
	// Only SpInternalFrame instances may be dragged; any other component throws ClassCastException
	// here.
	SpInternalFrame frame = (SpInternalFrame)f;
	if (newX<0) newX=0;
	// This runs after the left clamp, so a frame wider than the screen ends up at a negative x. A
	// width of 1200 on a 1024 screen gives -176.
	if (newX + frame.getSize().width >  frame.getToolkit().getScreenSize().width) newX = frame.getToolkit().getScreenSize().width - frame.getSize().width;
	if ( frame.isHorizontalMovable() ) {
		frame.setBounds( newX, newY, frame.getSize().width, frame.getSize().height);
		frame.hasMoved();
	}
}
}
