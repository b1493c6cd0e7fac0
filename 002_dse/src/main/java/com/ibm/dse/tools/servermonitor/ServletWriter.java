package com.ibm.dse.tools.servermonitor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;

/**
 * Sends serialized objects to a server monitor servlet with an HTTP POST, for the monitor's
 * applets.
 */
public class ServletWriter {

/**
 * Posts the objects, serialized in their order, to the servlet at the URL and returns a stream
 * on the servlet's reply, from which the applet reads the objects the servlet wrote. The request
 * always holds the serialization header, even with no objects.
 */
public static ObjectInputStream postObjects(URL servlet, Serializable[] objects) throws IOException {
	URLConnection con = servlet.openConnection();
	con.setDoInput(true);
	con.setDoOutput(true);
	con.setUseCaches(false);
	con.setRequestProperty("Content-Type", "application/octet-stream");
	ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream());
	for (int i = 0; i < objects.length; i++)
		out.writeObject(objects[i]);
	out.flush();
	out.close();
	return new ObjectInputStream(con.getInputStream());
}
}
