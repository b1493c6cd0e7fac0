package com.ibm.dse.services.jca;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Vector;

/**
 * Service utilities for the JCA components
 */
public class JCAServiceUtil {


    // Copyright
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Northwind " +
        "Restricted Materials of Northwind " +
        "5648-D89 " +
        "(C) Copyright Northwind Corp. 2003 " +
        "All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or " +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Corp ";


    /* ################################################################
     *  Methods that determine the type of Java (object/primitive) data
     * ################################################################
    */

    /**
     * Returns true if the Java object type name passed as a parm is a
     * primitive wrapper object (java.lang.Boolean, java.lang.Byte, etc.)
     * @param javaTypeName String
     * @return true if it is one, otherwise false
     */
    public static boolean isPrimitiveTypeWrapper(String javaTypeName) {
        // This is an exact, case-sensitive match on fully qualified names such as
        // "java.lang.Integer". A primitive name such as "int" is not a wrapper here.
        return Arrays.asList(JCAServiceConstants.PRIMITIVE_WRAPPERS).contains(javaTypeName);
    }

    /**
     * Is this a java.util List type?
     * @param javaTypeName name of the Java class
     * @return true if it is a List type
     */
    public static boolean isListType(String javaTypeName) {
        // Exact match against the names in JCAServiceConstants.LIST_TYPES. A subtype not listed
        // there is not recognised.
        return Arrays.asList(JCAServiceConstants.LIST_TYPES).contains(javaTypeName);
    }

    /**
     * Is this a java.util Map type?
     * @param javaTypeName name of the Java class
     * @return true if it is a Map type
     */
    public static boolean isMapType(String javaTypeName) {
        // Exact match against the names in JCAServiceConstants.MAP_TYPES. A subtype not listed
        // there is not recognised.
        return Arrays.asList(JCAServiceConstants.MAP_TYPES).contains(javaTypeName);
    }

    /**
     * Returns true if the Java object type name passed as a parm is primitive
     * type (float, double, int,...)
     * @param javaTypeName String
     * @return true if it is one, otherwise false
     */
    public static boolean isPrimitiveType(String javaTypeName) {
        return "boolean:byte:char:short:int:long:float:double".indexOf(javaTypeName) != -1;
    }

    /**
     * Is this a "Big Number" type?
     * @param javaTypeName name of the Java class
     * @return true if a big number 
     */
    public static boolean isBigNumber(String javaTypeName) {
        // Exact match against the names in JCAServiceConstants.BIG_NUMBERS.
        return Arrays.asList(JCAServiceConstants.BIG_NUMBERS).contains(javaTypeName);
    }

    /**
     * Is this a date or time type?
     * @param javaTypeName name of the Java class
     * @return true if a date or time type
     */
    public static boolean isDateType(String javaTypeName) {
        // Exact match against the names in JCAServiceConstants.DATE_TYPES.
        return Arrays.asList(JCAServiceConstants.DATE_TYPES).contains(javaTypeName);
    }

    /**
     * Is this a Java array type name, e.g. String[]?
     * @param javaTypeName name of the Java class
     * @return true if a Java array type
     */
    public static boolean isArrayType(String javaTypeName) {

        // The bracket must have at least one character before it and the name must end with "]".
        // For example, "String[]" and "int[][]" match, while a bare "[]" and a descriptor such as
        // "[I" do not.
        return javaTypeName.indexOf("[") > 0 && javaTypeName.endsWith("]");
    }

    /* ################################################################
     *  Methods that determine what type of CCI record object to build
     * ################################################################
    */

    /**
     * Returns true if this is a CCI Record
     * @param recordClass Class
     * @return boolean
     */
    public static boolean isCCI_Record(Class recordClass) {

        // If the lookup fails and handleException returns, the result stays false, so a missing
        // CCI library reads as "not a Record".
        boolean isRecord = false;
        try {
            // The interface is looked up by name through this class's own loader, so the CCI
            // classes only need to be present when the check runs. A null recordClass makes
            // isAssignableFrom throw NullPointerException.
            isRecord = Class.forName("javax.resource.cci.Record").isAssignableFrom(recordClass);
        } catch (ClassNotFoundException cnfe) {
            ExceptionHandler.handleException(cnfe, "JCASRVERR0001R", new String[] { "JCAServiceUtil: isCCI_Record", "javax.resource.cci.Record" });
        }

        return isRecord;
    }

    /**
     * Returns true if this is a CCI Streamable record
     * @param recordClass Class
     * @return boolean
     */
    public static boolean isCCI_StreamableRecord(Class recordClass) {

        // Same lookup pattern as isCCI_Record; false remains the answer when the class cannot be
        // found and the handler returns.
        boolean isStreamable = false;
        try {
            isStreamable = Class.forName("javax.resource.cci.Streamable").isAssignableFrom(recordClass);
        } catch (ClassNotFoundException cnfe) {
            ExceptionHandler.handleException(cnfe, "JCASRVERR0001R", new String[] { "JCAServiceUtil: isCCI_StreamableRecord", "javax.resource.cci.Streamable" });
        }

        return isStreamable;
    }

    /**
     * Returns true if this is a CCI MappedRecord
     * @param recordClass Class
     * @return boolean
     */
    public static boolean isCCI_MappedRecord(Class recordClass) {

        // Same lookup pattern as isCCI_Record; false remains the answer when the class cannot be
        // found and the handler returns.
        boolean isMapped = false;
        try {
            isMapped = Class.forName("javax.resource.cci.MappedRecord").isAssignableFrom(recordClass);
        } catch (ClassNotFoundException cnfe) {
            ExceptionHandler.handleException(cnfe, "JCASRVERR0001R", new String[] { "JCAServiceUtil: isCCI_MappedRecord", "javax.resource.cci.MappedRecord" });
        }

        return isMapped;
    }

    /**
     * Returns true if this is a CCI IndexedRecord
     * @param recordClass Class
     * @return boolean
     */
    public static boolean isCCI_IndexedRecord(Class recordClass) {

        // Same lookup pattern as isCCI_Record; false remains the answer when the class cannot be
        // found and the handler returns.
        boolean isIndexed = false;
        try {
            isIndexed = Class.forName("javax.resource.cci.IndexedRecord").isAssignableFrom(recordClass);
        } catch (ClassNotFoundException cnfe) {
            ExceptionHandler.handleException(cnfe, "JCASRVERR0001R", new String[] { "JCAServiceUtil: isCCIIndexedRecord", "javax.resource.cci.IndexedRecord" });
        }

        return isIndexed;
    }

    /**
     * Returns true if this is a WSIF Representation Record
     * @param recordClass Class
     * @return boolean
     */
    public static boolean isWSIF_Record(Class recordClass) {

        // Same lookup pattern as isCCI_Record. The WSIF class is checked as a superclass or
        // interface of recordClass, so subclasses also count.
        boolean isWSIFRecord = false;
        try {
            isWSIFRecord = Class.forName("com.ibm.wsif.format.jca.WSIFFormatPartImpl").isAssignableFrom(recordClass);
        } catch (ClassNotFoundException cnfe) {
            ExceptionHandler.handleException(cnfe, "JCASRVERR0001R", new String[] { "JCAServiceUtil: isWSIFRecord", "com.ibm.wsif.format.jca.WSIFFormatPartImpl" });
        }

        return isWSIFRecord;
    }

    /**
     * Returns true if this is a WSIF Format Handler for Representation Records
     * @param recordFormatHandlerClass Class
     * @return boolean
     */
    public static boolean isWSIF_FormatHandler(Class recordFormatHandlerClass) {

        // Same lookup pattern as isCCI_Record. Any class assignable to the WSIF handler type
        // counts, including subclasses.
        boolean isFormatHandler = false;
        try {
            isFormatHandler = Class.forName("org.apache.wsif.providers.jca.WSIFFormatHandler_JCA").isAssignableFrom(recordFormatHandlerClass);
        } catch (ClassNotFoundException cnfe) {
            ExceptionHandler.handleException(cnfe, "JCASRVERR0001R", new String[] { "JCAServiceUtil: isWSIFFormatHandler", "org.apache.wsif.providers.jca.WSIFFormatHandler_JCA" });
        }

        return isFormatHandler;
    }

    /**
     * Return true if setter method has only one parm
     * @param setterMethod Method
     * @return boolean
     */
    public boolean isValidSetter(Method setterMethod) {
        // Only the parameter count is checked; the name and the parameter type are not.
        return setterMethod.getParameterTypes().length == 1;
    }

    /**
     * Return true if getter method has no parms
     * @param getterMethod Method
     * @return boolean
     */
    public boolean isValidGetter(Method getterMethod) {
        // Only the parameter count is checked; the name and the return type are not.
        return getterMethod.getParameterTypes().length == 0;
    }

    /**
     * Generates the setter method name required for the  record class
     * based on the property name passed in
     * @param name String
     * @return String
     */
    public static String generateSetterMethodName(String name) {
        // Only the first character is upper-cased, so "accountId" becomes "setAccountId". The name
        // must have at least one character, or substring throws StringIndexOutOfBoundsException.
        return "set" + name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    /**
     * Generates the getter method name required for the  record class
     * based on the property name passed in
     * @param name String
     * @return String
     */
    public static String generateGetterMethodName(String name) {
        // Mirrors generateSetterMethodName, so "accountId" becomes "getAccountId". The same
        // one-character minimum applies.
        return "get" + name.substring(0, 1).toUpperCase() + name.substring(1);
    }


    /* ################################################################
     *  Methods that introspect on primitive and Object Java data types
     * ################################################################
     */


    /**
     * Returns the parameter Classes when the JavaBean's Record
     * field reflects a primitive type (int, float, char, etc.)
     * @param javaTypeName String
     * @param isArray boolean
     * @return Class[]
     */
    public static Class[] getPrimitiveParameterClasses(String javaTypeName, boolean isArray) {

        // Stays null for anything but the eight primitive names. Wrapper names such as
        // "java.lang.Integer" are handled by getObjectParameterClasses instead.
        Class[] parameterTypes = null;

        if ("boolean".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { boolean[].class };
            else
                parameterTypes = new Class[] { boolean.class };

        } else if ("byte".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { byte[].class };
            else
                parameterTypes = new Class[] { byte.class };

        } else if ("char".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { char[].class };
            else
                parameterTypes = new Class[] { char.class };

        } else if ("short".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { short[].class };
            else
                parameterTypes = new Class[] { short.class };

        } else if ("int".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { int[].class };
            else
                parameterTypes = new Class[] { int.class };

        } else if ("long".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { long[].class };
            else
                parameterTypes = new Class[] { long.class };

        } else if ("float".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { float[].class };
            else
                parameterTypes = new Class[] { float.class };

        } else if ("double".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { double[].class };
            else
                parameterTypes = new Class[] { double.class };
        }

        return parameterTypes;
    }

    /**
     * Returns the parameter values when the JavaBean's Record
     * field reflects a primitive type (int, float, char, etc.)
     * @param javaTypeName String
     * @param dataValue Object
     * @param isArray boolean
     * @return Object[]
     */
    public static Object[] getPrimitiveParameterValues(String javaTypeName, Object dataValue, boolean isArray) {

        // Stays null when isArray is true and javaTypeName is not one of the eight primitive
        // names, so callers must check for null before invoking.
        Object[] dataValues = null;
        Object[] parameterValues = null;

        if (isArray) {
            // The value must be an Object[] holding wrappers of the named type, for example
            // Integer[] {1, 2} for "int", which yields one int[] {1, 2}. A primitive array such as
            // int[] passed here fails this cast with ClassCastException, and a null element fails
            // while unboxing with NullPointerException.
            dataValues = (Object[]) dataValue;
            if ("boolean".equals(javaTypeName)) {
                boolean[] booelans = new boolean[dataValues.length];
                for (int j = 0; j < dataValues.length; j++) {
                    booelans[j] = ((Boolean) dataValues[j]).booleanValue();
                }
                // The converted array is wrapped as the single element of the argument list, so
                // Method.invoke passes it as one parameter instead of spreading it.
                parameterValues = new Object[] { booelans };

            } else if ("byte".equals(javaTypeName)) {
                byte[] bytes = new byte[dataValues.length];
                for (int j = 0; j < dataValues.length; j++) {
                    bytes[j] = ((Byte) dataValues[j]).byteValue();
                }
                parameterValues = new Object[] { bytes };

            } else if ("char".equals(javaTypeName)) {
                char[] chars = new char[dataValues.length];
                for (int j = 0; j < dataValues.length; j++) {
                    chars[j] = ((Character) dataValues[j]).charValue();
                }
                parameterValues = new Object[] { chars };

            } else if ("short".equals(javaTypeName)) {
                short[] shorts = new short[dataValues.length];
                for (int j = 0; j < dataValues.length; j++) {
                    shorts[j] = ((Short) dataValues[j]).shortValue();
                }
                parameterValues = new Object[] { shorts };

            } else if ("int".equals(javaTypeName)) {
                int[] ints = new int[dataValues.length];
                for (int j = 0; j < dataValues.length; j++) {
                    ints[j] = ((Integer) dataValues[j]).intValue();
                }
                parameterValues = new Object[] { ints };

            } else if ("long".equals(javaTypeName)) {
                long[] longs = new long[dataValues.length];
                for (int j = 0; j < dataValues.length; j++) {
                    longs[j] = ((Long) dataValues[j]).longValue();
                }
                parameterValues = new Object[] { longs };

            } else if ("float".equals(javaTypeName)) {
                float[] floats = new float[dataValues.length];
                for (int j = 0; j < dataValues.length; j++) {
                    floats[j] = ((Float) dataValues[j]).floatValue();
                }
                parameterValues = new Object[] { floats };

            } else if ("double".equals(javaTypeName)) {
                double[] doubles = new double[dataValues.length];
                for (int j = 0; j < dataValues.length; j++) {
                    doubles[j] = ((Double) dataValues[j]).doubleValue();
                }
                parameterValues = new Object[] { doubles };
            }

        } else {
            // A single value is passed through as is. For a primitive parameter, Method.invoke
            // unboxes the wrapper, so an Integer serves an int setter.
            parameterValues = new Object[] { dataValue };
        }

        return parameterValues;
    }

    /**
     * Returns the parameter Classes when the JavaBean's Record
     * property field reflects an object type (java.lang.Boolean, java.lang.Byte, etc.)
     * @param javaTypeName String
     * @param isArray boolean
     */
    public static Class[] getObjectParameterClasses(String javaTypeName, boolean isArray) {

        // Stays null for names not listed below, so callers must check for null before looking up
        // a method.
        Class[] parameterTypes = null;

        // Wrapper form of primitive type
        if ("java.lang.Boolean".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { Boolean[].class };
            else
                parameterTypes = new Class[] { Boolean.class };

        } else if ("java.lang.Byte".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { Byte[].class };
            else
                parameterTypes = new Class[] { Byte.class };

        } else if ("java.lang.Character".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { Character[].class };
            else
                parameterTypes = new Class[] { Character.class };

        } else if ("java.lang.Short".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { Short[].class };
            else
                parameterTypes = new Class[] { Short.class };

        } else if ("java.lang.Integer".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { Integer[].class };
            else
                parameterTypes = new Class[] { Integer.class };

        } else if ("java.lang.Long".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { Long[].class };
            else
                parameterTypes = new Class[] { Long.class };

        } else if ("java.lang.Float".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { Float[].class };
            else
                parameterTypes = new Class[] { Float.class };

        } else if ("java.lang.Double".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { Double[].class };
            else
                parameterTypes = new Class[] { Double.class };

        } else if ("java.lang.String".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { String[].class };
            else
                parameterTypes = new Class[] { String.class };

            // Really big numbers
        } else if ("java.math.BigInteger".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { BigInteger[].class };
            else
                parameterTypes = new Class[] { BigInteger.class };

        } else if ("java.math.BigDecimal".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { BigDecimal[].class };
            else
                parameterTypes = new Class[] { BigDecimal.class };

            // Time and Date
        } else if ("java.util.Date".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { Date[].class };
            else
                parameterTypes = new Class[] { Date.class };

        } else if ("java.sql.Date".equals(javaTypeName)) {
            // Spelled out in full because java.util.Date is the imported Date, and the two must
            // map to different classes.
            if (isArray)
                parameterTypes = new Class[] { java.sql.Date[].class };
            else
                parameterTypes = new Class[] { java.sql.Date.class };

        } else if ("java.sql.Timestamp".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { Timestamp[].class };
            else
                parameterTypes = new Class[] { Timestamp.class };

        } else if ("java.sql.Time".equals(javaTypeName)) {
            if (isArray)
                parameterTypes = new Class[] { Time[].class };
            else
                parameterTypes = new Class[] { Time.class };

        } else if ("java.util.HashMap".equals(javaTypeName)) {
            // Map and list types have no array form here; isArray is ignored and the single
            // collection class is always returned.
            parameterTypes = new Class[] { HashMap.class };

        } else if ("java.util.Hashtable".equals(javaTypeName)) {
            parameterTypes = new Class[] { Hashtable.class };

            // Lists and Vectors
        } else if ("java.util.ArrayList".equals(javaTypeName)) {
            // As with the map types, isArray is ignored for lists and vectors.
            parameterTypes = new Class[] { ArrayList.class };

        } else if ("java.util.LinkedList".equals(javaTypeName)) {
            parameterTypes = new Class[] { LinkedList.class };

        } else if ("java.util.Vector".equals(javaTypeName)) {
            parameterTypes = new Class[] { Vector.class };
        }

        return parameterTypes;
    }
}
