package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * Creates, links and ends the
 * externalizer attached to Format Elements.
 */
public class FormatExternalizerAccessor extends ExternalizerAccessor {
	private static final String
	     COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
private static void reserved() { }

/**
 * Create a new, clear, empty Format Externalizer.
 */
public void createExternalizer()
	throws IOException
{
	// This replaces whatever externalizer the FormatElements currently share.
	FormatElement.setExternalizer(new FormatExternalizer());
}
/**
 * Create a new Format Externalizer.
 */
public void createExternalizer(String fileName, BufferedInputStream in)
	throws IOException
{
	try{
		FormatElement.setExternalizer(new FormatExternalizer(fileName, in));
	} catch (IOException e){
		// The new IOException carries the original text after a fixed prefix.
		throw new IOException("Format externalizer could not be created. " + e);
	}
}
/**
 * Create a new Format Externalizer.
 */
public void createExternalizer(String fileName, String tarFileName)
	throws IOException
{
	try{
		FormatElement.setExternalizer(new FormatExternalizer(fileName, tarFileName));
	} catch (IOException e){
		throw new IOException("Format externalizer could not be created. " + e);
	}
}
/**
 * Close the format externalizer.
 */
public void end() {
	if (FormatElement.externalizer != null) {
		FormatElement.externalizer.end();
	}
}
/**
 * Link all refFmt tags to their target tag objects.
 */
public void linkReferences() throws IOException, DSEObjectNotFoundException {

	  // A composed root around all top-level tags gives each top-level refFmt a parent, so
	  // linkRefFmt can replace it by position.
	  Tag thisTag = new Tag();
	  thisTag.setSubTags(FormatElement.getExternalizer().getTagInputStream().getTags());
	  thisTag.setIsAComposedTag(true);
	  FormatExternalizer formatExternalizer = (FormatExternalizer) FormatElement.getExternalizer();
    FormatExternalizer.linkReferences(thisTag,thisTag,0);
}
/**
 * Returns the externalizer this accessor creates.
 */
public Externalizer getExternalizer() {
	return FormatElement.getExternalizer();
}
}
