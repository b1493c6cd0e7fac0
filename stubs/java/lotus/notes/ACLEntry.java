package lotus.notes;

/**
 * Stand-in for the Lotus Notes Java API (lotus.notes): one name of a database's access control
 * list, with its access level (0 no access).
 */
public class ACLEntry {
	String name;
	int level;

	/** Returns the name the entry applies to. */
	public String getName() { return name; }
	/** Returns the access level; 0 is no access. */
	public int getLevel() { return level; }
}
