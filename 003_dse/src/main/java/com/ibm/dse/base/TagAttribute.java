package com.ibm.dse.base;

import java.net.URL;

/**
 * A tag has a list of TagAttribute and each attribute is formed by a name and a
 * value. format: NAME = VALUE
 */
public class TagAttribute implements java.io.Serializable {

	/**
	 * The name of the TagAttribute
	 */
	public String name = "";

	/**
	 * The value of the TagAttribute (integer, date, string...)
	 */
	public String value = "";

	/**
	 * isString
	 */
	private boolean isString = false;

	/**
	 * @param nombre
	 * @param valor
	 * @param is is String
	 */
	public TagAttribute(String nombre, String valor, boolean is) {
		setName(nombre);
		setValue(valor);
		isString = is;
	} // constructor TagAttribute

	/**
	 * Default Constructor
	 */
	public TagAttribute() {
	} // constructor TagAttribute

	private static void reserved1() {
	}

	private static void reserved2() {
	}

	private static void reserved3() {
	}

	/**
	 * Transforma un texto en una fecha, con el formato:
	 * MM/dd/aaaa MM string que indica el mes dd string que indica el día aaaa
	 * string que indica el año
	 */
	public java.util.Date getDate(String fecha) throws Exception {
		// A new formatter is made on every call. SimpleDateFormat is lenient by default, so an
		// out-of-range month or day rolls over instead of failing, and text after a valid date is
		// ignored.
		java.text.SimpleDateFormat fecha_f = new java.text.SimpleDateFormat("MM/dd/yyyy");
		java.util.Date fecha1;
		fecha1 = fecha_f.parse(fecha);
		return fecha1;
	}

	/**
	 * Returns the name of the TagAttribute
	 * 
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the value of the TagAttribute
	 * 
	 * @return Object
	 */
	public Object getValue() {

		// Quoted values come back verbatim. Otherwise the checks run in this order and are redone
		// on every call, so lookups follow the current SystemBTF state. "&$[NAME]" must be the
		// whole value and end in ']'.
		if (isString || value == null) {
			return value;
		}

		if (value.startsWith("&$["))
			return SystemBTF.getProperty(value.substring(3, value.length() - 1));

		if (value.indexOf("&%[") != -1) {

			int posicion = value.indexOf("&%[");
			// defino un StringBuffer para hacer las concatenaciones
			StringBuffer res = new StringBuffer();
			String restoValor = value;

			// busco todos los TAG_VARCON
			while (posicion != -1) {
				int fin = restoValor.indexOf("]", posicion);
				if (fin == -1)
					break;
				// copio todo hasta el TAG_VARCON
				res.append(restoValor.substring(0, posicion));
				// obtengo la variable indicada y concateno su valor
				res.append(SystemBTF.getProperty(restoValor.substring(posicion + 3,
								fin)));
				// me quito el TAG evaluado.
				restoValor = restoValor.substring(fin + 1);
				// busco otro TAG_VARCON
				posicion = restoValor.indexOf("&%[");
			} // fin del bucle

			// concateno el resto de la variable
			res.append(restoValor);

			return res.toString();
		}

		// The type letter sits at index 2, so "&@I42" gives Integer 42, 'D' parses MM/dd/yyyy and
		// 'C' takes only the next character. An unknown letter, a parse failure or a bare "&@"
		// returns the raw text.
		if (value.startsWith("&@")) {
			try {
				if (value.charAt(2) == 'I') {
					return new Integer(value.substring(3));
				} else if (value.charAt(2) == 'D') {
					return getDate(value.substring(3));
				} else if (value.charAt(2) == 'L') {
					return new Long(value.substring(3));
				} else if (value.charAt(2) == 'F') {
					return new Float(value.substring(3));
				} else if (value.charAt(2) == 'B') {
					return new Boolean(value.substring(3));
				} else if (value.charAt(2) == 'U') {
					return new URL(value.substring(3));
				} else if (value.charAt(2) == 'C') {
					return new Character(value.charAt(3));
				} else if (value.charAt(2) == 'S') {
					return new Short(value.substring(3));
				} else if (value.charAt(2) == 'd') {
					return new Double(value.substring(3));
				} else
					return value;
			} catch (Exception ex) {
				return value;
			}
		}

		String attrValue = value;
		int entityIndex;

		// sustituye las entidades numéricas "&#n;" por su carácter
		if ((entityIndex = attrValue.indexOf("&#")) != -1) {
			String attrValueClean = "";
			boolean exit = false;

			char[] aux = new char[1];

			// Only decimal entities are decoded, so "a&#65;b" gives "aAb". A non-decimal body such
			// as "&#x41;" gives char 0, and an "&#" without ';' stops the scan and keeps the rest
			// as is.
			while (!exit && (entityIndex = attrValue.indexOf("&#")) != -1) {
				attrValueClean += attrValue.substring(0, entityIndex);
				attrValue = attrValue.substring(entityIndex);

				if ((entityIndex = attrValue.indexOf(';')) != -1) {
					try {
						aux[0] = (char) new Integer(attrValue.substring(2, entityIndex)).intValue();
						attrValueClean += new String(aux);
					} catch (NumberFormatException nfe) {
						aux[0] = 0;
						attrValueClean += new String(aux);
					}

					attrValue = attrValue.substring(entityIndex + 1);
				} else
					exit = true;
			}

			return attrValueClean + attrValue;
		} else
			return value;
	}

	/**
	 * Sets the name of the TagAttribute
	 * 
	 * @param string
	 */
	public void setName(String string) {
		name = string;
	}

	/**
	 * Sets the value of the TagAttribute
	 * 
	 * @param string
	 */
	public void setValue(String string) {
		value = string;
	}

	/**
	 * Overriding <code>toString</code>.
	 * 
	 * @see java.lang.Object#toString()
	 * @return String
	 */
	public String toString() {
		// This prints the converted or expanded value, not the stored text.
		String tmp = "" + getValue();

		return getName() + "=" + JavaExtensions.doubleQuote(tmp);
	}
} // Clase TagAttribute
