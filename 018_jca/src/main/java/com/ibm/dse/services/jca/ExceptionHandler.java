/*
 * Turns a failure into a readable message and reports it. The error code picks a catalog message
 * and how many descriptor values fill it. The result and the exception then go to the component
 * trace when tracing is on at that level, or to standard output otherwise.
 */
package com.ibm.dse.services.jca;

import com.ibm.dse.base.Trace;
import com.ibm.dse.services.jca.resource.JCAServiceMessageCatalog;

/**
 * ExceptionHandler.	
 */
public class ExceptionHandler {
private static final String COPYRIGHT =
	"Licensed Materials - Property of Examplesoft "
		+ "Restricted Materials of Examplesoft 5648-D89 "
		+ "(C) Copyright Examplesoft 2003 All Rights Reserved. US Government Users "
		+ "Restricted Rights - Use, duplication or disclosure restricted by "
		+ "GSA ADP Schedule Contract with Examplesoft ";

  /**
   * errorCode must be non-null, since every branch calls equals on it; a code outside the three
   * groups leaves error null, so "null" is what gets traced or printed.
   */
  public static void handleException(Exception ex, String errorCode, String [] errorMessageDescriptors) {

    String error = null;
    // Messages for this group take no argument, so the descriptors are not read here.
    if (errorCode.equals("JCASRVERR0014F")|| 
        errorCode.equals("JCASRVERR0015F")||
	errorCode.equals("JCASRVERR0018F") ||
	errorCode.equals("JCASRVERR0019F")||
	errorCode.equals("JCASRVERR0022F") ||
	errorCode.equals("JCASRVERR0023F") ||
	errorCode.equals("JCASRVERR0025F") ||
	errorCode.equals("JCASRVERR0026F") ||
	errorCode.equals("JCASRVERR0027F") ||
	errorCode.equals("JCASRVERR0028F") ||
	errorCode.equals("JCASRVERR0029F") ||
	errorCode.equals("JCASRVERR0030F") ||
	errorCode.equals("JCASRVERR0031F") ||
	errorCode.equals("JCASRVERR0032F") ||
	errorCode.equals("JCASRVERR0033F") ||
	errorCode.equals("JCASRVERR0035F") ||
	errorCode.equals("JCASRVERR0036F") ||
	errorCode.equals("JCASRVERR0037F") ||
	errorCode.equals("JCASRVERR0038F") ||
	errorCode.equals("JCASRVERR0039F") ||
	errorCode.equals("JCASRVERR0040F")
	) {
      error=JCAServiceMessageCatalog.formatMessage(errorCode);
    }
    else if (errorCode.equals("JCASRVERR0001F") || 
        errorCode.equals("JCASRVERR0002F")||
	errorCode.equals("JCASRVERR0004F") ||
	errorCode.equals("JCASRVERR0005F")||
	errorCode.equals("JCASRVERR0006F") ||
	errorCode.equals("JCASRVERR0007F") ||
	errorCode.equals("JCASRVERR0008F") ||
	errorCode.equals("JCASRVERR0009F") ||
	errorCode.equals("JCASRVERR0010F") ||
	errorCode.equals("JCASRVERR0011F") ||
	errorCode.equals("JCASRVERR0012F") ||
	errorCode.equals("JCASRVERR0013F") ||
	errorCode.equals("JCASRVERR0016F") ||
	errorCode.equals("JCASRVERR0017F") ||
	errorCode.equals("JCASRVERR0020F") ||
	errorCode.equals("JCASRVERR0021F") ||
	errorCode.equals("JCASRVERR0024F") ||
	errorCode.equals("JCASRVERR0034F") ||
	errorCode.equals("JCASRVERR0041F") ||
	errorCode.equals("JCASRVERR0042F") ||
	errorCode.equals("JCASRVERR0043F")
	) {
      // These messages take one argument, read from index 1, so the array needs at least two
      // entries.
      error=JCAServiceMessageCatalog.formatMessage(errorCode,errorMessageDescriptors[1]);
    }
    else if (errorCode.equals("JCASRVERR0003F")) {
        // JCASRVERR0003F alone takes two arguments, read from indexes 1 and 2.
        error=JCAServiceMessageCatalog.formatMessage(errorCode,errorMessageDescriptors[1],errorMessageDescriptors[2]);
    }

    if(Trace.doTrace(JCAServiceConstants.COMPID, 512, 8)){
    // The trace line is descriptor 0, a colon, then the formatted message; the exception itself is
    // traced on the next call.
    Trace.trace(JCAServiceConstants.COMPID, 512, 8, JCAService.getServiceID(),errorMessageDescriptors[0] + ":" + error);
    Trace.trace(JCAServiceConstants.COMPID, 512, 8, JCAService.getServiceID(),ex);
    }
   else {
    // Without tracing, only the formatted message and ex.getMessage() reach standard output; a
    // null ex throws NullPointerException on the next line.
    System.out.println(error);
    System.out.println(ex.getMessage());
   }
  }
}
