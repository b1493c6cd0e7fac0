package com.ibm.dse.tools.workbench.base;

import java.util.Vector;

/**
 * <p>
 * The AttributesTable is a type of table that contains the Attributes of 
 * Entities.
 * </p>
 * 
 * <p>
 * The datatype of an attribute can be given directly, taken from a Domain,
 * or taken from a Reference to another Attribute.
 * </p>
 * 
 * <p>
 * For attributes defined from Domain, the datatype is looked up in the Domain,
 * so changes in the Domain are reflected on the attribute definition.
 * </p>
 */

public class AttributesTable extends AbstractTable implements TypedTable {

  /** Code column position no the table */
  public static final int CODE = 0;
  /** Entity column position no the table */
  public static final int ENTITY = 1;
  /** Name column position no the table */
  public static final int NAME = 2;
  /** Data Type column position no the table */
  public static final int DATATYPE = 3;
  /** Default Value column position no the table */
  public static final int DEFAULT_VALUE = 4;
  /** Label column position no the table */
  public static final int LABEL = 5;
  /** Required column position no the table */
  public static final int REQUIRED = 6;
  /** Entity Reference column position no the table */
  public static final int ENTITY_REF = 7;
  /** Attribute Reference column position no the table */
  public static final int ATTRIBUTE_REF = 8;
  /** Description column position no the table */
  public static final int DESCRIPTION = 9;
  /** Domain column position no the table */
  public static final int DOMAIN = 10;
  /** Externalization column position no the table */
  public static final int EXTERNALIZE = 11;
  /** Index of the attribute to attribute relation. */
  public static final int ATTATTFK = 0;
  /** Index of the property to attribute relation. */
  public static final int PRPATTFK = 1;
  /** Index of the required field check constraint. */
  public static final int CK_REQUIRED = 0;
  /** Index of the externalize field check constraint. */
  public static final int CK_EXTERNALIZE = 1;
  
  /** Constructor for the AttributesTable
	 * 
	 * @param repository The repository owning the table.
   */
  public AttributesTable(Repository repository) {
    super();
  	setRepository(repository);
    this.name = WorkbenchSettings.getProperty("Base","ATTRIBUTES");
    this.alias = new String("ATT");

		this.columns = new String[] { 
			WorkbenchSettings.getProperty("Base","ATTCode"),
			WorkbenchSettings.getProperty("Base","ATTEntity"),
			WorkbenchSettings.getProperty("Base","ATTName"),
			WorkbenchSettings.getProperty("Base","ATTDatatype"),
			WorkbenchSettings.getProperty("Base","ATTDefaultValue"),
			WorkbenchSettings.getProperty("Base","ATTLabel"),
			WorkbenchSettings.getProperty("Base","ATTRequired"),
			WorkbenchSettings.getProperty("Base","ATTEntityRef"),
			WorkbenchSettings.getProperty("Base","ATTAttributeRef"),
			WorkbenchSettings.getProperty("Base","ATTDescription"),
			WorkbenchSettings.getProperty("Base","ATTDomain"),
			WorkbenchSettings.getProperty("Base","ATTExternalize")};
    // Lengths follow the column order above; the REQUIRED and EXTERNALIZE columns are one
    // character, matching their "N"/"Y" checks.
    this.columnLengths = new int[] {28, 28, 100, 100, 255, 20, 1, 28, 28, 200, 30, 1};
    // Only code, entity and name are required; every other column may be left empty.
    this.required = new boolean[] {true, true, true, false, false, false, false, false, false, false, false, false};
  
    this.pk = new int[] {CODE};

    this.indexes = new Index[5];
    // Unique index: two attributes of the same entity cannot share a name.
    indexes[0] = new Index("ATT_UK1", this, true, new int[] {ENTITY, NAME});
    indexes[1] = new Index("ATTATTI", this, false, new int[] {ATTRIBUTE_REF});
    indexes[2] = new Index("ATTDOMI", this, false, new int[] {DOMAIN});
    indexes[3] = new Index("ATTENTRI", this, false, new int[] {ENTITY_REF});
    indexes[4] = new Index("ATTNAMI", this, false, new int[] {NAME});

    // Array order must match CK_REQUIRED (0) and CK_EXTERNALIZE (1).
    this.checks = new CheckConstraint[] {
        new CheckConstraint(REQUIRED, new String[] { "N", "Y" }),
        new CheckConstraint(EXTERNALIZE, new String[] { "N", "Y" }) 
        };
  }
  
	/**
	 * <p>The <code>createRelations()</code> method creates the references this table makes to other tables in the repository structure.
	 * </p>
	 */
	public void createRelations() throws WBInvalidArgumentException {
    // Define and add relationships:
    relations = new Relationship[2];

    // Array positions 0 and 1 must match ATTATTFK and PRPATTFK, and the same objects are
    // registered below under those names in the other tables' foreign key maps.
    relations[0] = new Relationship(repository.getTable("ATTRIBUTES"), this, new int[] {ATTRIBUTE_REF}, new int[] {0});
    relations[1] = new Relationship(repository.getTable("PROPERTIES"), this, new int[] {DATATYPE}, new int[] {0});

    // Define the Foreign Keys:
    repository.getTable("ATTRIBUTES").getFks().put("ATTATTFK", relations[0]);
    repository.getTable("PROPERTIES").getFks().put("PRPATTFK", relations[1]);
  }
	/**
	 * <p>The <code>getDatatype()</code> method will retrieve the data type information associated with a specific row,
	 * resolving domain and reference datatypes.
	 * </p>
	 *
	 * @param  row - A TableRow of this table.
	 *
	 * @return The actual attribute datatype.
	 */
    public String getDatatype(TableRow row) throws WorkbenchException {
      
      String datatype;
      
      // Resolution order matters: a domain is resolved first, so a domain whose datatype is the
      // reference marker is then followed through ATTRIBUTE_REF as well.
      datatype = row.getValueAt(DATATYPE);
      
      // Does it use a domain?
      if (datatype.equals(WorkbenchSettings.getProperty("Base","ATTDatatypeDomain")) ) {
            
        AbstractTable domains = (AbstractTable)repository.getTable("DOMAINS");
        TableRow domain = domains.retrieveByPk( new String[] {row.getValueAt(DOMAIN)} );
        
        // Datatype column of the domain
        datatype = domain.getValueAt(2);
      }

      // Does it use a referenced attribute?
      if (datatype.equals(WorkbenchSettings.getProperty("Base","ATTDatatypeReference")) ) {
            
        // Only one level is followed: the referenced attribute's DATATYPE is returned as stored,
        // even if it is itself a domain or reference marker.
        TableRow attribute = retrieveByPk( new String[] {row.getValueAt(ATTRIBUTE_REF)} );
        
        datatype = attribute.getValueAt(DATATYPE);
      }
        
      return datatype;
    }
    
	/**
	 * <p>The <code>getValueAsObject()</code> method parses the value of the given column using the datatype of the row.</p>
	 * 
	 * @param  row - A TableRow containing all the information.
	 * @param  column - The column index of an specific table that is used to determine which piece of information is requested.
	 *
	 */
  public Object getValueAsObject(TableRow row, int column) throws WorkbenchException {
    // The value is parsed with the resolved datatype, so a domain or reference attribute is parsed
    // as the type it finally points to.
    return TypeValidator.parse(row.getValueAt(column), this.getDatatype(row));
  } 

	public boolean hasSelfGeneratedPk() {
	  return true;
	}

	/**
	 * Returns {instance, property} pairs for properties whose column 3 equals this attribute's
	 * ATTRIBUTE_REF and whose instance entity has ENTITY_REF in its super-entities tree. Returns
	 * null, not an empty array, when nothing matches.
	 */
	public TableRow [][] getAvailableRefInstanceProperty(TableRow attributeRow) throws WorkbenchException {
		if ((attributeRow == null) || (attributeRow.getTable() instanceof AttributesTable) == false)
			throw new WBInvalidArgumentException(WorkbenchLanguage.getText("Base","ATT_ERR_MustBeAttribute"));

		TableRow preresult[][] = null;
		InstancesTable instancetable = (InstancesTable)attributeRow.getTable().getRepository().getTable("INSTANCES");
		EntitiesTable entitiestable = (EntitiesTable)attributeRow.getTable().getRepository().getTable("ENTITIES");
		PropertiesTable propertytable = (PropertiesTable)attributeRow.getTable().getRepository().getTable("PROPERTIES");
		Clause clauseproperty;
		DefaultClause defclause;

		TableRow[] props = null;

		// Getting possible references
		clauseproperty = new DefaultClause(propertytable);
		defclause = (DefaultClause)clauseproperty;
		// Column 3 of the properties table is matched against the attribute reference of this row.
		defclause.addCondition(new Condition(propertytable,3,Condition.EQUALS,attributeRow.getValueAt(AttributesTable.ATTRIBUTE_REF)));
		props = propertytable.retrieveAll(clauseproperty, null);

		if (props != null) {
			Vector myresults = new Vector();
			TableRow[] entitiesTree;
			TableRow[] instanceRow = null;
			boolean contained;
			for (int r1 = 0; r1 < props.length; r1++) {
				instanceRow = new TableRow[2];
				instanceRow[1] = props[r1];
				instanceRow[0] = propertytable.getInstance(instanceRow[1]);
				entitiesTree = entitiestable.getSuperEntitiesTree(instancetable.getEntity(propertytable.getInstance(instanceRow[1])));
				contained = false;
				// The scan stops at the first entity of the tree whose key equals ENTITY_REF.
				for (int e = 0; contained == false && e < entitiesTree.length; e++) {
					contained = entitiesTree[e].getValueAt(0).equals(attributeRow.getValueAt(AttributesTable.ENTITY_REF));
				}
				if (contained) { 
					myresults.add(instanceRow);
				}
				instanceRow = null;
			}
			// preresult stays null when no property qualified.
			if (myresults.size() != 0) {
				preresult = new TableRow[myresults.size()][2];
				for (int i = 0; i < preresult.length; i++) {
					instanceRow = (TableRow[])myresults.elementAt(i);
					preresult[i][0] = instanceRow[0];
					preresult[i][1] = instanceRow[1];
				}
			}
			clauseproperty = null;
			defclause = null;
			props = null;
			entitiesTree = null;
		}
		
		clauseproperty = null;
		defclause = null;

		return preresult;
	}
	
	/**
	 * Returns only the property half of each pair; null when there are none.
	 */
	public TableRow[] getAvailableRefProperties(TableRow attributeRow) throws WorkbenchException {
		TableRow result[][] = null;
		TableRow finalResult[] = null;
		result = getAvailableRefInstanceProperty(attributeRow);
		
		if (result != null) {
			finalResult = new TableRow[result.length];
			for (int i = 0; i < finalResult.length; i++) {
				finalResult[i] = result[i][1];
			}
		}
		
		result = null;
		
		return finalResult;
	}

  /**
   * Validates the TableRow instance for the default value of the attribute.
   * @param row TableRow values to be validated.
   */
  public String[] validate(TableRow row) {

    // One message at most; null return means valid. Every message except a caught exception's is
    // prefixed with the row label.
    String theErrors[] = new String[1];

    try {
      
      String theErrors2[] = new String[1];
      
      String datatype = row.getValueAt(DATATYPE);
      String value = row.getValueAt(DEFAULT_VALUE);
      
      AttributesTable table = (AttributesTable)getRepository().getTable("ATTRIBUTES");

      // If it is a complex type, validate the corresponding data:
      if( datatype.equals(WorkbenchSettings.getProperty("Base","ATTDatatypeDomain")) ) {
        
        String domainName = row.getValueAt(DOMAIN);
        // A domain datatype needs a non-empty domain name.
        if( domainName == null || domainName.equals(""))
        {
          theErrors[0] = row.getValueAt(LABEL) + ":" + WorkbenchLanguage.getText("Base","ATT_ERR_DomainMandatory");
          return theErrors;
        }
        
        // An empty default value is accepted without looking up the domain.
        if( !value.equals("") ) {
          AbstractTable domainTable = (DomainsTable)getRepository().getTable("DOMAINS");
          TableRow domain = domainTable.retrieveByPk(new String[] {domainName});

          // Validate the default value:
          if( DomainValidator.isAllowed(domain, value) == false ) {
            theErrors[0] = row.getValueAt(LABEL) + ":" + WorkbenchLanguage.getText("Base","ATT_ERR_ValueNotInDomain");
            return theErrors;
          }
        }

      } else if( datatype.equals(WorkbenchSettings.getProperty("Base","ATTDatatypeReference")) ) {
        
        // REFERENCE DATA TYPE VALIDATION
        String propertyName = row.getValueAt(ATTRIBUTE_REF);
        // A reference datatype needs both the entity reference and the attribute reference filled
        // in.
        if( row.getValueAt(ENTITY_REF).equals("") || propertyName.equals(""))
        {
          theErrors[0] = row.getValueAt(LABEL) + ":" + WorkbenchLanguage.getText("Base","ATT_ERR_AttributeRefMandatory");
          return theErrors;
        }
      } else { // It's not a complex type

        // An empty default value skips the type check.
        if( !value.equals("") ) {

          try {
            TypeValidator.parse(value, datatype);
          } catch (ParseException pe) {
            theErrors[0] = row.getValueAt(LABEL) + ":" + WorkbenchLanguage.getText("Base","TYPE_ERR_ValueInvalidType");
            return theErrors;
          }
        }
      }
    } catch ( Exception e ) {
      theErrors[0] = e.getMessage();
      return  theErrors;
    }
    return null;
  }
  
}
