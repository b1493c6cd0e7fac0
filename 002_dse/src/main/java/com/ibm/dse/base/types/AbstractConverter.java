package com.ibm.dse.base.types;

import com.ibm.dse.base.DSEException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Hashtable;
import java.util.Locale;

/**
 * This abstract class must be extended by any class implementing
 * <code>Conversion</code>. An implementation-specific conversion from
 * an object to a textual representation must be implemented by
 * overriding the <code>formatToWriterForType</code> methods and an
 * implementation-specific unformatting process must be implemented
 * by overriding the <code>unformatFromReaderForType</code> methods. 
 * <p>
 * <i> Warning: <b>For performance reasons, no checks are done as whether the input/output parameters are null.</b></i>
 *
 * @see Conversion
 */
public abstract class AbstractConverter implements Conversion, TypeConstants
{
    private final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

    /**
     * Holds the array passed to the constructor, not a copy. getSupportedConversionTypes hands out
     * this same array, so a change by any holder alters what supportsConversionType accepts.
     */
    private final String[] supportedConversionTypes;
    /**
     * May be null; nothing in this class reads it.
     */
    protected final Hashtable keyValuePairs;
  
    /**
     * Creates an AbstractConverter object.  Overriding methods must call super() to 
     * initialize this object with the <code>conversionTypes</code>.
     *
     * @param conversionTypes List of conversion types supported by this utility.
     * @param keyValuePairs Other parameters.
     * @exception DSETypeException It is raised if the list of conversion types is not specified.
     */
    public AbstractConverter(String[] conversionTypes, Hashtable keyValuePairs) throws DSETypeException
    {
        // A converter with no types could never pass supportsConversionType, so an empty or null
        // list is refused here. The entries themselves must be non-null, because
        // supportsConversionType calls equals on each one.
        if (conversionTypes == null || conversionTypes.length == 0)
            // At least one conversion type must be supported.
            throw new DSETypeException(DSEException.harmless, 
                                       "Conversion type required", 
                                       "Converters must support at least one converion type.",
                                       null);

        this.supportedConversionTypes = conversionTypes;
        this.keyValuePairs = keyValuePairs;
    }

    // Version marker.
    private static void versionMarker() {}

    /**
     * Converts <code>obj</code> to a textual representation and writes it out 
     * to <code>writer</code>, then closes the writer.  The <code>conversionType</code> specifies the 
     * conversion type to use.
     * <p>
     * <i> Warning: <b>For performance reasons, no checks are done as whether the input/output parameters are null.</b></i>
     *
     * @param obj An <code>Object</code> to be converted to an external representation.
     * @param conversionType The conversion type to use. Must be one of the supported conversion types.
     * @param writer A <code>Writer</code> to write the textual representation to.
     * @exception DSETypeException if the conversion type is not supported, the conversion
     * fails or the writer cannot be closed.
     */
    public void formatToWriter(Object obj, String conversionType, Writer writer) 
                                    throws DSETypeException
    {
        // Validate given parameters.
        if (!supportsConversionType(conversionType)) {
            // This conversion method is not supported by this instance.
            String warnMsg = new StringBuffer("Conversion type ").
                            append(conversionType).append(" is not supported.").toString();
            DSETypeException dte = new DSETypeException(DSEException.harmless, 
                                                        "Invalid Conversion type", 
                                                        warnMsg,
                                                        null);
            throw dte;
        }

        // Any Exception from the subclass is wrapped, including a RuntimeException or a
        // DSETypeException already thrown by the subclass. Errors are not caught and pass through
        // unchanged.
        try {
            formatToWriterForType(obj, conversionType, writer);
        }
        // Catch all exceptions and convert them into DSETypeException.
        catch (Exception dseEx) {
            // The message names only the class of the failure. The exception itself is kept as the
            // cause of the new one.
            String b = dseEx.getClass().getName(); 
            String errMsg = new StringBuffer(b).
                                 append(" thrown during conversion, format request unsuccessful.").
                                 toString();
            DSETypeException dsetEx1 = new DSETypeException(DSEException.harmless, 
                                                           "Format failed", 
                                                           errMsg, 
                                                           dseEx);
            throw dsetEx1;
        }

        // The close runs only after a successful format. When the format throws, the writer is
        // left open and closing it falls to the caller. On success the writer is always closed, so
        // the caller cannot write to it afterwards.
        try {
            writer.close();
        }
        catch (IOException e) {
            DSETypeException dsetEx = new DSETypeException(DSEException.harmless, 
                                                           "I/O error", 
                                                           "java.lang.IOException thrown during closure of writer, format request unsuccessful.",
                                                           e);
            // Closing flushes buffered output. A failure here can mean part of the text never
            // reached its target, so the whole format counts as failed.
            throw dsetEx;
        }
    }
    /**
     * Converts <code>obj</code> to a textual representation and writes it out 
     * to <code>writer</code>, then closes the writer.  The <code>conversionType</code> specifies the 
     * conversion type to use.
     * <p>
     * <i> Warning: <b>For performance reasons, no checks are done as whether the input/output parameters are null.</b></i>
     *
     * @param obj An <code>Object</code> to be converted to an external representation.
     * @param conversionType The conversion type to use. Must be one of the supported conversion types.
     * @param writer A <code>Writer</code> to write the textual representation to.
     * @param locale The locale to be used in formatting.
     * @exception DSETypeException if the conversion type is not supported, the conversion
     * fails or the writer cannot be closed.
     */
    public void formatToWriter(Object obj, String conversionType, Writer writer, Locale locale) 
                                    throws DSETypeException
    {
        // Validate given parameters.
        if (!supportsConversionType(conversionType)) {
            // This conversion method is not supported by this instance.
            String warnMsg = new StringBuffer("Conversion type ").
                            append(conversionType).append(" is not supported.").toString();
            DSETypeException dte = new DSETypeException(DSEException.harmless, 
                                                        "Invalid Conversion type", 
                                                        warnMsg,
                                                        null);
            throw dte;
        }

        try {
            // This variant follows the same rules as the three-argument one: the type is checked
            // first, every Exception is wrapped, and the writer is closed only on success.
            formatToWriterForType(obj, conversionType, writer, locale);
        }
        // Catch all exceptions and convert them into DSETypeException.
        catch (Exception dseEx) {
            String b = dseEx.getClass().getName(); 
            String errMsg = new StringBuffer(b).
                                 append(" thrown during conversion, format request unsuccessful.").
                                 toString();
            DSETypeException dsetEx1 = new DSETypeException(DSEException.harmless, 
                                                           "Format failed", 
                                                           errMsg, 
                                                           dseEx);
            throw dsetEx1;
        }

        try {
            // As in the three-argument variant, closing the writer is part of a successful format
            // and also flushes it.
            writer.close();
        }
        catch (IOException e) {
            DSETypeException dsetEx = new DSETypeException(DSEException.harmless, 
                                                           "I/O error", 
                                                           "java.lang.IOException thrown during closure of writer, format request unsuccessful.",
                                                           e);
            throw dsetEx;
        }
    }
    /**
     * Converts <code>obj</code> to a textual representation and writes it out 
     * to <code>writer</code>.  The <code>conversionType</code> specifies the 
     * conversion type to use. 
     * <p>
     * <i> Warning: For performance reasons, no checks are done as whether the input/output parameters are null.</i>
     *
     * @param obj An <code>Object</code> to be converted to an external representation.
     * @param conversionType The conversion type to use. The method
     * implementation can assume that the conversion type is supported.
     * @param writer A <code>Writer</code> to write the textual representation to.
     * @exception Exception if an error occurs during the conversion.
     */
    public abstract void formatToWriterForType(Object obj, String conversionType, Writer writer) 
                                    throws Exception;

    /**
     * Converts <code>obj</code> to a textual representation and writes it out 
     * to <code>writer</code>.  The <code>conversionType</code> specifies the 
     * conversion type to use. 
     * <p>
     * <i> Warning: For performance reasons, no checks are done as whether the input/output parameters are null.</i>
     *
     * @param obj An <code>Object</code> to be converted to an external representation.
     * @param conversionType The conversion type to use. The method
     * implementation can assume that the conversion type is supported.
     * @param writer A <code>Writer</code> to write the textual representation to.
     * @param locale The locale to be used in formatting.
     * @exception Exception if an error occurs during the conversion.
     */
    public abstract void formatToWriterForType(Object obj, String conversionType, Writer writer, Locale locale) 
                                    throws Exception;

    /**
     * Lists the conversion types supported by this implementation.  
     *
     * @return <code>String[]</code> A list of conversion types supported.
     */
    public String[] getSupportedConversionTypes()
    {
        // Returns the stored array itself, which is at least one entry long.
        return supportedConversionTypes;
    }
    /**
     * Tests to decide if a <code>conversionType</code> is supported.
     *
     * @param conversionType The conversion type to be tested for support by this converter.
     * @return <code>true</code> if conversion type is supported.
     * <code>false</code> if not supported or <code>null</code>.
     */
    public boolean supportsConversionType(String conversionType) 
    {
        // Because null is never supported, callers get the "not supported" exception rather than a
        // NullPointerException. Its message then reads "Conversion type null is not supported."
        if (conversionType == null)
            return false;

        // Linear scan using String.equals, so the match is exact and case-sensitive. With a
        // duplicate entry in the list, the first match ends the loop.
        boolean supported = false;
        // If not found, then conversionType is not supported.
        for (int i = 0; i < supportedConversionTypes.length; i++)
	   if (supportedConversionTypes[i].equals(conversionType)) {
	       supported = true;
	       break;
	   } 

        return supported;
    }
    /**
     * Creates an <code>Object</code> from a textual representation in 
     * <code>reader</code>.  The <code>conversionType</code> specifies the 
     * conversion type to use.
     * <p>
     * <i> Warning: <b>For performance reasons, no checks are done as whether the input/output parameters are null.</b></i>
     *
     * @param reader A <code>Reader</code> to read the textual representation from.
     * @param conversionType The conversion type to use.
     * @return <code>Object</code> The static instance generated.
     * @exception DSETypeException Raised if an error is encountered during the 
     * unformatting process.
     */
    public Object unformatFromReader(Reader reader, String conversionType) 
                                throws DSETypeException
    {
        // Stays null only if the subclass itself returns null. Any failure leaves this method by
        // an exception instead.
        Object obj = null;
        // Unlike formatToWriter, the unformat path never closes the reader; the reader stays owned
        // by the caller.
        if (!supportsConversionType(conversionType)) {
            // This conversion method is not supported by this instance.
            String warnMsg = new StringBuffer("Conversion type ").
                             append(conversionType).
                             append(" is not supported.").toString();
            DSETypeException dte = new DSETypeException(DSEException.harmless, 
                                                        "Invalid conversion type", 
                                                        warnMsg,
                                                        null);
            throw dte;
        }
        
        try {
            // Every Exception is wrapped here as well, but the message does not name the failing
            // class. Only the cause chain shows it.
            obj = unformatFromReaderForType(reader, conversionType);
        }
        // Catch all exceptions and convert them into DSETypeException.
        catch (Exception dseEx) {
            DSETypeException dsetEx = new DSETypeException(DSEException.harmless, 
                                                           "Unformat failed", 
                                                           "Exception thrown during unformat from reader, unformat request unsuccessful.",
                                                           dseEx);
            throw dsetEx;
        }

        return obj;
    }
    /**
     * Creates an <code>Object</code> from a textual representation in 
     * <code>reader</code>.  The <code>conversionType</code> specifies the 
     * conversion type to use.
     * <p>
     * <i> Warning: <b>For performance reasons, no checks are done as whether the input/output parameters are null.</b></i>
     *
     * @param reader A <code>Reader</code> to read the textual representation from.
     * @param conversionType The conversion type to use.
     * @param locale The locale to be used in formatting.
     * @return <code>Object</code> The static instance generated.
     * @exception DSETypeException Raised if an error is encountered during the 
     * unformatting process.
     */
    public Object unformatFromReader(Reader reader, String conversionType, Locale locale) 
                                throws DSETypeException
    {
        Object obj = null;
        if (!supportsConversionType(conversionType)) {
            // This conversion method is not supported by this instance.
            String warnMsg = new StringBuffer("Conversion type ").
                             append(conversionType).
                             append(" is not supported.").toString();
            DSETypeException dte = new DSETypeException(DSEException.harmless, 
                                                        "Invalid conversion type", 
                                                        warnMsg,
                                                        null);
            throw dte;
        }
        
        try {
            // This is the locale variant of the same flow: the type is checked first, every
            // Exception is wrapped, and the reader is left open.
            obj = unformatFromReaderForType(reader, conversionType, locale);
        }
        // Catch all exceptions and convert them into DSETypeException.
        catch (Exception dseEx) {
            DSETypeException dsetEx = new DSETypeException(DSEException.harmless, 
                                                           "Unformat failed", 
                                                           "Exception thrown during unformat from reader, unformat request unsuccessful.",
                                                           dseEx);
            throw dsetEx;
        }

        return obj;
    }
    /**
     * Creates an <code>Object</code> from a textual representation in 
     * <code>reader</code>.  The <code>conversionType</code> specifies the 
     * conversion type to use.
     * <p>
     * <i> Warning: For performance reasons, no checks are done as whether the input/output parameters are null.</i>
     *
     * @param reader A <code>Reader</code> to read the textual representation from.
     * @param conversionType The conversion type to use.
     * @return <code>Object</code> The static instance generated.
     * @exception Exception Raised if an error is encountered during the 
     * unformatting process.
     */
    public abstract Object unformatFromReaderForType(Reader reader, String conversionType) 
                                throws Exception;

    /**
     * Creates an <code>Object</code> from a textual representation in 
     * <code>reader</code>.  The <code>conversionType</code> specifies the 
     * conversion type to use.
     * <p>
     * <i> Warning: For performance reasons, no checks are done as whether the input/output parameters are null.</i>
     *
     * @param reader A <code>Reader</code> to read the textual representation from.
     * @param conversionType The conversion type to use.
     * @param locale The locale to be used in formatting.
     * @return <code>Object</code> The static instance generated.
     * @exception Exception Raised if an error is encountered during the 
     * unformatting process.
     */
    public abstract Object unformatFromReaderForType(Reader reader, String conversionType, Locale locale) 
                                throws Exception;

}
