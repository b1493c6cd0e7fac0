package com.ibm.dse.applsrv.aa;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * This class represents an Array object.  The size of an Array
 * can grow or shrink as needed to accomodate adding and removing
 * items after the Array has been created.
 */
public class Array implements Cloneable, Serializable

  {
    /**
     * Kept fixed so that serialized Arrays stay readable as long as the field layout stays the
     * same.
     */
    private static final long serialVersionUID = 1767605614045989439L;
    private static String copyright = "Licensed Materials - Property of Contoso Labs 5648-D89 (C) Copyright Contoso"
    +" Labs 2000 All Rights Reserved. US Government Users Restricted Rights"+
    " - Use, duplication or disclosure restricted by GSA ADP Schedule Contr"+
    "act with Contoso Labs";
  /**
   * The array buffer into which the components of the vector are stored.
   *
   * @serial
   */
  Object data [];

  /**
   * The amount by which the capacity of the vector is automatically
   * incremented when its size becomes greater than its capacity.
   *
   * @serial
   */
  private int capacityIncrement;

  /**
   * The number of valid components in the vector.
   *
   * @serial
   */
  int size;

  /**
   * Constructs an empty array.
   * The array has an initial size of zero.
   */
  public Array()
    {
    // Default capacity is 10. A capacityIncrement of 0 makes the buffer double each time it grows.
    data = new Object [10];
    capacityIncrement = 0;
    }

  /**
   * Constructs an empty array of the specified initial <code>capacity</code>.
   * The array has an initial size of zero.
   * @param capacity The suggested initial minimum size.
   */
  public Array(int capacity)
    {
    // A negative capacity throws NegativeArraySizeException. Capacity 0 is allowed and grows on
    // the first add.
    data = new Object [capacity];
    capacityIncrement = 0;
    }

  /**
   * Constructs an empty array of the specified initial size and
   * number of elements for which to allocate new memory as it grows.
   * The array has an initial size of zero.
   */
  public Array(int initialCapacity, int capacityIncrement)
    {
    this.data = new Object [initialCapacity];
    this.capacityIncrement = capacityIncrement;
    }


  /**
   * Constructs an array holding the two ints as Integers followed
   * by the specified object.
   */
  public Array(
    int arg1,
    int arg2,
    Object arg3)
    {
    // Capacity 10 leaves room for seven more adds before the first reallocation.
    int                        initcapacity = 10;
    capacityIncrement = 0;
    data = new Object[initcapacity];
    data[0] = new Integer(arg1);
    data[1] = new Integer(arg2);
    data[2] = arg3;
    size = 3;
    }

  public Array(
    int arg1,
    Object arg2)
    {
    int                        initcapacity = 10;
    capacityIncrement = 0;
    data = new Object[initcapacity];
    data[0] = new Integer(arg1);
    data[1] = arg2;
    size = 2;
    }

  /**
   * Constructs an array that contains only the specified argument.
   * The array has an initial size of one.
   */
  public Array(
    Object arg1)
    {
    int                        initcapacity = 10;
    capacityIncrement = 0;
    data = new Object[initcapacity];
    data[0] = arg1;
    size = 1;
    }

  public Array(
    Object arg1,
    Object arg2)
    {
    int                        initcapacity = 10;
    capacityIncrement = 0;
    data = new Object[initcapacity];
    data[0] = arg1;
    data[1] = arg2;
    size = 2;
    }

  public Array(
    Object arg1,
    Object arg2,
    Object arg3)
    {
    int                        initcapacity = 10;
    capacityIncrement = 0;
    data = new Object[initcapacity];
    data[0] = arg1;
    data[1] = arg2;
    data[2] = arg3;
    size = 3;
    }

  /**
   * Constructs a new array using the specified object array.
   * The resulting array has an initial size equal to the size
   * of the object array.
   * @param arg An Object array.
   */
  public Array(
    boolean                    usingArray,
    Object                     arg[])
    {
    int                        temp;
    int                        initcapacity = 10;
    capacityIncrement = 0;
    // When usingArray is false or arg is null, arg itself, possibly null, becomes the single
    // element instead of being spread out.
    if (usingArray && (arg != null))
      {
      Object                     arg1[] = arg;
      size = temp = arg1.length;
      // Capacity is 10 or the array length, whichever is larger: 4 elements get capacity 10, and
      // 25 elements get 25.
      if (temp > initcapacity)
        {
        initcapacity = temp;
        }
      data = new Object[initcapacity];
      System.arraycopy(
        arg1,
        0,
        data,
        0,
        size);
      }
    else
      {
      data = new Object[initcapacity];
      data[0] = arg;
      size = 1;
      }
    }


  /**
   * Constructs an array that contains only the specified args.
   * The array has an initial size of five.
   */
  public Array(
    boolean                    arg1,
    boolean                    arg2,
    boolean                    arg3,
    boolean                    arg4,
    boolean                    arg5)
    {
    int                        initcapacity = 10;
    capacityIncrement = 0;
    data = new Object[initcapacity];
    data[0] = new Boolean(arg1);
    data[1] = new Boolean(arg2);
    data[2] = new Boolean(arg3);
    data[3] = new Boolean(arg4);
    data[4] = new Boolean(arg5);
    size = 5;
    }


  /**
   * Adds the specified component to the end of this array,
   * increasing its size by one. The capacity of this array is
   * increased if its size becomes greater than its capacity.
   * @param arg The component to be added to the end of the
   *        array.
   */
  public Character add(
    char                       arg)
    {
    // Grows only when full. ensureCapacityHelper then doubles the buffer or adds the increment.
    if (data.length == size)
      {
      ensureCapacityHelper(size + 1);
      }
    Character                  rc = new Character(arg);
    data[size++] = rc;
    return rc;
    }


  public Double add(
    double                     number)
    {
    if (data.length == size)
      {
      ensureCapacityHelper(size + 1);
      }
    Double                     num = new Double(number);
    data[size++] = num;
    return num;
    }


  public Float add(
    float                      number)
    {
    if (data.length == size)
      {
      ensureCapacityHelper(size + 1);
      }
    Float                      num = new Float(number);
    data[size++] = num;
    return num;
    }

  public Integer add(
    int                        number)
    {
    if (data.length == size)
      {
      ensureCapacityHelper(size + 1);
      }
    Integer                    num = new Integer(number);
    data[size++] = num;
    return num;
    }

  /**
   * Adds the specified components to the end of this array.
   * @param arg1 The first component to be added.
   * @param arg2 The second component to be added.
   */
  public void add(
    int                        arg1,
    int                        arg2)
    {
    // Grows once for both values instead of once per value.
    int newSize = size+2;
    if(newSize>data.length)
       ensureCapacityHelper(newSize);
    data[size++] = new Integer(arg1);
    data[size++] = new Integer(arg2);
    }

  /**
   * Adds the specified components to the end of this array.
   * @param arg1 The first component to be added.
   * @param arg2 The second component to be added.
   * @param arg3 The third component to be added.
   */
  public void add(
    int                        arg1,
    int                        arg2,
    int                        arg3)
    {
    int newSize = size+3;
    if(newSize>data.length)
       ensureCapacityHelper(newSize);
    data[size++] = new Integer(arg1);
    data[size++] = new Integer(arg2);
    data[size++] = new Integer(arg3);
    }


  public Long add(
    long                       number)
    {
    if (data.length == size)
      {
      ensureCapacityHelper(size + 1);
      }
    Long                       num = new Long(number);
    data[size++] = num;
    return num;
    }

  /**
   * Appends the specified element to the end of this array.
   * @param obj The element to be appended to the array.
   */
  public void add(
    Object                     obj)
    {
    if (data.length == size)
      {
      ensureCapacityHelper(size + 1);
      }
    data[size++] = obj;
    }


  /**
   * Adds the specified components to the end of this array.
   * @param arg1 The first component to be added.
   * @param arg2 The second component to be added.
   */
  public void add(
    Object                     arg1,
    Object                     arg2)
    {
    int newSize = size+2;
    if(newSize>data.length)
       ensureCapacityHelper(newSize);
    data[size++] = arg1;
    data[size++] = arg2;
    }


  /**
   * Adds the specified components to the end of this array.
   * @param arg1 The first component to be added.
   * @param arg2 The second component to be added.
   * @param arg3 The third component to be added.
   */
  public void add(
    Object                     arg1,
    Object                     arg2,
    Object                     arg3)
    {
    int newSize = size+3;
    if(newSize>data.length)
       ensureCapacityHelper(newSize);
    data[size++] = arg1;
    data[size++] = arg2;
    data[size++] = arg3;
    }


  public Short add(
    short                      number)
    {
    if (data.length == size)
      {
      ensureCapacityHelper(size + 1);
      }
    Short              num = new Short(number);
    data[size++] = num;
    return num;
    }

  /**
   * Appends the specified boolean to the end of this array.
   * @param value The boolean to be appended to the array.
   */
  public Boolean add(
    boolean                    value)
    {
    if (data.length == size)
      {
      ensureCapacityHelper(size + 1);
      }
    Boolean                    result = new Boolean(value);
    data[size++] = result;
    return result;
    }


  /**
   * Appends the specified ints to this array as Integers.
   * @param arg A array of int.
   * @return This Array plus addl components.
   */
  public Array addAll(
    int                        arg[])
    {
    Array                      result = null;
    // A null arg leaves this array unchanged. In every case this array is returned for chaining.
    if (arg != null)
      {
      int                        temp;
      int                        tempsize = arg.length;
      // One growth step covers all the new elements, so each call reallocates at most once.
      if ((temp = size + tempsize) > data.length)
        {
        ensureCapacityHelper(temp);
        }
      for(int i = 0;i<tempsize;++i)
         data[size++] =new Integer(arg[i]);
      result = this;
      }
    else
      {
      result = this;
      }
    return result;
    }

  /**
   * Appends the components of the specified object array to this array.
   * @param arg A array of Object.
   * @return This Array plus addl components.
   */
  public Array addAll(
    Object                     arg[])
    {
    Array                      result = null;
    if (arg != null)
      {
      int                        temp;
      int                        tempsize = arg.length;
      if ((temp = size + tempsize) > data.length)
        {
        ensureCapacityHelper(temp);
        }
      // Only references are copied, so both arrays refer to the same element objects afterwards.
      System.arraycopy(
        arg,
        0,
        data,
        size,
        tempsize);
      size = temp;
      result = this;
      }
    else
      {
      result = this;
      }
    return (result);
    }


  /**
   * Appends the specified booleans to this array as Booleans.
   * @param arg A array of boolean.
   * @return This Array plus addl components.
   */
  public Array addAll(
    boolean                    arg[])
    {
    Array                      result = null;
    if (arg != null)
      {
      int                        temp;
      int                        tempsize = arg.length;
      if ((temp = size + tempsize) > data.length)
        {
        ensureCapacityHelper(temp);
        }
      for(int i = 0;i<tempsize;++i)
         data[size++] =new Boolean(arg[i]);
      result = this;
      }
    else
      {
      result = this;
      }
    return result;
    }

  /**
   * Appends the components of the specified array to this array.
   * @param arg An Array.
   * @return This array plus additional components.
   */
  public Array addAll(
    Array                      arg)
    {
    Array                      result = null;
    if (arg != null)
      {
      int                        temp;
      int                        tempsize = arg.size;
      if ((temp = size + tempsize) > data.length)
        {
        ensureCapacityHelper(temp);
        }
      System.arraycopy(
        arg.data,
        0,
        data,
        size,
        tempsize);
      size = temp;
      result = this;
      }
    else
      {
      result = this;
      }
    return result;
    }


  /**
   * Appends the components of the specified vector to this array.
   * @param arg A vector of Object.
   * @return This array plus addl components.
   */
  public Array addAll(
    Vector                     arg)
    {
    Array                      result = null;
    if (arg != null)
      {
      int                        temp;
      int                        tempsize = arg.size();
      if ((temp = size + tempsize) > data.length)
        {
        ensureCapacityHelper(temp);
        }
      for(int i = 0;i<tempsize;++i)
         data[size++] = arg.elementAt(i);
      result = this;
      }
    else
      {
      result = this;
      }
    return result;
    }


  /**
   * Appends all of the keys in the specified dictionary to this array.
   * @param arg A dictionary.
   * @return This array.
   */
  public Array addAllKeys(
    Dictionary                 arg)
    {
    Array                      result;
    if (arg != null)
      {
      // An empty dictionary adds nothing, and this array is returned unchanged.
      if (arg.size == 0)
        {
          result = this;
        }
      else
        {
        Association                tbe;
        int                        count;
        // Walks the dictionary's buckets. entry is the first bucket index, map links each bucket
        // index to the next, and -1 ends the chain. Each bucket holds a list of Association
        // entries linked through next.
        for (count = arg.entry; count > -1;count = arg.map[count])
          {
          for (tbe = arg.table[count];tbe != null;tbe = tbe.next)
            {
            add(tbe.key);
            }
          }
        result = this;
        }
      }
    else
      {
      result = this;
      }
    return result;
    }


  /**
   * Appends all of the keys in the specified Hashtable to this array.
   * @param arg Hashtable.
   * @return This array.
   */
  public Array addAllKeys(
    Hashtable                  arg)
    {
    Array                      result = null;
    if (arg != null)
      {
      for (Enumeration e = arg.keys();e.hasMoreElements();)
        {
        add(e.nextElement());
        }
      result = this;
      }
    else
      {
      result = this;
      }
    return result;
    }


  /**
   * Adds the specified component to the end of this array,
   * increasing its size by one. The capacity of this array is
   * increased if its size becomes greater than its capacity.
   * @param obj The Object to be added to the end of the
   *        array.
   */
  public void addElement(
    Object                     obj)
    {
    if (data.length == size)
      {
      ensureCapacityHelper(size + 1);
      }
    data[size++] = obj;
    }


  /**
   * Appends the specified element to the end of this array
   * if it does not already exist in this array.
   * @param obj The element to be appended to the array.
   * @return <code>true</code> for success;
   *         <code>false</code> if the component already exists.
   */
  public boolean addNew(
          Object             obj)
    {
    // obj must not be null, since equals is called on it. Duplicates are judged by equals, and the
    // scan is linear in size.
    for(int i=0; i<size; ++i)
      if (obj.equals(data[i])) return false;

    if (data.length == size)
      {
      ensureCapacityHelper(size + 1);
      }
    data[size++] = obj;
    return true;
    }


  /**
   * Returns a String array consisting of all elements in this array
   * starting with the first element.
   * @return An array of Strings.
   */
  public String[] asArray()
    {
    // Every element must be a String or null. Any other type makes System.arraycopy throw
    // ArrayStoreException.
    String                     copy[] = new String[size];
    System.arraycopy(
    data,
    0,
    copy,
    0,
    size);
    return (copy);
    }


  /**
   * Returns a String representation of the Array with all elements
   * separated by blanks and no enclosing "[]" delimiters.
   * @return String.
   */
  public String asList()
    {
    String                     result;
    if (size < 1 )
      {
      result = "";
      }
    else
      {
      // The initial capacity guesses ten characters per element plus six; for 4 elements that is
      // 46. The buffer grows past that if needed.
      StringBuffer               sb = new StringBuffer(size * 10 + 6); // 10 is used as an arbitrary initial size in characters/element
      asList(sb);
      result = new String(sb);
      }
    return result;
    }


  public static String asList(
          Array              arg)
    {
    return (arg == null?
    "null"
    :
    arg.asList());
    }


  /**
   * Appends a String list separated with spaces to the
   * specified StringBuffer.
   * The List does not contain "[]" delimiters.
   * @param sb StringBuffer
   */
  public void asList(
    StringBuffer               sb)
    {
    // Elements are separated by single blanks, with no leading or trailing blank. Null elements
    // print as "null".
    if (size < 1 )
      {
      return;
      }
    Object                     temp;
    for (int i = 0;i < size;++i)
      {
      if (i > 0)
        {
          sb.append(' ');
        }

      if ((temp = data[i]) == null)
        {
          sb.append("null");
        }
      else
        {
        sb.append(temp.toString());
        }
      }
    }


  /**
   * Returns an Object array consisting of all elements in this array
   * starting with the first element.
   * @return An array of Objects.
   */
  public Object[] asObjectArray()
    {
    Object                     copy[] = new Object[size];
    System.arraycopy(
    data,
    0,
    copy,
    0,
    size);
    return (copy);
    }


  /**
   * Returns a String representation of the Array.
   * @param obj The Array.
   * @return String.
   */
  public static String asString(
          Array              obj)
    {
    return (obj == null ? "null" : obj.toString() );
    }


  /**
   * Returns a String representation of the specified vector.
   * @param obj The vector.
   * @return String.
   */
  public static String asString(
          Vector             obj)
    {
    // Converting to an Array first gives a Vector the same multi-line format as Array.toString.
    return (obj == null ? "null" : (asString (from (obj)) ) );
    }


  /**
   * Returns the components of this array as a vector.
   * @return A vector of Object.
   */
  public Vector asVector()
    {
    Vector                     result = new java.util.Vector(size);
    for(int i=0; i<size; ++i)
       result.addElement(data[i]);
    return result;
    }


  /**
   * Out-of-range indexes give null, which cannot be told apart from a stored null.
   */
  public Object at(
    int                        arg)
    {
    return ((arg >= 0 && arg < size) ?
    data[arg]
    :
    null);
    }


  /**
   * No check against size is made here. Only the buffer bounds are enforced, by the array access
   * itself.
   */
  public Object basicAt(
    int                        arg)
    {
    return (data[arg]);
    }


  /**
   * @return The current capacity of this Array.
   */
  public int capacity()
    {
    return (data.length);
    }


  /**
   * Creates a new array whose elements are the specified Array
   * appended to copies of the elements of this Array.
   * @param arg Array.
   * @return The combined Array.
   */
  public Array cat(
          Array              arg)
    {
    Array                      result = copy();
    result.addAll(arg);
    return result;
    }


  /**
   * Creates a new array whose elements are the specified Vector
   * appended to copies of the elements of this array.
   * @param arg Vector.
   * @return The combined Array.
   */
  public Array cat(
          Vector             arg)
    {
    Array                      result = copy();
    result.addAll(arg);
    return result;
    }


  /**
   * Removes all of the elements from this array. The array will
   * be empty after this call returns.
   */
  public void clear()
    {
    // Resets only the count. The slots keep their references until they are overwritten;
    // removeAllElements nulls them instead.
    size = 0;
    }


  /**
   * Returns a clone of this Array.
   * @return Object.
   */
  public Object clone()
    {
    Array                      result = null;
    try
      {
      // super.clone copies size and capacityIncrement. The buffer is then replaced with one of
      // exactly size slots, so the clone does not share storage with this array, but it does share
      // the element objects.
      result = (Array)super.clone();
      result.data = new Object[size];
      System.arraycopy(
      data,
      0,
      result.data,
      0,
      size);
      }
    catch(CloneNotSupportedException ex)
      {
      throw new InternalError();
      }
    return (result);
    }


  /**
   * @return true if this array contains the specified arg.
   */
  public boolean contains(
    Object                     arg)
    {
    // arg must not be null, since equals is called on it; includes and excludes follow the same
    // rule.
    for(int i=0; i<size; ++i)
      if (arg.equals(data[i])) return true;
    return false;
    }


  /**
   * This method creates a new Array
   * object of the same size and copies into it
   * the data from this Array.
   * @return Array
   */
  public Array copy()
    {
    // Unlike clone, the copy keeps this array's capacity and increment. The elements are shared,
    // not duplicated.
    Array                      result = new Array(data.length, capacityIncrement);
    System.arraycopy(
    data,
    0,
    result.data,
    0,
    size);
    result.size = size;
    return (result);
    }


  public static Array copy(
          Array              arg)
    {
    return (arg == null ? null : arg.copy() );
    }


  /**
   * anArray must have at least size slots, and each element must fit its component type, otherwise
   * System.arraycopy throws.
   */
  public void copyInto(
    Object                     anArray[])
    {
    System.arraycopy(
    data,
    0,
    anArray,
    0,
    size);
    }


  public Object elementAt(
    int                        index)
    {
    // Indexes at or beyond size throw with a message giving both values. A negative index fails on
    // the array access and is rethrown with a "< 0" message.
    if (index >= size)
      {
      throw new ArrayIndexOutOfBoundsException(index
      + " >= " + size);
      }
    try
      {
      return (data[index]);
      }
    catch(ArrayIndexOutOfBoundsException ex)
      {
      throw new ArrayIndexOutOfBoundsException(index
      + " < " + 0);
      }
    }

   /**
   * Returns an enumeration of the components of this array.
   * The returned enum object will generate all items in
   * this array, beginning with the first element.
   * @return Enumeration.  An enumeration of the components
   * of this array.
   */
  public Enumeration elements()
   {
   return new ArrayEnumerator(this);
   }

  /**
   * Answers true if this array is empty.
   * @return boolean
   */
  public boolean empty()
    {
    if (size == 0)
      {
      return true;
      }
    return false;
    }


  public void ensureCapacity(
    int                        mincap)
    {
    if (mincap > data.length)
      {
      ensureCapacityHelper(mincap);
      }
    }


  /**
   * Grows the buffer to at least mincap. With a positive increment the new capacity is the old one
   * plus the increment; otherwise it is the old one doubled. If that is still below mincap, mincap
   * is used. For example, capacity 10 grows to 20 with increment 0, to 15 with increment 5, and to
   * 30 if 30 slots were asked for. Only the first size slots are copied over.
   */
  private final void ensureCapacityHelper(
          int                mincap)
    {
    int                        oldcap = data.length;
    Object                     olddata[] = data;
    // Doubling zero stays zero, so an Array built with capacity 0, or trimmed while empty, grows
    // to exactly mincap on its first add.
    int                        newcap = (capacityIncrement > 0) ? (oldcap + capacityIncrement)
    : (oldcap * 2);
    if (newcap < mincap)
      {
      newcap = mincap;
      }
    data = new Object[newcap];
    System.arraycopy(
    olddata,
    0,
    data,
    0,
    size);
    }


/**
 * Returns an enumeration of the components of this array.
 * The returned enum object will generate all items in
 * this array, beginning with the first element.
 * @see    Enumeration
 */
public Enumeration enum_()
  {
  return new ArrayEnumerator(this);
  }


  /**
   * Answers true if the specified item is <u>not</u> found in
   * this array; otherwise <code>false</code> is returned.
   * @return boolean
   */
  public boolean excludes(
    Object                     arg)
    {
    for(int i=0; i<size; ++i)
      if (arg.equals(data[i])) return false;
    return true;
    }


  /**
   * Returns the 5th element in this array.
   * @return Object.
   */
  public Object fifth()
    {
    // Both a short array and a stored null give null.
    return size < 5 ? null : data[4] ;
    }


  /**
   * Returns the first element in this array.
   * @return Object.
   */
  public Object first()
    {
    return size == 0 ? null : data[0] ;
    }


  /**
   * Returns the first element in this array.
   * @return Object.
   */
  public Object firstElement()
    {
    // Throws rather than returning null for an empty array, unlike first.
    if (size == 0)
      {
      throw new NoSuchElementException();
      }
    return data[0];
    }


  /**
   * Returns the 4th element in this array.
   * @return Object.
   */
  public Object fourth()
    {
    return size < 4 ? null : data[3] ;
    }


  public static Array from(
          int                arg[])
    {
    // The new array's capacity is exactly arg.length. A null arg gives an empty Array with the
    // default capacity of 10.
    return (arg == null ? new Array() : new Array(arg.length).addAll(arg));
    }

  /**
   * Returns unique new Array clone of the specified array
   * containing all elements from the array.
   * @return new Array.
   */
  public static Array from(
          Object             arg[])
    {
    return (arg == null ? new Array() : new Array(arg.length).addAll(arg));
    }


  public static Array from(
          boolean            arg[])
    {
    return (arg == null ? new Array() : new Array(arg.length).addAll(arg));
    }

  /**
   * Returns an Array object from a String parsed out into
   * words on white space boundaries.  If a null String is
   * received, an empty Array is returned.
   * @return Array.
   */
  public static Array from(
          String             arg)
    {
    if (arg == null)
      {
      return new Array();
      }
    // Characters at or below the space character, which includes tabs and line breaks, separate
    // words, and runs of them yield no empty words. For example, "  ab c " gives "ab" and "c",
    // with size 2.
    int                        beginindex = -1;
    int                        count1 = -1;
    int                        len;
    // A string of length n holds at most n words, so a capacity of n is always enough. An empty
    // string gives capacity 0 and size 0.
    Array                      result = new Array((len = (arg.length()) ) );
    for (int i = 0;i < len;++i)
      {
      if (arg.charAt(i) <= ' ')
        {
        if (beginindex > -1)
          {
            // count1 is the index of the last stored word, so it starts at -1 and the final size
            // is count1 + 1.
            result.data[++count1] = arg.substring(beginindex,i);
          beginindex = -1;
          }
        }
      else if (beginindex < 0)
        {
        beginindex = i;
        }
      }

    // Stores a word that runs to the end of the string with no separator after it.
    if (beginindex > -1)
      {
        result.data[++count1] = arg.substring(beginindex,len);
      }
    result.size = count1 + 1;
    return result;
    }


  /**
   * Returns an Array object from a String parsed out into
   * words based on boundaries specified by a char.  If a
   * null String is received, an empty Array is returned.
   * @return Array.
   */
  public static Array from(
          String             arg,
          char               delimiter)
    {
    if (arg == null)
      {
      return new Array();
      }
    // Consecutive delimiters, and delimiters at either end, produce no empty fields: "a,,b," split
    // on ',' gives "a" and "b".
    int                        beginindex = -1;
    int                        count1 = -1;
    int                        len;
    Array                      result = new Array((len = (arg.length()) ) );
    for (int i = 0;i < len;++i)
      {
      if (arg.charAt(i) == delimiter)
        {
        if (beginindex > -1)
          {
            result.data[++count1] = arg.substring(beginindex,i);
          beginindex = -1;
          }
        }
      else if (beginindex < 0)
        {
        beginindex = i;
        }
      }

    if (beginindex > -1)
      {
        result.data[++count1] = arg.substring(beginindex,len);
      }
    result.size = count1 + 1;
    return result;
    }


  /**
   * Returns unique new Array clone of the specified Vector
   * containing all elements from the vector.
   * @return new Array.
   */
  public static Array from(
          Vector             arg)
    {
    return (arg == null ? new Array() : new Array(arg.size()).addAll(arg));
    }


  /**
   * Returns unique new Array clone of the specified dictionary
   * containing all keys from the dictionary.
   * @return new Array.
   */
  public static Array fromKeys(
          Dictionary         arg)
    {
    // A null dictionary yields an empty Array.
    return (new Array().addAllKeys(arg));
    }


  /**
   * Returns unique new Array object of the specified Hashtable
   * containing all keys from the Hashtable.
   * @return new Array
   */
  public static Array fromKeys(
          Hashtable          arg)
    {
    return (new Array().addAllKeys(arg));
    }


  /**
   * Answers true if the specified item is found in this array.
   */
  public boolean includes(
    Object                     arg)
    {
    for(int i=0; i<size; ++i)
      if (arg.equals(data[i])) return true;
    return false;
    }


  /**
   * Answers <code>-1</code> if each of the specified items
   * is found in this array; otherwise an integer is returned
   * indicating the index of the first not-found component.
   * @return int
   * @param checkarray Object[]
   */
  public int includesAll(
    Object                     checkarray[])
    {
    // Returns the index in checkarray of the first item that has no equal element here, or -1. For
    // this array [a, b] and checkarray [a, x, y] it returns 1. checkarray and its items must not
    // be null.
    int                        tempsize = checkarray.length;
    item:
    for(int i=0; i<tempsize; ++i)
      {
      for(int j=0; j<size; ++j)
         if (checkarray[i].equals(data[j])) continue item;
      return i;
      }
    return -1;
    }


  /**
   * Answers <code>-1</code> if none of the specified items
   * is found in this array; otherwise an integer is returned
   * indicating the index of the first found component.
   * @return int
   * @param checkarray Object[]
   */
  public int includesAny(
    Object                     checkarray[])
    {
    // Returns the index in checkarray of the first item that equals some element here, or -1 if
    // none does. checkarray and its items must not be null.
    for(int i=0,l=checkarray.length; i<l; ++i)
      {
      for(int j=0; j<size; ++j)
         if (checkarray[i].equals(data[j])) return i;
      }
    return -1;
    }


  /**
   * Answers true if the specified item is found in this array and
   * is identical to the specified item.
   * @return indicating if identical item is found
   */
  public boolean includesIdentical(
    Object                     arg)
    {
    // Compares references with == rather than equals, so a null arg is allowed and finds a stored
    // null.
    for(int i=0; i<size; ++i)
      if (data[i] == arg) return true;
    return false;
    }

  /**
   * Searches for the first occurance of the given argument, testing
   * for equality using the equals method.
   */
  public int indexOf(
    Object                     elem)
  {
    for(int i=0; i<size; ++i)
      if (elem.equals(data[i])) return i;
    return -1;
  }


  /**
   * Searches for the first occurance of the given argument, beginning
   * the search at the specified index, and testing for equality using
   * the equals method.
   */
  public int indexOf(
    Object                     elem,
    int                        index)
  {
    // A start index at or beyond size returns -1. elem must not be null.
    for(int i=index; i<size; ++i)
      if (elem.equals(data[i])) return i;
    return -1;
  }


  /**
   * Inserts the specified object as a component in this array at the
   * specified index. Each component in this array with an index greater
   * or equal to the specified index is shifted upward to have an index
   * one greater than the value it had previously.
   * @param obj The object to insert into the array
   * @param index The location at which to insert the object
   */
  public void insertElementAt(
    Object                     obj,
    int                        index)
    {
    // index may equal size, which appends; anything larger throws. For size 3 and index 1, two
    // elements move up one slot before obj is stored.
    int                        newSize = size + 1;
    if (index >= newSize)
      {
      throw new ArrayIndexOutOfBoundsException( index
        + " > " + size);
      }
    if (newSize > data.length)
      {
      ensureCapacityHelper(newSize);
      }
    // Copying within one array works here because System.arraycopy behaves as if through a
    // temporary copy when source and target overlap.
    System.arraycopy(
      data,
      index,
      data,
      index +
      1,
      size - index);
    data[index] = obj;
    size = newSize;
    }


  /**
   * Answers true if this array is empty.
   * @return java.lang.boolean
   */
  public boolean isEmpty()
    {
    if (size == 0)
      {
      return true;
      }
    return false;
    }


  /**
   * Returns the last element in this array.
   */
  public Object last()
    {
    return (size == 0?
    null
    :
    data[size - 1]);
    }


  /**
   * Returns the last component of the vector.
   */
  public Object lastElement()
    {
    if (size == 0)
      {
      throw new NoSuchElementException();
      }
    return data[size - 1];
    }


  /**
   * Searches for the last occurance of the given argument, testing
   * for equality using the equals method.
   */
  public int lastIndexOf(
    Object                     elem)
  {
    for(int i=size-1; i>=0; --i)
      if (elem.equals(data[i])) return i;
    return -1;
  }


  /**
   * Searches backwards for the specified object, starting from the
   * specified index, and returns an index to it.
   * Searches for the last occurance of the given argument, beginning
   * the search at the specified index, and testing for equality using
   * the equals method.
   */
  public int lastIndexOf(
    Object                     elem,
    int                        index)
  {
    // Scans from index toward 0; a negative index returns -1 at once. elem must not be null.
    for(int i=index; i>=0; --i)
      if (elem.equals(data[i])) return i;
    return -1;
  }

  /**
   * Creates a new array from a string by parsing the string into
   * substrings delimited by white space.
   * If the string is null an array of length zero is returned.
   * @returns An array of string objects.
   */
  public static String[] parse(
    char                       ca[])
    {
    if (ca == null)
      {
        return new String[0];
        }

    int                        beginindex = -1;
    int                        count1 = -1;
    int                        len;
    int                        tempIndex;
    // Sized for the worst case of one word per character. The words found are copied into an array
    // of exact length at the end.
    String                     buffers[] = new String[(len = ca.length) ];
    for (tempIndex = 0;tempIndex < len;++tempIndex)
      {
      if (ca[tempIndex] <= ' ')
        {
        if (beginindex > -1)
          {
            buffers[++count1] = new String (ca,beginindex,tempIndex - beginindex);
          beginindex = -1;
          }
        }
      else if (beginindex < 0)
        {
        beginindex = tempIndex;
        }
      }

    if (beginindex > -1)
      {
        buffers[++count1] = new String (ca,beginindex,len - beginindex);
      }

    // Input with no words at all, including input made only of separators, gives a zero-length
    // array rather than null.
    if (count1 < 0)
      {
      return new String[0];
    } else
      {
      String                     result[] = new String[count1+1];
      System.arraycopy(buffers, 0, result, 0, count1 + 1);
      return result;
      }
  }


  /**
   * Returns an Array of strings created by prefixing each
   * element of this Array with the specified String.
   * @return Array.
   * @param pref String.
   */
  public Array prefix(
    String                     pref)
  {
    // A null prefix returns this array itself, not a copy. Each element goes through
    // StringBuffer.append, so null elements become "null".
    if (pref == null)
      {
      return this;
      }
    Array                      result = new Array(size);
    for (int i = 0;i < size;++i)
      {
      result.data[i] = new StringBuffer(pref).append(data[i]).toString();
      }
    result.size = size;
    return result;
  }


  /**
   * Sets the component at index to be obj.
   * This method will not increase the size of the array.
   *
   * For example,
   * <blockquote><pre>
   *      Array A1 = some array;
   *
   *      if(A1.put(2, 7)) { - - -};
   *
   *      System.out.println("Your object was "
   *        + ((!(A1.put(2, 7))) ?  "not put." : "put."));
   * </pre></blockquote>
   *
   * @param index The index at which to place the object
   * @param obj   The object to place in the array
   * @return True if the object was placed at the specified
   *         index in the array.  False if the index is out
   *         of the range of this array.
   */
  public boolean put(
          int index,
          Object             obj)
  {
    // Out-of-range indexes return false instead of throwing. put never grows the array.
    if (index < 0 || index >= size) return false;
    setElementAt(obj, index);
    return true;
  }


   /**
   * Removes the first occurrence of the argument from the array.
   * The size of the array is reduced by 1. If the array does
   * not contain the object, the array remains unchanged.
   * @return <code>true</code> if the array contains the object
   *        otherwise <code>false</code>.
   */
  public boolean remove(
    Object                     obj)
  {
    // Removes only the first element equal to obj. obj must not be null, since equals is called on
    // it. The shift keeps the remaining elements in order.
    for(int i = 0;i < size;++i)
      if (obj.equals(data[i]))
        {
        int j = size-i-1;
        if(j>0)
          System.arraycopy(data, i+1, data, i, j);
        data[--size]=null;
        return true;
        }
    return false;
  }


  /**
   * Removes the first occurrence of each of the specified items and
   * returns <code>-1</code> unless some items were not found, in
   * which case the index of the last such item is returned.
   * @return int
   * @param checkarray java.lang.Object[]
   */
  public int removeAll(
    Object                     checkarray[])
    {
    // Each item removes at most one matching element. The result is the index of the last item
    // that matched nothing: for [a, b] and checkarray [x, a, y] it returns 2.
    boolean                    notRemoved;
    int                        lastNotRemoved = -1;
    for(int i=0,tempsize = checkarray.length; i < tempsize; ++i)
      {
      notRemoved = true;
      for(int i2=0; i2<size; i2++)
      if (checkarray[i].equals(data[i2]))
        {
        notRemoved = false;
        // j counts the elements after the match, which shift down by one. The freed last slot is
        // nulled so it no longer holds a reference.
        int j = size-i2-1;
        if(j>0)
          System.arraycopy(data, i2+1, data, i2, j);
        data[--size]=null;
        break;
        }

      if (notRemoved)lastNotRemoved = i;
      }
    return lastNotRemoved;
    }


  /**
   * Removes all of the elements of this vector.  The capacity of
   * the vector remains unchanged after the removal.
   */
  public void removeAllElements()
    {
    // Nulls every slot from the end down while shrinking size, so no element stays reachable from
    // the buffer. The capacity is unchanged.
    while (size > 0)
      data[--size] = null;
    }


  /**
   * Removes the first (lowest-indexed) occurrence of the argument
   * from this vector. Returns <code>true</code> if the object was
   * found; otherwise <code>false</code>.
   */
  public boolean removeElement(
    Object                     obj)
  {
    for(int i = 0;i < size;++i)
      if (obj.equals(data[i]))
        {
        int j = size-i-1;
        if(j>0)
          System.arraycopy(data, i+1, data, i, j);
        data[--size]=null;
        return true;
        }
    return false;
  }


  /**
   * Deletes the component at the specified index. Each component
   * in this vector with an index greater or equal to the specified
   * index is shifted downward to have an index one smaller than the
   * value it had previously.
   * @param index The index of the array
   *              to be deleted.
   */
  public void removeElementAt(
    int                        index)
    {
    if (index >= size)
      {
      throw new ArrayIndexOutOfBoundsException( index
        + " >= " + size);
      }
    else if (index < 0)
      {
      throw new ArrayIndexOutOfBoundsException( index);
      }
    // Number of elements after index. When index is the last element nothing moves, and only its
    // slot is nulled.
    int                        j = size - index - 1;
    if (j > 0)
      {
      System.arraycopy(
      data, index + 1, data, index, j);
      }
    data[--size] = null;
    }


  /**
   * Appends padding, the same reference each time, until size reaches arg. Does nothing when size
   * is already arg or more. Returns this for chaining.
   */
  public Array rpadv(
    int                        arg,
    Object                     padding)
    {
    for(int temp = size; temp < arg; ++temp)
       addElement(padding);
    return this;
    }


  public Object second()
    {
    return size < 2 ? null : data[1] ;
    }


  /**
   * Replaces the contents with obj's elements. When obj is longer than the buffer, the new
   * capacity is its length plus capacityIncrement: 12 elements with increment 5 give capacity 17.
   * The old contents are not copied, since they are overwritten.
   */
  public void set(
    Object                     obj[])
    {
    int                        tempsize = obj.length;
    if (tempsize > data.length)
      {
      data = new Object[(tempsize + capacityIncrement)];
      }
    System.arraycopy(
      obj,
      0,
      data,
      0,
      tempsize);
    size = tempsize;
    }

  /**
   * Same rule as set(Object[]): obj's elements replace the contents, and a new buffer, when
   * needed, gets obj.size plus capacityIncrement slots.
   */
  public void set(
    Array                      obj)
  {
     int tempsize = obj.size;
     if(tempsize > data.length)
       data = new Object[tempsize+capacityIncrement];
     System.arraycopy(obj.data,0,data,0,tempsize);
     size = tempsize;
  }


  public void set(
    Object                     arg1,
    Object                     arg2)
    {
    if (2 > data.length)
      {
      ensureCapacityHelper(2);
      }
    data[0] = arg1;
    data[1] = arg2;
    // Nulls the slots of any elements beyond the new size so that they no longer hold references.
    for (int i =2 ;i < size;++i)
      {
      data[i] = null;
      }
    size = 2;
    }


  public void set(
    Object                     arg1,
    Object                     arg2,
    Object                     arg3)
    {
    if (3 > data.length)
      {
      ensureCapacityHelper(3);
      }
    data[0] = arg1;
    data[1] = arg2;
    data[2] = arg3;
    for (int i =3 ;i < size;++i)
      {
      data[i] = null;
      }
    size = 3;
    }


  public void set(
    Object                     arg1,
    Object                     arg2,
    Object                     arg3,
    Object                     arg4)
    {
    if (4 > data.length)
      {
      ensureCapacityHelper(4);
      }
    data[0] = arg1;
    data[1] = arg2;
    data[2] = arg3;
    data[3] = arg4;
    for (int i =4 ;i < size;++i)
      {
      data[i] = null;
      }
    size = 4;
    }


  public void set(
    Object                     arg1,
    Object                     arg2,
    Object                     arg3,
    Object                     arg4,
    Object                     arg5)
    {
    if (5 > data.length)
      {
      ensureCapacityHelper(5);
      }
    data[0] = arg1;
    data[1] = arg2;
    data[2] = arg3;
    data[3] = arg4;
    data[4] = arg5;
    for (int i =5 ;i < size;++i)
      {
      data[i] = null;
      }
    size = 5;
    }


  public void set(
    Object                     arg1,
    Object                     arg2,
    Object                     arg3,
    Object                     arg4,
    Object                     arg5,
    Object                     arg6)
    {
    if (6 > data.length)
      {
      ensureCapacityHelper(6);
      }
    data[0] = arg1;
    data[1] = arg2;
    data[2] = arg3;
    data[3] = arg4;
    data[4] = arg5;
    data[5] = arg6;
    for (int i =6 ;i < size;++i)
      {
      data[i] = null;
      }
    size = 6;
    }


  /**
   * Sets the component at the specified index of the vector to be the
   *  specified object. The previous component at that position is discarded.
   * The index must be a value greater than or equal to 0 and less than
   * the current size of the vector.
   * @param obj The object to place into the Array.
   * @param index The specified the index in the Array.
   */
  public void setElementAt(
    Object                     obj,
    int                        index)
    {
    // Only the upper bound is checked here. A negative index fails on the array access itself.
    if (index >= size)
      {
      throw new ArrayIndexOutOfBoundsException( index
        + " >= " + size);
      }
    data[index] = obj;
    }


  /**
   * Truncates or expands array to accomodate the new size,
   * growing the capacity only if needed and leaving previous
   * values unchanged when expanding.
   */
  public void setSize(
    int                        arg)
    {
    // Shrinking nulls the dropped slots. Growing within the current capacity needs no
    // reallocation. Growing past it reallocates and keeps the first size elements.
    if (arg <= size || arg <= data.length)
      {
      for (int i =arg ;i < size;++i)
        {
        data[i] = null;
        }
      }
    else
      {
      ensureCapacityHelper(arg);
      }
    size = arg;
    }


  public void setTo(
    Object                     arg)
    {
    if (1 > data.length)
      {
      ensureCapacityHelper(1);
      }
    data[0] = arg;
    for (int i =1 ;i < size;++i)
      {
      data[i] = null;
      }
    size = 1;
    }


  /**
   * Returns the number of components in this vector.
   */
  public int size()
  {
    return size;
  }


  /**
   * Sort the elements of this Array, which must be Strings,
   * using String.compareTo().
   * @return The sorted Array.
   */
  public Array sort()
    {
    // All elements must be non-null Strings, otherwise the casts or compareTo throw. The order is
    // String.compareTo order, by UTF-16 char values.
    if (size < 2)
      {
      return this;
      }
    Object                     tempobj;
    String                     tempcomp;
    boolean                    unsorted;
    // Each pass compares every slot with all later ones and swaps any pair that is out of order.
    // Passes repeat until one makes no swap. The array is sorted in place and returned.
    do
      {
    unsorted=false;
      for (int i = 0;i < size - 1;i++)
        {
          tempcomp = ((String)data[i]);
        for(int j=i+1;j<size;j++)
           {
           if(tempcomp.compareTo((String)data[j])>0)
             {
             tempobj = data[i];
             data[i] = data[j];
             data[j] = tempobj;
             unsorted=true;
             }
           }
        }
      }
    while(unsorted);

    return this;
    }


  public static String[] sort(
          String             arg[])
    {
    // from copies the elements, so arg itself is not reordered. A null arg yields a zero-length
    // array.
    return from(arg).sort().asArray();
    }


  /**
   * Returns an Array of strings created by suffixing each
   * element of this Array with the specified String.
   * @param suff String.
   * @return Array.
   */
  public Array suffix(
    String                     suff)
    {
    // A null suffix returns this array itself, not a copy. Null elements become "null" through
    // StringBuffer.append.
    if (suff == null)
      {
      return this;
      }
    Array                      result = new Array(size);
    for (int i = 0;i < size;++i)
      {
      result.data[i] = new StringBuffer().append(data[i]).append(suff).toString();
      }
    result.size = size;
    return result;
    }


  /**
   * Returns an Array of strings created by surrounding each
   * element of this Array with the specified String.
   * @param sur String.  The String to surround each element with.
   * @return Array.
   */
  public Array surround(
          String             sur)
    {
    if (sur == null)
      {
      return this;
      }
    Array                      result = new Array(size);
    for (int i = 0;i < size;++i)
      {
      result.data[i] = new StringBuffer(sur).append(data[i]).append(sur).toString();
      }
    result.size = size;
    return result;
    }


  /**
   * Returns an Array of strings created by surrounding each
   * element of this Array with the specified pair of Strings.
   * @param pref String.  The String to prefix each element with.
   * @param suff String.  The String to suffix each element with.
   * @return Array.
   */
  public Array surround(
    String                     pref,
    String                     suff)
    {
    // If either argument is null, this array itself is returned, not a copy.
    if (pref == null || suff == null)
      {
      return this;
      }
    Array                      result = new Array(size);
    for (int i = 0;i < size;++i)
      {
      result.data[i] = new StringBuffer(pref).append(data[i]).append(suff).toString();
      }
    result.size = size;
    return result;
    }


  /**
   * Out-of-range or equal indexes are ignored silently instead of throwing.
   */
  public void swap(
    int                        arg1,
    int                        arg2)
    {
    if (arg1 >= 0 && arg1 < size
       && arg2 >= 0 && arg2 < size
       && arg1 != arg2)
      {
      Object                     temp = data[arg1];
      data[arg1] = data[arg2];
      data[arg2] = temp;
      }
    }


  /**
   * Returns the third element in this array.
   * @return Object.
   */
  public Object third()
    {
    return size < 3 ? null : data[2] ;
    }


  /**
   * Returns a String representation of this Array.
   * @return String.
   */
  public String toString()
    {
    String                     result;
    if (size < 1 )
      {
      result = "[]";
      }
    else
      {
      StringBuffer               sb =  new StringBuffer(size*10+6); //  10 is used as an arbitrary initial size in characters/element
      toString(sb);
      result = new String(sb);
      }
    return result;
    }

  /**
   * Appends a String representation of this Array to the
   * specified StringBuffer.
   * @param sb StringBuffer.
   */
  public void toString(
    StringBuffer               sb)
    {
    if (size < 1 )
      {
      sb.append("[]");
      }
    else
      {
      // The output is "ARRAY:" followed by one line per element in the form "[i]: value", ending
      // with a newline. For elements a and b this is "ARRAY:", "[0]: a", "[1]: b", each on its own
      // line. An empty array prints "[]" alone.
      sb.append("ARRAY:");
      Object                     temp;
      for (int i = 0;i < size;++i)
        {
        sb.append("\n[");
        sb.append(Integer.toString(i));
        sb.append("]: ");
        if ((temp = data[i]) == null)
          {
            sb.append("null");
          }
        else
          {
          sb.append(temp.toString());
          }
        }
    sb.append('\n');
      }
    }


  /**
   * Minimizes the capacity of this array to its size.
   */
  public void trimToSize()
    {
    // Afterwards capacity equals size. An empty array gets capacity 0, and the next add then grows
    // it to exactly 1.
    int                        oldcap = data.length;
    if (size < oldcap)
      {
      Object                     olddata[] = data;
      data = new Object[size];
      System.arraycopy(
      olddata,
      0,
      data,
      0,
      size);
      }
    }


  public static Array with()
    {
    return new Array();
    }


  /**
   * Returns an array that contains only the specified argument.
   * The array has an initial size of one.
   */
  public static Array with(
          Object             arg1)
    {
    return new Array(arg1);
    }


  public static Array with(
    Object                     arg1,
    Object                     arg2)
    {
    return new Array(arg1,arg2);
    }


  public static Array with(
    Object                     arg1,
    Object                     arg2,
    Object                     arg3)
    {
    return new Array(arg1,arg2,arg3);
    }

}
