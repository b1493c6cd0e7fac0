package com.ibm.dse.gui;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.UIManager;

import java.awt.Color;
import java.awt.event.ActionListener;

/**
* SpMenuBar is a DSE GUI wrapper of a Swing JMenuBar. It sets itself as
* the menu bar of the SpMenus added to it. SpMenuBar also implements
* the Outsider interface to provide a view of JMenuBar to the panel for
* coordination purposes.
*/
public class SpMenuBar extends JMenuBar implements Outsider {
      /** The @nodoc private static copyright notice variable. */
      private static final String COPYRIGHT = 
         "Licensed Materials - Property of IBM " +
         "5648-D89 " + "(C) Copyright IBM Corp. 2000 " +
         "All Rights Reserved. " +
         "US Government Users Restricted Rights - Use, duplication or " +
         "disclosure restricted by GSA ADP Schedule Contract with IBM " +
         "Corp ";

      /** The @nodoc private coordinated event listener field. */
      private transient CoordinatedEventListener aCoordinatedEventListener = null;

      /** The @nodoc private status field. */
      private String fieldDataToClear = new String("Both  Input  Output");

      /** The @nodoc private status field. */
      private SpPanel fieldSpPanel = null;

   /**
   * SpMenuBar constructor.
   */
   public SpMenuBar() {
      // The superclass must be built before the Settings lookups below, since UIManager.put writes
      // to the shared defaults table used by every menu and menu item created after it.
      super();
      /* Apply system settings on selection menu foreground color */
      Object selectionMenuForegroundColor = Settings.getValueAt(
                                         "selectionMenuForegroundColor");
      // A missing or non-Color setting fails this check and leaves the look-and-feel defaults
      // untouched.
      if (selectionMenuForegroundColor instanceof Color) {
         // Both Menu and MenuItem keys are set so that selected menu headers and selected items
         // share one foreground colour.
         UIManager.put("Menu.selectionForeground",selectionMenuForegroundColor);
         UIManager.put( "MenuItem.selectionForeground",selectionMenuForegroundColor);
      } // end if 
      /* Apply system settings on selection menu background color */
      Object selectionMenuBackgroundColor = Settings.getValueAt(
                                         "selectionMenuBackgroundColor");
      // Same rule as the foreground: only a Color value replaces the defaults.
      if (selectionMenuBackgroundColor instanceof Color) {
         UIManager.put( "Menu.selectionBackground",selectionMenuBackgroundColor);
         UIManager.put( "MenuItem.selectionBackground",selectionMenuBackgroundColor);
      } // end if 
   }

   /**
   * Empty internal placeholder.
   * @nodoc
   */
   static private void reserved() {
   }

   /**
   * Adds a menu to this SpMenuBar and, if it is a SpMenu, sets this
   * menu bar as its parent.
   *
   * @return The added javax.swing.JMenu
   * @param c A javax.swing.JMenu
   */
   public JMenu add(JMenu c) {
      // The parent link is set only after the superclass has accepted the menu. Plain JMenus are
      // added but get no back-reference.
      JMenu tempReturnValue=super.add(c);
      if (tempReturnValue instanceof SpMenu) {
         SpMenu newSpMenu=(SpMenu)tempReturnValue;
         // SpMenuItem follows this link, through getSpMenu().getSpMenuBar(), to reach the panel
         // and to fire its coordination events.
         newSpMenu.setSpMenuBar(this);
      } // end-if
      return tempReturnValue;
   }

   /**
   * Does nothing; the menu bar does not deliver action events.
   * @nodoc
   * @param l the ActionListener, ignored
   */
   public void addActionListener(java.awt.event.ActionListener l) {

   }

   /**
   * Adds the specified coordinated event listener to receive coordinated
   * events from this menu bar.
   * If l is null, no exception is thrown and no action is performed.
   *
   * @param l CoordinatedEventListener
   */
   public void addCoordinatedEventListener(
                       CoordinatedEventListener l) {
      // The combined listener returned by the multicaster replaces the field. The field stays null
      // until the first listener is added.
      aCoordinatedEventListener =
             CoordinatedEventMulticaster.add(
                     aCoordinatedEventListener, l);
   }

   /**
   * Does nothing; the menu bar does not deliver data changed events.
   * @nodoc
   * @param l the DataChangedListener, ignored
   */
   public void addDataChangedListener(DataChangedListener l) {

   }

   /**
   * Fires a refreshing coordination event with this menu bar as its source.
   */
   public void fireCoordinationEvent() {
      // A refreshing coordination event of type "Coordination" with source type "Default", whose
      // source is this bar.
      DSECoordinationEvent coordinationEvent =
                      new DSECoordinationEvent(this);
      coordinationEvent.setRefresh(true);
      coordinationEvent.setEventType(
                  "Coordination");
      coordinationEvent.setEventSourceType(
             "Default");
      // This goes through the overload so the check for no listeners lives in one place.
      fireCoordinationEvent(coordinationEvent);
   }

   /**
   * Fires CoordinationEvent to associated CoordinationEventListener.
   *
   * @param    aDSECoordinationEvent DSECoordinationEvent
   */
   public void fireCoordinationEvent(
                    DSECoordinationEvent aDSECoordinationEvent) {
      // With no listener registered the event is dropped without error.
      if (aCoordinatedEventListener == null)
         return;
      // This is a single call; the multicaster passes the event on to each registered listener.
      aCoordinatedEventListener.handleDSECoordinationEvent(
                                   aDSECoordinationEvent);
   }

   /**
   * Not supported by the menu bar; always returns an empty string.
   *
   * @return String
   */
   public String getAlternativeDataName() {
      return "";
   }

   /**
   * Not supported by the menu bar; always returns an empty string.
   *
   * @return String
   */
   public String getDataDirection() {
      return "";
   }

   /**
   * Not supported by the menu bar; always returns an empty string.
   *
   * @return String
   */
   public String getDataName() {
      return "";
   }

   /**
   * Returns the data-to-clear setting.
   *
   * @return String
   */
   public String getDataToClear() {
      // This holds the initial value until setDataToClear is called.
      return fieldDataToClear;
   }

   /**
   * Not supported by the menu bar; always returns null.
   *
   * @return java.lang.Object
   */
   public Object getDataValue() {
      return null;
   }

   /**
   * Get the DSECoordinatedPanel which contains this SpMenuBar.
   *
   * @return The DSECoordinatedPanel
   */
   public DSECoordinatedPanel getDSECoordinatedPanel() {
      // Before setSpPanel has run, this passes null.
      return
             DSECoordinatedPanel.getDSECoordinatedPanel(getSpPanel());
   }

   /**
   * Not supported by the menu bar; always returns null.
   *
   * @return String
   */
   public String getErrorMessage() {
      return null;
   }

   /**
   * Not supported by the menu bar; always returns null.
   *
   * @return com.ibm.dse.gui.NavigationParameters
   */
   public NavigationParameters getNavigationParameters() {
      return null;
   }

   /**
   * Get the parent SpPanel.
   *
   * @return com.ibm.dse.gui.SpPanel
   */
   public SpPanel getSpPanel() {
      // This is null until setSpPanel is called.
      return fieldSpPanel;
   }

   /**
   * Not supported by the menu bar; always returns an empty string.
   *
   * @return String
   */
   public String getType() {
      return "";
   }

   /**
   * Not supported by the menu bar; always returns false.
   *
   * @return boolean
   */
   public boolean hasAlternativeDataName() {
      return false;
   }

   /**
   * Not supported by the menu bar; always returns false.
   *
   * @return boolean
   */
   public boolean isInError() {
      return false;
   }

   /**
   * Not supported by the menu bar; always returns false.
   *
   * @return boolean
   */
   public boolean isKeyedValue() {
      return false;
   }

   /**
   * Not supported by the menu bar; always returns false.
   *
   * @return boolean
   */
   public boolean isRequired() {
      return false;
   }

   /**
   * Does nothing; the menu bar does not deliver action events.
   * @nodoc
   * @param l the ActionListener, ignored
   */
   public void removeActionListener(java.awt.event.ActionListener l) {

   }

   /**
   * Removes the specified coordinated event listener from this menu bar.
   * If l is not among the current coordinated event listeners no exception
   * is thrown and no action is performed.
   *
   * @param l CoordinatedEventListener
   */
   public void removeCoordinatedEventListener(
                       CoordinatedEventListener l) {
      // The field takes the remaining listener chain returned by the multicaster, which may be
      // null once the last listener is removed.
      aCoordinatedEventListener =
        CoordinatedEventMulticaster.remove(
              aCoordinatedEventListener, l);

    }

   /**
   * Does nothing; the menu bar does not deliver data changed events.
   * @nodoc
   * @param l the DataChangedListener, ignored
   */
   public void removeDataChangedListener(DataChangedListener l) {

   }

   /**
   * Not supported by the menu bar; does nothing.
   *
   * @param newAlternativeDataName String
   */
   public void setAlternativeDataName(String newAlternativeDataName) {
   }

   /**
   * Not supported by the menu bar; does nothing.
   *
   * @param newDataDirection String
   */
   public void setDataDirection(
                        String newDataDirection) {
   }

   /**
   * Not supported by the menu bar; does nothing.
   *
   * @param newDataName String
   */
   public void setDataName(String newDataName) {

   }

   /**
   * Sets the data-to-clear setting.
   *
   * @param newDataToClear String
   */
   public void setDataToClear(String newDataToClear) {
      // Any value, null included, is stored as given.
      fieldDataToClear = newDataToClear;
   }

   /**
   * Not supported by the menu bar; does nothing.
   *
   * @param newDataValue java.lang.Object
   */
   public void setDataValue(Object newDataValue) {

   }

   /**
   * Not supported by the menu bar; does nothing.
   *
   * @nodoc
   * @param newHelpId String
   */
   public void setHelpID(String newHelpId) {
   }


   /**
   * Not supported by the menu bar; does nothing.
   *
   * @param newNavigationParameters com.ibm.dse.gui.NavigationParameters
   */
   public void setNavigationParameters(
                           NavigationParameters newNavigationParameters) {

   }

   /**
   * Not supported by the menu bar; does nothing.
   *
   * @param newRequired boolean
   */
   public void setRequired(boolean newRequired) {
   }

   /**
   * This method establishes the parent SpPanel to be set to be used
   * by Outsider.
   *
   * @param newSpPanel SpPanel
   */
   public void setSpPanel(SpPanel newSpPanel) {
      // The field is assigned before registration, so the panel registers a bar that already
      // points to it.
      fieldSpPanel = newSpPanel;
      // Sets itself as an Outsider for the given SpPanel.
      newSpPanel.registerOutsider(this);
   }

   /**
   * Not supported by the menu bar; does nothing.
   *
   * @param newType String
   */
   public void setType(String newType) {

   }
}
