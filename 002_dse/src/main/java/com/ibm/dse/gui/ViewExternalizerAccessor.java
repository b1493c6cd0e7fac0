/*
 * Creates a ViewExternalizer and stores it in the static externalizer slot of DSECoordinatedPanel,
 * so every method here reads or changes that one shared instance. A createExternalizer overload
 * must run before getExternalizer or linkReferences is used. end() works even when none was
 * created.
 */
package com.ibm.dse.gui;

import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.ExternalizerAccessor;
import com.ibm.dse.base.Tag;

import java.io.BufferedInputStream;
import java.io.IOException;

public class ViewExternalizerAccessor extends ExternalizerAccessor
{ private final static String COPYRIGHT =
    "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";
      private static void reserved() {}

public ViewExternalizerAccessor() {}

public void createExternalizer() throws IOException {

	DSECoordinatedPanel.setExternalizer(new ViewExternalizer());
}

/**
 * The IOException thrown by the ViewExternalizer constructor is rethrown as a new IOException
 * whose message adds the original exception's text.
 */
public void createExternalizer(String management, BufferedInputStream archive)
	throws IOException {

	try {
		DSECoordinatedPanel.setExternalizer(new ViewExternalizer(management, archive));
	}

	catch (IOException exc) {

		throw new IOException("View externalizer could not be created. " + exc);
	}
}

public void createExternalizer(String management, String pathAndFile)
	throws IOException {

	try {
		DSECoordinatedPanel.setExternalizer(new ViewExternalizer(management, pathAndFile));
	}

	catch (IOException exc) {

		throw new IOException("View externalizer could not be created. " + exc);
	}
}

public void end() {

	// When no externalizer has been created yet, end() does nothing.
	if (DSECoordinatedPanel.externalizer != null)
		DSECoordinatedPanel.externalizer.end();
}

/**
 * Returns the externalizer this accessor creates.
 */
public Externalizer getExternalizer() throws IOException {
	return DSECoordinatedPanel.getExternalizer();
}

public void linkReferences()
	throws IOException, DSEObjectNotFoundException {

	// The tags read from the shared externalizer's tag stream become the subtags of a new composed
	// root tag.
	Tag tag = new Tag();
	tag.setSubTags(DSECoordinatedPanel.getExternalizer().getTagInputStream().getTags());
	tag.setIsAComposedTag(true);
	// The cast succeeds whenever the shared externalizer was set by one of this class's
	// createExternalizer methods.
	ViewExternalizer externalizer = (ViewExternalizer) DSECoordinatedPanel.getExternalizer();
	externalizer.linkReferences(tag, tag, 0, 0, DSECoordinatedPanel.getExternalizer().getTagInputStream());
}
}
