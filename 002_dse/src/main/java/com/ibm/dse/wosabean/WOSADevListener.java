package com.ibm.dse.wosabean;

import java.util.EventListener;

/**
 * Kept separate from WOSACmdListener, so device events and command results use separate listener
 * types. Chain several with WOSADevEventMulticaster.
 */
public interface WOSADevListener
    extends EventListener
{
/**
*<code><pre>
 *INTERFACE
 *    WOSADevListener
 *DESCRIPTION
 *    This interface provides a method to react to events besides a WOSA Command.
 *    To process commands, <code>WOSACmdListener</code> is a better choice.
 *END DESCRIPTION
 *</pre></code>
 */

  static final int reserved = 0;

/**
*<code><pre>
 *METHOD
 *    handleDevEvt
 *DESCRIPTION
 * This event is issued to all registered Form Device listeners.
 * The contents of the event are defined in the
 * <code>WOSAMessageReply</code> member.
 *
 *INPUT
 *  evt WOSADevEvent with corresponding category and data.
 *OUTPUT
 * None.
 *TYPE
 * Void
 *END DESCRIPTION
 *</pre></code>
 */
  public void handleDevEvt (WOSADevEvent evt);
}
