/*
 * Draws a plain Swing separator line that splits areas of the desktop apart visually; it adds no
 * behaviour to JSeparator and holds only a private constant string.
 */
package com.ibm.dse.desktop;

import javax.swing.JSeparator;

/**
 * Line used to separate areas visually.
 */
public class Separator extends JSeparator {

    private static final String COPYRIGHT = "Licensed Materials - Property of " +
                                            "Sample Vendor " +
                                            "(C) Copyright Sample Vendor 1999, 2000 All Rights Reserved. " +
                                            "US Government Users Restricted Rights - " +
                                            "Use, duplication or disclosure restricted by " +
                                            "GSA ADP Schedule Contract with Sample Vendor ";

}
