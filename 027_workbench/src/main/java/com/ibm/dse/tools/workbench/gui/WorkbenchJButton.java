/*
 * JButton whose focus traversability comes from a settable field instead of the inherited answer,
 * so instances report false until setFocusTraversable(true) is called.
 */
package com.ibm.dse.tools.workbench.gui;

import javax.swing.Icon;
import javax.swing.JButton;

public class WorkbenchJButton extends JButton
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 " +
                                          "(C) Copyright Example Corp. 2000 All Rights Reserved. " +
                                          "US Government Users Restricted Rights - Use, duplication or " +
                                          "disclosure restricted by GSA ADP Schedule Contract with Example Corp ";


  /**
   * Defaults to false and is returned by isFocusTraversable.
   */
  protected boolean focusTraversable;
  public WorkbenchJButton()
  {
    super();
  }

  public WorkbenchJButton(String label)
  {
    super(label);
  }

  public WorkbenchJButton(String label, Icon icon)
  {
    super(label, icon);
  }

  public WorkbenchJButton(Icon icon)
  {
    super(icon);
  }

  private static void placeholder() {
  }

  /**
   * Reports only the stored flag and ignores the button's enabled or visible state.
   */
  public boolean isFocusTraversable()
  {
    return focusTraversable;
  }

  public void setFocusTraversable(boolean traversable)
  {
    this.focusTraversable = traversable;
  }

}
