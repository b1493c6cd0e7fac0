package com.ibm.dse.services.mq;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEHandler;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.comms.CCMessage;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The MQConnection service created from its definition in a context, against a host program
 * that answers each request on its reply queue with the request's message id as correlation id.
 */
public class MQConnectionTest {

	private static MQConnection connection;

	private static Thread host;

	/**
	 * Reads the context holding the service (which connects it) and starts the host program.
	 */
	@BeforeClass
	public static void startServiceAndHost() throws Exception {
		Settings.reset("src/test/resources/ifx-mq/mq/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
		Context context = (Context) Context.readObject("hostCtx");
		connection = (MQConnection) context.getService("host");
		host = new Thread() {
			public void run() {
				try {
					MQQueueManager qmgr = new MQQueueManager("QM.BRANCH");
					MQQueue requests = qmgr.accessQueue("HOST.REQUEST", 1);
					MQGetMessageOptions gmo = new MQGetMessageOptions();
					gmo.options = 1;
					gmo.waitInterval = -1;
					while (true) {
						MQMessage request = new MQMessage();
						requests.get(request, gmo);
						byte[] text = new byte[request.getDataLength()];
						request.readFully(text);
						MQMessage reply = new MQMessage();
						reply.correlationId = request.messageId;
						reply.write(("BALANCE OF " + new String(text, "8859_1") + " IS 100").getBytes("8859_1"));
						qmgr.accessQueue(request.replyToQueueName, 16).put(reply, new MQPutMessageOptions());
					}
				} catch (Exception e) {
					// the queue manager connection ended
				}
			}
		};
		host.setDaemon(true);
		host.start();
	}

	/**
	 * Ends the service.
	 */
	@AfterClass
	public static void terminate() {
		connection.terminate();
	}

	/**
	 * Two requests sent before either reply is read: each reply is found by the message id of its
	 * own request, and the data received event carries it to a ConnectionHandler.
	 */
	@Test
	public void sendsRequestsAndReceivesEachReplyByItsMessageId() throws Exception {
		assertEquals("opened", connection.getStatus());
		ConnectionHandler handler = new ConnectionHandler();
		connection.addHandler(handler, connection.getCcDataReceivedEventName());

		byte[] first = connection.send("ACCOUNT 1");
		byte[] second = connection.send("ACCOUNT 2");
		assertEquals("BALANCE OF ACCOUNT 2 IS 100", text(connection.receive(second)));
		assertEquals("BALANCE OF ACCOUNT 1 IS 100", text(connection.receive(first)));

		CCMessage reply = connection.ccSendReceive("ACCOUNT 3", 5000);
		assertFalse(reply.getTimeout());
		assertEquals("BALANCE OF ACCOUNT 3 IS 100", reply.getDataReceived());
		assertSame(reply, handler.getLastMessageRead());
	}

	/**
	 * Returns the text of a received message.
	 */
	private static String text(Object message) throws Exception {
		byte[] text = new byte[((MQMessage) message).getDataLength()];
		((MQMessage) message).readFully(text);
		return new String(text, "8859_1");
	}

	/**
	 * Waiting for a reply when nothing was sent ends in a timeout, not an error.
	 */
	@Test
	public void receivingWithoutARequestTimesOut() throws Exception {
		CCMessage reply = connection.ccReceiveData(300);
		assertTrue(reply.getTimeout());
		assertNull(reply.getDataReceived());
	}

	/**
	 * A message put on the dead letter queue is picked up and signalled as the event named after
	 * that queue.
	 */
	@Test
	public void picksUpTheDeadLetterQueue() throws Exception {
		final Vector received = new Vector();
		connection.addHandler(new DSEHandler() {
			public Handler dispatchEvent(DSEEventObject event) {
				synchronized (received) {
					received.addElement(event.getParameters().get("message"));
					received.notifyAll();
				}
				return this;
			}
		}, "BRANCH.DEAD");
		MQMessage dead = new MQMessage();
		dead.writeString("UNDELIVERED PAYMENT 7");
		new MQQueueManager("QM.BRANCH").accessQueue("BRANCH.DEAD", 16).put(dead, new MQPutMessageOptions());
		synchronized (received) {
			if (received.isEmpty())
				received.wait(5000);
		}
		assertEquals(1, received.size());
		assertEquals("UNDELIVERED PAYMENT 7", ((CCMessage) received.elementAt(0)).getDataReceived());
	}
}
