package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * The application program establishes specific methods for
 * the reading and writing of additional data structures and
 * defines the mapping of tags to objects to avoid lengthy
 * if-then-else constructs or a table look-up mechanism in
 * the externalizable objects.
 */
public class ContextExternalizerAccessor extends ExternalizerAccessor {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

	private static void reserved() {
	}
	/**
	 * This method has to create the externalizer.
	 */
	public void createExternalizer() throws IOException {
		// Each createExternalizer overload replaces whatever externalizer Context held before.
		Context.setExternalizer(new ContextExternalizer());
	}

	/**
	 * An externalizer is created from the given input stream
	 */
	public void createExternalizer(String logical, BufferedInputStream theStream) throws IOException {
		try {
			Context.setExternalizer(new ContextExternalizer(logical, theStream));
		} catch (IOException e) {
			// The cause appears only as text through its toString(); it is not chained.
			throw new IOException("Context externalizer could not be created. " + e);
		}
	}
	/**
	 * An externalizer is created with the name of the input file
	 */
	public void createExternalizer(String newFileName, String logical) throws IOException {
		try {
			Context.setExternalizer(new ContextExternalizer(newFileName, logical));
		} catch (IOException e) {
			// The cause appears only as text through its toString(); it is not chained.
			throw new IOException("Context externalizer could not be created. " + e);
		}
	}
	/**
	 * Ends the current externalizer
	 */
	public void end() {
		// The guard makes end() do nothing when no externalizer was ever created or one was
		// already ended.
		if (Context.externalizer != null)
			Context.externalizer.end();
	}
	
	/** 
	 * Links the recently added context to get complete trees
	 * from the subcontext
	 */
	 
	public void linkReferences() throws IOException, DSEObjectNotFoundException {
		// create a tag, make it a composed tag and link the subtags of the view to this tree
		Tag tag = new Tag();
		// A synthetic composed root wraps every tag read from the stream, so a single recursive
		// call links all top-level tags.
		tag.setSubTags(Context.getExternalizer().getTagInputStream().getTags());
		tag.setIsAComposedTag(true);
		ContextExternalizer externalizer = (ContextExternalizer) Context.getExternalizer();
		ContextExternalizer.linkReferences(tag);
	}
/**
 * Returns the externalizer this accessor creates.
 */
public Externalizer getExternalizer() {
	return Context.getExternalizer();
}
}
