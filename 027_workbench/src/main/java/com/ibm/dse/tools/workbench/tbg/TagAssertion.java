/*
 * Implements the assertion tag. It reads the op1, optional op2 and optional comp attributes from
 * the tag text held in the context and resolves each operand through TagSubst. When the check
 * fails, it logs an error and throws a BREAK_ALL TbgException, which Generator.start catches and
 * records as an error. evaluate relies on the context field that generate sets first. evaluate
 * overwrites context.expression to feed each TagSubst call.
 */
package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

public class TagAssertion implements TagProcessor {
	private static final String COPYRIGHT =		"Licensed Materials - Property of Sample Vendor 5648-D89 " + 
		 "(C) Copyright Sample Vendor Corp. 2000 All Rights Reserved. " +
		 "US Government Users Restricted Rights - Use, duplication or disclosure " +
		 "restricted by GSA ADP Schedule Contract with Sample Vendor Corp ";

    private static final String TBG_ASSERTION = "assertion";
    private static final String TBG_ASS_OP1 = "op1";
    private static final String TBG_ASS_COMP = "comp";
    private static final String TBG_ASS_OP2 = "op2";
    private TbgContext context;
    //TBG ids
    private static final String _TBG = "TBG";
    private static final String _SYNTAX_CONDITION = "syntaxCondition";
    private static final String _ASSERTION_NOT_CORRECT = "assertionNotCorrect";
private static void version5530N400() {};
/**
 * Evaluates the assertion expression in the form <br>
 * <tt>op1="{@code <}var{@code >}" [ op2="{@code <}expression{@code >}" ] [ comp="!=" ]</tt> <br>
 * and returns <tt>true</tt> if the expression is evaluated as true, otherwise returns <tt>false</tt>.
 */
private boolean evaluate(String expression) throws  WorkbenchException
{
    // ret starts false, so a missing op1 yields false and makes generate fail the assertion.
    boolean ret = false;
    boolean isDiff = false;
    String op1 = TbgTagParser.getAttribute( expression, TBG_ASS_OP1 );
    if ( op1 == null )
    {
        String[] args = {expression, TBG_ASS_OP1 };
        context.setError( WorkbenchLanguage.getText(
            _TBG, _SYNTAX_CONDITION, args));
    }
    else
    {
        String op2 = TbgTagParser.getAttribute( expression, TBG_ASS_OP2 );
        String comp = TbgTagParser.getAttribute( expression, TBG_ASS_COMP );
        // comp is only compared against "!="; any other value leaves the plain equality test.
        if (comp != null && comp.equals("!="))
        {
            isDiff = true;
        }
        // With op1 alone, the assertion holds when substituting op1 yields any non-null value.
        if ( op2 == null )
        {
            context.expression = op1;
            TagSubst substTag = new TagSubst ();
            op1 = substTag.substTag(context);
            if ( op1 != null)
            {
               ret = true;
            }
        }
        else
        {
            // context.expression is replaced by each operand in turn, so the original tag text
            // survives only in generate's local variable.
            context.expression = op1;
            TagSubst substTag = new TagSubst ();
            op1 = substTag.substTag(context);
            context.expression = op2;
            substTag = new TagSubst ();
            op2 = substTag.substTag(context);
            // The comparison ignores case, so op1 resolving to "Yes" and op2 to "yes" passes. A
            // null on either side fails.
            if ( op1 != null && op2 != null &&
                 op1.equalsIgnoreCase( op2 ))
            {
                ret = true;
            }
        }
    }
    // isDiff can only be set when op1 was present. For example, both operands resolving to "A"
    // with comp="!=" gives false.
    if ( isDiff )
        ret = !ret;
    return ret;
}
/**
 * Checks the assertion expression and aborts the whole generation
 * when it does not hold.
 */
public String generate(TbgContext newContext) throws WorkbenchException, TbgException
{
    // The expression is saved before evaluate runs because evaluate overwrites context.expression.
    String expression = newContext.expression ;
    this.context =  newContext;
    if ( !evaluate( expression ) )
    {
        // The assertion failed: breaks all the processing
        this.context.setError( WorkbenchLanguage.getText(
            _TBG, _ASSERTION_NOT_CORRECT, new String[]{ expression } ) );
        throw new TbgException( TbgException.BREAK_ALL );
    }
    return null;
}
}
