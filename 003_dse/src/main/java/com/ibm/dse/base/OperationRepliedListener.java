package com.ibm.dse.base;

import java.util.EventListener;

///////////////////////////////////////////////////////////////////////////////////
//                                                                               //
// Module:          OperationRepliedListener.java                                //
// Description:     OperationReplied listener interface                          //
//                                                                               //
///////////////////////////////////////////////////////////////////////////////////

public interface OperationRepliedListener extends EventListener {
/**
 * abstract method that process the event
 * @param e com.ibm.dse.base.OperationRepliedEvent
 */
void handleOperationRepliedEvent(OperationRepliedEvent e);
}
