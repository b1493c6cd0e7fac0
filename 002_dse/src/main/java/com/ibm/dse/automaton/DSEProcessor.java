package com.ibm.dse.automaton;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSENotifier;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.Hashtable;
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

/**
 * This class implements an automaton whose execution cycle is controlled by
 * state transitions and events.
 *
 * <p> The processor processing state can be changed with the 
 * <i>changeState</i> methods.
 * These state changes are usually the result of state transitions expressed by
 * a condition and action models, or events caused by processor signaling.
 *
 * <p>States are built from the sub tags of the processor tag.
 *
 * @see State
 * @see Condition
 * @see Action
 */
public class DSEProcessor extends DSENotifier implements Processor, com.ibm.dse.base.Externalizable
{
        //----------------------------------------------------------------------    

        private static final String COPYRIGHT = "Licensed Materials - Property of Acme "
        + "5648-D89 (C) Copyright Acme 2000 "
        + "All Rights Reserved. US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted by GSA ADP "
        + "Schedule Contract with Acme ";

        /** A capability to perform externalization actions */
        public static Externalizer externalizer = null;

        /** Current state of the automaton and its type */
        protected State currentState = null;
        /**
         * This is set to "initial" by getInitialStateTag, and by changeState when the new state
         * declares a type. Otherwise it keeps its previous value.
         */
        private String currentStateType = null;

        /** Constants defining the automaton status */
        public final static String NOT_INITIALIZED = "_not_initialized";
        public final static String INITIALIZED = "_initialized";
        public final static String RUNNING = "_running";
        public final static String ABORTED = "_aborted";
        public final static String SUSPENDED = "_suspended";
        public final static String COMPLETED = "_completed";
        public final static String CHANGESTATE = "_newState";

        /** Automaton status */
        protected String status = NOT_INITIALIZED;

        /** Automaton processing context*/
        protected Context context;

        /** Automaton identifier */
        protected String processorId;
        protected String processorName;

        /** Tag describing the automaton states*/
        protected Tag stateTag;

        /** A queue where automaton events are put*/
        public final static int EVENTQUEUESIZE = 12;
        /**
         * Every replacement queue made by cleanEventQueue uses this same capacity of 12.
         */
        protected Queue eventQueue =
        new Queue(EVENTQUEUESIZE);

        /** Indicates whether the event queue is cleared when the state changes */
        protected boolean cleanQueueOnSwitch = true;

        /** Names of the events signalled by the processor */
        public final static String STATUSCHANGEEVENT = "processorStatusChange";
        public final static String TERMINATEEVENT = "processorTerminated";

        /**
         * Constructs an automaton.
         *
         */
        public DSEProcessor()
        {
                super();
        }
        public DSEProcessor(boolean automaticEventQueueAccess)
        {
                super(automaticEventQueueAccess);
        }
        public DSEProcessor(String partitionKey, String eventQueueAccess)
        {
                super(partitionKey, eventQueueAccess);
        }
        public DSEProcessor(String partitionKey)
        {
                super(partitionKey);
        }
        /** Listeners notified of status changes and termination **/
        protected transient ProcessorStatusChangedListener aProcessorStatusChangedListener = null;

        /**
         * Aborts processor execution.
         *
         * @exception DSEProcessorException
         */
        public void abort()
        throws DSEProcessorException
        {
                // This requires a current state, which initialize sets.
                getCurrentState().abort();
        }
        /**
         * Adds a new processor status Changed listener to the 
         * ProcessorStatusChangedEventMulticaster object.
         *
         * @param aProcessorStatusChangedListener  			
         */
        public void addProcessorStatusChangedListener(ProcessorStatusChangedListener aProcessorStatusChangedListener)
        {
                ProcessorStatusChangedListener changedListener = null;
                // The multicaster combines the existing listener with the new one, so every added
                // listener receives the events fired below.
                this.aProcessorStatusChangedListener =
                ProcessorStatusChangedEventMulticaster.add(this.aProcessorStatusChangedListener,
                aProcessorStatusChangedListener);
                return ;
        }
        /**
         * Changes the actual state to a new state and activates it.
         *
         * @param newStateName Next state name
         * @exception DSEProcessorException
         */
        public void changeState(String newStateName)
        throws DSEProcessorException
        {
                // The entry actions of the new state are executed.
                changeState(newStateName, false);
        }
        /**
         * Changes the actual state to a new state and activates it.
         *
         * @param newStateName         Next state name
         * @param stopEntryActions <i>False</i>, if the entry actions must be executed,
         *                         <i>true</i>, if they should be skipped.
         * @exception DSEProcessorException
         */
        public void changeState(
        String newStateName,
        boolean stopEntryActions)
        throws DSEProcessorException
        {
                //Terminate actual state
                currentState.terminate();
                // The same State object is reused: it is terminated and then reinitialized from
                // the tag of the next state. The tag lookup matches any attribute value equal to
                // the name (see getStateTag), and null is returned when nothing matches.
                Tag stateTag = getStateTag(newStateName);
                try
                {
                        currentState.initializeFrom(stateTag);
                }
                catch (Exception e)
                {
                        // Any initialization failure becomes a Critical DSEProcessorException
                        // whose message carries only the state name. The new state is not
                        // activated.
                        if (Trace.doTrace("#AUTO", 256, 8))
                        {
                                Trace.trace("#AUTO", 256, 8, Settings.getTID(), "Can't initialize next state : "+newStateName);
                        }
                        throw new DSEProcessorException(
                                "Critical",
                                null,
                                "Cannot change state to:  " + newStateName);
                }
                // If the new state declares no type, the previous type is kept as the current one.
                if (getCurrentState().getType() != null)
                        setCurrentStateType(getCurrentState().getType());
                // The queue is cleared after the new state is set up and before it is activated.
                // Events queued under the old state therefore never reach the new one.
                if (cleanQueueOnSwitch)
                        cleanEventQueue();
                //Activate next state
                try
                {
                        // Only DSEInvalidArgumentException from activation is translated here.
                        currentState.setIgnoreEntryActions(stopEntryActions);
                        currentState.activate();
                }
                catch (DSEInvalidArgumentException e)
                {
                        if (Trace.doTrace("#AUTO", 256, 8))
                        {
                                Trace.trace("#AUTO", 256, 8, Settings.getTID(), "Error in execution of State change to : "+newStateName);
                        }
                        throw new DSEProcessorException(
                                "Critical",
                                null,
                                "Error in execution of State change to : " + newStateName);
                }
        }
        /**
         * Clears events from automaton event queue.
         *
         * @see #isCleanQueueOnSwitch
         */
        public void cleanEventQueue()
        {
                // A new queue replaces the old one instead of emptying it. Anyone still holding
                // the old queue keeps its events.
                eventQueue = new Queue(EVENTQUEUESIZE);
        }
        /**
         * Closes this processor: unchains its context and releases its
         * current state and event queue.
         *
         * @exception DSEInvalidRequestException
         * @exception DSEObjectNotFoundException
         */
        public void close()
        throws DSEInvalidRequestException, DSEObjectNotFoundException
        {
                // The context is unchained first. Afterwards the current state and the event queue
                // are null, so execute, abort, suspend and resume need a new initialize.
                getContext().unchain();
                setCurrentState(null);
                setEventQueue(null);
        }
        /**
         * Executes the automaton.
         *
         * @exception DSEProcessorException
         * @exception DSEInvalidArgumentException
         */
        public void execute()
        throws DSEInvalidArgumentException, DSEProcessorException
        {
                // Activate initial state
                setStatus(RUNNING);
                // The status becomes RUNNING, and is signalled, before activation. Listeners
                // therefore see RUNNING even if activation throws.
                getCurrentState().activate();
        }
        /**
         * Returns the externalizer assigned to this processor object.
         * 
         * @return com.ibm.dse.base.Externalizer
         * @exception java.io.IOException
         */
        public Externalizer externalizer()
        throws IOException
        { return getExternalizer(); }
        /** Fires a processor status changed event object to the listeners */
        protected void fireProcessorStatusChangedEvent(ProcessorStatusChangedEvent evt)
        {
                // No listener has been added yet.
                if (aProcessorStatusChangedListener == null)
                        return;
                aProcessorStatusChangedListener.handleProcessorStatusChangedEvent(evt);
        }
        /** Fires a processor terminated event object to the listeners */
        protected void fireProcessorTerminatedEvent(ProcessorTerminatedEvent evt)
        {
                if (aProcessorStatusChangedListener == null)
                        return;
                aProcessorStatusChangedListener.handleProcessorTerminatedEvent(evt);
        }
        /**
         * Retrieves the context associated with this processor.
         *
         * @return Processor context object
         */
        public Context getContext()
        {
                return context;
        }
        /**
         * Returns the current state associated with this processor
         * instance.
         *
         * @return Processor current state
         * @See #setCurrentState
         * @See State
         */
        public State getCurrentState()
        {
                return currentState;
        }
        /**
         * Retrieves the type of the current state.
         *
         * @return State type
         * @see #setCurrentStateType
         */
        public String getCurrentStateType()
        {
                return currentStateType;
        }
        /**
         * Returns the event queue associated with this processor
         * instance.
         *
         * @return The queue containing events targeted at this processor
         * @see    #setEventQueue
         * @see	   Queue
         * @see	   Event
         */
        public Queue getEventQueue()
        {
                return eventQueue;
        }
        /**
         * Returns the object handling externalization for processors.
         * 
         * @return com.ibm.dse.base.Externalizer
         * @exception java.io.IOException
         */
        public static Externalizer getExternalizer()
        throws IOException
        {
                // The externalizer is shared by all processors, and setExternalizer must be called
                // first.
                if (externalizer == null)
                        throw new IOException("Processor externalizer not initialized");
                return externalizer;
        }
        /**
         * Retrieves the tag used to identify the automaton
         * initial state.
         *
         * @return Tag containing the initial state information
         */
        public Tag getInitialStateTag()
        {
                // The direct sub tags are scanned in order, and the first one with type="initial"
                // is returned, or null if there is none. As a side effect, the current state type
                // becomes "initial".
                Tag theTag = getTag();
                Tag aTag;
                TagAttribute thisAttribute;
                int i;
                int j;

                int n = theTag.getSubTags().size();
                for (i = 0; i < n; i++)
                {
                        aTag = (Tag)theTag.getSubTags().elementAt(i);
                        for (j = 0; j < aTag.getAttrList().size(); j++)
                        {
                                thisAttribute = (TagAttribute)aTag.getAttrList().elementAt(j);
                                if (thisAttribute.getName().equals("type"))
                                {
                                        if (thisAttribute.getValue().equals("initial"))
                                        {
                                                // there must be only one tag named initial!
                                                currentStateType = (String)thisAttribute.getValue();
                                                return aTag;
                                        }
                                }
                        }
                }
                return null;
        }
        /**
         * Returns the processor identifier.
         *
         * @return String containing the processor id.
         */
        public String getProcessorId()
        {
                return processorId;
        }
        /**
         * Returns the processor name.
         *
         * @return String containing the processor name.
         */
        public String getProcessorName()
        {
                return processorName;
        }
        /** Returns the first state tag having an attribute value equal to the passed name */
        public Tag getStateTag(String stateName)
        {
                // Sub tags and their attributes are scanned in order, and every attribute value is
                // compared, not only the id. For example, looking up the name "initial" also
                // matches a state whose type attribute is "initial".
                Tag theTag = getTag();
                Tag aTag;
                TagAttribute thisAttribute;
                int i;
                int j;

                int n = theTag.getSubTags().size();
                for (i = 0; i < n; i++)
                {
                        aTag = (Tag)theTag.getSubTags().elementAt(i);
                        for (j = 0; j < aTag.getAttrList().size(); j++)
                        {
                                thisAttribute = (TagAttribute)aTag.getAttrList().elementAt(j);
                                if (thisAttribute.getValue().equals(stateName))
                                {
                                        return aTag;
                                }
                        }
                }
                return null;
        }
        /**
         *Returns the tag list describing the state sequence of this processor.
         *
         * @return State Tag list 
         * @see    #setTag
         */
        public Vector getStateTagList()
        {
                return getTag().getSubTags();
        }
        /**
         * Returns the automaton status.
         *
         * @return Automaton status
         */
        public String getStatus()
        {
                return status;
        }
        /**
         * Provides a means to the tag describing this processor.
         *
         * @return Tag containing the processor description.
         * @see    #setTag
         */
        public Tag getTag()
        {
                return stateTag;
        }
        /**
         * Initializes the processor object for execution.
         *
         * @exception java.io.IOException
         * @exception DSEException
         * @exception DSEProcessorException
         */
        public void initialize()
        throws java.io.IOException, DSEException, DSEProcessorException
        {
                // This reads the processor tag, so setTag must already have been called.
                Tag theTag = getInitialStateTag();

                try
                {
                        // A failure to obtain the externalizer is caught here as well, not just a
                        // failure to convert the tag. Both are reported as a DSEProcessorException
                        // naming the tag.
                        currentState = (State)getExternalizer().convertTagToObject(theTag);
                }
                catch (Exception e)
                {
                        if (Trace.doTrace("#AUTO", 256, 32))
                                Trace.trace("#AUTO", 256, 32, Settings.getTID(), "Cannot initialize Processor with State named " + theTag);
                        throw new DSEProcessorException(
                                "Critical",
                                null,
                                "Error in initialization of State: " + theTag);
                }
                // link the state back to this processor
                currentState.setProcessor(this);
                // The state is linked to this processor before INITIALIZED is signalled.
                setStatus(INITIALIZED);
        }
        /**
         * Initializes this processor from the given tag.
         * 
         * @param tag The tag containing the processor description.
         * @exception java.io.IOException
         * @exception DSEException
         * @exception DSEProcessorException
         */
        public Object initializeFrom(Tag tag)
        throws java.io.IOException, DSEException, DSEProcessorException
        {
                Enumeration theEnum;
                TagAttribute attrib;

                // Only id and cleanEventsQueueOnSwitch are read. cleanEventsQueueOnSwitch becomes
                // true only for the text true in any letter case, and any other text sets it to
                // false.
                theEnum = tag.getAttrList().elements();

                while (theEnum.hasMoreElements())
                {
                        attrib = (TagAttribute)theEnum.nextElement();
                        if (attrib.getName().equals("id"))
                        {
                                // initialize the processor name
                                setProcessorName((String)attrib.getValue());
                        }
                        else if (attrib.getName().equals("cleanEventsQueueOnSwitch"))
                        {
                                // whether the event queue is cleared on state changes
                                setCleanQueueOnSwitch((new Boolean((String)attrib.getValue())).booleanValue());
                        }

                }
                // the last tag can be a context
                if (tag.getSubTags().size() > 0)
                {
                        // Only the last sub tag is checked for a context. The context has to be
                        // set before the iniValue tags are read, since they write into it.
                        Tag aTag = (Tag)tag.getSubTags().lastElement();
                        if (aTag.getName().equals("context"))
                        {
                                // it is the context tag
                                try
                                {
                                        setContext((Context)Context.getExternalizer().convertTagToObject(aTag));
                                }
                                catch (Exception e)
                                {
                                        throw new IOException("Not able to create the context '"
                                        + aTag.getId() + "' in processor '"
                                        + getProcessorName() + "'. " + e.toString());
                                }
                        }
                }

                // initialize keyed collection values from iniValue tags
                Tag subTag;
                // Each iniValue sub tag sets one value in the context's keyed collection, in tag
                // order.
                for (Enumeration enumeration = tag.getSubTags().elements();
                        enumeration.hasMoreElements(); )
                {
                        subTag = (Tag)enumeration.nextElement();
                        if (subTag.getName().equals("iniValue"))
                        {
                                initializeKeyedCollectionValueFrom(subTag);
                        }
                }

                // set the processor id
                setProcessorId(JavaExtensions.getUniqueCode());
                // set the processor tag name as the processor name
                setName(getProcessorName());
                // The tag has to be stored before initialize runs, because initialize finds the
                // initial state through getTag.
                setTag(tag);
                initialize();
                return this;
        }
        /**
         * Sets a value of the processor context keyed collection from an iniValue tag.
         *
         * @param tag The iniValue tag with 'name' and 'value' attributes.
         * @exception java.io.IOException
         */
        public Object initializeKeyedCollectionValueFrom(Tag tag)
        throws java.io.IOException
        {
                Enumeration theEnum;
                TagAttribute attrib;
                String nameAttrValue = null;
                Object valueAttrValue = null;

                theEnum = tag.getAttrList().elements();

                while (theEnum.hasMoreElements())
                {
                        attrib = (TagAttribute)theEnum.nextElement();
                        if (attrib.getName().equals("name"))
                        {
                                // name of the keyed collection element
                                nameAttrValue = (String)attrib.getValue();
                        }
                        else if (attrib.getName().equals("value"))
                        {
                                // value to set
                                valueAttrValue = attrib.getValue();
                        }
                }
                try
                {
                        // A missing name attribute leaves nameAttrValue null. That failure, an
                        // empty name, and a missing context are all caught below and rethrown as
                        // IOException. A missing value attribute passes null as the value.
                        if (nameAttrValue.length() == 0)
                                throw new IOException("iniValue tags must have 'name' and 'value' attributes");
                        getContext().getKeyedCollection().setValueAt(nameAttrValue, valueAttrValue);
                }
                catch (Exception e)
                {
                        throw new IOException("Not able to initialize keyed collection from tag: " + tag + ".  " + e);
                }

                return this;
        }
        /**
         * Returns the Processor property cleanQueueOnSwitch true or false. When changing
        * states the partition queue may be set to empty.
         * @return true if the queue is cleaned on processor switch,
         *         false if the queue is not cleaned at processor switch.
         */
        public boolean isCleanQueueOnSwitch()
        {
                return cleanQueueOnSwitch;
        }
        /**
         * Loads the processor from the default containment.
         * 
         * @exception java.io.IOException
         */
        public void readExternal()
        throws IOException
        {
                Object o = null;
                // The tag is looked up by processor name, so the name must be set before loading.
                // Any failure in initializeFrom is rethrown as an IOException that carries only
                // its text.
                Tag theTag = externalizer.getTagInputStream().tagWithId(getProcessorName());
                try
                {
                        initializeFrom(theTag);
                }
                catch (Exception e)
                {
                        throw new IOException(e.toString());
                }
        }
        public void readExternal(ObjectInput in)
        throws java.io.IOException, ClassNotFoundException
        {
        }
        /**
         * Loads a processor from its externalization.
         *
         * @param  id The processor identifier
         * @return The processor object
         * @exception IOException
         */
        public static Object readObject(String id)
        throws IOException
        {
                return getExternalizer().readObject(id);
        }
        /**
         * Removes this processor from its containment.
         * 
         * @exception java.io.IOException
         */
        public void removeExternal()
        throws IOException
        {
                getExternalizer().getTagOutputStream().removeTags(toTags());
        }
        /**
         * Resumes previously suspended automaton.
         *
         * @see #suspend
         */
        public void resume()
        {
                // Only the state is resumed; the status is not changed here.
                currentState.resume();
        }
        /**
         * This Processor property, if set to true causes the partition queue to be made
        * empty when moving to a new processor state. By setting it to false you can keep
        * the event queue across states.
         * @param clean False if you want that the queue is kept on a processor changeState
         *       operation.
         */
        public void setCleanQueueOnSwitch(boolean clean)
        {
                cleanQueueOnSwitch = clean;
        }
        /**
         * Specifies the execution context for this processor instance.
         *
         * @param context The processor context object
         * @see   #getContext
         * @See	  Context
         */
        public void setContext(Context context)
        {
                this.context = context;
        }
        /**
         * Specifies the current state for this processor.
         *
         * @param currentState The processor current state
         * @see   #getCurrentState
         * @See   State
         */
        public void setCurrentState(State currentState)
        {
                this.currentState = currentState;
        }
        /**
         * Defines the type of the current state.
         *
         * @param type New state type
         * @see #getCurrentStateType
         */
        public void setCurrentStateType(String type)
        {
                this.currentStateType = type;
        }
        /**
         * Specifies the event queue for this processor.
         *
         * @param eventQueue The event queue associated with the processor.
         * @see   #getEventQueue
         * @See	  Queue
         */
        public void setEventQueue(Queue eventQueue)
        {
                this.eventQueue = eventQueue;
        }
        /**
         * Initializes the object responsible for externalization of processors.
         * 
         * @param extz com.ibm.dse.base.Externalizer
         */
        public static void setExternalizer(Externalizer extz)
        {
                // This is static, so it replaces the externalizer for every processor.
                externalizer = extz;
        }
        /**
         * Defines this processor identifier.
         *
         * @param processorId The processor identifier
         * @see   #getProcessorId
         */
        public void setProcessorId(String processorId)
        {
                this.processorId = processorId;
        }
        /**
         * Defines this processor name.
         *
         * @param processorName The processor name
         * @see   #getProcessorName
         */
        public void setProcessorName(String processorName)
        {
                this.processorName = processorName;
        }
        /**
         * Specifies an automaton status and signals the 
         * processorStatusChange event.
         *
         * @param status New automaton status
         * @see #getStatus
         */
        public void setStatus(String status)
        {
                // The field is assigned before signalling, so receivers that call getStatus see
                // the new value. A failure to signal is only traced, and the listeners are still
                // notified.
                this.status = status;
                //signal that there was a status change
                try
                {
                        // The event carries the new status under the key "status".
                        DSEEventObject event = new DSEEventObject(STATUSCHANGEEVENT, this);

                        event.getParameters().put("status", status);
                        signalEvent(event);
                }
                catch (DSEInvalidArgumentException e)
                {
                        if (Trace.doTrace("#AUTO", 1024, 32))
                        {
                                Trace.trace("#AUTO", 1024, 32, Settings.getTID(), "Cannot signal event : "+STATUSCHANGEEVENT+" from "+ name);
                        }
                }
                //Fire a status changed event to the listeners.
                fireProcessorStatusChangedEvent(new ProcessorStatusChangedEvent(this, status));
        }
        /**
         *Associates a tag list to this process container.
         *
         * @param stateTag Tag describing the process
         * @see   #getTag
         */
        public void setTag(Tag stateTag)
        {
                this.stateTag = stateTag;
        }
        /**
         * Suspends the automaton execution.
         *
         * @see #resume
         */
        public void suspend()
        {
                // The state is suspended before SUSPENDED is signalled.
                getCurrentState().suspend();
                setStatus(SUSPENDED);
        }
        /**
         * Terminates this processor and signals its final status.
         *
         * @exception DSEException
         * @exception DSEProcessorException
         */
        public void terminate()
        throws DSEException, DSEProcessorException
        {
                // The parent's terminate runs before any event is sent.
                super.terminate();
                // the processor generates and sends the 
                // processorStatusChangeEvent when it is aborted
                try
                {
                        if (getStatus().equals(ABORTED))
                        {
                                Hashtable parameter = new Hashtable(1);
                                // This event stores the status under the key "Status", while
                                // setStatus uses "status". A receiver of both events has to look
                                // under both keys.
                                parameter.put("Status", getStatus());
                                signalEvent(new DSEEventObject(STATUSCHANGEEVENT, this, parameter));
                        }
                        else
                        {
                                // the processor generates and sends the 
                                // processorTerminatedEvent when it terminates its job
                                status = COMPLETED;
                                // COMPLETED is assigned directly instead of through setStatus. No
                                // status change event is signalled and no status listener is
                                // called for it; only the terminate event is sent.
                                signalEvent(new DSEEventObject(TERMINATEEVENT, this));
                        }
                }
                catch (DSEInvalidArgumentException e)
                {
                        if (Trace.doTrace("#AUTO", 256, 32))
                        {
                                Trace.trace("#AUTO", 256, 32, Settings.getTID(), "Cannot signal event : "+TERMINATEEVENT+" from " + name);
                        }
                        // When signalling fails, this exception is thrown and the listeners do not
                        // get the termination event.
                        throw new DSEProcessorException(
                                "Critical",
                                null,
                                "Processor " + name + " terminated, but unable to signal event : " + TERMINATEEVENT);
                }
                // Fire a processor termination event
                fireProcessorTerminatedEvent(new ProcessorTerminatedEvent(this));
        }
        /**
         * Returns a string representation of this processor object.
         * 
         * @return The string representation of this object.
         */
        public String toString()
        {
                return toStrings().toOneString();
        }
        /**
         * Returns a string vector representation of this processor object.
         * 
         * @return The string vector representation of this object.
         */
        public Vector toStrings()
        {
                String    aSubString  = "";
                Vector         theVector   = new Vector();

                // keep only the simple class name
                String classId  = this.getClass().getName();
                // For a class in the default package, the whole name is kept.
                classId  = classId.substring(classId.lastIndexOf('.')+1);
                String openTag  = "<"+ classId +" ";

                // dump the non empty values
                if ((getName() != null) && (getName().length() > 0))
                {
                        aSubString = "id="+ JavaExtensions.doubleQuote(getName()) +" ";
                        openTag += aSubString;
                }
                if (( getContext() != null) && ( getContext().getName().length() > 0))
                {
                        aSubString = "context="+ JavaExtensions.doubleQuote(getContext().getName()) +" ";
                        openTag += aSubString;
                }

                // The value is written as the text true or false.
                aSubString = " cleanEventsQueueOnSwitch="+
                                 JavaExtensions.doubleQuote(""+ isCleanQueueOnSwitch());
                openTag += aSubString;

                theVector.addElement(openTag+">");
                theVector.addElement("</"+ classId +" >");
                theVector.tabulate();
                return theVector;
        }
        /**
         * Returns a tag vector representation of this processor object.
         * 
         * @return The tag vector representation of this object.
         * @exception java.io.IOException
         */
        public Vector toTags()
        throws IOException
        { return toStrings().toTags(); }
        /**
         * Writes this processor to its containment.
         * 
         * @exception java.io.IOException
         */
        public void writeExternal()
        throws IOException
        { getExternalizer().getTagOutputStream().writeTags(toTags()); }
        public void writeExternal(ObjectOutput out)
        throws java.io.IOException
        {}
}
