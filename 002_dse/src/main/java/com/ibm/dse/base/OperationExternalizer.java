/*
 * Loads operation definitions from tagged files and turns them into operation objects. readObject
 * first checks an optional static pool of reusable operations. Unless modularity is "split", it
 * then looks the id up in the generic operation stream, and falls back to a self-defined operation
 * file that is loaded on demand and kept in a static table keyed by upper-cased file name. Loading
 * a file runs linkReferences over its tags, which fills in reference and context tags with the
 * tags they name, searched in other externalizers' streams or in the same file depending on the
 * modularity setting. convertTagToObject then picks an implementation class from the tag,
 * instantiates it and initializes it from the tag. The stream table, the pool and the cache flag
 * are static, so every instance shares them.
 */
package com.ibm.dse.base;

import com.ibm.dse.base.types.DSEType;
import com.ibm.dse.base.types.DSETypeException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class OperationExternalizer extends Externalizer {
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM " + "5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * Loaded self-defined operation streams, keyed by upper-cased file name; every lookup, reset
	 * and date query upper-cases its key first, so file names match regardless of case.
	 */
	private static Hashtable theSelfDefinedOpTagInputStreams = new Hashtable();
	/**
	 * Pool of reusable operations: maps an operation name to a Vector of idle instances, filled by
	 * putIntoCache and drained from the end by getFromCache.
	 */
	private static Hashtable cache = new Hashtable();
	/**
	 * False by default, so readObject ignores the pool until setCacheEnabled(true) is called.
	 */
	private static boolean cacheEnabled = false;
	// Lazily loaded java.lang.Object class, used as the initial lock when loading classes
	static Class objectClass;

	public OperationExternalizer() {
		super();
	}

	public OperationExternalizer(String identifier, BufferedInputStream bis) throws IOException {
		super(identifier, bis, "operation");
	}

	public OperationExternalizer(String identifier, String directory) throws IOException {
		super(identifier, directory, "operation");
	}

	/**
	 * Registers a "type" tag with the type externalizer; a DSETypeException is rewrapped as an
	 * IOException naming the tag, so callers of linkReferences only have to handle IOException.
	 */
	public static void addType(Tag aTag) throws IOException {
		try {
			DSEType.getExternalizer().createType(aTag);
		} catch (DSETypeException de) {
			throw new IOException("Unable to create and add Type: '" + aTag + "'.  " + de);
		}
	}

	public static void clearCache() {
		cache.clear();
	}

	/**
	 * Class resolution order: the implClass attribute, or the tag name, is first tried as a fully
	 * qualified class name; then each "package*" entry of the packages.operations setting is tried
	 * as a prefix; if none loads, the base Externalizer conversion is used. A class that loads is
	 * created with its no-arg constructor, cast to Externalizable and initialized from the tag.
	 * Any failure is rewrapped in an IOException that names the tag.
	 */
	public Object convertTagToObject(Tag aTag) throws IOException {
		Object anObject = null;

		try {
			Class cls = null;
			// objectClass is loaded once and is used only as a lock object around the class
			// loading below.
			if (objectClass == null) {
				try {
					objectClass = Class.forName("java.lang.Object");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				cls = objectClass;
			} else {
				cls = objectClass;
			}

			String implementationClassName = null;
			// Every attribute is scanned, so if implClass occurs more than once the last value
			// wins.
			Enumeration attributeElts = aTag.getAttrList().elements();
			while (attributeElts.hasMoreElements()) {
				TagAttribute currentTagAttribute = (TagAttribute) attributeElts.nextElement();
				if (currentTagAttribute.getName().equals("implClass")) {
					implementationClassName = (String) currentTagAttribute.getValue();
				}
			}

			// Example: a tag named "myOp" with no implClass attribute is looked up as the class
			// "myOp".
			if (implementationClassName == null) {
				implementationClassName = aTag.name;
			}

			try {
				synchronized (cls) {
					cls = Class.forName(implementationClassName);
				}
			} catch (Exception e) {
				//try the default packages
				Object value = null;
				boolean notFound = true;
				// Reached when the name is not a loadable class. packages.operations must hold a
				// KeyedCollection; a missing or differently typed setting throws, and the outer
				// catch turns that into an IOException.
				Enumeration dataSettings = ((KeyedCollection) Settings.getSettings().getElementAt("packages.operations")).getElements().elements();
				//Search backwards so that later elements take precedence over previous ones.
				java.util.Vector v = new Vector();
				// Inserting each element at index 0 reverses the order. For example, entries
				// package1=a and package2=b are tried as b, then a, so "b.myOp" wins when both
				// classes exist.
				while (dataSettings.hasMoreElements()) {
					v.insertElementAt(dataSettings.nextElement(), 0);
				}
				Enumeration reverseEnum = v.elements();

				DataField propertyField = null;

				while (reverseEnum.hasMoreElements() && notFound) {
					propertyField = (DataField) reverseEnum.nextElement();
					try {
						// Only fields whose names start with "package" are used. A load failure
						// for one prefix is swallowed so that the next prefix is tried.
						if (propertyField.getName().startsWith("package")) {
							value = propertyField.getValue();
							synchronized (cls) {
								cls = Class.forName(((String) value) + "." + implementationClassName);
							}
							notFound = false;
						}
					} catch (Exception f) {
					}
				}
				// No prefix worked. The base Externalizer conversion produces the object, and its
				// result is returned without the initializeFrom step below.
				if (notFound) {
					try {
						anObject = super.convertTagToObject(aTag);
					} catch (IOException ioe) {
						throw new IOException("Error with operation tag: " + aTag + ".  " + ioe);
					}
					return anObject;
				}
			}

			// The class needs an accessible no-arg constructor. The value returned is whatever
			// initializeFrom returns, not the bare instance.
			anObject = cls.newInstance();
			return ((Externalizable) anObject).initializeFrom(aTag);
		} catch (Exception cnfe) {
			throw new IOException("Error with operation tag: " + aTag + ".  " + cnfe);
		}
	}

	/**
	 * Clears the externalizer registered on DSEOperation. The static link methods compare against
	 * DSEOperation.getExternalizer(), so one must be set again before any further loading.
	 */
	public void end() {
		DSEOperation.setExternalizer(null);
	}

	public static Hashtable getCache() {
		return cache;
	}

	/**
	 * The file must already be loaded into the stream table; the name is upper-cased to match its
	 * key.
	 */
	public static Date getDateCreationFileByFileName(String fileName) {
		return ((TagInputStream)theSelfDefinedOpTagInputStreams.get(fileName.toUpperCase())).getDateCreationFile();
	}

	/**
	 * Element 1 of the Settings array is the operation's file name. The date comes from that
	 * file's loaded stream, so the file must already be loaded.
	 */
	public static Date getDateCreationFileByOperationName(String operationName) {
		String fileName = (String)(Settings.getSgmlSelfDefinedOperation(operationName)[1]);
		return ((TagInputStream)theSelfDefinedOpTagInputStreams.get(fileName.toUpperCase())).getDateCreationFile();
	}

	/**
	 * Returns an idle pooled operation for the name, or null when there is no pool, the pool is
	 * empty or the removal fails. An object that is returned has been reinitialized through
	 * Cacheable first.
	 */
	public static Object getFromCache(String name) throws IOException {
		java.util.Vector theObjects = (Vector) cache.get(name);
		Object anObject = null;
		if (theObjects != null && theObjects.size() > 0) {
			try {
				// Objects are taken LIFO. The removal runs while holding the lock of the pool
				// itself, and any exception during it yields null rather than
				// failing.
				synchronized (theObjects) {
					anObject = theObjects.lastElement();
					theObjects.removeElementAt(theObjects.size() - 1);
				}
			} catch (Exception e) {
				return null;
			}
			((Cacheable) anObject).reinitialize();
		}
		return anObject;
	}

	/**
	 * The keys are the upper-cased names of the files loaded so far.
	 */
	public static Enumeration getOperationFileList() {
		return theSelfDefinedOpTagInputStreams.keys();
	}

	/**
	 * Case-insensitive because the key is upper-cased; returns null while the file has not been
	 * loaded.
	 */
	public TagInputStream getSelfDefinedOpTagInputStream(String anIdentifier) {
		return (TagInputStream) getSelfDefinedOpTagInputStreams().get(anIdentifier.toUpperCase());
	}

	public Hashtable getSelfDefinedOpTagInputStreams() {
		return theSelfDefinedOpTagInputStreams;
	}

	public synchronized TagOutputStream getSelfDefinedOpTagOutputStream(String anIdentifier) throws IOException {
		return (TagOutputStream) getSelfDefinedOpTagInputStream(anIdentifier);
	}

	/**
	 * As readObject uses it, the array holds a Boolean at index 0 that selects the error message,
	 * the file name at index 1 and its directory at index 2.
	 */
	public Object[] getSgmlSelfDefinedOpFileName(String anIdentifier) {
		return Settings.getSgmlSelfDefinedOperation(anIdentifier);
	}

	public static boolean isCacheEnabled() {
		return cacheEnabled;
	}
	
	/**
	 * Reads the "parent" attribute (the last one wins) and appends the tag with that id as a
	 * sub-tag of root. When inputStream is the generic operation stream, only the context
	 * externalizer's stream is searched. Otherwise "split" searches only the same file, and
	 * "mixed" searches the same file and then the context stream. The error messages name the file
	 * or files where the id must be added.
	 */
	public static void linkContext(Tag root, TagInputStream inputStream) throws IOException{
		String contextId = null;
		Tag contextTag = null;
		TagAttribute thisAtt = null;
		Enumeration attribElts = null;
		
		attribElts = root.getAttrList().elements();
		while (attribElts.hasMoreElements()) {
			thisAtt = (TagAttribute)attribElts.nextElement();
			if (thisAtt.getName().equals("parent")){
				contextId = (String) thisAtt.getValue();
			}
		}
		// A missing value and the literal values "null" and "nil" all mean no parent; for example,
		// parent="nil" leaves root untouched.
		if ((contextId != null) && (!contextId.equals("null")) && (!contextId.equals("nil"))){
			// Reference comparison: this is true only when the stream passed in is the very object
			// held by the registered operation externalizer.
			if (DSEOperation.getExternalizer().getTagInputStream() == inputStream){
				try{
					contextTag = Context.getExternalizer().getTagInputStream().tagWithId(contextId);
				}catch(IOException ioe){
					throw new IOException("Tag  "+root+" located in "+inputStream.getSgmlFile()+" is referring" +
										  " to a tag that does not exist. "+ioe.getMessage()+".  A tag with 'id="+contextId+"' must be added" +
										  " to the file: "+Context.getExternalizer().getTagInputStream().getSgmlFile());
				}
			}else{
				if ("split".equals(Settings.getModularityValue())){
					try{
						contextTag = inputStream.tagWithId(contextId);
					}catch(IOException ioe){
						throw new IOException("Tag  "+root+" located in "+inputStream.getSgmlFile()+" is referring" +
									  " to a tag that does not exist. "+ioe.getMessage()+". Since modularity is 'split' a tag with 'id="+contextId+"' must be added" +
									  " to the file: "+inputStream.getSgmlFile());
					}
				}else if ("mixed".equals(Settings.getModularityValue())){
					try{
						contextTag = inputStream.tagWithId(contextId);
					}catch(IOException ioe){
						// In mixed mode a miss in the operation's own file is not an error yet.
						// The context file gets a second try, and the final message carries both
						// lookup errors.
						try{
							contextTag = Context.getExternalizer().getTagInputStream().tagWithId(contextId);
						}catch(IOException ioe1){
							throw new IOException("Tag  "+root+" located in "+inputStream.getSgmlFile()+" is referring" +
										  " to a tag that does not exist. "+ioe.getMessage()+". "+ioe1.getMessage()+". Since modularity is 'mixed' a tag with 'id="+contextId+"' must be added" +
										  " to the file: '"+inputStream.getSgmlFile()+"' or file: '"+Context.getExternalizer().getTagInputStream().getSgmlFile()+"'");
						}
					}
				}
			}		
			root.addSubTag(contextTag);
		}	
	}
	/**
	 * Applies the same lookup rules as linkContext, but to the "operationContext" attribute.
	 * linkReferences calls it for the level-1 tags of a loaded file, so the named context tag is
	 * appended to the operation tag itself.
	 */
	public static void linkOperationContext(Tag root, TagInputStream inputStream) throws IOException{
		String contextId = null;
		Tag contextTag = null;
		TagAttribute thisAtt = null;
		Enumeration attribElts = null;
		
		attribElts = root.getAttrList().elements();
		while (attribElts.hasMoreElements()) {
			thisAtt = (TagAttribute)attribElts.nextElement();
			if (thisAtt.getName().equals("operationContext")){
				contextId = (String) thisAtt.getValue();
			}
		}
		if ((contextId != null) && (!contextId.equals("null")) && (!contextId.equals("nil"))){
			if (DSEOperation.getExternalizer().getTagInputStream() == inputStream){
				try{
					contextTag = Context.getExternalizer().getTagInputStream().tagWithId(contextId);
				}catch(IOException ioe){
					throw new IOException("Tag  "+root+" located in "+inputStream.getSgmlFile()+" is referring" +
										  " to a tag that does not exist. "+ioe.getMessage()+".  A tag with 'id="+contextId+"' must be added" +
										  " to the file: "+Context.getExternalizer().getTagInputStream().getSgmlFile());
				}
			}else{
				if ("split".equals(Settings.getModularityValue())){
					try{
						contextTag = inputStream.tagWithId(contextId);
					}catch(IOException ioe){
						throw new IOException("Tag  "+root+" located in "+inputStream.getSgmlFile()+" is referring" +
									  " to a tag that does not exist. "+ioe.getMessage()+". Since modularity is 'split' a tag with 'id="+contextId+"' must be added" +
									  " to the file: "+inputStream.getSgmlFile());
					}
				}else if ("mixed".equals(Settings.getModularityValue())){
					try{
						contextTag = inputStream.tagWithId(contextId);
					}catch(IOException ioe){
						try{
							contextTag = Context.getExternalizer().getTagInputStream().tagWithId(contextId);
						}catch(IOException ioe1){
							throw new IOException("Tag  "+root+" located in "+inputStream.getSgmlFile()+" is referring" +
										  " to a tag that does not exist. "+ioe.getMessage()+". "+ioe1.getMessage()+". Since modularity is 'mixed' a tag with 'id="+contextId+"' must be added" +
										  " to the file: '"+inputStream.getSgmlFile()+"' or file: '"+Context.getExternalizer().getTagInputStream().getSgmlFile()+"'");
						}
					}
				}
			}		
			root.addSubTag(contextTag);
		}	
	}
	/**
	 * Takes the data id from the first attribute, whatever its name. The data tag found replaces
	 * the refData tag at position index in parentTag, so the reference is substituted in place
	 * rather than nested under it. The search uses the DataElement externalizer's stream, or
	 * follows the split and mixed rules when the tag comes from a self-defined file.
	 */
	public static void linkRefData(Tag refDataTag, Tag parentTag, TagInputStream inputStream, int index) throws IOException{
		TagAttribute thisAtt = (TagAttribute)refDataTag.getAttrList().firstElement();
		String dataName = (String) (thisAtt.getValue());
		Tag dataTag = null;
		
		if ((DSEOperation.getExternalizer().getTagInputStream() == inputStream)){
			try{
				dataTag = DataElement.getExternalizer().getTagInputStream().tagWithId(dataName);
			}catch(IOException ioe){
				throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
									  " to a tag that does not exist. "+ioe.getMessage()+".  A tag with 'id="+(dataName)+"' must be added" +
									  " to the file: "+DataElement.getExternalizer().getTagInputStream().getSgmlFile());
			}
		}else{
			if ("split".equals(Settings.getModularityValue())){
				try{
					dataTag = inputStream.tagWithId(dataName);
				}catch(IOException ioe){
					throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
								  " to a tag that does not exist. "+ioe.getMessage()+". Since modularity is 'split' a tag with 'id="+(dataName)+"' must be added" +
								  " to the file: "+inputStream.getSgmlFile());
				}
			}else if ("mixed".equals(Settings.getModularityValue())){
				try{
					dataTag = inputStream.tagWithId(dataName);
				}catch(IOException ioe){
					try{
						dataTag = DataElement.getExternalizer().getTagInputStream().tagWithId(dataName);
					}catch(IOException ioe1){
						throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
									  " to a tag that does not exist. "+ioe.getMessage()+". "+ioe1.getMessage()+". Since modularity is 'mixed' a tag with 'id="+(dataName)+"' must be added" +
									  " to the file: '"+inputStream.getSgmlFile()+"' or file: '"+DataElement.getExternalizer().getTagInputStream().getSgmlFile()+"'");
					}
				}
			}
		}
		parentTag.setSubTagAt(dataTag, index);
	}
	
	/**
	 * Post-order walk: a tag's children are linked before the tag itself is handled. index is the
	 * tag's position among rootTag's sub-tags, and level is its depth. The loaders pass a
	 * synthetic root at level 0, so level 1 is each top-level tag of the file. A tag is dispatched
	 * by its name; a level-1 tag whose name is none of those listed gets operation-context
	 * linking.
	 */
	public static void linkReferences(Tag rootTag, Tag pseudoRoot, int index, int level, TagInputStream inputStream) throws IOException, DSEObjectNotFoundException{
		Enumeration elts = null;
		int i = 0;
		
		if (pseudoRoot.isAComposedTag()){
			elts = pseudoRoot.getSubTags().elements();
			while (elts.hasMoreElements()){
				// Passing this tag as the new root, with i as the index, lets refData and refFmt
				// children replace themselves in this tag's own sub-tag list.
				linkReferences(pseudoRoot, (Tag)elts.nextElement(), i, (level+1), inputStream);
				i++;
			}
		}
		
		if (pseudoRoot.getName().equals("type")){
			// A "type" tag is registered as a type rather than linked to another tag.
			addType(pseudoRoot);
		}
		else if (pseudoRoot.getName().equals("refData")){
			linkRefData(pseudoRoot, rootTag, inputStream, index);
		}
		else if ( pseudoRoot.getName().equals( "refFmt" ) )
		{
			linkRefFmt( pseudoRoot, rootTag, inputStream, index );
		}
		else if ( pseudoRoot.getName().equals( "refKColl" ) )
		{
			linkRefKColl( pseudoRoot, inputStream );
		}
		else if ( pseudoRoot.getName().equals( "refService" ) )
		{
			linkRefService( pseudoRoot, inputStream );
		}
		else if ( pseudoRoot.getName().equals( "refFormat" ) )
		{
			linkRefFormat( pseudoRoot, inputStream );
		}
		else if ( pseudoRoot.getName().equals( "refOpSteps" ) )
		{
			linkRefOpSteps( pseudoRoot, inputStream );
		}
		else if ( pseudoRoot.getName().equals( "context" ) )
		{
			linkContext( pseudoRoot, inputStream );
		}else if ( level == 1 ){
			// Top-level operation tags may refer to an optional operation context
			linkOperationContext(pseudoRoot, inputStream);
		}
		
	}
	
		/**
		 * Same rules as linkRefData, but the id from the first attribute is resolved in the
		 * FormatElement externalizer's stream, and the found tag replaces the refFmt tag in
		 * parentTag at index.
		 */
		public static void linkRefFmt(Tag refDataTag, Tag parentTag, TagInputStream inputStream, int index) throws IOException{
		TagAttribute thisAtt = (TagAttribute)refDataTag.getAttrList().firstElement();
		String formatName = (String) (thisAtt.getValue());
		Tag formatTag = null;
		
		if ((DSEOperation.getExternalizer().getTagInputStream() == inputStream)){
			try{
				formatTag = FormatElement.getExternalizer().getTagInputStream().tagWithId(formatName);
			}catch(IOException ioe){
				throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
									  " to a tag that does not exist. "+ioe.getMessage()+".  A tag with 'id="+(formatName)+"' must be added" +
									  " to the file: "+FormatElement.getExternalizer().getTagInputStream().getSgmlFile());
			}
		}else{
			if ("split".equals(Settings.getModularityValue())){
				try{
					formatTag = inputStream.tagWithId(formatName);
				}catch(IOException ioe){
					throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
								  " to a tag that does not exist. "+ioe.getMessage()+". Since modularity is 'split' a tag with 'id="+(formatName)+"' must be added" +
								  " to the file: "+inputStream.getSgmlFile());
				}
			}else if ("mixed".equals(Settings.getModularityValue())){
				try{
					formatTag = inputStream.tagWithId(formatName);
				}catch(IOException ioe){
					try{
						formatTag = FormatElement.getExternalizer().getTagInputStream().tagWithId(formatName);
					}catch(IOException ioe1){
						throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
									  " to a tag that does not exist. "+ioe.getMessage()+". "+ioe1.getMessage()+". Since modularity is 'mixed' a tag with 'id="+(formatName)+"' must be added" +
									  " to the file: '"+inputStream.getSgmlFile()+"' or file: '"+FormatElement.getExternalizer().getTagInputStream().getSgmlFile()+"'");
					}
				}
			}
		}
		parentTag.setSubTagAt(formatTag, index);
	}
	
	/**
	 * Unlike linkRefFmt, the id is read from the second attribute (index 1), so the tag needs at
	 * least two attributes. The format tag found is appended as a child of the refFormat tag
	 * instead of replacing it.
	 */
	public static void linkRefFormat(Tag refDataTag, TagInputStream inputStream) throws IOException{
		TagAttribute thisAtt = (TagAttribute)refDataTag.getAttrList().elementAt(1);
		String formatName = (String) (thisAtt.getValue());
		Tag formatTag = null;
		
		if ((DSEOperation.getExternalizer().getTagInputStream() == inputStream)){
			try{
				formatTag = FormatElement.getExternalizer().getTagInputStream().tagWithId(formatName);
			}catch(IOException ioe){
				throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
									  " to a tag that does not exist. "+ioe.getMessage()+".  A tag with 'id="+(formatName)+"' must be added" +
									  " to the file: "+FormatElement.getExternalizer().getTagInputStream().getSgmlFile());
			}
		}else{
			if ("split".equals(Settings.getModularityValue())){
				try{
					formatTag = inputStream.tagWithId(formatName);
				}catch(IOException ioe){
					throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
								  " to a tag that does not exist. "+ioe.getMessage()+". Since modularity is 'split' a tag with 'id="+(formatName)+"' must be added" +
								  " to the file: "+inputStream.getSgmlFile());
				}
			}else if ("mixed".equals(Settings.getModularityValue())){
				try{
					formatTag = inputStream.tagWithId(formatName);
				}catch(IOException ioe){
					try{
						formatTag = FormatElement.getExternalizer().getTagInputStream().tagWithId(formatName);
					}catch(IOException ioe1){
						throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
									  " to a tag that does not exist. "+ioe.getMessage()+". "+ioe1.getMessage()+". Since modularity is 'mixed' a tag with 'id="+(formatName)+"' must be added" +
									  " to the file: '"+inputStream.getSgmlFile()+"' or file: '"+FormatElement.getExternalizer().getTagInputStream().getSgmlFile()+"'");
					}
				}
			}
		}
		refDataTag.addSubTag(formatTag);
	}

	/**
	 * Resolves the first attribute's value in the DataElement externalizer's stream, or in the
	 * same file under split or mixed. The tag found is appended under the refKColl tag rather than
	 * replacing it.
	 */
	public static void linkRefKColl(Tag refDataTag, TagInputStream inputStream) throws IOException{
		TagAttribute thisAtt = (TagAttribute)refDataTag.getAttrList().firstElement();
		String dataName = (String) (thisAtt.getValue());
		Tag dataTag = null;
		
		if ((DSEOperation.getExternalizer().getTagInputStream() == inputStream)){
			try{
				dataTag = DataElement.getExternalizer().getTagInputStream().tagWithId(dataName);
			}catch(IOException ioe){
				throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
									  " to a tag that does not exist. "+ioe.getMessage()+".  A tag with 'id="+(dataName)+"' must be added" +
									  " to the file: "+DataElement.getExternalizer().getTagInputStream().getSgmlFile());
			}
		}else{
			if ("split".equals(Settings.getModularityValue())){
				try{
					dataTag = inputStream.tagWithId(dataName);
				}catch(IOException ioe){
					throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
								  " to a tag that does not exist. "+ioe.getMessage()+". Since modularity is 'split' a tag with 'id="+(dataName)+"' must be added" +
								  " to the file: "+inputStream.getSgmlFile());
				}
			}else if ("mixed".equals(Settings.getModularityValue())){
				try{
					dataTag = inputStream.tagWithId(dataName);
				}catch(IOException ioe){
					try{
						dataTag = DataElement.getExternalizer().getTagInputStream().tagWithId(dataName);
					}catch(IOException ioe1){
						throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
									  " to a tag that does not exist. "+ioe.getMessage()+". "+ioe1.getMessage()+". Since modularity is 'mixed' a tag with 'id="+(dataName)+"' must be added" +
									  " to the file: '"+inputStream.getSgmlFile()+"' or file: '"+DataElement.getExternalizer().getTagInputStream().getSgmlFile()+"'");
					}
				}
			}
		}
		refDataTag.addSubTag(dataTag);
	}
	
		/**
		 * The id is taken from the last attribute. The primary search uses the operation
		 * externalizer's own stream, so in mixed mode the fallback is the generic operation file.
		 * The tag found is appended under the refOpSteps tag.
		 */
		public static void linkRefOpSteps(Tag refDataTag, TagInputStream inputStream) throws IOException{
		TagAttribute thisAtt = (TagAttribute)refDataTag.getAttrList().lastElement();
		String opStepsName = (String) (thisAtt.getValue());
		Tag opStepsTag = null;
		
		if ((DSEOperation.getExternalizer().getTagInputStream() == inputStream)){
			try{
				opStepsTag = DSEOperation.getExternalizer().getTagInputStream().tagWithId(opStepsName);
			}catch(IOException ioe){
				throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
									  " to a tag that does not exist. "+ioe.getMessage()+".  A tag with 'id="+(opStepsName)+"' must be added" +
									  " to the file: "+DSEOperation.getExternalizer().getTagInputStream().getSgmlFile());
			}
		}else{
			if ("split".equals(Settings.getModularityValue())){
				try{
					opStepsTag = inputStream.tagWithId(opStepsName);
				}catch(IOException ioe){
					throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
								  " to a tag that does not exist. "+ioe.getMessage()+". Since modularity is 'split' a tag with 'id="+(opStepsName)+"' must be added" +
								  " to the file: "+inputStream.getSgmlFile());
				}
			}else if ("mixed".equals(Settings.getModularityValue())){
				try{
					opStepsTag = inputStream.tagWithId(opStepsName);
				}catch(IOException ioe){
					try{
						opStepsTag = DSEOperation.getExternalizer().getTagInputStream().tagWithId(opStepsName);
					}catch(IOException ioe1){
						throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
									  " to a tag that does not exist. "+ioe.getMessage()+". "+ioe1.getMessage()+". Since modularity is 'mixed' a tag with 'id="+(opStepsName)+"' must be added" +
									  " to the file: '"+inputStream.getSgmlFile()+"' or file: '"+DSEOperation.getExternalizer().getTagInputStream().getSgmlFile()+"'");
					}
				}
			}
		}
		refDataTag.addSubTag(opStepsTag);
	}
	
	/**
	 * Resolves the first attribute's value in the Service externalizer's stream, or in the same
	 * file under split or mixed, and appends the service tag found as a child of the refService
	 * tag.
	 */
	public static void linkRefService(Tag refDataTag, TagInputStream inputStream) throws IOException{
		TagAttribute thisAtt = (TagAttribute)refDataTag.getAttrList().firstElement();
		String serviceName = (String) (thisAtt.getValue());
		Tag serviceTag = null;
		
		if ((DSEOperation.getExternalizer().getTagInputStream() == inputStream)){
			try{
				serviceTag = Service.getExternalizer().getTagInputStream().tagWithId(serviceName);
			}catch(IOException ioe){
				throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
									  " to a tag that does not exist. "+ioe.getMessage()+".  A tag with 'id="+(serviceName)+"' must be added" +
									  " to the file: "+Service.getExternalizer().getTagInputStream().getSgmlFile());
			}
		}else{
			if ("split".equals(Settings.getModularityValue())){
				try{
					serviceTag = inputStream.tagWithId(serviceName);
				}catch(IOException ioe){
					throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
								  " to a tag that does not exist. "+ioe.getMessage()+". Since modularity is 'split' a tag with 'id="+(serviceName)+"' must be added" +
								  " to the file: "+inputStream.getSgmlFile());
				}
			}else if ("mixed".equals(Settings.getModularityValue())){
				try{
					serviceTag = inputStream.tagWithId(serviceName);
				}catch(IOException ioe){
					try{
						serviceTag = Service.getExternalizer().getTagInputStream().tagWithId(serviceName);
					}catch(IOException ioe1){
						throw new IOException("Tag  "+refDataTag+" located in "+inputStream.getSgmlFile()+" is referring" +
									  " to a tag that does not exist. "+ioe.getMessage()+". "+ioe1.getMessage()+". Since modularity is 'mixed' a tag with 'id="+(serviceName)+"' must be added" +
									  " to the file: '"+inputStream.getSgmlFile()+"' or file: '"+Service.getExternalizer().getTagInputStream().getSgmlFile()+"'");
					}
				}
			}
		}
		refDataTag.addSubTag(serviceTag);
	}
	
	/**
	 * Installs the tag-name-to-class table that Settings holds for operations.
	 */
	public void makeTagClassTable() {
		setTagClassTable(Settings.getTagClassTableForOperations());
	}
	
	/**
	 * Pools the operation under its name, creating that name's Vector on first use. Objects are
	 * appended at the end, where getFromCache takes them, so the most recently returned instance
	 * is reused first.
	 */
	public static void putIntoCache( Operation theObject ) throws IOException	{
		String name = theObject.getName();
		java.util.Vector objects = (Vector) (cache.get( name ));

		if (objects == null){
			objects = new Vector();
			cache.put(name, objects);
		}
		objects.addElement(theObject);
	}

	
	/**
	 * Builds the operation with this id. A pooled instance is returned as it is when caching is
	 * on. Otherwise the tag is found by modularity: "grouped" searches only the generic file and a
	 * miss is an error; "split" skips the generic file; "mixed" and any other value try the
	 * generic file first and then the self-defined file. The tag found is converted by
	 * convertTagToObject.
	 */
	public Object readObject(String anIdentifier) throws IOException {
		Tag aTag = null;
		Object anObject = null;

		if( isCacheEnabled() )
		{
			anObject = getFromCache( anIdentifier );
			if( anObject != null ){
				return anObject;
			}
		}

		String modValue = Settings.getModularityValue();
		String fileInError = null;

		// fileInError records which file the tag came from, so that a conversion error names the
		// right file.
		if (!modValue.equals("split")){
			fileInError = getTagInputStream().getSgmlFile();
			try{
				aTag = getTagInputStream().tagWithId(anIdentifier);
			}catch(IOException ioe){
				if (modValue.equals("grouped")){
					throw new IOException("Error with generic operation file: '"+fileInError+"'.  Modularity is 'grouped', but the operation '"+anIdentifier+"' was not found inside '"+fileInError+"'");
				}
			}
		}
		// Not found in the generic operation file: look in the self defined operation file
		if (aTag == null) {
			// Settings maps the id to its file name and directory. The file is loaded once and
			// afterwards reused from the shared table.
			Object[] sgmlSelfDefinedOpFileInfo = getSgmlSelfDefinedOpFileName( anIdentifier );
			String sgmlSelfDefinedOpFileName = (String) sgmlSelfDefinedOpFileInfo[1];
			String sgmlSelfDefinedOpFileDirectory = (String) sgmlSelfDefinedOpFileInfo[2];
			TagInputStream aTagInputStream = getSelfDefinedOpTagInputStream( sgmlSelfDefinedOpFileName );
			if( aTagInputStream == null ) {
				try	{
					setSelfDefinedOpTagInputStream( sgmlSelfDefinedOpFileName, sgmlSelfDefinedOpFileDirectory);
				} catch( IOException ioe ) {
					// The Boolean picks the message: true reports that the named file failed to
					// load, false reports that no file could be found for the operation.
					if(((Boolean)(sgmlSelfDefinedOpFileInfo[0])).booleanValue())	{
						throw new IOException("Error with self defined operation file: '"+sgmlSelfDefinedOpFileName+"'.  "+ioe);
					} else {
						throw new IOException("Unable to find file name for the self defined operation '"+anIdentifier+"'.  Either DSE.INI needs to specify the name of the file where the self defined operation '"+anIdentifier+"' is located, or change the file name of the self defined operation to '"+anIdentifier+".XML'");
					}
				}
				// Read the stream back from the table, because the loader stores the stream rather
				// than returning it.
				aTagInputStream = getSelfDefinedOpTagInputStream( sgmlSelfDefinedOpFileName );
			}
			try {
				aTag = aTagInputStream.tagWithId(anIdentifier);
			} catch (IOException iex) {
				// Any modularity other than "mixed" gets the split message, including values that
				// are neither split nor mixed.
				if (modValue.equals("mixed")){
					throw new IOException("Error with operation: '"+anIdentifier+"'.  Modularity is 'mixed', but the operation '"+anIdentifier+"' was not found inside '"+getTagInputStream().getSgmlFile()+"' or '"+aTagInputStream.getSgmlFile()+"'.");
				}
				throw new IOException("Error with self defined operation file: '"+aTagInputStream.getSgmlFile()+"'.  Modularity is 'split', but the operation '"+anIdentifier+"' was not found inside '"+aTagInputStream.getSgmlFile()+"'");
			}
			fileInError = aTagInputStream.getSgmlFile();
		}
		try {
			anObject = convertTagToObject(aTag);
			return anObject;
		} catch ( IOException ioe ) {
			// A conversion error is rewrapped with the file name, keeping only the inner message.
			throw new IOException("Error with file: '"+fileInError+"'.  "+ioe.getMessage());	
		}
	}

	/**
	 * Returns the tag at anIndex in a self-defined file, loading the file first if needed. The
	 * empty directory passed to the loader makes it use the paths.operations setting. The call is
	 * refused under "grouped" modularity.
	 */
	public Tag readTag(int anIndex, String anIdentifier) throws IOException {
		if(Settings.getModularityValue().equals("grouped"))
			throw new IOException("The self-defined operation file: '"+anIdentifier+"' is inaccessible since the modularity tag value in .INI file is grouped");
		TagInputStream theTagInputStream = getSelfDefinedOpTagInputStream( anIdentifier );
		if ( theTagInputStream == null ) {
			setSelfDefinedOpTagInputStream( anIdentifier,  "");
			theTagInputStream = getSelfDefinedOpTagInputStream( anIdentifier );
		}
		return theTagInputStream.readTag(anIndex);
	}

	/**
	 * Removes the loaded stream, so the next access reloads and relinks the file; the name is
	 * matched regardless of case.
	 */
	public static void resetOperationFileNamed(String anOperationFileName) {
		theSelfDefinedOpTagInputStreams.remove(anOperationFileName.toUpperCase());
	}
	
	/**
	 * Maps the operation name to its file through Settings and drops that file's stream, which
	 * affects every operation defined in that file.
	 */
	public static void resetOperationNamed(String anOperationName) {
		theSelfDefinedOpTagInputStreams.remove(((String)(Settings.getSgmlSelfDefinedOperation( anOperationName )[1])).toUpperCase());
	}

	/**
	 * Changes only whether readObject consults the pool; existing pooled objects stay in the
	 * cache.
	 */
	public static void setCacheEnabled(boolean b) {
		cacheEnabled = b;
	}
	
	/**
	 * Loads a file by name from paths.operations, or from the SGML path when that setting is
	 * missing. It tries the path first as a URL and then as a local file, links the file's
	 * references and registers the stream. Does nothing when the file is already loaded. Any
	 * failure is reported as an IOException carrying the original exception's text.
	 */
	public synchronized void setSelfDefinedOpTagInputStream( String anIdentifier ) throws IOException
	{ 
		String directory;
		String validSeparator = "/";
		String fullFileName;
		URL url = null;
		char slash = '\\';
		char unixSlash = '/';
		TagInputStream tagInputStream = null;
		Tag tempTag;
		
				
		try
		{
			try
			{
				if( getSelfDefinedOpTagInputStream( anIdentifier ) != null ) return;

				try	{
    				directory = ( String ) Settings.getSettings().getValueAt( "paths.operations" );
				}
				catch ( DSEObjectNotFoundException dsneex )
				{
					directory = Settings.getSgmlPath();
				}
				// When the directory parses as a URL, "/" is used as the separator; otherwise the
				// platform separator is used. For example, "C:\ops" on Windows fails to parse, so
				// the result is "C:\ops\x.xml".
				try {
					url = new URL(directory);
				} catch (Exception ex) {
					validSeparator = System.getProperty("file.separator");
				}	
				fullFileName = directory + validSeparator + anIdentifier;
				try {
					// Backslashes become forward slashes only for the URL attempt; the File
					// fallback uses the name unchanged.
					url = new URL( fullFileName.replace( slash, unixSlash ) );
					tagInputStream = new TagInputStream(url,"operation");
				} catch (Exception ex) {
					File targetFile = new File( fullFileName );
					if ( !targetFile.isFile() ) throw (new FileNotFoundException(fullFileName));
					tagInputStream = new TagInputStream(fullFileName, "operation"); 
				}
					tagInputStream.setExternalizer( this );
					// All top-level tags are wrapped in a synthetic composed root so that
					// linkReferences sees them at level 1. The stream is registered only after
					// linking succeeds.
					tempTag = new Tag();
					tempTag.setSubTags( tagInputStream.getTags());
					tempTag.setIsAComposedTag( true );
					linkReferences( tempTag, tempTag, 0, 0, tagInputStream);
					getSelfDefinedOpTagInputStreams().put( anIdentifier.toUpperCase(), tagInputStream );
				System.gc();
				}
			catch ( Exception ex )
			{
				throw new IOException( ex.toString() );
			}
		
		} 
		catch ( IOException ioe )
		{
			throw ioe;
			
		} 
	}

	/**
	 * Variant for a stream the caller has already opened; it skips all path resolution.
	 */
	public synchronized void setSelfDefinedOpTagInputStream( String anIdentifier, TagInputStream aTagInputStream ) throws IOException{
		// As in the loaders, the stream is registered only after linking succeeds, so a link
		// failure leaves nothing registered and the next call retries.
		if( getSelfDefinedOpTagInputStream( anIdentifier ) != null ) return;
		try {
			Tag tempTag = new Tag();
			tempTag.setSubTags( aTagInputStream.getTags());
			tempTag.setIsAComposedTag( true );
			// The given stream is linked directly, and stored under the upper-cased key.
			linkReferences( tempTag, tempTag, 0 , 0, aTagInputStream);
			getSelfDefinedOpTagInputStreams().put( anIdentifier.toUpperCase(), aTagInputStream );
		} catch ( DSEObjectNotFoundException dsneex ) {
			throw new IOException( dsneex.toString() );
		}
	}
	
	/**
	 * Loads a file from a directory, from a zip or jar archive, or from the classpath. A null or
	 * empty directory falls back to paths.operations and then to the SGML path. A directory ending
	 * in .zip or .jar names the archive, and the stream reads the entry anIdentifier from it. The
	 * literal value "fromJAR" reads "/"+anIdentifier as a classpath resource. Each source is tried
	 * first as a URL and then through the file system.
	 */
	public synchronized void setSelfDefinedOpTagInputStream(String anIdentifier, String directory) throws IOException{ 
		boolean isAZipFile = false;
		boolean isAJarFile = false;
		boolean isInsideAJarFile = false;
		String validSeparator = "/";
		String afileName,fullFileName;
		TagInputStream tagInputStream = null;
		Tag tempTag;
		URL url = null;
		
		try	{
			if (directory == null || directory.equals("")) {
				try {
	   				directory = (String)Settings.getSettings().getValueAt( "paths.operations" );
				} catch ( DSEObjectNotFoundException dsneex ) {
					directory = Settings.getSgmlPath();
				}
			}
			if( getSelfDefinedOpTagInputStream( anIdentifier ) != null ) return;
			if (directory.endsWith(".zip")){
				isAZipFile = true;
			}else if (directory.endsWith(".jar")){
				isAJarFile = true;
			}else if(directory.equals("fromJAR")){
				isInsideAJarFile = true;
			}
			// For archives and "fromJAR" the identifier is not appended to the path, because it is
			// the entry or resource name instead.
			if ((isAZipFile) || (isAJarFile) || (isInsideAJarFile)){
				fullFileName = directory;	
			}else{
				fullFileName = directory + validSeparator + anIdentifier;
			}		
			try {
				// "fromJAR" has no protocol, so this constructor throws for it, and that case is
				// always handled in the fallback below.
				url = new URL( fullFileName );
				if ((!isAZipFile) && (!isAJarFile)){
					tagInputStream = new TagInputStream(url, "operation");
				}else if ((isAZipFile) || (isAJarFile)){
					java.util.zip.ZipInputStream zis = new java.util.zip.ZipInputStream( url.openStream());
					tagInputStream = new TagInputStream( zis, anIdentifier, "operation");

				}
					
			} catch (Exception ex) {
				// In the fallback, fullFileName is reused to hold the platform separator.
				fullFileName = System.getProperty("file.separator");
				if ((!isAZipFile) && (!isAJarFile) && (!isInsideAJarFile)){
					afileName = directory + fullFileName + anIdentifier;
				}else{
					afileName = directory;
				}
				File targetFile = new File( afileName );
				// The existence check is skipped for "fromJAR", because a classpath resource need
				// not be a file on disk.
				if ( !isInsideAJarFile && !targetFile.isFile() ) throw (new FileNotFoundException(afileName));
					if ((!isAZipFile) && (!isAJarFile) && (!isInsideAJarFile)){
						tagInputStream = new TagInputStream(afileName, "operation");
					}else if ((isAZipFile) || (isAJarFile)){
						java.util.zip.ZipInputStream zis = new java.util.zip.ZipInputStream(new FileInputStream(afileName));
						tagInputStream = new TagInputStream( zis, anIdentifier, "operation");
	
					}else if((!isAZipFile) && (!isAJarFile) && (isInsideAJarFile)){
						// The resource path is absolute from the classpath root; for example,
						// identifier "ops.xml" reads "/ops.xml".
						BufferedInputStream dsestream = new BufferedInputStream(this.getClass().getResourceAsStream("/"+anIdentifier));
						tagInputStream = new TagInputStream(dsestream,"operation");						
					}
			}
			tagInputStream.setExternalizer( this );
			// As in the other loader, a synthetic composed root puts the file's top-level tags at
			// level 1, and registration happens only after linking succeeds.
			tempTag = new Tag();
			tempTag.setSubTags( tagInputStream.getTags());
			tempTag.setIsAComposedTag( true );
			linkReferences( tempTag, tempTag, 0, 0, tagInputStream );
			getSelfDefinedOpTagInputStreams().put( anIdentifier.toUpperCase(), tagInputStream );
			System.gc();
		} catch ( DSEObjectNotFoundException dsneex ) {
			throw new IOException( dsneex.getMessage() );
		}
	}
	
	
	/**
	 * Returns the top-level tags of a self-defined file that must already be loaded.
	 */
	public Vector tagList(String anIdentifier)
	{
		return getSelfDefinedOpTagInputStream(anIdentifier).getTags();
	}

	/**
	 * Searches only the named self-defined file, never the generic operation stream; the file must
	 * already be loaded.
	 */
	public Tag tagWithId(String anIdentifier, String sgmlFileName) throws IOException
	{
		return getSelfDefinedOpTagInputStream(sgmlFileName).tagWithId(anIdentifier);
	}

}
