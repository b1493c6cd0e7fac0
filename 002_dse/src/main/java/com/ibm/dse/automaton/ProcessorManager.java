package com.ibm.dse.automaton;

import com.ibm.dse.base.DSEHandler;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.IOException;

/**
 * <p>NameSpace: InternalInterfaces
 * <p>
 * This class keeps a registry of Processor instances, keyed by their
 * processor Id, and controls their execution.
 */
public class ProcessorManager extends DSEHandler
{
private static final String copyright =
				"Licensed Materials - Property of IBM"
			+	" 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved."
			+ " US Government Users Restricted Rights - Use, duplication or disclosure"
			+ " restricted by GSA ADP Schedule Contract with IBM Corp ";

    /** The hashtable of processor instances managed by this class
    */ protected Hashtable processorRegistry = new Hashtable();
    /** Variable unique instance
    */ protected static ProcessorManager uniqueInstance;

	static private void unused()
	{
	}

	//##################################################################
	//#	 public INTERFACE
	//##################################################################

	/**
	 * Aborts the processing of a given Processor
	*/	public void abortProcessor(String processorName)  throws DSEProcessorException
	{
	// processorName must be the processor Id used as the registry key in createProcessor. The
	// entry is used without checking that one was found; execute, resume and suspend below do the
	// same.
	Processor ci=(Processor)processorRegistry.get(processorName);
	ci.abort();
	}

	/**
	 * This method attempts to create a processor with all the defined states
	 *	and registers it under its processor Id. If a problem is found a
	 *	DSEProcessorException is thrown.
	 * @param adContents   The string that contains an AD file
	 * @return  The new processor
	 **/	public Processor createProcessor
	(String adContents) throws IOException, DSEInvalidArgumentException, DSEProcessorException
	{
	// prID stays null if the read fails before the Id is known, so the error text then ends in
	// "null".
	String prID=null;
	Processor pr=null;
	try { pr=(Processor)DSEProcessor.getExternalizer().readObject(adContents);
		  prID=pr.getProcessorId();
		  // Processors are keyed by getProcessorId(), not by their name. Every processorName
		  // argument in this class is really this Id.
		  processorRegistry.put(prID, pr);
		}
	catch (Exception ex)
		{
		// Checking doTrace first avoids building a message that embeds the whole AD contents when
		// this trace level is off.
		if (Trace.doTrace("#AUTO",
						256,
						32))
			Trace.trace("#AUTO",
						256,
						32,
						Settings.getTID(),
			"Cannot create Processor: " + adContents+ prID );
		throw new DSEProcessorException("Critical", null, "Cannot create Processor: " + adContents+ prID);
		}
	return pr;
	}

	/**
	 *	Executes the processor.
	 */	public void executeProcessor(String processorName)  throws	DSEInvalidArgumentException, DSEProcessorException
	{
	Processor ci=(Processor)processorRegistry.get(processorName);
	ci.execute();
	}

	/**
	 *	Return the unique ProcessorManager instance
	 *	@return The ProcessorManager
	 */
	public static ProcessorManager getUniqueInstance()
	{
	// Created on first call unless setUniqueInstance already assigned one, for example a subclass.
	if (uniqueInstance==null)
		{
		uniqueInstance=new ProcessorManager();
		}
	return uniqueInstance;
	}

	/**  Remove a processor from the list
	 *  @param processorName
	 */  public void removeProcessor(String processorName)
	{
	// Only the registry entry is dropped; the processor itself is not aborted, terminated or
	// closed here.
	processorRegistry.remove(processorName);
	}

	/**
	 * Resumes the processing of a given Processor
	*/
	public void resumeProcessor(String processorName)
	{
	Processor ci=(Processor)processorRegistry.get(processorName);
	ci.resume();
	}

	/**
	 * Assign the unique ProcessorManager instance (typically assign
	 * a subclass instance of the ProcessorManager).
	 */
	public static void setUniqueInstance(ProcessorManager newDefault)
	{
	// The registry belongs to each instance. Processors registered with the previous instance
	// cannot be reached through the new one.
	uniqueInstance=newDefault;
	}

	/**
	 * Suspends the processing of a given Processor
	*/
	public void suspendProcessor(String processorName)
	{
	Processor ci=(Processor)processorRegistry.get(processorName);
	ci.suspend();
	}

	//##################################################################
	//# end public INTERFACE
	//##################################################################

}
