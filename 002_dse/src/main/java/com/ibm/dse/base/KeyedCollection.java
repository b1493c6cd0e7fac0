package com.ibm.dse.base;

import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.KCollPropertyDescriptor;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;

/**
 A KeyedCollection contains named data elements, such as DataFields, DataLists, etc.
 A key is used to access a data element in a KeyedCollection. KeyedCollections can be
 nested and can contain nested collections of one or another type.
 */
public class KeyedCollection extends DataCollection {

    /**
     * @serial
     */
    int nextItem;
    /**
     * @serial
     */
    Hashtable elements = null;
    /**
     * @serial
     */
    Hashtable nestedElements = null;
    /**
     * @serial
     */
    Hashtable order = null;

    /**
     * @serial
     */
    private String dynamic = "false";
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

    // Marker method, intentionally empty.
    private static void copyrightMarker() {
    }

    public KeyedCollection() {
        super();
    }

    /**
     * Creates the collection with the given name and reads its definition.
     */
    public KeyedCollection(String name) throws IOException {
        // The name is set before readExternal() runs, so that call sees it.
        super();
        setName(name);
        readExternal();
    }

    /**
     * Adds the element, keeping its position if an element with the same name already exists.
     */
    public void addElement(DataElement dataElement) {
        // Positions live in order, keyed by the decimal string of the position ("0", "1", ...) and
        // mapping to element names; nextItem is the next free position. The lookup goes through
        // getElementAt(String), so a name with a dot is resolved as a path.
        try {
            getElementAt(dataElement.getName());
        } catch (DSEObjectNotFoundException e) {
            // Only a name not yet present takes a new position; e.g. with nextItem 2, a new
            // element gets key "2" and nextItem becomes 3.
            getOrder().put(String.valueOf(nextItem), dataElement.getName());
            nextItem++;
        }

        // A repeated name replaces the stored element but keeps its original position.
        getElements().put(dataElement.getName(), dataElement);
    }

    /**
     * Adds a descendant node to a dynamic keyed collection
     */
    public void addElement(String attrName, Object attrValue,
                           String parentPath,
                           String dataElementClass) throws DSEInvalidArgumentException,
            ClassNotFoundException, InstantiationException, IllegalAccessException {
        // Only a dynamic collection accepts elements by path; the check uses isDynamic(), so the
        // flag must read "true", "yes" or "1".
        if (!isDynamic()) {
            throw new DSEInvalidArgumentException(DSEException.harmless,
                    getName(),
                    "InvalidRequest: Data element " +
                            attrName + " can not be added to the collection " + getName() +
                            " because the keyed collection is not dynamic)");
        }


        DataElement ascendant = null;
        // An empty parentPath means attrName is a first-level key of this collection.
        if (parentPath.length() == 0) {
            try {
                // Exists the element ?
                ascendant = getElementAt(attrName);
                // If the value is null and the element is not a data field,
                // don't change the value
                try {

                    // A null value is applied only to a DataField; any other existing element
                    // keeps its value.
                    if (attrValue != null ||
                            (attrValue == null &&
                                    ascendant instanceof DataField))
                        ascendant.setValue(attrValue);
                } catch (DSEInvalidArgumentException e1) {
                    throw e1;
                }
            }
            // The element does not exist, so, let's create it
            catch (DSEObjectNotFoundException e) {
                try {
                    // The class is loaded by name and built with its no-argument constructor; it
                    // must be a DataElement or the cast fails.
                    ascendant = (DataElement) Class.forName(dataElementClass).newInstance();
                    ascendant.setName(attrName);
                    // Only set the value if it is not null or if the element is a DataField
                    if (attrValue != null ||
                            (attrValue == null &&
                                    ascendant instanceof DataField))
                        ascendant.setValue(attrValue);

                    // Registering through addElement gives the new element the next position.
                    addElement(ascendant);
                    return;
                } catch (ClassNotFoundException e1) {

                    throw e1;
                } catch (InstantiationException e1) {
                    throw e1;
                } catch (IllegalAccessException e1) {
                    throw e1;
                }
            }


        } else {
            // Obtain the apropiate ascendant
            ascendant = null;
            // Worked example: parentPath "a.b" and attrName "c" give path "a.b.c", head "a" and
            // tail "b.c".
            String path = parentPath + "." + attrName;
            String head = path.substring(0, path.indexOf("."));
            String tail = path.substring(path.indexOf(".") + 1);
            try {
                ascendant = getElementAt(head);
                while (true) {
                    if (ascendant instanceof IndexedCollection) {
                        // The index runs up to the next dot, and it and the dot are skipped, so
                        // "12.x" gives index 12 and tail "x". A non-digit throws
                        // NumberFormatException, which ends the walk.
                        int index = Integer.parseInt(tail.substring(0, tail.indexOf(".")));
                        tail = tail.substring(tail.indexOf(".") + 1);
                        ascendant = (DataElement) ((IndexedCollection) ascendant).getElements().elementAt(index);

                    } else {
                        // The walk ends by exception: once tail has no dot, substring(0, -1)
                        // throws, leaving ascendant as the parent and tail as the last name. In
                        // the example above, ascendant ends as b and tail as "c".
                        ascendant = ascendant.getElementAt(tail.substring(0, tail.indexOf(".")));
                        if (tail.indexOf(".") != -1) {
                            tail = tail.substring(tail.indexOf(".") + 1);
                        } else {
                            // the ascendant was found
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // The walk stopped at the ascendant of the element
                try {

                    // An existing child is only updated, following the same null rule as above.
                    DataElement current = ascendant.getElementAt(tail);
                    // If the value is null and the element is not a data field,
                    // don't change the value
                    try {

                        if (attrValue != null ||
                                (attrValue == null &&
                                        current instanceof DataField))
                            current.setValue(attrValue);

                        return;
                    } catch (DSEInvalidArgumentException e2) {
                        throw e2;
                    }
                } catch (Exception e3) {
                    // Well, we have the ascendant, so, let's add the element to it
                    DataElement valueAdd =
                            (DataElement) Class.forName(dataElementClass).newInstance();
                    // The new element takes the last path segment as its name.
                    valueAdd.setName(tail);
                    if (attrValue != null ||
                            (attrValue == null &&
                                    valueAdd instanceof DataField))
                        valueAdd.setValue(attrValue);

                    // A parent that is neither a KeyedCollection nor an IndexedCollection leaves
                    // the new element unattached.
                    if (ascendant instanceof KeyedCollection)
                        ((KeyedCollection) ascendant).addElement(valueAdd);
                    else if (ascendant instanceof IndexedCollection)
                        ((IndexedCollection) ascendant).addElement(valueAdd);


                }
            }
        }

    }

    /**
     * Adds all the elements of the given table.
     */
    private void addElements(Hashtable elements) {
        // New positions follow the order in which keys() enumerates the given table.
        for (Enumeration keys = elements.keys(); keys.hasMoreElements();)
            addElement((DataElement) elements.get(keys.nextElement()));
    }

    /**
     * calculate the nested elements table.
     */
    public Hashtable calculeNestedElements() {
        // The table is rebuilt from scratch on every call and replaces the one cached for
        // getNestedElements().
        nestedElements = new Hashtable(1);
        nestedElements(nestedElements);
        return nestedElements;
    }

    /**
     * Clones the collection and its elements.
     */
    public Object clone() throws CloneNotSupportedException {

        // A descriptor that is not a KCollPropertyDescriptor throws ClassCastException here.
        KCollPropertyDescriptor desc = (KCollPropertyDescriptor) getDescriptor();
        // if there is a descriptor use it
        if (desc != null) {
            try {
                // With a descriptor, cloning is left entirely to it.
                return (KeyedCollection) desc.cloneDescriptee(this);
            } catch (DSETypeException dte) {
                dte.printStackTrace();
                throw new CloneNotSupportedException(
                        "DSETypeException trying to clone keyed collection: "
                                + dte);
            }
        }

        KeyedCollection dataCollection = new KeyedCollection();
        dataCollection.setName(getName());
        dataCollection.setDescription(getDescription());
        // desc is always null here, since a non-null descriptor returned above.
        dataCollection.setDescriptor(desc); // copy descriptor into clone here if we reach this part of the method
        dataCollection.setDynamic(getDynamic());

        // Elements are cloned in position order, so the clone gets the same positions; a missing
        // position aborts the clone.
        for (int i = 0; i < size(); i++) {
            try {
                dataCollection.addElement((DataElement) getElementAt(i).clone());
            } catch (DSEObjectNotFoundException e) {
                throw new CloneNotSupportedException(
                        "DSEObjectNotFoundException trying to clone keyed collection: "
                                + e);
            }
        }
        return dataCollection;
    }

    public String getDynamic() {
        return dynamic;
    }

    /**
     * Returns the element at the given position.
     */
    public DataElement getElementAt(int position) throws DSEObjectNotFoundException {
        // A position never assigned, or already shifted away by a removal, has no entry and is
        // reported as not found.
        String name = (String) getOrder().get(String.valueOf(position));
        if (name == null)
            throw new DSEObjectNotFoundException(DSEException.harmless,
                    "KeyedCollection.getValueAt",
                    "none element at position: " + String.valueOf(position));

        try {
            // A name listed in order but absent from elements gives the same not-found error.
            return getElementAt(name);
        } catch (DSEObjectNotFoundException e) {
            throw new DSEObjectNotFoundException(DSEException.harmless,
                    "KeyedCollection.getValueAt",
                    "none element at position: " + String.valueOf(position));
        }
    }

    /**
     * getElementAt...overrides DataCollection.getElementAt().
     *
     * @return DataElement
     */
    public DataElement getElementAt(String name) throws DSEObjectNotFoundException {
        // A name starting with '*' is searched at any level
        if (name.charAt(0) == '*')
            return getElementAtAnyLevel(name.substring(2));

        // Only the first segment is resolved here and the rest is handed to that child, e.g.
        // "a.b.c" looks up "a" and asks it for "b.c".
        int position = name.indexOf('.');
        if (position == -1)
            return getElementAtFirstLevel(name);
        else
            return getElementAtFirstLevel(name.substring(0, position)).getElementAt(name.substring(position + 1));
    }

    /**
     * getElementAtAnylevel... obtain an inner atribute
     *
     * @param name java.lang.String
     * @return com.ibm.dse.base.DataElement
     * @throws DSEObjectNotFoundException no element with the given name exists
     */
    public DataElement getElementAtAnyLevel(String name) throws DSEObjectNotFoundException {
        // Callers via getElementAt(String) pass the name without its first two characters, so
        // "*.acct" arrives as "acct". Only the first dot splits: the qualifier is looked up in the
        // nested table and the rest is resolved from that element.
        boolean multilevel = name.indexOf(".") != -1;
        String qualifier = null;
        String element = null;

        if (multilevel) {
            qualifier = name.substring(0, name.indexOf("."));
            element = name.substring(name.indexOf(".") + 1);

            // The table is rebuilt, so a nested element removed or replaced since is not returned.
            DataElement collection = (DataElement) calculeNestedElements().get(qualifier);
            if (collection != null) {
                try {
                    // A hit whose inner lookup fails falls through to the not-found error without
                    // a rebuild.
                    return collection.getElementAt(element);
                } catch (DSEObjectNotFoundException dne) {
                }
            } else {
                // On a miss the table is rebuilt, so elements added after it was cached can still
                // be found.
                collection = (DataElement) calculeNestedElements().get(qualifier);
                if (collection != null) {
                    try {
                        return collection.getElementAt(element);
                    } catch (DSEObjectNotFoundException dne) {
                    }
                }
            }
        } else {
            DataElement nestedElement = (DataElement) calculeNestedElements().get(name);

            if (nestedElement != null)
                return nestedElement;
            else {
                // Same rebuild-on-miss for a single name.
                nestedElement = (DataElement) calculeNestedElements().get(name);
                if (nestedElement != null)
                    return nestedElement;
            }
        }

        throw new DSEObjectNotFoundException(DSEException.harmless,
                name,
                "Keyed collection " + getName() +
                        " does not have an element named " +
                        name + " at any level.");
    }

    /**
     * Returns the element with the given simple key.
     */
    protected DataElement getElementAtFirstLevel(String key) throws DSEObjectNotFoundException {
        // The key is used literally; no path or '*' handling happens here.
        DataElement dataElement = (DataElement) getElements().get(key);
        if (dataElement == null) {
            throw new DSEObjectNotFoundException(DSEException.harmless,
                    key,
                    "Keyed collection " + getName() +
                            " does not have an element named " +
                            key + " at first level.");
        }
        return dataElement;
    }

    public Hashtable getElements() {
        // Created lazily, so a new collection, or one read back with a null table, still returns a
        // usable table.
        if (elements == null)
            elements = new Hashtable(1);

        return elements;
    }

    /**
     * Returns an enumeration of the elements.
     */
    public Enumeration getEnumeration() {
        // Enumerates the elements table directly; for position order use getElementAt(int) from 0
        // to size()-1.
        return getElements().elements();
    }

    /**
     * Returns the position of the named element, searching from the given position, or -1.
     */
    public int getIndexOf(int fromIndex, String targetName) {
        // Scans positions from fromIndex up to nextItem-1. A position without an entry is skipped,
        // and -1 means no match.
        for (int i = fromIndex; i < nextItem; i++) {
            String name = (String) getOrder().get(String.valueOf(i));
            if (name != null && name.equals(targetName)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the position of the named element, or -1.
     */
    public int getIndexOf(String targetName) {
        return getIndexOf(0, targetName);
    }

    /**
     * Get the nested elements table.
     */
    public Hashtable getNestedElements() {
        // Built once and then cached. addElement does not refresh it, so callers needing current
        // contents use calculeNestedElements().
        if (nestedElements == null) {
            nestedElements = new Hashtable(1);
            nestedElements(nestedElements);
        }

        return nestedElements;
    }

    public Hashtable getOrder() {
        if (order == null)
            order = new Hashtable(1);

        return order;
    }

    /**
     * This method gives back the Hashtable of the elements.
     **/
    public Object getValue() {
        // This is the live elements table, so changes made through it bypass order and nextItem.
        return getElements();
    }

    /**
     * Initializes this KeyedCollection from the given tag.
     *
     * @param tag the tag with the definition of the collection
     * @return this collection
     */
    public Object initializeFrom(Tag tag) throws IOException {
        // initialize the object with the tag data passed

        Tag tag1;
        // Description starts empty, so a tag without that attribute does not keep an old one.
        description = "";
        for (int i = 0; i < tag.getAttrList().size(); i++) {
            TagAttribute tagAttr = (TagAttribute) tag.getAttrList().elementAt(i);
            String attributeName = tagAttr.getName();
            String attributeValue = (String) tagAttr.getValue();
            if (attributeName.equals("id"))
                setName(attributeValue);
            // Attributes other than id, dynamic and description are ignored; the dynamic value is
            // stored as text and interpreted by isDynamic().
            if (attributeName.equals("dynamic"))
                setDynamic(attributeValue);
            else
                if (attributeName.equals("description"))
                    setDescription(attributeValue);
        }

        int numberOfSubtags = tag.getSubTags().size();
        for (int i = 0; i < numberOfSubtags; i++) {
            tag1 = (Tag) tag.getSubTags().elementAt(i);
            // Subtags are added in document order, so positions follow the tag order; a repeated
            // id replaces the earlier element at its earlier position.
            if (tag1 != null)
                addElement((DataElement)
                        DataElement.getExternalizer().convertTagToObject(tag1));
        }

        return this;
    }

    public boolean isDynamic() {
        // Exact, case-sensitive match, so "TRUE" or "Yes" count as not dynamic; a null flag throws
        // NullPointerException.
        if (dynamic.equals("true") ||
                dynamic.equals("yes") ||
                dynamic.equals("1"))
            return true;

        return false;
    }

    /**
     * Deserialization.
     *
     * @param input the deserialization input stream
     */
    public void readExternal(ObjectInput input)
            throws IOException, ClassNotFoundException {
        // Fields must be read in the same order writeExternal writes them.
        super.readExternal(input);
        nextItem = input.readInt();
        dynamic = (String) input.readObject();
        elements = (Hashtable) input.readObject();
        nestedElements = (Hashtable) input.readObject();
        order = (Hashtable) input.readObject();
    }

    public void removeAll() {
        getElements().clear();
        getOrder().clear();
        getNestedElements().clear();
        // Resetting nextItem makes positions start again at 0.
        nextItem = 0;
    }

    /**
     * Remove an element for a given position. This method, when used in a
     * dynamic keyed collection, takes the position to be index.
     */
    public DataElement removeElementAt(int position) throws DSEObjectNotFoundException {
        // Only positions at or past nextItem are rejected here.
        if (position >= nextItem) {

            throw new DSEObjectNotFoundException(DSEException.harmless,
                    "KeyedCollection.removeElementAt",
                    "none element at position: " + String.valueOf(position));

        }

        // The name is read before reorderElements overwrites this slot.
        String name = (String) getOrder().get(String.valueOf(position));

        try {
            // Worked example: order {0:a, 1:b, 2:c}; removing position 1 gives {0:a, 1:c}, then
            // nextItem drops to 2.
            reorderElements(position);
        } catch (DSEObjectNotFoundException e) {
            throw new DSEObjectNotFoundException(DSEException.harmless,
                    "KeyedCollection.removeElementAt",
                    "none element at position: " + String.valueOf(position));
        }
        return removeElementAtFirstLevel(name);
    }

    /**
     * Remove an element by name
     *
     **/
    public DataElement removeElementAt(String name) throws DSEObjectNotFoundException {
        // Only the first position holding the name is removed.
        for (int i = 0; i < nextItem; i++) {
            String item = (String) getOrder().get(String.valueOf(i));
            if (item.equals(name)) {
                return removeElementAt(i);
            }

        }
        throw new DSEObjectNotFoundException(DSEException.harmless,
                "KeyedCollection.removeElementAt",
                "Element named: " + name + " does not exist.");

    }


    /**
     * Remove the element given his simple key.
     *
     * @exception DSEObjectNotFoundException when no object with the given key exists.
     */
    protected DataElement removeElementAtFirstLevel(String key) throws DSEObjectNotFoundException {
        // Only the elements table changes here; callers shift order first, as removeElementAt(int)
        // does.
        DataElement deletedElement = (DataElement) getElements().remove(key);
        // nextItem drops before the null check, so it also drops when the key is absent.
        nextItem--;
        if (deletedElement == null) {
            throw new DSEObjectNotFoundException(DSEException.harmless,
                    key,
                    "Keyed collection " + getName() +
                            " does not have an element named " +
                            key + " and therefore" +
                            " can not be removed.");
        }
        return deletedElement;
    }

    /**
     * reorder the elements after remove one.
     */
    protected void reorderElements(int position) throws DSEObjectNotFoundException {
        try {
            // Each slot from position on takes the name of the next one, and the last slot is
            // removed. If a later element is missing, the exception leaves the shift only partly
            // done.
            int i = position;
            for (; i < nextItem - 1; i++) {
                getOrder().remove(String.valueOf(i));
                DataElement deM = getElementAt(i + 1);
                getOrder().put(String.valueOf(i), deM.getName());
            }
            getOrder().remove(String.valueOf(i));

        } catch (DSEObjectNotFoundException e) {
            throw e;
        }
    }

    public void setDynamic(String newDynamic) {
        dynamic = newDynamic;
    }

    /**
     * The table is replaced as given; order and nextItem are not adjusted to match.
     */
    public void setElements(Hashtable newElements) {
        elements = newElements;
    }

    /**
     * order is replaced as given; nextItem is not adjusted, and its keys must be decimal position
     * strings.
     */
    public void setOrder(Hashtable newOrder) {
        order = newOrder;
    }

    /**
     * Replaces the elements with the ones of the given Hashtable.
     */
    public void setValue(Object obj) throws DSEInvalidArgumentException {
        // A Hashtable replaces all elements; any other value goes to the superclass.
        if (obj instanceof Hashtable) {
            Hashtable newValue = (Hashtable) obj;

            // Setting the current table onto itself is skipped, since removeAll() would empty
            // newValue before it is copied.
            if (newValue != getElements()) {
                removeAll();
                addElements(newValue);
            }
        } else
            super.setValue(obj);
    }

    /**
     * Sets the value of the named element, creating it as a DataField if the collection is dynamic.
     */
    public void setValueAt(String name, Object obj)
            throws DSEInvalidArgumentException, DSEObjectNotFoundException {
        // In a dynamic collection missing levels are created, and the leaf is created as a
        // DataField.
        if (isDynamic())
            setValueAt(name, obj, "com.ibm.dse.base.DataField");
        else
            super.setValueAt(name, obj);
    }

    /**
     * Sets the value of the named element, creating the missing levels of the path
     * and the element itself with the given class.
     * @param name java.lang.String
     * @param obj java.lang.Object
     * @exception com.ibm.dse.base.DSEInvalidArgumentException the value is not valid for the element
     * @exception com.ibm.dse.base.DSEObjectNotFoundException an element class can not be instantiated
     */
    public void setValueAt(String name, Object obj, String dataElementClass)
            throws DSEInvalidArgumentException, DSEObjectNotFoundException {
        if (!isDynamic()) {
            super.setValueAt(name, obj);
            return;
        }

        // Worked example: "a.b.c" starts with key "a" and element "b.c"; the loop creates
        // KeyedCollection a, then b under "a", and the final step adds c under "a.b".
        boolean multilevel = (name.indexOf(".") != -1);
        String qualifier = null;
        String element = null;
        int index = -1;
        String key = name;
        String ascendant = "";


        if (multilevel) {
            key = name.substring(0, name.indexOf("."));
            element = name.substring(name.indexOf(".") + 1);
        }

        // Each pass creates the level named by key under the path held in ascendant, then moves
        // one segment on. A null value leaves levels that already exist unchanged.
        while (multilevel) {

            int point = -1;

            if (index != -1) {

                // After a numeric segment the index becomes part of the parent path, e.g. "list"
                // becomes "list.2".
                ascendant = ascendant + "." + index;

                if ((point = element.indexOf(".")) != -1) {
                    qualifier = element.substring(0, element.indexOf("."));
                    element = element.substring(element.indexOf(".") + 1);

                    // add the indexed collection if ascendant does not exist

                    try {
                        if (element.indexOf(".") != -1) {

                            // A numeric segment after qualifier makes qualifier an
                            // IndexedCollection; otherwise NumberFormatException makes it a
                            // KeyedCollection.
                            index = Integer.parseInt(element.substring(0, element.indexOf(".")));
                        } else {
                            index = Integer.parseInt(element);

                        }
                        try {
                            addElement(qualifier, null, ascendant, "com.ibm.dse.base.IndexedCollection");
                        } catch (DSEInvalidArgumentException e) {
                            throw e;
                        } catch (Exception e1) {
                            // Any reflection failure is reported as not found for
                            // dataElementClass, even while creating an intermediate level.
                            throw new DSEObjectNotFoundException(DSEException.harmless,
                                    dataElementClass,
                                    "Class " + dataElementClass + " does not exist or not found .");

                        }

                    } catch (NumberFormatException e) {
                        index = -1;
                        try {
                            addElement(qualifier, null, ascendant, "com.ibm.dse.base.KeyedCollection");
                        } catch (DSEInvalidArgumentException e1) {
                            throw e1;
                        } catch (Exception e2) {
                            throw new DSEObjectNotFoundException(DSEException.harmless,
                                    dataElementClass,
                                    "Class " + dataElementClass + " does not exist or not found .");

                        }


                    }

                    ascendant = ascendant + "." + qualifier;

                    // Set next level
                    if (element.indexOf(".") != -1) {
                        key = element.substring(0, element.indexOf("."));
                        element = element.substring(element.indexOf(".") + 1);
                    } else {
                        key = element;
                        // we have to leave the cycle because it's the last element
                        multilevel = false;
                    }

                } else {
                    key = element;
                    multilevel = false;

                }


            }
            else {
                // Test if the following qualifier is an array object  or Colletion
                if ((point = element.indexOf(".")) != -1) {
                    // The qualifier is an indexed collection
                    try {
                        // A numeric next segment makes key an IndexedCollection; a non-numeric one
                        // makes it a KeyedCollection.
                        index = Integer.parseInt(element.substring(0, point));
                        try {
                            addElement(key, null, ascendant, "com.ibm.dse.base.IndexedCollection");
                        } catch (DSEInvalidArgumentException e) {
                            throw e;
                        } catch (Exception e1) {
                            throw new DSEObjectNotFoundException(DSEException.harmless,
                                    dataElementClass,
                                    "Class " + dataElementClass + " does not exist or not found .");

                        }


                    } catch (NumberFormatException e) {// The qualifier is a keyedCollection
                        index = -1;
                        try {
                            addElement(key, null, ascendant, "com.ibm.dse.base.KeyedCollection");
                        } catch (DSEInvalidArgumentException e1) {
                            throw e1;
                        } catch (Exception e2) {
                            throw new DSEObjectNotFoundException(DSEException.harmless,
                                    dataElementClass,
                                    "Class " + dataElementClass + " does not exist or not found .");

                        }
                    }
                    // No leading dot on the first level, because addElement treats an empty
                    // parentPath as the top level.
                    if (ascendant.length() != 0)
                        ascendant = ascendant + "." + key;
                    else
                        ascendant += key;

                    // Set next level
                    if (element.indexOf(".") != -1) {
                        key = element.substring(0, element.indexOf("."));
                        element = element.substring(element.indexOf(".") + 1);


                    } else {
                        key = element;
                        // we have to leave the cycle because it's the last element
                        multilevel = false;

                    }


                    // There are not more levels
                } else {
                    try {
                        addElement(key, null, ascendant, "com.ibm.dse.base.KeyedCollection");
                    } catch (DSEInvalidArgumentException e) {
                        throw e;

                    } catch (Exception e1) {
                        throw new DSEObjectNotFoundException(DSEException.harmless,
                                dataElementClass,
                                "Class " + dataElementClass + " does not exist or not found .");

                    }
                    multilevel = false;
                    if (ascendant.length() != 0)
                        ascendant = ascendant + "." + key;
                    else
                        ascendant += key;

                    key = element;

                }

            }


        }


        try {

            // The leaf is created with dataElementClass, or only updated if it already exists.
            addElement(key, obj, ascendant, dataElementClass);
        } catch (DSEInvalidArgumentException e) {
            throw e;
        } catch (Exception e2) {
            throw new DSEObjectNotFoundException(DSEException.harmless,
                    dataElementClass,
                    "Class " + dataElementClass + " does not exist or not found .");

        }

    }

    /**
     * @see DataElement:size
     **/
    public int size() {
        // Counts the stored elements, not nextItem.
        return getElements().size();
    }

    /**
     * @return java.lang.String
     */
    public String toString() {
        return toStrings().toOneString();
    }

    /**
     * Creates the externalization lines that represent this collection.
     *
     * @return the list of lines that represent this collection
     */
    public Vector toStrings() {
        String topString;
        String textString = "";
        Vector tagStringList = new Vector();

        topString = "< " +

                getTagName() + " ";

        // set the name of the element
        topString = JavaExtensions.addAttribute(topString,
                "id",
                getName());

        topString = JavaExtensions.addAttribute(topString,
                "description",
                getDescription());

        topString = JavaExtensions.addAttribute(topString,
                "dynamic",
                getDynamic());

        // add a complete element line with ending bracket
        topString += ">";
        tagStringList.addElement(topString);

        // print each sub-element
        for (int i = 0; i < nextItem; i++)
            try {
                // Children are written in position order; any child that fails, including one that
                // is not Externalizable, is left out.
                tagStringList.add(((Externalizable) getElementAt(i)).toStrings());
            } catch (Exception e) {
                // print nothing
            }

        // add this element at the end
        textString += "</" + getTagName() + " " + ">";
        tagStringList.addElement(textString);

        tagStringList.tabulate();
        return tagStringList;
    }

    /**
     * Validates every element of the given collection, chaining the failures.
     */
    public Object validate(Object obj) throws DSETypeException {
        KeyedCollection newObject = null;
        DSETypeException dtExcep = null;
        try {
            // A non-KeyedCollection argument fails this cast and is reported as DSETypeException.
            newObject = (KeyedCollection) obj;
            for (Enumeration enum1 = newObject.getEnumeration();
                 enum1.hasMoreElements();) {
                DataElement subElement = (DataElement) enum1.nextElement();

                Object value = subElement;
                // DataFields are validated against their value, other elements against themselves.
                if (subElement instanceof DataField)
                    value = ((DataField) subElement).getValue();
                try {
                    subElement.validate(value);
                } catch (DSETypeException dtExcep2) {
                    // Every element is checked; each new failure is chained to the ones before it,
                    // and all are thrown together at the end.
                    if (dtExcep == null)
                        dtExcep = dtExcep2;
                    else
                        dtExcep = dtExcep2.chainTo(dtExcep);
                }
            }
            if (dtExcep != null)   // one or more exceptions
                throw dtExcep;
            else
                return obj;
        } catch (ClassCastException cce) {
            String ts =
                    "Object " + obj + " must implement KeyedCollection.";
            throw new DSETypeException(DSEException.harmless,
                    "Invalid argument",
                    ts, cce);
        }
    }

    /**
     * Serialization.
     *
     * @param output the serialization output stream
     */
    public void writeExternal(ObjectOutput output) throws IOException {
        super.writeExternal(output);
        // Write order must match readExternal.
        output.writeInt(nextItem);
        output.writeObject(dynamic);
        output.writeObject(elements);
        output.writeObject(nestedElements);
        output.writeObject(order);
    }
}
