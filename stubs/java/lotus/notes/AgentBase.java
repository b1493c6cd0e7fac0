package lotus.notes;

/**
 * Stand-in for the Lotus Notes Java API (lotus.notes): the base of a Java agent; Notes calls
 * NotesMain to run it.
 */
public abstract class AgentBase extends NotesThread {
	/**
	 * Returns the session the agent runs in.
	 */
	public Session getSession() {
		return new Session();
	}

	/**
	 * Runs the agent.
	 */
	public abstract void NotesMain();
}
