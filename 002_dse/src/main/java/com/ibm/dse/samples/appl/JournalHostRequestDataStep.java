package com.ibm.dse.samples.appl;

import com.ibm.dse.automaton.ext.DSEStep;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.jdbc.JournalService;
import javax.swing.JOptionPane;

public class JournalHostRequestDataStep extends DSEStep {

/*
 * This is a dummy step to be called after filling-in the request data but before
 * sending the request to the host.
 * In this example, this step calls a dummy service to journalize the data.
 */

String applicationId=null;

/**
 * Default constructor.
 */
public JournalHostRequestDataStep() {

      super();
   }

public void execute() {

   super.execute();

}

/**
 * This is the method called by the Automaton Flow Framework.
 * This method is driven by the step-flow in the operation.
 */

public void executeStep() throws Exception{
   String showMessages = null;
    
    try {
        showMessages = (String)Settings.getSettings().getValueAt("showMessagesOnServer");
    } catch (DSEObjectNotFoundException e) {
        showMessages = "false";
    }    
    
   if (showMessages.equals("true")) {
      JOptionPane.showMessageDialog(null,
               "Dummy journal:\n\n" +
               "Data to be sent to the host is going\n" +
               "to be written in the journal.\n\n",
               "Journal service",JOptionPane.INFORMATION_MESSAGE);
   }

   try {
      JournalService service = (JournalService)getService("dummyJournal");
      service.addRecord(getContext(), "preSendJournalFmt");
   } catch(Exception e) {
      JOptionPane.showMessageDialog(null, e.toString(), "Exception", JOptionPane.ERROR_MESSAGE);
   }

}
public String getApplicationId() {
    return applicationId;
}
public void setApplicationId(String applicationId) {
    this.applicationId = applicationId;
}
}
