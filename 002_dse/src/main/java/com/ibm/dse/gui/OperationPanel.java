/*
 * Links a panel's data exchangers to the context of a DSE operation, in both directions.
 * dataChanged runs on each coordination event: it updates the required-not-filled and in-error
 * lists, then writes the exchanger's value into the operation context under its data name and its
 * alternative name. refreshDataExchangers copies context values back into Output or Both
 * exchangers. It sets a refreshing flag while it runs, and dataChanged skips the main-name write
 * while SpPanel.refreshing is true. handleDSECoordinationEvent starts executeOper on an
 * Execute_Operation event, and executeOper reads, chains, maps, validates and runs a second
 * operation with this panel as its reply listener. isCorrectStatus combines the two lists with an
 * optional validation method found by reflection.
 */
package com.ibm.dse.gui;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataMapperFormat;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Operation;
import com.ibm.dse.base.Trace;

import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager;
import java.util.Enumeration;

/**
 * Coordinated panel that exchanges its data with the context of an Operation.
 */
public class OperationPanel extends DSECoordinatedPanel {

/**
 * OperationPanel constructor.
 */
public OperationPanel() {
	super();
	// Every constructor ends with init(), so the panel's own setup runs only after the superclass
	// constructor has finished.
	init();
}
/**
 * OperationPanel constructor.
 *
 * @param layout java.awt.LayoutManager
 */
public OperationPanel(LayoutManager layout) {
	super(layout);
	init();
}
/**
 * OperationPanel constructor.
 *
 * @param layout LayoutManager
 * @param isDoubleBuffered boolean
 */
public OperationPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	init();
}
/**
 * OperationPanel constructor.
 *
 * @param isDoubleBuffered boolean
 */
public OperationPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	init();
}
/**
 * OperationPanel constructor.
 *
 */
public OperationPanel(Operation operation) {
	super();
	// With a null layout, child components are placed at absolute bounds. Only this constructor
	// sets the operation, and it does so before init() runs.
	setLayout(null);
	setOperation(operation);
	init();
}
/**
 * Chain an Operation
 *
 * @param newContext Context
 *
 * Exceptions:
 *    com.ibm.dse.base.DSEInvalidRequestException
 */
public void chainTo(Context newContext) throws com.ibm.dse.base.DSEInvalidRequestException {
	// Delegates to the operation. With no operation the call does nothing and throws nothing.
	if (getOperation() != null){  // chaining
		getOperation().chainTo(newContext);
	}
}
/**
 * Chain an Operation
 *
 * @param contextName java.lang.String
 *
 * Exceptions:
 *    com.ibm.dse.base.DSEInvalidRequestException,
 *    com.ibm.dse.base.DSEObjectNotFoundException
 */
public void chainToContextNamed(String contextName) throws com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEObjectNotFoundException {
	// Same delegation as chainTo: the call is ignored when no operation is set.
	if (getOperation() != null){  // chaining
		getOperation().chainToContextNamed(contextName);
	}
}
/**
 * Method to be invoked when some DataExchanger with Coordination has sent
 * a DSECoordinationEvent
 * Updates the required and error lists of this panel and writes the value
 * of the data exchanger into the operation context.
 */
public void dataChanged(DSECoordinationEvent e) {
	String dataName;
	// The event source must implement DataExchanger, or this cast throws ClassCastException before
	// any list or context is touched.
	DataExchanger de = (DataExchanger) e.getSource();
	// Test if source belongs to a coordinated panel or to an embedded panel nested in this one
    if (!(de instanceof Component) || de instanceof Component && (SpPanel.getSpPanel((Component)de) instanceof DSECoordinatedPanel
    		|| SpPanel.getSpPanel((Component)de) instanceof EmbeddedPanel && ((EmbeddedPanel)SpPanel.getSpPanel((Component)de)).getNesting(this))){
		// The test above passes for every source that is not a Component, such as an Outsider. A
		// Component passes only when its SpPanel is a coordinated panel or an embedded panel
		// nested in this one; && binds tighter than || in that expression.
		SpPanel panel = null;
	    // Find the Source Panel
		if (e.getSource() instanceof Outsider){
			Outsider outsider = (Outsider) e.getSource();
			// Outsiders are not found by searching the component tree, so they give their owning
			// panel directly.
			panel = outsider.getSpPanel();
		}
		else{
			panel = SpPanel.getSpPanel((Component)e.getSource());
		}
		
		// Only data exchangers of this panel or of a nested embedded panel
		// update the required and error lists
		
		if (this == panel || (panel instanceof EmbeddedPanel &&
			((EmbeddedPanel)panel).getNesting(this))){
			// A required field is counted as not filled exactly while its value is null. For
			// example, clearing a required field adds it to the list, and typing any value removes
			// it again.
			if (de.isRequired()){
				Object obj = de.getDataValue();
				if (obj != null){
					removeFromRequiredNotFilledList(de);
				}
				else{
					addToRequiredNotFilledList(de);
					if (get_OkButton() != null){
						// Non-flickering OK button
						get_OkButton().getModel().setArmed(false);
						get_OkButton().getModel().setPressed(false);
						get_OkButton().getModel().setArmed(true);
					}
				}
			}
			else{
				// A field that is no longer required is taken off the not-filled list, whatever
				// its value is.
				removeFromRequiredNotFilledList(de);
			}
			// The error list is kept independently of the required check, so one exchanger can sit
			// in both lists at once.
			if (de.isInError()){
				addToChildrenInErrorList(de);
				if (get_OkButton() != null){
						// Non-flickering OK button
						get_OkButton().getModel().setArmed(false);
						get_OkButton().getModel().setPressed(false);
						get_OkButton().getModel().setArmed(true);
				}
			}
			else{
				removeFromChildrenInErrorList(de);
			}
		}
	}
	// The data name is read after the membership test, so the context writes below also happen for
	// sources that failed that test.
	dataName = de.getDataName();
	
	// Skipping the write while refreshing stops values just pushed into exchangers from the
	// context from being written straight back.
	if (getOperation() != null && SpPanel.refreshing == false){
        // Transfer field data to operation data
        if (dataName != null && dataName.length() > 0) {
            try {
                // Only Input or Both exchangers write their main name. A null direction throws
                // here and is traced by the generic handler below.
                if (de.getDataDirection().equals("Input") || de.getDataDirection().equals("Both")) {
                    // A keyed exchanger with no value writes the value of a fresh, empty
                    // KeyedCollection instead of null.
                    if(de.isKeyedValue() && de.getDataValue()==null){
                        KeyedCollection p_obj = new KeyedCollection();
                        // The write goes to the operation of the panel that
                        // getDSECoordinatedPanel(this) returns, while the null check above looks
                        // at this panel's own operation.
                        getDSECoordinatedPanel(this).getOperation().getContext().setValueAt(de.getDataName(), p_obj.getValue());
                    }else{
                        getDSECoordinatedPanel(this).getOperation().getContext().setValueAt(de.getDataName(), de.getDataValue());
                    }
                }
            } catch (DSEObjectNotFoundException dseobe) {
                // A name missing from the context is only traced and never rethrown. A failure of
                // the tracing itself is swallowed as well.
                try {
                    if (Trace.doTrace("#GUIB", 256, 8)) {
                        Trace.trace( "#GUIB", 256, 8,
                            com.ibm.dse.base.Settings.getTID() , "Error - Data Element "+de.getDataName()+" not found in operation context");
                    }
                }
                catch ( Throwable tracex ) {
                }
            } catch (Exception dsee) {
                try {
                    if (Trace.doTrace("#GUIB", 256, 8)) {
                        Trace.trace( "#GUIB", 256, 8,
                            com.ibm.dse.base.Settings.getTID() , "Error - Writing a value "+de.getDataValue()+" for "+de.getDataName()+" in the operation "+dsee.toString());
                    }
                }
                catch ( Throwable tracex ) {
                }
            }
        }
    }
    // The alternative name is written whatever the refreshing flag or the data direction says, as
    // long as an operation is set.
    if (getOperation() != null){
        if (de.hasAlternativeDataName()){
	        final String altdataname = de.getAlternativeDataName();
            // An alternative name with no main data name is allowed and only logged at information
            // level. The cast to Component in the message runs inside the try, so a non-Component
            // source cannot break the event here.
            if ((dataName == null || dataName.length() == 0) && // The data we assign is the main data
                (altdataname != null && altdataname.length() > 0)){
                try {
                    if (Trace.doTrace("#GUIB", 1024, 2)) {
                        Trace.trace( "#GUIB", 1024, 2,
                           com.ibm.dse.base.Settings.getTID() , "Information - Alternative Data Element "+altdataname+" without Data Name defined in : "+((Component)de).getName());
                    }
                }
                catch ( Throwable tracex ) {
                }
            }
            // The same keyed-collection substitution as for the main name applies to the
            // alternative name.
            if (altdataname != null && altdataname.length() > 0){
                try {
                    if(de.isKeyedValue() && de.getDataValue()==null){
                        KeyedCollection p_obj = new KeyedCollection();
                            getDSECoordinatedPanel(this).getOperation().getContext().setValueAt(altdataname, p_obj.getValue());
                        }else{
                            getDSECoordinatedPanel(this).getOperation().getContext().setValueAt(altdataname, de.getDataValue());
                        }
                } catch (DSEObjectNotFoundException dseobe) {
                    try {
                        if (Trace.doTrace("#GUIB", 256, 8)) {
                            Trace.trace( "#GUIB", 256, 8,
                                com.ibm.dse.base.Settings.getTID() , "Error - Data Element "+de.getAlternativeDataName()+" not found in operation context");
                        }
                    }
                    catch ( Throwable tracex ) {
                    }
                } catch (Exception dsee) {
                    try {
                        if (Trace.doTrace("#GUIB", 256, 8)) {
                            Trace.trace( "#GUIB", 256, 8,
                                com.ibm.dse.base.Settings.getTID() , "Error - Writing a value "+de.getDataValue()+" for "+de.getAlternativeDataName()+" in the operation "+dsee.toString());
                        }
                    }
                    catch ( Throwable tracex ) {
                    }
                }
            }
        }
    }
    // The OK button state is recomputed after every event, whether or not anything was written.
    enableOkButton();
}

/**
 * Enables the panel and its OK button again when they were disabled while the operation ran.
 */
private void enableAfterOperation() {
	// Undoes the disabling done at the start of executeOper only when that option is set. Every
	// early exit of executeOper calls this method.
	if(getDisableWhileOperationRunning()){
		setEnabled(true);
		if (get_OkButton() != null) {
			get_OkButton().setEnabled(true);
		}
		repaint();
	}
}
/**
 * Reads the operation, chains its context, maps the input data into it,
 * validates it and executes it.
 */
public void executeOper(String outputOperationName,
                        int           outputChainContext,
                   String        outputInputMapFormatName,
                   String        outputOutputMapFormatName) {

    // _______________________________________________________________
    //                                                              |
	// 1. Read the operation                                        |
	// _______________________________________________________________|
	    
	DSEClientOperation operation = null;

    // Coordination before execution ...
    if(getDisableWhileOperationRunning()){
		// Once disabled, the panel is re-enabled here only on a failure or validation exit. After
		// a successful execute() it is still disabled when executeOper returns.
		setEnabled(false);
	}

    // Fires a Default-sourced refresh coordination event from each check box and each
    // SpButtonGroup outsider, so each one re-announces its current state before the operation is
    // read.
    if(getCheckBoxesAndButtonGroupsInitialized()){
		// Trigger coordination events on dataexchangers and ButtonGroups
		java.util.Enumeration en = getListOfCheckBoxes().elements();
		while(en.hasMoreElements()){
			// Entries in the check-box list must be SpCheckBox instances, or the cast below
			// throws.
			DataExchanger dx =(DataExchanger) en.nextElement();
			DSECoordinationEvent co_ev = new DSECoordinationEvent(this);
			co_ev.setRefresh(true);
			co_ev.setEventType("Coordination");
			co_ev.setEventSourceType("Default");
			((SpCheckBox)dx).fireCoordinationEvent(co_ev);
		}
		en = getOutsiders().elements();
		while(en.hasMoreElements()){
			Outsider outs = (Outsider) en.nextElement();
			if (outs instanceof SpButtonGroup){
				DSECoordinationEvent co_ev = new DSECoordinationEvent(this);
				co_ev.setRefresh(true);
				co_ev.setEventType("Coordination");
				co_ev.setEventSourceType("Default");
				((SpButtonGroup)outs).fireCoordinationEvent(co_ev);
			}
		}
		setCheckBoxesAndButtonGroupsInitialized(true);
	}
	
    try {
    	// A null or blank name leaves operation null, so the method re-enables the panel and
    	// returns without firing any exception event.
    	if (outputOperationName != null && outputOperationName.trim().length() > 0) {
	    	// If the object read is not a DSEClientOperation, the cast throws and the failure is
	    	// reported like any other read error.
	    	operation = (DSEClientOperation) DSEOperation.readObject(outputOperationName);
	    }
    } catch (Exception e) {
        try {
    	    if (Trace.doTrace("#GUIB", 256, 8)) {
                com.ibm.dse.base.Trace.trace( "#GUIB", 256, 8,
                    com.ibm.dse.base.Settings.getTID() , "Error - Error reading the operation"+ outputOperationName +": "+e.toString());
            }
        }
        catch ( Throwable tracex ) {
        }
    	// Read failures go to the exception listeners, and the panel is then re-enabled.
    	fireHandleExceptionInOperation(new ExceptionInOperationEvent(this, e));
    	enableAfterOperation();
    	return;
	}
    if (operation == null) {
    	enableAfterOperation();
    	return;
    }
    
    // _____________________________________________________________________
    //                                                                    |
	// 2. Chain input to selected operation context                       |
	// _____________________________________________________________________|
	try {
	
        // Chain codes: 0 chains to this panel's operation context, 1 to that context's parent, and
        // 2 to the root context. For example, a code of 1 links the new operation's context to the
        // parent of this panel's context. Any other value leaves the new operation unchained, and
        // chaining failures are only traced while execution goes on.
        if (outputChainContext == 0) {
		    operation.getContext().chainTo(getOperation().getContext());
	    } else if (1 == outputChainContext) {
		    operation.getContext().chainTo(getOperation().getContext().getParent());
	    } else if (2 == outputChainContext) {
		    operation.getContext().chainTo(Context.getRoot());
        }
        
	} catch (Exception e) {
        try {
    	    if (Trace.doTrace("#GUIB", 1024, 4)) {
			    Trace.trace( "#GUIB", 256, 8,
			        com.ibm.dse.base.Settings.getTID(), "Warning - Exception chaining the operation context: "+e.toString());
            }        
        }
        catch ( Throwable tracex ) {
        }
	}

    // _____________________________________________________________________
    //                                                                    |
	// 3. Map Input Fields to the Operation                               |
	// _____________________________________________________________________|
	
	try {
		DataMapperFormat inputmapper = null;
        // With a format name given, the DataMapperFormat copies data from this panel's context
        // into the new operation's context. An empty name skips mapping, and any Throwable here,
        // including a failed cast, is only traced.
        if ( outputInputMapFormatName != null && outputInputMapFormatName.length() > 0){
            inputmapper = (DataMapperFormat) FormatElement.readObject(outputInputMapFormatName);
            inputmapper.mapContents(getOperation().getContext(),operation.getContext());
        }
    } catch (Throwable e){
        try {
    	    if (Trace.doTrace("#GUIB", 1024, 4)) {
                com.ibm.dse.base.Trace.trace( "#GUIB", 256, 8,
                    com.ibm.dse.base.Settings.getTID() , "Warning - Exception in Input Map Format: "+e.toString());
            }        
        }
        catch ( Throwable tracex ) {
        }
	}
	
    // _____________________________________________________________________
    //                                                                    |
	// 4. Validate that the input is OK                                   |
	// _____________________________________________________________________|	

	String[] errors = null;
	try {
		// If validation throws, the exception is reported like a read failure and the operation
		// is not executed.
		errors = operation.xValidate();
	} catch (Exception e) {
        try {
    	    if (Trace.doTrace("#GUIB", 256, 8)) {
                com.ibm.dse.base.Trace.trace( "#GUIB", 256, 8,
                    com.ibm.dse.base.Settings.getTID() , "Error - Exception in the validation of the operation"+e.toString());
            }        
        }
        catch ( Throwable tracex ) {
        }
    	fireHandleExceptionInOperation(new ExceptionInOperationEvent(this, e));
    	enableAfterOperation();
    	return;
	}
	// Any validation message stops execution. For example, errors {"Amount required"} are shown in
	// the error bean, the panel is re-enabled and nothing runs. No messages clear the error bean.
	if (errors != null && errors.length > 0){
		// There are validation errors
		// Assign Error messages to SpErrorBean assigned
        
        if (getErrorBean() != null) {
			getErrorBean().setListText(errors);
        }
        
    	enableAfterOperation();
		
		return;
	}else{
        
    	if (getErrorBean() != null) {
			getErrorBean().setText("");
        }
	}

    // _____________________________________________________________________
    //                                                                    |
	// 5. Execute input part                                              |
	// _____________________________________________________________________|	

    // The output name and format will be used to map output fields
    // after receiving the reply. They are only registered when an
    // output map format name is given.

	operation.addOperationRepliedListener(this);
	
    // The reply name and format are stored before execute() runs, so they are already set when the
    // reply is handled.
    try {
        if (outputOutputMapFormatName != null && outputOutputMapFormatName.length() > 0){
            setReplyOperationName(outputOperationName);
            setReplyOutputFormatName(outputOutputMapFormatName);
        }
		operation.execute();
	} catch (Exception e){
        try {
    	    if (Trace.doTrace("#GUIB", 256, 8)) {
                com.ibm.dse.base.Trace.trace( "#GUIB", 256, 8,
                    com.ibm.dse.base.Settings.getTID() , "Error - Exception executing the operation"+e.toString());
            }        
        }
        catch ( Throwable tracex ) {
        }
    	fireHandleExceptionInOperation(new ExceptionInOperationEvent(this, e));
    	enableAfterOperation();
		// The stored reply name and format are cleared only if they still name this operation, so
		// a different pending reply is left as it is.
		if (getReplyOperationName().equals(outputOperationName)) {
            setReplyOperationName("");
            setReplyOutputFormatName("");
		}
    }
}
/**
 *  This method searches the OperationPanel object that contains the component passed as
 *  parameter.
 *
 * @return OperationPanel
 * @param c java.awt.Component
 */
public static OperationPanel getOperationPanel(Component c) {
    // Returns c itself when it is an OperationPanel, otherwise the nearest enclosing one.
    if (c instanceof OperationPanel) {
        return (OperationPanel) c;
    } else {
        return getOperationPanelParent(c);
    }
}
/**
 * This method searches the OperationPanel object parent of the
 * component passed as parameter.
 *
 * @return com.ibm.dse.gui.OperationPanel
 * @param c java.awt.Component
 */
public static com.ibm.dse.gui.OperationPanel getOperationPanelParent(Component c) {
    // Climbs the parent chain recursively and returns null when no ancestor is an OperationPanel.
    // c itself must not be null.
    Container contain = c.getParent();
    if (contain == null) {
        return null;
    } else if (contain instanceof OperationPanel) {
        return (OperationPanel) contain;
    } else {
        return getOperationPanelParent((Component) contain);
    }
}
/**
 * Does nothing in this panel.
 * @param e com.ibm.dse.gui.DataChangedEvent
 */
public void handleDataChanged(DataChangedEvent e) {
}
/**
 * Handle DSECoordinationEvent
 * If event type is Execute Operation
 *    Execute the operation
 */
public void handleDSECoordinationEvent(DSECoordinationEvent e) {

    // Superclass handling runs first; only an Execute_Operation source type then starts an
    // operation here.
    super.handleDSECoordinationEvent(e);
    
    // An event with a view name is kept in executeNextView. Otherwise executeNextView is reset to
    // null, so it holds no earlier event.
    if("Execute_Operation".equals(e.getEventSourceType())){
        if (e.getViewName() != null && e.getViewName().length() > 0) {
	        executeNextView = e;
        } else {
            executeNextView = null;
        }
        executeOper(e.getOperationName(),
                    e.getChainContext(),
                    e.getInputMapFormat(),
                    e.getOutputMapFormat());
    }
}
/**
 * Defines if the Operation has been already chained, Unchained or not defined
 *
 * Returns true if the operation have been already chained, false if
 * the operation has been unchained or the operation has not been
 * defined.
 */
public boolean isChained() {
	// Returns false both when the operation is unchained and when none is set.
	if (getOperation() != null){  // chaining
		return getOperation().isChained();
	}
	return false;
}
/**
 * This method returns true if the panel does not have errors or fields
 * not filled.
 *
 * @return true if the panel is without errors and fields not filled
 * @return false if the panel has errors or fields not filled
 */
public boolean isCorrectStatus() {
	// The result starts false and stays false if either list is null, even when nothing is in
	// error.
	boolean iscorrect = false;
    try{
   	    if ( getChildrenInError()!= null && getChildrenNotFilled()!= null ){
            iscorrect = (getChildrenInError().size() == 0 && getChildrenNotFilled().size() == 0);
        }
        // The error bean is cleared only while it shows the validation method's own message, so
        // other messages are kept.
        if (getErrorBean()!= null && getValidationMethod()!= null && getErrorBean().getText().equals(getValidationMethod().getErrorMessage())){
            getErrorBean().setText("");
        }
        // Reflective validation runs only when both lists are empty and a validation class name is
        // configured.
        if (iscorrect && getValidationMethod()!= null && getValidationMethod().getValidationClass().length() != 0) {
	        try {
		        // The first attempt looks for a method taking a Context. getDeclaredMethod finds
		        // only methods declared on that class itself, not inherited ones. invoke uses this
		        // panel as the receiver, which fits a static method or a class this panel is an
		        // instance of.
		        Class cls = Class.forName(getValidationMethod().getValidationClass());
		        java.lang.Class[] types = new java.lang.Class[1];
		        types[0]= Class.forName("com.ibm.dse.base.Context");
		        java.lang.Object[] args = new java.lang.Object[1];
		        args[0]= getOperation().getContext();
		        java.lang.reflect.Method meth = cls.getDeclaredMethod(getValidationMethod().getValidationMethod(),types);
		        // The String result is read as an error message. For example, "Amount missing"
		        // sets the result to false, shows that text and resets the OK button, while null
		        // or "" counts as valid and clears the bean.
		        String result = (String) meth.invoke(this,args);
                if (result != null && result.length() != 0){
                    iscorrect = false;
                    if (getErrorBean()!= null ) {
                        getErrorBean().setText(result);
                    }
                    if (this.get_OkButton()!= null) {
	                    // Non-flickering OK button
   	                    get_OkButton().getModel().setArmed(false);
                        get_OkButton().getModel().setPressed(false);
	                    get_OkButton().getModel().setArmed(true);
                    }
                }else{
                    iscorrect = true;
                    if (getErrorBean()!= null ) {
                        getErrorBean().setText("");
                    }
                }
	        } catch (java.lang.Exception e) {
                // Any failure of the Context form sends control here, including a missing method,
                // a wrong receiver or a non-String result. The second form takes the Operation and
                // returns a Boolean.
                if (getValidationMethod()!= null && getValidationMethod().getValidationClass().length() != 0) {
			        try {			    			
                        // Try second option with the Operation as parameter
        				String valclas1 = getValidationMethod().getValidationClass();
		                Class cls = Class.forName(valclas1);
		                java.lang.Class[] types = new java.lang.Class[1];
		                types[0]= Class.forName("com.ibm.dse.base.Operation");
		                java.lang.Object[] args = new java.lang.Object[1];
		                args[0]= getOperation();
				    	String valmeth1 = getValidationMethod().getValidationMethod();
		                java.lang.reflect.Method meth = cls.getDeclaredMethod(valmeth1,types);
	                    // ANDing with the current result keeps an earlier false. For example, a
	                    // method returning Boolean.FALSE gives false and shows the configured
	                    // error message.
	                    iscorrect = iscorrect && ((Boolean) meth.invoke(this,args)).booleanValue();
                        if (!iscorrect){
                            if (getErrorBean()!= null ) {
                                getErrorBean().setText(getValidationMethod().getErrorMessage());
                            }
                            if (this.get_OkButton()!= null) {
	                            // Non-flickering OK button
                                get_OkButton().getModel().setArmed(false);
                                get_OkButton().getModel().setPressed(false);
	                            get_OkButton().getModel().setArmed(true);
                            }
                        }
	                } catch (java.lang.ClassNotFoundException ex1) {
                        try {
                	        if (Trace.doTrace("#GUIB", 256, 8)) {
                                Trace.trace( "#GUIB", 256, 8,
                                    com.ibm.dse.base.Settings.getTID() ,
                                    "Error - Validation class "+getValidationMethod().getValidationClass()+" not Found ");
			                }
                        }
                        catch ( Throwable tracex ) {
                        }
	                } catch (java.lang.NoSuchMethodException ex1) {
                        try {
                	        if (Trace.doTrace("#GUIB", 256, 8)) {
                                Trace.trace( "#GUIB", 256, 8,
                                    com.ibm.dse.base.Settings.getTID() ,
                                    "Error - Method "+getValidationMethod().getValidationMethod()+" not found in Validation  class "+getValidationMethod().getValidationClass());
			                }
                        }
                        catch ( Throwable tracex ) {
                        }
	                } catch (java.lang.Exception e1) {
                        try {
                	        if (Trace.doTrace("#GUIB", 256, 8)) {
                                Trace.trace( "#GUIB", 256, 8,
                                    com.ibm.dse.base.Settings.getTID() ,
                                    "Error - Invoking method in validation class "+getValidationMethod().getValidationClass()+" "+e1.toString());
			                }
                        }
                        catch ( Throwable tracex ) {
                        }
			        }
		        }
	        }
	    }
    }catch( Throwable e ){
        // Any Throwable that escapes the checks above, such as a null validation class name, makes
        // the panel count as incorrect.
        iscorrect=false;
    }
	return iscorrect;
}
/**
 * Refresh Data Exchangers with values from the Operation Context
 */
public void refreshDataExchangers() {
    // Refresh the panels
    refreshing = true;
    // Each exchanger gets at most one value read, then a descriptor update and, for list
    // exchangers, a list load.
    Enumeration e = getDataExchangers().elements();
    while (e.hasMoreElements()) {
    	DataExchanger d = (DataExchanger) e.nextElement();
        String dataname = d.getDataName();
        // Only Output or Both exchangers with a data name are filled. A failed context read is
        // ignored, so the exchanger is set to null.
        if (dataname != null && dataname.length() > 0 && (d.getDataDirection().equals("Output") || d.getDataDirection().equals("Both"))) {
            Object p_obj = null;
            DataElement de = null;
            try {
                p_obj = getOperation().getContext().getValueAt(dataname);
            } catch (Exception ex) {
            }
            try {
                d.setDataValue(p_obj);
                try {
                    // If the element lookup fails, de is null and the descriptor step below
                    // throws. That is traced by the outer handler after the value has already been
                    // set.
                    de = getOperation().getContext().getElementAt(dataname);
                }catch(Exception ex){
                    de=null;
                }
                if (de.getDescriptor()!=null){
                    java.util.Hashtable table=de.getDescriptor().getParameters();
                    // Only the exact strings "true" or "false" change the required flag. Any other
                    // value, or a missing one, leaves the flag unchanged.
                    p_obj = table.get("isMandatory");
                    if (p_obj instanceof String){
                        if(p_obj.equals("true")){
                            d.setRequired(true);
                        }else if(p_obj.equals("false")){
                            d.setRequired(false);
                        }
                    }
                    // A String helpID from the descriptor parameters becomes the exchanger's help
                    // id.
                    p_obj = table.get("helpID");
                    if (p_obj instanceof String){
                        d.setHelpID(p_obj.toString());
                    }
                }
            } catch (Throwable tr){
                try {
		        	if (Trace.doTrace("#GUIB", 256, 8)) {
                        Trace.trace( "#GUIB", 256, 8,
	                        com.ibm.dse.base.Settings.getTID(), "Error - In setDataValue(object) for: "+dataname+"  "+tr.toString());
			        }
                }
                catch ( Throwable tracex ) {
                }
			}
        }
        // List exchangers load their list element from the operation whatever their direction.
        // After that, an Output or Both exchanger writes its current value back into the context,
        // and this write is not gated by the refreshing flag.
        if (d instanceof DataExchangerWithList) {
            final String dataNameForList = ((DataExchangerWithList) d).getDataNameForList();
            if (dataNameForList != null && dataNameForList.length() > 0) {
                try {
                    DataElement de = getOperation().getElementAt(dataNameForList);
                    ((DataExchangerWithList) d).setDataValueForList(de);
                    
                    if (dataname != null && dataname.length() > 0 && (d.getDataDirection().equals("Output") || d.getDataDirection().equals("Both"))) {
                        if(d.isKeyedValue() && d.getDataValue()==null){
                            KeyedCollection p_obj2 = new KeyedCollection();
                            getOperation().getContext().setValueAt(dataname, p_obj2.getValue());
                        }else{
                            getOperation().getContext().setValueAt(dataname, d.getDataValue());
                        }
                    }
                } catch (Exception ex) {
                    try {
		        	    if (Trace.doTrace("#GUIB", 256, 8)) {
                            Trace.trace( "#GUIB", 256, 8,
	                            com.ibm.dse.base.Settings.getTID(), "Error - In setDataValue For List for: "+dataname+"  "+ex.toString());
			            }
                    }
                    catch ( Throwable tracex ) {
                    }
			    }
            }
        }
    }
	// The flag is cleared only after every exchanger has been processed.
	refreshing = false;
}
/**
 * Does nothing in this panel.
 *
 * @param newContextName String
 * @param containsView boolean
 */
public void setContextName(String newContextName, boolean containsView) {
}
/**
 * Set a value for a data element
 * 
 * Exceptions:
 *     com.ibm.dse.base.DSEInvalidArgumentException,
 *     com.ibm.dse.base.DSEObjectNotFoundException
 */
public void setValueAt(String dataname, Object value) throws com.ibm.dse.base.DSEInvalidArgumentException, com.ibm.dse.base.DSEObjectNotFoundException {
	// Writes through the operation; with no operation the value is dropped silently.
	if (getOperation() != null){
		getOperation().setValueAt(dataname, value);
	}
}
/**
 * Unchain an Operation
 *
 * Exceptions:
 *    com.ibm.dse.base.DSEInvalidRequestException,
 *    com.ibm.dse.base.DSEObjectNotFoundException
 */
public void unchain() throws com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEObjectNotFoundException {
	// Delegates to the operation; with no operation the call does nothing.
	if (getOperation() != null){  // unchaining
		getOperation().unchain();
	}
}
}
