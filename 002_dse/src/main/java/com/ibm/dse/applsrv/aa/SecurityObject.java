package com.ibm.dse.applsrv.aa;

import java.io.Serializable;

/**
 *
 * Is the superclass of all security objects that are managed in the 
 * SecurityManager.
 * @see SecurityManager
 * 
 */

 


public abstract class SecurityObject implements SecurityConstants, Serializable
{
   private static final long serialVersionUID = 1224463164541339165L;
   private static String prefix = null;
   private static String home = null;
   private static String copyright;
   
   /**
    * The file separator string is kept locally instead of calling the system
    * every time.
    */
   public static final String fs = System.getProperty("file.separator");
   
   /**
	* The name of the <code>SecurityObject</code>.
	*/
   String name;
   
   /**
	* The data of the <code>SecurityObject</code>.
    * @see Dictionary
	*/
   Dictionary data;
   /**
	* Checks whether an option is in a list of options.
	*
	* @param option The option to look for.
	* @param options The list to look for the option.
	*
	* @return <b>true</b> if the option is in the list. <b>false</b> if the
	* option is not in the list or the option is null or <code>options</code>
	* is null.
	*/
   static boolean option(String option, String options[])
   {
	  boolean result;

	  if ((option == null) || (options == null))
	  {
		 result = false;
	  }
	  else
	  {
		 result = false;

		 // A null entry in options throws NullPointerException here. The match is exact and
		 // case-sensitive, and the loop stops at the first hit.
		 for (int i = 0, n = options.length; i < n; i++)
			if (options[i].equals(option))
			{
			   result = true;

			   break;
			}
	  }
	  return result;
   }

   /**
	* Establishes the directory prefix.
	*
	* @return The directory prefix.
	*/
   protected static String prefix()
   {
	  // Only a non-null prefix is cached. While the "security" setting is missing, every call asks
	  // the manager again; once cached, the value never changes.
	  if (prefix != null)
		 return prefix;
	 
	  prefix = SecurityManager.getManager().get("security");

	  if (prefix == null)
	  {
		 return null;
	  }

	  // With "/" as separator, "/data/sec" becomes "/data/sec/", while "/data/sec/" is kept as is.
	  if (!prefix.endsWith(fs))
		 prefix = prefix + fs;

	  return prefix;
   }

   /**
	* Save changes.
	*
	* @exception DSESecurityException
	*/
   protected abstract void _save() throws DSESecurityException;

   /**
	* Retrieve all the data found in this object.
	*
	* @return A <code>Dictionary</code> with key-values, an empty
	* <code>Dictionary</code> if there is no data.
	*/
   public Dictionary getData()
   {
	  // This never returns null; getDataOrNull is the variant that passes the null through.
	  if (data == null)
		 return new Dictionary();

	  return data.copy();
   }
   
   /**
	* Get the <code>String</code> data from an object.
	*
	* @param key The data key.
	*
	* @return The data if it is in this object, <b>null</b> if the data is
	* not in the object. If the key is null we return null. Otherwise
	* return data if there is any, otherwise return null.
	*/
   public String getData(String key)
   {
	  if ((key == null) || (data == null))
		 return null;

	  // A stored value that is not a String throws ClassCastException here.
	  return (String)data.get(key);
   }

   /**
	* Retrieve the data found in this object.
	*
	* @return A <code>Dictionary</code> with key-values.
	*/
   public Dictionary getDataOrNull()
   {
	  if (data == null)
		 return null;

	  return data.copy();
   }
   
   /**
	* Get the name of the <code>SecurityObject</code>.
	*
	* @return The name of the <code>SecurityObject</code>. 
	*/
   public String getName()
   {
	  return name;
   }
   
   /**
	* Establishes the home directory of this system. If the
	* <code>user.home</code> system property is not set, <b>c:</b> followed by
	* <code>fs</code> is used instead.
	*
	* @return The <b>.visualBanker</b> directory inside the home directory.
	*/
   public static String home()
   {
	  if (home != null)
		 return home;

	  home = System.getProperty("user.home");

	  if (home == null)
		 home = "c:" + fs;

	  if (!home.endsWith(fs))
		 home += fs;

	  // With "/" as separator, a user.home of "/home/u" gives "/home/u/.visualBanker". Unlike
	  // prefix(), there is no trailing separator.
	  home += ".visualBanker";

	  return home;
   }

   /**
	* Persistence is not implemented here; always throws.
	*
	* @throws DSESecurityException
	*/
   protected static void save() throws DSESecurityException { throw new DSESecurityException("Unimplemented persistence."); }
   
   /**
	* Replaces the set of data objects found in this object with
	* the supplied set of data objects and saves the object.
	*
	* @param data The <code>data</code> from the specified 
	* <code>SecurityObject</code>.
	* @exception DSESecurityException
	* @see com.ibm.dse.applsrv.aa.SecurityObject#getData()
	*/
   public void putData(Dictionary data) throws DSESecurityException
   {
	  // The given Dictionary becomes this object's data before _save runs, so a failing _save
	  // leaves it in place.
	  this.data = data;
	  _save();
   }
   
   /**
	* Store a <code>String</code> in an object. A null value removes the key.
	*
	* @param key The name of the data entity.
	* @param value The data.
	*
	* @return <b>true</b> if successfully stored, <b>false</b> otherwise.
	*
	* @exception DSESecurityException
	*/
   public boolean putData(String key, String value) throws DSESecurityException
   {
	  if (key == null)
		 return false;

	  if (data == null)
	  {
		 // Removing a key from an object with no data returns false and skips _save.
		 if (value == null)
			return false;

		 data = new Dictionary();
	  }

	  // A removal saves and returns true even when the key was not present.
	  if (value == null)
		 data.remove(key);
	  else
		 data.add(key, value);

	  _save();

	  return true;
   }

   /**
	* Sets the name of the <code>SecurityObject</code>.
	*
	* @param name The name of the <code>SecurityObject</code>.
	*/
   protected void setName(String name)
   {
	  this.name = name;
   }
}
