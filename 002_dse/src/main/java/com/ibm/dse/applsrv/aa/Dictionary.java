package com.ibm.dse.applsrv.aa;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
A hashtable and dictionary.
Relative to the standard Java hashtable, this hashtable implements the dictionary
interface for additional functionality.<br>
It keeps a chain of the used buckets for enumeration.<br>
It can be created and loaded in a single call.<br>

A Dictionary associates keys (String) with values (Object).
@see Hashtable
**/
public class Dictionary extends java.util.Dictionary implements Cloneable, Serializable
{
  /**
   * Buckets are indexed by (hash & 0x7FFFFFFF) % table.length, and each holds a list of
   * Associations joined through next.
   */
  Association[] table;
  /**
   * For each bucket in use, the index of the next bucket in use. The field entry is the first and
   * -1 ends the chain. Every walk over the items follows this chain instead of scanning all of
   * table, so a bucket must be linked exactly once while it is non-empty and unlinked when it
   * empties. Slots of unused buckets hold stale indices that are overwritten when the bucket is
   * linked again.
   */
  int[] map;
  int size;

  /** internal field representing the entry (or offset) in the hash table **/
  int entry;

  /** internal field representing the number of items at which the table is rehashed **/
  int threshold;

  /** internal field representing the LoadFactor **/
  float loadFactor;

  /**
   * Streams written with this value stay readable only while it is unchanged.
   */
  private static final long serialVersionUID = 1421746759512286392L;

  private static String copyright =
    "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp";

  /**
   * The stored hash is reused instead of calling hashCode again. The passed Association is copied
   * into a new one, so it is never linked into this table.
   */
  private void add(Association assoc)
/**
Adds an association as a new item in the dictionary.
<p>
If the key exists, its value will be replaced.
@param assoc The assoc
**/
  {
    if (assoc == null)
    {
      return;
    }
    Association tab[] = table;
    // The mask clears the sign bit so the index is never negative. Without it, a hash of -5 would
    // give index -5.
    int index = (assoc.hash & 0x7FFFFFFF) % tab.length;

    // Check whether this is an update or an insert
    for (Association e = tab[index]; e != null; e = e.next)
    {
      if ((e.hash == assoc.hash) && e.key.equals(assoc.key))
      {
        // It is an update
        e.value = assoc.value;
        return;
      }
    }
    // It is an insert
    if (size >= threshold)
    {
      // Rehash the table if the threshold is exceeded
      rehash();
      // The local tab still refers to the old array, so the insert restarts to compute the index
      // against the new table.
      add(assoc);
      return;
    }
    // Creates the new assoc.
    Association e = new Association();
    e.hash = assoc.hash;
    e.key = assoc.key;
    e.value = assoc.value;
    e.next = tab[index];
    // The bucket was empty before this insert, so it is pushed on the front of the used-bucket
    // chain. A bucket already in the chain must not be linked again, or walks over the chain would
    // repeat items or loop.
    if (e.next == null)
    {
      map[index] = entry;
      entry = index;
    }
    tab[index] = e;
    ++size;
  }

  /**
Adds an association as a new item in the Dictionary.
<p>
The key must be a non-null value (String).
The value must be a non-null value (Object).
<p>
If the key exists, its value will be replaced.
<p>
Keys are case sensitive.
@param key The key
@param value The value
@exception NullPointerException if the key or the value is null.
  **/
  public void add(Object key, Object value)
  {
    if (value == null)
    {
      throw new NullPointerException();
    }

    // Makes sure the key is not already in the hashtable.
    Association tab[] = table;
    // A null key is rejected here by key.hashCode() with a NullPointerException.
    int hash = key.hashCode();
    int index = (hash & 0x7FFFFFFF) % tab.length;
    for (Association e = tab[index]; e != null; e = e.next)
    {
      if ((e.hash == hash) && e.key.equals(key))
      {
        e.value = value;
        return;
      }
    }

    if (size >= threshold)
    {
      // Rehash the table if the threshold is exceeded
      rehash();
      // After rehash the index must be recomputed against the new table; the hash already obtained
      // is reused.
      add(key, value, hash);
      return;
    }

    // Creates the new assoc.
    Association e = new Association();
    e.hash = hash;
    e.key = key;
    e.value = value;
    e.next = tab[index];
    // Same chain rule as in add(Association): link only a bucket that was empty.
    if (e.next == null)
    {
      map[index] = entry;
      entry = index;
    }
    tab[index] = e;
    ++size;
  }

  void add(Object key, Object value, int hash)
/**
Adds an entry as a new item in the Dictionary.
<p>
The key must be a non-null value (String).
The value must be a non-null value (Object).
<p>
This is an internal method.
The caller must have obtained the hash code before calling the method.
@param key The key
@param value The value
@param hash Hashcode (obtained from the key)
**/
  {
    Association tab[] = table;
    int index = (hash & 0x7FFFFFFF) % tab.length;

    // Check whether this is an update or an insert
    for (Association e = tab[index]; e != null; e = e.next)
    {
      if ((e.hash == hash) && e.key.equals(key))
      {
        // It is an update
        e.value = value;
        return;
      }
    }
    // It is an insert
    if (size >= threshold)
    {
      // Rehash the table if the threshold is exceeded
      rehash();
      // After rehash the index must be recomputed against the new table, so the call restarts.
      add(key, value, hash);
      return;
    }
    // Creates the new assoc.
    Association e = new Association();
    e.hash = hash;
    e.key = key;
    e.value = value;
    e.next = tab[index];
    // Same chain rule as in add(Association): link only a bucket that was empty.
    if (e.next == null)
    {
      map[index] = entry;
      entry = index;
    }
    tab[index] = e;
    ++size;
  }

  /**
Adds an entry as a new item in the Dictionary.
<p>
The key must be a non-null value (String).
<p>
The value is encoded as a Boolean:
<ul>
  <li> Boolean.TRUE if the flag is true
  <li> Boolean.FALSE if the flag is false
</ul>
<p>
If the key exists, its value will be replaced.
<p>
Keys are case sensitive.
@param key The key
@param flag <code> true </code> or <code> false </code>
**/
  public void add(Object key, boolean flag)
  {
    add(key, flag ? Boolean.TRUE : Boolean.FALSE);
  }

  public void addAll(String[] list)
/**
Adds a list of entries to the Dictionary.
<p>
Sequence :
<ul>
  <li> key value key value key value...
</ul>
All entries will be added as String entries.<br>
If the list contains an uneven number of items, the last item is skipped.
@param list The list
**/
  {
    if (list == null)
    {
      return;
    }
    int count = list.length;
    // limit keeps i + 1 in range. 4 items give limit 3 and pairs at 0 and 2. 5 items also give
    // limit 3, which leaves the last item out. 0 or 1 items give -1, and nothing is added.
    int limit = count - (((count % 2) == 1) ? 2 : 1);
    for (int i = 0; i < limit; i = i + 2)
    {
      add(list[i], (Object)list[i+1]);
    }
  }

  public void addAll(java.util.Dictionary dict)
/**
Adds the elements of a standard Java
<code> java.util.Dictionary </code>
to the Dictionary.
@param dict java.util.Dictionary.
**/
  {
    if (dict == null)
    {
      return;
    }
    Enumeration keys = dict.keys();
    while (keys.hasMoreElements())
    {
      Object key = keys.nextElement();
      add(key, dict.get(key));
    }
  }

  public void addnn(Object key, Object value)
/**
Adds an element to the Dictionary unless the key or the value is null (in this case the element is ignored).
<p>
If the key or the value is null, no exception is thrown.
<p>
If the key exists, its value will be replaced.
<p>
Keys are case sensitive.
@param key the key
@param value the value
**/
  {
    // Just ignore if any of the values are null
    if ((key == null) || (value == null))
    {
      return;
    }
    // Makes sure the key is not already in the hashtable.
    Association tab[] = table;
    int hash = key.hashCode();
    int index = (hash & 0x7FFFFFFF) % tab.length;
    for (Association e = tab[index]; e != null; e = e.next)
    {
      if ((e.hash == hash) && e.key.equals(key))
      {
        e.value = value;
        return;
      }
    }

    if (size >= threshold)
    {
      // Rehash the table if the threshold is exceeded
      rehash();
      // After rehash the index must be recomputed against the new table; the hash already obtained
      // is reused.
      add(key, value, hash);
      return;
    }

    // Creates the new assoc.
    Association e = new Association();
    e.hash = hash;
    e.key = key;
    e.value = value;
    e.next = tab[index];
    // Same chain rule as in add(Association): link only a bucket that was empty.
    if (e.next == null)
    {
      map[index] = entry;
      entry = index;
    }
    tab[index] = e;
    ++size;
  }

  private final void addPair(char[] pair)
/**
Adds a key/value pair specified as characters.
The format is key = value.
@param pair the character pair, the key/value pair
**/
  {
    if (pair == null)
    {
      return;
    }

    int index = indexOfNextEquals(pair, 0);

    // A slice with no '=' after its first character is ignored.
    if (index < 0)
    {
      return;
    }

    int a = 0;
    int c = index - 1;
    int d = index + 1;
    int b = pair.length - 1;

    // Skip leading spaces of the key.
    while ((a < c) && ((int)pair[a] <= 32))
    {
      a++;
    }
    // Skip trailing spaces of the key.
    while ((a < c) && ((int)pair[c] <= 32))
    {
      c--;
    }
    // Skip leading spaces of the value.
    while ((d < b) && ((int)pair[d] <= 32))
    {
      d++;
    }
    // Skip trailing spaces of the value.
    while ((d < b) && ((int)pair[b] <= 32))
    {
      b--;
    }

    // For " k = v " with '=' at 3, the key bounds move from 0..2 to 1..1 and the value bounds from
    // 4..6 to 5..5, giving "k" and "v". The trims stop when the bounds meet, so each part keeps at
    // least one character. A '=' at the last position gives an empty value.
    add((Object)new String(pair, a, c - a + 1),
        (Object)new String(pair, d, b - d + 1));
  }

  public void append(Object key, String value)
/*
Appends a value to the dictionary entry with that key.

@param key the key
@param value the value to be appended to the current value
**/
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    Association tab[] = table;
    int hash = key.hashCode();
    int index = (hash & 0x7FFFFFFF) % tab.length;
    for (Association e = tab[index]; e != null; e = e.next)
    {
      if ((e.hash == hash) && e.key.equals(key))
      {
        // This is string concatenation: the stored value is replaced by a String. For example, an
        // Integer 5 appended with "x" becomes "5x". A missing key stores value unchanged.
        e.value = e.value + value;
        return;
      }
    }
    if (size >= threshold)
    {
      // Rehash the table if the threshold is exceeded
      rehash();
      // After rehash the index must be recomputed against the new table; the hash already obtained
      // is reused.
      add(key, value, hash);
      return;
    }
    // Creates the new assoc.
    Association e = new Association();
    e.hash = hash;
    e.key = key;
    e.value = value;
    e.next = tab[index];
    // Same chain rule as in add(Association): link only a bucket that was empty.
    if (e.next == null)
    {
      map[index] = entry;
      entry = index;
    }
    tab[index] = e;
    ++size;
  }

  public Hashtable asHashtable()
/**
Returns a standard Java hashtable with the elements of the dictionary.
@return a hashtable
**/
  {
    Hashtable t = new Hashtable();
    if (size == 0)
    {
      return t;
    }
    int i = entry;
    while (i>-1)
    {
      Association e = table[i];
      while (e != null)
      {
        t.put(e.key, e.value);
        e = e.next;
      }
      i = map[i];
    }
    return t;
  }

  public String asList()
/**
Returns a String listing the elements of the dictionary.
@return a string
**/
  {
    if (size == 0)
    {
      return "";
    }
    boolean firstTurn = true;
    StringBuffer res = new StringBuffer(100);
    int i = entry;
    while (i>-1)
    {
      Association e = table[i];
      while (e != null)
      {
        if (firstTurn)
        {
          firstTurn = false;
        }
        else
        {
          res.append(' ');
        }
        res.append(e.key);
        res.append(' ');
        res.append(e.value);
        e = e.next;
      }
      i = map[i];
    }
    return new String(res);
  }

  public static String asList(Dictionary d)
/**
Returns a String listing the elements of a Dictionary.
@param d the dictionary
@return a string
**/
  {
    if (d == null)
    {
      return "";
    }
    return d.asList();
  }

  public Object at(Object key)
/*
Returns an item from the list
@param key the key of the item
*/
  {
    // On an empty dictionary the key is not touched, so a null key returns null here instead of
    // throwing. get and containsKey behave the same.
    if (size == 0)
    {
      return null;
    }
    final int hash = key.hashCode();
    final int index = (hash & 0x7FFFFFFF) % table.length;
    for (Association e = table[index]; e != null; e = e.next)
    {
      // The identity test skips equals when the caller passes the stored key object itself.
      if ((e.hash == hash) && ((e.key == key) || e.key.equals(key)))
      {
        return e.value;
      }
    }
    return null;
  }

  public void clear()
/**
Clears the Dictionary by removing all items.
**/
  {
    Association tab[] = table;
    for (int i = tab.length; i > 0;)
    {
      tab[--i] = null;
    }
    size = 0;
    // Resetting entry empties the chain. The old map slots are left as they are and are only read
    // again after their bucket is relinked.
    entry = -1;
  }

  public Object clone()
/**
Creates a clone of the Dictionary.
<p>
The new Dictionary contains the same
number of entries as the original Dictionary.
@return a Dictionary
**/
  {
    try
    {
      Dictionary d = (Dictionary)super.clone();
      // Fresh table and map arrays keep the clone's buckets and chain from sharing slots with this
      // dictionary. size, entry, threshold and loadFactor come over from super.clone().
      d.table = new Association[table.length];
      d.map = new int[map.length];
      int i = table.length;
      while (i > 0)
      {
        i--;
        d.table[i] = (table[i] != null) ? (Association)table[i].clone() : null;
        // Bucket indices are the same in both arrays, so the chain links are copied as they are.
        d.map[i] = map[i];
      }
      return d;
    }
    catch (CloneNotSupportedException e)
    {
      // This should never happen
      throw new InternalError();
    }
  }

  public boolean contains(Object value)
/**
Determines whether the dictionary contains an element with the specified value.
@param value the value to be checked.
This value must be a non-null object.
@return true if the dictionary contains the value, false otherwise
@exception NullPointerException if the value is null.
**/
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    if (size == 0)
    {
      return false;
    }
    Association tab[] = table;
    int i = entry;
    while (i>-1)
    {
      Association e = tab[i];
      while (e != null)
      {
        // equals is called on the stored value, with the argument passed to it.
        if (e.value.equals(value))
        {
          return true;
        }
        e = e.next;
      }
      i = map[i];
    }
    return false;
  }

  public boolean containsKey(Object key)
/**
Determines whether the dictionary contains an element with the specified key.
@param key the key to be checked.
This key must be a non-null object.
@return true if the dictionary contains the key, false otherwise.
**/
  {
    if (size == 0)
    {
      return false;
    }
    Association tab[] = table;
    int hash = key.hashCode();
    for (Association e = tab[(hash & 0x7FFFFFFF) % tab.length]; e != null; e = e.next)
    {
      if ((e.hash == hash) && e.key.equals(key))
      {
        return true;
      }
    }
    return false;
  }


  public Dictionary copy()
/**
Returns a copy of the Dictionary.
The size of the copy is independent of the size of the Dictionary.
It means that the copy is able to handle as many new entries as the original Dictionary.
@return a Dictionary
**/
  {
    // The copy starts with the default 101 buckets whatever this dictionary's capacity, and it
    // grows by rehashing as items arrive.
    Dictionary res = new Dictionary();
    if (size == 0)
    {
      return res;
    }
    int i = entry;
    while (i>-1)
    {
      Association e = table[i];
      while (e != null)
      {
        // add(Association) builds a new Association, so the source's bucket lists are not relinked
        // while they are being walked.
        res.add(e);
        e=e.next;
      }
      i = map[i];
    }
    return res;
  }

  public static Dictionary copy(Dictionary d)
/**
Creates the copy of a Dictionary.
The size of the copy is independent of the size of the Dictionary.
It means that the copy is able to handle as many new entries as the original Dictionary when it is created.
If d is null, null is returned.
@param d the dictionary to copy.
@return the new dictionary or the same null value that argument d might
really have.
**/
  {
    if (d == null)
    {
      return null;
    }
    return d.copy();
  }

  public Enumeration elements()
/**
Returns an enumeration of the values in the dictionary.
@return an Enumeration.
**/
  {
    return new DictionaryEnumerator(this, false);
  }

  public Enumeration enum_()
/**
Returns an enumeration of the values in the dictionary.
@return an Enumeration.
**/
  {
    return new DictionaryEnumerator(this, false);
  }

  public static Dictionary from(String[] list)
/**
Creates a Dictionary with a list of entries.
<p>
Sequence :
<ul>
  <li> key value key value key value...
</ul>
All Dictionary entries will be String values.<br>
If the list contains an uneven number of items, the last item is skipped.
<p>
This method can be called as follows:
<pre>
Dictionary d = Dictionary.from(new String[]{"key1", "value1", "key2", "value2"});
</pre>
@param list The list
@return a Dictionary.
**/
  {
    Dictionary res = new Dictionary();
    res.addAll(list);
    return res;
  }

  public static Dictionary from(String line)
/**
Creates a Dictionary with a list of entries.
<p>
Sequence :
<ul>
  <li> key=value key=value key=value...
</ul>
Each element must consist of a key/value pair separated by an equals sign.
<pre>
Dictionary d = Dictionary.from("key1=value1 key2=value2");
</pre>
@param line The element list
@return a Dictionary.
**/
  {
    Dictionary res = new Dictionary();
    res.load(line);
    return res;
  }

  public static Dictionary from(java.util.Dictionary dict)
/**
Creates a dictionary from a standard Java
<code> java.util.Dictionary </code>.
@param dict java.util.Dictionary.
@return a Dictionary
**/
  {
    Dictionary res = new Dictionary();
    res.addAll(dict);
    return res;
  }

  public Object get(Object key)
/**
Returns the value stored in the Dictionary for the key, or <code>null</code> if no such key exists.
@param key the key (a String)
@return the associated value
**/
  {
    if (size == 0)
    {
      return null;
    }
    Association tab[] = table;
    int hash = key.hashCode();
    for (Association e = tab[(hash & 0x7FFFFFFF) % tab.length]; e != null; e = e.next)
    {
      if ((e.hash == hash) && ((e.key == key) || e.key.equals(key)))
      {
        return e.value;
      }
    }
    return null;
  }

  Object get(Object key, int hash)
/**
Returns the value stored in the Dictionary for the key and the hashcode, or
<code>null</code> if no such key exists.
<p>
This is an internal method to avoid the cost of recalculating the hashcode.
The caller must have obtained the hash code before calling the method.
@param key the key
@param hash The hash code calculated from the key
@return the associated value, or
<code>null</code> if the key does not exist in the dictionary
**/
  {
    if (size == 0)
    {
      return null;
    }
    Association tab[] = table;
    for (Association e = tab[(hash & 0x7FFFFFFF) % tab.length]; e != null; e = e.next)
    {
      if ((e.hash == hash) && ((e.key == key) || e.key.equals(key)))
      {
        return e.value;
      }
    }
    return null;
  }

  public Object get(Object key, Object defaultValue)
/**
Returns the value associated with the key, or a default value if no such key exists.
The value associated with the key is returned if such a key is found in the Dictionary.
The default value is returned if no such key is found in the Dictionary.
<p>
This method can be called as follows:<br>
<pre>
  Dictionary d = ...
  d.add("Sigma", "A");
  d.add("Lambda", "B");
  // The following must succeed
  assertEquals(d.get("Sigma", "a default value"), "A");
  assertEquals(d.get("Kappa", "a default value"), "a default value");
</pre>
@param key the key
@param defaultValue the default value
@return the associated value.<br>
If no value is associated with the key, the default value is returned.
**/
  {
    if (size == 0)
    {
      return defaultValue;
    }
    Association tab[] = table;
    int hash = key.hashCode();
    for (Association e = tab[(hash & 0x7FFFFFFF) % tab.length]; e != null; e = e.next)
    {
      if ((e.hash == hash) && ((e.key == key) || e.key.equals(key)))
      {
        return e.value;
      }
    }
    return defaultValue;
  }

  private final int getEndOfValue(char[] line, int keystart)
/**
Determines the end of a value starting at keystart.
The value ends before the key of the next equals sign, trailing spaces excluded.
@param line the character array
@param keystart the offset from where to start looking for the end
**/
  {
    if (line == null)
    {
      return -1;
    }
    final int length = line.length;

    // The next '=' marks where the following pair begins; its key and the spaces before that key
    // are excluded from this value.
    int nextequal = indexOfNextEquals(line, keystart + 1);

    if (nextequal < 0)
    {
      // When no later '=' exists, the value runs to the end of the line.
      return length - 1;
    }

    nextequal = getStartOfKey(line, nextequal);

    nextequal--;

    while ( (nextequal > keystart) &&
            ((int)line[nextequal] <= (int)' ') )
    {
      nextequal--;
    }

    return nextequal;
  }

  private final char[] getKeyValueAt(char[] line, int equalpos)
/**
Returns a key/value as an array of characters.
Example: KEY = VALUE<br>Result: KEY = VALUE is returned as a char array.
@param line the character array
@param equalpos the offset of an equals sign
**/
  {
    if (line == null)
    {
      return null;
    }
    int keystart = getStartOfKey(line, equalpos);
    int vend = getEndOfValue(line, equalpos);
    // vend is inclusive, hence the + 1.
    int length = vend - keystart + 1;
    char[] res = new char[length];
    System.arraycopy(line, keystart, res, 0, length);
    return res;
  }

  private final int[] getListOfEqualPositions(char[] line)
/**
Returns an int array initialised with positions of the equal signs
@param line the character array
**/
  {
    if (line == null)
    {
      return null;
    }
    // The first pass counts the '=' signs, so the array has exactly one slot per '='.
    int count = getNumberOfEqualChars(line);
    int[] list = new int[count];
    int i = -1;
    int j = line.length;
    int k = 0;
    while (k < j)
    {
      if (line[k] == '=')
      {
        i++;
        list[i] = k;
      }
      k++;
    }
    return list;
  }

  private final int getNumberOfEqualChars(char[] line)
/**
Returns the number of equal signs in the line.
@param line an array of characters
**/
  {
    if (line == null)
    {
      return 0;
    }
    int count = 0;
    int max = line.length;
    int i=0;
    while (i<max)
    {
      if (line[i] == '=')
      {
        count++;
      }
      i++;
    }
    return count;
  }

  private final int getStartOfKey(char[] line, int posequal)
/**
Determines the start of the key that precedes an equals sign.
Example: key = value<br>
Starting at the = sign, this method determines the index of the beginning
of the word "key".<br>
Note: this methods starts from the right --
it skips all the spaces before the equal sign and extracts the word
preceding the sign.
@param line the character array
@param posequal The position of an equal sign
**/
  {
    if (line == null)
    {
      return -1;
    }
    // Walk left over spaces, then over the word. A '=' met on the way ends the key right after it,
    // so in "a=b=c" the key before the second '=' is "b".
    int i = posequal - 1;
    while (i>-1 && ((int)line[i] <= (int)' '))
    {
      if (line[i]=='=')
      {
        return (i + 1);
      }
      i--;
    }
    while (i>-1 && ((int)line[i] > (int)' '))
    {
      if (line[i]=='=')
      {
        return (i + 1);
      }
      i--;
    }
    return (i + 1);
  }

  private final int indexOfNextEquals(char[] line, int fromIndex)
/**
Returns the index of the next equals sign in the line.
<p>
The line is similar to a key/value sequence separated
with equals signs.<br>
This method is called successively to obtain the location of each equal sign.
@param line the character array
@param fromIndex the searching start position
**/
  {
    if (line == null)
    {
      return -1;
    }
    if (fromIndex < 0)
    {
      fromIndex = 0;
    }
    int length = line.length;
    // The search begins one past fromIndex, so the character at fromIndex is never returned.
    int posequal = fromIndex + 1;
    while (posequal < length)
    {
      if (line[posequal] == '=')
      {
        return posequal;
      }
      posequal++;
    }
    return -1;
  }

  public boolean isEmpty()
/**
Tests if the dictionary has no items.
@return true if the dictionary is empty
**/
  {
    if (size == 0)
    {
      return true;
    }
    return false;
  }

  public Enumeration keys()
/**
Returns an enumeration of the keys in this dictionary.
@see DictionaryEnumerator
@return the Enumeration
**/
  {
    return new DictionaryEnumerator(this, true);
  }

  public Array keysAsArray()
/**
Returns the keys in this dictionary as an Array.
@return the array of keys.
**/
  {
    return new Array(true, keysAsStrings());
  }

  public String[] keysAsStrings()
/**
Returns the keys in the Dictionary as an array of strings.
@return the String array of keys.
**/
  {
    if (size == 0)
    {
      return new String[0];
    }
    // size equals the number of Associations reachable through the chain, so the array is filled
    // exactly.
    String[] res = new String[size];
    int j = entry;
    int i = -1;
    while (j>-1)
    {
      Association e = table[j];
      while (e != null)
      {
        i++;
        // Keys are cast to String; any other key type throws ClassCastException.
        res[i] = (String)e.key;
        e = e.next;
      }
      j = map[j];
    }
    return res;
  }

  public Array keysForValue(Object value)
/**
Returns an Array of the keys whose value matches a given value.
If no match is found, the returned
<code> Array </code> is empty
(the number of elements is equal to zero).
@param value the value to look for
@return the list of keys
**/
  {
    Array res = new Array();
    if (value == null)
    {
      return res;
    }
    if (size == 0)
    {
      return res;
    }
    int i = entry;
    while (i>-1)
    {
      Association e = table[i];
      while (e != null)
      {
        // equals is called on the argument, which the check above guarantees is non-null.
        if (value.equals(e.value))
        {
          res.add(e.key);
        }
        e = e.next;
      }
      i = map[i];
    }
    return res;
  }

  public void load(String line)
/**
Adds a list of key=value entries to the Dictionary.
@param line the key/value sequence to load.
**/
  {
    // A null line throws NullPointerException here, and a line without '=' adds nothing.
    char[][] list = parse(line.toCharArray());
    if (list == null)
    {
      return;
    }
    int max = list.length;
    for (int i=0;i<max;i++)
    {
      addPair(list[i]);
    }
  }

  /**
   * Each '=' yields one slice, running from the word before it to just before the word that
   * precedes the next '='. In "a=1 b=2" the '=' signs at 1 and 5 give "a=1" and "b=2".
   */
  private final char[][] parse(char[] line)
/**
Returns the key/value pairs as characters.
<br>
The format of the key/value pair is
<pre>KEY=VALUE</pre>
@param line the char array that will be parsed.
@return a char[][] array in which each char[] parameter will contain one
parsed information.
**/
  {
    int[] list = getListOfEqualPositions(line);
    if (list == null)
    {
      return null;
    }
    int nvalues = list.length;
    if (nvalues < 1)
    {
      return null;
    }
    char[][] linelist = new char[nvalues][];
    int i=0;
    while (i<nvalues)
    {
      linelist[i] = getKeyValueAt(line, list[i]);
      i++;
    }
    return linelist;
  }

  public Object put(Object key, char value)
/**
Adds a character item as a new item in the dictionary.
<p>
If the key exists, its value will be replaced.
@param key The key
@param value The value
@return an Object (the value before the update) or
<code> null </code> if this key did not exist in the Dictionary.
**/
  {
    return put(key, new Character(value));
  }

  public Object put(Object key, int value)
/**
Adds an integer value as a new item in the Dictionary.
<p>
If the key exists, its value will be replaced.
@param key the key
@param value the value
@return an Object (the value before the update) or
<code> null </code> if this key did not exist in the Dictionary.
**/
  {
    return put(key, new Integer(value));
  }

  public Object put(Object key, long value)
/**
Adds a long as a new item in the dictionary.
<p>
If the key exists, its value will be replaced.
@param key the key
@param value the value
@return an Object (the value before the update) or
<code> null </code> if this key did not exist in the Dictionary.
**/
  {
    return put(key, new Long(value));
  }

  public Object put(Object key, Object value)
/**
Adds an item as a new entry of the dictionary.
The key must be a String value.
The value must be a non-null value (Object).
<p>
If the key exists, its value will be replaced.
<p>
Keys are case sensitive.
@param key The key
@param value The value
@exception NullPointerException if the key or the value is null.
@return an Object (the value before the update) or
<code> null </code> if this key did not exist in the Dictionary.
**/
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    Association tab[] = table;
    int hash = key.hashCode();
    int index = (hash & 0x7FFFFFFF) % tab.length;
    for (Association e = tab[index]; e != null; e = e.next)
    {
      if ((e.hash == hash) && e.key.equals(key))
      {
        Object old = e.value;
        e.value = value;
        return old;
      }
    }
    if (size >= threshold)
    {
      // Rehash the table if the threshold is exceeded
      rehash();
      // After rehash the index must be recomputed against the new table; the hash already obtained
      // is reused.
      return put(key, value, hash);
    }
    Association e = new Association();
    e.hash = hash;
    e.key = key;
    e.value = value;
    e.next = tab[index];
    // Same chain rule as in add(Association): link only a bucket that was empty.
    if (e.next == null)
    {
      map[index] = entry;
      entry = index;
    }
    tab[index] = e;
    ++size;
    return null;
  }

  Object put(Object key, Object value, int hash)
/*
Adds an item as a new entry of the dictionary.
<p>
The key must be a String value.
The value must be a non-null value (Object).
<p>
This is an internal method.
The caller must have obtained the hash code before calling the method.
<p>
If the key exists, its value will be replaced.
@param key The key
@param value The value
@param hash The hashcode
**/
  {
    Association tab[] = table;
    int index = (hash & 0x7FFFFFFF) % tab.length;

    for (Association e = tab[index]; e != null; e = e.next)
    {
      if ((e.hash == hash) && e.key.equals(key))
      {
        Object old = e.value;
        e.value = value;
        return old;
      }
    }

    if (size >= threshold) {
	// Rehash the table if the threshold is exceeded
	rehash();
	// After rehash the index must be recomputed against the new table, so the call restarts.
	return put(key, value, hash);
    }

    // Creates the new entry.
    Association e = new Association();
    e.hash = hash;
    e.key = key;
    e.value = value;
    e.next = tab[index];
    // Same chain rule as in add(Association): link only a bucket that was empty.
    if (e.next == null)
    {
	  map[index] = entry;
	  entry = index;
    }
    tab[index] = e;
    ++size;
    return null;
  }

  public Object put(Object key, boolean flag)
/**
Adds a flag to the dictionary.
The boolean value
<code> true </code>
or
<code> false </code>
is converted into a Boolean and then added.
@param key the key
@param flag value used to encode a Boolean key entry
@return an Object (the value before the update) or
<code> null </code> if this key did not exist in the Dictionary.
**/
  {
    return put(key, flag ? Boolean.TRUE : Boolean.FALSE);
  }

  private void readObject(ObjectInputStream s)
       throws IOException, ClassNotFoundException
/**
Reads the Dictionary from the specified serialization stream.
@param s the serialization stream
@exception IOException is thrown if the Dictionary cannot be read
@exception ClassNotFoundException is thrown if the class of an entry cannot be found
**/
  {
    // First read the non-transient fields.
    s.defaultReadObject();
    // Read the original length of the array of keys. This is stored in order to allocate
    // an array of the same capacity when resurrected.
    int capacity = s.readInt();
    // Read the number of elements and then all the key/value objects.
    int size = s.readInt();
    // Create a hash table sized from the number of elements plus 5%.
    int l = (int)(size * loadFactor) + size/20 + 3;
    // loadFactor here is the value just restored by defaultReadObject, so that call must come
    // first. l is made odd only when it exceeds size. For size 4 and load factor 0.75, l = 3 + 0 +
    // 3 = 6, which becomes 5. For size 100, l = 75 + 5 + 3 = 83 and stays as is.
    if ((l>size) && ((l&1)==0)) {
      // Make sure it is odd.
      --l;
    }
    // Never allocate more buckets than the written dictionary had; that count is the first int in
    // the stream.
    if ((capacity > 0) && (l > capacity))
      l = capacity;
    table = new Association[l];
    map = new int[l];
    // The restored fields are reset and the table is refilled by add. add counts size back up and
    // may rehash using the threshold read from the stream.
    this.size = 0;
    entry = -1;

    while (size > 0) {
      // Pairs are read in the order writeObject wrote them, key first and then value.
      add(s.readObject(), s.readObject());
      size--;
    }
  }

  protected void rehash()
/**
Rehashes the contents of the Dictionary into a new Dictionary with a larger capacity.
This method provides increased efficiency when many dictionary elements are to be inserted into the Dictionary.<br>
This method is called automatically when the number of dictionary elements exceeds the
capacity and load factor of the Dictionary.
**/
  {
    int oldCapacity = table.length;
    Association[] oldTable = table;

    // Doubling plus one always yields an odd bucket count. For example, 101 buckets become 203 and
    // the threshold becomes (int)(203 * 0.75) = 152.
    int newCapacity = oldCapacity * 2 + 1;
    threshold = (int)(newCapacity * loadFactor);
    table = new Association[newCapacity];
    map = new int[newCapacity];
    // Bucket indices change with the new length, so the chain of used buckets is rebuilt from
    // scratch.
    entry = -1;

    for (int i = 0; i < oldCapacity; i++) {
      Association old = oldTable[i];
      while (old != null) {
        Association nxt = old;
        old = old.next;

        // Existing Associations are relinked, not copied. Each is pushed on the front of its new
        // bucket.
        int index = (nxt.hash & 0x7FFFFFFF) % newCapacity;
        nxt.next = table[index];
        if (nxt.next == null)
        {
          map[index] = entry;
          entry = index;
        }
        table[index] = nxt;
      }
    }
  }

  public Object remove(Object key)
/*
Removes the item that has the given key
@param key The key
@return an Object (the removed value) or
<code> null </code> if this key did not exist in the Dictionary.
*/
  {
    if (size == 0)
    {
      return null;
    }

    Association tab[] = table;
    int hash = key.hashCode();
    int index = (hash & 0x7FFFFFFF) % tab.length;

    for (Association e = tab[index], prev = null; e != null; prev = e, e = e.next)
    {
      if ((e.hash == hash) && e.key.equals(key))
      {
        --size;
        // An item still precedes the removed one, so the bucket stays non-empty and stays in the
        // chain.
        if (prev != null)
	 {
          prev.next = e.next;
        }
	 else
        {
          tab[index] = e.next;
	  // With no items left, the chain is emptied directly without searching for the bucket in it.
	  if (size == 0)
	  {
	    entry = -1;
	    return e.value;
	  }

          // The bucket is now empty: unlink it from the chain of used buckets
          if (e.next == null)
	  {
	  // Walk the chain to the bucket whose map slot points at index and bridge it past index. When
	  // index itself heads the chain, entry moves to its successor instead.
	  int idx = entry;
	    if (idx!=index)
	   {
       	    while (idx>=0)
	    {
      	      if (map[idx]==index)
        {
        map[idx] = map[index];
        return e.value;
  		}
      		idx = map[idx];
    	    }
	    // Reached only if a non-empty bucket was missing from the chain of used buckets.
	    throw new InternalError();
	  }
	    entry = map[index];
	  }
        }
        return e.value;
      }
    }
    return null;
  }

  public void set(Object key, Object value)
/**
Clears the Dictionary and adds a single entry.
@param key The key
@param value The value
@exception NullPointerException if the key or the value is null.
**/
  {
    if (value == null)
    {
      throw new NullPointerException();
    }

    // The hash is taken and the Association built before clear(), so a null key throws before the
    // existing items are lost.
    int hash = key.hashCode();
    Association e = new Association();
    e.hash = hash;
    e.key = key;
    e.value = value;
    e.next = null;
    clear();
    // The single item's bucket is the whole chain, so its map slot is -1.
    entry = (hash & 0x7FFFFFFF) % table.length;
    table[entry] = e;
    map[entry] = -1;
    size = 1;
  }

  public void set(java.util.Dictionary dict)
/**
Clear the current dictionary and initialises itself with the content of
dict. The content of dict is copied.
@param dict the new dictionary that initialises the object. can be null.
**/
  {
    // Clearing comes first, so a null dict leaves the dictionary empty.
    clear();
    if (dict == null)
    {
      return;
    }
    Enumeration keys = dict.keys();
    while (keys.hasMoreElements())
    {
      Object key = keys.nextElement();
      add(key, dict.get(key));
    }
  }

  public Dictionary(Object key, Object value, Object key2, Object value2)
/**
Creates a Dictionary with 2 elements.
<p>
Keys are case sensitive.
@param key the name of the key
@param value the value
@param key2 the name of the second key
@param value2 the value of the second key
**/
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    loadFactor = 0.75f;
    table = new Association[101];
    map = new int[101];
    // 75 is (int)(101 * 0.75), the same threshold the no-argument constructor computes.
    threshold = 75;

    int hash = key.hashCode();
    Association e = new Association();
    e.hash = hash;
    e.key = key;
    e.value = value;
    e.next = null;
    entry = (hash & 0x7FFFFFFF) % table.length;
    table[entry] = e;
    map[entry] = -1;
    size = 1;
    // The first item is placed directly, so its bucket alone forms the chain. The second goes
    // through add, which replaces the first value if the keys are equal.
    add(key2, value2);
  }

  public Dictionary(Object key, Object value)
/**
Creates a Dictionary with 1 element.
<p>
Keys are case sensitive.
@param key the key
@param value the value
**/
  {
    if (value == null)
    {
      throw new NullPointerException();
    }
    loadFactor = 0.75f;
    table = new Association[101];
    map = new int[101];
    threshold = 75;

    int hash = key.hashCode();
    Association e = new Association();
    e.hash = hash;
    e.key = key;
    e.value = value;
    e.next = null;
    entry = (hash & 0x7FFFFFFF) % table.length;
    table[entry] = e;
    map[entry] = -1;
    size = 1;
  }

  public Dictionary(Object key, int value, Object key2, int value2)
/**
Creates a Dictionary with 2 integer values.
<p>
Keys are case sensitive.
@param key the name of the key
@param value the value
@param key2 the name of the second key
@param value2 the value of the second key
**/
  {
    loadFactor = 0.75f;
    table = new Association[101];
    map = new int[101];
    threshold = 75;
    int hash = key.hashCode();
    Association e = new Association();
    e.hash = hash;
    e.key = key;
    e.value = new Integer(value);
    e.next = null;
    entry = (hash & 0x7FFFFFFF) % table.length;
    table[entry] = e;
    map[entry] = -1;
    size = 1;
    add(key2, new Integer(value2));
  }

  public Dictionary(Object key, int value)
/**
Creates a Dictionary with 1 element.
<p>
Keys are case sensitive.
@param key the key
@param value the value
**/
  {
    loadFactor = 0.75f;
    table = new Association[101];
    map = new int[101];
    threshold = 75;
    int hash = key.hashCode();
    Association e = new Association();
    e.hash = hash;
    e.key = key;
    e.value = new Integer(value);
    e.next = null;
    entry = (hash & 0x7FFFFFFF) % table.length;
    table[entry] = e;
    map[entry] = -1;
    size = 1;
  }

  public Dictionary(int initialCapacity)
/**
Constructs a new Dicitionary with the given initial capacity.
<br>
The load factor is 0.75.
@param initialCapacity specifies the initial number of items.
This number will change as items are added and the Dictionary re-allocates its internal data structure.<br>
Whenever possible, specify the correct size during the construction.
This prevents the internal data structure from re-allocation, which rehashes the complete dictionary and slows down overall performance.
**/
  {
    if (initialCapacity <= 0)
      throw new IllegalArgumentException();
    loadFactor = 0.75f;
    table = new Association[initialCapacity];
    map = new int[initialCapacity];
    // An empty dictionary is marked by entry -1, the end of the chain.
    entry = -1;
    // With a capacity of 1 the threshold is (int)0.75 = 0, so the first insert rehashes to 3
    // buckets with threshold 2.
    threshold = (int)(initialCapacity * 0.75f);
  }

  public Dictionary(int initialCapacity, float loadFactor)
/**
Constructs a new Dicitionary with the given initial capacity and load factor.
The load factor controls the maximum number of items in the hashtable relative to the total capacity of the hashtable.
A smaller load factor provides faster access at the cost of more memory consumption and increased time required to grow the table.
The load factor should be greater than 0 and less than 1.
<br>
@param initialCapacity specifies the initial number of items.
This number will change as items are added and the dictionary re-allocates its internal data structure.<br>
Whenever possible, specify the correct size during the construction.
This prevents the internal data structure from re-allocation, which rehashes the complete dictionary and slows down overall performance.
@param loadFactor A number from 0.0up to 1.0, indicating when the dictionary will re-allocate itself.
For example, specify .5 to force a re-allocation when the dictionary is half full.
The lower the load factor, the more memory required and the more often the dictionary grows.
The default value is 0.75.
**/
  {
    // Only non-positive values are rejected.
    if ((initialCapacity <= 0) || (loadFactor <= 0.0))
      throw new IllegalArgumentException();
    this.loadFactor = loadFactor;
    table = new Association[initialCapacity];
    map = new int[initialCapacity];
    entry = -1;
    threshold = (int)(initialCapacity * loadFactor);
  }

  public Dictionary()
/**
Constructs a new Dictionary.
<br>
The load factor is 0.75f.
**/
  {
    loadFactor = 0.75f;
    table = new Association[101];
    map = new int[101];
    entry = -1;
    threshold = (int)(101 * 0.75f);
    // Default load factor is 0.75f.
    // Dictionary will automatically grow in size when this limit is reached;
    // For example, specify 0.5 in order to grow the size of the dictionary when half full
  }

  public Dictionary(Object key, boolean flag)
/**
Creates a Dictionary with 1 boolean element.
<p>
Keys are case sensitive.
@param key the key
@param flag the flag associated with the key
**/
  {
    loadFactor = 0.75f;
    table = new Association[101];
    map = new int[101];
    threshold = 75;
    int hash = key.hashCode();
    Association e = new Association();
    e.hash = hash;
    e.key = key;
    e.value = flag ? Boolean.TRUE : Boolean.FALSE;
    e.next = null;
    entry = (hash & 0x7FFFFFFF) % table.length;
    table[entry] = e;
    map[entry] = -1;
    size = 1;
  }

  public int size()
/**
Returns the number of items in the dictionary as an integer.
@return the number of items in the Dictionary.
**/
  {
    return size;
  }

  public String toString()
/**
Returns a String that represents the dictionary.
<pre>
 &#60;key> -> &#60;value>
</pre>
@return a String.
**/
  {
    if (size == 0)
    {
      return "Dictionary{}";
    }
    StringBuffer buf = new StringBuffer(100);
    buf.append("Dictionary:");

    int i = entry;
    while (i>-1)
    {
      // This local shadows the entry field; i was already read from the field before the loop.
      Association entry = table[i];

      while (entry != null)
      {
        buf.append('\n');
        buf.append(entry.key);
        buf.append(" -> ");
        buf.append(entry.value);
        entry = entry.next;
      }
      i = map[i];
    }
    return new String(buf);
  }

  public Object[] values()
/**
Returns an array of the values present in the dictionary.
@return an Object array containing the values of the dictionary.
**/
  {
    if (size == 0)
    {
      return new Object[0];
    }
    Object[] res = new Object[size];
    int j = entry;
    int i = -1;
    while (j>-1)
    {
      Association e = table[j];
      while (e != null)
      {
        i++;
        res[i] = e.value;
        e = e.next;
      }
      j = map[j];
    }
    return res;
  }

  private void writeObject(ObjectOutputStream s)
     throws IOException
/**
Stores the content of the Dictionary in the specified output stream.
@param s the output stream.
@exception IOException if an error occurs in the stream.
**/
  {
    // Write out the non-transient fields
    s.defaultWriteObject();

    // Write out number of buckets (length of table)
    s.writeInt(table.length);

    // Write out size (number of Mappings)
    s.writeInt(size);

    // Write out the key/value pairs.
    int i = entry;
    // Pairs are written in chain order, key before value. readObject reads the two ints and then
    // exactly size pairs, so the count written must match the pairs written.
    while (i>-1)
    {
      Association e = table[i];
      while (e != null)
      {
        s.writeObject(e.key);
        s.writeObject(e.value);
        e = e.next;
      }
      i = map[i];
    }
  }
}
