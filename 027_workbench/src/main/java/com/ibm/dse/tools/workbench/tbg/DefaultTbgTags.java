package com.ibm.dse.tools.workbench.tbg;

import java.util.Hashtable;

/**
 * This class implements the TbgTags interface and defines the constants used to
 * call the transformers
 */
public class DefaultTbgTags implements TbgTags {
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 " + 
		 "(C) Copyright Sample Vendor Corp. 2000 All Rights Reserved. " +
		 "US Government Users Restricted Rights - Use, duplication or disclosure " +
		 "restricted by GSA ADP Schedule Contract with Sample Vendor Corp ";
		
	/**
	 * Stays null until initialize runs from the constructor; getClass and setClass need it filled.
	 */
	protected java.util.Hashtable tags = null;
	protected static final String TBG_ASSERTION = "assertion";
	protected static final String TBG_ASSERTION_CLASS = "com.ibm.dse.tools.workbench.tbg.TagAssertion";
	protected static final String TBG_BR = "br";
	protected static final String TBG_BR_CLASS = "com.ibm.dse.tools.workbench.tbg.TagBr";
	protected static final String TBG_BREAK = "break";
	protected static final String TBG_BREAK_CLASS = "com.ibm.dse.tools.workbench.tbg.TagBreak";
	/**
	 * Templates mark comments with "!", so that is the key, not "comment".
	 */
	protected static final String TBG_COMMENT = "!";
	protected static final String TBG_COMMENT_CLASS = "com.ibm.dse.tools.workbench.tbg.TagComment";
	protected static final String TBG_IF = "if";
	protected static final String TBG_IF_CLASS = "com.ibm.dse.tools.workbench.tbg.TagIf";
	protected static final String TBG_INCLUDE = "include";
	protected static final String TBG_INCLUDE_CLASS = "com.ibm.dse.tools.workbench.tbg.TagInclude";
	protected static final String TBG_LOOP = "loop";
	protected static final String TBG_LOOP_CLASS = "com.ibm.dse.tools.workbench.tbg.TagLoop";
	protected static final String TBG_SET = "set";
	protected static final String TBG_SET_CLASS = "com.ibm.dse.tools.workbench.tbg.TagSet";
	protected static final String TBG_SUBST = "subst";
	protected static final String TBG_SUBST_CLASS = "com.ibm.dse.tools.workbench.tbg.TagSubst";
	protected static final String TBG_GET_INSTANCE = "getReferredInstance";
	protected static final String TBG_GET_CLASS = "com.ibm.dse.tools.workbench.tbg.TagGetInstance";

/**
 * Registers the default tag names. A subclass that overrides initialize gets that override called
 * here, before its own field initializers run.
 */
public DefaultTbgTags() {
	super();
	initialize();
}
private static void version5530N400() {};
/**
 * Returns the name of the class that processes the given tag.
 * @return java.lang.String
 * @param tag java.lang.String
 */
public String getClass(String tag) { return ( String ) tags.get( tag );  }
/**
 * This method initializes the Hashtable of tags and correspondent Strings with
 * the className used to transform them.
 */
protected void initialize() {
	// Builds a fresh table, so calling initialize again drops every class added through setClass.
	// Keys match case-sensitively, and an unknown tag makes getClass return null.
	tags = new Hashtable();
	tags.put(TBG_ASSERTION, TBG_ASSERTION_CLASS);
	tags.put(TBG_BR, TBG_BR_CLASS);
	tags.put(TBG_BREAK, TBG_BREAK_CLASS);
	tags.put(TBG_COMMENT, TBG_COMMENT_CLASS);
	tags.put(TBG_IF, TBG_IF_CLASS);
	tags.put(TBG_INCLUDE, TBG_INCLUDE_CLASS);
	tags.put(TBG_LOOP, TBG_LOOP_CLASS);
	tags.put(TBG_SET, TBG_SET_CLASS);
	tags.put(TBG_SUBST, TBG_SUBST_CLASS);
	tags.put(TBG_GET_INSTANCE, TBG_GET_CLASS);
}
/**
 * Registers the class that processes the given tag.
 */
public void setClass(String tag, String className) { tags.put(tag, className); }
}
