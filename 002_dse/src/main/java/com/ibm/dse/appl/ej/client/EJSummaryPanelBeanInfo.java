package com.ibm.dse.appl.ej.client;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.SimpleBeanInfo;

/**
 * The BeanInfo for the EJSummaryPanel: its events go to EJSummaryPanelListeners.
 */
public class EJSummaryPanelBeanInfo extends SimpleBeanInfo {
	/**
	 * Gets the bean's BeanDescriptor.
	 * @return java.beans.BeanDescriptor
	 */
	public BeanDescriptor getBeanDescriptor() {
		return new BeanDescriptor(EJSummaryPanel.class);
	}

	/**
	 * Gets the bean's event set: the actions of its Query, Details and Close buttons and of its query choice.
	 * @return java.beans.EventSetDescriptor[], or null to let the Introspector find them
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			return new EventSetDescriptor[] {
				new EventSetDescriptor(EJSummaryPanel.class, "EJSummaryPanel", EJSummaryPanelListener.class,
					new String[] { "closeButtonAction_actionPerformed", "detailsButtonAction_actionPerformed", "queryButtonAction_actionPerformed", "queryComboBoxAction_actionPerformed" },
					"addEJSummaryPanelListener", "removeEJSummaryPanelListener")};
		} catch (IntrospectionException e) {
			return null;
		}
	}
}
