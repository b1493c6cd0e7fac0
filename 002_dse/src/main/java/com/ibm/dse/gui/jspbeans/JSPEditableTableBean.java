package com.ibm.dse.gui.jspbeans;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.cs.html.JspContextServices;
import com.ibm.dse.gui.jsputil.FONT;
import com.ibm.dse.gui.jsputil.HIDDEN;
import com.ibm.dse.gui.jsputil.TABLE;
import com.ibm.dse.gui.jsputil.TD;
import com.ibm.dse.gui.jsputil.TEXT;
import com.ibm.dse.gui.jsputil.TR;

import java.util.StringTokenizer;
import java.util.Vector;

/** used to represent an editable list of data fields
* in a tabular format. Also has the ability to specify 
* the number of characters in a given data field.
* An example of headers to be contained here is as follows:
* {ACCT_NO, BALANCE, INT_RATE, ACCT_LIMIT}. Each
* attributes value will exist as a field in the table.
* The external data is organized in a one-dimensional vector. A new row
* is shown for each element of this vector.
*/

public class JSPEditableTableBean
extends JSPAbstractComponent
implements JSPDataExchanger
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

/**
 * Every key used by setProperty must be seeded here, even with "", or the set is rejected as
 * unknown.
 */
public JSPEditableTableBean()
{
  super();

  // Comma-separated delimited String of headers.
  _properties.put( "headers", "" );
  _properties.put( "labelBackground","" );
  _properties.put( "headerFontFace", "verdana" );
  _properties.put( "headerFontSize", "+1" );
  _properties.put( "headerFontColor", "black" );
  _properties.put( "headerAlignment", "left" );
  _properties.put( "headerBackground", "gray" );

  // Background color for the cells holding the user data.
  _properties.put( "tableCellBackground", "" );

  // Default max length for all fields.
  _properties.put( "valueMaxLength", "" );
  // Default input size for all fields.
  _properties.put( "valueInputSize", "" );

  // Per-column values overriding the defaults above, delimited by any
  // of the characters '{', ',' and '}'.
  _properties.put( "valueMaxLengthColumn", "" );
  _properties.put( "valueInputSizeColumn", "" );
} //



public JSPEditableTableBean( JspContextServices reference,
                             String dataName )
{
  this();
  setInterface( reference );
  setDataName( dataName );
} //


private static void marker () { return; }



/**
 * Read-only cells show the value as text, and hidden cells return a bare HIDDEN tag. Other cells
 * become TEXT inputs named by the full dotted data path.
 */
protected String	createCell( String dataName, String size, String maxLength )
{
    Object value = null;
    String cell;

    if ( getInterface().isFieldReadOnly( dataName ) )
    {
      cell = new FONT( "{size=" + getProperty( "valueFontSize" )+","+
                 "color=" + getProperty( "valueFontColor" )+","+
                 "face=" + getProperty( "valueFontFace" ) +
                 "}" ).wrap( getInterface().getStringValue( dataName ) );
    }
     else if ( getInterface().isFieldHidden( dataName ) )
     {
           return new HIDDEN( "{name=" +  dataName + "," +
          "value=" + getInterface().getStringValue( dataName ) + "}" ).toHTMLString();
    }
    else
    {
           cell = new TEXT( "{name=" + dataName + "," +
          "value=" + getInterface().getStringValue( dataName )+","+
          "maxlength=" +  maxLength + ","+
          "size=" + size + "}"   ).
          toHTMLString();
    }

    return cell;
} //




public String 		toHTMLString()
{
  String rows = new String("");
  String rowCells = new String("");
  String headerCells = new String("");

  // Tokens split on '{', ',' and '}', so "{A,B}" and "A,B" both give two columns. Empty tokens are
  // skipped, but spaces are kept. headerCount fixes the number of cells per data row.
  StringTokenizer theHeaders = new StringTokenizer(
                               ((String)getProperty( "headers" )), "{,}" );
  Vector hdrLabels = new Vector();
  int headerCount = 0;

  // Render the header cells, counting the columns.
   while (theHeaders.hasMoreTokens())
  {
    String nextLabel = theHeaders.nextToken();

    headerCells = new String( headerCells +

          new TD( "{align=" + getProperty( "headerAlignment" ) + "}" ).wrap(

            new FONT( "{color=" + getProperty( "headerFontColor" ) + "," +
                      "face=" + getProperty( "headerFontFace" ) + "," +
                      "size=" + getProperty( "headerFontSize" ) + "}" ).wrap( nextLabel ) ) ).toString();

    headerCount++;
  }
       // The header row is always emitted, even when the data has no rows.
       rows = new String (

         new TR( "{bgcolor=" +
                 getProperty( "headerBackground" ) +
                 "}" ).wrap( headerCells ) );
  
    try
    {
         // Pre-process the data field widths and sizes.
         StringTokenizer theValueSizeMin = new StringTokenizer(
         (String)getProperty( "valueInputSizeColumn" ), "{,}" );

         Vector valueSizeElements = new Vector();

        // Collect the per-column input sizes.
        while (theValueSizeMin.hasMoreTokens())
        {
          String nextElement = theValueSizeMin.nextToken();
          valueSizeElements.addElement( nextElement );
        }

         StringTokenizer theValuesizeMax = new StringTokenizer(
         (String)getProperty( "valueMaxLengthColumn" ), "{,}" );

        Vector valueSizeElements2 = new Vector();

        // Collect the per-column max lengths.
        while (theValuesizeMax.hasMoreTokens())
        {
          String nextElement = theValuesizeMax.nextToken();
          valueSizeElements2.addElement( nextElement );
        } 
        int rowNumber = 0;

        // Iterate on the vector of user data records.
        for ( rowNumber=0;
              rowNumber < ((IndexedCollection) getInterface().getElement(
              getDataName() )).size();
              rowNumber++ )
        {
          // Address the elements in the particular row.
          DataElement rowVector =
          getInterface().getElement( getDataName() + "." + rowNumber);

          for ( int columnNumber=0; columnNumber<headerCount;
                columnNumber++ )
          {
            String cellDataName = null;

            // Indexed rows use the column index as the path step. Keyed rows use the name of the
            // element at that position. Any other row type leaves cellDataName null.
            if ( rowVector instanceof IndexedCollection )
            {
              cellDataName = getDataName() + "." + rowNumber +
                           "." + columnNumber;
            } else if ( rowVector instanceof KeyedCollection )
            {
              String key = ((KeyedCollection) rowVector).getElementAt(
                           columnNumber ).getName();
              cellDataName = getDataName() + "." + rowNumber +
                           "." + key;
            }

           // A per-column setting overrides the single default for all fields.
              String theValueSize =
              getProperty( "valueInputSize" ).toString();

            // This is true when a per-column entry exists. For example, "{10,20}" with three
            // headers gives columns 0 and 1 sizes 10 and 20, while column 2 uses valueInputSize.
            if ( valueSizeElements.size()>=columnNumber+1 )
              theValueSize = (String) valueSizeElements.elementAt( columnNumber );

              // theValuesize (max length) differs from theValueSize (input size) only by letter
              // case.
              String theValuesize =
              getProperty( "valueMaxLength" ).toString();
    
              if ( valueSizeElements2.size()>=columnNumber+1 )
              theValuesize = (String) valueSizeElements2.elementAt( columnNumber );

            // The argument order is input size first, then max length.
            String elementValue = createCell( cellDataName, theValueSize,theValuesize );

            rowCells = new String( rowCells + new

            TD( "{align=center}" ).wrap(

            new FONT( "{color=" + getProperty( "valueFontColor" ) + "," +
                    "face=" + getProperty( "valueFontFace" ) + "," +
                    "size=" + getProperty( "valueFontSize" ) + "}" ).wrap(
                    elementValue ) ) ).toString();
          }

          rows = new String( rows + new

          TR( "{bgcolor=" + getProperty( "tableCellBackground" ) + "}" ).wrap(
          rowCells ) );

          // Each row starts with empty cells, otherwise the cells would accumulate into later
          // rows.
          rowCells = "";
        }
    }
  
  catch ( ClassCastException e ) { 
 	// Any exception stops the remaining rows. The rows built so far are still rendered, with the
 	// message shown through renderError.
 	putError( (new ClassCastException("java.lang.ClassCastException in " + getClass().getName() )).getMessage() );
     }
  catch ( Throwable t )     {
    putError( "Error, the exeception message is: " + t.getMessage() + " in " + getClass().getName() );
  }

  return renderError(

      renderLabel(

          new TABLE("{border=2}").wrap( rows ) ) );
} //


} // end JSPEditableTableBean class
