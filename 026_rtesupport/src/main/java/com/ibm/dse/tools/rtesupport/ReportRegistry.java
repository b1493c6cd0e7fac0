/*
 * Keeps one ClassPath per distinct entry string. register builds a ClassPath and runs its
 * registerAll scan only the first time a string is seen, so a repeated string costs nothing.
 * toArray copies the stored ClassPaths into an array, or returns null when nothing is registered.
 */
package com.ibm.dse.tools.rtesupport;

import java.util.Enumeration;
import java.util.Hashtable;

public class ReportRegistry extends Registry{

    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor Restricted Materials of Example Vendor 5648-D89 (C) Copyright Example Vendor Corp. 2001, 2002 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp ";

    /**
     * Keyed by the exact entry string, so paths that differ only in spelling or case are
     * registered separately.
     */
    Hashtable classPathColl = new Hashtable();


    /**
     * register a classpath entry and all its contents, unless already registered
     *
     * @param data String
     */
    public void register(String data) {
        if (!classPathColl.containsKey(data)) {
            ClassPath cp = new ClassPath(data);
            cp.registerAll();
            classPathColl.put(data, cp);
        }
    }



    /**
     * return an object collection of Registry data
     *
     * @return Object[] data collection
     */
    public Object [] toArray() {
        int i = 0;
        if(classPathColl != null && classPathColl.size() > 0){
            ClassPath[] registeredPaths = new ClassPath[classPathColl.size()];
            Enumeration e = classPathColl.elements();
            // The order follows Hashtable's enumeration, not the order in which entries were
            // registered.
            while (e.hasMoreElements()) {
                registeredPaths[i] = ((ClassPath) e.nextElement());
                i = i + 1;
            }
            return registeredPaths;
        }
        return null;
    }



}
