/*
 * Server side of ID assignment: each POST gets a keyed binary reply written through CSDataSender.
 * When the CSServer is STOPPED, it answers status ERROR with an exception message and does not
 * read the request. Otherwise it reads the client's sessionID and serverID, chooses the IDs to
 * hand out, and answers status OK with the service ID, a new TID, the persist timeout and the
 * server ID. Any Throwable inside answers ERROR with its text; a failure while writing that reply
 * is only printed to System.err.
 */
package com.ibm.dse.clientserver.servlet;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CSAssignServiceIdAndServerTIDProtocolServlet extends HttpServlet {

public void doPost(
	HttpServletRequest req,
	HttpServletResponse res)
	throws IOException {
			try{
			// Just import the contents of the input and output streams to the
			// local variables.
			Trace.trace(this.getClass().getName(), 64, "Begin of doPost");
			CSDataSender dataSender = new CSDataSender();
			
			res.setContentType("application/octet-plain");
			DataOutputStream dataOutputStream =
				new DataOutputStream(res.getOutputStream());
				
			DataInputStream dataInputStream =
			new DataInputStream(req.getInputStream());
	

			try {

				// 1: server not started
				if (Context.getCSServer().getServerStatus() == CSServer.STOPPED) {
					String statusKey = "status";
					byte[] bytesUTF8Keystatus = dataSender.getBytesUTF8(statusKey);
					String statusValue = "ERROR";
					byte[] bytesUTF8Valuestatus = dataSender.getBytesUTF8(statusValue);

					String param1Key = "exception";
					byte[] bytesUTF8Keyparam1 = dataSender.getBytesUTF8(param1Key);

					byte[] bytesUTF8Valueparam1 =
						dataSender.getBytesUTF8("VTF server not initiatted");

					// Get the content length and send it to the user
					//
					int contentLength = 0; 
				
						// These fixed sizes add up to 28 bytes, so the declared length is 28 plus
						// the UTF-8 lengths of the two keys and two values; it must match what
						// beginSend and the two sendString calls write.
						int contentLengthOffsetHeader = 8;
						int contentLengthOffsetLongKey = 4;
						int contentLengthOffsetSequenceType = 2;
					
					contentLength = contentLengthOffsetHeader + bytesUTF8Keystatus.length + contentLengthOffsetLongKey + contentLengthOffsetLongKey + bytesUTF8Valuestatus.length + contentLengthOffsetLongKey +
										bytesUTF8Keyparam1.length + contentLengthOffsetLongKey + contentLengthOffsetLongKey + bytesUTF8Valueparam1.length;
					res.setIntHeader("Content-Length", contentLength);
					
					dataSender.beginSend(dataOutputStream, contentLengthOffsetSequenceType);

					dataSender.sendString(
						bytesUTF8Keystatus,
						bytesUTF8Valuestatus);
					dataSender.sendString(
						bytesUTF8Keyparam1,
						bytesUTF8Valueparam1);

				} else {

					// The request body is read only when the server is running, with its length
					// taken from the request's Content-Length.
					dataSender.beginReceive(dataInputStream, req.getContentLength());

					Long newServiceId = dataSender.receiveLong("sessionID");
					Long newServerId = dataSender.receiveLong("serverID");
					Long serviceId;
					Long serverId;
					Long timeout;

					timeout =
						new Long(((CSServer)Context.getCSServer()).getPersistTimeout());

					// A sessionID of -1 marks a client without a session: it gets the next value
					// from the service ID counter and the current server ID.
					if (newServiceId.longValue() == -1) {
						//add new session infrastructure
						serviceId =
							new Long(
								((CSServer)Context.getCSServer()).getClientServiceIdCounter());
						serverId =
							new Long(((CSServer)Context.getCSServer()).getServerId());
						
					} else {
						// reattach a lost session				
						if (newServerId.longValue()
							== ((CSServer)Context.getCSServer()).getServerId()) {
							// The client's IDs are kept only when its serverID equals this
							// server's ID; for example, sessionID 7 with a matching serverID is
							// sent back as 7.
							serviceId = newServiceId;
							serverId = newServerId;
						} else {
							// A serverID that differs from this server's ID is handled like a new
							// client: it gets a fresh service ID from the counter and the current
							// server ID.
							serviceId =
								new Long(
									((CSServer)Context.getCSServer()).getClientServiceIdCounter());
							serverId =
								new Long(
									((CSServer)Context.getCSServer()).getServerId());
						}
					}
					Trace.trace(this.getClass().getName(), 64, "Sending ServiceId/ServerID: " + serviceId + "/" + serverId);
			
					// The TID is taken from Settings.getTID() on each request and sent as param2,
					// which the client stores as its server TID.
					String createTIDValue = Settings.getTID();
					String statusKey = "status";
					byte[] bytesUTF8Keystatus = dataSender.getBytesUTF8(statusKey);
					String statusValue = "OK";
					byte[] bytesUTF8Valuestatus = dataSender.getBytesUTF8(statusValue);

					String param1Key = "param1";
					byte[] bytesUTF8Keyparam1 = dataSender.getBytesUTF8(param1Key);

					String param2Key = "param2";
					byte[] bytesUTF8Keyparam2 = dataSender.getBytesUTF8(param2Key);
					byte[] bytesUTF8Valueparam2;

					String param3Key = "param3";
					byte[] bytesUTF8Keyparam3 = dataSender.getBytesUTF8(param3Key);

					String param4Key = "param4";
					byte[] bytesUTF8Keyparam4 = dataSender.getBytesUTF8(param4Key);

					bytesUTF8Valueparam2 = dataSender.getBytesUTF8(createTIDValue);
						

					// Get the content length and send it to the user
					//
					int contentLength = 0; 
					
					int contentLengthOffsetHeader = 8;
					int contentLengthOffsetLongKey = 4;
					int contentLengthOffsetLongType = 8;
					int contentLengthOffsetSequenceType = 2;
					
					// The fixed sizes in this sum add up to 76 bytes, so the declared length is 76
					// plus the UTF-8 lengths of the five keys, the OK value and the TID.
					contentLength = contentLengthOffsetHeader + bytesUTF8Keystatus.length + contentLengthOffsetLongKey + contentLengthOffsetLongKey + bytesUTF8Valuestatus.length + contentLengthOffsetLongKey +
										bytesUTF8Keyparam1.length + contentLengthOffsetLongKey + contentLengthOffsetLongType + 
										contentLengthOffsetLongKey + bytesUTF8Keyparam2.length + contentLengthOffsetLongKey + contentLengthOffsetLongKey + bytesUTF8Valueparam2.length +
										contentLengthOffsetLongKey + bytesUTF8Keyparam3.length + contentLengthOffsetLongKey + contentLengthOffsetLongType + 
										contentLengthOffsetLongKey + bytesUTF8Keyparam4.length + contentLengthOffsetLongKey + contentLengthOffsetLongType; 
				
					// Set before beginSend writes any body bytes, because the servlet API ignores
					// header changes once the response is committed.
					res.setIntHeader("Content-Length", contentLength);
					
					// 2 + 3 = 5, the number of entries written next: the status and param1 to
					// param4.
					dataSender.beginSend(dataOutputStream, contentLengthOffsetSequenceType + 3);

					dataSender.sendString(
						bytesUTF8Keystatus,
						bytesUTF8Valuestatus);
					dataSender.sendLong(bytesUTF8Keyparam1, serviceId);
					dataSender.sendString(
						bytesUTF8Keyparam2,
						bytesUTF8Valueparam2);
					dataSender.sendLong(bytesUTF8Keyparam3, timeout);
					dataSender.sendLong(bytesUTF8Keyparam4, serverId);
						
					Trace.trace(this.getClass().getName(), 64, "Sending TID");
				}

			} catch (Throwable ex) {
				// Catches any Throwable from the status check, the request read or the OK reply,
				// and answers with status ERROR.
				Trace.trace(this.getClass().getName(), 64, "Exception in servlet CSAssign........: " + ex);
				String statusKey = "status";
				byte[] bytesUTF8Keystatus = dataSender.getBytesUTF8(statusKey);
				String statusValue = "ERROR";
				byte[] bytesUTF8Valuestatus = dataSender.getBytesUTF8(statusValue);

				String param1Key = "exception";
				byte[] bytesUTF8Keyparam1 = dataSender.getBytesUTF8(param1Key);
				// The client throws an Exception with this text, so the suffix marks the failure
				// as server-side.
				byte[] bytesUTF8Valueparam1 =
					dataSender.getBytesUTF8(ex.toString() + " in the server side");

				// Get the content length and send it to the user
				//
				int contentLength = 0; 
				
					int contentLengthOffsetHeader = 8;
					int contentLengthOffsetLongKey = 4;
					int contentLengthOffsetSequenceType = 2;
				
				contentLength = contentLengthOffsetHeader + bytesUTF8Keystatus.length + contentLengthOffsetLongKey + contentLengthOffsetLongKey + bytesUTF8Valuestatus.length + contentLengthOffsetLongKey +
									bytesUTF8Keyparam1.length + contentLengthOffsetLongKey + contentLengthOffsetLongKey + bytesUTF8Valueparam1.length;
				res.setIntHeader("Content-Length", contentLength);
				
				dataSender.beginSend(dataOutputStream, contentLengthOffsetSequenceType);

				dataSender.sendString(
					bytesUTF8Keystatus,
					bytesUTF8Valuestatus);
				dataSender.sendString(
					bytesUTF8Keyparam1,
					bytesUTF8Valueparam1);

			}
			// Runs after whichever reply was written, closing the send that beginSend started.
			dataSender.endSend();
			Trace.trace(this.getClass().getName(), 64, "End of doPost");
			}catch(Throwable thr){System.err.println("CSAssig..Servlet Exception  "+thr.toString());
		}
	}
}
