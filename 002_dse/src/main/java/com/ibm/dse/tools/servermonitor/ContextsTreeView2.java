/*
 * Shows a server's contexts as a Swing tree: it posts an empty request to a servlet at the stored
 * host and port, reads back one string of XML, unformats it into a KeyedCollection and builds tree
 * nodes recursively from each collection's "children" entry. Selecting a node fills the Summary,
 * Data and Services text areas from that node's collection. Right-clicking a text area opens a
 * popup whose Search and Next Search items step through matches in that area, keeping their
 * position in shared fields. Components are created lazily by getters and wired in
 * initConnections, and the first load runs at the end of initialize.
 */
package com.ibm.dse.tools.servermonitor;

import com.ibm.dse.base.DynamicXMLFormat;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.gui.OperationPanel;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Vector;

/**
 * Acts as its own listener for tree selection, button and menu actions and mouse releases; each
 * callback checks the event source and routes through a small connEto method that catches any
 * Throwable and hands it to handleException, so a failing handler only prints a trace.
 */
public class ContextsTreeView2 extends OperationPanel implements TreeSelectionListener, ActionListener, MouseListener{
	private JScrollPane ivjJScrollPaneContextsTree = null;
	private JButton ivjExecuteButton = null;
	private JButton ivjInitButton = null;
	private JTextArea ivjJTextAreaData = null;
	private JTextArea ivjJTextAreaServices = null;	
	private JTextArea ivjJTextAreaSummary = null;
	private JTree ivjJTreeContexts = null;
	private JLabel ivjJLabelContextsTree = null;
	private JLabel ivjJLabelData = null;
	private JLabel ivjJLabelServices = null;
	private JLabel ivjJLabelSummary = null;
	private JScrollPane ivjJScrollPane1 = null;
	private JScrollPane ivjJScrollPane2 = null;
	private JScrollPane ivjJScrollPane3 = null;
	private JPanel ivjJPanel1 = null;
	private JPanel ivjJPanel2 = null;
	private JPanel ivjJPanel3 = null;
	private JPanel ivjJPanel4 = null;
	private JPanel ivjJPanel5 = null;
	private JPanel ivjJPanel6 = null;
	private JPanel ivjJPanel7 = null;
	private JMenuItem ivjJMenuItem1 = null;
	private JMenuItem ivjJMenuItem2 = null;
	private JPopupMenu ivjJPopupMenu1 = null;
	private FlowLayout ivjJPanel6FlowLayout = null;
	private JTextField textFieldSearch = null;
	private GridLayout ivjJPanel4GridLayout = null;
	/**
	 * Part of textArea's text not yet searched: the suffix after the last match, or the whole text
	 * after a reset. Its start offset in the full text is the full length minus its own length.
	 */
	private String searchText = null;
	/**
	 * Last string entered in the Search dialog; Next Search looks for it again in the remaining
	 * suffix.
	 */
	private String searchString = null;
	private JFrame dialog = null;
	/**
	 * Text area whose popup was opened last; both search items work on it. It is set to null on
	 * each tree selection so the next right-click reloads searchText from the new content.
	 */
	private JTextArea textArea = null;
	private BorderLayout ivjJPanel7BorderLayout = null;

	//BEGIN Main variables decalration================================
	private String m_host = null;
	/**
	 * Host and port used to build the servlet URL; only the (host, port) constructor sets them.
	 */
	private String m_port = null;

public ContextsTreeView2() {
		super();
		initialize();
}

public ContextsTreeView2(boolean flag) {
}

public ContextsTreeView2(java.awt.LayoutManager layout) {
	super(layout);
}

public ContextsTreeView2(java.awt.LayoutManager layout, boolean flag) {
	this(layout);
}

/**
 * Stores the address before initialize, because initialize builds the servlet URL from these
 * fields as its last step.
 */
public ContextsTreeView2(String host, String port) {
	m_host = host;
	m_port = port;
	initialize();
}

private static final String COPYRIGHT    = "Licensed Materials - Property of Example Corp 5648-D89 " + 
                                           "(C) Copyright Example Corp. 2000 All Rights Reserved. " +
                                           "US Government Users Restricted Rights - Use, duplication or disclosure " +
                                           "restricted by GSA ADP Schedule Contract with Example Corp ";


/**
 * Return the JPanel4GridLayout property value.
 * @return GridLayout
 */
private GridLayout getJPanel4GridLayout() {
	// This local shadows the field of the same name, so each call returns a new three-row,
	// one-column grid and the field stays null; getJPanel4 calls it once.
	GridLayout ivjJPanel4GridLayout = null;
	try {
		/* Create part */
		ivjJPanel4GridLayout = new java.awt.GridLayout(3,1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjJPanel4GridLayout;
}

/**
 * Reloads the tree on demand. The whole request runs on the calling thread, so the busy state is
 * set up front and undone on both the success and the error path.
 */
public void executeButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	// Set Cursor busy//
	setMouseCursor (this, Cursor.WAIT_CURSOR);
	// Paints the busy cursor and disabled button now; otherwise they would not appear until the
	// blocking network call below has returned.
	this.paintImmediately(this.getBounds());
	getExecuteButton().setEnabled(false);
	this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	getJTextAreaData().setCursor(new Cursor(Cursor.WAIT_CURSOR));			

	KeyedCollection KC = new KeyedCollection();
	ObjectInputStream input = null;
	try
	{
		String servletName = "com.ibm.dse.tools.servermonitor.ContextsTreeServlet";
		String servlet = "http://"+ m_host + ":" + m_port + "/servlet/" + servletName;

		URL url = new URL(servlet);
   		// Posts an empty array of objects; the reply is read back as a Java object stream.
   		input = ServletWriter.postObjects(url, new java.io.Serializable[0]);
   		// Allows classes in java packages and com.ibm.dse packages, including subpackages, while
   		// the trailing !* rejects any other class before it is created. It has to be set before
   		// the first readObject, or the stream refuses it.
   		input.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.ibm.dse.**;!*"));

		//Obtain the KC passed from the server.
		java.lang.Object obj = input.readObject();
		DynamicXMLFormat xmlFormat = new DynamicXMLFormat();
		// The server sends one String holding the collection as XML; any other type throws
		// ClassCastException and takes the error path.
		String ContextKC = (String) obj;
		xmlFormat.unformatKeyedCollection(ContextKC, KC);

		input.close();	
	}
	catch(Exception e)
	{
		// On any failure the user sees a dialog, the button and cursor are restored and the method
		// returns early, so the tree shown before stays in place.
		e.printStackTrace();	
		JOptionPane.showMessageDialog(this, "Unable to load the contexts tree from the server", "Refresh Error", JOptionPane.ERROR_MESSAGE);
		getExecuteButton().setEnabled(true);
		setMouseCursor (this, Cursor.DEFAULT_CURSOR);
		return;
	}
	finally
	{
		// Closes the stream on every path, including the early return; errors from close are
		// dropped.
		try { if (input != null) input.close(); } catch (Exception ex) {}
	}
   		
	
	//process the request to build the tree
	DefaultMutableTreeNode top = tree(KC);
                             
    // Replaces the whole tree at once with a new model rooted at the built node.
    this.getJTreeContexts().setModel(new DefaultTreeModel(top));
    //Lets put lines as default
    this.getJTreeContexts().putClientProperty("JTree.lineStyle", "Angled");
    // The tree is created hidden and is first shown here, once it has a model.
    this.getJTreeContexts().setVisible(true);
    this.getJTreeContexts().setShowsRootHandles(true);

	//Set Text Info
	getJTextAreaData().setText("");
	// The detail areas are emptied because nothing is selected in the new tree.
	getJTextAreaServices().setText("");
	getJTextAreaSummary().setText("");

	//Set Cursor Default	
	getExecuteButton().setEnabled(true);
	setMouseCursor (this, Cursor.DEFAULT_CURSOR);

}
/**
 * Return the ExecuteButton property value.
 * @return JButton
 */
private JButton getExecuteButton() {
	// Like the other component getters, creates the component on the first call and returns the
	// same instance afterward; construction errors are only printed by handleException.
	if (ivjExecuteButton == null) {
		try {
			ivjExecuteButton = new JButton();
			ivjExecuteButton.setName("ExecuteButton");
			ivjExecuteButton.setText("Refresh Contexts Tree");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExecuteButton;
}
/**
 * Return the InitButton property value.
 * @return JButton
 */
private JButton getInitButton() {
	// The Clear button; its handler re-enables Refresh and calls initEnv.
	if (ivjInitButton == null) {
		try {
			ivjInitButton = new JButton();
			ivjInitButton.setName("InitButton");
			ivjInitButton.setText("Clear");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjInitButton;
}
/**
 * Return the JLabelContextsTree property value.
 * @return JLabel
 */
private JLabel getJLabelContextsTree() {
	if (ivjJLabelContextsTree == null) {
		try {
			ivjJLabelContextsTree = new JLabel();
			ivjJLabelContextsTree.setName("JLabelContextsTree");
			ivjJLabelContextsTree.setText("Contexts Tree");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelContextsTree;
}
/**
 * Return the JLabelData property value.
 * @return JLabel
 */
private JLabel getJLabelData() {
	if (ivjJLabelData == null) {
		try {
			ivjJLabelData = new JLabel();
			ivjJLabelData.setName("JLabelData");
			ivjJLabelData.setText("Data");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelData;
}
/**
 * Return the JLabelServices property value.
 * @return JLabel
 */
private JLabel getJLabelServices() {
	if (ivjJLabelServices == null) {
		try {
			ivjJLabelServices = new JLabel();
			ivjJLabelServices.setName("JLabelServices");
			ivjJLabelServices.setText("Services");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelServices;
}
/**
 * Return the JLabelSummary property value.
 * @return JLabel
 */
private JLabel getJLabelSummary() {
	if (ivjJLabelSummary == null) {
		try {
			ivjJLabelSummary = new JLabel();
			ivjJLabelSummary.setName("JLabelSummary");
			ivjJLabelSummary.setText("Summary");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelSummary;
}
/**
 * Return the JMenuItem1 property value.
 * @return JMenuItem
 */
private JMenuItem getJMenuItem1() {
	if (ivjJMenuItem1 == null) {
		try {
			ivjJMenuItem1 = new JMenuItem();
			ivjJMenuItem1.setName("JMenuItem1");
			ivjJMenuItem1.setText("Next Search");
			// Next Search starts disabled and is enabled only after Search finds a match.
			ivjJMenuItem1.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJMenuItem1;
}
/**
 * Return the JMenuItem2 property value.
 * @return JMenuItem
 */
private JMenuItem getJMenuItem2() {
	if (ivjJMenuItem2 == null) {
		try {
			ivjJMenuItem2 = new JMenuItem();
			ivjJMenuItem2.setName("JMenuItem2");
			ivjJMenuItem2.setText("Search");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJMenuItem2;
}
/**
 * Return the JPanel1 property value.
 * @return JPanel
 */
private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setToolTipText("DAta");
			ivjJPanel1.setPreferredSize(new java.awt.Dimension(10000, 10000));
			ivjJPanel1.setLayout(new java.awt.BorderLayout());
			ivjJPanel1.setMinimumSize(new java.awt.Dimension(700, 200));
			getJPanel1().add(getJScrollPane3(), "Center");
			getJPanel1().add(getJLabelData(), "North");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
/**
 * Return the JPanel2 property value.
 * @return JPanel
 */
private JPanel getJPanel2() {
	if (ivjJPanel2 == null) {
		try {
			ivjJPanel2 = new JPanel();
			ivjJPanel2.setName("JPanel2");
			ivjJPanel2.setToolTipText("Services");
			ivjJPanel2.setPreferredSize(new java.awt.Dimension(10000, 10000));
			ivjJPanel2.setLayout(new java.awt.BorderLayout());
			ivjJPanel2.setMinimumSize(new java.awt.Dimension(700, 200));
			getJPanel2().add(getJScrollPane2(), "Center");
			getJPanel2().add(getJLabelServices(), "North");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel2;
}
/**
 * Return the JPanel3 property value.
 * @return JPanel
 */
private JPanel getJPanel3() {
	if (ivjJPanel3 == null) {
		try {
			ivjJPanel3 = new JPanel();
			ivjJPanel3.setName("JPanel3");
			ivjJPanel3.setToolTipText("Summary");
			ivjJPanel3.setPreferredSize(new java.awt.Dimension(10000, 10000));
			ivjJPanel3.setLayout(new java.awt.BorderLayout());
			ivjJPanel3.setMinimumSize(new java.awt.Dimension(700, 200));
			getJPanel3().add(getJLabelSummary(), "North");
			getJPanel3().add(getJScrollPane1(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel3;
}
/**
 * Return the JPanel4 property value.
 * @return JPanel
 */
private JPanel getJPanel4() {
	if (ivjJPanel4 == null) {
		try {
			ivjJPanel4 = new JPanel();
			ivjJPanel4.setName("JPanel4");
			ivjJPanel4.setLayout(getJPanel4GridLayout());
			// Grid rows are filled in add order: Summary on top, then Data, then Services.
			getJPanel4().add(getJPanel3(), getJPanel3().getName());
			getJPanel4().add(getJPanel1(), getJPanel1().getName());
			getJPanel4().add(getJPanel2(), getJPanel2().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel4;
}
/**
 * Return the JPanel5 property value.
 * @return JPanel
 */
private JPanel getJPanel5() {
	if (ivjJPanel5 == null) {
		try {
			ivjJPanel5 = new JPanel();
			ivjJPanel5.setName("JPanel5");
			// BorderLayout gives the West component its preferred width, so the tree column stays
			// 230 pixels wide while the centre takes the rest.
			ivjJPanel5.setPreferredSize(new java.awt.Dimension(230, 353));
			ivjJPanel5.setLayout(new java.awt.BorderLayout());
			ivjJPanel5.setMinimumSize(new java.awt.Dimension(180, 100));
			getJPanel5().add(getJLabelContextsTree(), "North");
			getJPanel5().add(getJScrollPaneContextsTree(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel5;
}
/**
 * Return the JPanel6 property value.
 * @return JPanel
 */
private JPanel getJPanel6() {
	if (ivjJPanel6 == null) {
		try {
			ivjJPanel6 = new JPanel();
			ivjJPanel6.setName("JPanel6");
			ivjJPanel6.setLayout(getJPanel6FlowLayout());
			getJPanel6().add(getExecuteButton(), getExecuteButton().getName());
			getJPanel6().add(getInitButton(), getInitButton().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel6;
}
/**
 * Return the JPanel6FlowLayout property value.
 * @return FlowLayout
 */
private FlowLayout getJPanel6FlowLayout() {
	FlowLayout ivjJPanel6FlowLayout = null;
	try {
		/* Create part */
		ivjJPanel6FlowLayout = new FlowLayout();
		ivjJPanel6FlowLayout.setVgap(10);
		// The wide horizontal gap spreads the Refresh and Clear buttons apart.
		ivjJPanel6FlowLayout.setHgap(100);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjJPanel6FlowLayout;
}
/**
 * Return the JPanel7 property value.
 * @return JPanel
 */
private JPanel getJPanel7() {
	if (ivjJPanel7 == null) {
		try {
			ivjJPanel7 = new JPanel();
			ivjJPanel7.setName("JPanel7");
			ivjJPanel7.setLayout(getJPanel7BorderLayout());
			// Centre holds the three text areas, South the buttons and West the tree, with the
			// 5-pixel horizontal gap from getJPanel7BorderLayout.
			getJPanel7().add(getJPanel4(), "Center");
			getJPanel7().add(getJPanel6(), "South");
			getJPanel7().add(getJPanel5(), "West");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel7;
}
/**
 * Return the JPanel7BorderLayout property value.
 * @return BorderLayout
 */
private BorderLayout getJPanel7BorderLayout() {
	BorderLayout ivjJPanel7BorderLayout = null;
	try {
		/* Create part */
		ivjJPanel7BorderLayout = new BorderLayout();
		ivjJPanel7BorderLayout.setHgap(5);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjJPanel7BorderLayout;
}
/**
 * Return the JPopupMenu1 property value.
 * @return JPopupMenu
 */
private JPopupMenu getJPopupMenu1() {
	if (ivjJPopupMenu1 == null) {
		try {
			ivjJPopupMenu1 = new JPopupMenu();
			ivjJPopupMenu1.setName("JPopupMenu1");
			// Search is listed above Next Search in the popup.
			ivjJPopupMenu1.add(getJMenuItem2());
			ivjJPopupMenu1.add(getJMenuItem1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPopupMenu1;
}
/**
 * Return the JScrollPane1 property value.
 * @return JScrollPane
 */
private JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			getJScrollPane1().setViewportView(getJTextAreaSummary());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
}
/**
 * Return the JScrollPane2 property value.
 * @return JScrollPane
 */
private JScrollPane getJScrollPane2() {
	if (ivjJScrollPane2 == null) {
		try {
			ivjJScrollPane2 = new JScrollPane();
			ivjJScrollPane2.setName("JScrollPane2");
			getJScrollPane2().setViewportView(getJTextAreaServices());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane2;
}
/**
 * Return the JScrollPane3 property value.
 * @return JScrollPane
 */
private JScrollPane getJScrollPane3() {
	if (ivjJScrollPane3 == null) {
		try {
			ivjJScrollPane3 = new JScrollPane();
			ivjJScrollPane3.setName("JScrollPane3");
			getJScrollPane3().setViewportView(getJTextAreaData());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane3;
}
/**
 * Return the JScrollPaneContextsTree property value.
 * @return JScrollPane
 */
private JScrollPane getJScrollPaneContextsTree() {
	if (ivjJScrollPaneContextsTree == null) {
		try {
			ivjJScrollPaneContextsTree = new JScrollPane();
			ivjJScrollPaneContextsTree.setName("JScrollPaneContextsTree");
			ivjJScrollPaneContextsTree.setAutoscrolls(false);
			getJScrollPaneContextsTree().setViewportView(getJTreeContexts());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPaneContextsTree;
}
/**
 * Return the JTextAreaData property value.
 * @return JTextArea
 */
private JTextArea getJTextAreaData() {
	if (ivjJTextAreaData == null) {
		try {
			ivjJTextAreaData = new JTextArea();
			ivjJTextAreaData.setName("JTextAreaData");
			ivjJTextAreaData.setBounds(0, 0, 307, 19);
			// The text areas are read-only; they only show the selected node's values and are
			// searched through the popup.
			ivjJTextAreaData.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextAreaData;
}
/**
 * Return the JTextAreaServices property value.
 * @return JTextArea
 */
private JTextArea getJTextAreaServices() {
	if (ivjJTextAreaServices == null) {
		try {
			ivjJTextAreaServices = new JTextArea();
			ivjJTextAreaServices.setName("JTextAreaServices");
			ivjJTextAreaServices.setBounds(0, 0, 176, 306);
			ivjJTextAreaServices.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextAreaServices;
}
/**
 * Return the JTextAreaSummary property value.
 * @return JTextArea
 */
private JTextArea getJTextAreaSummary() {
	if (ivjJTextAreaSummary == null) {
		try {
			ivjJTextAreaSummary = new JTextArea();
			ivjJTextAreaSummary.setName("JTextAreaSummary");
			ivjJTextAreaSummary.setBounds(0, 0, 565, 19);
			ivjJTextAreaSummary.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextAreaSummary;
}
/**
 * Return the JTreeContexts property value.
 * @return JTree
 */
private JTree getJTreeContexts() {
	if (ivjJTreeContexts == null) {
		try {
			ivjJTreeContexts = new JTree();
			ivjJTreeContexts.setName("JTreeContexts");
			ivjJTreeContexts.setBounds(0, 0, 15, 36);
			// Stays hidden until a model from the server is installed; initEnv hides it again.
			ivjJTreeContexts.setVisible(false);
			ivjJTreeContexts.setUI(new javax.swing.plaf.basic.BasicTreeUI());
			// updateUI asks the current look and feel for the tree UI and installs it, replacing
			// the BasicTreeUI set just before.
			ivjJTreeContexts.updateUI();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTreeContexts;
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[] the host and the port of the server
 */
public static void main(java.lang.String[] args) {
	// Expects the host as args[0] and the port as args[1]; with fewer arguments the array access
	// throws and the catch prints the trace.
	try {
		JFrame frame = new JFrame("Contexts Tree");
		// The constructor already runs the first load, so the frame opens with the tree filled in
		// or, after a failed load, built from an empty collection.
		ContextsTreeView2 aContextsTreeView2 = new ContextsTreeView2(args[0], args[1]);
		
		frame.getContentPane().setLayout(new java.awt.BorderLayout());
		JPanel panel = new JPanel();
		panel.setLayout(new java.awt.BorderLayout());
		panel.add("Center",aContextsTreeView2);
		frame.getContentPane().add("Center",panel);
		// Takes the 874 by 542 size that initialize sets on the panel.
		frame.setSize(aContextsTreeView2.getSize());
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.gui.SmartPanel");
		exception.printStackTrace(System.out);
	}
}
private void handleException(java.lang.Throwable exception) {

	// Only prints to standard output; every caller carries on after it.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);

}
/**
 * Builds the UI, registers listeners, then runs the same load as the Refresh button. Unlike that
 * button, a failed load here shows no dialog and does not return early, so the tree is still built
 * from contextsKC as it stands.
 */
public void initialize() {
	try {
		try {
	// If this look and feel cannot be set, the error is printed and the current one is kept.
	UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		setName("ContextsTreeView");
		setTitle("Contexts Tree");
		setLayout(new BorderLayout());
		setDisableWhileOperationRunning(false);
		setSize(874, 542);
		setEMUCurrency("Pesetas");
		setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		add(getJPanel7(), "Center");
		// Listeners are registered only after getJPanel7 has created every component through the
		// getters.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	// Load the contexts tree from the server with a busy cursor
	setMouseCursor (this, Cursor.WAIT_CURSOR);
	this.paintImmediately(this.getBounds());
	getExecuteButton().setEnabled(false);
	this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	getJTextAreaData().setCursor(new Cursor(Cursor.WAIT_CURSOR));

	KeyedCollection contextsKC = new KeyedCollection();
	ObjectInputStream input = null;
	try
	{
		String servlet = "http://"+ m_host + ":" + m_port + "/servlet/com.ibm.dse.tools.servermonitor.ContextsTreeServlet";
		input = ServletWriter.postObjects(new URL(servlet), new Serializable[0]);
		// Same class filter as in executeButton_ActionPerformed, set before the object is read.
		input.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;com.ibm.dse.**;!*"));
		String contextXML = (String) input.readObject();
		new DynamicXMLFormat().unformatKeyedCollection(contextXML, contextsKC);
		input.close();
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	finally
	{
		try { if (input != null) input.close(); } catch (Exception ex) {}
	}

	// Runs after the finally block on both paths, so the tree is replaced even when the request
	// failed.
	DefaultMutableTreeNode top = tree(contextsKC);
    this.getJTreeContexts().setModel(new DefaultTreeModel(top));
    this.getJTreeContexts().putClientProperty("JTree.lineStyle", "Angled");
    this.getJTreeContexts().setVisible(true);
    this.getJTreeContexts().setShowsRootHandles(true);

	getJTextAreaData().setText("");
	getJTextAreaServices().setText("");
	getJTextAreaSummary().setText("");

	getExecuteButton().setEnabled(true);
	setMouseCursor (this, Cursor.DEFAULT_CURSOR);
}

private void initConnections() throws java.lang.Exception {
	// Every listener is this panel; valueChanged, actionPerformed and mouseReleased then sort
	// events by source.
	getJTreeContexts().addTreeSelectionListener(this);
	// These mouse listeners are what open the search popup on a right-click in any of the three
	// text areas.
	getJTextAreaSummary().addMouseListener(this);
	getJTextAreaData().addMouseListener(this);
	getJTextAreaServices().addMouseListener(this);
	getJMenuItem2().addActionListener(this);
	getJMenuItem1().addActionListener(this);
	getExecuteButton().addActionListener(this);
	getInitButton().addActionListener(this);
}

/**
 * Clears the three text areas and hides the tree; the tree model itself is left as it is.
 */
public void initEnv()
{
	try {	
		//Set Text Info
		getJTextAreaData().setText("");
		getJTextAreaServices().setText("");
		getJTextAreaSummary().setText("");
	
	
		getJTreeContexts().setVisible(false);
		
	
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	
}

/**
 * Selects the next occurrence of the search string in the current text area.
 */
public void jMenuItem1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	// Continues from searchText, the unsearched suffix. Example: text abcabc, string bc; Search
	// selects 1 to 3 and leaves abc; here count is 6 - 3 = 3, the match at 1 in abc gives
	// selection 4 to 6 and leaves an empty suffix, so the next call reports not found.
	if(searchText.indexOf(searchString)!=-1)
	{
		// Offset of the suffix's first character within the full text.
		int count = textArea.getText().length()-searchText.length();

		textArea.select(count+searchText.indexOf(searchString), count+searchText.indexOf(searchString)+searchString.length());
		// Drops everything up to the end of this match, so overlapping matches are skipped:
		// searching aa in aaa finds only the first one.
		searchText = searchText.substring(searchText.indexOf(searchString)+searchString.length());
	}
	else
	{
		// After the last match, resets to the full text and disables Next Search, so the next
		// Search starts from the top.
		JOptionPane.showMessageDialog(this, "Search string not found");
		textArea.select(0, 0);
		getJMenuItem1().setEnabled(false);
		searchText = textArea.getText();
	}

	return;
}
/**
 * Asks for a search string and selects its first occurrence in the current text area.
 */
public void jMenuItem2_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	// The dialog returns null on Cancel, in which case nothing changes.
	searchString = (String) JOptionPane.showInputDialog(this, "Enter text string to search", "Search", JOptionPane.QUESTION_MESSAGE, null, null, "");

	if(searchString!=null)
	{

		// Searches from the current suffix, not the start, so a new Search after an earlier match
		// continues past it.
		if (searchText.indexOf(searchString)!=-1)
		{

			int count = textArea.getText().length()-searchText.length();
			textArea.select(count+searchText.indexOf(searchString), count+searchText.indexOf(searchString)+searchString.length());
			getJMenuItem1().setEnabled(true);
			searchText = searchText.substring(searchText.indexOf(searchString)+searchString.length());
		}
		else
		{
			// No match: clears the selection and resets the search to the full text.
			textArea.select(0,0);
			searchText = textArea.getText();
			getJMenuItem1().setEnabled(false);
			JOptionPane.showMessageDialog(this, "Search string not found", "Search Error", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	return;
}
/**
 * Shows the data, summary and services of the selected context.
 */
public void jTreeContexts_TreeSelectionEvents() {
    // Forces the next right-click on any text area to reload searchText, since the areas get new
    // text below.
    textArea = null;
    DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                           getJTreeContexts().getLastSelectedPathComponent();

    // The selection handler also fires when the selection is cleared, with no node selected.
    if (node == null) {
    	//Nothing is selected.  
    	return;
    }

    // Each node built by tree holds a NodeKeyedCollection as its user object.
    NodeKeyedCollection nodeInfo = (NodeKeyedCollection)node.getUserObject();

	try
	{
		// Both values share one try: if the data lookup throws, summary is not updated either and
		// both keep the previous node's text; if only summary throws, data is new and summary is
		// old.
		ivjJTextAreaData.setText(nodeInfo.getKeyedCollection().getValueAt("data").toString());			
		ivjJTextAreaSummary.setText(nodeInfo.getKeyedCollection().getValueAt("summary").toString());
	}
	catch(Exception exc)
	{
	}


	Object Services = null ;

	try
	{		
		// Services is read as an IndexedCollection of DataField entries; each value goes on its
		// own line, so fields A and B give A, newline, B, newline.
		Services = (IndexedCollection)nodeInfo.getKeyedCollection().getElementAt("services");
		
		//Iterate within the collection
		Vector elements = ((IndexedCollection) Services).getElements();

			// setText with the first element replaces the old list; an empty collection throws
			// here and the catch clears the area.
			ivjJTextAreaServices.setText(((com.ibm.dse.base.DataField) elements.elementAt(0)).getValue() + "\n");

			for(int j=1; j < elements.size(); j++){
				ivjJTextAreaServices.append(((com.ibm.dse.base.DataField) elements.elementAt(j)).getValue() + "\n");
			}
	}
	catch(Exception exc)
	{
			// An absent entry or a wrong type leaves the Services area empty.
			ivjJTextAreaServices.setText("");
	}
}
/**
 * Only mouseReleased acts; the other mouse callbacks are empty.
 */
public void mouseClicked(java.awt.event.MouseEvent mouseEvent) {
	return;
}
public void mouseEntered(java.awt.event.MouseEvent mouseEvent) {
	return;
}
public void mouseExited(java.awt.event.MouseEvent mouseEvent) {
	return;
}
public void mousePressed(java.awt.event.MouseEvent mouseEvent) {
	return;
}

/**
 * Sets the given cursor on the component and, recursively, on its children.
 * @param compontente java.awt.Component
 * @param typeCursor int
 */
public void setMouseCursor(Component compontente, int typeCursor) {
	// Recurses depth first through the children. A component that is not a Container makes the
	// cast throw; the catch then sets its cursor again, which ends that branch.
	try
	{
		compontente.setCursor(new Cursor(typeCursor));
		Container container = (Container)compontente;
		int componentCount = container.getComponentCount();
		for(int i = 0;	i < componentCount; i++)
		{
			setMouseCursor(container. getComponent(i), typeCursor);
		}
	}
	catch(Exception e)
	{
		compontente.setCursor(new Cursor(typeCursor));
	}
}

/********************************************************
* This method builds a Tree based on the information of
* a KeyedCollection file
* Param: A KeyedCollection 
*********************************************************/
public DefaultMutableTreeNode tree(KeyedCollection parameterList)
{

	// Each KeyedCollection becomes one node wrapped in NodeKeyedCollection, which the selection
	// handler later unwraps.
	NodeKeyedCollection info = new NodeKeyedCollection(parameterList);
    DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(info);

	boolean isParent = true;

	Object arr = null;

	try{
		// If this lookup or cast throws, the node becomes a leaf.
		arr = (IndexedCollection)parameterList.getElementAt("children");
	}
	catch(Exception exc){
			isParent = false;
		}


	if(isParent)
	{
		Vector elements = ((IndexedCollection) arr).getElements();

		for(int i=0; i < elements.size(); i++){
    	   	// Each child must be a KeyedCollection, and recursion goes as deep as the data nests.
    	   	// Example: a root with children A and B, where A has child C, gives root > A > C and
    	   	// root > B.
    	   	treeNode.add(tree( ((KeyedCollection) elements.elementAt(i)) ));
		}

		return treeNode;
	}
	else
	{
			return treeNode;
	}
	
}

public void valueChanged(TreeSelectionEvent treeSelectionEvent) {
	if (treeSelectionEvent.getSource() == getJTreeContexts()) 
		connEtoC3();
}

private void connEtoC3() {
	try {
		jTreeContexts_TreeSelectionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

public void actionPerformed(ActionEvent actionEvent) {
	// The superclass handler runs first for every action, then this class dispatches by source;
	// each source is a distinct component, so at most one branch matches.
	super.actionPerformed(actionEvent);
	if (actionEvent.getSource() == getJMenuItem2())
		connEtoC4(actionEvent);
	if (actionEvent.getSource() == getJMenuItem1()) 
		connEtoC7(actionEvent);
	if (actionEvent.getSource() == getExecuteButton()) 
		connEtoC1(actionEvent);
	if (actionEvent.getSource() == getInitButton()) 
		connEtoC2(actionEvent);
	return;
}

private void connEtoC4(ActionEvent arg1) {
	try {
		jMenuItem2_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC7(ActionEvent arg1) {
	try {
		jMenuItem1_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void mouseReleased(MouseEvent mouseEvent) {
	if (mouseEvent.getSource() == getJTextAreaSummary()) 
		connEtoM1(mouseEvent);
	if (mouseEvent.getSource() == getJTextAreaData()) 
		connEtoM2(mouseEvent);
	if (mouseEvent.getSource() == getJTextAreaServices()) 
		connEtoM3(mouseEvent);
}

private void connEtoM1(MouseEvent arg1) {
	try {
		// Exact equality with BUTTON3_MASK means a right-click held together with Shift, Ctrl or
		// Alt does not open the popup.
		if (arg1.getModifiers() == MouseEvent.BUTTON3_MASK) {
			getJPopupMenu1().show(getJTextAreaSummary(), arg1.getX(), arg1.getY());
			// Only switching to another area resets the search; a second right-click on the same
			// area keeps the current position.
			if( textArea != getJTextAreaSummary()){
				textArea = getJTextAreaSummary();
				getJMenuItem1().setEnabled(false);
				searchText = getJTextAreaSummary().getText();
			}
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM2(MouseEvent arg1) {
	try {
		// Same rule as connEtoM1, applied to the Data area.
		if (arg1.getModifiers() == MouseEvent.BUTTON3_MASK) {
			getJPopupMenu1().show(getJTextAreaData(), arg1.getX(), arg1.getY());
			if( textArea != getJTextAreaData()){
				textArea = getJTextAreaData();
				getJMenuItem1().setEnabled(false);
				searchText = getJTextAreaData().getText();
			}
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM3(MouseEvent arg1) {
	try {
		// Same rule as connEtoM1, applied to the Services area.
		if (arg1.getModifiers() == MouseEvent.BUTTON3_MASK) {
			getJPopupMenu1().show(getJTextAreaServices(), arg1.getX(), arg1.getY());
			if( textArea != getJTextAreaServices()){
				textArea = getJTextAreaServices();
				getJMenuItem1().setEnabled(false);
				searchText = getJTextAreaServices().getText();
			}
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

public void close() 
{
	// Ends the whole JVM, not just this panel.
	System.exit(0);
}


private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		// Re-enables Refresh in case it was left disabled, then clears the view.
		getExecuteButton().setEnabled(true); 
		initEnv() ;
		
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		executeButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

}
