package com.ibm.dse.samples.html;

import com.ibm.dse.automaton.DSEProcessorException;
import com.ibm.dse.automaton.ext.ExecuteOperationAct;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Operation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.util.ResourceBundle;

/**
 * The class executes the operation named by the operation tag of the action
 * and signals "ok" or "error" when it ends.
 */
public class ExecuteSampleOperationAct
   extends ExecuteOperationAct {
     private static ResourceBundle resResources = ResourceBundle.getBundle("htmlsample");

public ExecuteSampleOperationAct() {
     super();
}
/**
 * Initialize with the specified name.
 * <P>
 *
 * @param name  The name of the action.
 */
public ExecuteSampleOperationAct( String name ) {
     super(name);
}
/**
 * Initialize with the specified name and attributes.
 * <P>
 *
 * @param name  The name of the action.
 * @param attributes  The attributes of the action.
 */
public ExecuteSampleOperationAct( String name, String attributes ) {
     super(name, attributes);
}
/**
 * Constructor with a boolean parameter, passed on to the superclass.
 * <P>
 *
 * @param o  Input parameter.
 */
public ExecuteSampleOperationAct(boolean o) {
     super(o);
}

   private static void versionMark6307C406() {}

   public void execute ( ) throws DSEProcessorException {
      // declare the operation
      Operation theAProcessor = null;
      // Starts as true so the finally block never closes an operation that failed to load, or a
      // null one, before chainOrAssignContext ran.
      boolean contextOnProcessor = true;
      // Cleared only when execute() itself throws; it then selects the "error" event.
      boolean result = true;

      try {
	
	 // An action without an operation tag fails with a bare Exception; the cause is only traced.
	 if ( getOperationTag() == null ) {
	    if (Trace.doTrace("#AUTO", 256, 32)) {
	       Trace.trace(
		  "#AUTO",
		  256, 32,
		  Settings.getTID(),
		  resResources.getString("The_Action") + this + resResources.getString("doesnt_have_an_attribute_n")
	       );
	    }
	    throw new Exception();
	 }

	 // retrieve back the operation and the context that will be used
	 Context theCtx;
	 try {
	    // The tag is turned into a new operation object. A conversion failure is rethrown as an
	    // Exception holding only the text of the cause.
	    theAProcessor = (Operation)DSEOperation.getExternalizer().convertTagToObject( getOperationTag() );
	    theCtx = getContext();
	 }
	 catch (Exception e)
	 {
	    if (Trace.doTrace("#AUTO", 256, 32)) {
	       Trace.trace(
		  "#AUTO",
		  256, 32,
		  Settings.getTID(),
		  resResources.getString("Cannot_convert_the_operati") + getOperationTag() + resResources.getString("_to_an_object.Error_") + e
	       );
	    }
	    throw new Exception(e + "");
	 }
	
	    // If the context of the operation to execute
	    // shall be part of the context of the Action,
	    // then we must create a link between the contexts *BEFORE*
	    // the mapTheInput method is called.
	    String aLink = null;
	    if (getParms().get("linkContextTo") != null) {
	      aLink = (String)getParms().get("linkContextTo");
	    }
	    // The returned flag decides cleanup: when it is false, the finally block closes the
	    // operation.
	    contextOnProcessor = chainOrAssignContext(
	      theAProcessor,
	      theCtx,
	      aLink
	    );

	    // prepare the context that will execute the operation (operation's local context)
	    mapTheInput( theCtx, theAProcessor.getContext() );

	    // set the execution listener for the operation
	    theAProcessor.addOperationRepliedListener(this);

	    // A failing execute() is traced but not rethrown. The action still waits on the reply
	    // semaphore, maps the output and then signals "error".
	    try {
	      // start the execution of the operation
	      theAProcessor.execute();
	    }
	    catch (Exception e)
	    {
	       if (Trace.doTrace("#AUTO", 256, 32)) {
		  Trace.trace(
		     "#AUTO",
		     256, 32,
		     Settings.getTID(),
		     resResources.getString("An_exception_has_been_fire") + theAProcessor + resResources.getString("error_") + e
		  );
	       }
	       result = false;
	    }

	    // wait for the operation to reply
	    operationRepliedSemaphore.waitOn();

	    // retrieve the context of the processor
	    Context theCtxReplies = getProcessor().getContext();

	    // map the returned context of the execution to the processor's context
	    mapTheOutput( theAProcessor.getContext(), theCtxReplies );

	    // Parsed with new Boolean, so only "true" in any case refreshes the view. A missing entry
	    // skips it.
	    if (getParms().get("refreshActiveView") != null)
	       if (new Boolean((String)getParms().get("refreshActiveView")).booleanValue())
		  refreshActiveView();

	    // fire onto the Processor that an operation ends
	    if (result)
	       signalEvent("ok");
	    else
	       signalEvent("error");
     	}
	catch (Exception e)
	{
	    // Rethrown as a processor exception; the finally block still runs the close.
	    throw new DSEProcessorException(DSEException.critical, null, e.toString());
	}
     	finally
     	{
	        try
	        {		
        	    // A DSEException from close is traced at level 8 and swallowed, so it never hides
        	    // the outcome of the action.
        	    if (!contextOnProcessor) {
		      theAProcessor.close();
	            }
	        }
	        catch (DSEException anExc)
	        {
	           if (Trace.doTrace("#AUTO", 256, 8)) {
	              Trace.trace(
	                 "#AUTO",
	                 256, 8,
	                 Settings.getTID(),
		         resResources.getString("Unable_to_unchain_the_acti") + this
	              );
	           }
	        }
     	}

}
}
