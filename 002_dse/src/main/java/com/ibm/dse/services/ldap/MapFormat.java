package com.ibm.dse.services.ldap;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
  * MapFormat allows the translation of data contained in a Context object into LDAP Name String
  * format. Mapping objects may be registered along with specific formats which define how data is to be translated
  * into LDAP name/value pairs.
  */
public class MapFormat extends FormatElement
{
	protected static final String endingTagName = "/map";
	private	Hashtable	formats				= null;
	private	Hashtable	mappings			= null;
	/**
	 * Hashtable enumeration order is unspecified. This vector fixes the order in which mappings
	 * are processed, which sets the order of the name/value pairs in convertMapToString and of the
	 * mapping tags in toStrings.
	 */
	private Vector		orderedKeys			= new Vector(8); // keys as they were added
	private	String		name				= null;
	private	Context		sourceContext		= null;
	private	Context		targetContext		= null;
	private String		sourcePrefix		= null;
	private String		targetPrefix		= null;
	private String      sourceContextName	= null;
	private String      targetContextName	= null;
/**
 * Creates a MapFormat object with two Hashtables: 
 * mappings and formats.
 */
public MapFormat()
{
	super();
	mappings = new Hashtable(8);
	formats = new Hashtable(8);
}
/**
 * Adds a mapping to the Hashtable.
 * The mapping's hashcode is used as its key.
 * 
 * @param Mapping object A Mapping object that will generate an LDAP Name/Value pair.
 */
public void addMapping(Mapping object) {
	// The key is the mapping's hash code. Two mappings with equal hash codes share a key, so the
	// later one replaces the earlier.
	addMapping(new Integer(object.hashCode()), object);
}
/**
 * Adds a mapping to the Hashtable. Keys are kept in the order they were first added.
 * 
 * @param Object key 		Used to identify this mapping from others that may exist within the Hashtable.
 * @param Mapping object	Mapping maps directly into an LDAP Name/Value pair or may be associated
 *							with a format.
 */
public void addMapping(Object key, Mapping object) {
	// Only a new key is appended to the order. Replacing an existing mapping keeps its original
	// position.
	if (mappings.get(key) == null) {
		orderedKeys.addElement(key);
	}
	mappings.put(key, object);
}
/**
 * Using a source context, traverses through the hashtable of mappings and their associated
 * formats, and converts this information into a format that's acceptable to LDAP name strings.
 *
 * @param Context ctx1			Container for source data
 * @return String				String acceptable as an LDAP name
 * @exception DSEInvalidRequestException If a problem is encountered while retrieving source data.
 */
public String convertMapToString(Context ctx1, Context ctx2)
	throws DSEInvalidRequestException
{
	String			sourceName = null;
	String			targetName = null;
	FormatElement	format = null;
	Mapping			mapping = null;
	Object			returnValue = null;
	int				count = 0;
	StringBuffer	nameBuf = new StringBuffer(64);
	Enumeration		k = null;
	Object			key = null;

	// count is 0 only on the first pass, so pairs are joined with commas and have none leading or
	// trailing. With target names cn and ou the result has the form cn=...,ou=...
	for(k = keys(); k.hasMoreElements(); count++) {
		key = k.nextElement();
		mapping = (Mapping) mappings.get(key);
		// Only mappings with a registered format read anything from ctx1. A mapping without a
		// format takes its default value.
		format = (FormatElement) formats.get(key);
		sourceName = mapping.getSourceName();
		targetName = mapping.getTargetName();
		// A prefix is joined to the name with a dot. For example, source prefix "in" and source
		// name "cn" give "in.cn".
		if (getSourcePrefix() != null) {
			sourceName = new StringBuffer(String.valueOf(getSourcePrefix())).append(".").append(sourceName).toString();
		}
		if (getTargetPrefix() != null) {
			targetName = new StringBuffer(String.valueOf(getTargetPrefix())).append(".").append(targetName).toString();
		}
		try {
			if (format != null) {
				format.setDataElementName(sourceName);
				// The shared format element is retargeted at this mapping's source name on every
				// pass.
				returnValue = format.format(ctx1);
			}
		}
		catch (Exception ex) {
			if (Trace.doTrace("#LDAP", 512, 32)) {
				Trace.trace("#LDAP", 512, 32, 
					Settings.getTID(),"Exception caught while converting map to LDAP Name");
			}
			throw new DSEInvalidRequestException(DSEException.critical, null,
				getClass().getName() + "_convertMapToString(...): Exception while formatting source context: " + ex.getMessage());
		}
		if (returnValue == null) {
			returnValue = mapping.getDefaultValue();
		}
		if (count > 0) {
			nameBuf.append(',');
		}
		nameBuf.append(targetName);
		nameBuf.append('=');
		nameBuf.append(returnValue);
		targetName = null;
		// Reset so a mapping without a format falls back to its own default value, not the
		// previous mapping's value.
		returnValue = null;
		sourceName = null;                                        
	}

	return new String(nameBuf);
}
/**
 * Provides an easy way to de-register a format keyed by a mapping's hash code.
 * 
 * @param mapping Mapping	Mapping whose format is de-registered.
 */
public void deRegisterFormat(Mapping mapping) {
	deRegisterFormat(new Integer(mapping.hashCode()));
}
/**
 * Provides an easy way to de-register a format that uses a special class as the key.
 *
 * @param key Object The Object that is used to associate a mapping with a format.                      
 */
public void deRegisterFormat(Object key) {
	// The mapping itself remains. format() then copies its raw source value, and
	// convertMapToString uses its default value.
	formats.remove(key);
}
/**
 * Copies the mapped data from the source context into the target context,
 * using the source and target contexts registered with this MapFormat object.
 * 
 * @return String	always an empty string
 * @exception DSEInvalidRequestException, DSEInvalidClassException, DSEInvalidArgumentException
 */
public String format() throws DSEInvalidRequestException, DSEInvalidClassException, DSEInvalidArgumentException {
	// The registered source and target contexts may be null. The three-argument format then
	// resolves them by their registered names.
	return format(getSourceContext(), getTargetContext());
}
/**
 * Copies the mapped data from the given context into the
 * registered targetContext.
 * 
 * @param Context ctx1		Source context containing data elements. Must be created first.
 * @return String			always an empty string
 * @exception DSEInvalidRequestException, DSEInvalidClassException, DSEInvalidArgumentException
 */
public String format(Context ctx1) throws DSEInvalidRequestException, DSEInvalidClassException, DSEInvalidArgumentException {
	return format(ctx1, getTargetContext());
}
/**
 * Copies the mapped data from the source context into the target context.
 * Either of the 2 arguments to this method may be <code>null</code> as
 * the source and target context names may be registered with this MapFormat.
 * 
 * @param Context ctx1				Source context containing data elements. Must be created first.
 * @param Context ctx2				Target context.  Must be created first.
 * @return String					Empty string - not used because result is placed into ctx2.
 * @exception DSEInvalidRequestException, DSEInvalidClassException, DSEInvalidArgumentException
 */
public String format(Context ctx1, Context ctx2) 
	throws DSEInvalidRequestException, DSEInvalidClassException, DSEInvalidArgumentException
{
	String			sourceName = null;
	String			targetName = null;
	FormatElement	format = null;
	Mapping			mapping = null;
	Object			returnValue = null;
	Enumeration		k = null;
	Object			key = null;
/*
 * In case source/target contexts are not present,
 * their names registered with this class
 * will be used to get the contexts.
 */
	try {
		// A context passed as null is looked up by its registered name. A failed lookup ends the
		// whole call before any value is copied.
		if (ctx1 == null) {
			ctx1 = Context.getContextNamed(getSourceContextName());
		}
		if (ctx2 == null) {
			ctx2 = Context.getContextNamed(getTargetContextName());
		}
	}                                                                   
	catch (DSEException e) {
		if (Trace.doTrace("#LDAP", 512, 32)) {
			Trace.trace("#LDAP", 512, 32, 
			Settings.getTID(),"Unable to format map - exception caught while obtaining contexts");
		}
		throw new DSEInvalidRequestException(DSEException.critical, null,"Could not carry out format. There was a problem obtaining the source and/or target context: " + e.getMessage());
	}
	for(k = keys(); k.hasMoreElements(); ) {
		key = k.nextElement();
		mapping = (Mapping) mappings.get(key);
		format = (FormatElement) formats.get(key);
		sourceName = mapping.getSourceName();
		targetName = mapping.getTargetName();
		// Unlike convertMapToString, a null name is left null here rather than being prefixed.
		if (getSourcePrefix() != null && sourceName != null) {
			sourceName = new StringBuffer(String.valueOf(getSourcePrefix())).append(".").append(sourceName).toString();
		}
		if (getTargetPrefix() != null && targetName != null) {
			targetName = new StringBuffer(String.valueOf(getTargetPrefix())).append(".").append(targetName).toString();
		}
		if (format != null) {
			try {
				// setDataElementName changes the format instance registered for this key, so the
				// last name set stays on it after the call.
				format.setDataElementName(sourceName);
				returnValue = format.format(ctx1);
			}
			catch (DSEInvalidArgumentException ex) {
				throw ex;
			}
		}
		else {
			try {
				// Without a registered format, the raw value at the source name is copied
				// unchanged.
				returnValue = ctx1.getValueAt(sourceName);
			}
			catch (DSEObjectNotFoundException e) {
				throw new DSEInvalidRequestException(DSEException.critical, null, e.getMessage());
			}
		}

		// The default value is used only when the source yields null.
		if (returnValue == null) {
			returnValue = mapping.getDefaultValue();
		}
		try {
			// Values are written one mapping at a time. If a later mapping fails, the target keeps
			// the values already set by earlier mappings.
			ctx2.setValueAt(targetName, returnValue);
		}
		catch (DSEObjectNotFoundException e) {
			throw new DSEInvalidRequestException(DSEException.critical, null, e.getMessage());
		}
		targetName = null;
		// Reset so each mapping starts without the previous mapping's value.
		returnValue = null;
		sourceName = null;
	}

	return "";
}
/**
 * Not supported for a single DataElement; always returns null.
 * 
 * @param DataElement de		ignored.
 * @return String				null
 * @exception DSEInvalidRequestException, DSEInvalidClassException, DSEInvalidArgumentException
 */
public String format(DataElement de) throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {
	return null;
}
/**
 * Retrieves a new instance of a format class.
 *
 * @param String formatName			tag name of the format, looked up in the format class table.
 * @return FormatElement			an instance of the format element, or null if it cannot be created.
 */
protected FormatElement getFormat(String formatName) {
	FormatElement ret = null;
	try {
		// The format class is found by tag name in the Settings format table and needs a public
		// no-argument constructor. Any failure, including a tag name with no table entry, is
		// traced and gives null.
		ret = (FormatElement) Class.forName((String) Settings.getTagClassTableForFormats().get(formatName)).newInstance();
	}
	catch (Exception e) {
		if (Trace.doTrace("#LDAP", 1024, 32)) {
			Trace.trace("#LDAP", 1024, 32,Settings.getTID(),
		       			"Exception caught while obtaining a class instance for format: " + formatName);
		}
	}
	return ret;  
}
/**
 * Gets the Mapping object specific to the given key from the Hashtable.
 *
 * @param Object key        Used to find this mapping from potential others that may be within the Hashtable.
 * @return Mapping object	Mapping entry that maps directly to LDAP name/value pairs.
 */
public Mapping getMapping(Object key) {
	return (Mapping) mappings.get(key);
}
/**
 * The overall name used to register a MapFormat.
 *
 * @return String	<i>name</i> of this MapFormat
 */
public String getName() {
	return name;
}
/**                                                                     
 * Retrieves the source context used to format an LDAP name.			
 * 
 * @return Context Object Context containing data elements.
 */
public Context getSourceContext() {
	return sourceContext;
}
/**                                                                     
 * Retrieves the name of the source context.			
 * 
 * @return String Name of Context containing data elements.
 */
public String getSourceContextName() {
	return sourceContextName;
}
/**
 * Retrieves the source prefix representing a group to which an attribute and its name
 * belong.
 *
 * @return String       prefix for the source 
 */
public String getSourcePrefix() {
	return sourcePrefix;
}
/**                                                                     
 * Retrieves the target context needed to contain the created LDAP name.			
 * 
 * @return Context Object Context to contain queried data.
 */
public Context getTargetContext() {
	return targetContext;
}
/**                                                                     
 * Retrieves the name of the target context.			
 * 
 * @return String Name of the context to contain queried data.
 */
public String getTargetContextName() {
	return targetContextName;
}
/**
 * Retrieves the target prefix representing the group in which an attribute and its name
 * belong.
 * 
 * @return String        target prefix
 */
public String getTargetPrefix() {
	return targetPrefix;
}
/**
 * Initializes this MapFormat and its mappings from the attributes and sub tags of a tag. 
 *
 * @param Tag tag				contains the attributes of a mapping and any sub tags it may have.
 * @return Object				Returns itself.
 * @exception IOException
 * @exception DSEException
 */
public Object initializeFrom(Tag tag) throws IOException, DSEException {
	String			qName = null;
	String			value = null;
	Enumeration		e = null;
	TagAttribute	attr = null;

	// Attribute names and values are trimmed. Names other than id, source, target, sourcePrefix
	// and targetPrefix are ignored.
	for(e = tag.getAttrList().elements(); e.hasMoreElements(); ) {
		attr = (TagAttribute) e.nextElement();
		qName = attr.getName().trim();
		value = ((String) attr.getValue()).trim();
		if(qName.equals("id")) {
			setName(value);
		}
		else if(qName.equals("source")) {
			sourceContextName = value;
		}
		else if(qName.equals("target")) {
			targetContextName = value;
		}
		else if(qName.equals("sourcePrefix")) {
			setSourcePrefix(value);
		}
		else if(qName.equals("targetPrefix")) {
			setTargetPrefix(value);
		}
		qName = null;                                             
		value = null;                       
	}
	qName = null;                               
	value = null;
	Integer mapKey = null;
	Mapping mapping = null;                 
	Tag currentTag = null;
	e = tag.getSubTags().elements();
/*             
 * Format tags following a mapping tag are registered
 * under the key of that mapping.               
 */
	while(e.hasMoreElements()) {
		currentTag = (Tag) e.nextElement();
		// A closing map tag ends processing of the remaining sub tags.
		if (currentTag.getName().equals("/map")) { 
			break;
		}
		// This loop consumes consecutive tags that are neither "mapping" nor "mod", registering
		// each as a format under the key of the mapping read before them. It stops at the next
		// mapping or mod tag, or when the tags run out.
		while (true) {
			if (!currentTag.getName().equals("mapping") && !currentTag.getName().equals("mod")) {
			
			FormatElement format = null;
			System.out.println("Tag: " + currentTag.getName());
			format = getFormat(currentTag.getName());
			// Tag names that do not yield a format instance are skipped, as registerFormat ignores
			// null anyway.
			if (format != null) {
				registerFormat(mapKey, format);
			}

			if (!e.hasMoreElements()) {
				currentTag = null;
				break;
			}

			currentTag = (Tag) e.nextElement();
			} else {
				break;
			}
		}

		// The sub tags ran out while reading formats, so there is no further mapping to build.
		if (currentTag == null) {
			return this;
		}

		qName = null;                               
		// currentTag can only be a mapping or mod tag here, because the loop above exits only on
		// one of those or on null.
		if (currentTag.getName().equals("mapping")) {
			mapping = new Mapping();
		}
		else if(currentTag.getName().equals("mod")) {
			mapping = new ModMapping();
		}
		mapping.initializeFrom(currentTag);
		// The key is the mapping's hash code, the same key the single-argument addMapping,
		// registerFormat and removeMapping compute. The formats that follow this tag are
		// registered under it.
		mapKey = new Integer(mapping.hashCode());
		addMapping(mapKey, mapping);
	}

	return this;
}           
/**
 * Retrieve the keys for this MapFormat object.
 *
 * @return Enumeration including keys of this MapFormat.
 */
public Enumeration keys() {
	return orderedKeys.elements();
}
/**
 * This is a convenience method that uses the mapping's hashcode as the key
 * to associate a mapping with a particular format.
 *
 * @param Mapping mapping	used for hashcode                 
 * @param FormatElement fe	format associated with the mapping
 */
public void registerFormat(Mapping mapping, FormatElement fe) {
	registerFormat(new Integer(mapping.hashCode()), fe);
}
/**
 * Change the associations between a mapping and a format.
 * The key of a mapping is mapped to a format identifying which mapping uses that format.
 * A null format is ignored.
 *
 * @param Object key        Identifies a particular mapping
 * @param FormatElement fe  This object describes how to format its source data.
 */
public void registerFormat(Object key, FormatElement fe) {
	// A null format is ignored, so any format already registered under the key stays in place.
	if (fe != null)	{
			formats.put(key, fe);
	}
}
/**
 * Removes a mapping associated with a specific Mapping that maps directly into an LDAP name/value pair.
 *
 * @param Mapping mapping	Mapping that maps directly into an LDAP name/value pair.
 */
public void removeMapping(Mapping mapping) {
	removeMapping(new Integer(mapping.hashCode()));
}
/**
 * Removes a mapping and its format from this MapFormat by its key.
 *
 * @param Object key	Used to identify and remove this mapping from others contained within.
 */
public void removeMapping(Object key) {
	// The key is removed from the order, the mappings and the formats together. This keeps the
	// three in step for keys(), format() and toStrings().
	orderedKeys.removeElement(key);
	mappings.remove(key);
	formats.remove(key);
}
/**
 * Registers a name for this MapFormat object.
 *
 * @param String name
 */
public void setName(String name) {
	this.name = name;
}
/**                                                                     
 * Sets the source context to be used to produce query data
 * in a string.
 * 
 * @param Context ctx, Context to obtain data from.
 */
public void setSourceContext(Context ctx) {
	sourceContext = ctx;
}
/**                                                                     
 * Sets the name of the source context, used to look it up
 * when no source context is given.
 * 
 * @param String name, name of source context.
 */
public void setSourceContextName(String name) {
	sourceContextName = name;
}
/**
 * Registers a source prefix for a mapping to its group and name.
 * 
 * @param String prefix
 */
public void setSourcePrefix(String prefix) {
	sourcePrefix = prefix;
}
/**                                                                     
 * Sets the target context to contain the produced LDAP name.			
 * 
 * @param Context ctx -- Target context created.
 */
public void setTargetContext(Context ctx) {
	targetContext = ctx;
}
/**
 * Sets the name of the target context determining where the LDAP name
 * is to be placed.
 *
 * @param String name
 */
public void setTargetContextName(String name) {
	targetContextName = name;
}
/**
 * Registers a target prefix for a mapping to its group and name.
 *
 * @param String prefix
 */
public void setTargetPrefix(String prefix) {
	targetPrefix = prefix;
}
/**
 * Places XML representation into a Vector for this MapFormat object.
 * 
 * @return com.ibm.dse.base.Vector	XML representation of map
 */
public com.ibm.dse.base.Vector toStrings()
{
	Enumeration 	e = null;
	StringBuffer	tag = null;
	com.ibm.dse.base.Vector	vec = new com.ibm.dse.base.Vector(8);

	tag = new StringBuffer(32);
	tag.append("<map");
	// With forced false, map attributes that are null are left out of the tag.
	LDAPUtility.addQuotedTagAttributeToBuffer(tag, "id", getName(), false);
	LDAPUtility.addQuotedTagAttributeToBuffer(tag, "source", getSourceContextName(), false);
	LDAPUtility.addQuotedTagAttributeToBuffer(tag, "target", getTargetContextName(), false);
	LDAPUtility.addQuotedTagAttributeToBuffer(tag, "sourcePrefix", getSourcePrefix(), false);
	LDAPUtility.addQuotedTagAttributeToBuffer(tag, "targetPrefix", getTargetPrefix(), false);
	tag.append('>');
	vec.addElement(new String(tag));
	for(e = keys(); e.hasMoreElements(); ) {
		// Mappings are written in the order their keys were first added.
		vec.add(((Mapping) mappings.get(e.nextElement())).toStrings());
	}
	vec.addElement("</map>");
	vec.tabulate();

	return vec;
}
/**
 * Not supported; always returns null.
 * 
 * @param String source       ignored.
 * @param DataElement target  ignored.
 * @return DataElement        null
 * @exception DSEInvalidRequestException, DSEInvalidArgumentException 
 */
public DataElement unformat(String source, DataElement target) throws DSEInvalidRequestException, DSEInvalidArgumentException {
	return null;
}
}
