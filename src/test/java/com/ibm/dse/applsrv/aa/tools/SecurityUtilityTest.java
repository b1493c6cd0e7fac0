package com.ibm.dse.applsrv.aa.tools;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The security console run as its user runs it, commands on standard
 * input, once to create and save and once more to reload, in each of the three persistences.
 */
public class SecurityUtilityTest {

	private static final String CREATE = "createUser alice pw1\ncreateRight payments\ncreateRole clerk\n"
		+ "addRightToRole clerk payments\naddRoleToUser alice clerk\nsave\ncreateRight r3\ncreateRight r4\n"
		+ "addRightsToUser alice r3 r4\ncreateRole auditor\naddRightsToRole auditor r3 r4\nquit\n";

	private static final String CHECK = "hasRight2 alice payments\ngetRolesOfUser alice\ngetRightsOfUser alice\n"
		+ "getRightsOfRole auditor\nquit\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The shipped autoload files (serialized persistence and the admin macro).
	 */
	@Test
	public void savesAndReloadsInSerializedFilesThroughTheShippedAutoloadFiles() throws Exception {
		File dir = folder.getRoot();
		copy("/com/ibm/dse/applsrv/aa/tools/autoload.cfg", new File(dir, "autoload.cfg"));
		copy("/com/ibm/dse/applsrv/aa/tools/autoload.def", new File(dir, "autoload.def"));

		String out = console(dir, "admin password\ncreateUser bob\n" + CREATE);
		assertTrue(out, out.indexOf("FORMAT: createUser <user> <password>") >= 0);
		assertTrue(out, out.indexOf("ERROR") < 0);
		assertTrue(new File(dir, "aa-db/Users.db").isFile());
		assertReloaded(console(dir, "admin password\n" + CHECK));
	}

	/**
	 * A sign-on refused for another context leaves the console on its current context.
	 */
	@Test
	public void aRefusedSignOnKeepsTheCurrentContext() throws Exception {
		File dir = folder.getRoot();
		copy("/com/ibm/dse/applsrv/aa/tools/autoload.cfg", new File(dir, "autoload.cfg"));
		copy("/com/ibm/dse/applsrv/aa/tools/autoload.def", new File(dir, "autoload.def"));

		String out = console(dir, "admin password\ncreateUser bob bpw\nlogOn bob bpw\nsignOn admin wrong 1\n"
			+ "createUser eve epw\nquit\n");
		assertTrue(out, out.indexOf("Invalid user id and/or password.") >= 0);
		assertTrue(out, out.indexOf("You do not have the right to perform this operation.") >= 0);
	}

	/**
	 * setConfiguration hands the manager typed values, so a flag given on the line takes effect.
	 */
	@Test
	public void setConfigurationSetsAFlag() throws Exception {
		File dir = folder.getRoot();
		copy("/com/ibm/dse/applsrv/aa/tools/autoload.cfg", new File(dir, "autoload.cfg"));
		copy("/com/ibm/dse/applsrv/aa/tools/autoload.def", new File(dir, "autoload.def"));

		String out = console(dir, "admin password\nsetConfiguration passwordAccess=false\ngetConfiguration\nquit\n");
		assertTrue(out, out.indexOf("passwordAccess = false") >= 0);
	}

	/**
	 * Commands piped in without quit: the console ends when its input does.
	 */
	@Test
	public void endsAtTheEndOfItsInput() throws Exception {
		File dir = folder.getRoot();
		copy("/com/ibm/dse/applsrv/aa/tools/autoload.cfg", new File(dir, "autoload.cfg"));
		copy("/com/ibm/dse/applsrv/aa/tools/autoload.def", new File(dir, "autoload.def"));
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
			System.getProperty("java.class.path"), SecurityUtility.class.getName());
		pb.directory(dir);
		pb.redirectErrorStream(true);
		pb.redirectOutput(ProcessBuilder.Redirect.DISCARD);
		Process p = pb.start();
		OutputStream in = p.getOutputStream();
		in.write("admin password\ncreateUser carol cpw\nsave\n".getBytes());
		in.close();
		boolean ended = p.waitFor(30, TimeUnit.SECONDS);
		p.destroyForcibly();
		assertTrue("the console still runs after its input ended", ended);
		assertTrue(new File(dir, "aa-db/Users.db").isFile());
	}

	/**
	 * Once the 100-line history has wrapped, a number older than it holds runs nothing.
	 */
	@Test
	public void aHistoryNumberPastTheHistoryRunsNothing() throws Exception {
		File dir = folder.getRoot();
		copy("/com/ibm/dse/applsrv/aa/tools/autoload.cfg", new File(dir, "autoload.cfg"));
		copy("/com/ibm/dse/applsrv/aa/tools/autoload.def", new File(dir, "autoload.def"));
		StringBuilder commands = new StringBuilder("admin password\n");
		for (int i = 1; i <= 103; i++)
			commands.append("createRight r").append(i).append('\n');
		String out = console(dir, commands + "101\nquit\n");
		assertTrue(out, out.indexOf("ERROR") < 0);
	}

	/**
	 * Users exported to a text file and imported again with the default options sign on with
	 * their passwords.
	 */
	@Test
	public void exportedUsersImportedWithDefaultOptionsSignOn() throws Exception {
		File dir = folder.getRoot();
		copy("/com/ibm/dse/applsrv/aa/tools/autoload.cfg", new File(dir, "autoload.cfg"));
		copy("/com/ibm/dse/applsrv/aa/tools/autoload.def", new File(dir, "autoload.def"));

		String out = console(dir, "admin password\ncreateUser alice pw1\nexport admin password users.txt\n"
			+ "import admin password users.txt\nlogon alice pw1\nquit\n");
		assertTrue(out, out.indexOf("ERROR") < 0);
	}

	/**
	 * SecurityTextPersistence: the SecurityIO text format with scrambled passwords.
	 */
	@Test
	public void savesAndReloadsInTextFiles() throws Exception {
		File dir = folder.getRoot();
		copy("/security/text.cfg", new File(dir, "autoload.cfg"));
		new File(dir, "db").mkdir();

		String out = console(dir, "logon admin password\n" + CREATE);
		assertTrue(out, out.indexOf("ERROR") < 0);
		String users = new String(Files.readAllBytes(new File(dir, "db/Users.db").toPath()));
		assertTrue(users, users.indexOf("user alice") >= 0 && users.indexOf("pw1") < 0);
		assertReloaded(console(dir, "logon admin password\n" + CHECK));
	}

	/**
	 * SecurityJDBCPersistence2 on Derby, with the tables of the shipped DDL script.
	 */
	@Test
	public void savesAndReloadsInJdbcTables() throws Exception {
		savesAndReloadsInJdbcTables("com.ibm.dse.applsrv.aa.SecurityJDBCPersistence2");
	}

	/**
	 * SecurityJDBCPersistence, which goes through the JDBC table service, on the same tables.
	 */
	@Test
	public void savesAndReloadsInJdbcTablesThroughTheTableService() throws Exception {
		savesAndReloadsInJdbcTables("com.ibm.dse.applsrv.aa.SecurityJDBCPersistence");
	}

	private void savesAndReloadsInJdbcTables(String persistence) throws Exception {
		File dir = folder.newFolder();
		copy("/security/jdbc.cfg", new File(dir, "autoload.cfg"));
		String cfg = new String(Files.readAllBytes(new File(dir, "autoload.cfg").toPath()));
		Files.write(new File(dir, "autoload.cfg").toPath(), cfg.replaceFirst("(?m)^persistence .*$", "persistence " + persistence).getBytes());
		String url = "jdbc:derby:" + new File(dir, "secdb").getAbsolutePath();
		System.setProperty("derby.stream.error.file", new File(dir, "derby.log").getPath());
		Connection c = DriverManager.getConnection(url + ";create=true", "sec", "sec");
		Statement s = c.createStatement();
		String ddl = new String(getClass().getResourceAsStream("/com/ibm/dse/applsrv/aa/SecurityTables.sql").readAllBytes());
		for (String sql : ddl.replaceAll("(?m)^--.*$", "").split(";"))
			if (sql.trim().length() > 0)
				s.execute(sql);
		c.close();
		try {
			DriverManager.getConnection(url + ";shutdown=true");
		} catch (SQLException shutDown) {
		}

		String out = console(dir, "logon admin password\n" + CREATE);
		assertTrue(out, out.indexOf("ERROR") < 0);
		assertReloaded(console(dir, "logon admin password\n" + CHECK));
	}

	/**
	 * Checks that the second run found the user, its role and, through the role, the right, and
	 * the rights added to a user and to a role that had none.
	 */
	private static void assertReloaded(String out) {
		assertTrue(out, out.indexOf("hasRight(alice , payments) = true") >= 0);
		assertTrue(out, out.indexOf("getRolesOfUser(alice) = ARRAY:\n[0]: clerk") >= 0);
		assertTrue(out, out.indexOf("getRightsOfUser(alice) = ARRAY:\n[0]: r3\n[1]: r4") >= 0);
		assertTrue(out, out.indexOf("getRightsOfRole(auditor) = ARRAY:\n[0]: r3\n[1]: r4") >= 0);
	}

	/**
	 * Runs SecurityUtility in dir with the commands on its standard input and returns its output.
	 */
	private static String console(File dir, String commands) throws Exception {
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
			System.getProperty("java.class.path"), SecurityUtility.class.getName());
		pb.directory(dir);
		pb.redirectErrorStream(true);
		Process p = pb.start();
		OutputStream in = p.getOutputStream();
		in.write(commands.getBytes());
		in.close();
		String out = new String(p.getInputStream().readAllBytes());
		assertTrue(out, p.waitFor(60, TimeUnit.SECONDS));
		return out;
	}

	/**
	 * Copies a classpath resource to a file.
	 */
	private static void copy(String resource, File to) throws Exception {
		InputStream in = SecurityUtilityTest.class.getResourceAsStream(resource);
		Files.copy(in, to.toPath());
		in.close();
	}
}
