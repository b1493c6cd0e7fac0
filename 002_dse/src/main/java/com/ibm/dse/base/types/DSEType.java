package com.ibm.dse.base.types;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.TypedData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A Type is an abstraction that represents a family of structurally and
 * semantically equivalent data elements.
 * <p>
 * Data elements of a particular Type can be created through the
 * createInstance method.
 * <p>
 * Types are based on Java classes and contain an implementing class. In
 * addition and optionally, key behaviour is also supported through a
 * KeyBuilder.
 * 
 * @see PropertyDescription
 * @see Key
 * @see KeyBuilder
 * @see DataElement
 * @see KeyedCollection 
 * @see IndexedCollection
 */
public class DSEType implements Type, TypeConstants {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	/**
	 * An Externalizer for Type instances.
	 * 
	 * @see DSEType#setExternalizer
	 * @see DSETypeExternalizer
	 */
	public static DSETypeExternalizer externalizer = null;

	private final String name;
	private final Class implClass;
	private PropertyDescription defaultDescriptor = null;
	/**
	 * Mirrors descriptorsV and is keyed by descriptor name.
	 */
	private Hashtable descriptorsH = new Hashtable(10);
	private Vector descriptorsV = new Vector(10);
	private KeyBuilder keyBuilder = null;

	private static void marker() {
	}

	/**
	 * DSEType constructor.
	 * 
	 * @param newName java.lang.String
	 * @param newImplClass java.lang.String
	 */
	public DSEType(String newName, String newImplClass) throws DSETypeException {
		if (newName == null) {
			throw new DSETypeException(DSEException.harmless, "Invalid name",
							"Name for a Type cannot be null.",
							null);
		} else {
			name = newName;
		}

		if (newImplClass == null) {
			String newMessage = new StringBuffer("Implementing class for Type \"").append(newName).append("\" cannot be null.").toString();
			throw new DSETypeException(DSEException.harmless, "Invalid implClass", newMessage, null);
		}

		try {
			// Class.forName also initializes the class. Failure to find it is wrapped so the
			// constructor only throws DSETypeException.
			implClass = Class.forName(newImplClass);
		} catch (ClassNotFoundException e) {
			String newMessage = new StringBuffer("Implementing class \"").append(newImplClass).append("\" for Type \"").append(newName).append("\" is not recognised.").toString();
			throw new DSETypeException(DSEException.harmless,
							"Invalid implClass",
							newMessage,
							e);
		}
	}

	/**
	 * Adds a new PropertyDescriptor to this Type.
	 * <p>
	 * @param propDescriptor PropertyDescription
	 * @return com.ibm.dse.base.types.PropertyDescription
	 */
	public PropertyDescription addPropertyDescriptor(PropertyDescription propDescriptor) throws DSETypeException {

		String descriptorName = propDescriptor.getName();
		// A null name is rejected first because Hashtable.get and put throw NullPointerException
		// on a null key.
		if (descriptorName == null) {
			throw new DSETypeException(DSEException.harmless, "Invalid argument",
							"PropertyDescriptor name cannot be null.",
							null);
		}
		// Names are unique per Type, and a second descriptor with the same name is refused rather
		// than replacing the first.
		if (descriptorsH.get(descriptorName) != null) {
			String newMessage = new StringBuffer("PropertyDescriptor \"").append(descriptorName).append("\" for Type  \"").append(getName()).append("\" is a duplicate.").toString();
			throw new DSETypeException(DSEException.harmless, "Duplicated descriptor", newMessage, null);
		}
		// The descriptor's own Type supplies the default, applied once at add time. That Type must
		// be non-null.
		propDescriptor.applyDefaultDescriptor(propDescriptor.getType().getDefaultDescriptorForType());

		// The Vector keeps insertion order and the Hashtable gives lookup by name. This is the
		// only place either is filled, so they always hold the same descriptors.
		descriptorsV.addElement(propDescriptor);
		descriptorsH.put(descriptorName, propDescriptor);
		return propDescriptor;
	}

	/**
	 * Creates a new data element of this Type using the default descriptor of this Type.
	 * <p>
	 * @return the created instance
	 */
	public Object createInstance() throws DSETypeException {
		// The default descriptor may still be null here. The one-argument form dereferences its
		// argument, so it must be set before this call.
		return createInstance(getDefaultDescriptorForType());
	}

	/**
	 * Create a new data element and initializes it with the supplied PropertyDescription. The
	 * data element must implement the TypedData interface, through its implClass. If this
	 * Type represents an IndexedCollection, the number of elements given by the "size" parameter
	 * is created using the first PropertyDescriptor of this Type. If this Type is compound, its
	 * elements are created according to the PropertyDescriptors of this Type.
	 * <p>
	 * Exceptions:
	 * <p>
	 * A DSETypeException is thrown if the implementing class is invalid or unreachable
	 * (its no args constructor is not defined or invisible) or does not
	 * implement the TypedData interface.
	 * <p>
	 * @param propertyDescription PropertyDescription
	 * @return the created instance
	 */
	public Object createInstance(PropertyDescription propertyDescription) throws DSETypeException {

		// Create the instance of this Type				
		TypedData typedData = null;
		try {
			// A class that does not implement TypedData fails on the cast rather than in
			// newInstance, and both failures are reported as DSETypeException.
			typedData = (TypedData) implClass.newInstance();
		} catch (ClassCastException e) {
			String newMessage = new StringBuffer("Type: '").append(getName()).append("' has an implClass: '").append(implClass).append("' that does not ").append("implement the TypedData interface.").toString();
			throw new DSETypeException(DSEException.harmless,
							"Invalid implClass",
							newMessage,
							null);
		} catch (InstantiationException e) {
			String newMessage = new StringBuffer("Type: '").append(getName()).append("' has an implClass: '").append(implClass).append("' that does not exist").toString();
			throw new DSETypeException(DSEException.harmless,
							"Invalid implClass",
							newMessage,
							null);
		} catch (IllegalAccessException e) {
			String newMessage = new StringBuffer("Type: '").append(getName()).append("' has an implClass: '").append(implClass).append("' whose no args constructor is not visible.").toString();
			throw new DSETypeException(DSEException.harmless,
							"Invalid Access",
							newMessage,
							null);
		}
		// The IndexedCollection class is looked up once and cached in a static field. A failed
		// lookup is rethrown as NoClassDefFoundError, which callers catching DSETypeException do
		// not catch.
		Class c = indexedCollectionClass;
		if (c == null) {
			try {
				c = java.lang.Class.forName("com.ibm.dse.base.IndexedCollection");
			} catch (java.lang.ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			indexedCollectionClass = c;
		}

		// Check if this Type is for an IndexedCollection Type (ie. the implementing class extends or is of IndexedCollection type)
		if (c.isAssignableFrom(implClass)) {
			IndexedCollection thisCollection = (IndexedCollection) typedData;
			// An IndexedCollection Type must have at least one descriptor before createInstance,
			// or elementAt(0) throws ArrayIndexOutOfBoundsException. Every element is built from
			// this first descriptor, and any further descriptors are ignored.
			PropertyDescription elemDescriptor = (PropertyDescription) descriptorsV.elementAt(0);
			int numElements = 0;
			// Process any instantiation arguments for the desired number of elements
			String numElementsExpr = (String) propertyDescription.getParameters().get("size");
			if (numElementsExpr == null) {
				numElements = 0;
			} else {
				numElements = Integer.parseInt(numElementsExpr);
			}
			// Create such number of instances; adding them to the collection
			for (int p = 0; p < numElements; p++) {
				thisCollection.addElement((DataElement) elemDescriptor.getType().createInstance(elemDescriptor));
			}
		}

		// Otherwise, this Type is of compound Type, and the typedData must be initialized
		// according to the descriptors of this Type
		else if (isCompound()) {
			DataElement newDataElement = null;
			KeyedCollection thisCollection = null;

			try {
				// Reached only when implClass is not an IndexedCollection, so a compound Type
				// needs a KeyedCollection implClass.
				thisCollection = (KeyedCollection) typedData;
			} catch (ClassCastException e) {
				String newMessage = new StringBuffer("Type: '").append(getName()).append("' is a compound type (ie. it has property descriptors other ").append("than the typeDefault) and therefore its implClass must be KeyedCollection or ").append("IndexedCollection (or a subclass of one of these)").toString();
				throw new DSETypeException(DSEException.harmless,
								"Invalid implClass",
								newMessage,
								null);
			}

			// For each descriptor of this Type
			PropertyDescription descriptor = null;
			// Children are created and added in the order the descriptors were added. Each child
			// recurses through its own descriptor's Type.
			for (Enumeration descriptors = descriptorsV.elements(); descriptors.hasMoreElements();) {
				descriptor = (PropertyDescription) descriptors.nextElement();
				// Create a data element for the descriptor's type
				newDataElement = (DataElement) descriptor.getType().createInstance(descriptor);
				// Add it to the collection
				thisCollection.addElement(newDataElement);
			}
		}

		// Now, assign the property description to the data element being created
		typedData.setDescriptor(propertyDescription);

		// Finally return the created instance, after allowing the property description to perform any required initialization
		return propertyDescription.initializeInstance(typedData);
	}

	/**
	 * Static externalizer coordination point to use automatically in readObject methods.
	 * If not initialized then it throws an exception.
	 * @return the externalizer
	 */
	public static DSETypeExternalizer getExternalizer() throws DSETypeException {
		if (externalizer == null) {
			// Unlike the other failures here, this one is raised as critical, since every
			// readObject depends on the single static externalizer.
			throw new DSETypeException(DSEException.critical, "TypeExternalizerNotCreated",
							"Unable to access the Typed Data Elements externalizer since it has not been initialized",			
							null);
		} else {
			return externalizer;
		}
	}

	/**
	 * Returns the property descriptor that is used to 
	 * describe default instantiation parameters for instances of this Type.
	 * <p>
	 * @return the default PropertyDescription, or null
	 */
	public PropertyDescription getDefaultDescriptorForType() {
		return defaultDescriptor;
	}

	/**
	 * Returns the implementing class for this Type.
	 * <p>
	 * @return java.lang.Class
	 */
	public Class getImplClass() {
		return implClass;
	}
	
	/**
	 * Builds the Key of the supplied data element using the KeyBuilder
	 * defined in this Type.
	 * <p>
	 * @return the Key, or null if this Type has no KeyBuilder
	 */
	public Key getKey(TypedData object) throws DSETypeException {
		// An unkeyed Type yields a null Key rather than an exception.
		return (keyBuilder == null ? null : keyBuilder.buildKey(object));
	}

	/**
	 * This access method is the means of accessing the KeyBuilder object
	 * defined in this Type.
	 * <p>
	 * @return the KeyBuilder.
	 * If the method is called on an unkeyed Type (its KeyBuilder is null),
	 * this method returns null.
	 */
	public KeyBuilder getKeyBuilder() {
		return keyBuilder;
	}

	/**
	 * Returns the name of this Type.
	 * <p>
	 * @return java.lang.String (read only)
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the property descriptor associated to this Type at the supplied index.
	 * <p>
	 * @param index current index
	 * @return the property descriptor associated
	 */
	public PropertyDescription getPropertyDescriptor(int index) {
		// An index outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException.
		return (PropertyDescription) descriptorsV.elementAt(index);
	}

	/**
	 * Returns a property description for this Type whose associated name
	 * corresponds to the supplied name, or null if no properties are
	 * defined, or if the named property is not defined in this Type.
	 * <p>
	 * @param name java.lang.String
	 * @return com.ibm.dse.base.types.PropertyDescription
	 */
	public PropertyDescription getPropertyDescriptor(String name) {
		// A null name throws NullPointerException from Hashtable.get instead of returning null.
		return (PropertyDescription) descriptorsH.get(name);
	}

	/**
	 * Returns the enumeration of property descriptions defined in this Type, which is empty if no
	 * properties are defined in this Type. Properties returned are in the order in which
	 * they were added to this type.
	 * <p>
	 * @return java.util.Enumeration (of PropertyDescription objects)
	 */
	public Enumeration getPropertyDescriptors() {
		return descriptorsV.elements();
	}

	/**
	 * Returns whether this Type represents a compound Type, with a set of property descriptors.
	 * @return compound type status
	 */
	public boolean isCompound() {
		// Compound means at least one descriptor has been added. An IndexedCollection Type is also
		// compound by this test.
		return getPropertyDescriptors().hasMoreElements();
	}

	/**
	 * This method is provided for convenience, so that the caller
	 * does not have to acquire an instance of the externalizer when
	 * performing de-serialization.
	 * <p>
	 * @return java.lang.Object
	 */
	public static Object readObject(String input) throws DSETypeException {
		return getExternalizer().readObject(input);
	}

	/**
	 * Sets the property descriptor that represents the Type default descriptor to be used
	 * by default in every newly added property descriptor for this Type.
	 * <p>
	 * @param propertyDescriptor property descriptor for the Type
	 */
	public void setDefaultDescriptorForType(PropertyDescription propertyDescriptor) {
		defaultDescriptor = propertyDescriptor;
	}

	/**
	 * Static externalizer coordination point to use automatically in the readObject methods
	 * @param newExternalizer the externalizer to use
	 */
	public static void setExternalizer(DSETypeExternalizer newExternalizer) {
		externalizer = newExternalizer;
	}

	/**
	 * Assigns a key builder for this Type.
	 * If keyBuilder is null no keyBuilder is assigned, which means that
	 * this Type cannot create keys for its created instances using the
	 * getKey(TypedData) method.
	 * <p>
	 * @param keyBuilder
	 */
	public void setKeyBuilder(KeyBuilder keyBuilder) {
		this.keyBuilder = keyBuilder;
	}
	
	/**
	 * Cached reference to the IndexedCollection class. This is 
	 * resolved lazily the first time createInstance needs it. 
	 * 
	 */
	static Class indexedCollectionClass;
	
	/**
	 * Tells whether elements share their type's descriptors, keeping their own settings in their
	 * parameters. Descriptors are not shared.
	 */
	public static boolean getShareDescriptors() {
		return false;
	}
	/**
	 * Returns the marker that starts the dynamic information of an error message.
	 */
	public static String getErrorMsgsDynaInfoStartDelim() {
		return "[";
	}
	/**
	 * Returns the marker that ends the dynamic information of an error message.
	 */
	public static String getErrorMsgsDynaInfoEndDelim() {
		return "]";
	}
	/**
	 * Returns the text of the error message in the locale, from the bundle
	 * com.ibm.dse.base.types.messages, or null when there is none.
	 */
	public static String getMessageFromLocale(String id, java.util.Locale locale) {
		try {
			return java.util.ResourceBundle.getBundle("com.ibm.dse.base.types.messages", locale).getString(id);
		} catch (java.util.MissingResourceException e) {
			return null;
		}
	}
}
