package com.ibm.dse.base;

import java.io.IOException;

/**
 * A tag is a part of a SGML document. It has a name and each tag has a list of
 * attributes (TagAttribute)
 */
public class Tag implements java.io.Serializable {

	/**
	 * List of attributes of this tag.
	 */
	protected Vector attrList;

	/**
	 * Name of the tag.
	 */
	public String name = "";

	/**
	 * Index for the current position in the String.
	 */
	private int stringIndex = 0;

	/**
	 * Just for temporal use in the method makeAttribute.
	 */
	private boolean isString = false;

	/**
	 * The subTags of this tag in case that it has them.
	 */
	private Vector subTags;

	/**
	 * Indica si un tag es o no compuesto.
	 */
	private boolean isComposed = false;

	/**
	 * Lista de decoradores.
	 */
	private Vector decorators;

	/**
	 * Indica si tiene o no decoradores.
	 */
	private boolean hasDecorators = false;

	/**
	 * Void constructor.
	 */
	public Tag() {
	}

	/**
	 * String constructor.
	 * 
	 * @param data
	 *            String to make the Tag with. Has to contain the tag name and
	 *            all the attributes with its values. <p>
	 *            For Example: person name="juan" age="23" height="180"
	 * @exception IOException
	 *                if some error occurs
	 */
	public Tag(String data) throws IOException {
		// Outside runtime, text whose second character is '!' keeps everything except its first
		// and last characters as the name and gets no attributes, so "<!x>" gives "!x". In that
		// mode data needs at least two characters.
		if (!Externalizer.isRunTime() && (data.charAt(1) == '!')) {
			setName(data.substring(1, data.length() - 1));
			return;
		}

		int len = data.length();
		// stringIndex is the parse cursor shared with extractWord, so it must start at 0 for each
		// parse.
		setStringIndex(0);
		setName(extractWord(data));

		// Each pass reads one name and one value. When '>' is reached the cursor stays on it, so
		// data must end with that '>' for the loop to exit.
		while (getStringIndex() < (len - 1)) {
			TagAttribute attr = makeAttribute(data);

			// makeAttribute returns null when it reaches the closing '>'
			if( attr != null )
				getAttrList().addElement(attr);
		}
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

	/**
	 * Añade un subtag al vector subtags.
	 * 
	 * @param tag
	 *            El TAG que hay que añadir.
	 */
	public void addSubTag(Tag tag) {
		getSubTags().addElement(tag);
	}

	/**
	 * Returns next word in the String.
	 * 
	 * @param str
	 * @return String
	 * @exception IOException
	 *                if some error occurs
	 */
	private String extractWord(String str) throws IOException {

		String word = "";
		int index = getStringIndex();

		// Separators are skipped, and hitting '>' returns null with the cursor left on it. Running
		// off the end of the string in either unquoted loop throws
		// StringIndexOutOfBoundsException, which is not turned into IOException.
		while (Constants.skipCharSet.indexOf(str.charAt(index)) >= 0) {
			if (str.charAt(index) == '>') {
				setStringIndex(index);
				return null;
			} else
				index++;
		}

		if (str.charAt(index) != '"')
			while (Constants.skipCharSet.indexOf(str.charAt(index)) < 0)
				word += str.charAt(index++);
		else {
			// isString tells makeAttribute that the word was quoted. An escaped quote keeps the
			// quote and drops its backslash, so "a\"b" reads as a"b; other backslashes stay. The
			// cursor ends just past the closing quote.
			isString = true;
			index++;
			try {
				while (str.charAt(index) != '"'
								|| str.charAt(index - 1) == '\\') {
					if (str.charAt(index) == '"'
									&& str.charAt(index - 1) == '\\') {
						word = word.substring(0, word.length() - 1);
					}
					word += str.charAt(index++);
				}
			} catch (StringIndexOutOfBoundsException e) {
				throw new IOException(
								"Incorrect value in the sgml file. Tag "
												+ str
												+ " opens value with \" but does not close!");
			}
			index++;
		}

		setStringIndex(index);

		return word;
	}

	/**
	 * Proporciona el vector attrList. Si aún no se ha creado, crea un nuevo
	 * vector.
	 * 
	 * @return La referencia al vector de atributos del tag.
	 */
	public Vector getAttrList() {
		if (this.attrList == null)
			this.attrList = new Vector();

		return this.attrList;
	}

	/**
	 * Proporciona el decorador situado en la posición indicada por pos.
	 * 
	 * @param pos
	 *            La posición de vector donde está el Tag que se desea obtener.
	 * @return El TAG en la posición indicada.
	 * @throws IOException
	 *             redirección de la posible excepción lanzada por la llamada.
	 */
	public Tag getDecorator(int pos) throws IOException {

		try {
			// An out-of-range pos gives null, while a negative one throws and is rethrown as
			// IOException. getSubTag follows the same rule.
			if (getDecorators().size() <= pos)
				return null;
			else
				return (Tag) getDecorators().elementAt(pos);
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
	}

	/**
	 * Proporciona el vector decorators. Si aún no se ha creado, crea un nuevo
	 * vector.
	 * 
	 * @return La referencia al vector de decoradores del tag.
	 */
	public Vector getDecorators() {
		if (this.decorators == null)
			this.decorators = new Vector();

		return this.decorators;
	}

	/**
	 * Gets the id of the attribute of this tag If it has not, just returns an
	 * identifier. It is useful to identify each tag (Container, Map...).
	 * 
	 * @return String
	 */
	public java.lang.String getId() {

		// An "id" attribute always wins. Otherwise only an unknown tag outside runtime gets an id,
		// namely its toString text, and only if it is not a declaration ('!'), a closing tag ('/')
		// or a refId holder. An empty name throws at charAt(0).
		boolean hasRefId = false;

		for (int i = 0; i < getAttrList().size(); i++) {
			if (((TagAttribute) getAttrList().elementAt(i)).getName().equals("id")) {
				return (String) ((TagAttribute) getAttrList().elementAt(i)).getValue();
			} else if (((TagAttribute) getAttrList().elementAt(i)).getName().equals("refId"))
				hasRefId = true;

		}

		if (Externalizer.isRunTime())
			return null;

		if (getName().charAt(0) == '!')
			return null;

		if (getName().charAt(0) == '/')
			return null;

		if (hasRefId)
			return null;

		if (isSupported())
			return null;

		return this.toString();
	}

	/**
	 * Returns the name of the tag.
	 * 
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return String
	 */
	public String getSkipCharSet() {
		return Constants.skipCharSet;
	}

	/**
	 * Returns the current index of the string.
	 * 
	 * @return int
	 */
	public int getStringIndex() {
		return stringIndex;
	}

	/**
	 * Proporciona el subtag. situado en la posición indicada por pos.
	 * 
	 * @param pos
	 *            La posición de vector donde está el Tag que se desea obtener.
	 * @return El TAG en la posición indicada.
	 * @throws IOException
	 *             redirección de la posible excepción lanzada por la llamada.
	 */
	public Tag getSubTag(int pos) throws IOException {

		try {
			if (getSubTags().size() <= pos)
				return null;
			else
				return (Tag) getSubTags().elementAt(pos);
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
	}

	/**
	 * Proporciona el vector subtags. Si aún no se ha creado, crea un nuevo
	 * vector.
	 * 
	 * @return La referencia al vector de subTags del tag.
	 */
	public Vector getSubTags() {
		if (this.subTags == null)
			this.subTags = new Vector();

		return this.subTags;
	}

	/**
	 * Indica si el tag tiene o no decoradores.
	 * 
	 * @return true si tiene decoradores.
	 */
	public boolean hasDecorators() {
		return hasDecorators;
	}

	/**
	 * Indica si el tag es compuesto.
	 * 
	 * @return true si tiene un tag compuesto.
	 */
	public boolean isAComposedTag() {
		return isComposed;
	}

	/**
	 * Returns true if the tag is know by the engine. Otherwise return false.
	 * 
	 * @return boolean
	 */
	public boolean isSupported() {
		// A tag is known when its name appears in any of the four Settings tables, for data,
		// formats, contexts or services.
		if (((Settings.getTagClassTableForData().get(getName()) == null)
						&& (Settings.getTagClassTableForFormats().get(getName()) == null)
						&& (Settings.getTagClassTableForContexts().get(getName()) == null) && (Settings.getTagClassTableForServices()
						.get(getName()) == null)))
			return false;

		return true;
	}

	/**
	 * Devuelve un objeto TagAttribute del String data (desde la posición
	 * currentIndex) Desplaza la posición actual para que vaya apuntando al
	 * siguiente TagAttribute.
	 * 
	 * @param data
	 * @return TagAttribute
	 * @exception IOException
	 *                if some error occurs
	 */
	private TagAttribute makeAttribute(String data) throws IOException {

		// The flag is reset before the name is read, so it ends true if either the name or the
		// value was quoted. The value is null when '>' directly follows the name.
		isString = false;

		String name = extractWord(data);

		if (name == null) {
			return null;
		}

		String value = extractWord(data);

		return new TagAttribute(name, value, isString);
	}

	/**
	 * Sets the attribute list.
	 * 
	 * @param vector
	 */
	public void setAttrList(Vector vector) {
		attrList = vector;
	}

	/**
	 * Asigna el decorador indicado por dec a la posición pos del vector
	 * decorators.
	 * 
	 * @param dec
	 *            El decorador a asignar.
	 * @param pos
	 *            La posición en la que se desea asignar.
	 * @throws IOException
	 *             redirección de la posible excepción lanzada por la llamada.
	 */
	public void setDecoratorAt(Tag dec, int pos) throws IOException {

		// setElementAt only replaces and never grows the vector, so pos must be below the current
		// size or the error comes back as IOException. setSubTagAt follows the same rule.
		try {
			getDecorators().setElementAt(dec, pos);
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
	}

	/**
	 * Asigna el valor del parámetro al vector decorators.
	 * 
	 * @param subTags
	 *            Vector de decoradores para este TAG.
	 */
	public void setDecorators(Vector subTags) {
		this.decorators = subTags;
	}

	/**
	 * Asigna el valor del parámetro hasDecorators.
	 * 
	 * @param value
	 *            El valor que se desea asignar a hasDecorators.
	 */
	public void setHasDecorators(boolean value) {
		this.hasDecorators = value;
	}

	/**
	 * Asigna el valor del parámetro isComposed.
	 * 
	 * @param value
	 *            El valor que se desea asignar a isComposed.
	 */
	public void setIsAComposedTag(boolean value) {
		this.isComposed = value;
	}

	/**
	 * Sets the name of the tag.
	 * 
	 * @param string
	 */
	public void setName(String string) {
		name = string;
	}

	/**
	 * Sets <code>stringIndex</code>.
	 * 
	 * @param i
	 *            The stringIndex to set
	 */
	public void setStringIndex(int i) {
		stringIndex = i;
	}

	/**
	 * Asigna el subtag.
	 * 
	 * @param dec
	 *            El Tag a asignar.
	 * @param pos
	 *            La posición de vector donde se cargará el Tag.
	 * 
	 * @throws IOException
	 *             redirección de la posible excepción lanzada por la llamada.
	 */
	public void setSubTagAt(Tag dec, int pos) throws IOException {

		try {
			getSubTags().setElementAt(dec, pos);
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
	}

	/**
	 * Asigna el valor del parámetro al vector subTags.
	 * 
	 * @param subTags
	 *            lista de subTags para este TAG.
	 */
	public void setSubTags(Vector subTags) {
		this.subTags = subTags;
	}

	/**
	 * Overriding <code>toString</code>.
	 * 
	 * @see java.lang.Object#toString()
	 * @return String.
	 */
	public String toString() {
		// Each attribute is followed by a space, giving "<name a=... >". getId uses this text as
		// an identifier, so changing the format changes ids.
		String msg = String.valueOf('<') + this.name + " ";

		for (int i = 0; i < this.getAttrList().size(); i++) {
			msg += this.getAttrList().elementAt(i).toString() + " ";
		} // endfor

		msg += String.valueOf('>');

		return msg;
	}
}
