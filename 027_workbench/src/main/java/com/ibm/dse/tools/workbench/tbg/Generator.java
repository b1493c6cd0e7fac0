package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Types;
import com.ibm.dse.tools.workbench.base.WBInputOutputException;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Hashtable;

/**
 * Drives template generation: open, then start once per template, then close. Errors and warnings
 * go to the log file kept in the shared TbgContext.
 */
public class Generator {
	private static final String COPYRIGHT =		"Licensed Materials - Property of Sample Vendor 5648-D89 " + 
		 "(C) Copyright Sample Vendor Corp. 2000 All Rights Reserved. " +
		 "US Government Users Restricted Rights - Use, duplication or disclosure " +
		 "restricted by GSA ADP Schedule Contract with Sample Vendor Corp ";

    private static final String BR = "\r\n";
    private TbgContext context;
    private boolean errors = false;
    private boolean warnings = false;
    protected static final String WRITER_NAME = "WRITER.NAME";
    protected static final String READER_NAME = "READER.NAME";
    protected static final String WRITER_FOLDER = "WRITER.FOLDER";
    /**
     * Static, so every Generator in the same class loader shares one table. It is created on the
     * first call of getDuplicatedReferences and never cleared here.
     */
    private static Hashtable duplicatedReferences = null;
    //TBG Messages IDs
    private static final String _TBG = "TBG";
    private static final String _CLOSE_MSG1 = "closeMsg1";
    private static final String _CLOSE_MSG2 = "closeMsg2";
    private static final String _CLOSE_MSG3 = "closeMsg3";
    private static final String _LOG_MSG1 = "logMsg1";
    private static final String _LOG_MSG2 = "logMsg2";
    private static final String _LOG_MSG3 = "logMsg3";
    private static final String _START_MSG = "startMsg";
    private static final String _TYPE_VALIDATOR_CLASS = "typeValidator";
    private static final String _INSTANCE_ERROR ="instanceError";
    
public Generator()
{
    context = new TbgContext();
    //Removes the synchronized variables
    context.variables.removeSynchronized();
}
private static void version6307C406() {};
public String[] close()
        throws WBInputOutputException
{
    String[] dateArgs = { TbgTagParser.getDate() };
    String[] logFileArgs = { context.logFile };

    // Closing message
    try {
        // The flags collect the results of every start call since the last open, so one failed
        // template changes the closing message for the whole run.
        if ( errors || warnings )
            context.log.write
                ( WorkbenchLanguage.getText( _TBG, _CLOSE_MSG1)+
                    BR );
        else
            context.log.write
                ( WorkbenchLanguage.getText( _TBG, _CLOSE_MSG2) +
                    BR );
        context.log.write
            ( WorkbenchLanguage.getText( _TBG, _CLOSE_MSG3, dateArgs ) +
                BR + BR + BR + BR );
    }
    catch (WBInputOutputException e)
    {
        try
        {
            context.log.close();
        }
        catch (WBInputOutputException closeError)
        {
        }
        throw new WBInputOutputException
            ( 	WorkbenchLanguage.getText
                ( _TBG, _LOG_MSG2, logFileArgs )+
                e.toString() );
    }
    try
    {
        context.log.close();
    }
    catch (WBInputOutputException e)
    {
        throw new WBInputOutputException
            ( 	WorkbenchLanguage.getText
                ( _TBG, _LOG_MSG3, logFileArgs )+
                e.toString() );
    }
    // Messages are returned only when something failed or warned; a clean run gives null, not an
    // empty array.
    if ( errors || warnings )
        return ((String[]) context.errorMessages.toArray((new String[1])));
    else
        return null;
}
/**
 * Returns the table used to handle the duplicated references to instances,
 * creating it on first use.
 * @return java.util.Hashtable
 */
public static Hashtable getDuplicatedReferences()
{
    if (duplicatedReferences == null)
        duplicatedReferences = new Hashtable();
    return duplicatedReferences;
}
public String getLogName()
{
    return context.logFile;
}
public void open()
        throws WorkbenchException
{
    // Must run before start: it creates the log and the data manager that start uses and resets
    // the result flags. It installs DefaultTbgTags only when setTbgTags gave none.
    String[] dateArgs = { TbgTagParser.getDate() };
    //Creates the log file
    errors = false;
    warnings = false;
    try
    {
        // FileWriter without append truncates, so each open replaces the previous log file.
        context.log = new TbgWriter( new FileWriter( context.logFile ) );
    }
    catch (IOException e)
    {
        throw new WBInputOutputException
            ( 	WorkbenchLanguage.getText
                ( _TBG, _LOG_MSG1, new String[]{ context.logFile } ) +
                BR );
    }
    //If no tagTranslator is set, creates one by default
    if (context.tagNames == null)
        context.tagNames = new DefaultTbgTags();
    //Creates an instance of TbgData for holding its Tables
    context.dataManager = new TbgData();
    // Starting info
    try
    {
        context.log.write( WorkbenchLanguage.getText( _TBG, _START_MSG, dateArgs )+ 
                           BR);
    }
    catch (WorkbenchException e)
    {
        throw new WorkbenchException
            ( 	WorkbenchLanguage.getText
                ( _TBG, _LOG_MSG2, new String[]{ context.logFile } )+ BR );
    }
    // Creates a new instance of TypeValidator if it is required
    if (WorkbenchSettings.getProperty( _TBG ,_TYPE_VALIDATOR_CLASS) !=null)
    {
        // Any failure here is reported as instanceError naming the configured class, including a
        // class that is not a Types or has no public no-argument constructor.
        try
        {
            TbgValidator.setValidator( (Types) Class.forName(
                WorkbenchSettings.getProperty( _TBG , _TYPE_VALIDATOR_CLASS) ).newInstance() );
        }
        catch (Exception e)
        {
            throw new WorkbenchException
                ( 	WorkbenchLanguage.getText
                    ( _TBG, _INSTANCE_ERROR, new String[]{ WorkbenchSettings.getProperty( _TBG ,_TYPE_VALIDATOR_CLASS)  } )) ;
        }
    }
}
/**
 * This method sets the name of the TableReader object with loaded data used as input for
 * the generation.
 * @param newDataReaderName java.lang.String
 */
public void setDataReaderName(String newDataReaderName) {
    context.setExternalVar( READER_NAME, newDataReaderName );
}
/**
 * This method sets the name of the TableWriter or Folder used as output of
 * the generation.
 * @param newDataWriterFolder java.lang.String
 */
public void setDataWriterFolder(String newDataWriterFolder) {
    // Null is ignored and keeps the previous value; setDataReaderName applies no such check.
    if (newDataWriterFolder != null)
        context.setExternalVar( WRITER_FOLDER, newDataWriterFolder );
}
/**
 * This method sets the name of the TableWriter used as output of
 * the generation.
 * @param newDataWriterName java.lang.String
 */
public void setDataWriterName(String newDataWriterName) {
    if (newDataWriterName != null)
        context.setExternalVar( WRITER_NAME, newDataWriterName );
}
/**
 * This method sets the name of the log file used as output of
 * this transformation.
 * @param newLogName java.lang.String
 */
public void setLogName(String newLogName) {
    if (newLogName != null)
        context.logFile = newLogName;
}
/**
 * This method sets the TbgTags used for this generation.
 */
public void setTbgTags(TbgTags newTbgTags) {
    context.tagNames = newTbgTags;
}
/**
 * This method starts the transformation that is composed by a tbg template file and a loaded
 * DataManager that holds the input data
 * @param newTemplateFile java.io.Reader
 * @param newOutputFile java.io.Writer
 * @param root the root row of the input data
 */
public void start(Reader newTemplateFile, Writer newOutputFile, TableRow root ) throws WorkbenchException
{
    // Uses the data manager and log created by open. The line count restarts at zero for each
    // template.
    context.initialize();
    context.dataManager.setRoot( root );
    context.setReader( newTemplateFile );
    context.out = new TbgWriter( newOutputFile );
    context.lineNumber = 0;
    TbgParser parser = new TbgParser();
    parser.setContext( context );
    try
    {
        parser.generate( false );
    }
    catch (TbgException e)
    {
        // Template failures are recorded, not thrown. BREAK_ALL, as raised by a failed assertion,
        // counts as an error, and any other type is dropped silently. WorkbenchException still
        // propagates.
        if ( e.type == TbgException.ERROR )
            errors = true;
        else if ( e.type == TbgException.WARNING )
            warnings = true;
        else if ( e.type == TbgException.BREAK_ALL )
            errors = true;
    }
}
}
