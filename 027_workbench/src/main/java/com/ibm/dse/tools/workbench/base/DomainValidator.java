package com.ibm.dse.tools.workbench.base;

/** Provides reusable domain validation methods
  *
  */
public class DomainValidator {
	private static final String COPYRIGHT =
		"Licensed Materials"
		+ " - Property of Examplesoft 5648-D89 (C) Copyright Examplesoft 2000 All Rights Reserved."
		+ " US Government Users Restricted Rights"
		+ " - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft ";
	private static void reserved() {}

	/** Returns an array of String containing the allowed values for a domain
	  * @param		rep the Repository
	  * @param		domainName Name of the domain
	  */
	public static String[] getAllowedValues(Repository rep, String domainName) throws WorkbenchException {
		return getAllowedValues(getDomainByName(rep, domainName));
	}

	/** Returns an array of String containing the allowed values for a domain
	  * @param		domain the domain row
	  */
	public static String[] getAllowedValues(TableRow domain) throws WorkbenchException {
		// A null result here only means the domain row was null, so an unknown domain yields an
		// empty array, not null.
		TableRow[] rows = getRows(domain);
		// an unknown domain has no allowed values
		if (rows == null) {
			return new String[0];
		}
		String[] allowedValues = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Column 2 of each related row holds the value. The result keeps the order returned by
			// getRelated.
			allowedValues[i] = rows[i].getValueAt(2);
		}
		return allowedValues;
	}

	/** Returns the domain row associated to domain name
	  * @param		rep the Repository
	  * @param		domain The domain name
	  */
	public static TableRow getDomainByName(Repository rep, String domain) throws WorkbenchException {
		DomainsTable table = (DomainsTable) rep.getTable("DOMAINS");
		DefaultClause clause = new DefaultClause(table);
		// Exact match on column 1. Lookup is by name, so the name should be unique.
		clause.addCondition(new Condition(table, 1, "=", domain));
		TableRow[] rows = table.retrieveAll(clause, null);
		// If several rows share the name, only the first one retrieved is used. If none match, the
		// result is null.
		if (rows.length > 0) {
			return rows[0];
		}
		return null;
	}

	/** Returns the association row associated to value
	  * @param domain The domain row
	  * @param value The value to select
	  */
	public static TableRow getRowByValue(TableRow domain, String value) throws WorkbenchException {
		TableRow[] rows = getRows(domain);
		if (rows == null) {
			return null;
		}
		for (int i = 0; i < rows.length; i++) {
			// The comparison is exact and case-sensitive, and the first matching row wins.
			if (rows[i].getValueAt(2).equals(value)) {
				return rows[i];
			}
		}
		return null;
	}

	/** Returns the associations defined for the domain
	  * @param rep the Repository
	  * @param domain the domain name
	  */
	public static TableRow[] getRows(Repository rep, String domain) throws WorkbenchException {
		return getRows(getDomainByName(rep, domain));
	}

	/** Returns the associations defined for the domain
	  * @param domain the domain row
	  */
	public static TableRow[] getRows(TableRow domain) throws WorkbenchException {
		if (domain == null) {
			// Callers use null to tell an unknown domain apart from a domain that has no
			// associations.
			return null;
		}
		return domain.getRelated(0, null, new int[] { 3 });
	}

	/**
	  * Determines if a specified value is an allowed value for the domain
	  * with name domainName.
	  * @param rep the Repository
	  * @param domainName the name of the domain
	  * @param value the value to check for
	  * @return true if the value is one of the values for the domain, false if it is not a valid value
	  */
	public static boolean isAllowed(Repository rep, String domainName, String value) throws WorkbenchException {
		return isAllowed(getDomainByName(rep, domainName), value);
	}

	/**
	  * Determines if a specified value is an allowed value for the given domain row.
	  * @param domainRow the row of that domain
	  * @param value the value to check for
	  * @return true if the value is one of the values for the domain, false if it is not a valid value
	  */
	public static boolean isAllowed(TableRow domainRow, String value) throws WorkbenchException {
		// This is false both for a value not in the domain and for a domain name that does not
		// exist.
		if (getRowByValue(domainRow, value) != null)
			return true;
		else
			return false;
	}

}
