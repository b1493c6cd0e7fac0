/*
 * Converts a Boolean data field to the text "1" or "0" and back, optionally wrapped in an element
 * named after the field, with an optional prefix and a dot before the name. initializeFrom reads
 * the required flag, data element name, prefix and includeTag setting from a configuration Tag,
 * and formatField and unformatField then read those settings through inherited accessors. An empty
 * value yields "" or leaves the field untouched when required is "no", and raises
 * DSEInvalidArgumentException when required is "yes". Unformatting accepts "1" or "True" as true
 * and "0" or "False" as false.
 */
package com.ibm.dse.cs.ifx.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.io.IOException;

public class BooleanFormat
  extends IFXFieldFormat
  {
  private static final String COPYRIGHT = 
    "Licensed Materials - Property of Example Corp Restricted Materials of Example Corp 5648-D89 (C) Copyright Example Corp. 2001, 2002 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

  private static final String ampersand = "&";
  private static final String lessThan = "<";
  private static final String greaterThan = ">";

  private static final String amp = "&amp;";
  private static final String lt = "&lt;";
  private static final String gt = "&gt;";



  public BooleanFormat()
     {
	 }
 
  public BooleanFormat(String aName)
      throws IOException
	{
	
	// Sets the name before calling the inherited readExternal, so the name is already in place
	// when the configuration is loaded.
	setName(aName);
	
	readExternal();
	
	}
	
  /**
   * Formats the Object passed according to what was instantiated in
   * the initializeFrom.
   *
   * If successful returns a string formated to the rules of the 
   * Formatter.
   * 
   * @param aDataField
   */
   public String formatField (DataField aDataField)
    throws DSEInvalidArgumentException, DSEInvalidClassException
      
     {

     // A value that is null or only whitespace counts as empty. If getRequired() is neither "no"
     // nor "yes", neither empty branch runs, and a null or blank value then fails the Boolean
     // check below and raises DSEInvalidClassException instead.
     if( (getRequired().equals("no"))
            && ( (aDataField.getValue() == null)
                || (aDataField.getValue().toString().trim().equals("")) ))
    {
      // it is OK for this null value
      return "";
    }
    else if( (getRequired().equals("yes"))
            && ( (aDataField.getValue() == null)
                || (aDataField.getValue().toString().trim().equals("")) ))
    {
      throw new DSEInvalidArgumentException(DSEException.harmless,
                                            "1020-" + aDataField.getName(),
                                            "The value of a required attribute is empty");
    }
    else if (!(aDataField.getValue() instanceof Boolean)) 
       {
        
        // Any non-empty value that is not a Boolean is rejected here, including the String "true".
        throw new DSEInvalidClassException(DSEException.harmless,
                                           "11500-" + aDataField.getName(),
                                           "The type of the attribute value must be a Boolean");
       }
     else 
        {
           if (isIncludeTag())
           {  
            // With prefix "Acct", field "Flag" and a true value, this builds
            // "<Acct.Flag>1</Acct.Flag>"; with a null prefix it builds "<Flag>1</Flag>". The field
            // name is inserted as it is, with no escaping.
            StringBuffer sb = new StringBuffer(); 
            
            //need to convert true to 1 and false to 0 for writing out.
            if ( ( (Boolean) aDataField.getValue() ).booleanValue() == true)
              {
              if( prefix != null)
                {
                sb.append(lessThan);
                sb.append(prefix);
                sb.append('.');
                sb.append(aDataField.getName());
                sb.append(greaterThan);
                sb.append('1');
                sb.append(lessThan);
                sb.append('/');
                sb.append(prefix);
                sb.append('.');
                sb.append(aDataField.getName());
                sb.append(greaterThan);
                
                }
              else
                {
                sb.append(lessThan);
                sb.append(aDataField.getName());
                sb.append(greaterThan);
                sb.append('1');
                sb.append(lessThan);
                sb.append('/');
                sb.append(aDataField.getName());
                sb.append(greaterThan);
                }
            
            }
         else
           {
            // The false branch builds the same element shapes as the true branch, with '0' as the
            // content.
            if( prefix != null)
              {
              sb.append(lessThan);
              sb.append(prefix);
              sb.append('.');
              sb.append(aDataField.getName());
              sb.append(greaterThan);
              sb.append('0');
              sb.append(lessThan);
              sb.append('/');
              sb.append(prefix);
              sb.append('.');
              sb.append(aDataField.getName());
              sb.append(greaterThan);
              
              }
            else
              { 
              sb.append(lessThan);
              sb.append(aDataField.getName());
              sb.append(greaterThan);
              sb.append('0');
              sb.append(lessThan);
              sb.append('/');
              sb.append(aDataField.getName());
              sb.append(greaterThan);
              }
          }       
          return sb.toString();
          }
        else
          {
          //need to convert true to 1 and false to 0 for writing out.
          if ( ( (Boolean) aDataField.getValue() ).booleanValue() == true)
             {
              // Without tags, only the bare digit is returned, so true gives "1" and false gives
              // "0".
              return "1"; 
             }
          else return "0";
          }
        }
    }
      
  /**
   * Reads configuration information from the Tag.
   *
   * This method receives a Tag. The Formatter uses the Tag to build it self. 
   *
   * @param aTag
   */
  public Object initializeFrom(Tag aTag) 
        throws IOException
  {
    // Attributes are read in order, so a repeated name is set by its last occurrence, and unknown
    // names are ignored. includeTag changes only when its value is exactly "no"; any other value
    // leaves the current setting.
    for (int i = 0; i < aTag.getAttrList().size(); i++)
    {
      TagAttribute attribute = (TagAttribute)aTag.getAttrList().elementAt(i);
      if (attribute.getName().equals("dataName"))
      {
        setDataElementName((String)attribute.getValue());
      }
      else if (attribute.getName().equals(Constants.Required))
      {
        setRequired((String)attribute.getValue());
        
      }else if(attribute.getName().equals(Constants.Prefix))
        {
        
          setPrefix((String)attribute.getValue());
            
        }
        else if((attribute.getName().equals(Constants.IncludeTag))   
            	&& (attribute.getValue().equals("no")) )
            {
               setIncludeTag(false);
            }
    }
    // The return value comes from the externalizer's linkToDecorators. The cast throws
    // ClassCastException if getExternalizer() returns anything other than a FormatExternalizer.
    return ((FormatExternalizer)getExternalizer()).linkToDecorators(this, aTag);
  }
        
        
  
  /**
   * Unformats a string passed in according to what was instantiated in
   * the initializeFrom and sets the resulting Boolean on the data field.
   *
   * Returns the data field; throws if the string is not a valid boolean.
   *
   * @param aString The string to be converted.
   * @param aDataField
   */
 
  public DataField unformatField(String aString, 
                                DataField aDataField)
   throws DSEInvalidArgumentException  
   {
   
   if ( (aString == null) || (aString.length() == 0) )
   { // Handle empty  or null string
      
      if (getRequired().equals("yes"))
      { 
        throw new DSEInvalidArgumentException( DSEException.harmless,
                                               "1020-" + aDataField.getName(),
                                               "Cannot unformat an empty string into a required field");
      }
      else //field is not required
      {
        // The field's existing value is kept, not cleared, when the input is empty and not
        // required.
        return aDataField;
      }
   
    }
    else //string is not empty 
    { //remove tags if necessary
    if(isIncludeTag())
      aString=removeTags(aString);
    // If stripping the tags leaves nothing, the call repeats with the empty string, which applies
    // the required or optional rules above; it recurses only once, because an empty string takes
    // the first branch.
    if (aString.length() == 0) return unformatField(aString, aDataField);
      // Matching is exact and case-sensitive, so "true", "TRUE" or " 1" fall through to the
      // exception.
      if (aString.equals("1")||(aString.equals("True")))
      {
        aDataField.setValue(Boolean.valueOf(true));
      }
      else if (aString.equals("0")||(aString.equals("False")))
      {
        aDataField.setValue(Boolean.valueOf(false));
      }
      else 
      {  
        // Error code "11500-" plus the field name is the same code formatField uses for a wrong
        // value type.
        throw new DSEInvalidArgumentException(DSEException.harmless,
                                              "11500-" + aDataField.getName(),
                                              "Unable to return boolean object.");
      }
      return aDataField;
     
    }
  } 
}
