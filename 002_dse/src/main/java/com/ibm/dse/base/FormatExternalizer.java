package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Enumeration;

/**
 * This class is responsible for converting format tags to format elements
 * and for caching format elements.
 *
 */
public class FormatExternalizer extends com.ibm.dse.base.Externalizer {
	private static final String
	     COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

	/**
	 * Maps a format name to a Vector of pooled instances. It is static, so all externalizers share
	 * it.
	 */
	private static Hashtable cache = new Hashtable();
	/**
	 * The cache is off until setCacheEnabled(true).
	 */
	private static boolean cacheEnabled = false;
	static Class formatDecoratorClass = null;
/**
 * Initialize a FormatExternalizer.
 */
public FormatExternalizer() {

	super();
}
/**
 * Construct a FormatExternalizer from a fileName.
 */
public FormatExternalizer(String fileName, BufferedInputStream in) throws IOException {

	super(fileName, in, "format");
}
/**
 * Construct a FormatExternalizer with a fileName or "*", empty FormatExternalizer.
 */
public FormatExternalizer(String aFileName, String savedFormsFileName) throws IOException {

	super(aFileName, savedFormsFileName, "format");
}
private static void reserved() { }
/**
 * Clear the cache.
 */
public static void clearCache() {

	cache.clear();
}
/**
 * Convert or read a Tag.
 * @param aTag the Tag
 * @return Object - read or converted Object
 */
public Object convertTagToObject(Tag aTag) throws IOException {
	Object object = null;

	// A refFormat resolves to its last subtag.
	if (aTag.getName().equals("refFormat"))
		object = convertTagToObject((Tag) aTag.getSubTags().lastElement());
	else {
		// The cache is consulted only for fmtDef tags and only when enabled. A hit skips
		// conversion and setName.
		if (isCacheEnabled() && aTag.getName().equals("fmtDef")) { // check the cache
			object = getFromCache(aTag.getId());
		}
		if (object == null) {
			if (aTag.getName().equals("fmtDef")) { // first time loading
				// The first subtag is the concrete element. It is renamed to the fmtDef id so that
				// readExternal and the cache find it by that id.
				object = convertTagToObject((Tag) aTag.getSubTags().firstElement());
				((Externalizable)object).setName(aTag.getId());
			} else
				object = super.convertTagToObject(aTag);
		}
	}
	return object;
}
/**
 * Clears the externalizer of FormatElement.
 */
public void end() {
	// This clears the shared externalizer whether or not this instance is the one currently set.
	FormatElement.setExternalizer(null);
}
/**
 * Get the Cache that holds format elements.
 * @return Hashtable - the cache
 */
public static Hashtable getCache() {

	return cache;
}
/**
 * Get a FormatElement from the cache.
 * @param aString FormatElement name
 * @return FormatElement - the FormatElement referenced by aString, otherwise null
 */
public static Object getFromCache(String aString) throws IOException {

	java.util.Vector list = (Vector)cache.get(aString);
	Object formatElement = null;

	if (list != null && list.size() > 0) {
		try {
			// With no externalizer set, synchronizing on null throws. The catch below then reports
			// a cache miss.
			synchronized (FormatElement.getExternalizer()) {
				// The pool is LIFO: the most recently cached instance is removed and handed out
				// once, then reinitialized.
				formatElement = list.lastElement();
				list.removeElementAt(list.size() - 1);
			}
		} catch (Exception exception1) {
			return null;
		}
		((Cacheable)formatElement).reinitialize();
	}
	return formatElement;
}
/**
 * Whether the cache is enabled.
 * @return boolean - if the cache is enabled
 */
public static boolean isCacheEnabled() {

	return cacheEnabled;
}
/**
 * Checks if a Tag represents a Decorator or not.
 * @param aTag aTag - the Tag
 * @return boolean - whether a tag represents a decorator
 */
public boolean isDecorator(Tag aTag) {

	Class tagClass = null;
	Class superClass = null;
	try {
		// An unknown tag name or class yields false.
		tagClass = Class.forName(((String)getTagClassTable().get(aTag.getName())));
	} catch (Exception exception1) {
		return false;
	}
	if (tagClass == null)
		return false;
	else
		superClass = tagClass.getSuperclass();
	// Only ancestors are compared, never the tag's own class, so a tag mapped to FormatDecorator
	// itself gives false.
	while (superClass != null) {
		Class savedClass = superClass;
		Class c = formatDecoratorClass;
		// The FormatDecorator class is looked up once and kept in the static field.
		if (c == null) {
			try {
				c = Class.forName("com.ibm.dse.base.FormatDecorator");
			} catch (java.lang.ClassNotFoundException ex) {
				throw new NoClassDefFoundError(ex.getMessage());
			}
			formatDecoratorClass = c;
		}
		if (savedClass == c) 
			return true;	// superclass is FormatDecorator
		superClass = superClass.getSuperclass();
	}
	return false;
}
public static void linkReferences(Tag f, Tag t, int i)
	throws IOException, DSEObjectNotFoundException
{
	// locate all tags of type refFmt
	// and set the refFmt pointer to the object it points to
	int index = 0;
	// This is depth-first: children are linked before the tag itself. index restarts at 0 for each
	// parent and is the child's position there.
	if (t.isAComposedTag())
		for (Enumeration e= t.getSubTags().elements(); e.hasMoreElements(); )
			linkReferences(t,(Tag)e.nextElement(),index++);

	if (t.getName().equals("refFmt"))
		linkRefFmt(t,f,i);

}
public static void linkRefFmt(Tag t, Tag f, int i) // reference tag, parent tag, index in parent
	throws IOException, DSEObjectNotFoundException
{
	// The first attribute's value is the id of the referenced tag.
	TagAttribute a = (TagAttribute)t.getAttrList().firstElement();
	String aString = (String)a.getValue();
	try {
		// The refFmt tag is replaced in its parent at position i by the tag it names.
		f.setSubTagAt(
			FormatElement.getExternalizer().
				getTagInputStream().tagWithId(aString),i);
	} catch (IOException e) {
		throw new IOException( 
			"Tag " + " " + t + " located in " +
				Settings.getSgmlFormatFile() + " is referring to a " +
				"tag that does not exist. " + e.getMessage());
	}
}
/**
 * Link to decorators.
 * @return FormatElement
 */
public FormatElement linkToDecorators(FormatElement aFormatElement, Tag aTag) throws IOException {

	// Decorators are applied only at runtime.
	if (!Externalizer.isRunTime())
		return aFormatElement;
	else {
		FormatElement formatElement = aFormatElement;
		int size = aTag.getDecorators().size();
		// Each decorator wraps the previous result, so the last one listed is outermost. For
		// example, decorators [A, B] give B(A(element)).
		for (int index = 0; index < size; index++) {
			Object decorator = convertTagToObject((Tag) aTag.getDecorators().elementAt(index));
			((FormatDecorator)decorator).setDecorated(formatElement);
			formatElement = (FormatElement)decorator;
		}
		return formatElement;
	}
}
/**
 * Make the TagClass table.
 */
public void makeTagClassTable() {

	setTagClassTable(Settings.getTagClassTableForFormats());
	return;
}
/**
 * Put a FormatElement into the cache.
 * @param aFormatElement FormatElement
 */
public static void putIntoCache(FormatElement aFormatElement) throws IOException {

	String formatName;
	java.util.Vector list;
	formatName = aFormatElement.getName();
	list = (Vector)cache.get(formatName);
	if (list == null) {
		list = new Vector();
		cache.put(formatName, list);
	}
	// Instances are appended, and getFromCache takes from the end.
	list.addElement(aFormatElement);
}
/**
 * Enable cache or not.
 * @param newCacheEnabled the toggle
 */
public static void setCacheEnabled(boolean newCacheEnabled) {

	cacheEnabled = newCacheEnabled;
}
}
