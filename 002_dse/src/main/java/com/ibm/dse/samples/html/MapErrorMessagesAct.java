/*
 * Runs as an automaton action that reads the String array under dse_errorMessages in its own
 * context and stores a new array with the same elements under errorMessages. Later changes to one
 * array's slots therefore leave the other unchanged. Any failure becomes a critical processor
 * exception.
 */
package com.ibm.dse.samples.html;

import com.ibm.dse.automaton.DSEAction;
import com.ibm.dse.automaton.DSEProcessorException;
import com.ibm.dse.base.DSEException;

/**
 * The MapErrorMessagesAct action copies the values of the dse_errorMessages
 * field of the context into the errorMessages field.
 */
public class MapErrorMessagesAct extends DSEAction {
  public MapErrorMessagesAct() {
    super();
  }
  public MapErrorMessagesAct(String name) {
    super(name);
  }
  public MapErrorMessagesAct(String name, String attributes) {
    super(name, attributes);
  }
  public MapErrorMessagesAct(boolean flag) {
    super(flag);
  }

   private static void versionMark6307C406() {}

   public void execute() throws DSEProcessorException {
    try {
      String[] errMsgs = (String[])getContext().getValueAt("dse_errorMessages");
      // A missing value makes this line fail, and a value that is not a String array fails the
      // cast above; the catch reports both as critical.
      int errMsgsSize = errMsgs.length;
      String[] copiedMessages = new String[errMsgsSize];
      for (int i=0; i < errMsgsSize; i++) {
	 copiedMessages[i] = errMsgs[i];
      }
      getContext().setValueAt("errorMessages", copiedMessages);   	
    } catch (Exception e) {
      throw new DSEProcessorException(DSEException.critical, null, e.toString());
    }
   }
}
