/*
 * Tests CommunicationsPool from lu0PoolCtx with two LU0 sessions. The sessions start offline;
 * openAll opens them and the test polls until both are online. Each getPoolService call then lends
 * a different session, a third request gets null while both are lent, and a released session is
 * lent out again.
 */
package com.ibm.dse.services.comms;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The communications pool lends its LU0 sessions and takes them back.
 */
public class CommunicationsPoolTest {

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/native/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	@Test
	public void poolLendsAFreeSessionAndTakesItBack() throws Exception {
		Context ctx = (Context) Context.readObject("lu0PoolCtx");
		CommunicationsPool pool = (CommunicationsPool) ctx.getService("pool");
		assertEquals(2, pool.getSize());
		assertTrue(pool.areAllServicesOffline());
		pool.openAll();
		// Up to 50 waits of 100 ms, until the pool holds two services and neither reports offline.
		for (int i = 0; i < 50 && (pool.pool.size() < 2 || ((CommonCommunicationsService) pool.pool.elementAt(0)).isOffline()
				|| ((CommonCommunicationsService) pool.pool.elementAt(1)).isOffline()); i++)
			Thread.sleep(100);

		CommonCommunicationsService first = pool.getPoolService();
		CommonCommunicationsService second = pool.getPoolService();
		assertNotNull(first);
		assertNotNull(second);
		assertNotSame(first, second);
		// The reply text equals the request sent.
		assertEquals("INQ 00012345", first.ccSendReceive("INQ 00012345", 5000).getDataReceived());
		assertNull("a session lent twice", pool.getPoolService());

		pool.releasePoolService(first);
		assertSame(first, pool.getPoolService());
		pool.releasePoolService(first);
		pool.releasePoolService(second);
		pool.closeAll();
	}
}
