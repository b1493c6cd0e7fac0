package com.ibm.dse.desktop;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.ProgressIndicator;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.gui.SpToggleButton;
import org.apache.xerces.parsers.DOMParser;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Desktop applet whose components are built from an XML description.
 * It offers navigation and control to the different application tasks.
 */
public class Desktop
	extends JApplet
	implements DesktopComponent, WindowListener {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Sample Vendor " 
		+	"5648-D89 (C) Copyright Sample Vendor 1999, 2000 "
		+	"All Rights Reserved. US Government Users "
		+	"Restricted Rights - Use, duplication or disclosure "
		+	"restricted by GSA ADP Schedule Contract with Sample Vendor ";
	/**
     *	Comma separated list of the packages where the desktop beans are looked up
     */
	protected String packages = "com.ibm.dse.desktop.";
	/**
     *	Component orientation
     */
	protected ComponentOrientation orientation = null;

	// Reference itself
	protected static Desktop theDesktop;
	/**
     *	Next X coord
     */
	protected int nextX = 0;
	/**
     *	Next Y coord
     */
	protected int nextY = 0;
	/**
     *	Default name of the desktop XML file
     */
	protected static String XML_FILE = "Desktop.xml";
	/**
     *	Name of the fast path format where to put the task code in input
     */
	protected static final String FAST_PATH_FORMAT_NAME = "fastPathInputFmt";
	/**
     *	Reference to the task area
     */
	protected TaskArea taskArea = null;
	/**
     *	Reference to the working area
     */
	protected WorkingArea workingArea = null;
	/**
     *	Name of the initializer class
     */
	protected String initializerClass = "";
	/**
     *	Name of the initializer method
     */
	protected String initializerMethod = "";
	/**
     *	Name of the finalizer class
     */
	protected String finalizerClass = "";
	/**
     *	Name of the finalizer method
     */
	protected String finalizerMethod = "";
	/**
     *	Name of the file containing the help system
     */
	protected String helpFileURL = null;
	/**
     *	Name of the Look and Feel to use. Empty means the cross platform LF
     */
	protected String lookandfeel = ""; // Default

	/**
	 *	Reference to a MessageTextField on the desktop. Used by the task launchers and the task area
	 */
	protected MessageArea messageTextField = null;

	/**
	 *	Hashtables with all the tasks loaded in the desktop
	 */
	protected Hashtable taskInfos = new Hashtable();
	/**
	 * Maps a task code to its task name, which then keys taskInfos.
	 */
	protected Hashtable taskCodes = new Hashtable();
	/**
	 *	Mnemonics used while parsing the XML file
	 */
	private Vector mnemonics = null;

	/**
	 * Desktop title - only valid for the application
	 */
	protected String title = "";
	/**
	 *	Reference holder to all the beans in the desktop
	 */
	private Hashtable namedComponents;
	/**
	 *	True if multitasking is used
	 */
	private boolean multiTasking = false;
	/**
	 *	Names of the components known by the desktop
	 */
	private Vector components = new Vector();
	private JPanel ivjJAppletContentPane = null;
	/**
	 *	Is a reference holder from the nodes to the beans
	 */
	protected Hashtable nodeBeanTable = new Hashtable();
	/**
	 *	Is a counter of how many xml nodes has managed squentially
	 */
	private int numNodesManaged;
	/**
	 *	Is the number of nodes the xml file has
	 */
	private int numNodes;
	/**
	 * Share of the progress bar taken by parsing.
	 */
	private int percentageForParsing = 80;
	/**
	 *	Shows how the desktop is being initialized
	 */
	private ProgressIndicator progressWindow = null;
	/**
	 *	Indicates if the framework has been initialized
	 */
	private static boolean CBTFInitialized = false;
	private static boolean showProgressBar = false;
	private static boolean iniDesktopOK = true;
	/**
	 *	Reference ot the frame if running as application
	 */
	private static JFrame frame = null;
	private boolean readXMLFromJAR = false;
	private boolean firstTime = true;
	public static transient Class keyEventClass = null;
	public HelpSet hs = null;
	public HelpBroker hb = null;
	private boolean bookmarkarea = false;
	private static Hashtable LayoutList = new Hashtable();

	protected BookmarkArea bookmarkArea = null;
	private String bookmarkId = "";
	private static NewGridLayout newLayout1 = null;

	protected static boolean rebuild = false;
	private int originalWidth = 0;
	private int originalHeight = 0;
	public static final String COMPID = "#DESK";
	private static ComponentListener aComponentListener = null;

	protected boolean file_exists = true;
	private static String fileName = null;
	protected boolean change_language = false;
	protected int count = 1;
	private int s = 0;
	protected boolean developerTime = true;
	protected int desktopWidth = 0;
	protected int desktopHeight = 0;
	ResourceBundle resResourceBundle;
	ResourceBundle resSampleResourceBundle;

	/**
	 * Creates the desktop and loads its resource bundles.
	 */
	public Desktop() {
		super();
		resResourceBundle = ResourceBundle.getBundle("desktop");
		resSampleResourceBundle = ResourceBundle.getBundle("desktopsample");
	}

	private static void initHook() {
	}

	public static int absoluteXcoor(Container t) {
		// Adds up the locations of every ancestor, including the top-level window.
		Container parent = t.getParent();
		if (parent != null)
			return t.getLocation().x + absoluteXcoor(parent);
		else
			return t.getLocation().x;
	}

	public static int absoluteYcoor(Container t) {
		Container t1 = t.getParent();
		if (t1 != null)
			return t.getLocation().y + absoluteYcoor(t1);
		else
			return t.getLocation().y;
	}

	/**
	 * Adds a component to the desktop
	 * @param o JComponent or TaskInfo object
	 */
	public void add(Object o) {
		//	Tasks are only registered in the task tables
		if (o instanceof TaskInfo) {
			// TaskInfo objects only fill the lookup tables. A duplicate name replaces the earlier
			// entry.
			taskInfos.put(((TaskInfo) o).getTaskName(), (TaskInfo) o);
			taskCodes.put(
				((TaskInfo) o).getCode(),
				((TaskInfo) o).getTaskName());
			return;
		}

		// Flow placement. The component goes at (nextX, nextY), then the cursor advances. With
		// width 800 and components 300 wide, the third one is still placed at x 600. Then 900 >
		// 795, so the next row starts at x 0.
		int x = nextX;
		int y = nextY;
		JComponent com = (JComponent) o;
		nextX += com.getWidth();
		if (nextX > (getSize().width - 5)) {
			nextX = 0;
			nextY += com.getHeight();
		}
		//	It is necessary to have a name for each of the beans
		if (com.getName() == null) {
			handleException(
				new Exception(
					"Error, an element of type "
						+ o.toString()
						+ " doesn't have any id and requires one."));
		} else {
			//	Add it to the named components
			getDesktop().getNamedComponents().put(
				com.getName(),
				(com instanceof JComponent) ? com : (JComponent) o);

			//	If already exists a TaskArea and this one is new, the current will be replaced by this and
			//	The current task, changed of position and size
			if (com instanceof TaskArea) {
				// While a task is open, the existing TaskArea keeps its tasks. It only takes the
				// new bounds, and the new bean is registered by name but never added to the pane.
				if (getTaskArea() != null && getTaskArea().getCurrentTask() != null) {
					getTaskArea().setBounds(
						x,
						y,
						com.getWidth(),
						com.getHeight());
					return;
				}
				taskArea = (TaskArea) o;
			}
			//	If already exists a WorkingArea and this one is new, the current will be replaced by this and
			//	The current task, changed of position and size
			if (com instanceof WorkingArea) {
				// Same rule for the WorkingArea, keyed on the task area's current task. It takes
				// the new bounds and icons, and the current task is reactivated so its panel is
				// shown again.
				if (getTaskArea() != null && getTaskArea().getCurrentTask() != null) {
					getWorkingArea().setBounds(
						x,
						y,
						com.getWidth(),
						com.getHeight());
					getWorkingArea().setIcon(((WorkingArea) com).getIcon());
					getWorkingArea().setDefaultIcon(
						((WorkingArea) com).getDefaultIcon());
					getTaskArea().getCurrentTask().activate();
					return;
				}
				workingArea = (WorkingArea) o;
			}
			com.setLocation(x, y);
			getContentPane().add(com.getName(), com);
		}
	}

	/**
	 * Add a TaskInfo object to the <A HREF="com.ibm.dse.desktop.TaskInfo.html#"><CODE>TaskInfo</CODE></A> table.
	 * @param tl A task launcher component
	 */
	public void addTaskInfo(TaskLauncher tl) {
		// The first valid definition of a task name wins. Invalid launchers are never registered.
		if (definesTask(tl) && taskInfos.get(tl.getTaskName()) == null) {
			taskInfos.put(tl.getTaskName(), new TaskInfo(tl));
			taskCodes.put(tl.getCode(), tl.getTaskName());
		}
	}

	public static void block(Object o) {
		JLabel y = new JLabel();
		// The empty listener makes the glass pane label take mouse clicks, blocking input to the
		// component.
		y.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent m) {
			}
		});
		// The component must sit inside a JRootPane.
		JRootPane r = getJRootPane((JComponent) o);
		y.setBounds(((JComponent) o).getBounds());

		y.setOpaque(false);
		y.setVisible(true);
		y.setText("");
		r.setGlassPane(y);
		r.getGlassPane().setVisible(true);
		r.getGlassPane().requestFocus();

		try {
			((Component) o).setCursor(new Cursor(Cursor.WAIT_CURSOR));
		} catch (Exception e) {
		}
	}

	public void centerView() {
		Dimension d = getToolkit().getScreenSize();
		Dimension f = null;
		if (getFrame() != null) {
			f = getFrame().getSize();
			// Centers only in application mode. A 1024x768 screen and an 800x600 frame give (112,
			// 84).
			getFrame().setLocation((d.width - f.width) / 2, (d.height - f.height) / 2);
		}
	}

	/**
	 *	Applies the given orientation to the desktop components
	 */
	public void changeComponentOrientation(ComponentOrientation o) {
		Component[] c = null;

		c = getContentPane().getComponents();
		for (int i = 0; i < c.length; i++) {
			c[i].setComponentOrientation(o);

			if (c[i] instanceof JScrollPane
				&& ((JScrollPane) c[i]).getViewport().getView() instanceof Component)
				((JScrollPane) c[i]).getViewport().getView().setComponentOrientation(o);
		}
	}

	/**
	 * Returns the number of element nodes
	 * @param n org.w3c.dom.Node
	 * @return int
	 */
	public int countNodes(Node n) {
		// Starts at 1 for the node itself, so countNodes(doc) is the number of elements plus one
		// for the document. Text, comment and attribute nodes are never counted.
		int count = 1;
		// node itself
		NodeList children = n.getChildNodes();
		// process children
		int len = children.getLength();
		for (int i = 0; i < len; i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				count = count + countNodes(child);
			}
		}
		return count;
	}

	public void createElement(Node n) {
		if (n.getNodeName().equals("Desktop")) {
			nodeBeanTable.put(n, this);
		} else {

			try {
				Object o = null;
				String pack = "";
				StringTokenizer tokens = new StringTokenizer(packages, ",");
				// Names in the components list are tried in the first package token. Other names
				// skip that token and take the next one. The loop stops at the first class that
				// instantiates.
				if (!(components.contains(n.getNodeName())))
					tokens.nextToken();
				while (o == null && tokens.hasMoreTokens()) {
					pack = tokens.nextToken();
					try {
						o =
							Class.forName(pack + n.getNodeName()).newInstance();
					} catch (Exception e) {
						showTraceMessage(512, 8,
								"Exception creating the element "
									+ e
									+ pack
									+ n.getNodeName());
					}
				}

				// If no package gives a class, o stays null and the outer catch logs the node
				// instead of adding it.
				nodeBeanTable.put(n, o);
				setAttributes(o, n);
				// Bookmark beans always go to the bookmark area. Every other bean is added to the
				// bean of its parent node. This relies on manageNode creating a parent before its
				// children.
				if (n.getNodeName().equals("Bookmark"))
					getBookmarkArea().add(o);
				else
					((DesktopComponent) nodeBeanTable.get(n.getParentNode())).add(o);

				if (o instanceof CustomizableArea
					|| o instanceof TaskArea
					|| o instanceof Tree
					|| o instanceof WorkingArea
					|| o instanceof ScenarioArea
					|| o instanceof Scenario
					|| o instanceof BookmarkAreaBasic
					|| o instanceof BookmarkArea
					|| o instanceof Bookmark
					|| o instanceof ButtonRow
					|| o instanceof MenuButtonRow
					|| o instanceof SplitArea) {
					// Each container bean gets its own grid layout, which its resize listener
					// looks up by source. LayoutList is static, and removeAllComponents drops the
					// entries of the beans it removes.
					LayoutList.put(o, new NewGridLayout((Container) o));
					((Container) o).addComponentListener(new ComponentAdapter() {
						public void componentResized(ComponentEvent e) {
							((NewGridLayout) LayoutList.get(e.getSource())).layoutContainer(
								(Container) e.getSource());
							if (e.getSource() instanceof Tree)
								((Tree) e.getSource()).revalidate();
						}
					});
				}
			} catch (Exception x) {
				showTraceMessage(512, 8,
					"Error instantiating a bean from node: "
						+ n.getNodeName()
						+ ". ",
					x);
			}
		}
	}

	/**
	 * Determines if a TaskLauncher builds a valid task
	 */
	public boolean definesTask(TaskLauncher tl) {
		// An OPERATION task needs an operation panel. Every task needs a non-blank name,
		// launchable, both descriptions and a code.
		if (tl.getTypeLaunchable() != null
			&& tl.getTypeLaunchable().equals("OPERATION")
			&& (tl.getOperationPanel() == null
				|| tl.getOperationPanel().trim().length() == 0)) {
			return false;
		}
		if (tl.getTaskName() == null || tl.getTaskName().trim().length() == 0) {
			return false;
		}
		if (tl.getLaunchable() == null
			|| tl.getLaunchable().trim().length() == 0) {
			return false;
		}
		if (tl.getShortDescription() == null
			|| tl.getShortDescription().trim().length() == 0) {
			return false;
		}
		if (tl.getLongDescription() == null
			|| tl.getLongDescription().trim().length() == 0) {
			return false;
		}
		if (tl.getCode() == null || tl.getCode().trim().length() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Stops the desktop threads and calls the finalizer method of the finalizerClass.
	 */
	public void exitApplication() {
		getTaskArea().interruptThreads();
		if (getBookmarkArea() != null) {
			getBookmarkArea().createBMABookmarkId();
		}
		((DateField) getComponentByName("DateField")).dateField.interrupt();
		((Timer) getComponentByName("Timer")).timer.interrupt();

		if (finalizerClass.length() > 0) {
			try {
				Class finalizer = Class.forName(finalizerClass);
				Class[] paramTypes = {
				};
				// The finalizer must be a no-argument static method. The Class passed as the
				// target is ignored for static methods.
				finalizer.getDeclaredMethod(finalizerMethod, paramTypes).invoke(finalizer);
			} catch (Exception e) {
				showTraceMessage(512, 8,
					"Error finalizing the application.",
					e);
			}
		}
	}

	/**
	 * Return the appletInfo value.
	 */
	public String getAppletInfo() {
		return resResourceBundle.getString("Financial_Transaction_Desk");
	}

	public BookmarkArea getBookmarkArea() {
		return bookmarkArea;
	}

	public String getBookmarkId() {
		return bookmarkId;
	}

	/**
	 * Return the component with the specified name.
	 */
	public Object getComponentByName(String name) {
		return getNamedComponents().get(name);
	}

	/**
	 * Return Vector with all the components of the same class in the desktop 
	 * @param c desired class from the returned components
	 */
	public Vector getComponentsByClass(Class c) {
		Vector vector = new Vector();
		Component[] components = getJAppletContentPane().getComponents();
		for (int i = 0; i < components.length; i++) {
			// Matches the exact class or a directly declared interface only. Subclasses, inherited
			// interfaces and nested components are not returned.
			if (components[i].getClass() != c) {
				Class[] in = components[i].getClass().getInterfaces();
				for (int j = 0; j < in.length; j++)
					if (in[j] == c)
						vector.addElement(components[i]);
			} else
				vector.addElement(components[i]);
		}
		
		return vector;
	}

	public static Desktop getDesktop() {
		return theDesktop;
	}

	/**
	 * Return true if the developerTime is to true.
	 * This is an informative only parameter and it's used internally by beans
	 * to determine if an operation is permitted.
	 */
	public boolean getDeveloperTime() {
		return developerTime;
	}

	/**
	 * Return the name of the desktop XML file given at startup.
	 */
	public String getFileName() {
		return fileName;
	}

	public Container getFirstParent() {
		return getFirstParent(this);
	}

	/**
	 * Returns the topmost ancestor, which is the container itself when it has no parent.
	 */
	public Container getFirstParent(Container src) {
		if (src.getParent() == null)
			return src;
		else
			return getFirstParent(src.getParent());
	}

	public static JFrame getFrame() {
		return frame;
	}

	/**
	 * Returns if the framework has been initialized
	 * @return boolean
	 */
	public static boolean getFrameworkInitialized() {
		return CBTFInitialized;
	}

	public String getHelpFileURL() {
		return helpFileURL;
	}

	public ImageIcon getImageIcon(Object name) {
		try {
			try {
				// If getResource fails, the resource bytes are read directly. null is returned
				// when both fail.
				return new ImageIcon(getClass().getResource((String) name));
			} catch (Exception ec) {
				// Fall back to reading the resource bytes
				InputStream is = getClass().getResourceAsStream((String) name);
				byte[] b = new byte[is.available()];
				is.read(b);
				is.close();
				return new ImageIcon(b);
			}
		} catch (Exception e) {
			showTraceMessage(512, 8,
				"Error, getting the file: " + name + ".",
				e);
			return null;
		}
	}

	/**
	 * Return the JAppletContentPane property value.
	 * @return java.awt.Container
	 */
	private JPanel getJAppletContentPane() {
		if (ivjJAppletContentPane == null) {
			try {
				ivjJAppletContentPane = new JPanel();
				ivjJAppletContentPane.setName("JAppletContentPane");
				ivjJAppletContentPane.setLayout(null);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjJAppletContentPane;
	}

	public static JRootPane getJRootPane(JComponent o) {
		if (o == null)
			return null;
		if (o instanceof JRootPane) {
			return (JRootPane) o;
		} else {
			return getJRootPane((JComponent) o.getParent());
		}
	}

	public static KeyStroke getKeyStroke(String key) {
		try {
			int keyMask = 0;
			int keyCode = 0;
			boolean maskFound = false;
			boolean keyCodeFound = false;
			String keyStr;

			if (keyEventClass == null)
				keyEventClass = Class.forName("java.awt.event.KeyEvent");

			StringTokenizer st = new StringTokenizer(key, "+");
			while (st.hasMoreTokens()) {
				keyStr = st.nextToken().toUpperCase();
				try {
					// Each "+"-separated token is tried as a modifier mask first, then as a VK_
					// key code. "ctrl+shift+F1" gives CTRL_MASK + SHIFT_MASK with VK_F1. Without
					// at least one modifier and one key, the result is null. The last key token
					// wins.
					int mask =
						keyEventClass.getField(keyStr + "_MASK").getInt(null);
					keyMask += mask;
					maskFound = true;
				} catch (NoSuchFieldException e) {
					// A token that is neither a mask nor a key throws here, and the outer catch
					// returns null.
					keyCode =
						keyEventClass.getField("VK_" + keyStr).getInt(null);
					keyCodeFound = true;
				}
			}
			if (!maskFound || !keyCodeFound)
				return null;
			else
				return KeyStroke.getKeyStroke(keyCode, keyMask);
		} catch (Exception e) {
			showTraceMessage(512, 4,
				"Exception getting the key stroke for " + key,
				e);
		}
		return null;
	}

	/**
	 * Return the look and feel property value.
	 */
	public String getLookAndFeel() {
		return lookandfeel;
	}

	public Hashtable getNamedComponents() {
		if (namedComponents == null)
			namedComponents = new Hashtable();
		return namedComponents;
	}

	public ComponentOrientation getOrientation() {
		return orientation;
	}

	public int getOriginalHeight() {
		return originalHeight;
	}

	public int getOriginalWidth() {
		return originalWidth;
	}

	public ProgressIndicator getProgressBean() {
		if (progressWindow == null) {
			try {
				progressWindow = new com.ibm.dse.base.ProgressIndicator();
				progressWindow.setName("ProgressWindow1");
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return progressWindow;
	}

	public static boolean getShowProgressBar() {
		return showProgressBar;
	}

	public TaskArea getTaskArea() {
		return taskArea;
	}

	public TaskInfo getTaskInfo(TaskLauncher button) {
		return getTaskInfo(button.getTaskName());
	}

	public TaskInfo getTaskInfo(Object taskName) {
		return (TaskInfo) taskInfos.get(taskName);
	}

	public TaskInfo getTaskInfoByCode(String taskCode) {
		// Goes from code to name to TaskInfo. Returns null if either lookup misses.
		String taskName = (String) taskCodes.get(taskCode);
		if (taskName != null)
			return (TaskInfo) taskInfos.get(taskName);
		return null;
	}

	/**
	 * Returns the title desk.
	 */
	public String getTitle() {
		return title;
	}

	public WorkingArea getWorkingArea() {
		return workingArea;
	}

	/**
	 * handleException.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
		// Disposes the progress window and marks init as failed, so main does not show the frame.
		getProgressBean().dispose();
		iniDesktopOK = false;
		showTraceMessage(
			512, 8,
			"Desktop exception :",
			exception);
	}

	/**
	 * Initialize the application
	 */
	public void iniApplication() throws Exception {

		// Initialize the application
		// A class must be named by the user and implement the method specified by the user

		if (initializerClass.length() > 0) {
			try {
				Class initializer = Class.forName(initializerClass);
				Class[] paramTypes = {
				};
				// Same contract as the finalizer. The framework counts as initialized only if this
				// call loaded the Settings.
				initializer.getDeclaredMethod(initializerMethod, paramTypes).invoke(initializer);
				if (Settings.getSettings() != null) {
					setFrameworkInitialized(true);
				}
			} catch (Exception e) {
				throw new Exception(
					"Application not initialized correctly: " + e.toString());
			}
		}

		// Orientation is applied after the initializer, when all beans exist.
		if (this.getOrientation() != null)
			changeComponentOrientation(getOrientation());
	}

	/**
	 * Initialize the help by starting the help initializer thread.
	 */
	public void iniHelp() {
		Thread th = new HelpInitializer();
		th.start();
	}

	/**
	 * Initialize the Look and Feel (LF)
	 */
	public void iniLookAndFeel() throws Exception {
		// Initialize the LookandFeel
		if ("".equals(getLookAndFeel()))
			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		else {
			UIManager.setLookAndFeel(lookandfeel);
			SwingUtilities.updateComponentTreeUI(this);
		}
	}

	/**
	 * javax.swing.JApplet init method
	 */
	public void init() {

		try {
			this.setName("Desktop");
			
			setContentPane(getJAppletContentPane());

			initialize();

			// Only in applet mode is the resize listener added here. main adds its own after the
			// frame is shown.
			if (getFrame() == null) {
				newLayout1 = new NewGridLayout();

				aComponentListener = new ComponentAdapter() {
					public void componentResized(ComponentEvent e) {
						newLayout1.layoutContainer(getDesktop().getContentPane());
					}
				};
				getDesktop().addComponentListener(aComponentListener);

			}
			getDesktop().setSize(new Dimension(desktopWidth, desktopHeight));
			getDesktop().repaint();
			// The original size is taken after the desktop is sized to the XML width and height.
			setOriginalWidth(getWidth());
			setOriginalHeight(getHeight());
		} catch (Throwable e) {
			handleException(e);
		}

	}

	/**
	 * Initialize the class by loading the Look and Feel, the help and the application itself.
	 */
	public void initialize() throws Exception {
		firstTime = true;
		//	If the Settings are already loaded the framework has been already initialized
		if (Settings.getSettings() != null) {
			setFrameworkInitialized(true);
		}
		showProgressBar();
		getProgressBean().setTitle(resResourceBundle.getString("Initializing_Desktop"));

		//	Set the static variable theDesktop with a reference of this desktop
		theDesktop = this;
		//	Calls method iniXML() to parse the XML file
		iniXML();
		// Progress steps: parsing 5 to about 85, look and feel 88, help 95, application 100.
		getProgressBean().setProgress(5);
		getProgressBean().setTitle(resResourceBundle.getString("Initializing_System_Look_&"));

		//	Calls method iniLookAndFeel() to put the Look and Feel
		iniLookAndFeel();
		getProgressBean().setProgress(88);
		getProgressBean().setTitle(resResourceBundle.getString("Initializing_Help"));

		//	Calls method iniHelp() to initialize the help
		iniHelp();
		getProgressBean().setProgress(95);
		getProgressBean().setTitle(resResourceBundle.getString("Initializing_Aplication"));

		//	Calls method iniApplication() to initialize the application itself
		iniApplication();
		getProgressBean().setProgress(100);
		getProgressBean().dispose();
	}

	/**
	 * init Vector components with the names of the desktop components.
	 */
	public void initTable() {
		// Vector 'components' loads the names of all desk components, which can be loaded.
		// These names must be recognized in the 'Desktop.xml' file, and each component of the desk
		// must be represented by a <tag> in this file. Names not in this list are looked up
		// in the additional packages instead of the default one.
		components.addElement("Desktop");
		components.addElement("ButtonRow");
		components.addElement("CustomizableArea");
		components.addElement("DateField");
		components.addElement("ExitButton");
		components.addElement("ExternalApplicationButton");
		components.addElement("IconButton");
		components.addElement("IconLabel");
		components.addElement("IconState");
		components.addElement("Label");
		components.addElement("LeafTreeNode");
		components.addElement("MenuButton");
		components.addElement("MenuButtonRow");
		components.addElement("MenuItem");
		components.addElement("MultipleStateIconLabel");
		components.addElement("Scenario");
		components.addElement("ScenarioArea");
		components.addElement("Separator");
		components.addElement("WorkingArea");
		components.addElement("TaskArea");
		components.addElement("TaskLauncherButton");
		components.addElement("TaskInfo");
		components.addElement("Tree");
		components.addElement("TreeNode");
		components.addElement("TextField");
		components.addElement("TaskLauncherTextField");
		components.addElement("MessageArea");
		components.addElement("Timer");
		components.addElement("BookmarkArea");
		components.addElement("Bookmark");
		components.addElement("SplitArea");
		components.addElement("LanguageBox");
	}

	/**
	 * Parse the desktop XML file.
	 * This method locates the xml file describing the desktop, either from the Settings properties,
	 * the applet parameter, the file system or as a resource, parses it and builds the
	 * desktop components. Afterwards the bookmark area file is parsed if a bookmark area exists.
	 */
	public void iniXML() throws Exception {
		String nombrefile = XML_FILE;
		String pathfile = "";
		String inifile2 = XML_FILE;
		mnemonics = new Vector();
		file_exists = true;
		char fileSeparator =
			System.getProperty("file.separator").charAt(0);
		DOMParser parser = new DOMParser();
		boolean urlURLpath = false;
		initTable();

		// If the framework is already initialized, i.e. the system has been initialized the XML
		// file to be used is contained in the Settings properties or in the URL provided
		if (getFrameworkInitialized()) {
			try {
				DataCollection properties = Settings.getSettings();
				if (bookmarkarea) {
					pathfile =
						(String) properties.getValueAt("paths.bookmarkArea");
					nombrefile = "BMA" + getBookmarkId() + ".xml";
				} else {

					pathfile =
						(String) properties.getValueAt("paths.desktop");
					if (getFileName() != null)
						nombrefile = getFileName();
					else
						nombrefile =
							(String) properties.getValueAt(
								"files.desktop");
				}
				// "fromJAR" means the file is only read as a classpath resource. Any other value
				// is tried as a URL first, then as a file path.
				if (!(pathfile.trim().equals("fromJAR"))) {
					try {
						URL inifileURL = new URL(pathfile);
						inifile2 =
							pathfile.trim() + "/" + nombrefile.trim();
						urlURLpath = true;
					} catch (MalformedURLException MURLex) {
						// Both separators are turned into the platform one, so "xml\desktop" and
						// "xml/desktop" resolve alike.
						pathfile =
							pathfile.replace(
								'/',
								fileSeparator);
						pathfile =
							pathfile.replace(
								'\\',
								fileSeparator);
						//	Look for a full-path-name file
						if (pathfile
							.startsWith(System.getProperty("file.separator"))
							|| (pathfile.length() > 1
								&& pathfile.charAt(1) == ':')) {
							inifile2 =
								pathfile.trim()
									+ System
										.getProperty(
										"file.separator")
									+ nombrefile.trim();
						} else {
							try {
								URL temp =
									new URL(
										Settings.getIniPath());
								pathfile =
									Settings
										.createFullPathForURL(
										Settings.getIniPath(),
										pathfile,
										"/");
								inifile2 = pathfile.trim() + "/" + nombrefile.trim();
								urlURLpath = true;
							} catch (MalformedURLException MURLex2) {
								pathfile =
									Settings.createFullPath(
										Settings.getIniPath(),
										pathfile,
										System
											.getProperty(
											"file.separator"));
								inifile2 =
									pathfile.trim()
										+ System
											.getProperty(
											"file.separator")
										+ nombrefile.trim();
							}
						}
					}
				} else {
					setReadXMLFromJAR(true);
				}
			} catch (DSEObjectNotFoundException e) {
				if (Trace.doTrace(COMPID, 512, 8)) {
					Trace.trace(
						COMPID,
						512,
						8,
						Settings.getTID(),
						e.toString()
							+ ". The default "
							+ XML_FILE
							+ " file will be read as a Desktop resource.");
				}
			}
		}
		try {
			// If the framework is not initialized, the XML path parameter of the applet is tried first,
			// then the default file name in the file system and finally the default file as a
			// resource in the classpath

			if (!getFrameworkInitialized()) {
				// Without the framework, the order is: the applet XMLPath parameter, then the
				// default file name, then the default file as a classpath resource under "/".
				try {
					try {
						System.out.println("Try to read the XML path in the parameter defined in the HTML file referencing the Desktop applet, XML path read: " + getParameter("XMLPath") + ".");
						System.out.println("Parse the XML file using the path: " + getParameter("XMLPath") + "...");
						if (!bookmarkarea)
							inifile2 = getParameter("XMLPath");
						// A missing bookmark file is not an error. file_exists turns false and the
						// bookmark parse is skipped.
						if (bookmarkarea) {
							if (urlURLpath) {
								try {
									parser.parse(inifile2);
								} catch (Exception ioe) {
									System.out.println("The Bookmark file doesn't exist. Exception: " + ioe.toString());
								}
							} else {
								if (new File(inifile2).exists())
									parser.parse(inifile2);
								else
									file_exists = false;
							}
						} else
							parser.parse(inifile2);
					} catch (Exception e0) {
						System.out.println(
							"Try to give the default XML file name '"
									+ inifile2
									+ "' to the parser.");
						System.out.println("Parse the XML file '" + inifile2 + "'...");
						if (bookmarkarea) {
							if (urlURLpath) {
								try {
									parser.parse(inifile2);
								} catch (Exception ioe) {
									System.out.println("The Bookmark file doesn't exist");
									System.out.println("The Bookmark file doesn't exist");
									file_exists = false;
								}
							} else {
								if (new File(inifile2).exists())
									parser.parse(inifile2);
								else
									file_exists = false;
							}
						} else
							parser.parse(inifile2);
					}
				} catch (Exception err) {
					System.out.println(
						"Try to read the XML file '" +
							inifile2 +	"' as a Desktop resource.");
					setReadXMLFromJAR(true);
					System.out.println(
						"Parse the XML file '"
							+ inifile2
							+ "'...");
					inifile2 = getClass().getResource("/" + inifile2).toString();
					if (bookmarkarea) {
						if (urlURLpath) {
							try {
								parser.parse(inifile2);
							} catch (Exception ioe) {
								System.out.println("The Bookmark file doesn't exist");
								System.out.println("The Bookmark file doesn't exist");
								file_exists = false;
							}
						} else {
							if (getClass().getResource("/" + XML_FILE) != null)
								parser.parse(inifile2);
							else
								file_exists = false;
						}
					} else {
						parser.parse(inifile2);
					}
				}
			} else {
				// If the frameworks is initialized the path from the Settings properties is used;
				// if it is specified as "fromJAR" the file is only looked for as a resource
				// in the classpath.
				if (!readXMLFromJAR()) {
					if (Trace.doTrace(COMPID, 512, 8)) {
						Trace.trace(
							COMPID,
							1024,
							2,
							Settings.getTID(),
							"Parse the XML file '"
								+ inifile2
								+ "'...");
					}

					if (bookmarkarea) {
						if (urlURLpath) {
							try {
								parser.parse(inifile2);
							} catch (Exception ioe) {
								System.out.println("The Bookmark file doesn't exist");
								System.out.println("The Bookmark file doesn't exist");
								file_exists = false;
							}
						} else {
							if (new File(inifile2).exists())
								parser.parse(inifile2);
							else
								file_exists = false;
						}
					} else
						parser.parse(inifile2);
				} else {
					if (Trace.doTrace(COMPID, 512, 8)) {
						Trace.trace(
							COMPID,
							1024,
							2,
							Settings.getTID(),
							"Parse the XML file '"
									+ nombrefile
									+ "' as a Desktop resource...");
					}
					inifile2 = getClass().getResource("/" + nombrefile.trim()).toString();
					if (bookmarkarea) {
						if (urlURLpath) {
							try {
								parser.parse(inifile2);
							} catch (Exception ioe) {
								System.out.println("The Bookmark file doesn't exist");
								System.out.println("The Bookmark file doesn't exist");
								file_exists = false;
							}
						} else {
							if (getClass().getResource("/" + nombrefile.trim()) != null)
								parser.parse(inifile2);
							else
								file_exists = false;
						}
					} else {
						parser.parse(inifile2);
					}
				}

			}
		} catch (SAXException e) {
			throw new Exception("Not properly parsed: " + e.toString());
		} catch (IOException ioe) {
			throw new Exception(ioe.toString());
		}

		// file_exists is only cleared by the bookmark lookups, so the desktop file itself is
		// always processed.
		if (file_exists) {
			Document doc = parser.getDocument();
			numNodes = countNodes(doc);
			numNodesManaged = 0;

			if (doc != null) {
				NodeList list = doc.getChildNodes();
				try {
					// Root element attributes are applied to the desktop itself, for example
					// width, height, title and packages. They run before any child node is
					// managed, so packages added here are in place before beans are looked up.
					setAttributes(
						this,
						doc.getDocumentElement());
				} catch (Exception e) {
					showTraceMessage(512, 8,
						"Error in file "
							+ inifile2
							+ ". Root element not correctly defined.",
						e);
				}

				// Now, to find the components described in the DESKTOP.xml file.

				int ln = list.getLength();
				for (int i = 0; i < ln; i++) {
					if (list.item(i).getNodeType() == Node.ELEMENT_NODE)
						manageNode(list.item(i));
				}
			} else {
				showTraceMessage(512, 8,
					"Error - check file " + inifile2);
			}
		}
		if (getBookmarkArea() != null && !(bookmarkarea)) {

			// The bookmark file is parsed by a nested call with the static XML_FILE pointed at
			// "BMA" + bookmark id + ".xml". The flag stops that call from nesting again, and both
			// values are restored after it returns.
			bookmarkarea = true;
			XML_FILE = "BMA" + getBookmarkId() + ".xml";
			iniXML();
			XML_FILE = "Desktop.xml";
			bookmarkarea = false;
		}
		// Mnemonics are only kept for the duration of the parse.
		mnemonics = null;
		System.runFinalization();
	}

	/**
	 * Returns multitasking property.
	 * @return boolean
	 */
	public boolean isMultiTasking() {
		return multiTasking;
	}

	/**
	 * main() method.
	 * @param args java.lang.String[]
	 */
	public static void main(String args[]) {
		try {
			if (args != null) {
				if (args.length > 0) {
					setFileName(args[0]);
				}
			}
			try {
				frame =
					(JFrame) Class
						.forName("javax.swing.JFrame")
						.newInstance();
			} catch (Throwable e) {
				if (getFrameworkInitialized()) {
					if (Trace.doTrace(COMPID, 512, 8)) {
						Trace.trace(
							COMPID,
							512,
							8,
							Settings.getTID(),
							"Error making a frame - " + e.toString());
					}
				} else {
					System.out.println(
						"Error making a frame - " + e.toString());
					e.printStackTrace(System.out);
				}
				frame = new JFrame();
			}
			Desktop aDesktop = new Desktop();
			aDesktop.init();

			//	The frame is only shown when the desktop has been initialized correctly
			if (iniDesktopOK) {
				frame.getContentPane().add("Center", aDesktop);
				frame.setSize(aDesktop.getSize());
				frame.setTitle(aDesktop.getTitle());
				aDesktop.centerView();
				frame.show();
				frame.addWindowListener(aDesktop);
				newLayout1 = new NewGridLayout(getDesktop().getContentPane());

				aComponentListener = new ComponentAdapter() {
					public void componentResized(ComponentEvent e) {
						newLayout1.layoutContainer(getDesktop().getContentPane());
					}
				};
				getDesktop().addComponentListener(aComponentListener);
				
				aDesktop.setSize(frame.getSize());
			} else {
				frame.dispose();
			}
		} catch (Exception e) {
			showTraceMessage(512, 8,
				"Error occurred in main() of Desktop.",
				e);
		}
	}

	/**
	 * Manage an xml node.
	 * This method is called with an xml node, which is then created as the appropriate bean,
	 * and is added if necessary to the desktop.
	 * @param n org.w3c.dom.Node
	 */
	public void manageNode(Node n) {
		// A second BookmarkArea node is not created while one already exists, but its children are
		// still visited, so Bookmark beans are added to the existing area.
		if (!(n.getNodeName().equals("BookmarkArea")) || getBookmarkArea() == null)
			createElement(n);

		NodeList children = n.getChildNodes();
		int len = children.getLength();
		// process the nodes
		for (int i = 0; i < len; i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				numNodesManaged++;
				// Parsing fills the progress bar from 5 up to about 5 + percentageForParsing. With
				// numNodes 41 and 20 nodes handled, 5 + (int)(80 * 20 / 41) = 5 + 39 = 44.
				// numNodes includes the document node, so the last element stays just under 85.
				int perc =5+(int) (percentageForParsing * ((double)numNodesManaged) / numNodes);
				getProgressBean().setProgress(perc);
				manageNode(child);
			}
		}
	}

	/**
	 * Open a task from TaskInfo object
	 * @param taskInfo TaskInfo reference
	 * @param parameters java.lang.String
	 * @param error java.lang.String
	 */
	public void openTask(
		TaskInfo taskInfo,
		String parameters,
		String error) {
		try {
			getFirstParent().setCursor(new Cursor(Cursor.WAIT_CURSOR));
			String name = taskInfo.getLaunchable();
			String operationPanelName = taskInfo.getOperationPanel();
			Boolean startOperation = taskInfo.getExecuteOperation();
			getTaskArea().openTask(
				name,
				operationPanelName,
				startOperation,
				taskInfo.getType(),
				taskInfo.getShortDescription(),
				taskInfo.getLongDescription(),
				taskInfo.getTaskName(),
				parameters,
				error,
				taskInfo.getWidthNavigationArea(),
				taskInfo.getHeightNavigationArea(),
				taskInfo.getXNavigationArea(),
				taskInfo.getYNavigationArea());
		} catch (Exception e) {
			if (error != null)
				showMessage(error, JOptionPane.ERROR_MESSAGE);
			showTraceMessage(512, 4,
				"Error when launching the task " + taskInfo.getTaskName() + ".",
				e);
		} finally {
			getFirstParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Open a task.
	 * @param taskLauncher TaskLauncher reference.
	 */
	public void openTask(TaskLauncher taskLauncher) {
		
		String operationName = null;
		Boolean startOperation = null;

		try {

			getFirstParent().setCursor(new Cursor(Cursor.WAIT_CURSOR));
			TaskInfo taskInfo = getTaskInfo(taskLauncher);

			// Both the TaskInfo type and the launcher type are checked, and a later match
			// overwrites an earlier one. With info type OPERATION and launcher type PROCESS, the
			// process name wins.
			if ((taskInfo != null && taskInfo.getType().equals("OPERATION"))
				|| (taskLauncher.getTypeLaunchable() != null
					&& taskLauncher.getTypeLaunchable().equals(
						"OPERATION"))) {
				operationName =(taskLauncher.getOperation() == null) ? taskInfo.getOperation() :taskLauncher.getOperation(); 
			}
			if ((taskInfo != null && taskInfo.getType().equals("PROCESS"))
				|| (taskLauncher.getTypeLaunchable() != null
					&& taskLauncher.getTypeLaunchable().equals("PROCESS"))) {
				operationName = (taskLauncher.getProcess() == null) ? taskInfo.getProcess() : taskLauncher.getProcess();
			}
			if ((taskInfo != null && taskInfo.getType().equals("APPLICATION"))
				|| (taskLauncher.getTypeLaunchable() != null
					&& taskLauncher.getTypeLaunchable().equals("APPLICATION"))) {
				operationName = (taskLauncher.getApplication() == null) ? taskInfo.getApplication() : taskLauncher.getApplication();
			}

			// Launcher values override the TaskInfo. A null string or a zero size or position
			// means the value from the TaskInfo is used.
			startOperation = (taskLauncher.getExecuteOperation() != null) ? taskLauncher.getExecuteOperation() : ((taskInfo == null) ? null : taskInfo.getExecuteOperation());

			String operationPanelName = (taskLauncher.getOperationPanel() == null)? ((taskInfo == null) ? null : taskInfo.getOperationPanel()): taskLauncher.getOperationPanel();

			getTaskArea().openTask(
				operationName,
				operationPanelName,
				startOperation,
				(taskLauncher.getTypeLaunchable() == null)? ((taskInfo == null)? null : taskInfo.getType()): taskLauncher.getTypeLaunchable(),
			
				(taskLauncher.getShortDescription() == null) ? ((taskInfo == null) ? "" : taskInfo.getShortDescription()): taskLauncher.getShortDescription(),
					
			
				(taskLauncher.getLongDescription() == null)? ((taskInfo == null)? "" : taskInfo.getLongDescription()): taskLauncher.getLongDescription(),
				
				 taskLauncher.getTaskName(),
				 taskLauncher.getParameters(),
				 taskLauncher.getErrorMessageOnInstantiateOperation(),
				
				
				(taskLauncher.getWidthNavigationArea() == 0)? ((taskInfo == null)? 0: taskInfo.getWidthNavigationArea()): taskLauncher.getWidthNavigationArea(),
			
				
				(taskLauncher.getHeightNavigationArea() == 0)? ((taskInfo == null)? 0 : taskInfo.getHeightNavigationArea()): taskLauncher.getHeightNavigationArea(),
				
				(taskLauncher.getXNavigationArea() == 0)? ((taskInfo == null)? 0 : taskInfo.getXNavigationArea()): taskLauncher.getXNavigationArea(),
				
				
				(taskLauncher.getYNavigationArea() == 0)? ((taskInfo == null)? 0 : taskInfo.getYNavigationArea()): taskLauncher.getYNavigationArea());

		} catch (Exception ex) {
			getFirstParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			if (taskLauncher.getErrorMessageOnInstantiateOperation() != null)
				showMessage(
					taskLauncher.getErrorMessageOnInstantiateOperation(),
					JOptionPane.ERROR_MESSAGE);
			showTraceMessage(512, 4,
				"Error when launching the task " + taskLauncher.getTaskName() + ".",
				ex);
		} finally {
			getFirstParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Open a task.
	 * @param launchable Name of the task to launch.
	 * @param operationPanelName Name of the panel to load.
	 * @param taskName Name where the selected task will be opened
	 * @param type type of the task
	 */
	public void openTask(
		String launchable,
		String operationPanelName,
		String taskName,
		String type) {
		TaskInfo task = getTaskInfo(taskName);
		if (task != null) {
			getTaskArea().openTask(
				launchable,
				operationPanelName,
				task.getExecuteOperation(),
				task.getType(),
				task.getShortDescription(),
				task.getLongDescription(),
				taskName);
		} else {
			// With an unknown task name, the task opens without executing its operation and uses
			// the name as both descriptions.
			getTaskArea().openTask(
				launchable,
				operationPanelName,
				new Boolean(false),
				type,
				taskName,
				taskName,
				taskName);
		}
	}

	/**
	 * Paint
	 */
	public void paint(Graphics g) {
		super.paint(g);
		// Focus is transferred once, after the first paint.
		if (firstTime) {
			transferFocus();
			firstTime = false;
		}

	}

	/**
	 * Determines if the user wants to read the XML from a JAR.
	 * @return true if the user wants to read the desktop.xml from a jar.
	 */
	public boolean readXMLFromJAR() {
		return readXMLFromJAR;
	}

	/**
	 * Reinitialize the application.
	 * This method reloads all the content of this desktop with a new XML file.
	 */
	public void reBuild() {
		
			// Sizes are set before the components are removed, so the flow placement in add wraps
			// at the desktop width.
			if (getParent() != null)
				this.getParent().setSize(desktopWidth, desktopHeight);
			if (getDesktop() != null)
				this.getDesktop().setSize(desktopWidth, desktopHeight);
			if (getFrame() != null)
				this.getFrame().setSize(desktopWidth, desktopHeight);
			if(getJAppletContentPane()!=null)
				this.getJAppletContentPane().setSize(desktopWidth, desktopHeight);
			
			getFirstParent().setCursor(new Cursor(Cursor.WAIT_CURSOR));
			removeAllComponents();
			try {
				iniXML();
			} catch (Exception e) {
				showTraceMessage(
					512, 8,
					"Error rebuilding XML.",
					e);
			}
			try {
				Context x =
					(com.ibm.dse.base.Context) com.ibm.dse.base.Context.readObject(
						"workstationCtx");
				((TextField) getDesktop().getComponentByName("USERNAME")).setText(
					(String) x.getValueAt("UserId"));
				((TextField) getDesktop().getComponentByName("BRANCHID")).setText(
					(String) x.getValueAt("BranchId"));
				((MultipleStateIconLabel) getDesktop().getComponentByName("SEMAPHORE"))
					.setState("ON");
			} catch (Exception e) {
				showTraceMessage(
					512, 4,
					"A component doesn't exist at the context",
					e);
			}
			//	If there is a orientation property specified, change the orientation
			if (orientation != null) {
				changeComponentOrientation(orientation);
			}
			//	Everything is finished, then just validate the whole application
			validate();
			getFirstParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			this.repaint();
		
	}

	/**
	 * Rebuild the desktop when de language changes 
	 */
	public void regenerate() {
		getFirstParent().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		Class tasklauncher = null;
		try {
			tasklauncher = Class.forName("com.ibm.dse.desktop.TaskLauncher");
		} catch (Exception e) {
		}
		Object key = null;
		Object value = null;
		Enumeration keys = nodeBeanTable.keys();
		//Checking if changes the label
		while (keys.hasMoreElements()) {
			key = keys.nextElement();
			value = nodeBeanTable.get(key);
			// Only text-bearing beans get their XML attributes applied again, so their resource
			// keys resolve in the new locale.
			if (tasklauncher.isAssignableFrom(value.getClass())
				|| (value instanceof TaskInfo)
				|| (value instanceof Scenario)
				|| (value instanceof Label)
				|| (value instanceof MenuButton)
				|| (value instanceof Tree)
				|| (value instanceof TreeNode)
				|| (value instanceof IconButton)
				|| (value instanceof TextField)) {
				setAttributes(value, (Node) key);
			}
		}

		//Checking if there are tasks opened
		TaskButton button = null;
		if (getTaskArea().getTasks().size() != 0) {
			for (int i = 0; i < getTaskArea().getTasks().size(); i++) {
				button =
					(TaskButton) getTaskArea()
						.getTasks()
						.elementAt(
						i);
				// Open task buttons are relabelled from their TaskInfo, looked up by button name.
				if (button instanceof SpToggleButton) {
					TaskInfo taskInfo =
						getTaskInfo(((SpToggleButton) button).getName());
					((SpToggleButton) button).setText(taskInfo.getShortDescription());
					((SpToggleButton) button).setToolTipText(
						taskInfo.getLongDescription());
					((SpToggleButton) button).repaint();
				}
			}
			getTaskArea().repaint();
		}

		getWorkingArea().reWrite();

		getFirstParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		this.repaint();
	}

	/**
	 * Remove all UI-components
	 */
	public void removeAllComponents() {
		// Removes everything except the WorkingArea and the TaskArea while a task is open

		for(Component c: getContentPane().getComponents()) {
            
			// The WorkingArea and TaskArea stay only while a task is open. Otherwise everything is
			// removed.
			if (!((c instanceof WorkingArea) || (c instanceof TaskArea)) || (getTaskArea().getCurrentTask() == null))
				getContentPane().remove(c);
		}
		Enumeration beans = nodeBeanTable.elements();
		while (beans.hasMoreElements()) {
			Object bean = beans.nextElement();
			if (bean instanceof Component
				&& !SwingUtilities.isDescendingFrom((Component) bean, getContentPane()))
				LayoutList.remove(bean);
		}
		// All started task are closed also
		if (getTaskArea().getNumberOfButtonTasks() != 0) {
			getTaskArea().closeAll();
		}

		// Resetting the cursor and tables lets iniXML rebuild from an empty desktop.
		nextX = 0;
		nextY = 0;
		taskInfos = new Hashtable();
		taskCodes = new Hashtable();
		namedComponents = new Hashtable();
		messageTextField = null;
		nodeBeanTable = null;
		nodeBeanTable = new Hashtable();

		if (getBookmarkArea() != null) {
			getBookmarkArea().BAB.vector = new Vector();
			setBookmarkArea(null);
		}
	}

	/**
	 * Resizes the enclosing window to the desktop size.
	 */
	private void resizeWindow() {

		Window window = SwingUtilities.windowForComponent(this);
		if (window != null) {
			window.setSize(new Dimension(desktopWidth, desktopHeight));
		} else {
			Component c = null;
			c = getParent();
			if (c != null) {
				while (c != null && !(c instanceof Window))
					c = c.getParent();
			}
			if (c != null)
				((Window) c).setSize(new Dimension(desktopWidth, desktopHeight));
		}

	}

	/**
	 * Adjust the attributes for a given object based on the Node.
	 * For each attribute it calls a setXXX in the object.
	 *  With XXX replaced by the attribute settings.
	 * @param o the object we are setting its attributes
	 * @param n the Node
	 */
	public void setAttributes(Object o, Node n) {

		//	Give each attibute in the node
		NamedNodeMap att = n.getAttributes();
		int length = att.getLength();

		for (int i = 0; i < length; i++) {
			Node element = att.item(i);
			String id = element.getNodeName();
			// Attribute "width" calls setWidth(Object) with the string value. Setters must take
			// one Object parameter. A failing attribute is logged, and the remaining attributes
			// are still applied.
			String methodName =
					"set"
					+ ("" + id.charAt(0)).toUpperCase()
					+ id.substring(1);

			Class methodParams[] = new Class[1];
			methodParams[0] = Object.class;

			Object params[] = new Object[1];
			params[0] = element.getNodeValue();
			try {
				o.getClass().getMethod(
					methodName,
					methodParams).invoke(
					o,
					params);
			} catch (Exception e) {
				showTraceMessage(
					512, 4,
					"Error initializing attribute: "
								+ methodName
								+ " for object: "
								+ o
								+ " with value: "
								+ params[0]
								+ ".",
					e);
			}
		}
	}

	public void setBookmarkArea(BookmarkArea bookmarkArea) {
		this.bookmarkArea = bookmarkArea;
	}

	public void setBookmarkId(Object id) {
		bookmarkId = (String) id;
	}

	public void setDesktopLocale(Locale locale) {
		resResourceBundle = ResourceBundle.getBundle(
      			"desktop",locale);
      	resSampleResourceBundle = ResourceBundle.getBundle(
      			"desktopsample",locale);
	}

	public void setDeveloperTime(Object dt) {
		// Any case of "true" is true. Everything else is false.
		developerTime = new Boolean((String) dt).booleanValue();
	}

	public static void setFileName(String f) {
		fileName = f;
	}

	public void setFinalizerClass(Object fc) {
		finalizerClass = (String) fc;
	}

	public void setFinalizerMethod(Object fm) {
		finalizerMethod = (String) fm;
	}

	/**
	 * Sets true if framework initialized
	 * @param b boolean
	 */
	public static void setFrameworkInitialized(boolean b) {
		CBTFInitialized = b;
	}

	public void setHeight(Object h) {
		getFrame();
		desktopHeight = new Integer((String) h).intValue();
		// Resizes with the current width. If height comes before width, the first resize uses
		// width 0.
		resize(desktopWidth,desktopHeight);
		resizeWindow();

	}

	public void setHelpFileURL(Object fn) {
		helpFileURL = (String) fn;
		// Same path resolution as the desktop XML file. Absolute paths are kept as they are.
		try {
			URL temp = new URL(helpFileURL);
		} catch (MalformedURLException MURLex) {
			helpFileURL =
				helpFileURL.replace(
					'/',
					System.getProperty("file.separator").charAt(0));
			helpFileURL =
				helpFileURL.replace(
					'\\',
					System.getProperty("file.separator").charAt(0));
			//	Look for a full-path-name file
			if (helpFileURL.startsWith(System.getProperty("file.separator"))
				|| (helpFileURL.length() > 1 && helpFileURL.charAt(1) == ':')) {
			} else {
				try {
					URL temp = new URL(Settings.getIniPath());
					helpFileURL =
						Settings.createFullPathForURL(
							Settings.getIniPath(),
							helpFileURL,
							"/");
				} catch (MalformedURLException MURLex2) {
					helpFileURL =
						Settings.createFullPath(
							Settings.getIniPath(),
							helpFileURL,
							System.getProperty("file.separator"));
				}
			}
		}
	}

	public void setInitializerClass(Object ic) {
		initializerClass = (String) ic;
	}

	public void setInitializerMethod(Object im) {
		initializerMethod = (String) im;
	}

	public void setLookAndFeel(Object lf) {
		lookandfeel = (String) lf;
	}

	/**
	 * Sets the messageTextField
	 * @param messageTextField com.ibm.dse.desktop.MessageArea
	 */
	public void setMessageTextField(MessageArea messageTextField) {
		this.messageTextField = messageTextField;
	}

	/*
	 * Sets multitasking attribute.
	 * @param mt "true" to enable multitasking
	 */
	public void setMultiTasking(Object mt) {
		// Only the exact string "true" enables multitasking.
		multiTasking = (mt.toString()).equals("true");
	}

	/**
	 * Establish the actions to set when the desktop initializes.
	 * @param listener java.lang.String
	 */
	public void setOnInitialize(Object listener) {
		// Runs at once when the attribute is applied. For the root element that happens before any
		// child bean exists, so the listener cannot find named components yet.
		DesktopActionListener ai =
			new DesktopActionListener((String) listener);
		ai.actionPerformed(
			new ActionEvent(this, 0, "INITIALIZE"));
	}

	/**
	 * Sets the component orientation.
	 * @param o "LEFT_TO_RIGHT" or "RIGHT_TO_LEFT"
	 */
	public void setOrientation(Object o) {
		String ori = o.toString();

		// Any other string leaves the orientation unchanged.
		if (ori.equals("LEFT_TO_RIGHT"))
			orientation = ComponentOrientation.LEFT_TO_RIGHT;
		if (ori.equals("RIGHT_TO_LEFT"))
			orientation = ComponentOrientation.RIGHT_TO_LEFT;
	}

	public void setOriginalHeight(int newOriginalHeight) {
		originalHeight = newOriginalHeight;
	}

	public void setOriginalWidth(int newOriginalWidth) {
		originalWidth = newOriginalWidth;

	}

	/**
	 * Sets the packages property.
	 * @param value java.lang.String
	 */
	public void setPackages(Object value) {
		// Values are appended with a comma and joined directly to the class name, so each package
		// must end with a dot, as in "my.beans.".
		packages += "," + (String) value;
	}

	/**
	 * Sets whether the desktop XML file must be read as a resource of the application
	 * instead of an external file.
	 */
	public void setReadXMLFromJAR(boolean rt) {
		readXMLFromJAR = rt;
	}

	/**
	 * Sets the showProgressBar property.
	 * @param value boolean
	 */
	public static void setShowProgressBar(boolean value) {
		showProgressBar = value;
	}

	/**
	 * set the desktop title
	 */
	public void setTitle(Object t) {
		// The value is a key into the sample bundle. A missing key throws, and setAttributes logs
		// it.
		title = resSampleResourceBundle.getString(t.toString());
	}

	public void setWidth(Object w) {
		desktopWidth =new Integer((String) w).intValue();
		resize(desktopWidth,desktopHeight);
		resizeWindow();
	}

	/**
	 * Display a help section.
	 * @param id String
	 */
	public void showHelp(String id) {
		// hb must be set before this is called.
		hb.setCurrentID(id);   
		hb.setDisplayed(true);

	}

	/**
	 * Show a message in a panel or window.
	 * @param message String
	 */
	public void showMessage(String message) {
		showMessage(message, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Show a message in the message area and, depending on the severity level,
	 * in a dialog.
	 * @param message String
	 */
	public void showMessage(String message, int severity) {
		try {
			// If no message area is set, the exception is caught and only printed.
			messageTextField.setText(message);
			// JOptionPane severities are ERROR 0, INFORMATION 1 and WARNING 2. With level 1,
			// errors and information open a dialog but warnings do not. Empty messages never do.
			if (messageTextField.getShowMessageArea()
				&& (severity <= messageTextField.getInformationLevel())
				&& (messageTextField != null)
				&& (!message.equals(""))) {
				JOptionPane.showMessageDialog(
					this,
					message,
					"Message",
					severity);
			}
		} catch (Exception e) {
			System.out.println("Exception in showMessage" + e);
		}
	}

	/**
	 * Show the progressBAr.Initialize the progress bar if is a Desktop.
	 * This method will show the Progress bar, to inform the user that the Desktop is initiating.
	 * If the Settings are available their show progress bar property is used,
	 * otherwise the showProgressBar property of the desktop.
	 */
	public void showProgressBar() {
		try {
			// A "yes" in Settings shows the bar. If Settings or the key is unavailable, the static
			// flag decides instead.
			if (((String) Settings
				.getSettings()
				.getValueAt("showProgressBar"))
				.equals("yes")) {
				getProgressBean().show();
			}

		} catch (Exception e) {
			if (getShowProgressBar())
				getProgressBean().show();
		}
	}

	/**
	 * trace Message.
	 * Only when the framework is initialized; it traces the message if tracing is
	 * enabled, otherwise it uses System.out.println.
	 */
	public static void showTraceMessage(int flow, int level, String traceMessage) {
		// Nothing is printed before the framework is initialized. Afterwards, messages below the
		// trace level go to standard output.
		if (getFrameworkInitialized()) {
			if (Trace.doTrace(COMPID, flow, level)) {
				Trace.trace(
					COMPID,
					flow,
					level,
					Settings.getTID(),
					traceMessage);
			} else
				System.out.println(traceMessage);
		}
	}

	/**
	 * trace Message.
	 * Only when the framework is initialized; it traces the message and the exception
	 * if tracing is enabled, otherwise it uses System.out.println.
	 */
	public static void showTraceMessage(
		int flow,
		int level,
		String traceMessage,
		Throwable e) {
		if (getFrameworkInitialized()) {
			if (Trace.doTrace(COMPID, flow, level)) {
				Trace.trace(
					COMPID,
					flow,
					level,
					Settings.getTID(),
					traceMessage + ((e != null) ? e.toString() : ""));
			} else
				System.out.println(traceMessage + ((e != null) ? e.toString() : ""));
		}
	}

	public static void unBlock(Object o) {
		JRootPane r = getJRootPane((JComponent) o);

		// Undoes block by hiding the glass pane and restoring the cursor.
		r.getGlassPane().setVisible(false);
		((Component) o).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	  *	Active the last working panel active in the current task
	  */
	public void windowActivated(WindowEvent we) {
		try {
			// Errors are ignored, so window activation works even without a task area or panel.
			if (getTaskArea().getCurrentTask() instanceof DSETaskButton)
				((DSETaskButton) getTaskArea().getCurrentTask()).getCurrentPanel().becomingActiveActions();
		} catch (Exception e) {
		}
	}

	/**
	 * Window Closed.
	 * @param e java.awt.event.WindowEvent
	 */
	public void windowClosed(WindowEvent e) {
		return;
	}

	/**
	 * Window Closing.
	 * @param e java.awt.event.WindowEvent
	 */
	public void windowClosing(WindowEvent e) {
		return;
	}

	/**
	 *	deactivate the last working panel active in the current task
	 */
	public void windowDeactivated(WindowEvent we) {
		try {
			if (getTaskArea().getCurrentTask() instanceof DSETaskButton)
			((DSETaskButton) getTaskArea().getCurrentTask()).getCurrentPanel().becomingUnactiveActions();
		} catch (Exception e) {
		}
	}

	public void windowDeiconified(WindowEvent e) {
		return;

	}

	public void windowIconified(WindowEvent e) {
		return;

	}

	public void windowOpened(WindowEvent e) {
		return;
	}
}
