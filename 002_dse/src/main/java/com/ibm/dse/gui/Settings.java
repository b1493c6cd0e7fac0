package com.ibm.dse.gui;

import com.ibm.dse.base.Trace;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Properties;

/** This class gets base colors, the standard font and the special key settings of standard components. 
  * 
  *
  * <ul>
  *  <li> It obtains the appropriate setting class name from the <b>settings.properties</b> resource.  
  *       That file has an entry named <b>settingClass=classname</b> where classname is the 
  *       settings class to be used.</li>
  *  <li> If the entry is missing or the class cannot be loaded, it looks for the class 
  *       com.ibm.dse.gui.DefaultSettings. </li>
  *  <li> If the method cannot find DefaultSettings class, it initializes a built-in set of 
  *       default properties.</li>
  *  <li> To make a good use of this properties mechanism on all available properties, 
  *       it is recommended, if possible, to extend the DefaultSettings class by using a subclass 
  *       and indicate this subclass in the <b>settings.properties</b> file.</li>
  * </ul>
  * 
  *
  * <ul>
  *  <li> To use another property (such as a new pair of colors), use method 
  *       <i>setValueAt(propertyname, object)</i> for setting this new property and method 
  *       <i>getValueAt(propertyname)</i> for retrieving it.</li> 
  * </ul>
  */

public class Settings {
  private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft 5648-D89 (C) Copyright Examplesoft Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp ";

  /**
   * Set to true at the end of initialize(). Every public getter and setter checks this flag before
   * touching settingsClass or propertyList.
   */
  private static boolean initialized = false;

  /**
   * Stays null when neither the named class nor DefaultSettings could be loaded. In that case
   * every executeMethod call returns null.
   */
  static private Class settingsClass = null;

  /**
   * Cache of Method objects, keyed by method name only.
   */
  static private Hashtable methods = new Hashtable();

  /**
   * Filled either by defaultInfo() or on first access from the settings class's getPropertyList.
   * After that, setValueAt changes this table directly.
   */
  protected static Hashtable propertyList = null;

  /**
   * Caches for the list lookups. A null value means the list is not loaded yet or the last lookup
   * failed.
   */
  protected static String[] operationList = null;

  protected static String[] contextList = null;

  protected static String[] formatList = null;

  /**
    * Component identification used for trace.
    */
  public static final String COMPID = "#GUIB";

  /**
    * Constant for no-key-code
    */
  public static final int NOKEY = -1;

  /**
    * Constant for no-mask-value
    */
  public static final int NOMASK = 0;

  /**
   * Final fallback for getDSEIniPath. It is used only when DSEINIDevelopmentPath is absent or is
   * not a String.
   */
  private static String DSEIniPath = new String("c:\\DSE\\DSE.INI");

  /**
    * Input for ComposedData editor. 
    */
  public static final String INPUT_DIRECTION = "Input";

  /**
    * Output for ComposedData editor.
    */
  public static final String OUTPUT_DIRECTION = "Output";

  /**
    * Input and Output for ComposedData editor.
    */
  public static final String BOTH_DIRECTION = "Both";

  static private void placeholder() {
  }

  /**
   * Built-in defaults, used only when neither the named settings class nor DefaultSettings can be
   * loaded. The getters cast key codes and masks to Integer, colors to Color and the font to Font,
   * so any replacement value must keep those types.
   */
  private static void defaultInfo() {
    propertyList = new Hashtable();
    propertyList.put("mandatoryBackgroundColor", Color.yellow);
    propertyList.put("mandatoryForegroundColor", Color.black);
    propertyList.put("optionalBackgroundColor", Color.white);
    propertyList.put("optionalForegroundColor", Color.black);
    propertyList.put("errorBackgroundColor", Color.white);
    propertyList.put("errorForegroundColor", Color.red);
    propertyList.put("nonEditableBackgroundColor", Color.lightGray);
    propertyList.put("nonEditableForegroundColor", Color.black);
    propertyList.put("nonEnabledBackgroundColor", Color.lightGray);
    propertyList.put("nonEnabledForegroundColor", Color.black);
    propertyList.put("labelForeground", Color.black);
    propertyList.put("standardFont", new Font("dialog", Font.PLAIN, 11));
    propertyList.put("helpKeyCode", new Integer(KeyEvent.VK_F1));
    propertyList.put("okKeyCode", new Integer(KeyEvent.VK_ENTER));
    // TAB and BACK TAB share VK_TAB and are told apart only by their masks: 0 for TAB and
    // SHIFT_MASK for BACK TAB. isTabKey and isBackTabKey never report this pair.
    propertyList.put("tabKeyCode", new Integer(KeyEvent.VK_TAB));
    propertyList.put("backTabKeyCode", new Integer(KeyEvent.VK_TAB));
    propertyList.put("okMask", new Integer(0));
    propertyList.put("tabMask", new Integer(0));
    propertyList.put("helpMask", new Integer(0));
    propertyList.put("backTabMask", new Integer(InputEvent.SHIFT_MASK));
    propertyList.put("caretColor", Color.black);
    // Pale blue selection: red 204, green 204, blue 255.
    propertyList.put("selectionBackgroundColor", new Color(204, 204, 255));
    propertyList.put("selectionForegroundColor", Color.black);
    propertyList.put("selectionMenuBackgroundColor", new Color(204, 204, 255));
    propertyList.put("selectionMenuForegroundColor", Color.black);
    // Same value as the static DSEIniPath. getDSEIniPath falls back to the static value only when
    // this entry is absent or not a String.
    propertyList.put("DSEINIDevelopmentPath", new String("c:\\DSE\\DSE.INI"));
  }

  /**
    * Executes the static method <i>methodName</i> with the parameters <i>param</i> 
    * on the settings class named in <i>settings.properties</i>.
    * @return <i>Object</i>, the result of the method, or null if it could not be executed.
    */
  public static Object executeMethod(String methodName, Class[] param, Object[] values) {
    // The check is repeated inside the try block. An exception thrown from initialize() on this
    // first call is not caught and reaches the caller.
    if (!initialized)
      initialize();
    Object result = null;
    try {
      if (!initialized)
        initialize();
      // The cache is keyed by method name alone, not by parameter types. Once a name has been
      // looked up, later calls reuse that Method whatever param says, so no two methods called
      // through here may share a name.
      Method method = (Method) methods.get(methodName);
      if (method == null) {
        // getMethod finds only public methods, inherited ones included, so a subclass of
        // DefaultSettings named in settings.properties answers every lookup its parent answers.
        // When no settings class was loaded, settingsClass is null, this line throws, and the
        // caller gets null.
        method = settingsClass.getMethod(methodName, param);
        methods.put(methodName, method);
      }
      // The Class object is passed as the receiver, which reflection ignores only for static
      // methods. An instance method fails here, and the failure is turned into a null result, so
      // every method reached through executeMethod must be declared static on the settings class.
      result = method.invoke(settingsClass, values);
      return result;
    } catch (Exception e) {
      // Any failure ends here with null: a missing method, wrong arguments, a non-static target,
      // or an exception thrown inside the invoked method.
      return null;
    }
  }

  /**
    * Gets the BACK TAB key code, standard BACK TAB key is SHIFT+TAB.
    * @return <i>int</i>, the code of the key.
    */
  public static int getBackTabKeyCode() {
    if (!initialized)
      initialize();
    // Throws ClassCastException if the stored value is not an Integer, and NullPointerException if
    // the entry is missing. The other int getters behave the same way.
    return ((Integer) getValueAt("backTabKeyCode")).intValue();
  }

  /**
    * Gets the special key mask for the BACK TAB key.
    * @return <i>int</i>, the mask of the special key.
    */
  public static int getBackTabMask() {
    if (!initialized)
      initialize();
    return ((Integer) getValueAt("backTabMask")).intValue();
  }

  /**
    * Gets the color of the caret.
    * @return <i>Color</i>, the color of the text cursor (caret) for editable text fields.
    */
  public static Color getCaretColor() {
    if (!initialized)
      initialize();
    return (Color) getValueAt("caretColor");
  }

  /**
    * Gets the list of data names for ComposedData editors,
    * which belong to the context <i>contextName</i>.
    * @param contextName <i>String</i>, the name of the context to be searched.
    * @return <i>String[]</i>, the list of composed data names in this context.
    */
  public static String[] getComposedDataNamesContext(String contextName) {
    if (!initialized)
      initialize();
    Class[] paramTypes = new Class[1];
    paramTypes[0] = String.class;
    // Returns null if the settings class has no public static getComposedDataNamesContext(String)
    // or if the call fails. This result is not cached.
    return (String[]) executeMethod("getComposedDataNamesContext", paramTypes, new Object[] { contextName });
  }

  /**
    * Gets the list of data names for ComposedData editors,
    * which belong to the operation <i>operName</i>.
    * @param operName <i>String</i>, the name of the operation to be searched.
    * @return <i>String[]</i>, the list of composed data names in this operation.
    */
  public static String[] getComposedDataNamesOperation(String operName) {
    if (!initialized)
      initialize();
    Class[] paramTypes = new Class[1];
    paramTypes[0] = String.class;
    return (String[]) executeMethod("getComposedDataNamesOperation", paramTypes, new Object[] { operName });
  }

  /**
    * Gets the list of contexts known to the settings class.
    * The list is cached after the first call.
    * @return <i>String[]</i>, the list of contexts.
    */
  public static String[] getContextList() {
    if (!initialized)
      initialize();
    Class[] paramTypes = new Class[0];
    Object[] values = new Object[0];
    // Only a non-null result is cached, so a failed lookup is retried on every call. A successful
    // result is kept for the life of the class and is not refreshed by initialize().
    // getOperationList and getFormatList follow the same rule.
    if (contextList == null)
      contextList = (String[]) executeMethod("getContextList", paramTypes, values);
    return contextList;
  }

  /**
    * Gets the path of the DSE.INI file in order to find ResourceTable or ViewSettings 
    * files during development time.
    * <p>The current working directory is searched for the <i>DSE.INI</i> file.
    * Otherwise the directory given by the system property DSE is searched.
    * Finally the <i>DSEINIDevelopmentPath</i> property is used if it is a String, 
    * else the static value in this class, which is <i>c:\DSE\DSE.INI</i>.<p>
    * @return <i>String</i>, the path to the <i>DSE.INI</i> file. 
    */
  public static String getDSEIniPath() {
    if (!initialized)
      initialize();
    try {
      // A relative name, so it is resolved against the current working directory.
      File tempFile = new File("DSE.INI");
      if (tempFile.isFile()) {
        // Returns the directory, not the file. For example, with DSE.INI in the working directory
        // the result is ".".
        return ".";
      }
      String tempPath = System.getProperty("DSE");
      if (tempPath != null) {
        // With -DDSE=/opt/dse, the file /opt/dse/DSE.INI is tested, and /opt/dse is returned if it
        // exists.
        tempFile =
          new File(
            new StringBuffer(String.valueOf(tempPath)).append(System.getProperty("file.separator")).append("DSE.INI").toString());
        if (tempFile.isFile()) {
          return tempPath;
        }
      }
    } catch (Exception e) {
    }
    // Last resorts: the DSEINIDevelopmentPath property if it holds a String, otherwise the static
    // DSEIniPath.
    Object obj = getValueAt("DSEINIDevelopmentPath");
    if (obj instanceof String)
      return (String) obj;
    return DSEIniPath;
  }

  /**
    * Gets the background color of an error field.
    * @return <i>Color</i>, the background color of an error field.
    */
  public static Color getErrorBackgroundColor() {
    if (!initialized)
      initialize();
    return (Color) getValueAt("errorBackgroundColor");
  }

  /**
    * Gets the foreground color of an error field.
    * @return <i>Color</i>, the foreground color of an error field.
    */
  public static Color getErrorForegroundColor() {
    if (!initialized)
      initialize();
    return (Color) getValueAt("errorForegroundColor");
  }

  /**
    * Gets the list of formats known to the settings class.
    * The list is cached after the first call.
    * @return <i>String[]</i>, the list of formats.
    */
  public static String[] getFormatList() {
    if (!initialized)
      initialize();
    Class[] paramTypes = new Class[0];
    Object[] values = new Object[0];
    if (formatList == null)
      formatList = (String[]) executeMethod("getFormatList", paramTypes, values);
    return formatList;
  }

  /**
    * Gets the HELP key code, standard HELP key is F1.
    * @return <i>int</i>, the code of the key.
    */
  public static int getHelpKeyCode() {
    if (!initialized)
      initialize();
    return ((Integer) getValueAt("helpKeyCode")).intValue();
  }

  /**
    * Gets the special key mask for the HELP key.
    * @return <i>int</i>, the mask of the special key.
    */
  public static int getHelpMask() {
    if (!initialized)
      initialize();
    return ((Integer) getValueAt("helpMask")).intValue();
  }

  /**
    * Gets the list of data names that are indexed for ComposedData editors,
    * which have the same format and belong to the context <i>contextName</i>.
    * @param formatName <i>String</i>, the name of the format to be searched.
    * @param contextName <i>String</i>, the name of context to be searched.
    * @return <i>String[]</i>, the list of indexed data names in this context.
    */
  public static String[] getIndexedColumnsFromContext(String formatName, String contextName) {
    if (!initialized)
      initialize();
    Class[] paramTypes = new Class[2];
    paramTypes[0] = String.class;
    paramTypes[1] = String.class;
    // Both arguments are passed in the declared order: format name first, then context name.
    return (String[]) executeMethod("getIndexedColumnsFromContext", paramTypes, new Object[] { formatName, contextName });
  }

  /**
    * Gets the list of data names that are indexed for ComposedData editors,
    * which have the same format and belong to the operation <i>operName</i>.
    * @param formatName <i>String</i>, the name of the format to be searched.
    * @param operName <i>String</i>, the name of the operation to be searched.
    * @return <i>String[]</i>, the list of indexed data names in this operation.
    */
  public static String[] getIndexedColumnsFromOperation(String formatName, String operName) {
    if (!initialized)
      initialize();
    Class[] paramTypes = new Class[2];
    paramTypes[0] = String.class;
    paramTypes[1] = String.class;
    // Format name first, then operation name, matching the two String parameter types.
    return (String[]) executeMethod("getIndexedColumnsFromOperation", paramTypes, new Object[] { formatName, operName });
  }

  /**
    * Gets the list of data names for ComposedData editors,
    * which are indexed and belong to the context <i>contextName</i>.
    * @param contextName <i>String</i>, the context name to be searched.
    * @return <i>String[]</i>, the list of indexed data names in this context.
    */
  public static String[] getIndexedDataNamesContext(String contextName) {
    if (!initialized)
      initialize();
    Class[] paramTypes = new Class[1];
    paramTypes[0] = String.class;
    return (String[]) executeMethod("getIndexedDataNamesContext", paramTypes, new Object[] { contextName });
  }

  /**
    * Gets the list of data names for ComposedData editors,
    * which are indexed and belong to the operation <i>operName</i>.
    * @param operName <i>String</i>, the name of operation to be searched.
    * @return <i>String[]</i>, the list of indexed data names in this operation.
    */
  public static String[] getIndexedDataNamesOperation(String operName) {
    if (!initialized)
      initialize();
    Class[] paramTypes = new Class[1];
    paramTypes[0] = String.class;
    return (String[]) executeMethod("getIndexedDataNamesOperation", paramTypes, new Object[] { operName });
  }

  /**
    * Gets the list of keyed data names for ComposedData editors,
    * which belong to the context <i>contextName</i>.
    * @param contextName <i>String</i>, the name of the context to be searched.
    * @return <i>String[]</i>, the list of keyed data names in this context.
    */
  public static String[] getKeyedDataNamesContext(String contextName) {
    if (!initialized)
      initialize();
    Class[] paramTypes = new Class[1];
    paramTypes[0] = String.class;
    return (String[]) executeMethod("getKeyedDataNamesContext", paramTypes, new Object[] { contextName });
  }

  /**
    * Gets the list of keyed data names for ComposedData editors,
    * which belong to the operation <i>operName</i>.
    * @param operName <i>String</i>, the name of operation to be searched.
    * @return <i>String[]</i>, the list of keyed data names in this operation.
    */
  public static String[] getKeyedDataNamesOperation(String operName) {
    if (!initialized)
      initialize();
    Class[] paramTypes = new Class[1];
    paramTypes[0] = String.class;
    return (String[]) executeMethod("getKeyedDataNamesOperation", paramTypes, new Object[] { operName });
  }

  /**
    * Gets the foreground color for labels.
    * @return <i>Color</i>, the color for labels.
    */
  public static Color getLabelForeground() {
    if (!initialized)
      initialize();
    return (Color) getValueAt("labelForeground");
  }

  /**
    * Gets the background color of a mandatory field.
    * @return <i>Color</i>, the background color of a mandatory field.
    */
  public static Color getMandatoryBackgroundColor() {
    if (!initialized)
      initialize();
    return (Color) getValueAt("mandatoryBackgroundColor");
  }

  /**
    * Gets the foreground color of a mandatory field.
    * @return <i>Color</i>, the foreground color of a mandatory field.
    */
  public static Color getMandatoryForegroundColor() {
    if (!initialized)
      initialize();
    return (Color) getValueAt("mandatoryForegroundColor");
  }

  /**
    * Gets the background color of a non-editable field.
    * @return <i>Color</i>, the background color of a non-editable field.
    */
  public static Color getNonEditableBackgroundColor() {
    if (!initialized)
      initialize();
    return (Color) getValueAt("nonEditableBackgroundColor");
  }

  /**
    * Gets the foreground color of a non-editable field.
    * @return <i>Color</i>, the foreground color of a non-editable field.
    */
  public static Color getNonEditableForegroundColor() {
    if (!initialized)
      initialize();
    return (Color) getValueAt("nonEditableForegroundColor");
  }

  /**
    * Gets the background color of a non-enabled field.
    * @return <i>Color</i>, the background color of a non-enabled field.
    */
  public static Color getNonEnabledBackgroundColor() {
    if (!initialized)
      initialize();
    return (Color) getValueAt("nonEnabledBackgroundColor");
  }

  /**
    * Gets the foreground color of a non-enabled field.
    * @return <i>Color</i>, the foreground color of a non-enabled field.
    */
  public static Color getNonEnabledForegroundColor() {
    if (!initialized)
      initialize();
    return (Color) getValueAt("nonEnabledForegroundColor");
  }

  /**
    * Gets the OK key code, standard OK key is ENTER.
    * @return <i>int</i>, the code of the key.
    */
  public static int getOkKeyCode() {
    if (!initialized)
      initialize();
    return ((Integer) getValueAt("okKeyCode")).intValue();
  }

  /**
    * Gets the special key mask for the OK key.
    * @return <i>int</i>, the mask of the special key.
    */
  public static int getOkMask() {
    if (!initialized)
      initialize();
    return ((Integer) getValueAt("okMask")).intValue();
  }

  /**
    * Gets the list of operations known to the settings class.
    * The list is cached after the first call.
    * @return <i>String[]</i>, the list of operations.
    */
  public static String[] getOperationList() {
    if (!initialized)
      initialize();
    Class[] paramTypes = new Class[0];
    Object[] values = new Object[0];
    if (operationList == null)
      operationList = (String[]) executeMethod("getOperationList", paramTypes, values);
    return operationList;
  }

  /**
    * Gets the background color of an optional field.
    * @return <i>Color</i>, the background color of an optional field.
    */
  public static Color getOptionalBackgroundColor() {
    if (!initialized)
      initialize();
    return (Color) getValueAt("optionalBackgroundColor");
  }

  /**
    * Gets the foreground color of an optional field.
    * @return <i>Color</i>, the foreground color of an optional field.
    */
  public static Color getOptionalForegroundColor() {
    if (!initialized)
      initialize();
    return (Color) getValueAt("optionalForegroundColor");
  }

  /**
    * Gets the selection background color.
    * @return <i>Color</i>, the background color of the selection field.
    */
  public static Color getSelectionBackgroundColor() {
    if (!initialized)
      initialize();
    return (Color) getValueAt("selectionBackgroundColor");
  }

  /**
    * Gets the selection foreground color.
    * @return <i>Color</i>, the foreground color of the selection field.
    */
  public static Color getSelectionForegroundColor() {
    if (!initialized)
      initialize();
    return (Color) getValueAt("selectionForegroundColor");
  }

  /**
    * Gets the fully qualified name of the settings class in use.
    * @return <i>String</i>, the name of the settings class, or null if none was loaded.
    */
  public static String getSettingsClassName() {
    if (!initialized)
      initialize();
    if (settingsClass == null)
      return null;
    // This reports the class actually loaded, which may be DefaultSettings even when
    // settings.properties names another class.
    return settingsClass.getName();
  }

  /**
    * Gets the list of simple data names for ComposedData editors,
    * which belong to the context <i>contextName</i>.
    * @param contextName <i>String</i>, the name of the context to be searched.
    * @return <i>String[]</i>, the list of simple data names in this context.
    */
  public static String[] getSimpleDataNamesContext(String contextName) {
    if (!initialized)
      initialize();
    Class[] paramTypes = new Class[1];
    paramTypes[0] = String.class;
    return (String[]) executeMethod("getSimpleDataNamesContext", paramTypes, new Object[] { contextName });
  }

  /**
    * Gets the list of simple data names for ComposedData editors,
    * which belong to the operation <i>operName</i>.
    * @param operName <i>String</i>, the name of the operation to be searched.
    * @return <i>String[]</i>, the list of simple data names in this operation.
    */
  public static String[] getSimpleDataNamesOperation(String operName) {
    if (!initialized)
      initialize();
    Class[] paramTypes = new Class[1];
    paramTypes[0] = String.class;
    return (String[]) executeMethod("getSimpleDataNamesOperation", paramTypes, new Object[] { operName });
  }

  /**
    * Gets the standard font.
    * @return <i>Font</i>, the standard font.
    */
  public static Font getStandardFont() {
    if (!initialized)
      initialize();
    // Returns null if standardFont was never set in the supplied table.
    return (Font) getValueAt("standardFont");
  }

  /**
    * Gets the TAB key code, standard TAB key is TAB.
    * @return <i>int</i>, the code of the key.
    */
  public static int getTabKeyCode() {
    if (!initialized)
      initialize();
    return ((Integer) getValueAt("tabKeyCode")).intValue();
  }

  /**
    * Gets the special key mask for the TAB key.
    * @return <i>int</i>, the mask of the special key.
    */
  public static int getTabMask() {
    if (!initialized)
      initialize();
    return ((Integer) getValueAt("tabMask")).intValue();
  }

  /**
    * Gets the value of the specific property <i>propName</i>.
    * @param propName <i>String</i>, the name of a specific property.
    * @return <i>Object</i>, the value of the specific property.
    */
  public static Object getValueAt(String propName) {
    if (!initialized)
      initialize();
    Class[] paramTypes = new Class[0];
    Object[] values = new Object[0];
    // The table is fetched once, on the first call that finds it null. getPropertyList is not
    // called again while propertyList is set, and a later initialize() does not clear it.
    if (propertyList == null)
      propertyList = (Hashtable) executeMethod("getPropertyList", paramTypes, values);
    // An unknown property name returns null. If no settings class was loaded and defaultInfo()
    // never ran, propertyList stays null and this line throws NullPointerException.
    return propertyList.get(propName);
  }

  /**
    * Initializes the settings.
    * <ul>
    *  <li> It obtains the setting class name from the <b>settingClass</b> entry of the 
    *       <b>settings.properties</b> resource.</li>
    *  <li> If the entry is missing or the class cannot be loaded, it looks for the class 
    *       com.ibm.dse.gui.DefaultSettings. </li>
    *  <li> If the method can not find DefaultSettings class, it initializes a built-in set 
    *       of default properties.</li>
    * </ul>
    */
  public static void initialize() {
    // Catching Throwable also covers the case where /settings.properties is not on the classpath.
    // The stream is then null, and reading it fails inside load. NoClassDefFoundError and
    // ExceptionInInitializerError from Class.forName are handled the same way in the branches
    // below.
    Boolean settingsValid = null;
    Properties pdef = new Properties();
    BufferedInputStream in = null;
    try {
      in =
        new BufferedInputStream(
          Settings.class.getResourceAsStream("/settings.properties"));
      pdef.load(in);
      settingsValid = new Boolean(true);
    } catch (Throwable t) {
      settingsValid = new Boolean(false);
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (Exception e) {
        }
      }
    }
    // Fallback order: the settingClass entry, then DefaultSettings, then the built-in table. A
    // class named in settingClass that cannot be loaded falls through to DefaultSettings without a
    // trace message. Only the final fallback is traced.
    if (settingsValid.booleanValue()) {
      String tempSettingsClassName = (String) pdef.get("settingClass");
      try {
        if (tempSettingsClassName != null) {
          try {
            settingsClass = Class.forName(tempSettingsClassName);
          } catch (Throwable t2) {
            settingsClass = Class.forName("com.ibm.dse.gui.DefaultSettings");
          }
        } else {
          settingsClass = Class.forName("com.ibm.dse.gui.DefaultSettings");
        }
      } catch (Throwable t3) {
        if (Trace.doTrace(COMPID, 512, 2)) {
          Trace.trace(
            COMPID,
            512,
            2,
            com.ibm.dse.base.Settings.getTID(),
            new StringBuffer("Information - com.ibm.dse.gui.DefaultSettings class not found: ").append(t3.toString()).toString());
        }
        // Here settingsClass keeps its previous value, null on a first run, so list lookups
        // through executeMethod return null and only the properties in defaultInfo() are
        // available.
        defaultInfo();
      }
    } else {
      try {
        settingsClass = Class.forName("com.ibm.dse.gui.DefaultSettings");
      } catch (Throwable t4) {
        if (Trace.doTrace(COMPID, 512, 2)) {
          Trace.trace(
            COMPID,
            512,
            2,
            com.ibm.dse.base.Settings.getTID(),
            new StringBuffer("Information - com.ibm.dse.gui.DefaultSettings class not found: ").append(t4.toString()).toString());
        }
        defaultInfo();
      }
    }
    // The flag is set only after loading, so a failure before this line leaves it false, and the
    // next getter retries. Calling initialize() again directly reloads the class. If the fallback
    // runs again, propertyList is replaced with a fresh built-in table and earlier setValueAt
    // changes are lost.
    initialized = true;
  }

  /** 
    * Returns true, if the key event represents the configured BACK TAB key.
    * @param ke <i>KeyEvent</i>, the key to compare with the BACK TAB key.
    * @return <i>boolean</i> <ul><li>true - if the key is the BACK TAB key</li><li>false - in all other cases</li></ul>
    */
  public static boolean isBackTabKey(KeyEvent ke) {
    // the standard SHIFT+TAB setting is never reported as a special key
    int keyCode = ke.getKeyCode();
    // These methods do not check the initialized flag themselves. getValueAt triggers
    // initialization on first use.
    Object tempKeyCode = getValueAt("backTabKeyCode");
    Object tempMask = getValueAt("backTabMask");
    // -1 is used when the setting is not an Integer. The modifiers of a real event are never -1,
    // so a non-Integer setting makes this method return false. The same fallback is used in
    // isHelpKey, isOkKey and isTabKey.
    int keyCodeValue = -1;
    int maskValue = -1;
    if (tempKeyCode instanceof Integer)
      keyCodeValue = ((Integer) tempKeyCode).intValue();
    if (tempMask instanceof Integer)
      maskValue = ((Integer) tempMask).intValue();

    if ((keyCodeValue == KeyEvent.VK_TAB) && (maskValue == InputEvent.SHIFT_MASK))
      return false;

    // Modifiers must match exactly, so SHIFT+CTRL+TAB does not match a SHIFT-only mask.
    // getModifiers() returns the old-style masks such as SHIFT_MASK, which the stored masks use as
    // well.
    if ((keyCode == keyCodeValue) && (ke.getModifiers() == maskValue)) {
      return true;
    } else
      return false;
  }

  /**
    * Compares the key event with the configured HELP key.
    * @param ke <i>KeyEvent</i>, the key to compare with the HELP key.
    * @return <i>boolean</i>
    *       <ul>
    *         <li> true - if the key is the HELP key </li>
    *         <li> false - in all other cases </li>
    *       </ul>
    */
  public static boolean isHelpKey(KeyEvent ke) {
    int keyCode = ke.getKeyCode();

    Object tempKeyCode = getValueAt("helpKeyCode");
    Object tempMask = getValueAt("helpMask");
    int keyCodeValue = -1;
    int maskValue = -1;
    if (tempKeyCode instanceof Integer)
      keyCodeValue = ((Integer) tempKeyCode).intValue();
    if (tempMask instanceof Integer)
      maskValue = ((Integer) tempMask).intValue();

    // With the defaults, F1 matches only with no modifier held. SHIFT+F1 is not the HELP key.
    if ((keyCode == keyCodeValue) && ((ke.getModifiers()) == maskValue)) {
      return true;
    } else
      return false;
  }

  /**
    * Compares the key event with the configured OK key. For a GUIComponent source 
    * the OK key must also be activated on that component.
    * @param ke <i>KeyEvent</i>, the key to compare with the OK key.
    * @return <i>boolean</i>
    *       <ul>
    *         <li> true - if the key is the OK key </li>
    *         <li> false - in all other cases</li>
    *       </ul>
    */
  public static boolean isOkKey(KeyEvent ke) {
    Object tempKeyCode = getValueAt("okKeyCode");
    Object tempMask = getValueAt("okMask");
    int keyCodeValue = -1;
    int maskValue = -1;
    if (tempKeyCode instanceof Integer)
      keyCodeValue = ((Integer) tempKeyCode).intValue();
    if (tempMask instanceof Integer)
      maskValue = ((Integer) tempMask).intValue();

    int keyCode = ke.getKeyCode();
    // For a GUIComponent source the OK key counts only while that component reports
    // getActivatedOkKey() as true. For any other source, the key code and mask alone decide.
    if (ke.getComponent() instanceof GUIComponent) {
      if ((keyCode == keyCodeValue)
        && ((ke.getModifiers()) == maskValue)
        && ((GUIComponent) ke.getComponent()).getActivatedOkKey()) {
        return true;
      } else
        return false;
    } else
      if ((keyCode == keyCodeValue) && ((ke.getModifiers()) == maskValue)) {
        return true;
      } else
        return false;
  }

  /**
    * Returns true if the key is one of the special keys (OK, TAB, HELP, BACKTAB). 
    * @param ke <i>KeyEvent</i>, the key to compare with the special keys.
    * @return <i>boolean</i>
    *          <ul>
    *            <li> true - if the key is one the special keys (OK, TAB, HELP, BACKTAB)</li>
    *            <li> false - in all other cases </li>
    *          </ul>
    */
  public static boolean isSpecialKey(KeyEvent ke) {
    // With the built-in defaults, only ENTER with no modifiers (OK) and F1 with no modifiers
    // (HELP) can return true here. Plain TAB and SHIFT+TAB are excluded by isTabKey and
    // isBackTabKey. The checks short-circuit in the order OK, TAB, HELP, BACK TAB.
    if (isOkKey(ke) || isTabKey(ke) || isHelpKey(ke) || isBackTabKey(ke)) {
      return true;
    } else
      return false;
  }

  /**
    * Compares the key event with the configured TAB key.
    * @param ke <i>KeyEvent</i>, the key to compare with the TAB key.
    * @return <i>boolean</i>
    *       <ul>
    *         <li>true - if the key is the TAB key</li>
    *         <li>false - in all other cases</li>
    *       </ul>
    */
  public static boolean isTabKey(KeyEvent ke) {
    int keyCode = ke.getKeyCode();
    Object tempKeyCode = getValueAt("tabKeyCode");
    Object tempMask = getValueAt("tabMask");
    int keyCodeValue = -1;
    int maskValue = -1;
    if (tempKeyCode instanceof Integer)
      keyCodeValue = ((Integer) tempKeyCode).intValue();
    if (tempMask instanceof Integer)
      maskValue = ((Integer) tempMask).intValue();
    // the standard plain TAB setting is never reported as a special key
    if ((keyCodeValue == KeyEvent.VK_TAB) && (maskValue == 0))
      return false;
    // As in isBackTabKey, an exact modifier match is required, so TAB pressed with SHIFT does not
    // match a tab mask of 0.
    if ((keyCode == keyCodeValue) && ((ke.getModifiers()) == maskValue)) {
      return true;
    } else
      return false;
  }

  /**
    * Sets the BACK TAB key code.
    * @param backTabKey <i>int</i>, key code for BACK TAB key.
    */
  public static void setBackTabKey(int backTabKey) {
    if (!initialized)
      initialize();
    // Same effect as setBackTabKeyCode.
    setValueAt("backTabKeyCode", new Integer(backTabKey));
  }

  /**
    * Sets the BACK TAB key code.
    * @param backTabKeyCode <i>int</i>, key code for BACK TAB key.
    */
  public static void setBackTabKeyCode(int backTabKeyCode) {
    if (!initialized)
      initialize();
    setValueAt("backTabKeyCode", new Integer(backTabKeyCode));
  }

  /**
    * Sets the special key mask for the BACK TAB key.
    * @param backTabMask <i>int</i>, key mask for BACK TAB key.
    */
  public static void setBackTabMask(int backTabMask) {
    if (!initialized)
      initialize();
    setValueAt("backTabMask", new Integer(backTabMask));
  }

  /**
    * Sets the color of the caret.
    * @param caret <i>Color</i>, color of the caret.
    */
  public static void setCaretColor(Color caret) {
    if (!initialized)
      initialize();
    setValueAt("caretColor", caret);
  }

  /**
    * Sets the development path of the DSE.INI file, used by <i>getDSEIniPath()</i> 
    * when no <i>DSE.INI</i> file is found in the working directory or in the 
    * directory given by the system property DSE.
    * @param dseIniPath <i>String</i>, path containing the DSE.INI file.
    */
  public static void setDSEIniPath(String dseIniPath) {
    if (!initialized)
      initialize();
    // Takes precedence over the static DSEIniPath, but only after the working directory and the
    // DSE system property have been checked.
    setValueAt("DSEINIDevelopmentPath", dseIniPath);
  }

  /**
    * Sets the background color of an error field.
    * @param errorBackground <i>Color</i>, color of the background of an error field.
    */
  public static void setErrorBackgroundColor(Color errorBackground) {
    if (!initialized)
      initialize();
    setValueAt("errorBackgroundColor", errorBackground);
  }

  /**
    * Sets the foreground color of an error field.
    * @param errorForeground <i>Color</i>, color of the foreground of an error field.
    */
  public static void setErrorForegroundColor(Color errorForeground) {
    if (!initialized)
      initialize();
    setValueAt("errorForegroundColor", errorForeground);
  }

  /**
    * Sets the HELP key code.
    * @param helpKeyCode <i>int</i>, key code for HELP key.
    */
  public static void setHelpKeyCode(int helpKeyCode) {
    if (!initialized)
      initialize();
    setValueAt("helpKeyCode", new Integer(helpKeyCode));
  }

  /**
    * Sets the special key mask for the HELP key.
    * @param helpMask <i>int</i>, key mask for HELP key.
    */
  public static void setHelpMask(int helpMask) {
    if (!initialized)
      initialize();
    setValueAt("helpMask", new Integer(helpMask));
  }

  /**
    * Sets the foreground color of labels.
    * @param labelForeground <i>Color</i>, foreground color for labels.
    */
  public static void setLabelForeground(Color labelForeground) {
    if (!initialized)
      initialize();
    setValueAt("labelForeground", labelForeground);
  }

  /**
    * Sets the background color of a mandatory field.
    * @param mandatoryBackground <i>Color</i>, background color of a mandatory field.
    */
  public static void setMandatoryBackgroundColor(Color mandatoryBackground) {
    if (!initialized)
      initialize();
    setValueAt("mandatoryBackgroundColor", mandatoryBackground);
  }

  /**
    * Sets the foreground color of a mandatory field.
    * @param mandatoryForeground <i>Color</i>, foreground color of a mandatory field.
    */
  public static void setMandatoryForegroundColor(Color mandatoryForeground) {
    if (!initialized)
      initialize();
    setValueAt("mandatoryForegroundColor", mandatoryForeground);
  }

  /**
    * Sets the background color of a non-editable field.
    * @param nonEditBackground <i>Color</i>, background color of a non-editable field.
    */
  public static void setNonEditableBackgroundColor(Color nonEditBackground) {
    if (!initialized)
      initialize();
    setValueAt("nonEditableBackgroundColor", nonEditBackground);
  }

  /**
    * Sets the foreground color of a non-editable field.
    * @param nonEditForeground <i>Color</i>, foreground color of a non-editable field.
    */
  public static void setNonEditableForegroundColor(Color nonEditForeground) {
    if (!initialized)
      initialize();
    setValueAt("nonEditableForegroundColor", nonEditForeground);
  }

  /**
    * Sets the background color of a non-enabled field.
    * @param nonEnableBackground <i>Color</i>, background color of a non-enabled field.
    */
  public static void setNonEnabledBackgroundColor(Color nonEnableBackground) {
    if (!initialized)
      initialize();
    setValueAt("nonEnabledBackgroundColor", nonEnableBackground);
  }

  /**
    * Sets the foreground color of a non-enabled field.
    * @param nonEnableForeground <i>Color</i>, foreground color of a non-enabled field.
    */
  public static void setNonEnabledForegroundColor(Color nonEnableForeground) {
    if (!initialized)
      initialize();
    setValueAt("nonEnabledForegroundColor", nonEnableForeground);
  }

  /**
    * Sets the OK key code.
    * @param okKeyCode <i>int</i>, key code for OK key.
    */
  public static void setOkKeyCode(int okKeyCode) {
    if (!initialized)
      initialize();
    setValueAt("okKeyCode", new Integer(okKeyCode));
  }

  /**
    * Sets the special key mask for the OK key.
    * @param okMask <i>int</i>, key mask for OK key.
    */
  public static void setOkMask(int okMask) {
    if (!initialized)
      initialize();
    setValueAt("okMask", new Integer(okMask));
  }

  /**
    * Sets the background color of an optional field.
    * @param optionalBackground <i>Color</i>, background color of an optional field.
    */
  public static void setOptionalBackgroundColor(Color optionalBackground) {
    if (!initialized)
      initialize();
    setValueAt("optionalBackgroundColor", optionalBackground);
  }

  /**
    * Sets the foreground color of an optional field.
    * @param optionalForeground <i>Color</i>, foreground color of an optional field.
    */
  public static void setOptionalForegroundColor(Color optionalForeground) {
    if (!initialized)
      initialize();
    setValueAt("optionalForegroundColor", optionalForeground);
  }

  /**
    * Sets the selected background color.
    * @param selectedBackground <i>Color</i>, background color of selected fields.
    */
  public static void setSelectionBackgroundColor(Color selectedBackground) {
    if (!initialized)
      initialize();
    setValueAt("selectionBackgroundColor", selectedBackground);
  }

  /**
    * Sets the foreground color of selected field.
    * @param selectedForeground <i>Color</i>, foreground color of selected fields.
    */
  public static void setSelectionForegroundColor(Color selectedForeground) {
    if (!initialized)
      initialize();
    setValueAt("selectionForegroundColor", selectedForeground);
  }

  /**
    * Sets the standard font.
    * @param aFont <i>Font</i>, the font to be set.
    */
  public static void setStandardFont(Font aFont) {
    if (!initialized)
      initialize();
    setValueAt("standardFont", aFont);
  }

  /**
    * Sets the TAB key code.
    * @param tabKeyCode <i>int</i>, key code for TAB key.
    */
  public static void setTabKeyCode(int tabKeyCode) {
    if (!initialized)
      initialize();
    setValueAt("tabKeyCode", new Integer(tabKeyCode));
  }

  /**
    * Sets the special key mask for the TAB key.
    * @param tabMask <i>int</i>, key mask for TAB key.
    */
  public static void setTabMask(int tabMask) {
    if (!initialized)
      initialize();
    setValueAt("tabMask", new Integer(tabMask));
  }

  /**
    * Sets the value for the specific property <i>propName</i>.
    * @param propName <i>String</i>, the name of a specific property.
    * @param value <i>Object</i>, the new value of the specific property.
    * @return <i>Object</i>, the old value of the specific property.
    */
  public static Object setValueAt(String propName, Object value) {
    if (!initialized)
      initialize();
    // Empty arrays select the no-argument getPropertyList.
    Class[] paramTypes = new Class[0];
    Object[] values = new Object[0];
    // Same lazy fetch as in getValueAt, so a setter called first still writes into the table the
    // settings class supplies.
    if (propertyList == null)
      propertyList = (Hashtable) executeMethod("getPropertyList", paramTypes, values);
    // The table is a Hashtable, so a null value throws NullPointerException. No property can be
    // cleared by setting it to null, and this applies to every setter in this class. The previous
    // value, or null for a new name, is returned.
    return propertyList.put(propName, value);
  }
}
