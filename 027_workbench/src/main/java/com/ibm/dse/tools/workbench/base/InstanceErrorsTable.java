/*
 * Keeps a table of errors attached to instances, one row per error keyed by a generated code, plus
 * an in-memory cache that maps each instance code to a Vector of its error rows. addError sets the
 * instance's flag to Y and, when the instance has a parent, first records a child error on the
 * parent and stores that error's code in PROPAGATED_ERROR, so errors form a chain up the instance
 * tree. The add override and restoreRows keep the cache in step with the table's rows, and
 * retrieveErrorsByInstance fills a missing entry from a query. removeFromList drops a row from
 * both the row map and the cache and resets the instance flag to N once its list is empty.
 * postDelete then removes the error the deleted one was propagated into.
 */
package com.ibm.dse.tools.workbench.base;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Columns are addressed by the index constants below, which are positions in the columns,
 * columnLengths and required arrays built by the constructor.
 */
public class InstanceErrorsTable extends AbstractTable {

  public static final int CODE   	             = 0;

  public static final int INSTANCE               = 1;

  public static final int PROPERTY               = 2;

  public static final int PROPAGATED_ERROR       = 3;

  public static final int MESSAGE                = 4;

  public static final int PARAMETERS             = 5;

  public static final int ERRERRFK = 0;

  /**
   * Maps an INSTANCE column value to a Vector of that instance's error rows; a missing key is
   * handled by callers either as a cue to query the table or as nothing to do.
   */
  protected Hashtable rowsByInstance = new Hashtable();

  public InstanceErrorsTable(Repository repository) {
    super();
    setRepository(repository);
    // The table name and every column heading are read from WorkbenchSettings under the Base
    // section, while the alias INSERR is fixed.
    this.name = WorkbenchSettings.getProperty("Base", "INSTANCE_ERRORS");
    this.alias = new String("INSERR");
    this.columns = new String[6];
    this.columns[CODE] =
        WorkbenchSettings.getProperty("Base", "INSERRCode");
    this.columns[INSTANCE] =
        WorkbenchSettings.getProperty("Base", "INSERRInstance");
    this.columns[PROPERTY] =
        WorkbenchSettings.getProperty("Base", "INSERRProperty");
    this.columns[PROPAGATED_ERROR] =
        WorkbenchSettings.getProperty("Base", "INSERRPropError");
    this.columns[MESSAGE] =
        WorkbenchSettings.getProperty("Base", "INSERRMessage");
    this.columns[PARAMETERS] =
        WorkbenchSettings.getProperty("Base", "INSERRParams");
    this.columnLengths = new int[6];
    // Code-like columns get 28 characters, while the free-text MESSAGE and PARAMETERS columns get
    // 255.
    this.columnLengths[CODE] = 28;
    this.columnLengths[INSTANCE] = 28;
    this.columnLengths[PROPERTY] = 28;
    this.columnLengths[PROPAGATED_ERROR] = 28;
    this.columnLengths[MESSAGE] = 255;
    this.columnLengths[PARAMETERS] = 255;
    // Only CODE and INSTANCE are required; the other entries stay false, so PROPERTY and
    // PROPAGATED_ERROR may be empty, which addError relies on when it stores "" for a missing
    // property or parent.
    this.required = new boolean[6];
    this.required[CODE] = true;
    this.required[INSTANCE] = true;
    // One single-column index for each lookup column that the queries below filter on: instance,
    // property and propagated error.
    this.indexes = new Index[3];
    this.indexes[0] =
        new Index(
          "ERRINSI",
          this,
          false,
          new int[] { INSTANCE });
    this.indexes[1] =
        new Index(
          "ERRPRPI",
          this,
          false,
          new int[] { PROPERTY });
    this.indexes[2] =
        new Index(
          "ERRERRI",
          this,
          false,
          new int[] { PROPAGATED_ERROR });
    // The one-element array holds 0, so the primary key is the CODE column alone; addError fills
    // it from getUniqueValue.
    this.pk = new int[1];

  }

  private static void initMarker() {
  }

  /**
   * Adds an error to the table and to the rowsByInstance vector of its instance,
   * and marks the instance as incomplete.
   */
  public void add(TableRow row) {
    // After the base add, the row is appended to its instance's cache list (a new list on first
    // use), then the instance row is loaded and its flag set to Y, flushing only when the flag
    // actually changes.
    try {
      super.add(row);
      Vector errorVector =
          (Vector) this.rowsByInstance.get(row.getValueAt(INSTANCE));
      if (errorVector == null)
        errorVector = new Vector();
      errorVector.add(row);
      this.rowsByInstance.put(row.getValueAt(INSTANCE), errorVector);
                        
      TableRow instanceRow = getRepository().getTable("INSTANCES").retrieveByPk(new String[]{row.getValueAt(INSTANCE)});
      // column 16 of the instance row is its incomplete flag
      if (!instanceRow.getValueAt(InstancesTable.IN_ERROR).equals("Y")){
      	instanceRow.setValueAt(InstancesTable.IN_ERROR, "Y");
      	instanceRow.flush();
      }
    } catch (WorkbenchException e) {
      // The exception is only printed, so the caller gets no sign of whether the cache and flag
      // were updated.
      e.printStackTrace();
    }
  }

  /**
   * A composition error has no property, so addError stores "" in PROPERTY; WorkbenchException is
   * rethrown as RepositoryException.
   */
  public void addCompositionError(TableRow row, String message, String params)
      throws RepositoryException {
    try {
      addError(row, null, message, params);
    } catch (WorkbenchException e) {
      throw new RepositoryException(e.getMessage());
    }
  }

  /**
   * Marks the instance as incomplete and adds an error for it, propagating
   * an error to the parent instance when there is one.
   */
  public TableRow addError(
    TableRow row,
    TableRow property,
    String message,
    String params)
    throws RepositoryException {

    TableRow errorRow = null;
    boolean stateTable = false;
    // If the instance table's triggers are on, they are switched off just for this flush and
    // switched back on afterwards, so writing the flag does not run them; stateTable records
    // whether they must be restored.
    row.setValueAt(InstancesTable.IN_ERROR, "Y");
    if (row.getTable().areTriggersActive()) {
      row.getTable().setTriggersState(false);
      stateTable = true;
    }
    row.flush();
    if (stateTable) {
      row.getTable().setTriggersState(true);
    }
    try {

      InstancesTable instancesTable =
          (InstancesTable)getRepository().getTable("INSTANCES");

      errorRow = new DefaultTableRow(this);
      errorRow.setValueAt(CODE, this.getUniqueValue());
      // Column 0 of the instance row is what the error stores as its INSTANCE value.
      errorRow.setValueAt(INSTANCE, row.getValueAt(0));
      errorRow.setValueAt(
        PROPERTY,
        property != null ? property.getValueAt(0) : "");
      // Example: for instance C with parent P and grandparent G, adding an error to C first adds
      // "Child instance ... contains errors" to P, which first adds one to G; G has no parent, so
      // its PROPAGATED_ERROR is "". G's error code goes into P's error, and P's into C's.
      if (instancesTable.getInstanceParent(row) != null)
        errorRow.setValueAt(
          PROPAGATED_ERROR,
          addError(
            instancesTable.getInstanceParent(row),
            null,
            "Child instance "
              + row.getValueAt(1)
              + " contains errors",
            null)
            .getValueAt(InstanceErrorsTable.CODE));
      else
        errorRow.setValueAt(PROPAGATED_ERROR, "");
      errorRow.setValueAt(MESSAGE, message);
      errorRow.setValueAt(PARAMETERS, params);
      // The row is flushed and returned so that a recursive caller can read its CODE for its own
      // PROPAGATED_ERROR.
      errorRow.flush();
    } catch (WorkbenchException e) {
      throw new RepositoryException(e.getMessage());
    }

    return errorRow;
  }

  /**
   * Adds a specific Error to the current Instance
   */
  public void addPropertyError(
    TableRow row,
    TableRow property,
    String message,
    String params)
    throws RepositoryException {

    // An error already cached for the same instance and property only gets its message and
    // parameters replaced, with no flush here; otherwise addError creates a new row and propagates
    // to parents.
    TableRow rowError = null;
    Vector errorVector;
    if (rowsByInstance == null)
      rowsByInstance = new Hashtable();
    try {
      // Only the cache is consulted, so when the instance has no entry a new error row is created
      // even if the table holds one.
      errorVector = (Vector) rowsByInstance.get(row.getValueAt(0));
      if (errorVector != null) {
        for (int i = 0; i < errorVector.size(); i++) {
          // The stored PROPERTY is compared with column 0 of the property row, so property must be
          // non-null whenever the instance has cached errors.
          if (((TableRow) errorVector.elementAt(i))
            .getValueAt(InstanceErrorsTable.PROPERTY)
            .equals(property.getValueAt(0))) {
            rowError = (TableRow) errorVector.elementAt(i);
            break;
          }
        }
      }

      if (rowError == null) {
        this.addError(row, property, message, params);
      } else { //there is already an error for that property and instance
        rowError.setValueAt(MESSAGE, message);
        rowError.setValueAt(PARAMETERS, params);
      }
    } catch (WorkbenchException e) {
      throw new RepositoryException(e.getMessage());
    }
  }

  /**
   * Moves an instance's errors to a new instance code; an instance not in error is skipped.
   */
  protected void alterInstanceCode(
    TableRow row,
    TableRow newInstanceRow) throws WorkbenchException {
    TableRow[] rowsToChange = null;
    Vector errorVector;
    if (!row.isInError())
      return;

    errorVector = (Vector) this.rowsByInstance.get(row.getValueAt(0));
    // On a cache miss, the rows are found by querying INSTANCE for the old code.
    if (errorVector == null) {
      errorVector = new Vector();
      Clause clause = new DefaultClause(this);
      clause.addCondition(
        new Condition(this, INSTANCE, "=",
          row.getValueAt(0)));
      rowsToChange = this.retrieveAll(clause, null);
      for (int i = 0; i < rowsToChange.length; i++) {
        rowsToChange[i].setValueAt(
          INSTANCE,
          newInstanceRow.getValueAt(0));
        errorVector.addElement(rowsToChange[i]);
      }
    }
    for (int i = 0; i < errorVector.size(); i++) {
      ((TableRow) errorVector.elementAt(i)).setValueAt(
        INSTANCE,
        newInstanceRow.getValueAt(0));

    }
    // The cache entry is re-keyed from the old code to the new one before the whole table is
    // flushed.
    this.rowsByInstance.remove(row.getValueAt(0));
    this.rowsByInstance.put(
      newInstanceRow.getValueAt(0),
      errorVector);
    this.flush();
  }

  protected void alterPropertyCode(TableRow row, TableRow newPropertyRow)
    throws WorkbenchException {
    TableRow[] rowsToChange = null;
    Vector errorVector;

    errorVector = (Vector) this.rowsByInstance.get(row.getValueAt(PROPERTY));
    if (errorVector == null) {
      errorVector = new Vector();
      Clause clause = new DefaultClause(this);
      clause.addCondition(
        new Condition(this, INSTANCE, "=", row.getValueAt(PROPERTY)));
      rowsToChange = this.retrieveAll(clause, null);
      for (int i = 0; i < rowsToChange.length; i++) {
        errorVector.addElement(rowsToChange[i]);
      }
    }
    // Errors whose PROPERTY equals the given row's CODE value get column 0 of newPropertyRow as
    // their PROPERTY, and the table flush below writes them.
    if (errorVector != null) {
      Vector finalVector = new Vector();
      Clause clause = new DefaultClause(this);
      clause.addCondition(
        new Condition(this, PROPERTY, "=", row.getValueAt(CODE)));
      rowsToChange = this.retrieveAll(clause, null);
      for (int i = 0; i < rowsToChange.length; i++) {
        rowsToChange[i].setValueAt(
          PROPERTY,
          newPropertyRow.getValueAt(0));
        finalVector.addElement(rowsToChange[i]);
      }
    }
    this.flush();
  }

  /**
   * Builds an errorMessage which will be used when generating a Java exception
   * @param instanceRow the instance whose errors are described
   * @return the error messages, or null if the instance is not incomplete
   * @throws RepositoryException
   */
  public String[] buildErrorMessage(TableRow instanceRow)
    throws RepositoryException {

    try {
      // Only a flag of exactly N returns null; any other value builds one message per error row,
      // in the order retrieveErrorsByInstance returns them, so an instance with no errors gives an
      // empty array.
      if (instanceRow.getValueAt(InstancesTable.IN_ERROR).equals("N"))
        return null;
      String hyperlink = "";
      Vector errorsVector = new Vector();
      TableRow[] instanceErrors = null;
      instanceErrors = this.retrieveErrorsByInstance(instanceRow);
      for (int i = 0; i < instanceErrors.length; i++) {
        errorsVector.add(this.getRowMessage(instanceErrors[i]));
      }
      String[] errorMessageTable = new String[errorsVector.size()];
      errorsVector.copyInto(errorMessageTable);
      return errorMessageTable;
    } catch (WorkbenchException e) {
      throw new RepositoryException(e.getMessage());
    }
  }

  public void createRelations() throws WBInvalidArgumentException  {
    // The single relation links this table to itself, from PROPAGATED_ERROR to CODE, and is
    // registered under ERRERRFK in the foreign-key map of the table named INSTANCE_ERRORS, so the
    // repository must already hold that table.
    this.relations = new Relationship[1];
    // a propagated error refers to another error of this table
    this.relations[0] =
        new Relationship(
          this.repository.getTable("INSTANCE_ERRORS"),
          this,
          new int[] { PROPAGATED_ERROR },
          new int[] { CODE });
    this.repository.getTable("INSTANCE_ERRORS").getFks().put(
      "ERRERRFK",
      this.relations[0]);
    
  }

  /**
   * Deletes the errors of the given instance that are not bound to a property
   * and have no errors propagated into them.
   */
  public void deleteCompositionError(TableRow row)
    throws RepositoryException {
    try {
      Clause clause = new DefaultClause(this);

      // Selects the instance's errors whose PROPERTY is null, using a condition with no value.
      clause.addCondition(
        new Condition(this, INSTANCE, "=", row.getValueAt(CODE)));
      clause.addCondition(new Condition(this, PROPERTY, " is null ", null));
      TableRow[] errorsTables = this.retrieveAll(clause, null);

      for (int i = 0; i < errorsTables.length; i++) {
        clause = new DefaultClause(this);

        clause.addCondition(
          new Condition(this, PROPAGATED_ERROR, "=", errorsTables[i].getValueAt(CODE)));
        // An error that another error names in PROPAGATED_ERROR is kept, since child errors still
        // point to it; the others go through deleteError.
        if (this.retrieveAll(clause, null).length == 0)
          this.deleteError(errorsTables[i]);
      }
    } catch (Exception e) {
      throw new RepositoryException(e.getMessage());
    }

  }

  /**
	 * @param row - the error to delete
	 * when deleting an error there is no need to check parents and set them as complete.
	 * this is done by the postDelete of deleteError
	 */
	public void deleteError(TableRow row) throws WorkbenchException {
		row.delete();
	}

  public void deletePropertyError(TableRow instanceRow, TableRow propertyRow)
    throws WorkbenchException {
    Vector errorVector;
    // Calling retrieveErrorsByInstance first fills a missing cache entry from the table, so the
    // lookup below can find the errors; only the first error matching the property is deleted.
    TableRow[] errorRows = this.retrieveErrorsByInstance(instanceRow);
    errorVector = (Vector) this.rowsByInstance.get(instanceRow.getValueAt(0));
    if (errorVector != null) {
      for (int i = 0; i < errorVector.size(); i++) {
        if (((TableRow) errorVector.elementAt(i))
          .getValueAt(InstanceErrorsTable.PROPERTY)
          .equals(propertyRow.getValueAt(0))) {
          this.deleteError(((TableRow) errorVector.elementAt(i)));
          break;
        }
      }
    }
  }
  /**
   * returns the attribute row of the given property row
   */
  public TableRow getAttribute(TableRow row) throws WorkbenchException{
 	 // Column 3 of the property row is used as the primary key of its attribute row.
 	 return this.getRepository().getTable("ATTRIBUTES").retrieveByPk(new String[] {row.getValueAt(3)});
  }
  /**
   * The text comes from WorkbenchLanguage under Base with MESSAGE as the key, and a non-empty
   * PARAMETERS is passed as a single substitution argument.
   */
  private String getRowMessage(TableRow row) throws RepositoryException {
    try {
      String parameters = row.getValueAt(PARAMETERS);
      String messageKey = row.getValueAt(MESSAGE);
      AbstractTable propertiesTable =
          (PropertiesTable)this.getRepository().getTable("PROPERTIES");
      AttributesTable attributesTable =
          (AttributesTable)this.getRepository().getTable("ATTRIBUTES");
      // When no property row is found, the message has no prefix; otherwise it is prefixed with
      // column 5 of the property's attribute row and a colon.
      TableRow propertyRow = propertiesTable.retrieveByPk(new String[]{row.getValueAt(PROPERTY)});
      
      if (parameters != null && !parameters.equals("")) {
		if(propertyRow == null)
		  return  (WorkbenchLanguage.getText("Base", messageKey, new String[] { parameters }));
		else
		   return  getAttribute(propertyRow).getValueAt(5) +":"+(WorkbenchLanguage.getText("Base", messageKey, new String[] { parameters }));
      } else {
	  // With empty parameters and no property, the parameters value is still passed as a
	  // one-element array, whereas with a property the form without arguments is used.
	  if(propertyRow == null)
		  return   (WorkbenchLanguage.getText("Base", messageKey, new String[] { parameters }));
	 else
		  return  getAttribute(propertyRow).getValueAt(5)+":"+
		  (WorkbenchLanguage.getText("Base", messageKey));
	  }
	
    } catch (Exception e) {
      throw new RepositoryException(e.getMessage());
    }
  }

  public boolean hasSelfGeneratedPk() {
    // CODE values are produced by the table itself, through getUniqueValue in addError.
    return true;
  }

  /**
   * Deletes the error this error was propagated into, if any.
   */
  public void postDelete(TableRow row) throws RepositoryException {
    	try {
    	  // A null or empty PROPAGATED_ERROR marks the top of a chain, so there is nothing to
    	  // delete above it.
    	  if (row.getValueAt(PROPAGATED_ERROR) == null
			  || row.getValueAt(PROPAGATED_ERROR).equals(""))
			  return;
    	 	
		// The error this one was propagated into is loaded by its code and deleted, and its own
		// postDelete may then remove the error above it in turn.
		this.deleteError(this.retrieveByPk(new String[]{row.getValueAt(PROPAGATED_ERROR)}));
		
        
      } catch (WorkbenchException e) {
    	  throw new RepositoryException(e.getMessage());
      }
    
  }

  public void removeFromList(TableRow row) {
    // The row is first removed from the row map under its primary key value.
    String key = this.getPkValue(row);

    this.rows.remove(key);
    Vector errorVector;
    String code = row.getValueAt(INSTANCE);
    try {
      // The instance row is loaded before the cache check, because the flag is reset only once the
      // list becomes empty.
      TableRow instanceRow =
        this
          .getRepository()
          .getTable("INSTANCES")
          .retrieveByPk(
          new String[] { code });
      errorVector = (Vector) this.rowsByInstance.get(code);
      if (errorVector == null) {
        return;
      }
      for (int i = 0; i < errorVector.size(); i++) {
        // Rows are matched by CODE and only the first match is removed.
        if (((TableRow) errorVector.elementAt(i)).getValueAt(CODE)
          .equals(row.getValueAt(CODE))) {
          errorVector.remove(i);
          this.rowsByInstance.put(code, errorVector);
          break;
        }
      }
      // An emptied list is removed from the cache, and the instance flag goes back to N and is
      // flushed.
      if (errorVector.size() == 0) {
        this.rowsByInstance.remove(code);
			instanceRow.setValueAt(InstancesTable.IN_ERROR, "N");
        instanceRow.flush();
      }
    } catch (WorkbenchException e) {
      e.printStackTrace();
    }
  }


  public void restoreRows() {
    super.restoreRows();
    Vector errorVector;
    // After the base restore, the cache is rebuilt from scratch by grouping every row in rows by
    // INSTANCE, so lists for instances that no longer have rows disappear.
    this.rowsByInstance = new Hashtable();
    Enumeration instanceErrors = this.rows.elements();
    while (instanceErrors.hasMoreElements()) {
      TableRow row = (TableRow) instanceErrors.nextElement();
      errorVector =
          (Vector) this.rowsByInstance.get(row.getValueAt(INSTANCE));
      if (errorVector == null)
        errorVector = new Vector();
      errorVector.addElement(row);
      this.rowsByInstance.put(row.getValueAt(INSTANCE), errorVector);
    }
  }

  public TableRow[] retrieveErrorsByInstance(TableRow instanceRow)
    throws WorkbenchException {
    if (this.rowsByInstance == null)
      this.rowsByInstance = new Hashtable();
    TableRow[] errorTables = null;
    // The cache is looked up with the instance row's primary key value, and on a hit a new array
    // is filled from the cached list.
    Vector errorVector =
      (Vector) this.rowsByInstance.get(this.getPkValue(instanceRow));
    if (errorVector != null) {
      errorTables = new TableRow[errorVector.size()];
      errorVector.copyInto(errorTables);
      return errorTables;
    } else {
      // On a miss, the table is queried by INSTANCE and the result list is stored under column 0
      // of the instance row, even when it is empty.
      errorVector = new Vector();
      Clause clause = new DefaultClause(this);
      clause.addCondition(
        new Condition(this, INSTANCE, "=",
          instanceRow.getValueAt(0)));
      errorTables = this.retrieveAll(clause, null);
      for (int i = 0; i < errorTables.length; i++) {
        errorVector.addElement(errorTables[i]);
      }
      this.rowsByInstance.put(
        instanceRow.getValueAt(0),
        errorVector);
    }
    return errorTables;
  }


	public String[] validate(TableRow row) {
    // Returns null whatever row is passed.
    return null;
  }

}
