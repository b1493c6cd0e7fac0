package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchUtilities;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Presents in a table the content of the properties of an instance
 */
public class InstancePropertiesTablePanel extends JPanel
	implements IconNames, DWChangeNotifier, TableNames, CommonParameters
{

/**
	This listener adds a new property to the instance being
	listed in this panel.
*/
public class AddPropertyListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		// The action command is ADD_PROPERTY followed by the attribute key, so "add property A1"
		// yields "A1".
		addProperty(e.getActionCommand().substring(ADD_PROPERTY.length()));
	}
}

protected class PopupMenuListener implements MouseListener {
	// do nothing
	public void mouseEntered(MouseEvent event) {
	}
	/**
	 * The popup is checked on press only; click, release and the other events are ignored.
	 */
	public void mousePressed(MouseEvent event) {
		checkForPopupMenu(event);
	}
	// do nothing, the popup was already handled on press
	public void mouseClicked(MouseEvent event) {
	}
	// do nothing
	public void mouseReleased(MouseEvent event) {
	}
	// do nothing
	public void mouseExited(MouseEvent event) {
	}

	private void checkForPopupMenu(MouseEvent event) {
		if (SwingUtilities.isRightMouseButton(event))
			doShowPopupMenu(event);
	}
}



private static final String COPYRIGHT =
	"Licensed Materials - Property of Example Vendor 0000-A00 "
		+ "(C) Copyright Example Vendor 2000 All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication or disclosure "
		+ "restricted by GSA ADP Schedule Contract with Example Vendor ";
	protected static final String SECTION = "InstancePropertiesTablePanel";
	protected static final String HEADER = "Header";
	protected static final String OPTION_ADD_TEXT = "OptionAddText";
	// just a label to present the name of the panel.
	 private JLabel jLabel = null;
	// the table that presents the content of the properties
	 private InstancePropertiesTable instancePropertiesTable = null;
	 private JScrollPane scrollPaneInstancePropertiesTable = null;
	 protected com.ibm.dse.tools.workbench.base.TableRow instance = null;
	 protected com.ibm.dse.tools.workbench.base.TableRow entity = null;
	 private static final String ADD_PROPERTY = "add property ";
	 private ActionListener listener = null;
	/**
	Create an instance of this class.
*/
public InstancePropertiesTablePanel(){
	super();
	initialize();
}
   /**
	Adds a change listener to this panel
	@param listener The change listener.
*/
public void addChangeListener(DWChangeListener listener) {
		instancePropertiesTable.addChangeListener(listener);
}
   /**
 * Add the specified property to the instance. The property is referred in the parameter.
 * @param attributePk java.lang.String
 */
protected void addProperty(String attributePk) {
	try {
		TableRow newRow[] = new TableRow[2];
		// The attribute is fetched from the entity's repository by primary key. With no instance
		// set, entity is null, and the failure is only printed.
		newRow[0] = entity.getTable().getRepository().getTable("ATTRIBUTES").retrieveByPk(new String[] { attributePk });

		newRow[1] = instance.getTable().getRepository().getTable("PROPERTIES").createTableRow();
		// The new property gets the instance's column 0, the attribute key, the attribute's column
		// 4 and a unique code, in that order of columns 2, 3, 1 and 0.
		newRow[1].setValueAt(2, instance.getValueAt(0));
		newRow[1].setValueAt(3, attributePk);
		newRow[1].setValueAt(1, newRow[0].getValueAt(4));
		newRow[1].setValueAt(0, WorkbenchUtilities.getUniqueCode());
		newRow[1].flush();
		// The row is flushed to the repository but not added to the table here. Listeners are only
		// told with change type 1.
		instancePropertiesTable.fireStateChanged(newRow[1], 1);
	} catch (Exception e) {
		e.printStackTrace(System.err);
	}
}
/**
	This routine creates the popup menu used to add
	properties from the list of associated attributes to this
	entity.
*/
protected void doShowPopupMenu(MouseEvent event) {
	JPopupMenu popupMenu = new JPopupMenu();
	JMenu addMenu =
		new JMenu(
			WorkbenchLanguage.getText(
				InstancePropertiesTablePanel.SECTION,
				InstancePropertiesTablePanel.OPTION_ADD_TEXT));


	if (instance != null) {
		try {
			TableRow properties[] = instancePropertiesTable.getProperties();

			TableRow attributes[] =
				((EntitiesTable) entity.getTable()).getAttributesList(entity);
			int index = 0;
			boolean found = false;
			JMenuItem jMenuItem = null;
			ExtendedJMenuItem menuItem = null;
			// Only attributes that no listed property refers to are offered. A property refers to
			// an attribute when its column 3 equals the attribute's column 0.
			for (int attr = 0; attr < attributes.length; attr++) {
				found = false;
				index = 0;
				// look for an existing property bound to this attribute
				while ((!found) && (index < properties.length)) {
					found =
						attributes[attr]
							.getValueAt(0)
							.equals(properties[index].getValueAt(3));
					index++;
				}
				if (!found) {
					menuItem = new ExtendedJMenuItem();
					menuItem.setText(attributes[attr].getValueAt(5));
					menuItem.setActionCommand(
						ADD_PROPERTY + attributes[attr].getValueAt(0));
					// One shared listener serves every item; the attribute key travels in the
					// action command.
					menuItem.addActionListener(listener);
					addMenu.add(menuItem);
				}
			}
			jMenuItem = null;
			menuItem = null;
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	popupMenu.add(addMenu);

	Hashtable parameters = new Hashtable();

	// pass the selected properties to the property delegate
	parameters.put("selected rows", instancePropertiesTable.getSelectedProperties());

	// get the options of the property delegate
	Component components[] =
		WorkbenchGUtilities.getDelegateFor(
			"PROPERTIES").getOptionList(
			null,
			parameters);

	for (int menuItem = 0; menuItem < components.length; menuItem++) {
		popupMenu.add(components[menuItem]);
	}

	try {
		// Adding is allowed only with an instance that is not versioned and at least one attribute
		// left to offer. Any failure disables the menu.
		addMenu.setEnabled(
			instance!=null?(!instance.isVersioned()) && (addMenu.getMenuComponentCount() > 0):false);
	} catch (Exception e) {
		e.printStackTrace(System.err);
		addMenu.setEnabled(false);
	}

	// The popup opens at the click point, in the coordinates of the component that was clicked.
	popupMenu.show((Component) event.getSource(), event.getX(), event.getY());
}
/**
	Commit the modifications performed in the repository.
*/
public void flushProperties() throws com.ibm.dse.tools.workbench.base.RepositoryException {
	instancePropertiesTable.flushProperties();
}
   /**
 * Return the instance whose properties are listed in this panel.
 * @return com.ibm.dse.tools.workbench.base.TableRow
 */
public com.ibm.dse.tools.workbench.base.TableRow getInstance() {
	return instancePropertiesTable.getInstance();
}
   /**
    * This method initializes instancePropertiesTable 
    *  
    * 
    * @return The instance properties table presented by this panel. 
 */
public InstancePropertiesTable getInstancePropertiesTable() {
	if(instancePropertiesTable == null) {
		try {
			// The field is assigned before the scroll pane is requested, because the scroll pane
			// getter calls back into this method.
			instancePropertiesTable = new InstancePropertiesTable();
			instancePropertiesTable.setName("InstancePropertiesTable");
			getScrollPaneInstancePropertiesTable().setColumnHeaderView(instancePropertiesTable.getTableHeader());

				getScrollPaneInstancePropertiesTable().getViewport().setBackingStoreEnabled(true);
			instancePropertiesTable.setBounds(0, 0, 200, 200);
			instancePropertiesTable.addMouseListener(new MouseEventRouter(this));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return instancePropertiesTable;
}
   /**
    * A private method. This method initializes jLabel 
    *  
    * 
    * @return A label with the property name. 
 */
private JLabel getJLabel() {
	if(jLabel == null) {
		try {
			jLabel = new JLabel();
			jLabel.setName("JLabel");
			jLabel.setPreferredSize(new Dimension(60, 27));
			jLabel.setText("Properties");
					jLabel.setForeground(java.awt.Color.black);
			jLabel.setText(WorkbenchLanguage.getText(SECTION, HEADER));
			jLabel.setIcon(
				WorkbenchGUtilities.getApplicationIcon("Property16x16.gif"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return jLabel;
}
   /**
    * Return the properties listed in this panel.
 */
public TableRow[] getProperties() {
	return instancePropertiesTable.getProperties();
}
   /**
    * This method initializes scrollPaneInstancePropertiesTable private 
    *  
    * 
    * @return	A scroll pane with the content of the scroll pane found in 
    * 	this panel
 */
private JScrollPane getScrollPaneInstancePropertiesTable() {
	if(scrollPaneInstancePropertiesTable == null) {
		try {
			// Assigning the field first lets the nested getter call on line 724 return it instead
			// of building another scroll pane.
			scrollPaneInstancePropertiesTable = new JScrollPane();
			scrollPaneInstancePropertiesTable.setName("ScrollPaneInstancePropertiesTable");
			scrollPaneInstancePropertiesTable.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			scrollPaneInstancePropertiesTable.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
					getScrollPaneInstancePropertiesTable().setViewportView(getInstancePropertiesTable());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return scrollPaneInstancePropertiesTable;
}
   /**
 * The method handleException will print any exceptions to standard out.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
private void initialize() {
	try {
		setName("EntitiesTreePanel");
		setLayout(new java.awt.BorderLayout());
		setSize(160, 120);
		add(getJLabel(), java.awt.BorderLayout.NORTH);
				add(getScrollPaneInstancePropertiesTable(), java.awt.BorderLayout.CENTER);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	addMouseListener(new PopupMenuListener());
	listener = new AddPropertyListener();
}
   /**
 * Removes a <code>DWChangeListener</code> from the list of change listeners.
 * @param listener com.ibm.dse.tools.workbench.gui.DWChangeListener
 */
public void removeChangeListener(DWChangeListener listener) {
	instancePropertiesTable.removeChangeListener(listener);
}
   /**
  * Set the instance whose properties are listed in this panel.  
  * @param instance com.ibm.dse.tools.workbench.base.TableRow 
 */
public void setInstance(com.ibm.dse.tools.workbench.base.TableRow instance){
	this.instance = instance;

	instancePropertiesTable.setInstance(this.instance);
	if (this.instance != null) {
		try {
			// If this lookup fails, entity is cleared rather than kept from the previous instance.
			entity = ((InstancesTable) this.instance.getTable()).getEntity(this.instance);
		} catch (Exception e) {
			entity = null;
			e.printStackTrace(System.err);
		}
	} else {
		entity = null;
	}
}
   /**
	Refresh this panel.
*/
public void synchronize() {
		instancePropertiesTable.synchronize();
		// Revalidating lets the scroll pane lay out again for the new row count.
		scrollPaneInstancePropertiesTable.revalidate();
}
}
