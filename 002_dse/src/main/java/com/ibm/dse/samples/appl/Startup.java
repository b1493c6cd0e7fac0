package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;

import java.applet.Applet;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * Applet that loads the configuration named by the DSEIniFile parameter, adds a TID field and the
 * CSClient server definitions to the settings, initializes the externalizers, then calls the
 * initialization method named in the settings. main also runs it in a frame.
 */
public class Startup extends Applet 
{
	private TextArea ivjTextArea = null;
	private Label ivjLabel1 = null;

	private static void unused()
	{
	}

	public String getAppletInfo()
	{
		return "com.ibm.dse.samples.appl.Startup created using VisualAge for Java.";
	}
	private Label getLabel1()
	{
		// Created once; later calls return the same label, so init and every later call share one
		// instance.
		if (ivjLabel1 == null)
		{
			try
			{
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel1.setText("Execution messages");
				ivjLabel1.setBounds(16, 37, 132, 26);
				ivjLabel1.setForeground(java.awt.Color.blue);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}
	private TextArea getTextArea()
	{
		if (ivjTextArea == null)
		{
			try
			{
				ivjTextArea = new java.awt.TextArea();
				ivjTextArea.setName("TextArea");
				ivjTextArea.setText("");
				ivjTextArea.setBackground(java.awt.Color.lightGray);
				ivjTextArea.setBounds(16, 77, 394, 107);

			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjTextArea;
	}
// Get the local host name from JVM and use it as the TID value.
protected void getTID()
{
	DataField TIDField = new DataField();
	String TIDValue = null;
	try
	{
		getTextArea().append("Getting the local host name.\n");
		TIDValue = InetAddress.getLocalHost().getHostName();
	}
	catch (UnknownHostException e)
	{
		getTextArea().append("Warning: Local host name not found.\n");
	}
	// When the host name lookup fails, "???" is stored, so a TID field is always added.
	if (TIDValue == null) TIDValue = new String("???");
	TIDField.setName("TID");
	TIDField.setValue(TIDValue);
	Settings.getSettings().addElement(TIDField);
	getTextArea().append("TID updated in settings. TID value is: " + TIDValue +  " (the local host name).\n");
}
private void handleException(Throwable exception)
{
	exception.printStackTrace(System.err);
}
public void init()
{
	try 
	{

		super.init();
		setName("Startup");
		// With no layout manager, the setBounds positions given in getLabel1 and getTextArea are
		// used as they are.
		setLayout(null);
		setSize(426, 240);
		add(getTextArea(), getTextArea().getName() );
		add(getLabel1(), getLabel1().getName() );

		setVisible(true);

	}
	catch (Throwable ivjExc)
	{

		handleException(ivjExc);
	}
}
// Initialize the externalizers using the mode given by the setting
// "initialization.externalizerInitMode" ("memory" if it is missing).
protected boolean initializeExternalizers()
{
	String externalizerInitMode = null;
	try
	{
		// A missing key and a null value both fall back to "memory".
		externalizerInitMode = (String) Settings.getSettings().getValueAt("initialization.externalizerInitMode");
	}
	catch (DSEObjectNotFoundException e)
	{    
		externalizerInitMode = "memory";
	}
	if (externalizerInitMode == null) externalizerInitMode = "memory";
	try
	{
		Settings.initializeExternalizers(externalizerInitMode);
	}
	catch (DSEObjectNotFoundException e)
	{
		getTextArea().append("Fatal error: Externalizers not initialized. " + e +  ".\n");
		return false;
	}
	catch (IOException e)
	{
		getTextArea().append("Fatal error: Externalizers not initialized. " + e + ".\n");
		return false;
	}
	return true;
}

public static void main(java.lang.String[] args)
{
	try
	{
		java.awt.Frame frame = new java.awt.Frame();

		// The instance is created, given its first argument as the DSEIniFile parameter (a URL or
		// fromJAR) and placed in the frame; start runs once the frame shows.
		Startup aStartup = (Startup)java.beans.Beans.instantiate(Class.forName("com.ibm.dse.samples.appl.Startup").getClassLoader(), "com.ibm.dse.samples.appl.Startup");
		final URL iniURL = new URL(new URL("file:."), args[0]);
		aStartup.setStub(new java.applet.AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return iniURL; }
			public URL getCodeBase() { return iniURL; }
			public String getParameter(String name) { return name.equals("DSEIniFile") ? args[0] : null; }
			public java.applet.AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		frame.add("Center", aStartup);
		frame.setSize(aStartup.getSize());
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				// Closing the frame ends the whole JVM.
				System.exit(0);
			};
		});
		frame.setVisible(true);
		aStartup.start();
	}
	catch (java.lang.Throwable exception)
	{
		System.err.println("Exception occurred in main() of java.applet.Applet");
		exception.printStackTrace(System.out);
	}
}
// Set a DataField using the value of the parameter with name str1 + str2 in
// the HTML applet tag.
// Store the DataField in keyedCollection1.
protected void setField(KeyedCollection keyedCollection1, String str1, String str2, String defaultValue)
{
	DataField dataField = new DataField();
	String dataFieldValue = null;
	
	// The parameter read is str1 + str2, e.g. "csserverName" + "A" gives "csserverNameA".
	dataFieldValue = getParameter(str1 + str2);
	// The field name drops the first two characters of str1, so "csserverName" is stored as
	// "serverName". str1 must have at least two characters.
	dataField.setName(str1.substring(2));
	if (dataFieldValue == null) dataFieldValue = defaultValue;
	// The default is trimmed as well, so defaultValue must not be null when the parameter is
	// missing.
	dataFieldValue = dataFieldValue.trim();
	dataField.setValue(dataFieldValue);
	keyedCollection1.addElement(dataField);
}
// Set a KeyedCollection using the value of the parameter with name str1 + str2 in
// the HTML applet tag.
// Store the KeyedCollection in keyedCollection1.
// Set a DataField using the value of the parameter with name "csserverName" + str2 in
// the HTML applet tag. Store the DataField in the created KeyedCollection.
// Set a DataField using the value of the parameter with name
// "csreconnectionAttempts" + str2 in the HTML applet tag. Store the DataField
// in the created KeyedCollection.
// Set a DataField using the value of the parameter with name
// "cstimeBetweenReconnectionAttempts" + str2 in the HTML applet tag.
// Store the DataField in the created KeyedCollection.
// Set a DataField using the value of the parameter with name
// "csusedForServerToClientEventNotification" + str2 in the HTML applet tag.
// Store the DataField in the created KeyedCollection.
protected boolean setKey(KeyedCollection keyedCollection1, String str1, String str2)
{
	KeyedCollection csServer = null;
	URL codeBase = null;
	codeBase = this.getCodeBase();
	int port = codeBase.getPort() != -1 ? codeBase.getPort() : codeBase.getDefaultPort();
	String hostPort = codeBase.getHost() + (port != -1 ? ":" + port : "");
	// The new collection is named by the value of csname + str2. Returning false when it is absent
	// ends the loop in setKeyedCollection.
	String parameterValue = getParameter(str1 + str2);
	if (parameterValue != null)
	{
		csServer = new KeyedCollection();
		csServer.setName(parameterValue);
		setField(csServer, "csserverName", str2, "http://" + hostPort);
		setField(csServer, "csreconnectionAttempts", str2, "20");
		setField(csServer, "cstimeBetweenReconnectionAttempts", str2, "10000");
		setField(csServer, "csusedForServerToClientEventNotification", str2, "no");
		keyedCollection1.addElement(csServer);
		return true;
	}
	else
	{
		return false;
	}
}
// Build the "CSClient" KeyedCollection from the applet parameters "csnameA",
// "csnameB", ... until one is missing, and store it in the settings.
protected void setKeyedCollection()
{
	KeyedCollection csServers = null;
	String suffix = "A";
	String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	int i = 1;
	try
	{
		// Reuses a CSClient collection already loaded from the configuration file. Any exception,
		// including a failed cast, starts an empty one instead.
		csServers = (KeyedCollection) Settings.getSettings().getElementAt("CSClient");
	}
	catch (Exception e)
	{
		csServers = new KeyedCollection();
		csServers.setName("CSClient");
	}
	while (setKey(csServers, "csname", suffix))
	{
		try
		{
			// suffix is always a single letter, so replace swaps it for the next one: A, B, ...,
			// Z. After Z, i is 26, charAt throws and the loop ends. This allows at most 26
			// servers. The first missing csname parameter also ends the scan.
			suffix = suffix.replace(suffix.charAt(0), alphabet.charAt(i));
			i++;
		}
		catch (StringIndexOutOfBoundsException e)
		{
			break;
		}
	}
	// Added even when no csname parameter was found.
	Settings.getSettings().addElement(csServers);
}
public void start()
{
	BufferedInputStream dseIniFile = null;
	URL dseIni = null;
	String initClassName = null;
	String initMethodName = null;
	Method initMethod = null;
	Object initClassInstance = null;

	getTextArea().append ("Getting the address of the configuration file.\n");
	String dseIniURLFromHTML = getParameter("DSEIniFile");
	if (dseIniURLFromHTML == null)
	{
		getTextArea().append ("The applet does not contain the DSEIniFile parameter.\n");
		return;
	}
	dseIniURLFromHTML = dseIniURLFromHTML.trim();
	// Update the settings from dse.ini in a jar file if the DSEIniFile applet
	// parameter is "fromJAR", otherwise from the URL it contains.
	if (dseIniURLFromHTML.equals("fromJAR"))
	{
		getTextArea().append ("The applet parameter DSEIniFile contains: fromJAR.\n");
		getTextArea().append ("Getting the configuration file dse.ini from a jar file.\n");
		InputStream dseIniResource = getClass().getResourceAsStream("/dse.ini");
		if (dseIniResource == null)
		{
			getTextArea().append ("Fatal error: Configuration file dse.ini not found in any jar file.\n");
			return;
		}
		// The stream is buffered with 200000 bytes.
		dseIniFile = new BufferedInputStream(dseIniResource, 200000);
		getTextArea().append ("Configuration file dse.ini found in a jar file.\n");
		getTextArea().append ("Updating settings...\n");
		try
		{
			// Context is reset before Settings in both branches. Any failure returns before the
			// TID, the servers or the externalizers are touched.
			Context.reset();
			Settings.reset(dseIniFile);
			getTextArea().append("Settings updated with the values in the dse.ini configuration file.\n");
		}
		catch (DSEObjectNotFoundException e)
		{
			System.out.println(e);
			getTextArea().append("Fatal error. The dse.ini configuration file can not be processed: " + e +  ".\n");
			return;
		}
		catch (IOException e)
		{
			System.out.println(e);
			getTextArea().append("Fatal error. The dse.ini configuration file can not be processed: " + e + ".\n");
			return;
		}
		catch (DSEException e)
		{
			System.out.println(e);
			getTextArea().append("Fatal error. The dse.ini configuration file can not be processed: " + e + ".\n");
			return;
		}
	}
	else
	{
		getTextArea().append ("The applet parameter DSEIniFile contains this URL: " + dseIniURLFromHTML + ".\n");
		try
		{
			dseIni = new URL(dseIniURLFromHTML);
		}
		catch (MalformedURLException e)
		{
			getTextArea().append ("Fatal error. The URL " + dseIniURLFromHTML + " is invalid.\n");
			return;
		}
		getTextArea().append ("Updating settings...\n");
		try
		{
			Context.reset();
			Settings.reset(dseIni);
			getTextArea().append("Settings updated with the values in the configuration file.\n");
		}
		catch (DSEObjectNotFoundException e)
		{
			System.out.println(e);
			getTextArea().append("Fatal error. The configuration file can not be processed: " + e + ".\n" );
			return;
		}
		catch (IOException e)
		{
			System.out.println(e);
			getTextArea().append("Fatal error. The configuration file can not be processed: " + e + ".\n");
			return;
		}
		catch (DSEException e)
		{
			System.out.println(e);
			getTextArea().append("Fatal error. The configuration file can not be processed: " + e + ".\n");
			return;
		}
	}
	// Add a field with the host name to the settings.
	getTID();
	// Reached only after the settings were loaded without error.
	getTextArea().append ("Building client server definitions from the applet parameters.\n");
	setKeyedCollection();
	
	getTextArea().append ("Initializing externalizers.\n");
	if (!initializeExternalizers())
	{
		return;
	}
	
	// Get the name of the class and of the method to use for the initialization
	// process.
	try
	{
		initClassName = (String) Settings.getSettings().getValueAt("initialization.classForInitialization");
	}
	catch (DSEObjectNotFoundException e)
	{
		getTextArea().append ("Fatal error: Initialization class tag not found in the configuration file.\n");
		return;
	}
	try
	{
		initMethodName = (String) Settings.getSettings().getValueAt("initialization.classMethodForInitialization");
	}
	catch (DSEObjectNotFoundException e)
	{
		getTextArea().append ("Fatal error: Initialization method tag not found in the configuration file.\n");
		return;
	}
	// Create an instance of the class.
	try
	{
		// The class needs an accessible no-argument constructor.
		initClassInstance = Class.forName(initClassName).newInstance();
	}
	catch (ClassNotFoundException e)
	{
		getTextArea().append ("Fatal error: An instance of the initialization class can not be created.\n");
		return;
	}
	catch (InstantiationException e)
	{
		getTextArea().append ("Fatal error: An instance of the initialization class can not be created.\n");
		return;
	}
	catch (IllegalAccessException e)
	{
		getTextArea().append ("Fatal error: An instance of the initialization class can not be created.\n");
		return;
	}
	// Look up the method of the class using the java reflection mechanism.
	// The null parameter list means the method is called with no parameters.
	
	try
	{
		// getMethod finds only public methods, including inherited ones. With the null parameter
		// list, only the no-argument overload matches.
		initMethod = initClassInstance.getClass().getMethod(initMethodName, null);
	}
	catch (NoSuchMethodException e)
	{
		getTextArea().append ("Fatal error: The initialization method (" + initMethodName + ") does not exist in the initialization class.\n");
		return;
	}
	catch (SecurityException e)
	{
		getTextArea().append ("Fatal error: The initialization method (" + initMethodName + ") is not accessible.\n");
		return;
	}
	// Call the method.
	try
	{
		getTextArea().append ("Invoking: " + initClassName + "." + initMethodName + "().\n");
		// Any exception thrown inside the initialization method arrives wrapped in
		// InvocationTargetException.
		initMethod.invoke(initClassInstance, null);
	}
	catch (InvocationTargetException e)
	{
		getTextArea().append ("Fatal error invoking the initialization method. " + e + ".\n");
		return;
	}
	catch (IllegalAccessException e)
	{
		getTextArea().append ("Fatal error invoking the initialization method. " + e + ".\n");
		return;
	}
	catch (IllegalArgumentException e)
	{
		getTextArea().append ("Fatal error invoking the initialization method. " + e + ".\n");
		return;
	}
}
}
