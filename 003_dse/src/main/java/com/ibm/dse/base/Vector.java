/*
 * Adds helpers to java.util.Vector for building and joining text: appending another such vector,
 * indenting inner elements, joining with the system line separator, and turning elements into
 * strings or Tag objects. Each method works on elements by index through the inherited methods.
 */
package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

public class Vector extends java.util.Vector {
    
    public Vector() {
    }
    
    public Vector(Object[] a) {
        for (int i = 0;i < a.length;i++) {
            addElement(a[i]);
        }
    }
    
    public Vector(int i) {
        super(i);
    }
    
    public Vector(int i, int j) {
        super(i, j);
    }
    
    public void add(com.ibm.dse.base.Vector vi) {
        for (int i = 0;i < vi.size();i++) {
            addElement(vi.elementAt(i));
        }
    }
    
    /**
     * Prefixes two spaces to every element except the first and the last, in place. A vector of
     * fewer than three elements is unchanged, and a non-String inner element raises
     * ClassCastException.
     */
    public com.ibm.dse.base.Vector tabulate() {
        String value;
        for (int i = 1;i < size() -1;i++) {
            value = "  " + (String) (elementAt(i));
            setElementAt(value, i);
        }
        value = null;
        return this;
    }
    
    /**
     * Joins the elements with the line.separator property, with no separator after the last one.
     * An empty vector raises ArrayIndexOutOfBoundsException from elementAt(-1).
     */
    public String toOneString() {
        String bstr = "";
        for (int i = 0;i < size() -1;i++) {
            bstr += elementAt(i);
            bstr += (System.getProperty("line.separator"));
        }
        bstr += (elementAt(size() -1));
        return bstr;
    }
    
    public com.ibm.dse.base.Vector toStrings() {
        com.ibm.dse.base.Vector res = new com.ibm.dse.base.Vector();
        
        for (int i = 0;i < size();i++) {
            res.addElement(elementAt(i).toString());
        }
        return res;
    }
    
    /**
     * Builds one Tag per element, in order, from the element's toString text; a null element
     * raises NullPointerException.
     */
    public com.ibm.dse.base.Vector toTags() throws IOException {
        com.ibm.dse.base.Vector res = new com.ibm.dse.base.Vector();
        Tag tagin = null;
        for (Enumeration e = elements(); e.hasMoreElements();) {
            tagin = new Tag(e.nextElement().toString());
            res.addElement(tagin);
        }
        tagin = null;
        return res;
    }
    
    private static final void reserved0391() {
    }
    
}
