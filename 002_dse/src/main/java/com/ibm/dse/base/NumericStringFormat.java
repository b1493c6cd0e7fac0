/*
 * Formats and parses numbers through the DecimalFormat held in formatter, and can also hide the
 * decimal separator. initializeFrom restores every default, then applies the tag's attributes
 * through the setters. The two sign setters rebuild the formatter's prefixes and suffixes from
 * signRule and usePositiveSign via setSignPolicy. formatField strips the separator when
 * showDecimalsSep is false, and unformatField puts it back before parsing, so both rely on the
 * same decimal place count. toString writes back only the settings that differ from their
 * defaults.
 */
package com.ibm.dse.base;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Enumeration;

/**
 * This FieldFormat presumes a purely numeric exterior, so it allows
 * different formatting of the way a number appears.  Attributes:
 * <ul>
 * <li><b>dataName</b>: the name of the corresponding data element
 * <li><b>decPlaces</b>: the number of decimal places displayed
 * <li><b>showThousandsSep</b>: the presence of a thousands separator,
 * optional, values <b>yes</b> or <b>no</b>
 * <li><b>showDecimalsSep</b>: whether or not the decimal separator is shown;
 * with <b>no</b> the separator is left out of the formatted number.
 * <li><b>decimalsSepChar</b>: the (default '.') point separator
 * <li><b>thousandsSepChar</b>: the (default ',') thousands separator
 * <li><b>signRule</b>: the negative sign placement.  One of three values:
 *               <ul>
 *               <li><b>prefix</b> (default): negative numbers have the negative
 *                  sign ('-') before the number.
 *               <li><b>suffix</b>: negative numbers have the negative
 *                  sign after the number.
 *               <li><b>parenthesis</b>: negative numbers have parenthesis
 *                  around the number, and no negative sign.
 *               </ul>
 * <li><b>usePositiveSign</b>: whether positive numbers have a
 * sign or not.  Values <b>no</b> (default), <b>yes</b> (a '+' appears),
 * or blank (a ' ' appears).
 * </ul>
 */

public class NumericStringFormat extends FieldFormat
{

   private static final String COPYRIGHT = "Licensed Materials - Property of Example Software Co. 5648-D89 (C) Copyright Example Software Co. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Co. ";

    public NumericStringFormat()
    {
        super();
      }

    public NumericStringFormat(String name)
                 throws java.io.IOException
    {
        super();
        setName(name);
        readExternal();
      }

    public String formatField(DataField field)
    {
       // DecimalFormat.format accepts only Number values here, and any other object makes it throw
       // IllegalArgumentException.
       String formatted = formatter.format(field.getValue());

       //if showDecimalsSep == false we need to remove the sep char
       if(!isShowDecimalsSep()){
         // With 2 places and grouping, 1234.5 formats as "1,234.50". The separator at index 5 is
         // cut out, leaving "1,23450". With 0 places there is no separator to remove.
         if(getDecimalPlaces() > 0){
            int sep = formatted.indexOf(getDecimalSeparator());
            String ent = formatted.substring(0, sep);
            String dec = formatted.substring(sep + 1);
            formatted = ent + dec;
         }
       }
       return formatted;
    }

    public int getDecimalPlaces()
    {
      // setDecimalPlaces sets the minimum and maximum fraction digits to the same count, so
      // reading the minimum returns that count.
      return formatter.getMinimumFractionDigits();
    }

    public char getDecimalSeparator()
    {
      return formatter.getDecimalFormatSymbols().getDecimalSeparator();
    }

    public boolean getShowDecimals()
    {
      // True whenever a fixed number of decimal places is set. toString uses it to decide whether
      // to write showDecimalsSep.
      if (getDecimalPlaces() != 0)
         return true;
      return false;
    }

    public int getSignRule()
    {
      return signRule;
    }

    public char getThousandsSeparator()
    {
      return formatter.getDecimalFormatSymbols().getGroupingSeparator();
    }

    public int getUsePositiveSign()
    {
      return usePositiveSign;
    }

    public boolean getUseThousandsSeparator()
    {
      return formatter.isGroupingUsed();
    }

    public Object initializeFrom(Tag tag)
                 throws java.io.IOException
    {
      // Defaults are restored and a fresh DecimalFormat replaces the earlier one, so settings from
      // a previous tag do not carry over.
      usePositiveSign = 1;
      formatter = new DecimalFormat();
      signRule = 1;
      showDecimalsSep = true;

      setDataElementName("");

      Object attrValue;
      Vector atts = tag.getAttrList();
      java.util.Enumeration enm = atts.elements();
      // Attribute order does not matter for the sign settings, because each sign setter rebuilds
      // from both fields. decPlaces must be an integer and the separator attributes non-empty, or
      // parseInt or charAt throws.
      while (enm.hasMoreElements())
      {
         TagAttribute attr = (TagAttribute)enm.nextElement();
         if (attr.getName().equals("dataName"))
            setDataElementName(((String)attr.getValue()));
         else if (attr.getName().equals("decPlaces"))
            setDecimalPlaces(Integer.parseInt((String)attr.getValue()));
         else if (attr.getName().equals("decimalsSepChar"))
            setDecimalSeparator(((String)attr.getValue()).charAt(0));
         else if (attr.getName().equals("thousandsSepChar"))
            setThousandsSeparator(((String)attr.getValue()).charAt(0));
         else if (attr.getName().equals("showDecimalsSep")){
            attrValue = attr.getValue();
            // Only "no" turns the separator off; anything else keeps the default
            if( attrValue.equals("no") )
               setShowDecimalsSep(false);
         }
         else if (attr.getName().equals("showThousandsSep"))
         {
            // Any value other than "no" turns grouping on, in groups of three digits.
            attrValue = attr.getValue();
            if (attrValue.equals("no"))
               setUseThousandsSeparator(false);
            else
               setUseThousandsSeparator(true);
         }
         else if (attr.getName().equals("signRule"))
         {
            // Values other than suffix and parenthesis leave signRule at 1 without calling
            // setSignPolicy, so the fresh formatter keeps its own default sign handling.
            attrValue = attr.getValue();
            if (attrValue.equals("suffix"))
               setSignRule(2);
            else if (attrValue.equals("parenthesis"))
               setSignRule(3);
         }
         else if (attr.getName().equals("usePositiveSign"))
         {
            // yes maps to 2 and blank to 3. Any other value leaves 1, meaning no positive sign.
            attrValue = attr.getValue();
            if (attrValue.equals("yes"))
               setUsePositiveSign(2);
            else if (attrValue.equals("blank"))
               setUsePositiveSign(3);
         }
      }

      // The method returns whatever linkToDecorators returns for this format and tag, rather than
      // this object directly.
      FormatExternalizer fe = (FormatExternalizer)FormatElement.getExternalizer();
      return fe.linkToDecorators(this, tag);
    }

    public boolean isShowDecimalsSep(){
      return showDecimalsSep;
    }

    public void setDecimalPlaces(int dec)
    {
      // Equal minimum and maximum fix the digit count: with 2, the value 3 formats as 3.00 and
      // 3.456 as 3.46.
      formatter.setMinimumFractionDigits(dec);
      formatter.setMaximumFractionDigits(dec);
    }

    public void setDecimalSeparator(char ch)
    {
      // getDecimalFormatSymbols returns a copy, so the changed symbols only take effect once they
      // are set back on the formatter.
      DecimalFormatSymbols syms = formatter.getDecimalFormatSymbols();
      syms.setDecimalSeparator(ch);
      formatter.setDecimalFormatSymbols(syms);
    }

    public void setShowDecimalsSep(boolean showDecimalsSep){
      this.showDecimalsSep = showDecimalsSep;
    }

    // signRule: 1 prefix, 2 suffix, 3 parenthesis;
    // usePositiveSign: 1 no sign, 2 '+', 3 blank
    protected void setSignPolicy()
    {
      // With signRule 2 and usePositiveSign 2, 5 formats as "5+" and -5 as "5-". signRule 3
      // formats -5 as "(5)" and drops the positive sign. A signRule outside 1 to 3 leaves the
      // formatter untouched.
      String psign = "";
      if (usePositiveSign == 2)
         psign = "+";
      if (usePositiveSign == 3)
         psign = " ";
      switch (signRule)
      {
        case 1:
          formatter.setNegativePrefix("-");
          formatter.setPositivePrefix(psign);
          formatter.setNegativeSuffix("");
          formatter.setPositiveSuffix("");
          break;
        case 2:
          formatter.setNegativePrefix("");
          formatter.setPositivePrefix("");
          formatter.setNegativeSuffix("-");
          formatter.setPositiveSuffix(psign);
          break;
        case 3:
          formatter.setNegativePrefix("(");
          formatter.setPositivePrefix("");
          formatter.setNegativeSuffix(")");
          formatter.setPositiveSuffix("");
          break;
      }
    }

    public void setSignRule(int sr)
    {
      signRule = sr;
      setSignPolicy();
    }

    public void setThousandsSeparator(char ch)
    {
      // This needs the same copy-and-set-back step as setDecimalSeparator.
      DecimalFormatSymbols syms = formatter.getDecimalFormatSymbols();
      syms.setGroupingSeparator(ch);
      formatter.setDecimalFormatSymbols(syms);
    }

    public void setUsePositiveSign(int sr)
    {
      usePositiveSign = sr;
      setSignPolicy();
    }

    public void setUseThousandsSeparator(boolean use)
    {
      // The grouping size is set to three digits every time grouping is configured here.
      formatter.setGroupingSize(3);
      formatter.setGroupingUsed(use);
    }

    public String toString()
    {
      // dataName is written even when it is empty. The other attributes appear only when they
      // differ from the defaults that initializeFrom assumes.
      String returnString = "<" + getTagName() + " ";

      returnString = JavaExtensions.addAttribute(returnString, "dataName", getDataElementName());

      if (getDecimalPlaces() != 0)
         returnString = JavaExtensions.addAttribute(returnString, "decPlaces", String.valueOf(getDecimalPlaces()));
      if (getDecimalSeparator() != '.')
         returnString = JavaExtensions.addAttribute(returnString, "decimalsSepChar", String.valueOf(getDecimalSeparator()));
      if (getThousandsSeparator() != ',')
         returnString = JavaExtensions.addAttribute(returnString, "thousandsSepChar", String.valueOf(getThousandsSeparator()));
      // Written whenever there are decimal places, as "yes" or "no" following the showDecimalsSep
      // flag.
      if (getShowDecimals())
         returnString = JavaExtensions.addAttribute(returnString, "showDecimalsSep", isShowDecimalsSep() ? "yes" : "no");
      if (!getUseThousandsSeparator())
         returnString = JavaExtensions.addAttribute(returnString, "showThousandsSep", "no");
      if (getSignRule() == 2)
         returnString = JavaExtensions.addAttribute(returnString, "signRule", "suffix");
      else if (getSignRule() == 3)
         returnString = JavaExtensions.addAttribute(returnString, "signRule", "parenthesis");
      if (getUsePositiveSign() == 2)
         returnString = JavaExtensions.addAttribute(returnString, "usePositiveSign", "yes");
      else if (getUsePositiveSign() == 3)
         returnString = JavaExtensions.addAttribute(returnString, "usePositiveSign", "blank");
      returnString += "/" + ">";

      return returnString;
    }

    public DataField unformatField(String str, DataField field)
       throws DSEInvalidArgumentException
    {
      try
      {
         int decimalPlaces = getDecimalPlaces();

         // With the separator hidden, nothing marks where the decimals start. It is reinserted
         // decimalPlaces characters before the sign suffix.
         if(!isShowDecimalsSep()){
             //if showDecimalsSep is false we need to reinsert the decimal separator
             //in the proper place.
             if(decimalPlaces > 0){
               int suffixLen;
               // The sign comes from parsing the unmarked string once: above zero uses the
               // positive suffix length, and zero or below uses the negative one. Example: suffix
               // rule with 2 places turns "12345-" into sep = 6 - (2 + 1) = 3 and "123.45-", which
               // parses to -123.45.
               if ( formatter.parse(str).doubleValue() > 0)
                   suffixLen = formatter.getPositiveSuffix().length();
                else
                    suffixLen = formatter.getNegativeSuffix().length();
               int sep = str.length() - (decimalPlaces + suffixLen);
               // A string shorter than the decimal digits plus the suffix cannot hold them, so it
               // is rejected. The message shows at most its first 15 characters followed by "...".
               if( sep < 0 ){
                 String shortString = new String(str);
                 if(str.length() > 15){
                    shortString = str.substring(0,15);
                    shortString = shortString + "...";
                 }
                 throw new DSEInvalidArgumentException(DSEException.harmless, str,
                 "Invalid Argument: "+str+" The argument length is lower than the expected length"+
                 ". Format: "+getName()+", DataElement: "+getDataElementName()+
                 ", Process: unformatField"+", String: "+shortString);
               }
               String ent = str.substring(0, sep);
               String dec = str.substring(sep);
               str = ent + getDecimalSeparator() + dec;

            }
         }

         // DecimalFormat.parse reads from the start of the string and may leave trailing text
         // unused. It returns a Long when the value fits, otherwise a Double.
         field.setValue(formatter.parse(str));
         return field;
       }
      catch (ParseException pe)
      {
         // Any parse failure, including the sign-detecting parse above, is reported as
         // DSEInvalidArgumentException with DSEException.harmless.
         String shortString = new String(str);
         if(str.length() > 15){
           shortString = str.substring(0,15);
           shortString = shortString + "...";
         }
         throw new DSEInvalidArgumentException(DSEException.harmless, str,
           "Invalid Argument: "+str+"can not be parsed to a Number"+
           ". Format: "+getName()+", DataElement: "+getDataElementName()+
           ", Process: unformatField"+", String: "+shortString);
      }
    }

    public int usePositiveSign = 1;
    /**
     * Both formatting and parsing use this one instance, and the setters write straight into it.
     */
    public DecimalFormat formatter = new DecimalFormat();
    public int signRule = 1;
    /**
     * formatField and unformatField read this to strip and restore the decimal separator.
     */
    public boolean showDecimalsSep = true;

}
