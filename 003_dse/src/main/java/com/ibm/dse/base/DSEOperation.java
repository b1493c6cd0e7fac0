package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
 * An operation consists of a sequence of operation steps that interprets user actions or incoming software events.
 * An operation augments the context on which it is executed with data that may be required by the subsequent steps.
 * This class contains the basic behavior required by the operation steps defined to implement application's user
 * infrastructure.
 */
public abstract class DSEOperation implements Externalizable, Operation {
  /** Step externalizer object. Must be set to a class that implements the Externalizer interface. */
  protected static Externalizer externalizer = null;

  /** All the DSE objects (DataElements and Services) required by the operation */
  private Context context = null;

  /** The operation's identifier */
  private String id = null;

  // the operation's formats, keyed by format name
  private Hashtable formats = new Hashtable();

  /**
   * Field used form untagging normal operations or self-defined operations.
   */
  private boolean isSelfDefinedOperation = false;

  /** The operation step keyed collections */
  private KeyedCollection opSteps = new KeyedCollection();

  /** Saves the return code of the last operation step executed in this operation */
  private int opStepRC;

  /** current operation listeners */
  protected transient OperationRepliedListener aOperationRepliedListener = null;

  private String sessionId;

  /** The identifier of the application the operation belongs to */
  private String applicationId;

  /** The class of the operation's cross validation (the xVal attribute), or null */
  private String xValidateClassName = null;

  /**
   * Default constructor with no parameters.
   */
  public DSEOperation() {
  }

  /**
   * Constructor specifying the op-ID. The operation is read from the externalization repository using this
   * identifier.
   *
   * @param aName
   *          java.lang.String This String parameter is the operation identifier in the current externalization
   *          repository.
   */
  public DSEOperation(String aName) throws java.io.IOException {
    super();
    // The name has to be set before readExternal, which looks the operation up by getName().
    setName(aName);
    this.readExternal();
  }

  /**
   * Constructor specifying the op-ID and one context. The operation is read from the externalization repository using
   * this identifier and its context is then chained to the given context.
   *
   * @param aName
   *          java.lang.String This String parameter is the operation identifier in the current externalization
   *          repository.
   * @param aContext
   *          com.ibm.dse.base.Context Many operations use objects defined in a Context.This parameter is the reference
   *          to the object where the operation steps should search to obtain objects.
   */
  public DSEOperation(String aName, Context aContext) throws DSEInvalidRequestException, java.io.IOException {
    super();
    this.setName(aName);
    // Chaining has to follow readExternal. Reading resets the context and installs the one named
    // in the tag, and chainTo does nothing while the context is null.
    this.readExternal();
    chainTo(aContext);
  }

  /**
   * Constructor specifying the op-ID and a context name. The operation is read from the externalization repository
   * using this identifier and its context is then chained to the named context, which is read from the repository
   * when it is not registered yet.
   *
   * @param aName
   *          java.lang.String This String parameter is the operation identifier in the current externalization
   *          repository.
   * @param aContextName
   *          com.ibm.dse.base.Context Many operations use objects defined in a context.This parameter is the String
   *          reference to a context previously chained with this name.
   */
  public DSEOperation(String aName, String aContextName)
      throws DSEInvalidRequestException, java.io.IOException, DSEObjectNotFoundException {
    super();
    this.setName(aName);
    this.readExternal();
    // A context already registered under this name is reused; only otherwise is a new one read
    // from the repository.
    Context aContext = Context.getContextNamed(aContextName);
    if (aContext == null) {
      aContext = (Context) Context.readObject(aContextName);
    }
    chainTo(aContext);
  }

  /**
   * Adds the given object (DataElement or Service) to the context
   *
   * @param aDSEObject
   *          Object to be added to the Map
   * @return DSEObject Added object, or null when there is no context
   */
  public synchronized DataElement addElement(DataElement aDSEObject)
      throws com.ibm.dse.base.DSEInvalidRequestException {
    if (context == null) {
      return null;
    }
    this.context.addElement(aDSEObject);
    return aDSEObject;
  }

  /**
   * add an listener for an operation replied event
   *
   * @param newListener
   *          OperationRepliedListener
   */
  public void addOperationRepliedListener(OperationRepliedListener newListener) {
    aOperationRepliedListener = OperationRepliedEventMulticaster.add(aOperationRepliedListener, newListener);
  }

  /**
   * Inserts the given service into the context.
   *
   * @param aService
   * @param anAlias
   * @param aType
   * @exception DSEInvalidRequestException
   *              The request could not be processed.
   */
  private void addService(Service aService, String anAlias, String aType) throws DSEInvalidRequestException {
    Enumeration currentLevelsEnum;
    Hashtable aServiceTypeTable;

    // A service is stored in the table for its type, so the type is required. A missing type is
    // critical, while a duplicate alias is only harmless.
    if ((aType == null) || aType.equals("")) {
      throw new DSEInvalidRequestException(
          DSEException.critical,
          "",
          "Service " + anAlias
              + " can not be instantiated in context "
              + //$NON-NLS-2$
              this.getContext().getCurrentContext().getName()
              + " because the type attribute is missing");
    }
    // Verify that there are not two services in the same context with
    // the same name
    currentLevelsEnum = this.getContext().getServices().elements();

    // The services table maps each type to a table keyed by alias. Scanning every type's table
    // makes an alias unique across all types in the current context, not just within its own type.
    while (currentLevelsEnum.hasMoreElements()) {
      if (((Hashtable) currentLevelsEnum.nextElement()).containsKey(anAlias)) {
        throw new DSEInvalidRequestException(
            DSEException.harmless,
            anAlias,
            "Service " + anAlias
                + " can not be instantiated in context "
                + //$NON-NLS-2$
                this.getContext().getCurrentContext().getName()
                + " because another service with the same alias already exists in this context.");
      }
    }
    // Get the service's level
    aServiceTypeTable = (Hashtable) this.getContext().getServices().get(aType);
    // The per-type table is created on first use, sized for one entry.
    if (aServiceTypeTable == null) {
      this.getContext().getServices().put(aType, new Hashtable(1));
      aServiceTypeTable = (Hashtable) this.getContext().getServices().get(aType);
    }

    aServiceTypeTable.put(anAlias, aService);
  }

  /**
   * Adds the context passed as a parameter to the context that this operation owns. This last one will be accesing the
   * services and data elements defined in the passed context after this invokation.
   *
   * @param aContext
   *          com.ibm.dse.base.Context Context that will be hierachically put upper that the operation context
   * @exception com.ibm.dse.base.DSEInvalidRequestException
   *              The request could not be processed.
   */
  public synchronized void chainTo(Context aContext) throws DSEInvalidRequestException {
    // Like the other delegating methods, this does nothing while the operation has no context.
    // initializeFrom clears the context before reading, so this matters while an operation is
    // being read.
    if (this.context == null) {
      return;
    }
    this.context.chainTo(aContext);
  }

  /**
   * Adds the context named like the parameter passed to the context that this operation owns. This last one will be
   * accesing the services and data elements defined in the passed context after this invokation.
   *
   * @param aContextName
   *          java.lang.String Name of the context to be added to this operation object's context
   * @exception com.ibm.dse.base.DSEInvalidRequestException
   *              The request could not be processed.
   * @exception com.ibm.dse.base.DSEObjectNotFoundException
   *              Thrown when no context is found with the passed name
   */
  public void chainToContextNamed(String aContextName) throws DSEInvalidRequestException, DSEObjectNotFoundException {
    if (this.context == null) {
      return;
    }
    this.context.chainToContextNamed(aContextName);
  }

  /**
   * Adds the CurrentContext in the Context Thread to the context that this operation owns. This last one will be
   * accesing the services and data elements defined in the CurrentContext after this invokation.
   *
   * @exception com.ibm.dse.base.DSEInvalidRequestException
   */
  public void chainToCurrentContext() throws DSEInvalidRequestException {
    if (this.context == null) {
      return;
    }
    this.context.chainToCurrentContext();
  }

  /**
   * Closes the operation by unchaining its context.
   *
   * @exception com.ibm.dse.base.DSEInvalidRequestException
   *              The request could not be processed.
   * @exception com.ibm.dse.base.DSEObjectNotFoundException
   *              Thrown when no context is found with the passed name
   */
  public void close() throws DSEInvalidRequestException, DSEObjectNotFoundException {
    if (this.context == null) {
      return;
    }
    unchain();
  }

  /**
   * Executes the operation steps until the last step is completed. The class of each step is looked up in the settings
   * under "tags.opSteps." followed by the step name. The return code of a step selects the next step through its
   * on&lt;rc&gt;Do attribute, falling back to onOtherDo when there is none. The value "next" continues with the
   * following step, "end" stops the operation and any other value jumps to the step with that id. An operation
   * replied event is fired when the operation completes.
   *
   * @exception Exception
   *              An error occurred while executing the operation
   */
  public void execute() throws java.lang.Exception {
    String nextOpStepId = "";
    OperationStep opStep = null;
    int idx = 0; // index to opSteps to identify the next opStep to be processed

    String onDo = "";

    // main process loop
    if (opSteps.size() > 0) {
      // The return code is reset only when there are steps. With an empty step list the previous
      // value is kept and the replied event fires at once.
      this.opStepRC = 0;

      while (true) {
        // find the current opStep
        KeyedCollection opStepKColl = null;
        try {
          opStepKColl = this.getOperationStep(idx);

          // get opStep instance: the class name is taken from the settings
          String opStepResourceKey = "tags.opSteps." + (String) opStepKColl.getValueAt("name");

          String opStepClassname = (String) Settings.getSettings().getValueAt(opStepResourceKey);

          opStep = this.getInstanceOfOperationStep(opStepClassname);

          // retrieve the opStep settings keyed collection and pass it to the opstep
          opStep.setParams(opStepKColl);
          if (opStep instanceof Assertion) {
            ((Assertion) opStep).set(opStepKColl);
          }
        } catch (Exception ex) { // no more opSteps
          // Any exception while fetching the step at idx or resolving its class is treated as the
          // end of the steps. The replied event is fired here because the return skips the one
          // after the loop.
          com.ibm.dse.base.Trace.trace(this.getClass().getName(), 2,
              "DSEOperation.execute: no more operation steps (" + idx + ")");
          fireHandleOperationRepliedEvent(new OperationRepliedEvent(this));
          return;
        }

        // now call the opStep itself and check the retCode
        opStep.setOperation(this);
        this.opStepRC = opStep.execute();

        // The return code picks the follow-up. A step returning 3 is routed by its on3Do field,
        // and without one by onOtherDo, which initializeFrom sets to "next" unless the tag
        // overrides it. Assertions give onTrue and onFalse, stored as on0Do and on1Do.
        onDo = "on" + String.valueOf(this.opStepRC) + "Do";
        try {
          nextOpStepId = (String) opStepKColl.getValueAt(onDo);
        } catch (java.lang.Exception ex) {
          // use default action when returning return code not found
          nextOpStepId = (String) opStepKColl.getValueAt("onOtherDo");
        }
        // find out if we got "next", "end" or an opStep id, hence a goTo.
        if (nextOpStepId.equals("next")) {
          idx++;
          continue;
        }
        if (nextOpStepId.equals("end")) {
          break;
        }

        // it was a goTo statement, process it
        idx = opSteps.getIndexOf(nextOpStepId);
        if (idx == -1) {
          break;
        }
        continue;
      } // end while
    } // end if

    // Reached after "end", after an unknown jump target, and when there are no steps at all.
    fireHandleOperationRepliedEvent(new OperationRepliedEvent(this));
  }

  /**
   * Returns the externalizer used for operations.
   *
   * @return externalizer Externalizer object
   * @exception java.io.IOException
   *              The operations externalizer is not initialized.
   */
  public Externalizer externalizer() throws java.io.IOException {
    return DSEOperation.getExternalizer();
  }

  /**
   * fire an operation replied event
   *
   * @param e
   *          OperationReplied
   */
  public void fireHandleOperationRepliedEvent(OperationRepliedEvent e) {
    // The field is null while no listener is registered; with several listeners it holds whatever
    // the multicaster combined.
    if (aOperationRepliedListener != null) {
      aOperationRepliedListener.handleOperationRepliedEvent(e);
    }
  }

  /**
   * Retrieves the context defined in this operation. The operation steps of this operation use this context for
   * searching purposes and for verifying pre- and postconditions.
   *
   * @return context The operation context
   */
  public Context getContext() {
    return context;
  }

  /**
   * Gets the context of the given type in this operation's context chain. If there is no operation context, null is
   * returned.
   *
   * @param anId
   *          java.lang.String Type of the required context.
   * @return context Context whose type matches.
   */
  public Context getContextByType(String anId) {
    if (context == null) {
      return null;
    }
    return context.getContextByType(anId);
  }

  /**
   * Returns the context name.
   *
   * @return java.lang.String Context name
   */
  public String getContextName() {
    if (context == null) {
      return null;
    }
    return context.getName();
  }

  /**
   * Gets the context whose name matches the one passed.
   *
   * @param aName
   *          java.lang.String Name of the context requested.
   * @return context Context whose name matches.
   */
  static public Context getContextNamed(String aName) throws DSEInvalidRequestException {
    return Context.getContextNamed(aName);
  }

  /**
   * Looks for a DataElement or Service named anId and returns it.
   *
   * @param anId
   *          java.lang.String No wild cards (? or *) allowed.Do not specify the type or the service's level.
   * @return DSEObject Requested object
   * @exception com.ibm.dse.base.DSEObjectNotFoundException
   *              Thrown when no DSEObject is found with the passed name.
   */
  public DataElement getElementAt(String anId) throws com.ibm.dse.base.DSEObjectNotFoundException {
    if (context == null) {
      return null;
    }
    return context.getElementAt(anId);
  }

  /**
   * Gets the externalizer that is able to manipulate operations using the Externalizable interface.
   *
   * @return externalizer Externalizer object
   * @exception java.io.IOException
   *              The operations externalizer is not initialized.
   */
  static public Externalizer getExternalizer() throws java.io.IOException {
    // The externalizer is shared by all operations and must be installed through setExternalizer
    // before any operation is read or written.
    if (externalizer == null) {
      throw new java.io.IOException("Operations externalizer not initialized");
    }
    return externalizer;
  }

  /**
   * Get the value of a specified format.
   *
   * @param formatName
   *          name of the format
   * @return the format registered under that name
   * @exception DSEInvalidArgumentException
   */
  public Object getFormat(String formatName) throws DSEInvalidArgumentException {
    try {
      return getFormats().get(formatName);
    } catch (java.lang.NullPointerException e) {
      throw new DSEInvalidArgumentException(DSEException.harmless, this.getClass().getName(), ("the format named: "
          + formatName + "has not been found"));
    }
  }

  /**
   * Get operation's Hashtable of Formats
   *
   * @return formats Formats to be get
   */
  public Hashtable getFormats() {
    return formats;
  }

  /**
   * Get the HostReceiveFormat
   *
   * @return gets a HostReceiveFormat type
   */
  public Object getHostReceiveFormat() {
    return this.getFormats().get("hostReceiveFormat");
  }

  /**
   * Get the HostSendFormat
   *
   * @return gets a HostSendFormat type
   */
  public Object getHostSendFormat() {
    return this.getFormats().get("hostSendFormat");
  }

  /**
   * Gets the instance of the class that indicates the operation step to execute.
   *
   * @return op instance of the operation class
   * @exception Exception
   *              An error occurred with the reflection processing
   */
  public OperationStep getInstanceOfOperationStep(String opStepClassName) throws Exception {
    OperationStep opStep = null;
    String pkgResourceKey = null;
    try {
      // The name is tried first as a fully qualified class. On any failure the packages from the
      // settings are tried in turn.
      opStep = (OperationStep) Class.forName(opStepClassName).newInstance();
      opStep.setOperation(this);
      return opStep;
    } catch (Exception ex) {
      com.ibm.dse.base.Trace.trace(this.getClass().getName(), 2, (this.getClass().getName() + ".getOperationStep: "
          + ex.toString()));
    }
    int idx = 0;
    try {
      // it was not a fully qualified classname, try with .ini packages
      while (true) {
        // Package settings are numbered from 1: packages.operations.package1,
        // packages.operations.package2 and so on, tried until one yields the class.
        pkgResourceKey = "packages.operations.package" + (idx + 1);
        String pkg = (String) Settings.getSettings().getValueAt(pkgResourceKey);
        try {
          opStep = (OperationStep) Class.forName(pkg + "." + opStepClassName).newInstance();
          opStep.setOperation(this);
          return opStep;
        } catch (Exception ex2) {
          // A class that cannot be loaded or instantiated from one package only moves the search
          // on to the next package.
          com.ibm.dse.base.Trace.trace(this.getClass().getName(), 2, (this.getClass().getName()
              + ".getOperationStep: " + ex2.toString()));
        }
        idx++;
      }
    } catch (Exception ex2) {
      // Reading a package setting that is not there throws into this handler, which ends the
      // search. Null is then returned when no package held the class.
      com.ibm.dse.base.Trace.trace(this.getClass().getName(), 2, (this.getClass().getName()
          + ".getOperationStep: class " + opStepClassName + " not found"));
    }
    return null;
  }

  /**
   * gets the keyed collection of this operations (i.e. the keyed collection of the current context)
   *
   * @return com.ibm.dse.base.KeyedCollection
   */
  public com.ibm.dse.base.KeyedCollection getKeyedCollection() {
    if (context == null) {
      return null;
    }
    return context.getKeyedCollection();
  }

  /**
   * Returns the name of the operation
   *
   * @return java.lang.String DSE Operation's name
   */
  public String getName() {
    return id;
  }

  /**
   * gets an opStep, as KeyedCollection, for a specified zero based index in the opStep KeyedCollection.
   *
   * @param idx
   *          index of the required opStep
   * @return opStep as a KeyedCollection
   */
  public KeyedCollection getOperationStep(int idx) throws Exception {
    return (KeyedCollection) opSteps.getElementAt(idx);
  }

  /**
   * Gets the operation steps, a keyed collection of one keyed collection per step.
   *
   * @return the operation steps
   */
  public KeyedCollection getOperationSteps() {
    return opSteps;
  }

  /**
   * Cross validates the operation context with the class named in the operation's xVal
   * attribute, an OperationXValidate.
   *
   * @return the error messages, or null when the operation has no cross validation
   */
  public String[] xValidate() {
    if (xValidateClassName == null)
      return null;
    try {
      return ((OperationXValidate) Class.forName(xValidateClassName).newInstance()).xValidate(getContext());
    } catch (Exception ex) {
      return new String[] {"Cross validation " + xValidateClassName + " of operation " + getName() + " failed: " + ex};
    }
  }

  /**
   * gets the return code of the last operationStep that was completed.
   *
   * @return return code
   */
  public int getOperationStepRC() {
    return opStepRC;
  }

  /**
   * Returns the parent of the operation context. Returns null when there is no context.
   *
   * @return com.ibm.dse.base.Context Parent context
   */
  public Context getParent() {
    if (context == null) {
      return null;
    }
    return context.getParent();
  }

  /**
   * Retrieve the TagInputStream based on filename for self defined operations.
   *
   * @param aFileName
   *          java.lang.String self defined operation file name.
   * @return tagInputStream the TagInputStream
   * @exception java.io.IOException
   *              An IO error occurred.
   */
  public TagInputStream getSelfDefinedOpTagInputStream(String aFileName) throws java.io.IOException {
    return ((OperationExternalizer) getExternalizer()).getSelfDefinedOpTagInputStream(getSgmlSelfDefinedOpFileName(aFileName));
  }

  /**
   * Returns the service referenced by the Id in this operation's context chain. Returns null when there is no
   * context.
   *
   * @param anId
   *          java.lang.String Identifier of the required service.
   * @return service Service whose Id matches.
   * @exception com.ibm.dse.base.DSEObjectNotFoundException
   *              Thrown when no service is found with the passed name.
   */
  public Service getService(String anId) throws com.ibm.dse.base.DSEObjectNotFoundException {
    if (context == null) {
      return null;
    }
    return context.getService(anId);
  }

  /**
   * Returns the service whose type matches the String parameter. Returns null when there is no context.
   *
   * @param aType
   *          java.lang.String Service type to locate in the operation context chain.
   * @return service Service whose type matches.
   * @exception DSEObjectNotFoundException
   *              Thrown when no service is found with the passed name.
   */
  public Service getServiceByType(String aType) throws DSEObjectNotFoundException {
    if (context == null) {
      return null;
    }
    return context.getServiceByType(aType);
  }

  /**
   * Returns the identifier of the application the operation belongs to.
   *
   * @return String
   */
  public String getApplicationId() {
    return applicationId;
  }

  /**
   * Sets the identifier of the application the operation belongs to.
   *
   * @param anApplicationId
   *          the application identifier
   */
  public void setApplicationId(String anApplicationId) {
    applicationId = anApplicationId;
  }

  /**
   * get the Id of the session to which this operation instace works for...
   *
   * @return String
   */
  public String getSessionId() {
    return this.sessionId;
  }

  /**
   * Returns the file name of the SGML self-defined operation file registered in the settings for the given operation.
   *
   * @param aFileName
   *          java.lang.String self defined operation id.
   * @return java.lang.String file name of the self defined operation
   */
  public java.lang.String getSgmlSelfDefinedOpFileName(java.lang.String aFileName) {
    // Element 1 of the settings entry is the file name; readExternal also uses element 2 as the
    // file's path.
    return (String) Settings.getSgmlSelfDefinedOperation(aFileName)[1];
  }

  /**
   * Returns the type of the operation context.
   *
   * @return java.lang.String Context type
   */
  public String getType() {
    if (context == null) {
      return null;
    }
    return context.getType();
  }

  /**
   * Looks for the DataElement or Service named anId and returns the value of the description attribute.
   *
   * @param anId
   *          java.lang.String No wild cards (? or *) allowed. Do not specify the type or the level of the service.
   * @return java.lang.Object Value of the description attribute of the DSEObject found
   * @exception com.ibm.dse.base.DSEObjectNotFoundException
   *              Thrown when no DSEObject is found with the passed name.
   */
  public Object getValueAt(String anId) throws com.ibm.dse.base.DSEObjectNotFoundException {
    if (context == null) {
      return null;
    }
    return context.getValueAt(anId);
  }

  /**
   * Returns whether the operation context has services registered. Returns false when there is no context.
   *
   * @return boolean If this operation has at least one service that has been put on it.
   */
  public boolean hasServices() {
    if (context == null) {
      return false;
    }
    return context.hasServices();
  }

  /**
   * Sets the keyed collection of the operation context from the collection referenced by the refId attribute of the
   * given tag, read from the self-defined operation file.
   *
   * @param aTag
   *          com.ibm.dse.base.Tag Tag used for initializing the keyed collection.
   * @return the keyed collection of the operation, or null when the referenced tag is not found
   */
  public Object initializeDataFrom(Tag aTag) throws java.io.IOException {
    // Only refId attributes are acted on. When the referenced tag is missing, null is returned and
    // the context keeps its keyed collection.
    Enumeration attributes = aTag.getAttrList().elements();
    TagAttribute ta;

    // retrieve the refId attribute
    while (attributes.hasMoreElements()) {
      ta = (TagAttribute) attributes.nextElement();
      if (ta.getName().equals("refId")) {
        try {
          Tag aKollTag = getSelfDefinedOpTagInputStream(this.getName()).tagWithId(
              (String) ta.getValue());
          if (aKollTag == null) {
            return aKollTag;
          }
          // The collection is read through the data element externalizer from the file named after
          // the operation, for example "op1.sgm" for operation "op1". Any failure, including a
          // missing context, becomes an IOException.
          this.getContext().setKeyedCollection(
              (KeyedCollection) DataElement.getExternalizer().readObject((String) ta.getValue(),
                  this.getName() + ".sgm"));
        } catch (Exception ex) {
          throw new java.io.IOException(("Not able to instantiate keyed collection: " + aTag + ex.toString()));
        }
      }
    }
    // Returns null when the operation has no context.
    return this.getKeyedCollection();
  }

  /**
   * Read the format Object of this Operation from the self-defined operation file. Only done at run time.
   *
   * @param aTag
   *          com.ibm.dse.base.Tag Tag referencing the format.
   * @return the format, or null when it is not found or not at run time
   */
  public Object initializeFormatFrom(Tag aTag) throws java.io.IOException {
    Object formatObj = null;
    Tag aFormatTag = null;

    // fails when the operations externalizer is not initialized
    getExternalizer();

    // Outside run time no format is built and null is returned.
    if (Externalizer.isRunTime() == false) {
      return null;
    } else {
      Enumeration attributes = aTag.getAttrList().elements();
      TagAttribute ta;
      // retrieve the format refId attribute
      while (attributes.hasMoreElements()) {
        ta = (TagAttribute) attributes.nextElement();
        if (ta.getName().equals("refId")) {
          aFormatTag = getSelfDefinedOpTagInputStream(this.getName()).tagWithId((String) ta.getValue());

          if (aFormatTag != null) {
            // The format definition is the first sub-tag of the referenced tag, and the resulting
            // object takes the refId as its name.
            Tag formatDefinitionTag = (Tag) aFormatTag.getSubTags().firstElement();
            formatObj = FormatElement.getExternalizer().convertTagToObject(formatDefinitionTag);
            ((Externalizable) formatObj).setName((String) ta.getValue());

          }
          // Only the first refId attribute is considered.
          break;
        }
      }
      if (aFormatTag == null) {
        return null;
      } else {
        return formatObj;
      }
    }
  }

  /**
   * Initializes this DSEOperation from the tag containing its ID. The operation is self-defined when its ID is not
   * found in the generic operation file.
   *
   * @param tag
   *          com.ibm.dse.base.Tag Tag containing this operation ID and structure
   * @exception java.io.IOException
   *              An IO error occurred.
   * @exception com.ibm.dse.base.DSEException
   *              Signals a normal error in this class' operation
   */
  public Object initializeFrom(Tag tag) throws java.io.IOException, com.ibm.dse.base.DSEException {
    Enumeration e;
    Tag tg;

    // Everything read from a tag is cleared first, so a reused instance does not keep formats or
    // steps from an earlier read.
    setContext(null);
    setName("");
    getFormats().removeAll();
    opSteps.removeAll();

    setName(tag.getId());

    // An id absent from the generic operation file marks the operation as self-defined. An
    // uninitialized externalizer also raises an IOException and has the same effect. This method
    // only sets the flag and never clears it.
    try {
      getExternalizer().tagWithId(getName());
    } catch (java.io.IOException ioes) {
      // not found in the generic operation file
      this.setIsSelfDefinedOperation(true);
    }
    xValidateClassName = null;
    for (e = tag.getAttrList().elements(); e.hasMoreElements();) {
      TagAttribute xValAtt = (TagAttribute) e.nextElement();
      if (xValAtt.getName().equals(Constants.XVal))
        xValidateClassName = (String) xValAtt.getValue();
    }
    // find operations's context
    e = tag.getAttrList().elements();
    TagAttribute att;
    while (e.hasMoreElements()) {
      att = (TagAttribute) e.nextElement();
      if (att.getName().equals("operationContext")) {
        // The context tag is looked up in the self-defined file first and, failing that, read from
        // the context repository; the error reports both failures. Only the first operationContext
        // attribute is used.
        try {
          Tag auxTag = null;
          auxTag = this.getSelfDefinedOpTagInputStream(this.getName()).tagWithId((String) att.getValue());

          this.setContext((Context) Context.getExternalizer().convertTagToObject(auxTag));
        } catch (Exception ex) {
          try {
            this.setContext((Context) Context.readObject((String) att.getValue()));
          } catch (Exception ex2) {
            throw new java.io.IOException(("Not able to create the context " + att.getValue() + " in operation "
                + this.getName() + " " + ex.toString() + " -- " + ex2.toString()));
          }
        }
        break;
      }
    } // while (e.hasMoreElements())

    // inflate the context data and the subcollections
    e = tag.getSubTags().elements();
    // Every sub-tag is dispatched; the loop also stops at a closing tag kept as a sub-tag.
    try {
      while (e.hasMoreElements() && !(tg = (Tag) e.nextElement()).getName().equals("/" + tag.getName())) {
        if (tg.getName().equals("refKColl")) {
          this.initializeDataFrom(tg);
        } else if (tg.getName().equals("refFormat")) {
          // retrieve de format name attribute
          Object tempObj = null;
          FormatElement tempFormat = null;
          HashtableFormat tempObject = null;
          String formatName = null;
          boolean hashtableFormat = false;

          Enumeration attributes4Operation = tg.getAttrList().elements();
          while (attributes4Operation.hasMoreElements()) {
            att = (TagAttribute) attributes4Operation.nextElement();
            // The hashtable branches below store the format under the name read so far, so for
            // them the name attribute must come before refId.
            if (att.getName().equals("name")) {
              formatName = (String) att.getValue();
            } else if (att.getName().equals("refId") && this.isSelfDefinedOperation()) {
              try { // read it from the self-defined operation tag stream
                tempObj = this.initializeFormatFrom(tg);
                tempFormat = (FormatElement) tempObj;
                hashtableFormat = false;

              } catch (ClassCastException ex2) // Hey, this is a hashtable of Format
              {
                // A HashtableFormat fails the cast to FormatElement. The exception tells the two
                // kinds apart, the format is stored here, and the put after the loop is skipped.
                tempObject = (HashtableFormat) tempObj;
                hashtableFormat = true;
                this.getFormats().put(formatName, tempObject);
              } catch (IOException ex) { // not in the self-defined operation file, read it from the format externalizer

                // When the format is not found in the self-defined file, it is read from the
                // format repository. If both fail, the error carries both messages.
                try {
                  tempObj = FormatElement.readObject((String) att.getValue());
                  tempFormat = (FormatElement) tempObj;
                  hashtableFormat = false;
                } catch (ClassCastException subex2) {
                  tempObject = (HashtableFormat) tempObj;
                  hashtableFormat = true;
                  this.getFormats().put(formatName, tempObject);
                }

                catch (IOException subex) {
                  throw new java.io.IOException((ex.getMessage() + " and " + subex.getMessage()));
                }
              }
            } else if (att.getName().equals("refId") && !this.isSelfDefinedOperation()) {

              try { // read it from the format externalizer
                tempObj = FormatElement.readObject((String) att.getValue());
                tempFormat = (FormatElement) tempObj;
                hashtableFormat = false;
              } catch (ClassCastException ex) // Hey, this is a hashtable of FormatElement
              {
                tempObject = (HashtableFormat) tempObj;
                hashtableFormat = true;
                this.getFormats().put(formatName, tempObject);

              }
            }
          } // end while (attributes4Operation.hasMoreElements())
          // A plain format is stored only after all attributes are read, so for it the order of
          // name and refId does not matter.
          if (hashtableFormat == false) {
            this.getFormats().put(formatName, tempFormat);
          }
        } else if (tg.getName().equals("refService")) {
          this.initializeServiceFrom(tg);
        } else if (tg.getName().equals("opStep")) {
          // Each step becomes a keyed collection. onOtherDo defaults to "next", onTrue and onFalse
          // become on0Do and on1Do, and the id becomes both the collection name and the name
          // field. Any other attribute is kept under its own name. For example, id="check"
          // onFalse="end" gives on1Do=end, name=check, onOtherDo=next.
          KeyedCollection kc = new KeyedCollection();
          DataField df = new DataField();
          DataField df2 = new DataField();

          df2.setName("name");
          df.setName("onOtherDo");
          df.setValue("next");

          Enumeration opStepEnum = tg.getAttrList().elements();
          while (opStepEnum.hasMoreElements()) {
            att = (TagAttribute) opStepEnum.nextElement();
            if (att.getName().equals("onOtherDo")) {
              df.setValue(att.getValue());
            } else if (att.getName().equals("id")) {
              df2.setValue((String) att.getValue()); // the name field is read by execute() to find the step class
              kc.setName((String) att.getValue());
            } else {
              DataField attributeField = new DataField();
              if (att.getName().equals("onTrue")) { // for assertions
                attributeField.setName("on0Do");
              } else if (att.getName().equals("onFalse")) {
                attributeField.setName("on1Do");
              } else {
                attributeField.setName(att.getName());
              }
              attributeField.setValue(att.getValue());
              kc.addElement(attributeField);
            }
          }
          // The name and onOtherDo fields are appended after the other attributes, once the whole
          // tag has been read.
          kc.addElement(df2);
          kc.addElement(df);

          opSteps.addElement(kc);
        } else if (tg.getName().equals("refOpSteps")) {
          // Referenced step lists are expanded in place, so their steps keep their position in the
          // step order.
          this.processRefOpStep(tg);
        }
      }
      return this;
    } catch (Exception ess) {
      throw new java.io.IOException(ess.toString());
    }
  }

  /**
   * Adds a service to the operation context. The referenced service is read from the self-defined operation file and
   * registered under its alias, or under its id when no alias is given.
   *
   * @param aTag
   *          com.ibm.dse.base.Tag Tag referencing the service
   * @return the service, or null when the referenced tag is not found
   * @exception java.io.IOException
   *              The service could not be read or added.
   */
  public Object initializeServiceFrom(Tag aTag) throws java.io.IOException {
    Service aService = null;
    Tag aServiceTag = null;
    String serviceId = null;
    String serviceAlias = null;
    String serviceType = null;

    Enumeration attributes = aTag.getAttrList().elements();
    TagAttribute ta;
    // retrieve the service attributes
    while (attributes.hasMoreElements()) {
      ta = (TagAttribute) attributes.nextElement();
      if (ta.getName().equals("refId")) {
        serviceId = (String) ta.getValue();
        try {
          aServiceTag = getSelfDefinedOpTagInputStream(this.getName()).tagWithId((String) ta.getValue());
          // A missing service tag returns null without registering anything.
          if (aServiceTag == null) {
            return aServiceTag;
          }
          aService = (Service) Service.getExternalizer().convertTagToObject(aServiceTag);
        } catch (Exception ex) {
          throw new java.io.IOException(ex.toString());
        }
      } else if (ta.getName().equals("type")) {
        serviceType = (String) ta.getValue();
      } else if (ta.getName().equals("alias")) {
        serviceAlias = (String) ta.getValue();
      }
    }
    // Attributes may come in any order, since the service is registered only after all are read.
    // The alias takes precedence over the refId as the registration key. A missing type makes
    // addService fail, and that failure is reported here as an IOException.
    if (aService == null) {
      throw new java.io.IOException(("Not able to initialize service from tag: " + aTag));
    } else {
      String idd = null;
      if (serviceAlias != null) {
        idd = serviceAlias;
      } else {
        idd = serviceId;
      }
      try {
        this.addService(aService, idd, serviceType); //inserts the service in the context
      } catch (DSEInvalidRequestException dsri) {
        throw new java.io.IOException(dsri.toString());
      }
    }
    return aService;

  }

  /**
   * Checks whether the operation context is part of a chain.
   *
   * @return boolean True if this context is part of a chain
   */
  public boolean isChained() {
    if (context == null) {
      return false;
    }
    return context.isChained();
  }

  /**
   * Verifies whether a context named like the String parameter exists.
   *
   * @param aName
   *          java.lang.String context name
   * @return boolean True if a Context with such a name is registered
   * @exception com.ibm.dse.base.DSEInvalidRequestException
   *              The request could not be processed.
   */
  static public boolean isContext(String aName) throws DSEInvalidRequestException {
    return Context.isContext(aName);
  }

  public boolean isSelfDefinedOperation() {
    return isSelfDefinedOperation;
  }

  /**
   * Returns the number of contexts that have the same name.
   *
   * @param aName
   *          java.lang.String Name of the contexts that should be counted.
   * @return int Number of contexts found with the passed name.
   * @exception com.ibm.dse.base.DSEInvalidRequestException
   *              The request could not be processed.
   */
  static public int occurrencesNamed(String aName) throws DSEInvalidRequestException {
    return Context.occurrencesNamed(aName);
  }

  // adds the operation steps of the referenced opStepsKColl tag
  private void processRefOpStep(Tag aTag) throws IOException {
    Enumeration attributes = aTag.getAttrList().elements();
    TagAttribute ta;

    while (attributes.hasMoreElements()) {
      ta = (TagAttribute) attributes.nextElement();

      if (ta.getName().equals("refId")) {
        try {
          Tag auxTag = null;
          // The referenced list is looked up in the file the operation itself came from: the
          // self-defined file or the generic operation file.
          if (this.isSelfDefinedOperation()) {
            auxTag = this.getSelfDefinedOpTagInputStream(this.getName()).tagWithId((String) ta.getValue());
          } else {
            auxTag = this.getExternalizer().getTagInputStream().tagWithId((String) ta.getValue());
          }
          // Only an opStepsKColl tag may be referenced. Any other tag, like any lookup failure, is
          // reported as an IOException naming the referencing tag.
          if (!auxTag.getName().equals("opStepsKColl")) {
            throw new DSEException(DSEException.harmless, "DSEOperation.processRefOpStep", ("invalid tag: " + auxTag
                .getName()));
          }

          Enumeration e = auxTag.getSubTags().elements();
          Tag tg;

          // As in initializeFrom, every sub-tag is processed.
          while (e.hasMoreElements() && !(tg = (Tag) e.nextElement()).getName().equals("/" + aTag.getName())) {
            // Steps are built exactly as in initializeFrom, and nested refOpSteps are expanded
            // recursively in document order.
            if (tg.getName().equals("opStep")) {
              KeyedCollection kc = new KeyedCollection();
              DataField df = new DataField();
              DataField df2 = new DataField();

              df2.setName("name");
              df.setName("onOtherDo");
              df.setValue("next");

              Enumeration opStepEnum = tg.getAttrList().elements();
              while (opStepEnum.hasMoreElements()) {
                TagAttribute att = (TagAttribute) opStepEnum.nextElement();
                if (att.getName().equals("onOtherDo")) {
                  df.setValue(att.getValue());
                } else if (att.getName().equals("id")) {
                  df2.setValue((String) att.getValue()); // the name field is read by execute() to find the step class
                  kc.setName((String) att.getValue());
                } else {
                  DataField attributeField = new DataField();
                  if (att.getName().equals("onTrue")) { // for assertions
                    attributeField.setName("on0Do");
                  } else if (att.getName().equals("onFalse")) {
                    attributeField.setName("on1Do");
                  } else {
                    attributeField.setName(att.getName());
                  }
                  attributeField.setValue(att.getValue());
                  kc.addElement(attributeField);
                }
              }
              kc.addElement(df2);
              kc.addElement(df);
              opSteps.addElement(kc);
            } else if (tg.getName().equals("refOpSteps")) {
              this.processRefOpStep(tg);
            }
          } // end while (e.hasMoreElements() && !tg.getName().equals("/"+aTag.getName()))
        } catch (Exception iex) {
          throw new java.io.IOException(("Not able to get the Tag: " + aTag + iex.toString()));
        }
      }
    }
  }

  /**
   * Extinguishes all hierarchically descending references to contexts. All data elements stored in descending contexts
   * no longer exist in the operation's context chain.
   *
   * @exception com.ibm.dse.base.DSEInvalidRequestException
   *              The request could not be processed.
   * @exception com.ibm.dse.base.DSEObjectNotFoundException
   *              Thrown when no context is found with the passed name
   */
  public void prune() throws DSEInvalidRequestException, DSEObjectNotFoundException {
    if (context == null) {
      return;
    }
    context.prune();
  }

  /**
   * Initializes an instance using defaults defined in the externalizer. Depending on the modularity value of the
   * settings, the operation is read from the generic operation file or from its self-defined operation file.
   *
   * @exception java.io.IOException
   *              An IO error occurred.
   */
  public void readExternal() throws java.io.IOException {
    Tag aTag = null;
    String dseStatus = com.ibm.dse.base.Settings.getModularityValue();
    try {
      // Modularity decides the sources. "grouped" reads only the generic operation file and
      // "splitted" only the self-defined file. "mixed" tries the generic file first and falls back
      // to the self-defined file on any exception, including one from an unset externalizer.
      if (dseStatus.equals("grouped") || dseStatus.equals("mixed")) {
        aTag = externalizer.getTagInputStream().tagWithId(getName());
      } else {
        throw new java.io.IOException("Modularity tag value in .INI file is nor grouped and neither mixed.");
      }
    } catch (Exception ex) {
      TagInputStream selfDefinedOperationTagInputStream = null;
      try {
        if (dseStatus.equals("mixed") || dseStatus.equals("splitted")) {
          // it must be a self-defined operation
          try {
            selfDefinedOperationTagInputStream = getSelfDefinedOpTagInputStream(this.getName());
            if (selfDefinedOperationTagInputStream == null) {
              // The outer handler below compares this message text verbatim to decide whether to
              // register the self-defined stream and retry, so both copies must change together.
              throw new java.io.IOException(
                  "TagInputStream corresponding to the self-defined operation file containing the operation id "
                      + getName() + " not created.");
            }
          } catch (Exception ex2) {
            throw new java.io.IOException(ex2.getMessage());
          }

          aTag = selfDefinedOperationTagInputStream.tagWithId(getName());
        } else {
          throw new java.io.IOException("Modularity tag value in .INI file is nor mixed and neither splitted.");
        }
      } catch (Exception ex2) {
        // This text must match the message built above for a missing self-defined stream,
        // character for character. Only that case retries by registering the stream from the file
        // name and path in the settings; every other failure ends with the combined message.
        if (("TagInputStream corresponding to the self-defined operation file containing the operation id " + getName()
                + " not created.").equals(ex2.getMessage())) {
          try {
            // Element 1 of the settings entry is the self-defined file name and element 2 its
            // path. The stream is registered under that name before the tag is looked up again.
            Object[] aSelfDefinedOperationsFilenames = ((OperationExternalizer) this.getExternalizer()).getSgmlSelfDefinedOpFileName(getName());
            String tempOperationFileName = (String) aSelfDefinedOperationsFilenames[1];
            String tempOperationFilePath = (String) aSelfDefinedOperationsFilenames[2];
            ((OperationExternalizer) this.getExternalizer()).setSelfDefinedOpTagInputStream(tempOperationFileName,
                tempOperationFilePath);
            aTag = getSelfDefinedOpTagInputStream(this.getName()).tagWithId(getName());
          } catch (Exception ess) {
            throw new java.io.IOException(("Regarding to the generic operation file, the following exception has been thrown: " + ex
                .getMessage() + " -- Regarding to the " + getSgmlSelfDefinedOpFileName(getName()) + " file, the following exception has been thrown: " + ess
                .getMessage()));
          }
        } else {
          throw new java.io.IOException(("Regarding to the generic operation file, the following exception has been thrown: " + ex
              .getMessage() + "  -- " + ex2.getMessage()));
        }
      }
    }
    try {
      // initializeFrom clears the context, formats and steps before filling them, so rereading
      // replaces the previous definition rather than adding to it.
      initializeFrom(aTag);
    } catch (Exception ess) {
      throw new java.io.IOException(ess.toString());
    }
  }

  /**
   * Initializes this instance from the given tag input stream.
   *
   * @param stream
   *          The tag input stream to read from.
   * @exception java.io.IOException
   *              An IO error occurred, or the operation has no name.
   */
  public void readExternal(java.io.ObjectInput stream) throws java.io.IOException {
    // The name selects the operation to read, so an unnamed operation is refused before any stream
    // is registered.
    if ((getName() == null) || (getName().length() == 0)) {
      throw new java.io.IOException("Can not read an operation element with no name");
    }

    // The given stream must be a TagInputStream. It replaces the generic stream, or the one for
    // the operation's self-defined file, and readExternal then reads from it.
    if (!this.isSelfDefinedOperation()) {
      this.getExternalizer().setTagInputStream((TagInputStream) stream);
    } else {
      ((OperationExternalizer) this.getExternalizer()).setSelfDefinedOpTagInputStream(this.getSgmlSelfDefinedOpFileName(this
          .getName()), (TagInputStream) stream);
    }
    this.readExternal();
  }

  /**
   * Retrieves an operation from the externalization repository.
   *
   * @param anId
   *          java.lang.String Object identifier.
   * @return aObject Object read from the externalization repository.
   * @exception java.io.IOException
   *              Read request failed.
   */
  static public Object readObject(String anId) throws java.io.IOException {
    return getExternalizer().readObject(anId);
  }

  /**
   * Removes the DataElement or Service named by xDSEObjectId and returns the object removed.
   *
   * @param xDSEObjectId
   *          java.lang.String No wild cards (? or *) allowed. Only the name of the dseObject is allowed.
   * @return DSEObject Removed object
   * @exception com.ibm.dse.base.DSEObjectNotFoundException
   *              Thrown when no DSEObject is found with the passed name.
   */
  public DataElement removeAt(String xDSEObjectId) throws DSEInvalidRequestException, DSEObjectNotFoundException {
    if (context == null) {
      return null;
    }
    return context.removeAt(xDSEObjectId);
  }

  /**
   * Deletes this instance from the externalization repository. This generic deletion is based on the externalizer
   * provided to this object instance.
   *
   * @exception java.io.IOException
   *              Error when deleting this instance.
   */
  public void removeExternal() throws java.io.IOException {
    // The tags passed for removal are regenerated from this instance's current state by toTags.
    if (!this.isSelfDefinedOperation()) {
      this.getExternalizer().getTagOutputStream().removeTags(this.toTags());
    } else {
      ((OperationExternalizer) this.getExternalizer()).getSelfDefinedOpTagOutputStream(this
          .getSgmlSelfDefinedOpFileName(this.getName())).removeTags(this.toTags());
    }
  }

  /**
   * remove an listener for an operation replied event
   *
   * @param newListener
   *          OperationRepliedListener
   */
  public void removeOperationRepliedListener(OperationRepliedListener newListener) {
    aOperationRepliedListener = OperationRepliedEventMulticaster.remove(aOperationRepliedListener, newListener);
  }

  /**
   * Sets the context.
   *
   * @param aContext
   *          com.ibm.dse.base.Context Context defining the current operation object that is set to value
   */
  public void setContext(Context aContext) {
    this.context = aContext;
  }

  /**
   * Sets a new name for the context.
   *
   * @param aName
   *          java.lang.String New name for the context.
   */
  public void setContextName(String aName) {
    if (context == null) {
      return;
    }
    context.setName(aName);
  }

  /**
   * Sets the externalizer used to read and write operations.
   *
   * @param anExternalizer
   *          com.ibm.dse.base.Externalizer Externalizer Object.
   */
  synchronized static public void setExternalizer(Externalizer anExternalizer) {
    externalizer = anExternalizer;
  }

  /**
   * Set the value of the HostReceiveFormat
   *
   * @param formatObject
   */
  public void setHostReceiveFormat(Object formatObject) {
    this.getFormats().put("hostReceiveFormat", formatObject);
  }

  /**
   * Set the value of the HostSendFormat
   *
   * @param formatObject
   */
  public void setHostSendFormat(Object formatObject) {
    this.getFormats().put("hostSendFormat", formatObject);
  }

  /**
   * Set the field used for untagging normal operations or self-defined operations.
   *
   * @param yesOrNo
   */
  public void setIsSelfDefinedOperation(boolean yesOrNo) {
    isSelfDefinedOperation = yesOrNo;
  }

  /**
   * Sets the keyed collection of the operation context.
   *
   * @param aKColl
   *          com.ibm.dse.base.KeyedCollection Keyed collection to be set
   */
  public void setKeyedCollection(KeyedCollection aKColl) {
    if (context == null) {
      return;
    }
    context.setKeyedCollection(aKColl);
  }

  /**
   * Sets the name of the operation
   *
   * @param aName
   *          java.lang.String DSEOperation's name
   */
  public void setName(String aName) {
    id = aName;
  }

  /**
   * set Id of the session to which this operation is handling current requests
   *
   * @param session
   */
  public void setSessionId(String session) {
    this.sessionId = session;
  }

  /**
   * Sets a new type for the context.
   *
   * @param aType
   *          java.lang.String New type for the context.
   */
  public void setType(String aType) {
    if (context == null) {
      return;
    }
    context.setType(aType);
  }

  /**
   * Looks for the DataElement or Service named anId and sets its description with aValue.
   *
   * @param anId
   *          java.lang.String No wild cards are allowed.Do not specify type or level of the service. That is, any
   *          context name must be in the form: ClosestParent.grandParent.....anId
   * @param aValue
   *          java.lang.Object Object value used to set the description attribute.
   * @exception DSEObjectNotFoundException
   *              The object was not found.
   * @exception DSEInvalidArgumentException
   *              Thrown when the class serializer is not available to handle the requested value. For example, input
   *              for a date-type element cannot be translated.
   */
  public void setValueAt(String anId, Object aValue) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
    if (context == null) {
      return;
    }
    context.setValueAt(anId, aValue);
  }

  public String toString() {
    // Goes through toStrings, so for a self-defined operation this reads the operation's tag from
    // its file.
    return toStrings().toOneString();
  }

  /**
   * Builds the tag strings that describe this operation.
   *
   * @return vector Vector containing the strings representing this operation
   */
  public Vector toStrings() {
    Vector v = new Vector();

    String className = this.getClass().getName();
    // For com.ibm.dse.base.DSEOperation this gives DSEOperation. A class in the default package
    // keeps its full name because lastIndexOf returns -1.
    String shortName = className.substring(className.lastIndexOf('.') + 1);

    String ot = "<" + shortName + " ";
    //Verify if the name attribute is null
    if ((this.getName() != null) && (this.getName().length() > 0)) {
      ot = ot + "id=" + JavaExtensions.doubleQuote(this.getName()) + " ";
    }

    //Verify if the operationContext attribute is null
    if ((this.getContext() != null) && (this.getContext().getName().length() > 0)) {
      ot = ot + "operationContext=" + JavaExtensions.doubleQuote(this.getContext().getName()) + " ";
    }

    v.addElement(ot + ">");

    // generate all refformat elements
    for (java.util.Enumeration e1 = getFormats().keys(); e1.hasMoreElements();) {
      String aFormatName = (String) e1.nextElement();
      Externalizable aFormatElement = null;
      // The refId written is the stored format's own name, which may differ from the key it is
      // stored under.
      aFormatElement = (Externalizable) getFormats().get(aFormatName);
      ot =
          "<refFormat name=" + JavaExtensions.doubleQuote(aFormatName) + " refId=" + JavaExtensions.doubleQuote(aFormatElement.getName()) + " >";
      v.addElement(ot);
    }

    // Only a self-defined operation writes refKColl and refService lines, placed by walking the
    // operation's tag as stored in its file. For a normal operation only id, context and formats
    // are written.
    if (this.isSelfDefinedOperation()) {
      Tag aTag = null;
      try {
        aTag = ((OperationExternalizer) this.getExternalizer()).tagWithId(id, this.getSgmlSelfDefinedOpFileName(id));
      } catch (Exception ex) {
        throw new RuntimeException("Not able to get the tag of operation " + id + ": " + ex.toString());
      }
      Enumeration e = aTag.getSubTags().elements();
      Tag tg;

      while (e.hasMoreElements() && !(tg = (Tag) e.nextElement()).getName().equals("/" + aTag.getName())) {
        if (tg.getName().equals("refKColl")) {
          //Verify if the kcollName attribute is null
          if ((this.getKeyedCollection() != null) && (this.getKeyedCollection().getName().length() > 0)) {
            ot = "<refKColl refId=" + JavaExtensions.doubleQuote(this.getKeyedCollection().getName()) + " >";
            v.addElement(ot);
            ot = "</refKColl>";
            v.addElement(ot);
          }
        }
        if (tg.getName().equals("refService")) {
          // generate all refservice elements
          if (this.getContext().getServices() != null) {
            // One refService line is written per alias, carrying the service's own name as refId
            // and its type table key as type, matching the attributes initializeServiceFrom reads.
            for (java.util.Enumeration e1 = this.getContext().getServices().keys(); e1.hasMoreElements();) {
              String serviceType = (String) e1.nextElement();
              Hashtable xHashtable = (Hashtable) getContext().getServices().get(serviceType);
              for (java.util.Enumeration e2 = xHashtable.keys(); e2.hasMoreElements();) {
                String serviceAlias = (String) e2.nextElement();
                Service xService = (Service) ((Hashtable) getContext().getServices().get(serviceType)).get(serviceAlias);

                ot = "<refService refId=" + JavaExtensions.doubleQuote(xService.getName()) + " ";
                ot = ot + "alias=" + JavaExtensions.doubleQuote(serviceAlias) + " ";
                ot = ot + "type=" + JavaExtensions.doubleQuote(serviceType) + " ";
                ot = ot + ">";
                v.addElement(ot);
              }
            }
          }
        }
      }
    }

    ot = "</" + shortName + " >";
    v.addElement(ot);

    v.tabulate();
    return v;
  }

  /**
   * Builds the tags that describe this operation.
   *
   * @return vector Vector containing the tags representing this operation
   * @exception java.io.IOException
   *              An IO error occurred
   */
  public Vector toTags() throws java.io.IOException {
    return toStrings().toTags();
  }

  /**
   * Breaks the references between this context and other hierarchically referenced contexts. The keyed collection of
   * the hierarchical subordinate contexts remains unchanged, but the data elements and the services defined in them
   * are no longer available in this context's chain.
   *
   * @exception DSEInvalidRequestException
   *              The request could not be processed.
   * @exception DSEObjectNotFoundException
   *              Thrown when no context is found with the passed name.
   */
  public void unchain() throws DSEInvalidRequestException, DSEObjectNotFoundException {
    if (context == null) {
      return;
    }
    context.unchain();
  }

  /**
   * Stores an operation instance externally, using the externalizer registered for the operation.
   *
   * @exception java.io.IOException
   *              Write request failed.
   */
  public void writeExternal() throws java.io.IOException {
    // Normal operations go to the generic output stream, self-defined ones to the output stream of
    // their own file.
    if (!this.isSelfDefinedOperation()) { // a normal operation
      this.getExternalizer().getTagOutputStream().writeTags(this.toTags());
    } else {
      ((OperationExternalizer) this.getExternalizer()).getSelfDefinedOpTagOutputStream(this
          .getSgmlSelfDefinedOpFileName(this.getName())).writeTags(this.toTags());
    }
  }

  /**
   * Stores an operation instance externally, using the externalizer registered for the operation.
   *
   * @param stream
   *          The object stream where the operation is written.
   * @exception java.io.IOException
   *              Write request failed.
   */
  public void writeExternal(java.io.ObjectOutput stream) throws java.io.IOException {
    // An unnamed operation is refused before any stream is registered.
    if ((getName() == null) || (getName().length() == 0)) {
      throw new java.io.IOException("Can not write an operation element with no name");
    }
    if (!this.isSelfDefinedOperation()) {
      this.getExternalizer().setTagInputStream((TagInputStream) stream);
    } else {
      ((OperationExternalizer) this.getExternalizer()).setSelfDefinedOpTagInputStream(this
          .getSgmlSelfDefinedOpFileName(this.getName()), (TagInputStream) stream);
    }
    this.writeExternal();
  }
}
