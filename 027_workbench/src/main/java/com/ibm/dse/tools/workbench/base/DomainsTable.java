package com.ibm.dse.tools.workbench.base;

/**
 * The DomainsTable holds the domains: named lists of allowed values of one
 * datatype, used as the datatype of attributes. The allowed values are in the
 * AllowedValuesTable.
 */
public class DomainsTable extends AbstractTable {

	/** Code column position in the table */
	public static final int CODE = 0;
	/** Name column position in the table */
	public static final int NAME = 1;
	/** Datatype column position in the table */
	public static final int DATATYPE = 2;
	/** Index of the relation to the allowed values. */
	public static final int REL_ALLOWED_VALUES = 0;

	/**
	 * Constructor for the DomainsTable.
	 *
	 * @param repository The repository owning the table.
	 */
	public DomainsTable(Repository repository) {
		super();
		setRepository(repository);
		name = WorkbenchSettings.getProperty("Base", "DOMAINS");
		alias = "DOM";
		columns = new String[] {
			WorkbenchSettings.getProperty("Base", "DOMCode"),
			WorkbenchSettings.getProperty("Base", "DOMName"),
			WorkbenchSettings.getProperty("Base", "DOMDatatype")};
		columnLengths = new int[] {28, 30, 100};
		required = new boolean[] {true, true, true};
		pk = new int[] {CODE};
		indexes = new Index[] {new Index("DOM_UK1", this, true, new int[] {NAME})};
	}

	/**
	 * Relation 0: the allowed values of the domain, copied with it.
	 */
	public void createRelations() throws WBInvalidArgumentException {
		relations = new Relationship[1];
		relations[REL_ALLOWED_VALUES] = new Relationship(repository.getTable("ALLOWED_VALUES"), this,
			new int[] {AllowedValuesTable.DOMAIN}, new int[] {CODE});
		relations[REL_ALLOWED_VALUES].setPropagate(true);
		repository.getTable("ALLOWED_VALUES").getFks().put("ALVDOMFK", relations[REL_ALLOWED_VALUES]);
	}

	/**
	 * Domain codes are given by the user or the initial data.
	 */
	public boolean hasSelfGeneratedPk() {
		return false;
	}

	/**
	 * A domain row is always valid.
	 */
	public String[] validate(TableRow row) {
		return null;
	}
}
