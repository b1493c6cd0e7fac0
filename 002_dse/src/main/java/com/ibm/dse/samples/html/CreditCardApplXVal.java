/*
 * Cross-validates the start step of the credit card application. When the completed step is
 * CREDITCARDPROC_START, it requires a user type. If the user type is "existing", it also requires
 * an account number.
 */
package com.ibm.dse.samples.html;

import com.ibm.dse.automaton.html.HtmlProcessorXValidate;
import com.ibm.dse.base.Context;

public class CreditCardApplXVal
    extends HtmlProcessorXValidate {

  public static final String CREDITCARDPROC_START = "creditCardsProc.start";

  private static void versionMarker() {
    // "version marker"
  }

	public void doXValidate(
	  Context currContext,
	  String completedAutLabel)
	  throws Exception {

    // A missing context or step label means there is nothing to validate, so no message is added.
    if (currContext == null || completedAutLabel == null)
      return;

    if (	completedAutLabel.equals(CREDITCARDPROC_START)) {

      String userType =
          (String) (currContext.getValueAt("userType"));
      if (isEmpty(userType)) {
        addMessage(
            "You havent indicated whether you have " +
            "an account with us, or if you " +
            "do not but would like to apply for our " +
            "credit card.");
      } else if (userType.trim().equals("existing")) {
        String acctId =(String)(currContext.getValueAt("accountNumber"));
        if (isEmpty(acctId))
          addMessage("You have to fill out an account number.");
      }

    }

	}//-- doXValidate

}//-- CreditCardApplXVal
