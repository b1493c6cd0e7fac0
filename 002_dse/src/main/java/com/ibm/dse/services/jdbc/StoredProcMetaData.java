/*
 * Holds stored-procedure parameters in three fixed-size arrays, one per direction, each with its
 * own counter; getNumberOfParameters reports the total by adding the counters.
 */
package com.ibm.dse.services.jdbc;

/**
 * Storage class that holds all procedure parameters
 * grouped by the corresponding direction ("in", "inout", and "out").
 */

public class StoredProcMetaData {
   private static final String COPYRIGHT = 
      "Licensed Materials - Property of Acme Systems 5648-D89 (C) Copyright Acme Systems 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems ";

   /**
    * The arrays below are sized from these constants, so each direction has exactly 50 slots, and
    * an index of 50 or more throws ArrayIndexOutOfBoundsException.
    */
   protected static final int maxInParameters    = 50; 
   protected static final int maxInOutParameters = 50; 
   protected static final int maxOutParameters   = 50; 
    
   protected int counterIn    = 0;
   protected int counterInOut = 0;
   protected int counterOut   = 0;

   protected StoredProcParameter[] parametersIn    = new StoredProcParameter[maxInParameters];
   protected StoredProcParameter[] parametersInOut = new StoredProcParameter[maxInOutParameters];
   protected StoredProcParameter[] parametersOut   = new StoredProcParameter[maxOutParameters];


   /**
    * Sums the three counters without reading the arrays; for example, 2 in, 1 inout and 3 out give
    * 6.
    */
   protected int getNumberOfParameters() {
      return counterIn + counterInOut + counterOut;
   }


}
