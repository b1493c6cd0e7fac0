/*
 * Reads view definitions from tagged files and turns them into objects, keeping a static cache of
 * parsed self-defined view files keyed by upper-cased file name. readObject looks a view up by id
 * in the generic view stream unless modularity is "split", and otherwise in a self-defined file
 * whose name and path come from Settings; that file is loaded and cached on first use by
 * setSelfDefinedViewTagInputStream. Loading a file wraps its top-level tags in a synthetic
 * composed root and runs linkReferences. linkReferences walks the tree children-first and attaches
 * the tags that reference tags point to, resolving each one in another externalizer's stream or in
 * the file itself according to the modularity setting. convertTagToObject then instantiates the
 * class named by the implClass attribute and initializes it from the resolved tag.
 */
package com.ibm.dse.gui;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.TagInputStream;
import com.ibm.dse.base.TagOutputStream;
import com.ibm.dse.base.types.DSEType;
import com.ibm.dse.base.types.DSETypeException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipInputStream;

/**
 * Externalizer for "view" tags. Instance methods search the superclass's generic stream, while the
 * self-defined files live in a static table that every instance and all the static helpers share.
 */
public class ViewExternalizer extends Externalizer {
    private static final String COPYRIGHT =
     "Licensed Materials - Property of Examplecorp " +
     "5648-D89 " +
     "(C) Copyright Examplecorp Corp. 2000 " +
     "All Rights Reserved. " +
     "US Government Users Restricted Rights " +
     "- Use, duplication or disclosure " +
     "restricted by GSA ADP Schedule " +
     "Contract with Examplecorp Corp ";

    /**
     * Cache of loaded self-defined view files: the key is the file name upper-cased and the value
     * is the TagInputStream whose tags have already been linked. Upper-casing makes lookups ignore
     * case, so "Main.xml" and "MAIN.XML" share one entry. A missing key means the file has not
     * been loaded yet, and the readers below rely on that.
     */
    private static Hashtable theSelfDefinedViewTagInputStreams = new Hashtable();

public ViewExternalizer() {
    super();
}

/**
 * Reads the generic view document from an already opened stream, passing the fixed kind "view",
 * which every TagInputStream this class creates also uses.
 */
public ViewExternalizer(String aDocumentName, BufferedInputStream anInputStream) throws IOException {
    super(aDocumentName, anInputStream, "view");
}

/**
 * Same as the stream constructor, but the generic view document is named by a file.
 */
public ViewExternalizer(String aDocumentName, String aSgmlFile) throws IOException {
    super(aDocumentName, aSgmlFile, "view");
}

private static void reserved() {
}

/**
* Create and add a Type described by the tag param which is of name "type".
* @param theTag
*/
public static void addType(Tag theTag) throws IOException {
    // Hands the tag to the type externalizer. A DSETypeException is rethrown as IOException
    // carrying the tag text and the cause, so callers of linkReferences deal with a single checked
    // failure type.
    try {
	    DSEType.getExternalizer().createType(theTag);
    }
    catch (DSETypeException ex) {
	    throw new IOException("Unable to create and add Type: '" + theTag + "'.  " + ex);
    }
}

/**
 * Builds the runtime object for one resolved view tag in three steps: read implClass, create an
 * instance through the class's no-argument constructor, then initialize it from the tag. Each
 * step's failure is rethrown as IOException naming the tag or the class.
 */
public Object convertTagToObject(Tag aTag) throws IOException {
    Externalizable externalizableObject = null;
    Object object = null;
    String aClassName = null;
    // Scans every attribute without stopping at the first match, so if implClass appears twice the
    // last value wins.
    Enumeration anEnum = ((Vector)aTag.getAttrList()).elements();
    TagAttribute aTagAtt = null;
    while (anEnum.hasMoreElements()) {
	aTagAtt = (TagAttribute)anEnum.nextElement();
	if (aTagAtt.getName().equals("implClass")) {
	    aClassName = (String)aTagAtt.getValue();
	}
    }

    // find class corresponding to the tag name
    Class aClass = null;
    // A tag without implClass is an error; there is no default class to fall back on.
    if (aClassName != null) {
	try {
	    aClass = Class.forName(aClassName);
	} catch (Exception e) {
	    throw new IOException("Tag: '" + aTag +
	    		"' has the following implClass attribute value: '" +
	    		aClassName +
	    		"' which refers to a class that does not correspond to any known class.");
	}
    }
    else {
	throw new IOException("Error finding class corresponding to the view tag: " + aTag + ".  " +
		"Make sure this tag has an " +
		"implClass attribute that has the package and classname of the class representing this view");
    }

    // make an instance of it
    try {
	// The class needs an accessible no-argument constructor and must implement Externalizable. A
	// failed cast lands in the same catch and is reported as an instantiation failure.
	externalizableObject = (Externalizable)aClass.newInstance();
    } catch (Exception e) {
	throw new IOException("Not able to instantiate class: " + aClass.getName() + " " + e);
    }

    // intialize this instance
    try {
	// The value returned by initializeFrom is what the caller gets, not necessarily the instance
	// created just above.
	object = externalizableObject.initializeFrom(aTag);
    } catch (Exception e) {
	throw new IOException("Not able to initialize from tag: " + aTag.toString() + " " + e);
    }

    // return object
    return object;
}

/**
 * Clears the externalizer registered on DSECoordinatedPanel. The static file cache is left
 * untouched, so files loaded before end stay cached.
 */
public void end() {
    DSECoordinatedPanel.setExternalizer((ViewExternalizer)null);
}

/**
* Returns the creation date of the file that is represented
* by the self defined view TagInputStream of the given file.
*/
public static Date getDateCreationFileByFileName(String aSelfDefinedViewFile) {
    // The file must already be in the cache; otherwise get returns null and the next line throws
    // NullPointerException.
    TagInputStream someSelfDefinedViewTagInputStreams = (TagInputStream)theSelfDefinedViewTagInputStreams.get(aSelfDefinedViewFile.toUpperCase());
    return someSelfDefinedViewTagInputStreams.getDateCreationFile();
}

/**
* Returns the creation date of the file that is represented
* by the self defined view TagInputStream of the given view.
*/
public static Date getDateCreationFileByViewName(String aViewName) {
    // Settings returns an array whose element 1 is the file name. readObject also reads element 0
    // as a Boolean and element 2 as the file path.
    Object[] someSelfDefinedViewFileName =
	Settings.getSgmlSelfDefinedView(aViewName);
    String aSelfDefinedViewFile = (String)someSelfDefinedViewFileName[1];
    TagInputStream someSelfDefinedViewTagInputStreams = (TagInputStream)theSelfDefinedViewTagInputStreams.get(aSelfDefinedViewFile.toUpperCase());
    return someSelfDefinedViewTagInputStreams.getDateCreationFile();
}

/**
* Returns the self defined view TagInputStream indexed by theFileName
*/
public TagInputStream getSelfDefinedViewTagInputStream(String theFileName) {
    // Returns null when the file has not been loaded; readObject and readTag treat that null as
    // "load it now".
    return (TagInputStream)getSelfDefinedViewTagInputStreams().get(theFileName.toUpperCase());
}

/**
* Returns an Hashtable that contains the self defined view TagInputStreams indexed by theFileName
*/
public Hashtable getSelfDefinedViewTagInputStreams() {
    // Returns the live static table rather than a copy. The setters put into it through this
    // getter, so all instances see the change at once.
    return theSelfDefinedViewTagInputStreams;
}

/**
* Returns the self defined view TagOutputStream indexed by theFileName
*/
public synchronized TagOutputStream getSelfDefinedViewTagOutputStream(String theFileName) throws IOException {
    // The cached entry is cast to TagOutputStream, which works only when the stored stream really
    // is one. An absent entry yields null.
    return (TagOutputStream)getSelfDefinedViewTagInputStream(theFileName);
}

/**
* Returns the self defined view file that corresponds
* to the parameter view name
*/
public Object[] getSgmlSelfDefinedViewFileName(String aViewName) {
	return Settings.getSgmlSelfDefinedView(aViewName);
}

/**
 * Enumerates only the upper-cased names of files loaded so far, not every file the configuration
 * names.
 */
public static Enumeration getViewFileList() {
    return theSelfDefinedViewTagInputStreams.keys();
}

/**
 * Resolves the tag's "parent" attribute to a context tag and appends it as a subtag. If "parent"
 * appears more than once the last value is used. An absent attribute or the values "null" and
 * "nil" mean no link.
 */
public static void linkContext(Tag aTag, TagInputStream aTagInputStream) throws IOException {
    String aContextId = null;
	Enumeration anEnum = ((Vector)aTag.getAttrList()).elements();
	TagAttribute aTagAtt = null;
	while (anEnum.hasMoreElements()) {
	    aTagAtt = (TagAttribute)anEnum.nextElement();
	    if (aTagAtt.getName().equals("parent"))
		    aContextId = (String)aTagAtt.getValue();
	}
	if (aContextId == null || aContextId.equals("null") || aContextId.equals("nil"))
	    return;

	Tag aRefContextTag = null;
	// Identity test: a tag that came from the generic view stream must find its parent in the
	// context externalizer's file. For any other stream the modularity decides: "split" searches
	// only the tag's own file, and "mixed" tries the own file and then the context file. Any other
	// value, such as "grouped", performs no lookup and leaves null to be appended.
	if (DSECoordinatedPanel.getExternalizer().getTagInputStream() == aTagInputStream) {
		try {
		    aRefContextTag = Context.getExternalizer().getTagInputStream().tagWithId(aContextId);
			} catch (IOException ex) {
				throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
			    "tag that does not exist. " + ex.getMessage() + ".  " +
			    "A tag with 'id=" + aContextId + "' " +
			    "must be added to the file: " + Context.getExternalizer().getTagInputStream().getSgmlFile());
			}
	}
	else {
		if ("split".equals(Settings.getModularityValue())) {
	    	try {
				aRefContextTag = aTagInputStream.tagWithId(aContextId);
				} catch (IOException ex) {
					throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
				    	"tag that does not exist. " + ex.getMessage() + ". " +
				    	"Since modularity is '" + "split" + "' " +
				    	"a tag with 'id=" + aContextId + "' " +
				    	"must be added to the file: " + aTagInputStream.getSgmlFile());
				}
		} else
		if ("mixed".equals(Settings.getModularityValue())) {
	    	try {
				aRefContextTag = aTagInputStream.tagWithId(aContextId);
				} catch (IOException ex) {
					// In "mixed" both failure messages are kept in the final error, so the text
					// shows both files that were searched.
					try {
					    aRefContextTag = Context.getExternalizer().getTagInputStream().tagWithId(aContextId);
						} catch (IOException exx) {
							throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
					    		"tag that does not exist. " + ex.getMessage() + ". " + exx.getMessage() + ". " +
					    		"Since modularity is '" + "mixed" + "' " +
					    		"a tag with 'id=" + aContextId + "' " +
					    		"must be added to the file: '" + aTagInputStream.getSgmlFile() + "' or file: '" +
					    		Context.getExternalizer().getTagInputStream().getSgmlFile() +"'");
						}
				}
		}
	}
	// Appended, not replaced: the context tag becomes an extra child of the referencing tag.
	aTag.addSubTag(aRefContextTag);
}

/**
 * Same resolution as linkContext, but for the "operationContext" attribute. linkReferences calls
 * it only for top-level tags of a file that matched none of the other reference names.
 */
public static void linkOperationContext(Tag aTag, TagInputStream aTagInputStream) throws IOException {
    String anOpContext = null;
	Enumeration anEnum = ((Vector)aTag.getAttrList()).elements();
	TagAttribute aTagAtt = null;
	while (anEnum.hasMoreElements()) {
	    aTagAtt = (TagAttribute)anEnum.nextElement();
	    if (aTagAtt.getName().equals("operationContext"))
		    anOpContext = (String)aTagAtt.getValue();
	}
	if (anOpContext == null || anOpContext.equals("null") || anOpContext.equals("nil"))
	    return;

	Tag aRefOperationContextTag = null;
	if (DSECoordinatedPanel.getExternalizer().getTagInputStream() == aTagInputStream) {
		try {
		    aRefOperationContextTag = Context.getExternalizer().getTagInputStream().tagWithId(anOpContext);
			} catch (IOException ex) {
				throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
			    "tag that does not exist. " + ex.getMessage() + ".  " +
			    "A tag with 'id=" + anOpContext + "' " +
			    "must be added to the file: " + Context.getExternalizer().getTagInputStream().getSgmlFile());
			}
	}
	else {
		if ("split".equals(Settings.getModularityValue())) {
	    	try {
				aRefOperationContextTag = aTagInputStream.tagWithId(anOpContext);
				} catch (IOException ex) {
					throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
				    	"tag that does not exist. " + ex.getMessage() + ". " +
				    	"Since modularity is '" + "split" + "' " +
				    	"a tag with 'id=" + anOpContext + "' " +
				    	"must be added to the file: " + aTagInputStream.getSgmlFile());
				}
		} else
		if ("mixed".equals(Settings.getModularityValue())) {
	    	try {
				aRefOperationContextTag = aTagInputStream.tagWithId(anOpContext);
				} catch (IOException ex) {
					try {
					    aRefOperationContextTag = Context.getExternalizer().getTagInputStream().tagWithId(anOpContext);
						} catch (IOException exx) {
							throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
					    		"tag that does not exist. " + ex.getMessage() + ". " + exx.getMessage() + ". " +
					    		"Since modularity is '" + "mixed" + "' " +
					    		"a tag with 'id=" + anOpContext + "' " +
					    		"must be added to the file: '" + aTagInputStream.getSgmlFile() + "' or file: '" +
					    		Context.getExternalizer().getTagInputStream().getSgmlFile() +"'");
						}
				}
		}
	}
	aTag.addSubTag(aRefOperationContextTag);
}

/**
 * The data element id is read from the first attribute by position, not by name. The resolved tag
 * is stored at aPositionInTag in the parent aTagA. For example, with parent children [label,
 * refData id=X, field] the reference sits at position 1, and after linking position 1 holds the
 * tag with id X. Lookup follows linkContext's order, with the data element externalizer's file as
 * the central source.
 */
public static void linkRefData(Tag aCompositeASuperTag, Tag aTagA, TagInputStream aRootTagInputStream, int aPositionInTag) throws IOException {
	String aDataElementId = (String)((TagAttribute)aCompositeASuperTag.getAttrList().firstElement()).getValue();
	Tag aRefDataTag = null;
	if (DSECoordinatedPanel.getExternalizer().getTagInputStream() == aRootTagInputStream) {
	    try {
	    	aRefDataTag = DataElement.getExternalizer().getTagInputStream().tagWithId(aDataElementId);
		} catch (IOException ex) {
		    throw new IOException("Tag  " + aCompositeASuperTag + " located in " + aRootTagInputStream.getSgmlFile() + " is referring to a " +
		    	"tag that does not exist. " + ex.getMessage() + ". " +
		    	" A tag with 'id=" + aDataElementId + "' " +
		    	"must be added to the file: " + DataElement.getExternalizer().getTagInputStream().getSgmlFile());
		}
	}
	else {
		if ("split".equals(Settings.getModularityValue())) {
	    	try {
		    	aRefDataTag = aRootTagInputStream.tagWithId(aDataElementId);
			} catch (IOException ex) {
		    	throw new IOException("Tag  " + aCompositeASuperTag + " located in " + aRootTagInputStream.getSgmlFile() + " is referring to a " +
			    	"tag that does not exist. " + ex.getMessage() + ". " +
			    	"Since modularity is '" + "split" + "' " +
			    	"a tag with 'id=" + aDataElementId + "' " +
			    	"must be added to the file: " + aRootTagInputStream.getSgmlFile());
			}
		} else
		if ("mixed".equals(Settings.getModularityValue())) {
	    	try {
		    	aRefDataTag = aRootTagInputStream.tagWithId(aDataElementId);
			} catch (IOException ex) {
				try {
			    	aRefDataTag = DataElement.getExternalizer().getTagInputStream().tagWithId(aDataElementId);
				} catch (IOException exx) {
			    	throw new IOException("Tag  " + aCompositeASuperTag + " located in " + aRootTagInputStream.getSgmlFile() + " is referring to a " +
				    	"tag that does not exist. " + ex.getMessage() + ". " + exx.getMessage() + ". " +
				    	"Since modularity is '" + "mixed" + "' " +
				    	"a tag with 'id=" + aDataElementId + "' " +
				    	"must be added to the file: '" + aRootTagInputStream.getSgmlFile() + "' or file: '" +
				    	DataElement.getExternalizer().getTagInputStream().getSgmlFile() + "'");
				}
			}
		}
	}
	// Stores the resolved definition at the reference's own slot in its parent, so later readers
	// of the parent see the definition where the reference was.
	aTagA.setSubTagAt(aRefDataTag, aPositionInTag);
}

/**
* recurses through the given tag looking for type, refData, refFmt,
* view, refKColl, refService, refFormat, refOpSteps and context tags and
* linking up the related references with links to the appropriate
* objects
*
* @exception java.io.IOException
*/
public static void linkReferences(Tag aSuperTag, Tag aTag, int aChildPos, int aDepth, TagInputStream aTagInputStream) throws IOException, DSEObjectNotFoundException {
	// Children are processed before this tag's own name is checked, so a parent's refData and
	// refFmt children are already resolved by the time the parent is handled. Tags attached during
	// this pass are never walked themselves, because the child loop has already run. aDepthTemp
	// counts each child's index in the subtag list and is passed as aChildPos.
	if (aTag.isAComposedTag()) {
	    int aDepthTemp = 0;
		Enumeration e = aTag.getSubTags().elements();
		while (e.hasMoreElements()) {
		    linkReferences(aTag, (Tag)e.nextElement(), aDepthTemp, aDepth + 1, aTagInputStream);
			aDepthTemp++;
		}
	}
	
	// "type" is tested in its own if, outside the chain below. A type tag therefore also falls
	// through the chain, and at depth 1 it gets linkOperationContext as well.
	if (aTag.getName().equals("type")) {
	    addType(aTag);
	}
	// Only the first matching name in this chain is linked. refData and refFmt write into the
	// parent at the child's index; the other kinds append to the tag itself.
	if (aTag.getName().equals("refData")) {
	    linkRefData(aTag, aSuperTag, aTagInputStream, aChildPos);
	}
	else
	if (aTag.getName().equals("refFmt")) {
	    linkRefFmt(aTag, aSuperTag, aTagInputStream, aChildPos);
	}
	else
	if (aTag.getName().equals("view")) {
	    linkView(aTag, aTagInputStream);
	}
	else
	if (aTag.getName().equals("refKColl")) {
	    linkRefKColl(aTag, aTagInputStream);
	}
	else
	if (aTag.getName().equals("refService")) {
	    linkRefService(aTag, aTagInputStream);
	}
	else
	if (aTag.getName().equals("refFormat")) {
	    linkRefFormat(aTag, aTagInputStream);
	}
	else
	if (aTag.getName().equals("refOpSteps")) {
	    linkRefOpSteps(aTag, aTagInputStream);
	}
	else
	if (aTag.getName().equals("context")) {
	    linkContext(aTag, aTagInputStream);
	}
	else
	if (aDepth == 1) {
		linkOperationContext(aTag, aTagInputStream);
	}
}

/**
 * Same as linkRefData, except the central source is the format externalizer. The first attribute
 * is the format id, and the resolved tag replaces the reference in its parent at aPositionInTag.
 */
public static void linkRefFmt(Tag aCompositeASuperTag, Tag aTagA, TagInputStream aRootTagInputStream, int aPositionInTag) throws IOException {
    Tag someFmtMasks = null;
	String aFormatId = (String)((TagAttribute)aCompositeASuperTag.getAttrList().firstElement()).getValue();
	if (DSECoordinatedPanel.getExternalizer().getTagInputStream() == aRootTagInputStream) {
	    try {
		    someFmtMasks = FormatElement.getExternalizer().getTagInputStream().tagWithId(aFormatId);
		} catch (IOException ex) {
		    throw new IOException("Tag  " + aCompositeASuperTag + " located in " + aRootTagInputStream.getSgmlFile() + " is referring to a " +
		    	"tag that does not exist. " + ex.getMessage() + ". " +
		    	" A tag with 'id=" + aFormatId + "' " +
		    	"must be added to the file: " + FormatElement.getExternalizer().getTagInputStream().getSgmlFile());
		}
	}
	else {
		if ("split".equals(Settings.getModularityValue())) {
	    	try {
		    	someFmtMasks = aRootTagInputStream.tagWithId(aFormatId);
			} catch (IOException ex) {
		    	throw new IOException("Tag  " + aCompositeASuperTag + " located in " + aRootTagInputStream.getSgmlFile() + " is referring to a " +
			    	"tag that does not exist. " + ex.getMessage() + ". " +
			    	"Since modularity is '" + "split" + "' " +
			    	"a tag with 'id=" + aFormatId + "' " +
			    	"must be added to the file: " + aRootTagInputStream.getSgmlFile());
			}
		} else
		if ("mixed".equals(Settings.getModularityValue())) {
	    	try {
		    	someFmtMasks = aRootTagInputStream.tagWithId(aFormatId);
			} catch (IOException ex) {
				try {
					someFmtMasks = FormatElement.getExternalizer().getTagInputStream().tagWithId(aFormatId);
				} catch (IOException exx) {
					throw new IOException("Tag  " + aCompositeASuperTag + " located in " + aRootTagInputStream.getSgmlFile() + " is referring to a " +
				    	"tag that does not exist. " + ex.getMessage() + ". " + exx.getMessage() + ". " +
				    	"Since modularity is '" + "mixed" + "' " +
				    	"a tag with 'id=" + aFormatId + "' " +
				    	"must be added to the file: '" + aRootTagInputStream.getSgmlFile() + "' or file: '" +
				    	FormatElement.getExternalizer().getTagInputStream().getSgmlFile() + "'");
				}
			}
		}
	}
	aTagA.setSubTagAt(someFmtMasks, aPositionInTag);
}

public static void linkRefFormat(Tag aTag, TagInputStream aTagInputStream) throws IOException {
	// Unlike the other reference kinds, the id is the second attribute (index 1). A refFormat tag
	// with fewer than two attributes makes elementAt throw ArrayIndexOutOfBoundsException. The
	// resolved format is appended to this tag rather than replacing it.
	String aFormatId = (String)((TagAttribute)aTag.getAttrList().elementAt(1)).getValue();
	Tag aRefFormat = null;
	if (DSECoordinatedPanel.getExternalizer().getTagInputStream() == aTagInputStream) {
	    try {
		    aRefFormat = FormatElement.getExternalizer().getTagInputStream().tagWithId(aFormatId);
			} catch( IOException ex ) {
				throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
			    "tag that does not exist. " + ex.getMessage() + ".  " +
			    "A tag with 'id=" + aFormatId + "' " +
			    "must be added to the file: " + FormatElement.getExternalizer().getTagInputStream().getSgmlFile());
			}
	}
	else {
		if ("split".equals(Settings.getModularityValue())) {
	    	try {
				aRefFormat = aTagInputStream.tagWithId(aFormatId);
				} catch( IOException ex ) {
					throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
				    	"tag that does not exist. " + ex.getMessage() + ". " +
				    	"Since modularity is '" + "split" + "' " +
				    	"a tag with 'id=" + aFormatId + "' " +
				    	"must be added to the file: " + aTagInputStream.getSgmlFile());
				}
		} else
		if ("mixed".equals(Settings.getModularityValue())) {
	    	try {
				aRefFormat = aTagInputStream.tagWithId(aFormatId);
				} catch( IOException ex ) {
					try {
					    aRefFormat = FormatElement.getExternalizer().getTagInputStream().tagWithId(aFormatId);
						} catch( IOException exx ) {
							throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
					    		"tag that does not exist. " + ex.getMessage() + ". " + exx.getMessage() + ". " +
					    		"Since modularity is '" + "mixed" + "' " +
					    		"a tag with 'id=" + aFormatId + "' " +
					    		"must be added to the file: '" + aTagInputStream.getSgmlFile() + "' or file: '" +
					    		FormatElement.getExternalizer().getTagInputStream().getSgmlFile() + "'");
						}
				}
		}
	}
	aTag.addSubTag(aRefFormat);
}

public static void linkRefKColl(Tag aTag, TagInputStream aTagInputStream) throws IOException {
	// The first attribute is the key collection id, resolved against the data element
	// externalizer's file and appended as a subtag of the refKColl tag.
	String aKeyCollId = (String)((TagAttribute)aTag.getAttrList().firstElement()).getValue();
	Tag aRefKeyCollection = null;
	if (DSECoordinatedPanel.getExternalizer().getTagInputStream() == aTagInputStream) {
		try {
		    aRefKeyCollection = DataElement.getExternalizer().getTagInputStream().tagWithId(aKeyCollId);
		} catch( IOException ex ) {
		    throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
		    	"tag that does not exist. " + ex.getMessage() + ".  " +
		    	"A tag with 'id=" + aKeyCollId + "' " +
		    	"must be added to the file: " + DataElement.getExternalizer().getTagInputStream().getSgmlFile());
		}
	}
	else {
		if ("split".equals(Settings.getModularityValue())) {
	    	try {
				aRefKeyCollection = aTagInputStream.tagWithId(aKeyCollId);
			} catch( IOException ex ) {
				throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
		    		"tag that does not exist. " + ex.getMessage() + ". " +
		    		"Since modularity is '" + "split" + "' " +
		    		"a tag with 'id=" + aKeyCollId + "' " +
		    		"must be added to the file: " + aTagInputStream.getSgmlFile());
			}
		} else
		if ("mixed".equals(Settings.getModularityValue())) {
	    	try {
				aRefKeyCollection = aTagInputStream.tagWithId(aKeyCollId);
			} catch( IOException ex ) {
				try {
					aRefKeyCollection = DataElement.getExternalizer().getTagInputStream().tagWithId(aKeyCollId);
				} catch( IOException exx ) {
					throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
			    		"tag that does not exist. " + ex.getMessage() + ". " + exx.getMessage() + ". " +
			    		"Since modularity is '" + "mixed" + "' " +
			    		"a tag with 'id=" + aKeyCollId + "' " +
			    		"must be added to the file: '" + aTagInputStream.getSgmlFile() + "' or file: '" +
			    		DataElement.getExternalizer().getTagInputStream().getSgmlFile() + "'");
				}
			}
		}
	}
	aTag.addSubTag(aRefKeyCollection);
}

public static void linkRefOpSteps(Tag aTag, TagInputStream aTagInputStream) throws IOException {
	// The last attribute holds the id, so extra attributes must come before it. Resolution goes
	// through the operation externalizer's file.
	String anOperarionSteps = (String)((TagAttribute)aTag.getAttrList().lastElement()).getValue();
	Tag anRefOperarionSteps = null;
	if (DSECoordinatedPanel.getExternalizer().getTagInputStream() == aTagInputStream) {
		try {
		    anRefOperarionSteps = DSEOperation.getExternalizer().getTagInputStream().tagWithId(anOperarionSteps);
		} catch( IOException ex ) {
		    throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
		    	"tag that does not exist. " + ex.getMessage() + ".  " +
		    	"A tag with 'id=" + anOperarionSteps + "' " +
		    	"must be added to the file: " + DSEOperation.getExternalizer().getTagInputStream().getSgmlFile());
		}
	}
	else {
		if ("split".equals(Settings.getModularityValue())) {
	    	try {
				anRefOperarionSteps = aTagInputStream.tagWithId(anOperarionSteps);
			} catch( IOException ex ) {
				throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
		    		"tag that does not exist. " + ex.getMessage() + ". " +
		    		"Since modularity is '" + "split" + "' " +
		    		"a tag with 'id=" + anOperarionSteps + "' " +
		    		"must be added to the file: " + aTagInputStream.getSgmlFile());
			}
		} else
		if ("mixed".equals(Settings.getModularityValue())) {
	    	try {
				anRefOperarionSteps = aTagInputStream.tagWithId(anOperarionSteps);
			} catch( IOException ex ) {
				try {
					anRefOperarionSteps = DSEOperation.getExternalizer().getTagInputStream().tagWithId(anOperarionSteps);
				} catch( IOException exx ) {
					throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
			    		"tag that does not exist. " + ex.getMessage() + ". " + exx.getMessage() + ". " +
			    		"Since modularity is '" + "mixed" + "' " +
			    		"a tag with 'id=" + anOperarionSteps + "' " +
			    		"must be added to the file: '" + aTagInputStream.getSgmlFile() + "' or file: '" +
			    		DSEOperation.getExternalizer().getTagInputStream().getSgmlFile() + "'");
				}
			}
		}
	}
	aTag.addSubTag(anRefOperarionSteps);
}

public static void linkRefService(Tag aTag, TagInputStream aTagInputStream) throws IOException {
	// The first attribute is the service id, resolved against the service externalizer's file and
	// appended to the refService tag.
	String aServiceId = (String)((TagAttribute)aTag.getAttrList().firstElement()).getValue();
	Tag aRefServiceId = null;
	if (DSECoordinatedPanel.getExternalizer().getTagInputStream() == aTagInputStream) {
		try {
		    aRefServiceId = Service.getExternalizer().getTagInputStream().tagWithId(aServiceId);
		} catch( IOException ex ) {
		    throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
		    	"tag that does not exist. " + ex.getMessage() + ".  " +
		    	"A tag with 'id=" + aServiceId + "' " +
		    	"must be added to the file: " + Service.getExternalizer().getTagInputStream().getSgmlFile());
		}
	}
	else {
		if ("split".equals(Settings.getModularityValue())) {
	    	try {
				aRefServiceId = aTagInputStream.tagWithId(aServiceId);
			} catch( IOException ex ) {
				throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
		    		"tag that does not exist. " + ex.getMessage() + ". " +
		    		"Since modularity is '" + "split" + "' " +
		    		"a tag with 'id=" + aServiceId + "' " +
		    		"must be added to the file: " + aTagInputStream.getSgmlFile());
			}
		} else
		if ("mixed".equals(Settings.getModularityValue())) {
	    	try {
				aRefServiceId = aTagInputStream.tagWithId(aServiceId);
			} catch( IOException ex ) {
				try {
					aRefServiceId = Service.getExternalizer().getTagInputStream().tagWithId(aServiceId);
				} catch( IOException exx ) {
					throw new IOException("Tag  " + aTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
			    		"tag that does not exist. " + ex.getMessage() + ". " + exx.getMessage() + ". " +
			    		"Since modularity is '" + "mixed" + "' " +
			    		"a tag with 'id=" + aServiceId + "' " +
			    		"must be added to the file: '" + aTagInputStream.getSgmlFile() + "' or file: '" +
			    		Service.getExternalizer().getTagInputStream().getSgmlFile() + "'");
				}
			}
		}
	}
	aTag.addSubTag(aRefServiceId);
}

/**
 * Every "context" and "defaultOperation" attribute triggers one link, in attribute order. A view
 * with both attributes gains a context subtag and an operation subtag, and repeated attributes add
 * repeated subtags.
 */
public static void linkView(Tag aTag, TagInputStream aTagInputStream) throws IOException {
	Enumeration anEnum = ((Vector)aTag.getAttrList()).elements();
	TagAttribute aTagAtt = null;
	while (anEnum.hasMoreElements()) {
	    aTagAtt = (TagAttribute)anEnum.nextElement();
	    if (aTagAtt.getName().equals("context"))
		    linkViewContext(aTag, aTagInputStream, (String)aTagAtt.getValue());
	    else
	    if (aTagAtt.getName().equals("defaultOperation"))
		    linkViewOperation(aTag, aTagInputStream, (String)aTagAtt.getValue());
	}
}

/**
 * Same resolution as linkContext, but the id is passed in and not checked for "null" or "nil", so
 * any value present is looked up.
 */
public static void linkViewContext(Tag aViewTag, TagInputStream aTagInputStream, String aContextId) throws IOException {
	Tag aRefContextTag = null;
	if (DSECoordinatedPanel.getExternalizer().getTagInputStream() == aTagInputStream) {
	    try {
	    	aRefContextTag = Context.getExternalizer().getTagInputStream().tagWithId(aContextId);
		} catch (IOException ex) {
		    throw new IOException("Tag  " + aViewTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
		    	"tag that does not exist. " + ex.getMessage() + ".  " +
		    	"A tag with 'id=" + aContextId + "' " +
		    	"must be added to the file: " + Context.getExternalizer().getTagInputStream().getSgmlFile());
		}
	}
	else {
		if ("split".equals(Settings.getModularityValue())) {
	    	try {
		    	aRefContextTag = aTagInputStream.tagWithId(aContextId);
			} catch (IOException ex) {
		    	throw new IOException("Tag  " + aViewTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
			    	"tag that does not exist. " + ex.getMessage() + ". " +
			    	"Since modularity is '" + "split" + "' " +
			    	"a tag with 'id=" + aContextId + "' " +
			    	"must be added to the file: " + aTagInputStream.getSgmlFile());
			}
		} else
		if ("mixed".equals(Settings.getModularityValue())) {
	    	try {
		    	aRefContextTag = aTagInputStream.tagWithId(aContextId);
			} catch (IOException ex) {
				try {
		    		aRefContextTag = Context.getExternalizer().getTagInputStream().tagWithId(aContextId);
				} catch (IOException exx) {
		    		throw new IOException("Tag  " + aViewTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
			    		"tag that does not exist. " + ex.getMessage() + ". " + exx.getMessage() + ". " +
			    		"Since modularity is '" + "mixed" + "' " +
			    		"a tag with 'id=" + aContextId + "' " +
			    		"must be added to the file: '" + aTagInputStream.getSgmlFile() + "' or file: '" +
			    		Context.getExternalizer().getTagInputStream().getSgmlFile() + "'");
				}
			}
		}
	}
	aViewTag.addSubTag(aRefContextTag);
}

/**
 * Resolves a view's default operation id through the operation externalizer's file, using the same
 * generic, split and mixed order as the other linkers, and appends the operation tag to the view
 * tag.
 */
public static void linkViewOperation(Tag aViewTag, TagInputStream aTagInputStream, String anOpId) throws IOException {
	Tag anOperationTag = null;
	if (DSECoordinatedPanel.getExternalizer().getTagInputStream() == aTagInputStream) {
	    try {
	    	anOperationTag = DSEOperation.getExternalizer().getTagInputStream().tagWithId(anOpId);
		} catch (IOException ex) {
		    throw new IOException("Tag  " + aViewTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
		    	"tag that does not exist. " + ex.getMessage() + ".  " +
		    	"A tag with 'id=" + anOpId + "' " +
		    	"must be added to the file: " + DSEOperation.getExternalizer().getTagInputStream().getSgmlFile());
		}
	}
	else {
		if ("split".equals(Settings.getModularityValue())) {
	    	try {
		    	anOperationTag = aTagInputStream.tagWithId(anOpId);
			} catch (IOException ex) {
		    	throw new IOException("Tag  " + aViewTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
			    	"tag that does not exist. " + ex.getMessage() + ". " +
			    	"Since modularity is '" + "split" + "' " +
			    	"a tag with 'id=" + anOpId + "' " +
			    	"must be added to the file: " + aTagInputStream.getSgmlFile());
			}
		} else
		if ("mixed".equals(Settings.getModularityValue())) {
	    	try {
		    	anOperationTag = aTagInputStream.tagWithId(anOpId);
			} catch (IOException ex) {
				try {
		    		anOperationTag = DSEOperation.getExternalizer().getTagInputStream().tagWithId(anOpId);
				} catch (IOException exx) {
		    		throw new IOException("Tag  " + aViewTag + " located in " + aTagInputStream.getSgmlFile() + " is referring to a " +
			    		"tag that does not exist. " + ex.getMessage() + ". " + exx.getMessage() + ". " +
			    		"Since modularity is '" + "mixed" + "' " +
			    		"a tag with 'id=" + anOpId + "' " +
			    		"must be added to the file: '" + aTagInputStream.getSgmlFile() + "' or file: '" +
			    		DSEOperation.getExternalizer().getTagInputStream().getSgmlFile() + "'");
				}
			}
		}
	}
	aViewTag.addSubTag(anOperationTag);
}

/**
 * Turns a view id into an object. With "grouped", only the generic file is searched and a miss is
 * an error. With "mixed", the generic file is tried first and then the self-defined file. With
 * "split", only the self-defined file is searched. For example, in "mixed" with view "Login"
 * missing from the generic file: the lookup error is swallowed, aTag stays null, and the file
 * Settings names for "Login" is loaded if needed and searched.
 */
public Object readObject(String anObjectName) throws IOException {
	String aModularityValue = Settings.getModularityValue();
	Tag aTag = null;
	String aFileName = null;
	TagInputStream aTagInpuTStream = null;
	Object anObject = null;

	// Every value other than "split" takes this path, including values that are neither mixed nor
	// grouped. Only "grouped" turns a miss here into an error.
	if (!aModularityValue.equals("split")) {
		/* modularity is mixed or grouped */
	    aTagInpuTStream = getTagInputStream();
	    aFileName = aTagInpuTStream.getSgmlFile();
		try {
	    	aTag = aTagInpuTStream.tagWithId(anObjectName);
		}
		catch (IOException e) {
			if (aModularityValue.equals("grouped")) {
				throw new IOException("Error with generic view file: '" + aFileName + "'.  " +
					"Modularity is '" + "grouped" + "', but the view '" + anObjectName + "' was not found inside '" +
					aFileName + "'");
			}
		}
	}

	// A null tag here means the view is still unresolved, either because modularity is "split" or
	// because the generic lookup missed.
	if (aTag == null) {
		String aSelfDefinedViewFile = null;
		TagInputStream aTagInputStream = null;

		Object[] someSelfDefinedViewFileName =
		    getSgmlSelfDefinedViewFileName(anObjectName);
		aSelfDefinedViewFile = (String)someSelfDefinedViewFileName[1];
		String aFilePath = (String)someSelfDefinedViewFileName[2];
		aTagInputStream = getSelfDefinedViewTagInputStream(aSelfDefinedViewFile);
		// A null stream means this file is used for the first time. It is loaded, linked and
		// cached by the setter, then fetched again from the cache below.
		if (aTagInputStream == null) {
			try {
		    	setSelfDefinedViewTagInputStream(aSelfDefinedViewFile, aFilePath);
			}
			catch (IOException excp) {
				// Element 0 only chooses the error text: true reports a problem with the
				// configured file, while false asks for a configuration entry or a file named
				// after the view.
				boolean dse_Ini_According = ((Boolean)someSelfDefinedViewFileName[0]).booleanValue();
				if (dse_Ini_According)
					throw new IOException("Error with self defined view file: '" + aSelfDefinedViewFile + "'.  " + excp.getMessage());
				else
					throw new IOException("Unable to find file name for the self defined view '" +
	     		    	anObjectName + "'.  " +
	     		    	"Either DSE.INI needs to specify the name of the file where the self defined operation '" + anObjectName + "' is located, " +
	     		    	"or change the file name of the self defined view to '" + anObjectName + ".XML'");
			}
			// The setter stores the stream instead of returning it, so the stream is read back
			// from the cache. If the setter returned early because the file was already cached,
			// this still finds it.
			aTagInputStream = getSelfDefinedViewTagInputStream(aSelfDefinedViewFile);
		}
		try {
	    	aTag = aTagInputStream.tagWithId(anObjectName);
		}
		catch (IOException e) {
			// The error names both files searched when modularity is "mixed", and is worded for
			// "split" in every other case.
			if (aModularityValue.equals("mixed")) {
				throw new IOException("Error with view: '" + anObjectName + "'.  " +
					"Modularity is '" + "mixed" + "', but the view '" + anObjectName + "' was not found inside '" +
					getTagInputStream().getSgmlFile() + "' or '" + aTagInputStream.getSgmlFile() + "'.");
			}
			else {
				//if modularity is split
				throw new IOException("Error with self defined view file: '" + aTagInputStream.getSgmlFile() + "'.  " +
					"Modularity is '" + "split" + "', but the view '" + anObjectName + "' was not found inside '" +
					aTagInputStream.getSgmlFile() + "'");
			}
		}
		// Records which file the tag came from, so a conversion error below names that file.
		aFileName = aTagInputStream.getSgmlFile();
	}

	try {
		anObject = convertTagToObject(aTag);
	}
	catch (IOException e) {
		// Prefixes the file name to whatever convertTagToObject reported.
		throw new IOException("Error with file: '" + aFileName + "'.  " + e.getMessage());
	}
	return anObject;
}

/**
 * Reads the tag at a stream position from a self-defined file. aViewName is used as the file name
 * key, and only "mixed" and "split" are supported. If the file is not cached, the error thrown
 * inside is recognised by its exact text in the outer catch, which loads the file from the default
 * path and retries once. Every other failure, including an unsupported modularity, is rethrown
 * with its message only.
 */
public Tag readTag(int aTagInputStreamIndex, String aViewName) throws IOException {
	String aModularityValue = Settings.getModularityValue();
	try {
		if (aModularityValue.equals("mixed") ||
			aModularityValue.equals("split")) {
			TagInputStream aTagInputStream = null;
			try {
				aTagInputStream = getSelfDefinedViewTagInputStream(aViewName);
				if (aTagInputStream == null)
					throw new IOException("TagInputStream corresponding to the self-defined view file " + aViewName + " not created.");
			} catch (Exception e) {
		    	throw new IOException(e.getMessage());
			}
			return aTagInputStream.readTag(aTagInputStreamIndex);
		} else {
	    	throw new IOException("Modularity tag value in .INI file is neither mixed nor split.");
		}
	} catch (Exception ex) {
		// This match relies on the text being identical to the message built above; changing
		// either string stops the automatic load and turns it into a plain error.
		if (ex.getMessage().equals("TagInputStream corresponding to the self-defined view file " + aViewName + " not created.")) {
        	try {
				// An empty path makes the three-argument setter fall back to "paths.views" or the
				// general sgml path.
				setSelfDefinedViewTagInputStream(aViewName, "");
				return getSelfDefinedViewTagInputStream(aViewName).readTag(aTagInputStreamIndex);
			} catch (Exception e) {
				throw new IOException("Regarding to the " + aViewName + " file, the following exception has been thrown: " + e.getMessage());
			}
		} else {
	    	throw new IOException(ex.getMessage());
		}
	}
}

/**
Resets the self defined view file theFileName
@param theFileName java.lang.String
*/
public static void resetViewFileNamed(String theFileName) {
    // Dropping the entry makes the next readObject or readTag for this file reload it from its
    // source and link it again.
    theSelfDefinedViewTagInputStreams.remove(theFileName.toUpperCase());
}

/**
Resets the self defined view file of the view named anOperationName
@param anOperationName java.lang.String
*/
public static void resetViewNamed(String anOperationName) {
    // Finds the file through the view's configuration entry (element 1, as in readObject) and
    // drops its cached stream.
    Object[] someSelfDefinedViewFileName =
	Settings.getSgmlSelfDefinedView(anOperationName);
    String aSelfDefinedViewFile = (String)someSelfDefinedViewFileName[1];
    theSelfDefinedViewTagInputStreams.remove(aSelfDefinedViewFile.toUpperCase());
}

/**
 * Loads a file from the configured views location ("paths.views", or the general sgml path when
 * that key is missing), links it and caches it. An already cached file makes this a no-op.
 */
public synchronized void setSelfDefinedViewTagInputStream(String theFileName) throws IOException {
	try {
		if (getSelfDefinedViewTagInputStream(theFileName) != null)
		    return;
		String aSgmlPathTemp = null;
		try {
		    aSgmlPathTemp = (String)Settings.getSettings().getValueAt("paths.views");
		} catch (DSEObjectNotFoundException e) {
		    aSgmlPathTemp = Settings.getSgmlPath();
		}
		String aSeparatorTemp = "/";
		TagInputStream anInputStream = null;
		// a path that is not a URL is joined with the platform file separator
		try {
		    URL aURLTemp = new URL(aSgmlPathTemp);
		} catch (Exception ex) {
		    aSeparatorTemp = System.getProperty("file.separator");
		}

		// For example, with a non-URL base "C:\dse\views" on Windows this builds
		// "C:\dse\views\Main.xml". The next line tries it as a URL with slashes swapped, and when
		// the URL cannot be built or opened the catch reads it as a local file instead.
		String aFile = aSgmlPathTemp + aSeparatorTemp + theFileName;
		try {
		    URL aTagInputStreamURL = new URL(aFile.replace('\\','/'));
		    anInputStream = new TagInputStream(aTagInputStreamURL, "view");
		}
		catch (Exception e) {
		    // A missing local file raises FileNotFoundException. The outer catch turns it into
		    // IOException using toString, so the message includes the exception class name.
		    if (!new File(aFile).isFile()) {
	    		throw new FileNotFoundException(aFile);
	    	}
	    	anInputStream = new TagInputStream(aFile, "view");
		}

		// The stream gets this externalizer before its tags are linked and before it is cached.
		anInputStream.setExternalizer(this);

		// The synthetic composed root makes the file's top-level tags depth-1 children, which is
		// what triggers operationContext linking. It also gives top-level refData and refFmt tags
		// a parent whose slot they can replace.
		Tag aTagTemp = new Tag();
		aTagTemp.setSubTags(anInputStream.getTags());
	    aTagTemp.setIsAComposedTag(true);
		linkReferences(aTagTemp, aTagTemp, 0, 0, anInputStream);

		// Caching happens only after linking succeeds, so a file with an unresolved reference is
		// not cached and the next request tries to load it again.
		getSelfDefinedViewTagInputStreams().put(theFileName.toUpperCase(), anInputStream);
	    /* call garbage collector */
	    System.gc();
	} catch (Exception e) {
		// Any exception, checked or runtime, is converted to IOException with the original's
		// toString as the message.
		throw new IOException(e.toString());
	}
}

/**
 * Adopts a stream the caller has already opened. Here the stream is cached first and then read
 * back by name for linking, so a linking failure propagates while the entry stays in the table. An
 * existing entry for the name makes this a no-op.
 */
public synchronized void setSelfDefinedViewTagInputStream(String theFileName, TagInputStream theTagInputStream) throws IOException {
	if (getSelfDefinedViewTagInputStream(theFileName) != null)
	    return;

	getSelfDefinedViewTagInputStreams().put(theFileName.toUpperCase(), theTagInputStream);

	try {
		Tag aTagTemp = new Tag();
		aTagTemp.setSubTags(getSelfDefinedViewTagInputStream(theFileName).getTags());
	    aTagTemp.setIsAComposedTag(true);
		linkReferences(aTagTemp, aTagTemp, 0, 0, getSelfDefinedViewTagInputStream(theFileName));
	}
	catch (DSEObjectNotFoundException e) {
		throw new IOException(e.toString());
	}
}

/**
 * theFilePath can be a directory, a path ending in ".zip" or ".jar" that contains the file, or the
 * word "fromJAR", meaning the file is a classpath resource. Once loaded and linked, the stream is
 * cached under the upper-cased file name.
 */
public synchronized void setSelfDefinedViewTagInputStream(String theFileName, String theFilePath) throws IOException {
	boolean isZipfile = false, isExternalJarfile = false, isJARfile = false;
	String aFilePath;
	try {
		// The default path is chosen before the cache check, so the early return below is the same
		// whatever path was passed.
		if ((theFilePath == null) || theFilePath.equals("")) {
			try {
				theFilePath = (String)Settings.getSettings().getValueAt("paths.views");
			} catch (DSEObjectNotFoundException e) {
			    theFilePath = Settings.getSgmlPath();
			}
		}
		if (getSelfDefinedViewTagInputStream(theFileName) != null)
			return;
		String aSeparatorTemp = "/";
		TagInputStream anInputStream = null;

		/* Checking if the file (theFileName) isPackedInZipFile (.zip) or isAJarFile (.jar) */
		if (theFilePath.endsWith(".zip")) {
			isZipfile = true;
		}
		else
		if (theFilePath.endsWith(".jar")) {
			isJARfile = true;
		}
		else
		if (theFilePath.equals("fromJAR")) {
			isExternalJarfile = true;
		}

		// For archives and "fromJAR", the path stays the container itself; the file name is passed
		// separately as the entry to read.
		if (isZipfile || isJARfile || isExternalJarfile) {
		    /* The file represented by this theFileName is packed in a ZipFile or it is a JAR file */
			aFilePath = theFilePath;
		}
		else {
	    	aFilePath = theFilePath + aSeparatorTemp + theFileName;
		}

		try {
		    // "fromJAR" and plain local paths normally fail here as URLs and continue in the catch
		    // below. URL paths succeed and are opened directly, or as a zip stream for archives.
		    URL aTagInputStreamURL = new URL(aFilePath);
	    	if (isZipfile || isJARfile) {
		    	/* The file represented by this theFileName is packed in a ZipFile or it is a JAR file */
		    	ZipInputStream aZipInputStream = new ZipInputStream(aTagInputStreamURL.openStream());
		    	// The file name tells TagInputStream which entry of the archive to read.
		    	anInputStream = new TagInputStream(aZipInputStream, theFileName, "view");
	    	}
	    	else {
	    		anInputStream = new TagInputStream(aTagInputStreamURL, "view");
	    	}
		}
		catch (Exception e) {
			// Second attempt as local paths, now joined with the platform separator instead of
			// "/".
			String aSeparatorTemp_ = System.getProperty("file.separator");
			if (isZipfile || isJARfile || isExternalJarfile) {
		    	/* The file represented by this theFileName is packed in a ZipFile or it is being read from a JAR file */
	    		aFilePath = theFilePath;
			}
			else {
		    	aFilePath = theFilePath + aSeparatorTemp_ + theFileName;
			}

		    // Except for fromJAR, the file must exist; for archives this checks the archive, not the
		    // entry inside it.
		    if (!isExternalJarfile && !new File(aFilePath).isFile()) {
	    		throw new FileNotFoundException(aFilePath);
			}
			// Local and classpath loading is done only when isRunTime() is true; otherwise no
			// stream is created in this branch.
			if (isRunTime()) {
		    	if (!isZipfile && !isJARfile && !isExternalJarfile) {
		    		anInputStream = new TagInputStream(aFilePath, "view");
		    	}
		    	else
		    	if (!isZipfile && !isJARfile) {
		    		if (isExternalJarfile) {
		    			/* Read the view file as a resource from the classpath */
					    InputStream aResourceToBeLoaded =
						    getClass().getResourceAsStream("/" + theFileName);
				    	anInputStream =
				    		new TagInputStream(new BufferedInputStream(aResourceToBeLoaded), "view");
		    		}
		    	}
		    	else {
			    	/* The file represented by this theFileName is packed in a ZipFile or it is a JAR file */
			    	ZipInputStream aZipInputStream =
			    		new ZipInputStream(new FileInputStream(aFilePath));
			    	anInputStream = new TagInputStream(aZipInputStream, theFileName, "view");
		    	}
			}
	    }
		// As in the one-argument loader, the stream gets this externalizer, then its tags are
		// wrapped in a synthetic root and linked before caching.
		anInputStream.setExternalizer(this);

		Tag aTagTemp = new Tag();
		aTagTemp.setSubTags(anInputStream.getTags());
	    aTagTemp.setIsAComposedTag(true);
		linkReferences(aTagTemp, aTagTemp, 0, 0, anInputStream);

		// Cached under the upper-cased name only after linking succeeds, so a broken file is
		// loaded again on the next request.
		getSelfDefinedViewTagInputStreams().put(theFileName.toUpperCase(), anInputStream);
	    /* call garbage collector */
	    System.gc();
	} catch (DSEObjectNotFoundException e) {
		throw new IOException(e.getMessage());
	}
}

/**
 * The file must already be cached; otherwise the lookup returns null and the call throws
 * NullPointerException.
 */
public Vector tagList(String aViewFile) {
    return getSelfDefinedViewTagInputStream(aViewFile).getTags();
}

/**
 * Searches only the named cached file, never the generic view stream.
 */
public Tag tagWithId(String aTagId, String aViewFile) throws IOException {
    return getSelfDefinedViewTagInputStream(aViewFile).tagWithId(aTagId);
}
}
