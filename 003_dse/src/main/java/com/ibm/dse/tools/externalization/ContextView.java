/*
 * Edits one Context in a fixed-layout AWT frame: its name and type, a parent picked from
 * externalized contexts, a keyed collection reference, and service references grouped by type and
 * alias. Each component is built lazily by its getter, placed by absolute bounds in initialize,
 * and wired in initConnections to this frame as the only listener. The listener methods dispatch
 * by event source to small connN handlers, which call the public editing methods and send any
 * Throwable to handleException. Each editing method changes the Context held by the superclass and
 * then calls writeExternalizable to refresh the SGML text, so setExternalizable must supply that
 * Context before any edit.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Service;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Enumeration;

/**
 * A final frame that acts as its own window, text, focus, action and item listener, so every
 * handler compares e.getSource() with components returned by the lazy getters.
 */
public final class ContextView extends ExternalizationFrame
	implements ExternalizableView, ActionListener, FocusListener, ItemListener, TextListener, WindowListener {
  /**
   * Each component field stays null until its getter first builds and caches it, so the rest of
   * the class reaches components through the getters rather than through the fields.
   */
  private java.awt.Button ivjButton1 = null;
  private java.awt.Button ivjButton2 = null;
  private java.awt.Button ivjButton3 = null;
  private java.awt.Button ivjButtonOK = null;
  private java.awt.Label ivjLabel1 = null;
  private java.awt.Label ivjLabel10 = null;
  private java.awt.Label ivjLabel2 = null;
  private java.awt.Label ivjLabel3 = null;
  private java.awt.Label ivjLabel4 = null;
  private java.awt.Label ivjLabel5 = null;
  private java.awt.Label ivjLabel6 = null;
  private java.awt.Label ivjLabel7 = null;
  private java.awt.Label ivjLabel8 = null;
  private java.awt.Label ivjLabel9 = null;
  /**
   * List is the list class from this package, not java.awt.List; it supplies the fill and
   * popup-menu calls used below.
   */
  private List ivjListKeyedCollectionReference = null;
  private List ivjListParent = null;
  private List ivjListServiceReference = null;
  private List ivjListServices = null;
  private java.awt.MenuItem ivjMenuItem1 = null;
  private java.awt.MenuItem ivjMenuItem2 = null;
  private java.awt.MenuItem ivjMenuItem3 = null;
  private java.awt.PopupMenu ivjPopupMenu1 = null;
  private java.awt.PopupMenu ivjPopupMenu2 = null;
  private java.awt.TextField ivjTextAlias = null;
  private java.awt.TextField ivjTextName = null;
  private TextSGML ivjTextSGML1 = null;
  private java.awt.TextField ivjTextType = null;
  private java.awt.TextField ivjTextTypeService = null;
/**
 * Creates the view and builds its components.
 */
public ContextView() {
	super();
	initialize();
}
/**
 * ExternalizationFrame constructor comment.
 * @param title String
 */
public ContextView(String title) {
	super(title);
	initialize();
	// initialize sets the title to Context, so the caller's title is applied again afterwards;
	// calling it before initialize would lose it.
	setTitle(title);
}
/**
 * action listener
 */
public void actionPerformed(ActionEvent e) {
	// These are independent ifs, not else-ifs, so one source can run several handlers: a click on
	// Button1 runs conn12 to add the reference and then conn37 to move focus.
	if (e.getSource() == getButtonOK()) 
		conn11(e);
	if (e.getSource() == getButton1()) 
		conn12(e);
	if (e.getSource() == getButton2()) 
		conn16(e);
	if (e.getSource() == getMenuItem1()) 
		conn23(e);
	if (e.getSource() == getMenuItem2()) 
		conn27(e);
	if (e.getSource() == getMenuItem3()) 
		conn29(e);
	if (e.getSource() == getButton3()) 
		conn40(e);
	// Runs after conn12 for the same click, and because conn12 catches everything, focus goes to
	// the alias field whether or not the add succeeded.
	if (e.getSource() == getButton1())
		conn37(e);
	// The three lists also send action events here, to pick a parent, a keyed collection, or a
	// service to add.
	if (e.getSource() == getListParent())
		conn5(e);
	if (e.getSource() == getListKeyedCollectionReference()) 
		conn7(e);
	if (e.getSource() == getListServices()) 
		conn18(e);
}
/**
 *	Adds a reference to the selected service for the given context.
 *	@param serviceName java.lang.String
 *	@param alias java.lang.String
 *	@param type java.lang.String
 *	@exception java.io.IOException
 *	@exception com.ibm.dse.base.DSEInvalidRequestException
 */
public void addServiceReference(String serviceName, String alias, String type) throws java.io.IOException, DSEInvalidRequestException {
	// Both alias and type must be non-empty; otherwise the Context is left alone and a dialog asks
	// the user to retry.
	if (alias.length()>0 && type.length()>0)
	{
		try //check selected object for validity
		{				
			// The first four characters of the list entry are dropped to get the service name; a
			// null or too-short entry, a failed read or a failed addService all land in the catch
			// and show the invalid-reference dialog.
			Service aService = (Service)Service.readObject(serviceName.substring(4,serviceName.length()));
				((Context)getExternalizable()).addService(aService,alias,type);
				// The name is added to the reference list only after addService returns, so on
				// this path the list and the Context change together.
				getListServiceReference().addItem(serviceName.substring(4,serviceName.length()));
		}
		catch (Exception e) {DlgBox x=new DlgBox(this); x.showModalDlgBox("Context", "The selected reference is not valid.\nPlease, retry."); }
		// Runs even after the catch fired, in which case it rewrites the SGML from the unchanged
		// Context.
		writeExternalizable();
	}
	else
	{
		DlgBox x=new DlgBox(this); x.showModalDlgBox("Context", "Adding a reference to a service requires alias and type.\nPlease, retry.");
	}
}
/**
 * Method to support listener events.
 * @param e java.awt.event.WindowEvent
 */
private void conn0(WindowEvent e)  {
	try {
		// Closing the window disposes this frame; see windowClosing.
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn1(TextEvent e)  {
	try {
		// Every change to the name field pushes its whole current text into the Context.
		nameChanged(getTextName().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn11(ActionEvent e) {
	try {
		clickedOK();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn12(ActionEvent e)  {
	try {
		// Add button: the selected service plus the alias and type fields.
		addServiceReference(getListServices().getSelectedItem(),getTextAlias().getText(),getTextTypeService().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn16(ActionEvent e)  {
	try {
		// Removal is keyed by the alias text, which selectedReference fills when a reference is
		// picked.
		removeService(getTextAlias().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn18(ActionEvent e)  {
	try {
		// Same add as the Add button, started from the services list itself.
		addServiceReference(getListServices().getSelectedItem(),getTextAlias().getText(),getTextTypeService().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn20()  {
	try {
		// Fills the alias and type fields for the reference that was just selected.
		selectedReference(getListServiceReference().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Attaches the add-reference popup menu to the services list.
 */
private void conn22SetTarget() {
	try {
		getListServices().setPopupMenu(getPopupMenu1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn23(ActionEvent e)  {
	try {
		// Same add again, started from the services list's popup menu.
		addServiceReference(getListServices().getSelectedItem(),getTextAlias().getText(),getTextTypeService().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn27(ActionEvent e)  {
	try {
		// Popup Remove item: same removal as the Remove button.
		removeService(getTextAlias().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn29(ActionEvent e)  {
	try {
		// Popup Remove All item; conn40 does the same for Button3.
		removeAllReferences();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn3(TextEvent e)  {
	try {
		// Every change to the type field pushes its whole current text into the Context.
		typeChanged(getTextType().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Method to support listener events.
 * @param e java.awt.event.FocusEvent
 */
private void conn32(FocusEvent e)  {
	try {
		// When the frame itself gains focus, focus is handed on to the name field.
		getTextName().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Method to support listener events.
 * @param e java.awt.event.FocusEvent
 */
private void conn33(FocusEvent e)  {
	try {
		// Selecting all text on focus lets the next keystrokes replace the old value.
		getTextName().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Method to support listener events.
 * @param e java.awt.event.FocusEvent
 */
private void conn34(FocusEvent e)  {
	try {
		getTextType().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Method to support listener events.
 * @param e java.awt.event.FocusEvent
 */
private void conn35(FocusEvent e)  {
	try {
		getTextAlias().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Method to support listener events.
 * @param e java.awt.event.FocusEvent
 */
private void conn36(FocusEvent e)  {
	try {
		getTextTypeService().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn37(ActionEvent e)  {
	try {
		getTextAlias().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn40(ActionEvent e)  {
	try {
		removeAllReferences();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn5(ActionEvent e)  {
	try {
		// A parent picked in the parent list is validated and chained in parentChanged.
		parentChanged(getListParent().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Attaches the remove popup menu to the service references list.
 */
private void conn51SetTarget() {
	try {
		getListServiceReference().setPopupMenu(getPopupMenu2());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn7(ActionEvent e)  {
	try {
		// A keyed collection picked in its list is validated and stored in
		// keyCollectionReferenceChanged.
		keyCollectionReferenceChanged(getListKeyedCollectionReference().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * focus listener.
 */
public void focusGained(FocusEvent e) {
	// The frame and the four text fields share this handler; each source gets its own focus
	// action.
	if (e.getSource() == this)
		conn32(e);
	if (e.getSource() == getTextName()) 
		conn33(e);
	if (e.getSource() == getTextType()) 
		conn34(e);
	if (e.getSource() == getTextAlias()) 
		conn35(e);
	if (e.getSource() == getTextTypeService()) 
		conn36(e);
}
/**
 * focus listener.
 */
public void focusLost(FocusEvent e) {
}
private java.awt.Button getButton1() {
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			// With the frame's null layout these bounds alone decide where the button sits.
			ivjButton1.setBounds(418, 416, 184, 23);
			ivjButton1.setLabel("Add Reference to Service");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
private java.awt.Button getButton2() {
	if (ivjButton2 == null) {
		try {
			ivjButton2 = new java.awt.Button();
			ivjButton2.setName("Button2");
			ivjButton2.setBounds(621, 388, 185, 23);
			ivjButton2.setLabel("Remove");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton2;
}
private java.awt.Button getButton3() {
	if (ivjButton3 == null) {
		try {
			ivjButton3 = new java.awt.Button();
			ivjButton3.setName("Button3");
			ivjButton3.setBounds(621, 416, 185, 23);
			ivjButton3.setLabel("Remove All");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton3;
}
/**
 * Return the ok button
 */
private java.awt.Button getButtonOK() {
	if (ivjButtonOK == null) {
		try {
			ivjButtonOK = new java.awt.Button();
			ivjButtonOK.setName("ButtonOK");
			ivjButtonOK.setBounds(13, 644, 797, 27);
			// OK starts disabled and is enabled by nameChanged, typeChanged and setExternalizable
			// only once name and type are both non-empty.
			ivjButtonOK.setEnabled(false);
			ivjButtonOK.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonOK;
}
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			// Style 0 is Font.PLAIN; every label uses the same plain 14-point dialog font.
			ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel1.setText("Name");
			ivjLabel1.setBounds(44, 42, 38, 26);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
private java.awt.Label getLabel10() {
	if (ivjLabel10 == null) {
		try {
			ivjLabel10 = new java.awt.Label();
			ivjLabel10.setName("Label10");
			ivjLabel10.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel10.setText("Fill Before Adding a Reference");
			ivjLabel10.setBounds(411, 321, 199, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel10;
}
private java.awt.Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel2.setText("Type");
			ivjLabel2.setBounds(47, 76, 34, 24);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
private java.awt.Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel3.setText("Parent");
			ivjLabel3.setBounds(87, 116, 46, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
private java.awt.Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel4.setText("Reference to a KColl");
			ivjLabel4.setBounds(243, 116, 138, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
private java.awt.Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new java.awt.Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel5.setText("References to Services");
			ivjLabel5.setBounds(632, 116, 154, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
private java.awt.Label getLabel6() {
	if (ivjLabel6 == null) {
		try {
			ivjLabel6 = new java.awt.Label();
			ivjLabel6.setName("Label6");
			ivjLabel6.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel6.setText("SGML Equivalence");
			ivjLabel6.setBounds(349, 447, 124, 24);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel6;
}
private java.awt.Label getLabel7() {
	if (ivjLabel7 == null) {
		try {
			ivjLabel7 = new java.awt.Label();
			ivjLabel7.setName("Label7");
			ivjLabel7.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel7.setText("Alias");
			ivjLabel7.setBounds(422, 354, 34, 19);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel7;
}
private java.awt.Label getLabel8() {
	if (ivjLabel8 == null) {
		try {
			ivjLabel8 = new java.awt.Label();
			ivjLabel8.setName("Label8");
			ivjLabel8.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel8.setText("Type");
			ivjLabel8.setBounds(421, 389, 40, 19);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel8;
}
private java.awt.Label getLabel9() {
	if (ivjLabel9 == null) {
		try {
			ivjLabel9 = new java.awt.Label();
			ivjLabel9.setName("Label9");
			ivjLabel9.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel9.setText("Services");
			ivjLabel9.setBounds(483, 116, 59, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel9;
}
private List getListKeyedCollectionReference() {
	if (ivjListKeyedCollectionReference == null) {
		try {
			ivjListKeyedCollectionReference = new List();
			ivjListKeyedCollectionReference.setName("ListKeyedCollectionReference");
			ivjListKeyedCollectionReference.setBackground(java.awt.Color.white);
			// The parent list and this one share y 140 and height 299, so they end together at y
			// 439, level with the bottom of Button1 (416 + 23).
			ivjListKeyedCollectionReference.setBounds(217, 140, 184, 299);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListKeyedCollectionReference;
}
private List getListParent() {
	if (ivjListParent == null) {
		try {
			ivjListParent = new List();
			ivjListParent.setName("ListParent");
			ivjListParent.setBackground(java.awt.Color.white);
			ivjListParent.setBounds(16, 140, 184, 299);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListParent;
}
private List getListServiceReference() {
	if (ivjListServiceReference == null) {
		try {
			ivjListServiceReference = new List();
			ivjListServiceReference.setName("ListServiceReference");
			ivjListServiceReference.setBackground(java.awt.Color.white);
			ivjListServiceReference.setBounds(621, 140, 184, 241);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListServiceReference;
}
private List getListServices() {
	if (ivjListServices == null) {
		try {
			ivjListServices = new List();
			ivjListServices.setName("ListServices");
			ivjListServices.setBackground(java.awt.Color.lightGray);
			// Ends at y 316 (140 + 176), just above the label at y 321 that heads the alias and
			// type fields.
			ivjListServices.setBounds(418, 140, 184, 176);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListServices;
}
private java.awt.MenuItem getMenuItem1() {
	if (ivjMenuItem1 == null) {
		try {
			ivjMenuItem1 = new java.awt.MenuItem();
			// Menu items get no name; they are told apart only by object identity in
			// actionPerformed.
			ivjMenuItem1.setLabel("Add Reference To Service");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem1;
}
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
private java.awt.MenuItem getMenuItem3() {
	if (ivjMenuItem3 == null) {
		try {
			ivjMenuItem3 = new java.awt.MenuItem();
			ivjMenuItem3.setLabel("Remove All");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem3;
}
private java.awt.PopupMenu getPopupMenu1() {
	if (ivjPopupMenu1 == null) {
		try {
			ivjPopupMenu1 = new java.awt.PopupMenu();
			// This popup carries only the add action and is attached to the services list in
			// conn22SetTarget.
			ivjPopupMenu1.add(getMenuItem1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenu1;
}
private java.awt.PopupMenu getPopupMenu2() {
	if (ivjPopupMenu2 == null) {
		try {
			ivjPopupMenu2 = new java.awt.PopupMenu();
			// This popup carries Remove and Remove All and is attached to the service reference
			// list in conn51SetTarget.
			ivjPopupMenu2.add(getMenuItem2());
			ivjPopupMenu2.add(getMenuItem3());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenu2;
}
private java.awt.TextField getTextAlias() {
	if (ivjTextAlias == null) {
		try {
			ivjTextAlias = new java.awt.TextField();
			ivjTextAlias.setName("TextAlias");
			ivjTextAlias.setBackground(java.awt.Color.white);
			ivjTextAlias.setBounds(463, 350, 139, 26);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextAlias;
}
private java.awt.TextField getTextName() {
	if (ivjTextName == null) {
		try {
			ivjTextName = new java.awt.TextField();
			ivjTextName.setName("TextName");
			ivjTextName.setBackground(java.awt.Color.white);
			ivjTextName.setBounds(90, 42, 650, 26);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextName;
}
/**
 * Return the SGML text field.
 */
public TextSGML getTextSGML() {
	// Public access to the SGML field, which writeExternalizable passes to the inherited overload.
	return getTextSGML1();
}
private TextSGML getTextSGML1() {
	if (ivjTextSGML1 == null) {
		try {
			ivjTextSGML1 = new TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			ivjTextSGML1.setBounds(13, 471, 797, 165);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
private java.awt.TextField getTextType() {
	if (ivjTextType == null) {
		try {
			ivjTextType = new java.awt.TextField();
			ivjTextType.setName("TextType");
			ivjTextType.setBackground(java.awt.Color.white);
			ivjTextType.setBounds(90, 75, 650, 26);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextType;
}
private java.awt.TextField getTextTypeService() {
	if (ivjTextTypeService == null) {
		try {
			ivjTextTypeService = new java.awt.TextField();
			ivjTextTypeService.setName("TextTypeService");
			ivjTextTypeService.setBackground(java.awt.Color.white);
			ivjTextTypeService.setBounds(463, 382, 139, 26);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextTypeService;
}
/**
 * Prints an uncaught exception.
 */
private void handleException(Throwable exception) {
	// The header goes to System.err but the stack trace to System.out, so the two may show up in
	// different streams.
	System.err.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes connections
 */
private void initConnections() {
	// One listener, this frame, serves all sources; the service reference list alone uses an item
	// listener, the other three lists use action listeners.
	this.addWindowListener(this);
	getTextName().addTextListener(this);
	getTextType().addTextListener(this);
	getButtonOK().addActionListener(this);
	getButton1().addActionListener(this);
	getButton2().addActionListener(this);
	getMenuItem1().addActionListener(this);
	getMenuItem2().addActionListener(this);
	getMenuItem3().addActionListener(this);
	getButton3().addActionListener(this);
	this.addFocusListener(this);
	getTextName().addFocusListener(this);
	getTextType().addFocusListener(this);
	getTextAlias().addFocusListener(this);
	getTextTypeService().addFocusListener(this);
	getListParent().addActionListener(this);
	getListKeyedCollectionReference().addActionListener(this);
	getListServices().addActionListener(this);     
	getListServiceReference().addItemListener(this);     
	// Popup menus are attached after listeners are registered; their menu items already have this
	// frame as action listener.
	conn22SetTarget();
	conn51SetTarget();
}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("ContextView");
	setResizable(false);
	// A null layout means each getter's setBounds fixes placement, and setResizable(false) keeps
	// the 823 by 680 frame from exposing empty space; the OK button ends at y 671 (644 + 27),
	// inside that height.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(823, 680);
	setTitle("Context");
	// Components are added with their names as constraints; with no layout manager the constraint
	// does not affect placement.
	add(getTextName(), getTextName().getName());
	add(getTextType(), getTextType().getName());
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getLabel4(), getLabel4().getName());
	add(getLabel5(), getLabel5().getName());
	add(getLabel6(), getLabel6().getName());
	add(getLabel3(), getLabel3().getName());
	add(getListParent(), getListParent().getName());
	add(getListKeyedCollectionReference(), getListKeyedCollectionReference().getName());
	add(getListServices(), getListServices().getName());
	add(getTextAlias(), getTextAlias().getName());
	add(getTextTypeService(), getTextTypeService().getName());
	add(getButton1(), getButton1().getName());
	add(getListServiceReference(), getListServiceReference().getName());
	add(getButton2(), getButton2().getName());
	add(getButton3(), getButton3().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButtonOK(), getButtonOK().getName());
	add(getLabel7(), getLabel7().getName());
	add(getLabel8(), getLabel8().getName());
	add(getLabel9(), getLabel9().getName());
	add(getLabel10(), getLabel10().getName());
	// Listeners are wired after every component exists and has been added.
	initConnections();
	try {
		// A failure while filling the lists is only printed, so construction still completes with
		// the lists empty or partly filled.
		initParts();
	} catch (Exception e) {
		System.err.println(e);
	}
}
/**
*	Initialize the component
*	@exception IOException
*/
public void initParts() throws IOException {
	// The three lists are filled from externalized contexts, keyed collections and services, the
	// sources for parent, KColl and service choices.
	getListParent().fillWithExternalizedInstances(Context.getExternalizer());
	getListKeyedCollectionReference().fillWithExternalizedKColls(DataElement.getExternalizer());
	getListServices().fillWithExternalizedInstances(Service.getExternalizer());
}
/**
 *	Some list have changed their selection	
 */
public void itemStateChanged(ItemEvent e) {
	// Only selection changes in the service reference list are handled here.
	if (e.getSource() == getListServiceReference())
		conn20();
}
/**
 *	The key collection reference for the externalizable changed 
 *	@param aKeyedCollection java.lang.String
 *	@exception IOException
 */
public void keyCollectionReferenceChanged(String aKeyedCollection) throws IOException {
	// The first read only checks the entry; if it fails a dialog shows and the Context is left
	// alone. The second read and the KeyedCollection cast sit outside the try, so a failure there
	// goes to the caller, which in conn7 is handleException, and the SGML is not rewritten.
	try //check selected object for validity
	{
		DataElement element = (DataElement)DataElement.readObject(aKeyedCollection.substring(4));
	}
	catch (Exception e) {DlgBox x=new DlgBox(this); x.showModalDlgBox("Context", "The selected reference is not valid.\nPlease, retry."); return;}
	((Context)getExternalizable()).setKeyedCollection((KeyedCollection)DataElement.readObject(aKeyedCollection.substring(4,aKeyedCollection.length())));
	// Refreshes the SGML text after the keyed collection was stored.
	writeExternalizable();
}
/**
 * Runs the ContextView directly.
 * @param args A String[] containing arguments.
 */
public static void main(String[] args) {
	try {
		ContextView aContextView;
		aContextView = new ContextView();
		try {
			// An optional window-closer class is loaded by name; any failure to find or build it
			// is ignored and the frame is shown anyway.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Object[] parms = { aContextView };
			Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (java.lang.Throwable anyE) {
		}
		aContextView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/** The name changed
 *	@param aName java.lang.String
 */
public void nameChanged(String aName) {
	// The name is stored and written before the OK state is recomputed.
	getExternalizable().setName(aName);
	writeExternalizable();
	// The null check on type comes before length(), so a context with name "ctx" and a null type
	// leaves OK disabled without throwing.
	getButtonOK().setEnabled(((Context)getExternalizable()).getName().length()>0 && ((Context)getExternalizable()).getType() != null && ((Context)getExternalizable()).getType().length()>0);
}
/**
 *	The parent for the context has changed
 *	@param aParent java.lang.String
 */
public void parentChanged(String aParent) throws IOException,DSEInvalidRequestException,DSEObjectNotFoundException {
	try //check selected object for validity
	{
		// The read only checks that the parent entry (minus its first four characters) can be
		// loaded; on failure a dialog shows and nothing changes.
		Context context = (Context)Context.readObject(aParent.substring(4));
	}
	catch (Exception e) {DlgBox x=new DlgBox(this); x.showModalDlgBox("Context", "The selected reference is not valid.\nPlease, retry."); return;}
	Context aContext;
	((Context)getExternalizable()).unchain();
	// The context is chained to a new Context that carries only the parent's name, not to the
	// object read above, and unchain is called on the edited context first.
	String parentName = aParent.substring(4,aParent.length());
	aContext = new Context();
	aContext.setName(parentName);
	((Context)getExternalizable()).chainTo(aContext);
	writeExternalizable();
}
/**
 *	Remove all references to services
 */
public void removeAllReferences() {
	((Context)getExternalizable()).setServices(new Hashtable());
	// The Context gets a fresh empty services table, and the list is emptied to match before the
	// SGML is rewritten.
	getListServiceReference().removeAll();
	writeExternalizable();
}
/**
 *	Removes a reference to the selected service for the given context.
 *	@param service java.lang.String
 *	@exception DSEObjectNotFoundException
 */
public void removeService(String service) throws DSEObjectNotFoundException {
	// An empty alias does nothing, leaving the Context, the list and the fields untouched.
	if (service.length()>0)
	{
		// Errors from the Context removal and from the list removal are each swallowed on their
		// own, so either step can succeed while the other fails.
		try {((Context)getExternalizable()).removeService(service); }
		catch (Exception e) {};
		// Removes whichever entry is selected in the list; that matches the alias only when the
		// alias field was filled from that selection by selectedReference.
		try {getListServiceReference().remove(getListServiceReference().getSelectedItem());}
		catch (Exception e) {};
		writeExternalizable();
		// Clearing the fields afterwards means a second Remove click with an empty alias does
		// nothing.
		getTextAlias().setText("");
		getTextTypeService().setText("");
	}
}
/**
 *	The selected reference has changed
 */
public void selectedReference(String serviceName) throws IOException {
	// Services are held as a table from type to an inner table from alias to Service; both levels
	// are scanned in full.
	Hashtable services = ((Context)getExternalizable()).getServices();
	Enumeration e = services.elements();
	while (e.hasMoreElements())
	{
		Hashtable typeTable = (Hashtable)e.nextElement();
		// keyAtValue is used here to recover the type under which this inner table is stored, and
		// below the alias for each Service.
		String type = (String)services.keyAtValue(typeTable);
		Enumeration f = typeTable.elements();
		while (f.hasMoreElements())
		{
			Service aService = (Service)f.nextElement();
			String alias = (String)typeTable.keyAtValue(aService);
			// Every matching service overwrites the fields, so when one service sits under several
			// aliases the last one enumerated is shown.
			if (aService.getName().equals(serviceName))
			{
				getTextAlias().setText(alias);
				getTextTypeService().setText(type);
			}
		}
	}
}
/**
 * The service references changed
 *	@param services java.lang.String[]
 *	@exception java.io.IOException
 *	@exception com.ibm.dse.base.DSEInvalidRequestException
 */
public void serviceReferenceChanged(String[] services) throws IOException,DSEInvalidRequestException {
	((Context)getExternalizable()).setServices(new Hashtable());
	Service aService;
	// The services table is reset first and each entry, minus its first four characters, is added
	// with a null alias and type; if a read throws midway, the services added so far stay in the
	// Context.
	for( int i = 0; i < services.length; i++ ) {
		aService = (Service)Service.readObject(services[i].substring(4,services[i].length()));
		((Context)getExternalizable()).addService(aService,null,null);
	}
}
/**
 *	Sets the externalizable associated to the view
 *	@param anExternalizable com.ibm.dse.base.Externalizable
 */
public void setExternalizable(Externalizable anExternalizable) {
	// The superclass stores the object first, so getExternalizable in the OK check at the end sees
	// the new Context.
	super.setExternalizable(anExternalizable);
	
	getTextName().setText(anExternalizable.getName());
	// instanceof is false for null, so a missing type shows as an empty field rather than
	// throwing.
	if (((Context)anExternalizable).getType() instanceof String)
		getTextType().setText(((Context)anExternalizable).getType());
	else getTextType().setText("");
	// With no parent, the empty string is selected in the parent list.
	if (((Context)anExternalizable).getParent()!=null)
		getListParent().select(((Context)anExternalizable).getParent().getName());
	else getListParent().select("");
	// Unlike the parent branch there is no else here, so a null keyed collection makes no select
	// call at all.
	if (((Context)anExternalizable).getKeyedCollection()!=null)
		getListKeyedCollectionReference().select( ((Context)anExternalizable).getKeyedCollection().getName() );
	if (((Context)anExternalizable).hasServices())
	{
		// The reference list is cleared only when the new Context has services.
		getListServiceReference().removeAll();
		Enumeration types = ((Context)anExternalizable).getServices().keys();
		while (types.hasMoreElements())
		{
			String type = (String) types.nextElement();
			Enumeration aliases = ((Hashtable)((Context)anExternalizable).getServices().get(type)).keys();
			while (aliases.hasMoreElements())
			{
				String alias = (String) aliases.nextElement();
				// Each list entry is the name of the Service found by going through the type table
				// and then the alias table.
				getListServiceReference().addItem(((Externalizable)((Hashtable)((Context)anExternalizable).getServices().get(type)).get(alias)).getName());
			}
		}
	}
	// Same rule as nameChanged: name non-empty and type non-null and non-empty.
	getButtonOK().setEnabled(((Context)getExternalizable()).getName().length()>0 && ((Context)getExternalizable()).getType() != null && ((Context)getExternalizable()).getType().length()>0);
}
/**
 * Value changed
 */
public void textValueChanged(TextEvent e) {
	// Only the name and type fields send text events; alias and type-of-service are read when an
	// add or remove runs.
	if (e.getSource() == getTextName())
		conn1(e);
	if (e.getSource() == getTextType())
		conn3(e);
}
/**
 * The type has changed
 *	@param aType java.lang.String
 */
public void typeChanged(String aType) {
	((Context)getExternalizable()).setType(aType);
	// Example: an empty type disables OK whatever the name is; the name must also be non-empty to
	// enable it.
	getButtonOK().setEnabled(aType.length()>0 && ((Context)getExternalizable()).getName().length()>0);
	writeExternalizable();
}
public void windowActivated(WindowEvent e) 
{
	super.windowActivated(e);
}
public void windowClosed(WindowEvent e) 
{
	super.windowClosed(e);
}
public void windowClosing(WindowEvent e) 
{
	// The superclass handles the close event first, then the frame is disposed.
	super.windowClosing(e);
	if (e.getSource() == this) 
		conn0(e);
}
public void windowDeactivated(WindowEvent e) 
{
	super.windowDeactivated(e);
}
public void windowDeiconified(WindowEvent e) 
{
	super.windowDeiconified(e);
}
public void windowIconified(WindowEvent e) 
{
	super.windowIconified(e);
}
public void windowOpened(WindowEvent e) 
{
	super.windowOpened(e);
}
/**
 * Writes the SGML information in the text associated to the externalizable.
 */
public void writeExternalizable() {
	// Uses the SGML field of this view as the target text.
	writeExternalizable(getTextSGML());
}
private static void reserved1(){}
private static void reserved2(){}
}
