package com.ibm.dse.appl.ej.server;

import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.services.jdbc.JDBCJournal;

import java.sql.Date;

/**
	 * This Java Class shows how to extend the JDBCJournal and overwrite the
	 * currentGenerationDate method to give you a single journal table using the
	 * sample jdbc journal service. The example used in this sample returns a
	 * fixed date (java.sql.Date at time 0) as the current generation date.
	 */

public class SingleTableJournal extends JDBCJournal {

    private static final String COPYRIGHT = "Licensed Materials - Property of IBM " +
            "Restricted Materials of IBM 5648-D89 " +
            "(C) Copyright IBM Corp. 2000, 2002 " +
            "All Rights Reserved. " +
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

  public SingleTableJournal() {
    super();
  }
  
  public SingleTableJournal(String anEntityName, String aSchemaName) throws DSEInvalidRequestException {
    super(anEntityName, aSchemaName);
  }
  /**
   * Returns the current generation date for this entity. For this case it is
   * a fixed date (time 0) rendered as a string.
   */
  public String currentGenerationDate() {
    Date newDate = new Date (0);
    return newDate.toString();
  }
  
  protected String today() {
    Date newToday = new Date (0);
    return newToday.toString();
  }
}
