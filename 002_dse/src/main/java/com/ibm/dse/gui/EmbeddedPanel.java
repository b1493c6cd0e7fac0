/*
 * Gives panels an empty titled border with a black, centred title and, when Settings holds a Font
 * under "standardFont", that font; every constructor applies both. Static helpers find the nearest
 * EmbeddedPanel for a component by following getParent links. A nesting flag, checked through
 * getNesting(Component), decides whether a component counts as nested, and the check walks outward
 * through enclosing EmbeddedPanels. registerOutsider hands an outsider to the coordinated panel
 * and then to the parent panel, which repeats the step in turn.
 */
package com.ibm.dse.gui;

import javax.swing.border.TitledBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.LayoutManager;

public class EmbeddedPanel extends com.ibm.dse.gui.SpPanel 
{
  private static final String COPYRIGHT =
        "Licensed Materials - Property of Example Corp 5648-D89 "
      + "(C) Copyright Example Corp. 1998, 2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by "
      + "GSA ADP Schedule Contract with Example Corp ";

  /**
   * Nesting is on by default; once setNesting(false) is called, getNesting(Component) answers
   * false at once for this panel.
   */
  private boolean fieldNesting = true;

public EmbeddedPanel()
{
  super();
  init();

  // The title text is empty, so the title colour and the centred position only show if a title is
  // set later.
  TitledBorder 	b = new TitledBorder("");
  		b.setTitleColor(Color.black);
  		b.setTitlePosition(TitledBorder.CENTER);

  // The font is applied only when the setting holds a Font; otherwise the inherited font stays.
  Object obj = Settings.getValueAt("standardFont");
  if (obj instanceof Font)
  {
    setFont((Font)obj);
  }
  setBorder(b);
}

/**
 * EmbeddedPanel constructor comment.
 */
public EmbeddedPanel(LayoutManager layout)
{
  super(layout);

  TitledBorder 	b = new TitledBorder("");
  		b.setTitleColor(Color.black);
  		b.setTitlePosition(TitledBorder.CENTER);

  Object obj = Settings.getValueAt("standardFont");
  if (obj instanceof Font)
  {
    setFont((Font)obj);
  }
  setBorder(b);
}

/**
 * EmbeddedPanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public EmbeddedPanel(LayoutManager layout, boolean isDoubleBuffered) 
{
  super(layout, isDoubleBuffered);

  TitledBorder 	b = new TitledBorder("");
  		b.setTitleColor(Color.black);
  		b.setTitlePosition(TitledBorder.CENTER);
  Object obj = Settings.getValueAt("standardFont");
  if (obj instanceof Font)
  {
    setFont((Font)obj);
  }
  setBorder(b);
}

/**
 * EmbeddedPanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public EmbeddedPanel(boolean isDoubleBuffered)
{
  super(isDoubleBuffered);

  TitledBorder 	b = new TitledBorder("");
  		b.setTitleColor(Color.black);
  		b.setTitlePosition(TitledBorder.CENTER);

  Object obj = Settings.getValueAt("standardFont");
  if (obj instanceof Font)
  {
    setFont((Font)obj);
  }
  setBorder(b);
}

private static void placeholder() {}

public static EmbeddedPanel getEmbeddedPanel(Component comp)
{

  // Returns comp itself when it is an EmbeddedPanel, otherwise its nearest enclosing one, or null
  // if there is none.
  return comp instanceof EmbeddedPanel?(EmbeddedPanel)comp:getEmbeddedPanelParent(comp);

}

public static EmbeddedPanel getEmbeddedPanelParent(Component comp) 
{
  // Recurses one parent at a time and stops at null at the top of the hierarchy. Example: a field
  // in a JPanel inside an EmbeddedPanel returns that EmbeddedPanel after two steps.
  Container parent = comp.getParent();

  if(parent == null)
    return null;

  return parent instanceof EmbeddedPanel?(EmbeddedPanel)parent:getEmbeddedPanelParent(parent);
}

public boolean getNesting()
{
  return fieldNesting;
}

public boolean getNesting(Component component)
{
  // Answers true when the SpPanel found for the component is this panel's parent SpPanel.
  // Otherwise the question passes to that parent if it is an EmbeddedPanel, which applies its own
  // flag.
  if(!getNesting())
    return false;

  // same display
  if(SpPanel.getSpPanel(component)==SpPanel.getSpPanelParent(this))
    return true;

  // parent SpPanel?
  if(SpPanel.getSpPanelParent(this) instanceof EmbeddedPanel)
    return ((EmbeddedPanel)SpPanel.getSpPanelParent(this)).getNesting(component);

  // Reached when nothing matched and the parent is not an EmbeddedPanel.
  return false;
}
/**
 * Registers the component in this panel.
 * 
 * @param comp java.awt.Component
 */
protected void register(Component comp) 
{
  super.register(comp);
}
/**
 * Registers an outsider in the coordinated panel structure
 * and in the parent SpPanel.
 * 
 * @param outsider an object that belongs to the transaction environment
 *                 and not part of the coordinated panel.
 * @see com.ibm.dse.gui.Outsider
 */
public void registerOutsider(Outsider outsider)
{
  // Registers with a coordinated panel only if one is found for this panel. The parent SpPanel
  // then receives the same outsider, so nested panels pass it up level by level.
  if(DSECoordinatedPanel.getDSECoordinatedPanel(this)!=null)
    DSECoordinatedPanel.getDSECoordinatedPanel(this).register(outsider);

  // parent SpPanel?
  SpPanel emb = SpPanel.getSpPanelParent(this);
  if(emb!=null)
    emb.registerOutsider(outsider);
}

public void setNesting(boolean fieldNesting)
{
  this.fieldNesting = fieldNesting;
}
}
