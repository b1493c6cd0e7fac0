package com.ibm.dse.base;

/**
 * A Data Element which is a pointer to another Data Element It has two fields:
 * data Name (the name of the Data Element) Context Name (the name of the
 * Context where the Data Element resides)
 *  
 */
public class DataPointer extends Pointer {
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor 5648-D89 (C) Copyright Sample Vendor 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor ";
	private String dataName;
	private String contextName;

	public DataPointer() {
		super();
	}

	/**
	 * @return java.lang.String
	 */
	public String getContextName() {
		return contextName;
	}

    /**
     * Starting at the given context, goes up the parent chain until the
     * context named by getContextName() is reached, then returns its keyed
     * collection if that has the data name, or the element with the data name
     * at any level below it.
     *  
     */
	public DataElement getDataElement(Context root)
		throws DSEInvalidRequestException {
		// Climbing starts at root itself, so root is used when its own name matches; otherwise the
		// nearest ancestor with the context name wins.
		try {
			// go up the ancestor list until you find the context
			Context resultContext = root;
			while (!resultContext.getName().equals(getContextName())) {
				resultContext = resultContext.getParent();
			}

			// step back down to find the correct data element
			// (check the top first, then the field, field's field, etc.)
			if (resultContext.getKeyedCollection().getName().equals(
				getDataName())) {
				// The keyed collection is returned when its own name is the data name; otherwise
				// the name is searched for at any depth under it.
				return resultContext.getKeyedCollection();
			} else {
				return resultContext.getKeyedCollection().getElementAtAnyLevel(
					getDataName());
			}
		} catch (Exception e) {
			// Any exception while climbing or searching ends here as this request error, and the
			// original cause is dropped.
			throw new DSEInvalidRequestException(
				null,
				getContextName(),
				"Invalid Request: (Can't find the DataElement "
					+ getDataName()
					+ " in the "
					+ getContextName()
					+ " context");
		}
	}

	public String getDataName() {
		return dataName;
	}

	/**
	 * The context name and the data name set are not checked for existence.
	 */
	public Object initializeFrom(Tag t) throws java.io.IOException {
		// Attributes are applied in order, so a repeated name keeps its last value; other
		// attribute names are ignored.
		for (int i = 0; i < t.getAttrList().size(); i++) {
			TagAttribute ta = (TagAttribute) t.getAttrList().elementAt(i);
			if (ta.getName().equals("dataName")) {
				setDataName((String) ta.getValue());
			} else
				if (ta.getName().equals("context") || ta.getName().equals("ctxt")) {
					setContextName((String) ta.getValue());
				}
		}
		return this;
	}

	public void setContextName(String contextName) {
		this.contextName = contextName;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	public String toString() {
		String s =
			JavaExtensions.addAttribute(
				"<" + getTagName() + " ",
				"dataName",
				getDataName());
		// The context name is written only when it is set.
		if (getContextName() != null)
			s =
				JavaExtensions.addAttribute(
					s,
					"ctxt",
					getContextName() + "");
		return s + "/>";
	}
}
