/*
 * Checks that stored payment transactions are forwarded only while the host answers, running one
 * scenario through the real store and journal services of the forwardCtx context. The test writes
 * journal entries and stored records that point to them, then runs forwardOp twice. The first run
 * has the host down and the second has it up; the static flag of HostStandIn is the only state
 * that changes between them. After each run the test compares the success and failure vectors, the
 * journal status of each entry and whether anything is left in the store.
 */
package com.ibm.dse.appl.forwarding.server;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.services.jdbc.DerbyFixture;
import com.ibm.dse.services.jdbc.JDBCJournal;
import com.ibm.dse.services.jdbc.JDBCStore;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Transactions kept in the store (JDBCStore) while the host is down are forwarded by the
 * forwarding server operation once it is back, and the journal records the outcome.
 */
public class ForwardingServerOperationTest {

	/**
	 * The Derby settings and schemas must exist before any context or service is read from its
	 * definitions.
	 */
	@BeforeClass
	public static void schemas() throws Exception {
		DerbyFixture.settingsAndSchemas();
	}

	/**
	 * Reads the status field of one journal entry, which the forwarding operation updates for each
	 * record it tries to send.
	 */
	private static String status(JDBCJournal journal, int ejId) throws Exception {
		return (String) journal.retrieveRecord(ejId).get("EJData.status");
	}

	/**
	 * Runs the forwarding operation with forwardType 1 and asserts that it completed, whichever
	 * way the sends went. It returns a two-element vector: element 0 holds the success result and
	 * element 1 the failure result.
	 */
	private static Vector forward() throws Exception {
		DSEOperation op = (DSEOperation) DSEOperation.readObject("forwardOp");
		op.setValueAt("forwardType", new Integer(1));
		op.execute();
		assertEquals("COMPLETED", op.getValueAt("Status.ReturnStatus"));
		Vector result = new Vector();
		result.addElement(op.getValueAt("successResult"));
		result.addElement(op.getValueAt("failureResult"));
		return result;
	}

	@Test
	public void storedRecordsAreForwardedWhenTheHostIsAvailableAgain() throws Exception {
		Context branch = (Context) Context.readObject("forwardCtx");
		JDBCStore store = (JDBCStore) branch.getService("Store");
		store.connect(DerbyFixture.URL, "app", "app");
		store.open();
		JDBCJournal journal = (JDBCJournal) branch.getService("Journal");
		journal.connect(DerbyFixture.URL, "app", "app");
		journal.openForEntity("BRANCH4");
		int[] ejIds = new int[2];
		for (int i = 0; i < 2; i++) {
			Hashtable entry = new Hashtable();
			entry.put("EJData.opCode", "PAYMENT");
			entry.put("EJData.status", "ST");
			// The id the journal gives back is kept in the stored record, so the forwarding
			// operation can update this entry's status; entries start as ST.
			ejIds[i] = journal.addRecord(entry);
			Hashtable stored = new Hashtable();
			// The buffer is built from the loop index, so i = 1 gives "PAYMENT;ACC001;101", the
			// value checked once the host has received it.
			stored.put("storeData.buffer", "PAYMENT;ACC00" + i + ";" + (100 + i));
			stored.put("storeData.ejId", new Integer(ejIds[i]));
			store.addRecord(stored);
		}
		// Both services are committed so the forwarding operation, which reads them itself, sees
		// the two records.
		journal.commit();
		store.commit();

		HostStandIn.available = false;
		Vector result = forward();
		assertEquals(0, ((Vector) result.elementAt(0)).size());
		assertEquals(2, ((Vector) result.elementAt(1)).size());
		assertEquals("RF", status(journal, ejIds[0]));
		assertNotNull("a record the host refused stays stored", store.retrieveFirstRecord());
		store.rollback();

		// The same two records are still stored, so the second run sends both and marks both
		// entries AF.
		HostStandIn.available = true;
		result = forward();
		assertEquals(2, ((Vector) result.elementAt(0)).size());
		assertEquals(0, ((Vector) result.elementAt(1)).size());
		assertTrue(HostStandIn.received.contains("PAYMENT;ACC001;101"));
		assertEquals("AF", status(journal, ejIds[0]));
		assertEquals("AF", status(journal, ejIds[1]));
		assertNull("forwarded records leave the store", store.retrieveFirstRecord());
		store.rollback();
		journal.commit();
	}
}
