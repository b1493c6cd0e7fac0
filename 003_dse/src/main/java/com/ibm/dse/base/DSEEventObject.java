package com.ibm.dse.base;

import java.util.EventObject;

/**
 * Event carrying a name, the name of its source, a set of parameters and the
 * TID of the originating thread.
 */

public class DSEEventObject extends java.util.EventObject{

  /**
   * Source collectable name.
   */
  protected String sourceName;
  /**
   * Event's name
   */
  protected String name;
  /**
   * Parameters of the Event.
   */
  protected Hashtable parameters;
  /**
   * Originating TID (Thread)
   */
  protected String originTID;

  /**
   * Leaves name, sourceName, parameters and the TID null; toString shows them as null.
   */
  public DSEEventObject(Object source)
  {
    super(source);
  }
/**
 * Creates a new DSEEventObject with the given name in the given source.
 */
public DSEEventObject(String eventName, Notifier source) throws DSEInvalidArgumentException {
    this(eventName,source,null);
}

  /**
   * Creates a new DSEEventObject with the given name and a set of parameters
   * in the given source.
   */
  public DSEEventObject(String eventName, Notifier source, Hashtable parameters)
    throws DSEInvalidArgumentException
  {
    super(source);
    if (eventName == null || source == null)
      throw new DSEInvalidArgumentException(DSEException.harmless,"nullname", "Trying to initialize a DSEEventObject without name");

    this.name = eventName;
    this.sourceName = source.getName();
    // Records the thread that builds the event, which need not be the one that handles it.
    originTID = Settings.getTID();
    // A null table becomes an empty one, so this constructor never leaves parameters null. A table
    // that is passed in is stored as given.
    if (parameters == null)
      this.parameters = new Hashtable(1);
    else
      this.parameters = parameters;
  }

/**
 * @return java.lang.String
 */
public java.lang.String getName() {
  return name;
}
/**
 * @return Hashtable
 */
public Hashtable getParameters() {
  return parameters;
}
/**
 * @return java.lang.String
 */
public java.lang.String getSourceName() {
  return sourceName;
}
/**
 * @return java.lang.String
 */
public String getTID() {
  return originTID;
}
/**
 * @param newName java.lang.String
 */
public void setName(java.lang.String newName) {
  name = newName;
}
/**
 * @param newParameters Hashtable
 */
public void setParameters(Hashtable newParameters) {
  parameters = newParameters;
}
/**
 * @param newSourceName java.lang.String
 */
public void setSourceName(java.lang.String newSourceName) {
  sourceName = newSourceName;
}
  /**
   * Returns a String representation of this event.
   */
  public String toString() {

    return getClass().getName()+"[ name = "+name+"; sourceName = "+sourceName+"; parameters = "+parameters+" ]";
  }
}
