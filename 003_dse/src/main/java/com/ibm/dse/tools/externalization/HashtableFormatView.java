package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.HashtableFormat;

import java.io.IOException;

/**
 * Editor view for a HashtableFormat. It shows the available formats, the data element names, the formats contained
 * in the hashtable and the SGML equivalence of the edited format.
 */
public final class HashtableFormatView extends ExternalizationFrame implements
		java.awt.event.ActionListener,
		java.beans.PropertyChangeListener {
	/**
	 * This is where sonClosed reinserts the format returned by a child view. addFormat and
	 * modifyFormat set it before that view closes.
	 */
	private int indexOfOpenedFormat = 1;
	private java.awt.Button ivjButton1 = null;
	private java.awt.Button ivjButton2 = null;
	private java.awt.Button ivjButtonAdd = null;
	private java.awt.Button ivjButtonModify = null;
	private java.awt.Button ivjButtonOK = null;
	private java.awt.Button ivjButtonRemove = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel11 = null;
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
	private TextSGML ivjTextSGML1 = null;

	/**
	* Creates the view and builds its components.
	*/
	public HashtableFormatView() {
		super();
		initialize();
	}

	/**
	* Creates the view with the given title.
	* @param title java.lang.String
	*/
	public HashtableFormatView(String title) {
		super(title);
		initialize();
		setTitle(title);
	}

	/**
	* Process events occurring on this object.
	* @param e java.awt.ActionEvent
	*/
	public void actionPerformed(java.awt.event.ActionEvent e) {
		// Each button and its popup menu item share one handler, so both paths make the same edit.
		// Action events from the two lists also arrive here: the formats list adds a reference and
		// the data element list sets the name.
		if (e.getSource() == getButtonOK())
			conn0(e);
		if (e.getSource() == getButton1())
			conn3(e);
		if (e.getSource() == getMenuItem1())
			conn5(e);
		if (e.getSource() == getButtonAdd())
			conn8(e);
		if (e.getSource() == getMenuItem2())
			conn9(e);
		if (e.getSource() == getButtonRemove())
			conn10(e);
		if (e.getSource() == getMenuItem3())
			conn12(e);
		if (e.getSource() == getButtonModify())
			conn14(e);
		if (e.getSource() == getMenuItem4())
			conn16(e);
		if (e.getSource() == getButton2())
			conn27(e);
		if (e.getSource() == getListFormats())
			conn1(e);
		if (e.getSource() == getListDataElementName())
			conn19(e);
	}

	/**
	 * Opens a new format definition to be added at the end of the hashtable; collection formats are not offered.
	 */
	public void addFormat() {
		ExternalizableView ev =
				openViewFor(new FormatDefinition(false), this);
		// New formats go at the end. On close, sonClosed inserts at this index, and size() is one
		// past the last element, so with three elements the new format lands at position 3.
		indexOfOpenedFormat =
			((HashtableFormat) getExternalizable()).getElements().size();
		List l = ((FormatDefinitionView) ev).getFormatsList();
		// Collection formats are removed from the child view's choices, so this path only adds
		// non-collection formats to the hashtable.
		l.remove("com.ibm.dse.base.HashtableFormat");
		l.remove("com.ibm.dse.base.IndexedCollectionFormat");
		l.remove("com.ibm.dse.base.RecordFormat");
	}

	/**
	 * @param aFormatElement java.lang.String
	 */
	public void addReference(String aFormatElement) {
		// Validate that the element is readable
		try {
			// The first four characters of the list item are skipped before the name is used.
			// readObject serves only as a check here and its result is not kept. Any failure shows
			// the dialog and leaves the hashtable unchanged.
			FormatElement element = (FormatElement)
					FormatElement.readObject(aFormatElement.substring(4));
			// This is reached only when the read succeeded. The hashtable then stores a reference
			// by name, not the element that was read.
			FormatReference fr = new FormatReference(aFormatElement.substring(4));
			((HashtableFormat) getExternalizable()).add(fr);
			// Setting the same object again refreshes the selected data element and the list of
			// contained formats.
			setExternalizable(getExternalizable());
		} catch (Exception e) {
			DlgBox x = new DlgBox(this);
			x.showModalDlgBox("HashtableFormat",
					"The selected reference is not valid.\nPlease, retry.");
		}

	}

	/**
	* @param arg1 java.awt.event.ActionEvent
	*/
	private void conn0(java.awt.event.ActionEvent arg1) {
		try {
			this.clickedOK();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* @param arg1 java.awt.event.ActionEvent
	*/
	private void conn1(java.awt.event.ActionEvent arg1) {
		try {
			this.addReference(getListFormats().getSelectedItem());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* @param arg1 java.awt.event.ActionEvent
	*/
	private void conn10(java.awt.event.ActionEvent arg1) {
		try {
			this.removeFormat(getListSelectedFormats().getSelectedIndex());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* @param arg1 java.awt.event.ActionEvent
	*/
	private void conn12(java.awt.event.ActionEvent arg1) {
		try {
			this.removeFormat(getListSelectedFormats().getSelectedIndex());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* @param arg1 java.awt.event.ActionEvent
	*/
	private void conn14(java.awt.event.ActionEvent arg1) {
		try {
			this.modifyFormat(getListSelectedFormats().getSelectedIndex());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* @param arg1 java.awt.event.ActionEvent
	*/
	private void conn16(java.awt.event.ActionEvent arg1) {
		try {
			this.modifyFormat(getListSelectedFormats().getSelectedIndex());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* Set the target of a connection.
	*/
	private void conn18SetTarget() {
		try {
			getListSelectedFormats().setPopupMenu(getPopupMenu2());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* @param arg1 java.awt.event.ActionEvent
	*/
	private void conn19(java.awt.event.ActionEvent arg1) {
		try {
			this.dataElementNameChanged(getListDataElementName()
					.getSelectedItem());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* Set the target of a connection.
	*/
	private void conn21SetTarget() {
		try {
			getMenuItem1().setEnabled(getListFormats().getSelectionIsValid());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* Set the target of a connection.
	*/
	private void conn22SetTarget() {
		try {
			getButton1().setEnabled(getListFormats().getSelectionIsValid());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* Set the target of a connection.
	*/
	private void conn23SetTarget() {
		try {
			getButtonRemove().setEnabled(
					getListSelectedFormats().getSelectionIsValid());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* Set the target of a connection.
	*/
	private void conn24SetTarget() {
		try {
			getButtonModify().setEnabled(
					getListSelectedFormats().getSelectionIsValid());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* Set the target of a connection.
	*/
	private void conn25SetTarget() {
		try {
			getMenuItem3().setEnabled(getListSelectedFormats().getSelectionIsValid());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* Set the target of a connection.
	*/
	private void conn26SetTarget() {
		try {
			getMenuItem4().setEnabled(getListSelectedFormats().getSelectionIsValid());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* @param arg1 java.awt.event.ActionEvent
	*/
	private void conn27(java.awt.event.ActionEvent arg1) {
		try {
			this.generateSGMLFromDataBase();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* @param arg1 java.awt.event.ActionEvent
	*/
	private void conn3(java.awt.event.ActionEvent arg1) {
		try {
			this.addReference(getListFormats().getSelectedItem());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* @param arg1 java.awt.event.ActionEvent
	*/
	private void conn5(java.awt.event.ActionEvent arg1) {
		try {
			this.addReference(getListFormats().getSelectedItem());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* Set the target of a connection.
	*/
	private void conn7SetTarget() {
		try {
			getListFormats().setPopupMenu(getPopupMenu1());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* @param arg1 java.awt.event.ActionEvent
	*/
	private void conn8(java.awt.event.ActionEvent arg1) {
		try {
			this.addFormat();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* @param arg1 java.awt.event.ActionEvent
	*/
	private void conn9(java.awt.event.ActionEvent arg1) {
		try {
			this.addFormat();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * @param dataElementName java.lang.String
	 */
	public void dataElementNameChanged(String dataElementName) {
		// Validate that the element is readable
		try {
			// The same four-character skip applies as in addReference. The name is stored only if
			// the data element can be read.
			DataElement element = (DataElement)
					com.ibm.dse.base.DataElement.readObject(dataElementName.substring(4));
			((HashtableFormat) getExternalizable()).setDataElementName(dataElementName.substring(4));
			// Unlike addReference, the change is written out at once through the SGML text area.
			writeExternalizable();
		} catch (Exception e) {
			DlgBox x = new DlgBox(this);
			x.showModalDlgBox("HashtableFormat",
					"The selected reference is not valid.\nPlease, retry.");
		}

	}

	/**
	 * Opens the SGML generator with this view as its origin.
	 */
	public void generateSGMLFromDataBase() {
		SGMLGeneratorFromDB s = new SGMLGeneratorFromDB();
		// The generator is given this view as its origin before it is shown.
		s.setOrigin(this);
		s.show();
	}

	/**
	 * Return the Button1 property value.
	 * @return java.awt.Button
	 */
	private java.awt.Button getButton1() {
		// The component is built on first call and reused afterwards, and every component getter
		// follows this pattern. Exceptions during construction are printed by handleException, so
		// the field can stay null or be returned partly configured.
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new java.awt.Button();
				ivjButton1.setName("Button1");
				ivjButton1.setBounds(5, 370, 165, 31);
				ivjButton1.setLabel("Add Ref. to Selected Format");
			} catch (Throwable ivjExc) {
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
				ivjButton2.setBounds(378, 417, 354, 29);
				ivjButton2.setLabel("Generate SGML From Database...");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton2;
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
				ivjButtonAdd.setBounds(347, 316, 164, 26);
				ivjButtonAdd.setLabel("Add Another Format...");
			} catch (Throwable ivjExc) {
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
				ivjButtonModify.setBounds(347, 375, 164, 26);
				ivjButtonModify.setLabel("Modify Selected Format...");
			} catch (Throwable ivjExc) {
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
				ivjButtonOK.setBounds(12, 417, 354, 29);
				ivjButtonOK.setLabel("OK");
			} catch (Throwable ivjExc) {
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
				ivjButtonRemove.setBounds(347, 346, 164, 26);
				ivjButtonRemove.setLabel("Remove Selected Format");
			} catch (Throwable ivjExc) {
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
				ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel1.setText("SGML Equivalence");
				ivjLabel1.setBounds(567, 33, 125, 30);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	/**
	 * Return the Label11 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel11() {
		if (ivjLabel11 == null) {
			try {
				ivjLabel11 = new java.awt.Label();
				ivjLabel11.setName("Label11");
				ivjLabel11.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel11.setText("Select Data Element Name");
				ivjLabel11.setBounds(164, 36, 178, 25);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel11;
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
				ivjLabel3.setBounds(57, 36, 60, 25);
			} catch (Throwable ivjExc) {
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
				ivjLabel4.setText("Formats in the Hashtable");
				ivjLabel4.setBounds(357, 36, 165, 25);
			} catch (Throwable ivjExc) {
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
				ivjListDataElementName.setBounds(176, 65, 164, 336);
			} catch (Throwable ivjExc) {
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
				ivjListFormats.setBounds(5, 65, 165, 294);
			} catch (Throwable ivjExc) {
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
				ivjListSelectedFormats.setBounds(347, 65, 164, 242);
			} catch (Throwable ivjExc) {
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
				ivjMenuItem1.setLabel("Add. Ref. to Selected Format");
			} catch (Throwable ivjExc) {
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
			} catch (Throwable ivjExc) {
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
				ivjMenuItem3.setLabel("RemoveSelected Format");
			} catch (Throwable ivjExc) {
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
				ivjMenuItem4.setLabel("Modify Selected Format...");
			} catch (Throwable ivjExc) {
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
				ivjPopupMenu1.add(getMenuItem1());
			} catch (Throwable ivjExc) {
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
				ivjPopupMenu2.add(getMenuItem2());
				ivjPopupMenu2.add(getMenuItem3());
				ivjPopupMenu2.add(getMenuItem4());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPopupMenu2;
	}

	/**
	 * @return TextSGML
	 */
	public TextSGML getTextSGML() {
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
				ivjTextSGML1.setBounds(521, 65, 216, 337);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextSGML1;
	}

	/**
	 * Prints the exceptions caught in this object.
	 * 
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
		exception.printStackTrace(System.err);
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() {
		getButtonOK().addActionListener(this);
		getButton1().addActionListener(this);
		getMenuItem1().addActionListener(this);
		getButtonAdd().addActionListener(this);
		getMenuItem2().addActionListener(this);
		getButtonRemove().addActionListener(this);
		getMenuItem3().addActionListener(this);
		getButtonModify().addActionListener(this);
		getMenuItem4().addActionListener(this);
		getButton2().addActionListener(this);
		getListFormats().addPropertyChangeListener(this);
		getListFormats().addActionListener(this);
		getListDataElementName().addActionListener(this);
		getListSelectedFormats().addPropertyChangeListener(this);
		// These run once after the listeners are attached, so buttons and menu items start enabled
		// or disabled to match the current selections. Later changes arrive through
		// propertyChange.
		conn22SetTarget();
		conn7SetTarget();
		conn21SetTarget();
		conn23SetTarget();
		conn24SetTarget();
		conn25SetTarget();
		conn26SetTarget();
		conn18SetTarget();
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		setName("HashtableFormatView");
		// With no layout manager, every component keeps the fixed bounds set in its getter. The
		// 745 by 453 frame size holds all of them.
		setLayout(null);
		setBackground(java.awt.Color.gray);
		setSize(745, 453);
		setTitle("Hashtable Format");
		add(getListFormats(), getListFormats().getName());
		add(getButton1(), getButton1().getName());
		add(getListDataElementName(), getListDataElementName().getName());
		add(getListSelectedFormats(), getListSelectedFormats().getName());
		add(getButtonAdd(), getButtonAdd().getName());
		add(getButtonRemove(), getButtonRemove().getName());
		add(getButtonModify(), getButtonModify().getName());
		add(getTextSGML1(), getTextSGML1().getName());
		add(getLabel1(), getLabel1().getName());
		add(getLabel3(), getLabel3().getName());
		add(getLabel11(), getLabel11().getName());
		add(getLabel4(), getLabel4().getName());
		add(getButtonOK(), getButtonOK().getName());
		add(getButton2(), getButton2().getName());
		initConnections();
		try {
			// A failure while filling the lists is printed and does not stop the view from
			// opening.
			initParts();
		} catch (Exception e) {
			System.err.println(e.toString());
		}
	}

	/**
	 * @exception java.io.IOException
	 */
	public void initParts() throws IOException {
		// Data element names and format names come from their externalizers, and either call may
		// throw IOException.
		getListDataElementName().fillWithExternalizedInstances(
				com.ibm.dse.base.DataElement.getExternalizer());
		getListFormats().fillWithExternalizedInstances(
				com.ibm.dse.base.FormatElement.getExternalizer());
	}

	/**
	 * Starts the application.
	 * 
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			HashtableFormatView aHashtableFormatView =
					new HashtableFormatView();
			try {
				// The window closer is loaded by name. If it cannot be loaded or built, the error
				// is ignored and the window still opens.
				Class aCloserClass =
						Class.forName("uvm.abt.edit.WindowCloser");
				Class[] classArgs = { java.awt.Window.class };
				Object[] parms = { aHashtableFormatView };
				java.lang.reflect.Constructor aCtor =
						aCloserClass.getConstructor(classArgs);
				aCtor.newInstance(parms);
			} catch (java.lang.Throwable e) {
			}

			aHashtableFormatView.setVisible(true);
		} catch (Throwable e) {
			System.err
					.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
		}
	}

	/**
	 * @param index int
	 */
	public void modifyFormat(int index) {
		try {
			// The index comes from the selection in the contained formats list. An index the
			// hashtable rejects throws, and the error is only printed to the error stream.
			Externalizable anExternalizable =
					(Externalizable) ((HashtableFormat) getExternalizable()).at(index);
			// References stay in place and no editor is opened. Only inline formats can be edited
			// from here.
			if (anExternalizable instanceof FormatReference) {
				System.err
						.println("You can not modify a reference. Remove it, or modify the referenced format.");
				return;
			}
			((HashtableFormat) getExternalizable()).removeAt(index);
			openViewFor(anExternalizable, this);
			// Remembered for sonClosed. With index 2, the edited format is reinserted at position
			// 2 and the elements after it keep their order.
			indexOfOpenedFormat = index;
		} catch (Exception e) {
			System.err.println("HashtableFormatView.modifyFormat() -> " + e);
		}
	}

	/**
	 * @param evt java.beans.PropertyChangeEvent
	 */
	public void propertyChange(java.beans.PropertyChangeEvent evt) {
		// Only "selectionIsValid" is acted on. On the formats list it toggles the add-reference
		// button and menu item. On the contained formats list it toggles remove and modify.
		if (evt.getSource() == getListFormats()
				&& evt.getPropertyName().equals("selectionIsValid"))
			conn22SetTarget();
		if (evt.getSource() == getListFormats()
				&& evt.getPropertyName().equals("selectionIsValid"))
			conn21SetTarget();
		if (evt.getSource() == getListSelectedFormats()
				&& evt.getPropertyName().equals("selectionIsValid"))
			conn23SetTarget();
		if (evt.getSource() == getListSelectedFormats()
				&& evt.getPropertyName().equals("selectionIsValid"))
			conn24SetTarget();
		if (evt.getSource() == getListSelectedFormats()
				&& evt.getPropertyName().equals("selectionIsValid"))
			conn25SetTarget();
		if (evt.getSource() == getListSelectedFormats()
				&& evt.getPropertyName().equals("selectionIsValid"))
			conn26SetTarget();
	}

	/**
	 * @param index int
	 */
	public void removeFormat(int index) {
		((HashtableFormat) getExternalizable()).removeAt(index);
		// The list is rebuilt from getElements() in order, so list positions keep matching
		// hashtable indexes.
		setExternalizable(getExternalizable());
	}

	/**
	 * @param anExternalizable com.ibm.dse.base.Externalizable
	 */
	public void setExternalizable(
			Externalizable anExternalizable) {
		// After super stores the object, both lists are brought in line with it. Every edit in
		// this view ends by calling this method.
		super.setExternalizable(anExternalizable);
		getListDataElementName()
				.select(
						((HashtableFormat) getExternalizable())
								.getDataElementName());
		getListSelectedFormats().fillWithExternalizables(
				((HashtableFormat) getExternalizable()).getElements().elements());
	}

	/**
	 * @param aSon com.ibm.dse.tools.externalization.ExternalizableView
	 */
	public void sonClosed(ExternalizableView aSon) {
		// put the edited format back at its former position, or at the end of
		// the list for a new one
		((HashtableFormat) getExternalizable()).addElementAt(aSon.getExternalizable(), indexOfOpenedFormat);
		// The lists are refreshed with the reinserted format before the inherited close handling
		// runs.
		setExternalizable(getExternalizable());
		super.sonClosed(aSon);
	}

	/**
	 * Writes the externalizable using the SGML text area.
	 */
	public void writeExternalizable() {
		// This delegates to the inherited overload, passing this view's SGML text area.
		writeExternalizable(getTextSGML());
	}

	private static void placeholderOne() {
	}

	private static void placeholderTwo() {
	}
}
