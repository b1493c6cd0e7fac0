package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * VersionsListPanel shows a header label above a scrollable VersionsList.
 */
public class VersionsListPanel extends JPanel implements IconNames {

    private static final String COPYRIGHT = "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp ";

   public static final String SECTION    = "VersionsListPanel";
   public static final String HEADER = "Header";

   private JLabel ivjJLabel = null;
   private VersionsList ivjVersionsList = null;
   private JScrollPane ivjJScrollPaneVersionsList = null;
/**
 * VersionsListPanel
 */
public VersionsListPanel() {
    super();

    initialize();
}


/**
 * Clears this version list of all its data
 */
public void clear() {

    // The field is set only when getVersionsList succeeded during initialize. If creation failed,
    // this and the other delegating methods throw NullPointerException.
    ivjVersionsList.clear();
}


/**
 * Constructor for JLabel
 */
private JLabel getJLabel() {
	if (ivjJLabel == null) {
		try {
			ivjJLabel = new JLabel();
			ivjJLabel.setName("JLabel");
			ivjJLabel.setPreferredSize(new Dimension(42, 27));
			ivjJLabel.setText("Versions");
			ivjJLabel.setForeground(Color.black);
			// The localized header text replaces the default text set above.
			ivjJLabel.setText(WorkbenchLanguage.getText(SECTION, HEADER));
			ivjJLabel.setIcon(WorkbenchGUtilities.getApplicationIcon("Version16x16.gif"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel;
}


/**
 * Constructor for JScrollPaneVersionsList
 */
private JScrollPane getJScrollPaneVersionsList() {

    if (ivjJScrollPaneVersionsList == null) {
	try {
	    ivjJScrollPaneVersionsList = new JScrollPane();
	    ivjJScrollPaneVersionsList.setName("JScrollPaneVersionsList");
	    // The field is already assigned at this point, so the getter returns the same pane and
	    // does not recurse again.
	    getJScrollPaneVersionsList().setViewportView(getVersionsList());
	} catch (java.lang.Throwable ivjExc) {
	    handleException(ivjExc);
	}
    }
    return ivjJScrollPaneVersionsList;
}


/**
 * Method getSelectedVersion() returns the one selected row or null.
 *
 * @return TableRow
 */
public TableRow getSelectedVersion() {
 	return ivjVersionsList.getSelectedVersion();
}


/**
 * Method getSelectedVersions() returns the selected rows.
 *
 * @return TableRow[]
 */
public TableRow[] getSelectedVersions() {
 	return ivjVersionsList.getSelectedVersions();
}


/**
 * Constructor for VersionsList
 */
public VersionsList getVersionsList() {

	if (ivjVersionsList == null) {
		try {
			ivjVersionsList = new com.ibm.dse.tools.workbench.gui.VersionsList();
			ivjVersionsList.setName("VersionsList");
			ivjVersionsList.setBounds(0, 0, 160, 117);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjVersionsList;
}


/**
 * This method handles any exception that occurred during
 * the methods execution.
 * @param e exception
 */
private void handleException (Throwable e)
{
   System.out.println( "--------- UNCAUGHT EXCEPTION ---------" );
   e.printStackTrace( System.out );

}


/**
 * Method initialize() initializes the contained components.
 */
private void initialize () {
    try {
			setName("VersionsTreePanel");
			setLayout(new BorderLayout());
			setSize(160, 120);
			// The string constraints equal BorderLayout.CENTER and BorderLayout.NORTH. The list
			// fills the space left below the header.
			add(getJScrollPaneVersionsList(), "Center");
			add(getJLabel(), "North");
    } catch (java.lang.Throwable t) {
		handleException(t);
    }
}


/**
 * setRootRow for the VersionsListPanel
 * @param row 
 */
public void setRootRow(TableRow row) {
    ivjVersionsList.setRootRow(row);
}
}
