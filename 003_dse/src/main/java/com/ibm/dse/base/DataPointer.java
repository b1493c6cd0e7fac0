package com.ibm.dse.base;

import java.io.IOException;

 /**
  * It contains the name of a DataElement variable and the name of the
  *context where is could be found.
  * 
  * This DataPointer point to only one DataElement. If you want to point at
  * a variable, which is contained or referenced by a context, you have to
  * use a DataPointer that specifies the context where the variable is used
  * and the variable name. 
  */
public class DataPointer extends Pointer implements Cloneable {
  private String dataName;
  private String contextName;
  
  /**
   * Constructor
   */
  public DataPointer() {
    super();
  }
  
  /**
   * It makes a shallow clone.
   * 
   * @return Object DataPointer cloned.
   */
  public Object clone() {
    try {
      // Both fields are Strings, so a shallow copy cannot affect the original through them.
      Object clonedObject = super.clone();
      return clonedObject;
    }
    catch (CloneNotSupportedException ex) {
      ex.printStackTrace();
      String exceptionMessage =
        getClass().getName()
          + ".clone():: Error al clonar el DataPointer: "
          + ex;
      Trace.trace(getClass().getName(), 8, "", exceptionMessage);
      System.err.println(exceptionMessage);
      throw new java.lang.InternalError(exceptionMessage);
    }
  }
  
  /**
   * Return the context name.
   * 
   * @return String context name.
   */
  public String getContextName() {
    return this.contextName;
  }
  
  /**
   * Return the DataElement.
   * 
   * @return DataElement
   */
  public DataElement getDataElement() throws DSEInvalidRequestException {
    Context context = null;
    try {
      // The context is looked up by name. Any failure here, including a missing context, is
      // reported as DSEInvalidRequestException below.
      context = (Context) Context.readObject(getContextName());
      
      //if the object to found is the ElementGroup
      if (context.getKeyedCollection().getName().equals(getDataName())) {
        return context.getKeyedCollection();
      }
      else {
        return context.getKeyedCollection().
          getElementAtAnyLevel(getDataName());
      }
    }
    catch (Exception e) {
      // The error names the resolved context when the lookup got that far, and the requested name
      // otherwise.
      throw new DSEInvalidRequestException(
         null,
         context != null ? context.getName() : getContextName(),
          "Invalid Request: (Can't find the DataElement "
            + getDataName()
            + " in the "
            + getContextName()
            + " context");
    }
  }
  
  /**
   * Return the DataElement, searching the context among the given
   * context and its parents.
   * 
   * @param context Context where the search starts.
   * @return DataElement
   */
  public DataElement getDataElement(Context context)
    throws DSEInvalidRequestException {
    Context userContext = context;
    try {
      // This walks up through the parents until a name matches. A null context name never matches,
      // and a failure at the top of the chain is reported as DSEInvalidRequestException.
      while (!userContext.getName().equals(getContextName())) {
        userContext = userContext.getParent();
      }
      
      //if the object to found is the ElementGroup
      if (userContext.getKeyedCollection().getName().equals(getDataName())) {
        return userContext.getKeyedCollection();
      }
      else {
        return userContext.getKeyedCollection().
          getElementAtAnyLevel(getDataName());
      }
    }
    catch (Exception e) {
      throw new DSEInvalidRequestException(
        null,
        getContextName(),
        "Invalid Request: (Can't find the DataElement "
          + getDataName()
          + " in the "
          + getContextName()
          + " context");
    }
  }
  
  /**
   * Return the DataElement name.
   * 
   * @return String DataElement name.
   */
  public String getDataName() {
    return dataName;
  }
  
  /**
   * Initialize the object from a tag.
   * 
   * @param tag Tag with the initialized elements. 
   * @exception java.io.IOException
   */
  public Object initializeFrom(Tag tag) throws java.io.IOException {
    // Unknown attribute names are ignored. A repeated name keeps its last value.
    for (int i = 0; i < tag.getAttrList().size(); i++) {
      TagAttribute dataAttr = (TagAttribute)tag.getAttrList().elementAt(i);
      if (dataAttr.getName().equals("dataName"))
        setDataName((String)dataAttr.getValue());
      else if (dataAttr.getName().equals("context") || dataAttr.getName().equals("ctxt"))
        setContextName((String)dataAttr.getValue());
    }
    
    return this;
  }
  
  /**
   * Set the contextName attribute
   * 
   * @param String value new contextName
   */
  public void setContextName(String value) {
    contextName = value;
  }
  
  /**
   * Set the dataName attribute
   * 
   * @param String  value
   */
  public void setDataName(String value) {
    dataName = value;
  }
  
  /**
   * Serialize the DataPointer.
   * 
   * @return String representation of the DataPointer
   */
  public String toString() {
    String pointerStr = "<" + getTagName() + " ";
    pointerStr = JavaExtensions.addAttribute(pointerStr, "dataName", getDataName());
    // A null context name omits the attribute.
    if (getContextName() != null) {
      pointerStr = JavaExtensions.addAttribute(pointerStr, "ctxt", getContextName());
    }
 
    pointerStr += ">";
    
    return pointerStr;
  }
}
