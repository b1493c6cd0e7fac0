package com.ibm.dse.wosabean;

import java.util.EventListener;

/**
 * Single-method listener, so command results can be chained through WOSACmdEventMulticaster. Each
 * registered listener receives the event, and the requestID ties it to its request.
 */
public interface WOSACmdListener
    extends EventListener
{
/**
*<code><pre>
 *INTERFACE
 *    WOSACmdListener
 *DESCRIPTION
 *    This interface provides a method to handle commands.
 *END DESCRIPTION
 *</pre></code>
 */

  static final int reserved = 0;

/**
*<code><pre>
 *METHOD
 *    handleCmd
 *DESCRIPTION
 * This event is issued by the service provider when handling a 
 * command request and passed to the WOSA/XFS Manager to be relayed back to the client.
 * The <code>WOSACmdEvent.requestID</code> is a unique client designated identifier 
 * used to match the request and the delivered event.

 *INPUT
 * WOSACmdEvent evt = WOSACmdEvent containing a requestID and
 *                    the reply status
 *OUTPUT
 * None.
 *TYPE
 * Void
 *END DESCRIPTION
 *</pre></code>
 */
  public void handleCmd (WOSACmdEvent evt);
}
