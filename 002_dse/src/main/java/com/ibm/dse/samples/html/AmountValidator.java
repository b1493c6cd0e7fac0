/*
 * Extends the double validator with a sign rule. The rule is read from the "vType" attribute,
 * whose letters n, p and z allow negative, positive and zero amounts.
 */
package com.ibm.dse.samples.html;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.PropertyDescription;
import com.ibm.dse.base.types.ext.DoubleValidator;

import java.util.Hashtable;

public class AmountValidator
    extends DoubleValidator {

  public AmountValidator(Hashtable kvPairs) {
    super(kvPairs);
  }

  private static void versionMarker() {
    // "version marker"
  }

  /**
   * Returns an empty string for a missing key, so callers can test length instead of null.
   */
  private String getStringAttribute(String key) {
    String value = (String) (keyValuePairs.get(key));
    if (value == null) {
      value = new String("");
    }
    return value;
  }

  /**
   * @see com.ibm.dse.base.types.PropertyValidator#validateForType(Object, com.ibm.dse.base.types.PropertyDescription)
   */
  public Object validateForType(
      Object source,
      PropertyDescription propDescription)
      throws DSETypeException {
    // Any ClassCastException in this block is reported as a non-amount source. That covers a
    // source that is not a Double and a cast failure inside the inherited validation.
    try {
      Double decimalObj =
          ((Double) source);
      String vType =
          getStringAttribute("vType");// allowed values: n, p, and/or z
      // An empty or missing vType skips the sign check entirely. Letters are case-insensitive, and
      // other letters are ignored, so vType "x" allows nothing.
      if (vType.length() > 0) {
        vType = vType.toLowerCase();
        boolean negativesAllowed = vType.indexOf('n') >= 0;
        boolean positivesAllowed = vType.indexOf('p') >= 0;
        boolean zeroesAllowed = vType.indexOf('z') >= 0;
        double decimalX =
            decimalObj.doubleValue();
        // The value passes if its sign matches any allowed letter. Example: with vType "pz", -5
        // fails. NaN fails whenever vType is set, because each comparison is false. A null source
        // passes the cast but throws NullPointerException at doubleValue() when vType is set.
        if (!((decimalX < 0 && negativesAllowed) || (decimalX
            > 0
            && positivesAllowed)
            || (decimalX == 0 && zeroesAllowed))) {
          // The message describes the allowed set, not the rejected value. With vType "pz", -5
          // yields "Only non-negative amounts are allowed in this field".
          String msg;
          if (negativesAllowed) {
            if (positivesAllowed) {
              if (zeroesAllowed) { // all are allowed
                msg =
                    "All amount values are allowed in this field";
              } else { // all are allowed, except 0
                msg =
                    "Only non-zero amounts are allowed in this field";
              }
            } else {
              if (zeroesAllowed) { // only negatives and 0 allowed
                msg =
                    "Only non-positive amounts are allowed in this field";
              } else { // only negatives are allowed
                msg =
                    "Only negative amounts are allowed in this field";
              }
            }
          } else {
            if (positivesAllowed) {
              if (zeroesAllowed) { // only positives and 0 allowed
                msg =
                    "Only non-negative amounts are allowed in this field";
              } else { // only positives are allowed
                msg =
                    "Only positive amounts are allowed in this field";
              }
            } else {
              if (zeroesAllowed) { // only 0 allowed
                msg =
                    "Only zero amounts are allowed in this field";
              } else { // no values are allowed
                msg =
                    "No amount values are allowed in this field";
              }
            }
          }

          throw new DSETypeException(
              DSEException.harmless,
              "Amount validation error",
              msg,
              null);
        }
      }// if-- vType
      // Reached only when the sign rule passes or is absent; the inherited double checks then run.
      return super.validateForType(source, propDescription);
    } catch (ClassCastException e) {
      throw new DSETypeException(
          DSEException.harmless,
          "Amount class required",
          "Object " + source +
              " should be an instance of an amount",
          null);
    }
  }

}
