/*
 * Holds one long value and a link to the following node, forming a singly linked chain that is
 * walked by calling getNext until it returns null.
 */
package com.ibm.dse.base;

public class LinkedListElement {

    private static final String COPYRIGHT = "Licensed Materials - Property of IBM "
            + "Restricted Materials of IBM 5648-D89 "
            + "(C) Copyright IBM Corp. 2003 All Rights Reserved. "
            + "US Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with IBM Corp ";
    protected long data;

    /**
     * Null marks the last node; the no-argument constructor leaves data at 0 and next null.
     */
    protected LinkedListElement next;

    /**
     * Constructor
     */
    public LinkedListElement(long o) {
        this.data = o;
    }

    /**
     * Constructor
     */
    public LinkedListElement() {
    }

    /**
     * 
     * @return long
     */
    public long getData() {
        return data;
    }

    /**
     * 
     * @return LinkedListElement
     */
    public LinkedListElement getNext() {
        return next;
    }

    /**
     * 
     * @param next
     */
    public void setNext(LinkedListElement next) {
        this.next = next;
    }

}
