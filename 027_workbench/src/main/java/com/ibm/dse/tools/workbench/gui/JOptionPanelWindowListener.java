package com.ibm.dse.tools.workbench.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class JOptionPanelWindowListener extends WindowAdapter {
  
    // Resets the pane's value when the dialog is closed and selects the
    //   initial value the first time the dialog is activated.
  
    JOptionPanel optionPane;
    /**
     * Makes selectInitialValue run only on the first activation, not each time focus returns.
     */
    boolean gotFocus;

    public void windowClosing(WindowEvent we) {
      // A null value makes showOptionDialog return CLOSED_OPTION.
      optionPane.setValue(null);
    }

    public void windowActivated(WindowEvent we) {
      // Once window gets focus, set initial focus
      if(!gotFocus) {
        optionPane.selectInitialValue();
        gotFocus = true;
      }
    }

    JOptionPanelWindowListener(JOptionPanel op) {
      super();
      optionPane = op;
      gotFocus = false;
    }


    
}
