package com.ibm.dse.tools.workbench.base;

/**
 * <p>The AllowedValuesTable is a type of table that contains Allowed Values that can be
 * used as domain restrictions. Each allowed value is stored with the corresponding
 * domain and its associated label, value and order.
 */

public class AllowedValuesTable extends AbstractTable {

  /** Number of the domain column in the allowed values table */
  public static final int DOMAIN = 0;
  /**Number of the label column in the allowed values table */
  public static final int LABEL = 1;
  /** Number of the value column in the allowed values table */
  public static final int VALUE = 2;
  /** Number of the orderColumn in the allowed values table */
  public static final int ALV_ORDER = 3;

  /** 
   * Repository root AllowedValuesTable constructor declaration.
   * 
   * @param repository. The repository root.
   */
  public AllowedValuesTable(Repository repository) {
    super();

    this.name = WorkbenchSettings.getProperty("Base", "ALLOWED_VALUES");
    this.alias = "ALV";

    columns = new String[] { WorkbenchSettings.getProperty("Base", "ALVDomain"),
          WorkbenchSettings.getProperty("Base", "ALVLabel"),
          WorkbenchSettings.getProperty("Base", "ALVValue"),
          WorkbenchSettings.getProperty("Base", "ALVOrder")};
  
    required = new boolean[] {true, true, true, true};

    columnLengths = new int[] {28, 30, 255, 3};

    // The key is domain plus label, so a domain cannot hold two allowed values with the same
    // label, though one value may appear under several labels.
    pk = new int[] {DOMAIN, LABEL};

    indexes = new Index[0];

		setRepository(repository);
  };


  public void createRelations() throws WBInvalidArgumentException {
  }

  public boolean hasSelfGeneratedPk() {
    return false;
  }

  public String[] validate(TableRow row) {

    // At most one message is ever reported; a null return means the row is valid.
    String theErrors[] = new String[1];

    // Get allowed value and domain:
    String value = row.getValueAt(VALUE);

    AbstractTable table = (DomainsTable)repository.getTable("DOMAINS");
    TableRow domain = null;

    try {
      // The row's domain column is used as the key into the domains table; a failed lookup becomes
      // the single error message.
      domain = table.retrieveByPk(new String[] {row.getValueAt(DOMAIN)});
    } catch (WorkbenchException e) {
      theErrors[0] = e.getMessage();
      return  theErrors;
    }

    // Validate the allowed value against the datatype column of the domain:
    String datatype = domain.getValueAt(2);

    // Column 2 of the domain row is read as its datatype, and the value must parse as that type.
    try {
      TypeValidator.parse(value, datatype);
    } catch (ParseException pe) {
      theErrors[0] = WorkbenchLanguage.getText("Base", "TYPE_ERR_ValueInvalidType");
      return  theErrors;
    }

    return null;
  }
}
