package lotus.notes;

/**
 * Stand-in for the Lotus Notes Java API (lotus.notes): readies a thread for Notes calls. The
 * in-memory Notes needs no per-thread set-up.
 */
public class NotesThread extends Thread {
	/**
	 * Readies the current thread for Notes calls.
	 */
	public static void sinitThread() {
	}

	/**
	 * Ends Notes calls on the current thread.
	 */
	public static void stermThread() {
	}
}
