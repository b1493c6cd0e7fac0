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

import java.io.File;
import java.util.TreeMap;

import org.junit.Test;

/**
 * J45: an XML definition file imported into a workspace that holds the predefined entities.
 */
public class ImportFromFileTest {

	@Test
	public void importsTheInstancesOfAFileAndSkipsUnknownTags() throws Exception {
		DefaultRepository repository = WorkbenchTestSupport.installRepository("jdbc:derby:memory:import;create=true");
		Workspace workspace = WorkbenchTestSupport.addUser(repository, "ivo", "ivo1");
		// the predefined group DSE added to the workspace, as the repository explorer does
		repository.getTable("GROUPS").retrieveByPk(new String[] {"GRPDSE"}).importToWorkspace(workspace);
		workspace.commit();

		InstancesTable.setValidationActive(false);
		String file = new File(getClass().getResource("/workbench/customer.xml").toURI()).getPath();
		new ImportFromFile(workspace).doImport(file);

		// instance paths with their entity names, and the properties of each instance
		TreeMap found = new TreeMap();
		Table instances = workspace.getTable("INSTANCES");
		PropertiesTable properties = (PropertiesTable) workspace.getTable("PROPERTIES");
		TableRow[] rows = instances.retrieveAll(null, null);
		for (int i = 0; i < rows.length; i++) {
			StringBuffer text = new StringBuffer(((InstancesTable) instances).getEntity(rows[i]).getValueAt(1));
			TableRow[] owned = rows[i].getRelated(InstancesTable.REL_OWNED_PROPERTIES, null, null);
			TreeMap values = new TreeMap();
			for (int j = 0; j < owned.length; j++)
				values.put(properties.getAttribute(owned[j]).getValueAt(2), owned[j].getValueAt(1));
			found.put(rows[i].getValueAt(InstancesTable.PATH), text.append(values).toString());
		}
		assertEquals("{branch=field{id=branch, value=0001}, customer=kColl{id=customer}, customer.address=refData{refId=address}, "
			+ "customer.age=field{id=age}, customer.name=field{id=name, value=Ana}}", found.toString());
		DefaultClause inFileGroup = new DefaultClause(workspace.getTable("GROUPS"));
		inFileGroup.addCondition(new Condition(workspace.getTable("GROUPS"), 11, "=", "Imported.customer.xml"));
		assertEquals(1, workspace.getTable("GROUPS").retrieveAll(inFileGroup, null).length);

		try {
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
		TableRow[] rows = workspace.getTable("INSTANCES").retrieveAll(null, null);
		for (int i = 0; i < rows.length; i++)
			found.put(rows[i].getValueAt(InstancesTable.PATH), rows[i].getValueAt(1));
		assertEquals("{account=account, account.number=number, account.owner=owner}", found.toString());
	}
}
