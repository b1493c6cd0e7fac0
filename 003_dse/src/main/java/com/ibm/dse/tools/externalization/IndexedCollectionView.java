package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.IndexedCollection;

import java.awt.Button;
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
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Constructor;

/**
 * Editing window used to display <code>IndexedCollection</code> instances.
 * @see ExternalizationFrame
 * @see Externalizable
 */
public final class IndexedCollectionView extends ExternalizationFrame implements ExternalizableView, ActionListener, FocusListener, TextListener, WindowListener, PropertyChangeListener {
	private Button ivjButtonAdd = null;
	private Button ivjButtonModify = null;
	private Button ivjButtonOK = null;
	private Button ivjButtonRemove = null;
	private List ivjChoiceElementToAdd = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel4 = null;
	private Label ivjLabel41 = null;
	private Label ivjLabel5 = null;
	private List ivjListElements = null;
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
	private TextField ivjTextSize = null;

	/** Contains PropertyChangeSupport */
	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
/**
 * Default constructor.<BR>
 * Initializes the <code>IndexedCollectionView</code> instance to be displayed in a window without title.
 */
public IndexedCollectionView() {
	super();
	initialize();
}
/**
 * Constructs an <code>IndexedCollectionView</code> instance to be displayed in a window labeled
 * <CODE>title</CODE>.
 *
 * @param title a String denoting the <CODE>IndexedCollectionView</CODE> instance's title.
 */
public IndexedCollectionView(String title) {
	super(title);
	initialize();
	setTitle(title);
}
/**
 * Invoked when an action occurs.
 * @param e the <CODE>ActionEvent</CODE> instance denoting an action occurring.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	// Each source matches at most one branch. ButtonAdd and MenuItem1 both add a new element, and
	// MenuItem4 and a double-click (action event) on the instances list both add a reference.
	if (e.getSource() == getButtonAdd())
		conn1(e);
	if (e.getSource() == getButtonRemove())
		conn5(e);
	if (e.getSource() == getButtonModify())
		conn6(e);
	if (e.getSource() == getButtonOK())
		conn7(e);
	if (e.getSource() == getMenuItem2())
		conn12(e);
	if (e.getSource() == getMenuItem3())
		conn13(e);
	if (e.getSource() == getMenuItem1())
		conn16(e);
	if (e.getSource() == getMenuItem4())
		conn31(e);
	if (e.getSource() == getListExternalizedInstances())
		conn3(e);
}
/**
 * Registers a listener that will be notified of any property change.
 *
 * @param l An object that implements the PropertyChangeListener interface and wishes to be notified of
 * property changes in this object.
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
	propertyChange.addPropertyChangeListener(l);
}
/**
 * Resizes the collection's elements vector.
 * @param newSize the new size of the collection.
 */
public void changedSize(String newSize){
	((IndexedCollection) getExternalizable()).getElements().setSize(Integer.parseInt(newSize));
	// NumberFormatException from a non-numeric size propagates to the caller.
	writeExternalizable();
}
/**
 * Manages the addition of a new element to an empty collection.
 * @param selectedElem needed element, as selected from the subclass list.
 * @see Externalizable
 */
public void clickedAddNew(String selectedElem) {
	try {
		((IndexedCollection) getExternalizable()).removeAll();
		// The class is taken from the list's current selection. newInstance needs a public
		// no-argument constructor, or it throws.
		Externalizable aExternalizable = (Externalizable)Class.forName(getChoiceElementToAdd().getSelectedItem()).newInstance();
		// The new element is not added here. It reaches the collection through sonClosed when the
		// child view closes.
		openViewFor(aExternalizable, this);
		getButtonModify().setEnabled(true);
	} catch (Exception e) {
		System.err.println("IndexedCollectionView.clickedAddNew(String) -> "+e);
	}
}
/**
 * Manages the addition of a new reference to an empty collection.
 * @param selectedElem DataReference selected from the externalized instances list.
 */
public void clickedAddReference(String selectedElem){
	try {
		// This read makes an invalid name throw before the collection is cleared. The catch then
		// shows the dialog and leaves the collection as it was.
		DataElement element =(DataElement)DataElement.readObject(selectedElem.substring(4));
		((IndexedCollection) getExternalizable()).removeAll();
		((IndexedCollection) getExternalizable()).addElement(new DataReference(selectedElem.substring(4)));
		// The model is refreshed first so the controls and buttons reflect the single reference,
		// and only then is the SGML text rewritten.
		setExternalizable(getExternalizable());
		writeExternalizable();
	} catch (Exception e) {
		DlgBox x = new DlgBox(this);
		x.showModalDlgBox("Indexed Collection", "The selected reference is not valid.\nPlease, retry.");
	}
}
/**
 * Manages the modification of the collection element.
 */
public void clickedModify() {
	try {
		// If the collection is empty, getElementAt(0) throws before removeAll, so nothing is
		// cleared and the error is only logged. Otherwise the element is edited in a child view
		// and the collection is emptied. sonClosed adds the edited element back.
		openViewFor(((IndexedCollection)getExternalizable()).getElementAt(0),this);
		((IndexedCollection)getExternalizable()).removeAll();
	} catch (Exception e){
		System.err.println("IndexedCollectionView.clickedModify() -> "+e);
	}
}
/**
 * Manages the removal of the collection element.
 */
public void clickedRemove(){
	((IndexedCollection) getExternalizable()).removeAll();
	// The SGML text is rewritten for the now empty collection before the controls are refreshed
	// from it.
	writeExternalizable();
	setExternalizable(getExternalizable());
	// This hides Modify rather than only disabling it. setExternalizable has already disabled it
	// because the collection is empty.
	getButtonModify().setVisible(false);
}
/**
 * clickedAddNew.
 */
private void conn1(ActionEvent arg1) {
	try {
		clickedAddNew(getChoiceElementToAdd().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Connection to descriptionChanged, using the TextDescription text as new description.
 */
private void conn10(TextEvent arg1) {
	try {
		descriptionChanged(getTextDescription().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * clickedRemove.
 */
private void conn12(ActionEvent arg1) {
	try {
		clickedRemove();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * clickedModify.
 */
private void conn13(ActionEvent arg1) {
	try {
		clickedModify();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Synchronize ChoiceElementToAdd popup menu display with associated action.
 * @see IndexedCollectionView#clickedAddNew
 */
private void conn14SetTarget() {
	try {
		getChoiceElementToAdd().setPopupMenu(getPopupMenu1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Synchronize ListElements popup menu display with associated action.
 * @see IndexedCollectionView#clickedRemove
 */
private void conn15SetTarget() {
	try {
		getListElements().setPopupMenu(getPopupMenu2());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * clickedAddNew.
 */
private void conn16(ActionEvent arg1) {
	try {
		clickedAddNew (getChoiceElementToAdd().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Attaches the "Add Reference" popup menu to the externalized instances list.
 */
private void conn20SetTarget() {
	try {
		getListExternalizedInstances().setPopupMenu(getPopupMenu3());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Invoked when a component gains the keyboard focus.
 * @see FocusListener
 */
private void conn21(FocusEvent arg1) {
	try {
		// Focus returning to this window calls showSon.
		showSon();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * If the TextName text field gets focus, then the whole text is selected.
 * @param e the event to be processed
 */
private void conn23(java.awt.event.FocusEvent e) {
	try {
		// The whole text is selected on focus, so typing replaces the current value.
		getTextName().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * If the TextDescription text field gets focus, then the whole text is selected.
 * @param e the event to be processed
 */
private void conn24(java.awt.event.FocusEvent e) {
	try {
		getTextDescription().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * If the TextSize text field gets focus, then the whole text is selected.
 * @param e the event to be processed
 */
private void conn25(java.awt.event.FocusEvent e) {
	try {
		getTextSize().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Synchronize "Add New Element..." push button state with list box selection.
 */
private void conn26SetTarget() {
	try {
		getButtonAdd().setEnabled(getChoiceElementToAdd().getSelectionIsValid());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Synchronize "Add New Element..." menu item state with list box selection.
 */
private void conn27SetTarget() {
	try {
		getMenuItem1().setEnabled(getChoiceElementToAdd().getSelectionIsValid());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Synchronize "Remove" push button state with list box selection.
 */
private void conn28SetTarget() {
	try {
		getButtonRemove().setEnabled(getListElements().getSelectionIsValid());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Synchronize "Modify..." push button state with list box selection.
 */
private void conn29SetTarget() {
	try {
		getButtonModify().setEnabled(getListElements().getSelectionIsValid());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * clickedAddReference.
 */
private void conn3(ActionEvent arg1) {
	try {
		clickedAddReference(getListExternalizedInstances().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Synchronize "Remove" menu item state with list box selection.
 */
private void conn30SetTarget() {
	try {
		getMenuItem2().setEnabled(getListElements().getSelectionIsValid());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * clickedAddReference.
 */
private void conn31(ActionEvent arg1) {
	try {
		clickedAddReference(getListExternalizedInstances().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Connection to sizeChanged, using the TextSize text as new collection size.
 */
private void conn41(TextEvent arg1) {
	try {
		// Any exception from sizeChanged ends here and is printed by handleException. Bad input
		// gives no message in the view.
		sizeChanged(getTextSize().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * clickedRemove.
 */
private void conn5(ActionEvent arg1) {
	try {
		clickedRemove();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Synchronize "Modify..." menu item state with list box selection.
 */
private void conn51SetTarget() {
	try {
		getMenuItem3().setEnabled(getListElements().getSelectionIsValid());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * clickedModify.
 */
private void conn6(ActionEvent arg1) {
	try {
		clickedModify();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * clickedOK.
 */
private void conn7(ActionEvent arg1) {
	try {
		clickedOK();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Connection to nameChanged, using the TextName text as new name.
 */
private void conn8(TextEvent arg1) {
	try {
		nameChanged(getTextName().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Invoked when the textfield for the description value has changed.
 * Updates the Externalizable instance for this <CODE>IndexedCollectionView</CODE>.
 * @param newDescription the new value of the indexedcollection's description
 * @see Externalizable
 */
public void descriptionChanged(String newDescription){
	((IndexedCollection) getExternalizable()).setDescription(newDescription);
	writeExternalizable();
}
/**
 * Fires reports PropertyChangeEvent.
 *
 * @param propertyName the name of the property
 * @param oldValue the old property value
 * @param newValue the new property value
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	// PropertyChangeSupport sends no event when oldValue and newValue are equal and non-null.
	if (propertyChange != null) propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Invoked when a component gains the keyboard focus.
 *
 * @param e the event to be processed
 */
public void focusGained(FocusEvent e) {
	if (e.getSource() == this)
		this.conn21(e);
	if (e.getSource() == getTextName())
		this.conn23(e);
	if (e.getSource() == getTextDescription())
		this.conn24(e);
	if (e.getSource() == getTextSize())
		this.conn25(e);
}
/**
 * Invoked when a component loses the keyboard focus.
 *
 * @param e the event to be processed
 */
public void focusLost(FocusEvent e) {
}
/**
 * Return the ButtonAdd property value.
 * @return Button
 */
private Button getButtonAdd() {
	// All component getters create their component on first call and return the same instance
	// afterwards. If creation throws, handleException prints the error and the field stays null.
	if (ivjButtonAdd == null) {
		try {
			ivjButtonAdd = new java.awt.Button();
			ivjButtonAdd.setName("ButtonAdd");
			ivjButtonAdd.setBounds(228, 319, 211, 26);
			ivjButtonAdd.setLabel("Add New Element...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonAdd;
}
/**
 * Return the ButtonModify property value.
 * @return Button
 */
private Button getButtonModify() {
	if (ivjButtonModify == null) {
		try {
			ivjButtonModify = new java.awt.Button();
			ivjButtonModify.setName("ButtonModify");
			ivjButtonModify.setBounds(339, 446, 100, 24);
			// Modify, Remove and OK start disabled. setExternalizable and nameChanged enable them
			// later from the collection's content and the name.
			ivjButtonModify.setEnabled(false);
			ivjButtonModify.setLabel("Modify...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonModify;
}
/**
 * Return the ButtonOK property value.
 * @return Button
 */
private Button getButtonOK() {
	if (ivjButtonOK == null) {
		try {
			ivjButtonOK = new java.awt.Button();
			ivjButtonOK.setName("ButtonOK");
			ivjButtonOK.setBounds(8, 479, 649, 24);
			ivjButtonOK.setEnabled(false);
			ivjButtonOK.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonOK;
}
/**
 * Return the ButtonRemove property value.
 * @return Button
 */
private Button getButtonRemove() {
	if (ivjButtonRemove == null) {
		try {
			ivjButtonRemove = new java.awt.Button();
			ivjButtonRemove.setName("ButtonRemove");
			ivjButtonRemove.setBounds(228, 446, 100, 24);
			ivjButtonRemove.setEnabled(false);
			ivjButtonRemove.setLabel("Remove");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonRemove;
}
/**
 * Return the ChoiceElementToAdd property value.
 * @return List
 */
private List getChoiceElementToAdd() {
	if (ivjChoiceElementToAdd == null) {
		try {
			ivjChoiceElementToAdd = new List();
			ivjChoiceElementToAdd.setName("ChoiceElementToAdd");
			ivjChoiceElementToAdd.setBackground(java.awt.Color.lightGray);
			ivjChoiceElementToAdd.setBounds(228, 203, 211, 110);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChoiceElementToAdd;
}
/**
 * Return the Label1 property value.
 * @return Label
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel1.setText("Add Reference");
			ivjLabel1.setBounds(62, 43, 102, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label2 property value.
 * @return Label
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel2.setText("Name");
			ivjLabel2.setBounds(240, 31, 45, 26);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return the Label3 property value.
 * @return Label
 */
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel3.setText("Description");
			ivjLabel3.setBounds(240, 90, 186, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Return the Label4 property value.
 * @return Label
 */
private Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel4.setText("Size");
						ivjLabel4.setBounds(240, 142, 33, 24);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Return the Label41 property value.
 * @return Label
 */
private Label getLabel41() {
	if (ivjLabel41 == null) {
		try {
			ivjLabel41 = new java.awt.Label();
			ivjLabel41.setName("Label41");
			ivjLabel41.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel41.setText("Element");
			ivjLabel41.setBounds(294, 349, 62, 24);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel41;
}
/**
 * Return the Label5 property value.
 * @return Label
 */
private Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new java.awt.Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel5.setText("SGML Equivalence");
			ivjLabel5.setBounds(489, 39, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
/**
 * Return the ListElements property value.
 * @return List
 */
private List getListElements() {
	if (ivjListElements == null) {
		try {
			ivjListElements = new List();
			ivjListElements.setName("ListElements");
			ivjListElements.setBackground(java.awt.Color.white);
			ivjListElements.setBounds(228, 372, 211, 67);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListElements;
}
/**
 * Return the ListExternalizedInstances property value.
 * @return List
 */
private List getListExternalizedInstances() {
	if (ivjListExternalizedInstances == null) {
		try {
			ivjListExternalizedInstances = new List();
			ivjListExternalizedInstances.setName("ListExternalizedInstances");
			ivjListExternalizedInstances.setBackground(java.awt.Color.lightGray);
			ivjListExternalizedInstances.setBounds(8, 70, 211, 401);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListExternalizedInstances;
}
/**
 * Return the MenuItem1 property value.
 * @return MenuItem
 */
private MenuItem getMenuItem1() {
	if (ivjMenuItem1 == null) {
		try {
			ivjMenuItem1 = new java.awt.MenuItem();
			ivjMenuItem1.setLabel("Add New Element...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem1;
}
/**
 * Return the MenuItem2 property value.
 * @return MenuItem
 */
private MenuItem getMenuItem2() {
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
 * @return MenuItem
 */
private MenuItem getMenuItem3() {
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
 * Return the MenuItem4 property value.
 * @return MenuItem
 */
private MenuItem getMenuItem4() {
	if (ivjMenuItem4 == null) {
		try {
			ivjMenuItem4 = new java.awt.MenuItem();
			ivjMenuItem4.setLabel("Add Reference");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem4;
}
/**
 * Return the PopupMenu1 property value.
 * @return PopupMenu
 */
private PopupMenu getPopupMenu1() {
	if (ivjPopupMenu1 == null) {
		try {
			ivjPopupMenu1 = new java.awt.PopupMenu();
			ivjPopupMenu1.add(getMenuItem1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenu1;
}
/**
 * Return the PopupMenu2 property value.
 * @return PopupMenu
 */
private PopupMenu getPopupMenu2() {
	if (ivjPopupMenu2 == null) {
		try {
			ivjPopupMenu2 = new java.awt.PopupMenu();
			ivjPopupMenu2.add(getMenuItem2());
			ivjPopupMenu2.add(getMenuItem3());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenu2;
}
/**
 * Return the PopupMenu3 property value.
 * @return PopupMenu
 */
private PopupMenu getPopupMenu3() {
	if (ivjPopupMenu3 == null) {
		try {
			ivjPopupMenu3 = new java.awt.PopupMenu();
			ivjPopupMenu3.add(getMenuItem4());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenu3;
}
/**
 * Return the TextDescription property value.
 * @return TextField
 */
private TextField getTextDescription() {
	if (ivjTextDescription == null) {
		try {
			ivjTextDescription = new java.awt.TextField();
			ivjTextDescription.setName("TextDescription");
			ivjTextDescription.setBackground(java.awt.Color.white);
			ivjTextDescription.setBounds(228, 110, 211, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextDescription;
}
/**
 * Return the TextName property value.
 * @return TextField
 */
private TextField getTextName() {
	if (ivjTextName == null) {
		try {
			ivjTextName = new java.awt.TextField();
			ivjTextName.setName("TextName");
			ivjTextName.setBackground(java.awt.Color.white);
			ivjTextName.setBounds(228, 58, 211, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextName;
}
/**
 * Returns the Sgml text value.
 * @return the TextSGML instance associated to the controls used to edit the Externalizable instance.
 */
public TextSGML getTextSGML(){
	// This returns the lazily created SGML component that writeExternalizable writes into.
	return getTextSGML1();
}
/**
 * Return the TextSGML1 property value.
 * @return TextSGML
 */
private TextSGML getTextSGML1() {
	if (ivjTextSGML1 == null) {
		try {
			ivjTextSGML1 = new com.ibm.dse.tools.externalization.TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			ivjTextSGML1.setBounds(446, 70, 211, 401);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Return the TextSize property value.
 * @return TextField
 */
private TextField getTextSize() {
	if (ivjTextSize == null) {
		try {
			ivjTextSize = new java.awt.TextField();
			ivjTextSize.setName("TextSize");
			ivjTextSize.setBackground(java.awt.Color.white);
			ivjTextSize.setBounds(228, 165, 211, 27);
		} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
		}
	}
	return ivjTextSize;
}
/**
 * Prints exceptions raised by the generated connection and component code.
 * @param exception the <code>Throwable</code> subclass instance indicating something went wrong.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Manages the connections between the various causes and effects.
 * Current mapping is:<UL>
 * <LI><CODE>ButtonAdd</CODE> responds to "Clicked" (action event) with a call to clickedAddNew(String);</LI>
 * <LI><CODE>ButtonRemove</CODE> responds to "Clicked" (action event) with a call to clickedRemove();</LI>
 * <LI><CODE>ButtonModify</CODE> responds to "Clicked" (action event) with a call to clickedModify();</LI>
 * <LI><CODE>ButtonOK</CODE> responds to "Clicked" (action event) with a call to clickedOK();</LI>
 * <LI><CODE>TextName</CODE> responds to "Value changed" (text event) with a call to nameChanged(String);</LI>
 * <LI><CODE>TextDescription</CODE> responds to "Value changed" (text event) with a call to descriptionChanged(String);</LI>
 * <LI><CODE>MenuItem2</CODE> responds to "Clicked" with a call to clickedRemove();</LI>
 * <LI><CODE>MenuItem3</CODE> responds to "Clicked" with a call to clickedModify();</LI>
 * <LI><CODE>TextSize</CODE> responds to "Value changed" (text event) with a call to sizeChanged(String);</LI>
 * <LI><CODE>ListExternalizedInstances</CODE> responds to "double-clicked" (action event) with a call to clickedAddReference(String);</LI>
 * </UL>
 */
private void initConnections() {

	getButtonAdd().addActionListener(this);
	getButtonRemove().addActionListener(this);
	getButtonModify().addActionListener(this);
	getButtonOK().addActionListener(this);
	getTextName().addTextListener(this);
	getTextDescription().addTextListener(this);
	// Focus on the frame itself leads to showSon through conn21.
	this.addFocusListener(this);
	getMenuItem2().addActionListener(this);
	getMenuItem3().addActionListener(this);
	getMenuItem1().addActionListener(this);
	getMenuItem4().addActionListener(this);
	getTextSize().addTextListener(this);
	getTextName().addFocusListener(this);
	getTextDescription().addFocusListener(this);
	getTextSize().addFocusListener(this);
	// Selection validity arrives as property changes from these lists, not as item events, so that
	// is the listener registered here.
	getChoiceElementToAdd().addPropertyChangeListener(this);
	getListElements().addPropertyChangeListener(this);
	getListExternalizedInstances().addActionListener(this);
	// The SetTarget calls run once here to attach the popup menus and to set the initial enabled
	// state of buttons and menu items from the current selections. After this, propertyChange
	// keeps those states in sync.
	conn14SetTarget();
	conn26SetTarget();
	conn27SetTarget();
	conn15SetTarget();
	conn28SetTarget();
	conn51SetTarget();
	conn30SetTarget();
	conn29SetTarget();
	conn20SetTarget();
}
/**
 * Initializes the current <code>IndexedCollectionView</code> instance.
 */
private void initialize() {
	setName("IndexedCollectionView");
	setResizable(false);
	// With a null layout every component is placed by its own setBounds, in pixels. The 665x510
	// size fits the widest control: ButtonOK starts at x=8 and is 649 wide, ending at x=657.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(665, 510);
	setTitle("IndexedCollection");
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getTextName(), getTextName().getName());
	add(getTextDescription(), getTextDescription().getName());
	add(getTextSize(), getTextSize().getName());
	add(getChoiceElementToAdd(), getChoiceElementToAdd().getName());
	add(getButtonAdd(), getButtonAdd().getName());
	add(getListElements(), getListElements().getName());
	add(getButtonRemove(), getButtonRemove().getName());
	add(getButtonModify(), getButtonModify().getName());
	add(getListExternalizedInstances(), getListExternalizedInstances().getName());
	add(getLabel3(), getLabel3().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButtonOK(), getButtonOK().getName());
	add(getLabel5(), getLabel5().getName());
	add(getLabel41(), getLabel41().getName());
	add(getLabel4(), getLabel4().getName());
	// initConnections runs after all components are added, so every getter returns the instance
	// already placed in the frame.
	initConnections();
	// A failure while filling the lists is only logged, and the window is still built with
	// whatever content was loaded.
	try {
		initParts();
	} catch (Exception e) {
		System.err.println("IndexedCollectionView.Initialize() -> "+e);
	}
	getTextName().requestFocus();
}
/**
 * Initializes GUI elements contained by current <code>IndexedCollectionView</code> instance.
 * @exception DSEObjectNotFoundException if class not found from class name
 * @exception IOException if externalizing going wrong.
 */
public void initParts() throws com.ibm.dse.base.DSEObjectNotFoundException, java.io.IOException {
	// The choice list offers every subclass of DataElement as a possible new element. The
	// instances list shows what the DataElement externalizer already holds.
	getChoiceElementToAdd().fillWithSubclasses("com.ibm.dse.base.DataElement");
	getListExternalizedInstances().fillWithExternalizedInstances(DataElement.getExternalizer());
}
/**
 * Starting point for unit test.
 * Displays a <code>KeyedCollectionView</code> in its not-yet-initialized form.
 *
 * @param args  java.lang.String[]
 */
public static void main(String[] args) {
	try {
		KeyedCollectionView aVTFKeyedCollectionView;
		aVTFKeyedCollectionView = new KeyedCollectionView();
		try {
			// WindowCloser is loaded by name so that main still runs when the class is absent. Any
			// failure only skips automatic closing.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class [] parmTypes = { java.awt.Window.class };
			Object [] parms = { aVTFKeyedCollectionView };
			Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (Throwable exc) {
			//excludes the autoclosing feature if the WindowCloser class is not found
		}
		aVTFKeyedCollectionView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Frame");
	}
}
/**
 * Invoked when the textfield for the name value has changed.
 * Updates the Externalizable instance for this <CODE>IndexedCollectionView</CODE>.
 * Manages graphic objects activation bound to its state when has to be set manually.
 * @param newName the new value of the indexedcollection's name
 * @see Externalizable
 */
public void nameChanged(String newName){
	getExternalizable().setName(newName);
	writeExternalizable();
	// OK stays disabled while the name is empty, so the name must be non-empty before the edit can
	// be confirmed.
	getButtonOK().setEnabled(newName.length()>0);
}
/**
 * propertyChange.
 * @param evt PropertyChangeEvent
 */
public void propertyChange(java.beans.PropertyChangeEvent evt) {
	// All these branches react to the list component's "selectionIsValid" property. Each target
	// method re-reads getSelectionIsValid, so the event's new value is not used.
	if (((evt.getSource() == getChoiceElementToAdd()) && (evt.getPropertyName().equals("selectionIsValid"))))
		conn26SetTarget();
	if (((evt.getSource() == getChoiceElementToAdd()) && (evt.getPropertyName().equals("selectionIsValid"))))
		conn27SetTarget();
	if (((evt.getSource() == getListElements()) && (evt.getPropertyName().equals("selectionIsValid"))))
		conn28SetTarget();
	if (((evt.getSource() == getListElements()) && (evt.getPropertyName().equals("selectionIsValid"))))
		conn51SetTarget();
	if (((evt.getSource() == getListElements()) && (evt.getPropertyName().equals("selectionIsValid"))))
		conn30SetTarget();
	if (((evt.getSource() == getListElements()) && (evt.getPropertyName().equals("selectionIsValid"))))
		conn29SetTarget();
}
/**
 * Removes a listener that was being notified of any property changes.
 * Removal may have no effect if this object is not among the current listeners.
 *
 * @param l An object listening to property changes.
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
	propertyChange.removePropertyChangeListener(l);
}
/**
 * Reset the IndexedCollection currently edited by <code>this</code> instance.
 * @param anExternalizable the IndexedCollection to be edited
 */
public void setExternalizable(Externalizable anExternalizable) {
	// The superclass stores the instance first. The getExternalizable calls made by later handlers
	// then see this collection.
	super.setExternalizable(anExternalizable);
	getTextName().setText(anExternalizable.getName());
	// The cast assumes the Externalizable passed in is an IndexedCollection. Any other type throws
	// ClassCastException here.
	getTextDescription().setText(((IndexedCollection)anExternalizable).getDescription());
	// The size shown is the element count of the collection, not a separately stored value.
	getTextSize().setText(""+((IndexedCollection)anExternalizable).size());
	// This view edits at most one element. Add is enabled only while the collection is empty, and
	// Modify/Remove only while it has one.
	boolean hasElements = ((IndexedCollection) anExternalizable).size() > 0;
	getButtonModify().setEnabled(hasElements);
	getButtonRemove().setEnabled(hasElements);
	getButtonAdd().setEnabled(!hasElements);
	getListElements().removeAll();
	com.ibm.dse.base.Vector v = new com.ibm.dse.base.Vector();
	// Only element 0 is listed. On an empty collection getElementAt(0) throws, the catch ignores
	// it, and the element list stays empty after removeAll.
	try {
		v.addElement(((IndexedCollection)anExternalizable).getElementAt(0));
		getListElements().fillWithExternalizables(v.elements());
	} catch(Exception e) {
	}

}
/**
 * Shows the window and gives the focus to the name text field.
 */
public void show() {
	// The name field gets focus every time the window is shown, not only at construction.
	super.show();
	getTextName().requestFocus();
}
/**
 * Invoked when the textfield for the size value has changed.
 * Updates the Externalizable instance for this <CODE>IndexedCollectionView</CODE>.
 * @param newSize the new value of the indexedcollection's elements
 * @see DataField
 */
public void sizeChanged(String newSize) {
	com.ibm.dse.base.DataElement dataElement = null;
	// Integer.parseInt throws NumberFormatException for an empty or non-numeric size. conn41
	// catches it and handleException prints it, so the collection stays unchanged while the
	// field holds that text.
	int s = Integer.parseInt(newSize);
	// A size of 0 puts "1" back in the field, but s is already read. The loop below then adds
	// nothing, and for 0 or any negative size the collection ends up empty in this call.
	if (s == 0) {
		getTextSize().setText("1");
	}
	// The first element must be captured before removeAll below, or it would be lost. An empty
	// collection falls back to a new DataField.
	if (((IndexedCollection) getExternalizable()).getElements().size() >0) {
		dataElement = (com.ibm.dse.base.DataElement)((IndexedCollection) getExternalizable()).getElements().firstElement();
	} else {
		dataElement = new DataField();
	}
	((IndexedCollection) getExternalizable()).removeAll();
	// Every slot gets the same element reference. For example, size 3 with element E gives [E, E,
	// E], three references to one object.
	for (int i = 0; i < s; i++)
		((IndexedCollection) getExternalizable()).addElement(dataElement);
	writeExternalizable();
}
/**
 * sonClosed.
 * @param aView ExternalizableView
 */
public void sonClosed(ExternalizableView aView) {
	super.sonClosed(aView);
	((IndexedCollection)getExternalizable()).addElement((DataElement)aView.getExternalizable());
	// This refreshes the fields, the element list and the Add/Modify/Remove states from the new
	// content.
	setExternalizable(getExternalizable()) ;
}
/**
 * textValueChanged.
 * @param e TextEvent
 */
public void textValueChanged(java.awt.event.TextEvent e) {
	if (e.getSource() == getTextName())
		this.conn8(e);
	if (e.getSource() == getTextDescription())
		this.conn10(e);
	if (e.getSource() == getTextSize())
		this.conn41(e);
}
/**
 * Invoked when the window is set to be the user's active window, which means the window
 * (or one of its subcomponents) will receive keyboard events.
 *
 * @param e the event to be processed
 */
public void windowActivated(WindowEvent e) {
}
/**
 * Invoked when a window has been closed as the result of calling dispose on the window.
 *
 * @param e the event to be processed
 */
public void windowClosed(WindowEvent e) {
}
/**
 * Invoked when a Window is no longer the user's active Window, which means that keyboard or other events will
 * no longer be directed to it.
 *
 * @param e the event to be processed
 */
public void windowDeactivated(WindowEvent e) {
}
/**
 * Invoked when a window is changed from a minimized to a normal state.
 *
 * @param e the event to be processed
 */
public void windowDeiconified(WindowEvent e) {
}
/**
 * Invoked when a window is changed from a user default size to a minimized state.
 *
 * @param e the event to be processed
 */
public void windowIconified(WindowEvent e) {
}
/**
 * Invoked the first time a window is made visible.
 *
 * @param e the event to be processed
 */
public void windowOpened(WindowEvent e) {
}
/**
 * Writes the Externalizable instance's value in its related TextSGML viewer.
 */
public void writeExternalizable() {
	// The collection is rewritten into this view's own TextSGML component. All model edits call
	// this, so the SGML panel follows each change.
	writeExternalizable(getTextSGML());
}

private static void unused0050() {
}
private static void unused0051() {
}
}
