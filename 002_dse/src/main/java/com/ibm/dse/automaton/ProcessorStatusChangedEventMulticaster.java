package com.ibm.dse.automaton;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

/**
 * This is the class that handles event multicasting to listeners
 * from the Processor instance.
 */
public class ProcessorStatusChangedEventMulticaster
		extends AWTEventMulticaster
		implements ProcessorStatusChangedListener {
	private static final String copyright =
				"(c) Copyright IBM Corporation 2000. ";

  /**
   * Class constructor.
   * @param a ProcessorStatusChangedListener
   * @param b ProcessorStatusChangedListener
   */
  protected ProcessorStatusChangedEventMulticaster(
      ProcessorStatusChangedListener a,
      ProcessorStatusChangedListener b) {
    super(a, b);
  }

  /**
   * Removes a listener from this multicaster, rebuilding the chain
   * with ProcessorStatusChangedEventMulticaster instances.
   * @param oldl EventListener to remove.
   * @return EventListener
   */
  protected EventListener remove(EventListener oldl) {
    if (oldl == a) {
      return b;
    }
    if (oldl == b) {
      return a;
    }
    EventListener a2 = removeInternal(a, oldl);
    EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b) {
      return this;
    }
    return add((ProcessorStatusChangedListener) a2,
        (ProcessorStatusChangedListener) b2);
  }

  static private void unused() {
  }

  /**
   * The core functionality of the class, transmitting a PSCE's
	* processor status to both listeners.
   * @param event ProcessorStatusChangedEvent
   */
  public void handleProcessorStatusChangedEvent(
      ProcessorStatusChangedEvent event) {
    ((ProcessorStatusChangedListener) a)
				.handleProcessorStatusChangedEvent(event);
    ((ProcessorStatusChangedListener) b)
				.handleProcessorStatusChangedEvent(event);
  }

  /**
   * The core functionality of the class, transmitting a PTE to
	* both listeners.
   * @param event ProcessorTerminatedEvent
   */
  public void handleProcessorTerminatedEvent(ProcessorTerminatedEvent event) {
    ((ProcessorStatusChangedListener) a).handleProcessorTerminatedEvent(event);
    ((ProcessorStatusChangedListener) b).handleProcessorTerminatedEvent(event);
  }

  /**
   * A static operator to add two listeners to the model listening
	* cycle.
   * @param a ProcessorStatusChangedListener 1.
   * @param b ProcessorStatusChangedListener 2.
   * @return ProcessorStatusChangedListener
   */
  public static ProcessorStatusChangedListener add(
      ProcessorStatusChangedListener a,
      ProcessorStatusChangedListener b) {
    // A null side returns the other listener unchanged. A chain is wrapped only when two real
    // listeners exist, and adding to an empty chain yields the listener itself.
    if (a == null) {
      return b;
    }
    if (b == null) {
      return a;
    }
    // Each add nests the existing chain as a and the new listener as b. Dispatch calls a before b,
    // so listeners are notified in the order they were added.
    return new ProcessorStatusChangedEventMulticaster(a, b);
  }

  /**
   * A static operator to remove listener b from the listener chain a.
   * @param a ProcessorStatusChangedListener chain.
   * @param b ProcessorStatusChangedListener to remove.
   * @return ProcessorStatusChangedListener
   */
  public static ProcessorStatusChangedListener remove(
      ProcessorStatusChangedListener a,
      ProcessorStatusChangedListener b) {
    // Following AWTEventMulticaster.removeInternal, removing from a null chain, or removing the
    // whole chain itself, returns null.
    return (ProcessorStatusChangedListener) removeInternal(a, b);
  }
}
