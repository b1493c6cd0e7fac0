/*
 * Validates data against an indexed collection whose elements can be created on demand from its
 * subtag. The Object entry point hands validation to a property descriptor when one is set, and
 * otherwise dispatches by type. A Vector is validated entry by entry through the DataField
 * overload, and a whole IndexedCollection is validated element by element. Failures are chained so
 * that every entry is checked before one exception is thrown, and updateErrorInfo stores their
 * codes and messages as the collection's error info.
 */
package com.ibm.dse.automaton.html;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.ErrorInfo;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.Vector;
import com.ibm.dse.base.types.DSETypeException;
import com.ibm.dse.base.types.PropertyDescription;

import java.io.IOException;

public class HtmlIndexedCollection extends IndexedCollection {

public HtmlIndexedCollection() {
	super();
}

public HtmlIndexedCollection(String fileName) throws IOException {
	super(fileName);
}

/**
 * Records the top exception, then each nested one in turn; the loop ends at the first exception
 * raised while walking, such as when the nested exception is absent or is not a DSETypeException.
 */
public void updateErrorInfo(Object object, DSETypeException typeException) {
	ErrorInfo ei = new ErrorInfo(object);

	ei.put(typeException.getCode(), typeException.getMessage());
	DSETypeException ete = typeException;
	boolean within = true;
	while (within) {
		try {
			ete = (DSETypeException) ete.getNestedException();
			ei.put(ete.getCode(), ete.getMessage());
		} catch (Exception e) {
			within = false;
		}
	}
	setErrorInfo(ei);

}
public Object validate(DataField field) throws DSETypeException {
	DataElement de = null;
	boolean added = false;
	int originalSize = size();
	try {
		try {
			de = (DataField) getElementAt(field.getName());
		} catch (Exception e2) {
		}
		// A missing element is made by padding. The name's text before the first dot is read as a
		// zero-based index, so "2.amount" gives index 3, and subtag elements are appended until
		// size() reaches 3. A name with no dot or a non-numeric prefix throws into the catch
		// below.
		if (de == null) { 
			int index = 1 + (new Integer(field.getName().substring(0,field.getName().indexOf('.'))).intValue());
			while (size() < index) { 
				addElement((DataElement) DataElement.getExternalizer().convertTagToObject(getElementSubTag()));
			}
			added = true;
			de = (DataField) getElementAt(field.getName());
		}
	} catch (Exception e) {
		// Removes only the elements appended here, back to the size recorded beforehand, so a
		// failed lookup leaves the collection unchanged.
		try {
			if (added == true)
				while (size() > originalSize)
					removeElementAt(size() - 1);
		} catch (Exception e3) {
			;
		}
		String msg = "Cannot create a new DataElement for the IColl " + getName() + " based on the Subtag defined";
		throw new DSETypeException(DSEException.critical, "Invalid argument", msg, e);
	}
	try {
		return de.validate(field.getValue());
	} catch (DSETypeException typeException) {
		try {
			// Padded elements are removed again when the value fails validation, and the error
			// details are then recorded against the field.
			if (added == true) {
				while (size() > originalSize)
					removeElementAt(size() - 1);
			}
		} catch (Exception e4) {
			;
		}
		updateErrorInfo(field, typeException);
		throw typeException;
	}
}
public Object validate(IndexedCollection ic) throws DSETypeException {
	DSETypeException sdte = null;
	int index = 0;
	try {
		for (; index < ic.size(); index++) {
			DataElement de = ic.getElementAt(index);
			Object ob;

			if (de instanceof DataField) {
				ob = ((DataField) de).getValue();
			} else {
				ob = de;
			}
			try {
				de.validate(ob);
			} catch (DSETypeException adte) {
				if (sdte == null)
					sdte = adte;
				else
					sdte = adte.chainTo(sdte);
			}
		}

		if (sdte != null) {
			throw sdte;
		}
		return ic;
	} catch (DSEObjectNotFoundException onfe) {
		// index still holds the position being read when the lookup failed.
		String msg = "ObjectNotFoundException trying to validate element at " + (index) + " in IndexedCollection ";
		throw new DSETypeException(DSEException.harmless, "Invalid argument", msg, onfe);
	} catch (ClassCastException icError) {
		String msg = "Object " + ic.getName() + " must be an IndexedCollection or a subclass of it.";
		throw new DSETypeException(DSEException.harmless, "Invalid argument", msg, icError);
	}
}
public Object validate(Vector vector) throws DSETypeException {
	int i, size = 0;
	DSETypeException ete = null;
	size = vector.size();
	// Each entry must be a DataField; any other entry raises ClassCastException, which is not
	// caught here.
	for (i = 0; i < size; i++) {
		try {
			validate((DataField) vector.elementAt(i));
		} catch (DSETypeException typeException) {
			if (ete == null)
				ete = typeException;
			else
				ete = typeException.chainTo(ete);
		}
	}
	if (ete != null) {
		updateErrorInfo(vector, ete);
		throw ete;
	}
	return vector;
}
public Object validate(Object object) throws DSETypeException {
	PropertyDescription descriptor = getDescriptor();
	// A descriptor, when present, decides validation entirely, and the type dispatch below is
	// skipped.
	if (descriptor != null) {
		return descriptor.validate(object);
	}
	if (object instanceof Vector) {
		return validate((Vector) object);
	} else if (object instanceof DataField) {
		return validate((DataField) object);
	} else if (object instanceof IndexedCollection) {
		return validate((IndexedCollection) object);
	} else {
		return super.validate(object);
	}
}
}
