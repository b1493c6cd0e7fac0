package com.ibm.dse.samples.html;

/**
 * An account of a Customer of the HTML sample: its name, type, number and amount.
 */
public class Account
{
	private String name ;
	private int type ;
	private long number ;
	private double amount ;

	/**
	 * Returns the amount of the account.
	 */
	public double getAmount()	{  return amount ;	}
	/**
	 * Returns the name of the account.
	 */
	public String getName()	{  return name ;	}
	/**
	 * Returns the number of the account.
	 */
	public long getNumber()	{  return number ;	}
	/**
	 * Returns the type of the account.
	 */
	public int getType()	{  return type ;	}
	/**
	 * Sets the amount of the account.
	 */
	public void setAmount(double amt)	{  amount = amt ;  }
	/**
	 * Sets the name of the account.
	 */
	public void setName(String nm)	{  name = nm ;  }
	/**
	 * Sets the number of the account.
	 */
	public void setNumber(long num)	{  number = num ;  }
	/**
	 * Sets the type of the account.
	 */
	public void setType(int tp)	{  type = tp ;  }
}
