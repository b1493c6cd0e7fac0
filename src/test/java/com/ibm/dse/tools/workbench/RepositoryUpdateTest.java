/*
 * Builds a Derby repository on disk and shuts the database down. It then runs RepositoryUpdate in
 * a separate JVM through RepositoryUpdateLauncher, which fills in the connect dialog and answers
 * the last prompt. The child runs in run/update, so the dwide folder holding dwide.ini and
 * english.dat lies two levels up. Its combined output is read to the end before the test waits for
 * it to exit, and then the test reconnects and checks which reference was changed.
 */
package com.ibm.dse.tools.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.Table;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * RepositoryUpdate, run as a program from a folder two levels below the
 * dwide folder, re-points an attribute that refers to an older version of the
 * entity it is part of.
 */
public class RepositoryUpdateTest {

	/** Adds a row with the given values to a table. */
	private static void add(Table table, String[] values) throws Exception {
		// Null values leave their column unset; the row is flushed but not committed, so the
		// caller commits.
		DefaultTableRow row = new DefaultTableRow(table);
		for (int i = 0; i < values.length; i++)
			if (values[i] != null)
				row.setValueAt(i, values[i]);
		row.flush();
	}

	@Test
	public void repointsAReferenceToAnOlderVersion() throws Exception {
		// The database is on disk rather than in memory because the child JVM must open the same
		// data.
		File root = Files.createTempDirectory("repositoryupdate").toFile();
		String database = new File(root, "repository").getPath();
		DefaultRepository repository = WorkbenchTestSupport.installRepository("jdbc:derby:" + database + ";create=true");
		Table entities = repository.getTable("ENTITIES");
		// node 1.0 and node 2.0; node 2.0 is made of items whose "parent" still names node 1.0
		add(entities, new String[] {"N1", "node", "1.0", "data", "Y", "N", "", "node", "", "Y", "Y", "N", "", "", "WBOWNER", "Y", "Y", "", "N", "Y", "N"});
		add(entities, new String[] {"N2", "node", "2.0", "data", "Y", "N", "", "node", "", "Y", "Y", "N", "", "", "WBOWNER", "Y", "Y", "", "Y", "Y", "N"});
		add(entities, new String[] {"I1", "item", "1.0", "data", "N", "N", "", "item", "", "N", "Y", "N", "", "", "WBOWNER", "Y", "Y", "", "Y", "Y", "N"});
		// N2 is made of I1, but the PARENT attribute of I1 below names N1 in column 7, the older
		// node.
		add(repository.getTable("ENTITIES_ENTITIES"), new String[] {"N2I1", "N2", "1", "I1", "item", "*"});
		add(repository.getTable("ATTRIBUTES"), new String[] {"PARENT", "I1", "parent", "REFERENCE", "", "Parent", "N", "N1", "", "", "", "Y"});
		// OWNER names ENTKCOLL and serves as a control that must come through unchanged.
		add(repository.getTable("ATTRIBUTES"), new String[] {"OWNER", "I1", "owner", "REFERENCE", "", "Owner", "N", "ENTKCOLL", "", "", "", "Y"});
		repository.commit();
		repository.disconnect();
		try {
			// Shutting the database down frees it for the other JVM; Derby signals a successful
			// shutdown by throwing an SQLException, so it is caught and ignored.
			DriverManager.getConnection("jdbc:derby:" + database + ";shutdown=true");
		} catch (SQLException closed) {
		}

		File dwide = new File(root, "dwide");
		dwide.mkdirs();
		Files.copy(getClass().getResourceAsStream("/dwide.ini"), new File(dwide, "dwide.ini").toPath());
		Files.copy(getClass().getResourceAsStream("/english.dat"), new File(dwide, "english.dat").toPath());
		File run = new File(root, "run/update");
		run.mkdirs();
		// The child uses the test's own java binary and classpath, writes Derby's log into the
		// temporary folder, and gets the database URL without create=true.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
			"-Dderby.stream.error.file=" + new File(root, "derby.log"), RepositoryUpdateLauncher.class.getName(), "jdbc:derby:" + database)
			.directory(run).redirectErrorStream(true).start();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		InputStream in = process.getInputStream();
		// All output is read before waitFor, so the child never blocks on a full pipe; the loop
		// ends when the child closes its output.
		for (int c = in.read(); c != -1; c = in.read())
			output.write(c);
		// waitFor with a timeout returns false if the child is still running after 60 seconds.
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		// The output is also the failure message, so a failed run shows what the program printed.
		assertTrue(output.toString(), output.toString().contains("the referred entity:node1.0 has the version lower than node2.0"));
		assertEquals(output.toString(), 0, process.exitValue());

		repository = new DefaultRepository("jdbc:derby:" + database, "wbowner", "x");
		repository.setUser("wbowner", "wbowner");
		repository.connect();
		// Column 7 is the referred entity: PARENT must now name N2, while OWNER keeps ENTKCOLL.
		assertEquals("N2", repository.getTable("ATTRIBUTES").retrieveByPk(new String[] {"PARENT"}).getValueAt(7));
		assertEquals("ENTKCOLL", repository.getTable("ATTRIBUTES").retrieveByPk(new String[] {"OWNER"}).getValueAt(7));
		repository.disconnect();
	}
}
