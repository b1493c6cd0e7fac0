/*
 * Checks importing an XML definition file into a workspace, and saving and cancelling in the
 * settings wizard on the SETTINGS table. The import tests first copy the predefined group GRPDSE
 * into the workspace so that it holds the predefined entities. They turn instance validation off,
 * import a test resource and read the instances back into TreeMaps, so the comparison does not
 * depend on row order. The wizard test drives real Swing components from the test thread: it finds
 * them by name, and it runs each GUI call on the event thread through invokeAndWait or
 * invokeLater.
 */
package com.ibm.dse.tools.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.PropertiesTable;
import com.ibm.dse.tools.workbench.base.Table;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Workspace;
import com.ibm.dse.tools.workbench.util.ImportFromFile;
import com.ibm.dse.tools.workbench.util.SettingsWizard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.sql.ResultSet;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * An XML definition file imported into a workspace that holds the predefined entities;
 * the settings wizard on the SETTINGS table of a workspace.
 */
public class ImportFromFileTest {

	/** Finds a component by name in a container, menus included. */
	private static Component find(Container container, String name) {
		// The search is depth first in component order and returns the first match, so a name used
		// twice finds the earliest component.
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++) {
			if (name.equals(components[i].getName()))
				return components[i];
			// A JMenu keeps its items in its popup menu rather than as children, so the search
			// goes into that popup instead.
			Container inner = components[i] instanceof JMenu ? ((JMenu) components[i]).getPopupMenu() : (Container) components[i];
			if (find(inner, name) != null)
				return find(inner, name);
		}
		return null;
	}

	/** Clicks a button of the container on the event thread. */
	private static void click(final Container container, final String name) throws Exception {
		// invokeAndWait runs the click on the event thread and blocks until it returns, so the
		// caller sees its effects; an exception in the runnable comes back wrapped in an
		// InvocationTargetException.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((AbstractButton) find(container, name)).doClick();
			}
		});
	}

	@Test
	public void importsTheInstancesOfAFileAndSkipsUnknownTags() throws Exception {
		DefaultRepository repository = WorkbenchTestSupport.installRepository("jdbc:derby:memory:import;create=true");
		Workspace workspace = WorkbenchTestSupport.addUser(repository, "ivo", "ivo1");
		// the predefined group DSE added to the workspace, as the repository explorer does
		repository.getTable("GROUPS").retrieveByPk(new String[] {"GRPDSE"}).importToWorkspace(workspace);
		// The GRPDSE row is read from the repository and copied into the workspace before the
		// import.
		workspace.commit();

		// Instance validation is switched off through a static setter before the import runs.
		InstancesTable.setValidationActive(false);
		// The resource is turned into a file path because doImport takes a path string, which
		// works only while the resource lies in a directory rather than a jar.
		String file = new File(getClass().getResource("/workbench/customer.xml").toURI()).getPath();
		new ImportFromFile(workspace).doImport(file);

		// instance paths with their entity names, and the properties of each instance
		TreeMap found = new TreeMap();
		// found maps each instance path to its entity name, followed by a sorted map of attribute
		// names to property values; TreeMap makes toString list them in key order.
		Table instances = workspace.getTable("INSTANCES");
		PropertiesTable properties = (PropertiesTable) workspace.getTable("PROPERTIES");
		TableRow[] rows = instances.retrieveAll(null, null);
		for (int i = 0; i < rows.length; i++) {
			StringBuffer text = new StringBuffer(((InstancesTable) instances).getEntity(rows[i]).getValueAt(1));
			TableRow[] owned = rows[i].getRelated(InstancesTable.REL_OWNED_PROPERTIES, null, null);
			TreeMap values = new TreeMap();
			// Column 2 of the attribute row is its name and column 1 of the property row its
			// value.
			for (int j = 0; j < owned.length; j++)
				values.put(properties.getAttribute(owned[j]).getValueAt(2), owned[j].getValueAt(1));
			found.put(rows[i].getValueAt(InstancesTable.PATH), text.append(values).toString());
		}
		// Only the known tags become instances; customer.age has an id but no value, and
		// customer.address is a refData whose refId is address.
		assertEquals("{branch=field{id=branch, value=0001}, customer=kColl{id=customer}, customer.address=refData{refId=address}, "
			+ "customer.age=field{id=age}, customer.name=field{id=name, value=Ana}}", found.toString());
		DefaultClause inFileGroup = new DefaultClause(workspace.getTable("GROUPS"));
		// Column 11 of GROUPS must hold Imported.customer.xml, the prefix joined to the file name,
		// in exactly one group.
		inFileGroup.addCondition(new Condition(workspace.getTable("GROUPS"), 11, "=", "Imported.customer.xml"));
		assertEquals(1, workspace.getTable("GROUPS").retrieveAll(inFileGroup, null).length);

		try {
			// A file that does not exist must end in an IOException rather than in an empty
			// import.
			new ImportFromFile(workspace).doImport(new File(new File(file).getParentFile(), "missing.xml").getPath());
			fail("a missing file is imported");
		} catch (java.io.IOException expected) {
		}
	}

	@Test
	public void importsAFileWithACommentAfterItsRootOnce() throws Exception {
		DefaultRepository repository = WorkbenchTestSupport.installRepository("jdbc:derby:memory:importcomment;create=true");
		Workspace workspace = WorkbenchTestSupport.addUser(repository, "rui", "rui1");
		repository.getTable("GROUPS").retrieveByPk(new String[] {"GRPDSE"}).importToWorkspace(workspace);
		workspace.commit();

		InstancesTable.setValidationActive(false);
		new ImportFromFile(workspace).doImport(new File(getClass().getResource("/workbench/account.xml").toURI()).getPath());

		// the instance paths: the fields of the keyed collection are not imported a second time
		TreeMap found = new TreeMap();
		// Each field of account must be listed once; the comment after the root element must not
		// lead to a second pass over them.
		TableRow[] rows = workspace.getTable("INSTANCES").retrieveAll(null, null);
		for (int i = 0; i < rows.length; i++)
			found.put(rows[i].getValueAt(InstancesTable.PATH), rows[i].getValueAt(1));
		assertEquals("{account=account, account.number=number, account.owner=owner}", found.toString());
	}
	@Test
	public void aFailedSaveOfTheSettingsWizardLeavesNothingPending() throws Exception {
		DefaultRepository repository = WorkbenchTestSupport.installRepository("jdbc:derby:memory:settingswizard;create=true");
		Workspace workspace = WorkbenchTestSupport.addUser(repository, "leo", "leo1");
		// The setting city is inserted by SQL and committed, so the failed save below has a known
		// stored value to leave alone.
		workspace.getConnection().createStatement().executeUpdate("INSERT INTO SETTINGS VALUES ('city', 'Lisbon', 'Lisbon', 'java.lang.String')");
		workspace.commit();
		// The vector collects the texts of the message dialogs, which the assertion below
		// compares.
		Vector messages = WorkbenchTestSupport.closeMessageDialogs();
		final SettingsWizard wizard = new SettingsWizard();
		wizard.setRepository(workspace);

		// the user adds the property branch in the New Property dialog
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				((AbstractButton) find(wizard, "JBAdd")).doClick();
			}
		});
		// The Add click was queued with invokeLater so this thread stays free to poll every 100 ms
		// for the showing JDProperty window; the loop has no timeout, so a dialog that never
		// appears keeps the test waiting.
		Window dialog = null;
		while (dialog == null) {
			Thread.sleep(100);
			Window[] windows = wizard.getOwnedWindows();
			for (int i = 0; i < windows.length; i++)
				if ("JDProperty".equals(windows[i].getName()) && windows[i].isShowing())
					dialog = windows[i];
		}
		final Container content = dialog;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((JTextField) find(content, "JTName")).setText("branch");
				((JTextField) find(content, "JTValue")).setText("0001");
				((JTextField) find(content, "JTDefaultValue")).setText("0001");
				((JComboBox) find(content, "JCType")).setSelectedItem("java.lang.String");
			}
		});
		// Accepting the dialog adds branch with the value and default 0001 to the wizard.
		click(content, "JBDialogAccept");
		// then gives city a value longer than its column, saves and, as the save fails, cancels
		StringBuffer longValue = new StringBuffer();
		// Appending "Lisbon " until the length reaches 120 gives 18 copies and 126 characters,
		// since 17 copies are only 119.
		while (longValue.length() < 120)
			longValue.append("Lisbon ");
		((JTable) find(wizard, "PropertiesTable")).setValueAt(longValue.toString(), 0, 1);
		click(wizard, "JMSave");
		click(wizard, "JButtonCancel");
		// Across the save and the cancel, the only message shown is the one about the connection.
		assertEquals("[There is no connection.]", messages.toString());

		// another part of the workbench commits the workspace
		workspace.commit();
		// After the later commit, the table must hold only city with its first value; neither
		// branch nor the long value may have stayed pending.
		ResultSet result = workspace.getConnection().createStatement().executeQuery("SELECT PROPERTIES, VALUE FROM SETTINGS");
		StringBuffer settings = new StringBuffer();
		while (result.next())
			settings.append(result.getString(1)).append('=').append(result.getString(2)).append(' ');
		assertEquals("city=Lisbon ", settings.toString());
	}
}
