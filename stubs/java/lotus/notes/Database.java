package lotus.notes;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Stand-in for the Lotus Notes Java API (lotus.notes): a Notes database held in memory, with its
 * documents in the order they were first saved. search takes a selection formula: @All, or
 * conditions Item = "value" and Item != "value" joined by &amp; and |, after an optional SELECT.
 * FTSearch finds the documents whose item values hold every word of the query.
 */
public class Database {
	private String server, fileName;
	private boolean open;
	private Vector documents = new Vector();
	private ACL acl = new ACL();
	private static long unids = System.currentTimeMillis();

	/**
	 * Creates the database of a server and file name.
	 */
	Database(String server, String fileName) {
		this.server = server;
		this.fileName = fileName;
	}

	/**
	 * Opens the database.
	 */
	public boolean open() throws NotesException {
		open = true;
		return true;
	}

	/**
	 * Fails unless the database is open.
	 */
	private void checkOpen() throws NotesException {
		if (!open)
			throw new NotesException("Database " + server + "!!" + fileName + " has not been opened yet");
	}

	/**
	 * Returns the access control list.
	 */
	public ACL getACL() throws NotesException {
		return acl;
	}

	/**
	 * Creates a new document, part of the database once saved.
	 */
	public Document createDocument() throws NotesException {
		checkOpen();
		String unid;
		synchronized (Database.class) {
			unid = Long.toHexString(++unids).toUpperCase();
		}
		while (unid.length() < 32)
			unid = "0" + unid;
		return new Document(this, unid);
	}

	/**
	 * Adds a saved document.
	 */
	synchronized void store(Document d) {
		if (!documents.contains(d))
			documents.addElement(d);
	}

	/**
	 * Deletes a document.
	 */
	synchronized boolean delete(Document d) {
		return documents.removeElement(d);
	}

	/**
	 * Returns all documents.
	 */
	public synchronized DocumentCollection getAllDocuments() throws NotesException {
		checkOpen();
		return new DocumentCollection(new Vector(documents));
	}

	/**
	 * Returns the document with a universal id, or null.
	 */
	public synchronized Document getDocumentByUNID(String unid) throws NotesException {
		checkOpen();
		for (int i = 0; i < documents.size(); i++)
			if (((Document) documents.elementAt(i)).getUniversalID().equalsIgnoreCase(unid))
				return (Document) documents.elementAt(i);
		return null;
	}

	/**
	 * Returns the documents a selection formula selects.
	 */
	public synchronized DocumentCollection search(String formula) throws NotesException {
		checkOpen();
		String f = formula.trim();
		if (f.toUpperCase().startsWith("SELECT "))
			f = f.substring(7).trim();
		Vector found = new Vector();
		for (int i = 0; i < documents.size(); i++) {
			Document d = (Document) documents.elementAt(i);
			StringTokenizer or = new StringTokenizer(f, "|");
			boolean any = false;
			while (or.hasMoreTokens() && !any) {
				StringTokenizer and = new StringTokenizer(or.nextToken(), "&");
				boolean all = true;
				while (and.hasMoreTokens() && all)
					all = holds(d, and.nextToken().trim());
				any = all;
			}
			if (any)
				found.addElement(d);
		}
		return new DocumentCollection(found);
	}

	/**
	 * Tells whether a document meets one condition of a formula.
	 */
	private static boolean holds(Document d, String term) throws NotesException {
		if (term.equalsIgnoreCase("@All"))
			return true;
		boolean not = term.indexOf("!=") > 0;
		int op = not ? term.indexOf("!=") : term.indexOf('=');
		if (op <= 0)
			throw new NotesException("Invalid formula: " + term);
		String item = term.substring(0, op).trim();
		String value = term.substring(op + (not ? 2 : 1)).trim();
		if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\""))
			value = value.substring(1, value.length() - 1);
		Vector values = d.getItemValue(item);
		boolean equal = false;
		for (int i = 0; i < values.size() && !equal; i++)
			equal = String.valueOf(values.elementAt(i)).equalsIgnoreCase(value);
		return equal != not;
	}

	/**
	 * Returns the documents whose item values hold every word of a full-text query.
	 */
	public synchronized DocumentCollection FTSearch(String query) throws NotesException {
		checkOpen();
		Vector found = new Vector();
		for (int i = 0; i < documents.size(); i++) {
			Document d = (Document) documents.elementAt(i);
			StringBuffer text = new StringBuffer();
			for (int j = 0; j < d.items.size(); j++)
				text.append(' ').append(((Object[]) d.items.elementAt(j))[1]);
			String all = text.toString().toLowerCase();
			StringTokenizer words = new StringTokenizer(query.toLowerCase());
			boolean every = true;
			while (words.hasMoreTokens() && every) {
				String w = words.nextToken();
				every = w.equals("and") || all.indexOf(w) >= 0;
			}
			if (every)
				found.addElement(d);
		}
		return new DocumentCollection(found);
	}
}
