package com.ibm.dse.applsrv.aa.tools;

import com.ibm.dse.applsrv.aa.Array;
import com.ibm.dse.applsrv.aa.Dictionary;
import com.ibm.dse.applsrv.aa.DummyStringParser;
import com.ibm.dse.applsrv.aa.NestedException;
import com.ibm.dse.applsrv.aa.Scrambler;
import com.ibm.dse.applsrv.aa.SecurityConstants;
import com.ibm.dse.applsrv.aa.SecurityManagerInterface;
import com.ibm.dse.applsrv.aa.StringParser;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The interactive security utility.
 *
 * <pre>
 * java com.ibm.dse.applsrv.aa.tools.SecurityUtility [command] [options]
 * .............................................................................
 * USERS  ------------------------------------------------------------- USERS
 * addRightsToUser                   addRightToUser
 * addRoleToUser                     createSetOfUsers
 * createUser                        getAllDataFromUser
 * getAllRightsOfUser                getContextsOfUser
 * getDataFromUser                   getRightsOfUser
 * getRolesOfUser                    isMemberOfGroup
 * removeRightFromUser               removeRightsFromUser
 * removeRoleFromUser                removeSetOfUsers
 * removeUser                        setActivationIntervalForUser
 * setAllDataForUser                 setDataForUser
 * setRightsForUser                  setRolesForUser
 * .............................................................................
 * CONTEXTS  -------------------------------------------------------- CONTEXTS
 * forcedSignOff                     forcedSignOn.
 * getAllDataFromContext             getContextsOfUser
 * getDataFromContext                logoff
 * setAllDataForContext              setDataForContext
 * .............................................................................
 * RIGHTS  --------------------------------------------------------------
 * RIGHTS
 * createRight                       createSetOfRights
 * removeRight                       getAllDataFromRight
 * getDataFromRight                  setAllDataForRight
 * setDataForRight                   getRightsWithAttributes
 * .............................................................................
 * ROLES  ------------------------------------------------------------- ROLES
 * addRightToService                 addRightsToService
 * addRightToUser                    addRightsToUser
 * addRoleToUser                     addSubRole
 * createRole                        createRoles
 * createSetOfRoles                  getAllDataFromRole
 * getChildrenOfRole                 getContextsOfUser
 * getDataFromRole                   getRightsOfService
 * getRightsOfUser                   getRoles
 * getRolesOfUser                    getRolesWithAttributes
 * hasRight1                         hasRight2
 * removeRight                       removeRightsFromUser
 * removeRole                        removeRoleFromUser
 * removeRoles                       removeSubRole
 * setAllDataForRole                 setDataForRole
 * setExpiryForRoles                 setSystemRoles
 * .............................................................................
 * SERVICES  -------------------------------------------------------- SERVICES
 * addRightToService                 addRightsToService
 * createService                     createSetOfServices
 * getAllDataFromService             getAvailableServices
 * getDataFromService                getRightsOfService
 * getServicesWithAttributes         removeService
 * setAllDataForService              setDataForService
 * .............................................................................
 * GROUPS  --------------------------------------------------------------
 * GROUPS
 * addSubGroup                       addUserToGroup
 * createGroup                       getAllDataFromGroup
 * getAllMembersOfGroup              getAllSubgroups
 * getDataFromGroup                  getMembersOfGroup
 * getSubGroups                      hasSubgroup
 * removeGroup                       removeSubGroup
 * removeUserFromGroup               setAllDataForGroup
 * setDataForGroup                   .
 * .............................................................................
 * </pre>
 */
public class SecurityUtility
         implements SecurityConstants
{
   /**
    * The utility starts no threads of its own. Every static field below is read and written only
    * from the thread running main.
    */
   private static final String
       COPYRIGHT =
          "Licensed Materials - Property of IBM "
          + "Restricted Materials of IBM "
          + "5648-D89 "
          + "(C) Copyright IBM Corp. 2000 All Rights Reserved. "
          + "US Government Users Restricted Rights - Use, duplication or "
          + "disclosure restricted by GSA ADP Schedule Contract with "
          + "IBM Corp ";
   /**
    * Printed first by initialize and again by the version command.
    */
   private static final String
       version =
          "Security Administration Utility - Version s390 v 1.0 (9/23/2000)";

   /**
    * Set once by initialize and read by readInputLine.
    */
   private static java.io.BufferedReader
       input;
   /**
    * Its keys are the options listed by config0. The whole dictionary is handed to the manager
    * when getManager first creates one.
    */
   private static final Dictionary
       config = new Dictionary();
          // The configuration dictionary
   private static int
       id = -1;
         // The security context associated with the user of this utility.
   private static boolean
       running;
          // Set to true when the main loopis running.
   private static String
       history[];
          // The basic command history array.
   private static int
       historySize;
          // The maximum number of commands remembered in history.
          // Set to -1 when history is not being used.
   private static int
       historyIndex;
          // The current upper interval limit of the commands remembered in
          // history. Set to -1 when history is not being used. Setting to
          // less then zero also turns off history.
   private static boolean
       historyFull;
          // This flag is set to true when the history array fills up and
          // we need to do the rotate loop.
   private static final int
       defaultHistorySize =
          100;
          // The default history size if none specified.
   private static Dictionary
       userCommands;
          // A dictionary of user defined commands mapping the command
          // name to its definition.
   private static String
       prompt;
          // The command prompt.
   private static String
       lastcfg;
          // The name of the last configuration file loaded.
   private static String
       lastdef;
          // The name of the last definition file loaded.
   private static final Dictionary
       defaultDataTable =
          new Dictionary();
          // The default data table.



   /**
    * Adds all available roles to the users specified by the prefix.
    *
    * @param   userPrefix  The prefix of users to be added to.
    */
   private static void addAllRolesToSetOfUsers( String userPrefix )
   {
      try
      {
         // Roles and users are each fetched once, and every matching user then receives every
         // role. Prefix matching ignores case. The first failing add stops the whole run, and no
         // "Done." is printed.
         String[] roles = getManager().getRoles( id );
         if( roles == null )
         {
            write( "There are no roles to add" );
            return;
         }
         int n = roles.length;
         if( n < 1 )
         {
            write( "There are no roles to add" );
            return;
         }
         String[] users = getManager().getUsers( id );
         if( users == null )
         {
            write( "There are no users" );
            return;
         }
         int k = users.length;
         if( k < 1 )
         {
            write( "There are no users" );
            return;
         }
         boolean
             found = false;
         for( int i = 0; i < k; i++ )
         {
            if( prefix( users[i], userPrefix ) )
            {
               found = true;
               for( int j = 0; j < n; j++ )
               {
                  write( "Adding role " + roles[j] + " to user " + users[i] );
                  getManager().addRoleToUser( users[i], roles[j], id );
               }
            }
         }
         if( !found )
         {
            write( "No users had user ids beginning with " + userPrefix );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Adds all available roles to the users whose ids begin with the
    * specified prefix.
    */
   private static void addAllRolesToSetOfUsers( StringParser st )
   {
      String userPrefix = st.nextToken();
      if( userPrefix == null )
      {
         format( "addAllRolesToSetOfUsers <userPrefix>" );
         return;
      }
      addAllRolesToSetOfUsers( userPrefix );
   }



   /**
    * Adds all available roles to the user.
    *
    * @param   user  Responsible user.
    */
   private static void addAllRolesToUser( String user )
   {
      try
      {
         String[] roles = getManager().getRoles( id );
         if( roles == null )
         {
            write( "There are no roles to add" );
            return;
         }
         int n = roles.length;
         if( n < 1 )
         {
            write( "There are no roles to add" );
            return;
         }
         for( int i = 0; i < n; i++ )
         {
            write( "Adding role " + roles[i] + " to user " + user );
            getManager().addRoleToUser( user, roles[i], id );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Adds rights to the specified role.
    *
    * @param   role    The role to which the rights are to be added.
    * @param   rights  The rights to be added to the role.
    */
   private static void addRightsToRole( String role, String[] rights )
   {
      try
      {
         getManager().addRightsToRole( role, rights, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      // done() sits after the catch, so "Done." is printed whether or not the call failed. A
      // preceding stack trace is the only sign of failure; the other wrappers follow the same
      // pattern.
      done();
   }



   /**
    * Adds rights to the specified role.
    */
   private static void addRightsToRole( StringParser st )
   {
      String role = st.nextToken();
      if( role == null )
      {
         format( "addRightsToRole <role> <right1> <right2> ..." );
         return;
      }
      addRightsToRole( role, st.restAsStringArray() );
   }



   /**
    * Adds rights to the specified service.
    *
    * @param   service  The service to which the rights are to be added.
    * @param   rights   The rights to be added to the service.
    */
   private static void addRightsToService( String service, String[] rights )
   {
      try
      {
         getManager().addRightsToService( service, rights, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Adds rights to the specified service.
    */
   private static void addRightsToService( StringParser st )
   {
      String service = st.nextToken();
      if( service == null )
      {
         format( "addRightsToService <service> <right1> <right2> ..." );
         return;
      }
      addRightsToService( service, st.restAsStringArray() );
   }



   /**
    * Adds rights to the specified user.
    *
    * @param   user    The user to whom rights are to be added.
    * @param   rights  The rights to be added to the user.
    */
   private static void addRightsToUser( String user, String[] rights )
   {
      try
      {
         getManager().addRightsToUser( user, rights, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Adds rights to the specified user.
    */
   private static void addRightsToUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "addRightsToUser <user> <right1> <right2> ..." );
         return;
      }
      addRightsToUser( user, st.restAsStringArray() );
   }



   /**
    * Adds a right to the specified role.
    *
    * @param   role   The role to which the right is to be added.
    * @param   right  The right to be added to the role.
    */
   private static void addRightToRole( String role, String right )
   {
      try
      {
         getManager().addRightToRole( role, right, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Adds a right to the specified role.
    */
   private static void addRightToRole( StringParser st )
   {
      String role = st.nextToken();
      if( role == null )
      {
         format( "addRightToRole <role> <right>" );
         return;
      }
      String right = st.nextToken();
      if( right == null )
      {
         format( "addRightToRole <role> <right>" );
         return;
      }
      addRightToRole( role, right );
   }



   /**
    * Adds a right to the specified service.
    *
    * @param   service  The service to which the right is to be added.
    * @param   right    The right to be added to the service.
    */
   private static void addRightToService( String service, String right )
   {
      try
      {
         getManager().addRightToService( service, right, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Adds a right to the specified service.
    */
   private static void addRightToService( StringParser st )
   {
      String service = st.nextToken();
      if( service == null )
      {
         format( "addRightToService <service> <right>" );
         return;
      }
      String right = st.nextToken();
      if( right == null )
      {
         format( "addRightToService <service> <right>" );
         return;
      }
      addRightToService( service, right );
   }



   /**
    * Adds a right to the specified user.
    *
    * @param   user    The user to whom a right is to be added.
    * @param   right   The right to be added to the user.
    */
   private static void addRightToUser( String user, String right )
   {
      try
      {
         getManager().addRightToUser( user, right, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Adds a right to the specified user.
    */
   private static void addRightToUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "addRightToUser <user> <right>" );
         return;
      }
      String right = st.nextToken();
      if( right == null )
      {
         format( "addRightToUser <user> <right>" );
         return;
      }
      addRightToUser( user, right );
   }



   /**
    * Adds a role to the specified user.
    *
    * @param   user  The userid of the user to whom the role is to be added.
    * @param   role  The name of the role to be added to the user.
    */
   private static void addRoleToUser( String user, String role )
   {
      try
      {
         getManager().addRoleToUser( user, role, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Adds a role to the specified user.
    */
   private static void addRoleToUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "addRoleToUser <user> <role>" );
         return;
      }
      String role = st.nextToken();
      if( role == null )
      {
         format( "addRoleToUser <user> <role>" );
         return;
      }
      addRoleToUser( user, role );
   }



   /**
    * Adds the named sub-group to the specified group.
    *
    * @param   superGroup  The name of the supergroup.
    * @param   subGroup    The name of the subgroup.
    */
   private static void addSubGroup( String superGroup, String subGroup )
   {
      try
      {
         getManager().addSubGroup( superGroup, subGroup, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Adds the named sub-group to the specified group.
    */
   private static void addSubGroup( StringParser st )
   {
      String superGroup = st.nextToken();
      if( superGroup == null )
      {
         format( "addSubGroup <superGroup> <subGroup>" );
         return;
      }
      String subGroup = st.nextToken();
      if( subGroup == null )
      {
         format( "addSubGroup <superGroup> <subGroup>" );
         return;
      }
      addSubGroup( superGroup, subGroup );
   }



   /**
    * Adds the named child role to the specified role.
    *
    * @param   superRole  The name of the super role.
    * @param   subRole    The name of the sub role.
    */
   private static void addSubRole( String superRole, String subRole )
   {
      try
      {
         getManager().addSubRole( superRole, subRole, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Adds a child role to the specified role.
    */
   private static void addSubRole( StringParser st )
   {
      String superRole = st.nextToken();
      if( superRole == null )
      {
         format( "addSubRole <superRole> <subRole>" );
         return;
      }
      String subRole = st.nextToken();
      if( subRole == null )
      {
         format( "addSubRole <superRole> <subRole>" );
         return;
      }
      addSubRole( superRole, subRole );
   }



   /**
    * Adds the user to the specified group.
    *
    * @param   group  The name of the group to which the user is to be added.
    * @param   user   The userid of the user to be added to the group.
    */
   private static void addUserToGroup( String group, String user )
   {
      try
      {
         getManager().addUserToGroup( group, user, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Adds the user to the specified group.
    */
   private static void addUserToGroup( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "addUserToGroup <group> <user>" );
         return;
      }
      String user = st.nextToken();
      if( user == null )
      {
         format( "addUserToGroup <group> <user>" );
         return;
      }
      addUserToGroup( group, user );
   }



   /**
    * Returns the integer equivalent of the specified numeric text string.
    *
    * @param   t  The numeric text string to be converted.
    */
   private static int asInt( String t )
   {
      // Missing text yields 0 without a message. Malformed text prints the exception and also
      // yields 0, so the calling command still runs with 0.
      if( t == null )
      {
         return( 0 );
      }
      try
      {
         return( Integer.parseInt( t, 10 ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      return( 0 );
   }



   /**
    * Returns the long equivalent of the specified numeric text string.
    *
    * @param   t  The numeric text string to be converted.
    */
   private static long asLong( String t )
   {
      // Same rules as asInt: null yields 0 silently, and malformed text is reported and yields 0.
      if( t == null )
      {
         return( 0 );
      }
      try
      {
         return( Long.parseLong( t, 10 ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      return( 0L );
   }



   /**
    * Writes the specified message to the audit log.
    *
    * @param   message  The message to be written into the audit log.
    */
   private static void audit( String message )
   {
      try
      {
         getManager().audit( message );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Writes the specified message to the audit log.
    */
   private static void audit( StringParser st )
   {
      // Only one token is taken as the message.
      String message = st.nextToken();
      if( message == null )
      {
         format( "audit <message>" );
         return;
      }
      audit( message );
   }



   /**
    * Selects binary persistence.
    */
   private static void binary()
   {
      // Only changes config. It takes effect for a manager created after this call, because
      // getManager does not reinitialise an existing one.
      config.add( "persistence",
                  "com.ibm.dse.applsrv.aa.SimpleSecurityPersistence" );
      config( "persistence" );
   }



   /**
    * Checks to see if the user and password match.
    *
    * @param   user  The userid to be used.
    * @param   password  The password to be used.
    */
   private static void canLogin( String user, String password )
   {
      try
      {
         write( "canLogin(" + user + " , " + password + ") = "
                + getManager().canLogOn( user, password ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Checks to see if the user and password match.
    */
   private static void canLogin( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "canLogin <userid> <password>" );
         return;
      }
      String password = st.nextToken();
      if( password == null )
      {
         format( "canLogin <userid> <password>" );
         return;
      }
      canLogin( user, password );
   }



   /**
    * Changes the password for the current user.
    *
    * @param   oldpassword  The current password.
    * @param   newpassword  The new password.
    */
   private static void changeOwnPassword( String oldpassword,
                                          String newpassword )
   {
      try
      {
         // Acts on whichever user owns the current context id.
         getManager().changeOwnPassword( oldpassword, newpassword, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Changes the password for the current user.
    */
   private static void changeOwnPassword( StringParser st )
   {
      String oldpassword = st.nextToken();
      if( oldpassword == null )
      {
         format( "changeOwnPassword <oldpassword> <newpassword>" );
         return;
      }
      String newpassword = st.nextToken();
      if( newpassword == null )
      {
         format( "changeOwnPassword <oldpassword> <newpassword>" );
         return;
      }
      changeOwnPassword( oldpassword, newpassword );
   }



   /**
    * Changes the password for the specified user.
    *
    * @param   user      The user id to be used.
    * @param   password  The new password for the user.
    */
   private static void changeUserPassword( String user, String password )
   {
      try
      {
         getManager().changePassword( user, password, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Changes the password for the specified user.
    */
   private static void changeUserPassword( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "changeUserPassword <user> <password>" );
         return;
      }
      String password = st.nextToken();
      if( password == null )
      {
         format( "changeUserPassword <user> <password>" );
         return;
      }
      changeUserPassword( user, password );
   }



   /**
    * Checks to see if the named file exists and returns true if it does.
    *
    * @param   fileName   The name of the file to check.
    */
   private static boolean check( String fileName )
   {
      // True means the file could be opened for reading, which is a stronger test than existing.
      FileInputStream
          f = null;
      try
      {
         f = new FileInputStream( fileName );
      }
      catch( Exception exception )
      {
         return( false );
      }
      try
      {
         // The stream is only a probe and is closed at once. A failure to close does not change
         // the answer.
         f.close();
      }
      catch( Exception ignore )
      {
      }
      return( true );
   }



   /**
    * Checks access to the service by the current user.
    *
    * @param   service  The name of the service to be checked.
    */
   private static void checkAccess( String service )
   {
      try
      {
         write( "checkAccess(" + service + ") = "
                + getManager().checkAccess( service, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Checks access to the service by the current user.
    */
   private static void checkAccess( StringParser st )
   {
      String service = st.nextToken();
      if( service == null )
      {
         format( "checkAccess <service>" );
         return;
      }
      checkAccess( service );
   }



   /**
    * Lists all the names of the commands.
    */
   private static void cmds()
   {
      write( "addAllRolesToSetOfUsers addRightsToRole addRightsToService "
             + "addRightsToUser" );
      write( "addRightToRole addRightToService addRightToUser addRoleToUser "
             + "addSubGroup addSubRole" );
      write( "addUserToGroup audit binary canLogin changeOwnPassword "
             + "changeUserPassword checkAccess cmds config configDel" );
      write( "createGroup createRight createRole createRoles createService "
             + "createSetOfRights createSetOfRoles" );
      write( "createSetOfServices createSetOfUsers createUser decrypt "
             + "define diag display encrypt exit export forcedSignOff get" );
      write( "getActivationIntervalForUser getAllDataFromContext "
             + "getAllDataFromGroup getAllDataFromRight getAllDataFromRole" );
      write( "getAllDataFromService getAllDataFromUser "
             + "getAllInheritedDataFromUser getAllMembersOfGroup "
             + "getAllRightsOfUser getAllSubgroups" );
      write( "getAudit getAvailableServices getChildrenOfRole getConfiguration "
             + "getConfigurationAttributes getContextId getContexts" );
      write( "getContextsOfUser getContextsWithAttributes getCreatedRights "
             + "getDataFromContext getDataFromGroup getDataFromRight" );
      write( "getDataFromRole getDataFromService getDataFromUser "
             + "getDefaultData getGroups getGroupsWithAttributes getHandler "
             + "getHistorySize" );
      write( "getInheritedDataFromGroup getInheritedDataFromUser "
             + "getMembersOfGroup getOwnAttributes getRights" );
      write( "getRightsOfCurrentUser getRightsOfRole getRightsOfService "
             + "getRightsOfUser getRightsWithAttributes getRoles "
             + "getRolesOfCurrentUser" );
      write( "getRolesOfUser getRolesWithAttributes getStatusOfContextId "
             + "getServices getServicesWithAttributes getSubGroups "
             + "getSystemRoles" );
      write( "getTrace getUser getUsers getUsersWithAttributes "
             + "hasRight1 hasRight2 hasRight3 "
             + "hasSubgroup help" );
      write( "import isMemberOfGroup list listContexts listGroups "
             + "listRights listRoles listServices listUsers" );
      write( "loadcfg loadcnf loaddef lock login logoff logon options "
             + "prompt properties queryForcedSignOff queryLock quit" );
      write( "rem removeGroup removeRight removeRightFromRole "
             + "removeRightFromService removeRightFromUser "
             + "removeRightsFromRole" );
      write( "removeRightsFromService removeRightsFromUser removeRole "
             + "removeRoleFromUser removeRoles" );
      write( "removeSetOfUsers removeService removeSubGroup removeSubRole "
             + "removeUser removeUserFromGroup save setActivationIntervalForUser" );
      write( "setAllDataForContext setAllDataForGroup setAllDataForRight "
             + "setAllDataForRole setAllDataForService setAllDataForUser"  );
      write( "setAudit setConfiguration setDataForContext setDataForGroup "
             + "setDataForRight setDataForRole" );
      write( "setDataForService setDataForUser setDefaultData "
             + "setExpiryForRights setExpiryForRoles setHandler" );
      write( "setRightsForService setRightsForUser setRolesForUser "
             + "setSystemRoles setTrace signOff signOn" );
      write( "test testc testm text troff tron undefine unlock verify version");
      write( "? ?cmd !cmd # <number> <EOL>" );
   }



   /**
    * Writes all the Dictionary key configuration options.
    */
   private static void config()
   {
      Dictionary
          d = config0();
      // Options are listed sorted by key.
      Array
          v = d.keysAsArray().sort();
      int
          n = v.size();
      for( int i = 0; i < n; i++ )
      {
         String
            option = (String)v.basicAt( i );
         write( option
                + " = "
                + d.get( option ) );
      }
   }



   /**
    * Writes the specified Dictionary option.
    *
    * @param   option  The name of the option to be displayed.
    */
   private static void config( String option )
   {
      config0();
      // Reads through config0, so a known option that is unset shows "<undefined>", while an
      // unknown unset key shows null.
      write( option + " = " + config0().get( option ) );
   }



   /**
    * Adds or modifies the named configuration entry.
    *
    * @param   key    The name of the configuration property to be updated.
    * @param   value  The new value to assigned to the property.
    */
   private static void config( String key, String value )
   {
      config.add( key, value );
      config( key );
   }



   /**
    * Adds or modifies the named configuration entry.
    */
   private static void config( StringParser st )
   {
      String key = st.nextToken();
      if( key == null )
      {
         config();
         return;
      }
      String value = st.nextToken();
      if( value == null )
      {
         config( key );
      }
      else
      {
         config( key, value );
      }
   }



   /**
    * Creates a full set of configuration options displaying undefined options.
    */
   private static Dictionary config0()
   {
      // Works on a copy so the "<undefined>" placeholders only appear in displays. They never
      // reach config, which is the dictionary getManager hands to the manager.
      Dictionary
          d = config.copy();
      String
          s;
      s = (String)d.get( "security" );
      if( s == null )
      {
         d.add( "security", "<undefined>" );
      }
      s = (String)d.get( "users" );
      if( s == null )
      {
         d.add( "users", "<undefined>" );
      }
      s = (String)d.get( "contexts" );
      if( s == null )
      {
         d.add( "contexts", "<undefined>" );
      }
      s = (String)d.get( "rights" );
      if( s == null )
      {
         d.add( "rights", "<undefined>" );
      }
      s = (String)d.get( "roles" );
      if( s == null )
      {
         d.add( "roles", "<undefined>" );
      }
      s = (String)d.get( "services" );
      if( s == null )
      {
         d.add( "services", "<undefined>" );
      }
      s = (String)d.get( "groups" );
      if( s == null )
      {
         d.add( "groups", "<undefined>" );
      }
      s = (String)d.get( "configurations" );
      if( s == null )
      {
         d.add( "configurations", "<undefined>" );
      }
      s = (String)d.get( "persistence" );
      if( s == null )
      {
         d.add( "persistence", "<undefined>" );
      }
      s = (String)d.get( "persistContext" );
      if( s == null )
      {
         d.add( "persistContext", "<undefined>" );
      }
      s = (String)d.get( "queryPassword" );
      if( s == null )
      {
         d.add( "queryPassword", "<undefined>" );
      }
      s = (String)d.get( "audit" );
      if( s == null )
      {
         d.add( "audit", "<undefined>" );
      }
      s = (String)d.get( "uniqueLogons" );
      if( s == null )
      {
         d.add( "uniqueLogons", "<undefined>" );
      }
      s = (String)d.get( "controller" );
      if( s == null )
      {
         d.add( "controller", "<undefined>" );
      }
      s = (String)d.get( "encryption" );
      if( s == null )
      {
         d.add( "encryption", "<undefined>" );
      }
      s = (String)d.get( "loggingHandler" );
      if( s == null )
      {
         d.add( "loggingHandler", "<undefined>" );
      }
      s = (String)d.get( "loggingOptions" );
      if( s == null )
      {
         d.add( "loggingOptions", "<undefined>" );
      }
      s = (String)d.get( "traceExceptions" );
      if( s == null )
      {
         d.add( "traceExceptions", "<undefined>" );
      }
      s = (String)d.get( "tracing" );
      if( s == null )
      {
         d.add( "tracing", "<undefined>" );
      }
      s = (String)d.get( "traceFile" );
      if( s == null )
      {
         d.add( "traceFile", "<undefined>" );
      }
      s = (String)d.get( "CBTFTracing" );
      if( s == null )
      {
         d.add( "CBTFTracing", "<undefined>" );
      }
      s = (String)d.get( "securityManager" );
      if( s == null )
      {
         d.add( "securityManager", "<undefined>" );
      }
      s = (String)d.get( "testExport" );
      if( s == null )
      {
         d.add( "testExport", "<undefined>" );
      }
      s = (String)d.get( "testImport" );
      if( s == null )
      {
         d.add( "testImport", "<undefined>" );
      }
      s = (String)d.get( "testImport2" );
      if( s == null )
      {
         d.add( "testImport2", "<undefined>" );
      }
      s = (String)d.get( "testPersistence" );
      if( s == null )
      {
         d.add( "testPersistence", "<undefined>" );
      }
      s = (String)d.get( "testAudit" );
      if( s == null )
      {
         d.add( "testAudit", "<undefined>" );
      }
      return( d );
   }



   /**
    * Delete the named configuration entry.
    *
    * @param   key    The name of the configuration property to be deleted.
    */
   private static void configDel( String key )
   {
      config.remove( key );
      // Echoes the option after removal as confirmation.
      config( key );
   }



   /**
    * Delete the named configuration entry.
    */
   private static void configDel( StringParser st )
   {
      String key = st.nextToken();
      if( key == null )
      {
         format( "configDel <key>" );
         return;
      }
      configDel( key );
   }



   /**
    * Creates the specified group.
    *
    * @param   group  The name of the group to be created.
    */
   private static void createGroup( String group )
   {
      try
      {
         getManager().createGroup( group, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Creates the specified group.
    */
   private static void createGroup( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "createGroup <group>" );
         return;
      }
      createGroup( group );
   }



   /**
    * Create an internal right.
    *
    * @param   right  The name of the right to be created.
    */
   private static void createRight( String right )
   {
      try
      {
         getManager().createRight( right, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Create an internal right.
    */
   private static void createRight( StringParser st )
   {
      String right = st.nextToken();
      if( right == null )
      {
         format( "createRight <right>" );
         return;
      }
      createRight( right );
   }



   /**
    * Set (create if necessary) a role with the optional handler.
    *
    * @param   role  The name of the role to be created.
    */
   private static void createRole( String role )
   {
      try
      {
         getManager().createRole( role, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Set (create if necessary) a role with the optional handler.
    *
    * @param   role     The name of the role to be created or modified.
    * @param   handler  The name of the handler to be associate with the role.
    */
   private static void createRole( String role, String handler )
   {
      try
      {
         getManager().createRole( role, handler, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Set (create if necessary) a role with the optional handler.
    */
   private static void createRole( StringParser st )
   {
      String role = st.nextToken();
      if( role == null )
      {
         format( "createRole <role> [<handler>]" );
         return;
      }
      String handler = st.nextToken();
      if( handler == null )
      {
         createRole( role );
      }
      else
      {
         createRole( role, handler );
      }
   }



   /**
    * Create (or modify if required) the roles with the optional handlers.
    *
    * @param   roles      The names of the roles to be created or modified.
    * @param   handlers   The names of the handlers to be associated with
    *                                                the coressponding roles.
    */
   private static void createRoles( String[] roles, String[] handlers )
   {
      try
      {
         getManager().createRoles( roles, handlers, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Create (or modify if required) the roles with the optional handlers.
    */
   private static void createRoles( StringParser st )
   {
      if( !st.hasMoreTokens() )
      {
         format( "createRoles <role1> ... <roleN> "
                 + "[, <handler1> ... <handlerN>]" );
         return;
      }
      // Tokens are split into lists at each ",". One list means roles without handlers, two lists
      // mean roles then handlers, and more are rejected.
      Array
          v = st.restAsStringArrays( "," );
      int
          n = v.size();
      if( ( n < 1 ) || ( n > 2 ) )
      {
         format( "createRoles <role1> ... <roleN> "
                 + "[, <handler1> ... <handlerN>]" );
         return;
      }
      if( n == 1 )
      {
         createRoles( (String[])v.basicAt( 0 ), null );
      }
      else
      {
         createRoles( (String[])v.basicAt( 0 ), (String[])v.basicAt( 1 ) );
      }
   }



   /**
    * Create (or modify if required) the service.
    *
    * @param   service  The names of the service to be created or modified.
    */
   private static void createService( String service )
   {
      try
      {
         getManager().createService( service, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Create (or modify if required) the service.
    */
   private static void createService( StringParser st )
   {
      String service = st.nextToken();
      if( service == null )
      {
         format( "createService <service>" );
         return;
      }
      createService( service );
   }



   /**
    * Creates a set of rights with the specified name and number of
    * rights to be created.
    *
    * @param   baseRightName         The base name assigned to the rights.
    * @param   numberOfRightsToCreate  The number of rights to create.
    */
   private static void createSetOfRights( String baseRightName,
                                 int numberOfRightsToCreate )
   {
      try
      {
         // Names run from base1 to baseN, and a count of 0 or less creates none. The first failure
         // stops the remaining creations, and "Done." is printed regardless.
         for( int i = 1; i <= numberOfRightsToCreate; i++ )
         {
            String
                s = baseRightName + i;
            write( "Creating right " + s );
            getManager().createRight( s, id );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Creates a set of rights with the specified name and number of
    * rights to be created.
    */
   private static void createSetOfRights( StringParser st )
   {
      String baseRightName = st.nextToken();
      if( baseRightName == null )
      {
         format( "createSetOfRights <right> <number of rights>" );
         return;
      }
      String numberOfRightsToCreate = st.nextToken();
      if( numberOfRightsToCreate == null )
      {
         format( "createSetOfRights <right> <number of rights>" );
         return;
      }
      createSetOfRights( baseRightName, asInt( numberOfRightsToCreate ) );
   }



   /**
    * Creates a set of roles with the specified name and number of
    * roles to be created.
    *
    * @param   baseRoleName         The base name assigned to the roles.
    * @param   handler              The name of the function (handler).
    * @param   numberOfRolesToCreate  The number of roles to create.
    */
   private static void createSetOfRoles( String baseRoleName,
                                 String handler,
                                 int numberOfRolesToCreate )
   {
      try
      {
         // Same naming as createSetOfRights. A null handler is passed through when none was given.
         for( int i = 1; i <= numberOfRolesToCreate; i++ )
         {
            String
                s = baseRoleName + i;
            write( "Creating role " + s );
            getManager().createRole( s, handler, id );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Creates a set of roles with the specified name and number of
    * roles to be created.
    */
   private static void createSetOfRoles( StringParser st )
   {
      String baseRoleName = st.nextToken();
      if( baseRoleName == null )
      {
         format( "createSetOfRoles <role> [<handler>] <number of roles>" );
         return;
      }
      String s = st.nextToken();
      if( s == null )
      {
         format( "createSetOfRoles <role> [<handler>] <number of roles>" );
         return;
      }
      // With two tokens after the base name, the first is the handler and the second the count;
      // with one token it is the count alone. For example, "r h 3" gives handler h and 3 roles,
      // while "r 3" gives 3 roles without a handler.
      String t = st.nextToken();
      if( t == null )
      {
         createSetOfRoles( baseRoleName, null, asInt( s ) );
      }
      else
      {
         createSetOfRoles( baseRoleName, s, asInt( t ) );
      }
   }



   /**
    * Creates a set of services with the specified name and number of
    * services to be created.
    *
    * @param   baseServiceName         The base name assigned to the services.
    * @param   numberOfServicesToCreate  The number of services to create.
    */
   private static void createSetOfServices( String baseServiceName,
                                    int numberOfServicesToCreate )
   {
      try
      {
         // Same naming as createSetOfRights, and the first failure stops the rest.
         for( int i = 1; i <= numberOfServicesToCreate; i++ )
         {
            String
                s = baseServiceName + i;
            write( "Creating service " + s );
            getManager().createService( s, id );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Creates a set of services with the specified name and number of
    * services to be created.
    */
   private static void createSetOfServices( StringParser st )
   {
      String baseServiceName = st.nextToken();
      if( baseServiceName == null )
      {
         format( "createSetOfServices <service> <number of services>" );
         return;
      }
      String numberOfServicesToCreate = st.nextToken();
      if( numberOfServicesToCreate == null )
      {
         format( "createSetOfServices <service> <number of services>" );
         return;
      }
      createSetOfServices( baseServiceName, asInt( numberOfServicesToCreate ) );
   }



   /**
    * Creates a set of users with the specified name, and number of
    * users to be created.
    *
    * @param   baseUserName       The base user id.
    * @param   password             The password.
    * @param   numberOfUsersToCreate  The number of users to create.
    * @param   group                The id of a dictionary of default
    *                                         data items to be associated with
    *                                         the user.
    * @param   allRoles             If the aRoles argument is supplied,
    *                                  then all roles are added to the user.
    */
   private static void createSetOfUsers( String baseUserName,
                                 String password,
                                 int numberOfUsersToCreate,
                                 String group,
                                 boolean allRoles )
   {
      Dictionary
          data;
      // "-" is a placeholder meaning no group, so allroles can still be given as the following
      // token.
      if( ( group != null ) && ( !group.equals( "-" ) ) )
      {
         data = (Dictionary)defaultDataTable.get( group );
      }
      else
      {
         data = null;
      }
      try
      {
         // Ids are base1 to baseN without padding; for example, 12 users give u1 to u12.
         for( int i = 1; i <= numberOfUsersToCreate; i++ )
         {
            String
                s = baseUserName + i;
            write( "Creating user " + s );
            getManager().createUser( s, password, id );
            if( data != null )
            {
               write( "Adding data..." );
               getManager().setAllDataForUser( s, data, id );
            }
            if( allRoles )
            {
               write( "Adding all roles to user..." );
               addAllRolesToUser( s );
            }
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Creates a set of users with the specified name, and number of
    * users to be created.
    */
   private static void createSetOfUsers( StringParser st )
   {
      String baseUserName = st.nextToken();
      if( baseUserName == null )
      {
         format( "createSetOfUsers <user> <password> "
                 + "<number of users> <y/n> [<group> [allroles]]" );
         return;
      }
      String password = st.nextToken();
      if( password == null )
      {
         format( "createSetOfUsers <user> <password> "
                 + "<number of users> <y/n> [<group> [allroles]]" );
         return;
      }
      String numberOfUsersToCreate = st.nextToken();
      if( numberOfUsersToCreate == null )
      {
         format( "createSetOfUsers <user> <password> "
                 + "<number of users> <y/n> [<group> [allroles]]" );
         return;
      }
      // A malformed count is reported and treated as 0, which creates no users.
      int
         n = asInt( numberOfUsersToCreate );
      String
         yn = st.nextToken();
      if( yn == null )
      {
         format( "createSetOfUsers <user> <password> "
                 + "<number of users> <y/n> [<group> [allroles]]" );
         return;
      }
      String
         group = st.nextToken();
      String
         allRoles = st.nextToken();
      // Any answer starting with y or Y selects zero-padded ids. The allroles keyword must be
      // given exactly, in lower case.
      if( prefix( yn, "y" ) )
      {
         createSetOfUsersWithPadding( baseUserName,
                                      password,
                                      n,
                                      group,
                                      ( ( allRoles != null )
                                        && ( allRoles.equals( "allroles" ) ) ) );
      }
      else
      {
         createSetOfUsers( baseUserName,
                           password,
                           n,
                           group,
                           ( ( allRoles != null )
                             && ( allRoles.equals( "allroles" ) ) ) );
      }
   }



   /**
    * Creates a set of users with the specified name, and number of
    * users to be created.
    *
    * @param   baseUserName       The base user id.
    * @param   password             The password.
    * @param   numberOfUsersToCreate  The number of users to create.
    * @param   group                The id of a dictionary of default
    *                                          data items to be associated with
    *                                           the user.
    * @param   allRoles             If the aRoles argument is supplied,
    *                                  then all roles are added to the user.
    */
   private static void createSetOfUsersWithPadding( String baseUserName,
                                 String password,
                                 int numberOfUsersToCreate,
                                 String group,
                                 boolean allRoles )
   {
      // pad holds as many zeros as max has digits. Prepending it to i and keeping the last n
      // characters left-pads i with zeros. Example: 250 users give pad "000", and i = 7 gives
      // "0007", trimmed to "007". The ids run from base001 to base250 and sort in numeric order.
      String
          pad = getPadding( numberOfUsersToCreate );
      int
          n = pad.length();
      Dictionary
          data;
      // A group of "-", or no group, attaches no data. A group missing from defaultDataTable also
      // yields null and attaches nothing, without a message.
      if( ( group != null ) && ( !group.equals( "-" ) ) )
      {
         data = (Dictionary)defaultDataTable.get( group );
      }
      else
      {
         data = null;
      }
      try
      {
         for( int i = 1; i <= numberOfUsersToCreate; i++ )
         {
            String
                t = pad + i;
            String
                s = baseUserName + t.substring( t.length() - n );
            write( "Creating user " + s );
            // createUser comes first because the data and role calls below address the new user. A
            // failure here abandons the remaining users. addAllRolesToUser reports its own
            // failures, so the loop continues past them.
            getManager().createUser( s, password, id );
            if( data != null )
            {
               write( "Adding data..." );
               getManager().setAllDataForUser( s, data, id );
            }
            if( allRoles )
            {
               write( "Adding all roles to user..." );
               addAllRolesToUser( s );
            }
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Creates a user.
    *
    * @param   user      The user id.
    * @param   password  The password.
    */
   private static void createUser( String user, String password )
   {
      try
      {
         getManager().createUser( user, password, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Creates a user.
    */
   private static void createUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "createUser <user> <password>" );
         return;
      }
      String password = st.nextToken();
      if( password == null )
      {
         format( "createUser <user> <password>" );
         return;
      }
      createUser( user, password );
   }



   /**
    * Decrypts the specific text using the specified password.
    *
    * @param   text      The text to be decrypted.
    * @param   password  The password used to decrypt the text.
    */
   private static void decrypt( String text, String password )
   {
      try
      {
         write( "decrypt(" + text + " , " + password + ") = "
                + new Scrambler().decrypt( text, password ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   private static void decrypt( StringParser st )
   {
      String text = st.nextToken();
      if( text == null )
      {
         format( "decrypt <text> <password>" );
         return;
      }
      String password = st.nextToken();
      if( password == null )
      {
         format( "decrypt <text> <password>" );
         return;
      }
      decrypt( text, password );
   }



   /**
    * Lists the user defined commands.
    */
   private static void define()
   {
      Array
          v = userCommands.keysAsArray().sort();
      int
          n = v.size();
      if( n < 1 )
      {
         write( "No commands are defined" );
         return;
      }
      for( int i = 0; i < n; i++ )
      {
         String
            cmd = (String)v.basicAt( i );
         write( cmd + " = " + userCommands.get( cmd ) );
      }
   }



   /**
    * Lists the user definition of the specified command.
    *
    * @param   cmd  The name of the command to be listed.
    */
   private static void define( String cmd )
   {
      String
          s;
      if( cmd == null ) { return; }
      // Looked up lower-cased, so the case of the name does not matter.
      s = (String)userCommands.get( cmd.toLowerCase() );
      if( s == null )
      {
         write( "Command " + cmd + " is not defined" );
      }
      else
      {
         write( cmd + " = " + s );
      }
   }



   /**
    * Lists or defines a new command.
    */
   private static void define( StringParser st )
   {
      if( st == null ) { return; }
      String cmd = st.nextToken();
      if( cmd == null )
      {
         define();
         return;
      }
      if( !st.hasMoreTokens() )
      {
         define( cmd );
         return;
      }
      // The rest of the line is stored unexpanded, with its % markers, and replaces any earlier
      // definition of the same name.
      userCommands.add( cmd.toLowerCase(), st.rest() );
      done();
   }



   /**
    * Prints out the values of all the implementation variables.
    * Note: Do not forget to add in any new variables defined in this object.
    */
   private static void diag()
   {
      write( "config = " + config );
      write( "defaultDataTable = " + defaultDataTable );
      write( "defaultHistorySize = " + defaultHistorySize );
      write( "history = " + new Array( true, history ) );
      write( "historyFull = " + historyFull );
      write( "historyIndex = " + historyIndex );
      write( "historySize = " + historySize );
      write( "id = " + id );
      write( "input = " + input );
      write( "lastcfg = " + lastcfg );
      write( "lastdef = " + lastdef );
      write( "prompt = " + prompt );
      write( "running = " + running );
      write( "userCommands = " + userCommands );
      write( "version = " + version );
   }



   /**
    * Writes each string in the array on a separate line.
    *
    * @param   strings  The array of strings to be displayed.
    */
   private static void display( String[] strings )
   {
      if( strings == null ) { return; }
      int n = strings.length;
      for( int i = 0; i < n; i++ )
      {
         write( strings[i] );
      }
   }



   /**
    * Writes each remaining word on a separate line.
    */
   private static void display( StringParser st )
   {
      if( st.hasMoreTokens() )
      {
         display( st.restAsStringArray() );
      }
   }



   /**
    * Prints the command prompt at the prompt (start) of each command input line.
    */
   private static void displayPrompt() { System.out.print( prompt ); }



   /**
    * Writes the message "Done.".
    */
   private static void done() { write( "Done." ); }



   /**
    * Returns a string without its first character.
    *
    * @param   s  The string from which its first character is to be removed.
    */
   private static String dropFirstCharacter( String s )
   {
      // Strips the leading "?" or "!" from the "?cmd" and "!cmd" forms. An empty string stays
      // empty.
      if( s == null )
      {
         return( null );
      }
      if( s.length() == 0 )
      {
         return( s );
      }
      return( s.substring( 1 ) );
   }



   /**
    * Writes the encrypted copy of the text using the specified password.
    *
    * @param   text   The text to be encrypted.
    * @param   password The password used to encrypt the text.
    */
   private static void encrypt( String text, String password )
   {
      try
      {
         write( "encrypt(" + text + " , " + password + ") = "
                + new Scrambler().encrypt( text, password ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Writes the encrypted copy of the text using the specified password.
    */
   private static void encrypt( StringParser st )
   {
      String text = st.nextToken();
      if( text == null )
      {
         format( "encrypt <text> <password>" );
         return;
      }
      String password = st.nextToken();
      if( password == null )
      {
         format( "encrypt <text> <password>" );
         return;
      }
      encrypt( text, password );
   }



   /**
    * Exports the security information for backup or interchange purposes.
    *
    * @param   user  The user identifier of the responsible user.
    * @param   password  The password of the responsible user.
    * @param   fileName  The name of the file to export to.
    * @param   options  Options as name=value pairs, or null.
    */
   private static void exportSecurity( String user, String password,
                                      String fileName, String options )
   {
      try
      {
         if( options == null )
         {
            getManager().exportSecurity( user, password, fileName, null );
         }
         else
         {
            getManager().exportSecurity( user, password, fileName,
                           Dictionary.from( options ) );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Exports the security information for backup or interchange purposes.
    */
    private static void exportSecurity( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "export <userid> <password> <fileName> "
                 + "[option1name=option1value [option2name=option2value "
                 + "[...]]]" );
         return;
      }
      String password = st.nextToken();
      if( password == null )
      {
         format( "export <userid> <password> <fileName> "
                 + "[option1name=option1value [option2name=option2value "
                 + "[...]]]" );
         return;
      }
      String fileName = st.nextToken();
      if( fileName == null )
      {
         format( "export <userid> <password> <fileName> "
                 + "[option1name=option1value [option2name=option2value "
                 + "[...]]]" );
         return;
      }
      // Any remaining text is parsed by Dictionary.from into name=value options.
      exportSecurity( user, password, fileName, st.rest() );
   }



   /**
    * Searches for the specified file and returns its location or null if it
    * is not found.
    *
    * @param   fileName  The name of the file to be located.
    */
   private static String find( String fileName )
   {
      String
          s;
      // Tries, in order: the name as given (relative to the working directory), the filesystem
      // root, C:\, user.home with the name appended directly, then user.home plus the separator.
      // The first path that opens wins.
      if( fileName == null ) { return( null ); }
      s = fileName;
      if( check( s ) ) { return( s ); }
      s = "/" + fileName;
      if( check( s ) ) { return( s ); }
      s = "C:\\" + fileName;
      if( check( s ) ) { return( s ); }
      s = System.getProperty( "user.home" ) + fileName;
      if( check( s ) ) { return( s ); }
      s = System.getProperty( "user.home" )
          + System.getProperty( "file.separator" ) + fileName;
      if( check( s ) ) { return( s ); }
      return( null );
   }



   /**
    * Exits the SecurityUtility with a zero exit code.
    */
   private static void finish() { System.exit( 0 ); }



   /**
    * Disables the signon context associated with this id.
    *
    * @param   context The context to disable.
    */
   private static void forcedSignOff( int context )
   {
      try
      {
         getManager().forcedSignOff( context, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Disables the signon context associated with this id.
    */
   private static void forcedSignOff( StringParser st )
   {
      String context = st.nextToken();
      if( context == null )
      {
         format( "forcedSignOff <context>" );
         return;
      }
      forcedSignOff( asInt( context ) );
   }



   /**
    * Signs on the new context id for this user.
    *
    * @param   user      Password autorization for user to sign onto context.
    * @param   password  Password autorization for the user.
    * @param   context The context to take over into.
    */
   private static void forcedSignOn( String user, String password,
                                     int context )
   {
      try
      {
         getManager().forcedSignOn( user, password, context );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      SecurityUtility.id = context;
      done();
   }



   /**
    * Signs on the new context id for this user.
    */
   private static void forcedSignOn( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "forcedSignOn <userid> <password> <context>" );
         return;
      }
      String password = st.nextToken();
      if( password == null )
      {
         format( "forcedSignOn <userid> <password> <context>" );
         return;
      }
      String context = st.nextToken();
      if( context == null )
      {
         format( "forcedSignOn <userid> <password> <context>" );
         return;
      }
      forcedSignOn( user, password, asInt( context ) );
   }



   /**
    * Writes the specified format string.
    *
    * @param   s  The format string to write.
    */
   private static void format( String s ) { write( "FORMAT: " + s ); }



   /**
    * Queries an internal configuration property.
    *
    * @param   property  The property to be queried.
    */
   private static void get( String property )
   {
      try
      {
         write( "get(" + property + ") = "
                + getManager().get( property ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Queries an internal configuration property.
    */

   private static void get( StringParser st )
   {
      String property = st.nextToken();
      if( property == null )
      {
         format( "get <property>" );
         return;
      }
      get( property );
   }



   /**
    * Writes the activation interval (start time, duration and enable flag)
    * of the specified user.
    *
    * @param   user  The user .
    */
   private static void getActivationIntervalForUser( String user )
   {
      try
      {
         write( "getActivationIntervalForUser(" + user + ") = "
                + str( getManager().getActivationIntervalForUser( user, id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Writes the activation interval (start time, duration and enable flag)
    * of the specified user.
    */
   private static void getActivationIntervalForUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "getActivationIntervalForUser <user>" );
         return;
      }
      getActivationIntervalForUser( user );
   }



   /**
    * Returns all data items from the specified context.
    *
    * @param   context  The context to be queried.
    */
   private static void getAllDataFromContext( int context )
   {
      try
      {
         write( "getAllDataFromContext(" + context + ") = "
                + getManager().getAllDataFromContext( context, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns all data items from the specified context.
    */
   private static void getAllDataFromContext( StringParser st )
   {
      String context = st.nextToken();
      if( context == null )
      {
         format( "getAllDataFromContext <context>" );
         return;
      }
      getAllDataFromContext( asInt( context ) );
   }



   /**
    * Returns all data items from the specified group.
    *
    * @param   group  The name of the group to be queried.
    */
   private static void getAllDataFromGroup( String group )
   {
      write( "getAllDataFromGroup(" + group + "):" );
      try
      {
         list( getManager().getAllDataFromGroup( group, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns all data items from the specified group.
    */
   private static void getAllDataFromGroup( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "getAllDataFromGroup <group>" );
         return;
      }
      getAllDataFromGroup( group );
   }



   /**
    * Returns all data items from the specified right.
    *
    * @param   right  The right to be queried.
    */
   private static void getAllDataFromRight( String right )
   {
      write( "getAllDataFromRight(" + right + "):" );
      try
      {
         list( getManager().getAllDataFromRight( right, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns all data items from the specified right.
    */
   private static void getAllDataFromRight( StringParser st )
   {
      String right = st.nextToken();
      if( right == null )
      {
         format( "getAllDataFromRight <right>" );
         return;
      }
      getAllDataFromRight( right );
   }



   /**
    * Returns all data items from the specified role.
    *
    * @param   role  The role to be queried.
    */
   private static void getAllDataFromRole( String role )
   {
      write( "getAllDataFromRole(" + role + "):" );
      try
      {
         list( getManager().getAllDataFromRole( role, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns all data items from the specified role.
    */
   private static void getAllDataFromRole( StringParser st )
   {
      String role = st.nextToken();
      if( role == null )
      {
         format( "getAllDataFromRole <role>" );
         return;
      }
      getAllDataFromRole( role );
   }



   /**
    * Returns all data items from the specified service.
    *
    * @param   service  The service to be queried.
    */
   private static void getAllDataFromService( String service )
   {
      write( "getAllDataFromService(" + service + "):" );
      try
      {
         list( getManager().getAllDataFromService( service, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns all data items from the specified service.
    */
   private static void getAllDataFromService( StringParser st )
   {
      String service = st.nextToken();
      if( service == null )
      {
         format( "getAllDataFromService <service>" );
         return;
      }
      getAllDataFromService( service );
   }



   /**
    * Returns all data items from the specified user.
    *
    * @param   user  The user to be queried.
    */
   private static void getAllDataFromUser( String user )
   {
      write( "getAllDataFromUser(" + user + "):" );
      try
      {
         list( getManager().getAllDataFromUser( user, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns all data items from the specified user.
    */
   private static void getAllDataFromUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "getAllDataFromUser <user>" );
         return;
      }
      getAllDataFromUser( user );
   }



   /**
    * Returns a Dictionary of inherited data items from the specified user.
    *
    * @param   user  The user to be queried.
    */
   private static void getAllInheritedDataFromUser( String user )
   {
      write( "getAllInheritedDataFromUser(" + user + "):" );
      try
      {
         list( getManager().getAllInheritedDataFromUser( user, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns a Dictionary of inherited data items from the specified user.
    */
   private static void getAllInheritedDataFromUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "getAllInheritedDataFromUser <user>" );
         return;
      }
      getAllInheritedDataFromUser( user );
   }



   /**
    * Returns a list of all direct or indirect members (users) of the specified
    * group.
    *
    * @param   group   The name of the group.
    */
   private static void getAllMembersOfGroup( String group )
   {
      try
      {
         write( "getAllMembersOfGroup(" + group + ") = "
                + sort( getManager().getAllMembersOfGroup( group, id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns a list of all member users of the specified group.
    */
   private static void getAllMembersOfGroup( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "getAllMembersOfGroup <group>" );
         return;
      }
      getAllMembersOfGroup( group );
   }



   /**
    * Returns the list of rights assigned to this user either directly or
    * indirectly (through an existing role).
    *
    * @param   user  The user for which the rights list is being requested.
    */
   private static void getAllRightsOfUser( String user )
   {
      try
      {
         write( "getAllRightsOfUser(" + user + ") = "
                + sort( getManager().getAllRightsOfUser( user, id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns the list of rights assigned to this user either directly or
    * indirectly (through an existing role).
    */
   private static void getAllRightsOfUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "getAllRightsOfUser <user>" );
         return;
      }
      getAllRightsOfUser( user );
   }



   /**
    * Returns the list of all the subgroups (direct or indirect) of the
    * specified group.
    *
    * @param   group    The name of the group.
    * @param   include  true if "include" was given, false otherwise.
    */
   private static void getAllSubgroups( String group, boolean include )
   {
      try
      {
         write( "getAllSubgroups(" + group + " , " + include + ") = "
                + sort( getManager().getAllSubgroups( group, include, id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns the list of all the subgroups (direct or indirect) of the
    * specified group.
    */
   private static void getAllSubgroups( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "getAllSubgroups <group> include|exclude" );
         return;
      }
      String include = st.nextToken();
      if( include == null )
      {
         format( "getAllSubgroups <group> include|exclude" );
         return;
      }
      // Only the exact word "include" gives true; "exclude" or any other word gives false.
      getAllSubgroups( group, include.equals( "include" ) );
   }



   /**
    * Returns the auditing control flag.
    */
   private static void getAudit()
   {
      try
      {
         write( "getAudit() = " + getManager().getAudit() );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns the list of all services that the current user is authorized
    * to access.
    */
   private static void getAvailableServices()
   {
      try
      {
         write( "getAvailableServices() = "
                + sort( getManager().getAvailableServices( id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Gets the list of child roles of the specified role.
    *
    * @param   role  The role to be queried.
    */
   private static void getChildrenOfRole( String role )
   {
      try
      {
         write( "getChildrenOfRole(" + role + ") = "
                + sort( getManager().getChildrenOfRole( role, id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Gets the list of child roles of the specified role.
    */
   private static void getChildrenOfRole( StringParser st )
   {
      String role = st.nextToken();
      if( role == null )
      {
         format( "getChildrenOfRole <role>" );
         return;
      }
      getChildrenOfRole( role );
   }



   /**
    * Returns a dictionary of the current state of the system configurations.
    */
   private static void getConfiguration()
   {
      Dictionary
          d = null;
      try
      {
         d = getManager().getConfiguration( id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      // Prints the whole dictionary, then one sorted line per key. After a failure d is null, so
      // only "null" is printed.
      write( "getConfiguration() = " + d );
      if( d == null ) { return; }
      String[]
          v = Array.sort( d.keysAsStrings() );
      if( v == null ) { return; }
      int
          n = v.length;
      for( int i = 0; i < n; i++ )
      {
         write( v[i] + " = " + d.get( v[i] ) );
      }
   }



   /**
    * Returns the table of all configuration attributes.
    */
   private static void getConfigurationAttributes()
   {
      write( "getConfigurationAttributes():" );
      try
      {
         list( getManager().getConfigurationAttributes() );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Gets the signon context id associated with this session.
    */
   private static void getContextId()
   {
      write( "getContextId() = " + id );
   }



   /**
    * Returns a list of the ids of the configured contexts.
    */
   private static void getContexts()
   {
      try
      {
         write( "getContexts() = " + str( getManager().getContexts( id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns a list of the ids of the configured contexts.
    *
    * @param   user        Responsible user.
    * @param   password    Authorization password of responsible user.
    * @param   query  Query type flag.
    */
   private static void getContexts( String user, String password, int query )
   {
      try
      {
         write( "getContexts(" + user + " , " + password + " , " + query
                + ") = " + str( getManager().getContexts( user, password,
                                                          query ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns a list of the ids of the configured contexts.
    */
   private static void getContexts( StringParser st )
   {
      // With no arguments, the contexts visible to the current id are listed. Otherwise all three
      // further tokens are required.
      String user = st.nextToken();
      if( user == null )
      {
         getContexts();
         return;
      }
      String password = st.nextToken();
      if( password == null )
      {
         format( "getContexts [<user> <password> "
                 + "{active|inactive|all|global}]" );
         return;
      }
      String query = st.nextToken();
      if( query == null )
      {
         format( "getContexts [<user> <password> "
                 + "{active|inactive|all|global}]" );
         return;
      }
      // Query types: 1 = all, 2 = active, 3 = inactive, 5 = global.
      if( query.equalsIgnoreCase( "active" ) )
      {
         getContexts( user, password, 2 );
      }
      else
      if( query.equalsIgnoreCase( "inactive" ) )
      {
         getContexts( user, password, 3 );
      }
      else
      if( query.equalsIgnoreCase( "all" ) )
      {
         getContexts( user, password, 1 );
      }
      else
      if( query.equalsIgnoreCase( "global" ) )
      {
         getContexts( user, password, 5 );
      }
      else
      {
         format( "getContexts [<user> <password> "
                 + "{active|inactive|all|global}]" );
      }
   }



   /**
    * Returns a list of context ids of the specified user depending on the
    * query type specified.
    *
    * @param   user    The user to be queried.
    * @param   query  Query type flag.
    */
   private static void getContextsOfUser( String user, int query )
   {
      try
      {
         write( "getContextsOfUser(" + user + " , " + query + ") = "
                + str( getManager().getContextsOfUser( user, query, id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }

   }



   /**
    * Returns a list of context ids of the specified user depending on the
    * query type specified.
    */
   private static void getContextsOfUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "getContextsOfUser <user> {active|inactive|all}" );
         return;
      }
      String query = st.nextToken();
      if( query == null )
      {
         format( "getContextsOfUser <user> {active|inactive|all}" );
         return;
      }
      // Uses the same query codes as getContexts, but "global" is not accepted here.
      if( query.equalsIgnoreCase( "active" ) )
      {
         getContextsOfUser( user, 2 );
      }
      else
      if( query.equalsIgnoreCase( "inactive" ) )
      {
         getContextsOfUser( user, 3 );
      }
      else
      if( query.equalsIgnoreCase( "all" ) )
      {
         getContextsOfUser( user, 1 );
      }
      else
      {
         format( "getContextsOfUser <user> {active|inactive|all}" );
      }
   }



   /**
    * Returns a list of the context attribute sets of the specified context ids.
    * If none are specified, all are returned.
    *
    * @param   contextIds The context ids to be queried.
    */
   private static void getContextsWithAttributes( int[] contextIds )
   {
      try
      {
         if( contextIds == null )
         {
            write( "getContextsWithAttributes() = "
                   + str( getManager().getContextsWithAttributes( id ) ) );
         }
         else
         {
            write( "getContextsWithAttributes("
                   + Array.from( contextIds ) + ") = "
                   + str( getManager().getContextsWithAttributes(
                             contextIds, id ) ) );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns the context attribute sets of the given context ids, or of all
    * contexts if none are given.
    */
   private static void getContextsWithAttributes( StringParser st )
   {
      if( st.hasMoreTokens() )
      {
         getContextsWithAttributes( st.restAsIntArray() );
      }
      else
      {
         getContextsWithAttributes( (int[])null );
      }
   }



   /**
    * Returns a list of the names of the user created rights.
    */
   private static void getCreatedRights()
   {
      try
      {
         write( "getCreatedRights() = " + sort( getManager().getCreatedRights( id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns the data item associated with 'dataName' from the specified
    * 'context'.
    *
    * @param   context  The context to be queried.
    * @param   dataName The data name to be queried.
    */
   private static void getDataFromContext( int context, String dataName )
   {
      try
      {
         write( "getDataFromContext(" + context + " , " + dataName + ") = "
                + getManager().getDataFromContext( context, dataName, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns the data item associated with 'dataName' from the specified
    * 'context'.
    */
   private static void getDataFromContext( StringParser st )
   {
      String context = st.nextToken();
      if( context == null )
      {
         format( "getDataFromContext <context> <dataName>" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "getDataFromContext <context> <dataName>" );
         return;
      }
      getDataFromContext( asInt( context ), dataName );
   }



   /**
    * Returns the data item associated with 'dataName' from the specified
    * 'group'.
    *
    * @param   group     The group to be queried.
    * @param   dataName  The data name to be queried.
    */
   private static void getDataFromGroup( String group, String dataName )
   {
      try
      {
         write( "getDataFromGroup(" + group + " , " + dataName + ") = "
                + getManager().getDataFromGroup( group, dataName, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns the data item associated with 'dataName' from the specified
    * 'group'.
    */
   private static void getDataFromGroup( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "getDataFromGroup <group> <dataName>" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "getDataFromGroup <group> <dataName>" );
         return;
      }
      getDataFromGroup( group, dataName );
   }



   /**
    * Returns the data item associated with 'dataName' from the specified
    * 'right'.
    *
    * @param   right     The right to be queried.
    * @param   dataName  The data name to be queried.
    */
   private static void getDataFromRight( String right, String dataName )
   {
      try
      {
         write( "getDataFromRight(" + right + " , " + dataName + ") = "
                + getManager().getDataFromRight( right, dataName, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns the data item associated with 'dataName' from the specified
    * 'right'.
    */
   private static void getDataFromRight( StringParser st )
   {
      String right = st.nextToken();
      if( right == null )
      {
         format( "getDataFromRight <right> <dataName>" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "getDataFromRight <right> <dataName>" );
         return;
      }
      getDataFromRight( right, dataName );
   }



   /**
    * Returns the data item associated with 'dataName' from the specified
    * 'role'.
    *
    * @param   role      The role to be queried.
    * @param   dataName  The data name to be queried.
    */
   private static void getDataFromRole( String role, String dataName )
   {
      try
      {
         write( "getDataFromRole(" + role + " , " + dataName + ") = "
                + getManager().getDataFromRole( role, dataName, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns the data item associated with 'dataName' from the specified
    * 'role'.
    */
   private static void getDataFromRole( StringParser st )
   {
      String role = st.nextToken();
      if( role == null )
      {
         format( "getDataFromRole <role> <dataName>" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "getDataFromRole <role> <dataName>" );
         return;
      }
      getDataFromRole( role, dataName );
   }



   /**
    * Returns the data item associated with 'dataName' from the specified
    * 'service'.
    *
    * @param   service  The service to be queried.
    * @param   dataName The data name to be queried.
    */
   private static void getDataFromService( String service, String dataName )
   {
      try
      {
         write( "getDataFromService(" + service + " , " + dataName + ") = "
                + getManager().getDataFromService( service, dataName, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns the data item associated with 'dataName' from the specified
    * 'service'.
    */
   private static void getDataFromService( StringParser st )
   {
      String service = st.nextToken();
      if( service == null )
      {
         format( "getDataFromService <service> <dataName>" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "getDataFromService <service> <dataName>" );
         return;
      }
      getDataFromService( service, dataName );
   }



   /**
    * Returns the data item associated with 'dataName' from the specified
    * 'user'.
    *
    * @param   user     The user to be queried.
    * @param   dataName The data name to be queried.
    */
   private static void getDataFromUser( String user, String dataName )
   {
      try
      {
         write( "getDataFromUser(" + user + " , " + dataName + ") = "
                + getManager().getDataFromUser( user, dataName, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns the data item associated with 'dataName' from the specified
    * 'user'.
    */
   private static void getDataFromUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "getDataFromUser <userid> <dataName>" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "getDataFromUser <userid> <dataName>" );
         return;
      }
      getDataFromUser( user, dataName );
   }



   /**
    * Displays the existing default (internal) data configuration.
    */
   private static void getDefaultData()
   {
      write( "Groups = " + sort( defaultDataTable.keysAsStrings() ) );
   }



   /**
    * Displays the dictionary table for the specified default (internal) data.
    *
    * @param   group  The name of group holding the default dictionary.
    */
   private static void getDefaultData( String group )
   {
      if( group == null )
      {
         write( "group cannot be null" );
         return;
      }
      write( "Group " + group + ":" );
      // A group that does not exist lists as "null".
      list( (Dictionary)defaultDataTable.get( group ) );
   }



   /**
    * Displays the specified value associated with a default (internal) data.
    *
    * @param   group  The name of group holding the default dictionary.
    * @param   key    The key value to be displayed.
    */
   private static void getDefaultData( String group, String key )
   {
      if( group == null )
      {
         write( "group cannot be null" );
         return;
      }
      if( key == null )
      {
         write( "key cannot be null" );
         return;
      }
      Dictionary
         d = (Dictionary)defaultDataTable.get( group );
      if( d == null )
      {
         write( "group " + group + " doesn't exist" );
         return;
      }
      String
         s = (String)d.get( key );
      if( s == null )
      {
         write( "key " + key + " is not defined within group " + group );
         return;
      }
      write( "getDefaultData(" + group + " , " + key + ") = " + s );
   }



   /**
    * Displays the specified value associated with a default (internal) data.
    */
   private static void getDefaultData( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         getDefaultData();
         return;
      }
      String key = st.nextToken();
      if( key == null )
      {
         getDefaultData( group );
         return;
      }
      getDefaultData( group, key );
   }



   /**
    * Returns a list of the names of the groups.
    */
   private static void getGroups()
   {
      try
      {
         write( "getGroups() = " + sort( getManager().getGroups( id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns a list of the attributes of the specified groups.
    */
   private static void getGroupsWithAttributes( String[] groups )
   {
      try
      {
         if( groups == null )
         {
            write( "getGroupsWithAttributes() = "
                   + str( getManager().getGroupsWithAttributes( id ) ) );
         }
         else
         {
            write( "getGroupsWithAttributes(" + str( groups ) + ") = "
                + str( getManager().getGroupsWithAttributes( groups, id ) ) );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns a list of the attributes of the specified groups.
    */
   private static void getGroupsWithAttributes( StringParser st )
   {
      if( st.hasMoreTokens() )
      {
         getGroupsWithAttributes( st.restAsStringArray() );
      }
      else
      {
         getGroupsWithAttributes( (String[])null );
      }
   }



   /**
    * Returns the name of the handler class associated with the named role.
    *
    * @param   role  The role to be queried.
    */
   private static void getHandler( String role )
   {
      try
      {
         write( "getHandler(" + role + ") = "
                + getManager().getHandler( role, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns the name of the handler class associated with the named role.
    */
   private static void getHandler( StringParser st )
   {
      String role = st.nextToken();
      if( role == null )
      {
         format( "getHandler <role>" );
         return;
      }
      getHandler( role );
   }



   /**
    * Writes the max history size to the output device.
    */
   private static void getHistorySize()
   {
      write( "max history size = " + historySize );
   }



   /**
    * Returns the data value associated with 'dataName' in the specified
    * 'group' or in the closest supergroup in which it is defined.
    *
    * @param   group  The name of group to be queried.
    * @param   dataName   The data name to be queried.
    */
   private static void getInheritedDataFromGroup( String group, String dataName )
   {
      try
      {
         write( "getInheritedDataFromGroup("
                + group + " , " + dataName + ") = "
                + getManager().getInheritedDataFromGroup( group, dataName, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns the data value associated with 'dataName' in the specified
    * 'group' or in the closest supergroup in which it is defined.
    */
   private static void getInheritedDataFromGroup( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "getInheritedDataFromGroup <group> <dataName>" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "getInheritedDataFromGroup <group> <dataName>" );
         return;
      }
      getInheritedDataFromGroup( group, dataName );
   }



   /**
    * Returns the data value associated with 'dataName' in the specified
    * 'user' or in a group closest to the user in which it is defined
    *
    * @param   user  The id of user to be queried.
    * @param   dataName   The data name to be queried.
    */
   private static void getInheritedDataFromUser( String user, String dataName )
   {
      try
      {
         write( "getInheritedDataFromUser("
                + user + " , " + dataName + ") = "
                + getManager().getInheritedDataFromUser( user, dataName, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns the data value associated with 'dataName' in the specified
    * 'user' or in a group closest to the user in which it is defined
    */
   private static void getInheritedDataFromUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "getInheritedDataFromUser <user> <dataName>" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "getInheritedDataFromUser <user> <dataName>" );
         return;
      }
      getInheritedDataFromUser( user, dataName );
   }



   /**
    * Gets the current security manager, or creates one using the specified
    * properties.
    */
   private static SecurityManagerInterface getManager()
   {
      // The manager is a process-wide singleton held by SecurityManager. Once one exists this
      // method returns it as is, so later changes to config do not reach it through here.
      SecurityManagerInterface
          sm = com.ibm.dse.applsrv.aa.SecurityManager.getManager();
      if( sm != null ) { return( sm ); }
      // The securityManager option names a class that implements SecurityManagerInterface and has
      // an accessible no-argument constructor, which Class.newInstance requires. Without the
      // option the stock SecurityManager is used.
      String cls = (String)config.get( "securityManager" );
      if( cls != null )
      {
         try
         {
            com.ibm.dse.applsrv.aa.SecurityManager.initialize(
               (SecurityManagerInterface)Class.forName( cls ).newInstance(),
               config );
         }
         catch( Exception exception )
         {
            // On failure null is returned. Callers dereference the result at once, so the failure
            // surfaces as a NullPointerException, reported by the caller's catch or by run.
            write( "ERROR: " + exception );
            return( null );
         }
      }
      else
      {
         try
         {
            com.ibm.dse.applsrv.aa.SecurityManager.initialize(
               new com.ibm.dse.applsrv.aa.SecurityManager(), config );
         }
         catch( Exception exception )
         {
            write( "ERROR: " + exception );
            return( null );
         }
      }
      return( com.ibm.dse.applsrv.aa.SecurityManager.getManager() );
   }



   /**
    * Gets the most recent prefix matching a history line using itself as
    * the default if none is found.
    *
    * @param   prefix  The prefix of the search string.
    */
   private static String getMatch( String prefix )
   {
      // Searches from the newest entry to the oldest. It first goes from historyIndex down to 0,
      // then, once the ring has wrapped, from the top slot down to just above historyIndex.
      // prefix() makes the match case-insensitive.
      if( prefix == null )
      {
         return( null );
      }
      // An empty prefix returns itself instead of matching the newest entry.
      if( prefix.length() < 1 )
      {
         return( prefix );
      }
      if( historyIndex < 0 )
      {
         return( prefix );
      }
      for( int i = historyIndex; i >= 0; i-- )
      {
         if( prefix( history[i], prefix ) )
         {
            return( history[i] );
         }
      }
      // Before the ring wraps, the slots above historyIndex have never been written.
      if( !historyFull )
      {
         return( prefix );
      }
      for( int i = historySize - 1; i > historyIndex; i-- )
      {
         if( prefix( history[i], prefix ) )
         {
            return( history[i] );
         }
      }
      return( prefix );
   }



   /**
    * Gets a list of names of users that are direct members of the specified
    * group.
    *
    * @param   group  The name of the group to be listed.
    */
   private static void getMembersOfGroup( String group )
   {
      try
      {
         write( "getMembersOfGroup(" + group + ") = "
                + sort( getManager().getMembersOfGroup( group, id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Gets a list of names of users that are direct members of the specified
    * group.
    */
   private static void getMembersOfGroup( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "getMembersOfGroup <group>" );
         return;
      }
      getMembersOfGroup( group );
   }



   /**
    * Returns the user and context attributes for the caller's user and
    * current context.
    */
   private static void getOwnAttributes()
   {
      Dictionary[]
          v = null;
      try
      {
         v = getManager().getOwnAttributes( id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      if( v == null )
      {
         write( "getOwnAttributes() = null" );
         return;
      }
      // Two dictionaries are expected, user then context. Any other length prints only the length.
      if( v.length != 2 )
      {
         write( "getOwnAttributes().length = " + v.length );
         return;
      }
      write( "getOwnAttributes() = [" + v[0] + " , " + v[1] + ']' );
   }



   /**
    * Returns a padding string of zeros wide enough to accommodate the specified
    * maximum number.
    *
    * @param   max  The maximum number that the padding is to accommodate.
    */
   private static String getPadding( int max )
   {
      // Counts the characters of the decimal form, so 9 gives "0", 10 gives "00" and 100 gives
      // "000".
      int
          n = Integer.toString( max ).length();
      char[]
          s = new char[n];
      for( int i = 0; i < n; i++ )
      {
         s[i] = '0';
      }
      return( new String( s ) );
   }



   /**
    * Returns an array of the indices in the string of the parameter
    * symbols.
    *
    * @param   s  The string in which to search for parameters.
    */
   private static int[] getParameters( String s )
   {
      // Returns the positions of the '%' characters that open a marker, in ascending order.
      // Example: "x %0 %% %*" gives [2, 5, 8].
      if( s == null ) { return( new int[0] ); }
      // The scan stops one short of the end because every marker needs a following character, so a
      // '%' in the last position stays plain text. An array of length n is always big enough,
      // since each marker takes at least two characters.
      int n = s.length() - 1;
      if( n < 0 ) { return( new int[0] ); }
      int[] v = new int[n];
      int k = -1;
      for( int i = 0; i < n; i++ )
      {
         if( s.charAt( i ) == '%' )
         {
            if( s.charAt( i + 1 ) == '%' )
            {
               // The character after "%%" or "%*" is skipped so that it cannot open another
               // marker. For example, "%%1" yields one marker and expands to the literal "%1".
               v[++k] = i++;
            }
            else
            if( s.charAt( i + 1 ) == '*' )
            {
               v[++k] = i++;
            }
            else
            if( Character.isDigit( s.charAt( i + 1 ) ) )
            {
               // A digit is not skipped. indexOfEnd later finds where the number ends.
               v[++k] = i;
            }
         }
      }
      // k is the index of the last filled slot, so k + 1 is the count.
      k++;
      int[] u = new int[k];
      System.arraycopy( v, 0, u, 0, k );
      return( u );
   }



   /**
    * Determines the item number prefix from the command as follows:
    *<ul>
    *  <li> If the command starts with '!', then it is (-1).</li>
    *  <li> If the command starts with a non digit, then it is (-2).</li>
    *  <li> If the command starts with a digit, then the item number
    *              is returned.</li>
    *  <li> The item number is extracted until the first non-digit character
    *              found in the 'line'.
    *  <li> If the line is a zero length string after trimming,
    *              then the value of '0' is returned.
    *  <li> If the line is null, then -2 is returned.
    *</ul>
    *
    * @param   line  The prefixed line.
    */
   private static int getPrefix( String line )
   {
      // Examples: "12 x" gives 12, "  7" gives 7 after trimming, "!get" gives -1, "get" gives -2,
      // and "" gives 0.
      if( line == null )
      {
         return( -2 );
      }
      String
          s = line.trim();
      int
          n = s.length();
      // A blank line maps to 0, the same as typing "0", so both recall the most recent command.
      if( n < 1 ) { return( 0 ); }
      char c = s.charAt( 0 );
      if( c == '!' ) { return( -1 ); }
      int k = Character.digit( c, 10 );
      if( k < 0 ) { return( -2 ); }
      for( int i = 1; i < n; i++ )
      {
         int j = Character.digit( s.charAt( i ), 10 );
         // Digits are read only up to the first non-digit. "3abc" yields 3, and processHistory
         // ignores the rest of the line.
         if( j < 0 ) { return( k ); }
         k = 10 * k + j;
      }
      return( k );
   }



   /**
    * Gets a list of the the names of the rights.
    */
   private static void getRights()
   {
      try
      {
         write( "getRights() = " + sort( getManager().getRights( id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Gets the list of rights of the current user.
    */
   private static void getRightsOfCurrentUser()
   {
      try
      {
         write( "getRightsOfCurrentUser() = "
                + sort( getManager().getRightsOfUser( id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Gets the list of rights of the specified role.
    *
    * @param   role  The name of the role to be queried.
    */
   private static void getRightsOfRole( String role )
   {
      try
      {
         write( "getRightsOfRole(" + role + ") = "
                + sort( getManager().getRightsOfRole( role, id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Gets the list of rights of the specified role.
    */
   private static void getRightsOfRole( StringParser st )
   {
      String role = st.nextToken();
      if( role == null )
      {
         format( "getRightsOfRole <role>" );
         return;
      }
      getRightsOfRole( role );
   }



   /**
    * Gets the list of rights of the specified service.
    *
    * @param   service  The name of the service to be queried.
    */
   private static void getRightsOfService( String service )
   {
      try
      {
         write( "getRightsOfService(" + service + ") = "
                + sort( getManager().getRightsOfService( service, id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Gets the list of rights of the specified service.
    */
   private static void getRightsOfService( StringParser st )
   {
      String service = st.nextToken();
      if( service == null )
      {
         format( "getRightsOfService <service>" );
         return;
      }
      getRightsOfService( service );
   }



   /**
    * Gets the list of rights of the specified user.
    *
    * @param   user  The user whose rights list is to be noted.
    */
   private static void getRightsOfUser( String user )
   {
      try
      {
         write( "getRightsOfUser(" + user + ") = "
                + sort( getManager().getRightsOfUser( user, id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Gets the list of rights of the specified user.
    */
   private static void getRightsOfUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "getRightsOfUser <user>" );
         return;
      }
      getRightsOfUser( user );
   }



   /**
    * Returns a list of the right attribute sets of the specified rights.
    * If none are specified, all are returned.
    */
   private static void getRightsWithAttributes( String[] rights )
   {
      try
      {
         if( rights == null )
         {
            write( "getRightsWithAttributes() = "
                   + str( getManager().getRightsWithAttributes( id ) ) );
         }
         else
         {
            write( "getRightsWithAttributes("
                   + str( rights ) + ") = "
                   + str( getManager().getRightsWithAttributes( rights, id ) ) );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns a list of the right attribute sets of the specified rights.
    * If none are specified, all are returned.
    */
   private static void getRightsWithAttributes( StringParser st )
   {
      if( st.hasMoreTokens() )
      {
         getRightsWithAttributes( st.restAsStringArray() );
      }
      else
      {
         getRightsWithAttributes( (String[])null );
      }
   }



   /**
    * Returns a list of the names of the roles.
    */
   private static void getRoles()
   {
      try
      {
         write( "getRoles() = " + sort( getManager().getRoles( id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Gets the list of names of roles of the current user.
    */
   private static void getRolesOfCurrentUser()
   {
      try
      {
         write( "getRolesOfCurrentUser() = "
                + sort( getManager().getRolesOfUser( id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Gets the list of names of roles of the specified user.
    *
    * @param   user  The user whose role list is to be obtained.
    */
   private static void getRolesOfUser( String user )
   {
      try
      {
         write( "getRolesOfUser(" + user + ") = "
                + sort( getManager().getRolesOfUser( user, id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Gets the list of names of roles of the specified user.
    */
   private static void getRolesOfUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "getRolesOfUser <user>" );
         return;
      }
      getRolesOfUser( user );
   }



   /**
    * Returns a list of the role attribute sets of the specified roles.
    * If none are specified, all are returned.
    */
   private static void getRolesWithAttributes( String[] roles )
   {
      try
      {
         if( roles == null )
         {
            write( "getRolesWithAttributes() = "
                   + str( getManager().getRolesWithAttributes( id ) ) );
         }
         else
         {
            write( "getRolesWithAttributes("
                   + str( roles ) + ") = "
                   + str( getManager().getRolesWithAttributes( roles, id ) ) );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns a list of the role attribute sets of the specified roles.
    * If none are specified, all are returned.
    */
   private static void getRolesWithAttributes( StringParser st )
   {
      if( st.hasMoreTokens() )
      {
         getRolesWithAttributes( st.restAsStringArray() );
      }
      else
      {
         getRolesWithAttributes( (String[])null );
      }
   }



   /**
    * Returns a list of the names of the services.
    */
   private static void getServices()
   {
      try
      {
         write( "getServices() = " + sort( getManager().getServices( id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns a list of the service attribute sets of the specified services.
    * If none are specified, all are returned.
    */
   private static void getServicesWithAttributes( String[] services )
   {
      try
      {
         if( services == null )
         {
            write( "getServicesWithAttributes() = "
                   + str( getManager().getServicesWithAttributes( id ) ) );
         }
         else
         {
            write( "getServicesWithAttributes("
                   + str( services ) + ") = "
                   + str( getManager().getServicesWithAttributes( services, id ) ) );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns a list of the service attribute sets of the specified services.
    * If none are specified, all are returned.
    */
   private static void getServicesWithAttributes( StringParser st )
   {
      if( st.hasMoreTokens() )
      {
         getServicesWithAttributes( st.restAsStringArray() );
      }
      else
      {
         getServicesWithAttributes( (String[])null );
      }
   }



   /**
    * Returns the status of the current context.
    */
   private static void getStatusOfContextId()
   {
      try
      {
         int n = getManager().getStatusOfContextId( id );
         if( n == 2 )
         {
            write( "getStatusOfContextId() = active" );
         }
         else
         if( n == 1 )
         {
            write( "getStatusOfContextId() = inactive" );
         }
         else
         if( n == 0 )
         {
            write( "getStatusOfContextId() = invalid" );
         }
         else
         {
            write( "getStatusOfContextId() = ??? - " + n );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns a list of subgroups of the specified group.
    *
    * @param   group  The group to be queried.
    */
   private static void getSubGroups( String group )
   {
      try
      {
         write( "getSubGroups(" + group + ") = "
                + sort( getManager().getSubGroups( group, id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns a list of subgroups of the specified group.
    */
   private static void getSubGroups( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "getSubGroups <group>" );
         return;
      }
      getSubGroups( group );
   }



   /**
    * Returns a list of names of system-wide roles.
    */
   private static void getSystemRoles()
   {
      try
      {
         write( "getSystemRoles() = " + sort( getManager().getSystemRoles( id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Writes the value of the trace flag.
    */
   private static void getTrace()
   {
      // This call is not wrapped in a try. An exception here is reported by the catch in run.
      write( "getTrace() = " + getManager().getTrace() );
   }



   /**
    * Returns the user signed on for the id.
    */
   private static void getUser()
   {
      try
      {
         write( "getUser() = " + getManager().getUser( id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Expands the user definition to return the user definition command.
    * The parameters are as follows:
    * <ul>
    *    <li>%n - nth parameter, where 'n' is a natural number ordinal.</li>
    *    <li>%%  - a single percent character.</li>
    *    <li>%*  - all parameters in order separated by blanks.</li>
    * </ul>
    *
    * @param   cmd   The command to be tried.
    * @param   arguments  The arguments given with the command.
    */
   private static String getUserCommand( String cmd, String[] arguments )
   {
      // Expands a user-defined command. It returns null when cmd has no definition, and process
      // then treats cmd as a built-in. When the definition holds no markers it is returned
      // unchanged and the arguments are dropped. Example: the definition "addRoleToUser %0 %1"
      // with arguments ["bob", "admin"] gives "addRoleToUser bob admin". %0 is the first argument,
      // not the command name.
      String
          s;
      if( cmd == null ) { return( null ); }
      // Keys are stored lower-cased by define and loaddef, so the command name is looked up
      // case-insensitively.
      s = (String)userCommands.get( cmd.toLowerCase() );
      int[] parameters = getParameters( s );
      int parmc = parameters.length;
      if( parmc < 1 ) { return( s ); }
      int argc = ( arguments == null ) ? 0 : arguments.length;
      int slen = s.length();
      StringBuffer
          sb = new StringBuffer();
      // start is the index of the first definition character not yet copied. Literal text between
      // markers is copied when the next marker is reached.
      int start = 0;
      for( int i = 0; i < parmc; i++ )
      {
         int p = parameters[i];
         if( p > 0 )
         {
            sb.append( s.substring( start, p ) );
         }
         // Both "%%" and "%*" are two characters wide, so copying resumes at p + 2.
         if( s.charAt( p + 1 ) == '%' )
         {
            sb.append( '%' );
            start = ( p + 2 );
         }
         else
         if( s.charAt( p + 1 ) == '*' )
         {
            // %* joins all arguments with single blanks. With no arguments it expands to nothing.
            for( int k = 0; k < argc; k++ )
            {
               if( k > 0 )
               {
                  sb.append( ' ' );
               }
               sb.append( arguments[k] );
            }
            start = ( p + 2 );
         }
         else
         {
            // q is the first non-digit after the marker, so "%12x" reads argument 12 and copying
            // resumes at 'x'.
            int q = indexOfEnd( s, p );
            if( q > p )
            {
               int k;
               try
               {
                  k = Integer.parseInt( s.substring( p + 1, q ), 10 );
               }
               catch( Exception exception )
               {
                  start = p;
                  continue;
               }
               // An index past the last argument expands to nothing rather than failing. With two
               // arguments, "%5" simply vanishes from the result.
               if( ( k >= 0 ) && ( k < argc ) )
               {
                  sb.append( arguments[k] );
               }
               start = q;
            }
         }
      }
      // Copies the text that follows the last consumed marker.
      sb.append( s.substring( start ) );
      return( new String( sb ) );
   }



   /**
    * Returns a list of the ids of the configured users.
    */
   private static void getUsers()
   {
      try
      {
         write( "getUsers() = " + sort( getManager().getUsers( id ) ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns a list of the user attribute sets of the specified users.
    * If none are specified, all are returned.
    */
   private static void getUsersWithAttributes( String[] users )
   {
      try
      {
         if( users == null )
         {
            write( "getUsersWithAttributes() = "
                   + str( getManager().getUsersWithAttributes( id ) ) );
         }
         else
         {
            write( "getUsersWithAttributes("
                   + str( users ) + ") = "
                   + str( getManager().getUsersWithAttributes( users, id ) ) );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Returns a list of the user attribute sets of the specified users.
    * If none are specified, all are returned.
    */
   private static void getUsersWithAttributes( StringParser st )
   {
      if( st.hasMoreTokens() )
      {
         getUsersWithAttributes( st.restAsStringArray() );
      }
      else
      {
         getUsersWithAttributes( (String[])null );
      }
   }



   /**
    * Handles an exception written to 'System.out'.
    *
    * @param   exception  Exception to be handled.
    */
   private static void handleException( Throwable exception )
   {
      // Errors go to System.out, like all other output, so they stay in order with the command
      // output.
      write( "ERROR in Security Utility:" );
      exception.printStackTrace( System.out );
      // Follows the exception wrapped by NestedException, printing each level in turn until a
      // level wraps nothing.
      if( exception instanceof NestedException )
      {
         handleNestedException( ( (NestedException)exception ).exception() );
      }
   }



   /**
    * Handles an exception written to 'System.out'.
    *
    * @param   exception  Exception to be handled.
    */
   private static void handleNestedException( Throwable exception )
   {
      if( exception == null ) { return; }
      write( "---------- NESTED EXCEPTION ----------" );
      exception.printStackTrace( System.out );
      if( exception instanceof NestedException )
      {
         handleNestedException( ( (NestedException)exception ).exception() );
      }
   }



   /**
    * Checks to see if the current user has the specified right active in the
    * current session.
    *
    * @param   right  The name of the right to be queried.
    */
   private static void hasRight1( String right )
   {
      try
      {
         write( "hasRight(" + right + ") = "
                + getManager().hasRight( right, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Checks to see if the current user has the specified right active in the
    * current session.
    */
   private static void hasRight1( StringParser st )
   {
      String right = st.nextToken();
      if( right == null )
      {
         format( "hasRight1 <right>" );
         return;
      }
      hasRight1( right );
   }



   /**
    * Checks to see if the specified user has the specified right active in
    * his or her session.
    *
    * @param   user    The id of user to be checked.
    * @param   right   The name of the right to be queried.
    */
   private static void hasRight2( String user, String right )
   {
      try
      {
         write( "hasRight(" + user + " , " + right + ") = "
                + getManager().hasRight( user, right, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Checks to see if the specified user has the specified right active in
    * his or her session.
    */
   private static void hasRight2( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "hasRight2 <userid> <right>" );
         return;
      }
      String right = st.nextToken();
      if( right == null )
      {
         format( "hasRight2 <userid> <right>" );
         return;
      }
      hasRight2( user, right );
   }



   /**
    * Checks to see if the specified user has the specified right active in
    * his or her session.
    *
    * @param   user      The id of user to be checked.
    * @param   password    The password to be checked.
    * @param   right   The name of the right to be checked for.
    */
   private static void hasRight3( String user, String password, String right )
   {
      try
      {
         write( "hasRight(" + user + " , " + password + " , " + right + ") = "
                + getManager().hasRight( user, password, right, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Checks to see if the specified user has the specified right active in
    * his or her session.
    */
   private static void hasRight3( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "hasRight3 <userid> <password> <right>" );
         return;
      }
      String password = st.nextToken();
      if( password == null )
      {
         format( "hasRight3 <userid> <password> <right>" );
         return;
      }
      String right = st.nextToken();
      if( right == null )
      {
         format( "hasRight3 <userid> <password> <right>" );
         return;
      }
      hasRight3( user, password, right );
   }



   /**
    * Checks to see if 'supergroup' has 'subgroup' as a subgroup (direct or
    * indirect).
    *
    * @param   supergroup  The supergroup to be queried.
    * @param   subgroup    The subgroup MAY be member of supergroup.
    */
   private static void hasSubgroup( String supergroup, String subgroup )
   {
      try
      {
         write( "hasSubgroup(" + supergroup + " , " + subgroup + ") = "
                + getManager().hasSubgroup( supergroup, subgroup, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Checks to see if 'supergroup' has 'subgroup' as a subgroup (direct or
    * indirect).
    */
   private static void hasSubgroup( StringParser st )
   {
      String supergroup = st.nextToken();
      if( supergroup == null )
      {
         format( "hasSubgroup <supergroup> <subgroup>" );
         return;
      }
      String subgroup = st.nextToken();
      if( subgroup == null )
      {
         format( "hasSubgroup <supergroup> <subgroup>" );
         return;
      }
      hasSubgroup( supergroup, subgroup );
   }



   /**
    * Writes the help lines to the output device.
    */
   private static void help()
   {
      String[]
          list = helpList();
      int
          n = list.length;
      for( int i = 0; i < n; i++ )
      {
         write( list[i] );
      }
   }



   /**
    * Writes help on the specified 'cmd' to the output device.
    *
    * @param   cmd  The prefix of the command to be displayed.
    */
   private static void help( String cmd )
   {
      String
          s;
      if( cmd == null )
      {
         help();
         return;
      }
      if( cmd.length() == 0 )
      {
         help();
         return;
      }
      String[]
          list = helpList();
      boolean
          found = false;
      int
          n = list.length;
      // Each help line starts with its command name, so a case-insensitive prefix match on the
      // lines finds commands: "help get" lists every getter. New entries must keep the command
      // name first.
      for( int i = 0; i < n; i++ )
      {
         s = list[i];
         if( prefix( s, cmd ) )
         {
            found = true;
            write( s );
         }
      }
      if( !found )
      {
         write( "No commands begin with " + cmd );
      }
   }



   /**
    * Writes help on something to the output device.
    */
   private static void help( StringParser st )
   {
      if( st.hasMoreTokens() )
      {
         help( st.nextToken() );
      }
      else
      {
         help();
      }
   }



   /**
    * Returns a list of help line array.
    */
   private static String[] helpList()
   {
      // help prints these lines in this order, and help( String ) searches them by prefix.
      return( new String[]
      {
      "addAllRolesToSetOfUsers <userPrefix> - add all available roles"
      + " to all users who's id begins with the specified prefix",
      "addRightsToRole <role> <right1> <right2> ... - add rights to a role",
      "addRightsToService <service> <right1> <right2> ..."
      + " - add rights to a service",
      "addRightsToUser <user> <right1> <right2> ..."
      + " - add rights to a user",
      "addRightToRole <role> <right> - add a right to a role",
      "addRightToService <service> <right>"
      + " - add a right to a service",
      "addRightToUser <user> <right>"
      + " - add a right to a user",
      "addRoleToUser <user> <role>"
      + " - add a role to a user",
      "addSubGroup <superGroup> <subGroup>"
      + " - add a child group to a parent group",
      "addSubRole <superRole> <subRole>"
      + " - add a child role to a parent role",
      "addUserToGroup <group> <user>"
      + " - add a user to a group",
      "audit <message> - write a message to the audit log",
      "binary - select binary persistence",
      "canLogin <userid> <password>"
      + " - check validity of user id and password",
      "changeOwnPassword <oldpassword> <newpassword>"
      + " - change the user's own password",
      "changeUserPassword <user> <password>"
      + " - change the password of a user",
      "checkAccess <service>"
      + " - check the accessability of a service by the current user",
      "cmds - list names of all the commands",
      "config - list configuration options",
      "config <key> - show value of configuration option <key>",
      "config <key> <value> - set configuration option <key> to <value>",
      "configDel <key> - delete the value of a configuration option",
      "createGroup <group> - create a group",
      "createRight <right> - create a right",
      "createRole <role> [<handler>]"
      + " - create a role [with an associated handler]",
      "createRoles <role1> ... <roleN> [, <handler1> ... <handlerN>]"
      + " - Create the roles (with handlers) named by the argument",
      "createService <service> - create a service",
      "createSetOfRights <right> <number of rights>"
      + " - create a set of rights",
      "createSetOfRoles <role> [<handler>] <number of roles>"
      + " - create a set of roles with the specified handler",
      "createSetOfServices <service> <number of services>"
      + " - create a set of services",
      "createSetOfUsers <user> <password> <number of users> <y/n>"
      + " [<group> [allroles]]"
      + " - create a set of users with the specified password, y/n=zero/no pad",
      "createUser <user> <password> - create a user with the specified password",
      "decrypt <text> <password> - decrypt text with password",
      "define - list all user-defined commands",
      "define <cmd> - list the definition of <cmd>",
      "define <cmd> ... - define <cmd> to be ..."
      + " [parameters: %0, %1, ... or %*, %%]",
      "diag - display the values of all the implementation variables",
      "display <word1> <word2> ... - display each word on a separate line",
      "encrypt <text> <password> - encrypt text with password",
      "exit - exit this utility",
      "export <userid> <password> <fileName> [<options>]"
      + " - export the specified security databases into a text file",
      "forcedSignOff <context> - this method disables the specified context",
      "forcedSignOn <userid> <password> <context>"
      + " - this method attempts to signon the user onto another user's session",
      "get <property> - return the value of a CBTF configuration parameter",
      "getActivationIntervalForUser <user> - return the activation time,"
      + " duration and enable flag for the specified user",
      "getAllDataFromContext <context> - return all data items"
      + " from the specified context",
      "getAllDataFromGroup <group> - return all data items"
      + " from the specified group",
      "getAllDataFromRight <right> - return all data items"
      + " from the specified right",
      "getAllDataFromRole <role> - return all data items"
      + " from the specified role",
      "getAllDataFromService <service> - return all data items"
      + " from the specified service",
      "getAllDataFromUser <user> - return all data items"
      + " from the specified user",
      "getAllInheritedDataFromUser <user> - return all inherited"
      + " data items from the specified user",
      "getAllRightsOfUser <user> - return the list of rights"
      + " assigned to this user either directly or indirectly",
      "getAllMembersOfGroup <group>"
      + " - return a list of all direct or indirect members (users) of"
      + " the specified group",
      "getAllSubgroups <group> include|exclude"
      + " - return a list of all the subgroups (direct or indirect) of"
      + " the specified group",
      "getAudit - get the audit control flag",
      "getAvailableServices"
      + " - return the list of all services that the current user is"
      + " authorized to access",
      "getChildrenOfRole <role>"
      + " - return the list of child roles of the specified role",
      "getConfiguration"
      + " - return a dictionary of the current state of the system"
      + " configurations",
      "getConfigurationAttributes"
      + " - return the table of all configuration attributes",
      "getContextId"
      + " - return the context id associated with this session or -1"
      + " if there is none",
      "getContexts"
      + " - return a list of the ids of the contexts",
      "getContexts <user> <password> {active|inactive|all|global}"
      + " - return a list of all the context ids",
      "getContextsOfUser <user> {active|inactive|all}"
      + " - Return a list of context ids of the specified user",
      "getContextsWithAttributes [<id1> <id2> <id3> ...]"
      + " - return the list of context attribute sets",
      "getCreatedRights"
      + " - return a list of the names of the user created rights",
      "getDataFromContext <context> <dataName>"
      + " - return the named data item from the specified context",
      "getDataFromGroup <group> <dataName>"
      + " - return the named data item from the specified group",
      "getDataFromRight <right> <dataName>"
      + " - return the named data item from the specified right",
      "getDataFromRole <role> <dataName>"
      + " - return the named data item from the specified role",
      "getDataFromService <service> <dataName>"
      + " - return the named data item from the specified service",
      "getDataFromUser <userid> <dataName>"
      + " - return the named data item from the specified user",
      "getDefaultData [<group> [<dataName>]]"
      + " - show the default groups, a specific group or a specific value from"
      + " a group",
      "getGroups - return a list of the names of the groups",
      "getGroupsWithAttributes [<group1> <group2> <group3> ...]"
      + " - return a list of attributes of the specified groups",
      "getHandler <role>"
      + " - return the name of the handler class associated with"
      + " the named role",
      "getHistorySize"
      + " - return the current limit on the maximum number of history"
      + " events remembered",
      "getInheritedDataFromGroup <group> <dataName>"
      + " - return the value associated with specified name in"
      + " the specified group or the closest supergroup",
      "getInheritedDataFromUser <user> <dataName>"
      + " - return the value associated with specified name in"
      + " the specified user or the closest group",
      "getMembersOfGroup <group>"
      + " - return a list of names of users that are direct members"
      + " of the specified group",
      "getOwnAttributes"
      + " - return the attributes of the current user and the current context",
      "getRights - return a list of the names of the rights",
      "getRightsOfCurrentUser - return the list of rights of the current user",
      "getRightsOfRole <role> - return the list of rights of the specified role",
      "getRightsOfService <service>"
      + " - return the list of rights of the specified service",
      "getRightsOfUser <user> - return the list of names of rights of the specified user",
      "getRightsWithAttributes [<right1> <right2> <right3> ...]"
      + " - return the list of right attribute sets",
      "getRoles - return a list of the names of the roles",
      "getRolesOfCurrentUser"
      + " - return the list of names of roles of the current user",
      "getRolesOfUser <user>"
      + " - return the list of names of roles of the specified user",
      "getRolesWithAttributes [<role1> <role2> <role3> ...]"
      + " - return the list of role attribute sets",
      "getServices - return a list of the names of the services",
      "getServicesWithAttributes [<service1> <service2> <service3> ...]"
      + " - return the list of service attribute sets",
      "getStatusOfContextId "
      + " - return the status of the current context",
      "getSubGroups <group> - return a list of subgroups of the specified group",
      "getSystemRoles - return the names of the system-wide roles",
      "getTrace - return the value of the trace flag",
      "getUser - return the login user id",
      "getUsers - return a list of the ids of the configured users",
      "getUsersWithAttributes [<user1> <user2> <user3> ...]"
      + " - return the list of user attribute sets",
      "hasRight1 <right> - check if current user has the specified active right",
      "hasRight2 <userid> <right>"
      + " - check if the specified user has the specified active right",
      "hasRight3 <userid> <password> <right>"
      + " - check if the specified user has the specified active right",
      "hasSubgroup <supergroup> <subgroup>"
      + " - check if 'supergroup' has 'subgroup' as a subgroup",
      "help - display these help lines",
      "help cmd - display help on <cmd>",
      "history - display the history of entered commands",
      "import <userid> <password> <fileName> [<options>]"
      + " - import the specified security databases from a text file",
      "isMemberOfGroup <group> <user> direct|indirect"
      + " - check if the specified user is a direct or indirect member"
      + " of the specified group",
      "list - list the internal state of all security objects",
      "listContexts - list the internal state of the contexts",
      "listGroups - list the internal state of the groups",
      "listRights - list the internal state of the rights",
      "listRoles - list the internal state of the roles",
      "listServices - list the internal state of the services",
      "listUsers - list the internal state of the users",
      "loadcfg [<filename>]"
      + " - load configuration options from the specified file or reload"
      + " from last file",
      "loadcnf [<filename>]"
      + " - load configuration options from the specified file or reload"
      + " from last file",
      "loaddef [<filename>]"
      + " - load definitions from the specified file or reload"
      + " from last file",
      "lock <user> - lockout the specified user",
      "login <user> <password> [<object>] - perform a logon",
      "logoff [<user> <password> {all|active|inactive|specific} "
      + "[<context1> <context2> ...]] - log off the current or specified user(s)",
      "logon <user> <password> [<object>] - perform a logon",
      "options [cmd [option]] - display help on command options",
      "prompt - restore the default command prompt",
      "prompt <newprompt> - change the command prompt",
      "properties - display the names and values of all system properties",
      "queryForcedSignOff - return forced sign off status of the current context",
      "queryLock <user> - query the lock status of the specified user",
      "quit - exit this utility",
      "rem - comment (ignored)",
      "removeGroup <group> - remove a group",
      "removeRight <right> - remove a right",
      "removeRightFromRole <role> <right> - remove a right from a role",
      "removeRightFromService <service> <right>"
      + " - remove a right from a service",
      "removeRightFromUser <user> <right>"
      + " - remove a right from a user",
      "removeRightsFromRole <role> <right1> <right2> ..."
      + " - remove rights from a role",
      "removeRightsFromService <service> <right1> <right2> ..."
      + " - remove rights from a service",
      "removeRightsFromUser <user> <right1> <right2> ..."
      + " - remove rights from the user",
      "removeRole <role> - remove a role",
      "removeRoleFromUser <user> <role>"
      + " - remove a role from a user",
      "removeRoles <role1> ... <roleN> [, <option1> ... <optionN>]"
      + " - delete the named roles subject to the specified options",
      "removeService <service> - remove a service",
      "removeSetOfUsers <prefix>"
      + " - remove all users who's userid begins with the specified prefix",
      "removeSubGroup <superGroup> <subGroup>"
      + " - remove a child group from a parent group",
      "removeSubRole <superRole> <subRole>"
      + " - remove a child role from a parent role",
      "removeUser <user> - remove a user",
      "removeUserFromGroup <group> <user>"
      + " - remove a user from a group",
      "save - save all security objects to the database",
      "save off - disable persistence",
      "save on - enable persistence",
      "save query - show persistence",
      "setActivationIntervalForUser <user> <start> <duration> <enable>"
      + " - set the activation time, duration and enable flag for the"
      + " specified user",
      "setAllDataForContext <context> [key1=value1 [key2=value2 [...]]]"
      + " - set all data items for the context",
      "setAllDataForGroup <group> [key1=value1 [key2=value2 [...]]]"
      + " - set all data items for the specified group",
      "setAllDataForRight <right> [key1=value1 [key2=value2 [...]]]"
      + " - set all data items for the specified right",
      "setAllDataForRole <role> [key1=value1 [key2=value2 [...]]]"
      + " - set all data items for the specified role",
      "setAllDataForService <service> [key1=value1 [key2=value2 [...]]]"
      + " - set all data items for the specified service",
      "setAllDataForUser <user> [key1=value1 [key2=value2 [...]]]"
      + " - set all data items for the specified user",
      "setAudit {true|false} - enable or disable auditing",
      "setConfiguration [key1=value1 [key2=value2 [...]]]"
      + " - set the specified system configurations to the specified values",
      "setDataForContext <context> <dataName> <data>"
      + " - set the named data item for the specified context",
      "setDataForGroup <group> <dataName> <data>"
      + " - set the named data item for the specified group",
      "setDataForRight <right> <dataName> <data>"
      + " - set the named data item for the specified right",
      "setDataForRole <role> <dataName> <data>"
      + " - set the named data item for the specified role",
      "setDataForService <service> <dataName> <data>"
      + " - set the named data item for the specified service",
      "setDataForUser <userid> <dataName> <data>"
      + " - set the named data item for the specified user",
      "setDefaultData <group> <dataName> [<data>] "
      + "- set , change or remove a name/value association on a specified"
      + " group of default data values",
      "setExpiryForRights <user> <right1> ... <rightN> <start> <duration>"
      + " - define the lifetime of a set of rights associated with a user",
      "setExpiryForRoles <user> <role1> ... <roleN> <start> <duration>"
      + " - define the lifetime of a set of roles associated with a user",
      "setHandler <role> <handler>"
      + " - set the handler for the named role",
      "setRightsForService <service> <right1> <right2> ..."
      + " - set the required rights for a service",
      "setRightsForUser <user> <right1> <right2> ..."
      + " - set the rights for a user",
      "setRolesForUser <user> <role1> <role2> ..."
      + " - set the roles for a user",
      "setSystemRoles <role1> <role2> ..."
      + " - set the names of the system-wide roles",
      "setTrace {true|false} - enable or disable tracing",
      "signOff - this method disables the user's current session",
      "signOn <userid> <password> [<context>]"
      + " - this method attempts to signon the user",
      "test - run the security test script",
      "testc <number of iterations> - run the security concurrancy test",
      "testm <number of theads> <number of iterations>"
      + " - run the security multi-threaded test",
      "text - select text persistence",
      "troff - disable tracing",
      "tron - restore tracing",
      "undefine <cmd1> <cmd2> <cmd3> ..."
      + " - delete the named user-defined commands",
      "unlock <user> - unlock the specified user",
      "verify - verify all security databases for consistency",
      "version - display the version of this utility",
      "? - display these help lines",
      "?cmd - display help on <cmd>",
      "!cmd - perform last command beginning with 'cmd'",
      "# - comment (ignored)",
      "<number> - perform the command with this number (see history)",
      "<EOL> - display & re-execute the last command"
      });
   }



   /**
    * Displays the history of entered commands.
    */
   private static void history()
   {
      // Walks the ring in the same newest-to-oldest order as getMatch, so a number printed here
      // can be typed back to rerun that command.
      if( ( historyIndex < 0 ) || ( historySize < 0 ) ) { return; }
      // the numbering should be consecutive with the most recent row being 0.
      int j = -1;
      for( int i = historyIndex; i >= 0; i-- )
      {
         write( "[" + ( ++j ) + "]" + ' ' + history[i] );
      }
      if( !historyFull ) { return; }
      for( int i = historySize - 1; i > historyIndex; i-- )
      {
         write( "[" + ( ++j ) + "]" + ' ' + history[i] );
      }
   }



   /**
    * Displays the history of entered commands.
    */
   private static void history( StringParser st )
   {
      // Any argument makes the history command do nothing.
      if( st.hasMoreTokens() ) { return; }
      history();
   }



   /**
    * To import the security information from a text file .
    *
    * @param   user  The user identifier of the responsible user.
    * @param   password  The password of the responsible user.
    * @param   fileName  The name of the file to import from.
    * @param   options  Options as name=value pairs, or null.
    */
   private static void importSecurity( String user,
                                       String password,
                                       String fileName,
                                       String options )
   {
      try
      {
         if( options == null )
         {
            getManager().importSecurity( user, password, fileName, null );
         }
         else
         {
            getManager().importSecurity( user, password, fileName,
                           Dictionary.from( options ) );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * To import the security information from a text file .
    */
   private static void importSecurity( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "import <userid> <password> <fileName> "
                 + "[option1name=option1value [option2name=option2value "
                 + "[...]]]" );
         return;
      }
      String password = st.nextToken();
      if( password == null )
      {
         format( "import <userid> <password> <fileName> "
                 + "[option1name=option1value [option2name=option2value "
                 + "[...]]]" );
         return;
      }
      String fileName = st.nextToken();
      if( fileName == null )
      {
         format( "import <userid> <password> <fileName> "
                 + "[option1name=option1value [option2name=option2value "
                 + "[...]]]" );
         return;
      }
      // Options are parsed only when tokens remain; otherwise null is passed.
      if( st.hasMoreTokens() )
      {
         importSecurity( user, password, fileName, st.rest() );
      }
      else
      {
         importSecurity( user, password, fileName, null );
      }
   }



   /**
    * Searches the string and returns the index of the first non
    * digit character past the start position. If none is found,
    * then returns the length of the string. Returns -1 if the string
    * is null or the start position is negative.
    *
    * @param   s  The string to be searched.
    * @param   k  The start position.
    */
   private static int indexOfEnd( String s, int k )
   {
      if( s == null ) { return( -1 ); }
      if( k < 0 ) { return( -1 ); }
      int n = s.length();
      for( int i = k + 1; i < n; i++ )
      {
         if( !Character.isDigit( s.charAt( i ) ) ) { return( i ); }
      }
      return( s.length() );
   }



   /**
    * Initialize the security utility.
    */
   private static void initialize() throws Exception
   {
      // userCommands must exist before loaddef fills it, and lastcfg and lastdef must be found
      // before loadcfg and loaddef read them.
      version();
      input = new java.io.BufferedReader(
         new java.io.InputStreamReader( System.in ) );
      SecurityUtility.running = true;
      SecurityUtility.historySize = defaultHistorySize;
      SecurityUtility.history = new String[ historySize ];
      SecurityUtility.historyIndex = -1;
      SecurityUtility.historyFull = false;
      SecurityUtility.userCommands = new Dictionary();
      // find returns null when no autoload file exists. loadcfg and loaddef then read nothing and
      // print nothing.
      lastcfg = find( "autoload.cfg" );
      lastdef = find( "autoload.def" );
      // Configuration loads before the definitions, and both load before any manager is created.
      // Settings from autoload.cfg therefore reach the manager that the first getManager call
      // creates.
      try
      {
         loadcfg();
      }
      catch( Exception ignore ){}
      try
      {
         loaddef();
      }
      catch( Exception ignore ){}
      prompt();
   }



   /**
    * Checks whether the specified user is a direct or indirect member of
    * the specified group.
    *
    * @param   group  The group to be queried.
    * @param   user   The user who may be a member of the group.
    * @param   direct Check for direct (true) or indirect (false) membership.
    */
   private static void isMemberOfGroup( String group, String user,
                                boolean direct )
   {
      try
      {
         write( "isMemberOfGroup(" + group + " , " + user + " , "
                + direct + ") = "
                + getManager().isMemberOfGroup( group, user, direct, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Checks whether the specified user is a direct or indirect member of
    * the specified group.
    */
   private static void isMemberOfGroup( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "isMemberOfGroup <group> <user> direct|indirect" );
         return;
      }
      String user = st.nextToken();
      if( user == null )
      {
         format( "isMemberOfGroup <group> <user> direct|indirect" );
         return;
      }
      String direct = st.nextToken();
      if( direct == null )
      {
         format( "isMemberOfGroup <group> <user> direct|indirect" );
         return;
      }
      // Only the exact word "direct" gives true; any other word checks indirect membership.
      isMemberOfGroup( group, user, direct.equals( "direct" ) );
   }



   /**
    * Calls all 6 list methods.
    */
   private static void list()
   {
      listUsers();
      listContexts();
      listRights();
      listRoles();
      listServices();
      listGroups();
   }



   /**
    * Lists the contents of the specified dictionary.
    *
    * @param   d  The dictionary to be listed.
    */
   private static void list( Dictionary d )
   {
      // A null table prints "null" and an empty one prints "empty". Keys print sorted.
      if( d == null )
      {
         write( "null" );
         return;
      }
      String[] keys = Array.sort( d.keysAsStrings() );
      int n = keys.length;
      if( n < 1 )
      {
         write( "empty" );
         return;
      }
      for( int i = 0; i < n; i++ )
      {
         write( keys[i] + " -> " + d.get( keys[i] ) );
      }
   }



   /**
    * Lists all context records.
    */
   private static void listContexts()
   {
      write( "\nCONTEXTS:" );
      try
      {
         // The result is cast to Dictionary. Any other type raises ClassCastException inside the
         // try, where it is reported.
         list( (Dictionary)getManager().test( 121, null, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Lists all group records.
    */
   private static void listGroups()
   {
      write( "\nGROUPS:" );
      try
      {
         list( (Dictionary)getManager().test( 125, null, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Lists all rights records.
    */
   private static void listRights()
   {
      write( "\nRIGHTS:" );
      try
      {
         list( (Dictionary)getManager().test( 122, null, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Lists all role records.
    */
   private static void listRoles()
   {
      write( "\nROLES:" );
      try
      {
         list( (Dictionary)getManager().test( 123, null, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Lists all service records.
    */
   private static void listServices()
   {
      write( "\nSERVICES:" );
      try
      {
         list( (Dictionary)getManager().test( 124, null, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Lists all user records.
    */
   private static void listUsers()
   {
      write( "\nUSERS:" );
      try
      {
         list( (Dictionary)getManager().test( 120, null, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Reloads the configuration definitions from the last configuration file
    * loaded, initially the autoload.cfg file found at startup.
    */
   private static void loadcfg()
   {
      loadcfg( lastcfg );
   }



   /**
    * Loads configuration options from the named file. Each line holds a key
    * followed by its value; lines whose first token begins with '*' are
    * ignored.
    *
    * @param   filename   The name of the file to be loaded.
    */
   private static void loadcfg( String filename )
   {
      // A missing or unreadable file returns quietly, without "Done.", and leaves lastcfg
      // unchanged. A later bare loadcfg then retries the previous file.
      Array
          v = readLines( filename );
      if( v == null ) { return; }
      lastcfg = filename;
      // One parser is reused for every line through set.
      StringParser st = new StringParser( "" );
      int
          n = v.size();
      for( int i = 0; i < n; i++ )
      {
         st.set( (String)v.basicAt( i ) );
         String s = st.nextToken();
         // Blank lines and lines whose first token starts with '*' are comments.
         if( s == null ) { continue; }
         if( s.length() == 0 ) { continue; }
         if( s.charAt( 0 ) == '*' ) { continue; }
         // Later lines and later loads overwrite earlier values for the same key. Keys absent from
         // the file keep their current values.
         config.add( s, st.rest() );
      }
      done();
   }



   /**
    * Loads the configuration definitions from the specified configuration
    * file or reloads the last file otherwise.
    */
   private static void loadcfg( StringParser st )
   {
      String filename = st.nextToken();
      if( filename == null )
      {
         loadcfg();
      }
      else
      {
         loadcfg( filename );
      }
   }



   /**
    * Reloads the user definitions from the last definition file loaded,
    * initially the autoload.def file found at startup.
    */
   private static void loaddef()
   {
      loaddef( lastdef );
   }



   /**
    * Loads user command definitions from the named file. Each line holds a
    * command name followed by its definition; lines whose first token
    * begins with '*' are ignored.
    *
    * @param   filename   The name of the file to be loaded.
    */
   private static void loaddef( String filename )
   {
      Array
          v = readLines( filename );
      if( v == null ) { return; }
      lastdef = filename;
      StringParser sp = new StringParser( "" );
      int
          n = v.size();
      for( int i = 0; i < n; i++ )
      {
         sp.set( (String)v.basicAt( i ) );
         String s = sp.nextToken();
         if( s == null ) { continue; }
         if( s.length() == 0 ) { continue; }
         if( s.charAt( 0 ) == '*' ) { continue; }
         // Names are lower-cased to match the lookups in getUserCommand and define. The definition
         // text is kept raw, markers included, for expansion when the command runs.
         userCommands.add( s.toLowerCase(), sp.rest() );
      }
      done();
   }



   /**
    * Loads the user definitions from the specified definition file or
    * reloads the last file otherwise.
    */
   private static void loaddef( StringParser st )
   {
      String filename = st.nextToken();
      if( filename == null )
      {
         loaddef();
      }
      else
      {
         loaddef( filename );
      }
   }



   /**
    * Locks the specified user.
    *
    * @param   user  The name of the responsible user.
    */
   private static void lock( String user )
   {
      try
      {
         getManager().lock( user, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Locks the specified user.
    */
   private static void lock( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "lock <user>" );
         return;
      }
      lock( user );
   }



   /**
    * Signs the caller off.
    */
   private static void logoff()
   {
      try
      {
         getManager().logOff( id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Signs the responsible user off of all his/her current sessions.
    *
    * @param   user       The name of the responsible user.
    * @param   password    The password of the responsible user.
    * @param   query     The type of sign-off to perform.
    * @param   contextIds   The specific context ids of the specific sessions
    *                                  to be signed off if query is 4.
    */
   private static void logoff( String user,
                       String password,
                       int query,
                       int[] contextIds )
   {
      try
      {
         getManager().logOff( user, password, query, contextIds );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Signs the responsible user off of all his/her current sessions.
    */
   private static void logoff( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         logoff();
         return;
      }
      String password = st.nextToken();
      if( password == null )
      {
         format( "logoff [<user> <password> "
                 + "{all|active|inactive|specific} "
                 + "[<context1> <context2> ...]]" );
         return;
      }
      String type = st.nextToken();
      if( type == null )
      {
         format( "logoff [<user> <password> "
                 + "{all|active|inactive|specific} "
                 + "[<context1> <context2> ...]]" );
         return;
      }
      int
          t = 0;
      // Keywords are case-sensitive here, unlike getContexts. Codes 1 to 3 match the getContexts
      // query codes, and 4 selects the listed contexts.
      if( type.equals( "all" ) )
      {
         t = 1;
      }
      else
      if( type.equals( "active" ) )
      {
         t = 2;
      }
      else
      if( type.equals( "inactive" ) )
      {
         t = 3;
      }
      else
      if( type.equals( "specific" ) )
      {
         t = 4;
      }
      else
      {
         format( "logoff [<user> <password> "
                 + "{all|active|inactive|specific} "
                 + "[<context1> <context2> ...]]" );
         return;
      }
      // Context ids are passed whenever they are present, whatever the type.
      if( st.hasMoreTokens() )
      {
         logoff( user, password, t, st.restAsIntArray() );
      }
      else
      {
         logoff( user, password, t, null  );
      }
   }



   /**
    * Logs on the user with the specified password.
    *
    * @param   user    The name of the user logging in.
    * @param   password  The password of the user logging in.
    */
   private static void logon( String user, String password )
   {
      try
      {
         // On failure id keeps its previous value, and that value is printed.
         id = getManager().logOn( user, password );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      write( "context id = " + id );
      done();
   }



   /**
    * Logs on the user with the specified password and object.
    *
    * @param   user    The name of the user logging in.
    * @param  password  The password of the user logging in.
    * @param   object  An object for this logon.
    */
   private static void logon( String user, String password, String object )
   {
      try
      {
         id = getManager().logOn( user, password, object );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      write( "context id = " + id );
      done();
   }



   /**
    * Logs on the user.
    *
    * @param   st  The string parser of the arguments.
    */
   private static void logon( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "logon <userid> <password> [<object>]" );
         return;
      }
      String password = st.nextToken();
      if( password == null )
      {
         format( "logon <userid> <password> [<object>]" );
         return;
      }
      String object = st.nextToken();
      if( object == null )
      {
         logon( user, password );
      }
      else
      {
         logon( user, password, object );
      }
   }



   /**
    * The main entry point for the security utility.
    *
    * @param args  Options passed to the utility as an array of strings.
    */
   public static void main( String[] args )
   {
      // initialize runs before run, so the autoload files, user commands and history are in place
      // for the first command.
      try
      {
         initialize();
         run( args );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      finally
      {
         // finish exits with status 0 in every case, including when initialize or run threw.
         finish();
      }
   }



   /**
    * Choose general options for the current utility.
    */
   private static void options()
   {
      write( "options [export|import] [option]" );
   }



   /**
    * Choose option for the named command for the current utility.
    *
    * @param   cmd    The name of the command for which options are to be listed.
    */
   private static void options( String cmd )
   {
      if( cmd == null )
      {
         options();
         return;
      }
      if( cmd.equals( "export" ) )
      {
         write ( "<option>={true|yes|on|false|no|off}: "
                 + "append contexts groups header rights roles "
                 + "services users verify" );
      }
      else
      if( cmd.equals( "import" ) )
      {
         write ( "<option>={true|yes|on|false|no|off}: "
                 + "adm append contexts encrypt groups rights roles save "
                 + "services trace users verify" );
      }
      else
      {
         write( "No options for " + cmd );
      }
   }



   /**
    * Choose option for the named command for the current utility.
    *
    * @param   cmd    The name of the command for which options are to be listed.
    * @param   option An option associated with the command.
    */
   private static void options( String cmd, String option )
   {
      if( ( cmd == null ) || ( option == null ) )
      {
         options();
         return;
      }
      if( cmd.equals( "export" ) )
      {
         if( option.equals( "append" ) )
         {
            write( "append to existing security files [false]" );
         }
         else
         if( option.equals( "contexts" ) )
         {
            write( "export contexts [true]" );
         }
         else
         if( option.equals( "groups" ) )
         {
            write( "export groups [true]" );
         }
         else
         if( option.equals( "header" ) )
         {
            write( "write header comments before each section [true]" );
         }
         else
         if( option.equals( "rights" ) )
         {
            write( "export rights [true]" );
         }
         else
         if( option.equals( "roles" ) )
         {
            write( "export roles [true]" );
         }
         else
         if( option.equals( "services" ) )
         {
            write( "export services [true]" );
         }
         else
         if( option.equals( "users" ) )
         {
            write( "export users [true]" );
         }
         else
         if( option.equals( "verify" ) )
         {
            write( "verify before export [true]" );
         }
         else
         {
            write( "export does not have an option named " + option );
         }
      }
      else
      if( cmd.equals( "import" ) )
      {
         if( option.equals( "adm" ) )
         {
            write( "recreate user admin if clearing out users [false]" );
         }
         else
         if( option.equals( "append" ) )
         {
            write( "dont clear out existing definitions [false]" );
         }
         else
         if( option.equals( "contexts" ) )
         {
            write( "import contexts [true]" );
         }
         else
         if( option.equals( "encrypt" ) )
         {
            write( "passwords are encrypted, decrypt on import [false]" );
         }
         else
         if( option.equals( "groups" ) )
         {
            write( "import groups [true]" );
         }
         else
         if( option.equals( "rights" ) )
         {
            write( "import rights [true]" );
         }
         else
         if( option.equals( "roles" ) )
         {
            write( "import roles [true]" );
         }
         else
         if( option.equals( "save" ) )
         {
            write( "save to files after import [true]" );
         }
         else
         if( option.equals( "services" ) )
         {
            write( "import services [true]" );
         }
         else
         if( option.equals( "trace" ) )
         {
            write( "enable or disable tracing [false]" );
         }
         else
         if( option.equals( "users" ) )
         {
            write( "import users [true]" );
         }
         else
         if( option.equals( "verify" ) )
         {
            write( "verify following import [true]" );
         }
         else
         {
            write( "import does not have an option named " + option );
         }
      }
      else
      {
         write( "No options for " + cmd );
      }
   }



   /**
    * Choose option(s) for the named command for the current utility.
    */
   private static void options( StringParser st )
   {
      String cmd = st.nextToken();
      if( cmd == null )
      {
         options();
         return;
      }
      String option = st.nextToken();
      if( option == null )
      {
         options( cmd );
         return;
      }
      options( cmd, option );
   }



   /**
    * Checks case-insensitively whether the item begins with the prefix.
    * Returns false if either argument is null.
    *
    * @param   item   The item to be matched.
    * @param   prefix The prefix to look for.
    */
   private static boolean prefix( String item, String prefix )
   {
      if( ( item == null ) || ( prefix == null ) ) { return( false ); }
      // Ignores case. A prefix longer than the item never matches, and an empty prefix matches
      // every item.
      return( item.regionMatches( true, 0, prefix, 0, prefix.length() ) );
   }



   /**
    * Processes the command text.
    *
    * @param   line  The line to be processed.
    */
   private static void process( String line )
   {
      // History handling runs before tokenising, so "!x" and numbered lines never reach the
      // dispatcher. A null from processHistory means there is nothing to run.
      String
          s = processHistory( line );
      if( s == null ) { return; }
      process( new StringParser( s ) );
   }



   /**
    * Processes the <i>cmd</i> with its arguments in <i>st</i>.
    *
    * @param   cmd  The command to process.
    * @param   st   The arguments in the command to process.
    */
   private static void process( String cmd, StringParser st )
   {
      // Dispatches on the command name case-insensitively, and the first match wins.
      if( cmd == null ) { return; }
      if( cmd.equalsIgnoreCase( "addAllRolesToSetOfUsers" ) )
      {
         addAllRolesToSetOfUsers( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "addRightsToRole" ) )
      {
         addRightsToRole( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "addRightsToService" ) )
      {
         addRightsToService( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "addRightsToUser" ) )
      {
         addRightsToUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "addRightToRole" ) )
      {
         addRightToRole( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "addRightToService" ) )
      {
         addRightToService( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "addRightToUser" ) )
      {
         addRightToUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "addRoleToUser" ) )
      {
         addRoleToUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "addSubGroup" ) )
      {
         addSubGroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "addSubRole" ) )
      {
         addSubRole( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "addUserToGroup" ) )
      {
         addUserToGroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "audit" ) )
      {
         audit( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "binary" ) )
      {
         binary();
         return;
      }
      if( cmd.equalsIgnoreCase( "canLogin" ) )
      {
         canLogin( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "changeOwnPassword" ) )
      {
         changeOwnPassword( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "changeUserPassword" ) )
      {
         changeUserPassword( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "checkAccess" ) )
      {
         checkAccess( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "cmds" ) )
      {
         cmds();
         return;
      }
      if( cmd.equalsIgnoreCase( "config" ) )
      {
         config( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "configDel" ) )
      {
         configDel( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "createGroup" ) )
      {
         createGroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "createRight" ) )
      {
         createRight( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "createRole" ) )
      {
         createRole( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "createRoles" ) )
      {
         createRoles( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "createService" ) )
      {
         createService( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "createSetOfRights" ) )
      {
         createSetOfRights( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "createSetOfRoles" ) )
      {
         createSetOfRoles( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "createSetOfServices" ) )
      {
         createSetOfServices( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "createSetOfUsers" ) )
      {
         createSetOfUsers( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "createUser" ) )
      {
         createUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "decrypt" ) )
      {
         decrypt( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "define" ) )
      {
         define( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "diag" ) )
      {
         diag();
         return;
      }
      if( cmd.equalsIgnoreCase( "display" ) )
      {
         display( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "encrypt" ) )
      {
         encrypt( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "exit" ) )
      {
         // exit and quit only clear running, so the loop in run stops after this command returns.
         // When a command comes from the program arguments, the flag is not consulted and main
         // exits anyway.
         running = false;
         return;
      }
      if( cmd.equalsIgnoreCase( "export" ) )
      {
         exportSecurity( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "forcedSignOff" ) )
      {
         forcedSignOff( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "forcedSignOn" ) )
      {
         forcedSignOn( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "get" ) )
      {
         get( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getActivationIntervalForUser" ) )
      {
         getActivationIntervalForUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getAllDataFromContext" ) )
      {
         getAllDataFromContext( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getAllDataFromGroup" ) )
      {
         getAllDataFromGroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getAllDataFromUser" ) )
      {
         getAllDataFromUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getAllDataFromRight" ) )
      {
         getAllDataFromRight( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getAllDataFromRole" ) )
      {
         getAllDataFromRole( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getAllDataFromService" ) )
      {
         getAllDataFromService( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getAllInheritedDataFromUser" ) )
      {
         getAllInheritedDataFromUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getAllRightsOfUser" ) )
      {
         getAllRightsOfUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getAllMembersOfGroup" ) )
      {
         getAllMembersOfGroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getAllSubgroups" ) )
      {
         getAllSubgroups( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getAudit" ) )
      {
         getAudit();
         return;
      }
      if( cmd.equalsIgnoreCase( "getAvailableServices" ) )
      {
         getAvailableServices();
         return;
      }
      if( cmd.equalsIgnoreCase( "getChildrenOfRole" ) )
      {
         getChildrenOfRole( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getConfiguration" ) )
      {
         getConfiguration();
         return;
      }
      if( cmd.equalsIgnoreCase( "getConfigurationAttributes" ) )
      {
         getConfigurationAttributes();
         return;
      }
      if( cmd.equalsIgnoreCase( "getContextId" ) )
      {
         getContextId();
         return;
      }
      if( cmd.equalsIgnoreCase( "getContexts" ) )
      {
         getContexts( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getContextsOfUser" ) )
      {
         getContextsOfUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getContextsWithAttributes" ) )
      {
         getContextsWithAttributes( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getCreatedRights" ) )
      {
         getCreatedRights();
         return;
      }
      if( cmd.equalsIgnoreCase( "getDataFromContext" ) )
      {
         getDataFromContext( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getDataFromGroup" ) )
      {
         getDataFromGroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getDataFromRight" ) )
      {
         getDataFromRight( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getDataFromRole" ) )
      {
         getDataFromRole( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getDataFromService" ) )
      {
         getDataFromService( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getDataFromUser" ) )
      {
         getDataFromUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getDefaultData" ) )
      {
         getDefaultData( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getGroups" ) )
      {
         getGroups();
         return;
      }
      if( cmd.equalsIgnoreCase( "getGroupsWithAttributes" ) )
      {
         getGroupsWithAttributes( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getHandler" ) )
      {
         getHandler( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getHistorySize" ) )
      {
         getHistorySize();
         return;
      }
      if( cmd.equalsIgnoreCase( "getInheritedDataFromGroup" ) )
      {
         getInheritedDataFromGroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getInheritedDataFromUser" ) )
      {
         getInheritedDataFromUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getStatusOfContextId" ) )
      {
         getStatusOfContextId();
         return;
      }
      if( cmd.equalsIgnoreCase( "getMembersOfGroup" ) )
      {
         getMembersOfGroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getOwnAttributes" ) )
      {
         getOwnAttributes();
         return;
      }
      if( cmd.equalsIgnoreCase( "getRights" ) )
      {
         getRights();
         return;
      }
      if( cmd.equalsIgnoreCase( "getRightsOfCurrentUser" ) )
      {
         getRightsOfCurrentUser();
         return;
      }
      if( cmd.equalsIgnoreCase( "getRightsOfRole" ) )
      {
         getRightsOfRole( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getRightsOfService" ) )
      {
         getRightsOfService( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getRightsOfUser" ) )
      {
         getRightsOfUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getRightsWithAttributes" ) )
      {
         getRightsWithAttributes( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getRoles" ) )
      {
         getRoles();
         return;
      }
      if( cmd.equalsIgnoreCase( "getRolesOfCurrentUser" ) )
      {
         getRolesOfCurrentUser();
         return;
      }
      if( cmd.equalsIgnoreCase( "getRolesOfUser" ) )
      {
         getRolesOfUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getRolesWithAttributes" ) )
      {
         getRolesWithAttributes( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getServices" ) )
      {
         getServices();
         return;
      }
      if( cmd.equalsIgnoreCase( "getServicesWithAttributes" ) )
      {
         getServicesWithAttributes( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getSubGroups" ) )
      {
         getSubGroups( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "getSystemRoles" ) )
      {
         getSystemRoles();
         return;
      }
      if( cmd.equalsIgnoreCase( "getTrace" ) )
      {
         getTrace();
         return;
      }
      if( cmd.equalsIgnoreCase( "getUser" ) )
      {
         getUser();
         return;
      }
      if( cmd.equalsIgnoreCase( "getUsers" ) )
      {
         getUsers();
         return;
      }
      if( cmd.equalsIgnoreCase( "getUsersWithAttributes" ) )
      {
         getUsersWithAttributes( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "hasRight1" ) )
      {
         hasRight1( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "hasRight2" ) )
      {
         hasRight2( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "hasRight3" ) )
      {
         hasRight3( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "hasSubgroup" ) )
      {
         hasSubgroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "help" ) )
      {
         help( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "history" ) )
      {
         history( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "import" ) )
      {
         importSecurity( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "isMemberOfGroup" ) )
      {
         isMemberOfGroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "list" ) )
      {
         list();
         return;
      }
      if( cmd.equalsIgnoreCase( "listContexts" ) )
      {
         listContexts();
         return;
      }
      if( cmd.equalsIgnoreCase( "listGroups" ) )
      {
         listGroups();
         return;
      }
      if( cmd.equalsIgnoreCase( "listRights" ) )
      {
         listRights();
         return;
      }
      if( cmd.equalsIgnoreCase( "listRoles" ) )
      {
         listRoles();
         return;
      }
      if( cmd.equalsIgnoreCase( "listServices" ) )
      {
         listServices();
         return;
      }
      if( cmd.equalsIgnoreCase( "listUsers" ) )
      {
         listUsers();
         return;
      }
      if( cmd.equalsIgnoreCase( "loadcfg" ) )
      {
         loadcfg( st );
         return;
      }
      // loadcnf is an alias for loadcfg.
      if( cmd.equalsIgnoreCase( "loadcnf" ) )
      {
         loadcfg( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "loaddef" ) )
      {
         loaddef( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "lock" ) )
      {
         lock( st );
         return;
      }
      // login is an alias for logon.
      if( cmd.equalsIgnoreCase( "login" ) )
      {
         logon( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "logoff" ) )
      {
         logoff( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "logon" ) )
      {
         logon( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "options" ) )
      {
         options( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "prompt" ) )
      {
         prompt( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "properties" ) )
      {
         properties();
         return;
      }
      if( cmd.equalsIgnoreCase( "queryForcedSignOff" ) )
      {
         queryForcedSignOff();
         return;
      }
      if( cmd.equalsIgnoreCase( "queryLock" ) )
      {
         queryLock( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "quit" ) )
      {
         running = false;
         return;
      }
      if( cmd.equalsIgnoreCase( "rem" ) )
      {
         return;
      }
      if( cmd.equalsIgnoreCase( "removeGroup" ) )
      {
         removeGroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeRight" ) )
      {
         removeRight( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeRightFromRole" ) )
      {
         removeRightFromRole( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeRightFromService" ) )
      {
         removeRightFromService( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeRightFromUser" ) )
      {
         removeRightFromUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeRightsFromRole" ) )
      {
         removeRightsFromRole( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeRightsFromService" ) )
      {
         removeRightsFromService( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeRightsFromUser" ) )
      {
         removeRightsFromUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeRole" ) )
      {
         removeRole( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeRoleFromUser" ) )
      {
         removeRoleFromUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeRoles" ) )
      {
         removeRoles( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeService" ) )
      {
         removeService( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeSetOfUsers" ) )
      {
         removeSetOfUsers( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeSubGroup" ) )
      {
         removeSubGroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeSubRole" ) )
      {
         removeSubRole( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeUser" ) )
      {
         removeUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "removeUserFromGroup" ) )
      {
         removeUserFromGroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "save" ) )
      {
         save( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setActivationIntervalForUser" ) )
      {
         setActivationIntervalForUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setAllDataForContext" ) )
      {
         setAllDataForContext( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setAllDataForGroup" ) )
      {
         setAllDataForGroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setAllDataForRight" ) )
      {
         setAllDataForRight( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setAllDataForRole" ) )
      {
         setAllDataForRole( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setAllDataForService" ) )
      {
         setAllDataForService( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setAllDataForUser" ) )
      {
         setAllDataForUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setAudit" ) )
      {
         setAudit( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setConfiguration" ) )
      {
         setConfiguration( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setDataForContext" ) )
      {
         setDataForContext( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setDataForGroup" ) )
      {
         setDataForGroup( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setDataForRight" ) )
      {
         setDataForRight( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setDataForRole" ) )
      {
         setDataForRole( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setDataForService" ) )
      {
         setDataForService( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setDataForUser" ) )
      {
         setDataForUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setDefaultData" ) )
      {
         setDefaultData( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setExpiryForRights" ) )
      {
         setExpiryForRights( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setExpiryForRoles" ) )
      {
         setExpiryForRoles( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setHandler" ) )
      {
         setHandler( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setRightsForService" ) )
      {
         setRightsForService( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setRightsForUser" ) )
      {
         setRightsForUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setRolesForUser" ) )
      {
         setRolesForUser( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setSystemRoles" ) )
      {
         setSystemRoles( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "setTrace" ) )
      {
         setTrace( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "signOff" ) )
      {
         signOff();
         return;
      }
      if( cmd.equalsIgnoreCase( "signOn" ) )
      {
         signOn( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "test" ) )
      {
         test();
         return;
      }
      if( cmd.equalsIgnoreCase( "testc" ) )
      {
         testc( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "testm" ) )
      {
         testm( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "text" ) )
      {
         text();
         return;
      }
      if( cmd.equalsIgnoreCase( "troff" ) )
      {
         troff();
         return;
      }
      if( cmd.equalsIgnoreCase( "tron" ) )
      {
         tron();
         return;
      }
      if( cmd.equalsIgnoreCase( "undefine" ) )
      {
         undefine( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "unlock" ) )
      {
         unlock( st );
         return;
      }
      if( cmd.equalsIgnoreCase( "verify" ) )
      {
         verify();
         return;
      }
      if( cmd.equalsIgnoreCase( "version" ) )
      {
         version();
         return;
      }
      if( cmd.equalsIgnoreCase( "#" ) )
      {
         return;
      }
      // This exact test must precede the startsWith test below. It lets "? get" pass its argument
      // to help; the prefix form would strip "?" to an empty name and print all help.
      if( cmd.equalsIgnoreCase( "?" ) )
      {
         help( st );
         return;
      }
      if( cmd.startsWith( "?" ) )
      {
         help( dropFirstCharacter( cmd ) );
         return;
      }
      write( "Unrecognized command " + cmd + ", type HELP for help" );
   }



   /**
    * Processes a string parser containing a line of text parsed into tokens.
    *
    * @param   st  The string parser to be used to parse the command.
    */
   private static void process( StringParser st )
   {
      // User definitions are consulted before the built-ins, so a definition whose name matches a
      // built-in command replaces it.
      if( st == null ) { return; }
      String cmd = st.nextToken();
      if( cmd == null ) { return; }
      // The arguments are consumed here to fill the markers of a definition.
      String text = getUserCommand( cmd, st.restAsStringArray() );
      if( text == null )
      {
         // No definition exists, so the parser is re-positioned before the built-in handler reads
         // the arguments again.
         st.selectToken( 2 );
         process( cmd, st );
         return;
      }
      // The expansion goes straight to the built-in dispatcher without another definition lookup.
      // One definition therefore cannot call another, but a definition may reuse its own name for
      // the built-in it wraps.
      st = new StringParser( text );
      cmd = st.nextToken();
      if( cmd == null ) { return; }
      process( cmd, st );
   }



   /**
    * Processes history commands returning the line to be executed.
    *
    * @param   line  The line to process.
    * @return The line to execute, depending on the prefix of the line:
    * <ul>
    *  <li> empty line: the most recent command in history
    *  <li> '!': the latest command beginning with the rest of the line
    *  <li> no prefix: the line itself, which is remembered in history
    *  <li> number: the command history item with that number
    *</ul>
    */
   private static String processHistory( String line )
   {
      // Only ordinary command lines are stored. Lines recalled by number, by blank line or by '!'
      // are run but not added to history again. A line beginning with a digit is always taken as a
      // history number, so no command can start with one.
      if( line == null ) { return( null ); }
      int k = getPrefix( line );
      if( k < -1 )
      {
         return( remember( line ) );
      }
      if( k == -1 )
      {
         // The recalled line is echoed before it runs. getMatch falls back to the typed text, so
         // "!foo" with no match runs "foo" itself.
         return( write( getMatch( dropFirstCharacter( line ) ) ) );
      }
      // Converts an age into a slot. Age 0 is the newest entry at historyIndex, age 1 is the one
      // before it, and so on.
      k = historyIndex - k;
      if( k >= 0 )
      {
         return( write( history[k] ) );
      }
      // Negative slots wrap to the top of the ring. Example: historySize 100, historyIndex 2 and
      // number 5 give -3, which becomes slot 97.
      if( historyFull && ( k + historySize > historyIndex ) )
      {
         return( write( history[k+historySize] ) );
      }
      // Nothing runs when the requested entry is older than anything stored. This includes a blank
      // line entered before any command, where historyIndex is still -1.
      return( null );
   }



   /**
    * Resets the command prompt to the default value.
    */
   private static void prompt() { prompt = ">"; }



   /**
    * Changes the prompt string to the specified new string.
    *
    * @param   newPrompt  The new prompt string to be used.
    */
   private static void prompt( String newPrompt )
   {
      prompt = newPrompt;
   }



   /**
    * Changes the prompt string to the specified new string or resets the
    *                   the prompt string to the default.
    * The default is used if again no value is specified.
    */
   private static void prompt( StringParser st )
   {
      if( st.hasMoreTokens() )
      {
         // The whole rest of the line becomes the prompt. It is printed without a trailing
         // newline.
         prompt( st.rest() );
      }
      else
      {
         prompt();
      }
   }



   /**
    * Lists all core properties.
    */
   private static void properties()
   {
      Dictionary
         d = Dictionary.from( System.getProperties() );
      String[]
          v = Array.from( d.keysAsStrings() ).sort().asArray();
      if( v == null ) { return; }
      int
          n = v.length;
      for( int i = 0; i < n; i++ )
      {
         write( v[i] + " = " + d.get( v[i] ) );
      }
   }



   /**
    * Queries the forced sign off status of the current context.
    */
   private static void queryForcedSignOff()
   {
      try
      {
         write( "queryForcedSignOff() = "
                + getManager().queryForcedSignOff( id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Queries the lock status of the specified user.
    *
    * @param   user  The name of the responsible user.
    */
   private static void queryLock( String user )
   {
      try
      {
         write( "queryLock(" + user + ") = "
                + getManager().queryLock( user, id ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Queries the lock status of the specified user.
    */
   private static void queryLock( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "queryLock <user>" );
         return;
      }
      queryLock( user );
   }



   /**
    * Returns the next line read from input stream.
    */
   private static String readInputLine()
   {
      try
      {
         // Returns null at end of input. A read error is printed and an empty string is returned.
         return( input.readLine() );
      }
      catch( Exception exception )
      {
         write( "ERROR: " + exception );
      }
      return( "" );
   }



   /**
    * Reads in the file and returns its lines in a list object.
    *
    * @param   fileName   The file to be read in.
    */
   private static Array readLines( String fileName )
   {
      // Returns null only when the file cannot be opened. A read error part way through returns
      // the lines read so far.
      if( fileName == null ) { return( null ); }
      FileInputStream
         fileInputStream = null;
      try
      {
         fileInputStream = new FileInputStream( fileName );
      }
      catch( IOException ioException )
      {
         return( null );
      }
      // Reads with the platform default charset.
      BufferedReader reader = new BufferedReader(
         new InputStreamReader( fileInputStream ) );
      Array
         lines = new Array();
      String
         line = null;
      int
         index = 1;
      try
      {
         line = reader.readLine();
         index++;
         while( line != null )
         {
            lines.add( line );
            line = reader.readLine();
            index++;
         }
      }
      catch( IOException ioException ) { }
      try
      {
         fileInputStream.close();
      }
      catch( IOException ioException ) { }
      return( lines );
   }



   /**
    * Saves a command in the history and sets the index to its location.
    * If 'null' is passed in, 'null' is returned.
    */
   private static String remember( String line )
   {
      // history is a ring of historySize slots. historyIndex names the newest entry and starts at
      // -1. When it passes the end it wraps to 0 and historyFull is set for good; from then on
      // every slot holds a command.
      if( line == null ) { return( null ); }
      // A size below 1 turns storing off, but the line is still returned so that it runs.
      if( SecurityUtility.historySize < 1 ) { return( line ); }
      if( ( ++SecurityUtility.historyIndex ) >= SecurityUtility.historySize )
      {
         SecurityUtility.historyIndex = 0;
         historyFull = true;
      }
      SecurityUtility.history[ SecurityUtility.historyIndex ] = line;
      return( line );
   }



   /**
    * Removes the specified group.
    *
    * @param   group  The name of the group to remove.
    */
   private static void removeGroup( String group )
   {
      try
      {
         getManager().removeGroup( group, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Removes the specified group.
    */
   private static void removeGroup( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "removeGroup <group>" );
         return;
      }
      removeGroup( group );
   }



   /**
    * Removes an internal right.
    *
    * @param   right The name of the right to remove.
    */
   private static void removeRight( String right )
   {
      try
      {
         getManager().removeRight( right, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Removes an internal right.
    */
   private static void removeRight( StringParser st )
   {
      String right = st.nextToken();
      if( right == null )
      {
         format( "removeRight <right>" );
         return;
      }
      removeRight( right );
   }



   /**
    * Removes the right from the role.
    *
    * @param   role   The role.
    * @param   right  The right to be removed from the role.
    */
   private static void removeRightFromRole( String role, String right )
   {
      try
      {
         getManager().removeRightFromRole( role, right, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Removes the right from the role.
    */
   private static void removeRightFromRole( StringParser st )
   {
      String role = st.nextToken();
      if( role == null )
      {
         format( "removeRightFromRole <role> <right>" );
         return;
      }
      String right = st.nextToken();
      if( right == null )
      {
         format( "removeRightFromRole <role> <right>" );
         return;
      }
      removeRightFromRole( role, right );
   }



   /**
    * Removes the right from the service.
    *
    * @param   service  The service.
    * @param   right    The right to be removed from the service.
    */
   private static void removeRightFromService( String service, String right )
   {
      try
      {
         getManager().removeRightFromService( service, right, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Removes the right from the service.
    */
   private static void removeRightFromService( StringParser st )
   {
      String service = st.nextToken();
      if( service == null )
      {
         format( "removeRightFromService <service> <right>" );
         return;
      }
      String right = st.nextToken();
      if( right == null )
      {
         format( "removeRightFromService <service> <right>" );
         return;
      }
      removeRightFromService( service, right );
   }



   /**
    * Removes the right from the user.
    *
    * @param   user  The user.
    * @param   right The right to be removed from the user.
    */
   private static void removeRightFromUser( String user, String right )
   {
      try
      {
         getManager().removeRightFromUser( user, right, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Removes the right from the user.
    */
   private static void removeRightFromUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "removeRightFromUser <user> <right>" );
         return;
      }
      String right = st.nextToken();
      if( right == null )
      {
         format( "removeRightFromUser <user> <right>" );
         return;
      }
      removeRightFromUser( user, right );
   }



   /**
    * Remove the rights from the role.
    *
    * @param   role   The role whose rights are tobe removed.
    * @param   rights The rights to be removed from the role.
    */
   private static void removeRightsFromRole( String role, String[] rights )
   {
      try
      {
         getManager().removeRightsFromRole( role, rights, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Remove the rights from the role.
    */
   private static void removeRightsFromRole( StringParser st )
   {
      String role = st.nextToken();
      if( role == null )
      {
         format( "removeRightsFromRole <role> <right1> <right2> ..." );
         return;
      }
      removeRightsFromRole( role, st.restAsStringArray() );
   }



   /**
    * Remove the rights from the service.
    *
    * @param   service  The service for whom the rights are to be removed.
    * @param   rights   The rights to be removed from the service.
    */
   private static void removeRightsFromService( String service,
                                                String[] rights )
   {
      try
      {
         getManager().removeRightsFromService( service, rights, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Remove the rights from the service.
    */
   private static void removeRightsFromService( StringParser st )
   {
      String service = st.nextToken();
      if( service == null )
      {
         format( "removeRightsFromService <service> <right1> <right2> ..." );
         return;
      }
      removeRightsFromService( service, st.restAsStringArray() );
   }



   /**
    * Remove the rights from the user.
    *
    * @param   user  The user for whom the rights are to be removed.
    * @param   rights The rights to be removed from the user.
    */
   private static void removeRightsFromUser( String user, String[] rights )
   {
      try
      {
         getManager().removeRightsFromUser( user, rights, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Remove the rights from the user.
    */
   private static void removeRightsFromUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "removeRightsFromUser <user> <right1> <right2> ..." );
         return;
      }
      removeRightsFromUser( user, st.restAsStringArray() );
   }



   /**
    * Removes the specified role.
    *
    * @param   role   The name of the role to remove.
    */
   private static void removeRole( String role )
   {
      try
      {
         getManager().removeRole( role, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Removes the specified role.
    */
   private static void removeRole( StringParser st )
   {
      String role = st.nextToken();
      if( role == null )
      {
         format( "removeRole <role>" );
         return;
      }
      removeRole( role );
   }



   /**
    * Removes the role from the specified user.
    *
    * @param   user  The user who's role. is to be removed.
    * @param   role  The role to be removed from the user.
    */
   private static void removeRoleFromUser( String user, String role )
   {
      try
      {
         getManager().removeRoleFromUser( user, role, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Removes the role from the specified user.
    */
   private static void removeRoleFromUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "removeRoleFromUser <user> <role>" );
         return;
      }
      String role = st.nextToken();
      if( role == null )
      {
         format( "removeRoleFromUser <user> <role>" );
         return;
      }
      removeRoleFromUser( user, role );
   }



   /**
    * This method removes the specified roles defined within the system
    * depending on the options supplied, if any.
    *
    * @param   roles      The roles to be removed.
    * @param   options  The removal options, or null.
    */
   private static void removeRoles( String[] roles, String[] options )
   {
      try
      {
         getManager().removeRoles( roles, options, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * This method removes the specified roles defined within the system
    * depending on the options supplied, if any.
    */
   private static void removeRoles( StringParser st )
   {
      if( !st.hasMoreTokens() )
      {
         format( "removeRoles <role1> ... <roleN> [, <option1> ... <optionN>]" );
         return;
      }
      // Split as in createRoles: one list means roles only, and a second list holds the options.
      Array
          v = st.restAsStringArrays( "," );
      int
          n = v.size();
      if( ( n < 1 ) || ( n > 2 ) )
      {
         format( "removeRoles <role1> ... <roleN> [, <option1> ... <optionN>]" );
         return;
      }
      if( n == 1 )
      {
         removeRoles( (String[])v.basicAt( 0 ), null );
      }
      else
      {
         removeRoles( (String[])v.basicAt( 0 ), (String[])v.basicAt( 1 ) );
      }
   }



   /**
    * Removes the specified service.
    *
    * @param   service  The name of the service to remove.
    */
   private static void removeService( String service )
   {
      try
      {
         getManager().removeService( service, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Removes the specified service.
    */
   private static void removeService( StringParser st )
   {
      String service = st.nextToken();
      if( service == null )
      {
         format( "removeService <service>" );
         return;
      }
      removeService( service );
   }



   /**
    * Removes the set of users with ids beginning with the prefix.
    *
    * @param   prefix  The prefix of userids to be deleted.
    */
   private static void removeSetOfUsers( String prefix )
   {
      try
      {
         // The user list is fetched once before any removal, so removals do not disturb the loop.
         // Matching ignores case: prefix "test" removes both "Test1" and "testX".
         String[] users = getManager().getUsers( id );
         if( users == null )
         {
            write( "There are no users" );
            return;
         }
         int n = users.length;
         if( n < 1 )
         {
            write( "There are no users" );
            return;
         }
         for( int i = 0; i < n; i++ )
         {
            if( prefix( users[i], prefix ) )
            {
               write( "Removing user " + users[i] );
               getManager().removeUser( users[i], id );
            }
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Removes the set of users with ids beginning with the prefix.
    */
   private static void removeSetOfUsers( StringParser st )
   {
      String prefix = st.nextToken();
      if( prefix == null )
      {
         format( "removeSetOfUsers <prefix>" );
         return;
      }
      removeSetOfUsers( prefix );
   }



   /**
    * Removes the named subgroup from the specified group.
    *
    * @param   superGroup  The name of the supergroup.
    * @param   subGroup    The name of the subgroup.
    */
   private static void removeSubGroup( String superGroup, String subGroup )
   {
      try
      {
         getManager().removeSubGroup( superGroup, subGroup, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Removes the named subgroup from the specified group.
    */
   private static void removeSubGroup( StringParser st )
   {
      String superGroup = st.nextToken();
      if( superGroup == null )
      {
         format( "removeSubGroup <superGroup> <subGroup>" );
         return;
      }
      String subGroup = st.nextToken();
      if( subGroup == null )
      {
         format( "removeSubGroup <superGroup> <subGroup>" );
         return;
      }
      removeSubGroup( superGroup, subGroup );
   }



   /**
    * Removes the named child role from the specified role.
    *
    * @param   superRole  The name of the super role.
    * @param   subRole    The name of the child role.
    */
   private static void removeSubRole( String superRole, String subRole )
   {
      try
      {
         getManager().removeSubRole( superRole, subRole, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Removes a child role from the specified role.
    */
   private static void removeSubRole( StringParser st )
   {
      String superRole = st.nextToken();
      if( superRole == null )
      {
         format( "removeSubRole <superRole> <subRole>" );
         return;
      }
      String subRole = st.nextToken();
      if( subRole == null )
      {
         format( "removeSubRole <superRole> <subRole>" );
         return;
      }
      removeSubRole( superRole, subRole );
   }



   /**
    * Removes the specified user from the system.
    *
    * @param   user  The user to remove.
    */
   private static void removeUser( String user )
   {
      try
      {
         getManager().removeUser( user, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Removes the specified user from the system.
    */
   private static void removeUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "removeUser <user>" );
         return;
      }
      removeUser( user );
   }



   /**
    * Removes the user from the specified group.
    *
    * @param   group  The name of a group.
    * @param   user   The id of a user to be removed from the group.
    */
   private static void removeUserFromGroup( String group, String user )
   {
      try
      {
         getManager().removeUserFromGroup( group, user, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Removes the user from the specified group.
    */
   private static void removeUserFromGroup( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "removeUserFromGroup <group> <user>" );
         return;
      }
      String user = st.nextToken();
      if( user == null )
      {
         format( "removeUserFromGroup <group> <user>" );
         return;
      }
      removeUserFromGroup( group, user );
   }



   /**
    * Runs the command given as arguments, or cycles while there is input
    * to process.
    */
   private static void run( String[] args )
   {
      // With no arguments, commands are read and run until running is cleared. With arguments, the
      // arguments form one command that runs once, with no prompt.
      if( ( args == null ) || ( args.length <= 0 ) )
      {
         do
         {
            displayPrompt();
            // Each command's exception is reported and the loop carries on with the next line.
            try
            {
               String line = readInputLine();
               if( line == null ) { running = false; }
               process( line );
            }
            catch( Exception exception )
            {
               handleException( exception );
            }
         }
         while( running );
         return;
      }
      try
      {
         // The arguments go straight to process( StringParser ), which does no history handling,
         // so "!" and numbered forms mean nothing here. User definitions loaded at startup still
         // apply.
         process( new DummyStringParser( args ) );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
   * Saves the security databases to persistence.
   *
   * @param   subcommand   The subcommands for save command.
   */
   private static void save( String subcommand )
   {
      if( subcommand == null )
      {
         try
         {
            getManager().test( 148, null, id );
         }
         catch( Exception exception )
         {
            handleException( exception );
         }
         done();
      }
      else
      if( subcommand.equalsIgnoreCase( "on" ) )
      {
         try
         {
            // All seven flags are set together. Their order is the one the query branch prints:
            // user, context, right, role, service, group, configuration.
            getManager().test(
               155,
               new Dictionary(
                  "flags",
                  new boolean[] { true, true, true, true, true, true, true } ),
               id );
         }
         catch( Exception exception )
         {
            handleException( exception );
         }
         write( "Persistence enabled." );
      }
      else
      if( subcommand.equalsIgnoreCase( "off" ) )
      {
         try
         {
            getManager().test(
               155,
               new Dictionary(
                  "flags",
                  new boolean[] { false, false, false, false, false, false, false } ),
               id );
         }
         catch( Exception exception )
         {
            handleException( exception );
         }
         write( "Persistence disabled." );
      }
      else
      if( subcommand.equalsIgnoreCase( "query" ) )
      {
         boolean[]
             v = null;
         try
         {
            v = (boolean[])getManager().test( 154, null, id );
         }
         catch( Exception exception )
         {
            handleException( exception );
            // When the query call fails, the method returns without the status lines.
            return;
         }
         // Anything other than exactly seven flags is treated as a failed query.
         if( ( v == null ) || ( v.length != 7 ) )
         {
            write( "Error in persistence query." );
            return;
         }
         write( "User          persistence is "
                + ( v[0] ? "enabled" : "disabled" ) );
         write( "Context       persistence is "
                + ( v[1] ? "enabled" : "disabled" ) );
         write( "Right         persistence is "
                + ( v[2] ? "enabled" : "disabled" ) );
         write( "Role          persistence is "
                + ( v[3] ? "enabled" : "disabled" ) );
         write( "Service       persistence is "
                + ( v[4] ? "enabled" : "disabled" ) );
         write( "Group         persistence is "
                + ( v[5] ? "enabled" : "disabled" ) );
         write( "Configuration persistence is "
                + ( v[6] ? "enabled" : "disabled" ) );
      }
      else
      {
         format( "save [{on|off|query}]" );
      }
   }



   /**
    * Saves the security databases to persistence.
    */
   private static void save( StringParser st )
   {
      // A missing subcommand passes null, which selects a plain save. Subcommands ignore case.
      save( st.nextToken() );
   }



   /**
    * Sets the activation time, duration and enable flag for the
    * specified user.
    *
    * @param   user      The user.
    * @param   startTime   The time when to activate the user.
    * @param   duration  The time duration for the activity,
    *                                  after which the user is disabled.
    * @param   setEnable The enable flag.
    */
   private static void setActivationIntervalForUser( String user,
                         long startTime,
                         long duration,
                         boolean setEnable )
   {
      try
      {
         getManager().setActivationIntervalForUser( user,
                           startTime,
                           duration,
                           setEnable,
                           id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets the activation time, duration and enable flag for the
    * specified user.
    */
   private static void setActivationIntervalForUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "setActivationIntervalForUser <user> "
                 + "<start> <duration> <enable>" );
         return;
      }
      String start = st.nextToken();
      if( start == null )
      {
         format( "setActivationIntervalForUser <user> "
                 + "<start> <duration> <enable>" );
         return;
      }
      String duration = st.nextToken();
      if( duration == null )
      {
         format( "setActivationIntervalForUser <user> "
                 + "<start> <duration> <enable>" );
         return;
      }
      String enable = st.nextToken();
      if( enable == null )
      {
         format( "setActivationIntervalForUser <user> "
                 + "<start> <duration> <enable>" );
         return;
      }
      // Malformed times are reported and become 0. Only lower-case "true" sets the enable flag.
      setActivationIntervalForUser( user,
                                    asLong( start ),
                                    asLong( duration ),
                                    enable.equals( "true" ) );
   }



   /**
    * Sets all data items for the specified context.
    *
    * @param   context  The context for whom the associated data
    *                                  items are to be modified.
    * @param   data   The data items to be set.
    */
   private static void setAllDataForContext( int context, String data )
   {
      try
      {
         if( data == null )
         {
            getManager().setAllDataForContext( context, null, id );
         }
         else
         {
            getManager().setAllDataForContext( context,
                                               Dictionary.from( data ),
                                               id );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets all data items for the specified context.
    */
   private static void setAllDataForContext( StringParser st )
   {
      String context = st.nextToken();
      if( context == null )
      {
         format( "setAllDataForContext <context> [key1=value1 "
                 + "[key2=value2 [...]]]" );
         return;
      }
      setAllDataForContext( asInt( context ), st.rest() );
   }



   /**
    * Sets all data items within the specified group.
    *
    * @param   group The name of the group.
    * @param   data  The data values to be associated with the group.
    */
   private static void setAllDataForGroup( String group, String data )
   {
      try
      {
         if( data == null )
         {
            getManager().setAllDataForGroup( group, null, id );
         }
         else
         {
            getManager().setAllDataForGroup( group, Dictionary.from( data ), id );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets all data items within the specified group.
    */
   private static void setAllDataForGroup( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "setAllDataForGroup <group> [key1=value1 [key2=value2 "
                 + "[...]]]" );
         return;
      }
      setAllDataForGroup( group, st.rest() );
   }



   /**
    * Sets all data items for the specified right.
    *
    * @param   right The name of the right.
    * @param   data  The data values to be associated with the right.
    */
   private static void setAllDataForRight( String right, String data )
   {
      try
      {
         if( data == null )
         {
            getManager().setAllDataForRight( right, null, id );
         }
         else
         {
            getManager().setAllDataForRight( right, Dictionary.from( data ), id );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets all data items for the specified right.
    */
   private static void setAllDataForRight( StringParser st )
   {
      String right = st.nextToken();
      if( right == null )
      {
         format( "setAllDataForRight <right> [key1=value1 [key2=value2 [...]]]" );
         return;
      }
      setAllDataForRight( right, st.rest() );
   }



   /**
    * Sets all data items for the specified role.
    *
    * @param   role  The name of the role.
    * @param   data  The data values to be associated with the role.
    */
   private static void setAllDataForRole( String role, String data )
   {
      try
      {
         if( data == null )
         {
            getManager().setAllDataForRole( role, null, id );
         }
         else
         {
            getManager().setAllDataForRole( role, Dictionary.from( data ), id );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets all data items for the specified role.
    */
   private static void setAllDataForRole( StringParser st )
   {
      String role = st.nextToken();
      if( role == null )
      {
         format( "setAllDataForRole <role> [key1=value1 [key2=value2 [...]]]" );
         return;
      }
      setAllDataForRole( role, st.rest() );
   }



   /**
    * Sets all data items for the specified service.
    *
    * @param   service  The name of the service.
    * @param   data   The data values to be associated with the service.
    */
   private static void setAllDataForService( String service, String data )
   {
      try
      {
         if( data == null )
         {
            getManager().setAllDataForService( service, null, id );
         }
         else
         {
            getManager().setAllDataForService( service,
                                               Dictionary.from( data ),
                                               id );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets all data items for the specified service.
    */
   private static void setAllDataForService( StringParser st )
   {
      String service = st.nextToken();
      if( service == null )
      {
         format( "setAllDataForService <service> [key1=value1 [key2=value2 "
                 + "[...]]]" );
         return;
      }
      setAllDataForService( service, st.rest() );
   }



   /**
    * Sets all data items for the specified user.
    *
    * @param   user   The name of the user.
    * @param   data   The data values to be associated with the user.
    */
   private static void setAllDataForUser( String user, String data )
   {
      try
      {
         if( data == null )
         {
            getManager().setAllDataForUser( user, null, id );
         }
         else
         {
            getManager().setAllDataForUser( user, Dictionary.from( data ), id );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets all data items for the specified user.
    */
   private static void setAllDataForUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "setAllDataForUser <user> [key1=value1 [key2=value2 "
                 + "[...]]]" );
         return;
      }
      setAllDataForUser( user, st.rest() );
   }



   /**
    * Sets the audit control flag to true or false.
    *
    * @param   audit  The auditing indicator.
    */
   private static void setAudit( boolean audit )
   {
      try
      {
         getManager().setAudit( audit );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets the audit control flag to true or false.
    */
   private static void setAudit( StringParser st )
   {
      String audit = st.nextToken();
      if( audit == null )
      {
         format( "setAudit {true|false}" );
         return;
      }
      // Only lower-case "true" enables auditing; any other word disables it.
      setAudit( audit.equals( "true" ) );
   }



   /**
    * Sets the system configurations to the specified values.
    *
    * @param   configuration The configuration as key=value pairs, or null.
    */
   private static void setConfiguration( String configuration )
   {
      try
      {
         if( configuration == null )
         {
            getManager().setConfiguration( null, id );
         }
         else
         {
            getManager().setConfiguration( setConfiguration( Dictionary.from( configuration ) ), id );
         }
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Converts the string values of the known configuration keys into
    * typed values.
    *
    * @param   d  The configuration dictionary.
    * @return  A dictionary with the proper typed values instead of strings.
    */
   private static Dictionary setConfiguration( Dictionary d )
   {
      if( d == null ) { return( d ); }
      String s = (String)d.get( "systemRoles" );
      if( s != null )
      {
         d.add( "systemRoles", Array.from( s ) );
      }
      s = (String)d.get( "audit" );
      if( s != null )
      {
         d.add( "audit", new Boolean( s ) );
      }
      s = (String)d.get( "passwordAccess" );
      if( s != null )
      {
         d.add( "passwordAccess", new Boolean( s ) );
      }
      s = (String)d.get( "userPersistence" );
      if( s != null )
      {
         d.add( "userPersistence", new Boolean( s ) );
      }
      s = (String)d.get( "contextPersistence" );
      if( s != null )
      {
         d.add( "contextPersistence", new Boolean( s ) );
      }
      s = (String)d.get( "rightPersistence" );
      if( s != null )
      {
         d.add( "rightPersistence", new Boolean( s ) );
      }
      s = (String)d.get( "rolePersistence" );
      if( s != null )
      {
         d.add( "rolePersistence", new Boolean( s ) );
      }
      s = (String)d.get( "servicePersistence" );
      if( s != null )
      {
         d.add( "servicePersistence", new Boolean( s ) );
      }
      s = (String)d.get( "configurationPersistence" );
      if( s != null )
      {
         d.add( "configurationPersistence", new Boolean( s ) );
      }
      s = (String)d.get( "sessionPersistence" );
      if( s != null )
      {
         d.add( "sessionPersistence", new Boolean( s ) );
      }
      return( d );
   }



   /**
    * Sets the system configurations to the specified values.
    */
   private static void setConfiguration( StringParser st )
   {
      setConfiguration( st.rest() );
   }



   /**
    * Sets the named data item for the specified context.
    *
    * @param   context  The desired context to be modified.
    * @param   dataName   The data name to be set.
    * @param   data     The data to be associated with the name.
    */
   private static void setDataForContext( int context,
                                          String dataName,
                                          String data )
   {
      try
      {
         getManager().setDataForContext( context, dataName, data, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets the named data item for the specified context.
    */
   private static void setDataForContext( StringParser st )
   {
      String context = st.nextToken();
      if( context == null )
      {
         format( "setDataForContext <context> <dataName> <data>" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "setDataForContext <context> <dataName> <data>" );
         return;
      }
      String dataValue = st.nextToken();
      if( dataValue == null )
      {
         format( "setDataForContext <context> <dataName> <data>" );
         return;
      }
      setDataForContext( asInt( context ), dataName, dataValue );
   }



   /**
    * Sets the data value associated with 'dataName' in the specified 'group' to
    * 'data'.
    *
    * @param   group  The group to be modified.
    * @param   dataName   The data name used as a key.
    * @param   data     The data value to be associated with the name.
    */
   private static void setDataForGroup( String group,
                                        String dataName,
                                        String data )
   {
      try
      {
         getManager().setDataForGroup( group, dataName, data, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets the data value associated with 'dataName' in the specified 'group' to
    * 'data'.
    */
   private static void setDataForGroup( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "setDataForGroup <group> <dataName> <data>" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "setDataForGroup <group> <dataName> <data>" );
         return;
      }
      String dataValue = st.nextToken();
      if( dataValue == null )
      {
         format( "setDataForGroup <group> <dataName> <data>" );
         return;
      }
      setDataForGroup( group, dataName, dataValue );
   }



   /**
    * Sets the data value associated with 'dataName' in the specified 'right' to
    * 'data'.
    *
    * @param   right  The right to be modified.
    * @param   dataName  The data to be accessed within the right.
    * @param data     The data value to be associated with the name.
    */
   private static void setDataForRight( String right,
                                        String dataName,
                                        String data )
   {
      try
      {
         getManager().setDataForRight( right, dataName, data, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets the data value associated with 'dataName' in the specified 'right' to
    * 'data'.
    */
   private static void setDataForRight( StringParser st )
   {
      String right = st.nextToken();
      if( right == null )
      {
         format( "setDataForRight <right> <dataName> <data>" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "setDataForRight <right> <dataName> <data>" );
         return;
      }
      String dataValue = st.nextToken();
      if( dataValue == null )
      {
         format( "setDataForRight <right> <dataName> <data>" );
         return;
      }
      setDataForRight( right, dataName, dataValue );
   }



   /**
    * Sets the data value associated with 'dataName' in the specified 'role' to
    * 'data'.
    *
    * @param   role  The role tobe modified.
    * @param   dataName  The data name to be associated to the role.
    * @param   data     The data to be associated with the name.
    */
   private static void setDataForRole( String role,
                                       String dataName,
                                       String data )
   {
      try
      {
         getManager().setDataForRole( role, dataName, data, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets the data value associated with 'dataName' in the specified 'role' to
    * 'data'.
    */
   private static void setDataForRole( StringParser st )
   {
      String role = st.nextToken();
      if( role == null )
      {
         format( "setDataForRole <role> <dataName> <data>" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "setDataForRole <role> <dataName> <data>" );
         return;
      }
      String dataValue = st.nextToken();
      if( dataValue == null )
      {
         format( "setDataForRole <role> <dataName> <data>" );
         return;
      }
      setDataForRole( role, dataName, dataValue );
   }



   /**
    * Sets the data value associated with 'dataName' in the specified 'service' to
    * 'data'.
    *
    * @param   service  The service to be modified.
    * @param   dataName The data name to be accessed in the service.
    * @param   data     The data to be associated with the name.
    */
   private static void setDataForService( String service,
                                          String dataName,
                                          String data )
   {
      try
      {
         getManager().setDataForService( service, dataName, data, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets the data value associated with 'dataName' in the specified 'service' to
    * 'data'.
    */
   private static void setDataForService( StringParser st )
   {
      String service = st.nextToken();
      if( service == null )
      {
         format( "setDataForService <service> <dataName> <data>" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "setDataForService <service> <dataName> <data>" );
         return;
      }
      String dataValue = st.nextToken();
      if( dataValue == null )
      {
         format( "setDataForService <service> <dataName> <data>" );
         return;
      }
      setDataForService( service, dataName, dataValue );
   }



   /**
    * Sets the data value associated with 'dataName' in the specified 'user' to
    * 'data'.
    *
    * @param   user     The user to be modified.
    * @param   dataName The data name to be associated to the user.
    * @param   data     The data to be associated with the name.
    */
   private static void setDataForUser( String user,
                                       String dataName,
                                       String data )
   {
      try
      {
         getManager().setDataForUser( user, dataName, data, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets the data value associated with 'dataName' in the specified 'user' to
    * 'data'.
    */
   private static void setDataForUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "setDataForUser <userid> <dataName> <data>" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "setDataForUser <userid> <dataName> <data>" );
         return;
      }
      String dataValue = st.nextToken();
      if( dataValue == null )
      {
         format( "setDataForUser <userid> <dataName> <data>" );
         return;
      }
      setDataForUser( user, dataName, dataValue );
   }



   /**
    * Set , change or remove a name/value association on a specified group of
    * default data values which are added to any user in that group upon
    * creation or on command.
    *
    * @param   group  The group used to define the default data name/value set.
    * @param   key    The key name to be created, updated or removed.
    * @param   value  The new value to be assigned to the name/value association.
    *                            If 'null', the name is removed.
    */
   private static void setDefaultData( String group, String key, String value )
   {
      if( group == null )
      {
         write( "group cannot be null" );
         return;
      }
      if( key == null )
      {
         write( "key cannot be null" );
         return;
      }
      Dictionary
         d = (Dictionary)defaultDataTable.get( group );
      // A group is created with its first key. Removing its last key leaves an empty dictionary in
      // the table.
      if( d == null )
      {
         d = new Dictionary();
      }
      if( value == null )
      {
         d.remove( key );
      }
      else
      {
         d.add( key, value );
      }
      // Storing back is needed when the dictionary was just created. These defaults live only in
      // this process and are applied by createSetOfUsers when its group argument names them.
      defaultDataTable.add( group, d );
      done();
   }



   /**
    * Set, change or remove a name/value association on a specified group of
    * default data values.
    */
   private static void setDefaultData( StringParser st )
   {
      String group = st.nextToken();
      if( group == null )
      {
         format( "setDefaultData <group> <dataName> [<data>]" );
         return;
      }
      String dataName = st.nextToken();
      if( dataName == null )
      {
         format( "setDefaultData <group> <dataName> [<data>]" );
         return;
      }
      // A missing third token passes null, which removes the key.
      setDefaultData( group, dataName, st.nextToken() );
   }



   /**
    * Defines the lifetime of a set of rights associated with a user.
    *
    * @param user  The user for whom the rights are to be modified.
    * @param rights The rights who's lifetime attribute is to be modified.
    * @param startTime The start time.
    * @param duration The duration of the expiry.
    */
   private static void setExpiryForRights( String user,
                                           String[] rights,
                                           long startTime,
                                           long duration )
   {
      try
      {
         getManager().setExpiryForRights( user, rights, startTime, duration, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Defines the lifetime of a set of rights associated with a user.
    */
   private static void setExpiryForRights( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "setExpiryForRights <user> <right1> ... <rightN> <start> "
                 + "<duration>" );
         return;
      }
      if( !st.hasMoreTokens() )
      {
         format( "setExpiryForRights <user> <right1> ... <rightN> <start> "
                 + "<duration>" );
         return;
      }
      // The last two tokens are start and duration, and everything before them is a right.
      // Example: "u r1 r2 100 50" gives rights [r1, r2], start 100 and duration 50, while "u 100
      // 50" gives an empty rights array.
      String[]
          v = st.restAsStringArray();
      int
          n = v.length - 2;
      // Fewer than two tokens after the user cannot hold both start and duration.
      if( n < 0 )
      {
         format( "setExpiryForRights <user> <right1> ... <rightN> <start> <duration>" );
         return;
      }
      String[]
          rights = new String[n];
      System.arraycopy( v, 0, rights, 0, n );
      setExpiryForRights( user, rights, asLong( v[n] ), asLong( v[n+1] ) );
   }



   /**
    * Defines the lifetime of a set of roles associated with a user.
    *
    * @param   user   The user for whom the roles are to be modified.
    * @param   roles  The roles who's lifetime attribute is to be modified.
    * @param   startTime The start time.
    * @param   duration The duration of the expiry.
    */
   private static void setExpiryForRoles( String user,
                                           String[] roles,
                                           long startTime,
                                           long duration )
   {
      try
      {
         getManager().setExpiryForRoles( user, roles, startTime, duration, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Defines the lifetime of a set of roles associated with a user.
    */
   private static void setExpiryForRoles( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "setExpiryForRoles <user> <role1> ... <roleN> <start> "
                 + "<duration>" );
         return;
      }
      if( !st.hasMoreTokens() )
      {
         format( "setExpiryForRoles <user> <role1> ... <roleN> <start> "
                 + "<duration>" );
         return;
      }
      // Same split as setExpiryForRights: the last two tokens are start and duration, and the rest
      // are roles.
      String[]
          v = st.restAsStringArray();
      int
          n = v.length - 2;
      if( n < 0 )
      {
         format( "setExpiryForRoles <user> <role1> ... <roleN> <start> "
                 + "<duration>" );
         return;
      }
      String[]
          roles = new String[n];
      System.arraycopy( v, 0, roles, 0, n );
      setExpiryForRoles( user, roles, asLong( v[n] ), asLong( v[n+1] ) );
   }



   /**
    * Set the handler for the named role.
    *
    * @param   role     The role whose handler is to be set.
    * @param   handler  The name of the handler in the appropriate format.
    */
   private static void setHandler( String role, String handler )
   {
      try
      {
         getManager().setHandler( role, handler, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Set the handler for the named role.
    */
   private static void setHandler( StringParser st )
   {
      String role = st.nextToken();
      if( role == null )
      {
         format( "setHandler <role> <handler>" );
         return;
      }
      String handler = st.nextToken();
      if( handler == null )
      {
         format( "setHandler <role> <handler>" );
         return;
      }
      setHandler( role, handler );
   }



   /**
    * Sets the rights for the specified service.
    *
    * @param   service  The service to be modified.
    * @param   rights   The rights for the service.
    */
   private static void setRightsForService( String service, String[] rights )
   {
      try
      {
         getManager().setRightsForService( service, rights, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets the rights for the specified service.
    */
   private static void setRightsForService( StringParser st )
   {
      String service = st.nextToken();
      if( service == null )
      {
         format( "setRightsForService <service> <right1> <right2> ..." );
         return;
      }
      // With no rights listed, null is passed rather than an empty array. The same applies to
      // setRightsForUser, setRolesForUser and setSystemRoles.
      if( st.hasMoreTokens() )
      {
         setRightsForService( service, st.restAsStringArray() );
      }
      else
      {
         setRightsForService( service, null );
      }
   }



   /**
    * Sets the rights for the specified user.
    *
    * @param   user   The user to be modified.
    * @param   rights   The rights for the user.
    */
   private static void setRightsForUser( String user, String[] rights )
   {
      try
      {
         getManager().setRightsForUser( user, rights, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets the rights for the specified user.
    */
   private static void setRightsForUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "setRightsForUser <user> <right1> <right2> ..." );
         return;
      }
      if( st.hasMoreTokens() )
      {
         setRightsForUser( user, st.restAsStringArray() );
      }
      else
      {
         setRightsForUser( user, null );
      }
   }



   /**
    * Sets the roles for the specified user.
    *
    * @param   user   The user to be modified.
    * @param   roles   The roles for the user.
    */
   private static void setRolesForUser( String user, String[] roles )
   {
      try
      {
         getManager().setRolesForUser( user, roles, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets the roles for the specified user.
    */
   private static void setRolesForUser( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "setRolesForUser <user> <role1> <role2> ..." );
         return;
      }
      if( st.hasMoreTokens() )
      {
         setRolesForUser( user, st.restAsStringArray() );
      }
      else
      {
         setRolesForUser( user, null );
      }
   }



   /**
    * Sets the names of the system-wide roles.
    *
    * @param  roles   The name of the system-wide roles.
    */
   private static void setSystemRoles( String[] roles )
   {
      try
      {
         getManager().setSystemRoles( roles, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets the names of the system-wide roles.
    */
   private static void setSystemRoles( StringParser st )
   {
      if( st.hasMoreTokens() )
      {
         setSystemRoles( st.restAsStringArray() );
      }
      else
      {
         setSystemRoles( (String[])null );
      }
   }



   /**
    * Sets the tracing control flag to true or false.
    *
    * @param   trace  The tracing indicator.
    */
   private static void setTrace( boolean trace )
   {
      try
      {
         getManager().setTrace( trace );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Sets the tracing control flag to true or false.
    */
   private static void setTrace( StringParser st )
   {
      String trace = st.nextToken();
      if( trace == null )
      {
         format( "setTrace {true|false}" );
         return;
      }
      // Only lower-case "true" enables tracing; any other word disables it.
      setTrace( trace.equals( "true" ) );
   }



   /**
    * Disables the current session and context.
    */
   private static void signOff()
   {
      try
      {
         getManager().signOff( id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Signs on the user password.
    *
    * @param   user      The userid of the user to verify.
    * @param   password  The password to verify.
    */
   private static void signOn( String user, String password )
   {

      try
      {
         // On failure id keeps its previous value, and that value is printed.
         id = getManager().signOn( user, password );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      write( "context id = " + id );
      done();
   }



   /**
    * Signs on the context associated with this user.
    *
    * @param   user      The userid of the user to verify.
    * @param   password  The password to verify.
    * @param   context The id of the user's context to use.
    */
   private static void signOn( String user, String password, int context )
   {
      try
      {
         getManager().signOn( user, password, context );
         SecurityUtility.id = context;
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Signs on the user password or context.
    */
   private static void signOn( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "signOn <userid> <password> [<context>]" );
         return;
      }
      String password = st.nextToken();
      if( password == null )
      {
         format( "signOn <userid> <password> [<context>]" );
         return;
      }
      String context = st.nextToken();
      // An empty context token counts as absent and selects the sign-on without a context.
      if( ( context == null ) || ( context.length() < 1 ) )
      {
         signOn( user, password );
      }
      else
      {
         signOn( user, password, asInt( context ) );
      }
   }



   /**
    * Returns a textual sorted array.
    *
    * @param   v  The array of strings to sort and write.
    */
   private static String sort( String[] v )
   {
      if( v == null ) { return( "null" ); }
      return( Array.from( v ).sort().toString() );
   }



   /**
    * Returns a textual array.
    *
    * @param   v  The array of integers to write.
    */
   private static String str( int[] v )
   {
      if( v == null ) { return( "null" ); }
      return( Array.from( v ).toString() );
   }



   /**
    * Returns a textual array.
    *
    * @param   v  The array of objects to write.
    */
   private static String str( Object[] v )
   {
      if( v == null ) { return( "null" ); }
      return( Array.from( v ).toString() );
   }



   /**
    * Performs the security test script.
    */
   private static void test()
   {
      try
      {
         getManager().test( 100, null, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Performs the test to verify core security transaction concurrency.
    *
    * @param   numberOfIterations The number of iterations for each thread to run.
    */
   private static void testc( int numberOfIterations )
   {
      try
      {
         getManager().test( 102,
                            new Dictionary( "iterations", numberOfIterations ),
                            id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Performs the test to verify core security transaction concurrency.
    */
   private static void testc( StringParser st )
   {
      String iterations = st.nextToken();
      if( ( iterations == null ) || ( iterations.length() < 1 ) )
      {
         format( "testc <iterations>" );
         return;
      }
      testc( asInt( iterations ) );
   }



   /**
    * Performs the multi-threaded security test script.
    *
    * @param   numberOfThreads the number of threads to start up for test.
    * @param   numberOfIterations The number of iterations for each thread to run.
    */
   private static void testm( int numberOfThreads, int numberOfIterations )
   {
      try
      {
         getManager().test( 101,
                            new Dictionary( "threads", numberOfThreads,
                                            "iterations", numberOfIterations ),
                            id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Performs the multi-threaded security test script.
    */
   private static void testm( StringParser st )
   {
      String threads = st.nextToken();
      if( ( threads == null ) || ( threads.length() < 1 ) )
      {
         format( "testm <threads> <iterations>" );
         return;
      }
      String iterations = st.nextToken();
      if( ( iterations == null ) || ( iterations.length() < 1 ) )
      {
         format( "testm <threads> <iterations>" );
         return;
      }
      testm( asInt( threads ), asInt( iterations ) );
   }



   /**
    * Selects text persistence.
    */
   private static void text()
   {
      // Only changes config, so like binary it affects only a manager created afterwards.
      config.add( "persistence",
                  "com.ibm.dse.applsrv.aa.SecurityTextPersistence" );
      config( "persistence" );
   }



   /**
    * Command for disabling tracing; currently does nothing.
    */
   private static void troff()
   {
   }



   /**
    * Command for restoring tracing; currently does nothing.
    */
   private static void tron()
   {
   }



   /**
    * Undefines a user-command.
    *
    * @param   st      The string parser command line arguments.
    */
   private static void undefine( StringParser st )
   {
      if( st == null ) { return; }
      while( st.hasMoreTokens() )
      {
         String cmd = st.nextToken();
         if( cmd == null ) { continue; }
         // Names are lower-cased as when stored. An unknown name is reported, but the remaining
         // names are still removed and "Done." is still printed.
         if( userCommands.remove( cmd.toLowerCase() ) != null ) { continue; }
         write( "Command " + cmd + " was not defined" );
      }
      done();
   }



   /**
    * Unlocks the specified user.
    *
    * @param   user   The name of the responsible user.
    */
   private static void unlock( String user )
   {
      try
      {
         getManager().unlock( user, id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
      done();
   }



   /**
    * Unlocks the specified user.
    */
   private static void unlock( StringParser st )
   {
      String user = st.nextToken();
      if( user == null )
      {
         format( "unlock <user>" );
         return;
      }
      unlock( user );
   }



   /**
    * Verifies all security databases for consistency.
    */
   private static void verify()
   {
      try
      {
         getManager().verify( id );
      }
      catch( Exception exception )
      {
         handleException( exception );
      }
   }



   /**
    * Writes the version.
    */
   private static void version()
   {
      write( version );
   }



   /**
    * Writes the specified text to standard output.
    *
    * @param   text  The text to be written.
    *
    * @return  The text returned.
    */
   private static String write( String text )
   {
      // Returns its argument so that processHistory can echo a line and pass it on in one step.
      // null prints as "null" and is returned unchanged.
      System.out.println( text == null ? "null" : text );
      return( text );
   }
}
