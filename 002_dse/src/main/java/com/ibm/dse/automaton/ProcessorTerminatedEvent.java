package com.ibm.dse.automaton;

import java.util.EventObject;

/**
 * An event being raised to the User Interface from the Processor when
 * it finally terminates.
 * @see java.util.EventObject
 */
public class ProcessorTerminatedEvent extends EventObject
{
	private static final String copyright =
					"(c) Copyright IBM Corporation 2000. ";

	/**
	 * Creates an instance of this class.
	 *
	 * @param source the Object that generated this
	 * event.
	 */
	public ProcessorTerminatedEvent(Object source)
	{
		// EventObject throws IllegalArgumentException for a null source.
		super(source);
	}

	static private void unused()
	{
	}
}
