/*
 * Gathers the repository table names as String constants, each value spelled the same as its field
 * name, so other classes can refer to a table through this interface rather than a literal.
 */
package com.ibm.dse.tools.workbench.base;

/**
 * This class contains a collection of the names for the repository tables
 * No logic included here.
 *  
 */

public interface TableNames {
	/**
	 * Each value is the exact table name, case included, so changing a value changes the table
	 * name that every user of the constant passes on.
	 */
	public static final String ATTRIBUTES = "ATTRIBUTES";
	public static final String ALLOWED_VALUES = "ALLOWED_VALUES";
	public static final String DOMAINS = "DOMAINS";
	public static final String ENTITIES_ENTITIES = "ENTITIES_ENTITIES";
	public static final String ENTITIES = "ENTITIES";
	public static final String GROUPS = "GROUPS";
	public static final String GROUPS_ENTITIES = "GROUPS_ENTITIES";
	public static final String GROUPS_INSTANCES = "GROUPS_INSTANCES";
	public static final String INSTANCES = "INSTANCES";
	public static final String PROPERTIES = "PROPERTIES";	//$NON-NLS-1$
	public static final String USERS = "USERS";
	public static final String GROUPS_GROUPS = "GROUPS_GROUPS";
	public static final String INSTANCE_ERRORS = "INSTANCE_ERRORS";
	 
	public static final int MARKER = 0; 
}
