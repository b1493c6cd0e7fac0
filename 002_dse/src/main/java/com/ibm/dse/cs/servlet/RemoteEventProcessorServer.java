package com.ibm.dse.cs.servlet;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Service;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * This class is a Server designed to manage the synchronization of a DSEEventObject to a server as well as to construct the header(API) of a DSEEventObject.
 */
public class RemoteEventProcessorServer {

  private static final String COPYRIGHT = "Licensed Materials - Property of IBM " +
                                          "5648-D89 " +
                                          "(C) Copyright IBM Corp. 2003 " +
                                          "All Rights Reserved. " +
                                          "US Government Users Restricted Rights - " +
                                          "Use, duplication or disclosure restricted by " +
                                          "GSA ADP Schedule Contract with IBM Corp ";

  private Socket socket;
  protected final static String STR_EMPTY="";
  protected final static String STR_NULL="null";
  protected final static String STR_QUESTION_MARK="?";


  /**
   * This is the constructor of the class. Creates an instance of this class.
   */
  public RemoteEventProcessorServer() {
    super();
  }


  /**
   * This method is the constructor of the class. Creates an instance of this class. It also sets the socket.
   * @param aSocket The socket.
   */
  public RemoteEventProcessorServer(Socket aSocket) {
    setSocket(aSocket);
  }

 /**
   * Returns the socket.
   * @return Socket The socket is returned.
   */
  private Socket getSocket() {
    return socket;
  }

/**
   * Constructs the API or header of a DSEEventObject depending on the values of theDSEEventObject.
   * The header consists of the following information:
   * <UL>
   * <LI> the name of the event
   * <LI> the name of the source
   * <LI> a hashtable of parameters
   * </UL>
   * @param data The data is outputted to this parameter.
   * @param aDSEEventObject The DSEEventObject to be processed.
   * @throws Exception If writing the event fails.
   */
  protected void processDataToSend(DataOutputStream data, DSEEventObject aDSEEventObject) throws Exception {

    String anEventNameOrSignature = aDSEEventObject.getName();
    Hashtable hParameters = aDSEEventObject.getParameters();

    ByteArrayOutputStream  bout = null;
    ObjectOutputStream oout = null;
    byte[] dataOut = null;
    String sourceName = null;

    //Write Event and Parameters.
    //Write event name instead of signature.
    if (anEventNameOrSignature == null) {
      // writeUTF throws NullPointerException on null, so a missing name is sent as "?".
      anEventNameOrSignature = STR_QUESTION_MARK;
    }
    // The wire order is the event name, then the source name, then an int length, then that many
    // bytes of the serialized parameters. A reader must follow the same order. Each writeUTF
    // string is limited to 65535 encoded bytes, or it fails with UTFDataFormatException.
    data.writeUTF(anEventNameOrSignature);

    //sourceName
    Object anEventSource = aDSEEventObject.getSource();
    // A Service's own name takes precedence over getSourceName.
    if (anEventSource instanceof Service) {
      sourceName = ((Service) anEventSource).getName();
    }
    if (sourceName == null) {
      sourceName = aDSEEventObject.getSourceName();
    }
    // A null or empty source is sent as the text "null", the same as a source actually named
    // "null".
    if ((sourceName == null) || (sourceName.equals(STR_EMPTY))) {
      data.writeUTF(STR_NULL);
    }
    else {
      data.writeUTF(sourceName);
    }

    if (hParameters == null) {
      // A length of 0 means no parameter bytes follow.
      data.writeInt(0);
    }
    else {
      //Write this hashtable to byte first in order to know the number of bytes
      //created.
      bout = new ByteArrayOutputStream();
      // The parameters are serialized to memory first so the length can precede them. For example,
      // a 120-byte serialization goes out as the int 120 followed by 120 bytes.
      oout = new ObjectOutputStream( bout );
      oout.writeObject( hParameters );
      dataOut = bout.toByteArray();

      if ((dataOut != null) && (dataOut.length > 0)) {
        //before to write the array of bytes, first write the number
        //of bytes that the array will contain
        data.writeInt(dataOut.length);
        data.write(dataOut);
      }
      else {
        data.writeInt(0);
      }

      // Closing this stream closes only the in-memory buffer, not data.
      oout.close();
    }

    // Flushing pushes all fields out at once, so a socket reader gets the complete record.
    data.flush();

    return ;
  }


  /**
   * Writes the event to the output stream of the socket.
   * @param aDSEEventObject The DSEEventObject to be processed.
   * @throws Exception If writing the event fails.
   */
  public void processDataToSend(DSEEventObject aDSEEventObject) throws Exception {
    // Each call wraps the socket stream anew and leaves it open, so the socket stays usable for
    // later events.
    DataOutputStream dos = new DataOutputStream(getSocket().getOutputStream());
    processDataToSend(dos,aDSEEventObject);
  }


  /**
   * Sets the socket.
   * @param aSocket The socket.
   */
  private void setSocket(Socket aSocket) {
    socket = aSocket;
  }
}
