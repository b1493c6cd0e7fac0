/*
 * Runs a named thread that calls receiveFromDeadLetterQueue on an MQConnection over and over. It
 * stops only when a call throws, and then the exception is printed.
 */
package com.ibm.dse.services.mq;

import com.ibm.dse.base.Trace;

public class MqDeadLetterQueueThread extends Thread
{

	private MQConnection connection = null;

	public MqDeadLetterQueueThread()
	{
		super();
	}

	public MqDeadLetterQueueThread(Runnable target)
	{
		super(target);
	}

	public MqDeadLetterQueueThread(Runnable target, String name)
	{
		super(target, name);
	}

	/**
	 * Only this constructor sets the connection, and it names the thread with the given driver
	 * name.
	 */
	public MqDeadLetterQueueThread(MQConnection aConnection, String drivername)
	{
		super(drivername);
		connection = aConnection;
	}

	public MqDeadLetterQueueThread(String name)
	{
		super(name);
	}

	public MqDeadLetterQueueThread(ThreadGroup group, Runnable target)
	{
		super(group, target);
	}

	public MqDeadLetterQueueThread(ThreadGroup group, Runnable target, String name)
	{
		super(group, target, name);
	}

	public MqDeadLetterQueueThread(ThreadGroup group, String name)
	{
		super(group, name);
	}

	public void run()
	{
		Trace.trace(64, getName(), "Information - run (listenThread)");
		try
		{
			// The loop has no exit condition: it stops only when receiveFromDeadLetterQueue
			// throws, and the catch below then ends run.
			while (true)
			{
				connection.receiveFromDeadLetterQueue();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.err.println("listenThread exception: " + e);
			System.out.println("final del run");
		}
	}

}
