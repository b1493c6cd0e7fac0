package com.ibm.dse.services.comms;

import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Trace;

/**
 * This class represents the BIND RU sent when establishing an LU0 conversation 
 * with an SNA host application. The layout of a Bind RU is described in the SNA
 * reference manuals.
 */
 
public class Lu0Bind {
	private static final String COPYRIGHT =
	"Licensed Materials - Property of Example 5648-D89 (C) Copyright Example Corp. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";

	char fieldBind[] = null;
	public static final String COMPID = "";
/**
 * Checks if brackets are used  or not.
 * @return boolean: 
 * true if brackets are used
 * false if brackets are not used
 */
public boolean bracketUsed()    {
	if ((getByte(6) & 0x20) == 0x20)   // Bracket switching is used ? 
		return true;
	else	// tests whether either bracket indicator is on.
		return (((getByte(4) & 1) == 1) | ((getByte(5) & 1) == 1));
}
/**
 * Returns a sense code. 
 * Checks the names of the called and caller applications.
 * Returns a non-blank string as sensecode, if it doesn't match the names in the bind.
 * In this case the LU will send a negative response.
 * @param hostApplicationName The fully qualified name of the host application.
 * @param adpPsEncoding The encoding used to convert the application name in the bind from EBCDIC.
 *  @return String Sense code. It is a 8-character hexadecimal string.
 * Note: If it returns an empty String, it means the names did not match.
 */
public String checkApplicationName(String hostApplicationName, String adpPsEncoding){
	String convertedHostApplicationName ="";
	
	
	
	int length;
	char [] name;
	
	if (Trace.doTrace(COMPID, 256, 2))
			Trace.trace(
			COMPID, 
			256, 
			2,
			"BIND", "checkApplicationName HostApplicationName: "+hostApplicationName);
	
	length = (int) this.getByte(27);
	name = new char[length];
	
	try {
		for(int i=0; i<length;i++)
			name[i] = this.getByte(28+i);
	
	// checks if names match
		if(hostApplicationName.equals(com.ibm.dse.base.JavaExtensions.convertFromEBCDIC(String.copyValueOf(name),adpPsEncoding))) 
			convertedHostApplicationName = "00000000";
	}
	catch(Exception exc){ if (Trace.doTrace(COMPID, 512, 8))
			Trace.trace(
			COMPID, 
			512, 
			8,
			"BIND", "CheckApplicationName exception: "+exc);
	}
	
	return convertedHostApplicationName;
}
/**
 * Checks if the received Bind is acceptable for this implementation or not.
 * @return String Sense code.
 * "00000000" is the positive response;
 * any other value means that the BIND is not acceptable. A different value yields a different error 
 * code to be sent to the host.
 */
public String checkBind(){
	
char res[] = {0x08,0x35,0x00,0x00};
	if(((getByte(5) & 2) == 2) | ((getByte(5) & 8) == 8))  
		res[3] = (char) 0x5;
	else
		
		if( !bracketUsed()) res[3] =0x6;
		else    {   
			if ((getByte(7) & 0xC0) != 0x80)
			   res[3] = 0x7; // session is not half duplex flip-flop
			else 
				return "00000000";
		    } 
	
	return String.copyValueOf(res);
}
/**
 * Gets the LU0 BIND.
 * @return array of char's: byte stream of LU0 BIND.
 */
 
public char[] getBind()  {
	return fieldBind;
}
	
private char getByte(int byteInd)   {
	return fieldBind[byteInd];
}
/**
 * Checks the value of the inbound RU maximum size accepted. 
 * @return int: value of the RU. 
 * If the high-order bit of byte 10 of the BIND is off, the value returned is 4096 bytes.
 */
public int inboundRuSize()   {
	return ((getByte(10) & 0x80) == 0)? 4096 : (getByte(10)>>4)<<((int)getByte(10)& 0xF);  
}
/**
 * Checks if two way alternate mode is accepted. 
 * @return boolean: 
 * true if two way alternate is accepted by secondary side, false if it's not.
 */
public boolean isHalfDuplexFlipFlop()   {
	return(((getByte(7) & 0xC0) == 0x80));
}
	
/**
 * Checks if the secondary allows reset indicators to be sent.
 * @return boolean: 
 * true if the secondary allows for reset indicators to be sent.
 * false if the secondary does not allow for reset indicators to be sent.
 */
public boolean isHdxResetStateSend()   {
	return   isHalfDuplexFlipFlop() && ! resetBetweenBracket() ? 
				((getByte(7) & 0x01) != 0x01) : // bit 0 on means no
				true;
}
/**
 * Checks if definite response is required.
 * @return boolean: 
 * true if a definite response is required for sending inbound data
 * false otherwise
 */
public boolean isInboundDefiniteResponse()   {
	if  ((getByte(5) & 0x30) == 0x20)
		return true;
	else
		return false;
}
/**
 * Checks if an exception or definite response is required for sending inbound data.
 * @return boolean: 
 * true if the inbound response mode is exception or definite response.
 * false otherwise.
 */
public boolean isInboundExceptionOrDefiniteResponse()   {
	if ((getByte(5) & 0x30) == 0x30)
		return true;
	else
		return false;
}
/**
 * Checks if no response can be sent, only negative.
 * @return boolean: 
 * true if no response can be sent except for exception (negative) response.
 * false otherwise.
 */
public boolean isInboundExceptionResponse()   {
	if ((getByte(5) & 0x30) == 0x10)
		return true;
	else
		return false;
}
/**
 * Checks if a response is not required to sending inbound data.
 * @return boolean: 
 * true if a response is not required
 * false if a response is required
 */
public boolean isInboundNoResponse()   {
   if  ((getByte(5) & 0x30) == 0x00)
		return true;
	else
		return false;
}
/**
 * Checks if the BIND is for a LU0 session.
 * @return boolean: 
 * true if it is for LU0 false if it is not.
 */
public boolean isLu0()  {
	return (getByte(14) &0xFF) == 0;
}
/**
 * Checks if bracketTermination can be forced.
 * @return boolean: 
 * true if bracketTermination can be forced false if it can't.
 */
public boolean isUnconditionalBracketTermination()   {
	return	(getByte(6) & 0x10) != 0x10;
}
/**
 * Checks the value of the outbound RU maximum size accepted. 
 * @return int: value of the RU. 
 * If the high-order bit of byte 11 of the BIND is off, the value returned is 4096 bytes.
 */
public int outboundRuSize()   {
	return   (getByte(11) & 0x80)==0 ? 4096 : (getByte(11)>>4)<<((int)getByte(11)& 0xF);   
}
/**
 * Checks if reset state request is required between brackets. 
 * @return boolean: 
 * true if conversation must be reset between brackets, false if it is not required.
 */
public boolean resetBetweenBracket()   {
  return   (getByte(6) & 0x20) == 0x20;
}
/**
 * Sets the Bind.
 * @param bind char[], It contains the BIND RU.
 */
public void setBind(char bind[])   {
	fieldBind = bind;
}
}
