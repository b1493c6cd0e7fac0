package com.ibm.dse.tools.workbench.gui;

/**
 * Interface containing common property paraments names
 */
public interface CommonParameters {
	/**
	 * 	Repository parameter.
	 * Any StorageHandler or parent class (such a search.ItemClausePanel) AND !!!!
	 * any iUI classes related to it must have access to the current repository
	 * selected in order to proper show objects contained on it.
	 * There could be more that one active repository, so it is needed to search into
	 * the selected one (in default repo view) all information and not into any
	 * repository information.
	 */
	public final static String REPOSITORY = "repository";
	/**
	 * 	Workspace parameter.
	 * Any StorageHandler or parent class (such a search.ItemClausePanel) AND !!!!
	 * any iUI classes related to it must have access to the current workspace
	 * selected in order to proper show objects contained on it.
	 * There could be more that one active workspaces, so it is needed to search into
	 * the selected one (in default workspace view) all information and not into any
	 * workspace information.
	 */
	public final static String WORKSPACE = "workspace";
	/**
	 * 	Parent row parameter.
	 * Any StorageHandler or any iUI classes related to the parent class must have access to the
	 * parent row
	 */
	public final static String PARENT_ROW = "parent row";
	/**
	 * 	Change Listener parameter.
	 * Any StorageHandler or any iUI classes related to it must have access to the change listener
	 * to be able to inform when changes are done to the data.
	 */
	public final static String CHANGE_LISTENER = "change listener";
	/**
	 * Row selection count parameter.
	 * Specifies the selected rows count on the destination tables. 
	 * This paraments must to be set on the common container each time a selection permit a
	 * new operation, including a "go_back" option.
	 */
	public final static String ROW_SELECTION_COUNT = "row selection number";
	/**
	 * Current group paraments. (EM only)
	 * In models which have a representation controller (backgrouns, shapes, etc), this parameters
	 * holds the current DWGroup shapes 
	 */
	public final static String CURRENT_GROUP = "current group";
	/**
	* Selected rows paraments. (EM only)
	* Holds the current selected rows in the container.
	*/
	public final static String SELECTED_ROWS = "selected rows";
	/**
	* Selected parents rows paraments. (EM only)
	* Holds the  parents row of current selected rows in the container.
	*/
	public final static String SELECTED_PARENT_ROWS = "selected parents rows";
	/**
	* Container list paraments. (EM only)
	* Holds the current container groups stored into the panel (if any)
	*/
	public final static String CONTAINER_GROUPS = "container groups";
	/**
	* Wizard parameters. (Any)
	* Hold the particular wizard parameter describing the current target to manage.
	* This parameter must be set when receiving the Wizard ActionEvent.
	*/
	public final static String WIZARD_PARAM = "wizard param";
	/**
	 * The string values, not the field names, are what callers store. ROW_SELECTION_COUNT is "row
	 * selection number" and SELECTED_PARENT_ROWS is "selected parents rows", so callers should use
	 * the constants, and no two may share a value. CellEditorDelegate also declares UNUSED, so in
	 * a class implementing both interfaces an unqualified UNUSED is ambiguous and will not
	 * compile.
	 */
	public final static int UNUSED = 0;
}
