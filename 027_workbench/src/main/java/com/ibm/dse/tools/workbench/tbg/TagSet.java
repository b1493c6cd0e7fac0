/*
 * Handles the set tag, trying three forms in a fixed order. When settingVar is present it writes a
 * workbench setting. Otherwise, when constantVar is present, it stores a string in the context's
 * external-variable table. Otherwise it binds the name in var to a data element resolved from the
 * element attribute, in synchronized, global or local scope, or it unbinds the name when element
 * is the literal "null". Problems are reported through context.setError or setWarning, never
 * thrown, so generation goes on after a bad tag.
 */
package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;

/**
 * This class is a <code>TagProcessor</code> that sets variables.
 * 
 */
public class TagSet implements TagProcessor {
    private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

    private final static String TBG_SET                = "set";
    private final static String TBG_SET_VAR            = "var";
    private final static String TBG_SET_ELEMENT        = "element";
    private final static String TBG_SET_GLOBAL         = "global";
    private final static String TBG_SET_SYNCHRONIZED   = "synchronized";
    private final static String TBG_SET_YES            = "yes";
    private final static String TBG_SET_NO             = "no";
    private final static String TBG_SET_SETTING_VAR    = "settingVar";
    private final static String TBG_SET_SETTING_SECTION = "section";
    private final static String TBG_SET_SETTING_VALUE   = "value";
    private final static String TBG_SET_CONSTANT_VAR   = "constantVar";
    private final static String TBG_SET_CONSTANT_VALUE   = "value";

    private final static String _TBG                   = "TBG";
    private final static String _SYNTAX_SET1           = "syntaxSet1";
    private final static String _SYNTAX_SET2           = "syntaxSet2";
    private final static String _SYNTAX_SET3           = "syntaxSet3";
    private final static String _SYNTAX_SET4           = "syntaxSet4";
    private final static String _SYNTAX_SET5           = "syntaxSet5";
    private final static String _SYNTAX_SET6           = "syntaxSet6";
    private final static String _SYNTAX_SET7           = "syntaxSet7";
    private final static String _SYNTAX_SET8           = "syntaxSet8";
    private final static String _SYNTAX_SET9           = "syntaxSet9";
    private final static String _SYNTAX_SET10          = "syntaxSet10";
    private final static String _SYNTAX_SET_SETTING1   = "syntaxSetSetting1";
    private final static String _SYNTAX_SET_SETTING2   = "syntaxSetSetting2";
    private final static String _SYNTAX_SET_CONSTANT1  = "syntaxSetConstant1";
/**
 * This method processes the set tag.
 * 
 * @param context the context for the marker generation
 * @return An empty string for setting and constant variables, otherwise null.
 */

public String generate(TbgContext context) throws WorkbenchException {

    boolean global       = false;
    // Set only when the element path ends in ".PARENT" in any letter case; it makes the lookup use
    // getParentElement instead of getElement.
    boolean  da          = false;

    // settingVar takes precedence: when it is present, the constantVar, var, element, global and
    // synchronized attributes are all ignored.
    String settingVar = TbgTagParser.getAttribute(context.expression, TBG_SET_SETTING_VAR);
    if (settingVar != null) {
        String section = TbgTagParser.getAttribute(context.expression, TBG_SET_SETTING_SECTION);
        if (section != null) {
            String value = TbgTagParser.getAttribute(context.expression, TBG_SET_SETTING_VALUE);
            if (value != null) {
                // The setting is written only when both section and value are present; a missing
                // value or section each gives its own error.
                WorkbenchSettings.setProperty(section, settingVar, value);
            }
            else {
                context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_SET_SETTING1,
                                 new String[] {context.expression, TBG_SET_ELEMENT}));
            }
        }
        else {
            context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_SET_SETTING2,
                             new String[] {context.expression, TBG_SET_ELEMENT}));
        }
        // The empty string is returned on both the success and the error path of the settingVar
        // form.
        return "";
    }

    String constantVar = TbgTagParser.getAttribute(context.expression, TBG_SET_CONSTANT_VAR);
    if (constantVar != null) {
        String value = TbgTagParser.getAttribute(context.expression, TBG_SET_CONSTANT_VALUE);
        if (value != null) {
            // Goes into the context's external-variable table, which contexts copied from this one
            // share. TagSubst.substTag looks entries up by the whole expression text.
            context.setExternalVar(constantVar, value);
        }
        else {
            context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_SET_CONSTANT1,
                    new String[] {context.expression, TBG_SET_ELEMENT}));
        }
        return "";
    }

    String globStr = TbgTagParser.getAttribute(context.expression, TBG_SET_GLOBAL);
    String syncStr = TbgTagParser.getAttribute(context.expression, TBG_SET_SYNCHRONIZED);
    String elementName = TbgTagParser.getAttribute(context.expression, TBG_SET_ELEMENT);
    String variableName = TbgTagParser.getAttribute(context.expression, TBG_SET_VAR);

    // global and synchronized are mutually exclusive. Having both attributes, whatever their
    // values, gives a warning, and nothing is bound.
    if ((syncStr != null) && (globStr != null) ) {
        context.setWarning(WorkbenchLanguage.getText(_TBG, _SYNTAX_SET6,
                           new String[] {context.expression}));
        return null;
    }

    /* Synchronized variable */
    if (syncStr != null) {
        if (syncStr.equals(TBG_SET_YES)) syncStr=TBG_SET_YES;
        else if (syncStr.equals(TBG_SET_NO)) syncStr=TBG_SET_NO;
        else {
            context.setWarning(WorkbenchLanguage.getText(_TBG, _SYNTAX_SET7,
                               new String[] {context.expression}));
        }
    }

    /* Global variable */
    if (globStr != null) {
        if (globStr.equals(TBG_SET_YES)) global = true;
        else if (globStr.equals(TBG_SET_NO)) global = false;
        else {
            // An invalid global value leaves global false, so the variable is bound as local
            // unless it is synchronized.
            context.setWarning(WorkbenchLanguage.getText(_TBG, _SYNTAX_SET1,
                               new String[] {context.expression}));
        }
    }

    /* Check Element attribute */
    if (elementName == null) {
        // var is checked only after element is present, so a tag missing both reports only the
        // element error.
        context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_SET5,
                         new String[] {context.expression, TBG_SET_ELEMENT}));
    }
    else {
        /* Check Var attribute */
        if (variableName == null) {
            context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_SET5,
                             new String[] {context.expression, TBG_SET_VAR}));
        }
        else {

            /* element is null */
            if (elementName.equals("null")) {
                // must remove the variable
                if (context.variables.exists(variableName)) {
                    // Loop-bound names cannot be removed; only names held in plain scopes can be
                    // unbound.
                    if (context.variables.isLoop(variableName) || context.variables.isLoopAllowedValues(variableName) ||
                        context.variables.isLoopAttr(variableName))  {
                        context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_SET8,
                                         new String[] {context.expression}));
                    }
                    else {
                        // Scopes are checked in the order global, synchronized, local, and only
                        // the first one that matches is removed.
                        if (context.variables.isGlobal(variableName)) {
                            context.variables.removeGlobal(variableName);
                        } else if (context.variables.isSynchronized(variableName)) {
                                    context.variables.removeSynchronized(variableName);
                               }
                               else if (context.variables.isLocal(variableName)) {
                                        context.variables.removeLocal(variableName);
                                    }
                    }
                }
                else {
                    // Unbinding a name that does not exist is an error, not a no-op.
                    context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_SET9,
                                                               new String[] {context.expression}));
                }

                // The unbind form returns here without resolving any element.
                return null;
            }


            /* parent element requested */
            if (elementName.toUpperCase().endsWith(".PARENT")) {
                // Example: "x.item.Parent" upper-cases to "X.ITEM.PARENT"; lastIndexOf gives 6, so
                // elementName becomes "x.item".
                int parentPos = elementName.toUpperCase().lastIndexOf(".PARENT");
                elementName = elementName.substring(0, parentPos);
                da=true;
            }


            String var = TbgTagParser.getVariable(elementName);
            TableRow varToSet = null;

            // When the leading name is a bound variable, the lookup starts from its row. A path
            // equal to that name becomes null, meaning the row itself; otherwise parseFirstOut
            // strips the name. When the name is not bound, varToSet stays null and the full path
            // goes to the data manager.
            if ((varToSet = context.variables.getVariable(var)) != null) {
                if (var.equals(elementName)) {
                    elementName = null;
                }
                else {
                    elementName = TbgTagParser.parseFirstOut(elementName);
                }
            }
            if (da) {
                varToSet = context.dataManager.getParentElement(varToSet, elementName);
            }
            else {
                varToSet = context.dataManager.getElement(varToSet, elementName);
            }
            if (varToSet == null) {
                // The message uses elementName after any rewriting above, not the text as written
                // in the tag.
                context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_SET4,
                                 new String[] {TBG_SET_ELEMENT, elementName}));
            }
            else {
                // Scope precedence is synchronized "yes", then global, then local. Each scope
                // rejects a name already bound as a loop or held in another scope, but it allows
                // rebinding within its own scope.
                if (syncStr != null && syncStr.equals(TBG_SET_YES)){
                    if (context.variables.isLoop(variableName) || context.variables.isLocal(variableName)||
                        context.variables.isGlobal(variableName) || context.variables.isLoopAllowedValues(variableName) ||
                        context.variables.isLoopAttr(variableName)) {
                        context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_SET10,
                                         new String[] {context.expression}));
                    }
                    else {
                        context.variables.setSynchronized(variableName, varToSet);
                    }
                }
                else if (global) {
                    // A global binding conflicts with a local, synchronized or loop binding of the
                    // same name.
                    if (context.variables.isLoop(variableName) || context.variables.isLocal(variableName)||
                        context.variables.isSynchronized(variableName) || context.variables.isLoopAllowedValues(variableName) ||
                        context.variables.isLoopAttr(variableName)) {
                        context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_SET2,
                                         new String[] {variableName}));
                    }
                    else {
                        context.variables.setGlobal(variableName, varToSet);
                    }
                }
                else
                {
                    // A local binding conflicts with a global, synchronized or loop binding of the
                    // same name.
                    if (context.variables.isLoop(variableName) || context.variables.isGlobal(variableName)||
                        context.variables.isSynchronized(variableName) || context.variables.isLoopAllowedValues(variableName) ||
                        context.variables.isLoopAttr(variableName)) {
                        context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_SET3,
                                         new String[] {variableName}));
                    }
                    else {
                        // Binds the resolved row (the element or its parent) under variableName in
                        // local scope.
                        context.variables.setLocal(variableName, varToSet);
                    }
                }
            }
        }
    }
    // The var/element form returns null on success and on every error path.
    return null;
}

    private static void marker() {
}

}
