/*
 * Shows trace lines in a scrolling list inside a window with File, Edit, View and Trace menus, and
 * turns menu and list events into actions. Lines arrive through addLine, which passes them to a
 * TraceList and enables the save and clear items once the list has content; cleanList and
 * deselectList disable them again. Menus and items are found by position, so the build order in
 * iniMainMenu and the do*Menu methods fixes the indices that addLine, cleanList, handleEvent and
 * the setMenu* methods rely on. Save actions first get a target path from changeFile and then let
 * the list write its lines to a stream. Trace options are forwarded to Trace and to the owning
 * TracesWindow.
 */
package com.ibm.dse.base;

import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TraceFrame extends Frame
{
private static final String COPYRIGHT=
	"Licensed Materials - Property of ExampleSoft " + "5648-D89 (C)"+	" Copyright ExampleSoft 1998, 2000"+	" All Rights Reserved."+	" US Government Users Restricted Rights - "+	"Use, duplication or disclosure restricted by GSA ADP "+	"Schedule Contract with ExampleSoft ";
	
  static final int CLEAR = 0x1000;

  // menu item labels
  static final String FILE_SAVEALL = "Save all...";
  static final String FILE_SAVEITEMS = "Save lines...";
  static final String FILE_SAVESELECTED = "Save selected...";
  static final String FILE_EXIT = "Exit";
  static final String EDIT_UNSELECT = "Deselect all";
  static final String TRACE_DISPLAY = "Display";
  static final String TRACE_DISK = "Disk";
  static final String TRACE_COMPONENTS = "Components";
  static final String TRACE_RECORD_COMPONENT = "Component";
  static final String TRACE_RECORD_LEVEL = "Level";
  static final String TRACE_RECORD_TYPE = "Type";
  static final String TRACE_RECORD_DATE = "Date";
  static final String TRACE_RECORD_TIME = "Time";
  static final String TRACE_RECORD_THREADID = "Thread ID";
  static final String TRACE_RECORD_TID = "TID";
  static final String TRACE_RECORD_ORIGINATOR = "Originator";
  static final String VIEW_CLEAN = "Clear list";
  static final String VIEW_SCROLL = "Lock scrolling";
  
  protected TraceList traceList = null;
	protected MenuBar mainMenu = null;
  protected Menu fileMenu = null;
  protected Menu editMenu = null;
	protected Menu viewMenu = null;
	protected Menu traceMenu = null;
  
  /**
   * Path of the save target; starts as the default suggestion set in initializeControls and
   * afterwards holds the last path chosen in the save dialog.
   */
  protected String File = null;
  protected boolean itemsSelected;
	/**
	 * True while no line has come through addLine since creation or the last cleanList, so addLine
	 * enables the menu items only once per fill.
	 */
	protected boolean zeroItems;
	protected boolean doTraces;
	protected boolean showDSE;
	protected boolean showCTF;
  /**
   * Owning window: supplies the record field mask read in doTraceMenu, receives field changes from
   * handleEvent and is told through deleteTraceFrame when this frame closes.
   */
  protected TracesWindow trcWindow = null;

  // Component Trace Settings
  protected Frame ComponentsFrame = null;

  public TraceFrame(TracesWindow trcW, int numberOfLines)
  {
    super();
    trcWindow = trcW;
    initializeControls(numberOfLines);
  }

  public TraceFrame(String text, TracesWindow trcW, int numberOfLines)
  {
    super(text);
    trcWindow = trcW;
    initializeControls(numberOfLines);
  }

  /**
   * Locks the frame so adding a line and updating the menus cannot interleave with cleanList. Only
   * Save all, Save lines and Clear list are enabled here; Save selected waits for a list selection
   * event.
   */
  public void addLine(String text)
  {
    synchronized(this)
    {
      traceList.addLine(text);
      if (zeroItems)
      {
        fileMenu.getItem(0).setEnabled(true);
        fileMenu.getItem(1).setEnabled(true);
			  viewMenu.getItem(0).setEnabled(true);
        zeroItems = false;
      }
    }
  }

	// get the name and path for the file where all traces are written to
  protected boolean changeFile()
  {
    // define and show a file dialog for save and the user select the file
    FileDialog fd = new FileDialog(this);
    // Pre-fills the dialog with the current path; the save dialog is modal, so setVisible returns
    // only after the user confirms or cancels.
    fd.setFile(File);
    fd.setMode(FileDialog.SAVE);
    fd.setVisible(true);

    // if user specified a dir and a file name then notify to go progressing
    if (fd.getDirectory() != null && fd.getFile() != null)
    {
			// get full path and save or overwrite.
			File = new StringBuffer(String.valueOf(fd.getDirectory())).append(fd.getFile()).toString();
		 	// The full path is the directory and file name joined as given, e.g. "/tmp/" and
		 	// "run.log" give "/tmp/run.log". A file that does not exist yet is accepted, an
		 	// existing one only if it is writable, so the result is false for a read-only file or
		 	// a cancelled dialog.
		 	try
		 	{	
		 	 	// Here File as a type resolves to java.io.File, while the argument is the path
		 	 	// field of the same name.
		 	 	File f = new File(File);
		 	 	if (f.exists())
		 	 	{// check write permission	
		 	 	 	if (f.exists() && f.canWrite())
		 	 	 	{
		 	 	 	 	return true;  // can write
		 	 	 	} 
		 	 	 	else return false;
		 	 	}
		 		else
		 	 		return true;
		 	}
		 	catch (SecurityException e)
		 	{
		 	 	// A security check that forbids file access ends the save with false; the message
		 	 	// goes to a modal dialog or to standard output depending on Trace.getShowWarning.
		 	 	if (Trace.getShowWarning())
		 	 	{
		 	 	 	DlgBox dlg = new DlgBox(this);
		 	 	 	dlg.showModalDlgBox("Information", "\n" + "Security Exception" + "\n" + "Trace messages cannot be saved to disk.");
		 	 	}
		 	 	else 
			 		System.out.println("Information --> Security Exception. Trace messages cannot be saved to disk.");
			 		return false;
		 	}
		}
		return false;
  }
  
  public void cleanList()
  {
    synchronized(this)
    {
      // TraceList.clearAll may add a notice line through the list's own addLine, which bypasses
      // this frame, so the menu items stay disabled until the next line arrives here.
      traceList.clearAll();
      zeroItems = true;
      fileMenu.getItem(0).setEnabled(false);
      fileMenu.getItem(1).setEnabled(false);
      fileMenu.getItem(2).setEnabled(false);
      editMenu.getItem(0).setEnabled(false);
      viewMenu.getItem(0).setEnabled(false);
    }
    // Runs outside the lock and pairs with the TracesWindow.freezeList call that TraceList makes
    // when it reaches its line limit with scrolling locked.
    TracesWindow.unfreezeList();
  }

	/**
	 * Also disposes the component settings window and turns off display tracing in Trace before
	 * disposing this frame and notifying the owner.
	 */
	public void closeFrame()
	{
    // if Settings for Components Trace are being displayed close them
    if (ComponentsFrame != null)
    { 
      ComponentsFrame.dispose();
      ComponentsFrame = null;
    }
    Trace.setEnableToDisplay(false);
		dispose();
		trcWindow.deleteTraceFrame();
	}

  /**
   * Disables Save selected and Deselect all because nothing is selected afterwards.
   */
  protected void deselectList()
  {
    traceList.deselectAll();
    fileMenu.getItem(2).setEnabled(false);
    editMenu.getItem(0).setEnabled(false);
  }

  protected void doEditMenu()
  {
    MenuItem menuItem = null;

    editMenu = new Menu("Edit");
    menuItem = new MenuItem(EDIT_UNSELECT);
    menuItem.setEnabled(false);
    editMenu.add(menuItem);
    mainMenu.add(editMenu);
  }

  /**
   * The three save items occupy indices 0 to 2 and start disabled; the separator takes index 3, so
   * Exit is index 4. addLine, cleanList and the list events switch the save items by these
   * indices.
   */
  protected void doFileMenu()
  {
    MenuItem menuItem = null;

    fileMenu = new Menu("File");

    menuItem = new MenuItem(FILE_SAVEALL);
	  menuItem.setEnabled(false);
	  fileMenu.add(menuItem);

    menuItem = new MenuItem(FILE_SAVEITEMS);
	  menuItem.setEnabled(false);
	  fileMenu.add(menuItem);

    menuItem = new MenuItem(FILE_SAVESELECTED);
	  menuItem.setEnabled(false);
	  fileMenu.add(menuItem);

	  fileMenu.addSeparator();

	  menuItem = new MenuItem(FILE_EXIT);
	  menuItem.setEnabled(true);
	  fileMenu.add(menuItem);

	  mainMenu.add(fileMenu);
  }

  /**
   * Index order matters: Display is 0 and Disk is 1 for the setMenuTraceTo* methods and
   * enableMenuTraceToFile, and the Trace record submenu sits at index 5 after two separators, with
   * Originator as its item 7. Disk starts disabled until enableMenuTraceToFile(true).
   */
  protected void doTraceMenu()
  {
    MenuItem menuItem = null;
    Menu traceSubMenu = null;

    traceMenu = new Menu("Trace");

	  menuItem = new CheckboxMenuItem(TRACE_DISPLAY);
	  menuItem.setEnabled(true);
    ((CheckboxMenuItem)menuItem).setState(true);
	  traceMenu.add(menuItem);
	  menuItem = new CheckboxMenuItem(TRACE_DISK);
	  menuItem.setEnabled(false);
    ((CheckboxMenuItem)menuItem).setState(false);
	  traceMenu.add(menuItem);

	  traceMenu.addSeparator();

    menuItem = new MenuItem(TRACE_COMPONENTS);
	  menuItem.setEnabled(true);
	  traceMenu.add(menuItem);

	  traceMenu.addSeparator();

 	  traceSubMenu = new Menu("Trace record");

 	  menuItem = new CheckboxMenuItem(TRACE_RECORD_COMPONENT);
	  menuItem.setEnabled(true);
	  ((CheckboxMenuItem)menuItem).setState((trcWindow.getWrite()&0x80) != 0);
    traceSubMenu.add(menuItem);
 	  menuItem = new CheckboxMenuItem(TRACE_RECORD_LEVEL);
	  menuItem.setEnabled(true);
	  ((CheckboxMenuItem)menuItem).setState((trcWindow.getWrite()&4) != 0);
    traceSubMenu.add(menuItem);
 	  menuItem = new CheckboxMenuItem(TRACE_RECORD_TYPE);
	  menuItem.setEnabled(true);
	  ((CheckboxMenuItem)menuItem).setState((trcWindow.getWrite()&0x20) != 0);
    traceSubMenu.add(menuItem);
 	  menuItem = new CheckboxMenuItem(TRACE_RECORD_DATE);
	  menuItem.setEnabled(true);
	  ((CheckboxMenuItem)menuItem).setState((trcWindow.getWrite()&1) != 0);
    traceSubMenu.add(menuItem);
 	  menuItem = new CheckboxMenuItem(TRACE_RECORD_TIME);
	  menuItem.setEnabled(true);
	  ((CheckboxMenuItem)menuItem).setState((trcWindow.getWrite()&2) != 0);
    traceSubMenu.add(menuItem);
 	  menuItem = new CheckboxMenuItem(TRACE_RECORD_THREADID);
	  menuItem.setEnabled(true);
	  ((CheckboxMenuItem)menuItem).setState((trcWindow.getWrite()&0x10) != 0);
    traceSubMenu.add(menuItem);
 	  menuItem = new CheckboxMenuItem(TRACE_RECORD_TID);
	  menuItem.setEnabled(true);
	  ((CheckboxMenuItem)menuItem).setState((trcWindow.getWrite()&0x40) != 0);
    traceSubMenu.add(menuItem);
    menuItem = new CheckboxMenuItem(TRACE_RECORD_ORIGINATOR);
	  menuItem.setEnabled(true);
	  ((CheckboxMenuItem)menuItem).setState(Trace.showStack);
    traceSubMenu.add(menuItem);

    traceMenu.add(traceSubMenu);
	  mainMenu.add(traceMenu);
  }

  /**
   * Clear list is index 0, enabled by addLine once lines exist; Lock scrolling is index 1 and
   * starts unchecked, matching the list's initial auto-scroll.
   */
  protected void doViewMenu()
  {
    MenuItem menuItem = null;

    viewMenu = new Menu("View");
  	menuItem = new MenuItem(VIEW_CLEAN);
	  menuItem.setEnabled(false);
    viewMenu.add(menuItem);

 	  menuItem = new CheckboxMenuItem(VIEW_SCROLL);
	  menuItem.setEnabled(true);
    ((CheckboxMenuItem)menuItem).setState(false);
    viewMenu.add(menuItem);

	  mainMenu.add(viewMenu);
  }

	public void enableMenuTraceToFile(boolean value)
	{
		// Menu 3 is Trace and its item 1 is the Disk checkbox, per the order in iniMainMenu and
		// doTraceMenu.
		CheckboxMenuItem menuItem = (CheckboxMenuItem)getMenuBar().getMenu(3).getItem(1);
		if (value)
			menuItem.setEnabled(true);
		else
			menuItem.setEnabled(false);
	}

	public boolean getMenuTraceLockScrolling()
	{
		// Menu 2 is View; its item 1 is Lock scrolling.
		return ((CheckboxMenuItem)getMenuBar().getMenu(2).getItem(1)).getState();
	}

  public boolean handleEvent(Event evt)
  {
    // Checkbox items are tested first because CheckboxMenuItem extends MenuItem; a checkbox whose
    // label matches none of these falls through to the MenuItem branch, which matches none of its
    // labels either and returns true.
    if (evt.target instanceof CheckboxMenuItem)
    {
      MenuItem menuItem = (CheckboxMenuItem)evt.target;
      if (menuItem.getLabel().equals(VIEW_SCROLL))
      {
        // A checked Lock scrolling means auto-scroll off, hence the negation.
        traceList.enableAutoScroll(!((CheckboxMenuItem)evt.target).getState());
       	return true;
      }
      if (menuItem.getLabel().equals(TRACE_DISPLAY))
      {
        Trace.setEnableToDisplay(((CheckboxMenuItem)evt.target).getState());
       	return true;
      }
      if (menuItem.getLabel().equals(TRACE_DISK))
      {
        Trace.setEnableToFile(((CheckboxMenuItem)evt.target).getState());
       	return true;
      }
      if (menuItem.getLabel().equals(TRACE_RECORD_COMPONENT))
      {
        trcWindow.setFieldToWrite(128,((CheckboxMenuItem)evt.target).getState());
        return true;
      }
      if (menuItem.getLabel().equals(TRACE_RECORD_LEVEL))
      {
        trcWindow.setFieldToWrite(4,((CheckboxMenuItem)evt.target).getState());
        return true;
      }
      if (menuItem.getLabel().equals(TRACE_RECORD_TYPE))
      {
        trcWindow.setFieldToWrite(32,((CheckboxMenuItem)evt.target).getState());
        return true;
      }
      if (menuItem.getLabel().equals(TRACE_RECORD_DATE))
      {
        trcWindow.setFieldToWrite(1,((CheckboxMenuItem)evt.target).getState());
        return true;
      }
      if (menuItem.getLabel().equals(TRACE_RECORD_TIME))
      {
        trcWindow.setFieldToWrite(2,((CheckboxMenuItem)evt.target).getState());
        return true;
      }
      if (menuItem.getLabel().equals(TRACE_RECORD_THREADID))
      {
        trcWindow.setFieldToWrite(16,((CheckboxMenuItem)evt.target).getState());
        return true;
      }
      if (menuItem.getLabel().equals(TRACE_RECORD_TID))
      {
        trcWindow.setFieldToWrite(64,((CheckboxMenuItem)evt.target).getState());
        return true;
      }
      if (menuItem.getLabel().equals(TRACE_RECORD_ORIGINATOR))
      {
        Trace.showStack = ((CheckboxMenuItem)evt.target).getState();
        return true;
      }
    }

    // if the menu was in action
    if (evt.target instanceof MenuItem)
    {
      MenuItem menuItem = (MenuItem)evt.target;
      // if selected action was to save all items...
      if (menuItem.getLabel().equals(FILE_SAVEALL))
      {
        // save all items
        saveAll();
      }
      // if selected action was to save items...
      if (menuItem.getLabel().equals(FILE_SAVEITEMS))
      {
        // save a range of lines
        saveVisible();
      }
      // if selected action was to save selected items...
      if (menuItem.getLabel().equals(FILE_SAVESELECTED))
      {
        // save the selected items
        saveSelected();
      }
      // if selected action was to deselect all items...
      if (menuItem.getLabel().equals(EDIT_UNSELECT))
      {
        // deselect all items
        deselectList();
      }
      // if selected action was to clean the list all items...
      if (menuItem.getLabel().equals(VIEW_CLEAN))
      {
        // clean the list and initialize object's properties
        cleanList();
      }
      // if selected action was to close the frame...
      if (menuItem.getLabel().equals(FILE_EXIT))
      {
        closeFrame();
      }
      // if selected action was to enable/disable Components
      if (menuItem.getLabel().equals(TRACE_COMPONENTS))
      {
        // The settings window is created once and reused; closeFrame disposes it and resets the
        // field, so a later click builds a fresh one titled after this frame.
        if (ComponentsFrame == null)
        {
          ComponentsFrame = new TraceFrameComponents("Component settings: "+getTitle(), trcWindow);
          ComponentsFrame.setVisible(true);
        }else{
          ComponentsFrame.show();
        }
        return true;
      }
      return true;
    }

    // if an item of the list was selected or deselected...
    if (evt.target instanceof List)
    {
      switch (evt.id)
      {
        // A selection enables Save selected and Deselect all; a deselection disables them only
        // when anyItemSelected finds no selected index left.
        case Event.LIST_SELECT:
	        fileMenu.getItem(2).setEnabled(true);
	        editMenu.getItem(0).setEnabled(true);
          return true;
        case Event.LIST_DESELECT:
          if (!traceList.anyItemSelected())
          {
	          fileMenu.getItem(2).setEnabled(false);
	          editMenu.getItem(0).setEnabled(false);
          }
          return true;
        default:
          break;
      }
    }
    // if the window is being closed...
    if (evt.id == Event.WINDOW_DESTROY)
    {
      // Closing the window goes through the same cleanup as Exit.
      closeFrame();
    }
    return true;
  }

  protected void iniMainMenu()
  {
    // Menus are added in the order File, Edit, View, Trace, which fixes the getMenu indices 0 to 3
    // used elsewhere.
    mainMenu = new MenuBar();
    if (mainMenu == null)
      return;

	  // create file menu
	  doFileMenu();
	  // create edit menu
	  doEditMenu();

	  // create view menu
	  doViewMenu();

    // create trace menu
	  doTraceMenu();

	  // set the menu
	  setMenuBar(mainMenu);
	}

  /**
   * The list is built and packed before the menu bar is set, and setSize then replaces the packed
   * size with 500 by 300.
   */
  protected void initializeControls(int numberOfLines)
  {
    doTraces = true;
    showDSE = true;
    showCTF = true;
    File = new String("C:\\DSE.LOG");
	  setBackground(Color.lightGray);
	  getComponentAt(0,0);
	  setLayout(new GridLayout(1, 1));

	  itemsSelected = false;
		zeroItems = true;
	  initTraceList(numberOfLines);

	  // set the main menu
	  iniMainMenu();

    // frame properties
	  setSize(500, 300);
  }

  protected void initTraceList(int numberOfLines)
  {
    // define traceList as new list
    traceList = new TraceList(numberOfLines);

    // if creation was ok show the new traceList
	  if (traceList != null)
	  {
      // add the list to the frame
      add(traceList);
      // set location of traceList
      traceList.setLocation(5,45);
      pack();
	  }
  }

	/**
	 * After reset the list, path and menu fields are null, so the frame cannot be used again; any
	 * method that touches them would fail.
	 */
	public void reset()
  {
		closeFrame();
		traceList = null;
		File = null;
		traceMenu = null;
		viewMenu = null;
		editMenu = null;
		fileMenu = null;
		mainMenu = null;
	}

	// used to save all lines in the current TraceFrame to a file
  public void saveAll()
  {
    String modeOf = null;
    FileOutputStream fos = null;

    // get the file name
    if (!changeFile())
      return;

    // modeOf records the current step so the logged error names it, e.g. a failed write logs
    // "Error: Writing to the file. " followed by the exception. The error is logged only when
    // Trace.doTrace allows the #CORE entry; the user sees nothing.
    try
    {
      // Open the OutputStream
      modeOf = "Opening the file";
      fos = new FileOutputStream(File);
      modeOf = "Writing to the file";
      traceList.saveAll(fos);
      modeOf = "Closing the file";
      fos.close();
    }
    catch(IOException e2)
    {
			if (Trace.doTrace("#CORE", 256, 8))
      	Trace.trace("#CORE", 256, 8, Settings.getTID(), "Error: "+modeOf+". "+e2);
      return;
    }
    finally
    {
      // Closes the stream when opening succeeded but a later step threw, so no handle stays open;
      // errors from this close are ignored.
      try { if (fos != null) fos.close(); } catch (IOException e3) {}
    }
  }

	// used to save only the selected lines in the current TraceFrame to a file
  public void saveSelected()
  {
    String modeOf = null;
    FileOutputStream fos = null;

    // get the file name
    if (!changeFile())
      return;

    // Same flow and error logging as saveAll, but the list writes only the selected items.
    try
    {
      // Open the OutputStream
      modeOf = "Opening the file";
      fos = new FileOutputStream(File);
      modeOf = "Writing to the file";
      traceList.saveSelected(fos);
      modeOf =   "Closing the file";
      fos.close();
    }
    catch(IOException e2)
    {
			if (Trace.doTrace("#CORE", 256, 8))
	      Trace.trace("#CORE", 256, 8, Settings.getTID(), "Error: "+modeOf+". "+e2);
      return;
    }
    finally
    {
      try { if (fos != null) fos.close(); } catch (IOException e3) {}
    }
	}

	/**
	 * getRange reads line numbers from the first six characters of each item and stores the lowest
	 * and highest found, or 0 and 0 when none parse. The GetItemsToSave dialog uses them as
	 * bounds; only when it reports success is a file chosen and the chosen initial item and count
	 * passed to the list. Errors are logged without a step name.
	 */
	public void saveVisible()
  {
    FileOutputStream fos = null;
    int lMin, lMax;

    // Get Min and Max
    traceList.getRange();
    lMin = traceList.getMinimum();
    lMax = traceList.getMaximum();

    // Get Initial and Final line
    GetItemsToSave getItems = new GetItemsToSave(this,lMin,lMax);
    if (getItems.getReturnCode())
    {
      // get the file name
      if (!changeFile())
        return;

      // get the initial item and the count chosen by the user
      int init = getItems.getInitItem();
      int count = getItems.getCount();

      try
      {
        fos = new FileOutputStream(File);
        traceList.saveVisible(fos,init,count);
        fos.close();
      }
      catch(IOException e2)
      {
         if (Trace.doTrace("#CORE", 256, 8))
	         Trace.trace("#CORE", 256, 8, Settings.getTID(), e2);
         return;
      }
      finally
      {
        try { if (fos != null) fos.close(); } catch (IOException e3) {}
      }
    }
	}
	
	// limit the number of lines to maxNumberOfLines
	public void setMaximumNumberOfLines(int maxNumberOfLines)
	{
	  // Only limits below TraceList.MAX_LINES (8000) are applied: 500 takes effect, while 8000 or
	  // 10000 is ignored and the old limit stays. When its line counter reaches this limit, the
	  // list clears itself or freezes, depending on auto-scroll.
	  if(maxNumberOfLines < TraceList.MAX_LINES)
      traceList.maxNumberOfLines = maxNumberOfLines;
  }

  public void setMenuTraceLockScrolling(boolean enabled)
  {
    ((CheckboxMenuItem)getMenuBar().getMenu(2).getItem(1)).setState(enabled);
    // Keeps the list's auto-scroll in step with the check mark, inverted as in handleEvent.
    traceList.enableAutoScroll(!enabled);
  }

  public void setMenuTraceToDisplay(boolean value)
  {
    ((CheckboxMenuItem)getMenuBar().getMenu(3).getItem(0)).setState(value);
  }

  public void setMenuTraceToFile(boolean value)
  {
    ((CheckboxMenuItem)getMenuBar().getMenu(3).getItem(1)).setState(value);
  }

  public void setMenuViewOriginator(boolean value)
  {
    // Item 5 of the Trace menu is the Trace record submenu, and its item 7 is Originator. Only the
    // check mark changes here; Trace.showStack is not touched.
    Menu menu = (Menu)getMenuBar().getMenu(3).getItem(5);
    ((CheckboxMenuItem)menu.getItem(7)).setState(value);
  }
}
