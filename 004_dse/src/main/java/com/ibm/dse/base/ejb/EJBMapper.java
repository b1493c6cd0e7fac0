package com.ibm.dse.base.ejb;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.RecordFormat;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.types.DSETypeException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Vector;

//*********************************************************************************
/**
 *
 * This class maps data between a Context and a EJB
*/
//*********************************************************************************
public class EJBMapper extends RecordFormat {

    private static final String COPYRIGHT =
        "Licensed Materials - Property of Example Corp "
            + "Restricted Materials of Example Corp 5648-D89 "
            + "(C) Copyright Example Corp. 2002,2003 All Rights Reserved. "
            + "US Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Example Corp ";

    /**
     * This is read from the convType attribute. The conversions use the convType of each map
     * element, not this field.
     */
    protected String convType = null;

    /**
     * EJB_TYPE is the conversion key used when a map element sets no convType. Both values are
     * public non-final instance fields, so a change affects only that mapper.
     */
    public String EJB_TYPE = "ws";
    public String CONV_TYPE = "convType";

    /**
     * Constructor for EJBMapper.
     */
    public EJBMapper() {
        super();
    }

    /**
     * Constructor for EJBMapper.
     * @param aName java.lang.String
     */
    public EJBMapper(String aName) throws java.io.IOException {
        super(aName);
    }

    //******************************************************************************
    /**
      * The convertElementFrom method.
      * @param dataElement
      * @param obj
      * @param mapElement
      * @return
      */
    //******************************************************************************

    protected Object convertElementFrom(
        DataElement dataElement,
        Object obj,
        EJBMapperElement mapElement)
        throws DSEInvalidArgumentException {
        // getByReference must be non-null here. EJBMapperElement.initializeFrom defaults it to
        // false, but an element built without a tag needs it set first.
        String converType = mapElement.getConvType();
        boolean byReference = mapElement.getByReference().booleanValue();
        Object property = null;

        if (converType == null)
            converType = EJB_TYPE;
        try {
            // With no descriptor, or no conversion registered for converType, the object is
            // returned unconverted instead of failing.
            if (dataElement.getDescriptor() == null
                || dataElement.getDescriptor().getConversion(converType)
                    == null) {
                property = obj;
            } else {
                property =
                    dataElement.getDescriptor().convertFrom(
                        obj,
                        converType,
                        byReference);
            }
            return property;
        } catch (com.ibm.dse.base.types.DSETypeException te) {
            // The code and message of the DSETypeException are carried over unchanged, at critical
            // severity.
            throw new DSEInvalidArgumentException(
                DSEException.critical,
                te.getCode(),
                te.getMessage());
        }
    }

    //******************************************************************************
    /**
    * The convertElementTo method.
    * @param dataElement
    * @param mapElement
    * @return
    */
    //******************************************************************************

    protected Object convertElementTo(
        DataElement dataElement,
        EJBMapperElement mapElement)
        throws DSEInvalidArgumentException {
        String converType = mapElement.getConvType();
        boolean byReference = mapElement.getByReference().booleanValue();
        Object property = null;
        DataElement clone = null;

        if (converType == null)
            converType = EJB_TYPE;

        try {
            // Unlike convertElementFrom, a present descriptor is used without first checking that
            // it has a conversion for converType.
            if (dataElement.getDescriptor() != null) {
                property =
                    dataElement.getDescriptor().convertTo(
                        dataElement.getValue(),
                        converType,
                        byReference);
            } else {
                // Without a descriptor, byReference=true passes the element's own value. false
                // takes the value from a clone of the element instead, and a failed clone becomes
                // a critical DSEInvalidArgumentException.
                if (byReference) {
                    property = dataElement.getValue();
                } else {
                    try {
                        clone = (DataElement) dataElement.clone();
                        property = clone.getValue();
                    } catch (Exception e) {
                        throw new DSEInvalidArgumentException(
                            DSEException.critical,
                            dataElement.toString(),
                            "Cannot clone untyped data when using byReference=false. Exception: " + e);
                    }
                }
            }
            return property;
        } catch (com.ibm.dse.base.types.DSETypeException te) {
            throw new DSEInvalidArgumentException(
                DSEException.critical,
                te.getCode(),
                te.getMessage());
        }
    }

    //******************************************************************************
    /**
      * The getClassObject method.
      * Returns a Class object representing the primitive type represented by
    * dataElement argument if the the element is primitive or the class of dataElements
      * Object
      * @param dataElement
    * @return Class
      */
    //******************************************************************************

    protected Class getClassObject(
        Object dataElement,
        EJBMapperElement mapperElement)
        throws DSEInvalidArgumentException {
        Class toReturn = null;

        try {
            // For primitive elements, use the TYPE field of the wrapper class (Integer, Boolean...)
            if (mapperElement.getIsPrimitive() != null
                && mapperElement.getIsPrimitive().booleanValue()) {
                // For isPrimitive elements, the static TYPE field of the wrapper class gives the
                // primitive class, e.g. an Integer value yields int.class, so the EJB method is
                // matched on int. A class without a public TYPE field, or a null value (getClass
                // fails in either branch), ends in the catch.
                Field myField = dataElement.getClass().getField("TYPE");
                // TYPE is static, so the argument passed to get is ignored.
                toReturn = (Class) (myField.get(dataElement));
            } else {
                toReturn = dataElement.getClass();
            }
            return toReturn;
        } catch (Exception e) {
            StringBuffer message = new StringBuffer();
            message.append(
                "An exception has been caught when trying to get Class from Object: ").append(
                getName()).append(
                " Exception: ").append(
                e);
            if (Trace
                .doTrace(
                    "#EJBCON",
                    256,
                    8)) {
                Trace
                    .trace(
                        "#EJBCON",
                        256,
                        8,
                        Settings.getTID(),
                        message.toString());
            }

            throw new DSEInvalidArgumentException(
                DSEException.critical,
                "#EJBCON",
                message.toString());
        }
    }
    //******************************************************************************
    /**
     * Returns the convType.
     * @return String
     */
    //******************************************************************************
    public String getConvType() {
        return convType;
    }

    //*******************************************************************************

    /**
     * The initializeFrom method is with the EJBMapper externalizer to initialize
     * the different attributes of the Tag entity. 
     * @param tag com.ibm.dse.base.Tag with the EJBMapper tag attributes. 
     * @return java.lang.Object class instanc
     */

    public Object initializeFrom(Tag aTag) throws IOException {

        // Attributes are read first. Then each non-null subtag is converted by the externalizer
        // and added as a format element, and the superclass reads the same tag last. A subtag that
        // is not a FormatElement raises ClassCastException, which is not an IOException.
        Enumeration attributes = aTag.getAttrList().elements();
        while (attributes.hasMoreElements()) {
            TagAttribute attribute = (TagAttribute) attributes.nextElement();
            if (attribute.getName().equals("id"))
                setName((String) attribute.getValue());
            else if (attribute.getName().equals(CONV_TYPE))
                setConvType((String) attribute.getValue());
        }

        Enumeration theSubTags = aTag.getSubTags().elements();
        Tag nextSubTag = null;
        while (theSubTags.hasMoreElements()) {
            nextSubTag = (Tag) theSubTags.nextElement();
            if (nextSubTag != null) {
                FormatElement formatElement =
                    (FormatElement) getExternalizer().convertTagToObject(
                        nextSubTag);
                add(formatElement);
            }
        }

        return super.initializeFrom(aTag);
    }

    //******************************************************************************

    /**
     * Maps the data of the context into the parameter vectors for the EJB call. 
     * @param context com.ibm.dse.base.Context where the data is taken from. 
     * @param param java.util.Vector receiving the parameter values.
     * @param paramClas java.util.Vector receiving the parameter classes.
     */

    public void mapFromContextToEJB(
        Context context,
        Vector param,
        Vector paramClas) {
        
        // Elements are appended in the mapper's order, so subtag order in the tag fixes the EJB
        // parameter order, and param and paramClas grow in step. Any failure stops the loop, is
        // traced, and is rethrown as a RuntimeException so the EJB is not called.
        try {
            DataElement data = null;
            Enumeration enumeration = getEnumeration();
            while (enumeration.hasMoreElements()) {
                // This is the element where the data will be taken from.
                EJBMapperElement mapElement =
                    (EJBMapperElement) enumeration.nextElement();
                // Every enumerated element must be an EJBMapperElement; a failed cast or lookup is
                // handled by the catch below.
                data =
                    context.getElementAt(
                        mapElement.getDataElementName());

                updateVector(param, paramClas, mapElement, data);
            }
        } catch (Exception e) {
            if (Trace.doTrace("#EJBCON", 256, 8)) {
                StringBuffer message = new StringBuffer();
                message.append(
                    "Returning null. It has been impossible to map data from the context: ").append(
                    context.getName()).append(
                    " Using the mapper: ").append(
                    getName()).append(
                    " Exception: ").append(
                    e);
                Trace.trace("#EJBCON", 256, 8,
                    Settings.getTID(), message.toString());
            }
            throw new RuntimeException(
                "It has been impossible to map data using the mapper: "
                    + getName()
                    + " Exception: "
                    + e);
        }
    }

    //******************************************************************************

    /**
     * Maps the object returned by the EJB into the data context. 
     * @param context com.ibm.dse.base.Context where the data must be updated. 
     * @param o java.lang.Object returned by the EJB.
     */

    public void mapFromEJBToContext(Context context, Object o)
        throws DSEInvalidRequestException {

        Object anObject = null;

        // Every element receives the whole returned object; nothing is extracted per element.
        // Constant elements are skipped inside updateContext.
        for (int i = 0; i < getElements().size(); i++) {
            EJBMapperElement mapElement =
                (EJBMapperElement) getElements().elementAt(i);
            // Value for classic EJBMapper is the Object passed
            anObject = o;
            updateContext(mapElement, anObject, context);
        }
    }

    //******************************************************************************
    /**
     * Sets the convType.
     * @param convType The convType to set
     */
    public void setConvType(String convType) {
        this.convType = convType;
    }

    //******************************************************************************
    /**
     * The updateContext method replace the value for one of the data elements in the context.
    * @param mapElement
    * @param anObject
    * @param aContext
    * @throws DSEInvalidRequestException
    */
    //******************************************************************************

    protected void updateContext(
        EJBMapperElement mapElement,
        Object anObject,
        Context aContext)
        throws DSEInvalidRequestException {
        // If the element is not a constant, its value is updated in the context
        if (!mapElement.isItConstant()) {
            // Without a descriptor the object only passes through the data element's validate.
            // With one, it goes through convertElementFrom using the element's convType.
            DataElement aDataElement =
                (DataElement) obtainDataElement(mapElement, aContext);
            try {
                if (aDataElement.getDescriptor() == null)
                    aDataElement.setValue(aDataElement.validate(anObject));
                else
                    aDataElement.setValue(
                        convertElementFrom(aDataElement, anObject, mapElement));
            } catch (DSEException e) {
                StringBuffer message = new StringBuffer();
                message.append("InvalidRequest: Can't unformat the Object ").append(anObject).append(
                    " into this data element: ").append(aDataElement.getName()).append(
                    " Exception: ").append(
                    e);
                // This trace is written without a doTrace check. The rethrown exception has
                // harmless severity and uses the data element name as its code.
                Trace.trace(
                    "#EJBCON",
                    256,
                    8,
                    Settings.getTID(),
                    message.toString());
                throw new DSEInvalidRequestException(
                    DSEException.harmless,
                    mapElement.getDataElementName(),
                    message.toString());
            }
        }
    }

    //*****************************************************************
    /**
     * The updateVector method recovers elements from the data element passed as 
     * parameter and insert them in the first vector as parameters and  in the second one
     * as objects class for calling a method in the EJB.  
     * @param param
     * @param paramClass
     * @param mapElement com.ibm.dse.base.ejb.EJBMapperElement object that
     *  represents where the parameter recoved goes to.
     * @param dataElement 
     * @throws DSEInvalidArgumentException
     */
    //*****************************************************************
    protected void updateVector(
        Vector param,
        Vector paramClass,
        EJBMapperElement mapElement,
        DataElement dataElement)
        throws DSEInvalidArgumentException {
        try {
            Object o = null;
            // Without a descriptor the raw value is added whatever byReference says.
            // convertElementTo is reached only with a descriptor, so its clone branch is not taken
            // from here.
            if (dataElement.getDescriptor() == null) {                
                o = dataElement.getValue();
            } else {
                o = convertElementTo(dataElement, mapElement);
            }
            // The class is taken from the value actually added, after conversion, so it matches
            // the parameter.
            Class oClass = getClassObject(o, mapElement);
            param.addElement(o);
            paramClass.addElement(oClass);
        } catch (com.ibm.dse.base.DSEException e) {
            StringBuffer message = new StringBuffer();
            message.append(
                "An exception has been caught when trying to map from the data element: ").append(
                dataElement.getName()).append(
                " Using the format element: ").append(
                mapElement.getName()).append(
                " Exception: ").append(
                e);
            throw new DSEInvalidArgumentException(
                DSEException.critical,
                "#EJBCON",
                message.toString());
        }
    }
}
