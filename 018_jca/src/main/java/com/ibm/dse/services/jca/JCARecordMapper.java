package com.ibm.dse.services.jca;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FieldFormat;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.IndexedCollectionFormat;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.RecordFormat;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.services.jca.resource.JCAServiceMessageCatalog;
import com.ibm.wsif.format.jca.WSIFFormatPartImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.resource.cci.Record;

import org.apache.wsif.providers.jca.WSIFFormatHandler_JCA;

/**
 * The record class, the record instances and the queued data members are fields that the format,
 * unformat and parse methods read or replace, so calls on one mapper instance see each other's
 * results and are not isolated.
 */
public class JCARecordMapper extends RecordFormat 
{
  /**
   * Holds the raw initInstance attribute; only "setter" and "constructor" are acted on, and any
   * other value makes formatRecord(Context) return null and leaves the record from
   * formatRecord(String) untouched by the mappers.
   */
  private String _initInstance;

  /**
   * Fully qualified class names from the configuration; initializeObjects trims them and skips
   * loading when a name is null or blank.
   */
  private String _recordClassName;
  private String _recordFormatHandlerClassName;

  /**
   * Set by initializeObjects, and replaced by unformatRecord(Record) with the class of the record
   * passed in; the format paths and the init methods run their JCAServiceUtil type tests against
   * it.
   */
  private java.lang.Class					_recordClass;
  /**
   * Hold the instance created from _recordClass at initialization; setter-based filling changes
   * that same instance on each call, constructor-based filling replaces it, and
   * unformatRecord(Record) and the parse methods overwrite it with the record they are given.
   */
  private javax.resource.cci.Record		_cciRecord;
  private WSIFFormatPartImpl			_wsifRecord;
  private java.lang.Class					_recordFormatHandlerClass;
  /**
   * Created only when a WSIF record was created and a handler class name is configured; both init
   * methods attach it to the WSIF record before firing element events.
   */
  private WSIFFormatHandler_JCA			_wsifRecordFormatHandler;
  /**
   * One Object[3] per attribute, filled by formatRecord(Context, boolean): [0] the Java type, or
   * the base type for arrays; [1] the trimmed attribute name; [2] the value, a single object for
   * scalars and an Object[] of elements for arrays. Each such call starts it empty, and the init
   * methods consume the entries in insertion order.
   */
  private Vector							_recordDataMembers = new Vector ();

/******************************************************************************
  INITIALIZE THE OBJECTS BASED ON THE XML CONFIGURATION FILE
******************************************************************************/
private void initializeObjects () throws DSEException
{
	// Tracks the class name currently being loaded, record or handler, so the catch blocks below
	// can report which one failed.
	String	className = null;

	try
	{

		// With no record class configured, _recordClass and both record instances stay null and no
		// handler is loaded.
		if (_recordClassName != null && _recordClassName.trim().length() > 0)
		{
			className = _recordClassName.trim ();

			// Class.forName(String) resolves through the class loader of this class, so the record
			// class must be visible to that loader.
			_recordClass = Class.forName (className);

			// The CCI test is tried first, so a class accepted by both tests is created as a
			// javax.resource.cci.Record only and _wsifRecord stays null.
			if (JCAServiceUtil.isCCI_Record (_recordClass))
			{
				// Class.newInstance needs an accessible no-argument constructor;
				// IllegalAccessException and InstantiationException from it are caught below with
				// the class name in className.
				_cciRecord = (javax.resource.cci.Record) _recordClass.newInstance ();
			}
			else if (JCAServiceUtil.isWSIF_Record (_recordClass))
			{
				_wsifRecord = (WSIFFormatPartImpl) _recordClass.newInstance ();
			}
			else
			{
				// A class accepted by neither test is refused with a critical DSEException, which
				// initializeFrom catches and forwards with its own code.
				String 	error = 
							JCAServiceMessageCatalog.formatMessage (
								"JCASRVERR0002F", _recordClassName.trim ());
							throw new DSEException (
								DSEException.critical, "JCASRVERR0002F", error);
			}
		}

		// A handler is loaded only for WSIF records; for CCI records any configured handler name
		// is ignored.
		if (_wsifRecord != null)
		{
			if (_recordFormatHandlerClassName != null && _recordFormatHandlerClassName.trim().length() > 0)
			{
				className = _recordFormatHandlerClassName.trim ();

				java.lang.Class _recordFormatHandlerClass = Class.forName (className);

				// The handler class must pass the JCAServiceUtil.isWSIF_FormatHandler test,
				// otherwise the same critical DSEException path as for the record class is taken.
				if (JCAServiceUtil.isWSIF_FormatHandler (_recordFormatHandlerClass))
				{
					_wsifRecordFormatHandler = (WSIFFormatHandler_JCA) _recordFormatHandlerClass.newInstance ();
				}
				else
				{
					String 	error = 
								JCAServiceMessageCatalog.formatMessage (
									"JCASRVERR0002F", _recordFormatHandlerClassName.trim ());
								throw new DSEException (
									DSEException.critical, "JCASRVERR0002F", error);
				}
			}
		}
	}
	catch (ClassNotFoundException cnfe)
	{
		ExceptionHandler.handleException (
			cnfe
			, "JCASRVERR0004F"
			, new String[] {"JCARecordMapper: initializeObjects", className});
	}
	catch (IllegalAccessException iae)
	{
		ExceptionHandler.handleException (
			iae
			, "JCASRVERR0005F"
			, new String[] {"JCARecordMapper: initializeObjects", className});
	}
	catch (InstantiationException ie)
	{
		ExceptionHandler.handleException (
			ie
			, "JCASRVERR0006F"
			, new String[] {"JCARecordMapper: initializeObjects", className});
	}
}

 /** 
  * Initializes the instance of JCARecordMapper from XML document (externalized) 
  * and create a record instance by load the class  
  *  
  */
  public Object initializeFrom (Tag aTag) throws IOException 
  { 
     // Attributes are matched by exact, case-sensitive name; unknown names are ignored, and a
     // repeated attribute leaves the value read last.
     Enumeration attributesList = 
        aTag.getAttrList().elements();
    while (attributesList.hasMoreElements()) 
    {
      TagAttribute attr = 
        (TagAttribute) attributesList.nextElement(); 
      String attrName = attr.getName();
      String attrValue = (String) attr.getValue();  
      if ("id".equals(attrName)) 
      {
        setName(attrValue);
      }
      else if ("initInstance".equals(attrName)) 
      {
        setInitInstance(attrValue);
      }
      else if ("recordClassName".equals(attrName))
      {
        setRecordClassName(attrValue);  
      }
      else if ("recordFormatHandlerClassName".equals(attrName))
      {
        setRecordFormatHandlerClassName(attrValue);
      }
    }

    // Each sub-tag is turned into an object by the externalizer and cast to
    // JCARecordAttributeMapper, so every sub-tag must describe one or the cast fails.
    Enumeration recordAttributeMapperTags = 
        aTag.getSubTags().elements();
    while (recordAttributeMapperTags.hasMoreElements()) 
    { 
      Tag recordAttributeMapperTag = (Tag) recordAttributeMapperTags.nextElement();
                  
      // Null entries in the sub-tag list are skipped rather than converted.
      if (recordAttributeMapperTag != null)
      {
        JCARecordAttributeMapper recordAttributeMapper = 
            (JCARecordAttributeMapper) getExternalizer().convertTagToObject(recordAttributeMapperTag);
        // Registers the mapper with the inherited element list that every format and unformat
        // method walks through getElements().
        add(recordAttributeMapper);
      }
    }
    
    // Classes are loaded only after all attributes are read, because initializeObjects needs both
    // class names already set.
    try
    {
    	initializeObjects ();
    }
    catch (DSEException dsee)
    {
    	 // The DSEException's own code and message are passed on, so the report keeps the message
    	 // key chosen in initializeObjects.
    	 ExceptionHandler.handleException (dsee,
						dsee.getCode (),
						new String[] {"JCARecordMapper: initializeFrom",dsee.getMessage ()});
    }

	// The superclass then processes the same tag, and its result is what this method returns.
	return(super.initializeFrom(aTag));
  }
  
/**
 * Creates a JCA integrated Record subtype object and initialize
 * the value of this Record instance.   
 * <p>
 * This method assumes that <i>formatedMessage<i> is not <code>null</code> and
 * when Record is Streamable interface and the value of the "noInit" 
 * parameter is false it will setup the Record implementation value 
 *  using Streamable.read() method  
 *
 *  @return Record The JCA integrated Record subtype object 
 *  @param formatedMessage the String with the data to initialize 
 *  the value of the object.              
 *  @param noInit indicates if the data should be sent into the 
 *  generated object.                
 *  @exception DSEException
 * 
 */
  public Record formatRecord(
	String formatedMessage, 
	boolean noInit) throws DSEException
  {
  	// Set just before each risky call so the catch blocks can name the step that failed.
  	String	errorMessage = null;

	// If nonInit == true, just return the new object,
	// no initialization needed.
	if (!noInit)
	{
		try {
			  // A Streamable record reads the whole message at once and the attribute mappers are
			  // not used; the bytes come from the platform default charset.
			  if (JCAServiceUtil.isCCI_StreamableRecord(_recordClass))
			  {
				 ByteArrayInputStream inputStream = new ByteArrayInputStream(formatedMessage.getBytes());
				 errorMessage = "read(ByteArrayInputStream) called on " + _cciRecord.getRecordName () + " object";
				 ((javax.resource.cci.Streamable)_cciRecord).read(inputStream);
			 }
			 else
			 {
				com.ibm.dse.base.Vector container = getElements();
				Enumeration dataMembers = container.elements();
            
				// Every mapper receives the complete formatedMessage, not a slice of it; with two
				// String attributes in setter mode both setters get the same text.
				while (dataMembers.hasMoreElements())
				{
				 JCARecordAttributeMapper attrMapper = (JCARecordAttributeMapper) dataMembers.nextElement();
				 // getJavaType must return a non-null value here; it is trimmed before comparison,
				 // so " byte[] " still matches.
				 String javaTypeName =  attrMapper.getJavaType().trim();
				 String attrName = null;

				 // Only java.lang.String and byte[] attributes can take a raw message; any other
				 // type stops the whole call with a critical DSEException.
				 if (!"java.lang.String".equals(javaTypeName) && 
					 !"byte[]".equals(javaTypeName))
				 {
					String	error = 
								JCAServiceMessageCatalog.formatMessage (
									"JCASRVERR0003F", attrName, javaTypeName);
								throw new DSEException (
									DSEException.critical, "JCASRVERR0003F", error);
				 }

				 attrName = attrMapper.getDataName().trim();

				 Class[] classesParameters = null;
				 Object[] valuesParameters = null;
                
				 // A null or blank encoding means the platform default charset is used.
				 String javaEncoding = attrMapper.getEncoding();

				 if ("java.lang.String".equals(javaTypeName)) 
				 {
					 classesParameters = new Class[]{java.lang.String.class};

					 String stringMessage = formatedMessage;

					 if (javaEncoding != null && javaEncoding.trim().length() > 0)
					 {
						 // Encodes and decodes with javaEncoding, so the text keeps the characters
						 // javaEncoding can hold. formatedMessage itself is left as it is, so each
						 // later attribute starts from the message as received.
						 stringMessage = new String (formatedMessage.getBytes (javaEncoding.trim ()), javaEncoding.trim ());
					 }

					 valuesParameters = new Object[]{stringMessage};
				 }
				 else
				 {
					 // byte[].class is taken from an empty array instance, so the setter or
					 // constructor looked up must accept exactly byte[].
					 classesParameters = new Class[]{(new byte[]{}).getClass()};

					 byte[]	bytesMessage = null;

					 if (javaEncoding != null && javaEncoding.trim().length() > 0)
					 {
						 // The message text itself goes into the error description, so a long
						 // message makes a long report.
						 errorMessage = "getBytes(encoding) called on " + formatedMessage + " object with "
								 + javaEncoding.trim () + " parameter";

						 // UnsupportedEncodingException is an IOException, so an unknown encoding
						 // name lands in the IOException handler below.
						 bytesMessage = formatedMessage.getBytes (javaEncoding.trim ());
					 }
					 else
					 {
						 bytesMessage = formatedMessage.getBytes ();
					 }

					 valuesParameters = new Object[]{bytesMessage};
				 }

				 // In setter mode the value goes into the existing _cciRecord through the method
				 // named by JCAServiceUtil.generateSetterMethodName, so the record must have been
				 // created by initializeObjects.
				 if ("setter".equals(getInitInstance()))
				 {
					 String setterMethod = 
						 JCAServiceUtil.generateSetterMethodName(attrName.trim());
					 
					 invokeMethod (_recordClass, _cciRecord, setterMethod, classesParameters, valuesParameters);
				 }
				 else if ("constructor".equals(getInitInstance()))
				 {
					 // In constructor mode each mapper replaces _cciRecord with a new instance
					 // built from a public one-argument constructor whose parameter type matches
					 // the attribute type.
					 errorMessage = "getConstructor(Class[] parameterTypes) called on " + _recordClass.getName () + " object";

					 Constructor constructor =
							 _recordClass.getConstructor(classesParameters);

					 errorMessage = "newInstance(Object[] parameterValues) called on " + constructor.getName () + " object";

					 _cciRecord = (Record) constructor.newInstance(valuesParameters);
				 }
			  }
		   }
	   }
	   catch (IOException ioe)
	   {
		   ExceptionHandler.handleException (
				ioe
				, "JCASRVERR0007F"
				, new String[] {"JCARecordMapper: formatRecord",errorMessage});
	   }
	   catch (NoSuchMethodException nsme)
	   {
		   ExceptionHandler.handleException (
				nsme
				, "JCASRVERR0008F"
				, new String[] {"JCARecordMapper: formatRecord",errorMessage});
	   }
	   catch (InvocationTargetException ite)
	   {
		   ExceptionHandler.handleException (
				ite
				, "JCASRVERR0009F"
				, new String[] {"JCARecordMapper: formatRecord",errorMessage});
	   }
	   catch (IllegalAccessException iae)
	   {
			ExceptionHandler.handleException (
				iae
				, "JCASRVERR0005F"
				, new String[] {"JCARecordMapper: formatRecord",errorMessage});
	   }
	   catch (InstantiationException ie)
	   {
		   ExceptionHandler.handleException (
				ie
				, "JCASRVERR0006F"
				, new String[] {"JCARecordMapper: formatRecord",errorMessage});
	   }
   }

	// With noInit true nothing is read and the record created during initialization is returned as
	// it is.
	return(_cciRecord);
 }

/**
 * Creates a String object and initialize
 * the value of this String instance from a JCA integrated 
 * Record subtype object.   
 * <p>
 * This method assumes that <i>record<i> is not <code>null</code>.
 * When Record is Streamable interface it will get the representation
 * of this Record implementation using Streamable.write() method  
 *
 *              
 * @param record The JCA Integrated Record object to marshall   
 * @exception DSEException
 * 
 */
public String unformatRecord (Record record) throws DSEException
{
	// Set before the stream write and reported if it fails with an IOException.
	String	errorMessage = null;

	// The given record replaces the stored class and instance, so later formatRecord calls work on
	// this record rather than on the one created at initialization.
	_recordClass = record.getClass(); 
	_cciRecord = record;

	String message = null;

	String javaEncoding = null;

	try
	{
	  // A Streamable record writes itself into an in-memory stream, which is decoded with the
	  // platform default charset; the mappers are not consulted.
	  if (JCAServiceUtil.isCCI_StreamableRecord(_recordClass))
	  {
		 java.io.ByteArrayOutputStream outputStream = new java.io.ByteArrayOutputStream();

		 errorMessage = "write(ByteArrayOutputStream) called on " + _cciRecord.getRecordName () + " object";

		 ((javax.resource.cci.Streamable)_cciRecord).write (outputStream);

		 message = new String (outputStream.toByteArray ());
	  }
	  else
	  {
		com.ibm.dse.base.Vector container = getElements();
		Enumeration dataMembers = container.elements();

		while (dataMembers.hasMoreElements())
		{
			JCARecordAttributeMapper attrMapper = (JCARecordAttributeMapper) dataMembers.nextElement();
			String javaTypeName =  attrMapper.getJavaType().trim();
			String attrName = null;

			// Same restriction as formatRecord(String, boolean): only String and byte[] attributes
			// are read back.
			if (!"java.lang.String".equals(javaTypeName) && 
				!"byte[]".equals(javaTypeName))
			{
				String	error = 
							JCAServiceMessageCatalog.formatMessage (
								"JCASRVERR0003F", attrName, javaTypeName);
							throw new DSEException (
								DSEException.critical, "JCASRVERR0003F", error);
			}

			attrName = attrMapper.getDataName().trim();

			// Null parameter classes and values make getMethod and invoke look for and call a
			// no-argument getter.
			Class[] parameters = null;
			Object[] parameterValues = null;

			// The getter name comes from JCAServiceUtil.generateGetterMethodName applied to the
			// trimmed data name.
			String getterMethod = 
				JCAServiceUtil.generateGetterMethodName(attrName.trim());

			javaEncoding = attrMapper.getEncoding();

			if ("java.lang.String".equals(javaTypeName))
			{
				// Each attribute assigns message anew; texts from earlier mappers are not kept or
				// concatenated.
				message = (String) invokeMethod (_recordClass, _cciRecord, getterMethod, parameters, parameterValues);

				if (javaEncoding != null && javaEncoding.trim().length() > 0)
				{
					message = new String (message.getBytes (javaEncoding.trim ()), javaEncoding.trim ());
				}
			 }
			 else
			 {
				byte[] byteArray = 
					(byte[]) invokeMethod (_recordClass, _cciRecord, getterMethod, parameters, parameterValues);

				 if (javaEncoding != null && javaEncoding.trim().length() > 0)
				 {
					 // The bytes are decoded with the mapper's encoding, or with the platform
					 // default charset when none is set.
					 message = new String (byteArray, javaEncoding.trim ());
				 }
				 else
				 {
					 message = new String (byteArray);
				 }
			}
		}
	  }
   }
   catch (UnsupportedEncodingException uee)
   {
   	   // javaEncoding holds the encoding of the mapper being processed when the exception
   	   // occurred.
   	   ExceptionHandler.handleException (uee,
									 "JCASRVERR0016F",
									 new String[] {"JCARecordMapper: unformatRecord",javaEncoding.trim ()});
   }
   catch (IOException ioe)
   {
	   ExceptionHandler.handleException (
			ioe
			, "JCASRVERR0007F"
			, new String[] {"JCARecordMapper: unformatRecord",errorMessage});
   }

   return(message); 
}

/**
 * Creates a WSIFFormatPartImpl or JCA integrated Record subtype object and initialize
 * the value of this object using DataContext instance.   
 * <p>
 * This method assumes that <i>dataContext<i> is not <code>null</code>.  
 *              
 * @param dataContext The atributes that are used to create the record 
 * @param noInit indicates if the data should be 
 * sent into the generated object  
 * @exception DSEException
 * 
 */
  public Object formatRecord(Context dataContext, 
	boolean noInit) throws DSEException
 {
	String errorMessage = null;

	// Stays null when initInstance is neither "setter" nor "constructor", and in noInit mode when
	// _recordClass passes neither record test.
	Object record = null;
  
    // If noInit == true, just return the new object,
    // no initialization needed.
	if(noInit) 
	{
		// Returns the pre-built instance without touching it, so values left by an earlier
		// setter-mode call are still in it.
		if (JCAServiceUtil.isCCI_Record(_recordClass))
		{
			record = _cciRecord;
		}
		else if (JCAServiceUtil.isWSIF_Record(_recordClass))
		{
			record = _wsifRecord;
		}
    }
    else
    {	
      com.ibm.dse.base.Vector container = getElements();
      Enumeration dataMembers = container.elements();
      // Cleared first because the init methods apply every queued entry; entries from an earlier
      // call would otherwise be applied again.
      _recordDataMembers.removeAllElements();
    
    
      while (dataMembers.hasMoreElements()) 
      {
        JCARecordAttributeMapper attrMapper = 
          (JCARecordAttributeMapper) dataMembers.nextElement();
        // The try is per mapper, so ClassNotFoundException and IOException are handled where they
        // occur, and if the handler returns the loop goes on with the next attribute.
        try 
        {
          String javaTypeName = attrMapper.getJavaType();
          String attrName = attrMapper.getDataName();
          String fieldFormat = attrMapper.getFormatId();
          String javaEncoding = attrMapper.getEncoding();
          // The context element is found by the mapper's data name as configured, untrimmed, while
          // the helpers below receive the trimmed name.
          DataElement attr = dataContext.getElementAt(attrName);
          
          //Before proceding, we should validate if the data
          //for this record was sent on the Context instance.
          String attrValue = null;
          Object[] runtimeObjectPieces = null;
          
          Object[] runtimeObjectMap = new Object[3];
          
          // An attribute whose context value is null is skipped entirely: nothing is queued, so no
          // setter is called for it and, in constructor mode, the constructor gets one parameter
          // fewer.
          if (attr.getValue() != null)
          {
            // A null or blank Java type is refused with a critical DSEException in the else branch
            // below.
            if (javaTypeName != null && javaTypeName.trim().length() > 0) 
            {
              javaTypeName = javaTypeName.trim();   
              
              // fieldFormat is the id of a format definition; when blank it is left as it is and
              // the raw context value is used.
              if (fieldFormat != null && fieldFormat.trim().length() > 0) 
              {
                fieldFormat = fieldFormat.trim();
              }            
              
              runtimeObjectMap[1] = attrName.trim(); 
              
              // Scalar types go through one of the type branches; array types such as "int[]" take
              // the else branch, which keeps the part before the first bracket.
              if (!JCAServiceUtil.isArrayType(javaTypeName))
              {
                runtimeObjectMap[0] = javaTypeName;
                
                if (fieldFormat != null && fieldFormat.trim().length() > 0) 
                {
                	errorMessage = "FormatElement.readObject(" + fieldFormat + ") called";

                	// The format definition is read by id and applied to the context element to
                	// produce the text that is then converted.
                	FormatElement attributeFormat = (FormatElement) FormatElement.readObject(fieldFormat);
                	attrValue =	attributeFormat.format(attr);
                } 
                else 
                {
                  // Without a format the context value must already be a String, or the cast
                  // fails.
                  attrValue = (String) attr.getValue();
                }
                
				// The charset round trip runs after formatting, so the formatted text is what
				// passes through javaEncoding.
				if (javaEncoding != null && javaEncoding.trim().length() > 0)
				{
					attrValue = new String (attrValue.getBytes (javaEncoding.trim ()), javaEncoding.trim ());
				}

				// Primitive names become wrapper objects, e.g. "int" with "42" becomes Integer 42.
				if (JCAServiceUtil.isPrimitiveType(javaTypeName))
                {
                  runtimeObjectPieces = initPrimitives (javaTypeName, attrValue);
                } 
                else 
                {
                	errorMessage = javaTypeName;

					// The class is loaded first, so an unknown type name raises
					// ClassNotFoundException, reported with the name held in errorMessage.
					java.lang.Class attributeClass = Class.forName(javaTypeName);
                      
                  // Wrappers, big numbers and String are built through their String constructor,
                  // e.g. java.math.BigDecimal from "12.50".
                  if (JCAServiceUtil.isPrimitiveTypeWrapper(javaTypeName) || 
					  JCAServiceUtil.isBigNumber(javaTypeName) || 
					  "java.lang.String".equals(javaTypeName)) 
                  {
                    runtimeObjectPieces = 
                      initSimpleObject (attributeClass, javaTypeName, attrValue);
                  } 
                  else if (JCAServiceUtil.isDateType(javaTypeName)) 
                  {
                    runtimeObjectPieces = 
                      initDateObject (javaTypeName, attrValue);
                  } 
                  else if (JCAServiceUtil.isListType(javaTypeName)) 
                  {
                    // The list element type from getContainedJavaType is passed untrimmed here,
                    // while the map branch trims it.
                    String collectionContainedType = attrMapper.getContainedJavaType();
                    runtimeObjectPieces = 
                      initListObject (attributeClass, collectionContainedType, 
						dataContext, attrName.trim(), fieldFormat);
                  }
                  else if (JCAServiceUtil.isMapType(javaTypeName)) 
                  {
                    String collectionContainedType = attrMapper.getContainedJavaType().trim();
                    runtimeObjectPieces = 
                      initMapObject(attributeClass, collectionContainedType, 
						dataContext, attrName.trim (), fieldFormat);
                  }
                  else 
                  {
					  // Any other non-array type is refused with a critical DSEException naming
					  // the attribute.
					  String	error = 
								JCAServiceMessageCatalog.formatMessage (
									"JCASRVERR0011F", attrName.trim ());
								throw new DSEException (
									DSEException.critical, "JCASRVERR0011F", error);
                  }
                }
                
                // Scalar helpers return one-slot arrays; only the slot is queued, so the entry
                // holds the bare object.
                runtimeObjectMap[2] = runtimeObjectPieces[0];
              } 
              else 
              {
                // For "java.lang.String[]" the base type is "java.lang.String"; for "int[][]" it
                // is "int", so nested arrays are handled as one-dimensional.
                String baseArrayType = 
                  javaTypeName.substring(0, javaTypeName.indexOf("["));
                  runtimeObjectMap[0] = baseArrayType;
                if (JCAServiceUtil.isPrimitiveType(baseArrayType))
                {
                  runtimeObjectPieces = 
                    initArrayPrimitives (baseArrayType, dataContext, 
						attrName.trim (), fieldFormat, javaEncoding);
                }
                else 
                {
                	errorMessage = baseArrayType;

                	java.lang.Class attributeClass = Class.forName(baseArrayType);
                        
                  runtimeObjectPieces = 
                    initArrayObject (attributeClass, baseArrayType, dataContext, 
					  attrName.trim(), fieldFormat, javaEncoding);
                }
                // The whole Object[] is queued, which is how the init methods recognise an array
                // attribute through getClass().isArray().
                runtimeObjectMap[2] = runtimeObjectPieces;
              }                   
              
              // Entries are queued in the order getElements yields the mappers, which is the order
              // the constructor path uses for its parameters.
              _recordDataMembers.add (runtimeObjectMap);
            }
	          else 
	          {
					String	error = 
								JCAServiceMessageCatalog.formatMessage (
									"JCASRVERR0010F", attrName.trim ());
								throw new DSEException (
									DSEException.critical, "JCASRVERR0010F", error);
	          }
          }
        }
        catch ( ClassNotFoundException cnfe ) 
        {
          ExceptionHandler.handleException(
            cnfe, 
	        "JCASRVERR0004F", 
            new String[] {"JCARecordMapper: formatRecord",errorMessage});
        }
        catch (IOException ioe)
        {
		   ExceptionHandler.handleException (
			ioe
			, "JCASRVERR0007F"
			, new String[] {"JCARecordMapper: formatRecord",errorMessage});
        }
      }

      // The record is built only after all attributes are converted, so a DSEException thrown
      // during conversion leaves the record untouched.
      if ("setter".equals(getInitInstance()))
      {
		  record = initRecordInstance_setters ();
      }
      else if ("constructor".equals(getInitInstance()))
      {
		  record = initRecordInstance_constructor ();
      }
    }    
    
    return record;
  }
  
/**
 * Creates a String object and initialize
 * the value of this String instance from 
 * information in a Context object and a 
 * JCA Integrated Object.   
 * <p>
 * This method assumes that <i>record<i> and <i>Context<i> are not <code>null</code>.  
 *              
 * @param record The JCA Integrated object / Record to marshall   
 * @param contextData The atributes that are used to create the record 
 * @exception DSEException
 * 
 */
  public String unformatRecord(Object record, Context contextData) throws DSEException
  {
	String message = null;
    	
	com.ibm.dse.base.Vector container = getElements();
	Enumeration dataMembers = container.elements();
    
	// Each attribute's text is appended with no separator, giving a fixed-layout concatenation;
	// for texts "AB" and "12" the result is "AB12".
	StringBuffer buffer = new StringBuffer ();

	while (dataMembers.hasMoreElements()) 
	{
		JCARecordAttributeMapper attrMapper = 
			(JCARecordAttributeMapper) dataMembers.nextElement();

		String javaTypeName = attrMapper.getJavaType();
		String attrName = attrMapper.getDataName();
		String fieldFormat = attrMapper.getFormatId();
		String javaEncoding = attrMapper.getEncoding();
	
		String attrValue = null;

		// Unlike formatRecord(Context, boolean), every mapper is processed whatever the context
		// holds, and a blank Java type raises a critical DSEException.
		if (javaTypeName != null && javaTypeName.trim().length() > 0) 
		{
			javaTypeName = javaTypeName.trim();   
      
			if (fieldFormat != null && fieldFormat.trim().length() > 0) 
			{
				fieldFormat = fieldFormat.trim();
			}            
            
		    // The getter name is built once here and passed to the parse helper, which invokes it
		    // on the record.
		    String methodName = 
          
			JCAServiceUtil.generateGetterMethodName(attrName.trim());
            
		    if (!JCAServiceUtil.isArrayType(javaTypeName))
		    {
		    	// Primitive types share the simple path: invoke returns the getter's value boxed,
		    	// and its toString is the text.
		    	if (JCAServiceUtil.isPrimitiveTypeWrapper(javaTypeName) || 
					JCAServiceUtil.isBigNumber(javaTypeName)  || 
					"java.lang.String".equals(javaTypeName) || 
					JCAServiceUtil.isPrimitiveType(javaTypeName))
				{
					attrValue = 
						parseSimpleObject (record, methodName, contextData, 
						attrName.trim (), fieldFormat, javaEncoding);
				} 
				else if (JCAServiceUtil.isDateType(javaTypeName)) 
				{
				  attrValue = 
					  parseDateObject (record, methodName, contextData, attrName.trim (), 
					  fieldFormat, javaEncoding);
				} 
				else if (JCAServiceUtil.isListType(javaTypeName)) 
				{
					// getContainedJavaType must not be null here because it is trimmed before the
					// helper checks it for emptiness.
					String collectionContainedType = attrMapper.getContainedJavaType().trim();

					attrValue = 
						parseListObject (record, methodName, collectionContainedType, 
						contextData, attrName.trim (), fieldFormat, javaEncoding);
				}
				else if (JCAServiceUtil.isMapType(javaTypeName)) 
				{
					String collectionContainedType = attrMapper.getContainedJavaType().trim();

					attrValue = 
						parseMapObject (record, methodName, collectionContainedType, 
						contextData, attrName.trim (), fieldFormat, javaEncoding);
				}
				else 
				{
					String	error = 
							JCAServiceMessageCatalog.formatMessage (
								"JCASRVERR0011F", attrName.trim ());
							throw new DSEException (
								DSEException.critical, "JCASRVERR0011F", error);
				}
				       
			}
			else 
			{
				// The base type before "[" selects the element handling inside parseArrayObject.
				String baseArrayType = 
					javaTypeName.substring(0, javaTypeName.indexOf("["));
                  
              attrValue = 
                parseArrayObject (record, methodName, contextData, baseArrayType, 
					attrName.trim (), fieldFormat, javaEncoding);
			}  
			
			// A null text is appended by StringBuffer as the four characters "null".
			buffer.append (attrValue);
		}
		else 
		{
			String	error = 
					JCAServiceMessageCatalog.formatMessage (
						"JCASRVERR0010F", attrName.trim ());
					throw new DSEException (
						DSEException.critical, "JCASRVERR0010F", error);
		}
	}

	message = buffer.toString ();
    
    return(message);
  }

	/******************************************************************************
	  SPLIT DATA FROM CONTEXT OBJECT INTO PIECES OF BASIC OBJECTS 
	******************************************************************************/
  
	private Object[] initPrimitives (String javaTypeName, String attrValue)
	{
		// Converts one text to the wrapper for a primitive name, e.g. ("long", "15") gives Long
		// 15; an unknown name leaves the single slot null.
		Object[] runtimeObjectPieces =
			new Object[1];
            
		if ("boolean".equals(javaTypeName))
		{
			// new Boolean(String) yields true only for "true" in any letter case, so "1" or "yes"
			// become false.
			runtimeObjectPieces[0] = new Boolean(attrValue);
		}
		else if ("byte".equals(javaTypeName))
		{
			// Numeric constructors throw NumberFormatException on malformed or out-of-range text,
			// e.g. new Byte("200"), and it propagates to the caller.
			runtimeObjectPieces[0] = new Byte(attrValue);
		}
		else if ("char".equals(javaTypeName))
		{
			// Only the first character is kept, so "xyz" gives 'x'; an empty string throws
			// StringIndexOutOfBoundsException.
			runtimeObjectPieces[0] = new Character(attrValue.charAt(0));
		}
		else if ("short".equals(javaTypeName))
		{
			runtimeObjectPieces[0] = new Short(attrValue);
		}
		else if ("int".equals(javaTypeName))
		{
			runtimeObjectPieces[0] = new Integer(attrValue);
		}
		else if ("long".equals(javaTypeName))
		{
			runtimeObjectPieces[0] = new Long(attrValue);
		}
		else if ("float".equals(javaTypeName))
		{
			runtimeObjectPieces[0] = new Float(attrValue);
		}
		else if ("double".equals(javaTypeName))
		{
			runtimeObjectPieces[0] = new Double(attrValue);
		}
		 
		return(runtimeObjectPieces);
	}

	/**
	 * Builds the element objects for a primitive array attribute: byte and char arrays are cut
	 * from one text, other primitives come one per entry of an IndexedCollection.
	 */
	private Object[] initArrayPrimitives (String baseArrayType, Context dataContext, 
		String attrName, String fieldFormat, String javaEncoding) throws DSEException
	{
		String	errorMessage = null;

		Object[] runtimeObjectPieces = null;

		try
		{
			// A blank base type, as from a Java type of "[]", is refused before the context is
			// read.
			if (baseArrayType == null || baseArrayType.length() <= 0)
			{
				String	error = 
						JCAServiceMessageCatalog.formatMessage (
							"JCASRVERR0012F", attrName.trim ());
						throw new DSEException (
							DSEException.critical, "JCASRVERR0012F", error);
			}

			String dataElementValue = null;

			if ("char".equals(baseArrayType) || 
				"byte".equals(baseArrayType))
			{
				// With a format, the format is applied to the whole context rather than to the
				// attribute element, so the format itself decides which data it reads.
				if (fieldFormat != null && fieldFormat.trim().length() > 0) 
				{
					errorMessage = "FormatElement.readObject(" + fieldFormat + ") called";

					FormatElement attributeFormat = 
						(FormatElement) FormatElement.readObject(fieldFormat);
          
					dataElementValue = attributeFormat.format(dataContext);
				}
				else 
				{
					// Without a format the element at attrName must hold a String value.
					DataElement attr = dataContext.getElementAt(attrName);
					dataElementValue = (String) attr.getValue();
				}
          
				if ("char".equals(baseArrayType))
				{
					// Each character becomes a Character, so "ab" yields {'a', 'b'}.
					char[] charArray = 
						dataElementValue.toCharArray();
            
					Character[] charWrapperArray =
						new Character[charArray.length];
            
					for (int i=0; i < charArray.length; i++)
					{
						charWrapperArray[i] = new Character(charArray[i]);			  
					}
            
					runtimeObjectPieces = charWrapperArray;
				}
				else if ("byte".equals(baseArrayType)) 
				{
					byte[] byteArray = null;

					// With no encoding the platform default charset is used; in an
					// ASCII-compatible charset "AB" gives the bytes {65, 66}.
					if (javaEncoding != null && javaEncoding.trim().length() > 0)
					{
						byteArray = dataElementValue.getBytes (javaEncoding);
					}
					else
					{
						byteArray = dataElementValue.getBytes ();
					}
            
					Byte[] byteWrapperArray =
						new Byte[byteArray.length];
            
					for (int i=0; i < byteArray.length; i++)
					{
						byteWrapperArray[i] = new Byte(byteArray[i]);			  
					}
            
					runtimeObjectPieces = byteWrapperArray;
				}
			}
			else 
			{	
				String indexedCollFormat = fieldFormat;
              
				// Other primitive arrays need the context element to be an IndexedCollection of
				// DataField entries, one per array slot.
				IndexedCollection arrayCollection = 
					(IndexedCollection) dataContext.getElementAt(attrName);
              
				int elements = arrayCollection.size();

				runtimeObjectPieces = new Object[elements];
              
				FieldFormat dataFormat = null;
				DataField dataField = null;
             
				// The format is found by tag id: its first sub-tag's first sub-tag must be the
				// element's field format, and its rootDecorated FieldFormat formats each entry.
				if (indexedCollFormat != null && indexedCollFormat.length() > 0)
				{
					errorMessage = "getExternalizer().getTagInputStream().tagWithId(" + indexedCollFormat + ") called";

					Tag iCollFmtTag = getExternalizer().getTagInputStream().tagWithId(indexedCollFormat);

					errorMessage = "getSubTag(0).getSubTag(0) called on " + iCollFmtTag.getName () + " object";

					Tag dataFieldFmtTag = iCollFmtTag.getSubTag(0).getSubTag(0);
					
					errorMessage = "getExternalizer().convertTagToObject(Tag) called with " + dataFieldFmtTag.getName ()
							+ " parameter";

					FormatElement fieldFormatElement = 
						(FormatElement) getExternalizer().convertTagToObject(dataFieldFmtTag); 
              
					dataFormat = 
						(FieldFormat) fieldFormatElement.rootDecorated();
				}
              
				// Elements are converted in index order, so entries "3" and "5" for int give
				// {Integer 3, Integer 5}.
				for (int i = 0; i < elements; i++)
				{
					dataField = (DataField) arrayCollection.getElementAt(i);
             
					if (indexedCollFormat != null && indexedCollFormat.length() > 0)
					{
						dataElementValue = dataFormat.format(dataField);
					}
					else 
					{
						dataElementValue = (String) dataField.getValue();
					}

					if (javaEncoding != null && javaEncoding.trim().length() > 0)
					{
						dataElementValue = new String (dataElementValue.getBytes (javaEncoding.trim ()), javaEncoding.trim ());
					}
                
					// Takes the single object from initPrimitives' one-slot result.
					runtimeObjectPieces[i] = 
						initPrimitives(baseArrayType, dataElementValue)[0];
				}
			}
		}
		catch (IOException ioe)
		{
		   ExceptionHandler.handleException (
			ioe
			, "JCASRVERR0007F"
			, new String[] {"JCARecordMapper: initArrayPrimitives", errorMessage});
		}

		return(runtimeObjectPieces);
	}

  
	private Object[] initSimpleObject (Class attributeClass, 
		String javaTypeName, String attrValue)
	{
		String	errorMessage = null;

		// Builds any class that has a public constructor taking one String, e.g. java.lang.Integer
		// from "7"; only attributeClass is used for the lookup, javaTypeName is not.
		Object[] runtimeObjectPieces = 
		new Object[1];
	
		try
		{
			Class[] simpleConstructorArgClass =
				new Class[]{java.lang.String.class};

			errorMessage = "getConstructor(String) called on " + attributeClass.getName () + " object";

			// getConstructor finds public constructors only; a class without a public String
			// constructor raises NoSuchMethodException, handled below.
			Constructor simpleConstructor =
				attributeClass.getConstructor(
				simpleConstructorArgClass);
            
			Object[] simpleObjectParameter = 
				new Object[]{attrValue};

			errorMessage = "newInstance(String) called on " + simpleConstructor.getName () + " object";

			// A constructor that throws, such as Integer on "abc", surfaces as
			// InvocationTargetException.
			runtimeObjectPieces[0] =
				simpleConstructor.newInstance(simpleObjectParameter);
		}
		catch (NoSuchMethodException nsme)
		{
		   ExceptionHandler.handleException (
			nsme
			, "JCASRVERR0008F"
			, new String[] {"JCARecordMapper: initSimpleObject", errorMessage});
		}
		catch (InvocationTargetException ite)
		{
		    ExceptionHandler.handleException (
				ite
				, "JCASRVERR0009F"
				, new String[] {"JCARecordMapper: initSimpleObject", errorMessage});
		}
		catch (IllegalAccessException iae)
		{
			ExceptionHandler.handleException (
				iae
				, "JCASRVERR0005F"
				, new String[] {"JCARecordMapper: initSimpleObject", errorMessage});
		}
		catch (InstantiationException ie)
		{
		    ExceptionHandler.handleException (
				ie
				, "JCASRVERR0006F"
				, new String[] {"JCARecordMapper: initSimpleObject", errorMessage});
		}
	        
		return(runtimeObjectPieces);
	}
        
	private Object[] initDateObject (String javaTypeName, String attrValue)
	{
		// Type names that match none of the four branches leave the slot null.
		Object[] runtimeObjectPieces = 
			new Object[1];
            
		try
		{
			if ("java.util.Date".equals(javaTypeName))
			{
				// A SimpleDateFormat with no pattern uses the default locale's short date-time
				// pattern, so the text must match it; parseDateObject formats with the same
				// default.
				java.text.DateFormat dateFormat =
					new java.text.SimpleDateFormat(); 
              
				runtimeObjectPieces[0] = dateFormat.parse(attrValue);
			}
			else if ("java.sql.Date".equals(javaTypeName))
			{
				// The java.sql types take epoch milliseconds as decimal text, so "0" gives the
				// epoch instant; non-numeric text throws NumberFormatException, which is not a
				// ParseException.
				runtimeObjectPieces[0] =
					new java.sql.Date(new Long(attrValue).longValue());
			}
			else if ("java.sql.Timestamp".equals(javaTypeName))
			{
				runtimeObjectPieces[0] =
					new java.sql.Timestamp(new Long(attrValue).longValue());
			}
			else if ("java.sql.Time".equals(javaTypeName))
			{
				runtimeObjectPieces[0] =
					new java.sql.Time(new Long(attrValue).longValue());
			}
		}
		catch ( ParseException pe )
		{
		   ExceptionHandler.handleException (
			pe
			, "JCASRVERR0013F"
			, new String[] {"JCARecordMapper: initDateObject", attrValue});
		}
            
		return(runtimeObjectPieces);
	}
        
	/**
	 * Builds element objects for an array of object type from an IndexedCollection of DataFields
	 * at attrName, converting each entry in index order.
	 */
	private Object[] initArrayObject (Class attributeClass, 
		String baseArrayType, Context dataContext, String attrName, 
		String fieldFormat, String javaEncoding) throws DSEException
	{
		String	errorMessage = null;

		Object[] arrayObjectPieces = null;
             
		try
		{		
			Object simpleObject = null;
			DataField dataField = null;
			FieldFormat dataFormat = null;
			IndexedCollection arrayCollection = null;
 		
			// Only a null or empty id counts as no format; an id made of spaces is treated as
			// present and looked up.
			boolean formatExists = (fieldFormat != null && fieldFormat.length() > 0);

			if (baseArrayType == null || baseArrayType.length() <= 0)
			{
				String	error = 
						JCAServiceMessageCatalog.formatMessage (
							"JCASRVERR0012F", attrName.trim ());
						throw new DSEException (
							DSEException.critical, "JCASRVERR0012F", error);
			}

			arrayCollection = (IndexedCollection) dataContext.getElementAt(attrName);
			int elements = arrayCollection.size();

			// Same tag layout as initArrayPrimitives: the element's field format is the first
			// sub-tag of the first sub-tag of the format tag.
			if (formatExists) 
			{
				errorMessage = "getExternalizer().getTagInputStream().tagWithId(" + fieldFormat + ") called";

				Tag iCollFmtTag = getExternalizer().getTagInputStream().tagWithId(fieldFormat);

				errorMessage = "getSubTag(0).getSubTag(0) called on " + iCollFmtTag.getName () + " object";

				Tag dataFieldFmtTag = iCollFmtTag.getSubTag(0).getSubTag(0);
              
				errorMessage = "getExternalizer().convertTagToObject(Tag) called with " + dataFieldFmtTag.getName ()
						+ " parameter";

				FormatElement fieldFormatElement = 
					(FormatElement) getExternalizer().convertTagToObject(dataFieldFmtTag); 
              
				dataFormat = 
					(FieldFormat) fieldFormatElement.rootDecorated();              
			}

			String arrayObjectValue = null;

			arrayObjectPieces = new Object[elements];
              
			for (int i = 0; i < elements; i++)
			{
				dataField = (DataField) arrayCollection.getElementAt(i);
             
				if (formatExists) 
				{
					arrayObjectValue = dataFormat.format(dataField); 
				}
				else 
				{
					arrayObjectValue = (String) dataField.getValue();
				}		
               
				if (javaEncoding != null && javaEncoding.trim().length() > 0)
				{
					arrayObjectValue = new String (arrayObjectValue.getBytes (javaEncoding.trim ()), javaEncoding.trim ());
				}
            
				// Element types other than simple types and dates leave their slot null.
				if (JCAServiceUtil.isPrimitiveTypeWrapper(baseArrayType) || 
					JCAServiceUtil.isBigNumber(baseArrayType) || 
					"java.lang.String".equals(baseArrayType))
				{
					// attributeClass was loaded from baseArrayType by the caller and is reused for
					// every element.
					simpleObject = 
						initSimpleObject(attributeClass, baseArrayType, arrayObjectValue)[0];
                  
					arrayObjectPieces[i] = simpleObject;
				}
				else if (JCAServiceUtil.isDateType(baseArrayType)) 
				{
					simpleObject =
						initDateObject(baseArrayType, arrayObjectValue)[0];
                  
					arrayObjectPieces[i] = simpleObject;   
				}	
			}
		}
		catch (IOException ioe)
		{
		   ExceptionHandler.handleException (
			ioe
			, "JCASRVERR0007F"
			, new String[] {"JCARecordMapper: initArrayObject", errorMessage});
		}
            
		return(arrayObjectPieces);
	}
        
	/**
	 * Creates the configured List class and fills it from the IndexedCollection at attrName,
	 * converting each entry to listContainedType.
	 */
	private Object[] initListObject (Class attributeClass, 
		String listContainedType, Context dataContext, String attrName, 
		String fieldFormat) throws DSEException
	{
		String errorMessage = null;

		List aList = null;
            
		Object[] collectionObjectPieces =
			new Object[1];
            
		try
		{
			errorMessage = "newInstance() called on " + attributeClass.getName () + " object";

			// The list class needs an accessible no-argument constructor; an interface name such
			// as java.util.List fails with InstantiationException.
			aList = (List) attributeClass.newInstance();

			boolean formatExists = (fieldFormat != null && fieldFormat.length() > 0);

			// The contained type is checked after the list is created, so a list class that cannot
			// be created is reported before a missing element type.
			if (listContainedType == null || listContainedType.length() <= 0)
			{
				String	error = 
						JCAServiceMessageCatalog.formatMessage (
							"JCASRVERR0012F", attrName.trim ());
						throw new DSEException (
							DSEException.critical, "JCASRVERR0012F", error);
			}

			IndexedCollection listCollection = 
				(IndexedCollection) dataContext.getElementAt(attrName);
        
			int elements = listCollection.size();
        
			FieldFormat dataFormat = null;
			DataField dataField = null;
              
			// The field format is resolved once and reused for every entry, with the same tag
			// layout as the array helpers.
			if (formatExists) 
			{
				errorMessage = "getExternalizer().getTagInputStream().tagWithId(" + fieldFormat + ") called";

				Tag iCollFmtTag = getExternalizer().getTagInputStream().tagWithId(fieldFormat);

				errorMessage = "getSubTag(0).getSubTag(0) called on " + iCollFmtTag.getName () + " object";

				Tag dataFieldFmtTag = iCollFmtTag.getSubTag(0).getSubTag(0);
              
				FormatElement fieldFormatElement = 
					(FormatElement) getExternalizer().convertTagToObject(dataFieldFmtTag); 
              
				errorMessage = "getExternalizer().convertTagToObject(Tag) called with " + dataFieldFmtTag.getName ()
						+ " parameter";

				dataFormat = 
					(FieldFormat) fieldFormatElement.rootDecorated();
			}
              
			String listObjectValue = null;
			Object[] listObjectPieces = 
				new Object[elements];
              
			for (int i = 0; i < elements; i++) 
			{
				dataField = (DataField) listCollection.getElementAt(i);
              
				if (formatExists) 
				{
					listObjectValue = dataFormat.format(dataField); 
				}
				else 
				{
					listObjectValue = (String) dataField.getValue();
				}

				if (JCAServiceUtil.isPrimitiveTypeWrapper(listContainedType) || 
					JCAServiceUtil.isBigNumber(listContainedType) ||
					"java.lang.String".equals(listContainedType))
				{
					// The element class is loaded again through Class.forName for every entry.
					errorMessage = listContainedType;

					Class valueTypeClass =
						Class.forName(listContainedType);
                  
					listObjectPieces[i] = 
						initSimpleObject(valueTypeClass, listContainedType, listObjectValue)[0];
				}
				else if (JCAServiceUtil.isDateType(listContainedType)) 
				{
					listObjectPieces[i] = 
						initDateObject(listContainedType, listObjectValue)[0];
				}
              
				// An entry of any other contained type leaves its slot null, and that null is
				// appended to the list.
				appendListObject (attributeClass, aList, listObjectPieces[i]);
			}
		}
		catch ( ClassNotFoundException cnfe )
		{
		   ExceptionHandler.handleException (
			cnfe
			, "JCASRVERR0004F"
			, new String[] {"JCARecordMapper: initListObject", errorMessage});
		}
		catch (IOException ioe)
		{
		   ExceptionHandler.handleException (
			ioe
			, "JCASRVERR0007F"
			, new String[] {"JCARecordMapper: initListObject", errorMessage});
		}
		catch (IllegalAccessException iae)
		{
			ExceptionHandler.handleException (
				iae
				, "JCASRVERR0005F"
				, new String[] {"JCARecordMapper: initListObject", errorMessage});
		}
		catch (InstantiationException ie)
		{
		    ExceptionHandler.handleException (
				ie
				, "JCASRVERR0006F"
				, new String[] {"JCARecordMapper: initListObject", errorMessage});

		}

		// The list travels in a one-slot array like the results of the scalar helpers.
		collectionObjectPieces[0] = aList; 
            
		return(collectionObjectPieces);
	}

	/**
	 * Calls add(Object) by reflection on the given list class rather than through the List
	 * interface; getMethod finds any public add(Object), inherited or declared.
	 */
	private void appendListObject(Class listClass, List listInstance, Object runtimeObject)
	{
		String errorMessage = null;

		Class[]  methodArg = new Class[]{java.lang.Object.class};
		Object[] objectArg = new Object[]{runtimeObject};

		try {
				errorMessage = "getMethod(add, Class[]) called on " + listClass.getName () + " object";

				Method add = listClass.getMethod("add", methodArg);

				errorMessage = "invoke(" + listInstance.getClass ().getName () + ", Object[]) called on "
						+ add.getName () + " object";

				add.invoke(listInstance, objectArg); 
			}
			catch (IllegalAccessException iae)
			{
				ExceptionHandler.handleException (
					iae
					, "JCASRVERR0005F"
					, new String[] {"JCARecordMapper: appendListObject", errorMessage});
			}
			catch (NoSuchMethodException nsme)
			{
				ExceptionHandler.handleException (
					nsme
					, "JCASRVERR0008F"
					, new String[] {"JCARecordMapper: appendListObject", errorMessage});
			}
			catch (InvocationTargetException ite)
			{
				ExceptionHandler.handleException (
					ite
					, "JCASRVERR0009F"
					, new String[] {"JCARecordMapper: appendListObject", errorMessage});
			}
	}

	/**
	 * Creates the configured Map class and fills it from the KeyedCollection at attrName, where
	 * mapContainedTypes is a comma-separated list of value types.
	 */
	private Object[] initMapObject (Class attributeClass, 
		String mapContainedTypes, Context dataContext, String attrName, 
		String fieldFormat) throws DSEException
	{
		String errorMessage = null;

		Map aMap = null;
            
		Object[] collectionObjectPieces =
			new Object[1];
            
		String[] mapContainedTypesArray = null;

		if (mapContainedTypes != null && mapContainedTypes.length() > 0)
		{
			// Tokens are not trimmed, so "A,B" gives two types while "A, B" keeps the leading
			// space in " B".
			StringTokenizer strTokenizer = 
				new StringTokenizer(mapContainedTypes,",");             
              
			int counttokens = strTokenizer.countTokens();
              
			mapContainedTypesArray = new String[counttokens];
            
			int containedTypeCount = 0; 
            
			while(strTokenizer.hasMoreTokens())
			{
				mapContainedTypesArray[containedTypeCount] = 
					strTokenizer.nextToken();
                
				containedTypeCount++;
			}
		}
		else 
		{
			// A null or empty type list stops the call before the map is created.
			String	error = 
					JCAServiceMessageCatalog.formatMessage (
						"JCASRVERR0012F", attrName.trim ());
					throw new DSEException (
						DSEException.critical, "JCASRVERR0012F", error);
		}

		try
		{
			errorMessage = "newInstance() called on " + attributeClass.getName () + " object";

			aMap = (Map) attributeClass.newInstance();
       
			KeyedCollection mapCollection = 
				(KeyedCollection) dataContext.getElementAt(attrName);
        
			int elements = mapCollection.size();
        
			// tempContainer maps each field name to its text, and elementsOfMap keeps the names in
			// collection order for the formatting pass.
			Hashtable tempContainer = new Hashtable ();
            
			String[] elementsOfMap = new String [elements];
            
			String mapObjectValue = null;
            
			for (int i = 0; i < elements; i++) 
			{
				DataField dataField = (DataField) mapCollection.getElementAt(i);
              
				String name = dataField.getName();              
				// The raw values must be Strings; a configured format replaces them in the next
				// pass.
				mapObjectValue = (String) dataField.getValue(); 
                              
				tempContainer.put(name, mapObjectValue);
				elementsOfMap[i] = name;
			}
                    
			boolean formatExists = (fieldFormat != null && fieldFormat.length() > 0);
			
			if (formatExists) 
			{
				errorMessage = "getExternalizer().getTagInputStream().tagWithId(" + fieldFormat + ") called";

				Tag kCollFmtTag = getExternalizer().getTagInputStream().tagWithId(fieldFormat);

				errorMessage = "getSubTag(0).getSubTag(0) called on " + kCollFmtTag.getName () + " object";

				// Each sub-tag of the first sub-tag is one field format, paired by position with
				// elementsOfMap, so the i-th format applies to the i-th field.
				Enumeration dataFieldFmtTags = 
					kCollFmtTag.getSubTag(0).getSubTags().elements();
				
				int i = 0;
				while (dataFieldFmtTags.hasMoreElements()) 
				{
					Tag dataFieldFmtTag = (Tag) dataFieldFmtTags.nextElement();
					
					errorMessage = "getExternalizer().convertTagToObject(Tag) called with "
							+ dataFieldFmtTag.getName () + " parameter";

					FormatElement fieldFormatElement = 
						(FormatElement) getExternalizer().convertTagToObject(dataFieldFmtTag); 
              
					FieldFormat dataFormat = 
						(FieldFormat) fieldFormatElement.rootDecorated();
				  
					// The value is looked up in dataContext by the field name alone, not inside
					// the keyed collection, and the formatted text replaces the raw one.
					mapObjectValue = dataFormat.format(dataContext.getElementAt(elementsOfMap[i]));
				  
					tempContainer.put(elementsOfMap[i], mapObjectValue);
				  
					i++;
				}
			}
            
			// Conversion and insertion happen only after all texts, raw or formatted, are
			// collected.
			addMapObjects (attributeClass, tempContainer, mapContainedTypesArray, aMap);
		}
		catch (IOException ioe)
		{
			ExceptionHandler.handleException (
				ioe
				, "JCASRVERR0007F"
				, new String[] {"JCARecordMapper: initMapObject", errorMessage});
		}
		catch (IllegalAccessException iae)
		{
		   ExceptionHandler.handleException (
			iae
			, "JCASRVERR0005F"
			, new String[] {"JCARecordMapper: initMapObject", errorMessage});
		}
		catch (InstantiationException ie)
		{
			ExceptionHandler.handleException (
				ie
				, "JCASRVERR0006F"
				, new String[] {"JCARecordMapper: initMapObject", errorMessage});
		}
            
		collectionObjectPieces[0] = aMap;
            
		return(collectionObjectPieces);
	}

	/**
	 * Converts each text in map and puts it into mapInstance through a reflective put(Object,
	 * Object); the n-th key enumerated from the Hashtable takes the n-th entry of
	 * mapContainedTypes.
	 */
	private void addMapObjects (Class mapClass, Hashtable map, String[] mapContainedTypes, Map mapInstance) throws DSEException
	{
		String errorMessage = null;

		Enumeration keysEnumeration = map.keys();
            
		String attrName = null;
		String mapObjectValue = null;
		Object runtimeObject = null;
            
		// put is looked up with two Object parameters, matching the Map interface signature that
		// implementing classes expose publicly.
		Class[] dataClass = new Class[]{java.lang.Object.class, java.lang.Object.class};
		Object[] dataObject = null;

		try
		{
			int count = 0;

			while (keysEnumeration.hasMoreElements())
			{
				attrName = (String) keysEnumeration.nextElement();
				mapObjectValue = (String) map.get(attrName);
              
				// count advances once per key at the end of each pass, keeping the type index in
				// step with the key enumeration.
				String containedType = mapContainedTypes[count];
              
				if (JCAServiceUtil.isPrimitiveTypeWrapper(containedType) || 
					JCAServiceUtil.isBigNumber(containedType) ||
					"java.lang.String".equals(containedType))
				{
					errorMessage = containedType;

					Class containedTypeClass =
						Class.forName(containedType);

					runtimeObject = 
						initSimpleObject(containedTypeClass, containedType, mapObjectValue)[0];
                        
				}
				else if (JCAServiceUtil.isDateType(containedType)) 
				{
					runtimeObject = 
						initDateObject(containedType, mapObjectValue)[0];
				}
                
				dataObject = new Object[]{attrName, runtimeObject};
                    
                
				errorMessage = "getMethod(put, Class[]) called on " + mapClass.getName () + " object";

				// The put method is looked up again for every key, on the class given rather than
				// on the instance's runtime class.
				Method put = mapClass.getMethod("put", dataClass);
                
				errorMessage = "invoke(" + mapInstance.getClass ().getName () + ", Object[]) called on "
						+ put.getName () + " object";

				put.invoke(mapInstance, dataObject); 
                
				count++; 
			}
		}
		catch (IllegalAccessException iae)
		{
		    ExceptionHandler.handleException (
				iae
				, "JCASRVERR0005F"
				, new String[] {"JCARecordMapper: addMapObjects", errorMessage});
		}
		catch (NoSuchMethodException nsme)
		{
		    ExceptionHandler.handleException (
				nsme
				, "JCASRVERR0008F"
				, new String[] {"JCARecordMapper: addMapObjects", errorMessage});
		}
		catch (InvocationTargetException ite)
		{
			ExceptionHandler.handleException (
				ite
				, "JCASRVERR0009F"
				, new String[] {"JCARecordMapper: addMapObjects", errorMessage});
		}
		catch ( ClassNotFoundException cnfe )
		{
		   ExceptionHandler.handleException (
			cnfe
			, "JCASRVERR0004F"
			, new String[] {"JCARecordMapper: addMapObjects", errorMessage});
		}
	}

	/******************************************************************************
	  INITIALIZE JCA OBJECT
	******************************************************************************/  
	private Object initRecordInstance_setters ()
	{
		// Applies each queued entry in order by calling its setter on the stored record instance,
		// which must already exist from initializeObjects.
		Enumeration dataMembersEnum = 
		_recordDataMembers.elements();
        
		Object record = null;
        
		Class[] methodArgumentsClass = null;
        
		while (dataMembersEnum.hasMoreElements())
		{
			Object[] dataMemberPieces = (Object[]) dataMembersEnum.nextElement();
          
			String javaTypeName = (String) dataMemberPieces[0]; 
			String attrName = (String) dataMemberPieces[1];
			Object attrValue = dataMemberPieces[2];
            
			String methodName = 
				JCAServiceUtil.generateSetterMethodName(attrName.trim());
                
			Object[] methodArgumentsValues = null;
          
			// Array entries are the Object[] built by the array helpers and scalar entries are
			// bare objects, so isArray tells them apart for parameter lookup.
			boolean attrArrayFlag = attrValue.getClass().isArray();
          
			// For primitive names JCAServiceUtil supplies both the parameter classes and the
			// values; for other types it supplies the classes and the value is passed as it is.
			if (JCAServiceUtil.isPrimitiveType(javaTypeName)) 
			{
				methodArgumentsClass = 				  
					JCAServiceUtil.getPrimitiveParameterClasses(javaTypeName, attrArrayFlag);
              
				methodArgumentsValues = 
					JCAServiceUtil.getPrimitiveParameterValues(javaTypeName, attrValue, attrArrayFlag);
			}
			else 
			{
				methodArgumentsClass = 				  
					JCAServiceUtil.getObjectParameterClasses(javaTypeName, attrArrayFlag);
              
				methodArgumentsValues = 
					new Object[]{attrValue};
			}

			// The setter runs on whichever instance matches the record class; a class passing
			// neither test is skipped.
			if (JCAServiceUtil.isCCI_Record(_recordClass))
			{
				invokeMethod (_recordClass, _cciRecord, methodName, methodArgumentsClass, methodArgumentsValues);
			}
			else if (JCAServiceUtil.isWSIF_Record(_recordClass))
			{
				invokeMethod (_recordClass, _wsifRecord, methodName, methodArgumentsClass, methodArgumentsValues);
			}
		}
        
		if (JCAServiceUtil.isCCI_Record(_recordClass))
		{
			record = _cciRecord;
		}
		else if (JCAServiceUtil.isWSIF_Record(_recordClass))
		{
			// For WSIF records the handler is attached and fireElementEvents is called after all
			// setters, so the events follow the complete set of values.
			if (_wsifRecordFormatHandler != null)
			{
				_wsifRecord._setFormatHandler (_wsifRecordFormatHandler);
			}

			_wsifRecord.fireElementEvents ();

			record = _wsifRecord;
		}
        
		return(record);
	}

	private Object initRecordInstance_constructor ()
	{
		String errorMessage = null;

		Enumeration dataMembersEnum = 
			_recordDataMembers.elements();
        
		Object record = null;
        
		try
		{
			// The constructor signature is assembled from the queue, one parameter per entry in
			// order; entries for an int and a java.lang.String ask for a two-parameter constructor
			// with the classes JCAServiceUtil gives for them.
			int elements = _recordDataMembers.size();
              
			Class[] methodArgumentsClass = null;
        
			Class[] constructorArgumentsClass =
				new Class[elements];
        
			Object[] methodArgumentsValues = null;
        
			Object[] constructorArgumentsValues =
				new Object[elements];
                
			int iteratorCount = 0;
        
			while (dataMembersEnum.hasMoreElements())
			{
				Object[] dataMemberPieces = (Object[]) dataMembersEnum.nextElement();
          
				String javaTypeName = (String) dataMemberPieces[0]; 
				String attrName = (String) dataMemberPieces[1];
				Object attrValue = dataMemberPieces[2];
          
				boolean attrArrayFlag = attrValue.getClass().isArray();
          
				if (JCAServiceUtil.isPrimitiveType(javaTypeName)) 
				{
					methodArgumentsClass =
						JCAServiceUtil.getPrimitiveParameterClasses(javaTypeName, attrArrayFlag); 
             
					methodArgumentsValues =
						JCAServiceUtil.getPrimitiveParameterValues(javaTypeName, attrValue, attrArrayFlag);  
				}
				else 
				{
					methodArgumentsClass =
						JCAServiceUtil.getObjectParameterClasses(javaTypeName, attrArrayFlag);
              
					methodArgumentsValues = 
						new Object[]{attrValue};
				}
          
				// Only the first class and the first value from each helper result are used.
				constructorArgumentsClass[iteratorCount] =
					methodArgumentsClass[0];
             
				constructorArgumentsValues[iteratorCount] =
					methodArgumentsValues[0];
          
				iteratorCount++;
			}
            
			// The constructor must be public and match the assembled classes exactly, since
			// getConstructor does no widening or boxing.
			errorMessage = "getConstructor(Class[]) called on " + _recordClass.getName () + " object";

			Constructor constructor =
			  _recordClass.getConstructor(constructorArgumentsClass);
            
			errorMessage = "newInstance(Object[]) called on " + constructor.getName () + " object";

			// A new instance replaces the stored one on every call, unlike setter mode.
			if (JCAServiceUtil.isCCI_Record(_recordClass))
			{
				_cciRecord = 
					(javax.resource.cci.Record) constructor.newInstance(constructorArgumentsValues);
			}
			else if (JCAServiceUtil.isWSIF_Record(_recordClass))
			{
				_wsifRecord = 
					(WSIFFormatPartImpl) constructor.newInstance(constructorArgumentsValues);
			}
		}
		catch (NoSuchMethodException nsme)
		{
		   // These reports pass only the method label, not errorMessage.
		   ExceptionHandler.handleException (
			nsme
			, "JCASRVERR0008F"
			, new String[] {"JCARecordMapper: initCCIRecordInstance_constructor"});
		}
		catch (InvocationTargetException ite)
		{
		    ExceptionHandler.handleException (
				ite
				, "JCASRVERR0009F"
				, new String[] {"JCARecordMapper: initCCIRecordInstance_constructor"});
		}
		catch (IllegalAccessException iae)
		{
			ExceptionHandler.handleException (
				iae
				, "JCASRVERR0005F"
				, new String[] {"JCARecordMapper: initCCIRecordInstance_constructor"});
		}
		catch (InstantiationException ie)
		{
		    ExceptionHandler.handleException (
				ie
				, "JCASRVERR0006F"
				, new String[] {"JCARecordMapper: initCCIRecordInstance_constructor"});
		}
			
		if (JCAServiceUtil.isCCI_Record(_recordClass))
		{
			record = _cciRecord;
		}
		else if (JCAServiceUtil.isWSIF_Record(_recordClass))
		{
			if (_wsifRecordFormatHandler != null)
			{
				_wsifRecord._setFormatHandler (_wsifRecordFormatHandler);
			}

			_wsifRecord.fireElementEvents ();

			record = _wsifRecord;
		}
        
		return(record);
	}

	/******************************************************************************
	  PARSE JCA OBJECT
	******************************************************************************/ 

	private String parseSimpleObject (Object record, String getterMethodName, Context contextData, 
	  String attrName, String fieldFormat, String javaEncoding) throws DSEException
	{
		String errorMessage = null;

		// Reads one attribute through its getter, stores its text in the context, then returns the
		// formatted text, or the plain text when no format is set.
		Class recordClass = record.getClass();

		Class[] getterMethodArgumentsClass = null;
        
		Object[] getterMethodArgumentsValues = null;
        
		Object temp = null;
              
		// The matched record is also stored in _cciRecord or _wsifRecord, replacing the instance
		// created at initialization.
		if (JCAServiceUtil.isCCI_Record(recordClass))
		{
			_cciRecord = (javax.resource.cci.Record) record;
			temp = invokeMethod (recordClass, _cciRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
		}
		else if (JCAServiceUtil.isWSIF_Record(recordClass))
		{
			_wsifRecord = (WSIFFormatPartImpl) record;
			temp = invokeMethod (recordClass, _wsifRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
		}
        
		// Primitive getters come back boxed from invoke, so int 42 gives "42"; a getter that
		// returns null makes this call fail.
		String simpleObjectString = temp.toString();

		if (javaEncoding != null && javaEncoding.trim().length() > 0)
		{
			try
			{
				simpleObjectString = new String (simpleObjectString.getBytes (javaEncoding.trim ()), javaEncoding.trim ());
			}
			catch (java.io.UnsupportedEncodingException uee)
			{
				ExceptionHandler.handleException (
					uee,
					"JCASRVERR0016F",
					new String[] {"JCARecordMapper: parseSimpleObject",javaEncoding.trim ()});
			}
		}

		// The text is written into the context before formatting, so the format reads the value
		// just taken from the record.
		contextData.setValueAt(attrName, simpleObjectString);
      
		FormatElement formatter = null;
       
		try
		{
			if (fieldFormat != null && fieldFormat.length() > 0) 
			{
				errorMessage = "FormatElement.readObject(" + fieldFormat + ") called";

				formatter = (FormatElement) FormatElement.readObject(fieldFormat);
          
				DataElement dataElem = contextData.getElementAt(attrName);
				simpleObjectString = formatter.format(dataElem);
			}
		} 
		catch ( DSEException dsee ) 
		{
			// On a DSEException from formatting, the root FieldFormat of the same format is used
			// after putting the getter's original object back into the DataField, so the root
			// format sees the typed object rather than its text.
			FieldFormat dataFieldFormat =
				(FieldFormat) formatter.rootDecorated();
          
			DataField dataField =
				(DataField) contextData.getElementAt(attrName);
                
			dataField.setValue(temp);
          
			simpleObjectString = dataFieldFormat.format(dataField);                
		}		
		catch (IOException ioe)
		{
		   ExceptionHandler.handleException (
			ioe
			, "JCASRVERR0007F"
			, new String[] {"JCARecordMapper: parseSimpleObject", errorMessage});
		}
       
		return(simpleObjectString);
	}
      
	private String parseDateObject (Object record, String getterMethodName, Context contextData, 
	  String attrName, String fieldFormat, String javaEncoding) throws DSEException
	{
		String errorMessage = null;

		// Same flow as parseSimpleObject for getters returning java.util.Date, including its
		// java.sql subclasses.
		Class recordClass = record.getClass();

		Class[] getterMethodArgumentsClass = null;
        
		Object[] getterMethodArgumentsValues = null;
        
		String dateObjectString = null;
      
		java.util.Date javaDate = null;
                
		if (JCAServiceUtil.isCCI_Record(recordClass))
		{
			_cciRecord = (javax.resource.cci.Record) record;
			javaDate = (java.util.Date) invokeMethod (recordClass, _cciRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
		}
		else if (JCAServiceUtil.isWSIF_Record(recordClass))
		{
			_wsifRecord = (WSIFFormatPartImpl) record;
			javaDate = (java.util.Date) invokeMethod (recordClass, _wsifRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
		}

		// Formats with the default-locale short pattern, the same one initDateObject parses for
		// java.util.Date.
		java.text.DateFormat dateFormat = new java.text.SimpleDateFormat();
      
		dateObjectString = dateFormat.format(javaDate);

		if (javaEncoding != null && javaEncoding.trim().length() > 0)
		{
			try
			{
				dateObjectString = new String (dateObjectString.getBytes (javaEncoding.trim ()), javaEncoding.trim ());
			}
			catch (java.io.UnsupportedEncodingException uee)
			{
				ExceptionHandler.handleException (
					uee,
					"JCASRVERR0016F",
					new String[] {"JCARecordMapper: parseDateObject",javaEncoding.trim ()});
			}
		}

		contextData.setValueAt(attrName, dateObjectString);
          
		FormatElement formatter = null;
           
		try
		{
			if (fieldFormat != null && fieldFormat.length() > 0) 
			{
				errorMessage = "FormatElement.readObject(" + fieldFormat + ") called";

				formatter = (FormatElement) FormatElement.readObject(fieldFormat);
          
				DataElement dataElem = contextData.getElementAt(attrName);
				dateObjectString = formatter.format(dataElem);
			}
		} 
		catch ( DSEException dsee ) 
		{
			// Unlike parseSimpleObject, this fallback leaves the date text in the DataField
			// instead of restoring the Date object.
			FieldFormat dataFieldFormat =
				(FieldFormat) formatter.rootDecorated();
          
			DataField dataField =
				(DataField) contextData.getElementAt(attrName);
          
			dateObjectString = dataFieldFormat.format(dataField);                
		}
		catch (IOException ioe)
		{
		   ExceptionHandler.handleException (
			ioe
			, "JCASRVERR0007F"
			, new String[] {"JCARecordMapper: parseDateObject", errorMessage});
		}
         
		return(dateObjectString); 
	}
      
	private String parseArrayObject (Object record, String getterMethodName, Context contextData, 
	  String baseArrayType, String attrName, String fieldFormat, String javaEncoding) throws DSEException
	{
		// Reads an array attribute: byte and char arrays become one text in the context, other
		// arrays fill a fresh IndexedCollection whose plain text or formatted text is returned.
		String errorMessage = null;

		Class recordClass = record.getClass();

		Class[] getterMethodArgumentsClass = null;
        
		Object[] getterMethodArgumentsValues = null;
        
		String arrayObjectString = null;
      
		boolean formatExists = (fieldFormat != null && fieldFormat.length() > 0);
		FormatElement formatter = null;

		try
		{
			// byte and char arrays are handled as text; all other element types are handled as
			// indexed collections.
			if ("byte".equals(baseArrayType) || 
				"char".equals(baseArrayType))
			{
				if ("byte".equals(baseArrayType))
				{
					byte[] byteArray = null;

					if (JCAServiceUtil.isCCI_Record(recordClass))
					{
						_cciRecord = (javax.resource.cci.Record) record;
						byteArray = (byte[]) invokeMethod (recordClass, _cciRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
					}
					else if (JCAServiceUtil.isWSIF_Record(recordClass))
					{
						_wsifRecord = (WSIFFormatPartImpl) record;
						byteArray = (byte[]) invokeMethod (recordClass, _wsifRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
					}

					// Bytes are decoded with the mapper's encoding, or with the platform default
					// when none is set; with no encoding and a null array the text stays null.
					if (javaEncoding != null && javaEncoding.trim().length() > 0)
					{
						try
						{
							arrayObjectString = new String (byteArray, javaEncoding.trim ());
						}
						catch (java.io.UnsupportedEncodingException uee)
						{
							ExceptionHandler.handleException (
								uee,
								"JCASRVERR0016F",
								new String[] {"JCARecordMapper: parseArrayObject",javaEncoding.trim ()});
						}
					}
					else if (byteArray != null)
					{
						arrayObjectString = new String (byteArray);
					}
				}
				else
				{
					char[] charArray = null;

					if (JCAServiceUtil.isCCI_Record(recordClass))
					{
						_cciRecord = (javax.resource.cci.Record) record;
						charArray = (char[]) invokeMethod (recordClass, _cciRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
					}
					else if (JCAServiceUtil.isWSIF_Record(recordClass))
					{
						_wsifRecord = (WSIFFormatPartImpl) record;
						charArray = (char[]) invokeMethod (recordClass, _wsifRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
					}

					// A char array becomes a String directly and then passes through the encoding
					// round trip when one is set.
					arrayObjectString = new String (charArray);

					if (javaEncoding != null && javaEncoding.trim().length() > 0)
					{
						try
						{
							arrayObjectString = new String (arrayObjectString.getBytes (javaEncoding.trim ()), javaEncoding.trim ());
						}
						catch (java.io.UnsupportedEncodingException uee)
						{
							ExceptionHandler.handleException (
								uee,
								"JCASRVERR0016F",
								new String[] {"JCARecordMapper: parseArrayObject",javaEncoding.trim ()});
						}
					}
				}

				// Stored in the context before formatting so the format can read it.
				contextData.setValueAt(attrName, arrayObjectString);

				if (formatExists) 
				{		
					errorMessage = "FormatElement.readObject(" + fieldFormat + ") called";

					formatter = (FormatElement) FormatElement.readObject(fieldFormat);
          
					DataElement dataElem = contextData.getElementAt(attrName);
					arrayObjectString = formatter.format(dataElem);
				}

			}
			else
			{
				errorMessage = "DataElement.readObject" + attrName + ") called";

				// The collection is created by DataElement.readObject from the attribute name and
				// filled under index keys "0", "1", and so on.
				IndexedCollection arrayCollection = 
					(IndexedCollection) DataElement.readObject(attrName);

				if (JCAServiceUtil.isPrimitiveType(baseArrayType))
				{
					if ("boolean".equals(baseArrayType))
					{
						boolean[] booleanArray = null;

						if (JCAServiceUtil.isCCI_Record(recordClass))
						{
							_cciRecord = (javax.resource.cci.Record) record;
							booleanArray = (boolean[]) invokeMethod (recordClass, _cciRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
						}
						else if (JCAServiceUtil.isWSIF_Record(recordClass))
						{
							_wsifRecord = (WSIFFormatPartImpl) record;
							booleanArray = (boolean[]) invokeMethod (recordClass, _wsifRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
						}

						// boolean values are stored as "true" or "false" texts, while the other
						// primitives are stored as wrapper objects.
						for (int i=0; i < booleanArray.length; i++)
						{
							arrayCollection.setValueAt(new Integer(i).toString(), 
								new Boolean(booleanArray[i]).toString());
						}
					}
					else if ("short".equals(baseArrayType))
					{
						short[] shortArray = null;

						if (JCAServiceUtil.isCCI_Record(recordClass))
						{
							_cciRecord = (javax.resource.cci.Record) record;
							shortArray = (short[]) invokeMethod (recordClass, _cciRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
						}
						else if (JCAServiceUtil.isWSIF_Record(recordClass))
						{
							_wsifRecord = (WSIFFormatPartImpl) record;
							shortArray = (short[]) invokeMethod (recordClass, _wsifRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
						}

						for (int i=0; i < shortArray.length; i++)
						{
							arrayCollection.setValueAt(new Integer(i).toString(), 
								new Short(shortArray[i]));
						}
					}
					else if ("int".equals(baseArrayType))
					{
						int[] intArray = null;

						if (JCAServiceUtil.isCCI_Record(recordClass))
						{
							_cciRecord = (javax.resource.cci.Record) record;
							intArray = (int[]) invokeMethod (recordClass, _cciRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
						}
						else if (JCAServiceUtil.isWSIF_Record(recordClass))
						{
							_wsifRecord = (WSIFFormatPartImpl) record;
							intArray = (int[]) invokeMethod (recordClass, _wsifRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
						}

						for (int i=0; i < intArray.length; i++)
						{
							arrayCollection.setValueAt(new Integer(i).toString(), 
								new Integer(intArray[i]));
						}
					}
					else if ("long".equals(baseArrayType))
					{
						long[] longArray = null;

						if (JCAServiceUtil.isCCI_Record(recordClass))
						{
							_cciRecord = (javax.resource.cci.Record) record;
							longArray = (long[]) invokeMethod (recordClass, _cciRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
						}
						else if (JCAServiceUtil.isWSIF_Record(recordClass))
						{
							_wsifRecord = (WSIFFormatPartImpl) record;
							longArray = (long[]) invokeMethod (recordClass, _wsifRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
						}

						for (int i=0; i < longArray.length; i++)
						{
							arrayCollection.setValueAt(new Integer(i).toString(), 
								new Long(longArray[i]));
						}
					}
					else if ("float".equals(baseArrayType))
					{
						float[] floatArray = null;

						if (JCAServiceUtil.isCCI_Record(recordClass))
						{
							_cciRecord = (javax.resource.cci.Record) record;
							floatArray = (float[]) invokeMethod (recordClass, _cciRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
						}
						else if (JCAServiceUtil.isWSIF_Record(recordClass))
						{
							_wsifRecord = (WSIFFormatPartImpl) record;
							floatArray = (float[]) invokeMethod (recordClass, _wsifRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
						}

						for (int i=0; i < floatArray.length; i++)
						{
							arrayCollection.setValueAt(new Integer(i).toString(), 
								new Float(floatArray[i]));
						}
					}
					else if ("double".equals(baseArrayType))
					{
						double[] doubleArray = null;
                               
						if (JCAServiceUtil.isCCI_Record(recordClass))
						{
							_cciRecord = (javax.resource.cci.Record) record;
							doubleArray = (double[]) invokeMethod (recordClass, _cciRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
						}
						else if (JCAServiceUtil.isWSIF_Record(recordClass))
						{
							_wsifRecord = (WSIFFormatPartImpl) record;
							doubleArray = (double[]) invokeMethod (recordClass, _wsifRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
						}

						int length = doubleArray.length;
                              
						for (int i=0; i < length; i++)
						{
							arrayCollection.setValueAt(new Integer(i).toString(), 
								new Double(doubleArray[i]));
						}
					}

					// The collection's own toString is the result unless a format is configured.
					arrayObjectString = arrayCollection.toString();
				}
				else
				{
					Object[] arrayCollection2 = null;

					if (JCAServiceUtil.isCCI_Record(recordClass))
					{
						_cciRecord = (javax.resource.cci.Record) record;
						arrayCollection2 = (Object[]) invokeMethod (recordClass, _cciRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
					}
					else if (JCAServiceUtil.isWSIF_Record(recordClass))
					{
						_wsifRecord = (WSIFFormatPartImpl) record;
						arrayCollection2 = (Object[]) invokeMethod (recordClass, _wsifRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
					}

					DateFormat dateFormat = null;
                  
					// Simple types and dates are told apart once, before the loop; element types
					// that are neither leave the collection unfilled.
					boolean otherTypes =
						(JCAServiceUtil.isPrimitiveTypeWrapper(baseArrayType) || 
						 JCAServiceUtil.isBigNumber(baseArrayType) ||
						 "java.lang.String".equals(baseArrayType));
                  
					boolean dateTypes = 
					JCAServiceUtil.isDateType(baseArrayType);
                       
					if (dateTypes)
					{
						dateFormat =
							new SimpleDateFormat();
					}
                       
					if (otherTypes)
					{
						for (int i=0; i < arrayCollection2.length; i++)
						{
							// Each element is stored as its toString, so {BigDecimal 1.5,
							// BigDecimal 2} gives "1.5" under "0" and "2" under "1".
							arrayCollection.setValueAt(new Integer(i).toString(), 
								arrayCollection2[i].toString());
						}
					} 
					else if (dateTypes)
					{  
						for (int i=0; i < arrayCollection2.length; i++)
						{
							arrayCollection.setValueAt(new Integer(i).toString(), 
								dateFormat.format((java.util.Date)arrayCollection2[i]));
						}   
					}    
                                           
					arrayObjectString = arrayCollection.toString();
				}
                                      
				// With a format, the IndexedCollectionFormat formats the collection built here and
				// its text replaces the plain one.
				if (formatExists) 
				{
					errorMessage = "FormatElement.readObject(" + fieldFormat + ") called";
                    
					IndexedCollectionFormat indexCollformatter = (IndexedCollectionFormat)
						FormatElement.readObject(fieldFormat);
                    
					arrayObjectString = 
						indexCollformatter.formatIndexedCollection(arrayCollection);
				}      
			}

		}
		catch ( DSEException dsee ) 
		{
			// The fallback formats the context element at attrName with the root FieldFormat of
			// formatter, which only the byte and char branch sets.
			FieldFormat dataFieldFormat =
				(FieldFormat) formatter.rootDecorated();
          
			DataField dataField =
				(DataField) contextData.getElementAt(attrName);
          
			arrayObjectString = dataFieldFormat.format(dataField);                		
		}		
		catch (IOException ioe)
		{
		   ExceptionHandler.handleException (
			ioe
			, "JCASRVERR0007F"
			, new String[] {"JCARecordMapper: parseArrayObject", errorMessage});
		}
                  
		return(arrayObjectString);
	}
      
	private String parseListObject (Object record, String getterMethodName, 
		String collectionContainedType, Context contextData, String attrName, 
		String fieldFormat, String javaEncoding) throws DSEException
	{
		String errorMessage = null;

		// Reads a List through its getter and joins its elements with no separator, so ["A", "B"]
		// gives "AB"; dates use the default short pattern.
		Class recordClass = record.getClass();

		Class[] getterMethodArgumentsClass = null;
        
		Object[] getterMethodArgumentsValues = null;
        
		String listObjectString = null;
      
		// A null or empty contained type is refused with a critical DSEException in the else
		// branch.
		if (collectionContainedType != null && collectionContainedType.length() > 0)
		{
			List list = null;

			if (JCAServiceUtil.isCCI_Record(recordClass))
			{
				_cciRecord = (javax.resource.cci.Record) record;
				list = (List) invokeMethod (recordClass, _cciRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
			}
			else if (JCAServiceUtil.isWSIF_Record(recordClass))
			{
				_wsifRecord = (WSIFFormatPartImpl) record;
				list = (List) invokeMethod (recordClass, _wsifRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
			}

			Object[] objectArray = list.toArray();
                        
			StringBuffer buffer = new StringBuffer();
                 
			for (int i=0; i < objectArray.length; i++)
			{
				// Element types other than simple types and dates add nothing to the text.
				if (JCAServiceUtil.isPrimitiveTypeWrapper(collectionContainedType) || 
					JCAServiceUtil.isBigNumber(collectionContainedType) ||
					"java.lang.String".equals(collectionContainedType))
				{
					buffer.append(objectArray[i].toString());
				}
				else if (JCAServiceUtil.isDateType(collectionContainedType)) 
				{
					java.text.DateFormat dateFormat =
						new java.text.SimpleDateFormat();
                  
					buffer.append(dateFormat.format((java.util.Date)objectArray[i]));                     
				}
			}
                                       
			listObjectString = buffer.toString();

			if (javaEncoding != null && javaEncoding.trim().length() > 0)
			{
				try
				{
					listObjectString = new String (listObjectString.getBytes (javaEncoding.trim ()), javaEncoding.trim ());
				}
				catch (java.io.UnsupportedEncodingException uee)
				{
					ExceptionHandler.handleException (
						uee,
						"JCASRVERR0016F",
						new String[] {"JCARecordMapper: parseListObject",javaEncoding.trim ()});
				}
			}

			// The joined text is stored in the context and then formatted as in parseSimpleObject,
			// without the typed-value restore on fallback.
			contextData.setValueAt(attrName, listObjectString);
         
			FormatElement formatter = null;
       
			try
			{
				if (fieldFormat != null && fieldFormat.length() > 0) 
				{
					errorMessage = "FormatElement.readObject(" + fieldFormat + ") called";

					formatter = (FormatElement) FormatElement.readObject(fieldFormat);
          
					DataElement dataElem = contextData.getElementAt(attrName);
					listObjectString = formatter.format(dataElem);
				}
			} 
			catch ( DSEException dsee ) 
			{
				FieldFormat dataFieldFormat =
					(FieldFormat) formatter.rootDecorated();
          
				DataField dataField =
					(DataField) contextData.getElementAt(attrName);
          
				listObjectString = dataFieldFormat.format(dataField);                
			}		
			catch (IOException ioe)
			{
			   ExceptionHandler.handleException (
				ioe
				, "JCASRVERR0007F"
				, new String[] {"JCARecordMapper: parseListObject", errorMessage});
			}
       
			return(listObjectString);
		}
		else 
		{
			String	error = 
					JCAServiceMessageCatalog.formatMessage (
						"JCASRVERR0012F", attrName.trim ());
					throw new DSEException (
						DSEException.critical, "JCASRVERR0012F", error);
		}
	}
      
	private String parseMapObject (Object record, String getterMethodName, 
		String collectionContainedType, Context contextData, String attrName, 
		String fieldFormat, String javaEncoding) throws DSEException
	{
		String errorMessage = null;

		// Works like parseListObject over a Map's values in the order its key set yields them; the
		// keys themselves are not written into the text.
		Class recordClass = record.getClass();

		Class[] getterMethodArgumentsClass = null;
        
		Object[] getterMethodArgumentsValues = null;
        
		String mapObjectString = null;
      
		// A null or empty contained type is refused with a critical DSEException in the else
		// branch.
		if (collectionContainedType != null && collectionContainedType.length() > 0)
		{
			Map map = null;

			if (JCAServiceUtil.isCCI_Record(recordClass))
			{
				_cciRecord = (javax.resource.cci.Record) record;
				map = (Map) invokeMethod (recordClass, _cciRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
			}
			else if (JCAServiceUtil.isWSIF_Record(recordClass))
			{
				_wsifRecord = (WSIFFormatPartImpl) record;
				map = (Map) invokeMethod (recordClass, _wsifRecord, getterMethodName, getterMethodArgumentsClass, getterMethodArgumentsValues);
			}

			Set entrySet = map.keySet();
           
			Iterator setIterator = entrySet.iterator();
           
			StringBuffer buffer = new StringBuffer();
                   
			while (setIterator.hasNext())
			{
				Object mapKey = setIterator.next();
				// Each value is fetched by its key; a null value makes toString or the date cast
				// fail.
				Object mapValue = map.get(mapKey);
				
				if (JCAServiceUtil.isPrimitiveTypeWrapper(collectionContainedType) || 
					JCAServiceUtil.isBigNumber(collectionContainedType) ||
					"java.lang.String".equals(collectionContainedType))
				{
					buffer.append(mapValue.toString());
				}
				else if (JCAServiceUtil.isDateType(collectionContainedType)) 
				{
					java.text.DateFormat dateFormat =
						new java.text.SimpleDateFormat();
                  
					buffer.append(dateFormat.format((java.util.Date)mapValue));                     
				}
			}
                                       
			mapObjectString = buffer.toString();

			if (javaEncoding != null && javaEncoding.trim().length() > 0)
			{
				try
				{
					mapObjectString = new String (mapObjectString.getBytes (javaEncoding.trim ()), javaEncoding.trim ());
				}
				catch (java.io.UnsupportedEncodingException uee)
				{
					ExceptionHandler.handleException (
						uee,
						"JCASRVERR0016F",
						new String[] {"JCARecordMapper: parseMapObject",javaEncoding.trim ()});
				}
			}

			contextData.setValueAt(attrName, mapObjectString);
         
			FormatElement formatter = null;
       
			try
			{
				if (fieldFormat != null && fieldFormat.length() > 0) 
				{
					errorMessage = "FormatElement.readObject(" + fieldFormat + ") called";

					formatter = (FormatElement) FormatElement.readObject(fieldFormat);
          
					DataElement dataElem = contextData.getElementAt(attrName);
					mapObjectString = formatter.format(dataElem);
				}
			} 
			catch ( DSEException dsee ) 
			{
				FieldFormat dataFieldFormat =
					(FieldFormat) formatter.rootDecorated();
          
				DataField dataField =
					(DataField) contextData.getElementAt(attrName);
          
				mapObjectString = dataFieldFormat.format(dataField);                
			}		
			catch (IOException ioe)
			{
			   ExceptionHandler.handleException (
				ioe
				, "JCASRVERR0007F"
				, new String[] {"JCARecordMapper: parseMapObject", errorMessage});
			}
       
			return(mapObjectString);
		}
		else 
		{
			String	error = 
					JCAServiceMessageCatalog.formatMessage (
						"JCASRVERR0012F", attrName.trim ());
					throw new DSEException (
						DSEException.critical, "JCASRVERR0012F", error);
		}
	}

	/******************************************************************************
	  COMMON JAVA REFLECTION OPERATION
	******************************************************************************/ 

	private Object invokeMethod (Class invokactionTargetClass, Object invokactionTarget, String invokactionMethod, Class[] methodArgumentsClass, Object[] methodArgumentsValues)
	{
		// Looks up a public method, inherited or declared, by name and exact parameter classes and
		// invokes it on the target; null classes and values mean a no-argument method.
		String errorMessage = null;

		Object result = null;

		try
		{
			errorMessage = "getMethod(" + invokactionMethod + ", Class[]) called on " + invokactionTargetClass.getName ()
					+ " object";

			Method method =
				invokactionTargetClass.getMethod(invokactionMethod, methodArgumentsClass);
              
			// errorMessage is updated after the lookup so a failure during invoke reports the
			// invocation rather than the lookup.
			errorMessage = "invoke(" + invokactionTarget.getClass ().getName () + ", Object[]) called on "
					+ method.getName () + " object";

			// Primitive results come back boxed and a void method yields null.
			result = method.invoke(invokactionTarget, methodArgumentsValues); 
		}
		catch (IllegalAccessException iae)
		{
		    ExceptionHandler.handleException (
				iae
				, "JCASRVERR0005F"
				, new String[] {"JCARecordMapper: invokeMethod", errorMessage});
		}
		catch (NoSuchMethodException nsme)
		{
		   ExceptionHandler.handleException (
			nsme
			, "JCASRVERR0008F"
			, new String[] {"JCARecordMapper: invokeMethod", errorMessage});
		}
		catch (InvocationTargetException ite)
		{
			ExceptionHandler.handleException (
				ite
				, "JCASRVERR0009F"
				, new String[] {"JCARecordMapper: invokeMethod", errorMessage});
		}

        return(result);
	}

  
	/**
	 * Read by both format methods to choose between the "setter" and "constructor" modes.
	 */
	private String getInitInstance ()
	{
		return(this._initInstance);
	}
  
	/**
	 * Called from initializeFrom with the raw attribute text; the value is compared untrimmed, so
	 * " setter" selects neither mode.
	 */
	private void setInitInstance (String initInstance)
	{
		_initInstance = initInstance;
	}

	private String getRecordClassName ()
	{
		return(this._recordClassName);
	}

	/**
	 * Set from initializeFrom before initializeObjects reads it; changing it later does not reload
	 * the class.
	 */
	private void setRecordClassName (String recordClassName)
	{
		_recordClassName = recordClassName;
	}

	private String getRecordFormatHandlerClassName ()
	{
		return(this._recordFormatHandlerClassName);
	}

	/**
	 * Set from initializeFrom before initializeObjects reads it, and used only when a WSIF record
	 * was created.
	 */
	private void setRecordFormatHandlerClassName (String recordFormatHandlerClassName)
	{
		_recordFormatHandlerClassName = recordFormatHandlerClassName;
	}
}
