/*
 * Provides a bean property editor panel for a ColorSettings value: a list names each kind of
 * color, and an embedded color editor shows and changes the color of the selected kind. Each list
 * selection event first stores the color editor's current value into the field of the previously
 * selected kind. It then loads the newly selected kind's color into the editor, and lastSelection
 * carries the kind between the two steps. setValue takes the newCopy result of the given settings
 * and narrows the list to the kinds its component type uses, while the default button swaps in
 * defaults for the same type. getJavaInitializationString stores the last edit and emits a
 * constructor call holding every color as a packed RGB integer; the text form is only a fixed
 * marker.
 */
package com.ibm.dse.gui;

import com.ibm.uvm.abt.edit.ColorPropertyEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.util.Vector;

/**
 * Acts as its own list selection and action listener, so valueChanged and actionPerformed check
 * the event source against the lazily created list and button.
 */
public class SpColorEditor extends JPanel implements ListSelectionListener, ActionListener, PropertyEditor
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft "+
                                      "5648-D89 "+
                                      "(C) Copyright Examplesoft 1998, 2000 "+
                                      "All Rights Reserved. "+
                                      "US Government Users Restricted Rights - "+
                                      "Use, duplication or disclosure restricted "+
                                      "by GSA ADP Schedule Contract with Examplesoft ";


	/**
	 * Keeps the listeners added and removed through the PropertyEditor methods, with this editor
	 * as the source.
	 */
	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	/**
	 * Declared as Object, but every reader casts it to ColorSettings, so storing anything else
	 * here would make those casts throw ClassCastException. It starts as a default instance, so
	 * the getters work before setValue is called.
	 */
	private Object colorValue = new ColorSettings();


	/**
	 * Each component field is created on first use by its getter, and the null check there makes
	 * later calls return the same instance.
	 */
	private JList ivjJList1 = null;
	private JScrollPane ivjJScrollPane1 = null;
	private JLabel ivjJLabel1 = null;
	private ColorPropertyEditor ivjColorPropertyEditor1 = null;
	/**
	 * Text of the list entry whose color the color editor is showing; null means the editor's
	 * value belongs to no kind and must not be stored back. It must match the list entries
	 * exactly, because both dispatch chains compare against those texts.
	 */
	private String lastSelection = null;
	private JButton ivjJButton1 = null;
    
/**
 * Creates the editor and builds its components.
 */
public SpColorEditor() {
	super();
	// Builds and places the components and registers the listeners, so the panel is ready once the
	// constructor returns.
	initialize();
}
/**
 * This method implements a noop operation.
 */
private static void noop()
{
	return ;
}
/**
 * Restores the default colors when the button is pressed.
 */
public void actionPerformed(ActionEvent event) {
	// Only the default button's events reach connEtoC3; events from any other source are ignored.
	if (event.getSource() == SpColorEditor.this.getJButton1()) 
		connEtoC3(event);
}
/**
 * Builds a VectorEditor initialization expression holding every color that is set.
 */
private String addColorVector()
{
	String returnValue;
	// Starts from an empty 13-slot vector expression; each color that is set wraps the expression
	// so far in parentheses and chains a setElemAt call for its slot.
	returnValue = "new com.ibm.dse.gui.VectorEditor(13,null)";

	// A getter whose text is null is skipped and leaves its slot unset. For example, with only
	// mandatory background X and caret Y set, the result is ((new
	// ...VectorEditor(13,null)).setElemAt(X,0)).setElemAt(Y,12).
	if (!(((ColorSettings)colorValue).getMandatoryBackgroundColorString().equals("null")))
	{
		returnValue = "(" + returnValue + ").setElemAt(" +
			((ColorSettings)colorValue).getMandatoryBackgroundColorString() + ",0)";
	}
	if (!(((ColorSettings)colorValue).getMandatoryForegroundColorString().equals("null")))
	{
		returnValue = "(" + returnValue + ").setElemAt(" +
			((ColorSettings)colorValue).getMandatoryForegroundColorString() + ",1)";
	}
	if (!(((ColorSettings)colorValue).getErrorBackgroundColorString().equals("null")))
	{
		returnValue = "(" + returnValue + ").setElemAt(" +
			((ColorSettings)colorValue).getErrorBackgroundColorString() + ",2)";
	}
	if (!(((ColorSettings)colorValue).getErrorForegroundColorString().equals("null")))
	{
		returnValue = "(" + returnValue + ").setElemAt(" +
			((ColorSettings)colorValue).getErrorForegroundColorString() + ",3)";
	}
	if (!(((ColorSettings)colorValue).getOptionalBackgroundColorString().equals("null")))
	{
		returnValue = "(" + returnValue + ").setElemAt(" +
			((ColorSettings)colorValue).getOptionalBackgroundColorString() + ",4)";
	}
	if (!(((ColorSettings)colorValue).getOptionalForegroundColorString().equals("null")))
	{
		returnValue = "(" + returnValue + ").setElemAt(" +
			((ColorSettings)colorValue).getOptionalForegroundColorString() + ",5)";
	}
	if (!(((ColorSettings)colorValue).getNonEditableBackgroundColorString().equals("null")))
	{
		returnValue = "(" + returnValue + ").setElemAt(" +
			((ColorSettings)colorValue).getNonEditableBackgroundColorString() + ",6)";
	}
	if (!(((ColorSettings)colorValue).getNonEditableForegroundColorString().equals("null")))
	{
		returnValue = "(" + returnValue + ").setElemAt(" +
			((ColorSettings)colorValue).getNonEditableForegroundColorString() + ",7)";
	}
	if (!(((ColorSettings)colorValue).getNonEnabledBackgroundColorString().equals("null")))
	{
		returnValue = "(" + returnValue + ").setElemAt(" +
			((ColorSettings)colorValue).getNonEnabledBackgroundColorString() + ",8)";
	}
	if (!(((ColorSettings)colorValue).getNonEnabledForegroundColorString().equals("null")))
	{
		returnValue = "(" + returnValue + ").setElemAt(" +
			((ColorSettings)colorValue).getNonEnabledForegroundColorString() + ",9)";
	}
	// Slots 10 and 11 hold the selection colors and slot 12 holds the caret, whereas
	// getJavaInitializationString puts the caret before the selection colors.
	if (!(((ColorSettings)colorValue).getSelectionBackgroundColorString().equals("null")))
	{
		returnValue = "(" + returnValue + ").setElemAt(" +
			((ColorSettings)colorValue).getSelectionBackgroundColorString() + ",10)";
	}
	if (!(((ColorSettings)colorValue).getSelectionForegroundColorString().equals("null")))
	{
		returnValue = "(" + returnValue + ").setElemAt(" +
			((ColorSettings)colorValue).getSelectionForegroundColorString() + ",11)";
	}
	if (!(((ColorSettings)colorValue).getCaretColorString().equals("null")))
	{
		returnValue = "(" + returnValue + ").setElemAt(" +
			((ColorSettings)colorValue).getCaretColorString() + ",12)";
	}
	return returnValue;
}
public void addPropertyChangeListener(PropertyChangeListener arg1) {
	propertyChangeSupport.addPropertyChangeListener(arg1);
}
/**
 * Stores the edited color of the previous selection.
 */
private void connEtoC1(ListSelectionEvent arg1) {
	// handleException prints any failure here to standard error and the event continues.
	try {
		// Must run before connEtoC2 changes lastSelection, because it stores the editor's color
		// under the kind that was selected until now.
		this.newColorSelection();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Shows the color of the new selection.
 */
private void connEtoC2(ListSelectionEvent arg1) {
	try {
		// Moves lastSelection to the new entry and loads that entry's color into the editor.
		this.selectionChanged();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Restores the default colors.
 */
private void connEtoC3(ActionEvent arg1) {
	try {
		this.defaultColors();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Puts the list into the scroll pane.
 */
private void connPtoP1SetTarget() {
	try {
		// Makes the list the scroll pane's view; setValue repeats this after replacing the list
		// data.
		getJScrollPane1().setViewportView(getJList1());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Replaces the colors with the defaults for the same kind of component.
 */
private void defaultColors() {
	// Keeps only the component type; the new instance built from that type alone replaces every
	// color.
	int kind = ((ColorSettings)colorValue).getTypeComponent();
	
	colorValue = new ColorSettings(kind);

	// Cleared so that a selection event fired by setSelectedIndex stores nothing; otherwise
	// newColorSelection would write the color still shown in the editor into the fresh settings.
	lastSelection = null;

	getJList1().setSelectedIndex(getJList1().getFirstVisibleIndex());
	// Called directly because setSelectedIndex fires no event when that index is already selected,
	// and the editor must still show the new default color.
	this.selectionChanged();
}
public String getAsText() 
{
	// Gives the text null only when colorValue is null; any settings produce the same fixed text,
	// so the colors cannot be read back from it, and setAsText ignores its argument.
	String returnValue = "null";
	if (colorValue == null)
	{
		returnValue = "null";
	}
	else
	{
		returnValue = "com.ibm.dse.gui.colorSettings";		
	}
	return returnValue;
}
/**
 * Return the ColorPropertyEditor1 property value.
 * @return com.ibm.uvm.abt.edit.ColorPropertyEditor
 */
private ColorPropertyEditor getColorPropertyEditor1() {
	if (ivjColorPropertyEditor1 == null) {
		try {
			ivjColorPropertyEditor1 = new ColorPropertyEditor();
			ivjColorPropertyEditor1.setName("ColorPropertyEditor1");
			// Placed to the right of the list; with this panel's null layout, these bounds alone
			// decide position and size.
			ivjColorPropertyEditor1.setBounds(187, 11, 381, 229);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjColorPropertyEditor1;
}
public Component getCustomEditor() {
	// The panel itself serves as the custom editor, matching supportsCustomEditor returning true.
	return this;
}
/**
 * Returns Java source that recreates the current color settings.
 */
public String getJavaInitializationString() {

	// Stores the color currently shown in the editor first, so an edit made without a later list
	// selection is included; this changes colorValue as a side effect.
	newColorSelection();

	String returnValue;
	// After the type come the mandatory, error, optional, non-editable and non-enabled pairs, each
	// background then foreground, then the caret, then selection background and foreground: 14
	// arguments in all. getRGB packs alpha into the top byte, so opaque colors come out negative,
	// e.g. opaque white is -1 and opaque black is -16777216.
	returnValue = "new com.ibm.dse.gui.ColorSettings(" + ((ColorSettings)colorValue).getTypeComponent() +
		"," + ((ColorSettings)colorValue).getMandatoryBackgroundColor().getRGB() +
		"," + ((ColorSettings)colorValue).getMandatoryForegroundColor().getRGB();
	returnValue += "," + ((ColorSettings)colorValue).getErrorBackgroundColor().getRGB() +
		"," + ((ColorSettings)colorValue).getErrorForegroundColor().getRGB();
	returnValue += "," + ((ColorSettings)colorValue).getOptionalBackgroundColor().getRGB() +
		"," + ((ColorSettings)colorValue).getOptionalForegroundColor().getRGB();
	returnValue += "," + ((ColorSettings)colorValue).getNonEditableBackgroundColor().getRGB() +
		"," + ((ColorSettings)colorValue).getNonEditableForegroundColor().getRGB();
	returnValue += "," + ((ColorSettings)colorValue).getNonEnabledBackgroundColor().getRGB() +
		"," + ((ColorSettings)colorValue).getNonEnabledForegroundColor().getRGB();
	returnValue += "," + ((ColorSettings)colorValue).getCaretColor().getRGB();
	returnValue += "," + ((ColorSettings)colorValue).getSelectionBackgroundColor().getRGB() +
		"," + ((ColorSettings)colorValue).getSelectionForegroundColor().getRGB() + ")";
	return returnValue;
}
/**
 * Return the JButton1 property value.
 * @return javax.swing.JButton
 */
private JButton getJButton1() {
	if (ivjJButton1 == null) {
		try {
			ivjJButton1 = new JButton();
			ivjJButton1.setName("JButton1");
			ivjJButton1.setFont(new Font("serif", 0, 14));
			ivjJButton1.setText("Default Colors");
			// Sits below the scroll pane, which ends at y 211; the panel has no layout manager to
			// move it.
			ivjJButton1.setBounds(19, 215, 160, 25);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton1;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setFont(new Font("monospaced", 0, 12));
			ivjJLabel1.setText("Kind of Color");
			ivjJLabel1.setBounds(19, 22, 97, 15);
			ivjJLabel1.setForeground(new Color(0, 0, 0));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JList1 property value.
 * @return javax.swing.JList
 */
private JList getJList1() {
	if (ivjJList1 == null) {
		try {
			ivjJList1 = new JList();
			ivjJList1.setName("JList1");
			ivjJList1.setBounds(55, 323, 160, 120);
			// Single selection keeps getSelectedValue unambiguous for selectionChanged.
			ivjJList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			Vector vector = new Vector();

			// All 13 kinds, in alphabetical order; this full list stays until setValue replaces it
			// for component type 2, 3 or 4. Each text is a key that newColorSelection and
			// selectionChanged compare against.
			vector.addElement("Caret Color");
			vector.addElement("Error Background");
			vector.addElement("Error Foreground");
			vector.addElement("Mandatory Background");
			vector.addElement("Mandatory Foreground");
			vector.addElement("Non Editable Background");
			vector.addElement("Non Editable Foreground");
			vector.addElement("Non Enabled Background");
			vector.addElement("Non Enabled Foreground");
			vector.addElement("Selected text Background");
			vector.addElement("Selected text Foreground");
			vector.addElement("Standard Background");
			vector.addElement("Standard Foreground");

			ivjJList1.setListData(vector);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList1;
}
/**
 * Return the JScrollPane1 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			// Spans x 19 to 179, just left of the color editor at x 187.
			ivjJScrollPane1.setBounds(19, 47, 160, 164);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
}
public String[] getTags() {
	// Null tells the caller that the value has no fixed set of text choices.
	return null;
}
public Object getValue() {
	// Returns the settings with the edits stored so far; a color shown only in the color editor is
	// not stored until the next selection change or getJavaInitializationString.
	return colorValue;
}
/**
 * Method to handle events for the ListSelectionListener interface.
 * @param e javax.swing.event.ListSelectionEvent
 */
public void valueChanged(ListSelectionEvent e) {
	// Both checks test the same list, so each event runs the store step and then the show step in
	// that order. Adjusting events are handled too, so a drag may repeat the pair several times.
	if (e.getSource() == SpColorEditor.this.getJList1()) 
		connEtoC1(e);
	if (e.getSource() == SpColorEditor.this.getJList1()) 
		connEtoC2(e);
}
/**
 * Called whenever the part throws an exception; the exception is printed.
 * @param ivjExc java.lang.Throwable
 */
private void handleException(Throwable ivjExc) {
	// Only prints; the caller carries on, so a getter whose construction failed returns whatever
	// its field then holds, which may be null.
	ivjExc.printStackTrace(System.err);
}
/**
 * Registers the listeners of the list and the button.
 */
private void initConnections() {
	// Registering this panel routes list and button events to valueChanged and actionPerformed.
	getJList1().addListSelectionListener(this);
	getJButton1().addActionListener(this);
	connPtoP1SetTarget();
}
private void initialize()
{
	setName("SpColorEditor");
	// No layout manager: every child is placed by the setBounds call in its getter.
	setLayout(null);
	setBackground(Color.lightGray);
	setSize(547, 259);
	add(getJScrollPane1(), getJScrollPane1().getName());
	add(getJLabel1(), getJLabel1().getName());
	add(getColorPropertyEditor1(), getColorPropertyEditor1().getName());
	add(getJButton1(), getJButton1().getName());
	initConnections();
}
public boolean isPaintable() {
	// Reports the value as not paintable, which tells callers not to use paintValue; that method
	// draws nothing.
	return false;
}
/**
 * Shows the editor in a frame.
 */
public static void main(String[] args) {
	try {
		Frame frame;
		try {
			// Loads the test frame class by name; any failure, such as the class being absent,
			// falls back to a plain Frame.
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (Frame) aFrameClass.newInstance();
		} catch (Throwable ivjExc) {
			frame = new Frame();
		}
		SpColorEditor aSpColorEditor;
		aSpColorEditor = new SpColorEditor();
		frame.add("Center", aSpColorEditor);
		// The frame takes the panel's fixed 547 by 259 size set in initialize.
		frame.setSize(aSpColorEditor.getSize());
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Description: method invoked when color selection changes.
 */
private void newColorSelection()
{
	// Nothing is stored right after setValue, defaultColors or an unknown selection, because each
	// of them leaves lastSelection null.
	if (lastSelection == null)
		return;

	if (lastSelection.equals("Mandatory Background"))
	{
		((ColorSettings)colorValue).setMandatoryBackgroundColor(getColorPropertyEditor1().getColorValue());
		// Stores the editor's color into the field for the previous kind, then loads that field
		// back into the editor so it shows what the settings now hold.
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getMandatoryBackgroundColor());
	}
	else if (lastSelection.equals("Mandatory Foreground"))
	{
		((ColorSettings)colorValue).setMandatoryForegroundColor(getColorPropertyEditor1().getColorValue());
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getMandatoryForegroundColor());
	}
	else if (lastSelection.equals("Error Foreground"))
	{
		((ColorSettings)colorValue).setErrorForegroundColor(getColorPropertyEditor1().getColorValue());
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getErrorForegroundColor());
	}
	else if (lastSelection.equals("Error Background"))
	{
		((ColorSettings)colorValue).setErrorBackgroundColor(getColorPropertyEditor1().getColorValue());
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getErrorBackgroundColor());
	}
	else if (lastSelection.equals("Non Editable Foreground"))
	{
		((ColorSettings)colorValue).setNonEditableForegroundColor(getColorPropertyEditor1().getColorValue());
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getNonEditableForegroundColor());
	}
	else if (lastSelection.equals("Non Editable Background"))
	{
		((ColorSettings)colorValue).setNonEditableBackgroundColor(getColorPropertyEditor1().getColorValue());
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getNonEditableBackgroundColor());
	}
	else if (lastSelection.equals("Non Enabled Foreground"))
	{
		((ColorSettings)colorValue).setNonEnabledForegroundColor(getColorPropertyEditor1().getColorValue());
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getNonEnabledForegroundColor());
	}
	else if (lastSelection.equals("Non Enabled Background"))
	{
		((ColorSettings)colorValue).setNonEnabledBackgroundColor(getColorPropertyEditor1().getColorValue());
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getNonEnabledBackgroundColor());
	}
	else if (lastSelection.equals("Selected text Foreground"))
	{
		((ColorSettings)colorValue).setSelectionForegroundColor(getColorPropertyEditor1().getColorValue());
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getSelectionForegroundColor());
	}
	else if (lastSelection.equals("Selected text Background"))
	{
		((ColorSettings)colorValue).setSelectionBackgroundColor(getColorPropertyEditor1().getColorValue());
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getSelectionBackgroundColor());
	}
	else if (lastSelection.equals("Standard Foreground"))
	{
		((ColorSettings)colorValue).setOptionalForegroundColor(getColorPropertyEditor1().getColorValue());
		// The Standard entries map to the optional color fields of ColorSettings.
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getOptionalForegroundColor());
	}
	else if (lastSelection.equals("Standard Background"))
	{
		((ColorSettings)colorValue).setOptionalBackgroundColor(getColorPropertyEditor1().getColorValue());
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getOptionalBackgroundColor());
	}
	else if (lastSelection.equals("Caret Color"))
	{
		((ColorSettings)colorValue).setCaretColor(getColorPropertyEditor1().getColorValue());
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getCaretColor());
	}
}
public void paintValue(Graphics arg1, Rectangle arg2) {
	return;
}
public void removePropertyChangeListener(PropertyChangeListener arg1) {
	propertyChangeSupport.removePropertyChangeListener(arg1);
}
/**
 * Shows the color of the selected kind in the color editor.
 */
private void selectionChanged()
{
	// After setListData the list may have no selection, giving null; in that case lastSelection
	// keeps its value.
	Object selection = getJList1().getSelectedValue();

	if (selection == null)
		return;

	// Remembered so the next selection event can store the editor's color under this kind.
	lastSelection = (String)selection;

	// Uses the same text-to-field mapping as newColorSelection, including Standard to optional,
	// but here the color only flows from the settings to the editor.
	if (lastSelection.equals("Mandatory Background"))
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getMandatoryBackgroundColor());
	else if (lastSelection.equals("Mandatory Foreground"))
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getMandatoryForegroundColor());
	else if (lastSelection.equals("Error Foreground"))
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getErrorForegroundColor());
	else if (lastSelection.equals("Error Background"))
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getErrorBackgroundColor());
	else if (lastSelection.equals("Non Editable Foreground"))
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getNonEditableForegroundColor());
	else if (lastSelection.equals("Non Editable Background"))
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getNonEditableBackgroundColor());
	else if (lastSelection.equals("Non Enabled Foreground"))
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getNonEnabledForegroundColor());
	else if (lastSelection.equals("Non Enabled Background"))
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getNonEnabledBackgroundColor());
	else if (lastSelection.equals("Selected text Foreground"))
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getSelectionForegroundColor());
	else if (lastSelection.equals("Selected text Background"))
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getSelectionBackgroundColor());
	else if (lastSelection.equals("Standard Foreground"))
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getOptionalForegroundColor());
	else if (lastSelection.equals("Standard Background"))
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getOptionalBackgroundColor());
	else if (lastSelection.equals("Caret Color"))
		getColorPropertyEditor1().setColorValue(((ColorSettings)colorValue).getCaretColor());
	else
		lastSelection = null;
}
/**
 * Text input is ignored; the value changes only through setValue or this panel's controls.
 */
public void setAsText(String arg1) throws IllegalArgumentException {
}
/**
 * Takes a copy of the settings and lists the kinds of color that apply to its component type.
 */
public void setValue(Object arg1) {
	// Anything that is not a ColorSettings, null included, is ignored, and the current settings
	// stay.
	if (arg1 instanceof ColorSettings)
	{
		// Edits made in this panel go to the object that newCopy returns.
		colorValue = ((ColorSettings)arg1).newCopy();
		// Cleared before the list is rebuilt, so the selection event it fires stores nothing.
		lastSelection = null;

		// Type 2 lists 10 kinds and leaves out the caret and error colors.
		if (((ColorSettings)colorValue).getTypeComponent() == 2)
		{
			Vector vector = new Vector();

			vector.addElement("Mandatory Background");
			vector.addElement("Mandatory Foreground");
			vector.addElement("Non Editable Background");
			vector.addElement("Non Editable Foreground");
			vector.addElement("Non Enabled Background");
			vector.addElement("Non Enabled Foreground");
			vector.addElement("Selected text Background");
			vector.addElement("Selected text Foreground");
			vector.addElement("Standard Background");
			vector.addElement("Standard Foreground");

			getJList1().setListData(vector);
			// The view is set again and revalidated so the scroll pane adjusts to the new list
			// length.
			getJScrollPane1().setViewportView(getJList1());
			getJScrollPane1().revalidate();
		}
		else if (((ColorSettings)colorValue).getTypeComponent() == 3)
		{
			// Type 3 lists 8 kinds and also leaves out the non-editable colors.
			Vector vector = new Vector();

			vector.addElement("Mandatory Background");
			vector.addElement("Mandatory Foreground");
			vector.addElement("Non Enabled Background");
			vector.addElement("Non Enabled Foreground");
			vector.addElement("Selected text Background");
			vector.addElement("Selected text Foreground");
			vector.addElement("Standard Background");
			vector.addElement("Standard Foreground");

			getJList1().setListData(vector);
			getJScrollPane1().setViewportView(getJList1());
			getJScrollPane1().revalidate();
		}
		else if (((ColorSettings)colorValue).getTypeComponent() == 4)
		{
			// Type 4 lists 10 kinds, including error and non-editable colors but no non-enabled or
			// caret colors.
			Vector vector = new Vector();

			vector.addElement("Non Editable Background");
			vector.addElement("Non Editable Foreground");
			vector.addElement("Error Background");
			vector.addElement("Error Foreground");
			vector.addElement("Mandatory Background");
			vector.addElement("Mandatory Foreground");
			vector.addElement("Selected text Background");
			vector.addElement("Selected text Foreground");
			vector.addElement("Standard Background");
			vector.addElement("Standard Foreground");

			getJList1().setListData(vector);
			getJScrollPane1().setViewportView(getJList1());
			getJScrollPane1().revalidate();
		}
		else
		{
			lastSelection = null;
			// Any other type keeps the current list; selectionChanged then loads the new settings'
			// color for whichever entry is still selected, or does nothing if none is.
			this.selectionChanged();
		}
	}
}
public boolean supportsCustomEditor() {
	return true;
}
}
