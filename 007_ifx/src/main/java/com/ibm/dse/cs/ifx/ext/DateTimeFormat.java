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
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Same approach as DateFormat, with time down to milliseconds. It writes values such as
 * "2002-03-15T10:30:00.0123" and reads them back into a Timestamp.
 */
public class DateTimeFormat
       extends IFXFieldFormat
{
  private static final String COPYRIGHT = 
    "Licensed Materials - Property of Example Corp Restricted Materials of Example Corp 5648-D89 (C) Copyright Example Corp. 2001, 2002 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

  /**
   * pattern is defaulted to "yyyyMMddHH:mm:ss:SSSS".
   ***/
  public String pattern = "yyyyMMddHH:mm:ss:SSSS";

  private static final String ampersand = "&";
  private static final String lessThan = "<";
  private static final String greaterThan = ">";

  private static final String amp = "&amp;";
  private static final String lt = "&lt;";
  private static final String gt = "&gt;";

  public DateTimeFormat()
  {
	}

  public DateTimeFormat(String aName)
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
  
    // Example: "2002-03-15T10:30:00.1234" becomes "2002031510:30:00:1234". That is 21 characters,
    // the length of the default pattern.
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

                     // Null and whitespace-only values count as empty. With a required value other
                     // than "yes" or "no", an empty field reaches the type check.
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
            SimpleDateFormat dateConverter = new SimpleDateFormat(fractionPattern(getPattern(), (Date) aDataField.getValue()));
            Date aDate;
            aDate = (Date) aDataField.getValue(); 	    
	        // The S run is written as decimal digits of the second. With the default pattern, 10:30:00
	        // and 123 ms on 2002-03-15 format as "2002031510:30:00:1230".
	        String dateOp = dateConverter.format(aDate);
         
	        if (isIncludeTag())
            {
              StringBuffer sb = new StringBuffer();
              
              if (prefix != null)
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
              }
              else
              {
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
           else
           {
            return modifyReturnString(dateOp);
           }          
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
    public Object initializeFrom (Tag aTag) 
             throws IOException
          { 
       
		// Unknown attribute names are ignored, and a repeated name overrides the earlier one.
		// includeTag reacts only to the value "no".
		for (int i = 0; i < aTag.getAttrList().size();i++)
         {
          
			TagAttribute attribute =
			              (TagAttribute) aTag.getAttrList().elementAt(i);
          
                          
			if (attribute.getName().equals(Constants.Required))
             {
				setRequired( (String)attribute.getValue());
			 }
             else if(attribute.getName().equals(Constants.Pattern))
             {
              
              setPattern( (String)attribute.getValue());
             }
             else if(attribute.getName().equals(Constants.Prefix))
             {
            
              prefix = (String)attribute.getValue();
             }
             else if(attribute.getName().equals("dataName"))
             {
              setDataElementName( (String)attribute.getValue());
             }
             else if((attribute.getName().equals(Constants.IncludeTag))   
            	&& (attribute.getValue().equals("no")) )
             {
               setIncludeTag(false);
             }
         } 
         return ((FormatExternalizer)getExternalizer()).linkToDecorators(this, aTag);   
       }
          
	/**
	 * Length 10 "2002031510" becomes "2002-03-15T10", length 13 adds ":30" and length 16 adds
	 * ":30:00". The default branch drops the character at index 16 and inserts '.', so
	 * "2002031510:30:00:0123" becomes "2002-03-15T10:30:00.0123". Any unlisted length under 16
	 * throws StringIndexOutOfBoundsException.
	 */
	private String modifyReturnString(String aString)
      {
       // format is  ccyy-mm-ddThh:mm:ss.ssss
         StringBuffer returnStr = new StringBuffer();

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
    
          case 8:    //only yyyymmdd
            //append yyyymmdd
            returnStr.append(aString.substring(0,4));
           
            returnStr.append('-');
           
            returnStr.append(aString.substring(4,6));
         
            returnStr.append('-');
         
            returnStr.append(aString.substring(6,8));  
            break;
        case 10:  //                    Thh
          returnStr.append(aString.substring(0,4));
          returnStr.append('-');
          returnStr.append(aString.substring(4,6));
          returnStr.append('-');
          returnStr.append(aString.substring(6,8));
          
          returnStr.append('T');
           
          returnStr.append(aString.substring(8,10));  
          break;
          
        case 13:  //                    hh:mm
          returnStr.append(aString.substring(0,4));
          returnStr.append('-');
          returnStr.append(aString.substring(4,6));
          returnStr.append('-');
          returnStr.append(aString.substring(6,8));
          
          returnStr.append('T');
          
            
          returnStr.append(aString.substring(8,13));  
          break;
          
        case 16:   //                    hh:mm:ss  
          returnStr.append(aString.substring(0,4));
          returnStr.append('-');
          returnStr.append(aString.substring(4,6));
          returnStr.append('-');
          returnStr.append(aString.substring(6,8));
          
          returnStr.append('T');
           
          returnStr.append(aString.substring(8,16));
         
          break;
          
       default:    //                           remove : before sss.
          returnStr.append(aString.substring(0,4));
          returnStr.append('-');
          returnStr.append(aString.substring(4,6));
          returnStr.append('-');
          returnStr.append(aString.substring(6,8));
          
         
          returnStr.append('T');
          
          returnStr.append(aString.substring(8,16));
          returnStr.append('.');
   
          returnStr.append(aString.substring(17));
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
   * the initializeFrom and sets the converted value on the provided
   * data field.
   *
   * Returns the data field; throws if the string is not a valid date.
   *
   * @param aString The String to be converted.
   * @param aDataField
   */
 
  public DataField unformatField(String aString,
							     DataField aDataField)
  throws DSEInvalidArgumentException
   {
   
   
   // Only null or zero length counts as empty. The field is then returned unchanged unless
   // required is "yes".
   if ( (aString != null) && (aString.length() > 0) && isIncludeTag() )
     aString = removeTags(aString);
   if ( (aString == null) || (aString.length() == 0) )
   { // Handles null  or empty string
   
      if (getRequired().equals("yes"))
      { 
       //if required and the string was empty, raise an exception.
        throw new DSEInvalidArgumentException( DSEException.harmless,
                                               "1020-" + aDataField.getName(), 
                                               "Cannot unformat an empty string into a required field");
      }
      //unless required, just return original DataElement
      return aDataField;
   }
   else //string is not empty 
   { //tags were removed above if necessary
  

	java.util.Date date = null;
	Timestamp SQLDate = null;
    // The pattern is later cut to the cleaned length, so "2002-03-15T10" becomes "2002031510" and
    // is parsed with "yyyyMMddHH". A cleaned string longer than the pattern is rejected as an
    // invalid date.
    String validString = null;    

   // 24 characters is exactly "2002-03-15T10:30:00.1234". Extra fraction digits or any suffix are
   // cut off before cleanup.
   if (aString.length() > 24)
     aString = aString.substring(0, 24);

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

	try {
		// Only ParseException is turned into DSEInvalidArgumentException. The text is read in the
		// default time zone.
		date = parseFraction(validString, matchingPattern, false);
        SQLDate = new Timestamp( date.getTime());

	} catch (ParseException e) {
			   
	   throw new DSEInvalidArgumentException (DSEException.harmless,
                                              "11500-" +aDataField.getName(), 
                                              "Id=" + aDataField.getName() 
                                              + ":The attribute value does not contain a valid Date");
                                        	                           
	 }                               
	 
    // Timestamp extends java.util.Date, so formatField accepts this value back.
    aDataField.setValue(SQLDate);

    return aDataField;

   }
 }
}
