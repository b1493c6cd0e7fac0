package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataOutput;
import java.io.FileWriter;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class GraphicConsole extends JFrame implements ActionListener, DataOutput, IconNames {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Examplesoft "
			+ "5648-D89 "
			+ "(C) Copyright Examplesoft. "
			+ "2000 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, "
			+ "duplication or disclosure restricted by GSA "
			+ "ADP Schedule Contract with Examplesoft ";

	private javax.swing.JMenu ivjJMenuFile = null;
	private javax.swing.JPanel ivjJModalFrameContentPane = null;
	private javax.swing.JMenuItem ivjJMenuItemClear = null;
	private javax.swing.JScrollPane ivjJScrollPaneText = null;
	private javax.swing.JSeparator ivjJSeparator1 = null;
	private javax.swing.JTextPane ivjJTextAreaConsole = null;
	private boolean allFiles = false;
	private JMenuBar ivjGraphicConsoleJMenuBar = null;
	private javax.swing.JMenu ivjJMenuEdit = null;
	private javax.swing.JMenuItem ivjJMenuItemCopy = null;

	private boolean active = true;

	private static GraphicConsole console = null;
	public static SimpleAttributeSet DEFAULT_ATTRIBUTE_SET = null;
	public static SimpleAttributeSet WARNING_ATTRIBUTE_SET = null;
	public static SimpleAttributeSet ERROR_ATTRIBUTE_SET = null;
	static {
		DEFAULT_ATTRIBUTE_SET = new SimpleAttributeSet();
		setAttributes(DEFAULT_ATTRIBUTE_SET, Color.black, false, false);
		WARNING_ATTRIBUTE_SET = new SimpleAttributeSet();
		setAttributes(WARNING_ATTRIBUTE_SET, Color.yellow, false, true);
		ERROR_ATTRIBUTE_SET = new SimpleAttributeSet();
		setAttributes(ERROR_ATTRIBUTE_SET, Color.red, true, true);
	}
	private javax.swing.JMenuItem ivjJMenuItemSave = null;
	private javax.swing.JMenuItem ivjJMenuItemClose = null;
	private static transient PrintStream backupErr = null, backupOut = null;
	private static transient PrintStream errorStream = null;
	private static transient PrintStream outStream = null;

	private static final String SECTION = "DWideConsoleMenu";
	private static final String TITLE = "title";
	private static final String MENU_FILE_TEXT = "menuFileText";
	private static final String MENU_FILE_MNEMONIC = "menuFileMnemonic";
	private static final String MENU_EDIT_TEXT = "menuEditText";
	private static final String MENU_EDIT_MNEMONIC = "menuEditMnemonic";
	private static final String OPTION_SAVEAS_TEXT = "optionSaveasText";
	private static final String OPTION_SAVEAS_MNEMONIC = "optionSaveasMnemonic";
	private static final String OPTION_CLEAR_TEXT = "optionClearText";
	private static final String OPTION_CLEAR_MNEMONIC = "optionClearMnemonic";
	private static final String OPTION_CLOSE_TEXT = "optionCloseText";
	private static final String OPTION_CLOSE_MNEMONIC = "optionCloseMnemonic";
	private static final String OPTION_COPY_TEXT = "optionCopyText";
	private static final String OPTION_COPY_MNEMONIC = "optionCopyMnemonic";

	public GraphicConsole() {
		super();
		initialize();
	}
	/**
	 * @param   text  the title of this frame
	 */
	public GraphicConsole(String text) {
		super(text);
		initialize();
	}
	private static void noOp() {
		return;
	}
	/**
	 * Event Handler for GUI Components
	 */
	public void actionPerformed(ActionEvent e) {

		// Sources are compared by identity with the cached menu items, so those items must never
		// be recreated.
		if (e.getSource() == getJMenuItemClose())
			connEtoM1(e);
		if (e.getSource() == getJMenuItemCopy())
			connEtoC1(e);
		if (e.getSource() == getJMenuItemSave())
			connEtoC2(e);
		if (e.getSource() == getJMenuItemClear())
			connEtoM2(e);
	}
	/**
	 *  Appends the given text to the end of the console
	 *
	 *  @param  String  the text to append to the console
	 */
	public void append(String text) {
		// When inactive, text is dropped without any notice.
		if (active) {
			// Get the text pane's document
			Document doc = getJTextAreaConsole().getDocument();
			// Try to append the text; if there is an error, append at the beginning
			try {
				// The caret is moved to the new end so the pane scrolls to the latest text.
				doc.insertString(doc.getLength(), text, getJTextAreaConsole().getLogicalStyle());
				getJTextAreaConsole().setCaretPosition(doc.getLength());
			} catch (BadLocationException e) {
				// If appending at the end fails, the text is inserted at offset 0 instead. A
				// second failure is ignored and the text is lost.
				try {
					doc.insertString(0, text, getJTextAreaConsole().getLogicalStyle());
				} catch (BadLocationException e2) {
				}
			}
			doc = null;
		}
	}
	/**
	 *  Appends the given text to the end of the console with the given set of attributes
	 *
	 *  @param  String  the text to append to the console
	 */
	public void append(String text, AttributeSet att) {
		if (active) {
			// Get the text pane's document
			Document doc = getJTextAreaConsole().getDocument();
			// Try to append the text; if there is an error, append at the beginning
			try {
				// att is applied as character attributes on top of the paragraph attributes set by
				// setTextAttributeSet.
				doc.insertString(doc.getLength(), text, att);
				getJTextAreaConsole().setCaretPosition(doc.getLength());
			} catch (BadLocationException e) {
				try {
					doc.insertString(0, text, att);
				} catch (BadLocationException e2) {
				}
			}
			doc = null;
		}
	}
	/**
	 * Places the frame in the bottom-right corner of the screen.
	 */
	private void centerFrame() {

		// Despite the method name, this puts the frame in the bottom-right corner. A 1024x768
		// screen with the 542x359 frame gives location (482, 409). It needs the final frame size,
		// so it must run after setSize.
		this.setLocation(
			this.getToolkit().getScreenSize().getSize().width - this.getSize().width,
			this.getToolkit().getScreenSize().getSize().height - this.getSize().height);
	}
	/**
	 * Copies the selected text.
	 */
	private void connEtoC1(ActionEvent arg1) {
		try {
			doCopy();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Saves the console text to a file.
	 */
	private void connEtoC2(ActionEvent arg1) {
		try {
			doSaveAs();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Closes the console.
	 */
	private void connEtoM1(ActionEvent arg1) {
		try {
			dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Clears the console text.
	 */
	private void connEtoM2(ActionEvent arg1) {
		try {
			getJTextAreaConsole().setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Restores the system streams and disposes the frame.
	 */
	public void dispose() {
		// The system streams are restored before the frame goes away, so output stops going to a
		// closed window. This runs for any instance, not only the shared one.
		handleSystemMessages(false);
		super.dispose();
	}
	public void doCopy() {
		getJTextAreaConsole().copy();
	}
	/**
	 * Asks for a file and writes the console text into it.
	 */
	public void doSaveAs() {
		final JFileChooser fc = new JFileChooser();
		fc.setDialogTitle("Select the destination file name...");
		try {
			if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
				// FileWriter overwrites an existing file without asking and uses the platform
				// default encoding. Any failure is reported to the user in a message dialog.
				FileWriter fw = new FileWriter(fc.getSelectedFile());
				try {
					fw.write(getJTextAreaConsole().getText());
					fw.flush();
				} finally {
					fw.close();
				}
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Unable to save the file: " + e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
		}

	}
	/**
	 * Returns the GraphicConsole this application uses to output all messages.
	 *
	 * @return  GraphicConsole
	 */
	public static GraphicConsole getConsole() {
		// The shared console is created on the first call and reused after that.
		if (console == null)
			console = new GraphicConsole();
		return console;
	}
	/**
	 * This method returns an Error Stream
	 * @return PrintStream
	 */
	public static PrintStream getErr() {
		if (errorStream == null) {
			// Discards everything written to it
			class NullOutputStream extends OutputStream {
				public NullOutputStream() {
				}
				public void close() {
				}
				public void flush() {
				}
				public void write(byte[] b) {
				}
				public void write(byte[] b, int off, int len) {
				}
				public void write(int b) {
				}
			}
			// Bytes written to the underlying stream are discarded, so error text reaches the
			// console only through the write(String) override below. The stream is created once
			// and cached for later calls.
			class ErrorStream extends ConsolePrintStream {
				public ErrorStream() {
					super(new NullOutputStream(), true);
				}
				/**
				 *  Writes a string to the console.  Do not write an end of line
				 *  character; the <code>println</code> method should be used for
				 *  that purpose.
				 *
				 *  @param  String  the string to be written to the console
				 */
				public synchronized void write(String t) {
					getConsole().toFront();
					getConsole().showError(t);
				}
			} // end of class
			errorStream = new ErrorStream();
		}
		return errorStream;
	}
	/**
	 * Return the GraphicConsoleJMenuBar property value.
	 * @return JMenuBar
	 */
	private JMenuBar getGraphicConsoleJMenuBar() {
		if (ivjGraphicConsoleJMenuBar == null) {
			try {
				ivjGraphicConsoleJMenuBar = new JMenuBar();
				ivjGraphicConsoleJMenuBar.setName("GraphicConsoleJMenuBar");
				ivjGraphicConsoleJMenuBar.add(getJMenuFile());
				ivjGraphicConsoleJMenuBar.add(getJMenuEdit());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjGraphicConsoleJMenuBar;
	}
	/**
	 * Return the JMenuEdit property value.
	 * @return JMenu
	 */
	private javax.swing.JMenu getJMenuEdit() {
		if (ivjJMenuEdit == null) {
			try {
				ivjJMenuEdit = new javax.swing.JMenu();
				ivjJMenuEdit.setName("JMenuEdit");
				ivjJMenuEdit.setText("Edit");
				ivjJMenuEdit.add(getJMenuItemCopy());
				// The mnemonic is set before the localized text. If the lookup returns an empty
				// string, charAt(0) throws, and the menu keeps its English label with no mnemonic.
				// This applies to every menu and item below.
				ivjJMenuEdit.setMnemonic(WorkbenchLanguage.getText(SECTION, MENU_EDIT_MNEMONIC).charAt(0));
				ivjJMenuEdit.setText(WorkbenchLanguage.getText(SECTION, MENU_EDIT_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuEdit;
	}
	/**
	 * Return the JMenuFile property value.
	 * @return JMenu
	 */
	private javax.swing.JMenu getJMenuFile() {
		if (ivjJMenuFile == null) {
			try {
				ivjJMenuFile = new javax.swing.JMenu();
				ivjJMenuFile.setName("JMenuFile");
				ivjJMenuFile.setText("File");
				ivjJMenuFile.add(getJMenuItemSave());
				ivjJMenuFile.add(getJMenuItemClear());
				ivjJMenuFile.add(getJSeparator1());
				ivjJMenuFile.add(getJMenuItemClose());
				ivjJMenuFile.setMnemonic(WorkbenchLanguage.getText(SECTION, MENU_FILE_MNEMONIC).charAt(0));
				ivjJMenuFile.setText(WorkbenchLanguage.getText(SECTION, MENU_FILE_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuFile;
	}
	/**
	 * Return the JMenuItemClear property value.
	 * @return JMenuItem
	 */
	private javax.swing.JMenuItem getJMenuItemClear() {
		if (ivjJMenuItemClear == null) {
			try {
				ivjJMenuItemClear = new javax.swing.JMenuItem();
				ivjJMenuItemClear.setName("JMenuItemClear");
				ivjJMenuItemClear.setText("Clear window");
				ivjJMenuItemClear.setMnemonic(
					WorkbenchLanguage.getText(SECTION, OPTION_CLEAR_MNEMONIC).charAt(0));
				ivjJMenuItemClear.setText(
					WorkbenchLanguage.getText(SECTION, OPTION_CLEAR_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemClear;
	}
	/**
	 * Return the JMenuItemClose property value.
	 * @return JMenuItem
	 */
	private javax.swing.JMenuItem getJMenuItemClose() {
		if (ivjJMenuItemClose == null) {
			try {
				ivjJMenuItemClose = new javax.swing.JMenuItem();
				ivjJMenuItemClose.setName("JMenuItemClose");
				ivjJMenuItemClose.setText("Close");
				ivjJMenuItemClose.setMnemonic(
					WorkbenchLanguage.getText(SECTION, OPTION_CLOSE_MNEMONIC).charAt(0));
				ivjJMenuItemClose.setText(
					WorkbenchLanguage.getText(SECTION, OPTION_CLOSE_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemClose;
	}
	/**
	 * Returns the JMenuItemCopy property value.
	 * @return JMenuItem
	 */
	private javax.swing.JMenuItem getJMenuItemCopy() {
		if (ivjJMenuItemCopy == null) {
			try {
				ivjJMenuItemCopy = new javax.swing.JMenuItem();
				ivjJMenuItemCopy.setName("JMenuItemCopy");
				ivjJMenuItemCopy.setText("Copy");
				ivjJMenuItemCopy.setMnemonic(
					WorkbenchLanguage.getText(SECTION, OPTION_COPY_MNEMONIC).charAt(0));
				ivjJMenuItemCopy.setText(
					WorkbenchLanguage.getText(SECTION, OPTION_COPY_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemCopy;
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
				ivjJMenuItemSave.setText("Save As...");
				ivjJMenuItemSave.setMnemonic(
					WorkbenchLanguage.getText(SECTION, OPTION_SAVEAS_MNEMONIC).charAt(0));
				ivjJMenuItemSave.setText(
					WorkbenchLanguage.getText(SECTION, OPTION_SAVEAS_TEXT));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemSave;
	}
	/**
	 * Return the JModalFrameContentPane property value.
	 * @return JPanel
	 */
	private javax.swing.JPanel getJModalFrameContentPane() {
		if (ivjJModalFrameContentPane == null) {
			try {
				ivjJModalFrameContentPane = new javax.swing.JPanel();
				ivjJModalFrameContentPane.setName("JModalFrameContentPane");
				ivjJModalFrameContentPane.setLayout(new java.awt.BorderLayout());
				getJModalFrameContentPane().add(getJScrollPaneText(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJModalFrameContentPane;
	}
	/**
	 * Return the JScrollPaneText property value.
	 * @return JScrollPane
	 */
	private javax.swing.JScrollPane getJScrollPaneText() {
		if (ivjJScrollPaneText == null) {
			try {
				ivjJScrollPaneText = new javax.swing.JScrollPane();
				ivjJScrollPaneText.setName("JScrollPaneText");
				getJScrollPaneText().setViewportView(getJTextAreaConsole());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPaneText;
	}
	/**
	 * Return the JSeparator1 property value.
	 * @return JSeparator
	 */
	private javax.swing.JSeparator getJSeparator1() {
		if (ivjJSeparator1 == null) {
			try {
				ivjJSeparator1 = new javax.swing.JSeparator();
				ivjJSeparator1.setName("JSeparator1");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator1;
	}
	/**
	 * Return the JTextAreaConsole property value.
	 * @return JTextPane
	 */
	private JTextPane getJTextAreaConsole() {
		if (ivjJTextAreaConsole == null) {
			try {
				ivjJTextAreaConsole = new JTextPane();
				ivjJTextAreaConsole.setName("JTextAreaConsole");
				ivjJTextAreaConsole.setDisabledTextColor(Color.black);
				ivjJTextAreaConsole.setBounds(0, 0, 15, 19);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextAreaConsole;
	}
	/**
	 * This method returns an Output Stream
	 * @return PrintStream
	 */
	public static PrintStream getOut() {
		if (outStream == null) {
			// Discards everything written to it
			class NullOutputStream extends OutputStream {
				public NullOutputStream() {
				}
				public void close() {
				}
				public void flush() {
				}
				public void write(byte[] b) {
				}
				public void write(byte[] b, int off, int len) {
				}
				public void write(int b) {
				}
			}
			// Same arrangement as the error stream, but text is shown with the default attributes
			// instead of the error ones.
			class OutStream extends ConsolePrintStream {
				public OutStream() {
					super(new NullOutputStream(), true);
				}
				/**
				 *  Writes a string to the console.  Do not write an end of line
				 *  character; the <code>println</code> method should be used for
				 *  that purpose.
				 *
				 *  @param  String  the string to be written to the console
				 */
				public synchronized void write(String t) {
					getConsole().toFront();
					getConsole().showInfo(t);
				}
			} // end of class
			outStream = new OutStream();
		}
		return outStream;
	}
	/**
	 * Prints an uncaught exception to the standard output.
	 */
	private void handleException(java.lang.Throwable e) {
		// While the system streams are redirected, this report is itself written into the console.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		e.printStackTrace(System.out);
	}
	/**
	 *  Redirects the system out and err to the console, or restores
	 *  their original values.
	 *
	 *  @param  open  true to redirect to the console, false to restore
	 */
	public static void handleSystemMessages(boolean open) {
		// Each call with true overwrites the saved streams with whatever System.err and System.out
		// hold at that moment.
		if (open) {
			backupErr = System.err;
			backupOut = System.out;
			System.setErr(getErr());
			System.setOut(getOut());
		} else {
			// Restoring happens only after a redirect has saved both streams, so calling this with
			// false first leaves the system streams untouched. The saved streams are kept after
			// restoring.
			if ((backupErr != null) && (backupOut != null)) {
				System.setErr(backupErr);
				System.setOut(backupOut);

			}
		}
	}
	/**
	 * Registers this frame as listener of the menu items.
	 */
	private void initConnections() {
		getJMenuItemClose().addActionListener(this);
		getJMenuItemCopy().addActionListener(this);
		getJMenuItemSave().addActionListener(this);
		getJMenuItemClear().addActionListener(this);
	}
	/**
	 * Initializes the frame.
	 */
	private void initialize() {
		setName("GraphicConsole");
		setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		setJMenuBar(getGraphicConsoleJMenuBar());
		// The size must be set before centerFrame, which reads it.
		setSize(542, 359);
		// This title is replaced by the localized one further down.
		setTitle("Console");
		setContentPane(getJModalFrameContentPane());
		initConnections();
		centerFrame();
		// The pane stays enabled but not editable, so text can still be selected for Copy while
		// typing is blocked.
		getJTextAreaConsole().setEnabled(true);
		getJTextAreaConsole().setEditable(false);
		setIconImage(WorkbenchGUtilities.getApplicationIcon("GraphicConsole16x16.gif").getImage());
		setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
		// Merges the default attributes into the paragraph attributes, so text added with the
		// one-argument append is black and plain.
		setTextAttributeSet(DEFAULT_ATTRIBUTE_SET);
	}
	/**
	 * @return boolean
	 */
	public boolean isActive() {
		return active;
	}
	/**
	 * @param newActive boolean
	 */
	public void setActive(boolean newActive) {
		// While this is false, every append and write does nothing.
		active = newActive;
	}
	/**
	 * Sets the attributes for a SimpleAttributeSet
	 *
	 * @param SimpleAttributeSet the set which will be modified
	 * @param Color the foreground color
	 * @param boolean italics
	 * @param boolean bold
	 */
	public static void setAttributes(
		SimpleAttributeSet set,
		Color foreground,
		boolean italics,
		boolean bold) {

		StyleConstants.setForeground(set, foreground);
		StyleConstants.setItalic(set, italics);
		StyleConstants.setBold(set, bold);
	}
	/**
	 * Inserts the given set of attributes into the paragraph attributes of the Text Pane
	 *
	 * @param SimpleAttributeSet the set of attributes to be merged into the paragraph of the Text Pane
	 */
	public void setTextAttributeSet(SimpleAttributeSet attributes) {
		// false merges the given attributes into the existing paragraph attributes instead of
		// replacing them.
		getJTextAreaConsole().setParagraphAttributes(attributes, false);
	}
	/**
	 * Writes an 'error' text to this console
	 *
	 * @param  str  the text to be written to the console
	 */
	public void showError(String str) {
		append(str, ERROR_ATTRIBUTE_SET);
	}
	/**
	 * Writes an 'info' text to this console
	 *
	 * @param  str  the text to be written to the console
	 */
	public void showInfo(String str) {
		append(str, DEFAULT_ATTRIBUTE_SET);
	}
	/**
	 * Writes a 'warning' text to this console
	 *
	 * @param  str  the text to be written to the console
	 */
	public void showWarning(String str) {
		append(str, WARNING_ATTRIBUTE_SET);

	}
	/**
	 * Writes the byte[] b to the console
	 *
	 * @param  byte[]  The objects to be written to the console
	 */
	public void write(byte[] b) {
		// Each byte is appended as its signed decimal value with no separator, so {65, -1} shows
		// as "65-1". A null array shows as "null".
		if (b != null) {
			for (int i = 0; i < b.length; i++) {
				append(Byte.toString(b[i]));
			}
		} else
			append("null");
	}
	/**
	 * Writes the byte[] b to the console, starting at offset off, and writing len bytes
	 *
	 * @param  byte[]  The objects to be written to the console
	 * @param  int  offset
	 * @param  int  length
	 */
	public void write(byte[] buffer, int off, int len) {
		if (buffer != null) {
			// There is no range check: off + len must not exceed buffer.length, or indexing
			// throws.
			for (int i = off; i < off + len; i++) {
				append(Byte.toString(buffer[i]));
			}
		} else
			append("null");
	}
	/**
	 * Writes the given integer to the console
	 *
	 * @param  int  the number to be written to the console
	 */
	public void write(int b) {
		// The int is shown as decimal text, not as a single byte.
		append(Integer.toString(b));
	}
	/**
	 * Writes the given string to the console
	 *
	 * @param  String  the string to be written to the console
	 */
	public void write(String obj) {
		append(obj);
	}
	/**
	 * Writes the given boolean to the console
	 *
	 * @param  boolean  the boolean to be written to the console
	 */
	public void writeBoolean(boolean v) {
		append((new Boolean(v)).toString());
	}
	/**
	 * Writes the given byte to the console
	 *
	 * @param  int  the byte to be written to the console
	 */
	public void writeByte(int v) {
		// The full int is shown without truncating it to 8 bits, so 300 shows as "300".
		append(Integer.toString(v));
	}
	/**
	 * Writes the given string of bytes to the console
	 *
	 * @param  String  the bytes to be written to the console
	 */
	public void writeBytes(String s) {
		// The string is encoded with the platform default charset, and each byte is then shown in
		// decimal, so "AB" shows as "6566". A null string throws.
		write(s.getBytes());
	}
	/**
	 * Writes the given character to the console
	 *
	 * @param  char  the character to be written to the console
	 */
	public void writeChar(char v) {
		append((new Character(v)).toString());
	}
	/**
	 * Writes the given character to the console
	 *
	 * @param  char  the character to be written to the console
	 */
	public void writeChar(int v) {
		// The cast keeps only the low 16 bits, so 65601 shows as 'A' (65601 - 65536 = 65).
		append((new Character((char) v)).toString());
	}
	/**
	 * Writes the given characters to the console
	 *
	 * @param  String  the characters to be written to the console
	 */
	public void writeChars(String s) {
		// A null string shows as "null". Otherwise each character is appended on its own.
		if (s != null) {
			for (int i = 0; i < s.length(); i++)
				writeChar(s.charAt(i));
		} else
			append("null");
	}
	/**
	 * Writes the given double to the console
	 *
	 * @param  double  the double to be written to the console
	 */
	public void writeDouble(double v) {
		append((new Double(v)).toString());
	}
	/**
	 * Writes the given float to the console
	 *
	 * @param  float  the float to be written to the console
	 */
	public void writeFloat(float v) {
		append((new Float(v)).toString());
	}
	/**
	 * Writes the given int to the console
	 *
	 * @param  int  the int to be written to the console
	 */
	public void writeInt(int v) {
		append((new Integer(v)).toString());
	}
	/**
	 * Writes the given long to the console
	 *
	 * @param  long  the long to be written to the console
	 */
	public void writeLong(long v) {
		append((new Long(v)).toString());
	}
	/**
	 * Writes the given short to the console
	 *
	 * @param  int  the short to be written to the console
	 */
	public void writeShort(int v) {
		// The value is shown in full without narrowing it to a short.
		append(Integer.toString(v));
	}
	/**
	 * Writes the given short to the console
	 *
	 * @param  short  the short to be written to the console
	 */
	public void writeShort(short v) {
		append((new Short(v)).toString());
	}
	/**
	 * Writes the given string to the console
	 *
	 * @param  String  the string to be written to the console
	 */
	public void writeUTF(String str) {
		// The text is shown as it is, with no length prefix or modified UTF-8 encoding.
		append(str);
	}
}
