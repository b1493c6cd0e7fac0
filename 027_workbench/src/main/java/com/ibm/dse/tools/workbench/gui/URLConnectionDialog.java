/*
 * Shows a small modal wait dialog with a centred "connecting" message above a "please wait"
 * message, meant to stay open while a URL connection is made. initialize() sets the window up and
 * builds the content through cached private getters, and a hidden, zero-sized cancel button sits
 * beside the connecting label. Because the dialog ignores the window close button, whoever shows
 * it must also hide or dispose it. setURL rewrites the connecting label for a new URL, then packs
 * and recentres the window so it fits the longer text.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal dialog shown while a connection to a URL is being made.
 */
public class URLConnectionDialog extends JDialog {
  private static final String COPYRIGHT =//
    "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

  /**
   * Section name used with the key constants below to fetch the localized title and label texts
   * through WorkbenchLanguage.getText.
   */
  private static final String SECTION = "URL Connection Dialog";
  private static final String TITLE = "title";
  private static final String WAIT_LABEL_TEXT = "waitLabelText";
  private static final String CONNECTING_LABEL_TEXT = "connectingLabelText";
  /**
   * Kept hidden with a zero size, so it takes no visible space in the connecting panel.
   */
  private WorkbenchJButton ivjJButtonCancel = null;
  private JPanel ivjJDialogContentPane = null;
  private JLabel ivjJLabelConnecting = null;
  private JLabel ivjJLabelPleaseWait = null;
  private JPanel ivjJPanelConnectingLabel = null;
  private JPanel ivjJPanelPleaseWaitLabel = null;
  private BorderLayout ivjJDialogContentPaneBorderLayout = null;
  private FlowLayout ivjJPanelConnectingLabelFlowLayout = null;
  private FlowLayout ivjJPanelPleaseWaitLabelFlowLayout = null;

  /**
   * Every constructor hands its arguments to JDialog and then calls initialize, which applies the
   * same fixed settings whatever was passed.
   */
  public URLConnectionDialog() {
    super();
    initialize();
  }

  /**
   * @param owner
   *            java.awt.Dialog
   */
  public URLConnectionDialog(Dialog owner) {
    super(owner);
    initialize();
  }

  /**
   * @param owner
   *            java.awt.Dialog
   * @param title
   *            java.lang.String
   */
  public URLConnectionDialog(Dialog owner, String title) {
    super(owner, title);
    initialize();
  }

  /**
   * @param owner
   *            java.awt.Dialog
   * @param title
   *            java.lang.String
   * @param modal
   *            boolean
   */
  public URLConnectionDialog(Dialog owner, String title, boolean modal) {
    // initialize later calls setModal(true) and sets the localized title, so a false modal
    // argument or a title passed here does not last.
    super(owner, title, modal);
    initialize();
  }

  /**
   * @param owner
   *            java.awt.Dialog
   * @param modal
   *            boolean
   */
  public URLConnectionDialog(Dialog owner, boolean modal) {
    super(owner, modal);
    initialize();
  }

  /**
   * @param owner
   *            java.awt.Frame
   */
  public URLConnectionDialog(Frame owner) {
    super(owner);
    initialize();
  }

  /**
   * @param owner
   *            java.awt.Frame
   * @param title
   *            java.lang.String
   */
  public URLConnectionDialog(Frame owner, String title) {
    super(owner, title);
    initialize();
  }

  /**
   * @param owner
   *            java.awt.Frame
   * @param title
   *            java.lang.String
   * @param modal
   *            boolean
   */
  public URLConnectionDialog(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    initialize();
  }

  /**
   * @param owner
   *            java.awt.Frame
   * @param modal
   *            boolean
   */
  public URLConnectionDialog(Frame owner, boolean modal) {
    super(owner, modal);
    initialize();
  }

  /**
   * Method which centers the window.
   */
  private void centerWindow() {
    // Centres using the current size: a 411x96 dialog on a 1024x768 screen lands at (306, 336).
    setLocation(
      (getToolkit().getScreenSize().getSize().width - getSize().width) / 2,
      (getToolkit().getScreenSize().getSize().height - getSize().height) / 2);
  }

  /**
   * Return the JButtonCancel property value.
   * 
   * @return WorkbenchJButton
   */
  private WorkbenchJButton getJButtonCancel() {
    if (ivjJButtonCancel == null) {
      try {
        ivjJButtonCancel = new WorkbenchJButton();
        ivjJButtonCancel.setName("JButtonCancel");
        ivjJButtonCancel.setText("");
        // Made invisible and zero-sized, so it adds no width to the row and only the label shows.
        ivjJButtonCancel.setVisible(false);
        ivjJButtonCancel.setMaximumSize(new java.awt.Dimension(0, 0));
        ivjJButtonCancel.setMinimumSize(new java.awt.Dimension(0, 0));
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJButtonCancel;
  }

  /**
   * Return the JDialogContentPane property value.
   * 
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getJDialogContentPane() {
    if (ivjJDialogContentPane == null) {
      try {
        ivjJDialogContentPane = new javax.swing.JPanel();
        ivjJDialogContentPane.setName("JDialogContentPane");
        ivjJDialogContentPane.setLayout(getJDialogContentPaneBorderLayout());
        // The wait label sits at the south edge and the connecting label fills the centre, with
        // the 5-pixel vertical gap between them.
        getJDialogContentPane().add(getJPanelPleaseWaitLabel(), "South");
        getJDialogContentPane().add(getJPanelConnectingLabel(), "Center");
        // Packs and centres while the panel is being built; setURL repeats both steps once the
        // label text is known.
        pack();
        centerWindow();
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJDialogContentPane;
  }

  /**
   * Return the JDialogContentPaneBorderLayout property value.
   * 
   * @return java.awt.BorderLayout
   */
  private java.awt.BorderLayout getJDialogContentPaneBorderLayout() {
    // A fresh layout is made on each call and nothing is cached; the local variable hides the
    // field of the same name.
    java.awt.BorderLayout ivjJDialogContentPaneBorderLayout = null;
    try {
      /* Create part */
      ivjJDialogContentPaneBorderLayout = new java.awt.BorderLayout();
      ivjJDialogContentPaneBorderLayout.setVgap(5);
      ivjJDialogContentPaneBorderLayout.setHgap(0);
    }
    catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
    return ivjJDialogContentPaneBorderLayout;
  }

  /**
   * Return the JLabelConnecting property value.
   * 
   * @return javax.swing.JLabel
   */
  private javax.swing.JLabel getJLabelConnecting() {
    if (ivjJLabelConnecting == null) {
      try {
        ivjJLabelConnecting = new javax.swing.JLabel();
        ivjJLabelConnecting.setName("JLabelConnecting");
        ivjJLabelConnecting.setText("Connecting to ");
        ivjJLabelConnecting.setHorizontalAlignment(
          javax.swing.SwingConstants.CENTER);
        ivjJLabelConnecting.setRequestFocusEnabled(false);
        ivjJLabelConnecting.setText(
          WorkbenchLanguage.getText(SECTION, CONNECTING_LABEL_TEXT));
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabelConnecting;
  }

  /**
   * Return the JLabelPleaseWait property value.
   * 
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
        ivjJLabelPleaseWait.setText(
          WorkbenchLanguage.getText(SECTION, WAIT_LABEL_TEXT));
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLabelPleaseWait;
  }

  /**
   * Return the JPanelConnectingLabel property value.
   * 
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getJPanelConnectingLabel() {
    if (ivjJPanelConnectingLabel == null) {
      try {
        ivjJPanelConnectingLabel = new javax.swing.JPanel();
        ivjJPanelConnectingLabel.setName("JPanelConnectingLabel");
        ivjJPanelConnectingLabel.setLayout(getJPanelConnectingLabelFlowLayout());
        getJPanelConnectingLabel().add(getJButtonCancel(), getJButtonCancel().getName());
        getJPanelConnectingLabel().add(getJLabelConnecting(), getJLabelConnecting().getName());
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanelConnectingLabel;
  }

  /**
   * Return the JPanelConnectingLabelFlowLayout property value.
   * 
   * @return java.awt.FlowLayout
   */
  private java.awt.FlowLayout getJPanelConnectingLabelFlowLayout() {
    java.awt.FlowLayout ivjJPanelConnectingLabelFlowLayout = null;
    try {
      /* Create part */
      ivjJPanelConnectingLabelFlowLayout = new java.awt.FlowLayout();
      // 10-pixel gaps on both axes leave room around the centred label in the fixed-height window.
      ivjJPanelConnectingLabelFlowLayout.setVgap(10);
      ivjJPanelConnectingLabelFlowLayout.setHgap(10);
    }
    catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
    return ivjJPanelConnectingLabelFlowLayout;
  }

  /**
   * Return the JPanelPleaseWaitLabel property value.
   * 
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getJPanelPleaseWaitLabel() {
    if (ivjJPanelPleaseWaitLabel == null) {
      try {
        ivjJPanelPleaseWaitLabel = new javax.swing.JPanel();
        ivjJPanelPleaseWaitLabel.setName("JPanelPleaseWaitLabel");
        ivjJPanelPleaseWaitLabel.setLayout(getJPanelPleaseWaitLabelFlowLayout());
        getJPanelPleaseWaitLabel().add(getJLabelPleaseWait(), getJLabelPleaseWait().getName());
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanelPleaseWaitLabel;
  }

  /**
   * Return the JPanelPleaseWaitLabelFlowLayout property value.
   * 
   * @return java.awt.FlowLayout
   */
  private java.awt.FlowLayout getJPanelPleaseWaitLabelFlowLayout() {
    java.awt.FlowLayout ivjJPanelPleaseWaitLabelFlowLayout = null;
    try {
      /* Create part */
      ivjJPanelPleaseWaitLabelFlowLayout = new java.awt.FlowLayout();
      ivjJPanelPleaseWaitLabelFlowLayout.setVgap(10);
      ivjJPanelPleaseWaitLabelFlowLayout.setHgap(10);
    }
    catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
    return ivjJPanelPleaseWaitLabelFlowLayout;
  }

  /**
   * Called whenever the part throws an exception.
   * 
   * @param exception
   *            java.lang.Throwable
   */
  private void handleException(java.lang.Throwable exception) {

    // Errors are printed to standard error with the class name in front; a Throwable without a
    // message prints as "null".
    System.err.println(
      "URLConnectionDialog: " + exception.getMessage());
    exception.printStackTrace(System.err);

  }

  /**
   * Initialize the class.
   */
  private void initialize() {
    try {
      setName("URLConnectionDialog");
      // The title bar close button does nothing, so only code that calls setVisible(false) or
      // dispose can close this dialog.
      setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
      setResizable(false);
      // Fixed starting size, later overridden by the pack calls in the content builder and in
      // setURL, which size the window to its content.
      setSize(411, 96);
      // A caller that shows the dialog with setVisible(true) is blocked until other code hides or
      // disposes it.
      setModal(true);
      setTitle("URL Connection");
      setContentPane(getJDialogContentPane());
    }
    catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }

    // Outside the try, so the localized title replaces the fallback title even if building the
    // content failed.
    setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
  }

  /**
   * This method is called whenever a new URL is being connected to and performs all the necessary prep work.
   * @param theUrl
   */
  public void setURL(String theUrl) {
    // The prefix is looked up again on every call, so repeated calls show only the latest URL
    // rather than adding each one to the label.
    getJLabelConnecting().setText(
      WorkbenchLanguage.getText(SECTION, CONNECTING_LABEL_TEXT) + theUrl);
    // The label width changes with the URL length, so the window is resized to fit and then
    // recentred at its new size.
    pack();
    centerWindow();
  }
}
