/*
 * Provides an AWT editor window for an IndexedCollectionFormat: a list of data element names on
 * the left, a repeat-count field and a one-entry element list with New, Remove and Modify buttons
 * (repeated in a popup menu) in the middle, and a TextSGML area on the right. The getters build
 * each component lazily, initialize places them at fixed positions, and initConnections registers
 * this object as their listener. User edits pass through a connN wrapper to a handler that changes
 * the format returned by getExternalizable and then calls writeExternalizable, which hands the
 * SGML area to the inherited overload. setExternalizable must supply an IndexedCollectionFormat
 * before any handler runs, because every handler casts to that type.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.IndexedCollectionFormat;

public final class IndexedCollectionFormatView extends
        com.ibm.dse.tools.externalization.ExternalizationFrame implements
        java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.TextListener {
    /**
     * Bottom-wide OK button; its action calls the inherited clickedOK.
     */
    private java.awt.Button ivjButton1 = null;

    private java.awt.Button ivjButton2 = null;

    private java.awt.Button ivjButton3 = null;

    private java.awt.Button ivjButton4 = null;

    private java.awt.Label ivjLabel1 = null;

    private java.awt.Label ivjLabel2 = null;

    private java.awt.Label ivjLabel3 = null;

    private java.awt.Label ivjLabel4 = null;

    /**
     * Left-hand list of data element names, filled by initParts; selecting an entry runs
     * changedDataElementName on it.
     */
    private List ivjListDataElementName = null;

    /**
     * Shows the name of the format's single element. In this class it is always cleared before an
     * item is added, so it holds at most one entry.
     */
    private List ivjListElement = null;

    private java.awt.MenuItem ivjMenuItem1 = null;

    private java.awt.MenuItem ivjMenuItem2 = null;

    private java.awt.MenuItem ivjMenuItem3 = null;

    private java.awt.PopupMenu ivjPopupMenu1 = null;

    /**
     * Area whose contents writeExternalizable hands to the inherited writer; getTextSGML exposes
     * it.
     */
    private com.ibm.dse.tools.externalization.TextSGML ivjTextSGML1 = null;

    /**
     * Editable repeat count; every text change is parsed and written immediately through
     * changedTimes.
     */
    private java.awt.TextField ivjTextTimesRepeat = null;

    public IndexedCollectionFormatView() {
        super();
        initialize();
    }

    /**
     * @param title
     *            java.lang.String
     */
    public IndexedCollectionFormatView(java.lang.String title) {
        // Calls initialize, which sets the fixed title "Indexed Collection Format"; the setTitle
        // that follows replaces it with the caller's title.
        super(title);
        initialize();
        setTitle(title);
    }

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        if (e.getSource() == getButton1()) {
            conn1(e);
        }
        if (e.getSource() == getButton2()) {
            conn6(e);
        }
        if (e.getSource() == getMenuItem1()) {
            conn7(e);
        }
        if (e.getSource() == getButton3()) {
            conn9(e);
        }
        if (e.getSource() == getButton4()) {
            conn10(e);
        }
        if (e.getSource() == getMenuItem2()) {
            conn11(e);
        }
        if (e.getSource() == getMenuItem3()) {
            conn12(e);
        }
        if (e.getSource() == getListDataElementName()) {
            conn2(e);
        }
    }

    /**
     * Stores the selected data element name (skipping the first four characters
     * of the list entry) once it has been read successfully.
     */
    public void changedDataElementName(String name) {
        try {
            DataElement refElem = (DataElement) DataElement.readObject(name.substring(4));
            ((IndexedCollectionFormat) (getExternalizable())).setDataElementName(name.substring(4));
            writeExternalizable();
        } catch (Exception e) {
            DlgBox x = new DlgBox(this);
            x.showModalDlgBox("IndexedCollectionFormat",
                    "The selected reference is not valid.\nPlease, retry.");
        }
    }

    /**
     * An empty text falls back to the default times repeat value.
     */
    public void changedTimes(String times) {
        String string;
        if (times.length() == 0) {
            // Takes the default from a freshly constructed format, so an emptied field writes that
            // default rather than failing to parse "".
            string = "" + new IndexedCollectionFormat().getTimesRepeat();
        } else {
            string = times;
        }
        ((IndexedCollectionFormat) (getExternalizable())).setTimesRepeat(Integer.parseInt(string));
        writeExternalizable();
    }

    /**
     * Builds a new FormatDefinition, opens an editor view for it, and only then installs it as the
     * format's element, replacing any previous one. The list is then cleared and refilled with the
     * new element's name, so it still shows a single entry. Any exception is printed, and steps
     * after the failing one do not run.
     */
    public void clickedAddNew() {
        try {
            com.ibm.dse.base.Externalizable ext = new com.ibm.dse.tools.externalization.FormatDefinition(
                    false);
            openViewFor(ext, this);
            ((IndexedCollectionFormat) (getExternalizable()))
                    .setElement((com.ibm.dse.base.FormatElement) ext);
            getListElement().removeAll();
            getListElement().addItem(ext.getName());
            writeExternalizable();
        } catch (Exception e) {
            System.err.println("IndexedCollectionView.addFormat() -> " + e);
        }
    }

    /**
     * Opens an editor view on the element the format currently holds. It does not itself write the
     * format or refresh the name shown in the element list.
     */
    public void clickedModify() {
        try {
            com.ibm.dse.base.Externalizable ext = ((IndexedCollectionFormat) (getExternalizable()))
                    .getElement();
            openViewFor(ext, this);
        } catch (Exception e) {
            System.err.println("RecordFormatView.clickedModify() -> " + e);
        }
    }

    /**
     * Writes the format with its element set to null before clearing the displayed name;
     * setExternalizable shows no name when the element is null.
     */
    public void clickedRemove() {
        ((IndexedCollectionFormat) (getExternalizable())).setElement(null);
        writeExternalizable();
        getListElement().removeAll();
    }

    /**
     * Like every connN method, this catches any Throwable and passes it to handleException. That
     * method only prints them to standard error.
     */
    private void conn0(java.awt.event.FocusEvent e) {
        try {
            showSon();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void conn1(java.awt.event.ActionEvent e) {
        try {
            clickedOK();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void conn10(java.awt.event.ActionEvent e) {
        try {
            clickedModify();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void conn11(java.awt.event.ActionEvent e) {
        try {
            clickedRemove();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Reached from MenuItem3 and does the same work as conn10 for Button4.
     */
    private void conn12(java.awt.event.ActionEvent e) {
        try {
            clickedModify();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Selects all of the repeat-count text when the field gains focus, so the next keystroke
     * replaces the old value.
     */
    private void conn13(java.awt.event.FocusEvent e) {
        try {
            getTextTimesRepeat().selectAll();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void conn14(java.awt.event.FocusEvent e) {
        try {
            getListDataElementName().requestFocus();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void conn2(java.awt.event.ActionEvent e) {
        try {
            changedDataElementName(getListDataElementName().getSelectedItem());
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Runs on every text change of the repeat-count field. A parse failure inside changedTimes
     * ends here and is printed.
     */
    private void conn4(java.awt.event.TextEvent e) {
        try {
            changedTimes(getTextTimesRepeat().getText());
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void conn6(java.awt.event.ActionEvent e) {
        try {
            clickedAddNew();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void conn7(java.awt.event.ActionEvent e) {
        try {
            clickedAddNew();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * conn8SetTarget method
     */
    private void conn8SetTarget() {
        // Gives the element list the popup menu that holds the New, Remove and Modify items;
        // initConnections calls it after the menu items have their listeners.
        try {
            getListElement().setPopupMenu(getPopupMenu1());
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void conn9(java.awt.event.ActionEvent e) {
        try {
            clickedRemove();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Invoked when a Component gets the focus.
     */
    public void focusGained(java.awt.event.FocusEvent e) {
        if (e.getSource() == this) {
            conn0(e);
        }
        if (e.getSource() == getTextTimesRepeat()) {
            conn13(e);
        }
        if (e.getSource() == this) {
            conn14(e);
        }
    }

    /**
     * Invoked when a Component loses the focus.
     */
    public void focusLost(java.awt.event.FocusEvent e) {
    }

    /**
     * Return the Button1 property value.
     * @return java.awt.Button
     */
    private java.awt.Button getButton1() {
        // Every getter below follows one pattern: create on first call, set name and absolute
        // bounds, and return the cached instance. Bounds are absolute because initialize sets a
        // null layout. This button spans x 9 to 581 at y 328, at the bottom of the 591 by 357
        // frame.
        if (ivjButton1 == null) {
            try {
                ivjButton1 = new java.awt.Button();
                ivjButton1.setName("Button1");
                ivjButton1.setBounds(9, 328, 572, 25);
                ivjButton1.setLabel("OK");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButton1;
    }

    /**
     * Return the Button2 property value.
     * @return java.awt.Button
     */
    private java.awt.Button getButton2() {
        if (ivjButton2 == null) {
            try {
                ivjButton2 = new java.awt.Button();
                ivjButton2.setName("Button2");
                // The New, Remove and Modify buttons share x 208 and width 177 and sit about 30
                // pixels apart vertically, beneath the element list at y 151.
                ivjButton2.setBounds(208, 232, 177, 27);
                ivjButton2.setLabel("New...");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButton2;
    }

    /**
     * Return the Button3 property value.
     * @return java.awt.Button
     */
    private java.awt.Button getButton3() {
        if (ivjButton3 == null) {
            try {
                ivjButton3 = new java.awt.Button();
                ivjButton3.setName("Button3");
                ivjButton3.setBounds(208, 263, 177, 27);
                ivjButton3.setLabel("Remove");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButton3;
    }

    /**
     * Return the Button4 property value.
     * @return java.awt.Button
     */
    private java.awt.Button getButton4() {
        if (ivjButton4 == null) {
            try {
                ivjButton4 = new java.awt.Button();
                ivjButton4.setName("Button4");
                ivjButton4.setBounds(208, 293, 177, 27);
                ivjButton4.setLabel("Modify...");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButton4;
    }

    /**
     * Return the Label1 property value.
     * @return java.awt.Label
     */
    private java.awt.Label getLabel1() {
        if (ivjLabel1 == null) {
            try {
                ivjLabel1 = new java.awt.Label();
                ivjLabel1.setName("Label1");
                ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
                ivjLabel1.setText("SGML Equivalence");
                ivjLabel1.setBounds(433, 5, 124, 26);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel1;
    }

    /**
     * Return the Label2 property value.
     * @return java.awt.Label
     */
    private java.awt.Label getLabel2() {
        if (ivjLabel2 == null) {
            try {
                ivjLabel2 = new java.awt.Label();
                ivjLabel2.setName("Label2");
                ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
                ivjLabel2.setText("Select a Data Element");
                ivjLabel2.setBounds(26, 8, 148, 21);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel2;
    }

    /**
     * Return the Label3 property value.
     * @return java.awt.Label
     */
    private java.awt.Label getLabel3() {
        if (ivjLabel3 == null) {
            try {
                ivjLabel3 = new java.awt.Label();
                ivjLabel3.setName("Label3");
                ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
                ivjLabel3.setText("Times Repeat");
                ivjLabel3.setBounds(221, 39, 97, 27);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel3;
    }

    /**
     * Return the Label4 property value.
     * @return java.awt.Label
     */
    private java.awt.Label getLabel4() {
        if (ivjLabel4 == null) {
            try {
                ivjLabel4 = new java.awt.Label();
                ivjLabel4.setName("Label4");
                ivjLabel4.setFont(new java.awt.Font("dialog", 0, 14));
                ivjLabel4.setText("Element");
                ivjLabel4.setBounds(264, 127, 60, 22);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel4;
    }

    /**
     * Return the ListDataElementName property value.
     * @return com.ibm.dse.tools.externalization.List
     */
    private List getListDataElementName() {
        if (ivjListDataElementName == null) {
            try {
                // Uses the package's own List type rather than java.awt.List;
                // fillWithExternalizedInstances and setPopupMenu are called on it.
                ivjListDataElementName = new List();
                ivjListDataElementName.setName("ListDataElementName");
                ivjListDataElementName.setBackground(java.awt.Color.white);
                ivjListDataElementName.setBounds(14, 37, 180, 283);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjListDataElementName;
    }

    /**
     * Return the ListElement property value.
     * @return com.ibm.dse.tools.externalization.List
     */
    private List getListElement() {
        if (ivjListElement == null) {
            try {
                ivjListElement = new List();
                ivjListElement.setName("ListElement");
                ivjListElement.setBackground(java.awt.Color.white);
                ivjListElement.setBounds(208, 151, 177, 74);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjListElement;
    }

    /**
     * Return the MenuItem1 property value.
     * @return java.awt.MenuItem
     */
    private java.awt.MenuItem getMenuItem1() {
        if (ivjMenuItem1 == null) {
            try {
                ivjMenuItem1 = new java.awt.MenuItem();
                ivjMenuItem1.setLabel("New...");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMenuItem1;
    }

    /**
     * Return the MenuItem2 property value.
     * @return java.awt.MenuItem
     */
    private java.awt.MenuItem getMenuItem2() {
        if (ivjMenuItem2 == null) {
            try {
                ivjMenuItem2 = new java.awt.MenuItem();
                ivjMenuItem2.setLabel("Remove");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMenuItem2;
    }

    /**
     * Return the MenuItem3 property value.
     * @return java.awt.MenuItem
     */
    private java.awt.MenuItem getMenuItem3() {
        if (ivjMenuItem3 == null) {
            try {
                ivjMenuItem3 = new java.awt.MenuItem();
                ivjMenuItem3.setLabel("Modify...");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMenuItem3;
    }

    /**
     * Return the PopupMenu1 property value.
     * @return java.awt.PopupMenu
     */
    private java.awt.PopupMenu getPopupMenu1() {
        // Creating the menu also creates its three items through their getters, so a later
        // getMenuItemN call returns the same instance that sits in the menu.
        if (ivjPopupMenu1 == null) {
            try {
                ivjPopupMenu1 = new java.awt.PopupMenu();
                ivjPopupMenu1.add(getMenuItem1());
                ivjPopupMenu1.add(getMenuItem2());
                ivjPopupMenu1.add(getMenuItem3());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPopupMenu1;
    }

    public TextSGML getTextSGML() {
        return getTextSGML1();
    }

    /**
     * Return the TextSGML1 property value.
     * @return com.ibm.dse.tools.externalization.TextSGML
     */
    private com.ibm.dse.tools.externalization.TextSGML getTextSGML1() {
        if (ivjTextSGML1 == null) {
            try {
                ivjTextSGML1 = new com.ibm.dse.tools.externalization.TextSGML();
                ivjTextSGML1.setName("TextSGML1");
                // Shares y 37 and height 283 with the data element list, forming the right-hand
                // column.
                ivjTextSGML1.setBounds(399, 37, 180, 283);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextSGML1;
    }

    /**
     * Return the TextTimesRepeat property value.
     * @return java.awt.TextField
     */
    private java.awt.TextField getTextTimesRepeat() {
        if (ivjTextTimesRepeat == null) {
            try {
                ivjTextTimesRepeat = new java.awt.TextField();
                ivjTextTimesRepeat.setName("TextTimesRepeat");
                ivjTextTimesRepeat.setBackground(java.awt.Color.white);
                ivjTextTimesRepeat.setBounds(208, 66, 177, 28);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextTimesRepeat;
    }

    /**
     * Called whenever the part throws an exception.
     * @param exception java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception) {
    	exception.printStackTrace(System.err);
    }

    /**
     * Initializes connections
     */
    private void initConnections() {
        // Relies on the components already being created and added by initialize. The frame is
        // registered for focus so focusGained can run showSon and move focus to the data element
        // list.
        addFocusListener(this);
        getButton1().addActionListener(this);
        getTextTimesRepeat().addTextListener(this);
        getButton2().addActionListener(this);
        getMenuItem1().addActionListener(this);
        getButton3().addActionListener(this);
        getButton4().addActionListener(this);
        getMenuItem2().addActionListener(this);
        getMenuItem3().addActionListener(this);
        getTextTimesRepeat().addFocusListener(this);
        getListDataElementName().addActionListener(this);
        conn8SetTarget();
    }

    /**
     * Initialize the class.
     */
    private void initialize() {
        setName("IndexedCollectionFormatView");
        setTitle("Indexed Collection Format");
        // With a null layout, every component is drawn at the bounds its getter set. Each is added
        // under its own name as the constraint.
        setLayout(null);
        setBackground(java.awt.Color.gray);
        setSize(591, 357);
        setResizable(false);
        add(getListDataElementName(), getListDataElementName().getName());
        add(getTextTimesRepeat(), getTextTimesRepeat().getName());
        add(getListElement(), getListElement().getName());
        add(getButton2(), getButton2().getName());
        add(getButton3(), getButton3().getName());
        add(getButton4(), getButton4().getName());
        add(getTextSGML1(), getTextSGML1().getName());
        add(getButton1(), getButton1().getName());
        add(getLabel1(), getLabel1().getName());
        add(getLabel2(), getLabel2().getName());
        add(getLabel3(), getLabel3().getName());
        add(getLabel4(), getLabel4().getName());
        // Connections are wired before initParts, so a failure while loading names still leaves a
        // working window with an empty data element list; the exception is only printed.
        initConnections();
        try {
            initParts();
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * initParts.
     * 
     * @throws java.io.IOException
     */
    public void initParts() throws java.io.IOException {
        // Fills the left list from the externalizer returned by DataElement.getExternalizer; an
        // IOException reaches initialize, which prints it.
        getListDataElementName().fillWithExternalizedInstances(DataElement.getExternalizer());
    }

    /**
     * main entrypoint - starts the part when it is run as an application
     * 
     * @param args
     *            java.lang.String[]
     */
    public static void main(java.lang.String[] args) {
        // Builds the view and shows it without ever calling setExternalizable, so the edit
        // handlers have no IndexedCollectionFormat to work on in this mode.
        try {
            com.ibm.dse.tools.externalization.IndexedCollectionFormatView aIndexedCollectionFormatView;
            aIndexedCollectionFormatView = new com.ibm.dse.tools.externalization.IndexedCollectionFormatView();
            try {
                // Loads the class by name and constructs it with the window as its only argument;
                // any failure, including a missing class, is ignored and the window is shown
                // anyway.
                java.lang.Class aCloserClass = java.lang.Class.forName("uvm.abt.edit.WindowCloser");
                java.lang.Class[] parmTypes = { java.awt.Window.class
                };
                java.lang.Object[] parms = { aIndexedCollectionFormatView
                };
                java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
                aCtor.newInstance(parms);
            } catch (java.lang.Throwable exc) {
            }
            aIndexedCollectionFormatView.setVisible(true);
        } catch (java.lang.Throwable exception) {
            System.err
                    .println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
        }
    }

    /**
     * Stores the object through the superclass, then refreshes the repeat-count field and the
     * element list from it. The cast throws ClassCastException for any object that is not an
     * IndexedCollectionFormat. A null element leaves the element list empty.
     */
    public void setExternalizable(com.ibm.dse.base.Externalizable anExternalizable) {
        super.setExternalizable(anExternalizable);
        getTextTimesRepeat().setText(
                "" + ((IndexedCollectionFormat) (getExternalizable())).getTimesRepeat());
        getListElement().removeAll();
        Externalizable ext = ((IndexedCollectionFormat) (getExternalizable())).getElement();
        if (null != ext)
            getListElement().addItem(ext.getName());
    }

    /**
     * Method to handle events for the TextListener interface.
     * 
     * @param e
     *            java.awt.event.TextEvent
     */
    public void textValueChanged(java.awt.event.TextEvent e) {
        // Ignores text events from any source other than the repeat-count field.
        if (e.getSource() == getTextTimesRepeat())
            conn4(e);
    }

    /**
     * Called by each change handler after it mutates the format, passing the SGML area to the
     * inherited writeExternalizable overload.
     */
    public void writeExternalizable() {
        writeExternalizable(getTextSGML());
    }

    /**
     * Has an empty body and takes no arguments, so calling it has no effect.
     */
    private static void _0050() {
    }

    private static void _0051() {
    }
}
