package com.ibm.dse.automaton.html;

import java.io.Serializable;

/**
 * <p> This is an auxiliary bean class for the state, used to store persistent info about a processor's state. </p>
 *
 */
public class HtmlProcessorInfo implements Serializable
{
    /**
     * parentId names another saved processor. removeProcessor follows it when it is asked to
     * remove parent entries.
     */
    private String parentId =                 null;
    private String processName =              null;
    private String processorStatus =          null;
    /**
     * This field is written by default serialization, so HtmlStateInfo must itself be Serializable
     * whenever a state is set.
     */
    private HtmlStateInfo currentStateInfo =  null;

    /**
     * Creates an empty info bean.
     */
    public HtmlProcessorInfo()
    {
        super();
    }

    /**
    * @return Current state info object
    * */
    public HtmlStateInfo getCurrentStateInfo()
    {
        return currentStateInfo;
    }
    /**
    * @return Parent process id
    * */
    public String getParentId()
    {
        return parentId;
    }
    /**
    * @return Processor name
    * */
    public String getProcessorName()
    {
        // The property is ProcessorName, but the field is processName, and default serialization
        // uses the field name.
        return processName;
    }
    /**
    * @return Processor status
    * */
    public String getProcessorStatus()
    {
        return processorStatus;
    }
    /**
    * @param newCurrentStateInfo The new CurrentStateInfo value
    */
    public void setCurrentStateInfo(HtmlStateInfo newCurrentStateInfo)
    {
        currentStateInfo = newCurrentStateInfo;
    }
    /**
    * @param newParentId The new ParentId value
    */
    public void setParentId(String newParentId)
    {
        this.parentId = newParentId;
    }
    /**
    * @param newProcessName The new ProcessorName value
    */
    public void setProcessorName(String newProcessName)
    {
        this.processName = newProcessName;
    }
    /**
    * @param newProcessorStatus The new ProcessorStatus value
    */
    public void setProcessorStatus(String newProcessorStatus)
    {
        this.processorStatus = newProcessorStatus;
    }
}
