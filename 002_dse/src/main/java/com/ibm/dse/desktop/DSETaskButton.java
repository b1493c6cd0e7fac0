/*
 * A toggle button that stands for one task on the desktop and drives its internal frame and
 * navigation controller. openTask asks the working area for a frame at the given level and bounds,
 * creates the controller from the class name in the "desktop.NavigationController" setting, and
 * then either opens a view over a client operation or starts a processor on a background thread.
 * The button then reacts to its own clicks and popup items (activate, close, minimize), to
 * coordination events from the controller, and to processor status events. The close and activate
 * flags stop the events raised by those actions from re-entering them. activate does nothing until
 * openTask has set a controller.
 */
package com.ibm.dse.desktop;

import com.ibm.dse.automaton.DSEProcessor;
import com.ibm.dse.automaton.ProcessorStatusChangedEvent;
import com.ibm.dse.automaton.ProcessorStatusChangedListener;
import com.ibm.dse.automaton.ProcessorTerminatedEvent;
import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.gui.CoordinatedPanel;
import com.ibm.dse.gui.SpToggleButton;
import javax.swing.JApplet;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

/**
 * Internal type
 */
 
 public class DSETaskButton extends SpToggleButton
     implements ActionListener,
                ProcessorStatusChangedListener,
                MouseListener,
                TaskButton {

     private final static String COPYRIGHT =
      "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

     private String name = null;
     private String hotKey = null;
	 private SpInternalFrame internalFrame = null;
     public final static String ABORTED = "_aborted";
     public final static String SUSPENDED = "_suspended";
     public final static String COMPLETED = "_completed";
     private String process = null;
     protected static final String FAST_PATH_FORMAT_NAME = "fastPathInputFmt";
     private int level = 0;
     private DSENavigationController nc = null;
     private JPopupMenu ivjJPopupMenu1 = null;
	 private JMenuItem ivjJMenuItem1 = null;
	 private JMenuItem ivjJMenuItem2 = null;
	 /**
	  * Set when closeTask starts and never cleared, so a later View_Closed or terminated event
	  * does not close the task a second time.
	  */
	 private boolean close = false;
	 /**
	  * True while activate or openTask runs, so View_Visible events raised meanwhile do not call
	  * activate again.
	  */
	 private boolean activate = false;
	 /**
	  * Holds this button once openTask has run; the processor thread registers it as the status
	  * listener.
	  */
	 private DSETaskButton Task = null;
	 /**
	  * Used both as the controller's name and as the notifier type on the processor context.
	  */
	 public String TYPE = "NavController";
	 /**
	  * Set by the background thread for PROCESS tasks; activate reshows a hidden frame only while
	  * it is still null.
	  */
	 private DSEProcessor processor = null;
	/**
	 * Default constructor
	 */
	public DSETaskButton() {
		super();
		initialize();
	}
	private static void versionMarker() {
	}

/**
 * Dispatches by event source: the button itself (a click, or the hot key registered in setHotKey
 * with this as listener) activates, the first menu item closes the task and the second minimizes
 * it.
 */
public void actionPerformed(ActionEvent e) {
	if( e.getSource() == this ) 
		connEtoC1(e);
	if( e.getSource() == getJMenuItem1() )
		connEtoC2(e);
	if( e.getSource() == getJMenuItem2() )
		iconify();
}
/** 
 * Activate the Task button
 */ 
public void activate() {
	
	// Raised before activateView so the View_Visible event it may fire is ignored by
	// handleDSECoordinationEvent.
	activate=true;
	Dimension dim = null;
	
	if (nc != null) {
		if ((!getInternalFrame().isVisible()) && (processor==null)) { 

			// The size is read before showing the frame and applied again after, so the frame
			// keeps its dimensions.
			dim = getInternalFrame().getSize();		
			getInternalFrame().setVisible(true);
			getInternalFrame().setSize (dim);
		}
		// Minimize is re-enabled here because iconify and PROCESS tasks disable it.
		getJMenuItem2().setEnabled (true);
		String viewName = null;
	
		viewName = getNavigationController().getActiveView();

		nc.activateView(viewName);

		try {
			// Any exception from selecting the frame is ignored so the rest of the activation
			// still runs.
			getInternalFrame().setSelected(true);
		}
		catch (Exception e) {
		}
		((TaskArea) getParent()).activate(this);
		getInternalFrame().toFront();
		activate=false;
	}
}
/** 
 * Close a task
 */
public void closeTask() {

	// Flag set before closing the controller, which may fire View_Closed back into this button;
	// the button leaves the TaskArea, then the frame is disposed and removed from the working
	// area.
	close=true;
	getNavigationController().close();
	((TaskArea) getParent()).removeTask(this);
	getInternalFrame().dispose();
	Desktop.getDesktop().getWorkingArea().removeFrame (getInternalFrame());
}
/**
 * Any Throwable from activate becomes a trace message instead of leaving the event handler.
 */
private void connEtoC1(ActionEvent arg1) {
	try {
		this.activate();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(ActionEvent arg1) {
	try {
		this.closeTask();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Shows the popup on the platform's popup trigger; the mouse handlers call this on press, release
 * and click because platforms raise the trigger on different ones.
 */
private void connEtoM1(java.awt.event.MouseEvent arg1) {
	try {
		if (arg1.isPopupTrigger()) {
			getJPopupMenu().show(this, arg1.getX(), arg1.getY());
			getJPopupMenu().repaint();
		}
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/** 
 * Return current panel of the Task button
 */
public CoordinatedPanel getCurrentPanel() {

	String viewName = null;
	if (nc != null) {
		viewName = getNavigationController().getActiveView();
		if (viewName != null)
			return getNavigationController().getViewInstance(viewName);
		else
			return null;
	}
	else
		return null;
}
/** 
 * Return Hot key
 */
public String getHotKey() {
	return hotKey;
}
/** 
 * Return internal frame
 */
public SpInternalFrame getInternalFrame() {
	return internalFrame;
}
/**
 * Return the JMenuItem1 property value.
 * @return javax.swing.JMenuItem
 */	
protected JMenuItem getJMenuItem1() {
	// Built once; the text is reset to "CloseTask" on every call and then replaced by the
	// WorkbenchLanguage text when one exists, so the current language shows each time the menu is
	// fetched.
	if (ivjJMenuItem1 == null) {
		try {
			ivjJMenuItem1 = new JMenuItem();
			ivjJMenuItem1.setName("JMenuItem1");
			ivjJMenuItem1.setText("CloseTask");
			ivjJMenuItem1.setMargin(new java.awt.Insets(1, 1, 1, 1));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	}
	ivjJMenuItem1.setText("CloseTask");
	String value = WorkbenchLanguage.getText(null, "CloseTask");
	if (value != null)
		ivjJMenuItem1.setText (value);
	return ivjJMenuItem1;
}
/**
 * Return the JMenuItem2 property value.
 * @return javax.swing.JMenuItem
 */	
protected JMenuItem getJMenuItem2() {
	if (ivjJMenuItem2 == null) {
		try {
			ivjJMenuItem2 = new JMenuItem();
			ivjJMenuItem2.setName("JMenuItem2");
			ivjJMenuItem2.setText("Minimize");
			ivjJMenuItem2.setMargin(new java.awt.Insets(1, 1, 1, 1));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	}
	ivjJMenuItem2.setText("Minimize");
	String value = WorkbenchLanguage.getText(null, "Minimize");
	if (value != null)
		ivjJMenuItem2.setText (value);
	return ivjJMenuItem2;
}
/**
 * Return the JPopupMenu1 property value.
 * @return javax.swing.JPopupMenu
 */	
public JPopupMenu getJPopupMenu() {
	// The popup is built once, and the two item getters below run on every call to refresh their
	// localized texts.
	if (ivjJPopupMenu1 == null) {
		try {
			ivjJPopupMenu1 = new JPopupMenu();
			ivjJPopupMenu1.setName("JPopupMenu1");
			ivjJPopupMenu1.add(getJMenuItem1());
			ivjJPopupMenu1.add(getJMenuItem2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	}
	// Refreshes the localized texts of the menu items
	getJMenuItem1();
	getJMenuItem2();
	return ivjJPopupMenu1;
}
/** 
 * Return level
 */
public int getLevel() {
	return level;
}
/** 
 * Return name
 */
public String getName() {
	return name;
}
/** 
 * Return navigation controller
 */
public DSENavigationController getNavigationController() {
	return nc;
}
/** 
 * Handle coordination event
 */
public void handleDSECoordinationEvent(com.ibm.dse.gui.DSECoordinationEvent e) {

	// View_Closed closes the task unless closeTask is already running; View_Visible activates it
	// unless activate is already running.
	if (e.getEventSourceType().equals("View_Closed")) {
		if (!close) {
			closeTask();
		}
	}
	if (e.getEventSourceType().equals("View_Visible")) {
		if (!activate) {
			activate();
		}
	}
}
private void handleException(Throwable e) {
	
	Desktop.getDesktop().showTraceMessage(512, 8, "Error in Task instance.", e);
}
/** 
 * Handle Processor Status
 */
public void handleProcessorStatusChangedEvent(ProcessorStatusChangedEvent e) {
	
	// An aborted or suspended processor cancels the active view and then closes the task.
	if (e.getProcessorStatus().equals(ABORTED) || e.getProcessorStatus().equals(SUSPENDED)) {
		getNavigationController().cancel(nc.getActiveView());
		closeTask();
	}
}
/** 
 * Handle Processor terminated event
 */
public void handleProcessorTerminatedEvent(ProcessorTerminatedEvent e) {

	// close is tested again after the controller closes, because that close may already have led
	// to closeTask through a View_Closed event.
	if (!close) {
		getNavigationController().close();
		if (!close)
			closeTask();
	}
}
/** 
 * Iconify the Task
 */
public void iconify() {

	// Only a visible frame is hidden; Minimize is disabled, the TaskArea moves activation to
	// another task and the button is deselected.
	if (getInternalFrame().isVisible()) {
		getInternalFrame().setVisible(false);
		getJMenuItem2().setEnabled (false);
		((TaskArea) getParent()).activateNextTask(this);
		setSelected(false);
	}
}
/** 
 * Initialize connection
 */
private void initConnections() {

	this.addActionListener(this);
	this.addMouseListener (this);
	this.getJMenuItem1().addActionListener (this);
	this.getJMenuItem2().addActionListener (this);
}
/**
 * Initializes the button.
 */
private void initialize() {
	// setName is overridden below to store the name field, so getName returns "Task" here.
	setName("Task");
	setText("Task");
	setSize(125, 30);
initConnections();

}
public void mouseClicked(java.awt.event.MouseEvent event) {
	if( event.getSource() == this ) 

		connEtoM1(event);
}
public void mouseEntered(java.awt.event.MouseEvent event) {

}
public void mouseExited(java.awt.event.MouseEvent event) {

}
public void mousePressed(java.awt.event.MouseEvent event) {
	if( event.getSource() == this ) 
		connEtoM1(event);
}
public void mouseReleased(java.awt.event.MouseEvent event) {
	if( event.getSource() == this ) 
		connEtoM1(event);
}
/** 
 * Open a task with operation data
 */
public void openTask (	String viewName, 
						String process, 
						Boolean newData, 
						String taskType, 
						int level, 
						String operationData, 
						String errorMsg, 
						int x, 
						int y, 
						int width, 
						int height) throws Exception {

	// taskType "OPERATION" opens viewName over an operation read by the process name; "PROCESS"
	// starts a processor thread; any other value only creates the controller.
	SpInternalFrame internalFrame = null;
	activate = true;
	Task = this;

	try {

	    DataCollection settings = com.ibm.dse.base.Settings.getSettings();
	
		// The Exit button is disabled once a task is being opened.
		internalFrame = Desktop.getDesktop().getWorkingArea().getFrameAtLevel (level, x, y, width, height);

		// Disable Exit button
 		if (Desktop.getDesktop().getComponentByName("ExitButton") != null)
			((ExitButton) Desktop.getDesktop().getComponentByName("ExitButton")).setEnabled(false);

		setLevel (level);
		setInternalFrame(internalFrame);
		String navClassName = null;
		try {
			// If the controller class name cannot be read, a trace and a user message are shown,
			// the cursor is reset and the method returns without throwing.
			navClassName = (String) settings.getValueAt("desktop.NavigationController");
			} catch (Exception e) {
				Desktop.getDesktop().showTraceMessage(512,
					8, "The class NavigationController doesn't exist", e);
					Desktop.getDesktop().getFirstParent().setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
					Desktop.getDesktop().showMessage(Desktop.getDesktop().getTaskArea().getErrorMessageWhenClassNotExist(), 0);
					return;
			}
		
		// Created by reflection, so the configured class needs a public no-argument constructor
		// and must be a DSENavigationController.
		DSENavigationController nc = (DSENavigationController) Class.forName(navClassName).newInstance();
		setNavigationController (nc);
		nc.addCoordinatedEventListener(this);
		nc.setNavigationArea(internalFrame);
		nc.setName (TYPE);
		nc.setLevel (getLevel());
		
		if (taskType.equals ("OPERATION")) {
			DSEClientOperation clientOperation = (DSEClientOperation) DSEOperation.readObject (process);
			
			try {
				// The fast path format, when the operation has one, fills the operation from
				// operationData; an unformat error shows errorMsg if given and is traced, but the
				// view is still opened.
				FormatElement format = (FormatElement) clientOperation.getFormat(FAST_PATH_FORMAT_NAME);
				if (format != null) 
					format.unformat(operationData, clientOperation);
			}
			catch (DSEException dseEx) {
				if (errorMsg!=null) 
					Desktop.getDesktop().showMessage(errorMsg, 0);
				Desktop.getDesktop().showTraceMessage(512,
					4,"Error when unformatting the task parameters: "+ operationData +".", dseEx);
			}
			try {
				nc.openView(viewName, clientOperation, newData);
			}
			catch (Exception e) {
				// Failures are rethrown as a plain Exception carrying the original text; the outer
				// catch traces and wraps them once more.
				throw (new Exception(e + ""));
			}
		}
		if (taskType.equals ("PROCESS")) {
			this.process = process;
			// The processor is created and run off the calling thread, and Minimize stays disabled
			// for this task.
			Thread t = new newThread(this);
			getJMenuItem2().setEnabled (false);
			t.start();
		}
	}
	catch (Exception e1) {
		Desktop.getDesktop().showTraceMessage(512,
				 8, "Error when instanciating the NavigationController", e1);
		throw (new Exception(e1 + "")); 
	}	
	activate = false;
}
/** 
 * Open a task without operation data
 */
public void openTask (	String viewName, 
						String process, 
						String taskType,
						int level,
						String errorMsg,
						int x,
						int y,
						int width,
						int height) throws Exception {
						
	// Delegates with newData false and no operation data.
	openTask (viewName,  process, new Boolean(false), taskType, level, null, errorMsg, x, y, width, height);
}
/** 
 * Back to default
 */
public void setDefaultMode() {
	try {
		// Restores the frame from the controller, resets the cursor, and unblocks the frame in
		// multitasking mode or the whole root pane otherwise; any exception is ignored.
		setInternalFrame(nc.getNavigationArea());
		((Component) Desktop.getDesktop()).getParent().getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		if (Desktop.getDesktop().isMultiTasking())
			Desktop.unBlock (getInternalFrame());
		else
			Desktop.unBlock (
                                ((JApplet) Desktop.getDesktop()).getRootPane());
		setForeground (java.awt.Color.black);
		repaint();
	}
	catch (Exception e) {
		}
}
/** 
 * Set hot key
 */
public void setHotKey(Object value) {

	// The old hot key is unregistered first so only one key stays bound to this button.
	if (hotKey != null)
		this.unregisterKeyboardAction(Desktop.getKeyStroke(hotKey));

	hotKey = (String) value;
	this.registerKeyboardAction(this,"HotKeyPressed",(Desktop.getKeyStroke(hotKey)) ,
		WHEN_IN_FOCUSED_WINDOW);
}
/** 
 * Set internal frame
 */
public void setInternalFrame(SpInternalFrame internalFrame) {
	this.internalFrame = internalFrame;
}
/** 
 * Set level
 */
 public void setLevel (int level) {
 	this.level = level;
 }
/** 
 * Set name
 */
public void setName(String name) {
	this.name = name;
}
/** 
 * Set navigation controller
 */
public void setNavigationController (DSENavigationController controller) {
	this.nc = controller;
}
/** 
 * Show help
 */
public void showHelp(String helpFile) {
	
	Desktop.getDesktop().showHelp(helpFile);
}
/** 
 * Display task information
 */
public String toString() {
	
	// Builds a tag-like text, e.g. name "Task" with no hot key gives name="Task" and
	// hotKey="null".
	StringBuffer ret = new StringBuffer();
	ret.append ("<"+ this.getClass().getName()+"\n");
	ret.append (" name=\""+ getName() +"\"\n");
	ret.append (" hotKey=\""+ getHotKey() +"\">");
	
	return ret.toString();
}

/**
  * new Thread.
  * Thread use to create and execute processor
  */
static class newThread extends Thread {
	DSETaskButton taskButton = null;
	
	public void run() {
		try {
			// Reads the processor by process name, gives it to the controller, adds the controller
			// as a notifier on its context, and registers the button for status changes before
			// execute so they reach handleProcessorStatusChangedEvent; errors are only traced.
			taskButton.processor=(DSEProcessor)DSEProcessor.readObject(taskButton.process);
			taskButton.nc.setProcess(taskButton.processor);
			taskButton.processor.getContext().addNotifier(taskButton.nc,taskButton.nc.getName(),taskButton.TYPE);
			taskButton.processor.addProcessorStatusChangedListener(taskButton.Task);
			taskButton.processor.execute();
			}
			catch(Exception e){
				Desktop.getDesktop().showTraceMessage (512,8, "Error instanciating the processor", e);
			}
		} // run()
	
	newThread(DSETaskButton b) {
		taskButton = b;
	}
}
}
