package com.ibm.dse.appl.ej.client;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.SimpleBeanInfo;

/**
 * The BeanInfo for the EJDetailPanel: its events go to EJDetailPanelListeners.
 */
public class EJDetailPanelBeanInfo extends SimpleBeanInfo {
	/**
	 * Gets the bean's BeanDescriptor.
	 * @return java.beans.BeanDescriptor
	 */
	public BeanDescriptor getBeanDescriptor() {
		return new BeanDescriptor(EJDetailPanel.class);
	}

	/**
	 * Gets the bean's event set: the actions of its Summary, Close and Help buttons.
	 * @return java.beans.EventSetDescriptor[], or null to let the Introspector find them
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			return new EventSetDescriptor[] {
				new EventSetDescriptor(EJDetailPanel.class, "EJDetailPanel", EJDetailPanelListener.class,
					new String[] { "detailsCloseButtonAction_actionPerformed", "detailsHelpButtonAction_actionPerformed", "summaryButtonAction_actionPerformed" },
					"addEJDetailPanelListener", "removeEJDetailPanelListener")};
		} catch (IntrospectionException e) {
			return null;
		}
	}
}
