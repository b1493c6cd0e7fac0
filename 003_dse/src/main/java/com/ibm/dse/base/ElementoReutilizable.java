/*
 * Contract for cloneable objects exposing a public clone and an isReutilizable flag.
 */
package com.ibm.dse.base;

public interface ElementoReutilizable extends Cloneable {
	

	public Object clone();
	
	public boolean isReutilizable();

}
