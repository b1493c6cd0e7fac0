package com.ibm.dse.base;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public final class SystemBTF {

	/**
	 * Contiene la colección de variables de sistema.
	 */
	private static java.util.Hashtable vars;

	/**
	 * Separador de <var>clave</var> y <var>valor</var> en el archivo de
	 * variables.
	 */
	private static final String TAG_SEPARADOR = "=";

	/**
	 * Etiqueta de inclusión de archivos.
	 */
	private static final String TAG_INCLUDE = "includeFile";

	/**
	 * Etiqueta de fin de inclusión de archivos.
	 */
	private static final String TAG_FINALINCLUDE = "--FIN INCLUDE";

	/**
	 * Valor numérico para el identificador de tipos.
	 * 
	 */
	private static final int TYPE_INCLUDE = 1;

	/**
	 * Valor numérico para el identificador de tipos.
	 * 
	 */
	private static final int TYPE_FINALINCLUDE = 2;

	/**
	 * Valor numérico para el identificador de tipos.
	 * 
	 */
	private static final int TYPE_VAR = 3;

	/**
	 * Permite cargar un valor dentro de otra.
	 */
	private static final String TAG_VARCON = "&%[";

	/**
	 * Identifica el fin de un include.
	 */
	private static boolean moreIncludes = true;

	/**
	 * Identifica la línea.
	 */
	private static final int TYPE_BLANK = 4;

	/**
	 * Etiqueta de comentario (no interpretable).
	 */
	private static final String TAG_COMMENT = "#";

	/**
	 * Valor númerico para el identificador de tipos.
	 */
	private static final int TYPE_COMMENT = 5;

	/**
	 * Identifica la versión de BTF.
	 */
	private static final String BTFVersion = "9.8.1";

	/**
	 * Permite cargar un valor dentro de otro; usa la etiqueta TAG_VARCON,
	 * y en el String entre corchetes puede poner nombres de variables de
	 * entorno o variables locales definidas en SystemBTF
	 * 
	 * @return Lo que había en valor, con las variables expandidas de SystemBTF
	 *         y del entorno
	 */
	private static String addPrefijo(String valor) {

		String res = "";
		// Only the first TAG_VARCON is expanded, and the text before it is dropped. With A="/r",
		// "x&%[A]/b" gives "/r/b".
		String var = getPreTag(valor);

		String preValor = getProperty(var);
		if (preValor == null) {
			preValor = System.getProperty(var);
		} // endif

		if (preValor == null) {
			System.out.println("No se ha encontrado el prefijo: " + var
							+ " ni en SystemBTF ni en System");
			return valor.substring(valor.indexOf("]") + 1);
		} // endif

		return preValor + valor.substring(valor.indexOf("]") + 1);
	} // metodo

	/**
	 * Calcula el valor con todas las TAG_VARCON ya evaluadas correctamente.
	 * 
	 * @param valor
	 *            El valor tratado.
	 * 
	 * @return valor con los TAG_VARCON expandidos.
	 */
	private static String calcularValor(String valor) {
		// Expansion happens when the line is stored, so a referenced name must be defined earlier
		// in the file or be a system property. Unknown names give "". With HOME="/u" and APP="x",
		// "&%[HOME]/cfg/&%[APP]" becomes "/u/cfg/x".
		int posicion = valor.indexOf(TAG_VARCON);

		// si no tengo TAG_VARCON lo devuelvo tal cual. (Optimización).
		if (posicion == -1)
			return valor;

		// defino un StringBuffer para hacer las concatenaciones
		StringBuffer res = new StringBuffer();
		// Each pass consumes the remainder up to its first ']', so every tag needs its closing ']'
		// and no ']' may come before a tag.
		String restoValor = valor;

		// busco todos los TAG_VARCON
		while (posicion != -1) {
			// copio todo hasta el TAG_VARCON
			res.append(restoValor.substring(0, posicion));
			// obtengo la variable indicada y concateno su valor
			res.append(getProperty(getPreTag(restoValor.substring(posicion))));
			// me quito el TAG evaluado.
			restoValor = restoValor
							.substring(restoValor.indexOf("]") + 1);
			// busco otro TAG_VARCON
			posicion = restoValor.indexOf(TAG_VARCON);
		} // fin del bucle

		// concateno el resto de la variable
		res.append(restoValor);

		return res.toString();
	} // Fin del calcularValor

	/**
	 * Obtiene el tipo de la línea, la variable y el valor que contiene.
	 * 
	 * @param linea
	 *            La línea tratada.
	 * 
	 * @return Los datos de la línea obtenidos.
	 */
	private static Object[] getData(String linea) {
		// The line type is decided on the raw line. Name and value are split at the first '=' and
		// trimmed, so "a = b=c" gives "a" and "b=c". Without '=', the whole line is the name and
		// the value is "".
		Object[] resultado = new Object[3];
		resultado[0] = new Integer(identificarLinea(linea));

		if (linea.indexOf(TAG_SEPARADOR) != -1) {
			resultado[1] = linea.substring(0, linea
							.indexOf(TAG_SEPARADOR)).trim();
			resultado[2] = linea.substring(
							linea.indexOf(TAG_SEPARADOR) + 1).trim();
		} else {
			resultado[1] = linea;
			resultado[2] = "";
		} // endif

		return resultado;
	} // Fin del getData

	/**
	 * Entrega el nombre de la variable de un tag.
	 * 
	 * @param valor
	 *            El valor que contiene el TAG_VARCON.
	 * 
	 * @return El nombre situado entre TAG_VARCON y ']'.
	 */
	private static String getPreTag(String valor) {
		return valor.substring(valor.indexOf(TAG_VARCON) + 3, valor
						.indexOf("]"));
	} // método

	/**
	 * Proporciona el valor de una variable dado su nombre.
	 * 
	 * @param var
	 *            El nombre de la variable de la que se quiere conocer el valor.
	 * 
	 * @return El valor de <b>var</b>.
	 */
	public static String getProperty(String var) {
		// File variables come first, then system properties, then "". This never returns null, so
		// a missing name and an empty value look the same.
		String res = (String) getVars().get(var);
		if (res == null) {
			res = System.getProperty(var);
			if (res == null)
				res = "";
		}

		return res;
	} // Fin del getProperty

	/**
	 * Proporciona la referencia a la colección de variables Si aún no ha sido
	 * creada, crea una nueva.
	 * 
	 * @return La referencia a la colección de variables del sistema.
	 */
	private static java.util.Hashtable getVars() {
		if (vars == null)
			vars = new java.util.Hashtable();
		return vars;
	} // metodo

	/**
	 * Identifica el tipo de línea.
	 * 
	 * @param linea
	 *            La línea tratada.
	 * 
	 * @return El tipo de línea al que corresponde linea.
	 */
	private static int identificarLinea(String linea) {
		// Order matters here. Any line starting with "includeFile" is an include, and a line
		// starting with a space is ignored even if it holds a key.
		if (linea.startsWith(TAG_INCLUDE))
			return TYPE_INCLUDE;

		if (linea.startsWith(TAG_FINALINCLUDE))
			return TYPE_FINALINCLUDE;

		if ((linea.length() == 0) || (linea.startsWith(" "))) {
			return TYPE_BLANK;
		} // endif

		if (linea.startsWith(TAG_COMMENT)) {
			return TYPE_COMMENT;
		} // endif

		return TYPE_VAR;
	} // Fin del identificarLinea

	/**
	 * Inicializa la colección de variables a partir del fichero de propiedades
	 * indicado como parámetro.
	 * 
	 * @param archivo
	 *            Archivo de propiedades.
	 */
	public static void initializeVars(String archivo) {
		// Errors are only printed, and variables read before the failure stay loaded. Nothing is
		// cleared first, so call reset() for a fresh load; the printed count includes older
		// entries.
		try {
			long inicio = System.currentTimeMillis();
			System.out.println("BTF.Version" + " =" + BTFVersion);
			loadVars(archivo, false);
			long fin = System.currentTimeMillis();
			System.out.println("Tiempo de carga de variables: "
							+ (fin - inicio));
			System.out.println("Numero de Variables cargadas: "
							+ getVars().size());
		} catch (Throwable ex) {
			System.out.println("Fallo la inicializacion de variables: "
							+ ex.getMessage());
		}
	} // Fin del initializeVars

	/**
	 * Permite saber si hay más include.
	 * 
	 * @return true si hay más include.
	 */
	private static boolean isMoreIncludes() {
		return moreIncludes;
	} // metodo

	/**
	 * Carga el archivo de propiedades.
	 * 
	 * @param archivo
	 *            El archivo de propiedades.
	 * @param include
	 *            Indica si es o no un TAG_INCLUDE.
	 * @throws Exception
	 *             que podrá procesar el programador.
	 */
	private static void loadVars(String archivo, boolean include)
					throws Exception {
		FileInputStream fis = new FileInputStream(archivo);
		
		// Uses the platform default charset.
		InputStreamReader reader = new InputStreamReader(fis);
		BufferedReader bis = new BufferedReader(reader);

		String linea = "";
		boolean fin = false;

		try {
		while (!fin) {
			linea = bis.readLine();

			// comprobación del fin del archivo
			if (linea == null) {
				fin = true;
				continue;
			} // endif

			// Se trata la línea leída.
			tratarLinea(linea, include);
		} // fin del bucle
		} finally {
			bis.close();
		}
	} // metodo

	/**
	 * Invocado cuando ya no utilizaremos más TAG_INCLUDE maestros.
	 */
	private static void noMoreIncludes() {
		moreIncludes = false;
	} // metodo

	/**
	 * Borra todo lo relacionado con el SystemBTF.
	 */
	public static void reset() {
		getVars().clear();
		moreIncludes = true;
	} // metodo

	/**
	 * Trata cada una de las líneas del propertie.
	 * 
	 * @param linea
	 *            La línea tratada.
	 * @param include
	 *            Indica si es o no un TAG_INCLUDE.
	 */
	private static void tratarLinea(String linea, boolean include) {
		String aux = "";
		String valor = "";
		int i = 0;

		Object[] data = getData(linea);
		int tipo = ((Integer) data[0]).intValue();
		String var = (String) data[1];
		valor = (String) data[2];

		// A repeated name overwrites the earlier value. Includes work only in the top-level file
		// and only before "--FIN INCLUDE". Only reset() sets moreIncludes back to true, so
		// later loads without reset() skip every include.
		switch (tipo) {
		case TYPE_VAR:
			// Añado la variable
			getVars().put(var, calcularValor(valor));
			break;
		case TYPE_INCLUDE:
			if (!include) {// Si no esta cargando un
									// include...
				if (isMoreIncludes()) {
					try {
						// The include path may use TAG_VARCON references. Any failure inside the
						// included file is printed, and the master file carries on.
						loadVars(calcularValor(valor), true);
						// lógica de carga del include.
					} catch (Exception e) {
						System.out.println("Fallo la carga del include: "
										+ valor + " " + e.getMessage());
					}
				} // fin de if (moreInclude)
			} else {
				System.out
								.println("No se debe añadir un include en un include: "
												+ var + TAG_SEPARADOR + valor);
			} // endif
			break;
		case TYPE_FINALINCLUDE:
			if (!include) {
				noMoreIncludes();
			} else {
				System.out
								.println("No se debe incluir un final de include en un include");
			} // endif
			break;
		} // endswitch
	} // fin del tratarLinea
}
