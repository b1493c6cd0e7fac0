/*
 * Runs a watchdog loop. While sendReceiveAlive is true, it waits on a Semaphore for the timeout,
 * and each wait that times out frees the stored session on the connection. The connection,
 * timeout, session and sendReceiveAlive fields are package fields with no setters here, so they
 * must be set before start. Clearing sendReceiveAlive ends the loop after the current wait.
 */
package com.ibm.dse.services.otma;

import com.ibm.dse.base.Semaphore;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

public class OTMAThread
	extends Thread
{
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";
	public static final String COMPID = "#OTMA";

	boolean sendReceiveAlive;
	/**
	 * Only the Semaphore constructor sets this field; with any other constructor it stays null.
	 */
	private Semaphore timeSemaphore = null;
	OTMAConnection connection;
	long timeout;
	byte[] session;

	public OTMAThread()
	{
		super();
	}

	public OTMAThread(Runnable target)
	{
		super(target);
	}

	public OTMAThread(String name)
	{
		super(name);
	}

	public OTMAThread(ThreadGroup group, Runnable target)
	{
		super(group, target);
	}

	public OTMAThread(Runnable target, String name)
	{
		super(target, name);
	}

	public OTMAThread(Semaphore semaphore)
	{
		super();
		timeSemaphore = semaphore;
	}

	public OTMAThread(ThreadGroup group, String name)
	{
		super(group, name);
	}

	public OTMAThread(ThreadGroup group, Runnable target, String name)
	{
		super(group, target, name);
	}
	private static void markVersion()
	{
	}

	public void run()
	{

		if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(
				COMPID,
				256,
				2,
				Settings.getTID(),
				"Start OTMAThread run ");

		try
		{
			while (sendReceiveAlive)
			{
				// A wait that ends without a timeout leaves the session untouched and the loop
				// waits again.
				timeSemaphore.waitOn(timeout);
				if (timeSemaphore.hasTimedOut())
				{
					if (Trace.doTrace(COMPID, 256, 2))
						Trace.trace(
							COMPID,
							256,
							2,
							Settings.getTID(),
							"Timeout produced in sendReceive ");

					// After freeing the session the loop goes on, so each later timeout frees the
					// same session again.
					connection.freeSession(session);

				} //if timeout

			} //while

		} catch (Exception ex)
		{
			// Any exception ends the loop; it is traced, and the finish trace below still runs.
			if (Trace.doTrace(COMPID, 512, 8))
				Trace.trace(
					COMPID,
					512,
					8,
					Settings.getTID(),
					"OTMAThread exception: " + ex);
		}

		if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(
				COMPID,
				256,
				2,
				Settings.getTID(),
				"OTMAThread finished");

	} //run
}
