package lotus.notes;

/**
 * Stand-in for the Lotus Notes Java API (lotus.notes): a failure of a Notes call.
 */
public class NotesException extends Exception {
	/**
	 * Creates the exception with its message.
	 */
	public NotesException(String s) {
		super(s);
	}
}
