package com.ibm.dse.services.wosa;

import java.util.EventListener;

/**
 * Receiver of WOSA device events. 
 *
 */
public interface WOSADevListener extends EventListener
{
	/** Version marker. */
	int versionMarker = 0;

    /**
     * WOSADevEvent handler. 
     * @param event [in] non-null WOSADevEvent. Represents a device-originated
     *        message.
     */
    abstract void handleDevEvt(WOSADevEvent event);
}
