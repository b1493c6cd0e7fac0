package com.ibm.dse.automaton;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * TransitionDescriptor. A transition specifies the behaviour to invoke
 * when an event occurs: the target state to go to and the actions to run.
 */
public class TransitionDescriptor implements Externalizable
{
	private static final String copyright =
			"Licensed Materials - Property of IBM"
		+	" 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved."
		+ " US Government Users Restricted Rights - Use, duplication or disclosure"
		+ " restricted by GSA ADP Schedule Contract with IBM Corp ";

   /**
    * Tags of the actions associated with this transition
    */
  protected com.ibm.dse.base.Vector actionsTags=new com.ibm.dse.base.Vector();
   /**
    * Name of the state this transition goes to
    */
  protected String targetStateName;
   /**
    * Name (id) of this transition
    */
  protected String name;
   /**
    * Boolean pointed if the event name is propagated
    */
  protected boolean propagateEvent = false;
   /**
    * Boolean pointed if the entry actions are ignored
    */
  protected boolean ignoreEntryActions = false;
    /**
     * External parameters
     */
  private Hashtable parms=new Hashtable();

	/**
	 * This descriptor has no externalizer of its own.
	 *
	 * @return null
	 */
  @Override
public Externalizer externalizer() throws IOException{return null;}
  /**
   * Returns the tags of the actions of this transition.
   */
 public Vector getActionsTags()
	 {
	  // Returns the field itself, so changes made by the caller change this transition's actions.
	  return actionsTags;
	 }
   /**
    * This method returns the name (id) of this transition.
    * @return String the name of the transition
    */
    public String getName()
     {
      return name;
     }
  /**
   * getPropagateEvent get method.
   * @return boolean The propagate flag
   */
	public boolean getPropagateEvent()
		{
		 return propagateEvent;
		}
 /**
  * This method returns the name of the state this transition goes to.
  * @return String the name of the target state
  */
    public String getTargetStateName()
     {
      return targetStateName;
     }
  /**
   * Populate from an xml tag. The method returns this instance.
   *
   * @param nodeTag com.ibm.dse.base.Tag the tag to populate from
   * @exception IOException A normal IO exception
   * @exception DSEException A key exception.
   */
   public Object initializeFrom(Tag nodeTag) throws IOException, DSEException
   {
	// Only the id, targetState and propagateEvent attributes are read. Other attributes are
	// ignored, and ignoreEntryActions keeps its value unless setIgnoreEntryActions is called.
	TagAttribute arg;
	//Getting the attribute id, and the targetState and asigning them
	Enumeration attrEnumeration = nodeTag.getAttrList().elements();
	while (attrEnumeration.hasMoreElements())
		{
		arg = (TagAttribute)attrEnumeration.nextElement();
		// Names are matched exactly. If an attribute repeats, the last occurrence wins, and each
		// value must be a String or the cast fails.
		if (arg.getName().equals("id"))
			setName((String)arg.getValue());
		else if(arg.getName().equals("targetState"))
			setTargetStateName((String)arg.getValue());
		else if(arg.getName().equals("propagateEvent"))
			setPropagateEvent((new Boolean((String)arg.getValue())).booleanValue());
		}

	Vector actionVector=new Vector();
	//Getting the actions
	Tag subTag = nodeTag.getSubTag(0);
	if (subTag != null && subTag.getName().equals("actions"))
		{
		actionVector=new Vector();
		setActionsTags(subTag.getSubTags());
		}
// Returns this same instance, now populated.
return this;
  }
   /**
    * This method returns a boolean that indicates if this entry
	*
	* actioans should be executed.
    * @return boolean ture if we want to ignore them.
    */
    public boolean isIgnoreEntryActions()
     {
      return ignoreEntryActions;
     }
	// No-op.
	public void readExternal()			 throws IOException
	{
	}
	// No-op.
	@Override
	public void readExternal(ObjectInput in)
			 throws IOException, ClassNotFoundException
	{
	}
	@Override
	public void removeExternal() throws IOException{;}
	/**
	 * It accepts a vector of tags pointing the actions.
	 * @param newActionsTags Vector of Tag.
	 */
	 public void setActionsTags(Vector newActionsTags){actionsTags=newActionsTags;}
	/**set method.
	 * @param boolean new value for the flag
	 */
	 public void setIgnoreEntryActions(boolean ignoreEntryActions)
		 {
		  this.ignoreEntryActions=ignoreEntryActions;
		 }
	/**
	 *  Sets the name (id) of this transition.
	 * @param String the name
	 */
	 public void setName(String newEventName)
		 {
		  name=newEventName;
		 }
	/**
	 * set method.
	 * @param boolean new value for the flag
	 */
	 public void setPropagateEvent(boolean propagateEvent)
		 {
		  this.propagateEvent=propagateEvent;
		 }
	/**
	 *  This method tells the transition descriptor to which state it has
	 * to go if this transition has to be taken.
	 * @param targetStateName
	 */
	 public void setTargetStateName(String targetStateName)
		 {
		  this.targetStateName=targetStateName;
		 }
	/**
	 * Prettyprint this object to a string buffer.
	 */
    @Override
	public String toString()
	 {
	 return toStrings().toOneString();
	 }

	/**
	 * Prettyprint this object to a string buffer.
	 */
	public Vector toStrings()
	    {
		//Initializating the vector
		Vector prim=new Vector();
		//Getting the className without Packages to be use as the xml tag
		String className=this.getClass().getName();
		// Uses the runtime class, so a subclass writes its own simple name. With no package,
		// lastIndexOf gives -1 and the whole name is kept.
		String simpleName=className.substring(className.lastIndexOf(".")+1);

		String finaltag="<" + simpleName + " ";
		// id and the target name are written only when non-null and non-empty; both boolean flags
		// are always written.
		if (getName()!=null && getName().length()>0)
			finaltag= finaltag + "id=" + JavaExtensions.doubleQuote(getName()) + " ";
		if (getTargetStateName()!=null && getTargetStateName().length()>0)
			finaltag= finaltag + "targetState=" + JavaExtensions.doubleQuote(getTargetStateName()) + " ";
		// The ignoreEntryActions text handed to doubleQuote has a leading space, for example " true" or "
		// false".
		finaltag=finaltag + " propagateEvent=" + JavaExtensions.doubleQuote("" + getPropagateEvent()) ;
		finaltag=finaltag+ " ignoreEntryActions=" + JavaExtensions.doubleQuote(" " + isIgnoreEntryActions()) ;

		finaltag= finaltag + ">";

		// The result is always exactly two lines, the opening and closing tags. actionsTags and
		// parms do not appear in it.
		prim.addElement(finaltag);
		finaltag="</"+simpleName+" >";
		prim.addElement(finaltag);
		prim.tabulate();
		return prim;
	    }

	/**
	 * Convert this object to its tag representation.
	 */
	public Vector toTags() throws IOException
		{
		// The tags are rebuilt from the string form, so they carry only what toStrings emits.
		return toStrings().toTags();
		}

	// No-op.
    @Override
	public void writeExternal() 			throws IOException
	    {
		// readExternal and writeExternal both have empty bodies. This object's state comes only
		// from initializeFrom and the setters.
		;
	    }
		// No-op.
    @Override
	public void writeExternal(ObjectOutput out)
			throws IOException
		{
		}


		static private void unused()
		{
		}
}
