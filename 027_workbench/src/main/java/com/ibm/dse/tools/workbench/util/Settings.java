package com.ibm.dse.tools.workbench.util;

import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.ParseException;
import com.ibm.dse.tools.workbench.base.PropertiesTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.TypeValidator;
import com.ibm.dse.tools.workbench.base.WBInvalidArgumentException;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.gui.ConnectDialog;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  This class is responsible for giving needed information for other windows as
 *  Context list, Operation list, Format list and Properties list.
 */
public final class Settings {
	private final static String COPYRIGHT =
		"Licensed Materials - Property of IBM "
			+ "5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * Every public lookup checks this flag first and calls initialize lazily. Nothing in this
	 * class clears the flag or the caches below, so they live until the class is unloaded.
	 */
	private static boolean initialized = false;
	private static boolean initializedForOperation = false;
	private static Hashtable propertiesValues = null;
	/**
	 * Maps a context name (the value of its "id" property) to its instance code (column 0). It is
	 * built once by getContextList and reused by every context-based lookup.
	 */
	private static Hashtable contextList = null;
	private static Hashtable operationList = null;
	private static Repository wks = null;
	private static InstancesTable instancesTable = null;
	private static EntitiesTable entitiesTable = null;
	private static Hashtable formatList = null;
	private static String kCollEntityCode = null;
	private static TableRow iCollEntityRow = null;
	private static TableRow iCollDescriptorEntityRow=null;

	private static String dataFieldEntityCode = null;
	private static String refkCollEntityCode = null;
	private static String refDataEntityCode = null;
	private static String refTypeEntityCode = null;
	/**
	 * These sets are filled by initialize and checked with contains to classify an instance by its
	 * entity code (column 6).
	 */
	private static Vector kCollEntitiesCode = new Vector();
	private static Vector iCollEntitiesCode = new Vector();
	private static Vector dataFieldsEntitiesCode = new Vector();
	private static Vector kCollDescriptorEntitiesCode = new Vector();
	private static Vector iCollDescriptorEntitiesCode = new Vector();
	private static Vector dataFieldsDescriptorEntitiesCode = new Vector();

	/**
	 * These are the attribute names whose values getPathByAttributes uses to build an instance's
	 * dotted path.
	 */
	private static String[] attributes = new String[] { "id", "refId" };

	private static Vector operationEntitesCodes = new Vector();
	private static Vector contextEntitesCodes = new Vector();
	private static Vector formatEntitesCodes = new Vector();

	private static void noop() {
	}
	/**
	 *  Adds the codes of the named entity and of all its sub-entities to the vector
	 *
	 *@param  knExpecifiedCode  The entity name to search for
	 *@param  v                 The vector to fill
	 */
	private static void getAllInherited(Vector v, String knExpecifiedCode) {
		try {
			// The entity table to search in
			DefaultClause dfC = new DefaultClause(entitiesTable);
			// The entity name to search
			dfC.addCondition(
				new Condition(entitiesTable, 1, "=", knExpecifiedCode));
			// The result
			TableRow[] result = entitiesTable.retrieveAll(dfC, null);
			if (result.length > 0) {
				// retrieve the inner entities
				TableRow[] dataDesc = entitiesTable.getSubEntitiesTree(result[0]);
				for (int x = 0; x < dataDesc.length; x++) {
					// retrieve the entity codes
					v.addElement(dataDesc[x].getValueAt(0));
				}
				// final validation
				v.trimToSize();
			}
		} catch (Exception e) {
			// trace the error
			e.printStackTrace();
		}
	}

	/**
	 *  Given a context name returns a inner composed element names of that
	 *  context
	 *
	 *@param  context  The name of the context to search for.
	 *@return          A String array with all the elmement names
	 */
	public static String[] getComposedDataNamesContext(String context) {
		Vector result = new Vector();
		// Check the initialization
		if (!initialized) {
			initialize();
		}
		// Check if the is a context list, else construct one
		if (contextList == null) {
			getContextList();
		}
		// Obtain the context code from the name
		String contextCode = (String) contextList.get(context);
		// An unknown context gives null here, whereas the indexed, keyed and simple variants give
		// an empty array.
		if (contextCode == null) {
			// A code was not found
			return null;
		} else {
			try {
				/* search the data for the context and all its parents. If some inner descriptors coincide in names both
				 * are kept
				 */
				boolean hasParent = true;
				// The loop walks up the "parent" reference chain and collects each level's names.
				// It ends only when a context has no parent, so the chain must not loop back on
				// itself. Names that repeat across levels are all kept.
				while (hasParent) {
					result.addAll(getComposedDataNamesContextParent(contextCode));
					TableRow inst =
						instancesTable.retrieveByPk(new String[] { contextCode });
					// retrieve the parent
					TableRow parent = instancesTable.findReference(inst, "parent");
					if (parent == null) {
						// If not parent ends
						hasParent = false;
					} else {
						contextCode = parent.getValueAt(0);
					}
				}
			} catch (Exception e) {
				// Any failure while walking the chain discards everything collected so far. The
				// indexed, keyed and simple variants instead keep their partial results.
				return new String[0];
			}
		}
		//return the Descriptors
		if (result != null) {
			String[] resultsRow = new String[result.size()];
			for (int x = 0; x < result.size(); x++) {
				resultsRow[x] = (String) result.elementAt(x);
			}
			Arrays.sort(resultsRow);
			return resultsRow;
		} else {
			return new String[0];
		}

	}
	/**
	 *  Taking a context code returns the composed element names of that context
	 *
	 *@param  contextCode  The context code for searching
	 *@return              A Vector that have the components on it but if no
	 *      candidate the vector is empty
	 */
	private static Vector getComposedDataNamesContextParent(String contextCode) {
// Taking a context code returns the context data and names

		Vector result = null;
		// Check for global initialization
		if (!initialized) {
			initialize();
		}
		//Check if there is a context list else create one
		if (contextList == null) {
			getContextList();
		}
		try {
			//Create the result
			result = new Vector();
			// Search for the context inners
			DefaultClause back = new DefaultClause(instancesTable);
			back.addCondition(
				new Condition(
					instancesTable,
					6,
					"=",
					refkCollEntityCode));
			back.addCondition(
				new Condition(instancesTable, 7, "=", contextCode));
			TableRow collectionInstance = null;
			//Retrieve all the instances for the context
			TableRow instances[] = instancesTable.retrieveAll(back, null);
			// Column 6 holds an instance's entity code. Column 7 must equal the context code. A
			// match means the context points at a keyed collection through its "refId" reference.
			if (instances.length > 0) {
				// The context references a keyed collection
				// refId Row
				TableRow subContext =
					instancesTable.findReference(instances[0], "refId");
				TableRow[] properties;
				TableRow[] attrEntity;
				// The name descriptor default name
				String dataNameDescriptor;
				dataNameDescriptor = "";
				String idAttributeName = "";
				//Retrieve the properties of the context
				properties = instancesTable.getProperties(subContext);
				//Retrieve the attributes of the entities
				attrEntity = entitiesTable.getAttributesList(entitiesTable.retrieveByPk(new String[]{subContext.getValueAt(6)}));
				// The entity attribute named "id" (column 2) is located by its code (column 0).
				// The property whose attribute code (column 3) equals that code carries the
				// collection's name in column 1. If either is missing, the name stays "".
				for (int x = 0; x < attrEntity.length; x++) {
					//Retrieve the name of the Descriptor atribute in order to have the name of the descriptor
					if (attrEntity[x].getValueAt(2).equals("id")) {
						idAttributeName = attrEntity[x].getValueAt(0);
						break;
					}
				}
				for (int x = 0; x < properties.length; x++) {
					if (properties[x].getValueAt(3).equals(idAttributeName)) {
						dataNameDescriptor = properties[x].getValueAt(1);
						break;
					}
				}
				// Add the context Name
				result.addElement(dataNameDescriptor);
				//Get the inner elements of the context
				result.addAll(getInnerComposedElements(subContext.getValueAt(0)));
				for (int x = 0; x < result.size(); x++) {
					// remove the first element of the string -> the context name
					result.setElementAt(getFirstString((String) result.elementAt(x), dataNameDescriptor), x);
				}
			} else {
				// check if this is the root, so get the type
				DefaultClause dfC = new DefaultClause(instancesTable);
				//Check if the referenced objects are "types" not contexts
				dfC.addCondition(
					new Condition(
						instancesTable,
						6,
						"=",
						refTypeEntityCode));
				//Retrieve
				dfC.addCondition(new Condition(instancesTable, 7, "=", contextCode));
				collectionInstance = null;
				// Launch the query
				instances = instancesTable.retrieveAll(dfC, null);
				// Column 1 of the referenced type instance is the prefix stripped from every
				// collected path.
				if (instances.length > 0) {
					collectionInstance = instancesTable.findReference(instances[0], "refId");
					// get the type Name
					result.addElement(
						instancesTable.getPathByAttributes(collectionInstance, attributes));
					result.addAll(
						getTypedInnerComposedElements(collectionInstance.getValueAt(0)));
				}
				// When no type reference matched, result is still empty here, so this loop never
				// reaches collectionInstance while it is null.
				for (int x = 0; x < result.size(); x++) {
					// remove the first element of the string -> the context name
					result.setElementAt(
						getFirstString((String) result.elementAt(x), collectionInstance.getValueAt(1)),
						x);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 *  Returns all the inner elements of an operation but in fact returns the
	 *  context that element has asigned.
	 *
	 *@param  operationName  The name of the operation
	 *@return                A Vector with the Inner elements from the
	 *      operation
	 */
	public static String[] getComposedDataNamesOperation(String operationName) {
		// Taking the operation context
		String context = getContextFromOperation(operationName);
		// Obtain all the elements o fthe context referenced
		if (context == null) {
			return null;
		} else {
			return getComposedDataNamesContext(context);
		}
	}
	/**
	 *  Find the context that the operation has assigned
	 *
	 *@param  operationName  The name of the operation
	 *@return                The Name of the context assigned, null if the
	 *      operation is not found
	 */
	private static String getContextFromOperation(String operationName) {
		TableRow row = null;
		// Check the operation list if it is not  create one
		if (operationList == null) {
			getOperationList();
		}
		// This needs operationList, which getOperationList builds after making sure initialize has
		// run.
		String operationCode = (String) operationList.get(operationName);
		if (operationCode == null) {
			return null;
		} else {
			try {
				row =
					instancesTable.retrieveByPk(new String[] { operationCode });
				row = instancesTable.findReference(row, "operationContext");
			} catch (Exception e) {
				e.printStackTrace();
				// The empty string passes the callers' null checks. It then acts as a context name
				// that is usually absent from contextList, so the lookup reaches the "not found"
				// branch.
				return "";
			}
		}
		// This line sits outside the try, so a failure here goes to the caller instead of
		// returning "". Column 1 of the "operationContext" row is the context name.
		return row.getValueAt(1);
	}
	/**
	 *  Return the list of context names
	 *
	 *@return    A sorted String[] with the context names, null if there are none
	 */
	public static String[] getContextList() {
		// Check for the initialization
		if (!initialized) {
			initialize();
		}
		// Check if there is a context list to return else creates a new one
		if (contextList == null) {
			contextList = new Hashtable();
			try {
				TableRow[] contextsInstances;
				//Find in the EntitieContexts List
				DefaultClause dfC = new DefaultClause(instancesTable);
				int[] order;
				for (int x = 0; x < contextEntitesCodes.size(); x++) {
					dfC = new DefaultClause(instancesTable);
					dfC.addCondition(
						new Condition(
							instancesTable,
							6,
							"=",
							(String) contextEntitesCodes.elementAt(x)));
					order = new int[] { 1 };
					//  Retrieve in order by name
					contextsInstances = instancesTable.retrieveAll(dfC, order);
					if (contextsInstances != null) {
						for (int y = 0; y < contextsInstances.length; y++) {
							// Hashtable rejects null keys. A context row with no matching "id"
							// property makes getIdFromTableRow return null, and that row is
							// left out of the list.
							String contextId = getIdFromTableRow(contextsInstances[y]);
							if (contextId != null) {
								contextList.put(
									contextId,
									contextsInstances[y].getValueAt(0));
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace(System.err);
			}
		}
		if (contextList == null) {
			return new String[0];
		} else {
			String[] results = new String[contextList.size()];
			Enumeration e = contextList.keys();
			int i = 0;
			//Copy nmes into a string and return it
			while (e.hasMoreElements()) {
				results[i] = (String) e.nextElement();
				i++;
			}
			// An empty context list gives null here, while the format and operation lists give an
			// empty array. Callers of this method must check for null.
			if (results.length == 0) {
				return null;
			} else {
				Arrays.sort(results);
				return results;
			}
		}
	}
	/**
	 *  Removes the given prefix followed by a dot from the start of the string
	 *
	 *@param  name1  The complete string
	 *@param  name2  The prefix to remove
	 *@return        The result
	 */
	private static String getFirstString(String name1, String name2) {

		// The prefix counts only when a dot follows it. With prefix "ctx", "ctx.a.b" becomes
		// "a.b", while "ctxa.b" and "ctx" are returned unchanged.
		if (name1.startsWith(name2 + '.')) {
			return name1.substring(name2.length() + 1);
		}
		return name1;
	}

	/**
	 *  Returns the list of format names
	 *
	 *@return    The formatList value
	 */
	public static String[] getFormatList() {
		// Check for initialization
		if (!initialized) {
			initialize();
		}
		// Check the format list
		if (formatList == null) {
			formatList = new Hashtable();
			try {
				TableRow[] contextsInstances;
				// Take the format list
				DefaultClause dfC = new DefaultClause(instancesTable);
				int[] order;
				for (int x = 0; x < formatEntitesCodes.size(); x++) {
					dfC = new DefaultClause(instancesTable);
					dfC.addCondition(
						new Condition(
							instancesTable,
							6,
							"=",
							(String) formatEntitesCodes.elementAt(x)));
					// Like operations, only formats with a null column 7 are listed.
					dfC.addCondition(
						new Condition(
							instancesTable,
							7,
							" is null ",
							null));
					order = new int[] { 1 };
					//Fill by name
					contextsInstances = instancesTable.retrieveAll(dfC, order);
					if (contextsInstances != null) {
						for (int y = 0; y < contextsInstances.length; y++) {
							String formatId = getIdFromTableRow(contextsInstances[y]);
							if (formatId != null)
								formatList.put(
									formatId,
									contextsInstances[y].getValueAt(0));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace(System.err);
				// The partly filled formatList stays cached after this return and is what later
				// calls see.
				return new String[0];
			}

		}
		String[] results = new String[formatList.size()];
		Enumeration e = formatList.keys();
		int i = 0;
		//Copy into a format
		while (e.hasMoreElements()) {
			results[i] = (String) e.nextElement();
			i++;
		}
		// return the results
		if (results.length == 0) {
			return new String[0];
		} else {
			Arrays.sort(results);
			return results;
		}
	}

	/**
	 *  Returns the value of the id attribute of an instance row
	 *
	 *@param  r          The tabelRow to get  the id from the table
	 *@return            A string with the Key
	 */
	private static String getIdFromTableRow(TableRow r) {
		// This returns the value of the property that fills the row's "id" attribute, or null when
		// the entity has no "id" attribute, no such property exists, or a lookup fails.
		try {
			TableRow[] properties;
			TableRow[] attrEntity;
			int x;
			String nameDescriptor;
			// return values property
			properties = instancesTable.getProperties(r);
			// get the attrs of the entity
			attrEntity = entitiesTable.getAttributesList(entitiesTable.retrieveByPk(new String[]{r.getValueAt(6)}));
			nameDescriptor = "";
			for (x = 0; x < attrEntity.length; x++) {
				// the id attr
				if (attrEntity[x].getValueAt(2).equals("id")) {
					nameDescriptor = attrEntity[x].getValueAt(0);
					break;
				}
			}
			for (x = 0; x < properties.length; x++) {
				// PROPERTIEStab
				if (properties[x].getValueAt(3).equals(nameDescriptor)) {
					return properties[x].getValueAt(1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 *  Return from the inner element of an "indexed" kind of element
	 *
	 *@param  elementname  The (possibly qualified) name of the indexed element
	 *@param  context      The name of the context
	 *@return              A set of values for the inner Names of the Context Names
	 */
	public static String[] getIndexedColumnsFromContext(String elementname, String context) 
	{
		// The full dotted name is kept for matching against context paths, while only its last
		// segment is used to find the element's name property.
		String nameToSearch=elementname;	
		// if it's a fully qualified name, extract the name
		elementname = getLastString(elementname);
		// Check for global initialization
		if (!initialized) {
			initialize();
		}
		try {
			String dataNameDescriptor="";
			TableRow[] attrEntity  = entitiesTable.getAttributesList(iCollEntityRow);
			for (int i = 0; i < attrEntity.length; i++) 
			{
				//Retrieve the name of the Descriptor atribute in order to have the name of the descriptor
				if (attrEntity[i].getValueAt(2).equals("id")) {
					// get the descriptor name
					dataNameDescriptor = attrEntity[i].getValueAt(0);
					break;
				}
			}
			// This searches PROPERTIES for a row whose attribute is the indexed collection's "id"
			// attribute and whose value is the element name. Column 2 of a match is the owning
			// instance code. If iCollEntityRow was never found at start-up, the failure lands in
			// the catch and gives an empty array.
			PropertiesTable table = (PropertiesTable)wks.getTable("PROPERTIES");
			DefaultClause dfC = new DefaultClause(table);
			dfC.addCondition(
				new Condition(
						table,
						3,
						"=",
					dataNameDescriptor));
			dfC.addCondition(
				new Condition(
					table,
					1,
					"=",
					elementname));
			// get the name of the element with the type
			TableRow[] result=table.retrieveAll(dfC,null);
			// No indexed collection has that name, so the same search is repeated with the indexed
			// collection descriptor's "id" attribute. A descriptor's column names come from its
			// "refType" type, not from the context.
			if (result.length<1)
			{
				// it's not an iCollection
				// it's the attribute decriptor
				attrEntity  =entitiesTable.getAttributesList(iCollDescriptorEntityRow);
				for (int i = 0; i < attrEntity.length; i++) 
				{
					//Retrieve the name of the Descriptor atribute in order to have the name of the descriptor
					if (attrEntity[i].getValueAt(2).equals("id")) {
						// get the descriptor name
						dataNameDescriptor = attrEntity[i].getValueAt(0);
						break;
					}
				}
				dfC=new DefaultClause(table);
				dfC.addCondition(
					new Condition(
							table,
							3,
							"=",
						dataNameDescriptor));
				dfC.addCondition(
						new Condition(
							table,
							1,
							"=",
							elementname));
				// get the value
				result=table.retrieveAll(dfC,null);
				if (result.length<1)
				{
					// no results
					return new String[0];	
				}
				else
				{
					// look for the descriptor name to have the descriptor structure
					String c=result[0].getValueAt(2);	
					TableRow d = instancesTable.retrieveByPk(new String[]{c});
					// get type 
					TableRow tp=instancesTable.findReference(d,"refType");
					// take the inner names
					Vector elements=getTypedInnerElementsForIndexedDescriptor(tp.getValueAt(0)); 
					// copy them into the result
					String[] names=new String[elements.size()];
					elements.copyInto(names);
					return names;
					
				}
					 
			}
			else
			{
				String c=result[0].getValueAt(2);	
				TableRow d = instancesTable.retrieveByPk(new String[]{c});
				if (d!=null)
				{
					// take all the elements simple and complex into the same vector
					String[] elements=getSimpleDataNamesContext(context);
					int index;
					//Create the result
					Vector v=new Vector();
					String onlyName="";
					// we have to look for the elements into the values collected above
					for (int i=0;i<elements.length;i++)
					{
						onlyName=getTheColumnName(elements[i],nameToSearch);
						if (!onlyName.equals("")) v.add(onlyName);
					}
					String[] finalResult=new String[v.size()];
					v.toArray(finalResult);
					
					for(int i=0;i<finalResult.length;i++)
					{
					    // remove the first "order" name
					    index=finalResult[i].indexOf(".");
					    // This removes one more leading segment. Continuing the example, "sub.col"
					    // becomes "col". A name with no dot is kept whole, since indexOf returns
					    // -1 and substring(0) is the full string.
					    finalResult[i]=finalResult[i].substring(index+1);
					    
					}
					return finalResult;
				}
			}		
		}
		catch (Exception e) 
		{
			return new String[0];
		}
		// This is reached when the matched instance code has no row.
		return new String[0];
	}	 
		

	/**
	 *  Returns all the inner columns added in the operation. This is in order to
	 *  have a mechanism that translate an operation into a context.
	 *
	 *@param  elementName   The name of the indexed element to look for
	 *@param  operationName The name of the operation
	 *@return               The result Values of the operation inners elements
	 */
	public static String[] getIndexedColumnsFromOperation(String elementName,
		String operationName) {
		// A null context from an unknown operation is passed on unchanged, and
		// getIndexedColumnsFromContext absorbs it.
		String context = getContextFromOperation(operationName);
		return getIndexedColumnsFromContext(elementName, context);
	}
	/**
	 *  Given a context name returns a inner indexed element names of that context
	 *
	 *@param  context  The name of the context to search for.
	 *@return          A String array with all the element names
	 */
	public static String[] getIndexedDataNamesContext(String context) {
		Vector result = new Vector();
		// Check the global initialization
		if (!initialized) {
			initialize();
		}
		// Check if there is a context list 
		if (contextList == null) {
			getContextList();
		}
		// Get the context code
		String contextCode = (String) contextList.get(context);
		if (contextCode == null) {
			return new String[0];
		} else {
			try {
				// Search for all inner names
				boolean hasParent = true;
				while (hasParent) {
					result.addAll(getIndexedDataNamesContextParent(contextCode));
					TableRow inst =
						instancesTable.retrieveByPk(new String[] { contextCode });
					TableRow parent = instancesTable.findReference(inst, "parent");
					if (parent == null) {
						hasParent = false;
					} else {
						contextCode = parent.getValueAt(0);
					}
				}
			} catch (Exception e) {
				// Partial results collected before the failure are still sorted and returned.
				e.printStackTrace();
			}
		}
		if (result != null) {
			String[] resultsRow = new String[result.size()];
			for (int x = 0; x < result.size(); x++) {
				resultsRow[x] = (String) result.elementAt(x);
			}
			Arrays.sort(resultsRow);
			return resultsRow;
		} else {
			return new String[0];
		}

	}
	/**
	 *  Taking a context code returns the indexed element names of that context
	 *
	 *@param  contextCode  The context code for searching
	 *@return              A Vector that have the components on it but if no
	 *      candidate the vector is empty
	 */
	private static Vector getIndexedDataNamesContextParent(String contextCode) {
		Vector result = null;
		// Check for global initialization
		if (!initialized) {
			initialize();
		}
		// Check for the result
		if (contextList == null) {
			getContextList();
		}
		try {
			//Create the result
			result = new Vector();
			//Match the inner elements
			DefaultClause back = new DefaultClause(instancesTable);
			back.addCondition(
				new Condition(
					instancesTable,
					6,
					"=",
					refkCollEntityCode));
			back.addCondition(
				new Condition(instancesTable, 7, "=", contextCode));
			TableRow collectionInstance = null;
			// Do the quey
			TableRow instances[] = instancesTable.retrieveAll(back, null);
			if (instances.length > 0) {
				// For this context is a Keyed collection
				// refId Row
				TableRow subContext =
					instancesTable.findReference(instances[0], "refId");
				TableRow[] properties;
				TableRow[] attrEntity;
				// Id atrr
				String dataNameDescriptor;
				dataNameDescriptor = "";
				String idAttributeName = "";
				// Get the property list table
				properties = instancesTable.getProperties(subContext);
					//Attributes list
				attrEntity = entitiesTable.getAttributesList(entitiesTable.retrieveByPk(new String[]{subContext.getValueAt(6)}));
				for (int x = 0; x < attrEntity.length; x++) {
					//Retrieve the name of the Descriptor atribute in order to have the name of the descriptor
					if (attrEntity[x].getValueAt(2).equals("id")) {
						idAttributeName = attrEntity[x].getValueAt(0);
						break;
					}
				}
				for (int x = 0; x < properties.length; x++) {
					if (properties[x].getValueAt(3).equals(idAttributeName)) {
						dataNameDescriptor = properties[x].getValueAt(1);
						break;
					}
				}
				result.addAll(getInnerIndexedElements(subContext.getValueAt(0)));
				for (int x = 0; x < result.size(); x++) {
					// remove the first element of the string -> the context name
					result.setElementAt(getFirstString((String) result.elementAt(x), dataNameDescriptor), x);
				}
			} else {
				//Do the lookup for descriptor type
				DefaultClause dfC = new DefaultClause(instancesTable);
				dfC.addCondition(
					new Condition(
						instancesTable,
						6,
						"=",
						refTypeEntityCode));
				dfC.addCondition(
					new Condition(instancesTable, 7, "=", contextCode));
				collectionInstance = null;
				// do the query
				instances = instancesTable.retrieveAll(dfC, null);
				if (instances.length > 0) {
					collectionInstance = instancesTable.findReference(instances[0], "refId");
					result.addAll(
						getTypedInnerIndexedElements(collectionInstance.getValueAt(0)));
				}
				for (int x = 0; x < result.size(); x++) {
					// remove the first element of the string -> the context name
					result.setElementAt(
						getFirstString((String) result.elementAt(x), collectionInstance.getValueAt(1)),
						x);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 *  Returns all the inner elements of an operation but in fact returns the
	 *  context that element has asigned.
	 *
	 *@param  operationName  The name of the operation
	 *@return                A Vector with the Inner indexed elements into the
	 *      operation
	 */
	public static String[] getIndexedDataNamesOperation(String operationName) {
		// Taking the context
		String context = getContextFromOperation(operationName);
		// Get the values
		if (context == null) {
			return new String[0];
		} else {
			return getIndexedDataNamesContext(context);
		}
	}

	/**
	 *  Given a context code returns all the composed inner elements taking the
	 *  context code.
	 *
	 *@param  code  The context code to search for.
	 *@return       a Vector object with all the elementes from the current
	 *      context.
	 */
	private static Vector getInnerComposedElements(String code) {
		if (!initialized) {
			initialize();
		}
		try {
			DefaultClause dfC = new DefaultClause(instancesTable);
			// Column 14 equal to "data" limits the related rows to data elements. getRelated(1,
			// ...) returns the children of the collection instance.
			dfC.addCondition(
				new Condition(instancesTable, 14, "=", "data"));
			TableRow instanceCollection = instancesTable.retrieveByPk(new String[] { code });
			TableRow[] instancesElement =
				instanceCollection.getRelated(1, dfC, null);
			Vector result = new Vector();
			for (int x = 0; x < instancesElement.length; x++) {
				// Keyed and indexed collections are listed by path, and then their contents are
				// listed recursively. The recursion ends only when the collection nesting and
				// references do not cycle.
				if ((kCollEntitiesCode.contains(instancesElement[x].
					getValueAt(6)))
					|| (iCollEntitiesCode.contains(instancesElement[x].
						getValueAt(6)))) {
					// keyed or indexed collection: add it and its inner composed elements
					result.addElement(
						instancesTable.getPathByAttributes(instancesElement[x], attributes));
					result.addAll(
						getInnerComposedElements(instancesElement[x].getValueAt(0)));
				} else {
					//reference values
					if (instancesElement[x].getValueAt(6).trim().
						equals(refDataEntityCode)) {
						// A data reference counts only when it points at a keyed or indexed
						// collection. References to simple fields add nothing in the composed
						// listing.
						TableRow refToRoot =
							instancesTable.findReference(instancesElement[x], "refId");
						// check the root
						if ((kCollEntitiesCode.contains(refToRoot.getValueAt(6)))
							|| (iCollEntitiesCode.contains(refToRoot.getValueAt(6)))) {
							// referenced collection
							result.addElement(
								instanceCollection.getValueAt(15)
									+ "."
									+ instancesTable.getPathByAttributes(refToRoot, attributes));
							Vector innerInnerElements =
								getInnerComposedElements(refToRoot.getValueAt(0));
							for (int y = 0; y < innerInnerElements.size(); y++) {
								//Complex
								result.add(
									instancesTable.getPathByAttributes(instanceCollection,
									attributes)+ "."+(String)innerInnerElements.elementAt(y));
							}
						}
					}
				}
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		// A null return makes the caller's addAll throw, and that exception ends in the caller's
		// catch.
		return null;
	}

	/**
	 *  Given a context code returns all the simple inner elements taking the
	 *  context code.
	 *
	 *@param  code  The context code to search for.
	 *@return       a Vector object with all the elementes from the current
	 *      context.
	 */
	private static Vector getInnerElements(String code) {
		if (!initialized) {
			initialize();
		}
		try {
			DefaultClause dfC = new DefaultClause(instancesTable);
			dfC.addCondition(
				new Condition(instancesTable, 14, "=", "data"));
			TableRow instanceCollection = instancesTable.retrieveByPk(new String[] { code });
			TableRow[] instancesElement =
				instanceCollection.getRelated(1, dfC, null);
			Vector result = new Vector();
			// Collections are descended into but never listed themselves, so only simple data
			// fields end up in the result.
			for (int x = 0; x < instancesElement.length; x++) {
				if ((kCollEntitiesCode.contains(instancesElement[x].
					getValueAt(6)))
					|| (iCollEntitiesCode.contains(instancesElement[x].
						getValueAt(6)))) {
					// complex so keep going inner
					result.addAll(getInnerElements(instancesElement[x].getValueAt(0)));
				} else {
					//reference values
					if (instancesElement[x].getValueAt(6).trim().
						equals(refDataEntityCode)) {
						TableRow refToRoot =
							instancesTable.findReference(instancesElement[x], "refId");
						// check the root of the reference
						if ((kCollEntitiesCode.contains(refToRoot.getValueAt(6)))
							|| (iCollEntitiesCode.contains(refToRoot.getValueAt(6)))) {
							// But inner then in this case add the complex navigation
							Vector innerInnerElements =
								getInnerElements(refToRoot.getValueAt(0));
							for (int y = 0; y < innerInnerElements.size(); y++) {
								//Complex Elements
								result.add(
									instancesTable.getPathByAttributes(instanceCollection,
									attributes)+"."+(String)innerInnerElements.elementAt(y));
							}
						} else {
							// A reference to a simple field is listed under this collection's path
							// joined with the field's path.
							if (dataFieldsEntitiesCode.contains(
								refToRoot.getValueAt(6))) {
								// if simples add that value
								result.addElement(
									instancesTable.getPathByAttributes(instanceCollection, attributes)
										+ "."
										+ instancesTable.getPathByAttributes(refToRoot, attributes));
							}
						}
					} else {
						// valuesLeaf -> simples
						if (dataFieldsEntitiesCode.contains(
							instancesElement[x].getValueAt(6))) {
							//if simples add it
							result.addElement(
								instancesTable.getPathByAttributes(instancesElement[x], attributes));
						}
					}
				}
			}
			return result;
		} catch (Exception e) {
			// on excpetion dump the trace
			e.printStackTrace(System.err);
		}
		return null;
	}

	/**
	 *  Given a context code returns all indexed inner elements taking the context
	 *  code.
	 *
	 *@param  code  The context code to search for.
	 *@return       a Vector object with all the elementes from the current
	 *      context.
	 */
	private static Vector getInnerIndexedElements(String code) {
		if (!initialized) {
			initialize();
		}
		try {
			DefaultClause dfC = new DefaultClause(instancesTable);
			dfC.addCondition(
				new Condition(instancesTable, 14, "=", "data"));
			TableRow instanceCollection = instancesTable.retrieveByPk(new String[] { code });
			TableRow[] instancesElement =
				instanceCollection.getRelated(1, dfC, null);
			Vector result = new Vector();
			// Keyed collections are searched without being listed. Indexed collections are listed
			// and then searched as well.
			for (int x = 0; x < instancesElement.length; x++) {
				//check if an innerCollection
				if (kCollEntitiesCode.contains(instancesElement[x].
					getValueAt(6))) {
					// Do go on but in order to found index
					result.addAll(getInnerIndexedElements(instancesElement[x].getValueAt(0)));
				} else if (
					iCollEntitiesCode.contains(instancesElement[x].
						getValueAt(6))) {
					// Indexed ... then add it
					result.addElement(
						instancesTable.getPathByAttributes(instancesElement[x], attributes));
					result.addAll(getInnerIndexedElements(instancesElement[x].getValueAt(0)));
				} else {
					//Check for a reference
					if (instancesElement[x].getValueAt(6).trim().
						equals(refDataEntityCode)) {
						TableRow refToRoot =
							instancesTable.findReference(instancesElement[x], "refId");
						// get the collection Root type
						if (kCollEntitiesCode.contains(refToRoot.getValueAt(6))) {
							// referenced keyed collection: go on inside
							Vector innerInnerElements =
								getInnerIndexedElements(refToRoot.getValueAt(0));
							for (int y = 0; y < innerInnerElements.size(); y++) {
								//Complex Elements
								result.add(
									instancesTable.getPathByAttributes(instanceCollection, attributes)
										+ "."
										+ (String) innerInnerElements.elementAt(y));
							}
						} else if (
							iCollEntitiesCode.contains(refToRoot.getValueAt(6))) {
							//add the indexed element
							result.addElement(
								instanceCollection.getValueAt(15)
									+ "."
									+ instancesTable.getPathByAttributes(refToRoot, attributes));
							//get inners
							Vector innerInnerElements =
								getInnerIndexedElements(refToRoot.getValueAt(0));
							for (int y = 0; y < innerInnerElements.size(); y++) {
								//Complex Elements
								result.add(
									instancesTable.getPathByAttributes(instanceCollection, attributes)
										+ "."
										+ (String) innerInnerElements.elementAt(y));
							}
						}
					}
				}
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		return null;
	}
	/**
	 *  Given a context code returns all keyed collection inner elements.
	 *
	 *@param  code  The context code to search for.
	 *@return       a Vector object with all the elementes from keyed of the
	 *      current context.
	 */
	private static Vector getInnerKeyedElements(String code) {
		if (!initialized) {
			initialize();
		}
		try {
			DefaultClause dfC = new DefaultClause(instancesTable);
			dfC.addCondition(
				new Condition(instancesTable, 14, "=", "data"));
			TableRow instanceCollection = instancesTable.retrieveByPk(new String[] { code });
			TableRow[] instancesElement =
				instanceCollection.getRelated(1, dfC, null);
			Vector result = new Vector();
			// This mirrors the indexed search: keyed collections are listed and searched, while
			// indexed ones are only searched.
			for (int x = 0; x < instancesElement.length; x++) {
				if (kCollEntitiesCode.contains(instancesElement[x].
					getValueAt(6))) {
					// If keyed collection ... add it
					result.addElement(
						instancesTable.getPathByAttributes(instancesElement[x], attributes));
					result.addAll(getInnerKeyedElements(instancesElement[x].getValueAt(0)));
				} else if (
					iCollEntitiesCode.contains(instancesElement[x].
						getValueAt(6))) {
					// Indexed ... Do go inner
					result.addAll(getInnerKeyedElements(instancesElement[x].getValueAt(0)));
				} else {
					//Check for a reference
					if (instancesElement[x].getValueAt(6).trim().
						equals(refDataEntityCode)) {
						TableRow refToRoot =
							instancesTable.findReference(instancesElement[x], "refId");
						// get the collection Root type
						if (kCollEntitiesCode.contains(refToRoot.getValueAt(6))) {
							// add the element
							result.addElement(
								instancesTable.getPathByAttributes(instancesElement[x], attributes));
							//search inner
							Vector innerInnerElements =
								getInnerKeyedElements(refToRoot.getValueAt(0));
							for (int y = 0; y < innerInnerElements.size(); y++) {
								//Complex Elements
								result.add(
									instancesTable.getPathByAttributes(instanceCollection, attributes)
										+ "."
										+ innerInnerElements.elementAt(y));
							}
						} else if (
							iCollEntitiesCode.contains(refToRoot.getValueAt(6))) {
							//Check Inner elemments
							Vector innerInnerElements =
								getInnerKeyedElements(refToRoot.getValueAt(0));
							for (int y = 0; y < innerInnerElements.size(); y++) {
								//Complex Elements
								result.add(
									instancesTable.getPathByAttributes(instanceCollection, attributes)
										+ "."
										+ innerInnerElements.elementAt(y));
							}
						}
					}
				}
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		return null;
	}

	/**
	 *  Returns all the keyed element names of the specified context.
	 *
	 *@param  context  The name of the ccontext
	 *@return          The keyed elements into an string array
	 */
	public static String[] getKeyedDataNamesContext(String context) {
		Vector result = new Vector();
		// Check the global initialization
		if (!initialized) {
			initialize();
		}
		// Check the context list
		if (contextList == null) {
			getContextList();
		}
		// Get the context code by the context name
		String contextCode = (String) contextList.get(context);
		if (contextCode == null) {
			return new String[0];
		} else {
			try {
				boolean hasParent = true;
				while (hasParent) {
					result.addAll(getKeyedDataNamesContextParent(contextCode));
					TableRow inst =
						instancesTable.retrieveByPk(new String[] { contextCode });
					TableRow parent = instancesTable.findReference(inst, "parent");
					if (parent == null) {
						// no parent break the while
						hasParent = false;
					} else {
						//Reassign the parent
						contextCode = parent.getValueAt(0);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (result != null) {
			String[] resultsRow = new String[result.size()];
			// obtain the names from the Elements
			for (int x = 0; x < result.size(); x++) {
				resultsRow[x] = (String) result.elementAt(x);
			}
			Arrays.sort(resultsRow);
			return resultsRow;
		} else {
			return new String[0];
		}

	}
	/**
	 *  Taking a context code returns the keyed element names of that context.
	 *
	 *@param  contextCode  The context code to search
	 *@return              The Keyed elements name
	 */
	private static Vector getKeyedDataNamesContextParent(String contextCode) {
		Vector result = null;
		// Check the global initialization
		if (!initialized) {
			initialize();
		}
		// Check the context list
		if (contextList == null) {
			getContextList();
		}
		try {
			//Create the result
			result = new Vector();
			DefaultClause back = new DefaultClause(instancesTable);
			// get the kollectionVector
			back.addCondition(
				new Condition(
					instancesTable,
					6,
					"=",
					refkCollEntityCode));
			back.addCondition(
				new Condition(instancesTable, 7, "=", contextCode));
			TableRow collectionInstance = null;
			TableRow instances[] = instancesTable.retrieveAll(back, null);
			// Exactly one referenced keyed collection must match. With zero or several matches the
			// code treats the context as typed, which differs from the "> 0" test in the composed,
			// indexed and simple variants.
			if (instances.length == 1) {
				// is a KColl
				// refId Row
				TableRow subContext =
					instancesTable.findReference(instances[0], "refId");
				TableRow[] properties;
				TableRow[] attrEntity;
				String dataNameDescriptor;
				dataNameDescriptor = "";
				String idAttributeName = "";
				properties = instancesTable.getProperties(subContext);
				attrEntity = entitiesTable.getAttributesList(entitiesTable.retrieveByPk(new String[]{subContext.getValueAt(6)}));
				for (int x = 0; x < attrEntity.length; x++) {
					//Retrieve the name of the Descriptor atribute in order to have the name of the descriptor
					if (attrEntity[x].getValueAt(2).equals("id")) {
						idAttributeName = attrEntity[x].getValueAt(0);
						break;
					}
				}
				for (int x = 0; x < properties.length; x++) {
					if (properties[x].getValueAt(3).equals(idAttributeName)) {
						dataNameDescriptor = properties[x].getValueAt(1);
						break;
					}
				}
				// Keyed results start with the collection's own name. The indexed variant adds
				// only the inner names.
				result.addElement(dataNameDescriptor);
				result.addAll(getInnerKeyedElements(subContext.getValueAt(0)));
				for (int x = 0; x < result.size(); x++) {
					// remove the first element of the string -> the context name
					result.setElementAt(getFirstString((String) result.elementAt(x), dataNameDescriptor), x);
				}
			} else {
				DefaultClause dfC = new DefaultClause(instancesTable);
				//Check if the referenced objects are "types" not contexts
				dfC.addCondition(
					new Condition(
						instancesTable,
						6,
						"=",
						refTypeEntityCode));
				dfC.addCondition(
					new Condition(instancesTable, 7, "=", contextCode));
				collectionInstance = null;
				instances = instancesTable.retrieveAll(dfC, null);
				if (instances.length > 0) {
					collectionInstance = instancesTable.findReference(instances[0], "refId");
					result.addElement(
						instancesTable.getPathByAttributes(collectionInstance, attributes));
					result.addAll(
						getTypedInnerKeyedElements(collectionInstance.getValueAt(0)));
				}
				for (int x = 0; x < result.size(); x++) {
					// remove the first element of the string -> the context name
					result.setElementAt(
						getFirstString((String) result.elementAt(x), collectionInstance.getValueAt(1)),
						x);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 *  Returns all the inner elements of an operation but in fact returns the
	 *  context that element has asigned.
	 *
	 *@param  operationName  The name of the operation
	 *@return                A Vector with the Inner elements from the
	 *      operation
	 */
	public static String[] getKeyedDataNamesOperation(String operationName) {
		// Get the context of the operation
		String context = getContextFromOperation(operationName);
		if (context == null) {
			return new String[0];
		} else {
			return getKeyedDataNamesContext(context);
		}
	}

	/**
	 *  Getting a dotted complete name returns the last String from it
	 *
	 *@param  name  A dotted completename string
	 *@return       Just the las String from t he list
	 */
	private static String getLastString(String name) {
		// "a.b.c" gives "c". A name with no dot is returned unchanged.
		int index = name.lastIndexOf('.');
		if (index != -1) {
			return name.substring(index + 1);
		}
		return name;
	}

	/**
	 *  Returns the list of defined operation names
	 *
	 *@return    The operationList value
	 */
	public static String[] getOperationList() {
		TableRow[] operationInstances;
		// check domainProperties
		if (!initialized) {
			initialize();
		}
		// Check the operation list
		if (operationList == null) {
			operationList = new Hashtable();
			try {
				//Make the query
				DefaultClause dfC = new DefaultClause(instancesTable);
				int[] order;
				for (int x = 0; x < operationEntitesCodes.size(); x++) {
					dfC = new DefaultClause(instancesTable);
					dfC.addCondition(
						new Condition(
							instancesTable,
							6,
							"=",
							(String) operationEntitesCodes.elementAt(x)));
					// Only operations whose column 7 is null are listed. Instances that have a
					// value there are left out.
					dfC.addCondition(
						new Condition(
							instancesTable,
							7,
							" is null ",
							null));
					order = new int[] { 1 };
					// Order by name
					operationInstances = instancesTable.retrieveAll(dfC, order);
					if (operationInstances != null) {
						for (int y = 0; y < operationInstances.length; y++) {
							String operationId = getIdFromTableRow(operationInstances[y]);
							if (operationId != null)
								operationList.put(
									operationId,
									operationInstances[y].getValueAt(0));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace(System.err);
				// On failure the partly filled operationList stays cached, so later calls return
				// it without another query.
				return new String[0];
			}
		}
		String[] results = new String[operationList.size()];
		Enumeration e = operationList.keys();
		int i = 0;
		//Add to the string array
		while (e.hasMoreElements()) {
			results[i] = (String) e.nextElement();
			i++;
		}
		// check the values
		if (results.length == 0) {
			return new String[0];
		} else {
			Arrays.sort(results);
			return results;
		}
	}

	/**
	 *  Reads all the settings stored in the SETTINGS table
	 *
	 * @return    The propertyList value
	 */
	public static Hashtable getPropertyList() {
		if (!initialized) {
			initialize();
		}
		// Each call replaces the cached map with a fresh read of the SETTINGS table, and
		// getValueAt sees the new map from then on.
		propertiesValues = new Hashtable();
		Statement stmt = null;
		try {
			// Check the properties list pair<Name,value>
			stmt = wks.getConnection().createStatement();
			ResultSet result =
				stmt.executeQuery(
					"SELECT PROPERTIES,VALUE,DATATYPE FROM SETTINGS");
			while (result.next()) {
				try {
					propertiesValues.put(
						result.getString("PROPERTIES"),
						TypeValidator.parse(
							result.getString("VALUE"),
							result.getString("DATATYPE")));
				} catch (ParseException e) {
					// A value that fails to parse for its declared DATATYPE is logged and skipped,
					// so that key is absent from the map and getValueAt returns null for it.
					System.out.println(
						e + " at " + result.getString("PROPERTIES"));
				}
			}
			return propertiesValues;
		} catch (Exception e) {
			e.printStackTrace(System.err);
			// A failure part way through returns the rows read up to that point.
			return propertiesValues;
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Exception ex) {
					ex.printStackTrace(System.err);
				}
			}
		}
	}
	/**
	 *  Given a context name returns all the inner elements on it. This can be
	 *  used to search for simple elements whitout following the inner structures
	 *  of complex descriptors
	 *
	 *@param  whichContext  the name of the context
	 *@return               A String object with context prefixes
	 */
	public static String[] getSimpleDataNamesContext(String whichContext) {
		Vector result = null;
		// Check the initialization
		if (!initialized) {
			initialize();
		}
		// Check the Context list
		if (contextList == null) {
			getContextList();
		}
		// Get the context code by its name
		String contextCode = (String) contextList.get(whichContext);
		if (contextCode == null) {
			return new String[0];
		}
		// Create the result
		result = new Vector();
		try {
			boolean hasParent = true;
			while (hasParent) {
				result.addAll(getSimpleDataNamesContextParent(contextCode));
				TableRow inst =
					instancesTable.retrieveByPk(new String[] { contextCode });
				TableRow parent = instancesTable.findReference(inst, "parent");
				if (parent == null) {
					hasParent = false;
				} else {
					contextCode = parent.getValueAt(0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (result != null) {
			String[] resultsRow = new String[result.size()];
			for (int x = 0; x < result.size(); x++) {
				resultsRow[x] = (String) result.elementAt(x);
			}
			// Paths from every level of the parent chain are merged and sorted. A failure keeps
			// what was gathered so far.
			Arrays.sort(resultsRow);
			return resultsRow;
		} else {
			return new String[0];
		}

	}
	/**
	 *  Given a contexCode(Id) returns the simple columns that he have.
	 *
	 *@param  contextCode  the context code to get the columns from
	 *@return              A Vector with the elements from the context else an
	 *      empty vector
	 */
	private static Vector getSimpleDataNamesContextParent(String contextCode) {
		Vector result = null;
		// Check the initialization
		if (!initialized) {
			initialize();
		}
		// The context list if one does not exists create it
		if (contextList == null) {
			getContextList();
		}
		try {
			// the result
			result = new Vector();
			DefaultClause back = new DefaultClause(instancesTable);
			back.addCondition(
				new Condition(
					instancesTable,
					6,
					"=",
					refkCollEntityCode));
			back.addCondition(
				new Condition(instancesTable, 7, "=", contextCode));
			TableRow collectionInstance = null;
			// Make the query
			TableRow instances[] = instancesTable.retrieveAll(back, null);
			if (instances.length > 0) {
				// This is a KColl						
				// refId Row get the root of the kcoll
				TableRow subContext =
					instancesTable.findReference(instances[0], "refId");
				TableRow[] properties;
				TableRow[] attrEntity;
				// get the name
				String dataNameDescriptor;
				dataNameDescriptor = "";
				String idAttributeName = "";
				properties = instancesTable.getProperties(subContext);
				attrEntity = entitiesTable.getAttributesList(entitiesTable.retrieveByPk(new String[]{subContext.getValueAt(6)}));
				for (int x = 0; x < attrEntity.length; x++) {
					//Retrieve the name of the Descriptor atribute in order to have the name of the descriptor
					if (attrEntity[x].getValueAt(2).equals("id")) {
						// the value
						idAttributeName = attrEntity[x].getValueAt(0);
						break;
					}
				}
				for (int x = 0; x < properties.length; x++) {
					if (properties[x].getValueAt(3).equals(idAttributeName)) {
						// The value
						dataNameDescriptor = properties[x].getValueAt(1);
						break;
					}
				}
				// get the name and search for the context added or else results
				result.addAll(getInnerElements(subContext.getValueAt(0)));
				for (int x = 0; x < result.size(); x++) {
					// remove the first element of the string -> the context name
					result.setElementAt(getFirstString((String) result.elementAt(x), dataNameDescriptor), x);
				}
			} else {
				DefaultClause dfC = new DefaultClause(instancesTable);
				//Check if the referenced objects are "types" not contexts
				dfC.addCondition(
					new Condition(
						instancesTable,
						6,
						"=",
						refTypeEntityCode));
				dfC.addCondition(
					new Condition(instancesTable, 7, "=", contextCode));
				collectionInstance = null;
				//Make the query in order to have a type's descriptor
				instances = instancesTable.retrieveAll(dfC, null);
				if (instances.length > 0) {
					collectionInstance = instancesTable.findReference(instances[0], "refId");
					result.addAll(
						getTypedInnerElements(collectionInstance.getValueAt(0)));
				}
				for (int x = 0; x < result.size(); x++) {
					// remove the first element of the string -> the context name
					result.setElementAt(
						getFirstString((String) result.elementAt(x), collectionInstance.getValueAt(1)),
						x);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 *  Given an Operation name returns the simple elemencq from the context of
	 *  that operation. This can be used whitout following the inner structures of
	 *  complex elements.
	 *
	 *@param  whichContext  the name of the operation
	 *@return               A String object with the result names
	 */
	public static String[] getSimpleDataNamesOperation(String whichContext) {
		// An unknown operation gives null here, while the indexed and keyed operation variants
		// return an empty array.
		String context = getContextFromOperation(whichContext);
		if (context == null) {
			return null;
		} else {
			return getSimpleDataNamesContext(context);
		}
	}

	/**
	 *  Extract the column name from a qualified name
	 *
	 *@param  qualifiedName  The qualified name
	 *@param  fullName       The name to search for
	 *@return                The column name
	 */
	private static String getTheColumnName(String qualifiedName,String fullName)
	{
		// Worked example: qualifiedName "list.row.sub.col" with fullName "list" gives
		// "row.sub.col" after cutting past "list.", then "sub.col" after dropping the next
		// segment. The match is a plain substring search, so fullName may also be found inside a
		// longer segment.
		int x=qualifiedName.indexOf(fullName);
		if (x==-1) return "";
		else
		{
			// If fullName ends the string with no dot after it, this substring is out of range.
			// The exception is caught by the caller's catch, which returns an empty array.
			String f=qualifiedName.substring(x+fullName.length()+1);
			f=f.substring(f.indexOf(".")+1);
			return f;
		}
	}

	/**
	 *  Given a type code returns the collection descriptors of the type and
	 *  their inner composed elements
	 *
	 *@param  code  The context code to search
	 *@return       a Vector with the names
	 */
	private static Vector getTypedInnerComposedElements(String code) {
		if (!initialized) {
			initialize();
		}
		try {
			String dataNameDescriptor = "";
			// The clause has no conditions, so every related row of the type is examined, not only
			// "data" rows.
			DefaultClause dfC = new DefaultClause(instancesTable);
			TableRow instanceCollection = instancesTable.retrieveByPk(new String[] { code });
			TableRow[] instancesElement =
				instanceCollection.getRelated(1, dfC, null);
			Vector result = new Vector();
			for (int x = 0; x < instancesElement.length; x++) {
				// Should be a type added to a context
				TableRow typeRow = instancesTable.findReference(instancesElement[x], "refType");
				// A descriptor whose "refType" points back at the type being listed is skipped.
				// This keeps the walk from recursing into the same type directly.
				if (!(instanceCollection.getValueAt(0).equals(typeRow.getValueAt(0)))) {
					TableRow[] properties;
					TableRow[] attrEntity;
					String idAttributeName = "";
					properties = instancesTable.getProperties(instancesElement[x]);
					attrEntity = entitiesTable.getAttributesList(entitiesTable.retrieveByPk(new String[] { instancesElement[x].getValueAt(
									6)}));
					for (int y = 0; y < attrEntity.length; y++) {
						//Retrieve the name of the Descriptor atribute in order to have the name of the descriptor
						if (attrEntity[y].getValueAt(2).equals("id")) {
							idAttributeName = attrEntity[y].getValueAt(0);
							break;
						}
					}
					for (int y = 0; y < properties.length; y++) {
						if (properties[y].getValueAt(3)
							.equals(idAttributeName)) {
							dataNameDescriptor =
								properties[y].getValueAt(1);
							break;
						}
					}
					// Keyed and indexed descriptors are listed by name, followed by their type's
					// inner collections. For example, "addr" with inner "items" gives "addr" and
					// "addr.items".
					if (kCollDescriptorEntitiesCode.contains(
						instancesElement[x].getValueAt(6))
						|| iCollDescriptorEntitiesCode.contains(
							instancesElement[x].getValueAt(6))) {
						result.addElement(dataNameDescriptor);
						Vector innerInnerElements =
							getInnerComposedElements(typeRow.getValueAt(0));
						for (int y = 0; y < innerInnerElements.size(); y++) {
							innerInnerElements.setElementAt(
								dataNameDescriptor + "." + innerInnerElements.elementAt(y),
								y);
						}
						result.addAll(innerInnerElements);
					}
				}
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		return null;
	}

	/**
	 *  Given a type code returns the simple descriptor names of the type,
	 *  following its collection descriptors.
	 *
	 *@param  code  The context code to search for.
	 *@return       a Vector object with all the elementes from the current
	 *      context.
	 */
	private static Vector getTypedInnerElements(String code) {
		if (!initialized) {
			initialize();
		}
		try {
			String dataNameDescriptor = "";
			DefaultClause dfC = new DefaultClause(instancesTable);
			TableRow instanceCollection = instancesTable.retrieveByPk(new String[] { code });
			TableRow[] instancesElement =
				instanceCollection.getRelated(1, dfC, null);
			Vector result = new Vector();
			for (int x = 0; x < instancesElement.length; x++) {
				TableRow typeRow = instancesTable.findReference(instancesElement[x], "refType");
				if (!(instanceCollection.getValueAt(0).equals(typeRow.
					getValueAt(0)))) {
					TableRow[] properties;
					TableRow[] attrEntity;
					String idAttributeName = "";
					properties = instancesTable.getProperties(instancesElement[x]);
					attrEntity =
						entitiesTable.getAttributesList(
							entitiesTable.retrieveByPk(new String[]{instancesElement[x].getValueAt(6)}));
					for (int y = 0; y < attrEntity.length; y++) {
						//Retrieve the name of the Descriptor atribute in order to have the name of the descriptor
						if (attrEntity[y].getValueAt(2).equals("id")) {
							idAttributeName = attrEntity[y].getValueAt(0);
							break;
						}
					}
					for (int y = 0; y < properties.length; y++) {
						if (properties[y].getValueAt(3).equals(idAttributeName)) {
							dataNameDescriptor = properties[y].getValueAt(1);
							break;
						}
					}
					// Collection descriptors add only their prefixed simple fields. Simple
					// descriptors add their own name.
					if (kCollDescriptorEntitiesCode.contains(instancesElement[x].getValueAt(6)) || iCollDescriptorEntitiesCode.contains(instancesElement[x].getValueAt(6))) {
						Vector innerInnerElements = getTypedInnerElements(typeRow.getValueAt(0));
						for (int y = 0; y < innerInnerElements.size(); y++) {
							innerInnerElements.setElementAt(dataNameDescriptor + "." + innerInnerElements.elementAt(y), y);
						}
						result.addAll(innerInnerElements);
					} else {
						if (dataFieldsDescriptorEntitiesCode.contains(instancesElement[x].getValueAt(6))) {
							result.addElement(dataNameDescriptor);
						}
					}
				}
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		return null;
	}

	/**
	 *  Given a type code returns the simple descriptor names of the type,
	 *  following its collection descriptors without prefixing their names.
	 *
	 *@param  code  The context code to search for.
	 *@return       a Vector object with all the elementes from the current
	 *      context.
	 */
	private static Vector getTypedInnerElementsForIndexedDescriptor(String code) {
		if (!initialized) {
			initialize();
		}
		try {
			String dataNameDescriptor = "";
			DefaultClause dfC = new DefaultClause(instancesTable);
			TableRow instanceCollection = instancesTable.retrieveByPk(new String[] { code });
			TableRow[] instancesElement =
				instanceCollection.getRelated(1, dfC, null);
			Vector result = new Vector();
			for (int x = 0; x < instancesElement.length; x++) {
				TableRow typeRow = instancesTable.findReference(instancesElement[x], "refType");
				if (!(instanceCollection.getValueAt(0).equals(typeRow.
					getValueAt(0)))) {
					TableRow[] properties;
					TableRow[] attrEntity;
					String idAttributeName = "";
					properties = instancesTable.getProperties(instancesElement[x]);
					attrEntity =
						entitiesTable.getAttributesList(
							entitiesTable.retrieveByPk(new String[]{instancesElement[x].getValueAt(6)}));
					for (int y = 0; y < attrEntity.length; y++) {
						//Retrieve the name of the Descriptor atribute in order to have the name of the descriptor
						if (attrEntity[y].getValueAt(2).equals("id")) {
							idAttributeName = attrEntity[y].getValueAt(0);
							break;
						}
					}
					for (int y = 0; y < properties.length; y++) {
						if (properties[y].getValueAt(3).equals(idAttributeName)) {
							dataNameDescriptor = properties[y].getValueAt(1);
							break;
						}
					}
					if (kCollDescriptorEntitiesCode.contains(instancesElement[x].getValueAt(6)) || iCollDescriptorEntitiesCode.contains(instancesElement[x].getValueAt(6))) {
						// Unlike getTypedInnerElements, nested names are not prefixed. A field
						// "street" inside descriptor "addr" is returned as "street", not
						// "addr.street".
						Vector innerInnerElements = getTypedInnerElementsForIndexedDescriptor(typeRow.getValueAt(0));
						result.addAll(innerInnerElements);
					} else {
						if (dataFieldsDescriptorEntitiesCode.contains(instancesElement[x].getValueAt(6))) {
							result.addElement(dataNameDescriptor);
						}
					}
				}
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		return null;
	}

 	/**
	 *  Given a type code returns the indexed descriptor names of the type and
	 *  their inner indexed elements.
	 *
	 *@param  code  The context code to search for.
	 *@return       a Vector object with all the elementes from the current
	 *      context.
	 */
	private static Vector getTypedInnerIndexedElements(String code) {
		if (!initialized) {
			initialize();
		}
		try {
			String dataNameDescriptor = "";
			DefaultClause dfC = new DefaultClause(instancesTable);
			TableRow instanceCollection = instancesTable.retrieveByPk(new String[] { code });
			TableRow[] instancesElement =
				instanceCollection.getRelated(1, dfC, null);
			Vector result = new Vector();
			for (int x = 0; x < instancesElement.length; x++) {
				TableRow typeRow = instancesTable.findReference(instancesElement[x], "refType");
				if (!(instanceCollection.getValueAt(0).equals(typeRow.
					getValueAt(0)))) {
					// If it has children
					TableRow[] properties;
					TableRow[] attrEntity;
					String idAttributeName = "";
					// Get the attrs
					properties = instancesTable.getProperties(instancesElement[x]);
					attrEntity =
						entitiesTable.getAttributesList(
							entitiesTable.retrieveByPk(new String[]{instancesElement[x].getValueAt(6)}));
					for (int y = 0; y < attrEntity.length; y++) {
						//Retrieve the name of the Descriptor atribute in order to have the name of the descriptor
						if (attrEntity[y].getValueAt(2).equals("id")) {
							idAttributeName = attrEntity[y].getValueAt(0);
							break;
						}
					}
					// retrieve the name
					for (int y = 0; y < properties.length; y++) {
						if (properties[y].getValueAt(3).equals(idAttributeName)) {
							dataNameDescriptor = properties[y].getValueAt(1);
							break;
						}
					}
					// Is it a collection then  add it to the result
					if (kCollDescriptorEntitiesCode.contains(instancesElement[x].getValueAt(6))) {
						Vector innerInnerElements = getInnerIndexedElements(typeRow.getValueAt(0));
						// build the complex nature of the descriptor
						for (int y = 0; y < innerInnerElements.size(); y++) {
							innerInnerElements.setElementAt(dataNameDescriptor + "." + innerInnerElements.elementAt(y), y);
						}
						// and add it to the results
						result.addAll(innerInnerElements);
					} else if (iCollDescriptorEntitiesCode.contains(instancesElement[x].getValueAt(6))) {
					//		Is it a collection then  add it to the result
						result.addElement(dataNameDescriptor);
						Vector innerInnerElements = getInnerIndexedElements(typeRow.getValueAt(0));
						for (int y = 0; y < innerInnerElements.size(); y++) {
							// build the complex nature of the descriptor
							innerInnerElements.setElementAt(dataNameDescriptor + "." + innerInnerElements.elementAt(y), y);
						}
						// and add it to the results
						result.addAll(innerInnerElements);
					}
				}
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		return null;
	}

	/**
	 *  Given a type code returns the keyed descriptor names of the type and
	 *  their inner keyed elements.
	 *
	 *@param  code  The context code to search for.
	 *@return       a Vector object with all the elementes from the current
	 *      context.
	 */
	private static Vector getTypedInnerKeyedElements(String code) {
		if (!initialized) {
			initialize();
		}
		try {
			String dataNameDescriptor = "";
			DefaultClause dfC = new DefaultClause(instancesTable);
			TableRow instanceCollection = instancesTable.retrieveByPk(new String[] { code });
			TableRow[] instancesElement =
				instanceCollection.getRelated(1, dfC, null);
			Vector result = new Vector();
			for (int x = 0; x < instancesElement.length; x++) {
				TableRow typeRow = instancesTable.findReference(instancesElement[x], "refType");
				if (!(instanceCollection.getValueAt(0).equals(typeRow.
					getValueAt(0)))) {
					TableRow[] properties;
					TableRow[] attrEntity;
					String idAttributeName = "";
					properties = instancesTable.getProperties(instancesElement[x]);
					attrEntity =
						entitiesTable.getAttributesList(
							entitiesTable.retrieveByPk(new String[]{instancesElement[x].getValueAt(6)}));
					for (int y = 0; y < attrEntity.length; y++) {
						//Retrieve the name of the Descriptor atribute in order to have the name of the descriptor
						if (attrEntity[y].getValueAt(2)
							.equals("id")) {
							idAttributeName =
								attrEntity[y].getValueAt(0);
							break;
						}
					}
					for (int y = 0; y < properties.length; y++) {
						if (properties[y].getValueAt(3).equals(idAttributeName)) {
							dataNameDescriptor = properties[y].getValueAt(1);
							break;
						}
					}
					// Keyed descriptors add their own name and their prefixed inner names. Indexed
					// descriptors add only the prefixed inner names.
					if (kCollDescriptorEntitiesCode.contains(instancesElement[x].getValueAt(6))) {
						result.addElement(dataNameDescriptor);
						Vector innerInnerElements = getTypedInnerKeyedElements(typeRow.getValueAt(0));
						for (int y = 0; y < innerInnerElements.size(); y++) {
							innerInnerElements.setElementAt(dataNameDescriptor + "." + innerInnerElements.elementAt(y), y);
						}
						result.addAll(innerInnerElements);
					} else if (iCollDescriptorEntitiesCode.contains(instancesElement[x].getValueAt(6))) {
						Vector innerInnerElements = getTypedInnerKeyedElements(typeRow.getValueAt(0));
						for (int y = 0; y < innerInnerElements.size(); y++) {
							innerInnerElements.setElementAt(dataNameDescriptor + "." + innerInnerElements.elementAt(y), y);
						}
						result.addAll(innerInnerElements);
					}
				}
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		return null;
	}

	/**
	 *  Returns the setting value stored for the Key <b>key</b>
	 *
	 *@param  key  The key to match
	 *@return      Null if no value else the result of the search
	 */
	public static Object getValueAt(String key) {
		// The SETTINGS table is read only on first use. Later changes appear only after
		// getPropertyList is called again.
		if (propertiesValues == null) {
			getPropertyList();
		}
		return propertiesValues.get(key);
	}

	/**
	 *  Try to initialize, if the repository is not initialized make a connection
	 */
	public static void initialize() {
		try {
		
			String kKeyedCollRoot =
				WorkbenchSettings.getProperty(
					"WSSCB." + "KeyedCollectionRootEntityName");
			String refkKeyedCollRoot =
				WorkbenchSettings.getProperty(
					"WSSCB." + "ReferencedKeyedCollectionEntityName");
			String iKeyedCollRoot =
				WorkbenchSettings.getProperty(
					"WSSCB." + "IndexedCollectionRootEntityName");
			String dataFieldsRoot =
				WorkbenchSettings.getProperty(
					"WSSCB." + "SimpleDataRootEntityName");
			String refDataFieldsRoot =
				WorkbenchSettings.getProperty("WSSCB." + "ReferencedDataEntityName");
			String operationsRoot =
				WorkbenchSettings.getProperty(
					"WSSCB." + "OperationRootEntityName");
			String formatsRoot =
				WorkbenchSettings.getProperty("WSSCB." + "FormatRootEntityName");
			String contextsRoot =
				WorkbenchSettings.getProperty(
					"WSSCB." + "ContextRootEntityName");
			String dataFieldDescriptorsRoot =
				WorkbenchSettings.getProperty(
					"WSSCB." + "SimpleDataDescriptorRootEntityName");
			String kKeyedCollDescriptorsRoot =
				WorkbenchSettings.getProperty(
					"WSSCB." + "KeyedCollectionDescriptorRootEntityName");
			String iKeyedCollDescriptorsRoot =
				WorkbenchSettings.getProperty(
					"WSSCB." + "IndexedCollectionDescriptorRootEntityName");
			String refTypeEntityName = 
			WorkbenchSettings.getProperty(
			"WSSCB."+"ReferencedTypeEntityName");
			// Load the configured drivers
			Enumeration e = WorkbenchSettings.getSettingsGroup("Drivers").elements();
			while (e.hasMoreElements()) {
				try {
					// take the drivers
					Class.forName((String) e.nextElement());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// reuse the last connection settings
			if (wks == null) {
				String user = null, pwd = null, url = null;
				// the user
				user = WorkbenchSettings.getProperty("Workspace.lastUser");
				// the password
				pwd = WorkbenchSettings.getProperty("Workspace.lastPwd");
				// the URL
				url = WorkbenchSettings.getProperty("Workspace.lastURL");
				// The last user, password and URL are used only when all three are stored.
				// Otherwise the connect dialog is shown, filled with whatever URL and user are
				// known.
				if ((user != null) && (pwd != null) && (url != null)) {
					// create the connect
					wks = new DefaultRepository(url, user, pwd);
					((DefaultRepository) wks).setUser(user, pwd);
					// make the connection
					((DefaultRepository) wks).connect();
				} else {
					// ask the user for the connection
					ConnectDialog cn = new ConnectDialog();
					// fill in the last known values
					cn.updateView(url, user);
					// show the dialog
					cn.setVisible(true);
					// get the repository to add
					wks = cn.getRepository();
				}
			}
			// Both tables must be set before the entity lookups below, because getAllInherited
			// searches entitiesTable.
			instancesTable =
				(InstancesTable) wks.getTable("INSTANCES");
			entitiesTable =
				(EntitiesTable) wks.getTable("ENTITIES");

			DefaultClause dfC = new DefaultClause(entitiesTable);
			dfC.addCondition(
				new Condition(
					entitiesTable,
					1,
					"=",
					kKeyedCollRoot));
			TableRow[] dataDesc = entitiesTable.retrieveAll(dfC, null);
			// The keyed collection root must match exactly one entity. Otherwise kCollEntityCode
			// is "" and kCollEntitiesCode is left as it was. The other roots take the first match.
			if (dataDesc.length == 1) {
				kCollEntityCode = dataDesc[0].getValueAt(0);
				dataDesc = entitiesTable.getSubEntitiesTree(dataDesc[0]);
				for (int x = 0; x < dataDesc.length; x++) {
					kCollEntitiesCode.addElement(
						dataDesc[x].getValueAt(0));
				}
				kCollEntitiesCode.trimToSize();
			} else {
				// otherwise empty
				kCollEntityCode = "";
			}
			// the indexed collection root entity
			dfC = new DefaultClause(entitiesTable);
			dfC.addCondition(
				new Condition(
					entitiesTable,
					1,
					"=",
					iKeyedCollRoot));
			dataDesc = entitiesTable.retrieveAll(dfC, null);
			if (dataDesc.length > 0) {
				iCollEntityRow = dataDesc[0];
			}
		
			// the indexed collection descriptor root entity
			dfC = new DefaultClause(entitiesTable);
			dfC.addCondition(
				new Condition(
					entitiesTable,
					1,
					"=",
					iKeyedCollDescriptorsRoot));
			dataDesc = entitiesTable.retrieveAll(dfC, null);
			if (dataDesc.length > 0) {
				iCollDescriptorEntityRow = dataDesc[0];
			}
			// These calls append without clearing. A second call to initialize adds the same codes
			// again. That does not change contains checks, but it repeats the queries in the list
			// builders.
			getAllInherited(iCollEntitiesCode, iKeyedCollRoot);
			getAllInherited(dataFieldsEntitiesCode, dataFieldsRoot);
			getAllInherited(operationEntitesCodes, operationsRoot);
			getAllInherited(formatEntitesCodes, formatsRoot);
			getAllInherited(contextEntitesCodes, contextsRoot);
			getAllInherited(dataFieldsDescriptorEntitiesCode, dataFieldDescriptorsRoot);
			getAllInherited(kCollDescriptorEntitiesCode, kKeyedCollDescriptorsRoot);
			getAllInherited(iCollDescriptorEntitiesCode, iKeyedCollDescriptorsRoot);
			// that is the refkeyedCollcode 
			dfC = new DefaultClause(entitiesTable);
			dfC.addCondition(
				new Condition(
					entitiesTable,
					1,
					"=",
					refkKeyedCollRoot));
			// If the entity name is not found, refkCollEntityCode keeps its earlier value, which
			// is null on first start-up.
			dataDesc = entitiesTable.retrieveAll(dfC, null);
			if (dataDesc.length > 0) {
				refkCollEntityCode = dataDesc[0].getValueAt(0);
			}
			// the referenced type entity code
			dfC = new DefaultClause(entitiesTable);
			dfC.addCondition(
				new Condition(
					entitiesTable,
					1,
					"=",
					refTypeEntityName));
			dataDesc = entitiesTable.retrieveAll(dfC, null);
			if (dataDesc.length > 0) {
				refTypeEntityCode = dataDesc[0].getValueAt(0);
			}
			dfC = new DefaultClause(entitiesTable);
			dfC.addCondition(
				new Condition(
					entitiesTable,
					1,
					"=",
					refDataFieldsRoot));
			dataDesc = entitiesTable.retrieveAll(dfC, null);
			if (dataDesc.length > 0) {
				refDataEntityCode = dataDesc[0].getValueAt(0);
			}
		} catch (WBInvalidArgumentException wbe) {
			// This exception type is reported as the settings file being unreadable. The entity
			// root names above are then missing, and the codes stay unset.
			System.out.println("Can\u00b4t open the file Workbench.ini");
			wbe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Set the global initialization
		initialized = true;
	}
}
