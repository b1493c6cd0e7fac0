/*
 * Raised with the operation as its source after a host reply has been unformatted.
 */
package com.ibm.dse.samples.comms;

import java.util.EventObject;

public class Lu0SampleMessageEvent extends EventObject
{
public
	Lu0SampleMessageEvent(Object objSource)
{
	super(objSource);
}
}
