package com.ibm.dse.tools.externalization;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeSupport;

/**
 * Button with both clicked and unclicked images, help, and action methods.
 */
public class ImagedButton extends Button implements FocusListener, MouseListener {
	java.awt.Image fieldClickedImage = null;
	/**
	 * This field is transient, so listener support is not serialized with the button.
	 */
	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
	java.awt.Image fieldUnclickedImage = null;
	boolean fieldIsClicked = false;
	String fieldClickedImageFile = "";
	String fieldUnclickedImageFile = "";
	String fieldHelpString = ""; 
/**
 * Creates the button and registers it as its own focus and mouse listener.
 */
public ImagedButton() {
	super();
	
	// The button listens to itself so that focus changes redraw its image and mouse entry and exit
	// drive the help text.
	this.addFocusListener(this);
	this.addMouseListener(this);
	}
/**
 * Creates the button with the given label.
 * @param label java.lang.String
 */
public ImagedButton(String label) {
	super(label);
	this.addFocusListener(this);
	this.addMouseListener(this);
 }
/**
 * Adds a listener for property changes.
 */
public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}
/**
 * Notifies the listeners of a property change.
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Method to process keyboard focus.
 * @param e FocusEvent
 */
public void focusGained(FocusEvent e) {
	showImage();
}
/**
 * Method to process loss of keyboard focus.
 * @param e FocusEvent
 */
public void focusLost(FocusEvent e) {
	showImage();
}
/**
 * Gets the clickedImage property (java.awt.Image) value.
 * @return The clickedImage property value.
 * @see #setClickedImage
 */
public java.awt.Image getClickedImage() {
	if (fieldClickedImage == null) {
		// The image is loaded lazily from the file name and cached in the field after the first
		// call.
		fieldClickedImage = getToolkit().getImage(getClickedImageFile());
		}
	return fieldClickedImage;
}
/**
 * Gets the clickedImageFile property (String) value.
 * @return The clickedImageFile property value.
 * @see #setClickedImageFile
 */
public String getClickedImageFile() {
	// A setter may store null. The getter then replaces it with an empty string, so callers never
	// receive null.
	if (fieldClickedImageFile == null){
		try {
			fieldClickedImageFile = new String();
		} catch (Throwable exc) {
			System.err.println("Exception creating clickedImageFile property.");
		}
	}
	return fieldClickedImageFile;
}
/**
 * Gets the helpString property (String) value.
 * @return The helpString property value.
 * @see #setHelpString
 */
public String getHelpString() {
	if (fieldHelpString == null){
		try {
			fieldHelpString = new String();
		} catch (Throwable exc) {
			System.err.println("Exception creating helpString property.");
		}
	}
	return fieldHelpString;
}
/**
 * Gets the isClicked property (boolean) value.
 * @return The isClicked property value.
 * @see #setIsClicked
 */
public boolean getIsClicked() {
	return fieldIsClicked;
}
/**
 * Gets the unclickedImage property (java.awt.Image) value.
 * @return The unclickedImage property value.
 * @see #setUnclickedImage
 */
public java.awt.Image getUnclickedImage() {
	if (fieldUnclickedImage == null) {
		fieldUnclickedImage = getToolkit().getImage(getUnclickedImageFile());
		}
	return fieldUnclickedImage;
}
/**
 * Gets the unclickedImageFile property (String) value.
 * @return The unclickedImageFile property value.
 * @see #setUnclickedImageFile
 */
public String getUnclickedImageFile() {
	if (fieldUnclickedImageFile == null){
		try {
			fieldUnclickedImageFile = new String();
		} catch (Throwable exc) {
			System.err.println("Exception creating unclickedImageFile property.");
		}
	}
	return fieldUnclickedImageFile;
}
/**
 * Handles clicking.
 * @param e MouseEvent
 */
public void mouseClicked(MouseEvent e) {
}
/**
 * Handles entering.
 * @param e MouseEvent
 */
public void mouseEntered(MouseEvent e) {
	// The button must sit two containers below an ExternalizationTool, or the cast in this method
	// and in mouseExited throws.
	setCursor(new Cursor(Cursor.HAND_CURSOR));
	((ExternalizationTool) getParent().getParent()).showHelp(getHelpString());
	
}
/**
 * Handles exiting.
 * @param e MouseEvent
 */
public void mouseExited(MouseEvent e) {
	((ExternalizationTool) getParent().getParent()).hideHelp();
	setCursor(Cursor.getDefaultCursor());
}
/**
 * Handles pressing.
 * @param e MouseEvent
 */
public void mousePressed(MouseEvent e) {
	}
/**
 * Handles release.
 * @param e MouseEvent
 */
public void mouseReleased(MouseEvent e) {
}
/**
 * Override standard paint.
 * @param g Graphics
 */
public void paint(Graphics g) {
	}
/**
 * Toggles the clicked state on each action and redraws the image.
 */
protected void processActionEvent(ActionEvent e) {
	// The state toggles before the superclass dispatch, so action listeners already see the new
	// clicked state.
	setIsClicked(!getIsClicked());
	showImage();
	super.processActionEvent(e);
}
/**
 * Redraws the image after every event.
 */
protected void processEvent(AWTEvent e) {
	// The image is redrawn after the normal handling, so it stays on top of whatever the peer
	// painted for the event.
	super.processEvent(e);
	showImage();
}
/**
 * Removes a listener for property changes.
 */
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
/**
 * Redraws the image after every repaint.
 */
public void repaint(long tm, int x, int y, int width, int height) {
	// paint is empty, so the image is drawn straight after every repaint request.
	super.repaint(tm, x, y, width, height);
	showImage();
	}
/**
 * Sets the clickedImage property (java.awt.Image) value.
 * @param clickedImage The new value for the property.
 * @see #getClickedImage
 */
public void setClickedImage(java.awt.Image clickedImage) {
	java.awt.Image oldValue = fieldClickedImage;
	fieldClickedImage = clickedImage;
	firePropertyChange("clickedImage", oldValue, clickedImage);
}
/**
 * Sets the clickedImageFile property (String) value.
 * @param clickedImageFile The new value for the property.
 * @see #getClickedImageFile
 */
public void setClickedImageFile(String clickedImageFile) {
	String oldValue = fieldClickedImageFile;
	fieldClickedImageFile = clickedImageFile;
	firePropertyChange("clickedImageFile", oldValue, clickedImageFile);
	
	// The cached image is dropped so that getClickedImage loads the new file.
	fieldClickedImage = null;
	getClickedImage();
}
/**
 * Sets the helpString property (String) value.
 * @param helpString The new value for the property.
 * @see #getHelpString
 */
public void setHelpString(String helpString) {
	String oldValue = fieldHelpString;
	fieldHelpString = helpString;
	firePropertyChange("helpString", oldValue, helpString);
}
/**
 * Sets the isClicked property (boolean) value.
 * @param isClicked The new value for the property.
 * @see #getIsClicked
 */
public void setIsClicked(boolean isClicked) {
	boolean oldValue = fieldIsClicked;
	fieldIsClicked = isClicked;
	// Equal Boolean values compare equal, so PropertyChangeSupport sends no event when the state
	// is unchanged.
	firePropertyChange("isClicked", new Boolean(oldValue), new Boolean(isClicked));
}
/**
 * Sets the unclickedImage property (java.awt.Image) value.
 * @param unclickedImage The new value for the property.
 * @see #getUnclickedImage
 */
public void setUnclickedImage(java.awt.Image unclickedImage) {
	java.awt.Image oldValue = fieldUnclickedImage;
	fieldUnclickedImage = unclickedImage;
	firePropertyChange("unclickedImage", oldValue, unclickedImage);
}
/**
 * Sets the unclickedImageFile property (String) value.
 * @param unclickedImageFile The new value for the property.
 * @see #getUnclickedImageFile
 */
public void setUnclickedImageFile(String unclickedImageFile) {
	String oldValue = fieldUnclickedImageFile;
	fieldUnclickedImageFile = unclickedImageFile;
	firePropertyChange("unclickedImageFile", oldValue, unclickedImageFile);
	
	// The cached image is dropped so that getUnclickedImage loads the new file.
	fieldUnclickedImage = null;
	getUnclickedImage();
}
/**
 * Draws the clicked image inset by 3 pixels and marks the button as clicked.
 */
public void showClickedImage() {

	java.awt.Image tempClickedImage = getClickedImage();

	try {
		// This throws while the button is not showing, which skips the draw. A null Graphics fails
		// the same way, and both are swallowed.
		getLocationOnScreen();
		// A 3-pixel border is left on each side: a 100x30 button gets the image at (3,3), sized
		// 94x24.
		Graphics g = getGraphics();
		try {
			g.drawImage(tempClickedImage, 3, 3,
				getSize().width - 6, getSize().height - 6, this);
		} finally {
			if (g != null)
				g.dispose();
		}
	} catch (Exception e) {
		}

	// The state is set even when drawing failed, so showImage picks this image again next time.
	setIsClicked(true);
}
/**
 * Redraws whichever image matches the current clicked state.
 */
public void showImage() {
	if (getIsClicked())
		showClickedImage();
	else
		showUnclickedImage();
}
public void showUnclickedImage() {

	java.awt.Image tempUnclickedImage = getUnclickedImage();

	try {
		getLocationOnScreen();
		Graphics g = getGraphics();
		try {
			g.drawImage(tempUnclickedImage, 3, 3,
				getSize().width - 6, getSize().height - 6, this);
		} finally {
			if (g != null)
				g.dispose();
		}
	} catch (Exception e) {
		}

	// The state is set even when drawing failed, so showImage picks this image again next time.
	setIsClicked(false);
}
}
