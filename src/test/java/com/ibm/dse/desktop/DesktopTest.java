package com.ibm.dse.desktop;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * J18: the teller desktop opens from the shipped Desktop.xml with its areas and launchers.
 */
public class DesktopTest {

	@Test
	public void opensTheShippedDesktopWithItsAreasAndLaunchers() throws Exception {
		Desktop.main(new String[0]);
		Desktop desktop = Desktop.getDesktop();

		assertTrue(Desktop.getFrame().isShowing());
		assertEquals("Teller desktop", Desktop.getFrame().getTitle());
		assertNotNull(desktop.getTaskArea());
		assertNotNull(desktop.getWorkingArea());
		assertNotNull(desktop.getBookmarkArea());
		assertTrue(desktop.getComponentByName("ScenarioArea") instanceof ScenarioArea);
		assertTrue(desktop.getComponentByName("FastPath") instanceof TaskLauncherTextField);
		assertTrue(desktop.getComponentByName("customerSessionButton") instanceof TaskLauncherButton);
		assertEquals("com.ibm.dse.samples.appl.CustomerSessionView", desktop.getTaskInfoByCode("10").getOperationPanel());
		assertEquals("OPERATION", desktop.getTaskInfo("loans").getType());
	}
}
