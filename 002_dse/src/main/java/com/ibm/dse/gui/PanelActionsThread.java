package com.ibm.dse.gui;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
  * PanelActionsThead is responsible for executing actions from
  * the Button and MenuButtons such menu items and buttons.
  * 
  * The actions might be asynchrone.
  * 
  *
 */
public class PanelActionsThread extends Thread {
	
 	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Example Works "
			+ "5648-D89 "
			+ "(C) Copyright Example Works 1998, 2000 "
			+ "All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Works ";

   /**
    * This is the Java action event
    */
   ActionEvent myEvent = null;
   
   /**
   * The SpanelPanel that is actually executing this
   * action.
   * 
   */
   SpPanel myPanel ;

  /**
    * The coordination event that triggered the action.
    *
    */
   DSECoordinationEvent myCoordinationEvent = null;

 /**
  * Leaves both events and myPanel null. run() then dereferences myCoordinationEvent, so a thread
  * built this way must not be started.
  */
 public PanelActionsThread() {
 }

	public PanelActionsThread(DSECoordinationEvent dse, SpPanel sp) {
		myCoordinationEvent = dse;
		myPanel = sp;
	}
	
	public PanelActionsThread(ActionEvent e, SpPanel sp) {
		myEvent = e;
		myPanel = sp;
	}
	
	 /**
	  * run() is overridden and never calls super.run(), so the target given here is not executed.
	  * These constructors also leave both events null.
	  */
	 public PanelActionsThread(Runnable target) {
	 	super(target);
	 }

 public PanelActionsThread(Runnable target,
						   String name)   {
	super(target,name);
 }
 public PanelActionsThread(String name)  {
	super(name);
 }
 public PanelActionsThread(ThreadGroup group, 
						   Runnable target) {
	super(group,target);
 }
 public PanelActionsThread(ThreadGroup group, 
						   Runnable target,
						   String name)    {
	super (group, target, name);
 }
 public PanelActionsThread(ThreadGroup group, 
						   String name)    {
	super(group,name);
 }

 
  /**
	 * Marker method; does nothing.
	 * 
	 */
	private static void marker() {
	}
	
	/**
	  * Checks if the actionString is in fact an action event.
	  * @param actionString a action String for example "Ok" (case sensitive)
	  * @return returns true only if the actionString is one of the predefined
	  * action Strings "Clear", "Help", "Ok", "Euro", "EMU Currency" or "Repeat".
 	*/

 	public static boolean isPanelActionThread(java.lang.String actionString) {

		// Must list the same case-sensitive strings that run() dispatches on.
		if ((actionString != null) &&
		((actionString.equals("Clear")) || (actionString.equals("Help")) ||
			(actionString.equals("Ok")) ||(actionString.equals("Euro"))  ||
			(actionString.equals("EMU Currency")) || (actionString.equals("Repeat"))	)) {
			return true;		
		}
	return false;
	}
 
	/**
	 * The run method is called when after the thread is started.
	 * 
	 */
	public void run() {
		Object pressedButton = null;
		String actionString = "";
		Object source=null;
		
		
	// The action event is used when present, otherwise the coordination event.
	 if (myEvent == null) {
		 // The source must be a Component, otherwise this cast throws ClassCastException before
		 // the PanelActions check.
		 source = (Component) myCoordinationEvent.getSource();
	 } else {
		 source = (Component) myEvent.getSource();	 
	 }
	 

	// Sources that do not implement PanelActions are ignored.
	if (source instanceof PanelActions) {
			actionString = ((PanelActions) source).getType();
			String dataToClear = "";
			dataToClear = ((PanelActions) source).getDataToClear();
		
			// Matching is exact and case-sensitive, and the strings differ, so at most one branch
			// runs.
			if (actionString !=null) {
				// Clear, Repeat and Help need a non-null myPanel. Only the two event constructors
				// assign it.
				if (actionString.equals("Clear")) {myPanel.clear(dataToClear);
				}	
				
				if (actionString.equals("Repeat")) {
						myPanel.repeat();
					}

				if (actionString.equals("Help")) {myPanel.manageHelp(myPanel);
				}
				
				if (actionString.equals("Ok")) {
					// The getter is called again after the null check, so it must keep returning
					// the same panel. That panel is also passed to its own conversion methods
					// below.
					if (((PanelActions) source).getDSECoordinatedPanel() != null) {
						((PanelActions) source).getDSECoordinatedPanel().tryRunOperation();
					}
				}
				
				if (actionString.equals("Euro")) {
			 		if (((PanelActions) source).getDSECoordinatedPanel() != null) {
						((PanelActions) source).getDSECoordinatedPanel().convertToEuros( ((PanelActions) source).getDSECoordinatedPanel());
					}
				}
				
				
				if (actionString.equals("EMU Currency")) {
			 		if (((PanelActions) source).getDSECoordinatedPanel() != null) {
						((PanelActions) source).getDSECoordinatedPanel().convertFromEuros( ((PanelActions) source).getDSECoordinatedPanel());
					}
				}
				
			}

 
	}
 }
	
}
