package com.ibm.dse.gui.jspbeans;

/**
 * This is a version wrapper. It holds the batch number of each class in this package.
 */
public class A_Version
{
    private static void marker() {
    } // This is an identifier for component identification
    public static String[] versions() {
        return (new String[]
        {
            "5530N400_.0",   // batch number
            "JSPAbstractComponent", // class name
            "5530N400_.0",   // batch number
            "JSPAbstractContainer", // class name
            "5530N400_.0",   // batch number
            "JSPActionButtonBean", // class name
            "5530N400_.0",   // batch number
            "JSPCommandButtonBean", // class name
            "5530N400_.0",   // batch number
            "JSPComponent", // class name
            "5530N400_.0",   // batch number
            "JSPContainer", // class name
            "5530N400_.0",   // batch number
            "JSPDataExchanger", // class name
            "5530N400_.0",   // batch number
            "JSPDataFieldBean", // class name
            "5530N400_.0",   // batch number
            "JSPFormControlBean", // class name
            "5530N400_.0",   // batch number
            "JSPIncludeFileBean", // class name
            "5530N400_.0",   // batch number
            "JSPListBean", // class name
            "5530N400_.0",   // batch number
            "JSPPageControlBean", // class name
            "5530N400_.0",   // batch number
            "JSPResultsTableBean", // class name
            "5530N400_.0",   // batch number
            "JSPTextAreaBean", // class name
            "5530N400_.0",   // batch number
            "JSPToggleGroupBean", // class name
            "5530N400_.0"   // batch number
        });
    } // End component identification
}
// End of A_Version class
