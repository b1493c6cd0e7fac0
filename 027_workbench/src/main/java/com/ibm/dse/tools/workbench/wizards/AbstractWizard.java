package com.ibm.dse.tools.workbench.wizards;

import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.gui.DWChangeEvent;
import com.ibm.dse.tools.workbench.gui.DWChangeListener;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;

/**
AbstractWizard is an abstract class that provides the engine for the
wizards.
*/
public abstract class AbstractWizard extends JFrame implements Wizard
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Example 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
  /**
   * Created lazily by addChangeListener; null means no listener was ever added.
   */
  protected Vector listenerList = null;
  protected Repository workspace = null;
  protected TableRow[] rows = null;
  protected Hashtable parameters = null;

private static void versionMarker(){
}

/**
Adds the specified listener to receive changes from this component.

@param lis Object of type DWChangeListener
@see DWChangeEvent
*/


public void addChangeListener(DWChangeListener lis){
  if (listenerList == null)
  listenerList = new Vector();
  // Duplicates are not checked, so a listener added twice gets every event twice.
  listenerList.add(lis);
}

/**
This method is called to center the window.
*/

protected void centerWindow(){
  
   // Centers on the full screen size; a window larger than the screen gets negative coordinates.
   int iAvlHeight = getToolkit().getScreenSize().getSize().height ;
   int iAvlWidth = getToolkit().getScreenSize().getSize().width ;
   int iWinHeight = getSize().height ;
   int iWinWidth = getSize().width  ;
   // Example: screen 1024x768 and window 400x300 give location (312, 234).
   setLocation( (iAvlWidth-iWinWidth)/2, (iAvlHeight-iWinHeight)/2);
}

/**
This method is called to notify any registered listeners when a change has occurred.
*/

protected void fireStateChanged(TableRow[] row){
    if (listenerList == null) return;
    DWChangeEvent event = new DWChangeEvent(row);
    // Walks the live list by index: a listener added during dispatch is also called, and one
    // removed during dispatch causes the next to be skipped.
    for (int i=0;i<listenerList.size();i++)
      ((DWChangeListener)listenerList.elementAt(i)).stateChanged(event);
}


/**
This method is called to notify any registered listeners when a change has occurred.
*/

protected void fireStateChanged(TableRow[] row, int type){
    if (listenerList == null) return;
    DWChangeEvent event = new DWChangeEvent(row, type);
    for (int i=0;i<listenerList.size();i++)
      ((DWChangeListener)listenerList.elementAt(i)).stateChanged(event);
}


/**
This method is called to notify any registered listeners when a change has occurred.
*/

protected void fireStateChanged(TableRow row){
    if (listenerList == null) return;
    DWChangeEvent event = new DWChangeEvent(row);
    for (int i=0;i<listenerList.size();i++)
      ((DWChangeListener)listenerList.elementAt(i)).stateChanged(event);
}


/**
This method is called to notify any registered listeners when a change has occurred.
*/

protected void fireStateChanged(TableRow row, int type){
    if (listenerList == null) return;
    DWChangeEvent event = new DWChangeEvent(row, type);
    for (int i=0;i<listenerList.size();i++)
      ((DWChangeListener)listenerList.elementAt(i)).stateChanged(event);
}


/**
This method causes the wizard to open and display itself to the user.
*/

public abstract void launch();


/**
Removes the specified listener from this component

@param lis Object of type DWChangeListener
@see DWChangeEvent
*/


public void removeChangeListener(DWChangeListener lis){
  // Removing from a wizard with no listeners, or a listener never added, does nothing.
  if (listenerList != null)
     listenerList.remove(lis);
}

/**
This method specifies whether editing will be allowed in the dialog.

@param editable true to allow editing.
@see Wizard
*/

public abstract void setEditable(boolean editable);


/**
This method passes a Hashtable of Properties parameters to the Wizard .

@param parms A Hashtable containing the Program Properties (.smc).
@see Wizard
*/

public void setParameters(Hashtable parms){
   // The table is kept by reference; later changes by the caller are seen here.
   this.parameters = parms;
}


/**
This method sets the table rows.

@param rows An array of current values.
*/

public void setTableRows(TableRow[] rows){
  // The array is kept as given, not copied.
  this.rows = rows;
}

/**
This method sets the workspace for this object.

@param wks The Workspace to set.
*/

public void setWorkspace(Repository wks){
   workspace = wks;
}
}
