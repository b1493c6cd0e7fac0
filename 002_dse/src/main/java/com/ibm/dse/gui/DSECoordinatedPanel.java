/*
 * Base panel for one form view: it tracks the form's data exchangers, buttons, outsiders and one
 * business operation, and turns Swing and operation callbacks into coordination events. Components
 * register themselves into per-role vectors, and those vectors drive Ok, Execute, Next and
 * Previous button enablement together with the subclass's isCorrectStatus. Events travel to
 * listeners through a multicaster chain: ancestor callbacks fire Navigation events,
 * handleDSECoordinationEvent forwards or acts on incoming events, and tryRunOperation validates
 * and executes the operation. The operation's reply comes back through
 * handleOperationRepliedEvent, which maps reply data, refreshes exchangers and fires follow-up
 * events. All panels share one static externalizer for reading and writing their tag definitions,
 * so setExternalizer must run before getExternalizer, readObject, writeExternal or removeExternal.
 */
package com.ibm.dse.gui;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataMapperFormat;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Operation;
import com.ibm.dse.base.OperationRepliedEvent;
import com.ibm.dse.base.OperationRepliedListener;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import javax.swing.JButton;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager;
import java.awt.Window;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * DSE coordination panel model.
 */
public abstract class DSECoordinatedPanel extends SpPanel
implements OperationRepliedListener, CoordinatedPanel, AncestorListener, Externalizable
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Examplesoft 5648-D89 (C) Copyright Examplesoft 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft ";

	// instance fields
	private Vector fieldChildrenInError=new Vector();
	/**
	 * Required exchangers whose value was null when registered; like the other add methods, its
	 * add method checks indexOf first, so each exchanger appears at most once.
	 */
	private Vector fieldChildrenNotFilled=new Vector();
	/**
	 * Every exchanger accepted by register(DataExchanger); saveData walks this list and
	 * removeDataExchanger prunes it.
	 */
	private Vector fieldDataExchangers=new Vector();
	/**
	 * Buttons whose registered type is "Next_View"; enableNextButton toggles only the SpButton
	 * elements.
	 */
	private Vector fieldNextButtons=new Vector();
	/**
	 * Buttons of type "Previous_View", toggled by enablePreviousButton.
	 */
	private Vector fieldPrevButtons=new Vector();
	/**
	 * Buttons of type "Execute_Operation"; enableExecuteButton toggles only those SpButtons whose
	 * getDisableExecuteButton is true.
	 */
	private Vector fieldExecuteButtons=new Vector();
	private String fieldEMUCurrency=new String("Euro");
	/**
	 * Set by register for a button of type "EMU Currency"; the conversion methods enable it only
	 * while the panel shows euros.
	 */
	private SpButton fieldEMUCurrencyButton=null;
	/**
	 * Set for a button of type "Euro"; enabled only while the panel is not in euros.
	 */
	private SpButton fieldEuroButton=null;
	private SpButton fieldHelpButton=null;
	private String fieldIconName=null;
	/**
	 * Current currency state; both conversion methods test it first, so a second call in the same
	 * direction does nothing.
	 */
	private boolean fieldIsInEuros=false;
	/**
	 * True until the first visible ancestor event, which then fires View_Opened; later ones fire
	 * View_Visible.
	 */
	private boolean fieldIsFirstVisible=true;
	/**
	 * When false, enableOkButton() returns at once and leaves the Ok and Execute buttons as they
	 * are.
	 */
	private boolean fieldEnableOkButton=true;
	/**
	 * Starts as a fresh button so get_OkButton is not null before a real "Ok" button is
	 * registered.
	 */
	private SpButton fieldOkButton=new SpButton();
	/**
	 * Exchangers that register through registerOutsider; they are not reached by walking the
	 * component tree, so conversion and tryRunOperation iterate them separately.
	 */
	private Vector fieldOutsiders=new Vector();
	private String fieldTitle=null;
	/**
	 * Changed only through setOperation, which moves this panel's reply listener from the old
	 * operation to the new one.
	 */
	private Operation fieldOperation=null;
	/**
	 * Maps each exchanger's data name to its last saved value, with SpPanel.NULL_VALUE in place of
	 * null.
	 */
	private Hashtable fieldSavedData=new Hashtable();
	/**
	 * Name of a class whose showHelp(String) is called by manageHelp; empty or null means help
	 * requests are ignored.
	 */
	private String fieldClassForHelpImplementation=new String();
	private ValidationMethodFields fieldValidationMethod=new ValidationMethodFields("","","");
	/**
	 * When true, the panel and Ok button are disabled while the operation runs and re-enabled on
	 * reply, validation errors or exceptions.
	 */
	private boolean fieldDisableWhileOperationRunning=false;
	/**
	 * Name used by instanceOperationIfNecessary to read the operation; it compares this name with
	 * the current operation's name to avoid reading it again.
	 */
	private String fieldOperationName=new String();
	/**
	 * Head of the multicaster chain that fireHandleExceptionInOperation calls; transient, so it is
	 * not serialized.
	 */
	protected transient ExceptionInOperationListener aExceptionInOperationListener=null;
	/**
	 * SpCheckBox exchangers, kept so tryRunOperation can fire their one-time default events.
	 */
	private Vector fieldListOfCheckBoxes=new Vector();
	/**
	 * Becomes true after tryRunOperation has fired the default events once.
	 */
	private boolean checkBoxesAndButtonGroupsInitialized=false;
	/**
	 * Head of the coordination listener chain; fireCoordinationEvent drops events while it is
	 * null.
	 */
	private transient CoordinatedEventListener aCoordinatedEventListener=null;
	/**
	 * Whether setting an operation name reads the operation by that name.
	 */
	private boolean fieldInstanceOperation=true;
	/**
	 * When true, the operation is executed as the panel first becomes visible.
	 */
	private boolean fieldExecuteWhenOpen=false;
	/**
	 * Together with replyOutputFormatName, selects a format that maps a reply's context into this
	 * panel's context; both must be non-empty for mapping to happen.
	 */
	private String replyOperationName="";
	private String replyOutputFormatName="";
	/**
	 * Pending Navigation event fired once after the next operation reply and then cleared.
	 */
	protected DSECoordinationEvent executeNextView=(DSECoordinationEvent)null;
	private boolean fieldClosable=true;
	/**
	 * Shared by all panels; null until setExternalizer is called.
	 */
	public static Externalizer externalizer=null;

	public DSECoordinatedPanel() {
		super();
		// Each constructor registers the panel as its own ancestor listener, so being added to or
		// removed from a visible hierarchy fires Navigation events.
		this.addAncestorListener(this);
	}
	public DSECoordinatedPanel(LayoutManager lm) {
		super(lm);
		this.addAncestorListener(this);
	}
	public DSECoordinatedPanel(LayoutManager lm, boolean dc) {
		super(lm, dc);
		this.addAncestorListener(this);
	}
	public DSECoordinatedPanel(boolean dc) {
		super(dc);
		this.addAncestorListener(this);
	}
	private static void a_5530N400_(){}
	/**
	 * Adds a coordinated event listener.
	 * @param e com.ibm.dse.gui.CoordinatedEventListener
	 */
	public void addCoordinatedEventListener(CoordinatedEventListener e){
		// The multicaster's add returns the new chain head, which replaces the field;
		// fireCoordinationEvent calls this single head.
		aCoordinatedEventListener=com.ibm.dse.gui.CoordinatedEventMulticaster.add(aCoordinatedEventListener,e);
	}
	/**
	 * Adds the listener.
	 * @param e com.ibm.dse.gui.ExceptionInOperationListener
	 */
	public void addExceptionInOperationListener(ExceptionInOperationListener e)
		{
		// Same chaining pattern as the coordination listeners, for operation exceptions.
		aExceptionInOperationListener=ExceptionInOperationEventMulticaster.add(aExceptionInOperationListener,e);
	}
	/**
	 * @param c com.ibm.dse.gui.DataExchanger
	 */
	public void addToChildrenInErrorList(DataExchanger c)
		{
		// indexOf uses equals, so an exchanger already listed is not added again.
		if (getChildrenInError().indexOf(c)==-1){
			getChildrenInError().addElement(c);
		}
	}
	/**
	 * Add the button to the vector of possible executing buttons
	 */
	public void addToExecuteButtonsList(JButton c) {
		// Duplicate check, like the other list adders.
		if (this.getExecuteButtons().indexOf(c) == -1)
			this.getExecuteButtons().addElement(c);
	}
	/**
	 * @param c javax.swing.JButton
	 */
	public void addToNextButtonsList(JButton c) {
		if (getNextButtons().indexOf(c)==-1){
			getNextButtons().addElement(c);
		}
	}
	/**
	 * @param c javax.swing.JButton
	 */
	public void addToPrevButtonsList(JButton c)
		{
		if (getPrevButtons().indexOf(c)==-1){
			getPrevButtons().addElement(c);
		}
	}
	/**
	 * @param c com.ibm.dse.gui.DataExchanger
	 */
	public void addToRequiredNotFilledList(DataExchanger c)
		{
		// Kept duplicate-free so removeFromRequiredNotFilledList, which removes one occurrence,
		// fully clears the entry.
		if (getChildrenNotFilled().indexOf(c)==-1){
			getChildrenNotFilled().addElement(c);
		}
	}
	/**
	 * Fires a View_Opened event the first time the panel is visible, View_Visible afterwards.
	 * @param ancestorevent javax.swing.event.AncestorEvent
	 */
	public void ancestor(AncestorEvent ancestorevent)	{
		// Events on a hidden panel fire nothing and leave the first-visible flag unchanged.
		if (isVisible()) {
			DSECoordinationEvent cenv = new DSECoordinationEvent(this);
			cenv.setEventType("Navigation");
			// The first visible event builds View_Opened with the operation attached, marks the
			// panel seen, snapshots data and may run the operation.
			if (isFirstVisible()) {
				cenv.setEventSourceType("View_Opened");
				if (getOperation() != null) {
					cenv.setOperation(getOperation());
				}
				cenv.setEventName(getName() + ".viewOpened");
				// Cleared before commit and execute, so any later visible event fires View_Visible
				// even if those steps fail.
				setFirstVisible(false);
				// commit stores each exchanger's current value in the saved data, a snapshot of
				// what was shown on opening.
				commit();
				//1 'execute when open' support
				if (getExecuteWhenOpen() && getOperation() != null) {
					try {
						//2 'execute when open' support
						getOperation().execute();
					} catch (Exception e) {
						try {
							//3 'execute when open' support
							if (Trace.doTrace("#GUIB", 256, 8))
								Trace.trace(
									"#GUIB",
									256,
									8,
									com.ibm.dse.base.Settings.getTID(),
									"Error - Exception in first execute operation" + e.toString());
						} catch (Throwable t) {
						}
					}
				}
			}
			else {
				cenv.setEventSourceType("View_Visible");
				cenv.setEventName(getName() + ".viewVisible");
			}
			// Fired after the optional execute call has returned or failed.
			fireCoordinationEvent(cenv);
		}
	}
	/**
	 * @param ancestorevent javax.swing.event.AncestorEvent
	 */
	public void ancestorAdded(AncestorEvent ancestorevent)	{
		ancestor(ancestorevent);
	}
	/**
	 * @param ancestorevent javax.swing.event.AncestorEvent
	 */
	public void ancestorMoved(AncestorEvent ancestorevent){}
	/**
	 * Fires a View_Not_Visible event.
	 * @param ancestorevent javax.swing.event.AncestorEvent
	 */
	public void ancestorRemoved(AncestorEvent ancestorevent)
		{
			// Fired whether or not the panel was visible, and the first-visible flag is not reset,
			// so re-adding the panel later fires View_Visible.
			DSECoordinationEvent cenv = new DSECoordinationEvent(this);
			cenv.setEventType("Navigation");
			cenv.setEventSourceType("View_Not_Visible");
			cenv.setEventName(getName() + ".viewNotVisible");
			fireCoordinationEvent(cenv);
	}
	public void becomingActiveActions() {
	}
	public void becomingUnactiveActions() {
	}
	/**
	 * Clear the panel, by disconnecting all its contents
	 */
	public void clearPanelContents() {
		// Each vector is emptied before its reference is dropped, so any other holder of the same
		// Vector instance also sees it empty.
		fieldChildrenInError.removeAllElements();
		fieldChildrenNotFilled.removeAllElements();
		fieldDataExchangers.removeAllElements();
		fieldNextButtons.removeAllElements();
		fieldPrevButtons.removeAllElements();
		fieldExecuteButtons.removeAllElements();
		fieldOutsiders.removeAllElements();
		fieldListOfCheckBoxes.removeAllElements();

		// After this the list getters return null; register, saveData and the enable methods walk
		// those lists and would throw NullPointerException, so call this only when the panel is no
		// longer used.
		fieldChildrenInError = null;
		fieldChildrenNotFilled = null;
		fieldDataExchangers = null;
		fieldNextButtons = null;
		fieldPrevButtons = null;
		fieldExecuteButtons = null;
		fieldOutsiders = null;
		fieldListOfCheckBoxes = null;

		fieldEMUCurrency = null;
		fieldEMUCurrencyButton = null;
		fieldEuroButton = null;
		fieldHelpButton = null;

		fieldIconName = null;
		fieldIsInEuros = false;
		fieldEnableOkButton = true;

		// A fresh button rather than null keeps get_OkButton non-null for enableOkButton and
		// tryRunOperation.
		fieldOkButton = new SpButton();

		fieldTitle = null;
		fieldClassForHelpImplementation = null;
		fieldValidationMethod = null;
		fieldOperationName = null;
	}
	/**
	 * Closes the panel, that is to say, closes the operation and disposes the window the panel is in.
	**/
	public void close() {
		// Delegates to close(boolean).
		close(true);
	}
	/**
	 * Closes the operation and the window, and fires a View_Closed event copied from the given event.
	**/
	protected void close(DSECoordinationEvent event) {
		// Only these two failures from closing the operation are caught and traced; the window is
		// still disposed and View_Closed still fired after either.
		try {
			if (getOperation() != null) {
				getOperation().close();
			}
		}
		catch (DSEInvalidRequestException e1) {
			try {
				if (Trace.doTrace("#GUIB", 256, 8))
					com
						.ibm
						.dse
						.base
						.Trace
						.trace(
						"#GUIB",
						256,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - DSEInvalidRequestException in operation close method");
			}
			catch (java.lang.Throwable t) {
			}
		}
		catch (DSEObjectNotFoundException e2) {
			try {
				if (Trace.doTrace("#GUIB", 256, 8))
					com
						.ibm
						.dse
						.base
						.Trace
						.trace(
						"#GUIB",
						256,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - DSEObjectNotFoundException in operation close method");
			}
			catch (java.lang.Throwable t1) {
			}
		}
		// Walks up from this panel to the enclosing window or applet; see disposePanel.
		disposePanel(this);
		// Copying keeps the incoming event's data and name but makes this panel the source; the
		// fields set next override the copy.
		DSECoordinationEvent cenv = event.copy(this, event.getName());
		// Refresh false keeps a receiving panel's handleDSECoordinationEvent from calling
		// dataChanged for this event.
		cenv.setRefresh(false);
		cenv.setViewName(this.getViewName());
		cenv.setViewSource("");
		cenv.setEventSourceType("View_Closed");
		cenv.setEventType("Navigation");
		fireCoordinationEvent(cenv);
	}
	/**
	 * Closes the operation and the panel's window, and fires a View_Closed event.
	**/
	public void close(boolean closeOperationAndListeners) {
		try {
			if (getOperation() != null) {
				getOperation().close();
			}
		}
		catch (DSEInvalidRequestException e1) {
			try {
				if (Trace.doTrace("#GUIB", 256, 8))
					com
						.ibm
						.dse
						.base
						.Trace
						.trace(
						"#GUIB",
						256,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - DSEInvalidRequestException in operation close method");
			}
			catch (java.lang.Throwable t) {
			}
		}
		catch (DSEObjectNotFoundException e2) {
			try {
				if (Trace.doTrace("#GUIB", 256, 8))
					com
						.ibm
						.dse
						.base
						.Trace
						.trace(
						"#GUIB",
						256,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - DSEObjectNotFoundException in operation close method");
			}
			catch (java.lang.Throwable t1) {
			}
		}
		disposePanel(this);
		// Unlike the event-driven close, this builds a new event named after the panel, e.g. name
		// "acct" gives "acct.viewClosed".
		DSECoordinationEvent cenv = new DSECoordinationEvent(this);
		cenv.setRefresh(false);
		cenv.setViewName(this.getViewName());
		cenv.setViewSource("");
		cenv.setEventType("Navigation");
		cenv.setEventSourceType("View_Closed");
		cenv.setEventName(getName() + ".viewClosed");
		fireCoordinationEvent(cenv);
	}
	public void commit() {
		// Committing only saves the exchangers' current values into the saved data.
		saveData();
	}
	/**
	 * Converts the panel contents from euros back to the EMU currency.
	**/
	public void convertFromEuros(javax.swing.JPanel aPanel) {
		// Already in the EMU currency: nothing is converted and no button changes.
		if (!getIsInEuros()) {
			return;
		}

		// Depth-first walk; a component may match several tests, e.g. a JPanel that is itself
		// EuroConvertible is converted and then its children are walked.
		Component[] componentList = ((Container) aPanel).getComponents();
		if (componentList != null) {
			int len = componentList.length;
			for (int i = 0; i < len; i++) {
				if (componentList[i] instanceof EuroConvertible) {
					((EuroConvertible) componentList[i]).convertFromEuros();
				}
				// The recursive call still tests this panel's euro flag, which is unchanged until
				// the walk ends, so nested panels are converted whenever the outer call proceeds.
				if (componentList[i] instanceof javax.swing.JPanel) {
					convertFromEuros((javax.swing.JPanel) componentList[i]);
				}
				if (componentList[i] instanceof javax.swing.JTabbedPane) {
					javax
						.swing
						.JTabbedPane pane =
						(javax.swing.JTabbedPane) componentList[i];
					// Only tabs that are JPanels are searched; other tab components are
					// skipped.
					for (int j = 0; j < pane.getTabCount(); j++) {
						if (pane.getComponentAt(j) instanceof javax.swing.JPanel)
							convertFromEuros((javax.swing.JPanel) pane.getComponentAt(j));
					}
				}
				// Only the scroll pane's viewport view is converted; it is not searched for nested
				// components.
				if (componentList[i] instanceof javax.swing.JScrollPane) {
					if (((javax.swing.JScrollPane) componentList[i]).getViewport().getView() instanceof EuroConvertible)
						((EuroConvertible) ((javax.swing.JScrollPane) componentList[i]).getViewport().getView())
							.convertFromEuros();
				}
			}
		}
		// For a coordinated panel, outsiders are converted too, the Euro and EMU buttons swap
		// enablement and the panel's flag is updated; a plain JPanel gets none of this.
		if (aPanel instanceof DSECoordinatedPanel) {
			DSECoordinatedPanel dp = (DSECoordinatedPanel) aPanel;
			Enumeration outsiders = dp.getOutsiders().elements();
			while (outsiders.hasMoreElements()) {
				DataExchanger dx = (DataExchanger) outsiders.nextElement();
				if (dx instanceof EuroConvertible) {
					((EuroConvertible) dx).convertFromEuros();
				}
			}
			if (dp.get_EMUCurrencyButton() != null)
				{dp.get_EMUCurrencyButton().setEnabled(false);}
			if (dp.get_EuroButton() != null)
				{dp.get_EuroButton().setEnabled(true);}
			dp.setIsInEuros(false);
		}
	}
	/**
	 * Converts the panel contents to euros.
	**/
	public void convertToEuros(javax.swing.JPanel aPanel) {
		// Mirror of convertFromEuros; already in euros means nothing happens.
		if (getIsInEuros())
		{ return; }
		Component[] componentList = ((Container) aPanel).getComponents();
		if (componentList != null) {
			int len = componentList.length;
			for (int i = 0; i < len; i++) {
				if (componentList[i] instanceof EuroConvertible) {
					((EuroConvertible) componentList[i]).convertToEuros();
				}
				if (componentList[i] instanceof javax.swing.JPanel) {
					convertToEuros((javax.swing.JPanel) componentList[i]);
				}
				if (componentList[i] instanceof javax.swing.JTabbedPane) {
					javax
						.swing
						.JTabbedPane pane =
						(javax.swing.JTabbedPane) componentList[i];
					for (int j = 0; j < pane.getTabCount(); j++) {
						if (pane.getComponentAt(j) instanceof javax.swing.JPanel)
							convertToEuros((javax.swing.JPanel) pane.getComponentAt(j));
					}
				}
				if (componentList[i] instanceof javax.swing.JScrollPane) {
					if (((javax.swing.JScrollPane) componentList[i]).getViewport().getView() instanceof EuroConvertible)
						((EuroConvertible) ((javax.swing.JScrollPane) componentList[i]).getViewport().getView())
							.convertToEuros();
				}
			}
		}
		// For example, after converting, the Euro button is disabled and the EMU button enabled so
		// only the reverse conversion is offered.
		if (aPanel instanceof DSECoordinatedPanel) {
			DSECoordinatedPanel dp = (DSECoordinatedPanel) aPanel;
			Enumeration outsiders = dp.getOutsiders().elements();
			while (outsiders.hasMoreElements()) {
				DataExchanger dx = (DataExchanger) outsiders.nextElement();
				if (dx instanceof EuroConvertible) {
					((EuroConvertible) dx).convertToEuros();
				}
			}
			if (dp.get_EuroButton() != null)
				{dp.get_EuroButton().setEnabled(false);}
			if (dp.get_EMUCurrencyButton() != null)
				{dp.get_EMUCurrencyButton().setEnabled(true);}
			dp.setIsInEuros(true);
		}
	}
	/**
	 * @param e com.ibm.dse.gui.DSECoordinationEvent
	 */
	public abstract void dataChanged(DSECoordinationEvent e);
	/**
	 * Disposes the window the component is in, or stops the applet it is in.
	 * @param comp java.awt.Component
	 */
	protected void disposePanel(Component comp) {
		// Recurses through parents: panel inside a JPanel inside a JFrame disposes the JFrame; a
		// Window is checked before an Applet, and reaching a null parent ends without any action.
		if (comp instanceof Window) {
			((Window) comp).dispose();
		}
		else if (comp instanceof Applet) {
			((Applet) comp).stop();
		}
		else
			if (comp != null) {
			disposePanel(comp.getParent());
		}
	}
	/**
	 * Enable / disable the execute buttons in the panel
	**/
	public void enableExecuteButton(boolean enable) {
		// Any Throwable while toggling is swallowed, so a bad list element never stops the caller.
		try {
			for (int i=0;i<getExecuteButtons().size();i++) {
				// Non-SpButton entries and SpButtons whose getDisableExecuteButton is false keep
				// their state.
				if (getExecuteButtons().elementAt(i) instanceof SpButton) {
					if (((SpButton) getExecuteButtons().elementAt(i)).getDisableExecuteButton())
						{((SpButton) getExecuteButtons().elementAt(i)).setEnabled(enable);}
				}
			}
		}
		catch (Throwable t) {
			}
	}
	/**
	 * @param enable boolean
	 */
	public void enableNextButton(boolean enable) {
		// Plain JButtons in the list are skipped; only SpButtons are toggled.
		for (int i=0; i<getNextButtons().size();i++){
			if (getNextButtons().elementAt(i) instanceof SpButton) {
				((SpButton)getNextButtons().elementAt(i)).setEnabled(enable);
			}
		}
	}
	/**
	 * Enables the ok and execute buttons when the panel is enabled and in a correct status.
	**/
	public void enableOkButton() {
		// A false flag from enableOkButton(false) freezes both Ok and Execute buttons.
		if (!fieldEnableOkButton)
			{return;}
		if (get_OkButton() != null) {
			// Enabled panel: the buttons follow isCorrectStatus, e.g. false while a required field
			// is unfilled; a disabled panel forces both off.
			if (isEnabled()) {
				boolean okButtonEnabled=isCorrectStatus();
				get_OkButton().setEnabled(okButtonEnabled);
				enableExecuteButton(okButtonEnabled);
			}
			else {
				get_OkButton().setEnabled(false);
				enableExecuteButton(false);
			}
		}
	}
	public void enableOkButton(boolean enabled) {
		// Only sets the flag; the buttons change at the next enableOkButton() call.
		fieldEnableOkButton = enabled;
	}
	/**
	 * Enables or disables the previous buttons.
	**/
	public void enablePreviousButton(boolean enable) {
		for (int i=0; i<getPrevButtons().size();i++)
			if (getPrevButtons().elementAt(i) instanceof SpButton) {
				((SpButton)getPrevButtons().elementAt(i)).setEnabled(enable);
			}
	}
	/**
	 * @return com.ibm.dse.base.Externalizer  The externalizer
	 */
	public Externalizer externalizer() throws IOException {
		// Throws IOException while no externalizer has been set.
		return getExternalizer();
	}
	public void fireCoordinationEvent() {
		// Fires an event carrying only this panel as its source.
		fireCoordinationEvent(new DSECoordinationEvent(this));
	}
	/**
	 * @param cev com.ibm.dse.gui.DSECoordinationEvent
	 */
	public void fireCoordinationEvent(DSECoordinationEvent cev){
		// Without listeners the event is simply dropped.
		if (aCoordinatedEventListener==null) return;
		aCoordinatedEventListener.handleDSECoordinationEvent(cev);
	}
	protected void fireHandleExceptionInOperation(ExceptionInOperationEvent event)
		{
		// No exception listeners means the event is dropped.
		if (aExceptionInOperationListener == null)
			{return;}
		aExceptionInOperationListener.handleExceptionInOperation(event);
	}
	public SpButton get_EMUCurrencyButton() {
		return fieldEMUCurrencyButton;
	}
	public SpButton get_EuroButton() {
		return fieldEuroButton;
	}
	public SpButton get_HelpButton() {
		return fieldHelpButton;
	}
	public SpButton get_OkButton() {
		return fieldOkButton;
	}
	protected boolean getCheckBoxesAndButtonGroupsInitialized() {
		return checkBoxesAndButtonGroupsInitialized;
	}
	public Vector getChildrenInError() {
		return fieldChildrenInError;
	}
	public Vector getChildrenNotFilled() {
		return fieldChildrenNotFilled;
	}
	public String getClassForHelpImplementation() {
		return fieldClassForHelpImplementation;
	}
	public Context getContext() {
		// The panel's context is its operation's context; null while no operation is set.
		if (getOperation()==null) return null;
		return getOperation().getContext();
	}
	public Vector getDataExchangers() {
		return fieldDataExchangers;
	}
	public boolean getDisableWhileOperationRunning() {
		return fieldDisableWhileOperationRunning;
	}
	public static DSECoordinatedPanel getDSECoordinatedPanel(Component comp) {
		// Returns the component itself when it is a coordinated panel, otherwise its nearest
		// coordinated ancestor.
		if (comp instanceof DSECoordinatedPanel)
			{return (DSECoordinatedPanel) comp;}
		return getDSECoordinatedPanelParent(comp);
	}
	public static DSECoordinatedPanel getDSECoordinatedPanelParent(Component comp) {
		// Recurses up the parents; returns null at the top of the hierarchy, and comp itself must
		// not be null.
		Container parent=comp.getParent();
		if (parent==null) return null;
		if (parent instanceof DSECoordinatedPanel) {
			return(DSECoordinatedPanel) parent;
		}
		return getDSECoordinatedPanelParent(parent);
	}
	public String getEMUCurrency() {
		return fieldEMUCurrency;
	}
	/**
	 * Get the Vector that contains the possible executing buttons 
	 */
	public Vector getExecuteButtons() {
		return this.fieldExecuteButtons;
	}
	public boolean getExecuteWhenOpen() {
		return fieldExecuteWhenOpen;
	}
	/**
	 * Returns the Externalizer.
	 * @return com.ibm.dse.base.Externalizer
	 */
	public static Externalizer getExternalizer() throws IOException {
		// Every static access to the externalizer goes through this check except readExternal,
		// which reads the field directly.
		if (externalizer == null)
			{throw new IOException("View externalizer not initialized");}
		return externalizer;
	}
	public String getIconName() {
		return fieldIconName;
	}
	/**
	 * @return boolean
	 */
	public boolean getInstanceOperation() {
		return fieldInstanceOperation;
	}
	public boolean getIsInEuros() {
		return fieldIsInEuros;
	}
	public Vector getListOfCheckBoxes()
	{return fieldListOfCheckBoxes;}
	public Vector getNextButtons() {
		return fieldNextButtons;
	}
	public Operation getOperation() {
		return fieldOperation;
	}
	/**
	 * Returns the operationName.
	 * @return java.lang.String
	 */
	public String getOperationName(){
		return fieldOperationName;
	}
	public Vector getOutsiders() {
		return fieldOutsiders;
	}
	/**
	 * @return java.util.Vector
	 */
	public Vector getPrevButtons() {
		return fieldPrevButtons;
	}
	/**
	 * @return java.lang.String
	 */
	protected String getReplyOperationName()
		{
		{return replyOperationName;}
	}
	/**
	 * @return java.lang.String
	 */
	protected String getReplyOutputFormatName()
		{return replyOutputFormatName;}
	public Hashtable getSavedData() {
		return fieldSavedData;
	}
	public String getTitle() {
		return fieldTitle;
	}
	public ValidationMethodFields getValidationMethod() {
		return fieldValidationMethod;
	}
	/**
	 * Returns the value of an element of the operation, or null if there is no operation.
	**/
	public Object getValueAt(String elementName) throws DSEObjectNotFoundException {
		if (getOperation() != null) {
			// May throw DSEObjectNotFoundException when the operation has no element of that name.
			return getOperation().getElementAt(elementName);
		}
		return null;
	}
	public String getViewName() {
		// The view name is the component name, which initializeFrom sets from the tag's id.
		return getName();
	}
	/**
	 * Handles a coordination event
	**/
	public void handleDSECoordinationEvent(DSECoordinationEvent event) {
		// Refresh events from data exchangers let the subclass react in dataChanged before any
		// forwarding.
		if (event.isRefresh()
			&& (event.getSource() instanceof DataExchanger)) {
			dataChanged(event);
		}
		if (event.getEventType() != null) {
			// Navigation and Action events are re-fired as copies with this panel as source,
			// passing them up to this panel's listeners.
			if (event.getEventType().equals("Navigation")
				|| event.getEventType().equals("Action")) {
				fireCoordinationEvent(
					event.copy(this, event.getName()));
			}
			else {
				// Other types are handed to PanelActionsThread only when it recognizes the source
				// type; otherwise nothing happens in this branch.
				String eventSourceT = event.getEventSourceType();
				/*********  PanelAction Support - Invoke run method in a thread properly created and started *******/
				if (PanelActionsThread.isPanelActionThread(eventSourceT)) {
					// With disable-while-running on, Ok is disabled before the thread starts, so
					// it cannot be pressed twice.
					if (eventSourceT.equals("Ok")) {
						if (getDisableWhileOperationRunning() == true) {
							get_OkButton().setEnabled(false);
						}
					}
					// Clear and Repeat sent by a PanelActions source act on that source's panel;
					// every other panel action acts on this panel.
					if ((eventSourceT.equals("Clear")
						|| eventSourceT.equals("Repeat"))
						&& event.getSource() instanceof PanelActions) {
						new PanelActionsThread(
							event,
							((PanelActions) event.getSource()).getSpPanel())
							.start();
					}
					else {
						new PanelActionsThread(event, this).start();
					}
				}
			}
		}
		// Tested for every event type, so a Navigation event whose source type is Close is both
		// forwarded and closes this panel.
		if (event.getEventSourceType().equals("Close")) {
			close(event);
		}
	}
	/**
	 * @param event com.ibm.dse.gui.ErrorMessageEvent
	 */
	public void handleErrorMessage(ErrorMessageEvent event) {
		// An error message can change whether the panel is in a correct status, so the Ok and
		// Execute buttons are re-evaluated.
		super.handleErrorMessage(event);
		enableOkButton();
	}
	/**
	 * After receiving an operation reply, call the refresh for the dataexchangers
	**/
	public void handleOperationRepliedEvent(OperationRepliedEvent event) {
		// Undoes the disabling done by tryRunOperation now that a reply has arrived.
		if (getDisableWhileOperationRunning() == true) {
			setEnabled(true);
			if (get_OkButton() != null)
				get_OkButton().setEnabled(true);
		}
		// Mapping runs only when both reply names are non-empty and the replying operation's name
		// equals the reply operation name, e.g. reply "getBalance" with format "balanceMap" copies
		// that reply's context into this panel's context.
		try {
			//Support 'reply operation', 'reply format' to be executed when the specific reply operation is received
			//1 'reply operation' support
			if (getReplyOperationName() != null
				&& getReplyOperationName().length() > 0
				&& getReplyOutputFormatName() != null
				//2 'reply output format' support
				&& getReplyOutputFormatName().length() > 0
				&& getReplyOperationName().equals(
					((Operation) event.getSource()).getName())) {
				((DataMapperFormat) FormatElement.readObject(
					getReplyOutputFormatName()))
					.mapContents(
					((Operation) event.getSource()).getContext(),
					getContext());
			}
		}
		catch (java.lang.Throwable t) {
			// Any Throwable here, including a source that is not an Operation, is only traced; the
			// refresh and events below still run.
			try {
				if (Trace.doTrace("#GUIB", 1024, 4))
					com
						.ibm
						.dse
						.base
						.Trace
						.trace(
						"#GUIB",
						256,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Warning - Exception in Output Map Format: "
							+ t.toString());
			}
			catch (java.lang.Throwable t1) {
			}
		}
		// Refreshing after the mapping lets the exchangers show any values just copied in.
		refreshDataExchangers();
		// Listeners get Operation_Replied with the replying operation's name, which may differ
		// from this panel's own operation.
		if (event.getSource() instanceof Operation) {
			DSECoordinationEvent cenv = new DSECoordinationEvent(this);
			cenv.setEventSourceType("Operation_Replied");
			cenv.setEventType("Action");
			cenv.setOperationName(((Operation) event.getSource()).getName());
			cenv.setEventName(getName() + ".operationReply");
			fireCoordinationEvent(cenv);
			// close replies of operations other than the panel's own
				if (getOperation() != event.getSource())
				try {
					((Operation) event.getSource()).close();
				}
				catch (java.lang.Exception e) {
					try {
						if (Trace.doTrace("#GUIB", 256, 8))
							com
								.ibm
								.dse
								.base
								.Trace
								.trace(
								"#GUIB",
								256,
								8,
								com.ibm.dse.base.Settings.getTID(),
								"Error - Exception in close operation" + event.toString());
					}
					catch (java.lang.Throwable t) {
						}
				}
		}
		// One-shot: the pending next-view event fires after this reply only.
		if (executeNextView != null) // Execute next view
			{
			DSECoordinationEvent cenv =
				executeNextView.copy(
					this,
					executeNextView.getName());
			// The copy is retargeted as a Next_View navigation from this panel, with operation and
			// operation name cleared.
			cenv.setEventSourceType("Next_View");
			cenv.setEventType("Navigation");
			cenv.setEventName(getName() + ".operationReplyEvent");
			cenv.setOperationName("");
			cenv.setOperation(null);
			fireCoordinationEvent(cenv);
			// Cleared so a later reply does not navigate again.
			executeNextView = null;
		}
	}
	/**
	 * Initializes the panel name, context and operation from the tag.
	 * @param tag com.ibm.dse.base.Tag
	 */
	public Object initializeFrom(com.ibm.dse.base.Tag tag)
		throws IOException, DSEException
		{
		// Carga el panel
		String attribute;
		String value;
		// Getting the panel attributes
		Enumeration elements = tag.getAttrList().elements();
		// Each "id" attribute sets the panel name; if several are present the last one wins.
		while (elements.hasMoreElements()) {
			TagAttribute ta;
			ta = (TagAttribute) elements.nextElement();
			attribute = ta.getName();
			value = (String) ta.getValue();
			// ID
			if (attribute.equals("id")) {
				setName(value);
			}
		}
		//data used to set the operation or the context
		String attribute2;
		String value2;
		//tag id name
		String tagID = null;
		int isContext = 0;
		int isOperation = 0;
		Tag tmpTag = null;
		//obtain each subtag of the view tag
		elements = tag.getSubTags().elements();
		while (elements.hasMoreElements()) {
			tmpTag = (com.ibm.dse.base.Tag) elements.nextElement();
			// Flags reset per subtag, but tagID is not, so a subtag without an id uses the id of
			// the previous subtag.
			isContext = 0;
			isOperation = 0;
			//See if this is a context
			if (tmpTag.getName().equals("context"))
				{isContext = 1;}
			Enumeration eEnum = tmpTag.getAttrList().elements();
			while (eEnum.hasMoreElements()) {
				TagAttribute ta = (TagAttribute) eEnum.nextElement();
				attribute2 = ta.getName();
				value2 = (String) ta.getValue();
				if (attribute2.equals("id"))
					{tagID = value2;}
				//see if this is the operation or the context
				if (attribute2.equals("operationContext"))
					{isOperation = 1;}
			}
			if (isContext != 0) {
				// setContext does nothing in this class; only a subclass override keeps the built
				// context.
				setContext((Context) Context.getExternalizer().convertTagToObject(tmpTag));
				setContextName(tagID, false);
			}
			else if (isOperation != 0) {
				// The operation is set before its name, so when the id equals the operation's name
				// instanceOperationIfNecessary returns early; with id "opA" and an operation named
				// "opA" nothing is read again.
				setOperation((Operation) DSEOperation.getExternalizer().convertTagToObject(tmpTag));
				// If the id differs from the built operation's name and the instance flag is still
				// true, setOperationName replaces that operation with one read by name before the
				// flag is switched off.
				setOperationName(tagID, false);
			}
		}
		return this;
	}
	/**
	 * Instances the operation if necessary
	**/
	public void instanceOperationIfNecessary() {
		// Nothing happens while the flag is false, when the current operation already has this
		// name, or when the name is blank.
		if (getInstanceOperation()) {
			if (getOperation() != null
				&& getOperationName() != null && getOperationName().equals(getOperation().getName()))
				{return;}
			try {
				if (getOperationName() != null
					&& getOperationName().trim().length() > 0) {
					// The read object is cast to DSEClientOperation; a read or cast failure is
					// only traced and the previous operation stays.
					DSEClientOperation clientOperation =
						(DSEClientOperation) DSEOperation.readObject(
							getOperationName());
					setOperation(clientOperation);
				}
			}
			catch (Exception e) {
				try {
					if (Trace.doTrace("#GUIB", 256, 8))
						com
							.ibm
							.dse
							.base
							.Trace
							.trace(
							"#GUIB",
							256,
							8,
							com.ibm.dse.base.Settings.getTID(),
							"Error - Error reading the operation "
								+ getOperationName()
								+ ": "
								+ e.toString());
				}
				catch (java.lang.Throwable t) {
				}
			}
		}
	}
	public boolean isClosable() {
		return fieldClosable;
	}
	/**
	 * Subclasses decide the status; enableOkButton and tryRunOperation both rely on it.
	 */
	public abstract boolean isCorrectStatus();
	public boolean isFirstVisible() {
		return fieldIsFirstVisible;
	}
	/**
	 * Invokes the method to handle help requests
	 */
	public void manageHelp(String helpKey) {
		// No configured help class means help requests are ignored.
		if (getClassForHelpImplementation() == null
			|| getClassForHelpImplementation().length() == 0) // no help class
			{ return; }
		try {
			// Looks up a public showHelp(String) by reflection and invokes it with the Class
			// object as target, which is ignored for a static method; an instance method fails at
			// invoke and lands in the last catch.
			Class helpClass = Class.forName(getClassForHelpImplementation());
			Class classes[] = new Class[1];
			Object args[] = new Object[1];
			// The parameter type of showHelp must be exactly String.
			classes[0] = (new String()).getClass();
			Method methodToRun = helpClass.getMethod("showHelp", classes);
			args[0] = helpKey;
			methodToRun.invoke(helpClass, args);
		}
		catch (java.lang.ClassNotFoundException e) {
			// help class not found
			try {
				if (Trace.doTrace("#GUIB", 256, 8))
					com
						.ibm
						.dse
						.base
						.Trace
						.trace(
						"#GUIB",
						256,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - Help class "
							+ getClassForHelpImplementation()
							+ " not Found "
							+ ""
							+ "");
			}
			catch (java.lang.Throwable t3) {
			}
		}
		catch (java.lang.NoSuchMethodException e1) {
			// showHelp method not found
			try {
				if (Trace.doTrace("#GUIB", 256, 8))
					com
						.ibm
						.dse
						.base
						.Trace
						.trace(
						"#GUIB",
						256,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - Method showHelp(String) not found in help class "
							+ getClassForHelpImplementation());
			}
			catch (java.lang.Throwable t2) {
			}
		}
		catch (java.lang.Exception e2) {
			// error executing showHelp method
			try {
				if (Trace.doTrace("#GUIB", 256, 8))
					com
						.ibm
						.dse
						.base
						.Trace
						.trace(
						"#GUIB",
						256,
						8,
						com.ibm.dse.base.Settings.getTID(),
						"Error - Invoking showHelp(String) method in help class "
							+ getClassForHelpImplementation()
							+ " "
							+ e2.toString());
			}
			catch (java.lang.Throwable t1) {
			}
		}
	}
	/**
	 * Subclasses of this class can override this method to perform actions just after
	 * all children are initialized from the externalizer.
	 * This method does nothing in this class.
	**/
	public void postInitialize() {
	}
	/**
	 * Initializes itself from the externalizer .
	 * @exception  IOException  if an IO error occurs
	**/
	public void readExternal() throws IOException {
		// Reads the field directly, so a missing externalizer raises NullPointerException, which
		// the catch turns into an IOException.
		try {
			// The tag is looked up by the panel's current name, so the name must be set first.
			Tag tag =
				externalizer.getTagInputStream().tagWithId(getName());
			initializeFrom(tag);
		}
		catch (java.lang.Exception e) {
			// Only the original exception's text is kept in the IOException.
			IOException iOException = new IOException(e.toString());
			throw iOException;
		}
	}
	/**
	 * @param in java.io.ObjectInput
	 */
	public void readExternal(ObjectInput in) throws IOException {
	}
	/**
	 * @return java.lang.Object
	 * @param name java.lang.String
	 */
	public static Object readObject(String name) throws java.io.IOException {
		// Fails with IOException until the shared externalizer is set.
		return getExternalizer().readObject(name);
	}
	public void refresh() {
		refreshDataExchangers();
	}
	public abstract void refreshDataExchangers();
	/**
	 * Register the dataexchanger that the datachanged method must be invoked when any
	 * data exchanger emits coordinationEvent
	 * @param dx com.ibm.dse.gui.DataExchanger
	 */
	protected void register(DataExchanger dx) {
		// Labels without a data name are not tracked as exchangers.
		if (dx instanceof SpLabel && dx.getDataName().equals(""))
			{return;}
		// Already registered exchangers are skipped before the listener is added, so the panel
		// never listens twice.
		if (getDataExchangers().contains(dx)) return ;
		dx.addCoordinatedEventListener(this);

		// Outsiders report their own panel; other exchangers find theirs by walking up the
		// component tree.
		SpPanel spPanelOfDX = null;
		//Check the panel containment for field
		if (dx instanceof Outsider)
			{spPanelOfDX = ((Outsider) dx).getSpPanel();}
		else
			{spPanelOfDX = SpPanel.getSpPanel((Component) dx);}

		// now add the dataExch and the errorMessage if it belongs to this panel or is from an embeddedPanel child of this
		if ((this == spPanelOfDX)
			|| ((spPanelOfDX instanceof EmbeddedPanel)
			&& ((EmbeddedPanel) spPanelOfDX)
				.getNesting(this))) {
			// A required exchanger with a null value starts out in the not-filled list.
			if (dx.isRequired()
				&&(dx.getDataValue() == null)) {
				addToRequiredNotFilledList(dx);
			}
			if (dx.isInError()) {
				addToChildrenInErrorList(dx);
			}
		}
		// Error message generators report to this panel, whose handleErrorMessage then
		// re-evaluates the Ok button.
		if (dx instanceof ErrorMessageGenerator) {
			((ErrorMessageGenerator) dx).addErrorMessageListener(this);
		}
		getDataExchangers().addElement(dx);
		// Check boxes are also kept apart for the first-run default events in tryRunOperation.
		if (dx instanceof SpCheckBox)
			{getListOfCheckBoxes().addElement(dx);}
	}
	/**
	 * Registers the component and, for buttons, records them by type.
	 * @param component java.awt.Component
	 */
	protected void register(Component component) {
		// The type string decides each button's role; Ok, Help, Euro and EMU Currency hold one
		// button each, so a later one of the same type replaces the earlier, while the other types
		// add to lists.
		super.register(component);
		if (component instanceof SpButton) {
			SpButton bot = (SpButton) component;
			bot.addCoordinatedEventListener(this);
			if (bot.getType().equals("Ok")){
				set_OkButton(bot);
			}
			if (bot.getType().equals("Help")){
				set_HelpButton(bot);
			}
			if (bot.getType().equals("Euro")){
				set_EuroButton(bot);
			}
			if (bot.getType().equals("EMU Currency")){
				set_EMUCurrencyButton(bot);
			}
			if (bot.getType().equals("Next_View")){
				addToNextButtonsList(bot);
			}
			if (bot.getType().equals("Previous_View")){
				addToPrevButtonsList(bot);
			}
			if (bot.getType().equals("Execute_Operation")){
				addToExecuteButtonsList(bot);
			}
		}
	}
	/**
	 * @param outsider com.ibm.dse.gui.Outsider
	 */
	public void registerOutsider(Outsider outsider) {
		// Registered first so the outsider joins the exchanger, required and error lists, then the
		// Ok button is re-evaluated against them.
		register(outsider);
		getOutsiders().addElement(outsider);
		enableOkButton();
	}
	/**
	 * @param e com.ibm.dse.gui.CoordinatedEventListener
	 */
	public void removeCoordinatedEventListener(CoordinatedEventListener e)
		{
		// The multicaster's remove returns the new chain head.
		aCoordinatedEventListener=com.ibm.dse.gui.CoordinatedEventMulticaster.remove(aCoordinatedEventListener,e);
	}
	/**
	 * @param dex com.ibm.dse.gui.DataExchanger
	 */
	public void removeDataExchanger(DataExchanger dex) {
		// Drops the exchanger from every list that register may have put it in.
		removeFromChildrenInErrorList(dex);
		removeFromRequiredNotFilledList(dex);
		getDataExchangers().removeElement(dex);
		if (dex instanceof SpCheckBox) {
			getListOfCheckBoxes().removeElement(dex);
		}
		if (dex instanceof Outsider) {
			getOutsiders().removeElement(dex);
		}
	}
	public void removeExceptionInOperationListener(ExceptionInOperationListener newListener)
		{
		aExceptionInOperationListener=ExceptionInOperationEventMulticaster.remove(aExceptionInOperationListener,newListener);
	}
	/**
	 * Removes itself from the externalizer .
	 * @exception  IOException  if an IO error occurs
	**/
	public void removeExternal() throws IOException {
		// Removes the tags produced by toTags from the shared externalizer's output stream.
		getExternalizer().getTagOutputStream().removeTags(toTags());
	}
	public void removeFromChildrenInErrorList(DataExchanger dex)
		{
			getChildrenInError().removeElement(dex);
	}
	/**
	 * Remove the button from the vector of possible executing buttons 
	**/
	public void removeFromExecuteButtonsList(JButton c) {
		if (getExecuteButtons().indexOf(c) != -1) {
			getExecuteButtons().removeElement(c);
		}
	}
	public void removeFromNextButtonsList(JButton c) {
		if (getNextButtons().indexOf(c) != -1) {
			getNextButtons().removeElement(c);
		}
	}
	public void removeFromRequiredNotFilledList(DataExchanger dex)
		{
			getChildrenNotFilled().removeElement(dex);
	}
	public void rollBack() {
		// Delegates to the inherited repeat.
		repeat();
	}
	/**
	 * Saves the values of the data exchangers, except password fields.
	**/
	public void saveData() {
		// getDSECoordinatedPanel(this) returns this panel itself, so the loop always walks this
		// panel's own exchangers.
		if (getDSECoordinatedPanel(this) != null) {
			DataExchanger actPanDEx;
			Object actPanExData;
			for (Enumeration exchangers = getDSECoordinatedPanel(this).getDataExchangers().elements();
				exchangers.hasMoreElements();
				) {
				actPanDEx = (DataExchanger) exchangers.nextElement();
				// Password fields are never copied into the saved data.
				if (actPanDEx instanceof SpPasswordField)
					{ continue;}
				actPanExData = actPanDEx.getDataValue();
				// Hashtable rejects null values, so a null value is saved as SpPanel.NULL_VALUE.
				if (actPanExData == null)
					{actPanExData = SpPanel.NULL_VALUE;}
				// Keyed by data name; two exchangers with the same name leave only the later
				// value.
				getSavedData().put(actPanDEx.getDataName(), actPanExData);
			}
		}
	}
	public void set_EMUCurrencyButton(SpButton newButton){
		fieldEMUCurrencyButton=newButton;
		// The argument must not be null; the button starts enabled only when the panel is already
		// in euros.
		get_EMUCurrencyButton().setEnabled(getIsInEuros());
	}
	public void set_EuroButton(SpButton newButton){
		fieldEuroButton=newButton;
		// The argument must not be null; the button starts enabled only when the panel is not in
		// euros.
		get_EuroButton().setEnabled(!getIsInEuros());
	}
	public void set_HelpButton(SpButton newButton) {
		SpButton oldValue = fieldHelpButton;
		fieldHelpButton = newButton;
	}
	/**
	 * @param newValue com.ibm.dse.gui.SpButton
	 */
	public void set_OkButton(SpButton newValue) {
		SpButton oldValue=fieldOkButton;
		fieldOkButton=newValue;
	}
	/**
	 * @param newCheckBoxesAndButtonGroupsInitialized boolean
	 */
	public void setCheckBoxesAndButtonGroupsInitialized(boolean newCheckBoxesAndButtonGroupsInitialized) {
		checkBoxesAndButtonGroupsInitialized = newCheckBoxesAndButtonGroupsInitialized;
	}
	/**
	 * @param newValue java.util.Vector
	 */
	public void setChildrenInError(Vector newValue) {
		java.util.Vector oldValue=fieldChildrenInError;
		fieldChildrenInError=newValue;
	}
	/**
	 * @param newValue java.util.Vector
	 */
	public void setChildrenNotFilled(Vector newValue) {
		Vector oldValue=fieldChildrenNotFilled;
		fieldChildrenNotFilled=newValue;
	}
	/**
	 * @param newValue java.lang.String
	 */
	public void setClassForHelpImplementation(String newValue) {
		String oldValue = fieldClassForHelpImplementation;
		fieldClassForHelpImplementation = newValue;
	}
	/**
	 * @param newClosable boolean
	 */
	public void setClosable(boolean newClosable) {
		fieldClosable = newClosable;
	}
	/**
	 * @param context com.ibm.dse.base.Context
	**/
	public void setContext(Context context) {
	}
	/**
	 * @param newValue java.util.Vector
	 */
	public void setDataExchangers(Vector newValue) {
		java.util.Vector oldValue=fieldDataExchangers;
		fieldDataExchangers=newValue;
	}
	public void setDisableWhileOperationRunning(boolean newDisableWhileOperationRunning) {
		fieldDisableWhileOperationRunning = newDisableWhileOperationRunning;
	}
	public void setEMUCurrency(String newEMUCurrency){
		fieldEMUCurrency=newEMUCurrency;
	}
	public void setExecuteWhenOpen(boolean newExecuteWhenOpen) {
		fieldExecuteWhenOpen = newExecuteWhenOpen;
	}
	/**
	 * Sets the Externalizer.
	**/
	public static void setExternalizer(Externalizer newExternalizer) {
		externalizer = newExternalizer;
	}
	public void setFirstVisible(boolean newValue) {
		boolean oldValue=fieldIsFirstVisible;
		fieldIsFirstVisible=newValue;
	}
	/**
	 * Set the value of the iconName property
	**/
	public void setIconName(String newValue) {
		fieldIconName = newValue;
	}
	/**
	 * @param newValue boolean
	**/
	public void setInstanceOperation(boolean newValue) {
		fieldInstanceOperation=newValue;
		// Setting the flag true immediately tries to read the operation by its name.
		instanceOperationIfNecessary();
	}
	public void setIsInEuros(boolean newIsInEuros){
		boolean oldValue=fieldIsInEuros;
		fieldIsInEuros=newIsInEuros;
	}
	public void setListOfCheckBoxes(Vector newValue)
		{
			java.util.Vector oldValue=fieldListOfCheckBoxes;
			fieldListOfCheckBoxes=newValue;
	}
	/**
	 * @param newValue com.ibm.dse.base.Operation
	**/
	public void setOperation(Operation newValue) {
		if (getOperation() != null) {
			// Detaching first means replies of the old operation no longer reach this panel.
			getOperation().removeOperationRepliedListener(this);
		}
		fieldOperation = newValue;
		//Register myself as an operationReply listener in the operation
		if (newValue != null) {
			// Replies of the new operation now arrive at handleOperationRepliedEvent.
			newValue.addOperationRepliedListener(this);
		}
	}
	/**
	 * @param newOperationName java.lang.String
	 */
	public void setOperationName(String newOperationName) {
		// Passing the current name does nothing, so the operation is not read again.
		if (!fieldOperationName.equals(newOperationName)) {
			this.fieldOperationName = newOperationName;
			instanceOperationIfNecessary();
		}
	}
	/**
	 * @param newOperationName java.lang.String
	 */
	public void setOperationName(String newOperationName, boolean instanceOperation) {
		// Order matters: the name change may read the operation with the current flag, then
		// setting the flag true may try again, while false only turns later reads off.
		setOperationName(newOperationName);
		setInstanceOperation(instanceOperation);
	}
	public void setOutsiders(Vector newValue) {
		Vector oldValue = fieldOutsiders;
		fieldOutsiders = newValue;
	}
	/**
	 * @param newReplyOperationName java.lang.String
	 */
	protected void setReplyOperationName(String newReplyOperationName)
		{
		replyOperationName=newReplyOperationName;
	}
	/**
	 * @param string java.lang.String
	 */
	protected void setReplyOutputFormatName(String string)
		{
		replyOutputFormatName=string;
	}
	public void setSavedData(Hashtable newValue){
		Hashtable oldValue=fieldSavedData;
		fieldSavedData=newValue;
	}
	public void setTitle(String newTitle) {
		fieldTitle = newTitle;
	}
	public void setValidationMethod(ValidationMethodFields newMethodFields) {
		ValidationMethodFields oldValue = fieldValidationMethod;
		fieldValidationMethod = newMethodFields;
	}
	public void setViewName(String newViewName) {
		// Renames the component; getViewName returns the same value.
		this.setName(newViewName);
	}
	/**
	 * Returns a Vector with the string representation of the panel
	 * @return com.ibm.dse.base.Vector  The string representation
	 */
	public com.ibm.dse.base.Vector toStrings() {
		// A single-element vector holding this panel's toString.
		com.ibm.dse.base.Vector v = new com.ibm.dse.base.Vector();
		v.addElement(this.toString());
		return v;
	}
	/**
	 * Converts the string representation to tags
	 * @return com.ibm.dse.base.Vector  A vector of tags
	 */
	public com.ibm.dse.base.Vector toTags() throws IOException {
		// The tag form written by writeExternal and removed by removeExternal.
		return toStrings().toTags();
	}
	/**
	 * Validates and executes the operation if the panel is in a correct status.
	**/
	public void tryRunOperation() {
		// Nothing happens unless the subclass reports a correct status.
		if (isCorrectStatus()) {
			// Data is saved only when both an Ok and a Repeat button exist.
			if (get_OkButton() != null
				&& ((SpPanel) this).get_RepeatButton() != null) {
				saveData();
			}
			if (getOperation() != null) {
				try {
					if (getDisableWhileOperationRunning() == true) {
						// Re-enabled by the reply handler, by the validation-error branch or by
						// the exception handler.
						this.setEnabled(false);
					}
					// Runs on the first attempt only: each check box and each button-group
					// outsider fires a Coordination/Default refresh event, and the flag then stops
					// repeats.
					if (!checkBoxesAndButtonGroupsInitialized) {
						Enumeration elements = getListOfCheckBoxes().elements();
						while (elements.hasMoreElements()) {
							DataExchanger dex =
								(DataExchanger) elements.nextElement();
							DSECoordinationEvent cenv =
								new DSECoordinationEvent(this);
							cenv.setRefresh(true);
							cenv.setEventType("Coordination");
							cenv.setEventSourceType("Default");
							((SpCheckBox) dex).fireCoordinationEvent(cenv);
						}
						elements = getOutsiders().elements();
						while (elements.hasMoreElements()) {
							Outsider anOut = (Outsider) elements.nextElement();
							if (anOut instanceof SpButtonGroup) {
								DSECoordinationEvent cenv =
									new DSECoordinationEvent(this);
								cenv.setRefresh(true);
								cenv.setEventType("Coordination");
								cenv.setEventSourceType("Default");
								((SpButtonGroup) anOut)
									.fireCoordinationEvent(cenv);
							}
						}
						checkBoxesAndButtonGroupsInitialized = true;
					}
					String[] errorMessages = null;
					// If validation itself throws, the exception is traced and passed on to the
					// handling below, so the operation is not executed.
					try {
						// A non-empty array from xValidate blocks execution; an exception is
						// traced and rethrown to the outer handler.
						errorMessages = getOperation().xValidate();
					} catch (Exception e) {
						try {
							if(Trace.doTrace("#GUIB", 256, 8))
								Trace.trace("#GUIB", 256, 8, com.ibm.dse.base.Settings.getTID(),"Error - Exception in the validation of the operation"+ e.toString());
						}
						catch (java.lang.Throwable t) {
						   
						}
						throw e;
					}						
					// Validation messages go to the error bean, the panel is re-enabled if it was
					// disabled, and the operation is not executed.
					if (errorMessages != null && errorMessages.length > 0) {
						if(getErrorBean()!=null)
							{getErrorBean().setListText(errorMessages);}
						if (getDisableWhileOperationRunning() == true) {
							this.setEnabled(true);
							if (get_OkButton() != null)
								get_OkButton().setEnabled(true);
							this.repaint();
						}
						return ;
					}
					if (getErrorBean() != null) {
						// Clears earlier error text before executing.
						getErrorBean().setText("");
					}
					// Results arrive later through handleOperationRepliedEvent, which this panel
					// receives as the operation's replied listener.
					getOperation().execute();
				}
				catch (Exception e) {
					try {
						if (Trace.doTrace("#GUIB", 256, 8))
							com.ibm.dse.base.Trace.trace("#GUIB", 256, 8, com.ibm.dse.base.Settings.getTID(),"Error - Exception executing the operation "+ e.toString());
					}
					catch (java.lang.Throwable t) {}
					// Exception listeners are told of any failure in validation or execution,
					// after which the panel and Ok button are re-enabled if they were disabled.
					fireHandleExceptionInOperation(new ExceptionInOperationEvent(this,e));
					if (getDisableWhileOperationRunning() == true) {
						setEnabled(true);
						if (get_OkButton() != null)
							get_OkButton().setEnabled(true);
						repaint();
					}
				}
			}
		}
	}
	public void writeExternal() throws IOException {
			// Throws IOException while no externalizer is set.
			getExternalizer().getTagOutputStream().writeTags(toTags());
	}
	/**
	 * @param o java.io.ObjectOutput
	 */
	public void writeExternal(ObjectOutput o) throws IOException {
	}
	/**
	 * initializeFrom calls this with the context subtag's id and false.
	 */
	public abstract void setContextName(String s, boolean isContext);
	public abstract void chainTo(Context context) throws DSEInvalidRequestException;
	public abstract void chainToContextNamed(String contextName) throws DSEInvalidRequestException, DSEObjectNotFoundException;
	public abstract boolean isChained();
	public abstract void unchain() throws DSEInvalidRequestException, DSEObjectNotFoundException;
	public abstract void setValueAt(String name, Object value)
		throws DSEInvalidArgumentException, DSEObjectNotFoundException;
}
