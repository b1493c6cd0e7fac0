/*
 * Renders one HTML checkbox input bound to a named data field. toHTMLString reads the field's
 * string value through the context interface, compares it with the "selectedValue" property, and
 * builds a CHECKBOX tag whose checked attribute is "yes" on a match and "no" otherwise. The result
 * is then wrapped by renderLabel.
 */
package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.cs.html.JspContextServices;
import com.ibm.dse.gui.jsputil.CHECKBOX;
import com.ibm.dse.gui.jsputil.Tag;

/** Renders a checkbox whose value is 'selectedValue'.
* The checkbox is checked when the data value equals
* 'selectedValue'.
*/

public class JSPCheckBoxBean extends JSPAbstractComponent implements JSPDataExchanger
{
  private static final String
  COPYRIGHT = "Licensed Materials - Property of Sample Vendor " +
              "5648-D89 " +
              "(C) Copyright Sample Vendor " +
              "2000 " +
              "All Rights Reserved. " +
              "US Government Users Restricted Rights - " +
              "Use, duplication or disclosure restricted by " +
              "GSA ADP Schedule Contract with Sample Vendor " ;

public JSPCheckBoxBean()
{
  super();
  // The value emitted by the checkbox when checked.
  _properties.put( "selectedValue", "1" );
} //



public JSPCheckBoxBean( JspContextServices reference, String dataName )
{
  // this() must run first so the default "selectedValue" is stored before the interface and data
  // name are set.
  this();
  setInterface( reference );
  setDataName( dataName );
} //


private static void marker () { return; }



public String toHTMLString()
{
  String checked = "no";
  String trueData =  getInterface().getStringValue( getDataName() );
	
  // With the default "1", a field value of "1" renders checked=yes, and "0" renders checked=no.
  if (  trueData.equals( getProperty( "selectedValue" ) )  ) checked = "yes";

  Tag uiHTMLDefinition = new CHECKBOX( "{name="  +
                    getProperty("name") + "," +
                   "value=" +
                   getProperty( "selectedValue" ) + "," +
                   "checked=" + checked +
                   "}" );


return renderLabel( uiHTMLDefinition.toHTMLString() );

} // end toHTMLString


} // end JSPCheckBoxBean class
