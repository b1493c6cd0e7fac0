package com.ibm.dse.samples.appl;

import java.io.IOException;
import java.io.RandomAccessFile;

import javax.servlet.GenericServlet;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

@SuppressWarnings("serial")
public class ReplyHTMLStartup extends GenericServlet {
    /** Name of the data file */
    private String data_file = null;
    /** Name of the HTML default file to be returned to the client */
    private String defaultHtml = null;
    
    /**
     * Close the 'data file'.
     */
    protected void closeDataFile(RandomAccessFile dataFile) 
    {	
    	 // Null when the RandomAccessFile constructor failed, so there is nothing to close.
    	 if (dataFile == null) 
    	 {
             return;
         }

    	 try 
    	 {
             dataFile.close();
         } catch (IOException e) 
           {
             log("Error closing 'data_file': "+e);
           }
    }//closeDataFile


    /** 
     * Read 'data file', and get the associated HTML page name for a given TID.
     * Return the HTML file name if found, or 'defaultHtml' otherwise.
     */
    protected String getHTMLPageForTID(String terminalId) 
    {    	
        RandomAccessFile dataFile = null;
        String dataFileLine = null;
        String hostName_from_dataFile = null;
        String hostPage_from_dataFile = null;
        int pos = -1;

        // Matching ignores case. service always passes a non-null TID.
        String terminalIdUpperCase = terminalId.toUpperCase();
        
        try {
            dataFile = new RandomAccessFile(data_file, "r");
            dataFile.seek(0);

            // Hostname - hostpage association
            // Read line by line until end of file or record is found.
            //           
            log("Getting the TID - HTML page name relationship...");
            // Each line is "<TID> <page>", for example "PC1 main.html". The key ends at the first
            // space and the page is trimmed. A line with no space, or one that starts with a
            // space, ends the search with the default, so later lines are never read.
            while (true) {              // ever around
            	
                dataFileLine = dataFile.readLine();
                if (dataFileLine == null) {
                    log("HTML page name for TID: " +
                    		terminalId + "not found." +
                    		" Returning the default page name: " +
                    		defaultHtml + ".");
                    closeDataFile(dataFile);
                    return defaultHtml;
                }
                pos = dataFileLine.indexOf(" ");
                if (pos < 1) {      // Invalid line found in data_file
                    log("HTML page name for TID: " +
                    		terminalId + "not found." +
                    		" Returning the default page name: " +
                    		defaultHtml + ".");
                    closeDataFile(dataFile);
                    return defaultHtml;
                }
                hostName_from_dataFile =
                    dataFileLine.substring(0, pos);
                hostPage_from_dataFile =
                    dataFileLine.substring(pos + 1);
                hostPage_from_dataFile = hostPage_from_dataFile.trim();

                // If hostname is found, return its HTML page name
                if ( hostName_from_dataFile.toUpperCase().
                     equals(
                          terminalIdUpperCase) ) {
                    log("HTML page name for TID: " +
                    		terminalId + "found." +
                    		" Returning: " +
                    		hostPage_from_dataFile + ".");
                    closeDataFile(dataFile);
                    return hostPage_from_dataFile;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing data file, also yields the default page.
            log("Error reading 'data_file' for TID: " +
            		terminalId + "." +
            		" Returning the default page name: " +
            		defaultHtml + ".", e);
            closeDataFile(dataFile);
            return defaultHtml;
        }
    }        

        
    /**
     * Accept request from client, and return a value depending on configuration.
     */
    public void service(
        ServletRequest request,
        ServletResponse response)
        throws IOException 
    {
        ServletOutputStream out = null;
        String hostName = "";
        String returnedData = null;
        String[] termIdArray; // TID (Terminal Id) array.
        
        /* Get parameters configuration. init area */
        data_file = this.getInitParameter("data_file");          
        defaultHtml = this.getInitParameter("default_HTMLfile");

        /* check for parameters incoherences */
        if (data_file == null) 
        {
            log("Parameter data_file has not been initialized.");
            // The request fails before any output when either parameter is absent.
            throw new IOException(
                   "Parameter data_file has not been initialized.");
        }
        
        if (defaultHtml == null) 
        {
            log("Parameter defaultHtml has not been initialized.");
            throw new IOException(
            		"Parameter default_HTMLfile has not been initialized.");
        }
        
        /* set return type */
        response.setContentType("text/plain");
        
        /* get TID - main input parameter */
        out = response.getOutputStream();
        termIdArray = request.getParameterValues("TID");
        try 
        {
        	// Only the first TID value is used. With no TID parameter the array is null, and the
        	// exception falls back to "???".
        	hostName = termIdArray[0];
        }catch (Exception e)
        {
            hostName = "???";
        }

        /* 
         *  Get hostpage (HTML page file name) for hostname.
         *   If not found, return the default HTML page name.
         */
        returnedData = getHTMLPageForTID(hostName);
        out.print(returnedData);
        out.close();    
    }
}
