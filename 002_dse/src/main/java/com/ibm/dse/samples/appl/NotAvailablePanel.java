/*
 * Panel that shows a single bold "Operation not available" label on a pale yellow background. Only
 * the no-argument constructor runs initialize, which sets the name, colour, size and title and
 * adds the lazily created label; the other constructors leave the panel empty. main shows the
 * panel in a JFrame sized to match it and exits the JVM when that window closes.
 */
package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;
import com.ibm.dse.gui.DSEPanel;
import com.ibm.dse.gui.SpLabel;
import javax.swing.JFrame;

import java.awt.Color;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/*
 * Panel shown when an operation is not available
 */
public class NotAvailablePanel extends DSEPanel {
	/**
	 * Created on first use by getSpLabel1 and reused by later calls.
	 */
	private SpLabel ivjSpLabel1 = null;
public NotAvailablePanel() {
	super();
	initialize();
}
/**
 * No initialize call here, so this panel gets no label, colour or size.
 */
public NotAvailablePanel(Context context) {
	super(context);
}
public NotAvailablePanel(LayoutManager layout) {
	super(layout);
}
public NotAvailablePanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
public NotAvailablePanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
* Return the SpLabel1 property value.
* @return com.ibm.dse.gui.SpLabel
*/
private SpLabel getSpLabel1() {
	if (ivjSpLabel1 == null) {
		try {
			ivjSpLabel1 = new SpLabel();
			ivjSpLabel1.setName("SpLabel1");
			ivjSpLabel1.setFont(new Font("dialog", Font.BOLD, 24));
			ivjSpLabel1.setText("Operation not available");
			ivjSpLabel1.setBackground(new Color(254,254,204));
			// Absolute bounds take effect only when the panel has no layout manager.
			ivjSpLabel1.setBounds(220, 157, 271, 52);
		} catch (Throwable ivjExc) {
			// If configuration fails after construction, the partly configured label is kept and
			// returned on later calls.
			handleException(ivjExc);
		}
	}
	return ivjSpLabel1;
}
/**
* Prints the exception.
*
* @param exception java.lang.Throwable
*/
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
* Initializes the panel.
*/
private void initialize() {
	try {
		setName("NotAvailablePanel");
		setOpaque(true);
		setBackground(new Color(254,254,204));
		setSize(787, 482);
		setTitle("Operation not available");
		// Both calls return the same cached label, and its name serves as the add constraint.
		add(getSpLabel1(), getSpLabel1().getName());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
* Starts the application.
*
* @param args an array of command-line arguments
*/
public static void main(java.lang.String[] args) {
	try {
		JFrame frame;
		NotAvailablePanel contentPane;
		frame = new JFrame();
		contentPane = new NotAvailablePanel();
		frame.setContentPane(contentPane);
		// The frame takes the 787x482 size that initialize set on the panel.
		frame.setSize(contentPane.getSize());
		// Exit when the window is closed
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.gui.DSEPanel");
		exception.printStackTrace(System.out);
	}
}
}
