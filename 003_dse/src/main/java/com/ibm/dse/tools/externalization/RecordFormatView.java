package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.RecordFormat;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.lang.reflect.Constructor;

/**
 * View used to edit a RecordFormat: its data element name and the formats it contains.
 */
public final class RecordFormatView extends ExternalizationFrame 
	         implements ExternalizableView, 
                    ActionListener, FocusListener, WindowListener {
	
	/**
	 * Position at which sonClosed puts back the format returned by a child view. addFormat sets it
	 * to the element count, so the format is appended: with 3 formats it is 3. modifyFormat sets
	 * it to the index it removed, so modifying index 1 of 3 reinserts at 1.
	 */
	int indexOfOpenedFormat=0;

	private java.awt.Button ivjButton1 = null;
	private java.awt.Button ivjButtonAdd = null;
	private java.awt.Button ivjButtonModify = null;
	private java.awt.Button ivjButtonOK = null;
	private java.awt.Button ivjButtonRemove = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel4 = null;
	private List ivjListDataElementName = null;
	private List ivjListFormats = null;
	private List ivjListSelectedFormats = null;
	private java.awt.MenuItem ivjMenuItem1 = null;
	private java.awt.MenuItem ivjMenuItem2 = null;
	private java.awt.MenuItem ivjMenuItem3 = null;
	private java.awt.MenuItem ivjMenuItem4 = null;
	private java.awt.PopupMenu ivjPopupMenu1 = null;
	private java.awt.PopupMenu ivjPopupMenu2 = null;
	private com.ibm.dse.tools.externalization.TextSGML ivjTextSGML1 = null;
/**
 * Creates and initializes the view.
 */
public RecordFormatView() {
	super();
	initialize();
}
/**
 * Creates the view with the given title.
 * @param s java.lang.String
 */
public RecordFormatView(String s) {
	super(s);
	initialize();
	setTitle(s);
}
/**
 * Dispatches action events to the matching connection.
 */

public void actionPerformed(ActionEvent e) {
	// Sources are tested one by one without else. Each getter creates its component on the first
	// call and returns the same instance afterwards, so the identity test matches the component
	// that was registered.
	if (e.getSource() == getButtonOK()) 
		conn5(e);
	if (e.getSource() == getButtonAdd()) 
		conn1(e);
	if (e.getSource() == getButtonModify()) 
		conn8(e);
	if (e.getSource() == getButtonRemove()) 
		conn18(e);
	if (e.getSource() == getButton1()) 
		conn20(e);
	if (e.getSource() == getMenuItem1()) 
		conn14(e);
	if (e.getSource() == getMenuItem2()) 
		conn16(e);
	if (e.getSource() == getMenuItem3()) 
		conn17(e);
	if (e.getSource() == getMenuItem4()) 
		conn19(e);
	if (e.getSource() == getListFormats()) 
		conn12(e);
	if (e.getSource() == getListDataElementName()) 
		conn2(e);
}
/**
 * Opens a view to define a new format, to be appended to the record.
 */
public void addFormat() {
	// Opens FormatDefinition with this as the origin
	openViewFor((Externalizable) new FormatDefinition(false), (ExternalizableView)this);
		
	// calculate index for opened format (to add back later)
	indexOfOpenedFormat= ((RecordFormat)getExternalizable()).getElements().size();
}
/**
 * Adds a reference to the selected format.
 * @param aFormatElement java.lang.String
 */
public void addReference(String aFormatElement) {
	// The list item has four leading characters before the name, and only the text after them is
	// used; a 10-character item gives its last 6 characters. readObject only checks that a format
	// of that name can be read, and its result is unused. Any failure shows the dialog and leaves
	// the record unchanged. This includes no selection or an item shorter than four characters.
	try {
		// if it is a valid FormatElement add to the end of RecordFormat
		FormatElement element=(FormatElement)FormatElement.readObject(aFormatElement.substring(4)); 
		FormatReference fr = new FormatReference(aFormatElement.substring(4)); 
		((RecordFormat)getExternalizable()).add(fr);

		// Setting the same record again refreshes the data element selection and the record's list
		// of formats.
		setExternalizable(getExternalizable());
		}
	catch(Exception e) {
		DlgBox x = new DlgBox(this);
		x.showModalDlgBox("RecordFormat","The selected reference is not valid.\nPlease, retry.");
		}
}
/**
 * Notifies the origin view and closes this one.
 */
public void clickedOK() {
	// The origin is told first, while this view and its record are still usable; dispose() then
	// releases the window.
	getOrigin().sonClosed(this); 
	dispose();
}
/**
 * conn0:  (RecordFormatView.window.windowClosing(java.awt.event.WindowEvent) --> RecordFormatView.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */
private void conn0(WindowEvent arg1) {
	// Every connN wrapper passes any Throwable to handleException, which prints it and does not
	// rethrow it.
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn1:  (ButtonAdd.actionPerformed(java.awt.event.ActionEvent) --> RecordFormatView.addFormat()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn1(ActionEvent arg1) {
	try {
		addFormat();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn12:  (ListFormats.actionPerformed(java.awt.event.ActionEvent) --> RecordFormatView.addReference(Ljava.lang.String;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn12(ActionEvent arg1) {
	try {
		// The list of formats, MenuItem1 and Button1 all lead to the same addReference call on the
		// current selection.
		addReference(getListFormats().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn14:  (MenuItem1.actionPerformed(java.awt.event.ActionEvent) --> RecordFormatView.addReference(Ljava.lang.String;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn14(ActionEvent arg1) {
	try {
		addReference(getListFormats().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn16:  (MenuItem2.actionPerformed(java.awt.event.ActionEvent) --> RecordFormatView.addFormat()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn16(ActionEvent arg1) {
	try {
		addFormat();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn17:  (MenuItem3.actionPerformed(java.awt.event.ActionEvent) --> RecordFormatView.removeFormat(I)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn17(ActionEvent arg1) {
	try {
		// Remove and Modify act on the selected entry of the record's list, whose order matches
		// the record's elements.
		removeFormat(getListSelectedFormats().getSelectedIndex());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn18:  (ButtonRemove.actionPerformed(java.awt.event.ActionEvent) --> RecordFormatView.removeFormat(I)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn18(ActionEvent arg1) {
	try {
		removeFormat(getListSelectedFormats().getSelectedIndex());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn19:  (MenuItem4.actionPerformed(java.awt.event.ActionEvent) --> RecordFormatView.modifyFormat(I)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn19(ActionEvent arg1) {
	try {
		modifyFormat(getListSelectedFormats().getSelectedIndex());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn2:  (ListDataElementName.actionPerformed(java.awt.event.ActionEvent) --> RecordFormatView.dataElementNameChanged(Ljava.lang.String;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn2(ActionEvent arg1) {
	try {
		dataElementNameChanged(getListDataElementName().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn20:  (Button1.actionPerformed(java.awt.event.ActionEvent) --> RecordFormatView.addReference(Ljava.lang.String;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn20(ActionEvent arg1) {
	try {
		addReference(getListFormats().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn21:  (RecordFormatView.focus.focusGained(java.awt.event.FocusEvent) --> ListFormats.requestFocus()V)
 * @param arg1 java.awt.event.FocusEvent
 */
private void conn21(FocusEvent arg1) {
	try {
		// Runs after showSon on the same focus gain.
		getListFormats().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn22SetTarget:  (ListFormats.<init>() --> ListFormats.setPopupMenu(Ljava.awt.PopupMenu;)V)
 */
private void conn22SetTarget() {
	/*Set the target of a connection*/
	try {
		// The list of available formats gets the popup holding only the add-reference item.
		getListFormats().setPopupMenu(getPopupMenu1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn23SetTarget:  (ListSelectedFormats.<init>() --> ListSelectedFormats.setPopupMenu(Ljava.awt.PopupMenu;)V)
 */
private void conn23SetTarget() {
	/*Set the target of a connection*/
	try {
		// The record's list gets the popup with the add, remove and modify items.
		getListSelectedFormats().setPopupMenu(getPopupMenu2());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn4:  (RecordFormatView.focus.focusGained(java.awt.event.FocusEvent) --> RecordFormatView.showSon()V)
 * @param arg1 java.awt.event.FocusEvent
 */
private void conn4(FocusEvent arg1) {
	try {
		showSon();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn5:  (ButtonOK.actionPerformed(java.awt.event.ActionEvent) --> RecordFormatView.clickedOK()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn5(ActionEvent arg1) {
	try {
		clickedOK();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn8:  (ButtonModify.actionPerformed(java.awt.event.ActionEvent) --> RecordFormatView.modifyFormat(I)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn8(ActionEvent arg1) {
	try {
		modifyFormat(getListSelectedFormats().getSelectedIndex());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Binds the record to the selected data element.
 * @param aName java.lang.String
 */
public void dataElementNameChanged(String aName) {
	// The same four-character prefix is dropped as in addReference. The DataElement is read only
	// to check that the name exists. If the check fails, the dialog is shown and the record keeps
	// its previous data element name.
	try {
		// if is a valid DataElement do the connection
		DataElement element=(DataElement)DataElement.readObject(aName.substring(4)); 
		((RecordFormat)getExternalizable()).setDataElementName (aName.substring(4)); 
		// Rewrites the SGML text so it reflects the new data element name.
		writeExternalizable();
		}
	catch(Exception e) {
		DlgBox x = new DlgBox(this);
		x.showModalDlgBox("RecordFormat","The selected reference is not valid.\nPlease, retry.");
		}
}
/**
 * Dispatches focus events to the matching connections.
 */

public void focusGained(FocusEvent e) {
	// Both handlers run on every focus gain of this frame: showSon first, then focus moves to the
	// list of formats.
	if (e.getSource() == this) 
		conn4(e);
	if (e.getSource() == this) 
		conn21(e);
}
public void focusLost(FocusEvent e) {}
/**
 * Return the Button1 property value.
 * @return java.awt.Button
 */
private java.awt.Button getButton1() {
	// Bounds are absolute because the frame has no layout manager.
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			// Sits below the list of formats, which ends at 65 + 294 = 359.
			ivjButton1.setBounds(6, 370, 165, 31);
			ivjButton1.setLabel("Add Ref. to Selected Format");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * Return the ButtonAdd property value.
 * @return java.awt.Button
 */
private java.awt.Button getButtonAdd() {
	if (ivjButtonAdd == null) {
		try {
			ivjButtonAdd = new java.awt.Button();
			ivjButtonAdd.setName("ButtonAdd");
			// Add, Remove and Modify are stacked under the record's list, which ends at 65 + 242 =
			// 307: at 316, 346 and 375.
			ivjButtonAdd.setBounds(348, 316, 164, 26);
			ivjButtonAdd.setLabel("Add Another Format...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonAdd;
}
/**
 * Return the ButtonModify property value.
 * @return java.awt.Button
 */
private java.awt.Button getButtonModify() {
	if (ivjButtonModify == null) {
		try {
			ivjButtonModify = new java.awt.Button();
			ivjButtonModify.setName("ButtonModify");
			ivjButtonModify.setBounds(348, 375, 164, 26);
			ivjButtonModify.setLabel("Modify ...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonModify;
}
/**
 * Return the ButtonOK property value.
 * @return java.awt.Button
 */
private java.awt.Button getButtonOK() {
	if (ivjButtonOK == null) {
		try {
			ivjButtonOK = new java.awt.Button();
			ivjButtonOK.setName("ButtonOK");
			// Spans x 6 to 685, inside the frame width of 692.
			ivjButtonOK.setBounds(6, 420, 679, 28);
			ivjButtonOK.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonOK;
}
/**
 * Return the ButtonRemove property value.
 * @return java.awt.Button
 */
private java.awt.Button getButtonRemove() {
	if (ivjButtonRemove == null) {
		try {
			ivjButtonRemove = new java.awt.Button();
			ivjButtonRemove.setName("ButtonRemove");
			ivjButtonRemove.setBounds(348, 346, 164, 26);
			ivjButtonRemove.setLabel("Remove");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonRemove;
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
			ivjLabel1.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			ivjLabel1.setText("Select Data Element Name");
			ivjLabel1.setBounds(170, 33, 178, 30);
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
			ivjLabel2.setText("SGML Equivalence");
			ivjLabel2.setBounds(539, 36, 125, 25);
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
			ivjLabel3.setText("Formats");
			ivjLabel3.setBounds(58, 36, 60, 25);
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
			ivjLabel4.setText("Formats in the Record");
			ivjLabel4.setBounds(353, 34, 154, 28);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Return the ListDataElementName property value.
 * @return List
 */
private List getListDataElementName() {
	if (ivjListDataElementName == null) {
		try {
			ivjListDataElementName = new List();
			ivjListDataElementName.setName("ListDataElementName");
			ivjListDataElementName.setBackground(java.awt.Color.white);
			// Ends at 65 + 336 = 401, level with the SGML text and the Modify button.
			ivjListDataElementName.setBounds(177, 65, 164, 336);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListDataElementName;
}
/**
 * Return the ListFormats property value.
 * @return List
 */
private List getListFormats() {
	if (ivjListFormats == null) {
		try {
			ivjListFormats = new List();
			ivjListFormats.setName("ListFormats");
			ivjListFormats.setBackground(java.awt.Color.lightGray);
			ivjListFormats.setBounds(6, 65, 165, 294);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListFormats;
}
/**
 * Return the ListSelectedFormats property value.
 * @return List
 */
private List getListSelectedFormats() {
	if (ivjListSelectedFormats == null) {
		try {
			ivjListSelectedFormats = new List();
			ivjListSelectedFormats.setName("ListSelectedFormats");
			ivjListSelectedFormats.setBackground(java.awt.Color.white);
			ivjListSelectedFormats.setBounds(348, 65, 164, 242);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListSelectedFormats;
}
/**
 * Return the MenuItem1 property value.
 * @return java.awt.MenuItem
 */
private java.awt.MenuItem getMenuItem1() {
	if (ivjMenuItem1 == null) {
		try {
			ivjMenuItem1 = new java.awt.MenuItem();
			ivjMenuItem1.setLabel("Add Ref. to Selected Format");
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
			ivjMenuItem2.setLabel("Add Another Format...");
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
			ivjMenuItem3.setLabel("Remove");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem3;
}
/**
 * Return the MenuItem4 property value.
 * @return java.awt.MenuItem
 */
private java.awt.MenuItem getMenuItem4() {
	if (ivjMenuItem4 == null) {
		try {
			ivjMenuItem4 = new java.awt.MenuItem();
			ivjMenuItem4.setLabel("Modify ...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem4;
}
/**
 * Return the PopupMenu1 property value.
 * @return java.awt.PopupMenu
 */
private java.awt.PopupMenu getPopupMenu1() {
	if (ivjPopupMenu1 == null) {
		try {
			ivjPopupMenu1 = new java.awt.PopupMenu();
			// The available-formats popup mirrors Button1.
			ivjPopupMenu1.add(getMenuItem1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenu1;
}
/**
 * Return the PopupMenu2 property value.
 * @return java.awt.PopupMenu
 */
private java.awt.PopupMenu getPopupMenu2() {
	if (ivjPopupMenu2 == null) {
		try {
			ivjPopupMenu2 = new java.awt.PopupMenu();
			// The record's popup mirrors the Add, Remove and Modify buttons.
			ivjPopupMenu2.add(getMenuItem2());
			ivjPopupMenu2.add(getMenuItem3());
			ivjPopupMenu2.add(getMenuItem4());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenu2;
}
/**
 * Returns the textSGML field
 * @return com.ibm.dse.tools.externalization.TextSGML
 */
public TextSGML getTextSGML() {
	// Public access to the lazily created SGML text field.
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
			ivjTextSGML1.setBounds(521, 65, 164, 336);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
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
	// Every component reports to this object's single actionPerformed, which dispatches by source.
	this.addWindowListener(this);
	this.addFocusListener(this);
	getButtonOK().addActionListener(this);
	getButtonAdd().addActionListener(this);
	getButtonModify().addActionListener(this);
	getButtonRemove().addActionListener(this);
	getButton1().addActionListener(this);
	getMenuItem1().addActionListener(this);
	getMenuItem2().addActionListener(this);
	getMenuItem3().addActionListener(this);
	getMenuItem4().addActionListener(this);
	getListFormats().addActionListener(this);
	getListDataElementName().addActionListener(this);
	// Popups are attached after the lists exist, so the lists keep their popups for the frame's
	// life.
	conn22SetTarget();
	conn23SetTarget();
}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("RecordFormatView");
	setTitle("Record Format");
	// With no layout manager the setBounds values are final, and the frame is not resizable so
	// they stay valid.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(692, 456);
	setResizable(false);
	add(getLabel1(), getLabel1().getName());
	add(getListFormats(), getListFormats().getName());
	add(getButton1(), getButton1().getName());
	add(getListDataElementName(), getListDataElementName().getName());
	add(getLabel2(), getLabel2().getName());
	add(getListSelectedFormats(), getListSelectedFormats().getName());
	add(getButtonAdd(), getButtonAdd().getName());
	add(getButtonRemove(), getButtonRemove().getName());
	add(getButtonModify(), getButtonModify().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButtonOK(), getButtonOK().getName());
	add(getLabel4(), getLabel4().getName());
	add(getLabel3(), getLabel3().getName());
	initConnections();
	// A failure to read the data elements or formats is printed. The record's own formats fail here
	// on every opening, as the record is set later by setExternalizable, so that failure is not.
	// The lists keep whatever was filled before the failure.
	try {
		initParts();
	}
	catch(Exception e) {
		if (e instanceof IOException)
			System.err.println("RecordFormatView.initParts() -> "+e);
	}
}
/**
 * Fills the lists with the externalized data elements, the formats and the record's formats.
 */
public void initParts() throws IOException {
	getListDataElementName().fillWithExternalizedInstances(DataElement.getExternalizer());
	getListFormats().fillWithExternalizedInstances(FormatElement.getExternalizer());
	// Needs a RecordFormat as the externalizable. The list order is the record's element order,
	// which the index-based actions rely on.
	getListSelectedFormats().fillWithExternalizables(((RecordFormat)getExternalizable()).getElements().elements());
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		RecordFormatView aRecordFormatView;
		aRecordFormatView = new RecordFormatView();
		try {
			// The closer class is optional. If it cannot be loaded or constructed, the error is
			// ignored and the window is still shown.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class parmTypes[] = { java.awt.Window.class };
			Object parms[] = { aRecordFormatView };
			Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} 
		catch (Throwable exc) {
		}
		aRecordFormatView.setVisible(true);
	} 
	catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame"); //$NON-NLS-1$
	}
}
/**
 * Opens a view to modify the format at the given index.
 * @param indexOfFormat int
 */
public void modifyFormat(int indexOfFormat) {
	try {
		// get Externalizable selected
		Externalizable anExternalizable= ((RecordFormat)getExternalizable()).at(indexOfFormat);
		// References cannot be edited here. The message goes to standard error and the record is
		// left as it was.
		if (anExternalizable instanceof FormatReference) {
			System.err.println("You can not modify a reference. Remove it, or modify the referenced format.");
			return;
			}
		
		// opens a view for the format selected with "this" as origin
		openViewFor(anExternalizable,this);
		
		// store the index for the opened format
		// (we are going to add back later)
		indexOfOpenedFormat=indexOfFormat;
		
		// remove the format from the RecordFormat we are working on
		((RecordFormat)getExternalizable()).removeAt(indexOfFormat);
		}
	catch(Exception e) {
		// If at() or openViewFor fails, removeAt is not reached and the record keeps the format.
		System.err.println("RecordFormatView.modifyFormat() -> "+e);
		}		
}
/**
 * Removes the format at the given index from the record.
 * @param indexOfFormat int
 */
public void removeFormat(int indexOfFormat) {
	((RecordFormat)getExternalizable()).removeAt(indexOfFormat);

	// The SGML text is rewritten first, then the record's list is refilled, so both show the
	// removal.
	writeExternalizable();
	getListSelectedFormats().fillWithExternalizables(((RecordFormat)getExternalizable()).getElements().elements());
}
/**
 * Sets the RecordFormat shown by this view.
 * @param ext com.ibm.dse.base.Externalizable
 */
public void setExternalizable(com.ibm.dse.base.Externalizable ext) {
	// The base class stores the record first, so getExternalizable() below returns the new one.
	super.setExternalizable(ext);

	/* select the item of the DataElement this RecordFormat is bounded to */
	getListDataElementName().select(((RecordFormat)getExternalizable()).getDataElementName());
	/* Show the external view */
	getListSelectedFormats().fillWithExternalizables(((RecordFormat)getExternalizable()).getElements().elements());
}
/**
 * Puts the format edited in the closed view back into the record.
 * @param aSon ExternalizableView
 */
public void sonClosed(ExternalizableView aSon) {
	// add back the FormatElement again
	((RecordFormat)getExternalizable()).addElementAt(
					(FormatElement) aSon.getExternalizable(), 
					indexOfOpenedFormat);
	// refresh view
	setExternalizable(this.getExternalizable());

	// The record is updated and the view refreshed before the base class handles the closed child.
	super.sonClosed(aSon);
}

public void windowActivated(WindowEvent e) { super.windowActivated(e); }

public void windowClosed(WindowEvent e) { super.windowClosed(e); }

public void windowClosing(WindowEvent e) {
	// The base class handles the event before this window is disposed, and disposal happens only
	// when this window is the source.
	super.windowClosing(e);	
	if (e.getSource() == this) 
		conn0(e);
}

public void windowDeactivated(WindowEvent e) { super.windowDeactivated(e); }

public void windowDeiconified(WindowEvent e) { super.windowDeiconified(e); }

public void windowIconified(WindowEvent e) { super.windowIconified(e); }

public void windowOpened(WindowEvent e) { super.windowOpened(e); }
/**
 * Writes the textSGML field into external representation
 */
public void writeExternalizable() {
	// Writes the current record into the SGML text field.
	writeExternalizable(getTextSGML());
}
}
