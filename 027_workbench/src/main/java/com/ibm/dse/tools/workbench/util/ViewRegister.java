package com.ibm.dse.tools.workbench.util;

import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.base.Workspace;
import com.ibm.dse.tools.workbench.gui.ConnectDialog;
import com.ibm.dse.tools.workbench.gui.GraphicConsole;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
This class is used to import a visual bean and register it into the
repository.
<p>
The command line syntax: java com.ibm.dse.tools.workbench.util.ViewRegister &lt;class-name&gt;
<p>
The following settings are read:
<pre>
Drivers.*              (driver classes to load)
Workspace.lastURL
Workspace.lastUser
Repository.lastURL
Repository.lastUser
ViewReg.showConsole    (Y shows the graphic console)
</pre>
The following texts are read from the group ViewReg:
<pre>
conToWksTitle
success
notFound
drvNotFound
repNotFound
wksNotFound
exception1
</pre>
*/

public class ViewRegister {
  /**
   * Product notice kept as a string constant; no code in this class reads it.
   */
  private static final String COPYRIGHT = "Licensed Materials - Property of Example 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
  Repository rep = null;        // The open repository
  Repository wks = null;        // The open workspace
  /**
   * Static, so every instance and main share one list; main prints it once at the end through
   * printErrors.
   */
  private static Vector errors = new Vector(); // List of errors for display
  private static String _DRIVERS = "Drivers";
  private static String _VAGE = "ViewReg";
  private static String _REPOSITORY = "Repository";
  private static String _WORKSPACE = "Workspace";
  private static String _URL = "lastURL";
  private static String _USER = "lastUser";
  private static String _PASSWORD = "lastPwd";
  private static String _CONTOREP = "conToRepTitle";
  private static String _CONTOWKS = "conToWksTitle";
  private static String _EXC1 = "exception1";
  private static String _SUCCESS1 = "success";
  private static String _NOTFOUND1 = "notFound";
  private static String _DRVNOTFOUND = "drvNotFound";
  private static String _REPNOTFOUND = "repNotFound";
  private static String _WKSNOTFOUND = "wksNotFound";
  private static String _SHOWCONSOLE = "showConsole";
  
  private static void versionMarker(){
  }

/**
This method causes the bean (must be visual) to be introspected
and saved into the repository.  The progress is reported by writing
to System.out.
@exception Exception Thrown when an error occurs and execution is aborted.
*/

public void introspect(String className)
	throws Exception
{
  // Any failure in this block rolls back the workspace and disconnects both connections before the
  // exception is rethrown.
  try {
    Component component = null; // the specified bean to import
    BeanIntrospector ctr = new BeanIntrospector(); // the beanintrospector
    ctr.setRepository(rep);        // identify the repository to use
    ctr.setWorkspace(wks);

    // Create the object from the passed in Class name
    // next introspect and save
    try {
      Class cls = Class.forName(className);
      // The class needs a public no-argument constructor and must be a Component, or the cast
      // fails and is reported as not found.
      component = (Component)cls.newInstance();
    } catch (Exception e) {
      errors.addElement(WorkbenchLanguage.getText(_VAGE, _NOTFOUND1, new String[]{className}));
      // Rethrown so the outer catch rolls back and disconnects.
      throw e;
    } // End try

    // The messages returned by the introspector are collected for the final error listing rather
    // than stopping the import.
    Vector list = ctr.introspector(component, component.getName(), null);
    errors.addAll(list);
    component = null;

    // Commit before disconnecting; the success text prints only after both disconnects succeed.
    wks.commit();
    rep.disconnect();
    wks.disconnect();
    System.out.println(WorkbenchLanguage.getText(_VAGE, _SUCCESS1));
  } catch (Exception e) {
    System.err.println(e.getMessage());
    try {
      wks.rollback();
    } catch (Exception we) {
      System.err.println(we.getMessage());
    } // End try
    try {
      rep.disconnect();
    } catch (Exception we) {
      System.err.println(we.getMessage());
    } // End try
    try {
      wks.disconnect();
    } catch (Exception we) {
      System.err.println(we.getMessage());
    } // End try

    throw e;
  } // End try

} // End introspect()


 /**
This main() method invokes the bean introspector to import and save
a bean that is passed as an argument.  Before the bean is introspected,
a connection to the repository is made.  See the class header for more
information.
@param args args[0] - class name of the class to be imported.

*/

public static void main(String[] args)
{
  DefaultRepository rep = null;
  DefaultRepository wks = null;
  String cnnUrl   = null;
  String cnnUser  = null;
  // With no argument the command line syntax is printed and main ends.
  if (args.length == 0) {
    System.err.println("java com.ibm.dse.tools.workbench.util.ViewRegister <class-name>");
    return;
  } // End if
  String className = args[0];
  String tempDrv = null;
  
  try {
    Hashtable drivs = WorkbenchSettings.getSettingsGroupValues(_DRIVERS);
    if (drivs != null) {
      Enumeration dnum = drivs.elements();
      // A driver that fails to load is recorded and skipped; loading continues with the remaining
      // drivers.
      while (dnum.hasMoreElements()){
        try {
          tempDrv = (String) dnum.nextElement();
          Class.forName(tempDrv);
        } catch (Exception e) {
          errors.addElement(WorkbenchLanguage.getText(_VAGE, _DRVNOTFOUND, new String[]{tempDrv}));
          e.printStackTrace();
        } // End try-catch
      } // End while
    } // End if

    cnnUrl  = WorkbenchSettings.getProperty(_WORKSPACE, _URL);
    // Only the URL and user are stored; the password is entered in the dialog.
    cnnUser  = WorkbenchSettings.getProperty(_WORKSPACE, _USER);    // No pwd yet

    ConnectDialog dlg = new ConnectDialog()
;
    dlg.updateView(cnnUrl, cnnUser);
    dlg.setTitle(WorkbenchLanguage.getText(_VAGE, _CONTOWKS));
    dlg.setVisible(true);

  // Cancelling the workspace dialog aborts before the repository is opened.
  if (dlg.accepted() == false){
    String msg = WorkbenchLanguage.getText(_VAGE, _WKSNOTFOUND, new String[]{cnnUrl});
    errors.addElement(msg);
    throw new WorkbenchException(msg);
  } // End if

   wks = (Workspace)dlg.getRepository();


    cnnUrl  = WorkbenchSettings.getProperty(_REPOSITORY, _URL);
    cnnUser  = WorkbenchSettings.getProperty(_REPOSITORY, _USER);    // No pwd yet
    // Opened without a password; the next line supplies the workspace credentials, so the
    // repository dialog starts with the user and password just entered.
    rep = new DefaultRepository(cnnUrl, cnnUser, null );

   rep.setUser(wks.getCnnUser(), wks.getCnnPassword());

    dlg = new ConnectDialog(rep);
    dlg.show();

    if (dlg.accepted() == false){
      String msg = WorkbenchLanguage.getText(_VAGE, _REPNOTFOUND, new String[]{cnnUrl});
      errors.addElement(msg);
      throw new WorkbenchException(msg);
    } // End if

    // The console is shown only when the setting is exactly Y.
    if (WorkbenchSettings.getProperty(_VAGE, _SHOWCONSOLE).equals("Y")) {
      GraphicConsole.getConsole().setVisible(true);
      GraphicConsole.handleSystemMessages(true);
    } // End if

    if (rep != null  &&  wks != null) {
      ViewRegister vr = new ViewRegister();
      vr.setRepository(rep);        // identify the repository to use
      vr.setWorkspace(wks);
      vr.introspect(className);
    } // End if

  } catch (Exception e) {
    // The message goes to System.err and the stack trace to System.out; the collected errors are
    // still printed afterwards.
    System.err.println(WorkbenchLanguage.getText(_VAGE, _EXC1));
    e.printStackTrace(System.out);
  } // End try

  // Print any errors that occurred
  printErrors();

} // End main()

/**
Use this method to print out any errors that occurred..
*/

protected static void printErrors()
{
  // Errors print in the order they were added.
  for (int x=0; x<errors.size(); x++)
    System.err.println(errors.elementAt(x));
}

/**
Sets the repository for this object.
@param rep Repository to set.
*/

public void setRepository(Repository rep)
{
  this.rep = rep;
} // End setRepository()

/**
Sets the workspace for this object.
@param wks Workspace to set.
*/

public void setWorkspace(Repository wks)
{
  this.wks = wks;
} // End setWorkspace()


}
