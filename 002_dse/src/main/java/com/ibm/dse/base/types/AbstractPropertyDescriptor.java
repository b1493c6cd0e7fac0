package com.ibm.dse.base.types;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.TypedData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

/**
 *
 * This abstract class describes an attribute (a data member) of a class.
 * An attribute's descriptor can be used to get the <code>Type</code> of the 
 * attribute, the class (<code>Type.getImplClass()</code>) that is used to store 
 * the attribute, convert it to its external form and create an instance of the 
 * attribute from its external form.  Sub-classes must implement a 
 * <code>cloneDescriptee</code> method.  <code>PropertyDescriptor</code> 
 * implementations can be associated with <code>Conversion(converter)</code> 
 * objects, which are used to produce external representation of an attribute 
 * and to create instance of an attribute from its external form, one converter
 * per conversion type.
 * <p>
 * The <code>PropertyDescriptor</code> class uses the following generic 
 * parameters.
 *
 * <DL>
 *   <DT><B>description</B><DD>This parameter is used to store the 
 *   help/description/tip information for the attribute being described by this 
 *   descriptor.
 *   <DT><B>isMandatory</B><DD>If set to "true" or "yes", a <code>null</code> 
 *   value or an empty string is rejected by <code>validate</code>.
 *
 * </dl>
 */
public abstract class AbstractPropertyDescriptor implements  PropertyDescription, 
                                                             TypeConstants 
{
    private final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";


    private final String name;
    private final Type type;

    /**
     * Maps a conversion type string to its converter. One Conversion can be stored under several
     * types, for example when copied by applyDefaultDescriptor. Hashtable takes no null keys or
     * values, so a null type or converter passed to setConversion throws NullPointerException.
     */
    protected Hashtable converters  = new Hashtable(5);
    private Validation validator = null;
    /**
     * This is the table given to the constructor, not a copy. applyDefaultDescriptor writes into
     * it, and validate and initializeInstance read it, so those methods need it to be non-null.
     */
    protected final Hashtable keyValuePairs;
    private Object initialValue = null;
    /**
     * Held within 0 to 3 by setInitialState; it starts at 0.
     */
    private int initialState = 0;

  /**
   * Constructor. Creates an abstract PropertyDescriptor object.  It 
   * checks to see if <code>name</code> is <code>null</code>, if it is, then a 
   * <code>DSETypeException</code> is raised.  
   * This constructor extracts the type name
   * from the class of itself and calls the 3-argument constructor.
   *
   * @param name The name of the attribute being defined.
   * @param otherParams Other parameters.
   * @exception DSETypeException Raised if the name is not specified (<code>null</code>) 
   * or if the <code>Type</code> associated to the type name can not be 
   * obtained from the TypeExternalizer.
   */
    public AbstractPropertyDescriptor(String name, Hashtable otherParams)
                                throws DSETypeException 
    {
        // Passing a null type name makes the three-argument constructor derive it from the runtime
        // class name.
        this(name, otherParams, null);
    }

  /**
   * Constructor. Creates an abstract PropertyDescriptor object.
   * Checks to see if <code>name</code> is <code>null</code>, if it is, then a 
   * <code>DSETypeException</code> is raised.  A PropertyDescriptor object can 
   * be associated to one or more <code>Conversion</code> objects.
   *
   * @param name The name of the attribute being defined.
   * @param otherParams Other parameters.
   * @param typeName The name of the <code>Type</code> used by this <code>PropertyDescriptor</code>
   * instance to perform conversions and validations.  If <code>null</code>, it is
   * derived from the class name.
   * @exception DSETypeException Raised if the name is not specified (<code>null</code>) 
   * or if the <code>Type</code> associated to the type name can not be 
   * obtained from the TypeExternalizer.
   */
    public AbstractPropertyDescriptor(String name, Hashtable otherParams, String typeName)
                                throws DSETypeException 
   {
        // name is a mandatory parameter of a PropertyDescriptor.
        if (name == null) {
            // Name must be supplied.
            DSETypeException e = new DSETypeException(DSEException.harmless,
                                                     "Name required",
                                                     "Name for a PropertyDescriptor cannot be null.",
                                                     null);
            throw e;
        } 
        else  
            this.name = name;

        // Because the class name is taken from getClass(), the derived type name belongs to the
        // concrete subclass, not to this class. For a.b.DatePropertyDescriptor, b is the index of
        // the last '.', e is the index of "PropertyDescriptor", and the type name becomes "Date".
        // The last occurrence of the suffix is used even if text follows it, so
        // a.XPropertyDescriptorImpl also yields "X". A class without a package has no '.', so it
        // is refused.
        if (typeName == null) {
            // Determine the type name.
          String classname     = getClass().getName();
          int b                = classname.lastIndexOf(".");
          int e                = classname.lastIndexOf("PropertyDescriptor");
          // The simple class name must hold a type name followed by "PropertyDescriptor".
          if (b == -1 || e == -1 || b >= e) {
            // Illegal class name to determine a type name.
            String errMsg = 
                      new StringBuffer("Cannot determine referenced Type for PropertyDescriptor with class name ")
                      .append(classname).toString();
            DSETypeException dte = new DSETypeException(DSEException.harmless,
                                                        "Type name required",
                                                        errMsg,
                                                        null);
            throw dte;
          }
          else 
            // The referenced type must have the same name as this class 
            // without "PropertyDescriptor".
            typeName = classname.substring(b+1, e);
        }

        // Extract the type.
        type = DSEType.getExternalizer().getType(typeName);

        // The name is checked and the Type resolved before the parameters are stored. A bad name
        // or unknown type therefore fails before any state depends on them.
        this.keyValuePairs = otherParams;
    }

    // Version marker.
    private static void versionMarker() {}

    /**
     * Sets any <code>Conversions</code>, <code>Validation</code> and parameters in 
     * <code>defPDescr</code> that are not present in this 
     * instance.  It calls <code>applyDefaultDescriptorForType</code>.  
     * Overriding methods must call super to make sure that all settings are 
     * copied to this object.
     *
     * @param defPDescr The default <code>PropertyDescriptor</code> for this object.
     * @exception DSETypeException Raised if <code>defPDescr</code> is <code>null</code> or
     * if the <code>Type</code> of this instance does not match that of <code>defPDescr</code>.
     */
    public void applyDefaultDescriptor(PropertyDescription defPDescr) throws DSETypeException 
    {
        // The check is needed because the error message itself calls getType() on this instance,
        // not on the argument.
        if (defPDescr == null) {
            String errMsg = new StringBuffer("Default PropertyDescriptor for Type ").
                                 append(getType().getName()).append(" cannot be null.").
                                 toString();
            DSETypeException dte = new DSETypeException(DSEException.harmless,
                                                        "Default descriptor required",
                                                        errMsg,
                                                        null);
            throw dte;
        }

        // Determine if the default PropertyDescriptor has the same type as 
        // this object.
        if (getType() != defPDescr.getType()) {
            // Types are compared by reference, so both descriptors must hold the very same Type
            // instance. Two distinct but equivalent Type objects are refused.
            DSETypeException dte = new DSETypeException(DSEException.harmless,
                                                        "Invalid descriptor type",
                                                        "Cannot apply default settings from a PropertyDescriptor of different Type.",
                                                        null);
            throw dte;
        }

        // Is there any conversion defined? 
        Enumeration cE = defPDescr.getConverters();
        // A converter is copied for each of its conversion types that this instance does not yet
        // handle. Converters already registered here win. The copied Conversion object is shared
        // with the default descriptor, not cloned.
        String[] supportedTypes;
        while (cE.hasMoreElements()) {
            Conversion c = (Conversion)cE.nextElement();
            supportedTypes = c.getSupportedConversionTypes();
            for (int i=0; i<supportedTypes.length; i++) {
                if (converters.get(supportedTypes[i]) == null) // a new conversion
                    converters.put(supportedTypes[i], c);
            }
        }

        // Is there any validation defined? 
        Validation v = getValidator();
        // The default validator is taken only when none is set here. It may itself be null, which
        // leaves validation off.
        if (v == null)
            setValidator(defPDescr.getValidator());

        // Are there any parameters defined?
        Hashtable dPar = defPDescr.getParameters();
        // The default's parameters must be non-null. Only keys missing here are added, existing
        // values are kept, and the added entries land in the table the constructor was given.
        Enumeration pEnum = dPar.keys();
        Object k;
        Hashtable p = keyValuePairs;
        while (pEnum.hasMoreElements()) {
            k = pEnum.nextElement();
            if (p.get(k) == null)
                p.put(k, dPar.get(k));
        }

        // now let the sub-implementation to do the setting copy
        applyDefaultDescriptorForType(defPDescr);
    }
    /**
     * Sets any extra settings from <code>defPDescr</code> that are
     * not present in this instance.  <code>applyDefaultDescriptor()</code> calls
     * this method.  Overriding this method is optional.
     * <p>
     * <i> Warning: For performance reasons, no checks are done as whether the input parameters are null.</i>
     *
     * @param defPDescr The default <code>PropertyDescriptor</code> for this object.
     */
    public void applyDefaultDescriptorForType(PropertyDescription defPDescr) {}
    /**
     * Takes care of a cloning an attribute. This method must be implemented by each
     * sub-class.  Given a parameter (attribute) representing the type this 
     * instance is describing, this method must create a clone of the attribute and 
     * pass it back to the client. If the parameter is not the correct type then a 
     * <code>DSETypeException</code> should be raised.
     * <p>
     * <i> Warning: For performance reasons, no checks are done as whether the 
     * input parameters are null.</i>
     *
     * @param descriptee The represented object.
     * @return <code>Object</code> The cloned object.
     * @exception DSETypeException Raised if <code>descriptee</code> is not of the type
     * this class support.
     */
    public abstract Object cloneDescriptee(Object descriptee) throws DSETypeException;
    /**
     * Uses the converter indicated by <code>converterType</code> to convert the 
     * <code>obj</code> object into an external representation.
     * <p>
     * <i> Warning: <b>For performance reasons, no checks are done as whether the 
     * input parameters are null.</b></i>
     *
     * @param obj The object to be converted to external format.
     * @param converterType The conversion type to use.  Must be one of the supported conversion
     * types.
     * @return <code>String</code> The object in external format.
     * @exception DSETypeException Raised if the conversion is not supported or conversion 
     * fails due to internal state of the <code>PropertyDescriptor</code>.
     */
    public String formatToString(Object obj, String converterType) 
                                    throws DSETypeException 
    {
        // This relies on the converter closing the writer, as AbstractConverter does. Until it is
        // closed or flushed, OutputStreamWriter may hold characters in its buffer, and the string
        // comes out short. The writer and toString both use the platform default charset, so the
        // bytes decode back the way they were encoded.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        formatToWriter(obj, converterType, new OutputStreamWriter(baos));
        return baos.toString();
    }
    /**
     * Uses the converter indicated by <code>converterType</code> and
     * locale information to convert the 
     * <code>obj</code> object into an external representation.
     * <p>
     * <i> Warning: <b>For performance reasons, no checks are done as whether the 
     * input parameters are null.</b></i>
     *
     * @param obj The object to be converted to external format.
     * @param converterType The conversion type to use.  Must be one of the supported conversion
     * types.
     * @param locale The locale to be used in formatting.
     * @return <code>String</code> The object in external format.
     * @exception DSETypeException Raised if the conversion is not supported or conversion 
     * fails due to internal state of the <code>PropertyDescriptor</code>.
     */
    public String formatToString(Object obj, String converterType, Locale locale) 
                                    throws DSETypeException 
    {
        // The locale variant follows the same flush-by-close and default-charset rules as the
        // two-argument formatToString.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        formatToWriter(obj, converterType, new OutputStreamWriter(baos), locale);
        return baos.toString();
    }
    /**
     * Uses the converter indicated by <code>conversionType</code> to convert the 
     * <code>obj</code> object into an external representation that will be 
     * written into <code>writer</code>.
     * <p>
     * <i> Warning: <b>For performance reasons, no checks are done as whether the 
     * input parameters are null.</b></i>
     *
     * @param obj The object to be converted.
     * @param conversionType The conversion type to use.
     * @param writer The <code>Writer</code> in which the generated 
     * external form should be written in.
     * @exception DSETypeException Raised if the conversion is not supported or conversion 
     * fails due to internal state of the <code>PropertyDescriptor</code>.
     * @see #formatToString(Object, String)
     */
    public void formatToWriter(Object obj, String conversionType, Writer writer) 
                                    throws DSETypeException 
    {
        // A missing type falls back to the "default" converter, but the original conversionType is
        // still passed on. An AbstractConverter behind that fallback rejects it unless it also
        // lists that type.
        getConverterFromConversionType(conversionType).
              formatToWriter(obj, conversionType, writer);
    }
    /**
     * Uses the converter indicated by <code>conversionType</code> and locale information 
     * to convert the <code>obj</code> object into an external representation that will be 
     * written into <code>writer</code>.
     * <p>
     * <i> Warning: <b>For performance reasons, no checks are done as whether the 
     * input parameters are null.</b></i>
     *
     * @param obj The object to be converted.
     * @param conversionType The conversion type to use.
     * @param writer The <code>Writer</code> in which the generated 
     * external form should be written in.
     * @param locale The locale to be used in formatting.
     * @exception DSETypeException Raised if the conversion is not supported or conversion 
     * fails due to internal state of the <code>PropertyDescriptor</code>.
     * @see #formatToString(Object, String, Locale)
     */
    public void formatToWriter(Object obj, String conversionType, Writer writer, Locale locale) 
                                    throws DSETypeException 
    {
        getConverterFromConversionType(conversionType).
              formatToWriter(obj, conversionType, writer, locale);
    }
    /**
     * Returns a converter that supports the specified conversion type.
     * Returns <code>null</code> in the case the specified conversion type is
     * not supported.
     * <p>
     * <i> Warning: For performance reasons, no checks are done as whether the 
     * input parameters are null.</i>
     *
     * @param conversionType The conversion type to use.
     * @return Converter object. 
     */
    public Conversion getConversion(String conversionType) {
        // Unlike getConverterFromConversionType, this has no fallback to "default". It returns
        // null for an unregistered type and throws NullPointerException for a null one.
        return (Conversion)converters.get(conversionType);
    }
    /**
     * Retrieves the converter for a conversion type, falling back to the
     * converter of the "default" conversion type.
     * <p>
     * <i> Warning: For performance reasons, no checks are done as whether the 
     * input parameters are null.</i>
     *
     * @return converter The converter object.
     * @exception DSETypeException Raised if neither the conversion type nor the
     * default conversion type is supported.
     */
    protected Conversion getConverterFromConversionType(String conversionType) throws DSETypeException {
        // The lookup is Hashtable.get, so conversionType must be non-null.
        Conversion c = 
                     (Conversion)converters.get(conversionType);
        if (c == null) {
            // This is a reference comparison with the literal. A "default" built at runtime takes
            // one extra call, and that call, made with the literal, throws if nothing is
            // registered. The recursion is therefore at most one level deep.
            if (conversionType != "default")
                c = getConverterFromConversionType("default");
            else  
                throw new DSETypeException(DSEException.harmless,
                                           "Conversion type not supported",
                                           "Default conversion type is not supported.",
                                           null);
        }
        return c;
    }
    /**
     * Returns an enumeration of <code>Conversion</code> objects registered in this
     * <code>PropertyDescriptor</code> object.
     *
     * @return A list of registered converters.
     */
    public Enumeration getConverters()
    {
        // A converter registered under several conversion types is listed once per type.
        return converters.elements();
    }
    /**
     * Returns the <code>Class</code> object that represents the fully-qualified name
     * of the Type that uses this PropertyDescriptor.
     *
     * @return Class object that represents the fully-qualified Type name it describes.
     * @exception DSETypeException Raised when the Class object can not be obtained
     * from the Type associated with this <code>PropertyDescriptor</code>
     */
    public Class getImplClass() throws DSETypeException
    {
        // Goes through getType(), so the result follows the Type resolved in the constructor.
        return getType().getImplClass();
    }
    /**
     * Returns the intial state value that must  be assigned to an 
     * attribute typed data equipped with an editable state.
     *
     * @return The initial state value.
     */
    public int getInitialState()
    {
        return initialState;
    }
    /**
     * Returns the intial value Object that must be assigned to an attribute.
     *
     * @return The initial value Object.
     */
    public Object getInitialValue()
    {
        return initialValue;
    }
    /**
     * Returns the name of the attribute described by this PropertyDescriptor.
     *
     * @return The name of the described attribute.
     */
    public String getName()
    {
        return name;
    }
    /**
     * Returns a hashtable of parameters standardized for this object type.
     *
     * @return The parameters defined for this object.
     */
    public Hashtable getParameters() 
    {
        return keyValuePairs;
    }
    /**
     * Returns the <code>Type</code> of the attribute that this 
     * <code>PropertyDescriptor</code> describes.
     *
     * @return The <code>Type</code> of the attribute this 
     * <code>PropertyDescriptor</code> instance describes.
     */
    public Type getType() {
        return type;
    }
    /**
     * Returns the <code>Validation</code> object being used to validate 
     * <code>Objects</code> described by this <code>PropertyDescriptor</code>.
     *
     * @return Validation object used by this instance.
     */
    public Validation getValidator() {
        return validator;
    }
    /**
     * Provides a generic implementation to initialize an instance of a typed
     * object.  If an initial value is set, it is assigned to the instance.
     * Then, if the <code>description</code> parameter exists, the instance 
     * description is set to its value.  Finally, the name of the 
     * <code>DataElement</code> is set; the descriptor name "typeDefault" is
     * replaced by the type name.
     * <p>
     * <i> Warning: <b>For performance reasons, no checks are done as whether the 
     * input parameters are null.</b></i>
     *
     * @param otbe The object to be initialized.
     * @return The initialized object.
     * @exception DSETypeException Raised if the initial value cannot be assigned.
     */
    public TypedData initializeInstance(TypedData otbe) 
                            throws DSETypeException
    {
        // The argument must be a DataElement, or this cast throws ClassCastException.
        DataElement obe = (DataElement)otbe;

        // handle possible initial object
        Object initValue = getInitialValue();
        // A null initial value skips setValue, so the element keeps whatever value it already has.
        if (initValue != null) {
            try {
                obe.setValue(initValue);
            } catch (DSEInvalidArgumentException exc) {
                // The rejection from setValue is kept as the cause.
                String errMsg = new StringBuffer ("Invalid initial value for typed data: ").append(getName()).toString();
                DSETypeException ex = new DSETypeException(DSEException.harmless,
                                                           "Invalid initialValue",
                                                           errMsg, exc);
                throw ex;
            }
        }
        // The description and name should also be set for the object.
        String obeDesc = (String)keyValuePairs.get("description");
        // Requires the parameter table to be non-null. A missing "description" leaves the
        // element's description unchanged.
        if (obeDesc != null)
            obe.setDescription(obeDesc);

        // The descriptor name is applied as the element name, except the reserved name
        // "typeDefault", which is replaced by the type's name. The comparison is exact and
        // case-sensitive.
        String typeName = name;
        // Use type name as name.
        if (typeName.equals("typeDefault")) 
            obe.setName(getType().getName());
        else obe.setName(typeName);

        return obe;
    }
    /**
     * Affiliates a <code>Conversion</code> to this PropertyDescriptor instance
     * for the "default" conversion type.
     * <p>
     * <i> Warning: For performance reasons, no checks are done as whether the 
     * input parameters are null.</i>
     *
     * @param converter The <code>Conversion</code> to use.
     * @exception DSETypeException Raised if the default conversion type
     * already has a converter.
     */
    public void setConversion(Conversion converter) throws DSETypeException{
        // Registers under the "default" type, which getConverterFromConversionType falls back to.
        // It fails if a default converter is already present.
        setConversion("default", converter);
    }
    /**
     * Associates a <code>Conversion</code> to this PropertyDescriptor instance.
     *
     * @param conversionType The type of the <code>Conversion</code>.
     * @param converter The <code>Conversion</code> to use.
     * @exception DSETypeException Raised if the conversion type
     * already has a converter.
     */
    public void setConversion(String conversionType, Conversion converter) throws DSETypeException {
        // refuse a conversion type that already has a converter
        if (converters.get(conversionType) != null) {
            // The first registration for a type is kept, and a second one is refused rather than
            // replacing it.
            String errMsg = new StringBuffer("Conversion type ").append(conversionType).
                                 append(" already supported by this PropertyDescriptor.").
                                 toString();
            DSETypeException dte = new DSETypeException(DSEException.harmless,
                                                        "Duplicated conversion type",
                                                        errMsg,
                                                        null);
            throw dte;
        }
        converters.put(conversionType, converter);
    }
    /**
     * Sets the intial state value of an attribute.  Values outside 0 to 3
     * are ignored.
     *
     * @param initialState The initialState to use.
     */
    protected void setInitialState(int initialState)
    {
        // Out-of-range values are dropped without any error, and the previous state stays in
        // place.
        if (initialState < 0 || initialState > 3)
            return ;
        this.initialState = initialState;
    }
    /**
     * Sets the intial value Object to be assigned to an attribute.
     *
     * @param initialValue The initialValue to use.
     */
    protected void setInitialValue(Object initialValue)
    {
        this.initialValue = initialValue;
    }
    /**
     * Assigns a <code>Validation</code> object to be used to validate
     * <code>objects</code> described by this <code>PropertyDescriptor</code>.
     *
     * @param validator The Validation object to use.
     */
    public void setValidator(Validation validator) throws DSETypeException {
        // A null validator is accepted and turns Validation off. The mandatory check in validate
        // still runs.
        this.validator = validator;
    }
    /**
     * Creates an <code>Object</code> from a textual representation in 
     * <code>reader</code>.  The <code>conversionType</code> specifies the 
     * conversion type to use.
     * <p>
     * <i> Warning: For performance reasons, no checks are done as whether the 
     * input parameters are null.</i>
     *
     * @param reader The <code>Reader</code> to read the textual representation. 
     * @param conversionType The conversion type to use. Must be one of the 
     * supported conversion types.
     * @return <code>Object</code> representation of the reader.
     * @exception DSETypeException Raised if an error occurs during the unformatting 
     * process.
     * @see #unformatFromString(String, String)
     */
    public Object unformatFromReader(Reader reader, String conversionType) throws DSETypeException {
        // Same fallback as formatToWriter: a missing type uses the "default" converter while the
        // original type name is passed on to it.
        return getConverterFromConversionType(conversionType).
              unformatFromReader(reader, conversionType);
    }
    /**
     * Creates an <code>Object</code> from a textual representation in 
     * <code>reader</code>.  The <code>conversionType</code> specifies the 
     * conversion type to use. Locale information is supplied to allow more informed
     * formatting.
     * <p>
     * <i> Warning: For performance reasons, no checks are done as whether the 
     * input parameters are null.</i>
     *
     * @param reader The <code>Reader</code> to read the textual representation. 
     * @param conversionType The conversion type to use. Must be one of the 
     * supported conversion types.
     * @param locale The locale to be used in formatting.
     * @return <code>Object</code> representation of the reader.
     * @exception DSETypeException Raised if an error occurs during the unformatting 
     * process.
     * @see #unformatFromString(String, String, Locale)
     */
    public Object unformatFromReader(Reader reader, String conversionType, Locale locale) 
                         throws DSETypeException 
    {
        return getConverterFromConversionType(conversionType).
              unformatFromReader(reader, conversionType, locale);
    }
    /**
     * Creates an <code>Object</code> from <code>str</code>, which is a 
     * textual representation of the Object. The 
     * <code>conversionType</code> specifies the conversion type to use. 
     * 1) If <code>conversionType</code> is <code>default</code>,
     * then if str is of length zero and the implclass of the type
     * for this implied property description is java.lang.String
     * then the returned object is an empty string ("").
     * Otherwise, if str is of length zero, the returned object is
     * null.
     * 2) Otherwise, the target Type must implement this case, but
     * it may choose to do so in any number of ways (such as throwing a
     * DSETypeException or simply returning null).
     * <p>
     * <i> Warning: For performance reasons, no checks are done as whether the 
     * input parameters are null.</i>
     *
     * @param str The <code>String</code> to be converted to an Object. 
     * @param conversionType The conversion type to use. Must be one of the 
     * supported conversion types. 
     * @return <code>Object</code> The static instance generated.
     * @exception DSETypeException Raised if an error is encountered during the 
     * unformatting process.
     * @see #formatToString(Object, String)
     */
    public Object unformatFromString(String str, String conversionType) 
                         throws DSETypeException 
    {
        // Only the exact "default" type gets the empty-string rule. Other types pass "" to their
        // converter. Both arguments must be non-null.
        if (conversionType.equals
            ("default") &&
            str.length() == 0) {
            // Special handling for default conversion type:
            // If the string has length zero, then as a special convention,
            // present the string itself as the unformatted object.

            // On the other hand, if the class the property description was
            // constructed on wasn't java.lang.String, then such conversions
            // from strings to other class instances are currently not
            // supported.
            try {
                // This lookup is equivalent to String.class. The catch is there only because
                // forName declares the checked exception.
                Class stringClass = Class.forName("java.lang.String");
                // getImplClass may throw DSETypeException. That exception is not caught here and
                // reaches the caller.
                if (getImplClass() == stringClass) {
                    return str;
                }
                else {
                    // For types other than String, an empty default input yields null without
                    // consulting any converter.
                    return null;
                }
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        // getBytes and InputStreamReader both use the platform default charset, so characters that
        // charset can encode arrive unchanged. The byte-array streams are never closed, which
        // holds no outside resource.
        ByteArrayInputStream bais = 
            new ByteArrayInputStream(str.getBytes());
        Object obj = unformatFromReader
            (new InputStreamReader(bais),conversionType);
        return obj;
    }
    /**
     * Creates an <code>Object</code> from
     * <code>str</code> and locale information. <code>str</code> is a
     * textual  representation of the Object to be returned.
     * <code>conversionType</code> specifies the conversion type to use. 
     * For more details, refer to the 2 argument case of this method.
     * <p>
     * <i> Warning: For performance reasons, no checks are done as whether the 
     * input parameters are null.</i>
     *
     * @param str The <code>String</code> to be unformatted. 
     * @param conversionType The conversion type to use. Must be one of the 
     * supported conversion types. 
     * @param locale The locale to be used in formatting.
     * @return <code>Object</code> The static instance generated.
     * @exception DSETypeException Raised if an error is encountered during the 
     * unformatting process.
     * @see #formatToString(Object, String, Locale)
     */
    public Object unformatFromString(String str, String conversionType, Locale locale) 
                         throws DSETypeException 
    {
        // The locale variant applies the same empty-string rule for "default", and the same
        // default-charset round trip, as the two-argument version.
        if (conversionType.equals
            ("default") &&
            str.length() == 0) {
            // Special handling for default conversion type:
            // If the string has length zero, then as a special convention,
            // present the string itself as the unformatted object.

            // On the other hand, if the class the property description was
            // constructed on wasn't java.lang.String, then such conversions
            // from strings to other class instances are currently not
            // supported.
            try {
                Class stringClass = Class.forName("java.lang.String");
                if (getImplClass() == stringClass) {
                    return str;
                }
                else {
                    return null;
                }
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        ByteArrayInputStream bais = 
            new ByteArrayInputStream(str.getBytes());
        Object obj = unformatFromReader
            (new InputStreamReader(bais),conversionType,locale);
        return obj;
    }
    /**
     * Checks to see if <code>isMandatory</code> has been set to "true" or "yes".  
     * If it has, then a <code>null</code> <code>obj</code> or an empty 
     * <code>String</code> raises a <code>DSETypeException</code>.  Next, checks 
     * if an instance of <code>Validation</code> has been set.  If it has, then it 
     * validates <code>obj</code> accordingly; a <code>String</code> is passed to the
     * <code>String</code> variant of <code>validate()</code>.
     * This method can be overriden or extended to provide more Type-specific 
     * validation, but be sure you call <code>super.validate()</code> first
     * before continuation.
     *
     * @param obj The object to be validated.
     * @return The validated object.  If the value is similar to what the descriptor
     * describes, then the same is returned.  Otherwise, a representation of the closest
     * match of the original is returned.
     * @exception DSETypeException If specified obj is not valid according to 
     * <code>Validation</code>s.
     */
    public Object validate(Object obj) throws DSETypeException {

        // The parameter must be a String, or this cast throws ClassCastException. The table must
        // be non-null.
        String mandatory = (String)keyValuePairs.get("isMandatory");
        if (mandatory != null) {
            // Only the exact, case-sensitive values "true" and "yes" make the field mandatory.
            // "TRUE" or "Yes" leave it optional.
            boolean isMandatory = ((mandatory.equals("true") 
                                   || mandatory.equals("yes")));
            if (isMandatory) {
                if (obj == null) {
                    DSETypeException dse = new DSETypeException(DSEException.harmless,	
                                                      "Object requied",
                                                      "Validation failed since an null value is not allowed for a mandatory field",
                                                      null);
                    throw dse;
                }
                // Only a zero-length string is refused. A string of spaces passes.
                if (obj instanceof String && ((String)obj).length() == 0) {
                    DSETypeException dse = new DSETypeException(DSEException.harmless,	
                                                      "String requied",
                                                      "Validation failed since an empty string is not allowed for a mandatory field",
                                                      null);
                    throw dse;
                }
            }
        }
        
        // is there a Validation instance to validate this value?
        Validation validationI = validator;
        // Without a validator only the mandatory check applies, and obj comes back unchanged,
        // possibly null. With a validator, a String goes to the String overload, which in
        // AbstractValidator first unformats it with the "default" type.
        if (validationI == null)
            return obj; // no validation, the object is returned unchanged

        // is value a String instance? 
        if (obj instanceof String) 	
            return validationI.validate((String)obj, this); 
        else 
            return validationI.validate(obj, this);
    }
    /**
     * Converts an object in external form to a value of the described class: a string is
     * unformatted with the converter of the conversion type; any other object is taken as the
     * value, or a copy of it when byReference is false.
     */
    public Object convertFrom(Object external, String conversionType, boolean byReference) throws DSETypeException {
        return convertFrom(external, conversionType, byReference, null, null);
    }
    /**
     * As convertFrom(Object, String, boolean); a locale, when given, is used to unformat.
     */
    public Object convertFrom(Object external, String conversionType, boolean byReference, Locale locale, Hashtable parameters) throws DSETypeException {
        if (external instanceof String && getImplClass() != String.class)
            return locale == null ? unformatFromString((String) external, conversionType, parameters) : unformatFromString((String) external, conversionType, locale);
        return byReference ? external : cloneDescriptee(external);
    }
    /**
     * Converts a value of the described class to its external form: the value itself, or a copy
     * of it when byReference is false.
     */
    public Object convertTo(Object descriptee, String conversionType, boolean byReference) throws DSETypeException {
        return byReference ? descriptee : cloneDescriptee(descriptee);
    }
    /**
     * Formats with the converter of the conversion type; the element parameters add nothing to
     * the descriptor's own.
     */
    public String formatToString(Object obj, String converterType, Hashtable parameters) throws DSETypeException {
        return formatToString(obj, converterType);
    }
    /**
     * Unformats with the converter of the conversion type; the element parameters add nothing to
     * the descriptor's own.
     */
    public Object unformatFromString(String str, String conversionType, Hashtable parameters) throws DSETypeException {
        return unformatFromString(str, conversionType);
    }
}
