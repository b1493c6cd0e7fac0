/*
 * Swing frame that shows a two-column table and a Close button, placed at fixed pixel positions
 * with no layout manager. Each child component is made lazily by its getter on first call and
 * cached in a field. initialize therefore builds the whole tree just by calling
 * getJFrameContentPane, which pulls in the button, the scroll pane, the table and its columns. The
 * Close button and the window-closing event both dispose the frame. Callers get the table through
 * getScrollPaneTable to give it a model, then make the frame visible.
 */
package com.ibm.dse.samples.sap;

public class BankAcctGetBupaExportDataView extends javax.swing.JFrame implements java.awt.event.ActionListener,
                                                                                        java.awt.event.WindowListener {
  private javax.swing.JButton ivjJButton1 = null;

  private javax.swing.JPanel ivjJFrameContentPane = null;

  private javax.swing.JScrollPane ivjJScrollPane1 = null;

  private javax.swing.JTable ivjScrollPaneTable = null;

  private javax.swing.table.TableColumn ivjTableColumn1 = null;

  private javax.swing.table.TableColumn ivjTableColumn2 = null;

  public BankAcctGetBupaExportDataView() {
    super();
    initialize();
  }

  /**
   * The title is set again after initialize, because initialize sets its own fixed title that
   * would otherwise replace s.
   */
  public BankAcctGetBupaExportDataView(String s) {
    super(s);
    initialize();
    setTitle(s);
  }

  private static void a_5530N400_() {
  }

  /**
   * Closes the frame when the Close button is pressed.
   * 
   * @param e java.awt.event.ActionEvent
   */
  public void actionPerformed(java.awt.event.ActionEvent e) {
    // Action events from any source other than the Close button are ignored.
    if (e.getSource() == getJButton1()) {
      connEtoM1(e);
    }
  }

  /**
   * Disposes the frame. Any Throwable, errors included, is printed by handleException instead of
   * reaching the event thread.
   */
  private void connEtoM1(java.awt.event.ActionEvent arg1) {
    try {
      this.dispose();
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * Disposes the frame on window closing, on top of the DISPOSE_ON_CLOSE default set in
   * initialize.
   */
  private void connEtoM2(java.awt.event.WindowEvent arg1) {
    try {
      this.dispose();
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * Return the JButton1 property value.
   * 
   * @return javax.swing.JButton
   */
  private javax.swing.JButton getJButton1() {
    // The button is created only on the first call and cached after that. If construction throws,
    // the error is printed, and the method returns either null or a partly set-up button.
    if (ivjJButton1 == null) {
      try {
        ivjJButton1 = new javax.swing.JButton();
        ivjJButton1.setName("JButton1");
        ivjJButton1.setFont(new java.awt.Font("dialog", 0, 12));
        ivjJButton1.setText("Close");
        // Spans x 167 to 292 and y 175 to 205, below the scroll pane, which ends at y 156 (60 +
        // 96).
        ivjJButton1.setBounds(167, 175, 125, 30);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJButton1;
  }

  /**
   * Return the JFrameContentPane property value.
   * 
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getJFrameContentPane() {
    if (ivjJFrameContentPane == null) {
      try {
        ivjJFrameContentPane = new javax.swing.JPanel();
        ivjJFrameContentPane.setName("JFrameContentPane");
        // With no layout manager, children are placed only by their setBounds values, so resizing
        // the frame does not move or stretch them.
        ivjJFrameContentPane.setLayout(null);
        // Calling this getter again is safe because the field is already assigned, so the nested
        // call returns the same panel at once.
        getJFrameContentPane().add(getJButton1(), getJButton1().getName());
        getJFrameContentPane().add(getJScrollPane1(), getJScrollPane1().getName());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJFrameContentPane;
  }

  /**
   * Return the JScrollPane1 property value.
   * 
   * @return javax.swing.JScrollPane
   */
  private javax.swing.JScrollPane getJScrollPane1() {
    if (ivjJScrollPane1 == null) {
      try {
        ivjJScrollPane1 = new javax.swing.JScrollPane();
        ivjJScrollPane1.setName("JScrollPane1");
        ivjJScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        ivjJScrollPane1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Covers x 26 to 417 and y 60 to 156 inside a frame 426 wide.
        ivjJScrollPane1.setBounds(26, 60, 391, 96);
        // The field must be assigned before this line. getScrollPaneTable calls getJScrollPane1 to
        // install the table header, and it gets back this same pane instead of recursing without
        // end.
        getJScrollPane1().setViewportView(getScrollPaneTable());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJScrollPane1;
  }

  /**
   * Return the ScrollPaneTable property value.
   * 
   * @return javax.swing.JTable
   */
  public javax.swing.JTable getScrollPaneTable() {
    if (ivjScrollPaneTable == null) {
      try {
        ivjScrollPaneTable = new javax.swing.JTable();
        ivjScrollPaneTable.setName("ScrollPaneTable");
        getJScrollPane1().setColumnHeaderView(ivjScrollPaneTable.getTableHeader());
        getJScrollPane1().getViewport().setBackingStoreEnabled(true);
        ivjScrollPaneTable.setBounds(0, 0, 200, 200);
        // Turning off automatic columns keeps the two columns added below when a caller sets a new
        // model; otherwise setModel would rebuild the columns from the model.
        ivjScrollPaneTable.setAutoCreateColumnsFromModel(false);
        // The two columns show model columns 0 and 1. Their headers come from the column objects,
        // not from the model.
        ivjScrollPaneTable.addColumn(getTableColumn1());
        ivjScrollPaneTable.addColumn(getTableColumn2());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjScrollPaneTable;
  }

  /**
   * Return the TableColumn1 property value.
   * 
   * @return javax.swing.table.TableColumn
   */
  private javax.swing.table.TableColumn getTableColumn1() {
    if (ivjTableColumn1 == null) {
      try {
        ivjTableColumn1 = new javax.swing.table.TableColumn();
        ivjTableColumn1.setHeaderValue("PARTNER");
        // Model column 0 is shown under this header, whatever name the model gives it.
        ivjTableColumn1.setModelIndex(0);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjTableColumn1;
  }

  /**
   * Return the TableColumn2 property value.
   * 
   * @return javax.swing.table.TableColumn
   */
  private javax.swing.table.TableColumn getTableColumn2() {
    if (ivjTableColumn2 == null) {
      try {
        ivjTableColumn2 = new javax.swing.table.TableColumn();
        ivjTableColumn2.setHeaderValue("RLTYP");
        ivjTableColumn2.setModelIndex(1);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjTableColumn2;
  }

  /**
   * Called whenever the part throws an exception; the exception is printed.
   * 
   * @param exception java.lang.Throwable
   */
  private void handleException(java.lang.Throwable exception) {
  	// Every lazily built part reports failures here. The stack trace goes to System.err and
  	// execution continues.
  	exception.printStackTrace(System.err);
  }

  /**
   * Initializes connections
   */
  private void initConnections() {
    // Routes Close-button clicks to actionPerformed and window events to the WindowListener
    // methods below.
    getJButton1().addActionListener(this);
    this.addWindowListener(this);
  }

  /**
   * Initializes the class.
   */
  private void initialize() {
    setName("BankAcctGetBupaExportDataView");
    // Closing the window releases the frame instead of hiding it or
    // ending the program.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setSize(426, 240);
    setTitle("BAPI_BANKACCT_GET_BUPA export parameters");
    // Building the content pane creates every child component through the lazy getters.
    setContentPane(getJFrameContentPane());
    initConnections();
  }

  /**
   * Starts the application.
   * 
   * @param args an array of command-line arguments
   */
  public static void main(String args[]) {
    try {
      /* Create the frame. */
      javax.swing.JFrame frame = new BankAcctGetBupaExportDataView();

      /* Attach a window closer if its class is available. */
      try {
        // Looks up a helper class by name through reflection. If it cannot be loaded or built, the
        // Throwable is swallowed and the frame is shown without it.
        Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
        Class parmTypes[] = new Class[1];
        parmTypes[0] = java.awt.Window.class;
        java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
        Object ctorArgs[] = new Object[1];
        ctorArgs[0] = frame;
        // The new instance is not kept; its constructor only receives the frame.
        aCtor.newInstance(ctorArgs);
      } catch (java.lang.Throwable exception) {
        /* Do nothing */
      }
      /* Show the frame */
      frame.setVisible(true);
    } catch (java.lang.Throwable exception) {
      System.err.println("Exception occurred in main() of javax.swing.JFrame");
      exception.printStackTrace(System.out);
    }
  }

  /**
   * This and the other empty handlers exist only to satisfy WindowListener.
   */
  public void windowActivated(java.awt.event.WindowEvent e) {
  }

  public void windowClosed(java.awt.event.WindowEvent e) {
  }

  public void windowClosing(java.awt.event.WindowEvent e) {
    // Only closing events from this frame lead to disposal.
    if (e.getSource() == this) {
      connEtoM2(e);
    }
  }

  public void windowDeactivated(java.awt.event.WindowEvent e) {
  }

  public void windowDeiconified(java.awt.event.WindowEvent e) {
  }

  public void windowIconified(java.awt.event.WindowEvent e) {
  }

  public void windowOpened(java.awt.event.WindowEvent e) {
  }
}
