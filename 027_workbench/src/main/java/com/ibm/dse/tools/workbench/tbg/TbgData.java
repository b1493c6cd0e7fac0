package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.AbstractTable;
import com.ibm.dse.tools.workbench.base.AllowedValuesTable;
import com.ibm.dse.tools.workbench.base.AttributesTable;
import com.ibm.dse.tools.workbench.base.Clause;
import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.DomainValidator;
import com.ibm.dse.tools.workbench.base.DomainsTable;
import com.ibm.dse.tools.workbench.base.EntitiesEntitiesTable;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.PropertiesTable;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.gui.DWide;
import com.ibm.dse.tools.workbench.gui.InstanceUI;
import com.ibm.dse.tools.workbench.gui.JOptionPanel;
import com.ibm.dse.tools.workbench.gui.ListSelector;
import com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * Data access used by the Transformation By Grammar process. It contains the
 * methods required to access the data: instances, entities, attributes,
 * allowed values and properties, navigating from the root set with
 * {@link #setRoot(TableRow)}.
 */
public class TbgData {

	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Examplesoft "//$NON-NLS-1$
		+ "5648-D89 (C) Copyright Examplesoft Corp. 2000 All Rights Reserved. "//$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "//$NON-NLS-1$
		+ "Schedule Contract with Examplesoft Corp "; //$NON-NLS-1$

	private TableRow rootInstance;

	private EntitiesTable tableEntities;
	private InstancesTable tableInstances;
	private PropertiesTable tableProperties;
	private AttributesTable tableAttributes;
	private DomainsTable tableDomains;

	//to verify the root selected is valid(instance, entity)
	private boolean validRoot = false;
	// Instance and entity descriptor names
	private static final String ELEM_DESC_NAME = "NAME"; //$NON-NLS-1$
	private static final String ELEM_DESC_ENTITY_NAME = "ENTITY_NAME"; //$NON-NLS-1$		
	private static final String ELEM_DESC_BASE_GROUP = "BASE_GROUP"; //$NON-NLS-1$		
	private static final String ELEM_DESC_COMPOSITE = "COMPOSITE"; //$NON-NLS-1$
	private static final String ELEM_DESC_IS_COMPOSITE = "IS_COMPOSITE"; //$NON-NLS-1$
	private static final String ELEM_DESC_CLASS = "CLASS"; //$NON-NLS-1$
	private static final String ELEM_DESC_TAG = "TAG"; //$NON-NLS-1$
	private static final String ELEM_DESC_COMMENT = "COMMENT"; //$NON-NLS-1$
	private static final String ELEM_DESC_EXTERNALIZE = "EXTERNALIZE"; //$NON-NLS-1$
	private static final String ELEM_DESC_SUPER_ENTITY = "SUPER_ENTITY"; //$NON-NLS-1$
	private static final String ELEM_DESC_MODIFIER = "MODIFIER"; //$NON-NLS-1$
	private static final String ELEM_DESC_INSTANTIABLE = "INSTANTIABLE"; //$NON-NLS-1$
	private static final String ELEM_DESC_VERSION = "VERSION"; //$NON-NLS-1$
	private static final String ELEM_DESC_IS_VERSIONED = "IS_VERSIONED"; //$NON-NLS-1$
	private static final String ELEM_DESC_TIMESTAMP = "TIMESTAMP"; //$NON-NLS-1$

	// Attribute and property descriptor names
	private static final String ATTRIB_DESC_VALUE = "VALUE"; //$NON-NLS-1$
	private static final String ATTRIB_DESC_DATATYPE = "DATATYPE"; //$NON-NLS-1$
	private static final String ATTRIB_DESC_NAME = "NAME"; //$NON-NLS-1$
	private static final String ATTRIB_DESC_EXTERNALIZE = "EXTERNALIZE"; //$NON-NLS-1$
	private static final String ATTRIB_DESC_HAS_DOMAIN = "HAS_DOMAIN"; //$NON-NLS-1$
	private static final String ATTRIB_DESC_IS_REFERENCE = "IS_REFERENCE"; //$NON-NLS-1$
	private static final String ATTRIB_DESC_REQUIRED = "REQUIRED"; //$NON-NLS-1$
	private static final String ATTRIB_DESC_DEFAULT_VALUE = "DEFAULT_VALUE"; //$NON-NLS-1$
	private static final String ATTRIB_DESC_DOMAIN = "DOMAIN"; //$NON-NLS-1$

	// Allowed value descriptor names
	private static final String ALLOWED_VALUE_DESC_VALUE = "VALUE"; //$NON-NLS-1$

	//flag to indicate when the root is the ROOT of the data
	private static final String ROOT = "ROOT"; //$NON-NLS-1$

	/**
	 * Retrieve the allowed value specified
	 * 
	 * @param allowedValue
	 *            the allowedValue
	 * @param descriptor
	 *            the descriptor of the allowed value to get. The valid values
	 *            are: "VALUE"
	 * @return the value of the descriptor specified, null if an error
	 * @throws WorkbenchException
	 */
	public String getAllowedValuesDescriptor(TableRow allowedValue,
			String descriptor) throws WorkbenchException {
		String descriptorResult = null;
		if (validRoot) {
			if (allowedValue != null && isAllowedValue(allowedValue)) {
				// VALUE is the only descriptor answered for allowed values. It is read from column
				// 2.
				if (descriptor.equals(ALLOWED_VALUE_DESC_VALUE)) {
					descriptorResult = allowedValue.getValueAt(2);
				}
			}
		}
		return descriptorResult;
	}

	/**
	 * Get the allowed values from an attribute or property
	 * 
	 * @param instance
	 *            the instance
	 * @param attributeName
	 *            the attribute name
	 * @return the array of Allowed Values, null if error
	 * @throws WorkbenchException
	 */
	public TableRow[] getAllowedValuesList(TableRow instance,
			String attributeName) throws WorkbenchException {
		TableRow[] allowedValuesResult = null;
		if (validRoot) {
			TableRow attribute = getElement(instance, attributeName);
			if (attribute != null && isAttribute(attribute)) {
				String domainName = attribute.getValueAt(10);
				if (!domainName.equals("")) //$NON-NLS-1$
				{
					allowedValuesResult = DomainValidator.getRows(tableDomains
							.retrieveByPk(new String[] { domainName }));
				}
			}
		}
		return allowedValuesResult;
	}

	/**
	 * Gets an attribute in the list of attributes by its name
	 * 
	 * @return the attribute searched, null if it is not found
	 */
	private TableRow getAttribute(TableRow[] attributes, String attributeName) {
		TableRow attribute = null;
		int counter = 0;
		if (attributes != null && attributeName != null) {
			while (counter < attributes.length && attribute == null) {
				// This is a linear scan on the attribute name (column 2). The first match wins,
				// and null input gives null.
				if (attributes[counter].getValueAt(2).equals(attributeName)) {
					attribute = attributes[counter];
				}
				counter++;
			}
		}
		return attribute;
	}

	/**
	 * Retrieve data type from the attribute of the instance
	 * 
	 * @param instance
	 *            the instance
	 * @param attributeName
	 *            the attribute name
	 * @return the datatype retrieved, null if error
	 * @throws WorkbenchException
	 */
	private String getAttributeDataType(TableRow instance, String attributeName)
			throws WorkbenchException {
		String attributeDataTypeResult = null;
		if (instance != null) {
			TableRow[] entAttributes = tableEntities
					.getAttributesList(tableInstances.getEntity(instance));
			TableRow attribute = getAttribute(entAttributes, attributeName);
			if (attribute != null) {
				attributeDataTypeResult = tableAttributes.getDatatype(attribute);
			}
		}
		return attributeDataTypeResult;
	}

	/**
	 * Retrieve the attribute specified
	 * 
	 * @param startingInstance
	 *            the startingInstance
	 * @param instancePath
	 *            the instancePath
	 * @param attributeName
	 *            the attributeName
	 * @param descriptor
	 *            the descriptor of the instance to get. The valid values are:
	 *            "VALUE" "DATATYPE" "NAME" "EXTERNALIZE"
	 * @return the value of the descriptor specified, null if an error
	 * @throws WorkbenchException
	 */
	public String getAttributeDescriptor(TableRow startingInstance,
			String instancePath, String attributeName, String descriptor)
			throws WorkbenchException {
		String attributeDescriptorResult = null;
		if (validRoot) {
			TableRow instance = getElement(startingInstance, instancePath);
			if (instance != null) {
				// Instances answer only VALUE, DATATYPE, NAME and EXTERNALIZE, all taken from the
				// attribute of the instance's entity. Entities answer the attribute-definition
				// descriptors but not VALUE.
				if (isInstance(instance)) {
					if (descriptor.equals(ATTRIB_DESC_VALUE)) { // value
						attributeDescriptorResult = getAttributeValue(instance, attributeName);
					} else if (descriptor.equals(ATTRIB_DESC_DATATYPE)) {//data type attribute
						attributeDescriptorResult = getAttributeDataType(instance, attributeName);
					} else if (descriptor.equals(ATTRIB_DESC_NAME)) { //name
						attributeDescriptorResult = getAttributeName(instance, attributeName);
					} else if (descriptor.equals(ATTRIB_DESC_EXTERNALIZE)) {//externalize
						attributeDescriptorResult = getAttributeExternalize(instance, attributeName);
					}
				} else if (isEntity(instance)) {
					TableRow[] entAttributes = tableEntities.getAttributesList(instance);
					TableRow attribute = getAttribute(entAttributes, attributeName);
					if (attribute != null) {
						if (descriptor.equals(ATTRIB_DESC_DATATYPE)) { // data type attribute
							attributeDescriptorResult = tableAttributes.getDatatype(attribute);
						} else if (descriptor.equals(ATTRIB_DESC_NAME)) { //name
							attributeDescriptorResult = attribute.getValueAt(2);
						} else if (descriptor.equals(ATTRIB_DESC_EXTERNALIZE)) { //externalize
							attributeDescriptorResult = attribute.getValueAt(11);
						} else if (descriptor.equals(ATTRIB_DESC_REQUIRED)) { // required value
							attributeDescriptorResult = attribute.getValueAt(6);
						} else if (descriptor.equals(ATTRIB_DESC_DEFAULT_VALUE)) { //default value
							attributeDescriptorResult = attribute.getValueAt(4);
						} else if (descriptor.equals(ATTRIB_DESC_DOMAIN)) { // domain name
							String domainID = attribute.getValueAt(10);
							if (!domainID.equals("")) { //$NON-NLS-1$
								TableRow domain = tableDomains.retrieveByPk(new String[] { domainID });
								attributeDescriptorResult = domain.getValueAt(1);
							} else
								attributeDescriptorResult = ""; //$NON-NLS-1$
						} else if (descriptor.equals(ATTRIB_DESC_IS_REFERENCE)) {// ref flag
							String refEntityName = attribute.getValueAt(8);
							if (!refEntityName.equals("")) { //$NON-NLS-1$
								attributeDescriptorResult = "true"; //$NON-NLS-1$
							} else {
								attributeDescriptorResult = "false"; //$NON-NLS-1$
							}
						} else if (descriptor.equals(ATTRIB_DESC_HAS_DOMAIN)) {
							// domain ref flag
							String refDomainID = attribute.getValueAt(10);
							if (!refDomainID.equals("")) { //$NON-NLS-1$
								attributeDescriptorResult = "true"; //$NON-NLS-1$
							} else {
								attributeDescriptorResult = "false"; //$NON-NLS-1$
							}

						}
					}
				}
			}
		}
		return attributeDescriptorResult;
	}

	/**
	 * Retrieve externalize value from the attribute of the instance's entity
	 * 
	 * @param instance
	 *            the instance
	 * @param attributeName
	 *            the attributeName
	 * @return the externalize value, null if error
	 * @throws WorkbenchException
	 */
	private String getAttributeExternalize(TableRow instance,
			String attributeName) throws WorkbenchException {
		String attributeExternalizeResult = null;
		if (instance != null) {
			TableRow entity = tableInstances.getEntity(instance);
			TableRow[] entAttributes = tableEntities.getAttributesList(entity);
			TableRow attribute = getAttribute(entAttributes, attributeName);
			if (attribute != null) {
				attributeExternalizeResult = attribute.getValueAt(11);
			}
		}
		return attributeExternalizeResult;
	}

	/**
	 * Retrieve attribute name from the attribute of the instance's entity
	 * 
	 * @param instance
	 *            the instance
	 * @param attributeName
	 *            the attributeName
	 * @return the attribute name
	 * @throws WorkbenchException
	 */
	private String getAttributeName(TableRow instance, String attributeName)
			throws WorkbenchException {
		String attributeNameResult = null;
		if (instance != null) {
			TableRow entity = tableInstances.getEntity(instance);
			TableRow[] entAttributes = tableEntities.getAttributesList(entity);
			TableRow attribute = getAttribute(entAttributes, attributeName);
			if (attribute != null) {
				attributeNameResult = attribute.getValueAt(2);
			}
		}
		return attributeNameResult;
	}

	/**
	 * Retrieve the attribute value from the properties of the instance
	 * 
	 * @param instance
	 *            the instance
	 * @param attributeName
	 *            the attributeName
	 * @return the attribute value
	 * @throws WorkbenchException
	 */
	private String getAttributeValue(TableRow instance, String attributeName)
			throws WorkbenchException {
		String attributeValueResult = null;
		if (instance != null) {
			// Properties are scanned in relation order and compared by their attribute's name
			// (column 2). The first match is returned formatted through TbgValidator, and null is
			// returned if the instance has no such property.
			TableRow[] properties = instance.getRelated(2, null, null);
			for (int i = 0; i < properties.length; i++) {
				TableRow expr = tableProperties.getAttribute(properties[i]);
				String name = expr.getValueAt(2);
				if (name.equals(attributeName)) {
					return TbgValidator.format(tableProperties.getValueAsObject(properties[i], 1));
				}
			}
		}
		return attributeValueResult;

	}

	/**
	 * Get the count of instances contained in this instance
	 * 
	 * @param instance
	 *            the instance
	 * @param instancePath
	 *            the instancePath
	 * @return the count of instances, 0 if an error occurs
	 * @throws WorkbenchException
	 */
	public int getElemChildCount(TableRow instance, String instancePath)
			throws WorkbenchException {
		int elementCountResult = 0;
		if (validRoot) {
			TableRow startingElement = getElement(instance, instancePath);
			if (startingElement != null) {
				if (isInstance(startingElement)) {
					// These counts match the lengths of the arrays getElementList returns for the
					// same element: relation 1 rows for instances, inherited composition links for
					// entities.
					elementCountResult = startingElement.getRelated(1, null, null).length;
				} else if (isEntity(startingElement)) {
					elementCountResult = tableEntities.getInheritedComposition(
							startingElement).length;
				}

			}
		}
		return elementCountResult;
	}

	/**
	 * Get the instance or entity specified, starting in the <code>startingElement</code>
	 * and following the <code>startingPath</code> specified
	 * 
	 * @param startingElement
	 *            the starting element
	 * @param startingPath
	 *            the path
	 * @return the instance found, null if not found
	 * @throws WorkbenchException
	 */
	public TableRow getElement(TableRow startingElement, String startingPath)
			throws WorkbenchException {
		TableRow elementResult = null;
		if (validRoot) {
			// The navigation mode is chosen from the root's table, not the starting element's. A
			// starting element must be of the same kind as the root, either both entities or both
			// instances.
			if (isEntity(rootInstance)) {
				elementResult = getEntity(startingElement, startingPath);
			} else if (isInstance(rootInstance)) {
				elementResult = getInstance(startingElement, startingPath);
			}
		}
		return elementResult;
	}

	/**
	 * Retrieve Base Group value from entity related
	 * 
	 * @param instance
	 *            the instance
	 * @return the base group value, null if error
	 * @throws WorkbenchException
	 */
	private String getElementBaseGroup(TableRow instance)
			throws WorkbenchException {
		String elementBaseGroupResult = null;
		if (instance != null) {
			TableRow entity = tableInstances.getEntity(instance);
			if (entity != null) {
				elementBaseGroupResult = entity.getValueAt(3);
			}
		}
		return elementBaseGroupResult;
	}

	/**
	 * Retrieve Class value from entity related
	 * 
	 * @param instance
	 *            the instance
	 * @return the class value, null if error
	 * @throws WorkbenchException
	 */
	private String getElementClass(TableRow instance) throws WorkbenchException {
		String elementClassResult = null;
		if (instance != null) {
			TableRow entity = tableInstances.getEntity(instance);
			if (entity != null) {
				elementClassResult = entity.getValueAt(6);
			}
		}
		return elementClassResult;
	}

	/**
	 * Retrieve Comment value from instance
	 * 
	 * @param instance
	 *            the instance
	 * @return the comment value, null if error
	 * @throws WorkbenchException
	 */
	private String getElementComment(TableRow instance)
			throws WorkbenchException {
		String elementCommentResult = null;
		if (instance != null) {
			elementCommentResult = instance.getValueAt(4);
		}
		return elementCommentResult;
	}

	/**
	 * Retrieve Composite value from entity related
	 * 
	 * @param instance
	 *            the instance
	 * @return the composite value, null if error
	 * @throws WorkbenchException
	 */
	private String getElementComposite(TableRow instance)
			throws WorkbenchException {
		String elementCompositeResult = null;
		if (instance != null) {
			TableRow entity = tableInstances.getEntity(instance);
			if (entity != null) {
				elementCompositeResult = entity.getValueAt(4);
			}
		}
		return elementCompositeResult;
	}

	/**
	 * Retrieve the instance descriptor specified
	 * 
	 * @param startingElement
	 *            the startingElement
	 * @param parentElement
	 *            the parent entity, used for the "MODIFIER" descriptor
	 * @param startingPath
	 *            the startingPath
	 * @param descriptor
	 *            the descriptor of the instance to get. The valid values are:
	 *            "NAME" "CLASS" "COMPOSITE" "BASE_GROUP" "TAG" "COMMENT" "EXTERNALIZE"
	 * @return the value of the descriptor specified, null if an error
	 * @throws WorkbenchException
	 */
	public String getElementDescriptor(TableRow startingElement,
			TableRow parentElement, String startingPath, String descriptor)
			throws WorkbenchException {
		String elementDescriptorResult = null;
		if (validRoot) {
			TableRow instance = getElement(startingElement, startingPath);
			if (instance != null) {
				// The descriptor set depends on the table of the element found. Rows of any other
				// table give null.
				if (instance.getTable() instanceof InstancesTable) {
					elementDescriptorResult = getInstanceDescriptor(instance, descriptor);
				} else if (instance.getTable() instanceof EntitiesTable) {
					elementDescriptorResult = getEntityDescriptor(instance, parentElement, descriptor);
				} else if (instance.getTable() instanceof AllowedValuesTable) {
					elementDescriptorResult = getAllowedValuesDescriptor(
							instance, descriptor);
				}
			}
		}
		return elementDescriptorResult;
	}

	/**
	 * Retrieve the instance descriptor specified
	 * 
	 * @param startingElement
	 *            the startingElement
	 * @param startingPath
	 *            the startingPath
	 * @param descriptor
	 *            the descriptor of the instance to get. The valid values are:
	 *            "NAME" "CLASS" "COMPOSITE" "BASE_GROUP" "TAG" "COMMENT" "EXTERNALIZE"
	 * @return the value of the descriptor specified, null if an error
	 * @throws WorkbenchException
	 */
	public String getElementDescriptor(TableRow startingElement,
			String startingPath, String descriptor) throws WorkbenchException {
		// No parent is passed, so the MODIFIER descriptor always yields null through this
		// overload.
		return getElementDescriptor(startingElement, null, startingPath, descriptor);
	}

	/**
	 * Retrieve externalize value from entity related to instance
	 * 
	 * @param instance
	 *            the instance
	 * @return the externalize value, null if error
	 * @throws WorkbenchException
	 */
	private String getElementEntityExternalize(TableRow instance)
			throws WorkbenchException {
		String elementEntityExternalizeResult = null;
		if (instance != null) {
			TableRow entity = tableInstances.getEntity(instance);
			if (entity != null) {
				elementEntityExternalizeResult = entity.getValueAt(19);
			}
		}
		return elementEntityExternalizeResult;
	}

	/**
	 * Retrieve entity name related to instance
	 * 
	 * @param instance
	 *            the instance
	 * @return the entity name value, null if error
	 * @throws WorkbenchException
	 */
	private String getElementEntityName(TableRow instance)
			throws WorkbenchException {
		String elementEntityNameResult = null;
		if (instance != null) {
			TableRow entity = tableInstances.getEntity(instance);
			if (entity != null) {
				elementEntityNameResult = entity.getValueAt(1);
			}
		}
		return elementEntityNameResult;
	}

	/**
	 * Retrieve Composite flag from entity related
	 * 
	 * @param instance
	 *            the instance
	 * @return the true or false value
	 * @throws WorkbenchException
	 */
	private String getElementIsComposite(TableRow instance)
			throws WorkbenchException {
		boolean isCompositeResult = false;
		if (instance != null) {
			// This always returns "true" or "false", never null. For an instance the composition
			// is checked on its entity, including inherited composition.
			if (instance.getTable() instanceof InstancesTable) {
				TableRow entity = tableInstances.getEntity(instance);
				if (entity != null) {
					isCompositeResult = tableEntities.hasInheritedComposition(entity);
				}
			} else if (instance.getTable() instanceof EntitiesTable) {
				isCompositeResult = tableEntities.hasInheritedComposition(instance);
			}
		}
		if (isCompositeResult) {
			return "true"; //$NON-NLS-1$
		} else {
			return "false"; //$NON-NLS-1$
		}
	}

	/**
	 * Retrieve Versioned flag from instance
	 * 
	 * @param instance
	 *            the instance
	 * @return the true or false value
	 * @throws WorkbenchException
	 */
	private String getElementIsVersioned(TableRow instance)
			throws WorkbenchException {
		String isVersionedResult = null;
		if (instance != null) {
			// Instances keep the flag in column 12 and entities in column 16. Only the exact value
			// "Y" counts as true.
			if (instance.getTable() instanceof InstancesTable) {
				isVersionedResult = instance.getValueAt(12);
			} else if (instance.getTable() instanceof EntitiesTable) {
				isVersionedResult = instance.getValueAt(16);
			}
		}
		if (isVersionedResult.equals("Y")) { //$NON-NLS-1$
			return "true"; //$NON-NLS-1$
		} else {
			return "false"; //$NON-NLS-1$
		}
	}

	/**
	 * Get the list of instances contained in this instance(Stops in the list of
	 * instances related to).
	 * 
	 * @param startingElement
	 *            the starting element
	 * @param startingPath
	 *            the path
	 * @return the array of instances, null if error
	 * @throws WorkbenchException
	 */	
	public TableRow[] getElementList(TableRow startingElement,
			String startingPath) throws WorkbenchException {
		TableRow[] elementListResult = null;
		if (validRoot) {
			TableRow element = getElement(startingElement, startingPath);
			if (element != null) {
				//when the root is an Instance the list of instances is returned
				if (isInstance(element)) {
					elementListResult = element.getRelated(1, null, new int[] { 8 });
				}

				//when the root is an Entity the list of contained entities is returned
				else if (isEntity(element)) {
					TableRow[] result = tableEntities.getInheritedComposition(element);
					EntitiesEntitiesTable eetable = (EntitiesEntitiesTable) element
						.getTable().getRepository().getTable("ENTITIES_ENTITIES"); //$NON-NLS-1$
					// The link rows are sorted in place by column 2 before being resolved, so the
					// returned entities follow that order one-to-one.
					WorkbenchGUtilities.orderArray(result, new int[] { 2 });
					elementListResult = new TableRow[result.length];
					for (int j = 0; j < result.length; j++) {
						elementListResult[j] = tableEntities.retrieveByPk(
								new String[] { result[j].getValueAt(3) });								
					}
				}
			}
		}
		return elementListResult;
	}

	/**
	 * Retrieve Name value from instance
	 * 
	 * @param instance
	 *            the instance
	 * @return the name value, null if error
	 * @throws WorkbenchException
	 */
	private String getElementName(TableRow instance) throws WorkbenchException {
		String elementNameResult = null;
		if (instance != null) {
			elementNameResult = instance.getValueAt(1);
		}
		return elementNameResult;
	}

	/**
	 * Retrieve Tag value from instance
	 * @param instance
	 *            the instance
	 * @return the tag value, null if error
	 * @throws WorkbenchException
	 */
	private String getElementTag(TableRow instance) throws WorkbenchException {
		String elementTagResult = null;
		if (instance != null) {
			elementTagResult = instance.getValueAt(2);
			// An empty instance tag falls back to the entity's tag (column 7), and an empty entity
			// tag becomes null. If the instance has no entity, "" is returned.
			if (elementTagResult.equals("")) { //$NON-NLS-1$
				TableRow entity = tableInstances.getEntity(instance);
				if (entity != null) {
					elementTagResult = entity.getValueAt(7);
					if (elementTagResult.equals("")) { //$NON-NLS-1$
						elementTagResult = null;
					}
				}

			}
		}
		return elementTagResult;
	}

	/**
	 * Get the entity specified, starting in the <code>startingEntity</code>
	 * and following the <code>path</code> specified
	 * 
	 * @param startingEntity
	 *            the startingEntity
	 * @param path
	 *            the path
	 * @return the entity found, null if not found
	 * @throws WorkbenchException
	 */
	private TableRow getEntity(TableRow startingEntity, String path) throws WorkbenchException {
		TableRow entityResult = null;
		// A null path means the starting element itself, or the root when there is no start. A
		// non-null path with a null start is walked from the root.
		if (startingEntity != null && path == null) {
			entityResult = startingEntity;
		} else if (startingEntity == null && path == null) {
			entityResult = rootInstance;
		} else {
			TableRow entity = startingEntity;
			if (entity == null) {
				entity = rootInstance;
			}
			String remainingPath = path;
			String tag = TbgTagParser.parseFirst(remainingPath);
			if (tag == null) {
				//the path holds only the last element name, unless it is ROOT
				if (!remainingPath.equals(ROOT)) {
					// getInheritedComposition returns link rows. Column 3 holds the contained
					// entity's key, so each link is resolved to its entity row before names
					// (column 1) are compared.
					TableRow[] result = tableEntities.getInheritedComposition(entity);
					TableRow[] elementListResult = new TableRow[result.length];
					for (int j = 0; j < result.length; j++) {
						elementListResult[j] = tableEntities.retrieveByPk(
								new String[] { result[j].getValueAt(3) });
					}
					entityResult = getEntityFromCollection(elementListResult, remainingPath);
				} else {
					entityResult = entity;
				}
			} else {
				// A leading ROOT tag is dropped and the walk still starts from startingEntity, not
				// from rootInstance. ROOT therefore means "the starting point" whenever one is
				// given.
				if (tag.equals(ROOT)) {
					remainingPath = TbgTagParser.parseFirstOut(remainingPath);
				}
				// Each loop pass descends one level through the next tag. Navigation stops with
				// null as soon as a tag names no child. The final remaining segment is then looked
				// up among the children of the last entity reached.
				while (entity != null && (tag = TbgTagParser.parseFirst(remainingPath)) != null) {
					TableRow[] result = tableEntities.getInheritedComposition(entity);
					TableRow[] elementListResult = new TableRow[result.length];
					for (int j = 0; j < result.length; j++) {
						elementListResult[j] = tableEntities.retrieveByPk(
								new String[] { result[j].getValueAt(3) });
					}
					entity = getEntityFromCollection(elementListResult, tag);
					remainingPath = TbgTagParser.parseFirstOut(remainingPath);
				}
				if (entity != null) {
					TableRow[] result = tableEntities.getInheritedComposition(entity);
					TableRow[] elementListResult = new TableRow[result.length];
					for (int j = 0; j < result.length; j++) {
						elementListResult[j] = tableEntities.retrieveByPk(
								new String[] { result[j].getValueAt(3) });
					}
					entityResult = getEntityFromCollection(elementListResult, remainingPath);

				}
			}
		}
		return entityResult;
	}

	/**
	 * Retrieve the entity descriptor specified
	 * 
	 * @param entity
	 *            the entity
	 * @param startingEntity
	 *            the startingEntity
	 * @param descriptor
	 *            the descriptor of the entity to get. The valid values are:
	 *            	"NAME"
	 *            	"BASE_GROUP"
	 *            	"TAG"
	 *            	"CLASS"
	 *            	"EXTERNALIZE"
	 *            	"COMPOSITE"
	 *            	"IS_COMPOSITE"
	 *            	"SUPER_ENTITY"
	 *            	"MODIFIER"
	 *            	"INSTANTIABLE"
	 *            	"VERSION"
	 *            	"IS_VERSIONED"
	 *            	"TIMESTAMP"
	 * @return the value of the descriptor specified, null if an error
	 * @throws WorkbenchException
	 */	
	private String getEntityDescriptor(TableRow entity, TableRow startingEntity, String descriptor) throws WorkbenchException {
		String entityDescriptorResult = null;
		if (descriptor.equals(ELEM_DESC_NAME)) {//NAME
			entityDescriptorResult = entity.getValueAt(1);
		} else if (descriptor.equals(ELEM_DESC_BASE_GROUP)) {//BASE_GROUP
			entityDescriptorResult = entity.getValueAt(3);
		} else if (descriptor.equals(ELEM_DESC_TAG)) { //TAG
			entityDescriptorResult = entity.getValueAt(7);
		} else if (descriptor.equals(ELEM_DESC_CLASS)) { //CLASS
			entityDescriptorResult = entity.getValueAt(6);
		} else if (descriptor.equals(ELEM_DESC_EXTERNALIZE)) { //EXTERNALIZE
			entityDescriptorResult = entity.getValueAt(19);
		} else if (descriptor.equals(ELEM_DESC_COMPOSITE)) { //COMPOSITE
			entityDescriptorResult = entity.getValueAt(4);
		} else if (descriptor.equals(ELEM_DESC_IS_COMPOSITE)) { //IS_COMPOSITE
			entityDescriptorResult = getElementIsComposite(entity);
		} else if (descriptor.equals(ELEM_DESC_SUPER_ENTITY)) { //SUPER_ENTITY
			entityDescriptorResult = entity.getValueAt(12);
		} else if (descriptor.equals(ELEM_DESC_INSTANTIABLE)) { //INSTANTIABLE
			entityDescriptorResult = entity.getValueAt(10);
		} else if (descriptor.equals(ELEM_DESC_VERSION)) { //VERSION
			entityDescriptorResult = entity.getValueAt(2);
		} else if (descriptor.equals(ELEM_DESC_IS_VERSIONED)) { //IS_VERSIONED
			entityDescriptorResult = getElementIsVersioned(entity);
		} else if (descriptor.equals(ELEM_DESC_TIMESTAMP)) { //TIMESTAMP
			entityDescriptorResult = entity.getValueAt(17);
		} else if (descriptor.equals(ELEM_DESC_MODIFIER) && startingEntity != null) { //MODIFIER
			AbstractTable entitiesEntitiesTable = (EntitiesEntitiesTable) startingEntity
					.getTable().getRepository().getTable("ENTITIES_ENTITIES"); //$NON-NLS-1$
			DefaultClause clause = new DefaultClause(entitiesEntitiesTable);
			clause.addCondition(new Condition(entitiesEntitiesTable,
					1, "=", //$NON-NLS-1$
					startingEntity.getValueAt(0)));
			clause.addCondition(new Condition(entitiesEntitiesTable,
					3, "=", //$NON-NLS-1$
					entity.getValueAt(0)));
			TableRow[] modifierResult = entitiesEntitiesTable.retrieveAll(clause,null);
			// The modifier is first looked up on the direct link row from the parent entity
			// (column 1) to this entity (column 3), and read from column 5.
			if (modifierResult.length > 0) {
				entityDescriptorResult = modifierResult[0].getValueAt(5);
			} else if (tableEntities.hasInheritedComposition(startingEntity)) {
				TableRow[] result = tableEntities.getInheritedComposition(startingEntity);
				for (int j = 0; j < result.length; j++) {
					clause = new DefaultClause(entitiesEntitiesTable);
					clause.addCondition(new Condition(entitiesEntitiesTable,
							1, "=", //$NON-NLS-1$
							result[j].getValueAt(1)));
					clause.addCondition(new Condition(entitiesEntitiesTable,
							3, "=", //$NON-NLS-1$
							entity.getValueAt(0)));
					modifierResult = entitiesEntitiesTable.retrieveAll(clause,null);
					if (modifierResult.length > 0) {
						entityDescriptorResult = modifierResult[0].getValueAt(5);
						break;
					}
				}
			}
		}
		return entityDescriptorResult;
	}

	/**
	 * Get The Entity in the collection specified with the same name that the <code>elementName</code>
	 * 
	 * @param elementList
	 *            the elementList
	 * @param elementName
	 *            the elementName
	 * @return Entity found, null if not found
	 */
	private TableRow getEntityFromCollection(TableRow[] elementList,
			String elementName) {
		TableRow entityFromColResult = null;
		int counter = 0;
		while (counter < elementList.length && entityFromColResult == null) {
			// Entities and instances are matched on column 1. With duplicate names, the first row
			// in list order is returned.
			if (elementList[counter].getValueAt(1).equals(elementName)) {
				entityFromColResult = elementList[counter];
			}
			counter++;
		}
		return entityFromColResult;
	}


	/**
	 * Get the list of elements related by inheritance to the entity specified
	 * (only in the case where the element is an entity).
	 * 
	 * @param startingElement
	 *            the starting element
	 * @param startingPath
	 *            the path
	 * @return the array of related elements, null if error 
	 * @throws WorkbenchException
	 */	
	public TableRow[] getInheritanceElementList(TableRow startingElement,
			String startingPath) throws WorkbenchException {
		TableRow[] elementListResult = null;
		if (validRoot) {
			TableRow element = getElement(startingElement, startingPath);
			if (element != null && isEntity(element)) {
				// Only entities have inheritance rows. This returns relation 5 sorted by column 1,
				// and null for instances.
				elementListResult = element.getRelated(5, null, new int[] { 1 });
			}
		}
		return elementListResult;
	}

	/**
	 * Get the instance specified, starting in the <code>startingInstance</code>
	 * and following the <code>path</code> specified
	 * 
	 * @param startingInstance
	 *            the startingInstance
	 * @param path
	 *            the path
	 * @return the instance found, null if not found
	 * @throws WorkbenchException
	 */
	private TableRow getInstance(TableRow startingInstance, String path)
			throws WorkbenchException {
		TableRow instanceResult = null;
		if (startingInstance != null && path == null) {
			instanceResult = startingInstance;
		} else if (startingInstance == null && path == null) {
			instanceResult = rootInstance;
		} else {
			TableRow instance = startingInstance;
			if (instance == null) {
				instance = rootInstance;
			}
			String remainingPath = path;
			String tag = TbgTagParser.parseFirst(remainingPath);
			if (tag == null) {
				//the path holds only the last element name, unless it is ROOT
				if (!remainingPath.equals(ROOT)) {
					// This uses the same relation and ordering arguments as getElementList, so a
					// path resolves against exactly what the list shows. With duplicate names, the
					// first in that order wins.
					TableRow[] elementListResult = instance
							.getRelated(1, null, new int[] { 8 });
					instanceResult = getInstanceFromCollection(elementListResult,
							remainingPath);
				} else {
					instanceResult = instance;
				}
			} else {
				// ROOT is discarded here even when startingInstance is not the root, so the walk
				// continues from the given start.
				if (tag.equals(ROOT)) { //discard the flag ROOT
					remainingPath = TbgTagParser.parseFirstOut(remainingPath);
				}
				// This mirrors the entity walk: one level per tag, null as soon as a tag has no
				// match, then the last segment is matched by name (column 1) among the children.
				while (instance != null
						&& (tag = TbgTagParser.parseFirst(remainingPath)) != null) {
					TableRow[] elementListResult = instance
							.getRelated(1, null, new int[] { 8 });
					instance = getInstanceFromCollection(elementListResult, tag);
					remainingPath = TbgTagParser.parseFirstOut(remainingPath);
				}
				if (instance != null) {
					TableRow[] elementListResult = instance.getRelated(
							1, null, new int[] { 8 });
					instanceResult = getInstanceFromCollection(elementListResult,
							remainingPath);

				}
			}
		}
		return instanceResult;
	}

	/**
	 * Retrieve the instance descriptor specified
	 * 
	 * @param instance
	 *            the instance
	 * @param descriptor
	 *            the descriptor of the instance to get. The valid values are:
	 *            "NAME" "CLASS" "COMPOSITE" "BASE_GROUP" "TAG" "COMMENT" "EXTERNALIZE"
	 * @return the value of the descriptor specified, null if an error
	 * @throws WorkbenchException
	 */
	private String getInstanceDescriptor(TableRow instance, String descriptor)
			throws WorkbenchException {
		String instanceDescriptorResult = null;
		if (descriptor.equals(ELEM_DESC_NAME)) { //NAME
			instanceDescriptorResult = getElementName(instance);
		} else if (descriptor.equals(ELEM_DESC_ENTITY_NAME)) { //ENTITY_NAME
			instanceDescriptorResult = getElementEntityName(instance);
		} else if (descriptor.equals(ELEM_DESC_BASE_GROUP)) { //BASE_GROUP
			instanceDescriptorResult = getElementBaseGroup(instance);
		} else if (descriptor.equals(ELEM_DESC_TAG)) { //TAG
			instanceDescriptorResult = getElementTag(instance);
		} else if (descriptor.equals(ELEM_DESC_CLASS)) { //CLASS
			instanceDescriptorResult = getElementClass(instance);
		} else if (descriptor.equals(ELEM_DESC_COMPOSITE)) { //COMPOSITE
			instanceDescriptorResult = getElementComposite(instance);
		} else if (descriptor.equals(ELEM_DESC_IS_COMPOSITE)) { //IS_COMPOSITE
			instanceDescriptorResult = getElementIsComposite(instance);
		} else if (descriptor.equals(ELEM_DESC_COMMENT)) { //COMMENT
			instanceDescriptorResult = getElementComment(instance);
		} else if (descriptor.equals(ELEM_DESC_EXTERNALIZE)) { //EXTERNALIZE
			instanceDescriptorResult = getElementEntityExternalize(instance);
		} else if (descriptor.equals(ELEM_DESC_VERSION)) { //VERSION
			instanceDescriptorResult = instance.getValueAt(5);
		} else if (descriptor.equals(ELEM_DESC_IS_VERSIONED)) { //IS_VERSIONED
			instanceDescriptorResult = getElementIsVersioned(instance);
		} else if (descriptor.equals(ELEM_DESC_TIMESTAMP)) { //TIMESTAMP
			instanceDescriptorResult = instance.getValueAt(11);
		}
		return instanceDescriptorResult;
	}

	/**
	 * Get The Instance in the collection specified with the same name that the <code>elementName</code>
	 * 
	 * @param elementList
	 *            the elementList
	 * @param elementName
	 *            the elementName
	 * @return Instance found, null if not found
	 */
	private TableRow getInstanceFromCollection(TableRow[] elementList,
			String elementName) {
		TableRow instanceFromColResult = null;
		int counter = 0;
		while (counter < elementList.length && instanceFromColResult == null) {
			if (elementList[counter].getValueAt(1).equals(elementName)) {
				instanceFromColResult = elementList[counter];
			}
			counter++;
		}
		return instanceFromColResult;
	}

	/**
	 * Get the parent of the element specified
	 * 
	 * @param startingElement
	 *            the starting element
	 * @param startingPath
	 *            the path
	 * @return parent related, null if error
	 * @throws WorkbenchException
	 */	
	public TableRow getParentElement(TableRow startingElement,
			String startingPath) throws WorkbenchException {
		TableRow parentDeltaResult = null;
		if (validRoot) {
			if (isEntity(rootInstance)) {
				parentDeltaResult = getEntity(startingElement, startingPath);
				TableRow[] result = tableEntities
					.getSuperEntitiesTree(parentDeltaResult);
				// For an entity root, row 1 of the super-entities tree is returned. When the tree
				// has one row or fewer, the entity found by the path is returned unchanged rather
				// than null.
				if (result.length > 1) {
					parentDeltaResult = result[1];
				}
			} else if (isInstance(rootInstance)) {
				TableRow instance = getInstance(startingElement, startingPath);
				// For an instance root, the parent comes from the instances table, not from the
				// path.
				parentDeltaResult = tableInstances.getInstanceParent(instance);
			}
		}
		return parentDeltaResult;
	}

	/**
	 * Get the list of properties contained in this instance
	 * 
	 * @param startingElement
	 *            the starting element
	 * @param startingPath
	 *            the path
	 * @return the array of properties when the instance is specified, if the
	 *         entity is specified the list of attributes is returned, null if
	 *         error
	 * @throws WorkbenchException
	 */	
	public TableRow[] getPropertiesList(TableRow startingElement,
			String startingPath) throws WorkbenchException {
		TableRow[] propertiesResult = null;
		if (validRoot) {
			TableRow element = getElement(startingElement, startingPath);
			if (element != null) {
				if (isInstance(element)) {
					propertiesResult = tableInstances.getProperties(element);
				} else {
					propertiesResult = tableEntities.getAttributesList(element);
				}
			}
		}
		return propertiesResult;
	}

	/**
	 * Retrieve data type from the attribute of the property
	 * 
	 * @param instance
	 *            the property
	 * @return the datatype retrieved, null if error
	 * @throws WorkbenchException
	 */
	private String getPropertyDataType(TableRow instance)
			throws WorkbenchException {
		String propertyDataTypeResult = null;
		if (instance != null) {
			DefaultClause clause = new DefaultClause(tableAttributes);
			// Property column 3 holds the attribute key, matched against attribute column 0. Only
			// the first matching attribute row is used.
			clause.addCondition(new Condition(tableAttributes, 
					0, "=", //$NON-NLS-1$ 
					instance.getValueAt(3)));
			TableRow[] rows = tableAttributes.retrieveAll(clause, null);
			if (rows.length > 0) {
				propertyDataTypeResult = tableAttributes.getDatatype(rows[0]);
			}
		}
		return propertyDataTypeResult;
	}

	/**
	 * Retrieve the property specified
	 * 
	 * @param property
	 *            the property
	 * @param descriptor
	 *            the descriptor of the property to get. The valid values are:
	 *            	"VALUE"
	 *            	"DATATYPE"
	 *            	"NAME"
	 *            	"EXTERNALIZE"
	 *            	"DOMAIN"
	 *            	"DEFAULT_VALUE"
	 *            	"REQUIRED"
	 *            	"IS_REFERENCE"
	 *            	"HAS_DOMAIN"
	 * @return the value of the descriptor specified, null if an error
	 * @throws WorkbenchException
	 */
	public String getPropertyDescriptor(TableRow property, String descriptor)
			throws WorkbenchException {
		String propertyDescriptorResult = null;
		if (validRoot) {
			// For properties, only VALUE, DATATYPE, NAME and EXTERNALIZE are answered. The
			// remaining descriptors only apply to attribute rows and yield null here.
			if (isProperty(property)) {
				// VALUE is handled by a separate if. The chain below matches none of it, so the
				// value is not overwritten.
				if (descriptor.equals(ATTRIB_DESC_VALUE)) { //value
					propertyDescriptorResult = getPropertyValue(property);
				}
				if (descriptor.equals(ATTRIB_DESC_DATATYPE)) { //data type attribute
					propertyDescriptorResult = getPropertyDataType(property);
				} else if (descriptor.equals(ATTRIB_DESC_NAME)) { //name 
					propertyDescriptorResult = getPropertyName(property);		
				} else if (descriptor.equals(ATTRIB_DESC_EXTERNALIZE)) { //externalize
					propertyDescriptorResult = getPropertyExternalize(property);
				}
			} else if (isAttribute(property)) {
				if (descriptor.equals(ATTRIB_DESC_DATATYPE)) { //data type attribute
					propertyDescriptorResult = tableAttributes.getDatatype(property);
				} else if (descriptor.equals(ATTRIB_DESC_NAME)) { //name
					propertyDescriptorResult = property.getValueAt(2);
				} else if (descriptor.equals(ATTRIB_DESC_EXTERNALIZE)) { //externalize
					propertyDescriptorResult = property.getValueAt(11);
				} else if (descriptor.equals(ATTRIB_DESC_REQUIRED)) { // required value
					propertyDescriptorResult = property.getValueAt(6);
				} else if (descriptor.equals(ATTRIB_DESC_DEFAULT_VALUE)) { //default value
					propertyDescriptorResult = property.getValueAt(4);
				} else if (descriptor.equals(ATTRIB_DESC_DOMAIN)) { // domain name
					String refDomainID = property.getValueAt(10);
					// An attribute without a domain gives "" for DOMAIN rather than null.
					if (!refDomainID.equals("")) { //$NON-NLS-1$
						TableRow domain = tableDomains.retrieveByPk(new String[] { refDomainID });
						propertyDescriptorResult = domain.getValueAt(1);
					} else
						propertyDescriptorResult = ""; //$NON-NLS-1$
				
				} else if (descriptor.equals(ATTRIB_DESC_IS_REFERENCE)) { 
					// ref flag
					String refEntityName = property.getValueAt(8);
					if (!refEntityName.equals("")) { //$NON-NLS-1$
						propertyDescriptorResult = "true"; //$NON-NLS-1$
					} else {
						propertyDescriptorResult = "false"; //$NON-NLS-1$
					}
				} else if (descriptor.equals(ATTRIB_DESC_HAS_DOMAIN)) { // domain ref flag
					String refDomainID = property.getValueAt(10);
					if (!refDomainID.equals("")) { //$NON-NLS-1$
						propertyDescriptorResult = "true"; //$NON-NLS-1$
					} else {
						propertyDescriptorResult = "false"; //$NON-NLS-1$
					}

				}
			}
		}
		return propertyDescriptorResult;
	}


	/**
	 * Retrieve externalize value from the attribute of the property
	 * 
	 * @param instance
	 *            the property
	 * @return the externalize value, null if error
	 * @throws WorkbenchException
	 */
	private String getPropertyExternalize(TableRow instance)
			throws WorkbenchException {
		String propertyExternalizeResult = null;
		DefaultClause clauseExternalize = new DefaultClause(tableAttributes);
		// The same column 3 to column 0 attribute lookup as the other property getters. A property
		// whose attribute is not found gives null.
		clauseExternalize.addCondition(new Condition(tableAttributes,
				0, "=", instance.getValueAt(3))); //$NON-NLS-1$
		TableRow[] attributeProperties = tableAttributes.retrieveAll(
				clauseExternalize, null);
		if (attributeProperties.length > 0) {
			propertyExternalizeResult = attributeProperties[0].getValueAt(11);
		}
		return propertyExternalizeResult;
	}

	/**
	 * Retrieve attribute name from the attribute of the property
	 * 
	 * @param instance
	 *            the property
	 * @return the attribute name
	 * @throws WorkbenchException
	 */
	private String getPropertyName(TableRow instance) throws WorkbenchException {
		String propertyNameResult = null;

		DefaultClause clauseName = new DefaultClause(tableAttributes);
		clauseName.addCondition(new Condition(tableAttributes,
				0, "=", //$NON-NLS-1$
				instance.getValueAt(3)));
		TableRow[] attributeProperties = tableAttributes.retrieveAll(
				clauseName, null);
		if (attributeProperties.length > 0) {
			propertyNameResult = attributeProperties[0].getValueAt(2);
		}
		return propertyNameResult;
	}

	/**
	 * Retrieve the value of the property
	 * 
	 * @param instance
	 *            the property
	 * @return the attribute value
	 * @throws WorkbenchException
	 */
	private String getPropertyValue(TableRow instance) throws WorkbenchException {
		String propertyValueResult = null;
		if (instance != null) {
			propertyValueResult = TbgValidator.format(tableProperties.getValueAsObject(
					instance, 1));
		}
		return propertyValueResult;
	}

	/**
	 * This flag is static, so it is shared by every TbgData in the process, and nothing in this
	 * class sets it back to false.
	 */
	public static boolean duplicatedReferencesWarningShowed = false;

	/**
	 * Get the referred instance related to the property value specified
	 * 
	 * @param instance
	 *            the instance
	 * @param property
	 *            the property
	 */
	public TableRow getReferredInstance(TableRow instance, TableRow property) throws WorkbenchException {
		TableRow result = null;
		TableRow att = tableAttributes.retrieveByPk(new String[] { property.getValueAt(3)});

		String refAttribID = att.getValueAt(8);
		String refEntityName = att.getValueAt(7);
		if (refAttribID != null && refEntityName != null) {
			tableAttributes.retrieveByPk(new String[] { refAttribID});
			TableRow refEntity = tableEntities.retrieveByPk(new String[] {refEntityName});
			TableRow[] dscEntities = tableEntities.getSubEntitiesTree(refEntity);

			DefaultClause clause = new DefaultClause(tableProperties);
			// The referred attribute is matched on property column 3, the same column the property
			// getters use as the attribute key.
			clause.addCondition(new Condition(tableProperties, 3, "=", //$NON-NLS-1$
					refAttribID));
			// A reference is resolved by value: the candidate properties must hold the same value
			// (column 1) as the referring property.
			clause.addCondition(new Condition(tableProperties, 1, "=", property.getValueAt(1))); //$NON-NLS-1$ 
			TableRow[] refProperties = tableProperties.retrieveAll(clause, null);
			Vector validRefs = new Vector(); 
			// With no property holding a matching value, the result is null.
			if (refProperties.length >= 1) {
				for (int i = 0; i < refProperties.length; i++) {
					TableRow refInstance = tableInstances.retrieveByPk(new String[] { refProperties[i].getValueAt(2)});
					// A referenced instance is kept only when its entity (column 6) is the
					// referred entity or one of the entities in its sub-entity tree.
					for (int j = 0; j < dscEntities.length; j++) {
						if (refInstance.getValueAt(6).equals(dscEntities[j].getValueAt(0))) {
							validRefs.add(refInstance);
						}
					}
				}

				//if there are more than one valid references asks for the instance that the user wants
				if (validRefs.size() > 1 && WorkbenchSettings.getProperty("IDE","AskForTheCorrectInstanceReference").equals("yes")) { 
					//the warning is only showed one time	
					if (!duplicatedReferencesWarningShowed) {
						JOptionPanel.showMessageDialog(DWide.getInstance(), WorkbenchLanguage.getText("TBG", "WARNING_DUPLICATED_REFERENCES"), WorkbenchLanguage.getText("TBG", "WARNING_HEADER"), javax.swing.JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$ 
						try {
							// Swing dialogs have to run on the event dispatch thread.
							// invokeAndWait blocks until the user answers, so the answer is
							// applied before the reference is chosen. invokeAndWait may not be
							// called from the dispatch thread itself, which is why the else branch
							// calls the dialog directly.
							if (!SwingUtilities.isEventDispatchThread()) {
								SwingUtilities.invokeAndWait(new Thread() {
									public void run() {
										int response = JOptionPanel.showConfirmDialog(
												DWide.getInstance(),
												WorkbenchLanguage.getText("TBG", "ASK_FOR_USING_REUSING_CACHE"), //$NON-NLS-1$ 
												WorkbenchLanguage.getText("TBG", "WARNING_HEADER"), javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.WARNING_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
										// A "no" answer empties the cache of earlier choices, so
										// the user is asked again for every instance with several
										// valid references. Any other answer keeps the cached
										// choices.
										if (response == javax.swing.JOptionPane.NO_OPTION) { 
											Generator.getDuplicatedReferences().clear();
										}
									}
								});
							} else {
								int response = JOptionPanel.showConfirmDialog(DWide.getInstance(), WorkbenchLanguage.getText("TBG", "ASK_FOR_USING_REUSING_CACHE"), 
										WorkbenchLanguage.getText("TBG", "WARNING_HEADER"), javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.WARNING_MESSAGE); 
								if (response == javax.swing.JOptionPane.NO_OPTION) { 
									Generator.getDuplicatedReferences().clear();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						// This is set even when the confirm dialog throws, so the warning and the
						// cache question appear at most once for all TbgData objects.
						duplicatedReferencesWarningShowed=true;
					}
					
					// Chosen references are cached in the generator's duplicated-references map,
					// keyed by the referring instance's column 0 and the property's attribute
					// (column 3). Once a reference of an instance has a stored choice, every later
					// lookup for it returns that row without asking.
					String cacheKey = instance.getValueAt(0) + "/" + property.getValueAt(3); //$NON-NLS-1$
					if (Generator.getDuplicatedReferences().get(cacheKey) != null) {
						result = (TableRow) Generator.getDuplicatedReferences().get(cacheKey);
					} else {
						final ListSelector listSelector = new ListSelector(DWide.getInstance(), WorkbenchLanguage.getText("TBG", "CHOOSE_THE_CORRECT_REFERENCE_HEADER")); //$NON-NLS-1$ 
						listSelector.setInformationMessage(WorkbenchLanguage.getText("TBG", "CHOOSE_THE_CORRECT_REFERENCE",  //$NON-NLS-1$
								new String[] { 
										((PropertiesTable)property.getTable()).getAttribute(property).getValueAt(2), 
										instance.getValueAt(15)}));

						TableRow[] rows = new TableRow[validRefs.size()];
						validRefs.copyInto(rows);
						WorkbenchGUtilities.orderArray(rows, new int[] {15});
						listSelector.setSelectionList(rows);
						listSelector.getList().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
						// INSTANCE_FIELD_TO_SHOW is static and shared with every instance
						// renderer. It is set to column 15 so the list shows the same field the
						// rows were sorted by, and it must be set back to 1 after the dialog or
						// other instance lists will keep showing column 15.
						WorkbenchGUtilities.INSTANCE_FIELD_TO_SHOW = 15;
						listSelector.getList().setCellRenderer((InstanceUI) WorkbenchGUtilities.getDelegateFor("INSTANCES")); //$NON-NLS-1$
						listSelector.setCancelVisible(false);

						try {
							// The selection is read right after show() returns, so the off-thread
							// path has to block with invokeAndWait rather than use invokeLater.
							if (!SwingUtilities.isEventDispatchThread()) {
								SwingUtilities.invokeAndWait(new Thread() {
									public void run() {
										listSelector.show();
									}
								});

							} else {
								listSelector.show();
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}

						// This restores the shared display column to 1 whether the selector was
						// accepted or not, and also after an interrupted or failed invokeAndWait.
						WorkbenchGUtilities.INSTANCE_FIELD_TO_SHOW = 1;

						if (listSelector.accepted()) {
							final TableRow returnInstanceSelected = (TableRow)listSelector.getList().getSelectedValue();
							// Only an accepted choice is stored, keyed by the referring instance's
							// column 0 and the property's attribute.
							Generator.getDuplicatedReferences().put(cacheKey, returnInstanceSelected);
							result = returnInstanceSelected;

						} else {
							// If the selector is closed without accepting, the first candidate is
							// returned but not cached, so the next lookup for this instance shows
							// the selector again.
							result = (TableRow) validRefs.elementAt(0);												
						}

					}

				} else {
					result = validRefs.isEmpty() ? null : (TableRow) validRefs.elementAt(0);
				}

			} else result = null;

		} else result = null;

		return result;
	}


	/**
	 * Get the referred instance related to the ATTRIBUTE name specified
	 * 
	 * @param instance
	 *            the instance
	 * @param attributeName
	 *            the attributeName
	 */
	public TableRow getReferredInstance(TableRow instance, String attributeName) throws WorkbenchException {
		TableRow resultInstance = null;
		// The attribute is looked up by name (column 2) among the attributes of the instance's
		// entity. The first row with that name wins.
		TableRow[] entAttributes = tableEntities.getAttributesList(tableInstances.getEntity(instance));
		TableRow attrib = getAttribute(entAttributes, attributeName);
		if (attrib != null) {
			Clause clauseRealVal = new DefaultClause(tableInstances);
			clauseRealVal.addCondition(new Condition(tableProperties,
					3, "=", //$NON-NLS-1$
					attrib.getValueAt(0)));
			TableRow[] realValueProperties = instance.getRelated(2, clauseRealVal, null);
			// A referred instance is only resolved when the instance has exactly one property for
			// this attribute. Zero or several such properties give null.
			if (realValueProperties.length == 1) {
				resultInstance = getReferredInstance(instance, realValueProperties[0]);
			}
		}

		return resultInstance;
	}


	//========== Metodos privados ============

	/**
	 * Check whether the element specified is a allowed value or not
	 * 
	 * @param element
	 *            the element
	 * @return true, if the element is the allowed value, false otherwise
	 */
	private boolean isAllowedValue(TableRow element) {
		return element.getTable() instanceof AllowedValuesTable;
	}

	/**
	 * Check whether the element specified is an attribute or not
	 * 
	 * @param element
	 *            the element
	 * @return true, if the element is the attribute, false otherwise
	 */
	private boolean isAttribute(TableRow element) {
		return element.getTable() instanceof AttributesTable;
	}

	/**
	 * Check whether the element specified is an entity or not
	 * 
	 * @return true, if the element is an entity, false otherwise
	 */
	private boolean isEntity(TableRow entity) {
		return entity.getTable() instanceof EntitiesTable;
	}

	/**
	 * Check whether the element specified is an instance or not
	 * 
	 * @return true, if the element is an instance, false otherwise
	 */
	private boolean isInstance(TableRow instance) {
		return instance.getTable() instanceof InstancesTable;
	}

	/**
	 * Check whether the element specified is a property or not
	 * 
	 * @return true, if the element is a property, false otherwise
	 */
	private boolean isProperty(TableRow element) {
		return element.getTable() instanceof PropertiesTable;
	}

	/**
	 * Sets the root instance specified. It will be used to navigate throughout
	 * the instance tree and should be always set before any other method is
	 * invoked.
	 * 
	 * @param instance
	 *            The root instance
	 */
	public void setRoot(TableRow instance) {
		// Every public getter returns null or 0 until this has run with a non-null row. A null
		// argument disables them again but leaves the previous table references in place.
		if (instance != null) {
			rootInstance = instance;
			// All tables are taken from the root's repository, so setting a root from another
			// repository switches every later lookup to it.
			tableEntities = (EntitiesTable) rootInstance.getTable().getRepository().getTable("ENTITIES"); //$NON-NLS-1$
			tableInstances = (InstancesTable) rootInstance.getTable().getRepository().getTable("INSTANCES"); //$NON-NLS-1$
			tableProperties = (PropertiesTable) rootInstance.getTable().getRepository().getTable("PROPERTIES"); //$NON-NLS-1$
			tableAttributes = (AttributesTable) rootInstance.getTable().getRepository().getTable("ATTRIBUTES"); //$NON-NLS-1$
			tableDomains = (DomainsTable)rootInstance.getTable().getRepository().getTable("DOMAINS"); //$NON-NLS-1$
			validRoot = true;
		} else {
			validRoot = false;
		}
	}
}
