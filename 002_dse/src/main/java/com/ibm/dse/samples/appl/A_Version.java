/*
 * Holds a fixed table of version tags for the sample application classes.
 */
package com.ibm.dse.samples.appl;

public class A_Version {
   private static void a_5530W401_() {}
   /**
    * Returns a new array on each call, so a caller may change it without affecting other callers.
    * The array starts with one tag string and then alternates a class name and a tag, which gives
    * an odd number of entries. Any reader that pairs the entries must allow for that leading tag.
    */
   public static String[] versions() {
      return new String[] {
"5530W401_.0","AccountOperationsPanel","5530N400_.0","AccountStatementClientOp","5530N400_.0","AccountStatementPanel","5530N400_.0","AccountStatementServerOp","5530N400_.0","CustomerSearchClientOp","5530N400_.0","CustomerSearchServerOp","5530N400_.0","CustomerSessionPanel","5530N400_.0","DepositClientOp","5530N400_.0","DepositServerOp","5530N400_.0","DepositValidate","5530N400_.0","DSEServerOperationProcessor","5530N400_.0","DummyJournal","5530N400_.0","EndSessionClientOp","5530N400_.0","EndSessionServerOp","5530N400_.0","HostDecorator","5530N400_.0","HostField","5530N400_.0","HostStringFormat","5530N400_.0","InvokeHelp","5530N400_.0","JavaRequestHandlerSample","5530W401_.0","JournalHostReplyDataStep","5530N400_.0","JournalHostRequestDataStep","5530N400_.0","LaunchOperationFromHelp","5530N400_.0","LaunchOperationFromHelpBeanInfo","5530N400_.0","NotAvailablePanel","5530N400_.0","OpenDesktop","5530W401_.0","QueryHTMLStartup","5530N400_.0","ReplyHTMLStartup","5530N400_.0","SendHostStep","5530N400_.0","StartServerServlet","5530N400_.0","Startup","5530N400_.0","StartupClientOp","5530N400_.0","StartupServerOp","5530N400_.0","SynchronousSendStep","5530N400_.0","WithdrawalClientOp","5530N400_.0","WithdrawalServerOp","5530N400_.0","WithdrawalValidate","5530W401_.0"
      };
   }
}
