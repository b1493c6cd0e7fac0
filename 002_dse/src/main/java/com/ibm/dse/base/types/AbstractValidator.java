package com.ibm.dse.base.types;

import com.ibm.dse.base.DSEException;

import java.util.Hashtable;

/**
 * This abstract class must be extended by all implementations
 * of <code>Validation</code> interfaces. The extending class must override 
 * the <code>validateForType</code> method, which performs the actual validation 
 * of an object. If speed is a concern then vendor implementations should give 
 * precedence to using <code>validateForType</code> over the validate one.
 * <p>
 *  <i>Warning: For performance reasons, no checks are done to
 * determine whether the input parameters are null.</i>
 *
 * @see Validation
 */
public abstract class AbstractValidator implements Validation, TypeConstants
{
    private final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

    /**
     * May be null; this class never reads it.
     */
    protected final Hashtable keyValuePairs;
  
    /**
     * Creates an AbstractValidator object.
     *
     * @param keyValuePairs Other parameters to be used during validation.
     */
    public AbstractValidator(Hashtable keyValuePairs)
    {
        this.keyValuePairs = keyValuePairs;
    }

    // Version marker.
    private static void versionMarker() {}

    /**
     * Validates an <code>Object</code> according to some rules.  The object 
     * must not be <code>null</code> and its class must be the implementation
     * class of the descriptor; then <code>validateForType()</code> is called.
     *
     * @param obj The object to be validated.
     * @param  pdescr The <code>Type</code> context object instance for the given value to be 
     * validated.
     * @return  The validated object.  If the value is similar to what the descriptor
     * describes, then the same is returned.  Otherwise, a representation of the closest
     * match of the original is returned.
     * @exception DSETypeException if the specified object is not valid.
     */
    public Object validate(Object obj, PropertyDescription pdescr)
                        throws DSETypeException
    {
        // Null is refused here whether or not the descriptor is mandatory. Any descriptor with an
        // AbstractValidator therefore rejects null values.
        if (obj == null) {
            DSETypeException parEx = 
                           new DSETypeException(DSEException.harmless,	
                                     "Object required", 
                                     "Validation failed since object is null",
                                     null);
            throw parEx;
        }
        
        // Compare the 2 classes.
        Class tCls = obj.getClass();
        // getImplClass may throw DSETypeException, which propagates to the caller.
        Class pCls = pdescr.getImplClass();
	// The classes must be identical. An instance of a subclass of the implementation class is
	// rejected.
	if (tCls != pCls) {
            String b = 
                      new StringBuffer("Validation failed since expecting object of class ").
                         append(pCls.getName()).
                         toString();
            String cl = 
                      new StringBuffer(b).
                             append(" ,but got object of class ").
                             append(tCls.getName()).toString();
            DSETypeException dseTEx = new DSETypeException(DSEException.harmless,
                                                          "Invalid class",
                                                          cl,
                                                          null);
            throw dseTEx;
        }

        return validateForType(obj, pdescr);
    }
    /**
     * Converts the string value with the default conversion type and invokes 
     * the <code>validate(Object, PropertyDescription)</code> method on the result.
     * <p>
     *  <i>Warning: For performance reasons, no checks are done to
     * determine whether the input parameters are null.</i>
     *
     * @param  value The value to validate.
     * @param  pdescr The <code>Type</code> context object instance for 
     * the given value to be 
     * validated.
     * @return  The validated object.  If the value is similar to what the descriptor
     * describes, then the same is returned.  Otherwise, a representation of the closest
     * match of the original is returned.
     * @exception DSETypeException if the specified value cannot be converted or is not valid.
     */
    public Object validate(String value, PropertyDescription pdescr)
                        throws DSETypeException
    {
        Object obj;
        try {
            // An empty string gives "" when the implementation class is String, and null
            // otherwise. A null result is then refused by validate(Object, ...).
            obj = pdescr.unformatFromString(value, 
                                            "default");
        } catch (DSETypeException e) {
            String m = 
               new StringBuffer("Validation failed since the String '").
                          append(value).
                          toString();
            String msg = 
               new StringBuffer(m).
                          append("' cannot be converted to an Object of Type ").
                          append(pdescr.getType().getName()).
                          toString();
            // The original conversion failure is not attached as the cause. Only the value and the
            // type name reach the message.
            DSETypeException parEx = 
                                new DSETypeException(DSEException.harmless,	
                                           "Invalid argument", 
                                           msg,
                                           null);
            throw parEx;
        }

        // The unformatted object must be exactly of the implementation class to pass the class
        // check. The converter has to return that class, not a subclass.
        return validate(obj, pdescr);
    }

    /**
     * Validates an <code>Object</code> according to some rules.  If the object 
     * is valid, then the same is returned.  Otherwise, a 
     * <code>DSETypeException</code> is thrown.
     *
     * @param  obj The object to be validated.
     * @param  descriptor The <code>Type</code> context object instance for 
     * the given value to be 
     * validated.
     * @return  The validated object.  If the value is similar to what the descriptor
     * describes, then the same is returned.  Otherwise, a representation of the closest
     * match of the original is returned.
     * @exception DSETypeException if the specified Object is not valid.
     * @see #validate(Object,PropertyDescription)
     */
    public abstract Object validateForType(Object obj, PropertyDescription descriptor)
                        throws DSETypeException;
}
