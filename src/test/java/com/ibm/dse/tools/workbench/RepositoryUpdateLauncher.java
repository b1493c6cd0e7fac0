package com.ibm.dse.tools.workbench;

import com.ibm.dse.tools.workbench.gui.ConnectDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayInputStream;

import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

/**
 * Runs RepositoryUpdate as its user does, in its own process: fills in its
 * connect dialog with the URL given and presses Enter at its last prompt.
 */
public class RepositoryUpdateLauncher {

	/** Finds the password field of the dialog. */
	private static JPasswordField password(Container container) {
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof JPasswordField)
				return (JPasswordField) components[i];
			if (components[i] instanceof Container && password((Container) components[i]) != null)
				return password((Container) components[i]);
		}
		return null;
	}

	/**
	 * @param args the repository URL
	 */
	public static void main(final String[] args) throws Exception {
		System.setIn(new ByteArrayInputStream("\n".getBytes()));
		Thread user = new Thread() {
			public void run() {
				try {
					while (true) {
						Window[] windows = Window.getWindows();
						for (int i = 0; i < windows.length; i++) {
							if (windows[i] instanceof ConnectDialog && windows[i].isShowing()) {
								final ConnectDialog dialog = (ConnectDialog) windows[i];
								SwingUtilities.invokeAndWait(new Runnable() {
									public void run() {
										dialog.updateView(args[0], "wbowner");
										password(dialog.getContentPane()).setText("x");
										dialog.doAccept();
									}
								});
								return;
							}
						}
						Thread.sleep(100);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		user.setDaemon(true);
		user.start();
		Class.forName("RepositoryUpdate").getMethod("main", new Class[] {String[].class}).invoke(null, new Object[] {new String[0]});
	}
}
