/*
 * Reads context definitions by turning tags into objects, handling two reference tags itself
 * before deferring to the base externalizer. At run time a refKColl or refService tag becomes the
 * real object named by its first attribute; otherwise a tool placeholder is built by reflection
 * and given that name. makeTagClassTable adds the context entries from Settings, and end detaches
 * the externalizer from Context.
 */
package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Enumeration;

/**
* <p>
* Externalizer used to read contexts.
* </p>
*/

public class ContextExternalizer  extends Externalizer {

  public ContextExternalizer() {}

  public ContextExternalizer( String s, BufferedInputStream bufferedinputstream)
    throws IOException
  {
    super(s, bufferedinputstream);
  }

  public ContextExternalizer( String s1, String s2) throws IOException
  {
    super(s1, s2);
  }

/**
 * Converts an XML tag to a given Object.
 * @return Object
 * @param t Tag
 * @exception java.io.IOException if the object cannot be created.
 */
public Object convertTagToObject(Tag t) throws IOException {
	
	if ((t.getName().equals("refKColl"))){
		// The name comes from the first attribute, whatever that attribute is called.
		if (isRunTime()){
      		return DataElement.readObject((String) ((TagAttribute)t.getAttrList().firstElement()).getValue());
		}else{
			try{
				// Any failure to load, create or cast the placeholder is rethrown as an
				// IOException.
				Externalizable dummy =  (Externalizable) (Class.forName("com.ibm.dse.tools.externalization.DataReference").newInstance());
				dummy.setName((String) ((TagAttribute)t.getAttrList().firstElement()).getValue());
				return dummy;
			}catch (Exception e){throw new IOException(e.toString());}
		}
      	
		
	}
   if ((t.getName().equals("refService"))){
		if (isRunTime()){
      		return Service.readObject((String) ((TagAttribute)t.getAttrList().firstElement()).getValue());
		}else{
			try{
				Externalizable dummy = (Externalizable) (Class.forName("com.ibm.dse.tools.externalization.DummyService").newInstance());
				dummy.setName((String) ((TagAttribute)t.getAttrList().firstElement()).getValue());
				return dummy;
			}catch (Exception e){throw new IOException("ContextExternalizer.convertTagToObject() "+e);}
		}
	}
    return super.convertTagToObject(t);
  }

  public void end()
  throws java.io.IOException{
    Context.setExternalizer(null);
  }

  public void makeTagClassTable(){

    // Inherited entries go in first, so a context entry with the same key replaces them.
    super.makeTagClassTable();

    Enumeration  keys;
    Enumeration  elements;

    // Keys and elements come from separate calls and are paired by position, so both must
    // enumerate in the same order.
    keys     = Settings.getTagClassTableForContexts().keys();
    elements = Settings.getTagClassTableForContexts().elements();

    while(keys.hasMoreElements()){
      getTagClassTable().put(keys.nextElement(),
      elements.nextElement());
    }

  }


}
