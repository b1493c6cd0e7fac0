package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
 * <p> Overrides java.util.Vector to add the method
 * add, clone and tabulate Vector in a strings Vector
 */
public class Vector extends java.util.Vector {
    //-------------------------  CONSTANTS AND VARIABLES DECLARATION  --------------------------
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software ";

    //-------------------------------------  CONSTRUCTORS  ---------------------------------------
    /**
     * <p> Constructs an empty Vector.
     */
    public Vector() {
        super();
    }

    /**
     * Copies the array elements in order. A null array throws NullPointerException.
     */
    public Vector(Object[] initialArray) {
        super();
        for (int i = 0; i < initialArray.length; i++)
            this.addElement(initialArray[i]);
    }

    /**
     * <p> Constructs a new Vector with the given initial capacity.
     *
     * @param initialCapacity the number of planned entries.
     */
    public Vector(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * <p> Constructs a new Vector with the given initial capacity and the
     * given capacity increment.
     *
     * @param initialCapacity the number of planned entries.
     */
    public Vector(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }

    //------------------------------------  PRIVATE  ---------------------------------------------
    private static void noOp() {
    }

    //--------------------------------------  PUBLIC  --------------------------------------------
    /**
     * Add a vector to the other
     *
     * @param theVector the vector that contains the elements to be added
     */
    public void add(Vector theVector) {
        // Appends the elements in order, sharing them rather than copying.
        for (int i = 0; i < theVector.size(); i++)
            addElement(theVector.elementAt(i));
    }

    /**
     * <p> Returns a new Vector holding a clone of each element; strings,
     * numbers, booleans and characters that cannot be cloned are shared.
     */
    public Object clone() {
        // The copy is again this Vector type. Each element is cloned through its public clone
        // method, found by reflection.
        java.util.Vector theClone = new Vector();

        Enumeration toClone = elements();
        while (toClone.hasMoreElements()) {
            Object element = toClone.nextElement();
            try {
                Class[] methodParms = {};
                Object[] invokeParms = {};
                Object elementCopy = element.getClass().getMethod("clone", methodParms).invoke(element, invokeParms);
                theClone.addElement(elementCopy);
            } catch (Exception e) {
                // Without a usable clone, String, Number, Boolean and Character elements are shared.
                // Anything else, including null, ends in an Error.
                if (element instanceof String | element instanceof Number | element instanceof Boolean | element instanceof Character)
                    theClone.addElement(element);
                else
                    throw new Error("Clone not supported for the element " + element);
            }
        }

        return theClone;
    }

    /**
     * Tabulate the strings vector, leaving the first and last elements as they are
     */
    public Vector tabulate() {
        // Changes this vector in place and returns it. Inner elements must be Strings, and with
        // fewer than three elements nothing changes.
        for (int i = 1; i < size() - 1; i++)
            setElementAt("  " + (String) elementAt(i), i);

        return this;
    }

    /**
     * Joins the elements with the platform line separator, with none after the last. An empty
     * vector throws ArrayIndexOutOfBoundsException.
     */
    public String toOneString() {
        String s = "";

        for (int i = 0; i < size() - 1; i++)
            s += elementAt(i) + System.getProperty("line.separator");
        return s + elementAt(size() - 1);
    }

    /**
     * Return the vector with all strings in the this
     */
    public Vector toStrings() {
        // A null element throws NullPointerException.
        Vector aVector = new Vector();

        for (int i = 0; i < this.size(); i++)
            aVector.addElement(elementAt(i).toString());

        return aVector;
    }

    /**
     * Builds one Tag per element from its toString text. An exception stops the conversion and
     * nothing is returned.
     */
    public Vector toTags()
            throws IOException {
        // Construct tags from the contents of the vector
        Vector target = new Vector();
        Enumeration sourceElements = elements();

        while (sourceElements.hasMoreElements()) {
            Object source = sourceElements.nextElement();
            target.addElement(new Tag(source.toString()));
        }

        return target;
    }

}
