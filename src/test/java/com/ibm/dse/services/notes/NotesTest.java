/*
 * Writes two customer documents into a Notes database from notesCtx once for the class. The tests
 * then find them by selection keyword, selection formula and full-text search, and read them back
 * into the same context, where each field arrives as a Vector. The Notes service and context are
 * static and shared, so a test that switches database must reopen branch.nsf. ACL checking is
 * tested by adding a reader entry to a database's ACL through reflection on the lotus.notes
 * classes.
 */
package com.ibm.dse.services.notes;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;

import java.lang.reflect.Field;
import java.util.Vector;

import lotus.notes.ACL;
import lotus.notes.ACLEntry;
import lotus.notes.Session;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Documents written to a Notes database from a context, then found by selection formula
 * and by full-text search and read back into the context.
 */
public class NotesTest {
	private static Context ctx;
	private static Notes notes;

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/hosts/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
		ctx = (Context) Context.readObject("notesCtx");
		notes = (Notes) ctx.getService("notes");
		// The database must be open before appendDocument; the two customers are appended once for
		// the whole class.
		notes.openDatabase();
		String[][] customers = {{"Ann Smith", "Madrid"}, {"Bob Jones", "Lisbon"}};
		for (int i = 0; i < customers.length; i++) {
			// The same context holds each customer in turn; each append takes the values set just
			// before it.
			ctx.setValueAt("customerName", customers[i][0]);
			ctx.setValueAt("city", customers[i][1]);
			notes.appendDocument(ctx);
		}
	}

	@Test
	public void documentsAreFoundAndReadBack() throws Exception {
		assertTrue(notes.isSessionEstablished());
		notes.selectDocuments("all");
		assertEquals(2, notes.numOfDocuments());
		notes.searchDocuments("SELECT City = \"Lisbon\"");
		// readDocument returns fields as Vectors, so the name is taken from element 0.
		notes.readDocument(ctx);
		assertEquals("Bob Jones", ((Vector) ctx.getValueAt("customerName")).elementAt(0));
		// A lower-case word is expected to select Ann Smith's document.
		notes.selectDocuments("smith");
		notes.readDocument(ctx);
		assertEquals("Madrid", ((Vector) ctx.getValueAt("city")).elementAt(0));
	}

	@Test
	public void aUserWhoseAclEntryGrantsReaderCannotAppend() throws Exception {
		// name and level are set by reflection on the library's own class; the test treats level 2
		// as reader access.
		ACLEntry reader = new ACLEntry();
		set(reader, "name", "CN=Carl Reader/O=Bank");
		set(reader, "level", Integer.valueOf(2));
		// The entry is added to the private entries Vector of readers.nsf's ACL, so the open below
		// finds it.
		ACL acl = Session.newInstance().getDatabase("", "readers.nsf").getACL();
		Field entries = ACL.class.getDeclaredField("entries");
		entries.setAccessible(true);
		((Vector) entries.get(acl)).addElement(reader);
		notes.closeDatabase();
		notes.setDatabaseName("readers.nsf");
		notes.setUserName("Carl Reader");
		// With verifyACL on, the append must not throw, and afterwards the select finds no
		// document, so the reader's append was not stored.
		notes.setVerifyACL(true);
		try {
			notes.openDatabase();
			ctx.setValueAt("customerName", "Carl Reader");
			ctx.setValueAt("city", "Porto");
			notes.appendDocument(ctx);
			notes.selectDocuments("all");
			assertEquals(0, notes.numOfDocuments());
		} finally {
			// Puts the shared service back on branch.nsf with ACL checking off, whether or not the
			// assertions passed.
			notes.closeDatabase();
			notes.setVerifyACL(false);
			notes.setDatabaseName("branch.nsf");
			notes.openDatabase();
		}
	}

	/** Sets a field of an ACL entry of the in-memory Notes. */
	private static void set(ACLEntry entry, String name, Object value) throws Exception {
		Field field = ACLEntry.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(entry, value);
	}

	@Test(timeout = 20000)
	public void aSessionClosedTwiceReturns() throws Exception {
		// A separate Notes instance, so closing its session twice leaves the shared one open. The
		// timeout fails the test if the second close blocks.
		Notes other = new Notes();
		other.establishSession();
		other.closeSession();
		other.closeSession();
		assertFalse(other.isSessionEstablished());
	}

	@Test
	public void formulaNotesCannotReadIsRefused() throws Exception {
		try {
			// A formula with no condition is refused with a DSENotesException whose text contains
			// "Invalid formula".
			notes.searchDocuments("SELECT City");
			fail("a formula without a condition was run");
		} catch (DSENotesException e) {
			assertTrue(e.toString(), e.toString().indexOf("Invalid formula") >= 0);
		}
	}

	@Test
	public void theLastDocumentCanBeSelectedByPosition() throws Exception {
		notes.selectDocuments("all");
		// Positions are taken as counting from 1, so the last document sits at numOfDocuments.
		assertTrue(notes.selectDocument(notes.numOfDocuments()));
	}
}
