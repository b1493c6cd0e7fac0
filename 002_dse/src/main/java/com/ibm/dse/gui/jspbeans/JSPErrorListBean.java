package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.cs.html.JspContextServices;
import com.ibm.dse.gui.jsputil.OPTION;
import com.ibm.dse.gui.jsputil.SELECT;
import com.ibm.dse.gui.jsputil.TABLE;
import com.ibm.dse.gui.jsputil.TD;
import com.ibm.dse.gui.jsputil.TR;

import java.util.Vector;

/**
 * <p>
 * JSP wrapper bean to display a list of errors.
 * <br>
 * This bean class registers errors from other beans and
 * shows them in a SELECT list box.
 *
 */
public class JSPErrorListBean extends JSPAbstractComponent implements JSPErrorComponent {

/**
 * This is the component list, should not include containers.
 */
private Vector _componentList = new Vector();

/**
 * This is the container list, should not include components.
 */
private Vector _containerList = new Vector();

/**
 * JSPErrorListBean default constructor.
 * 
 */
public JSPErrorListBean() {
	super();
	_properties.put("multipleSelection", "no");
	_properties.put("valueInputSize", "");
	_properties.put("showInterfaceContextError", "no");
	_properties.put("showValidationComponentError", "yes");
	_properties.put("showCrossValidationErrorList", "yes");
}

/**
 * JSPErrorListBean constructor.
 * 
 * @param aContextServices       the handler context services
 */
public JSPErrorListBean(JspContextServices aContextServices) {
	this();
	setInterface(aContextServices);
}

/**
 * Add the component to the error list so that its errors will be
 * shown in this component's settings.
 * 
 * @param aComponent 	the component
 */
public void addComponentToErrorList(JSPAbstractComponent aComponent) {
	if (getComponentList() == null) {
		_componentList = new Vector();
	}
	if (getComponentList().indexOf(aComponent) < 0) {
		getComponentList().addElement(aComponent);
	}	
}

/**
 * Add the container to the error list so that its components errors will be
 * shown in this component settings.
 * 
 * @param aContainer 	the container
 */
public void addContainerToErrorList(JSPAbstractContainer aContainer) {
	if (getContainerList() == null) {
		_componentList = new Vector();
	}
	if (getContainerList().indexOf(aContainer) < 0) {
		getContainerList().addElement(aContainer);
	}	
}

/**
 * Add cross validation error components to the existing list of components.
 *
 * @param aValueList	The list of components sent so far
 * @return java.lang.String 
 */
private String addCrosValidationErrorList (String aValueList) {
	String[] errorList;
	int index;
	boolean showCrossValidation = (getProperty("showCrossValidationErrorList") != null && !((String)getProperty("showCrossValidationErrorList")).equals("no"));

	if (showCrossValidation) {
		//Get the cross validation error list
		errorList = getInterface().getCrossValidationErrorList();
		if (errorList != null) {
			//Loop thru the error list 
			for (index = 0; index < errorList.length; index++) {
				aValueList += new OPTION("{value=error_message,selected=no}").wrap(errorList[index]);
			}			
		}
	}
	
	return aValueList;
}

/**
 * Add the components that have their own interface errors attribute.
 *
 * @param aValueList	The list of components sent so far
 * @return java.lang.String 
 */
private String addErrorListComponents (String aValueList) {
	JSPAbstractComponent thisComponent;
	String[] errorList;
	int indexComp, index;

	boolean showInterfaceContextError = (getProperty("showInterfaceContextError") != null && !((String)getProperty("showInterfaceContextError")).equals("no"));
	boolean showValidationComponentError = (getProperty("showValidationComponentError") != null && !((String)getProperty("showValidationComponentError")).equals("no"));
	
	for (indexComp = 0; indexComp < getComponentList().size(); indexComp++) {
		thisComponent = (JSPAbstractComponent) getComponentList().elementAt(indexComp);
		if (showInterfaceContextError) {
			for (index = 0; index < thisComponent.getErrorList().size(); index++) {
				aValueList += new OPTION("{value=error_message,selected=no}").wrap(thisComponent.getErrorList().elementAt(index).toString());
			}
		}		

		if (showValidationComponentError) {
			//Get the validation component error list in validatable handler
			try {
				errorList = getInterface().getFieldValidationErrorList(thisComponent.getDataName());
				//Loop thru the error list to check actual error for the current component
				for (index = 0; index < errorList.length; index++) {
					aValueList += new OPTION("{value=error_message,selected=no}").wrap(errorList[index]);
				}
			} catch (Throwable e) {
				//Any failure getting the field validation error list is ignored
			}
		}		
			
	}
	
	return aValueList;
}

/**
 * Add the containers that have their own interface errors attribute.
 *
 * @param aValueList	The list of components sent so far
 * @return java.lang.String 
 */
private String addErrorListContainers (String aValueList) {
	JSPAbstractContainer thisContainer;
	JSPAbstractComponent thisComponent;
	String[] errorList;
	int indexContainer, indexComp, index;

	boolean showInterfaceContextError = (getProperty("showInterfaceContextError") != null && !((String)getProperty("showInterfaceContextError")).equals("no"));
	boolean showValidationComponentError = (getProperty("showValidationComponentError") != null && !((String)getProperty("showValidationComponentError")).equals("no"));
	
	for (indexContainer = 0; indexContainer < getContainerList().size(); indexContainer++) {
		thisContainer = (JSPAbstractContainer) getContainerList().elementAt(indexContainer);
		
		for (indexComp = 0; indexComp < thisContainer.getComponents().size(); indexComp++) {
			thisComponent = (JSPAbstractComponent) thisContainer.getComponents().elementAt(indexComp);
			
			if (showInterfaceContextError) {
				for (index = 0; index < thisComponent.getErrorList().size(); index++) {
					aValueList += new OPTION("{value=error_message,selected=no}").wrap(thisComponent.getErrorList().elementAt(index).toString());
				}
			}		

			if (showValidationComponentError) {
				//Get the validation component error list in validatable handler
				try {
					errorList = getInterface().getFieldValidationErrorList(thisComponent.getDataName());
					//Loop thru the error list to check actual error for the current component
					for (index = 0; index < errorList.length; index++) {
						aValueList += new OPTION("{value=error_message,selected=no}").wrap(errorList[index]);
					}
				} catch (Throwable e) {
					//Any failure getting the field validation error list is ignored
				}
			}		
					
		}
	}
	
	return aValueList;		
}

/**
 * Add the interface attribute errors to the existing value sent so far.
 *
 * @param aValueList	The list of values sent so far
 * @return java.lang.String 
 */
private String addErrorListInterface (String aValueList) {
	int index;
	
	if (getProperty("showInterfaceContextError") != null && !((String)getProperty("showInterfaceContextError")).equals("no")) {
		for (index = 0; index < getInterface().getJspFormatErrorList().length; index++) {
			aValueList += new OPTION("{value=error_message,selected=no}").wrap(getInterface().getJspFormatErrorList()[index]);
		}
	}

	return aValueList;		
}

/**
 * This is the component list, should not include containers.
 * 
 * @return Vector
 */
protected Vector getComponentList() {
	return _componentList;
}

/**
 * This is the container list, should not include components.
 * 
 * @return Vector
 */
protected Vector getContainerList() {
	return _containerList;
}

/**
 * Create the HTML representation of the component.
 * 
 * @return java.lang.String  The HTML text to show the component
 */
public String toHTMLString() {
	String value = new String("");

	try {
		value = addCrosValidationErrorList(value);

		value = addErrorListInterface(value);

		//Add all the components error list
		value = addErrorListComponents(value);

		//Add all the error list from components in the containers
		value = addErrorListContainers(value);
		
	} catch (ClassCastException e) {
		putError(e.getMessage() + " in " + this.getClass().getName());
	}
	
	if (value.length() == 0) {
		return value;
	}
	else {
		String selectStr = new SELECT("{name=" + getProperty("name") + ",size=" + getProperty("valueInputSize") + ",multiple=" + getProperty("multipleSelection") + "}").wrap(value);

		return new TABLE("{border=0,cellspacing=0,align=" + getProperty("cellAlignment") + ",bgcolor=" + getProperty("cellBackground") + "}").wrap(new TR().wrap(new TD("{align=center}").wrap(selectStr)));
	}
}
}
