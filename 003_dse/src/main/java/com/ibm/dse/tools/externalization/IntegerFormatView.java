/*
 * Builds an AWT editor window for one IntegerFormat: a list of data element names, eight mutually
 * exclusive size boxes, a sign box, a byte-order box, an SGML text area and an OK button.
 * setExternalizable loads the edited object into the controls. Each user change goes from
 * itemStateChanged or actionPerformed through a connN wrapper into a changedX method. That method
 * updates the IntegerFormat returned by getExternalizable and then rewrites the SGML text through
 * writeExternalizable. Handler failures are caught in the connN wrappers and printed by
 * handleException, so the window stays open.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.IntegerFormat;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;

/**
 * The edited object, the SGML writer and clickedOK all come from ExternalizationFrame; this class
 * only maps controls to IntegerFormat properties.
 */
public final class IntegerFormatView extends ExternalizationFrame implements ActionListener, ItemListener {
	private Button ivjButton1 = null;
	private Checkbox ivjCheckbox1 = null;
	private Checkbox ivjCheckbox10 = null;
	private Checkbox ivjCheckbox2 = null;
	private Checkbox ivjCheckbox3 = null;
	private Checkbox ivjCheckbox4 = null;
	private Checkbox ivjCheckbox5 = null;
	private Checkbox ivjCheckbox6 = null;
	private Checkbox ivjCheckbox7 = null;
	private Checkbox ivjCheckbox8 = null;
	private Checkbox ivjCheckbox9 = null;
	/**
	 * Shared by the eight size boxes only, which makes them act as radio buttons; Sign and Host
	 * stay outside it and toggle independently.
	 */
	private CheckboxGroup ivjCheckboxGroup = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel4 = null;
	/**
	 * This is the package's own List type, not java.awt.List, because initParts calls
	 * fillWithExternalizedInstances on it.
	 */
	private List ivjListDataElementName = null;
	/**
	 * Receives the SGML text of the IntegerFormat on every change, through writeExternalizable.
	 */
	private TextSGML ivjTextSGML1 = null;
	
	/**
	 * Builds and wires all controls and fills the name list; the object to edit must be supplied
	 * later through setExternalizable.
	 */
	public IntegerFormatView() {
		super();
		initialize();
	}
	/**
	 * @param title java.lang.String
	 */
	public IntegerFormatView(String title) {
		super(title);
		initialize();
		// Called after initialize because initialize sets the fixed title "Integer Format", which
		// would otherwise replace the caller's title.
		setTitle(title);
	}
	/**
	 * The OK button and an action on the name list are the only action sources; both dispatch
	 * checks run, but a given event matches at most one source.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		if (e.getSource() == getButton1()) 
			conn7(e);
		if (e.getSource() == getListDataElementName()) 
			conn0(e);
	}
	/**
	 * Stores the selected name without its first four characters, but only after the stored name
	 * has been shown to read back as a DataElement. A name shorter than four characters, a null
	 * selection, a failed read or a failed cast all throw inside the try. In those cases the
	 * format and the SGML text stay unchanged and a modal message is shown instead.
	 */
	public void changedDataElementName(String aDataElementName) {
		try {
			// Reading the element fails if the reference is not valid
			DataElement dataElement = (DataElement)DataElement.readObject(aDataElementName.substring(4));
      ((IntegerFormat)getExternalizable()).setDataElementName(aDataElementName.substring(4));
			// Runs only when the name has been accepted, so the text area always matches the last
			// valid name.
			writeExternalizable();
		}
		catch (Exception e) {
			DlgBox x = new DlgBox(this);
      x.showModalDlgBox("IntegerFormat","The selected reference is not valid.\nPlease, retry.");
    }
	}
	/**
	 * Reads the Host box rather than the event, so the stored value always follows the box's
	 * current state: checked stores 1, unchecked stores 0.
	 */
	public void changedOrdering() {
		// 1: host byte order, 0: PC byte order
		if (this.getCheckbox5().getState() == true) ((IntegerFormat)getExternalizable()).setByteOrdering(1);
		else ((IntegerFormat)getExternalizable()).setByteOrdering(0);
		writeExternalizable();
	}
	/**
	 * The sign flag is copied directly from the Sign box's current state.
	 */
	public void changedSign() {
		((IntegerFormat)getExternalizable()).setSign(getCheckbox4().getState());
		writeExternalizable();
	}
	/**
	 * Reads all eight size boxes instead of the event source, so the result is the same whichever
	 * box fired. Because of the group, at most one box is checked and at most one setSize runs.
	 * For example, checking "int" (Checkbox3) stores 4, and checking "Long" (Checkbox10) stores 8.
	 * If no box is checked, the stored size is left as it was.
	 */
	public void changedSize() {
		// Size in bytes
		if (getCheckbox1().getState() == true) ((IntegerFormat)getExternalizable()).setSize(1);
		if (getCheckbox2().getState() == true) ((IntegerFormat)getExternalizable()).setSize(2);
		if (getCheckbox6().getState() == true) ((IntegerFormat)getExternalizable()).setSize(3);
		if (getCheckbox3().getState() == true) ((IntegerFormat)getExternalizable()).setSize(4);
		if (getCheckbox7().getState() == true) ((IntegerFormat)getExternalizable()).setSize(5);
		if (getCheckbox8().getState() == true) ((IntegerFormat)getExternalizable()).setSize(6);
		if (getCheckbox9().getState() == true) ((IntegerFormat)getExternalizable()).setSize(7);
		if (getCheckbox10().getState() == true) ((IntegerFormat)getExternalizable()).setSize(8);
		// Rewrites the text even when no size box was checked and the size did not change.
		writeExternalizable();
	}
	/**
	 * The selected item is passed on with its prefix; changedDataElementName strips the first four
	 * characters itself.
	 */
	private void conn0(ActionEvent event) {
		try { this.changedDataElementName(this.getListDataElementName().getSelectedItem()); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	/**
	 * Joining the group is what makes a size box exclusive; these connNSetTarget calls run once,
	 * from initConnections.
	 */
	private void conn10SetTarget() {
		try { this.getCheckbox3().setCheckboxGroup(this.getCheckboxGroup()); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn11SetTarget() {
		try { this.getCheckbox6().setCheckboxGroup(this.getCheckboxGroup()); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn12SetTarget() {
		try { this.getCheckbox7().setCheckboxGroup(this.getCheckboxGroup()); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn13SetTarget() {
		try { this.getCheckbox8().setCheckboxGroup(this.getCheckboxGroup()); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn14SetTarget() {
		try { this.getCheckbox9().setCheckboxGroup(this.getCheckboxGroup()); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn15SetTarget() {
		try { this.getCheckbox10().setCheckboxGroup(this.getCheckboxGroup()); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	/**
	 * Every size box routes to the same changedSize, so the eight size wrappers behave the same
	 * apart from their event source.
	 */
	private void conn16(ItemEvent event) {
		try { this.changedSize(); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn17(ItemEvent event) {
		try { this.changedSize(); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn18(ItemEvent event) {
		try { this.changedSize(); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn19(ItemEvent event) {
		try { this.changedSize(); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn2(ItemEvent event) {
		try { this.changedSize(); }
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn20(ItemEvent event) {
		try { this.changedSize(); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn3(ItemEvent event) {
		try { this.changedSize(); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn4(ItemEvent event) {
		try { this.changedSize(); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	/**
	 * Catches anything thrown while updating the sign, so one failing change does not stop later
	 * events from being handled.
	 */
	private void conn5(ItemEvent event) {
		try { this.changedSign(); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn6(ItemEvent event) {
		try { this.changedOrdering(); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	/**
	 * What happens on OK is decided by the inherited clickedOK.
	 */
	private void conn7(ActionEvent event) {
		try { this.clickedOK(); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn8SetTarget() {
		try { this.getCheckbox1().setCheckboxGroup(this.getCheckboxGroup()); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	private void conn9SetTarget() {
		try { this.getCheckbox2().setCheckboxGroup(this.getCheckboxGroup()); } 
		catch (Throwable ivjExc) { handleException(ivjExc); }
	}
	/**
	 * Each getX creates its control on first call and caches it in the field. If construction
	 * throws, the error is printed and the method returns null, which makes the add call in
	 * initialize fail.
	 */
	private Button getButton1() {
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new Button();
				ivjButton1.setName("Button1");
				// These are absolute pixel positions; they take effect only because initialize
				// switches the window to a null layout.
				ivjButton1.setBounds(15, 348, 445, 24);
				ivjButton1.setLabel("OK");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton1;
	}
	/**
	 * The size boxes map to bytes as follows: Char 1, Short 2, "3" 3, int 4, "5" 5, "6" 6, "7" 7,
	 * Long 8. changedSize and setExternalizable depend on this mapping.
	 */
	private Checkbox getCheckbox1() {
		if (ivjCheckbox1 == null) {
			try {
				ivjCheckbox1 = new Checkbox();
				ivjCheckbox1.setName("Checkbox1");
				ivjCheckbox1.setFont(new Font("dialog", 0, 14));
				ivjCheckbox1.setBounds(212, 49, 59, 31);
				ivjCheckbox1.setLabel("Char");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox1;
	}
	private Checkbox getCheckbox10() {
		if (ivjCheckbox10 == null) {
			try {
				ivjCheckbox10 = new Checkbox();
				ivjCheckbox10.setName("Checkbox10");
				ivjCheckbox10.setBounds(308, 127, 58, 30);
				ivjCheckbox10.setLabel("Long");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox10;
	}
	private Checkbox getCheckbox2() {
		if (ivjCheckbox2 == null) {
			try {
				ivjCheckbox2 = new Checkbox();
				ivjCheckbox2.setName("Checkbox2");
				ivjCheckbox2.setFont(new Font("dialog", 0, 14));
				ivjCheckbox2.setBounds(309, 50, 57, 29);
				ivjCheckbox2.setLabel("Short");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox2;
	}
	private Checkbox getCheckbox3() {
		if (ivjCheckbox3 == null) {
			try {
				ivjCheckbox3 = new Checkbox();
				ivjCheckbox3.setName("Checkbox3");
				ivjCheckbox3.setFont(new Font("dialog", 0, 14));
				ivjCheckbox3.setBounds(212, 90, 54, 26);
				ivjCheckbox3.setLabel("int");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox3;
	}
	private Checkbox getCheckbox4() {
		if (ivjCheckbox4 == null) {
			try {
				ivjCheckbox4 = new Checkbox();
				ivjCheckbox4.setName("Checkbox4");
				ivjCheckbox4.setFont(new Font("dialog", 0, 14));
				ivjCheckbox4.setBounds(213, 205, 50, 32);
				ivjCheckbox4.setLabel("Sign");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox4;
	}
	private Checkbox getCheckbox5() {
		if (ivjCheckbox5 == null) {
			try {
				ivjCheckbox5 = new Checkbox();
				ivjCheckbox5.setName("Checkbox5");
				ivjCheckbox5.setFont(new Font("dialog", 0, 14));
				ivjCheckbox5.setBounds(386, 209, 58, 26);
				ivjCheckbox5.setLabel("Host");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox5;
	}
	private Checkbox getCheckbox6() {
		if (ivjCheckbox6 == null) {
			try {
				ivjCheckbox6 = new Checkbox();
				ivjCheckbox6.setName("Checkbox6");
				ivjCheckbox6.setBounds(411, 49, 54, 31);
				ivjCheckbox6.setLabel("3");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox6;
	}
	private Checkbox getCheckbox7() {
		if (ivjCheckbox7 == null) {
			try {
				ivjCheckbox7 = new Checkbox();
				ivjCheckbox7.setName("Checkbox7");
				ivjCheckbox7.setBounds(309, 88, 57, 31);
				ivjCheckbox7.setLabel("5");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox7;
	}
	private Checkbox getCheckbox8() {
		if (ivjCheckbox8 == null) {
			try {
				ivjCheckbox8 = new Checkbox();
				ivjCheckbox8.setName("Checkbox8");
				ivjCheckbox8.setBounds(411, 90, 46, 26);
				ivjCheckbox8.setLabel("6");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox8;
	}
	private Checkbox getCheckbox9() {
		if (ivjCheckbox9 == null) {
			try {
				ivjCheckbox9 = new Checkbox();
				ivjCheckbox9.setName("Checkbox9");
				ivjCheckbox9.setBounds(212, 128, 55, 28);
				ivjCheckbox9.setLabel("7");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox9;
	}
	/**
	 * The group is created lazily like the controls, so the first connNSetTarget call creates it
	 * and the later ones reuse it.
	 */
	private CheckboxGroup getCheckboxGroup() {
		if (ivjCheckboxGroup == null) {
			try {
				ivjCheckboxGroup = new CheckboxGroup();
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxGroup;
	}
	private Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setFont(new Font("dialog", 0, 14));
				ivjLabel1.setText("Select Data Element Name");
				ivjLabel1.setBounds(18, 22, 179, 28);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}
	private Label getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new Label();
				ivjLabel2.setName("Label2");
				ivjLabel2.setFont(new Font("dialog", 0, 14));
				ivjLabel2.setText("Size");
				ivjLabel2.setBounds(301, 24, 31, 25);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}
	private Label getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = new Label();
				ivjLabel3.setName("Label3");
				ivjLabel3.setFont(new Font("dialog", 0, 14));
				ivjLabel3.setText("Byte Ordering (Host/PC)");
				ivjLabel3.setBounds(306, 175, 164, 30);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}
	private Label getLabel4() {
		if (ivjLabel4 == null) {
			try {
				ivjLabel4 = new Label();
				ivjLabel4.setName("Label4");
				ivjLabel4.setFont(new Font("dialog", 0, 14));
				ivjLabel4.setText("SGML Equivalence");
				ivjLabel4.setBounds(182, 248, 125, 30);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel4;
	}
	private List getListDataElementName() {
		if (ivjListDataElementName == null) {
			try {
				ivjListDataElementName = new List();
				ivjListDataElementName.setName("ListDataElementName");
				ivjListDataElementName.setBackground(java.awt.Color.white);
				ivjListDataElementName.setBounds(17, 50, 174, 185);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjListDataElementName;
	}
	/**
	 * @return TextSGML
	 */
	public TextSGML getTextSGML() {
		// Public access to the SGML area, used by writeExternalizable() as the output target.
		return getTextSGML1();
	}
	private TextSGML getTextSGML1() {
		if (ivjTextSGML1 == null) {
			try {
				ivjTextSGML1 = new TextSGML();
				ivjTextSGML1.setName("TextSGML1");
				ivjTextSGML1.setBounds(14, 284, 445, 57);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextSGML1;
	}
	/**
	 * All failures from the connN handlers and the getters end here and are printed.
	 */
	private void handleException(Throwable exception) {
		exception.printStackTrace(System.err);
	}
	/**
	 * Adds this window as the listener for every control before joining the size boxes to the
	 * group.
	 */
	private void initConnections() {
		getCheckbox1().addItemListener(this);
		getCheckbox2().addItemListener(this);
		getCheckbox3().addItemListener(this);
		getCheckbox4().addItemListener(this);
		getCheckbox5().addItemListener(this);
		getButton1().addActionListener(this);
		getCheckbox6().addItemListener(this);
		getCheckbox7().addItemListener(this);
		getCheckbox8().addItemListener(this);
		getCheckbox9().addItemListener(this);
		getCheckbox10().addItemListener(this);
		getListDataElementName().addActionListener(this);
		// Without these eight calls the size boxes would act as independent checkboxes and more
		// than one could be checked at once.
		conn8SetTarget();
		conn9SetTarget();
		conn10SetTarget();
		conn11SetTarget();
		conn12SetTarget();
		conn13SetTarget();
		conn14SetTarget();
		conn15SetTarget();
	}
	/**
	 * Lays out the fixed-size window, adds every control, wires listeners and then fills the name
	 * list. Controls must exist before initConnections registers listeners on them.
	 */
	private void initialize() {
		setName("IntegerFormatView");
		setTitle("Integer Format");
		// A null layout makes the setBounds values in the getters the only positioning, which is
		// why the window is made non-resizable.
		setLayout(null);
		setBackground(java.awt.Color.gray);
		setFont(new Font("Dialog", 0, 12));
		setSize(479, 384);
		setResizable(false);
		add(getListDataElementName(), getListDataElementName().getName());
		add(getCheckbox1(), getCheckbox1().getName());
		add(getCheckbox2(), getCheckbox2().getName());
		add(getCheckbox3(), getCheckbox3().getName());
		add(getCheckbox4(), getCheckbox4().getName());
		add(getCheckbox5(), getCheckbox5().getName());
		add(getTextSGML1(), getTextSGML1().getName());
		add(getButton1(), getButton1().getName());
		add(getLabel1(), getLabel1().getName());
		add(getLabel2(), getLabel2().getName());
		add(getLabel3(), getLabel3().getName());
		add(getLabel4(), getLabel4().getName());
		add(getCheckbox6(), getCheckbox6().getName());
		add(getCheckbox7(), getCheckbox7().getName());
		add(getCheckbox8(), getCheckbox8().getName());
		add(getCheckbox9(), getCheckbox9().getName());
		add(getCheckbox10(), getCheckbox10().getName());
		initConnections();
		try {
			// If filling the list fails, the error is printed and the window still opens with an
			// empty name list.
			initParts();
		} catch (Exception e) {
			System.err.println(e);
		}
	}
	/**
	 * @throws java.io.IOException
	 */
	public void initParts() throws IOException {
		(this.getListDataElementName()).fillWithExternalizedInstances(DataElement.getExternalizer());
	}
	/**
	 * Each checkbox has its own wrapper: boxes 1, 2, 3 and 6 to 10 lead to changedSize, box 4 to
	 * changedSign and box 5 to changedOrdering.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() == getCheckbox1()) 
			conn2(e);
		if (e.getSource() == getCheckbox2()) 
			conn3(e);
		if (e.getSource() == getCheckbox3()) 
			conn4(e);
		if (e.getSource() == getCheckbox4()) 
			conn5(e);
		if (e.getSource() == getCheckbox5()) 
			conn6(e);
		if (e.getSource() == getCheckbox6()) 
			conn16(e);
		if (e.getSource() == getCheckbox7()) 
			conn17(e);
		if (e.getSource() == getCheckbox8()) 
			conn18(e);
		if (e.getSource() == getCheckbox9()) 
			conn19(e);
		if (e.getSource() == getCheckbox10()) 
			conn20(e);
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Opens an empty editor on its own; no IntegerFormat is set, so any handler that reads
		// getExternalizable depends on what the parent returns when nothing has been set.
		try {
			IntegerFormatView aIntegerFormatView;
			aIntegerFormatView = new IntegerFormatView();
			try {
				// The closer class is loaded by name and given the window. If it is absent or
				// fails, the error is swallowed and the window opens without it.
				Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
				Class[] parmTypes = { java.awt.Window.class };
				java.lang.Object[] parms = { aIntegerFormatView };
				java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
				aCtor.newInstance(parms);
			} catch (java.lang.Throwable ivjExc) {
			}
			aIntegerFormatView.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
		}
	}
	/**
	 * @param anExternalizable the IntegerFormat to show
	 */
	public void setExternalizable(Externalizable anExternalizable) {
		// Stores the object in the parent first, so the getExternalizable calls in later handlers
		// see this format.
		super.setExternalizable(anExternalizable);
		// Selects the name as stored; it is not prefixed, unlike the list items read back in
		// conn0.
		getListDataElementName().select(((IntegerFormat)anExternalizable).getDataElementName());
		// Programmatic setState does not fire ItemEvents, so loading does not call changedSize or
		// rewrite the text. A size outside 1 to 8 leaves every size box unchecked; a size of 4,
		// for example, checks only "int".
		getCheckbox1().setState(((IntegerFormat)anExternalizable).getSize() == 1? true: false);
		getCheckbox2().setState(((IntegerFormat)anExternalizable).getSize() == 2? true: false);
		getCheckbox6().setState(((IntegerFormat)anExternalizable).getSize() == 3? true: false);
		getCheckbox3().setState(((IntegerFormat)anExternalizable).getSize() == 4? true: false);
		getCheckbox7().setState(((IntegerFormat)anExternalizable).getSize() == 5? true: false);
		getCheckbox8().setState(((IntegerFormat)anExternalizable).getSize() == 6? true: false);
		getCheckbox9().setState(((IntegerFormat)anExternalizable).getSize() == 7? true: false);
		getCheckbox10().setState(((IntegerFormat)anExternalizable).getSize() == 8? true: false);
		getCheckbox4().setState(((IntegerFormat)anExternalizable).getSign());
		// A stored ordering of 1 checks Host; any other value, such as 0, leaves it unchecked.
		getCheckbox5().setState(((IntegerFormat)anExternalizable).getByteOrdering() == 1? true: false);
	}
	/**
	 * All changedX methods call this overload, so the SGML area is the single target for the
	 * rewritten text.
	 */
	public void writeExternalizable() {
		writeExternalizable(getTextSGML());
	}
}
