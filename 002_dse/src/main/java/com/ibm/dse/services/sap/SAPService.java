package com.ibm.dse.services.sap;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.sap.rfc.ConnectInfo;
import com.sap.rfc.FactoryManager;
import com.sap.rfc.IComplexField;
import com.sap.rfc.IField;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRow;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.IStructure;
import com.sap.rfc.MiddlewareInfo;
import com.sap.rfc.UserInfo;
import com.sap.rfc.exception.JRfcRemoteException;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This class realizes basic functions for SAP connector and it can be
 * a parent for a SAP service which realizes specific SAP calls by
 * redefining the method 'callRFCModule'.
 *
 * Each SAP remote function that should be called is described
 * in the SAP service stanza.
 * <br>Example:
 * <br>
 * <mm>&lt;SAPService id="SAP" jpbPackage="com.ibm.dse.samples.sap" &gt;</mm><br>
 * <mm>   &lt;RFCModule id="STFC_CONNECTION"&gt;</mm><br>
 * <mm>      &lt;exportParameter id="ECHOTEXT" type="String" /&gt;</mm><br>
 * <mm>      &lt;exportParameter id="RESPTEXT" type="String" /&gt;</mm><br>
 * <mm>   &lt;/RFCModule&gt;</mm><br>
 * <mm>&lt;/SAPService&gt;</mm><br>
 * This sample stanza shows that SAPService uses the remote function with
 * name 'STFC_CONNECTION' with two export parameters: 'ECHOTEXT' and 'RESPTEXT',
 * which are treated as a String.
 *<br>
 * For each remote function a JPB (Java Programming Business) class with the
 * name of the function should exist in the Java package defined by the
 * jpbPackage variable.
 * <br>
 * The SAP service has the following properties, used for the connection
 * to the SAP application server:
 *<ul>
 *<li> rfcMode - mode for connection (default 3) <br>
 *<li> destination - Name of SAP destination <br>
 *<li> hostName - Host name of SAP server <br>
 *<li> systemNo - SAP system number <br>
 *<li> gatewayHost - host name of gateway <br>
 *<li> gatewayService - name of gateway service <br>
 *<li> systemName - name of SAP system <br>
 *<li> groupName - name of group <br>
 *<li> msgServer - the host name of message server <br>
 *<li> loadBalancing - Boolean option for load balancing <br>
 *<li> checkAuthorization - Boolean option for authorization check <br>
 *</ul>
 * <br>
 * establishConnection(Hashtable) creates the connection, which
 * execute(String, Hashtable, Context) opens and closes around each call.
 * <p>Currently the Service uses one global Context object.
 */
public class SAPService extends Service implements SAPServiceInterface {

  /**
   * Not read by any method of this class.
   */
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Example Corp 5648-D89 "
      + "(C) Copyright Example Corp. 1998, 2000 All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Example Corp ";

  /**
   * Created by establishConnection and reused by every later execute; null until then.
   */
  private IRfcConnection aConnection = null;
  private String paramsClassName = "";
  /**
   * Maps each RFCModule id to its SAPMethod, which holds the declared parameter names and types
   * for that function.
   */
  private Hashtable paramsTable = new Hashtable();
  /**
   * Each remote function, structure and table type is loaded as a class of this package, so the
   * class names must match the stanza ids and types.
   */
  protected String jpbPackage = "com.ibm.dse.samples.sap";
  protected int rfcMode = 3;
  protected String destination = null;
  protected String hostName = "";
  protected int systemNo; //system number
  protected String gatewayHost = null;
  protected String gatewayService = null;
  protected String systemName = null;
  protected String groupName = null;
  protected String msgServer = null;
  protected boolean loadBalancing = false;
  protected boolean checkAuthorization = false;
  protected String client = "100";
  protected String language = "en";
  protected int codePage = 1103;
  /**
   * Set by execute and read by the getExportParameter methods, so export values always go into the
   * context of the most recent execute call.
   */
  private Context operationContext = null;

  /**
   * Constructor for SAPService.
   */
  public SAPService() {
    super();
  }

  /**
   * Constructor for SAPService.
   *
   * @param name java.lang.String
   */
  public SAPService(String name) throws java.io.IOException {
    super(name);
  }

  private static void a_5530N400_() {
  }

  /**
   * Calls the remote function through its JPB class and adds all
   * export parameters to the operation context.
   *
   * @param functionName name of the remote function
   * @param params import parameters
   */
  public void callRFCModule(String functionName, Hashtable params)
    throws Exception {

    //get jpb interface for remote function
    Class iClass =
      Class.forName(this.getJpbPackage() + "." + functionName);
    // The JPB class must be public and have a no-argument constructor.
    Object anInstance = iClass.newInstance();
    // Import parameters must be on the bean before execute runs, because the bean carries them
    // into the remote call.
    this.setImportParameters(functionName, iClass, anInstance, params);
    Class[] paramTypes = {
      Class.forName("com.sap.rfc.IRfcConnection")
        };
    Object[] args = { aConnection };
    // The JPB class must declare execute(IRfcConnection); exports are read from the same bean only
    // after it returns.
    Method execute = iClass.getMethod("execute", paramTypes);
    execute.invoke(anInstance, args);
    // The function must have been declared as an RFCModule; otherwise the lookup returns null and
    // this cast chain fails.
    java.util.Hashtable exportTable =
      ((SAPMethod) this.getParamsTable().get(functionName))
        .getExportParamsTable();
    // Hashtable order is unspecified, so the order of elements added to the context is too.
    Enumeration keys = exportTable.keys();

    //get all output parameters from SAP and fill a context element
    while (keys.hasMoreElements()) {
      String paramName = (String) keys.nextElement();
      String paramType = (String) exportTable.get(paramName);
      // Any other declared type, including the empty default, is skipped without error.
      if (paramType.equals("Table")) {
        //get table
        this.getExportParameterTable(
          iClass,
          paramName,
          paramType,
          anInstance);
      } else if (paramType.equals("Structure")) {
        //get structure
        this.getExportParameterStructure(
          iClass,
          paramName,
          paramType,
          anInstance);
      } else if (paramType.equals("String")) {
        //get string
        this.getExportParameterString(
          iClass,
          paramName,
          paramType,
          anInstance);
      }
    }
  }

  /**
   * Generates the name of the field in the format thisExampleField
   * out of a SAP name like THIS_EXAMPLE_FIELD.
   *
   * @return String name of field
   */
  protected String constructFieldName(String sapName) {

    // Example: CUSTOMER_NAME becomes customer_name, then customerName; every letter after an
    // underscore is upper-cased.
    String tmpName = sapName.toLowerCase();
    int index = tmpName.indexOf("_");
    // The loop runs only while an underscore sits after the first character; a name starting with
    // one is returned lower-cased and unchanged.
    while (index > 0) {
      String pre = tmpName.substring(0, index);
      String starter = tmpName.substring(index + 1, index + 2).toUpperCase();
      String post = tmpName.substring(index + 2);
      tmpName = pre + starter + post;
      index = tmpName.indexOf("_");
    }

    return tmpName;
  }

  /**
   * Generates the getter method name from original SAP parameter names.
   * E.g. GET_CUSTOMER_DATA becomes getGetCustomerData
   *
   * @param String saName - original SAP name (all caps)
   * @return String method name
   */
  protected String constructGetterName(String saName) {

    String oldName = saName.toLowerCase();
    String newName = oldName;
    String temp, tempEnd;
    // Underscores are removed from right to left; each following segment gets an upper-case first
    // letter.
    int index = newName.lastIndexOf("_");
    while (index != -1) {
      tempEnd = newName.substring(index + 1);
      temp = tempEnd.substring(0, 1).toUpperCase() + tempEnd.substring(1);
      newName = newName.substring(0, index) + temp;
      index = newName.lastIndexOf("_");
    }
    // Example: GET_CUSTOMER_DATA goes to get_customer_data, getCustomerData, then
    // getGetCustomerData.
    newName =
      "get" + newName.substring(0, 1).toUpperCase() + newName.substring(1);

    return newName;
  }

  /**
   * Generates a getter method name out of the field name which
   * contains no underscore (e.g. userName).
   *
   * @return String getter name
   */
  protected String constructGetterNameForField(String fieldName) {

    // Expects a camel-case name from constructFieldName; example userName becomes getUserName. An
    // empty name throws.
    String newName =
      "get"
        + fieldName.substring(0, 1).toUpperCase()
        + fieldName.substring(1);

    return newName;
  }

  /**
   * Generates the setter method name from original SAP parameter names
   * E.g. CUSTOMER_DATA becomes setCustomerData.
   *
   * @param String oldName
   * @return String
   */
  protected String constructSetterName(String oldName) {

    // Callers already pass a lower-cased name; lower-casing again changes nothing.
    String lowercased = oldName.toLowerCase();
    String newName = lowercased;
    String temp, tempEnd;
    int index = newName.lastIndexOf("_");
    while (index != -1) {
      tempEnd = newName.substring(index + 1);
      temp = tempEnd.substring(0, 1).toUpperCase() + tempEnd.substring(1);
      newName = newName.substring(0, index) + temp;
      index = newName.lastIndexOf("_");
    }
    // Example: CUSTOMER_DATA goes to customer_data, customerData, then setCustomerData.
    newName =
      "set" + newName.substring(0, 1).toUpperCase() + newName.substring(1);

    return newName;
  }

  /**
   * Creates the connection to the SAP server. This method should be
   * called before calling the method execute.
   *
   * @param hash login, password, clientNumber, language and codepage
   */
  public void establishConnection(Hashtable hash) throws JRfcRemoteException {
    // The middleware info is set on the shared factory singleton, so it applies to every
    // connection that factory creates afterwards.
    MiddlewareInfo mwinfo = new MiddlewareInfo();
    mwinfo.setMiddlewareType(2);
    FactoryManager.getSingleInstance().setMiddlewareInfo(mwinfo);
    //set connection info
    ConnectInfo aConnectInfo =
      new ConnectInfo(
        this.getRfcMode(),
        this.getDestination(),
        this.getHostName(),
        this.getSystemNo(),
        this.getGatewayHost(),
        this.getGatewayService(),
        this.getSystemName(),
        this.getGroupName(),
        this.getMsgServer(),
        this.getLoadBalancing(),
        this.getCheckAuthorization());

    //fill authorization info
    UserInfo auser =
      new UserInfo(
        (String) hash.get("login"),
        (String) hash.get("password"),
        (String) hash.get("clientNumber"),
        (String) hash.get("language"),
        new Integer((String) hash.get("codepage")));

    //create connection
    aConnection =
      FactoryManager
        .getSingleInstance()
        .getRfcConnectionFactory()
        .createRfcConnection(
        aConnectInfo,
        auser);

    System.out.println("** Connection has been created **");
  }

  /**
   * Opens the connection, calls the SAP remote function and closes
   * the connection again.
   * The method establishConnection(Hashtable), which creates the
   * connection to the SAP server, should be called before.
   *
   * @param name java.lang.String
   */
  public void execute(String name, Hashtable params, Context op)
    throws Exception {

    // Must be set before callRFCModule, because the export getters add their elements to this
    // field.
    operationContext = op; //use only one context
    // Throws NullPointerException if establishConnection has not been called on this instance.
    aConnection.open();
    System.out.println("Connection has been opened");

    try {
      //call the SAP remote function
      callRFCModule(name, params); //redefine in children
    } finally {
      aConnection.close();
      System.out.println("Connection has been closed");
    }
  }

  /** Returns the checkAuthorization.
   * @return boolean
   */
  public boolean getCheckAuthorization() {
    return checkAuthorization;
  }

  /** Returns the client.
   * @return String
   */
  public String getClient() {
    return client;
  }

  /** Returns the codePage.
   * @return int
   */
  public int getCodePage() {
    return codePage;
  }

  /** Returns the destination.
   * @return String
   */
  public String getDestination() {
    return destination;
  }

  /**
   * Gets an export parameter of the type String.
   *
   * @param class the jpb business object class
   * @param String name of the parameter
   * @param Object type of the parameter
   * @param Object the business object
   */
  protected void getExportParameterString(
    Class c,
    String paramName,
    Object paramType,
    Object aInstance)
    throws Exception {

    Class[] paramTypes = {};
    Object[] args = {};
    // The bean getter is named from the raw SAP name and must return a String, or the cast fails.
    Method getExport = c.getMethod(constructGetterName(paramName), paramTypes);
    String paramValue = (String) getExport.invoke(aInstance, args);

    //return of the execute is one token of type String
    DataField parameter = new DataField();
    // The context element keeps the original SAP name, unlike structure and table fields, which
    // are camel-cased.
    parameter.setName(paramName);
    parameter.setValue(paramValue);
    operationContext.addElement(parameter);
  }

  /**
   * Gets the export parameter of the type Structure.
   *
   * @param class the jpb business object class
   * @param String name of the parameter
   * @param Object type of the parameter
   * @param Object the business object
   */
  protected void getExportParameterStructure(
    Class c,
    String paramName,
    Object paramType,
    Object aInstance)
    throws Exception {

    Class[] paramTypes = {};
    Object[] args = {};
    Method getExport = c.getMethod(constructGetterName(paramName), paramTypes);
    Object result = getExport.invoke(aInstance, args);

    // The returned JPB structure object must expose getEmbeddedStructure, which yields the
    // IStructure with field metadata.
    Method getStructure =
      result.getClass().getMethod("getEmbeddedStructure", paramTypes);
    IComplexField structuredParameter =
      (IStructure) getStructure.invoke(result, args);

    KeyedCollection kstructure = new KeyedCollection();
    kstructure.setName(paramName);

    //get all values out of the embedded structure
    IField[] fields = structuredParameter.getFields();
    for (int j = 0; j < fields.length; j++) {
      IFieldInfo fieldInfo = fields[j].getFieldInfo();
      // Unfilled fields are left out, so the collection may hold fewer elements than the structure
      // has fields.
      if (fieldInfo.isFilled()) { //only filled fields
        String fieldName = constructFieldName(fieldInfo.getFieldName());
        DataField afield = new DataField();
        afield.setName(fieldName);
        String getterName = constructGetterNameForField(fieldName);
        // The value is read through the JPB getter, not the IField; example CUSTOMER_NAME is read
        // with getCustomerName.
        Object fieldValue =
          result.getClass().getMethod(getterName, paramTypes).invoke(
            result,
            args);
        afield.setValue(fieldValue);
        kstructure.addElement(afield);
      }
    }

    //add structure to context
    operationContext.addElement(kstructure);
  }

  /**
   * Gets an export parameter of the type Table.
   *
   * @param class the jpb business object class
   * @param String name of the parameter
   * @param Object type of the parameter
   * @param Object the business object
   */
  protected void getExportParameterTable(
    Class exportedClass,
    String paramName,
    Object paramType,
    Object anObject)
    throws Exception {

    Class[] methodTypes = {};
    Object[] methodArguments = {};

    //get the table parameter
    Method getExport =
      exportedClass.getMethod(constructGetterName(paramName), methodTypes);
    Object result = getExport.invoke(anObject, methodArguments);

    //get row count
    Method getCount = result.getClass().getMethod("getRowCount", methodTypes);
    // A getter returning a primitive int comes back from invoke boxed as an Integer.
    Integer rowCount =
      (Integer) getCount.invoke(result, methodArguments);
    System.out.println(
      "Returned table has " + rowCount + " lines.");
    IndexedCollection table = new IndexedCollection();
    table.setName(paramName);

    //define parameter types for getRow Method
    Object[] argu = new Object[1];
    Class[] paramTypes2 = new Class[1];
    // Integer.TYPE matches getRow(int); invoke unboxes the Integer argument.
    paramTypes2[0] = Integer.TYPE;
    //get the method pointer for the rows
    Method getRow = result.getClass().getMethod("getRow", paramTypes2);

    //get all rows from the table parameter
    for (int i = 0; i < rowCount.intValue(); i++) {
      argu[0] = new Integer(i);

      Object rowObject = getRow.invoke(result, argu);

      //get the embedded row: field name and value
      IComplexField row =
        (IRow) rowObject.getClass().getMethod(
          "getEmbeddedRow",
          methodTypes).invoke(
            rowObject,
            methodArguments);

      //collect the value pairs of the row
      KeyedCollection groupRow = new KeyedCollection();
      // Every row gets the same name; rows are told apart only by their position in the
      // collection.
      groupRow.setName("responseRow");

      IField[] rowfields = row.getFields();
      //add field values to the current row collection
      for (int k = 0; k < rowfields.length; k++) {
        IFieldInfo inf = rowfields[k].getFieldInfo();

        // Unfilled fields are omitted, so rows of one table can hold different sets of fields.
        if (inf.isFilled()) {
          //get only filled values
          String fieldName = constructFieldName(inf.getFieldName());
          DataField kTuplet = new DataField();
          kTuplet.setName(fieldName);

          String getterFieldName = constructGetterNameForField(fieldName);
          Object fieldValue =
            rowObject.getClass().getMethod(
              getterFieldName,
              methodTypes).invoke(
                rowObject,
                methodArguments);
          kTuplet.setValue(fieldValue);
          groupRow.addElement(kTuplet);
        }
      }
      table.addElement(groupRow);
    }
    //add table to context
    operationContext.addElement(table);
  }

  /**
   * Returns the gatewayHost.
   * @return String
   */
  public String getGatewayHost() {
    return gatewayHost;
  }

  /** Returns the gatewayService.
   * @return String
   */
  public String getGatewayService() {
    return gatewayService;
  }

  /** Returns the groupName.
   * @return String
   */
  public String getGroupName() {
    return groupName;
  }

  /** Returns the hostName.
   * @return String
   */
  public String getHostName() {
    return hostName;
  }

  /** Returns the jpbPackage.
   * @return String
   */
  public String getJpbPackage() {
    return jpbPackage;
  }

  /** Returns the language.
   * @return String
   */
  public String getLanguage() {
    return language;
  }

  /** Returns the loadBalancing.
   * @return boolean
   */
  public boolean getLoadBalancing() {
    return loadBalancing;
  }

  /** Returns the msgServer.
   * @return String
   */
  public String getMsgServer() {
    return msgServer;
  }

  /** Returns the paramsTable.
   * @return Hashtable
   */
  public Hashtable getParamsTable() {
    return paramsTable;
  }

  /** Returns the rfcMode.
   * @return int
   */
  public int getRfcMode() {
    return rfcMode;
  }

  /** Returns the systemName.
   * @return String
   */
  public String getSystemName() {
    return systemName;
  }

  /** Returns the systemNo.
   * @return int
   */
  public int getSystemNo() {
    return systemNo;
  }

  /**
   * @param node com.ibm.dse.base.Tag
   */
  public Object initializeFrom(com.ibm.dse.base.Tag node)
    throws java.io.IOException {

    paramsClassName = "";
    // Re-initializing drops all RFCModule entries read before.
    paramsTable = new Hashtable();
    Enumeration tattrs = ((node.getAttrList()).elements());

    while (tattrs.hasMoreElements()) {
      com.ibm.dse.base.TagAttribute attr =
        (com.ibm.dse.base.TagAttribute) tattrs.nextElement();
      if (attr.getName().equals("id")) {
        setName((String) attr.getValue());
      }
      if (attr.getName().equals("jpbPackage")) {
        setJpbPackage((String) attr.getValue());
      }
      if (attr.getName().equals("rfcMode")) {
        // rfcMode, systemNo and codePage must be integer strings, or NumberFormatException is
        // thrown.
        setRfcMode((new Integer((String) attr.getValue())).intValue());
      }
      if (attr.getName().equals("destination")) {
        setDestination((String) attr.getValue());
      }
      if (attr.getName().equals("hostName")) {
        setHostName((String) attr.getValue());
      }
      if (attr.getName().equals("systemNo")) {
        setSystemNo((new Integer((String) attr.getValue())).intValue());
      }
      if (attr.getName().equals("gatewayHost")) {
        setGatewayHost((String) attr.getValue());
      }
      if (attr.getName().equals("gatewayService")) {
        setGatewayService((String) attr.getValue());
      }
      if (attr.getName().equals("systemName")) {
        setSystemName((String) attr.getValue());
      }
      if (attr.getName().equals("groupName")) {
        setGroupName((String) attr.getValue());
      }
      if (attr.getName().equals("msgServer")) {
        setMsgServer((String) attr.getValue());
      }
      if (attr.getName().equals("loadBalancing")) {
        // Only "true", in any case, gives true; any other value gives false.
        setLoadBalancing((new Boolean((String) attr.getValue())));
      }
      if (attr.getName().equals("checkAuthorization")) {
        setCheckAuthorization((new Boolean((String) attr.getValue())));
      }
      if (attr.getName().equals("client")) {
        setClient((String) attr.getValue());
      }
      if (attr.getName().equals("language")) {
        setLanguage((String) attr.getValue());
      }
      if (attr.getName().equals("codePage")) {
        setCodePage((new Integer((String) attr.getValue())).intValue());
      }
    }

    Enumeration subtags = node.getSubTags().elements();
    Tag aTag = null;
    while (subtags.hasMoreElements()) {
      aTag = (com.ibm.dse.base.Tag) subtags.nextElement();
      if (aTag != null) {
        // Only RFCModule subtags are read; other subtags are ignored.
        if (aTag.getName().equals("RFCModule")) {
          this.initializeMethodFrom(aTag);
        }
      }
    }
    return this;
  }

  /**
   * @param node com.ibm.dse.base.Tag
   */
  public Object initializeMethodFrom(Tag node) throws java.io.IOException {
    String name = null;
    SAPMethod method = null;
    Enumeration tattrs = ((node.getAttrList()).elements());

    while (tattrs.hasMoreElements()) {
      com.ibm.dse.base.TagAttribute attr =
        (com.ibm.dse.base.TagAttribute) tattrs.nextElement();
      if (attr.getName().equals("id")) {
        name = (String) attr.getValue();
        // A module without an id keeps method null, which its parameter subtags then receive.
        method = new SAPMethod(name);
      }
    }
    Enumeration subtags = node.getSubTags().elements();
    Tag aTag = null;
    while (subtags.hasMoreElements()) {
      aTag = (com.ibm.dse.base.Tag) subtags.nextElement();
      if (aTag != null && aTag.getName().equals("exportParameter")) {
        method = setMethodExportParamsFrom(aTag, method);
      }
      if (aTag != null && aTag.getName().equals("importParameter")) {
        method = setMethodImportParamsFrom(aTag, method);
      }
    }
    if (method != null) {
      // A repeated module id replaces the earlier SAPMethod.
      this.getParamsTable().put(name, method);
    }
    return this;
  }

  /** Sets the checkAuthorization.
   * @param checkAuthorization The checkAuthorization to set
   */
  public void setCheckAuthorization(boolean checkAuthorization) {
    this.checkAuthorization = checkAuthorization;
  }

  /** Sets the client.
   * @param client The client to set
   */
  public void setClient(String client) {
    this.client = client;
  }

  /** Sets the codePage.
   * @param codePage The codePage to set
   */
  public void setCodePage(int codePage) {
    this.codePage = codePage;
  }

  /** Sets the destination.
   * @param destination The destination to set
   */
  public void setDestination(String destination) {
    this.destination = destination;
  }

  /** Sets the gatewayHost.
   * @param gatewayHost The gatewayHost to set
   */
  public void setGatewayHost(String gatewayHost) {
    this.gatewayHost = gatewayHost;
  }

  /** Sets the gatewayService.
   * @param gatewayService The gatewayService to set
   */
  public void setGatewayService(String gatewayService) {
    this.gatewayService = gatewayService;
  }

  /** Sets the groupName.
   * @param groupName The groupName to set
   */
  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  /** Sets the hostName.
   * @param hostName The hostName to set
   */
  public void setHostName(String hostName) {
    this.hostName = hostName;
  }

  /**
   * Sets an import parameter of the type Date (real input passed to
   * the function module).
   *
   * @param bclass the jpb business object class
   * @param abean the business object
   * @param paramName name of the parameter
   * @param date value of Date
   */
  public void setImportParameterDate(
    Class bclass,
    Object abean,
    String paramName,
    Date date)
    throws Exception {

    // The setter is named from the SAP name and must take exactly a java.util.Date.
    Method setImporter =
      bclass.getMethod(
        constructSetterName(paramName.toLowerCase()),
        Class.forName("java.util.Date"));

    setImporter.invoke(abean, date);
  }

  /**
   * Sets all given import parameters according to their declared type by calling
   * setImportParameterString, setImportParameterDate,
   * setImportParameterTable and setImportParameterStructure methods.
   *
   * @param remoteFunctionName name of the remote function
   */
  protected void setImportParameters(
    String remoteFunctionName,
    Class anInterface,
    Object anObject,
    Hashtable params)
    throws Exception {

    // Iterates over the supplied values, not the declarations; every key must be declared as an
    // importParameter for this function, or paramType is null.
    Enumeration keys = params.keys();
    java.util.Hashtable importTable =
      ((SAPMethod) this.getParamsTable().get(remoteFunctionName))
        .getImportParamsTable();
    while (keys.hasMoreElements()) {
      String paramName = (String) keys.nextElement();
      String paramType = (String) importTable.get(paramName);
      // String and Date are matched exactly; Table and Structure by suffix, because the full type
      // is the JPB class name in jpbPackage.
      if (paramType.equals("String")) {
        this.setImportParameterString(
          anInterface,
          anObject,
          paramName,
          (String) params.get(paramName));

      } else if (paramType.equals("Date")) {
        this.setImportParameterDate(
          anInterface,
          anObject,
          paramName,
          (Date) params.get(paramName));

      } else if (paramType.endsWith("Table")) {
        this.setImportParameterTable(
          anInterface,
          anObject,
          paramName,
          paramType,
          (Vector) params.get(paramName));

      } else if (paramType.endsWith("Structure")) {
        this.setImportParameterStructure(
          anInterface,
          anObject,
          paramName,
          paramType,
          (java.util.Hashtable) params.get(paramName));
      }
    }
  }

  /**
   * Sets the import parameter of the type String
   * - real input parameter in SAP system.
   *
   * @param paramName name of the parameter
   */
  public void setImportParameterString(
    Class bclass,
    Object abean,
    String paramName,
    String paramValue)
    throws Exception {

    Method setImporter =
      bclass.getMethod(
        constructSetterName(paramName.toLowerCase()),
        Class.forName("java.lang.String"));

    setImporter.invoke(abean, paramValue);
  }

  /**
   * Sets the import parameter of the type Structure
   * - real input parameter in SAP system.
   *
   * @param paramName name of the parameter
   */
  public void setImportParameterStructure(
    Class bclass,
    Object abean,
    String paramName,
    String paramType,
    java.util.Hashtable paramValue)
    throws Exception {

    // paramType names the JPB structure class, which needs a public no-argument constructor.
    Class klass =
      Class.forName(this.getJpbPackage() + "." + paramType);
    Object ainstance = klass.newInstance();

    Enumeration keys = paramValue.keys();
    while (keys.hasMoreElements()) {
      // Keys are not used; the setter name comes from each DataField name, and every value is
      // passed as a String.
      DataField afield = (DataField) paramValue.get((String) keys.nextElement());
      Method setter =
        klass.getMethod(
          constructSetterName(afield.getName().toLowerCase()),
          Class.forName("java.lang.String"));
      setter.invoke(ainstance, afield.getValue());
    }

    // The bean setter must take exactly the structure class as its parameter.
    Method setImporter =
      bclass.getMethod(
        constructSetterName(paramName.toLowerCase()),
        klass);

    setImporter.invoke(abean, ainstance);
  }

  /**
   * Sets the import parameter of the type Table
   * - real input parameter in SAP system.
   *
   * @param paramName name of the parameter
   */
  public void setImportParameterTable(
    Class bclass,
    Object abean,
    String paramName,
    String paramType,
    Vector paramValue)
    throws Exception {

    // paramType names the JPB table class; its row class must be named paramType plus "Row" in the
    // same package.
    Class tclass = Class.forName(this.getJpbPackage() + "." + paramType);
    Object binstance = tclass.newInstance();

    for (int i = 0; i < paramValue.size(); i++) {
      // Each element must be a DataField whose value is a Hashtable of DataFields, one per column.
      java.util.Hashtable row =
        (java.util.Hashtable) ((DataField) paramValue.elementAt(i)).getValue();

      String rowType = paramType + "Row";
      Class aClass = Class.forName(this.getJpbPackage() + "." + rowType);

      Object[] args = {
        
      };

      Class[] paramTypes = {
        
      };
      Object anInstance = null;

      // create empty row
      Method m1 =
        tclass.getMethod("createEmptyRow", paramTypes);
      anInstance = m1.invoke(binstance, args);
      // get row object
      Method m2 = aClass.getMethod("getEmbeddedRow", paramTypes);
      IRow rowObject = (IRow) m2.invoke(anInstance, args);
      Enumeration fields = row.keys();
      while (fields.hasMoreElements()) {
        // Columns are addressed by the DataField name as the raw SAP field name, not camel-cased.
        DataField adf = (DataField) row.get((String) fields.nextElement());
        String key = adf.getName();

        // Date fields are set as dates
        if (key.equals("DATE_POST") || key.equals("DATE_VALUE")) {
          ISimpleField stringField =
            (ISimpleField) rowObject.getField(key);
          stringField.setDate((Date) adf.getValue());
        } else {
          if (key.equals("ITEM_NO") || key.equals("NOTE_NO")) {
            ISimpleField bigIntegerField =
              (ISimpleField) rowObject.getField(key);
            // These columns expect a decimal digit string; anything else throws
            // NumberFormatException.
            bigIntegerField.setBigInteger(
              new BigInteger((String) adf.getValue()));
          } else {
            // all other fields are treated like strings
            String aValue = (String) adf.getValue();
            ISimpleField stringField =
              (ISimpleField) rowObject.getField(key);
            stringField.setString(aValue);
          }
        }
      }

      Class cls = rowObject.getClass();
      // getInterfaces lists only the interfaces declared directly by the row's class, in
      // declaration order.
      Class[] ifaces = cls.getInterfaces();

      Object[] ctorArgs = {
        rowObject
      };
      // The JPB row class needs a public constructor whose parameter types are exactly those
      // interfaces in that order.
      Constructor ctor = aClass.getConstructor(ifaces);
      Object rowInstance = ctor.newInstance(ctorArgs);

      Object[] appendArgs = {
        rowInstance
      };
      Class[] appendArgTypes = {
        aClass
      };

      // The table class must declare appendRow taking the JPB row class.
      Method appendRow =
        tclass.getMethod("appendRow", appendArgTypes);
      appendRow.invoke(binstance, appendArgs);
    }

    // An empty Vector still creates a table object and passes it to the bean.
    Method setImporter =
      bclass.getMethod(
        constructSetterName(paramName.toLowerCase()),
        tclass);

    setImporter.invoke(abean, binstance);
  }

  /** Sets the jpbPackage.
   * @param jpbPackage The jpbPackage to set
   */
  public void setJpbPackage(String jpbPackage) {
    this.jpbPackage = jpbPackage;
  }

  /** Sets the language.
   * @param language The language to set
   */
  public void setLanguage(String language) {
    this.language = language;
  }

  /** Sets the loadBalancing.
   * @param loadBalancing The loadBalancing to set
   */
  public void setLoadBalancing(boolean loadBalancing) {
    this.loadBalancing = loadBalancing;
  }

  /**
   * Adds the export parameter described by the tag to the method.
   */
  public SAPMethod setMethodExportParamsFrom(Tag node, SAPMethod method) {
    String name = null;
    // A missing type stays "", which matches no type in callRFCModule, so that export is skipped.
    String type = "";
    Enumeration attrs = ((node.getAttrList()).elements());

    while (attrs.hasMoreElements()) {
      com.ibm.dse.base.TagAttribute attr =
        (com.ibm.dse.base.TagAttribute) attrs.nextElement();
      if (attr.getName().equals("id")) {
        name = (String) attr.getValue();
      } else if (attr.getName().equals("type")) {
        type = (String) attr.getValue();
      }
    }
    if (type != null) {
      method.getExportParamsTable().put(name, type);
    }

    return method;
  }

  /**
   * Adds the import parameter described by the tag to the method.
   */
  public SAPMethod setMethodImportParamsFrom(Tag node, SAPMethod method) {

    String name = null;
    // A missing type stays "", which matches no type in setImportParameters, so that import is
    // ignored.
    String type = "";
    Enumeration attrs = ((node.getAttrList()).elements());

    while (attrs.hasMoreElements()) {
      com.ibm.dse.base.TagAttribute attr =
        (com.ibm.dse.base.TagAttribute) attrs.nextElement();
      if (attr.getName().equals("id")) {
        name = (String) attr.getValue();
      } else if (attr.getName().equals("type")) {
        type = (String) attr.getValue();
      }
    }
    if (type != null) {
      method.getImportParamsTable().put(name, type);
    }

    return method;
  }

  /** Sets the msgServer.
   * @param msgServer The msgServer to set
   */
  public void setMsgServer(String msgServer) {
    this.msgServer = msgServer;
  }

  /** Sets the paramsClassName.
   * @param paramsClassName The paramsClassName to set
   */
  public void setParamsClassName(String paramsClassName) {
    this.paramsClassName = paramsClassName;
  }

  /** Sets the paramsTable.
   * @param paramsTable The paramsTable to set
   */
  public void setParamsTable(Hashtable paramsTable) {
    this.paramsTable = paramsTable;
  }

  /** Sets the rfcMode.
   * @param rfcMode The rfcMode to set
   */
  public void setRfcMode(int rfcMode) {
    this.rfcMode = rfcMode;
  }

  /** Sets the systemName.
   * @param systemName The systemName to set
   */
  public void setSystemName(String systemName) {
    this.systemName = systemName;
  }

  /** Sets the systemNo.
   * @param systemNo The systemNo to set
   */
  public void setSystemNo(int systemNo) {
    this.systemNo = systemNo;
  }

  /** toStrings
   * This method will translate this SAPService to XML lines.
   */
  public com.ibm.dse.base.Vector toStrings() {
    com.ibm.dse.base.Vector result = new com.ibm.dse.base.Vector();

    String line;
    line =
      "<" + getTagName() + " ";
    // Only id and jpbPackage are written; connection properties are not.
    line = JavaExtensions.addAttribute(line, "id", getName());
    line = JavaExtensions.addAttribute(line, "jpbPackage", getJpbPackage());

    result.addElement(line + ">");
    // Modules and parameters follow Hashtable order, which may differ from the order in the
    // stanza.
    Enumeration methods = getParamsTable().keys();
    String methodName;

    while (methods.hasMoreElements()) {
      methodName = (String) methods.nextElement();

      line = JavaExtensions.addAttribute("<RFCModule ", "id", methodName);
      result.addElement(line + ">");

      Enumeration eParams =
        ((SAPMethod) this.getParamsTable().get(methodName))
          .getExportParamsTable()
          .keys();
      String paramName;

      while (eParams.hasMoreElements()) {
        line = "<exportParameter ";
        paramName = (String) eParams.nextElement();
        line = JavaExtensions.addAttribute(line, "id", paramName);
        // paramName is reused here to hold the parameter's type.
        paramName =
          (String) ((SAPMethod) this.getParamsTable().get(methodName))
            .getExportParamsTable()
            .get(paramName);
        line = JavaExtensions.addAttribute(line, "type", paramName);

        result.addElement(line + "/>");
      }

      Enumeration iParams =
        ((SAPMethod) this.getParamsTable().get(methodName))
          .getImportParamsTable()
          .keys();

      while (iParams.hasMoreElements()) {
        paramName = (String) iParams.nextElement();

        line = "<importParameter ";
        line = JavaExtensions.addAttribute(line, "id", paramName);
        paramName =
          (String) ((SAPMethod) this.getParamsTable().get(methodName))
            .getImportParamsTable()
            .get(paramName);
        line = JavaExtensions.addAttribute(line, "type", paramName);

        result.addElement(line + "/>");
      }
      result.addElement("</RFCModule>");
    }

    result.addElement("</" + getTagName() + ">");

    result.tabulate();
    return result;

  }

}
