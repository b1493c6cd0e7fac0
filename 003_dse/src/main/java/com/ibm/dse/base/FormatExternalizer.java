package com.ibm.dse.base;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * An Externalizer responsible for sending a Tag input stream and also caching formats for speed up Runtime initialization
 */
public class FormatExternalizer extends com.ibm.dse.base.Externalizer {
	// Cache para los formatos
	// background:
	// __________
	//
	// Hay cierto nivel de formatos que no cambian en tiempo de corrida. Estos se pueden
	// mantener en una cache como objetos, ya inicializados, sin necesidad de reconstruirlos
	// cada vez que estos se requieran, de esta forma se pueden mejorar los tiempos de respuesta
	// en tiempo de corrida.
	// Este cache concentra los formatos que se encuentren dentro de los registros
	// en un HashMap y se hace uso del mecanismo de cloning para
	// devolver un nuevo objeto a solicitud.
	//
	//
	// Activacion:
	// Para activar el cache se debe verificar que se haya definida la parametro CacheFormatos.estado = activo
	// en el dse.ini.
	//    [CacheFormatos]
	//    estado=activo

	private HashMap cacheFmts = null;
	// Cache usado para estados de extracion
	private java.util.Map cacheFmtsOperaciones = null;
	// Mecanismo para prevenir que se use el cache.
	protected static boolean usarCache = false;
	// indicador para deternimar f el archivo de configuracion ya fue ledio
	protected static boolean usarCacheInicializado = false;

	/**
	 * This is true only while initializeCache runs, so that readObject reads tags directly instead
	 * of using a cache that is not yet built.
	 */
	protected boolean inicializandoCache = false;

	public FormatExternalizer() {
		super();
	}
	public FormatExternalizer(java.lang.String sgmlFileName, java.io.BufferedInputStream sgmlPureStream)
		throws java.io.IOException {
		super(sgmlFileName, sgmlPureStream);
	}
	public FormatExternalizer(String fileName, String fullPathToSGMLFiles) throws IOException {
		super(fileName, fullPathToSGMLFiles);
	}
	
	static Class decoratorClass;
	
	public Object convertTagToObject(Tag aTag) throws IOException {
		if (aTag.getName().equals("fmtDef")) {
			if (Externalizer.isRunTime()) {
				return convertTagToObject((Tag) aTag.getSubTags().firstElement());
			}
			Externalizable result;
			try {
				// This is created by reflection, so the tools class is needed on the classpath
				// only outside run time.
				result =
					(Externalizable) Class
						.forName("com.ibm.dse.tools.externalization.FormatDefinition")
						.newInstance();
				return result.initializeFrom(aTag);
			} catch (Exception ex) {
				throw new IOException(ex.toString());
			}
		} else {
			if (aTag.getName().equals("refFmt")) {
				if (Externalizer.isRunTime()) {
					// At run time a reference is resolved by reading the named format. The id is
					// taken from the first attribute, so attribute order matters.
					return readObject((String) ((TagAttribute) aTag.getAttrList().firstElement()).getValue());
				}
				Externalizable result;
				try {
					result =
						(Externalizable) Class
							.forName("com.ibm.dse.tools.externalization.FormatReference")
							.newInstance();
					result.initializeFrom(aTag);
					return result;
				} catch (Exception ex) {
					throw new IOException(ex.toString());
				}
			} else {
				return super.convertTagToObject(aTag);
			}
		}
	}
	
	public void end() throws IOException {
		FormatElement.setExternalizer(null);
	}
	/**
	 * Inicializa el cache de formatos
	 */
	public void initializeCache() throws IOException {
		HashMap fmts = new HashMap();
	
		java.util.Vector registros = getTagInputStream().getTags();
		int totalRegistros = registros.size();
		String tagName = null;
	
		Tag unTag;
		Object obj = null;
		int i = 0, j = 0;
		String id = null;
		java.util.Vector atts = null;
		int jMax = 0;
		TagAttribute att = null;
		Object objFormat = null;
	
		// Indicamos que estamos inicializando el cache, esto para evitar problemas
		// porque este se invoca a si mismo ! readObject()
		setInicializandoCache(true);
	
		for (i = 0; i < totalRegistros; i++) {
			unTag = (Tag) registros.get(i);
			// Verficamos el id del applicational tag
			atts = unTag.getAttrList();
			jMax = atts.size();
			for (j = 0; j < jMax; j++) {
				att = (TagAttribute) atts.elementAt(j);
				if (att.getName().equals("id")) {
					id = (String) att.getValue();
					break;
				}
			}
			// j reaches jMax only when the loop ended without finding an "id" attribute.
			if (j >= jMax) {
				throw new IOException(
					"'id' field not found in Tag named '"
						+ unTag.getName()
						+ "' in file "
						+ getTagInputStream().getSgmlFile());
			}
			// hay formatos que estan vacios
			unTag = (Tag) unTag.getSubTags().firstElement();
			// A record whose first subtag is the closing /fmtDef has no format. Its id is stored
			// with null so readObject can report "empty" rather than "not found".
			if (unTag.getName().equals("/fmtDef")) {
				fmts.put(id, null);
			} else {
				objFormat = convertTagToObject(unTag);
				((Externalizable) objFormat).setName(id);
	
				fmts.put(id, objFormat);
			}
		}
	
		// The new map replaces the old one only after every record has converted. If a record
		// throws, the old cache remains and the flag stays true.
		cacheFmts = fmts;
		setInicializandoCache(false);
	}
	public boolean isDecorator(Tag theTag) {
		FormatElement decorator = null;
		Class decClass = null;
		try {
			decClass = Class.forName((String) getTagClassTable().get(theTag.getName()));
	
		} catch (Exception e) {
			return false;
		}
		if (decClass == null) {
			return false;
		}
		// The walk starts at the superclass, so only subclasses of FormatDecorator count.
		// FormatDecorator is loaded once and kept in the static decoratorClass.
		Class superClass = decClass.getSuperclass();
		while (superClass != null) {
			Class cls = superClass;
			Class cls2 = decoratorClass;
			if (cls2 == null) {
				try {
					cls2 = (decoratorClass = Class.forName("com.ibm.dse.base.FormatDecorator"));
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			if (cls == cls2) {
				return true;
			}
			superClass = superClass.getSuperclass();
		}
		return false;
	}
	/**
	 * Get the valor of inicializandoCache
	 * @return boolean
	 */
	protected boolean isInicializandoCache() {
		return inicializandoCache;
	}
	/**
	 * Revisa el archivo de configuracion dse.ini sobre el uso de un cache para formatos en runtime.
	 * @return boolean
	 */
	public static boolean isUsarCache() {
		// Settings are read only once. Later calls return the stored flag, and any value other
		// than "activo" (case-insensitive), or a missing one, leaves the cache off.
		if (!isUsarCacheInicializado()) {
			setUsarCacheInicializado(true);
			try {
				String estado = (String) Settings.getSettings().getValueAt("CacheFormatos.estado");
				if (estado != null && estado.equalsIgnoreCase("activo")) {
					setUsarCache(true);
					Trace.trace(
						getLoggerCategory(),
						2,
						"",
						"FormatExternalizer.isUsarCache():: La caché de formatos está ACTIVA");
				} else {
					Trace.trace(
						getLoggerCategory(),
						2,
						"",
						"FormatExternalizer.isUsarCache():: La caché de formatos está INACTIVA");
				}
			} catch (DSEObjectNotFoundException e) {
	
				Trace.trace(
					getLoggerCategory(),
					2,
					"",
					"FormatExternalizer.isUsarCache():: No se ha definido el parametro \"CacheFormatos.estado\" en el dse.ini, la caché de formatos está INACTIVA");
			}
		}
		return usarCache;
	}
	/**
	 * Get the valor of usarCacheInicializado
	 * @return boolean
	 */
	protected static boolean isUsarCacheInicializado() {
		return usarCacheInicializado;
	}
	/**
	 * Links the object following the order of the decorators in tagDef
	 * @param object FormatElement
	 * @param tagDef Tag
	 * @return the first decorator
	 */
	public FormatElement linkToDecorators(FormatElement object, Tag tagDef) throws IOException {
		if (!Externalizer.isRunTime()) { // Only at run time
			return object;
		}
		FormatElement previous, result, current;
		previous = object;
		result = object;
		int m;
		Tag mTag;
		Object decObj;
		m = tagDef.getDecorators().size();
		// Each decorator wraps the previous result, so the last decorator in tagDef is the
		// outermost one. For example, [A, B] gives B(A(object)), and with no decorators the object
		// itself is returned.
		for (int j = 0; j < m; j++) {
	
			mTag = (Tag) tagDef.getDecorators().elementAt(j);
			decObj = convertTagToObject(mTag);
			((FormatDecorator) decObj).setDecorated(previous);
			previous = (FormatElement) decObj;
	
		}
		result = previous; // The top father
	
		return result;
	}
	public void makeTagClassTable() {
	
		super.makeTagClassTable();
		// Format mappings are added after the base table, so a repeated key takes the format
		// class.
		Enumeration enumClaves = Settings.getTagClassTableForFormats().keys();
		Enumeration enumValores = Settings.getTagClassTableForFormats().elements();
		while (enumClaves.hasMoreElements()) {
			Object key = enumClaves.nextElement();
			// This relies on keys() and elements() enumerating in matching order.
			getTagClassTable().put(key, enumValores.nextElement());
		}
		return;
	}
	/**
	 * Read an object identified as objectName from the TagInputStream
	 * @param objectName The name of the object as a String
	 * @return a new Object instance
	 */
	public Object readObject(String objectName) throws IOException {
	
		if ((isUsarCache()) && (!isInicializandoCache())) {
			ElementoReutilizable obj = (ElementoReutilizable) cacheFmts.get(objectName);
			// A null from the cache means either an empty format (key present) or an unknown id;
			// both raise an IOException. Without the cache, an unknown id returns null instead.
			if (obj == null) {
				if (cacheFmts.containsKey(objectName)) {
					throw new IOException(
						"Format named '"
							+ objectName
							+ "' is empty in file "
							+ getTagInputStream().getSgmlFile());
				} else {
					throw new IOException(
						"Tag named '"
							+ objectName
							+ "' not found in file "
							+ getTagInputStream().getSgmlFile());
				}
			}
			// A clone is returned so cached formats stay unchanged, except reusable ones, which
			// come back as the shared instance.
			return obj.clone();
		}
		Tag theTag = getTagInputStream().tagWithId(objectName);
		if (theTag == null) {
			return null;
		}
	
		if (Externalizer.isRunTime()) {
			// At run time the format is the record's first subtag, named after the id just as in
			// initializeCache.
			Object objFormat = convertTagToObject((Tag) theTag.getSubTags().firstElement());
			((Externalizable) objFormat).setName(objectName);
	
			return objFormat;
		} else {
	
			return convertTagToObject(theTag);
		}
	}
	
	/**
	 * Read an object identified as objectName from the TagInputStream
	 * @param objectName The name of the object as a String
	 * @return a new Object instance
	 */
	public java.lang.Object readObject(String objectName, String operationName) throws java.io.IOException
	{
	     if ((isUsarCache())&&(!isInicializandoCache()))
		{
	          Object obj = null;
	          if (cacheFmtsOperaciones == null)
	          {
	               cacheFmtsOperaciones = Collections.synchronizedMap(new HashMap());
	               obj = (ElementoReutilizable)super.readObject(objectName,operationName);
	               // The key is the pair of the operation name and the format name, kept as two
	               // separate elements; for example, "op1" and "fmtA" give ["op1", "fmtA"].
	               cacheFmtsOperaciones.put(java.util.Arrays.asList(new String[] {operationName, objectName}),obj);
	          }
	          else
	          {
	               obj = (ElementoReutilizable)cacheFmtsOperaciones.get(java.util.Arrays.asList(new String[] {operationName, objectName}));
	               if (obj == null)
	               {
	                    obj = (ElementoReutilizable)super.readObject(objectName,operationName);
	                    cacheFmtsOperaciones.put(java.util.Arrays.asList(new String[] {operationName, objectName}),obj);
	               }
	          }
	          return ((ElementoReutilizable)obj).clone();
	     }
	     else
	          return super.readObject(objectName,operationName);
	}
	/**
	 * Set the valor of inicializandoCache
	 * @param newInicializandoCache boolean
	 */
	protected void setInicializandoCache(boolean newInicializandoCache) {
		inicializandoCache = newInicializandoCache;
	}
	/**
	 * Establece el valor de usarCache.
	 * @param newUsarCache boolean
	 */
	public static void setUsarCache(boolean newUsarCache) {
		usarCache = newUsarCache;
	}
	/**
	 * Establece el valor de usarCacheInicializado.
	 * @param newUsarCacheInicializado boolean
	 */
	public static void setUsarCacheInicializado(boolean newUsarCacheInicializado) {
		usarCacheInicializado = newUsarCacheInicializado;
	}
	public static String getLoggerCategory(){
		return "com.ibm.dse.base.FormatExternalizer";
	}
	
}
