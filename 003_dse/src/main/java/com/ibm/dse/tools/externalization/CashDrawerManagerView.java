/*
 * Provides an AWT editing window for a CashDrawerManager externalizable: its name, auto commit and
 * auto connect flags, database URL, table name, user, password and a table of column keys mapped
 * to data names, with a TextSGML area on the right. Components are built lazily by private
 * getters, placed at absolute coordinates by initialize, and wired by initConnections, with this
 * object as the only listener. Each listener method compares the event source to decide which
 * handler runs. A field edit goes through a changed* method that sets the model and then calls
 * writeExternalizable to refresh the SGML view. setExternalizable copies the model back into the
 * widgets, and adding or removing a column calls it again to rebuild the list.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.services.jdbc.CashDrawerManager;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;

/**
   Concrete window used for editing CashDrawerManager.
   */

public class CashDrawerManagerView extends ExternalizationFrame implements ActionListener, FocusListener, ItemListener, TextListener, WindowListener, PropertyChangeListener {
  /**
   * Every component field starts null and is filled on the first call to its getter; later calls
   * return the same instance, so listeners registered in initConnections stay attached to the
   * displayed components.
   */
  private java.awt.Button button1 = null;
  private java.awt.Button button2 = null;
  private java.awt.Button button3 = null;
  private java.awt.Checkbox checkbox1 = null;
  private java.awt.Checkbox checkbox2 = null;
  private java.awt.Label label1 = null;
  private java.awt.Label label2 = null;
  private java.awt.Label label3 = null;
  private java.awt.Label label31 = null;
  private java.awt.Label label32 = null;
  private java.awt.Label label4 = null;
  private java.awt.Label label5 = null;
  private java.awt.Label label6 = null;
  private java.awt.Label label7 = null;
  /**
   * List here is this package's own type, not java.awt.List; the code uses its popup menu support
   * and its selectionIsValid property.
   */
  private List listColumns = null;
  private MenuItem menuItem1 = null;
  private MenuItem menuItem2 = null;
  private java.awt.PopupMenu popupMenu1 = null;
  private java.awt.TextField textDatabaseURL = null;
  private java.awt.TextField textDataName = null;
  private java.awt.TextField textKey = null;
  private java.awt.TextField textName = null;
  private java.awt.TextField textPassword = null;
  /**
   * Receives the rendered form of the externalizable each time writeExternalizable runs.
   */
  private TextSGML textSGML1 = null;
  private java.awt.TextField textTableName = null;
  private java.awt.TextField textUser = null;

  /**
   * Builds and wires the components but sets no model; the model setters cast getExternalizable,
   * so setExternalizable is expected before the user edits anything.
   */
  public CashDrawerManagerView() {
    super();
    initialize();
  }

  /**
   * Builds the same window as the no-argument constructor, then keeps the given title.
   */
  public CashDrawerManagerView(String title) {
    super(title);
    initialize();
    // Needed because initialize sets the title to "Cash Drawer Manager", which would overwrite the
    // one passed to super.
    setTitle(title);
  }

  /**
   * The checks are separate ifs, not an else chain, so one source can run several handlers;
   * Button2 first adds the key/data-name pair and then moves focus back to the key field.
   */
  public void actionPerformed(java.awt.event.ActionEvent e) {
    if (e.getSource() == getButton1())
      onOkAction(e);
    if (e.getSource() == getButton3())
      onRemoveAction(e);
    if (e.getSource() == getMenuItem2())
      onRemoveMenuAction(e);
    if (e.getSource() == getMenuItem1())
      onAddMenuAction(e);
    if (e.getSource() == getButton2())
      onAddButtonAction(e);
    if (e.getSource() == getButton2())
      focusKeyField(e);
  }

  /**
    Sets data box Autocommit.
    @param b Autocommit (true/false)
   */

  public void changedAutocommit(boolean b) {
    ((CashDrawerManager) getExternalizable()).setAutoCommit(b);
    // Each setter is followed by writeExternalizable so the SGML view matches the model after
    // every single change.
    writeExternalizable();
  }

  /**
    Sets data box AutoConnect field.
    @param b AutoConnect (true/false)
   */

  public void changedAutoConnect(boolean b) {
    ((CashDrawerManager) getExternalizable()).setAutoConnect(b);
    writeExternalizable();
  }

  /**
    Sets data box DatabaseURL field.
    @param s DatabaseURL
   */

  public void changedDatabaseURL(String s) {
    ((CashDrawerManager) getExternalizable()).setDatabaseURL(s);
    writeExternalizable();
  }

  /**
    Sets Externalizable name.
    @param s the name of the externalizable.
   */

  public void changedName(String s) {
    // Name is a property of the base Externalizable, so no cast to CashDrawerManager is needed
    // here.
    getExternalizable().setName(s);
    writeExternalizable();
  }

  /**
    Sets data box Password field.
    @param s the CashDrawerManager password
   */

  public void changedPassword(String s) {
    ((CashDrawerManager) getExternalizable()).setPassword(s);
    writeExternalizable();
  }

  /**
    Sets data box TableName field.
    @param s the CashDrawerManager tablename
   */

  public void changedTableName(String s) {
    ((CashDrawerManager) getExternalizable()).setTableName(s);
    writeExternalizable();
  }

  /**
    Sets data box User field.
    @param s the CashDrawerManager user
   */

  public void changedUser(String s) {
    ((CashDrawerManager) getExternalizable()).setUser(s);
    writeExternalizable();
  }

  /*
   * Clears the key and data name fields when no column is selected.
   * @param aString the selected column, or null
   */

  public void clearFields(String aString) {
    // Only a null selection clears the fields; a real selection is left alone because
    // itemStateChanged fills both fields from it.
    if (aString == null) {
      getTextKey().setText(null);
      getTextDataName().setText(null);
    }
  }

  /**
   * Add a key and dataname
   */

  public void clickedAdd(String key, String value) {
    // Only the data name is checked, and only for length; with key "A" and data name "" nothing is
    // stored and a message goes to standard error.
    if (value.length() > 0) {
      ((CashDrawerManager) getExternalizable()).getColumnsTable().put(key,value);
      // Passing the current model back in reruns the full refresh, which rebuilds the column list
      // from the table keys so the new key appears.
      setExternalizable(getExternalizable());
    } else
      System.err.println("Columns with no data name make no sense.");
  }

  /*
   * Removes one key
   */

  public void clickedRemove(String key) {
    ((CashDrawerManager) getExternalizable()).getColumnsTable().remove(key);
    // Same refresh as in clickedAdd; the removed key drops out of the rebuilt list.
    setExternalizable(getExternalizable());
  }

  /**
   * Runs after the superclass windowClosing, and only when the event came from this frame.
   */
  private void onWindowClosing(WindowEvent arg1) {
    try {
      dispose();
    } catch (Throwable e) {
      handleException(e);
    }
  }

  /**
   * Like every private handler below, this wraps the call and sends any Throwable to
   * handleException, so a failing model setter does not propagate into the AWT event dispatch.
   */
  private void onNameChanged(TextEvent arg1) {
    try {
      changedName(getTextName().getText());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  /**
   * Selecting all text on focus lets typing replace the whole value; the other select* handlers do
   * the same for their fields.
   */
  private void selectDatabaseUrlText(FocusEvent arg1) {
    try {
      getTextDatabaseURL().selectAll();
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void selectTableNameText(FocusEvent arg1) {
    try {
      getTextTableName().selectAll();
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void selectUserText(FocusEvent arg1) {
    try {
      getTextUser().selectAll();
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void selectPasswordText(FocusEvent arg1) {
    try {
      getTextPassword().selectAll();
    } catch (Throwable e) {
      handleException(e);
    }
  }

  /**
   * Text events fire on each change, so every keystroke in the URL field sets the model and
   * re-renders the SGML.
   */
  private void onDatabaseUrlChanged(TextEvent arg1) {
    try {
      changedDatabaseURL(getTextDatabaseURL().getText());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void onTableNameChanged(TextEvent arg1) {
    try {
      changedTableName(getTextTableName().getText());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void onUserChanged(TextEvent arg1) {
    try {
      changedUser(getTextUser().getText());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void onPasswordChanged(TextEvent arg1) {
    try {
      // The password is copied into the model as typed, keystroke by keystroke, the same way as
      // the other text fields.
      changedPassword(getTextPassword().getText());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void onOkAction(ActionEvent arg1) {
    try {
      clickedOK();
    } catch (Throwable e) {
      handleException(e);
    }
  }

  /**
   * Runs for any property change from the list, not just selectionIsValid, and clears the key and
   * data name fields when nothing is selected.
   */
  private void onColumnSelectionChanged(java.beans.PropertyChangeEvent arg1) {
    try {
      clearFields(getListColumns().getSelectedItem());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  /**
   * Shows the data name stored for the selected key; called from itemStateChanged before the key
   * field is updated.
   */
  private void onColumnItemSelected() {
    try {
      getDataname(getListColumns().getSelectedItem());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void onRemoveAction(ActionEvent arg1) {
    try {
      clickedRemove(getListColumns().getSelectedItem());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  /**
   * The key field mirrors the list selection; with no selection getSelectedItem yields null and
   * the field is set to null.
   */
  private void updateKeyFromSelection() {
    try {
      getTextKey().setText(getListColumns().getSelectedItem());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void onAutocommitToggled(ItemEvent arg1) {
    try {
      changedAutocommit(getCheckbox1().getState());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void updateRemoveButtonEnabled() {
    try {
      // Remove is enabled only while the list reports a valid selection, so clickedRemove is
      // normally reached with a selected key.
      getButton3().setEnabled(getListColumns().getSelectionIsValid());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void attachPopupMenu() {
    try {
      // Gives the list the popup holding the Add and Remove items, which run the same actions as
      // the Add and Remove buttons.
      getListColumns().setPopupMenu(getPopupMenu1());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void updateRemoveMenuItemEnabled() {
    try {
      getMenuItem2().setEnabled(getListColumns().getSelectionIsValid());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void onRemoveMenuAction(ActionEvent arg1) {
    try {
      clickedRemove(getListColumns().getSelectedItem());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void onAddMenuAction(ActionEvent arg1) {
    try {
      // Reads the same two fields as the Add button, so both paths store identical pairs.
      clickedAdd(getTextKey().getText(), getTextDataName().getText());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void selectKeyText(FocusEvent arg1) {
    try {
      getTextKey().selectAll();
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void selectDataNameText(FocusEvent arg1) {
    try {
      getTextDataName().selectAll();
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void onAutoConnectToggled(ItemEvent arg1) {
    try {
      changedAutoConnect(getCheckbox2().getState());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void onAddButtonAction(ActionEvent arg1) {
    try {
      clickedAdd(getTextKey().getText(), getTextDataName().getText());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void focusKeyField(ActionEvent arg1) {
    try {
      // Puts focus back in the key field after an add, which also selects its text through
      // focusGained, ready for the next pair.
      getTextKey().requestFocus();
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void updateDatabaseUrlEnabled() {
    try {
      // URL, user and password are editable only while auto connect is checked; unchecking
      // disables the three fields but leaves their values in the model.
      getTextDatabaseURL().setEnabled(getCheckbox2().getState());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void updateUserEnabled() {
    try {
      getTextUser().setEnabled(getCheckbox2().getState());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  private void updatePasswordEnabled() {
    try {
      getTextPassword().setEnabled(getCheckbox2().getState());
    } catch (Throwable e) {
      handleException(e);
    }
  }

  /**
   * Every focus-listened text field gets its whole text selected on focus.
   */
  public void focusGained(java.awt.event.FocusEvent e) {
    if (e.getSource() == getTextDatabaseURL())
      selectDatabaseUrlText(e);
    if (e.getSource() == getTextTableName())
      selectTableNameText(e);
    if (e.getSource() == getTextUser())
      selectUserText(e);
    if (e.getSource() == getTextPassword())
      selectPasswordText(e);
    if (e.getSource() == getTextKey())
      selectKeyText(e);
    if (e.getSource() == getTextDataName())
      selectDataNameText(e);
  }

  /**
   * Required by FocusListener; losing focus needs no action.
   */
  public void focusLost(java.awt.event.FocusEvent e) {
  }

  /**
   * Return the Button1
   * @return java.awt.Button
   */

  private java.awt.Button getButton1() {
    // Created on first call and cached. If construction throws, the field may stay null or only
    // partly configured, because handleException only prints the error.
    if (button1 == null)
      try {
        button1 = new java.awt.Button();
        button1.setName("Button1");
        // Bounds are x, y, width, height in the null layout; a width of 692 from x 9 stretches OK
        // across almost the whole 710-wide window, and its bottom edge sits at 461 + 27 = 488.
        button1.setBounds(9, 461, 692, 27);
        button1.setLabel("OK");
      } catch (Throwable e) {
        handleException(e);
      }
    return button1;
  }

  /**
   * Return the Button2
   * @return java.awt.Button
   */

  private java.awt.Button getButton2() {
    if (button2 == null)
      try {
        button2 = new java.awt.Button();
        button2.setName("Button2");
        button2.setBounds(182, 422, 125, 26);
        button2.setLabel("Add");
      } catch (Throwable e) {
        handleException(e);
      }
    return button2;
  }

  /**
   * Return the Button3
   * @return java.awt.Button
   */

  private java.awt.Button getButton3() {
    if (button3 == null)
      try {
        button3 = new java.awt.Button();
        button3.setName("Button3");
        button3.setBounds(9, 422, 156, 26);
        button3.setLabel("Remove");
      } catch (Throwable e) {
        handleException(e);
      }
    return button3;
  }

  /**
   * Return the Checkbox1
   * @return java.awt.Checkbox
   */

  private java.awt.Checkbox getCheckbox1() {
    if (checkbox1 == null)
      try {
        checkbox1 = new java.awt.Checkbox();
        checkbox1.setName("Checkbox1");
        // Style 0 is Font.PLAIN; the same plain 14-point dialog font is used on the checkboxes and
        // labels.
        checkbox1.setFont(new java.awt.Font("dialog", 0, 14));
        checkbox1.setBounds(54, 80, 125, 30);
        checkbox1.setLabel("Auto commit");
      } catch (Throwable e) {
        handleException(e);
      }
    return checkbox1;
  }

  /**
   * Return the Checkbox2
   * @return java.awt.Checkbox
   */

  private java.awt.Checkbox getCheckbox2() {
    if (checkbox2 == null)
      try {
        checkbox2 = new java.awt.Checkbox();
        checkbox2.setName("Checkbox2");
        checkbox2.setFont(new java.awt.Font("dialog", 0, 14));
        checkbox2.setBounds(187, 80, 125, 30);
        checkbox2.setLabel("Auto connect");
      } catch (Throwable e) {
        handleException(e);
      }
    return checkbox2;
  }

  public void getDataname(String aString) {
    Object dataname = ((CashDrawerManager) getExternalizable()).getColumnsTable().get(aString);
    // Fills the data name field with the table value for the selected key, converted with
    // toString.
    getTextDataName().setText(dataname.toString());
  }

  /**
   * Return the Label1
   * @return java.awt.Label
   */

  private java.awt.Label getLabel1() {
    if (label1 == null)
      try {
        label1 = new java.awt.Label();
        label1.setName("Label1");
        label1.setFont(new java.awt.Font("dialog", 0, 14));
        label1.setText("SGML Equivalence");
        label1.setBounds(456, 37, 126, 23);
      } catch (Throwable e) {
        handleException(e);
      }
    return label1;
  }

  /**
   * Return the Label2
   * @return java.awt.Label
   */

  private java.awt.Label getLabel2() {
    if (label2 == null)
      try {
        label2 = new java.awt.Label();
        label2.setName("Label2");
        label2.setFont(new java.awt.Font("dialog", 0, 14));
        label2.setText("Name");
        label2.setBounds(79, 42, 44, 31);
      } catch (Throwable e) {
        handleException(e);
      }
    return label2;
  }

  /**
   * Return the Label3
   * @return java.awt.Label
   */

  private java.awt.Label getLabel3() {
    if (label3 == null)
      try {
        label3 = new java.awt.Label();
        label3.setName("Label3");
        label3.setFont(new java.awt.Font("dialog", 0, 14));
        label3.setText("Table name");
        label3.setBounds(41, 161, 82, 21);
      } catch (Throwable e) {
        handleException(e);
      }
    return label3;
  }

  /**
   * Return the Label31
   * @return java.awt.Label
   */

  private java.awt.Label getLabel31() {
    if (label31 == null)
      try {
        label31 = new java.awt.Label();
        label31.setName("Label31");
        label31.setFont(new java.awt.Font("dialog", 0, 14));
        label31.setText("User");
        label31.setBounds(89, 190, 34, 27);
      } catch (Throwable e) {
        handleException(e);
      }
    return label31;
  }

  /**
   * Return the Label32
   * @return java.awt.Label
   */

  private java.awt.Label getLabel32() {
    if (label32 == null)
      try {
        label32 = new java.awt.Label();
        label32.setName("Label32");
        label32.setFont(new java.awt.Font("dialog", 0, 14));
        label32.setText("Password");
        label32.setBounds(52, 220, 71, 29);
      } catch (Throwable e) {
        handleException(e);
      }
    return label32;
  }

  /**
   * Return the Label4
   * @return java.awt.Label
   */

  private java.awt.Label getLabel4() {
    if (label4 == null)
      try {
        label4 = new java.awt.Label();
        label4.setName("Label4");
        label4.setFont(new java.awt.Font("dialog", 0, 14));
        label4.setText("Columns");
        label4.setBounds(56, 252, 63, 28);
      } catch (Throwable e) {
        handleException(e);
      }
    return label4;
  }

  /**
   * Return the Label5
   * @return java.awt.Label
   */

  private java.awt.Label getLabel5() {
    if (label5 == null)
      try {
        label5 = new java.awt.Label();
        label5.setName("Label5");
        label5.setFont(new java.awt.Font("dialog", 0, 14));
        label5.setText("Key");
        label5.setBounds(186, 277, 41, 29);
      } catch (Throwable e) {
        handleException(e);
      }
    return label5;
  }

  /**
   * Return the Label6
   * @return java.awt.Label
   */

  private java.awt.Label getLabel6() {
    if (label6 == null)
      try {
        label6 = new java.awt.Label();
        label6.setName("Label6");
        label6.setFont(new java.awt.Font("dialog", 0, 14));
        label6.setText("Data name");
        label6.setBounds(188, 346, 74, 28);
      } catch (Throwable e) {
        handleException(e);
      }
    return label6;
  }

  /**
   * Return the Label7
   * @return java.awt.Label
   */

  private java.awt.Label getLabel7() {
    if (label7 == null)
      try {
        label7 = new java.awt.Label();
        label7.setName("Label7");
        label7.setFont(new java.awt.Font("dialog", 0, 14));
        label7.setText("Database URL");
        label7.setBounds(27, 115, 103, 28);
      } catch (Throwable e) {
        handleException(e);
      }
    return label7;
  }

  /**
   * Return the ListColumns
   * @return List
   */

  private List getListColumns() {
    if (listColumns == null)
      try {
        // Its property changes and item events both drive the key, data name and Remove controls.
        listColumns = new List();
        listColumns.setName("ListColumns");
        listColumns.setBackground(java.awt.Color.white);
        listColumns.setBounds(9, 282, 156, 130);
      } catch (Throwable e) {
        handleException(e);
      }
    return listColumns;
  }

  /**
   * Return the menuItem1
   * @return java.awt.MenuItem
   */

  private MenuItem getMenuItem1() {
    if (menuItem1 == null)
      try {
        menuItem1 = new MenuItem();
        // These component names are only set on the items; the popup and the listeners use the
        // cached instances, not the names.
        menuItem1.setName("menuitem40");
        menuItem1.setLabel("Add");
      } catch (Throwable e) {
        handleException(e);
      }
    return menuItem1;
  }

  /**
   * Return the menuItem2
   * @return java.awt.MenuItem
   */

  private MenuItem getMenuItem2() {
    if (menuItem2 == null)
      try {
        menuItem2 = new MenuItem();
        menuItem2.setName("menuitem41");
        menuItem2.setLabel("Remove");
      } catch (Throwable e) {
        handleException(e);
      }
    return menuItem2;
  }

  /**
   * Return the popupMenu1
   * @return java.awt.PopupMenu
   */

  private java.awt.PopupMenu getPopupMenu1() {
    if (popupMenu1 == null)
      try {
        popupMenu1 = new java.awt.PopupMenu();
        popupMenu1.setName("popup6");
        // Adds the cached menu items that initConnections registers as action sources, so choosing
        // them from the popup reaches actionPerformed.
        popupMenu1.add(getMenuItem1());
        popupMenu1.add(getMenuItem2());
      } catch (Throwable e) {
        handleException(e);
      }
    return popupMenu1;
  }

  /**
   * Return the TextDatabaseURL
   * @return java.awt.TextField
   */

  private java.awt.TextField getTextDatabaseURL() {
    if (textDatabaseURL == null)
      try {
        textDatabaseURL = new java.awt.TextField();
        textDatabaseURL.setName("TextDatabaseURL");
        textDatabaseURL.setBackground(java.awt.Color.white);
        textDatabaseURL.setBounds(126, 116, 195, 27);
      } catch (Throwable e) {
        handleException(e);
      }
    return textDatabaseURL;
  }

  /**
   * Return the TextDataName
   * @return java.awt.TextField
   */

  private java.awt.TextField getTextDataName() {
    if (textDataName == null)
      try {
        textDataName = new java.awt.TextField();
        textDataName.setName("TextDataName");
        textDataName.setBackground(java.awt.Color.white);
        textDataName.setBounds(182, 374, 125, 30);
      } catch (Throwable e) {
        handleException(e);
      }
    return textDataName;
  }

  /**
   * Return the TextKey
   * @return java.awt.TextField
   */

  private java.awt.TextField getTextKey() {
    if (textKey == null)
      try {
        textKey = new java.awt.TextField();
        textKey.setName("TextKey");
        textKey.setBackground(java.awt.Color.white);
        textKey.setBounds(182, 307, 125, 30);
      } catch (Throwable e) {
        handleException(e);
      }
    return textKey;
  }

  /**
   * Return the TextName
   * @return java.awt.TextField
   */

  private java.awt.TextField getTextName() {
    if (textName == null)
      try {
        textName = new java.awt.TextField();
        textName.setName("TextName");
        textName.setBackground(java.awt.Color.white);
        textName.setBounds(126, 44, 195, 27);
      } catch (Throwable e) {
        handleException(e);
      }
    return textName;
  }

  /**
   * Return the TextPassword
   * @return java.awt.TextField
   */

  private java.awt.TextField getTextPassword() {
    if (textPassword == null)
      try {
        textPassword = new java.awt.TextField();
        textPassword.setName("TextPassword");
        textPassword.setBackground(java.awt.Color.white);
        textPassword.setBounds(126, 221, 195, 27);
      } catch (Throwable e) {
        handleException(e);
      }
    return textPassword;
  }

  /**
   * Return the TextSGML
   * @return TextSGML
   */

  public TextSGML getTextSGML() {
    // Public access to the SGML area, which writeExternalizable passes to the superclass for
    // rendering.
    return getTextSGML1();
  }

  /**
   * Return the TextSGML1
   * @return TextSGML
   */

  private TextSGML getTextSGML1() {
    if (textSGML1 == null)
      try {
        textSGML1 = new TextSGML();
        textSGML1.setName("TextSGML1");
        // A monospaced courier font keeps the SGML text aligned in columns.
        textSGML1.setFont(new java.awt.Font("courier", 0, 12));
        textSGML1.setBounds(359, 63, 333, 384);
      } catch (Throwable e) {
        handleException(e);
      }
    return textSGML1;
  }

  /**
   * Return the TextTableName
   * @return java.awt.TextField
   */

  private java.awt.TextField getTextTableName() {
    if (textTableName == null)
      try {
        textTableName = new java.awt.TextField();
        textTableName.setName("TextTableName");
        textTableName.setBackground(java.awt.Color.white);
        textTableName.setBounds(126, 158, 195, 27);
      } catch (Throwable e) {
        handleException(e);
      }
    return textTableName;
  }

  /**
   * Return the TextUser
   * @return java.awt.TextField
   */

  private java.awt.TextField getTextUser() {
    if (textUser == null)
      try {
        textUser = new java.awt.TextField();
        textUser.setName("TextUser");
        textUser.setBackground(java.awt.Color.white);
        textUser.setBounds(126, 190, 195, 27);
      } catch (Throwable e) {
        handleException(e);
      }
    return textUser;
  }

  /**
   * Every wrapped handler and lazy getter routes failures here, and they are printed. A failed
   * setter or list operation therefore leaves the window as it was.
   */
  private void handleException(Throwable exception) {
  	exception.printStackTrace(System.err);
  }

  private void initConnections() {
    // This object is registered as listener for the window, the text fields, both checkboxes, all
    // buttons, both menu items and the column list.
    addWindowListener(this);
    getTextName().addTextListener(this);
    getCheckbox1().addItemListener(this);
    getCheckbox2().addItemListener(this);
    getTextDatabaseURL().addFocusListener(this);
    getTextTableName().addFocusListener(this);
    getTextUser().addFocusListener(this);
    getTextPassword().addFocusListener(this);
    getTextDatabaseURL().addTextListener(this);
    getTextTableName().addTextListener(this);
    getTextUser().addTextListener(this);
    getTextPassword().addTextListener(this);
    getButton1().addActionListener(this);
    getButton3().addActionListener(this);
    getMenuItem2().addActionListener(this);
    getMenuItem1().addActionListener(this);
    getTextKey().addFocusListener(this);
    getTextDataName().addFocusListener(this);
    getButton2().addActionListener(this);
    getListColumns().addPropertyChangeListener(this);
    getListColumns().addItemListener(this);
    // Listeners react only to later changes, so these calls set the derived state once at startup;
    // a new Checkbox is unchecked, so URL, user and password start disabled.
    updateDatabaseUrlEnabled();
    updateUserEnabled();
    updatePasswordEnabled();
    updateKeyFromSelection();
    updateRemoveButtonEnabled();
    attachPopupMenu();
    updateRemoveMenuItemEnabled();
  }

  /**
   * Called by the class constructor to initialize this window.
   */

  private void initialize() {
    // With a null layout manager the setBounds values in each getter are used directly, and the
    // 710 by 494 size holds the OK button whose bottom is at 488.
    setName("CashDrawerManagerView");
    setLayout(null);
    setBackground(java.awt.Color.gray);
    setSize(710, 494);
    setTitle("Cash Drawer Manager");
    // The name passed as a constraint is ignored by a null layout, so position comes only from
    // each component's bounds.
    add(getTextSGML1(), getTextSGML1().getName());
    add(getLabel1(), getLabel1().getName());
    add(getLabel2(), getLabel2().getName());
    add(getTextName(), getTextName().getName());
    add(getCheckbox1(), getCheckbox1().getName());
    add(getCheckbox2(), getCheckbox2().getName());
    add(getLabel7(), getLabel7().getName());
    add(getTextDatabaseURL(), getTextDatabaseURL().getName());
    add(getLabel3(), getLabel3().getName());
    add(getTextTableName(), getTextTableName().getName());
    add(getLabel31(), getLabel31().getName());
    add(getTextUser(), getTextUser().getName());
    add(getLabel32(), getLabel32().getName());
    add(getTextPassword(), getTextPassword().getName());
    add(getLabel4(), getLabel4().getName());
    add(getListColumns(), getListColumns().getName());
    add(getButton3(), getButton3().getName());
    add(getButton1(), getButton1().getName());
    add(getLabel5(), getLabel5().getName());
    add(getTextKey(), getTextKey().getName());
    add(getLabel6(), getLabel6().getName());
    add(getTextDataName(), getTextDataName().getName());
    add(getButton2(), getButton2().getName());
    // Wiring runs last, once every component exists and has been added.
    initConnections();
  }

  /**
   * Separate ifs again: a checkbox2 change updates the model and then the three connection fields,
   * and a list selection loads the data name before copying the key.
   */
  public void itemStateChanged(java.awt.event.ItemEvent e) {
    if (e.getSource() == getCheckbox1())
      onAutocommitToggled(e);
    if (e.getSource() == getCheckbox2())
      onAutoConnectToggled(e);
    if (e.getSource() == getCheckbox2())
      updateDatabaseUrlEnabled();
    if (e.getSource() == getCheckbox2())
      updateUserEnabled();
    if (e.getSource() == getCheckbox2())
      updatePasswordEnabled();
    if (e.getSource() == getListColumns())
      onColumnItemSelected();
    if (e.getSource() == getListColumns())
      updateKeyFromSelection();
  }

  /**
   * CashDrawerManagerView main entry point.
   * @param args java.lang.String[]
   */

  public static void main(java.lang.String[] args) {
    try {
      // Standalone launch with no externalizable set, so model-editing handlers have nothing to
      // cast.
      CashDrawerManagerView aCashDrawerManagerView = new CashDrawerManagerView();

      try {
        // The helper class is looked up by name and built with the window as its single argument;
        // if the lookup or construction fails the error is ignored and the window is still shown.
        Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
        Class[] parmTypes = {
          java.awt.Window.class
        };
        Object[] parms = {
          aCashDrawerManagerView
        };
        java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);

        aCtor.newInstance(parms);
      } catch (Throwable exception) {
        // ignore
      }
      aCashDrawerManagerView.setVisible(true);
    } catch (Throwable exception) {
      System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
    }
  }

  /**
   * Every list property change goes through the clear check; only selectionIsValid changes also
   * update the Remove button and the Remove menu item.
   */
  public void propertyChange(java.beans.PropertyChangeEvent evt) {
    if (evt.getSource() == getListColumns())
      onColumnSelectionChanged(evt);
    if (evt.getSource() == getListColumns() && evt.getPropertyName().equals("selectionIsValid"))
      updateRemoveButtonEnabled();
    if (evt.getSource() == getListColumns() && evt.getPropertyName().equals("selectionIsValid"))
      updateRemoveMenuItemEnabled();
  }

  public void setExternalizable(Externalizable anExternalizable) {
    // The superclass stores the model first, because the lines below read it back through
    // getExternalizable.
    super.setExternalizable(anExternalizable);
    getTextName().setText(anExternalizable.getName());
    // Setting a checkbox state in code fires no item event in AWT, so the enabled state of the
    // three connection fields is refreshed explicitly right after.
    getCheckbox1().setState(((CashDrawerManager) getExternalizable()).getAutoCommit());
    getCheckbox2().setState(((CashDrawerManager) getExternalizable()).getAutoConnect());
    updateDatabaseUrlEnabled();
    updateUserEnabled();
    updatePasswordEnabled();
    getTextTableName().setText(((CashDrawerManager) getExternalizable()).getTableName());
    getTextDatabaseURL().setText(((CashDrawerManager) getExternalizable()).getDatabaseURL());
    getTextUser().setText(((CashDrawerManager) getExternalizable()).getUser());
    getTextPassword().setText(((CashDrawerManager) getExternalizable()).getPassword());
    // The list is emptied and rebuilt from the keys of the columns table, in the table's
    // enumeration order; data names are fetched only when a key is selected.
    getListColumns().removeAll();
    Enumeration e = ((CashDrawerManager) getExternalizable()).getColumnsTable().keys();
    while (e.hasMoreElements()) {
      // Keys are cast to String, so the columns table is expected to hold String keys only.
      this.getListColumns().addItem((String) e.nextElement());
    }
  }

  /**
   * Key and data name fields have no text listener, so they reach the model only through Add.
   */
  public void textValueChanged(java.awt.event.TextEvent e) {
    if (e.getSource() == getTextName())
      onNameChanged(e);
    if (e.getSource() == getTextDatabaseURL())
      onDatabaseUrlChanged(e);
    if (e.getSource() == getTextTableName())
      onTableNameChanged(e);
    if (e.getSource() == getTextUser())
      onUserChanged(e);
    if (e.getSource() == getTextPassword())
      onPasswordChanged(e);
  }

  /**
   * These window callbacks only forward to ExternalizationFrame.
   */
  public void windowActivated(java.awt.event.WindowEvent e) {
    super.windowActivated(e);
  }

  public void windowClosed(java.awt.event.WindowEvent e) {
    super.windowClosed(e);
  }

  public void windowClosing(java.awt.event.WindowEvent e) {
    // The superclass handles closing first, then the frame is disposed through the wrapped
    // handler.
    super.windowClosing(e);
    if (e.getSource() == this)
      onWindowClosing(e);
  }

  public void windowDeactivated(java.awt.event.WindowEvent e) {
    super.windowDeactivated(e);
  }

  public void windowDeiconified(java.awt.event.WindowEvent e) {
    super.windowDeiconified(e);
  }

  public void windowIconified(java.awt.event.WindowEvent e) {
    super.windowIconified(e);
  }

  public void windowOpened(java.awt.event.WindowEvent e) {
    super.windowOpened(e);
  }

  /**
    Apply the sgml string to the externalizable.
   */

  public void writeExternalizable() {
    // Renders the current model into this window's own TextSGML area through the superclass
    // overload.
    writeExternalizable(getTextSGML());
  }
}
