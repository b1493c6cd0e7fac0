package com.ibm.dse.base;

import java.io.IOException;

/**
 * This class formats integer elements with the possibility to use it dealing
 * with strings that represents numbers allways padded with the specified
 * character, in length.
 * The class has a field "unFormattedSize" wich will establish the desired
 * length of the unformatted strings.  If the string it will be parsed to,
 * has more characters than the "unFormattedSize" establishes, no pad char
 * will be used for padding it to that size.
 *
 */
public class BinaryIntegerStringFormat extends IntegerFormat {

    /*
     * The pad character to be used on adding pads to the numbers.
     */
    private char padChar = '0';
    /*
     * The size of the unformatted strings
     */
    private int unformatStringSize = 0;

    /**
     * BinaryIntegerStringFormat constructor.
     */
    public BinaryIntegerStringFormat() {
        super();
    }

    /**
     * BinaryIntegerStringFormat constructor.
     * @param inName - the name of the format
     */
    public BinaryIntegerStringFormat(String inName) throws IOException {
        super(inName);
    }

    /**
     * Formats a numeric string, turning it into a canonical representation of
     * that number.
     * @param unformattedInput - a string which contains an integer literal, in text representation,
     * I.e. "12".
     */
    public String format(String unformattedInput) throws DSEInvalidArgumentException {
        long number=0;
        try {
            // Only a plain decimal long is accepted. "12" gives 12, while "12.0", " 12" or a value
            // beyond the long range go to the catch.
            number=new Long(unformattedInput).longValue();
        } catch (NumberFormatException e) {
           String dataElementName;
           dataElementName= unformattedInput;
          // Cap it to 15 characters for the message
          if (dataElementName.length() > 15) {
             // A 20-character input shows here as its first 15 characters plus "...". The full
             // input still appears earlier in the message.
             dataElementName = dataElementName.substring(0,15) + "...";
          }
          throw new DSEInvalidArgumentException(DSEException.harmless, unformattedInput,
               "Invalid Argument: " + unformattedInput + "can not be parsed as Long" +
              ". Format: " + getName() + ", DataElement: " + getDataElementName() +
              ", Process: format" +
              ", String: " + dataElementName);
        }
       return this.format(number);
    }
    /**
     * Formats the contained value of an object, answering how it should be shown on screen.
     * @param dataField - the object to be formatted
     */
    public String formatField(DataField dataField) throws DSEInvalidArgumentException {
       // The field value must be a String; any other type throws ClassCastException.
       return this.format(((String)dataField.getValue()));
    }
    /**
     * Answers the Pad character used for this format.
     */
    public char getPadChar(){
        return padChar;
    }
    /**
     * Answers the lenght of the unformated strings.
     */
    public int getUnformatStringSize(){
        return unformatStringSize;
    }
    /**
     * Async initialization.  This method loads the textual representation of the
     * format from the composite tag, which are attributes.
     * This method automatically links this object with any decorator.
     */
    public Object initializeFrom(Tag tag)throws IOException {
        // Defaults are reset before reading attributes, so nothing survives from an earlier tag:
        // size 4, unsigned, byte ordering 0, pad '0', no padding length.
        setSize(4);
        setSign(false);
        setByteOrdering(0);
        setDataElementName("");
        setUnformatStringSize(0);
        setPadChar('0');
        BinaryIntegerStringFormat thisFormat = this;
        for (int i= 0;i < tag.getAttrList().size();i++) {
            TagAttribute tagAttr= (TagAttribute)tag.getAttrList().elementAt(i);
            if(tagAttr.getName().equals("dataName"))
                thisFormat.setDataElementName((String)tagAttr.getValue());
            else
            if(tagAttr.getName().equals("size")){
                // An unrecognised size value leaves the size unchanged, either the default 4 or
                // whatever an earlier attribute set.
                if(tagAttr.getValue().equals("char"))
                    thisFormat.setSize(1);
                else
                if(tagAttr.getValue().equals("short"))
                    thisFormat.setSize(2);
                else
                if(tagAttr.getValue().equals("int"))
                    thisFormat.setSize(4);
                else
                if(tagAttr.getValue().equals("long"))
                    thisFormat.setSize(8);
                else
                if(tagAttr.getValue().equals("1"))
                    thisFormat.setSize(1);
                else
                if(tagAttr.getValue().equals("2"))
                    thisFormat.setSize(2);
                else
                if(tagAttr.getValue().equals("3"))
                    thisFormat.setSize(3);
                else
                if(tagAttr.getValue().equals("4"))
                    thisFormat.setSize(4);
                else
                if(tagAttr.getValue().equals("5"))
                    thisFormat.setSize(5);
                else
                if(tagAttr.getValue().equals("6"))
                    thisFormat.setSize(6);
                else
                if(tagAttr.getValue().equals("7"))
                    thisFormat.setSize(7);
                else
                if(tagAttr.getValue().equals("8"))
                    thisFormat.setSize(8);
            }
            else
            if(tagAttr.getName().equals("signRule") && tagAttr.getValue().equals("yes"))
                thisFormat.setSign(true);
            else
            if(tagAttr.getName().equals("padChar"))
                this.setPadChar(((String)tagAttr.getValue()).charAt(0));
            else
            if(tagAttr.getName().equals("byteOrdering")&& tagAttr.getValue().equals("host"))
                thisFormat.setByteOrdering(1);
            else
            if(tagAttr.getName().equals("unFormattedSize"))
                this.setUnformatStringSize(Integer.parseInt((String)tagAttr.getValue()));
        }
		// The object answered is the one linkToDecorators returns for this format and tag.
		return ((FormatExternalizer)FormatElement.getExternalizer()).linkToDecorators(this, tag);	
    }
    /**
     * Parses a string representing a NUMBER  and then answers it as a string.
     * @param input - a string which contains some kind of numeric literal, in text representation.
     */
    public String parseToString(String input) throws DSEInvalidArgumentException {
        long number= parse(input);
        // Example with size 5 and pad '0': 42 gives "00042", and 123456 gives "123456" because it
        // is already longer. With size 0 nothing is ever padded.
        if(number >= 0){
           String value= new Long(number).toString();
        if(value.length() > getUnformatStringSize())
            return value;
        else
           return JavaExtensions.fillLeft(value, this.getPadChar() , this.getUnformatStringSize());
        }
        else{
          // The sign takes one position of the size. With size 5, -42 becomes "-" plus "42" padded
          // to 4, giving "-0042".
          String value= new Long(-1*number).toString();
          if(value.length() > (getUnformatStringSize() - 1))
            return "-"+value;
          else
            return "-" + JavaExtensions.fillLeft(value, this.getPadChar() , ((this.getUnformatStringSize()) - 1));
         }
        }
    /**
     * Initializes the value of the padChar to be used for padding strings.
     * @param newChar - the character value to be used.
     */
    public void setPadChar(char newChar){
        padChar = newChar;
    }
    /**
     * Initializes the value of the unformatted string size of this format.
     * @param newStringSize - the size of the unformatted strings.
     */
    public void setUnformatStringSize(int newStringSize){
        unformatStringSize = newStringSize;
    }
    /**
     * Answers the textual representation of this format, to be used in resource
     * files. This method is meant to be used in conjuction with initializeFrom().
     */
    public String toString() {
        String tmp="<"+this.getTagName()+" ";
        tmp= JavaExtensions.addAttribute(tmp,"dataName",getDataElementName());

        // Size 4 writes no size attribute because 4 is the default restored by initializeFrom.
        if(this.getSize()==1)
            tmp=tmp+"size=char ";
        else if(this.getSize()==2)
            tmp=tmp+"size=short ";
        else  if(this.getSize()==3)
            tmp=tmp+"size=3 ";
        else  if(this.getSize()==5)
            tmp=tmp+"size=5 ";
        else  if(this.getSize()==6)
            tmp=tmp+"size=6 ";
        else  if(this.getSize()==7)
            tmp=tmp+"size=7 ";
        else if(this.getSize()==8)
            tmp=tmp+"size=long ";

        if(this.getSign())
            tmp=tmp+"signRule=yes ";
        if(this.getByteOrdering()==1)
            tmp=tmp+"byteOrdering=host ";
        // A size of 0 is omitted, matching the default restored by initializeFrom.
        if(getUnformatStringSize() != 0)
            tmp=tmp+"unFormattedSize=" + getUnformatStringSize() + " " ;
        if(getPadChar() != '0')
            tmp= JavaExtensions.addAttribute(tmp,"padChar",String.valueOf(getPadChar()));
        tmp=tmp+">";
        return tmp;
    }
    /**
     * Parses the string into the given data field.
     * @param inStr - the string to be unformatted
     */
    public DataField unformatField(String inStr, DataField dataField) throws DSEInvalidArgumentException {
       // The field receives the padded string, not a number.
       dataField.setValue(this.parseToString(inStr));
       return dataField;
    }
}
