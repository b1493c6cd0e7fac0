package com.ibm.dse.base.types;

import java.io.Reader;
import java.io.Writer;
import java.util.Locale;

/**
 * <code>Conversion</code> interface defines the methods that
 * will be required in order for an attribute (field) type to 
 * support the conversion of the attribute into its external 
 * form or to create an instance of the attribute from its external 
 * form.  Each implementation supports one or more conversion types.
 *
 * @see Validation
 */
public interface Conversion
{
    // Version marker.
    static final int a_5530N400_ = 0;
    /**
     * Converts <code>obj</code> to a textual representation and writes it out 
     * to <code>writer</code>.  The <code>conversionType</code> specifies the 
     * conversion type to use.
     * <p>
     * <i>Warning: <b>For performance reasons, no checks are done to
     * determine whether the input/output parameters are null.</b></i>
     *
     * @param obj An <code>Object</code> to be converted to an external representation.
     * @param conversionType The conversion type to use.  Must be one of the supported
     * conversion types.
     * @param writer A <code>Writer</code> to write the textual representation to.
     * @exception DSETypeException It is raised if the conversion fails due to a conversion type 
     * not supported or internal state of the <code>PropertyDescriptor</code> instance.
     */
    void formatToWriter(Object obj, String conversionType, Writer writer) 
                        throws DSETypeException;
    /**
     * Converts <code>obj</code> to a textual representation and writes it out 
     * to <code>writer</code>.  The <code>conversionType</code> specifies the 
     * conversion type to use.
     * <p>
     * <i>Warning: <b>For performance reasons, no checks are done to
     * determine whether the input/output parameters are null.</b></i>
     *
     * @param obj An <code>Object</code> to be converted to an external representation.
     * @param conversionType The conversion type to use.  Must be one of the supported
     * conversion types.
     * @param writer A <code>Writer</code> to write the textual representation to.
     * @param locale The locale to be used in formatting.
     * @exception DSETypeException It is raised if the conversion fails due to a conversion type 
     * not supported or internal state of the <code>PropertyDescriptor</code> instance.
     */
    void formatToWriter(Object obj, String conversionType, Writer writer, Locale locale) 
                        throws DSETypeException;

    /**
     * Lists the conversion types supported by this implementation.  
     *
     * @return A list of conversion types supported.
     */
    String[] getSupportedConversionTypes();
    /**
     * Tests to decide if a <code>conversionType</code> is supported.
     *
     * @param conversionType The conversion type to be tested for support by this converter.
     * @return <code>true</code> if conversion type is supported.
     * <code>false</code> if not supported.
     */
    boolean supportsConversionType(String conversionType);
    /**
     * Creates an <code>Object</code> from a textual representation in 
     * <code>reader</code>.  The <code>conversionType</code> specifies the 
     * conversion type to use.
     * <p>
     * <i>Warning: <b>For performance reasons, no checks are done to
     * determine whether the input/output parameters are null.</b></i>
     *
     * @param reader A <code>Reader</code> to read the textual representation in.  The 
     * <code>Reader</code> could span one or more lines.
     * @param conversionType The conversion type to use.  Must be one of the supported 
     * conversion types.
     * @return <code>Object</code> representation of the reader field. 
     * @exception DSETypeException It is raised if an error is encountered during the unformatting 
     * process.
     */
    Object unformatFromReader(Reader reader, String conversionType) 
                        throws DSETypeException;
    /**
     * Creates an <code>Object</code> from a textual representation in 
     * <code>reader</code>.  The <code>conversionType</code> specifies the 
     * conversion type to use.
     * <p>
     * <i>Warning: <b>For performance reasons, no checks are done to
     * determine whether the input/output parameters are null.</b></i>
     *
     * @param reader A <code>Reader</code> to read the textual representation in.  The 
     * <code>Reader</code> could span one or more lines.
     * @param conversionType The conversion type to use.  Must be one of the supported 
     * conversion types.
     * @param locale The locale to be used in formatting.
     * @return <code>Object</code> representation of the reader field. 
     * @exception DSETypeException It is raised if an error is encountered during the unformatting 
     * process.
     */
    Object unformatFromReader(Reader reader, String conversionType, Locale locale) 
                        throws DSETypeException;
}
