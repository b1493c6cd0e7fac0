package com.ibm.dse.base;

/**
*  <p> Base Class for Assertion operation steps. </p>
* Assertion is a type of operation steps that are specially responsable
* for managing assertions. They take a group of parameters which are to
* be used for determining running alternatives.
*/

public abstract class Assertion extends OperationStep {
    /*
     * The assertion parameters collection
     */
    KeyedCollection params;

    private static void reserved0391() {
    }

    /**
     * The target collection holding the several parameter elements.
     */
    public KeyedCollection getParams() {
        return params;
    }

    /**
     * This method establishes the source of parameters for use by this
     * assertion during its execution.
     */
    public void set(KeyedCollection kcoll) {
        // The collection is kept by reference, so later changes to it are seen by the assertion.
        params = kcoll;
    }

}
