package com.ibm.dse.base;

import java.awt.Font;
import java.awt.List;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Multiple-selection AWT list whose items may start with a six-character line number field, which
 * getRange and saveVisible read.
 */
public class TraceList extends List
{
private static final String COPYRIGHT=
	"Licensed Materials - Property of ExampleSoft " + "5648-D89 (C)"+	" Copyright ExampleSoft 1998, 2000"+	" All Rights Reserved."+	" US Government Users Restricted Rights - "+	"Use, duplication or disclosure restricted by GSA ADP "+	"Schedule Contract with ExampleSoft ";
	
  // max lines on the list
  static final int MAX_LINES = 8000;
  protected int maxNumberOfLines;
  protected boolean anyItemSelected = false;
  protected boolean autoScroll = true;
  protected int maximum;
  protected int minimum;
  protected int nextLine = 0;
 
  public TraceList()
  {
    super();
		// supply the constructor with a default #lines we want the list to show
    this.initialize(MAX_LINES);
  }
  public TraceList(int numberOfLines)
  {
    super();
    this.initialize(numberOfLines);
  }
  /**
   * Lines are dropped while Trace.enableTraces is false. When nextLine reaches maxNumberOfLines,
   * an auto-scrolling list is cleared and restarts, while a locked list calls freezeList and keeps
   * growing. The limit must be 2 or more, since clearAll re-enters here with its placeholder line.
   */
  public synchronized void addLine(String text)
  {
    if(Trace.enableTraces)
    {
      add(text,nextLine);
      if (autoScroll)
        makeVisible(nextLine);
      nextLine++;
      if (nextLine >= maxNumberOfLines)
        if (autoScroll)
          clearAll();
        else
          TracesWindow.freezeList();
    }
  }
  public boolean anyItemSelected()
  {
    int count = getItemCount();
    for (int index=0; index < count; index++)
      if (isIndexSelected(index))
        return true;
    return false;
  }
	/**
	 * Leaves exactly one line, the placeholder, with nextLine at 1.
	 */
	public synchronized void clearAll()
	{
		setVisible(false);
		removeAll();
		setVisible(true);
		nextLine = 0; 
		addLine("<Previous trace entries have been removed>");
	}
  public synchronized void deselectAll()
  {
    // deselect all items
    int count = getItemCount();
    for (int index=0; index < count; index++)
    {
      if (isIndexSelected(index))
        deselect(index);
    }
  }
  public void enableAutoScroll(boolean enable)
  {
    autoScroll = enable;
    if (autoScroll)
      TracesWindow.unfreezeList();
  }
  public boolean getAutoScroll()
  {
    return autoScroll;
  }
  public int getMaximum()
  {
    return maximum;
  }
  public int getMinimum()
  {
    return minimum;
  }
  /**
   * Stores the smallest and largest leading line numbers; with none found both are 0. For example,
   * items starting "    12" and "   340" give 12 and 340.
   */
  public void getRange()
  {
    String item;
    int val;
    // 0x000F423F is 999999, the largest six-digit number, so any smaller parsed value replaces it.
    int min = 0x000F423F;
    int max = 0;
    boolean minfound = false;

    for (int index = 0; index < getItemCount(); index++)
    {
      item = getItem(index);
      item = item.substring(0, Math.min(6, item.length()));
      item = item.trim();
      // lines without a leading line number are skipped
      try
      {
        val = Integer.valueOf(item).intValue();

        if (min > val)
        {
          min = val;
          minfound = true;
        }
        if (max < val)
        {
          max = val;
          minfound = true;
        }
      }catch (Exception e){}
    }

    if (minfound)
    {
      minimum = min;
      maximum = max;
    }else{
      minimum = 0;
      maximum = 0;
    }
  }

  protected void initialize(int numberOfLines)
  {
    // assign default values
    maxNumberOfLines = numberOfLines;
    nextLine = 0;
    anyItemSelected = false;
    autoScroll = true;
    // Multiple mode lets several lines be selected for saveSelected.
    setMultipleMode(true);

    // If the "traces.font" setting is missing or the font cannot be made, the default font stays.
    try
    {
      String fontFamily = (String)(Settings.getSettings().getValueAt("traces.font"));
      Font  f = new Font(fontFamily,Font.PLAIN,12);
      setFont(f);
    }
    catch (Exception e){};
  }

  public synchronized void saveAll( OutputStream fos ) throws IOException
  {
    // storage of the string to be written
    Object line = null;

    // saves all lines using functions in the String class by converting each item
    for (int j=0; j < getItemCount(); j++)
    {
      // get text from the list item
      line = getItem(j);

			// Each line gets TraceFile.getEndLine() appended and is encoded with Trace.Default_CP,
			// or with the platform default charset if that name is unsupported.
			line = new StringBuffer(String.valueOf(line)).append(TraceFile.getEndLine()).toString();

      // save the line converting to the default code page
			try
			{
      	fos.write( ((String)line).getBytes(Trace.Default_CP) );
    	} catch (UnsupportedEncodingException uee) {
				fos.write( ((String)line).getBytes() );
			} 
		}

		line = null;
  }

  public synchronized void saveSelected( OutputStream fos ) throws IOException
  {
    // storage of the string to be written
    Object line = null;

    // saves selected lines using functions in the String class by converting each item
		for (int j=0; j < getItemCount(); j++)
		{
			if (isIndexSelected(j))
			{
          // get text from the list item
        line = getItem(j);

				line = new StringBuffer(String.valueOf(line)).append(TraceFile.getEndLine()).toString();

				try
				{
 	     		// save the line converting to the default code page
    	  	fos.write( ((String)line).getBytes(Trace.Default_CP) );
    		} catch (UnsupportedEncodingException uee) {
					fos.write( ((String)line).getBytes() );
				} 
      }
      }
    line = null;
  }

  /**
   * Writes lines numbered from initItem up to countItems. A line with a blank six-character prefix
   * keeps the previous number, so it goes with the numbered line before it; a non-numeric prefix
   * counts as 0. The loop stops after the first line numbered above countItems, e.g. 5 and 9 write
   * lines 5 to 9 and their blank-prefixed followers.
   */
  public synchronized void saveVisible(OutputStream fos, int initItem, int countItems)
     throws IOException
  {

  int index=0;
  // storage of the string to be written
  Object line = null;
  int lineNumber = 0;
  String lineNumberS = "";

  for (index=0; ((lineNumber <= countItems) && (index < getItemCount())); index++)
  {
      // read Linenumber
      lineNumberS = getItem(index);
      lineNumberS = lineNumberS.substring(0, Math.min(6, lineNumberS.length()));
      lineNumberS = lineNumberS.trim();
      try
      {
        lineNumber = Integer.valueOf(lineNumberS).intValue();
      }catch (Exception e)
      {
        if (! lineNumberS.equals(""))
          lineNumber = 0;
    }

    // if the item is between lInit and lFinish line numbers
    if ((( lineNumber >= initItem) && ( lineNumber <= countItems)))
    {
      // get text from the list item
      line = getItem(index);

			line = new StringBuffer(String.valueOf(line)).append(TraceFile.getEndLine()).toString();

      // save the line converting
			try
			{
      	fos.write( ((String)line).getBytes(Trace.Default_CP) );
    	} catch (UnsupportedEncodingException uee) {
				fos.write( ((String)line).getBytes() );
			} 
    }
    line = null;
  }
  }
}
