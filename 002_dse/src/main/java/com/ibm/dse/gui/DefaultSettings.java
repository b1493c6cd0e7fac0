package com.ibm.dse.gui;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.ContextExternalizer;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.OperationExternalizer;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * DefaultSettings 
 * <ul>
 * <li>It is in charge of storing all settings needed for GUI components.</li>
 * <li>It is to a certain degree the GUI equivalent to the Settings object for other parts of the DSE system. 
 * The GUI settings are set by values in the code or by the settings.properties file.</li>
 * </ul>
 * <p>
 * The settings are initialized on demand, the first time one of them is requested.
 * </p>
 * 
 * <h3>Settings for DSE GUI</h3>
 * Color settings can be set for:
 * <ul>
 * <li>Mandatory background</li>
 * <li>Mandatory foreground</li>
 * <li>Optional background</li>
 * <li>Optional foreground</li>
 * <li>Error background</li>
 * <li>Error foreground</li>
 * </ul>
 * <p>
 * Font settings can be set for:
 * <ul>
 * <li>Font - used on all GUIs</li>
 * </ul>
 * Key settings can be set for:
 * <ul>
 * <li>The key used for activating the "ok"-function on GUIs.
 * This is typically the ENTER-key, but you can use another one by changing this setting.</li>
 * <li>The key used for moving focus forward among components on a GUI. 
 * This is typically the TAB-key, but you can use another one by changing this setting.</li>
 * <li>The key used for moving focus backward among components on a GUI.
 * This is typically the TAB-key, but you can use another one by changing this setting.</li>
 * <li>The (Mask for) key used for activating Help.
 * This is typically the F1-key, but you can use another one by changing this setting.
 * If you leave the Mask blank (i.e. set to 0), that simply means that you have
 * no qualifying key (like Ctrl) around it.</li>
 * </ul>
 * <p>
 * Other settings
 * <ul>
 * <li>The DSE.INI path used for development.</li>
 * <li>etc.</li>
 * </ul>
 * 
 * 
 * <h3>Default settings file</h3>
 * The settings are read from a file named "settings.properties" at the root of the class path.
 *
 *
 */
final public class DefaultSettings {
	private static final String COPYRIGHT = "(C) Copyright Example Corp. All Rights Reserved."; 

	private static String DSEIniPath = new String("c:\\DSE\\DSE.INI");


	private static boolean hasBeenInitialized = false;
	private static Properties settingsValues = new Properties();

	private static boolean dataNamesHaveBeenInitialized = false;
	private static boolean operationListInitialized = false;


	//all leaf data elements
	private static String[] simpleDataNames;
	//composed data names, indexed and keyed collections are also included
	private static String[] composedDataNames;
	//operation list
	private static String[] operationList;
	//context list
	private static String[] contextList;
	//indexed containers
	private static String[] indexedDataNames;
	//Format list
	private static String[] formatList;

	private static Hashtable PropertyList = null;

	//cached class object used to load the settings file
	static Class defaultSettingsClass;
	
	private static void  marker() {
	}
	/**
	* Purpose is to get the color that should be used when outlining fields.
	* It prepares colors to be used by Formatters
	* @return Color
	* @param newVar java.lang.String the string with the colors separated by comma
	*/
	private static Color getColorFromString(String newVar) {
		Color ret = null;
		// Expects "r,g,b" with exactly two commas. Each part is parsed as a float and truncated,
		// so "12.9,0,255" gives (12,0,255). Null input, a missing comma, a non-number or a
		// component outside 0..255 gives null, and the caller then keeps its default.
		try {
			int firstComma = newVar.indexOf(",");
			int lastComma = newVar.lastIndexOf(",");
			int i = new Float(newVar.substring(0, firstComma)).intValue();
			int j = new Float(newVar.substring(firstComma + 1, lastComma)).intValue();
			int k = new Float(newVar.substring(lastComma + 1, newVar.length())).intValue();
			if ((i > 255) || (i < 0) || (j > 255) || (j < 0) || (k > 255) || (k < 0)) {
				return null;
			}
			ret = new Color(i, j, k);
		}
		catch (Exception e) {
			return null;
		}
		return ret;
	}
	/**
	* Purpose is to obtain the paths of all the keyed and indexed collections
	* contained in a collection
	*
	* @return Vector the sorted names of the collections
	* @param vec Vector the names found so far
	* @param initialElement DataCollection the collection to search
	* @param parentPath java.lang.String the path of the collection
	*/
	public static Vector getComposedDataCollection(
		Vector vec,
		DataCollection initialElement,
		String parentPath) {
		// Uses the same path naming as getElementsDataCollection but keeps only keyed and indexed
		// collections, never plain fields. Example: an indexed "accounts" whose element is a kcoll
		// yields both "accounts" and "accounts.?".
		if ( (initialElement instanceof IndexedCollection)){
			DataElement retElement = ((IndexedCollection)initialElement).getDataElement();
			if (retElement instanceof DataCollection){

				if ((retElement instanceof KeyedCollection) || (retElement instanceof IndexedCollection)){
					vec = insertSortInVector(vec, parentPath);
				}
				if (retElement instanceof IndexedCollection){
					return getComposedDataCollection(
						vec,
						(DataCollection)retElement,
						parentPath + ".?");
				}else{
					return getComposedDataCollection(
						vec,
						(DataCollection)retElement,
						parentPath + ".");
				}
			}
		}
		Enumeration enumeration = initialElement.getEnumeration();
		while (enumeration.hasMoreElements()) {
			DataElement subelement = (DataElement) enumeration.nextElement();
			// Below a ".?" path a child collection is recorded under the parent path rather than
			// under its own name.
			if(parentPath.length()>2 &&  
				parentPath.substring(parentPath.length()-2).equals(".?")){

				if (subelement instanceof DataCollection) {
					if ((subelement instanceof KeyedCollection) || (subelement instanceof IndexedCollection)){
						vec = insertSortInVector(vec, parentPath);
					}		
					if (subelement instanceof IndexedCollection){
						vec = getComposedDataCollection(vec,
							(DataCollection) subelement,
							parentPath + ".?");
					}else{
						vec = getComposedDataCollection(vec,
							(DataCollection) subelement,
							parentPath + ".");
					}
				}
			}else{
				if (subelement instanceof DataCollection) {
					if ((subelement instanceof KeyedCollection) || (subelement instanceof IndexedCollection)){
						vec = insertSortInVector(vec, parentPath + subelement.getName());
					}		
					if (subelement instanceof IndexedCollection){
						vec = getComposedDataCollection(vec,
							(DataCollection) subelement,
							parentPath + subelement.getName() + ".?");
					}else{
						vec = getComposedDataCollection(vec,
							(DataCollection) subelement,
							parentPath + subelement.getName() + ".");
					}
				}
			}
		}
		return vec;
	}
	/**
	 * Purpose is to get the list of all the names of the elements along
	 * with their tree to several levels
	 * @return String[] the names of the elements
	 */
	public static String[] getComposedDataNames() {
		if (!dataNamesHaveBeenInitialized){
			updateDataNamesAndOperationList();
		}
		return composedDataNames;
	}
	/**
	 * How to get the list of all the names of the collections along with their tree to
	 * several levels of the Context with a given name
	 *
	 * @return the array of Strings composed by the names of the elements
	 * @param rowPath java.lang.String the name of the context
	 */
	public static String[] getComposedDataNamesContext(String rowPath) {

		Vector vec = new Vector();

		if (!dataNamesHaveBeenInitialized)
			updateDataNamesAndOperationList();

		// reset comes before the externalizer is replaced; the new externalizer reads the file
		// named by the SGML path and context file from Settings.
		try {
			Context.reset();
			Context.setExternalizer(
				new ContextExternalizer(
					"memory",
					com.ibm.dse.base.Settings.getSgmlPath() + System.getProperty("file.separator") + com.ibm.dse.base.Settings.getSgmlContextFile()));

			//Get tag list for context
			Tag ctxtOriginalTag = new Tag();

			//Get sub tags
			ctxtOriginalTag.setSubTags(
				Context.getExternalizer().getTagInputStream().getTags());
			ctxtOriginalTag.setIsAComposedTag(true);

			//Resolve internal tag names
			ContextExternalizer.linkReferences(ctxtOriginalTag);

			// The tags are loaded and linked before the context is read by name.
			Context newContext = (Context)Context.readObject(rowPath);

			Context ctxt = newContext;

			// Each level adds its keyed collection's name and the paths relative to that
			// collection; levels from parent contexts merge into the same sorted list.
			while (ctxt != null) {
				KeyedCollection kcoll = ctxt.getKeyedCollection();
				vec = getComposedDataCollection(
					insertSortInVector(vec,""+kcoll.getName()),kcoll,"");
				ctxt = ctxt.getParent();
			}
			String[] results = new String[vec.size()];

			for (int i = 0; i < vec.size(); i++) {
				results[i] = (String) vec.elementAt(i);
			}
			return results;
		}
		catch (Throwable e) {
			// Any failure, including an unknown context name, returns null rather than an empty
			// array.
			return null;
		}

	}
	/**
	 * Purpose is to get the list of all the names of the elements along
	 * with their tree to several levels of the Operation with a given
	 * name in DSE.INI File
	 * @return String[] the names of the elements
	 * @param operationName java.lang.String the operation name
	 */
	public static String[] getComposedDataNamesOperation(String operationName)

	{

		Vector vec = new Vector();

		if (!dataNamesHaveBeenInitialized)
			updateDataNamesAndOperationList();
		DSEOperation dseo = null;
		try {
			Context.reset();
			com.ibm.dse.base.Settings.reinitializeContext("memory");

				
			dseo = (DSEOperation)DSEOperation.readObject(operationName);

			Context ctxt = dseo.getContext();

			while (ctxt != null) {
				KeyedCollection kcoll = ctxt.getKeyedCollection();
				vec = getComposedDataCollection(
					insertSortInVector(vec,""+kcoll.getName()),kcoll,"");
				ctxt = ctxt.getParent();
			}
			String[] results = new String[vec.size()];

			for (int i = 0; i < vec.size(); i++) {
				results[i] = (String) vec.elementAt(i);
			}
			// dseo is closed on success and in the catch. There it may still be null; the
			// resulting exception is swallowed.
			dseo.close();
			return results;

		}
		catch (Throwable e) {
			try{
			dseo.close();}catch(Throwable t){}
			return null;
		}

	}	
	
	
	/**
	* Purpose is to obtain the ids of all the icoll and kcoll sub tags of a tag,
	* to several levels
	*
	* @return Vector the sorted ids of the tags
	* @param vec Vector the ids found so far
	* @param initialElement Tag the tag to search
	*/
	public static Vector getComposedSubTags(	Vector vec,		Tag initialElement) {

		// Only icoll and kcoll tags with an id are recorded, and each is searched further. Tags
		// without an id are skipped together with their sub tags; names compare ignoring case.
		for (int i = 0; i < initialElement.getSubTags().size(); i++) {
			Tag subelement = (Tag)initialElement.getSubTags().elementAt(i);
				if (subelement.getId() != null){		
					if (subelement.getName().equalsIgnoreCase("icoll") ||
						subelement.getName().equalsIgnoreCase("kcoll")){

						vec = insertSortInVector(vec, subelement.getId());
					
						vec = getComposedSubTags(vec,
							subelement);
					}
				}	
		}
	return vec;
	}
	/**
	 * Purpose is to get the list of the existing contexts
	 * @return String[] the names of the elements
	 */
	public static String[] getContextList() {
		if (!operationListInitialized){
			updateDataNamesAndOperationList();
		}
		return contextList;
	}
	/**
	 * Purpose is to get the path for the DSE.INI
	 * @return	java.lang.String
	 */
	public static String getDSEIniPath() {
		if (!hasBeenInitialized)
			initialize();
		// Resolution order: a DSE.INI in the working directory, then the DSE.INI of the directory
		// in the DSE system property, then the DSEINIDevelopmentPath setting if it is a String, and
		// last the DSEIniPath field. Each is the path of the file. File checks that throw are
		// ignored.
		try{
			if (new File("DSE.INI").isFile()){
				return "." + System.getProperty("file.separator") + "DSE.INI";
			}
			String path = java.lang.System.getProperty("DSE");
			if (path != null &&
				new File(
					path+System.getProperty("file.separator")+"DSE.INI").isFile()){
					return path+System.getProperty("file.separator")+"DSE.INI";
			}
		}catch(Exception e){
		}
		
		Object value = PropertyList.get("DSEINIDevelopmentPath");
		if (value instanceof String) {
			return (String) value;
		}
		return DSEIniPath;
	}
	/**
	* Purpose is to get the fields of a collection according
	* with the structure <row>.<field> to several levels
	* @return Vector the sorted field names
	* @param vec Vector the names found so far
	* @param initialElement DataCollection the collection to search
	* @param parentPath java.lang.String the path of the collection
	*/

	public static Vector getElementsDataCollection(
		Vector vec,
		DataCollection initialElement,
		String parentPath) {

		// Paths use "." after a keyed collection and ".?" for the element of an indexed one.
		// Example: a kcoll holding an indexed "accounts" whose element is a kcoll with field "id"
		// yields "accounts.?.id"; an indexed "names" of plain fields yields "names.?".
		if ( (initialElement instanceof IndexedCollection)){
			// An indexed collection is described by its element, not by its entries. A collection
			// element is followed one level down and a plain element adds the ".?" path itself.
			// With a null element the code falls through to the entry loop.
			DataElement retElement = ((IndexedCollection)initialElement).getDataElement();
			if (retElement instanceof DataCollection){
				if (retElement instanceof IndexedCollection){
					vec = getElementsDataCollection(
						vec,
						(DataCollection)retElement,
						parentPath + ".?");
				}else if (retElement instanceof KeyedCollection){
					vec = getElementsDataCollection(
						vec,
						(DataCollection)retElement,
						parentPath + ".");
				}
				return vec;
			}else if (retElement != null){
					return insertSortInVector(vec, parentPath);
			}
		}
		Enumeration enumeration = initialElement.getEnumeration();
		while (enumeration.hasMoreElements()) {

			DataElement subelement = (DataElement) enumeration.nextElement();

			// Below a path ending in ".?", entries are not named in the path because they stand
			// for the indexed element. A plain entry adds the ".?" path itself, and the repeats
			// collapse in insertSortInVector.
			if(parentPath.length()>2 &&  
				parentPath.substring(parentPath.length()-2).equals(".?")){
					if (subelement instanceof KeyedCollection) {    
						vec = getElementsDataCollection(
							vec,
							(DataCollection) subelement,
							parentPath+".");
					}else if (subelement instanceof IndexedCollection) {    
						vec = getElementsDataCollection(
							vec,
							(DataCollection) subelement,
							parentPath+".?");
					}else {
						vec = insertSortInVector(
							vec, parentPath);
					}
				
			}else{
				if (subelement instanceof KeyedCollection) {		
					vec = getElementsDataCollection(
						vec,
						(DataCollection) subelement,
						parentPath+subelement.getName()+".");
				}else if (subelement instanceof IndexedCollection) {    
					 vec = getElementsDataCollection(
					 	vec,
						(DataCollection)subelement,
						parentPath+subelement.getName()+".?");
				}else{
					vec = insertSortInVector(
						vec, parentPath+subelement.getName());
				}
			}
					
		}

		return vec;
	}
	/**
	 * Method to obtain the Font Style from a String
	 * @return Font
	 * @param font java.lang.String
	 * @param fontStyle java.lang.String
	 * @param fontSize java.lang.String
	 */
	private static Font getFontFromString(
		String font,
		String fontStyle,
		String fontSize) {
		String version = "1.0";
		Font returnFont = null;
		String[] fontFamilies = null;
		try {
			// If the property cannot be read, "1.0" stays, and the GraphicsEnvironment branch is
			// taken.
			version = System.getProperty("java.version");
		}
		catch (Exception exce) {
		}
		//the list of available fonts is obtained by reflection, through Toolkit on 1.1
		//and through GraphicsEnvironment on later versions
		if (version.indexOf("1.1") == 0) {
			try {
				// Resolving the classes by name means neither font API is needed at compile time.
				Class tk = Class.forName("java.awt.Toolkit");
				Class[] arg = new Class[0];
				Object[] argo = new Object[0];
				Object toolkit =
					tk.getMethod("getDefaultToolkit", arg).invoke(tk, argo);
				fontFamilies =
					(String[]) (tk.getMethod("getFontList", arg).invoke(
						toolkit,
						argo));

			}
			catch (Exception exce) {
				return null;
			}
		}
		else {
			try {
				Class tk = Class.forName("java.awt.GraphicsEnvironment");
				Class[] arg = new Class[0];
				Object[] argo = new Object[0];
				Object toolkit =
					tk.getMethod("getLocalGraphicsEnvironment", arg).invoke(
						tk,
						argo);
				fontFamilies =
					(String[]) (tk.getMethod(
						"getAvailableFontFamilyNames",
						arg).invoke(
						toolkit,
						argo));
			}
			catch (Exception exce) {
				return null;
			}
		}
		// The name must match an installed family ignoring case. The style must be plain, bold or
		// italic, and the size a whole number of at least 3; otherwise null is returned. The font
		// is created with the lowercased name.
		int fontSizeInt = -1;
		int fontStyleInt = -2;
		int fontFamiliesIndex = 0;
		try {
			fontSizeInt = new Integer(fontSize).intValue();
			String newFont = font.toLowerCase();
			// An empty family list makes the first index throw, which the catch below turns into
			// null.
			do {
				if (newFont.equals(fontFamilies[fontFamiliesIndex].toLowerCase()))
					break;
				fontFamiliesIndex++;
			}
			while (fontFamiliesIndex < fontFamilies.length);
			if (fontFamiliesIndex < fontFamilies.length)
				{
				String newStyle = fontStyle.toLowerCase();
				if (newStyle.equals("plain"))
					fontStyleInt = Font.PLAIN;
				else if (newStyle.equals("bold"))
					fontStyleInt = Font.BOLD;
				else if (newStyle.equals("italic"))
					fontStyleInt = Font.ITALIC;
				if (fontSizeInt >= 3 && fontStyleInt >= 0)
					returnFont = new Font(newFont,
						fontStyleInt,
						fontSizeInt);
			}
		}
		catch (Exception e) {
			return null;
		}
		return returnFont;
	}
	/**
	* Purpose is to get the list of all the formats
	* @return String[]
	*/
	public static String[] getFormatList() {
		if (!operationListInitialized) {
			updateDataNamesAndOperationList();
		}
		return formatList;
	}
	/**
	 * @param fieldName java.lang.String
	 * @param rowPath java.lang.String
	 */
	public static String[] getIndexedColumnsFromContext(
		String fieldName,
		String rowPath) {
		String[] collection = getSimpleDataNamesContext(rowPath);
		java.util.Vector columns = new Vector();

		// Keeps entries that start with fieldName + ".?." and strips that prefix: with fieldName
		// "accounts", "accounts.?.id" gives "id". The length test drops "accounts.?" and
		// "accounts.?." themselves. No match, or a failed lookup, gives null.
		if (collection != null && collection.length > 0) {

			for (int i = 0; i < collection.length; i++)
				if (collection[i].length() > fieldName.length() + 3) {
					if (collection[i].indexOf(fieldName + ".?") == 0) {

						columns.addElement(
							collection[i].substring(
								fieldName.length() + 3,
								collection[i].length()));
					}
				}
			if (columns.size() <= 0) {
				return null;
			}
			else {
				String[] results = new String[columns.size()];
				for (int i = 0; i < columns.size(); i++) {
					results[i] = (String) columns.elementAt(i);
				}
				return results;
			}
		}
		else {
			return null;
		}

	}
	/**
	 * @param fieldName java.lang.String
	 * @param rowPath java.lang.String
	 */
	public static String[] getIndexedColumnsFromOperation(
		String fieldName,
		String rowPath) {
		String[] collection = getSimpleDataNamesOperation(rowPath);
		java.util.Vector columns = new Vector();

		// Same prefix rule as getIndexedColumnsFromContext, applied to the names of the
		// operation's contexts.
		if (collection != null && collection.length > 0) {

			for (int i = 0; i < collection.length; i++)
				if (collection[i].length() > fieldName.length() + 3) {
					if (collection[i].indexOf(fieldName + ".?") == 0) {
						columns.addElement(
							collection[i].substring(
								fieldName.length() + 3,
								collection[i].length()));
					}
				}

			if (columns.size() <= 0)
				return null;
			else {
				String[] results = new String[columns.size()];
				for (int i = 0; i < columns.size(); i++) {
					results[i] = (String) columns.elementAt(i);
				}
				return results;
			}
		}
		else
			return null;

	}
	/**
	* Purpose is to get the paths of the indexed collections contained
	* in a collection, to several levels
	*
	* @return Vector the sorted names of the indexed collections
	* @param vec Vector the names found so far
	* @param initialElement DataCollection the collection to search
	* @param parentPath java.lang.String the path of the collection
	*/
	public static Vector getIndexedDataCollection(
		Vector vec,
		DataCollection initialElement,
		String parentPath) {
		
		// Records only indexed collections. Example: a kcoll holding an indexed "accounts" yields
		// "accounts". A nested indexed element adds the current path with its name appended.
		if ( (initialElement instanceof IndexedCollection)){
			DataElement retElement = ((IndexedCollection)initialElement).getDataElement();
			if (retElement instanceof DataCollection){
				if (retElement instanceof IndexedCollection){
					return getIndexedDataCollection(
						insertSortInVector(vec,parentPath+retElement.getName()),
						(DataCollection)retElement,
						parentPath + ".?");
				}else if (retElement instanceof KeyedCollection){
					return getIndexedDataCollection(
						vec,
						(DataCollection)retElement,
						parentPath + ".");
				}
			}
		}
		Enumeration enumeration = initialElement.getEnumeration();

		while (enumeration.hasMoreElements()) {
			DataElement subelement = (DataElement) enumeration.nextElement();
			if(parentPath.length()>2 &&  
				parentPath.substring(parentPath.length()-2).equals(".?")){
				if (subelement instanceof DataCollection) {
					if ((subelement instanceof IndexedCollection)){
						vec = getIndexedDataCollection(
							insertSortInVector(vec,parentPath+subelement.getName()),
							(DataCollection) subelement,
							parentPath + ".?");
					}else{
						vec = getIndexedDataCollection(vec,
							(DataCollection) subelement,
							parentPath + ".");
					}
				}
			}else{
				if (subelement instanceof DataCollection) {
					if ((subelement instanceof IndexedCollection)){
						vec = getIndexedDataCollection(
							insertSortInVector(vec,parentPath+subelement.getName()),
							(DataCollection) subelement,
							parentPath + subelement.getName() + ".?");
						
					}else{
						vec = getIndexedDataCollection(vec,
							(DataCollection) subelement,
							parentPath + subelement.getName() + ".");
					}
				}
			}
		}
		return vec;
	}
	/**
	 * Purpose is to get the list of all indexed elements
	 * @return the array of Strings composed by the names of the elements
	 */
	public static String[] getIndexedDataNames() {
		if (!dataNamesHaveBeenInitialized) {
			updateDataNamesAndOperationList();
		}
		return indexedDataNames;

	}
	/**
	 * How to get the list of all the indexed containers  of the Context with a given
	 * name in Context.sgml File
	 * @return String[] the names of the elements
	 * @param rowPath java.lang.String the name of the context in the ContextFile
	 */
	public static String[] getIndexedDataNamesContext(String rowPath) {

		Vector vec = new Vector();

		if (!dataNamesHaveBeenInitialized)
			updateDataNamesAndOperationList();

		try {
			Context.reset();
			Context.setExternalizer(
				new ContextExternalizer(
					"memory",
					com.ibm.dse.base.Settings.getSgmlPath() + System.getProperty("file.separator") + com.ibm.dse.base.Settings.getSgmlContextFile()));

			//Get tag list for context
			Tag ctxtOriginalTag = new Tag();

			//Get sub tags
			ctxtOriginalTag.setSubTags(
				Context.getExternalizer().getTagInputStream().getTags());
			ctxtOriginalTag.setIsAComposedTag(true);

			//Resolve internal tag names
			ContextExternalizer.linkReferences(ctxtOriginalTag);

			Context newContext = (Context)Context.readObject(rowPath);

			Context ctxt = newContext;

			while (ctxt != null) {
				KeyedCollection column = ctxt.getKeyedCollection();
				vec =  getIndexedDataCollection(vec, column, "");
				ctxt = ctxt.getParent();
			}

			String[] results = new String[vec.size()];

			for (int i = 0; i < vec.size(); i++) {
				results[i] = (String) vec.elementAt(i);
			}
			return results;

		}
		catch (Throwable e) {
			return null;
		}

	}
	/**
	 * How to get the list of all the indexed containers of the Operation with a given
	 * name in DSE.INI File.
	 * @return String[] the names of the elements
	 * @param operationName java.lang.String the operation name
	 */
	public static String[] getIndexedDataNamesOperation(String operationName)

	{

		Vector vec = new Vector();
		
		if (!dataNamesHaveBeenInitialized)
			updateDataNamesAndOperationList();
		DSEOperation dseo = null;
		try {
			Context.reset();
			com.ibm.dse.base.Settings.reinitializeContext("memory");

			

			dseo =(DSEOperation) DSEOperation.readObject(operationName);

			Context ctxt = dseo.getContext();

			while (ctxt != null) {
				KeyedCollection column = ctxt.getKeyedCollection();
				vec = getIndexedDataCollection(vec, column, "");
				ctxt = ctxt.getParent();
			}
			dseo.close();

			String[] results = new String[vec.size()];

			for (int i = 0; i < vec.size(); i++) {
				results[i] = (String) vec.elementAt(i);
			}
			
			return results;

		}
		catch (Throwable e) {
			try{
			dseo.close();}catch(Throwable t){}	
			return null;
		}

	}
	/**
	 * Get an indexed container from the Context with a given
	 * name in Context.sgml File
	 * @return IndexedCollection the container
	 * @param colName java.lang.String the name of the container
	 * @param contextName java.lang.String the name of the context in the ContextFile
	 */
	public static IndexedCollection getIndexedFromContext(String colName, String contextName) {

		Vector vec = new Vector();
		

		if (!dataNamesHaveBeenInitialized)
			updateDataNamesAndOperationList();

		try {
			Context.reset();
			Context.setExternalizer(
				new ContextExternalizer(
					"memory",
					com.ibm.dse.base.Settings.getSgmlPath() + System.getProperty("file.separator") + com.ibm.dse.base.Settings.getSgmlContextFile()));

			//Get tag list for context
			Tag ctxtOriginalTag = new Tag();

			//Get sub tags
			ctxtOriginalTag.setSubTags(
				Context.getExternalizer().getTagInputStream().getTags());
			ctxtOriginalTag.setIsAComposedTag(true);

			//Resolve internal tag names
			ContextExternalizer.linkReferences(ctxtOriginalTag);

			Context newContext = (Context)Context.readObject(contextName);

			// An element that is not an IndexedCollection, or an unknown name, ends in the catch
			// and gives null.
			return (IndexedCollection)newContext.getElementAt(colName);
		}
		catch (Throwable e) {
			return null;
		}

	}
	/**
	 * Get an indexed container from the Operation with a given
	 * name in DSE.INI File.
	 * @return IndexedCollection the container
	 * @param colName java.lang.String the name of the container
	 * @param operationName java.lang.String the operation name
	 */
	public static IndexedCollection getIndexedFromOperation(String colName, String operationName)

	{

		Vector vec = new Vector();
		
		if (!dataNamesHaveBeenInitialized)
			updateDataNamesAndOperationList();
		DSEOperation dseo = null;
		try {
			Context.reset();
			com.ibm.dse.base.Settings.reinitializeContext("memory");
			dseo =(DSEOperation) DSEOperation.readObject(operationName);
			// An element that is not an IndexedCollection, or an unknown operation, ends in the
			// catch and gives null.
			return (IndexedCollection)dseo.getContext().getElementAt(colName);
		}
		catch (Throwable e) {
			try{
			dseo.close();}catch(Throwable t){}
			return null;
		}

	}
	/**
	* Purpose is to obtain the ids of the icoll sub tags of a tag, along
	* with the ids of the collections inside the icoll and kcoll sub tags
	*
	* @return Vector the sorted ids of the tags
	* @param vec Vector the ids found so far
	* @param initialElement Tag the tag to search
	*/
	public static Vector getIndexedSubTags(	Vector vec,		Tag initialElement) {
		// Collects the ids of composed tags inside each icoll or kcoll, plus the id of each icoll
		// itself. Tags without an id are skipped together with their sub tags.
		for (int i = 0; i < initialElement.getSubTags().size(); i++) {
			Tag subelement = (Tag)initialElement.getSubTags().elementAt(i);
			if (subelement.getId() != null){
				if (subelement.getName().equalsIgnoreCase("icoll") ||
					subelement.getName().equalsIgnoreCase("kcoll")){

					vec = getComposedSubTags(vec,
							subelement);
					if (subelement.getName().equalsIgnoreCase("icoll")){
						vec = insertSortInVector(vec, subelement.getId());
					}
				}
			}	
		}
	return vec;
	}
	/**
	 * Purpose is to obtain the keyed containers
	 * of a container
	 * @return Vector
	 **/
	public static Vector getKeyedDataCollection(
		Vector      vec,
		DataCollection      initialElement,
		String      parentPath) {
		// A keyed element of an indexed collection is recorded under the indexed path, e.g.
		// "accounts.?". Keyed collections reached by name are recorded by their path plus name.
		if ((initialElement instanceof IndexedCollection)){
			DataElement retElement = ((IndexedCollection)initialElement).getDataElement();
			if (retElement instanceof DataCollection){
				if (retElement instanceof IndexedCollection){
					return getKeyedDataCollection(
                        vec,
						(DataCollection)retElement,
						parentPath + ".?");
				}else if (retElement instanceof KeyedCollection){
					return getKeyedDataCollection(
						insertSortInVector(vec,parentPath),
						(DataCollection)retElement,
						parentPath + ".");
				}
			}
		}
		Enumeration enumeration = initialElement.getEnumeration();
		while (enumeration.hasMoreElements())
		{
			DataElement subelement = (DataElement) enumeration.nextElement();
			if(parentPath.length()>2 &&  
				parentPath.substring(parentPath.length()-2).equals(".?")){
					if (subelement instanceof DataCollection) {
						if (subelement instanceof KeyedCollection) {
							vec = insertSortInVector(vec, parentPath);   
						}
						if (subelement instanceof IndexedCollection) {
							vec = getKeyedDataCollection(
								vec,
								(DataCollection)subelement,
								parentPath + ".?");
						}
						else {
							vec = getKeyedDataCollection(
								vec,
								(DataCollection) subelement,
								parentPath + ".");
						}
					}
			}else{
				if (subelement instanceof DataCollection) {
					if (subelement instanceof KeyedCollection) {
						vec = insertSortInVector(vec, parentPath + subelement.getName());   
					}
					if (subelement instanceof IndexedCollection) {
						 vec = getKeyedDataCollection(
							vec,
							(DataCollection)subelement,
							parentPath + subelement.getName() + ".?");
					}
					else {
						vec = getKeyedDataCollection(
							vec,
							(DataCollection) subelement,
							parentPath + subelement.getName() + ".");
					}
				}
			}
		}
		return vec;
	}
	/**
	 * Purpose is to get the list of all the names of the keyed elements
	 * of the Context with a given name
	 * @return String[] the names of the elements
	 * @param rowPath java.lang.String the name of the context
	 */
	public static String[] getKeyedDataNamesContext(String rowPath) {

		Vector vec = new Vector();

		if (!dataNamesHaveBeenInitialized)
			updateDataNamesAndOperationList();

		try {
			Context.reset();
			Context.setExternalizer(
				new ContextExternalizer(
					"memory",
					com.ibm.dse.base.Settings.getSgmlPath() + System.getProperty("file.separator") + com.ibm.dse.base.Settings.getSgmlContextFile()));

			//Get tag list for context
			Tag ctxtOriginalTag = new Tag();

			//Get sub tags
			ctxtOriginalTag.setSubTags(
				Context.getExternalizer().getTagInputStream().getTags());
			ctxtOriginalTag.setIsAComposedTag(true);

			//Resolve internal tag names
			ContextExternalizer.linkReferences(ctxtOriginalTag);

			Context newContext = (Context)Context.readObject(rowPath);

			Context ctxt = newContext;

			while (ctxt != null) {
				KeyedCollection kcoll = ctxt.getKeyedCollection();
				vec = getKeyedDataCollection(
					insertSortInVector(vec,""+kcoll.getName()),kcoll,"");
				ctxt = ctxt.getParent();
			}
			String[] results = new String[vec.size()];

			for (int i = 0; i < vec.size(); i++) {
				results[i] = (String) vec.elementAt(i);
			}
			return results;

		}
		catch (Throwable e) {
			return null;
		}

	}
	/**
	 * Purpose is to get the list of all the names of the elements keyed of the
	 * Operation with a given
	 * name in DSE.INI File
	 * @return String[] the names of the elements
	 * @param operationName java.lang.String the operation name
	 */
	public static String[] getKeyedDataNamesOperation(String operationName)

	{

		Vector vec = new Vector();
		
		if (!dataNamesHaveBeenInitialized)
			updateDataNamesAndOperationList();
		DSEOperation dseo = null;
		try {
			Context.reset();
			com.ibm.dse.base.Settings.reinitializeContext("memory");

			dseo = (DSEOperation)DSEOperation.readObject(operationName);

			Context ctxt = dseo.getContext();

			while (ctxt != null) {
				KeyedCollection kcoll = ctxt.getKeyedCollection();
				vec =  getKeyedDataCollection(
					insertSortInVector(vec,""+kcoll.getName()),kcoll,"");
				ctxt = ctxt.getParent();
			}
			dseo.close();
			String[] results = new String[vec.size()];

			for (int i = 0; i < vec.size(); i++) {
				results[i] = (String) vec.elementAt(i);
			}
			return results;

		}
		catch (Throwable e) {
			try{
			dseo.close();}catch(Throwable t){}
			
			return null;
		}

	}
	/**
	 * Method to obtain the key code from a string
	 * @return int
	 * @param newVar java.lang.String
	 */
	private static int getKeyFromString(String newVar) throws Exception {
		// Accepts a decimal code, "NO_KEY" or the name of a KeyEvent constant such as "VK_F2".
		// NO_KEY gives -1, which equals no event's key code, so that binding never matches. A null
		// value or an unknown name throws, and initialize then stores the default.
		try{
		return  Integer.valueOf(newVar.trim()).intValue();
		}catch (Exception e){
		}
		if (newVar.trim().equals("NO_KEY")){
			return -1;
		}
	
		// The constant name is looked up after trimming. The argument to getInt is ignored
		// because the field is static.
		return Class.forName("java.awt.event.KeyEvent").getField(newVar.trim()).getInt(newVar);
	}
	/**
	 * Method to obtain the mask from a string
	 * @return int
	 * @param newVar java.lang.String
	 */
	private static int getMaskFromString(String newVar) throws Exception {
		// Same rules as getKeyFromString, using InputEvent constants such as "CTRL_MASK";
		// "NO_MASK" gives 0, meaning no modifier.
		try{
		return  Integer.valueOf(newVar.trim()).intValue();
		}catch (Exception e){
		}
		if (newVar.trim().equals("NO_MASK")){
			return 0;
		}
		return ((Integer)Class.forName("java.awt.event.InputEvent").getField(newVar)
			.get(null)).intValue();
	}
	/**
	* How to get the list of implemented Operations
	* @return String[] the names of the operations
	*
	*/

	public static String[] getOperationList() {
		if (!operationListInitialized) {
			updateDataNamesAndOperationList();
		}
		return operationList;
	}
	/**
	 * Returns the hashtable of settings used.
	 * @return java.util.Hashtable
	 */
	public static Hashtable getPropertyList() {
		if (!hasBeenInitialized)
			initialize();
		// The table itself is returned, so changes to it affect every later lookup.
		return PropertyList;
	}
	/**
	 * @return String[]
	 */
	public static String[] getSimpleDataNames() {
		if (!dataNamesHaveBeenInitialized) {
			updateDataNamesAndOperationList();
		}
		return simpleDataNames;
	}
	/**
	 * How to get the list of all the leaf data elements of a context
	 * and its parents, including the fields of keyed and indexed containers.
	 * @return java.lang.String[]
	 * @param contextName java.lang.String
	 */
	public static String[] getSimpleDataNamesContext(String contextName) {

		Vector vec = new Vector();

		if (!dataNamesHaveBeenInitialized)
			updateDataNamesAndOperationList();

		try {
			Context.reset();
			Context.setExternalizer(
				new ContextExternalizer(
					"memory",
					com.ibm.dse.base.Settings.getSgmlPath() + System.getProperty("file.separator") + com.ibm.dse.base.Settings.getSgmlContextFile()));

			//Get tag list for context
			Tag ctxtOriginalTag = new Tag();

			//Get sub tags
			ctxtOriginalTag.setSubTags(
				Context.getExternalizer().getTagInputStream().getTags());
			ctxtOriginalTag.setIsAComposedTag(true);

			//Resolve internal tag names
			ContextExternalizer.linkReferences(ctxtOriginalTag);

			Context newContext = (Context)Context.readObject(contextName);

			Context ctxt = newContext;

			while (ctxt != null) {
				KeyedCollection kcoll = ctxt.getKeyedCollection();
				vec = getElementsDataCollection(vec, kcoll, "");
				ctxt = ctxt.getParent();
			}

			String[] results = new String[vec.size()];

			for (int i = 0; i < vec.size(); i++) {
				results[i] = (String) vec.elementAt(i);
			}
			return results;

		}
		catch (Throwable e) {
			return null;
		}

	}
	/**
	 * Purpose is to get the list of
	 * all the names of the elements of the Operation
	 * with a given name in DSE.INI File
	 * @return java.lang.String[]
	 * @param operationName java.lang.String
	 */
	public static String[] getSimpleDataNamesOperation(String operationName)

	{

		Vector vec = new Vector();
		
		if (!dataNamesHaveBeenInitialized)
			updateDataNamesAndOperationList();

		DSEOperation oper = null;

		try {
			Context.reset();


			com.ibm.dse.base.Settings.reinitializeContext("memory");

			oper = (DSEOperation)DSEOperation.readObject(operationName);

			Context ctxt = oper.getContext();

			while (ctxt != null) {
				KeyedCollection kcoll = ctxt.getKeyedCollection();
				vec = getElementsDataCollection(vec, kcoll, "");
				ctxt = ctxt.getParent();
			}
			String[] results = new String[vec.size()];

			for (int i = 0; i < vec.size(); i++) {
				results[i] = (String) vec.elementAt(i);
			}
			oper.close();
			return results;

		}
		catch (Throwable e) {
			try{
		    oper.close();}catch(Throwable t){}
					
			return null;
		}

	}
	/**
	 * Purpose is to get the ids of all the sub tags of a tag that are
	 * not icoll or kcoll, searching inside the icoll and kcoll sub tags
	 * @return Vector 
	 * @param vec Vector
	 * @param initialElement com.ibm.dse.base.Tag
	 */
	public static Vector getSimpleSubTags(Vector     vec,		Tag        initialElement){
		// Records ids of plain tags only. icoll and kcoll tags are searched but not recorded, and
		// tags without an id are skipped with their sub tags.
		for (int i = 0; i < initialElement.getSubTags().size(); i++) {
			Tag        subelement = (Tag)initialElement.getSubTags().elementAt(i);
	
				if(subelement.getId() != null){
					if (subelement.getName().equalsIgnoreCase("icoll") ||
						subelement.getName().equalsIgnoreCase("kcoll")){

						vec = getSimpleSubTags(vec,
							subelement);
					}else{
						vec = insertSortInVector(vec, subelement.getId());
					}
				}	
		}
		return vec;
	}
	/**
	* Method to obtain the Font Style from a String
	* @return Font
	* @param newVar java.lang.String the string with the format
	*/
	private static Font getStFont(String newVar) {
		Font newfont = null;
		// Expects "name,style,size", e.g. "dialog,bold,12". A string of three characters or fewer,
		// one with no comma, or one starting with a comma gives null. initialize then tries the
		// separate standardFontName, standardFontStyle and standardFontSize keys.
		if (newVar == null || newVar.length() <= 3) {
			return newfont;
		}
		try {
			int firstComma = newVar.indexOf(",");
			int lastComma = newVar.lastIndexOf(",");
			if (!(firstComma > 0 && lastComma > 0)) {
				return null;
			}
			newfont = getFontFromString(newVar.substring(0, firstComma),
				newVar.substring(firstComma + 1, lastComma),
				newVar.substring(lastComma + 1, newVar.length()));
		}
		catch (Exception e) {
			newfont = null;
		}
		return newfont;
	}
	/**
	 * Purpose is to get the value of a setting
	 * with a given key.
	 * @param newVar java.lang.String the key
	 * @return java.lang.Object
	 */
	public static Object getValueAt(String newVar) {
		if (!hasBeenInitialized)
			initialize();
		return PropertyList.get(newVar);
	}
	/**
	 * Purpose is to initialize the settings with default values and then
	 * with the values found in the settings file.
	 * When a key is missing or not valid in the settings file,
	 * the default value is kept for that key.
	*/
	public static void initialize() {

		// Defaults go in first, then each entry from the file overrides one of them; a missing or
		// unparsable entry leaves its default. Every call builds a new table, which drops changes
		// made through setValueAt or setPropertyList.
		boolean exceptionThrown = false;

		/**
		 * Initializing default values.
		 */
		PropertyList = new Hashtable();
		PropertyList.put("mandatoryBackgroundColor", Color.yellow);

		PropertyList.put("mandatoryForegroundColor", Color.black);
		PropertyList.put("optionalBackgroundColor", Color.white);
		PropertyList.put("optionalForegroundColor", Color.black);
		PropertyList.put("errorBackgroundColor", Color.white);
		PropertyList.put("errorForegroundColor", Color.red);
		PropertyList.put("nonEditableBackgroundColor", Color.lightGray);
		PropertyList.put("nonEditableForegroundColor", Color.black);
		PropertyList.put("nonEnabledBackgroundColor", Color.lightGray);
		PropertyList.put("nonEnabledForegroundColor", Color.black);
		PropertyList.put("labelForeground", Color.black);
		PropertyList.put("standardFont", new Font("dialog", Font.PLAIN, 11));
		PropertyList.put("helpKeyCode", new Integer(KeyEvent.VK_F1));
		PropertyList.put("okKeyCode", new Integer(KeyEvent.VK_ENTER));
		PropertyList.put("tabKeyCode", new Integer(KeyEvent.VK_TAB));
		PropertyList.put("backTabKeyCode", new Integer(KeyEvent.VK_TAB));

		PropertyList.put("okMask", new Integer(0));
		PropertyList.put("tabMask",  new Integer(0));
		PropertyList.put("helpMask",  new Integer(0));
		PropertyList.put("backTabMask", new Integer(InputEvent.SHIFT_MASK));
		PropertyList.put("caretColor", Color.black);
		PropertyList.put(
			"selectionBackgroundColor",
			new Color(204, 204, 255));
		PropertyList.put("selectionForegroundColor", Color.black);
		PropertyList.put(
			"selectionMenuBackgroundColor",
			new Color(204, 204, 255));
		PropertyList.put("selectionMenuForegroundColor", Color.black);
		PropertyList.put("DSEINIDevelopmentPath", new String("c:\\DSE\\DSE.INI"));

		/**
		 * Now that we have initialized the default values, we now start below
		 * to obtain values from the settings file.
		 */
		try {
			// The Class object is looked up once and cached in defaultSettingsClass.
			Class dsc = defaultSettingsClass;
			
			if (dsc == null) {
				try {
					dsc = Class.forName("com.ibm.dse.gui.DefaultSettings");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				defaultSettingsClass = dsc;
			}
			
			// The leading slash resolves the name from the class path root. A missing resource
			// makes the load fail; the catch sets the flag, and only defaults remain.
			BufferedInputStream s =
				new BufferedInputStream(dsc.getResourceAsStream("/settings.properties"));
				
			// settingsValues is cleared only by reset, so a repeated load adds to the values
			// already there.
			try {
				settingsValues.load(s);
			} finally {
				try { s.close(); } catch (Exception ce) {}
			}
		}
		catch (Exception e) {
			exceptionThrown = true;
		}
		if (!exceptionThrown) {
			Color value = null;
			value = getColorFromString((String)settingsValues.get("mandatoryBackgroundColor"));
			if (value != null) {
				PropertyList.put("mandatoryBackgroundColor", value);
			}
			value = getColorFromString((String)settingsValues.get("mandatoryForegroundColor"));
			if (value != null) {
				PropertyList.put("mandatoryForegroundColor", value);
			}
			value = getColorFromString((String)settingsValues.get("optionalBackgroundColor"));
			if (value != null) {
				PropertyList.put("optionalBackgroundColor", value);
			}
			value = getColorFromString((String) settingsValues.get("optionalForegroundColor"));
			if (value != null) {
				PropertyList.put("optionalForegroundColor", value);
			}
			value = getColorFromString((String) settingsValues.get("errorBackgroundColor"));
			if (value != null) {
				PropertyList.put("errorBackgroundColor", value);
			}
			value = getColorFromString((String) settingsValues.get("errorForegroundColor"));
			if (value != null) {
				PropertyList.put("errorForegroundColor", value);
			}
			value = getColorFromString((String) settingsValues.get("nonEditableBackgroundColor"));
			if (value != null) {
				PropertyList.put("nonEditableBackgroundColor", value);
			}
			value = getColorFromString((String) settingsValues.get("nonEditableForegroundColor"));
			if (value != null) {
				PropertyList.put("nonEditableForegroundColor", value);
			}
			value = getColorFromString((String) settingsValues.get("nonEnabledBackgroundColor"));
			if (value != null) {
				PropertyList.put("nonEnabledBackgroundColor", value);
			}
			value = getColorFromString((String) settingsValues.get("nonEnabledForegroundColor"));
			if (value != null) {
				PropertyList.put("nonEnabledForegroundColor", value);
			}

			value = getColorFromString((String) settingsValues.get("labelForeground"));
			if (value != null) {
				PropertyList.put("labelForeground", value);
			}

			Font newFont = null;
			// A combined "standardFont" entry wins; the three separate keys are read only when it
			// is absent or invalid.
			newFont = getStFont((String) settingsValues.get("standardFont"));
			if (newFont == null) {
				newFont =
					getFontFromString(
						(String) settingsValues.get("standardFontName"),
						(String) settingsValues.get("standardFontStyle"),
						(String) settingsValues.get("standardFontSize"));
			}
			if (newFont != null) {
				PropertyList.put("standardFont", newFont);
			}
			try{
			
				int newInt = getKeyFromString((String) settingsValues.get("helpKeyCode"));
				// Only F1 to F12 are accepted. Any other valid code is ignored without reaching
				// the catch, which leaves the default already stored.
				if (newInt >= KeyEvent.VK_F1 && newInt <= KeyEvent.VK_F12) {
					PropertyList.put("helpKeyCode", new Integer(newInt));
				}
							
			}catch(Throwable t){
				PropertyList.put("helpKeyCode", new Integer(KeyEvent.VK_F1));
			}
			try {
				
				// The other key codes and all masks are stored without range checks.
				int newInt = getKeyFromString((String) settingsValues.get("okKeyCode"));
				PropertyList.put("okKeyCode", new Integer(newInt));
				
			}catch(Throwable t){
				PropertyList.put("okKeyCode", new Integer(KeyEvent.VK_ENTER));
			}			
			try {
				
				int newInt = getKeyFromString((String) settingsValues.get("tabKeyCode"));
				PropertyList.put("tabKeyCode", new Integer(newInt));
				
			}catch(Throwable t){
				PropertyList.put("tabKeyCode", new Integer(KeyEvent.VK_TAB));
			}	
			try {
			
				int newInt = getKeyFromString((String) settingsValues.get("backTabKeyCode"));
				PropertyList.put("backTabKeyCode", new Integer(newInt));
			
			}catch(Throwable t){
				PropertyList.put("backTabKeyCode", new Integer(KeyEvent.VK_TAB));
			}	


			try {
				
				int newInt = getMaskFromString((String) settingsValues.get("okMask"));
				PropertyList.put("okMask", new Integer(newInt));
			}
				catch(Throwable t){
					PropertyList.put(
					"okMask",
					new Integer(0));
				}

			try {

				int newInt = getMaskFromString((String) settingsValues.get("tabMask"));
				PropertyList.put("tabMask", new Integer(newInt));
			}
				catch(Throwable t){
					
					PropertyList.put(
					"tabMask",
					new Integer(0));
				}

			try {

				int newInt = getMaskFromString((String) settingsValues.get("backTabMask"));
				PropertyList.put("backTabMask", new Integer(newInt));
			
			}catch(Throwable t){

				PropertyList.put(
					"backTabMask",
					new Integer(InputEvent.SHIFT_MASK));
			}

			try {

				int newInt = getMaskFromString((String) settingsValues.get("helpMask"));
				PropertyList.put("helpMask", new Integer(newInt));
			}
				catch(Throwable t){
					
					PropertyList.put(
					"helpMask",
					new Integer(0));
				}


			value = getColorFromString((String) settingsValues.get("caretColor"));
			if (value != null) {
				PropertyList.put("caretColor", value);
			}
			// The selection colors also set the menu selection colors, which have no keys of their
			// own in the file.
			value = getColorFromString((String) settingsValues.get("selectionBackgroundColor"));
			if (value != null) {
				PropertyList.put("selectionBackgroundColor", value);
				PropertyList.put("selectionMenuBackgroundColor", value);
			}
			value = getColorFromString((String) settingsValues.get("selectionForegroundColor"));
			if (value != null) {
				PropertyList.put("selectionForegroundColor", value);
				PropertyList.put("selectionMenuForegroundColor", value);
			}
			String path = (String) settingsValues.get("DSEINIDevelopmentPath");
			try{
				// The path is taken only if it names an existing file. It updates the DSEIniPath
				// field and the table entry.
				if ((path != null) 
					&& (path.length()>0)
					&& (new File(path)).isFile()
					){
					DSEIniPath = (String) settingsValues.get("DSEINIDevelopmentPath");
					PropertyList.put("DSEINIDevelopmentPath", DSEIniPath);
				}
			}catch(Exception e){};
		}

		// Set even when the file could not be read, so the file is not read again until reset.
		hasBeenInitialized = true;
	}
	/**
	 * Returns a copy of the vector with the name inserted in alphabetical
	 * order, ignoring case. The name is not inserted if it is already there.
	 * @param vec Vector
	 * @param name java.lang.String
	 */
	public static Vector insertSortInVector(Vector vec, String name) {
		// The result stays sorted and free of case-insensitive duplicates only if vec already is;
		// every list in this class is built by repeated calls starting from an empty vector. Each
		// call copies the whole vector into a new one. Example: [alpha, gamma] plus "Beta" gives
		// [alpha, Beta, gamma]; adding "GAMMA" then gives the same contents back.
		Vector newVector = new Vector();

		boolean insert = false;
		for (int i = 0; i < vec.size(); i++) {
			if (insert == false){
				// An equal name marks the insert as done without adding it, so the spelling
				// already stored is kept.
				if ((name.toLowerCase()).compareTo(((String) vec.elementAt(i)).toLowerCase())==0){
					insert = true;
				}
					// The name goes in front of the first element that sorts after it; once insert
					// is true the remaining elements are only copied.
					if ((name.toLowerCase()).compareTo(((String) vec.elementAt(i)).toLowerCase())<0){
						newVector.addElement(name);
						insert = true;
					
					}
			}
		newVector.addElement(vec.elementAt(i));
		}
		// An empty vector, or a name that sorts after every element, gets the name appended at the
		// end.
		if (insert == false)
			newVector.addElement(name);
		return newVector;
	}
	/**
	 * Returns true when the given KeyEvent matches what is defined as "back tab key".
	 * The key is read from the Settings backTabKeyCode.
	 * @return boolean
	 * @param ke java.awt.event.KeyEvent
	 */
	public static boolean isBackTabKey(KeyEvent ke) {
		int keyCode = ke.getKeyCode();
		
		Object keyCodeObj = getValueAt("backTabKeyCode");
		Object maskObj = getValueAt("backTabMask");

		// -1 stays when a setting is not an Integer, so no event matches.
		int key = -1;
		int mask = -1;
		
		if(keyCodeObj instanceof Integer) key = ((Integer)keyCodeObj).intValue();
		if(maskObj instanceof Integer) mask = ((Integer)maskObj).intValue(); 
		
		// With the default Tab plus Shift binding this method always returns false.
		if((key == KeyEvent.VK_TAB) && (mask == InputEvent.SHIFT_MASK)) return false;
		
		// Modifiers must equal the mask exactly; an extra modifier such as Ctrl prevents a match.
		if ((keyCode == key) && (ke.getModifiers() == mask))return true;
		
		
		return false;
	}
	/**
	 * Returns true when the given KeyEvent matches what is defined as help key.
	 * The key is read from the Settings helpKeyCode.
	 * @return boolean
	 * @param ke java.awt.event.KeyEvent
	 */
	public static boolean isHelpKey(KeyEvent ke) {
		
		int keyCode = ke.getKeyCode();

		Object keyCodeObj = getValueAt("helpKeyCode");
		Object maskObj = getValueAt("helpMask");

		int key = -1;
		int mask = -1;
		
		if(keyCodeObj instanceof Integer) key = ((Integer)keyCodeObj).intValue();
		if(maskObj instanceof Integer) mask = ((Integer)maskObj).intValue(); 
			
		if ((keyCode == key) && (ke.getModifiers() == mask))return true;
		

		return false;
	}
	/**
	 * Returns true when the given KeyEvent matches what is defined as ok key.
	 * The key is read from the Settings okKeyCode.
	 * @return boolean
	 * @param ke java.awt.event.KeyEvent
	 */
	public static boolean isOkKey(KeyEvent ke) {
		
		Object keyCodeObj = getValueAt("okKeyCode");
		Object maskObj = getValueAt("okMask");

		int key = -1;
		int mask = -1;
		
		if(keyCodeObj instanceof Integer) key = ((Integer)keyCodeObj).intValue();
		if(maskObj instanceof Integer) mask = ((Integer)maskObj).intValue(); 
		
		int keyCode = ke.getKeyCode(); 

		// For a GUIComponent source, the component must also have its ok key activated; for other
		// sources only key and modifiers count.
		if(ke.getComponent() instanceof GUIComponent) {
			if ((keyCode == key) && (ke.getModifiers() == mask) && ((GUIComponent)ke.getComponent()).getActivatedOkKey())return true;																
			return false;
		}
	
		if ((keyCode == key) && (ke.getModifiers() == mask))return true;
	
		return false;
	}
	/**
	 * Returns true when the given KeyEvent matches what is defined as a special key.
	 * Special keys are: Tab, back-tab, ok, help.
	 * @return boolean
	 * @param ke java.awt.event.KeyEvent
	 */
	public static boolean isSpecialKey(KeyEvent ke) {
		boolean isSpecial = false;

		// Checks stop at the first match; the result does not depend on their order.
		if(isOkKey(ke)) isSpecial = true;
		else if(isTabKey(ke)) isSpecial = true;
		else if(isHelpKey(ke)) isSpecial = true;
		else if(isBackTabKey(ke)) isSpecial = true;

		return isSpecial;
	}
	/**
	 * Returns true when the given KeyEvent matches what is defined as tab key.
	 * The key is read from the Settings tabKeyCode.
	 * @return boolean
	 * @param ke java.awt.event.KeyEvent
	 */
	public static boolean isTabKey(KeyEvent ke) {
		
		int keyCode = ke.getKeyCode();

		Object keyCodeObj = getValueAt("tabKeyCode");
		Object maskObj = getValueAt("tabMask");

		int key = -1;
		int mask = -1;
		
		if(keyCodeObj instanceof Integer) key = ((Integer)keyCodeObj).intValue();
		if(maskObj instanceof Integer) mask = ((Integer)maskObj).intValue(); 
		
		// A plain Tab with no mask is never reported as a match here.
		if((key == KeyEvent.VK_TAB) && (mask == 0)) return false;
		
				
		if ((keyCode == key) && (ke.getModifiers() == mask))return true;

		return false;
	}
	private static boolean isTagInstanceOfIndexed(Tag formatTag){
		// Instantiates the class mapped to the tag name to test its type, so that class needs an
		// accessible no-argument constructor. Any failure is traced and gives false.
		Hashtable tagNameTable = com.ibm.dse.base.Settings.getTagClassTableForFormats();
		try{
			if (tagNameTable.get(formatTag.getName()) != null){
				Object obj = Class.forName(tagNameTable.get(formatTag.getName()).toString()).newInstance();
				Class indexed = Class.forName("com.ibm.dse.base.IndexedCollection");
				if (indexed.isInstance(obj)){
					return true;
				}
			}
		}catch(Exception e){
			try{
				if (Trace.doTrace("#GUIB", 512, 2)){
					Trace.trace("#GUIB", 512, 2, com.ibm.dse.base.Settings.getTID(), 
						"Information - Is not possible to initialize Tag "+formatTag.getName()+": "+e.toString());
				}
			}catch(Throwable te){}
		}
		return false;
	}
	private static boolean isTagInstanceOfIndexedORKeyedCollection(Tag formatTag){

		Hashtable tagNameTable = com.ibm.dse.base.Settings.getTagClassTableForFormats();
	
		try{
			if (tagNameTable.get(formatTag.getName()) != null){
				// Instantiates the mapped class the same way as isTagInstanceOfIndexed; keyed or
				// indexed gives true, and any failure is traced and gives false.
				Object obj = Class.forName(tagNameTable.get(formatTag.getName()).toString()).newInstance();
				Class keyed = Class.forName("com.ibm.dse.base.KeyedCollection");
				if (keyed.isInstance(obj)){
					return true;
				}
				Class indexed = Class.forName("com.ibm.dse.base.IndexedCollection");
				if (indexed.isInstance(obj)){
					return true;
				}
			}
		}catch(Exception e){
			
			try{
				if (Trace.doTrace("#GUIB", 512, 2)){
					Trace.trace("#GUIB", 512, 2, com.ibm.dse.base.Settings.getTID(), 
						"Information - Is not possible to initialize Tag "+formatTag.getName()+": "+e.toString());
				}
			}catch(Throwable te){}
		}
		return false;
	}
	/**
	 * Method to reset the values obtained from the settings file
	 */
	public static void reset() {
		// PropertyList is kept until the next call that runs initialize, which rebuilds it from
		// defaults and the file.
		settingsValues.clear();
		hasBeenInitialized = false;
	}
	/**
	 * Method to set the DSE.INI path used for updating datanames and operationlist.
	 * @param newVar java.lang.String
	 */
	public static void setDSEIniPath(String newVar) {
		if (!hasBeenInitialized)
			initialize();
		// getDSEIniPath uses this entry only when no DSE.INI is found in the working directory or
		// through the DSE property.
		PropertyList.put("DSEINIDevelopmentPath", newVar);
	}
	
	/**
	 * Method to set the Hashtable with the settings.
	 * @param newVar java.util.Hashtable
	 */
	public static void setPropertyList(Hashtable newVar) {
		// Marks the settings initialized so the given table is not replaced by defaults; the table
		// itself is stored and used from then on.
		hasBeenInitialized = true;
		PropertyList = newVar;
	}
	/**
	 * Sets the specified property (represented by propertyID) to the specified value.
	 * @param newVar java.lang.String
	 * @param value java.lang.Object
	 */
	public static void setValueAt(String newVar, Object value) {
		if (!hasBeenInitialized)
			initialize();
		PropertyList.put(newVar, value);
	}
	private static void updateDataNamesAndOperationList() {
		// Both flags are set before loading, so a failed load is not retried by later getters. A
		// list whose load fails keeps its earlier value, which is null on first use.
		operationListInitialized = true;
		dataNamesHaveBeenInitialized = true;

		try {
			com.ibm.dse.base.Settings.showProgressBar(false);
			// getDSEIniPath also runs initialize when it has not run yet.
			com.ibm.dse.base.Settings.reset(getDSEIniPath());
			com.ibm.dse.base.Settings.showProgressBar(false);
			com.ibm.dse.base.Settings.initializeExternalizers();
		}
		catch (Exception e) {
			try{
				if (Trace.doTrace("#GUIB", 512, 2)){
					Trace.trace("#GUIB", 512, 2, com.ibm.dse.base.Settings.getTID(), 
						"Information - Is not possible to initialize dataNames: "+e.toString());
				}
			}catch(Throwable te){}
		}
		
		// Each list is loaded in its own try, so one failing externalizer does not stop the
		// others.
		try {
			Vector vec = new Vector();
			//Get tag list for operation
			java.util.Vector tags =
				((OperationExternalizer) DSEOperation.getExternalizer()).getTagInputStream().getTags();
			for (int i = 0;i < tags.size(); i++){
				// Tag ids are sorted ignoring case, and duplicates are dropped.
				vec = insertSortInVector(vec, ((Tag)tags.elementAt(i)).getId());
			}
			operationList = new String[vec.size()];
			for (int i = 0; i < vec.size(); i++) {
				operationList[i] = (String) vec.elementAt(i);
			}
		}
		catch (Throwable e) {
			try{
				if (Trace.doTrace("#GUIB", 512, 2)){
					Trace.trace("#GUIB", 512, 2, com.ibm.dse.base.Settings.getTID(), 
						"Information - Is not possible to initialize operations: "+e.toString());
				}
			}catch(Throwable te){}
		}
		
		try {
			Vector vec = new Vector();
			//Get tag list for context
			java.util.Vector tags =
				((ContextExternalizer) Context.getExternalizer()).getTagInputStream().getTags();
			for (int i = 0;i < tags.size(); i++){
				vec = insertSortInVector(vec, ((Tag)tags.elementAt(i)).getId());
			}
			contextList = new String[vec.size()];
			for (int i = 0; i < vec.size(); i++) {
				contextList[i] = (String) vec.elementAt(i);
			}
		}
		catch (Throwable e) {
			try{
				if (Trace.doTrace("#GUIB", 512, 2)){
					Trace.trace("#GUIB", 512, 2, com.ibm.dse.base.Settings.getTID(), 
						"Information - Is not possible to initialize context list: "+e.toString());
				}
			}catch(Throwable te){}
		}
		
		try {
			Vector vec = new Vector();
			//Get tag list for format
			java.util.Vector tags =
				((FormatExternalizer) FormatElement.getExternalizer()).getTagInputStream().getTags();
			for (int i = 0;i < tags.size(); i++){
				vec = insertSortInVector(vec, ((Tag)tags.elementAt(i)).getId());
			}
			formatList = new String[vec.size()];
			for (int i = 0; i < vec.size(); i++) {
				formatList[i] = (String) vec.elementAt(i);
			}
		}
		catch (Throwable e) {
			try{
				if (Trace.doTrace("#GUIB", 512, 2)){
					Trace.trace("#GUIB", 512, 2, com.ibm.dse.base.Settings.getTID(), 
						"Information - Is not possible to initialize format list: "+e.toString());
				}
			}catch(Throwable te){}
		}					
	}
}
