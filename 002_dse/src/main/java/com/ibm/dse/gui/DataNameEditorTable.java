/*
 * Swing property editor that builds a table definition: a vector whose slot 0 holds an
 * indexedCollection name and whose later slots hold one ColumnFormatter per column. The user picks
 * an operation or context in JList4, which fills JList1 with indexed data names read through
 * Settings; choosing one of those, or pressing Enter in JTextField2, reads its columns into
 * JList2, and the >> and << buttons add chosen columns to JList3 and value or remove them.
 * Selecting a column in JList3 loads its formatter into the name fields, check boxes, converter
 * tab and size slider, and the edits are written back into value slot lastSelection+1 when another
 * column is chosen or when getValue or getJavaInitializationString is called. listSelectedElem and
 * value are kept parallel, list index i matching value slot i+1. Every listener goes through a
 * connEto wrapper, which prints any Throwable instead of letting it reach Swing.
 */
package com.ibm.dse.gui;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.plaf.basic.BasicBorders.MarginBorder;
import javax.swing.plaf.metal.MetalBorders.Flush3DBorder;

import java.awt.Font;
import java.util.Vector;

/**
 * Property editor for a table: an indexedCollection and the ColumnFormatter of each of its columns.
 */
public class DataNameEditorTable extends JPanel implements ChangeListener, ListSelectionListener, java.awt.event.ActionListener, java.awt.event.ItemListener, java.beans.PropertyEditor {
	
	private final static String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	
    //   position 0 of this vector will be the indexedCollecton
    //   position 1        "         "    the first element of the table, ...
	private java.util.Vector value= new java.util.Vector();
	
	/**
	 * Holds the empty list that JList2 shows after a column read throws; the shown code assigns it
	 * only in the two catch blocks that handle such a failure.
	 */
	private com.ibm.dse.base.Vector listElemKeyedCollection = new com.ibm.dse.base.Vector();
	/**
	 * Data paths of the chosen columns in JList3 order; entry i belongs to the ColumnFormatter in
	 * value slot i+1, so every add or remove must touch both vectors in step or the formatter
	 * lookups go to the wrong column.
	 */
	private com.ibm.dse.base.Vector listSelectedElem = new com.ibm.dse.base.Vector();
    private JButton ivjJButton1 = null;
    private JButton ivjJButton2 = null;
    private JLabel ivjJLabel1 = null;
    private JLabel ivjJLabel3 = null;
    private JLabel ivjJLabel4 = null;
    private JScrollPane ivjJScrollPane1 = null;
    private JScrollPane ivjJScrollPane2 = null;
    private JScrollPane ivjJScrollPane3 = null;
    private JPanel ivjJPanel1 = null;
    private JTabbedPane ivjJTabbedPane1 = null;
    private JList ivjJList1 = null;
    private JList ivjJList2 = null;
    private JList ivjJList3 = null;
    private JCheckBox ivjJCheckBox1 = null;
    private JCheckBox ivjJCheckBox2 = null;
    private JLabel ivjJLabel2 = null;
    private JLabel ivjJLabel5 = null;
    private JTextField ivjJTextField1 = null;
    private JTextPane ivjJTextPane1 = null;
    /**
     * Edits the converter of the column being shown and is also the second tab; its value is read
     * back into that column's formatter whenever the fields are stored.
     */
    private ConverterEditor ivjCoverterEditor = null;
    /**
     * Index in JList3 of the column whose settings fill the fields, or -1 when none. The handlers
     * act on value slot lastSelection+1; with -1 that is slot 0, which holds the name, so their
     * range or instanceof checks skip the work.
     */
    private int lastSelection = -1;
    private JCheckBox ivjJCheckBox3 = null;
    private JPanel ivjJPanel2 = null;
    private JPanel ivjJPanel3 = null;
    private JSlider ivjJSlider1 = null;
    private JLabel ivjJLabel6 = null;
    private JLabel ivjJLabel7 = null;
    private JLabel ivjJLabel8 = null;
    private JList ivjJList4 = null;
    private JScrollPane ivjJScrollPane4 = null;
    private JLabel ivjJLabel9 = null;
    private JTextField ivjJTextField2 = null;
    private ButtonGroup ivjButtonGroup1 = null;
    private JRadioButton ivjJRadioButton1 = null;
    private JRadioButton ivjJRadioButton2 = null;
    private JLabel ivjJLabel10 = null;
    private JTextField ivjJTextField3 = null;
    private JLabel ivjJLabel11 = null;
    private JPanel ivjJPanel4 = null;
    private JPanel ivjJPanel5 = null;

/**
 * Creates the editor and builds its panel.
 */
public DataNameEditorTable() {
	super();
	// Builds every component through the lazy getters and registers the listeners at the end.
	initialize();
}
private static void placeholder() {}
/**
 * Dispatches the action events of the buttons and the indexedCollection field.
 */
public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Each getter returns the component already built by initialize, so the checks compare by
	// identity; the three sources are different objects, so at most one branch runs per event.
	if (actionEvent.getSource() == getJButton1()) 
		connEtoC2(actionEvent);
	if (actionEvent.getSource() == getJButton2()) 
		connEtoC3(actionEvent);
	if (actionEvent.getSource() == getJTextField2()) 
		connEtoC8(actionEvent);
}
/**
 * Adds the selected data names as columns of the table.
 */
private void addElementTable() {

	// store the changes of the current column first
	columnSelected();

	
	// Clearing a non-empty selection fires the JList3 listener, which runs columnSelected while
	// lastSelection still names the old column; the fields still hold that column's values, so the
	// same values are written again, and resetting lastSelection right after stops later handlers
	// from writing into it.
	getJList3().clearSelection();
	lastSelection = -1;
	getJLabel5().setText("");
	
	// The fields are emptied so no stale text shows; the next column choice in JList3 refills
	// them.
	getJTextField3().setText("");
	getJTextField1().setText("");
	getJCheckBox1().setSelected(false);
	getJCheckBox2().setSelected(false);
	getCoverterEditor().setValue(null);

	
	Object[] sel;
	// JList2 is left in the default multiple selection mode, so several data names can be added
	// with one click, in list order.
	sel= getJList2().getSelectedValues(); 
	int i= 0;
	for (i=0;i<sel.length;i++) {
	  String str= sel[i].toString();
	  if ((str != null) && (str.length()>0)) {
   	  	listSelectedElem.addElement(str);
      // Read before the vector grows: value has one slot more than listSelectedElem had, so
      // value.size()-1 is the index the new name just took in the list. Example: value [coll,
      // formatter a] and list [a]; adding b gives list [a, b], newValueSize 1, value grown to
      // three slots and slot 2 set to the formatter for b.
      int newValueSize= value.size()-1;
      value.setSize(listSelectedElem.size()+1);
      // Create a ColumnFormatter for each element by default
      com.ibm.dse.gui.ColumnFormatter x= new com.ibm.dse.gui.ColumnFormatter((String)listSelectedElem.elementAt(newValueSize),(String)listSelectedElem.elementAt(newValueSize),null,false,false,true,0);
      value.setElementAt(x,newValueSize+1);
	  } 
	}
	// The list is given the vector again after each change so JList3 shows the new entries.
	getJList3().setListData(listSelectedElem); 
	getJScrollPane3().revalidate();
	getJList3().repaint();
	// Redraws the column bars; new columns are automatic, so reSizeColumn shares the width left by
	// the fixed ones among them.
	sizeColumn();
}
/**
 * Applies the automatic size check box to the selected column.
 */
private void autoSize_Changed() {
	// check that ColumnFormatter is the selected object
	if (value.elementAt(lastSelection+1) instanceof com.ibm.dse.gui.ColumnFormatter) {
		( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)  ).setAutomaticSize(getJCheckBox3().isSelected());
		// Checking the box hands the width to reSizeColumn, which writes the computed percentage
		// into every automatic column; the slider is then locked and set to that share. Setting
		// the slider fires stateChanged, which updates the percent label and, through
		// slider_Changed, writes the same value back and redraws.
		if (getJCheckBox3().isSelected()) {
			reSizeColumn();
			getJSlider1().setEnabled(false);
			getJSlider1().setValue(  ( ( com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).getSize()  );

		} else {
			int panelMaxSize= getJPanel3().getWidth();
			int columnSize =  ((JPanel) getJPanel3().getComponent(lastSelection)).getWidth();
			// The stored size is a percentage of the bar panel width; after an automatic phase it
			// holds the share reSizeColumn last gave it, so unchecking starts the fixed width from
			// that share with the slider unlocked.
			int barSize= ( ( com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).getSize();
			getJSlider1().setEnabled(true);
			getJSlider1().setValue(barSize);
		}
		// Repaints the size tab so the bars and the slider show the new state together.
		getJPanel2().repaint();
	} 
}
/**
 * Stores the fields into the previous column and shows the newly selected one.
 */
private void columnSelected() {
  
	// Stores the fields into the column shown until now. The range check skips this when nothing
	// was shown (-1) or when value has no slot for that index any more, since value has exactly
	// one slot more than there are columns.
	if ( (lastSelection>=0) && (lastSelection<value.size()-1)) {
		( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setColumnName(getJTextField1().getText());
		( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setColumn(getJTextField3().getText());
		( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setMandatory(getJCheckBox1().isSelected());
		( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setEditable(getJCheckBox2().isSelected());
		( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setConverter( ( com.ibm.dse.gui.Converter) getCoverterEditor().getValue() );
		( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setAutomaticSize(getJCheckBox3().isSelected());
		( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setSize(getJSlider1().getValue());
	}

 	// JList3 is single selection, so the array has at most one entry; with none, as after
 	// clearSelection, the fields keep their text and lastSelection stays as it is.
 	int [] sel = getJList3().getSelectedIndices();  // Size has only 1 element!!
	if (sel.length==1) {	
	    // indexOf gives -1 when the path has no ".?" and 0 when it starts with it, and both clear
	    // the hint; only a ".?" after at least one character shows it. Example: "rows.?.amount"
	    // gives 4, so the label asks for the index.
	    if (((com.ibm.dse.gui.ColumnFormatter) value.elementAt(sel[0]+1)).getColumn().indexOf(".?") <=0) {
			this.getJLabel5().setText("");
		} else {
			this.getJLabel5().setText("This is an IndexedCollection, set the index");
		}
		
 	   	getJTextField3().setText (((com.ibm.dse.gui.ColumnFormatter) value.elementAt(sel[0]+1)).getColumn());
	   	getJTextField1().setText(((com.ibm.dse.gui.ColumnFormatter) value.elementAt(sel[0]+1)).getColumnName());
	   	getJCheckBox1().setSelected(((com.ibm.dse.gui.ColumnFormatter) value.elementAt(sel[0]+1)).getMandatory());
	   	getJCheckBox2().setSelected(((com.ibm.dse.gui.ColumnFormatter) value.elementAt(sel[0]+1)).getEditable());
       	getCoverterEditor().setValue( ( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(sel[0]+1)).getConverter());
       	// Set before the check box and the slider because changing them fires autoSize_Changed and
       	// slider_Changed, which act on slot lastSelection+1; set afterwards, those handlers would
       	// write into the previously shown column.
       	lastSelection = sel[0];
       	getJCheckBox3().setSelected (((com.ibm.dse.gui.ColumnFormatter) value.elementAt(sel[0]+1)).getAutomaticSize());
		getJSlider1().setValue  (((com.ibm.dse.gui.ColumnFormatter) value.elementAt(sel[0]+1)).getSize());
       	// Redraws the bars with the newly selected column highlighted and brings the size controls
       	// in line with its flag.
       	sizeColumn();
	}
}
/**
 * connEtoC1:  (JList1.listSelection.valueChanged(javax.swing.event.ListSelectionEvent) --> DataNameEditorTable.listValueChanged()V)
 * @param arg1 javax.swing.event.ListSelectionEvent
 */
private void connEtoC1(ListSelectionEvent arg1) {
	try {
		// While the user drags the selection the list sends adjusting events; only the final one
		// runs listValueChanged, so the columns are read once per choice.
		if (arg1.getValueIsAdjusting()) return;
		listValueChanged();
	} catch (java.lang.Throwable ivjExc) {
		// Any Throwable, including runtime errors from Settings, is printed and not passed back to
		// Swing.
		handleException(ivjExc);
	}
}
/**
 * connEtoC10:  (JRadioButton1.item.itemStateChanged(java.awt.event.ItemEvent) --> DataNameEditorTable.operation_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoC10(java.awt.event.ItemEvent arg1) {
	try {
		operation_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC11:  (JRadioButton2.item.itemStateChanged(java.awt.event.ItemEvent) --> DataNameEditorTable.context_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoC11(java.awt.event.ItemEvent arg1) {
	try {
		context_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (JButton1.action.actionPerformed(java.awt.event.ActionEvent) --> DataNameEditorTable.addElementTable()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		addElementTable();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (JButton2.action.actionPerformed(java.awt.event.ActionEvent) --> DataNameEditorTable.removeElementTable()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		removeElementTable();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC4:  (JList3.listSelection.valueChanged(javax.swing.event.ListSelectionEvent) --> DataNameEditorTable.columnSelected()V)
 * @param arg1 javax.swing.event.ListSelectionEvent
 */
private void connEtoC4(ListSelectionEvent arg1) {
	try {
		// No adjusting filter here, so columnSelected can run several times during one drag; each
		// run stores the fields into the column shown before it and then loads the one selected at
		// that moment.
		columnSelected();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC5:  (JCheckBox3.item.itemStateChanged(java.awt.event.ItemEvent) --> DataNameEditorTable.autoSize_Changed()V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoC5(java.awt.event.ItemEvent arg1) {
	try {
		autoSize_Changed();	
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC6:  (JSlider1.change.stateChanged(javax.swing.event.ChangeEvent) --> DataNameEditorTable.slider_Changed()V)
 * @param arg1 javax.swing.event.ChangeEvent
 */
private void connEtoC6(ChangeEvent arg1) {
	try {
		// Runs after connEtoM1 for the same event, so the percent label already shows the value
		// that is stored as the size.
		slider_Changed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC7:  (JList4.listSelection.valueChanged(javax.swing.event.ListSelectionEvent) --> DataNameEditorTable.OperationChanged(Ljavax.swing.event.ListSelectionEvent;)V)
 * @param arg1 javax.swing.event.ListSelectionEvent
 */
private void connEtoC7(ListSelectionEvent arg1) {
	try {
		// Called for every selection event of JList4; OperationChanged itself ignores the
		// adjusting ones.
		OperationChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		// A failed read clears the progress text and is shown in the message pane.
		getJLabel10().setText("");
		// The exception text is put in the message pane as well as printed, so the user sees why
		// no data names appeared.
		getJTextPane1().setText("Error: " + ivjExc);
		handleException(ivjExc);
	}
}
/**
 * connEtoC8:  (JTextField2.action.actionPerformed(java.awt.event.ActionEvent) --> DataNameEditorTable.icol_FocusLost()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC8(java.awt.event.ActionEvent arg1) {
	try {
		// Called only from the action event of JTextField2, which Swing sends when Enter is
		// pressed in that field.
		icol_FocusLost();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM1:  (JSlider1.change.stateChanged(javax.swing.event.ChangeEvent) --> JLabel6.text)
 * @param arg1 javax.swing.event.ChangeEvent
 */
private void connEtoM1(ChangeEvent arg1) {
	try {
		// Shows the slider value, a percentage, in the label placed before the % sign.
		getJLabel6().setText(String.valueOf(getJSlider1().getValue()));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Shows the context list when the Context Path button is selected.
 */
private void context_ItemStateChanged(java.awt.event.ItemEvent e) {
	// Item events come both when a button is selected and when it is deselected; this check keeps
	// only the one where Context Path became selected. A null context list from Settings shows as
	// an empty list.
	if (getJRadioButton2().isSelected()) {
	   	if (Settings.getContextList()==null) {
		   getJList4().setListData(new java.util.Vector());
	   	} else{
		   getJList4().setListData(Settings.getContextList());
	   	}	
	   	getJScrollPane4().revalidate();
       	getJScrollPane4().repaint();
  	}
}
/**
 * Returns the indexedCollection name.
 * @return java.lang.String
 */
public String getAsText() {

	// Slot 0 holds the indexedCollection name; an empty vector, as after setValue with a
	// non-Vector or after a failed column read, gives an empty string.
	if (value.size() > 0) {
		return (String) value.elementAt(0); 
      } 
      else {
		return "";
      }
}
/**
 * Return the ButtonGroup1 property value.
 * @return javax.swing.ButtonGroup
 */

private ButtonGroup getButtonGroup1() {
	// Lazy getters like this one build the component on first call and return the same instance
	// afterwards; an exception while building it is printed, not thrown.
	if (ivjButtonGroup1 == null) {
		try {
			ivjButtonGroup1 = new ButtonGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjButtonGroup1;
}
/**
 * Return the CoverterEditor property value.
 * @return ConverterEditor
 */
private ConverterEditor getCoverterEditor() {
	if (ivjCoverterEditor == null) {
		try {
			ivjCoverterEditor = new ConverterEditor();
			ivjCoverterEditor.setName("CoverterEditor");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjCoverterEditor;
}
/**
 * @return java.awt.Component
 */
public java.awt.Component getCustomEditor() {
	// The panel itself is the custom editor, which is why supportsCustomEditor returns true.
	return this;
}
/**
 * Returns the Java initialization string of a converter.
 * @return java.lang.String
 * @param conv com.ibm.dse.gui.Converter
 */
private String getJavaInit(com.ibm.dse.gui.Converter conv) {
	// A separate ConverterEditor builds the string so the one in the ColumnFormatter tab, which
	// holds the selected column's converter, is left unchanged.
	ConverterEditor ce = new ConverterEditor();
	ce.setValue(conv);
	return ce.getJavaInitializationString();
}
/**
 * @return java.lang.String
 */
public String getJavaInitializationString() {

  	// update possible non save last selection
  	if ( (lastSelection>=0) && (lastSelection<value.size()-1)) {
		( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setColumnName(getJTextField1().getText());
		( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setColumn(getJTextField3().getText());
		( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setMandatory(getJCheckBox1().isSelected());
		( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setEditable(getJCheckBox2().isSelected());
		( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setConverter( ((com.ibm.dse.gui.Converter) getCoverterEditor().getValue())  );	
		( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setAutomaticSize(getJCheckBox3().isSelected());	
		// Unlike columnSelected and getValue, the slider is stored only for fixed-size columns, so
		// an automatic column keeps the percentage reSizeColumn gave it.
		if (!getJCheckBox3().isSelected()) {
			( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setSize(getJSlider1().getValue());	
		}
	}

	// keep the column still highlighted in the list as the selection
	lastSelection = getJList3().getSelectedIndex();

	// the constructor receives the number of elements
	String ret = "new com.ibm.dse.gui.VectorEditor("+value.size()+")";

	// set IndexedCollection text
	if (value.size() > 0)
	  ret="("+ret+").setElemAt(\""+value.elementAt(0).toString() + "\",0)";

      
	// set the ColumnFormatter for each element
	for (int i=1; i<value.size(); i++) {
		// Every slot from 1 up is expected to be a ColumnFormatter; addElementTable and setValue
		// put only formatters there, and the cast throws for anything else.
		com.ibm.dse.gui.ColumnFormatter cf = (com.ibm.dse.gui.ColumnFormatter) value.elementAt(i);
		String elem = new String("new com.ibm.dse.gui.ColumnFormatter(");
		// The data path is placed between quotes as it stands.
		elem += ("\""+cf.getColumn() + "\",");
		// Backslashes are doubled before quotes are escaped, so the backslash added in front of a
		// quote is not doubled again. Example: a name He said "x" becomes He said \"x\" inside the
		// literal. A null name becomes the text null through String.valueOf.
		elem += ("\""+String.valueOf(cf.getColumnName()).replace("\\", "\\\\").replace("\"", "\\\"") + "\",");
		// The converter is written as its own initialization expression, produced by getJavaInit.
		elem += (getJavaInit(cf.getConverter()) + ",");
		// The two flags, the automatic flag and the size are appended as plain literals such as
		// true, false or 40.
		elem += (cf.getMandatory()+",");
		elem += (cf.getEditable()+",");
		elem += (cf.getAutomaticSize()+",");
		elem += (cf.getSize()+")");
		// Each column wraps the expression built so far, so the calls nest outward. Example: value
		// [coll, formatter a] gives ((new com.ibm.dse.gui.VectorEditor(2)).setElemAt("coll",0), a
		// newline, then ).setElemAt(new
		// com.ibm.dse.gui.ColumnFormatter("a","a",<converter>,false,false,true,0),1).
		ret= "(" +ret +"\n).setElemAt("+elem+","+i+")"; 

	}
	return ret;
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
			// Font style 1 is bold; the other controls use 0, plain.
			ivjJButton1.setFont(new Font("sansserif", 1, 12));
			ivjJButton1.setText(">>");
			ivjJButton1.setBounds(361, 41, 69, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton1;
}
/**
 * Return the JButton2 property value.
 * @return javax.swing.JButton
 */
private JButton getJButton2() {
	if (ivjJButton2 == null) {
		try {
			ivjJButton2 = new JButton();
			ivjJButton2.setName("JButton2");
			ivjJButton2.setText("<<");
			ivjJButton2.setBounds(361, 88, 69, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton2;
}
/**
 * Return the JCheckBox1 property value.
 * @return javax.swing.JCheckBox
 */
private JCheckBox getJCheckBox1() {
	if (ivjJCheckBox1 == null) {
		try {
			ivjJCheckBox1 = new JCheckBox();
			ivjJCheckBox1.setName("JCheckBox1");
			ivjJCheckBox1.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJCheckBox1.setText("  Mandatory");
			ivjJCheckBox1.setBounds(60, 51, 99, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJCheckBox1;
}
/**
 * Return the JCheckBox2 property value.
 * @return javax.swing.JCheckBox
 */
private JCheckBox getJCheckBox2() {
	if (ivjJCheckBox2 == null) {
		try {
			ivjJCheckBox2 = new JCheckBox();
			ivjJCheckBox2.setName("JCheckBox2");
			ivjJCheckBox2.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJCheckBox2.setText("  Editable");
			ivjJCheckBox2.setBounds(60, 94, 99, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJCheckBox2;
}
/**
 * Return the JCheckBox3 property value.
 * @return javax.swing.JCheckBox
 */
private JCheckBox getJCheckBox3() {
	if (ivjJCheckBox3 == null) {
		try {
			ivjJCheckBox3 = new JCheckBox();
			ivjJCheckBox3.setName("JCheckBox3");
			ivjJCheckBox3.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJCheckBox3.setText("Automatic Size");
			ivjJCheckBox3.setBounds(18, 163, 107, 25);
			ivjJCheckBox3.setEnabled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJCheckBox3;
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
			ivjJLabel1.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel1.setText("Available IndexedCollection");
			ivjJLabel1.setBounds(10, 9, 165, 15);
			ivjJLabel1.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JLabel10 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel10() {
	if (ivjJLabel10 == null) {
		try {
			ivjJLabel10 = new JLabel();
			ivjJLabel10.setName("JLabel10");
			ivjJLabel10.setFont(new java.awt.Font("sansserif", 1, 12));
			ivjJLabel10.setText("");
			// Status line across the bottom of the panel, used for the reading progress and for
			// the hints about indexes.
			ivjJLabel10.setBounds(11, 430, 531, 17);
			ivjJLabel10.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJLabel10;
}
/**
 * Return the JLabel11 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel11() {
	if (ivjJLabel11 == null) {
		try {
			ivjJLabel11 = new JLabel();
			ivjJLabel11.setName("JLabel11");
			ivjJLabel11.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel11.setText("Column Name in view:");
			ivjJLabel11.setBounds(28, 18, 134, 15);
			ivjJLabel11.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel11;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		try {
			ivjJLabel2 = new JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel2.setText("Column Name in data:");
			ivjJLabel2.setBounds(28, 14, 134, 15);
			ivjJLabel2.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}
/**
 * Return the JLabel3 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel3() {
	if (ivjJLabel3 == null) {
		try {
			ivjJLabel3 = new JLabel();
			ivjJLabel3.setName("JLabel3");
			ivjJLabel3.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel3.setText("DataNames");
			ivjJLabel3.setBounds(196, 9, 119, 15);
			ivjJLabel3.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel3;
}
/**
 * Return the JLabel4 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel4() {
	if (ivjJLabel4 == null) {
		try {
			ivjJLabel4 = new JLabel();
			ivjJLabel4.setName("JLabel4");
			ivjJLabel4.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel4.setText("Column");
			ivjJLabel4.setBounds(437, 9, 109, 15);
			ivjJLabel4.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel4;
}
/**
 * Return the JLabel5 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel5() {
	if (ivjJLabel5 == null) {
		try {
			ivjJLabel5 = new JLabel();
			ivjJLabel5.setName("JLabel5");
			ivjJLabel5.setFont(new java.awt.Font("sansserif", 1, 12));
			ivjJLabel5.setText("");
			// Shows the index hint for a data path that contains ".?"; columnSelected sets or
			// clears it each time a column is chosen.
			ivjJLabel5.setBounds(18, 33, 339, 15);
			ivjJLabel5.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel5;
}
/**
 * Return the JLabel6 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel6() {
	if (ivjJLabel6 == null) {
		try {
			ivjJLabel6 = new JLabel();
			ivjJLabel6.setName("JLabel6");
			ivjJLabel6.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel6.setText("0");
			ivjJLabel6.setBounds(281, 198, 22, 15);
			ivjJLabel6.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJLabel6;
}
/**
 * Return the JLabel7 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel7() {
	if (ivjJLabel7 == null) {
		try {
			ivjJLabel7 = new JLabel();
			ivjJLabel7.setName("JLabel7");
			ivjJLabel7.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel7.setText("%");
			ivjJLabel7.setBounds(303, 198, 17, 15);
			ivjJLabel7.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJLabel7;
}
/**
 * Return the JLabel8 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel8() {
	if (ivjJLabel8 == null) {
		try {
			ivjJLabel8 = new JLabel();
			ivjJLabel8.setName("JLabel8");
			ivjJLabel8.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel8.setText("Available Operations/Context");
			ivjJLabel8.setBounds(437, 144, 162, 15);
			ivjJLabel8.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJLabel8;
}
/**
 * Return the JLabel9 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel9() {
	if (ivjJLabel9 == null) {
		try {
			ivjJLabel9 = new JLabel();
			ivjJLabel9.setName("JLabel9");
			ivjJLabel9.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel9.setText("IndexedCollection");
			ivjJLabel9.setBounds(11, 131, 106, 15);
			ivjJLabel9.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJLabel9;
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
			ivjJList1.setBounds(0, 0, 160, 120);
			// Single selection: one indexedCollection name is chosen at a time, and its columns
			// are read for it.
			ivjJList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList1;
}
/**
 * Return the JList2 property value.
 * @return javax.swing.JList
 */
private JList getJList2() {
	if (ivjJList2 == null) {
		try {
			ivjJList2 = new JList();
			ivjJList2.setName("JList2");
			// No selection mode is set, so the Swing default allows several data names to be
			// picked and added together.
			ivjJList2.setBounds(0, 0, 160, 120);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList2;
}
/**
 * Return the JList3 property value.
 * @return javax.swing.JList
 */
private JList getJList3() {
	if (ivjJList3 == null) {
		try {
			ivjJList3 = new JList();
			ivjJList3.setName("JList3");
			ivjJList3.setBounds(0, 0, 160, 120);
			// Single selection keeps columnSelected loading one column; removeElementTable still
			// reads an index array but gets at most one entry.
			ivjJList3.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList3;
}
/**
 * Return the JList4 property value.
 * @return javax.swing.JList
 */
private JList getJList4() {
	if (ivjJList4 == null) {
		try {
			ivjJList4 = new JList();
			ivjJList4.setName("JList4");
			ivjJList4.setBounds(0, 0, 160, 120);
			// Filled at creation with the operation list because Operation Path is the radio
			// button selected at start; an empty vector is shown when Settings returns null.
			if (Settings.getOperationList()==null) {
				ivjJList4.setListData(new java.util.Vector());
			} else {
		    	ivjJList4.setListData(Settings.getOperationList());
  			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJList4;
}
/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(null);
			ivjJPanel1.setBackground(java.awt.Color.lightGray);
			// Panel4 holds the data path field and its hint label; Panel5 holds the view name and
			// the two flags.
			getJPanel1().add(getJPanel4(), getJPanel4().getName());
			getJPanel1().add(getJPanel5(), getJPanel5().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
/**
 * Return the JPanel2 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel2() {
	if (ivjJPanel2 == null) {
		try {
			ivjJPanel2 = new JPanel();
			ivjJPanel2.setName("JPanel2");
			ivjJPanel2.setLayout(null);
			ivjJPanel2.setBackground(java.awt.Color.lightGray);
			// Panel3 is the bar area drawn by reSizeColumn; the check box, slider and percent
			// labels below it set the selected column's width.
			getJPanel2().add(getJPanel3(), getJPanel3().getName());
			getJPanel2().add(getJCheckBox3(), getJCheckBox3().getName());
			getJPanel2().add(getJSlider1(), getJSlider1().getName());
			getJPanel2().add(getJLabel6(), getJLabel6().getName());
			getJPanel2().add(getJLabel7(), getJLabel7().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJPanel2;
}
/**
 * Return the JPanel3 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel3() {

	if (ivjJPanel3 == null) {
		try {
			ivjJPanel3 = new JPanel();
			ivjJPanel3.setName("JPanel3");
			ivjJPanel3.setBorder(BasicBorders.getTextFieldBorder());						
			ivjJPanel3.setLayout(null);
			ivjJPanel3.setBackground(java.awt.Color.lightGray);
			// reSizeColumn reads this width, 377 pixels, to turn percentages into pixels, and this
			// height for every bar.
			ivjJPanel3.setBounds(18, 23, 377, 93);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJPanel3;

	
}
/**
 * Return the JPanel4 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel4() {

	if (ivjJPanel4 == null) {
		try {
			ivjJPanel4 = new JPanel();
			ivjJPanel4.setName("JPanel4");
			ivjJPanel4.setBorder(new Flush3DBorder());						
			ivjJPanel4.setLayout(null);
			ivjJPanel4.setBackground(java.awt.Color.lightGray);
			ivjJPanel4.setBounds(8, 12, 395, 61);
			getJPanel4().add(getJLabel5(), getJLabel5().getName());
			getJPanel4().add(getJLabel2(), getJLabel2().getName());
			getJPanel4().add(getJTextField3(), getJTextField3().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJPanel4;

	
}
/**
 * Return the JPanel5 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel5() {

	if (ivjJPanel5 == null) {
		try {
			ivjJPanel5 = new JPanel();
			ivjJPanel5.setName("JPanel5");
			ivjJPanel5.setBorder(new Flush3DBorder());						
			ivjJPanel5.setLayout(null);
			ivjJPanel5.setBackground(java.awt.Color.lightGray);
			ivjJPanel5.setBounds(8, 85, 395, 140);
			getJPanel5().add(getJLabel11(), getJLabel11().getName());
			getJPanel5().add(getJCheckBox1(), getJCheckBox1().getName());
			getJPanel5().add(getJTextField1(), getJTextField1().getName());
			getJPanel5().add(getJCheckBox2(), getJCheckBox2().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJPanel5;

	
}
/**
 * Return the JRadioButton1 property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJRadioButton1() {
	if (ivjJRadioButton1 == null) {
		try {
			ivjJRadioButton1 = new JRadioButton();
			ivjJRadioButton1.setName("JRadioButton1");
			// Selected at creation, so names and columns are read from operations until the user
			// picks Context Path.
			ivjJRadioButton1.setSelected(true);
			ivjJRadioButton1.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJRadioButton1.setText("Operation Path");
			ivjJRadioButton1.setBounds(477, 275, 110, 18);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJRadioButton1;
}
/**
 * Return the JRadioButton2 property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getJRadioButton2() {
	if (ivjJRadioButton2 == null) {
		try {
			ivjJRadioButton2 = new JRadioButton();
			ivjJRadioButton2.setName("JRadioButton2");
			ivjJRadioButton2.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJRadioButton2.setText("Context Path");
			ivjJRadioButton2.setBounds(477, 298, 93, 18);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJRadioButton2;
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
			ivjJScrollPane1.setBounds(10, 28, 179, 97);
			getJScrollPane1().setViewportView(getJList1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
}
/**
 * Return the JScrollPane2 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane2() {
	if (ivjJScrollPane2 == null) {
		try {
			ivjJScrollPane2 = new JScrollPane();
			ivjJScrollPane2.setName("JScrollPane2");
			ivjJScrollPane2.setBounds(196, 28, 160, 97);
			getJScrollPane2().setViewportView(getJList2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane2;
}
/**
 * Return the JScrollPane3 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane3() {
	if (ivjJScrollPane3 == null) {
		try {
			ivjJScrollPane3 = new JScrollPane();
			ivjJScrollPane3.setName("JScrollPane3");
			ivjJScrollPane3.setBounds(437, 28, 160, 97);
			getJScrollPane3().setViewportView(getJList3());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane3;
}
/**
 * Return the JScrollPane4 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane4() {
	if (ivjJScrollPane4 == null) {
		try {
			ivjJScrollPane4 = new JScrollPane();
			ivjJScrollPane4.setName("JScrollPane4");
			ivjJScrollPane4.setBounds(437, 163, 160, 110);
			getJScrollPane4().setViewportView(getJList4());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJScrollPane4;
}
/**
 * Return the JSlider1 property value.
 * @return javax.swing.JSlider
 */
private JSlider getJSlider1() {

	if (ivjJSlider1 == null) {
		try {
			// The default JSlider range of 0 to 100 matches the size, which is a percentage of the
			// bar panel width.
			ivjJSlider1 = new JSlider();
			ivjJSlider1.setName("JSlider1");
			ivjJSlider1.setBackground(java.awt.Color.lightGray);
			ivjJSlider1.setBounds(221, 165, 164, 21);
			ivjJSlider1.setEnabled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJSlider1;

	
}
/**
 * Return the JTabbedPane1 property value.
 * @return javax.swing.JTabbedPane
 */
private JTabbedPane getJTabbedPane1() {
	if (ivjJTabbedPane1 == null) {
		try {
			ivjJTabbedPane1 = new JTabbedPane();
			ivjJTabbedPane1.setName("JTabbedPane1");
			ivjJTabbedPane1.setBounds(10, 154, 417, 267);
			// The three tabs edit the selected column: its names and flags, its converter, and its
			// width.
			ivjJTabbedPane1.insertTab("ColumnProperties", null, getJPanel1(), null, 0);
			ivjJTabbedPane1.setBackgroundAt(0, java.awt.Color.lightGray);
			ivjJTabbedPane1.insertTab("ColumnFormatter", null, getCoverterEditor(), null, 1);
			ivjJTabbedPane1.insertTab("ColumnSize", null, getJPanel2(), null, 2);
			ivjJTabbedPane1.setBackgroundAt(2, java.awt.Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTabbedPane1;
}
/**
 * Return the JTextField1 property value.
 * @return javax.swing.JTextField
 */
private JTextField getJTextField1() {
	if (ivjJTextField1 == null) {
		try {
			ivjJTextField1 = new JTextField();
			ivjJTextField1.setName("JTextField1");
			ivjJTextField1.setBounds(190, 16, 176, 19);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField1;
}
/**
 * Return the JTextField2 property value.
 * @return javax.swing.JTextField
 */
private JTextField getJTextField2() {
	if (ivjJTextField2 == null) {
		try {
			ivjJTextField2 = new JTextField();
			// Holds the indexedCollection name; getValue copies it into slot 0, and Enter here
			// reads its columns.
			ivjJTextField2.setName("JTextField2");
			ivjJTextField2.setBounds(125, 129, 253, 19);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJTextField2;
}
/**
 * Return the JTextField3 property value.
 * @return javax.swing.JTextField
 */
private JTextField getJTextField3() {
	if (ivjJTextField3 == null) {
		try {
			ivjJTextField3 = new JTextField();
			ivjJTextField3.setName("JTextField3");
			ivjJTextField3.setBounds(190, 11, 176, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjJTextField3;
}
/**
 * Return the JTextPane1 property value.
 * @return javax.swing.JTextPane
 */
private JTextPane getJTextPane1() {
	if (ivjJTextPane1 == null) {
		try {
			ivjJTextPane1 = new JTextPane();
			ivjJTextPane1.setName("JTextPane1");
			ivjJTextPane1.setBorder(new MarginBorder());
			ivjJTextPane1.setText("");
			ivjJTextPane1.setBackground(java.awt.Color.lightGray);
			ivjJTextPane1.setFont(new java.awt.Font("sansserif", 1, 12));
			ivjJTextPane1.setBounds(438, 323, 160, 98);
			// Read-only pane for read errors and not-found messages.
			ivjJTextPane1.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextPane1;
}
/**
 * @return java.lang.String[]
 */
public String[] getTags() {
	// Under the PropertyEditor contract, null means the value is not chosen from a fixed set of
	// tags.
	return null;
}
/**
 * @return java.lang.Object
 */
public Object getValue() {

	// slot 0 must exist to hold the indexedCollection name
	if (value.size()==0) {
		value.setSize(1);
	}

	// update possible non save last selection
	if ((lastSelection+1 < value.size()) && (value.elementAt(lastSelection+1) instanceof com.ibm.dse.gui.ColumnFormatter)) {
	  	// Runs only when a column is selected and writes its pending field edits into it. Later
	  	// calls write the edits made since into the column that stays highlighted.
	  	if ( (lastSelection>=0) && (lastSelection<value.size()-1)) {
			( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setColumnName(getJTextField1().getText());
			( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setColumn(getJTextField3().getText());
			( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setMandatory(getJCheckBox1().isSelected());
			( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setEditable(getJCheckBox2().isSelected());
			( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setConverter( ( (com.ibm.dse.gui.Converter) getCoverterEditor().getValue()) );	
			( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setAutomaticSize(getJCheckBox3().isSelected());
			( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setSize(getJSlider1().getValue());
		}

		// keep the column still highlighted in the list as the selection
		lastSelection = getJList3().getSelectedIndex();
	}

	// Setting indexedCollection 
	value.setElementAt(getJTextField2().getText(),0);
      
	// Returns the editor's own vector, not a copy, so the caller sees later edits until value is
	// replaced by a new column read or by setValue.
	return value;
}
/**
 * Exceptions of the event handlers are printed.
 */
private void handleException(Throwable exception) {
	// Only prints the trace; the handler that failed leaves the panel in whatever state it had
	// reached.
	exception.printStackTrace(System.err);
}
/**
 * Reads the columns of the indexedCollection typed in the text field.
 */
private void icol_FocusLost() {

  // The column fields and lastSelection are reset because the chosen-column list is rebuilt empty
  // at the end of this method.
  getJLabel5().setText("");
  getJTextField1().setText("");
  getJCheckBox1().setSelected(false);
  getJCheckBox2().setSelected(false);
  getCoverterEditor().setValue(null);
  lastSelection = -1;
  
  String indexedCollectionName = getJTextField2().getText();

  // The selected operation or context decides where the columns are read from; with none selected
  // result stays null and the not-found message is shown.
  Object selectedOperation = getJList4().getSelectedValue();
	String[] result;
    try {
      if (selectedOperation==null) {
      	result = null;
      } else {      
      	// Radio button 1 reads from operation paths, button 2 from context paths; the ButtonGroup
      	// keeps at most one selected.
      	if (getJRadioButton1().isSelected()) {
      	 	result = Settings.getIndexedColumnsFromOperation(indexedCollectionName,selectedOperation.toString());
      	} else {
      		result = Settings.getIndexedColumnsFromContext(indexedCollectionName,selectedOperation.toString());
  		}
      }

	  if (result!=null) {
        getJList2().setListData(result);
	 	getJScrollPane2().revalidate();
	 	getJList2().repaint();
        getJTextPane1().setText("");
        // Unlike listValueChanged, value is reset here even when the name is the same as before,
        // so columns chosen earlier are dropped.
        value=new Vector(1);
        value.setSize(1);
        value.setElementAt(indexedCollectionName,0);

	  } else {
    	// not possible to get columns, may be is not an IndexedCollection
       	java.util.Vector x = new java.util.Vector();
	   	getJList2().setListData(x);
	 	getJScrollPane2().revalidate();
	 	getJList2().repaint();
	   	getJTextPane1().setText("Inconsistent IndexedCollection or IndexedCollection not found");		
    	// set default value for new selection
    	value=new java.util.Vector();	 	
	  }


    }
    catch (Exception ex) {
	 	// A thrown read is handled like a null result: empty column list, the not-found message
	 	// and an empty value.
	 	listElemKeyedCollection= new com.ibm.dse.base.Vector();
		getJList2().setListData(listElemKeyedCollection);
	 	getJScrollPane2().revalidate();
	 	getJList2().repaint();
	    getJTextPane1().setText("Inconsistent IndexedCollection or IndexedCollection not found");		
    	// set default value for new selection
    	value=new java.util.Vector();	 	
    }
    // Cleared in every case so listSelectedElem matches value, which now holds at most the name in
    // slot 0.
    listSelectedElem = new com.ibm.dse.base.Vector();
	getJList3().setListData(listSelectedElem);
    getJScrollPane3().revalidate();
	getJList3().repaint();
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws Exception {
	// Grouping makes the two path buttons exclusive, so selecting one deselects the other and both
	// send item events.
	getButtonGroup1().add(getJRadioButton1());
	getButtonGroup1().add(getJRadioButton2());
	// This panel is the one listener for every source; the dispatch methods route each event by
	// its source.
	getJList1().addListSelectionListener(this);
	getJButton1().addActionListener(this);
	getJButton2().addActionListener(this);
	getJList3().addListSelectionListener(this);
	getJCheckBox3().addItemListener(this);
	getJSlider1().addChangeListener(this);
	getJList4().addListSelectionListener(this);
	getJTextField2().addActionListener(this);
	getJRadioButton1().addItemListener(this);
	getJRadioButton2().addItemListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
	this.setName("DataNameEditorTable");
	this.setBorder(new MarginBorder());
	// Null layout: every child is placed by its own setBounds, and the 606 by 456 size holds them
	// all.
	this.setLayout(null);
	this.setBackground(java.awt.Color.lightGray);
	this.setSize(606, 456);
	this.add(getJLabel1(), getJLabel1().getName());
	this.add(getJScrollPane1(), getJScrollPane1().getName());
	this.add(getJLabel3(), getJLabel3().getName());
	this.add(getJScrollPane2(), getJScrollPane2().getName());
	this.add(getJButton1(), getJButton1().getName());
	this.add(getJButton2(), getJButton2().getName());
	this.add(getJScrollPane3(), getJScrollPane3().getName());
	this.add(getJLabel4(), getJLabel4().getName());
	this.add(getJTabbedPane1(), getJTabbedPane1().getName());
	this.add(getJTextPane1(), getJTextPane1().getName());
	this.add(getJScrollPane4(), getJScrollPane4().getName());
	this.add(getJLabel8(), getJLabel8().getName());
	this.add(getJTextField2(), getJTextField2().getName());
	this.add(getJLabel9(), getJLabel9().getName());
	this.add(getJRadioButton1(), getJRadioButton1().getName());
	this.add(getJRadioButton2(), getJRadioButton2().getName());
	this.add(getJLabel10(), getJLabel10().getName());
	// Listeners are added after all components exist, so building the panel runs no handler.
	initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public boolean isPaintable() {
	// false tells a property sheet not to call paintValue, which draws nothing.
	return false;
}
/**
 * Dispatches the item events of the check box and the radio buttons.
 */
public void itemStateChanged(java.awt.event.ItemEvent e) { 
	// Each radio button sends an event when selected and another when deselected; the called
	// handlers check isSelected so they act once.
	if (e.getSource() == getJCheckBox3())
			connEtoC5(e);
	if (e.getSource() == getJRadioButton1()) 
		connEtoC10(e);
	if (e.getSource() == getJRadioButton2()) 
		connEtoC11(e);
}
/**
 * Reads the columns of the indexedCollection selected in the list.
 */
private void listValueChanged() {
	getJLabel10().setText("");
    // Runs only for a real selection; clearing JList1 or giving it new data fires this with null,
    // which only clears the status line.
    if (getJList1().getSelectedValue()!=null) {

     	getJLabel5().setText("");
	
		getJTextField1().setText("");
	  	getJTextField3().setText("");
	  	getJCheckBox1().setSelected(false);
	  	getJCheckBox2().setSelected(false);
	  	getCoverterEditor().setValue(null);	
	  	lastSelection = -1;
	  	
     	// The old name decides below whether value and the chosen columns are reset or kept.
     	String oldValue = getJTextField2().getText();
      	String newValue = (String) getJList1().getSelectedValue();
      	// setText sends no action event, so icol_FocusLost does not run for this change.
      	getJTextField2().setText(newValue);
      
      	Object selectedOperation = getJList4().getSelectedValue();
      	String [] result;
      	try {
      		if (selectedOperation==null) {      		
      			result = null;
      		} else {
				getJLabel10().setText("Reading Data ....");
				// The read runs on the event thread, so the panel is painted at once to show the
				// progress text before the read blocks.
				this.paintImmediately(0,0,this.getWidth(),this.getHeight()); 
      			if (getJRadioButton1().isSelected()) {
      				result = Settings.getIndexedColumnsFromOperation(newValue,selectedOperation.toString());
      			} else {
      				result = Settings.getIndexedColumnsFromContext(newValue,selectedOperation.toString());
  			    }
				getJLabel10().setText("");
			}
	  		if (result!=null) {
        		getJList2().setListData(result);
	 			getJScrollPane2().revalidate();
	 			getJList2().repaint();
        		getJTextPane1().setText("");
				// A ".?" after the first character marks a nested collection whose index the user
				// must type in. Example: "accounts.?.moves" has it at 8, so the hint is shown.
				if (newValue.indexOf(".?") > 0) {
      				getJLabel10().setText("This is an IndexedCollection of IndexedCollections, set the index");
      			}
				// Reselecting the same name keeps the columns already chosen; a new name starts
				// value over with only the name in slot 0.
				if (!newValue.equals(oldValue)) {
        			value=new java.util.Vector(1);
        			value.setSize(1);
        			value.setElementAt(newValue,0);
				}
	  	} else {
    		// not possible to get columns, may be is not an IndexedCollection
       		java.util.Vector x = new java.util.Vector();
	   		getJList2().setListData(x);
	 		getJScrollPane2().revalidate();
	 		getJList2().repaint();
	   		getJTextPane1().setText("Inconsistent IndexedCollection or IndexedCollection not found");		
    		// set default value for new selection
    		value=new java.util.Vector();	 	
	   	}
      	}
      	catch (Exception ex) {
	 		listElemKeyedCollection= new com.ibm.dse.base.Vector();
			getJList2().setListData(listElemKeyedCollection);
	 		getJScrollPane2().revalidate();
	 		getJList2().repaint();
	    	getJTextPane1().setText("Inconsistent IndexedCollection or IndexedCollection not found");		
    		// set default value for new selection
    		value=new java.util.Vector();	 	
      	}
		// The same rule applies to the chosen-column list, which is also cleared when value was
		// emptied, so it stays parallel to value.
		if (!newValue.equals(oldValue) || value.size()==0) {
      		listSelectedElem = new com.ibm.dse.base.Vector();
			getJList3().setListData(listSelectedElem);
    		getJScrollPane3().revalidate();
			getJList3().repaint();
        }
    }

}
/**
 * Starts the application.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		java.awt.Frame testFrame;
		// use the test frame if it is available
		try {
			// Uses the test frame when its class can be loaded, otherwise a plain AWT frame.
			Class frame_class = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			testFrame = (java.awt.Frame) frame_class.newInstance();
		} catch (Throwable e) {
			// otherwise a plain frame
			testFrame = new java.awt.Frame();
		}
		DataNameEditorTable aDataNameEditorTable;
		aDataNameEditorTable = new DataNameEditorTable();
		testFrame.add("Center", aDataNameEditorTable);
		// The frame takes the fixed panel size set in initialize.
		testFrame.setSize(aDataNameEditorTable.getSize());
		testFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

/**
 * Shows the operation list when the Operation Path button is selected.
 */

private void operation_ItemStateChanged(java.awt.event.ItemEvent e) {
	// Same pattern as context_ItemStateChanged. Giving JList4 new data clears its selection, which
	// fires OperationChanged with nothing selected and so empties JList1.
	if (getJRadioButton1().isSelected()) {
	   	if (Settings.getOperationList()==null) {
		   getJList4().setListData(new java.util.Vector());
	   	} else{
		   getJList4().setListData(Settings.getOperationList());
	   	}
	   	getJScrollPane4().revalidate();
       	getJScrollPane4().repaint();
  	}
	
}
/**
 * Reads the indexed data names of the selected operation or context.
 */
private void OperationChanged(ListSelectionEvent lse) {

	// Both branches run the same steps and differ only in reading data names from an operation or
	// from a context.
	if (getJRadioButton1().isSelected()) {

	if (!lse.getValueIsAdjusting()) {
		
		// Update the panel when Operation change
	  	Object operationName = getJList4().getSelectedValue();
       	// JList1 is emptied first so names from the previous choice disappear, and the panel is
       	// painted at once because the read below blocks the event thread.
       	getJList1().setListData(new java.util.Vector());
		this.paintImmediately(0,0,this.getWidth(),this.getHeight()); 
       	String[] dataNames = null;
    	getJLabel10().setText("Reading Data ....");
		this.paintImmediately(0,0,this.getWidth(),this.getHeight()); 
       	// A cleared selection, as after setListData on JList4, reads nothing and leaves JList1
       	// empty without a message.
       	if (operationName!=null) {
       		dataNames=Settings.getIndexedDataNamesOperation(operationName.toString());
       	}
		getJLabel10().setText("");
       	
    	getJTextPane1().setText("");
    	if (operationName!=null) {
       		if (dataNames!=null) {
          		getJList1().setListData(dataNames);
	   			getJScrollPane1().revalidate();
	       		getJScrollPane1().repaint();
	     		// Names are shown with a hint that a nested collection needs its index typed into
	     		// the field.
	     		getJLabel10().setText("Set the index if you need an IndexedCollection of IndexedCollections");	
	       	} else {	
	    		// A null from Settings covers both no names and a read failure; both give the same
	    		// message.
	    		getJTextPane1().setText("No dataNames defined or error reading SGML files");
		   		getJList1().setListData(new java.util.Vector());
	   			getJScrollPane1().revalidate();
	    		getJScrollPane1().repaint();

	   		}
	   	}
	}  // is adjusting

	} else {
	// Context branch: the same steps with getIndexedDataNamesContext.
	if (!lse.getValueIsAdjusting()) {
		// Update the panel when Operation change
	  	Object operationName = getJList4().getSelectedValue();
       	getJList1().setListData(new java.util.Vector());
		this.paintImmediately(0,0,this.getWidth(),this.getHeight());
       	String[] dataNames = null;
    	getJLabel10().setText("Reading Data ....");
		this.paintImmediately(0,0,this.getWidth(),this.getHeight());
       	if (operationName!=null) {
       		dataNames=Settings.getIndexedDataNamesContext(operationName.toString());
       	}
		getJLabel10().setText("");
       	
    	getJTextPane1().setText("");
    	if (operationName!=null) {
       		if (dataNames!=null) {
          		getJList1().setListData(dataNames);
	   			getJScrollPane1().revalidate();
	       		getJScrollPane1().repaint();
	     		getJLabel10().setText("Set the index if you need an IndexedCollection of IndexedCollections");	
	       	} else {	
	    		getJTextPane1().setText("No dataNames defined or error reading SGML files");
		   		getJList1().setListData(new java.util.Vector());
	   			getJScrollPane1().revalidate();
	    		getJScrollPane1().repaint();

	   		}
	   	}
	}  // is adjusting
		
	
	}
}
/**
 * Draws nothing, in line with isPaintable returning false.
 */
public void paintValue(java.awt.Graphics gfx, java.awt.Rectangle box) {
}
/**
 * Removes the selected columns from the table.
 */
private void removeElementTable() {

	// The fields are cleared before the removal, since the column they show is the selected one
	// being removed.
	getJLabel5().setText("");
	getJTextField1().setText("");
  	getJTextField3().setText("");
	getJCheckBox1().setSelected(false);
	getJCheckBox2().setSelected(false);
	getCoverterEditor().setValue(null);

  	int [] sel = getJList3().getSelectedIndices();
  	// Clearing the selection fires columnSelected before lastSelection is reset, so the
  	// just-emptied fields are written into the column it names.
  	getJList3().clearSelection();
    lastSelection= -1;
    // Indices are removed from the highest down so earlier removals do not shift the ones still to
    // be removed; each value index is one higher than its list index.
    for (int i=sel.length-1;i>=0;i--) {
      // remove from both vectors.
      value.removeElementAt(sel[i]+1); // +1 means zero position of value is the indexedCollection
      listSelectedElem.removeElementAt(sel[i]);
    }
    // Update panel
    getJList3().setListData(listSelectedElem); 
    getJScrollPane3().revalidate();
    getJList3().repaint();
	// Redraws the remaining bars; with none left reSizeColumn only clears the bar panel.
	sizeColumn();
}
/**
 * Draws one panel per column, sized by the percentages of the columns.
 */
private void reSizeColumn() {
    JPanel panel;

	// no columns: just clear the panel
	if (listSelectedElem.size() == 0) {
		getJPanel3().removeAll();
		getJPanel3().repaint();
		return;
	}
	
	int panelMaxSize= getJPanel3().getWidth();			// Step 1: Get Which is the panel max size
	// Equal share used when no column has a fixed width. Example: 377 pixels and 3 columns give
	// 125 pixels each.
	int columnSize= getJPanel3().getWidth() /   this.listSelectedElem.size(); // Step 2: Divide panel among all columns
	getJPanel3().removeAll();											// Step 3: Remove all
	
	panel = null;
	int xRight=0;
	int xWidth=columnSize;
	int yHeight=getJPanel3().getHeight();
  	// First pass: count the automatic columns and add up the percentages already taken by the
  	// fixed ones.
  	int nColumnsAutomaticOnList=0;
	int minSize=0;
	
	for (int i=0; i<listSelectedElem.size();i++) {
    	if (value.elementAt(i+1)  instanceof com.ibm.dse.gui.ColumnFormatter) {
    		if (((com.ibm.dse.gui.ColumnFormatter) (value.elementAt(i+1))).getAutomaticSize()) {
    			nColumnsAutomaticOnList++;
    		} else {
    			minSize+=((com.ibm.dse.gui.ColumnFormatter) (value.elementAt(i+1))).getSize();
    		}
    	}
	}

	// Automatic columns share what the fixed ones leave. Example: 3 columns, one fixed at 40:
	// percentage becomes (100-40)/2 = 30, each automatic bar 377*30/100 = 113 pixels, the fixed
	// bar 377*40/100 = 150. With no fixed size the equal 100/3 = 33 is kept; integer division
	// drops remainders.
	int percentage=100/listSelectedElem.size();
	if (minSize>0 && nColumnsAutomaticOnList>0) { 
		percentage = (100-minSize)/nColumnsAutomaticOnList;
		xWidth= getJPanel3().getWidth() * percentage /100;
	}  
    
    for (int i=0; i<listSelectedElem.size();i++) {
      panel= new JPanel();
      panel.setBorder(new Flush3DBorder());
      panel.setLayout(null);
      if (value.elementAt(i+1)  instanceof com.ibm.dse.gui.ColumnFormatter) {
      	// Automatic columns get the computed percentage written back, so the slider and the
      	// generated code show the share they were drawn with.
      	if (((com.ibm.dse.gui.ColumnFormatter) value.elementAt(i+1)).getAutomaticSize()) {
      
      		((com.ibm.dse.gui.ColumnFormatter) value.elementAt(i+1)).setSize(percentage);
    	  	// Bars are laid left to right in list order, each starting where the previous one
    	  	// ended.
    	  	panel.setBounds(xRight,0,xWidth,yHeight);	// Step 3a: create the new panels and puts inside the hiden panel panel 	
	      
			xRight+=xWidth; 					
			// The column whose fields are showing is drawn darker with a text-field border.
			if (i==lastSelection) {
          		panel.setBackground(java.awt.Color.gray); 	// highlight the selected column
	          	panel.setBorder(BasicBorders.getTextFieldBorder());
    	  	}	      
      
      	} else {
      		// A fixed column's pixel width comes from its own percentage of the full panel width,
      		// independent of the automatic share.
      		int fixedWidth= panelMaxSize * ((com.ibm.dse.gui.ColumnFormatter) value.elementAt(i+1)).getSize() /100;
    	  	panel.setBounds(xRight,0,fixedWidth,yHeight);	// Step 3b: if not automatic size 	
	      
			xRight+=fixedWidth; 					
			if (i==lastSelection) {
          		panel.setBackground(java.awt.Color.gray); 	// highlight the selected column
	          	panel.setBorder(BasicBorders.getTextFieldBorder());
    	  	}	      
      	}
      } 
      
      getJPanel3().add(panel);
      
    }
    getJPanel3().repaint(); // Step 4: Send repaint.
}
/**
 * Does nothing: the table is only set through setValue.
 */
public void setAsText(String text) throws java.lang.IllegalArgumentException {
}
/**
 * Shows the given vector: the indexedCollection name followed by the ColumnFormatters.
 */
public void setValue(Object newValue) {


//  First: Test for errors in newValue
/////////////////////////////////////

	if (!(newValue instanceof java.util.Vector)) {
		// Anything other than a Vector empties value and leaves the panel as it was.
		value = new java.util.Vector();
		return;
	}	

//  Second: Clear all selections, text and vector auxiliary values
/////////////////////////////////////////////////////////////////
		
	
	getJList2().clearSelection();
	// Selections are cleared while value still holds the old vector, so the JList3 listener stores
	// the fields into the old columns, not the new ones; clearing JList4 likewise fires
	// OperationChanged with nothing selected.
	getJList3().clearSelection();
	getJList4().clearSelection();
	getJList1().clearSelection();
	getJList1().setListData(new java.util.Vector());	// vector without elements	
	getJList2().setListData(new java.util.Vector());
	getJTextPane1().setText("");

	// Fresh vectors for value and the chosen columns, so nothing from the previous table remains.
	value = new java.util.Vector();
	listSelectedElem = new com.ibm.dse.base.Vector();
	getJList3().setListData(listSelectedElem);
	getJLabel5().setText("");
	getJTextField1().setText("");
  	getJTextField3().setText("");
  	getJCheckBox1().setSelected(false);
	getJCheckBox2().setSelected(false);
  	getCoverterEditor().setValue(null);	
  	lastSelection = -1;



//  Third: Put indexedCollection and the selected value
//////////////////////////////////////////////////////

	if ( ((java.util.Vector) newValue).size()>0) {
	  // Slot 0 must be a String, or the cast throws; it fills the name field and starts value.
	  getJTextField2().setText( (String) ((java.util.Vector) newValue).elementAt(0));
	  value.addElement(new String((String) (((java.util.Vector) newValue).elementAt(0)))); // Put indexedCollection
	}
	if ( ((java.util.Vector) newValue).size()>1) {
		listSelectedElem = new com.ibm.dse.base.Vector();	

		for (int i=1; i<((java.util.Vector) newValue).size();i++) {
	  		// Elements that are not ColumnFormatters are skipped in both vectors, so the list and
	  		// value stay parallel.
	  		if (((java.util.Vector) newValue).elementAt(i) instanceof com.ibm.dse.gui.ColumnFormatter) {
	  			listSelectedElem.addElement( ((com.ibm.dse.gui.ColumnFormatter) ((java.util.Vector) newValue).elementAt(i)).getColumn());
   		 	  	// value receives what copy() returns rather than the caller's own object.
   		 	  	value.addElement( ((com.ibm.dse.gui.ColumnFormatter) ((java.util.Vector) newValue).elementAt(i)).copy());
    			}
    	}
 
    	getJList3().setListData(listSelectedElem);
 		getJScrollPane3().revalidate();
    	getJList3().repaint();
		// Draws the loaded columns; lastSelection is -1 here, so no bar is highlighted and the
		// size controls are left as they are.
		sizeColumn();
    }
 }

/**
 * Redraws the columns and updates the size controls of the selected column.
 */
private void sizeColumn() {
    reSizeColumn();

    // With lastSelection at -1 this tests slot 0, the name, so only the bars are redrawn.
    if (value.elementAt(lastSelection+1) instanceof com.ibm.dse.gui.ColumnFormatter) {
    	if (lastSelection >=0 ) {	// a column is selected
			if ( ((com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).getAutomaticSize() ) {
				// Changing the box's state fires autoSize_Changed, which recomputes the share and
				// locks the slider.
				getJCheckBox3().setSelected(true);
			} else {
				// For a fixed column the slider is unlocked so its width can be set.
				getJSlider1().setEnabled(true);					
				getJCheckBox3().setSelected(false);
			} 			
		}
	}
}
/**
 * Applies the slider value as the size of the selected column.
 */
private void slider_Changed() {
	// Stores the slider percentage as the selected column's size and redraws; for an automatic
	// column reSizeColumn then writes its computed share over it. With no column selected slot 0
	// fails the check and nothing changes.
	if (value.elementAt(lastSelection+1) instanceof com.ibm.dse.gui.ColumnFormatter) {
		  ( (com.ibm.dse.gui.ColumnFormatter) value.elementAt(lastSelection+1)).setSize(getJSlider1().getValue());
		  sizeColumn();
	}
	  		
}
/**
 * Dispatches the change events of the slider.
 */
public void stateChanged(ChangeEvent e) {
	// Both checks test the same source: the label is updated first, then the size is stored.
	if (e.getSource() == getJSlider1()) 
		connEtoM1(e);
	if (e.getSource() == getJSlider1()) 
		connEtoC6(e);
}
public boolean supportsCustomEditor() {
	// getCustomEditor returns this panel as the editor.
	return true;
}
/**
 * Dispatches the selection events of the lists.
 */
public void valueChanged(ListSelectionEvent e) {
	// JList2 has no listener; only JList1, JList3 and JList4 are routed here.
	if (e.getSource() == getJList1()) 
		connEtoC1(e);
	if (e.getSource() == getJList3()) 
		connEtoC4(e);
	if (e.getSource() == getJList4()) 
		connEtoC7(e);
}
}
