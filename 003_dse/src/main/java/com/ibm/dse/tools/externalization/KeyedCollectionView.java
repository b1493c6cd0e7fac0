/*
 * Builds an AWT window for editing a KeyedCollection: name and description fields, a list of the
 * collection's elements, a list of DataElement subclasses that can be created, and a list of
 * externalized instances that can be added by reference. This object is the listener for its own
 * components, and each listener method sends the event through a small connN wrapper to a handler
 * that edits the collection returned by getExternalizable. After an edit, the handlers call
 * writeExternalizable to refresh the SGML pane; when the element set changes, they also call
 * setExternalizable to reload the fields and the element list. New or modified elements are edited
 * in a child view opened with this window as parent, and sonClosed adds the child's element to the
 * collection when that view closes.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.KeyedCollection;

import java.awt.Button;
import java.awt.Cursor;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Implements the listener interfaces itself, so one instance receives every action, focus, text
 * and property event from its components; the window callbacks shown have empty bodies.
 */
public final class KeyedCollectionView
	extends ExternalizationFrame
	implements ExternalizableView,
		ActionListener,
		FocusListener,
		TextListener,
		WindowListener,
		PropertyChangeListener
{
	/**
	 * Each ivj component field starts null and is created on the first call to its getter, so
	 * other code reaches the components through the getters rather than the fields.
	 */
	private Button ivjButtonAdd = null;
	private Button ivjButtonModify = null;
	private Button ivjButtonOK = null;
	private Button ivjButtonRemove = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel4 = null;
	private Label ivjLabel5 = null;
	/**
	 * List is not java.awt.List, which is not imported; this type supplies the fill methods and
	 * the selectionIsValid property that propertyChange listens for.
	 */
	private List ivjListElements = null;
	private List ivjListElementToAdd = null;
	private List ivjListExternalizedInstances = null;
	private MenuItem ivjMenuItem1 = null;
	private MenuItem ivjMenuItem2 = null;
	private MenuItem ivjMenuItem3 = null;
	private MenuItem ivjMenuItem4 = null;
	private PopupMenu ivjPopupMenu1 = null;
	private PopupMenu ivjPopupMenu2 = null;
	private PopupMenu ivjPopupMenu3 = null;
	private TextField ivjTextDescription = null;
	private TextField ivjTextName = null;
	private TextSGML ivjTextSGML1 = null;
	ExternalizableView origin = null;
	/**
	 * Transient, so deserialization does not restore it; firePropertyChange checks it for null
	 * before use.
	 */
	protected transient java.beans.PropertyChangeSupport propertyChange;
	
/**
 * initialize builds, places and wires every component and fills the lists, but sets no
 * externalizable; the handlers that cast getExternalizable to KeyedCollection need
 * setExternalizable to have been called first.
 */
public KeyedCollectionView() {
	super();
	propertyChange = new java.beans.PropertyChangeSupport(this);
	initialize();
}
/**
 * Like the no-argument constructor, this one calls initialize, then keeps the given title.
 */
public KeyedCollectionView(String title) {
	super(title);
	propertyChange = new java.beans.PropertyChangeSupport(this);
	initialize();
	setTitle(title);
}
/**
 * Tests the source against each component in turn without else-if; the components are distinct
 * objects, so at most one branch runs. The Add button, menu item 1 and an action on the add list
 * all call clickedAddNew. Remove and menu item 2 call clickedRemove, Modify and menu item 3 call
 * clickedModify, and menu item 4 and an action on the instance list call clickedAddReference.
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == getButtonRemove()) 
	{
		conn3(e);
	}
	if (e.getSource() == getButtonModify()) 
	{
		conn5(e);
	}
	if (e.getSource() == getButtonOK()) 
	{
		conn7(e);
	}
	if (e.getSource() == getButtonAdd()) 
	{
		conn8(e);
	}
	if (e.getSource() == getMenuItem1()) 
	{
		conn18(e);
	}
	if (e.getSource() == getMenuItem2()) 
	{
		conn21(e);
	}
	if (e.getSource() == getMenuItem3()) 
	{
		conn22(e);
	}
	if (e.getSource() == getMenuItem4()) 
	{
		conn25(e);
	}
	if (e.getSource() == getListElementToAdd()) 
	{
		conn15(e);
	}
	if (e.getSource() == getListExternalizedInstances()) 
	{
		conn1(e);
	}
}
public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}
/**
 * type is a fully qualified class name taken from the add list, and it is instantiated by
 * reflection through a no-argument constructor. A class without such a constructor, or one that is
 * not Externalizable, ends in the catch and is only logged. The new element is not added here; it
 * joins the collection in sonClosed once its child view closes.
 */
public void clickedAddNew(String type)
{
    if (type == null)
    {
        System.err.println("Select the kind of item you want to add, and then click the button.");
        return;
    }
    
    try
    {
        Externalizable anExternalizable = (Externalizable)Class.forName(type).newInstance();
        // The current state is written out and the element list refilled before the child view
        // opens, so both reflect the collection as it was before the addition.
        writeExternalizable();
        getListElements().fillWithExternalizables(
            ((KeyedCollection) getExternalizable()).getElements().elements());
        openViewFor(anExternalizable, this);
    } 
    catch (Exception e)
        {
            System.err.println("KeyedCollectionView.clickedAddNew(String) ->" + e);
            // The cursor is reset only on failure; on success this method leaves the cursor
            // unchanged.
            setCursor(Cursor.getDefaultCursor());
        }
}
/**
 * Drops the first four characters of the list entry and uses the rest as the element name. The
 * collection receives a DataReference to that name rather than the element itself. Any failure,
 * including a null selection reaching substring, shows a modal dialog instead of a log line.
 */
public void clickedAddReference(String aReference)
{
    try
    {
        // reading the element first validates the reference before it is added
        DataElement element = (DataElement) DataElement.readObject(aReference.substring(4));
        ((KeyedCollection) getExternalizable()).addElement(new DataReference(aReference.substring(4)));
        // Reloading from the same object refills the element list so the new reference appears.
        setExternalizable(getExternalizable());
		writeExternalizable();
    }
    catch(Exception e)
    {
        DlgBox x = new DlgBox(this);
        x.showModalDlgBox("Keyed Collection", "The selected reference is not valid.\nPlease, retry.");
    }
}
/**
 * The element is removed only when openViewFor returns a view, and sonClosed adds the edited
 * element back when that view closes, so a modify is a removal followed by a re-add. If no view is
 * returned, the element stays in the collection.
 */
public void clickedModify(String anElement)
{
    try
    {
        if (openViewFor(((KeyedCollection) getExternalizable()).getElementAt(anElement), this)!= null)
            ((KeyedCollection) getExternalizable()).removeElementAt(anElement);
    }
    catch(Exception e)
    {
    	System.err.println("KeyedCollectionView.clickedModify(String) -> " + e);
    }
    // Runs after both success and failure, so the cursor is always restored.
    setCursor(Cursor.getDefaultCursor());
}
/**
 * Asks for confirmation first; declining leaves the collection untouched. A
 * DSEObjectNotFoundException from removeElementAt propagates to the connN caller, which prints it
 * through handleException.
 */
public void clickedRemove(String element) throws DSEObjectNotFoundException
{
	if (prompt("Question", "Are you sure you want to remove "+element))
    {
	    ((KeyedCollection) getExternalizable()).removeElementAt(element);
		writeExternalizable();
		setExternalizable(getExternalizable());
	}
}
/**
 * Enables Modify only when the Settings views table has an entry for the selected element's class
 * name. conn32SetTarget also sets this button, from selection validity alone, so whichever runs
 * last decides its state.
 */
public void componentSelected(String aComponent) throws DSEObjectNotFoundException
{
    DataElement dataElement = ((KeyedCollection) getExternalizable()).getElementAt(aComponent);
    if (Settings.getClassesViewsTable().get(dataElement.getClass().getName()) != null)
		getButtonModify().setEnabled(true);
	else getButtonModify().setEnabled(false);
}
/**
 * Each connN method wraps one step so that any Throwable is printed by handleException instead of
 * propagating out of the event handler.
 */
private void conn0(WindowEvent event) 
{
	try 
	{
		this.dispose();
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * Same step as conn10, taking no event argument.
 */
private void conn1() 
{
	try 
	{
		this.nameChanged(this.getTextName().getText());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn1(ActionEvent event) 
{
	try 
	{
		this.clickedAddReference(this.getListExternalizedInstances().getSelectedItem());
	} 
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn10(TextEvent event) 
{
	try 
	{
		this.nameChanged(this.getTextName().getText());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn11(TextEvent event) 
{
	try 
	{
		this.descriptionChanged(this.getTextDescription().getText());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn14(FocusEvent event) 
{
	try 
	{
		this.showSon();
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn15(ActionEvent event) 
{
	try 
	{
		this.clickedAddNew(this.getListElementToAdd().getSelectedItem());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * Attaches popup menu 1, which carries menu item 1, to the add list.
 */
private void conn17SetTarget() 
{
	try 
	{
		this.getListElementToAdd().setPopupMenu(this.getPopupMenu1());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn18(ActionEvent event) 
{
	try 
	{
		this.clickedAddNew(this.getListElementToAdd().getSelectedItem());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn21(ActionEvent event) 
{
	try 
	{
		this.clickedRemove(this.getListElements().getSelectedItem());
	} 
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn22(ActionEvent event) 
{
	try 
	{
		this.clickedModify(this.getListElements().getSelectedItem());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn25(ActionEvent event) 
{
	try 
	{
		this.clickedAddReference(this.getListExternalizedInstances().getSelectedItem());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn27(FocusEvent event) 
{
	try 
	{
		this.getTextName().selectAll();
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn28(FocusEvent event) 
{
	try 
	{
		this.getTextDescription().selectAll();
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * Copies the add list's selectionIsValid into the Add button's enabled state; with no type
 * selected, the button is disabled. initConnections runs it once for the initial state, and
 * propertyChange runs it again on each change.
 */
private void conn29SetTarget() 
{
	try 
	{
		this.getButtonAdd().setEnabled(this.getListElementToAdd().getSelectionIsValid());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * Same step as conn11, taking no event argument.
 */
private void conn3() 
{
	try 
	{
		this.descriptionChanged(this.getTextDescription().getText());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn3(ActionEvent event) 
{
	try 
	{
		this.clickedRemove(this.getListElements().getSelectedItem());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn30SetTarget() 
{
	try 
	{
		this.getMenuItem1().setEnabled(this.getListElementToAdd().getSelectionIsValid());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * Enables Remove only while the elements list has a valid selection, which keeps clickedRemove
 * from being reached through the button without one.
 */
private void conn31SetTarget() 
{
	try 
	{
		this.getButtonRemove().setEnabled(this.getListElements().getSelectionIsValid());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * Sets Modify from selection validity alone; componentSelected can narrow this further by class.
 */
private void conn32SetTarget() 
{
	try 
	{
		this.getButtonModify().setEnabled(this.getListElements().getSelectionIsValid());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn33SetTarget() 
{
	try 
	{
		this.getMenuItem2().setEnabled(this.getListElements().getSelectionIsValid());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn34SetTarget() 
{
	try 
	{
		this.getListElements().setPopupMenu(this.getPopupMenu3());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn44SetTarget() 
{
	try 
	{
		this.getListExternalizedInstances().setPopupMenu(this.getPopupMenu2());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn5(ActionEvent event) 
{
	try 
	{
		this.clickedModify(this.getListElements().getSelectedItem());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
private void conn54SetTarget() 
{
	try 
	{
		this.getMenuItem3().setEnabled(this.getListElements().getSelectionIsValid());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * The OK button reaches the inherited clickedOK only through this wrapper.
 */
private void conn7(ActionEvent event) 
{
	try 
	{
		this.clickedOK();
	} 
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn8(ActionEvent event) 
{
	try 
	{
		this.clickedAddNew(this.getListElementToAdd().getSelectedItem());
	} 
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * Runs on every text change of the description field through textValueChanged, so the SGML pane is
 * rewritten each time. The element list is not reloaded because only the description changed.
 */
public void descriptionChanged(String aDescription)
{
    ((KeyedCollection) getExternalizable()).setDescription(aDescription);
	writeExternalizable();
}
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	if (propertyChange != null) propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Focus on the frame itself calls showSon. Focus on either text field selects all of its text, so
 * typing replaces it.
 */
public void focusGained(FocusEvent e) {
	if (e.getSource() == this) 
	{
		conn14(e);
	}
	if (e.getSource() == getTextName()) 
	{
		conn27(e);
	}
	if (e.getSource() == this.getTextDescription()) 
	{
		conn28(e);
	}
}
public void focusLost(FocusEvent e)
{
}
/**
 * Built once; if construction throws, handleException logs it and the field stays null, so the
 * getter returns null. The bounds are absolute pixels because initialize sets a null layout.
 */
private Button getButtonAdd() {
	if (ivjButtonAdd == null) {
		try {
			ivjButtonAdd = new java.awt.Button();
			ivjButtonAdd.setName("ButtonAdd");
			ivjButtonAdd.setBounds(222, 271, 188, 24);
			ivjButtonAdd.setLabel("Add New Element...");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonAdd;
}
private Button getButtonModify() {
	if (ivjButtonModify == null) {
		try {
			ivjButtonModify = new java.awt.Button();
			ivjButtonModify.setName("ButtonModify");
			ivjButtonModify.setBounds(318, 458, 92, 26);
			ivjButtonModify.setLabel("Modify...");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonModify;
}
private Button getButtonOK() {
	if (ivjButtonOK == null) {
		try {
			ivjButtonOK = new java.awt.Button();
			ivjButtonOK.setName("ButtonOK");
			// Spans from x 7 to x 673, nearly the full 680-pixel width of the frame.
			ivjButtonOK.setBounds(7, 496, 666, 27);
			ivjButtonOK.setLabel("OK");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonOK;
}
private Button getButtonRemove() {
	if (ivjButtonRemove == null) {
		try {
			ivjButtonRemove = new java.awt.Button();
			ivjButtonRemove.setName("ButtonRemove");
			ivjButtonRemove.setBounds(222, 458, 92, 26);
			ivjButtonRemove.setLabel("Remove");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonRemove;
}
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel1.setText("Add Reference");
			ivjLabel1.setBounds(47, 37, 102, 23);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel2.setText("Name");
			ivjLabel2.setBounds(233, 35, 45, 26);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel3.setText("Description");
			ivjLabel3.setBounds(233, 102, 78, 22);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
private Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel4.setText("Elements");
			ivjLabel4.setBounds(282, 300, 68, 24);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
private Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new java.awt.Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel5.setText("SGML Equivalence");
			ivjLabel5.setBounds(490, 33, 125, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
private List getListElements() {
	if (ivjListElements == null) {
		try {
			ivjListElements = new List();
			ivjListElements.setName("ListElements");
			ivjListElements.setBackground(java.awt.Color.white);
			ivjListElements.setBounds(222, 326, 188, 126);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListElements;
}
private List getListElementToAdd() {
	if (ivjListElementToAdd == null) {
		try {
			ivjListElementToAdd = new List();
			ivjListElementToAdd.setName("ListElementToAdd");
			ivjListElementToAdd.setBackground(java.awt.Color.lightGray);
			ivjListElementToAdd.setBounds(222, 172, 188, 92);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListElementToAdd;
}
private List getListExternalizedInstances() {
	if (ivjListExternalizedInstances == null) {
		try {
			ivjListExternalizedInstances = new List();
			ivjListExternalizedInstances.setName("ListExternalizedInstances");
			ivjListExternalizedInstances.setBackground(java.awt.Color.lightGray);
			ivjListExternalizedInstances.setBounds(7, 62, 193, 424);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListExternalizedInstances;
}
private MenuItem getMenuItem1() {
	if (ivjMenuItem1 == null) {
		try {
			ivjMenuItem1 = new java.awt.MenuItem();
			ivjMenuItem1.setLabel("Add New Element...");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem1;
}
private MenuItem getMenuItem2() {
	if (ivjMenuItem2 == null) {
		try {
			ivjMenuItem2 = new java.awt.MenuItem();
			ivjMenuItem2.setLabel("Remove");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem2;
}
private MenuItem getMenuItem3() {
	if (ivjMenuItem3 == null) {
		try {
			ivjMenuItem3 = new java.awt.MenuItem();
			ivjMenuItem3.setLabel("Modify...");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem3;
}
private MenuItem getMenuItem4() {
	if (ivjMenuItem4 == null) {
		try {
			ivjMenuItem4 = new java.awt.MenuItem();
			ivjMenuItem4.setLabel("Add Reference");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem4;
}
/**
 * An AWT menu item belongs to one menu at a time, so each menu item is added to exactly one popup.
 */
private PopupMenu getPopupMenu1() {
	if (ivjPopupMenu1 == null) {
		try {
			ivjPopupMenu1 = new java.awt.PopupMenu();
			ivjPopupMenu1.add(getMenuItem1());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenu1;
}
private PopupMenu getPopupMenu2() {
	if (ivjPopupMenu2 == null) {
		try {
			ivjPopupMenu2 = new java.awt.PopupMenu();
			ivjPopupMenu2.add(getMenuItem4());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenu2;
}
/**
 * Remove and Modify share this popup, which conn34SetTarget attaches to the elements list.
 */
private PopupMenu getPopupMenu3() {
	if (ivjPopupMenu3 == null) {
		try {
			ivjPopupMenu3 = new java.awt.PopupMenu();
			ivjPopupMenu3.setLabel("PopupMenu3");
			ivjPopupMenu3.add(getMenuItem2());
			ivjPopupMenu3.add(getMenuItem3());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenu3;
}
private TextField getTextDescription() {
	if (ivjTextDescription == null) {
		try {
			ivjTextDescription = new java.awt.TextField();
			ivjTextDescription.setName("TextDescription");
			ivjTextDescription.setBackground(java.awt.Color.white);
			ivjTextDescription.setBounds(222, 126, 188, 27);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextDescription;
}
private TextField getTextName() {
	if (ivjTextName == null) {
		try {
			ivjTextName = new java.awt.TextField();
			ivjTextName.setName("TextName");
			ivjTextName.setBackground(java.awt.Color.white);
			ivjTextName.setBounds(222, 62, 188, 27);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextName;
}
/**
 * Public access to the SGML pane; writeExternalizable passes it to the inherited overload.
 */
public TextSGML getTextSGML()
{
    return getTextSGML1();
}
private TextSGML getTextSGML1() {
	if (ivjTextSGML1 == null) {
		try {
			ivjTextSGML1 = new TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			ivjTextSGML1.setBounds(431, 62, 242, 421);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Only prints the stack trace; the caller carries on, so a failed step leaves the window in
 * whatever state it had reached.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Registers this object on each component, which requires every component to exist already;
 * initialize adds them all before calling this. The SetTarget calls then align menus and enabled
 * states with the lists before initParts fills them, and later selection changes arrive through
 * propertyChange.
 */
private void initConnections() 
{
	this.getButtonRemove().addActionListener(this);
	this.getButtonModify().addActionListener(this);
	this.getButtonOK().addActionListener(this);
	this.getButtonAdd().addActionListener(this);
	this.getTextName().addTextListener(this);
	this.getTextDescription().addTextListener(this);
	this.addFocusListener(this);
	this.getMenuItem1().addActionListener(this);
	this.getMenuItem2().addActionListener(this);
	this.getMenuItem3().addActionListener(this);
	this.getMenuItem4().addActionListener(this);
	this.getTextName().addFocusListener(this);
	this.getTextDescription().addFocusListener(this);
	this.getListElementToAdd().addPropertyChangeListener(this);
	this.getListElementToAdd().addActionListener(this);
	this.getListElements().addPropertyChangeListener(this);
	this.getListExternalizedInstances().addActionListener(this);
	conn29SetTarget();
	conn30SetTarget();
	conn17SetTarget();
	conn31SetTarget();
	conn54SetTarget();
	conn33SetTarget();
	conn34SetTarget();
	conn32SetTarget();
	conn44SetTarget();
}
/**
 * With setLayout(null), each setBounds in the getters is the final position, and the 680 by 530
 * frame is sized to hold them. initConnections must follow the add calls, and initParts follows so
 * the lists are filled after their listeners are attached.
 */
private void initialize() {
	setName("KeyedCollectionView");
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(680, 530);
	setTitle("KeyedCollection");
	add(getLabel1(), getLabel1().getName());
	add(getTextName(), getTextName().getName());
	add(getTextDescription(), getTextDescription().getName());
	add(getLabel2(), getLabel2().getName());
	add(getLabel3(), getLabel3().getName());
	add(getListElementToAdd(), getListElementToAdd().getName());
	add(getButtonAdd(), getButtonAdd().getName());
	add(getListElements(), getListElements().getName());
	add(getButtonRemove(), getButtonRemove().getName());
	add(getButtonModify(), getButtonModify().getName());
	add(getListExternalizedInstances(), getListExternalizedInstances().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButtonOK(), getButtonOK().getName());
	add(getLabel4(), getLabel4().getName());
	add(getLabel5(), getLabel5().getName());
	initConnections();
	initParts();
	getTextName().requestFocus();
}
/**
 * Fills the add list with subclasses of DataElement and the instance list from DataElement's
 * externalizer. Both calls share one try, so a failure in the first skips the second; either
 * failure is only logged.
 */
public void initParts()
{
    try
    {
        getListElementToAdd().fillWithSubclasses("com.ibm.dse.base.DataElement");
        getListExternalizedInstances().fillWithExternalizedInstances(DataElement.getExternalizer());
    }
    catch(Exception e)
    {
        System.err.println("KeyedCollectionView.initializeParts() -> " + e);
    }    
}
/**
 * Standalone launch: the closer class is loaded by name and constructed with the frame. If it is
 * absent or fails, the Throwable is ignored and the frame is still shown, without that closer.
 */
public static void main(String[] args) {
	/* Create the frame */
	try {
		KeyedCollectionView aVTFKeyedCollectionView = new KeyedCollectionView();
		try {
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Object[] parms = { aVTFKeyedCollectionView };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (Throwable exc) {
		}
		;

		aVTFKeyedCollectionView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Frame");
	}
}
/**
 * Sets the name, rewrites the SGML, and enables OK only for a non-empty name: typing "a" enables
 * it, and clearing the field to "" disables it.
 */
public void nameChanged(String aName)
{
    getExternalizable().setName(aName);
	writeExternalizable();
    getButtonOK().setEnabled(aName.length() > 0);
}
/**
 * Only selectionIsValid events from the two lists are handled. The add list drives the Add button
 * and menu item 1; the elements list drives Remove, Modify and menu items 2 and 3. Each target has
 * its own test, so one event from the elements list updates all four of its targets.
 */
public void propertyChange(java.beans.PropertyChangeEvent evt) {
	if (evt.getSource() == this.getListElementToAdd() && (evt.getPropertyName().equals("selectionIsValid"))) {
		conn29SetTarget();
	}
	if (evt.getSource() == this.getListElementToAdd() && (evt.getPropertyName().equals("selectionIsValid"))) {
		conn30SetTarget();
	}
	if (evt.getSource() == this.getListElements() && (evt.getPropertyName().equals("selectionIsValid"))) {
		conn31SetTarget();
	}
	if (evt.getSource() == this.getListElements() && (evt.getPropertyName().equals("selectionIsValid"))) {
		conn54SetTarget();
	}
	if (evt.getSource() == this.getListElements() && (evt.getPropertyName().equals("selectionIsValid"))) {
		conn33SetTarget();
	}
	if (evt.getSource() == this.getListElements() && (evt.getPropertyName().equals("selectionIsValid"))) {
		conn32SetTarget();
	}
}
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
/**
 * Casts to KeyedCollection, so passing any other Externalizable throws ClassCastException after
 * super.setExternalizable has already run. It reloads the name, the element list and the
 * description, but does not write the SGML pane.
 */
public void setExternalizable(Externalizable anExternalizable)
{
    super.setExternalizable(anExternalizable);
    getTextName().setText(anExternalizable.getName());
	getListElements().fillWithExternalizables(
		((KeyedCollection) anExternalizable).getElements().elements());
	getTextDescription().setText(((KeyedCollection) anExternalizable).getDescription());
}
/**
 * Requests focus for the name field every time the window is shown, not only at construction.
 */
public void show()
{
    super.show();
    getTextName().requestFocus();
}
/**
 * Casts the child's externalizable to DataElement and adds it to the collection, which completes
 * both clickedAddNew and clickedModify. setExternalizable then reloads the element list; this
 * method does not call writeExternalizable itself.
 */
public void sonClosed(ExternalizableView aView) {
	super.sonClosed(aView);
	((KeyedCollection) getExternalizable()).addElement(
		(DataElement) aView.getExternalizable());
	setExternalizable(getExternalizable());
}
/**
 * Sends name edits to nameChanged and description edits to descriptionChanged through conn10 and
 * conn11.
 */
public void textValueChanged(TextEvent e) {
	if (e.getSource() == getTextName()) {
		conn10(e);
	}
	if (e.getSource() == getTextDescription()) {
		conn11(e);
	}
}
public void windowActivated(WindowEvent e) {
}
public void windowClosed(WindowEvent e) {
}
public void windowDeactivated(WindowEvent e) {}
public void windowDeiconified(WindowEvent e) {}
public void windowIconified(WindowEvent e) {}
public void windowOpened(WindowEvent e) {}
/**
 * The no-argument form used throughout this class; it always targets this window's SGML pane.
 */
public void writeExternalizable()
{
    writeExternalizable(getTextSGML());
}
}
