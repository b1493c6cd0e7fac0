package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Vector;

import java.util.Enumeration;

/**
 * Class for getting sgml editor settings for the datafield creation.
 */
public final class Settings extends com.ibm.dse.base.Settings {

	/**
	 * Returns the classesViewTable Hashtable from the settings.
	 */
	static public Hashtable getClassesViewsTable() throws DSEObjectNotFoundException {
		// Each call builds a new table, keyed by each DataField's name, with that field's value.
		Hashtable table = new Hashtable();
		// Every element under this key must be a DataField, or the cast in the loop throws
		// ClassCastException.
		KeyedCollection classViews = (KeyedCollection) Settings.getSettings().getElementAt("SGMLEditor.ClassesViewsTable");

		Enumeration elements = classViews.getElements().elements();
		while (elements.hasMoreElements()) {
			DataField field = (DataField) elements.nextElement();
			table.put(field.getName(), field.getValue());
		}

		return table;
	}
	/**
	 * Returns the names of the decorators.
	 * @return java.util.Enumeration
	 */
	public static Enumeration getDecorators() throws DSEObjectNotFoundException {
		// Only the names (keys) are returned; the values stored under them are not used here.
		Hashtable table = (Hashtable) Settings.getSettings().getValueAt("SGMLEditor.Decorators");
		return table.keys();
	}
	/**
	 * Returns the names of the formats.
	 * @return java.util.Enumeration
	 */
	public static Enumeration getFormats() throws DSEObjectNotFoundException {
		Hashtable table = (Hashtable) Settings.getSettings().getValueAt("SGMLEditor.Formats");
		return table.keys();
	}
	/**
	 * Returns the list of kinds (superclasses) of fields.
	 * @return java.util.Enumeration
	 */
	public static Enumeration getKind() {
		// The list is fixed and rebuilt on each call, so its order is always the same five
		// classes.
		Vector vector = new Vector();
		vector.addElement("com.ibm.dse.base.DataElement");
		vector.addElement("com.ibm.dse.base.FormatElement");
		vector.addElement("com.ibm.dse.base.Service");
		vector.addElement("com.ibm.dse.base.Context");
		vector.addElement("com.ibm.dse.base.DSEOperation");
		return vector.elements();
	}
	/**
	 * Returns the subclases for a given superclass name.
	 * @return java.util.Enumeration
	 */
	public static Enumeration getSubclasses(String aClass) throws DSEObjectNotFoundException {
		// Names must match exactly and be fully qualified. A null name throws
		// NullPointerException.
		if (aClass.equals("com.ibm.dse.base.DataElement")) {
			return com.ibm.dse.base.Settings.getTagClassTableForData().elements();
		} else if (aClass.equals("com.ibm.dse.base.FormatElement")) {
			return getFormats();
		} else if (aClass.equals("com.ibm.dse.base.FormatDecorator")) {
			return getDecorators();
		} else if (aClass.equals("com.ibm.dse.base.Context")) {
			return com.ibm.dse.base.Settings.getTagClassTableForContexts().elements();
		} else if (aClass.equals("com.ibm.dse.base.Service")) {
			return com.ibm.dse.base.Settings.getTagClassTableForServices().elements();
		} else if (aClass.equals("com.ibm.dse.base.DSEOperation")) {
			// No subclasses are listed for operations
		}
		// Both DSEOperation and any unrecognised name return null, so callers must check for null
		// before enumerating.
		return null;
	}
}
