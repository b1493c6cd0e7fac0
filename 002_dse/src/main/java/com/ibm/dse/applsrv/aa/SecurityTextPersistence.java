package com.ibm.dse.applsrv.aa;

import java.io.Serializable;

/**
 * Provides text security persistence management.
 */

public class SecurityTextPersistence
   implements SecurityPersistence
{
  //--------------- INSTANCE ----------------//

  private String name;

  /**
   * One of the store constants below; shutdown sets it to 0, which matches none of them.
   */
  private int type;

  private SecurityIO handler;

  private final Dictionary options;

  private final SecurityController controller;

  //--------------- STATIC ----------------//

  public static final int USERS = 0x01,

                          CONTEXTS = 0x02,

                          RIGHTS = 0x03,

                          ROLES = 0x04,

                          SERVICES = 0x05,

                          GROUPS = 0x06,

                          CONFIGURATION = 0x07;

  //--------------- CONSTRUCTOR ----------------//

  /**
  * Constructs the persistence with the default import/export options.
  */
  public SecurityTextPersistence()
  {
    // Every store flag starts off; initialize switches on the one for its type.
    options = Dictionary.from("users=false contexts=false rights=false roles=false services=false groups=false verify=false configuration=false header=false save=true encrypt=true");
    // The controller is taken when the object is constructed, so it must exist by then.
    controller = SecurityController.getController();
  }

  //--------------- INSTANCE ----------------//  

  public String database()
  {
    return name;
  }

  /**
  * @param options Dictionary containing the keys "name" (the file name)
  *	and "type" (the store type as an IntegerElement).
  */
  public void initialize(Dictionary options)
     throws DSESecurityException
  {
    if (options == null)
    {
      throw new DSESecurityException("Initialization options are missing.");
    }

    name = (String)options.get("name");
    // The name is not checked here; load and save reject a null name.
    handler = new SecurityIO();

    Object i = options.get("type");

    if (i == null)
    {
      throw new DSESecurityException("Type specification was missing.");
    }

    if ((i instanceof IntegerElement) == false)
    {
      throw new DSESecurityException("Type specification invalid.");
    }

    type = ((IntegerElement)i).value;

    switch (type)
    {
      case USERS:
        this.options.add("users","true");
        // The USERS type also sets "adm".
        this.options.add("adm","true");
        break;
      case CONTEXTS:
        this.options.add("contexts","true");
        break;
      case RIGHTS:
        this.options.add("rights","true");
        break;
      case ROLES:
        this.options.add("roles","true");
        break;
      case SERVICES:
        this.options.add("services","true");
        break;
      case GROUPS:
        this.options.add("groups","true");
        break;
      // CONFIGURATION is accepted here, but load() has no case for it and throws after importing.
      case CONFIGURATION:
        this.options.add("configuration","true");
        break;
      default:
       throw new DSESecurityException("Invalid type id: " + type);
    }
  }

  /**
  * @return The database object for the requested store, taken from the controller
  *	after the import.
  * @exception DSESecurityException If there was an error during load, or the type
  *	has no corresponding store.
  */
  public synchronized Serializable load()
     throws DSESecurityException
  {
    if (name == null)
    {
      throw new DSESecurityException("You did not specify a file name.");
    }

    try
    {
      // The import fills the controller's tables; the result below is taken from the controller,
      // not from the file object.
      handler.importSecurity(name,options);
    }
    catch (Exception e)
    {
      throw new DSESecurityException("Cannot read object: " + name, e);
    }

    switch (type)
    {
      case USERS:
        return controller.getUsers();
      case CONTEXTS:
        return controller.getContexts();
      case RIGHTS:
        return controller.getRights();
      case ROLES:
        return controller.getRoles();
      case SERVICES:
        return controller.getServices();
      case GROUPS:
        return controller.getGroups();
      default:
       throw new DSESecurityException("Invalid type id: " + type);
    }
  }

  /**
  * @param database The database object for the corresponding store; if null, nothing is saved.
  * @exception DSESecurityException If there was an error during save.
  */
  public synchronized void save(Serializable database)
     throws DSESecurityException
  {
    // The argument is only tested for null; exportSecurity receives the name and options, not this
    // object.
    if (database == null)
    {
      Log.log.warning("Nothing to save");
      return;
    }

    if (name == null)
    {
      throw new DSESecurityException("You did not specify a file name.");
    }

    try
    {
	    handler.exportSecurity(name,options);
    }
    catch (Exception e)
    {
      throw new DSESecurityException("Cannot write object: " + name, e);
    }
  }

  /**
  * Clears the file name and type.
  */
  public void shutdown()
  {
    name = null;
    type = 0;
  }
}
