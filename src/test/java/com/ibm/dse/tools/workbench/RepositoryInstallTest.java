/*
 * Installs the workbench repository into in-memory Derby databases and checks its contents, its
 * login, adding users and how a row behaves across a rollback. Three tests use the shared
 * installRepository helper. The backslash test instead creates a repository from a short inline
 * text in the same block format, so it exercises the loader directly. Counts come from count,
 * which runs a single-value query on the repository's own connection.
 */
package com.ibm.dse.tools.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.DomainValidator;
import com.ibm.dse.tools.workbench.base.RpUserIdentificationException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Workspace;
import com.ibm.dse.tools.workbench.wizards.UserWizard;

import java.sql.ResultSet;
import java.util.Vector;

import org.junit.Test;

/**
 * A repository installed in Derby from dsepred.txt, and users added with their workspaces.
 */
public class RepositoryInstallTest {

	/** Counts the rows of a query. */
	private static int count(DefaultRepository repository, String sql) throws Exception {
		// The query must return a row with a number in its first column, as select count(*) does;
		// an empty result makes getInt throw.
		ResultSet result = repository.getConnection().createStatement().executeQuery(sql);
		result.next();
		return result.getInt(1);
	}

	@Test
	public void installsTheRepositoryAndChecksItsUsers() throws Exception {
		DefaultRepository repository = WorkbenchTestSupport.installRepository("jdbc:derby:memory:install;create=true");
		// After the install the repository is connected as the owner, and column 1 of the user row
		// holds the name.
		assertEquals("wbowner", repository.getUser().getValueAt(1));
		assertEquals(4, count(repository, "select count(*) from ENTITIES"));
		// Index 3 of the DATATYPES allowed values must be java.lang.Integer, so the order of the
		// loaded values counts.
		assertEquals("java.lang.Integer", DomainValidator.getAllowedValues(repository, "DATATYPES")[3]);
		// the foreign keys are created after the data is loaded
		assertEquals(20, count(repository, "select count(*) from sys.sysconstraints where type = 'F'"));

		// After disconnecting, a connect with a wrong password must throw
		// RpUserIdentificationException with the message Invalid password.
		repository.disconnect();
		repository.setUser("wbowner", "wrong");
		try {
			repository.connect();
			fail("a wrong password connects");
		} catch (RpUserIdentificationException expected) {
			assertEquals("Invalid password.", expected.getMessage());
		}
	}

	@Test
	public void addsAUserWithItsWorkspaceAndRefusesADuplicate() throws Exception {
		DefaultRepository repository = WorkbenchTestSupport.installRepository("jdbc:derby:memory:users;create=true");
		Workspace workspace = WorkbenchTestSupport.addUser(repository, "ana", "ana1");
		DefaultClause byName = new DefaultClause(repository.getTable("USERS"));
		byName.addCondition(new Condition(repository.getTable("USERS"), 1, "=", "ana"));
		// The user row found by name in column 1 has, in column 0, the same code as the new
		// workspace.
		assertEquals(repository.getTable("USERS").retrieveAll(byName, null)[0].getValueAt(0), workspace.getUserCode());
		assertEquals(6, workspace.getTable("DOMAINS").retrieveAll(null, null).length);

		Vector messages = WorkbenchTestSupport.closeMessageDialogs();
		UserWizard wizard = new UserWizard();
		wizard.setWorkspace(repository);
		DefaultTableRow user = new DefaultTableRow(repository.getTable("USERS"));
		// ANA differs from the existing ana only in case, and the wizard still refuses it.
		user.setValueAt(1, "ANA");
		user.setValueAt(2, "other");
		user.setValueAt(3, "jdbc:derby:memory:wsother");
		wizard.setTableRows(new TableRow[] {user});
		wizard.doAccept();
		assertEquals("[The name is already in use.]", messages.toString());
		// After the refused user is rolled back, only the owner and ana remain, so the count is 2.
		repository.rollback();
		assertEquals(2, repository.getTable("USERS").retrieveAll(null, null).length);
	}

	@Test
	public void installsDataWithABackslashInAValue() throws Exception {
		DefaultRepository repository = new DefaultRepository("jdbc:derby:memory:backslash;create=true", "wbowner", "x");
		// Each block is <: with the table name, one quoted comma-separated row per line, and :>;
		// the Java escape \\ is one backslash in the data, and one backslash must be stored.
		String data = "<:USERS\n\"WBOWNER\",\"wbowner\",\"wbowner\",\"jdbc:derby:C:\\wb\",\"\"\n:>\n"
			+ "<:DOMAINS\n\"DATATYPES\",\"DATATYPES\",\"java.lang.String\"\n:>\n";
		repository.create(new java.io.StringReader(data));
		assertEquals("jdbc:derby:C:\\wb", repository.getTable("USERS").retrieveByPk(new String[] {"WBOWNER"}).getValueAt(3));
		assertEquals(1, count(repository, "select count(*) from DOMAINS"));
	}

	@Test
	public void keepsTheValuesOfANewUserRolledBack() throws Exception {
		DefaultRepository repository = WorkbenchTestSupport.installRepository("jdbc:derby:memory:rollback;create=true");
		DefaultTableRow user = new DefaultTableRow(repository.getTable("USERS"));
		user.setValueAt(0, "LEO");
		user.setValueAt(1, "leo");
		user.setValueAt(2, "leo1");
		user.setValueAt(3, "jdbc:derby:memory:wsleo");
		user.flush();
		// The rollback discards the flushed insert, but the row object keeps its values, so
		// flushing it again stores leo exactly once.
		repository.rollback();
		// the row is new again and is saved again with its values
		assertEquals("leo", user.getValueAt(1));
		user.flush();
		repository.commit();
		assertEquals(1, count(repository, "select count(*) from USERS where NAME = 'leo'"));
	}
}
