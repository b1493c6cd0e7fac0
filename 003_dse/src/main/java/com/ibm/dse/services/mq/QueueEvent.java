/*
 * Event object handed to QueueListener callbacks, carrying only its source.
 */
package com.ibm.dse.services.mq;

import java.util.EventObject;

public class QueueEvent extends EventObject
{

	public QueueEvent(Object source)
	{
		super(source);
	}
}
