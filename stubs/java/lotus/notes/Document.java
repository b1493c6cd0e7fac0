package lotus.notes;

import java.util.Vector;

/**
 * Stand-in for the Lotus Notes Java API (lotus.notes): a document of items. Each item has a name
 * and a list of values; several items may share a name, and the first one is read. A document
 * belongs to its database once saved.
 */
public class Document {
	private Database database;
	private String unid;
	/** Pairs of item name and Vector of values. */
	Vector items = new Vector();

	/**
	 * Creates an unsaved document of a database.
	 */
	Document(Database database, String unid) {
		this.database = database;
		this.unid = unid;
	}

	/**
	 * Returns the values as a new Vector.
	 */
	private static Vector values(Object value) {
		Vector v = new Vector();
		if (value instanceof Vector)
			v.addAll((Vector) value);
		else
			v.addElement(value);
		return v;
	}

	/**
	 * Adds an item, even if one of that name exists.
	 */
	public Object appendItemValue(String name, Object value) throws NotesException {
		items.addElement(new Object[] {name, values(value)});
		return value;
	}

	/**
	 * Replaces all items of that name by one item.
	 */
	public Object replaceItemValue(String name, Object value) throws NotesException {
		for (int i = items.size() - 1; i >= 0; i--)
			if (((String) ((Object[]) items.elementAt(i))[0]).equalsIgnoreCase(name))
				items.removeElementAt(i);
		return appendItemValue(name, value);
	}

	/**
	 * Returns a copy of the values of the first item of that name, or an empty Vector.
	 */
	public Vector getItemValue(String name) throws NotesException {
		for (int i = 0; i < items.size(); i++) {
			Object[] item = (Object[]) items.elementAt(i);
			if (((String) item[0]).equalsIgnoreCase(name))
				return new Vector((Vector) item[1]);
		}
		return new Vector();
	}

	/**
	 * Returns the universal id of the document.
	 */
	public String getUniversalID() throws NotesException {
		return unid;
	}

	/**
	 * Saves the document in its database.
	 */
	public boolean save() throws NotesException {
		database.store(this);
		return true;
	}

	/**
	 * Deletes the document from its database.
	 */
	public boolean remove(boolean force) throws NotesException {
		return database.delete(this);
	}
}
