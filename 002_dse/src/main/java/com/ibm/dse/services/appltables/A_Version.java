/*
 * Supplies version marker strings for the application tables component and each of its classes.
 */
package com.ibm.dse.services.appltables;

/**
 * Version markers for the application tables component.
 */
public class A_Version
{
	/**
	 * Builds a new array on every call, so a caller that changes the returned array does not
	 * affect later calls.
	 */
	public static String [] versions()
	{
		// Index 0 holds the component's own marker; after it, each class name sits at an odd index
		// with its marker right after it, giving 19 entries (1 plus 9 name and marker pairs).
		return new String []
		{
			"5530N400_.0",	// (*) Marker for this component
			"ApplicationTables",                                 
            "5530N400_.0",
            "ApplicationTablesClientOp",                         
            "5530N400_.0",
            "ApplicationTablesLoad",                             
            "5530N400_.0",
            "ApplicationTablesMemoryCreation",
            "5530N400_.0",
            "ApplicationTablesServerOp",                         
            "5530N400_.0",
            "ApplicationTablesService",                          
            "5530N400_.0",
            "ColumnDescriptor",                                  
            "5530N400_.0",
            "InMemoryTable",                                     
            "5530N400_.0",
            "TableDescriptor",
            "5530N400_.0",
        };
	}
 // Version marker method
   private static void markVersion() 
   { 
   }
 // End of version marker  
}
