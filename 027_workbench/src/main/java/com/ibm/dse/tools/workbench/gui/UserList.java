/*
 * A dialog that shows the rows of a repository's users table in a list and reports which row the
 * user picked. Construction builds the widgets lazily: a scrolling list above a right-aligned bar
 * with Accept and Cancel buttons. Both buttons share one action handler, and the title and button
 * labels are localized. The caller must call setRepository to fill the list. After the dialog
 * closes, accepted() tells whether Accept was pressed and getResult() returns the selected row.
 * Either button records the choice first and then disposes the dialog.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.AbstractTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.UsersTable;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public class UserList extends JDialog implements DialogResult, TableNames {
  private static final String COPYRIGHT = "Licensed Materials - Property of Acme Works 5648-D89 (C) Copyright Acme Works 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Works ";
  protected static final String SECTION = "UserList";
  protected static final String TITLE = "title";
  protected static final String ACCEPT_BUTTON_TEXT = "acceptButtonText";
  protected static final String CANCEL_BUTTON_TEXT = "cancelButtonText";
  private JButton ivjJButtonAccept = null;
  private JPanel ivjJDialogContentPane = null;
  private JPanel ivjJPanelButton = null;
  private FlowLayout ivjJPanelButtonFlowLayout = null;
  private JScrollPane ivjJScrollPane = null;
  private JButton ivjJButtonCancel = null;
  /**
   * Starts false and only Accept sets it true, so closing through the window frame, which just
   * disposes, reads the same as Cancel.
   */
  private boolean accepted = false;
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private JList ivjJLUsersList = null;
  public Repository repository = null;

  class IvjEventHandler implements java.awt.event.ActionListener {

    /**
     * Checks run in this order: the flag update for the pressed button comes before its dispose,
     * so accepted() is already correct when the dialog goes away.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == UserList.this.getJButtonAccept())
        connEtoC3(e);
      if (e.getSource() == UserList.this.getJButtonCancel())
        connEtoC4(e);
      if (e.getSource() == UserList.this.getJButtonAccept())
        connEtoM3(e);
      if (e.getSource() == UserList.this.getJButtonCancel())
        connEtoM4(e);
    }
  };

  public UserList() {
    super();
    initialize();
  }

  public UserList(Frame owner) {
    super(owner);
    initialize();
  }

  public UserList(Frame owner, boolean modal) {
    super(owner, modal);
    initialize();
  }

  private static void staticInit() {}

  public boolean accepted() {
    return accepted;
  }

  /**
   * Uses the current dialog size, so it must run after setSize; for example a 1024-pixel-wide
   * screen and the 426-pixel dialog give x = (1024 - 426) / 2 = 299.
   */
  private void centerWindow() {
    setLocation(
      (getToolkit().getScreenSize().getSize().width - getSize().width) / 2,
      (getToolkit().getScreenSize().getSize().height
        - getSize().height)
        / 2);
  }

  /**
   * Each connEto wrapper catches any Throwable and prints it through handleException, so a failure
   * never propagates into the event dispatch thread.
   */
  private void connEtoC3(java.awt.event.ActionEvent event) {
    try {
      doAccept();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  private void connEtoC4(java.awt.event.ActionEvent event) {
    try {
      doCancel();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  private void connEtoM3(java.awt.event.ActionEvent event) {
    try {
      dispose();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  private void connEtoM4(java.awt.event.ActionEvent event) {
    try {
      dispose();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  private void doAccept() {
    accepted = true;
  }

  private void doCancel() {
    accepted = false;
  }

  /**
   * Built on the first call and cached in the field, so the event handler's identity test against
   * getSource() sees the same instance each time; the literal label is replaced by the localized
   * text.
   */
  private JButton getJButtonAccept() {
    if (ivjJButtonAccept == null) {
      try {
        ivjJButtonAccept = new javax.swing.JButton();
        ivjJButtonAccept.setName("JButtonAccept");
        ivjJButtonAccept.setText("Accept");
        ivjJButtonAccept.setFocusPainted(false);
        ivjJButtonAccept.setRequestFocusEnabled(false);
        ivjJButtonAccept.setText(
          WorkbenchLanguage.getText(
            SECTION,
            ACCEPT_BUTTON_TEXT));
      } catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJButtonAccept;
  }

  private JButton getJButtonCancel() {
    if (ivjJButtonCancel == null) {
      try {
        ivjJButtonCancel = new javax.swing.JButton();
        ivjJButtonCancel.setName("JButtonCancel");
        ivjJButtonCancel.setText("Cancel");
        ivjJButtonCancel.setMaximumSize(new Dimension(75, 25));
        ivjJButtonCancel.setFocusPainted(false);
        ivjJButtonCancel.setPreferredSize(new Dimension(75, 25));
        ivjJButtonCancel.setMinimumSize(new Dimension(75, 25));
        ivjJButtonCancel.setRequestFocusEnabled(false);
        ivjJButtonCancel.setText(
          WorkbenchLanguage.getText(
            SECTION,
            CANCEL_BUTTON_TEXT));
      } catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJButtonCancel;
  }

  /**
   * The nested getJDialogContentPane calls return the field already assigned above, so they do not
   * recurse further.
   */
  private JPanel getJDialogContentPane() {
    if (ivjJDialogContentPane == null) {
      try {
        ivjJDialogContentPane = new javax.swing.JPanel();
        ivjJDialogContentPane.setName("JDialogContentPane");
        ivjJDialogContentPane.setLayout(new java.awt.BorderLayout());
        getJDialogContentPane().add(getJScrollPane(), "Center");
        getJDialogContentPane().add(getJPanelButton(), "South");
      } catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJDialogContentPane;
  }

  /**
   * Created through getJScrollPane while initialize runs, so the field is set before setRepository
   * or getResult read it directly; UserUI renders each row.
   */
  private JList getJLUsersList() {
    if (ivjJLUsersList == null) {
      try {
        ivjJLUsersList = new JList();
        ivjJLUsersList.setName("JLUsersList");
        ivjJLUsersList.setBounds(0, 0, 160, 120);
        ivjJLUsersList.setCellRenderer(new UserUI());
      } catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJLUsersList;
  }

  private JPanel getJPanelButton() {
    if (ivjJPanelButton == null) {
      try {
        ivjJPanelButton = new javax.swing.JPanel();
        ivjJPanelButton.setName("JPanelButton");
        ivjJPanelButton.setLayout(getJPanelButtonFlowLayout());
        getJPanelButton().add(getJButtonAccept(), getJButtonAccept().getName());
        getJPanelButton().add(getJButtonCancel(), getJButtonCancel().getName());
      } catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanelButton;
  }

  /**
   * Returns a new layout on each call, right-aligned with a 1-pixel vertical gap; it is called
   * once, from getJPanelButton.
   */
  private FlowLayout getJPanelButtonFlowLayout() {
    FlowLayout ivjJPanelButtonFlowLayout = null;
    try {
      ivjJPanelButtonFlowLayout = new java.awt.FlowLayout();
      ivjJPanelButtonFlowLayout.setAlignment(FlowLayout.RIGHT);
      ivjJPanelButtonFlowLayout.setVgap(1);
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
    return ivjJPanelButtonFlowLayout;
  }

  private JScrollPane getJScrollPane() {
    if (ivjJScrollPane == null) {
      try {
        ivjJScrollPane = new javax.swing.JScrollPane();
        ivjJScrollPane.setName("JScrollPane");
        getJScrollPane().setViewportView(getJLUsersList());
      } catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJScrollPane;
  }

  public Object getResult() {
    // JList returns the first selected row, or null when nothing is selected or the list is empty.
    return ivjJLUsersList.getSelectedValue();
  }

	/**
	 * Requires repository to be set, because a null repository throws here. A table that is not a
	 * UsersTable fails the cast, and that exception reaches the caller uncaught. A failed
	 * retrieval is only printed, which leaves users null and yields an empty model. Otherwise the
	 * rows are added in the order retrieveAll returns them.
	 */
	private DefaultListModel getUsersList(){
		DefaultListModel usersListModel = new DefaultListModel();
		AbstractTable usersTable = (UsersTable)repository.getTable("USERS");
		TableRow users[]=null;
		try {
			users = usersTable.retrieveAll(null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(users != null){
			for(int i = 0; i < users.length; ++i){
				usersListModel.addElement(users[i]);
			}
			return usersListModel;
		}
		return usersListModel;
	}
  /**
   * Writes a banner and the stack trace to standard output and then returns, so the caller carries
   * on with whatever partial state it had.
   */
  private void handleException(Throwable exception) {
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);
  }

  private void initConnections() throws Exception {
    getJButtonAccept().addActionListener(ivjEventHandler);
    getJButtonCancel().addActionListener(ivjEventHandler);
  }

  /**
   * The title and centering steps sit outside the try block, so they still run if setup threw; the
   * localized title overrides the literal one set here.
   */
  private void initialize() {
    try {
      setName("EntityHierarchy");
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      setSize(426, 318);
      setTitle("Users List");
      setContentPane(getJDialogContentPane());
      initConnections();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
    setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
    centerWindow();
  }

  /**
   * Installs a freshly built model on each call, so calling again reloads the rows from the table
   * and clears the current selection.
   */
  public void setRepository(Repository rep) {
		this.repository = rep;
		ivjJLUsersList.setModel(getUsersList());
  }
}
