package com.ibm.dse.services.wosa;

import java.util.EventListener;

/**
 * Receiver of WOSA command events.
 *
 */
public interface WOSACmdListener extends EventListener
{
	/** Version marker. */
	int versionMarker = 0;

    /**
     * WOSACmdEvent handler.
     * @param event [in] non-null WOSACmdEvent. Represents a command arrival
     *        or completion result.
     */
    abstract void handleCmd(WOSACmdEvent event);
}
