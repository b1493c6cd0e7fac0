/*
 * Shows a group's contents as a two-tab pane, with an instances tree at index 0 and an entities
 * list at index 1, each in a lazily built scroll pane. Row operations go to whichever view matches
 * the row's table type. One inner SectionChangeListener watches tree selection, list selection and
 * tab switches, and turns each into fireSelectionStateChanged, which toggles a toolbar wizard
 * button and passes the selected rows to registered TableRowSelectionListeners. setRootInstance
 * writes the current contents to disk before swapping in a new root, then picks the tab that has
 * content. refresh mutes the shared listener while both views reload.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.Workspace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

/***********************************************************************************************************************
 * Content of a GroupsTable. InstancesTree and EntitiesList are plugged
 * in this component.
 */

public class GroupContentPanel extends JTabbedPane implements TableRowSelectionNotifier, IconNames {
  	
  	private static final String COPYRIGHT="Licensed Materials - Property of Acme 5648-D89 "+
  	"(C) Copyright Acme Corp. 2000 All Rights Reserved. "+
  	"US Government Users Restricted Rights - Use, duplication or disclosure restricted "+
  	"by GSA ADP Schedule Contract with Acme Corp ";
	
	protected static final String SECTION="GroupContentPanel";
	protected static final String INSTANCES_TAB_LABEL="instancesTabLabel";
	protected static final String ENTITIES_TAB_LABEL="entitiesTabLabel";
	/**
	 * Last row passed to setRootInstance; when it is null the whole pane is disabled.
	 */
	TableRow row = null;
	/**
	 * TableRowSelectionListeners notified by fireSelectionStateChanged; the Vector is created on
	 * the first registration, so until then firing does nothing.
	 */
	protected transient Vector listeners = null;
	private EntitiesList ivjEntitiesList = null;
	private InstancesTree ivjInstancesTree = null;
	/**
	 * Single listener shared by the tree, the list and the tab pane; refresh switches it off to
	 * keep the reloads from emitting events.
	 */
	private transient SectionChangeListener sectionChangeListener = null;
	private JScrollPane ivjEntitiesScrollPane = null;
	private JScrollPane ivjInstancesScrollPane = null;

  /***********************************************************************************************************************
   * Constructor
   */
  public GroupContentPanel() {
    // Builds both tabs and wires the shared listener, so the views exist before any other method
    // is called.
    initialize();
  }

  /***********************************************************************************************************************
   * Intentionally empty.
   */
  private static void __________CLFT_GET_INFO___________(){}

  /***********************************************************************************************************************
   * Registers a listener for table row selection changes
   */
  public void addChangeListener(TableRowSelectionListener _listener){
    // The Vector accepts the same listener twice, and such a listener is then notified twice per
    // event.
    if(listeners==null) listeners = new Vector();
    listeners.add(_listener);
  }

  /***********************************************************************************************************************
   * adds a node
   */
  public void addNode(TableRow row){
    // Routing is by the row's table type; a row from any other table is ignored.
    if(row.getTable() instanceof InstancesTable){
		ivjInstancesTree.addNode(row);
	}else if (row.getTable() instanceof EntitiesTable){
		ivjEntitiesList.addNode(row);
	}
  }
  
  /***********************************************************************************************************************
   * adds children; only the instances tab supports parents
   */
  public void addNode(TableRow row,TableRow parent){
    	if(row.getTable() instanceof InstancesTable){
    		ivjInstancesTree.addNode(row,parent);
    	}
  }
    
  /***********************************************************************************************************************
   * clears contents of both tabs
   */
  public void clear() {
  	ivjInstancesTree.clear();
  	ivjEntitiesList.clear();
  }
  
  /***********************************************************************************************************************
   * Fires an object selection state change event
   */
  protected void fireSelectionStateChanged() {

      // With no registered listeners the method returns at once, so the toolbar buttons are not
      // touched either.
      if(listeners!=null) {
        TableRow[] selected = getSelectedTableRows();
        
        //*
        //*   disable one or two buttons based on whether or not
        //*   the user selected more than one row
        //*
        if ((selected != null)&&(selected.length > 1)) {
        	// The button toggled belongs to the visible tab; whenever the instances tab is not the
        	// selected one, the entities wizard button is changed.
        	if (isInstancesTreeSelected()) {
        		DWide.getInstance().getToolBar().getJToolBarButtonInstancesWizard().setEnabled(false);
        	} else {
        		DWide.getInstance().getToolBar().getJToolBarButtonEntitiesWizard().setEnabled(false);
        	}
        } else {
        	if (isInstancesTreeSelected()) {
        		DWide.getInstance().getToolBar().getJToolBarButtonInstancesWizard().setEnabled(true);
        	} else {
        		DWide.getInstance().getToolBar().getJToolBarButtonEntitiesWizard().setEnabled(true);
        	}
        }

        // Every listener receives the same event object carrying the array read above, in
        // registration order.
        TableRowSelectionEvent changeEvent = new TableRowSelectionEvent(this,selected); 
        for(int i=0;i<listeners.size();i++) {
              ((TableRowSelectionListener)listeners.elementAt(i)).stateChanged(changeEvent);
        }
    }
  }

  /***********************************************************************************************************************
   * Returns the entities list, creating it on first use.
   */
  public EntitiesList getEntitiesList() {
    if(ivjEntitiesList==null) {
        try {
            ivjEntitiesList = new com.ibm.dse.tools.workbench.gui.EntitiesList();
            ivjEntitiesList.setName("EntitiesList");
            ivjEntitiesList.setBounds(0, 0, 365, 291);

			// Mouse events go through a MouseEventRouter built on this panel, and selection
			// changes go to the shared listener, which initialize creates before asking for the
			// scroll panes.
			ivjEntitiesList.addMouseListener(new MouseEventRouter(this));
			ivjEntitiesList.addListSelectionListener(sectionChangeListener);

        } catch (Throwable e) {
            handleException(e);
        }
    }
    return ivjEntitiesList;
  }
  
  private JScrollPane getEntitiesScrollPane() {
    if(ivjEntitiesScrollPane==null) {
        try {
            ivjEntitiesScrollPane = new javax.swing.JScrollPane();
            ivjEntitiesScrollPane.setName("EntitiesScrollPane");
            // The field is assigned before this nested getter call, so the call returns the same
            // pane instead of building another.
            getEntitiesScrollPane().setViewportView(getEntitiesList());
        } catch (Throwable e) {
            handleException(e);
        }
    }
    return ivjEntitiesScrollPane;
  }
  
  private JScrollPane getInstancesScrollPane() {
    if(ivjInstancesScrollPane==null) {
        try {
            ivjInstancesScrollPane = new javax.swing.JScrollPane();
            ivjInstancesScrollPane.setName("InstancesScrollPane");
            // As with the entities pane, the field is already set, so the nested call returns at
            // once; asking for the tree here builds it with its listeners.
            getInstancesScrollPane().setViewportView(getInstancesTree());
        } catch (Throwable e) {
            handleException(e);
        }
    }
    return ivjInstancesScrollPane;
  }
  
  /***********************************************************************************************************************
   * Returns the instances tree, creating it on first use.
   */
  public InstancesTree getInstancesTree() {
    if(ivjInstancesTree==null) {
        try {
            ivjInstancesTree = new com.ibm.dse.tools.workbench.gui.InstancesTree();
            ivjInstancesTree.setName("InstancesTree");
            ivjInstancesTree.setBounds(0, 0, 365, 291);

			ivjInstancesTree.addTreeSelectionListener(sectionChangeListener);
			ivjInstancesTree.addMouseListener(new MouseEventRouter(this));
			
        } catch (Throwable e) {
            handleException(e);
        }
    }
    return ivjInstancesTree;
  }
  
  public TableRow[] getSelectedEntities() {
    return ivjEntitiesList.getSelectedEntities();
  }
  
  public TableRow getSelectedEntity() {
    // Asking for the single selected entity first notifies the selection listeners and updates the
    // wizard button state, then reads the list.
    fireSelectionStateChanged();
    return ivjEntitiesList.getSelectedEntity();
  }
  
  public TableRow getSelectedInstance() {
    // Same as getSelectedEntity: listeners are notified first, then the tree's selected row is
    // returned.
    fireSelectionStateChanged();
    return ivjInstancesTree.getSelectedInstance();
  }
  
  public TableRow[] getSelectedInstances() {
    return ivjInstancesTree.getSelectedInstances();
  }
  
  /***********************************************************************************************************************
   * Returns the currently selected table row
   */
  public TableRow getSelectedTableRow() {
    // Any state other than the entities pane being selected is treated as the instances tab;
    // either getter fires a selection event as a side effect.
    if(this.getSelectedComponent()==ivjEntitiesScrollPane){
      return getSelectedEntity();
    } else {
      return getSelectedInstance();
    }
  }
  
  /***********************************************************************************************************************
   * Returns the array of currently selected table rows
   */
  public TableRow[] getSelectedTableRows() {
    // Unlike getSelectedTableRow this fires nothing, which lets fireSelectionStateChanged call it
    // without recursing.
    if(this.getSelectedComponent()==ivjEntitiesScrollPane){
      return getSelectedEntities();
    } else {
      return getSelectedInstances();
    }
  }

  /***********************************************************************************************************************
   * Handle exceptions
   */
  private void handleException(Throwable exception) {
  	// Failures are only printed to standard output, and the caller carries on with whatever was
  	// built.
  	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
  	exception.printStackTrace(System.out);
  }

  /***********************************************************************************************************************
   * initialize
   */
  private void initialize() {
    try {
      // Must come first: building the tree and list below registers this listener on them, and it
      // would be null otherwise.
      sectionChangeListener=new SectionChangeListener();
      setName("GroupContentPanel");
      setSize(370, 323);
      
      // Instances go to index 0 and entities to index 1; the title and icon calls below and
      // setRootInstance rely on these indices.
      insertTab("Instances",null,getInstancesScrollPane(),null,0);
      insertTab("Entities",null,getEntitiesScrollPane(),null,1);
      
    } catch (Throwable e) {
      handleException(e);
    }

    // The placeholder titles set above are replaced with localized text from the GroupContentPanel
    // section.
    setTitleAt(0,WorkbenchLanguage.getText(SECTION, INSTANCES_TAB_LABEL));
    
    setIconAt(0,WorkbenchGUtilities.getApplicationIcon("Instance16x16.gif"));
    
    setTitleAt(1,WorkbenchLanguage.getText(SECTION, ENTITIES_TAB_LABEL));
    setIconAt(1,WorkbenchGUtilities.getApplicationIcon("Entity16x16.gif"));

	// SectionChangeListener is a ChangeListener and not a TableRowSelectionListener, so this
	// resolves to the tabbed pane's own registration, and switching tabs fires a selection event.
	this.addChangeListener(sectionChangeListener);
	
  }
  
  public boolean isEntitiesListSelected() {
    if(this.getSelectedComponent()==ivjEntitiesScrollPane){
        return true;
    }
    return false;
  }

  public boolean isInstancesTreeSelected() {
    if (this.getSelectedComponent()==ivjInstancesScrollPane){
        return true;
    }
    return false;
  }
  
  //*
  //*   ensures up to date information in GUI
  //*
  public void refresh(){
  		// Muting the shared listener keeps the reloads from emitting selection events midway; it
  		// is switched back on after both views are redrawn.
  		sectionChangeListener.setEnabled(false);
  		ivjInstancesTree.refresh();
  		ivjInstancesScrollPane.revalidate();
  		ivjEntitiesList.refresh();
  		ivjEntitiesScrollPane.revalidate();
  		sectionChangeListener.setEnabled(true);
  }

  /***********************************************************************************************************************
   * Unregisters a listener for table row selection changes
   */
  public void removeChangeListener(TableRowSelectionListener _listener){
    if(listeners != null){
         listeners.remove(_listener);
    }
  }

  public void removeNode(TableRow row){
    if(row.getTable() instanceof InstancesTable){
		ivjInstancesTree.removeNode(row);
	}else if (row.getTable() instanceof EntitiesTable){
		ivjEntitiesList.removeNode(row);
	}
  }
  
  /***********************************************************************************************************************
   * removes the selected nodes from contents
   */
  public void removeSelectedNodes(TableRow[] children){
  		// Requires a non-empty array, since only its first element picks the view. For instances
  		// the array is not passed on, and the tree removes its own current selection instead.
  		if(children[0].getTable() instanceof InstancesTable){
			ivjInstancesTree.removeSelectedNodes();
		}else if (children[0].getTable() instanceof EntitiesTable){
			ivjEntitiesList.removeSelectedNodes(children);
		}
  }

  /***********************************************************************************************************************
   * sets the row and changes the focus between the two sections of this tabbed panel.
   */
  public void setRootInstance(TableRow row){
  	// The new row is stored first, so the persistence checks below test the incoming row, not the
  	// one being replaced.
  	this.row = row;
    //*
	//*   always try to persist the data before it is lost.
	//*
	
	//*
	//*   only persist when the new row is null or belongs to the workspace
	//*
  	if (this.row==null || this.row.getTable().getRepository() instanceof Workspace) {
  		// The current tree model and its expanded nodes are written to ./instances, under a file
  		// named by the old root's getValueAt(11) value, before the tree gets its new root; the
  		// directory and the file are both marked for deletion when the JVM exits.
  		if(ivjInstancesTree.getRootInstance()!=null){
  			try {
  				File dirFile = new File("./instances");
  				if (!dirFile.exists() || !dirFile.isDirectory()) {
  					dirFile.mkdir();
  					dirFile.deleteOnExit();
  				}
  				File serFile = new File(dirFile.getCanonicalPath() +File.separator+ ivjInstancesTree.getRootInstance().getValueAt(11));
  				serFile.deleteOnExit();
  				// The stream is closed in the finally block even when writing fails; the outer
  				// catch prints the error and the root switch still goes ahead.
  				ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(serFile));
  				try {
  				out.writeObject(ivjInstancesTree.getModel());
  				out.writeObject(ivjInstancesTree.getExpandedNodes());
  				out.flush();
  				} finally {
  				out.close();
  				}
  			} catch (Exception e) {
  				e.printStackTrace();
  			}
  		}
  	}
  	
    // The old tree content is replaced only here, after it has been written out.
    ivjInstancesTree.setRootInstance(row);
    

	//*
	
	//*   only persist when the new row is null or belongs to the workspace
	
	//*
  	if (this.row==null || this.row.getTable().getRepository() instanceof Workspace) {
  		// Same pattern for the entities list, into ./entities, but only the list model is written,
  		// with no expansion state.
  		if(ivjEntitiesList.getRootEntity()!=null){
  			try {
  				File dirFile = new File("./entities");
  				if (!dirFile.exists() || !dirFile.isDirectory()) {
  					dirFile.mkdir();
  					dirFile.deleteOnExit();
  				}
  				File serFile = new File(dirFile.getCanonicalPath() +File.separator+ ivjEntitiesList.getRootEntity().getValueAt(11));
  				serFile.deleteOnExit();
  				ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(serFile));
  				try {
  				out.writeObject(ivjEntitiesList.getModel());
  				out.flush();
  				} finally {
  				out.close();
  				}
  			} catch (Exception e) {
  				e.printStackTrace();
  			}
  		}
  	}
    ivjEntitiesList.setRootEntity(row);

    
    // A tab is selected only when it alone has content. Example: 0 instance children and 3
    // entities selects tab 1; 2 and 0 selects tab 0; 2 and 3, or 0 and 0, keep the current tab.
    if (row!=null){
    	
    	TreeModel model = ivjInstancesTree.getModel();
    	int instanceChildren = model.getChildCount(model.getRoot());
    	int entityChildren = ivjEntitiesList.getModel().getSize();
    	
    	if (instanceChildren==0 && entityChildren != 0) {
    		this.setSelectedIndex(1);
    	}
    	
    	if(instanceChildren!=0 && entityChildren == 0) {
    		this.setSelectedIndex(0);
    	}
    	
    	this.setEnabled(true);
    }else{
    	this.setEnabled(false);
    }
  }
  
  /**
   * Like refresh, but it calls synchronize on each view first and leaves the shared listener
   * active, so selection events can fire during it.
   */
  public void synchronize(){

    ivjInstancesTree.synchronize();
  		ivjInstancesTree.refresh();
  		ivjInstancesScrollPane.revalidate();
    ivjEntitiesList.synchronize();
  		ivjEntitiesList.refresh();
  		ivjEntitiesScrollPane.revalidate();
  }

  public void updateNode(TableRow row){
      if(row.getTable() instanceof InstancesTable){
      	ivjInstancesTree.updateNode(row);
      }else if (row.getTable() instanceof EntitiesTable){
      	ivjEntitiesList.updateNode(row);
      }
  } 

  /***********************************************************************************************************************
   * Updates the subtree of the specified node.
   */
 public void updateSubTree(TableRow row) {
	// Entity rows are ignored, since only the tree has subtrees.
	if (row.getTable() instanceof InstancesTable) {
		ivjInstancesTree.updateSubTree(row);
	}
}


  /***********************************************************************************************************************
   * Updates the super tree of the specified node.
   */
public void updateSuperTree(TableRow row) {
	if (row.getTable() instanceof InstancesTable) {
		ivjInstancesTree.updateSuperTree(row);
	}
}

  /**
   * Turns tree, list and tab-change events into fireSelectionStateChanged calls, but only while
   * enabled is true.
   */
  class SectionChangeListener implements ChangeListener, TreeSelectionListener, ListSelectionListener {

		boolean enabled=true;
		
		public void valueChanged(TreeSelectionEvent e){
			
			if (enabled) {
			
			if(e.getSource() instanceof InstancesTree) {
				
				// A cleared selection skips the node handling but still fires the event below.
				if(getInstancesTree().getSelectionPath()!=null) {
					
					DefaultMutableTreeNode node = (DefaultMutableTreeNode) getInstancesTree().getSelectionPath().getLastPathComponent();
					// Child nodes are added to the selected node when it is selected, so the
					// tree's content grows as the user picks nodes.
					getInstancesTree().addChildNodes(node);
		
					TableRow row = (TableRow) node.getUserObject();
					
					// When the row's column 16 value equals "P", the row's validate method runs
					// before listeners hear of the selection.
					if(row.getValueAt(16).equals("P")) {
						row.validate();
					}
				}
			}
			GroupContentPanel.this.fireSelectionStateChanged();
			}
		}
		
		/***********************************************************************************************************************
		 * Method to handle events for the ListSelectionListener interface.
		 */
		public void valueChanged(ListSelectionEvent e){
			
			if (enabled) {
			
			GroupContentPanel.this.fireSelectionStateChanged();
			}
		}
		
		public void stateChanged(ChangeEvent e){
			if (enabled) {
				GroupContentPanel.this.fireSelectionStateChanged();
			}
		}

	
        /**
         * refresh calls this to mute and then restore event forwarding.
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
  
}  
}
