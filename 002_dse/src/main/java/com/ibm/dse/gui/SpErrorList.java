package com.ibm.dse.gui;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

import java.awt.Color;
import java.awt.Component;

/**
 * SpErrorList extends a scroll pane and shows a list
 * of error strings.
 */
                           
public class SpErrorList
  extends JScrollPane
  implements ErrorVisualBean
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd 5648-D89 (C) " +
     "Copyright Acme Ltd. 2000 All Rights Reserved. " +
     "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA " +
     "ADP Schedule Contract with Acme Ltd ";
  private JList ivjJList1 = null;

  private Color fieldBackgroundColorList     = new Color(0);
  private Color fieldForegroundColorList     = new Color(0);
  private Color fieldSelectionBackgroundList = new Color(0);
  private Color fieldSelectionForegroundList = new Color(0);

  /**
   * SpErrorList constructor.
   */
  public SpErrorList()
  {
    super();
    initialize();
  }
  /**
   * SpErrorList constructor.
   * @param view Component
   */
  public SpErrorList(Component view)
  {
    super(view);
    initialize();
  }
  /**
   * SpErrorList constructor.
   * @param vsbPolicy int
   * @param hsbPolicy int
   */
  public SpErrorList(int vsbPolicy, int hsbPolicy)
  {
    super(vsbPolicy, hsbPolicy);
    initialize();
  }
  /**
   * SpErrorList constructor.
   * @param view Component
   * @param vsbPolicy int
   * @param hsbPolicy int
   */
  public SpErrorList(Component view, int vsbPolicy, int hsbPolicy)
  {
    super(view, vsbPolicy, hsbPolicy);
    initialize();
  }

  /**
   * main entrypoint - starts the part when it is run as an application
   * @param args java.lang.String[]
   */
  public static void main(String[] args) {
    try {
      JFrame mainFrame = new JFrame();
      SpErrorList mainPanel = new SpErrorList();
      mainFrame.setContentPane(mainPanel);
      mainFrame.setSize(mainPanel.getSize());
      // Closing the demo window ends the whole JVM.
      mainFrame.addWindowListener( new java.awt.event.WindowAdapter()
        {
          public void windowClosing( java.awt.event.WindowEvent e )
          { System.exit(0); };
        } );
      mainFrame.setVisible(true);
    } catch (Throwable exception) {
      System.err.println("Exception occurred in main() of SpErrorList");
      exception.printStackTrace(System.out);
    }

  }
public Color getBackgroundColorList()
{
  return getJList1().getBackground();
}

public Color getForegroundColorList()
{
  return getJList1().getForeground();
}

  /**
   * Lazily creates the list, applying the configured colors.
   */
private JList getJList1()
{
  if( ivjJList1 == null )
  {
    try
    {
      // The field is set before the calls below use getJList1(). Those calls get this same
      // instance instead of creating the list again.
      ivjJList1 = new JList();
      getJList1().setName("JList1");
      
    // Set the background color if there is one defined.
      Object color = Settings.getValueAt("optionalBackgroundColor");
      if(color instanceof Color)
        getJList1().setBackground( (Color) color );
    
    // Set the foreground color if there is one defined.
      Object colorfg = Settings.getValueAt("optionalForegroundColor");
      if(colorfg instanceof Color)
        getJList1().setForeground( (Color) colorfg );

      Object selectionColori = Settings.getValueAt("selectionBackgroundColor");
      if(selectionColori instanceof Color)
        ivjJList1.setSelectionBackground( (Color) selectionColori );
      Object selectionColorf = Settings.getValueAt("selectionForegroundColor");
      if(selectionColorf instanceof Color)
        ivjJList1.setSelectionForeground( (Color) selectionColorf );
    } 
    catch (java.lang.Throwable e)
    {
      // An error leaves the list partly configured, but it is still returned and used.
      handleException(e);
    }
  }
  return ivjJList1;
}

/**
 * Returns the texts of all list entries, or null if the list is empty.
 */
public String[] getListText()
{
  // An empty list returns null, not an empty array.
  if(getJList1().getModel().getSize()==0)return null;
  String[] result = new String[ getJList1().getModel().getSize() ];
  for(int i=0; i<getJList1().getModel().getSize(); i++) {
    // Null entries come back as empty strings, so the result holds no nulls.
    if(getJList1().getModel().getElementAt(i) == null)
      result[i] = "";
    else
      result[i] = getJList1().getModel().getElementAt(i).toString();
  }
  return result;
}

public Color getSelectionBackgroundList()
{
  return getJList1().getSelectionBackground();
}

public Color getSelectionForegroundList()
{
  return getJList1().getSelectionForeground();
}

/**
 * Returns the text of the first list entry.
 */
public String getText()
{
  // Only the first entry is read, and a null first entry returns null.
  if(getJList1().getModel().getSize()==0)return null;
  if(getJList1().getModel().getElementAt(0) == null)
    return null;
  return getJList1().getModel().getElementAt(0).toString();
}

  /**
   * Called whenever the part throws an exception.
   * @param exception java.lang.Throwable
   */
private void handleException(java.lang.Throwable exception) 
{
	exception.printStackTrace(System.err);
}

/**
 * Initializes the component.
 */
private void initialize() 
{
  try 
  {
    setName("SpErrorList");
    setSize(331, 27);
    // This replaces any view passed to a constructor, so the list is always the viewport content.
    setViewportView(getJList1());
  }
  catch (java.lang.Throwable ivjExc)
  {
    handleException(ivjExc);
  }
}

public void setBackgroundColorList(Color color)
{
   getJList1().setBackground(color);
}

public void setForegroundColorList(Color color)
{
  getJList1().setForeground(color);
}

/**
 * Replaces the list entries with the given texts.
 */
public void setListText(String[] text) {
    // setListData replaces the whole model. revalidate and repaint make the scroll pane resize and
    // redraw for the new entries.
    getJList1().setListData( text );
    revalidate();
    this.repaint();
}

public void setSelectionBackgroundList(Color selectionBackground)
{
  getJList1().setSelectionBackground(selectionBackground);
}

public void setSelectionForegroundList(Color selectionForeground)
{
  getJList1().setSelectionForeground(selectionForeground);
}

/**
 * Replaces the list entries with the single given text.
 */
public void setText(String text)
{
String[] label = null;
  // Always a one-entry list. A null text stays as a null entry, which getListText reports as ""
  // and getText as null.
  label = new String[1];
  label[0] = text;
  getJList1().setListData( label );
  revalidate();
  this.repaint();
}

}
