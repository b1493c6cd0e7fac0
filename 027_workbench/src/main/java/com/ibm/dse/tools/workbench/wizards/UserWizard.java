/*
 * Shows a fixed-layout Swing dialog where a user's name, password and URL are entered, saved as a
 * row of the repository's USERS table, and optionally used to build a separate workspace for that
 * user. The Repository is either set directly or taken from the edited row's table. setWorkspace
 * caps each field's length from the USERS column lengths, and updateView copies the row into the
 * fields. Button clicks go through the inner event handler and Enter on a focused button goes
 * through keyReleased; both reach doAccept, doExit or doCreateWorkspace. Saving goes through
 * updateUser, which flushes the fields into userRow before the caller commits.
 */
package com.ibm.dse.tools.workbench.wizards;

import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.DomainValidator;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.RpCheckConstraintException;
import com.ibm.dse.tools.workbench.base.RpPrimaryKeyException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.gui.GraphicConsole;
import com.ibm.dse.tools.workbench.gui.JOptionPanel;
import com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Dialog for editing a user and for creating that user's own workspace.
 */
public class UserWizard extends AbstractWizard implements KeyListener {

  private final static String COPYRIGHT = "Licensed Materials - Property of Example Corp " + "5648-D89 " + "(C) Copyright Example Corp. 2000 All Rights Reserved." + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

  /**
   * Section and keys passed to WorkbenchLanguage.getText to fetch the localized titles, labels and
   * messages; the values are lookup keys, even where one such as "Password:" reads like display
   * text.
   */
  private static final String L_SECTION = "User Wizard";
  private static final String L_TITLE = "title";
  private static final String L_NAMEALREADEYINUSE = "nameAlreadyInUse";
  private static final String L_ERRORWRITING = "errorWriting";
  private static final String L_WORKSPACEERROR = "workspaceError";
  private static final String L_NAMELABEL = "nameLabel";
  private static final String L_PASSWORDLABEL = "Password:";
  private static final String L_URLLABEL = "URL:";
  private static final String L_OK = "OK";
  private static final String L_CANCEL = "Cancel";
  private static final String L_CREATEWORKSPACE = "createWorkspace";

  /**
   * Settings section and key read by doCreateWorkspace after a failure; only the value "Y" makes
   * the graphic console visible.
   */
  private static String viewRegSection = "ViewReg";
  private static String showConsoleKey = "showConsole";

  private javax.swing.JButton ivjAcceptButton = null;
  private javax.swing.JButton ivjCancelButton = null;
  private javax.swing.JLabel ivjNameLabel = null;
  private javax.swing.JLabel ivjPasswordLabel = null;
  private javax.swing.JTextField ivjUserName = null;
  private javax.swing.JPasswordField ivjPassword = null;
  /**
   * Row being edited; null means no existing user, and updateUser then creates a fresh USERS row
   * on the next save.
   */
  protected TableRow userRow;
  /**
   * One handler shared by the three buttons (action events) and the three text fields (typed
   * keys); it is created before the constructor body runs, so initConnections can register it
   * during construction.
   */
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private javax.swing.JPanel ivjUserWizardContentPane1 = null;
  private javax.swing.JButton ivjCreateWkspcButton = null;
  private javax.swing.JTextField ivjURL = null;
  private javax.swing.JLabel ivjURLLabel = null;
  private javax.swing.JLabel ivjBannerLabel = null;

  /**
   * Dispatches by comparing the event source with each lazily built component; the getters return
   * the cached instance, so the identity checks match the registered components.
   */
  class IvjEventHandler implements ActionListener, KeyListener {
    /**
     * A click on Create Workspace, Accept or Cancel runs the matching action through a wrapper
     * that prints any Throwable instead of letting it reach the event thread.
     */
    public void actionPerformed(ActionEvent event) {
      if (event.getSource() == UserWizard.this.getCreateWkspcButton())
        connEtoC1();
      if (event.getSource() == UserWizard.this.getAcceptButton())
        connEtoC2();
      if (event.getSource() == UserWizard.this.getCancelButton())
        connEtoC3();
    };
    public void keyPressed(KeyEvent e) {}
    public void keyReleased(KeyEvent e) {}
    /**
     * Any character typed in the name, password or URL field schedules a recheck of which buttons
     * are enabled.
     */
    public void keyTyped(KeyEvent e) {
      if (e.getSource() == UserWizard.this.getUserName())
        connEtoC4(e);
      if (e.getSource() == UserWizard.this.getPassword())
        connEtoC5(e);
      if (e.getSource() == UserWizard.this.getURL())
        connEtoC6(e);
    };
  };

  /**
   * Builds and positions all components; with no workspace or row set, the fields stay empty and
   * Accept stays disabled until setWorkspace is called.
   */
  public UserWizard() {
    super();
    initialize();
  }

  /**
   * Opens on a blank user in the given repository, so accepting creates a new USERS row.
   */
  public UserWizard(Repository workspace) {
    this();
    setWorkspace(workspace);
  }

  /**
   * Edits an existing row; the repository comes from the row's table, so no separate workspace is
   * needed. With a null row the workspace stays unset.
   */
  public UserWizard(TableRow userRow) {
    this();
    setTableRow(userRow);
  }

  private static void reserved() {}

  /**
   * Centers the dialog from its current size; for a 1024x768 screen and the 426x240 size set in
   * initialize, x = (1024 - 426) / 2 = 299 and y = (768 - 240) / 2 = 264.
   */
  public void centerWindow() {
    setLocation((getToolkit().getScreenSize().getSize().width - getSize().width) / 2, (getToolkit().getScreenSize().getSize().height - getSize().height) / 2);
  }

  /**
   * connEtoC1: (CreateWkspcButton.action. --> UserWizard.doCreateWorkspace()V)
   */
  private void connEtoC1() {
    try {
      this.doCreateWorkspace();
    } catch (Throwable ivjExc) {
      // Only printed to standard output, so the dialog stays open and the user gets no message
      // beyond any dialog the action showed itself.
      handleException(ivjExc);
    }
  }

  /**
   * connEtoC2: (AcceptButton.action. --> UserWizard.doAccept()V)
   */
  private void connEtoC2() {
    try {
      this.doAccept();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * connEtoC3: (CancelButton.action. --> UserWizard.doExit()V)
   */
  private void connEtoC3() {
    try {
      this.doExit();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * connEtoC4: (UserName.key.keyTyped(java.awt.event.KeyEvent) --> UserWizard.setButtonsState()V)
   */
  private void connEtoC4(java.awt.event.KeyEvent event) {
    // The KeyEvent is not used; only the current field contents decide the button state.
    try {
      this.setButtonsState();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * connEtoC5: (Password.key.keyTyped(java.awt.event.KeyEvent) --> UserWizard.setButtonsState()V)
   */
  private void connEtoC5(java.awt.event.KeyEvent event) {
    try {
      this.setButtonsState();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * connEtoC6: (URL.key.keyTyped(java.awt.event.KeyEvent) --> UserWizard.setButtonsState()V)
   */
  private void connEtoC6(java.awt.event.KeyEvent event) {
    try {
      this.setButtonsState();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  public void doAccept() {

    // Without a repository there is nowhere to save, so the click is ignored silently.
    if (workspace == null)
      return;

    // Order matters: the row is flushed before the commit, listeners are told only after the
    // commit succeeds, and the dialog closes last. Any failure skips the remaining steps and
    // leaves the dialog open for correction.
    try {
      updateUser();
      workspace.commit();
      fireStateChanged(userRow);
      dispose();
    } catch (WorkbenchException exception) {
      // A primary key failure is shown as a fixed localized name-in-use warning. A check
      // constraint failure shows the exception's own message as a warning. Anything else is
      // printed and shown as an error.
      if (exception instanceof RpPrimaryKeyException) {
        JOptionPane.showMessageDialog(this, WorkbenchLanguage.getText(L_SECTION, L_NAMEALREADEYINUSE), WorkbenchLanguage.getText(L_SECTION, L_ERRORWRITING), JOptionPane.WARNING_MESSAGE);
      } else if (exception instanceof RpCheckConstraintException) {
        JOptionPane.showMessageDialog(this, exception.getMessage(), WorkbenchLanguage.getText(L_SECTION, L_ERRORWRITING), JOptionPane.WARNING_MESSAGE);
      } else {
        exception.printStackTrace();
        JOptionPane.showMessageDialog(this, exception.getMessage(), WorkbenchLanguage.getText(L_SECTION, L_ERRORWRITING), JOptionPane.ERROR_MESSAGE);
      }
    }
  }
  
  /**
   * Saves the user, then creates a new workspace for that user and copies
   * the user row and the base domains into it.
   */
  public void doCreateWorkspace() {

    // Ignored without a source repository, because both the user row and the domains are read from
    // it.
    if (workspace == null)
      return;

    try {

      // Accept and Cancel are disabled while the work runs, so the dialog cannot be closed or the
      // row saved again partway through; both are re-enabled at the end.
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      getAcceptButton().setEnabled(false);
      getCancelButton().setEnabled(false);
      // The user is saved and committed in the current repository first, as in doAccept but
      // without closing, so the user stays saved even if building the new workspace fails later.
      updateUser();
      workspace.commit();
      fireStateChanged(userRow);
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

      // The new workspace is opened with the URL and credentials currently in the fields, which
      // are the same values just saved into the user row.
      DefaultRepository domainWorkspace = new com.ibm.dse.tools.workbench.base.Workspace(ivjURL.getText(), ivjUserName.getText(), new String(ivjPassword.getPassword()));

      // Messages returned by create are only echoed to standard error, each followed by a blank
      // line; they do not stop the copying.
      String messages[] = domainWorkspace.create("");
      for (int i = 0; i < messages.length; i++) {
        System.err.println(messages[i]);
        System.err.println();
      }

      // The user's own row is copied first, then six domains in a fixed order.
      getUserRow().copyTo(domainWorkspace);

      Object table = null;
      Object lastTable = null;

      // Each block looks up a domain by name in the source repository and copies the domain row
      // before its member rows; the six blocks differ only in the domain name.
      TableRow domain = DomainValidator.getDomainByName(workspace, "DATATYPES");
      domain.copyTo(domainWorkspace);
      TableRow[] rows = DomainValidator.getRows(domain);
      for (int i = 0; i < rows.length; i++) {
        rows[i].copyTo(domainWorkspace);
      }

      domain = DomainValidator.getDomainByName(workspace, "BASE_GROUPS");
      domain.copyTo(domainWorkspace);
      rows = DomainValidator.getRows(domain);
      for (int i = 0; i < rows.length; i++) {
        rows[i].copyTo(domainWorkspace);
      }

      domain = DomainValidator.getDomainByName(workspace, "COLOR");
      domain.copyTo(domainWorkspace);
      rows = DomainValidator.getRows(domain);
      for (int i = 0; i < rows.length; i++) {
        rows[i].copyTo(domainWorkspace);
      }

      domain = DomainValidator.getDomainByName(workspace, "DEFAULT_SETTINGS_TYPES");
      domain.copyTo(domainWorkspace);
      rows = DomainValidator.getRows(domain);
      for (int i = 0; i < rows.length; i++) {
        rows[i].copyTo(domainWorkspace);
      }

      domain = DomainValidator.getDomainByName(workspace, "GROUP_TYPES");
      domain.copyTo(domainWorkspace);
      rows = DomainValidator.getRows(domain);
      for (int i = 0; i < rows.length; i++) {
        rows[i].copyTo(domainWorkspace);
      }

      domain = DomainValidator.getDomainByName(workspace, "GROUP_SITES");
      domain.copyTo(domainWorkspace);
      rows = DomainValidator.getRows(domain);
      for (int i = 0; i < rows.length; i++) {
        rows[i].copyTo(domainWorkspace);
      }

      // The new workspace is committed once, after every row has been copied.
      domainWorkspace.commit();

    } catch (WorkbenchException error) {
      // The console is made visible before the stack trace is printed only when the
      // ViewReg/showConsole setting equals "Y".
      if (WorkbenchSettings.getProperty(viewRegSection, showConsoleKey).equals("Y")) {
        GraphicConsole.getConsole().setVisible(true);
        GraphicConsole.handleSystemMessages(true);
      }
      error.printStackTrace();
      JOptionPanel.showMessageDialog(this, WorkbenchLanguage.getText(L_SECTION, L_WORKSPACEERROR), WorkbenchLanguage.getText(L_SECTION, L_WORKSPACEERROR), JOptionPane.ERROR_MESSAGE);
    }

    // Reached on success and after a handled WorkbenchException; it restores the normal cursor and
    // the two buttons disabled above.
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    getAcceptButton().setEnabled(true);
    getCancelButton().setEnabled(true);
  }

  public void doExit() {
    try {
      // Rolling back discards uncommitted changes in the repository. A rollback failure is printed
      // and the dialog still closes.
      if (workspace != null)
        workspace.rollback();
    } catch (RepositoryException exception) {
      exception.printStackTrace(System.err);
    }
    dispose();
  }

  /**
   * Return the AcceptButton property value.
   * @return javax.swing.JButton
   */
  private javax.swing.JButton getAcceptButton() {
    // Built on first call and cached. Because the content pane has no layout manager, the last
    // setBounds fixes the final position and size, and the localized text replaces the default
    // label.
    if (ivjAcceptButton == null) {
      try {
        ivjAcceptButton = new javax.swing.JButton();
        ivjAcceptButton.setName("AcceptButton");
        ivjAcceptButton.setLocation(new java.awt.Point(198, 177));
        ivjAcceptButton.setText("Accept");
        ivjAcceptButton.setMaximumSize(new Dimension(75, 27));
        ivjAcceptButton.setActionCommand("Accept");
        ivjAcceptButton.setBounds(new java.awt.Rectangle(198, 177, 85, 27));
        // Starts disabled; setWorkspace and setButtonsState decide when it becomes usable.
        ivjAcceptButton.setEnabled(false);
        ivjAcceptButton.setMinimumSize(new Dimension(75, 27));
        ivjAcceptButton.setBounds(198, 177, 85, 27);
        java.lang.String tmpString = WorkbenchLanguage.getText(L_SECTION, L_OK);
        ivjAcceptButton.setText(tmpString);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjAcceptButton;
  }

  /**
   * Return the BannerLabel property value.
   * @return javax.swing.JLabel
   */
  private javax.swing.JLabel getBannerLabel() {
    if (ivjBannerLabel == null) {
      try {
        ivjBannerLabel = new javax.swing.JLabel();
        ivjBannerLabel.setName("BannerLabel");
        ivjBannerLabel.setOpaque(true);
        ivjBannerLabel.setText("User Wizard");
        ivjBannerLabel.setBackground(new Color(152, 152, 152));
        ivjBannerLabel.setForeground(new Color(0, 0, 0));
        ivjBannerLabel.setFont(new java.awt.Font("dialog.bold", java.awt.Font.BOLD, 24));
        ivjBannerLabel.setBounds(0, 0, 425, 32);
        java.lang.String tmpString = WorkbenchLanguage.getText(L_SECTION, L_TITLE);
        ivjBannerLabel.setText(tmpString);
        // The banner icon is loaded through WorkbenchGUtilities and shown beside the localized
        // title.
        javax.swing.ImageIcon tmpIcon = WorkbenchGUtilities.getApplicationIcon("Users30x30.gif");
        ivjBannerLabel.setIcon(tmpIcon);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjBannerLabel;
  }

  /**
   * Return the CancelButton property value.
   * @return javax.swing.JButton
   */
  private javax.swing.JButton getCancelButton() {
    if (ivjCancelButton == null) {
      try {
        ivjCancelButton = new javax.swing.JButton();
        ivjCancelButton.setName("CancelButton");
        ivjCancelButton.setLocation(new java.awt.Point(317, 177));
        ivjCancelButton.setText("Cancel");
        ivjCancelButton.setMaximumSize(new Dimension(73, 27));
        ivjCancelButton.setActionCommand("Cancel");
        ivjCancelButton.setBounds(new java.awt.Rectangle(317, 177, 85, 27));
        ivjCancelButton.setBounds(317, 177, 85, 27);
        ivjCancelButton.setMinimumSize(new Dimension(73, 27));
        java.lang.String tmpString = WorkbenchLanguage.getText(L_SECTION, L_CANCEL);
        ivjCancelButton.setText(tmpString);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjCancelButton;
  }

  /**
   * Return the CreateWkspcButton property value.
   * @return javax.swing.JButton
   */
  private javax.swing.JButton getCreateWkspcButton() {
    if (ivjCreateWkspcButton == null) {
      try {
        ivjCreateWkspcButton = new javax.swing.JButton();
        ivjCreateWkspcButton.setName("CreateWkspcButton");
        ivjCreateWkspcButton.setLocation(new java.awt.Point(26, 178));
        ivjCreateWkspcButton.setText("Create Workspace");
        ivjCreateWkspcButton.setMaximumSize(new Dimension(141, 27));
        ivjCreateWkspcButton.setActionCommand("Create Workspace");
        ivjCreateWkspcButton.setBounds(new java.awt.Rectangle(26, 178, 142, 27));
        ivjCreateWkspcButton.setBounds(26, 178, 142, 27);
        ivjCreateWkspcButton.setMinimumSize(new Dimension(141, 27));
        // Disabled until setButtonsState finds all three fields filled.
        ivjCreateWkspcButton.setEnabled(false);
        java.lang.String tmpString = WorkbenchLanguage.getText(L_SECTION, L_CREATEWORKSPACE);
        ivjCreateWkspcButton.setText(tmpString);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjCreateWkspcButton;
  }

  /**
   * Return the NameLabel property value.
   * @return javax.swing.JLabel
   */
  private javax.swing.JLabel getNameLabel() {
    if (ivjNameLabel == null) {
      try {
        ivjNameLabel = new javax.swing.JLabel();
        ivjNameLabel.setName("NameLabel");
        ivjNameLabel.setText("Name:");
        ivjNameLabel.setBounds(8, 65, 123, 17);
        ivjNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        java.lang.String tmpString = WorkbenchLanguage.getText(L_SECTION, L_NAMELABEL);
        ivjNameLabel.setText(tmpString);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjNameLabel;
  }

  /**
   * Return the Password property value.
   * @return javax.swing.JPasswordField
   */
  private javax.swing.JPasswordField getPassword() {
    if (ivjPassword == null) {
      try {
        ivjPassword = new javax.swing.JPasswordField();
        ivjPassword.setName("Password");
        ivjPassword.setLocation(new java.awt.Point(133, 83));
        ivjPassword.setBounds(new java.awt.Rectangle(133, 83, 216, 21));
        // This setBounds replaces the location set two lines above and puts the field at y 100,
        // level with its label.
        ivjPassword.setBounds(133, 100, 216, 21);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjPassword;
  }

  /**
   * Return the PasswordLabel property value.
   * @return javax.swing.JLabel
   */
  private javax.swing.JLabel getPasswordLabel() {
    if (ivjPasswordLabel == null) {
      try {
        ivjPasswordLabel = new javax.swing.JLabel();
        ivjPasswordLabel.setName("PasswordLabel");
        ivjPasswordLabel.setText("Password:");
        ivjPasswordLabel.setBounds(10, 101, 121, 17);
        ivjPasswordLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        java.lang.String tmpString = WorkbenchLanguage.getText(L_SECTION, L_PASSWORDLABEL);
        ivjPasswordLabel.setText(tmpString);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjPasswordLabel;
  }

  /**
   * Return the URL property value.
   * @return javax.swing.JTextField
   */
  private javax.swing.JTextField getURL() {
    if (ivjURL == null) {
      try {
        ivjURL = new javax.swing.JTextField();
        ivjURL.setName("URL");
        ivjURL.setLocation(new java.awt.Point(133, 120));
        ivjURL.setBounds(new java.awt.Rectangle(133, 120, 216, 21));
        ivjURL.setBounds(133, 135, 216, 21);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjURL;
  }

  /**
   * Return the URLLabel property value.
   * @return javax.swing.JLabel
   */
  private javax.swing.JLabel getURLLabel() {
    if (ivjURLLabel == null) {
      try {
        ivjURLLabel = new javax.swing.JLabel();
        ivjURLLabel.setName("URLLabel");
        ivjURLLabel.setText("URL:");
        ivjURLLabel.setBounds(9, 134, 119, 17);
        ivjURLLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        java.lang.String tmpString = WorkbenchLanguage.getText(L_SECTION, L_URLLABEL);
        ivjURLLabel.setText(tmpString);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjURLLabel;
  }

  /**
   * Return the UserName property value.
   * @return javax.swing.JTextField
   */
  private javax.swing.JTextField getUserName() {
    if (ivjUserName == null) {
      try {
        ivjUserName = new javax.swing.JTextField();
        ivjUserName.setName("UserName");
        ivjUserName.setLocation(new java.awt.Point(133, 47));
        ivjUserName.setBounds(new java.awt.Rectangle(133, 47, 216, 21));
        ivjUserName.setBounds(133, 64, 216, 21);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUserName;
  }

  public TableRow getUserRow() {
    return userRow;
  }

  /**
   * Return the UserWizardContentPane1 property value.
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getUserWizardContentPane1() {
    if (ivjUserWizardContentPane1 == null) {
      try {
        ivjUserWizardContentPane1 = new javax.swing.JPanel();
        ivjUserWizardContentPane1.setName("UserWizardContentPane1");
        // With a null layout every child keeps the exact bounds its getter assigned, so moving a
        // component means editing those bounds.
        ivjUserWizardContentPane1.setLayout(null);
        ivjUserWizardContentPane1.setMinimumSize(new Dimension(0, 0));
        // Each child is created by its getter on first call and added with its component name as
        // the constraint.
        getUserWizardContentPane1().add(getBannerLabel(), getBannerLabel().getName());
        getUserWizardContentPane1().add(getNameLabel(), getNameLabel().getName());
        getUserWizardContentPane1().add(getUserName(), getUserName().getName());
        getUserWizardContentPane1().add(getPasswordLabel(), getPasswordLabel().getName());
        getUserWizardContentPane1().add(getPassword(), getPassword().getName());
        getUserWizardContentPane1().add(getURLLabel(), getURLLabel().getName());
        getUserWizardContentPane1().add(getURL(), getURL().getName());
        getUserWizardContentPane1().add(getAcceptButton(), getAcceptButton().getName());
        getUserWizardContentPane1().add(getCancelButton(), getCancelButton().getName());
        getUserWizardContentPane1().add(getCreateWkspcButton(), getCreateWkspcButton().getName());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUserWizardContentPane1;
  }

  /**
   * Errors from building the UI and from the event wrappers end here and are only printed to
   * standard output.
   */
  private void handleException(java.lang.Throwable exception) {
    exception.printStackTrace(System.out);
  }

  /**
   *  initialize connection.
   */
  private void initConnections() throws java.lang.Exception {
    // Buttons get this dialog as key listener, so Enter on a focused button is handled by
    // keyReleased, while clicks go to the shared handler. Text fields get the handler so that
    // typed characters recheck the button state.
    getAcceptButton().addKeyListener(this);
    getCancelButton().addKeyListener(this);
    getCreateWkspcButton().addKeyListener(this);
    getCreateWkspcButton().addActionListener(ivjEventHandler);
    getAcceptButton().addActionListener(ivjEventHandler);
    getCancelButton().addActionListener(ivjEventHandler);
    getUserName().addKeyListener(ivjEventHandler);
    getPassword().addKeyListener(ivjEventHandler);
    getURL().addKeyListener(ivjEventHandler);
  }

  /**
   * Initializes the class.
   */
  private void initialize() {
    try {
      setName("UserWizard");
      setBounds(new java.awt.Rectangle(299, 264, 426, 240));
      setLocation(new java.awt.Point(299, 264));
      setSize(426, 240);
      setTitle("User Details");
      // Building the content pane creates every component before initConnections registers
      // listeners on them.
      setContentPane(getUserWizardContentPane1());
      initConnections();
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
    // The localized title overwrites the fixed title set inside the try block.
    java.lang.String tmpString = WorkbenchLanguage.getText(L_SECTION, L_TITLE);
    setTitle(tmpString);

    javax.swing.ImageIcon tmpIcon = WorkbenchGUtilities.getApplicationIcon("User16x16.gif");
    setIconImage(tmpIcon.getImage());
    // Centering comes last, so it overrides the fixed location set above and uses the 426x240
    // size.
    centerWindow();
  }

  public void keyPressed(java.awt.event.KeyEvent e) {}

  /**
   * Enter on a button triggers that button's action.
   */
  public void keyReleased(java.awt.event.KeyEvent e) {

    // Key code 10 is KeyEvent.VK_ENTER. These calls skip the wrappers, so exceptions thrown here
    // are not routed through handleException.
    if ((e.getSource() == getAcceptButton()) && (e.getKeyCode() == 10)) {
      doAccept();
    }

    if ((e.getSource() == getCancelButton()) && (e.getKeyCode() == 10)) {
      doExit();
    }

    if ((e.getSource() == getCreateWkspcButton()) && (e.getKeyCode() == 10)) {
      doCreateWorkspace();
    }
  }

  public void keyTyped(java.awt.event.KeyEvent e) {}

  public void launch() {
    // The button state is computed from the fields before showing, because setWorkspace enables
    // Accept whenever a repository is set.
    setButtonsState();
    show();
  }

  private void setButtonsState() {
    // Deferred with invokeLater so that it runs after the current key event has been processed,
    // and the field text read includes the character just typed.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // Name and URL must still have characters after trimming, while the password only needs a
        // length above zero. For example, a name of three spaces trims to length 0 and disables
        // both Accept and Create Workspace; Cancel is never changed.
        boolean enabled = (getUserName().getText().trim().length() > 0) && (getPassword().getPassword().length > 0 && (getURL().getText().trim().length() > 0));
        getAcceptButton().setEnabled(enabled);
        getCreateWkspcButton().setEnabled(enabled);
      }
    });
  }

  public void setEditable(boolean editable) {}

  /**
   * Taking the workspace from the row's own repository keeps the row, since setWorkspace drops a
   * row only when it belongs to another repository. With a null row the workspace is left as it
   * was and the fields are cleared.
   */
  private void setTableRow(TableRow userRow) {
    this.userRow = userRow;
    if (userRow != null)
      setWorkspace(userRow.getTable().getRepository());
    updateView();
  }

  public void setTableRows(TableRow[] rows) {
    super.setTableRows(rows);
    TableRow row = null;
    // Only the first row is edited; a null or empty array switches to creating a new user.
    if (rows != null && rows.length > 0)
      row = rows[0];
    setTableRow(row);
  }

  public void setWorkspace(Repository repository) {
    super.setWorkspace(repository);
    // Accept is enabled as soon as a repository exists; launch and typing later narrow that to
    // filled fields.
    if (workspace != null) {
      ivjAcceptButton.setEnabled(true);
      // Each field gets a new document capped at the USERS column length at index 1, 2 or 3, the
      // columns updateUser writes. Replacing the document clears the field, so updateView below
      // refills it.
      getUserName().setDocument(new MaxLengthDocument(this, workspace.getTable("USERS").getColumnLengths()[1]));
      getPassword().setDocument(new MaxLengthDocument(this, workspace.getTable("USERS").getColumnLengths()[2]));
      getURL().setDocument(new MaxLengthDocument(this, workspace.getTable("USERS").getColumnLengths()[3]));
    } else {
      ivjAcceptButton.setEnabled(false);
    }

    // A row from a different repository is dropped so that the fields clear and a later save
    // creates a new row in this repository.
    if ((userRow != null) && userRow.getTable().getRepository() != repository)
      userRow = null;
    updateView();
  }

  /**
   * Writes the field values into the user row, creating the row if needed.
   * Columns: 0 key, 1 name, 2 password, 3 URL.
   */
  private void updateUser() throws WorkbenchException {
    // A new row gets its key from the table's unique value only while isNew is true, so editing an
    // existing user keeps its key.
    if (userRow == null)
      userRow = new DefaultTableRow(workspace.getTable("USERS"));
    if (userRow.isNew())
      userRow.setValueAt(0, userRow.getTable().getUniqueValue());
    // The name is stored in lower case, so a name typed as "Admin" is saved and later shown back
    // as "admin".
    userRow.setValueAt(1, ivjUserName.getText().toLowerCase());
    userRow.setValueAt(2, new String(ivjPassword.getPassword()));
    userRow.setValueAt(3, ivjURL.getText());
    // flush writes the values into the table; the callers commit afterwards.
    userRow.flush();
  }

  public void updateView() {
    // Fields are filled from columns 1 to 3 of the row, or cleared when there is none.
    if (userRow != null) {
      ivjUserName.setText(userRow.getValueAt(1));
      ivjPassword.setText(userRow.getValueAt(2));
      ivjURL.setText(userRow.getValueAt(3));
    } else {
      ivjUserName.setText("");
      ivjPassword.setText("");
      ivjURL.setText("");
    }
  }
  /**
   * Document that beeps instead of accepting text beyond a maximum length.
   */
  static class MaxLengthDocument extends javax.swing.text.PlainDocument {
    /**
     * Maximum total number of characters the document may hold.
     */
    int maxChars;
    private final UserWizard wizard;
    public MaxLengthDocument(UserWizard wizard, int max) {
      this.wizard = wizard;
      maxChars = max;
    }

    public void insertString(int offset, String str, javax.swing.text.AttributeSet a) throws javax.swing.text.BadLocationException {
      // An insert that would push the length past maxChars is rejected whole, not truncated. For
      // example, with a maximum of 8 and 6 characters present, pasting "abc" gives 9 > 8, so it
      // only beeps, while "ab" reaches exactly 8 and is inserted.
      if ((getLength() + str.length()) > maxChars)
        Toolkit.getDefaultToolkit().beep();
      else
        super.insertString(offset, str, a);
    }
  }
}
