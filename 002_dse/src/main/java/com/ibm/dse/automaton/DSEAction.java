package com.ibm.dse.automaton;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSENotifier;
import com.ibm.dse.base.DataMapperFormat;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This abstract class describes actions used by Processors to interact with
 * the environment.
 **/
abstract public class DSEAction extends DSENotifier implements Action,
    Externalizable
{

  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp "
      + "5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government "
      + "Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
      + "Schedule Contract with Example Corp ";

  /**
   * List of Guard conditions evaluated before this action is executed.
   * @serial
   **/
  private Vector guardConditions;

  /**
   * Processor
   **/
  private Processor processor;

  /**
   * Context
   **/
  protected Context context;

  /**
   * Tag from generation
   **/
  protected Tag tag;

  /**
   * The latest event which caused this action
   **/
  protected DSEEventObject sourceEvent;

  /**
   * Hashtable of parms
   **/
  private Hashtable parms;

  /**
   * Empty constructor. Needed by subclass when ReadExternal/WriteExternal
   * methods are included.
   **/
  public DSEAction()
  {
    // Every constructor sets the same defaults, so the guard condition list and parms are non-null
    // until a setter replaces them.
    guardConditions = new Vector();
    processor = null;
    sourceEvent = null;
    parms = new Hashtable();
  }

  /**
   * Constructor with name.
   * @param name Name of this object
   **/
  public DSEAction(String name)
  {
    super(name);
    guardConditions = new Vector();
    processor = null;
    sourceEvent = null;
    parms = new Hashtable();
  }

  /**
   * Constructor with the external representation.
   * @param name Name of this object
   * @param xAction Externalized action
   **/
  public DSEAction(String name, String xAction) 
  {
    super(name, xAction);
    guardConditions = new Vector();
    processor = null;
    sourceEvent = null;
    parms = new Hashtable();
  }

  /**
   * DSEAction constructor.
   * @param singlePurpose boolean
   **/
  public DSEAction(boolean singlePurpose)
  {
    super(singlePurpose);
    guardConditions = new Vector();
    processor = null;
    sourceEvent = null;
    parms = new Hashtable();
  }

  private static void markVersion()
  {
  }

  /**
   * Chains the context of the given action to the processor context, or
   * assigns the processor context to the action if it has none.
   *
   * @return true if the context was chained
   * @param action the action whose context is chained or assigned
   **/
  public boolean chainOrAssignContext(Action action)
  {
    boolean contextChained = false;
    try
    {
      // if the context is not null, chain the context like a sub context in the processor context
      if(action.getContext() != null) {
        // The processor must already be set; a null processor throws NullPointerException, which
        // this catch does not handle.
        action.getContext().chainTo(processor.getContext());
        contextChained = true;
      } // otherwise just assign it the processors context
      else
        action.setContext(processor.getContext());
    }
    catch(DSEInvalidRequestException exc)
    {
      // A rejected chaining is only printed, and the method returns false as if the context had
      // been assigned.
      System.out.println(exc.toString());
    }
    return contextChained;
  }

  /**
   * Unlinks this action from its processor and context.
   *
   * @return void
   *
   **/
  public void close()
  {
    // unlink this from the processor, incase this object is not garbage collected. 
    setProcessor(null);
    // Unlike close(boolean), the context is released but not unchained.
    setContext(null);
  }

  /**
   * Destroy this object and all inner objects. Including the context. This is a callback 
   * from the DSEProcessor in order to destroy this object totally if this action is to exit.
   *
   * @return void
   * @param gonnaDie boolean
   *
   **/
  public void close(boolean gonnaDie)
  {
    try
    {
      // Must run before setContext(null) clears the context. With no context, the
      // NullPointerException is caught and traced, and close still unlinks.
      getContext().unchain();
    }
    catch(Exception exc)
    {
      if(Trace.doTrace("#AUTO", 1024, 32)) {
        Trace.trace("#AUTO", 1024, 32,
            Settings.getTID(), "Exception " + exc.toString()
                + " Cannot unchain context: " + getContext() + " in action: "
                + this);
      }
    }
    setProcessor(null);
    setContext(null);
  }

  /**
   * Objects implementing the GuardCondition class evaluate if certain conditions
   * are met when returning a boolean. This implementation always returns true.
   *
   * @return true if the guard condition is satisfied
   * @param gc a Guard Condition to verify
   *
   **/

  public boolean evaluateGuardCondition(GuardCondition gc)
  {
    // Accepts every condition; subclasses override to apply real checks.
    return true;
  }

  /**
   * The core function of transition. The only function than must be 
   * implemented in any type of action.
   *
   * @return void
   *
   **/
  abstract public void execute() throws com.ibm.dse.base.DSEInvalidArgumentException, DSEProcessorException;

  /**
   * Returns the externalizer of this object. This implementation has none.
   *
   * @exception java.io.IOException error creating the externalizer
   * @return null
   *
   **/
  public Externalizer externalizer() throws IOException
  {
    return null;
  } // externalizer

  /**
   * 
   *
   * @return com.ibm.dse.base.Context
   *
   **/
  public Context getContext()
  {
    return context;
  }

  /**
   * Return a vector of GuardCondition evaluated before this action is executed.
   * They are read from a 'conditions' tag, which must be the first subtag of 
   * the action declaration, as for example in this sample:
   * 
   * <PRE>     
   * &lt;action id='%'&gt;
   *    &lt;conditions&gt;
   *        &lt;gcondition name='startPIFGC'/&gt;
   *    &lt;/conditions&gt;
   *    &lt;context id='%.context'&gt;
   *        &lt;var name='eventYES'/&gt;  
   *    &lt;/context&gt;
   * &lt;/action&gt;
   * </PRE>
   *
   * @return com.ibm.dse.base.Vector with list of GuardConditions to be evaluated
   *
   **/
  public Vector getGuardConditions()
  {
    return guardConditions;
  }

  /**
   * 
   *
   * @return java.util.Hashtable
   *
   **/
  public Hashtable getParms()
  {
    return parms;
  }

  /**
   * 
   *
   * @return com.ibm.dse.automaton.Processor
   *
   **/
  public Processor getProcessor()
  {
    return processor;
  }

  /**
   * 
   *
   * @return com.ibm.dse.base.DSEEventObject
   *
   **/
  public DSEEventObject getSourceEvent()
  {
    return sourceEvent;
  }

  /**
   * This method is called to initialize an object from a tag externalization. This format
   * should match to one that has been generated in the toStrings method. If overriden, and
   * this subclass has subobjects, then this superclass should be called first.
   *
   * @return this object
   * @param tag com.ibm.dse.base.Tag
   *
   * @exception java.io.IOException The exception description.
   * @exception com.ibm.dse.base.DSEException The exception description.
   **/
  public Object initializeFrom(Tag tag) throws IOException, DSEException
  {
    Enumeration attrs = tag.getAttrList().elements();
    TagAttribute attr;
    // This local shadows the field, collects every attribute except id and context, and replaces
    // the field at 985.
    Hashtable parms = new com.ibm.dse.base.Hashtable();

    while(attrs.hasMoreElements()) {
      attr = (TagAttribute)attrs.nextElement();
      if(attr.getName().equals("id"))
        setName((String)attr.getValue());
      else if(attr.getName().equals("context")) {
        // The context attribute written by toStrings is ignored here; the context comes only from
        // a subtag.
        ;
      }
      else
        parms.put(attr.getName(), attr.getValue());
    }

    // read context if any (last tag)
    if(tag.getSubTags().size() > 0) {
      // Only the last subtag is checked, so a context subtag must come last.
      Tag ctag = (Tag)(tag.getSubTags().lastElement());
      if(ctag.getName().equals("context"))
        try
        {
          Context context = (Context)Context.getExternalizer()
              .convertTagToObject(ctag);
          setContext(context);
        }
        catch(Exception exc)
        {
          // Any failure building the context is rethrown as IOException naming the context and
          // action.
          throw new IOException("Not able to create the context '"
              + ctag.getId() + "' in action '" + getName() + "'. "
              + exc.toString());
        }
    }

    setParms(parms);
    // Guard conditions are read only when they are the first subtag; a conditions tag elsewhere is
    // ignored.
    Tag firstTag = tag.getSubTag(0);
    // read the guard conditions if the first subtag holds them
    if((firstTag != null) && (firstTag.getName().equals("conditions"))) {
      GuardCondition condition;
      Vector guardConditions = new Vector();
      Tag conditionTag;
      int i;
      for(i = 0; i < firstTag.getSubTags().size(); i++) {
        conditionTag = firstTag.getSubTag(i);
        // A subtag that converts to anything but a GuardCondition throws ClassCastException.
        condition = (GuardCondition)DSEProcessor.getExternalizer()
            .convertTagToObject(conditionTag);
        // Appends to the current list, so conditions from earlier calls or from setGuardConditions
        // remain.
        getGuardConditions().addElement(condition);
      }
    }
    return this;
  }

  /**
   * Maps the processor context into the operation context using the
   * format named by the "inputMapFmt" parameter.
   *
   * @return void
   * @param processorContext com.ibm.dse.base.Context
   * @param operationContext com.ibm.dse.base.Context
   *
   * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
   **/
  protected void mapTheInput(Context processorContext,
      Context operationContext) throws DSEInvalidRequestException
  {
    // Without an inputMapFmt parameter nothing is mapped. Every other failure is traced and
    // rethrown as DSEInvalidRequestException.
    String name = (String)(getParms().get("inputMapFmt"));
    if (name == null) return;
    DataMapperFormat map;
    try
    {
      map = (DataMapperFormat)FormatElement.readObject(name);
      map.mapContents(processorContext, operationContext);
    }
    catch(Exception exc)
    {
      if(Trace.doTrace("#AUTO", 1024, 32)) {
        Trace.trace("#AUTO", 1024, 32,
            Settings.getTID(), "Cannot map processor context to operation context for: "
                + this + " in " + getProcessor());
      }
      throw new DSEInvalidRequestException(DSEException.critical, name,
          "Cannot map processor context to operation context. " + exc.toString());
    }
  }

  /**
   * Maps the operation context back into the processor context using the
   * format named by the "outputMapFmt" parameter.
   *
   * @return void
   * @param operationContext com.ibm.dse.base.Context
   * @param processorContext com.ibm.dse.base.Context
   *
   * @exception com.ibm.dse.base.DSEInvalidRequestException The exception description.
   **/
  protected void mapTheOutput(Context operationContext, Context processorContext)
      throws DSEInvalidRequestException
  {
    // Without an outputMapFmt parameter nothing is mapped. Every other failure is traced and
    // rethrown as DSEInvalidRequestException.
    String name = (String)(getParms().get("outputMapFmt"));
    if (name == null) return;
    DataMapperFormat map;
    try
    {
      map = (DataMapperFormat)FormatElement.readObject(name);
      map.mapContents(operationContext, processorContext);
    }
    catch(Exception exc)
    {
      if(Trace.doTrace("#AUTO", 1024, 32)) {
        Trace.trace("#AUTO", 1024, 32,
            Settings.getTID(),
            "Cannot map the operation context back to the processor context for: "
                + this + " in " + getProcessor());
      }
      throw new DSEInvalidRequestException(DSEException.critical, name,
          "Cannot map the operation context back to the processor context. " + exc.toString());
    }
  }

  /**
   * Does nothing.
   *
   * @exception java.io.IOException The exception description.
   **/
  public void readExternal() throws java.io.IOException
  {
  }

  /**
   * Does nothing.
   *
   * @return void
   * @param in java.io.ObjectInput
   *
   * @exception java.io.IOException The exception description.
   * @exception java.lang.ClassNotFoundException The exception description.
   **/
  public void readExternal(ObjectInput in) throws java.io.IOException,
      java.lang.ClassNotFoundException
  {
  }

  /**
   * Does nothing.
   *
   * @exception java.io.IOException error externalizing
   * @return void
   *
   **/
  public void removeExternal() throws IOException
  {
  } // removeExternal

  /**
   * 
   *
   * @return void
   * @param ctxt com.ibm.dse.base.Context
   *
   **/
  public void setContext(Context ctxt)
  {
    this.context = ctxt;
  }

  /**
   * This method sets the List of Guard conditions evaluated before this action 
   * is executed.
   *
   * @return void
   * @param conditions com.ibm.dse.base.Vector
   *
   **/
  public void setGuardConditions(Vector conditions)
  {
    guardConditions = conditions;
  }

  /**
   * 
   *
   * @return void
   * @param parms1 java.util.Hashtable
   *
   **/
  public void setParms(Hashtable parms1)
  {
    parms = parms1;
  }

  /**
   * 
   *
   * @return void
   * @param proc com.ibm.dse.automaton.Processor
   *
   **/
  public void setProcessor(Processor proc)
  {
    processor = proc;
  }

  /**
   * 
   *
   * @return void
   * @param event com.ibm.dse.base.DSEEventObject
   *
   **/
  public void setSourceEvent(com.ibm.dse.base.DSEEventObject event)
  {
    sourceEvent = event;
  }

  /**
   * 
   *
   * @return java.lang.String
   *
   **/
  public String toString()
  {
    // Builds the whole string vector on each call.
    return toStrings().toOneString();
  } // toString

  /**
   * This method is called to externalize this object to a string vector,
   * with its id and the name of its context.
   *
   * @return com.ibm.dse.base.Vector
   *
   **/
  public Vector toStrings()
  {
    Vector strings = new Vector();
    String cn = getClass().getName();
    // Uses the simple class name as the tag name; "a.b.MyAction" gives "MyAction".
    String myName = cn.substring(cn.lastIndexOf('.') + 1);
    String tag = "<" + myName + " ";

    if((getName() != null) && (getName().length() > 0))
      tag += "id=" + JavaExtensions.doubleQuote(getName()) + " ";
    // A set context must have a non-null name, or length() throws NullPointerException.
    if((getContext() != null) && (getContext().getName().length() > 0))
      tag += "context=" + JavaExtensions.doubleQuote(getContext().getName())
          + " ";

    // Only id and context name are written; parms and guard conditions are not part of the output.
    strings.addElement(tag + ">");

    strings.addElement("</" + myName + " >");
    strings.tabulate();

    return strings;
  }

  /**
   * Converts this object into a vector of tags.
   *
   * @return com.ibm.dse.base.Vector of tags
   * @exception java.io.IOException if problems converting to tags
   *
   **/
  public Vector toTags() throws IOException
  {
    return toStrings().toTags();
  }

  /**
   * Does nothing.
   *
   * @return void
   *
   * @exception java.io.IOException The exception description.
   **/
  public void writeExternal() throws java.io.IOException
  {
  }

  /**
   * Does nothing.
   *
   * @return void
   * @param out java.io.ObjectOutput
   *
   * @exception java.io.IOException The exception description.
   **/
  public void writeExternal(ObjectOutput out) throws java.io.IOException
  {
  }
}
