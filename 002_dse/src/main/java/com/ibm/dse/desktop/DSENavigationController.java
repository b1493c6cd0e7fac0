package com.ibm.dse.desktop;

import com.ibm.dse.automaton.DSEProcessor;
import com.ibm.dse.base.ClientOperation;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSENotifier;
import com.ibm.dse.base.DataMapperFormat;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Operation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.gui.CoordinatedEventListener;
import com.ibm.dse.gui.CoordinatedEventMulticaster;
import com.ibm.dse.gui.CoordinatedEventSource;
import com.ibm.dse.gui.CoordinatedPanel;
import com.ibm.dse.gui.DSECoordinatedPanel;
import com.ibm.dse.gui.DSECoordinationEvent;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The navigation controller of a desktop task. DSETaskButton creates it from the setting
 * "desktop.NavigationController" and gives it the task's frame as navigation area. It opens the
 * views of the task in that frame, one shown at a time, keeps a ViewRegistry per view (parent,
 * previous and next views), follows the navigation events the views fire and tells the task
 * button when a view becomes visible ("View_Visible") and when the last view is closed
 * ("View_Closed"). For a PROCESS task it is also the "NavController" notifier of the processor's
 * context: the processor's OpenView and CloseView actions call it, and the events of its views
 * are signalled to the processor under their event names.
 */
public class DSENavigationController extends DSENotifier
	implements NavigationController, CoordinatedEventListener, CoordinatedEventSource {

	/**
	 * View name -> ViewRegistry, for the views open in this navigation.
	 */
	private Hashtable views = new Hashtable();
	private String activeView = null;
	private SpInternalFrame navigationArea = null;
	private int level = 0;
	private DSEProcessor process = null;
	private transient CoordinatedEventListener aCoordinatedEventListener = null;
	/**
	 * Set while close() closes the views, so their View_Closed events are not acted on again.
	 */
	private boolean closing = false;

/**
 * Creates a navigation controller; DSETaskButton builds it by reflection.
 */
public DSENavigationController() {
	super();
}
/**
 * Shows the view in the navigation area and makes it the active view.
 */
public void activateView(String aViewId) {
	ViewRegistry registry = getRegistry(aViewId);
	if (registry == null)
		return;
	if (activeView != null && !activeView.equals(aViewId))
		deActivateView(activeView);
	activeView = aViewId;
	Component view = (Component) registry.getView();
	if (navigationArea != null) {
		if (view.getParent() != navigationArea.getContentPane()) {
			navigationArea.getContentPane().removeAll();
			navigationArea.getContentPane().add(view);
		}
		String title = registry.getView().getTitle();
		navigationArea.setTitle((title == null || title.length() == 0) ? aViewId : title);
		navigationArea.validate();
		navigationArea.repaint();
	}
	view.setVisible(true);
	registry.getView().becomingActiveActions();
}
/**
 * Adds a listener, the task button, to the navigation events of this controller.
 */
public void addCoordinatedEventListener(CoordinatedEventListener listener) {
	aCoordinatedEventListener = CoordinatedEventMulticaster.add(aCoordinatedEventListener, listener);
}
/**
 * Cancels the given view: it is closed without mapping its data.
 */
public void cancel(String caller) {
	if (caller != null)
		closeView(caller);
}
/**
 * Closes every view of this navigation and forgets them.
 */
public void close() {
	closing = true;
	try {
		Enumeration names = ((Hashtable) views.clone()).keys();
		while (names.hasMoreElements())
			closeViewPanel((String) names.nextElement());
		views.clear();
		activeView = null;
		if (navigationArea != null)
			navigationArea.getContentPane().removeAll();
	} finally {
		closing = false;
	}
}
/**
 * Closes the given view (the active view when called from the CloseView action); the second
 * argument, when it names a mapper format, maps the view's context into the processor's context
 * before the view closes.
 */
public void closeNavigation(String targetNavigationName, String callerViewName) {
	ViewRegistry registry = getRegistry(targetNavigationName);
	if (registry == null)
		return;
	if (callerViewName != null && callerViewName.length() > 0 && process != null)
		mapContext(callerViewName, registry.getView().getContext(), process.getContext());
	closeView(targetNavigationName);
}
/**
 * Closes the view and the views opened as its children, then shows the view it came from. When no
 * view is left, the task button is told with a View_Closed event.
 */
public void closeView(String aViewId) {
	ViewRegistry registry = getRegistry(aViewId);
	if (registry == null)
		return;
	Vector children = getChilds(aViewId);
	for (int i = 0; i < children.size(); i++)
		closeView((String) children.elementAt(i));
	closing = true;
	try {
		closeViewPanel(aViewId);
	} finally {
		closing = false;
	}
	removeView(aViewId);
}
/**
 * Closes the panel of a view: its operation is closed and its context unchained when this
 * controller chained it; the panel is taken out of the navigation area.
 */
private void closeViewPanel(String aViewId) {
	ViewRegistry registry = getRegistry(aViewId);
	if (registry == null)
		return;
	CoordinatedPanel view = registry.getView();
	try {
		view.close(registry.getUnchain());
	} catch (Exception e) {
		trace("Error closing the view " + aViewId + ": " + e);
	}
	if (navigationArea != null)
		navigationArea.getContentPane().remove((Component) view);
}
/**
 * Makes the view inactive.
 */
public void deActivateView(String aViewId) {
	ViewRegistry registry = getRegistry(aViewId);
	if (registry != null)
		registry.getView().becomingUnactiveActions();
}
/**
 * Tells the listeners, the task button, about a navigation event.
 */
public void fireCoordinationEvent() {
	fireCoordinationEvent(new DSECoordinationEvent(this));
}
/**
 * Tells the listeners, the task button, about the given navigation event.
 */
public void fireCoordinationEvent(DSECoordinationEvent event) {
	if (aCoordinatedEventListener != null)
		aCoordinatedEventListener.handleDSECoordinationEvent(event);
}
/**
 * Sends a navigation event of the given source type to the task button.
 */
private void fireNavigationEvent(String sourceType, String viewName) {
	DSECoordinationEvent event = new DSECoordinationEvent(this);
	event.setEventType("Navigation");
	event.setEventSourceType(sourceType);
	event.setViewName(viewName);
	fireCoordinationEvent(event);
}
/**
 * Returns the name of the active view, or null.
 */
public String getActiveView() {
	return activeView;
}
/**
 * Returns the names of the views opened as children of the given view.
 */
public Vector getChilds(String aViewName) {
	Vector childs = new Vector();
	Enumeration names = views.keys();
	while (names.hasMoreElements()) {
		String name = (String) names.nextElement();
		if (aViewName != null && aViewName.equals(getRegistry(name).getParentView()))
			childs.addElement(name);
	}
	return childs;
}
/**
 * Returns the level of the task's frame in the working area.
 */
public int getLevel() {
	return level;
}
/**
 * Returns the frame the views are shown in.
 */
public SpInternalFrame getNavigationArea() {
	return navigationArea;
}
/**
 * Returns the name of the view opened after the given view, or null.
 */
public String getNextView(String aViewName) {
	ViewRegistry registry = getRegistry(aViewName);
	return (registry == null) ? null : registry.getNextView();
}
/**
 * Returns the name of the view the given view was opened as child of, or null.
 */
public String getParent(String aViewName) {
	ViewRegistry registry = getRegistry(aViewName);
	return (registry == null) ? null : registry.getParentView();
}
/**
 * Returns the names of the other views with the same parent as the given view.
 */
public Vector getPeers(String aViewName) {
	Vector peers = new Vector();
	ViewRegistry registry = getRegistry(aViewName);
	if (registry == null)
		return peers;
	String parent = registry.getParentView();
	Enumeration names = views.keys();
	while (names.hasMoreElements()) {
		String name = (String) names.nextElement();
		String other = getRegistry(name).getParentView();
		if (!name.equals(aViewName) && (parent == null ? other == null : parent.equals(other)))
			peers.addElement(name);
	}
	return peers;
}
/**
 * Returns the name of the view the given view was opened after, or null.
 */
public String getPreviousView(String aViewName) {
	ViewRegistry registry = getRegistry(aViewName);
	return (registry == null) ? null : registry.getPreviousView();
}
/**
 * Returns the processor of a PROCESS task, or null.
 */
public DSEProcessor getProcess() {
	return process;
}
/**
 * Returns the registry of the named view, or null.
 */
private ViewRegistry getRegistry(String aViewName) {
	return (aViewName == null) ? null : (ViewRegistry) views.get(aViewName);
}
/**
 * Returns the view open under the given name, or null.
 */
public CoordinatedPanel getViewInstance(String aViewName) {
	ViewRegistry registry = getRegistry(aViewName);
	return (registry == null) ? null : registry.getView();
}
/**
 * Follows the navigation events fired by the views, tells the task button about them and
 * signals them to the processor of a PROCESS task.
 */
public void handleDSECoordinationEvent(DSECoordinationEvent event) {
	String sourceType = event.getEventSourceType();
	String viewName = (event.getSource() instanceof CoordinatedPanel) ? nameOf((CoordinatedPanel) event.getSource()) : activeView;
	if ("View_Closed".equals(sourceType)) {
		if (!closing && getRegistry(viewName) != null) {
			if (navigationArea != null)
				navigationArea.getContentPane().remove((Component) getViewInstance(viewName));
			removeView(viewName);
		}
	}
	else if ("View_Visible".equals(sourceType))
		fireNavigationEvent("View_Visible", viewName);
	else if ("Next_View".equals(sourceType) || "Open_View".equals(sourceType))
		openView(event.getViewSource() != null && event.getViewSource().length() > 0 ? event.getViewSource() : event.getViewName(),
			event.getViewName(), event.getOperation(), event.getOperationName(), event.getNavigation(),
			event.getLinkContextTo(), event.getChainContext(), event.getInputMapFormat());
	else if ("Previous_View".equals(sourceType))
		previousView();
	else if ("Cancel".equals(sourceType))
		cancel(viewName);
	else if ("Undo".equals(sourceType))
		undo(viewName);
	else if ("Close_Navigation".equals(sourceType))
		closeNavigation(viewName, event.getCloseMapFormat());
	if (process != null && event.getName() != null) {
		try {
			signalEvent(event.getName(), event.getParameters());
		} catch (Exception e) {
			trace("Cannot signal the event " + event.getName() + " to the processor: " + e);
		}
	}
}
/**
 * Returns true if views were opened as children of the given view.
 */
public boolean isChildren(String viewId) {
	return getChilds(viewId).size() > 0;
}
/**
 * Returns true if the given view was opened as a peer of the view before it.
 */
public boolean isPeer(String viewId) {
	ViewRegistry registry = getRegistry(viewId);
	return registry != null && registry.getNavigationType() == DSECoordinationEvent.NAVIGATION_PEER;
}
/**
 * Maps one context into another with the named mapper format; failures are traced.
 */
private void mapContext(String mapFormatName, Context from, Context to) {
	try {
		if (from != null && to != null)
			((DataMapperFormat) FormatElement.readObject(mapFormatName)).mapContents(from, to);
	} catch (Exception e) {
		trace("Error mapping with the format " + mapFormatName + ": " + e);
	}
}
/**
 * Returns the name under which the panel is registered, or null.
 */
private String nameOf(CoordinatedPanel view) {
	Enumeration names = views.keys();
	while (names.hasMoreElements()) {
		String name = (String) names.nextElement();
		if (getRegistry(name).getView() == view)
			return name;
	}
	return null;
}
/**
 * Opens the view named as next view of the caller, as its peer.
 */
public void nextView(String caller, ClientOperation mainOperation, int aMode, String title, String deskopHotKey) {
	String next = getNextView(caller);
	if (next != null)
		nextView(next, null, mainOperation, aMode, title, deskopHotKey);
}
/**
 * Opens the given view after the active view.
 */
public void nextView(String aViewName, String aLayoutIndicator, ClientOperation mainOperation, int aMode, String title, String deskopHotKey) {
	openView(aViewName, aLayoutIndicator, mainOperation, aMode, title, deskopHotKey);
}
/**
 * Opens the given view as first view of the navigation.
 */
public void openView(String aViewName) throws Exception {
	openView(aViewName, null, Boolean.FALSE);
}
/**
 * Opens a view from the processor's OpenView action: the navigation (1 peer, 2 child), the
 * context to link the view's context to ("processor", "activeView", "parentActiveView") and the
 * input mapper format from that context into the view's.
 */
public void openView(String viewName, ClientOperation mainOperation, int onError, String unused, String label) {
	openView(viewName, viewName, (Operation) mainOperation, null, onError, unused, DSECoordinationEvent.CHAIN_ACTIVE_CONTEXT, label);
}
/**
 * Opens the first view of a task with its operation; when the flag is true the operation is
 * executed as soon as the view is shown.
 */
public void openView(String aViewName, ClientOperation mainOperation, Boolean modal) throws Exception {
	CoordinatedPanel view = openView(aViewName, aViewName, (Operation) mainOperation, null, DSECoordinationEvent.NAVIGATION_NONE, null, DSECoordinationEvent.CONTEXT_UNCHAINED, null, modal);
	if (view == null)
		throw new Exception("The view " + aViewName + " could not be opened");
}
/**
 * Opens the given view with the given navigation mode and frame title.
 */
public void openView(String aViewName, String aLayoutIndicator, ClientOperation mainOperation, int aMode, String title, String hotKey) {
	openView(aViewName, aViewName, (Operation) mainOperation, null, aMode, null, DSECoordinationEvent.CHAIN_ACTIVE_CONTEXT, null);
	if (title != null && navigationArea != null)
		navigationArea.setTitle(title);
}
/**
 * Opens a view without executing its operation.
 */
private CoordinatedPanel openView(String className, String viewName, Operation operation, String operationName, int navigation, String linkContextTo, int chainContext, String inputMapFormat) {
	return openView(className, viewName, operation, operationName, navigation, linkContextTo, chainContext, inputMapFormat, Boolean.FALSE);
}
/**
 * Creates the view from its class, registers it after the active view, gives it its operation,
 * chains its context, maps the input data into it and shows it. Returns null when the view can't
 * be created.
 */
private CoordinatedPanel openView(String className, String viewName, Operation operation, String operationName, int navigation, String linkContextTo, int chainContext, String inputMapFormat, Boolean executeWhenOpen) {
	CoordinatedPanel view = null;
	try {
		view = (CoordinatedPanel) Class.forName(className).newInstance();
	} catch (Exception e) {
		trace("Error creating the view " + className + ": " + e);
		Desktop.getDesktop().showTraceMessage(512, 8, "The view " + className + " can not be opened. ", e);
		return null;
	}
	if (viewName == null || viewName.length() == 0 || viewName.equals(className))
		viewName = (((Component) view).getName() != null) ? ((Component) view).getName() : className;
	if (views.get(viewName) != null)
		closeView(viewName);
	view.setName(viewName);
	ViewRegistry registry = new ViewRegistry();
	registry.setView(view);
	registry.setOwner(navigationArea);
	registry.setNavigationType(navigation);
	registry.setUnchain(false);
	String from = activeView;
	ViewRegistry fromRegistry = getRegistry(from);
	if (fromRegistry != null) {
		registry.setPreviousView(from);
		fromRegistry.setNextView(viewName);
		registry.setParentView(navigation == DSECoordinationEvent.NAVIGATION_CHILDREN ? from : fromRegistry.getParentView());
	}
	if (process != null && process.getCurrentState() != null)
		registry.setCurrentState(process.getCurrentState().getName());
	if (operation != null)
		view.setOperation(operation);
	else if (operationName != null && operationName.length() > 0)
		view.setOperationName(operationName, true);
	if (Boolean.TRUE.equals(executeWhenOpen) && view instanceof DSECoordinatedPanel)
		((DSECoordinatedPanel) view).setExecuteWhenOpen(true);
	Context base = null;
	if ("processor".equals(linkContextTo) || "Current Processor".equals(linkContextTo))
		base = (process != null) ? process.getContext() : null;
	else if ("parentActiveView".equals(linkContextTo) || "Active Parent View".equals(linkContextTo))
		base = (getViewInstance(getParent(from)) != null) ? getViewInstance(getParent(from)).getContext() : null;
	else if (fromRegistry != null)
		base = fromRegistry.getView().getContext();
	Context chainTarget = base;
	if (chainContext == DSECoordinationEvent.CHAIN_PARENT_CONTEXT)
		chainTarget = (base != null) ? base.getParent() : null;
	else if (chainContext == DSECoordinationEvent.CHAIN_ROOT_CONTEXT)
		chainTarget = Context.getRoot();
	else if (chainContext == DSECoordinationEvent.CONTEXT_UNCHAINED)
		chainTarget = null;
	try {
		if (chainTarget != null && view.getContext() != null && !view.isChained()) {
			view.chainTo(chainTarget);
			registry.setUnchain(true);
		}
	} catch (Exception e) {
		trace("Error chaining the context of the view " + viewName + ": " + e);
	}
	if (inputMapFormat != null && inputMapFormat.length() > 0)
		mapContext(inputMapFormat, base, view.getContext());
	views.put(viewName, registry);
	view.addCoordinatedEventListener(this);
	view.postInitialize();
	view.refresh();
	activateView(viewName);
	if (navigationArea != null) {
		registry.setXpos(navigationArea.getX());
		registry.setYpos(navigationArea.getY());
		navigationArea.setVisible(true);
		navigationArea.toFront();
		try {
			navigationArea.setSelected(true);
		} catch (Exception e) {
		}
	}
	return view;
}
/**
 * Closes the active view and shows the view it was opened after.
 */
public void previousView() {
	String previous = getPreviousView(activeView);
	if (previous != null && getRegistry(previous) != null)
		closeView(activeView);
}
/**
 * Refreshes the active view from its context.
 */
public void refreshActiveView() {
	CoordinatedPanel view = getViewInstance(activeView);
	if (view != null)
		view.refresh();
}
/**
 * Takes a closed view out of the registry and shows the view it came from; when no view is left
 * the task button is told with a View_Closed event.
 */
private void removeView(String aViewId) {
	ViewRegistry registry = (ViewRegistry) views.remove(aViewId);
	if (registry == null)
		return;
	Enumeration others = views.elements();
	while (others.hasMoreElements()) {
		ViewRegistry other = (ViewRegistry) others.nextElement();
		if (aViewId.equals(other.getNextView()))
			other.setNextView(null);
	}
	if (aViewId.equals(activeView)) {
		activeView = null;
		String back = (getRegistry(registry.getPreviousView()) != null) ? registry.getPreviousView() : registry.getParentView();
		if (getRegistry(back) == null && views.size() > 0)
			back = (String) views.keys().nextElement();
		if (getRegistry(back) != null)
			activateView(back);
	}
	if (views.size() == 0 && !closing)
		fireNavigationEvent("View_Closed", aViewId);
}
/**
 * Removes a listener.
 */
public void removeCoordinatedEventListener(CoordinatedEventListener listener) {
	aCoordinatedEventListener = CoordinatedEventMulticaster.remove(aCoordinatedEventListener, listener);
}
/**
 * Resizes the navigation area of the active view.
 */
public void resizeActiveView(int newWidth, int newHeight) {
	if (navigationArea != null)
		navigationArea.setSize(newWidth, newHeight);
}
/**
 * Moves and resizes the navigation area of the active view.
 */
public void resizeActiveView(int newX, int newY, int newWidth, int newHeight) {
	if (navigationArea != null)
		navigationArea.setBounds(newX, newY, newWidth, newHeight);
}
/**
 * Makes the given view the active one.
 */
public void setActiveView(String aViewId) {
	activateView(aViewId);
}
/**
 * Sets the level of the task's frame in the working area.
 */
public void setLevel(int level) {
	this.level = level;
}
/**
 * Sets the frame the views are shown in.
 */
public void setNavigationArea(SpInternalFrame navArea) {
	navigationArea = navArea;
}
/**
 * Sets the processor of a PROCESS task; its OpenView and CloseView actions drive the views.
 */
public void setProcess(DSEProcessor process) {
	this.process = process;
}
/**
 * Traces a navigation message.
 */
private void trace(String message) {
	try {
		if (Trace.doTrace(Desktop.COMPID, 512, 8))
			Trace.trace(Desktop.COMPID, 512, 8, Settings.getTID(), message);
	} catch (Throwable t) {
	}
}
/**
 * Restores the data the view had when it was opened or last run.
 */
public void undo(String aViewName) {
	CoordinatedPanel view = getViewInstance(aViewName);
	if (view != null)
		view.rollBack();
}
}
