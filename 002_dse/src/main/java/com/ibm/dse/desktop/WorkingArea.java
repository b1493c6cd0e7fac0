/*
 * Hosts internal frames indexed by level and arranges them overlapping, tiled or cascaded, or
 * leaves them at caller-given bounds (SOURCE mode). A context menu of five radio items switches
 * the arrangement, toggles whether Tile and Cascade can be chosen, or closes all frames. Item
 * events reach itemChanged, which records the mode in visual and calls setVisualMode. The frames
 * Vector is shared state: getFrameAtLevel appends to it, removeFrame drops from it, and
 * setVisualMode walks it in order. Mouse listeners track the pointer so the popup can open there,
 * and a key listener drives the open popup; setters taking Object cast to String and parse it.
 */
package com.ibm.dse.desktop;

import com.ibm.dse.gui.SpLabel;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicBorders;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

public class WorkingArea extends JDesktopPane
        implements ItemListener, MouseMotionListener, MouseListener
{
    private static final String COPYRIGHT =
            "Licensed Materials - Property of Exemplar Systems "
            + "5648-D89 (C) Copyright Exemplar Systems 1999, 2000 All Rights Reserved. "
            + "US Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Exemplar Systems ";

    /**
     * Groups the five menu items so at most one is selected; created lazily by getButtonGroup1 and
     * filled in initialize.
     */
    private ButtonGroup ivjButtonGroup1 = null;
    private JRadioButtonMenuItem ivjJRadioButtonMenuItem5 = null;
    private JRadioButtonMenuItem ivjJRadioButtonMenuItem1 = null;
    private JRadioButtonMenuItem ivjJRadioButtonMenuItem4 = null;
    private JRadioButtonMenuItem ivjJRadioButtonMenuItem2 = null;
    private JRadioButtonMenuItem ivjJRadioButtonMenuItem3 = null;
    private SpLabel ivjSpLabel1 = null;
    /**
     * Frames in level order: a frame's index is its level, used by getFrameAtLevel and as the
     * multiplier for cascade offsets.
     */
    private Vector frames = new Vector();
    private int maxLevel = 1;
    private ImageIcon defaultIcon = null;
    private JPopupMenu ivjJPopupMenu1 = null;
    private String warningMessageWhenAViewCanNotBeClosed = null;
    /**
     * Current layout mode, one of the four constants below; -1 only until initialize sets SOURCE.
     */
    private int visual = -1;
    /**
     * These mode values are protected instance fields, not final, and are compared with ==
     * throughout the layout code.
     */
    protected int OVERLAPPING = 0;
    protected int TILE = 1;
    protected int CASCADE = 2;
    protected int SOURCE = 3;
    /**
     * Per-level cascade offset in pixels; a frame at level 3 sits at (66, 66) with these defaults.
     */
    private int xCascade = 22;
    private int yCascade = 22;
    /**
     * Gates the context menu in connEtoM1; setShowPopup sets it from a string.
     */
    private boolean popup = true;
    /**
     * Screen size is cached in static fields the first time any instance shows its menu and is not
     * read again afterwards.
     */
    static int widthScreen = 0;
    static int heightScreen = 0;
    public static final int NOKEY = -1;
    public static final int NOMASK = 0;
    static boolean screenSizeComputed = false;

    /*
     * storing mouse location in x,y coordinates
     */
    private int xMouse = 0;
    /**
     * Updated by mouseEntered and mouseMoved; connEtoM1 opens the popup here when a trigger
     * arrives with negative coordinates.
     */
    private int yMouse = 0;

    /**
     * Registered as this pane's key listener in initialize; it only receives keys while the pane
     * has focus, which connEtoM1 requests.
     */
    private MenuButtonL menuButtonL = new MenuButtonL();


    /**
     * Forwards key presses to menuButton_KeyPressed; typed and released keys are ignored.
     */
    class MenuButtonL implements KeyListener
    {
        public void keyPressed(KeyEvent e)
        {
            menuButton_KeyPressed(e);
        }
        public void keyTyped(KeyEvent e)
        {
        }
        public void keyReleased(KeyEvent e)
        {
        }
    }

    private boolean show = false;


    /**
     * All setup is done in initialize, so subclasses get the menu, listeners and SOURCE mode
     * before any other call.
     */
    public WorkingArea()
    {
        super();
        initialize();
    }

    /**
     * Counts only visible frames in the list, not all children; with three frames and one hidden
     * this returns 2. setVisualMode uses the count to size the tile grid.
     */
    public int calculateSize()
    {
        int count = 0;
        SpInternalFrame frame = null;
        for(int i = 0 ; frames.size() > i ; i++)
        {
            frame = (SpInternalFrame) frames.elementAt(i);

            if(frame.isVisible())
            {
                count++;
            }
        }
        return count;
    }

    public void clearAllFrames()
    {
        // Tasks are closed first, then the list is replaced with a new empty Vector before the
        // components are removed, so a Vector previously returned by getFrames keeps its old
        // elements.
        Desktop.getDesktop().getTaskArea().closeAll();

        setFrames(new Vector());
        try
        {
            // Any exception while removing components is swallowed and the list stays empty.
            removeFrames();
        }
        catch(Exception e)
        {
        }
    }

    /**
     * Called for press, release and click, because which of these reports isPopupTrigger depends
     * on the platform's look and feel.
     */
    private void connEtoM1(MouseEvent e)
    {
        try
        {
            if(e.isPopupTrigger())
            {
                if(getShowPopup())
                {
                    // Negative coordinates on both axes fall back to the last pointer position
                    // tracked by the motion listeners.
                    if(e.getX() < 0 && e.getY() < 0)
                    {
                        this.showMenu(getJPopupMenu(), xMouse, yMouse);
                    }
                    else
                    {
                        this.showMenu(getJPopupMenu(), e);
                        ((Component) getJPopupMenu()).repaint();
                    }
                }
            }
            // Focus is requested on every call, popup or not, so the key listener can then receive
            // Enter, arrows and Escape for menu navigation.
            setRequestFocusEnabled(true);
            requestFocus();
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
     * Return the ButtonGroup1 property value.
     * @return javax.swing.ButtonGroup
     */
    private ButtonGroup getButtonGroup1()
    {
        // On failure the error goes to handleException and null is returned.
        if(ivjButtonGroup1 == null)
        {
            try
            {
                ivjButtonGroup1 = new ButtonGroup();
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjButtonGroup1;
    }

    public Icon getDefaultIcon()
    {
        return defaultIcon;
    }

    /**
     * Uses the pane's current size and origin, so a newly created frame fills the pane; before the
     * pane has a size both dimensions are zero and the pane size branch is taken.
     */
    public SpInternalFrame getFrameAtLevel(int level)
    {
        return getFrameAtLevel(level, getWidth(), getHeight(), 0, 0);
    }

    /**
     * Returns the existing frame when level is below the list size and creates one only when level
     * equals the size; a higher level returns null. With two frames, level 2 creates a frame and
     * level 3 returns null, so levels must be requested in order.
     */
    public SpInternalFrame getFrameAtLevel(int level, int width, int height, int x, int y)
    {
        SpInternalFrame frame = null;
        if(frames.size() > level)
            frame = (SpInternalFrame) frames.elementAt(level);
        else if(frames.size() == level)
        {
            frame = new SpInternalFrame();
            frame.setHorizontalMovable(true);

            // Added as a child and appended to the list in the same step, keeping list index and
            // level equal.
            add(frame);
            frame.setBorder(BasicBorders.getTextFieldBorder());
            frames.addElement(frame);

            // The original location is recorded for every new frame, whatever the mode.
            frame.setOriginalLocation(new Point(x, y));

            // In SOURCE mode with both dimensions non-zero the frame takes the caller's bounds
            // exactly and no layout runs.
            if(getVisual() == SOURCE && (width != 0 && height != 0))
            {
                frame.setLocation(new Point(x, y));
                frame.setSize(new Dimension(width, height));
                frame.setRealSize(new Dimension(width, height));
            }
            else
            {
                // The real size remembers the requested size so cascade can restore it later; if
                // either dimension is zero the pane's size is used for both the real and the
                // current size.
                if(width != 0 && height != 0)
                {
                    frame.setRealSize(new Dimension(width, height));
                }
                else
                {
                    frame.setRealSize(new Dimension(getSize().width, getSize().height));
                    frame.setSize(new Dimension(getSize().width, getSize().height));
                }
                // Cascade places only the new frame, offset by its level; any other mode re-lays
                // out every frame through setVisualMode with the current mode.
                if(getVisual() == CASCADE)
                {
                    frame.setLocation(level * getXCascade(), level * getYCascade());
                    frame.setSize(frame.getRealSize());
                }
                else
                    setVisualMode(getVisual());
            }

            // setIcon can throw PropertyVetoException if a listener vetoes de-iconifying; the veto
            // is ignored.
            try
            {
                frame.setIcon(false);
            }
            catch(Exception e)
            {
            }
            frame.setTitle(new StringBuffer("A level: ").append(level).append(" Frame").toString());
        }
        return frame;
    }

    /**
     * Returns the live list, not a copy; changes made by callers affect layout.
     */
    public Vector getFrames()
    {
        return frames;
    }

    /**
     * The icon belongs to the background label, not to the pane.
     */
    public Icon getIcon()
    {
        return ((JLabel) getSpLabel1()).getIcon();
    }

    /**
     * Return the JPopupMenu1 property value.
     * @return javax.swing.JPopupMenu
     */
    protected JPopupMenu getJPopupMenu()
    {
        // Items are added in a fixed order that keyboard navigation relies on: 0 Overlapping, 1
        // Tile, 2 Cascade, 3 CloseAllTasks, 4 DisableT/C. menuButton_KeyPressed casts components
        // by index to JRadioButtonMenuItem.
        if(ivjJPopupMenu1 == null)
        {
            try
            {
                ivjJPopupMenu1 = new JPopupMenu();
                ivjJPopupMenu1.setName("JPopupMenu1");
                ivjJPopupMenu1.add(getJRadioButtonMenuItem1());
                ivjJPopupMenu1.add(getJRadioButtonMenuItem2());
                ivjJPopupMenu1.add(getJRadioButtonMenuItem3());
                ivjJPopupMenu1.add(getJRadioButtonMenuItem4());
                ivjJPopupMenu1.add(getJRadioButtonMenuItem5());
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJPopupMenu1;
    }

    /**
     * Return the JRadioButtonMenuItem1 property value.
     * @return javax.swing.JRadioButtonMenuItem
     */
    public JRadioButtonMenuItem getJRadioButtonMenuItem1()
    {
        if(ivjJRadioButtonMenuItem1 == null)
        {
            try
            {
                ivjJRadioButtonMenuItem1 = new JRadioButtonMenuItem();
                ivjJRadioButtonMenuItem1.setName("JRadioButtonMenuItem1");
                ivjJRadioButtonMenuItem1.setText("Overlapping");
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        // The label is reset on every call, not just on creation, so each getter call re-applies
        // the language lookup; reWrite uses this to refresh labels.
        ivjJRadioButtonMenuItem1.setText("Overlapping");
        String msg = WorkbenchLanguage.getText(null, "Overlapping");

        // When the lookup returns null the plain key stays as the label.
        if(msg != null)
        {
            ivjJRadioButtonMenuItem1.setText(msg);
        }
        return ivjJRadioButtonMenuItem1;
    }

    /**
     * Return the JRadioButtonMenuItem2 property value.
     * @return javax.swing.JRadioButtonMenuItem
     */
    public JRadioButtonMenuItem getJRadioButtonMenuItem2()
    {
        if(ivjJRadioButtonMenuItem2 == null)
        {
            try
            {
                ivjJRadioButtonMenuItem2 = new JRadioButtonMenuItem();
                ivjJRadioButtonMenuItem2.setName("JRadioButtonMenuItem2");
                ivjJRadioButtonMenuItem2.setText("Tile");
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        ivjJRadioButtonMenuItem2.setText("Tile");
        String msg = WorkbenchLanguage.getText(null, "Tile");

        if(msg != null)
        {
            ivjJRadioButtonMenuItem2.setText(msg);
        }
        return ivjJRadioButtonMenuItem2;
    }

    /**
     * Return the JRadioButtonMenuItem3 property value.
     * @return javax.swing.JRadioButtonMenuItem
     */
    public JRadioButtonMenuItem getJRadioButtonMenuItem3()
    {
        if(ivjJRadioButtonMenuItem3 == null)
        {
            try
            {
                ivjJRadioButtonMenuItem3 = new JRadioButtonMenuItem();
                ivjJRadioButtonMenuItem3.setName("JRadioButtonMenuItem1");
                ivjJRadioButtonMenuItem3.setText("Cascade");
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        ivjJRadioButtonMenuItem3.setText("Cascade");
        String msg = WorkbenchLanguage.getText(null, "Cascade");

        if(msg != null)
        {
            ivjJRadioButtonMenuItem3.setText(msg);
        }
        return ivjJRadioButtonMenuItem3;
    }

    /**
     * Return the JRadioButtonMenuItem4 property value.
     * @return javax.swing.JRadioButtonMenuItem
     */
    public JRadioButtonMenuItem getJRadioButtonMenuItem4()
    {
        if(ivjJRadioButtonMenuItem4 == null)
        {
            try
            {
                ivjJRadioButtonMenuItem4 = new JRadioButtonMenuItem();
                ivjJRadioButtonMenuItem4.setName("JRadioButtonMenuItem4");
                ivjJRadioButtonMenuItem4.setText("CloseAllTasks");
                // This item is created disabled.
                ivjJRadioButtonMenuItem4.setEnabled(false);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        ivjJRadioButtonMenuItem4.setText("CloseAllTasks");
        String msg = WorkbenchLanguage.getText(null, "CloseAllTasks");

        if(msg != null)
        {
            ivjJRadioButtonMenuItem4.setText(msg);
        }
        return ivjJRadioButtonMenuItem4;
    }

    /**
     * Return the JRadioButtonMenuItem5 property value.
     * @return javax.swing.JRadioButtonMenuItem
     */
    public JRadioButtonMenuItem getJRadioButtonMenuItem5()
    {
        if(ivjJRadioButtonMenuItem5 == null)
        {
            try
            {
                ivjJRadioButtonMenuItem5 = new JRadioButtonMenuItem();
                ivjJRadioButtonMenuItem5.setName("JRadioButtonMenuItem5");
                ivjJRadioButtonMenuItem5.setEnabled(true);
                ivjJRadioButtonMenuItem5.setText("DisableT/C");
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        // The label follows the Tile item's state: while Tile is enabled it offers the disable
        // action, otherwise the enable action.
        ivjJRadioButtonMenuItem5.setText("DisableT/C");
        String txtDisable = "DisableT/C";
        String txtEnable = "EnableT/C";
        String msg;

        if(getJRadioButtonMenuItem2().isEnabled())
            msg = WorkbenchLanguage.getText(null, txtDisable);
        else
        {
            msg = WorkbenchLanguage.getText(null, txtEnable);
            // The enable key becomes the fallback label used when the lookup returns null.
            txtDisable = txtEnable;
        }

        if(msg != null)
        {
            ivjJRadioButtonMenuItem5.setText(msg);
        }
        else
        {
            ivjJRadioButtonMenuItem5.setText(txtDisable);
        }

        return ivjJRadioButtonMenuItem5;
    }

    public boolean getShowPopup()
    {
        return popup;
    }

    public Dimension getSizeForLevel(int level)
    {
        // Height shrinks by 22 pixels per level while width is unchanged; a 500-pixel-high pane
        // gives 434 at level 3.
        return new Dimension(getSize().width, getSize().height - (level * 22));
    }

    /**
     * Return the SpLabel1 property value.
     * @return SpLabel
     */
    private SpLabel getSpLabel1()
    {
        if(ivjSpLabel1 == null)
        {
            try
            {
                ivjSpLabel1 = new SpLabel();
                ivjSpLabel1.setName("SpLabel1");
                // The background label starts at fixed bounds; setWidth and setHeight resize it
                // together with the pane.
                ivjSpLabel1.setBounds(0, 0, 800, 457);
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjSpLabel1;
    }

    public int getVisual()
    {
        return visual;
    }

    public String getWarningMessageWhenAViewCanNotBeClosed()
    {
        return warningMessageWhenAViewCanNotBeClosed;
    }

    public int getXCascade()
    {
        return xCascade;
    }

    public int getYCascade()
    {
        return yCascade;
    }

    private void handleException(Throwable exception)
    {
        // Every lazy-creation failure in this class ends here and is reported through the
        // desktop's trace with fixed codes.
        Desktop.getDesktop().showTraceMessage(512, 8, "Error in WorkingArea instance.", exception);
    }

    /**
     * Frames are hidden but stay in the list and as children, so calculateSize then returns 0 and
     * cascade still counts their positions.
     */
    public void hideAllFrames()
    {
        int sizeFrames = frames.size();

        for(int i = 0 ; i < sizeFrames ; i++)
            ((SpInternalFrame) frames.elementAt(i)).setVisible(false);
    }

    private void initConnections()
    {
        // This pane is both the mouse source and the listener; the handlers check the event source
        // to ignore forwarded events.
        addMouseListener(this);
        // An ItemListener fires on both selection and deselection, so a switch within the group
        // sends one event for the old item and one for the new; both reach itemChanged.
        getJRadioButtonMenuItem1().addItemListener(this);
        getJRadioButtonMenuItem2().addItemListener(this);
        getJRadioButtonMenuItem3().addItemListener(this);
        getJRadioButtonMenuItem4().addItemListener(this);
        getJRadioButtonMenuItem5().addItemListener(this);
    }

    /**
     * SOURCE mode is set before any frame exists, so frames created right after construction keep
     * their given bounds.
     */
    private void initialize()
    {
        setName("WorkingArea");
        // The label is an ordinary child; removeFrames leaves it in place because it is not an
        // SpInternalFrame.
        add(getSpLabel1(), getSpLabel1().getName());
        setVisual(SOURCE);
        setDesktopManager(new com.ibm.dse.desktop.DesktopManager());
        initConnections();
        // Grouping happens after listeners are attached, so later selection changes made through
        // the group notify itemChanged.
        getButtonGroup1().add(getJRadioButtonMenuItem1());
        getButtonGroup1().add(getJRadioButtonMenuItem2());
        getButtonGroup1().add(getJRadioButtonMenuItem3());
        getButtonGroup1().add(getJRadioButtonMenuItem4());
        getButtonGroup1().add(getJRadioButtonMenuItem5());

        addMouseMotionListener(this);
        addKeyListener(menuButtonL);

    }

    /**
     * For the three layout items the mode is recorded only when the item is selected, but the
     * layout for that item's mode is applied for both select and deselect events. After any change
     * the current task is reactivated.
     */
    public void itemChanged(Object source)
    {
        if(source == getJRadioButtonMenuItem2())
        {
            if(getJRadioButtonMenuItem2().isSelected())
                setVisual(TILE);
            setVisualMode(TILE);
        }

        if(source == getJRadioButtonMenuItem1())
        {

            if(getJRadioButtonMenuItem1().isSelected())
                setVisual(OVERLAPPING);
            setVisualMode(OVERLAPPING);
        }

        if(source == getJRadioButtonMenuItem3())
        {
            if(getJRadioButtonMenuItem3().isSelected())
                setVisual(CASCADE);
            setVisualMode(CASCADE);
        }

        // The toggle item switches on its current label rather than on a stored flag, comparing it
        // with the localized disable text.
        if(source == getJRadioButtonMenuItem5())
        {
            if(getJRadioButtonMenuItem5().isSelected())
            {
                String message = WorkbenchLanguage.getText(null, "DisableT/C");

                if(message == null)
                    message = "DisableT/C";

                if(getJRadioButtonMenuItem5().getText().equals(message))
                {
                    // Disabling Tile and Cascade forces Overlapping; selecting item 1 through the
                    // group deselects this item and sends further item events into this method.
                    getJRadioButtonMenuItem2().setEnabled(false);
                    getJRadioButtonMenuItem3().setEnabled(false);
                    getJRadioButtonMenuItem1().setSelected(true);

                    message = WorkbenchLanguage.getText(null, "EnableT/C");

                    if(message == null)
                        message = "EnableT/C";

                    getJRadioButtonMenuItem5().setText(message);

                    setVisual(OVERLAPPING);
                    setVisualMode(OVERLAPPING);
                }
                else
                {
                    message = WorkbenchLanguage.getText(null, "DisableT/C");

                    if(message == null)
                        message = "DisableT/C";

                    getJRadioButtonMenuItem5().setText(message);

                    // Re-enabling restores Tile and Cascade but keeps Overlapping selected; the
                    // layout changes only when the user picks another item.
                    this.getJRadioButtonMenuItem2().setEnabled(true);
                    this.getJRadioButtonMenuItem3().setEnabled(true);
                    getJRadioButtonMenuItem1().setSelected(true);
                }

            }
        }

        if(source == getJRadioButtonMenuItem4())
        {
            if(getJRadioButtonMenuItem4().isSelected())
            {
                // The group is moved back to the item for the current mode so CloseAllTasks does
                // not stay selected; in SOURCE mode no item matches and it stays selected.
                int x = this.getVisual();
                if(x == OVERLAPPING)
                    getJRadioButtonMenuItem1().setSelected(true);
                if(x == CASCADE)
                    getJRadioButtonMenuItem3().setSelected(true);
                if(x == TILE)
                    getJRadioButtonMenuItem2().setSelected(true);

                this.clearAllFrames();
            }
        }
        // Runs after every item event, including deselections.
        if(Desktop.getDesktop().getTaskArea().getCurrentTask() != null)
            Desktop.getDesktop().getTaskArea().getCurrentTask().activate();
    }

    public void itemStateChanged(ItemEvent event)
    {
        itemChanged(event.getSource());
    }

    /**
     * Standalone harness that shows a bare working area in a window; failures go to the desktop
     * trace.
     */
    public static void main(String[] args)
    {
        try
        {
            JFrame frame;
            Component workingArea;
            frame = new JFrame();
            workingArea = new WorkingArea();
            frame.getContentPane().add("Center", workingArea);
            frame.setSize(workingArea.getSize());
            frame.setVisible(true);
        }
        catch(Throwable exception)
        {
            Desktop.getDesktop().showTraceMessage(512, 8, "Error occurred in main() of WorkingArea.", exception);
        }
    }

    protected void menuButton_KeyPressed(KeyEvent keyEvent)
    {

        // Keys are handled only while the popup is showing; otherwise the event passes through
        // untouched.
        if(getJPopupMenu().isVisible())
        {
            int keyCode = keyEvent.getKeyCode();
            switch(keyCode)
            {
                case KeyEvent.VK_ENTER:
                {
                    int currentIndex;
                    int tId = 0;
                    getJPopupMenu().getSubElements();
                    currentIndex = getJPopupMenu().getSelectionModel().getSelectedIndex();
                    // A negative index means nothing is highlighted, so Enter just closes the
                    // menu.
                    if(currentIndex >= 0)
                    {
                        JRadioButtonMenuItem item = (JRadioButtonMenuItem) getJPopupMenu().getComponent(
                                currentIndex);
                        // doClick with zero press time selects the item at once, which fires the
                        // item listener and so itemChanged.
                        item.doClick(tId);
                        item.setArmed(false);
                    }
                    // The event is consumed only if the popup is still showing after the click,
                    // then the popup is hidden.
                    if(getJPopupMenu().isVisible())
                        keyEvent.consume();
                    getJPopupMenu().setVisible(false);
                    this.setRequestFocusEnabled(true);
                    break;
                }

                case KeyEvent.VK_DOWN:
                    navigatePopupMenu(1);
                    break;

                case KeyEvent.VK_UP:
                    navigatePopupMenu(-1);
                    break;

                case KeyEvent.VK_ESCAPE:
                {
                    getJPopupMenu().setVisible(false);
                    // Escape closes the menu and also turns off focus requests for this pane until
                    // connEtoM1 turns them back on.
                    this.setRequestFocusEnabled(false);
                    break;
                }

                default:
                    break;
            }
        }
    }

    public void mouseClicked(MouseEvent e)
    {
        // Only events whose source is this pane open the menu.
        if(e.getSource() == this)
            connEtoM1(e);
    }

    public void mouseDragged(MouseEvent e)
    {

    }

    /**
     * Entering records the position so a later popup trigger without coordinates has a place to
     * open.
     */
    public void mouseEntered(MouseEvent e)
    {
        if(e != null)
        {
            xMouse = e.getX();
            yMouse = e.getY();
        }
    }

    public void mouseExited(MouseEvent e)
    {

    }

    /**
     * Keeps the last pointer position current for connEtoM1.
     */
    public void mouseMoved(MouseEvent e)
    {
        if(e != null)
        {
            xMouse = e.getX();
            yMouse = e.getY();
        }
    }

    public void mousePressed(MouseEvent e)
    {
        if(e.getSource() == this)
            connEtoM1(e);
    }

    public void mouseReleased(MouseEvent e)
    {
        if(e.getSource() == this)
            connEtoM1(e);
    }

    /**
     * Moves the popup menu selection by the given step, wrapping around at both ends.
     */
    protected void navigatePopupMenu(int step)
    {
        int menuItemIndex;
        int prevIndex;
        // Wraps at both ends: with 5 items, index 4 plus 1 gives 5 and wraps to 0; with nothing
        // selected (-1), step -1 gives -2 and wraps to 4, and step +1 gives 0.
        int count = getJPopupMenu().getComponentCount();
        int index = getJPopupMenu().getSelectionModel().getSelectedIndex();
        menuItemIndex = index + step;
        // With an empty menu no index passes the final range check, so nothing changes.
        if((menuItemIndex < 0) && (count > 0))
            menuItemIndex = count - 1;
        if(menuItemIndex >= count)
            menuItemIndex = 0;
        if((menuItemIndex >= 0) && (menuItemIndex < count))
        {
            if(index >= 0)
            {
                prevIndex = index;
                // The old item is told it lost selection so its highlight clears before the new
                // one is armed.
                if(getJPopupMenu().getComponent(prevIndex) instanceof MenuElement)
                    ((MenuElement) getJPopupMenu().getComponent(prevIndex)).menuSelectionChanged(false);
            }
            else
                prevIndex = 0;
            if(getJPopupMenu().getComponent(menuItemIndex) instanceof MenuElement)
                ((MenuElement) getJPopupMenu().getComponent(menuItemIndex)).menuSelectionChanged(true);
            // The selection model is updated last so the next call reads the new index.
            getJPopupMenu().getSelectionModel().setSelectedIndex(menuItemIndex);
            getJPopupMenu().validate();
        }
    }

    /**
     * After removal the remaining frames move down one index, so levels shift and the relayout in
     * the current mode places them at their new positions.
     */
    public void removeFrame(SpInternalFrame frame)
    {
        this.remove(frame);
        frames.removeElement(frame);

        setVisualMode();
    }

    public void removeFrames()
    {
        boolean ok = true;

        // remove internal frames one at a time until none is left
        while(ok)
        {
            // The scan restarts after each removal because removing a child shifts the indices of
            // those after it. Only SpInternalFrame children go; the list of frames is left
            // unchanged.
            ok = false;
            for(int i = 0 ; i < this.getComponentCount() ; i++)
            {
                if(this.getComponent(i) instanceof SpInternalFrame)
                {
                    ok = true;
                    this.remove(i);
                    break;
                }
            }
        }
    }

    public void reWrite()
    {

        // The getters are called only for their side effect of re-applying localized labels.
        getJRadioButtonMenuItem1();
        getJRadioButtonMenuItem2();
        getJRadioButtonMenuItem3();
        getJRadioButtonMenuItem4();
        getJRadioButtonMenuItem5();
    }

    public void setDefaultIcon(Icon icon)
    {
        // The cast means an Icon that is not an ImageIcon throws ClassCastException.
        defaultIcon = (ImageIcon) icon;
    }

    public void setDefaultIcon(Object icon)
    {
        // Resolves the argument to an image through the desktop before storing it as the default.
        this.setDefaultIcon((Desktop.getDesktop().getImageIcon(icon)));
    }

    public void setFrames(Vector frames)
    {
        // Replaces only the list; frames in the old list remain children of the pane.
        this.frames = frames;
    }

    public void setHeight(Object value)
    {
        // The value must be a String holding a decimal integer, else ClassCastException or
        // NumberFormatException. Pane and background label are resized together.
        this.setSize(getWidth(), (new Integer((String) value)).intValue());
        getSpLabel1().setSize(getWidth(), (new Integer((String) value)).intValue());
    }

    public void setIcon(Icon icon)
    {
        ((JLabel) getSpLabel1()).setIcon(icon);
    }

    public void setIconName(Object icon)
    {
        // Resolves the argument through the desktop's image lookup and shows it on the background
        // label.
        this.setIcon((Desktop.getDesktop().getImageIcon(icon)));
    }

    public void setId(Object id)
    {
        // The id becomes the component name.
        setName((String) id);
    }

    public void setName(Object name)
    {
        // A call with a String-typed argument selects the inherited setName(String); this overload
        // is chosen only for Object-typed arguments.
        setName((String) name);
    }

    public void setShowPopup(Object popup)
    {
        // Only the text "true", in any case, enables the popup; any other string or null disables
        // it.
        this.popup = Boolean.valueOf((String) popup).booleanValue();
    }

    public void setVisual(int x)
    {
        // Only records the mode; nothing moves until setVisualMode runs.
        visual = x;
    }

    public void setVisualMode()
    {
        // Re-applies the recorded mode, as removeFrame does after each removal.
        setVisualMode(getVisual());
    }

    /**
     * Tile needs at least two visible frames, otherwise it falls back to overlapping. Overlapping
     * and cascade walk every listed frame. SOURCE matches no branch, so frames keep their bounds
     * and only a repaint happens.
     */
    public void setVisualMode(int mode)
    {
        Vector nofloat = new Vector();

        int x = 0, y = 0, c = 0, rows = 0, last = 0;
        boolean floating = false;
        SpInternalFrame frame = null;

        c = calculateSize();

        if(mode == TILE)
        {

            rows = 0;
            last = 1;
            floating = true;
            int col = 2;
            if(c > 1)
            {
                // Columns start at 2 and grow until full rows are at most 4. For 7 visible frames:
                // 2 columns, 3 rows, 1 left over; for 11: 3 rows over 2 columns is too many, so 3
                // columns, 3 rows, 2 left over.
                while(floating)
                {
                    rows = (c / col);
                    last = c % col;
                    if(rows > 4)
                        col++;
                    else
                        floating = false;
                }

                int i = 0;
                int j = 1;
                while(getFrames().size() > i)
                {
                    frame = (SpInternalFrame) getFrames().elementAt(i);
                    if(frame.isVisible())
                    {
                        frame.setLocation(x, y);
                        x += (((JComponent) this).getSize().width / col);
                        // j counts the column within the current row; after the last column x
                        // returns to 0 and y moves down one row height.
                        if(j < col)
                            j++;
                        else
                        {
                            y += (((JComponent) this).getSize().height / rows);
                            j = 1;
                            x = 0;
                        }
                        frame.setResizable(true);
                        frame.setHorizontalMovable(true);
                        frame.setSize(
                                ((JComponent) this).getSize().width / col,
                                ((JComponent) this).getSize().height / rows);
                        frame.repaint();
                        // Visible frames are collected in placement order so the second pass can
                        // find them by row and column.
                        nofloat.addElement(frame);
                    }
                    i++;
                }
                // Leftover frames make the leading columns one row taller: those columns are
                // restacked with rows plus one. With 7 frames, frames 0, 2, 4 and 6 fill column 0
                // at a quarter height each, while column 1 keeps three frames at a third.
                if(last != 0)
                {
                    rows++;
                    i = 0;
                    x = 0;
                    y = 0;
                    j = 0;
                    while(last > j)
                    {
                        while(rows > i)
                        {
                            // Index i * col + j is the frame in row i, column j of the first pass.
                            frame = (SpInternalFrame) nofloat.elementAt(
                                    (i * col) + j);
                            frame.setLocation(x, y);
                            y += (((JComponent) this).getSize().height / rows);
                            frame.setResizable(true);
                            frame.setHorizontalMovable(true);
                            frame.setSize(
                                    ((JComponent) this).getSize().width / col,
                                    ((JComponent) this).getSize().height / rows);
                            frame.repaint();
                            i++;
                        }
                        j++;
                        x = (((JComponent) this).getSize().width / col) * j;
                        y = 0;
                        i = 0;
                    }
                }
            }
            else
                mode = OVERLAPPING; //a single frame falls back to overlapping
        }

        if(mode == OVERLAPPING)
        {

            int i = 0;
            while(getFrames().size() > i)
            {
                frame = (SpInternalFrame) getFrames().elementAt(i);
                // x and y are still 0 here, so every frame, visible or hidden, covers the pane
                // from the origin and can be neither resized nor moved horizontally.
                frame.setLocation(x, y);
                i++;

                frame.setResizable(false);
                frame.setSize(((Container) this).getSize());
                frame.setHorizontalMovable(false);
                frame.repaint();

            }
        }
        if(mode == CASCADE)
        {
            Dimension dim;

            int i = 0;
            while(getFrames().size() > i)
            {
                frame = (SpInternalFrame) getFrames().elementAt(i);
                if(frame.isVisible())
                {
                    // Offsets use the list index, so hidden frames leave gaps; with the defaults
                    // the frame at index 2 goes to (44, 44) and returns to its remembered real
                    // size.
                    frame.setLocation(i * getXCascade(), i * getYCascade());
                    dim = frame.getSize();
                    frame.setResizable(true);
                    frame.setHorizontalMovable(true);
                    frame.setSize(frame.getRealSize());
                    frame.repaint();
                }
                i++;
            }
        }

        this.repaint();
    }

    public void setWarningMessageWhenAViewCanNotBeClosed(Object warning)
    {
        // Stored as given; this class only hands it back through the getter.
        this.warningMessageWhenAViewCanNotBeClosed = (String) warning;
    }

    public void setWidth(Object value)
    {
        // Same parsing rules as setHeight; resizes the pane and the background label.
        this.setSize((new Integer((String) value)).intValue(), getHeight());
        getSpLabel1().setSize((new Integer((String) value)).intValue(), getHeight());
    }

    public void setXCascade(Object x)
    {
        // Parsed from a decimal string; takes effect at the next cascade layout.
        this.xCascade = (new Integer((String) x)).intValue();
    }

    public void setYCascade(Object y)
    {
        this.yCascade = (new Integer((String) y)).intValue();
    }

    protected void showMenu(JPopupMenu menu, int x, int y)
    {
        // A menu never shown has zero size, so it is shown once at the bottom-left to lay it out
        // and learn its real size before placement.
        if(menu.getWidth() == 0)
        {
            menu.show(this, 0, getHeight());
        }
        int menuWidth = menu.getWidth();
        int menuHeight = menu.getHeight();

        if(!screenSizeComputed)
        {
            widthScreen = this.getToolkit().getScreenSize().width;
            heightScreen = this.getToolkit().getScreenSize().height;
            screenSizeComputed = true;
        }

        Point p0 = new Point();
        p0.x = x;
        p0.y = y;
        SwingUtilities.convertPointToScreen(p0, this);
        // The menu opens downward if its bottom, plus the desktop's alignment, stays within the
        // screen, else upward; likewise it opens rightward or flips left. With a 1024-wide screen,
        // a click at screen x 950 and a 120-wide menu exceed the edge, so it opens at x minus 120.
        boolean atTop = (Desktop.getDesktop().getAlignmentY() + p0.y + menuHeight) <= heightScreen;

        boolean atLeft = (Desktop.getDesktop().getAlignmentX() + p0.x + menuWidth) <= widthScreen;
        if(atTop)
        {

            if(atLeft)
            {
                menu.show(this, x, y);
            }
            else
            {
                menu.show(this, x - menuWidth, y);
            }
        }
        else
        {

            if(atLeft)
            {
                menu.show(this, x, y - menuHeight);
            }
            else
            {
                menu.show(this, x - menuWidth, y - menuHeight);

            }
        }
    }

    protected void showMenu(JPopupMenu menu, MouseEvent e)
    {
        // Same as the coordinate overload, but uses the event's position in this pane.
        if(menu.getWidth() == 0)
        {
            menu.show(this, 0, getHeight());
        }
        int menuWidth = menu.getWidth();
        int menuHeight = menu.getHeight();

        if(!screenSizeComputed)
        {
            widthScreen = this.getToolkit().getScreenSize().width;
            heightScreen = this.getToolkit().getScreenSize().height;
            screenSizeComputed = true;
        }

        Point p0 = new Point();
        p0.x = e.getX();
        p0.y = e.getY();
        SwingUtilities.convertPointToScreen(p0, this);
        boolean atTop = (Desktop.getDesktop().getAlignmentY() + p0.y + menuHeight) <= heightScreen;

        boolean atLeft = (Desktop.getDesktop().getAlignmentX() + p0.x + menuWidth) <= widthScreen;
        if(atTop)
        {

            if(atLeft)
            {
                menu.show(this, e.getX(), e.getY());
            }
            else
            {
                menu.show(this, e.getX() - menuWidth, e.getY());
            }
        }
        else
        {

            if(atLeft)
            {
                menu.show(this, e.getX(), e.getY() - menuHeight);
            }
            else
            {
                menu.show(this, e.getX() - menuWidth, e.getY() - menuHeight);

            }
        }
    }

    public String toString()
    {
        // Returns a multi-line tag-like text with name, size, the background label's icon and the
        // default icon.
        return new StringBuffer("<")
                .append(this.getClass().getName())
                .append("\n").append(" name=\"").append(getName()).append("\"")
                .append("\n").append(" height=\"").append(this.getHeight()).append("\"")
                .append("\n").append(" width=\"").append(this.getWidth()).append("\"")
                .append("\n").append(" iconName=\"").append(getIcon()).append("\"")
                .append("\n").append(" defaultIcon=\"").append(getDefaultIcon()).append("\">").toString();
    }
}
