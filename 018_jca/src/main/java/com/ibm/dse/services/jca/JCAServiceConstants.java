/*
 * Holds the string keys, fixed type-name lists and trace component id shared by the JCA service
 * code. These include tag attribute names and their allowed values for records, connections and
 * interactions, plus the class names of standard CCI interfaces. JCARecordAttributeMapper matches
 * tag attributes against the data-field names here, and ExceptionHandler traces under COMPID.
 */
package com.ibm.dse.services.jca;

/**
 * JCAServiceConstants.
 *  
 */
public interface JCAServiceConstants {
  public static final String COPYRIGHT =
    "Licensed Materials - Property of Examplesoft "
      + "Restricted Materials of Examplesoft 5648-D89 "
      + "(C) Copyright Examplesoft 2003 All Rights Reserved. US Government Users "
      + "Restricted Rights - Use, duplication or disclosure restricted by "
      + "GSA ADP Schedule Contract with Examplesoft ";

  // JCA Service Trace Component ID 
  public static final String COMPID = "JCA SERVICE";

  /**
   * Parallel to PRIMITIVES and PRIMITIVE_CLASSES: all three list the eight primitive kinds in the
   * same order, so one index links them. For example, index 4 gives java.lang.Integer, "int" and
   * int.class.
   */
  public static final String[] PRIMITIVE_WRAPPERS = {
    "java.lang.Boolean",
    "java.lang.Byte",
    "java.lang.Character",
    "java.lang.Short",
    "java.lang.Integer",
    "java.lang.Long",
    "java.lang.Float",
    "java.lang.Double" };

  public static final String[] PRIMITIVES = {
    "boolean",
    "byte",
    "char",
    "short",
    "int",
    "long",
    "float",
    "double" };

  public static final Class[] PRIMITIVE_CLASSES = {
    boolean.class,
    byte.class,
    char.class,
    short.class,
    int.class,
    long.class,
    float.class,
    double.class };

  /**
   * The same eight names in the same order, joined by colons, so "int" is the fifth field when the
   * string is split on ':'.
   */
  public static final String PRIMITIVE_TYPES_INDEX =
    "boolean:byte:char:short:int:long:float:double";
  
  /**
   * Fully qualified class names grouped by kind: date and time types here, then map, list and
   * big-number types below, with interfaces listed beside their implementations.
   */
  public static final String[] DATE_TYPES = {
   "java.util.Date",
   "java.sql.Date",
   "java.sql.Timestamp",
   "java.sql.Time"};

  public static final String[] MAP_TYPES = {
      "java.util.Map",
      "java.util.HashMap",
      "java.util.Hashtable"};

  public static final String[] LIST_TYPES = {
      "java.util.List",
      "java.util.ArrayList",
      "java.util.LinkedList",
      "java.util.Vector"};

  public static final String[] BIG_NUMBERS = {
      "java.math.BigDecimal",            
      "java.math.BigInteger"};

  /**
   * Attribute name paired with the two values below, setter and constructor.
   */
  public static final String INIT_INSTANCE = "initInstance";
  public static final String INIT_INSTANCE_SETTER= "setter";
  public static final String INIT_INSTANCE_CONSTRUCTOR="constructor";

  /**
   * The recordType attribute name and its two values, input and output.
   */
  public static final String RECORD_TYPE = "recordType";
  public static final String RECORD_TYPE_INPUT = "input";
  public static final String RECORD_TYPE_OUTPUT = "output";

  public static final String RECORD_CLASS_NAME = "recordClassName";
  public static final String RECORD_FORMAT_HANDLER_CLASS_NAME = "recordFormatHandlerClassName";
  
  /**
   * These four names, with CHARACTER_ENCODING, are the only attributes
   * JCARecordAttributeMapper.initializeFrom stores; it ignores any other attribute on the tag.
   */
  public static final String DATA_NAME = "dataName";
  public static final String JAVA_TYPE = "javaType";
  public static final String CONTAINED_JAVA_TYPE = "containedJavaType";
  public static final String FORMAT_ID = "formatId";

  /**
   * The key is "encoding"; the mapper keeps its value as the record field's encoding.
   */
  public static final String CHARACTER_ENCODING = "encoding";

  public static final String SERVICE_NAME = "serviceName";
  public static final String SERVICE_ID = "id";

  public static final String CONNECTION_FACTORY_JNDI_NAME = "connectionFactoryJndiName";
  public static final String CONNECTION_SPEC_CLASS_NAME = "connectionSpecClassName";
  public static final String CONNECTION_SPEC_CLASS_INSTANCE_INIT = "connectionSpecInstanceInit";
  /**
   * Same strings as INIT_INSTANCE_SETTER and INIT_INSTANCE_CONSTRUCTOR, kept as separate constants
   * for the connectionSpecInstanceInit attribute.
   */
  public static final String CONNECTION_SPEC_CLASS_INSTANCE_INIT_SETTER= "setter";
  public static final String CONNECTION_SPEC_CLASS_INSTANCE_INIT_CONSTRUCTOR="constructor";
  public static final String USER_JNDI_NAME = "userJndiName";
  public static final String USER_PASSWORD_JNDI_NAME = "userPasswordJndiName";
  public static final String INTERACTION_SPEC_JNDI_NAME = "interactionSpecJndiName";
  public static final String INTERACTION_SPEC_CLASS_NAME = "interactionSpecClassName";
  public static final String FUNCTION_NAME = "functionName";
  public static final String INTERACTION_VERB = "interactionVerb";
  public static final String EXECUTION_TIMEOUT = "executionTimeout";
  public static final String SERVICE_PROXY_CLASS_NAME = "serviceProxyClassName";
  
  public static final String WSIF_RECORD="com.ibm.wsif.format.jca.WSIFFormatPartImpl";
  public static final String WSIF_RECORD_FORMAT_HANDLER="org.apache.wsif.providers.jca.WSIFFormatHandler_JCA";

  /**
   * Names of the javax.resource.cci interfaces, held as strings rather than Class objects.
   */
  public static final String CONNECTION_FACTORY_INTERFACE="javax.resource.cci.ConnectionFactory";
  public static final String CONNECTION_SPEC_INTERFACE="javax.resource.cci.ConnectionSpec";
  public static final String INTERACTION_SPEC_INTERFACE="javax.resource.cci.InteractionSpec";
  public static final String RECORD_INTERFACE = "javax.resource.cci.Record";
  public static final String MAPEED_RECORD_INTERFACE = "javax.resource.cci.MappedRecord";
  public static final String INDEXED_RECORD_INTERFACE = "javax.resource.cci.IndexedRecord";
  public static final String STREAMABLE_INTERFACE = "javax.resource.cci.Streamable";

}
