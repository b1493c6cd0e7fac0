package com.ibm.dse.desktop;

/**
 * DesktopComponent interface.
 */
public interface DesktopComponent {

	/**
	 * Implicitly public, static and final, as every interface field is.
	 */
	int MARKER = 0;
   
	/**
	 * Adds the given object to this component.
	 */
	void add(Object object);

}
