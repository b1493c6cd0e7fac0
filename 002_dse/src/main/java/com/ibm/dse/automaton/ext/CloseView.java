/*
 * Closes the active view through the NavigationController found in this action's context under the
 * notifier type "NavController", passing the outputMapFmt parameter as the output map format. If
 * no controller is found, it traces the failure and returns without closing anything.
 */
package com.ibm.dse.automaton.ext;

import com.ibm.dse.automaton.DSEAction;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.desktop.NavigationController;

import java.util.Hashtable;

/**
 * This is a DSEAction that calls the closeNavigation() method of NavigationController
 *  for the active view.
 *  Parameters
 * 
 *  outputMapFmt - the output map format passed to closeNavigation().
 */
public class CloseView 
extends DSEAction
{
public CloseView() {
	super();
}
public CloseView(String objectName) {
	super(objectName);
}
public CloseView(String objectName, String objectType) {
	super(objectName, objectType);
}
public CloseView(boolean isSystemTable) {
	super(isSystemTable);
}
private static void versionMarker() {}


public void execute()
{
	NavigationController theApp = null;
	Context context = null;
	
	try {
		context = getContext();
		theApp = (NavigationController)context.getNotifierByType("NavController");
	} catch (DSEObjectNotFoundException e) {
		if (Trace.doTrace("#AUTO", 256, 32))
			Trace.trace("#AUTO", 256, 32, Settings.getTID(), "Cannot get NavigationController from " + this + "'s context.");
		return;
	}
	Hashtable parms = getParms();
	// When outputMapFmt is absent from the parameters, the get returns null and that null is
	// passed on to closeNavigation.
	theApp.closeNavigation(theApp.getActiveView(), (String)parms.get("outputMapFmt"));
}
}
