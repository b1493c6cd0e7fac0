/*
 * Builds a fixed-layout AWT window for editing a Counter: its name, its description and its list
 * of CounterElement entries, with the SGML text shown in a TextSGML area. Components are created
 * lazily by getters, placed by absolute bounds in initialize, and wired to this object as the
 * single listener in initConnections. User events go through actionPerformed, textValueChanged and
 * focusGained, which forward to connEtoC handlers that catch and print any Throwable. Edits change
 * the Counter held by the inherited frame and re-render it through writeExternalizable. Adding or
 * modifying an element opens a child view, and sonClosed puts the returned element into the
 * Counter.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.application.Counter;
import com.ibm.dse.application.CounterElement;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.Externalizable;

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
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Constructor;

/**
 * Every ivj field stays null until its getter first runs, so code should reach components only
 * through the getters.
 */
public final class CounterView extends ExternalizationFrame implements ActionListener, FocusListener, TextListener, PropertyChangeListener {
	private Button ivjButton1 = null;
	private Button ivjButton2 = null;
	private Button ivjButton3 = null;
	private Button ivjButton4 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel4 = null;
	private List ivjList1 = null;
	private MenuItem ivjMenuItem1 = null;
	private MenuItem ivjMenuItem2 = null;
	private MenuItem ivjMenuItem3 = null;
	private PopupMenu ivjPopupMenu1 = null;
	private TextField ivjTextDescription = null;
	private TextField ivjTextName = null;
	private TextSGML ivjTextSGML1 = null;
/**
 * Creates the view and builds its components.
 */
public CounterView() {
	// The components are built by initialize, so they exist once construction returns.
	super();
	initialize();
}
/**
 * Creates the view with the given title; components are not built.
 * @param title java.lang.String
 */
public CounterView(String title) {
	// initialize also builds the components here. Because it sets the title to "Counter", the
	// later setTitle call is what leaves the caller's title in place.
	super(title);
	initialize();
	setTitle(title);
}
/**
 * 
 * @param e java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent e) {
	// Each source is tested by identity in its own if. The Add button and the first menu item both
	// add, Modify and the second item both modify the selected entry, Remove and the third item
	// both remove it, and the OK button calls clickedOK.
	if (e.getSource() == getButton2()) 
		connEtoC4(e);
	if (e.getSource() == getButton3()) 
		connEtoC5(e);
	if (e.getSource() == getButton4()) 
		connEtoC7(e);
	if (e.getSource() == getMenuItem1()) 
		connEtoC9(e);
	if (e.getSource() == getMenuItem2()) 
		connEtoC10(e);
	if (e.getSource() == getMenuItem3()) 
		connEtoC12(e);
	if (e.getSource() == getButton1()) 
		connEtoC14(e);
}
/**
 * 
 * @param description java.lang.String
 */
public void changedDescription(String description) 
{
	((Counter)getExternalizable()).setDescription(description);
	// Re-renders the SGML area after each description change, so the text area follows every edit
	// as it is typed.
	writeExternalizable();
}
/**
 * 
 * @param name java.lang.String
 */
public void changedName(String name) 
{
	// Unlike changedDescription, no Counter cast is needed here, because setName is called on the
	// Externalizable type itself.
	getExternalizable().setName(name);
	writeExternalizable();
}
/**
 * The new element is not in the Counter yet; it is added only when its child view closes and
 * sonClosed runs.
 */
public void clickedAdd() 
{			
	openViewFor(new CounterElement(), this);
}
/**
 * 
 * @param elementName java.lang.String
 */
public void clickedModify(String elementName) 
{
	// Any Exception from the lookup, the removal or opening the view is printed and the method
	// returns. If the lookup fails, nothing is removed.
	try
	{
		// The element is fetched before it is removed, so the same object can be handed to the
		// child view after the Counter no longer holds it.
		CounterElement ce = 
			(CounterElement)((Counter)getExternalizable()).getElementAt(elementName);
		((Counter)getExternalizable()).removeElementAt(elementName);
		// While the child view is open, the element is absent from the Counter. sonClosed adds the
		// closed view's externalizable back and refreshes the list.
		openViewFor(ce, this);
	}
	catch (Exception e)
	{
		// Only the exception's toString is printed here, not the stack trace that handleException
		// prints.
		System.err.println(e.toString());
	}
}
/**
 * 
 * @param elementName java.lang.String
 */
public void clickedRemove(String elementName) 
{
	// A failed removal is printed and leaves the list unchanged, because the refresh below is
	// skipped.
	try
	{
		((Counter)getExternalizable()).removeElementAt(elementName);
		// Passing the current object back through setExternalizable reloads the name, the
		// description and the list, so the removed entry disappears from view.
		setExternalizable(getExternalizable());
	}
	catch (Exception e)
	{
		System.err.println(e.toString());
	}		
}
/**
 * 
 * @param event the event
 */
private void connEtoC0(TextEvent event) {
	try {
		// Reads the whole field on every text change, so the name is replaced rather than appended
		// to.
		this.changedName(getTextName().getText());
	} catch (Throwable ivjExc) {
		// handleException prints any failure in these handlers to the error stream.
		handleException(ivjExc);
	}
}
/**
 * 
 * @param event the event
 */
private void connEtoC10(ActionEvent event) {
	try {
		// Acts on the list's current selection. Both Modify controls are enabled only while that
		// selection is valid, through propertyChange.
		this.clickedModify(getList1().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * 
 * @param event the event
 */
private void connEtoC12(ActionEvent event) {
	try {
		// Uses the same selected item as the Remove button, so both controls behave the same way.
		this.clickedRemove(getList1().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * 
 * @param event the event
 */
private void connEtoC14(ActionEvent event) {
	try {
		// clickedOK is inherited; this handler only forwards the OK button's action to it and
		// prints any failure.
		this.clickedOK();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * 
 * @param event the event
 */
private void connEtoC15(FocusEvent event) {
	try {
		// When the window itself gains focus, focus is moved on to the name field.
		this.getTextName().requestFocus();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * 
 * @param event the event
 */
private void connEtoC16(FocusEvent event) {
	try {
		// Selecting all the text on focus lets the next typed text replace the whole name.
		this.getTextName().selectAll();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * 
 * @param event the event
 */
private void connEtoC17(FocusEvent event) {
	try {
		// Same select-all behaviour as the name field, for the description.
		this.getTextDescription().selectAll();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Run once from initConnections, so right-clicks on the list use the Add, Modify and Remove popup.
 */
private void connEtoC18SetTarget() {
	try {
		getList1().setPopupMenu(this.getPopupMenu1());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Copies the list's selectionIsValid flag into the Modify button's enabled state. It runs at
 * startup and on each change of that property.
 */
private void connEtoC19SetTarget() {
	try {
		getButton3().setEnabled(getList1().getSelectionIsValid());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * 
 * @param event the event
 */
private void connEtoC2(TextEvent event) {
	try {
		this.changedDescription(getTextDescription().getText());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Keeps the Remove button enabled only while a valid item is selected.
 */
private void connEtoC20SetTarget() {
	try {
		getButton4().setEnabled(getList1().getSelectionIsValid());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Gives the Modify menu item the same enabled state as the Modify button.
 */
private void connEtoC21SetTarget() {
	try {
		getMenuItem2().setEnabled(getList1().getSelectionIsValid());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Gives the Remove menu item the same enabled state as the Remove button.
 */
private void connEtoC22SetTarget() {
	try {
		getMenuItem3().setEnabled(getList1().getSelectionIsValid());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * 
 * @param event the event
 */
private void connEtoC4(ActionEvent event) {
	// The Add button and the Add menu item share this behaviour; connEtoC9 makes the same call.
	try {
		this.clickedAdd();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * 
 * @param event the event
 */
private void connEtoC5(ActionEvent event) {
	try {
		// Same target as connEtoC10, reached from the Modify button instead of the menu item.
		this.clickedModify(getList1().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * 
 * @param event the event
 */
private void connEtoC7(ActionEvent event) {
	try {
		// Same target as connEtoC12, reached from the Remove button instead of the menu item.
		this.clickedRemove(getList1().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * 
 * @param event the event
 */
private void connEtoC9(ActionEvent event) {
	try {
		// Reached from the popup's first item.
		this.clickedAdd();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * 
 * @param e java.awt.event.FocusEvent
 */
public void focusGained(FocusEvent e) {
	// Three independent identity checks: one for the window itself and one for each of the two
	// text fields.
	if (e.getSource() == this) 
		connEtoC15(e);
	if (e.getSource() == getTextName()) 
		connEtoC16(e);
	if (e.getSource() == getTextDescription()) 
		connEtoC17(e);
}
/**
 * 
 * @param e java.awt.event.FocusEvent
 */
public void focusLost(FocusEvent e) {
	// Losing focus needs no action, because edits are already applied on each text change.
	return;
}
/**
 * Returns the Button1 property value.
 * @return java.awt.Button
 * @see #handleException
 */
private Button getButton1() {
	// Each getter creates its component once and returns the same instance afterwards. If creation
	// throws, the exception is printed and the field may stay null.
	if (ivjButton1 == null) {
		// With a null layout, these bounds place the button directly. For example, x 11 plus width
		// 490 ends at 501, inside the 512-wide window.
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			ivjButton1.setBounds(11, 382, 490, 26);
			ivjButton1.setLabel("OK");	
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * Returns the Button2 property value.
 * @return java.awt.Button
 * @see #handleException
 */
private Button getButton2() {
	if (ivjButton2 == null) {
		try {
			ivjButton2 = new java.awt.Button();
			ivjButton2.setName("Button2");
			// Add, Modify and Remove sit in one column at x 274, at y 148, 183 and 217, beside the
			// list at x 83 to 260.
			ivjButton2.setBounds(274, 148, 125, 30);
			ivjButton2.setLabel("Add...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton2;
}
/**
 * Returns the Button3 property value.
 * @return java.awt.Button
 * @see #handleException
 */
private Button getButton3() {
	if (ivjButton3 == null) {
		try {
			ivjButton3 = new java.awt.Button();
			ivjButton3.setName("Button3");
			ivjButton3.setBounds(274, 183, 125, 30);
			ivjButton3.setLabel("Modify...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton3;
}
/**
 * Returns the Button4 property value.
 * @return java.awt.Button
 * @see #handleException
 */
private Button getButton4() {
	if (ivjButton4 == null) {
		try {
			ivjButton4 = new java.awt.Button();
			ivjButton4.setName("Button4");
			ivjButton4.setBounds(274, 217, 125, 30);
			ivjButton4.setLabel("Remove");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton4;
}
/**
 * Returns the Label1 property value.
 * @return java.awt.Label
 * @see #handleException
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			// Style 0 is Font.PLAIN, so the label uses a plain 14-point dialog font, as the other
			// labels do.
			ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel1.setText("SGML Equivalence");
			ivjLabel1.setBounds(193, 258, 126, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Returns the Label2 property value.
 * @return java.awt.Label
 * @see #handleException
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel2.setText("Name");
			ivjLabel2.setBounds(80, 32, 40, 33);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Returns the Label3 property value.
 * @return java.awt.Label
 * @see #handleException
 */
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel3.setText("Description");
			ivjLabel3.setBounds(45, 74, 75, 26);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Returns the Label4 property value.
 * @return java.awt.Label
 * @see #handleException
 */
private Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel4.setText("Counter Elements");
			ivjLabel4.setBounds(112, 107, 125, 30);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Returns the List1 property value.
 * @return List
 * @see #handleException
 */
private List getList1() {
	if (ivjList1 == null) {
		try {
			// This List is the project's own list type; it also provides the popup,
			// selectionIsValid and fill operations used elsewhere in this class.
			ivjList1 = new List();
			ivjList1.setName("List1");
			ivjList1.setBackground(java.awt.Color.white);
			ivjList1.setBounds(83, 137, 177, 110);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjList1;
}
/**
 * Returns the MenuItem1 property value.
 * @return java.awt.MenuItem
 * @see #handleException
 */
private MenuItem getMenuItem1() {
	if (ivjMenuItem1 == null) {
		try {
			ivjMenuItem1 = new java.awt.MenuItem();
			// The menu items get labels only, no names, because they are added to the popup menu
			// rather than to the frame.
			ivjMenuItem1.setLabel("Add...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem1;
}
/**
 * Returns the MenuItem2 property value.
 * @return java.awt.MenuItem
 * @see #handleException
 */
private MenuItem getMenuItem2() {
	if (ivjMenuItem2 == null) {
		try {
			ivjMenuItem2 = new java.awt.MenuItem();
			ivjMenuItem2.setLabel("Modify...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem2;
}
/**
 * Returns the MenuItem3 property value.
 * @return java.awt.MenuItem
 * @see #handleException
 */
private MenuItem getMenuItem3() {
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
 * Returns the PopupMenu1 property value.
 * @return java.awt.PopupMenu
 * @see #handleException
 */
private PopupMenu getPopupMenu1() {
	if (ivjPopupMenu1 == null) {
		try {
			ivjPopupMenu1 = new java.awt.PopupMenu();
			// Items are added in the order Add, Modify, Remove, which sets their order in the
			// menu.
			ivjPopupMenu1.add(getMenuItem1());
			ivjPopupMenu1.add(getMenuItem2());
			ivjPopupMenu1.add(getMenuItem3());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenu1;
}
/**
 * Returns the TextDescription property value.
 * @return java.awt.TextField
 * @see #handleException
 */
private TextField getTextDescription() {
	if (ivjTextDescription == null) {
		try {
			ivjTextDescription = new java.awt.TextField();
			ivjTextDescription.setName("TextDescription");
			ivjTextDescription.setFont(new java.awt.Font("dialog", 0, 14));
			ivjTextDescription.setBackground(java.awt.Color.white);
			ivjTextDescription.setBounds(122, 73, 364, 29);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextDescription;
}
/**
 * Returns the TextName property value.
 * @return java.awt.TextField
 * @see #handleException
 */
private TextField getTextName() {
	if (ivjTextName == null) {
		try {
			ivjTextName = new java.awt.TextField();
			ivjTextName.setName("TextName");
			ivjTextName.setBackground(java.awt.Color.white);
			ivjTextName.setBounds(122, 35, 364, 29);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextName;
}
/**
 * 
 * @return TextSGML
 */
public TextSGML getTextSGML() 
{
	// Public access to the SGML component, which writeExternalizable hands to the inherited
	// overload.
	return getTextSGML1();
}
/**
 * Returns the TextSGML1 property value.
 * @return TextSGML
 * @see #handleException
 */
private TextSGML getTextSGML1() {
	if (ivjTextSGML1 == null) {
		try {
			ivjTextSGML1 = new TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			// Spans the same x range as the OK button (11 to 501), between the SGML label and the
			// OK button.
			ivjTextSGML1.setBounds(11, 281, 490, 93);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Called whenever the part throws an exception; exceptions are printed.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	// The exception is printed and swallowed, so event handlers and getters carry on after a
	// failure.
	exception.printStackTrace(System.err);
}
/**
 * Initializes connections
 */
private void initConnections() {
	// A single listener object handles every source, so each callback must check e.getSource()
	// before acting.
	getTextName().addTextListener(this);
	getTextDescription().addTextListener(this);
	getButton2().addActionListener(this);
	getButton3().addActionListener(this);
	getButton4().addActionListener(this);
	getMenuItem1().addActionListener(this);
	getMenuItem2().addActionListener(this);
	getMenuItem3().addActionListener(this);
	getButton1().addActionListener(this);
	addFocusListener(this);
	getTextName().addFocusListener(this);
	getTextDescription().addFocusListener(this);
	// Only property changes from the list are observed; propertyChange filters them by name.
	getList1().addPropertyChangeListener(this);
	// The enable-state methods are called once here so the buttons and menu items match the list's
	// starting selection before any property change arrives.
	connEtoC22SetTarget();
	connEtoC18SetTarget();
	connEtoC19SetTarget();
	connEtoC20SetTarget();
	connEtoC21SetTarget();
}
/**
 * Initializes the class.
 * @see #handleException
 */
private void initialize() {
	setName("CounterView");
	setTitle("Counter");
 	// A null layout means each component's setBounds alone fixes its position; setResizable(false)
 	// keeps the 512 by 414 window the size those bounds assume.
 	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(512, 414);
	setResizable(false);
	// Components are added under the names their getters gave them.
	add(getTextName(), getTextName().getName());
	add(getTextDescription(), getTextDescription().getName());
	add(getList1(), getList1().getName());
	add(getButton2(), getButton2().getName());
	add(getButton3(), getButton3().getName());
	add(getButton4(), getButton4().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButton1(), getButton1().getName());
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getLabel3(), getLabel3().getName());
	add(getLabel4(), getLabel4().getName());
	// Must run after the components are built, because it attaches listeners to them through the
	// same getters.
	initConnections();
}
/**
 * Starts the part when the app is run stand-alone.
 */
public static void main(String[] args) {
	try {
		CounterView aCounterView;
		aCounterView = new CounterView();
		try {
			// Loads a window-closer class by name through reflection and builds it with this
			// window. Any failure is ignored, so the window is still shown without it.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Object[] parms = {aCounterView};
			Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (java.lang.Throwable e) { // Ignore this failure
			}
		aCounterView.setVisible(true);

	} catch (java.lang.Throwable exception) {
		// Any other startup failure prints only this fixed message, with no stack trace.
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * 
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) {
	// All four checks test the same condition, so one selectionIsValid change from the list
	// updates the Remove menu item, the Modify button, the Remove button and the Modify menu item,
	// in that order.
	if (evt.getSource() == getList1() && evt.getPropertyName().equals("selectionIsValid")) 
		this.connEtoC22SetTarget();
	if (evt.getSource() == getList1() && evt.getPropertyName().equals("selectionIsValid")) 
		this.connEtoC19SetTarget();
	if (evt.getSource() == getList1() && evt.getPropertyName().equals("selectionIsValid")) 
		this.connEtoC20SetTarget();
	if (evt.getSource() == getList1() && evt.getPropertyName().equals("selectionIsValid")) 
		this.connEtoC21SetTarget();
}
/**
 * 
 * @param anExternalizable com.ibm.dse.base.Externalizable
 */
public void setExternalizable(Externalizable anExternalizable) {
		
	// The superclass is updated first, so later calls to getExternalizable return the new object.
	super.setExternalizable(anExternalizable);	
	getTextName().setText(anExternalizable.getName());
	// The argument must be a Counter: any other Externalizable fails this cast, and null already
	// fails in getName above.
	getTextDescription().setText(((Counter)anExternalizable).getDescription());
	
	// Refills the list from an enumeration of the Counter's elements.
	getList1().fillWithExternalizables(((Counter)anExternalizable).getElements().elements());
}
/**
 * 
 * @param aSon ExternalizableView
 */
public void sonClosed(ExternalizableView aSon) 
{
	((Counter)getExternalizable()).addElement(
		(DataElement)aSon.getExternalizable());
	// Refreshes the name, the description and the list so the element just added appears before
	// the superclass finishes closing the child view.
	setExternalizable(getExternalizable());
	super.sonClosed(aSon);
}
/**
 * 
 * @param e java.awt.event.TextEvent
 */
public void textValueChanged(TextEvent e) {
	// Name and description edits are routed separately, so each field updates only its own Counter
	// property.
	if (e.getSource() == getTextName()) 
		connEtoC0(e);
	if (e.getSource() == getTextDescription()) 
		connEtoC2(e);
}
public void writeExternalizable() 
{
	// Every edit path funnels into this call, so the SGML area is re-rendered from the current
	// Counter.
	writeExternalizable(getTextSGML());	
}
}
