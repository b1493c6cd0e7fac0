package com.ibm.dse.applsrv.aa;

import com.ibm.dse.base.DSEException;

/**
 * This is a subclass of DSEException for use in Application Development.
 *
 */
public class NestedException extends DSEException {

	/* Exceptions' serialVersionUID */
	private static final long serialVersionUID = 1224463164541339165L;

	/**
	 * The wrapped cause; null unless the two-argument constructor was used.
	 */
	private Throwable exception;

	/** trace
	 * This is a trace facility
	 * use NestedException.trace = true
	 * to cause exceptions to have a stack
	 * trace dumped when created.
	 */
	public static boolean trace = false;

	private static String copyright =
			"Licensed Materials - Property of Example Vendor 5648-D89 (C)" 
			+ " Copyright Example Vendor Inc. 2000 All Rights Reserved."
	 		+ " US Government Users Restricted Rights"
			+ " - Use, duplication or disclosure restricted by"
			+ " GSA ADP Schedule Contract with Example Vendor Inc";
			

  public NestedException() {
    super(null,null,"Exception has occured.");
    // trace is read at construction, so setting it affects only exceptions created afterwards; the
    // dump goes to System.err.
    if(trace == false) return;
    System.err.println("BEGIN EXCEPTION TRACE...");
    printStackTrace();
    System.err.println("...END EXCEPTION TRACE");
  }

  public NestedException(String msg) {
    super(null,null,msg);
    if(trace == false) return;
    System.err.println("BEGIN EXCEPTION TRACE...");
    printStackTrace();
    System.err.println("...END EXCEPTION TRACE");
  }

  public NestedException(String msg, Throwable thrown) {
    super(null,null,msg);
    // Kept only in this class, not passed to super; read it back through exception().
    exception = thrown;
    if(trace == false) return;
    System.err.println("BEGIN EXCEPTION TRACE...");
    printStackTrace();
    System.err.println("...END EXCEPTION TRACE");
  }

  public Throwable exception() {
     return exception;
  }
}
