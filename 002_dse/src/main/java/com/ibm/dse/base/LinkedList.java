package com.ibm.dse.base;

/**
 * Singly linked queue of longs, read from head to tail. Empty: head and tail are null. One
 * element: it is the head and tail is null. Two or more: tail is the last element.
 */
public class LinkedList {

    private static final String COPYRIGHT = "Licensed Materials - Property of IBM "
            + "Restricted Materials of IBM 5648-D89 "
            + "(C) Copyright IBM Corp. 2003 All Rights Reserved. "
            + "US Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with IBM Corp ";
    protected LinkedListElement head;

    protected LinkedListElement tail;

    /**
     * This method appends a new value to the linked list
     * 
     * @param o
     */
    public void append(long o) {
        // General Note: Always take into account the case when empty.

        // Add it as the first element
        if (head == null && tail == null) {
            // The first value becomes the head; tail stays null while only one element exists.
            this.head = new LinkedListElement(o);
            this.tail = null;
            this.head.setNext(tail);
        } else {
            // Take care of the next-pointers.
            LinkedListElement newElement = new LinkedListElement(o);
            // Second value: it becomes the tail and is linked from the head.
            if (tail == null) {
                this.tail = newElement;
                this.head.setNext(tail);
            } else {
                // Link after the current tail first, then move tail to the new element.
                this.tail.setNext(newElement);
                tail = newElement;
            }
        }
    }

    /**
     * This method deletes the entry at the head; returns void
     */
    public void deleteHead() {
        // The list must not be empty, since head is dereferenced here.
        if (head.getNext() == null) {
            // Last one...
            this.head = null;
        } else {
            // When head reaches tail only one element is left, so tail is cleared to keep the
            // one-element rule.
            this.head = this.head.getNext();

            // Only one element left: it is kept as the head.
            if (head == tail)
                tail = null;
        }
    }

    /**
     * This method returns the head of the queue.
     */
    public LinkedListElement getHead() {
        return this.head;
    }

    /**
     * This method returns the head data.
     */
    public long getHeadData() {
        return getHead().getData();
    }

    /**
     * This method returns the tail data.
     */
    public long getTailData() {
        // Needs at least two elements; with one element the tail is null.
        return getTail().getData();
    }

    /**
     * This method returns the tail of the queue.
     */
    public LinkedListElement getTail() {
        return this.tail;
    }

    /**
     * This method returns the linked list as a String, in order to print it. It
     * starts from head until tail.
     * 
     * @return String
     */
    public String toString() {
        String toReturn = "";

        StringBuffer sb = new StringBuffer("");

        if (this.head == null)
            return "";
        LinkedListElement o;

        // Begin from head iterating the whole queue.
        for (o = this.head; o != null; o = o.getNext()) {
            // Every value is followed by ";": values 1 and 2 give "1;2;".
            sb.append(o.getData());
            sb.append(";");
        }

        toReturn = sb.toString();
        return toReturn;
    }

}
