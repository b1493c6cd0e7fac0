package com.ibm.dse.appl.ej.client;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Multicaster of the EJSummaryPanelListener events: it forwards each event to both of
 * the listeners it joins.
 */
public class EJSummaryPanelListenerEventMulticaster extends java.awt.AWTEventMulticaster implements EJSummaryPanelListener {
	/**
	 * Joins two listeners.
	 */
	protected EJSummaryPanelListenerEventMulticaster(EventListener a, EventListener b) {
		super(a, b);
	}

	/**
	 * Adds a listener to a listener chain.
	 * @return the chain with the listener added
	 */
	public static EJSummaryPanelListener add(EJSummaryPanelListener a, EJSummaryPanelListener b) {
		return (EJSummaryPanelListener) addInternal(a, b);
	}

	/**
	 * Joins two listeners, either of which may be null.
	 */
	protected static EventListener addInternal(EventListener a, EventListener b) {
		if (a == null)
			return b;
		if (b == null)
			return a;
		return new EJSummaryPanelListenerEventMulticaster(a, b);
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
	public static EJSummaryPanelListener remove(EJSummaryPanelListener l, EJSummaryPanelListener oldl) {
		return (EJSummaryPanelListener) removeInternal(l, oldl);
	}

	/**
	 * Forwards the event to both listeners.
	 */
	public void closeButtonAction_actionPerformed(EventObject newEvent) {
		((EJSummaryPanelListener) a).closeButtonAction_actionPerformed(newEvent);
		((EJSummaryPanelListener) b).closeButtonAction_actionPerformed(newEvent);
	}

	/**
	 * Forwards the event to both listeners.
	 */
	public void detailsButtonAction_actionPerformed(EventObject newEvent) {
		((EJSummaryPanelListener) a).detailsButtonAction_actionPerformed(newEvent);
		((EJSummaryPanelListener) b).detailsButtonAction_actionPerformed(newEvent);
	}

	/**
	 * Forwards the event to both listeners.
	 */
	public void queryButtonAction_actionPerformed(EventObject newEvent) {
		((EJSummaryPanelListener) a).queryButtonAction_actionPerformed(newEvent);
		((EJSummaryPanelListener) b).queryButtonAction_actionPerformed(newEvent);
	}

	/**
	 * Forwards the event to both listeners.
	 */
	public void queryComboBoxAction_actionPerformed(EventObject newEvent) {
		((EJSummaryPanelListener) a).queryComboBoxAction_actionPerformed(newEvent);
		((EJSummaryPanelListener) b).queryComboBoxAction_actionPerformed(newEvent);
	}
}
