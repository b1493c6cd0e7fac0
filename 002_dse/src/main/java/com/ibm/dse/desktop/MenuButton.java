package com.ibm.dse.desktop;

import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.gui.CoordinatedPanel;
import com.ibm.dse.gui.SpButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * This business button is a drop-down menu button that users can use when they need
 * to invoke one of several related actions.  To the end user, it appears as a button, but, when clicked
 * or activated with the keyboard, it shows a pull-down menu.
 */
public class MenuButton extends SpButton implements DesktopComponent, ActionListener {
protected boolean circularNavigation = false;
protected String hotKey = null;
/**
 * MenuButton listener class
 */
class MenuButtonL implements KeyListener, FocusListener,
                             MouseListener, MouseMotionListener {
  /**
   * Focus events are ignored here, so menuButton_FocusLost is not reached through this listener.
   */
  public void focusGained(java.awt.event.FocusEvent newEvent) {
  }
  public void focusLost(java.awt.event.FocusEvent newEvent) {
  }
  public void keyPressed(KeyEvent newEvent) {
    MenuButton.this.menuButton_KeyPressed(newEvent);
  }
  public void keyReleased(KeyEvent newEvent) {
  }
  public void keyTyped(KeyEvent newEvent) {
    MenuButton.this.menuButton_KeyTyped(newEvent);
  }
  public void mouseClicked(MouseEvent newEvent) {
  }
  public void mouseDragged(MouseEvent newEvent) {
  }
  public void mouseEntered(MouseEvent newEvent) {
    MenuButton.this.menuItem_MouseEntered(newEvent);
  }
  public void mouseExited(MouseEvent newEvent) {
  }
  /**
   * Mouse moves use the entered handler too, so the selection follows the pointer; repeated calls
   * on the same item return early.
   */
  public void mouseMoved(MouseEvent newEvent) {
    MenuButton.this.menuItem_MouseEntered(newEvent);
  }
  public void mousePressed(MouseEvent newEvent) {
  }
  public void mouseReleased(MouseEvent newEvent) {
  }
}
private JPopupMenu popupMenu = new JPopupMenu();
/**
 * One listener instance serves both the button and every item added to the menu.
 */
private MenuButtonL menuButtonL = new MenuButtonL();
/**
 * The panel-refresh listener most recently added to the popup by getPopupMenu.
 */
private PopupMenuListener panelRefreshListener = null;
/**
 * The screen size is read once, on the first showMenu, and is shared by all menu buttons.
 */
static int widthScreen, heightScreen;
static boolean screenSizeComputed = false;
private static final String COPYRIGHT =
"Licensed Materials - Property of Example Corp 5648-D89 " +
"(C) Copyright Example Corp. 1999, 2000 All Rights Reserved. " +
"US Government Users Restricted Rights - Use, duplication or " +
"disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
public MenuButton() {
  initialize();
}
/**
 * Hot-key events from setHotKey carry the command "HotKeyPressed" and only request focus here; the
 * menu is walked only for events whose source is this button.
 */
public void actionPerformed(ActionEvent newEvent) {
  String actionCommand = newEvent.getActionCommand();

  if (actionCommand != null) {
    if (actionCommand.equals("HotKeyPressed")) {
      this.requestFocus();
    }
  }
  if (newEvent.getSource() == MenuButton.this) {
    connEtoC1(newEvent);
  }
}
/**
 * Adds an item (JMenuItem or JSeparator) to the element
 *<!-- begin-user-doc -->
 * @param objectItem javax.swing.JMenuItem or javax.swing.JSeparator
 *<!-- end-user-doc -->
 */
public void add(Object objectItem) {
  // Objects of other types are not added to the menu; only the location below is set.
  if (objectItem instanceof JMenuItem) {
    popupMenu.add((JMenuItem)objectItem);
    if (objectItem instanceof TaskLauncher) {
      Desktop.getDesktop().addTaskInfo(((TaskLauncher)objectItem));
    }
    ((JMenuItem)objectItem).addMouseListener(menuButtonL);
    ((JMenuItem)objectItem).addMouseMotionListener(menuButtonL);
  }
  else if (objectItem instanceof JSeparator) {
    popupMenu.add((JSeparator)objectItem);
    ((javax.swing.JSeparator)objectItem).addMouseListener(menuButtonL);
    ((javax.swing.JSeparator)objectItem).addMouseMotionListener(menuButtonL);
  }
  // showMenu positions the popup each time it opens, so this is only an initial location.
  popupMenu.setLocation(0, 21);
}
/**
 * Anything thrown while walking the menu goes to handleException and does not leave the event
 * handler.
 */
private void connEtoC1(ActionEvent e) {
  try {
    this.walkMenu();
  }
  catch(Throwable exc) {
    handleException(exc);
  }
}
/**
 * Invokes a menu item with a selected mnemonic
 * <!-- begin-user-doc -->
 * @param selectionKey An int that is the mnemonic of the item to be invoked
 * <!-- end-user-doc -->
 *
 */
protected void doClickPopupMenu(int selectionKey) {
  // Only items of this package's MenuItem class are matched, and the first one with the mnemonic
  // wins.
  for (int i = 0; i < popupMenu.getComponentCount(); ++i) {
    if (popupMenu.getComponent(i) instanceof MenuItem) {
      MenuItem menuItem = (MenuItem)popupMenu.getComponent(i);

      if (menuItem.getMnemonic() == selectionKey) {
        menuItem.doClick();
        break;
      }
    }
  }
}
/**
 * Gets string value that represents a hot key.
 * When a hot key is defined for the button, the button works as a shortcut key for the menu.
 *<!-- begin-user-doc -->
 *  A String value that represents the hot key for this menu button
 *<!-- end-user-doc -->
 **/
public String getHotKey() {
  return hotKey;
}
/**
 * Returns a pointer to the JPopupMenu associated with this menu button.
 *<!-- begin-user-doc -->
 * @return the JPopupMenu associated with this menu button.
 *<!-- end-user-doc -->
 **/
public JPopupMenu getPopupMenu() {
  if (popupMenu == null) {
    popupMenu = new JPopupMenu();
  }
  // When there is no task area, the call below throws, and the catch returns the menu without
  // adding a listener.
  if ((Desktop.getDesktop().getTaskArea() != null) &&
      (Desktop.getDesktop().getTaskArea().getCurrentTask() == null)) {
    return popupMenu;
  }
  try {
    if (Desktop.getDesktop().getTaskArea().getCurrentTask() instanceof DSETaskButton) {
      final DSETaskButton dseTaskButton = (DSETaskButton)Desktop.getDesktop().getTaskArea().getCurrentTask();
      final CoordinatedPanel currentPanel = dseTaskButton.getCurrentPanel();

      if (panelRefreshListener != null) {
        popupMenu.removePopupMenuListener(panelRefreshListener);
      }
      panelRefreshListener = new PopupMenuListener() {
        public void popupMenuCanceled(PopupMenuEvent popupMenuEvent) {
          // Refresh the current panel once the menu is cancelled.
          ((JPanel)currentPanel).validate();
          ((JPanel)currentPanel).repaint();
        }
        public void popupMenuWillBecomeInvisible(PopupMenuEvent popupMenuEvent) {
        }
        public void popupMenuWillBecomeVisible(PopupMenuEvent popupMenuEvent) {
        }
      };
      popupMenu.addPopupMenuListener(panelRefreshListener);
    }
  } catch (Exception e) {}
  return popupMenu;
}
/**
 * After framework start-up, exceptions are only traced, and only when that trace level is enabled;
 * before start-up they go to standard output.
 */
private void handleException(java.lang.Throwable exception) {
  if (Desktop.getDesktop().getFrameworkInitialized()) {
    if (Trace.doTrace("#DESK", 512, 8)) {
      Trace.trace("#DESK", 512, 8, Settings.getTID(), exception.toString());
    }
  } else {
    exception.printStackTrace(System.out);
  }
}
private void initConnections() {
  this.addKeyListener(menuButtonL);
  this.addFocusListener(menuButtonL);
  this.addActionListener(this);
}
/**
 *
 *<!-- begin-user-doc -->
 * Calls all initialization methods for this MenuButton.
 *<!-- end-user-doc -->
 *
 */
private void initialize() {
  this.setName("MenuButton");
  this.setText("MenuButton");
  this.setSize(125, 30);
  initConnections();
  // The label is cleared after setup, so the button starts with no text and a size of 125 by 30.
  this.setText("");
}
/**
 * Indicates whether navigation at the end of the menu is cyclic. When set to true, pressing the down arrow at the
 * end of the menu will cause the menu pointer to move back to the first item in the menu.
 *<!-- begin-user-doc -->
 *  Boolean value indicating whether end-of-menu navigation is cyclic.
 *<!-- end-user-doc -->
 **/
public boolean isCircularNavigation() {
  return circularNavigation;
}
/**
 * Method to run simply to test the component.
 *<!-- begin-user-doc -->
 * @param args java.lang.String[]
 *<!-- end-user-doc -->
 */
public static void main(String[] args) {
  try {
    JFrame frame = new JFrame();
    Component aMenuButton = new com.ibm.dse.desktop.MenuButton();

    frame.getContentPane().add("Center", aMenuButton);
    frame.setSize(aMenuButton.getSize());
    frame.setVisible(true);
  } catch (Throwable exception) {
    Desktop.getDesktop().showTraceMessage(512, 8, "Error occurred in main() of MenuButton.", exception);
  }
}
protected void menuButton_FocusLost(FocusEvent newEvent) {
  this.getPopupMenu().setVisible(false);
}
protected void menuButton_KeyPressed(java.awt.event.KeyEvent keyEvent) {
  switch (keyEvent.getKeyCode()) {
    case java.awt.event.KeyEvent.VK_UP :
      navigatePopupMenu(-1);
      break;
    case java.awt.event.KeyEvent.VK_DOWN :
      navigatePopupMenu(1);
      break;
    case java.awt.event.KeyEvent.VK_LEFT :
      // Left and right arrows are resent to this button as Shift+Tab and Tab, so they move focus
      // to the neighbouring component instead of moving through the menu.
      this.processKeyEvent(new java.awt.event.KeyEvent(this, keyEvent.getID(), keyEvent.getWhen(), 
        java.awt.event.KeyEvent.SHIFT_MASK, java.awt.event.KeyEvent.VK_TAB));
      break;
    case java.awt.event.KeyEvent.VK_RIGHT :
      this.processKeyEvent(new java.awt.event.KeyEvent(this, keyEvent.getID(), keyEvent.getWhen(), 0,
        java.awt.event.KeyEvent.VK_TAB));
      break;
    case java.awt.event.KeyEvent.VK_ENTER :
      popupMenu.getSubElements();
      // The selection index is kept by navigatePopupMenu and menuItem_MouseEntered; it is -1 when
      // nothing is selected.
      int nCurrentItem = popupMenu.getSelectionModel().getSelectedIndex();

      if (nCurrentItem >= 0) {
        Component component = popupMenu.getComponent(nCurrentItem);

        if (component instanceof MenuItem) {
          MenuItem menuItem = (MenuItem)component;

          // doClick(0) fires at once without the pressed-look delay. Clearing the armed state
          // keeps the item from being drawn selected the next time the menu opens.
          menuItem.doClick(0);
          menuItem.setArmed(false);
        }
      }
      // Enter is consumed only when the menu was showing, so on a closed menu it still reaches
      // other listeners.
      if (popupMenu.isVisible()) {
        keyEvent.consume();
      }
      popupMenu.setVisible(false);
      break;
    case java.awt.event.KeyEvent.VK_ESCAPE :
      this.getPopupMenu().setVisible(false);
      break;
    default :
      break;
  }
  return;
}
/**
 * Any character typed without modifiers is treated as a mnemonic, with lower-case letters folded
 * to upper case: 'b' is 98, minus 'a' (97) plus 'A' (65) gives 66, which is 'B'. The event is
 * consumed and the menu closed even when no item matches.
 */
protected void menuButton_KeyTyped(java.awt.event.KeyEvent newEvent) {
  int keyCode = newEvent.getKeyChar();

  if ((keyCode >= 'a') && (keyCode <= 'z')) {
    keyCode -= 'a';
    keyCode += 'A';
  }
  if (newEvent.getModifiers() == 0) {
    doClickPopupMenu(keyCode);
    newEvent.consume();
    if (popupMenu.isVisible()) {
      popupMenu.setVisible(false);
    }
  }
}
/**
 * Hovering moves the same selection index the arrow keys use, so mouse and keyboard agree on the
 * current item.
 */
protected void menuItem_MouseEntered(java.awt.event.MouseEvent newEvent) {
  int nCurrentItem = popupMenu.getSelectionModel().getSelectedIndex();
  int nItem;

  // getComponentIndex gives -1 for a source that is not in this popup, and the range check below
  // then ignores it.
  nItem = popupMenu.getComponentIndex((Component)newEvent.getSource());
  if (nItem == nCurrentItem) {
    return;
  }
  if ((nItem < 0) || (nItem >= popupMenu.getComponentCount())) {
    return;
  }
  if ((nCurrentItem >= 0) && (popupMenu.getComponent(nCurrentItem) instanceof MenuElement)) {
    ((MenuElement)popupMenu.getComponent(nCurrentItem)).menuSelectionChanged(false);
  }
  if (newEvent.getSource() instanceof MenuElement) {
    ((MenuElement)newEvent.getSource()).menuSelectionChanged(true);
  }
  popupMenu.getSelectionModel().setSelectedIndex(nItem);
  popupMenu.validate();
}
/**
 * numberSteps is +1 for down and -1 for up. A hidden menu is shown first with every item
 * unhighlighted, so the first Down with nothing selected lands on index 0.
 */
protected void navigatePopupMenu(int numberSteps) {
  if (!popupMenu.isVisible()) {
    this.showMenu();
    MenuElement[] subItems = popupMenu.getSubElements();

    for (int l = 0; l < subItems.length; ++l) {
      subItems[l].menuSelectionChanged(false);
    }
    popupMenu.setVisible(true);
  }
  int nTotal = popupMenu.getComponentCount();
  int nCurrentItem = popupMenu.getSelectionModel().getSelectedIndex();
  int nNextItem = nCurrentItem + numberSteps;

  // With wrapping on and 5 items, stepping +1 from index 4 goes to 0, and stepping -1 with nothing
  // selected (-1) goes to 4. With wrapping off, both cases fall to the range check below and leave
  // the selection as it was.
  if (isCircularNavigation()) {
    if (nNextItem < 0 && nTotal > 0) {
      nNextItem = nTotal - 1;
    }
    if (nNextItem >= nTotal) {
      nNextItem = 0;
    }
  }
  if (nNextItem < 0 || nNextItem >= nTotal) {
    return;
  }
  if ((nCurrentItem >= 0) && popupMenu.getComponent(nCurrentItem) instanceof MenuElement) {
    ((MenuElement)popupMenu.getComponent(nCurrentItem)).menuSelectionChanged(false);
  }
  if (popupMenu.getComponent(nNextItem) instanceof MenuElement) {
    ((MenuElement)popupMenu.getComponent(nNextItem)).menuSelectionChanged(true);
  }
  popupMenu.getSelectionModel().setSelectedIndex(nNextItem);
  popupMenu.validate();
  // Separators are skipped by moving on in the same direction.
  if (popupMenu.getComponent(nNextItem) instanceof Separator) {
    this.navigatePopupMenu(numberSteps);
  }
}
/**
 * Sets the circularNavigation property that indicates whether end-of-menu navigation is cyclic.
 * If the value is true, then pressing the down arrow past the bottom of the menu will move the menu pointer
 * to the first item in the menu.
 *<!-- begin-user-doc -->
 * @param newValue A String that contains the value to assign to this component's circular navigation property.
 *<!-- end-user-doc -->
 **/
public void setCircularNavigation(Object newValue) {
  // Only a value whose string is exactly "true" turns wrapping on; anything else turns it off.
  circularNavigation = newValue.toString().equals("true");
}
/**
 * Sets the height of this component to the height value specified in the supplied string.
 *<!-- begin-user-doc -->
 * @param newValue A String that contains an integer specifying the new height of this component in pixels
 *<!-- end-user-doc -->
 **/
public void setHeight(Object newValue) {
  // The value must be a String holding a decimal integer; the current width is kept.
  this.setSize(this.getWidth(), (new java.lang.Integer((String)newValue)).intValue());
}
/**
 * Sets the hot key for the MenuButton. When a hot key is defined for the button,
 * the button works as a shortcut key for the menu.
 *<!-- begin-user-doc -->
 * @param newValue A String containing the value to assign to this component's hot key
 *<!-- end-user-doc -->
 **/
public void setHotKey(Object newValue) {
  hotKey = (String)newValue;
  // WHEN_IN_FOCUSED_WINDOW fires the hot key while any component in the window has focus, not only
  // this button.
  registerKeyboardAction(this, "HotKeyPressed", Desktop.getKeyStroke(hotKey), JComponent.WHEN_IN_FOCUSED_WINDOW);
}
/**
 * Sets the icon associated with this menu button to the one named in the supplied string.
 *<!-- begin-user-doc -->
 * @param newValue A String that contains the name of the icon associated with this component
 *<!-- end-user-doc -->
 **/
public void setIconName(Object newValue) {
  this.setIcon(Desktop.getDesktop().getImageIcon(newValue));
}
/**
 * Sets the name of this component to the name supplied in the string.
 *<!-- begin-user-doc -->
 * @param newValue A String that contains the name to assign to this component
 *<!-- end-user-doc -->
 **/
public void setName(Object newValue) {
  // The cast makes this call Component.setName(String), not this method again.
  this.setName((String)newValue);
}
/**
 * Sets the name of the action to associate with the component's initialize operation.
 *<!-- begin-user-doc -->
 * @param newValue A String that contains the name of the action to associate with
 * the component's initialize operation
 *<!-- end-user-doc -->
 **/
public void setOnInitialize(Object newValue) {
  // The named action runs as soon as the property is set, with event ID 0 and command
  // "INITIALIZE".
  DesktopActionListener actionListener = new DesktopActionListener((String)newValue);
  actionListener.actionPerformed(new ActionEvent(this, 0, "INITIALIZE"));
}
/**
 * Sets this component's tool tip text to the string value supplied in the string.
 *<!-- begin-user-doc -->
 * @param newValue A String that contains the tool tip text for this component
 *<!-- end-user-doc -->
 **/
public void setToolTipText(Object newValue) {
  // An empty string leaves the current tool tip unchanged.
  if (((String)newValue).length() > 0) {
    this.setToolTipText((String)newValue);
  }
}
/**
 * Sets the width of this component to the width value specified in the supplied string.
 *<!-- begin-user-doc -->
 * @param newValue A String that contains an integer specifying the new width of this component in pixels
 *<!-- end-user-doc -->
 **/
public void setWidth(Object newValue) {
  this.setSize((new java.lang.Integer((String)newValue)).intValue(), this.getHeight());
}
/**
 * Moves this component to the X-coordinate location contained in the supplied string.
 *<!-- begin-user-doc -->
 * @param newValue A String that contains an integer specifying the new X coordinate of this component in pixels
 *<!-- end-user-doc -->
 **/
public void setX(Object newValue) {
  this.setLocation((new java.lang.Integer((String)newValue)).intValue(), this.getY());
}
/**
 * Moves this component to the Y-coordinate location contained in the supplied string.
 *<!-- begin-user-doc -->
 * @param newValue A String that contains an integer specifying the new Y coordinate of this component in pixels
 *<!-- end-user-doc -->
 **/
public void setY(Object newValue) {
  this.setLocation(this.getX(), (new java.lang.Integer((String)newValue)).intValue());
}
protected void showMenu() {
  showMenu(popupMenu);
}
/**
 * Opens the popup below the button when it fits on screen, otherwise above it, and right-aligns it
 * when it would run past the right edge. Example: a screen 768 high, a button at y 700 that is 30
 * high and a popup 100 high give 830 > 768, so the popup opens at y -100, above the button.
 */
protected void showMenu(JPopupMenu popup) {
  // A popup that has never been shown has width 0, so it is shown once first to get a real size
  // for the fit tests below.
  if (popup.getWidth() == 0) {
    popup.show(this, 0, this.getHeight());
  }
  int width = popup.getWidth();
  int height = popup.getHeight();

  if (!screenSizeComputed) {
    widthScreen = this.getToolkit().getScreenSize().width;
    heightScreen = this.getToolkit().getScreenSize().height;
    screenSizeComputed = true;
  }
  Point p = new Point();

  // The point starts at (0, 0), so this gives the button's top-left corner in screen coordinates.
  SwingUtilities.convertPointToScreen(p, this);
  boolean isHeight = false;
  boolean isWidth = false;
  if ((p.y + this.getHeight() + height) <= heightScreen) isHeight = true;
  if ((p.x + width) <= widthScreen) isWidth = true;
  if (isHeight) {
    if (isWidth) {
      popup.show(this, 0, this.getHeight());
    } else {
      popup.show(this, this.getWidth() - width, this.getHeight());
    }
  } else {
    if (isWidth) {
      popup.show(this, 0, (0 - height));
    } else {
      popup.show(this, this.getWidth() - width, (0 - height));
    }
  }
}
public String toString() {
  return
    "<" + this.getClass().getName() + "\n" +
    " name=\"" + this.getName() + "\"\n" +
    " label=\"" + this.getText() + "\"\n" +
    " mnemonic=\"" + this.getMnemonic() + "\"\n" +
    " hotKey=\"" + this.getHotKey() + "\"\n" +
    " toolTipText=\"" + this.getToolTipText() + "\"\n" +
    " iconName=\"" + this.getIcon() + "\">";
}
/**
 * getPopupMenu is called for its listener set-up before stepping one item down, which opens the
 * menu if it is hidden.
 */
protected void walkMenu() {
  this.getPopupMenu();
  this.navigatePopupMenu(1);
}
}
