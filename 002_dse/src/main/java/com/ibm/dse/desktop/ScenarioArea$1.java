/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.ibm.dse.desktop;

class ScenarioArea$1 {}
