package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.ContextExternalizer;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataExternalizer;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.OperationExternalizer;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.ServiceExternalizer;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.Enumeration;

/**
 * <p/>
 * Tool for Reading, Writing, and Modifying <code>Externalizable</code> object
 * instances. It is used to create SGML information for DSE applications.
 *
 * @see Externalizable
 * @see Externalizer
 * @see UnknownTag
 */
public final class ExternalizationTool extends ExternalizationFrame
	implements ExternalizableView, ActionListener, ComponentListener,
	FocusListener, ItemListener, MouseListener, WindowListener, PropertyChangeListener {
	private static Hashtable classesViewsTable = null;
	private String clientPath;
	/**
	 * True once the current instance has been written or has just been read from the store, false
	 * while it holds changes that are not yet externalized. It starts true, so both externalize
	 * buttons stay disabled until externalized(false) runs. setExternalizable and itemChanged read
	 * it to enable the buttons and menu items.
	 */
	private boolean isExternalized = true;
	/**
	 * Each ivj field stays null until its getter first runs, then holds the component that getter
	 * built and configured. Code reaches the components only through the getters, so any getter
	 * call may also be the call that creates the component.
	 */
	private Button ivjButton1 = null;
	private Button ivjButton2 = null;
	private Button ivjButton3 = null;
	private Button ivjButtonExternalize = null;
	private Button ivjButtonExternalizeAndNewInstance = null;
	private Button ivjButtonSaveComment = null;
	private Canvas ivjCanvas1 = null;
	private Canvas ivjCanvas2 = null;
	private Canvas ivjCanvas21 = null;
	private Canvas ivjCanvas22 = null;
	private Canvas ivjCanvas23 = null;
	private Canvas ivjCanvas24 = null;
	private Choice ivjChoiceKindElement = null;
	private MenuBar ivjExternalizationToolMenuBar = null;
	private Frame ivjFrameTypeSelection = null;
	private Label ivjHelpLabel = null;
	private ImagedButton ivjImagedButton1 = null;
	private ImagedButton ivjImagedButton11 = null;
	private ImagedButton ivjImagedButton2 = null;
	private ImagedButton ivjImagedButtonAccept = null;
	private ImagedButton ivjImagedButtonContext = null;
	private ImagedButton ivjImagedButtonCopy = null;
	private ImagedButton ivjImagedButtonCut = null;
	private ImagedButton ivjImagedButtonData = null;
	private ImagedButton ivjImagedButtonDecrease = null;
	private ImagedButton ivjImagedButtonExternalize = null;
	private ImagedButton ivjImagedButtonFormat = null;
	private ImagedButton ivjImagedButtonIncrease = null;
	private ImagedButton ivjImagedButtonModify = null;
	private ImagedButton ivjImagedButtonNew = null;
	private ImagedButton ivjImagedButtonOperation = null;
	private ImagedButton ivjImagedButtonPaste = null;
	private ImagedButton ivjImagedButtonRedo = null;
	private ImagedButton ivjImagedButtonService = null;
	private ImagedButton ivjImagedButtonUndo = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel4 = null;
	private Label ivjLabel5 = null;
	/**
	 * List is not java.awt.List, which is not imported. This type supplies the internals flag, the
	 * popup menu and the fill methods used throughout the tool.
	 */
	private List ivjListExternalizedInstances = null;
	private List ivjListTypes = null;
	private Menu ivjMenu1 = null;
	private Menu ivjMenu2 = null;
	private Menu ivjMenu3 = null;
	private Menu ivjMenu4 = null;
	private MenuItem ivjMenuItem1 = null;
	private MenuItem ivjMenuItem10 = null;
	private MenuItem ivjMenuItem11 = null;
	private MenuItem ivjMenuItem12 = null;
	private MenuItem ivjMenuItem13 = null;
	private MenuItem ivjMenuItem14 = null;
	private MenuItem ivjMenuItem15 = null;
	private MenuItem ivjMenuItem16 = null;
	private MenuItem ivjMenuItem17 = null;
	private MenuItem ivjMenuItem18 = null;
	private MenuItem ivjMenuItem19 = null;
	private MenuItem ivjMenuItem2 = null;
	private MenuItem ivjMenuItem20 = null;
	private MenuItem ivjMenuItem21 = null;
	private MenuItem ivjMenuItem22 = null;
	private MenuItem ivjMenuItem23 = null;
	private MenuItem ivjMenuItem24 = null;
	private MenuItem ivjMenuItem25 = null;
	private MenuItem ivjMenuItem26 = null;
	private MenuItem ivjMenuItem27 = null;
	private MenuItem ivjMenuItem28 = null;
	private MenuItem ivjMenuItem29 = null;
	private MenuItem ivjMenuItem3 = null;
	private MenuItem ivjMenuItem30 = null;
	private MenuItem ivjMenuItem31 = null;
	private MenuItem ivjMenuItem4 = null;
	private MenuItem ivjMenuItem5 = null;
	private MenuItem ivjMenuItem6 = null;
	private MenuItem ivjMenuItem7 = null;
	private MenuItem ivjMenuItem8 = null;
	private MenuItem ivjMenuItem9 = null;
	private Panel ivjPanel1 = null;
	private Panel ivjPanel11 = null;
	private PopupMenu ivjPopupMenuExternalizedInstances = null;
	private RefreshingCanvas ivjRefreshingCanvas1 = null;
	private TextField ivjTextComment = null;
	private TextField ivjTextFile = null;
	private TextSGML ivjTextSGML1 = null;
	/**
	 * Static, so one help window serves the whole program. initialize uses it as a splash while
	 * loading and disposes it afterwards, and clickedHelp shows it again.
	 */
	public static Presentation presentation = null;
	/**
	 * A transient field is null after deserialization, which is why firePropertyChange checks it
	 * before use.
	 */
	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
	private String serverPath;
/**
 * ExternalizationTool constructor comment.
 */
public ExternalizationTool() {
	// initialize runs before the constructor returns, and it can end the JVM with System.exit(1)
	// when the INI file or the SGML files cannot be loaded.
	super();
	initialize();
}
/**
 * Each test compares the source with a lazily built component and every test runs, so a source
 * that matches two tests fires both handlers in the order written. Unmatched sources are ignored.
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == getButtonExternalize()) conn3(e);
	if (e.getSource() == getMenuItem4()) conn4(e);
	if (e.getSource() == getMenuItem10()) conn7(e);
	if (e.getSource() == getButton1()) conn10(e);
	if (e.getSource() == getButton2()) conn11(e);
	if (e.getSource() == getButton3()) conn13(e);
	if (e.getSource() == getMenuItem5()) conn17(e);
	if (e.getSource() == getMenuItem6()) conn18(e);
	if (e.getSource() == getButtonSaveComment()) conn19(e);
	if (e.getSource() == getMenuItem11()) conn21(e);
	if (e.getSource() == getMenuItem13()) conn23(e);
	if (e.getSource() == getMenuItem15()) conn25(e);
	if (e.getSource() == getMenuItem19()) conn26(e);
	if (e.getSource() == getMenuItem16()) conn27(e);
	if (e.getSource() == getMenuItem20()) conn28(e);
	if (e.getSource() == getMenuItem21()) conn29(e);
	if (e.getSource() == getMenuItem17()) conn30(e);
	if (e.getSource() == getMenuItem12()) conn32(e);
	if (e.getSource() == getMenuItem2()) conn36(e);
	// The combined button first externalizes the current instance (conn46) and only then starts a
	// new one (conn37), so the pending changes are written before the type dialog opens.
	if (e.getSource() == getButtonExternalizeAndNewInstance()) conn46(e);
	if (e.getSource() == getButtonExternalizeAndNewInstance()) conn37(e);
	if (e.getSource() == getMenuItem3()) conn47(e);
	if (e.getSource() == getMenuItem7()) conn48(e);
	if (e.getSource() == getMenuItem8()) conn49(e);
	if (e.getSource() == getMenuItem9()) conn40(e);
	if (e.getSource() == getMenuItem22()) conn41(e);
	if (e.getSource() == getMenuItem24()) conn42(e);
	if (e.getSource() == getMenuItem26()) conn43(e);
	if (e.getSource() == getMenuItem28()) conn56(e);
	if (e.getSource() == getMenuItem29()) conn58(e);
	if (e.getSource() == getMenuItem31()) conn81(e);
	if (e.getSource() == getListExternalizedInstances()) conn92(e);
	if (e.getSource() == getImagedButton1()) conn63(e);
	// conn51 shows the single-selection image, then clickedSingle shows it again and clears the
	// multiple-selection image, so the two toggle images always end in opposite states.
	if (e.getSource() == getImagedButton11()) conn51(e);
	if (e.getSource() == getImagedButton11()) conn64(e);
	if (e.getSource() == getImagedButton2()) conn66(e);
	if (e.getSource() == getImagedButtonNew()) conn71(e);
	if (e.getSource() == getImagedButtonExternalize()) conn72(e);
	if (e.getSource() == getImagedButtonModify()) conn103(e);
	// Each kind button first selects a Choice position, then reloads. Choice.select in AWT fires
	// no ItemEvent, so without the second handler the lists would keep showing the old kind.
	if (e.getSource() == getImagedButtonData()) conn76(e);
	if (e.getSource() == getImagedButtonData()) conn61(e);
	if (e.getSource() == getImagedButtonFormat()) conn67(e);
	if (e.getSource() == getImagedButtonFormat()) conn73(e);
	if (e.getSource() == getImagedButtonService()) conn68(e);
	if (e.getSource() == getImagedButtonService()) conn75(e);
	if (e.getSource() == getImagedButtonContext()) conn59(e);
	if (e.getSource() == getImagedButtonContext()) conn77(e);
	if (e.getSource() == getImagedButtonOperation()) conn60(e);
	if (e.getSource() == getImagedButtonOperation()) conn69(e);
	if (e.getSource() == getImagedButtonCut()) conn83(e);
	if (e.getSource() == getImagedButtonCopy()) conn98(e);
	if (e.getSource() == getImagedButtonPaste()) conn85(e);
	if (e.getSource() == getImagedButtonAccept()) conn87(e);
	if (e.getSource() == getImagedButtonIncrease()) conn88(e);
	if (e.getSource() == getImagedButtonDecrease()) conn79(e);
	if (e.getSource() == getImagedButtonUndo()) conn82(e);
	if (e.getSource() == getImagedButtonRedo()) conn93(e);
	if (e.getSource() == getListTypes()) conn15(e);
}
/**
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}
/**
 * Creates and shows a Backup window as the current son view.
 */
public void backup() {
	// son is the inherited field for the current child view, and focusGained on the tool calls
	// showSon. The Backup window is therefore the view tied to the tool's later focus events.
	Backup b = new Backup();
	son = b;
	b.show();
	return;
}
/**
 * Creates a new instance of the given type and opens a view for it.
 *
 * @param aType java.lang.String
 */
public void buttonOKNewInstanceClicked(String aType) {
	// aType must name a loadable class with a public no-argument constructor that implements
	// Externalizable. If it does not, the exception is printed and the type dialog stays open,
	// because dispose is the last step.
	try {
		Externalizable anExternalizable = (Externalizable) Class.forName(aType).newInstance();
		// resetStates clears the states TextSGML keeps for the old text before the new instance
		// becomes current. Otherwise undo could bring back text from the previous instance.
		TextSGML.resetStates();
		setExternalizable(anExternalizable);
		openViewFor(anExternalizable, this);
		// setExternalizable above computed the button states with the old flag.
		// externalized(false) then marks the new instance as unsaved and enables the externalize
		// buttons and menu items anyway.
		externalized(false);
		getFrameTypeSelection().dispose();
	} catch (Exception e) {
		System.err.println("ExternalizationTool->buttonOKNewInstanceClicked() " + e);
	}
}
/**
 * Keeps the show/hide internals button in sync with the internals flag of the list.
 */
public void changedInternals() {
	// Keeps the rule that the show/hide button is clicked exactly when internals are hidden. For
	// example, if internals becomes true while the button is clicked, the button is set to
	// unclicked and its image is redrawn. When the two already agree, nothing is redrawn.
	if (getListExternalizedInstances().getInternals() != !getImagedButton2().getIsClicked()) {
		getImagedButton2().setIsClicked(!getListExternalizedInstances().getInternals());
		getImagedButton2().showImage();
	}
}
/**
 * Deploy Event Listener
 *
 * @exception java.io.IOException
 */
public void clickedDeploy() throws IOException {
	// Toggles the list. When it currently shows internals it is refilled from the list's own
	// externalizer; otherwise it is filled with internals. Any change of the internals flag
	// reaches this tool through the "internals" property listener registered in initConnections.
	if (getListExternalizedInstances().getInternals())
		getListExternalizedInstances().fillWithExternalizedInstances(getListExternalizedInstances().externalizer);
	else
		getListExternalizedInstances().fillWithInternals();
}
/**
 * Externalize Event Listener
 *
 * @exception java.io.IOException
 */
public void clickedExternalize() throws IOException {
	try {
		// Nothing happens without a current instance. Exceptions are reported and the cursor is reset.
		if (getExternalizable() == null) return;
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// After writeExternal, externalized(true) disables both buttons. kindOfItemSelected then
		// refills the lists for the selected kind and ends with setExternalizable(null), so after
		// a successful externalize no instance is current.
		getExternalizable().writeExternal();
		externalized(true);
		kindOfItemSelected(getChoiceKindElement().getSelectedItem());
		setCursor(Cursor.getDefaultCursor());
	} catch (Exception e) {
		setCursor(Cursor.getDefaultCursor());
		System.err.println("ExternalizationTool.clickedExternalize() -> " + e);
	}
}
/**
 * Help Event Listener
 */
public void clickedHelp() {
	// initialize creates the window and disposes it at startup, so after startup the field is
	// normally non-null and this only shows that window again. A new one is built only while the
	// field is still null.
	if (presentation == null) {
		presentation = new Presentation(this);
	} else {
		presentation.show();
	}
}
/**
 * Multiple Events Listener
 */
public void clickedMultiple() {
	// Only the images change here. The list's multiple mode follows ImagedButton1's isClicked
	// property through propertyChange and conn53SetTarget.
	getImagedButton11().showUnclickedImage();
	getImagedButton1().showClickedImage();
}
/**
 * Single Events Listener
 */
public void clickedSingle() {
	getImagedButton1().showUnclickedImage();
	getImagedButton11().showClickedImage();
}
/**
 * @param targetSelected java.lang.String
 */
public void clickedTarget(String targetSelected) {
	try {
		// Called for its side effect only: a target shorter than three characters throws here, and
		// the catch below prints it, so nothing is written.
		targetSelected.charAt(2);
		String[] items = getListExternalizedInstances().getSelectedItems();
		for (int i = 0; i < items.length; i++) {
			// A list entry carries its current target letter at index 1 and its name from index 4.
			// With "##Server" the letter is 'S', so entries already marked 'S' are skipped and
			// every other selected entry is retagged.
			if (items[i].charAt(1) != targetSelected.charAt(2)) {
				// The target string itself becomes the value of a Comment, written through the
				// selected kind's externalizer for the instance read back by name.
				new Comment(targetSelected).writeInExternalizerForExternalizable(getExternalizer(), (Externalizable) getExternalizer().readObject(items[i].substring(4)));
			}
		}
		// Refills the lists so that the entries show their new target letters. Selections are
		// lost, because kindOfItemSelected empties the list first.
		kindOfItemSelected(getChoiceKindElement().getSelectedItem());
		return;
	} catch (Exception e) {
		System.err.println("ExternalizationTool.clickedTarget() -> " + e);
		return;
	}
}
/**
 * @param e java.awt.event.ComponentEvent
 */
public void componentHidden(ComponentEvent e) {
}
/**
 * @param e java.awt.event.ComponentEvent
 */
public void componentMoved(ComponentEvent e) {
}
/**
 * @param e java.awt.event.ComponentEvent
 */
public void componentResized(ComponentEvent e) {
	// Only resizes of the tool frame itself are handled. Resize events from child components are
	// ignored.
	if (e.getSource() == this) conn45(e);
}
/**
 * @param e java.awt.event.ComponentEvent
 */
public void componentShown(ComponentEvent e) {
}
/**
 * Each connN wrapper makes one call inside a try that catches any Throwable and passes it to
 * handleException. That resets the cursor and prints the error, so no exception escapes into the
 * AWT event thread.
 */
private void conn0(WindowEvent arg1) {
	try {
		dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn1() {
	try {
		kindOfItemSelected(getChoiceKindElement().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn10(ActionEvent arg1) {
	try {
		newInstanceClicked();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn103(ActionEvent arg1) {
	try {
		modifyInstanceClicked();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn11(ActionEvent arg1) {
	try {
		buttonOKNewInstanceClicked(getListTypes().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Cancel disposes only the type selection frame. The tool and its current instance are left as
 * they were.
 */
private void conn13(ActionEvent arg1) {
	try {
		getFrameTypeSelection().dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * dispose here is the tool's own, which calls System.exit(0). Closing the type selection frame
 * through its window close box therefore ends the program, unlike Cancel.
 */
private void conn14(WindowEvent arg1) {
	try {
		dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * A double-click in the types list acts like the OK button (conn11) and creates an instance of the
 * selected type.
 */
private void conn15(ActionEvent arg1) {
	try {
		buttonOKNewInstanceClicked(getListTypes().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn17(ActionEvent arg1) {
	try {
		extractServer();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn18(ActionEvent arg1) {
	try {
		extractClient();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn19(ActionEvent arg1) {
	try {
		saveComment(getTextComment().getText());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn21 serves the Remove item of the menu bar and conn23 the one in the popup. Both remove the
 * single selected entry after a prompt.
 */
private void conn21(ActionEvent arg1) {
	try {
		removeExternalizedInstance(getListExternalizedInstances().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn23(ActionEvent arg1) {
	try {
		removeExternalizedInstance(getListExternalizedInstances().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Each target has two handlers: the first for the menu bar item and the second for the matching
 * popup item. For example, conn25 and conn26 both pass "##Client".
 */
private void conn25(ActionEvent arg1) {
	try {
		clickedTarget("##Client");
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn26(ActionEvent arg1) {
	try {
		clickedTarget("##Client");
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn27(ActionEvent arg1) {
	try {
		clickedTarget("##Server");
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn28(ActionEvent arg1) {
	try {
		clickedTarget("##Server");
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn29(ActionEvent arg1) {
	try {
		clickedTarget("##Both");
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn3(ActionEvent arg1) {
	try {
		clickedExternalize();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn30(ActionEvent arg1) {
	try {
		clickedTarget("##Both");
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn32(ActionEvent arg1) {
	try {
		modifyExternalizedClicked(getListExternalizedInstances().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Fires when the tool frame itself gains focus and hands control to the inherited showSon for the
 * current child view.
 */
private void conn34(FocusEvent arg1) {
	try {
		showSon();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn36(ActionEvent arg1) {
	try {
		clickedHelp();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Runs after conn46 for the same button, so the new-instance flow starts only once the externalize
 * attempt has finished.
 */
private void conn37(ActionEvent arg1) {
	try {
		newInstanceClicked();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn38() {
	try {
		itemChanged(getListExternalizedInstances().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn4(ActionEvent arg1) {
	try {
		clickedExternalize();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn40(ActionEvent arg1) {
	try {
		reinitializeService();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn41(ActionEvent arg1) {
	try {
		reinitializeOperation();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn42(ActionEvent arg1) {
	try {
		reinitializeAll();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn43(ActionEvent arg1) {
	try {
		clickedExternalize();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Attaches the popup with Modify, Remove, Externalize and the target items to the instance list.
 * initConnections calls it once.
 */
private void conn44SetTarget() {
	try {
		getListExternalizedInstances().setPopupMenu(getPopupMenuExternalizedInstances());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn45(ComponentEvent arg1) {
	try {
		resizeComponents(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn46(ActionEvent arg1) {
	try {
		clickedExternalize();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn47(ActionEvent arg1) {
	try {
		reinitializeData();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn48(ActionEvent arg1) {
	try {
		reinitializeFormat();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn49(ActionEvent arg1) {
	try {
		reinitializeContext();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn51(ActionEvent arg1) {
	try {
		getImagedButton11().showClickedImage();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Copies ImagedButton1's clicked state into the list's multiple mode. It runs once at startup and
 * again on each isClicked change.
 */
private void conn53SetTarget() {
	try {
		getListExternalizedInstances().setMultipleMode(getImagedButton1().getIsClicked());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Selecting the whole comment on focus lets typing replace the old comment in one step.
 */
private void conn54(FocusEvent arg1) {
	try {
		getTextComment().selectAll();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Redraws the single-selection button when it loses focus, so its image shows again after focus
 * moves elsewhere.
 */
private void conn55(FocusEvent arg1) {
	try {
		getImagedButton11().showImage();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn56(ActionEvent arg1) {
	try {
		dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn57 and conn65 both react to the same "internals" change. conn57 updates the menu items and
 * the save button from the new flag.
 */
private void conn57(PropertyChangeEvent arg1) {
	try {
		internalsChanged(getListExternalizedInstances().getInternals());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn58(ActionEvent arg1) {
	try {
		generalHelp();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * The kind buttons and the F6 to F11 keys pick Choice positions 0 to 4 by index only: data 0,
 * format 1, service 2, context 3, operation 4. Their meaning therefore depends on the order in
 * which Settings.getKind() returns the kinds.
 */
private void conn59(ActionEvent arg1) {
	try {
		getChoiceKindElement().select(3);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn60(ActionEvent arg1) {
	try {
		getChoiceKindElement().select(4);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn61(ActionEvent arg1) {
	try {
		kindOfItemSelected(getChoiceKindElement().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn63(ActionEvent arg1) {
	try {
		clickedMultiple();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn64(ActionEvent arg1) {
	try {
		clickedSingle();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn65(PropertyChangeEvent arg1) {
	try {
		changedInternals();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn66(ActionEvent arg1) {
	try {
		clickedDeploy();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn67(ActionEvent arg1) {
	try {
		getChoiceKindElement().select(1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn68(ActionEvent arg1) {
	try {
		getChoiceKindElement().select(2);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn69(ActionEvent arg1) {
	try {
		kindOfItemSelected(getChoiceKindElement().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn7(ActionEvent arg1) {
	try {
		modifyExternalizedClicked(getListExternalizedInstances().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn71(ActionEvent arg1) {
	try {
		newInstanceClicked();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn72(ActionEvent arg1) {
	try {
		clickedExternalize();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn73(ActionEvent arg1) {
	try {
		kindOfItemSelected(getChoiceKindElement().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn75(ActionEvent arg1) {
	try {
		kindOfItemSelected(getChoiceKindElement().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn76(ActionEvent arg1) {
	try {
		getChoiceKindElement().select(0);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn77(ActionEvent arg1) {
	try {
		kindOfItemSelected(getChoiceKindElement().getSelectedItem());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn79(ActionEvent arg1) {
	try {
		getTextSGML1().decreaseFont();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn81(ActionEvent arg1) {
	try {
		showBitmaps();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn82(ActionEvent arg1) {
	try {
		getTextSGML1().clickedUndo();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn83(ActionEvent arg1) {
	try {
		getTextSGML1().clickedCut();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn85(ActionEvent arg1) {
	try {
		getTextSGML1().clickedPaste();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Passes the SGML text back to the parent with true. The same action is bound to F12 in
 * keyPressed.
 */
private void conn87(ActionEvent arg1) {
	try {
		getTextSGML1().changeExternalizableInParent(true);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn88(ActionEvent arg1) {
	try {
		getTextSGML1().increaseFont();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * A double-click on an entry opens the view for the current instance, which the earlier selection
 * already loaded through itemChanged.
 */
private void conn92(ActionEvent arg1) {
	try {
		modifyInstanceClicked();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn93(ActionEvent arg1) {
	try {
		getTextSGML1().clickedRedo();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn98(ActionEvent arg1) {
	try {
		getTextSGML1().clickedCopy();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void createSGMLFiles() {
	try {
		// Builds the SGML directory and, for each kind, a file that holds only a header tag with
		// the current date. Files that already exist keep their content. Every exception,
		// including a failed write, is swallowed without any message.
		File path = new File(com.ibm.dse.base.Settings.getSgmlPath());
		if (!path.isDirectory()) path.mkdirs();
		DataOutputStream dos = null;
		String file = "";
		file = com.ibm.dse.base.Settings.getSgmlPath() + System.getProperty("file.separator") + com
			.ibm
			.dse.base.Settings.getSgmlDataFile();
		// Only a missing file is created. If only the format file is missing, only it receives its
		// "<!Formats ...>" header and the other four files stay as they are.
		if (!new File(file).isFile()) {
			dos = new DataOutputStream(new FileOutputStream(file));
			dos.writeBytes("<!Data " + new Date().toString() + ">");
			dos.close();
		}
		file = com.ibm.dse.base.Settings.getSgmlPath() + System.getProperty("file.separator") + com
			.ibm
			.dse.base.Settings.getSgmlFormatFile();
		if (!new File(file).isFile()) {
			dos = new DataOutputStream(new FileOutputStream(file));
			dos.writeBytes("<!Formats " + new Date().toString() + ">");
			dos.close();
		}
		file = com.ibm.dse.base.Settings.getSgmlPath() + System.getProperty("file.separator") + com
			.ibm
			.dse.base.Settings.getSgmlContextFile();
		if (!new File(file).isFile()) {
			dos = new DataOutputStream(new FileOutputStream(file));
			dos.writeBytes("<!Contexts " + new Date().toString() + ">");
			dos.close();
		}
		file = com.ibm.dse.base.Settings.getSgmlPath() + System.getProperty("file.separator") + com
			.ibm
			.dse.base.Settings.getSgmlServiceFile();
		if (!new File(file).isFile()) {
			dos = new DataOutputStream(new FileOutputStream(file));
			dos.writeBytes("<!Services " + new Date().toString() + ">");
			dos.close();
		}
		file = com.ibm.dse.base.Settings.getSgmlPath() + System.getProperty("file.separator") + com
			.ibm
			.dse.base.Settings.getSgmlOperationFile();
		if (!new File(file).isFile()) {
			dos = new DataOutputStream(new FileOutputStream(file));
			dos.writeBytes("<!Operations " + new Date().toString() + ">");
			dos.close();
		}
	} catch (Exception e) {
	}
}
/**
 * @see java.awt.Window#dispose
 */
public void dispose() {
	// Every path that disposes the tool ends the JVM with status 0. That includes the Close menu
	// item, the window's close box and closing the type selection frame.
	super.dispose();
	System.exit(0);
}
/**
 * @param aName java.lang.String
 */
public void externalizableChanged(String aName) {
	// aName is a list entry in which the instance name starts at index 4. The instance is read
	// through the externalizer of the selected kind, and a null aName just clears the current
	// instance.
	try {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		TextSGML t = getTextSGML();
		t.resetStates();
		// An instance read from the store matches the store, so it is marked as externalized and
		// both externalize buttons are disabled.
		externalized(true);
		Externalizer ext = null;
		// Passing null as the parameter types and arguments means a public static method with no
		// parameters. A selected name without that method ends in the catch below.
		ext = (Externalizer) Class
			.forName(getChoiceKindElement().getSelectedItem())
			.getMethod("getExternalizer", null)
			.invoke(null, null);
		if (aName != null) {
			Externalizable anExternalizable = (Externalizable) ext.readObject(aName
				.substring(4, aName
					.length
					()));
			setExternalizable(anExternalizable);
		} else
			setExternalizable(null);
	} catch (Exception e) {
		System.err.println("ExternalizationTool.externalizableChanged()-> " + e);
		// On failure the exception text replaces the SGML text, so the user sees it in the editor
		// and not only on the error stream.
		getTextSGML().setText(e.toString());
	}
	// Placed after the catch, so the cursor returns to default on both paths.
	setCursor(Cursor.getDefaultCursor());
}
/**
 * @param b boolean
 */
public void externalized(boolean b) {
	// true disables both externalize buttons. false clears the list selection and enables the
	// buttons and the externalize, modify and target menu items. The menu items are not disabled again here;
	// itemChanged does that.
	isExternalized = b;
	if (b) {
		getButtonExternalize().setEnabled(false);
		getButtonExternalizeAndNewInstance().setEnabled(false);
	} else {
		// When false, no list entry stays selected, so no stored entry appears current while an
		// unsaved instance is in the tool.
		getListExternalizedInstances().deselectAll();
		getButtonExternalize().setEnabled(true);
		getButtonExternalizeAndNewInstance().setEnabled(true);
		getMenuItem4().setEnabled(true);
		getMenuItem26().setEnabled(true);
		getMenuItem10().setEnabled(true);
		getMenuItem12().setEnabled(true);
		getMenuItem15().setEnabled(true);
		getMenuItem16().setEnabled(true);
		getMenuItem17().setEnabled(true);
		getMenuItem19().setEnabled(true);
		getMenuItem20().setEnabled(true);
		getMenuItem21().setEnabled(true);
	}
}
/**
 * Extract logic
 *
 * @param aExternalizer com.ibm.dse.base.Externalizer
 * @param target        java.lang.String
 */
public void extract(Externalizer aExternalizer, String target) {
	// Splits one kind's SGML file by target. Lines under a Client, Server or Both marker are kept
	// or dropped, and the result goes to a file named after the kind's file plus the target word.
	// If no instanceof test matches, fileName stays empty and the output is named by the target
	// word alone.
	try {
		String fileName = "";
		if (aExternalizer instanceof DataExternalizer) fileName = com
			.ibm
			.dse.base.Settings.getSgmlDataFile();
		if (aExternalizer instanceof FormatExternalizer) fileName = com
			.ibm
			.dse.base.Settings.getSgmlFormatFile();
		if (aExternalizer instanceof ContextExternalizer) fileName = com
			.ibm
			.dse.base.Settings.getSgmlContextFile();
		if (aExternalizer instanceof ServiceExternalizer) fileName = com
			.ibm
			.dse.base.Settings.getSgmlServiceFile();
		if (aExternalizer instanceof OperationExternalizer) fileName = com
			.ibm
			.dse.base.Settings.getSgmlOperationFile();
		int index;
		char c;
		// Starts at the requested target, so lines before the first marker are always copied.
		String currentTarget = target;
		// The input is the file the externalizer writes to, taken from its output stream.
		String inputFileName = aExternalizer.getTagOutputStream().getSgmlFile();
		new File(inputFileName);
		// The target's first two characters are dropped. For a data file named D and "##Client",
		// the output is D followed by "Client", placed in the SGML directory.
		String outputFileName = com.ibm.dse.base.Settings.getSgmlPath() + System.getProperty("file.separator") + fileName + target.substring(2);
		BufferedReader is = null;
		DataOutputStream os = null;
		try {
			is = new BufferedReader(new InputStreamReader(new FileInputStream(inputFileName)));
			os = new DataOutputStream(new FileOutputStream(outputFileName));
			String line;
			for (line = is.readLine(); line != null; line = is.readLine()) {
				// A marker line switches the current section by the character after "##" and is
				// never copied: 'C' means client, 'S' means server, and 'B' means the requested
				// target, so Both sections always go out. Extracting "##Server" from a, ##Client,
				// b, ##Both, c, ##Server, d writes a, c and d. Other characters leave the section
				// unchanged. writeBytes keeps only the low eight bits of each char.
				if ((index = line.indexOf("##")) > -1) {
					c = line.charAt(index + 2);
					if (c == 'C') currentTarget = "##Client";
					if (c == 'S') currentTarget = "##Server";
					if (c == 'B') currentTarget = target;
				} else if (currentTarget.equals(target)) os.writeBytes(line + System.getProperty("line.separator"));
			}
			// The finally block below also closes the streams on the failure path. Closing them a
			// second time here has no further effect.
			is.close();
			os.close();
			return;
		} catch (Exception e) {
			System.err.println("ExternalizationTool.extract(Externalizer.String) -> " + e);
		} finally {
			// is and os stay null when opening failed, hence the null checks. A failed close of
			// the reader is ignored, while a failed close of the writer is printed.
			try {
				if (is != null) is.close();
			} catch (IOException e) {
			}
			try {
				if (os != null) os.close();
			} catch (IOException e) {
				System.err.println("ExternalizationTool.extract(Externalizer.String) -> " + e);
			}
		}
	} catch (Exception e) {
		System.err.println("ExternalizationTool.extract(Externalizer,String) (2) -> " + e);
	}
}
/**
 * Extract Client Event Listener
 *
 * @exception java.io.IOException
 */
public void extractClient() throws IOException {
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	// The five kinds run in a fixed order, each into its own output file. extract catches its own
	// errors, so a failure for one kind does not stop the others.
	extract(DataElement.getExternalizer(), "##Client");
	extract(FormatElement.getExternalizer(), "##Client");
	extract(Context.getExternalizer(), "##Client");
	extract(Service.getExternalizer(), "##Client");
	extract(DSEOperation.getExternalizer(), "##Client");
	setCursor(Cursor.getDefaultCursor());
}
/**
 * Extract Server Event Listener
 *
 * @exception java.io.IOException
 */
public void extractServer() throws IOException {
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	extract(DataElement.getExternalizer(), "##Server");
	extract(FormatElement.getExternalizer(), "##Server");
	extract(Context.getExternalizer(), "##Server");
	extract(Service.getExternalizer(), "##Server");
	extract(DSEOperation.getExternalizer(), "##Server");
	setCursor(Cursor.getDefaultCursor());
}
/**
 * @param propertyName java.lang.String
 * @param oldValue     java.lang.Object
 * @param newValue     java.lang.Object
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	// propertyChange is null after deserialization, so no event is fired then.
	if (propertyChange != null) propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * @param e java.awt.event.FocusEvent
 */
public void focusGained(FocusEvent e) {
	// Focus on the tool brings forward the child view, and focus on the comment field selects its
	// text. Both tests run, though the two sources are different components.
	if (e.getSource() == this) conn34(e);
	if (e.getSource() == getTextComment()) conn54(e);
}
/**
 * @param e java.awt.event.FocusEvent
 */
public void focusLost(FocusEvent e) {
	if (e.getSource() == getImagedButton11()) conn55(e);
}
/**
 * General Help
 */
public void generalHelp() {
	// These defaults hold unless the settings give "SGMLEditor.HelpFile" and "SGMLEditor.Browser".
	// A failed lookup keeps the default without any message.
	String executable = "netscape";
	String argument = "Editor.HTM";
	try {
		argument = (String) com
			.ibm
			.dse.base.Settings.getSettings().getValueAt
			("SGMLEditor.HelpFile");
	} catch (Exception e) {
	}
	;
	try {
		executable = (String) com.ibm.dse.base.Settings.getSettings().getValueAt("SGMLEditor.Browser");
	} catch (Exception e) {
	}
	;
	try {
		System.out.println("Executing command: " + executable + " " + argument);
		// The command is started and not waited for. Failures are only printed. The browser and
		// the file are passed as they are, so either may hold spaces.
		Runtime.getRuntime().exec(new String[] {executable, argument});
	} catch (Throwable e) {
		System.err.println("Problem starting help with command: " + executable + " " + argument);
		System.err.println(e.toString());
	}
}
/**
 * @return java.lang.String
 */
public String getAppletInfo() {
	return "SGML Editor, a guide to generate your SGML files.";
}
/**
 * Return the Button1 property value.
 *
 * @return java.awt.Button
 */
private Button getButton1() {
	// Each getter builds its component on the first call, with fixed bounds because the containers
	// use no layout manager. A failure is passed to handleException, and the getter then returns
	// whatever the field holds.
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new Button();
			ivjButton1.setName("Button1");
			ivjButton1.setBounds(658, 46, 97, 25);
			ivjButton1.setLabel("New Instance...");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * Return the Button2 property value.
 *
 * @return java.awt.Button
 */
private Button getButton2() {
	if (ivjButton2 == null) {
		try {
			ivjButton2 = new Button();
			ivjButton2.setName("Button2");
			ivjButton2.setBounds(9, 234, 117, 22);
			ivjButton2.setLabel("OK...");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton2;
}
/**
 * Return the Button3 property value.
 *
 * @return java.awt.Button
 */
private Button getButton3() {
	if (ivjButton3 == null) {
		try {
			ivjButton3 = new Button();
			ivjButton3.setName("Button3");
			ivjButton3.setBounds(213, 234, 117, 22);
			ivjButton3.setLabel("Cancel");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton3;
}
/**
 * Return the ButtonExternalize property value.
 *
 * @return java.awt.Button
 */
private Button getButtonExternalize() {
	if (ivjButtonExternalize == null) {
		try {
			ivjButtonExternalize = new Button();
			ivjButtonExternalize.setName("ButtonExternalize");
			ivjButtonExternalize.setBounds(10, 483, 173, 28);
			ivjButtonExternalize.setLabel("Externalize");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonExternalize;
}
/**
 * Return the ButtonExternalizeAndNewInstance property value.
 *
 * @return java.awt.Button
 */
private Button getButtonExternalizeAndNewInstance() {
	if (ivjButtonExternalizeAndNewInstance == null) {
		try {
			ivjButtonExternalizeAndNewInstance = new Button();
			ivjButtonExternalizeAndNewInstance.setName("ButtonExternalizeAndNewInstance");
			ivjButtonExternalizeAndNewInstance.setBounds(191, 483, 179, 28);
			ivjButtonExternalizeAndNewInstance.setLabel("Externalize and New Instance...");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonExternalizeAndNewInstance;
}
/**
 * Return the ButtonSaveComment property value.
 *
 * @return java.awt.Button
 */
private Button getButtonSaveComment() {
	if (ivjButtonSaveComment == null) {
		try {
			ivjButtonSaveComment = new Button();
			ivjButtonSaveComment.setName("ButtonSaveComment");
			ivjButtonSaveComment.setBounds(264, 436, 103, 24);
			// The save button starts disabled. itemChanged and internalsChanged enable it later
			// from the selection and the comment text.
			ivjButtonSaveComment.setEnabled(false);
			ivjButtonSaveComment.setLabel("Save Comment");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSaveComment;
}
/**
 * Return the Canvas1 property value.
 *
 * @return java.awt.Canvas
 */
private Canvas getCanvas1() {
	if (ivjCanvas1 == null) {
		try {
			ivjCanvas1 = new Canvas();
			ivjCanvas1.setName("Canvas1");
			ivjCanvas1.setBounds(13, 41, 55, 56);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCanvas1;
}
/**
 * Return the Canvas2 property value.
 *
 * @return java.awt.Canvas
 */
private Canvas getCanvas2() {
	if (ivjCanvas2 == null) {
		try {
			ivjCanvas2 = new Canvas();
			ivjCanvas2.setName("Canvas2");
			ivjCanvas2.setBackground(Color.gray);
			ivjCanvas2.setBounds(94, 0, 5, 31);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCanvas2;
}
/**
 * Return the Canvas21 property value.
 *
 * @return java.awt.Canvas
 */
private Canvas getCanvas21() {
	if (ivjCanvas21 == null) {
		try {
			ivjCanvas21 = new Canvas();
			ivjCanvas21.setName("Canvas21");
			ivjCanvas21.setBackground(Color.gray);
			ivjCanvas21.setBounds(201, 0, 5, 31);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCanvas21;
}
/**
 * Return the Canvas22 property value.
 *
 * @return java.awt.Canvas
 */
private Canvas getCanvas22() {
	if (ivjCanvas22 == null) {
		try {
			ivjCanvas22 = new Canvas();
			ivjCanvas22.setName("Canvas22");
			ivjCanvas22.setBackground(Color.gray);
			ivjCanvas22.setBounds(96, 0, 5, 31);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCanvas22;
}
/**
 * Return the Canvas23 property value.
 *
 * @return java.awt.Canvas
 */
private Canvas getCanvas23() {
	if (ivjCanvas23 == null) {
		try {
			ivjCanvas23 = new Canvas();
			ivjCanvas23.setName("Canvas23");
			ivjCanvas23.setBackground(Color.gray);
			ivjCanvas23.setBounds(228, 0, 5, 31);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCanvas23;
}
/**
 * Return the Canvas24 property value.
 *
 * @return java.awt.Canvas
 */
private Canvas getCanvas24() {
	if (ivjCanvas24 == null) {
		try {
			ivjCanvas24 = new Canvas();
			ivjCanvas24.setName("Canvas24");
			ivjCanvas24.setBackground(Color.gray);
			ivjCanvas24.setBounds(150, 0, 5, 31);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCanvas24;
}
/**
 * Return the ChoiceKindElement property value.
 *
 * @return java.awt.Choice
 */
private Choice getChoiceKindElement() {
	if (ivjChoiceKindElement == null) {
		try {
			// The Choice stays empty until initParts adds the kind class names. Until then
			// getSelectedItem returns null.
			ivjChoiceKindElement = new Choice();
			ivjChoiceKindElement.setName("ChoiceKindElement");
			ivjChoiceKindElement.setBackground(Color.white);
			ivjChoiceKindElement.setBounds(382, 46, 267, 25);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChoiceKindElement;
}
/**
 * Return the Externalizable property value.
 *
 * @return com.ibm.dse.base.Externalizable
 */
public Externalizable getExternalizable() {
	// Returns the inherited externalizable field, which setExternalizable sets through super.
	return externalizable;
}
/**
 * Return the ExternalizationToolMenuBar property value.
 *
 * @return java.awt.MenuBar
 */
private MenuBar getExternalizationToolMenuBar() {
	if (ivjExternalizationToolMenuBar == null) {
		try {
			ivjExternalizationToolMenuBar = new MenuBar();
			ivjExternalizationToolMenuBar.add(getMenu4());
			ivjExternalizationToolMenuBar.add(getMenu1());
			ivjExternalizationToolMenuBar.add(getMenu2());
			ivjExternalizationToolMenuBar.add(getMenu3());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExternalizationToolMenuBar;
}
/**
 * @return com.ibm.dse.base.Externalizer
 */
public Externalizer getExternalizer() {
	try {
		// Returns null and prints the error when nothing is selected (Class.forName(null) throws
		// NullPointerException), when the name is not a loadable class, or when the class has no
		// public static no-argument getExternalizer.
		return (Externalizer) Class.forName(getChoiceKindElement().getSelectedItem()).getMethod("getExternalizer").invoke(null);
	} catch (Exception e) {
		System.err.println("ExternalizationTool.getExternalizer() -> " + e);
		return null;
	}
}
/**
 * Return the FrameTypeSelection property value.
 *
 * @return java.awt.Frame
 */
private Frame getFrameTypeSelection() {
	if (ivjFrameTypeSelection == null) {
		try {
			ivjFrameTypeSelection = new Frame();
			ivjFrameTypeSelection.setName("FrameTypeSelection");
			ivjFrameTypeSelection.setResizable(false);
			ivjFrameTypeSelection.setLayout(null);
			ivjFrameTypeSelection.setBackground(Color.gray);
			ivjFrameTypeSelection.setBounds(479, 602, 340, 268);
			ivjFrameTypeSelection.setTitle("New Instance. Select Type...");
			// The recursive call is harmless because the field was already assigned above, so
			// getFrameTypeSelection returns the frame under construction.
			getFrameTypeSelection().add(getButton2(), getButton2().getName());
			getFrameTypeSelection().add(getButton3(), getButton3().getName());
			getFrameTypeSelection().add(getListTypes(), getListTypes().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFrameTypeSelection;
}
/**
 * Return the HelpLabel property value.
 *
 * @return java.awt.Label
 */
private Label getHelpLabel() {
	if (ivjHelpLabel == null) {
		try {
			ivjHelpLabel = new Label();
			ivjHelpLabel.setName("HelpLabel");
			// showHelp and hideHelp change this label's text, so it stays empty except while a
			// help string is shown.
			ivjHelpLabel.setText("");
			ivjHelpLabel.setBounds(120, 44, 150, 27);
			ivjHelpLabel.setForeground(Color.white);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHelpLabel;
}
/**
 * Return the ImagedButton1 property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButton1() {
	if (ivjImagedButton1 == null) {
		try {
			ivjImagedButton1 = new ImagedButton();
			ivjImagedButton1.setName("ImagedButton1");
			// The selection toggles use different clicked and unclicked images, so their state can
			// be seen. Action buttons such as Accept use one image for both states.
			ivjImagedButton1.setHelpString("Multiple Selection");
			ivjImagedButton1.setUnclickedImageFile("NonSelectedMultipleList.jpg");
			ivjImagedButton1.setBounds(4, 1, 25, 28);
			ivjImagedButton1.setLabel("");
			ivjImagedButton1.setClickedImageFile("SelectedMultipleList.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButton1;
}
/**
 * Return the ImagedButton11 property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButton11() {
	if (ivjImagedButton11 == null) {
		try {
			ivjImagedButton11 = new ImagedButton();
			ivjImagedButton11.setName("ImagedButton11");
			ivjImagedButton11.setHelpString("Single Selection");
			ivjImagedButton11.setUnclickedImageFile("NonSelectedSingleList.jpg");
			ivjImagedButton11.setBounds(30, 1, 25, 28);
			ivjImagedButton11.setLabel("");
			ivjImagedButton11.setClickedImageFile("SelectedSingleList.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButton11;
}
/**
 * Return the ImagedButton2 property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButton2() {
	if (ivjImagedButton2 == null) {
		try {
			ivjImagedButton2 = new ImagedButton();
			ivjImagedButton2.setName("ImagedButton2");
			ivjImagedButton2.setHelpString("Show/hide Internals (F4)");
			ivjImagedButton2.setUnclickedImageFile("UnDeploy.jpg");
			ivjImagedButton2.setBounds(56, 1, 25, 28);
			ivjImagedButton2.setLabel("");
			ivjImagedButton2.setClickedImageFile("Deploy.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButton2;
}
/**
 * Return the ImagedButtonAccept property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonAccept() {
	if (ivjImagedButtonAccept == null) {
		try {
			ivjImagedButtonAccept = new ImagedButton();
			ivjImagedButtonAccept.setName("ImagedButtonAccept");
			ivjImagedButtonAccept.setHelpString("Accept (F12)");
			ivjImagedButtonAccept.setUnclickedImageFile("Accept.jpg");
			ivjImagedButtonAccept.setBounds(113, 1, 25, 28);
			ivjImagedButtonAccept.setLabel("");
			ivjImagedButtonAccept.setClickedImageFile("Accept.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonAccept;
}
/**
 * Return the ImagedButtonContext property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonContext() {
	if (ivjImagedButtonContext == null) {
		try {
			ivjImagedButtonContext = new ImagedButton();
			ivjImagedButtonContext.setName("ImagedButtonContext");
			ivjImagedButtonContext.setHelpString("Contexts (F9)");
			ivjImagedButtonContext.setUnclickedImageFile("Context.jpg");
			ivjImagedButtonContext.setBounds(298, 1, 25, 28);
			ivjImagedButtonContext.setLabel("");
			ivjImagedButtonContext.setClickedImageFile("Context.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonContext;
}
/**
 * Return the ImagedButtonCopy property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonCopy() {
	if (ivjImagedButtonCopy == null) {
		try {
			ivjImagedButtonCopy = new ImagedButton();
			ivjImagedButtonCopy.setName("ImagedButtonCopy");
			ivjImagedButtonCopy.setHelpString("Copy");
			ivjImagedButtonCopy.setUnclickedImageFile("Copy.jpg");
			// Bounds inside Panel1 and Panel11 are relative to their panel. Copy shares x 30 with
			// ImagedButton11, and Modify shares x 165 with Increase, without overlapping on
			// screen.
			ivjImagedButtonCopy.setBounds(30, 1, 25, 28);
			ivjImagedButtonCopy.setLabel("");
			ivjImagedButtonCopy.setClickedImageFile("Copy.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonCopy;
}
/**
 * Return the ImagedButtonCut property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonCut() {
	if (ivjImagedButtonCut == null) {
		try {
			ivjImagedButtonCut = new ImagedButton();
			ivjImagedButtonCut.setName("ImagedButtonCut");
			ivjImagedButtonCut.setHelpString("Cut");
			ivjImagedButtonCut.setUnclickedImageFile("Cut.jpg");
			ivjImagedButtonCut.setBounds(3, 1, 25, 28);
			ivjImagedButtonCut.setLabel("");
			ivjImagedButtonCut.setClickedImageFile("Cut.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonCut;
}
/**
 * Return the ImagedButtonData property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonData() {
	if (ivjImagedButtonData == null) {
		try {
			ivjImagedButtonData = new ImagedButton();
			ivjImagedButtonData.setName("ImagedButtonData");
			ivjImagedButtonData.setHelpString("Data (F6)");
			ivjImagedButtonData.setUnclickedImageFile("Data.jpg");
			ivjImagedButtonData.setBounds(217, 1, 25, 28);
			ivjImagedButtonData.setLabel("");
			ivjImagedButtonData.setClickedImageFile("Data.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonData;
}
/**
 * Return the ImagedButtonDecrease property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonDecrease() {
	if (ivjImagedButtonDecrease == null) {
		try {
			ivjImagedButtonDecrease = new ImagedButton();
			ivjImagedButtonDecrease.setName("ImagedButtonDecrease");
			ivjImagedButtonDecrease.setHelpString("Decrease Font");
			ivjImagedButtonDecrease.setUnclickedImageFile("DecreaseFont.jpg");
			ivjImagedButtonDecrease.setBounds(192, 1, 25, 28);
			ivjImagedButtonDecrease.setLabel("");
			ivjImagedButtonDecrease.setClickedImageFile("DecreaseFont.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonDecrease;
}
/**
 * Return the ImagedButtonExternalize property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonExternalize() {
	if (ivjImagedButtonExternalize == null) {
		try {
			ivjImagedButtonExternalize = new ImagedButton();
			ivjImagedButtonExternalize.setName("ImagedButtonExternalize");
			ivjImagedButtonExternalize.setHelpString("Externalize (F2)");
			ivjImagedButtonExternalize.setUnclickedImageFile("Externalize.jpg");
			ivjImagedButtonExternalize.setBounds(138, 1, 25, 28);
			ivjImagedButtonExternalize.setLabel("");
			ivjImagedButtonExternalize.setClickedImageFile("Externalize.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonExternalize;
}
/**
 * Return the ImagedButtonFormat property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonFormat() {
	if (ivjImagedButtonFormat == null) {
		try {
			ivjImagedButtonFormat = new ImagedButton();
			ivjImagedButtonFormat.setName("ImagedButtonFormat");
			ivjImagedButtonFormat.setHelpString("Formats (F7)");
			ivjImagedButtonFormat.setUnclickedImageFile("Format.jpg");
			ivjImagedButtonFormat.setBounds(244, 1, 25, 28);
			ivjImagedButtonFormat.setLabel("");
			ivjImagedButtonFormat.setClickedImageFile("Format.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonFormat;
}
/**
 * Return the ImagedButtonIncrease property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonIncrease() {
	if (ivjImagedButtonIncrease == null) {
		try {
			ivjImagedButtonIncrease = new ImagedButton();
			ivjImagedButtonIncrease.setName("ImagedButtonIncrease");
			ivjImagedButtonIncrease.setHelpString("Increase Font");
			ivjImagedButtonIncrease.setUnclickedImageFile("IncreaseFont.jpg");
			ivjImagedButtonIncrease.setBounds(165, 1, 25, 28);
			ivjImagedButtonIncrease.setLabel("");
			ivjImagedButtonIncrease.setClickedImageFile("IncreaseFont.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonIncrease;
}
/**
 * Return the ImagedButtonModify property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonModify() {
	if (ivjImagedButtonModify == null) {
		try {
			ivjImagedButtonModify = new ImagedButton();
			ivjImagedButtonModify.setName("ImagedButtonModify");
			ivjImagedButtonModify.setHelpString("Modify (F5)");
			ivjImagedButtonModify.setUnclickedImageFile("Modify.jpg");
			ivjImagedButtonModify.setBounds(165, 1, 25, 28);
			ivjImagedButtonModify.setLabel("");
			ivjImagedButtonModify.setClickedImageFile("Modify.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonModify;
}
/**
 * Return the ImagedButtonNew property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonNew() {
	if (ivjImagedButtonNew == null) {
		try {
			ivjImagedButtonNew = new ImagedButton();
			ivjImagedButtonNew.setName("ImagedButtonNew");
			ivjImagedButtonNew.setHelpString("New Instance (F3)");
			ivjImagedButtonNew.setUnclickedImageFile("New.jpg");
			ivjImagedButtonNew.setBounds(111, 1, 25, 28);
			ivjImagedButtonNew.setLabel("");
			ivjImagedButtonNew.setClickedImageFile("New.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonNew;
}
/**
 * Return the ImagedButtonOperation property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonOperation() {
	if (ivjImagedButtonOperation == null) {
		try {
			ivjImagedButtonOperation = new ImagedButton();
			ivjImagedButtonOperation.setName("ImagedButtonOperation");
			ivjImagedButtonOperation.setHelpString("Operations (F11)");
			ivjImagedButtonOperation.setUnclickedImageFile("Operation.jpg");
			ivjImagedButtonOperation.setBounds(325, 1, 25, 28);
			ivjImagedButtonOperation.setLabel("");
			ivjImagedButtonOperation.setClickedImageFile("Operation.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonOperation;
}
/**
 * Return the ImagedButtonPaste property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonPaste() {
	if (ivjImagedButtonPaste == null) {
		try {
			ivjImagedButtonPaste = new ImagedButton();
			ivjImagedButtonPaste.setName("ImagedButtonPaste");
			ivjImagedButtonPaste.setHelpString("Paste");
			ivjImagedButtonPaste.setUnclickedImageFile("Paste.jpg");
			ivjImagedButtonPaste.setBounds(57, 1, 25, 28);
			ivjImagedButtonPaste.setLabel("");
			ivjImagedButtonPaste.setClickedImageFile("Paste.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonPaste;
}
/**
 * Return the ImagedButtonRedo property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonRedo() {
	if (ivjImagedButtonRedo == null) {
		try {
			ivjImagedButtonRedo = new ImagedButton();
			ivjImagedButtonRedo.setName("ImagedButtonRedo");
			ivjImagedButtonRedo.setHelpString("Redo");
			ivjImagedButtonRedo.setUnclickedImageFile("Redo.jpg");
			ivjImagedButtonRedo.setBounds(270, 1, 25, 28);
			ivjImagedButtonRedo.setLabel("");
			ivjImagedButtonRedo.setClickedImageFile("Redo.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonRedo;
}
/**
 * Return the ImagedButtonService property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonService() {
	if (ivjImagedButtonService == null) {
		try {
			ivjImagedButtonService = new ImagedButton();
			ivjImagedButtonService.setName("ImagedButtonService");
			ivjImagedButtonService.setHelpString("Services (F8)");
			ivjImagedButtonService.setUnclickedImageFile("Service.jpg");
			ivjImagedButtonService.setBounds(271, 1, 25, 28);
			ivjImagedButtonService.setLabel("");
			ivjImagedButtonService.setClickedImageFile("Service.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonService;
}
/**
 * Return the ImagedButtonUndo property value.
 *
 * @return ImagedButton
 */
private ImagedButton getImagedButtonUndo() {
	if (ivjImagedButtonUndo == null) {
		try {
			ivjImagedButtonUndo = new ImagedButton();
			ivjImagedButtonUndo.setName("ImagedButtonUndo");
			ivjImagedButtonUndo.setHelpString("Undo");
			ivjImagedButtonUndo.setUnclickedImageFile("Undo.jpg");
			ivjImagedButtonUndo.setBounds(243, 1, 25, 28);
			ivjImagedButtonUndo.setLabel("");
			ivjImagedButtonUndo.setClickedImageFile("Undo.jpg");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagedButtonUndo;
}
/**
 * Return the Label1 property value.
 *
 * @return java.awt.Label
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new Label();
			ivjLabel1.setName("Label1");
			// Style 0 is Font.PLAIN. The labels all use the same 14-point dialog font.
			ivjLabel1.setFont(new Font("dialog", 0, 14));
			ivjLabel1.setText("Kind of Element");
			ivjLabel1.setBounds(275, 47, 103, 22);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label2 property value.
 *
 * @return java.awt.Label
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new Font("dialog", 0, 14));
			ivjLabel2.setText("File");
			ivjLabel2.setBounds(354, 75, 24, 22);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return the Label3 property value.
 *
 * @return java.awt.Label
 */
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new Font("dialog", 0, 14));
			ivjLabel3.setText("SGML");
			ivjLabel3.setBounds(319, 4, 46, 23);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Return the Label4 property value.
 *
 * @return java.awt.Label
 */
private Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setFont(new Font("dialog", 0, 14));
			ivjLabel4.setText("Externalized Instances");
			ivjLabel4.setBounds(115, 74, 151, 20);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Return the Label5 property value.
 *
 * @return java.awt.Label
 */
private Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setFont(new Font("dialog", 0, 14));
			ivjLabel5.setText("Comment");
			ivjLabel5.setBounds(10, 435, 70, 27);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
/**
 * Return the ListExternalizedInstances property value.
 *
 * @return List
 */
private List getListExternalizedInstances() {
	if (ivjListExternalizedInstances == null) {
		try {
			ivjListExternalizedInstances = new List();
			ivjListExternalizedInstances.setName("ListExternalizedInstances");
			ivjListExternalizedInstances.setBackground(Color.lightGray);
			// The list's height changes with the window in resizeComponents; its width stays at
			// 354.
			ivjListExternalizedInstances.setBounds(13, 131, 354, 287);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListExternalizedInstances;
}
/**
 * Return the ListTypes property value.
 *
 * @return List
 */
private List getListTypes() {
	if (ivjListTypes == null) {
		try {
			ivjListTypes = new List();
			ivjListTypes.setName("ListTypes");
			ivjListTypes.setBackground(Color.white);
			// The types list is filled by newInstanceClicked for the selected kind and by
			// kindOfItemSelected from the externalizer's classes.
			ivjListTypes.setBounds(9, 23, 322, 201);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListTypes;
}
/**
 * Return the Menu1 property value.
 *
 * @return java.awt.Menu
 */
private Menu getMenu1() {
	if (ivjMenu1 == null) {
		try {
			ivjMenu1 = new Menu();
			// The order Data, Format, Context, Service, Operation, separator, All matches the
			// reinitialize handlers conn47, conn48, conn49, conn40, conn41 and conn42.
			ivjMenu1.setLabel("Reinitialize Externalizers");
			ivjMenu1.add(getMenuItem3());
			ivjMenu1.add(getMenuItem7());
			ivjMenu1.add(getMenuItem8());
			ivjMenu1.add(getMenuItem9());
			ivjMenu1.add(getMenuItem22());
			ivjMenu1.add(getMenuItem23());
			ivjMenu1.add(getMenuItem24());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenu1;
}
/**
 * Return the Menu2 property value.
 *
 * @return java.awt.Menu
 */
private Menu getMenu2() {
	if (ivjMenu2 == null) {
		try {
			ivjMenu2 = new Menu();
			ivjMenu2.setLabel("Split Files");
			ivjMenu2.add(getMenuItem5());
			ivjMenu2.add(getMenuItem6());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenu2;
}
/**
 * Return the Menu3 property value.
 *
 * @return java.awt.Menu
 */
private Menu getMenu3() {
	if (ivjMenu3 == null) {
		try {
			ivjMenu3 = new Menu();
			ivjMenu3.setLabel("Help");
			ivjMenu3.add(getMenuItem29());
			ivjMenu3.add(getMenuItem2());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenu3;
}
/**
 * Return the Menu4 property value.
 *
 * @return java.awt.Menu
 */
private Menu getMenu4() {
	if (ivjMenu4 == null) {
		try {
			ivjMenu4 = new Menu();
			// The menu bar's Current Element menu lists Modify, Remove, Externalize, the three
			// targets, Refresh View and Close, with separator items between the groups.
			ivjMenu4.setLabel("Current Element");
			ivjMenu4.add(getMenuItem10());
			ivjMenu4.add(getMenuItem11());
			ivjMenu4.add(getMenuItem1());
			ivjMenu4.add(getMenuItem4());
			ivjMenu4.add(getMenuItem14());
			ivjMenu4.add(getMenuItem15());
			ivjMenu4.add(getMenuItem16());
			ivjMenu4.add(getMenuItem17());
			ivjMenu4.add(getMenuItem27());
			ivjMenu4.add(getMenuItem31());
			ivjMenu4.add(getMenuItem30());
			ivjMenu4.add(getMenuItem28());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenu4;
}
/**
 * Return the MenuItem1 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem1() {
	if (ivjMenuItem1 == null) {
		try {
			ivjMenuItem1 = new MenuItem();
			// A MenuItem labeled "-" is drawn as a separator, like one added with
			// Menu.addSeparator. None of the separator items get a listener.
			ivjMenuItem1.setLabel("-");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem1;
}
/**
 * Return the MenuItem10 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem10() {
	if (ivjMenuItem10 == null) {
		try {
			ivjMenuItem10 = new MenuItem();
			// The second argument true means the shortcut also needs Shift. Modify and Remove use
			// Shift, while Externalize and the three target items do not.
			ivjMenuItem10.setShortcut(new MenuShortcut('M', true));
			ivjMenuItem10.setEnabled(false);
			ivjMenuItem10.setLabel("Modify...");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem10;
}
/**
 * Return the MenuItem11 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem11() {
	if (ivjMenuItem11 == null) {
		try {
			ivjMenuItem11 = new MenuItem();
			ivjMenuItem11.setShortcut(new MenuShortcut('R', true));
			ivjMenuItem11.setEnabled(false);
			ivjMenuItem11.setLabel("Remove");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem11;
}
/**
 * Return the MenuItem12 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem12() {
	if (ivjMenuItem12 == null) {
		try {
			ivjMenuItem12 = new MenuItem();
			ivjMenuItem12.setEnabled(false);
			ivjMenuItem12.setLabel("Modify...");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem12;
}
/**
 * Return the MenuItem13 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem13() {
	if (ivjMenuItem13 == null) {
		try {
			ivjMenuItem13 = new MenuItem();
			ivjMenuItem13.setEnabled(false);
			ivjMenuItem13.setLabel("Remove");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem13;
}
/**
 * Return the MenuItem14 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem14() {
	if (ivjMenuItem14 == null) {
		try {
			ivjMenuItem14 = new MenuItem();
			ivjMenuItem14.setLabel("-");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem14;
}
/**
 * Return the MenuItem15 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem15() {
	if (ivjMenuItem15 == null) {
		try {
			ivjMenuItem15 = new MenuItem();
			ivjMenuItem15.setShortcut(new MenuShortcut('L', false));
			ivjMenuItem15.setLabel("For Client");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem15;
}
/**
 * Return the MenuItem16 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem16() {
	if (ivjMenuItem16 == null) {
		try {
			ivjMenuItem16 = new MenuItem();
			ivjMenuItem16.setShortcut(new MenuShortcut('V', false));
			ivjMenuItem16.setLabel("For Server");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem16;
}
/**
 * Return the MenuItem17 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem17() {
	if (ivjMenuItem17 == null) {
		try {
			ivjMenuItem17 = new MenuItem();
			ivjMenuItem17.setShortcut(new MenuShortcut('B', false));
			ivjMenuItem17.setLabel("For Both");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem17;
}
/**
 * Return the MenuItem18 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem18() {
	if (ivjMenuItem18 == null) {
		try {
			ivjMenuItem18 = new MenuItem();
			ivjMenuItem18.setLabel("-");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem18;
}
/**
 * Return the MenuItem19 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem19() {
	if (ivjMenuItem19 == null) {
		try {
			ivjMenuItem19 = new MenuItem();
			ivjMenuItem19.setLabel("For Client");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem19;
}
/**
 * Return the MenuItem2 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem2() {
	if (ivjMenuItem2 == null) {
		try {
			ivjMenuItem2 = new MenuItem();
			ivjMenuItem2.setLabel("About the SGML Editor...");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem2;
}
/**
 * Return the MenuItem20 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem20() {
	if (ivjMenuItem20 == null) {
		try {
			ivjMenuItem20 = new MenuItem();
			ivjMenuItem20.setLabel("For Server");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem20;
}
/**
 * Return the MenuItem21 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem21() {
	if (ivjMenuItem21 == null) {
		try {
			ivjMenuItem21 = new MenuItem();
			ivjMenuItem21.setLabel("For Both");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem21;
}
/**
 * Return the MenuItem22 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem22() {
	if (ivjMenuItem22 == null) {
		try {
			ivjMenuItem22 = new MenuItem();
			ivjMenuItem22.setLabel("Operation");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem22;
}
/**
 * Return the MenuItem23 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem23() {
	if (ivjMenuItem23 == null) {
		try {
			ivjMenuItem23 = new MenuItem();
			ivjMenuItem23.setLabel("-");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem23;
}
/**
 * Return the MenuItem24 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem24() {
	if (ivjMenuItem24 == null) {
		try {
			ivjMenuItem24 = new MenuItem();
			ivjMenuItem24.setLabel("All");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem24;
}
/**
 * Return the MenuItem25 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem25() {
	if (ivjMenuItem25 == null) {
		try {
			ivjMenuItem25 = new MenuItem();
			ivjMenuItem25.setLabel("-");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem25;
}
/**
 * Return the MenuItem26 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem26() {
	if (ivjMenuItem26 == null) {
		try {
			ivjMenuItem26 = new MenuItem();
			// The popup's Externalize item starts disabled. externalized(false) and itemChanged
			// enable it.
			ivjMenuItem26.setEnabled(false);
			ivjMenuItem26.setLabel("Externalize");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem26;
}
/**
 * Return the MenuItem27 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem27() {
	if (ivjMenuItem27 == null) {
		try {
			ivjMenuItem27 = new MenuItem();
			ivjMenuItem27.setLabel("-");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem27;
}
/**
 * Return the MenuItem28 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem28() {
	if (ivjMenuItem28 == null) {
		try {
			ivjMenuItem28 = new MenuItem();
			ivjMenuItem28.setLabel("Close");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem28;
}
/**
 * Return the MenuItem29 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem29() {
	if (ivjMenuItem29 == null) {
		try {
			ivjMenuItem29 = new MenuItem();
			ivjMenuItem29.setLabel("General Help...");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem29;
}
/**
 * Return the MenuItem3 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem3() {
	if (ivjMenuItem3 == null) {
		try {
			ivjMenuItem3 = new MenuItem();
			ivjMenuItem3.setLabel("Data");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem3;
}
/**
 * Return the MenuItem30 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem30() {
	if (ivjMenuItem30 == null) {
		try {
			ivjMenuItem30 = new MenuItem();
			ivjMenuItem30.setLabel("-");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem30;
}
/**
 * Return the MenuItem31 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem31() {
	if (ivjMenuItem31 == null) {
		try {
			ivjMenuItem31 = new MenuItem();
			ivjMenuItem31.setLabel("Refresh View");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem31;
}
/**
 * Return the MenuItem4 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem4() {
	if (ivjMenuItem4 == null) {
		try {
			ivjMenuItem4 = new MenuItem();
			ivjMenuItem4.setShortcut(new MenuShortcut('E', false));
			ivjMenuItem4.setEnabled(false);
			ivjMenuItem4.setLabel("Externalize");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem4;
}
/**
 * Return the MenuItem5 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem5() {
	if (ivjMenuItem5 == null) {
		try {
			ivjMenuItem5 = new MenuItem();
			ivjMenuItem5.setLabel("Extract Server");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem5;
}
/**
 * Return the MenuItem6 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem6() {
	if (ivjMenuItem6 == null) {
		try {
			ivjMenuItem6 = new MenuItem();
			ivjMenuItem6.setLabel("Extract Client");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem6;
}
/**
 * Return the MenuItem7 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem7() {
	if (ivjMenuItem7 == null) {
		try {
			ivjMenuItem7 = new MenuItem();
			ivjMenuItem7.setLabel("Format");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem7;
}
/**
 * Return the MenuItem8 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem8() {
	if (ivjMenuItem8 == null) {
		try {
			ivjMenuItem8 = new MenuItem();
			ivjMenuItem8.setLabel("Context");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem8;
}
/**
 * Return the MenuItem9 property value.
 *
 * @return java.awt.MenuItem
 */
private MenuItem getMenuItem9() {
	if (ivjMenuItem9 == null) {
		try {
			ivjMenuItem9 = new MenuItem();
			ivjMenuItem9.setLabel("Service");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuItem9;
}
/**
 * Return the Panel1 property value.
 *
 * @return java.awt.Panel
 */
private Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(null);
			ivjPanel1.setBackground(Color.white);
			ivjPanel1.setBounds(14, 101, 354, 31);
			// The field is already set, so these nested getPanel1 calls return the panel being
			// built and do not recurse again.
			getPanel1().add(getImagedButton1(), getImagedButton1().getName());
			getPanel1().add(getImagedButton11(), getImagedButton11().getName());
			getPanel1().add(getImagedButton2(), getImagedButton2().getName());
			getPanel1().add(getImagedButtonNew(), getImagedButtonNew().getName());
			getPanel1().add(getImagedButtonExternalize(), getImagedButtonExternalize().getName());
			getPanel1().add(getImagedButtonModify(), getImagedButtonModify().getName());
			getPanel1().add(getImagedButtonData(), getImagedButtonData().getName());
			getPanel1().add(getImagedButtonFormat(), getImagedButtonFormat().getName());
			getPanel1().add(getImagedButtonService(), getImagedButtonService().getName());
			getPanel1().add(getImagedButtonContext(), getImagedButtonContext().getName());
			getPanel1().add(getImagedButtonOperation(), getImagedButtonOperation().getName());
			getPanel1().add(getCanvas2(), getCanvas2().getName());
			getPanel1().add(getCanvas21(), getCanvas21().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
/**
 * Return the Panel11 property value.
 *
 * @return java.awt.Panel
 */
private Panel getPanel11() {
	if (ivjPanel11 == null) {
		try {
			ivjPanel11 = new Panel();
			ivjPanel11.setName("Panel11");
			ivjPanel11.setLayout(null);
			ivjPanel11.setBackground(Color.white);
			ivjPanel11.setBounds(382, 101, 373, 31);
			getPanel11().add(getImagedButtonCut(), getImagedButtonCut().getName());
			getPanel11().add(getImagedButtonCopy(), getImagedButtonCopy().getName());
			getPanel11().add(getImagedButtonPaste(), getImagedButtonPaste().getName());
			getPanel11().add(getImagedButtonAccept(), getImagedButtonAccept().getName());
			getPanel11().add(getImagedButtonIncrease(), getImagedButtonIncrease().getName());
			getPanel11().add(getImagedButtonDecrease(), getImagedButtonDecrease().getName());
			getPanel11().add(getLabel3(), getLabel3().getName());
			getPanel11().add(getImagedButtonUndo(), getImagedButtonUndo().getName());
			getPanel11().add(getImagedButtonRedo(), getImagedButtonRedo().getName());
			getPanel11().add(getCanvas22(), getCanvas22().getName());
			getPanel11().add(getCanvas23(), getCanvas23().getName());
			getPanel11().add(getCanvas24(), getCanvas24().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel11;
}
/**
 * Return the PopupMenuExternalizedInstances property value.
 *
 * @return java.awt.PopupMenu
 */
private PopupMenu getPopupMenuExternalizedInstances() {
	if (ivjPopupMenuExternalizedInstances == null) {
		try {
			ivjPopupMenuExternalizedInstances = new PopupMenu();
			// The popup holds Modify, Remove, separator, Externalize, separator and the three
			// target items. Apart from the separators, each has its own handler matching a menu
			// bar item.
			ivjPopupMenuExternalizedInstances.setLabel("PopupMenu");
			ivjPopupMenuExternalizedInstances.add(getMenuItem12());
			ivjPopupMenuExternalizedInstances.add(getMenuItem13());
			ivjPopupMenuExternalizedInstances.add(getMenuItem18());
			ivjPopupMenuExternalizedInstances.add(getMenuItem26());
			ivjPopupMenuExternalizedInstances.add(getMenuItem25());
			ivjPopupMenuExternalizedInstances.add(getMenuItem19());
			ivjPopupMenuExternalizedInstances.add(getMenuItem20());
			ivjPopupMenuExternalizedInstances.add(getMenuItem21());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPopupMenuExternalizedInstances;
}
/**
 * Return the RefreshingCanvas1 property value.
 *
 * @return RefreshingCanvas
 */
private RefreshingCanvas getRefreshingCanvas1() {
	if (ivjRefreshingCanvas1 == null) {
		try {
			ivjRefreshingCanvas1 = new RefreshingCanvas();
			ivjRefreshingCanvas1.setName("RefreshingCanvas1");
			ivjRefreshingCanvas1.setBounds(7, 32, 700, 100);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRefreshingCanvas1;
}
/**
 * Return the TextComment property value.
 *
 * @return java.awt.TextField
 */
private TextField getTextComment() {
	if (ivjTextComment == null) {
		try {
			ivjTextComment = new TextField();
			ivjTextComment.setName("TextComment");
			ivjTextComment.setBackground(Color.white);
			ivjTextComment.setBounds(80, 437, 178, 22);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextComment;
}
/**
 * Return the TextFile property value.
 *
 * @return java.awt.TextField
 */
private TextField getTextFile() {
	if (ivjTextFile == null) {
		try {
			ivjTextFile = new TextField();
			ivjTextFile.setName("TextFile");
			ivjTextFile.setBackground(Color.lightGray);
			ivjTextFile.setBounds(382, 74, 373, 22);
			// Read-only: kindOfItemSelected shows the input SGML file path of the selected kind
			// here.
			ivjTextFile.setEditable(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextFile;
}
/**
 * Returns the SGML text component.
 *
 * @return com.ibm.dse.tools.externalization.TextSGML
 */
public TextSGML getTextSGML() {
	// The public access point for the SGML text component, used by TextSGML callers and by
	// writeExternalizable.
	return getTextSGML1();
}
/**
 * Return the TextSGML1 property value.
 *
 * @return TextSGML
 */
private TextSGML getTextSGML1() {
	if (ivjTextSGML1 == null) {
		try {
			ivjTextSGML1 = new TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			ivjTextSGML1.setBounds(382, 131, 373, 379);
			ivjTextSGML1.setForeground(Color.yellow);
			// The second setForeground replaces yellow with TextSGML.color, so only the static
			// color takes effect.
			ivjTextSGML1.setForeground(TextSGML.color);
			ivjTextSGML1.setBackground(TextSGML.backgroundColor);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Resets the cursor and reports the exception.
 *
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	// The cursor is reset first because many handlers set the wait cursor before the call that
	// failed.
	setCursor(Cursor.getDefaultCursor());
	System.err.println(exception);
}
/**
 * Hides Help.
 */
public void hideHelp() {
	getHelpLabel().setText("");
}
/**
 * Registers this tool as listener of its components.
 */
private void initConnections() {
	// Registers the tool on every interactive component. Dispatch order is decided by the order of
	// tests in the handlers, not by the order of registration.
	this.addWindowListener(this);
	getChoiceKindElement().addItemListener(this);
	getButtonExternalize().addActionListener(this);
	getMenuItem4().addActionListener(this);
	getMenuItem10().addActionListener(this);
	getButton1().addActionListener(this);
	getButton2().addActionListener(this);
	getButton3().addActionListener(this);
	// Window events from the type selection frame reach windowClosing, which routes them to
	// conn14.
	getFrameTypeSelection().addWindowListener(this);
	getMenuItem5().addActionListener(this);
	getMenuItem6().addActionListener(this);
	getButtonSaveComment().addActionListener(this);
	getMenuItem11().addActionListener(this);
	getMenuItem13().addActionListener(this);
	getMenuItem15().addActionListener(this);
	getMenuItem19().addActionListener(this);
	getMenuItem16().addActionListener(this);
	getMenuItem20().addActionListener(this);
	getMenuItem21().addActionListener(this);
	getMenuItem17().addActionListener(this);
	getMenuItem12().addActionListener(this);
	this.addFocusListener(this);
	getMenuItem2().addActionListener(this);
	getButtonExternalizeAndNewInstance().addActionListener(this);
	getMenuItem3().addActionListener(this);
	getMenuItem7().addActionListener(this);
	getMenuItem8().addActionListener(this);
	getMenuItem9().addActionListener(this);
	getMenuItem22().addActionListener(this);
	getMenuItem24().addActionListener(this);
	getMenuItem26().addActionListener(this);
	getTextComment().addFocusListener(this);
	this.addComponentListener(this);
	getMenuItem28().addActionListener(this);
	getMenuItem29().addActionListener(this);
	getMenuItem31().addActionListener(this);
	getListExternalizedInstances().addActionListener(this);
	getListExternalizedInstances().addPropertyChangeListener(this);
	getListExternalizedInstances().addItemListener(this);
	getImagedButton1().addActionListener(this);
	getImagedButton1().addPropertyChangeListener(this);
	getImagedButton11().addFocusListener(this);
	getImagedButton11().addActionListener(this);
	getImagedButton2().addActionListener(this);
	getImagedButtonNew().addActionListener(this);
	getImagedButtonExternalize().addActionListener(this);
	getImagedButtonModify().addActionListener(this);
	getImagedButtonData().addActionListener(this);
	getImagedButtonFormat().addActionListener(this);
	getImagedButtonService().addActionListener(this);
	getImagedButtonContext().addActionListener(this);
	getImagedButtonOperation().addActionListener(this);
	getImagedButtonCut().addActionListener(this);
	getImagedButtonCopy().addActionListener(this);
	getImagedButtonPaste().addActionListener(this);
	getImagedButtonAccept().addActionListener(this);
	getImagedButtonIncrease().addActionListener(this);
	getImagedButtonDecrease().addActionListener(this);
	getImagedButtonUndo().addActionListener(this);
	getImagedButtonRedo().addActionListener(this);
	getListTypes().addActionListener(this);
	// These two calls apply the initial popup and multiple mode, which otherwise would be set only
	// on a later property change.
	conn44SetTarget();
	conn53SetTarget();
}
/**
 * Loads the settings and externalizers and builds the window.
 */
private void initialize() {
	// A wait cursor shows while the settings and the five externalizers load. newFiles records
	// whether empty SGML files had to be created, which later suppresses the backup window.
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	boolean newFiles = false;
	try {
		presentation = new Presentation(this);
		try {
			// The settings are reset before the INI path is set. Any failure in this block ends
			// the program with status 1, before any externalizer exists.
			com.ibm.dse.base.Settings.reset();
			presentation.requestFocus();
			com.ibm.dse.base.Settings.set(com
				.ibm
				.dse.base.Settings.getIniPath() + System.getProperty
				("file.separator") + "DSEEdit.INI");
		} catch (Exception e) {
			System.err.println("Check DSE.INI file. " + e);
			System.exit(1);
		}
		// Puts externalizers into their non-runtime mode before any of them is built, so each
		// externalizer below is created in that mode.
		Externalizer.setRunTime(false);
		// Each kind gets an in-memory externalizer for the SGML directory plus that kind's file
		// name. If one fails, the ones after it are skipped and the catch below takes over.
		DataElement.setExternalizer(new DataExternalizer("memory", com
			.ibm
			.dse.base.Settings.getSgmlPath() + System.getProperty
			("file.separator") + com.ibm.dse.base.Settings.getSgmlDataFile()));
		presentation.requestFocus();
		FormatElement.setExternalizer(new FormatExternalizer("memory", com
			.ibm
			.dse.base.Settings.getSgmlPath() + System.getProperty
			("file.separator") + com.ibm.dse.base.Settings.getSgmlFormatFile()));
		presentation.requestFocus();
		Context.setExternalizer(new ContextExternalizer("memory", com
			.ibm
			.dse.base.Settings.getSgmlPath() + System.getProperty
			("file.separator") + com.ibm.dse.base.Settings.getSgmlContextFile()));
		presentation.requestFocus();
		Service.setExternalizer(new ServiceExternalizer("memory", com
			.ibm
			.dse.base.Settings.getSgmlPath() + System.getProperty
			("file.separator") + com.ibm.dse.base.Settings.getSgmlServiceFile()));
		presentation.requestFocus();
		DSEOperation.setExternalizer(new OperationExternalizer("memory", com
			.ibm
			.dse.base.Settings.getSgmlPath() + System.getProperty
			("file.separator") + com.ibm.dse.base.Settings.getSgmlOperationFile()));
		presentation.requestFocus();
		System.gc();
	} catch (Exception e) {
		System.err.println("ExternalizationTool.initialize() -> " + e);
		// Only a missing file offers recovery. Any other exception, and a "no" answer, end the
		// program with status 1.
		if (e instanceof FileNotFoundException) {
			setCursor(Cursor.getDefaultCursor());
			boolean answer = prompt("Question", "There are no SGML files. Would you like to create empty ones?");
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// True only when the user agreed. The files have just been created empty, so the
			// backup window is not started later.
			newFiles = answer;
			if (answer) {
				createSGMLFiles();
				try {
					// Builds all five externalizers again in memory mode from the new files. A
					// failure here also ends the program with status 1.
					com.ibm.dse.base.Settings.initializeExternalizers("memory");
					presentation.requestFocus();
				} catch (Exception ex) {
					System.err.println(ex.toString());
					System.exit(1);
				}
			} else {
				System.err.println("Check .INI and SGML Files");
				System.exit(1);
			}
		} else {
			System.err.println("Check .INI and SGML Files");
			System.exit(1);
		}
	}
	setName("ExternalizationTool");
	setTitle("SGML Editor");
	// With no layout manager, the fixed bounds set in the getters place every component, and
	// resizeComponents moves them by hand.
	setLayout(null);
	setBackground(Color.gray);
	setMenuBar(getExternalizationToolMenuBar());
	// This is also the minimum size that resizeComponents enforces.
	setSize(767, 537);
	setResizable(true);
	add(getLabel1(), getLabel1().getName());
	add(getChoiceKindElement(), getChoiceKindElement().getName());
	add(getLabel2(), getLabel2().getName());
	add(getButton1(), getButton1().getName());
	add(getTextFile(), getTextFile().getName());
	add(getListExternalizedInstances(), getListExternalizedInstances().getName());
	add(getTextComment(), getTextComment().getName());
	add(getButtonSaveComment(), getButtonSaveComment().getName());
	add(getButtonExternalize(), getButtonExternalize().getName());
	add(getLabel4(), getLabel4().getName());
	add(getLabel5(), getLabel5().getName());
	add(getButtonExternalizeAndNewInstance(), getButtonExternalizeAndNewInstance().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getPanel1(), getPanel1().getName());
	add(getHelpLabel(), getHelpLabel().getName());
	add(getCanvas1(), getCanvas1().getName());
	add(getPanel11(), getPanel11().getName());
	add(getRefreshingCanvas1(), getRefreshingCanvas1().getName());
	initConnections();
	// Only prints which environment the toolkit's class name suggests. Nothing else depends on it.
	if (Toolkit.getDefaultToolkit().getClass().getName().indexOf("Uvm") > 0)
		System.out.println("Running inside Visualage");
	else
		System.out.println("Running outside Visualage");
	// The splash window is disposed once the main window is built. The field still refers to it,
	// and clickedHelp later shows it again.
	if (presentation != null) presentation.dispose();
	java.awt.Dimension d = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	// Centers the window on the screen. With a 1024x768 screen and a 767x537 window, x is
	// (1024-767)/2 = 128 and y is (768-537)/2 = 115 after integer division.
	setLocation((d.width - getSize().width) / 2, (d.height - getSize().height) / 2);
	initParts();
	setCursor(Cursor.getDefaultCursor());
	// The backup window is offered only at a normal start, not right after empty files were
	// created.
	if (!newFiles) new BackupShower(this).start();
	addMouseListener(this);
	KeyListener kl = this;
	addKeyListener(kl);
	// Adding the key listener to every component lets F1 to F12 work whichever component has the
	// focus.
	Component[] compos = JavaExtensions.allComponents(this);
	for (int i = compos.length - 1; i >= 0; i--)
		compos[i].addKeyListener(kl);
}
/**
 * Initialize widgets
 */
public void initParts() {
	// Adding items to a Choice fires no ItemEvent. In AWT the first item added becomes the
	// selected one.
	Enumeration kind = Settings.getKind();
	while (kind.hasMoreElements())
		getChoiceKindElement().addItem((String) kind.nextElement());
	// An explicit call is needed, since filling the Choice does not trigger itemStateChanged.
	kindOfItemSelected(getChoiceKindElement().getSelectedItem());
}
/**
 * Reflects changes in the internals flag
 */
public void internalsChanged(boolean b) {
	boolean valid;
	// b is the list's new internals flag. The target items need at least one selected entry and
	// internals off.
	int s = getListExternalizedInstances().getSelectedItems().length;
	valid = s > 0 && !b;
	getMenuItem15().setEnabled(valid);
	getMenuItem16().setEnabled(valid);
	getMenuItem17().setEnabled(valid);
	getMenuItem19().setEnabled(valid);
	getMenuItem20().setEnabled(valid);
	getMenuItem21().setEnabled(valid);
	// Save Comment needs exactly one selected entry, internals on and non-empty comment text. For
	// example, two selected entries with internals off enable the targets and disable save.
	getButtonSaveComment().setEnabled(s == 1 && b && getTextComment().getText().length() > 0);
}
/**
 * Updates the menus and the current instance after the selection of the list changed.
 *
 * @param s java.lang.String
 */
public void itemChanged(String s) {
	boolean valid;
	// A null s disables Save Comment and the Modify and Remove items of both menus.
	valid = s != null;
	getButtonSaveComment().setEnabled(valid);
	getMenuItem10().setEnabled(valid);
	getMenuItem11().setEnabled(valid);
	getMenuItem12().setEnabled(valid);
	getMenuItem13().setEnabled(valid);
	// These two items are computed before the current instance is replaced below, so they reflect
	// the instance and flag from before this selection.
	getMenuItem4().setEnabled(getExternalizable() != null && !isExternalized);
	getMenuItem26().setEnabled(getExternalizable() != null && !isExternalized);
	// Loads the instance for s when anything is selected, otherwise clears it. If entries are
	// selected but s is null, externalizableChanged(null) also clears the current instance.
	valid = getListExternalizedInstances().getSelectedItems().length > 0;
	if (valid)
		externalizableChanged(s);
	else
		setExternalizable(null);
	// The six target items need a selection and internals off, the same rule internalsChanged
	// applies.
	valid = valid && !getListExternalizedInstances().getInternals();
	getMenuItem15().setEnabled(valid);
	getMenuItem16().setEnabled(valid);
	getMenuItem17().setEnabled(valid);
	getMenuItem19().setEnabled(valid);
	getMenuItem20().setEnabled(valid);
	getMenuItem21().setEnabled(valid);
}
/**
 * @param e java.awt.event.ItemEvent
 */
public void itemStateChanged(ItemEvent e) {
	// A change of kind reloads both lists, and a change of list selection updates the menus and
	// the current instance.
	if (e.getSource() == getChoiceKindElement()) conn1();
	if (e.getSource() == getListExternalizedInstances()) conn38();
}
public void keyPressed(KeyEvent e) {
	// Each function key is handled in its own try, so one failing action cannot stop the others.
	// F10 has no action.
	if (e.getKeyCode() == KeyEvent.VK_F1) {
		try {
			clickedHelp();
		} catch (Exception e1) {
			System.err.println(e1);
		}
	}
	if (e.getKeyCode() == KeyEvent.VK_F2) {
		try {
			clickedExternalize();
		} catch (Exception e1) {
			System.err.println(e1);
		}
	}
	if (e.getKeyCode() == KeyEvent.VK_F3) {
		try {
			newInstanceClicked();
		} catch (Exception e1) {
			System.err.println(e1);
		}
	}
	if (e.getKeyCode() == KeyEvent.VK_F5) {
		try {
			modifyInstanceClicked();
		} catch (Exception e1) {
			System.err.println(e1);
		}
	}
	if (e.getKeyCode() == KeyEvent.VK_F4) {
		try {
			clickedDeploy();
		} catch (Exception e1) {
			System.err.println(e1);
		}
	}
	// F6 to F11 select a Choice position and then reload explicitly, because select fires no
	// ItemEvent.
	if (e.getKeyCode() == KeyEvent.VK_F6) {
		try {
			getChoiceKindElement().select(0);
			kindOfItemSelected(getChoiceKindElement().getSelectedItem());
		} catch (Exception e1) {
			System.err.println(e1);
		}
	}
	if (e.getKeyCode() == KeyEvent.VK_F7) {
		try {
			getChoiceKindElement().select(1);
			kindOfItemSelected(getChoiceKindElement().getSelectedItem());
		} catch (Exception e1) {
			System.err.println(e1);
		}
	}
	if (e.getKeyCode() == KeyEvent.VK_F8) {
		try {
			getChoiceKindElement().select(2);
			kindOfItemSelected(getChoiceKindElement().getSelectedItem());
		} catch (Exception e1) {
			System.err.println(e1);
		}
	}
	if (e.getKeyCode() == KeyEvent.VK_F9) {
		try {
			getChoiceKindElement().select(3);
			kindOfItemSelected(getChoiceKindElement().getSelectedItem());
		} catch (Exception e1) {
			System.err.println(e1);
		}
	}
	if (e.getKeyCode() == KeyEvent.VK_F11) {
		try {
			getChoiceKindElement().select(4);
			kindOfItemSelected(getChoiceKindElement().getSelectedItem());
		} catch (Exception e1) {
			System.err.println(e1);
		}
	}
	// Same action as the Accept button.
	if (e.getKeyCode() == KeyEvent.VK_F12) {
		try {
			getTextSGML().changeExternalizableInParent(true);
		} catch (Exception e1) {
			System.err.println(e1);
		}
	}
}
/**
 * Fills the type list and the instance list for the selected kind of element.
 *
 * @param aKind java.lang.String
 */
public void kindOfItemSelected(String aKind) {
	// Both lists are emptied and the kind image redrawn even when aKind is null, so a missing
	// selection leaves empty lists.
	showSelectedKindBitmap();
	getListTypes().removeAll();
	getListExternalizedInstances().removeAll();
	if (aKind == null) return;
	try {
		Class cl = Class.forName(aKind);
		Externalizer ext = (Externalizer) cl.getMethod("getExternalizer", null).invoke(null, null);
		// The read-only file field shows the input file of the selected kind.
		getTextFile().setText(ext.getTagInputStream().getSgmlFile());
		Enumeration classes = ext.getClasses();
		while (classes.hasMoreElements())
			getListTypes().add((String) classes.nextElement());
		// The static externalizers of Comment and UnknownTag follow the selected kind, so comments
		// and target tags written later go to the same store as the listed instances.
		Comment.setExternalizer(ext);
		UnknownTag.setExternalizer(ext);
		getListExternalizedInstances().fillWithExternalizedInstances(ext);
		// Every refill ends with no current instance, which also disables both externalize buttons
		// through setExternalizable.
		setExternalizable(null);
		return;
	} catch (Exception e) {
		System.err.println("ExternalizationTool.kindOfItemSelected() -> " + e);
		return;
	}
}
/**
 * Starts the tool; "-NP" hides and "-YP" shows the progress bar.
 *
 * @param args command line arguments
 */
public static void main(final String[] args) {
	// The tool is built and shown on the event thread: built on the main thread, the event thread
	// painting the splash and the X11 toolkit thread sizing the menu bar could deadlock over the
	// first font load.
	if (!java.awt.EventQueue.isDispatchThread()) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				main(args);
			}
		});
		return;
	}
	try {
		// Only the first argument is checked. Without "-NP" or "-YP", Settings.showProgressBar
		// keeps its default.
		if (args.length > 0 && args[0].equals("-NP")) com.ibm.dse.base.Settings.showProgressBar = false;
		if (args.length > 0 && args[0].equals("-YP")) com.ibm.dse.base.Settings.showProgressBar = true;
		ExternalizationTool aExternalizationTool;
		aExternalizationTool = new ExternalizationTool();
		try {
			// The window-closer class is loaded by reflection when present. If it is absent, the
			// exception is ignored and the tool opens anyway.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Object[] parms = { aExternalizationTool };
			Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (Throwable exc) {
		}
		;
		aExternalizationTool.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Frame");
		System.err.println(exception.toString());
		exception.printStackTrace(System.err);
	}
}
/**
 * Modifies will open the View to change an Externalizable.
 *
 * @param aName java.lang.String
 * @exception java.io.IOException
 */
public void modifyExternalizedClicked(String aName) throws IOException {
	// With a null name and a current instance, that instance is reopened. Otherwise the name from
	// index 4 is read through the selected kind's externalizer, and with both null, substring
	// throws NullPointerException, which the calling wrapper reports.
	Externalizable anExternalizable = null;
	if (aName == null && getExternalizable() != null)
		anExternalizable = getExternalizable();
	else
		anExternalizable = (Externalizable) getExternalizer().readObject(aName.substring(4, aName.length()));
	setExternalizable(anExternalizable);
	openViewFor(anExternalizable, this);
	setCursor(Cursor.getDefaultCursor());
}
public void modifyInstanceClicked() {
	// Opens the view for whatever instance is current. The previous load by itemChanged or a
	// new-instance call decides which one that is.
	openViewFor(getExternalizable(), this);
	setCursor(Cursor.getDefaultCursor());
}
/**
 * @param e java.awt.event.MouseEvent
 */
public void mouseClicked(MouseEvent e) {
}
/**
 * @param e java.awt.event.MouseEvent
 */
public void mouseEntered(MouseEvent e) {
}
/**
 * @param e java.awt.event.MouseEvent
 */
public void mouseExited(MouseEvent e) {
}
/**
 * @param e java.awt.event.MouseEvent
 */
public void mousePressed(MouseEvent e) {
}
/**
 * Creates a new instance of the selected kind, asking for the type when the kind has several.
 *
 * @exception com.ibm.dse.base.DSEObjectNotFoundException
 */
public void newInstanceClicked() throws DSEObjectNotFoundException {
	// Operations and formats skip the type dialog with fixed class names. A null selection throws
	// NullPointerException at equals, which the caller reports.
	String kindSelected = getChoiceKindElement().getSelectedItem();
	if (kindSelected.equals("com.ibm.dse.base.DSEOperation")) {
		buttonOKNewInstanceClicked("com.ibm.dse.tools.externalization.Operation");
		return;
	}
	if (kindSelected.equals("com.ibm.dse.base.FormatElement")) {
		buttonOKNewInstanceClicked("com.ibm.dse.tools.externalization.FormatDefinition");
		return;
	}
	// For the other kinds, the types list is refilled with the subclasses of the selected kind.
	getListTypes().fillWithSubclasses(getChoiceKindElement().getSelectedItem());
	// Centers the dialog on the tool. At (100,50) with a 767x537 tool and a 340x268 dialog, x =
	// 100 + 427/2 = 313 and y = 50 + 269/2 = 184 after integer division.
	int x = getLocation().x + (getSize().width - getFrameTypeSelection().getSize().width) / 2;
	int y = getLocation().y + (getSize().height - getFrameTypeSelection().getSize().height) / 2;
	getFrameTypeSelection().setLocation(new java.awt.Point(x, y));
	getFrameTypeSelection().show();
	// The first type is preselected, so OK works without a click. Because the frame is shown
	// first, its contents are already in place when the selection is set.
	getListTypes().select(0);
}
/**
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) {
	// Both "internals" handlers run, first conn57 for the menu items and then conn65 for the
	// show/hide button. isClicked changes on ImagedButton1 only set the list's multiple mode.
	if (evt.getSource() == getListExternalizedInstances() && evt
		.getPropertyName()
		.equals("internals"))
		conn57(evt);
	if (evt.getSource() == getListExternalizedInstances() && evt
		.getPropertyName()
		.equals("internals"))
		conn65(evt);
	if (evt.getSource() == getImagedButton1() && evt
		.getPropertyName()
		.equals("isClicked"))
		conn53SetTarget();
}
/**
 * Reinitialize logic
 */
public void reinitializeAll() {
	// Reloads all five externalizers in memory mode, then refreshes the lists. Any failure is
	// printed and the lists keep their old content.
	try {
		com.ibm.dse.base.Settings.initializeExternalizers("memory");
		kindOfItemSelected(getChoiceKindElement().getSelectedItem());
	} catch (Exception e) {
		System.err.println(e);
	}
}
/**
 * Reinitialize logic
 */
public void reinitializeContext() {
	try {
		// Each single reinitialize reloads only its own kind's externalizer and then refreshes the
		// lists for whichever kind is selected.
		com.ibm.dse.base.Settings.reinitializeContext("memory");
		kindOfItemSelected(getChoiceKindElement().getSelectedItem());
	} catch (Exception e) {
		System.err.println(e);
	}
}
/**
 * Reinitialize logic
 */
public void reinitializeData() {
	try {
		com.ibm.dse.base.Settings.reinitializeData("memory");
		kindOfItemSelected(getChoiceKindElement().getSelectedItem());
	} catch (Exception e) {
		System.err.println(e);
	}
}
/**
 * Reinitialize logic
 */
public void reinitializeFormat() {
	try {
		com.ibm.dse.base.Settings.reinitializeFormat("memory");
		kindOfItemSelected(getChoiceKindElement().getSelectedItem());
	} catch (Exception e) {
		System.err.println(e);
	}
}
/**
 * Reinitialize logic
 */
public void reinitializeOperation() {
	try {
		com.ibm.dse.base.Settings.reinitializeOperation("memory");
		kindOfItemSelected(getChoiceKindElement().getSelectedItem());
	} catch (Exception e) {
		System.err.println(e);
	}
}
/**
 * Reinitialize logic
 */
public void reinitializeService() {
	try {
		com.ibm.dse.base.Settings.reinitializeService("memory");
		kindOfItemSelected(getChoiceKindElement().getSelectedItem());
	} catch (Exception e) {
		System.err.println(e);
	}
}
public void removeExternalizedInstance(String aName) throws IOException {
	// aName is a list entry whose name starts at index 4. A null aName throws before the prompt.
	// After "no", nothing is removed or refreshed.
	boolean answer = prompt("Question", "Are you sure you want to remove " + aName.substring(4) + "?");
	if (!answer) return;
	((Externalizable) getExternalizer().readObject(aName
		.substring(4, aName.length
			()))).removeExternal();
	// The instance read by name is removed from the store. The lists are then rebuilt, so the
	// removed entry disappears.
	kindOfItemSelected(getChoiceKindElement().getSelectedItem());
}
/**
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
/**
 * Externalization Tool resizing Listener
 */
public void resizeComponents(ComponentEvent ce) {
	// Enforces a minimum of 767x537 by resizing again, and setSize may trigger another resize
	// event that passes through here.
	if (this.getSize().width < 767) setSize(767, this.getSize().height);
	if (this.getSize().height < 537) setSize(this.getSize().width, 537);
	// The SGML text keeps a 400-pixel left area and 156 pixels for the bars. At 767x537 that gives
	// 367x381.
	getTextSGML().setSize(new java.awt.Dimension(getSize().width - 400, getSize().height - 156));
	// The externalize buttons stay 54 pixels above the bottom edge, which is y 483 at the minimum
	// height, their starting position.
	getButtonExternalize().setLocation(getButtonExternalize().getLocation().x, getSize().height - 54);
	getButtonExternalizeAndNewInstance().setLocation(getButtonExternalizeAndNewInstance().getLocation().x, getSize().height - 54);
	// The comment row stays 102 pixels above the bottom edge, which is y 435 at the minimum
	// height.
	getLabel5().setLocation(getLabel5().getLocation().x, getSize().height - 102);
	getTextComment().setLocation(getTextComment().getLocation().x, getSize().height - 102);
	getButtonSaveComment().setLocation(getButtonSaveComment().getLocation().x, getSize().height - 102);
	// The list loses 250 pixels of the frame height, which is 287 at the minimum, its starting
	// height.
	getListExternalizedInstances().setSize(new java.awt.Dimension(getListExternalizedInstances().getSize().width, getSize().height - 250));
}
public void saveComment(String aCommentString) {
	// Runs outside the try: without a single selected entry, getSelectedItem gives null and
	// substring throws to the conn19 wrapper before anything is written.
	String name = getListExternalizedInstances().getSelectedItem().substring(4, getListExternalizedInstances().getSelectedItem().length());
	try {
		new Comment(aCommentString).writeInExternalizerForExternalizable(getExternalizer(), (Externalizable) getExternalizer().readObject(name));
	} catch (Exception e) {
		System.err.println("ExternalizationTool.saveComment(String) -> " + e);
	}
	// The lists are refreshed even when writing failed, which also clears the selection and the
	// current instance.
	kindOfItemSelected(getChoiceKindElement().getSelectedItem());
}
/**
 * Sets the current instance and enables the externalize buttons accordingly.
 *
 * @param anExternalizable com.ibm.dse.base.Externalizable
 */
public void setExternalizable(Externalizable anExternalizable) {
	// Both externalize buttons are enabled only when an instance is current and still holds
	// unwritten changes.
	super.setExternalizable(anExternalizable);
	getButtonExternalize().setEnabled(anExternalizable != null && !isExternalized);
	getButtonExternalizeAndNewInstance().setEnabled(anExternalizable != null && !isExternalized);
}
/**
 * @param aView com.ibm.dse.tools.externalization.ExternalizableView
 */
public void setOrigin(ExternalizableView aView) {
}
/**
 * Shows button bitmaps
 */
public void showBitmaps() {
	// The button images are redrawn by a separate BitmapsShower thread, started on the Refresh
	// View item.
	new BitmapsShower(this).start();
}
/**
 * Redraws every image button and the kind image. The kind image is drawn straight onto Canvas1's
 * Graphics and is not kept, so it has to be redrawn this way.
 */
public void showBitmapsImpl() {
	getImagedButton1().showImage();
	getImagedButton11().showImage();
	getImagedButton2().showImage();
	getImagedButtonData().showImage();
	getImagedButtonFormat().showImage();
	getImagedButtonService().showImage();
	getImagedButtonContext().showImage();
	getImagedButtonOperation().showImage();
	getImagedButtonNew().showImage();
	getImagedButtonExternalize().showImage();
	showSelectedKindBitmap();
	getImagedButtonCut().showImage();
	getImagedButtonCopy().showImage();
	getImagedButtonPaste().showImage();
	getImagedButtonAccept().showImage();
	getImagedButtonIncrease().showImage();
	getImagedButtonDecrease().showImage();
	getImagedButtonUndo().showImage();
	getImagedButtonRedo().showImage();
	getImagedButtonModify().showImage();
}
/**
 * Shows the Help
 *
 * @param s java.lang.String
 */
public void showHelp(String s) {
	getHelpLabel().setText(s);
}
/**
 * Shows the Image corresponding to the Kind Selected as a place holder
 */
public void showSelectedKindBitmap() {
	// Draws the clicked image of the matching kind button, scaled to the canvas size. Kinds that
	// match none of the five names draw nothing.
	String aKind = getChoiceKindElement().getSelectedItem();
	if (aKind == null) return;
	Graphics g = getCanvas1().getGraphics();
	try {
		if (aKind.equals("com.ibm.dse.base.DataElement")) g.drawImage(getImagedButtonData().getClickedImage(), 0, 0, getCanvas1().getSize().width, getCanvas1().getSize().height, getCanvas1());
		if (aKind.equals("com.ibm.dse.base.FormatElement")) g.drawImage(getImagedButtonFormat().getClickedImage(), 0, 0, getCanvas1().getSize().width, getCanvas1().getSize().height, getCanvas1());
		if (aKind.equals("com.ibm.dse.base.Service")) g.drawImage(getImagedButtonService().getClickedImage(), 0, 0, getCanvas1().getSize().width, getCanvas1().getSize().height, getCanvas1());
		if (aKind.equals("com.ibm.dse.base.Context")) g.drawImage(getImagedButtonContext().getClickedImage(), 0, 0, getCanvas1().getSize().width, getCanvas1().getSize().height, getCanvas1());
		if (aKind.equals("com.ibm.dse.base.DSEOperation")) g.drawImage(getImagedButtonOperation().getClickedImage(), 0, 0, getCanvas1().getSize().width, getCanvas1().getSize().height, getCanvas1());
	} finally {
		// The Graphics obtained from getGraphics is disposed in all cases, and the null check
		// covers a canvas that gave none.
		if (g != null) g.dispose();
	}
}
/**
 * @param aView ExternalizableView
 */
public void sonClosed(ExternalizableView aView) {
	// When a child view closes, the SGML text is rewritten from the instance it may have changed,
	// and the instance is marked unsaved so the externalize buttons and menu items are enabled.
	super.sonClosed(aView);
	writeExternalizable();
	externalized(false);
}
/**
 * @see java.awt.event.WindowEvent
 */
public void windowActivated(WindowEvent e) {
	super.windowActivated(e);
}
/**
 * @see java.awt.event.WindowEvent
 */
public void windowClosed(WindowEvent e) {
	super.windowClosed(e);
}
/**
 * @see java.awt.event.WindowEvent
 */
public void windowClosing(WindowEvent e) {
	// The inherited handling runs first. Closing the tool or the type selection frame then reaches
	// dispose, which ends the program.
	super.windowClosing(e);
	if (e.getSource() == this) conn0(e);
	if (e.getSource() == getFrameTypeSelection()) conn14(e);
}
/**
 * @see java.awt.event.WindowEvent
 */
public void windowDeactivated(WindowEvent e) {
	super.windowDeactivated(e);
}
/**
 * @see java.awt.event.WindowEvent
 */
public void windowDeiconified(WindowEvent e) {
	super.windowDeiconified(e);
}
/**
 * @see java.awt.event.WindowEvent
 */
public void windowIconified(WindowEvent e) {
	super.windowIconified(e);
}
/**
 * @see java.awt.event.WindowEvent
 */
public void windowOpened(WindowEvent e) {
	super.windowOpened(e);
}
/**
 * Writes Externalizable in the TextSGML
 */
public void writeExternalizable() {
	try {
		// With no current instance, a placeholder text and the plain title are shown, and the
		// comment field keeps its content.
		if (getExternalizable() == null) {
			getTextSGML().setText("No Current Instance");
			setTitle("SGML Editor");
			return;
		}
		String s = getExternalizable().toString();
		getTextSGML().setText(s);
		TextSGML t = getTextSGML();
		// The shown text is also stored as a state in TextSGML, which resetStates clears when
		// another instance is loaded.
		t.addState(s);
	} catch (Exception e) {
		System.err.println("Externalization Tool->writeExternalizable()" + e);
	}
	// The title shows the class name and the instance name. This line runs even when the try above
	// failed for a non-null instance.
	setTitle(getExternalizable().getClass().getName() + ": " + getExternalizable().getName());
	// The comment field shows the value of a current Comment, cast to String, and is cleared for
	// any other kind of instance.
	if (getExternalizable() instanceof Comment) getTextComment().setText((String) ((Comment) getExternalizable()).getValue()); else getTextComment().setText("");
}
}
