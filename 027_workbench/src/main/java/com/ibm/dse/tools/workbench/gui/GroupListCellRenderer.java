/*
 * Renders one group row in the cell layout inherited from ComplexCellRenderer, filling an icon and
 * two texts from a TableRow. setValue accepts either a TableRow or a DefaultMutableTreeNode that
 * wraps one, and getComponent hands back the renderer itself for painting.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.TableRow;

import java.awt.Component;

import javax.swing.tree.DefaultMutableTreeNode;

/***********************************************************************************************************************
 * Renderer for group rows.
 */

public class GroupListCellRenderer extends ComplexCellRenderer implements IconNames {

  	private static final String COPYRIGHT="Licensed Materials - Property of Acme 5648-D89 "+
  	"(C) Copyright Acme Corp. 2000 All Rights Reserved. "+
  	"US Government Users Restricted Rights - Use, duplication or disclosure restricted "+
  	"by GSA ADP Schedule Contract with Acme Corp ";

  /***********************************************************************************************************************
   * Intentionally empty.
   */
  private static void __________CLFT_GET_INFO___________(){}

  public Component getComponent() {
    return this;
  }
  
  public void setValue(Object _value,boolean selected) {

		TableRow row = null;

  		// Tree nodes are unwrapped to their user object; anything left that is neither a TableRow
  		// nor null throws ClassCastException on the cast below.
  		if(_value instanceof DefaultMutableTreeNode){
  			_value = ((DefaultMutableTreeNode)_value).getUserObject();
  		}
  		row=(TableRow)_value;

  		if(row!=null){
  		    // A row from another table, or a null row, clears the icon and the texts.
  		    if (row.getTable() instanceof GroupsTable){
    			ivjJLabel1.setIcon(WorkbenchGUtilities.getApplicationIcon("Group16x16.gif"));
    			ivjJLabel3.setText(row.getValueAt(11));

  				String versionInfo = "";

  				// Version text appears only while EnvironmentSettings.showVersion is set;
  				// otherwise the label is cleared. Example: an unversioned row whose column 2 holds
  				// 1.2 shows (1.2), and if isVersioned throws, the bare 1.2 is kept.
  				if (EnvironmentSettings.showVersion) {
  				versionInfo = row.getValueAt(2);

  				try {
					// unversioned rows show their version in parentheses
  					if (!row.isVersioned()) versionInfo = "(" + versionInfo + ")";
  				} catch (Exception e) {
  					e.printStackTrace(System.err);
 				}
  			}

  		ivjJLabel4.setText(versionInfo);
    	}else{
    			ivjJLabel1.setIcon(null);
    			ivjJLabel3.setText("");
    			ivjJLabel4.setText("");	
    	}
  	}else{
    		ivjJLabel1.setIcon(null);
    		ivjJLabel3.setText("");
    		ivjJLabel4.setText("");
  	}

    // The cell is opaque only when selected, so the background is painted just for the selected
    // cell.
    setOpaque( selected );
    this.revalidate();

  }
}
