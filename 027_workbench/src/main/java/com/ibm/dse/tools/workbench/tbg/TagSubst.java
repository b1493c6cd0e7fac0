/*
 * Produces the replacement text for a subst tag. generate either reads a workbench setting
 * (settingVar with section) or evaluates the expr attribute through substTag and then applies an
 * optional cast that changes letter case. substTag returns a literal, an external variable, or a
 * value found by splitting off the last path segment: COUNT, ITER, an attribute, or an element.
 * The private helpers pick their lookup by whether the leading variable is a loop, a loop
 * attribute, a loop allowed-values variable, or a plain variable. generate and substTag both store
 * the context in a field, which the helpers read, so they must be called only after it is set.
 */
package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WBInputOutputException;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;

/**
 * This class is a <code>TagProcessor</code> that substitutes expressions with their values.
 * 
 */
public class TagSubst implements TagProcessor {
    private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";

    private final static String TBG_SUBST              = "subst";
    private final static String TBG_SUBST_EXPR         = "expr";

    private final static String TBG_SUBST_CAST         = "cast";
    private final static String TBG_SUBST_CAST_CAPITALIZE = "capitalize";
    private final static String TBG_SUBST_CAST_NO_CAPITALIZE = "no capitalize";
    private final static String TBG_SUBST_CAST_UPPERCASE = "uppercase";
    private final static String TBG_SUBST_CAST_LOWERCASE = "lowercase";

    private final static String TBG_SUBST_SETTING_VAR = "settingVar";
    private final static String TBG_SUBST_SETTING_SECTION = "section";
    private final static String _SYNTAX_SUBST_SETTING1   = "syntaxSubstSetting1";

    private final static String WRITERNAME = "WRITER.NAME";
    private final static String READERNAME = "READER.NAME";
    private final static String COUNT = "COUNT";
    private final static String ITER = "ITER";

    private final static String _TBG            = "TBG";
    private final static String _SUBST_EXPECTING = "syntaxSubstExpecting";
    private final static String _SUBST_NOT_FOUND = "syntaxSubstNotFound";
    private final static String _SUBST_NOT_VALID = "syntaxSubstNotValid";
    private final static String _ITER_ERROR      = "iterError";
    private final static String _REPLACING      = "replacing";

    /** current context */
    private TbgContext context;
/**
 * This method Generates the expression defined.
 * @param context data information for the generation
 * @return The expression generated.
 */
public String generate(TbgContext context) throws WorkbenchException {
        // The helpers take the context from this field rather than as a parameter.
        this.context = context;

        String tagResult = null;
        String oldExpr = this.context.expression;

        String settingVar = TbgTagParser.getAttribute(context.expression, TBG_SUBST_SETTING_VAR);
        if (settingVar != null) {
            String section = TbgTagParser.getAttribute(context.expression, TBG_SUBST_SETTING_SECTION);
            if (section != null) {
                // The setting's value is returned as read; cast is not applied in the settingVar
                // form.
                tagResult = WorkbenchSettings.getProperty(section, settingVar);
            }
            else {
                context.setError(WorkbenchLanguage.getText(_TBG, _SYNTAX_SUBST_SETTING1,
                                 new String[] {context.expression, TBG_SUBST}));
                // A missing section gives an error and an empty substitution.
                tagResult = "";
            }
        }
        else {
            String filterExpr = TbgTagParser.getAttribute(this.context.expression, TBG_SUBST_EXPR);
            String castStr = TbgTagParser.getAttribute(this.context.expression, TBG_SUBST_CAST);

            if (filterExpr == null) {
                // the unresolved tag is written back as it was
                tagResult = "<" + "dsewb:" + this.context.expression + "/>";
                this.context
                    .setError(WorkbenchLanguage.getText(_TBG, _SUBST_EXPECTING,
                                                        new String[] { TBG_SUBST_EXPR, tagResult }));
            }
            else {
                // substTag reads the expression from the context, so the expr value must be put
                // there first.
                this.context.expression = filterExpr;
                tagResult = substTag(this.context);
                if (tagResult == null) {
                    // Example: with oldExpr `expr="a.b"` the output is `<dsewb:subst
                    // expr="a.b"/>`, written in place of a value and reported as a warning.
                    tagResult = "<" + "dsewb:" + TBG_SUBST + " " + oldExpr + "/>";
                    this.context.setWarning(WorkbenchLanguage.getText(_TBG, _SUBST_NOT_FOUND, new String[] { tagResult }));
                }
            }

            if ((castStr != null) && (tagResult != null)) {
                if (castStr.equals(TBG_SUBST_CAST_CAPITALIZE)) {
                    // Example: "fooBar" becomes "FooBar". The empty string is returned unchanged,
                    // which avoids substring on a zero-length string.
                    tagResult = tagResult.length() == 0 ? tagResult : ""+tagResult.substring(0,1).toUpperCase()+tagResult.substring(1);
                }
                else if (castStr.equals(TBG_SUBST_CAST_NO_CAPITALIZE)) {
                    // Example: "FooBar" becomes "fooBar"; only the first character changes.
                    tagResult = tagResult.length() == 0 ? tagResult : ""+tagResult.substring(0,1).toLowerCase()+tagResult.substring(1);
                }
                else if (castStr.equals(TBG_SUBST_CAST_UPPERCASE)) {
                    tagResult = tagResult.toUpperCase();
                }
                else if (castStr.equals(TBG_SUBST_CAST_LOWERCASE)) {
                    tagResult = tagResult.toLowerCase();
                }
                else {
                    // An unknown cast value gives a warning, and the text is returned without a
                    // case change.
                    this.context.setWarning(WorkbenchLanguage.getText(_TBG, _SUBST_NOT_VALID,
                                            new String[] { TBG_SUBST_CAST, castStr }));
                }
            }
        }
        return tagResult;
}

    /**
     *  Gets an attribute.
     */
    private String getAttribute(String attr, String filter, String varS) throws WorkbenchException {
        String result = null;

        // The leading variable name decides which source answers the request.
        String varN = TbgTagParser.getVariable(varS);

        if (context.variables.isLoop(varN)) {
            TbgLoop var = (TbgLoop) context.variables.getLoop(varN);
            // A loop variable resolves the attribute itself, given the path without its first
            // segment and the filter.
            result = var.getAttribute(attr, TbgTagParser.parseFirstOut(varS), filter);
        }
        else if (context.variables.isLoopAttr(varN)) {
            TbgLoop var = (TbgLoop) context.variables.getLoopAttr(varN);
            // Loop-attribute variables ignore the filter and the rest of the path.
            return var.getAttributeProperty(attr);
        }
        else if (context.variables.isLoopAllowedValues(varN)) {
            TbgLoop var = (TbgLoop) context.variables.getLoopAllowedValues(varN);
            return var.getAllowedValue(attr);
        }
        else {
            // For plain variables a null attribute name gives null, which substTag passes on as
            // not found.
            if (attr != null) {
                TableRow var = context.variables.getVariable(varN);
                String elemOut = varS;

                if (var != null) {
                    // When the leading name is bound, the path is made relative to its row;
                    // otherwise the full path goes with a null row.
                    elemOut = TbgTagParser.getVariableOut(varS);
                }
                result = context.dataManager.getAttributeDescriptor(var, elemOut, filter, attr);
            }
        }
        return result;
    }

    /**
     *   Gets the count of elements
     */
    private String getCount(String varN) throws WorkbenchException {
        // Each loop kind counts over the path without its first segment; otherwise the data
        // manager counts child elements. The count is returned as a decimal string, for example 3
        // as "3".
        int count = 0;

        String varS = TbgTagParser.getVariable(varN);

        if (context.variables.isLoop(varS)) {
            count = ((TbgLoop) context.variables.getLoop(varS)).getCount(TbgTagParser.parseFirstOut(varN));
        }
        else if (context.variables.isLoopAllowedValues(varS)) {
            count = ((TbgLoop) context.variables.getLoopAllowedValues(varS)).getCount(TbgTagParser.parseFirstOut(varN));
        }
        else if (context.variables.isLoopAttr(varS)) {
            count = ((TbgLoop) context.variables.getLoopAttr(varS)).getCount(TbgTagParser.parseFirstOut(varN));
        }
        else {
            TableRow var = context.variables.getVariable(varS);
            String varOut = varN;

            // As in getAttribute, only a bound variable makes the path relative to its row.
            if (var != null) {
                varOut = TbgTagParser.getVariableOut(varN);
            }
            count = context.dataManager.getElemChildCount(var, varOut);
        }

        return Integer.toString(count);
    }
    /**
     *   Gets the value of an element
     */
    private String getElement(String attr, String varN) throws WorkbenchException {
        String result = null;

        String varS = TbgTagParser.getVariable(varN);

        // Only real loops use getElement. The two loop-related kinds below go through getAttribute
        // with a null filter.
        if (context.variables.isLoop(varS)) {
            TbgLoop var = (TbgLoop) context.variables.getLoop(varS);
            result = var.getElement(attr, TbgTagParser.parseFirstOut(varN));
        }
        else if (context.variables.isLoopAttr(varS)) {
                 result = getAttribute(attr, null, varN);
             }
             else if (context.variables.isLoopAllowedValues(varS)) {
                       result = getAttribute(attr, null, varN);
                  }
                  else {
                      // A null element name gives null for plain variables.
                      if (attr != null) {
                          TableRow var = context.variables.getVariable(varS);
                          String varOut = varN;

                          if (var != null) {
                              varOut = TbgTagParser.getVariableOut(varN);
                          }
                          result = context.dataManager.getElementDescriptor(var, varOut, attr);
                      }
                  }
        return result;
    }

    /**
     * A name that is none of the three loop kinds gives an error and the string "0".
     */
    private String getIter(String varS) throws WBInputOutputException {
        int iter = 0;
        if (context.variables.isLoop(varS)) {
            iter = ((TbgLoop) context.variables.getLoop(varS)).getIter();
        }
        else if (context.variables.isLoopAttr(varS)) {
                iter = ((TbgLoop) context.variables.getLoopAttr(varS)).getIter();
            }
            else if (context.variables.isLoopAllowedValues(varS)) {
                    iter = ((TbgLoop) context.variables.getLoopAllowedValues(varS)).getIter();
                }
                else {
                    context.setError(WorkbenchLanguage.getText(_TBG, _ITER_ERROR, new String[] {varS}));
                }
        return Integer.toString(iter);
    }
    /** return the instance of variable value
     * that was specified with the expr param in the tag.
     */
    public String substTag(TbgContext context) throws WorkbenchException {
        // Sets the helper context too, so substTag can also be called without going through
        // generate.
        this.context = context;

        String expr = context.expression;
        String result = null;

        // A result from getLiteral that differs from the expression means the expression is a
        // literal, and that literal is the result.
        if (!TbgTagParser.getLiteral(expr).equals(expr)) {
            result = TbgTagParser.getLiteral(expr);
        }
        else if (this.context.getExternalVar(expr) != null) {
                result = this.context.getExternalVar(expr);
            }
            else {
                try {
                    String elem = null;
                    // A null last segment leaves result null, which generate reports as not found.
                    elem = TbgTagParser.parseLast(expr);
                    if (elem != null) {
                        String varN = TbgTagParser.parseLastOut(expr);
                        // COUNT and ITER are matched in any letter case, so a last segment of
                        // "count" returns a count rather than an element named count.
                        if (elem.equalsIgnoreCase(COUNT)) {
                            result = getCount(varN);
                        }
                        else if (elem.equalsIgnoreCase(ITER)) {
                                 String varS = TbgTagParser.getVariable(varN);
                                 result = getIter(varS);
                        }
                        else {
                            String attr = null;
                            // When the segment before the last is recognised by isAttribute, its
                            // return value is the filter, the last segment is the attribute name,
                            // and both segments are stripped from the path.
                            if ((attr = TbgTagParser.isAttribute(TbgTagParser.parseLast(varN))) != null) {
                                result = getAttribute(elem, attr, TbgTagParser.parseLastOut(varN));
                            }
                            else {
                                result = getElement(elem, varN);
                            }
                        }
                    }
                }
                catch(Exception ex) {
                    this.context
                        .setError(WorkbenchLanguage.getText(_TBG, _REPLACING,
                                                            new String[] { this.context.expression })
                                  + ":  " + ex.toString());
                }
            }

        return result;
    }

    private static void marker() {
}

}
