/*
 * Declares keyboard handling plus a getter and setter for an OK-key activation flag.
 */
package com.ibm.dse.gui;

import java.awt.event.KeyEvent;

public interface GUIComponent {

	int a_5530N400_ = 0;
boolean getActivatedOkKey();
public void keyPressed(KeyEvent  ke);
void setActivatedOkKey(boolean _activatedOkKey);
}
