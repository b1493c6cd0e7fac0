package lotus.notes;

import java.util.Vector;

/**
 * Stand-in for the Lotus Notes Java API (lotus.notes): the access control list of a database.
 * Without entries every user has the same access.
 */
public class ACL {
	Vector entries = new Vector();

	/**
	 * Tells whether all users have the same access.
	 */
	public boolean isUniformAccess() throws NotesException {
		return entries.isEmpty();
	}

	/**
	 * Returns the first entry, or null.
	 */
	public ACLEntry getFirstEntry() throws NotesException {
		return entries.isEmpty() ? null : (ACLEntry) entries.elementAt(0);
	}

	/**
	 * Returns the entry after the given one, or null.
	 */
	public ACLEntry getNextEntry(ACLEntry entry) throws NotesException {
		int i = entries.indexOf(entry) + 1;
		return i <= 0 || i >= entries.size() ? null : (ACLEntry) entries.elementAt(i);
	}
}
