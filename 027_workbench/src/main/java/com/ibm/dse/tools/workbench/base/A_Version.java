/*
 * Supplies a fixed table of version strings keyed by class name through one static method, with no
 * shared state and no call order to keep.
 */
package com.ibm.dse.tools.workbench.base;

/**
 * Keeps no fields, and its members are static, so nothing is kept between calls.
 */
public class A_Version {

  private static void a_6307C406_() {
  }

  /**
   * Builds a new array on each call, so a caller that changes the returned array does not affect
   * what later calls return.
   */
  public static String[] versions() {
    // The layout is one leading value, then name/value pairs: a class name sits at each odd index
    // and its value at the next even index. For example, index 1 holds "AbstractTable" and index 2
    // holds its value. The 68 pairs give 137 elements, so a lookup that finds a name at index i
    // reads the value at index i + 1.
    return new String[] {
      "6307C406_.0",
      "AbstractTable", "6307C406_.0",
      "AllowedValuesTable", "5530N400_.0",
      "AttributesTable", "5530N400_.0",
      "CancelException", "5530N400_.0",
      "CheckConstraint", "5530N400_.0",
      "Clause", "5530N400_.0",
      "CompositionRule", "5530N400_.0",
      "CompositionRulesChecker", "6307C406_.0",
      "Condition", "5530N400_.0",
      "DefaultClause", "5530N400_.0",
      "DefaultRepository", "6307C406_.0",
      "DefaultTableRow", "6307C406_.0",
      "DefaultTag", "6307C406_.0",
      "DefaultTagAttribute", "6307C406_.0",
      "DeleteVetoableException", "5530N400_.0",
      "DomainsTable", "5530N400_.0",
      "DomainValidator", "5530N400_.0",
      "EntitiesEntitiesTable", "5530N400_.0",
      "EntitiesTable", "6307C406_.0",
      "Errorable", "6307C406_.0",
      "ExternalizationDescriptor", "5530N400_.0",
      "Externalizer", "5530N400_.0",
      "FormatException", "5530N400_.0",
      "GroupsEntitiesTable", "5530N400_.0",
      "GroupsGroupsTable", "5530N400_.0",
      "GroupsInstancesTable", "5530N400_.0",
      "GroupsTable", "6307C406_.0",
      "Index", "5530N400_.0",
      "InstanceErrorsTable", "6307C406_.0",
      "InstancesTable", "6307C406_.0",
      "InstanceTagUtil", "6307C406_.0",
      "OrderedHashtable", "6307C406_.0",
      "ParseException", "5530N400_.0",
      "PropertiesTable", "6307C406_.0",
      "Relationship", "5530N400_.0",
      "Repository", "6307C406_.0",
      "RepositoryException", "5530N400_.0",
      "RepositoryRegistry", "6307C406_.0",
      "RpCheckConstraintException", "5530N400_.0",
      "RpConnectionException", "5530N400_.0",
      "RpForeignKeyException", "5530N400_.0",
      "RpNonVersionableTableException", "5530N400_.0",
      "RpPrimaryKeyException", "5530N400_.0",
      "RpUserIdentificationException", "5530N400_.0",
      "Settings", "6307C406_.0",
      "Table", "5530N400_.0",
      "TableNames", "6307C406_.0",
      "TableRow", "6307C406_.0",
      "Tag", "5530N400_.0",
      "TagAttribute", "5530N400_.0",
      "TagUtil", "5530N400_.0",
      "Tool", "5530N400_.0",
      "TypedTable", "5530N400_.0",
      "Types", "6307C406_.0",
      "TypeValidator", "5530N400_.0",
      "UsersTable", "6307C406_.0",
      "ValidationException", "5530N400_.0",
      "Versionable", "6307C406_.0",
      "VersionableTable", "6307C406_.0",
      "WBFileNotFoundException", "5530N400_.0",
      "WBInputOutputException", "5530N400_.0",
      "WBInvalidArgumentException", "5530N400_.0",
      "WorkbenchException", "5530N400_.0",
      "WorkbenchLanguage", "5530N400_.0",
      "WorkbenchSettings", "5530N400_.0",
      "WorkbenchUtilities", "5530N400_.0",
      "WorkbenchVariables", "6307C406_.0",
      "Workspace", "6307C406_.0"
        };
  }
}
