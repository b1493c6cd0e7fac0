/*
 * Contract for a source that registers ErrorMessageListeners and sends them ErrorMessageEvents.
 */
package com.ibm.dse.gui;

public interface ErrorMessageGenerator 
{
   void addErrorMessageListener(ErrorMessageListener listener);
   void fireHandleErrorMessage(ErrorMessageEvent errorEvt);
   void removeErrorMessageListener(ErrorMessageListener listener);
}
