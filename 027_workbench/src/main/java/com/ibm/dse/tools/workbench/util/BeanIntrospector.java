/*
 * Copies a live Java bean, and the tree of AWT components under it, into the workbench tables.
 * introspector finds the ENTITIES row for the bean's class with getType, then finds or creates its
 * INSTANCES row with createRow. It then writes one PROPERTIES row per entity attribute with
 * createProperties. When the entity has a composition, it recurses into the child components,
 * passing the new instance as their parent. setWorkspace must be called first, because every table
 * is fetched from wks. The repository field is used only when createRow versions an existing
 * top-level instance. Error messages build up in the shared errors vector, which introspector
 * returns.
 */
package com.ibm.dse.tools.workbench.util;

import com.ibm.dse.tools.workbench.base.AttributesTable;
import com.ibm.dse.tools.workbench.base.Clause;
import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.Errorable;
import com.ibm.dse.tools.workbench.base.GroupsInstancesTable;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.PropertiesTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.TypeValidator;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;

import java.awt.Container;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

public class BeanIntrospector {
	private static final String COPYRIGHT="Licensed Materials - Property of Acme Holdings 5648-D89 (C) Copyright Acme Holdings 1998, 2000 All Rights Reserved. "+
									   "US Government Users Restricted Rights - Use, duplication or disclosure "+
									   "restricted by GSA ADP Schedule Contract with Acme Holdings ";

	/**
	 * Workspace from which every table is fetched by name; it must be set before any other method
	 * runs.
	 */
	protected Repository wks = null;
	/**
	 * Collects messages across the whole recursive run and is never cleared, so one instance
	 * reused for several imports returns the messages of earlier runs too.
	 */
	protected Vector errors = new Vector();
	protected WorkbenchSettings settings = null;
	protected Repository repository = null;
	/**
	 * Refreshed from the settings at the start of each introspector call and passed to createGroup
	 * when a new top-level instance needs a group.
	 */
	protected String importGroup = null;
	/**
	 * Section key shared by every WorkbenchSettings lookup and every WorkbenchLanguage text in
	 * this class.
	 */
	private static String _VAGE = "ViewReg";
	private String _IMPORTGROUP = "importGroup";
	private String _JAVAINITTYPE = "JavaInitStringType";
	private String _ERROR1 = "error1";
	private String _ERROR2 = "error2";
	private String _ERROR3 = "error3";
	private String _ERROR4 = "error4";
	private String _ERROR5 = "error5";
	private String _ERROR6 = "error6";
	private String _ERROR7 = "error7";
	private String _ERROR8 = "error8";
	private String _VERDIATIT = "verDialogTit";
	private String _REGINSTANCE = "regInstance";
	private String _INITREGPROPERTY = "initRegProperty";
	private String _FINISHREGPROPERTY = "finishRegProperty";

	/**
	 * A null name falls back to the configured import group. An existing group with that name is
	 * reused, which keeps repeated imports from creating a second group; getGroupByName throws if
	 * the name is already duplicated.
	 */
	public TableRow createGroup(String groupName)throws WorkbenchException {
		String groupNameToUse = null;

		if (groupName == null)
			groupNameToUse = WorkbenchSettings.getProperty(_VAGE, _IMPORTGROUP);
		else
			groupNameToUse = groupName;

		// see if the group already exists
		TableRow groupRow = getGroupByName(groupNameToUse);
		if (groupRow != null)
			return groupRow;

		GroupsTable groupsTable = (GroupsTable)(wks.getTable("GROUPS"));
		groupRow = new DefaultTableRow(groupsTable);

		// Column 0 gets a new unique key, and the name is written into both column 1 and column
		// 11; columns 3 to 7 are left unset.
		groupRow.setValueAt(0, groupsTable.getUniqueValue());
		groupRow.setValueAt(1, groupNameToUse);
		groupRow.setValueAt(8, wks.getUserCode());
		groupRow.setValueAt(9, "Y");
		groupRow.setValueAt(10, "");
		groupRow.setValueAt(11, groupNameToUse);
		groupRow.setValueAt(2, groupsTable.getTimestamp());
		groupRow.flush();
		return groupRow;
	}

	/**
	 * Create or update the properties rows of an instance from the readable
	 * properties of the bean, one for every attribute of the entity.
	 */
	public void createProperties(Object bean,TableRow instanceRow, TableRow typeRow) throws WorkbenchException {
		InstancesTable instancesTable = (InstancesTable)(wks.getTable("INSTANCES"));
		EntitiesTable entitiesTable = (EntitiesTable)(wks.getTable("ENTITIES"));
		PropertiesTable propertiesTable = (PropertiesTable)(wks.getTable("PROPERTIES"));
		AttributesTable attributesTable = (AttributesTable)(wks.getTable("ATTRIBUTES"));
		BeanInfo info=null;
		PropertyDescriptor propDescr[]=null;
		Hashtable propertiesTab = null;
		PropertyEditor propertyEditor=null;
		Object value=null;
		Class vagClass;
		PropertyDescriptor propertyDescriptor=null;

		PropertyEditorManager pem = new PropertyEditorManager();

		TableRow propertyRow;

		// Failing introspection is fatal for this bean: the message is recorded in errors and also
		// thrown.
		try {
			// Gets the properties associated with the bean.
			info= Introspector.getBeanInfo(bean.getClass());
			propDescr=info.getPropertyDescriptors();
			// Properties are keyed by name so they can be matched against attribute names (column
			// 2 of an attribute row). Write-only properties are dropped, so their attributes fall
			// through to the direct getter lookup below.
			propertiesTab = new Hashtable(propDescr.length );
			
			// keep only the properties that have a read method
			for (int j=0; j<propDescr.length; j++) {
				if (propDescr[j].getReadMethod()!= null) {
					propertiesTab.put(propDescr[j].getName(), propDescr[j]);
				}
			}
		}
		catch (Exception e){
			String errorMsg = WorkbenchLanguage.getText(_VAGE,_ERROR1,new String[]{ bean.getClass().getName()});
			errors.addElement(errorMsg);
			throw new WorkbenchException(errorMsg);
		}

		TableRow rows[];
	
		// Attribute rows used below: column 0 is the attribute code, 2 the name, 3 the type, 4 the
		// value the result is compared with, and 6 a Y/N flag.
		rows = entitiesTable.getAttributesList(typeRow);

		Clause clause;
		String[] primaryKeys;
		String param = null;
		String result = null;
		primaryKeys = new String[propertiesTable.getColumns().length];
	
		//For every Attribute in this entity
		for (int i=0; i<rows.length; i++) {
			propertyRow = null;
			System.out.println(WorkbenchLanguage.getText(_VAGE,_INITREGPROPERTY,new String[]{rows[i].getValueAt(2)}));

			value = null;
			propertyEditor=null;
			propertyDescriptor=null;

			vagClass=null;
	
			//Determine if the row exists in the database,
			//by attribute code and instance code
			clause = new DefaultClause(propertiesTable);
			// The property row is identified by the attribute code in column 3 and the instance
			// code in column 2, the same columns written further down.
			clause.addCondition(new Condition(propertiesTable, 3, "=", rows[i].getValueAt(0)));
			clause.addCondition(new Condition(propertiesTable, 2,"=", instanceRow.getValueAt(0)));
			TableRow[] mrows = propertiesTable.retrieveAll(clause, null);
			// Two rows for the same attribute and instance abort the whole import; this message is
			// thrown but not added to errors.
			if (mrows.length > 1) {
				String errorMsg=WorkbenchLanguage.getText(_VAGE,_ERROR2,new String[]{rows[i].getValueAt(2)});
				throw new WorkbenchException(errorMsg);
			}else if (mrows.length == 1)
				    propertyRow = mrows[0];
				 else{
					 propertyRow = new DefaultTableRow(propertiesTable);
       				 propertyRow.setValueAt(0, attributesTable.getUniqueValue());
				 }
		
			try {
				// When no readable property has the attribute's name, get returns null and the
				// call throws, which sends control to the direct getter lookup.
				propertyDescriptor= (PropertyDescriptor)propertiesTab.get(rows[i].getValueAt(2));
				value = propertyDescriptor.getReadMethod().invoke(bean,null);
			}catch (Exception e){
				try{
					String getMethod = "get";
					param = rows[i].getValueAt(2);
					// For example, attribute "text" becomes "getText". An empty name makes
					// substring throw, which is caught and recorded as error3.
					param = param.substring(0,1).toUpperCase()+param.substring(1);
					param = getMethod + param;
					Method im = bean.getClass().getMethod(param, null);
					value = im.invoke(bean, null);
				}catch (Exception e1){
					//Unable to retrieve value lets go on
					errors.addElement(WorkbenchLanguage.getText(_VAGE,_ERROR3,new String[] {rows[i].getValueAt(2), instanceRow.getValueAt(1)}));
					// A value that cannot be read leaves any existing property row untouched.
					continue;
				}
			}
			
			// A null value writes nothing and records no error.
			if (value != null) {
				try {
					
					// Attributes whose type matches the JavaInitStringType setting store the
					// property editor's Java initialization string; all others are formatted by
					// TypeValidator.
					if (rows[i].getValueAt(3).equals(WorkbenchSettings.getProperty(_VAGE,_JAVAINITTYPE))) {
						//use the Java initialization string of the property editor
						vagClass = value.getClass();
						
						Class editorClass=null;
						try {
							// When the value came from the direct getter, propertyDescriptor is
							// null; the catch turns that into "no editor class" so the search by
							// value type runs instead.
							editorClass = propertyDescriptor.getPropertyEditorClass();
	                     	} catch (Exception ex) {
	                            	editorClass= null;
	                     		}
						if (editorClass == null) {
   							// Searches the runtime class and then each superclass. For example, if
   							// B extends A and only A has an editor, A's editor is used. If nothing
   							// is found up to Object, propertyEditor stays null, setValue throws,
   							// and error3 is recorded.
   							while (propertyEditor ==null && vagClass != null) {
									propertyEditor= PropertyEditorManager.findEditor(vagClass); 
    								vagClass = vagClass.getSuperclass();
    							}
    						} else {
							// The editor class must have an accessible no-argument constructor;
							// otherwise the exception is caught and recorded as error3.
							propertyEditor = (PropertyEditor)editorClass.newInstance();
    						}
						
					
						propertyEditor.setValue(value);
						result=propertyEditor.getJavaInitializationString();
					}else result = TypeValidator.format(value);
				} catch (Exception e) {
					e.printStackTrace();
					errors.addElement(WorkbenchLanguage.getText(_VAGE,_ERROR3,new String[] {rows[i].getValueAt(2), instanceRow.getValueAt(1)}));
					continue;
				}
				// A result that differs from the attribute's column 4 is always written. An equal
				// result is written only when column 6 is "Y".
				if (!result.equals(rows[i].getValueAt(4))){
						//set and write values
						propertyRow.setValueAt(1, result);
						// Instance and attribute codes are set on every write because a newly
						// created row has only its key.
						propertyRow.setValueAt(2, instanceRow.getValueAt(0));
						propertyRow.setValueAt(3, rows[i].getValueAt(0));
						propertyRow.flush();
						System.out.println(WorkbenchLanguage.getText(_VAGE,_FINISHREGPROPERTY,new String[] {result}));
				}else{
						 if (rows[i].getValueAt(6).equals("Y")){
							propertyRow.setValueAt(1, result);
							propertyRow.setValueAt(2, instanceRow.getValueAt(0));
							propertyRow.setValueAt(3, rows[i].getValueAt(0));
							propertyRow.flush();
							System.out.println(WorkbenchLanguage.getText(_VAGE,_FINISHREGPROPERTY,new String[] {result}));
						 } 
					}	
			}
		}
	}

	/**
	 * Return a workbench row that represents the bean in the first parameter.
	 * A new row is created if one does not exist.
	 * A new Group Instance row is created for a top level instance.
	 */
	 
	public TableRow createRow(Class cclass,String componentName,TableRow type, 
							  TableRow parentRow) throws WorkbenchException {
		System.out.println(WorkbenchLanguage.getText(_VAGE,_REGINSTANCE,new String[]{componentName,type.getValueAt(1)}));
		InstancesTable instancesTable=null;
		EntitiesTable  entitiesTable=null;
		GroupsInstancesTable groupsInstancesTable=null;
		GroupsTable groupsTable=null;
		TableRow		groupsRow = null;

		instancesTable= (InstancesTable)(wks.getTable("INSTANCES"));
		entitiesTable=(EntitiesTable)(wks.getTable("ENTITIES"));
		groupsInstancesTable = (GroupsInstancesTable)(wks.getTable("GROUPS_INSTANCES"));
		groupsTable = (GroupsTable)(wks.getTable("GROUPS"));

		TableRow    instanceRow = null;
		String[]    primaryKeys=null;
		Clause        clause = null;
		TableRow[]  rows;

		primaryKeys = new String[instancesTable.getColumns().length];
		
		
		//look for the instance by component name and entity code
		clause = new DefaultClause(instancesTable);
		// Instances are matched by component name (column 1) and entity code (column 6).
		clause.addCondition(new Condition(instancesTable, 1, "=", componentName));
		clause.addCondition(new Condition(instancesTable, 6,"=", type.getValueAt(0)));
		// never try to create top level objects for aggregated parts
		boolean isAggregatedPart;
		// True only for an entity whose column 9 is "N" when no parent is given. Since that case
		// throws, isAggregatedPart is always false after this check.
		isAggregatedPart = type.getValueAt(9).equals("N") &&  parentRow == null;

		if (isAggregatedPart) {
			String errorMsg = WorkbenchLanguage.getText(_VAGE,_ERROR4);
			throw new WorkbenchException(errorMsg);
		}

	
		// A top-level lookup requires an empty parent code (column 7). A child is searched only
		// among the parent's related rows through relation 1, with the same clause.
		if (parentRow == null) {
			// top level call
			clause.addCondition(new Condition(instancesTable, 7, " is null ", null));
			rows = instancesTable.retrieveAll(clause,null);
		}else
			rows = parentRow.getRelated(1,clause,null);


		// More than one match throws an exception that carries no message.
		if (rows.length > 1){
			throw new WorkbenchException();
		}else if (rows.length == 1){
				//Instance exists
				instanceRow = rows[0];
				// An existing child row is reused unchanged; only a top-level row is versioned,
				// deleted and recreated.
				if (parentRow == null) {
					//If top level then do version work
					TableRow[] groups = instanceRow.getRelated(0,null,null);
					// The top-level instance must belong to exactly one group, reached through
					// relation 0.
					if (groups.length!=1){
						String errorMsg = WorkbenchLanguage.getText(_VAGE,_ERROR5);
						throw new WorkbenchException(errorMsg);
					}
					primaryKeys = new String[1];
					primaryKeys[0] = groups[0].getValueAt(0);
					// The existing group is kept so that the recreated instance is linked back to
					// it rather than to the import group.
					groupsRow= groupsTable.retrieveByPk(primaryKeys);
					if (!instanceRow.isVersioned()) {
						ViewRegVersionDialog dialog = new ViewRegVersionDialog(instanceRow,repository);
						dialog.setTitle(WorkbenchLanguage.getText(_VAGE,_VERDIATIT));
                        dialog.setVisible(true);
						// If the dialog ends with neither an update nor an acceptance, both
						// repositories are rolled back and disconnected and the JVM is terminated.
						if (!dialog.update()&& !dialog.accepted()) {
                       	    repository.rollback();
                       	    wks.rollback();
                       	    repository.disconnect();
                       	    wks.disconnect();
                           	System.exit(0); // shutdown
                        }
						if (dialog.accepted()) {
							// The accepted result becomes the version name, and the versioned row
							// replaces instanceRow and is committed at once.
							instanceRow = instanceRow.version((String)(dialog.getResult()), repository);
							repository.commit();
						}
					}
				
					// Cascade delete existing instance
					instanceRow.deleteCascade();
					instanceRow = instanceRow.duplicate().createOpenEdition();
					instanceRow.setValueAt(9, instancesTable.getRepository().getUserCode());
					instanceRow.setValueAt(16, "N");
					instanceRow.flush();
				}  

		}else{
			//no instance with this name, create one
			instanceRow = new DefaultTableRow(instancesTable);
			instanceRow.setValueAt( 0, instancesTable.getUniqueValue());
			instanceRow.setValueAt( 1, componentName); // component_name

			// The component type comes from the entity's column 7, or from the bean's class name
			// when that column is null.
			if (type.getValueAt(7)==null)
				instanceRow.setValueAt ( 2, cclass.getName());
			else
				instanceRow.setValueAt ( 2, type.getValueAt(7)); // component_type

			instanceRow.setValueAt ( 3, type.getValueAt(13)); // component_version

			instanceRow.setValueAt ( 4, type.getValueAt(8));  // design_identifier
       			instanceRow.setValueAt ( 5, instancesTable.getDefaultVersion());   // version code
			instanceRow.setValueAt ( 6, type.getValueAt(0)); // entity_code
		
			if (parentRow != null) instanceRow.setValueAt ( 7, parentRow.getValueAt(0)); // parent code
			
			instanceRow.setValueAt ( 8, null );                 // partition code
			instanceRow.setValueAt ( 13, "Y"); // Return Type		
			instanceRow.setValueAt ( 14, type.getValueAt(3)); // instance type
			String fullPath;
			fullPath = componentName;
			// For example, parent path "frame1" and name "ok" give "frame1.ok"; a top-level
			// instance's path is just its name.
			if (parentRow !=null)  fullPath = new StringBuffer().append(parentRow.getValueAt(15)).append(".").append(fullPath).toString();

			instanceRow.setValueAt ( 15, fullPath ); // Full Path

			instanceRow.setValueAt ( 9, instancesTable.getRepository().getUserCode()); // Modifier
			instanceRow.setValueAt ( 16, "N");

			instanceRow.flush();
		}

		// Create a GroupInstancesRow if we have a top level class
		if (parentRow == null && !isAggregatedPart) {
			// groupsRow is set only when an existing top-level instance was found. A new top-level
			// instance goes into the import group, which is created if missing.
			if (groupsRow == null) groupsRow = createGroup(importGroup);
			TableRow groupsInstancesRow = new DefaultTableRow(groupsInstancesTable);
			groupsInstancesRow.setValueAt(0, groupsRow.getValueAt(0));
			groupsInstancesRow.setValueAt(1, instanceRow.getValueAt(0));
			groupsInstancesRow.flush();
		}
		boolean needSet = false;
		// The in-error column is set to "P", and the row is flushed with triggers switched off.
		// Triggers are switched back on only if they were active before.
		instanceRow.setValueAt(((Errorable)instancesTable).getInErrorColumn(),"P");
		if (instancesTable.areTriggersActive()) {
			instancesTable.setTriggersState(false);
			needSet = true;
		}

		// flush with the triggers switched off
		instanceRow.flush();
		if (needSet) instancesTable.setTriggersState(true);
	
		return instanceRow;
	}

	/**
	 * Get the group defined by the groupName parameter.
	 * Return null if no such group exists.
	 */
	public TableRow getGroupByName(String groupName) throws WorkbenchException {
		GroupsTable groupsTable;
		TableRow[] groupsRows;
		groupsTable= (GroupsTable)(wks.getTable("GROUPS"));

		Clause clause = new DefaultClause(groupsTable);
		clause.addCondition(new Condition(groupsTable, 1, "=", groupName));
			groupsRows = groupsTable.retrieveAll(clause, null);

		if (groupsRows.length == 0)
			return null;
		if (groupsRows.length == 1)
			return groupsRows[0];
		// Two or more groups with the same name are treated as a fatal inconsistency.
		String errorMsg=WorkbenchLanguage.getText(_VAGE,_ERROR6,new String[]{groupName});
		throw new WorkbenchException(errorMsg);
	}

	/**
	 * Walks up the class hierarchy until exactly one entity has that class name in column 6. For
	 * example, MyButton extends JButton resolves to JButton's entity if only JButton is
	 * registered. More than one match throws. If no class matches, the lookup runs past Object,
	 * getSuperclass returns null, and getName throws a NullPointerException.
	 */
	public TableRow getType(Class cclass)throws Exception{
		Clause            clause;
		EntitiesTable entitiesTable;
		Class                 currClass;
		String                 currClassName;
		TableRow[]             rows = null;

		currClass = cclass;
		currClassName = cclass.getName();
		entitiesTable = (EntitiesTable)(wks.getTable("ENTITIES"));

		while (rows == null || rows.length == 0){
			clause = new DefaultClause(entitiesTable);
			clause.addCondition(new Condition(entitiesTable, 6, "=", currClassName));
			rows = entitiesTable.retrieveAll(clause, null);

			if (rows.length == 1)
				return (rows[0]);
			else if (rows.length > 1)
				     throw new Exception(WorkbenchLanguage.getText(_VAGE,_ERROR7));
					 else{
						currClass = currClass.getSuperclass();
						currClassName = currClass.getName();
					 }
		}
		return null;
	}

	/**
	 * Call order is getType, then createRow, then createProperties, then the children. A child is
	 * registered under its getName(). Any exception, including one from a child, adds an error8
	 * message and is thrown again. A failure two levels down therefore leaves three messages, one
	 * each for the child, its parent and the root.
	 */
	public Vector introspector( Object component, String compName, TableRow parentRow) throws Exception{
		TableRow instance;
		Class cclass=null;
		try{
		 importGroup = WorkbenchSettings.getProperty(_VAGE,_IMPORTGROUP);

		// Class introspect for component
		cclass = component.getClass();

		// get the type of the component
		TableRow type=getType(cclass);

		// create a row in instances table to represent this object
		instance=createRow(cclass,compName,type, parentRow);

		
		// create the properties for this object
		createProperties(component, instance, type);

		// get the composition of this object. if empty, then get out
		if (!isComposed(type)) return errors; 

		// check if instance is a container
		if (component instanceof Container) {
			if (component instanceof javax.swing.JScrollPane) // the components of a scroll pane are in its viewport
			for (int z=0; z<((javax.swing.JScrollPane)component).getViewport().getComponentCount(); z++) {
				introspector(((javax.swing.JScrollPane)component).getViewport().getComponent(z), 
							 ((javax.swing.JScrollPane)component).getViewport().getComponent(z).getName(), 
																				 instance);
			}  
			else
			for (int z=0; z<((Container)component).getComponentCount(); z++) {
			introspector(((Container)component).getComponent(z), ((Container)component).getComponent(z).getName(), instance);
			}  
		}
		} catch (Exception e){
			String errorMsg = WorkbenchLanguage.getText(_VAGE,_ERROR8,new String[]{compName});
			errors.addElement(errorMsg);
			e.printStackTrace();
			throw (e);
		}
		return errors;
	}

	/**
	 * True when the entity, counting inherited composition, has at least one composition entry.
	 */
	public boolean isComposed(TableRow type) throws WorkbenchException{
		try{
			EntitiesTable entities;
			entities=(EntitiesTable)(type.getTable());
			if (entities.getInheritedComposition(type).length > 0) return true;
			else return false;
		}catch(WorkbenchException we){
			throw we;
		}
	}

	/**
	 * Needed only when createRow versions an existing top-level instance.
	 */
	public void setRepository(Repository repository){
		this.repository=repository;
	}

	public void setWorkbenchSettings(WorkbenchSettings settings){
		this.settings=settings;
	}

	public void setWorkspace(Repository wks){
		this.wks=wks;
	}

}
