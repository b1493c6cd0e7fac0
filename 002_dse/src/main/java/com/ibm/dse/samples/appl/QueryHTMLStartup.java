package com.ibm.dse.samples.appl;

import java.applet.Applet;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

@SuppressWarnings("serial")
public class QueryHTMLStartup extends Applet {
    private java.awt.Label ivjLabel1 = null;
    private java.awt.TextArea ivjTextArea = null;
    private String terminalId;
    
    /**
     * QueryHTMLStartup constructor comment.
     */
    public QueryHTMLStartup() {
        super();
    }
    /**
     * Returns information about this applet.
     * 
     * @return a string of information about this applet
     */
    public String getAppletInfo() {
        return "com.ibm.dse.samples.appl.QueryHTMLStartup created using VisualAge for Java.";
    }
    /**
     * Return the Label1 property value.
     * 
     * @return java.awt.Label
     */
    private java.awt.Label getLabel1() {
        // Built on first call and reused afterwards. A failure goes to handleException, which
        // prints it, so null can be returned.
        if (ivjLabel1 == null) {
            try {
                ivjLabel1 = new java.awt.Label();
                ivjLabel1.setName("Label1");
                ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
                ivjLabel1.setText("Execution messages");
                ivjLabel1.setBounds(16, 37, 132, 26);
                ivjLabel1.setForeground(java.awt.Color.blue);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel1;
    }
    /**
     * Return the TextArea property value.
     * 
     * @return java.awt.TextArea
     */
    private java.awt.TextArea getTextArea() {
        // Same lazy pattern as getLabel1. start() appends all its messages here.
        if (ivjTextArea == null) {
            try {
                ivjTextArea = new java.awt.TextArea();
                ivjTextArea.setName("TextArea");
                ivjTextArea.setText("");
                ivjTextArea.setBackground(java.awt.Color.lightGray);
                ivjTextArea.setBounds(16, 77, 394, 107);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextArea;
    }

    /**
     * Uses the local host name as the terminal id, or "???" if it cannot be resolved.
     */
    protected String getTID() {
    	// Sets the terminalId field that start() puts into the servlet query.
    	java.net.InetAddress tmpTerminalId = null;
    	try {
    		getTextArea().append("Getting the local host name.\n");
    		tmpTerminalId = java.net.InetAddress.getLocalHost();
    		this.terminalId = tmpTerminalId.getHostName();
    	}   		    	    
    	catch (java.net.UnknownHostException unhe)	{
    		getTextArea().append("Warning: Local host name not found.\n");
    	}
    	// Null is reached only when getLocalHost threw. "???" keeps the string "null" out of the
    	// query and matches the value the servlet uses when no TID arrives.
    	if (this.terminalId == null) this.terminalId = new String("???");
    	getTextArea().append("Local host name is: " + this.terminalId + ".\n");
		return this.terminalId;
    }
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}

/**
 * Initializes the applet.
 */
public void init() {
    try {
        super.init();
        setName("QueryHTMLStartup");
        // With no layout manager, components keep the absolute bounds set in getLabel1 and
        // getTextArea.
        setLayout(null);
        setSize(426, 240);
        add(getLabel1(), getLabel1().getName());
        add(getTextArea(), getTextArea().getName());
        setVisible(true);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
}
    
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
    try {
        java.awt.Frame frame = new java.awt.Frame();

        com.ibm.dse.samples.appl.QueryHTMLStartup aQueryHTMLStartup;
        Class<?> ivjCls = Class
                .forName("com.ibm.dse.samples.appl.QueryHTMLStartup");
        ClassLoader ivjClsLoader = ivjCls.getClassLoader();
        aQueryHTMLStartup = (com.ibm.dse.samples.appl.QueryHTMLStartup) java.beans.Beans
                .instantiate(ivjClsLoader,
                        "com.ibm.dse.samples.appl.QueryHTMLStartup");
        frame.add("Center", aQueryHTMLStartup);
        frame.setSize(aQueryHTMLStartup.getSize());
        // Closing the frame ends the whole JVM.
        frame.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                System.exit(0);
            };
        });
        frame.setVisible(true);
    } catch (Throwable exception) {
        System.err
                .println("Exception occurred in main() of java.applet.Applet");
        // The header goes to stderr but the stack trace goes to stdout.
        exception.printStackTrace(System.out);
    }
}

    public void start() {

        URL urlToServer = null;
        URL urlToPage = null;
        InputStream inputFromServer = null;
        // The page name returned by the servlet must fit in these 96 bytes.
        byte chArray[] = new byte[96];
        String stringFromServer = null;
        final int lenChArray = chArray.length;
        long sleepInterval = 500;
        int currentCount = 0;
        int bytesReadCount = 0;
     

        String servletToExecute = getParameter("servletToExecute");
        String servletServer = getParameter("servletServer");
        String H_Server = getParameter("HTMLServer");
        
        
        /*
         * proceed only if all parameters are present
         */
        if (servletToExecute != null &&
                servletServer != null &&
                H_Server != null)
        {   
        	
            /* get Terminal Id */
            getTID();

            /*	 first, call servlet, and after that
             *           get servlet reply (HTML top page).	 */

            try 
            {
	            String urlToServer1 = null;
	                     
	            urlToServer1 = servletServer.trim() + "/"
	                         + servletToExecute.trim() 
	                         + "?TID="
	                         + this.terminalId;

	            // call the servlet (call it and wait its reply)...
	            //
	            getTextArea().append("Connecting with the server using this URL: " 
	            		+ urlToServer1 + ".\n");
	            urlToServer = new URL(urlToServer1);    
	            getTextArea().append("Waiting response from the server...\n");
	            // wait for the servlet answer (HTML page name)
	            //
	            inputFromServer = urlToServer.openStream();
	            // wait 'sleepInterval' so the reply data can arrive
	            try 
	            {
	                 Thread.sleep(sleepInterval);
	            } catch(InterruptedException iex)
	               {
	            		 // An interrupted sleep is only reported, and reading continues.
	            		 getTextArea().append(
	                  	                  "Unexpected error. Exception: " 
	                  		              + iex + ".\n");            		 
	               }
	            // read HTML file name
	            getTextArea().append("Reading the HTML page name from the server...\n");
	            // read() blocks until data arrives, so the loop ends at end of stream or once the
	            // buffer is full.
	            while (bytesReadCount < lenChArray
	                   && (currentCount =
                                inputFromServer.read(chArray,
                                                     bytesReadCount,
                                                     lenChArray - bytesReadCount)) != -1)
	            {

                   bytesReadCount = bytesReadCount + currentCount; 
                                            
	            } // while there are data available

	            // All 96 bytes are decoded with the platform charset. Unfilled slots are zero
	            // bytes, and trim() removes them because they fall below the space character.
	            stringFromServer = new String(chArray);
	            // NOTE: trim to avoid sending trash at the tail
	            stringFromServer = stringFromServer.trim();
	            getTextArea().append("The HTML page name read from the server is: " 
	            		+ stringFromServer + ".\n");
	            
            } catch (java.net.MalformedURLException mfurle)
              {
                  getTextArea().append(
                 	                  "Fatal error. The URL is invalid. Exception: " 
                 		              + mfurle + ".\n");
                  // Stopping here keeps the page request from running with a null page name.
                  return;
              }
              catch (IOException ex) 
              {   
                  getTextArea().append(
                	                  "Fatal error. I/O error processing the reply. Exception: " 
                		              + ex + ".\n");
                  return;
              }
              finally
              {
                  if (inputFromServer != null)
                  {
                      try
                      {
                          inputFromServer.close();
                      } catch (IOException cex)
                        {
                        }
                  }
              }

	            /*    now, issue a GET for associated HTML document */

	        try {
	           String urlToPage1 = null;
	           
	            urlToPage1   = H_Server.trim() + "/" + stringFromServer;
	            urlToPage = new URL(urlToPage1);

	            getTextArea().append("Requesting: " 
	            		+ urlToPage1 + ".\n");
	            // load the page
	            //
	            this.getAppletContext().showDocument(urlToPage, "_self");
            }
            catch (java.net.MalformedURLException mfurle)
            {                    
                getTextArea().append(
               	                  "Fatal error. The URL is invalid. Exception: " 
               		              + mfurle + ".\n");
                return;
            }
            return;
        }    		
        else
        {
     	    getTextArea().append(
     	                "Fatal error: One of the required servlet parameters is not found.\n"); 
     	    return;
	    }
	}
}
