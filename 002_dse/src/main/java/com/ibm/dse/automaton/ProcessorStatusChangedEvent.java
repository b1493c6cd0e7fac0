package com.ibm.dse.automaton;

import java.util.EventObject;

/**
 * An event being raised to the User Interface from the Processor.
 * @see java.util.EventObject
 */
public class ProcessorStatusChangedEvent extends EventObject 
{
	private static final String copyright =
				"(c) Copyright IBM Corporation 2000. ";

	/**
	 * Stays null when the source-only constructor is used, and getProcessorStatus then returns
	 * null.
	 */
	private String _processorStatus;

	/**
	 * Creates an instance of this class without a status.
	 *
	 * @param source the Object that generated this
	 * event.
	 */
	public ProcessorStatusChangedEvent(Object source) 
	{
		// EventObject throws IllegalArgumentException for a null source.
		super(source);
	}

	/**
	 * Creates an instance of this class.
	 *
	 * @param source the Object that generated this
	 * event.
	 * @param newStatus String The new status assigned to the processor
	 * instance e.g. running, suspended, aborted, terminated etc
	 */
	public ProcessorStatusChangedEvent(Object source, String newStatus) 
	{
		// EventObject throws IllegalArgumentException for a null source, so the status is never
		// set in that case.
		super(source);
		_processorStatus = newStatus;
	}

	static private void unused()
	{
	}

    /**
    * Returns the value of processor Status given at construction.
    * @returns String
    */
	 public String getProcessorStatus() {return _processorStatus;}
	
}
