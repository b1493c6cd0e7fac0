/*
 * A minimal event type whose class alone marks it as the event OperationRepliedListener handlers
 * receive.
 */
package com.ibm.dse.base;

///////////////////////////////////////////////////////////////////////////////////
//                                                                               //
// Module:          OperationRepliedEvent.java                                   //
// Description:     OperationReplied Event Class                                 //
//                                                                               //
///////////////////////////////////////////////////////////////////////////////////

public class OperationRepliedEvent extends DSEEventObject {
/**
 * OperationRepliedEvent constructor
 * @param target java.lang.Object
 */
public OperationRepliedEvent(Object target) {
	// Passes the target straight to DSEEventObject; this subclass keeps no state of its own.
	super(target);
}
}
