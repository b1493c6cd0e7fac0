package com.ibm.dse.samples.landp;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Trace;
import com.ibm.dse.services.landp.LandpException;
import com.ibm.dse.services.landp.MsreService;

import java.io.IOException;

/**
 * This class is a sample with the read or write logic to the MSRE device.  
 */

public class MsreSampleOperation extends DSEOperation {
	public static final int DO_READ = 0;
	public static final int DO_WRITE = 1;
	/**
	 * Defaults to reading; any value other than DO_READ makes execute write.
	 */
	public int action = DO_READ;
 	public MsreService msre;
	public String writeData; // data for a write operation
	/**
	 * Set only by a successful openDevice; closeDevice returns at once while this is false.
	 */
	boolean opened=false;

public MsreSampleOperation() {
	super();
}
public MsreSampleOperation(String className) throws IOException {
	super(className);
}
public MsreSampleOperation(String className, Context initializationData) throws IOException, DSEInvalidRequestException {
	super(className, initializationData);
}
public MsreSampleOperation(String className, String initializationScript) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
	super(className, initializationScript);
}
	
	/**
	 * closeDevice method   
	 * <p>
	 * Close MSRE device.  If the device is already closed, do nothing.  
	 */
	public void closeDevice() {
		if(!opened)
			return;
		try
		{
			msre.close();
		}
		catch(LandpException e)
		{
			// The close failure is traced and cleanup continues, so opened is reset to false
			// anyway.
			Trace.trace(8, "" + e);
			// let it continue to cleanup 	
		}
		opened = false;
	}
/**
 * Execution logic for MSRE.  
 * <p>
 * Must be called after the device is opened.  Any action other than
 * DO_READ writes.
 */  
 public void execute() throws Exception {
	if (action == DO_READ) {
		// Any non-zero return from read or write is treated as failure.
		if(msre.read()!=0)
			throw new Exception("Could not prepare the MSRE to read"); 
	} else if(msre.write(writeData)!=0)
		throw new Exception("Could not prepare the MSRE to write"); 
 	}  // end of execute
	
	/**
	 * openDevice method   
	 * <p>
	 * Get the MSRE service from the subsystem and open the MSRE device.
	 */
	public void openDevice() throws Exception
	{
		msre = (MsreService) getService("msreService");
		msre.open(); 
		// Reached only if open returned without throwing.
		opened=true;
	}
}
