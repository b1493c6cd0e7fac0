package com.ibm.dse.samples.appl;

import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.StringFormat;

import java.io.IOException;

/**
 * A HostFormatter to introduce the host identifier as part of the string which is
 * to be sent to the host.
 */
public class HostStringFormat extends StringFormat {
public HostStringFormat() {
  super();
}
public HostStringFormat(String name ) throws IOException {
  super(name);
}
/**
 * This method overides the method formatField of the base class StringFormat.
 * String converted with this method contain the host identifier followed by "="
 * followed by the value of the field.
 * @param f is the field to be converted into a string
 * @return String corresponding to the field information.
 */
public String formatField(DataField f) throws DSEInvalidClassException {
	String hostIdentifier;
	try{
		// Fields that are not HostField get no prefix and format exactly as in StringFormat.
		HostField hf = (HostField )f;
		// For example, identifier ACCT with a base result of 123 gives "ACCT=123".
		hostIdentifier = hf.getHostIdentifier() +"=" ;
	}
	catch (ClassCastException e){
		hostIdentifier="";
	}
	return hostIdentifier + super.formatField(f);
}
/**
 * This method overides the method unformatField of the base class StringFormat.
 * In this version, only strings that contain the host identifier followed by "="
 * followed by the value of the field will be unformatted.
 * @param s is the string to be interpreted
 * @param f is the field from which you want to store the value
 * @return DataField corresponding to the string information.
 *
 */
public DataField unformatField(String s, DataField f) {
        String hostIdentifier;
        int value_start; 
	
	try{
		HostField hf = (HostField )f;
		hostIdentifier = hf.getHostIdentifier() +"=" ;
	}
	catch (ClassCastException e){
		// A field that is not a HostField cannot be matched, so null is returned.
		return null;
	}

	// The identifier may appear anywhere in s, and the first occurrence is used.
	if ((value_start = s.indexOf(hostIdentifier)) != -1) {
		// The value runs from just after "=" to the end of s. For example, "X ACCT=123" with
		// identifier ACCT stores "123".
		f.setValue(s.substring(value_start+hostIdentifier.length())); 
		return f;
	}
	return null;
}
}
