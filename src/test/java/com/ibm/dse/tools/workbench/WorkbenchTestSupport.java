package com.ibm.dse.tools.workbench;

import static org.junit.Assert.assertEquals;

import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.Workspace;
import com.ibm.dse.tools.workbench.wizards.UserWizard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Repositories and workspaces for the workbench tests, in Derby in-memory
 * databases; settings and texts are the shipped dwide.ini and english.dat.
 */
public class WorkbenchTestSupport {
	static {
		System.setProperty("derby.stream.error.file", new File(System.getProperty("java.io.tmpdir"), "workbench-derby.log").getPath());
	}

	/** The shipped file of initial repository data. */
	public static String dsepred() throws Exception {
		return new File(WorkbenchTestSupport.class.getResource("/dsepred.txt").toURI()).getPath();
	}

	/** Installs a repository from dsepred.txt, as InstallRepository does, and connects as wbowner. */
	public static DefaultRepository installRepository(String url) throws Exception {
		DefaultRepository repository = new DefaultRepository(url, "wbowner", "x");
		assertEquals("install errors", Arrays.asList(), Arrays.asList(repository.create(dsepred())));
		repository.disconnect();
		repository.setUser("wbowner", "wbowner");
		repository.connect();
		return repository;
	}

	/** Adds a user and creates its workspace through the user wizard, as UserManagement does. */
	public static Workspace addUser(DefaultRepository repository, String name, String password) throws Exception {
		String url = "jdbc:derby:memory:ws" + name;
		DriverManager.getConnection(url + ";create=true").close();
		UserWizard wizard = new UserWizard();
		wizard.setWorkspace(repository);
		DefaultTableRow user = new DefaultTableRow(repository.getTable("USERS"));
		user.setValueAt(1, name);
		user.setValueAt(2, password);
		user.setValueAt(3, url);
		wizard.setTableRows(new TableRow[] {user});
		wizard.doCreateWorkspace();
		wizard.dispose();
		Workspace workspace = new Workspace(url, name, password);
		workspace.connect();
		return workspace;
	}

	/** Starts closing the message dialogs that open; their messages are collected. */
	public static Vector closeMessageDialogs() {
		final Vector messages = new Vector();
		Thread closer = new Thread() {
			public void run() {
				while (true) {
					Window[] windows = Window.getWindows();
					for (int i = 0; i < windows.length; i++) {
						JOptionPane pane = windows[i].isShowing() && windows[i] instanceof JDialog ? find(((JDialog) windows[i]).getContentPane()) : null;
						if (pane != null) {
							messages.add(String.valueOf(pane.getMessage()));
							windows[i].dispose();
						}
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		closer.setDaemon(true);
		closer.start();
		return messages;
	}

	/** Finds the option pane in a container. */
	private static JOptionPane find(Container container) {
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof JOptionPane)
				return (JOptionPane) components[i];
			if (components[i] instanceof Container && find((Container) components[i]) != null)
				return find((Container) components[i]);
		}
		return null;
	}
}
