package com.ibm.dse.cs.mq;

import static org.junit.Assert.*;

import com.ibm.dse.base.Tag;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueueManager;

import container.WebContainer;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The web application in its container, whose server (started by StartServerServlet) has the
 * MQ listener in its branch context; a client in the container's JVM puts IFX documents on the
 * listener's queue with the format mqifx and gets the replies on the reply queue they name.
 */
public class MqListenerTest {

	private static final String SIGNON = "<SignonRq><SignonPswd><CustId><CustLoginId>teller2</CustLoginId></CustId><GenSessKey>1</GenSessKey></SignonPswd>"
		+ "<ClientDt>2003-05-21T09:00:00</ClientDt><CustLangPref>en-US</CustLangPref></SignonRq>";

	private static WebContainer server;

	private static MQQueueManager queueManager;

	/**
	 * Starts the web application in its container on a free port and connects to the queue
	 * manager the listener serves.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		server = WebContainer.start(0);
		queueManager = new MQQueueManager("QM.BRANCH");
	}

	/**
	 * Stops the container.
	 */
	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	/**
	 * Puts the IFX document (the elements inside IFX) on the listener's queue and returns the reply
	 * found on the reply queue by the request's message id.
	 */
	static String send(String elements) throws Exception {
		String dtd = new File("002_dse/src/main/webapp/IFX.dtd").toURI().toString();
		MQMessage request = new MQMessage();
		request.format = "mqifx";
		request.replyToQueueName = "BRANCH.CLIENT.REPLY";
		request.writeUTF("<?xml version=\"1.0\"?><!DOCTYPE IFX SYSTEM \"" + dtd + "\"><IFX>" + elements + "</IFX>");
		queueManager.accessQueue("BRANCH.IFX.REQUEST", 16).put(request, new MQPutMessageOptions());
		MQMessage reply = new MQMessage();
		reply.correlationId = request.messageId;
		MQGetMessageOptions gmo = new MQGetMessageOptions();
		gmo.options = 1;
		gmo.waitInterval = 10000;
		queueManager.accessQueue("BRANCH.CLIENT.REPLY", 1).get(reply, gmo);
		return reply.readUTF();
	}

	/**
	 * A signon with an inquiry, then a document in that session that signs off: each reply comes
	 * back on the reply queue with the request's message id as correlation id. A document with a
	 * boolean IFX does not know is answered with its error status.
	 */
	@Test
	public void answersIfxRequestsOnTheirReplyQueue() throws Exception {
		String reply = send(SIGNON + "<BankSvcRq><RqUID>M1</RqUID><BankInfoInqRq><RqUID>M2</RqUID></BankInfoInqRq></BankSvcRq>");
		assertTrue(reply, reply.contains("<SignonRs><Status><StatusCode>0</StatusCode><Severity>Info</Severity><StatusDesc>Success</StatusDesc></Status><CustLangPref>en-US</CustLangPref><SessKey>"));
		assertTrue(reply, reply.contains("<BankInfoInqRs><RqUID>M2</RqUID><BranchId>0001</BranchId></BankInfoInqRs>"));

		String key = reply.substring(reply.indexOf("<SessKey>") + 9, reply.indexOf("</SessKey>"));
		reply = send("<SignonRq><SessKey>" + key + "</SessKey><CustLangPref>en-US</CustLangPref></SignonRq>"
			+ "<BankSvcRq><RqUID>N1</RqUID><BankInfoInqRq><RqUID>N2</RqUID></BankInfoInqRq></BankSvcRq><SignoffRq><RqUID>N3</RqUID></SignoffRq>");
		assertTrue(reply, reply.contains("<BankInfoInqRs><RqUID>N2</RqUID><BranchId>0001</BranchId></BankInfoInqRs>"));
		assertTrue(reply, reply.contains("<SignoffRs><Status><StatusCode>0</StatusCode><Severity>Info</Severity><StatusDesc>Success</StatusDesc></Status><RqUID>N3</RqUID></SignoffRs>"));

		reply = send(SIGNON.replace("<GenSessKey>1<", "<GenSessKey>true<"));
		assertTrue(reply, reply.contains("<StatusCode>11500</StatusCode>"));
		assertTrue(reply, reply.contains("<StatusDesc>Id : GenSessKey Invalid value</StatusDesc>"));
	}

	/**
	 * A message whose format the channel does not serve leaves the listener's drivers answering
	 * the documents that follow.
	 */
	@Test
	public void keepsAnsweringAfterAFormatItDoesNotServe() throws Exception {
		MQMessage request = new MQMessage();
		request.format = "mqofx";
		request.writeUTF("<?xml version=\"1.0\"?><IFX/>");
		queueManager.accessQueue("BRANCH.IFX.REQUEST", 16).put(request, new MQPutMessageOptions());
		for (int i = 0; i < 4; i++) {
			String reply = send(SIGNON);
			assertTrue(reply, reply.contains("<SignonRs><Status><StatusCode>0</StatusCode>"));
		}
	}

	/**
	 * A listener with no connection retries whose queue manager connection ends stops listening,
	 * instead of trying the broken queues again for ever.
	 */
	@Test
	public void stopsListeningWhenItsConnectionEnds() throws Exception {
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		MqListener listener = new MqListener();
		listener.initializeFrom(new Tag("<MqListener id=\"branchListener\" QMgrName=\"QM.ENDED\" receiveToQ=\"ENDED.REQUEST\" sendToQ=\"ENDED.REPLY\" serverOrClient=\"server\" waitInterval=\"100\"/>"));
		Thread listening = null;
		for (int i = 0; listening == null && i < 100; i++, Thread.sleep(20))
			for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
				if (!before.contains(thread.getKey()) && Arrays.toString(thread.getValue()).contains(MqListener.class.getName() + ".run("))
					listening = thread.getKey();
		assertNotNull(listening);

		listener.ReceiveQMgr.disconnect();
		listening.join(5000);
		assertFalse(listening.isAlive());
	}

	/**
	 * A listener that sends through another queue manager puts its close message on its own
	 * receive queue, not on a queue of that name of the send queue manager.
	 */
	@Test
	public void terminatePutsTheCloseMessageOnTheReceiveQueueManager() throws Exception {
		MqListener listener = new MqListener();
		listener.initializeFrom(new Tag("<MqListener id=\"splitListener\" QMgrName=\"QM.SPLIT.RECEIVE\" SendToQMgr=\"QM.SPLIT.SEND\" receiveToQ=\"SPLIT.REQUEST\" sendToQ=\"SPLIT.REPLY\" serverOrClient=\"server\"/>"));
		listener.terminate();
		try {
			new MQQueueManager("QM.SPLIT.SEND").accessQueue("SPLIT.REQUEST", 1).get(new MQMessage(), new MQGetMessageOptions());
			fail("the close message went to the send queue manager");
		} catch (com.ibm.mq.MQException e) {
			assertEquals(2033, e.reasonCode);
		}
	}
}
