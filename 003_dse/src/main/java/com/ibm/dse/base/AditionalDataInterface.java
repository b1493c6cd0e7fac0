package com.ibm.dse.base;

import java.util.Hashtable;
import java.util.Vector;

/**
 * This interface establishes the methods which a class must implement in order
 * to support aditional data. The aditional data approach provides a way for
 * comunicating side data between several components.
 */
public interface AditionalDataInterface {

    /**
    * Answers if the receiver contains a Aditional Data element with
    * the given name.
    * @return
    * @param elementName - the name of the element to search
    */
    boolean containsAditionalDataElementName(String elementName);

    /**
    * The aditional data element storage.
    * @return
    */
    Hashtable getAditionalData();

    /**
    * This method establishes the object which will be used to store the collection
    * of aditional data elements indexed by their name.
    * @param data - the aditional data collection
    */
    void setAditionalData(Hashtable data);

    /**
    * Sets the value of the named aditional data element.
    * @param adi_data_element - the name of the aditional data element
    * @param value - the value
    */
    void setAditionalData(String adi_data_element, Object value);

    /**
    * This method provides the vector names of all the Aditional Data elements
    * @return
    */
    Vector getAditionalDataNames();

    /**
    * Answers if the receiver contains some Aditional Data
    * @return
    */
    boolean hasAditionalData();

}
