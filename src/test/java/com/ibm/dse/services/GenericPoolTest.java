/*
 * Tests GenericPool both as the "terminals" service from poolCtx and as a pool built directly from
 * a class name. Terminal, Line and DownLine implement Poolable, and the pool keeps their in-use
 * flags through the accessors. Terminal counts its resets, Line's reset throws once the line is
 * marked broken, and DownLine's initialize always throws. The tests expect the pool to create
 * elements on demand up to its maximum, to reset an element on release and lend it out again, to
 * return null when it is full or cannot make an element, and to drop an element whose reset fails.
 */
package com.ibm.dse.services;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Settings;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A pool defined as a service hands out its elements, creates more up to its maximum and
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

	/** A pooled line whose reset fails once it is broken. */
	public static class Line implements Poolable {
		boolean inUse, broken;
		public boolean getInUse() { return inUse; }
		public void setInUse(boolean b) { inUse = b; }
		public void initialize() throws DSEException { }
		public void reset() throws DSEException {
			if (broken)
				throw new DSEException(DSEException.critical, "", "line broken");
		}
		public void terminate() { }
	}

	/** A line to a host that is down: it cannot be made. */
	public static class DownLine extends Line {
		public void initialize() throws DSEException {
			throw new DSEException(DSEException.critical, "", "host down");
		}
	}

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/hosts/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	@Test
	public void poolHandsOutCreatesAndTakesBack() throws Exception {
		GenericPool pool = (GenericPool) ((Context) Context.readObject("poolCtx")).getService("terminals");
		// The configured pool starts with one element, and the second request makes another.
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
		// With both of its elements lent, the configured pool returns null, and the timing check
		// expects at least 200 ms of retrying before it does.
		assertNull(pool.getPoolable());
		assertTrue(System.currentTimeMillis() - start >= 200);
	}

	/**
	 * The timeout stops the test if a pool keeps retrying a DownLine that can never be made.
	 */
	@Test(timeout = 10000)
	public void aPoolThatCannotMakeAnElementGivesNothing() throws Exception {
		GenericPool pool = new GenericPool();
		pool.setClassName(DownLine.class.getName());
		pool.initialize();
		assertNull(pool.getPoolable());
	}

	@Test
	public void linesWhoseResetFailsLeaveThePool() throws Exception {
		GenericPool pool = new GenericPool();
		pool.setClassName(Line.class.getName());
		// initialSize is set before initialize, so the three Lines exist from the start.
		pool.initialSize = 3;
		pool.initialize();
		Line a = (Line) pool.getPoolable();
		Line b = (Line) pool.getPoolable();
		Line c = (Line) pool.getPoolable();
		pool.releasePoolable(a);
		pool.releasePoolable(b);
		// Released lines are lent out again in the order they were released: a first, then b.
		assertSame(a, pool.getPoolable());
		assertSame(b, pool.getPoolable());
		a.broken = true;
		c.broken = true;
		pool.releasePoolable(a);
		pool.releasePoolable(c);
		// a and c failed their reset and left the pool, which now holds only b, still lent out; so
		// the next request makes a new Line d.
		assertEquals(1, pool.pool.size());
		Line d = (Line) pool.getPoolable();
		assertNotNull(d);
		assertNotSame(b, d);
	}
}
