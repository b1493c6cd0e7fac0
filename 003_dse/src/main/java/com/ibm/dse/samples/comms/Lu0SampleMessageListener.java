/*
 * Callback for announcing host replies, implemented by the applet and by the multicaster.
 */
package com.ibm.dse.samples.comms;

import java.util.EventListener;

public interface Lu0SampleMessageListener extends EventListener
{
	void message(Lu0SampleMessageEvent e);
}
