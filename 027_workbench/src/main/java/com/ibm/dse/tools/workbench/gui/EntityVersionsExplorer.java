/*
 * Frame that shows the versions of one entity row: a versions list on the left, composition and
 * attributes tables side by side on the right, and a details pane below. initialize builds the
 * component tree through lazy getters reached from getJFrameContentPane, and setEntity then loads
 * the root row into the versions list and the title label. Selecting exactly one version pushes it
 * to the two table panels and the details pane through valueChanged. A right mouse press on the
 * list opens a popup menu via PopupMenuListener and doShowPopupMenu. dispose unregisters the frame
 * from the repository explorer reached through DWide, if there is one.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Versionable;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.Font;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * The Versions Explorer for an Entity Version.
 */

public class EntityVersionsExplorer extends com.ibm.dse.tools.workbench.gui.VersionsExplorer implements CommonParameters, javax.swing.event.ListSelectionListener, IconNames {

private static final String COPYRIGHT =
   "Licensed Materials - Property of Acme Works 5648-D89 (C) Copyright Acme Works. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Works ";

protected static final String SECTION = "EntityVersionsExplorer";
protected static final String TITLE = "title";
protected static final String FRAME_TITLE_LABEL_TEXT = "frameTitleLabelText";

/**
 * Entity row whose versions are listed; assigned only by setEntity and returned by getRootRow.
 */
protected TableRow rootRow = null;
private javax.swing.JPanel ivjJFrameContentPane = null;
private com.ibm.dse.tools.workbench.gui.VersionsListPanel ivjVersionsListPanel = null;
private com.ibm.dse.tools.workbench.gui.EntityAttributesTablePanel ivjEntityAttributesTablePanel = null;
private JSplitPane ivjJSplitPaneH = null;
private JLabel ivjJTitleLabel = null;
private JSplitPane ivjJSplitPaneV = null;
private com.ibm.dse.tools.workbench.gui.TableRowDetailsPane ivjTableRowDetailsPane = null;
/**
 * Created in initialize before setContentPane, because building the versions list panel registers
 * this listener on the list. A null listener would be ignored by addMouseListener, so the popup
 * would never open.
 */
private PopupMenuListener popupListener = null;
/**
 * Rows handed to the popup menu; rebuilt on every popup request and left null unless exactly one
 * version is selected.
 */
protected TableRow [] selectedRows = null;
private EntityCompositionTablePanel ivjEntityCompositionTablePanel = null;
private JSplitPane ivjJSplitPane1 = null;

/**
 * VersionExplorer constructor comment.
 */
public EntityVersionsExplorer() {
	super();
	initialize();
}
/**
 * VersionExplorer constructor comment.
 * 
 * @param rootRow com.ibm.dse.tools.workbench.base.TableRow
 */
public EntityVersionsExplorer(TableRow rootRow) {
	// this() runs initialize first, so the panels already exist when setEntity writes to their
	// fields.
	this();
	setEntity(rootRow);
}
/**
 * Centers the window on the screen.
 */
private void centerWindow() {
	// Integer division centers the frame, e.g. a 1024x768 screen and an 804x511 frame give
	// location (110, 128).
	setLocation((getToolkit().getScreenSize().getSize().width - getSize().width) / 2, (getToolkit().getScreenSize().getSize().height - getSize().height) / 2);
}
/**
 * dispose method comment.
 */
public void dispose() {
	
	// unregister this version explorer
	if (DWide.getInstance().repositoryExplorer != null) {
		// The repository explorer keeps a registry of open version explorers, so a closed frame
		// must be removed from it here.
		DWide.getInstance().repositoryExplorer.unregisterVersionExplorer(this);
	}
	
	super.dispose();
	}
/**
 * Show the popup menu.
 */
protected void doShowPopupMenu(java.awt.event.MouseEvent mouseEvent) {

	// only support the case when only one row is selected.
	Object source = mouseEvent.getSource();
	// Cleared first so a selection left over from an earlier popup never reaches a new menu.
	selectedRows = null;
	if (source == ivjVersionsListPanel.getVersionsList()) {
		// With zero or several selected indices selectedRows stays null and no menu is shown.
		if (ivjVersionsListPanel.getVersionsList().getSelectedIndices().length==1) {
			selectedRows = ivjVersionsListPanel.getSelectedVersions();
		}
	}

	if (selectedRows != null) {
		// The menu reads its input from this table under the keys "selected rows" and "workspace".
		Hashtable params = new Hashtable();
		params.put("selected rows", selectedRows);
		params.put("workspace", DWide.getInstance().getUserWorkspace());
		VersionExplorerPopUpMenu popupMenu = new VersionExplorerPopUpMenu();
		popupMenu.setParams(params);
		if (source == ivjVersionsListPanel.getVersionsList()) {
			popupMenu.setOpenToEditions(false); // DISABLE some menu items for supported case
		}
		// A fresh menu and action listener are built on each right press, so no menu state carries
		// over between popups.
		popupMenu.registryListener(new VersionExplorerActionListener());
		popupMenu.show((java.awt.Component) mouseEvent.getSource(), mouseEvent.getX(), mouseEvent.getY());
		popupMenu.repaint();
	}
}
/**
 * Return the EntityAttributesTablePanel property value.
 * @return com.ibm.dse.tools.workbench.gui.EntityAttributesTablePanel
 */
private EntityAttributesTablePanel getEntityAttributesTablePanel() {
	if (ivjEntityAttributesTablePanel == null) {
		try {
			ivjEntityAttributesTablePanel = new com.ibm.dse.tools.workbench.gui.EntityAttributesTablePanel();
			ivjEntityAttributesTablePanel.setName("EntityAttributesTablePanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEntityAttributesTablePanel;
}
/**
 * Return the EntityCompositionTablePanel property value.
 * @return com.ibm.dse.tools.workbench.gui.EntityCompositionTablePanel
 */
private EntityCompositionTablePanel getEntityCompositionTablePanel() {
	if (ivjEntityCompositionTablePanel == null) {
		try {
			ivjEntityCompositionTablePanel = new com.ibm.dse.tools.workbench.gui.EntityCompositionTablePanel();
			ivjEntityCompositionTablePanel.setName("EntityCompositionTablePanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEntityCompositionTablePanel;
}
/**
 * Return the JFrameContentPane property value.
 * @return javax.swing.JPanel
 */
private JPanel getJFrameContentPane() {
	if (ivjJFrameContentPane == null) {
		try {
			ivjJFrameContentPane = new javax.swing.JPanel();
			ivjJFrameContentPane.setName("JFrameContentPane");
			ivjJFrameContentPane.setPreferredSize(new java.awt.Dimension(604, 511));
			ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
			// The recursive getter call returns the field assigned above, since it is no longer
			// null.
			getJFrameContentPane().add(getJTitleLabel(), "North");
			getJFrameContentPane().add(getJSplitPaneV(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJFrameContentPane;
}
/**
 * Return the JSplitPane1 property value.
 * @return javax.swing.JSplitPane
 */
private javax.swing.JSplitPane getJSplitPane1() {
	if (ivjJSplitPane1 == null) {
		try {
			// Composition table on the left and attributes table on the right, with the divider
			// 300 pixels in.
			ivjJSplitPane1 = new javax.swing.JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
			ivjJSplitPane1.setName("JSplitPane1");
			ivjJSplitPane1.setLastDividerLocation(300);
			ivjJSplitPane1.setDividerLocation(300);
			getJSplitPane1().add(getEntityCompositionTablePanel(), "left");
			getJSplitPane1().add(getEntityAttributesTablePanel(), "right");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSplitPane1;
}
/**
 * Return the JSplitPaneH property value.
 * @return javax.swing.JSplitPane
 */
private javax.swing.JSplitPane getJSplitPaneH() {
	if (ivjJSplitPaneH == null) {
		try {
			ivjJSplitPaneH = new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT);
			ivjJSplitPaneH.setName("JSplitPaneH");
			ivjJSplitPaneH.setDividerSize(4);
			ivjJSplitPaneH.setDividerLocation(200);
			ivjJSplitPaneH.setPreferredSize(new java.awt.Dimension(604, 200));
			ivjJSplitPaneH.setMinimumSize(new java.awt.Dimension(109, 45));
			// JSplitPane places children by the "left"/"right" constraint, not by the order of the
			// add calls.
			getJSplitPaneH().add(getJSplitPane1(), "right");
			getJSplitPaneH().add(getVersionsListPanel(), "left");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSplitPaneH;
}
/**
 * Return the JSplitPaneV property value.
 * @return javax.swing.JSplitPane
 */
private JSplitPane getJSplitPaneV() {
	if (ivjJSplitPaneV == null) {
		try {
			ivjJSplitPaneV = new javax.swing.JSplitPane(javax.swing.JSplitPane.VERTICAL_SPLIT);
			ivjJSplitPaneV.setName("JSplitPaneV");
			ivjJSplitPaneV.setDividerSize(4);
			ivjJSplitPaneV.setLastDividerLocation(200);
			ivjJSplitPaneV.setDividerLocation(200);
			ivjJSplitPaneV.setPreferredSize(new java.awt.Dimension(604, 479));
			// Upper half holds the list and the tables, lower half the details of the selected
			// version.
			getJSplitPaneV().add(getJSplitPaneH(), "top");
			getJSplitPaneV().add(getTableRowDetailsPane(), "bottom");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSplitPaneV;
}
/**
 * Return the JTitleLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJTitleLabel() {
	if (ivjJTitleLabel == null) {
		try {
			ivjJTitleLabel = new javax.swing.JLabel();
			ivjJTitleLabel.setName("JTitleLabel");
			ivjJTitleLabel.setOpaque(true);
			// Placeholder text; it is replaced by the localized label text below and later by the
			// entity name in setEntity.
			ivjJTitleLabel.setText("Versions Explorer");
			ivjJTitleLabel.setBackground(new java.awt.Color(150, 150, 150));
			ivjJTitleLabel.setForeground(java.awt.Color.black);
			ivjJTitleLabel.setPreferredSize(new java.awt.Dimension(604, 32));
			ivjJTitleLabel.setFont(new java.awt.Font("dialog.bold", Font.BOLD, 24));
			// user code begin {1}
			ivjJTitleLabel.setText(WorkbenchLanguage.getText(SECTION, FRAME_TITLE_LABEL_TEXT));
			ivjJTitleLabel.setIcon(WorkbenchGUtilities.getApplicationIcon("Entity30x30.gif"));
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTitleLabel;
}
/**
 * getRootRow method comment.
 */
public TableRow getRootRow() {
	return this.rootRow;
}
/**
 * Return the TableRowDetailsPane property value.
 * @return com.ibm.dse.tools.workbench.gui.TableRowDetailsPane
 */
private TableRowDetailsPane getTableRowDetailsPane() {
	if (ivjTableRowDetailsPane == null) {
		try {
			ivjTableRowDetailsPane = new com.ibm.dse.tools.workbench.gui.TableRowDetailsPane();
			ivjTableRowDetailsPane.setName("TableRowDetailsPane");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTableRowDetailsPane;
}
/**
 * Return the VersionsListPanel property value.
 * @return com.ibm.dse.tools.workbench.gui.VersionsListPanel
 */
private VersionsListPanel getVersionsListPanel() {
	if (ivjVersionsListPanel == null) {
		try {
			ivjVersionsListPanel = new com.ibm.dse.tools.workbench.gui.VersionsListPanel();
			ivjVersionsListPanel.setName("VersionsListPanel");
			ivjVersionsListPanel.setPreferredSize(new java.awt.Dimension(200, 300));
			// user code begin {1}
			ivjVersionsListPanel.getVersionsList().addListSelectionListener(this);
			// popupListener must already exist here, which initialize ensures by creating it
			// before the content pane.
			ivjVersionsListPanel.getVersionsList().addMouseListener(popupListener);
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjVersionsListPanel;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	// Errors are only printed, so a component whose construction failed leaves its getter
	// returning null.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		// user code begin {1}
		popupListener = new PopupMenuListener();
		// user code end
		setName("EntityVersionsExplorer");
		// DISPOSE_ON_CLOSE makes closing the window call dispose, which performs the
		// unregistration.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// The size must be set before centerWindow at the end of initialize, which centers using
		// getSize.
		setSize(804, 511);
		setTitle("Versions Explorer");
		setContentPane(getJFrameContentPane());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	// user code begin {4}
	setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
	// The localized title replaces the fixed one set inside the try block.
	setIconImage(WorkbenchGUtilities.getApplicationIcon("VersionWindow16x16.gif").getImage()); 
	centerWindow();
	// user code end
}
/**
 * Sets the entity whose versions are shown.
 * @param rootRow com.ibm.dse.tools.workbench.base.TableRow
 */
public void setEntity(TableRow rootRow) {
	this.rootRow = rootRow;
	// Uses the field directly, so the versions list panel must already have been built by
	// initialize.
	this.ivjVersionsListPanel.setRootRow(rootRow);
	// The title shows the root row's value in its name column. The row's table must implement
	// Versionable, or the cast throws ClassCastException.
	ivjJTitleLabel.setText(rootRow.getValueAt(((Versionable) rootRow.getTable()).getNameColumn()));
}
/** 
 * List Selection Listener implemetation.
 */
	public void valueChanged(javax.swing.event.ListSelectionEvent e) {
		try {
			JList list = (JList)e.getSource();
			if (list == ivjVersionsListPanel.getVersionsList()) {
				TableRow version = null;
				// With zero or several versions selected, version stays null and null is passed to
				// all three panes.
				if (list.getSelectedIndices().length==1) {
					version = ivjVersionsListPanel.getSelectedVersion();
				}
				// Fields are used directly, because the getters have already run during
				// initialize.
				ivjEntityCompositionTablePanel.setEntity(version);
				ivjEntityAttributesTablePanel.setEntity(version);
				ivjTableRowDetailsPane.setRow(version);
				// The details pane is made editable on every selection change, including when null
				// was passed.
				ivjTableRowDetailsPane.setEditable(true);
			}
		} catch (Exception ex) {
			// Any failure while updating the panes is printed to System.err and the selection
			// change goes on.
			ex.printStackTrace(System.err);
		}
	}
	/**
	 * A Class to perform the PopUP menu for the versionExplorer.
	 */
	protected class PopupMenuListener implements java.awt.event.MouseListener  {
		public void mouseEntered(java.awt.event.MouseEvent mouseEvent) {}
		public void mousePressed(java.awt.event.MouseEvent mouseEvent) {
			// Only a right-button press opens the menu; the other mouse callbacks do nothing.
			if (javax.swing.SwingUtilities.isRightMouseButton(mouseEvent)) {
				Object source = mouseEvent.getSource();
				// The source check keeps the menu limited to the versions list, even though
				// doShowPopupMenu checks it again.
				if (source == ivjVersionsListPanel.getVersionsList()) {
					doShowPopupMenu(mouseEvent);
				}
			}
		}
		public void mouseClicked(java.awt.event.MouseEvent mouseEvent) {}
		public void mouseReleased(java.awt.event.MouseEvent mouseEvent) {}
		public void mouseExited(java.awt.event.MouseEvent mouseEvent) {}
	}
}
