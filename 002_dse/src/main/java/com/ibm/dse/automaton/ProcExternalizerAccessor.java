package com.ibm.dse.automaton;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.ExternalizerAccessor;
import com.ibm.dse.base.Tag;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * nameSpace: InternalInterfaces
 * <p>
 * This class provides hooks that allow DSE Processors to manage the
 * externalizers they are responsible for.
 * <p>
 * DSE component tags handled by DSEProcessor
 * <ul>
 *  <li> dscd:ProcessingComponentDefinition
 * </ul>
 */
public class ProcExternalizerAccessor extends ExternalizerAccessor
{
	private static final String copyright =
			"Licensed Materials - Property of IBM"
		+	" 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved."
		+ " US Government Users Restricted Rights - Use, duplication or disclosure"
		+ " restricted by GSA ADP Schedule Contract with IBM Corp ";

	static private void unused()
	{
	}

	/**
	 *  Create the ProcessorExternalizer core instance.
	 */
    @Override
	public void createExternalizer() throws IOException
	{
	// Replaces whatever externalizer DSEProcessor held before, so every later
	// DSEProcessor.getExternalizer() call sees this new instance.
	DSEProcessor.setExternalizer(new ProcessorExternalizer());
	}

	/**
	 *  Create the ProcessorExternalizer core instance.
	*/
    @Override
	public void createExternalizer(String reqId, BufferedInputStream aStream) throws IOException
	{
	// The rethrown IOException keeps only the cause's text in its message. Callers see the same
	// exception type whichever constructor failed.
	try {
		DSEProcessor.setExternalizer(new ProcessorExternalizer(reqId, aStream));
		}
	catch (IOException ex){throw new IOException("Processor externalizer could not be created. " + ex);}
	}

	/**
	 *  Create the ProcessorExternalizer core instance.
	*/
    @Override
	public void createExternalizer(String reqId, String aVirtualFolder) throws IOException
	{
	try {
		DSEProcessor.setExternalizer(new ProcessorExternalizer(reqId, aVirtualFolder));
		}
	catch (IOException ex){throw new IOException("Processor externalizer could not be created. " + ex);}
	}
	     
	/**
	 *	Terminate use of this externalizer for the Processor
	 */
    @Override
	public void end()
	{
	// Calling end() before any createExternalizer is a no-op rather than an error.
	if(DSEProcessor.externalizer != null)
		DSEProcessor.externalizer.end();
	}
	
	/**
	 *	Read the input stream of tags and build the complete DSE object structure
	 * with all the references.
	 */
    @Override
	public void linkReferences() throws IOException,DSEObjectNotFoundException 
	{
	// The top-level tags read from the stream are wrapped in one composed root tag. That root is
	// passed below as both the root and the current tag.
	Tag declarationTags=new Tag();
	declarationTags.setSubTags(DSEProcessor.getExternalizer().getTagInputStream().getTags());
	declarationTags.setIsAComposedTag(true);
	// This cast holds only while the installed externalizer is a ProcessorExternalizer, as the
	// createExternalizer methods above install.
	ProcessorExternalizer procExt=(ProcessorExternalizer)DSEProcessor.getExternalizer();
	procExt.linkReferences(declarationTags, declarationTags, 0, DSEProcessor.getExternalizer().getTagInputStream());
	}

	/**
	 *	Returns the externalizer this accessor creates.
	 */
    @Override
	public com.ibm.dse.base.Externalizer getExternalizer() throws IOException
	{
	return DSEProcessor.getExternalizer();
	}
}
