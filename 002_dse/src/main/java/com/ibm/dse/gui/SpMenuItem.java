package com.ibm.dse.gui;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* The SpMenuItem is a DSE GUI event wrapper for a Swing JMenuItem.
* When activated it generates a coordination event, built from its
* navigation parameters, and fires it through its SpMenuBar or
* SpPopupMenu.
*/
public class SpMenuItem extends JMenuItem implements PanelActions {
   /** The @nodoc private static copyright notice variable. */
   private static final String COPYRIGHT =
          "Licensed Materials - Property of IBM " +
          "5648-D89 " + "(C) Copyright IBM Corp. 2000 " +
          "All Rights Reserved. " +
          "US Government Users Restricted Rights - Use, duplication or " +
          "disclosure restricted by GSA ADP Schedule Contract with IBM " +
          "Corp ";

   /** The @nodoc private parent menu field. */
   private SpMenu fieldSpMenu = null;

   /**
    * Set through setSpPopupMenu. MenuItemActivated uses it only when no parent SpMenu is set.
    */
   private SpPopupMenu fieldSpPopupMenu = null;

   /** Forwards this item's own action events to MenuItemActivated. */
   class IvjEventHandler implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // Only this item's own action events trigger activation, even if the handler is
         // registered elsewhere.
         if (e.getSource() == SpMenuItem.this)
             MenuItemActivated();
      };
   };

   /**
    * Field initialisers run before each constructor body, so the handler already exists when the
    * constructors register it.
    */
   private IvjEventHandler ivjEventHandler = new IvjEventHandler();

   /** The @nodoc private status field. */
   private String fieldType = new String("Default");

   /** The @nodoc private status field. */
   private NavigationParameters fieldNavigationParameters =
         new NavigationParameters();

   /** The @nodoc private status field. */
   private String fieldDataToClear = new String("Both  Input  Output");

   /**
   * Empty internal placeholder.
   * @nodoc
   */
   static private void reserved() {
   }

   /**
   * Constructs a MenuItem with no text and no icon.
   */
   public SpMenuItem() {
      super();
      // Each constructor registers the handler exactly once. A second registration would make one
      // click fire two coordination events.
      addActionListener(ivjEventHandler);
      /* Apply system settings on standard font */
      Object standardFont = Settings.getValueAt("standardFont");
      // A missing or non-Font setting keeps the look-and-feel font.
      if (standardFont instanceof Font) setFont((Font) standardFont);
   }

   /**
   * Constructs a MenuItem with the specified icon.
   * @param icon  the icon for the button
   */
   public SpMenuItem(Icon icon) {
      super(icon);
      addActionListener(ivjEventHandler);
      /* Apply system settings on standard font */
      Object standardFont = Settings.getValueAt("standardFont");
      if (standardFont instanceof Font) setFont((Font) standardFont);
   }

   /**
   * Constructs a MenuItem with the specified text.
   * @param text  the text of the MenuItem
   */
   public SpMenuItem(String text) {
      super(text);
      addActionListener(ivjEventHandler);
      /* Apply system settings on standard font */
      Object standardFont = Settings.getValueAt("standardFont");
      if (standardFont instanceof Font) setFont((Font) standardFont);
   }

   /**
   * Constructs a MenuItem with the specified text and keyboard mnemonic.
   * @param text  the text of the MenuItem
   * @param mnemonic the keyboard mnemonic for the SpMenuItem
   */
   public SpMenuItem(String text, int mnemonic) {
      super(text, mnemonic);
      addActionListener(ivjEventHandler);
      /* Apply system settings on standard font */
      Object standardFont = Settings.getValueAt("standardFont");
      if (standardFont instanceof Font) setFont((Font) standardFont);
   }

   /**
   * Constructs a MenuItem with the specified text and icon.
   * @param text   The text of the button
   * @param icon   The icon for the button
   */
   public SpMenuItem(String text, Icon icon) {
      super(text, icon);
      addActionListener(ivjEventHandler);
      /* Apply system settings on standard font */
      Object standardFont = Settings.getValueAt("standardFont");
      if (standardFont instanceof Font) setFont((Font) standardFont);
   }

   /**
   * Returns the data-to-clear setting.
   *
   * @return String
   */
   public String getDataToClear() {
      return fieldDataToClear;
   }

   /**
   * Get the DSECoordinatedPanel which contains this SpMenuItem indirectly
   * thru SpMenuBar.
   *
   * @return The DSECoordinatedPanel (indirectly) which contains this Menu.
   */
   public DSECoordinatedPanel getDSECoordinatedPanel() {
      // Both the parent menu and its bar are required. An item reached only through a popup gets
      // null here.
      if ( (getSpMenu() == null) || (getSpMenu().getSpMenuBar() == null))
         return null;
      else
         return
                DSECoordinatedPanel.getDSECoordinatedPanel(
                     getSpMenu().getSpMenuBar().getSpPanel());
   }

   /**
   * Returns the NavigationParameters for the given menu item.
   *
   * @return com.ibm.dse.gui.NavigationParameters
   */
   public NavigationParameters getNavigationParameters() {
      return fieldNavigationParameters;
   }

   /**
   * Get the parent SpMenu.
   *
   * @return com.ibm.dse.gui.SpMenu
   */
   public SpMenu getSpMenu() {
      return fieldSpMenu;
   }

   /**
   * Get the SpPanel containing this SpMenuItem indirectly
   * thru SpMenuBar.
   *
   * @return com.ibm.dse.gui.SpPanel
   */
   public SpPanel getSpPanel() {
      // Same chain as getDSECoordinatedPanel. Popup-only items return null.
      if ( (getSpMenu() != null) && (getSpMenu().getSpMenuBar() != null))
         return
                SpPanel.getSpPanel(getSpMenu().getSpMenuBar().getSpPanel());

      else
         return null;
   }

   public SpPopupMenu getSpPopupMenu() {
      return fieldSpPopupMenu;
   }

   /**
   * This method returns the type for this Menu Item.
   *
   * @return String
   */
   public String getType() {
      return fieldType;
   }

   /**
   * Generates a coordination event from the navigation parameters and
   * fires it through the parent menu's SpMenuBar or SpPopupMenu, or
   * through this item's own SpPopupMenu when it has no parent menu.
   */
     public void MenuItemActivated() {
        DSECoordinationEvent coordinationEvent;
        // Routing order: the parent menu's bar, then the parent menu's popup. The item's own popup
        // is used only when there is no parent menu. A parent menu with neither bar nor popup
        // fires nothing, even if this item has its own popup.
        if ( getSpMenu() != null ) {
           if ( getSpMenu().getSpMenuBar() != null ) {
              coordinationEvent =
                    getNavigationParameters().generateCoordinationEvent(getType(),this);
              // For example, an item named "save" produces "save.actionPerformed". An unnamed item
              // gives "null.actionPerformed".
              coordinationEvent.setEventName(getName()+".actionPerformed");
              getSpMenu().getSpMenuBar().fireCoordinationEvent(coordinationEvent);
           }
           else if ( getSpMenu().getSpPopupMenu() != null )  {
                coordinationEvent =
                    getNavigationParameters().generateCoordinationEvent(getType(),this);
              coordinationEvent.setEventName(getName()+".actionPerformed");
              getSpMenu().getSpPopupMenu().fireCoordinationEvent(coordinationEvent);
           }
        }
        else if (getSpPopupMenu() != null ) {
           coordinationEvent =
                 getNavigationParameters().generateCoordinationEvent(getType(),this);
           coordinationEvent.setEventName(getName()+".actionPerformed");
           getSpPopupMenu().fireCoordinationEvent(coordinationEvent);
   }

   }
     /**
     * Sets the data-to-clear setting.
     *
     * @param newDataToClear String
     */
   public void setDataToClear(String newDataToClear) {
      fieldDataToClear = newDataToClear;
   }

   /**
   * Sets the NavigationParameters for the given menu item.
   *
   * @param newNavigationParameters com.ibm.dse.gui.NavigationParameters
   */
   public void setNavigationParameters(
                          NavigationParameters newNavigationParameters) {
      // The value is stored as given. A null here makes MenuItemActivated throw on the next
      // activation.
      fieldNavigationParameters = newNavigationParameters;
   }

   /**
   * Sets the parent SpMenu.
   *
   * @param newSpMenu SpMenu
   */
   public void setSpMenu(SpMenu newSpMenu) {
      fieldSpMenu = newSpMenu;
   }

   /**
   * Sets the parent Popup.
   *
   * @param newSpPopupMenu SpPopupMenu
   */
   public void setSpPopupMenu(SpPopupMenu newSpPopupMenu) {
      fieldSpPopupMenu = newSpPopupMenu;
   }

   /** Sets the type of this Menu Item.
    * @param newType String
    */
    public void setType(String newType) {
       // The type is passed to generateCoordinationEvent on activation; it starts as "Default".
       fieldType = newType;
   }
}
