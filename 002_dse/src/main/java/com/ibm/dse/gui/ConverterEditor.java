package com.ibm.dse.gui;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * Special editor for Converters
 * @see com.ibm.dse.gui.Converter
 */
public class ConverterEditor extends Panel implements ListSelectionListener, PropertyEditor {

 private Object value;

 private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998, 1999 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
  private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  private JLabel ivjJLabel1 = null;
  private JList ivjJList5 = null;
  private JScrollPane ivjJScrollPane5 = null;
  private JLabel ivjJLabel6 = null;
  private JCheckBox ivjJCheckBox1 = null;
  private JTextField ivjJTextField1 = null;
  private JLabel ivjJLabel7 = null;
  
  //---- The initial panel, used when no formatter is selected -----------
  private JPanel ivjJPanel1 = null;
  private String[] formattersPanel;
  private java.util.Vector vectorPanel;
  //----------------- end ----------------------

  private int panelShowing;
  private JPanel ivjJPanel2 = null;
  
/**
 *  ConverterEditor constructor.
 */
public ConverterEditor() {
  super();
  initialize();
}
/**
 *  Creates a new panel showing the formatter selected.
 */
private void activate_Panel(ListSelectionEvent newEvent) {
    // selectedIndex is a position both in formattersPanel and in vectorPanel, because getJList5
    // builds the list entries and both arrays in the same order.
    int selectedIndex = getJList5().getSelectedIndex();
    if (formattersPanel[selectedIndex] != null) {
        getJLabel7().setText("");//no error messages
        // vectorPanel caches one panel instance per formatter. A slot stays null until its class
        // loads and yields a FormatterPanel, so a failed load is retried on the next selection.
        if (vectorPanel.elementAt(selectedIndex) == null) {
        
            if (formattersPanel[selectedIndex] != null && formattersPanel[selectedIndex].length() > 0){
                try {
                    Class aClass = Class.forName(formattersPanel[selectedIndex]);
                    Object aPanel = aClass.newInstance();
                    // A class that loads but is not a FormatterPanel leaves the slot null with no
                    // status message, so showPanel falls back to the initial panel.
                    if (aPanel instanceof FormatterPanel) {
                        ((FormatterPanel)aPanel).setBounds(8, 4, 216, 173);
                        vectorPanel.setElementAt(aPanel, selectedIndex);
                    }
                } catch (Exception e) {
                    // Covers an unknown class name and a class with no usable no-arg constructor.
                    // The slot stays null, so showPanel shows the initial panel.
                    getJLabel7().setText("Formatter panel not found");
                }
            } else {
                // no panel class declared for this formatter
                getJLabel7().setText("Formatter panel not found in file");
            }
        }
    }
    // This runs whether or not a panel was created. showPanel decides from the cached slot.
    showPanel(selectedIndex);
}
/**
 * Adds a listener to follow the changes in a property
 * @param listener the PropertyChangeListener
 */
public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
    propertyChangeSupport.addPropertyChangeListener(listener);
}
/**
 *  Passes the check box state to the formatter panel showing, if any
 */
private void changed_EMU_Euro() {
    if (panelShowing >= 0 && panelShowing < vectorPanel.size() && vectorPanel.elementAt(panelShowing) instanceof FormatterPanel) {
        ((FormatterPanel)vectorPanel.elementAt(panelShowing)).setConvertible(getJCheckBox1().isSelected());
    }
}
/**
 *  Connection between getJList5's selection and activate_Panel method.
 *  @param arg1 javax.swing.event.ListSelectionEvent
 */
private void connEtoC1(ListSelectionEvent arg1) {
    try {
        // Exceptions from building or showing a panel end here and are printed by handleException,
        // so a selection change never propagates an exception to the list.
        activate_Panel(arg1);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * returns a string representation 
*/
public String getAsText() {
    if (value == null){
        return "null";
    }
    // The class name is compared exactly, so subclasses of these converters fall through to the
    // full class name below.
    if ((value.getClass().getName()).equals("com.ibm.dse.gui.NumericConverter")){
        // A NumericConverter flagged as null reads as "null", the same as having no value.
        if ( ((Converter)(value)).getIsNull() ) {// empty
            return "null";
        } else {// not empty
            return "NumericFormatter";
        }
    }
    if ((value.getClass().getName()).equals("com.ibm.dse.gui.IntegerConverter"))
        return "IntegerFormatter";
    if ((value.getClass().getName()).equals("com.ibm.dse.gui.FloatConverter"))
        return "FloatFormatter";
    if ((value.getClass().getName()).equals("com.ibm.dse.gui.DateConverter"))
        return "DateFormatter";
    return value.getClass().getName();
}
/**
 *  Returns this or an editor panel for this.
 */
public java.awt.Component getCustomEditor() {
  return this;
}
/**
 * Returns a string with the code to generate the edited Converter
 * @return java string
 */
public String getJavaInitializationString() {
    // panelShowing is -1 while the initial panel is shown, which makes this return "null".
    if (panelShowing >= 0 && panelShowing < vectorPanel.size()){
        if (vectorPanel.elementAt(panelShowing) instanceof FormatterPanel) {
           ((FormatterPanel)vectorPanel.elementAt(panelShowing)).setConvertible(getJCheckBox1().isSelected());
           ((FormatterPanel)vectorPanel.elementAt(panelShowing)).setErrorMessage(getJTextField1().getText());
           return ((FormatterPanel)vectorPanel.elementAt(panelShowing)).getJavaInitializationString();
        } else {
           return "null";
        }
    } else {
           return "null";
    }
}
/**
 * Returns the Euro - EMU convertible check box, creating it if needed.
 * @return JCheckBox
 */
private JCheckBox getJCheckBox1() {
	if (ivjJCheckBox1 == null) {
		try {
			ivjJCheckBox1 = new javax.swing.JCheckBox();
			ivjJCheckBox1.setName("JCheckBox1");
			ivjJCheckBox1.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJCheckBox1.setText("Euro - EMU Convertible");
			ivjJCheckBox1.setBounds(23,216,155,25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJCheckBox1;
}
/**
 * Returns the error message label, creating it if needed.
 * @return JLabel
 */
private JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel1.setText("Error Message");
			ivjJLabel1.setBounds(23,192,88,15);
			ivjJLabel1.setForeground(new java.awt.Color(0,0,0));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Returns the kind of formatter label, creating it if needed.
 * @return JLabel
 */
private JLabel getJLabel6() {
	if (ivjJLabel6 == null) {
		try {
			ivjJLabel6 = new javax.swing.JLabel();
			ivjJLabel6.setName("JLabel6");
			ivjJLabel6.setFont(new java.awt.Font("sansserif", 0, 12));
			ivjJLabel6.setText("Kind of Formatter");
			ivjJLabel6.setBounds(23,9,109,15);
			ivjJLabel6.setForeground(new java.awt.Color(0,0,0));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel6;
}
/**
 * Returns the status label, creating it if needed.
 * @return JLabel
 */
private JLabel getJLabel7() {
	if (ivjJLabel7 == null) {
		try {
			ivjJLabel7 = new javax.swing.JLabel();
			ivjJLabel7.setName("JLabel7");
			ivjJLabel7.setFont(new java.awt.Font("sansserif", Font.BOLD, 12));
			ivjJLabel7.setText("");
			ivjJLabel7.setBounds(182, 221, 197, 15);
			ivjJLabel7.setForeground(Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel7;
}
/**
 * Returns the list of formatters, creating it and the formatter panel table if needed.
 * @return JList
 */
private JList getJList5() {
	if (ivjJList5 == null) {
		try {
			ivjJList5 = new javax.swing.JList();
			ivjJList5.setName("JList5");
			ivjJList5.setBounds(0,0,160,120);
			ivjJList5.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			// elements_table holds the list labels and elements_properties the panel class names
			// for the extra entries. Both grow together, so entry k of the file is list index 5+k.
			Vector elements_properties = new Vector();
			Vector elements_table = new Vector();
			elements_table.addElement("Null");
			elements_table.addElement("NumericFormatter");
			elements_table.addElement("IntegerFormatter");
			elements_table.addElement("FloatFormatter");
			elements_table.addElement("DateFormatter");
			//--------- Access the "/formatters.properties" property file
			try {
                URL url = Settings.class.getResource("/formatters.properties");
                Properties p = new Properties();
                // A missing file makes url null. The exception is caught below, and the list then
                // holds only the five built-in formatters.
                java.io.InputStream in = url.openStream();
                try {
                    p.load(in);
                } finally {
                    in.close();
                }
                // Properties gives keys in no fixed order, but each key and its value are added in
                // the same step, so they stay aligned.
                Enumeration e = p.propertyNames();
                while(e.hasMoreElements()){
                    {
                        String Key = (String)e.nextElement();
                		elements_table.addElement(Key);
                		elements_properties.addElement(p.getProperty(Key));
                	   // An entry with an empty value is still listed. Selecting it reports
                	   // "Formatter panel not found in file" in activate_Panel.
                	   if (p.getProperty(Key) == null || p.getProperty(Key).length() == 0) 
                		  getJLabel7().setText("formatters file incorrect");
                    }
                }
            } catch (Exception E) {
                //Not able to read the property file
            }
            // ------------------------- end ---------------
            formattersPanel =  new String[5 + (elements_properties.size())];
            formattersPanel[0] = "com.ibm.dse.gui.NullFormatterPanel";
            formattersPanel[1] = "com.ibm.dse.gui.NumericFormatterPanel";
            formattersPanel[2] = "com.ibm.dse.gui.IntegerFormatterPanel";
            formattersPanel[3] = "com.ibm.dse.gui.FloatFormatterPanel";
            formattersPanel[4] = "com.ibm.dse.gui.DateFormatterPanel";
            for (int i = 5; i < formattersPanel.length; i++){
                formattersPanel[i] = elements_properties.elementAt(i-5).toString();
            }
            // vectorPanel is pre-filled with nulls so that setElementAt and elementAt can be used
            // by index. setElementAt on an empty Vector would throw.
            vectorPanel = new Vector();
            for(int i = 0; i < formattersPanel.length; i++){
                vectorPanel.addElement(null);
            }
			// The list data is set last, after formattersPanel and vectorPanel exist, because
			// selection events index into both.
			ivjJList5.setListData(elements_table);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList5;
}
/**
 * Returns the initial panel, creating it if needed.
 * @return JPanel
 */
private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new javax.swing.JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(null);
			ivjJPanel1.setBackground(java.awt.Color.lightGray);
			ivjJPanel1.setBounds(5, 4, 216, 173);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
/**
 * Returns the panel holding the formatter panels, creating it if needed.
 * @return JPanel
 */
private JPanel getJPanel2() {
	if (ivjJPanel2 == null) {
		try {
			ivjJPanel2 = new javax.swing.JPanel();
			ivjJPanel2.setName("JPanel2");
			ivjJPanel2.setLayout(null);
			ivjJPanel2.setBackground(java.awt.Color.lightGray);
			ivjJPanel2.setBounds(148, 3, 232, 184);
			// ivjJPanel2 is already assigned at this point, so this getJPanel2() call returns the
			// field rather than recursing.
			getJPanel2().add(getJPanel1(), getJPanel1().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel2;
}
/**
 * Returns the scroll pane of the formatter list, creating it if needed.
 * @return JScrollPane
 */
private JScrollPane getJScrollPane5() {
	if (ivjJScrollPane5 == null) {
		try {
			ivjJScrollPane5 = new javax.swing.JScrollPane();
			ivjJScrollPane5.setName("JScrollPane5");
			ivjJScrollPane5.setBounds(23,29,123,155);
			// ivjJScrollPane5 is already assigned here, so the getter returns it. Calling
			// getJList5 also builds formattersPanel and vectorPanel.
			getJScrollPane5().setViewportView(getJList5());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane5;
}
/**
 * Returns the error message text field, creating it if needed.
 * @return JTextField
 */
private JTextField getJTextField1() {
	if (ivjJTextField1 == null) {
		try {
			ivjJTextField1 = new javax.swing.JTextField();
			ivjJTextField1.setName("JTextField1");
			ivjJTextField1.setText("");
			ivjJTextField1.setBounds(159,190,213,19);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField1;
}
/**
 * No tags are supported.
 * @return String[]
 */
public String[] getTags() {
	return null;
}
/**
 * returns the value of this Converter
 */
public Object getValue() {
    if (panelShowing >= 0 && panelShowing < vectorPanel.size()){
        if (vectorPanel.elementAt(panelShowing) instanceof FormatterPanel) {
            ((FormatterPanel)vectorPanel.elementAt(panelShowing)).setConvertible(getJCheckBox1().isSelected());
            ((FormatterPanel)vectorPanel.elementAt(panelShowing)).setErrorMessage(getJTextField1().getText());
            // The chosen panel's value is also stored in value, so getAsText describes what was
            // last read.
            value = ((FormatterPanel)vectorPanel.elementAt(panelShowing)).getValue();
            return value;
        } else {
           // With no panel showing, the edited value is cleared to null.
           value = null;
           return null;
        }
    } else {
           value = null;
           return null;
    }
}
/**
 * Prints exceptions raised while building or driving the editor.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Registers this editor as listener of the formatter list.
 */
private void initConnections() {
	getJList5().addListSelectionListener(this);
}
/**
 * Builds the editor and initializes connections
 */
private void initialize() {
	setName("ConverterEditor");
	setLayout(null);
	setBackground(java.awt.Color.lightGray);
	setSize(382, 242);
	add(getJLabel1(), getJLabel1().getName());
	// Adding the scroll pane forces getJList5, so formattersPanel and vectorPanel exist before
	// setValue can be called on a new editor.
	add(getJScrollPane5(), getJScrollPane5().getName());
	add(getJLabel6(), getJLabel6().getName());
	add(getJCheckBox1(), getJCheckBox1().getName());
	add(getJTextField1(), getJTextField1().getName());
	add(getJLabel7(), getJLabel7().getName());
	add(getJPanel2(), getJPanel2().getName());
	// The listener is registered last, so building the list does not trigger activate_Panel.
	initConnections();
}
/**
 * A PropertyEditor that may support a custom editor returns false
 */
public boolean isPaintable() {
  return false;
}
/**
 * Main method created only for testing purposes
 */
public static void main(String args[]) {
	try {
		Frame	aFrame	= null;
		
		try {
			// Falls back to a plain Frame when the test frame class cannot be loaded.
			aFrame = (Frame) Class.forName("com.ibm.uvm.abt.edit.TestFrame").newInstance();
		} catch(Throwable exc){
			aFrame = new Frame();
		}
		
		ConverterEditor aConverterEditor;
		aConverterEditor = new ConverterEditor();
		aFrame.add("Center", aConverterEditor);
		aFrame.setSize(aConverterEditor.getSize());
		aFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Panel");
		exception.printStackTrace(System.out);
	}
}
/**
 * When a PropertyEditor whose isPaintable returns true, paintValue
 * is called whenever the property value needs to be drawn.
 */
public void paintValue(java.awt.Graphics gfx, java.awt.Rectangle box) {
}
public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	propertyChangeSupport.removePropertyChangeListener(listener);
}
/**
 *  Sets the property value by parsing a given String; does nothing.
 *  @param s java.lang.String
 */
 public void setAsText(String s) throws IllegalArgumentException {
}
/**
 * Sets the converter to edit
 */
public void setValue(Object aValue) {
    value = aValue;
    if (value instanceof Converter) {
        boolean done = false;
        // done is never set to true, so every panel class is tried. Each one that loads is cached,
        // and the last panel whose isInstance accepts the value sets the list selection.
        for (int i = 0; done == false && i < formattersPanel.length; i++) {
            FormatterPanel aPanel = null;
            if (vectorPanel.elementAt(i) == null) {
                try {
                    Class aClass = Class.forName(formattersPanel[i]);
                    Object anObject = aClass.newInstance();
                    if (anObject instanceof FormatterPanel) {
                        ((FormatterPanel)anObject).setBounds(8, 4, 216, 173);
                        vectorPanel.setElementAt(anObject, i);
                        aPanel = (FormatterPanel)anObject;
                    }
                } catch (Exception e) {

                }
            } else if (vectorPanel.elementAt(i) instanceof FormatterPanel){
                aPanel = (FormatterPanel)vectorPanel.elementAt(i);
            }
            if (aPanel != null && aPanel.isInstance(value)) {
               aPanel.setValue(value);
               if (value instanceof Converter) {// and not null
                           // The check box and text are set before the selection changes. The
                           // selection event then runs showPanel, which clears the check box again
                           // if the panel is not convertible.
                           getJCheckBox1().setSelected(((Converter)value).getIsConvertible());
                           getJTextField1().setText(((Converter)value).getErrorMessage());
               }
               // Changing the selection fires valueChanged, which makes this panel the one
               // showing.
               getJList5().setSelectedIndex(i);
            }
        }
    } else {
       // A non-Converter value, including null, selects the "Null" entry at index 0.
       getJList5().setSelectedIndex(0);
       getJCheckBox1().setSelected(false);
    }
   
}
/**
 *  Shows the panel that corresponds to the index value.
 *  @param index
 */
private void showPanel(int index){
    getJPanel2().removeAll();
    // A cached null means the class could not be loaded. That case is treated like no selection:
    // the initial panel is shown and the check box and error field are cleared and disabled.
    if (index == -1 || vectorPanel.elementAt(index) == null) {
       panelShowing = -1;
       getJPanel2().add(getJPanel1());
       getJCheckBox1().setEnabled(false);
       getJCheckBox1().setSelected(false);
       getJLabel1().setEnabled(false);
       getJTextField1().setText("");
       getJTextField1().setEditable(false);
    } else {
       // panelShowing is the only index getValue and getJavaInitializationString read, so it must
       // match the panel added here.
       panelShowing = index;
	   getJPanel2().add(((JPanel)vectorPanel.elementAt(index)), ((JPanel)vectorPanel.elementAt(index)).getName());
       ((FormatterPanel)vectorPanel.elementAt(index)).revalidate();
       if (((FormatterPanel)vectorPanel.elementAt(index)).isConvertible()) {
          getJCheckBox1().setEnabled(true);
       } else {
          getJCheckBox1().setEnabled(false);
          getJCheckBox1().setSelected(false);
       }
       if (((FormatterPanel)vectorPanel.elementAt(index)).withErrorMessage()) {
          getJLabel1().setEnabled(true);
          getJTextField1().setEditable(true);
       } else {
          getJLabel1().setEnabled(false);
          getJTextField1().setText("");
          getJTextField1().setEditable(false);
       }
    }
    // The repaints follow removeAll and add, because the panels use null layouts and are not
    // redrawn otherwise.
    getJLabel1().repaint();
    getJTextField1().repaint();
    getJCheckBox1().repaint();
    getJPanel2().repaint();
}
/**
 * This editor supplies a custom editor.
 */
public boolean supportsCustomEditor() {
	return true;
}
/**
 * Reacts to selection changes in the formatter list
 */
public void valueChanged(ListSelectionEvent newEvent) {
	// Only events from the formatter list are handled, even though this class is the listener.
	if (newEvent.getSource() == getJList5()) 
		connEtoC1(newEvent);
}
}
