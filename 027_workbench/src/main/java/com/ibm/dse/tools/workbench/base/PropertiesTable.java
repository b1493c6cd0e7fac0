package com.ibm.dse.tools.workbench.base;

/**
 * The PropertiesTable holds the values of the instances: each property is the
 * value of one attribute of the entity for one instance. Its datatype is the
 * datatype of its attribute.
 */
public class PropertiesTable extends AbstractTable implements TypedTable {

	/** Code column position in the table */
	public static final int CODE = 0;
	/** Value column position in the table */
	public static final int VALUE = 1;
	/** Instance column position in the table */
	public static final int INSTANCE = 2;
	/** Attribute column position in the table */
	public static final int ATTRIBUTE = 3;

	/**
	 * Constructor for the PropertiesTable.
	 *
	 * @param repository The repository owning the table.
	 */
	public PropertiesTable(Repository repository) {
		super();
		setRepository(repository);
		name = WorkbenchSettings.getProperty("Base", "PROPERTIES");
		alias = "PRP";
		columns = new String[] {
			WorkbenchSettings.getProperty("Base", "PRPCode"),
			WorkbenchSettings.getProperty("Base", "PRPValue"),
			WorkbenchSettings.getProperty("Base", "PRPInstance"),
			WorkbenchSettings.getProperty("Base", "PRPAttribute")};
		columnLengths = new int[] {28, 255, 28, 28};
		required = new boolean[] {true, false, true, true};
		pk = new int[] {CODE};
		indexes = new Index[] {
			new Index("PRPINSI", this, false, new int[] {INSTANCE}),
			new Index("PRPATTI", this, false, new int[] {ATTRIBUTE})};
	}

	/**
	 * No table refers to properties.
	 */
	public void createRelations() throws WBInvalidArgumentException {
		relations = new Relationship[0];
	}

	/**
	 * Returns the attribute row of the given property row.
	 */
	public TableRow getAttribute(TableRow row) throws WorkbenchException {
		return getRepository().getTable("ATTRIBUTES").retrieveByPk(new String[] {row.getValueAt(ATTRIBUTE)});
	}

	/**
	 * Returns the datatype of the property: the one of its attribute, with domains and
	 * references resolved.
	 */
	public String getDatatype(TableRow row) throws WorkbenchException {
		return ((AttributesTable) getRepository().getTable("ATTRIBUTES")).getDatatype(getAttribute(row));
	}

	/**
	 * Returns the instance row owning the given property row.
	 */
	public TableRow getInstance(TableRow row) throws WorkbenchException {
		return getRepository().getTable("INSTANCES").retrieveByPk(new String[] {row.getValueAt(INSTANCE)});
	}

	/**
	 * Parses the value of the given column with the datatype of the property.
	 */
	public Object getValueAsObject(TableRow row, int column) throws WorkbenchException {
		return TypeValidator.parse(row.getValueAt(column), getDatatype(row));
	}

	public boolean hasSelfGeneratedPk() {
		return true;
	}

	/**
	 * Validates the value of the property against the datatype or the domain of its attribute.
	 * In a workspace the error is also kept for the instance, or cleared when the value is valid.
	 *
	 * @return one message, or null when the value is valid.
	 */
	public String[] validate(TableRow row) {
		String key = null;
		TableRow attribute = null;
		try {
			attribute = getAttribute(row);
			String value = row.getValueAt(VALUE);
			String datatype = attribute.getValueAt(AttributesTable.DATATYPE);
			if (value.equals("") || datatype.equals(WorkbenchSettings.getProperty("Base", "ATTDatatypeReference"))) {
				key = null;
			} else if (datatype.equals(WorkbenchSettings.getProperty("Base", "ATTDatatypeDomain"))) {
				TableRow domain = getRepository().getTable("DOMAINS").retrieveByPk(new String[] {attribute.getValueAt(AttributesTable.DOMAIN)});
				if (!DomainValidator.isAllowed(domain, value))
					key = "ATT_ERR_ValueNotInDomain";
			} else {
				try {
					TypeValidator.parse(value, datatype);
				} catch (ParseException pe) {
					key = "TYPE_ERR_ValueInvalidType";
				}
			}
			if (getRepository() instanceof Workspace) {
				InstanceErrorsTable errors = (InstanceErrorsTable) getRepository().getTable("INSTANCE_ERRORS");
				if (key == null)
					errors.deletePropertyError(getInstance(row), row);
				else
					errors.addPropertyError(getInstance(row), row, key, attribute.getValueAt(AttributesTable.NAME));
			}
		} catch (WorkbenchException e) {
			return new String[] {e.getMessage()};
		}
		if (key == null)
			return null;
		return new String[] {attribute.getValueAt(AttributesTable.LABEL) + ":" + WorkbenchLanguage.getText("Base", key)};
	}
}
