package com.ibm.dse.automaton.ext;

import com.ibm.dse.automaton.DSEAction;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.desktop.NavigationController;

import java.util.Hashtable;

/**
 * This is a DSEAction that calls the openView() method of NavigationController.
 *  Parameters
 * 
 *  viewName - Specifies the view name to open.
 * 
 *  navigation - may be either "peer" or "child"; it is converted to the navigation
 *  value passed to openView().
 * 
 *  linkContextTo - the context link passed to openView(). The default value is
 *  "processor".
 * 
 *  inputMapFmt - the input map format passed to openView(). This parameter is optional.
 */
public class OpenView 
extends DSEAction
{
public OpenView() {
	super();
}
public OpenView(String objectName) {
	super(objectName);
}
public OpenView(String objectName, String objectType) {
	super(objectName, objectType);
}
public OpenView(boolean isSystemTable) {
	super(isSystemTable);
}
private static void versionMarker() {}


/**
 * Matching is exact and case-sensitive. Any value other than "peer" or "child" gives 0, and a null
 * value throws NullPointerException.
 */
protected int determineNavInt (String navigation)
{
	if (navigation.equals("peer")) {
		return 1;
	}
	if (navigation.equals("child")) {
		return 2;
	}
	return 0;
}


public void execute()
{
	NavigationController theApp = null;
	String viewName = null;
	int navigationInt = 0;
	// This default is used when linkContextTo is absent.
	String contextLink = "processor";
	String mapFormat = null;
	
	try {
		// Without a NavigationController nothing is opened, and the failure is only traced.
		theApp = (NavigationController)getContext().getNotifierByType("NavController");
	} catch (DSEObjectNotFoundException nse) {
		if (Trace.doTrace("#AUTO", 256, 32))
			Trace.trace("#AUTO", 256, 32, Settings.getTID(), "Cannot get NavigationController from " + this + "'s context.");
		return;
	}
	Hashtable parms = getParms();
	// Absent parameters reach openView() as a null viewName, a null mapFormat and navigation 0.
	if (parms.containsKey("viewName")) viewName = (String)parms.get("viewName");
	if (parms.containsKey("navigation")) navigationInt = determineNavInt((String) parms.get("navigation"));
	if (parms.containsKey("linkContextTo")) contextLink = (String) parms.get("linkContextTo");
	if (parms.containsKey("inputMapFmt")) mapFormat = (String) parms.get("inputMapFmt");

	theApp.openView(viewName, null, navigationInt, contextLink, mapFormat);
}
}
