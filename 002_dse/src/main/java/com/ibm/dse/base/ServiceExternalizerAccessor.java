package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.IOException;

public class ServiceExternalizerAccessor
	extends ExternalizerAccessor
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	public ServiceExternalizerAccessor()
	{
		super();
	}
	private static void markerInit()
	{
	}
	/**
	 * Sets a new empty service externalizer.
	 */
	public void createExternalizer() throws IOException
	{
		// Replaces any externalizer already installed for services without ending it.
		Service.setExternalizer(
			new ServiceExternalizer());
	}
	/**
	 * Sets a new service externalizer reading from the given stream.
	 */
	public void createExternalizer(
		String name,
		BufferedInputStream bi)
		throws IOException
	{
		try
		{
			Service.setExternalizer(
				new ServiceExternalizer(
					name,
					bi));
		}
		catch (IOException e)
		{
			// Only the original message text is kept; the cause itself is not attached.
			throw new IOException(
				"Service externalizer could not be created. " + e);
		}

	}
	/**
	 * Sets a new service externalizer for the given directory or URL.
	 */
	public void createExternalizer(
		String name,
		String dirOrUrl)
		throws IOException
	{

		try
		{
			Service.setExternalizer(
				new ServiceExternalizer(
					name,
					dirOrUrl));
		}
		catch (IOException e)
		{
			throw new IOException(
				"Service externalizer could not be created. " + e);
		}

	}
	/**
	 * Ends the externalizer object, if any.
	 */
	public void end()
	{
		// Does nothing when none is installed; otherwise the installed externalizer's end is
		// called, which for a ServiceExternalizer clears the shared field.
		if (Service.externalizer
			!= null
			)
		{
			Service.externalizer.end();
		}
	}
	/**
	 * Left empty: no links are resolved for services.
	 */
	public void linkReferences() throws IOException,
		com
			.ibm
			.dse
			.base
			.DSEObjectNotFoundException
	{
		// nothing to link for services
	}
/**
 * Returns the externalizer this accessor creates.
 */
public Externalizer getExternalizer() {
	return Service.getExternalizer();
}
}
