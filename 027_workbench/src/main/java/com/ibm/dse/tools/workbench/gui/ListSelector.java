/*
 * Shows a modal dialog with a scrollable list above a strip that holds an information text and the
 * Accept and Cancel buttons, and reports which rows were chosen. Every constructor runs
 * initialize, which builds the component tree through lazy getters, wires both buttons to one
 * shared handler, centers the window and sets it modal. Callers fill the list with
 * setSelectionList before showing the dialog, then read accepted() and getResult() after it
 * closes. Accept, a double click or Enter close the dialog only when at least one row is selected;
 * Cancel closes it and clears accepted.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;

/**
 * The class permit to show a list dialog. It is possible to select rows in
 * the list and on return, using the method <code>getResult</code>, to get the
 * indexes of the selected rows; <code>accepted</code> returns whether the
 * dialog has been canceled or accepted.
 * 
 * @see javax.swing.JList
 */
public class ListSelector extends javax.swing.JDialog {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

    /**
     * Result flag read through accepted(). Only doAccept sets it true, and only when the list has
     * a selection; the Cancel button sets it false. Closing from the window frame leaves it
     * unchanged.
     */
    private boolean accepted = false;

    private javax.swing.JPanel ivjJDialogContentPane = null;

    private javax.swing.JScrollPane ivjJScrollPane1 = null;

    /**
     * One listener is attached to both buttons and tells them apart by event source.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();

    private javax.swing.JButton ivjJButtonAccept = null;

    private javax.swing.JButton ivjJButtonCancel = null;

    /**
     * List shown in the main scroll pane and visible to the package. The first getSelectionList
     * call creates it empty, and each setSelectionList call replaces it outright, so a reference
     * fetched earlier may point at a list that is no longer displayed.
     */
    JList ivjSelectionList = null;

    private javax.swing.JPanel ivjJPanelOptions1 = null;

    private javax.swing.JSeparator ivjJSeparator2 = null;

    private javax.swing.JTextArea ivjJTextAreaInformation = null;

    private javax.swing.JPanel ivjJPanelInfo = null;

    private javax.swing.JScrollPane ivjJScrollPaneTextAreaInfomation = null;

    private javax.swing.JPanel ivjJPanel11 = null;

    private java.awt.BorderLayout ivjJPanelInfoBorderLayout = null;

    /**
     * Section name passed with the key constants below to WorkbenchLanguage.getText to look up the
     * button labels.
     */
    final static private String SECTION = "List Selector";

    final static private String TITLE = "title";

    final static private String ACCEPT_BUTTON_TEXT = "acceptButtonText";

    final static private String CANCEL_BUTTON_TEXT = "cancelButtonText";

    /**
     * Routes button clicks: Cancel first disposes the dialog and then clears accepted, while
     * Accept goes to doAccept. Each step runs in its own catch-all wrapper, so an exception in one
     * step is printed and does not stop the next.
     */
    class IvjEventHandler implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource() == ListSelector.this.getJButtonCancel()) connEtoM2(e);
            if (e.getSource() == ListSelector.this.getJButtonCancel()) connEtoC2(e);
            if (e.getSource() == ListSelector.this.getJButtonAccept()) connEtoC1(e);
            ;
        }
    };

    /**
     * Constructs a new instance of this class.
     */
    public ListSelector() {
        super();
        initialize();
    }

    /**
     * Constructs a new instance of this class.
     */
    public ListSelector(java.awt.Dialog parent) {
        super(parent);
        initialize();
    }

    /**
     * Constructs a new instance of this class.
     */
    public ListSelector(java.awt.Dialog parent, String title) {
        super(parent, title);
        initialize();
    }

    /**
     * Constructs a new instance of this class.
     */
    public ListSelector(java.awt.Dialog parent, String title, boolean modal) {
        // The modal argument is applied here, but initialize then calls setModal(true), so the
        // dialog ends up modal whatever was passed.
        super(parent, title, modal);
        initialize();
    }

    /**
     * Constructs a new instance of this class.
     */
    public ListSelector(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initialize();
    }

    /**
     * Constructs a new instance of this class.
     */
    public ListSelector(java.awt.Frame parent) {
        super(parent);
        initialize();
    }

    /**
     * Constructs a new instance of this class.
     */
    public ListSelector(java.awt.Frame parent, String title) {
        super(parent, title);
        initialize();
    }

    /**
     * Constructs a new instance of this class.
     */
    public ListSelector(java.awt.Frame parent, String title, boolean modal) {
        super(parent, title, modal);
        initialize();
    }

    /**
     * Constructs a new instance of this class.
     */
    public ListSelector(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initialize();
    }

    private static void marker() {
    }

    /**
     * Returns a boolean value indicating whether this dialog has been accepted.
     * 
     * @return boolean value indicating whether this dialog has been accepted
     */
    public boolean accepted() {
        return this.accepted;
    }

    /**
     * Centers the dialog window
     */
    private void centerWindow() {
        // Centers using the current dialog size, so it must run after setSize. With a 1024x768
        // screen and the 602x355 size from initialize, x = (1024-602)/2 = 211 and y = (768-355)/2
        // = 206 after integer division. A dialog larger than the screen gets negative coordinates.
        int x = (this.getToolkit().getScreenSize().getSize().width - this.getSize().width) / 2;
        int y = (this.getToolkit().getScreenSize().getSize().height - this.getSize().height) / 2;
        this.setLocation(x, y);
    }

    /**
     * connEtoC1: (JButtonAccept.action.actionPerformed(java.awt.event.ActionEvent) -->
     * ListSelector.doAccept()V)
     * 
     */
    private void connEtoC1(java.awt.event.ActionEvent arg1) {
        // Exceptions from doAccept are printed by handleException rather than passed on to the
        // event thread.
        try {
            this.doAccept();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC2: (JButtonCancel.action.actionPerformed(java.awt.event.ActionEvent) -->
     * ListSelector.doCancel()V)
     * 
     */
    private void connEtoC2(java.awt.event.ActionEvent arg1) {
        try {
            this.doCancel();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoM2: (JButtonCancel.action.actionPerformed(java.awt.event.ActionEvent) --> ListSelector.dispose()V)
     * 
     */
    private void connEtoM2(java.awt.event.ActionEvent arg1) {
        try {
            this.dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Manage accept
     */
    final void doAccept() {
        // With no row selected the click is ignored: the dialog stays open and accepted keeps its
        // value.
        if (!this.getSelectionList().isSelectionEmpty()) {
            this.accepted = true;
            // Disposing the window closes it, which lets a caller blocked in a modal
            // setVisible(true) continue.
            this.dispose();
        }
    }

    /**
     * Manage cancel
     */
    private void doCancel() {
        // Only clears the flag; the Cancel handler has already disposed the window before this
        // runs.
        this.accepted = false;
    }

    /**
     * Return the JButtonAccept property value.
     * 
     * @return javax.swing.JButton
     */
    private javax.swing.JButton getJButtonAccept() {
        // The button is created once and cached, so later calls and the handler's identity checks
        // all see the same instance.
        if (ivjJButtonAccept == null) {
            try {
                ivjJButtonAccept = new javax.swing.JButton();
                ivjJButtonAccept.setName("JButtonAccept");
                ivjJButtonAccept.setText("Accept");
                ivjJButtonAccept.setEnabled(true);
                // user code begin {1}
                ivjJButtonAccept.setFocusPainted(false);
                ivjJButtonAccept.setRequestFocusEnabled(false);
                // Replaces the default text with the label looked up under SECTION.
                ivjJButtonAccept.setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                // On failure the field may stay null or be partly configured; the getter still
                // returns it.
                handleException(ivjExc);
            }
        }
        return ivjJButtonAccept;
    }

    /**
     * Return the JButtonCancel property value.
     * 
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
                ivjJDialogContentPane.setLayout(new java.awt.BorderLayout());
                // These nested getter calls do not rebuild the panel: the field is already
                // assigned, so they return the cached one.
                getJDialogContentPane().add(getJPanelOptions1(), "South");
                // The list scroll pane fills the center, and the buttons and info strip sit below
                // it.
                getJDialogContentPane().add(getJScrollPane1(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJDialogContentPane;
    }

    /**
     * Return the JPanel11 property value.
     * 
     * @return javax.swing.JPanel
     */
    protected javax.swing.JPanel getJPanel11() {
        if (ivjJPanel11 == null) {
            try {
                ivjJPanel11 = new javax.swing.JPanel();
                ivjJPanel11.setName("JPanel11");
                ivjJPanel11.setLayout(new java.awt.FlowLayout());
                // Accept is added before Cancel, which sets their left-to-right order in the flow.
                getJPanel11().add(getJButtonAccept(), getJButtonAccept().getName());
                getJPanel11().add(getJButtonCancel(), getJButtonCancel().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel11;
    }

    /**
     * Return the JPanelInfo property value.
     * 
     * @return javax.swing.JPanel
     */
    protected javax.swing.JPanel getJPanelInfo() {
        if (ivjJPanelInfo == null) {
            try {
                ivjJPanelInfo = new javax.swing.JPanel();
                ivjJPanelInfo.setName("JPanelInfo");
                ivjJPanelInfo.setLayout(getJPanelInfoBorderLayout());
                getJPanelInfo().add(getJScrollPaneTextAreaInfomation(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanelInfo;
    }

    /**
     * Return the JPanelInfoBorderLayout property value.
     * 
     * @return java.awt.BorderLayout
     */
    private java.awt.BorderLayout getJPanelInfoBorderLayout() {
        // Returns a new zero-gap BorderLayout on every call.
        java.awt.BorderLayout ivjJPanelInfoBorderLayout = null;
        try {
            /* Create part */
            ivjJPanelInfoBorderLayout = new java.awt.BorderLayout();
            ivjJPanelInfoBorderLayout.setVgap(0);
            ivjJPanelInfoBorderLayout.setHgap(0);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjJPanelInfoBorderLayout;
    }

    /**
     * Return the JPanelOptions1 property value.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanelOptions1() {
        if (ivjJPanelOptions1 == null) {
            try {
                ivjJPanelOptions1 = new javax.swing.JPanel();
                ivjJPanelOptions1.setName("JPanelOptions1");
                // Preferred, minimum and maximum sizes are all 248x50. As the South child of a
                // BorderLayout, the strip keeps its 50-pixel preferred height while its width
                // follows the dialog.
                ivjJPanelOptions1.setPreferredSize(new java.awt.Dimension(248, 50));
                ivjJPanelOptions1.setLayout(new java.awt.BorderLayout());
                ivjJPanelOptions1.setMaximumSize(new java.awt.Dimension(248, 50));
                ivjJPanelOptions1.setMinimumSize(new java.awt.Dimension(248, 50));
                // The separator goes on top, the buttons at the right, and the info text takes the
                // remaining width.
                getJPanelOptions1().add(getJSeparator2(), "North");
                getJPanelOptions1().add(getJPanel11(), "East");
                getJPanelOptions1().add(getJPanelInfo(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanelOptions1;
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
                // Shows the default list created on demand; setSelectionList later swaps in a new
                // viewport view.
                getJScrollPane1().setViewportView(getSelectionList());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJScrollPane1;
    }

    /**
     * Return the JScrollPaneTextAreaInfomation property value.
     * 
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getJScrollPaneTextAreaInfomation() {
        if (ivjJScrollPaneTextAreaInfomation == null) {
            try {
                ivjJScrollPaneTextAreaInfomation = new javax.swing.JScrollPane();
                ivjJScrollPaneTextAreaInfomation.setName("JScrollPaneTextAreaInfomation");
                // The text wraps inside the area, so horizontal scrolling is turned off and a
                // vertical bar appears only for long messages.
                ivjJScrollPaneTextAreaInfomation.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
                ivjJScrollPaneTextAreaInfomation.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                // Hidden until setInformationMessage, so by default the strip shows only the
                // separator and the buttons.
                ivjJScrollPaneTextAreaInfomation.setVisible(false);
                getJScrollPaneTextAreaInfomation().setViewportView(getJTextAreaInformation());
                // user code begin {1}
                ivjJScrollPaneTextAreaInfomation.setBounds(0, 0, 420, 42);
                ivjJScrollPaneTextAreaInfomation.setBorder(new javax.swing.border.EmptyBorder(0, 0, 0, 0));
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJScrollPaneTextAreaInfomation;
    }

    /**
     * Return the JSeparator2 property value.
     * 
     * @return javax.swing.JSeparator
     */
    private javax.swing.JSeparator getJSeparator2() {
        if (ivjJSeparator2 == null) {
            try {
                ivjJSeparator2 = new javax.swing.JSeparator();
                ivjJSeparator2.setName("JSeparator2");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJSeparator2;
    }

    /**
     * Return the JTextAreaInformation property value.
     * 
     * @return javax.swing.JTextArea
     */
    private javax.swing.JTextArea getJTextAreaInformation() {
        if (ivjJTextAreaInformation == null) {
            try {
                ivjJTextAreaInformation = new javax.swing.JTextArea();
                ivjJTextAreaInformation.setName("JTextAreaInformation");
                // Together with setLineWrap below, this makes long messages wrap at word
                // boundaries.
                ivjJTextAreaInformation.setWrapStyleWord(true);
                ivjJTextAreaInformation.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
                ivjJTextAreaInformation.setRows(2);
                // user code begin {1}
                ivjJTextAreaInformation.setBounds(0, 0, 420, 43);
                // Read-only display; only setInformationMessage changes the text.
                ivjJTextAreaInformation.setEditable(false);
                ivjJTextAreaInformation.setMargin(new java.awt.Insets(7, 7, 7, 7));
                ivjJTextAreaInformation.setLineWrap(true);
                ivjJTextAreaInformation.setOpaque(true);

                ivjJTextAreaInformation.setText("");

                // Light gray background
                java.awt.Color lightGray = new java.awt.Color(204, 204, 204);
                ivjJTextAreaInformation.setBackground(lightGray);

                // Bold text
                ivjJTextAreaInformation.setVisible(false);
                ivjJTextAreaInformation.setForeground(java.awt.SystemColor.infoText);
                ivjJTextAreaInformation.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
                ivjJTextAreaInformation.setEnabled(true);
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextAreaInformation;
    }

    /**
     * Gets selection list <code>JList</code> component
     * 
     * @return <code>JList</code> selection list
     */
    public JList getList() {
        return this.getSelectionList();
    }

    /**
     * Returns result after closing the dialog box: an int array with the indexes of the selected rows. Use accepted()
     * to know whether the user accepted or cancelled.
     */
    public Object getResult() {
        // getSelectedIndices gives an int array in ascending order, which is empty when nothing is
        // selected; callers cast the Object to int[]. It reflects the current selection even after
        // Cancel, so check accepted() first.
        return this.getSelectionList().getSelectedIndices();
    }

    /**
     * Returns the selection list, creating it if needed.
     */
    public JList getSelectionList() {
        // Builds an empty list on first use. After setSelectionList the field holds that list
        // instead, so this returns the filled one.
        if (ivjSelectionList == null) {
            try {
                ivjSelectionList = new javax.swing.JList();
                ivjSelectionList.setName("SelectionList");
                // user code begin {1}

                ivjSelectionList.setBounds(0, 0, 416, 268);
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSelectionList;
    }

    /**
     * Called whenever the part throws an exception.
     * 
     * @param exception
     *            java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception) {
        // Every getter and button handler sends caught Throwables here; the exception is printed
        // to standard output and execution continues.
        System.out.println("--------- UNCAUGHT EXCEPTION ---------"); //$NON-NLS-1$
        exception.printStackTrace(System.out);
    }

    /**
     * Initializes connections
     * 
     * @exception java.lang.Exception
     *                The exception description.
     */
    private void initConnections() throws java.lang.Exception {
        // Calling these getters creates the buttons if they do not exist yet, so listeners attach
        // to the same instances that are in the panel.
        this.getJButtonCancel().addActionListener(ivjEventHandler);
        this.getJButtonAccept().addActionListener(ivjEventHandler);
    }

    /**
     * Initializes the dialog box.
     */
    private void initialize() {
        try {
            this.setName("MyListSelector");
            // Closing from the frame disposes the dialog without going through doCancel, so
            // accepted keeps whatever value it had.
            this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            // The size must be set before centerWindow runs further down, because centering reads
            // it.
            this.setSize(602, 355);
            this.setVisible(false);
            this.setModal(true);
            this.setResizable(true);
            // getJDialogContentPane builds the whole component tree through the chained lazy
            // getters.
            this.setContentPane(getJDialogContentPane());
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            // If any step fails, the code after this catch still runs, so sizing the buttons and
            // centering happen on a partly built dialog.
            handleException(ivjExc);
        }
        // user code begin {2}

        this.getJScrollPaneTextAreaInfomation().setVisible(false);
        this.getJTextAreaInformation().setVisible(false);

        // Center the dialog
        centerWindow();

        // Arrange components size

        JComponent[] buttonChain = new JComponent[]{getJButtonAccept(), getJButtonCancel()};

        // Both buttons are passed together to WorkbenchGUtilities.arrangeComponentsSize after
        // their localized labels are in place.
        WorkbenchGUtilities.arrangeComponentsSize(buttonChain);
        // user code end
    }

    /**
     * Sets the cancel button visible or not.
     * 
     * @param visible
     *            if true means visible
     */
    public void setCancelVisible(boolean visible) {
        getJButtonCancel().setVisible(visible);

        // If the cancel button is not visible
        // the window will not be able to be
        // closed
        if (!visible) {
            // With Cancel hidden, closing from the frame is disabled, so the user can close the
            // dialog only through the accept paths, and those need a selected row.
            this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        } else {
            // Restores the close behaviour set in initialize.
            this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        }
    }

    /**
     * Sets an information message in the dialog box.
     * 
     * @param informationMessage
     *            string containing the message
     */
    public void setInformationMessage(String informationMessage) {
        // Both the scroll pane and the text area were hidden in initialize, so both must be made
        // visible for the message to show.
        this.getJScrollPaneTextAreaInfomation().setVisible(true);
        this.getJTextAreaInformation().setVisible(true);
        this.getJTextAreaInformation().setText(informationMessage);
    }

    public void setSelectionList(Object[] items) {
        // Replaces the list with a new one built from the array. The listeners below are added
        // fresh because they belong to this new instance.
        ivjSelectionList = new javax.swing.JList(items);
        // Preselects the first row so that Accept works without the user clicking first.
        ivjSelectionList.setSelectedIndex(0);
        ivjSelectionList.addMouseMotionListener(new java.awt.event.MouseMotionListener() {
            public void mouseDragged(java.awt.event.MouseEvent e) {
            }

            public void mouseMoved(java.awt.event.MouseEvent e) {
                // locationToIndex returns -1 when the pointer maps to no row, for example on an
                // empty list. Other rows get a tooltip only when they are TableRow entries of an
                // InstancesTable.
                if (e.getSource() == ivjSelectionList && ivjSelectionList.locationToIndex(e.getPoint()) != -1) {
                    Object row = ivjSelectionList.getModel().getElementAt(ivjSelectionList.locationToIndex(e.getPoint()));
                    if (row instanceof TableRow) {
                        TableRow trow = (TableRow) row;
                        if (trow.getTable() instanceof InstancesTable) {
                            // The tooltip joins value 11 of the row's group and value 15 of the
                            // row with a dot, so group value A and row value B give A.B. It is set
                            // on the whole list and changes as the pointer moves.
                            TableRow group = ((InstancesTable) trow.getTable()).getGroup(trow);
                            ivjSelectionList.setToolTipText(new StringBuffer().append(group.getValueAt(11)).append(".")
                                    .append(trow.getValueAt(15)).toString());
                        }
                    }
                }
            }
        });

        ivjSelectionList.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent e) {
                // Double clic on row
                if (e.getClickCount() == 2 && !ivjSelectionList.isSelectionEmpty()) {
                    doAccept();
                    dispose();
                }
            }
        });

        ivjSelectionList.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyReleased(java.awt.event.KeyEvent e) {

                // Enter key
                if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER && !ivjSelectionList.isSelectionEmpty()) {
                    doAccept();
                    dispose();
                }
            }
        });

        // Puts the new list into the existing scroll pane, replacing the previous view.
        getJScrollPane1().setViewportView(ivjSelectionList);
        // Multiple interval selection lets getResult return any set of rows, for example rows 0, 2
        // and 3.
        ivjSelectionList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    /**
     * Works like the array version but over a Vector and without the row tooltip listener. Here
     * the selection mode is set after the list is placed in the viewport.
     */
    public void setSelectionList(Vector items) {
        ivjSelectionList = new javax.swing.JList(items);
        ivjSelectionList.setSelectedIndex(0);
        getJScrollPane1().setViewportView(ivjSelectionList);
        ivjSelectionList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        ivjSelectionList.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent e) {

                // Double clic on row
                if (e.getClickCount() == 2 && !ivjSelectionList.isSelectionEmpty()) {
                    doAccept();
                    dispose();
                }
            }
        });

        ivjSelectionList.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyReleased(java.awt.event.KeyEvent e) {

                // Enter key
                if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER && !ivjSelectionList.isSelectionEmpty()) {
                    doAccept();
                    dispose();
                }
            }
        });
    }
}
