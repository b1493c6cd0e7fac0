package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.WBInputOutputException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes messages, errors and warnings to a writer.
 */
public class TbgWriter {

	/**
 	 * The writer used to transmit the data.  
 	 */	
	private  Writer writer;

     /**
     * Literals
     */
    private static final String ERROR="**** ERROR ";
    private static final String WARNING="\u00b7\u00b7\u00b7\u00b7 Warning ";
    /**
     * Every error and warning line ends with CR LF, whatever the platform.
     */
    private static final String BR = "\r\n";

    // Nationalized message identifiers. All are under TBG.

    private static final String _TBG = "TBG";
    private static final String _WRITING_FILE     = "writingFile";

	/**
	 * Constructor of TbgWriter 
	 * @param Writer - a current writer used to transmit the data
	 */
	public TbgWriter(Writer writer) {
		this.writer = writer;
	}

    /** 
     * Closes the TBG stream. The stream must be closed to ensure 
    * that all characters are written to the file.  
     * @exception WBInputOutputException 
     * @see TbgWriter 
     */ 
	public void close() throws WBInputOutputException {		
		try {
			// Closing is what flushes buffered characters to the file, so output may be incomplete
			// until this is called.
			writer.close();
		} catch (IOException e) {
			throw new WBInputOutputException(e.toString());
		}
	}
	/**
     * Writes an error message.
	 * @param String - error message
     * @exception WBInputOutputException
     * @see TbgWriter
     */
	public void setError(String value) throws WBInputOutputException {
		write(ERROR+value+BR);
	}

	/**
     * Writes a warning message.
	 * @param String - warning message
     * @exception WBInputOutputException
     * @see TbgWriter
     */
	public void setWarning(String value) throws WBInputOutputException {
		write(WARNING+value+BR);
	}
	
	/**
	 * Writes normal message
     * @param String - message
  	 * @exception WBInputOutputException
     * @see TbgWriter
  	 */
	public void write(String value) throws WBInputOutputException {
		try {
			writer.write(value);
		} catch (IOException e) {
			// The localized text comes from the writingFile message under TBG, with the
			// IOException appended; close reports only the exception text.
			throw new WBInputOutputException(WorkbenchLanguage.getText(_TBG, _WRITING_FILE) + e);
		}
	}

}
