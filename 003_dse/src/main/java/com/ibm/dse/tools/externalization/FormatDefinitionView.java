/*
 * Builds and runs a fixed-layout editing frame for a FormatDefinition. The user names the
 * definition, picks a format type from one list and adds or removes decorators chosen from a
 * second list, while a third list mirrors the decorators the definition currently holds. Each
 * control is created lazily by its getter and placed by absolute bounds in initialize. Events
 * reach actionPerformed, focusGained, textValueChanged and propertyChange, which route them to
 * small connN wrappers that call the public editing methods. Those methods change the definition
 * held by the superclass, refresh the selected-decorators list and call writeExternalizable so the
 * TextSGML area shows the current state.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.FormatDecorator;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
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

public final class FormatDefinitionView extends ExternalizationFrame implements ExternalizableView, 
				                                                                ActionListener, FocusListener, TextListener, PropertyChangeListener {
	/**
	 * Every control field starts null and is built on the first call to its getter, so code must
	 * go through the getters rather than the fields; a getter whose construction threw may still
	 * hand back null.
	 */
	private Button ivjButtonAddDecorator = null;
	private Button ivjButtonModifyDecorator = null;
	private Button ivjButtonModifyFormat = null;
	private Button ivjButtonNew = null;
	private Button ivjButtonOK = null;
	private Button ivjButtonRemoveDecorator = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel4 = null;
	private Label ivjLabel5 = null;
	/**
	 * The three list fields use the package's own List type, which supplies fillWithSubclasses,
	 * fillWithExternalizables, setPopupMenu and a selectionIsValid property that java.awt.List
	 * does not have.
	 */
	private List ivjListDecorators = null;
	private List ivjListFormats = null;
	private List ivjListSelectedDecorators = null;
	private MenuItem ivjMenuItem1 = null;
	private MenuItem ivjMenuItem2 = null;
	private MenuItem ivjMenuItem3 = null;
	private MenuItem ivjMenuItem4 = null;
	private MenuItem ivjMenuItem5 = null;
	private PopupMenu ivjPopupMenu1 = null;
	private PopupMenu ivjPopupMenu2 = null;
	private PopupMenu ivjPopupMenu3 = null;
	private TextField ivjTextName = null;
	/**
	 * The text area that writeExternalizable fills, so it always shows the definition as last
	 * written.
	 */
	private TextSGML ivjTextSGML1 = null;
public FormatDefinitionView() {
	super();
	initialize();
}
public FormatDefinitionView(String title) {
	// This constructor builds the same frame as the default one and then keeps the given title.
	super(title);
	initialize();
	// initialize sets the title to "FormatDefinition", so the caller's title has to be applied
	// again afterwards or it would be overwritten.
	setTitle(title);
}
/**
 * Each source is tested in turn without else, but a source matches at most one branch because
 * every getter returns a distinct object. Several sources share one action: the New button,
 * MenuItem1 and an action on the formats list all reach changeFormat, while the modify-format
 * button and MenuItem2 both reach clickedModify.
 */
public void actionPerformed(ActionEvent e) {

	if (e.getSource() == getButtonModifyFormat())
		conn3(e);
	if (e.getSource() == getButtonRemoveDecorator())
		conn5(e);
	if (e.getSource() == getButtonAddDecorator())
		conn16(e);
	if (e.getSource() == getButtonOK())
		conn8(e);
	if (e.getSource() == getButtonModifyDecorator())
		conn11(e);
	if (e.getSource() == getButtonNew())
		conn14(e);
	if (e.getSource() == getMenuItem1())
		conn20(e);
	if (e.getSource() == getMenuItem2())
		conn22(e);
	if (e.getSource() == getMenuItem3())
		conn23(e);
	if (e.getSource() == getMenuItem4())
		conn25(e);
	if (e.getSource() == getMenuItem5())
		conn27(e);
	if (e.getSource() == getListFormats())
		conn1(e);
	if (e.getSource() == getListDecorators())
		conn26(e);
	if (e.getSource() == getListSelectedDecorators())
		conn18(e);
}
/**
 * The class name must load as a FormatDecorator with a public no-argument constructor. A name that
 * does not load, a failed cast or any later failure is printed, and the remaining steps are
 * skipped.
 */
public void addDecorator(String aDecoratorClassName) {

	try {
		FormatDecorator aDecorator = (FormatDecorator)Class.forName(aDecoratorClassName).newInstance();
		((FormatDefinition)getExternalizable()).addDecorator(aDecorator);
		getListSelectedDecorators().fillWithExternalizables(((FormatDefinition)getExternalizable()).getDecorators().elements());
		writeExternalizable();
		// Opens an editor for the new decorator with this frame as parent; when that editor
		// closes, sonClosed rewrites the text.
		openViewFor(aDecorator, this);
		}
	catch(Exception e) {
		System.err.println(new StringBuffer("FormatDefinitionView.addDecorator() -> ").append(e).toString());
		}
}
public void changeFormat(String aFormatClassName) {
	// Decorators are allowed for every format except that exact class name. Choosing
	// HashtableFormat disables the decorator list and the add button, and any other choice enables
	// them again. Because this happens before the try, the controls change even if the format
	// class then fails to load.
	boolean aDecoratorsAllowed = !aFormatClassName.equals("com.ibm.dse.base.HashtableFormat");
	getListDecorators().setEnabled(aDecoratorsAllowed);
	getButtonAddDecorator().setEnabled(aDecoratorsAllowed);
	try {
		((FormatDefinition)getExternalizable()).setFormat((Externalizable)Class.forName(aFormatClassName).newInstance());
		openViewFor(((FormatDefinition)getExternalizable()).getFormat(), this);
	}
	catch(Exception e) {
		System.err.println(new StringBuffer("FormatDefinitionView.changeFormat() -> ").append(e).toString());
	}
}
public void clickedModify() {
	// Unlike changeFormat, this reopens the existing format object, so its settings are kept.
	openViewFor(((FormatDefinition)getExternalizable()).getFormat(), this);
}
public void clickedModifyDecorator(String aDecorator) {
	// The decorator is looked up by the text shown in the selected-decorators list.
	openViewFor(((FormatDefinition)getExternalizable()).getDecorator(aDecorator), this);
}
/**
 * Each connN method wraps one call so that any Throwable goes to handleException, which prints
 * it. A failing action therefore gives no feedback beyond that trace and what the called method prints itself.
 */
private void conn1(ActionEvent arg1) {
	try {
		changeFormat(getListFormats().getSelectedItem());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn11(ActionEvent arg1) {
	try {
		clickedModifyDecorator(getListSelectedDecorators().getSelectedItem());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
/**
 * Runs whenever the frame itself gains focus; showSon is inherited from the superclass.
 */
private void conn13(FocusEvent arg1) {
	try {
		showSon();
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn14(ActionEvent arg1) {
	try {
		changeFormat(getListFormats().getSelectedItem());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn16(ActionEvent arg1) {
	try {
		addDecorator(getListDecorators().getSelectedItem());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn18(ActionEvent arg1) {
	try {
		clickedModifyDecorator(getListSelectedDecorators().getSelectedItem());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn20(ActionEvent arg1) {
	try {
		changeFormat(getListFormats().getSelectedItem());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn22(ActionEvent arg1) {
	try {
		clickedModify();
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn23(ActionEvent arg1) {
	try {
		addDecorator(getListDecorators().getSelectedItem());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn25(ActionEvent arg1) {
	try {
		removeDecorator(getListSelectedDecorators().getSelectedItem());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn26(ActionEvent arg1) {
	try {
		addDecorator(getListDecorators().getSelectedItem());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn27(ActionEvent arg1) {
	try {
		clickedModifyDecorator(getListSelectedDecorators().getSelectedItem());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
/**
 * Attaches the popup holding the New and Modify items to the formats list; this runs once from
 * initConnections.
 */
private void conn29SetTarget() {
	try {
		getListFormats().setPopupMenu(getPopupMenu1());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn3(ActionEvent arg1) {
	try {
		clickedModify();
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn30SetTarget() {
	try {
		getListSelectedDecorators().setPopupMenu(getPopupMenu3());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn31SetTarget() {
	try {
		getListDecorators().setPopupMenu(getPopupMenu2());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
/**
 * This and the other SetTarget methods copy a list's selectionIsValid onto one control. Each runs
 * once from initConnections and again from propertyChange whenever that property changes.
 */
private void conn32SetTarget() {
	try {
		getButtonNew().setEnabled(getListFormats().getSelectionIsValid());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn33SetTarget() {
	try {
		getButtonModifyFormat().setEnabled(getListFormats().getSelectionIsValid());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn34SetTarget() {
	try {
		getMenuItem1().setEnabled(getListFormats().getSelectionIsValid());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn35SetTarget() {
	try {
		getMenuItem2().setEnabled(getListFormats().getSelectionIsValid());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
/**
 * The Remove and Modify popup items follow the selected-decorators list, so they are only enabled
 * while an entry there is validly selected.
 */
private void conn37SetTarget() {
	try {
		getMenuItem4().setEnabled(getListSelectedDecorators().getSelectionIsValid());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn38SetTarget() {
	try {
		getMenuItem5().setEnabled(getListSelectedDecorators().getSelectionIsValid());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
/**
 * Selecting all text on focus lets typing replace the whole name at once.
 */
private void conn39(FocusEvent arg1) {
	try {
		getTextName().selectAll();
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn46SetTarget() {
	try {
		getMenuItem3().setEnabled(getListDecorators().getSelectionIsValid());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn5(ActionEvent arg1) {
	try {
		removeDecorator(getListSelectedDecorators().getSelectedItem());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
private void conn8(ActionEvent arg1) {
	try {
		clickedOK();
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
/**
 * Fires on every text change, so the name is pushed to the model and the SGML rewritten on each
 * keystroke.
 */
private void conn9(TextEvent arg1) {
	try {
		nameChanged(getTextName().getText());
		} 
	catch (Throwable ivjExc) {
		handleException(ivjExc);
		}
}
public void focusGained(FocusEvent e) {
	if (e.getSource() == this)
		conn13(e);
	if (e.getSource() == getTextName())
		conn39(e);
}
/**
 * Empty because only focus gains need handling; the method exists to satisfy FocusListener.
 */
public void focusLost(FocusEvent e) {
}
/**
 * Return the ButtonAddDecorator property value.
 * @return java.awt.Button
 */
private Button getButtonAddDecorator() {
	// Bounds are absolute because initialize sets a null layout; moving a control means editing
	// these numbers.
	if (ivjButtonAddDecorator == null) {
		try {
			ivjButtonAddDecorator = new Button();
			ivjButtonAddDecorator.setName("ButtonAddDecorator");
			ivjButtonAddDecorator.setBounds(24, 465, 205, 25);
			ivjButtonAddDecorator.setLabel("Add Decorator...");
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjButtonAddDecorator;
}
/**
 * Return the ButtonModifyDecorator property value.
 * @return java.awt.Button
 */
private Button getButtonModifyDecorator() {
	if (ivjButtonModifyDecorator == null) {
		try {
			ivjButtonModifyDecorator = new Button();
			ivjButtonModifyDecorator.setName("ButtonModifyDecorator");
			ivjButtonModifyDecorator.setBounds(371, 465, 91, 25);
			ivjButtonModifyDecorator.setLabel("Modify...");
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjButtonModifyDecorator;
}
/**
 * Return the ButtonModifyFormat property value.
 * @return java.awt.Button
 */
private Button getButtonModifyFormat() {
	if (ivjButtonModifyFormat == null) {
		try {
			ivjButtonModifyFormat = new Button();
			ivjButtonModifyFormat.setName("ButtonModifyFormat");
			ivjButtonModifyFormat.setBounds(257, 205, 205, 27);
			ivjButtonModifyFormat.setLabel("Modify Current Format...");
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjButtonModifyFormat;
}
/**
 * Return the ButtonNew property value.
 * @return java.awt.Button
 */
private Button getButtonNew() {
	if (ivjButtonNew == null) {
		try {
			ivjButtonNew = new Button();
			ivjButtonNew.setName("ButtonNew");
			ivjButtonNew.setBounds(24, 205, 205, 27);
			ivjButtonNew.setLabel("Define a New Format...");
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjButtonNew;
}
/**
 * Return the ButtonOK property value.
 * @return java.awt.Button
 */
private Button getButtonOK() {
	if (ivjButtonOK == null) {
		try {
			ivjButtonOK = new Button();
			ivjButtonOK.setName("ButtonOK");
			ivjButtonOK.setBounds(24, 499, 685, 24);
			ivjButtonOK.setLabel("OK");
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjButtonOK;
}
/**
 * Return the ButtonRemoveDecorator property value.
 * @return java.awt.Button
 */
private Button getButtonRemoveDecorator() {
	if (ivjButtonRemoveDecorator == null) {
		try {
			ivjButtonRemoveDecorator = new Button();
			ivjButtonRemoveDecorator.setName("ButtonRemoveDecorator");
			ivjButtonRemoveDecorator.setBounds(257, 465, 91, 25);
			ivjButtonRemoveDecorator.setLabel("Remove");
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjButtonRemoveDecorator;
}
/**
 * Public access to the formats list for code outside this frame.
 */
public List getFormatsList() {
	return getListFormats();
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new Label();
			ivjLabel1.setName("Label1");
			// Font style 0 is Font.PLAIN.
			ivjLabel1.setFont(new Font("dialog", 0, 15));
			ivjLabel1.setText("Name");
			ivjLabel1.setBounds(31, 39, 43, 22);
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjLabel1;
}
/**
 * Return the Label2 property value.
 * @return java.awt.Label
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new Font("dialog", 0, 14));
			ivjLabel2.setText("SGML Equivalence");
			ivjLabel2.setBounds(533, 74, 125, 23);
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjLabel2;
}
/**
 * Return the Label3 property value.
 * @return java.awt.Label
 */
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new Font("dialog", 0, 14));
			ivjLabel3.setText("Select the Type of Format you want to Define");
			ivjLabel3.setBounds(98, 70, 291, 26);
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjLabel3;
}
/**
 * Return the Label4 property value.
 * @return java.awt.Label
 */
private Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setFont(new Font("dialog", 0, 14));
			ivjLabel4.setText("Select a Decorator");
			ivjLabel4.setBounds(65, 236, 123, 21);
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjLabel4;
}
/**
 * Return the Label5 property value.
 * @return java.awt.Label
 */
private Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setFont(new Font("dialog", 0, 14));
			ivjLabel5.setText("Selected Decorators");
			ivjLabel5.setBounds(292, 236, 135, 21);
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjLabel5;
}
/**
 * Return the ListDecorators property value.
 */
private List getListDecorators() {
	if (ivjListDecorators == null) {
		try {
			ivjListDecorators = new List();
			ivjListDecorators.setName("ListDecorators");
			ivjListDecorators.setBackground(Color.lightGray);
			ivjListDecorators.setBounds(24, 259, 205, 200);
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjListDecorators;
}
/**
 * Return the ListFormats property value.
 */
private List getListFormats() {
	if (ivjListFormats == null) {
		try {
			ivjListFormats = new List();
			ivjListFormats.setName("ListFormats");
			ivjListFormats.setBackground(Color.white);
			ivjListFormats.setBounds(24, 97, 438, 102);
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjListFormats;
}
/**
 * Return the ListSelectedDecorators property value.
 */
private List getListSelectedDecorators() {
	if (ivjListSelectedDecorators == null) {
		try {
			ivjListSelectedDecorators = new List();
			ivjListSelectedDecorators.setName("ListSelectedDecorators");
			ivjListSelectedDecorators.setBackground(Color.white);
			ivjListSelectedDecorators.setBounds(257, 259, 205, 200);
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjListSelectedDecorators;
}
/**
 * Return the MenuItem1 property value.
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem1() {
	if (ivjMenuItem1 == null) {
		try {
			ivjMenuItem1 = new MenuItem();
			ivjMenuItem1.setLabel("Define a new Format...");
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjMenuItem1;
}
/**
 * Return the MenuItem2 property value.
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem2() {
	if (ivjMenuItem2 == null) {
		try {
			ivjMenuItem2 = new MenuItem();
			ivjMenuItem2.setLabel("Modify Current Format...");
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjMenuItem2;
}
/**
 * Return the MenuItem3 property value.
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem3() {
	if (ivjMenuItem3 == null) {
		try {
			ivjMenuItem3 = new MenuItem();
			ivjMenuItem3.setLabel("Add Decorator...");
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjMenuItem3;
}
/**
 * Return the MenuItem4 property value.
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem4() {
	if (ivjMenuItem4 == null) {
		try {
			ivjMenuItem4 = new MenuItem();
			ivjMenuItem4.setLabel("Remove");
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjMenuItem4;
}
/**
 * Return the MenuItem5 property value.
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem5() {
	if (ivjMenuItem5 == null) {
		try {
			ivjMenuItem5 = new MenuItem();
			ivjMenuItem5.setLabel("Modify...");
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjMenuItem5;
}
/**
 * Return the PopupMenu1 property value.
 * @return java.awt.PopupMenu
 */
private PopupMenu getPopupMenu1() {
	// PopupMenu1 holds MenuItem1 and MenuItem2, whose actions duplicate the New and Modify Current
	// Format buttons.
	if (ivjPopupMenu1 == null) {
		try {
			ivjPopupMenu1 = new PopupMenu();
			ivjPopupMenu1.add(getMenuItem1());
			ivjPopupMenu1.add(getMenuItem2());
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjPopupMenu1;
}
/**
 * Return the PopupMenu2 property value.
 * @return java.awt.PopupMenu
 */
private PopupMenu getPopupMenu2() {
	if (ivjPopupMenu2 == null) {
		try {
			ivjPopupMenu2 = new PopupMenu();
			ivjPopupMenu2.add(getMenuItem3());
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjPopupMenu2;
}
/**
 * Return the PopupMenu3 property value.
 * @return java.awt.PopupMenu
 */
private PopupMenu getPopupMenu3() {
	if (ivjPopupMenu3 == null) {
		try {
			ivjPopupMenu3 = new PopupMenu();
			ivjPopupMenu3.add(getMenuItem4());
			ivjPopupMenu3.add(getMenuItem5());
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjPopupMenu3;
}
/**
 * Return the TextName property value.
 * @return java.awt.TextField
 */
private TextField getTextName() {
	if (ivjTextName == null) {
		try {
			ivjTextName = new TextField();
			ivjTextName.setName("TextName");
			ivjTextName.setBackground(Color.white);
			ivjTextName.setBounds(77, 39, 621, 23);
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjTextName;
}
/**
 * Public access to the SGML area; writeExternalizable() writes through this method.
 */
public TextSGML getTextSGML() {
	return getTextSGML1();
}
/**
 * Return the TextSGML1 property value.
 */
private TextSGML getTextSGML1() {
	if (ivjTextSGML1 == null) {
		try {
			ivjTextSGML1 = new TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			ivjTextSGML1.setBounds(482, 97, 225, 393);
			} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			}
		}
	return ivjTextSGML1;
}
/**
 * Exceptions raised by the generated connections are printed.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Registers this frame as the single listener for all controls, then runs the SetTarget calls.
 * Those calls attach the three popup menus and set the first enabled state of each bound control.
 */
private void initConnections() {
	getButtonModifyFormat().addActionListener(this);
	getButtonRemoveDecorator().addActionListener(this);
	getButtonAddDecorator().addActionListener(this);
	getButtonOK().addActionListener(this);
	getTextName().addTextListener(this);
	getButtonModifyDecorator().addActionListener(this);
	addFocusListener(this);
	getButtonNew().addActionListener(this);
	getMenuItem1().addActionListener(this);
	getMenuItem2().addActionListener(this);
	getMenuItem3().addActionListener(this);
	getMenuItem4().addActionListener(this);
	getMenuItem5().addActionListener(this);
	getTextName().addFocusListener(this);
	getListFormats().addActionListener(this);
	getListFormats().addPropertyChangeListener(this);
	getListDecorators().addPropertyChangeListener(this);
	getListDecorators().addActionListener(this);
	getListSelectedDecorators().addPropertyChangeListener(this);
	getListSelectedDecorators().addActionListener(this);
	// The enabled states computed here come before initParts fills the lists, so they reflect the
	// lists before filling; later changes arrive only through propertyChange.
	conn29SetTarget();
	conn32SetTarget();
	conn33SetTarget();
	conn34SetTarget();
	conn35SetTarget();
	conn46SetTarget();
	conn31SetTarget();
	conn30SetTarget();
	conn37SetTarget();
	conn38SetTarget();
}
/**
 * Initialize the class.
 */
private void initialize() {
	// A null layout with a fixed size and no resizing keeps the absolute bounds from the getters
	// valid.
	setName("FormatDefinitionView");
	setResizable(false);
	setLayout(null);
	setBackground(Color.gray);
	setSize(728, 536);
	setTitle("FormatDefinition");
	add(getTextName(), getTextName().getName());
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getLabel3(), getLabel3().getName());
	add(getLabel4(), getLabel4().getName());
	add(getListFormats(), getListFormats().getName());
	add(getButtonNew(), getButtonNew().getName());
	add(getButtonModifyFormat(), getButtonModifyFormat().getName());
	add(getListDecorators(), getListDecorators().getName());
	add(getButtonAddDecorator(), getButtonAddDecorator().getName());
	add(getListSelectedDecorators(), getListSelectedDecorators().getName());
	add(getButtonRemoveDecorator(), getButtonRemoveDecorator().getName());
	add(getButtonModifyDecorator(), getButtonModifyDecorator().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButtonOK(), getButtonOK().getName());
	add(getLabel5(), getLabel5().getName());
	// Connections are installed before the lists are filled, so later changes to selectionIsValid
	// are already heard.
	initConnections();
	try {
		// If filling fails, the message is printed and the frame is still shown, with whatever the
		// lists hold.
		initParts();
		}
	catch(Exception e) {
		System.err.println(new StringBuffer("FormatDefinitionView.initialize() -> ").append(e).toString());
		}
}
/**
 * Fills the formats list and the decorators list from the subclasses of the two named base
 * classes; failing to find them raises DSEObjectNotFoundException.
 */
public void initParts() throws DSEObjectNotFoundException {
	getListFormats().fillWithSubclasses("com.ibm.dse.base.FormatElement");
	getListDecorators().fillWithSubclasses("com.ibm.dse.base.FormatDecorator");
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		FormatDefinitionView aFormatDefinitionView = new FormatDefinitionView();
		try {
			// The window closer is looked up by reflection, and any failure is ignored so the
			// frame still opens without it.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = {Class.forName("java.awt.Window")};
			Object[] parms = {aFormatDefinitionView};
			Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (java.lang.Throwable ex) {
			// skip the closer setup
		}
		aFormatDefinitionView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * An empty name disables OK and any non-empty name enables it, so the name must be at least one
 * character long. The model is updated and rewritten on every call.
 */
public void nameChanged(String aName) {
	getExternalizable().setName(aName);
	getButtonOK().setEnabled(aName.length() > 0);
	writeExternalizable();
}
/**
 * Only selectionIsValid events are handled. The formats list drives New, Modify Current Format,
 * MenuItem1 and MenuItem2; the decorators list drives MenuItem3; and the selected-decorators list
 * drives MenuItem4 and MenuItem5.
 */
public void propertyChange(PropertyChangeEvent evt) {
	if ((evt.getSource() == getListFormats()) && (evt.getPropertyName().equals("selectionIsValid")))
		conn32SetTarget();
	if ((evt.getSource() == getListFormats()) && (evt.getPropertyName().equals("selectionIsValid")))
		conn33SetTarget();
	if ((evt.getSource() == getListFormats()) && (evt.getPropertyName().equals("selectionIsValid")))
		conn34SetTarget();
	if ((evt.getSource() == getListFormats()) && (evt.getPropertyName().equals("selectionIsValid")))
		conn35SetTarget();
	if ((evt.getSource() == getListDecorators()) && (evt.getPropertyName().equals("selectionIsValid")))
		conn46SetTarget();
	if ((evt.getSource() == getListSelectedDecorators()) && (evt.getPropertyName().equals("selectionIsValid")))
		conn37SetTarget();
	if ((evt.getSource() == getListSelectedDecorators()) && (evt.getPropertyName().equals("selectionIsValid")))
		conn38SetTarget();
}
/**
 * Removal is by displayed name. The list is refilled and the text rewritten only after the model
 * has changed, and any failure is printed with those steps skipped.
 */
public void removeDecorator(String aDecoratorName) {

	try {
		((FormatDefinition)getExternalizable()).removeDecorator(aDecoratorName);
		getListSelectedDecorators().fillWithExternalizables(((FormatDefinition)getExternalizable()).getDecorators().elements());
		writeExternalizable();
		}
	catch(Exception e) {
		System.err.println(new StringBuffer("FormatDefinitionView.removeDecorator() -> ").append(e).toString());
	}
	
}
/**
 * The superclass stores the definition first, because the later steps read it back through
 * getExternalizable.
 */
public void setExternalizable(Externalizable anExternalizable) {
	super.setExternalizable(anExternalizable);
	getTextName().setText(anExternalizable.getName());
	try {
		// Looks up the list entry matching the format's class name with its first four characters
		// removed. For com.ibm.dse.base.HashtableFormat that entry is
		// ibm.dse.base.HashtableFormat. Any failure is ignored, so the list keeps its previous
		// selection.
		getListFormats().select(((FormatDefinition)anExternalizable).getFormat().getClass().getName().substring(4));
		}
	catch(Exception e) {}
	try {
		// A definition that is not external gets a locked name field, and OK is enabled whatever
		// the name holds. Exceptions here are ignored silently.
		getListSelectedDecorators().fillWithExternalizables(((FormatDefinition)anExternalizable).getDecorators().elements());
		if (!((FormatDefinition)getExternalizable()).isExternal()) {
			getTextName().setEnabled(false);
			getButtonOK().setEnabled(true);
			}
		}
	catch(Exception e) {}
}
public void show() {
	super.show();
	// Focus is requested after the frame becomes visible; gaining it makes focusGained select the
	// whole name.
	getTextName().requestFocus();
}
public void sonClosed(ExternalizableView aFormatView) {
	super.sonClosed(aFormatView);
	// The child view may have changed the format or a decorator, so the text is rewritten once it
	// closes.
	writeExternalizable();
}
public void textValueChanged(TextEvent e) {
	if (e.getSource() == getTextName())
		conn9(e);
}
public void writeExternalizable() {
	// Writes the definition into this frame's own SGML area.
	writeExternalizable(getTextSGML());
}
}
