/*
 * Turns objects into byte arrays and back with Java serialization, working wholly in memory.
 */
package com.ibm.dse.clientserver;

public class CSSerializer {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Inc. 5648-D89 (C) Copyright Example Inc. 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Inc. ";


// $ Version code
private static void versionMarker() 
{
}
// $ End Of Version code
public Object deserialize(byte[] bytesData)  throws java.io.IOException, java.lang.ClassNotFoundException
{
	java.io.ObjectInputStream objectInputStream = null;
	java.io.ByteArrayInputStream memory = new java.io.ByteArrayInputStream(bytesData);
	objectInputStream = new java.io.ObjectInputStream(memory);
	// Accepts only classes under java and com.ibm.dse packages; the trailing !* rejects every
	// other class, and readObject then fails with InvalidClassException.
	objectInputStream.setObjectInputFilter(java.io.ObjectInputFilter.Config.createFilter("java.**;com.ibm.dse.**;!*"));
	Object object = objectInputStream.readObject();

	return object;
}


public byte[] serialize(Object objectToSerialize) throws java.io.IOException
{
	java.io.ObjectOutputStream objectOutputStream = null;
	java.io.ByteArrayOutputStream memory = new java.io.ByteArrayOutputStream();
		
  objectOutputStream = new java.io.ObjectOutputStream(memory);
 	objectOutputStream.writeObject(objectToSerialize);
	// Closing flushes the stream's buffered block data into memory; reading the bytes before close
	// could give an incomplete stream.
	objectOutputStream.close();

	return memory.toByteArray();
}


}
