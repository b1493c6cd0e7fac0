package com.ibm.dse.clientserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * This class serializes and deserializes objects
 */

public class CSSerializer {
/**
 * Constructor for serializer
 */
public CSSerializer() {
	super();
}

/**
 * Deserializes a byte array to an object
 * 
 *  @param bytes Byte array to be deserialized
 *  @return The object created from the byte array
 *  @throws IOException Byte input stream cannot be read
 *  @throws ClassNotFoundException Class cannot be found to determine type of deserialized object 
 */
public Object deserialize(byte[] bytes) throws IOException, ClassNotFoundException {
	Object deserializedObject = null;
	ObjectInputStream objectInputStream = null;

	ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
	objectInputStream = new ObjectInputStream(bis);
	objectInputStream.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.ibm.dse.**;!*"));
	deserializedObject = objectInputStream.readObject();
	
	return deserializedObject;
}
/**
 * Serializes an object to a byte array
 * 
 *  @param objectToSerialize Object to be serialized
 *  @return The byte array that represents the object 
 *  @throws IOException
 */
public byte[] serialize(Object objectToSerialize)
	throws IOException {
	byte[] serializedObject = null;
	ObjectOutputStream objectOutputStream = null;
	
	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	objectOutputStream = new ObjectOutputStream(bos);
	objectOutputStream.writeObject(objectToSerialize);
	objectOutputStream.close();
		
	serializedObject = bos.toByteArray();
	return serializedObject;
}
}
