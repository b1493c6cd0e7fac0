package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Enumeration;

/**
 * The Context externalizer provides specific methods for
 * reading and writing a valid set of data structures that
 * are used to describe a DSE context.
 * @see     com.ibm.dse.base.Externalizable
 * @see     com.ibm.dse.base.Context
 */
public class ContextExternalizer extends Externalizer {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

	/**
	 * Creates a ContextExternalizer
	 */
	public ContextExternalizer() {
	}

	/**
	 * Creates a ContextExternalizer
	 *
	 * @param     newFileName		java.lang.String <p>
	 *            Name of  the file this externalizer operates on
	 */
	public ContextExternalizer(String newFileName, BufferedInputStream theStream) throws IOException {
		// Both constructors pass the fixed tag name "context" as the third argument to the
		// Externalizer constructor.
		super(newFileName, theStream, "context");
	}

	/**
	 * Creates a ContextExternalizer
	 *
	 * @param     newFileName java.lang.String <p>
	 *            Name of  the file  this externalizer operates on
	 */
	public ContextExternalizer(String newFileName, String logical) throws IOException {
		super(newFileName, logical, "context");
	}

	private static void reserved() {
	}
	/**
	 * Ends the use of this externalizer
	 */
	public void end() {
		//remove this from the externalizer of the context class.
		Context.setExternalizer(null);
	}

	/**
	 * Reads a context tag and its attributes. Obtains a pointer for composing the tree
	 *
	 * @param tag Tag An object passed to create the DataElement.<p>
	 * @exception com.ibm.dse.base.DSEObjectNotFoundException:
	 */
	static public void linkContext(Tag tag) throws IOException, DSEObjectNotFoundException {
		// Stays null when the tag has no "parent" attribute, and then nothing is linked.
		String linked_context = null;

		//Find the parent, it should be the head of the context tree
		Enumeration attributes = tag.getAttrList().elements();
		// The loop does not stop at the first match, so if "parent" appears more than once the
		// last value wins.
		while (attributes.hasMoreElements()) {
			TagAttribute attr = (TagAttribute) attributes.nextElement();
			if (attr.getName().equals("parent"))
				linked_context = (String) attr.getValue();
		}

		// The literal strings "null" and "nil" count as no parent, just like a missing attribute.
		if ((linked_context != null) && (!linked_context.equals("null")) && (!linked_context.equals("nil")))
			//attach the linked context
			try {
				// The parent is looked up in the tag stream of the externalizer currently
				// registered on Context. This must run before end(), which sets that externalizer
				// to null.
				tag.addSubTag(Context.getExternalizer().getTagInputStream().tagWithId(linked_context));
		} catch (IOException e) {
			// Only the message of the lookup failure is kept. It is extended with the tag and the
			// context file name, and the original exception is not chained.
			throw new IOException(
				"Tag  "
					+ tag
					+ " located in "
					+ Settings.getSgmlContextFile()
					+ " is referring to a tag that does not exist. "
					+ e.getMessage());
		}
	}

	/**
	 * Recursively links the added context
	 *
	 * @param tag Tag An object passed to create a DataElement.<p>
	 * @exception com.ibm.dse.base.DSEObjectNotFoundException:
	 * @see DataElement
	 */
	static public void linkReferences(Tag tag) throws IOException, DSEObjectNotFoundException {
		Tag link_tag = null;
		// Subtags are linked first, then this tag. The subtag list is walked before this tag gets
		// its linked subtag, so the newly attached subtree is not walked again in this pass.
		if (tag.isAComposedTag()) {
			Enumeration subtags = tag.getSubTags().elements();
			while (subtags.hasMoreElements()) {
				// Link the references starting from the 1st subtag
				linkReferences((Tag) subtags.nextElement());
			}
		}
		// Now link the deepest references
		if (tag.getName().equals("refKColl"))
			linkRefKColl(tag);
		else if (tag.getName().equals("refService"))
			linkRefService(tag);
		else
			if (tag.getName().equals("context"))
				linkContext(tag);
	}

	/**
	 * Reads a keyedcollection tag and its attributes
	 *
	 * @param tag Tag An object passed to create the Keyed collection.<p>
	 * @exception com.ibm.dse.base.DSEObjectNotFoundException:
	 */
	static public void linkRefKColl(Tag tag) throws IOException, DSEObjectNotFoundException {
		//handle the keyedCollections linking
		String linked_kcoll = (String) ((TagAttribute) tag.getAttrList().firstElement()).getValue();
		// The reference id is the value of the first attribute, whatever that attribute is named.
		try {
			// Keyed collections are resolved through the DataElement externalizer, not the Context
			// one.
			tag.addSubTag(DataElement.getExternalizer().getTagInputStream().tagWithId(linked_kcoll));
		} catch (IOException e) {
			throw new IOException(
				"Tag  "
					+ tag
					+ " located in "
					+ Settings.getSgmlContextFile()
					+ " is referring to a tag that does not exist. "
					+ e.getMessage());
		}
	}
	/**
	 * Reads a service reference tag and links the referenced service tag to it
	 *
	 * @param tag Tag An object passed to create the service.<p>
	 * @exception com.ibm.dse.base.DSEObjectNotFoundException:
	 */
	static public void linkRefService(Tag tag) throws IOException, DSEObjectNotFoundException {
		//handle the service linking
		String linked_service = (String) ((TagAttribute) tag.getAttrList().firstElement()).getValue();
		// The reference id is the value of the first attribute, whatever that attribute is named.
		try {
			// Services are resolved through the Service externalizer's tag stream.
			tag.addSubTag(Service.getExternalizer().getTagInputStream().tagWithId(linked_service));
		} catch (IOException e) {
			throw new IOException(
				"Tag  "
					+ tag
					+ " located in "
					+ Settings.getSgmlContextFile()
					+ " is referring to a tag that does not exist. "
					+ e.getMessage());
		}
	}

	/**
	 * Tag names map to classes using the table that Settings keeps for contexts.
	 */
	public void makeTagClassTable() {
		// instantiate the tag vs. class table
		setTagClassTable(Settings.getTagClassTableForContexts());
	}
}
