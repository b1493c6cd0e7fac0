package com.ibm.dse.automaton.html;

import com.ibm.dse.automaton.TransitionDescriptor;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DataMapperFormat;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Enumeration;

/**
 * <p>The HtmlTransitionDescriptor adds to the TransitionDescriptor class the
 * consequentiality, the context tag and the input and output data mapping
 * formats of a transition.  The consequentiality is read from a 'conseq'
 * attribute of the declarations.</p>
 */
public class HtmlTransitionDescriptor extends TransitionDescriptor
{
  //==================================================================
  // Copyright
  //-------------------------------------------
  private static final String COPYRIGHT = "Licensed Materials - Property of Acme 5648-D89 " +
          "(C) Copyright Acme Ltd. 2000 All Rights Reserved. US Government Users Restricted Rights " +
          "- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd ";

  //==================================================================
  // Fields
  //-------------------------------------------
  /**
   * Contains the context for a specific transition.  It is created
   * from the contextTag the first time it is requested.
   */
  private Context context = null;
  
  /**
   * Contains the consequentiality of the transition:
   * 'conseq_undef', 'conseq_true' or 'conseq_false'.
   */
  private String consequentiality = "conseq_undef";

  /**
   * Contains the context tag from the declarations, if one was given.
   */
  private Tag contextTag = null;
  
  /**
   * Set only when the tag has an inputFormatName attribute. initializeFrom does not reset it, so
   * it keeps any earlier value and is null on a new instance.
   */
  private DataMapperFormat inputFormat = null;

  /**
   * The same rule applies here with outputFormatName.
   */
  private DataMapperFormat outputFormat = null;
  

  //==================================================================
  // Interface Methods
  //-------------------------------------------

  /**
   * Return the consequentiality of the transition.
   * 
   * @return 'conseq_true', 'conseq_false' or 'conseq_undef'.
   */
  public String getConsequentiality()
  {
    return consequentiality;
  } 

  /**
   * Return the context for this specific transition, creating it from
   * the context tag if needed.
   * 
   * @return Context 
   */
  public Context getContext()
  {
	  // The context is built lazily from the context tag. If conversion fails, the failure is only
	  // traced and null is returned. Because context stays null, the conversion is tried again on
	  // the next call.
	  if (context == null)
	  {
		  try
		  {
			 setContext( (Context) Context.getExternalizer().convertTagToObject(getContextTag())); 
		  }
		  catch (Exception e)
		  {
			if (Trace.doTrace("#HTML", 256, 2))
				   Trace.trace("#HTML", 256, 2,
				      Settings.getTID(), 
				      new StringBuffer("Could not create a context instance for transition: ").append(this.toString()).toString());
		    	  
		  }
	  }
	  return context;
  } 
  
  public Tag getContextTag()
  {
    return contextTag;
  }  

      
  /**
   * Any loading failure is rethrown as a critical DSEException whose message carries the format
   * name, so callers see a single exception type.
   */
  protected DataMapperFormat getDataMapFormat(String aFormatName) throws DSEException
  {
     DataMapperFormat tmpInputFormat;
     try
     {
        tmpInputFormat = (DataMapperFormat)
               FormatElement.readObject(aFormatName);
     }
     catch (Exception e)
     {
       if (Trace.doTrace("#HTML", 256, 32))
         Trace.trace("#HTML", 256, 32,
            Settings.getTID(), "HtmlTransitionDescriptor.getDataMapFormat: " +
            "Error in loading data mapping format (" + aFormatName + "): " + 
            e.getMessage());

       throw(new DSEException(DSEException.critical, null,
            "Exception caught while creating data mapper format (" + aFormatName + "): "
                  + e.getMessage()));
     }
     return tmpInputFormat;
     
  }

  public DataMapperFormat getInputFormat()
  {
    return inputFormat;
  }
  
  public DataMapperFormat getOutputFormat()
  {
    return outputFormat;
  }
  
  /**
   * Initializes this descriptor from the given tag, reading the
   * data mapping formats, the consequentiality and the context tag.
   * @param tag a Tag object.
   * @exception IOException Inherits a possible IO Exception.
   * @exception DSEException if a format cannot be loaded or the conseq value is undefined.
   */
  public Object initializeFrom(Tag tag) throws IOException, DSEException
  {
	  TagAttribute attr = null;
	  String name, value;
	  
	  // The base attributes are read first, and then this class adds its own.
	  super.initializeFrom(tag);
	  
	  // This is reset before the attributes are scanned, so a tag without conseq leaves the value
	  // undefined instead of keeping one from an earlier initialization.
	  setConsequentiality("conseq_undef");
	  name = null;
	  value = null;
	  attr = null;
	  Enumeration attrs = tag.getAttrList().elements();

	  while (attrs.hasMoreElements())
	  {
		 attr = (TagAttribute) attrs.nextElement();
		 name = attr.getName();
		 // The attribute value is expected to be a String.
		 value = (String) attr.getValue();
		 
		 // First the format references, then the consequentiality
      if (name.equals("inputFormatName"))
         setInputFormat(getDataMapFormat(value));
       
      // Formats are loaded while the attributes are scanned, so a bad format name makes
      // initializeFrom throw at once.
      if (name.equals("outputFormatName"))
         setOutputFormat(getDataMapFormat(value));
       
		 if (name.equals("conseq"))
		 {
			// Only the exact, case-sensitive "true" or "false" is accepted. Any other value throws
			// and stops reading the remaining attributes.
			if (value.equals("true"))
			{
				setConsequentiality("conseq_true");
			}
			else if (value.equals("false"))
			{
				setConsequentiality("conseq_false");
			}
			else
			{
				throw new DSEException(DSEException.harmless, null, 
		             "Undefined value specified for conseq attribute in tag definition: " 
		             + value);
			}
		 }	 
	  }

	  // Now check for the presence of a context tag
	  Tag subTag = null;
	  // Only the last subtag is examined. An earlier subtag named "context" is ignored, and if the
	  // last one has another name, contextTag keeps its previous value.
	  if (tag.getSubTags().size() > 0)
	  {
	    // Only the last subtag is taken as the context tag
		subTag = (Tag)tag.getSubTags().lastElement();		
	    if (subTag.getName().equals("context"))
	    	setContextTag(subTag);
	  }
	  
	  return this;
  }
    
  /**
   * Set the consequentiality of the transition.
   * 
   * @param cons a String with value 'conseq_true', 'conseq_false' or 'conseq_undef'.
   */
  public void setConsequentiality(String cons)
  {
    consequentiality = cons;
  } 
  
  /**
   * Set the context for this transition.
   * 
   * @param ctx a Context object.
   */
  public void setContext(Context ctx)
  {
    context = ctx;
  } 
  
  /**
   * Set the context tag defined from the declarations.
   * 
   * @param conTag a Tag object.
   */
  public void setContextTag(Tag conTag)
  {
    contextTag = conTag;
  }
  
  public void setInputFormat(DataMapperFormat anInputFormat)
  {
    inputFormat = anInputFormat;
  }

  public void setOutputFormat(DataMapperFormat anOutputFormat)
  {
    outputFormat = anOutputFormat;
  }
  
}
