package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.wizards.DomainsWizard;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Frame that lists the domains of a repository and lets them be added,
 * modified and removed.
 */
public class DomainsBrowser extends javax.swing.JFrame implements TableNames {

    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
    // Workbench constants

    public boolean isModal = false;

    protected Repository repository = null;
    protected Vector domainsList = null;
    /**
     * Section name under which WorkbenchLanguage looks up every text key below.
     */
    private static final String SECTION = "Domain Browser";
    private static final String TITLE = "title";
    private static final String ADD_BUTTON_TEXT = "addButtonText";
    private static final String REMOVE_BUTTON_TEXT = "removeButtonText";
    private static final String MODIFY_BUTTON_TEXT = "modifyButtonText";
    private static final String ACCEPT_BUTTON_TEXT = "acceptButtonText";
    private static final String CANCEL_BUTTON_TEXT = "cancelButtonText";
    private static final String ERROR_PRIVATE_DOMAIN_DELETED = "errorPrivateDomainDeleted";
    private static final String DOMAIN_CHANGE_ERROR = "domainChangeError";
    private javax.swing.JPanel ivjJFrameContentPane = null;
    private javax.swing.JPanel ivjJPanelOptions = null;
    private javax.swing.JButton ivjJButtonAccept = null;
    private com.ibm.dse.tools.workbench.gui.WorkbenchJButton ivjJButtonAdd = null;
    private javax.swing.JButton ivjJButtonCancel = null;
    private com.ibm.dse.tools.workbench.gui.WorkbenchJButton ivjJButtonModify = null;
    private com.ibm.dse.tools.workbench.gui.WorkbenchJButton ivjJButtonRemove = null;
    private javax.swing.JPanel ivjJPanelOptions1 = null;
    private javax.swing.JPanel ivjJPanelOptions2 = null;
    private javax.swing.JScrollPane ivjJScrollPane1 = null;
    private javax.swing.JSeparator ivjJSeparator2 = null;
    class IvjEventHandler implements java.awt.event.ActionListener, javax.swing.event.ListSelectionListener {

        public void actionPerformed(java.awt.event.ActionEvent e) {
            // The getters build each button once, so comparing identity against the event source
            // is reliable.
            if (e.getSource() == DomainsBrowser.this.getJButtonAccept())
                connEtoC6(e);
            if (e.getSource() == DomainsBrowser.this.getJButtonCancel())
                connEtoC7(e);
            if (e.getSource() == DomainsBrowser.this.getJButtonModify())
                connEtoC2(e);
            if (e.getSource() == DomainsBrowser.this.getJButtonRemove())
                connEtoC4(e);
            if (e.getSource() == DomainsBrowser.this.getJButtonAdd())
                connEtoC1(e);
        }

        public void valueChanged(javax.swing.event.ListSelectionEvent e) {
            if (e.getSource() == DomainsBrowser.this.getJListDomains())
                connEtoC3();
        }
    }
    /**
     * A single handler serves every button and the list, dispatching on the event source.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private javax.swing.JList ivjJListDomains = null;
    private javax.swing.JPanel ivjJPanelOptions11 = null;
    private javax.swing.JPanel ivjJPanel1 = null;
    private java.awt.FlowLayout ivjJPanel1FlowLayout = null;

    private static void placeholder() {
    }

    /**
     * DomainsBrowser constructor.
     */
    public DomainsBrowser() {
        super();
        initialize();
    }

    /**
     * Creates a browser for the domains of the given repository.
     */
    public DomainsBrowser(com.ibm.dse.tools.workbench.base.Repository repository) {
        super();
        // The repository must be set before initialize, which loads the list only when it is
        // non-null.
        this.repository = repository;
        initialize();
    }

    /**
     * add a new domain.
     */
    protected void addDomain() {

        // disable the button
        ivjJButtonAdd.setEnabled(false);

        DomainsWizard addDomainWizard = new DomainsWizard(getRepository());
        // The wizard's pane is shown inside a modal dialog built by showDomainWizard, not in the
        // wizard's own window.
        addDomainWizard.isModal = true;

        // show the wizard
        showDomainWizard(addDomainWizard);

        // if was cancelled then skip the process
        if (addDomainWizard.getAccepted()) {

            // showDomainWizard returns only after the modal dialog closes, so getAccepted reflects
            // the user's choice. The new row goes into domainsList and is flushed and committed
            // only by submit.
            TableRow newDomainItem = addDomainWizard.getDomain();

            // add the domain to the domains list
            domainsList.add(newDomainItem);

            // refresh the domains list
            ivjJListDomains.setListData(domainsList);

            // refresh the selection
            ivjJListDomains.clearSelection();
        }

        // enable again the button
        ivjJButtonAdd.setEnabled(true);
    }

    /**
     * cancels the process
     */
    protected void cancel() {

        // discard the changes
        try {
            // The repository is null when the browser was built without one. A failed rollback is
            // only printed, and the window closes either way.
            if (repository != null) {
                getRepository().rollback();
            }
        } catch (com.ibm.dse.tools.workbench.base.WorkbenchException e) {
            e.printStackTrace();
        }

        // close the dialog
        dispose();
    }

    /**
     * Makes this stage start in the center of the screen.
     */
    private void centerWindow() {
        // Integer division centers the frame. On a 1024x768 screen a 527x391 frame goes to (248,
        // 188). This must run after the size is set.
        this.setLocation((this.getToolkit().getScreenSize().getSize().width - getSize().width) / 2,
                (this.getToolkit().getScreenSize().getSize().height - getSize().height) / 2);
    }

    /**
     * connEtoC1:  (JButtonAdd.action.actionPerformed(java.awt.event.ActionEvent) --> DomainsBrowser.addDomain()V)
     */
    private void connEtoC1(java.awt.event.ActionEvent arg1) {
        // Every Throwable from the action is printed by handleException and does not propagate
        // into the Swing event thread.
        try {
            // user code begin {1}
            // user code end
            addDomain();
            // user code begin {2}
            // user code end
        } catch (java.lang.Throwable ivjExc) {
            // user code begin {3}
            // user code end
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC2:  (JButtonModify.action.actionPerformed(java.awt.event.ActionEvent) --> DomainsBrowser.modifyDomain()V)
     */
    private void connEtoC2(java.awt.event.ActionEvent arg1) {
        try {
            // user code begin {1}
            // user code end
            modifyDomain();
            // user code begin {2}
            // user code end
        } catch (java.lang.Throwable ivjExc) {
            // user code begin {3}
            // user code end
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC3:  (JListDomains.listSelection. --> DomainsBrowser.setButtonsStates()V)
     */
    private void connEtoC3() {
        try {
            // user code begin {1}
            // user code end
            setButtonsStates();
            // user code begin {2}
            // user code end
        } catch (java.lang.Throwable ivjExc) {
            // user code begin {3}
            // user code end
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC4:  (JButtonRemove.action.actionPerformed(java.awt.event.ActionEvent) --> DomainsBrowser.removeDomain()V)
     */
    private void connEtoC4(java.awt.event.ActionEvent arg1) {
        try {
            // user code begin {1}
            // user code end
            removeDomain();
            // user code begin {2}
            // user code end
        } catch (java.lang.Throwable ivjExc) {
            // user code begin {3}
            // user code end
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC6:  (JButtonAccept.action.actionPerformed(java.awt.event.ActionEvent) --> DomainsBrowser.submit()V)
     */
    private void connEtoC6(java.awt.event.ActionEvent arg1) {
        try {
            // user code begin {1}
            // user code end
            submit();
            // user code begin {2}
            // user code end
        } catch (java.lang.Throwable ivjExc) {
            // user code begin {3}
            // user code end
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC7:  (JButtonCancel.action.actionPerformed(java.awt.event.ActionEvent) --> DomainsBrowser.cancel()V)
     */
    private void connEtoC7(java.awt.event.ActionEvent arg1) {
        try {
            // user code begin {1}
            // user code end
            cancel();
            // user code begin {2}
            // user code end
        } catch (java.lang.Throwable ivjExc) {
            // user code begin {3}
            // user code end
            handleException(ivjExc);
        }
    }

    /**
     * When isModal is set, this frame's content pane is expected to sit inside another window, the
     * way showDomainWizard hosts a wizard's pane, so that window is disposed instead of this
     * frame.
     */
    public void dispose() {

        // if modal the dispose the window by hand
        if (isModal)
            SwingUtilities.windowForComponent(getContentPane()).dispose();
        else
            super.dispose();
    }

    /**
     * Return the JButtonAccept property value.
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getJButtonAccept() {
        if (ivjJButtonAccept == null) {
            try {
                ivjJButtonAccept = new javax.swing.JButton();
                ivjJButtonAccept.setName("JButtonAccept");
                ivjJButtonAccept.setText("Accept");
                // user code begin {1}

                ivjJButtonAccept.setEnabled(true);
                // Clicking the button does not take the focus away from the list.
                ivjJButtonAccept.setFocusPainted(false);
                ivjJButtonAccept.setRequestFocusEnabled(false);
                // The localized text replaces the default label set above.
                ivjJButtonAccept.setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));

                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // user code begin {2}
                // user code end
                handleException(ivjExc);
            }
        }
        return ivjJButtonAccept;
    }

    /**
     * Return the JButtonAdd property value.
     * @return com.ibm.dse.tools.workbench.gui.WorkbenchJButton
     */
    private com.ibm.dse.tools.workbench.gui.WorkbenchJButton getJButtonAdd() {
        if (ivjJButtonAdd == null) {
            try {
                ivjJButtonAdd = new com.ibm.dse.tools.workbench.gui.WorkbenchJButton();
                ivjJButtonAdd.setName("JButtonAdd");
                ivjJButtonAdd.setText("Add");
                // user code begin {1}

                ivjJButtonAdd.setFocusPainted(false);
                ivjJButtonAdd.setSelected(false);
                // The parent panel has a null layout, so these bounds fix the button's place.
                ivjJButtonAdd.setBounds(8, 29, 84, 25);
                ivjJButtonAdd.setEnabled(true);
                ivjJButtonAdd.setRequestFocusEnabled(false);
                ivjJButtonAdd.setText(WorkbenchLanguage.getText(SECTION, ADD_BUTTON_TEXT));

                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // user code begin {2}
                // user code end
                handleException(ivjExc);
            }
        }
        return ivjJButtonAdd;
    }

    /**
     * Return the JButtonCancel property value.
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getJButtonCancel() {
        if (ivjJButtonCancel == null) {
            try {
                ivjJButtonCancel = new javax.swing.JButton();
                ivjJButtonCancel.setName("JButtonCancel");
                ivjJButtonCancel.setText("Cancel");
                // user code begin {1}

                ivjJButtonCancel.setFocusPainted(false);
                ivjJButtonCancel.setRequestFocusEnabled(false);
                ivjJButtonCancel.setText(WorkbenchLanguage.getText(SECTION, CANCEL_BUTTON_TEXT));

                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // user code begin {2}
                // user code end
                handleException(ivjExc);
            }
        }
        return ivjJButtonCancel;
    }

    /**
     * Return the JButtonModify property value.
     * @return com.ibm.dse.tools.workbench.gui.WorkbenchJButton
     */
    private com.ibm.dse.tools.workbench.gui.WorkbenchJButton getJButtonModify() {
        if (ivjJButtonModify == null) {
            try {
                ivjJButtonModify = new com.ibm.dse.tools.workbench.gui.WorkbenchJButton();
                ivjJButtonModify.setName("JButtonModify");
                ivjJButtonModify.setText("Modify");
                // user code begin {1}

                ivjJButtonModify.setFocusPainted(false);
                ivjJButtonModify.setSelected(false);
                ivjJButtonModify.setBounds(8, 98, 84, 25);
                // Modify starts disabled and is enabled only once a row is selected.
                ivjJButtonModify.setEnabled(false);
                ivjJButtonModify.setRequestFocusEnabled(false);
                ivjJButtonModify.setText(WorkbenchLanguage.getText(SECTION, MODIFY_BUTTON_TEXT));

                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // user code begin {2}
                // user code end
                handleException(ivjExc);
            }
        }
        return ivjJButtonModify;
    }

    /**
     * Return the JButtonRemove property value.
     * @return com.ibm.dse.tools.workbench.gui.WorkbenchJButton
     */
    private com.ibm.dse.tools.workbench.gui.WorkbenchJButton getJButtonRemove() {
        if (ivjJButtonRemove == null) {
            try {
                ivjJButtonRemove = new com.ibm.dse.tools.workbench.gui.WorkbenchJButton();
                ivjJButtonRemove.setName("JButtonRemove");
                ivjJButtonRemove.setText("Remove");
                // user code begin {1}

                ivjJButtonRemove.setFocusPainted(false);
                ivjJButtonRemove.setBounds(8, 63, 84, 25);
                // Remove starts disabled for the same reason as Modify.
                ivjJButtonRemove.setEnabled(false);
                ivjJButtonRemove.setRequestFocusEnabled(false);
                ivjJButtonRemove.setText(WorkbenchLanguage.getText(SECTION, REMOVE_BUTTON_TEXT));

                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // user code begin {2}
                // user code end
                handleException(ivjExc);
            }
        }
        return ivjJButtonRemove;
    }

    /**
     * Return the JFrameContentPane property value.
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJFrameContentPane() {
        if (ivjJFrameContentPane == null) {
            try {
                ivjJFrameContentPane = new javax.swing.JPanel();
                ivjJFrameContentPane.setName("JFrameContentPane");
                ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
                // The field was assigned above, so these getJFrameContentPane() calls return the
                // same panel rather than building another.
                getJFrameContentPane().add(getJPanelOptions(), "East");
                getJFrameContentPane().add(getJPanelOptions1(), "South");
                getJFrameContentPane().add(getJPanelOptions2(), "West");
                getJFrameContentPane().add(getJPanelOptions11(), "North");
                getJFrameContentPane().add(getJScrollPane1(), "Center");
                // user code begin {1}
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // user code begin {2}
                // user code end
                handleException(ivjExc);
            }
        }
        return ivjJFrameContentPane;
    }

    /**
     * Return the JListDomains property value.
     * @return javax.swing.JList
     */
    private javax.swing.JList getJListDomains() {
        if (ivjJListDomains == null) {
            try {
                ivjJListDomains = new javax.swing.JList();
                ivjJListDomains.setName("JListDomains");
                ivjJListDomains.setBounds(0, 0, 160, 120);
                // Single selection, so Modify and Remove act on exactly one row from
                // getSelectedValue.
                ivjJListDomains.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
                // user code begin {1}
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // user code begin {2}
                // user code end
                handleException(ivjExc);
            }
        }
        return ivjJListDomains;
    }

    /**
     * Return the JPanel1 property value.
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanel1() {
        if (ivjJPanel1 == null) {
            try {
                ivjJPanel1 = new javax.swing.JPanel();
                ivjJPanel1.setName("JPanel1");
                ivjJPanel1.setLayout(getJPanel1FlowLayout());
                ivjJPanel1.setBounds(69, 10, 450, 37);
                ivjJPanel1.add(getJButtonAccept());
                // getJPanel1 returns the panel being built, because the field is already set.
                getJPanel1().add(getJButtonCancel(), getJButtonCancel().getName());
                // user code begin {1}
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // user code begin {2}
                // user code end
                handleException(ivjExc);
            }
        }
        return ivjJPanel1;
    }

    /**
     * Return the JPanel1FlowLayout property value.
     * @return java.awt.FlowLayout
     */
    private java.awt.FlowLayout getJPanel1FlowLayout() {
        // Returns a new FlowLayout on every call. The local variable hides the field of the same
        // name, and that field stays null.
        java.awt.FlowLayout ivjJPanel1FlowLayout = null;
        try {
            ivjJPanel1FlowLayout = new java.awt.FlowLayout();
            ivjJPanel1FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
            ivjJPanel1FlowLayout.setVgap(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjJPanel1FlowLayout;
    }

    /**
     * Return the JPanelOptions property value.
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanelOptions() {
        if (ivjJPanelOptions == null) {
            try {
                ivjJPanelOptions = new javax.swing.JPanel();
                ivjJPanelOptions.setName("JPanelOptions");
                // As the East region, the panel contributes its 100-pixel preferred width, and
                // BorderLayout stretches its height.
                ivjJPanelOptions.setPreferredSize(new java.awt.Dimension(100, 100));
                // With a null layout only setBounds places the buttons. Stacked by y they are Add
                // at 29, Remove at 63 and Modify at 98, all at x 8 and 84 wide, fitting the
                // 100-pixel width. A child added without bounds would have zero size and not show.
                ivjJPanelOptions.setLayout(null);
                ivjJPanelOptions.setMaximumSize(new java.awt.Dimension(100, 100));
                ivjJPanelOptions.setMinimumSize(new java.awt.Dimension(100, 100));
                getJPanelOptions().add(getJButtonRemove(), getJButtonRemove().getName());
                getJPanelOptions().add(getJButtonAdd(), getJButtonAdd().getName());
                getJPanelOptions().add(getJButtonModify(), getJButtonModify().getName());
                // user code begin {1}
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // user code begin {2}
                // user code end
                handleException(ivjExc);
            }
        }
        return ivjJPanelOptions;
    }

    /**
     * Return the JPanelOptions1 property value.
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanelOptions1() {
        if (ivjJPanelOptions1 == null) {
            try {
                ivjJPanelOptions1 = new javax.swing.JPanel();
                ivjJPanelOptions1.setName("JPanelOptions1");
                ivjJPanelOptions1.setPreferredSize(new java.awt.Dimension(248, 50));
                // Absolute layout: the separator sits at (8,6) and is 510 wide. The right-aligned
                // button row sits at (69,10) and is 450 wide, ending at x 519 inside the 527-wide
                // frame.
                ivjJPanelOptions1.setLayout(null);
                ivjJPanelOptions1.setMaximumSize(new java.awt.Dimension(248, 50));
                ivjJPanelOptions1.setMinimumSize(new java.awt.Dimension(248, 50));
                getJPanelOptions1().add(getJSeparator2(), getJSeparator2().getName());
                getJPanelOptions1().add(getJPanel1(), getJPanel1().getName());
                // user code begin {1}
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // user code begin {2}
                // user code end
                handleException(ivjExc);
            }
        }
        return ivjJPanelOptions1;
    }

    /**
     * Return the JPanelOptions11 property value.
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanelOptions11() {
        if (ivjJPanelOptions11 == null) {
            try {
                ivjJPanelOptions11 = new javax.swing.JPanel();
                ivjJPanelOptions11.setName("JPanelOptions11");
                ivjJPanelOptions11.setPreferredSize(new java.awt.Dimension(248, 25));
                ivjJPanelOptions11.setLayout(null);
                ivjJPanelOptions11.setMaximumSize(new java.awt.Dimension(248, 50));
                ivjJPanelOptions11.setMinimumSize(new java.awt.Dimension(248, 50));
                // user code begin {1}
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // user code begin {2}
                // user code end
                handleException(ivjExc);
            }
        }
        return ivjJPanelOptions11;
    }

    /**
     * Return the JPanelOptions2 property value.
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanelOptions2() {
        if (ivjJPanelOptions2 == null) {
            try {
                ivjJPanelOptions2 = new javax.swing.JPanel();
                ivjJPanelOptions2.setName("JPanelOptions2");
                ivjJPanelOptions2.setPreferredSize(new java.awt.Dimension(25, 100));
                ivjJPanelOptions2.setLayout(null);
                ivjJPanelOptions2.setMaximumSize(new java.awt.Dimension(100, 100));
                ivjJPanelOptions2.setMinimumSize(new java.awt.Dimension(100, 100));
                // user code begin {1}
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // user code begin {2}
                // user code end
                handleException(ivjExc);
            }
        }
        return ivjJPanelOptions2;
    }

    /**
     * Return the JScrollPane1 property value.
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getJScrollPane1() {
        if (ivjJScrollPane1 == null) {
            try {
                ivjJScrollPane1 = new javax.swing.JScrollPane();
                ivjJScrollPane1.setName("JScrollPane1");
                getJScrollPane1().setViewportView(getJListDomains());
                // user code begin {1}
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // user code begin {2}
                // user code end
                handleException(ivjExc);
            }
        }
        return ivjJScrollPane1;
    }

    /**
     * Return the JSeparator2 property value.
     * @return javax.swing.JSeparator
     */
    private javax.swing.JSeparator getJSeparator2() {
        if (ivjJSeparator2 == null) {
            try {
                ivjJSeparator2 = new javax.swing.JSeparator();
                ivjJSeparator2.setName("JSeparator2");
                ivjJSeparator2.setBounds(8, 6, 510, 3);
                // user code begin {1}
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // user code begin {2}
                // user code end
                handleException(ivjExc);
            }
        }
        return ivjJSeparator2;
    }

    /**
     * Returns the repository.
     */
    public Repository getRepository() {
        return repository;
    }

    /**
     * Called whenever the part throws an exception.
     * @param exception java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception) {

        // Exceptions are only printed to standard output. The caller continues with whatever state
        // it had reached.
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    /**
     * Initializes connections
     */
    private void initConnections() throws java.lang.Exception {
        // user code begin {1}
        // user code end
        getJListDomains().addListSelectionListener(ivjEventHandler);
        getJButtonAccept().addActionListener(ivjEventHandler);
        getJButtonCancel().addActionListener(ivjEventHandler);
        getJButtonModify().addActionListener(ivjEventHandler);
        getJButtonRemove().addActionListener(ivjEventHandler);
        getJButtonAdd().addActionListener(ivjEventHandler);
    }

    /**
     * Initializes the class.
     */
    private void initialize() {
        try {
            // user code begin {1}
            // user code end
            setName("DomainsBrowser");
            setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
            setResizable(false);
            // centerWindow and the absolute bounds of the buttons and panels rely on this fixed
            // size. The frame is not resizable, so those bounds stay valid.
            setSize(527, 391);
            setTitle("Domains Browser");
            setContentPane(getJFrameContentPane());
            // user code begin {2}

            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }

        // closing is handled by the window listener
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        // to capture closing event
        addWindowListener(new java.awt.event.WindowAdapter() {

            // Closing the window goes through cancel(), so the repository is rolled back before
            // the frame is disposed. This replaces the DISPOSE_ON_CLOSE set at the start of
            // initialize.
            public void windowClosing(java.awt.event.WindowEvent e) {
                cancel();
            }
        });

        // resources
        setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
        // The icon is loaded by resource name through WorkbenchGUtilities.
        setIconImage(WorkbenchGUtilities.getApplicationIcon("Domain16x16.gif").getImage());

        // give the buttons the same size
        WorkbenchGUtilities.arrangeComponentsSize(new JComponent[] { getJButtonAccept(), getJButtonCancel()});

        // center the window
        centerWindow();

        // The field is already set because setContentPane(getJFrameContentPane()) built the scroll
        // pane and, through it, the list.
        ivjJListDomains.setCellRenderer((DomainUI) WorkbenchGUtilities.getDelegateFor("DOMAINS"));

        // no repository then dont enable the buttons
        if (repository == null) {

            // disable the buttons
            getJButtonAdd().setEnabled(false);
            // Without a repository, only Cancel stays usable. setRepository enables the others
            // later.
            getJButtonRemove().setEnabled(false);
            getJButtonModify().setEnabled(false);
            getJButtonAccept().setEnabled(false);

        } else {

            // initialize the domains list
            initializeDomainsList();
        }
        // user code end
    }

    /**
     * initialize the domains list based on the application repository
     */
    private void initializeDomainsList() {

        TableRow[] retrievedRows = null;
        try {
            // The rows are copied into domainsList in the order retrieveAll returns them.
            retrievedRows = getRepository().getTable("DOMAINS").retrieveAll(null, new int[] { 1 });
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        // A fresh Vector replaces any earlier one, so rows added but not yet submitted are dropped
        // from the list on reload. The JList shows this Vector directly, so later add/remove edits
        // change both.
        domainsList = new Vector();

        for (int i = 0; retrievedRows != null && i < retrievedRows.length; i++) {

            // add the domain to the list
            domainsList.add(retrievedRows[i]);
        }

        // set the data for the list component
        ivjJListDomains.setListData(domainsList);

        // set the buttons state
        setButtonsStates();
    }

    /**
     * return true if it's a application domain
     */
    private boolean isApplicationDomain(TableRow rowReference) {

        // get the field name
        String domainName = rowReference.getValueAt(1);

        // check if it is an application domain
        if (domainName.equals("DATATYPES") || domainName.equals("BASE_GROUPS") || domainName.equals("GROUP_SITES") || domainName.equals("COLOR") || domainName.equals("DEFAULT_SETTINGS_TYPES") || domainName.equals("GROUP_TYPES")) {

            // is application specific
            return true;
        }

        // Names are compared exactly and case-sensitively against column 1. The six listed domains
        // cannot be removed, and in modifyDomain their names are not editable.
        return false;
    }

    /**
     * modify an existing domain.
     */
    protected void modifyDomain() {

        // retrieve the selected domain in the list
        TableRow selectedDomainItem = (TableRow) ivjJListDomains.getSelectedValue();

        // disable the modify button
        ivjJButtonModify.setEnabled(false);

        if (selectedDomainItem != null) {

            // Application domains keep their name fixed in the wizard. Other fields stay editable.
            DomainsWizard modifyDomainWizard = new DomainsWizard(getRepository(), selectedDomainItem);
            modifyDomainWizard.isModal = true;

            // check if is application domain in order to preserve the domain
            // name
            modifyDomainWizard.setNameEditable(!isApplicationDomain(selectedDomainItem));

            // show the wizard
            showDomainWizard(modifyDomainWizard);
        }

        // enable the modify button
        ivjJButtonModify.setEnabled(true);
    }

    /**
     * removes the selected domain
     */
    protected void removeDomain() {

        // retrieve the selected domain in the list
        TableRow selectedDomainItem = (TableRow) ivjJListDomains.getSelectedValue();

        // private domains cannot be deleted
        if (isApplicationDomain(selectedDomainItem)) {

            // show that the domain cannot be deleted
            JOptionPanel.showMessageDialog(DomainsBrowser.this,
                    WorkbenchLanguage.getText(SECTION, ERROR_PRIVATE_DOMAIN_DELETED),
                    WorkbenchLanguage.getText(SECTION, DOMAIN_CHANGE_ERROR), javax.swing.JOptionPane.ERROR_MESSAGE);
            return;
        }

        // if any selection the remove it
        if (selectedDomainItem != null) {

            // retrieve the selected index
            int selectedIndex = ivjJListDomains.getSelectedIndex();

            // remove the list item from the list
            domainsList.remove(selectedIndex);

            // remove the real domain reference
            try {
                // The row is already out of domainsList here, so it leaves the visible list even
                // if deleteCascade throws, which is only printed. selectedIndex matches
                // domainsList because the JList shows that same Vector in the same order.
                selectedDomainItem.deleteCascade();
            } catch (com.ibm.dse.tools.workbench.base.WorkbenchException e) {
                e.printStackTrace();
            }

            // refresh the visual list control
            ivjJListDomains.setListData(domainsList);
        }
    }

    /**
     * set the buttons state
     */
    private void setButtonsStates() {

        // after remove/addition update the button states based
        // on the selected index
        ivjJButtonRemove.setEnabled(ivjJListDomains.getSelectedValue() != null);
        // This also runs from the list's selection listener. setListData clears the selection, so
        // after add, remove or reload both Remove and Modify end up disabled until a row is picked
        // again.
        ivjJButtonModify.setEnabled(ivjJListDomains.getSelectedValue() != null);
    }

    /**
     * Sets the repository.
     * @param repository The repository to set
     */
    public void setRepository(Repository repository) {
        // Reloading replaces domainsList, so additions not yet submitted no longer appear.
        this.repository = repository;

        if (repository != null) {
            // initialize the domains list
            initializeDomainsList();

        } else {

            // clear the list
            domainsList = null;
            // An empty array clears the display, since domainsList is now null.
            ivjJListDomains.setListData(new TableRow[0]);
        }

        // enable the add and accept buttons
        getJButtonAdd().setEnabled(repository != null);
        // Add and Accept follow the repository. Remove and Modify follow the selection, which
        // setListData has just cleared.
        getJButtonAccept().setEnabled(repository != null);

        // after remove/addition update the button states based
        // on the selected index
        setButtonsStates();
    }

    /**
     * shows the domains wizard using a modal dialog
     */
    private void showDomainWizard(DomainsWizard wizard) {

        Window frameWindow = SwingUtilities.windowForComponent(getContentPane());
        JDialog modalDialog = null;

        if (frameWindow instanceof JDialog) {

            // JDialog needs a Dialog or Frame owner, so the owner's type decides the constructor.
            // The owner is whichever window currently holds this browser's content pane, which is
            // a JDialog when the browser itself is shown modally.
            modalDialog = new JDialog((JDialog) frameWindow, true);
        } else {

            modalDialog = new JDialog((JFrame) frameWindow, true);
        }

        // get the contents of the wizard panel and set into the dialog
        JPanel contentPanel = new JPanel();

        // layout
        contentPanel.setLayout(new BorderLayout());

        // add the domains wizard panel
        contentPanel.add("Center", wizard.getContentPane());

        // set the panel into the modal dialog
        modalDialog.setContentPane(contentPanel);

        // set the dialog size based on the wizard size
        modalDialog.setSize(wizard.getSize());
        // The dialog takes its title and size from the wizard, so the wizard's pane keeps the size
        // it was laid out for.
        modalDialog.setTitle(wizard.getTitle());
        modalDialog.setResizable(false);

        // center the dialog
        modalDialog.setLocation((this.getToolkit().getScreenSize().getSize().width - modalDialog.getSize().width) / 2,
                (this.getToolkit().getScreenSize().getSize().height - modalDialog.getSize().height) / 2);

        // show the modal dialog
        modalDialog.show();
    }

    /**
     * accepts the changes, refresh, and close the dialog
     */
    protected void submit() {

        // commit the domains list
        try {
            // flush every domain before committing
            for (int i = 0; i < domainsList.size(); i++) {

                ((TableRow) domainsList.get(i)).flush();
            }

            // Every row in domainsList is flushed before the commit. If a flush throws, the later
            // rows are not flushed, the commit is skipped, and the window stays open. Accept is
            // only enabled while a repository is set, which is also when domainsList exists.
            if (repository != null) {

                getRepository().commit();
            }

        } catch (com.ibm.dse.tools.workbench.base.WorkbenchException e) {
            e.printStackTrace();
            return;
        }

        // close the dialog
        dispose();
    }
}
