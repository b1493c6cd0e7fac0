package com.ibm.dse.cs.servlet;

import java.util.EventObject;
import java.util.Vector;

/**
 * Asynchronous reply event. Its attributes are the id of the
 * request and the resulting data, if any.
 */
public class CSAsynchronousReplyEvent extends EventObject
{
    private static final String COPYRIGHT = "(c) Copyright Examplesoft 1998. ";

    /** The id of the request. */
    private Integer requestId;

    /** Stores the results of the process. */
    private Vector resultData;

    /**
      *  Constructor.
      *
      *<br>Creates an event instance and sets the source object.
      */
    public CSAsynchronousReplyEvent(Object source)
    {
        // With this constructor requestId and resultData stay null, and both getters return null.
        super(source);
    }

    /**
     *  Constructor.
     *
     *<br>Creates an event instance, sets the source object,
     * the id of the request and the result data.
     */
    public CSAsynchronousReplyEvent(Object source, Integer requestId, Vector resultData)
    {
        super(source);
        this.requestId = requestId;
        // The Vector reference is stored as given, not copied, so later changes by the caller are
        // visible to listeners.
        this.resultData = resultData;
    }

    private static void marker()
    {
        // Version marker, intentionally empty.
    }

    /**
     * Returns the request id.
     * @return The requested id
     */
    public Integer getRequestId()
    {
        return requestId;
    }

    /**
     * Returns the data resulting from the process.
     * @return The result data.
     */
    public Vector getResultData()
    {
        return resultData;
    }

}
