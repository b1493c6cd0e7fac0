/*
 * Callback for BID events; BIDReceivedEventMulticaster can combine several into one reference.
 */
package com.ibm.dse.services.comms;

import java.util.EventListener;

public interface BIDReceivedListener extends EventListener
{
  static final int a_5530N400_ = 0;

  public void BIDReceived(BIDReceivedEvent event);
}
