package com.ibm.dse.gui;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataMapperFormat;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import javax.swing.AbstractButton;

import java.awt.Component;
import java.awt.LayoutManager;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Panel bound to a DSE Context. It writes exchanger values into the context, loads values from it,
 * tracks required and erroneous children, and runs client operations.
 */
public class DSEPanel extends DSECoordinatedPanel {

	private Context context = null;
	private String contextName = new String();
	private boolean instanceContext = true;

	/**
	 * The no-argument and Context constructors name and size the panel through initialize. The
	 * layout and buffering constructors do not.
	 */
	public DSEPanel() {
		super();
		initialize();
	}
	public DSEPanel(Context context) {
		super();
		// Only this constructor clears the layout manager.
		setLayout(null);

		setContext(context);
		initialize();

	}
	/**
	 * @param layout java.awt.LayoutManager
	 */
	public DSEPanel(LayoutManager layout) {
		super(layout);
	}
	/**
	 * @param layout java.awt.LayoutManager
	 * @param isDoubleBuffered boolean
	 */
	public DSEPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}
	/**
	 * @param isDoubleBuffered boolean
	 */
	public DSEPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}
	private static void placeholder() {
	}
	/**
	 *
	 * Chains this panel's context to the given context.
	 *
	 * @param context DSE Context object to chain to
	 *
	 * @exception DSEInvalidRequestException
	 */
	public void chainTo(Context context) throws DSEInvalidRequestException {
		// Does nothing when the panel has no context. The same holds for the other chaining and
		// unchaining methods.
		if (getContext()!= null)
 			getContext().chainTo(context);
	}
	/**
	 *
	 * Chains this panel's context to the context with the given name.
	 *
	 * @param contextName    the name of the context to chain to
	 *
	 * @exception DSEInvalidRequestException
	 * @exception DSEObjectNotFoundException
	 */
	public void chainToContextNamed(String contextName) throws DSEInvalidRequestException, DSEObjectNotFoundException {
		if (getContext()!= null)
			getContext().chainToContextNamed(contextName);
	}
	/**
	 * Closes the operation, disposes the panel and fires a View_Closed
	 * navigation event copied from the given event.
	 * 
	 * @param event DSECoordinationEvent
	 */
	protected void close(DSECoordinationEvent event) {

		try {
			if (getOperation() != null) {
				getOperation().close();
			}
		} catch (DSEInvalidRequestException e) {
			try {
				if (Trace.doTrace("#GUIB", 256, 8)) {
					Trace.trace("#GUIB", 256, 8, Settings.getTID(),"Error - DSEInvalidRequestException in operation close method");
				}
			} catch (Throwable ignore) {
			}
		} catch (DSEObjectNotFoundException e) {
			try {
				if (Trace.doTrace("#GUIB", 256, 8)) {
					Trace.trace("#GUIB", 256, 8, Settings.getTID(),"Error - DSEObjectNotFoundException in operation close method");
				}
			} catch (Throwable ignore) {
			}
		}
		// The panel is disposed and the event fired even when closing the operation failed.
		disposePanel(this);
		// The copy keeps the given event's name. Refresh is off, and it is marked as a View_Closed
		// navigation for this view.
		DSECoordinationEvent ev = event.copy(this, event.getName());
		ev.setRefresh(false);
		ev.setViewName(getViewName());
		ev.setViewSource("");
		ev.setEventSourceType("View_Closed");
		ev.setEventType("Navigation");
		fireCoordinationEvent(ev);
	}

	public void close(boolean unchainContext) {
		try {
			if (getOperation() != null) {
				getOperation().close();
			}
			// Unchaining shares the try block with the operation close, so it is skipped when
			// close throws.
			if(unchainContext) {
				if (getContext() != null)
					this.getContext().unchain();
				}
		} catch (DSEInvalidRequestException e) {
			try {
				if (Trace.doTrace("#GUIB", 256, 8)) {
					Trace.trace("#GUIB", 256, 8, Settings.getTID(),"Error - DSEInvalidRequestException in operation close method");
				}
			} catch (Throwable ignore) {
			}
		} catch (DSEObjectNotFoundException e) {
			try {
				if (Trace.doTrace("#GUIB", 256, 8)) {
					Trace.trace("#GUIB", 256, 8, Settings.getTID(),"Error - DSEObjectNotFoundException in operation close method");
				}
			} catch (Throwable ignore) {
			}
		}

		disposePanel(this);

		DSECoordinationEvent ev = new DSECoordinationEvent(this);
		ev.setRefresh(false);
		ev.setViewName(getViewName());
		ev.setViewSource("");
		ev.setEventType("Navigation");
		ev.setEventSourceType("View_Closed");
		// For example, a panel named "DSEPanel" fires "DSEPanel.viewClosed".
		ev.setEventName(getName()+".viewClosed");
		fireCoordinationEvent(ev);
	}
	public void dataChanged(DSECoordinationEvent event) {
		// Process only for current panel or embedded panel
		DataExchanger source = (DataExchanger) event.getSource();
		SpPanel dataChangedPanel = null;
		boolean processEvent = false;
		// Sources that are not components are always processed. A component counts only when its
		// enclosing panel is a coordinated panel or an embedded panel nested in this one.
		if(!(source instanceof Component)) {
			processEvent = true;
		} else {
			dataChangedPanel = SpPanel.getSpPanel((Component)source);
			if(source instanceof Component) {
				if(dataChangedPanel instanceof DSECoordinatedPanel) {
					processEvent = true;
				} else if(dataChangedPanel instanceof EmbeddedPanel) {
					processEvent = ((EmbeddedPanel)dataChangedPanel).getNesting(this);
				}
			}
		}

		if(processEvent) {
			Object panel = null;
			if(event.getSource() instanceof Outsider) {
				Outsider originalOutsider = (Outsider) event.getSource();
				panel = originalOutsider.getSpPanel();
			} else {
				panel = SpPanel.getSpPanel((Component) event.getSource());
			}

			// Required and error bookkeeping applies only to exchangers of this panel or of an
			// embedded panel nested in it. The context write below runs for any source.
			if((this == panel) || ((panel instanceof EmbeddedPanel) && ((EmbeddedPanel)panel).getNesting(this))) {
				if (source.isRequired()) {
					if (source.getDataValue() != null){
						removeFromRequiredNotFilledList(source);
					} else {
						addToRequiredNotFilledList(source);
						// Clears any pressed state on the OK button model and leaves it armed.
						if (get_OkButton() != null){
							((AbstractButton)get_OkButton()).getModel().setArmed(false);
							((AbstractButton)get_OkButton()).getModel().setPressed(false);
							((AbstractButton)get_OkButton()).getModel().setArmed(true);
						}
					}
				} else {
					removeFromRequiredNotFilledList(source);
				}

				if (source.isInError()) {
					addToChildrenInErrorList(source);
					if (get_OkButton() != null){
						((AbstractButton)get_OkButton()).getModel().setArmed(false);
						((AbstractButton)get_OkButton()).getModel().setPressed(false);
						((AbstractButton)get_OkButton()).getModel().setArmed(true);
					}
				} else {
					removeFromChildrenInErrorList(source);
				}
			}
		}

		String dname = source.getDataName();
		// While SpPanel.refreshing is set, values just pushed from the context into exchangers are
		// not written back. The alternative data name below is written even then.
		if (getContext()!= null && ((!SpPanel.refreshing))){
			if (dname != null && dname.length() > 0){
				try {
					if ((source.getDataDirection().equals("Input")) || (source.getDataDirection().equals("Both"))) {
						// A keyed exchanger with no value stores the value of a new empty
						// KeyedCollection instead of null.
						if((source.isKeyedValue())&&(source.getDataValue()==null)) {
							KeyedCollection emptyKeyedCollection=new KeyedCollection();
							getContext().setValueAt(source.getDataName(),emptyKeyedCollection.getValue());
						} else {
							getContext().setValueAt(source.getDataName(),source.getDataValue());
						}
					}
				} catch (DSEObjectNotFoundException e){
					try {
						if (Trace.doTrace("#GUIB", 256, 8)) {
							Trace.trace("#GUIB", 256, 8, Settings.getTID(), "Error - Data Element "+source.getDataName()+" not found in context");
						}
					} catch (Throwable ignore) {
					}
				} catch(Exception e){
					try {
						if (Trace.doTrace("#GUIB", 256, 8)) {
							Trace.trace("#GUIB", 256, 8, Settings.getTID(), "Error - Writing a value "+source.getDataValue()+" for "+source.getDataName()+" in the context "+e.toString());
						}
					} catch (Throwable ignore) {
					}
				}
			}
		}

		// The alternative name is written whatever the data direction, and also when the data name
		// is empty.
		if (getContext()!= null && (source.hasAlternativeDataName())){
			String adname = source.getAlternativeDataName();
			if((dname == null || dname.length() == 0)&&(adname != null && adname.length()>0)){
				try {
					if(Trace.doTrace("#GUIB",1024,2)){
						Trace.trace("#GUIB",1024,2,Settings.getTID(),"Information - Alternative Data Element "+adname+" without Data Name defined in : "+((Component)source).getName());
					}
				}catch(Throwable ignore){}
			}

			if (adname != null && adname.length()>0){
				try {
					if((source.isKeyedValue())&&(source.getDataValue()==null)) {
						KeyedCollection emptyKeyedCollection=new KeyedCollection();
						getContext().setValueAt(source.getAlternativeDataName(),emptyKeyedCollection.getValue());
					} else {
						getContext().setValueAt(source.getAlternativeDataName(),source.getDataValue());
					}
				} catch (DSEObjectNotFoundException e){
					try {
						if (Trace.doTrace("#GUIB", 256, 8)) {
							Trace.trace("#GUIB", 256, 8, Settings.getTID(), "Error - Data Element "+source.getAlternativeDataName()+" not found in context");
						}
					} catch (Throwable ignore) {
					}
				} catch(Exception e){
					try {
						if (Trace.doTrace("#GUIB", 256, 8)) {
							Trace.trace("#GUIB", 256, 8, Settings.getTID(), "Error - Writing a value "+source.getDataValue()+" for "+source.getAlternativeDataName()+" in the context "+e.toString());
						}
					} catch (Throwable ignore) {
					}
				}
			}
		}
		// OK button state is re-evaluated after every change, including sources skipped by the
		// bookkeeping above.
		enableOkButton();
	}
	/**
	 * Enables the panel and its OK button again when they were disabled while the operation ran.
	 */
	private void enableAfterOperation() {
		if (getDisableWhileOperationRunning()) {
			setEnabled(true);
			if (get_OkButton() != null)
				((AbstractButton)get_OkButton()).setEnabled(true);
			this.repaint();
		}
	}
	/**
	 * executeOper Method
	 *         esta metodo ejecuta una operacion.
	 * @param nombreOperacion Nombre de la operacion que se quiere ejecutar
	 *        chainMode Chain Mode para la ejecucion de la operacion.
	 *        S = 0 Chain To Current
	 *        S = 1 Chain To Parent
	 *        S = 2 Chain To Root
	 *
	 *        Si no es ninguno de estos valores no se realiza chaineo.
	 *
	 *        nombreMapFormatEntrada Nombre del Formato de map de Entrada para la operacion que se quiere ejecutar
	 *        nombreMapFormatSalida Nombre del Formato de map de Salida para la operacion que se quiere ejecutar
	 */
	public void executeOper(String nombreOperacion,
							int chainMode,
							String nombreMapFormatEntrada,
							String nombreMapFormatSalida){

		DSEClientOperation operation = null;
		String[] messages;

		// After a successful execute the panel is not re-enabled here. Only the early-return and
		// failure paths below re-enable it.
		if (getDisableWhileOperationRunning()) {
			setEnabled(false);
		}

		// Before the first run, each check box and button group fires a refresh coordination event
		// once. The flag keeps this from repeating.
		if ( getCheckBoxesAndButtonGroupsInitialized() == false ) {
			java.util.Enumeration listCB= getListOfCheckBoxes().elements();
			while ( listCB.hasMoreElements() ) {
				DataExchanger dataElement =(DataExchanger) listCB.nextElement();
				DSECoordinationEvent dseCoord = new DSECoordinationEvent(this);
				dseCoord.setRefresh(true);
				dseCoord.setEventType("Coordination");
				dseCoord.setEventSourceType("Default");
				((SpCheckBox)dataElement).fireCoordinationEvent(dseCoord);
			}

			java.util.Enumeration listOutsiders= getOutsiders().elements();
			while ( listOutsiders.hasMoreElements() ) {
				Outsider dataElement =(Outsider) listOutsiders.nextElement();
				if (dataElement instanceof SpButtonGroup)
				{	DSECoordinationEvent dseCoord = new DSECoordinationEvent(this);
					dseCoord.setRefresh(true);
					dseCoord.setEventType("Coordination");
					dseCoord.setEventSourceType("Default");
					((SpButtonGroup)dataElement).fireCoordinationEvent(dseCoord);
				}
			}
			setCheckBoxesAndButtonGroupsInitialized(true);
		}

		// -----------------------------------------------------------------
		// Carga la operacion a partir del nombre con que se almaceno en el repositorio
		// -----------------------------------------------------------------
		try {
			if (nombreOperacion != null && nombreOperacion.trim().length() != 0) {
					operation = (DSEClientOperation) DSEOperation.readObject(nombreOperacion);
			}
		} catch (Exception e) {
			try {
				if (Trace.doTrace("#GUIB", 256, 8)) {
					Trace.trace("#GUIB", 256, 8, Settings.getTID(),
											"Error - Error reading the operation" + nombreOperacion + ": " + e.toString());
				}
			} catch (Throwable ignore) {}

					// A read failure is reported to exception listeners and ends the run.
					fireHandleExceptionInOperation(new ExceptionInOperationEvent(this, e));
			enableAfterOperation();
				return;
		}
		if (operation == null) {
			enableAfterOperation();
			return;
		}
		
			
		// -----------------------------------------------------------------
		// Realiza el chaineo de la operacion dependiendo del parametro chainMode
		// -----------------------------------------------------------------
		try {
			// chainMode 0 chains to this panel's context, 1 to its parent and 2 to the root. Any
			// other value leaves the operation context unchained. Chaining errors are only traced,
			// and the run continues.
			if(chainMode == 0) {
				operation.getContext().chainTo(this.getContext());
			}
			else if (1 == chainMode) {
				operation.getContext().chainTo(getContext().getParent());
			}
			else if (2 == chainMode) {
				operation.getContext().chainTo(Context.getRoot());
			}
		} catch (Exception e) {
			try {
				if(Trace.doTrace("#GUIB",1024,4) ) {
				Trace.trace("#GUIB", 256, 8, Settings.getTID(),
											"Warning - Exception chaining the operation context: " + e.toString());
				}
			} catch (Throwable ignore) {}
		}

		// -----------------------------------------------------------------
		// Realiza el mapeo entrada
		// -----------------------------------------------------------------
		try {
			// Maps from this panel's context into the operation context. Any failure is traced,
			// and the run continues with whatever was mapped.
			if (nombreMapFormatEntrada != null && nombreMapFormatEntrada.length() > 0){
				DataMapperFormat mapFormat = null;
				mapFormat = (DataMapperFormat) FormatElement.readObject(nombreMapFormatEntrada);
				mapFormat.mapContents(getContext(), operation.getContext());
			}
		} catch (Throwable e) {
			try {
				if(Trace.doTrace("#GUIB",1024,4) ){
					Trace.trace("#GUIB", 256, 8, Settings.getTID(), "Warning - Exception in Input Map Format: " + e.toString());
				}
			} catch (Throwable ignore) {}
		}

		// -----------------------------------------------------------------
		// Realiza la validacion para la operacion
		// -----------------------------------------------------------------
		messages= null;
		try {
			messages= operation.xValidate();
		} catch (Exception e) {
			try {
				if (Trace.doTrace("#GUIB", 256, 8)) {
					Trace.trace("#GUIB", 256, 8, Settings.getTID(),
																"Error - Exception in the validation of the operation" + e.toString());
				}
			} catch (Throwable ignore) {}
			// A validation failure is reported like a read failure and the operation is not executed.
			fireHandleExceptionInOperation(new ExceptionInOperationEvent(this, e));
			enableAfterOperation();
			return;
		}

		// Validation messages stop the run before execute and are listed in the error bean. No
		// messages clears its text.
		if (messages != null && messages.length > 0) {
			if(getErrorBean() != null)
				getErrorBean().setListText(messages);
			enableAfterOperation();
			return;
		} else {
			if (getErrorBean() != null)
				getErrorBean().setText("");
		}

		// -----------------------------------------------------------------
		// Ejecuta la operacion asociada al panel
		// -----------------------------------------------------------------
		operation.addOperationRepliedListener(this);
		// The listener is registered before execute so the reply reaches this panel.
		try {
			// Reply names are recorded only when an output format is given. On failure they are
			// cleared only if they still name this operation.
			if (nombreMapFormatSalida != null && nombreMapFormatSalida.length() > 0) {
				setReplyOperationName(nombreOperacion);
				setReplyOutputFormatName(nombreMapFormatSalida);
			}
			operation.execute();

		} catch (Exception e) {
			try {
				if (Trace.doTrace("#GUIB", 256, 8)) {
					Trace.trace("#GUIB", 256, 8, Settings.getTID(),
																"Error - Exception executing the operation" + e.toString());
				}
			} catch (Throwable ignore) {}

			fireHandleExceptionInOperation(new ExceptionInOperationEvent(this, e));
			enableAfterOperation();
			if (getReplyOperationName().equals(nombreOperacion)) {
				setReplyOperationName("");
				setReplyOutputFormatName("");
			}
		}
	}
	/**
	 * Get the context assigned to the panel.
	 */
	public Context getContext() {
		return context;
	}
	/**
	 * Get the context name assigned to the panel.
	 */
	public String getContextName() {
		// Strips a trailing ",false" or ",true" flag. For example, "accountCtx,true" gives
		// "accountCtx". The suffix is stripped only when it starts after the first character.
		if (contextName != null && contextName.indexOf(",false") > 0)
			return contextName.substring(0, contextName.indexOf(",false"));
		else if (contextName != null && contextName.indexOf(",true") > 0)
			return contextName.substring(0, contextName.indexOf(",true"));
		return contextName;
	}
	/**
	 *     Returns an indication of whether the context assigned to the
	* view is created from its context name or not.
	*/
	public boolean getInstanceContext() {
		return instanceContext;
	}
	/**
	 * @return java.lang.Object
	 * @param name java.lang.String
	 */
	public Object getValueAt(String name) throws DSEObjectNotFoundException {
		// Returns the data element, not its value, and null when there is no context.
		if (getContext()!= null)
			return getContext().getElementAt(name);
		else return null;
	}
	/**
	 * Handles coordination events sent via the page manager.
	 */
	public void handleDSECoordinationEvent (DSECoordinationEvent event) {
		super.handleDSECoordinationEvent(event);
		// For Execute_Operation events, executeNextView is set from the event when it names a view
		// and cleared otherwise, before the operation runs.
		if ( "Execute_Operation".equals(event.getEventSourceType()) ) {

				// Si el target tiene que cambiar de vista define el objeto executeNextView con el evento
				if(event.getViewName() != null && event.getViewName().length() > 0) {
					executeNextView = event;
				}
				else {
					executeNextView = null;
				}

				executeOper(event.getOperationName(),
											event.getChainContext(),
											event.getInputMapFormat(),
											event.getOutputMapFormat());
		}
	}
	/**
	 *
	 * Handles exceptions for the initialization method of the class.
	 */
	private void handleException(Throwable exception) {
		exception.printStackTrace(System.err);
	}
	/**
	 *
	 * Initializes the DSEPanel by setting the name and size.
	 */
	private void initialize() {
		try {
			setName("DSEPanel");
			setSize(157, 116);
		} catch (Throwable e) {
			handleException(e);
		};
	}
	/**
	 *     This indicates that if the context assigned to the view
	* is to be created when the view is created, then do this if the context name has changed.
	*/
	public void instanceContextIfNecessary() {
		if (getInstanceContext()) {
		
			// Reads a new context only when none is set or the current one's name differs from the
			// stripped context name. On a read failure the previous context is kept.
			if (getContext() == null || (! getContextName().equals(getContext().getName())))
			{
				try	{
				if ((getContextName() != null) && (getContextName().trim().length() != 0)) {
							this.setContext((Context)Context.readObject(getContextName()));
					}
				} catch (Exception e)	{
					try {
						if (Trace.doTrace("#GUIB", 256, 8)) {
							Trace.trace("#GUIB", 256, 8, Settings.getTID(), "Error - Error reading the context"+getContextName()+": "+e.toString());
						}
					} catch (Throwable ignore) {}
				}
			}
		}
	}
	/**
	 *
	 * Indicates whether the context assigned to the panel is chained.
	 *
	 * return - true if the context assigned to the panel is chained, otherwise
	 *   returns false
	 */
	public boolean isChained()
	{
		if (getContext()!= null)
			return getContext().isChained();
		else return false;
	}
	/**
	 * Returns the correctness status of the panel. The panel is correct when
	 * no children are in error or required but not filled, and the validation
	 * method assigned to the panel, if any, accepts the context. The validation
	 * method may either return an error message (empty when valid) or a Boolean.
	 */
	public boolean isCorrectStatus() {

		boolean bOk = false;
		// If either list is null, the status stays false and validation is skipped.
		if (getChildrenInError() != null && getChildrenNotFilled() != null) {
			bOk =
				getChildrenInError().size() == 0 && getChildrenNotFilled().size() == 0;
		}
		
		// Clears the error bean only when it shows the validation method's own message, so other
		// messages stay.
		if ((getErrorBean() != null) && (getValidationMethod() != null) && (getErrorBean().getText().equals(getValidationMethod().getErrorMessage())))
			getErrorBean().setText("");
		
		if ((bOk)
			&& (getValidationMethod() != null)
			&& (getValidationMethod().getValidationClass().length() != 0))
		{
			try
			{
				// The validation method is looked up on the named class with a single Context
				// parameter and invoked with this panel as receiver.
				Class c = Class.forName(getValidationMethod().getValidationClass());
				Class[] par = new Class[1];
				par[0] = Class.forName("com.ibm.dse.base.Context");
				Object[] param = new Object[1];
				param[0] = this.getContext();
				Method m = c.getDeclaredMethod(getValidationMethod().getValidationMethod(), par);
				Object result = m.invoke(this,param);
				// A method returning Boolean fails this cast. It is then invoked a second time in
				// the catch block, where its result is read as a Boolean.
				String messageError= (String)result;
				// A non-empty message marks the panel incorrect and is shown in the error bean.
				if ((messageError != null) && (messageError.length() != 0)) 
				{
					bOk = false;
					if (getErrorBean() != null)
						getErrorBean().setText(messageError);
					if (get_OkButton() != null)
					{
						((AbstractButton)get_OkButton()).getModel().setArmed(false);
						((AbstractButton)get_OkButton()).getModel().setPressed(false);
						((AbstractButton)get_OkButton()).getModel().setArmed(true);
					}
						
				}
				else 
				{
					bOk = true;
					if (getErrorBean() != null)
						getErrorBean().setText("");
				}
			}
			catch (Exception ex)
			{
				// The validation method may return a Boolean instead of a message
				if ((getValidationMethod() != null)
						&& (getValidationMethod().getValidationClass().length() != 0))
				{
					try {
						Class c = Class.forName(getValidationMethod().getValidationClass());
						Class[] par = new Class[1];
						par[0] = Class.forName("com.ibm.dse.base.Context");
						Object[] param = new Object[1];
						param[0] = this.getContext();
						Method m = c.getDeclaredMethod(getValidationMethod().getValidationMethod(), par);
						// A false result shows the configured error message.
						bOk = bOk && ((Boolean)m.invoke(this,param)).booleanValue();
						if (!bOk) {
							if (getErrorBean() != null)
								getErrorBean().setText(getValidationMethod().getErrorMessage());
							if (get_OkButton() != null)
							{
								((AbstractButton)get_OkButton()).getModel().setArmed(false);
								((AbstractButton)get_OkButton()).getModel().setPressed(false);
								((AbstractButton)get_OkButton()).getModel().setArmed(true);
							}

						}
					} catch (ClassNotFoundException e) {
						try {
							if (Trace.doTrace("#GUIB", 256, 8)) {
								Trace.trace("#GUIB", 256, 8, Settings.getTID(), "Error - Validation class "+getValidationMethod().getValidationClass()
									+" not Found ");
							}
						} catch (Throwable ignore) {}
					} catch (NoSuchMethodException e) {
						try {
							if (Trace.doTrace("#GUIB", 256, 8)) {
								Trace.trace("#GUIB", 256, 8, Settings.getTID(), "Error - Method "+getValidationMethod().getValidationMethod()
								+" not found in Validation  class "+getValidationMethod().getValidationClass());
							}
						} catch (Throwable ignore) {}
					} catch (Exception e) {
						try {
							if (Trace.doTrace("#GUIB", 256, 8)) {
								Trace.trace("#GUIB", 256, 8, Settings.getTID(), "Error - Invoking method in validation class "
									+getValidationMethod().getValidationClass()+" "+e.toString());
							}
						} catch (Throwable ignore) {}
					}
				}
				
			}
			
		}

		return bOk;
	}
	/**
	 * Transfers values from the context to the data exchangers and applies
	 * the isMandatory and helpID parameters of the data element descriptors.
	 * For exchangers with a list, also loads the list and writes the selected
	 * value back to the context.
	 */
	public void refreshDataExchangers ()  {
		// Suppresses write-back in dataChanged while exchangers receive values from the context.
		// It is reset after the loop.
		SpPanel.refreshing = true;
		Enumeration e = getDataExchangers().elements();
		while (e.hasMoreElements()) {
			DataExchanger dc = (DataExchanger)e.nextElement();
			Object value = null;

			String dname = dc.getDataName();
			if ((dname != null) && (dname.length() > 0)){
				if ((dc.getDataDirection().equals("Output")) || (dc.getDataDirection().equals("Both")) ){
					try {
						// A missing element gives null, which is still pushed to the exchanger.
						value = getContext().getValueAt(dname);
					} catch (Exception e2) {
						value = null;
					}
					try {
						dc.setDataValue(value);
						DataElement dat = null;
						try {
							dat = getContext().getElementAt(dname);
						} catch (Exception e2) {
						}
						if (dat.getDescriptor()!= null) {
							Hashtable dataElementParamTable =dat.getDescriptor().getParameters();
							// isMandatory changes the required flag only when it is exactly "true"
							// or "false". Any other value leaves the flag as it was.
							Object paramData = dataElementParamTable.get("isMandatory");
							if ( paramData instanceof String ) {
								if ( paramData.equals("true") ) {
									dc.setRequired(true);
								} else if ( paramData.equals("false") ) {
									dc.setRequired(false);
								}
							}
							paramData = dataElementParamTable.get("helpID");
							if ( paramData instanceof String ) {
								dc.setHelpID(paramData.toString());
							}
						}
					}
					catch (Throwable t) {
						try {
							if (Trace.doTrace("#GUIB", 256, 8)) {
								Trace.trace("#GUIB", 256, 8, Settings.getTID(), "Error - In setDataValue(object) for: "
									+dname+"  "+t.toString());
							}
						} catch (Throwable ignore) {}
					}
				}
			}

			if (dc instanceof com.ibm.dse.gui.DataExchangerWithList){
				String dataNameForList = ((com.ibm.dse.gui.DataExchangerWithList)dc).getDataNameForList();
				if ((dataNameForList != null) && (dataNameForList.length() > 0)){
					try {
						DataElement dt = getContext().getElementAt(dataNameForList);
						((com.ibm.dse.gui.DataExchangerWithList)dc).setDataValueForList(dt);
						// Se recupera el valor de la lista
						// y se transfiere al mismo dataElement asociado si existe alguno.
						if ((dname != null) && (dname.length() > 0)){
							if ((dc.getDataDirection().equals("Output")) || (dc.getDataDirection().equals("Both")) ) {
								if((dc.isKeyedValue()) && (dc.getDataValue()==null)) {
									KeyedCollection emptyKeyedCollection=new KeyedCollection();
									getContext().setValueAt(dname,emptyKeyedCollection.getValue());
								} else {
									getContext().setValueAt(dname,dc.getDataValue());
								}
							}
						}
					} catch (Exception ex){
						try {
							if (Trace.doTrace("#GUIB", 256, 8)) {
								Trace.trace("#GUIB", 256, 8, Settings.getTID(), "Error - In setDataValue For List for: "
									+dname+"  "+ex.toString());
							}
						} catch (Throwable ignore) {}
					}
				}
			}
		} // while
		SpPanel.refreshing = false;
	}
	/**
	 * Set the context to be assigned to the panel.
	 */
	public void setContext(Context context) {
		this.context = context;
	}
	/**
	 * Set the context name assigned to the panel.
	 */
	public void setContextName(String contextName) {

		// Acts only on a change, so setting an equal name does not re-read the context.
		// contextName starts as a non-null string for this comparison.
		if(!this.contextName.equals(contextName)){
			this.contextName = contextName;
			instanceContextIfNecessary( );
		}

	}
	/**
	 * Set the context name assigned to the view, and also indication
	* of whether the context is to be created from that name.
	*/
	public void setContextName(String contextName, boolean instanceContext) {
		// The name is set first, under the previous instanceContext flag. Setting the flag
		// afterwards checks again with the new one.
		setContextName (contextName);
		setInstanceContext (instanceContext);
	}
	/**
	 * Set whether the context is to be created from the context name.
	 */
	public void setInstanceContext(boolean instanceContext) {
		this.instanceContext = instanceContext;
		// Re-evaluated at once, so switching to true with a name already set reads the context
		// immediately.
		instanceContextIfNecessary();
	}
	/**
	 * Set a value for an object allocated in the panel context.
	 * 
	 * @param name java.lang.String
	 * @param value java.lang.Object
	 */
	public void setValueAt(String name, Object value)
		throws DSEInvalidArgumentException, DSEObjectNotFoundException {
		// Without a context the value is dropped and no exception is thrown.
		if (getContext()!= null)
			getContext().setValueAt(name, value);
	}
	/**
	 *
	 * Unchains this panel's context.
	 *
	 * @exception DSEInvalidRequestException
	 * @exception DSEObjectNotFoundException
	 */
	public void unchain() throws com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEObjectNotFoundException{
		if (getContext()!= null)
			getContext().unchain();
	}
}
