package lotus.notes;

/**
 * Stand-in for the Lotus Notes Java API (lotus.notes): the context a Notes agent runs in.
 */
public class AgentContext {
	private Database current;

	/**
	 * Creates the context of an agent running in a database.
	 */
	AgentContext(Database current) {
		this.current = current;
	}

	/**
	 * Returns the database the agent runs in.
	 */
	public Database getCurrentDatabase() throws NotesException {
		return current;
	}
}
