/*
 * Builds workbench rows by hand in in-memory Derby repositories and checks how groups, entities,
 * attributes, instances and properties fit together. Each repository test uses its own database
 * name so tests share no data, and then adds a user to get a workspace. The row helper fills a new
 * row of a named table by column position, and property links an instance to an attribute through
 * a PROPERTIES row. Rows are flushed and then committed, and the tests check externalized text,
 * validation messages and the IN_ERROR flag. Two tests need no repository: number formatting
 * through TypeValidator's cached format, and a TextField.
 */
package com.ibm.dse.tools.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.Table;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.TypeValidator;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.base.Workspace;
import com.ibm.dse.tools.workbench.gui.PropertyCellEditor;
import com.ibm.dse.tools.workbench.gui.SGMLExternalizer;
import com.ibm.dse.tools.workbench.gui.TextField;
import com.ibm.dse.tools.workbench.gui.XMLExternalizer;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

/**
 * In a workspace, a group, an entity with attributes and an instance made
 * the way the wizards make them; the instance externalized and validated.
 */
public class EntityInstanceTest {
	/**
	 * The workspace that row and property take their tables from; each test that calls them sets
	 * it first.
	 */
	private Workspace workspace;

	/** A new row of a table with the given values; null values stay empty. */
	private TableRow row(String table, String[] values) throws Exception {
		// Values go in by position, so the array must follow the table's column order; an array
		// shorter than the row leaves the remaining columns unset, and nothing is stored until
		// flush.
		Table t = workspace.getTable(table);
		DefaultTableRow row = new DefaultTableRow(t);
		for (int i = 0; i < values.length; i++)
			if (values[i] != null)
				row.setValueAt(i, values[i]);
		return row;
	}

	/** A property of the instance for the attribute. */
	private TableRow property(TableRow instance, TableRow attribute, String value) throws Exception {
		// Column 0 gets a fresh unique key from the table, column 1 the value, and columns 2 and 3
		// the keys of the instance and the attribute; the row is flushed before it is returned.
		TableRow property = row("PROPERTIES", new String[] {workspace.getTable("PROPERTIES").getUniqueValue(), value, instance.getValueAt(0), attribute.getValueAt(0)});
		property.flush();
		return property;
	}

	@Test
	public void createsExternalizesAndValidatesAnInstance() throws Exception {
		// create=true makes Derby create the named in-memory database on first connect, and the
		// distinct name keeps it apart from the other tests.
		DefaultRepository repository = WorkbenchTestSupport.installRepository("jdbc:derby:memory:entities;create=true");
		workspace = WorkbenchTestSupport.addUser(repository, "eva", "eva1");
		String user = workspace.getUserCode();
		// One timestamp from the table is reused for every date column filled below.
		String now = workspace.getTable("GROUPS").getTimestamp();

		// the group, as GroupsWizard fills it
		TableRow group = row("GROUPS", new String[] {"G1", "accounts", now, "C", "", "N", "N", now, user, "Y", "", null});
		group.flush();
		// the entity and its attributes, as EntityWizard fills them
		TableRow entity = row("ENTITIES", new String[] {"E1", "account", "1.0", "data", "N", "N", "", "account", "", "Y", "Y", "N", "", "", user, "N", "N", now, "Y", "Y", "N"});
		entity.flush();
		TableRow number = row("ATTRIBUTES", new String[] {"A1", "E1", "number", "java.lang.String", "", "Number", "Y", "", "", "", "", "Y"});
		number.flush();
		TableRow balance = row("ATTRIBUTES", new String[] {"A2", "E1", "balance", "java.lang.Integer", "0", "Balance", "N", "", "", "", "", "Y"});
		balance.flush();
		// The entity is put into group G1 after its row and attributes are flushed, and everything
		// is committed before the instance is built.
		entity.setContainerGroup("G1");
		workspace.commit();
		// the instance and its properties, as InstanceWizard fills them
		TableRow instance = row("INSTANCES", new String[] {"I1", "acc1", "", "", "", now, "E1", null, "001", user, "N", now, "N", "Y", "data", "", "N"});
		instance.flush();
		instance.setContainerGroup("G1");
		property(instance, number, "1001");
		TableRow amount = property(instance, balance, "250");
		workspace.commit();

		// getContainerGroup returns the group row, and its column 1 holds the name accounts given
		// above.
		assertEquals("accounts", instance.getContainerGroup().getValueAt(1));
		// Names come from column 2 of each attribute and values from its property. XML indents
		// with a tab, quotes the values and closes the tag with a slash; SGML leaves the values
		// unquoted, and both end with CRLF.
		assertEquals("\t<account number=\"1001\" balance=\"250\"/>\r\n", new XMLExternalizer().externalize(instance));
		assertEquals("<account number=1001 balance=250>\r\n", new SGMLExternalizer().externalize(instance));

		InstancesTable instances = (InstancesTable) workspace.getTable("INSTANCES");
		// An empty array from validate means no errors: 250 is read as a java.lang.Integer, so the
		// instance is valid and IN_ERROR stays N.
		assertEquals(Arrays.asList(), Arrays.asList(instances.validate(instance)));
		assertEquals("N", instance.getValueAt(InstancesTable.IN_ERROR));
		// Setting and flushing the property is enough for the next validate to see it; lots is not
		// an Integer, so the message starts with the attribute's label Balance and IN_ERROR
		// becomes Y.
		amount.setValueAt(1, "lots");
		amount.flush();
		assertEquals(Arrays.asList("Balance:The value is not valid for its datatype."), Arrays.asList(instances.validate(instance)));
		assertEquals("Y", instance.getValueAt(InstancesTable.IN_ERROR));
		assertTrue(instance.getErrorList()[0].startsWith("Balance:"));
		amount.setValueAt(1, "300");
		amount.flush();
		// A valid value again returns IN_ERROR to N, so validate clears the flag as well as
		// setting it.
		instances.validate(instance);
		assertEquals("N", instance.getValueAt(InstancesTable.IN_ERROR));
		workspace.commit();
	}

	@Test
	public void addsAnInstanceToTheWorkspaceAgainAndKeepsItInTheRepository() throws Exception {
		DefaultRepository repository = WorkbenchTestSupport.installRepository("jdbc:derby:memory:readd;create=true");
		Workspace ws = WorkbenchTestSupport.addUser(repository, "ines", "ines1");
		String now = repository.getTable("GROUPS").getTimestamp();
		// an unversioned instance of the predefined entity field in the predefined group DSE
		DefaultTableRow instance = new DefaultTableRow(repository.getTable("INSTANCES"));
		// The instance goes straight into the repository, not the workspace, under the predefined
		// entity ENTFIELD and the owner WBOWNER.
		String[] values = {"I1", "branch", "", "", "", now, "ENTFIELD", null, "001", "WBOWNER", "N", now, "N", "Y", "data", "", "N"};
		for (int i = 0; i < values.length; i++)
			if (values[i] != null)
				instance.setValueAt(i, values[i]);
		instance.flush();
		instance.setContainerGroup("GRPDSE");
		repository.commit();

		// added twice, as the repository explorer adds it; the second time it is already there
		instance.importToWorkspace(ws);
		ws.commit();
		// The second import of the same row must add nothing, in the workspace or in the
		// repository, so both counts below stay at 1.
		instance.importToWorkspace(ws);
		ws.commit();
		repository.commit();

		assertEquals(1, ws.getTable("INSTANCES").retrieveAll(null, null).length);
		// The column name is taken from the table's metadata rather than hard-coded; column 0 is
		// the one that holds I1.
		java.sql.ResultSet result = repository.getConnection().createStatement().executeQuery("select count(*) from INSTANCES where " + repository.getTable("INSTANCES").getColumns()[0] + " = 'I1'");
		result.next();
		assertEquals(1, result.getInt(1));
	}

	@Test
	public void formatsAndParsesNumbersWithTheConfiguredPattern() throws Exception {
		// an IDE number pattern with five fraction digits; the cached format is built anew from it
		String shipped = WorkbenchSettings.getProperty("IDE", "numberPattern");
		// TypeValidator keeps its format in a private static field, so it is cleared through
		// reflection before and after, and the shipped pattern is restored in finally; otherwise
		// the old format would stay in use.
		Field cached = TypeValidator.class.getDeclaredField("numberFormat");
		cached.setAccessible(true);
		WorkbenchSettings.setProperty("IDE", "numberPattern", "#,##0.#####");
		cached.set(null, null);
		try {
			// The pattern #,##0.##### groups by three and keeps up to five fraction digits, so
			// 1234.56789 prints as 1,234.56789 and parses back to the same Double.
			String text = TypeValidator.format(new Double(1234.56789));
			assertEquals("1,234.56789", text);
			assertEquals(new Double(1234.56789), TypeValidator.parse(text, "java.lang.Double"));
		} finally {
			WorkbenchSettings.setProperty("IDE", "numberPattern", shipped);
			cached.set(null, null);
		}
	}

	@Test
	public void editingADomainPropertyKeepsItsStoredValue() throws Exception {
		DefaultRepository repository = WorkbenchTestSupport.installRepository("jdbc:derby:memory:domains;create=true");
		workspace = WorkbenchTestSupport.addUser(repository, "dora", "dora1");
		// A domain D1 with two allowed values; the attribute's datatype is DOMAIN and its column
		// 10 names D1.
		row("DOMAINS", new String[] {"D1", "currency", "java.lang.String"}).flush();
		row("ALLOWED_VALUES", new String[] {"D1", "Euro", "EUR", "1"}).flush();
		row("ALLOWED_VALUES", new String[] {"D1", "Dollar", "USD", "2"}).flush();
		TableRow attribute = row("ATTRIBUTES", new String[] {"A1", "E1", "currency", "DOMAIN", "", "Currency", "N", "", "", "", "D1", "Y"});
		// The property's value column holds the allowed value USD, and after setCurrentValue the
		// editor must hand back a row whose column 1 still holds USD.
		TableRow property = row("PROPERTIES", new String[] {"P1", "USD", "I1", "A1"});
		PropertyCellEditor editor = new PropertyCellEditor();
		editor.setCurrentValue(attribute, property);
		assertEquals("USD", ((TableRow) editor.getCellEditorValue()).getValueAt(1));
	}

	@Test
	public void limitedTextFieldKeepsItsInitialText() {
		// Text given to the constructor must still be there afterwards.
		assertEquals("1001", new TextField("1001", 10).getText());
	}

	@Test
	public void externalizesAPropertyValueWithQuoteAndLessThanAsEntities() throws Exception {
		workspace = WorkbenchTestSupport.addUser(WorkbenchTestSupport.installRepository("jdbc:derby:memory:escapes;create=true"), "xia", "xia1");
		String user = workspace.getUserCode();
		String now = workspace.getTable("GROUPS").getTimestamp();
		row("ENTITIES", new String[] {"E1", "note", "1.0", "data", "N", "N", "", "note", "", "Y", "Y", "N", "", "", user, "N", "N", now, "Y", "Y", "N"}).flush();
		TableRow text = row("ATTRIBUTES", new String[] {"A1", "E1", "text", "java.lang.String", "", "Text", "N", "", "", "", "", "Y"});
		text.flush();
		TableRow instance = row("INSTANCES", new String[] {"I1", "n1", "", "", "", now, "E1", null, "001", user, "N", now, "N", "Y", "data", "", "N"});
		instance.flush();
		// A quote and a less-than sign in a value must come out as &quot; and &lt; inside the XML
		// attribute.
		property(instance, text, "a\"b<c");
		assertEquals("\t<note text=\"a&quot;b&lt;c\"/>\r\n", new XMLExternalizer().externalize(instance));
	}
}
