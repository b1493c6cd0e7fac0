/*
 * Shared names for conversion types and property states.
 */
package com.ibm.dse.base.types;

public interface TypeConstants
{
final static String CONV_TYPE_DEFAULT = "default";
final static String CONV_TYPE_SER = "serialization";
final static String CONV_TYPE_OUTPUT = "output";
final static String CONV_TYPE_HOST = "host";
final static String CONV_TYPE_XML = "xml";

/**
 * States run from STATE_FIRST (0) to STATE_LAST (3); default, first and applicable share the value
 * 0.
 */
final static int STATE_DEFAULT = 0;
final static int STATE_FIRST = 0;
final static int STATE_APPLICABLE = 0;
final static int STATE_NOT_APPLICABLE = 1;
final static int STATE_IRRELEVANT = 2;
final static int STATE_MANDATORY = 3;
final static int STATE_LAST = 3;

/* Initial size of table in which types are stored.
 */
final static int TYPE_REGISTRY_INIT_SIZE = 20;
}
