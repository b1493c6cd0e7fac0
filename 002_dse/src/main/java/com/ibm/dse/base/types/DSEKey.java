/*
 * Holds a key value together with its Type, and leaves key comparison to that type's key builder,
 * so equality rules come from the type.
 */
package com.ibm.dse.base.types;

public class DSEKey implements Key
{



	    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor Restricted Materials of Example Vendor 5648-D89 (C) Copyright Example Vendor. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
	    final Object keyValue;
	    final Type type;
	    public DSEKey(Object keyValue,Type type)
	    {
	    	this.keyValue = keyValue;
	    	this.type = type;
	    }

	
	/**
	 * Takes a Key, not Object, so this overloads rather than overrides Object.equals; hash-based
	 * collections will not call it.
	 */
	public boolean equals(Key key) {

		return this.getType().getKeyBuilder().checkEquality(this,key);
	}
			
	public Object getKeyValue() {
		
		return this.keyValue;
	}

	public Type getType() {
		
		return this.type;
	}

}
