/*
 * Static helpers shared by the workbench GUI, kept as class-level state. Three static tables are
 * built lazily on first use and can be refreshed or cleared: UI delegates keyed by owner name,
 * externalizers keyed by type and then by format, and an icon cache keyed by path. Configuration
 * strings are split by fragment into a class name plus parameters, and those classes are created
 * by reflection to build menu options and toolbar buttons. Other helpers show localized yes/no
 * warning dialogs and give components a common size. They also sort table rows by padded column
 * keys, pick top-level rows from a tree selection, load classes named in settings, and find and
 * interrupt the AWT event queue thread.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.Externalizer;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.TableNames;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class WorkbenchGUtilities implements TableNames
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 " +
                                          "(C) Copyright Example Corp. 2000 All Rights Reserved. " +
                                          "US Government Users Restricted Rights - Use, duplication or " +
                                          "disclosure restricted by GSA ADP Schedule Contract with Example Corp ";



  /**
   * Section and message keys passed to WorkbenchLanguage.getText for the confirmation dialogs; the
   * user-delete message takes the user name as its single argument.
   */
  protected static final String SECTION = "WorkbenchGUtilities";
  protected static final String MSG_WARNING_TITLE = "warningMessage";
  protected static final String MSG_SUBMIT_TO_DATABASE_CONFIRMATION = "submitToDatabaseConfirmation";
  protected static final String MSG_ROLLBACK_DATABASE_CONFIRMATION = "rollbackDatabaseConfirmation";
  protected static final String MSG_USER_DELETE_CONFIRMATION = "userDeleteConfirmation";

  /**
   * getAWTEventQueueThread lower-cases this and matches it as a substring of thread names, so
   * names with suffixes also match.
   */
  public static final String   AWT_QUEUE_NAME = "AWT-EventQueue";

  /*
   The resource cache to lower the cost for loading images - created lazily, so check for null.
   */
  protected static Hashtable  resCache    = null;
  /**
   * Event queue thread cached by getAWTEventQueueThread; it stays null until a thread with a
   * matching name is found, so the search repeats on each call until then.
   */
  protected static Thread awtQueue = null;
  /**
   * Maps an owner name such as "USERS" to its UIDelegate; it stays null until the first
   * getDelegateFor call, and refreshDelegates relies on that.
   */
  protected static Hashtable delegates = null;
  /**
   * Two-level table: the externalizer type (INSTANCES_EXTERNALIZER or ENTITIES_EXTERNALIZER) maps
   * to a Hashtable from format name to Externalizer.
   */
  protected static Hashtable externalizers = null;

  private static final String DriversSection       = "Drivers";
  public  static final String INSTANCES_EXTERNALIZER = "instances";
  public  static final String ENTITIES_EXTERNALIZER = "entities";
  /**
   * Public and mutable; getInstanceFieldToShow returns its current value, which is 1 unless
   * reassigned.
   */
  public  static int INSTANCE_FIELD_TO_SHOW = 1;
  
  private static void placeholder() {
  }
  
  /**
   * Registers an externalizer under its type and under the format it reports, so a second
   * externalizer with the same type and format replaces the first. The first call builds the
   * default list, and building that list calls back into this method.
   */
  public static void addExternalizer(Externalizer externalizer, String externalizerType)
  {
    if (externalizers == null) createExternalizersList();
    Hashtable currentExternalizers = (Hashtable)externalizers.get(externalizerType);
    // A type seen for the first time gets a new inner table, which is stored back below.
    if (currentExternalizers == null) currentExternalizers = new Hashtable();
    currentExternalizers.put(externalizer.getFormat(), externalizer);
    externalizers.put(externalizerType, currentExternalizers);

  }  
 /**
  *
  * Given a array of components, this method calculates their maximum needed space and updates all components to use that space.
  *
  * @param components JComponent[]
  */
  public static void arrangeComponentsSize(JComponent[] components)
  {
    Dimension dimension = null;
    double width  = 0;
    double height = 0;

    // Keeps the largest preferred width and the largest preferred height independently, e.g. 80x20
    // and 60x30 give 80x30; an empty array leaves both loops idle and sets nothing.
    for (int index = 0; index < components.length; index++)
    {
      dimension = components[index].getPreferredSize();
      width = (width  < dimension.getWidth()) ?  dimension.getWidth() : width ;
      height = (height < dimension.getHeight()) ? dimension.getHeight() : height;
    }
    // Fractional sizes are truncated toward zero when converted back to int.
    dimension = new Dimension(new Double(width).intValue(), new Double(height).intValue());
    for (int index = 0; index < components.length; index++) components[index].setPreferredSize(dimension);
  }
  
  /**
   * True only when the dialog result equals YES_OPTION; any other result yields false.
   */
  public static boolean askForCommit(Component parent)
  {
    return (JOptionPanel.showConfirmDialog(parent,
                                           WorkbenchLanguage.getText(SECTION, MSG_SUBMIT_TO_DATABASE_CONFIRMATION),
                                           WorkbenchLanguage.getText(SECTION, MSG_WARNING_TITLE),
                                           javax.swing.JOptionPane.YES_NO_OPTION,
                                           javax.swing.JOptionPane.WARNING_MESSAGE) == javax.swing.JOptionPane.YES_OPTION);
  }
  
  public static boolean askForRollback(Component parent)
  {
    return (JOptionPanel.showConfirmDialog(parent,
                                           WorkbenchLanguage.getText(SECTION, MSG_ROLLBACK_DATABASE_CONFIRMATION),
                                           WorkbenchLanguage.getText(SECTION, MSG_WARNING_TITLE),
                                           javax.swing.JOptionPane.YES_NO_OPTION,
                                           javax.swing.JOptionPane.WARNING_MESSAGE) == javax.swing.JOptionPane.YES_OPTION);
  }
  
  /**
   * The user name fills the single argument of the localized delete message.
   */
  public static boolean askForUserDeleteConfirm(Component parent, String userName)
  {
    return (JOptionPanel.showConfirmDialog(parent,
                                           WorkbenchLanguage.getText(SECTION, MSG_USER_DELETE_CONFIRMATION,
                                           new String[] {userName}),
                                           WorkbenchLanguage.getText(SECTION, MSG_WARNING_TITLE),
                                           javax.swing.JOptionPane.YES_NO_OPTION,
                                           javax.swing.JOptionPane.WARNING_MESSAGE) == javax.swing.JOptionPane.YES_OPTION);
  }

  /**
   * Splits the configuration at each backslash into menu entries; "a.Open,x" and "b.Save" joined
   * by a backslash give two options, the first with params {"x"} and the second with null params.
   * Returns null for null or blank input, and an entry that fails to build leaves a null slot.
   */
  public static MenuOption[] constructMenuOptions(String configuration)
  {
    MenuOption[] options = null;

    if (configuration != null && configuration.trim().length() != 0)
    {
      String[] menuConfig = fragment("\\", configuration);
      options = new MenuOption[menuConfig.length];
      for (int i = 0; i < menuConfig.length; i++) options[i] = createMenuOption(menuConfig[i]);
      menuConfig = null;
    }

    return options;
  }

  /**
   * Each owner key gets one shared delegate instance, and refreshDelegates later updates these
   * same instances.
   */
  protected static void createDelegates()
  {
    delegates = new Hashtable();
    delegates.put("ATTRIBUTES", new AttributeUI());
    delegates.put("ENTITIES", new EntityUI());
    delegates.put("ENTITIES_ENTITIES", new EntityEntityUI());
    delegates.put("GROUPS", new GroupUI());
    delegates.put("INSTANCES", new InstanceUI());
    delegates.put("PROPERTIES", new PropertyUI());
    delegates.put("USERS", new UserUI());
    delegates.put("DOMAINS", new DomainUI());
  }

  protected static void createExternalizersList()
  {
    // Must be assigned before the addExternalizer calls below; otherwise addExternalizer would see
    // null and call this method again without end.
    externalizers = new Hashtable();
    addExternalizer(new XMLExternalizer(), INSTANCES_EXTERNALIZER);
    addExternalizer(new SGMLExternalizer(), INSTANCES_EXTERNALIZER);
    addExternalizer(new TemplateBasedExternalizer(), INSTANCES_EXTERNALIZER);
    
    //add entity  and DTD externalizers
    addExternalizer(new TBGEntitiesExternalizer(), ENTITIES_EXTERNALIZER);
    addExternalizer(new DTDGenerator(), ENTITIES_EXTERNALIZER);
   
  }

  /**
   * An entry is a class name followed by comma-separated parameters. The class is created through
   * its no-argument constructor and must be a MenuOption. Parameters exclude the class name and
   * are null when there are none. A failure is printed and null is returned, unless setParams
   * itself throws, in which case the already created instance is returned.
   */
  protected static MenuOption createMenuOption(String menuOption)
  {
    MenuOption option = null;

    if (menuOption != null)
    {
      try
      {
        String[] options = fragment(",", menuOption);
        if (options != null)
        {
          option = (MenuOption)Class.forName(options[0]).newInstance();

          String[] params = null;

          if (options.length > 1)
          {
            params = new String[options.length - 1];
            for (int i = 1; i < options.length; i++) params[i - 1] = options[i];
          }
          option.setParams(params);
        }
      }
      catch (Exception e) { e.printStackTrace(System.err); }
    }

    return option;
  }

  /**
   * Uses the same entry format and reflective creation as createMenuOption, but the class must be
   * a ToolBarOption.
   */
  protected static ToolBarOption createToolBarButton(String buttonData)
  {
    ToolBarOption button = null;

    if (buttonData != null)
    {
      try
      {
        String[] options = fragment(",", buttonData);
        if (options != null)
        {
          button = (ToolBarOption)Class.forName(options[0]).newInstance();

          String[] params = null;

          if (options.length > 1)
          {
            params = new String[options.length - 1];
            for (int i = 1; i < options.length; i++) params[i - 1] = options[i];
          }
          button.setParams(params);
        }
      }
      catch (Exception e) { e.printStackTrace(System.err); }
    }

    return button;
  }

  /**
   * Finds the event queue thread if it is not cached, then interrupts it from a newly started
   * thread, and only if it is still alive; if no queue thread is found, the new thread does
   * nothing.
   */
  public static void finalizeAWTEventQueue()
  {
    try
    {
      if (awtQueue == null) awtQueue = getAWTEventQueueThread();

      class DestroyEventQueue implements Runnable
      {
        public DestroyEventQueue()
        {

        }

        public void run()
        {
          if ((awtQueue != null) && (awtQueue.isAlive())) awtQueue.interrupt();
        }
      }

      new Thread(new DestroyEventQueue()).start();
    }
    catch(Exception exception){ exception.printStackTrace(System.err); }
  }

  /**
   * One event with the repository as its source is built and handed to every listener in vector
   * order; a null vector is ignored, and clearing the parameter only drops the local reference.
   */
  protected static void fireWorkspaceChanged(Vector listeners, Repository source)
  {
    if (listeners != null)
    {
      DWChangeEvent event = new DWChangeEvent(source);
      for (int index = 0; index < listeners.size(); index++)
        ((DWChangeListener)listeners.elementAt(index)).stateChanged(event);
      listeners = null;
    }
  }

  /**
   * Splits on every occurrence of the separator, trims each piece, and returns null for null or
   * blank input. Tracing "a, b" with ",": the first match adds "a" and moves start to 2; with no
   * further match, the tail " b" is trimmed to "b". A trailing separator yields a final empty
   * string. With no separator at all, the whole input is returned untrimmed as the single element.
   */
  protected static String[] fragment(String separator, String string)
  {
    String[] fragment = null;
    if (string != null && string.trim().length() != 0)
    {
      Vector resultFragments = new Vector();
      int start = 0;

      int position = string.indexOf(separator);
      boolean firstTry = true;
      // After the tail is added, start is reset to 0 and firstTry is already false, which ends the
      // loop once no separator remains.
      while (start != 0 || position != -1 || firstTry == true)
      {
        if (position != -1)
        {
          resultFragments.add(string.substring(start, position).trim());
          start = position + separator.length();
          position = string.indexOf(separator, start);
        }
        else
        {
          if (firstTry) resultFragments.add(string);
          else resultFragments.add(string.substring(start).trim());
          start = 0;
        }
        firstTry = false;
      }
      fragment = new String[resultFragments.size()];
      resultFragments.copyInto(fragment);
    }
    return fragment;
  }


  /**
  * Get the application specific icon.
  * @param iconFile java.lang.String
  * @return javax.swing.ImageIcon
  */
  public static ImageIcon getApplicationIcon(String iconFile)
  {
    // A missing IDE home setting becomes the text "null" through String.valueOf. For example, home
    // /opt/w and "open.gif" give /opt/w/icons/open.gif, which is loaded with caching forced.
    String homeDir = WorkbenchSettings.getProperty("IDE", "home");
    return getIcon(new StringBuffer(String.valueOf(homeDir)).append('/').append("icons").append('/').append(iconFile).toString(), true);
  }
  /**
   * Scans the active threads of the current thread group, in an array sized by activeCount, for
   * the first whose lower-cased name contains "awt-eventqueue". The match is cached, so later
   * calls return it without scanning; the method returns null when no thread matches.
   */
  public static Thread getAWTEventQueueThread()
  {
    Thread currentThread = null;

    if (awtQueue == null)
    {
      Thread groupThreads[] = new Thread[Thread.activeCount()];
      int numThreads = Thread.enumerate(groupThreads);

      String name = AWT_QUEUE_NAME.toLowerCase();

      String currentThreadName = null;

      for (int indice = 0; awtQueue == null && indice < numThreads; indice++)
      {
        currentThread = groupThreads[indice];
        currentThreadName = currentThread.getName().toLowerCase();

        if (currentThreadName.indexOf(name) != -1)
          awtQueue = currentThread;
      }
      currentThread = null;
    }

    return awtQueue;
  }

  /**
   * Returns null for an owner without a registered delegate.
   */
  public static UIDelegate getDelegateFor(String owner)
  {
    if (delegates == null) createDelegates();
    return (UIDelegate)delegates.get(owner);
  }
  
  /**
   * Null when either the type or the format is not registered.
   */
  public static Externalizer getExternalizer(String format, String externalizerType)
  {
    if (externalizers == null) createExternalizersList();
    Hashtable currentExternalizers = (Hashtable)externalizers.get(externalizerType);
    if (currentExternalizers != null) return (Externalizer)currentExternalizers.get(format);
    return null;
  }

  /**
   * Array order follows Hashtable key enumeration, not registration order; returns null for an
   * unknown type.
   */
  public static Externalizer[] getExternalizers(String externalizerType)
  {
    if (externalizers == null) createExternalizersList();
    Hashtable currentExternalizers = (Hashtable)externalizers.get(externalizerType);
    if (currentExternalizers != null)
    {
      Externalizer[] exs = new Externalizer[currentExternalizers.size()];
      int index = 0;
      Enumeration formats = currentExternalizers.keys();
      while (formats.hasMoreElements())
      {
        exs[index] = (Externalizer)currentExternalizers.get(formats.nextElement());
        index++;
      }
      return exs;
    }
    return null;
  }

  /**
   *
   * Retreives the icon with the given full path from cache, if it has already been retreived and returns it
   * or retreive the icon and store it for cache.
   *
   *
   * @param imagePath java.lang.String
   *
   * @return javax.swing.ImageIcon
   */
  public static ImageIcon getIcon(String imagePath)
  {
    return getIcon(imagePath, false);
  }
  /**
   * Returns the cached icon for the path if one exists; otherwise it loads the icon first as a
   * file name and, if that constructor throws, as a URL. Only when force is true is the loaded
   * icon stored, so the one-argument form reloads uncached paths on every call. Returns null if
   * both attempts throw.
   */
  public static ImageIcon getIcon(String imagePath, boolean force)
  {
    if (resCache == null) resCache = new Hashtable();
    ImageIcon icon = (ImageIcon)resCache.get(imagePath);
    if (icon == null)
    {
      try
      {
        try
        {
          icon = new ImageIcon(imagePath);
        }
        catch(Exception e)
        {
          icon = new ImageIcon(new URL(imagePath));
        }
        finally
        {
          if (force) resCache.put(imagePath, icon);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace(System.err);
      }
    }
    return icon;
  }
  
  /**
   * Returns the current value of the public static field.
   */
  public static int getInstanceFieldToShow(){
  	
  	return INSTANCE_FIELD_TO_SHOW;
  	
  }
  
  /**
   * Walks the super-entities tree from the entity's EntitiesTable and looks up each row's column 1
   * value in the InstanceWizards settings group, so the first non-empty result wins. Returns an
   * empty string for a null entity, when no row matches, or on a WorkbenchException.
   */
  public static String getRelatedInstanceWizard(TableRow entity)
  {
    String wizard = new String();

    if (entity != null)
    {
      try
      {
        TableRow[] superEntities = ((EntitiesTable)entity.getTable()).getSuperEntitiesTree(entity);
        int index = 0;
        while (wizard.equals("") && index < superEntities.length)
        {
          wizard = getRelatedInstanceWizard(superEntities[index].getValueAt(1));
          index++;
        }
      }
      catch (WorkbenchException e) {e.printStackTrace();}
    }

    return wizard;
  }

  /**
   * Absent keys are mapped to "" so the caller's loop can test equals("") without a null check.
   */
  private static String getRelatedInstanceWizard(String entityName)
  {
    String wizard = (String)WorkbenchSettings.getSettingsGroup("InstanceWizards").get(entityName);

    if (wizard == null) wizard = "";

    return wizard;
  }

  /**
   * Keeps only selected nodes that have no other selected node above them; path j's
   * isDescendant(path i) tells whether path i lies under path j. Selecting /A, /A/B and /C returns
   * the rows of A and C, in selection order. Returns null when nothing is selected, and the nodes'
   * user objects must be TableRows.
   */
  public static TableRow[] getSelectedParentTableRows(JTree tree)
  {
    TableRow[] rows = null;

    TreePath[] path = tree.getSelectionPaths();

    if (path != null)
    {
      Vector topRows = new Vector();

      TreePath currentPath = null;
      TreePath target = null;
      boolean isDescendant = true;

      for(int i = 0 ; i < path.length; i++)
      {
        isDescendant = false;
        for (int j = 0; !isDescendant && j < path.length; j++)
        {
          if(i != j)
          {
            currentPath = path[j];
            target = path[i];

            isDescendant |= currentPath.isDescendant(target);
          }
        }
        //else is a parent
        if(!isDescendant) topRows.add(((DefaultMutableTreeNode)path[i].getLastPathComponent()).getUserObject());
      }
      rows = new TableRow[topRows.size()];

      for(int i = 0; i < rows.length ; i++) rows[i] = (TableRow)topRows.elementAt(i);
      topRows = null;
    }

    path = null;

    return rows;
  }
  
  /**
   * Each value in the Drivers settings group is a class name that Class.forName loads and
   * initializes. A class that fails is printed, and the remaining ones still load.
   */
  public static void loadDrivers()
  {
    try
    {
      Hashtable drivers = WorkbenchSettings.getSettingsGroupValues(DriversSection);
      if (drivers != null)
      {
        Enumeration keys = drivers.keys();
        while (keys.hasMoreElements()) 
        {
          try
          {
            Class.forName((String)drivers.get(keys.nextElement()));
          }
          catch (Exception exception)
          {
            exception.printStackTrace(System.err);
          }
        }
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace(System.err);
    }
  }
  /**
   * Sorts rows in place by a key built from the listed columns and compared with the
   * default-locale Collator. Null rows do nothing. A null columnsOrder makes every key empty, so
   * the stable sort keeps the original order.
   */
  public static void orderArray(TableRow[] rows, int[] columnsOrder)
  {
    if (rows != null)
    {
      class TableRowComparator implements Comparator
      {
        private Collator collator = null;
        private int[] columnOrder = null;

        public TableRowComparator(int[] columnOrder)
        {
          collator = Collator.getInstance();
          this.columnOrder = columnOrder;
        }

        /**
         * Each column value is forced to that column's declared length and followed by a dot, so
         * later columns start at fixed offsets. With lengths {4,3}, order {1,0} and values
         * ("abcdef","xy"), the key is "xy" padded to 3, a dot, then "abcd" and a dot.
         */
        public String getOrderString(TableRow row)
        {
          StringBuffer orderedString = new StringBuffer();
          int columns[] = row.getTable().getColumnLengths();

          if(this.columnOrder != null)
          {
            for(int i = 0; i < this.columnOrder.length; i++)
              orderedString.append(pad(row.getValueAt(this.columnOrder[i]), columns[this.columnOrder[i]])).append(".");
          }

          return orderedString.toString();
        }

        public String pad(String targetName, int maxLenght)
        {
          StringBuffer stringToPad = null;

          if(targetName != null)
            stringToPad = new StringBuffer(targetName);
          else
            stringToPad = new StringBuffer();

          stringToPad.setLength(maxLenght);

          return stringToPad.toString();
        }

        public int compare(Object object1, Object object2)
        {
           return collator.compare(getOrderString((TableRow)object1),
                                   getOrderString((TableRow)object2));
        }

        /**
         * Equality here is identity only.
         */
        public boolean equals(Object obj)
        {
          if(this == obj)
            return true;
          else
            return false;
        }
      }

      Arrays.sort(rows, new TableRowComparator(columnsOrder));
    }
  }
  /**
   * Does nothing until the delegates have been created; otherwise it tells each delegate to
   * refresh its renderers.
   */
  protected static void refreshDelegates()
  {
    if (delegates != null)
    {
      Enumeration owners = delegates.keys();
      UIDelegate currentDelegate = null;
      while (owners.hasMoreElements())
      {
        currentDelegate = (UIDelegate)delegates.get(owners.nextElement());
        currentDelegate.refreshRenderers();
      }
    }
  }

   /**
    * Deletes all the files in a given directory and its subdirectories.
    *
    * @param directory File
    * @exception IOException
   */
  public static void removeFiles(java.io.File directory) throws IOException
  {
    // Removes files at every depth but keeps the directories themselves, including the given one;
    // a non-directory argument is left untouched.
    if (directory.isDirectory())
    {
      File[] files = directory.listFiles();
      for (int index = 0; index < files.length; index++)
      {
        if (files[index].isFile())
          files[index].delete();
        if (files[index].isDirectory())
          removeFiles(files[index]);
      }
    }
  }

  /**
   *
   * Resets the chache used to keep icon images retrieved form the repository.
   *
   */
  public static void resetCache()
  {
    // Creates the cache if it was never built, otherwise empties it, so later getIcon calls load
    // images afresh.
    if (resCache == null)
      resCache = new Hashtable();
    else
      resCache.clear();
  }
}
