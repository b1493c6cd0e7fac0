/*
 * Builds a fixed-layout AWT window for editing a com.ibm.dse.base.DateFormat: a list for choosing
 * the data element, three grouped checkboxes for field ordering, checkboxes for separator use and
 * four-digit years, a separator field and an SGML text area. Each widget is created lazily by its
 * getter, then initialize adds them all, wires this object as their listener and fills the list.
 * Widget events go through the listener methods to small connN wrappers, which call a change
 * method and print any Throwable to standard error. Each change method casts getExternalizable()
 * to DateFormat, sets one property and calls writeExternalizable, so setExternalizable must have
 * supplied a DateFormat before any widget event arrives; setExternalizable also pushes the model's
 * values back into the widgets.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.IOException;

public final class DateFormatView
	extends ExternalizationFrame
	implements ActionListener, FocusListener, ItemListener, TextListener
{
	/**
	 * Every widget field starts null and is assigned once, by its getter on first use; if building
	 * it throws, the getter returns whatever had been assigned by then.
	 */
	private Button ivjButtonOK = null;
	private Checkbox ivjCheckbox1 = null;
	private Checkbox ivjCheckbox2 = null;
	private Checkbox ivjCheckbox3 = null;
	private Checkbox ivjCheckbox4 = null;
	private Checkbox ivjCheckbox5 = null;
	private CheckboxGroup ivjCheckboxGroup = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel4 = null;
	/**
	 * This List type is not java.awt.List, because it provides fillWithExternalizedInstances;
	 * dataElementChanged expects each of its items to carry four characters in front of the
	 * element name.
	 */
	private List ivjListDataElementName = null;
	private TextField ivjTextSeparator = null;
	private TextSGML ivjTextSGML1 = null;
public DateFormatView() {
	super();
	initialize();
}
/**
 * Like the no-argument constructor, this one calls initialize, then keeps the given title.
 */
public DateFormatView(String title) {
	super(title);
	initialize();
	// Must run after initialize, which sets the default title "Date Format".
	setTitle(title);
}
public void actionPerformed(ActionEvent e) 
{
	// The OK button and the data element list both report action events, so the event source
	// decides which handler runs.
	if (e.getSource() == getButtonOK()) 
		conn1(e);
	if (e.getSource() == getListDataElementName()) 
		conn12(e);
}
private void conn1(ActionEvent arg1) {
	try 
	{
		this.clickedOK();
	} 
	catch (Throwable exception) 
	{
		handleException(exception);
	}
}
private void conn10(TextEvent arg1) {
	try
	{
		// Fires on every keystroke, so the model's separator and the SGML text are updated
		// character by character.
		this.separatorChanged(this.getTextSeparator().getText());
	}
	catch (Throwable exception)
	{
		handleException(exception);
	}
}
private void conn12(ActionEvent arg1) {
	try
	{
		this.dataElementChanged(this.getListDataElementName().getSelectedItem());
	}
	catch (Throwable exception)
	{
		handleException(exception);
	}
}
private void conn23(FocusEvent arg1) {
	try 
	{
		// Selecting the whole text when the field gains focus lets the user's next keystroke
		// replace the old separator.
		this.getTextSeparator().selectAll();
	} 
	catch (Throwable exception) 
	{
		handleException(exception);
	}
}
private void conn2SetTarget() {
	try {
		// Joining Checkbox1 through Checkbox3 to one CheckboxGroup makes them mutually exclusive,
		// so orderingChanged sees at most one of them on.
		this.getCheckbox1().setCheckboxGroup(this.getCheckboxGroup());
	} catch (Throwable exception) {
		handleException(exception);
	}}
private void conn3SetTarget() {
	try {
		this.getCheckbox2().setCheckboxGroup(this.getCheckboxGroup());
	} catch (Throwable exception) {
		handleException(exception);
	}}
private void conn4SetTarget() {
	try {
		this.getCheckbox3().setCheckboxGroup(this.getCheckboxGroup());
	} catch (Throwable exception) {
		handleException(exception);
	}}
private void conn5(ItemEvent arg1) 
{
	try
	{
		this.orderingChanged();
	}
	catch (Throwable exception)
	{
		handleException(exception);
	}
}
private void conn6(ItemEvent arg1) 
{
	try
	{
		this.orderingChanged();
	}
	catch (Throwable exception)
	{
		handleException(exception);
	}
}
private void conn7(ItemEvent arg1) 
{
	try
	{
		this.orderingChanged();
	}
	catch (Throwable exception)
	{
		handleException(exception);
	}
}
private void conn8(ItemEvent arg1) 
{
	try 
	{
		this.fourDigitYearChanged();
	} 
	catch (Throwable exception) 
	{
		handleException(exception);
	}
}
private void conn9(ItemEvent arg1) 
{
	try
	{
		this.useSeparatorChanged();
	}
	catch (Throwable exception)
	{
		handleException(exception);
	}
}
/**
 * The list item is cut after its first four characters, so an item "abcdNAME" yields "NAME". The
 * name is first read back through DataElement.readObject only as a check, and the object read is
 * not used. If that read or the substring fails, for example with no selection (null) or an item
 * shorter than four characters, the model is left unchanged and a modal dialog asks the user to
 * retry.
 */
public void dataElementChanged(String aDataElementName)
{
	// check whether data element could be found
	try 
	{
		DataElement dataElement = (DataElement) DataElement.readObject(aDataElementName.substring(4));
		((com.ibm.dse.base.DateFormat)this.getExternalizable()).setDataElementName(aDataElementName.substring(4));
		this.writeExternalizable();
	}
	catch (Exception e)
	{
		DlgBox x=new DlgBox(this);
		x.showModalDlgBox("DateFormat", "The selected reference is not valid.\nPlease, retry.");
	}
}
public void focusGained(FocusEvent e) {
	if (e.getSource() == getTextSeparator()) 
		conn23(e);
}
/**
 * Empty, because only focus gain on the separator field matters, but FocusListener requires this
 * method.
 */
public void focusLost(FocusEvent e) 
{
}
public void fourDigitYearChanged()
{
	((com.ibm.dse.base.DateFormat)this.getExternalizable()).setFourDigitYear(this.getCheckbox5().getState());
	this.writeExternalizable();
}
private Button getButtonOK() 
{
	if (ivjButtonOK == null) 
	{
		try 
		{
			ivjButtonOK = new Button();
			ivjButtonOK.setName("ButtonOK");
			// With the null layout set in initialize, these bounds are absolute pixels within the
			// 533 by 401 frame; the button spans y 363 to 394 across almost the whole width.
			ivjButtonOK.setBounds(8, 363, 516, 31);
			ivjButtonOK.setLabel("OK");
		} 
		catch (Throwable exception) 
		{
			handleException(exception);
		}
	}
	return ivjButtonOK;
}
private Checkbox getCheckbox1() 
{
	if (ivjCheckbox1 == null) 
	{
		try 
		{
			ivjCheckbox1 = new Checkbox();
			ivjCheckbox1.setName("Checkbox1");
			// Style 0 is Font.PLAIN.
			ivjCheckbox1.setFont(new Font("dialog", 0, 14));
			ivjCheckbox1.setBounds(204, 71, 135, 25);
			ivjCheckbox1.setLabel("day-month-year");
		} 
		catch (Throwable exception) 
		{
			handleException(exception);
		}
	}
	return ivjCheckbox1;
}
private Checkbox getCheckbox2() 
{
	if (ivjCheckbox2 == null) 
	{
		try 
		{
			ivjCheckbox2 = new Checkbox();
			ivjCheckbox2.setName("Checkbox2");
			ivjCheckbox2.setFont(new Font("dialog", 0, 14));
			ivjCheckbox2.setBounds(204, 101, 131, 26);
			ivjCheckbox2.setLabel("month-day-year");
		} 
		catch (Throwable exception) 
		{
			handleException(exception);
		}
	}
	return ivjCheckbox2;
}
private Checkbox getCheckbox3() 
{
	if (ivjCheckbox3 == null) 
	{
		try 
		{
			ivjCheckbox3 = new Checkbox();
			ivjCheckbox3.setName("Checkbox3");
			ivjCheckbox3.setFont(new Font("dialog", 0, 14));
			ivjCheckbox3.setBounds(204, 129, 125, 30);
			ivjCheckbox3.setLabel("year-month-day");
		} 
		catch (Throwable exception) 
		{
			handleException(exception);
		}
	}
	return ivjCheckbox3;
}
private Checkbox getCheckbox4() 
{
	if (ivjCheckbox4 == null) 
	{
		try 
		{
			ivjCheckbox4 = new Checkbox();
			ivjCheckbox4.setName("Checkbox4");
			ivjCheckbox4.setFont(new Font("dialog", 0, 14));
			ivjCheckbox4.setBounds(204, 176, 125, 30);
			ivjCheckbox4.setLabel("Use Separator");
		} 
		catch (Throwable exception) 
		{
			handleException(exception);
		}
	}
	return ivjCheckbox4;
}
private Checkbox getCheckbox5() 
{
	if (ivjCheckbox5 == null) 
	{
		try 
		{
			ivjCheckbox5 = new Checkbox();
			ivjCheckbox5.setName("Checkbox5");
			ivjCheckbox5.setFont(new Font("dialog", 0, 14));
			ivjCheckbox5.setBounds(373, 92, 125, 30);
			ivjCheckbox5.setLabel("Four Digit Year");
		} 
		catch (Throwable exception) 
		{
			handleException(exception);
		}
	}
	return ivjCheckbox5;
}
private CheckboxGroup getCheckboxGroup() 
{
	if (ivjCheckboxGroup == null) 
	{
		try 
		{
			// Checkboxes join this group only in initConnections, not when they are created.
			ivjCheckboxGroup = new CheckboxGroup();
		} 
		catch (Throwable exception) 
		{
			handleException(exception);
		}
	}
	return ivjCheckboxGroup;
}
private Label getLabel1() 
{
	if (ivjLabel1 == null) 
	{
		try 
		{
			ivjLabel1 = new Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new Font("dialog", 0, 14));
			ivjLabel1.setText("Separator");
			ivjLabel1.setBounds(368, 175, 69, 30);
		} 
		catch (Throwable exception) 
		{
			handleException(exception);
		}
	}
	return ivjLabel1;
}
private Label getLabel2() 
{
	if (ivjLabel2 == null) 
	{
		try 
		{
			ivjLabel2 = new Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new Font("dialog", 0, 14));
			ivjLabel2.setText("Ordering");
			ivjLabel2.setBounds(253, 42, 64, 25);
		} 
		catch (Throwable exception) 
		{
			handleException(exception);
		}
	}
	return ivjLabel2;
}
private Label getLabel3() 
{
	if (ivjLabel3 == null) 
	{
		try 
		{
			ivjLabel3 = new Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new Font("dialog", 0, 14));
			ivjLabel3.setText("Select Data Element Name");
			ivjLabel3.setBounds(15, 32, 138, 30);
		} 
		catch (Throwable exception) 
		{
			handleException(exception);
		}
	}
	return ivjLabel3;
}
private Label getLabel4() 
{
	if (ivjLabel4 == null) 
	{
		try 
		{
			ivjLabel4 = new Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setFont(new Font("dialog", 0, 14));
			ivjLabel4.setText("SGML Equivalence");
			ivjLabel4.setBounds(290, 224, 125, 30);
		} 
		catch (Throwable exception) 
		{
			handleException(exception);
		}
	}
	return ivjLabel4;
}
private List getListDataElementName() 
{
	if (ivjListDataElementName == null) 
	{
		try 
		{
			ivjListDataElementName = new List();
			ivjListDataElementName.setName("ListDataElementName");
			ivjListDataElementName.setBackground(Color.white);
			ivjListDataElementName.setBounds(9, 58, 151, 287);
		} 
		catch (Throwable exception) 
		{
			handleException(exception);
		}
	}
	return ivjListDataElementName;
}
private TextField getTextSeparator() 
{
	if (ivjTextSeparator == null) 
	{
		try 
		{
			ivjTextSeparator = new TextField();
			ivjTextSeparator.setName("TextSeparator");
			ivjTextSeparator.setBackground(Color.white);
			ivjTextSeparator.setBounds(439, 176, 58, 29);
		} 
		catch (Throwable exception) 
		{
			handleException(exception);
		}
	}
	return ivjTextSeparator;
}
public TextSGML getTextSGML() 
{
	// Public route to the SGML area, used by writeExternalizable.
	return getTextSGML1();
}
private TextSGML getTextSGML1() 
{
	if (ivjTextSGML1 == null) 
	{
		try 
		{
			ivjTextSGML1 = new TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			ivjTextSGML1.setBounds(180, 255, 344, 90);
		} 
		catch (Throwable exception) 
		{
			handleException(exception);
		}
	}
	return ivjTextSGML1;
}
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Listeners are added before the group is set, and Checkbox4 and Checkbox5 stay outside the group,
 * so they switch on and off independently.
 */
private void initConnections() 
{
	this.getButtonOK().addActionListener(this);
	this.getCheckbox1().addItemListener(this);
	this.getCheckbox2().addItemListener(this);
	this.getCheckbox3().addItemListener(this);
	this.getCheckbox5().addItemListener(this);
	this.getCheckbox4().addItemListener(this);
	this.getTextSeparator().addTextListener(this);
	this.getTextSeparator().addFocusListener(this);
	this.getListDataElementName().addActionListener(this);
	conn2SetTarget();
	conn3SetTarget();
	conn4SetTarget();
}
private void initialize() 
{
	setName("DateFormatView");
	setTitle("Date Format");
	// Without a layout manager, components keep the positions their getters give them, and the
	// window is not resizable, so the layout never has to adapt.
	setLayout(null);
	setBackground(Color.gray);
	setSize(533, 401);
	setResizable(false);
	this.add(getListDataElementName(), getListDataElementName().getName());
	this.add(getCheckbox1(), getCheckbox1().getName());
	this.add(getCheckbox2(), getCheckbox2().getName());
	this.add(getCheckbox3(), getCheckbox3().getName());
	this.add(getCheckbox4(), getCheckbox4().getName());
	this.add(getCheckbox5(), getCheckbox5().getName());
	this.add(getTextSeparator(), getTextSeparator().getName());
	this.add(getTextSGML1(), getTextSGML1().getName());
	this.add(getButtonOK(), getButtonOK().getName());
	this.add(getLabel1(), getLabel1().getName());
	this.add(getLabel2(), getLabel2().getName());
	this.add(getLabel3(), getLabel3().getName());
	this.add(getLabel4(), getLabel4().getName());
	// Connections are wired only after every component has been added, so the listeners attach to
	// the instances that are shown.
	initConnections();
	try 
	{
		this.initParts();
	} 
	catch (Exception e) 
	{
		// If filling the list fails, the window still opens, with the error printed and the list
		// left as it was.
		System.err.println(e);
	}
}
public void initParts() throws IOException 
{
	// Fills the list with entries taken from DataElement's externalizer; dataElementChanged relies
	// on the four-character prefix these entries carry.
	this.getListDataElementName().fillWithExternalizedInstances(DataElement.getExternalizer());
}
public void itemStateChanged(ItemEvent e) 
{
	if (e.getSource() == getCheckbox1()) 
		conn5(e);
	if (e.getSource() == getCheckbox2()) 
		conn6(e);
	if (e.getSource() == getCheckbox3()) 
		conn7(e);
	if (e.getSource() == getCheckbox5()) 
		conn8(e);
	if (e.getSource() == getCheckbox4()) 
		conn9(e);
}
public static void main(String[] args) 
{
	try 
	{
		DateFormatView aDateFormatView;
		aDateFormatView = new DateFormatView();
		// add a windowlistener for the windowClosedEvent
		try 
		{
			// The closer class is loaded by name and built through its Window constructor, so main
			// still works without that class on the classpath; any failure here is swallowed and
			// the window is shown anyway.
			Class<?> aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			@SuppressWarnings("rawtypes")
			Class[] parmTypes = new Class[1];
			// The java.awt.Window class object is looked up once and cached in a static field for
			// later calls.
			if (classJavaAwtWindow == null)
			{
				try
				{
					classJavaAwtWindow = Class.forName("java.awt.Window");
				}
				catch (ClassNotFoundException e)
				{
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			parmTypes[0] = classJavaAwtWindow;
			Object[] parms = new Object[1];
			parms[0] = aDateFormatView;
			java.lang.reflect.Constructor<?> aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} 
		catch (Throwable exc) 
		{
		}
		aDateFormatView.setVisible(true);
	} 
	catch (Throwable exception) 
	{
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * Maps the checked ordering box to a number: day-month-year gives 0, month-day-year 1 and
 * year-month-day 2. If no box is on, the ordering stays as it was, but the SGML text is still
 * rewritten.
 */
public void orderingChanged()
{
	if (this.getCheckbox1().getState())
	{
		((com.ibm.dse.base.DateFormat)this.getExternalizable()).setOrdering(0);
	}
	if (this.getCheckbox2().getState())
	{
		((com.ibm.dse.base.DateFormat)this.getExternalizable()).setOrdering(1);
	}
	if (this.getCheckbox3().getState())
	{
		((com.ibm.dse.base.DateFormat)this.getExternalizable()).setOrdering(2);
	}
	this.writeExternalizable();
}
public void separatorChanged(String separator)
{
	((com.ibm.dse.base.DateFormat)this.getExternalizable()).setSeparator(separator);
	this.writeExternalizable();
}
public void setExternalizable(Externalizable anExternalizable)
{
	// The superclass is updated first, so getExternalizable already returns the new object if any
	// widget update below leads to a change method.
	super.setExternalizable(anExternalizable);
	this.getListDataElementName().select(((com.ibm.dse.base.DateFormat) anExternalizable).getDataElementName());
	// Only orderings 0, 1 and 2 select a box; any other value leaves the group's selection
	// unchanged.
	if (((com.ibm.dse.base.DateFormat) anExternalizable).getOrdering() == 0)
	{
		this.getCheckbox1().setState(true);
	}
	if (((com.ibm.dse.base.DateFormat) anExternalizable).getOrdering() == 1)
	{
		this.getCheckbox2().setState(true);
	}
	if (((com.ibm.dse.base.DateFormat) anExternalizable).getOrdering() == 2)
	{
		this.getCheckbox3().setState(true);
	}
	this.getCheckbox4().setState(((com.ibm.dse.base.DateFormat) anExternalizable).getUseSeparator());
	// The separator field is editable only while the model uses a separator, matching what
	// useSeparatorChanged does when the box is toggled.
	this.getTextSeparator().setEnabled(((com.ibm.dse.base.DateFormat) anExternalizable).getUseSeparator());
	this.getCheckbox5().setState(((com.ibm.dse.base.DateFormat) anExternalizable).getFourDigitYear());
	this.getTextSeparator().setText(((com.ibm.dse.base.DateFormat) anExternalizable).getSeparator());
}
public void textValueChanged(java.awt.event.TextEvent e) {
	if (e.getSource() == getTextSeparator()) 
		conn10(e);
}
public void useSeparatorChanged() 
{
	// The checkbox state drives both the model flag and whether the separator field can be edited.
	boolean b = this.getCheckbox4().getState();
	((com.ibm.dse.base.DateFormat) this.getExternalizable()).setUseSeparator(b);
	this.getTextSeparator().setEnabled(b);
	if (!b)
	{
		// Turning the separator off also blanks the field, so no stale separator text stays on
		// screen.
		this.getTextSeparator().setText("");
	}
	this.writeExternalizable();
}
public void writeExternalizable() {
	// Each change method in this class ends here, passing the SGML text area to the overload that
	// takes it.
	this.writeExternalizable(this.getTextSGML());
}
/**
 * Filled lazily by main.
 */
static Class classJavaAwtWindow;
}
