/*
 * Holds a customer's sign-on data, name, address and accounts. The password is stored trimmed and
 * lowercased, and checkPassword normalizes its input the same way, so the match ignores case and
 * surrounding spaces. The customer's accounts are split into credit and debit lists by account
 * type. setAccounts must be called before either split, because both loop over the stored array.
 */
package com.ibm.dse.samples.html;

public class Customer
{
	private String firstName ;
	private String lastName ;
	private String mi ;
	private String nickName ;
	private String userid ;
	private String password ;

	private String addr1 ;
	private String addr2 ;
	private String city ;
	private String state ;
	private String zip ;

	private Account[] accounts ;

	private static void versionMarker() {
    // "version marker"
  }

	/**
	 * Null or blank input throws SIGNON_NO_PASSWORD, and a mismatch throws
	 * SIGNON_INVALID_PASSWORD. If no password was ever set, the stored value is null and every
	 * non-blank input is rejected as invalid.
	 */
	public void checkPassword(String pwd) throws HtmlException
	{
		if (pwd == null) {
			throw new HtmlException(HtmlException.SIGNON_NO_PASSWORD);
		}
		pwd = pwd.trim() ;
		if ((pwd.length() == 0)) {
			throw new HtmlException(HtmlException.SIGNON_NO_PASSWORD);
		}
		pwd = pwd.toLowerCase() ;
		if (!(pwd.equals(this.password))) {
			throw new HtmlException(HtmlException.SIGNON_INVALID_PASSWORD);
		}
	}

	public Account[] getAccounts()	{  return accounts ;	}

	public String getAddr1()	{  return addr1 ;	}

	public String getAddr2()	{  return addr2 ;	}

	public String getCity() {  return city ;	}

	// account types below 7 are credit accounts, 7 and above are debit accounts
	public Account[] getCreditAccounts()
	{
		// Two passes: the first counts matches to size the array exactly, and the second fills it
		// in the original order. Example: types {2, 8, 5} give credit accounts {2, 5}.
		int counter = 0 ;
		for(int i=0; i < accounts.length; i++) {
			if(accounts[i].getType() < 7) {
				counter++ ;
			}
		}
		Account[] subList = new Account[counter] ;
		counter = 0 ;
		for(int i=0; i < accounts.length; i++) {
			if(accounts[i].getType() < 7) {
				subList[counter++] = accounts[i] ;
			}
		}
		return subList ;
	}

	public Account[] getDebitAccounts()
	{
		int counter = 0 ;
		for(int i=0; i < accounts.length; i++) {
			if(accounts[i].getType() >= 7) {
				counter++ ;
			}
		}
		Account[] subList = new Account[counter] ;
		counter = 0 ;
		for(int i=0; i < accounts.length; i++) {
			if(accounts[i].getType() >= 7) {
				subList[counter++] = accounts[i] ;
			}
		}
		return subList ;
	}

	public String getFirstName() {  return firstName ;	}

	/**
	 * Example: first "Ann", initial "Q", last "Lee" gives "Ann Q. Lee". An empty initial gives
	 * "Ann Lee", and a null initial throws NullPointerException.
	 */
	public String getFullName()
	{
		String fullName = firstName + " " ;
		if (mi.length() > 0)
		{
			fullName += mi + ". " ;
		}
		fullName += lastName ;
		return fullName ;
	}

	public String getLastName() {  return lastName ;	}

	public String getMi() {  return mi ;	}

	public String getNickName()	{  return nickName ;	}

	public String getState() {  return state ; }

	public String getUserid() {  return userid ;	}

	public String getZip() {  return zip ;	}

	public void setAccounts(Account[] acs)
	{
		// Stores the given array reference itself, so later changes to that array show through
		// getAccounts and both splits.
		accounts = acs ;
	}

	public void setAddr1(String addr)	{  addr1 = addr ;  }

	public void setAddr2(String addr)	{  addr2 = addr ;  }

	public void setCity(String c)
	{
		city = c ;
	}

	public void setFirstName(String fName) {  firstName = fName ;  }

	public void setLastName(String lName) {  lastName = lName ;  	}

	public void setMi(String initial) {  mi = initial ;  }

	public void setNickName(String name) {  nickName = name ;  	}

	/**
	 * Normalized here so that checkPassword can compare with plain equals; a null argument throws
	 * NullPointerException.
	 */
	public void setPassword(String pwd) {  password = pwd.trim().toLowerCase() ;  }

	public void setState(String s)  {  state = s ;  }

	public void setUserid(String uid)  {  userid = uid ;  }

	public void setZip(String zipcd)  {  zip = zipcd ;  }

}
