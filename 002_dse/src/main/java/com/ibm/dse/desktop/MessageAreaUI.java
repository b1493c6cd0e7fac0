package com.ibm.dse.desktop;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * A basic L&F UI delegate for the <code>MessageArea</code> component.
 */
public class MessageAreaUI extends BasicComboBoxUI {

    private static final String COPYRIGHT = "Licensed Materials - Property of " +
                                            "Sample Vendor " +
                                            "(C) Copyright Sample Vendor 2000 All Rights Reserved. " +
                                            "US Government Users Restricted Rights - " +
                                            "Use, duplication or disclosure restricted by " +
                                            "GSA ADP Schedule Contract with Sample Vendor ";

    /**
     * BasicComboBoxUI calls this while installing the UI, so every MessageArea gets MyComboPopup
     * instead of the default popup.
     */
    protected ComboPopup createPopup() {
        return new MyComboPopup( comboBox );
    }

    /**
     * An inner class to render the message area elements.
     */
    protected static class MyComboPopup extends BasicComboPopup {

        /**
         * Constructor for MyComboPopup.
         * 
         */
        public MyComboPopup(JComboBox combo) {
            super(combo);
            this.setBackground(new Color( 255, 255, 255 ) );
        }

        /**
         * Implementation of <code>ComboPopup.createScroller</code>.
         * Sets up the scroller that holds the list of items to choose
         * from.
         */
        protected JScrollPane createScroller() {
            // Both scroll bars appear only when needed, so a message wider than the box can be
            // scrolled sideways.
            return new JScrollPane( this.list, 
                                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
                                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        }

        /**
         * Returns the background color of this popup window.
         * 
         * @return  the background color of this popup window.
         */
        public Color getBackground() {
            // Always white, whatever setBackground was given.
            return new Color( 255, 255, 255 );
        }

        /**
         * Implementation of <code>ComboPopup.show</code>.
         */
        public void show() {
            // With no entries, the popup is never shown.
            if ( this.comboBox.getItemCount() > 0 ) {
                Dimension popupSize = this.comboBox.getSize();
                // Width matches the combo box. Height fits getMaximumRowCount rows (4 for
                // MessageArea) plus a fixed 13 pixels.
                popupSize.setSize( popupSize.width, getPopupHeightForRowCount( this.comboBox.getMaximumRowCount() ) + 13);
                // All three sizes are set to the same value, so no layout can stretch or shrink
                // the scroller.
                this.scroller.setMaximumSize(popupSize);
                this.scroller.setPreferredSize(popupSize);
                this.scroller.setMinimumSize(popupSize);
                // A y of the combo height places the popup directly below the box.
                Rectangle popupBounds = computePopupBounds( 0, this.comboBox.getBounds().height, 
                                                            popupSize.width, popupSize.height );
                this.list.invalidate();
                // Syncs the list with the combo selection, which addItem keeps at the newest entry
                // (index 0).
                this.list.setSelectedIndex( this.comboBox.getSelectedIndex() );
                this.list.ensureIndexIsVisible( this.list.getSelectedIndex() );
                this.setLightWeightPopupEnabled( this.comboBox.isLightWeightPopupEnabled() );
                this.setBackground(new Color( 255, 255, 255 ) );
                show( this.comboBox, popupBounds.x, popupBounds.y );
            }
        }

        /**
         * Does nothing, so mouse events on the popup do not move the focus.
         */
        public void delegateFocus( MouseEvent e ) {
        }

    }

    /**
     * Returns the build version identifier.
     * 
     * @return  The build version identifier.
     */
    public static String version() {
        return "5.0.3";
    }
}
