package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;

import java.io.IOException;
import java.util.Enumeration;

//*****************************************************************************
/**
 * <code><b>Operation</b></code> is an internal representation of the SGML tag
 * <code>&lt;operation&gt;</code>.
 * It extends <code>DSEClientOperation</code> and is used by the tools to read
 * an operation from its tag and to write its SGML representation back.
 */
public final class Operation extends DSEClientOperation
{
	/**
	 * Name of class used with generic translator for externalized objects.
	 */
	public String className = null;

	/**
	 * Creates an empty operation.
	 */
	public Operation()
		{
		super();
		}

	/**
	 * Creates an operation with the given name.
	 * @param aName <code>java.lang.String</code>
	 * @exception java.io.IOException Thrown when the method fails.
	 */
	public Operation(String aName) throws java.io.IOException
		{
		super(aName);
		}

	/**
	 * Does nothing.
	 */
	public void execute()
		{
	}

	/**
	 * Return the name of class used with generic translator for externalized objects.
	 * @return java.lang.String
	 */
	public String getClassName()
		{
		return className;
		}

	/**
	 * Initialize the object state from <code>aTag</code>: its id, class name,
	 * attributes and <code>refFormat</code> subtags.
	 * @param aTag com.ibm.dse.base.Tag
	 * @exception java.io.IOException Thrown when the method fails.
	 * @return java.lang.Object
	 */
	public Object initializeFrom(Tag aTag) throws java.io.IOException
		{

		// Every field is reset before the tag is read, so an instance reused for another tag keeps
		// nothing from the previous one. Fields whose attribute is absent stay empty or null.
		setContext(null);
		setName("");
		getFormats().removeAll();
		setServerOperation(null);
		setServerOperationParentContext(null);
		setClassName("");

		setName(aTag.getId());
		// The tag's own name is kept as the class name, and toStrings writes it back as the name
		// of the opening and closing tags.
		setClassName(aTag.name);

		Enumeration e = aTag.getAttrList().elements();
		while (e.hasMoreElements())
			{
			TagAttribute att = (TagAttribute) e.nextElement();
			if (att.getName().equals("operationContext"))
				try { 
					// The context carries only its name, which is enough for toStrings to write
					// operationContext back.
					Context aContext = new Context(); 
					aContext.setName((String) att.getValue());
					setContext(aContext);
				} 
				catch (Exception ex) { 
					System.err.println(
					"Operation.initializeFrom(Tag) -> " + ex);
				}
			if (att.getName().equals("serverOperation"))
				setServerOperation((String) att.getValue());
			if (att.getName().equals("serverOperationParentContext"))
				setServerOperationParentContext((String) att.getValue());
			}	

		// Process all tag's subobjects.
		Enumeration theSubTags = aTag.getSubTags().elements();

		// The first subtag is fetched before the loop and each pass fetches the next one, so the
		// last subtag is read but never examined.
		Tag nextSubTag = (Tag) theSubTags.nextElement();
		try
			{
			while (theSubTags.hasMoreElements())
				{
				// If closing tag, ignore and take next subtag.
				if (nextSubTag.getName().equals("/" + aTag.getName()))
					{
					nextSubTag = (Tag) theSubTags.nextElement();
					continue;
					}
				
				// Subtags other than refFormat are skipped.
				if (nextSubTag.getName().equals("refFormat"))
					{
					FormatElement aFormatElement = null; String aFormatElementName = null;
					
					// Read the name and refId attributes of the format reference.
					Enumeration en = nextSubTag.getAttrList().elements();
					// Attributes are matched by name, so name and refId may come in either order.
					// A repeated attribute keeps its last value.
					while (en.hasMoreElements())
						{
						TagAttribute attribute = (TagAttribute)en.nextElement();
						if (attribute.getName().equals("name"))
							aFormatElementName = (String) attribute.getValue();
						if (attribute.getName().equals("refId"))
							{
							// Only the name of the new FormatDefinition is set here, taken from
							// refId.
							try {aFormatElement = new FormatDefinition(); aFormatElement.setName((String)attribute.getValue());}
							catch (Exception e1){}	
							}
						}
					// The reference name is the key. toStrings writes the key back as name= and
					// the element's name as refId=.
					getFormats().put(aFormatElementName, aFormatElement);
					}
				nextSubTag = (Tag) theSubTags.nextElement();
				}
			}
		catch (Exception e1){throw new IOException(e1.toString());}
		
		return this;
		}

	/**
	 * Set the <code>className</code>.
	 * @param s java.lang.String
	 */
	public void setClassName(String s)
		{
		className = s;
		}

	/**
	 * Returns a <code>com.ibm.dse.base.Vector</code> containing 
	 * the lines of the SGML representation of the operation:
	 * the opening tag with its attributes, one <code>refFormat</code>
	 * line per format and the closing tag.
	 * @return com.ibm.dse.base.Vector
	 */
	public Vector toStrings()
      	{
	    Vector v = new Vector();

	    // Each attribute is followed by a space, so the tag closes as " >". Attributes with null
	    // or empty values are left out.
	    String s = "<" + getClassName() + " ";
      
      	if (getName() != null && getName().length() > 0)
        	 s += "id=" + 
        	 	JavaExtensions.doubleQuote(getName()) + " ";
        
	    if (getContext() != null && getContext().getName().length() > 0)
	        s += "operationContext=" + 
	        	JavaExtensions.doubleQuote(getContext().getName()) + " ";

	    // For the name "transferClientOp" (16 characters), the default is "transfer" + "ServerOp"
	    // = "transferServerOp", and it is not written. A name shorter than 8 characters always
	    // writes the attribute, which also keeps substring from getting a negative end.
	    if (!JavaExtensions.isEmpty(getServerOperation()))
	    	// The default server operation is the operation name with its last 8 characters
	    	//   replaced by 'ServerOp'; only a different one is written.
      		if (getName().length() < 8 || !getServerOperation().equals(getName().substring(0,getName().length() - 8).concat("ServerOp")))
      			s += "serverOperation=" +
      			JavaExtensions.doubleQuote(getServerOperation()) + " ";
      				
	    if (getServerOperationParentContext() != null && getServerOperationParentContext().length() > 0)
	        s += "serverOperationParentContext=" + 
	        	JavaExtensions.doubleQuote(getServerOperationParentContext()) + " ";      		
		
		s += ">";
	    v.addElement(s);

	    // One refFormat line is written per key, in the order the keys are enumerated.
	    for (Enumeration e = getFormats().keys(); e.hasMoreElements();)
	        {
	       	String refFormatName = (String)e.nextElement();
	        String t = "<refFormat " + 
	              "name=" + JavaExtensions.doubleQuote(refFormatName) + " " +
				  "refId=" + 
				  JavaExtensions.doubleQuote(((FormatElement)getFormats().get(refFormatName)).getName()) + " " +
				  ">";
	        v.addElement(t);
			}
	
	    v.addElement("</" + getClassName() + " >");
	    v.tabulate();
	    return v;
  		}

}
