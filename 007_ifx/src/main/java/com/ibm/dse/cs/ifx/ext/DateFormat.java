package com.ibm.dse.cs.ifx.ext;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes a Date through a SimpleDateFormat pattern and reshapes the digits into dashed IFX form.
 * Reads IFX dates back into a java.sql.Date.
 */
public class DateFormat
       extends IFXFieldFormat
{
  private static final String COPYRIGHT = 
    "Licensed Materials - Property of Example Corp Restricted Materials of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 2002 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

  /**
   * pattern is defaulted to "yyyyMMdd".
   ***/
  public String pattern = "yyyyMMdd";

  private static final String ampersand = "&";
  private static final String lessThan = "<";
  private static final String greaterThan = ">";

  private static final String amp = "&amp;";
  private static final String lt = "&lt;";
  private static final String gt = "&gt;";

  
  public DateFormat()
  {
	  
  }
  
  public DateFormat(String aName)
      throws IOException
	{
	
	setName(aName);
	
	readExternal();
	
	}
	

   /**
   * This code takes care of the IFX type default dates that might invade the incoming message.
   * 
   * @param aString
   * @return String
   */
  private String createDateString(String aString)
   {

    /* Removes every '-' and 'T' and turns every '.' into ':' so the
     * IFX string matches the Java date pattern.
     */
    
    int index = 0;
  
    // Each loop searches onward from its last hit. Example: "2002-03-15" becomes "20020315", and
    // "2002-03-15T10.30" becomes "2002031510:30". This cleanup runs first because the pattern is
    // later cut to the cleaned string's length.
    while(index > -1)
    { 
     index = aString.indexOf("-",index);
     if(index != -1)
     {
       aString = aString.substring(0,index)+aString.substring((index + 1));
       
       index = index +1;
     }
    
    }  
    index = 0; 
    while(index > -1)
      {    
       index = aString.indexOf("T",index);
       if(index != -1)
       {
         aString = aString.substring(0,index) + aString.substring((index+1));
     
         index = index+1;
       }
      
     }  
    
    
    index = 0; 
    while(index > -1)
      {    
       index =  aString.indexOf(".",index);
       if(index != -1)
       {
         aString = aString.substring(0,index) + ":" + aString.substring((index+1));
     
         index = index+1;
       }
      
     }
    
    
    
    return aString;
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
          public String formatField(DataField aDataField) 
                      throws DSEInvalidClassException, DSEInvalidArgumentException
          {
           

             // Null and whitespace-only values count as empty. With a required value other than
             // "yes" or "no", an empty field reaches the type check.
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
            else
           if (!(aDataField.getValue() instanceof Date)) {
              // Stays null for a null value, so the message then names class null.
              String className = null;
              if (aDataField.getValue() != null) 
                  { 
                   className =  aDataField.getValue().getClass().getName(); 
                  }
                 
                throw new DSEInvalidClassException(DSEException.harmless, 
                                                   "11500-" + className, 
               	                                "Invalid Class: class " + className 
               	                                   + " is not valid " + ". Format: " + getName() 
               	                                   + ", DataElement: " + getDataElementName() 
               	                                   + ", Process: formatField");
	    }
	    else {  
	          //convert date to string, using pattern
              SimpleDateFormat dateConverter = new SimpleDateFormat(getPattern());
              Date aDate;
              aDate = (Date) aDataField.getValue();
	          // SimpleDateFormat built this way uses the default locale and time zone, so the
	          // digits follow the host settings.
	          String dateOp = dateConverter.format(aDate);
	    
	          
	          // The dashed text goes inside the element, e.g. "<Dt>2002-03-15</Dt>", or
	          // "<p.Dt>2002-03-15</p.Dt>" with prefix "p".
	          if (isIncludeTag())
              {
              StringBuffer sb = new StringBuffer();
              
              if ( prefix != null )
              { 
               
                sb.append(lessThan);
                sb.append(prefix);
                sb.append('.');
                sb.append(aDataField.getName());
                sb.append(greaterThan);
                sb.append(modifyReturnString(dateOp));
                sb.append(lessThan);
                sb.append('/');
                sb.append(prefix);
                sb.append('.');
                sb.append(aDataField.getName());
                sb.append(greaterThan);
              } else { 
               
                sb.append(lessThan);
                sb.append(aDataField.getName());
                sb.append(greaterThan);
                sb.append(modifyReturnString(dateOp));
                sb.append(lessThan);
                sb.append('/');
                sb.append(aDataField.getName());
                sb.append(greaterThan);
                }
                return sb.toString();
             
            }                        
            return modifyReturnString(dateOp);
            }
         }
     

	
	/**
	 * Gets the display pattern.
	 * 
	 * @return java.lang.String
	 **/
	public String getPattern()
	{
		return pattern;
	}


	/**
	 * Reads configuration information from the Tag.
     *
	 * This method receives a Tag. The Formatter uses the Tag to build it self. 
	
	 * @param aTag
	 */
	  public Object initializeFrom(Tag aTag) throws IOException
      {
         
		// Unknown attribute names are ignored, and a repeated name overrides the earlier one.
		// includeTag reacts only to the value "no".
		for (int i = 0; i < aTag.getAttrList().size();i++)
        {
			TagAttribute attribute = 
			              (TagAttribute) aTag.getAttrList().elementAt(i);
          
                          
			if (attribute.getName().equals(Constants.Required))
            {
				setRequired((String)attribute.getValue());
			}
            else if(attribute.getName().equals(Constants.Pattern))
            {
              
              setPattern((String)attribute.getValue());
            }
            else if(attribute.getName().equals(Constants.Prefix))
            {
            
              prefix = (String)attribute.getValue();
            }
            else if(attribute.getName().equals("dataName"))
            {
              setDataElementName((String)attribute.getValue());
            }
            else if((attribute.getName().equals(Constants.IncludeTag))   
            	&& (attribute.getValue().equals("no")) )
            {
               setIncludeTag(false);
            }
     
        }
       return ((FormatExternalizer)getExternalizer()).linkToDecorators(this, aTag);
      }
          
	private String modifyReturnString(String aString)
      {
       // format is  ccyy-mm-dd
         StringBuffer returnStr = new StringBuffer();

         // Only lengths 4, 6 and 8 are reshaped: "2002" stays, "200203" becomes "2002-03" and
         // "20020315" becomes "2002-03-15". Any other length passes through unchanged, such as the
         // output of a pattern like "yyyy-MM-dd".
         switch (aString.length())
         {
          case 4:   //only yyyy
            // append yyyy
            returnStr.append(aString.substring(0,4)); 
            break;
       
          case 6:  //  yyyymm
            // append yyyymm
            returnStr.append(aString.substring(0,4)); 
          
            returnStr.append('-');
            returnStr.append(aString.substring(4,6));  
          
            break;
    
          case 8:    //all yyyymmdd
            //append all
            returnStr.append(aString.substring(0,4));
           
            returnStr.append('-');
           
            returnStr.append(aString.substring(4,6));
         
            returnStr.append('-');
         
            returnStr.append(aString.substring(6,8));
            break;
    
          default:  //just append what ever came in
            returnStr.append(aString);
            break;
         
         }  
     
        return returnStr.toString();
      } 


	
	/**
	 * Sets the display pattern.
	 * 
	 * @param newPattern java.lang.String
	 */
	public void setPattern(String newPattern)
	{
		pattern = newPattern;
	}


	/**
	 * Creates the lines that the Token generates in order to write out.
     *
	 * @return java.lang.String
	 */
	public String toString()
    {
    	// Any required value other than "yes" is written as "no". The prefix attribute is written
    	// only when one is set.
    	String s = "<" + getTagName() + " ";
    	s = JavaExtensions.addAttribute(s,"dataName", getDataElementName());
    	if (getRequired().equals("yes"))
        {
    	  s = JavaExtensions.addAttribute(s,Constants.Required,"yes");
    	}
        else
        {
    	  s = JavaExtensions.addAttribute(s,Constants.Required, "no");
    	}
    	s = JavaExtensions.addAttribute(s,Constants.Pattern,pattern);
        if (isIncludeTag())
        {
          s = JavaExtensions.addAttribute(s,Constants.IncludeTag, "true");
        }
        else
        {
          s = JavaExtensions.addAttribute(s,Constants.IncludeTag, "no");
        }
        if (prefix !=null)
        {
          s = JavaExtensions.addAttribute(s,Constants.Prefix,prefix);
        }      
    	// close off Tag
    	s = s + "/" + ">";
    	return s;
   }



/**
   * Unformats a string passed in according to what was instantiated in
   * the initializeFrom and sets the resulting date on the data field.
   *
   * Returns the data field; throws if the string is not a valid date.
   *
   * @param aString The string to be converted.
   * @param aDataField
   */
  public DataField unformatField(String aString,
                                DataField aDataField)
   throws DSEInvalidArgumentException                               

   {
   
   // Only null or zero length counts as empty. The field is then returned unchanged unless
   // required is "yes".
   if ( (aString == null) || (aString.length() == 0) )
   { // Handle empty padded string  -- or null string
      
      if (getRequired().equals("yes"))
      { 
      throw new DSEInvalidArgumentException( DSEException.harmless,
                                            "1020-" + aDataField.getName(), 
                                            "Cannot unformat an empty string into a required field");
      }
      //unless required, just return original DataElement
         
        
    return aDataField;
    }
    else //string is not empty 
    { //remove tags if necessary
    if(isIncludeTag())
      aString=removeTags(aString);
    if (aString.length() == 0) return unformatField(aString, aDataField);
    
    SimpleDateFormat dateFormat = null;
	java.util.Date date = null; //convert to us Date
    java.sql.Date SQLDate = null; //sql date for data field
    // The pattern is cut to the length of the cleaned string, so "2002-03" becomes "200203" and is
    // parsed with "yyyyMM". Input longer than the pattern is rejected as an invalid date.
    String validString = null;  //to fill out the IFX default dates.
    
    //uses the createDate String routine     
    validString = createDateString(aString);  

    //match the pattern to validstring without changing the configured pattern
    if (validString.length() > getPattern().length())
    {
      throw new DSEInvalidArgumentException (DSEException.harmless,
                                             "11500-" +aDataField.getName(),
                                             "Id=" + aDataField.getName() 
                                             + ":The attribute value does not contain a valid Date");
    }
    String matchingPattern = getPattern().substring(0, validString.length());
    
                               
    /* Convert the IFX String into a java.util.Date which is a valid
     * date for creating a SQLDate
     */

	dateFormat = new SimpleDateFormat(matchingPattern);
	dateFormat.setLenient(false);

	try {
		// Only ParseException is turned into DSEInvalidArgumentException. The text is read in the
		// default time zone.
		date = dateFormat.parse(validString);
        SQLDate = new java.sql.Date( date.getTime());
        
	} catch (ParseException e) {
			   
	   throw new DSEInvalidArgumentException (DSEException.harmless,
                                              "11500-" +aDataField.getName(),
                                              "Id=" + aDataField.getName() 
                                              + ":The attribute value does not contain a valid Date");
                   
	 }                               
	

    // java.sql.Date extends java.util.Date, so formatField accepts this value back.
    aDataField.setValue(SQLDate);

    return aDataField;
    }
 }
 
 
 
}
