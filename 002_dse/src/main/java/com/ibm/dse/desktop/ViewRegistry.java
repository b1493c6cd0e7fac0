/*
 * Holds the settings for one view: its panel, the names of its parent, previous and next views, a
 * navigation type, a current-state string, the owning internal frame, an x/y position and an
 * unchain flag. Every setter taking Object casts it to the field's type, so a value of another
 * type throws ClassCastException at the setter, while null is stored as is.
 */
package com.ibm.dse.desktop;

import com.ibm.dse.gui.CoordinatedPanel;
import javax.swing.JInternalFrame;

public class ViewRegistry
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

  private CoordinatedPanel view=null;
  private String parentView=null;
  private String previousView=null;
  private String nextView=null;
  /**
   * Zero, null, zero positions and an unchain value of true are the starting values until the
   * setters change them.
   */
  private int navigationType=0;
  private String currentState=null;
  private JInternalFrame owner=null;
  private int xpos = 0;
  private int ypos = 0;
  private boolean unchain = true;


public void setCurrentState(Object theCurrentState)
{
  currentState=(String)theCurrentState;
}
public void setNavigationType(int theNavigationType)
{
  navigationType=theNavigationType;
}
public void setNextView(Object theNextView)
{
  nextView=(String)theNextView;
}
public void setOwner(Object theOwner)
{
  owner=(JInternalFrame)theOwner;
}
public void setParentView(Object theParentView)
{
  parentView=(String)theParentView;
}
public void setPreviousView(Object thePreviousView)
{
  previousView=(String)thePreviousView;
}
public void setUnchain(boolean theUnchain)
{
  unchain=theUnchain;
}
public void setView(Object theView)
{
  view=(CoordinatedPanel)theView;
}
public String getCurrentState()
{
  return currentState;
}
public int getNavigationType()
{
  return navigationType;
}
public String getNextView()
{
  return nextView;
}
public JInternalFrame getOwner()
{
  return owner;
}
public String getParentView()
{
  return parentView;
}
public String getPreviousView()
{
  return previousView;
}
public boolean getUnchain()
{
  return unchain;
}
public CoordinatedPanel getView()
{
  return view;
}

/**
 * The position is kept only as two plain ints; nothing here checks or applies it.
 */
public void setXpos(int theXpos)
{
  xpos = theXpos;
}

public void setYpos(int theYpos)
{
  ypos = theYpos;
}

public int getXpos()
{
  return xpos;
}

public int getYpos()
{
  return ypos;
}
}
