/*
 * Extends the standard option pane with its own dialog construction for components that sit inside
 * a JDialog, and leaves every other owner to the base class. The static show methods have the same
 * forms as the base class's, but they create a JOptionPanel, so calls made through this class
 * reach the overridden createDialog. Each show method builds a pane, creates a modal dialog,
 * selects the initial value and blocks in show until a listener hides the dialog. It then maps the
 * pane's value to its return result. JOptionPanelWindowListener clears the value on close and
 * selects the initial value on first activation.
 */
package com.ibm.dse.tools.workbench.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class JOptionPanel extends JOptionPane {
  
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";


public JOptionPanel() {
    }
  
  
  
  public JOptionPanel(Object message) {
    
    
    super(message);



  		}
  
  
  
  public JOptionPanel(Object message, int messageType) {
    
    
    super(message, messageType);
    	}
  
  
  
  public JOptionPanel(
                      Object message,
                      int messageType,
                      int optionType) {
    
    super(message, messageType, optionType);
    	}
  
  
  
  public JOptionPanel(
                      Object message,
                      int messageType,
                      int optionType,
                      Icon icon) {
    
    super(message, messageType, optionType, icon);
    
    	}
  
  
  
  public JOptionPanel(
                      Object message,
                      int messageType,
                      int optionType,
                      Icon icon,
                      Object options[]) {
    
    super(message, messageType, optionType, icon, options);
    
  	}
  
  
  
  public JOptionPanel(
                      Object message,
                      int messageType,
                      int optionType,
                      Icon icon,
                      Object options[],
                      Object initialValue) {
    
    super(
          message,
          messageType,
          optionType,
          icon,
          options,
          initialValue);
    

  	}

  
  public JDialog createDialog(Component parentComponent, String title) {
      
        final JDialog dialog;

        // A component that is not itself a Frame or Dialog is replaced by the window that contains
        // it, so a button inside a JDialog resolves to that JDialog before the owner type is
        // checked.
        if (parentComponent != null
            && !(parentComponent instanceof Dialog)
            && !(parentComponent instanceof Frame)) {
            parentComponent = SwingUtilities.windowForComponent(parentComponent);
        }

        if (parentComponent instanceof JDialog) {
            // The third argument makes the dialog modal, so show in the static methods blocks
            // until the property listener below hides it.
            dialog = new JDialog((JDialog)parentComponent, title, true);
        } else {
            // Only a JDialog owner is handled here; anything else uses the default dialog.
            return super.createDialog(parentComponent, title);
        }
        
        Container contentPane = dialog.getContentPane();

        contentPane.setLayout(new BorderLayout());
        // The pane fills the content pane, and pack sizes the dialog to it before the dialog is
        // placed relative to its owner.
        contentPane.add(this, BorderLayout.CENTER);
        dialog.pack();
        dialog.setLocationRelativeTo(parentComponent);
        // Clears the value on window close and selects the initial value on first activation.
        dialog.addWindowListener(new JOptionPanelWindowListener(this));
        
        // When the window is closed from its title bar, the window listener sets the value to
        // null; that change passes this test, so the dialog is hidden and disposed in that case
        // too.
        addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                // Close the dialog as soon as a value or input value is set.
                if (dialog.isVisible() && event.getSource() == JOptionPanel.this &&
                    (event.getPropertyName().equals(VALUE_PROPERTY) ||
                     event.getPropertyName().equals(INPUT_VALUE_PROPERTY))) {
                    dialog.setVisible(false);
                    dialog.dispose();
                }
            }
        });
        return dialog;
    }

    public static int showConfirmDialog(Component parentComponent,
                          Object message) {
        
	// Uses the title Select an Option with Yes, No and Cancel buttons. Through the other overloads
	// the call ends in showOptionDialog with no custom options, so it returns the pressed button's
	// option constant or CLOSED_OPTION.
	return showConfirmDialog(parentComponent, message,
				 "Select an Option",
				 YES_NO_CANCEL_OPTION);
    }
  
  
    public static int showConfirmDialog(Component parentComponent,
					Object message, String title, int optionType) {
	return showConfirmDialog(parentComponent, message, title, optionType,
				 QUESTION_MESSAGE);
    }
  
  
  public static int showConfirmDialog(Component parentComponent,
				      Object message, String title, int optionType,
				      int messageType) {
	return showConfirmDialog(parentComponent, message, title, optionType,
				 messageType, null);
    }
  
  
  public static int showConfirmDialog(
                                      Component parentComponent,
                                      Object message,
                                      String title,
                                      int optionType,
                                      int messageType,
                                      Icon icon) {
	return showOptionDialog(parentComponent, message, title, optionType,
				messageType, icon,  null, null);
    }
  
  
  public static Object showInputDialog(Component parentComponent,
				       Object message, String title,
				       int messageType, Icon icon,
				       Object selectionValues[],
				       Object initialSelectionValue) {
      // Builds an OK/Cancel pane that asks for input; the selection values, when given, are
      // offered as choices, with initialSelectionValue preselected.
      JOptionPanel pane = new JOptionPanel(message, messageType,
					   OK_CANCEL_OPTION, icon,
					   null, null);
      Dialog dialog;
      pane.setWantsInput(true);
      pane.setSelectionValues(selectionValues);
      pane.setInitialSelectionValue(initialSelectionValue);

      dialog = pane.createDialog(parentComponent, title);
      pane.selectInitialValue();
      dialog.show();
	
      Object value = pane.getInputValue();

      // The input value stays uninitialized when no input was committed, for instance after the
      // window is closed, and that case is returned as null.
      if(value == JOptionPane.UNINITIALIZED_VALUE) {
	  return null;
	}
    return value;
    }
  
  
  public static void showMessageDialog(Component parentComponent,
				       Object message) {
	// Shows an information message titled Message with the default button set; the option result
	// is discarded.
	showMessageDialog(parentComponent, message, "Message",
			  INFORMATION_MESSAGE);
    }
  
  
  
  public static void showMessageDialog(Component parentComponent,
				       Object message, String title,
				       int messageType) {
	showMessageDialog(parentComponent, message, title, messageType, null);
    }
  
  
  
  public static void showMessageDialog(Component parentComponent,
				       Object message,
				       String title,
				       int messageType,
				       Icon icon) {
	showOptionDialog(parentComponent, message, title,
			 DEFAULT_OPTION, messageType,
			 icon, null, null);
    }
  
  
  
  public static int showOptionDialog(Component parentComponent,
				     Object message,
				     String title, int optionType,
				     int messageType,
				     Icon icon, Object options[],
				     Object initialValue) {
      JOptionPanel pane = new JOptionPanel(message, messageType,
					   optionType, icon,
					   options, initialValue);
      Dialog dialog;

      pane.setInitialValue(initialValue);
      dialog = pane.createDialog(parentComponent, title);
      pane.selectInitialValue();
      dialog.show();
	
      // Maps the pane's value to an int. A null value, which closing the window leaves, becomes
      // CLOSED_OPTION. Without custom options, the value is the Integer of the pressed button.
      // With options, the result is the index of the first option equal to the value: options Save
      // and Discard with Discard picked return 1. Any other value yields CLOSED_OPTION.
      Object selectedValue = pane.getValue();
	
      if(selectedValue == null) {
	  return CLOSED_OPTION;
      }
      if(options == null) {
	  if(selectedValue instanceof Integer) {
	      return ((Integer)selectedValue).intValue();
	  }
	  return CLOSED_OPTION;
      }
      for(int counter = 0, maxCounter = options.length;
	  counter < maxCounter; counter++) {
	  if(options[counter].equals(selectedValue)) {
	      return counter;
	  }
      }
      return CLOSED_OPTION;
    }
  
}
