package com.ibm.dse.base;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

 /**
  * DataField is used to collect a data value. The value can have any Java Object.
  * More normally, String and numeric primitives (int, long, double, etc.)
  * will be used. The implemented methods allow to get the any Java Object (Object), 
  * String (String) or printed String (printValue).
  * For the primitive types byte, char, double, float, int, long and boolean
  * a setValue(primitive value) is available.
  */
public class DataField extends DataElement implements Cloneable {
	// Attributes
  protected Object value = "";
	/**
	 * Tag name or Tag attribute name
	 */
  public final static String PRINT_VALUE = "printValue";
	protected String printValue = null;

  /**
   * Constructor
   */
  public DataField() {
    super();
  }
  
  /**
   * Constructor
   */
  public DataField(String name) throws IOException {
    super();
    setName(name);
    readExternal();
  }
  
  /**
   * Override clone() method.
   * Performs a "deep copy" of the value object.
   */
  public Object clone() {
    // The value is replaced below only for Date and URL; null, the empty string, Strings and
    // primitive wrappers are immutable and stay as super.clone() left them.
    DataField clonedObject = (DataField) super.clone();
    java.lang.Object cloneValue = clonedObject.getValue();
    //it will not clone all the immutable Objects, values of primitives data types.
    if (cloneValue != null && !cloneValue.equals("") && !(cloneValue instanceof String)
          && !(cloneValue instanceof Short) && !(cloneValue instanceof Integer)
          && !(cloneValue instanceof Long) && !(cloneValue instanceof Double)
          && !(cloneValue instanceof Float) && !(cloneValue instanceof Boolean)
          && !(cloneValue instanceof Character) && !(cloneValue instanceof Byte)) {
      //check for some known Objects
      if (cloneValue instanceof Date) {
        // Date is mutable, so the copy gets its own instance and a later change to one field's
        // date does not reach the other.
        clonedObject.setValue(((Date)cloneValue).clone());
      }
      else if (cloneValue instanceof URL) {
        try {
          // The URL is rebuilt from its string form. A MalformedURLException becomes an Error
          // because clone() declares no checked exceptions.
          clonedObject.setValue(new URL(((URL)cloneValue).toString()));
        }
        catch (MalformedURLException mue) {
          String exceptionMessage =
            getClass().getName() + ".clone():: Error al clonar el valor: " + mue;
          Trace.trace(getClass().getName(), 8, "", exceptionMessage);
          System.err.println(exceptionMessage);
          throw new Error(exceptionMessage);
        }
     }
      else {
        // Any other value type has no copy rule here, so cloning fails with an Error instead of
        // sharing a mutable object.
        String exceptionMessage =
          getClass().getName() + ".clone():: Valor inesperado: " + cloneValue.getClass().getName() + ", " + cloneValue;
        Trace.trace(getClass().getName(), 8, "", exceptionMessage);
        System.err.println(exceptionMessage);
        throw new Error(exceptionMessage);
      }
    }
    return clonedObject;
  }
  
  public String getPrintValue() {
    return printValue;
  }
  /**
   * Returns value of object.
   */
  public Object getValue() {
    return value;
  }
  /**
   * Initializes from a Tag the data of the element.
   * The implemented Tag attribute "id" sets the name of the element (field name). 
   * The Tag attribute "value" sets the value.
   * These Tag Attributes are optional. If they are not set you can
   * set them using the methods setName(String name) and 
   * setValue(type data object).
   */
  public Object initializeFrom(Tag tag) throws IOException {
    // The value is reset to null, not to the "" field default, so a tag without a "value"
    // attribute leaves the value null.
    value = null;

    int tam = tag.getAttrList().size(); // get number of TagAttributes
    // Attributes are walked from last to first. If a name repeats, the earliest occurrence is
    // applied last and wins.
    while (--tam >= 0) {
      TagAttribute attribute = (TagAttribute) tag.getAttrList().elementAt(tam);
      String attributeName = attribute.getName();
      // This local shadows the field; setValue stores it into the field.
      java.lang.Object value = attribute.getValue();
      if (attributeName.equals("id")) {
        setName((String) value);
      }
      else if (attributeName.equals("value")) {
        setValue(value);
      }
      else if (attributeName.equals("description")) {
        setDescription((String) value);
      }
      else if (attributeName.equals(DataField.PRINT_VALUE)) {
        setPrintValue((String) value);
      }
      
    }
    return this;
  }
  
  public Vector nestedElements() {
    return new Vector();
  }
  public void nestedElements(java.util.Hashtable nestedElements) {
    // The field registers itself under its name. An existing entry with the same name is replaced,
    // and a null name makes Hashtable.put throw.
    nestedElements.put(getName(),this); //identifies itself as a nested element of any kind
  }
  /**
   * Returns a vector with itself in it.
   *
   * @return Vector with elements at any level.
   *
   */
  public Vector nestedFields() {
    Vector hierarchy = new Vector();
    hierarchy.addElement(this);
    return hierarchy;
  }
  
  /**
   * Reads a DataField object from the input ObjectInputStreamm.
   *
   * @param  _ois Object InputStream
   * @exception  java.io.IOException
   */
  public void readObjectSerializable(ObjectInputStream _ois) throws java.io.IOException {
    // The read order must mirror writeObjectSerializable: name, description, print value, value
    // class or null, then the value.
    try {
      setName((String)_ois.readObject());
      setDescription((String)_ois.readObject());
      setPrintValue((String)_ois.readObject());
      // A non-null class means the value wrote itself. It is rebuilt with the no-argument
      // constructor and then its own readObjectSerializable.
      Class valClass = (Class)_ois.readObject();
      if (valClass != null) {
        java.lang.Object afterObj = null;

        // Only classes implementing BTFSerializable are instantiated from the stream.
        if (!BTFSerializable.class.isAssignableFrom(valClass)) {
          throw new IOException(getClass().getName() + "(readObjectSerializable):: Los objetos de la clase: " + valClass.getName() + " no implementan el interfaz " + BTFSerializable.class.getName());
        }

        // This needs an accessible no-argument constructor. Otherwise the failure surfaces as the
        // IOException below.
        afterObj = valClass.newInstance();

        ((BTFSerializable)afterObj).readObjectSerializable(_ois);
        setValue(afterObj);
      }
      else
        setValue(_ois.readObject());
    }
    catch (Throwable t) {
      // Every failure, including missing classes and bad casts, is reported as an IOException that
      // carries only the cause's text.
      String exceptionMessage =
        getClass().getName() + "(readObjectSerializable):: Error al deserializar el objeto: " + t;
      Trace.trace(getClass().getName(), 8, "", exceptionMessage);
      throw new IOException(exceptionMessage);
    }
  }
  
  public void setPrintValue(String printValue) {
    this.printValue = printValue;
  }
  /*
   * Set the value from a byte primitive type.
   */
  public void setValue(byte bValue) {
    value = new Byte(bValue);
  }
  /*
   * Set the value from a char primitive type.
   */
  public void setValue(char cValue) {
    value = new Character(cValue);
  }
  /*
   * Set the value from a double primitive type.
   */
  public void setValue(double dValue) {
    value = new Double(dValue);
  }
  /*
   * Set the value from a float primitive type.
   */
  public void setValue(float fValue) {
    value = new Float(fValue);
  }
  /*
   * Set the value from an int primitive type.
   */
  public void setValue(int iValue) {
    value = new Integer(iValue);
  }
  /*
   * Set the value from a long primitive type.
   */
  public void setValue(long lValue) {
    value = new Long(lValue);
  }
  /**
   * Set the value of the object.
   * @param Object Value of the object
   */
  public void setValue(Object o) {
    value = o;
  }
  /*
   * Set the value from a boolean primitive type.
   */
  public void setValue(boolean bValue) {
    value = new Boolean(bValue);
  }
  /**
   * Returns the corresponding Tag with value attribute.
   * Format: <id="" value="" description="">
   */
  public String toString() {
    String str = "< " + getTagName() + " ";
    str = JavaExtensions.addAttribute(str, "id", getName());
    // A null value omits the value attribute. Any other value is written through its toString().
    if (getValue() != null) {
      str = JavaExtensions.addAttribute(str, "value", "" + getValue());
    }
    str = JavaExtensions.addAttribute(str, "description", getDescription());
    str += ">";
    return str;
  }

  /**
   * Writes a DataField object to the output ObjectOutputStreamm.
   *
   * @param  _oos Object OutputStream
   * @exception  java.io.IOException
   */
  public void writeObjectSerializable(ObjectOutputStream _oos) throws java.io.IOException {
    boolean isBTFSerializable = false;
    DataElement thisObject = null;

    // DataElement values are written through their own writeObjectSerializable. Any other value
    // goes through standard Java serialization.
    if (getValue() != null) {
      try {
        // A failed cast is how a non-DataElement value is detected. The exception is ignored and
        // the plain path is taken.
        thisObject = (DataElement)getValue();
        isBTFSerializable = true;
      }
      catch (Exception e) {
      }
    }

    try {
      _oos.writeObject(getName());
      _oos.writeObject(getDescription());
      _oos.writeObject(getPrintValue());
      if (isBTFSerializable) {
        // The class object goes before the data so the reader can instantiate it. The null marker
        // tells the reader that a plain object follows.
        _oos.writeObject(getValue().getClass());
        thisObject.writeObjectSerializable(_oos);
      }
      else {
        _oos.writeObject(null);
        _oos.writeObject(getValue());
      }
    }
    catch (Throwable t) {
      String exceptionMessage =
        getClass().getName() + "(writeObjectSerializable):: Error al serializar el objeto: " + t;
      Trace.trace(getClass().getName(), 8, "", exceptionMessage);
      throw new IOException(exceptionMessage);
    }
  }
}
