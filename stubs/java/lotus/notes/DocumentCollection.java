package lotus.notes;

import java.util.Vector;

/**
 * Stand-in for the Lotus Notes Java API (lotus.notes): the documents a search or a database
 * gave, in order; positions count from 1.
 */
public class DocumentCollection {
	private Vector documents;

	/**
	 * Wraps the documents found.
	 */
	DocumentCollection(Vector documents) {
		this.documents = documents;
	}

	/** Returns the number of documents. */
	public int getCount() throws NotesException { return documents.size(); }

	/** Returns the first document, or null. */
	public Document getFirstDocument() throws NotesException { return getNthDocument(1); }

	/** Returns the last document, or null. */
	public Document getLastDocument() throws NotesException { return getNthDocument(documents.size()); }

	/**
	 * Returns the document at a position from 1, or null.
	 */
	public Document getNthDocument(int n) throws NotesException {
		return n < 1 || n > documents.size() ? null : (Document) documents.elementAt(n - 1);
	}

	/**
	 * Returns the document after the given one, or null.
	 */
	public Document getNextDocument(Document d) throws NotesException {
		return getNthDocument(documents.indexOf(d) + 2);
	}

	/**
	 * Returns the document before the given one, or null.
	 */
	public Document getPrevDocument(Document d) throws NotesException {
		int i = documents.indexOf(d);
		return i < 0 ? null : getNthDocument(i);
	}
}
