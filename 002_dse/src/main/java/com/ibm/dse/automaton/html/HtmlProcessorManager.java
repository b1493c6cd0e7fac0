package com.ibm.dse.automaton.html;

import com.ibm.dse.automaton.DSEProcessor;
import com.ibm.dse.automaton.DSEState;
import com.ibm.dse.automaton.Processor;
import com.ibm.dse.automaton.ProcessorManager;
import com.ibm.dse.automaton.State;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Creates HTML processors and saves, loads and removes their
 * persistent data in tables kept in the session context.
 * 
 * @see com.ibm.dse.automaton.ProcessorManager 
 *
 */

public class HtmlProcessorManager extends ProcessorManager
{

    /**
     * The instance is created on the first getUniqueHTMLInstance call and never reset in this
     * class.
     */
    private static HtmlProcessorManager instance = null;

    /**
     * Create and return the instance of a processor given its name.
     * 
     * @param String processName is the name of the process to be created
     * @throws DSEInvalidArgumentException
     */
    public Processor createProcessor(String processName) throws IOException,
                                                                DSEInvalidArgumentException 
    {
        try
        {
            // Only IOException is converted. A ClassCastException for an object that is not a
            // Processor passes through unchanged.
            return (Processor)DSEProcessor.getExternalizer().readObject(processName);
        }
        catch (IOException e)
        {
            if (Trace.doTrace("#HTML", 256, 8))
            {
                Trace.trace("#HTML", 256, 8, Settings.getTID(),
                "Exception caught when creating the processor = "+processName);
                Trace.trace("#HTML", 256, 8, Settings.getTID(),
                e);
            }

            throw new DSEInvalidArgumentException(DSEException.critical,null,
                "Cannot create processor: "+processName+": "+e.getMessage());
        }
    }  

    /**
     * Retrieve or create the Context Table for given session 
     * @param the session id to locate the table
     * @return Hashtable
     */
    public static
    Hashtable getContextTable(String sessionId)
    {
        Hashtable contextTable = null;

        try
        {
            // Any failure here, such as no element named "contextTable" or no context for the
            // session, leads to a new empty table.
            contextTable = (Hashtable)Context.getCurrentContextForSession(sessionId).getValueAt("contextTable");
        }
        catch(Exception e)
        {
            if(Trace.doTrace("#HTML", 256, 8))
            {
                Trace.trace("#HTML", 256, 32, Settings.getTID(),
                "Context table for session "+sessionId+ " not found. Creating a new one");
            }

            // If storing the new table fails, it is still returned but not kept in the session. A
            // later call creates another table, and entries put in this one are not found again.
            contextTable = new java.util.Hashtable(3);
            
            try
            {
                 DataElement element = new DataField();
                 element.setName("contextTable");
                 element.setValue(contextTable);
                 Context.getCurrentContextForSession(sessionId).addElement(element);
            }
            catch(Exception ex)
            {
                if(Trace.doTrace("#HTML", 256, 8))
                {
                    Trace.trace("#HTML", 256, 32, Settings.getTID(),
                    "Exception caught when adding the context table to the session: "+sessionId);
                    Trace.trace("#HTML", 256, 8, Settings.getTID(),
                    ex);
                }
            }
        }

    return contextTable;
    }

    /**
     * Load the persistent data of a processor given the id of the session
     * to which the processor belongs, and the processor Id.
     *
     * This version of the method simply checks the session context for a
     * Hashtable with the given processor Id, if the id is not found in the
     * Hashtable, it returns null.
     *
     * @param String sessionId
     * @param String processorId
     */
    public HtmlProcessorInfo getInfo(String sessionId, String processorId)
    {
        HtmlProcessorInfo info = null;

        try
        {
            Hashtable procTable = getProcessorInfoTable(sessionId);
            // java.util.Hashtable rejects a null key, so a null processorId fails here and null is
            // returned, just as for an unknown id.
            info = (HtmlProcessorInfo)procTable.get(processorId);
        }
        catch(Exception e)
        {
            if (Trace.doTrace("#HTML", 512, 8))
            {
                Trace.trace("#HTML", 512, 8, Settings.getTID(),
                "HtmlProcessorManager.getInfo: No persistent data could be loaded for given processor id: "+processorId);
                Trace.trace("#HTML", 512, 8, Settings.getTID(),
                e);
            }
        }

        return info;
    }

    /**
     * Retrieve or create the processor status table
     * @param session id
     * @return Hashtable
     *
     */
    public static
    Hashtable getProcessorInfoTable(String sessionId)
    {
        Hashtable procInfoTable = null;

        try
        {
            // This follows the same lookup-or-create rule as getContextTable, under the name
            // "procInfoTable".
            procInfoTable = (Hashtable)Context.getCurrentContextForSession(sessionId).getValueAt("procInfoTable");
        }
        catch(Exception e)
        {
            if (Trace.doTrace("#HTML", 256, 8))
            {
                Trace.trace("#HTML", 256, 32, Settings.getTID(),
                "Processors info table for session "+sessionId+ " not found. Creating a new one");
            }

            procInfoTable = new java.util.Hashtable(8);
            
            try
            {
                DataElement element = new DataField();
                element.setName("procInfoTable");
                element.setValue(procInfoTable);
                Context.getCurrentContextForSession(sessionId).addElement(element);
            }
            catch(Exception ex)
            {
                if (Trace.doTrace("#HTML", 256, 8))
                {
                    Trace.trace("#HTML", 256, 32, Settings.getTID(),
                    "Exception caught when adding the processors info table to the session: "+sessionId);
                    Trace.trace("#HTML", 256, 8, Settings.getTID(),
                    ex);
                }
            }
        }

    return procInfoTable;
    }

    /**
     * Return the shared manager instance, creating it on first use.
     * @return HtmlProcessorManager
     */
    public static
    HtmlProcessorManager getUniqueHTMLInstance()
    {
        if (instance == null)
        {
            instance = new HtmlProcessorManager();
        }

        return instance;
    }

    /**
     * Rebuild a processor from the persistent data saved for the given session
     * and processor Id, restoring its state and its context chained to the
     * session context.
     *
     * @param String sessionId
     * @param String processorId
     */
    public DSEHtmlProcessor loadProcessor(String sessionId, String processorId) 
                                          throws DSEInvalidArgumentException,
                                          DSEObjectNotFoundException
    {
        HtmlProcessorInfo info;
        DSEHtmlProcessor processor = null;

        try
        {
            // An unknown processorId yields null info, so the next line fails and the failure is
            // reported as a DSEInvalidArgumentException.
            info = getInfo(sessionId, processorId);

            String processorName = info.getProcessorName();
            processor = (DSEHtmlProcessor)createProcessor(processorName);
            processor.setName(processorName);
            processor.setProcessorId(processorId);
            processor.setStatus(info.getProcessorStatus());
            processor.setParentId(info.getParentId());

            // reloading processor state and transition it
            HtmlStateInfo stateInfo = info.getCurrentStateInfo();
            // The state's ignoreEntryActions flag is restored through the state change itself.
            processor.changeState(stateInfo.getStateName(), stateInfo.isIgnoresEntryActions());

            // This is set after changeState because it applies to the new current state. If that
            // state is not a DSEHtmlState, the failure is only traced.
            try
            {
                ((DSEHtmlState)processor.getCurrentState()).setIgnoreReturnType(stateInfo.isIgnoresReturnType());
            }
            catch (Exception e)
            {
                if (Trace.doTrace("#HTML", 256, 8))
                {
                    Trace.trace("#HTML", 256, 8, Settings.getTID(),
                    "Exception caught when updating the ignoreReturnType for the processor state: "+processor);
                    Trace.trace("#HTML", 256, 8, Settings.getTID(),
                    e);
                }
            }
        }
        catch (Exception e)
        {
            if (Trace.doTrace("#HTML", 256, 8))
            {
                Trace.trace("#HTML", 256, 8, Settings.getTID(),
                "Exception caught while attempting to load processor for given process id: "+processorId);
                Trace.trace("#HTML", 256, 8, Settings.getTID(),
                e);
            }
            
            throw new DSEInvalidArgumentException(DSEException.critical,null,
                "Exception caught while attempting to load processor for given process id: "+processorId+": "+e.toString());
        }

        // assigning processor context
        Context context = null;

        try
        {
            // A failure here is only traced, unlike the chaining below, which is fatal.
            Hashtable contextTable = getContextTable(sessionId);
            context = (Context)contextTable.get(processorId);
            processor.setContext(context);
        }
        catch (Exception e)
        {
            if (Trace.doTrace("#HTML", 256, 8))
            {
                Trace.trace("#HTML", 256, 8, Settings.getTID(),
                "The processor was successfully loaded, but an error was encountered while setting its context.");
                Trace.trace("#HTML", 256, 8, Settings.getTID(),
                e);
            }
        }

        try
        {
            // saveProcessor stores the context unchained, so every load chains it to the session
            // context again.
            DSEHtmlProcessorOperation.chainToSessionContext(processor.getContext(),sessionId);
        }
        catch (Exception e)
        {
            if (Trace.doTrace("#HTML", 256, 32))
            {
                Trace.trace("#HTML", 256, 32, Settings.getTID(),
                "Could not chain processor to session context. Ensure that the processor context " +
                "definition in the external files is not chained. Processor context = "
                +processor.getContext());
                Trace.trace("#HTML", 256, 8, Settings.getTID(),
                e);
            }
            throw new DSEInvalidArgumentException(DSEException.critical,null,
                "Exception caught while loading processor. Could not chain processor to session context: "
                +e.toString());
        }

        return processor;
    }

    /**
     * Remove the data related to the given processor, from the persistent
     * storage.
     *
     * @param String sessionId
     * @param String processorId
     */
    public void removeProcessor(String sessionId, String processorId)
    {
        removeProcessor(sessionId, processorId, false);
    }

    /**
     * Remove the data related to the given processor, from the persistent
     * storage.
     *
     * @param String sessionId
     * @param String processorId
     * @param boolean removeParentEntries
     */
    public void removeProcessor(String sessionId, String processorId, boolean removeParentEntries)
    {
        // A null id ends the recursion over parent ids.
        if (processorId == null)
        {
            return;
        }

        // Both tables are created in the session if they are missing, even when nothing is
        // removed.
        Hashtable procTable = getProcessorInfoTable(sessionId);
        Hashtable contextTable = getContextTable(sessionId);
        HtmlProcessorInfo info = (HtmlProcessorInfo)procTable.get(processorId);

        // Each entry is removed before recursing, so a repeated parent id finds no info and stops.
        // A cycle of parent ids therefore cannot loop forever.
        if (info == null)
        {
            return;
        }

        String parentId = info.getParentId();
        procTable.remove(processorId);
        contextTable.remove(processorId);

        if (removeParentEntries)
        {
            removeProcessor(sessionId, parentId, removeParentEntries);
        }
    }

    /**
     * Save the processor.
     * @param String sessionId
     * @param processor DSEHtmlProcessor the processor to be saved.
     */                                   
    public void saveProcessor(String sessionId, DSEHtmlProcessor processor)
                              throws DSEInvalidArgumentException,
                              DSEException
    {
         saveProcessor(sessionId, processor, null, null);
    }

    /**
     * Save the processor.
     * @param String sessionId
     * @param processor DSEHtmlProcessor the processor to be saved
     * @param String processorName not used; the processor's own name is saved
     */
    public void saveProcessor(String sessionId, DSEHtmlProcessor processor, String processorName)
                              throws DSEInvalidArgumentException,
                              DSEException
    {
        saveProcessor(sessionId, processor,processorName, null);
    }

    /**
     * Save the processor with its current state and its context.
     * @param String sessionId
     * @param processor DSEHtmlProcessor the processor to be saved
     * @param String processorName not used; the processor's own name is saved
     * @param String processorState not used; the processor's current state is saved
     */
    public void saveProcessor(String sessionId,
                              DSEHtmlProcessor processor,
                              String processorName,
                              String processorState)
                              throws DSEInvalidArgumentException,
                              DSEException
    {
        // processorName and processorState are not read. The processor's own name and current
        // state are saved.
        try
        {
            Hashtable procTable = getProcessorInfoTable(sessionId);
            Hashtable contextTable = getContextTable(sessionId);

            // create and fill the current state info
            HtmlStateInfo stateInfo = new HtmlStateInfo();

            State state = processor.getCurrentState();
            stateInfo.setStateName(state.getName());
            
            // A state that is not a DSEState leaves these flags unset in stateInfo, and the save
            // continues.
            try
            {
                stateInfo.setIgnoresEntryActions(((DSEState)state).isIgnoreEntryActions());
                stateInfo.setRunningFlag(((DSEState)state).isRunningModeFlag());
            }
            catch (Exception e)
            {
                if (Trace.doTrace("#HTML", 256, 8))
                {
                    Trace.trace("#HTML", 256, 8, Settings.getTID(),
                    "Exception caught when setting parameters to the stateInfo");
                    Trace.trace("#HTML", 256, 8, Settings.getTID(),
                    e);
                }
            }

            try
            {
                stateInfo.setIgnoresReturnType(((DSEHtmlState)state).isIgnoreReturnType());
            }
            catch (Exception e)
            {
                if (Trace.doTrace("#HTML", 256, 8))
                {
                    Trace.trace("#HTML", 256, 8, Settings.getTID(),
                    "Exception caught when setting the ignoreReturnType to the stateInfo");
                    Trace.trace("#HTML", 256, 8, Settings.getTID(),
                    e);
                }
            }

            HtmlProcessorInfo info = new HtmlProcessorInfo();

            info.setProcessorName(processor.getName());
            info.setProcessorStatus(processor.getStatus());
            info.setParentId(processor.getParentId());
            info.setCurrentStateInfo(stateInfo);
            // java.util.Hashtable rejects null keys and values, so a processor without an id or
            // without a context fails the save with a DSEException.
            procTable.put(processor.getProcessorId(), info);

            // store the context unchained from the session context
            processor.getContext().unchain();
            // The info entry is already stored, so a failure from here on leaves the info saved
            // without a context entry.
            contextTable.put(processor.getProcessorId(), processor.getContext());
        }
        catch (Exception e)
        {
            if (Trace.doTrace("#HTML", 256, 8))
            {
                Trace.trace("#HTML", 256, 8, Settings.getTID(),
                "HTMLProcessorManager.saveProcessor: The processor was not successfully saved: "+e.toString());
                Trace.trace("#HTML", 256, 8, Settings.getTID(),
                e);
            }
            
            throw new DSEException(DSEException.critical,null,
                "Exception caught while saving processor: "+e.getMessage());
        }
    } 
}
