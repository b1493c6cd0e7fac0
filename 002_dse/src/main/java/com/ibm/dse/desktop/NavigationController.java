package com.ibm.dse.desktop;

import com.ibm.dse.base.ClientOperation;
import com.ibm.dse.gui.CoordinatedPanel;

import java.util.Vector;

/**
 * This interface describes the methods that have to be implemented
 * by any Navigation controller class.
 * <p>
 * The purpose of navigation controllers is to control a navigation area of the desktop.
 */
public interface NavigationController {

    /**
     * Make a specific Navigation View active.
     */
    void activateView(String aViewId);

    /**
     * Called when a user cancels an action.
     */
    void cancel(String caller);

    /**
     * Close this controller (handles a close).
     */
    void close();

    /**
     * Close a specific Navigation.
     */
    void closeNavigation(String targetNavigationName, String callerViewName);

    /**
     * Close a specific Navigation View.    
     */
    void closeView(String aViewId);

    /**
     * Deactivate a specific Navigation View.
     */
    void deActivateView(String aViewId);

    /**
     * Method to get the active view on the navigation area
     * holds a name of the active view
     */
    String getActiveView();

    /**
     * Elements of the returned Vector are untyped; callers must cast them.
     */
    Vector getChilds(String aViewName);

    /**
     * Paired with setNavigationArea.
     */
    SpInternalFrame getNavigationArea();

    /**
     * Returns the name of the view immediately following a specified view.
     */
    String getNextView(String aViewName);

    /**
     * Returns the name of a parent of logical tree for a specified view.
     */
    String getParent(String aViewName);

    /**
     * Returns the peers of a specified view.
     */
    Vector getPeers(String aViewName);

    /**
     * Returns the name of the view immediately preceding a specified view.
     */
    String getPreviousView(String aViewName);

    /**
     * Returns a view instance associated with a specific name. 
     * This is useful for retrieving contents of a View or to
     * change a View's visual look/behavior.
     */
    CoordinatedPanel getViewInstance(String aViewName);

    /**
     * Determinate if a view has children.
     * @param viewId java.lang.String
     * @return boolean
     */
    boolean isChildren(String viewId);

    /**
     * Determinate if a view is a peer to the specified element.
     * @param viewId java.lang.String
     * @return boolean
     */
    boolean isPeer(String viewId);

    /**
     * Same as the overload below, but with no view name or layout indicator.
     */
    void nextView(String caller, ClientOperation mainOperation, int aMode, String title, String deskopHotKey);

    /**
     * Adds a view name and layout indicator to the shorter nextView.
     */
    void nextView(String aViewName, String aLayoutIndicator, ClientOperation mainOperation, int aMode, String title, String deskopHotKey);

    /**
     * Declares Exception, so callers must catch or rethrow it, unlike the five- and six-argument
     * overloads.
     */
    void openView(String aViewName) throws java.lang.Exception;

    /*
     * Open a specific Application View.
     */
    void openView(String viewName, ClientOperation mainOperation, int onError, String unused, String label);

    /**
     * Open a specific Application View. 
     */
    void openView(String aViewName, ClientOperation mainOperation, Boolean modal) throws java.lang.Exception;

    /**
     * Same arguments as the longer nextView, but opens the named view.
     */
    void openView(String aViewName, String aLayoutIndicator, ClientOperation mainOperation, int aMode, String title, String hotKey);

    void previousView();

    /**
     * Refreshes the active view.
     */
    void refreshActiveView();

    /**
     * Resizes the active view.
     */
    void resizeActiveView(int newWidth, int newHeight);

    /**
     * Also moves the active view to newX, newY.
     */
    void resizeActiveView(int newX, int newY, int newWidth, int newHeight);

    void setActiveView(String aViewId);

    /**
     * Sets the frame that getNavigationArea returns.
     */
    void setNavigationArea(SpInternalFrame navArea);

    void undo(String aViewName);

/**
 * Interface fields are implicitly public static final; the value is 0.
 */
public static final int UNUSED = 0;
}
