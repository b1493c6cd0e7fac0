/*
 * Presents an AWT window that edits a NumericStringFormat model through text fields, checkboxes
 * and a data element list, covering decimal places, separators, sign rule, positive sign use and
 * data element name. Each component is built lazily by its getter, then initialize places the
 * components at fixed positions, registers this object as their listener and fills the list.
 * Listener methods dispatch by event source to connN wrappers, which call a changed method inside
 * a catch that prints errors. Most changed methods update the model held by the superclass and
 * then rewrite its SGML text into the TextSGML area. The changed methods cast getExternalizable()
 * to NumericStringFormat, so setExternalizable must first supply one.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.NumericStringFormat;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextListener;

/**
 *
 * This Class represents a view over the NumericStringFormat Externalizable
 *
 */
public final class NumericStringFormatView extends ExternalizationFrame implements ActionListener, java.awt.event.FocusListener, ItemListener, TextListener {
	/**
	 * The OK button; its action runs clickedOK through conn0.
	 */
	private java.awt.Button ivjButton1 = null;
	/**
	 * Checkbox1 is the Show Decimals box, which changedDecimalPlaces checks whenever the decimal
	 * places count is non-zero.
	 */
	private Checkbox ivjCheckbox1 = null;
	private Checkbox ivjCheckbox2 = null;
	/**
	 * Checkbox3 to Checkbox5 join CheckboxGroup1 in initConnections, so at most one sign rule
	 * choice is set; they map to sign rules 1, 2 and 3.
	 */
	private Checkbox ivjCheckbox3 = null;
	private Checkbox ivjCheckbox4 = null;
	private Checkbox ivjCheckbox5 = null;
	/**
	 * Checkbox6 to Checkbox8 join CheckboxGroup2 and map to positive sign values 1, 2 and 3.
	 */
	private Checkbox ivjCheckbox6 = null;
	private Checkbox ivjCheckbox7 = null;
	private Checkbox ivjCheckbox8 = null;
	private CheckboxGroup ivjCheckboxGroup1 = null;
	private CheckboxGroup ivjCheckboxGroup2 = null;
	private java.awt.Label ivjLabel11 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel4 = null;
	private java.awt.Label ivjLabel5 = null;
	private java.awt.Label ivjLabel6 = null;
	private java.awt.Label ivjLabel7 = null;
	/**
	 * Holds the externalized data elements; initParts fills it and setExternalizable selects the
	 * model's data element name in it.
	 */
	private List ivjListDataElements = null;
	private java.awt.TextField ivjTextDecimalPlaces = null;
	private java.awt.TextField ivjTextDecimalSeparator = null;
	/**
	 * Shows the SGML text of the edited model, which writeExternalizable rewrites after each
	 * change.
	 */
	private TextSGML ivjTextSGML1 = null;
	private java.awt.TextField ivjTextThousandsSeparator = null;

	/**
	 * Creates and initializes the view.
	 */
	public NumericStringFormatView()
	{
		// initialize builds, places and wires every component and fills the data element list.
		super();
		initialize();
	}
	/**
	 * Creates the view with the given title, without initializing it.
	 * 
	 * @param title
	 *                  java.lang.String
	 */
	public NumericStringFormatView(String title)
	{
		super(title);
		// initialize sets the default title, so the given title is applied after it in order to
		// take effect.
		initialize();
		setTitle(title);
	}
	/**
	 * actionPerformed method comment.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		// Both sources are checked independently, but an event comes from only one of them, so at
		// most one branch runs.
		if (e.getSource() == getButton1())
			conn0(e);
		if (e.getSource() == getListDataElements())
			conn25(e);
	}

	/**
	 * Changes the DataElement name attribute.
	 * 
	 * @param deName
	 *                  java.lang.String
	 */
	public void changedDataElementName(String deName)
	{
		// The list item text is passed in and its first four characters are dropped before use; a
		// null item or one shorter than four characters makes the call throw, which shows the
		// dialog below.
		try	{
			// reading the element validates the selected reference
			DataElement de = (DataElement) DataElement.readObject(deName.substring(4));
			((NumericStringFormat) getExternalizable()).setDataElementName(deName.substring(4));
			// Runs only after readObject and the setter succeed, so a rejected name leaves the
			// SGML text unchanged.
			writeExternalizable();
		}
		catch (Exception e)	{ /* missing element */
			// Any exception in the block ends here, including one from the write, in which case
			// the model's name has already been set before the same message is shown.
			DlgBox mess = new DlgBox(this);
			mess.showModalDlgBox("NumericStringFormat", "The selected reference is not valid.\nPlease, retry.");
		}
	}
	/**
	 * Changes the decimal places attribute.
	 * 
	 * @param places
	 *                  java.lang.String
	 */
	public void changedDecimalPlaces(String places)
	{
		// An empty field falls back to the decimal places of a newly constructed
		// NumericStringFormat, so clearing the field restores the default instead of failing in
		// parseInt.
		if (places.length() == 0)
			places = "" + new NumericStringFormat().getDecimalPlaces();

		// Non-numeric text such as "2a" throws NumberFormatException before any setter runs.
		// conn12 reports it, and the model keeps its previous decimal places.
		int nro = Integer.parseInt(places);

		((NumericStringFormat) getExternalizable()).setDecimalPlaces(nro);
		// Keeps the Show Decimals box in step with the count: text "0" clears it and "3" checks
		// it, and a negative count such as "-1" also checks it.
		getCheckbox1().setState(nro != 0);
		writeExternalizable();
	}
	/**
	 * Changes the decimal separator attribute.
	 * 
	 * @param point
	 *                  java.lang.String
	 */
	public void changedDecimalSeparator(String point)
	{
		// An empty field falls back to the default separator of a new NumericStringFormat;
		// otherwise only the first character is stored, so "ab" sets 'a'.
		if (point.length() == 0)
			point = "" + new NumericStringFormat().getDecimalSeparator();

		((NumericStringFormat) getExternalizable()).setDecimalSeparator(point.charAt(0));
		writeExternalizable();
	}
	/**
	 * Updates the decimal places text after the show decimals checkbox changed.
	 */
	public void changedShowDecimals()	{
		// Changes only the decimal places text, not the model: unchecking sets "0", and checking
		// with "0" sets "2", while checking with another count such as "3" keeps it. Within this
		// class only changedDecimalPlaces sets the model's decimal places, reading them from that
		// field.
		if (! getCheckbox1().getState())
			getTextDecimalPlaces().setText("0");
		else
			if (getTextDecimalPlaces().getText().equals("0"))
				getTextDecimalPlaces().setText("2");

		// Rewrites the SGML area from the model as it currently stands.
		writeExternalizable();
	}
	/**
	 * Changes the use thousands separator attribute.
	 */
	public void changedShowThousandsSeparator()
	{
		((NumericStringFormat) getExternalizable()).setUseThousandsSeparator(getCheckbox2().getState());
		writeExternalizable();
	}
	/**
	 * Changes the sign rule attribute.
	 */
	public void changedSignRule()
	{
		// The three boxes share CheckboxGroup1, so at most one branch fires: Prefix gives 1,
		// Suffix 2 and Parent 3. With none selected, the rule keeps its value and the SGML is
		// still rewritten.
		if (getCheckbox3().getState())
			((NumericStringFormat) getExternalizable()).setSignRule(1);
		if (getCheckbox4().getState())
			((NumericStringFormat) getExternalizable()).setSignRule(2);
		if (getCheckbox5().getState())
			((NumericStringFormat) getExternalizable()).setSignRule(3);

		writeExternalizable();
	}
	/**
	 * Changes the thousands separator attribute.
	 * 
	 * @param point
	 *                  java.lang.String
	 */
	public void changedThousandsSeparator(String point)
	{
		// Uses the same fallback as the decimal separator: empty text takes the default of a new
		// NumericStringFormat, else only the first character is kept, so " ." stores a space.
		if (point.length() == 0)
			point = "" + new NumericStringFormat().getThousandsSeparator();

		((NumericStringFormat) getExternalizable()).setThousandsSeparator(point.charAt(0));
		writeExternalizable();
	}
	/**
	 * Changes the use positive sign attribute.
	 */
	public void changedUsePositiveSign()	{
		// The boxes share CheckboxGroup2: No gives 1, Yes 2 and Blank 3, the same mapping that
		// setExternalizable reads back. With none selected, the value is kept.
		if (getCheckbox6().getState())
			((NumericStringFormat) getExternalizable()).setUsePositiveSign(1);
		if (getCheckbox7().getState())
			((NumericStringFormat) getExternalizable()).setUsePositiveSign(2);
		if (getCheckbox8().getState())
			((NumericStringFormat) getExternalizable()).setUsePositiveSign(3);

		writeExternalizable();
	}
	/**
	 * Connection
	 */
	private void conn0(java.awt.event.ActionEvent arg1)
	{
		// Every conn method catches Throwable and passes it to handleException, which prints it.
		// A failing handler leaves the view and the model as they were.
		try	{
			this.clickedOK();		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connSetTarget: (CheckboxGroup.structure -->
	 * Checkbox5.groupsetter)
	 */
	private void conn10SetTarget()	{
		try	{
			// Joining a CheckboxGroup makes these boxes exclusive choices, which changedSignRule
			// relies on to set a single rule.
			getCheckbox5().setCheckboxGroup(getCheckboxGroup1());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * connSetTarget: (CheckboxGroup.structure -->
	 * Checkbox6.groupsetter)
	 */
	private void conn11SetTarget()
	{
		try	{
			// Checkbox6 to Checkbox8 share CheckboxGroup2, a separate group, so the positive sign
			// choice is independent of the sign rule choice.
			getCheckbox6().setCheckboxGroup(getCheckboxGroup2());
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn12(java.awt.event.TextEvent arg1)
	{
		try
		{
			// Runs on every text change of the decimal places field, so the model follows the
			// field while the user types.
			changedDecimalPlaces(getTextDecimalPlaces().getText());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * connSetTarget: (CheckboxGroup.structure -->
	 * Checkbox8.groupsetter)
	 */
	private void conn13SetTarget()	{
		try	{
			getCheckbox8().setCheckboxGroup(getCheckboxGroup2());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn14(java.awt.event.ItemEvent arg1)
	{
		try
		{
			changedShowThousandsSeparator();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn15(java.awt.event.ItemEvent arg1)
	{
		try
		{
			// conn15, conn16 and conn17 all call changedSignRule, which reads every box rather
			// than the event, so the source box does not matter.
			changedSignRule();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn16(java.awt.event.ItemEvent arg1)
	{
		try
		{
			changedSignRule();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn17(java.awt.event.ItemEvent arg1)
	{
		try
		{
			changedSignRule();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn18(java.awt.event.ItemEvent arg1)
	{
		try
		{
			// conn18, conn19 and conn20 all call changedUsePositiveSign, which reads the three
			// boxes itself.
			changedUsePositiveSign();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn19(java.awt.event.ItemEvent arg1)
	{
		try
		{
			changedUsePositiveSign();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn2(java.awt.event.TextEvent arg1)
	{
		try
		{
			// Passes the whole field text, of which changedDecimalSeparator keeps only the first
			// character.
			changedDecimalSeparator(getTextDecimalSeparator().getText());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn20(java.awt.event.ItemEvent arg1)
	{
		try
		{
			changedUsePositiveSign();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn21(java.awt.event.FocusEvent arg1)
	{
		try
		{
			// When the window itself gains focus, focus moves on to the decimal places field.
			getTextDecimalPlaces().requestFocus();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * connSetTarget: (CheckboxGroup.structure -->
	 * Checkbox7.groupsetter)
	 */
	private void conn22SetTarget()	{
		try	{
			getCheckbox7().setCheckboxGroup(getCheckboxGroup2());
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn23(java.awt.event.FocusEvent arg1)
	{
		try
		{
			// Selecting all text on focus makes typed input replace the whole current value.
			getTextDecimalSeparator().selectAll();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn24(java.awt.event.FocusEvent arg1)
	{
		try
		{
			getTextThousandsSeparator().selectAll();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn25(java.awt.event.ActionEvent arg1)
	{
		try
		{
			// Passes the selected item on as it is; changedDataElementName answers an absent or
			// invalid item with a dialog.
			changedDataElementName(getListDataElements().getSelectedItem());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn32(java.awt.event.FocusEvent arg1)
	{
		try
		{
			getTextDecimalPlaces().selectAll();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn5(java.awt.event.TextEvent arg1)
	{
		try
		{
			// Runs on every text change; an empty field is stored as the default separator.
			changedThousandsSeparator(getTextThousandsSeparator().getText());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Connection
	 */
	private void conn7(java.awt.event.ItemEvent arg1)
	{
		try
		{
			changedShowDecimals();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * connSetTarget: (CheckboxGroup.structure -->
	 * Checkbox3.groupsetter)
	 */
	private void conn8SetTarget()	{
		try	{
			getCheckbox3().setCheckboxGroup(getCheckboxGroup1());
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connSetTarget: (CheckboxGroup.structure -->
	 * Checkbox4.groupsetter)
	 */
	private void conn9SetTarget()	{
		try	{
			getCheckbox4().setCheckboxGroup(getCheckboxGroup1());
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * focusGained method comment.
	 */
	public void focusGained(FocusEvent e)
	{
		// The window and each field are separate sources, so only one branch runs per event.
		if (e.getSource() == this)
			conn21(e);
		if (e.getSource() == getTextDecimalPlaces())
			conn32(e);
		if (e.getSource() == getTextDecimalSeparator())
			conn23(e);
		if (e.getSource() == getTextThousandsSeparator())
			conn24(e);
	}

	/**
	 * Leaving a field triggers nothing, because values are already stored on each text change.
	 */
	public void focusLost(FocusEvent e)
	{
	}
	/**
	 * Return the Button1 property value.
	 * 
	 * @return java.awt.Button
	 */
	private java.awt.Button getButton1()
	{
		// Each getter builds its component once, on first call, and returns the same instance
		// afterwards. If construction throws, the error is printed and the field may stay null.
		if (ivjButton1 == null)	{
			try	{
				ivjButton1 = new java.awt.Button();
				ivjButton1.setName("Button1");
				// Positions are absolute because initialize sets a null layout; this button spans
				// the window width below the SGML area.
				ivjButton1.setBounds(8, 403, 654, 31);
				ivjButton1.setLabel("OK");
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton1;
	}
	/**
	 * Return the Checkbox1 property value.
	 * 
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox1()	{
		if (ivjCheckbox1 == null)	{
			try	{
				ivjCheckbox1 = new Checkbox();
				ivjCheckbox1.setName("Checkbox1");
				// Style 0 is Font.PLAIN at 14 points, the font shared by the checkboxes and
				// labels.
				ivjCheckbox1.setFont(new Font("dialog", 0, 14));
				ivjCheckbox1.setBounds(452, 66, 125, 30);
				ivjCheckbox1.setLabel("Show Decimals");
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox1;
	}
	/**
	 * Return the Checkbox2 property value.
	 * 
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox2()	{
		if (ivjCheckbox2 == null)	{
			try	{
				ivjCheckbox2 = new Checkbox();
				ivjCheckbox2.setName("Checkbox2");
				ivjCheckbox2.setFont(new Font("dialog", 0, 14));
				ivjCheckbox2.setBounds(450, 136, 204, 30);
				ivjCheckbox2.setLabel("Show Thousands Separator");
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox2;
	}
	/**
	 * Return the Checkbox3 property value.
	 * 
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox3()	{
		if (ivjCheckbox3 == null)	{
			try	{
				ivjCheckbox3 = new Checkbox();
				ivjCheckbox3.setName("Checkbox3");
				ivjCheckbox3.setFont(new Font("dialog", 0, 14));
				ivjCheckbox3.setBounds(248, 217, 59, 27);
				ivjCheckbox3.setLabel("Prefix");
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox3;
	}
	/**
	 * Return the Checkbox4 property value.
	 * 
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox4()	{
		if (ivjCheckbox4 == null)	{
			try	{
				ivjCheckbox4 = new Checkbox();
				ivjCheckbox4.setName("Checkbox4");
				ivjCheckbox4.setFont(new Font("dialog", 0, 14));
				ivjCheckbox4.setBounds(248, 247, 64, 26);
				ivjCheckbox4.setLabel("Suffix");
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox4;
	}
	/**
	 * Return the Checkbox5 property value.
	 * 
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox5()	{
		if (ivjCheckbox5 == null)	{
			try	{
				ivjCheckbox5 = new Checkbox();
				ivjCheckbox5.setName("Checkbox5");
				ivjCheckbox5.setFont(new Font("dialog", 0, 14));
				ivjCheckbox5.setBounds(248, 273, 65, 28);
				ivjCheckbox5.setLabel("Parent");
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox5;
	}
	/**
	 * Return the Checkbox6 property value.
	 * 
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox6()	{
		if (ivjCheckbox6 == null)	{
			try	{
				ivjCheckbox6 = new Checkbox();
				ivjCheckbox6.setName("Checkbox6");
				ivjCheckbox6.setFont(new Font("dialog", 0, 14));
				ivjCheckbox6.setBounds(432, 222, 125, 27);
				ivjCheckbox6.setLabel("No");
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox6;
	}
	/**
	 * Return the Checkbox7 property value.
	 * 
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox7()	{
		if (ivjCheckbox7 == null)	{
			try	{
				ivjCheckbox7 = new Checkbox();
				ivjCheckbox7.setName("Checkbox7");
				ivjCheckbox7.setFont(new Font("dialog", 0, 14));
				ivjCheckbox7.setBounds(432, 249, 125, 26);
				ivjCheckbox7.setLabel("Yes");
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox7;
	}
	/**
	 * Return the Checkbox8 property value.
	 * 
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox8()	{
		if (ivjCheckbox8 == null)	{
			try	{
				ivjCheckbox8 = new Checkbox();
				ivjCheckbox8.setName("Checkbox8");
				ivjCheckbox8.setFont(new Font("dialog", 0, 14));
				ivjCheckbox8.setBounds(431, 275, 122, 26);
				ivjCheckbox8.setLabel("Blank");
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox8;
	}
	/**
	 * Return the CheckboxGroup1 property value.
	 * 
	 * @return CheckboxGroup
	 */
	private CheckboxGroup getCheckboxGroup1()	{
		if (ivjCheckboxGroup1 == null)	{
			try	{
				// Shared by the three sign rule boxes through conn8SetTarget, conn9SetTarget and
				// conn10SetTarget.
				ivjCheckboxGroup1 = new CheckboxGroup();
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxGroup1;
	}
	/**
	 * Return the CheckboxGroup2 property value.
	 * 
	 * @return CheckboxGroup
	 */
	private CheckboxGroup getCheckboxGroup2()	{
		if (ivjCheckboxGroup2 == null)	{
			try	{
				// Shared by the three positive sign boxes through conn11SetTarget, conn22SetTarget
				// and conn13SetTarget.
				ivjCheckboxGroup2 = new CheckboxGroup();
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxGroup2;
	}
	/**
	 * Return the Label11 property value.
	 * 
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel11()
	{
		if (ivjLabel11 == null)
		{
			try
			{
				ivjLabel11 = new java.awt.Label();
				ivjLabel11.setName("Label11");
				ivjLabel11.setFont(new Font("dialog", 0, 14));
				ivjLabel11.setText("Decimal Places");
				ivjLabel11.setBounds(192, 51, 125, 30);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjLabel11;
	}
	/**
	 * Return the Label2 property value.
	 * 
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel2()
	{
		if (ivjLabel2 == null)
		{
			try
			{
				ivjLabel2 = new java.awt.Label();
				ivjLabel2.setName("Label2");
				ivjLabel2.setFont(new Font("dialog", 0, 14));
				ivjLabel2.setText("Decimal Separator");
				ivjLabel2.setBounds(171, 96, 124, 24);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}
	/**
	 * Return the Label3 property value.
	 * 
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel3()
	{
		if (ivjLabel3 == null)
		{
			try
			{
				ivjLabel3 = new java.awt.Label();
				ivjLabel3.setName("Label3");
				ivjLabel3.setFont(new Font("dialog", 0, 14));
				ivjLabel3.setText("Thousands Separator");
				ivjLabel3.setBounds(153, 142, 145, 31);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}
	/**
	 * Return the Label4 property value.
	 * 
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel4()
	{
		if (ivjLabel4 == null)
		{
			try
			{
				ivjLabel4 = new java.awt.Label();
				ivjLabel4.setName("Label4");
				ivjLabel4.setFont(new Font("dialog", 0, 14));
				ivjLabel4.setText("Sign Rule");
				ivjLabel4.setBounds(252, 188, 67, 30);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjLabel4;
	}
	/**
	 * Return the Label5 property value.
	 * 
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel5()
	{
		if (ivjLabel5 == null)
		{
			try
			{
				ivjLabel5 = new java.awt.Label();
				ivjLabel5.setName("Label5");
				ivjLabel5.setFont(new Font("dialog", 0, 14));
				ivjLabel5.setText("Use Positive Sign");
				ivjLabel5.setBounds(403, 188, 125, 30);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjLabel5;
	}
	/**
	 * Return the Label6 property value.
	 * 
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel6()
	{
		if (ivjLabel6 == null)
		{
			try
			{
				ivjLabel6 = new java.awt.Label();
				ivjLabel6.setName("Label6");
				ivjLabel6.setFont(new Font("dialog", 0, 14));
				ivjLabel6.setText("SGML Equivalence");
				ivjLabel6.setBounds(273, 305, 125, 25);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjLabel6;
	}
	/**
	 * Return the Label7 property value.
	 * 
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel7()
	{
		if (ivjLabel7 == null)
		{
			try
			{
				ivjLabel7 = new java.awt.Label();
				ivjLabel7.setName("Label7");
				ivjLabel7.setFont(new Font("dialog", 0, 14));
				ivjLabel7.setText("Data Element Name");
				ivjLabel7.setBounds(14, 40, 133, 25);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjLabel7;
	}
	/**
	 * Return the List property value.
	 * 
	 * @return List
	 */
	private List getListDataElements()
	{
		if (ivjListDataElements == null)
		{
			try
			{
				// List resolves to this package's list type, which provides the
				// fillWithExternalizedInstances call used in initParts.
				ivjListDataElements = new List();
				ivjListDataElements.setName("ListDataElements");
				ivjListDataElements.setBackground(java.awt.Color.white);
				ivjListDataElements.setBounds(14, 69, 133, 257);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjListDataElements;
	}
	/**
	 * Return the TextDecimalPlaces property value.
	 * 
	 * @return java.awt.TextField
	 */
	private java.awt.TextField getTextDecimalPlaces()
	{
		if (ivjTextDecimalPlaces == null)
		{
			try
			{
				ivjTextDecimalPlaces = new java.awt.TextField();
				ivjTextDecimalPlaces.setName("TextDecimalPlaces");
				ivjTextDecimalPlaces.setBackground(java.awt.Color.white);
				ivjTextDecimalPlaces.setBounds(301, 49, 125, 30);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjTextDecimalPlaces;
	}
	/**
	 * Return the TextDecimalSeparator property value.
	 * 
	 * @return java.awt.TextField
	 */
	private java.awt.TextField getTextDecimalSeparator()
	{
		if (ivjTextDecimalSeparator == null)
		{
			try
			{
				ivjTextDecimalSeparator = new java.awt.TextField();
				ivjTextDecimalSeparator.setName("TextDecimalSeparator");
				ivjTextDecimalSeparator.setBackground(java.awt.Color.white);
				ivjTextDecimalSeparator.setBounds(301, 93, 125, 30);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjTextDecimalSeparator;
	}
	/**
	 * Return the TextSGML property value.
	 * 
	 * @return TextSGML
	 */

public TextSGML getTextSGML() {
	// Public access to the SGML area; writeExternalizable uses it as the target of the write.
	return getTextSGML1();
}
/**
 * Return the TextSGML1 property value.
 * 
 * @return TextSGML
 */
private TextSGML getTextSGML1()	{
	if (ivjTextSGML1 == null)	{
		try	{
			ivjTextSGML1 = new TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			ivjTextSGML1.setBounds(8, 332, 654, 57);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Return the TextThousandsSeparator property value.
 * 
 * @return java.awt.TextField
 */
private java.awt.TextField getTextThousandsSeparator()
{
	if (ivjTextThousandsSeparator == null)
	{
		try
		{
			ivjTextThousandsSeparator = new java.awt.TextField();
			ivjTextThousandsSeparator.setName("TextThousandsSeparator");
			ivjTextThousandsSeparator.setBackground(java.awt.Color.white);
			ivjTextThousandsSeparator.setBounds(301, 142, 125, 30);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTextThousandsSeparator;
}
/**
 * Called whenever the part throws an exception; exceptions are printed.
 * 
 * @param exception
 *                  java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception)
{
	// Errors are only printed to standard error, and callers carry on with whatever state they had
	// reached.
	exception.printStackTrace(System.err);
}

	/**
	 * initConnections
	 */
	private void initConnections() {
		// This object handles every event itself, and the handler methods then dispatch by source.
		getButton1().addActionListener(this);
		getTextDecimalSeparator().addTextListener(this);
		getTextDecimalPlaces().addTextListener(this);
		getTextThousandsSeparator().addTextListener(this);
		getCheckbox1().addItemListener(this);
		getCheckbox2().addItemListener(this);
		getCheckbox3().addItemListener(this);
		getCheckbox4().addItemListener(this);
		getCheckbox5().addItemListener(this);
		getCheckbox6().addItemListener(this);
		getCheckbox7().addItemListener(this);
		getCheckbox8().addItemListener(this);
		// Listening on the window itself lets conn21 pass focus on to the decimal places field.
		this.addFocusListener(this);
		getTextDecimalPlaces().addFocusListener(this);
		getTextDecimalSeparator().addFocusListener(this);
		getTextThousandsSeparator().addFocusListener(this);
		getListDataElements().addActionListener(this);
		// Group membership is set after the listeners are added; from here on, selecting one box
		// in a group clears the others in it.
		conn8SetTarget();
		conn9SetTarget();
		conn10SetTarget();
		conn11SetTarget();
		conn22SetTarget();
		conn13SetTarget();
	}

/**
 * Initialize the class.
 */
private void initialize()
{
	setName("NumericStringFormatView");
	setTitle("Numeric String Format");
	// A null layout makes the setBounds values in each getter the final positions, and the fixed
	// 674 by 440 size with resizing off keeps them inside the window.
	setLayout(null);
	setBackground(Color.gray);
	setSize(674, 440);
	setResizable(false);
	// The getters create each component on its first call here, and each component is added under
	// its own name.
	add(getListDataElements(), getListDataElements().getName());
	add(getTextDecimalPlaces(), getTextDecimalPlaces().getName());
	add(getLabel2(), getLabel2().getName());
	add(getTextDecimalSeparator(), getTextDecimalSeparator().getName());
	add(getLabel3(), getLabel3().getName());
	add(getTextThousandsSeparator(), getTextThousandsSeparator().getName());
	add(getCheckbox1(), getCheckbox1().getName());
	add(getCheckbox2(), getCheckbox2().getName());
	add(getLabel4(), getLabel4().getName());
	add(getCheckbox3(), getCheckbox3().getName());
	add(getCheckbox4(), getCheckbox4().getName());
	add(getCheckbox5(), getCheckbox5().getName());
	add(getCheckbox6(), getCheckbox6().getName());
	add(getCheckbox7(), getCheckbox7().getName());
	add(getCheckbox8(), getCheckbox8().getName());
	add(getLabel5(), getLabel5().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getLabel6(), getLabel6().getName());
	add(getButton1(), getButton1().getName());
	add(getLabel7(), getLabel7().getName());
	add(getLabel11(), getLabel11().getName());
	// Listeners are wired after all components are added, and the list is filled last, once it is
	// part of the window.
	initConnections();
	initParts();
}
/**
 * 	Initialize Parts on this window which needs it as the first show
 */
public void initParts()	{
	try {
		// Fills the list from the data element externalizer; on failure only the message is
		// printed and the list keeps whatever it already held.
		getListDataElements().fillWithExternalizedInstances(DataElement.getExternalizer());
	}
	catch (Exception ex) {
		System.err.println(ex.toString());
	}
}
/**
 * itemStateChanged method comment.
 */
public void itemStateChanged(java.awt.event.ItemEvent e)
{
	// Checkbox1 and Checkbox2 have their own handlers, while each set of three grouped boxes
	// reaches one shared changed method through separate conn methods.
	if (e.getSource() == getCheckbox1())
		conn7(e);
	if (e.getSource() == getCheckbox2())
		conn14(e);
	if (e.getSource() == getCheckbox3())
		conn15(e);
	if (e.getSource() == getCheckbox4())
		conn16(e);
	if (e.getSource() == getCheckbox5())
		conn17(e);
	if (e.getSource() == getCheckbox6())
		conn18(e);
	if (e.getSource() == getCheckbox7())
		conn19(e);
	if (e.getSource() == getCheckbox8())
		conn20(e);
}
/**
 * Starts the application.
 * 
 * @param args
 *                  an array of command-line arguments
 */
public static void main(java.lang.String[] args)
{
	try	{
		NumericStringFormatView aNumericStringFormatView;
		aNumericStringFormatView = new NumericStringFormatView();
		try {
			// The closer class is looked up by name at run time, so the window still opens when
			// that class cannot be loaded; its constructor takes the window.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Object[] parms = { aNumericStringFormatView };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} 
		catch (Throwable exc) { /* WindowCloser is not available */ }
		aNumericStringFormatView.setVisible(true);
	}
	catch (Throwable exception) {
		// Any failure while building or showing the window prints only this fixed message.
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * setExternalizable method comment.
 */
public void setExternalizable(Externalizable toBeEdited)
{
	// The superclass stores the model first, since every read below goes through
	// getExternalizable().
	super.setExternalizable(toBeEdited);
	
	// Copies each model value into its control; a model that is not a NumericStringFormat makes
	// the cast throw ClassCastException here.
	getTextDecimalPlaces().setText("" + ((NumericStringFormat) getExternalizable()).getDecimalPlaces());
	getTextDecimalSeparator().setText("" + ((NumericStringFormat) getExternalizable()).getDecimalSeparator());
	getCheckbox1().setState(((NumericStringFormat) getExternalizable()).getShowDecimals());
	getCheckbox2().setState(((NumericStringFormat) getExternalizable()).getUseThousandsSeparator());
	getTextThousandsSeparator().setText("" + ((NumericStringFormat) getExternalizable()).getThousandsSeparator());
	// A sign rule of 1, 2 or 3 checks Prefix, Suffix or Parent, and any other value leaves all
	// three unchecked.
	getCheckbox3().setState(((NumericStringFormat) getExternalizable()).getSignRule() == 1);
	getCheckbox4().setState(((NumericStringFormat) getExternalizable()).getSignRule() == 2);
	getCheckbox5().setState(((NumericStringFormat) getExternalizable()).getSignRule() == 3);
	// The positive sign follows the same scheme: 1, 2 or 3 checks No, Yes or Blank, matching
	// changedUsePositiveSign.
	getCheckbox6().setState(((NumericStringFormat) getExternalizable()).getUsePositiveSign() == 1);
	getCheckbox7().setState(((NumericStringFormat) getExternalizable()).getUsePositiveSign() == 2);
	getCheckbox8().setState(((NumericStringFormat) getExternalizable()).getUsePositiveSign() == 3);
	// Selects the list item by the model's data element name, using the package's List type.
	getListDataElements().select(((NumericStringFormat) toBeEdited).getDataElementName());
}
/**
 * textValueChanged method comment.
 */
public void textValueChanged(java.awt.event.TextEvent e)
{
	// Each text field has its own connection, which passes the full current text to the matching
	// changed method.
	if (e.getSource() == getTextDecimalSeparator())
		conn2(e);
	if (e.getSource() == getTextDecimalPlaces())
		conn12(e);
	if (e.getSource() == getTextThousandsSeparator())
		conn5(e);
}
/**
 * Writes the edited externalizable into the SGML text area.
 */

public void writeExternalizable()
{
	// Writes the current model into the SGML area through the superclass overload that takes a
	// TextSGML.
	writeExternalizable(getTextSGML());
}
}
