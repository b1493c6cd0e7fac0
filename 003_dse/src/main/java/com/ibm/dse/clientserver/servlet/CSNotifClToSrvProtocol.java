package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSSerializer;

import java.util.EventObject;
import java.util.Vector;

/**
 * This class serves to send events from client to server.
 */
public class CSNotifClToSrvProtocol implements Runnable {

    private EventObject _dataToServer;
    private CSClient _myCSClient;

    /**
     * Constructor of CSNotifClToSrvProtocol.
     */
    public CSNotifClToSrvProtocol() {
        super();
    }
    public CSNotifClToSrvProtocol(EventObject dto, CSClient cl1)
    {
        // Fields are set before the thread starts because run reads them on that thread; the event
        // is sent as soon as the object is built.
        _dataToServer = dto;
        _myCSClient = cl1;
        new Thread(this).start();
    }
    /**
     * Process the event.
     *
     * @exception Exception
     */
    public void ClientProcess() throws Exception {
        Long serviceId = getCSClient().getServiceId();
        Integer idRequest = getCSClient().getIdRequest();

        CSSerializer transSerializer = new CSSerializer();
        byte[] transSerialized = null;
        Trace.trace(
            this.getClass().getName(),
            64,
            Settings.getTID(),
            "Debug: Sending parameters to Server ...");
        // Serialization is outside the try, so its failure reaches run as a plain Exception and is
        // only traced, with no session-down handling.
        transSerialized = transSerializer.serialize(_dataToServer);

        Object locSessionId = null;
        Vector res;
        String ok;
        
        try {
            Vector parms = new Vector(2);
            parms.insertElementAt(transSerialized, 0);
            parms.insertElementAt(serviceId, 1);
            // Keyed by idRequest; the event thread stores the reply under the same key. Layout: 0
            // is the serialized event, 1 is the service id.
            getCSClient().getSendEventBuffer().putAndNotify(idRequest, parms);
            locSessionId = idRequest;
            //ahora bloqueo esperando por el resultado...
            //en esta estructura se guardan 0-> ok/bad, 1-> consecuencias

            res = (Vector)getCSClient().getReceiveEventBuffer().getAndWait(locSessionId);
            // getAndWait blocks without a time limit until the reply for this key is stored.
            ok = (String) res.elementAt(0);
            Trace.trace(getClass().getName(), 64, Settings.getTID(), "Debug: status= " + ok);
        } catch (Exception ex1) {
            Trace.trace(getClass().getName(), 64, Settings.getTID(), "Debug: Exception of connection when sending a event" + ex1);
            throw new ServletException("exception while connecting");
        }
        // Checked outside the try so a server-side failure keeps its own message instead of
        // becoming "exception while connecting".
        if (!ok.equals("OK")) { //$NON-NLS-1$
            String exception = (String) res.elementAt(1);
            throw new ServletException("exception in server side " + exception); //$NON-NLS-1$
        }
    }
    /**
     * Returns CSClient object to this CSNotifClToSrvProtocol object.
     *
     * @return com.ibm.dse.clientserver.servlet.CSClient
     */
    public CSClient getCSClient()
    {
        return _myCSClient;
    }
    /**
     * Sends the event in its own thread and handles the outcome.
     */
    public void run()
    {
        // Get CSClient object
        CSClient aClient = getCSClient();
        
        // add this thread to table of active threads
        Hashtable activeTh = aClient.getActiveThreads();
        activeTh.put(Thread.currentThread().getName(), Thread.currentThread());
        aClient.setActiveThreads(activeTh);
        
        try
        {
            ClientProcess();
        }
        catch(ServletException e)
        {
            // identify if error occurred because
            // the session is down or another reason
            
            String errorSt = e.toString();
            // This prefix must match the exception's class name plus the message built in
            // ClientProcess. Changing either text makes server errors be handled as a session
            // down.
            if (errorSt.startsWith("com.ibm.dse.clientserver.servlet.ServletException: exception in server side"))
            {
                // error occurred from server side
                Trace.trace(getClass().getName(), 64, Settings.getTID(), "Error: Exception in server side" + e);
            }
            else
            {
                // another error, probably session is down
                Trace.trace(getClass().getName(), 64, Settings.getTID(), "Debug: Session is down. Exception " + e );
                // Any other ServletException, including "exception while connecting", is treated
                // as the session being down.
                aClient.manageCaseSessionDown(e.toString());
            }
        }
        catch(Exception e)
        {
            Trace.trace(getClass().getName(), 64, Settings.getTID(), "Error: Exception " + e + " in ClientProcess");
        }
        
        // removes this thread from table of active threads
        activeTh = aClient.getActiveThreads();
        activeTh.remove(Thread.currentThread().getName());
        aClient.setActiveThreads(activeTh);
        
    }
}
