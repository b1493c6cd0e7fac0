package com.ibm.dse.base;

/**
 * A record format that creates missing data elements in the context from its own format tree, then
 * unformats into them, so a message can be unformatted into a context that does not yet hold its
 * fields.
 */
public class DynamicRecordFormat extends RecordFormat {

	int currentSize =0;

	public DynamicRecordFormat() {
		super();
	}

	public DynamicRecordFormat(String name) throws java.io.IOException {
		super(name);
	}

	/**
	 * Builds empty data elements under containedECName, following the format: a field makes a
	 * DataField, a record makes a KeyedCollection plus its children, and an indexed format makes
	 * an IndexedCollection with numbered entries. An empty containedECName means the top level of
	 * ctx. Other format types add nothing, and exceptions from setValueAt pass through unchanged.
	 */
	public void addElementFromFormat(String containedECName, FormatElement element, KeyedCollection ctx) throws com.ibm.dse.base.DSEObjectNotFoundException, DSEInvalidArgumentException {

		String dataElementName = element.getDataElementName();

		// The prefix stays empty at top level so that paths never start with "."; for example
		// "acct" and "num" give "acct.num".
		String parentECName = "";
		if (containedECName.length() != 0)
			parentECName = containedECName + ".";

		if (element.rootDecorated() instanceof FieldFormat) {
			try {
				ctx.setValueAt(parentECName + element.getDataElementName(), null, "com.ibm.dse.base.DataField");
			} catch (DSEInvalidArgumentException e) {
				throw e;
			} catch (DSEObjectNotFoundException e) {
				throw e;
			}

			//Container
		} else if (element.rootDecorated() instanceof RecordFormat) {

			try {
				ctx.setValueAt(parentECName + dataElementName, null, "com.ibm.dse.base.KeyedCollection");
			} catch (DSEInvalidArgumentException e) {
				throw e;
			} catch (DSEObjectNotFoundException e) {
				throw e;
			}

			String containerECName = parentECName + dataElementName;
			// Children are unwrapped with rootDecorated before recursing, and they are created
			// under the record's full path, for example "acct.owner".
			java.util.Vector elements = ((RecordFormat) element.rootDecorated()).getElements();
			//Recursive call.
			for (int i = 0; i < elements.size(); i++)
				addElementFromFormat(containerECName, ((FormatElement) elements.elementAt(i)).rootDecorated(), ctx);
			String containerECName2 = "";
			//Indexed container.
		} else if (element.rootDecorated() instanceof IndexedCollectionFormat) {

			FormatElement currentElement;

			// A count of 3 for "lines" under "acct" creates "acct.lines.0", "acct.lines.1" and
			// "acct.lines.2". A count of -1 creates only entry "0", because the loop below does
			// not run for it. Any other negative count creates no entries.
			int quantity = ((IndexedCollectionFormat) element.rootDecorated()).getTimesRepeat();

			try {
				ctx.setValueAt(parentECName + element.getDataElementName(), null, "com.ibm.dse.base.IndexedCollection");
			} catch (DSEInvalidArgumentException e) {
				throw e;
			} catch (DSEObjectNotFoundException e) {
				throw e;
			}

			String parentECName2 = parentECName + dataElementName;

			//Format repeats infinite time.
			if (quantity == -1) {
				currentElement = ((((IndexedCollectionFormat) element.rootDecorated()).getElement()).rootDecorated());
				addElementFromFormat(parentECName2 + "." + 0, currentElement, ctx);
			}

			for (int i = 0; i < quantity; i++) {
				currentElement = ((((IndexedCollectionFormat) element.rootDecorated()).getElement()).rootDecorated());
				addElementFromFormat(parentECName2 + "." + i, currentElement, ctx);
			}
			String containerECName2 = "";

		} //if		
	} //addElementFromFormat

	/**
	 * Builds the same elements as addElementFromFormat, but at the top level of ctx and named
	 * dataElementName instead of the element's own data element name.
	 */
	private void addNamedElementFromFormat(String dataElementName, FormatElement element, KeyedCollection ctx) throws com.ibm.dse.base.DSEObjectNotFoundException, DSEInvalidArgumentException {
		FormatElement root = element.rootDecorated();
		if (root instanceof FieldFormat) {
			ctx.setValueAt(dataElementName, null, "com.ibm.dse.base.DataField");
		} else if (root instanceof RecordFormat) {
			ctx.setValueAt(dataElementName, null, "com.ibm.dse.base.KeyedCollection");
			java.util.Vector elements = ((RecordFormat) root).getElements();
			for (int i = 0; i < elements.size(); i++)
				addElementFromFormat(dataElementName, ((FormatElement) elements.elementAt(i)).rootDecorated(), ctx);
		} else if (root instanceof IndexedCollectionFormat) {
			ctx.setValueAt(dataElementName, null, "com.ibm.dse.base.IndexedCollection");
			int quantity = ((IndexedCollectionFormat) root).getTimesRepeat();
			FormatElement item = (((IndexedCollectionFormat) root).getElement()).rootDecorated();
			for (int i = 0; i < (quantity == -1 ? 1 : quantity); i++)
				addElementFromFormat(dataElementName + "." + i, item, ctx);
		}
	}

	/**
	 * Resolves where an element unformats by comparing two names: this format's data element name
	 * and the element's. Both must be non-null, because equals is called on them. When nothing
	 * matches, the element is created in ctx's keyed collection and looked up once more. Any
	 * failure is rethrown as DSEInvalidRequestException.
	 */
	protected Object obtainDataElement(FormatElement element, Context ctx) throws DSEInvalidRequestException {

		Object formatElement = null;
		boolean dataElementNameIsEmptyForFormatElement;
		boolean dataElementNameIsEmptyForFormat;
		boolean dataElementNameIsAsterisk;
		boolean formatDataElementNameIsAsterisk;
		boolean needMoreTime = true;
		String parentECName;

		dataElementNameIsEmptyForFormatElement = JavaExtensions.isEmpty(getDataElementName());
		dataElementNameIsEmptyForFormat = JavaExtensions.isEmpty(element.getDataElementName());
		formatDataElementNameIsAsterisk = getDataElementName().equals("*");
		dataElementNameIsAsterisk = element.getDataElementName().equals("*");

		// This renames the element itself, so later calls with the same element see "*" and take
		// the "both are *" branch.
		if (formatDataElementNameIsAsterisk && dataElementNameIsEmptyForFormat) {
			element.setDataElementName("*");
			dataElementNameIsAsterisk = true;
		}

		//Both do not have a name
		if ((dataElementNameIsEmptyForFormatElement && dataElementNameIsEmptyForFormat)
		//* o not name
		|| (dataElementNameIsEmptyForFormatElement && dataElementNameIsAsterisk)
		// both are *
		|| (formatDataElementNameIsAsterisk && dataElementNameIsAsterisk)) {

			// This returns the Context itself, not a data element; unformatContext checks for
			// Context to choose the unformat overload.
			formatElement = ctx;
			needMoreTime = false;
		} //if

		if (needMoreTime) {
			//format has no name
			if (dataElementNameIsEmptyForFormatElement) {
				//element has name get the element.
				try {
					formatElement = ctx.getElementAt(element.getDataElementName());

				} catch (DSEObjectNotFoundException e) {

					try {
						//create the element
						KeyedCollection dtacll = ctx.getKeyedCollection();
						addElementFromFormat("", element, dtacll);

						//try to get the element again
						formatElement = dtacll.getElementAt(element.getDataElementName());
					} catch (Exception ee) {
						//Object not found
						throw new DSEInvalidRequestException(DSEException.harmless, element.getDataElementName(),
							"Invalid Request: (formatContext: " + element.getDataElementName() + ")"
								+ ". Format: " + getName() + ", Process: obtainDataElement");
					} //try

				} //try
				needMoreTime = false;
			} //if	
		} //if
		
		if(needMoreTime) { 
			//Has name and element data has no name
			if (dataElementNameIsEmptyForFormat) {
				//if the data element name is the same as the context's collection name
				//the format points to the context itself.
				
				if (ctx.getKeyedCollection().getName().equals(getDataElementName())) {
					formatElement = ctx;
				} else {
					//get the element.
					try {
						formatElement = ctx.getElementAt(getDataElementName());

					} catch (DSEObjectNotFoundException e) {

						try {
							//create the element
							KeyedCollection dtacll = ctx.getKeyedCollection();
							addNamedElementFromFormat(getDataElementName(), element, dtacll);

							//try to get the element again
							formatElement = dtacll.getElementAt(getDataElementName());
						} catch (Exception ee) {
							//Object not found
							throw new DSEInvalidRequestException(DSEException.harmless, element.getDataElementName(),
								"Invalid Request: (formatContext: " + element.getDataElementName() + ")"
									+ ". Format: " + getName() + ", Process: obtainDataElement");
						} //try
					} //try
				} //if
				needMoreTime = false;
			} //if
		}
		
		if(needMoreTime) {
			//try to get in the element format a container with the same name.
			String parentECName3 = getDataElementName();
			// When the collection already carries this format's name, paths are relative to it and
			// the prefix is dropped.
			if (ctx.getKeyedCollection().getName().equals(getDataElementName())) {
				//How I am on the context of the container I can set the container name as empty string.
				parentECName3 = "";
			} //if

			// look for the element.	
			try {
				//element has asterisk.
				if (dataElementNameIsAsterisk) {
				
					//the context is the element pointed by format.
					if (parentECName3 == "") {
						formatElement = ctx;
					} else { //format and element have names.
						formatElement = ctx.getElementAt(parentECName3);

					} //if

					//element is not asterisk							
				} else {
					if (parentECName3 == "") {
						parentECName = "";
					} else {
						parentECName = parentECName3 + ".";
					}
					// For example, format "acct" and element "num" give the lookup "acct.num".
					formatElement = ctx.getElementAt(parentECName + element.getDataElementName());
				} //if			
			} catch (DSEObjectNotFoundException e) {
				try {
					//create the element
					KeyedCollection dtacll = ctx.getKeyedCollection();
					// The element is created under the same prefix and retried with the same path,
					// so creation and lookup agree.
					addElementFromFormat(parentECName3, element, dtacll);
					// try to get the element again.					
					if (parentECName3.length() == 0)
						formatElement = dtacll.getElementAt(element.getDataElementName());
					else
						formatElement = dtacll.getElementAt(parentECName3 + "." + element.getDataElementName());
				} catch (Exception ee) {
					//Object not found
					throw new DSEInvalidRequestException(DSEException.harmless, element.getDataElementName(),
						"Invalid Request: (formatKeyedCollection: " + element.getDataElementName() + ")"
							+ ". Format: " + getName() + ", Process: obtainDataElement");
				} //try	
			} //try	
		} //if
		return formatElement;
	} // obtainDataElement (Object)

	/**
	 * The KeyedCollection variant has two differences. In the unnamed or "*" cases it first builds
	 * the element's structure at the top of ctx. It also treats ctx as the target when this
	 * format's name ends with "." plus ctx's name; for example "root.acct" matches a collection
	 * named "acct".
	 */
	protected DataElement obtainDataElement(FormatElement element, KeyedCollection ctx) throws DSEInvalidRequestException {

		boolean dataElementNameIsEmptyForFormatElement;
		boolean dataElementNameIsEmptyForFormat;
		boolean dataElementNameIsAsterisk;
		boolean formatDataElementNameIsAsterisk;
		boolean needMoreTime = true;
		String parentECName;

		DataElement formatElement = null;

		dataElementNameIsEmptyForFormatElement = JavaExtensions.isEmpty(getDataElementName());
		dataElementNameIsEmptyForFormat = JavaExtensions.isEmpty(element.getDataElementName());
		formatDataElementNameIsAsterisk = getDataElementName().equals("*");
		dataElementNameIsAsterisk = element.getDataElementName().equals("*");

		if (formatDataElementNameIsAsterisk && dataElementNameIsEmptyForFormat) {
			element.setDataElementName("*");
			dataElementNameIsAsterisk = true;
		} //if

		if (
		//Both do not have a name !!!
		(dataElementNameIsEmptyForFormatElement && dataElementNameIsEmptyForFormat)
		//* o not name
		|| (dataElementNameIsEmptyForFormatElement && dataElementNameIsAsterisk)
		// format is *, element has no name
		|| (formatDataElementNameIsAsterisk && dataElementNameIsEmptyForFormat)
		// * for both
		|| (formatDataElementNameIsAsterisk && dataElementNameIsAsterisk)) {

			try {
				// The elements are created before ctx is returned, so that unformat finds its
				// fields.
				addElementFromFormat("", element, ctx);
				formatElement = ctx;
				needMoreTime = false;
			} catch (Exception ee) {

				//Invalid Request
				throw new DSEInvalidRequestException(DSEException.harmless, element.getDataElementName(),
					"Invalid Request: (formatKeyedCollection: " + element.getDataElementName() + ")"
						+ ". Format: " + getName() + ", Process: obtainDataElement");
			}
		} //if

		if (needMoreTime) {
			//format has no name
			if (dataElementNameIsEmptyForFormatElement) {
				//element has name get the element.
				try {
					formatElement = ctx.getElementAt(element.getDataElementName());

				} catch (DSEObjectNotFoundException e) {

					try {
						//create the element
						KeyedCollection dtacll = ctx;
						addElementFromFormat("", element, dtacll);

						//try to get the element again
						formatElement = dtacll.getElementAt(element.getDataElementName());
					} catch (Exception ee) {
						//Object not found
						throw new DSEInvalidRequestException(DSEException.harmless, element.getDataElementName(),
							"Invalid Request: (formatKeyedCollection: " + element.getDataElementName() + ")"
								+ ". Format: " + getName() + ", Process: obtainDataElement");
					} //try

				} //try
				needMoreTime = false;
			} //if	
		} //if	


		if (needMoreTime) {
			//Has name and element has no name
			if (dataElementNameIsEmptyForFormat) {
				//if the container has the name of the data element
				//pointed by the format return the context.
				if (ctx.getName().equals(getDataElementName())
				 || getDataElementName().endsWith("." + ctx.getName())) {
					formatElement = ctx;
				} else {
					//get the element.
					try {
						formatElement = ctx.getElementAt(getDataElementName());

					} catch (DSEObjectNotFoundException e) {

						try {
							//create the element				
							addNamedElementFromFormat(getDataElementName(), element, ctx);

							//try to get the element again
							formatElement = ctx.getElementAt(getDataElementName());
						} catch (Exception ee) {

							//Object not found
							throw new DSEInvalidRequestException(DSEException.harmless, element.getDataElementName(),
								"Invalid Request: (formatKeyedCollection: " + element.getDataElementName() + ")"
									+ ". Format: " + getName() + ", Process: obtainDataElement");
						} //try
					} //try
				} //if
				needMoreTime = false;
			} //if
		}

		//Both have name
		if (needMoreTime) { //neither asterisk nor name empty.
			//try to get in the element format a container with the same name.
			String parentECName3 = getDataElementName();
			// This uses the same suffix rule as above, so "root.acct" is relative to a collection
			// named "acct".
			if (ctx.getName().equals(getDataElementName())
			 || getDataElementName().endsWith("." + ctx.getName())) {

				//How I am on the context of the container I can set the container name as empty string.
				parentECName3 = "";
			} //if

			// look for the element.	
			try {
				//element has asterisk.
				if (dataElementNameIsAsterisk) {
					//the context is the element pointed by format.
					if (parentECName3 == "") {
						formatElement = ctx;
					} else { //format and element have values.
						formatElement = ctx.getElementAt(parentECName3);
					} //if	

					//element is not asterisk							
				} else {
					if (parentECName3 == "") {
						parentECName = "";
					} else {
						parentECName = parentECName3 + ".";
					}
					formatElement = ctx.getElementAt(parentECName + element.getDataElementName());
				} //if			
			} catch (DSEObjectNotFoundException e) {
				try {
					//create the element
					KeyedCollection dtacll = ctx;
					addElementFromFormat(parentECName3, element, dtacll);
					// try to get the element again.					
					if (parentECName3.length() == 0)
						formatElement = dtacll.getElementAt(element.getDataElementName());
					else
						formatElement = dtacll.getElementAt(parentECName3 + "." + element.getDataElementName());
				} catch (Exception ee) {
					//Object not found
					throw new DSEInvalidRequestException(DSEException.harmless, element.getDataElementName(),
						"Invalid Request: (formatKeyedCollection: " + element.getDataElementName() + ")"
							+ ". Format: " + getName() + ", Process: obtainDataElement");
				} //try	
			} //try	
		} //if
		return formatElement;
	}
	/**
	 * Walks the elements in message order. Each extract splits the remaining text into this
	 * element's part and the rest. Constants consume input but write nothing, and skipping the
	 * rest update would misalign every later field. Returns ctx's keyed collection.
	 */
	public DataElement unformatContext(String formatMessage, Context ctx) throws DSEInvalidRequestException, DSEInvalidArgumentException {

		FormatElement formatElement;
		Object formatContext;
		String unformattedString = formatMessage;

		for (int i = 0; i < getElements().size(); i++) {
			formatElement = (FormatElement) getElements().elementAt(i);

			String[] values = formatElement.extract(unformattedString);

			if (!formatElement.isConstant()) {
				formatContext = obtainDataElement(formatElement, ctx);
				// obtainDataElement returns the Context itself for the unnamed and "*" cases.
				if (formatContext instanceof Context) {
					formatElement.unformat(values[0], (Context) formatContext);
				} else {
					formatElement.unformat(values[0], (DataElement) formatContext);
				}
			} //if	

			//Update string.
			unformattedString = values[1];
		} //for
		//return the key value pair who contains all the data elements.
		return ctx.getKeyedCollection();
	} //unformatContext(String, Context)	
	/**
	 * Same walk as unformatContext, but resolved against a KeyedCollection; returns ctx after it
	 * has been filled.
	 */
	public KeyedCollection unformatKeyedCollection(String formatMessage, KeyedCollection ctx) throws DSEInvalidRequestException, DSEInvalidArgumentException {

		DataElement formatContext;
		FormatElement formatElement;

		String unformattedString = formatMessage;

		for (int i = 0; i < getElements().size(); i++) {
			//get an element of the list.
			formatElement = (FormatElement) getElements().elementAt(i);

			//extract gets a substring of formated message for the data element
			String[] values = formatElement.extract(unformattedString);

			//skip constants.
			if (!formatElement.isConstant()) {

				formatContext = obtainDataElement(formatElement, ctx);
				formatElement.unformat(values[0], formatContext);
			} //if

			//update string message.
			unformattedString = values[1];
		} //for
		//return the key value pair who contains all the data elements.
		return ctx;
	} //unformatKeyedCollection(String, KeyedCollection)
}
