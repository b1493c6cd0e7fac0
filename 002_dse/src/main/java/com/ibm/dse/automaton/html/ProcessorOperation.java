package com.ibm.dse.automaton.html;

import com.ibm.dse.automaton.Processor;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.KeyedCollection;

/**
 * An operation that drives a Processor through transitions. execute takes a transition name, and
 * updateContext takes the data sent by the client.
 */
public interface ProcessorOperation
{
  /**
   * Closes this operation.
   */
  public void close() throws DSEInvalidRequestException, DSEObjectNotFoundException;  
  /**
   * Closes the given Processor instance.
   */
  public void closeProcessor(Processor proc);
  /**
   * Executes this operation.
   * @param aTransitionName the transition name.
   * @throws DSEException a framework exception.
   */
  public void execute(String aTransitionName) throws DSEException, DSEInvalidArgumentException;
  /**
   * This is paired with setProcessor.
   */
  public Processor getProcessor();   
  /**
   * This is paired with setResponseId. It may throw DSEException.
   */
  public String getResponseId() throws DSEException;
  /**
   * Retrieves this operation's status.
   * 
   * @return String representing the status of this operation.
   */
  public String getStatus();   
  /**
   * Initializes the processor with data from a KeyedCollection.
   * 
   * @param collProcessor a KeyedCollection.
   * @throws DSEException thrown if an error occurs.
   */
  public void initializeProcessor(KeyedCollection collProcessor) throws DSEException;
  /**
   * Sets the processor of this operation.
   * 
   * @param proc a Processor object.
   */
  public void setProcessor(Processor proc);
  /**
   * It may reject the id with DSEInvalidArgumentException, or throw DSEObjectNotFoundException
   * when a required object cannot be found.
   */
  public void setResponseId(String respID) throws DSEInvalidArgumentException, DSEObjectNotFoundException;
  /**
   * Sets this operation's status.
   * 
   * @param status String with the status value.
   */
  public void setStatus(String status);
  /**
   * Updates the context with the incoming data.
   * 
   * @param rIncomingData data sent from the client.
   * @return <code>boolean</code> result of the update.
   * @throws DSEObjectNotFoundException if required data cannot be found.
   * @throws DSEException if an error occurs.
   */
  public boolean updateContext(KeyedCollection rIncomingData) throws DSEObjectNotFoundException, DSEException;

}   // ProcessorOperation interface
