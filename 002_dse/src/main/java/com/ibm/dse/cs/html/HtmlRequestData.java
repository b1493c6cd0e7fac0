package com.ibm.dse.cs.html;

import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.base.Semaphore;
import com.ibm.dse.clientserver.ChannelContext;

/** Utility class containing data dependant on one Html request
 */
public class HtmlRequestData 
{
  private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

private static void noop(){}

/**
 * The fields are public and mutable. One instance holds the state of a single Html request.
 */
public ChannelContext channelContext;
public DSEServerOperation operation;
public Semaphore operInProcessSem;
public java.util.Date operCompleteTime;

/** Constructor.
<br>
Parameter
<br> - channelContext - ChannelContext containing the data belonging to
the request
<br> - operation - DSEServerOperation that is responsible for the
request
@param channelContext com.ibm.dse.clientserver.ChannelContext
@param operation com.ibm.dse.base.DSEServerOperation
 */
HtmlRequestData(ChannelContext channelContext, DSEServerOperation operation) 
{
        this.channelContext = channelContext;
        this.operation = operation;       
        // Each request gets its own new semaphore, unlike the other constructor, which uses the
        // one passed in.
        this.operInProcessSem = new Semaphore();
        this.operCompleteTime = null;
}

/** Constructor.
<br>
Parameter
<br> - channelContext - ChannelContext containing the data belonging to
the request
<br> - operation - DSEServerOperation that is responsible for the
request
<br> - operInProcessSem - Semaphore for the operation in process
@param channelContext com.ibm.dse.clientserver.ChannelContext
@param operation com.ibm.dse.base.DSEServerOperation
@param operInProcessSem Semaphore
 */
HtmlRequestData(ChannelContext channelContext, DSEServerOperation operation, Semaphore operInProcessSem) 
{
        this.channelContext = channelContext;
        this.operation = operation; 
        // The caller's semaphore is kept by reference, so requests built with the same one share
        // it.
        this.operInProcessSem = operInProcessSem; 
        this.operCompleteTime = null;      
}
}
