package com.ibm.dse.base.types;

/**
 * Constants is a useful class for managing the global contant
 * values that apply to the properties of several types.
 */
public class Constants
{
    /**
     * These are parameter names, used as keys in a descriptor's parameter table.
     * AbstractPropertyDescriptor reads "description" and "isMandatory" by literal instead; those
     * two names are not listed here.
     */
    private final static String COPYRIGHT = "(c) Copyright Example Vendor 2000. ";

  /**
   * The parameter name for an initial value.
   */
  public static final String InitialValue = "initialValue";

  /**
   * The parameter name for a mask.
   */
  public static final String Mask = "mask";

  /**
   * The parameter name for a lower limit for numeric typed values.
   */
  public static final String LowerLimit = "lowerLimit";

  /**
   * The parameter name for an upper limit for numeric typed values.
   */
  public static final String UpperLimit = "upperLimit";

  /**
   * The parameter name for a minimum length.
   */
  public static final String MinLength = "minLength";

  /**
   * The parameter name for a maximum length.
   */
  public static final String MaxLength = "maxLength";

  /**
   * The parameter name for a minimum size of a collection object.
   */
  public static final String MinSize = "minSize";

  /**
   * The parameter name for a maximum size of a collection object.
   */
  public static final String MaxSize = "maxSize";

  // Version marker.
  private static void versionMarker() {}
}
