/*
 * Models an HTML table row for Tag. It adds align, valign and bgcolor to the base attributes, and
 * reports itself as a wrapping tag named TR, so Tag writes a closing </TR>.
 */
package com.ibm.dse.gui.jsputil;

public class TR extends Tag
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor " +
                                          "5648-D89 " +
                                          "(C) Copyright Sample Vendor 2000 " +
                                          "All Rights Reserved. " +
                                          "US Government Users Restricted Rights - " +
                                          "Use, duplication or disclosure restricted " +
                                          "by GSA ADP Schedule Contract with " +
                                          "Sample Vendor ";

  private static final String _name = "TR";
  private static final boolean _isWrappingTag = true;

  public TR()
  {
    super();
    _properties.put("align", NULL);
    _properties.put("valign", NULL);
    _properties.put("bgcolor", NULL);

  }

  public TR(String definition)
  {
    // Runs the no-argument constructor first so the attribute keys exist, because setProperty
    // rejects any name not already present.
    this();

    try
    {
      initialize(definition);
    }
    catch(PropertyNotFoundException e)
    {
      // The parse stops at the first unknown name; values set before it stay and the rest are
      // skipped.
      System.out.println(e.getMessage());
    }

  }

  public String getName()
  {
    return _name;
  }

  public boolean isWrappingTag()
  {
    return _isWrappingTag;
  }
}
