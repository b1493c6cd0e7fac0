/*
 * Handles the getReferredInstance tag. It reads the varName, instance and propName attributes and
 * locates the row named by the instance path. It then follows that row's propName reference
 * through the data manager and stores the referred row as a global variable under varName. Every
 * problem is reported through context.setError and leaves the variables unchanged: a missing
 * attribute, an unresolved path or reference, or a varName already used as a loop or local name.
 */
package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

/**
 * This class is responsible of processing getReferredInstance tags.
 */
public class TagGetInstance implements TagProcessor
{
private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 " + "(C) Copyright Sample Vendor Corp. 2000 All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Sample Vendor Corp ";
private TbgContext context;
private static final String TBG_GET_REF_INSTANCE = "getReferredInstance";
private static final String TBG_GET_VAR = "varName";
private static final String TBG_GET_INSTANCE = "instance";
private static final String TBG_GET_PROP_NAME = "propName";
//TBG ids
private static final String _TBG = "TBG";
private static final String _TBG_GET_SYNTAX1 = "syntaxGet1";
private static final String _TBG_GET_SYNTAX2 = "syntaxGet2";
private static final String _TBG_GET_SYNTAX3 = "syntaxGet3";
private static final String _TBG_GET_SYNTAX4 = "syntaxGet4";
private static void version6307C406() {};
public String generate(TbgContext context) throws WorkbenchException, TbgException
{
    this.context = context;
    String varName = TbgTagParser.getAttribute(this.context.expression, TBG_GET_VAR);
    String instancePath = TbgTagParser.getAttribute(this.context.expression, TBG_GET_INSTANCE);
    String propName = TbgTagParser.getAttribute(this.context.expression, TBG_GET_PROP_NAME);
    // Attributes are checked in the order instance, varName, propName, so only the first missing
    // one is reported.
    if ( instancePath == null )
    {
        context.setError( WorkbenchLanguage.getText(_TBG, _TBG_GET_SYNTAX1, new String[]{TBG_GET_INSTANCE}));
    }
    else if ( varName == null )
    {
        context.setError( WorkbenchLanguage.getText(_TBG , _TBG_GET_SYNTAX1, new String[]{TBG_GET_VAR} ) );
    }
    else if ( propName == null )
    {
        context.setError( WorkbenchLanguage.getText(_TBG , _TBG_GET_SYNTAX1, new String[]{TBG_GET_PROP_NAME} ) );
    }
    else
    {
        //If the instance path starts with a variable, resolves it and removes it from the path.
        TableRow instance = null;
        // When the path's leading name is a known variable, the lookup starts from that variable's
        // row. Otherwise instance stays null and the full path goes to getElement unchanged.
        String instanceHeader = TbgTagParser.getVariable( instancePath );
        instance = context.variables.getVariable( instanceHeader );
        if (instance != null)
        {
            // A path that is only the variable name leaves no remaining path, so getElement
            // receives null for it.
            if ( instanceHeader.equals( instancePath ) )
                instancePath = null;
            else
               instancePath = TbgTagParser.parseFirstOut( instancePath );
        }
        TableRow originalInstance = context.dataManager.getElement(instance , instancePath);
        if ( originalInstance == null)
        {
            context.setError( WorkbenchLanguage.getText(_TBG , _TBG_GET_SYNTAX4, new String[]{ TBG_GET_REF_INSTANCE, instancePath} ) );
        }
        else
        {
            // The reference is followed only after the original row was found, so a bad path and a
            // bad propName give separate messages.
            TableRow referredInstance = context.dataManager.getReferredInstance(originalInstance,propName);
            if ( referredInstance == null)
            {
                context.setError( WorkbenchLanguage.getText(_TBG , _TBG_GET_SYNTAX4, new String[]{ TBG_GET_REF_INSTANCE, instancePath, TBG_GET_PROP_NAME, propName} ) );
            }
            else if ( context.variables.isLoop( varName ) || context.variables.isLoopAttr( varName ) ||
                      context.variables.isLoopAllowedValues( varName ))
            {
                context.setError( WorkbenchLanguage.getText( _TBG,  _TBG_GET_SYNTAX2, new String[]{ varName } ) );
            }
            else if (context.variables.isLocal(varName))
            {
                context.setError( WorkbenchLanguage.getText( _TBG , _TBG_GET_SYNTAX3, new String[]{ varName } ) );
            }
            else
            {
                // This is the only line that changes state: the referred row becomes the global
                // value of varName.
                context.variables.setGlobal( varName, referredInstance );
            }
        }
    }
    // Returns null on every path, successful or not. Failures above are reported through setError
    // rather than by throwing.
    return null;
}
}
