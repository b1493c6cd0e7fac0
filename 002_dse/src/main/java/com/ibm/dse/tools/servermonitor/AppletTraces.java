/*
 * Swing applet for viewing and editing trace settings that it loads from, and sends back to, a
 * servlet on the host it was served from, using Java object serialization over HTTP. On init it
 * builds the whole component tree through lazy getters, reads five objects (global type flags,
 * global level flags, an originator flag, a Vector of per-component switch objects and a tracing
 * on/off flag) and binds the Vector to the table. Selecting a table row copies that row's switches
 * into the Components checkboxes and enables or disables them by the row's on/off flag. Checkbox
 * clicks reach actionPerformed, pass through a connEtoC wrapper that catches any Throwable, and
 * write either into the selected row's switch object or into the global arrays and flags. Update
 * posts all five values back in the order they were read, and Undo reads them again and rebinds
 * the table.
 */
package com.ibm.dse.tools.servermonitor;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Vector;

/**
 * Registers itself as the listener for button and checkbox actions, for table row selection and
 * for table model changes, so user input is handled by methods of this one object on the Swing
 * event thread.
 */
public class AppletTraces
        extends JApplet
        implements ListSelectionListener, TableModelListener, ActionListener
{

    private static final String COPYRIGHT =
    "Licensed Materials - Property of Examplesoft 5648-D89 (C) Copyright Examplesoft 2000 All Rights Reserved. "
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft ";

    /**
     * Each component field starts null and is built on the first call of its getter, which stores
     * it and returns the same instance on later calls; code that reads a field directly, as the
     * handlers do for the table and status label, relies on init having built it already.
     */
    private JPanel ivjJAppletContentPane = null;
    private JPanel ivjJPanel1 = null;
    private JPanel ivjJPanel2 = null;
    private JPanel ivjJPanel21 = null;
    private JPanel ivjJPanel3 = null;
    private JScrollPane ivjJScrollPane1 = null;
    private JTable ivjScrollPaneTable = null;
    private JPanel ivjJPanel211 = null;
    private JPanel ivjJPanel22 = null;
    private FlowLayout ivjJPanel3FlowLayout = null;
    private JPanel ivjJPanel6 = null;
    private JPanel ivjJPanel4 = null;
    private FlowLayout ivjJPanel4FlowLayout = null;
    private JPanel ivjJPanel2111 = null;

    private JPanel ivjJPanel5 = null;
    private GridLayout ivjJPanel5GridLayout = null;

    /**
     * Per-component switch objects, one per table row, cast to TracesSwitches wherever they are
     * read; init hands this Vector to the table model, and Undo sets the model's m_elements field
     * to the newly read Vector.
     */
    private Vector m_elements = null;
    /**
     * Global type flags indexed by the TYPE_ constants, 0 to 5; until a load replaces this array
     * with the server's one its entries are null, so displayOptions must not run before a
     * successful load.
     */
    private Boolean[] m_typeOptions = new Boolean[7];
    /**
     * Global level flags indexed by LEVEL_HIGH, LEVEL_MEDIUM and LEVEL_LOW; replaced by the
     * server's array on load and Undo, and written slot by slot by the General level checkboxes.
     */
    private Boolean[] m_levelOptions = new Boolean[3];
    /**
     * Global tracing switch, null until loaded; the Traces on checkbox replaces it with a new
     * Boolean on each click and Update sends it fifth.
     */
    private Boolean m_tracesOn = null;
    /**
     * Whether originators are shown, null until loaded; the Show originator checkbox replaces it
     * on each click and Update sends it third.
     */
    private Boolean m_originators = null;

    private static void unused() {
    }
    /**
     * Checkboxes whose names start with C sit in the Components panels and edit the switch object
     * of the selected table row; the others sit in the General panels and edit m_typeOptions,
     * m_levelOptions, m_tracesOn and m_originators.
     */
    private JCheckBox ivjJCheckBoxCDebug = null;
    private JCheckBox ivjJCheckBoxCDisplay = null;
    private JCheckBox ivjJCheckBoxCError = null;
    private JCheckBox ivjJCheckBoxCHigh = null;
    private JCheckBox ivjJCheckBoxCInformation = null;
    private JCheckBox ivjJCheckBoxCLow = null;
    private JCheckBox ivjJCheckBoxCMedium = null;
    private JCheckBox ivjJCheckBoxCSevere = null;
    private JCheckBox ivjJCheckBoxCWarning = null;
    private JCheckBox ivjJCheckBoxDebug = null;
    private JCheckBox ivjJCheckBoxDisplay = null;
    private JCheckBox ivjJCheckBoxError = null;
    private JCheckBox ivjJCheckBoxHigh = null;
    private JCheckBox ivjJCheckBoxInformation = null;
    private JCheckBox ivjJCheckBoxLow = null;
    private JCheckBox ivjJCheckBoxMedium = null;
    private JCheckBox ivjJCheckBoxOriginator = null;
    private JCheckBox ivjJCheckBoxSevere = null;
    private JCheckBox ivjJCheckBoxTracesOn = null;
    private JCheckBox ivjJCheckBoxWarning = null;
    private JButton ivjJButtonUpdate = null;
    private JButton ivjJButtonUndo = null;
    /**
     * Red status text in the bottom bar; actionPerformed blanks it before each action, and init,
     * Update and Undo set it to report their outcome.
     */
    private JLabel ivjJLabelState = null;
    /**
     * Type indices shared by the m_typeOptions array and by TracesSwitches getType and setType, so
     * Display is slot 0 and Debug slot 5 in both.
     */
    static final int TYPE_DISPLAY = 0;
    static final int TYPE_INFORMATION = 1;
    static final int TYPE_WARNING = 2;
    static final int TYPE_ERROR = 3;
    static final int TYPE_SEVERE = 4;
    static final int TYPE_DEBUG = 5;
    /**
     * Level indices shared by m_levelOptions and by TracesSwitches getLevel and setLevel: High 0,
     * Medium 1, Low 2.
     */
    static final int LEVEL_HIGH = 0;
    static final int LEVEL_MEDIUM = 1;
    static final int LEVEL_LOW = 2;

    /**
     * Routes an action event to its handler by comparing the source with the component each getter
     * returns; the getters hand back the already built instances, so the identity test matches,
     * and since every tested source is a different component at most one branch runs per event.
     */
    public void actionPerformed(ActionEvent e) {
        // Clears the previous status first, so a stale Updated or Undo failed does not stay on
        // screen after the user ticks a checkbox; Update and Undo then set their own text.
        ivjJLabelState.setText("");

        if (e.getSource() == AppletTraces.this.getJCheckBoxCHigh()) {
            connEtoC3(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxCMedium()) {
            connEtoC4(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxCLow()) {
            connEtoC5(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxCDisplay()) {
            connEtoC6(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxCInformation()) {
            connEtoC7(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxCWarning()) {
            connEtoC8(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxCError()) {
            connEtoC9(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxCSevere()) {
            connEtoC10(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxCDebug()) {
            connEtoC11(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxDisplay()) {
            connEtoC13(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxInformation()) {
            connEtoC14(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxWarning()) {
            connEtoC15(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxError()) {
            connEtoC16(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxSevere()) {
            connEtoC17(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxDebug()) {
            connEtoC18(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxHigh()) {
            connEtoC20(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxMedium()) {
            connEtoC21(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxLow()) {
            connEtoC22(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxTracesOn()) {
            connEtoC23(e);
        }
        if (e.getSource() == AppletTraces.this.getJCheckBoxOriginator()) {
            connEtoC24(e);
        }
        // Buttons are tested last; both handlers write their own status text after it was blanked
        // above.
        if (e.getSource() == AppletTraces.this.getJButtonUpdate()) {
            connEtoC1(e);
        }
        if (e.getSource() == AppletTraces.this.getJButtonUndo()) {
            connEtoC2(e);
        }

    }

    /**
     * Each connEtoC method calls one handler inside a try that catches any Throwable and passes it
     * to handleException, so a failing handler prints a trace and the event thread carries on.
     * Which handler a wrapper serves is given only by its body and by the dispatch in
     * actionPerformed.
     */
    private void connEtoC1(ActionEvent arg1) {
        try {
            this.jButtonUpdate_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC10(ActionEvent arg1) {
        try {
            this.jCheckBoxCSevere_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC11(ActionEvent arg1) {
        try {
            this.jCheckBoxCDebug_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC13(ActionEvent arg1) {
        try {
            this.jCheckBoxDisplay_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC14(ActionEvent arg1) {
        try {
            this.jCheckBoxInformation_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC15(ActionEvent arg1) {
        try {
            this.jCheckBoxWarning_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC16(ActionEvent arg1) {
        try {
            this.jCheckBoxError_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC17(ActionEvent arg1) {
        try {
            this.jCheckBoxSevere_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC18(ActionEvent arg1) {
        try {
            this.jCheckBoxDebug_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Wraps the Undo handler, whose own catch covers only the server exchange, so a failure in the
     * table refresh that follows it ends up in handleException here.
     */
    private void connEtoC2(ActionEvent arg1) {
        try {
            this.jButtonUndo_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC20(ActionEvent arg1) {
        try {
            this.jCheckBoxHigh_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC21(ActionEvent arg1) {
        try {
            this.jCheckBoxMedium_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC22(ActionEvent arg1) {
        try {
            this.jCheckBoxLow_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC23(ActionEvent arg1) {
        try {
            this.jCheckBoxTracesOn_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC24(ActionEvent arg1) {
        try {
            this.jCheckBoxOriginator_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Wraps the Components High handler; if no table row is selected, that handler's elementAt(-1)
     * throws and the exception is caught and printed here.
     */
    private void connEtoC3(ActionEvent arg1) {
        try {
            this.jCheckBoxCHigh_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC4(ActionEvent arg1) {
        try {
            this.jCheckBoxCMedium_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC5(ActionEvent arg1) {
        try {
            this.jCheckBoxCLow_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC6(ActionEvent arg1) {
        try {
            this.jCheckBoxCDisplay_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC7(ActionEvent arg1) {
        try {
            this.jCheckBoxCInformation_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC8(ActionEvent arg1) {
        try {
            this.jCheckBoxCWarning_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC9(ActionEvent arg1) {
        try {
            this.jCheckBoxCError_ActionPerformed(arg1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Copies the switches of row i into the nine Components checkboxes, three levels then six
     * types, reading through the shared LEVEL_ and TYPE_ indices; i must be a valid index into
     * m_elements or elementAt throws. For example, if row 2 reports getType(TYPE_ERROR) true and
     * getLevel(LEVEL_LOW) false, Error ends up ticked and Low unticked.
     */
    public void displayCheckboxes(int i) {
        TracesSwitches object = (TracesSwitches) m_elements.elementAt(i);

        // setSelected changes the box state without firing an ActionEvent, so refreshing the boxes
        // here does not call the Components handlers and does not write back into the row.
        getJCheckBoxCHigh().setSelected(object.getLevel(LEVEL_HIGH));
        getJCheckBoxCMedium().setSelected(object.getLevel(LEVEL_MEDIUM));
        getJCheckBoxCLow().setSelected(object.getLevel(LEVEL_LOW));
        getJCheckBoxCDisplay().setSelected(object.getType(TYPE_DISPLAY));
        getJCheckBoxCInformation().setSelected(object.getType(TYPE_INFORMATION));
        getJCheckBoxCWarning().setSelected(object.getType(TYPE_WARNING));
        getJCheckBoxCError().setSelected(object.getType(TYPE_ERROR));
        getJCheckBoxCSevere().setSelected(object.getType(TYPE_SEVERE));
        getJCheckBoxCDebug().setSelected(object.getType(TYPE_DEBUG));
    }

    /**
     * Copies the global option fields into the eleven General checkboxes; booleanValue is called
     * on each of the six type entries, the three level entries and both single flags, so it is
     * called only right after a load has replaced them.
     */
    public void displayOptions() {
        getJCheckBoxDisplay().setSelected(m_typeOptions[TYPE_DISPLAY].booleanValue());
        getJCheckBoxInformation().setSelected(m_typeOptions[TYPE_INFORMATION].booleanValue());
        getJCheckBoxWarning().setSelected(m_typeOptions[TYPE_WARNING].booleanValue());
        getJCheckBoxError().setSelected(m_typeOptions[TYPE_ERROR].booleanValue());
        getJCheckBoxSevere().setSelected(m_typeOptions[TYPE_SEVERE].booleanValue());
        getJCheckBoxDebug().setSelected(m_typeOptions[TYPE_DEBUG].booleanValue());
        getJCheckBoxHigh().setSelected(m_levelOptions[LEVEL_HIGH].booleanValue());
        getJCheckBoxMedium().setSelected(m_levelOptions[LEVEL_MEDIUM].booleanValue());
        getJCheckBoxLow().setSelected(m_levelOptions[LEVEL_LOW].booleanValue());
        getJCheckBoxTracesOn().setSelected(m_tracesOn.booleanValue());
        getJCheckBoxOriginator().setSelected(m_originators.booleanValue());
    }

    public String getAppletInfo() {
        return "AppletTraces\n\n";
    }

    /**
     * Builds the root panel: a one-cell GridLayout holding JPanel1, so JPanel1 fills the whole
     * applet.
     */
    private JPanel getJAppletContentPane() {
        if (ivjJAppletContentPane == null) {
            try {
                ivjJAppletContentPane = new JPanel();
                ivjJAppletContentPane.setName("JAppletContentPane");
                ivjJAppletContentPane.setLayout(new GridLayout());
                // The field is assigned before this nested getter call, so getJAppletContentPane()
                // returns this same panel instead of building another; the other panel getters
                // rely on the same ordering.
                getJAppletContentPane().add(getJPanel1(), getJPanel1().getName());
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJAppletContentPane;
    }

    /**
     * Undo button, placed with setBounds because its parent JPanel6 has a null layout; it covers
     * 331 to 446 across and 5 to 30 down.
     */
    private JButton getJButtonUndo() {
        if (ivjJButtonUndo == null) {
            try {
                ivjJButtonUndo = new JButton();
                ivjJButtonUndo.setName("JButtonUndo");
                ivjJButtonUndo.setText("Undo changes");
                ivjJButtonUndo.setBounds(331, 5, 115, 25);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJButtonUndo;
    }

    /**
     * Update button at x 187 to 262 in the same null-layout bar, just right of the status label,
     * which ends at x 186, and left of Undo.
     */
    private JButton getJButtonUpdate() {
        if (ivjJButtonUpdate == null) {
            try {
                ivjJButtonUpdate = new JButton();
                ivjJButtonUpdate.setName("JButtonUpdate");
                ivjJButtonUpdate.setText("Update");
                ivjJButtonUpdate.setBounds(187, 5, 75, 25);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJButtonUpdate;
    }

    /**
     * Debug box of the Components Types panel; its action writes TYPE_DEBUG into the selected row,
     * and at y 175 it is the lowest of that panel's six boxes, which run from Display at y 15 down
     * in steps of 32.
     */
    private JCheckBox getJCheckBoxCDebug() {
        if (ivjJCheckBoxCDebug == null) {
            try {
                ivjJCheckBoxCDebug = new JCheckBox();
                ivjJCheckBoxCDebug.setName("JCheckBoxCDebug");
                ivjJCheckBoxCDebug.setText("Debug");
                ivjJCheckBoxCDebug.setBounds(20, 175, 99, 25);
                ivjJCheckBoxCDebug.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxCDebug;
    }

    private JCheckBox getJCheckBoxCDisplay() {
        if (ivjJCheckBoxCDisplay == null) {
            try {
                ivjJCheckBoxCDisplay = new JCheckBox();
                ivjJCheckBoxCDisplay.setName("JCheckBoxCDisplay");
                ivjJCheckBoxCDisplay.setText("Display");
                ivjJCheckBoxCDisplay.setBounds(20, 15, 99, 25);
                ivjJCheckBoxCDisplay.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxCDisplay;
    }

    private JCheckBox getJCheckBoxCError() {
        if (ivjJCheckBoxCError == null) {
            try {
                ivjJCheckBoxCError = new JCheckBox();
                ivjJCheckBoxCError.setName("JCheckBoxCError");
                ivjJCheckBoxCError.setText("Error");
                ivjJCheckBoxCError.setBounds(20, 111, 104, 25);
                ivjJCheckBoxCError.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxCError;
    }

    /**
     * Components Levels box for LEVEL_HIGH; JPanel21 has a null layout, so this y of 36, Medium's
     * 92 and Low's 148 alone fix the vertical order of the three level boxes.
     */
    private JCheckBox getJCheckBoxCHigh() {
        if (ivjJCheckBoxCHigh == null) {
            try {
                ivjJCheckBoxCHigh = new JCheckBox();
                ivjJCheckBoxCHigh.setName("JCheckBoxCHigh");
                ivjJCheckBoxCHigh.setText("High");
                ivjJCheckBoxCHigh.setBounds(20, 36, 99, 25);
                ivjJCheckBoxCHigh.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxCHigh;
    }

    private JCheckBox getJCheckBoxCInformation() {
        if (ivjJCheckBoxCInformation == null) {
            try {
                ivjJCheckBoxCInformation = new JCheckBox();
                ivjJCheckBoxCInformation.setName("JCheckBoxCInformation");
                ivjJCheckBoxCInformation.setText("Information");
                ivjJCheckBoxCInformation.setBounds(20, 47, 99, 25);
                ivjJCheckBoxCInformation.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxCInformation;
    }

    private JCheckBox getJCheckBoxCLow() {
        if (ivjJCheckBoxCLow == null) {
            try {
                ivjJCheckBoxCLow = new JCheckBox();
                ivjJCheckBoxCLow.setName("JCheckBoxCLow");
                ivjJCheckBoxCLow.setText("Low");
                ivjJCheckBoxCLow.setBounds(20, 148, 99, 25);
                ivjJCheckBoxCLow.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxCLow;
    }

    private JCheckBox getJCheckBoxCMedium() {
        if (ivjJCheckBoxCMedium == null) {
            try {
                ivjJCheckBoxCMedium = new JCheckBox();
                ivjJCheckBoxCMedium.setName("JCheckBoxCMedium");
                ivjJCheckBoxCMedium.setText("Medium");
                ivjJCheckBoxCMedium.setBounds(20, 92, 99, 25);
                ivjJCheckBoxCMedium.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxCMedium;
    }

    private JCheckBox getJCheckBoxCSevere() {
        if (ivjJCheckBoxCSevere == null) {
            try {
                ivjJCheckBoxCSevere = new JCheckBox();
                ivjJCheckBoxCSevere.setName("JCheckBoxCSevere");
                ivjJCheckBoxCSevere.setText("Severe");
                ivjJCheckBoxCSevere.setBounds(20, 143, 99, 25);
                ivjJCheckBoxCSevere.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxCSevere;
    }

    private JCheckBox getJCheckBoxCWarning() {
        if (ivjJCheckBoxCWarning == null) {
            try {
                ivjJCheckBoxCWarning = new JCheckBox();
                ivjJCheckBoxCWarning.setName("JCheckBoxCWarning");
                ivjJCheckBoxCWarning.setText("Warning");
                ivjJCheckBoxCWarning.setBounds(20, 79, 99, 25);
                ivjJCheckBoxCWarning.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxCWarning;
    }

    /**
     * Debug box of the General Types panel; unlike the C box with the same label it writes
     * m_typeOptions[TYPE_DEBUG], a setting that does not depend on the selected row.
     */
    private JCheckBox getJCheckBoxDebug() {
        if (ivjJCheckBoxDebug == null) {
            try {
                ivjJCheckBoxDebug = new JCheckBox();
                ivjJCheckBoxDebug.setName("JCheckBoxDebug");
                ivjJCheckBoxDebug.setText("Debug");
                ivjJCheckBoxDebug.setBounds(20, 176, 99, 25);
                ivjJCheckBoxDebug.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxDebug;
    }

    private JCheckBox getJCheckBoxDisplay() {
        if (ivjJCheckBoxDisplay == null) {
            try {
                ivjJCheckBoxDisplay = new JCheckBox();
                ivjJCheckBoxDisplay.setName("JCheckBoxDisplay");
                ivjJCheckBoxDisplay.setText("Display");
                ivjJCheckBoxDisplay.setBounds(20, 16, 99, 25);
                ivjJCheckBoxDisplay.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxDisplay;
    }

    private JCheckBox getJCheckBoxError() {
        if (ivjJCheckBoxError == null) {
            try {
                ivjJCheckBoxError = new JCheckBox();
                ivjJCheckBoxError.setName("JCheckBoxError");
                ivjJCheckBoxError.setText("Error");
                ivjJCheckBoxError.setBounds(20, 112, 104, 25);
                ivjJCheckBoxError.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxError;
    }

    /**
     * General Levels box for LEVEL_HIGH in JPanel211, writing m_levelOptions rather than a row
     * object.
     */
    private JCheckBox getJCheckBoxHigh() {
        if (ivjJCheckBoxHigh == null) {
            try {
                ivjJCheckBoxHigh = new JCheckBox();
                ivjJCheckBoxHigh.setName("JCheckBoxHigh");
                ivjJCheckBoxHigh.setText("High");
                ivjJCheckBoxHigh.setBounds(20, 33, 99, 25);
                ivjJCheckBoxHigh.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxHigh;
    }

    private JCheckBox getJCheckBoxInformation() {
        if (ivjJCheckBoxInformation == null) {
            try {
                ivjJCheckBoxInformation = new JCheckBox();
                ivjJCheckBoxInformation.setName("JCheckBoxInformation");
                ivjJCheckBoxInformation.setText("Information");
                ivjJCheckBoxInformation.setBounds(20, 48, 99, 25);
                ivjJCheckBoxInformation.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxInformation;
    }

    private JCheckBox getJCheckBoxLow() {
        if (ivjJCheckBoxLow == null) {
            try {
                ivjJCheckBoxLow = new JCheckBox();
                ivjJCheckBoxLow.setName("JCheckBoxLow");
                ivjJCheckBoxLow.setText("Low");
                ivjJCheckBoxLow.setBounds(20, 149, 99, 25);
                ivjJCheckBoxLow.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxLow;
    }

    private JCheckBox getJCheckBoxMedium() {
        if (ivjJCheckBoxMedium == null) {
            try {
                ivjJCheckBoxMedium = new JCheckBox();
                ivjJCheckBoxMedium.setName("JCheckBoxMedium");
                ivjJCheckBoxMedium.setText("Medium");
                ivjJCheckBoxMedium.setBounds(20, 91, 99, 25);
                ivjJCheckBoxMedium.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxMedium;
    }

    /**
     * Show originator box in the Tracing panel; it is the one control whose action writes
     * m_originators.
     */
    private JCheckBox getJCheckBoxOriginator() {
        if (ivjJCheckBoxOriginator == null) {
            try {
                ivjJCheckBoxOriginator = new JCheckBox();
                ivjJCheckBoxOriginator.setName("JCheckBoxOriginator");
                ivjJCheckBoxOriginator.setText("Show originator");
                ivjJCheckBoxOriginator.setBounds(81, 131, 117, 25);
                ivjJCheckBoxOriginator.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxOriginator;
    }

    private JCheckBox getJCheckBoxSevere() {
        if (ivjJCheckBoxSevere == null) {
            try {
                ivjJCheckBoxSevere = new JCheckBox();
                ivjJCheckBoxSevere.setName("JCheckBoxSevere");
                ivjJCheckBoxSevere.setText("Severe");
                ivjJCheckBoxSevere.setBounds(20, 144, 99, 25);
                ivjJCheckBoxSevere.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxSevere;
    }

    /**
     * Traces on box in the Tracing panel; it sets both a preferred size and bounds, and under the
     * panel's null layout it is the bounds that place it.
     */
    private JCheckBox getJCheckBoxTracesOn() {
        if (ivjJCheckBoxTracesOn == null) {
            try {
                ivjJCheckBoxTracesOn = new JCheckBox();
                ivjJCheckBoxTracesOn.setName("JCheckBoxTracesOn");
                ivjJCheckBoxTracesOn.setPreferredSize(new Dimension(84, 25));
                ivjJCheckBoxTracesOn.setText("Traces on");
                ivjJCheckBoxTracesOn.setBounds(81, 53, 84, 25);
                ivjJCheckBoxTracesOn.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxTracesOn;
    }

    private JCheckBox getJCheckBoxWarning() {
        if (ivjJCheckBoxWarning == null) {
            try {
                ivjJCheckBoxWarning = new JCheckBox();
                ivjJCheckBoxWarning.setName("JCheckBoxWarning");
                ivjJCheckBoxWarning.setText("Warning");
                ivjJCheckBoxWarning.setBounds(20, 80, 99, 25);
                ivjJCheckBoxWarning.addActionListener(this);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJCheckBoxWarning;
    }

    /**
     * Status label left of the buttons, 160 by 15 pixels and drawn in red; empty until an action
     * or a load reports a result.
     */
    private JLabel getJLabelState() {
        if (ivjJLabelState == null) {
            try {
                ivjJLabelState = new JLabel();
                ivjJLabelState.setName("JLabelState");
                ivjJLabelState.setPreferredSize(new Dimension(160, 15));
                ivjJLabelState.setText("");
                ivjJLabelState.setBounds(26, 11, 160, 15);
                ivjJLabelState.setForeground(Color.red);
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelState;
    }

    /**
     * Top-level split: the button bar JPanel6 goes South at its preferred height of 35 and JPanel5
     * takes the rest in Center.
     */
    private JPanel getJPanel1() {
        if (ivjJPanel1 == null) {
            try {
                ivjJPanel1 = new JPanel();
                ivjJPanel1.setName("JPanel1");
                ivjJPanel1.setLayout(new BorderLayout());
                getJPanel1().add(getJPanel6(), "South");
                getJPanel1().add(getJPanel5(), "Center");
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel1;
    }

    /**
     * General Types panel: the six global type boxes, placed by their own bounds since the layout
     * is null.
     */
    private JPanel getJPanel2() {
        if (ivjJPanel2 == null) {
            try {
                ivjJPanel2 = new JPanel();
                ivjJPanel2.setName("JPanel2");
                ivjJPanel2.setPreferredSize(new Dimension(144, 205));
                ivjJPanel2.setBorder(new TitledBorder(new EtchedBorder(), "Types"));
                ivjJPanel2.setLayout(null);
                getJPanel2().add(getJCheckBoxDisplay(), getJCheckBoxDisplay().getName());
                getJPanel2().add(getJCheckBoxInformation(), getJCheckBoxInformation().getName());
                getJPanel2().add(getJCheckBoxWarning(), getJCheckBoxWarning().getName());
                getJPanel2().add(getJCheckBoxError(), getJCheckBoxError().getName());
                getJPanel2().add(getJCheckBoxSevere(), getJCheckBoxSevere().getName());
                getJPanel2().add(getJCheckBoxDebug(), getJCheckBoxDebug().getName());
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel2;
    }

    /**
     * Components Levels panel with the three per-row level boxes; updateTraceComponent enables or
     * disables this panel and its boxes by the selected row's on/off flag.
     */
    private JPanel getJPanel21() {
        if (ivjJPanel21 == null) {
            try {
                ivjJPanel21 = new JPanel();
                ivjJPanel21.setName("JPanel21");
                ivjJPanel21.setPreferredSize(new Dimension(120, 205));
                ivjJPanel21.setBorder(new TitledBorder(new EtchedBorder(), "Levels"));
                ivjJPanel21.setLayout(null);
                getJPanel21().add(getJCheckBoxCHigh(), getJCheckBoxCHigh().getName());
                getJPanel21().add(getJCheckBoxCMedium(), getJCheckBoxCMedium().getName());
                getJPanel21().add(getJCheckBoxCLow(), getJCheckBoxCLow().getName());
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel21;
    }

    /**
     * General Levels panel holding the three global level boxes; updateTraceComponent does not
     * touch it, so row selection leaves these boxes enabled.
     */
    private JPanel getJPanel211() {
        if (ivjJPanel211 == null) {
            try {
                ivjJPanel211 = new JPanel();
                ivjJPanel211.setName("JPanel211");
                ivjJPanel211.setPreferredSize(new Dimension(126, 205));
                ivjJPanel211.setBorder(new TitledBorder(new EtchedBorder(), "Levels"));
                ivjJPanel211.setLayout(null);
                getJPanel211().add(getJCheckBoxHigh(), getJCheckBoxHigh().getName());
                getJPanel211().add(getJCheckBoxMedium(), getJCheckBoxMedium().getName());
                getJPanel211().add(getJCheckBoxLow(), getJCheckBoxLow().getName());
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel211;
    }

    /**
     * Tracing panel, 268 pixels wide, holding the Traces on and Show originator boxes at fixed
     * positions.
     */
    private JPanel getJPanel2111() {
        if (ivjJPanel2111 == null) {
            try {
                ivjJPanel2111 = new JPanel();
                ivjJPanel2111.setName("JPanel2111");
                ivjJPanel2111.setPreferredSize(new Dimension(268, 205));
                ivjJPanel2111.setBorder(new TitledBorder(new EtchedBorder(), "Tracing"));
                ivjJPanel2111.setLayout(null);
                getJPanel2111().add(getJCheckBoxTracesOn(), getJCheckBoxTracesOn().getName());
                getJPanel2111().add(getJCheckBoxOriginator(), getJCheckBoxOriginator().getName());
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel2111;
    }

    /**
     * Components Types panel with the six per-row type boxes, enabled and disabled together with
     * JPanel21 in updateTraceComponent.
     */
    private JPanel getJPanel22() {
        if (ivjJPanel22 == null) {
            try {
                ivjJPanel22 = new JPanel();
                ivjJPanel22.setName("JPanel22");
                ivjJPanel22.setPreferredSize(new Dimension(138, 205));
                ivjJPanel22.setBorder(new TitledBorder(new EtchedBorder(), "Types"));
                ivjJPanel22.setLayout(null);
                getJPanel22().add(getJCheckBoxCDisplay(), getJCheckBoxCDisplay().getName());
                getJPanel22().add(getJCheckBoxCInformation(), getJCheckBoxCInformation().getName());
                getJPanel22().add(getJCheckBoxCWarning(), getJCheckBoxCWarning().getName());
                getJPanel22().add(getJCheckBoxCError(), getJCheckBoxCError().getName());
                getJPanel22().add(getJCheckBoxCSevere(), getJCheckBoxCSevere().getName());
                getJPanel22().add(getJCheckBoxCDebug(), getJCheckBoxCDebug().getName());
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel22;
    }

    /**
     * Components section: a FlowLayout places the table's scroll pane, then the per-row Levels
     * panel, then the per-row Types panel from left to right, wrapping onto a new line when the
     * width runs out.
     */
    private JPanel getJPanel3() {
        if (ivjJPanel3 == null) {
            try {
                ivjJPanel3 = new JPanel();
                ivjJPanel3.setName("JPanel3");
                ivjJPanel3.setBorder(new TitledBorder(new EtchedBorder(), "Components"));
                ivjJPanel3.setLayout(getJPanel3FlowLayout());
                ivjJPanel3.setMaximumSize(new Dimension(32767, 250));
                ivjJPanel3.setPreferredSize(new Dimension(200, 250));
                ivjJPanel3.setMinimumSize(new Dimension(473, 250));
                getJPanel3().add(getJScrollPane1(), getJScrollPane1().getName());
                getJPanel3().add(getJPanel21(), getJPanel21().getName());
                getJPanel3().add(getJPanel22(), getJPanel22().getName());
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel3;
    }

    /**
     * Returns a newly built centered FlowLayout with a 10 pixel gap between components; getJPanel3
     * calls it once, when it builds the panel.
     */
    private FlowLayout getJPanel3FlowLayout() {
        FlowLayout ivjJPanel3FlowLayout = null;
        try {
            ivjJPanel3FlowLayout = new FlowLayout();
            ivjJPanel3FlowLayout.setAlignment(FlowLayout.CENTER);
            ivjJPanel3FlowLayout.setHgap(10);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjJPanel3FlowLayout;
    }

    /**
     * General section: the global Types, global Levels and Tracing panels side by side under the
     * same centered, 10 pixel gap flow as the Components section.
     */
    private JPanel getJPanel4() {
        if (ivjJPanel4 == null) {
            try {
                ivjJPanel4 = new JPanel();
                ivjJPanel4.setName("JPanel4");
                ivjJPanel4.setBorder(new TitledBorder(new EtchedBorder(), "General"));
                ivjJPanel4.setLayout(getJPanel4FlowLayout());
                ivjJPanel4.setMaximumSize(new Dimension(32767, 250));
                ivjJPanel4.setPreferredSize(new Dimension(200, 250));
                ivjJPanel4.setMinimumSize(new Dimension(15, 250));
                getJPanel4().add(getJPanel2(), getJPanel2().getName());
                getJPanel4().add(getJPanel211(), getJPanel211().getName());
                getJPanel4().add(getJPanel2111(), getJPanel2111().getName());
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel4;
    }

    private FlowLayout getJPanel4FlowLayout() {
        FlowLayout ivjJPanel4FlowLayout = null;
        try {
            ivjJPanel4FlowLayout = new FlowLayout();
            ivjJPanel4FlowLayout.setAlignment(FlowLayout.CENTER);
            ivjJPanel4FlowLayout.setHgap(10);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjJPanel4FlowLayout;
    }

    /**
     * Stacks the Components section above the General section; under the 2 by 1 GridLayout each
     * gets half of the height left above the button bar.
     */
    private JPanel getJPanel5() {
        if (ivjJPanel5 == null) {
            try {
                ivjJPanel5 = new JPanel();
                ivjJPanel5.setName("JPanel5");
                ivjJPanel5.setLayout(getJPanel5GridLayout());
                getJPanel5().add(getJPanel3(), getJPanel3().getName());
                ivjJPanel5.add(getJPanel4());
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel5;
    }

    /**
     * A GridLayout of 2 rows and 1 column, so JPanel3, added first, fills the top cell and JPanel4
     * the bottom one.
     */
    private GridLayout getJPanel5GridLayout() {
        GridLayout ivjJPanel5GridLayout = null;
        try {
            ivjJPanel5GridLayout = new GridLayout(2, 1);
        }
        catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjJPanel5GridLayout;
    }

    /**
     * Bottom bar, 35 pixels high, holding the status label, the Update button and the Undo button
     * at absolute positions.
     */
    private JPanel getJPanel6() {
        if (ivjJPanel6 == null) {
            try {
                ivjJPanel6 = new JPanel();
                ivjJPanel6.setName("JPanel6");
                ivjJPanel6.setPreferredSize(new Dimension(100, 35));
                ivjJPanel6.setLayout(null);
                getJPanel6().add(getJLabelState(), getJLabelState().getName());
                getJPanel6().add(getJButtonUpdate(), getJButtonUpdate().getName());
                getJPanel6().add(getJButtonUndo(), getJButtonUndo().getName());
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel6;
    }

    /**
     * Scroll pane for the component table; the vertical bar is always shown and the horizontal one
     * only when needed.
     */
    private JScrollPane getJScrollPane1() {
        if (ivjJScrollPane1 == null) {
            try {
                ivjJScrollPane1 = new JScrollPane();
                ivjJScrollPane1.setName("JScrollPane1");
                ivjJScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
                ivjJScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                ivjJScrollPane1.setPreferredSize(new Dimension(280, 200));
                // getScrollPaneTable calls back into getJScrollPane1; the field is already set at
                // this point, so that call gets this pane rather than building a second one.
                getJScrollPane1().setViewportView(getScrollPaneTable());
            }
            catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJScrollPane1;
    }

    /**
     * Creates the table with its own column model; no columns exist yet, they are built when init
     * sets the TracesTableModel and JTable rebuilds its columns from that model.
     */
    private JTable getScrollPaneTable() {
        if (ivjScrollPaneTable == null) {
            try {
                DefaultTableColumnModel ivjReuseScrollPaneTableColumnModel = new DefaultTableColumnModel();
                ivjReuseScrollPaneTableColumnModel.setColumnSelectionAllowed(false);
                ivjReuseScrollPaneTableColumnModel.setColumnMargin(1);
                ivjScrollPaneTable = new JTable();
                ivjScrollPaneTable.setName("ScrollPaneTable");
                getJScrollPane1().setColumnHeaderView(ivjScrollPaneTable.getTableHeader());
                getJScrollPane1().getViewport().setBackingStoreEnabled(true);
                ivjScrollPaneTable.setAutoscrolls(false);
                // Cell and row selection are enabled here; init later switches the selection model
                // to single selection, which the Components handlers rely on when they read
                // getSelectedRow.
                ivjScrollPaneTable.setCellSelectionEnabled(true);
                ivjScrollPaneTable.setColumnModel(ivjReuseScrollPaneTableColumnModel);
                ivjScrollPaneTable.setBounds(0, 0, 200, 200);
                ivjScrollPaneTable.setRowSelectionAllowed(true);
            }
            catch (Throwable ivjExc) {
                // On failure the trace goes to standard error here and again to standard output
                // through handleException.
                ivjExc.printStackTrace(System.err);
                handleException(ivjExc);
            }
        }
        return ivjScrollPaneTable;
    }

    /**
     * Prints a banner and the stack trace to standard output and returns; nothing is rethrown, so
     * every caller continues with whatever state existed when the failure hit, such as a getter
     * returning a null or half configured component.
     */
    private void handleException(java.lang.Throwable exception) {

        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    /**
     * Applet entry point: sets the look and feel, builds and wires the UI, loads settings from the
     * servlet, binds them to the table and selects the first row. The load has its own catch, so a
     * server failure still leaves an empty table in place, while other failures go to
     * handleException.
     */
    public void init() {
        try {
            // Asks for a look and feel by class name; if that class is missing or unsupported here
            // the exception is printed and Swing keeps its current look.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }
        catch (Exception exc) {
            exc.printStackTrace();
        }
        try {
            setName("Prueba");
            setSize(604, 521);
            // Calling the root getter builds the whole component tree through the nested lazy
            // getters before any listener is added by initConnections.
            setContentPane(getJAppletContentPane());
            initConnections();

            ObjectInputStream ois = null;
            try {
                StringBuffer address = new StringBuffer("http://");
                address.append(getCodeBase().getHost());
                address.append(":").append(new Integer(getCodeBase().getPort()).toString());
                address.append("/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletLow?getTraceOptions");
                URL servlet = new URL(address.toString());

                // An empty object array is posted and the stream returned by
                // ServletWriter.postObjects is then read for the reply.
                ois = ServletWriter.postObjects(servlet, new Serializable[] {});
                // The filter has to be set before the first readObject; it admits classes under
                // java and under this application's own package root, subpackages included, and
                // rejects any other class, which makes readObject throw an InvalidClassException
                // that lands in the catch below.
                ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.ibm.dse.**;!*"));

                // Reads five objects in a fixed order: type flags, level flags, originator flag,
                // element Vector, tracing flag. The servlet has to write them in this order and
                // Update sends them back in the same order; an object of the wrong type at a
                // position fails here with a ClassCastException.
                m_typeOptions = (Boolean[]) ois.readObject();
                m_levelOptions = (Boolean[]) ois.readObject();
                m_originators = (Boolean) ois.readObject();
                m_elements = (Vector) ois.readObject();
                m_tracesOn = (Boolean) ois.readObject();
                // Runs only after all five reads succeed, so the Boolean fields it unboxes have
                // been replaced with the loaded values.
                displayOptions();
            }
            catch (Exception ecp) {
                System.out.println(ecp);
                // A failure can come before or after the Vector was read; an empty Vector is put
                // in only when m_elements is still null, so the table model below gets a list even
                // when nothing was loaded.
                if (m_elements == null) {
                    m_elements = new Vector();
                }
                getJLabelState().setText("Loading failed");
            }
            finally {
                // Closes the reply stream after success and failure alike; an error from close is
                // ignored.
                if (ois != null) {
                    try {
                        ois.close();
                    }
                    catch (Exception ex) {
                    }
                }
            }

            // The model is built on m_elements, and the applet listens to it so that model change
            // events reselect the changed row through tableChanged.
            AbstractTableModel model = new TracesTableModel(m_elements);
            model.addTableModelListener(this);
            ivjScrollPaneTable.setModel(model);
            DefaultTableColumnModel ctm = null;

            // setModel has rebuilt the columns from the model, so index 1 exists only if the model
            // reports at least two columns; otherwise this throws and the rest of init is skipped
            // through the outer catch.
            ivjScrollPaneTable.getColumnModel().getColumn(1).setWidth(40);
            // With at least one row, the first row's switches are shown right away; with an empty
            // Vector the Components boxes keep their default unticked state.
            if (ivjScrollPaneTable.getRowCount() > 0) {
                ivjScrollPaneTable.setEditingRow(0);
                ivjScrollPaneTable.setEditingColumn(0);
                displayCheckboxes(0);
            }

            DefaultListSelectionModel mod = new DefaultListSelectionModel();
            // Single selection is what makes getSelectedRow in the Components handlers name the
            // one row being edited.
            ivjScrollPaneTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            ivjScrollPaneTable.getSelectionModel().addListSelectionListener(this);
            if (ivjScrollPaneTable.getRowCount() > 0) {
                // Selecting row 0 fires valueChanged, which calls updateTraceComponent(0) and so
                // also sets the Components panels' enabled state for that row.
                ivjScrollPaneTable.setRowSelectionInterval(0, 0);
            }

            // refresh tables
            ((JComponent) getScrollPaneTable()).revalidate();
            ((JComponent) getJScrollPane1()).revalidate();
            // Revalidates and repaints after the model swap so the table's new rows and header are
            // laid out and drawn.
            ivjJScrollPane1.repaint();
            ((JComponent) getJAppletContentPane()).revalidate();
        }
        catch (Throwable ivjExc) {
            // Any Throwable outside the load, for example from the column width call, is printed
            // and init returns with the UI as far as it got.
            handleException(ivjExc);
        }
    }

    /**
     * Adds this applet as action listener to the twenty checkboxes and two buttons that
     * actionPerformed dispatches on.
     */
    private void initConnections() throws Exception {
        getJCheckBoxCHigh().addActionListener(this);
        getJCheckBoxCMedium().addActionListener(this);
        getJCheckBoxCLow().addActionListener(this);
        getJCheckBoxCDisplay().addActionListener(this);
        getJCheckBoxCInformation().addActionListener(this);
        getJCheckBoxCWarning().addActionListener(this);
        getJCheckBoxCError().addActionListener(this);
        getJCheckBoxCSevere().addActionListener(this);
        getJCheckBoxCDebug().addActionListener(this);
        getJCheckBoxDisplay().addActionListener(this);
        getJCheckBoxInformation().addActionListener(this);
        getJCheckBoxWarning().addActionListener(this);
        getJCheckBoxError().addActionListener(this);
        getJCheckBoxSevere().addActionListener(this);
        getJCheckBoxDebug().addActionListener(this);
        getJCheckBoxHigh().addActionListener(this);
        getJCheckBoxMedium().addActionListener(this);
        getJCheckBoxLow().addActionListener(this);
        getJCheckBoxTracesOn().addActionListener(this);
        getJCheckBoxOriginator().addActionListener(this);
        getJButtonUpdate().addActionListener(this);
        getJButtonUndo().addActionListener(this);
    }

    /**
     * Discards local edits by reading the five settings from the servlet again, then points the
     * table model at the new Vector and reselects the first row. The reads run in the same order
     * as in init; if one fails, fields already read keep their new values, the rest keep the old
     * ones, and the label shows Undo failed.
     */
    public void jButtonUndo_ActionPerformed(ActionEvent arg1) {
        ObjectInputStream ois = null;
        boolean undone = false;
        try {
            StringBuffer address = new StringBuffer("http://");
            address.append(getCodeBase().getHost());
            address.append(":").append(new Integer(getCodeBase().getPort()).toString());
            address.append("/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletLow?getTraceOptions");
            URL servlet = new URL(address.toString());

            ois = ServletWriter.postObjects(servlet, new Serializable[] {});
            // Same filter as in init, set before any readObject on this new stream.
            ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.ibm.dse.**;!*"));

            m_typeOptions = (Boolean[]) ois.readObject();
            m_levelOptions = (Boolean[]) ois.readObject();
            m_originators = (Boolean) ois.readObject();
            m_elements = (Vector) ois.readObject();
            m_tracesOn = (Boolean) ois.readObject();
            displayOptions();
            // Set only after every read and displayOptions have succeeded; it picks the status
            // text at the end.
            undone = true;
        }
        catch (Exception ecp) {
            ecp.printStackTrace();
        }
        finally {
            if (ois != null) {
                try {
                    ois.close();
                }
                catch (Exception ex) {
                }
            }
        }

        // The model's public m_elements field is reassigned because m_elements may now refer to a
        // newly read Vector; without this the table would keep showing the old rows while the
        // Components handlers edit the new ones.
        TracesTableModel tableModel = (TracesTableModel) ivjScrollPaneTable.getModel();
        tableModel.m_elements = m_elements;
        // Calls JTable.tableChanged directly with a whole-table update event, so the table redraws
        // its rows; the model's own listeners, this applet among them, are not notified by this
        // call.
        ivjScrollPaneTable.tableChanged(new TableModelEvent(tableModel));
        if (ivjScrollPaneTable.getRowCount() > 0) {
            // Row 0 is selected again so that valueChanged refreshes the Components boxes from the
            // new data; an empty table leaves them as they were.
            ivjScrollPaneTable.setRowSelectionInterval(0, 0);
        }

        // refresh tables
        ((JComponent) getJScrollPane1()).revalidate();
        ivjJScrollPane1.repaint();
        ((JComponent) getJAppletContentPane()).revalidate();
        ((JComponent) getScrollPaneTable()).repaint();
        // Reports the result of the reload itself; the table refresh above runs either way.
        ivjJLabelState.setText(undone ? "Undone" : "Undo failed");
    }

    /**
     * Sends the current settings to the servlet with the updateTraces query; the five values go in
     * the same order init reads them, and the absence of an exception is the only sign of success.
     */
    public void jButtonUpdate_ActionPerformed(ActionEvent arg1) {
        ivjJLabelState.setText("Updating");

        try {
            StringBuffer address = new StringBuffer("http://");
            address.append(getCodeBase().getHost());
            address.append(":").append(new Integer(getCodeBase().getPort()).toString());
            address.append("/servlet/");
            address.append("com.ibm.dse.tools.servermonitor.ServerMonitorServletLow?updateTraces");
            URL servlet = new URL(address.toString());
            // Boolean arrays and Vector are serializable, so the casts only satisfy the
            // Serializable[] element type; the Vector carries the row objects as the Components
            // handlers edited them in place.
            ObjectInputStream ois =
            ServletWriter.postObjects(servlet, new Serializable[] {
                    (Serializable) m_typeOptions,
                    (Serializable) m_levelOptions,
                    m_originators,
                    (Serializable) m_elements,
                    m_tracesOn });

            // The reply stream is closed without being read.
            ois.close();
        }
        catch (Exception ecp) {
            ecp.printStackTrace();
            // Any failure in building the address, posting or closing ends the method with this
            // message and skips the Updated text below.
            ivjJLabelState.setText("Update failed");
            return;
        }

        ivjJLabelState.setText("Updated");

    }

    /**
     * Components handlers: each fetches the selected row's object and writes one type or level
     * switch from its checkbox. The object is changed in place inside m_elements, so the change
     * reaches the server only on the next Update and is replaced on Undo. With no row selected,
     * getSelectedRow returns -1 and elementAt throws, which the connEtoC wrapper prints.
     */
    public void jCheckBoxCDebug_ActionPerformed(ActionEvent arg1) {
        TracesSwitches object = (TracesSwitches) m_elements.elementAt(ivjScrollPaneTable.getSelectedRow());
        object.setType(TYPE_DEBUG, getJCheckBoxCDebug().isSelected());
    }

    public void jCheckBoxCDisplay_ActionPerformed(ActionEvent arg1) {
        TracesSwitches object = (TracesSwitches) m_elements.elementAt(ivjScrollPaneTable.getSelectedRow());
        object.setType(TYPE_DISPLAY, getJCheckBoxCDisplay().isSelected());
    }

    public void jCheckBoxCError_ActionPerformed(ActionEvent arg1) {
        TracesSwitches object = (TracesSwitches) m_elements.elementAt(ivjScrollPaneTable.getSelectedRow());
        object.setType(TYPE_ERROR, getJCheckBoxCError().isSelected());
    }

    /**
     * Same pattern for levels: the High box writes slot LEVEL_HIGH, 0, of the selected row through
     * setLevel.
     */
    public void jCheckBoxCHigh_ActionPerformed(ActionEvent arg1) {
        TracesSwitches object = (TracesSwitches) m_elements.elementAt(ivjScrollPaneTable.getSelectedRow());
        object.setLevel(LEVEL_HIGH, getJCheckBoxCHigh().isSelected());
    }

    public void jCheckBoxCInformation_ActionPerformed(ActionEvent arg1) {
        TracesSwitches object = (TracesSwitches) m_elements.elementAt(ivjScrollPaneTable.getSelectedRow());
        object.setType(TYPE_INFORMATION, getJCheckBoxCInformation().isSelected());
    }

    public void jCheckBoxCLow_ActionPerformed(ActionEvent arg1) {
        TracesSwitches object = (TracesSwitches) m_elements.elementAt(ivjScrollPaneTable.getSelectedRow());
        object.setLevel(LEVEL_LOW, getJCheckBoxCLow().isSelected());
    }

    public void jCheckBoxCMedium_ActionPerformed(ActionEvent arg1) {
        TracesSwitches object = (TracesSwitches) m_elements.elementAt(ivjScrollPaneTable.getSelectedRow());
        object.setLevel(LEVEL_MEDIUM, getJCheckBoxCMedium().isSelected());
    }

    public void jCheckBoxCSevere_ActionPerformed(ActionEvent arg1) {
        TracesSwitches object = (TracesSwitches) m_elements.elementAt(ivjScrollPaneTable.getSelectedRow());
        object.setType(TYPE_SEVERE, getJCheckBoxCSevere().isSelected());
    }

    public void jCheckBoxCWarning_ActionPerformed(ActionEvent arg1) {
        TracesSwitches object = (TracesSwitches) m_elements.elementAt(ivjScrollPaneTable.getSelectedRow());
        object.setType(TYPE_WARNING, getJCheckBoxCWarning().isSelected());
    }

    /**
     * General handlers: each stores a new Boolean from its checkbox into one slot of a global
     * array, replacing the entry read from the server; ticking Debug, for example, sets
     * m_typeOptions[5] to true, which the next Update sends inside the first object.
     */
    public void jCheckBoxDebug_ActionPerformed(ActionEvent arg1) {
        m_typeOptions[TYPE_DEBUG] = new Boolean(getJCheckBoxDebug().isSelected());
    }

    public void jCheckBoxDisplay_ActionPerformed(ActionEvent arg1) {
        m_typeOptions[TYPE_DISPLAY] = new Boolean(getJCheckBoxDisplay().isSelected());
    }

    public void jCheckBoxError_ActionPerformed(ActionEvent arg1) {
        m_typeOptions[TYPE_ERROR] = new Boolean(getJCheckBoxError().isSelected());
    }

    /**
     * Ticking High sets m_levelOptions[0]; the Medium and Low handlers write slots 1 and 2.
     */
    public void jCheckBoxHigh_ActionPerformed(ActionEvent arg1) {
        m_levelOptions[LEVEL_HIGH] = new Boolean(getJCheckBoxHigh().isSelected());
    }

    public void jCheckBoxInformation_ActionPerformed(ActionEvent arg1) {
        m_typeOptions[TYPE_INFORMATION] = new Boolean(getJCheckBoxInformation().isSelected());
    }

    public void jCheckBoxLow_ActionPerformed(ActionEvent arg1) {
        m_levelOptions[LEVEL_LOW] = new Boolean(getJCheckBoxLow().isSelected());
    }

    public void jCheckBoxMedium_ActionPerformed(ActionEvent arg1) {
        m_levelOptions[LEVEL_MEDIUM] = new Boolean(getJCheckBoxMedium().isSelected());
    }

    /**
     * Replaces the originator flag object with the box state.
     */
    public void jCheckBoxOriginator_ActionPerformed(ActionEvent event) {
        m_originators = new Boolean(getJCheckBoxOriginator().isSelected());
    }

    public void jCheckBoxSevere_ActionPerformed(ActionEvent arg1) {
        m_typeOptions[TYPE_SEVERE] = new Boolean(getJCheckBoxSevere().isSelected());
    }

    /**
     * Replaces the tracing flag object with the box state; Update sends it after the element
     * Vector.
     */
    public void jCheckBoxTracesOn_ActionPerformed(ActionEvent event) {
        m_tracesOn = new Boolean(getJCheckBoxTracesOn().isSelected());
    }

    public void jCheckBoxWarning_ActionPerformed(ActionEvent arg1) {
        m_typeOptions[TYPE_WARNING] = new Boolean(getJCheckBoxWarning().isSelected());
    }

    /**
     * Runs the applet outside a browser inside an AWT Frame, sizing the frame to the applet and
     * ending the process when the window closes.
     */
    public static void main(java.lang.String[] args) {
        try {

            Frame frame = new Frame();
            // Beans.instantiate loads the class by name through this class's own loader and
            // creates the instance; the cast fails if that name resolves to another type.
            AppletTraces iniApplet =
            (AppletTraces) Beans.instantiate(
                    Class
                            .forName("com.ibm.dse.tools.servermonitor.AppletTraces")
                            .getClassLoader(),
                    "com.ibm.dse.tools.servermonitor.AppletTraces");
            frame.add("Center", iniApplet);
            frame.setSize(iniApplet.getSize());
            // Closing the window calls System.exit(0), so the whole process ends, not just the
            // frame.
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                };
            });
            frame.setVisible(true);
        }
        catch (Throwable exception) {
            // Any failure while building the frame is printed here rather than thrown out of main.
            System.err.println("Exception occurred in main() of javax.swing.JApplet");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Only delegates to JApplet's painting.
     */
    public void paint(Graphics g) {
        super.paint(g);
    }

    /**
     * Called when the table model reports a change: selects the changed rows and refreshes the
     * Components panels from the first of them. For an edit in row 2 the event has first and last
     * row 2, so row 2 becomes the selection and its switches are shown.
     */
    public void tableChanged(TableModelEvent event) {
        getScrollPaneTable().clearSelection();
        // The selection model is in single selection mode, where only the second index, the
        // event's last row, is kept; the selection change also fires valueChanged.
        getScrollPaneTable().addRowSelectionInterval(event.getFirstRow(),
                event.getLastRow());
        updateTraceComponent(event.getFirstRow());
    }
    /**
     * Matches the Components panels to the row's on/off flag: when on, both panels and all their
     * boxes are enabled, when off they are disabled, so per-row switches can be changed by
     * clicking only for rows that are switched on. The row's switches are then shown in either
     * case, so a switched-off row still displays its settings in disabled boxes.
     */
    private void updateTraceComponent(int row) {
        boolean onoff =
        ((TracesSwitches) m_elements.elementAt(row)).getOnOff();
        Component[] cmpnts;

        // Enabling a panel does not enable its children, which is why each child box is set as
        // well.
        if (onoff) {
            getJPanel21().setEnabled(true);
            cmpnts = getJPanel21().getComponents();

            for (int i = 0; i < cmpnts.length; i++) {
                cmpnts[i].setEnabled(true);
            }

            getJPanel22().setEnabled(true);
            cmpnts = getJPanel22().getComponents();

            for (int i = 0; i < cmpnts.length; i++) {
                cmpnts[i].setEnabled(true);
            }
        }
        else {
            // Off branch: disables both panels and each child box that is still enabled, leaving
            // every box in the panel disabled.
            getJPanel21().setEnabled(false);
            cmpnts = getJPanel21().getComponents();

            for (int i = 0; i < cmpnts.length; i++) {
                if (cmpnts[i].isEnabled()) {
                    cmpnts[i].setEnabled(false);
                }
            }

            getJPanel22().setEnabled(false);
            cmpnts = getJPanel22().getComponents();

            for (int i = 0; i < cmpnts.length; i++) {
                if (cmpnts[i].isEnabled()) {
                    cmpnts[i].setEnabled(false);
                }
            }
        }

        // Runs in both branches, after the enabled state is set.
        displayCheckboxes(row);

    }
    /**
     * Row selection listener: on a non-empty selection it refreshes the Components panels for the
     * lowest selected index, which under single selection is the one selected row.
     */
    public void valueChanged(ListSelectionEvent event) {
        ListSelectionModel lsm =
                (ListSelectionModel) event.getSource();

        // Empty selections, such as the one from clearSelection in tableChanged, are skipped, so
        // getMinSelectionIndex's -1 is never passed to updateTraceComponent from here.
        if (!lsm.isSelectionEmpty()) {
            int index = lsm.getMinSelectionIndex();

            updateTraceComponent(index);
        }
    }

}
