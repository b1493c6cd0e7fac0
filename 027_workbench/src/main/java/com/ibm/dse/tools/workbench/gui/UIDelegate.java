package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TableRow;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.Renderer;

/**
 * This is the interface which allows for complex behaviors. For example,
 * whether or not a particular attribute is expandable, if it should launch
 * a wizard, or should have a combo box.
 *  
 */
public interface UIDelegate extends DWChangeNotifier {
  /**
   * This is the section under which the menu extensions are located.
   */
  public static final String MENU_EXTENSIONS_SECTION = "Menu Extensions";

  /**
   * ToolBarOption declares a constant with the same name and value. A class implementing both
   * interfaces must name the interface when using it, since an unqualified reference is ambiguous
   * and does not compile.
   */
  public static final int DEFAULT_VALUE = 0;

  /**
   * Returns the editor. If the delegate returns null, it implies that the delegate
   * desires the default editor.
   */
  public JComponent getEditor(JComponent selectedComponent);
  /**
   * Returns the renderer. If the delegate returns null, it implies that the delegate
   * desires the default renderer.
   */
  public Renderer getRenderer(JComponent selectedComponent);
  
  /**
   * Allows the delegate to launch a wizard.
   */
  public void launchWizard(TableRow selectedElement, Hashtable htAttributeNameToNewValue);
  
  /**
   * @param selectedElement
   * @param htAttributeNameToNewValue
   * @return The menu options which the delegate places onto the toolbar.
   */
  public Component[] getOptionList(TableRow selectedElement, Hashtable htAttributeNameToNewValue);
  /**
   * This informs all the renderers that the configuration has changed
   * and therefore the representation should be refreshed.
   */  
  public void refreshRenderers();
}
