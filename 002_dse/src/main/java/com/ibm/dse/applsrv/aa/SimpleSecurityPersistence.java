package com.ibm.dse.applsrv.aa;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Provides a default security persistence management implementation that can only
 * save one database per instance.
 */

public class SimpleSecurityPersistence
   implements SecurityPersistence
{
  //--------------- INSTANCE ----------------//  

  String name;

  /**
   * Cleared once the parent directory has been found, so later loads skip the check.
   */
  boolean checkOnLoad = true;

  /**
   * Cleared after the first save, even when mkdirs failed.
   */
  boolean checkOnSave = true;

  // ----- I/O AREAS ------ //
  FileInputStream fileInputStream;

  FileOutputStream fileOutputStream;

  GZIPInputStream gZIPInputStream;

  GZIPOutputStream gZIPOutputStream;

  ObjectInputStream objectInputStream;

  ObjectOutputStream objectOutputStream;

  Serializable database;

  //--------------- INSTANCE METHODS ----------------//  

  /**
  * Checks (once) if the location exists.
  * @throws DSESecurityException
  */
  void checkLocation()
     throws DSESecurityException
  {
    if (name == null)
    {
      throw new DSESecurityException("You did not specify a file name.");
    }

    String parent = new File(name).getParent();

    // A bare file name has no parent, so there is nothing to check and checkOnLoad stays true.
    if (parent == null)
    {
      return;
    }

    if (new File(parent).exists() == false)
    {
      throw new DSESecurityException("Location " + parent + " doesn't exist.");
    }
    else
    {
      checkOnLoad = false;
    }
  }

  public String database()
  {
    return name;
  }

  /**
  * @param options Dictionary containing key "name".
  */
  public void initialize(Dictionary options)
     throws DSESecurityException
  {
    if (options == null)
    {
      throw new DSESecurityException("Initialization options are missing.");
    }

    name = (String)options.get("name");
  }

  /**
  * @return The database object read from the file.
  * @exception DSESecurityException Thrown if unable to load the database; or the object cannot
  *		be read; or if the file does not exist.
  */
  public synchronized Serializable load()
     throws DSESecurityException
  {
    if (checkOnLoad)
    {
      checkLocation();
    }

    try
    {
      // I/O AREAS
      fileInputStream = new FileInputStream(name);
      gZIPInputStream = new GZIPInputStream(fileInputStream);
      objectInputStream = new ObjectInputStream(gZIPInputStream);
      // Read order mirrors save: file, then GZIP, then object stream.
      database = (Serializable)objectInputStream.readObject();
      objectInputStream.close();
    }
    catch (Exception e)
    {
      try { if (fileInputStream != null) fileInputStream.close(); } catch (IOException ignored) {}
      throw new DSESecurityException("Error during load: " + e, e);
    }

    return database;
  }

  /**
  * @param database The database object for the corresponding store.
  * @exception DSESecurityException Thrown if no file name is set or an I/O error occurs.
  */
  public synchronized void save(Serializable database)
     throws DSESecurityException
  {
    if (name == null)
    {
      throw new DSESecurityException("You did not specify a file name.");
    }

    if (checkOnSave)
    {
	    try
	    {
	        // For a bare file name getParent() is null and the File constructor throws; the catch
	        // below only logs that.
	        new File(new File(name).getParent()).mkdirs();
	    }
	    catch (Exception e)
	    {
	      Log.log.error("mkdirs", e);
	    }
    }

    checkOnSave = false;

    try
    {
      // Opening the stream truncates any existing file before the new object is written.
      fileOutputStream = new FileOutputStream(name);
      gZIPOutputStream = new GZIPOutputStream(fileOutputStream);
      objectOutputStream = new ObjectOutputStream(gZIPOutputStream);
      objectOutputStream.writeObject(database);
      // Closing finishes the GZIP trailer; the file cannot be read back without it.
      objectOutputStream.close();
    }
    catch (IOException e)
    {
      try { if (fileOutputStream != null) fileOutputStream.close(); } catch (IOException ignored) {}
      throw new DSESecurityException("Error during save: " + e, e);
    }
  }

  /**
  * Clears the file name and resets the location checks.
  */
  public void shutdown()
  {
    name = null;
    checkOnLoad = true;
    checkOnSave = true;
  }
}
