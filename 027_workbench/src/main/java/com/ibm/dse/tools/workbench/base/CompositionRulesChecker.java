package com.ibm.dse.tools.workbench.base;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Takes care of verifying composition rules of entities.
 * 
 *
 *
 * @see CompositionRule
 */

public class CompositionRulesChecker {
	protected Hashtable compRules;


	/**
	 * CompositionRulesChecker constructor declaration that builds the composition rules
	 * of an entity and all its super entities.
	 *
	 * @param root A TableRow of the EntitiesTable.
	 */
	 
	public CompositionRulesChecker(TableRow root) throws WorkbenchException {
		// Get chain of superentities to root element
		EntitiesTable enttable = (EntitiesTable)root.getTable();
		
		// Rules of the root entity and all its super entities are merged into one table.
		TableRow[] entities = enttable.getSuperEntitiesTree(root);
		createCompositionRules(entities);
	}

/**
 * <p>The <code>CompositionRulesChecker()</code> constructor builds the composition rules of the given entities.
 * </p>
 *
 * @param entities The entity rows.
 */
	 
	public CompositionRulesChecker(TableRow[] entities) throws WorkbenchException {
		createCompositionRules(entities);
	}

/**
 * <p>The <code>check()</code> method verifies the compositions of an instance against the rules.
 * </p>
 *
 * @param instance A TableRow of the InstancesTable.
 *
 * @return The error messages; empty if all rules are fulfilled.
 */
	 
	public String[] check(TableRow instance) throws WorkbenchException {	
		InstancesTable insttbl = (InstancesTable)instance.getTable();
		EntitiesTable enttbl = (EntitiesTable)insttbl.getRepository().getTable("ENTITIES");
		TableRow[] compositions = instance.getRelated(1,null,null);

		TableRow entityRow;
		TableRow[] entityTree = null;
		CompositionRule compRule = null;
		
		for (int i = 0; i < compositions.length; i++) {
			entityRow = insttbl.getEntity(compositions[i]);
			entityTree = enttbl.getSuperEntitiesTree(entityRow);	
			// A composition counts against the first entity in its super-entities tree that has a
			// rule, and against no other.
			for (int j = 0; j < entityTree.length; j++) {
				compRule = (CompositionRule)compRules.get(entityTree[j].getValueAt(0));
				if (compRule != null) {
					compRule.increaseUsed();
					break;
				}
			}
			
			// A child with no matching rule gets a rule with max 0, so check reports it as not
			// allowed. That rule stays in the table for later calls.
			if (compRule == null) {
				CompositionRule newRule = new CompositionRule();
				newRule.increaseUsed();
				compRules.put(entityRow.getValueAt(0), newRule);
			}
		}
		
		Vector errors = new Vector();
		String entityName = null;
		String violationMessage = null;
		TableRow entityRow2 = null;
		
		for (Enumeration e = compRules.keys(); e.hasMoreElements();) {
			entityName = (String)e.nextElement();
			compRule = (CompositionRule)compRules.get(entityName);
			violationMessage = compRule.check();
			if (violationMessage != null) {
				entityRow2 = enttbl.retrieveByPk(new String[] {entityName});
				// The message is prefixed with column 1 of the child entity row.
				errors.addElement(entityRow2.getValueAt(1) + ": " + violationMessage);
			}
			// Counts are reset after every check, so one checker can be reused for several
			// instances.
			compRule.initialize();
		}
		String[] ret = new String[errors.size()];
		errors.copyInto(ret);
		return ret;
	}
	

	/**
	 * Builds the composition rules of the given entities, keyed by child entity.
	 * 
	 * @param entities The entity rows whose composition rules are collected.
	 */
	protected void createCompositionRules(TableRow[] entities) throws WorkbenchException {
		// Any earlier rules are replaced, not extended.
		TableRow[] cpRules = null;
		TableRow rule = null;
		CompositionRule compRule = null;
		
		// Get Composition Rules for entities
		compRules = new Hashtable();
		for (int i = 0; i < entities.length; i++) {
			cpRules = entities[i].getRelated(2,null,null);

			for (int j = 0; j < cpRules.length; j++) {
				rule = cpRules[j];
				// Column 3 holds the child entity, column 5 the multiplicity
				compRule = (CompositionRule)compRules.get(rule.getValueAt(3));
				// Several rules for the same child entity, including rules from super entities,
				// combine their modifiers into one rule.
				if (compRule == null) {
					// Only the first character of the multiplicity column is used.
					compRule = new CompositionRule(rule.getValueAt(5).charAt(0));
					compRules.put(rule.getValueAt(3),compRule);
				} else {
					compRule.addModifier(rule.getValueAt(5).charAt(0));
				}
			}
		}		
	}
}
