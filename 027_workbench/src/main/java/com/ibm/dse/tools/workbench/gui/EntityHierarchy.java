/*
 * Shows a dialog that holds an EntitiesTree inside a scroll pane, with Accept and Cancel buttons
 * in a fixed-layout panel below it, and reports which tree node the user picked. Every constructor
 * ends in initialize, which builds the components through lazy getters, wires both buttons to one
 * IvjEventHandler and centers the window. Callers fill the tree through setRepository,
 * setRootEntity or setModel and then show the dialog. After it closes they read accepted together
 * with getResult or getEntitySelectionHierarchy. Both buttons dispose the dialog, and only Accept
 * sets the accepted flag to true.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * EntityHierarchy is a Dialog where you can select an entity from the entities existing in the workspace.
 */
public class EntityHierarchy extends JDialog
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software " + "5648-D89 " + "(C) Copyright Acme Software 2000 " + "All Rights Reserved. " + "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with Acme Software ";

    /**
     * Section name passed with each key to WorkbenchLanguage.getText to look up the localized
     * title and button labels.
     */
    protected static final String SECTION = "EntityHierarchy";
    /**
     * Key of the dialog title text.
     */
    protected static final String TITLE = "Title";
    
    /**
     * Keys, under SECTION, of the localized labels that replace the default Accept and Cancel
     * button texts.
     */
    public static final String ACCEPT_BUTTON_TEXT ="acceptButtonText";
    public static final String CANCEL_BUTTON_TEXT ="cancelButtonText";

    /**
     * Each component is built on the first call of its getter and stays null until then, so code
     * must go through the getters rather than read these fields.
     */
    private EntitiesTree ivjEntitiesTree = null;
    private JButton ivjJButtonAccept = null;
    private JButton ivjJButtonCancel = null;
    private JPanel ivjJDialogContentPane = null;
    private JPanel ivjJPanelButton = null;
    private JScrollPane ivjJScrollPane = null;

    /**
     * Result flag read through accepted(). It starts false, Accept sets it true and Cancel sets it
     * false. Closing the window by its frame control disposes it without touching the flag, so the
     * value stays whatever it last was.
     */
    private boolean accepted = false;

    /**
     * One listener serves both buttons and dispatches by comparing the event source with the
     * button instances. For either button the dialog is disposed first and the flag is set second,
     * each step in its own try, so a failure in one still lets the other run.
     */
    class IvjEventHandler implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            if (e.getSource() == EntityHierarchy.this.getJButtonAccept())
                connEtoM1(e);
            if (e.getSource() == EntityHierarchy.this.getJButtonCancel())
                connEtoM2(e);
            if (e.getSource() == EntityHierarchy.this.getJButtonAccept())
                connEtoC1(e);
            if (e.getSource() == EntityHierarchy.this.getJButtonCancel())
                connEtoC2(e);
        };
    };

    /**
     * Registered on both buttons by initConnections.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JSeparator ivjJSeparator2 = null;
public EntityHierarchy() {
	super();
	initialize();
}
public EntityHierarchy(Frame owner) {
	super(owner);
	initialize();
}
public EntityHierarchy(Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
}
public EntityHierarchy(JDialog owner) {
	super(owner);
	initialize();
}
public EntityHierarchy(JDialog owner, boolean modal) {
	super(owner, modal);
	initialize();
}
private static void noOp() {
}
    
    public boolean accepted()
    {
        return accepted;
    }
    /**
     * Centers the window.
     */
    private void centerWindow()
    {
        // Uses the size set earlier in initialize, so this must run after setSize. Example: a
        // 1024x768 screen and the 426x318 dialog give a location of (299, 225).
        Dimension screenSize = getToolkit().getScreenSize().getSize();
        Dimension windowSize = getSize();
        int alignHoriz = (screenSize.width - windowSize.width) / 2;
        int alignVert = (screenSize.height - windowSize.height) / 2;

        setLocation(alignHoriz, alignVert);
    }

    /**
     * Handler step for Accept and Cancel. Each catches any Throwable and prints it through
     * handleException, so the exception never reaches the event thread.
     */
    private void connEtoC1(java.awt.event.ActionEvent arg1)
    {
        try
        {
            this.doAccept();
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private void connEtoC2(java.awt.event.ActionEvent arg1)
    {
        try
        {
            this.doCancel();
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
     * Closing step for both buttons. After dispose, the accepted flag and the tree selection can
     * still be read through this object.
     */
    private void connEtoM1(java.awt.event.ActionEvent arg1)
    {
        try
        {
            dispose();
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private void connEtoM2(java.awt.event.ActionEvent arg1)
    {
        try
        {
            dispose();
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    private void doAccept()
    {
        accepted = true;
    }
    
    private void doCancel()
    {
        accepted = false;
    }
    
    /**
     * Return the EntitiesTree property value.
     * @return The entities tree.
     */
    private EntitiesTree getEntitiesTree()
    {
        if (ivjEntitiesTree == null)
        {
            try
            {
                ivjEntitiesTree = new EntitiesTree();
                ivjEntitiesTree.setName("EntitiesTree");
                // Matches the dialog size set in initialize (426x318).
                ivjEntitiesTree.setBounds(0, 0, 426, 318);
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjEntitiesTree;
    }
    
    /**
     * Returns the user objects on the selected path, leaving out the root node. Example: the
     * selection root > A > B has a path count of 3, which gives the two-element array [A, B], and
     * selecting the root itself gives an empty array. It expects a selection to exist and every
     * node on the path to be a DefaultMutableTreeNode holding a TableRow.
     */
    public TableRow[] getEntitySelectionHierarchy()
    {
        TreePath path = getEntitiesTree().getSelectionPath();
        
        TableRow[] temp = new TableRow[path.getPathCount() - 1];
        
        for (int i = 0; i < temp.length; i++)
        {
            temp[i] = (TableRow) ( (DefaultMutableTreeNode) path.getPathComponent(i + 1)).getUserObject();           
        }
        
        path = null;
        
        return temp;        
        
    }
    
    /**
     * Return the JButtonAccept property value.
     * @return javax.swing.JButton
     */
    private JButton getJButtonAccept()
    {
        if (ivjJButtonAccept == null)
        {
            try
            {
                ivjJButtonAccept = new JButton();
                ivjJButtonAccept.setName("JButtonAccept");
                // This literal label stays only if the localized lookup below throws, because the
                // catch then skips the later setText.
                ivjJButtonAccept.setText("Accept");
                // The button panel has no layout manager, so these bounds place the button
                // directly. Accept sits at x 243 and Cancel at x 323, both 75 pixels wide with a
                // 5-pixel gap between them.
                ivjJButtonAccept.setBounds(243, 15, 75, 25);
                ivjJButtonAccept.setFocusPainted(false);
                ivjJButtonAccept.setRequestFocusEnabled(false);
                
                ivjJButtonAccept.setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJButtonAccept;
    }
    
    /**
     * Return the JButtonCancel property value.
     * @return javax.swing.JButton
     */
    private JButton getJButtonCancel()
    {
        if (ivjJButtonCancel == null)
        {
            try
            {
                ivjJButtonCancel = new JButton();
                ivjJButtonCancel.setName("JButtonCancel");
                ivjJButtonCancel.setText("Cancel");
                ivjJButtonCancel.setMaximumSize(new Dimension(75, 25));
                ivjJButtonCancel.setFocusPainted(false);
                ivjJButtonCancel.setPreferredSize(new Dimension(75, 25));
                ivjJButtonCancel.setBounds(323, 15, 75, 25);
                ivjJButtonCancel.setMinimumSize(new Dimension(75, 25));
                ivjJButtonCancel.setRequestFocusEnabled(false);
                
                ivjJButtonCancel.setText(WorkbenchLanguage.getText(SECTION, CANCEL_BUTTON_TEXT));
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJButtonCancel;
    }

    /**
     * Return the JDialogContentPane property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJDialogContentPane()
    {
        if (ivjJDialogContentPane == null)
        {
            try
            {
                ivjJDialogContentPane = new JPanel();
                ivjJDialogContentPane.setName("JDialogContentPane");
                ivjJDialogContentPane.setLayout(new BorderLayout());
                // Calling the getter inside its own construction does not build a second panel,
                // because the field is already assigned. The tree's scroll pane takes the center
                // and the button panel the bottom.
                getJDialogContentPane().add(getJScrollPane(), "Center");
                getJDialogContentPane().add(getJPanelButton(), "South");
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJDialogContentPane;
    }

    /**
     * Return the JPanelButton property value.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelButton()
    {
        if (ivjJPanelButton == null)
        {
            try
            {
                ivjJPanelButton = new JPanel();
                ivjJPanelButton.setName("JPanelButton");
                // A null layout reports no useful preferred size of its own, so this fixed
                // 50-pixel height reserves room for the absolutely placed separator and buttons.
                ivjJPanelButton.setPreferredSize(new Dimension(248, 50));
                ivjJPanelButton.setLayout(null);
                getJPanelButton().add(getJButtonAccept(), getJButtonAccept().getName());
                getJPanelButton().add(getJButtonCancel(), getJButtonCancel().getName());
                getJPanelButton().add(getJSeparator2(), getJSeparator2().getName());
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJPanelButton;
    }

    /**
     * Return the JScrollPane property value.
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane()
    {
        if (ivjJScrollPane == null)
        {
            try
            {
                ivjJScrollPane = new JScrollPane();
                ivjJScrollPane.setName("JScrollPane");
                getJScrollPane().setViewportView(getEntitiesTree());
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJScrollPane;
    }

    /**
     * Return the JSeparator2 property value.
     * @return javax.swing.JSeparator
     */
    private JSeparator getJSeparator2()
    {
        if (ivjJSeparator2 == null)
        {
            try
            {
                ivjJSeparator2 = new JSeparator();
                ivjJSeparator2.setName("JSeparator2");
                // Thin line across the top of the button panel, above the buttons at y 15.
                ivjJSeparator2.setBounds(8, 6, 400, 3);
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJSeparator2;
    }

    /**
     * @return java.lang.Object The object that has been selected by the user or null if there is no selection
     */
    public Object getResult()
    {
        Object temp = null;
        try
        {
            // Any exception on the way, such as no selection or a node of another type, is
            // swallowed, and the method returns null.
            temp = ( (DefaultMutableTreeNode) getEntitiesTree().getSelectionPath().getLastPathComponent()).getUserObject();
        }
        catch (Exception e)
        {
        }
        return temp;
    }

    /**
     * Returns the tree which is the real component of the dialog.
     * This tree is a {@link EntitiesTree}
     * @return The tree.
     */
    public EntitiesTree getTree()
    {
        return getEntitiesTree();
    }

    /**
     * Prints an uncaught exception to the standard output.
     * @param exception The exception.
     */

    private void handleException(Throwable exception)
    {
        // Prints to standard output rather than standard error and does not rethrow, so
        // construction continues with whatever components were built.
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace( System.out);
    }

    private void initConnections() throws java.lang.Exception
    {
        getJButtonAccept().addActionListener(ivjEventHandler);
        getJButtonCancel().addActionListener(ivjEventHandler);
    }

    /**
     * Initializes the dialog and its connections.
     */
    private void initialize()
    {
        try
        {
            setName("EntityHierarchy");
            // Closing through the window frame disposes the dialog the same way the buttons do.
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            // The size must be fixed here before centerWindow computes the location from it.
            setSize(426, 318);
            setTitle("Entity Hierarhcy");
            setContentPane(getJDialogContentPane());
            initConnections();
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
        // This sits outside the try, so the localized title replaces the literal even when
        // building the components failed.
        this.setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
        this.centerWindow();
    }

    /**
     * Sets the model to be used by the tree.
     * @param newModel The model.
     */
    public void setModel(TreeModel newModel)
    {
        TreeModel oldModel = getEntitiesTree().getModel();
        getEntitiesTree().setModel(newModel);
        oldModel.getRoot();
    }    

    /**
     * Sets the repository to be used by the tree.
     * @param rep The repository.
     */
    public void setRepository(Repository rep)
    {
        getEntitiesTree().setRootEntity(rep);
    }

    /**
     * Sets the root entity to be used by the tree.
     * @param rep The root entity.
     */
    public void setRootEntity(TableRow rep)
    {
        getEntitiesTree().setRootEntity(rep);
    }
    
    /**
     * Sets the Cell Renderer to be used by the tree.
     * @param newRenderer The cell renderer.
     */
    public void setTreeCellRenderer(TreeCellRenderer newRenderer)
    {
        // Lets the caller supply a renderer such as EntityUI, which implements TreeCellRenderer.
        getEntitiesTree().setCellRenderer(newRenderer);
    }
}
