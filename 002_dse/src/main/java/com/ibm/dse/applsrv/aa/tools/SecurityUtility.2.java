package com.ibm.dse.applsrv.aa.tools;

import com.ibm.dse.applsrv.aa.Array;
import com.ibm.dse.applsrv.aa.Dictionary;
import com.ibm.dse.applsrv.aa.Scrambler;
import com.ibm.dse.applsrv.aa.SecurityConstants;
import com.ibm.dse.applsrv.aa.StringParser;

import java.io.BufferedReader;

/**
 * Command-line security administration utility.
 */
public class SecurityUtility implements SecurityConstants {
	
    private static BufferedReader input;
    private static final Dictionary config = new Dictionary();
    /**
     * Caller context passed as the last argument to the manager calls in this class; -1 until
     * forcedSignOn adopts a context.
     */
    private static int id = -1;
    private static boolean running;
    private static String[] history;
    private static int historySize;
    private static int historyIndex;
    private static boolean historyFull;
    /**
     * Keys are kept in lowercase so that command names match regardless of case.
     */
    private static Dictionary userCommands;
    private static String prompt;
    private static String lastcfg;
    private static String lastdef;
    /**
     * Keyed by the data name given to createSetOfUsers; each value is the Dictionary applied to
     * every user created with that name.
     */
    private static final Dictionary defaultDataTable = new Dictionary();

/** ****************************************************************************
 * /**
 * Creates a set of rights. The rights will have the left string as a prefix and
 * the integer i will be appended to the rightname.
 * 
 *  
 @param left The left string.
 * 
 * @param number The number.
 */
private static void createSetOfRights(String left, int number) {
	String rname;
	try {
		// "R" with 3 gives R1, R2 and R3. An exception stops the loop at the failing right; rights
		// created before it remain.
		for (int i = 1; i <= number; i++) {
			rname = left + i;
            write("Creating right " + rname);
            getManager().createRight(rname, id);
		}
    }
    catch (Exception e) {
        handleException(e);
    }
    // Reached after the catch as well, so "Done." is printed even when an exception was reported.
    done();
}

   /** ****************************************************************************
    * /**
    * Creates a set of roles. The roles will have the left string as a prefix
    * and the integer i will be appended to the rolename.
    * 
    *  @param parser The parser.
    */
   private static void createSetOfRoles(StringParser parser) {
       String left;
       String right;

       left = parser.nextToken();
       if (left == null) {
           format("createSetOfRoles <role> [<handler>] <number of roles>");
           return;
       }
       right = parser.nextToken();
       if (right == null) {
           format("createSetOfRoles <role> [<handler>] <number of roles>");
           return;
       }
       // The handler is optional and positional. With two tokens the second is the count and no
       // handler is passed; with three tokens the second is the handler and the third the count.
       // For example "createSetOfRoles R 3" makes R1 to R3 without a handler, and
       // "createSetOfRoles R H 3" attaches them to H.
       String number = parser.nextToken();
       if (number == null) {
           createSetOfRoles(left, null, asInt(right));
       }
       else {
           createSetOfRoles(left, right, asInt(number));
       }
   }

   /** ****************************************************************************
    * /**
    * Creates a set of roles. The roles will have the left string as a prefix
    * and the integer i will be appended to the rolename. The roles will be attached
    * to the execution handler <code>handler</code>.
    * 
    *  @param left The left string.
    * 
    * @param handler The handler.
    * 
    * @param number The number.
    */
   private static void createSetOfRoles(String left, 
                                        String handler,
                                        int number) {
      String rname; 
      try {
      	// Names run left1 to leftN; a failure stops at that role and earlier roles remain.
      	for (int i = 1; i <= number; i++) {
              rname = left + i;
              write("Creating role " + rname);
              getManager().createRole(rname, handler, id);
		  }
      }
      catch (Exception e) {
          handleException(e);
      }
      done();
   }



   /** ****************************************************************************
    * /**
    * Creates a set of services. The services will have the left string as prefix
    * and the integer i will be appended to the servicename.
    * 
    *  @param parser The parser.
    */
   private static void createSetOfServices(StringParser parser) {
       String left;

       left = parser.nextToken();
       if (left == null) {
           format("createSetOfServices <service> <number of services>");
           return;
       }
       String number = parser.nextToken();
       if (number == null) {
           format("createSetOfServices <service> <number of services>");
           return;
       }
       createSetOfServices(left, asInt(number));
   }

   /** ****************************************************************************
    * /**
    * Creates a set of services. The services will have the left string as prefix
    * and the integer i will be appended to the servicename.
    * 
    *  @param left The left string.
    * 
    * @param number The number.
    */
   private static void createSetOfServices(String left, int number) {
       String sname; 
       try {
	   	   // Names run left1 to leftN; a failure stops at that service and earlier services
	   	   // remain.
	   	   for (int i = 1; i <= number; i++) {		   
		   		sname = left + i;
               	write("Creating service " + sname);
                getManager().createService(sname, id);
           }
       }
       catch (Exception e) {
           handleException(e);
       }

       done();
   }

   /** ****************************************************************************
    * /**
    * Creates a set of users. The users will have the left string as prefix
    * and the integer will be appended to the username.
    * 
    *  @param parser The parser.
    */
   private static void createSetOfUsers(StringParser parser) {
       String left;
       String right;

       left = parser.nextToken();
       if (left == null) {
           format("createSetOfUsers <user> <password> <number of users> <y/n> [<group> [allroles]]");
           return;
       }
       right = parser.nextToken();
       if (right == null) {
           format("createSetOfUsers <user> <password> <number of users> <y/n> [<group> [allroles]]");
           return;
       }
       String temp = parser.nextToken();
       if (temp == null) {
           format("createSetOfUsers <user> <password> <number of users> <y/n> [<group> [allroles]]");
           return;
       }
       int number = asInt(temp);
       String padded = parser.nextToken();
       if (padded == null) {
           format("createSetOfUsers <user> <password> <number of users> <y/n> [<group> [allroles]]");
           return;
       }
       // The fifth token names an entry in defaultDataTable. A literal "-" stands for no data,
       // which lets "allroles" be given as the sixth token without attaching any data.
       String data = parser.nextToken();
       // Only the exact lowercase word "allroles" turns the option on; any other sixth token is
       // ignored.
       String allroles = parser.nextToken();

       // A fourth token accepted by prefix(padded, "y") chooses zero-padded names; anything else
       // gives plain numbered names.
       if (prefix(padded, "y")) {
           createSetOfUsersWithPadding
               (left, 
                right, 
                number, 
                data, 
                allroles != null && allroles.equals("allroles"));
       }
       else {
           createSetOfUsers(left, 
                   right, 
                   number, 
                   data, 
                   allroles != null && allroles.equals("allroles"));
       }
   }

   /** ****************************************************************************
    * /**
    * Creates a set of users. The users will have the left string as prefix
    * and the integer will be appended to the username.
    * 
    *  @param left The left string.
    * 
    * @param right The password.
    * 
    * @param number The number.
    * @param data The data.
    * @param allroles Whether all roles are added to each user.
    */
   private static void createSetOfUsers(String left, 
                                        String right, 
                                        int number, 
                                        String data, 
                                        boolean allroles) {
       // The data dictionary is looked up once, before the loop, and the same one is applied to
       // every user created.
       Dictionary d = (data == null || data.equals("-")) ? null :(Dictionary) defaultDataTable.get(data);
       String uname; 
       try {
	   	   // Counting starts at 1 and includes number, so names run left1 to leftN; a count of
	   	   // zero or less creates nothing but still reports done. An exception ends the loop at
	   	   // the failing user, and the users created before it remain.
	   	   for (int i = 1; i <= number; i++) {
              uname = left + i;
              write("Creating user " + uname);
              getManager().createUser(uname, right, id);
              if (d != null) {
                  write("Adding data...");
                  getManager().setAllDataForUser(uname, d, id);
              }
              if (allroles) {
                  write("Adding all roles to user...");
                  addAllRolesToUser(uname);
              }
          }
      }
      catch (Exception e) {
          handleException(e);
      }

     done();
   }

   /** ****************************************************************************
    * /**
    * Creates a set of users. The users will have the left string as prefix
    * and the zero-padded integer will be appended to the username.
    * 
    *  @param left The left string.
    * 
    * @param right The password.
    * 
    * @param number The number.
    * @param data The data.
    * @param allroles The allroles.
    */
   private static void createSetOfUsersWithPadding(String left, 
                                                   String right, 
                                                   int number, 
                                                   String data, 
                                                   boolean allroles) {
       // The padding is derived from the total count, so all names made in one run share one
       // suffix width.
       String padding = getPadding(number);
       String uname; 
       // The suffix width is fixed once from the padding string, not from the counter, so it stays
       // the same for the whole loop.
       int n = padding.length();
       Dictionary d = (data == null || data.equals("-")) ? null :(Dictionary) defaultDataTable.get(data);

       try {
	   	   // Same rule as the unpadded variant: counter runs from 1 to number inclusive, and a
	   	   // failure stops the loop at that user while earlier users remain.
	   	   for (int i = 1; i <= number; i++) {		   
		   			uname = padding + i;
              		// Only the last n characters of padding plus counter are kept, so every name
              		// gets a suffix as wide as the padding. With a three-character padding "000"
              		// and i = 7, "0007" becomes "007" and the name is left + "007"; with i = 42 it
              		// is left + "042".
              		uname = left + uname.substring(uname.length() - n);
              		write("Creating user " + uname);
              		getManager().createUser(uname, right, id);
              if (d != null) {
                  write("Adding data...");
                  getManager().setAllDataForUser(uname, d, id);
              }
              if (allroles) {
                  write("Adding all roles to user...");
                  addAllRolesToUser(uname);
              }
          }
      }
      catch (Exception e) {
          handleException(e);
      }

      done();
   }

   /** ****************************************************************************
    * /**
    * Creates a user with the name left and the password right.
    * 
    *  @param parser The parser.
    */
   private static void createUser(StringParser parser) {
       String left;
       String right;

       left = parser.nextToken();
       if (left == null) {
           format("createUser <user> <password>");
           return;
       }
       right = parser.nextToken();
       if (right == null) {
           format("createUser <user> <password>");
           return;
       }
       createUser(left, right);
   }

   /** ****************************************************************************
    * /**
    * Creates a user with the name left and the password right.
    * 
    *  @param left The left string.
    * 
    * @param right The right string.
    */
   private static void createUser(String left, String right) {
       	try {
              getManager().createUser(left, right, id);
        }
        catch (Exception e) {
      		handleException(e);
        }
		done();
   }

   /** ****************************************************************************
    * /**
    * Decrypts data with the given password.
    * 
    *  @param parser The parser.
    */
   private static void decrypt(StringParser parser) {
       String text;
       String password;

       text = parser.nextToken();
       if (text == null) {
           format("decrypt <text> <password>");
           return;
       }
       password = parser.nextToken();
       if (password == null) {
           format("decrypt <text> <password>");
           return;
       }
       decrypt(text, password);
   }

   /** ****************************************************************************
    * /**
    * Decrypts data with the given password.
    * 
    *  @param text The text.
    * 
    * @param password The password string.
    */
   private static void decrypt(String text, String password) {
       String result;
       try {
           Scrambler scrambler = new Scrambler();
           result = scrambler.decrypt(text, password);
           // Echoes both inputs with the result. Unlike the create commands, no "Done." line
           // follows.
           write("decrypt(" + text + " , " + password + ") = " + result);
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Lists all user-defined commands.
    */
   private static void define() {
       // Sorted so the listing comes out in key order whatever the order of definition.
       Array keys = userCommands.keysAsArray().sort();
       int n = keys.size();
       if (n < 1) {
           write("No commands are defined");
           return;
       }

       String key;

       for (int i = 0; i < n; i++) {
           key = (String) keys.basicAt(i);
           write
               (key + 
                " = " + 
                userCommands.get(key));
       }
   }

   /** ****************************************************************************
    * /**
    * Defines a user command, or shows one or all definitions when no
    * definition text is given.
    * 
    *  @param parser The parser.
    */
   private static void define(StringParser parser) {
       if (parser == null) return;
       String name = parser.nextToken();
       if (name == null) {
           define();
           return;
       }
       // A name with nothing after it shows that one definition; it does not clear or change it.
       if (!parser.hasMoreTokens()) {
           define(name);
           return;
       }
       // The name is stored in lowercase and the definition is the unparsed remainder of the line,
       // so every lookup has to lowercase the name too.
       userCommands.add(name.toLowerCase(), parser.rest());
       done();
   }

   /** ****************************************************************************
    * /**
    * Shows the definition of a user command.
    * 
    *  @param name The name.
    */
   private static void define(String name) {
       if (name == null) return;
       // Lowercasing here matches the keys stored by define(StringParser), which makes command
       // names case-insensitive.
       String definition = (String) userCommands.get(name.toLowerCase());
       if (definition == null) write("Command " + 
                                     name + 
                                     " is not defined");
       else write(name + " = " + definition);
   }

   /** ****************************************************************************
    * Writes the internal state of this utility.
    */
   private static void diag() {
       write("config = " + config);
       write("defaultDataTable = " + defaultDataTable);
       write("defaultHistorySize = 100");
       write("history = " + new Array(true, history));
       write("historyFull = " + historyFull);
       write("historyIndex = " + historyIndex);
       write("historySize = " + historySize);
       write("id = " + id);
       write("input = " + input);
       write("lastcfg = " + lastcfg);
       write("lastdef = " + lastdef);
       write("prompt = " + prompt);
       write("running = " + running);
       write("userCommands = " + userCommands);
       write("version = Security Administration Utility - Version V4 - 1.16 (7/27/2000)");
   }

   /** ****************************************************************************
    * /**
    * Displays a String array.
    * 
    *  @param strings The strings array.
    */
   private static void display(String[] strings) {
       if (strings == null) return;
       for (String str : strings) write(str);
   }

   /** ****************************************************************************
    * /**
    * Displays the remaining tokens.
    * 
    *  @param parser The parser.
    */
   private static void display(StringParser parser) {
       if (parser.hasMoreTokens()) {
           display(parser.restAsStringArray());
       }
   }

   /** ****************************************************************************
    * /**
    * Displays the command prompt.
    */
   private static void displayPrompt() {
       // print rather than println keeps the cursor on the prompt line, so input is typed right
       // after it.
       System.out.print(prompt);
   }

   /** ****************************************************************************
    * /**
    * Helper method for writing messages for completed methods.
    */
   private static void done() {
   		write("Done.");
   }

   /** ****************************************************************************
    * /**
    * Returns the String after dropping the first character.
    * 
    *  @param text The text.
    */
   private static String dropFirstCharacter(String text) {
       // Null stays null and an empty string is returned unchanged, so callers need no length
       // check; "!cmd" becomes "cmd".
       if (text == null) return null;
       if (text.length() == 0) return text;
       return text.substring(1);
   }

   /** ****************************************************************************
    * /**
    * Encrypts data with the given password.
    * 
    *  @param parser The parser.
    */
   private static void encrypt(StringParser parser) {
       String text;
       String password;

       text = parser.nextToken();
       if (text == null) {
           format("encrypt <text> <password>");
           return;
       }
       password = parser.nextToken();
       if (password == null) {
           format("encrypt <text> <password>");
           return;
       }
       encrypt(text, password);
   }

   /** ****************************************************************************
    * /**
    * Encrypts data with the given password.
    * 
    *  @param text The text.
    * 
    * @param password The password string.
    */
   private static void encrypt(String text, String password) {
       String result;
       try {
           Scrambler scrambler = new Scrambler();
           result = scrambler.encrypt(text, password);
           // Echoes both inputs with the result. Unlike the create commands, no "Done." line
           // follows.
           write("encrypt(" + text + " , " + password + ") = " + result);
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Exports security data to a file.
    * 
    *  @param parser The parser.
    */
   private static void exportSecurity(StringParser parser) {
       String adminID;
       String password;
       String fileName;

       adminID = parser.nextToken();
       if (adminID == null) {
           format("export <userid> <password> <fileName> [option1name=option1value [option2name=option2value [...]]]");
           return;
       }
       password = parser.nextToken();
       if (password == null) {
           format("export <userid> <password> <fileName> [option1name=option1value [option2name=option2value [...]]]");
           return;
       }

       fileName = parser.nextToken();
       if (fileName == null) {
           format("export <userid> <password> <fileName> [option1name=option1value [option2name=option2value [...]]]");
           return;
       }
       // Everything after the file name is handed over unparsed as the options text.
       exportSecurity(adminID, password, fileName, parser.rest());
   }

   /** ****************************************************************************
    * /**
    * Exports security data to a file.
    * 
    * @param adminID The adminID.
    * 
    * @param password The password.
    * @param fileName The fileName.
    * @param options The options.
    */
   private static void exportSecurity(String adminID, 
                                      String password, 
                                      String fileName, 
                                      String options) {
       try {
           // A null options string is passed on as null; otherwise the text is turned into a
           // Dictionary by Dictionary.from.
           if (options == null) getManager().exportSecurity
               (adminID, password, fileName, null);
           else getManager().exportSecurity
               (adminID, password, fileName, Dictionary.from(options));
       }
       catch (Exception e) {
           handleException(e);
       }
       // Printed after the catch as well, so "Done." appears even when the export failed.
       done();
   }

   /** ****************************************************************************
    * /**
    * Looks for a file in several locations and returns the first path found,
    * or null.
    * 
    *  @param filename The file name.
    */
   private static String find(String filename) {
       if (filename == null) return null;
       // Candidates are tried in this fixed order and the first one check accepts wins, so the
       // name as given takes precedence over the root, C:\ and home locations.
       String f = filename;                                    // If name is explicitly given, use it.
       if (check(f)) return f;
       f = "/" + filename;                                     // If not, check the root directory.
       if (check(f)) return f;
       // This candidate is tried on every platform, not only on Windows.
       f = "C:\\" + filename;                                  // If not, check C:\.
       if (check(f)) return f;
       // No separator is inserted here, so this only matches a name that already begins with one;
       // for example "/sec.cfg" is looked for as the home directory followed by "/sec.cfg". The
       // next step covers plain names.
       f = System.getProperty("user.home") + filename;         // If not, check user.home.
       if (check(f)) return f;
       f = System.getProperty("user.home") +                   // If not, check user.home\.
                        System.getProperty("file.separator") + 
                        filename;
       if (check(f)) return f;
       else return null;
   }

   /** Exits the utility.
    */
   private static void finish() {
       // Ends the JVM at once with status 0; nothing after this call runs, including the rest of
       // the caller.
       System.exit (0);
   }

   /** ****************************************************************************
    * /**
    * Forces a user signoff.
    * 
    * @param context The context.
    */
   private static void forcedSignOff(int context) {
       try {
           getManager().forcedSignOff(context, id);
       }
       catch (Exception e) {
           handleException(e);
       }
       done();
   }

   /** ****************************************************************************
    * /**
    * Forces a user signoff.
    * 
    *  @param parser The parser.
    */
   private static void forcedSignOff(StringParser parser) {
       String context = parser.nextToken();
       if (context == null) {
           format("forcedSignOff <context>");
           return;
       }
       forcedSignOff(asInt(context));
   }

   /** forcedSignOn
    * 
    *  @param parser The parser.
    */
   private static void forcedSignOn(StringParser parser) {
       // This local hides the static id field for the rest of the method, so the current caller
       // context is not consulted here.
       String id;
       String password;
       String context;

       id = parser.nextToken();
       if (id == null) {
           format("forcedSignOn <userid> <password> <context>");
           return;
       }
       password = parser.nextToken();
       if (password == null) {
           format("forcedSignOn <userid> <password> <context>");
           return;
       }
       context = parser.nextToken();
       if (context == null) {
           format("forcedSignOn <userid> <password> <context>");
           return;
       }
       forcedSignOn(id, password, asInt(context));
   }

   /** ****************************************************************************
    * /**
    * Logs on a user with the specified password and makes the given context
    * the current one.
    * 
    *  @param id The id.
    * 
    * @param password The password string.
    * @param context The context.
    */
   private static void forcedSignOn(String id, 
                                    String password, 
                                    int context) {
       try {
           getManager().forcedSignOn(id, password, context);
       }
       catch (Exception e) {
           handleException(e);
       }
       // This runs after the try block, so the context is adopted even when the sign-on call threw
       // and the exception was only reported. The class name is needed here because the parameter
       // named id hides the static field.
       SecurityUtility.id = context;
       // Printed even when the sign-on call above threw.
       done();
   }

   /** ****************************************************************************
    * /**
    * Writes the expected format of a command.
    * 
    *  @param message The message.
    */
   private static void format(String message) {
       write("FORMAT: " + message);
   }
   /** ****************************************************************************
    * /**
    * Writes the value of a property.
    * 
    * @param parser The parser.
    */
   private static void get(StringParser parser) {
       String property;

       property = parser.nextToken();
       if (property == null) {
           format("get <property>");
           return;
       }
       get(property);
   }

   /** ****************************************************************************
    * /**
    * Writes the value of a property.
    * 
    * @param property The property.
    */
   private static void get(String property) {
       Object result;
       result = null;
       try {
           result = getManager().get(property);
           // Written inside the try, so a failing lookup prints only the exception report.
           write("get(" + property + ") = " + result);
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes the activation interval for a given user.
    * 
    *  @param parser The parser.
    */
   private static void getActivationIntervalForUser(StringParser parser) {
       String name;

       name = parser.nextToken();
       if (name == null) {
           format("getActivationIntervalForUser <user>");
           return;
       }
       getActivationIntervalForUser(name);
   }

   /** ****************************************************************************
    * /**
    * Writes the activation interval for a given user.
    * 
    *  @param name The name.
    */
   private static void getActivationIntervalForUser(String name) {
       try {
           write
               ("getActivationIntervalForUser(" + 
                name + 
                ") = " + 
                str(getManager().getActivationIntervalForUser(name, id)));
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes all data that belong to a context.
    * 
    *  @param context The context.
    */
   private static void getAllDataFromContext(int context) {
       try {
           write
               ("getAllDataFromContext(" + 
                 context + 
                 ") = " + 
                 getManager().getAllDataFromContext(context, id));
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes all data that belong to a context.
    * 
    *  @param parser The parser.
    */
   private static void getAllDataFromContext(StringParser parser) {
       String con;

       con = parser.nextToken();
       if (con == null) {
           format("getAllDataFromContext <context>");
           return;
       }
       getAllDataFromContext(asInt(con));
   }

   /** ****************************************************************************
    * /**
    * Writes all data that belong to a group.
    * 
    *  @param parser The parser.
    */
   private static void getAllDataFromGroup(StringParser parser) {
       String str;

       str = parser.nextToken();
       if (str == null) {
           format("getAllDataFromGroup <group>");
           return;
       }
       getAllDataFromGroup(str);
   }

   /** ****************************************************************************
    * /**
    * Writes all data that belong to a group.
    * 
    *  @param groupID The groupID.
    */
   private static void getAllDataFromGroup(String groupID) {
       // The header is written before the manager call, so it appears even when the call fails and
       // only the exception report follows.
       write
           ("getAllDataFromGroup(" + groupID + "):");
       try {
           list
               (getManager().getAllDataFromGroup(groupID, id));
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes all data that belong to a right.
    * 
    *  @param parser The parser.
    */
   private static void getAllDataFromRight(StringParser parser) {
       String str;

       str = parser.nextToken();
       if (str == null) {
           format("getAllDataFromRight <right>");
           return;
       }
       getAllDataFromRight(str);
   }

   /** ****************************************************************************
    * /**
    * Writes all data that belong to a right.
    * 
    *  @param rightID The rightID.
    */
   private static void getAllDataFromRight(String rightID) {
       // The header is written first, so it appears even when the call fails.
       write
           ("getAllDataFromRight(" + rightID + "):");
       try {
           list
               (getManager().getAllDataFromRight(rightID, id));
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes all data that belong to a role.
    * 
    *  @param parser The parser.
    */
   private static void getAllDataFromRole(StringParser parser) {
       String str;

       str = parser.nextToken();
       if (str == null) {
           format("getAllDataFromRole <role>");
           return;
       }
       getAllDataFromRole(str);
   }

   /** ****************************************************************************
    * /**
    * Writes all data that belong to a role.
    * 
    *  @param roleID The roleID.
    */
   private static void getAllDataFromRole(String roleID) {
       write
           ("getAllDataFromRole(" + roleID + "):");
       try {
           list
               (getManager().getAllDataFromRole(roleID, id));
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes all data that belong to a service.
    * 
    *  @param parser The parser.
    */
   private static void getAllDataFromService(StringParser parser) {
       String str;

       str = parser.nextToken();
       if (str == null) {
           format("getAllDataFromService <service>");
           return;
       }
       getAllDataFromService(str);
   }

   /** ****************************************************************************
    * /**
    * Writes all data that belong to a service.
    * 
    *  @param serviceID The serviceID.
    */
   private static void getAllDataFromService(String serviceID) {
       write
           ("getAllDataFromService(" + serviceID + "):");
       try {
           list
               (getManager().getAllDataFromService(serviceID, id));
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes all data that belong to a user.
    * 
    *  @param parser The parser.
    */
   private static void getAllDataFromUser(StringParser parser) {
       String str;

       str = parser.nextToken();
       if (str == null) {
           format("getAllDataFromUser <user>");
           return;
       }
       getAllDataFromUser(str);
   }

   /** ****************************************************************************
    * /**
    * Writes all data that belong to a user.
    * 
    *  @param userID The userID.
    */
   private static void getAllDataFromUser(String userID) {
       write
           ("getAllDataFromUser(" + userID + "):");
       try {
           list
               (getManager().getAllDataFromUser(userID, id));
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes all inherited data of a user.
    * 
    *  @param parser The parser.
    */
   private static void getAllInheritedDataFromUser(StringParser parser) {
       String str;

       str = parser.nextToken();
       if (str == null) {
           format("getAllInheritedDataFromUser <user>");
           return;
       }
       getAllInheritedDataFromUser(str);
   }

   /** ****************************************************************************
    * /**
    * Writes all inherited data of a user.
    * 
    *  @param userID The userID.
    */
   private static void getAllInheritedDataFromUser(String userID) {
       write
           ("getAllInheritedDataFromUser(" + userID + "):");
       try {
           list
               (getManager().getAllInheritedDataFromUser(userID, id));
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes all members of the given group, sorted.
    * 
    *  @param parser The parser.
    */
   private static void getAllMembersOfGroup(StringParser parser) {
       String groupID;

       groupID = parser.nextToken();
       if (groupID == null) {
           format("getAllMembersOfGroup <group>");
           return;
       }
       getAllMembersOfGroup(groupID);
   }

   /** ****************************************************************************
    * /**
    * Writes all members of the given group, sorted.
    * 
    *  @param groupID The groupID.
    */
   private static void getAllMembersOfGroup(String groupID) {
       try {
           write
               ("getAllMembersOfGroup(" + 
                 groupID + 
                 ") = " + 
                 sort(getManager().getAllMembersOfGroup(groupID, id)));
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes all rights of a user, sorted.
    * 
    *  @param parser The parser.
    */
   private static void getAllRightsOfUser(StringParser parser) {
       String user;

       user = parser.nextToken();
       if (user == null) {
           format("getAllRightsOfUser <user>");
           return;
       }
       getAllRightsOfUser(user);
   }

   /** ****************************************************************************
    * /**
    * Writes all rights of a user, sorted.
    * 
    *  @param user The user.
    */
   private static void getAllRightsOfUser(String user) {
       try {
           String[] result = getManager().getAllRightsOfUser(user, id);
           write
               ("getAllRightsOfUser(" + 
                 user + 
                 ") = " + 
                 sort(result));
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes all subgroups of the given group, sorted.
    * 
    *  @param parser The parser.
    */
   private static void getAllSubgroups(StringParser parser) {
       String groupID;
       String includeGroupsString;

       groupID = parser.nextToken();
       if (groupID == null) {
           format("getAllSubgroups <group> include|exclude");
           return;
       }
       includeGroupsString = parser.nextToken();
       if (includeGroupsString == null) {
           format("getAllSubgroups <group> include|exclude");
           return;
       }
       // Only the exact string "include" gives true; "exclude" and any other word, including
       // "Include", give false.
       getAllSubgroups(groupID, includeGroupsString.equals("include"));
   }

   /** ****************************************************************************
    * /**
    * Writes all subgroups of the given group, sorted.
    * 
    *  @param groupID The groupID.
    * 
    * @param includeGroups The include Groups flag.
    */
   private static void getAllSubgroups(String groupID, 
                                       boolean includeGroups) {
       try {
           write
               ("getAllSubgroups(" + 
                 groupID + 
                 " , " + 
                 includeGroups + 
                 ") = " + 
                 sort(getManager().getAllSubgroups(groupID, includeGroups, id)));
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes the audit setting of the security manager.
    */
   private static void getAudit() {
       try {
           write
               ("getAudit() = " + getManager().getAudit());
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes the services available to the current context, sorted.
    */
   private static void getAvailableServices() {
       try {
           write
               ("getAvailableServices() = " + 
                sort(getManager().getAvailableServices(id)));
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes all the children of the given role, sorted.
    * 
    * @param parser - parser
    */
   private static void getChildrenOfRole(StringParser parser) {
       String roleID;

       roleID = parser.nextToken();
       if (roleID == null) {
           format("getChildrenOfRole <role>");
           return;
       }
       getChildrenOfRole(roleID);
   }

   /** ****************************************************************************
    * /**
    * Writes all the children of the given role, sorted.
    * 
    *  @param roleID The roleID.
    */
   private static void getChildrenOfRole(String roleID) {
       try {
           write
               ("getChildrenOfRole(" + 
                roleID + 
                ") = " + 
                sort(getManager().getChildrenOfRole(roleID, id)));
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes configuration information, one entry per line in key order.
    */
   private static void getConfiguration() {
       // The result stays null when the manager call fails; the line below then prints "null" and
       // the method returns before listing keys.
       Dictionary result = null;
       try {
           result = getManager().getConfiguration(id);
       }
       catch (Exception e) {
           handleException(e);
       }
       write
           ("getConfiguration() = " + result);
       if (result == null) return;
       // Keys are sorted so the per-entry lines come out in a stable order.
       String[] keys = Array.sort
           (result.keysAsStrings());
       if (keys == null) return;
       int n = keys.length;
       for (int i = 0; i < n; i++) {
           write(keys[i] + 
                        " = " +
                        result.get
                            (keys[i]));
       }
   }

   /** ****************************************************************************
    * /**
    * Writes the configuration attributes.
    */
   private static void getConfigurationAttributes() {
       write("getConfigurationAttributes():");
       try {
           list
               (getManager().getConfigurationAttributes());
       }
       catch (Exception e) {
           handleException(e);
       }
   }

   /** ****************************************************************************
    * /**
    * Writes the context ID.
    */
   private static void getContextId() {
       // Reads the cached field without asking the manager, so it shows -1 until a context has
       // been adopted.
       write
           ("getContextId() = " + id);
   }

   /** Writes the contexts.
    */
   private static void getContexts() {
       try {
           write
               ("getContexts() = " + str(getManager().getContexts(id)));
       }
       catch (Exception e) {
           handleException(e);
       }
   }
	
	
}
