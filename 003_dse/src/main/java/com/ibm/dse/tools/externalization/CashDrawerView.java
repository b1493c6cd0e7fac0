/*
 * An AWT editing window for a CashDrawer: four text fields hold its name, description, type and
 * currency, a list shows the names of its Counter elements, and a TextSGML area shows the drawer
 * as written by writeExternalizable. Each text change is written straight into the CashDrawer and
 * the SGML area is rewritten at once. Add and Modify open a child view on a Counter, and sonClosed
 * puts that Counter into the drawer and reloads the whole view. Components are built lazily by
 * their getters and placed at fixed bounds by initialize, then initConnections registers this
 * frame as the listener for all of them. The three listener methods send each event to a connN
 * method that catches any Throwable.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.application.CashDrawer;
import com.ibm.dse.application.Counter;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.Externalizable;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.TextEvent;
import java.lang.reflect.Constructor;
import java.util.Enumeration;

public final class CashDrawerView extends ExternalizationFrame implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.TextListener {
	private java.awt.Button ivjButton1 = null;
	private java.awt.Button ivjButton2 = null;
	private java.awt.Button ivjButton3 = null;
	private java.awt.Button ivjButton4 = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel4 = null;
	private java.awt.Label ivjLabel5 = null;
	private java.awt.Label ivjLabel6 = null;
	private List ivjList1 = null;
	private java.awt.MenuItem ivjMenuItem1 = null;
	private java.awt.MenuItem ivjMenuItem2 = null;
	private java.awt.MenuItem ivjMenuItem3 = null;
	private java.awt.PopupMenu ivjPopupMenu1 = null;
	private java.awt.TextField ivjTextCurrency = null;
	private java.awt.TextField ivjTextDescription = null;
	private java.awt.TextField ivjTextName = null;
	private TextSGML ivjTextSGML1 = null;
	private java.awt.TextField ivjTextType = null;
	/**
	 * Holds the Class for java.awt.Window once main has loaded it, so later runs of main skip the
	 * lookup.
	 */
	static Class windowClass;
/**
 * Creates an empty ExternalizationFrame view.
 */
public CashDrawerView() {
	super();

	// Builds and places every component and registers the listeners, so the view is ready before
	// the caller can set an externalizable.
	initialize();
}
/**
 * Creates a view with the given title.
 * @param title java.lang.String
 */
public CashDrawerView(String title) {
	// Builds the same components and listeners as the no-argument constructor, then keeps the
	// given title.
	super(title);
	initialize();
	// Needed because initialize sets the title to "CashDrawer", which would replace the title
	// passed to super.
	setTitle(title);
}
/**
 * Process events from controls and menu items in the CashDrawerView
 * @param e java.awt.event.ActionEvent
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	// The checks are separate ifs, not else-ifs, but each source matches at most one branch.
	// Button2 and MenuItem1 both lead to clickedAdd, Button3 and MenuItem2 to clickedModify, and
	// Button4 and MenuItem3 to clickedRemove.
	if (e.getSource() == getButton1()) { 
		conn0(e);
	};
	if (e.getSource() == getButton2()) { 
		conn14(e);
	};
	if (e.getSource() == getButton3()) { 
		conn15(e);
	};
	if (e.getSource() == getButton4()) { 
		conn17(e);
	};
	if (e.getSource() == getMenuItem1()) { 
		conn20(e);
	};
	if (e.getSource() == getMenuItem2()) { 
		conn21(e);
	};
	if (e.getSource() == getMenuItem3()) { 
		conn23(e);
	};
}
/**
 * Casts the held Externalizable to CashDrawer. A failure in the cast or setter is printed here,
 * and the SGML area is then not rewritten.
 */
public void changedCurrency(String newText) {

	try {
		((CashDrawer) getExternalizable()).setCurrency(newText);;
		writeExternalizable();
	} catch (Exception ex) {
		System.err.println(ex.toString());
	}

}
/**
 * There is no catch here, so an exception goes to conn8, whose handleException prints it to
 * standard error.
 */
public void changedDescription(String newText) {

	((CashDrawer) getExternalizable()).setDescription(newText); 
	writeExternalizable();
	
}
/**
 * Needs no CashDrawer cast, because setName is called on the Externalizable itself. Exceptions go
 * to conn6 and are printed to standard error.
 */
public void changedName(String newText) {

	getExternalizable().setName(newText); 
	writeExternalizable();
	
}
/**
 * Works like changedCurrency: if setType throws, the error is printed and writeExternalizable is
 * skipped.
 */
public void changedType(String newText) {
	
	try {
		((CashDrawer) getExternalizable()).setType(newText);
		writeExternalizable();
	} catch (Exception ex) {
		System.err.println(ex.toString());
	}

}
/**
 * The new Counter goes only to the child view. It joins the drawer when the child closes and
 * sonClosed adds it.
 */
public void clickedAdd() {

	Counter aCounter = new Counter();
	openViewFor(aCounter, this);

}
public void clickedModify(String name) {

	try { 
		// The name is the item selected in the list, which setExternalizable fills with Counter
		// names.
		Counter aCounter = (Counter) ((CashDrawer) getExternalizable()).getElementAt(name);
		((CashDrawer) getExternalizable()).removeElementAt(name);
		// The counter was just removed, so sonClosed's addElement puts the edited one back in its
		// place instead of leaving two. If the lookup or removal throws, the error is printed and
		// no view opens.
		openViewFor(aCounter, this);
	} catch (Exception ex) {
		System.err.println(ex);
	}
	
	
}
public void clickedRemove(String name) {

	try {
		((CashDrawer) getExternalizable()).removeElementAt(name);
		// Setting the same externalizable again reloads the fields and the counter list and
		// rewrites the SGML area, so the removed name disappears.
		setExternalizable(getExternalizable());  //refresh the view
	} catch (Exception ex) {
		System.err.println(ex);
	}

}
/**
 * CashDrawerView:button1.action.actionPerformed(java.awt.event.ActionEvent) --> CashDrawerView.clickedOK()V
 */
private void conn0(ActionEvent arg1) {
	// Every conn method passes any Throwable to handleException, which prints it to standard error.
	try {
	    clickedOK();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:this.focus.focusGained(java.awt.event.FocusEvent) --> TextField.requestFocus()V
 */
private void conn1(FocusEvent arg1) {
	try {
		// When the frame itself gains focus, focus moves on to the name field.
		this.getTextName().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:textType.text.textValueChanged(java.awt.event.TextEvent) --> CashDrawerView.changedType()V
 */
private void conn10(TextEvent arg1) {
	try {
	    changedType(this.getTextType().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:textCurrency.text.textValueChanged(java.awt.event.TextEvent) --> CashDrawerView.changedCurrency()V
 */
private void conn12(TextEvent arg1) {
	try {
	    changedCurrency(this.getTextCurrency().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:button2.action.actionPerformed(java.awt.event.ActionEvent) --> CashDrawerView.clickedAdd()V
 */
private void conn14(ActionEvent arg1) {
	try {
	    clickedAdd();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:button3.action.actionPerformed(java.awt.event.ActionEvent) --> CashDrawerView.clickedModify(Ljava.lang.String;)V
 */
private void conn15(ActionEvent arg1) {
	try {
		// Passes the text of the list's selected item as the counter name.
		this.clickedModify(this.getList1().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:button4.action.actionPerformed(java.awt.event.ActionEvent) --> CashDrawerView.clickedRemove(Ljava.lang.String;)V
 */
private void conn17(ActionEvent arg1) {
	try {
		this.clickedRemove(this.getList1().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Connection from CashDrawerView to List1
 */
private void conn19SetTarget() {
	try {
		// Hands the Add/Modify/Remove popup to the list. Its items send their actions to this
		// frame once initConnections has registered it.
		this.getList1().setPopupMenu(this.getPopupMenu1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:textName.focus.focusGained(java.awt.event.FocusEvent) --> TextField.selectAll()V
 */
private void conn2(FocusEvent arg1) {
	try {
		// Selecting all of the text on focus means typing replaces the old value instead of adding
		// to it.
		this.getTextName().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:menuItem1.action.actionPerformed(java.awt.event.ActionEvent) --> CashDrawerView.clickedAdd()V
 */
private void conn20(ActionEvent arg1) {
	try {
	    clickedAdd();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:menuItem2.action.actionPerformed(java.awt.event.ActionEvent) --> CashDrawerView.clickedModify(Ljava.lang.String;)V
 */
private void conn21(ActionEvent arg1) {
	try {
		this.clickedModify(this.getList1().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:menuItem3.action.actionPerformed(java.awt.event.ActionEvent) --> CashDrawerView.clickedRemove(Ljava.lang.String;)V
 */
private void conn23(ActionEvent arg1) {
	try {
		this.clickedRemove(this.getList1().getSelectedItem());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:textDescription.focus.focusGained(java.awt.event.FocusEvent) --> TextField.selectAll()V
 */
private void conn3(FocusEvent arg1) {
	try {
		this.getTextDescription().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:textType.focus.focusGained(java.awt.event.FocusEvent) --> TextField.selectAll()V
 */
private void conn4(FocusEvent arg1) {
	try {
		this.getTextType().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:textCurrency.focus.focusGained(java.awt.event.FocusEvent) --> TextField.selectAll()V
 */
private void conn5(FocusEvent arg1) {
	try {
		this.getTextCurrency().selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:textName.text.textValueChanged(java.awt.event.TextEvent) --> CashDrawerView.changedName()V
 */
private void conn6(TextEvent arg1) {
	try {
	    changedName(this.getTextName().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * CashDrawerView:textDescription.text.textValueChanged(java.awt.event.TextEvent) --> CashDrawerView.changedDescription()V
 */
private void conn8(TextEvent arg1) {
	try {
	    changedDescription(this.getTextDescription().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Process focus events from the frame and each text field, which move the focus or select the text
 * @param e java.awt.event.FocusEvent
*/
public void focusGained(FocusEvent e) {
	// Gaining focus on the frame moves focus to the name field, and gaining focus on a text field
	// selects its text.
	if (e.getSource() == this) { 
		conn1(e);
	};
	if (e.getSource() == getTextName()) { 
		conn2(e);
	};
	if (e.getSource() == getTextDescription()) { 
		conn3(e);
	};
	if (e.getSource() == getTextType()) { 
		conn4(e);
	};
	if (e.getSource() == getTextCurrency()) { 
		conn5(e);
	};
}
/**
* noop
*/
public void focusLost(FocusEvent anEvent) {}
/**
 * Return the Button1 property value.
 * @return java.awt.Button
 */
private java.awt.Button getButton1() {
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			// A full-width OK bar: x 7 to 621 (7 + 614) in the 629-wide frame, y 458 to 483, below
			// both the list and the SGML area.
			ivjButton1.setBounds(7, 458, 614, 25);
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
			// Buttons 2 to 4 sit in one row at y 415, just below the list, which ends at y 410
			// (226 + 184).
			ivjButton2.setBounds(16, 415, 89, 28);
			ivjButton2.setLabel("Add...");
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
			ivjButton3.setBounds(111, 415, 89, 28);
			ivjButton3.setLabel("Modify...");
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
			// Ends at x 294 (205 + 89), the same right edge as the list.
			ivjButton4.setBounds(205, 415, 89, 28);
			ivjButton4.setLabel("Remove");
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
			// Each label ends at x 111 (65 + 46 here), just left of the
			// text fields at x 114.
			ivjLabel1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			ivjLabel1.setText("Name");
			ivjLabel1.setBounds(65, 50, 46, 26);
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
			// Style 0 is Font.PLAIN, so this matches Label1.
			ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel2.setText("Description");
			ivjLabel2.setBounds(33, 86, 78, 27);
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
			ivjLabel3.setText("Type");
			ivjLabel3.setBounds(74, 122, 37, 28);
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
			ivjLabel4.setText("Currency");
			ivjLabel4.setBounds(49, 159, 62, 26);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Return the Label5 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new java.awt.Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel5.setText("Counters");
			// Placed above the list, which starts at y 226 (196 + 30).
			ivjLabel5.setBounds(123, 196, 65, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
/**
 * Return the Label6 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel6() {
	if (ivjLabel6 == null) {
		try {
			ivjLabel6 = new java.awt.Label();
			ivjLabel6.setName("Label6");
			ivjLabel6.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel6.setText("SGML Equivalence");
			// Placed above the SGML area, which starts at y 81.
			ivjLabel6.setBounds(399, 49, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel6;
}
/**
 * Return the List1 property value.
 * @return List
 */
private List getList1() {
	if (ivjList1 == null) {
		try {
			ivjList1 = new List();
			ivjList1.setName("List1");
			ivjList1.setBackground(Color.white);
			// Spans x 16 to 294 and y 226 to 410, so the Add button at x 16 and the Remove button
			// ending at x 294 line up with its edges.
			ivjList1.setBounds(16, 226, 278, 184);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjList1;
}
/**
 * Return the MenuItem1 property value.
 * @return java.awt.MenuItem
 */
private java.awt.MenuItem getMenuItem1() {
	if (ivjMenuItem1 == null) {
		try {
			ivjMenuItem1 = new java.awt.MenuItem();
			ivjMenuItem1.setLabel("Add...");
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
			ivjMenuItem2.setLabel("Modify...");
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
 * Return the PopupMenu1 property value.
 * @return java.awt.PopupMenu
 */
private java.awt.PopupMenu getPopupMenu1() {
	if (ivjPopupMenu1 == null) {
		try {
			ivjPopupMenu1 = new java.awt.PopupMenu();
			// The items are added in the order Add, Modify, Remove. Each getter creates its item
			// on first call, and initConnections asks for the same instances.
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
 * Return the TextCurrency property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextCurrency() {
	if (ivjTextCurrency == null) {
		try {
			ivjTextCurrency = new java.awt.TextField();
			ivjTextCurrency.setName("TextCurrency");
			ivjTextCurrency.setBackground(Color.white);
			// Every text field starts at x 114 and is 26 high. Their y values of 50, 86, 121 and
			// 157 sit beside the matching labels.
			ivjTextCurrency.setBounds(114, 157, 161, 26);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextCurrency;
}
/**
 * Return the TextDescription property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextDescription() {
	if (ivjTextDescription == null) {
		try {
			ivjTextDescription = new java.awt.TextField();
			ivjTextDescription.setName("TextDescription");
			ivjTextDescription.setBackground(Color.white);
			ivjTextDescription.setBounds(114, 86, 161, 26);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextDescription;
}
/**
 * Return the TextName property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextName() {
	if (ivjTextName == null) {
		try {
			ivjTextName = new java.awt.TextField();
			ivjTextName.setName("TextName");
			ivjTextName.setBackground(Color.white);
			ivjTextName.setBounds(114, 50, 161, 26);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextName;
}
/**
 * Returns the SGML text area of this view.
 * @return TextSGML
 */
public TextSGML getTextSGML() {
	// Public entry to the SGML area that writeExternalizable writes into.
	return getTextSGML1();
}
/**
 * Return the TextSGML1 property value.
 * @return TextSGML
 */
private TextSGML getTextSGML1() {
	if (ivjTextSGML1 == null) {
		try {
			ivjTextSGML1 = new TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			// Spans x 308 to 615 and y 81 to 445, right of the list and above the OK button at y
			// 458.
			ivjTextSGML1.setBounds(308, 81, 307, 364);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Return the TextType property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextType() {
	if (ivjTextType == null) {
		try {
			ivjTextType = new java.awt.TextField();
			ivjTextType.setName("TextType");
			ivjTextType.setBackground(Color.white);
			ivjTextType.setBounds(114, 121, 161, 26);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextType;
}
/**
 * Prints exceptions raised while building or wiring the view.
 */
private void handleException(java.lang.Throwable exception) {
	// Only prints the trace and does not rethrow. If a getter's constructor call fails, its field
	// stays null; if a later setter fails, the field keeps the partly set up component.
	exception.printStackTrace(System.err);
}
/**
 * Initializes connections
 */
private void initConnections() {
	// Each component is created by its getter on first use here or in initialize, so this frame
	// receives every action, focus and text event.
	getButton1().addActionListener(this);
	addFocusListener(this);
	getTextName().addFocusListener(this);
	getTextDescription().addFocusListener(this);
	getTextType().addFocusListener(this);
	getTextCurrency().addFocusListener(this);
	getTextName().addTextListener(this);
	getTextDescription().addTextListener(this);
	getTextType().addTextListener(this);
	getTextCurrency().addTextListener(this);
	getButton2().addActionListener(this);
	getButton3().addActionListener(this);
	getButton4().addActionListener(this);
	getMenuItem1().addActionListener(this);
	getMenuItem2().addActionListener(this);
	getMenuItem3().addActionListener(this);
	// Runs last. The getPopupMenu1 call inside it returns the menu that already holds the three
	// menu items registered above.
	conn19SetTarget();
}
/**
 * Initialize the class.
 */
private void initialize() {
	setName("CashDrawerView");
	setTitle("CashDrawer");
	// A null layout makes the setBounds values in each getter the real positions.
	setLayout(null);
	setBackground(Color.gray);
	// The 629 by 491 frame just holds the OK button, which ends at x 621 and y 483. Since the
	// frame cannot be resized, these fixed bounds stay valid.
	setSize(629, 491);
	setResizable(false);
	add(getTextName(), getTextName().getName());
	add(getTextDescription(), getTextDescription().getName());
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getLabel3(), getLabel3().getName());
	add(getLabel4(), getLabel4().getName());
	add(getTextType(), getTextType().getName());
	add(getTextCurrency(), getTextCurrency().getName());
	add(getList1(), getList1().getName());
	add(getLabel5(), getLabel5().getName());
	add(getLabel6(), getLabel6().getName());
	add(getButton2(), getButton2().getName());
	add(getButton3(), getButton3().getName());
	add(getButton4(), getButton4().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButton1(), getButton1().getName());
	initConnections();
}
/**
 * Starts the view as an application.
 */
public static void main(String[] args) {
	try {
		/* Create the frame */
		CashDrawerView aCashDrawerView = new CashDrawerView();
		try {
			// Looks up the window-closer class by name and builds it with this frame as its
			// java.awt.Window argument. Any failure here is ignored, and the frame is shown
			// without it.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = new Class[1];
			
			Class class0;
	     	// Uses the cached Window class if there is one. Otherwise it loads it once and keeps
	     	// it in windowClass.
	     	class0 = windowClass;
		    if (class0 == null) {
			   try {
				  class0 = Class.forName("java.awt.Window");
					} catch (ClassNotFoundException exception) {
				   throw new NoClassDefFoundError(exception.getMessage());
					}
			windowClass = class0;
			}
		    
		    parmTypes[0] = class0;
			Object[] parms = new Object[]{aCashDrawerView};
			Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
			} catch (Throwable anyException) {
			}
		aCashDrawerView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * Shows the externalizable that is passed as a parameter in the view.
 */
public void setExternalizable(Externalizable anExternalizable) {
	super.setExternalizable(anExternalizable);
	// The name comes from the Externalizable, but the description needs a CashDrawer cast with no
	// catch. A non-CashDrawer argument therefore throws out of this method.
	getTextName().setText(anExternalizable.getName());
	getTextDescription().setText(((CashDrawer) anExternalizable).getDescription());
	try {
		// If reading the type or currency fails, the exception is dropped and the field keeps its
		// previous text.
		getTextType().setText(((CashDrawer) anExternalizable).getType());
	} catch (Exception rex1) {}
	try {
		getTextCurrency().setText(((CashDrawer) anExternalizable).getCurrency());
	} catch (Exception rex2) {
	}
	
	// Clearing first means repeated refreshes, as in clickedRemove and sonClosed, do not list
	// names twice.
	getList1().removeAll();

	//Load all the counters
	Enumeration e = ((CashDrawer) anExternalizable).getElements().elements();
	while (e.hasMoreElements()) {
		DataElement de = (DataElement) e.nextElement();
		// Only Counter elements are listed. Any other DataElement in the drawer stays in it but is
		// not shown.
		if (de instanceof Counter) {
			getList1().addItem(de.getName());		
		}
	}
	// Rewrites the SGML area from the newly shown drawer.
	writeExternalizable();
}
/**
 * Adds the element edited in the closed child view and refreshes this view.
 */
public void sonClosed(ExternalizableView aSon) {

	((CashDrawer) getExternalizable()).addElement((DataElement) aSon.getExternalizable());
	// Reloads the fields and list so the added or edited counter's name appears, and rewrites the
	// SGML area before the parent class handles the closed child.
	setExternalizable(getExternalizable());
	
	super.sonClosed(aSon);

}
/**
 * Process events from each text field's text event, which can fire changedXXX()
 * @param e java.awt.event.TextEvent
 */
public void textValueChanged(TextEvent e) {
	// Each text field has its own handler, and each handler copies the field's full current text
	// into the CashDrawer.
	if (e.getSource() == getTextName()) { 
		conn6(e);
	};
	if (e.getSource() == getTextDescription()) { 
		conn8(e);
	};
	if (e.getSource() == getTextType()) { 
		conn10(e);
	};
	if (e.getSource() == getTextCurrency()) { 
		conn12(e);
	};
}
public void writeExternalizable() {

	// Sends the drawer's SGML form to this view's own TextSGML area through the inherited
	// overload.
	writeExternalizable(getTextSGML());

}
}
