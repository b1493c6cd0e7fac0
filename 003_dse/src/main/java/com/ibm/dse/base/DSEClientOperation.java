package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
  * Client side operation that refers to a server operation and carries the
  * formats used for the client/server request and reply.
  */
public abstract class DSEClientOperation extends DSEOperation
  implements com.ibm.dse.base.ClientOperation
{
  private String serverOperation = null;
  private String serverOperationParentContext = null;

/**
 * Creates an empty client operation.
 */
public DSEClientOperation() {}

  /**
   * Creates a new DSEClientOperation with the given name and reads its external definition.
   * @param cName The name to assign the new object.
   */
  public DSEClientOperation(String cName) throws java.io.IOException {

    setName(cName);
    readExternal();
  }

  /**
   * Creates a new DSEClientOperation object with a given name and parented to a particular Context
   * @param cName The name to assign to the OperationStep.
   * @param context The Context to which this operation will be parented.
   */
  public DSEClientOperation(String cName, Context context) throws java.io.IOException, DSEInvalidRequestException{

    setName(cName);
    readExternal();
    chainTo(context);
  }

  /**
   * Creates a new operation parented to the Context with the given name, reading
   * that Context if it is not already available.
   * @param cName The name to assign to the OperationStep.
   * @param contextName The Context to which this operation will be parented.
   */
  public DSEClientOperation(String cName, String contextName) throws java.io.IOException, DSEInvalidRequestException, DSEObjectNotFoundException{

    setName(cName);
    readExternal();
    // An already known context is reused. Only when none is registered under contextName is it
    // read.
    Context aContext = Context.getContextNamed(contextName);
    if (aContext==null){
      aContext= (Context) Context.readObject(contextName);
    }
    chainTo(aContext);
  }

/**
 * Server Request execution when is a client operation
 * @exception java.lang.Exception Exception
 */
public void execute()throws Exception
{
	super.execute();
}
/**
 * Return the Format used by the service as a reply from a server operation.
 * @return com.ibm.dse.base.FormatElement
 */
public FormatElement getCSReplyFormat() {
  // The keys "csReplyFormat" and "csRequestFormat" are shared with the setters and with toStrings,
  // which lists every key in formats.
  return (FormatElement)getFormats().get("csReplyFormat");
}
/**
* Return the Format used by the service as a request to a server operation.
* @return com.ibm.dse.base.FormatElement
*/
public FormatElement getCSRequestFormat() {
  return (FormatElement)getFormats().get("csRequestFormat");
}
/**
 * Returns the name of the Server Operation identified by this Client Operation. If not
 * specified and the name ends with "ClientOp" it initializes serverOperation from the
 * Operation name by replacing "ClientOp" by "ServerOp"
 *
 * @return java.lang.String
 */
public String getServerOperation() {
	
	String clientOperationName = getName();
	
	// Derived lazily and cached. "PayClientOp" gives "PayServerOp". A name without the ClientOp
	// suffix leaves the result null, and a cached value does not follow later renames.
	if (serverOperation == null){
     			if (clientOperationName.endsWith("ClientOp")) {
             			serverOperation = (clientOperationName.substring(0,(clientOperationName.length()-"ClientOp".length())).concat("ServerOp"));
         			}
   	}
	return serverOperation;  
}
  /**
   * Returns the name of the parent Server Operation Context identified by this Client Operation.
   *
   * @return java.lang.String
   */
  public String getServerOperationParentContext()
  {
  	return serverOperationParentContext;
  }
/**
 *  Inicializes this object with the given data in tag
 */
public Object initializeFrom(Tag tag) throws IOException, DSEException {

    // The parent reads its attributes first. Only serverOperation and serverOperationParentContext
    // are then taken from the tag, by exact name.
    super.initializeFrom( tag );

    Enumeration enumeration = tag.getAttrList().elements();

    while (enumeration.hasMoreElements()){

        TagAttribute ta = (TagAttribute) enumeration.nextElement();

        if (ta.getName().equals(Constants.ServerOperation))
          this.setServerOperation((String)ta.getValue());
        else if (ta.getName().equals(Constants.ServerOperationParentContext))
          this.setServerOperationParentContext((String)ta.getValue());
      }

   return this;
}
/**
 * Sets the Format used by the service as a reply from a server operation.
 * @param cd com.ibm.dse.base.FormatElement
 */
public void setCSReplyFormat(FormatElement cd) {
  getFormats().put("csReplyFormat",cd);
}
/**
* Sets the Format used by the service as a request to a server operation.
* @param cd com.ibm.dse.base.FormatElement
*/
public void setCSRequestFormat(FormatElement cd) {
  getFormats().put("csRequestFormat",cd);
}

/**
 * Sets the name of the Server Operation.
 * @param newServerOperation java.lang.String
 */
public void setServerOperation(String newServerOperation) {
  serverOperation = newServerOperation;
}
  /**
   * Sets the name of the parent Server Operation Context.
   * @param newServerOperationParentContext java.lang.String
   */
  public void setServerOperationParentContext(String newServerOperationParentContext)
  {
    serverOperationParentContext = newServerOperationParentContext;
  }
  /**
   * Method toStrings note here operation name, operation context info and
   * a list of format id`s and names that this operation is using
   *
   * @return A Vector of String containing the toString for this operation.
   */
  public Vector toStrings(){
    Vector returnVector= new Vector();
    String oName= this.getClass().getName();
    oName=oName.substring(oName.lastIndexOf('.')+1);
    String firstLineString= "<"+oName+" ";
    if (this.getName()!=null && this.getName().length()>0)
    firstLineString+="id="+JavaExtensions.doubleQuote(this.getName())+" ";
    // Assumes a present context always has a non-null name.
    if (this.getContext()!=null && this.getContext().getName().length()>0)
    firstLineString+="operationContext="+JavaExtensions.doubleQuote(this.getContext().getName())+" ";
    // Tests the field, not the getter. A name derived from a "ClientOp" suffix is printed only
    // after getServerOperation has cached it.
    if (serverOperation!=null && getServerOperation().length()>0)
    firstLineString+="serverOperation="+JavaExtensions.doubleQuote(this.getServerOperation())+" ";
    if (serverOperationParentContext!=null && getServerOperationParentContext().length()>0)
    firstLineString+="serverOperationParentContext="+JavaExtensions.doubleQuote(this.getServerOperationParentContext())+" ";
    firstLineString+=">";

    returnVector.addElement(firstLineString);

    String formatname="";
    Enumeration en = this.getFormats().keys();
    while( en.hasMoreElements()){
      formatname=(String)en.nextElement();
      // Each entry is printed with its map key as name and the format's own name as refId.
      returnVector.addElement("<refFormat name="+JavaExtensions.doubleQuote(formatname)+
      " refId="+JavaExtensions.doubleQuote( ((Externalizable) this.getFormats().get(formatname) ).getName() ) + " >");
    }

    returnVector.addElement("</"+oName+" >");
    returnVector.tabulate();
    return returnVector;
  } // end of toStrings

}
