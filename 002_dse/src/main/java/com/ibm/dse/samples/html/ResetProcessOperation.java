/*
 * Server operation that reads a process name from its processToReset field, asks the processor
 * externalizer to reset that process instance, and then runs the inherited server-operation
 * execute.
 */
package com.ibm.dse.samples.html;

import com.ibm.dse.automaton.DSEProcessor;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEServerOperation;

import java.io.IOException;

/**
 * ResetProcessOperation resets the process instance named
 * by the processToReset field.
 */
public class ResetProcessOperation extends DSEServerOperation {
   
   public ResetProcessOperation()
   {
     super();
   }
  
   public ResetProcessOperation(String name) throws IOException
   {
      super(name);
   }
   public ResetProcessOperation(String name, Context context) throws IOException, DSEInvalidRequestException
   {
      super(name, context);
   }
   public ResetProcessOperation(String name, String attributes) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException
   {
      super(name, attributes);
   }
   
   private static void versionMark6307C406() {}

public void execute ( ) throws Exception
   {
      // The reset runs first, so any exception here, including a failed String cast, skips the
      // inherited execute and reaches the caller.
      DSEProcessor.getExternalizer().reset( (String)this.getValueAt("processToReset") );
      super.execute();

   }
}
