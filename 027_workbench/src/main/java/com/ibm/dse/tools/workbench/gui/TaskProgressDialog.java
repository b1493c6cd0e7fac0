package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * Modal dialog showing the current task message while work is in progress.
 */

public class TaskProgressDialog extends javax.swing.JDialog {
  private final static java.lang.String COPYRIGHT =
    "Licensed Materials - Property of Acme Software "
      + "5648-D89 (C) Copyright Acme Software "
      + "2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by "
      + "GSA ADP Schedule Contract with Acme Software ";
  private final static String SECTION = "Import Utility File Dialog";
  private final static String WAIT_LABEL_TEXT = "waitLabelText";
  /**
   * Shared instance, created by the first of getTaskProgressDialog, setTaskMessage or
   * setTaskTitle. Never reset afterwards, so every caller reuses it.
   */
  private static TaskProgressDialog taskProgressDialog = null;
  private javax.swing.JPanel ivjJDialogContentPane = null;
  private javax.swing.JLabel ivjJLabelPleaseWait = null;
  private javax.swing.JPanel ivjJPanelPleaseWaitLabel = null;
  private java.awt.BorderLayout ivjJDialogContentPaneBorderLayout = null;
  private java.awt.FlowLayout ivjJPanelPleaseWaitLabelFlowLayout = null;
  private javax.swing.JLabel ivjJLabelTaskMessage = null;
  private javax.swing.JPanel ivjJPanelTaskLabel = null;
  private java.awt.FlowLayout ivjJPanelTaskLabelFlowLayout = null;

  private static void marker() {
  }
  /**
  * Creates a TaskProgressDialog.
  */
  public TaskProgressDialog() {
    super();
    initialize();
  }
  /**
   * Creates a TaskProgressDialog.
   * @param owner java.awt.Dialog
   */
  public TaskProgressDialog(Dialog owner) {
    super(owner);
    initialize();
  }
  /**
   * Creates a TaskProgressDialog.
   * @param owner java.awt.Dialog
   * @param title java.lang.String
   */
  public TaskProgressDialog(Dialog owner, String title) {
    super(owner, title);
    initialize();
  }
  /**
   * Creates a TaskProgressDialog.
   * @param owner java.awt.Dialog
   * @param title java.lang.String
   * @param modal boolean
   */
  public TaskProgressDialog(Dialog owner, String title, boolean modal) {
    super(owner, title, modal);
    initialize();
  }
  /**
   * Creates a TaskProgressDialog.
   * @param owner java.awt.Dialog
   * @param modal boolean
   */
  public TaskProgressDialog(Dialog owner, boolean modal) {
    super(owner, modal);
    initialize();
  }
  /**
   * Creates a TaskProgressDialog.
   * @param owner java.awt.Frame
   */
  public TaskProgressDialog(Frame owner) {
    super(owner);
    initialize();
  }
  /**
   * Creates a TaskProgressDialog.
   * @param owner java.awt.Frame
   * @param title java.lang.String
   */
  public TaskProgressDialog(Frame owner, String title) {
    super(owner, title);
    initialize();
  }
  /**
   * Creates a TaskProgressDialog.
   * @param owner java.awt.Frame
   * @param title java.lang.String
   * @param modal boolean
   */
  public TaskProgressDialog(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    initialize();
  }
  /**
   * Creates a TaskProgressDialog.
   * @param owner java.awt.Frame
   * @param modal boolean
   */
  public TaskProgressDialog(Frame owner, boolean modal) {
    super(owner, modal);
    initialize();
  }
  /**
   * Center the dialog.
   */
  private void centerWindow() {
    // Uses the current size, so it must run after setSize. Example: a 1024x768 screen and a 394x92
    // dialog give location (315, 338).
    setLocation(
      (getToolkit().getScreenSize().getSize().width - getSize().width) / 2,
      (getToolkit().getScreenSize().getSize().height - getSize().height) / 2);
  }
  /**
   * Return the JDialogContentPane property value.
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getJDialogContentPane() {
    if (ivjJDialogContentPane == null) {
      try {
        ivjJDialogContentPane = new javax.swing.JPanel();
        ivjJDialogContentPane.setName("JDialogContentPane");
        ivjJDialogContentPane.setLayout(getJDialogContentPaneBorderLayout());
        // Calling the getter here returns the panel already stored in the field, so there is no
        // recursion.
        getJDialogContentPane().add(getJPanelTaskLabel(), "Center");
        getJDialogContentPane().add(
          getJPanelPleaseWaitLabel(),
          "South");
        /**
         * Center the dialog. 
         */
        centerWindow();
      } catch (java.lang.Throwable exception) {
        handleException(exception);
      }
    }
    return ivjJDialogContentPane;
  }
  /**
   * Return the JDialogContentPaneBorderLayout property value.
   * @return java.awt.BorderLayout
   */
  private java.awt.BorderLayout getJDialogContentPaneBorderLayout() {
    // Builds a new layout on each call; the local hides the field of the same name.
    java.awt.BorderLayout ivjJDialogContentPaneBorderLayout = null;
    try {
      /* Create part */
      ivjJDialogContentPaneBorderLayout = new java.awt.BorderLayout();
      ivjJDialogContentPaneBorderLayout.setVgap(5);
    } catch (java.lang.Throwable exception) {
      handleException(exception);
    }
    return ivjJDialogContentPaneBorderLayout;
  }
  /**
   * Return the JLabelPleaseWait property value.
   * @return javax.swing.JLabel
   */
  private javax.swing.JLabel getJLabelPleaseWait() {
    if (ivjJLabelPleaseWait == null) {
      try {
        ivjJLabelPleaseWait = new javax.swing.JLabel();
        ivjJLabelPleaseWait.setName("JLabelPleaseWait");
        ivjJLabelPleaseWait.setText("Please Wait");
        ivjJLabelPleaseWait.setHorizontalTextPosition(
          javax.swing.SwingConstants.RIGHT);
        ivjJLabelPleaseWait.setHorizontalAlignment(
          javax.swing.SwingConstants.CENTER);
        ivjJLabelPleaseWait.setRequestFocusEnabled(false);
        // Replaces the placeholder with localised text. If the lookup throws, "Please Wait" stays.
        ivjJLabelPleaseWait.setText(
          WorkbenchLanguage.getText(SECTION, WAIT_LABEL_TEXT));
      } catch (java.lang.Throwable exception) {
        handleException(exception);
      }
    }
    return ivjJLabelPleaseWait;
  }
  /**
   * Return the JLabelTaskMessage property value.
   * @return javax.swing.JLabel
   */
  private javax.swing.JLabel getJLabelTaskMessage() {
    if (ivjJLabelTaskMessage == null) {
      try {
        ivjJLabelTaskMessage = new javax.swing.JLabel();
        ivjJLabelTaskMessage.setName("JLabelTaskMessage");
        ivjJLabelTaskMessage.setText("Working");
        ivjJLabelTaskMessage.setHorizontalAlignment(
          javax.swing.SwingConstants.CENTER);
        ivjJLabelTaskMessage.setRequestFocusEnabled(false);
      } catch (java.lang.Throwable exception) {
        handleException(exception);
      }
    }
    return ivjJLabelTaskMessage;
  }
  /**
   * Return the JPanelPleaseWaitLabel property value.
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getJPanelPleaseWaitLabel() {
    if (ivjJPanelPleaseWaitLabel == null) {
      try {
        ivjJPanelPleaseWaitLabel = new javax.swing.JPanel();
        ivjJPanelPleaseWaitLabel.setName("JPanelPleaseWaitLabel");
        ivjJPanelPleaseWaitLabel.setLayout(
          getJPanelPleaseWaitLabelFlowLayout());
        // FlowLayout ignores the constraint; the label name is passed only as the add argument.
        getJPanelPleaseWaitLabel().add(
          getJLabelPleaseWait(),
          getJLabelPleaseWait().getName());
      } catch (java.lang.Throwable exception) {
        handleException(exception);
      }
    }
    return ivjJPanelPleaseWaitLabel;
  }
  /**
   * Return the JPanelPleaseWaitLabelFlowLayout property value.
   * @return java.awt.FlowLayout
   */
  private java.awt.FlowLayout getJPanelPleaseWaitLabelFlowLayout() {
    java.awt.FlowLayout ivjJPanelPleaseWaitLabelFlowLayout = null;
    try {
      /* Create part */
      ivjJPanelPleaseWaitLabelFlowLayout = new java.awt.FlowLayout();
      ivjJPanelPleaseWaitLabelFlowLayout.setVgap(5);
      ivjJPanelPleaseWaitLabelFlowLayout.setHgap(10);
    } catch (java.lang.Throwable exception) {
      handleException(exception);
    }
    return ivjJPanelPleaseWaitLabelFlowLayout;
  }
  /**
   * Return the JPanelTaskLabel property value.
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getJPanelTaskLabel() {
    if (ivjJPanelTaskLabel == null) {
      try {
        ivjJPanelTaskLabel = new javax.swing.JPanel();
        ivjJPanelTaskLabel.setName("JPanelTaskLabel");
        ivjJPanelTaskLabel.setLayout(getJPanelTaskLabelFlowLayout());
        getJPanelTaskLabel().add(
          getJLabelTaskMessage(),
          getJLabelTaskMessage().getName());
      } catch (java.lang.Throwable exception) {
        handleException(exception);
      }
    }
    return ivjJPanelTaskLabel;
  }
  /**
   * Return the JPanelTaskLabelFlowLayout property value.
   * @return java.awt.FlowLayout
   */
  private java.awt.FlowLayout getJPanelTaskLabelFlowLayout() {
    java.awt.FlowLayout ivjJPanelTaskLabelFlowLayout = null;
    try {
      /* Create part */
      ivjJPanelTaskLabelFlowLayout = new java.awt.FlowLayout();
      ivjJPanelTaskLabelFlowLayout.setVgap(10);
      ivjJPanelTaskLabelFlowLayout.setHgap(10);
    } catch (java.lang.Throwable exception) {
      handleException(exception);
    }
    return ivjJPanelTaskLabelFlowLayout;
  }
  /**
   * Returns the shared dialog, creating it on first use.
   * @return com.ibm.dse.tools.workbench.gui.TaskProgressDialog
   */
  public static TaskProgressDialog getTaskProgressDialog() {
    if (taskProgressDialog == null) {
      // Owner comes from DWide.getInstance(); the dialog is created but not shown.
      taskProgressDialog = new TaskProgressDialog(DWide.getInstance());
    }
    return taskProgressDialog;
  }
  /**
   * Handle exceptions.
   */
  private void handleException(Throwable exception) {
    // Errors go to System.err with this fixed prefix, then the stack trace.
    System.err.println(
      new StringBuffer("ImportingDialog: ").append(exception.getMessage()).toString());
    exception.printStackTrace(System.err);
  }
  /**
   * Initialize the class.
   */
  private void initialize() {
    try {
      setName("TaskProgressDialog");
      // The close button does nothing, so only code can hide the dialog; windowClosing is still
      // delivered to listeners.
      setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
      setTitle("");
      // Fixed 394x92 size; setResizable(false) below keeps it.
      setSize(394, 92);
      // Modal, so setVisible(true) blocks the calling thread until the dialog is hidden; work must
      // continue elsewhere.
      setModal(true);
      setResizable(false);
      // Must follow setSize, because building the content pane centres the window using its
      // current size.
      setContentPane(getJDialogContentPane());
    } catch (java.lang.Throwable exception) {
      handleException(exception);
    }
    /**
     * Center the dialog. 
     */
    centerWindow();
  }
  /**
   * Main entrypoint.
   * @param args java.lang.String[]
   */
  public static void main(java.lang.String[] args) {
    try {
      /* create a modal javax.swing.JDialog */
      TaskProgressDialog taskProgressDialog = new TaskProgressDialog();
      taskProgressDialog.setModal(true);
      // windowClosing still fires despite DO_NOTHING_ON_CLOSE, so closing the window ends the
      // process.
      taskProgressDialog.addWindowListener(new java.awt.event.WindowAdapter() {
        public void windowClosing(java.awt.event.WindowEvent e) {
          System.exit(0);
        };
      });
      taskProgressDialog.setVisible(true);
    } catch (Throwable exception) {
      System.err.println(
        "Exception occurred in main() of javax.swing.JDialog");
      exception.printStackTrace(System.out);
    }
  }
  /**
   * Sets the task message of the shared dialog.
   * @param msg java.lang.String
   */
  public static void setTaskMessage(java.lang.String msg) {
    /** 
     * Create a new dialog if one doesn't already exist
     */
    if (taskProgressDialog == null) {
      taskProgressDialog = new TaskProgressDialog(DWide.getInstance());
    }
    // Updates the label only; it does not show, resize or re-centre the dialog.
    taskProgressDialog.getJLabelTaskMessage().setText(msg);
  }
  /**
   * Sets the title of the shared dialog and clears the task message.
   * @param title java.lang.String
   */
  public static void setTaskTitle(java.lang.String title) {
    /** 
     * Create a new dialog if one doesn't already exist
     */
    if (taskProgressDialog == null) {
      taskProgressDialog = new TaskProgressDialog(DWide.getInstance());
    }
    taskProgressDialog.setTitle(title);
    // Clears the message so a new title never shows the previous task's text.
    setTaskMessage("");
  }
}
