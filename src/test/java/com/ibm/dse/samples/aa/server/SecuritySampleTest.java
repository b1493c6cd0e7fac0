package com.ibm.dse.samples.aa.server;

import static org.junit.Assert.*;

import com.ibm.dse.applsrv.aa.DSESecurityException;
import com.ibm.dse.applsrv.aa.SecurityManager;
import com.ibm.dse.applsrv.aa.SecurityManagerInterface;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DSEServerOperation;
import com.ibm.dse.base.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The samples.aa server operations, read from the sample's definition files, run against the
 * SecurityAccessService of the branch context as the server runs them (request format,
 * runInSession, reply format).
 */
public class SecuritySampleTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static SecurityManagerInterface manager;

	private static int admin;

	/**
	 * Copies the sample's definition files with the security databases pointed at a temporary
	 * folder, reads the branch context (which starts the service) and creates the users, rights
	 * and services through the security manager as the administrator.
	 */
	@BeforeClass
	public static void readDefinitionsAndCreateUsers() throws Exception {
		File dir = folder.getRoot();
		for (String name : new String[] {"dse.ini", "dsedata.def", "dsefmts.def", "dsectxt.def", "dsesrvce.def", "dseoper.def"}) {
			InputStream in = SecuritySampleTest.class.getResourceAsStream("/com/ibm/dse/samples/aa/" + name);
			String text = new String(in.readAllBytes()).replace("security=\"aa-db\"", "security=\"" + new File(dir, "aa-db") + "\"");
			in.close();
			Files.write(new File(dir, name).toPath(), text.getBytes());
		}
		Settings.reset(new File(dir, "dse.ini").getPath());
		Settings.initializeExternalizers(Settings.MEMORY);
		Context.readObject("BranchContext");

		manager = SecurityManager.getManager();
		admin = manager.logOn("admin", "password");
		manager.createUser("teller", "tpw", admin);
		manager.createUser("bob", "bpw", admin);
		manager.createRight("service1", admin);
		manager.createRight("service2", admin);
		manager.createService("service1", admin);
		manager.createService("service2", admin);
		manager.addRightToService("service1", "service1", admin);
		manager.addRightToService("service2", "service2", admin);
		manager.addRightsToUser("teller", new String[] {"getDataFromUser", "service1"}, admin);
		manager.setDataForUser("teller", "DbUserId", "tellerdb", admin);
		manager.lock("bob", admin);
	}

	/**
	 * Logon, authorization (service1 allowed, service2 refused) and logoff in one session.
	 */
	@Test
	public void authorizesTheServiceWhoseRightTheUserHoldsAndRefusesTheOther() throws Exception {
		assertEquals("0#Success##", logon("S1", "teller#tpw#"));
		Context session = Context.getCurrentContextForSession("S1");
		assertEquals("tellerdb", session.getValueAt("DbUserId"));
		assertEquals(Integer.valueOf(2), session.getValueAt("UserStatus"));

		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			inSession("S1", "authorizationOp");
		} finally {
			System.setErr(err);
		}
		assertTrue(printed.toString(), printed.toString().indexOf("ACCESS TO service1: true") >= 0);
		assertTrue(printed.toString(), printed.toString().indexOf("ACCESS TO service2: false") >= 0);

		int id = ((Integer) session.getValueAt("LogonId")).intValue();
		DSEServerOperation logoff = inSession("S1", "logoffOp");
		assertEquals("0#Success##", logoff.getCSReplyFormat().format(logoff.getContext()));
		assertEquals(0, manager.getStatusOfContextId(id));
	}

	/**
	 * After the user signs off, the logon context no longer gets the service its right allows.
	 */
	@Test
	public void refusesTheServiceToASignedOffContext() throws Exception {
		assertEquals("0#Success##", logon("S4", "teller#tpw#"));
		manager.signOff(((Integer) Context.getCurrentContextForSession("S4").getValueAt("LogonId")).intValue());
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			inSession("S4", "authorizationOp");
		} finally {
			System.setErr(err);
		}
		assertTrue(printed.toString(), printed.toString().indexOf("ACCESS TO service1: false") >= 0);
	}

	/**
	 * A wrong password and a locked user are refused at logon; a user without the right is refused
	 * an administration operation.
	 */
	@Test
	public void refusesAWrongPasswordALockedUserAndAnOperationWithoutTheRight() throws Exception {
		assertEquals("1#Error#Invalid user id and/or password.#", logon("S2", "teller#bad#"));
		assertEquals("1#Error#User bob is locked out.#", logon("S3", "bob#bpw#"));
		int teller = manager.logOn("teller", "tpw");
		try {
			manager.createUser("eve", "epw", teller);
			fail("a user without the createUser right created a user");
		} catch (DSESecurityException e) {
			assertEquals("You do not have the right to perform this operation.", e.getMessage());
		}
		assertFalse(manager.canLogOn("eve", "epw"));
	}

	/**
	 * Runs the logon operation on a request "user#password#" and returns its formatted reply.
	 */
	private static String logon(String session, String request) throws Exception {
		DSEServerOperation op = (DSEServerOperation) DSEOperation.readObject("logonOp");
		op.getCSRequestFormat().unformat(request, op);
		op.runInSession(session);
		return op.getCSReplyFormat().format(op.getContext());
	}

	/**
	 * Runs an operation chained to the session's context, as the server channel does.
	 */
	private static DSEServerOperation inSession(String session, String name) throws Exception {
		DSEServerOperation op = (DSEServerOperation) DSEOperation.readObject(name);
		op.chainTo(Context.getCurrentContextForSession(session));
		op.runInSession(session);
		return op;
	}
}
