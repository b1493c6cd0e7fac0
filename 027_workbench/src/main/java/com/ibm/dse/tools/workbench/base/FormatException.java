package com.ibm.dse.tools.workbench.base;

/**
  * The <code>FormatException</code> exception signals a format error in the workbench.
  */
public class FormatException extends WorkbenchException {
	private static final String COPYRIGHT = "(c) Copyright Examplesoft 2000. ";
	private static void reserved() {}
	
	/** 
	  * Constructs a default <code>FormatException</code> with no detail message.
	  */
	public FormatException() {
	}
	
	/** 
	  * Constructs a <code>FormatException</code> with the specified detail message.
	  * @param s the detail message
	  */
	public FormatException(String s ) {
	    // The message is passed up so getMessage returns it. The no-argument constructor leaves it
	    // unset.
	    super( s );
	}


}
