package lotus.notes;

import java.util.Hashtable;

/**
 * Stand-in for the Lotus Notes Java API (lotus.notes): a session with the Notes databases of this
 * process. The agent context's current database is the one named by the system property
 * notes.currentDatabase (on the local server "").
 */
public class Session {
	private static Hashtable databases = new Hashtable();

	/**
	 * Opens a session.
	 */
	public static Session newInstance() throws NotesException {
		return new Session();
	}

	/**
	 * Returns the database of a server and file name; a new one is empty.
	 */
	public Database getDatabase(String server, String fileName) throws NotesException {
		String key = (server == null ? "" : server) + "!!" + fileName;
		synchronized (databases) {
			Database d = (Database) databases.get(key);
			if (d == null) {
				d = new Database(server, fileName);
				databases.put(key, d);
			}
			return d;
		}
	}

	/**
	 * Returns a date and time value made from its text.
	 */
	public DateTime createDateTime(String text) throws NotesException {
		return new DateTime(text);
	}

	/**
	 * Returns the context of the running agent.
	 */
	public AgentContext getAgentContext() throws NotesException {
		String name = System.getProperty("notes.currentDatabase");
		if (name == null)
			throw new NotesException("No agent is running");
		Database d = getDatabase("", name);
		d.open();
		return new AgentContext(d);
	}
}
