/*
 * Lets the user pick a date separator and one of six date layouts, and turns that choice into a
 * DateConverter or into Java source that builds one. The separator comes from a small scrolled
 * list. Scrolling fires ancestorMoved, which selects the first visible entry, and the selection
 * event then runs dateSeparator to swap the separator in every radio button label. updateValues
 * copies the selected button into pattern, fourDigits and ordering, which getValue and
 * getJavaInitializationString pass on. setValue works the other way, adjusting the labels, the
 * list and the buttons to match an existing converter; date_sep must equal the separator shown in
 * the labels.
 */
package com.ibm.dse.gui;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.metal.MetalBorders.Flush3DBorder;

import java.awt.Color;
import java.awt.Font;

/*
 * This panel contains a list for the selection 
 * of the date separator and radio buttons for the 
 * representation of the date. The labels of the
 * date formats change automatically with the
 * selection of the separator.
 */
public class DateFormatterPanel extends FormatterPanel implements AncestorListener, ListSelectionListener
{
  private static final String COPYRIGHT =
        "Licensed Materials - Property of Example Corp 5648-D89 "
      + "(C) Copyright Example Corp. 1998, 1999 All Rights Reserved. "
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by "
      + "GSA ADP Schedule Contract with Example Corp ";

/**
 * DateFormatterPanel constructor.
 */
public DateFormatterPanel() {
  super();
  initialize();
}
private static void placeholder() {}

public void ancestorAdded(AncestorEvent event) {}

/**
 * Fired when the list or one of its ancestors moves, including when the scroll pane scrolls the
 * list. Selecting the first visible row makes the scroll pane act as a picker, so the entry in
 * view becomes the separator.
 */
public void ancestorMoved(AncestorEvent event)
{
  if(event.getSource() == getJList1())
    connEtoM1(event);
}

public void ancestorRemoved(AncestorEvent event) {}

/**
 * connEtoC1: (JList1.listSelection.valueChanged(javax.swing.event.ListSelectionEvent) --> DateFormatterPanel.dateSeparator()V)
 */
private void connEtoC1(ListSelectionEvent event) {
    // Any Throwable from dateSeparator is printed by handleException and goes no further than this
    // listener call.
    try {
      dateSeparator();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
}

/**
 * connEtoM1:  (JList1.component.ancestor.ancestorMoved(javax.swing.event.AncestorEvent) --> JList1.setSelectedIndex(I)V)
 */
private void connEtoM1(AncestorEvent event) {
    try {
      getJList1().setSelectedIndex(getJList1().getFirstVisibleIndex());
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
}
/**
 * connEtoM2:  (ButtonGroup1.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
 */
private void connEtoM2() {
    // Each of connEtoM2 to connEtoM7 adds one radio button to the shared group, so selecting one
    // deselects the rest; together they add all six buttons.
    try {
      getButtonGroup1().add(getJRadioButton5());
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
}
/**
 * connEtoM3:  (ButtonGroup1.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
 */
private void connEtoM3() {
    try {
    getButtonGroup1().add(getJRadioButton2());
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
}
/**
 * connEtoM4:  (ButtonGroup1.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
 */
private void connEtoM4() {
    try {
    getButtonGroup1().add(getJRadioButton1());
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
}
/**
 * connEtoM5:  (ButtonGroup1.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
 */
private void connEtoM5() {
    try {
    getButtonGroup1().add(getJRadioButton6());
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
}
/**
 * connEtoM6:  (ButtonGroup1.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
 */
private void connEtoM6() {
    try {
    getButtonGroup1().add(getJRadioButton4());
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
}
/**
 * connEtoM7: (ButtonGroup1.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
 */
private void connEtoM7() {
    try {
    getButtonGroup1().add(getJRadioButton3());
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
}

/**
 * Replaces the current separator in the radio button labels
 * with the one selected in the list.
 */
private void dateSeparator() 
{
  // Entries carry a leading space, so trim() removes it and the first char is the separator: the
  // entry " ." yields '.'.
  char new_date_sep = ((String)getJList1().getSelectedValue()).trim().toCharArray()[0];

  ((AbstractButton)getJRadioButton3()).setText(
  	 ((AbstractButton)getJRadioButton3()).getText().replace(date_sep,new_date_sep));
  ((AbstractButton)getJRadioButton4()).setText(
  	 ((AbstractButton)getJRadioButton4()).getText().replace(date_sep,new_date_sep));
  ((AbstractButton)getJRadioButton5()).setText(
  	 ((AbstractButton)getJRadioButton5()).getText().replace(date_sep,new_date_sep));
  ((AbstractButton)getJRadioButton6()).setText(
  	 ((AbstractButton)getJRadioButton6()).getText().replace(date_sep,new_date_sep));
  ((AbstractButton)getJRadioButton1()).setText(
       ((AbstractButton)getJRadioButton1()).getText().replace(date_sep,new_date_sep));
  ((AbstractButton)getJRadioButton2()).setText(
       ((AbstractButton)getJRadioButton2()).getText().replace(date_sep,new_date_sep));
  // This must come after the six replacements, which search for the old separator; for example,
  // '/' to '.' turns "dd/MM/yyyy" into "dd.MM.yyyy". Afterwards date_sep names the character now
  // in the labels.
  date_sep = new_date_sep;
}
/**
 * Return the ButtonGroup1 property value.
 * @return javax.swing.ButtonGroup
 */
private ButtonGroup getButtonGroup1()
{
  // The group is created on first request and cached, so every connEtoM call adds to the same
  // group.
  if (ivjButtonGroup1 == null)
  {
    try
    {
      ivjButtonGroup1 = new ButtonGroup();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjButtonGroup1;
}
/**
 * getFormatterName method comment.
 */
public String getFormatterName() {
  // Gives the fully qualified class name of the converter this panel produces.
  return "com.ibm.dse.gui.DateConverter";
}

public String getJavaInitializationString()
{
  // Refreshes pattern, fourDigits and ordering from the selected button before they are written
  // out.
  updateValues();
  // Backslashes in the error message are escaped before quotes, so the backslashes added for
  // quotes are not doubled. Both branches emit the literal true as the third argument. Example
  // with no error, pattern "dd.MM.yy", separator '.', two-digit year and ordering 0: new
  // com.ibm.dse.gui.DateConverter("","dd.MM.yy",true,".",false,0).
  if (getErrorMessage() != null)
    return new StringBuffer("new com.ibm.dse.gui.DateConverter(\"")
             .append(getErrorMessage().replace("\\", "\\\\").replace("\"", "\\\""))
             .append("\",\"")
             .append(pattern)
             .append("\",true,\"")
             .append(date_sep)
             .append("\",")
             .append(fourDigits)
             .append(",")
             .append(ordering)
             .append(")")
             .toString();
  else
    return new StringBuffer("new com.ibm.dse.gui.DateConverter(\"\",\"")
             .append(pattern)
             .append("\",")
             .append(true)
             .append(",\"")
             .append(date_sep)
             .append("\",")
             .append(fourDigits)
             .append(",")
             .append(ordering)
             .append(")")
             .toString();

}
/**
 * JLabel1 property value.
 */
private JLabel getJLabel1() 
{
  if (ivjJLabel1 == null) 
  {
    try 
    {
      ivjJLabel1 = new JLabel();
      ivjJLabel1.setName("JLabel1");
      ivjJLabel1.setFont(new Font("sansserif", Font.PLAIN, 12));
      ivjJLabel1.setText("Separator");
      // Absolute bounds take effect because the containing panel uses a null layout.
      ivjJLabel1.setBounds(21, 10, 80, 15);
      ivjJLabel1.setForeground(Color.black);
    }
    catch (java.lang.Throwable ivjExc) 
    {
      handleException(ivjExc);
    }
  }
  return ivjJLabel1;
}
/**
 * JList1 property value.
 */
private JList getJList1() 
{
  if (ivjJList1 == null) 
  {
    try 
    {
      ivjJList1 = new JList();
      ivjJList1.setName("JList1");
      // dialoginput is the logical monospaced font.
      ivjJList1.setFont(new Font("dialoginput", Font.BOLD, 14));
      ivjJList1.setBounds(0, 0, 160, 120);
      ivjJList1.setSelectionBackground(Color.white);
      ivjJList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // setValue rebuilds these entries by putting a space before the separator, and
      // setSelectedValue only finds an entry that matches exactly.
      String constraints[]={" /"," .", " -"};
      ivjJList1.setListData(constraints);
      ivjJList1.setSelectedIndex(ivjJList1.getFirstVisibleIndex());
    }
    catch (java.lang.Throwable ivjExc) 
    {
      handleException(ivjExc);
    }
  }
  return ivjJList1;
}
/**
 * JPanel1 property value.
 */
private JPanel getJPanel1()
{
  if (ivjJPanel1 == null)
  {
    try
    {
      ivjJPanel1 = new JPanel();
      ivjJPanel1.setName("JPanel1");
      ivjJPanel1.setBorder(new Flush3DBorder());
      // With a null layout, each child is placed only by its own setBounds, so moving a control
      // means editing those numbers.
      ivjJPanel1.setLayout(null);
      ivjJPanel1.setBackground(Color.lightGray);
      ivjJPanel1.setBounds(9, 13, 198, 112);
      // These nested getJPanel1() calls return the field assigned above, so they do not enter this
      // block again.
      getJPanel1().add(getJLabel1(), getJLabel1().getName());
      getJPanel1().add(getJScrollPane1(), getJScrollPane1().getName());
      getJPanel1().add(getJRadioButton1(), getJRadioButton1().getName());
      getJPanel1().add(getJRadioButton2(), getJRadioButton2().getName());
      getJPanel1().add(getJRadioButton3(), getJRadioButton3().getName());
      getJPanel1().add(getJRadioButton4(), getJRadioButton4().getName());
      getJPanel1().add(getJRadioButton5(), getJRadioButton5().getName());
      getJPanel1().add(getJRadioButton6(), getJRadioButton6().getName());
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjJPanel1;
}
/**
 * JRadioButton1 property value.
 */
private JRadioButton getJRadioButton1()
{
  if (ivjJRadioButton1 == null)
  {
    try
    {
      ivjJRadioButton1 = new JRadioButton();
      ivjJRadioButton1.setName("JRadioButton1");
      ivjJRadioButton1.setFont(new Font("sansserif", Font.PLAIN, 12));
      // All initial labels use '/', matching the initial date_sep, and a label's text doubles as
      // the pattern that updateValues reads.
      ivjJRadioButton1.setText("dd/MM/yyyy");
      // The left column (x 10) holds the four-digit years and the right column (x 104) the
      // two-digit ones. The rows at y 45, 65 and 85 give day-first, month-first and year-first
      // order.
      ivjJRadioButton1.setBounds(10, 45, 84, 20);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjJRadioButton1;
}
/**
 * JRadioButton2 property value.
 */
private JRadioButton getJRadioButton2()
{
  if (ivjJRadioButton2 == null)
  {
    try
    {
      ivjJRadioButton2 = new JRadioButton();
      ivjJRadioButton2.setName("JRadioButton2");
      ivjJRadioButton2.setFont(new Font("sansserif", Font.PLAIN, 12));
      ivjJRadioButton2.setText("MM/dd/yyyy");
      ivjJRadioButton2.setBounds(10, 65, 84, 20);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjJRadioButton2;
}
/**
 * JRadioButton3 property value.
 */
private JRadioButton getJRadioButton3()
{
  if (ivjJRadioButton3 == null)
  {
    try
    {
      ivjJRadioButton3 = new JRadioButton();
      ivjJRadioButton3.setName("JRadioButton3");
      ivjJRadioButton3.setFont(new Font("sansserif", Font.PLAIN, 12));
      ivjJRadioButton3.setText("yyyy/MM/dd");
      ivjJRadioButton3.setBounds(10, 85, 84, 20);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjJRadioButton3;
}
/**
 * JRadioButton4 property value.
 */
private JRadioButton getJRadioButton4()
{
  if (ivjJRadioButton4 == null)
  {
    try
    {
      ivjJRadioButton4 = new JRadioButton();
      ivjJRadioButton4.setName("JRadioButton4");
      ivjJRadioButton4.setFont(new Font("sansserif", Font.PLAIN, 12));
      ivjJRadioButton4.setText("dd/MM/yy");
      ivjJRadioButton4.setBounds(104, 45, 84, 20);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjJRadioButton4;
}
/**
 * JRadioButton5 property value.
 */
private JRadioButton getJRadioButton5()
{
  if (ivjJRadioButton5 == null)
  {
    try
    {
      ivjJRadioButton5 = new JRadioButton();
      ivjJRadioButton5.setName("JRadioButton5");
      ivjJRadioButton5.setFont(new Font("sansserif", Font.PLAIN, 12));
      ivjJRadioButton5.setText("MM/dd/yy");
      ivjJRadioButton5.setBounds(104, 65, 84, 20);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjJRadioButton5;
}
/**
 * JRadioButton6 property value.
 */
private JRadioButton getJRadioButton6()
{
  if (ivjJRadioButton6 == null)
  {
    try
    {
      ivjJRadioButton6 = new JRadioButton();
      ivjJRadioButton6.setName("JRadioButton6");
      ivjJRadioButton6.setFont(new Font("sansserif", Font.PLAIN, 12));
      ivjJRadioButton6.setText("yy/MM/dd");
      ivjJRadioButton6.setBounds(104, 85, 84, 20);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjJRadioButton6;
}
/**
 * JScrollPane1 property value.
 */
private JScrollPane getJScrollPane1() {
  if (ivjJScrollPane1 == null) {
    try {
      ivjJScrollPane1 = new JScrollPane();
      ivjJScrollPane1.setName("JScrollPane1");
      // These small bounds show only part of the three-entry list, so the user scrolls to bring an
      // entry into view for ancestorMoved to select.
      ivjJScrollPane1.setBounds(122, 8, 53, 18);
      // getJScrollPane1() here returns the field just assigned, so it does not recurse.
      getJScrollPane1().setViewportView(getJList1());
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJScrollPane1;
}
/**
 * getValue method comment.
 */
public Converter getValue() 
{
  // Uses the same values as getJavaInitializationString but returns a live DateConverter.
  // ""+date_sep turns the char into a one-character String, and a null error message becomes "".
  updateValues();
  if (getErrorMessage() != null)
    return new DateConverter(getErrorMessage(),pattern,true,""+date_sep,fourDigits,ordering);
  else
    return new DateConverter("",pattern,true,""+date_sep,fourDigits,ordering);
}

private void handleException(Throwable exception) {
	// Errors from the lazy getters and the connections are only printed to standard error, and
	// execution continues after the caller's catch.
	exception.printStackTrace(System.err);
}

private void initConnections() 
{
  // Both callbacks compare the event source with this list, so both listeners must be attached to
  // it: one selects the row that scrolling brings into view, the other re-labels the buttons.
  getJList1().addAncestorListener(this);
  getJList1().addListSelectionListener(this);
}

private void initialize()
{
  setName("DateFormatterPanel");
  setSize(216, 173);
  // Building the panel creates the list and all six buttons through their getters before the
  // listeners and the group are set up.
  add(getJPanel1(), getJPanel1().getName());
  initConnections();

  // Grouping happens before the default selection below, so from then on the group keeps a single
  // button selected.
  connEtoM2();
  connEtoM3();
  connEtoM4();
  connEtoM5();
  connEtoM6();
  connEtoM7();

  // default format
  getJRadioButton1().setSelected(true);
}
/**
 * isConvertible method comment.
 */
public boolean isConvertible() {
  return false;
}
/**
 * Starts the application.
 * @param args java.lang.String[]
 */
public static void main(String args[])
{
  try
  {
    java.awt.Frame frame;
    // Tries to create a test frame class by reflection and falls back to a plain AWT Frame if it
    // cannot be loaded or created.
    try
    {
      Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
      frame = (java.awt.Frame) aFrameClass.newInstance();
    }
    catch (java.lang.Throwable ivjExc)
    {
      frame = new java.awt.Frame();
    }

      DateFormatterPanel aFormatterPanel;
      aFormatterPanel = new DateFormatterPanel();
      frame.add("Center", aFormatterPanel);
      // The frame takes the 216 by 173 size set in initialize.
      frame.setSize(aFormatterPanel.getSize());
      frame.setVisible(true);
  }
  catch (java.lang.Throwable exception)
  {
    System.err.println("Exception occurred in main() of com.ibm.dse.gui.FormatterPanel");
    exception.printStackTrace(System.out);
  }
}
/**
 * Shows the separator and the format of the given DateConverter.
 */
public void setValue(Object value) 
{
  String pat;
  int separator;

  // Any other argument type leaves the panel unchanged.
  if(value instanceof com.ibm.dse.gui.DateConverter)
  {
    pattern = ((DateConverter)value).getPattern();

    // test separator
    separator = '/';
    // '.' is checked before '-', and anything else keeps '/'. A separator at index 0 does not
    // count because the test is > 0. Example: "yyyy-MM-dd" has no '.' and has '-' at index 4, so
    // the separator becomes '-'.
    if(pattern.indexOf(".")>0)
      separator = '.';
    else
      if(pattern.indexOf("-")>0)
        separator='-';

    // Labels are rewritten only when the separator differs, which keeps date_sep in step with the
    // labels as dateSeparator does.
    if(date_sep != separator)
    {
      ((AbstractButton)getJRadioButton1()).setText(
        ((AbstractButton)getJRadioButton1()).getText().replace(date_sep,(char)separator));
      ((AbstractButton)getJRadioButton2()).setText(
        ((AbstractButton)getJRadioButton2()).getText().replace(date_sep,(char)separator));
      ((AbstractButton)getJRadioButton3()).setText(
        ((AbstractButton)getJRadioButton3()).getText().replace(date_sep,(char)separator));
      ((AbstractButton)getJRadioButton4()).setText(
        ((AbstractButton)getJRadioButton4()).getText().replace(date_sep,(char)separator));
      ((AbstractButton)getJRadioButton5()).setText(
        ((AbstractButton)getJRadioButton5()).getText().replace(date_sep,(char)separator));
      ((AbstractButton)getJRadioButton6()).setText(
        ((AbstractButton)getJRadioButton6()).getText().replace(date_sep,(char)separator));
      // date_sep is set before the list selection changes because setSelectedValue fires
      // valueChanged. dateSeparator then replaces date_sep with the same character, leaving the
      // labels as they are.
      date_sep = (char)separator;

      // Rebuilds the list entry with its leading space, e.g. " -", so setSelectedValue finds it;
      // passing true scrolls it into view.
      pat = (new StringBuffer(" ")).append(date_sep).toString();
      getJList1().setSelectedValue(pat,true);
    }

    {
      // With the labels now using the pattern's separator, the pattern is compared with each label
      // to pick a button and set fourDigits and ordering. If no label matches, the buttons and
      // those two fields keep their previous values.
      if (pattern.equals(((AbstractButton) getJRadioButton1()).getText()))
      {
        ((AbstractButton)getJRadioButton1()).setSelected(true);
        // ordering 0 is day-month-year, 1 is month-day-year and 2 is year-month-day, following the
        // label texts.
        fourDigits = true;
        ordering = 0;
      }
      else if (pattern.equals(((AbstractButton)getJRadioButton2()).getText()))
      {
        ((AbstractButton)getJRadioButton2()).setSelected(true);
        fourDigits = true;
        ordering = 1;
      }
      else if (pattern.equals(((AbstractButton)getJRadioButton3()).getText()))
      {
        ((AbstractButton)getJRadioButton3()).setSelected(true);
        fourDigits = true;
        ordering = 2;
      }
      else if (pattern.equals(((AbstractButton)getJRadioButton4()).getText()))
      {
        ((AbstractButton)getJRadioButton4()).setSelected(true);
        fourDigits = false;
        ordering = 0;
      }
      else if (pattern.equals(((AbstractButton)getJRadioButton5()).getText()))
      {
        ((AbstractButton)getJRadioButton5()).setSelected(true);
        fourDigits = false;
        ordering = 1;
      }
      else if (pattern.equals(((AbstractButton)getJRadioButton6()).getText()))
      {
        ((AbstractButton)getJRadioButton6()).setSelected(true);
        fourDigits = false;
        ordering = 2;
      }
    }
  }
}
/**
 * Reads pattern, year digits and ordering from the selected radio button.
 */
private void updateValues() 
{
  // Starts from JRadioButton1's values so that, when no other button is selected, the first format
  // results; the else-if chain then applies the selected button. Example: with "MM.dd.yy"
  // selected, pattern becomes "MM.dd.yy", fourDigits false, ordering 1.
  pattern = ((AbstractButton)getJRadioButton1()).getText();
  fourDigits = true;
  ordering = 0;

  if(((AbstractButton)getJRadioButton2()).isSelected())
  {
  	pattern = ((AbstractButton)getJRadioButton2()).getText();
	fourDigits = true;
    ordering = 1;
  }
  else if(((AbstractButton)getJRadioButton3()).isSelected())
  {
  	pattern = ((AbstractButton)getJRadioButton3()).getText();
	fourDigits = true;
    ordering = 2;
  }
  else if(((AbstractButton)getJRadioButton4()).isSelected())
  {
  	pattern = ((AbstractButton)getJRadioButton4()).getText();
	fourDigits = false;
    ordering = 0;
  }
  else if(((AbstractButton)getJRadioButton5()).isSelected())
  {
  	pattern = ((AbstractButton)getJRadioButton5()).getText();
	fourDigits = false;
    ordering = 1;
  }
  else if(((AbstractButton)getJRadioButton6()).isSelected())
  {
  	pattern = ((AbstractButton)getJRadioButton6()).getText();
	fourDigits = false;
    ordering = 2;
  }
}

public void valueChanged(ListSelectionEvent event)
{
	// Repeated events for the same selection do no harm, because replacing date_sep with itself
	// changes nothing.
	if (event.getSource() == getJList1())
		connEtoC1(event);
};
/**
 * withErrorMessage method comment.
 */
public boolean withErrorMessage() {
  return true;
}
/**
 * Year width of the chosen format; updateValues and setValue set it together with ordering.
 */
private boolean       fourDigits = true;
/**
 * Field order of the chosen format, 0, 1 or 2, as set in updateValues and setValue.
 */
private int           ordering = 0;
private JLabel        ivjJLabel1 = null;
private JList         ivjJList1 = null;
private JPanel        ivjJPanel1 = null;
private JRadioButton  ivjJRadioButton1 = null;
private JRadioButton  ivjJRadioButton2 = null;
private JRadioButton  ivjJRadioButton3 = null;
private JRadioButton  ivjJRadioButton4 = null;
private JRadioButton  ivjJRadioButton5 = null;
private JRadioButton  ivjJRadioButton6 = null;
private JScrollPane   ivjJScrollPane1 = null;
/**
 * Text of the chosen format, separator included; refreshed by updateValues and set by setValue.
 */
private String        pattern = new String("");
/**
 * Separator currently shown in the radio button labels; it starts as '/' like their initial texts.
 * dateSeparator and setValue search for this char when re-labelling.
 */
private char          date_sep = '/';
private ButtonGroup   ivjButtonGroup1 = null;
}
