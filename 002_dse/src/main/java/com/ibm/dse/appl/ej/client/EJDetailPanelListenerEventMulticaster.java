package com.ibm.dse.appl.ej.client;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Multicaster of the EJDetailPanelListener events: it forwards each event to both of
 * the listeners it joins.
 */
public class EJDetailPanelListenerEventMulticaster extends java.awt.AWTEventMulticaster implements EJDetailPanelListener {
	/**
	 * Joins two listeners.
	 */
	protected EJDetailPanelListenerEventMulticaster(EventListener a, EventListener b) {
		super(a, b);
	}

	/**
	 * Adds a listener to a listener chain.
	 * @return the chain with the listener added
	 */
	public static EJDetailPanelListener add(EJDetailPanelListener a, EJDetailPanelListener b) {
		return (EJDetailPanelListener) addInternal(a, b);
	}

	/**
	 * Joins two listeners, either of which may be null.
	 */
	protected static EventListener addInternal(EventListener a, EventListener b) {
		if (a == null)
			return b;
		if (b == null)
			return a;
		return new EJDetailPanelListenerEventMulticaster(a, b);
	}

	/**
	 * Removes a listener from this chain.
	 * @return the chain without the listener
	 */
	protected EventListener remove(EventListener oldl) {
		if (oldl == a)
			return b;
		if (oldl == b)
			return a;
		EventListener a2 = removeInternal(a, oldl);
		EventListener b2 = removeInternal(b, oldl);
		if (a2 == a && b2 == b)
			return this;
		return addInternal(a2, b2);
	}

	/**
	 * Removes a listener from a listener chain.
	 * @return the chain without the listener
	 */
	public static EJDetailPanelListener remove(EJDetailPanelListener l, EJDetailPanelListener oldl) {
		return (EJDetailPanelListener) removeInternal(l, oldl);
	}

	/**
	 * Forwards the event to both listeners.
	 */
	public void detailsCloseButtonAction_actionPerformed(EventObject newEvent) {
		((EJDetailPanelListener) a).detailsCloseButtonAction_actionPerformed(newEvent);
		((EJDetailPanelListener) b).detailsCloseButtonAction_actionPerformed(newEvent);
	}

	/**
	 * Forwards the event to both listeners.
	 */
	public void detailsHelpButtonAction_actionPerformed(EventObject newEvent) {
		((EJDetailPanelListener) a).detailsHelpButtonAction_actionPerformed(newEvent);
		((EJDetailPanelListener) b).detailsHelpButtonAction_actionPerformed(newEvent);
	}

	/**
	 * Forwards the event to both listeners.
	 */
	public void summaryButtonAction_actionPerformed(EventObject newEvent) {
		((EJDetailPanelListener) a).summaryButtonAction_actionPerformed(newEvent);
		((EJDetailPanelListener) b).summaryButtonAction_actionPerformed(newEvent);
	}
}
