package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Enumeration;

public class ServiceExternalizer extends Externalizer {
/**
 * ServiceExternalizer constructor comment.
 */
public ServiceExternalizer() {
  super();
}
/**
 * @exception java.io.IOException The exception description.
 */
public ServiceExternalizer( String s, BufferedInputStream in ) throws IOException {
  super ( s, in ); 
}
/**
 * @exception java.io.IOException The exception description.
 */
public ServiceExternalizer( String s1, String s2 ) throws IOException {
   super ( s1, s2 );
}
private static void reserved0075() {
	//Contenido muerto.
}
private static void reserved0391() {
	//Contenido muerto.
}
public void end() {
}
/**
 * Base mappings go in first, then the service entries from Settings are put over them, so an entry
 * with the same tag name replaces the base one. Keys and values are paired by walking the same
 * table in step.
 */
public void makeTagClassTable() {
  super.makeTagClassTable();
  //Se incluyen las clases de los Services definidas en Settings.
  Enumeration enumKeys=Settings.getTagClassTableForServices().keys();
  Enumeration enumValues=Settings.getTagClassTableForServices().elements();
  while (enumKeys.hasMoreElements()){
      getTagClassTable().put(enumKeys.nextElement(),enumValues.nextElement());
  }
}
}
