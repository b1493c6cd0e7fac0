/*
 * Installs an OperationExternalizer as the static externalizer of DSEOperation and gives access to
 * it. The externalizer can be built with no arguments, from an ID and a body stream, or from an ID
 * and a TID. Creation failures are rethrown as IOException, with a message that includes the
 * original exception text. linkReferences resolves operation references among the tags the
 * externalizer has read, and end shuts the externalizer down.
 */
package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 This object is used by other objects for accessing O&E services.
*/
public class OperExternalizerAccessor extends ExternalizerAccessor
{

  private static final String COPYRIGHT = "Licensed Materials - Property of Example Software Co. 5648-D89 (C) Copyright Example Software Co. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Co. ";

  public void createExternalizer()
     throws java.io.IOException
  {
    DSEOperation.setExternalizer(new OperationExternalizer());
  }

  public void createExternalizer( String externalizerID, BufferedInputStream bodyStream )
     throws java.io.IOException
  {
    try {
      DSEOperation.setExternalizer(new OperationExternalizer( externalizerID, bodyStream));
    }
    catch (java.io.IOException ioe){
      throw new java.io.IOException( "Operation externalizer could not be created. " + ioe);
    }
  }

  public void createExternalizer(String externalizerID, String tid)
    throws java.io.IOException
  {
    try{
      DSEOperation.setExternalizer(new OperationExternalizer(externalizerID, tid));
    }catch (java.io.IOException ioe){
        throw new java.io.IOException( "Operation externalizer could not be created. "+ ioe);
    }
  }

  public void end(){
    // Does nothing when no externalizer has been installed.
    if(DSEOperation.externalizer != null){
      (DSEOperation.externalizer).end();
    }
  }

  // For OperExternalizer, we need to resolve the
  // references to operations after reading from the stream.
  public void linkReferences()
          throws java.io.IOException,
                 DSEObjectNotFoundException
  {
    // All tags read so far are wrapped in one composed root tag. That root is passed as both of
    // the first two arguments to the static linkReferences, together with the same input stream.
    Tag compTag = new Tag();
    Vector vTags = DSEOperation.getExternalizer().getTagInputStream().getTags();
    compTag.setSubTags(vTags);
    compTag.setIsAComposedTag( true );
    OperationExternalizer opEx = (OperationExternalizer) DSEOperation.getExternalizer();

    // Fix up references to Operations.
    OperationExternalizer.linkReferences( compTag, compTag, 0, 0,
                                          DSEOperation.getExternalizer().getTagInputStream() );
  }

/**
 * Returns the externalizer this accessor creates.
 */
public Externalizer getExternalizer() throws java.io.IOException {
	return DSEOperation.getExternalizer();
}
}
