package com.ibm.dse.base.types;

import com.ibm.dse.base.TypedData;

import java.io.Reader;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Describes one property: its type, parameters, initial value and state, validator, and a
 * converter for each conversion type.
 */
public interface PropertyDescription {
Object cloneDescriptee(Object descriptee) throws DSETypeException;
/**
 * conversionType selects the converter. The CONV_TYPE_ strings in TypeConstants name the kinds
 * used in this package.
 */
Conversion getConversion(String conversionType);
Enumeration getConverters();
Class getImplClass() throws DSETypeException;
int getInitialState();
Object getInitialValue();
String getName();
Hashtable getParameters();
Type getType();
Validation getValidator();
TypedData initializeInstance(TypedData descriptor) throws DSETypeException;
void setConversion(Conversion converter) throws DSETypeException;
void setConversion(String conversionType, Conversion converter) throws DSETypeException;
void setValidator(Validation validator) throws DSETypeException;
Object unformatFromReader(Reader reader, String conversionType) throws DSETypeException;
/**
 * The overloads without a Locale sit beside locale-aware ones. The converters in this package
 * treat a null locale as the JVM default.
 */
Object unformatFromReader(Reader reader, String conversionType, Locale locale) throws DSETypeException;
Object unformatFromString(String desformatee, String conversionType) throws DSETypeException;
Object unformatFromString(String desformatee, String conversionType, Locale locale) throws DSETypeException;
Object validate(Object descriptee) throws DSETypeException;
void applyDefaultDescriptor(PropertyDescription def) throws DSETypeException;
void formatToWriter(Object descriptee, String conversionType, Writer destination) throws DSETypeException;
void formatToWriter(Object descriptee, String conversionType, Writer destination,Locale l) throws DSETypeException;
String formatToString(Object descriptee, String conversionType) throws DSETypeException;
String formatToString(Object descriptee, String conversionType,Locale l) throws DSETypeException;
/**
 * Converts an object given in the external form of the conversion type to a value of the
 * described class; with byReference false the value is a copy.
 */
Object convertFrom(Object external, String conversionType, boolean byReference) throws DSETypeException;
/**
 * As convertFrom(Object, String, boolean), with a locale and the parameters of the element.
 */
Object convertFrom(Object external, String conversionType, boolean byReference, Locale locale, Hashtable parameters) throws DSETypeException;
/**
 * Converts a value of the described class to the external form of the conversion type; with
 * byReference false the result is a copy.
 */
Object convertTo(Object descriptee, String conversionType, boolean byReference) throws DSETypeException;
/**
 * As formatToString(Object, String), with the parameters of the element.
 */
String formatToString(Object descriptee, String conversionType, Hashtable parameters) throws DSETypeException;
/**
 * As unformatFromString(String, String), with the parameters of the element.
 */
Object unformatFromString(String desformatee, String conversionType, Hashtable parameters) throws DSETypeException;
}
