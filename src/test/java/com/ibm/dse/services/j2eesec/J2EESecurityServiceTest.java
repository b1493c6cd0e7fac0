/*
 * Checks the authorization decisions of the J2EESecurityService returned by SecurityServiceGetter
 * for J2EESecurityContexts filled from proxy-built servlet requests. request() builds a request
 * for a given user and role list. The context reads the user id, the session id and the roles from
 * that request, and isAuthorizedToExecute is then asked about operations named in the security
 * file. The last test works on a private copy of that file. It calls reset after editing the copy,
 * to show that a removed operation is refused once reloaded.
 */
package com.ibm.dse.services.j2eesec;

import static org.junit.Assert.*;

import com.ibm.dse.base.Settings;
import com.ibm.dse.clientserver.SecurityServiceGetter;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.security.Principal;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The user the servlet container logged in, with the container's roles, is allowed the
 * operations the security file grants those roles.
 */
public class J2EESecurityServiceTest {
	/**
	 * Shared by the first two tests; the reload test uses its own instance so that the shared one
	 * is not changed.
	 */
	private static J2EESecurityService security;

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/hosts/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
		SecurityServiceGetter.reset();
		// The cast expects the configured security service to be a J2EESecurityService.
		security = (J2EESecurityService) SecurityServiceGetter.getUniqueInstance().getService();
	}

	/**
	 * Returns the request of a user the container logged in with some roles.
	 */
	private static HttpServletRequest request(final String user, String[] roles) {
		// The role list is read by the request proxy on every role question.
		final List userRoles = Arrays.asList(roles);
		final HttpSession session = (HttpSession) Proxy.newProxyInstance(HttpSession.class.getClassLoader(), new Class[] {HttpSession.class}, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) {
				// Every session method returns the same string, so the session id of ann reads as
				// session-ann.
				return "session-" + user;
			}
		});
		return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(), new Class[] {HttpServletRequest.class}, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) {
				if (m.getName().equals("getSession"))
					return session;
				if (m.getName().equals("getUserPrincipal"))
					return (Principal) () -> user;
				// Any other request method, such as isUserInRole, answers whether the roles
				// contain its first argument.
				return Boolean.valueOf(userRoles.contains(a[0]));
			}
		});
	}

	@Test
	public void rolesFromTheContainerGrantTheirOperations() throws Exception {
		J2EESecurityContext teller = new J2EESecurityContext();
		teller.setUserInfo(request("ann", new String[] {"teller"}));
		assertEquals("ann", teller.getUserId());
		assertEquals("session-ann", teller.getSessionId());
		assertTrue(security.isAuthorizedToExecute(teller, "depositOp"));
		J2EESecurityContext supervisor = new J2EESecurityContext();
		supervisor.setUserInfo(request("bob", new String[] {"supervisor", "auditor"}));
		// The request says yes to both supervisor and auditor, yet only supervisor is expected in
		// the context's role list.
		assertEquals(Arrays.asList(new String[] {"supervisor"}), supervisor.getUserRoles());
		assertTrue(security.isAuthorizedToExecute(supervisor, "cashWithdrawalOp"));
		assertTrue(security.isAuthorizedToExecute(supervisor, "overrideOp"));
	}

	@Test
	public void operationNotGrantedToTheRolesIsRefused() throws Exception {
		J2EESecurityContext teller = new J2EESecurityContext();
		teller.setUserInfo(request("ann", new String[] {"teller"}));
		assertFalse(security.isAuthorizedToExecute(teller, "overrideOp"));
		// unknownOp is refused as well as overrideOp, so an operation with no grant is treated as
		// not allowed.
		assertFalse(security.isAuthorizedToExecute(teller, "unknownOp"));
	}

	@Test
	public void operationTakenFromTheRoleIsRefusedAfterTheReload() throws Exception {
		// A temporary copy lets the test rewrite the file without touching the shared test
		// resource.
		File file = new File(Files.createTempDirectory("j2eesec").toFile(), "j2eesecurity.xml");
		String text = new String(Files.readAllBytes(new File("src/test/resources/hosts/j2eesecurity.xml").toPath()), "UTF-8");
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		J2EESecurityService reloaded = new J2EESecurityService();
		// securityFile is set directly before reset, so the reload reads the copy.
		reloaded.securityFile = file.getPath();
		reloaded.reset();
		J2EESecurityContext teller = new J2EESecurityContext();
		teller.setUserInfo(request("ann", new String[] {"teller"}));
		assertTrue(reloaded.isAuthorizedToExecute(teller, "depositOp"));

		// Only the depositOp grant is removed; if that exact text were absent, replace would leave
		// the file unchanged and the refusal below would fail.
		Files.write(file.toPath(), text.replace("<operation id=\"depositOp\"/>", "").getBytes("UTF-8"));
		reloaded.reset();
		assertFalse(reloaded.isAuthorizedToExecute(teller, "depositOp"));
		// cashWithdrawalOp stays allowed, so the reload changes only what was removed.
		assertTrue(reloaded.isAuthorizedToExecute(teller, "cashWithdrawalOp"));
	}
}
