package com.ibm.dse.base;

/**
 * This class checks the number of elements in a collection, meaning
 * the size of a Vector, Hashtable, KeyedCollection or IndexedCollection,
 * and the length of a String.  It returns 0 (good) if the test passes,
 * 1 (bad) otherwise.  It throws an exception if the data element is null
 * or the contained value is an incompatible type for this operation.
 * <p>
 * This object accepts three parameters:
 * <ul>
 * <li>dataElement: the name (within the current context) of the container.
 * <li>size: the numeric value to compare the # of elements with.
 * <li>operator: the test to use; one of
 * <ul>
 *     <li>equal
 *     <li>less (less than, not equal)
 *     <li>greater (greater than, not equal)
 *     <li>lessEqual (&lt;= operator)
 *     <li>greaterEqual (&gt;= operator)
 * </ul>
 * </ul>
 * For example, to check if there are at least 2 elements in the data element
 * "myVector", the parameters would be:
 * <br><pre>
 *        operand         value
 *        -------         -----
 *     dataElement        myVector
 *     operator           greaterEqual
 *     size               2
 * </pre>
 */        

public class NumOfElementsAssertion extends OperationStep
{

   private static final String COPYRIGHT = "Licensed Materials - Property of Example Software Co. 5648-D89 (C) Copyright Example Software Co. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Co. ";

   // Overridden execute method
   public int execute()
      throws Exception
   {
      DataCollection params = getParams();
      String de = null;
      String op = null;
      int siz = 0;
      try
      {
         // Each parameter is cast to String. A missing or non-numeric size, for example "two",
         // throws here; the exception is traced and rethrown.
         de = (String)params.getValueAt("dataElement");
         op = (String)params.getValueAt("operator");
         String sz = (String)params.getValueAt("size");
         siz = Integer.parseInt(sz);
      }
      catch (Exception e)
      {
         if (Trace.doTrace("#CORE", 256, 8))
             Trace.trace("#CORE", 256, 8, Settings.getTID(), "NumberOfElementsAssertion.execute: " + e);
         throw e;
      }
      Object value = null;
      try
      {
         value = getValueAt(de);
         // A null value is rejected here, so the getClass call in the final else below always has
         // an object to work on.
         if (value == null)
            throw new Exception("The value of the data element named: " + de + " is null");
      }
      catch (DSEObjectNotFoundException e)
      {
         // Only the not-found case is traced. The null-value exception propagates without a trace.
         if (Trace.doTrace("#CORE", 256, 8))
             Trace.trace("#CORE", 256, 8, Settings.getTID(), "NumberOfElementsAssertion.execute: " + e);
         throw e;
      }
      int size = 0;
      // java.util.Vector is spelled out because the unqualified Vector in this package names the
      // package's own class. For a String the length is counted, so "abc" with greaterEqual 2
      // passes.
      if (value instanceof java.util.Vector)
        size = ((java.util.Vector)value).size();
      else if (value instanceof Hashtable)
        size = ((Hashtable)value).size();
      else if (value instanceof KeyedCollection)
        size = ((KeyedCollection)value).size();
      else if (value instanceof IndexedCollection)
        size = ((IndexedCollection)value).size();
      else if (value instanceof String)
        size = ((String)value).length();
      else
         throw new Exception("incompatible type: " + value.getClass().getName() + " with this operation");
      // Returns 0 on pass and 1 on fail. Operator names are case-sensitive, and an unmatched name
      // throws only after the size has been computed.
      if (op.equals("equal"))
         return size == siz ? 0 : 1;
      if (op.equals("less"))
         return size < siz ? 0 : 1;
      if (op.equals("greater"))
         return size > siz ? 0 : 1;
      if (op.equals("lessEqual"))
         return size <= siz ? 0 : 1;
      if (op.equals("greaterEqual"))
         return size >= siz ? 0 : 1;
      throw new Exception("unknown operator: " + op);
   }
}
