package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): the logon data of a connection.
 */
public class UserInfo {
	private String userName, password, client, language;
	private int codepage;

	/**
	 * Holds the logon data.
	 */
	public UserInfo(String userName, String password, String client, String language, int codepage) {
		this.userName = userName;
		this.password = password;
		this.client = client;
		this.language = language;
		this.codepage = codepage;
	}

	/** Returns the user. */
	public String getUserName() { return userName; }
	/** Returns the password. */
	public String getPassword() { return password; }
	/** Returns the client. */
	public String getClient() { return client; }
}
