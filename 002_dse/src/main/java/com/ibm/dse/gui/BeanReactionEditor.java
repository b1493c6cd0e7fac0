/*
 * A Swing panel that serves as a JavaBeans property editor for one string, a full class name, and
 * is its own custom editor. Four labels explain the value, a fifth captions the field, and a
 * single text field holds the value: getValue and getAsText read its text, setValue writes into
 * it, and getJavaInitializationString puts it between double quotes. Each insert, removal or
 * attribute change in the field fires a property change with a null name and null values, so
 * listeners have to read the value again through getValue or getAsText. All components sit at
 * fixed pixel bounds on a panel with no layout manager. main shows the editor alone in a frame
 * that ends the program when closed.
 */
package com.ibm.dse.gui;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyEditor;

public class BeanReactionEditor extends JPanel implements PropertyEditor
{

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	private JLabel jLabel1 = null;
	private JLabel jLabel2 = null;
	private JLabel jLabel3 = null;
	private JLabel jLabel4 = null;
	private JLabel jLabel5 = null;
        private JTextField jTextField1 = null;

public BeanReactionEditor()
{
  super();
  initialize();
}
public String getAsText()
{
  return (((JTextComponent)(getJTextField1())).getText());
}
public Component getCustomEditor()
{
  return this;
}
public String getJavaInitializationString()
{
  // The field text is wrapped as it stands: a field holding a.B gives the source text "a.B" with
  // the quotes included.
  StringBuffer res = new StringBuffer("\"");
  res.append(((JTextComponent)(getJTextField1())).getText());
  res.append("\"");
  return res.toString(); 
}
/**
 * Each getter builds its component only once. handleException only prints an error, so a failure
 * during setup leaves the component configured only as far as it got.
 */
private JLabel getJLabel1()
{
  if (jLabel1 == null)
  {
    try
    {
      jLabel1 = new JLabel();
      jLabel1.setName("JLabel1");
      jLabel1.setFont(new Font("sansserif", Font.PLAIN, 12));
      jLabel1.setText("A class name. When a Bean changes states and the end ");
      // The bounds are absolute pixels because initialize turns off the panel's layout manager.
      jLabel1.setBounds(12, 11, 321, 15);
      jLabel1.setForeground(Color.black);
    }
    catch(java.lang.Throwable e)
    {
      handleException(e);
    }
  }
  return jLabel1;
}
private JLabel getJLabel2()
{
  if (jLabel2 == null)
  {
    try
    {
      jLabel2 = new JLabel();
      jLabel2.setName("JLabel2");
      jLabel2.setFont(new Font("sansserif", Font.PLAIN, 12));
      jLabel2.setText("state is a non-error state,the Bean will call the");
      jLabel2.setBounds(12, 31, 327, 15);
      jLabel2.setForeground(Color.black);
    }
    catch(java.lang.Throwable e)
    {
      handleException(e);
    }
  }
  return jLabel2;
}
private JLabel getJLabel3()
{
  if (jLabel3 == null)
  {
    try
    {
      jLabel3 = new JLabel();
      jLabel3.setName("JLabel3");
      jLabel3.setFont(new Font("sansserif", Font.PLAIN, 12));
      jLabel3.setText("beanReaction(java.awt.Component) static method of ");
      jLabel3.setBounds(12, 51, 297, 15);
      jLabel3.setForeground(Color.black);
    }
    catch(java.lang.Throwable e)
    {
      handleException(e);
    }
  }
  return jLabel3;
}
private JLabel getJLabel4()
{
  if (jLabel4 == null)
  {
    try
    {
      jLabel4 = new JLabel();
      jLabel4.setName("JLabel4");
      jLabel4.setFont(new Font("sansserif", Font.PLAIN, 12));
      jLabel4.setText("the specified class.");
      jLabel4.setBounds(12, 71, 204, 15);
      jLabel4.setForeground(Color.black);
    }
    catch(java.lang.Throwable e)
    {
      handleException(e);
    }
  }
  return jLabel4;
}
private JLabel getJLabel5()
{
  if (jLabel5 == null)
  {
    try
    {
      jLabel5 = new JLabel();
      jLabel5.setName("JLabel5");
      jLabel5.setFont(new Font("sansserif", Font.PLAIN, 12));
      jLabel5.setText("Full class name");
      jLabel5.setBounds(13, 104, 100, 15);
      jLabel5.setForeground(Color.black);
    }
    catch(java.lang.Throwable e)
    {
      handleException(e);
    }
  }
  return jLabel5;
}
private JTextField getJTextField1()
{
  if (jTextField1 == null)
  {
    try
    {
      jTextField1 = new JTextField();
      jTextField1.setName("JTextField1");
      jTextField1.setBounds(12, 127, 317, 19);
      // The listener is attached once, when the field is first built, so events come only from
      // this field's document.
      jTextField1.getDocument().addDocumentListener(new DocumentListener()
      {
        public void insertUpdate(DocumentEvent e)
        {
          // Null name and values tell listeners only that something changed, not what the old or
          // new value was.
          BeanReactionEditor.this.firePropertyChange(null, null, null);
        }
        public void removeUpdate(DocumentEvent e)
        {
          BeanReactionEditor.this.firePropertyChange(null, null, null);
        }
        public void changedUpdate(DocumentEvent e)
        {
          BeanReactionEditor.this.firePropertyChange(null, null, null);
        }
      });
    }
    catch(java.lang.Throwable e)
    {
      handleException(e);
    }
  }
  return jTextField1;
}
public String[] getTags()
{
  // Null means the value is not chosen from a fixed list of tags, so tools offer the custom editor
  // or text instead.
  return null;
}
public Object getValue()
{
  return ((JTextComponent)(getJTextField1())).getText();
}
private void handleException(
java.lang.Throwable exception)
{
	exception.printStackTrace(System.err);
}
private void initialize()
{
  try
  {
    this.setName("BeanReactionEditor");
    // With no layout manager, the names passed to add serve as constraints that nothing uses, and
    // the bounds set in the getters place each component.
    this.setLayout(null);
    this.setBackground(Color.lightGray);
    this.setSize(361, 167);
    // Each getter is called twice here but builds its component only once, so the same instance is
    // added.
    this.add(getJTextField1(), getJTextField1().getName());
    this.add(getJLabel1(), getJLabel1().getName());
    this.add(getJLabel2(), getJLabel2().getName());
    this.add(getJLabel3(), getJLabel3().getName());
    this.add(getJLabel4(), getJLabel4().getName());
    this.add(getJLabel5(), getJLabel5().getName());
  }
  catch(java.lang.Throwable e)
  {
    handleException(e);
  }
}
public boolean isPaintable()
{
  // False tells callers not to use paintValue, which draws nothing.
  return false;
}
public static void main(String[] args)
{
  try
  {
    JFrame frame = new JFrame();
    frame.addWindowListener(new WindowAdapter()   
    {
      public void windowClosing(WindowEvent event)
      {
        System.exit(0);
      }
    });
    
    BeanReactionEditor aBeanReactionEditorFrame;
    aBeanReactionEditorFrame = new BeanReactionEditor();

    frame.setContentPane(aBeanReactionEditorFrame);
    // The frame takes the panel's 361 by 167 size, which includes the frame's borders, so the
    // visible content area is a little smaller.
    frame.setSize(aBeanReactionEditorFrame.getSize());
    frame.setVisible(true);
  }
  catch (Throwable exception)
  {
    System.err.println("Exception occurred in main() of javax.swing.JPanel");
    exception.printStackTrace(System.out);
  }
}
public void paintValue(Graphics gfx, Rectangle box)
{
}
public void setAsText(String theText)
        throws IllegalArgumentException {  
}
public void setValue(Object theValue)
{
 // A null value leaves the current field text unchanged. Any other value is shown through its
 // toString.
 if (theValue != null) {
   ((JTextComponent)(getJTextField1())).setText(theValue.toString());
 }
}
public boolean supportsCustomEditor()
{
  // True leads builder tools to call getCustomEditor, which returns this panel itself.
  return true;
}
}
