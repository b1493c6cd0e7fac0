/*
 * Converts data held in a Context or KeyedCollection into a Hashtable and back, driven by an
 * ordered list of child formats that are each either an ObjectFormat or a FormatElement. format
 * walks the children in order, and for each one obtainDataElement works out which data element the
 * child applies to. It does this by combining this format's dataElementName with the child's,
 * where "" and "*" have special meanings, and the child's result is stored under a name key.
 * unformat walks the same list, reads each child's value from the Hashtable by name and writes it
 * into the resolved element. Before each child is processed, additional-data names are pushed into
 * the data through AditionalDataManager. initializeFrom builds the list from a tag tree, and
 * toStrings writes the tag form back out.
 */
package com.ibm.dse.base;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;

public class HashtableFormat  implements Externalizable, ElementoReutilizable,AditionalDataInterface
{
	/**
	 * Cached answer of isReutilizable, worked out once on the first call while
	 * calculadoReutilizable is still false.
	 */
	protected boolean reutilizable = false;
	protected boolean calculadoReutilizable = false;
	
/**
 * Path of the element this format targets inside the incoming data; "" means the incoming element
 * itself and "*" means the whole collection. obtainDataElement calls equals on it, so it must not
 * be null.
 */
public String dataElementName;
public String description;
/**
 * Ordered children; format and unformat cast anything that is not an ObjectFormat to
 * FormatElement, and clone casts every child to ElementoReutilizable.
 */
private Vector elements = new Vector();

/**
 * Values of additional data, created lazily by getAditionalData; it may hold fewer entries than
 * aditionalDataElementNames, because names can be registered without a value.
 */
private java.util.Hashtable aditionalData = null;
/**
 * Set to true once any additional-data name is registered; format and unformat test it before
 * asking AditionalDataManager to add this format's data.
 */
private boolean hasAditionalData = false;
private java.util.Vector aditionalDataElementNames = null;

/*
 *
 * Adds a FormatElement or an ObjectFormat at the end of the Vector
 */
public HashtableFormat add(Object newElement)
{
	// Appends to the end, so the new child is processed last by format and unformat; returning
	// this allows chained calls.
	this.getElements().addElement(newElement);
	return this;
}
/*
 * Inserts a FormatElement or an ObjectFormat at the specified index position
  */
public HashtableFormat addElementAt(Object newElement, int index)
{
	this.getElements().insertElementAt(newElement, index);
	return this;
}
/*
 * Inserts a FormatElement or an ObjectFormat at the beginning
 * position of the Vector
*/
public HashtableFormat addFirst(Object newElement)
{
	// Putting the child at position 0 makes it the first to be formatted or unformatted.
	this.getElements().insertElementAt(newElement, 0);
	return this;
}
public Object at(int index)
{
	return this.getElements().elementAt(index);
}
/**
 * Because this returns false, getNombreCambiado never appends getPostNombre for this class.
 */
public boolean cambiaNombre() {
	return false;
}

public Object clone() {
	
	// A reusable format is shared instead of copied, so the caller gets this very instance,
	// including its element list and additional data.
	if( isReutilizable()== true ) {
	    	return this;
	}
	try {
		// clonar todos los subelementos
		HashtableFormat clon = (HashtableFormat)super.clone();
		// super.clone copies only the reference to the element list, so the list is cloned here to
		// let the copy's children be replaced without touching the original's list.
		clon.setElements( (Vector) clon.getElements().clone() );
		Vector elementos = clon.getElements();
		int sz = elementos.size();
		for( int i= 0; i<sz; i++ ) {
		   // Each child is swapped for its own clone; a child that is not an ElementoReutilizable
		   // makes this cast throw.
		   elementos.set( i, ((ElementoReutilizable) elementos.get(i) ).clone() );
		}	
		return clon;
	} catch( CloneNotSupportedException e ) {
		e.printStackTrace();
		// The checked exception is traced, printed and rethrown as InternalError, so callers of
		// clone never see CloneNotSupportedException.
		String msg = this.getClass().getName()+".clone():: Error al clonar HashtableFormat: " + e;
		Trace.trace( this.getClass().getName(), 8, "", msg);
		System.err.println( msg );
		throw new InternalError( msg );
	}
}
public boolean containsAditionalDataElementName(String dataElement)
{
	return getAditionalDataNames().contains(dataElement);
}
public Externalizer externalizer() throws IOException
{
	return FormatElement.getExternalizer();
}
/**
 * Builds a new Hashtable with one entry per child that produced a non-null value, handling the
 * children in list order against the given Context.
 */
public Hashtable format(Context dataElement)
throws
	DSEInvalidRequestException,
	DSEInvalidClassException,
	DSEInvalidArgumentException
{
		Hashtable values = new Hashtable();
		Object newData = null;

		// This format's own additional data goes into the context before any child runs, so
		// children that need it can find it.
		if (this.hasAditionalData())
			AditionalDataManager.addAditionalData(this,dataElement);

		for( int i=0; i<this.getElements().size();i++ )
		{
			// For a child that carries additional data, its own data is added only when it has
			// some, but copyAdtionaldata with this format and the child is called for every such
			// child.
			if( this.getElements().elementAt(i) instanceof AditionalDataInterface)
			{
				AditionalDataInterface localAditionalData = (AditionalDataInterface)this.getElements().elementAt(i);

				if (localAditionalData.hasAditionalData())
				AditionalDataManager.addAditionalData(localAditionalData,dataElement);
				AditionalDataManager.copyAdtionaldata(this, localAditionalData);
			}
			if( this.getElements().elementAt(i) instanceof ObjectFormat)
				{
				ObjectFormat hashFormatProccess = (ObjectFormat)this.getElements().elementAt(i) ;

				// The resolved target may be the Context itself; in that case the ObjectFormat
				// receives the context's keyed collection, because its format takes a DataElement.
				newData	= this.obtainDataElement(hashFormatProccess,dataElement);
				// The key here is the child's data element name, not its description.
				put( values, hashFormatProccess.getDataElementName(), hashFormatProccess.format(
					newData instanceof Context ? ((Context) newData).getKeyedCollection() : (DataElement) newData ));
			}
			else
			{
				FormatElement specific = (FormatElement)this.getElements().elementAt(i) ;
				// A constant element needs no data; the text it formats is used as both key and
				// value, for example a constant "EUR" gives the entry EUR=EUR.
				if( specific.isConstant() ) {
					// si tiene valor constante, tubo q ser
					// preprocesado y tienen q coincidir luego
					put( values, specific.format((DataElement) null ),specific.format((DataElement) null ));
				} else {
																									
					newData =  this.obtainDataElement(specific,dataElement);
					// The runtime type of the resolved target picks which format overload of the
					// child runs.
					if (newData instanceof Context)
						put( values, specific.getDataElementName(), specific.format((Context)newData ));
					else
						put( values, specific.getDataElementName(), specific.format( (DataElement) newData ));
				}
			}
		}
	return values;
}
/**
 * Returns the element's raw value with no conversion; a null argument throws NullPointerException.
 */
public Object format(DataElement dataElement)
{
	return dataElement.getValue();
}
/**
 * Same walk as the Context version, but for a FormatElement the key is getNombreCambiado, which
 * prefers the description, instead of the bare data element name.
 */
public Hashtable format(KeyedCollection dataElement)
	throws
		DSEInvalidRequestException,
		DSEInvalidClassException,
		DSEInvalidArgumentException
{
		Hashtable values = new Hashtable();

		if (this.hasAditionalData())
			AditionalDataManager.addAditionalData(this,(KeyedCollection)dataElement);

		for( int i=0; i<this.getElements().size();i++ )
		{
			if( getElements().elementAt(i) instanceof AditionalDataInterface)
			{
				AditionalDataInterface localAditionalData = (AditionalDataInterface)this.getElements().elementAt(i);

				if (localAditionalData.hasAditionalData())
					AditionalDataManager.addAditionalData(localAditionalData,(KeyedCollection)dataElement);
				AditionalDataManager.copyAdtionaldata(this, localAditionalData);
			}

			if( getElements().elementAt(i) instanceof ObjectFormat)
				{
				ObjectFormat hashFormatProccess = (ObjectFormat)getElements().elementAt(i) ;

				DataElement newData	= obtainDataElement(hashFormatProccess,(KeyedCollection)dataElement);
				put( values, hashFormatProccess.getDataElementName(), hashFormatProccess.format((newData )));
			}
			else
			{
				FormatElement specific = (FormatElement)getElements().elementAt(i) ;
				if( specific.isConstant() ) {
					// si tiene valor constante, tubo q ser
					// preprocesado y tienen q coincidir luego
					put( values, specific.format((DataElement) null ),specific.format((DataElement) null ));
				} else {

					DataElement newData =  obtainDataElement(specific,(KeyedCollection) dataElement);

					// For example, a child with description "total" and name "amt" is stored under
					// "total"; with an empty description it is stored under "amt".
					put( values, specific.getNombreCambiado(), specific.format( (DataElement) newData ));
				}
			}
		}
	return values;
}
/**
 * Created on first access, so callers always get a non-null map.
 */
public java.util.Hashtable getAditionalData() {
	if (aditionalData==null)
		aditionalData = new java.util.Hashtable();
	return aditionalData;
}
public java.util.Vector getAditionalDataNames() {
	if (aditionalDataElementNames==null)
		aditionalDataElementNames = new java.util.Vector();
	return aditionalDataElementNames;
}
public String getDataElementName()
{
	return dataElementName;
}
public String getDescription()
{
	// A null description is turned into "" and kept, so callers such as getNombreCambiado can
	// compare it with "" directly.
	if (this.description == null)
		this.description = "";
	return description;
}
public Vector getElements()
{
 return elements;
}
public String getName() {
	return this.getClass().getName();
}
/**
 * Picks the description when it is not empty and the data element name otherwise; getPostNombre
 * would be appended only if cambiaNombre returned true.
 */
public String getNombreCambiado() {
	if( !"".equals(getDescription()) ) {
		if( cambiaNombre() )
			return getDescription()+getPostNombre() ;
		return getDescription();
	}
		
	if( cambiaNombre() )
		return getDataElementName()+getPostNombre();

	return getDataElementName();
}
public String getPostNombre() {
	return "";
}
public String getTagName() {
	try {
		// Reverse lookup: finds the tag name that the externalizer maps to this class. Any failure
		// falls back to the class name, so the result is never an exception.
		return (String)externalizer().getTagClassTable().keyAtValue(this.getClass().getName());
	} catch( Exception e) {
		return this.getClass().getName();
	}
}
public boolean hasAditionalData()
{
	return this.hasAditionalData;
}
/**
 * Fills this format from a parsed tag. Any earlier elements, name and description are discarded
 * first, so a reused instance does not keep stale children.
 */
public Object initializeFrom(Tag aTag)
	throws IOException, DSEException
{
	this.setElements( new Vector() );
	this.setDataElementName("");
	this.setDescription("");

	Enumeration attrEnum = aTag.getAttrList().elements();
	while( attrEnum.hasMoreElements() ) {
		TagAttribute attr = (TagAttribute) attrEnum.nextElement();
		if( attr.getName().equals("dataName") ) {
			this.setDataElementName( (String) attr.getValue() );
		}
		else if( attr.getName().equals("description") ) {
			this.setDescription( (String) attr.getValue() );
		}
		else if( attr.getName().equals("aditionalData")) {
			// The aditionalData attribute registers a name without a value, which is enough to set
			// hasAditionalData.
			this.setAditionalData((String)attr.getValue(), null);
		}
	}
	Tag internalTag = null;
	Enumeration subTagsEnum = aTag.getSubTags().elements();
	while( subTagsEnum.hasMoreElements() ) {
		internalTag = (Tag) subTagsEnum.nextElement();
		// The closing tag, named "/" followed by the parent's name, is skipped; every other subtag
		// is converted by the externalizer and appended in document order.
		if( internalTag != null && !internalTag.getName().equals("/"+aTag.getName()) )
			this.add(externalizer().convertTagToObject(internalTag));
	}
	return this;
}
/**
 * Starts optimistic and turns false at the first child that is an ElementoReutilizable reporting
 * false. Children of other types do not count, so an empty list gives true.
 */
public boolean isReutilizable(){
	if (calculadoReutilizable==false)
	{
		calculadoReutilizable=true;
		reutilizable=true; // Begin, optimistic
		Vector v = getElements();
		int sz = v.size();
		Object internal = null;
		for( int i=0; i<sz; i++ )
		{
			internal = v.get(i);
			if( (internal instanceof ElementoReutilizable) && 
				(((ElementoReutilizable)internal).isReutilizable() == false) )
			{
					reutilizable = false;
					break;
			}
		}
	}	
	return reutilizable;
}
/**
 * Resolves the element a FormatElement child works on within a Context, and throws
 * DSEInvalidRequestException when a lookup fails.
 */
protected Object obtainDataElement(FormatElement formatProcess,Context dataElement)
throws
	DSEInvalidRequestException
{
	DataElement newData					= null;
	boolean formatMainContextIsEmpty 				= JavaExtensions.isEmpty(this.getDataElementName());
	boolean formatSpecificContextIsEmpty 			= JavaExtensions.isEmpty(formatProcess.getDataElementName());
	// Both names must be non-null here, since equals is called on them directly.
	boolean formatMainContextContainsMultiKeyedCollection		= this.getDataElementName().equals("*");
	boolean formatSpecificContextContainsMultiKeyedCollection	= formatProcess.getDataElementName().equals("*");
		
	// Main "*" with an empty child name rewrites the child's name to "*" permanently, so this and
	// later calls treat that child as targeting the whole collection.
	if( formatMainContextContainsMultiKeyedCollection && formatSpecificContextIsEmpty )
	{
		// el formato general tiene *, y el especio vacio: 
		// el atributo de formato es un atributo de la collection
		formatProcess.setDataElementName( "*" );
		formatSpecificContextContainsMultiKeyedCollection = true;
	}
	// When neither side names a nested element, the child works on the context passed in.
	if( (formatMainContextIsEmpty && formatSpecificContextIsEmpty) 				||
		(formatMainContextIsEmpty && formatSpecificContextContainsMultiKeyedCollection) || 
		(formatMainContextContainsMultiKeyedCollection && formatSpecificContextContainsMultiKeyedCollection) 	)
	{
		/*
		* Contextos vacios o con *: se usa el propio contexto
		*/
		return dataElement;
	}

	// Only the child names a path, so the path is looked up relative to the context, for example
	// "name" becomes getElementAt("name").
	if( formatMainContextIsEmpty ) 
		try {
			newData	= dataElement.getElementAt( formatProcess.getDataElementName() );
			return newData;
		} catch( DSEObjectNotFoundException ex) {
			throw new DSEInvalidRequestException( DSEException.harmless, formatProcess.getDataElementName(),
			"Invalid Request: (formatContext: "+formatProcess.getDataElementName()+")"+
			". Format: "+this.getName()+
			", Process: obtainDataElement"
			);
		}
			
	if( formatSpecificContextIsEmpty ) 
	{
		// si me va a buscar al vector que ya apunta
		// y si no encuentra el m mismo, digo q estoy apuntando
		// a ese
		try {
			// When the context's keyed collection already carries this format's name, the context
			// itself is the target, so no lookup is needed.
			if( dataElement.getKeyedCollection().getName().equals(this.getDataElementName()) )
				return dataElement;
			newData	= dataElement.getElementAt( this.getDataElementName() );
			return newData;
		} catch( DSEObjectNotFoundException ex) {
			throw new DSEInvalidRequestException( DSEException.harmless, formatProcess.getDataElementName(),
			"Invalid Request: (formatContext: "+formatProcess.getDataElementName()+")"+
			". Format: "+this.getName()+
			", Process: obtainDataElement"
			);
		}
	}
		
	String newFormatContext 			= this.getDataElementName();
	// If the context is already positioned at this format's element, the prefix is dropped so the
	// child's name is looked up directly.
	if( dataElement.getKeyedCollection().getName().equals(this.getDataElementName()) ) 
	{
		newFormatContext	 = "";
	}
	try {
		if( formatSpecificContextContainsMultiKeyedCollection )
		{
			// The reference test holds when the branch above assigned the literal; a child "*"
			// then means the context itself, otherwise it means the element at the prefix.
			if( newFormatContext == "" )
				return dataElement;
			newData	= dataElement.getElementAt(newFormatContext);
			return newData;
		}

		// For example, main "client" and child "name" looks up "client.name", or just "name" when
		// the context's collection is itself named "client".
		newData	= dataElement.getElementAt( ""+(newFormatContext == "" ? "" : newFormatContext+'.')+
							formatProcess.getDataElementName());
	} catch( DSEObjectNotFoundException ex) {
		throw new DSEInvalidRequestException( DSEException.harmless, formatProcess.getDataElementName(),
			"Invalid Request: (formatContext: "+formatProcess.getDataElementName()+")"+
			". Format: "+this.getName()+
			", Process: obtainDataElement"
			);
	}
	return newData;
}
/**
 * KeyedCollection variant of the same resolution, with two differences: it also treats a main name
 * ending in "." followed by the collection's name as a match, and it retries a failed composed
 * lookup.
 */
protected DataElement obtainDataElement(FormatElement formatProcess,KeyedCollection dataElement)
throws
	DSEInvalidRequestException
{
	DataElement newData					= null;
	boolean formatMainContextIsEmpty 				= JavaExtensions.isEmpty(this.getDataElementName());
	boolean formatSpecificContextIsEmpty 			= JavaExtensions.isEmpty(formatProcess.getDataElementName());
	boolean formatMainContextContainsMultiKeyedCollection		= this.getDataElementName().equals("*");
	boolean formatSpecificContextContainsMultiKeyedCollection	= formatProcess.getDataElementName().equals("*");
		
	if( formatMainContextContainsMultiKeyedCollection && formatSpecificContextIsEmpty )
	{
		// el formato general tiene *, y el especio vacio: 
		// el atributo de formato es un atributo de la collection
		formatProcess.setDataElementName( "*" );
		formatSpecificContextContainsMultiKeyedCollection = true;
	}
	if( (formatMainContextIsEmpty && formatSpecificContextIsEmpty) 				||
		(formatMainContextIsEmpty && formatSpecificContextContainsMultiKeyedCollection) || 
		(formatMainContextContainsMultiKeyedCollection && formatSpecificContextIsEmpty) 	||
		(formatMainContextContainsMultiKeyedCollection && formatSpecificContextContainsMultiKeyedCollection) 	)
	{
		/*
		* Contextos vacios o con *: se usa la propia coleccion
		*/
		return dataElement;
	}

	if( formatMainContextIsEmpty ) 
		try {
			newData	= dataElement.getElementAt( formatProcess.getDataElementName() );
			return newData;
		} catch( DSEObjectNotFoundException ex) {
			throw new DSEInvalidRequestException( DSEException.harmless, formatProcess.getDataElementName(),
			"Invalid Request: (formatKeyedCollection: "+formatProcess.getDataElementName()+")"+
			". Format: "+this.getName()+
			", Process: obtainDataElement"
			);
		}
			
	if( formatSpecificContextIsEmpty ) 
	{
		// si me va a buscar al vector que ya apunta
		// y si no encuentra el m mismo, digo q estoy apuntando
		// a ese
		try {
			// For example, main "a.b" with a collection named "b" counts as already positioned, so
			// the collection itself is returned.
			if( dataElement.getName().equals(this.getDataElementName()) || this.getDataElementName().endsWith("."+dataElement.getName()) ) {
				return dataElement;
			}
			newData	= dataElement.getElementAt( this.getDataElementName() );
			return newData;
		} catch( DSEObjectNotFoundException ex) {
			throw new DSEInvalidRequestException( DSEException.harmless, formatProcess.getDataElementName(),
			"Invalid Request: (formatKeyedCollection: "+formatProcess.getDataElementName()+")"+
			". Format: "+this.getName()+
			", Process: obtainDataElement"
			);
		}
	}
		
	String newFormatContext 			= this.getDataElementName();
	if( dataElement.getName().equals(this.getDataElementName()) || this.getDataElementName().endsWith("."+dataElement.getName()) ) 
	{
		newFormatContext	 = "";
	}
	try {
		if( formatSpecificContextContainsMultiKeyedCollection )
		{
			if( newFormatContext == "" )
				return dataElement;
			newData	= dataElement.getElementAt(newFormatContext);
			return newData;
		}

		newData	= dataElement.getElementAt( ""+(newFormatContext == "" ? "" : newFormatContext+'.')+
							formatProcess.getDataElementName());
	} catch( DSEObjectNotFoundException ex) {
		// Fallback: if "prefix.child" is missing, the child's name alone is tried in the
		// collection, for example "x" after "a.b.x"; only a second miss throws.
		try {
			newData	= dataElement.getElementAt( formatProcess.getDataElementName());
		} catch( DSEObjectNotFoundException ex1) {
			throw new DSEInvalidRequestException( DSEException.harmless, formatProcess.getDataElementName(),
				"Invalid Request: (formatKeyedCollection: "+formatProcess.getDataElementName()+")"+
				". Format: "+this.getName()+
				", Process: obtainDataElement"
				);
		}
	}
	return newData;
}
/**
 * Same rules as the FormatElement-with-Context variant, but for an ObjectFormat child; the result
 * is either the Context itself or a DataElement, and the caller in format handles both.
 */
protected Object obtainDataElement(ObjectFormat formatProcess,Context dataElement)
throws
	DSEInvalidRequestException
{
	Object newData						= null;
	boolean formatMainContextIsEmpty 				= JavaExtensions.isEmpty(this.getDataElementName());
	boolean formatSpecificContextIsEmpty 			= JavaExtensions.isEmpty(formatProcess.getDataElementName());
	boolean formatMainContextContainsMultiKeyedCollection		= this.getDataElementName().equals("*");
	boolean formatSpecificContextContainsMultiKeyedCollection	= formatProcess.getDataElementName().equals("*");
		
	if( formatMainContextContainsMultiKeyedCollection && formatSpecificContextIsEmpty )
	{
		// el formato general tiene *, y el especio vacio: 
		// el atributo de formato es un atributo de la collection
		formatProcess.setDataElementName( "*" );
		formatSpecificContextContainsMultiKeyedCollection = true;
	}
	if( (formatMainContextIsEmpty && formatSpecificContextIsEmpty) 				||
		(formatMainContextIsEmpty && formatSpecificContextContainsMultiKeyedCollection) || 
		(formatMainContextContainsMultiKeyedCollection && formatSpecificContextContainsMultiKeyedCollection) 	)
	{
		/*
		* Contextos vacios o con *: se usa el propio contexto
		*/
		return dataElement;
	}
	if( formatMainContextIsEmpty ) 
		try {
			newData	= dataElement.getElementAt( formatProcess.getDataElementName() );
			return newData;
		} catch( DSEObjectNotFoundException ex) {
			throw new DSEInvalidRequestException( DSEException.harmless, formatProcess.getDataElementName(),
			"Invalid Request: (formatContext: "+formatProcess.getDataElementName()+")"+
			". Format: "+this.getName()+
			", Process: obtainDataElement"
			);
		}
			
	if( formatSpecificContextIsEmpty ) 
	{
		// si me va a buscar al vector que ya apunta
		// y si no encuentra el m mismo, digo q estoy apuntando
		// a ese
		try {
			// A context whose keyed collection is named like this format is returned as is,
			// instead of looking itself up by name.
			if( dataElement.getKeyedCollection().getName().equals(this.getDataElementName()) )
				return dataElement;
			newData	= dataElement.getElementAt( this.getDataElementName() );
			return newData;
		} catch( DSEObjectNotFoundException ex) {
			throw new DSEInvalidRequestException( DSEException.harmless, formatProcess.getDataElementName(),
			"Invalid Request: (formatContext: "+formatProcess.getDataElementName()+")"+
			". Format: "+this.getName()+
			", Process: obtainDataElement"
			);
		}
	}
		
	String newFormatContext 			= this.getDataElementName();
	if( dataElement.getKeyedCollection().getName().equals(this.getDataElementName()) ) 
	{
		newFormatContext	 = "";
	}
	try {
		if( formatSpecificContextContainsMultiKeyedCollection )
		{
			if( newFormatContext == "" )
				return dataElement;
			newData	= dataElement.getElementAt(newFormatContext);
			return newData;
		}

		// The composed path joins the prefix and the child's name with a dot; a miss throws
		// without any fallback.
		newData	= dataElement.getElementAt( ""+(newFormatContext == "" ? "" : newFormatContext+'.')+
							formatProcess.getDataElementName());
	} catch( DSEObjectNotFoundException ex) {
		throw new DSEInvalidRequestException( DSEException.harmless, formatProcess.getDataElementName(),
			"Invalid Request: (formatContext: "+formatProcess.getDataElementName()+")"+
			". Format: "+this.getName()+
			", Process: obtainDataElement"
			);
	}
	return newData;
}
/**
 * KeyedCollection variant for ObjectFormat children, including the suffix match on "." plus the
 * collection name. Unlike the FormatElement variant, it has no retry using the child's name alone.
 */
protected DataElement obtainDataElement(ObjectFormat formatProcess,KeyedCollection dataElement)
throws
	DSEInvalidRequestException
{
	DataElement newData					= null;
	boolean formatMainContextIsEmpty 				= JavaExtensions.isEmpty(this.getDataElementName());
	boolean formatSpecificContextIsEmpty 			= JavaExtensions.isEmpty(formatProcess.getDataElementName());
	boolean formatMainContextContainsMultiKeyedCollection		= this.getDataElementName().equals("*");
	boolean formatSpecificContextContainsMultiKeyedCollection	= formatProcess.getDataElementName().equals("*");
		
	if( formatMainContextContainsMultiKeyedCollection && formatSpecificContextIsEmpty )
	{
		// el formato general tiene *, y el especio vacio: 
		// el atributo de formato es un atributo de la collection
		formatProcess.setDataElementName( "*" );
		formatSpecificContextContainsMultiKeyedCollection = true;
	}
	if( (formatMainContextIsEmpty && formatSpecificContextIsEmpty) 				||
		(formatMainContextIsEmpty && formatSpecificContextContainsMultiKeyedCollection) || 
		(formatMainContextContainsMultiKeyedCollection && formatSpecificContextIsEmpty) 	||
		(formatMainContextContainsMultiKeyedCollection && formatSpecificContextContainsMultiKeyedCollection) 	)
	{
		/*
		* Contextos vacios o con *: se usa la propia coleccion
		*/
		return dataElement;
	}

	if( formatMainContextIsEmpty )
		try {
			newData	= dataElement.getElementAt( formatProcess.getDataElementName() );
			return newData;
		} catch( DSEObjectNotFoundException ex) {
			throw new DSEInvalidRequestException( DSEException.harmless, formatProcess.getDataElementName(),
			"Invalid Request: (formatKeyedCollection: "+formatProcess.getDataElementName()+")"+
			". Format: "+this.getName()+
			", Process: obtainDataElement"
			);
		}
	
	if( formatSpecificContextIsEmpty )
	{
		// si me va a buscar al vector que ya apunta
		// y si no encuentra el m mismo, digo q estoy apuntando
		// a ese
		try {
			// For example, main "x.items" with a collection named "items" makes the collection
			// itself the target.
			if( dataElement.getName().equals(this.getDataElementName()) || this.getDataElementName().endsWith("."+dataElement.getName()) )
				return dataElement;
			newData	= dataElement.getElementAt( this.getDataElementName() );
			return newData;
		} catch( DSEObjectNotFoundException ex) {
			throw new DSEInvalidRequestException( DSEException.harmless, formatProcess.getDataElementName(),
			"Invalid Request: (formatKeyedCollection: "+formatProcess.getDataElementName()+")"+
			". Format: "+this.getName()+
			", Process: obtainDataElement"
			);
		}
	}
		
	String newFormatContext 			= this.getDataElementName();
	if( dataElement.getName().equals(this.getDataElementName()) || this.getDataElementName().endsWith("."+dataElement.getName()) )
	{
		newFormatContext	 = "";
	}
	try {
		if( formatSpecificContextContainsMultiKeyedCollection )
		{
			if( newFormatContext == "" )
				return dataElement;
			newData	= dataElement.getElementAt(newFormatContext);
			return newData;
		}

		newData	= dataElement.getElementAt( ""+(newFormatContext == "" ? "" : newFormatContext+'.')+
							formatProcess.getDataElementName());
	} catch( DSEObjectNotFoundException ex) {
		throw new DSEInvalidRequestException( DSEException.harmless, formatProcess.getDataElementName(),
			"Invalid Request: (formatKeyedCollection: "+formatProcess.getDataElementName()+")"+
			". Format: "+this.getName()+
			", Process: obtainDataElement"
			);
	}
	return newData;
}
public String obtainKeyForTable(FormatElement aProcess)
{
	// Uses the description when it is not "" and the data element name otherwise.
	if( !"".equals(aProcess.getDescription()) )
		return aProcess.getDescription();

	return aProcess.getDataElementName();
}
public String obtainKeyForTable(ObjectFormat aProcess)
{
	if( !"".equals(aProcess.getDescription()) )
		return aProcess.getDescription();

	return aProcess.getDataElementName();
}
/**
 * Null results are dropped, so a child that formats to null leaves no key in the table.
 */
private void put( Hashtable values, Object key, Object newValue ) {
	if( newValue != null )
		values.put( key, newValue );
}
public void readExternal(ObjectInput arg0) throws IOException, ClassNotFoundException {
	
}
public void removeAll()
{
	getElements().removeAllElements();
}
public Object removeAt(int index)
{
	// The element is read before removal so it can be returned.
	Object element = getElements().elementAt(index);
	getElements().removeElementAt(index);
	return element;
}
public void removeExternal() throws IOException
{

}
/**
 * Registers the name at most once, and a registration alone sets hasAditionalData. The value is
 * stored only when it is non-null, so a null value never overwrites an earlier one.
 */
public void setAditionalData(String dataElement, Object value)
{
	if (!this.getAditionalDataNames().contains(dataElement))
	{
		this.getAditionalDataNames().add(dataElement);
		hasAditionalData = true;
	}
	if (value != null)
		this.getAditionalData().put(dataElement, value);
}
public void setAditionalData(java.util.Hashtable values)
{
	// The flag follows the new map: false for null or empty, true otherwise. The registered names
	// are left unchanged.
	this.aditionalData = values;
	if (aditionalData!=null && values.size()>0)
		hasAditionalData = true;
	else
		hasAditionalData = false;
}
public void setDataElementName(String name)
{
	this.dataElementName = name;
}
public void setDescription(String newDescription)
{
	this.description = newDescription;
}
public void setElements(Vector newElements)
{
	this.elements = newElements;
}
public void setName(String name){

}
protected void setReutilizable(boolean b) {
	  reutilizable = b;
}
public int size()
{
	return this.getElements().size();
}
public String toString() {
	return this.toStrings().toOneString();
}
/**
 * Writes the opening tag with only the dataName attribute, then each child's own lines, then the
 * closing tag, indented by tabulate. The description and additional data are not written, and
 * every child must be Externalizable.
 */
public Vector toStrings() {
	Vector sts = new Vector();
	sts.addElement( JavaExtensions.addAttribute("<"+this.getTagName()+" ", "dataName", getDataElementName())+ 
							  ">" );

	Enumeration tempEnum = getElements().elements();
	while( tempEnum.hasMoreElements() ) 
		sts.add( ((Externalizable) tempEnum.nextElement()).toStrings() );

	sts.addElement( "</"+this.getTagName()+" >" );
	sts.tabulate(); 
	return sts;
}

public Vector toTags() throws IOException{ return null; }
/**
 * Reverse of format(Context): each non-constant child reads its value from the table under its
 * data element name and writes it into the element resolved in the context. Constants are skipped
 * because they carry no data.
 */
public DataElement unformat(Hashtable inputKeyedCollection, Context outputKeyedCollection)
throws
	DSEInvalidArgumentException,
	DSEInvalidRequestException,
	DSEInvalidClassException
{
	Hashtable values = new Hashtable();
	Object newData						= null;

	if (this.hasAditionalData())
		AditionalDataManager.addAditionalData(this,outputKeyedCollection);

	for( int i=0; i<this.getElements().size();i++ )
	{
		if( getElements().elementAt(i) instanceof AditionalDataInterface)
		{
			AditionalDataInterface localAditionalData = (AditionalDataInterface)getElements().elementAt(i);

			if (localAditionalData.hasAditionalData())
				AditionalDataManager.addAditionalData(localAditionalData,outputKeyedCollection);
			AditionalDataManager.copyAdtionaldata(this, localAditionalData);
		}

		if( getElements().elementAt(i) instanceof ObjectFormat)
		{
			ObjectFormat hashFormatProccess = (ObjectFormat)getElements().elementAt(i) ;
			newData	= obtainDataElement(hashFormatProccess,outputKeyedCollection);
			// The value for an ObjectFormat is passed as read, without a cast, so nested
			// structures can be handed on whole.
			hashFormatProccess.unformat(inputKeyedCollection.get( hashFormatProccess.getDataElementName() ), (DataElement) newData );
		}
		else
		{
			FormatElement specific =(FormatElement)getElements().elementAt(i) ;
			if( !specific.isConstant() ) {
				newData	= obtainDataElement(specific,outputKeyedCollection);
				// As in format, the runtime type of the resolved target picks the unformat
				// overload; table values for FormatElement children are cast to String.
				if (newData instanceof Context)
					specific.unformat(
						(String) inputKeyedCollection.get( specific.getDataElementName() ),
						(Context) newData ); 
				else
					specific.unformat(
						(String) inputKeyedCollection.get( specific.getDataElementName() ),
						(DataElement) newData ); 
			}
		}
	}
	// Returns the context's keyed collection, which the children have updated in place.
	return outputKeyedCollection.getKeyedCollection();
}
/**
 * KeyedCollection variant: children write into elements of the given collection, and that same
 * collection is returned.
 */
public DataElement unformat(Hashtable hashtable, KeyedCollection dataElement)
throws
	DSEInvalidRequestException,
	DSEInvalidArgumentException,
	DSEInvalidClassException
{
	Hashtable values = new Hashtable();
	DataElement newData						= null;

	if (this.hasAditionalData())
		AditionalDataManager.addAditionalData(this,dataElement);

	for( int i=0; i<this.getElements().size();i++ )
	{
		if( getElements().elementAt(i) instanceof AditionalDataInterface)
		{
			AditionalDataInterface localAditionalData = (AditionalDataInterface)getElements().elementAt(i);

			if (localAditionalData.hasAditionalData())
				AditionalDataManager.addAditionalData(localAditionalData,dataElement);
			AditionalDataManager.copyAdtionaldata(this, localAditionalData);
		}

		if( getElements().elementAt(i) instanceof ObjectFormat)
		{
			ObjectFormat hashFormatProccess = (ObjectFormat)getElements().elementAt(i) ;
			newData	= obtainDataElement(hashFormatProccess,dataElement);
			hashFormatProccess.unformat(hashtable.get( hashFormatProccess.getDataElementName() ), newData );
		}
		else
		{
			FormatElement specific =(FormatElement)getElements().elementAt(i) ;
			if( !specific.isConstant() ) {
				newData	= obtainDataElement(specific,dataElement);
				// A key that is missing from the table reaches the child as null.
				specific.unformat(
					(String) hashtable.get( specific.getDataElementName() ),
					newData ); 
			}
		}
	}
	return dataElement;
}

public void writeExternal(ObjectOutput arg0) throws IOException {
	
}
private static void reserved1() {
	
}

private static void reserved2() {
	
}

private static void reserved3() {
	
}

private static void reserved4() {
	
}

private static void reserved5() {
	
}

private static void reserved6() {
	
}

private static void reserved7() {
	
}

/**
 * Takes no stream and has an empty body; it is separate from writeExternal(ObjectOutput) above.
 */
public void writeExternal() throws IOException {
	
}

}
