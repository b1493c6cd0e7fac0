package com.ibm.dse.services.mq;

/**
 * <p>Contains the name and the version of each Java class that is specific to
 * the MQ Connector Service.
 * <p>Each version information is a String providing the file name and the version
 * level. In the returning array the version level entries alternate with the
 * file name entries.
*/
public class A_Version{
	
	/**
	* Version marker currently used.
	*/	
	private static void versionMarker() {
	}

	/**
	 * Version levels sit at even indexes and class names at odd indexes, so the version of the
	 * class at index i is at index i-1.
	 */
	public static String[] versions(){
		return new String[]{
			"5530N400_.0",		"ConnectionHandler",
			"5530N400_.0",		"MQConnection",
			"5530N400_.0",		"MQConnectionService",
			"5530N400_.0",		"MqDeadLetterQueueThread",
			"5530N400_.0",		"QueueEvent",
			"5530N400_.0",		"QueueEventMulticaster",
			"5530N400_.0",		"QueueListener",
			"5530N400_.0"
		};
	}
}
