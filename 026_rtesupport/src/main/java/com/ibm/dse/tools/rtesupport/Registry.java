package com.ibm.dse.tools.rtesupport;

import java.util.Vector;

/**
 * A registry of the items the report tool finds: each one is registered by its name and the
 * report reads them all back as an array.
 */
public abstract class Registry {

    /** The registered items, in the order they were registered. */
    protected Vector items = new Vector();

    /**
     * Registers the item of the given name.
     *
     * @param data String - the name of the item
     */
    public abstract void register(String data);

    /**
     * Returns the registered items, or null when there are none.
     *
     * @return Object[] data collection
     */
    public Object[] toArray() {
        if (items.size() == 0)
            return null;
        Object[] all = new Object[items.size()];
        items.copyInto(all);
        return all;
    }
}
