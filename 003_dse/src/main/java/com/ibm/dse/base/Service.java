package com.ibm.dse.base;

import com.grupobbva.ii.sf.comunicaciones.ObjectPool;
import com.grupobbva.ii.sf.comunicaciones.ServicioEstadisticas;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;

/**
 * Base for services built from a tag whose id is the service name. Statistics are produced only
 * when bStats is true; otherwise the stats methods return L_NOSTATS.
 */
public abstract class Service extends DSENotifier implements Externalizable {
	
	//Indica si se generan las estadisticas del servicio
	public boolean bStats = false;
	
	/**
	 * Shared by every Service instance. Setting the tag input stream on it affects all services
	 * that read after that.
	 */
	protected static ServiceExternalizer externalizer = null;
	
	//Valor devuelto cuando no se generan estadisticas
	protected final static String L_NOSTATS = "NOSTATS";
	
public Service(){}

/**
 * Service constructor comment.
 * @exception java.io.IOException The exception description.
 */
public Service(String id) throws IOException {
  super();
  // The name must be set first, because readExternal looks up the tag by this id.
  setName(id);
  readExternal();
}
private static void reserved0075() {
}
private static void reserved0169() {
}
private static void reserved0313() {
}
//Contenido muerto.
private static void reserved0391() {
}
private static void reserved0522() {
}
//Contenido muerto.
private static void reserved4921V411RG() {
}
/**
 * 
 * @return com.ibm.dse.base.Externalizer
 */
public Externalizer externalizer() {
	return getExternalizer();
}
public static Externalizer getExternalizer() {
  return externalizer;
}
public String getGlobalStats(String sNombre){
	return L_NOSTATS;
}
public String getStats(String sNombre){
	return L_NOSTATS;
}
/**
 * 
 * @return java.lang.String
 */
public String getTagName() {
  // Reverse lookup: the tag class table maps tag name to class name, so this finds the tag whose
  // value is this class's name.
  return (String)getExternalizer().getTagClassTable().keyAtValue(getClass().getName());
}
/**
 * @param tag com.ibm.dse.base.Tag
 * @exception java.io.IOException The exception description.
 */
public Object initializeFrom(Tag tag) throws IOException,DSEException {
	Enumeration enumeration;
	TagAttribute tagAttribute;
	enumeration = tag.getAttrList().elements();

	while( enumeration.hasMoreElements() ) {
		tagAttribute = (TagAttribute) enumeration.nextElement();
		if ( tagAttribute.getName().equals( "id" ) == true )
			setName( (String)tagAttribute.getValue() );
	}
	return this;
}
/**
 * @exception java.io.IOException The exception description.
 */
public void readExternal() throws IOException {
  try{
    // Reads the static field directly, so a missing externalizer or a missing tag both end up
    // here. Any failure is rethrown as an IOException carrying only the text of the original
    // exception.
    Tag tag = Service.externalizer.getTagInputStream().tagWithId(getName());

    initializeFrom( tag );
  }catch (Exception e) {
    throw new IOException (e.toString());
  }
}
/**
 * @param objectInput java.io.ObjectInput
 * @exception java.io.IOException The exception description.
 */
public void readExternal(ObjectInput objectInput) throws IOException {
  // The tag is found by name, so an empty or null name is rejected before the shared stream is
  // touched.
  if (getName() != null && 
		  getName().length() != 0 ) { 
		// The stream must be a TagInputStream or the cast throws ClassCastException.
		getExternalizer().setTagInputStream((TagInputStream)objectInput);
		readExternal();
		return;
	}
  throw new IOException( "Can not read an element with no name" );
}
/**
 * Procedimiento externo que se encarga de llamar a readObject del Externalizer.
 * @param sKey java.lang.String
 * @return java.lang.Object
 * @exception java.io.IOException The exception description.
 */
public static Object readObject(String sKey) throws IOException {
	return getExternalizer().readObject(sKey);
}
/**
 * @exception java.io.IOException The exception description.
 */
public void removeExternal() throws IOException {
  // Removes exactly the tags that toTags() produces for this service.
  getExternalizer().getTagOutputStream().removeTags(toTags());
}
/**
 * @param anExternalizer com.ibm.dse.base.Externalizer
 */
public static void setExternalizer(Externalizer anExternalizer) {
  // Any Externalizer that is not a ServiceExternalizer fails here with a ClassCastException.
  externalizer = (ServiceExternalizer) anExternalizer;
}
/**
 * @exception com.ibm.dse.base.DSEException The exception description.
 */
public void terminate() throws DSEException {
  super.terminate();
}
/**
 * Walks every service table of the root context. Each service whose class name is exactly
 * ServicioEstadisticas (subclasses do not match) triggers one write of this service's interval
 * stats and one of its global stats. With two such services, both are written twice. Only
 * DSEObjectNotFoundException is caught and traced.
 */
public void terminateStats() {
	Vector vServices=new Vector();
	ServicioEstadisticas est=null;
	Vector vDuplicated=new Vector();
	Hashtable ht=new Hashtable();
	Hashtable htCopia=new Hashtable();
	Enumeration enumKeys=null;
	Enumeration enumServices=null;
	Context currentContext=null;
	java.util.Hashtable serviceTable=null;
	try {
		//Recogemos el contexto raiz.
		currentContext=Context.getRoot();
		//Invocamos el metodo getServices() para poder obtener todos los servicios asociados al contexto.
		java.util.Hashtable tempHt=currentContext.getServices();
		if(tempHt.size()>0){
			//Obtenemos un enumeration con todas las claves de nuestra tabla.
			enumKeys=tempHt.keys();
			//Iteramos sobre las claves y obtenemos el objeto Hashtable.
			while(enumKeys.hasMoreElements()){
				// The table is read again from the context for each key, not taken from tempHt.
				serviceTable=(Hashtable)currentContext.getServices().get((String)enumKeys.nextElement());
				if(serviceTable.size()>0){
		    		enumServices=serviceTable.keys();
					while(enumServices.hasMoreElements()){
						//Comprobamos si el Service es del tipo Estadisticas.
						if(currentContext.getService((String)enumServices.nextElement()).getClass().getName().equals("com.grupobbva.ii.sf.comunicaciones.ServicioEstadisticas")){
							//Obtenemos las Estadisticas Particulares
							String sEstadisticas=this.getStats(this.getName());
							// Unless getStats is overridden, the value written is L_NOSTATS.
							ServicioEstadisticas.writeEstadisticasFin(this.getName(),sEstadisticas);
							//Obtenemos las Estadisticas Globales.
							String sEstadisticasGlobal=this.getGlobalStats(this.getName());
							ServicioEstadisticas.writeEstadisticasFinGlobal(this.getName(),sEstadisticasGlobal);
						}						
					}
				}
			}
		}
	}
	//Captura de las posibles excepciones al leer los servicios del contexto.
	catch (DSEObjectNotFoundException e) {
		Trace.trace (getClass().getName(), 8,"",
	  		new StringBuffer().append(
	  			getClass().getName()).append(" (terminateStats):: Se ha producido una excepci\u00f3n al leer los servicios del contexto. Error: ").append(
	  			e.toString()).toString());
	}
}
/**
 * The method is used to return its string representation. You should
 * use this method as follows:
 * System.out.println( yourInstance.toString() );
 * or this way, as an argument of the 'append' method of the
 * 'java.lang.StringBuffer' class: stringBufferInstance.append( objectInstance ).
 * @return java.lang.String The elements of this Service object
 * concatenated as a String. 
 */
public String toString() {
  // toStrings calls back here, so a service that overrides neither gets Object's text.
  try {
    if (getClass().getMethod("toStrings").getDeclaringClass() == Service.class)
      return super.toString();
  } catch (NoSuchMethodException e) {
  }
  return toStrings().toOneString();
}
/**
 * The method is used to get the Vector object representation of itself.
 * @return com.ibm.dse.base.Vector The Vector object representation of itself.
 */
public Vector toStrings() {
  Vector strings = new Vector();
  strings.addElement(toString());
  
  return strings;
}
/**
 * @return com.ibm.dse.base.Vector
 * @exception java.io.IOException The exception description.
 */
public Vector toTags() throws IOException {
  return toStrings().toTags();
}
/**
 * 
 * @return java.lang.String
 */
public String writeEstadisticas(String sNombre, ObjectPool objP){	
	String sEstadisticas=L_NOSTATS;
	
	if(this.bStats){	
		StringBuffer sEst=new StringBuffer();
		String sToken=null;
		long lEspera=0;
		long lEsperaReal=0;
		long lUsoTemp=0;
		long lInactivoTemp=0;
	
		try{									
			//Conformamos la etiqueta inicial del servicio.
			sEst.append("<Servicio ");
			//Atributo TIPO.
			sEst.append(new StringBuffer().append("tipo=\"").append(getTagName()).append("\" ").toString());
			//Atributo ID.
			sEst.append(new StringBuffer().append("id=\"").append(getName()).append("\" ").toString());
			//Atributo NOMBRE.
			String sAux=new String(this.toString().substring(this.toString().toLowerCase().indexOf("service=")));
			sAux=sAux.substring(sAux.indexOf("=")+1,sAux.indexOf(" "));
			sEst.append(new StringBuffer().append("nombre=\"").append(sAux).append("\" ").toString());
			//Atributo MIN SIZE.
			sEst.append(new StringBuffer().append("minSize=\"").append(objP.getMinSize()).append("\" ").toString());
			//Atributo MAX SIZE.
			sEst.append(new StringBuffer().append("maxSize=\"").append(objP.getMaxSize()).append("\" ").toString());
			//Atributo MAX IDLE TIME.
			sEst.append(new StringBuffer().append("maxIdleTime=\"").append(objP.getMaxIdleTime()).append("\" ").toString());
			//Atributo MAX USING TIME.
			sEst.append(new StringBuffer().append("maxUsingTime=\"").append(objP.getMaxUsingTime()).append("\">").toString());
			sEst.append("\n");		
		
			//Y ahora se van incluyendo los datos, en orden...
			sEst.append("<Totales>").append("\n");					
				sEst.append(new StringBuffer().append("<numConexiones>").append(objP.getSize()).append("</numConexiones>").toString()).append("\n");
				// This is the same count that is used as the divisor for esperaReal below.
				sEst.append(new StringBuffer().append("<numRecEsperado>").append(objP.numLockedEsperaReal).append("</numRecEsperado>").toString()).append("\n");
				sEst.append(new StringBuffer().append("<numInfMinSize>").append(objP.numRellenoPool).append("</numInfMinSize>").toString()).append("\n");
				sEst.append(new StringBuffer().append("<numElimUso>").append(objP.numEliminadosTiempoUso).append("</numElimUso>").toString()).append("\n");
				sEst.append(new StringBuffer().append("<numElimInact>").append(objP.numEliminadosTiempoInactivo).append("</numElimInact>").toString()).append("\n");
				sEst.append(new StringBuffer().append("<numSinCrear>").append(objP.numRecursosSinCrear).append("</numSinCrear>").toString()).append("\n");
			sEst.append("</Totales>").append("\n");
		
			// Each average is an integer division of a total by its count, for example 250 over 3
			// gives 83. A zero count leaves the average at 0 instead of dividing by zero.
			sEst.append("<Tiempos>").append("\n");
				//Obtenemos los tiempos medios.
				if(objP.numLockedEspera>0)
					lEspera=objP.totalTiempoEspera/objP.numLockedEspera;
				sEst.append(new StringBuffer().append("<espera>").append(lEspera).append("</espera>").toString()).append("\n");

				if(objP.numLockedEsperaReal>0)
					lEsperaReal=objP.totalTiempoEsperaReal/objP.numLockedEsperaReal;
				sEst.append(new StringBuffer().append("<esperaReal>").append(lEsperaReal).append("</esperaReal>").toString()).append("\n");

				if(objP.numLockedUso>0)
					lUsoTemp=objP.totalTiempoUso/objP.numLockedUso;
				sEst.append(new StringBuffer().append("<uso>").append(lUsoTemp).append("</uso>").toString()).append("\n");

				if(objP.numUnlockedInactivo>0)
					lInactivoTemp=objP.totalTiempoInactivo/objP.numUnlockedInactivo;
				sEst.append(new StringBuffer().append("<inactividad>").append(lInactivoTemp).append("</inactividad>").toString()).append("\n");
	
			sEst.append("</Tiempos>").append("\n");
			//FIN ESTADISTICAS.
			sEst.append("</Servicio>").append("\n");
			//Una vez obtenidas las estadisticas se procede a resetearlas.
			objP.numRellenoPool=0;
			// Counters are zeroed only after the whole block has been built. Each successful call
			// therefore reports the interval since the previous one. If the build fails partway,
			// nothing is reset.
			objP.numEliminadosTiempoUso=0;
			objP.numEliminadosTiempoInactivo=0;
			objP.numRecursosSinCrear=0;
			objP.totalTiempoEspera=0;
			objP.numLockedEspera=0;
			objP.totalTiempoEsperaReal=0;
			objP.numLockedEsperaReal=0;
			objP.totalTiempoUso=0;			
			objP.numLockedUso=0;			
			objP.totalTiempoInactivo=0;
			objP.numUnlockedInactivo=0;		
		} catch(Exception e) {
			//Captura de las posibles excepciones al acceder a los objetos de estadisticas.
		}
		// After an exception this returns whatever was appended before it failed, not L_NOSTATS.
		sEstadisticas=sEst.toString();
	}	
	return sEstadisticas;
}
/**
 * 
 * @return java.lang.String
 */
public String writeEstadisticasGlobales(String sNombre, ObjectPool objP){
	String sEstadisticas=L_NOSTATS;
	
	if(this.bStats){		
		StringBuffer sEst=new StringBuffer();
		String sToken=null;
		long lEspera=0;
		long lEsperaReal=0;
		long lUsoTemp=0;
		long lInactivoTemp=0;		
	
		try{						
			//Conformamos la etiqueta inicial del servicio.
			sEst.append("<Servicio ");
			//Atributo TIPO.
			sEst.append(new StringBuffer().append("tipo=\"").append(getTagName()).append("\" ").toString());
			//Atributo ID.
			sEst.append(new StringBuffer().append("id=\"").append(getName()).append("\" ").toString());
			//Atributo NOMBRE.
			String sAux=new String(this.toString().substring(this.toString().toLowerCase().indexOf("service=")));
			// Same name derivation as in writeEstadisticas: the text after "service=" up to the
			// next space.
			sAux=sAux.substring(sAux.indexOf("=")+1,sAux.indexOf(" "));
			sEst.append(new StringBuffer().append("nombre=\"").append(sAux).append("\" ").toString());
			//Atributo MIN SIZE.
			sEst.append(new StringBuffer().append("minSize=\"").append(objP.getMinSize()).append("\" ").toString());
			//Atributo MAX SIZE.
			sEst.append(new StringBuffer().append("maxSize=\"").append(objP.getMaxSize()).append("\" ").toString());
			//Atributo MAX IDLE TIME.
			sEst.append(new StringBuffer().append("maxIdleTime=\"").append(objP.getMaxIdleTime()).append("\" ").toString());
			//Atributo MAX USING TIME.
			sEst.append(new StringBuffer().append("maxUsingTime=\"").append(objP.getMaxUsingTime()).append("\">").toString());
			sEst.append("\n");		

			//Y ahora se van incluyendo los datos, en orden...
			sEst.append("<Totales>").append("\n");					
				sEst.append(new StringBuffer().append("<numConexiones>").append(objP.getSize()).append("</numConexiones>").toString()).append("\n");
				sEst.append(new StringBuffer().append("<numRecEsperado>").append(objP.numLockedEsperaRealGlobal).append("</numRecEsperado>").toString()).append("\n");
				sEst.append(new StringBuffer().append("<numInfMinSize>").append(objP.numRellenoPoolGlobal).append("</numInfMinSize>").toString()).append("\n");
				sEst.append(new StringBuffer().append("<numElimUso>").append(objP.numEliminadosTiempoUsoGlobal).append("</numElimUso>").toString()).append("\n");
				sEst.append(new StringBuffer().append("<numElimInact>").append(objP.numEliminadosTiempoInactivoGlobal).append("</numElimInact>").toString()).append("\n");
				sEst.append(new StringBuffer().append("<numSinCrear>").append(objP.numRecursosSinCrearGlobal).append("</numSinCrear>").toString()).append("\n");
			sEst.append("</Totales>").append("\n");
		
			sEst.append("<Tiempos>").append("\n");
				//Obtenemos los tiempos medios.
				if(objP.numLockedEsperaGlobal>0)
					lEspera=objP.totalTiempoEsperaGlobal/objP.numLockedEsperaGlobal;
				sEst.append(new StringBuffer().append("<espera>").append(lEspera).append("</espera>").toString()).append("\n");

				if(objP.numLockedEsperaRealGlobal>0)
					lEsperaReal=objP.totalTiempoEsperaRealGlobal/objP.numLockedEsperaRealGlobal;
				sEst.append(new StringBuffer().append("<esperaReal>").append(lEsperaReal).append("</esperaReal>").toString()).append("\n");

				if(objP.numLockedUsoGlobal>0)
					lUsoTemp=objP.totalTiempoUsoGlobal/objP.numLockedUsoGlobal;
				sEst.append(new StringBuffer().append("<uso>").append(lUsoTemp).append("</uso>").toString()).append("\n");

				if(objP.numUnlockedInactivoGlobal>0)
					lInactivoTemp=objP.totalTiempoInactivoGlobal/objP.numUnlockedInactivoGlobal;
				sEst.append(new StringBuffer().append("<inactividad>").append(lInactivoTemp).append("</inactividad>").toString()).append("\n");
	
			sEst.append("</Tiempos>").append("\n");
			//FIN ESTADISTICAS.
			sEst.append("</Servicio>").append("\n");
			//Las estadisticas GLOBALES no se resetean.
		} catch(Exception e) {
			//Captura de las posibles excepciones al acceder a los objetos de estadisticas.
		}
		// After an exception this returns the partial text, as in writeEstadisticas.
		sEstadisticas=sEst.toString();
	}	
	return sEstadisticas;
}
/**
 * @exception java.io.IOException The exception description.
 */
public void writeExternal() throws IOException {
  // Writes this service's tags to the shared externalizer's output stream.
  getExternalizer().getTagOutputStream().writeTags(toTags());
}
/**
 * @param objectOutput java.io.ObjectOutput
 * @exception java.io.IOException The exception description.
 */
public void writeExternal(ObjectOutput objectOutput) throws IOException {
  getExternalizer().setTagInputStream((TagInputStream)objectOutput);
  writeExternal();
}
}
