/*
 * Pairs a version tag with each class name of this package. versions() returns them in one flat
 * array that alternates tag and class name, starting and ending with a tag. The class names are
 * listed alphabetically, from Account through StartHtmlSession.
 */
package com.ibm.dse.samples.html;

public class A_Version {
    private static void versionMarker() {
        // "version marker"
    }

    /**
     * Each class name sits at an odd index, with its tag at the index just before it.
     */
    public static String[] versions() {
        return new String[] {
          "5530N400_.0", "Account",
          "5530N400_.0", "AccountTransferXVal",
          "5530N400_.0", "AmountValidator",
          "5530N400_.0", "CreditCardApplXVal",
          "5530N400_.0", "CreditCardProcessingOperation",
          "5530N400_.0", "CreditHistoryOperation",
          "5530N400_.0", "CStringConverter",
          "5530N400_.0", "CStringValidator",
          "5530N400_.0", "Customer",
          "5530N400_.0", "FinancialInfoXVal",
          "5530N400_.0", "GetUserInformationOperation",
          "5530N400_.0", "HtmlException",
          "5530N400_.0", "HtmlServerOperation",
          "5530N400_.0", "SaveFinancialInfoOperation",
          "5530N400_.0", "SelectCardsOperation",
          "5530N400_.0", "SetReplyPage",
          "5530N400_.0", "SignInOperation",
          "5530N400_.0", "StartHtmlServerServlet",
          "5530N400_.0", "StartHtmlSession",
          "5530N400_.0",
        };
    }
}
