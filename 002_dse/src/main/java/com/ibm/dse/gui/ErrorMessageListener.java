package com.ibm.dse.gui;

import java.util.EventListener;

/**
 *  Listener notified of error message events.
 */

public interface ErrorMessageListener extends EventListener {
   /**
    * Receives each event; it holds either one message or a list.
    */
   public void handleErrorMessage(ErrorMessageEvent errorEvt);
}
