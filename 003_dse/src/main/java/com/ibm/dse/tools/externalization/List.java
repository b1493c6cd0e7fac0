package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.Vector;

import java.awt.Cursor;
import java.awt.PopupMenu;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Enumeration;
import java.util.Stack;

/**
 * this class is used to display a list of externalizable objects from an externalizer.
 */
public final class List extends java.awt.List implements ItemListener, KeyListener, MouseListener {
    Externalizer externalizer = null;
    boolean fieldInternals = false;
    PopupMenu fieldPopupMenu = null;
    boolean fieldSelectionIsValid = false;
    protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

public List() {
	super();
	// Only this constructor registers the listeners. Lists built with the other constructors do
	// not track selection validity or react to F4.
	initialize();
}
/**
 * @param rows int
 */
public List(int rows) {
	super(rows);
}
/**
 * @param rows int
 * @param multipleSelections boolean
 */
public List(int rows, boolean multipleSelections) {
	super(rows, multipleSelections);
}
/**
 * Adds a property change listener.
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().addPropertyChangeListener(listener);
}
private static void placeholderOne() {}
/**
 * The selection is valid when at least one item is selected.
 */
public void calculateSelectionIsValid() {
	setSelectionIsValid(getSelectedItems().length > 0);
}
/**
 * itemStateChanged(java.awt.event.ItemEvent) --> List.calculateSelectionIsValid()V
 */
private void connEtoC1(ItemEvent arg1) {
	try {
		this.calculateSelectionIsValid();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void deselectAll() {
  // The selected indexes are taken before deselecting, so the loop does not depend on the
  // selection it changes.
  int[] selectedIndexes = this.getSelectedIndexes();
  for (int i=0; i < selectedIndexes.length; i++) {
    this.deselect(selectedIndexes[i]);
  }
}
/**
 * the list is filled with Externalizables of the enumerator  
 */
public void fillWithExternalizables(Enumeration e) {
  
  // change cursor to hourglass
  getParent().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

  this.removeAll();
  while (e.hasMoreElements()) {
    String name = "";
    // Elements that are not Externalizable, or whose name cannot be read, leave the name empty and
    // are skipped.
    try {name = ((Externalizable)e.nextElement()).getName();} catch (Exception ex) {}
    if (name.length() > 0) {
    this.addItem(name);
    }
  }
  // change cursor back
  getParent().setCursor(Cursor.getDefaultCursor());
}
public void fillWithExternalizedInstances(Externalizer ext) throws java.io.IOException {

  // If an exception escapes after this line, the wait cursor is not restored. getParent() must be
  // non-null.
  getParent().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

  // The externalizer is kept for fillWithInternals and the F4 toggle.
  this.externalizer = ext;
  this.removeAll();
  this.setInternals(false);
  // Every prefix is exactly four characters, such as "(B) ". select(String) relies on this when it
  // strips the first four characters to recover the name.
  String shortTarget = "(B) ";
  // will get only externalized instances
  Vector  tags               = externalizer.getTagInputStream().getTags();
          Vector  externalTags        = new Vector();
  Stack   aStack            = new Stack();
          // The tags are scanned from last to first. Each end tag (name starting with '/') is
          // pushed, and each start tag pops its matching end tag. Only tags reached while the
          // stack is empty are top-level, so only those are kept. Inserting at index 0 restores
          // document order. For example, a, b, /b, /a, c gives [a, c]: b is matched while /a is
          // still pending, so b is dropped.
          int                 i                  = tags.size() - 1;
          while (i >= 0) {
            Tag aTag = (Tag)tags.elementAt(i);
            if (aTag.getName().charAt(0) == '/') aStack.push( aTag );
            else {
              if (aStack.empty()) {
                externalTags.insertElementAt(aTag, 0);
              } else {
                 // A start tag whose name differs from the pending end tag has no end tag of its
                 // own. The end tag goes back on the stack and the start tag is not listed.
                 Tag endTag = (Tag)aStack.pop();
                 if (endTag.getName().substring(1).equals(aTag.getName())) {
                   if (aStack.empty()) externalTags.insertElementAt(aTag, 0);
                 } else aStack.push( endTag );
              }
            }
            i --;
          }
          // End tags still on the stack had no matching start tag. They are reported, and the
          // top-level tags found so far are still listed.
          if (!aStack.empty()) System.err.println( ext.getTagInputStream().getSgmlFile() + " is corrupted. Check end of tags" );
  Enumeration e = externalTags.elements();
  while (e.hasMoreElements()) {
    Tag aTag = (Tag)e.nextElement();
    String id = aTag.getId();
    if ((id != null) && (id.length() > 0)) {
      this.addItem(shortTarget + id);
    } else if ((aTag.getName().charAt(0) != '/') && !aTag.getName().equals("refFormat")) {
      Object o = externalizer.convertTagToObject(aTag);
      if (o instanceof Comment) {
        String commentValue = (String)((Comment)o).getValue();
        // Target markers are matched ignoring case here and in fillWithInternals. The markers are
        // not listed themselves; they set the prefix for every item that follows them.
        if ((commentValue.toLowerCase().equals("##client")) ||
            (commentValue.toLowerCase().equals("##server")) ||
            (commentValue.toLowerCase().equals("##both"))) {
          if (commentValue.toLowerCase().equals("##both")) {
            shortTarget = "(B) ";
          } // end if
          if (commentValue.toLowerCase().equals("##server")) {
            shortTarget = "(S) ";
          } // end if
          if (commentValue.toLowerCase().equals("##client")) {
            shortTarget = "(C) ";
          } // end if
        } else {
          // A plain comment is shown with the current target letter. Under "(S) " a comment "note"
          // appears as "/S/ note".
          this.addItem("/" + shortTarget.charAt(1) + "/ " + commentValue);
        } // end if
      } // end if
      if (o instanceof UnknownTag) this.addItem(shortTarget + ((Externalizable)o).getName());
    }
  }
  // change cursor back
  getParent().setCursor(Cursor.getDefaultCursor());
}
public void fillWithExternalizedKColls(Externalizer ext) throws java.io.IOException {

  getParent().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

  this.removeAll();
  String shortTarget = "(B) ";
  // will get only externalized KCollections
  Enumeration e = ext.getTagInputStream().getTags().elements();
  while (e.hasMoreElements()) {
    Tag aTag = (Tag)e.nextElement();
    // Only tags named like a KeyedCollection are considered. Their end tags never match this name,
    // so the '/' check below never excludes anything here.
    if (aTag.name.equals(new KeyedCollection().getTagName())) {
      String id = aTag.getId();
      if ((id != null) && (id.length() > 0)) {
        this.addItem(shortTarget + id);
      } else if ((aTag.getName().charAt(0) != '/') && !aTag.getName().equals("refFormat")) {
        Object o = ext.convertTagToObject(aTag);
        if (o instanceof Comment) {
          String commentValue = (String)((Comment)o).getValue();
          // Unlike the other fill methods, these markers must match case exactly, so "##client"
          // would be listed as an ordinary comment.
          if ((commentValue.equals("##Client")) ||
              (commentValue.equals("##Server")) ||
              (commentValue.equals("##Both"))) {
            if (commentValue.equals("##Both")) {
              shortTarget = "(B) ";
            } // end if
            if (commentValue.equals("##Server")) {
              shortTarget = "(S) ";
            } // end if
            if (commentValue.equals("##Client")) {
              shortTarget = "(C) ";
            } // end if
          } else {
            this.addItem("/" + shortTarget.charAt(1) + "/ " + commentValue);
          } // end if
        } // end if
        if (o instanceof UnknownTag) this.addItem(shortTarget + ((Externalizable)o).getName());
      }
    }
  }
  // change cursor back
  getParent().setCursor(Cursor.getDefaultCursor());
}
/**
 * Lists all internals, not only externalized instances .
 */
public void fillWithInternals() throws java.io.IOException {
  // Does nothing until fillWithExternalizedInstances has stored an externalizer.
  if (externalizer == null) return;
  
  getParent().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  
  this.removeAll();
  this.setInternals(true);
  String shortTarget = "(B) ";
  // will get everything, not only externalized instances
  Enumeration e = externalizer.getTagInputStream().getTags().elements();
  while (e.hasMoreElements()) {
    Tag aTag = (Tag)e.nextElement();
    String id = aTag.getId();
    if ((id != null) && (id.length() > 0)) {
      this.addItem(shortTarget + id);
    } else if ((aTag.getName().charAt(0) != '/') && !aTag.getName().equals("refFormat")) {
      Object o = externalizer.convertTagToObject(aTag);
      if (o instanceof Comment) {
        String commentValue = (String)((Comment)o).getValue();
        if ((commentValue.toLowerCase().equals("##client")) ||
            (commentValue.toLowerCase().equals("##server")) ||
            (commentValue.toLowerCase().equals("##both"))) {
          if (commentValue.toLowerCase().equals("##both")) {
            shortTarget = "(B) ";
          } // end if
          if (commentValue.toLowerCase().equals("##server")) {
            shortTarget = "(S) ";
          } // end if
          if (commentValue.toLowerCase().equals("##client")) {
            shortTarget = "(C) ";
          } // end if
        } else {
          this.addItem("/" + shortTarget.charAt(1) + "/ " + commentValue);
        } // end if
      } // end if
      if (o instanceof UnknownTag) this.addItem(shortTarget + ((Externalizable)o).getName());
    }
  }

  // change cursor back
  getParent().setCursor(Cursor.getDefaultCursor());
}
public void fillWithSubclasses(String initialClassName) throws DSEObjectNotFoundException {
  // The first pass only counts entries to size the array. The second call must yield the same
  // number of entries, or the array is under- or over-filled.
  Enumeration subclasses = Settings.getSubclasses(initialClassName);
  int                 counter    = 0;
  while (subclasses.hasMoreElements()) {
    subclasses.nextElement();
    counter ++;
  }
  subclasses = Settings.getSubclasses(initialClassName);
  this.removeAll();
  String stringArray[]   = new String[counter];
  int    index    = 0;
  while (subclasses.hasMoreElements()) {
    stringArray[index++] = subclasses.nextElement().toString();
  }
  JavaExtensions.sortStrings (stringArray);
  for (int i = 0; i < stringArray.length; i++) {
    // java.lang.Object is dropped after sorting, so the list has one entry fewer than the array.
    if (! stringArray[i].equals("java.lang.Object")) {
      this.addItem(stringArray[i]);
    }
  }
}
/**
 * Fire property change
 * @param propertyName java.lang.String
 * @param oldValue java.lang.Object
 * @param newValue java.lang.Object
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Returns the position of the key among the selected items of aList, or 0 if absent.
 */
public int getIndexOfItemInList(String key, List aList) {
  String stringArray[]   = aList.getSelectedItems();
  for (int i = 0; i < stringArray.length; i++) {
    if (stringArray[i].equals(key)) return i;
  }
  // 0 is also the position of a key that is the first selected item, so the two cases look the
  // same to callers.
  return 0;
}
public boolean getInternals() {
	return fieldInternals;
}
/**
 * Gets the popupMenu property (java.awt.PopupMenu) value.
 * @return The popupMenu property value.
 * @see #setPopupMenu
 */
public PopupMenu getPopupMenu() {
  if (fieldPopupMenu == null) 
  {
    try {
  	    fieldPopupMenu = new PopupMenu();
  	} catch (java.lang.Throwable e) 
  	{
	    System.err.println("Exception creating popupMenu property.");}
	}
  return fieldPopupMenu;
}
/**
 * Return the PropertyChange property value.
 * @return PropertyChangeSupport
 */
protected PropertyChangeSupport getPropertyChange() {
	// The field is transient, so it is null after deserialization and is recreated on first use.
	if (propertyChange == null) {
		propertyChange = new PropertyChangeSupport (this);
	};
	return propertyChange;
}
/**
 * Gets the selectionIsValid property (boolean) value.
 * @return The selectionIsValid property value.
 * @see #setSelectionIsValid
 */
public boolean getSelectionIsValid() {
	return fieldSelectionIsValid;
}
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
private void initConnections() {
	this.addMouseListener(this);
	this.addKeyListener(this);
	this.addItemListener(this);
}
private void initialize() {
	setName("List");
	setSize(100,125);
  initConnections();
}
public boolean isSelected(String s) {
  Vector v = new Vector(this.getSelectedItems());
  if (v.contains(s)) return true;
  return false;
}
public void itemStateChanged(ItemEvent e) {
  if (e.getSource() == this)
		connEtoC1(e);
}
/**
 * This method is called if any key is pressed; F4 toggles between
 * externalized instances and internals.
 * @param e java.awt.event.KeyEvent
 */
public void keyPressed(KeyEvent e) {
  // F4 toggles the view according to the internals flag. Errors are printed and the list keeps
  // whatever it holds.
  if (e.getKeyCode() == KeyEvent.VK_F4) try {
    if (getInternals()) fillWithExternalizedInstances(this.externalizer);
    else fillWithInternals();
  } catch (Exception ex) {System.err.println(ex);}
}
/**
 * This method is called if any key is released
 * @param e java.awt.event.KeyEvent
 */
public void keyReleased(KeyEvent e) {
  
}
/**
 * This method is called if any key is typed
 * @param e java.awt.event.KeyEvent
 */
public void keyTyped(KeyEvent e) {
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
    java.awt.Frame frame;
		try {
			// This uses the test frame class when it is available, otherwise a plain Frame.
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (java.awt.Frame) aFrameClass.newInstance();
		} catch (java.lang.Throwable e) {
			frame = new java.awt.Frame();
		}
		List aList;
		aList = new List();
		frame.add("Center", aList);
		frame.setSize(aList.getSize());
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.List");
		exception.printStackTrace(System.out);
	}
}
/**
 * This method is called if mouse button is clicked (pressed and released)
 * @param e java.awt.event.MouseEvent
 */
public void mouseClicked(java.awt.event.MouseEvent e) {}
/**
 * This method is called if the mouse enters the component
 * @param e java.awt.event.MouseEvent
 */
public void mouseEntered(java.awt.event.MouseEvent e) {}
/**
 * This method is called if the mouse exits the component
 * @param e java.awt.event.MouseEvent
 */
public void mouseExited(java.awt.event.MouseEvent e) {}
/**
 * This method is called if mouse button is pressed
 * @param e java.awt.event.MouseEvent
 */
public void mousePressed(java.awt.event.MouseEvent e) {}
/**
 * This method is called if mouse button is released
 * @param e java.awt.event.MouseEvent
 */
public void mouseReleased(java.awt.event.MouseEvent e) {}
/**
 * Returns the item following str in the list, or null if there is none.
 */
public String nextItemTo(String str) {
  String[] array = this.getItems();
  for (int i=0; i < array.length; i++) {
    if (array[i].equals(str)) {
      if (i < array.length-1) {
        return array[i+1];
      }
    }
  }
  return null;
}
public void popupRequested(java.awt.event.MouseEvent mouseEvent) {
  if (mouseEvent.isPopupTrigger()) {
    // The popup must be attached to this component before show can position it relative to this
    // list.
    this.add(this.getPopupMenu());
    for (int i = 0; i < this.getPopupMenu().getItemCount(); i++) {
      this.getPopupMenu().getItem(i).setLabel(this.getPopupMenu().getItem(i).getLabel());
    }
    this.getPopupMenu().show(this, mouseEvent.getX(),mouseEvent. getY());
  }
}
/**
 * Shows the popup menu on a popup trigger, otherwise processes the event normally.
 * @param awtEvent java.awt.AWTEvent
 */
public void processEvent(java.awt.AWTEvent awtEvent)
{
  // Popup triggers are consumed here and never reach super.processEvent, so registered mouse
  // listeners do not see them.
  if ((awtEvent instanceof MouseEvent) && (((MouseEvent)awtEvent).isPopupTrigger()))
  popupRequested((MouseEvent)awtEvent);
  else super.processEvent(awtEvent);
}
public synchronized void removeAll() {
  super.removeAll();
  // An emptied list cannot hold a selection, so validity is cleared and listeners are told.
  this.setSelectionIsValid(false);
}
/**
 * Removes a property change listener.
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().removePropertyChangeListener(listener);
}
public void select(String str) {
  try { 
    // When nothing is selected, the index is -1. Whatever deselect does with it is caught and
    // ignored.
    this.deselect(this.getSelectedIndex());
  } catch (Exception ex) {}
  try {
    for (int i = 0; i < this.getItems().length; i++) {
      // Compares the name after the four-character prefix. Items shorter than four characters
      // are skipped.
      if (this.getItem(i).length() >= 4 && this.getItem(i).substring(4, this.getItem(i).length()).equals(str)) {
        this.select(i);
        setSelectionIsValid(true);
        return;
      }
    }
  } catch (Exception ex) {}
}
public void setInternals(boolean param) {
	boolean oldValue = fieldInternals;
	fieldInternals = param;
	// PropertyChangeSupport fires nothing when old and new values are equal, so setting the same
	// flag again notifies nobody.
	firePropertyChange("internals", new Boolean(oldValue), new Boolean(param));
}
/**
 * Sets the popupMenu property (java.awt.PopupMenu) value.
 * @param popupMenu The new value for the property.
 * @see #getPopupMenu
 */
public void setPopupMenu(PopupMenu popupMenu) {
	PopupMenu oldValue = fieldPopupMenu;
	fieldPopupMenu = popupMenu;
	firePropertyChange("popupMenu", oldValue, popupMenu);
}
/**
 * Sets the selectionIsValid property (boolean) value.
 * @param selectionIsValid The new value for the property.
 * @see #getSelectionIsValid
 */
public void setSelectionIsValid(boolean selectionIsValid) {
	boolean oldValue = fieldSelectionIsValid;
	fieldSelectionIsValid = selectionIsValid;
	firePropertyChange("selectionIsValid", new Boolean(oldValue), new Boolean(selectionIsValid));
}
private static void placeholderTwo() {}
}
