/*
 * Builds a Swing window that shows the versions of one model row: a versions list, a tree of the
 * instances in the chosen version, a properties table for the chosen instance, and a details pane
 * below them. The lazy getters build the components, and initialize() triggers them all by
 * building the content pane. The selection handlers and setInstance then use the fields directly,
 * so they depend on that build having run. A list selection fills the tree and the details pane,
 * and a tree selection fills the properties table and the details pane. A right-button press on
 * the list or the tree opens a popup menu on the selected rows.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Versionable;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

/**
 * Opens a window to view all versions created for a model item.
 * 
 */

public class InstanceVersionsExplorer
  extends VersionsExplorer
  implements
    CommonParameters,
    javax.swing.event.ListSelectionListener,
    javax.swing.event.TreeSelectionListener,
    IconNames
{
  private static final String COPYRIGHT =
    "Licensed Materials - Property of IBM " +
  "5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. " +
  "US Government Users Restricted Rights - Use, duplication or " +
  "disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

  /**
   * Section name under which the localized title texts are looked up in WorkbenchLanguage.
   */
  protected static final String SECTION = "InstanceVersionsExplorer";

  protected static final String TITLE = "title";
  protected static final String FRAME_TITLE_LABEL_TEXT = "frameTitleLabelText";

  /**
   * Row whose versions are shown; it is set by setInstance and passed on to the versions list
   * panel.
   */
  protected com.ibm.dse.tools.workbench.base.TableRow rootRow = null;

  private JPanel jFrameContentPane = null;
  private VersionsListPanel versionsListPanel = null;
  private JSplitPane jSplitPaneH = null;
  private JLabel jTitleLabel = null;
  private JSplitPane jSplitPaneV = null;
  private TableRowDetailsPane tableRowDetailsPane = null;
  private InstancePropertiesTablePanel instancePropertiesTablePanel = null;
  private InstancesTreePanel instancesTreePanel = null;
  private JSplitPane jSplitPaneHH = null;

  /**
   * Shared by the versions list and the instances tree; initialize() creates it before the
   * components are built, because the getters register this same object on both.
   */
  private PopupMenuListener popupListener = null;

  /**
   * Rows captured by the latest doShowPopupMenu call; it is reset to null on each call and stays
   * null when no menu is shown.
   */
  protected TableRow[] selectedRows = null;

  public InstanceVersionsExplorer()
  {
    super();
    initialize();
  }

  public InstanceVersionsExplorer(TableRow instance)
  {
    // Builds the whole window first, because setInstance writes into the versions list panel and
    // the title label that initialize() creates.
    this();

    setInstance(instance);
  }

  private static void initStatics()
  {
  }

  private void centerWindow()
  {
    // Centers the window using integer division: a 1024x768 screen and the 608x511 frame give
    // (1024-608)/2 = 208 and (768-511)/2 = 128.
    setLocation(
      (getToolkit().getScreenSize().getSize().width -
        (getSize().width)) /
        2,
      (getToolkit().getScreenSize().getSize().height -
        (getSize().height)) /
        2);
  }

  public void dispose()
  {

    // Unregisters from the repository explorer only when one exists, and does so before the
    // frame's own disposal.
    if (DWide.getInstance().repositoryExplorer != null)
    {
      DWide.getInstance().repositoryExplorer.unregisterVersionExplorer(this);
    }
    super.dispose();
  }

  /**
   * Shows the popup menu
   * @param event the mouse event that requested the menu
   */
  protected void doShowPopupMenu(MouseEvent event)
  {
    Object source = event.getSource();
    selectedRows = null;

    // From the list, a menu is shown only when exactly one version is selected; with zero or
    // several selected, selectedRows stays null and nothing opens.
    if (source == versionsListPanel.getVersionsList())
    {
      if (versionsListPanel.getVersionsList().getSelectedIndices().length == 1)
      {
        selectedRows = versionsListPanel.getSelectedVersions();
      }
    }
    else if (
      source == instancesTreePanel.getInstancesTree()
        && versionsListPanel.getVersionsList().getSelectedIndices().length > 0)
    {
      selectedRows = instancesTreePanel.getSelectedInstances();
    }
    if (selectedRows != null)
    {
      // The menu receives the chosen rows and the user's workspace under these two string keys.
      Hashtable params = new Hashtable();
      params.put("selected rows", selectedRows);
      params.put("workspace", com.ibm.dse.tools.workbench.gui.DWide.getInstance().getUserWorkspace());

      VersionExplorerPopUpMenu popupMenu = new VersionExplorerPopUpMenu();
      popupMenu.setParams(params);

      // Menus opened from the versions list have open-to-editions turned off; menus opened from
      // the tree keep the menu's default.
      if (source == versionsListPanel.getVersionsList())
      {
        popupMenu.setOpenToEditions(false);
      }

      popupMenu.registryListener(new VersionExplorerActionListener());
      popupMenu.show((Component) event.getSource(), event.getX(), event.getY());
      popupMenu.repaint();
    }

  }

  /**
   * This method initializes instancePropertiesTablePanel
   *
   * @return com.ibm.dse.tools.workbench.gui.InstancePropertiesTablePanel
   */
  private InstancePropertiesTablePanel getInstancePropertiesTablePanel()
  {
    // Created once. If construction throws, the error is only printed and the field may stay null
    // or be left partly set up.
    if (instancePropertiesTablePanel == null)
    {
      try
      {
        instancePropertiesTablePanel = new InstancePropertiesTablePanel();
        instancePropertiesTablePanel.setName("InstancePropertiesTablePanel");
        instancePropertiesTablePanel.setPreferredSize(new java.awt.Dimension(200, 250));
      }
      catch (java.lang.Throwable e)
      {
        handleException(e);
      }
    }
    return instancePropertiesTablePanel;
  }

  /**
   * This method initializes instancesTreePanel
   *
   * @return com.ibm.dse.tools.workbench.gui.InstancesTreePanel
   */
  private InstancesTreePanel getInstancesTreePanel()
  {
    if (instancesTreePanel == null)
    {
      try
      {
        instancesTreePanel = new InstancesTreePanel();
        instancesTreePanel.setName("InstancesTreePanel");
        instancesTreePanel.setPreferredSize(new java.awt.Dimension(200, 250));
        // The window listens to the tree's selection so it can fill the properties table, and the
        // popup listener adds the context menu; popupListener must already exist at this point.
        instancesTreePanel.getInstancesTree().addTreeSelectionListener(this);
        instancesTreePanel.getInstancesTree().addMouseListener(popupListener);
      }
      catch (java.lang.Throwable e)
      {
        handleException(e);
      }
    }
    return instancesTreePanel;
  }

  /**
   * This method initializes jFrameContentPane
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJFrameContentPane()
  {
    if (jFrameContentPane == null)
    {
      try
      {
        jFrameContentPane = new JPanel();
        jFrameContentPane.setName("JFrameContentPane");
        jFrameContentPane.setPreferredSize(new java.awt.Dimension(608, 488));
        jFrameContentPane.setLayout(new java.awt.BorderLayout());
        // Calling the getter inside its own build is safe, because the field is already assigned
        // and the call returns the same panel.
        getJFrameContentPane().add(getJTitleLabel(), java.awt.BorderLayout.NORTH);
        getJFrameContentPane().add(getJSplitPaneV(), java.awt.BorderLayout.CENTER);
      }
      catch (java.lang.Throwable e)
      {
        handleException(e);
      }
    }
    return jFrameContentPane;
  }

  /**
   * This method initializes jSplitPaneH
   *
   * @return javax.swing.JSplitPane
   */
  private JSplitPane getJSplitPaneH()
  {
    if (jSplitPaneH == null)
    {
      try
      {
        // Horizontal split: the versions list sits on the left and the nested tree/properties
        // split on the right, with the divider starting at 200 pixels.
        jSplitPaneH = new JSplitPane();
        jSplitPaneH.setName("JSplitPaneH");
        jSplitPaneH.setDividerSize(4);
        jSplitPaneH.setLastDividerLocation(200);
        jSplitPaneH.setDividerLocation(200);
        jSplitPaneH.setPreferredSize(new java.awt.Dimension(606, 250));
        jSplitPaneH.setContinuousLayout(false);
        getJSplitPaneH().add(getVersionsListPanel(), JSplitPane.LEFT);
        getJSplitPaneH().add(getJSplitPaneHH(), JSplitPane.RIGHT);
      }
      catch (java.lang.Throwable e)
      {
        handleException(e);
      }
    }
    return jSplitPaneH;
  }

  /**
   * This method initializes jSplitPaneHH
   *
   * @return javax.swing.JSplitPane
   */
  private JSplitPane getJSplitPaneHH()
  {
    if (jSplitPaneHH == null)
    {
      try
      {
        // Inner split on the right side: instances tree on the left, instance properties on the
        // right.
        jSplitPaneHH = new JSplitPane();
        jSplitPaneHH.setName("JSplitPaneHH");
        jSplitPaneHH.setDividerSize(4);
        jSplitPaneHH.setPreferredSize(new java.awt.Dimension(400, 250));
        jSplitPaneHH.setLastDividerLocation(200);
        jSplitPaneHH.setDividerLocation(200);
        getJSplitPaneHH().add(getInstancesTreePanel(), JSplitPane.LEFT);
        getJSplitPaneHH().add(getInstancePropertiesTablePanel(), JSplitPane.RIGHT);
      }
      catch (java.lang.Throwable e)
      {
        handleException(e);
      }
    }
    return jSplitPaneHH;
  }

  /**
   * This method initializes jSplitPaneV
   *
   * @return javax.swing.JSplitPane
   */
  private JSplitPane getJSplitPaneV()
  {
    if (jSplitPaneV == null)
    {
      try
      {
        // Top-level vertical split: the three-column area above and the row details pane below,
        // with the divider at 250 pixels.
        jSplitPaneV = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        jSplitPaneV.setName("JSplitPaneV");
        jSplitPaneV.setDividerSize(4);
        jSplitPaneV.setLastDividerLocation(250);
        jSplitPaneV.setDividerLocation(250);
        jSplitPaneV.setPreferredSize(new java.awt.Dimension(608, 456));
        getJSplitPaneV().add(getJSplitPaneH(), JSplitPane.TOP);
        getJSplitPaneV().add(getTableRowDetailsPane(), JSplitPane.BOTTOM);
      }
      catch (java.lang.Throwable e)
      {
        handleException(e);
      }
    }
    return jSplitPaneV;
  }

  /**
   * This method initializes jTitleLabel
   *
   * @return javax.swing.JLabel
   */
  private JLabel getJTitleLabel()
  {
    if (jTitleLabel == null)
    {
      try
      {
        jTitleLabel = new JLabel();
        jTitleLabel.setName("JTitleLabel");
        jTitleLabel.setOpaque(true);
        // The literal text is replaced by the localized text two lines below, and setInstance
        // later replaces it again with the instance's name.
        jTitleLabel.setText("Versions Explorer");
        jTitleLabel.setBackground(new Color(150, 150, 150));
        jTitleLabel.setMaximumSize(new java.awt.Dimension(608, 32));
        jTitleLabel.setForeground(java.awt.Color.black);
        jTitleLabel.setPreferredSize(new java.awt.Dimension(608, 32));
        jTitleLabel.setFont(new java.awt.Font("dialog.bold", java.awt.Font.BOLD, 24));
        jTitleLabel.setMinimumSize(new java.awt.Dimension(608, 32));
        jTitleLabel.setText(WorkbenchLanguage.getText(SECTION, FRAME_TITLE_LABEL_TEXT));
        jTitleLabel.setIcon(WorkbenchGUtilities.getApplicationIcon("Instance30x30.gif"));
      }
      catch (java.lang.Throwable e)
      {
        handleException(e);
      }
    }
    return jTitleLabel;
  }

  /**
   * @return Returns the rootRow.
   */
  public TableRow getRootRow()
  {
    return rootRow;
  }

  /**
   * This method initializes tableRowDetailsPane
   *
   * @return com.ibm.dse.tools.workbench.gui.TableRowDetailsPane
   */
  private TableRowDetailsPane getTableRowDetailsPane()
  {
    if (tableRowDetailsPane == null)
    {
      try
      {
        tableRowDetailsPane = new TableRowDetailsPane();
        tableRowDetailsPane.setName("TableRowDetailsPane");
        tableRowDetailsPane.setPreferredSize(new java.awt.Dimension(267, 100));
        tableRowDetailsPane.setMinimumSize(new java.awt.Dimension(267, 100));
      }
      catch (java.lang.Throwable e)
      {
        handleException(e);
      }
    }
    return tableRowDetailsPane;
  }

  /**
   * This method initializes versionsListPanel
   *
   * @return com.ibm.dse.tools.workbench.gui.VersionsListPanel
   */
  private VersionsListPanel getVersionsListPanel()
  {
    if (versionsListPanel == null)
    {
      try
      {
        versionsListPanel = new VersionsListPanel();
        versionsListPanel.setName("VersionsListPanel");
        versionsListPanel.setPreferredSize(new java.awt.Dimension(200, 250));
        // The window listens to the list's selection to drive the tree and the details pane, and
        // the shared popup listener is added for right-button presses.
        versionsListPanel.getVersionsList().addListSelectionListener(this);

        versionsListPanel.getVersionsList().addMouseListener(popupListener);
      }
      catch (java.lang.Throwable e)
      {
        handleException(e);
      }
    }
    return versionsListPanel;
  }

  /**
   * Called whenever the part throws an exception.
   */
  private void handleException(Throwable exception)
  {

    // Prints the trace to standard output and continues, so a failing builder only leaves its
    // component missing instead of stopping construction.
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);

  }

  /**
   * Builds the window and sets its title, icon and position.
   */
  private void initialize()
  {

    try
    {
      popupListener = new PopupMenuListener();
      setName("InstanceVersionsExplorer");
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      setSize(608, 511);
      setTitle("Versions Explorer");
      // Setting the content pane builds every component through the chained getters.
      setContentPane(getJFrameContentPane());
    }
    catch (java.lang.Throwable e)
    {
      handleException(e);
    }

    // Runs outside the try, so the localized title, the icon and the centering are applied even if
    // building the layout failed.
    setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
    setIconImage(WorkbenchGUtilities.getApplicationIcon("VersionWindow16x16.gif").getImage());
    centerWindow();
  }

  /**
   * Sets the instance of the version explorer
   * 
   * @param instance the model item whose versions are shown
   */
  public void setInstance(com.ibm.dse.tools.workbench.base.TableRow instance)
  {
    // The title label shows the value in the name column of the row's table; the table must be
    // Versionable, or the cast throws ClassCastException.
    this.rootRow = instance;
    versionsListPanel.setRootRow(this.rootRow);

    jTitleLabel.setText(rootRow.getValueAt(((Versionable) rootRow.getTable()).getNameColumn()));

  }

  /* (non-Javadoc)
   * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
   */
  public void valueChanged(javax.swing.event.ListSelectionEvent event)
  {
    try
    {
      JList list = (JList) event.getSource();
      Object selectedItem = null;

      // Only the versions list is handled; with exactly one selection the chosen version becomes
      // the tree root and is shown, editable, in the details pane.
      if (list == versionsListPanel.getVersionsList())
      {
        if (list.getSelectedIndices().length == 1)
        {
          TableRow selectedRow = versionsListPanel.getSelectedVersion();

          instancesTreePanel.setRootInstance(selectedRow);
          tableRowDetailsPane.setRow(selectedRow);
          tableRowDetailsPane.setEditable(true);

        }
        else
        {
          // With no selection or several, the tree is cleared, but the details pane keeps whatever
          // row it showed before.
          instancesTreePanel.clear();
        }
      }
    }
    catch (Exception e)
    {
      // Any failure while reacting to the selection is printed to standard error and swallowed, so
      // the listener keeps working.
      e.printStackTrace(System.err);
    }
  }

  /* (non-Javadoc)
   * @see javax.swing.event.TreeSelectionListener#valueChanged(javax.swing.event.TreeSelectionEvent)
   */
  public void valueChanged(javax.swing.event.TreeSelectionEvent event)
  {
    try
    {
      JTree tree = (JTree) event.getSource();
      int count = tree.getSelectionCount();
      TableRow selectedInstance = null;

      if (tree == instancesTreePanel.getInstancesTree())
      {
        // With any count other than one, selectedInstance stays null and null is passed to both
        // panels below.
        if (count == 1)
        {
          selectedInstance = instancesTreePanel.getSelectedInstance();
        }

        instancePropertiesTablePanel.setInstance(selectedInstance);
        tableRowDetailsPane.setRow(selectedInstance);
        tableRowDetailsPane.setEditable(true);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace(System.err);
    }
  }

  /**
   * Opens the popup menu on a right-button press over the versions list or the instances tree; all
   * the other mouse callbacks do nothing.
   */
  protected class PopupMenuListener implements MouseListener
  {
    public void mouseEntered(MouseEvent event)
    {

    }

    public void mousePressed(MouseEvent event)
    {
      // The menu is opened on the press event, not on the release or the click, and any other
      // button is ignored.
      if (SwingUtilities.isRightMouseButton(event))
      {
        Object source = event.getSource();

        if (source == versionsListPanel.getVersionsList()
          || source == instancesTreePanel.getInstancesTree())
        {
          doShowPopupMenu(event);
        }
      }
    }

    public void mouseClicked(MouseEvent event)
    {

    }

    public void mouseReleased(MouseEvent event)
    {

    }

    public void mouseExited(MouseEvent event)
    {

    }
  }
}
