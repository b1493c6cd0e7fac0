package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;
import com.ibm.dse.gui.DSEPanel;
import com.ibm.dse.gui.SpLabel;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JFrame;

/**
 * View informing the user that the service is not available.
 */
public class NotAvailableView extends DSEPanel {
	// locale-sensitive strings
	static private ResourceBundle resResources=ResourceBundle.getBundle("sampleappl");
	private SpLabel ivjSpLabel1 = null;
/**
 * Creates and initializes the view.
 */
public NotAvailableView() {
	super();
	initialize();
}
/**
 * Creates the view without initializing it.
 * 
 * @param context com.ibm.dse.base.Context
 */
public NotAvailableView(Context context) {
	super(context);
}
/**
 * Creates the view without initializing it.
 * 
 * @param layout java.awt.LayoutManager
 */
public NotAvailableView(LayoutManager layout) {
	super(layout);
}
/**
 * Creates the view without initializing it.
 */
public NotAvailableView(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * Creates the view without initializing it.
 * 
 * @param isDoubleBuffered boolean
 */
public NotAvailableView(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Return the SpLabel1 property value.
 * 
 * @return com.ibm.dse.gui.SpLabel
 */
private SpLabel getSpLabel1() {
	if (ivjSpLabel1 == null) {
		try {
			ivjSpLabel1 = new SpLabel();
			ivjSpLabel1.setName("SpLabel1");
			ivjSpLabel1.setFont(new Font("dialog", 1, 24));
			ivjSpLabel1.setText(resResources.getString("NotAvailablePanel_title"));
			ivjSpLabel1.setBackground(new Color(254, 254, 204));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpLabel1;
}
/**
 * Prints the exception.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("NotAvailablePanel");
		setOpaque(true);
		setLayout(new FlowLayout());
		setBackground(new Color(254, 254, 204));
		setSize(787, 482);
		setTitle(resResources.getString("NotAvailablePanel_title"));
		add(getSpLabel1(), getSpLabel1().getName());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Test main.
 * 
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame;
		frame = new JFrame();
		NotAvailableView aNotAvailableView;
		aNotAvailableView = new NotAvailableView();
		frame.setContentPane(aNotAvailableView);
		frame.setSize(aNotAvailableView.getSize());
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}

		});
		frame.setVisible(true);
	} catch (Throwable e) {
		System.err.println(resResources.getString("Exception_occurred_in_main2"));
		e.printStackTrace(System.out);
	}
}
}
