package com.ibm.dse.gui;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Operation;

/**
 * Operations allowed on Panes; implemented by Panes. 
 */

public interface CoordinatedPanel extends CoordinatedEventListener, CoordinatedEventSource {

//Exported constants 
  public static final int  NO_OP = 0;

//Exported methods 
/**
 * Fire event in coordination chain to inform that the pane is becoming active
 */
public void becomingActiveActions();
/**
 * Fire event in coordination chain to inform that the pane is becoming unactive
 */
public void becomingUnactiveActions();
/**
 * Chains the panel to the given context.
 * @param mainContext com.ibm.dse.base.Context
 * @exception com.ibm.dse.base.DSEInvalidRequestException If bound to any context.
 * @see chainToContextNamed
 */
public void chainTo(Context mainContext) throws DSEInvalidRequestException;
/**
 * Chains the panel to the context with the given name.
 * @param contextName java.lang.String
 * @exception com.ibm.dse.base.DSEInvalidRequestException An exception occurred.
 * @exception com.ibm.dse.base.DSEObjectNotFoundException An exception occurred.
 * @see com.ibm.dse.base.Context
 */
public void chainToContextNamed(String contextName) throws DSEInvalidRequestException, DSEObjectNotFoundException;
/**
 * close
 */
public void close(boolean useOkButton );
/**
 * Call commit on the bound context.
 */
public void commit();
/**
 * Enables or disables the next button.
 * @param value boolean
 */
public void enableNextButton(boolean value);
/**
 * Enables or disables the ok button.
 * @param value boolean
 */
public void enableOkButton(boolean value);
/**
 * Enables or disables the previous button.
 * @param value boolean
 */
public void enablePreviousButton(boolean value);
/**
 * Returns the attached context. It can be null
 * @return com.ibm.dse.base.Context
 */
public Context getContext();
/**
 * Returns the title of the panel
 * @return java.lang.String
 * @see com.ibm.dse.gui.DSEPanel
 */
public String getTitle();
/**
 * Gets the value from the object in location.
 * @return The object that is in location
 * @param location java.lang.String
 * @exception com.ibm.dse.base.DSEObjectNotFoundException 
 */
public Object getValueAt(String location) throws DSEObjectNotFoundException;
/**
 * Bound classes should override this method to perform checks and return correct value
 */
public boolean isChained();
/**
 * This message is sent to the receiver to test if a window may be closed by the user.  If the receiver's representation on the screen is not valid also disallow the close.
 */
public boolean isClosable();
/**
 * Initialize the pane and present it to the user.
 */
public void postInitialize();
/**
 * This method refresh the panel. It calls subwindow, bound classes who overrides this method to perform actions in an object.
 */
public void refresh();
/**
 * Call rollBack on the bound context.
 */
public void rollBack();
/**
 * Sets the context attached to the panel.
 * @param aContext com.ibm.dse.base.Context
 */
public void setContext(Context aContext);
/**
 * setContextName
 * @param name java.lang.String
 * @param isContextObject boolean
 */
void setContextName(String name,boolean isContextObject);
/**
 * sets the Name of the Panel
 */
void setName(String name); 
/**
 * setOperation
 * @param anOperation com.ibm.dse.base.Operation
 */
public void setOperation(Operation anOperation);
/**
 * setOperationName
 * @param name java.lang.String
 * @param isOperationObject boolean
 */
public void setOperationName(String name, boolean isOperationObject);
/**
 * Bound classes can override this method to take in account obj and location.
 * @param location java.lang.String
 * @param anObject java.lang.Object
 * @exception com.ibm.dse.base.DSEInvalidArgumentException An exception occurred.
 * @exception com.ibm.dse.base.DSEObjectNotFoundException An exception occurred.
 */
public void setValueAt(String location, Object anObject)throws DSEInvalidArgumentException, DSEObjectNotFoundException;
/**
 * Sets the title that appears on the title bar to titleString.
 * @param titleString java.lang.String
 * @see com.ibm.dse.gui.DSEPanel
 */
public void setViewName(String titleString);
/**
 * tryRunOperation
 */
public void tryRunOperation();
/**
 * Calls unchain Method.
 * @exception com.ibm.dse.base.DSEInvalidRequestException If not bound to any context.
 * @exception com.ibm.dse.base.DSEObjectNotFoundException Thrown by add method of the coordination holder.
 */
public void unchain() throws DSEInvalidRequestException, DSEObjectNotFoundException;
}
