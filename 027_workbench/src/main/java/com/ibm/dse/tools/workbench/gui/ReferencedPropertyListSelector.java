/*
 * Extends the list selector dialog with a New button that creates an instance of the referenced
 * entity and then closes the selector. Callers set the entity, the workspace and optionally a
 * parent group before the button is pressed. Each constructor calls initialize, which adds the
 * button to the inherited panel and wires it to the inner EventHandler. A click runs
 * doNewInstance, which may first let the user pick a sub-entity, builds a prefilled instance row
 * and passes it with group parameters to the entity's wizard. It sets refreshNeeded when the
 * wizard finishes, and callers read that through getRefreshNeeded.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchUtilities;
import com.ibm.dse.tools.workbench.base.Workspace;
import com.ibm.dse.tools.workbench.wizards.AbstractWizard;
import com.ibm.dse.tools.workbench.wizards.InstanceWizard;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * List selector with an additional "New" button that lets the user create a
 * new instance of the referenced entity through its instance wizard.
 * 
 */ 
public class ReferencedPropertyListSelector extends ListSelector
{
    /**
     * Section used for every WorkbenchLanguage lookup in this class; the key constants below are
     * resolved within it.
     */
    private static final String SECTION = "Referenced Property List Selector";
    private static final String NEW_BUTTON_TEXT = "newButtonText";

    private static final String MSG_ENTITY_IS_NOT_INSTANTIABLE = "msgEntityIsNotInstantiable";
    private static final String MSG_INVALID_SELECTION = "msgInvalidSelection";
    
	 /**
	  * Set through setEntity; it is the root shown in the hierarchy and the source of the column
	  * values copied into a new instance row.
	  */
	 private TableRow entity = null;
	 /**
	  * When set, it is passed to the wizard as "current group"; when null,
	  * prepareParametersForInstance falls back to the explorer's selection.
	  */
	 private TableRow parentGroup = null;
	 /**
	  * createNewInstance reads the INSTANCES table from it and doNewInstance hands it to the
	  * wizard, so it must be set before the New button is clicked.
	  */
	 private Workspace workspace = null;
	 
	 /**
	  * Becomes true when an InstanceWizard reports acceptance or another wizard is launched; only
	  * setRefreshNeeded sets it back.
	  */
	 private boolean refreshNeeded = false;
    private JButton JButtonCreateNew = null;
    
	 /**
	  * Field initializers run before each constructor body calls initialize, so this listener
	  * already exists when initConnections registers it.
	  */
	 EventHandler eventHandler = new EventHandler();
	 /**
	  * List selector.
	  */ 
	  public ReferencedPropertyListSelector()
	  {
	  	// Every constructor mirrors a superclass constructor and then calls initialize to add and
	  	// wire the New button.
	  	super();
		initialize();
	  }
	  /**
	   * List selector.
	   */ 
	  public ReferencedPropertyListSelector(Dialog dialog)
	  {
	  	super(dialog);
		initialize();
	  }
	  /**
	   * List selector.
	   */ 
	  public ReferencedPropertyListSelector(Dialog dialog, String text)
	  {
	  	super(dialog, text);
		initialize();
	  }
	  /**
	   * List selector.
	   */ 
	  public ReferencedPropertyListSelector(Dialog dialog, String text, boolean bool)
	  {
	  	super(dialog, text, bool);
		initialize();
	  }
	  /**
	   * List selector.
	   */ 
	  public ReferencedPropertyListSelector(Dialog dialog, boolean bool)
	  {
	  	super(dialog, bool);
		initialize();
	  }
	  /**
	   * List selector.
	   */ 
	  public ReferencedPropertyListSelector(Frame frame)
	  {
	  	super(frame);
		initialize();
	  }
	  /**
	   * List selector.
	   */ 
	  public ReferencedPropertyListSelector(Frame frame, String text)
	  {
	  	super(frame, text);
		initialize();
	  }
	  /**
	   * List selector.
	   */ 
	  public ReferencedPropertyListSelector(Frame frame, String text, boolean bool)
	  {
	  	super(frame, text, bool);
		initialize();
	  }
	  /**
	   * List selector.
	   */ 
	  public ReferencedPropertyListSelector(Frame frame, boolean bool)
	  {
	  	super(frame, bool);
		initialize();
	  }
    /**
     * Builds a new instance row for the given entity with default values.
     */
    private TableRow createNewInstance(TableRow entity)
    {
        TableRow instance = null;
        // The cast assumes the workspace's "INSTANCES" table is an InstancesTable.
        InstancesTable instancesTable = (InstancesTable) workspace.getTable("INSTANCES");            
        try
        {
            // The row is filled column by column. Column 0 gets a unique code, 5 and 11 get
            // timestamps, and 6 gets entity column 0. Columns 10, 12 and 13 get the fixed flags
            // "N", "N" and "Y", and 1 and 7 to 9 get empty strings. Columns 2, 3, 4 and 14 are
            // copied from entity columns 7, 13, 8 and 3.
            instance = new DefaultTableRow(instancesTable);
            instance.setValueAt(0, WorkbenchUtilities.getUniqueCode());
            instance.setValueAt(1, "");
            instance.setValueAt(5, WorkbenchUtilities.getTimestamp().toString());
            instance.setValueAt(6, entity.getValueAt(0));
            instance.setValueAt(7, new String());
            instance.setValueAt(8, new String());
            instance.setValueAt(9, new String());
            instance.setValueAt(10, new String("N"));
            instance.setValueAt(11, WorkbenchUtilities.getTimestamp().toString());            
            instance.setValueAt(12, new String("N"));           
            instance.setValueAt(13, new String("Y"));            
            instance.setValueAt(2, entity.getValueAt(7));
			instance.setValueAt(3, entity.getValueAt(13));
            instance.setValueAt(4, entity.getValueAt(8));
            instance.setValueAt(14, entity.getValueAt(3));
        }
        catch (Exception e)
        {	
            // On failure the method still returns instance: null if the row could not be built,
            // otherwise a partly filled row.
            e.printStackTrace();
        }               
        return instance;
    }
    /**
     * Creates a new instance of the entity (or of a chosen sub-entity) through its wizard.
     */
    private void doNewInstance()
    {
        AbstractWizard instanceWizard = null;
        // The local copy lets a sub-entity chosen from the tree replace the entity for this call
        // only, leaving the field unchanged.
        TableRow entity = this.entity;                

        try
        {
            // When getSubEntitiesTree returns more than one row, the user must pick from the
            // hierarchy; with a single row the field's entity is used directly. Cancelling the
            // tree ends the action without creating anything.
            if (this.entity != null && ((EntitiesTable) this.entity.getTable()).getSubEntitiesTree(this.entity).length > 1)
            {
                entity = doShowEntitiesTree();
                if (entity == null)
                {
                    return;	                
                }
            }
            
            // checking entity
            if (entity != null && !entity.getValueAt(10).equals("Y"))
            {
                // An entity whose column 10 is not "Y" gets this message, with its column 1 in the
                // text; nothing is created and refreshNeeded is left as it was.
                JOptionPanel.showMessageDialog(
                    SwingUtilities.windowForComponent(getContentPane()), 
                    WorkbenchLanguage.getText(SECTION, MSG_ENTITY_IS_NOT_INSTANTIABLE, new String[] {entity.getValueAt(1)}), 
                    WorkbenchLanguage.getText(SECTION, MSG_INVALID_SELECTION), 
                    0);            
            }                                
            else
            {                       
                                                               
                // The wizard class name comes from the entity. If loading, instantiating or
                // casting it fails for any reason, the generic InstanceWizard is used instead.
                String valueWizard = WorkbenchGUtilities.getRelatedInstanceWizard(entity);                                                 
                try
                {                    
                    instanceWizard = (AbstractWizard)Class.forName(valueWizard).newInstance();                          
                }	catch (Exception e)
                {                           
                    instanceWizard = (AbstractWizard)null;
                }                                  
                if (instanceWizard == null)
                {
                    instanceWizard = (AbstractWizard)new InstanceWizard();                            
                }
                // Initialize parameters
                instanceWizard.setParameters(prepareParametersForInstance());
                                            
                instanceWizard.setWorkspace(workspace);
                // The wizard edits a single freshly built row for the chosen entity.
                instanceWizard.setTableRows(new TableRow [] {createNewInstance(entity)});
			 	// InstanceWizard is shown through showInstanceWizard's modal dialog, so
			 	// getAccepted below is read only after the user closes it.
			 	if (instanceWizard instanceof InstanceWizard)				 
					((InstanceWizard) instanceWizard).isModal = true;						              					 			 
				// The first component of the book is cast to WorkspaceDefaultExplorer and
				// registered so it hears the wizard's changes.
				instanceWizard.addChangeListener((WorkspaceDefaultExplorer) DWide.getInstance().getBook().getComponents()[0]);                                                      
				if (instanceWizard instanceof InstanceWizard) {
			   	showInstanceWizard((InstanceWizard)instanceWizard);
					if (((InstanceWizard)instanceWizard).getAccepted()) {
						refreshNeeded = true;
					}                                                                     
				} else {
					// Other wizard types are launched and counted as needing a refresh without any
					// check of their outcome.
					instanceWizard.launch();
					refreshNeeded = true;
				}
				// Closing the selector's window returns control to its caller, which can then read
				// getRefreshNeeded.
				if (refreshNeeded)
					SwingUtilities.windowForComponent(getContentPane()).dispose();                            
            }
        }
        catch(Exception e)
        {
            // Any failure is printed and the selector stays open.
            e.printStackTrace();
        }        
                    
    }    
    /**
     * Shows the entity hierarchy and returns the chosen entity, or null if none was accepted.
     */ 
    private TableRow doShowEntitiesTree()
    {  
    		
        TableRow selection = null;             
        
        // Returns null unless the hierarchy dialog was accepted with a non-null result.
        EntityHierarchy eh = new EntityHierarchy(this, true);

        // sets the root node
        eh.setRootEntity(this.entity);

        eh.show();

        if (eh.accepted())
        {
            if (((TableRow) eh.getResult() != null))
            {
                selection = (TableRow) eh.getResult();
            }
        }
        return selection;                                     
    }

    /**
     * Created only once; later calls return the same button, which EventHandler relies on when it
     * compares the event source by identity.
     */
    private JButton getJButtonCreateNew()
    {
        if (JButtonCreateNew == null)
        {
            try
            { 
                JButtonCreateNew = new JButton();
                JButtonCreateNew.setName("JButtonCreateNew");
                JButtonCreateNew.setText("New");
                JButtonCreateNew.setEnabled(true);
                JButtonCreateNew.setFocusPainted(false);
				 JButtonCreateNew.setRequestFocusEnabled(false);
                // The placeholder "New" text is replaced by the localized text from the section.
                JButtonCreateNew.setText(WorkbenchLanguage.getText(SECTION, NEW_BUTTON_TEXT));
            }
            catch (Throwable e)
            {
                // A failure here is printed, and the method returns the button as far as it was
                // configured.
                handleException(e);
            }
        }            
        return JButtonCreateNew;
    }
    
	/**
	 * Callers check this after the selector closes to learn whether an instance was created.
	 */
	public boolean getRefreshNeeded()
	{
		return refreshNeeded;
	}
	/**
	 * Prints an uncaught exception to stdout.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception)
	{

		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
    private void initConnections() throws java.lang.Exception
    {
        getJButtonCreateNew().addActionListener(eventHandler);
    }
    private void initialize()
    {
        try
        {        
            // The button's name serves as the layout constraint in the inherited panel.
            getJPanel11().add(getJButtonCreateNew(), getJButtonCreateNew().getName());            
            initConnections();
        }
        catch (Throwable e)
        {
            handleException(e);
        }
        
        // The button is sized even if adding or wiring it failed above.
        WorkbenchGUtilities.arrangeComponentsSize(new JComponent [] {getJButtonCreateNew()});
        
    }
    
	 /**
	  * This method create the parameters used to inicialize the instance wizard. 
	 */  
    private Hashtable prepareParametersForInstance()
    {
		// The map holds at most two keys: InstanceWizard.ISROOT and "current group".
		Hashtable parameters = new Hashtable ();
		// ISROOT is always true. "current group" is set from parentGroup when one is given.
		// Otherwise the first explorer group is used when at least one group is
		// selected.
		parameters.put (InstanceWizard.ISROOT, new Boolean (true));				

		if (parentGroup != null)
		{					
			parameters.put ("current group", parentGroup);				
		}
		else
		{
			// The explorer is taken as the first component of the book, the same one registered as
			// change listener in doNewInstance.
			WorkspaceDefaultExplorer explorer = (WorkspaceDefaultExplorer)
                                DWide.getInstance().getBook().getComponents()[0];		
	        TableRow selectedGroups []  = explorer.getGroupsMixedTreeListPanel().getSelectedGroups();
			// Only the first selected group is used; with no selection the "current group" key is
			// left out.
			if (selectedGroups != null && selectedGroups.length > 0)			
				parameters.put ("current group", selectedGroups[0]);
		}       		

		return parameters; 
    }

	/**
	 * Setting entity object.
	 */   
	public void setEntity(TableRow entity)
	{
		this.entity = entity;
	}
	/**
	 * Setting parent group object. It's used in moment of creating a instance wizard. 
	 */   
	public void setParentGroup(TableRow group)
	{
		this.parentGroup = group;
	}
	/**
	 * Sets whether a refresh is needed.
	 * @param refreshNeeded boolean
	 */
	public void setRefreshNeeded(boolean refreshNeeded)
	{
		this.refreshNeeded = refreshNeeded;
	}
   	/**
	 * Setting workspace to use it to create instance wizard.
	 */   
	public void setWorkspace(Workspace workspace)
	{
		this.workspace = workspace;
	}
    /**
     * Shows the instance wizard's content in a modal dialog centered on the screen.
     * @param wizard the instance wizard
     */
    private void showInstanceWizard(InstanceWizard wizard)
    {
        // The dialog's owner is the selector's window; any window that is not a JDialog is cast to
        // JFrame.
        Window parent = SwingUtilities.windowForComponent(getContentPane());
        Window dialog = null;                               
        if (parent instanceof JDialog)
            dialog = new JDialog((JDialog)parent, true);
        else
            dialog = new JDialog((JFrame)parent, true);
        
        JPanel panelTemp = new JPanel();
        panelTemp.setLayout(new BorderLayout());        
        // The wizard's own content pane is moved into the modal dialog, so the wizard's window
        // itself is never shown here.
        panelTemp.add("Center", wizard.getContentPane());
        ((JDialog)dialog).setContentPane(panelTemp);
        dialog.setSize (wizard.getSize());
        ((JDialog)dialog).setTitle(wizard.getTitle());           
        ((JDialog)dialog).setResizable(false);
        // Centers the dialog on screen: for example, a 1280-pixel-wide screen and a 600-pixel-wide
        // dialog give x = (1280 - 600) / 2 = 340.
        dialog.setLocation((getToolkit().getScreenSize().getSize().width - dialog.getSize().width) / 2,                       
                           (getToolkit().getScreenSize().getSize().height - dialog.getSize().height) / 2);
        // The dialog is modal, so show blocks until it closes and the caller then reads the
        // wizard's acceptance.
        dialog.show();
    }
    
	 class EventHandler implements ActionListener
	 {
		public void actionPerformed (ActionEvent e)
		{
			// getJButtonCreateNew returns the cached button, so this identity check matches clicks
			// on the New button.
			if (e.getSource () == getJButtonCreateNew ())
			{			
				doNewInstance();
			}
		}
	 }
}
