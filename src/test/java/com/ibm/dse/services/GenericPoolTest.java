package com.ibm.dse.services;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J40: a pool defined as a service hands out its elements, creates more up to its maximum and
 * takes released ones back.
 */
public class GenericPoolTest {

	/** A pooled element that counts its resets. */
	public static class Terminal implements Poolable {
		boolean inUse;
		int resets;
		public boolean getInUse() { return inUse; }
		public void setInUse(boolean b) { inUse = b; }
		public void initialize() { }
		public void reset() { resets++; }
		public void terminate() { }
	}

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/hosts/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	@Test
	public void poolHandsOutCreatesAndTakesBack() throws Exception {
		GenericPool pool = (GenericPool) ((Context) Context.readObject("poolCtx")).getService("terminals");
		assertEquals(1, pool.getSize());
		Terminal first = (Terminal) pool.getPoolable();
		Terminal second = (Terminal) pool.getPoolable();
		assertNotSame(first, second);
		assertEquals(2, pool.getSize());
		pool.releasePoolable(first);
		assertEquals(1, first.resets);
		assertSame(first, pool.getPoolable());
	}

	@Test
	public void fullPoolGivesNothingAfterRetrying() throws Exception {
		GenericPool pool = (GenericPool) ((Context) Context.readObject("poolCtx")).getService("terminals");
		pool.getPoolable();
		pool.getPoolable();
		long start = System.currentTimeMillis();
		assertNull(pool.getPoolable());
		assertTrue(System.currentTimeMillis() - start >= 200);
	}
}
