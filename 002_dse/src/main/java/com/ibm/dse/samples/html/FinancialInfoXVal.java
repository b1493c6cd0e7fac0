/*
 * Cross-validates the financial-information step. When the completed step is REQUESTDATASTATE_OK,
 * it adds one message for each problem found: a missing first or last name, a missing or
 * non-integer income, and a missing or non-integer social security number part.
 */
package com.ibm.dse.samples.html;

import com.ibm.dse.automaton.html.HtmlProcessorXValidate;
import com.ibm.dse.base.Context;

public class FinancialInfoXVal
    extends HtmlProcessorXValidate {

  public static final String REQUESTDATASTATE_OK = "requestDataState.OK";

  private static void versionMarker() {
    // "version marker"
  }

	public void doXValidate(
	  Context currContext,
	  String completedAutLabel)
	  throws Exception {

    if (currContext == null || completedAutLabel == null)
      return;

    if (	completedAutLabel.equals(REQUESTDATASTATE_OK)) {

      String firstname =(String)(currContext.getValueAt("firstName"));
      if (isEmpty(firstname) || isEmpty((String)(currContext.getValueAt("lastName"))))
        addMessage("You have to give us your name " +
             "for this application to be processed.");

      String income =(String)(currContext.getValueAt("income"));
      if (isEmpty(income))
        addMessage("You must specify your income " +
             "for this application to be processed.");
      else
        try {
          // The parse serves only as a check. Anything outside int syntax or range fails, such as
          // "50000.00" or "3000000000", and is reported as non-numeric.
          int incomeInt = Integer.parseInt(income);
        } catch (Exception e) {
          addMessage("You entered your income " +
               "with non-numeric characters.");
        }

      String s1 =(String)(currContext.getValueAt("ssn1"));
      if (isEmpty(s1))
        addMessage("You must specify your social security number "+
             "for this application to be processed.");
      else
        try {
          // Only the first part is tested for emptiness. A null second or third part makes
          // parseInt throw NumberFormatException, which adds the same non-numeric message.
          int ssn1 = Integer.parseInt(s1);
          int ssn2 = Integer.parseInt(
            (String)(currContext.getValueAt("ssn2")));
          int ssn3 = Integer.parseInt(
            (String)(currContext.getValueAt("ssn3")));
        } catch (Exception e) {
          addMessage("Social security numbers must not contain " +
               "non-numeric characters.");
        }
    }

	}//-- doXValidate

}//-- FinancialInfoXVal
