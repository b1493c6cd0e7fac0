package com.ibm.dse.services.jdbc;

import java.sql.Connection;

/** Allows the JDBC Service to keep track of a shared database connection.
 * It keeps track of the number of users of the connection in the
 * counter member variable.
 */
public class SharedConnection
{
  // -------------- object attributes section----------------------------------
    /** Copyright notice */
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Software " +
      "5648-D89" + 
      " (C) Copyright Acme Software 1998, 2000 All Rights Reserved." +
      " US Government Users Restricted Rights - Use, duplication or " +
      "disclosure restricted by GSA ADP Schedule Contract with Acme " +
      "Software ";
  /**
   * Number of users of the shared connection. It starts at 0 for the no-argument constructor and
   * at 1 when a connection is adopted.
   */
  private int counter = 0;
  /**
   * constructor
   */
  public SharedConnection()
  { 
  }

  /** Makes a SharedConnection adopt an already created connection so we 
   * can keep track of it.
   * @param aDBConnection the connection that this SharedConnection will act as a
   * wrapper for.
   */
  public SharedConnection(Connection aDBConnection)
    {
      // Adopting an existing connection counts the creator as its first user, so the counter
      // starts at 1 and not 0.
      setDatabaseConnection(aDBConnection);
      setCounter(1);
    }

  // -------------- object methods section--------------------------------------
private static void noOp()
{
  // No operation
}
/**
 * Method getCounter.
 * @return int
 */
protected int getCounter()
{
  return counter;
}

/**
 * Returns the databaseConnection.
 * @return Connection
 */
protected Connection getDatabaseConnection()
{
  return databaseConnection;
}

/**
 * Sets the counter.
 * @param counter The counter to set
 */
protected void setCounter(int counter)
{
  // Stores the value as given. Keeping the count in step with the real number of users is up to
  // the caller.
  this.counter = counter;
}

/**
 * Sets the databaseConnection.
 * @param aDatabaseConnection The databaseConnection to set
 */
protected void setDatabaseConnection(Connection aDatabaseConnection)
{
  // Replaces the wrapped connection without touching the counter, so the caller must reset the
  // count when swapping connections.
  this.databaseConnection = aDatabaseConnection;
}

// -------------- object attributes section----------------------------------
private Connection databaseConnection = null;
}
