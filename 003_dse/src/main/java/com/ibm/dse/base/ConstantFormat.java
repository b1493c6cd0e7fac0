package com.ibm.dse.base;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Format whose output is always the fixed constant value. Unformatting only checks that the input
 * equals that constant.
 */
public class ConstantFormat extends FormatElement
{
  String constantValue = "";

  /**
   *  Controls whether this class is reutilizable.
   */
  public static final boolean REUTILIZABLE = true;

  /**
   *  Build a new empty ConstantFormat instance.
   */
  public ConstantFormat() {
    super();
    setReutilizable( REUTILIZABLE );
  }

  /**
   * Build a new ConstantFormat instance and read it from stream according to
   * the current DSE format of persistence. Assign the passed name to the new object.
   *
   * @param name The name as it will be known to the rest of the framework.
   */
  public ConstantFormat(String name) throws java.io.IOException{
    super();

    setName(name);
    readExternal();
    setReutilizable( REUTILIZABLE );
  }

/**
 *  Returns an array whose first element is the beginning of <b>str</b> with the
 *  length of the constant value, and whose second element is the rest of <b>str</b>.
 */
  public String[] extract( String str ) {
    String[] retval = new String[2];

    // Input shorter than the constant is returned whole with an empty rest. For constant "ABC":
    // "ABCDEF" gives ["ABC","DEF"] and "AB" gives ["AB",""].
    if (str.length() < getConstantValue().length() ) {
      retval[0] = str;
      retval[1] = "";
    }else{
      retval[0] = str.substring( 0 , getConstantValue().length() );
      retval[1] = str.substring( getConstantValue().length() , str.length() );
    }
    return retval;
  }

  /**
  *  The formating of a constant is the constant
  *  @return The constant value
  *
  *  @param dataElement The DataElement specifying the object
  *         to be formatted.
  */
  public String format( DataElement dataElement ){
    String str = getConstantValue();
    return( str );
  }

/**
 *
 * @return java.lang.String
 */
public String getConstantValue() {
  return( constantValue );
}

 /*
  *  Inicializes this object with the given data in tag
  */
  public Object initializeFrom(Tag tag) throws java.io.IOException
  {
    // Reset first, so a tag without a value attribute leaves an empty constant rather than an
    // earlier one.
    this.constantValue = "";

    Enumeration enumeration = tag.getAttrList().elements();

    while (enumeration.hasMoreElements())
    {
        TagAttribute ta = (TagAttribute) enumeration.nextElement();
        if (ta.getName().equals(Constants.Value))
          setConstantValue((String)ta.getValue());
    }

    // Decorators are linked only after the constant is set.
    return ((FormatExternalizer) FormatElement.getExternalizer())
        .linkToDecorators(this, tag);
  }
/**
 *  Returns a boolean value indicating if this Format is a constant format.
 * @return Boolean
 */
   public Boolean isConstant() {
     return( new Boolean( true ) );
   }

/**
 * Sets the constant value.
 */
public void setConstantValue(String  value) {
  this.constantValue = value;
}
  /**
   * Return a string representation to write to the database.
   */
public String toString()
{
   String s = "<" + this.getTagName() + " ";
   s = JavaExtensions.addAttribute( s, Constants.Value,    getConstantValue() );
   s += ">";
   return s;
}
  /** Checks that the given string matches the constant value.
   *
   *  @return    Variable
   *
   *  @param constValue  The string to be unformatted
   *  @param variable  The DataElement object to hold the data.
   */
  public DataElement unformat( String constValue, DataElement variable )
  throws DSEInvalidArgumentException{
    // Matching is exact and case-sensitive. Any difference throws, and variable is returned
    // unchanged.
    if ( !constValue.equals( getConstantValue() ) ) {
      String subString=constValue;
      // Only the first 15 characters plus "..." go into the String part of the message. A
      // 20-character input shows 15 characters.
      if(constValue.length()>15){
        subString=constValue.substring( 0 , 15 )+"...";
      }
      throw new DSEInvalidArgumentException(DSEException.harmless, constValue, "Invalid Argument: "+constValue+ "does not match the constantValue " + getConstantValue() + ". Format: "+this.getName()+", DataElement: "+variable.getName()+            ", Process: unformat" + ", String: " + subString );
    }

    return variable;
  }
}
