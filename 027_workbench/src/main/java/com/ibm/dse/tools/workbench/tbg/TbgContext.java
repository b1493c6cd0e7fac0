package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.WBInputOutputException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.io.BufferedReader;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class is used to keep in the Tbg context information 
 * for the processor classess that don't have access to 
 * <code>Tbg</code> data.
 */

public class TbgContext {
    private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

    /** tag names */
    public TbgTags tagNames = null;

    /** 
     * Manager for the data using the TBG.
     */
    public TbgData dataManager = null;
    
    /** 
     * Keeps in the variables that will be used in the TBG. 
     */
    public TbgVariables variables = null;
    
    /** External variables, shared with the copies of this context. */
    protected Hashtable externalVariables;

    /** Log for this context
     */
    public TbgWriter log = null;
    
    /** name of the log file */
    public String logFile  = "TBG.log";

    /** a reader for the file being processed.
     */
    public BufferedReader in;


    /** a writer for the file being created.
     */
    public TbgWriter out = null;


    /** current tab for the generation of parent variable */
    public String thisTab = null;
    /** current tab for the tabulations */
    public String actTab = null;

    /** current expression */
    public String expression;

    /** true if there were errors on the TBG */
    public boolean errors = false;

    /** true if there were warnings on the TBG */
    public boolean warnings = false;


    /** keep the error messages.*/
    public Vector errorMessages;

    /** number of line being processed.*/
    public int lineNumber;

    /**
     * Constructor for TbgContext.
     */
    public TbgContext() {
        // Each new context gets its own variables, messages and external variables. Copies made
        // with the copy constructor share all three with this one.
        variables = new TbgVariables();
        errorMessages = new Vector();
        externalVariables = new Hashtable();
    }

    /**
     * Constructor for clone TbgContext.
     */
    public TbgContext(TbgContext context) {
        this.actTab = context.actTab;
        this.dataManager = context.dataManager;
        // errorMessages, variables and externalVariables are shared by reference. The errors and
        // warnings flags are copied by value, so errors reported on a copy do not set the parent's
        // flag.
        this.errorMessages = context.errorMessages;
        this.errors = context.errors;
        this.expression = context.expression;
        this.in = context.in;
        this.lineNumber = context.lineNumber;
        this.log = context.log;
        this.logFile = context.logFile;
        this.out = context.out;
        this.tagNames = context.tagNames;
        this.thisTab = context.thisTab;
        this.variables = context.variables;
        this.warnings = context.warnings;
        // reuse external variable with the parent context
        this.externalVariables = context.getExtVars();
    }

    /**
     * Retrieves a external variable.
     * @param varName the variable name.
     */
    public String getExternalVar(String varName) {
        if (varName != null) {
            return (String) externalVariables.get(varName);
        }
        return null;
    }

    /**
     * Retrieves all external variable.
     */
    public Hashtable getExtVars() {
        return externalVariables;
    }

    /**
     * This method initializes the TbgContext
     */
    public void initialize() {
        // This resets only the variables and the current expression and tab values. External
        // variables, messages and error flags are kept.
        this.variables = new TbgVariables();
        this.thisTab = null;
        this.actTab = null;
        this.expression = null;
    }

    /**
     * This method indicates that an error occured
     */
    public void setError(String message) throws WBInputOutputException {
        // log starts null and must be set before any error or warning is reported, otherwise this
        // throws a NullPointerException.
        String msg = message + " " + WorkbenchLanguage.getText("TBG", _AT_LINE,
                new String[] { Integer.toString(this.lineNumber) });
        log.setError(msg);
        errorMessages.add(msg);
        this.errors = true;
    }

    /**
     * Public method used to establish the value of a external variable.
     * @param varName the variable name.
     * @param value the value of the variable.
     */
    public void setExternalVar(String varName, String value) {
        // A null name or value is ignored without notice, because a Hashtable rejects null keys
        // and values.
        if (varName != null && value != null) {
            externalVariables.put(varName, value);
        }
    }

    /**
     * This method sets a new reader for the context.
     */
    public void setReader(Reader in) {
        this.in = new BufferedReader(in);
    }

    /**
     * This method indicates that an warning occured
     */
    public void setWarning(String message) throws WBInputOutputException {
        String msg = message + " " + WorkbenchLanguage.getText("TBG", _AT_LINE,
                new String[] { Integer.toString(this.lineNumber) });
        log.setWarning(msg);
        // Warnings are also kept in errorMessages, so that list holds both kinds of message.
        errorMessages.add(msg);
        this.warnings = true;
    }

    private final static String _TBG = "TBG";
    private final static String _AT_LINE = "atLine";

    private static void marker() {
}

}
