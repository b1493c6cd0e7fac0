package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.FileWriter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Text page with a right-click popup menu offering Save and Close.
 */
public class DefaultTextViewer extends DWidePage implements IconNames {

	private javax.swing.JScrollPane ivjJScrollPane = null;
	private javax.swing.JTextArea ivjJTextArea = null;

	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.MouseListener {

		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Sources are compared by identity against the lazily created menu items. These are
			// the same instances that initConnections registered.
			if (e.getSource() == DefaultTextViewer.this.getJMenuItemSave())
				connEtoC1(e);
			if (e.getSource() == DefaultTextViewer.this.getJMenuItemClose())
				connEtoC2(e);
		};
		public void mouseClicked(java.awt.event.MouseEvent e) {
			// Both click and press go to doShowPopupMenu, which reacts only to the right mouse
			// button.
			if (e.getSource() == DefaultTextViewer.this.getJTextArea())
				connEtoC3(e);
		};
		public void mouseEntered(java.awt.event.MouseEvent e) {
		};
		public void mouseExited(java.awt.event.MouseEvent e) {
		};
		public void mousePressed(java.awt.event.MouseEvent e) {
			if (e.getSource() == DefaultTextViewer.this.getJTextArea())
				connEtoC4(e);
		};
		public void mouseReleased(java.awt.event.MouseEvent e) {
		};
	};
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JMenuItem ivjJMenuItemClose = null;
	private javax.swing.JMenuItem ivjJMenuItemSave = null;
	private javax.swing.JPopupMenu ivjJPopupMenu = null;
	protected static final String SECTION = "Default Text Viewer";
	protected static final String SAVE_TITLE = "SaveTitle";
	protected static final String OPTION_CLOSE_TEXT = "OptionCloseText";
	protected static final String OPTION_CLOSE_MNEMONIC = "OptionCloseMnemonic";
	protected static final String OPTION_SAVE_TEXT = "OptionSaveText";
	protected static final String OPTION_SAVE_MNEMONIC = "OptionSaveMnemonic";

	public DefaultTextViewer() {
		super();
		initialize();
	}
	/**
	 * @param isDoubleBuffered boolean
	 */
	public DefaultTextViewer(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		initialize();
	}
	/**
	 * connEtoC1:  (JMenuItemSave.action.actionPerformed(java.awt.event.ActionEvent) --> DefaultTextViewer.doSave()V)
	 * @param event java.awt.event.ActionEvent
	 */
	private void connEtoC1(java.awt.event.ActionEvent event) {
		try {
			this.doSave();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC2:  (JMenuItemClose.action.actionPerformed(java.awt.event.ActionEvent) --> DefaultTextViewer.doClose()V)
	 * @param event java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent event) {
		try {
			this.doClose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC3:  (JTextArea.mouse.mouseClicked(java.awt.event.MouseEvent) --> DefaultTextViewer.doShowPopupMenu(Ljava.awt.event.MouseEvent;)V)
	 * @param event java.awt.event.MouseEvent
	 */
	private void connEtoC3(java.awt.event.MouseEvent event) {
		try {
			this.doShowPopupMenu(event);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC4:  (JTextArea.mouse.mousePressed(java.awt.event.MouseEvent) --> DefaultTextViewer.doShowPopupMenu(Ljava.awt.event.MouseEvent;)V)
	 * @param event java.awt.event.MouseEvent
	 */
	private void connEtoC4(java.awt.event.MouseEvent event) {
		try {
			this.doShowPopupMenu(event);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Closing removes this page from its container. With no parent this throws, and connEtoC2 logs
	 * it.
	 */
	protected void doClose() {
		// Close the viewer
		getParent().remove(this);
	}
	protected void doSave() {
		// Pop up a file chooser and write out the current text area contents to a file
		JFileChooser jFileChooserSave = new JFileChooser();
		jFileChooserSave.setDialogTitle(WorkbenchLanguage.getText(SECTION, SAVE_TITLE));

		try {
			if (jFileChooserSave.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
				// FileWriter uses the platform default encoding and replaces any existing file.
				// Errors are printed to System.out and shown in a message dialog; the viewer stays open.
				FileWriter fw = new FileWriter(jFileChooserSave.getSelectedFile());
				try {
					fw.write(ivjJTextArea.getText());
					fw.flush();
				} finally {
					fw.close();
				}
			}
		} catch(Exception exception) {
			exception.printStackTrace(System.out);
			System.out.println(exception);
			JOptionPane.showMessageDialog(this, exception.toString(), WorkbenchLanguage.getText(SECTION, SAVE_TITLE), JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Shows the popup menu on a right mouse button event.
	 */
	protected void doShowPopupMenu(MouseEvent event) {	
		if (SwingUtilities.isRightMouseButton(event)) {
			// Coordinates are relative to the component that received the event, here the text
			// area.
			getJPopupMenu().show((Component)event.getSource(),event.getX(),event.getY());
			getJPopupMenu().repaint();
		}
	}
	/**
	 * Return the JMenuItemClose property value.
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getJMenuItemClose() {
		if (ivjJMenuItemClose == null) {
			try {
				ivjJMenuItemClose = new javax.swing.JMenuItem();
				ivjJMenuItemClose.setName("JMenuItemClose");
				ivjJMenuItemClose.setMnemonic('C');
				// The hard-coded text and mnemonic are defaults that the WorkbenchLanguage values
				// replace. An empty mnemonic string throws in charAt(0); the exception is logged
				// and the earlier 'C' is kept.
				ivjJMenuItemClose.setText("Close");
				ivjJMenuItemClose.setText(WorkbenchLanguage.getText(SECTION, OPTION_CLOSE_TEXT));
				ivjJMenuItemClose.setMnemonic(WorkbenchLanguage.getText(SECTION, OPTION_CLOSE_MNEMONIC).charAt(0));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemClose;
	}
	/**
	 * Return the JMenuItemSave property value.
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getJMenuItemSave() {
		if (ivjJMenuItemSave == null) {
			try {
				ivjJMenuItemSave = new javax.swing.JMenuItem();
				ivjJMenuItemSave.setName("JMenuItemSave");
				ivjJMenuItemSave.setMnemonic('S');
				// Same fallback as the Close item: if the mnemonic lookup throws, 'S' stays.
				ivjJMenuItemSave.setText("Save");
				ivjJMenuItemSave.setText(WorkbenchLanguage.getText(SECTION, OPTION_SAVE_TEXT));
				ivjJMenuItemSave.setMnemonic(WorkbenchLanguage.getText(SECTION, OPTION_SAVE_MNEMONIC).charAt(0));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemSave;
	}
	/**
	 * Return the JPopupMenu property value.
	 * @return javax.swing.JPopupMenu
	 */
	private javax.swing.JPopupMenu getJPopupMenu() {
		if (ivjJPopupMenu == null) {
			try {
				ivjJPopupMenu = new javax.swing.JPopupMenu();
				ivjJPopupMenu.setName("JPopupMenu");
				// Creating the popup also forces creation of both menu items.
				ivjJPopupMenu.add(getJMenuItemSave());
				ivjJPopupMenu.add(getJMenuItemClose());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPopupMenu;
	}
	/**
	 * Return the JScrollPane property value.
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane getJScrollPane() {
		if (ivjJScrollPane == null) {
			try {
				ivjJScrollPane = new javax.swing.JScrollPane();
				ivjJScrollPane.setName("JScrollPane");
				// The field is already assigned, so this call returns it rather than recursing.
				getJScrollPane().setViewportView(getJTextArea());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane;
	}
	/**
	 * Return the JTextArea property value.
	 * @return javax.swing.JTextArea
	 */
	public javax.swing.JTextArea getJTextArea() {
		if (ivjJTextArea == null) {
			try {
				ivjJTextArea = new javax.swing.JTextArea();
				ivjJTextArea.setName("JTextArea");
				// Tab stops every 4 columns. The initial bounds match the 160x120 page size.
				ivjJTextArea.setTabSize(4);
				ivjJTextArea.setBounds(0, 0, 160, 120);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextArea;
	}
	/**
	 * Return the text of the JTextArea.
	 * @return java.lang.String
	 */
	public String getJTextAreaText() {
		return getJTextArea().getText();
	}
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {

		// Exceptions are only logged. Callers carry on with whatever was built before the failure.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Registers the event handler with the menu items and the text area.
	 */
	private void initConnections() throws java.lang.Exception {
		getJMenuItemSave().addActionListener(ivjEventHandler);
		getJMenuItemClose().addActionListener(ivjEventHandler);
		getJTextArea().addMouseListener(ivjEventHandler);
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("DefaultTextViewer");
			setSize(160, 120);
			add(getJScrollPane(), "Center");
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Set outside the try, so the icon is applied even if building the components failed.
		setIcon(WorkbenchGUtilities.getApplicationIcon("File16x16.gif"));
	}
	/**
	 * Set the text of the JTextArea and move the caret to the start.
	 * @param s java.lang.String
	 */
	public void setJTextAreaText(String s) {
		getJTextArea().setText(s);
		// Moves the caret back to the start after setText, so the scroll pane shows the top of the
		// text.
		ivjJTextArea.setCaretPosition(0);
	}
}
