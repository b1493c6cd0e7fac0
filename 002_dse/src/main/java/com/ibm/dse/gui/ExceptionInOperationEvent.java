package com.ibm.dse.gui;

import java.util.EventObject;

public class ExceptionInOperationEvent extends EventObject {
         /**
	         *  Event class for the ExceptionInOperation event
	         */

	private  static final String COPYRIGHT = "(c) Copyright Sample Vendor Ltd. 1998, 1999. ";

		/**
		 * Package-private with no getter. The one-argument constructor leaves it null.
		 */
		Exception exception;
/**
 *  Dont use this method, it exists for infrastructure reasons only.
 */
private static void unusedMethod() {}
/**
 *  ExceptionInOperationEvent constructor comment.
 *  @param source java.lang.Object
 */
public ExceptionInOperationEvent(Object source) {
	// EventObject rejects a null source.
	super(source);
}
/**
 *  ExceptionInOperationEvent constructor comment.
 *  @param source java.lang.Object
 */
public ExceptionInOperationEvent(Object source, Exception exception) {
	super(source);
	this.exception = exception;
}
}
