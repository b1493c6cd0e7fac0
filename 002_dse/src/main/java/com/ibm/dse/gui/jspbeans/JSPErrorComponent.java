/*
 * Declares callbacks that add a single component or container to an error list.
 */
package com.ibm.dse.gui.jspbeans;

public interface
JSPErrorComponent
{
  static final int MARKER = 0;

  public abstract void addComponentToErrorList( JSPAbstractComponent component );
  public abstract void addContainerToErrorList( JSPAbstractContainer container );
} // end JSPErrorComponent interface
