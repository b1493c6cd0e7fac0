/*
 * Swing internal frame that holds extra state for its owner: a horizontal-movable flag, an
 * original location and a "real" size, each set and returned by plain accessors with no effect on
 * layout. hasMoved shows the attached embedded panel again at fixed bounds.
 */
package com.ibm.dse.desktop;

import com.ibm.dse.gui.EmbeddedPanel;
import com.ibm.dse.gui.SpPanel;
import javax.swing.JInternalFrame;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

/**
 * This component extends JInternalFrame with features specific for Swing Products.
 */
public class SpInternalFrame extends JInternalFrame {

	private static final String COPYRIGHT=
       "Licensed Materials - Property of Examplesoft 5648-D89 " +
       "(C) Copyright Examplesoft Inc. 1999, 2000 All Rights Reserved. " +
       "US Government Users Restricted Rights - Use, duplication or " +
       "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc ";

	private boolean isHorizontalMovable = false;

	/**
	 * Null makes hasMoved do nothing; otherwise hasMoved casts it to SpPanel and Component, so it
	 * must be both.
	 */
	protected EmbeddedPanel objectToRefresh	= null;
	/**
	 * Null until setRealSize is called; the frame never reads it itself.
	 */
	private Dimension realSize = null;
	/**
	 * Null until setOriginalLocation is called; it is kept apart from the frame's current
	 * location.
	 */
	private Point location = null;

public SpInternalFrame(){
            super();
}
public SpInternalFrame(String title){
            super(title);
}
public SpInternalFrame(String title, boolean resizable){
            super(title, resizable);
}
public SpInternalFrame(String title, boolean resizable, boolean closable){
            super(title, resizable, closable);
}
public SpInternalFrame(String title, boolean resizable, boolean closable, boolean maximizable){
            super(title, resizable, closable, maximizable);
}
public SpInternalFrame(String title, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable){
            super(title, resizable, closable, maximizable, iconifiable);
}
public Point getOriginalLocation() {
	return location;
}



/**
* getRealSize
* 
* @return Dimension
*/
public Dimension getRealSize() {
	return realSize;
}



/**
 * The bounds are always origin 0,0 and 330 by 360 in the panel's parent, whatever the frame's own
 * size.
 */
public void hasMoved() {

	// shows the embedded panel again at its fixed bounds
	if (objectToRefresh != null) {

		((SpPanel) objectToRefresh).setVisible(true);
		((Component) objectToRefresh).setBounds(0,0, 330, 360);
	}
}
public boolean isHorizontalMovable() {
 return  isHorizontalMovable;
} 

public void setHorizontalMovable(boolean newHorizontalMovable) {
	this.isHorizontalMovable = newHorizontalMovable;
}


public void setOriginalLocation(Point location) {
	this.location = location;
}



/**
* setRealSize
* 
* @param dim	java.awt.Dimension
*/
public void setRealSize(Dimension dim) {
	realSize = dim;
}
}
