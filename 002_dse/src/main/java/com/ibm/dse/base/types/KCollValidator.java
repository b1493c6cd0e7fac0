package com.ibm.dse.base.types;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.KeyedCollection;

import java.util.Enumeration;
import java.util.Hashtable;

/** 
 * KCollValidator is a Validator for keyed collection types (com.ibm.dse.base.Hashtable
 * and com.ibm.dse.base.KeyedCollection).
 */
public class KCollValidator extends AbstractValidator {
	private static final String COPYRIGHT =
			"Licensed Materials - Property of Acme " +
			"5648-D89 " +
			"(C) Copyright Acme Ltd. 2000 " +
			"All Rights Reserved. " +
			"US Government Users Restricted Rights - " +
			"Use, duplication or disclosure restricted " +
			"by GSA ADP Schedule Contract with Acme Ltd ";

	/** Create the KCollValidator with the validation properties specified
	 *	in the propDescr structure.
	 */
	public KCollValidator(Hashtable propDescr) {
		super(propDescr);
	}
	private static void versionMarker() {}
	/** Validates the object passed in the method:
	 *  - object must be of the implementation class or of
	 *    com.ibm.dse.base.Hashtable
	 *  - then validateForType is called.
	 * @param object - object to validate
	 * @param pd - PropertyDescription of the property that is being validated
	 * @return Object
	 * @exception DSETypeException
	 */
	public Object validate(Object object, PropertyDescription pd) throws DSETypeException {
		if (object == null) {
			throw new DSETypeException(DSEException.harmless,"Object required","Validation failed since object is null",null);
		}
		Class implcl = null;
		Class incomingclass =	null;
		// pd must not be null. The class test below compares by identity, so a subclass of the
		// implementation class or of the Hashtable is rejected, not accepted.
		implcl = pd.getImplClass() ;
		incomingclass = object.getClass();

		try {
			Class hashClass = Class.forName("com.ibm.dse.base.Hashtable");
			if ((incomingclass != implcl) && (incomingclass != hashClass)) {
				String errMsg = "Validation failed since expecting object of class "+implcl.getName();
				errMsg += " or com.ibm.dse.base.Hashtable";
				errMsg += ",but got object of class "+incomingclass.getName();
				throw new DSETypeException(DSEException.harmless,"Invalid class",errMsg,null);
			}
		} catch (ClassNotFoundException e) {};
    return validateForType(object, pd);
	}
  /**
   * Validate the keyed collection property. The object to validate
	 * must be an instance of a com.ibm.dse.base.Hashtable or a
	 * KeyedCollection.
   * @param objectToValidate - object to validate
   * @param descr - PropertyDescription of the propery that is being
	 * validated
   * @return Object
   * @exception DSETypeException
   */
  public Object validateForType(Object objectToValidate, 
															PropertyDescription descr) throws DSETypeException {
		// For a KeyedCollection only its element table is checked. The collection itself is
		// returned, so callers get back what they passed in either way.
		if (objectToValidate instanceof KeyedCollection) {
        validateHashtable(((KeyedCollection)objectToValidate).getElements(),
				                  descr);
		} else if (objectToValidate instanceof com.ibm.dse.base.Hashtable) {
		    return validateHashtable((com.ibm.dse.base.Hashtable)objectToValidate,descr);
		} else {
			 String errorMessage = "Object to validate must be an instance of either a KeyedCollection or a Hashtable";
		   throw new DSETypeException(DSEException.harmless,"Invalid KColl",errorMessage,null);
		}
    return objectToValidate;
  }
	/**
	 * Method to validate the entire contents of a HashTable.
	 * - For each element of the table call its own validate
	 * @param table - hashtable to validate
	 * @param pd - PropertyDescription
	 * @return Object
	 */
	protected Object validateHashtable(com.ibm.dse.base.Hashtable table, PropertyDescription pd)
		throws DSETypeException {
		DSETypeException lastHarmlessEx = null;

		// Every element is validated even after one fails, so a single call reports all violations
		// at once.
		Enumeration elements = table.elements();

		while (elements.hasMoreElements()) {
			 DataElement element = (DataElement)elements.nextElement();
       Object obj = element;
       // DataField elements are validated by their value. Any other element is validated as
       // itself.
       if (element instanceof DataField) {
            obj = ((DataField)element).getValue();
       }
			 try {
	  	  	element.validate(obj);
				} catch (DSETypeException dsete) {
					 // Each new failure is chained to the ones before it through chainTo. The
					 // thrown exception is the last failure, carrying the earlier ones.
					 if (lastHarmlessEx == null) {
							lastHarmlessEx = dsete;
					 } else {
							lastHarmlessEx = dsete.chainTo(lastHarmlessEx);
				   }
				}
		}
		if (lastHarmlessEx != null) {
			 throw lastHarmlessEx;
		}
		// An empty table passes and is returned as given.
		return table;
	}
}
