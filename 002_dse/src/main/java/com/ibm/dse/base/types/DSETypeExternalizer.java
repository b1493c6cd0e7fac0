package com.ibm.dse.base.types;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataExternalizer;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Loads type definitions from a tag file through a DataExternalizer and keeps the resulting types
 * in a table keyed by type name. Types, converters, validators and descriptors are all built by
 * reflection from class names found in the tags.
 */
public class DSETypeExternalizer implements TypeExternalizer, TypeConstants
{

/***************************************************************************************************
 * FIELDS
 **************************************************************************************************/
/**
 * The object which reads data from external resources.
 */
private static DataExternalizer helperExternalizer = null;

/**
 * A hashtable of all the available Types in this externalizer.
 */
private Hashtable types = new Hashtable (20);

/**************************************************************************************************
 * DSETypeExternalizer constructor.
 *
 */
public DSETypeExternalizer ()
{
	// The helper is static, so every constructor and augment replaces the one shared by all
	// instances and returned by getHelperExternalizer. Only this constructor sets the tag-class
	// table here; initializeExternalizer sets it again before reading, which covers the other
	// constructors.
	helperExternalizer = new DataExternalizer ();
	helperExternalizer.setTagClassTable (Settings.getTagClassTableForTypes ());
}

/**************************************************************************************************
 * DSETypeExternalizer constructor.
 *
 * @param	aFileName		String			The name of the file to read
 * @param	aStream			Stream			The input stream to read from.
 *	@exception	java.io.IOException	Thrown if an IO problem occurs.
 */
public DSETypeExternalizer (String aFileName, BufferedInputStream aStream) throws IOException
{
	helperExternalizer = new DataExternalizer (aFileName, aStream, "type");
}

/**************************************************************************************************
 * DSETypeExternalizer constructor.
 *
 * @param	theFileName		String			The name of the file to read
 * @param	thePath			String			The path location of the file.
 *	@exception	java.io.IOException	Thrown if an IO problem occurs.
 */
public DSETypeExternalizer (String theFileName, String thePath) throws IOException
{
	helperExternalizer = new DataExternalizer (theFileName, thePath, "type");
}

/**************************************************************************************************
 * DSETypeExternalizer constructor.
 *
 * @param	url	URL	The URL to read from.
 *	@exception	java.io.IOException	Thrown if an IO problem occurs.
 */
public DSETypeExternalizer (URL url) throws IOException
{
	helperExternalizer = new DataExternalizer (url, "type");
}

/**************************************************************************************************
 * Add a Types in the externalizer.
 *
 * @param	aType		Type		The type to add.
 * @return	Type		The object that was added.
 * @exception	com.ibm.dse.base.types.DSETypeException		Thrown if a duplicate name is detected.
 */
public Type addType (Type aType) throws DSETypeException
{
	// A null type throws NullPointerException here, before any check.
	String	name = aType.getName ();

	// Hashtable rejects null keys, so without this check a nameless type would fail with
	// NullPointerException instead of a DSETypeException.
	if (name == null)
		throw new DSETypeException (DSEException.harmless, "type name is null",
												 "Type name cannot be null.", null);
	// The first type registered under a name is kept; a later one with the same name is rejected
	// rather than replacing it.
	if (types.get (name) != null)
	{
		String		msg = "Type name " + name + " is a duplicate.";
		throw new DSETypeException (DSEException.harmless, "duplicate type", msg, null);
	}

	types.put (name, aType);

	return aType;
}

/**************************************************************************************************
 * Adds the types read from a URL.
 *
 * @param	aURL		URL		The URL to augment from.
 * @exception	com.ibm.dse.base.types.DSETypeException		Thrown if malformed file.
 */
public void augment (URL aURL) throws DSETypeException
{
	try
	{
		// The new helper replaces the shared static one, so later calls to getHelperExternalizer
		// see this URL's source.
		helperExternalizer = new DataExternalizer (aURL, "type");
	}
	catch (IOException exc)
	{
		throw new DSETypeException (DSEException.critical,
												"UnableToAugmentTypes",
												"Unable to read URL and augment additional Types.  ",
												exc);
	}

	// Types read here go into the existing table. A name that is already defined makes addType
	// fail, and types created before that failure stay registered.
	initializeExternalizer();
}

/**************************************************************************************************
 * Returns the an converter of the specified class.
 *
 * @param	aTag	com.ibm.dse.base.Tag	The object containing the instance configuration data.
 *
 * @return	com.ibm.dse.base.types.AbstractConverter		The object that was created.
 *
 * @exception	com.ibm.dse.base.types.DSETypeException		If an error occurs.
 */
public AbstractConverter createConverter (Tag aTag)
	throws DSETypeException
{
	TagAttribute tagAttr = null;
	Hashtable parameterizedKeyValuePairs = null;
	Class converterClass = null;
	Constructor converterClassCC = null;
	String conversionTypes [] = null;
	String implClass = null;
	String convTypes = null;


	/***************************************************************************************************
	* Parse out the attributes into the implClass, convTypes & parameterizedKeyValuePairs.
	*************************************************************************************************/
	parameterizedKeyValuePairs = new Hashtable();

	// implClass and convTypes are consumed here. Every other attribute is handed to the converter
	// constructor as a parameter, and a later attribute with the same name overwrites an earlier
	// one.
	Enumeration elements = aTag.getAttrList().elements();
	while (elements.hasMoreElements())
	{
		tagAttr = (TagAttribute) elements.nextElement();

		String name  = tagAttr.getName ();
		// Values must be non-null Strings: the cast rejects other types, and Hashtable rejects
		// null values.
		String value = (String) tagAttr.getValue ();

		if (tagAttr.getName ().equals ("implClass"))
			implClass = value;
		else
		if (tagAttr.getName ().equals ("convTypes"))
			convTypes = value;
		else
			parameterizedKeyValuePairs.put (name, value);
	} // end while
	/***************************************************************************************************/


	/**************************************************************************************************
	* Convert the comma separated list of conversion types in the convTypes string.
	*************************************************************************************************/
	conversionTypes = null;
	try {
		// parseConvTypes fails only when convTypes is absent; the failure is rewrapped with the
		// tag in the message.
		conversionTypes = parseConvTypes (convTypes);
	} catch (DSETypeException exc) {
		String msg2 = "The converter tag: " + aTag +
			   					" does not have any conversion types.";
		throw new DSETypeException (DSEException.critical, "NoConversionTypes",
												msg2, exc);
	}
	/**************************************************************************************************/


	/***************************************************************************************************
	* Find the appropriate class that corresponds to the implementation class
	*************************************************************************************************/
	try
	{
		// A missing implClass attribute leaves implClass null. Class.forName then throws
		// NullPointerException, which this catch also reports as ClassNotFound.
		converterClass = Class.forName (implClass);
	}
	catch (Exception exc)
	{
		String msg2 = "Error creating converter: '" + aTag + "'.  The implClass " +
			   					"of the converter can not be found";
		throw new DSETypeException (DSEException.critical, "ClassNotFound", msg2, exc);
	}
	/**************************************************************************************************/


	/**************************************************************************************************
	* Create the instance by getting a Class Constructor.
	*************************************************************************************************/
	try
	{
		// getConstructor finds only a public constructor with exactly these parameter types: the
		// conversion types, then the remaining attributes.
		Class [] constructorArguments =
		{
			String[].class,
			Hashtable.class
		};
		converterClassCC = converterClass.getConstructor (constructorArguments);
	}
	catch (Exception exc)
	{
		String msg2 = "Error getting the 2 args constructor for Converter class: " +
									"'" + converterClass + "'.  Make sure the '" + converterClass +
	                "' has a 2 args contstructor where the 1st argument " +
									"is a String array representing the conversion types; the 2nd " +
									"argument is a Hashtable representing the parameterized key/value " +
									"pairs";
		throw new DSETypeException (DSEException.critical, "ConstructorNotFound",
												msg2, exc);
	}

	Object [] initargs =
	{
		conversionTypes, parameterizedKeyValuePairs
	};

	AbstractConverter converter = null;
	try
	{
		// Exceptions thrown by the converter constructor arrive wrapped in
		// InvocationTargetException, and a class that is not an AbstractConverter fails the cast.
		// Both are reported as CannotBuildInstance.
		converter = (AbstractConverter) converterClassCC.newInstance (initargs);
	}
	catch (Exception exc)
	{
		String msg2 = "Error creating an instance of converter class: '" + converterClass;
		throw new DSETypeException (DSEException.critical,
												"CannotBuildInstance", msg2, exc);
	}
	/**************************************************************************************************/



	return converter;
}

/**************************************************************************************************
 * Returns the property and add the validators and converters to it.
 *
 * @param	aTag	Tag		The object containing the instance configuration data.
 *
 * @return	com.ibm.dse.base.types.AbstractPropertyDescriptor	The object that was created.
 *
 * @exception	com.ibm.dse.base.types.DSETypeException		If an error occurs.
 */
public AbstractPropertyDescriptor createPropDescriptor (Tag aTag, String theDefaultedTypeName)
	throws DSETypeException, DSEObjectNotFoundException
{
	TagAttribute tagAttr = null;
	Hashtable parameterizedKeyValuePairs = null;
	Class pdClass = null;
	Constructor pdClassCC = null;
	String conversionTypes [] = null;
	String id = null;
	String refType = null;


	/***************************************************************************************************
	* Parse out the attributes into the id, refType & parameterizedKeyValuePairs.
	*************************************************************************************************/
	parameterizedKeyValuePairs = new Hashtable();

	Enumeration elements = aTag.getAttrList().elements();
	while (elements.hasMoreElements())
	{
		tagAttr = (TagAttribute) elements.nextElement();

		String name  = tagAttr.getName ();
		String value = (String) tagAttr.getValue ();

		// Attribute names must be non-null. The id attribute must be present when refType is
		// absent, because id is then compared with typeDefault.
		if (name.equals ("id"))
			id = value;
		else
		if (name.equals ("refType"))
			refType = value;
		else
			parameterizedKeyValuePairs.put (name, value);
	} // end while

	// If this is the typeDefault descriptor and no refType is explicitely called-out
	// then assume the refType equals the descriptor's type name
	if ((refType == null) && (id.equals ("typeDefault")))
		refType = theDefaultedTypeName;

	// Determine the descriptor class to found and initialized
	pdClass = findPDescriptorClass (aTag.getName());

	//*************************************************************************************************
	//* Create the instance by getting a Class Constructor.
	//************************************************************************************************/
	try
	{
		// The descriptor class comes from the tag name; for example, stringDescriptor resolves to
		// stringPropertyDescriptor in a configured package. It must have a public constructor
		// taking the id, the remaining attributes and the refType.
		Class [] constructorArguments =
		{
			String.class,
			Hashtable.class,
			String.class
		};

		pdClassCC = pdClass.getConstructor (constructorArguments);
	}
	catch (Exception exc)
	{
		String msg2 = "Error getting the 3 args constructor for Property Descriptor class: " +
									"'" + pdClass + "'.  Make sure the " + pdClass +
	                " has a 3 args contstructor where the 1st argument " +
									"is a String representing the name; the 2nd " +
									"argument is a Hashtable representing the key"+
									"value pairs; the 3rd argument is a String representing the refType.  ";
		throw new DSETypeException (DSEException.critical, "ConstructorNotFound",
												msg2, exc);
	}

	Object [] initargs =
	{
		id, parameterizedKeyValuePairs, refType
	};

	AbstractPropertyDescriptor pDescriptor = null;
	try
	{
		// The descriptor is fully constructed before its sub-tags are read, so converters and
		// validators are attached to an existing object.
		pDescriptor =  (AbstractPropertyDescriptor) pdClassCC.newInstance (initargs);
	}
	catch (Exception exc)
	{
		String msg2 = "Error creating an instance of property descriptor class: " +
									"'" + pdClass;
		throw new DSETypeException (DSEException.critical,
												"CannotBuildInstance", msg2, exc);
	}

	/**************************************************************************************************/

	/**
	 * Now process any converters or validators that were added as other Tags
	 *
	 */
	Tag		childTag = null;

	elements = null;
	// Sub-tags are classified by name suffix, Converter or Validator; any other sub-tag aborts the
	// whole descriptor. Errors from createConverter propagate without rewrapping.
	elements = aTag.getSubTags().elements();
	while (elements.hasMoreElements())
	{
		childTag = (Tag) elements.nextElement();

		// First look to see if we have any converters
		if (childTag.getName().endsWith("Converter"))
		{
			// Create the converter
			AbstractConverter aConverter = createConverter(childTag);

			// Now add to the property descriptor the new converter we just created
			conversionTypes = aConverter.getSupportedConversionTypes ();
			// The same converter instance is registered once per conversion type it reports, so a
			// converter reporting a and b gives two entries that share one object.
			for (int i = 0; i < conversionTypes.length; i++)
			{
				try
				{
					pDescriptor.setConversion ( conversionTypes [i], aConverter);
				}
				catch (DSETypeException exc)
				{
					String msg3 = "Unable to add converter: '" + aConverter + "' to the descriptor: '" +
													pDescriptor + "'.";
					throw new DSETypeException (DSEException.critical,
															 "UnableToAddConverter", msg3, exc);
				}
			}
		}
		// Second, check for a validator
		else if (childTag.getName().endsWith("Validator"))
		{
			// We have a validator, so add it to the descriptor
			try
			{
				// Failures from createValidator and from setValidator are both reported as
				// UnableToAddValidator.
				AbstractValidator aValidator = createValidator(childTag);
				pDescriptor.setValidator (aValidator);
			}
			catch (DSETypeException exc)
			{
				String msg3 = "Unable to add validator: '" + childTag + "' to the descriptor: '" +
											pDescriptor + "'.";
				throw new DSETypeException (DSEException.critical,
														 "UnableToAddValidator", msg3, exc);
			}
		}
		// Catch all... if not a xxxConverter or xxxValidator throw an error
		else
		{
			String msg3 = "A non 'xxxDescriptor' or 'xxxValidator' tag was found "	+
				"as a sub tag of Tag: '" + aTag +
				"'.  The tag found was: " + childTag;
			throw new DSETypeException (DSEException.critical,
													 "UnexpectedTagFound", msg3, null);
		}
	}

	return pDescriptor;
}

/**************************************************************************************************
 * Creates the Type object represented by the tag passed in as an argument and adds it
 * to this externalizer.
 *
 * @param	aTag	Tag		The configuration tag for the type.
 * @exception	com.ibm.dse.base.types.DSETypeException		If an error occurs.
 */
public void createType (Tag aTag) throws DSETypeException
{
	DSEType dseType = null;
	Constructor typeClassCC = null;
	String value;
	Tag pdElement = null;

	String id = null;
	String implClass = null;
	KeyBuilder keyBuilder = null;
	String keyBuilderClassName = null;
	boolean containsKeyBuilder = false;
	Class typeClass = null;

	/**************************************************************************************************
	* Extract the attributes from the tag.
	*************************************************************************************************/
	Enumeration elements = aTag.getAttrList().elements();
	// Only id, implClass and keyBuilder are read; any other attribute on a type tag is ignored.
	while (elements.hasMoreElements())
	{
		value = null;
		TagAttribute tagAttr = (TagAttribute) elements.nextElement();

		value = (String) tagAttr.getValue ();

		// See just what attribute we're processing right now
		if (tagAttr.getName ().equals ("id"))
			id = value;
		else if (tagAttr.getName ().equals ("implClass"))
			implClass = value;
		else if (tagAttr.getName ().equals ("keyBuilder"))
		{
			keyBuilderClassName = value;
			containsKeyBuilder = true;
		}
	}
	/**************************************************************************************************/

	/**************************************************************************************************
	* Create any KeyBuilder object.
	*************************************************************************************************/
	keyBuilder = null;
	// The key builder is built before the type class is resolved, so a bad key builder fails the
	// tag even when the type class is fine. Class.newInstance needs an accessible no-argument
	// constructor.
	if (containsKeyBuilder)
	{
		// Determine the KeyBuilder class we have, then get an instance of the class
		try
		{
			Class keyBuilderClass = Class.forName(keyBuilderClassName);
			keyBuilder = (KeyBuilder)keyBuilderClass.newInstance();
		}
		catch (Exception e)
		{
			String msg1 = "Error creating key builder for type: '" + aTag + "'.  Either: "	+
											"1) The implClass of the key builder can not be found or "	+
											"2) The implClass does not have a 0 args constructor.  ";
			throw new DSETypeException (DSEException.critical,
													"CannotBuildInstance", msg1, e);
		}
	}
	/**************************************************************************************************/

	//*************************************************************************************************
	//* Create the type object.
	//************************************************************************************************/
	// Create the Class that corresponds to the tag name. If it can not be done throw an exception.
	try
	{
		// The type class is looked up by tag name in the tag-class table. A name with no entry
		// gives a null class name, and the resulting NullPointerException is reported as
		// ClassNotFound.
		typeClass = Class.forName((String)(helperExternalizer.getTagClassTable().get(aTag.name)));
	}
	catch(Exception exc)
	{
		String msg = "Tag: '" + aTag.getName() + "' does not correspond to any known class.  "	+
							"Correct tag or modify the tag-class table in the configuration file.";
		throw new DSETypeException (DSEException.critical,
												"ClassNotFound", msg, exc);
	}

	// Create the Constructor for the type object.  If it can not be done throw an exception.
	try
	{
		// The type class must have a public constructor taking the id and implClass values, either
		// of which is null if its attribute was absent.
		Class [] constructorArguments =
		{
			String.class,
			String.class
		};
		typeClassCC = typeClass.getConstructor (constructorArguments);
	}
	catch (Exception exc)
	{
		String msg = "Error getting the 2 args constructor for Type class: " +
									"'" + typeClass + "'.";
		throw new DSETypeException (DSEException.critical,
												"ConstructorNotFound", msg, exc);
	}

	// Call the constructor for the type object.
	Object [] initargs =
	{
		id, implClass
	};

	Object dseTypeObject = null;
	try
	{
		// Everything in this block, including DSETypeExceptions from addType and
		// createPropDescriptor, is rewrapped as TypeInitializationError.
		dseTypeObject = typeClassCC.newInstance (initargs);

		dseType = (DSEType)dseTypeObject;

		/**************************************************************************************************
		* Set the given keyBuilder and add the new type to the cache.
		*************************************************************************************************/
		if (containsKeyBuilder)
			dseType.setKeyBuilder(keyBuilder);

		// Add the new type to the type table within this type externalizer
		addType(dseType);
		/**************************************************************************************************/

		/**************************************************************************************************
		* Recurse through all of the descriptors for this type.
		*************************************************************************************************/
		elements = null;
		// The type is registered before its descriptors are built, so a failing descriptor leaves
		// it in the table with only the descriptors added so far.
		elements = aTag.getSubTags().elements();
		while (elements.hasMoreElements())
		{
			pdElement = (Tag) elements.nextElement();

			// The type's own name is the refType that a typeDefault descriptor falls back on when
			// it names none.
			AbstractPropertyDescriptor pDescriptor =
				createPropDescriptor (pdElement, dseType.getName());

			// See if the descriptor we have encompasses the default descriptor for this type.
			if (pDescriptor.getName().equals("typeDefault"))
				dseType.setDefaultDescriptorForType (pDescriptor);
			else
				dseType.addPropertyDescriptor (pDescriptor);
		}
		/**************************************************************************************************/
	}
	catch (Exception exc)
	{
		String msg = "Error initializing type: '" + aTag + "'.";
		throw new DSETypeException (DSEException.critical,
												"TypeInitializationError", msg, exc);
	}

	return;
}

/**************************************************************************************************
 * Returns a validator of the specified class.
 *
 * @param	aTag	com.ibm.dse.base.Tag	The object containing the instance configuration data.
 *
 * @return	com.ibm.dse.base.types.AbstractValidator		The object that was created.
 *
 * @exception	com.ibm.dse.base.types.DSETypeException		If an error occurs.
 */
public AbstractValidator createValidator (Tag aTag)
	throws DSETypeException
{
	TagAttribute tagAttr = null;
	Hashtable parameterizedKeyValuePairs = null;
	Class validatorClass = null;
	Constructor validatorClassCC = null;
	String implClass = null;


	/***************************************************************************************************
	* Parse out the attributes into the implClass & parameterizedKeyValuePairs.
	*************************************************************************************************/
	parameterizedKeyValuePairs = new Hashtable();

	Enumeration elements = aTag.getAttrList().elements();
	while (elements.hasMoreElements())
	{
		tagAttr = (TagAttribute) elements.nextElement();

		String name  = tagAttr.getName ();
		String value = (String) tagAttr.getValue ();

		if (tagAttr.getName ().equals ("implClass"))
			implClass = value;
		else
			parameterizedKeyValuePairs.put (name, value);
	} // end while
	/***************************************************************************************************/


	/***************************************************************************************************
	* Find the appropriate class that corresponds to the implementation class
	*************************************************************************************************/
	try
	{
		validatorClass = Class.forName (implClass);
	}
	catch (Exception exc)
	{
		String msg2 = "Error creating validator: '" + aTag + "'.  The implClass " +
			   					"of the validator can not be found";
		throw new DSETypeException (DSEException.critical, "ClassNotFound", msg2, exc);
	}
	/**************************************************************************************************/


	/**************************************************************************************************
	* Create the instance by getting a Class Constructor.
	*************************************************************************************************/
	try
	{
		Class [] constructorArguments =
		{
			Hashtable.class
		};
		validatorClassCC = validatorClass.getConstructor (constructorArguments);
	}
	catch (Exception exc)
	{
		String msg2 = "Error getting the 1 argument constructor for validator class: " +
									"'" + validatorClass + "'.  Make sure the '" + validatorClass +
	                "' has a 1 arg contstructor where the argument " +
									"is a Hashtable representing the parameterized key/value " +
									"pairs.  ";
		throw new DSETypeException (DSEException.critical, "ConstructorNotFound",
												msg2, exc);
	}

	Object [] initargs =
	{
		parameterizedKeyValuePairs
	};

	AbstractValidator validator = null;
	try
	{
		validator = (AbstractValidator) validatorClassCC.newInstance (initargs);
	}
	catch (Exception exc)
	{
		String msg2 = "Error creating an instance of validator class: " +
									"'" + validatorClass;
		throw new DSETypeException (DSEException.critical,
												"CannotBuildInstance", msg2, exc);
	}
	/**************************************************************************************************/

	return validator;
}

/**************************************************************************************************
 * Terminate the externalizer
 */
public void end ()
{
	// Clears only the externalizer registered on DSEType; the type table and the static helper are
	// left unchanged.
	DSEType.setExternalizer (null);
}

/**************************************************************************************************
 * Obtain the class of the property descriptor represented by the strinbg passed in.
 * A DSETypeException will be thrown if the class could not be found lurking inside
 * any of the packages defined under Settings (DSE.INI) under the 'packages.typedData' path.
 *
 * @param	theTypeFilePropertyName	String
 * @exception	com.ibm.dse.base.types.DSETypeException		If an error occurs.
 */
public Class findPDescriptorClass (String theTypeFilePropertyName) throws DSETypeException, DSEObjectNotFoundException
{
	// Takes everything before the first "Descriptor"; for example, "stringDescriptor" gives
	// "string" and the class name "stringPropertyDescriptor". A name without "Descriptor" makes
	// indexOf return -1, and substring then throws StringIndexOutOfBoundsException.
	String basePDescName = theTypeFilePropertyName.substring(0, theTypeFilePropertyName.indexOf("Descriptor"));
	String pDescClassName = basePDescName + "PropertyDescriptor";
	boolean pDescFound = false;
	Class returnObject = null;
	Enumeration packageNames;
	String currentPkgString;

	returnObject = null;

  //**************************************************************************************************
  //* Get the packages configured for typed data.
  //*************************************************************************************************
  packageNames = ((KeyedCollection)Settings.getSettings().getElementAt("packages.typedData")).getElements().elements();
  returnObject = null;

  // synchronized on a null reference throws NullPointerException, so the monitor starts as
  // Object.class.
  returnObject = Object.class;

  // First reverse the order of the packages in case that the user wants to override the base
  // package in some other specific package.  This will allow the developer to simply put in
  // the userpackage first.
  Vector reversePkgNames = new com.ibm.dse.base.Vector();
  // Inserting each entry at index 0 reverses the configured order. With packages listed A then B,
  // B is searched first, and a class there hides one of the same name in A.
  while (packageNames.hasMoreElements())
  {
		reversePkgNames.insertElementAt(packageNames.nextElement(),0);
  }

  // Now iterate over the names to validate the existence of the package
  packageNames = reversePkgNames.elements();

  DataField pkgElement = null;

  // The search stops at the first package that yields the class.
  while (packageNames.hasMoreElements() && !pDescFound)
  {
  	// Entries must be DataFields. The cast is outside the try, so any other entry type ends the
  	// search with ClassCastException.
  	pkgElement = (DataField)packageNames.nextElement();

  	// Load the property descriptor class, reflectively, from the configured package
  	try
  	{
  		// Entries whose names do not start with "package" are skipped.
  		if (pkgElement.getName ().startsWith ("package"))
  		{
  			synchronized (returnObject)
  			{
	  			currentPkgString = (String)pkgElement.getValue();

	  			// A load failure in one package is ignored, and the next package is tried.
	  			returnObject = Class.forName(currentPkgString.concat(".").concat(pDescClassName));

	  			pDescFound = true;
  			}

  		}
  	}
  	catch (Exception e)
  	{
  	}
  } // end while

  // Now see if a class was found to correspond to the property descriptor
  if (!pDescFound)
  {
  	// Reached only when no package produced the class; the individual load errors are not
  	// attached.
  	String msg = "Unable to find class: '" + pDescClassName +
  							 "'.  It was not located in any of the packages defined in "+
  							 "DSE.INI in the 'packages.typedData' section.";
  	throw new DSETypeException (DSEException.critical, "ClassNotFound",
  											msg, null);
  }

  return returnObject;

}

/***************************************************************************************************
 * Return the externalizer used to read the type definitions
 *
 * @return com.ibm.dse.base.DataExternalizer the externalizer
 */
public static DataExternalizer getHelperExternalizer()
{
	// Returns the helper from the most recently constructed or augmented externalizer of any
	// instance, or null before the first one exists.
	return helperExternalizer;
}

/**************************************************************************************************
 * Return the Type with the specified name.
 *
 * @param	aName	String
 * @return	com.ibm.dse.base.types.Type
 * @exception	com.ibm.dse.base.types.DSETypeException		If an error occurs.
 */
public Type getType	(String aName) throws DSETypeException
{
	// Hashtable.get rejects a null name with NullPointerException rather than the not-found
	// exception below.
	Type type = (Type) types.get (aName);

	if (type == null)
	{
		String msg = "Type with name " + aName + " not found.";
		throw new DSETypeException (DSEException.harmless, "type not found", msg, null);
	}

	return type;
}

/**************************************************************************************************
 * Enumerate all the elements.
 *
 * @return	java.util.Enumeration
 */
public Enumeration getTypes	()
{
	// Enumerates the live table; Hashtable defines no order.
	return types.elements ();
}

/***************************************************************************************************
 * Initialize the externalizer with data read in from the externlaizer's helperExternalizer.
 *
 * @exception	com.ibm.dse.base.types.DSETypeException		If an error occurs.
 */
public void initializeExternalizer () throws DSETypeException
{
	try
	{
		// Reset on every run because only the no-argument constructor sets the table, and augment
		// installs a fresh helper without it.
		helperExternalizer.setTagClassTable(Settings.getTagClassTableForTypes());
		Tag aTag = null;

		// Get the Tags and iterate through them.
		Vector tags = helperExternalizer.getTagInputStream().getTags ();
		int noTags  = tags.size ();

		// Tags are processed in file order, and only type tags are allowed at the top level. The
		// first failure stops the loop and leaves earlier types registered.
		for (int tagId = 0; tagId < noTags; tagId++)
		{
			aTag = helperExternalizer.getTagInputStream().getTag (tagId);

			String tagName = aTag.getName();

			// Check to see if we have a valid tag; if we do, recurse through it.
			if (tagName.equals ("type"))
				createType (aTag);
			else
			{
				String msg1 = "A non 'type' tag was found at level 1 "+
											"in the types file.  The tag found was: " + aTag;
				throw new DSETypeException (DSEException.critical,
														"UnexpectedTagFound", msg1, null);
			}
		}// end for
	} // try
	catch (Exception e)
	{
		// Every failure, including the DSETypeExceptions raised above, is rewrapped as
		// TypeFileError with the file name and the nested cause.
		String msg2 = "Error with file: '" + getHelperExternalizer().
			getTagInputStream().getSgmlFile() + "'.  " + e;
		throw new DSETypeException (DSEException.critical,
												"TypeFileError",
												msg2 ,
												e);
	}

	return;
}

/**************************************************************************************************
 * Returns an array of strings from a comma separated list of strings.
 * A strings array
 *
 * @exception	com.ibm.dse.base.types.DSETypeException		If none found.
 */
public String[] parseConvTypes (String convTypes) throws DSETypeException
{
	int noConversionTypes = 0;			// Number of conversion types in the string
	String conversionTypes [] = null;		// Array to return
	int commaIndexCurrent = 0;			// Where the current piece starts
	int commaIndexLast = 0;					// Where the next comma was found
	int index = 0;

	/**************************************************************************************************
	* Convert the comma separated list of conversion types in the convTypes string:
	*************************************************************************************************/
	// Throw an exception if no conversion types are provided.
	if (convTypes == null)
	{
		String msg = "This converter does not have any conversion type";
		throw new DSETypeException (DSEException.critical, "NoConversionTypes", msg, null);
	}

	// Determine how many conversion types are available and initialize the array accordingly.
	commaIndexCurrent = (convTypes.indexOf (',') + 1);
	// The count is the number of commas plus one; for example, "a, b,c" has two commas and gives
	// an array of three.
	noConversionTypes = 1;
	while (commaIndexCurrent > 0)
	{
		commaIndexCurrent = convTypes.indexOf (',', commaIndexCurrent) + 1;
		noConversionTypes++;
	}
	conversionTypes = new String [noConversionTypes];

	// Trim the string of all commas, slap the piece in the conversionTypes array after trim() is issued
	commaIndexCurrent = 0;
	// Splits on each comma and trims each piece, so "a, b,c" gives a, b and c. In "a,,b" the
	// middle entry is an empty string, and a trailing comma leaves an empty last entry. Only null
	// input throws; an empty string gives one empty entry.
	while ((commaIndexLast = convTypes.indexOf (',', commaIndexCurrent)) >= 0)
	{
		String tmpStrValue = convTypes.substring (commaIndexCurrent, commaIndexLast);
		conversionTypes [index++] = tmpStrValue.trim ();
		commaIndexCurrent = commaIndexLast + 1;
	}
	String tmpStrValue = convTypes.substring (commaIndexCurrent);
	conversionTypes [index] = tmpStrValue.trim ();
	/**************************************************************************************************/

	return conversionTypes;
}

/**************************************************************************************************
 * Returns the object represented by the string passed in as an argument.
 *
 * @param	anObjectName	String		The name of the object to return.
 * @return	java.lang.Object
 * @exception	com.ibm.dse.base.types.DSETypeException		If an error occurs.
 */
public Object readObject (String anObjectName) throws DSETypeException
{
	// An unknown name throws the harmless not-found DSETypeException from getType before anything
	// is created.
	Type type = getType (anObjectName);
	Object object = type.createInstance();

	return object;
}
}
