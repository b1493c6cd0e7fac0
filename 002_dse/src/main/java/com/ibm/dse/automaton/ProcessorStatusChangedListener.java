package com.ibm.dse.automaton;

import java.util.EventListener;

/**
 * An event listener.  Simple interface extending the java.util.
 * EventListener.
 */
public interface ProcessorStatusChangedListener extends EventListener 
{
	 final static int	UNUSED = 0;

	  /**
	  * Processing to occur upon any normal change of status.
	  * @param ev The event object.
	  */
	 public void handleProcessorStatusChangedEvent(
		  ProcessorStatusChangedEvent ev);

	  /**
	  * Processing to occur upon processor termination.
	  * @param ev The event object.
	  */
	 public void handleProcessorTerminatedEvent(ProcessorTerminatedEvent ev);

}
