package com.ibm.dse.tools.workbench.base;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Keeps the connected repositories under a key, so a serialized table row
 * can find its repository again.
 */
public class RepositoryRegistry {
	private static Hashtable repositories = new Hashtable();

	/**
	 * Registers a connected repository.
	 */
	public static void addRepository(Repository repository) {
		repositories.put(getKey(repository), repository);
	}

	/**
	 * Answers the key of a repository: its class, URL and user.
	 */
	private static String getKey(Repository repository) {
		return repository.getClass().getName() + "|" + repository.getURLpath() + "|" + repository.getCnnUser();
	}

	/**
	 * Answers the registered repository of the given key, or null.
	 */
	public static Repository getRepository(String key) {
		return (Repository) repositories.get(key);
	}

	/**
	 * Answers the key of a registered repository, or null if it is not registered.
	 */
	public static String getRepositoryKey(Repository repository) {
		Enumeration keys = repositories.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			if (repositories.get(key) == repository)
				return key;
		}
		return null;
	}

	/**
	 * Removes a repository from the registry.
	 */
	public static void removeRepository(Repository repository) {
		String key = getRepositoryKey(repository);
		if (key != null)
			repositories.remove(key);
	}
}
