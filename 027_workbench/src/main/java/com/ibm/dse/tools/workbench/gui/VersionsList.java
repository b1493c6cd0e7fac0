package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Table;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Versionable;

import java.awt.Component;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * VersionsList shows the versions of the element represented by a
 * row of a versionable table.
 */
public class VersionsList extends JList implements TableNames {

    private static final String COPYRIGHT = "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp ";
/**
 * VersionsList constructor comment.
 */
public VersionsList()
{
    super();

    initialize();

}


/**
 * Clears this version list of all the table elements and versions
 */
public void clear() {

    // Relies on initialize having installed a DefaultListModel. Any other model makes this cast
    // throw ClassCastException.
    DefaultListModel lm = (DefaultListModel) getModel();
    lm.clear();
}


/**
 * Method getSelectedVersion() returns the selected table row version.
 * @return com.ibm.dse.tools.workbench.base.TableRow
 */
public TableRow getSelectedVersion() {
	return ( TableRow ) getSelectedValue();
}


/**
 * Method getSelectedVersions()returns multiple selected versions.
 *
 */
public TableRow[] getSelectedVersions() {

    // One slot per selected value. A value that is not a TableRow leaves its slot null.
    Object[] values = getSelectedValues();
    TableRow[] rows = null;

    if(values != null) {
	rows = new TableRow[values.length];
	for(int i = 0;i<values.length;i++) {
	    if( values[i] instanceof TableRow) {
	        rows[i] = (TableRow) values[i];
	    }
	}
    }

    return rows;
}


/**
 * Method initialize() initializes the list 
 *
 */
public void initialize() {

    DefaultListModel listModel = new DefaultListModel();
    setModel(listModel);
    setCellRenderer(new VersionsListCellRenderer(this));
}


/**
 * Method setRootRow The rootRow is the row representing the element to be elaborated.
 * <p>
 * For e.g. if want to see the versions of a Message in a Table which implement the Versionable interface
 *           the rootRow will be the row for the Message.
 * @param rootRow The top row
 */
public void setRootRow(TableRow rootRow) {

    DefaultListModel lm = (DefaultListModel)getModel();
    // The list is cleared first, so a null root, a table that is not Versionable, or a lookup
    // failure leaves it empty or only partly filled.
    lm.clear();

    if(rootRow != null) {
        try {
	    Table table = rootRow.getTable();

	    if(table instanceof Versionable) {
	        // Versions are looked up by the root row's value in the table's name column.
	        TableRow[] versions = ( (Versionable)table).getVersions( rootRow.getValueAt( ( (Versionable)table).getNameColumn() ));
	        for(int i = 0;i<versions.length;i++) {
	            lm.addElement(versions[i]);
	        }
	        revalidate();
	    }
	} catch(Exception e) {
	    e.printStackTrace(System.err);
	}
    } 
}
/**
 * Renders a version row by its version column; unversioned rows are shown in parentheses.
 */
private static class VersionsListCellRenderer extends JLabel implements ListCellRenderer {

    private final VersionsList versionsList;

    public VersionsListCellRenderer(VersionsList versionsList) {
	this.versionsList = versionsList;
    }
    /**
     * Every non-null list value is assumed to be a TableRow. Anything else throws
     * ClassCastException.
     */
    public Component getListCellRendererComponent(JList list,Object value,int row,boolean state,boolean hasFocus) {
        if( value != null ) {
	    Table table = ((TableRow) value).getTable( );
	    if( table instanceof Versionable ){
        	int vcol = ((Versionable)table).getVersionColumn();

        	String text = ((TableRow)value).getValueAt(vcol);
	        try {
		    if( !((TableRow)value).isVersioned() ) {
			// An unversioned row shows its version text in parentheses, for example "1.2" becomes
			// "(1.2)".
			StringBuffer strbuf = new StringBuffer("(").append(text).append(")");
			text = strbuf.toString();
		    }
	        }catch(Exception e) {
		    e.printStackTrace();
	        }
	        setText(text);
	        setFont(EnvironmentSettings.versionFont);
	        setForeground(EnvironmentSettings.versionColor);

	    } else {
	        setText("");
	    }
        } else {
	    setText("");
        }
        // The label paints its own background only for the selected cell. Other cells show the
        // list's background.
        setOpaque(state);
	return this;
    }
}
}
