package com.ibm.dse.automaton;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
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

/**
 * A class implementing a simple condition associated with a transition between states. 
 * A condition has a unique name within a transition and it is associated with a 
 * default context. This context is the one against which the condition is evaluated. 
 * A condition has also the attributes onTrue and onFalse that determine: <ul>
 * <li>if the state where the condition belongs to is not re-entrant the execution of the state actions
 * <li>if the re-entrant attribute value of the state is true, the <b>source state</b> must determine 
 *     either the execution of the actions within the current or a new context 
 </ul> 
 * See the {@link State} and {@link Action} class descriptions for more information.
 * Only one value is attributed to attributes onTrue and onFalse.
 * 
 * <p> 
 * The following table shows the effect of values of attributes <i>onTrue</i> or <i>onFalse</i> :<p>
 * <table border=1> 
 *  <tr><td><i>onTrue</i> or<br><i>onFalse</i><td><td>Other Conditions<td><td>Action<td><td>Transition/<br>New State<td>
 *  <tr><td>"continue" (DEFAULT)<td><td>is evaluated<td><td>is made in the new state type (1)<td><td>"changeState()"  
 *    <br>because of a state notification action is made<td> 
 *  <tr><td>"skipConditions"<td><td>are skipped<td><td>is made in the new state type (1)<td><td>"changeState()"  
 *    <br>because of a state notification action is made<td> 
 *  <tr><td>"skipAction"<td><td>are skipped<td><td>is skipped<td><td>"changeState()"  
 *    <br>because of a state notification action is made<td> 
 *  <tr><td>"skipAllActions"<td><td>are skipped<td><td>are skipped<td><td>"changeState()"  
 *    or "TERMINATE"<br>because of a state notification action is made<td> 
 *  <tr><td>"abortProcess"<td><td>are skipped<td><td>are skipped<td><td>"TERMINATE"
 *    <br>the processor is aborted<td> 
 *  <tr><td>"changeState(newStateName)"<td><td>are skipped<td><td>are skipped<td><td>"changeState(newStateName)"
 *    <br>the processor is aborted<td> 
 *  <tr><td>"execAndChangeState(newStateName)"<td><td>are skipped<td><td>is made<td><td>"changeState(newStateName)"
 *    <br>the processor is aborted<td> 
 *</table>
 * <p>
 * <i>Notes:</i><br>
 * (1) - If the type of the new state is different from the current state type, the current context (if one exists) 
 *       is destroyed and a new one is created to which the objects from the previous context are added.
 * @see         Action
 * @see         State
 */
abstract public class DSEGuardCondition implements GuardCondition, Externalizable
{
        //----------------------------------------------------------------------    

        private static final String COPYRIGHT = "Licensed Materials - Property of Acme "
        + "5648-D89 (C) Copyright Acme 2000 "
        + "All Rights Reserved. US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted by GSA ADP "
        + "Schedule Contract with Acme ";

        protected DSEEventObject sourceEvent = null;
        protected String id;
        /**
         * This field is shared by onTrue and onFalse. It is filled only when codes 5 or 6 are
         * parsed, or through setNewStateName, and stays null until then.
         */
        protected String newStateName;
        protected Context context;
        /**
         * onTrue and onFalse hold codes 0 to 6, following the order of the name constants below: 0
         * continue, 1 skipConditions, 2 skipAction, 3 skipAllActions, 4 abortProcess, 5
         * changeState, 6 execAndChangeState. initializeFrom and toStrings both depend on this
         * numbering.
         */
        protected int onTrue = 0; //default value is "continue"
        protected int onFalse = 0;

 //valid values for ontrue/onfalse
        public final static String ON_TRUE = "onTrue";
        public final static String ON_FALSE = "onFalse";
        public final static String CONTINUE = "continue";
	public final static String SKIP_CONDITIONS = "skipConditions";
	public final static String SKIP_ACTION = "skipAction";
	public final static String SKIP_ALL_ACTIONS = "skipAllActions";
	public final static String ABORT_PROCESS = "abortProcess";
	public final static String CHANGE_STATE = "changeState";
	public final static String EXECUTE_ACTION_AND_CHANGESTATE = "execAndChangeState";
	
        /**
         * Evaluates this condition.
         * 
         * @return <i>true</i> if the condition holds, <i>false</i> otherwise.
         */
        public abstract boolean evaluate();
        /**
         * Returns the externalizer of this condition. This default implementation
         * returns <i>null</i>.
         * 
         * @return <i>null</i>
         * @exception java.io.IOException
         */
        public Externalizer externalizer()
        throws IOException
        {
                // Returning null means this class supplies no externalizer of its own. Subclasses
                // may override this.
                return null;
        }
        /**
         * Returns the context against which this condition must be evaluated.
         * 
         * @return The context.
         * @see    #setContext
         * @see    Context
         */
        public Context getContext()
        {
                return context;
        }
        /**
         * Returns the user defined name of this condition.
         * 
         * @return The condition name.
         * @see    #setName
         */
        public String getName()
        {
                return id;
        }
        /**
         * Returns the name of the new state when this condition is evaluated.
         * 
         * @return The new state name or <i>null</i> if no state changes are expected.
         * @see    #setNewStateName
         */
        public String getNewStateName()
        {
                return newStateName;
        }
        /**
         * Returns the condition onFalse attribute.
         * 
         * @return Condition onFalse attribute value
         * @see     #setOnFalse
         */
        public int getOnFalse()
        {
                return onFalse;
        }
        /**
         * Returns the condition onTrue attribute.
         * 
         * @return Condition onTrue attribute value
         * @see     #setOnTrue
         */
        public int getOnTrue()
        {
                return onTrue;
        }
        /**
         * Returns the source event object that caused the evaluation of this condition.
         * 
         * @return The source event object
         * @see    #setSourceEvent
         * @see    EventObject
         */
        public DSEEventObject getSourceEvent()
        {
                return sourceEvent;
        }
        /**
         * Initializes this condition from the provided tag.
         * 
         * @param  tag The tag containing this condition definition.
         * @exception  java.io.IOException
         * @exception DSEException
         */
        public Object initializeFrom(Tag tag) throws java.io.IOException, DSEException
        {
                // read the onTrue and onFalse attributes
                Enumeration theEnum;
                TagAttribute attrib;
                String value;
                
                // Attributes are read in tag order. Attributes other than onTrue and onFalse are
                // ignored, and an attribute that is absent leaves its code at 0 (continue).
                theEnum = tag.getAttrList().elements();
                
                while (theEnum.hasMoreElements())
                {
                        attrib = (TagAttribute)theEnum.nextElement();
                        if (attrib.getName().equals("onTrue"))
                        {
                                value = (String)attrib.getValue();
                                // The exact names are tried first. Only values that match none of
                                // them reach the prefix checks for changeState and
                                // execAndChangeState.
                                if (value.equals(CONTINUE))
                                        setOnTrue(0);
                                else if (value.equals(SKIP_CONDITIONS))
                                        setOnTrue(1);
                                        else if (value.equals(SKIP_ACTION))
                                                setOnTrue(2);
                                                else if (value.equals(SKIP_ALL_ACTIONS))
                                                        setOnTrue(3);
                                                        else if (value.equals(ABORT_PROCESS))
                                                                setOnTrue(4);
                                                        	else if (value.startsWith(CHANGE_STATE + "(") && value.endsWith(")")){
                                                        		// "changeState" is 11 characters long. The target
                                                        		// starts after the opening parenthesis, at index 12,
                                                        		// and the last character (the closing parenthesis)
                                                        		// is dropped. For example, "changeState(Done)" gives
                                                        		// newStateName "Done" and code 5.
                                                        		newStateName = value.substring(12,value.length()-1);
                                                                setOnTrue(5);
                                                            }else if (value.startsWith(EXECUTE_ACTION_AND_CHANGESTATE + "(") && value.endsWith(")")){
                                                        		// "execAndChangeState" is 18 characters long, so the
                                                        		// target starts at index 19. For example,
                                                        		// "execAndChangeState(Next)" gives newStateName
                                                        		// "Next" and code 6.
                                                        		newStateName = value.substring(19,value.length()-1);
                                                                	setOnTrue(6);
                                                			}
                        }
                        else if (attrib.getName().equals("onFalse"))
                        {
                                value = (String)attrib.getValue();
                                if (value.equals(CONTINUE))
                                        setOnFalse(0);
                                else if (value.equals(SKIP_CONDITIONS))
                                        setOnFalse(1);
                                        else if (value.equals(SKIP_ACTION))
                                                setOnFalse(2);
                                                else if (value.equals(SKIP_ALL_ACTIONS))
                                                        setOnFalse(3);
                                                        else if (value.equals(ABORT_PROCESS))
                                                        	setOnFalse(4);
                                                		else if (value.startsWith(CHANGE_STATE + "(") && value.endsWith(")")) {
                                                			// This writes the same newStateName field as the
                                                			// onTrue branch. When both attributes name a target
                                                			// state, the attribute read last decides it.
                                                			newStateName = value.substring(12,value.length()-1);
                                                                setOnFalse(5);
                                            		}else if (value.startsWith(EXECUTE_ACTION_AND_CHANGESTATE + "(") && value.endsWith(")")){
                                                		newStateName = value.substring(19,value.length()-1);
                                                        	setOnFalse(6);
                                        			}
                        }
                }
                // this is an abstract class and its initialize has nothing more to do
                return this;
        }
        /**
         * This is empty. A condition gets its settings only through initializeFrom and the
         * setters.
         */
        public void readExternal()
        throws IOException
        { /* method not defined by design*/ }
        
	/**
         * Method defined by the Externalizable interface. This default implementation
         * does nothing.
         * 
	 * @see com.ibm.dse.base.Externalizable#readExternal(ObjectInput)
	 */
	public void readExternal(ObjectInput objectInputStream)
	        throws IOException, ClassNotFoundException {
		/* method not defined by design*/
	}
        public void removeExternal()
        throws IOException
        { /* method not defined by design*/ }
        /**
         * Associates this condition with a context containing all the necessary
         * objects for its evaluation.
         * 
         * @param context The context to be associated with this condition
         * @see   #getContext
         * @see   Context
         */
        public void setContext(Context context)
        {
                this.context = context;
        }
        /**
         * Defines the name of the new state when this condition is evaluated.
         * 
         * @param name The new state name
         * @see   #getNewStateName
         */
        public void setNewStateName(String name)
        {
                newStateName = name;
        }
        /**
         * Defines the user name of this condition.
         * 
         * @param name The condition name
         * @see   #getName
         */
        public void setName(String name)
        {
                this.id = name;
        }
        /**
         * Changes the value of condition onFalse attribute.
         * 
         * @param onFalseInt New value of onFalse attribute
         * @see #getOnFalse
         */
        public void setOnFalse(int onFalseInt)
        {
                onFalse = onFalseInt;
        }
        /**
         * Changes the value of the condition onTrue attribute.
         * 
         * @param onTrueInt New value of condicion onTrue attribute
         * @see #getOnTrue
         */
        public void setOnTrue(int onTrueInt)
        {
                onTrue = onTrueInt;
        }
        /**
         * Defines the source event object that caused the evaluation of this condition.
         * 
         * @param event The event object associated with this condition.
         * @see   #getSourceEvent
         * @see   DSEEventObject
         */
        public void setSourceEvent(DSEEventObject event)
        {
                sourceEvent = event;
        }
        /**
         * Returns a string containing the value of this condition.
         * 
         * @return The string representation of this condition
         */
        public String toString()
        {
                // The lines built by toStrings are joined into one string.
                return toStrings().toOneString();
        }
        public Vector toStrings()
        {
                String    aSubString  = "";
                Vector         theVector   = new Vector();
                
                // keep only the simple class name
                String classId  = this.getClass().getName();
                // For a class in the default package, lastIndexOf returns -1, so adding 1 keeps
                // the whole name. For a.b.MyCond it keeps MyCond.
                classId  = classId.substring(classId.lastIndexOf('.')+1);
                String openTag  = "<"+ classId +" ";
                
                // dump the non empty values
                if ((getName() != null) && (getName().length() > 0))
                {
                        aSubString = "id="+ JavaExtensions.doubleQuote(getName()) +" ";
                        openTag += aSubString;
                }
                // The context is written only when one is set and its name is not empty.
                if (( getContext() != null) && ( getContext().getName().length() > 0))
                {
                        aSubString = "context="+ JavaExtensions.doubleQuote(getContext().getName()) +" ";
                        openTag += aSubString;
                }
                
                // A code outside 0 to 6 writes no onTrue attribute. The same holds for onFalse
                // below.
                if (getOnTrue() == 0)
                {
                        aSubString = "onTrue="+ JavaExtensions.doubleQuote("continue") +" ";
                        openTag += aSubString;
                }
                else if(getOnTrue() == 1)
                {
                        aSubString = "onTrue="+ JavaExtensions.doubleQuote("skipConditions") +" ";
                        openTag += aSubString;
                }
                else if(getOnTrue() == 2)
                {
                        aSubString = "onTrue="+ JavaExtensions.doubleQuote("skipAction") +" ";
                        openTag += aSubString;
                }
                else if(getOnTrue() == 3)
                {
                        aSubString = "onTrue="+ JavaExtensions.doubleQuote("skipAllActions") +" ";
                        openTag += aSubString;
                }
                else if(getOnTrue() == 4)
                {
                        aSubString = "onTrue="+ JavaExtensions.doubleQuote("abortProcess") +" ";
                        openTag += aSubString;
                }
                else if(getOnTrue() == 5)
                {
                        aSubString = "onTrue="+ JavaExtensions.doubleQuote("changeState(" + getNewStateName() + ")") +" ";
                        openTag += aSubString;
                }
                else if(getOnTrue() == 6)
                {
                        aSubString = "onTrue="+ JavaExtensions.doubleQuote("execAndChangeState(" + getNewStateName() + ")") +" ";
                        openTag += aSubString;
                }
                
                if (getOnFalse() == 0)
                {
                        aSubString = "onFalse="+ JavaExtensions.doubleQuote("continue") +" ";
                        openTag += aSubString;
                }
                else if(getOnFalse() == 1)
                {
                        aSubString = "onFalse="+ JavaExtensions.doubleQuote("skipConditions") +" ";
                        openTag += aSubString;
                }
                else if(getOnFalse() == 2)
                {
                        aSubString = "onFalse="+ JavaExtensions.doubleQuote("skipAction") +" ";
                        openTag += aSubString;
                }
                else if(getOnFalse() == 3)
                {
                        aSubString = "onFalse="+ JavaExtensions.doubleQuote("skipAllActions") +" ";
                        openTag += aSubString;
                }
                else if(getOnFalse() == 4)
                {
                        aSubString = "onFalse="+ JavaExtensions.doubleQuote("abortProcess") +" ";
                        openTag += aSubString;
                }
                else if(getOnFalse() == 5)
                {
                        aSubString = "onFalse="+ JavaExtensions.doubleQuote("changeState(" + getNewStateName() + ")") +" ";
                        openTag += aSubString;
                }
                else if(getOnFalse() == 6)
                {
                        aSubString = "onFalse="+ JavaExtensions.doubleQuote("execAndChangeState(" + getNewStateName() + ")") +" ";
                        openTag += aSubString;
                }
                
                // The result has two lines: the open tag carrying the attributes, then the closing
                // tag. tabulate is applied before the vector is returned.
                theVector.addElement(openTag+">");
                theVector.addElement("</"+ classId +" >");
                theVector.tabulate();
                return theVector;
        }
        public Vector toTags()
        throws java.io.IOException
        {
                // The tags are built from the same lines that toString uses.
                return toStrings().toTags();
        }
        public void writeExternal()
        throws IOException
        { /* method not defined by design*/ }

	/**
	 * This default implementation does nothing.
	 * Subclasses must implement this method, if necessary.
	 * 
	 * @see com.ibm.dse.base.Externalizable#writeExternal(ObjectOutput)
	 */
    public void writeExternal(ObjectOutput objectOutputStream)
            throws IOException {
		/* method not defined by design*/
	}
}
