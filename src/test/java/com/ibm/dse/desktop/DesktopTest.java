package com.ibm.dse.desktop;

import static org.junit.Assert.*;

import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.gui.CoordinatedPanel;
import com.ibm.dse.samples.appl.CustomerSessionView;

import container.WebContainer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The teller desktop opens from the shipped Desktop.xml with its areas and launchers; its
 * initializer loads the bank sample client's settings and opens the session with the web application.
 */
public class DesktopTest {

	private static WebContainer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = WebContainer.start(0);
		// the client's settings, copied with the container's port, given as Startup's DSEIniFile
		Path client = Files.createTempDirectory("client");
		for (File file : new File("002_dse/src/main/resources/samples/appl/client").listFiles())
			Files.writeString(client.resolve(file.getName()), Files.readString(file.toPath()).replace("localhost:8080", "localhost:" + server.getPort()));
		System.setProperty("DSEIniFile", client.resolve("dse.ini").toUri().toString());
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void opensTheShippedDesktopWithItsAreasAndLaunchers() throws Exception {
		Desktop.main(new String[0]);
		final Desktop desktop = Desktop.getDesktop();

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

		// The initializer loaded the client's settings; the launcher opens its view and the session
		// the initializer opened searches on the server.
		assertEquals("com.ibm.dse.desktop.DSETaskButton", Settings.getSettings().getValueAt("desktop.TaskButton"));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((TaskLauncherButton) desktop.getComponentByName("customerSessionButton")).doClick();
			}
		});
		CoordinatedPanel view = ((DSETaskButton) desktop.getTaskArea().getTasks().elementAt(0)).getCurrentPanel();
		assertTrue(((CustomerSessionView) view).isShowing());
		DSEOperation search = (DSEOperation) DSEOperation.readObject("customerSearchClientOp");
		search.chainTo(view.getContext());
		search.execute();
		assertEquals("Ann Smith", view.getContext().getValueAt("CustomerName"));

		// Rebuilt with the settings loaded, the desktop reads its file and its bookmark file again.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				desktop.reBuild();
			}
		});
		assertTrue(desktop.getComponentByName("FastPath") instanceof TaskLauncherTextField);
		assertEquals(1, desktop.getBookmarkArea().BAB.getVector().size());
	}
}
