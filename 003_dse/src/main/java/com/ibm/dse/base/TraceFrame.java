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

/**
* A non modal window with a list of lines to trace. 
*
* This class is a window, which contains in its client area, 
* one list with recorded trace lines stored by the product and two menus: 
* File and Edit.  The first allows you to save trace lines to a file in different ways, 
* while the second allows you to manage multiple selections of items in the list.  
* Also, a third menu, Trace, is supplied to give additional options to the tool 
* presented in the parent window. 
* 
* <p>
* This window allows you to view all items stored in the trace list of the parent window.  
* You can select items in the list, change trace level, set auto scrolling, and save 
* lines in a variety of formats.
* </p>
*/
public class TraceFrame extends Frame {
/**
* the clear all item (menu).
*/
   static final int CLEAR = 0x1000;
/**
* the save all menu item.
*/
   static final String FILE_SAVEALL = "Save all...";
/**
* the save lines menu item.
*/   
   static final String FILE_SAVEITEMS = "Save lines...";
/**
* the save selected items menu item.
*/
   static final String FILE_SAVESELECTED = "Save selected...";
/**
* the exit menu item.
*/
   static final String FILE_EXIT = "Exit";
/**
* the deselect all menu item.
*/
   static final String EDIT_UNSELECT = "Deselect all";
/**
* the clear list menu item.
*/
   static final String TRACE_CLEAN = "Clear list";
/**
* the enable/disable trace to list menu item.
*/
   static final String TRACE_STOP = "Display";
/**
* the enable/disable trace to file menu item.
*/
   static final String TRACE_STOP_FILE = "Disk";
/**
* the lock scrolling menu item.
*/
   static final String TRACE_SCROLL = "Lock scrolling";
/**
* User (display) level menu item.
* 
* <p>When this item is checked, the user level is included in the trace level of the window.</p>
*/
   static final String VIEW_USER = "Display (P)";
/**
* Information level menu item.
*
* <p>When this item is checked, the information level is included in the trace level of the window.</p>
*/
   static final String VIEW_INFORMATION = "Information (I)";
/**
* Warning level menu item.
*
* <p>When this item is checked, the warning level is included in the trace level of the window.</p>
*/
   static final String VIEW_WARNING = "Warning (W)";
/**
* Error level menu item.
*
* <p>When this item is checked, the error level is included in the trace level of the window.</p>
*/
   static final String VIEW_ERROR = "Error (E)";
/**
* Severe level menu item.
*
* <p>When this item is checked, the severe level is included in the trace level of the window.</p>
*/
   static final String VIEW_SEVERE = "Severe (S)";
/**
* Debug level menu item.
*
* <p>When this item is checked, the debug level is included in the trace level of the window.</p>
*/
   static final String VIEW_DEBUG = "Debug (D)";

/**
* Originator menu item.
*
* <p>When this item is checked, the originator of each trace line is shown.</p>
*/
   static final String VIEW_STACK = "Originator";
/**
* VTF level menu item.
*
* <p>When this item is checked, the VTF level is included in the trace level of the window.</p>
*/
	static final String VIEW_VTF = "VTF (V)";
   
/**
* Whether any item in the trace list is selected or not.
*/
   protected boolean itemsSelected;
/**
* Whether the trace list has any data in it or not.
*/
   protected boolean zeroItems;
/**
 * list to display trace lines.
 */
   protected TraceList traceList = null;
/**
 * main menu that displays at window start.
 */   
   protected MenuBar mainMenu = null;
/**
 * File menu.
 */
   protected Menu fileMenu = null;
/**
* Edit menu.
*/
   protected Menu editMenu = null;
/**
* View menu.
*/
   protected Menu viewMenu = null;
/**
* Trace menu.
*/   
   protected Menu traceMenu = null;
/**
 * name of the file where trace lines are stored.
 */
   protected String File = null;
/**
* Whether any trace is enabled or not
*/
   protected boolean doTraces;
/**
* Whether traces of DSE are shown or not
*/
   protected boolean showDSE;
/**
* Whether traces of CTF are shown or not
*/
   protected boolean showCTF;
/**
* Window that shows traces
*/
   protected TracesWindow trcWindow = null;

/**
 * Constructor to create a window that may contain trace lines.
 *
 * <p>By default, it has a file menu to save all recorded lines, recorded lines 
 * described by an interval, or only selected lines. The file menu, also, has the option 
 * to <b>Exit</b>.</p>
 * 
 * <p>The edit menu has only one item: <b>Deselect</b> to unselect items of the list.</p>
 *
 * <p>The list that holds recorded trace lines is created with the <b>maximum number of lines</b> allowed.</p>
 * 
 */
   public TraceFrame(TracesWindow trcWin, int maxNumberOfLines) {
      trcWindow = trcWin;
      // trcWindow is assigned before initializeControls because doViewMenu reads its level.
      initializeControls(maxNumberOfLines);
   }
   
/**
 * Constructor to create a window that may contain trace lines.
 *
 * <p>A title for identifying the window is supplied.</p>
 * <p>By default, the window has a file menu to save all recorded lines, recorded lines described by an interval, 
 * or only selected lines. The file menu, also, has the option to <b>Exit</b>.</p>
 * <p>The edit menu has only one item: <b>Deselect</b> which unselect items of the list.</p>
 * <p>The list that holds recorded trace lines is created with the <b>maximum number of lines</b> allowed.</p>
 */
   public TraceFrame(String title, TracesWindow trcWin, int maxNumberOfLines) {
      super(title);
      trcWindow = trcWin;
      initializeControls(maxNumberOfLines);
   }

/**
* Add a line to trace into the traceList list.
*
* <p>If the list was previously void, the <b>Save all</b>, <b>Save lines</b>, 
*    and <b>Clear list</b> options are enabled.</p>
*/      
   public synchronized void addLine(String line) {
      // Only the first line after the list was empty enables the save and clear items. Save
      // selected stays disabled until a selection is made.
      traceList.addLine(line);
      if (zeroItems) {
         // Indices follow the order built in doFileMenu and doTraceMenu: file item 0 is Save all,
         // 1 is Save lines, and trace item 0 is Clear list.
         fileMenu.getItem(0).setEnabled(true);
         fileMenu.getItem(1).setEnabled(true);
         traceMenu.getItem(0).setEnabled(true);
         zeroItems = false;
      }
   }

/**
 * This method lets the user change the name of the trace file.
 *
 * <p>The following verification is made: 
 * check file name exist. If it does not exist, then 
 * that is ok because we want to create a file. If it 
 * does exist check Write access. If allowed then that is ok, if 
 * not, then the file cannot be used. 
 * Rules:         if (exist() == false):       ok
 *                if (exist() && writeAccess): ok, 
 *                if (exist() && !writeAccess):        false
 * </p>
 * 
 * @return boolean Trace messages can be saved to the trace file.
 * 
 * @see #File
 */   
   protected boolean changeFile() {
      // FileDialog blocks in setVisible until the user closes it. A cancel leaves directory or
      // file null, and the method returns false.
      FileDialog fd = new FileDialog(this);
      fd.setFile(File);
      fd.setMode(FileDialog.SAVE);
      fd.setVisible(true);

      if ((fd.getDirectory() != null) &&
          (fd.getFile() != null)) {
         // The chosen path replaces the File field before the write check, so it is offered by the
         // next dialog even when false is returned.
         File = new StringBuffer(fd.getDirectory()).append(fd.getFile()).toString();

         try {
            // Here File as a type means java.io.File, while the argument on the next line is the
            // String field of the same name.
            File file = null;
            file = new File(File);
            // An existing file that cannot be written returns false with no message. Only a
            // SecurityException is reported to the user.
            if (!file.exists() || (file.exists() && file.canWrite()))
               return true;
         } catch (SecurityException e) {
            if (Trace.getShowWarning()) {
               DlgBox msg = new DlgBox(this);
               msg.showModalDlgBox("Information", "\nSecurity Exception\nTrace messages cannot be saved to disk.");
            } else {
               System.out.println("Information --> Security Exception. Trace messages cannot be saved to disk.");
            }
         }  
      }
      return false;
   }

/**
* Clear the trace list displayed, and sets the next line 
* of traces to 1 if a log file is opened.
*
* <p>The <b>Save all</b>, <b>Save lines</b>, <b>Save selected</b>, 
*    <b>Deselect all</b> and <b>Clear list</b> options are disabled.</p>
* <p>This method can be used to clear the list, reset the next 
*    line in the log file to 1, and unfreeze the list  
*    -if  the list is frozen- so it can be updated again.</p>
* @see TracesWindow
* @see #traceList
*/
   public void cleanList() {
      // Besides clearing the list, this resets the next line of the log file to 1.
      Trace.resetNextLine();		
      synchronized (this) {
         traceList.clearAll();
         zeroItems = true; 
         fileMenu.getItem(0).setEnabled(false);
         fileMenu.getItem(1).setEnabled(false);
         // File item 2 is Save selected; edit item 0 is Deselect all.
         fileMenu.getItem(2).setEnabled(false);
         editMenu.getItem(0).setEnabled(false);
         traceMenu.getItem(0).setEnabled(false);
      }
      TracesWindow.unfreezeList();     
   }

/**
 * This method closes the Trace frame window.
 * 
 * <p>Call this method to inhibit traces to the display to avoid possible overhead.
 * Then delete the window to the paren frame.
 * </p>
 */
   public void closeFrame() {
   		// Display tracing is switched off before disposing so no further lines are sent to this
   		// window. The parent is then told to drop its reference.
   		Trace.setEnableToDisplay(false);
   		this.dispose();
   		trcWindow.deleteTraceFrame();
   }

/**
 * This method unselects any items in the trace list.
 * 
 * <p>The <b>Save selected</b> and <b>Deselect</b> options are initially 
 * disabled since there is no item selected in the list.  
 *  After a successful selection, this option is enabled.</p>
 * 
 * @see #iniMainMenu
 */
   protected void deselectList() {
      traceList.deselectAll();
      fileMenu.getItem(2).setEnabled(false);
      editMenu.getItem(0).setEnabled(false);
   }

/**
 * This method initializes the edit menu bar with needed items.
 * 
 * <p>Its main use in this class is to reduce code in iniMainMemu 
 * if new menu choices are added or the standrad ones are reorganized.
 * <p>All items in menus are disabled and enable while items are added to list.</p>
 * 
 * @see #iniMainMenu
 * @see #editMenu
 */
   protected void doEditMenu() {
      editMenu = new Menu("Edit");
   
      // deselect option is disabled
      MenuItem item = new MenuItem(EDIT_UNSELECT);
      item.setEnabled(false);
      editMenu.add(item);
   
      mainMenu.add(editMenu);
   }

/**
 * This method initializes the file menu bar with needed items.
 * 
 * <p>Its main use in this class is to reduce code in iniMainMemu 
 * if new menu choices are added or the standrad ones are reorganized.</p>
 * <p>All items in menus are disabled and enable while items are added to list.</p>
 * 
 * @see #iniMainMenu
 * @see #fileMenu
 */
   protected void doFileMenu() {
      fileMenu = new Menu("File");
   
      // save all option is disabled
      MenuItem item = new MenuItem(FILE_SAVEALL);
      item.setEnabled(false);
      fileMenu.add(item);
   
      // save lines option is disabled
      item = new MenuItem(FILE_SAVEITEMS);
      item.setEnabled(false);
      fileMenu.add(item);
   
      // save selected option is disabled
      item = new MenuItem(FILE_SAVESELECTED);
      item.setEnabled(false);
      fileMenu.add(item);
   
      // The separator counts as an item, so Exit is at index 4. Code that enables items by index
      // relies on this order.
      fileMenu.addSeparator();
   
      // exit option is enabled
      item = new MenuItem(FILE_EXIT);
      item.setEnabled(true);
      fileMenu.add(item);
   
      mainMenu.add(fileMenu);
   }

/**
 * This method initializes the Trace menu bar of the frame with needed items.
 * 
 * <p>Its main use in this class is to reduce code in iniMainMemu 
 * if new menu choices are added or the standrad ones are reorganized.</p>
 * <p>All items in menus are disabled and enable while items are added to list.</p>
 * 
 * @see #iniMainMenu
 * @see #traceMenu
 */
   protected void doTraceMenu() {
      traceMenu = new Menu("Trace");
   
      // clean option is disabled
      MenuItem item = new MenuItem(TRACE_CLEAN);
      item.setEnabled(false);
      traceMenu.add(item);
   
      // Separators count as items: Clear list is 0, Display 2, Disk 3 and Lock scrolling 5.
      // enableMenuTraceToFile, setMenuTraceToDisplay and setMenuTraceToFile use these indices.
      traceMenu.addSeparator();
   
      // trace to list option is enabled
      CheckboxMenuItem item_2 = new CheckboxMenuItem(TRACE_STOP);
      item_2.setEnabled(true);
      item_2.setState(true);
      traceMenu.add(item_2);
   
      // trace to file option is disabled
      CheckboxMenuItem item_3 = new CheckboxMenuItem(TRACE_STOP_FILE);
      // Disk starts disabled and unchecked; enableMenuTraceToFile and setMenuTraceToFile change it
      // later.
      item_3.setEnabled(false);
      item_3.setState(false);
      traceMenu.add(item_3);
      
   
      // scroll option is enabled
      traceMenu.addSeparator();
      CheckboxMenuItem item_4 = new CheckboxMenuItem(TRACE_SCROLL);
      item_4.setEnabled(true);
      // Unchecked means auto scroll is on, because handleEvent passes the inverse of this state.
      item_4.setState(false);
      traceMenu.add(item_4);
   
      mainMenu.add(traceMenu);
   }
   
/**
 * This method initializes the View menu bar of the frame with the trace level items,
 * checked according to the current level of the traces window.
 */
   protected void doViewMenu() {
      viewMenu = new Menu("View");
   
      // Debug option is enabled
      CheckboxMenuItem item3 = new CheckboxMenuItem(VIEW_DEBUG);
      item3.setEnabled(true);
      // Each check box mirrors one bit of the window level: Debug 0x20, User 1, Error 8,
      // Information 2, Severe 0x10, Warning 4, VTF 0x40. handleEvent sets and clears the same
      // bits. Example: a level of 0x0C checks only Error and Warning.
      if ((trcWindow.getLevel() & 0x20) == 0) {
      	item3.setState(false);
      } else {
      	item3.setState(true);
      }
      viewMenu.add(item3);
      
      // User option is enabled
      CheckboxMenuItem item = new CheckboxMenuItem(VIEW_USER);
      item.setEnabled(true);
      if ((trcWindow.getLevel() & 1) == 0) {
			item.setState(false);
      } else {
      	item.setState(true);
      }
      viewMenu.add(item);
      
      CheckboxMenuItem item4 = new CheckboxMenuItem(VIEW_ERROR);
      item4.setEnabled(true);
      if ((trcWindow.getLevel() & 8) == 0) {
      	item4.setState(false);
      } else {
      	item4.setState(true);
      }
      viewMenu.add(item4);
	         
      CheckboxMenuItem item2 = new CheckboxMenuItem(VIEW_INFORMATION);
      item2.setEnabled(true);
      if ((trcWindow.getLevel() & 2) == 0) {
      	item2.setState(false);
      } else {
	      item2.setState(true);
      }
      viewMenu.add(item2);
	         
      CheckboxMenuItem item5 = new CheckboxMenuItem(VIEW_SEVERE);
      item5.setEnabled(true);
      if ((trcWindow.getLevel() & 0x10) == 0) {
      	item5.setState(false);
      } else {
      	item5.setState(true);
      }
      viewMenu.add(item5);
      
      CheckboxMenuItem item6 = new CheckboxMenuItem(VIEW_WARNING);
      item6.setEnabled(true);
      if ((trcWindow.getLevel() & 4) == 0) {
      	item6.setState(false);
      } else {
      	item6.setState(true);
      }
      viewMenu.add(item6);
   
      CheckboxMenuItem item7 = new CheckboxMenuItem(VIEW_VTF);
      item7.setEnabled(true);
      if ((trcWindow.getLevel() & 0x40) == 0) {
      	item7.setState(false);
      } else {
      	item7.setState(true);
      }
      viewMenu.add(item7);

      viewMenu.addSeparator();
      CheckboxMenuItem item8 = new CheckboxMenuItem(VIEW_STACK);
      item8.setEnabled(true);
      // Originator is not a level bit; it follows the shared Trace.showStack flag.
      item8.setState(Trace.showStack);
      viewMenu.add(item8);
   
      mainMenu.add(viewMenu);
   }
   
/**
* Sets the Trace to file module to enabled or disabled
*
* @param enable boolean Whether trace to file is enabled or not.
*
*/
   public void enableMenuTraceToFile(boolean enable) {
      // Menu 3 is Trace because iniMainMenu adds File, Edit, View and Trace in that order, and
      // item 3 of Trace is Disk.
      MenuItem item = (CheckboxMenuItem) getMenuBar().getMenu(3).getItem(3);
	  if (enable) {
         item.setEnabled(true);
      } else {
         item.setEnabled(false);
      }
   }

/**
 * This method does the logic work according to
 * the event generated by a control of the frame.
 * 
 * <p>It handles menu operation, list control (selection and deselection)
 * and closing of the window.</p>
 * 
 * @param evnt Event generated by the listener.
 * @return true in all cases.
 */
   public boolean handleEvent(Event evnt) {
   	  // The level is read once per event. Each branch below sets or clears one bit of it and
   	  // passes the result on.
   	  int mask = trcWindow.getLevel();
      // CheckboxMenuItem is tested before MenuItem because it is a subclass. In the other order,
      // check boxes would be taken by the plain menu branch.
      if (evnt.target instanceof CheckboxMenuItem) {
         MenuItem item = (CheckboxMenuItem) evnt.target;
   
         // items in Trace menu
         if (item.getLabel().equals(TRACE_SCROLL)) {
            // Lock scrolling checked means auto scroll off, hence the negation.
            traceList.enableAutoScroll(!((CheckboxMenuItem) evnt.target).getState());  
            return true;     
         }
         if (item.getLabel().equals(TRACE_STOP)) {
            Trace.setEnableToDisplay(((CheckboxMenuItem) evnt.target).getState());
            return true;
         }
         if (item.getLabel().equals(TRACE_STOP_FILE)) {
            Trace.setEnableToFile(((CheckboxMenuItem) evnt.target).getState());
            return true;
         }
	         
		 // Include or not number of frame in stack	         
         if (item.getLabel().equals(VIEW_STACK)) {
            Trace.showStack = ((CheckboxMenuItem) evnt.target).getState();
            return true;
         }
	         
	     // Include or not User level
         if (item.getLabel().equals(VIEW_USER)) {
         	if (((CheckboxMenuItem) evnt.target).getState()) {
         		// Example: a mask of 0x0C becomes 0x0D when User is checked and returns to 0x0C
         		// when it is cleared.
         		trcWindow.setLevel(mask |= 1);
         	} else {
         		trcWindow.setLevel(mask &= ~1);
         	}
            return true;
         }
	         
	         
	     // Include or not Information level                  
         if (item.getLabel().equals(VIEW_INFORMATION)) {
         	if (((CheckboxMenuItem) evnt.target).getState()) {
         		trcWindow.setLevel(mask |= 2);
         	} else {
         		trcWindow.setLevel(mask &= ~2);
         	}
            return true;
         }
		
		// Include or not VTF level
         if (item.getLabel().equals(VIEW_VTF)) {
         	if (((CheckboxMenuItem) evnt.target).getState()) {
         		trcWindow.setLevel(mask |= 0x40);
         	} else {
         		trcWindow.setLevel(mask &= ~0x40);
         	}
            return true;
         }
         
	     // Include or not Warning level                  
         if (item.getLabel().equals(VIEW_WARNING)) {
         	if (((CheckboxMenuItem) evnt.target).getState()) {
         		trcWindow.setLevel(mask |= 4);
         	} else {
         		trcWindow.setLevel(mask &= ~4);
         	}
            return true;
         }
		
		 // Include or not Error level                  
         if (item.getLabel().equals(VIEW_ERROR)) {
         	if (((CheckboxMenuItem) evnt.target).getState()) {
         		trcWindow.setLevel(mask |= 8);
         	} else {
         		trcWindow.setLevel(mask &= ~8);
         	}
            return true;
         }
         
	     // Include or not Severe level                  
         if (item.getLabel().equals(VIEW_SEVERE)) {
         	if (((CheckboxMenuItem) evnt.target).getState()) {
         		trcWindow.setLevel(mask |= 0x10);
         	} else {
         		trcWindow.setLevel(mask &= ~0x10);
         	}
            return true;
         }
         
	     // Include or not Debug level                  
         if (item.getLabel().equals(VIEW_DEBUG)) {
         	if (((CheckboxMenuItem) evnt.target).getState()) {
         		trcWindow.setLevel(mask |= 0x20);
         	} else {
         		trcWindow.setLevel(mask &= ~0x20);
         	}
            return true;
         }
         
      }
      // Every plain menu item returns true here, whether its label matched or not.
      if (evnt.target instanceof MenuItem) {
         MenuItem item = (MenuItem) evnt.target;
   
         // items in File, Edit and Trace menus
         {
            if (item.getLabel().equals(FILE_SAVEALL)) {
               saveAll();
            }
            if (item.getLabel().equals(FILE_SAVEITEMS)) {
               saveVisible();
            }
            if (item.getLabel().equals(FILE_SAVESELECTED)) {
               saveSelected();
            }
            if (item.getLabel().equals(EDIT_UNSELECT)) {
               deselectList();
            }
            if (item.getLabel().equals(TRACE_CLEAN)) {
               cleanList();
            }
	         // Exit turns tracing off as a whole through Trace.enableTraces, not only the display.
	         if (item.getLabel().equals(FILE_EXIT)) {
		         Trace.enableTraces = false;
		         dispose();
	         }
            return true;
         }
      }
   
      if (evnt.target instanceof List) {
         switch (evnt.id) {
            case Event.LIST_SELECT :
            {
               // a selection has been made. First enable options that use selection
               // then interact with user interface
               fileMenu.getItem(2).setEnabled(true);
               editMenu.getItem(0).setEnabled(true);
               return true;
            }
            case Event.LIST_DESELECT :
            {
               // deselect option is disabled if no single item is selected
               if (!traceList.anyItemSelected()) {
                  // Save selected and Deselect all are disabled only once no item is selected, so
                  // deselecting one of several keeps them on.
                  fileMenu.getItem(2).setEnabled(false);
                  editMenu.getItem(0).setEnabled(false);
               }
               return true;
            }
         }
      }
      
      // Closing the window does what closeFrame does: display tracing off, dispose, and the parent
      // drops its reference.
      if (evnt.id == Event.WINDOW_DESTROY) {
         Trace.setEnableToDisplay(false);
         dispose();
         trcWindow.deleteTraceFrame();
      }
      
      // Returning true marks every event as handled, so none is passed on to the parent container.
      return true;
   }

/**
 * This method initializes the main menu bar of the frame.
 * 
 * <p>Reference is set to the main menu bar to be assigned to the frame at the end.</p> 
 * <p>If the menu object is not created, only the frame is provided and no menu is set to it.</p>
 * 
 */
   protected void iniMainMenu() {
      mainMenu = new MenuBar();
      if (mainMenu == null) {
         return;
      }
   
      // This order fixes the menu indices: File 0, Edit 1, View 2, Trace 3. getMenu(3) elsewhere
      // expects Trace.
      doFileMenu();
      doEditMenu();
      doViewMenu();
      doTraceMenu();
      setMenuBar(mainMenu);
   }

/**
 * This method creates the components that make up the frame and sets the frame attributes.
 * 
 * @param maxNumberOfLines The maximum number of lines allowed in the trace list.
 */
   protected void initializeControls(int maxNumberOfLines) {
   	  doTraces = true;
   	  showDSE = true;
   	  showCTF = true;
      // Default path offered by the first save dialog.
      File = new String("C:\\DSE.LOG");		// default initial file name
      setBackground(Color.lightGray);      // gray will show behind size box, etc.
      getComponentAt(0,0);		// workspace is full window,
      setLayout(new GridLayout(1,1));						// except for menubar,
      itemsSelected = false;										// nothing selected,
      zeroItems = true;												// not items yet,
      // The list is created before the menus, and addLine and the list events assume both exist.
      initTraceList(maxNumberOfLines);							// create traceList,
      iniMainMenu();													// init the menu bar
   
      // and populate it visually
      setSize(500,300);													 
   }

/**
 * This method creates the list that holds trace lines and adds it to the frame.
 * 
 * @param maxNumberOfLines The maximum number of lines allowed in the trace list.
 */
   protected void initTraceList(int maxNumberOfLines) {
      traceList = new TraceList(maxNumberOfLines);
   
      if (traceList != null) {
         add(traceList);
         traceList.setLocation(5,45); // leave room for menu bar
         pack();
      }
   }

/**
 * Resets references to the object automatic attributes.
 * 
 *  <p>The heap space used by the object can be freed.</p>
 */
   public void reset() {
      // After reset the list and menu references are null, so methods that use them must not be
      // called on this frame again.
      Trace.enableTraces = false;
      this.dispose();			// Close this TraceFrame
      traceList = null;
      File = null;
      traceMenu = null;
      viewMenu = null;
      editMenu = null;
      fileMenu = null;
      mainMenu = null;
   }

/**
 * This method saves all the items in the trace list to a file.
 *
 */
   public void saveAll() {
	  FileOutputStream output = null;
	  // operation names the current step so the error trace says which one failed.
	  String operation = null;

	  // Specify the file name to write to
      if (!changeFile())
      	return;

      try {
		 operation = "Opening the file";
         output = new FileOutputStream(File);
		 operation = "Writing to the file";
         traceList.saveAll(output);
		 operation = "Closing the file";
         output.close();
      } catch (IOException ioex) {
         // Level 8 is the bit the View menu labels Error.
         Trace.trace(this.getClass().getName(), 8, "Error: " + operation + ". " + ioex);
      } finally {
         try { if (output != null) output.close(); } catch (IOException e) {}
      }
   }

/**
 * This method saves all the selected items in the trace list to a file.
 *
 */
   public void saveSelected() {
	  FileOutputStream output = null;
	  String operation = null;

	  // Specify the file name to write to
      if (!changeFile())
      	return;

      try {
		 operation = "Opening the file";
         output = new FileOutputStream(File);
		 operation = "Writing to the file";
         traceList.saveSelected(output);
		 operation = "Closing the file";
         output.close();
      } catch (IOException ioex) {
         Trace.trace(this.getClass().getName(), 8, "Error: " + operation + ". " + ioex);
      } finally {
         try { if (output != null) output.close(); } catch (IOException e) {}
      }
   }

/**
 * This method saves visible items from viewing area to a file.
 * 
 * <p>According to the minimum and maximum number of lines displayed in the list, the receiver scroll is 
 * set to be able to get the correct range of items to be saved.</p>
 * <P>A dialog box let the user to select the range according to the visible viewing area.</p>
 * 
 * @see java.awt.List#getVisibleItemCount()
 */
   public void saveVisible() {
	  FileOutputStream output = null;
	  int initItem=0;
	  int nItems=0;

   	  traceList.getRange();
   	  int minScroll = traceList.getMinimum();
   	  int maxScroll = traceList.getMaximum();
   
      // Get the number of items to be saved
      GetItemsToSave w1 = new GetItemsToSave(this, minScroll, maxScroll);
      // The file is chosen only when w1 returns true; its initial item and count then set the
      // range written.
      if (w1.getReturnCode()) {
	     // Specify the file name to write to
         if (!changeFile())
      	    return;
	     initItem = w1.getInitItem();
	     nItems	= w1.getCount();
   		 try {
            output = new FileOutputStream(File);
            traceList.saveVisible(output, initItem, nItems);
            output.close();
		 } catch (IOException ioex) {
            Trace.trace(this.getClass().getName(), 8, "Error - " + ioex);
		 } finally {
            try { if (output != null) output.close(); } catch (IOException e) {}
		 }
      }
   }

	/**
	 * Sets the maximum number of trace lines to display.
	 *
	 * @param maxNumberOfLines Integer value that contains the maximum number of lines allowed in a trace list.
	 */
	public void setMaximumNumberOfLines(int maxNumberOfLines) {
		// Values of 8000 or more are ignored without notice and the list keeps its maximum.
		// Smaller values, zero and negatives included, are stored as given.
		if (maxNumberOfLines < 8000) {
            traceList.maxNumberOfLines = maxNumberOfLines;
		}
	}

	/**
	 * Select the Trace to list module in the menu.
	 *
	 * @param checked boolean Whether the option is checked or not.
	 */
	public void setMenuTraceToDisplay(boolean checked) {
	  ((CheckboxMenuItem) getMenuBar().getMenu(3).getItem(2)).setState(checked);
	}

	/**
	 * Select the Trace to File module in the menu.
	 *
	 * @param checked boolean Whether the option is checked or not.
	 */
	public void setMenuTraceToFile(boolean checked) {
	  ((CheckboxMenuItem) getMenuBar().getMenu(3).getItem(3)).setState(checked);
	}

}
