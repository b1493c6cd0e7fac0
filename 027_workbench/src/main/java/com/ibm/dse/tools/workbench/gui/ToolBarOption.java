package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;

import java.awt.Component;

/**
 * This interface specifies what is necessary to be part of the toolbar. It allows the
 * toolbar to place its components in menus and to tell the component when to launch.
 *  
 */
public interface ToolBarOption {
  /**
   * UIDelegate declares a constant with the same name and value. A class implementing both
   * interfaces must qualify which one it refers to, or the reference does not compile.
   */
  public static final int DEFAULT_VALUE = 0;

  /**
   * @return A handle to the component which should be launched.
   */
  public Component getComponent();
  
  /**
   * Will tell this tool to launch.
   */
  public void launch();
  
  /**
   * Will pass the parameters to this tool.
   */
  public void setParams(String[] args);

  /**
   * Passes the handle to the repository to this element.
   */
  public void setRepository(Repository repos);
  
  /**
   * Passes the selected table row.
   */  
  public void setSelectedTableRow(TableRow selectedElement);
}
