/*
 * Defines the event passed to DataChangedListener.handleDataChanged; it carries only the source
 * object that raised the change.
 */
package com.ibm.dse.gui;

import java.util.EventObject;

public class DataChangedEvent extends EventObject {
	private static final String COPYRIGHT = "(c) Copyright Example Corporation 1998, 1999. ";
/**
 * DataChangedEvent constructor comment.
 * @param source java.lang.Object
 */
public DataChangedEvent(Object source) {
	super(source);
}

private static void marker() {
}

}
