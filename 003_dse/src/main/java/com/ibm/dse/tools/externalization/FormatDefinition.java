/*
 * Holds one parsed format together with its decorators and a name, read from a Tag and written
 * back as text lines. In external mode, the default, the content is wrapped as fmtDef open and
 * close tags, and the name comes from the tag's first attribute. In internal mode the tag itself
 * is the format, and getName falls back to the format's own name. format and unformat always
 * return null, so the class only carries structure.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.FormatDecorator;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;

import java.util.Enumeration;

public final class FormatDefinition extends FormatElement {
	/**
	 * Created on the first addDecorator or getDecorators call; while null, no decorators have been
	 * added.
	 */
	private Vector decorators = null;
	private Externalizable format = null;
	private String name;

	/**
	 * Selects the wrapped or the bare form in initializeFrom, getName and toStrings.
	 */
	private boolean external = true;
public FormatDefinition() {
	super();
}
public FormatDefinition(boolean b) {
	super();
	external = b;
}
/**
 * @param d FormatDecorator
 */
public void addDecorator(FormatDecorator d) 
	{
	if (decorators == null)
		decorators = new Vector();
	decorators.addElement(d);
	}
public String format(DataElement aDataElement) {
	return (null);
	}
/**
 * @return FormatDecorator
 */
public FormatDecorator getDecorator(String aDecoratorClassName) 
	{
	// Returns the first decorator whose getName equals the argument, or null when none matches;
	// getDecorators gives an empty list rather than null.
	Enumeration el = getDecorators().elements();
	FormatDecorator fd;
	while (el.hasMoreElements())
		{
		fd = (FormatDecorator) el.nextElement();
		if (fd.getName().equals(aDecoratorClassName))
			return fd;
		}
	return (null);
	}
/**
 * @return Vector
 */
public Vector getDecorators() 
	{
	if (decorators == null)
		decorators = new Vector();
	return decorators;
	}
/**
 * @return Externalizable
 */
public Externalizable getFormat() {
	return format;
	}
/**
 * @return java.lang.String
 */
public String getName() {
	// An external definition reports the id set by setName or initializeFrom, which is null until
	// one is set; an internal one reports its format's name or a fixed label.
	if (external)
		return(name);
	else 
		if (getFormat() == null)
			return("Format Definition");
		else
			return getFormat().getName();
	}
/**
 * @param aTag Tag
 * @return Object
 */
public Object initializeFrom(Tag aTag) 
	throws java.io.IOException 
	{
	// Clearing both first lets a repeated call rebuild from aTag instead of adding to the earlier
	// decorators.
	decorators = null;
	format = null;
	Tag element = null;
    FormatExternalizer ext = (FormatExternalizer) FormatElement.getExternalizer();
	Enumeration e = aTag.getSubTags().elements();
	
	// An external definition takes its id from the first attribute
	if (isExternal())
		{
		setName((String) ((TagAttribute) aTag.getAttrList().firstElement()).getValue());
		element = (Tag) e.nextElement();
		}
	else 
		element = aTag;

	// Each converted element replaces the format, so the last one before /fmtDef wins, while
	// decorators from all of them accumulate.
	while (element != null && !element.getName().equals("/fmtDef"))
		{
		Externalizable fe = (Externalizable) ext.convertTagToObject(element);
		setFormat(fe);
		if (element.hasDecorators())
			{
			Enumeration eD = element.getDecorators().elements();
			Tag decorator = null;
			while (eD.hasMoreElements())
				{
				decorator = (Tag) eD.nextElement();
				Externalizable dec = (Externalizable) ext.convertTagToObject(decorator);
				addDecorator((FormatDecorator) dec); 
				}
			}
		// Internal mode never advances, so the loop ends after aTag itself; external mode stops
		// when the sub-tags run out or at /fmtDef.
		element = (isExternal() && e.hasMoreElements()) ? (Tag) e.nextElement() : null;
		}
	return(this);
	}
/**
 * @return boolean
 */
public boolean isExternal() {
	return external;
	}
/**
 * @param aDecoratorName String
 */
public void removeDecorator(String aDecoratorName) 
	{
	
    // With no decorators there is nothing to remove. Only the
    // first match is removed, and returning at once avoids continuing the enumeration after the
    // change.
    Enumeration e = getDecorators().elements();
    FormatElement f;
    while (e.hasMoreElements())
        {
	    f = (FormatElement) e.nextElement();
	    if (f.getName().equals(aDecoratorName))
	  		{
	  		decorators.removeElement(f);
	  		return;
	  		}
	  	}
    }
/**
 * @param fmt Externalizable
 */
public void setFormat(Externalizable fmt) 
	{
	format = fmt;
	}
/**
 * @param inString java.lang.String
 */
public void setName(String inString) {
	name=inString;
	}
/**
 * @return java.lang.String
 */
public String toString() {
	Vector textPieces = toStrings();
  	return textPieces.toOneString();
	}
/**
 * @return Vector
 */
public Vector toStrings()
	{
	Vector stringsVector = new Vector(); 
	// Example: an external definition named f1 with one decorator yields "<fmtDef id=f1>", the
	// format's toStrings result, the decorator's toString and "</fmtDef>", and then tabulate runs.
	// Internal mode emits only the middle parts and skips tabulate.
	if (external)
		stringsVector.addElement("<fmtDef id="+getName()+">");
	
	if (format != null)
		stringsVector.add(format.toStrings());
	
	if (decorators != null)
		{
		Enumeration e = decorators.elements();
	  	while (e.hasMoreElements())
	  		stringsVector.addElement(e.nextElement().toString());
		}
	
	if (external)
		stringsVector.addElement("</fmtDef>");
    
    if (external)
      stringsVector.tabulate();
	return stringsVector;
	}
public DataElement unformat(String aValue, DataElement anInstance) 
	{
	return (null);

	}
}
