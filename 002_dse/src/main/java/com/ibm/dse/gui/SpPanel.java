package com.ibm.dse.gui;

import com.ibm.dse.base.Trace;
import javax.swing.AbstractButton;
import javax.swing.FocusManager;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

/**
 * <b>Overview</b>
 * <p>
 * <b>SpPanel</b> is a panel to use inside a DSECoordinatedPanel. Use a
 * SpPanel when you need to have sub panels inside a
 * DSECoordinatedPanel. These sub panels' purpose may be to show a 
 * set of related fields , just to present them in a structured way or
 * to show different information depending on determined conditions during the dialog 
 * 
 */

public abstract class SpPanel extends JPanel implements ErrorMessageListener, GUIComponent, KeyListener {
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme 5648-D89 (C) Copyright Acme Corp. 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp ";

    protected static boolean refreshing = false;

    private boolean fieldClearOutputData = false; /*It's a flag to mark that the result ouput data has to be explicitly cleared
                                                   * by this panel, as consequence of an operation like "discard" or "clear with output data"
                                                   * */

    private SpButton fieldClearButton = new SpButton(); /* To reference
                                                         * a SpButton
                                                         * of type
                                                         * "Clear"
                                                         * defined in
                                                         * this
                                                         * SpPanel, if
                                                         * it is
                                                         * present ( by
                                                         * default is
                                                         * an empty
                                                         * constructed
                                                         * SpButton.) */

    private SpButton fieldRepeatButton = new SpButton(); /* To reference
                                                          * a SpButton
                                                          * of type
                                                          * "Repeat"
                                                          * defined in
                                                          * this
                                                          * SpPanel, if
                                                          * it is
                                                          * present ( by
                                                          * default is
                                                          * an empty
                                                          * constructed
                                                          * SpButton.) */

    private boolean fieldEditable = true; // Flag to control the editable property of all the components inside this container

    /**
     * The empty default means no help ID of its own, so getHelpID(Component) keeps asking the
     * parents.
     */
    private String fieldHelpID = new String(""); /* To relate
                                                  * _HELP_KEY to an
                                                  * Panel */

    protected static String NULL_VALUE = "**NULL**"; /* Token that
                                                      * stands for a
                                                      * null value in
                                                      * the data saved
                                                      * by the
                                                      * coordinator
                                                      * panel */

    private boolean fieldRefreshContextSpCheckBox = true;

    private boolean fieldRefreshContextSpButtonGroup = true;

    /**
     * Holds one Boolean per direct child, in child order, taken at the last disable. It is
     * replaced, never merged, on each disable.
     */
    private java.util.Vector fieldEnableStateElements = new java.util.Vector(); /* Original enable state of every child element of
                                                                                 * the panel */

    private boolean fieldActivatedOkKey = true; /* Flag to control
                                                 * the Ok key
                                                 * activation for
                                                 * this Sp Panel */

    private ErrorVisualBean fieldErrorBean = null;
    private JLabel fieldErrorLabel = null;

    /**
     * Lazily filled caches for the types searched in clear, repeat and the scroll-pane helpers. A
     * null value means the class has not been looked up yet.
     */
    static Class exchangerClassCache;
    static Class embeddedPanelClassCache;
    static Class spTabbedPaneClassCache;
    static Class scrollPaneClassCache;

    /**
     * SpPanel constructor with no layout manager.
     */
public SpPanel() {
    // With a null layout, children are placed only by their own bounds. The other constructors
    // keep the given layout and set no sizes.
    super();

    //Use a zero layout method
    setLayout(null);
    setPreferredSize(new Dimension(100, 100));
    setSize(160, 120);
}
    /**
     * SpPanel constructor.
     * @param layout java.awt.LayoutManager
     */
public SpPanel(LayoutManager layout) {
    super(layout);
}
    /**
     * SpPanel constructor.
     * @param layout java.awt.LayoutManager
     * @param isDoubleBuffered boolean
     */
public SpPanel(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
}
    /**
     * SpPanel constructor.
     * @param isDoubleBuffered boolean
     */
public SpPanel(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
}
private static void placeholder() {}
/**
 * Nop function.
 * @param evt the Action Event
 */

public void actionPerformed(ActionEvent evt) {}

/**
 * add a sp component to the class
 * @param comp the component to add
 * @return Component
 */

public Component add(Component comp) {

    try {

        // The component is added before registering so that its parent chain already leads to this
        // panel. register relies on that for getSpPanelParent and getSpPanel.
        super.add(comp);

        // Only the component itself and, for a scroll pane, its view get this key listener; deeper
        // descendants do not.
        comp.addKeyListener(this); // Register the dispatcher of Keyboard Events for the added Component
        // the viewport attribute of JScrollPane need to be registered too.
        if (comp instanceof JScrollPane && (((JScrollPane) comp).getViewport().getView() instanceof Component)) {
            (((JScrollPane) comp).getViewport().getView()).addKeyListener(this);
        }
        //Register the component (and its data exchangers) in this panel and its DSE Coordinated Panel
        register(comp);

        //Set default state of the OK button when the add method is called
        if (DSECoordinatedPanel.getDSECoordinatedPanel(comp) != null) {
            DSECoordinatedPanel.getDSECoordinatedPanel(comp).enableOkButton();
        }
    }
    catch (Exception e) {
        // Any exception after super.add is only traced. The component stays in the container and
        // is still returned, even if listeners or registration were not set up.
        try {
            if (Trace.doTrace("#GUIB", 0x100, 8))
                Trace.trace("#GUIB", 0x100, 8, com.ibm.dse.base.Settings.getTID(),
                    "Error - Error adding a Component " + comp + " in a SpPanel: " + e.toString());
        }
        catch (Throwable t) {
        }
    }
    return comp;
}

/**
 * add a sp component to the class
 * @param comp the component to add
 * @param ndx the position in the container to locate this component.
 * @return Component the component added.
 */

public Component add(Component comp, int ndx) {
    try {
        super.add(comp, ndx);
        comp.addKeyListener(this); // Register the dispatcher of Keyboard Events for the added Component
        // the viewport attribute of JScrollPane need to be registered too.
        if (comp instanceof JScrollPane && (((JScrollPane) comp).getViewport().getView() instanceof Component)) {
            (((JScrollPane) comp).getViewport().getView()).addKeyListener(this);
        }
        //Register the component (and its data exchangers) in this panel and its DSE Coordinated Panel
        register(comp);

        //Set default state of the OK button when the add method is called
        if (DSECoordinatedPanel.getDSECoordinatedPanel(comp) != null) {
            DSECoordinatedPanel.getDSECoordinatedPanel(comp).enableOkButton();
        }
    }
    catch (Exception e) {
        try {
            if (Trace.doTrace("#GUIB", 0x100, 8))
                Trace.trace("#GUIB", 0x100, 8, com.ibm.dse.base.Settings.getTID(),
                    "Error - Error adding a Component " + comp + " in a SpPanel: " + e.toString());
        }
        catch (Throwable t) {
        }
    }
    return comp;
}

/**
 * 
 * @param comp the component to add
 * @param constraints The additional information to add to the component.
 */

public void add(Component comp, Object constraints) {

    try {
        super.add(comp, constraints);
        comp.addKeyListener(this); // Register the dispatcher of Keyboard Events for the added Component
        // the viewport attribute of JScrollPane need to be registered too.
        if (comp instanceof JScrollPane && (((JScrollPane) comp).getViewport().getView() instanceof Component)) {
            (((JScrollPane) comp).getViewport().getView()).addKeyListener(this);
        }
        //Register the component (and its data exchangers) in this panel and its DSE Coordinated Panel
        register(comp);

        //Set default state of the OK button when the add method is called
        if (DSECoordinatedPanel.getDSECoordinatedPanel(comp) != null) {
            DSECoordinatedPanel.getDSECoordinatedPanel(comp).enableOkButton();
        }
    }
    catch (Exception e) {
        try {
            if (Trace.doTrace("#GUIB", 0x100, 8))
                Trace.trace("#GUIB", 0x100, 8, com.ibm.dse.base.Settings.getTID(),
                    "Error - Error adding a Component " + comp + " in a SpPanel: " + e.toString());
        }
        catch (Throwable t) {
        }
    }
}

/**
 * 
 * @param comp the component to add
 * @param constraints The constraint information to apply
 * @param ndx The index where the layout manager must place the component in its container
 * 
 */

public void add(Component comp, Object constraints, int ndx) {

    try {

        super.add(comp, constraints, ndx);
        comp.addKeyListener(this); // Register the dispatcher of Keyboard Events for the added Component
        // the viewport attribute of JScrollPane need to be registered too.
        if (comp instanceof JScrollPane && (((JScrollPane) comp).getViewport().getView() instanceof Component)) {
            (((JScrollPane) comp).getViewport().getView()).addKeyListener(this);
        }
        //Register the component (and its data exchangers) in this panel and its DSE Coordinated Panel
        register(comp);

        //Set default state of the OK button when the add method is called
        if (DSECoordinatedPanel.getDSECoordinatedPanel(comp) != null) {
            DSECoordinatedPanel.getDSECoordinatedPanel(comp).enableOkButton();
        }
    }
    catch (Exception e) {
        try {
            if (Trace.doTrace("#GUIB", 0x100, 8))
                Trace.trace("#GUIB", 0x100, 8, com.ibm.dse.base.Settings.getTID(),
                    "Error - Error adding a Component " + comp + " in a SpPanel: " + e.toString());
        }
        catch (Throwable t) {
        }
    }
}

/**
 * 
 * @param name The component's name
 * @param comp The component to add
 * @return Component The component added
 */

public Component add(String name, Component comp) {
    // The name is passed on as the layout constraint, so the component goes through add(Component,
    // Object) and is registered only once.
    add(comp, name);
    return comp;
}

/**
 * Clears the dependent direction objects.
 * @param direction String indicating the directions of data flow to clear
 */

public void clear(String direction) {
    // For all the registered data exchangers inside this Sp Panel
    //Before doing the clear operation check if this SpPanel is associated to a DSECoordinatedPanel
    //in such a way that for nested panels don't produce a null pointer exception when the clear operation
    //is carried out.
    if (DSECoordinatedPanel.getDSECoordinatedPanel(this) != null) {

        // The outsider list comes from the enclosing panels and is shared across them. For that
        // reason each outsider is filtered to this panel or to a nested EmbeddedPanel whose
        // nesting is on.
        Enumeration enumeration = getOutsiders().elements();
        Outsider temp = null;

        while (enumeration.hasMoreElements()) {
            temp = (Outsider) enumeration.nextElement();

            if (this.clearDataDirection(direction, temp.getDataDirection()) == true) {
                //Outsider for this Panel
                if (temp.getSpPanel() == this) {
                    //Outsider mapped to its Sp Panel
                    temp.setDataValue(null); //equivalent to Clear
                    continue;
                }

                //Outsider for a nested Sp Panel
                if (temp.getSpPanel() instanceof EmbeddedPanel) {
                    EmbeddedPanel nestedSpPanel = (EmbeddedPanel) temp.getSpPanel();
                    if (nestedSpPanel.getNesting(nestedSpPanel) == true) {
                        temp.setDataValue(null); //equivalent to Clear
                    }
                }
            }
        }

        //Go through all the members in order to clear data exchangers which haven't
        // been included as outsiders

        Class c = exchangerClassCache;
        // The Class object is looked up once and cached in a static field shared by all panels. A
        // missing class becomes a NoClassDefFoundError rather than a checked exception.
        if (c == null) {
            try {
                c = Class.forName("com.ibm.dse.gui.DataExchanger");
            }
            catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            exchangerClassCache = c;
        }
        // Only direct children are searched here. Deeper exchangers are reached through the
        // recursion into embedded panels, tab panes and scroll-pane views below.
        Vector componentVector = getComponents(c); ////DataExchanger
        enumeration = componentVector.elements();
        DataExchanger aux = null;
        while (enumeration.hasMoreElements()) {
            aux = (DataExchanger) enumeration.nextElement();

            if (this.clearDataDirection(direction, aux.getDataDirection()) == true) {
                aux.setDataValue(null); //equivalent to Clear
            }
        }

        //Go through all the members in order to clear embedded panels

        c = embeddedPanelClassCache;
        if (c == null) {
            try {
                c = Class.forName("com.ibm.dse.gui.EmbeddedPanel");
            }
            catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            embeddedPanelClassCache = c;
        }
        componentVector = getComponents(c); ////EmbeddedPanel
        enumeration = componentVector.elements();
        EmbeddedPanel sP = null;
        while (enumeration.hasMoreElements()) {
            sP = (EmbeddedPanel) enumeration.nextElement();
            if (sP.getNesting() == true) {
                ((SpPanel) sP).clear(direction);
            }
        }

        //Go through all the members in order to clear internal tab panes

        c = spTabbedPaneClassCache;
        if (c == null) {
            try {
                c = Class.forName("com.ibm.dse.gui.SpTabbedPane");
            }
            catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            spTabbedPaneClassCache = c;
        }
        componentVector = getComponents(c); //SpTabbedPane
        enumeration = componentVector.elements();
        SpTabbedPane sPaneTab = null;
        while (enumeration.hasMoreElements()) {
            sPaneTab = (SpTabbedPane) enumeration.nextElement();

            sPaneTab.clear(direction);
        }

        // Scroll-pane views are cleared last, before the OK button is reset. The reset uses no
        // null check on the OK button, unlike repeat.
        clearDataExchangersScrolls(direction);

        //Set default state of the OK button after a clear operation
        DSECoordinatedPanel.getDSECoordinatedPanel(this).enableOkButton();
    }
}

/**
 * Checks whether the outsider's direction is contained in the main direction.
 */
protected boolean clearDataDirection(String directionMain, String directionOutsider) {

    // A direction matches when it is a substring of the main direction. For example, a main
    // direction "inout" matches exchanger directions "in", "out" and "inout", while "in" matches
    // only "in". A null argument throws NullPointerException.
    if (directionMain.indexOf(directionOutsider) >= 0) {
        return true;
    } else {
        return false;
    }
}

/**
 *
 * Clear JScrollPane objects that contain DataExchanger objects
 */
protected void clearDataExchangersScrolls(String direction) {

    Class c = scrollPaneClassCache;
    if (c == null) {
        try {
            c = Class.forName("javax.swing.JScrollPane");
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        scrollPaneClassCache = c;
    }
    Vector componentVector = getComponents(c); //JScrollPane
    Enumeration enumeration = componentVector.elements();
    JScrollPane scrollPane = null;
    while (enumeration.hasMoreElements()) {
        scrollPane = (JScrollPane) enumeration.nextElement();
        //if it is a DataExchanger the value will be cleaned
        if (scrollPane.getViewport().getView() instanceof DataExchanger) {
            //But only if its data direction is in the range of the clear operation
            if (this.clearDataDirection(
                direction,
                ((DataExchanger) scrollPane.getViewport().getView()).getDataDirection())
                == true) {
                ((DataExchanger) scrollPane.getViewport().getView()).setDataValue(null);
            }
        }
    }
}

/**
 *
 * Disable/Enable elements contained in JScrollPane objects.
 * Possible values are: SpList and SpTable
 */
protected void enableListScrolls(boolean flag) {

    //First group of element nested in JScrollPane objects are lists

    Class c = scrollPaneClassCache;
    if (c == null) {
        try {
            c = Class.forName("javax.swing.JScrollPane");
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        scrollPaneClassCache = c;
    }
    Vector componentVector = getComponents(c); //JScrollPane
    Enumeration enumeration = componentVector.elements();
    JScrollPane scrollPane = null;
    while (enumeration.hasMoreElements()) {
        scrollPane = (JScrollPane) enumeration.nextElement();
        if (scrollPane.getViewport().getView() instanceof com.ibm.dse.gui.SpList) {
            ((SpList) scrollPane.getViewport().getView()).setEnabled(flag);
        }
        //Second group of element nested in JScrollPane objects are tables
        if (scrollPane.getViewport().getView() instanceof com.ibm.dse.gui.SpTable) { 
            ((SpTable)scrollPane.getViewport().getView()).setEnabled(flag);
        }
    }
}

/**
 * Gets the SpButton of type "Clear" (fieldClearButton).
 * @return the SpButton of type "Clear".
 */

public SpButton get_ClearButton() {
    return fieldClearButton;
}

/**
 * Returns the '_OK' button of the panel
 * @return The _OK button
 */
public SpButton get_OkButton() {
    // Delegates to the nearest enclosing SpPanel. It returns null when there is none, unless a
    // subclass overrides it.
    if (getSpPanelParent(this) == null)
        return null;
    return getSpPanelParent(this).get_OkButton();
}

/**
 * Gets the SpButton of type "Repeat" (fieldRepeatButton)
 * @return the SpButton of type "Repeat"
 */

public SpButton get_RepeatButton() {
    return fieldRepeatButton;
}

/**
 * Gets the parameter to control the Ok activation.
 * @return fieldActivatedOkKey
 */

public boolean getActivatedOkKey() {
    return fieldActivatedOkKey;
}

/**
 * Use the getClearOutputData method to knowing if
 *  the result ouput data has to be explicitly cleared by this panel.
 *
 * @return
 * Boolean - true if the output data has to be explicitly cleared
 * by this panel. 
 */ 

public boolean getClearOutputData() {
    return fieldClearOutputData;
}

/**
 * Obtains the specified type of components in this container,
 * checking also the interfaces implemented by each component's class
 * @param c the class whose components are wanted
 * @return a vector with the matching components
 */

protected Vector getComponents(Class c) {
    // Returns the direct children that are instances of c, in container order, or an empty vector
    // when there are none. Nested components are not included.
    Vector aux = new Vector();
    Component[] components = getComponents();
    for (int i = 0; i < components.length; i++) {
        if (!c.isInstance(components[i])) {
            /*If the element doesn't belong to the class of component searched
                             I search inside its interfaces */
            Class[] interfaces = components[i].getClass().getInterfaces();
            for (int j = 0; j < interfaces.length; j++) {
                if (interfaces[j] == c) {
                    aux.addElement(components[i]);
                }
            }
        } else {
            aux.addElement(components[i]);
        }
    }
    return aux;
}

/**
 * get the value of the boolean flag that defines if the panel is editable or not.
 *
 * @return true/false true if the panel is editable or false if not.
 */

public boolean getEditable() {
    return fieldEditable;
}

/**
 * Gets the elemnts that has been stored with the initial state of the components
 * in a Sp Panel
 * @return Vector
 */

public Vector getEnableStateElements() {
    return fieldEnableStateElements;
}

/**
 * Get the ErrorBean for this SpPanel.
 * It recurs over its parents to see if there is a definition for it
 * @return ErrorVisualBean
 *
 */
public ErrorVisualBean getErrorBean() {

    // Falls back to the nearest ancestor SpPanel that has a bean. The result is null only when no
    // panel in the chain has one.
    if (fieldErrorBean == null) {

        SpPanel parent = getSpPanelParent(this);

        if (parent != null) {
            return parent.getErrorBean();
        }

        else {
            return fieldErrorBean;
        }

    } else {
        return fieldErrorBean;
    }
}

/**
 * Get the ErrorLabel for this SpPanel.
 * It recurs over its parents to see if there is a definition for it
 * @return ErrorLabel
 *
 */
public JLabel getErrorLabel() {

    // Same fallback as getErrorBean. This field is set only through setErrorBean when the bean is
    // also a JLabel.
    if (fieldErrorLabel == null) {

        SpPanel parent = getSpPanelParent(this);

        if (parent != null) {
            return parent.getErrorLabel();
        }

        else {
            return fieldErrorLabel;
        }

    } else {
        return fieldErrorLabel;
    }
}

/**
 * get the _HELP_KEY helpID property
 *
 * @return helpID the helpID
 */

public String getHelpID() {
    return fieldHelpID;
}

/**
 * get the _HELP_KEY helpID property from a component.
 * If the component doesn't have it then the method asks to his parent and so on until
 * one has it or there is no parent left.
 * @return String the helpID;
 */

public String getHelpID(Component comp) {
    // Walks up the parents until a SpPanel or SpTabbedPane has a non-empty help ID. An empty ID
    // counts as unset, and null is returned at the top.
    if (comp == null)
        return null;
    if ((comp instanceof SpPanel) && (((SpPanel) comp).getHelpID() != null)) {
        if (((SpPanel) comp).getHelpID().length() > 0)
            return ((SpPanel) comp).getHelpID();
    } else
        if ((comp instanceof SpTabbedPane) && (((SpTabbedPane) comp).getHelpID() != null)) {
            if (((SpTabbedPane) comp).getHelpID().length() > 0)
                return ((SpTabbedPane) comp).getHelpID();
        }

    // If no SpPanel, SpTabbedPane has a _HELP_KEY helpID property then uses the standard behavior for other components
    return getHelpID(comp.getParent());
}

/**
 *  Obtains the detail of the Outsiders supported by the DSECoordinatedPanel
 *  * This information can be used 1st - to be conveyed to the Coordinator Panel and
 *  2nd - the data values of these registered data exchangers can be saved 
 *  when the entry fields of the DSECoordinatedPanel container change
 *
 *
 */

public java.util.Vector getOutsiders() {

    if (getSpPanelParent(this) == null)
        return null;
    return getSpPanelParent(this).getOutsiders();
}

/**
 * Gets the parent SpPanel (if it exists) of a given GUIComponent
 * @param comp the component from which we want to get it's parent SpPanel
 * @return SpPanel the parent Sp Panel or null if this component is not included
 * in such a type of container
 */
public static SpPanel getSpPanel(Component comp) {

    // Unlike getSpPanelParent, a SpPanel argument returns itself.
    if (comp instanceof SpPanel)
        return (SpPanel) comp;
    else
        return getSpPanelParent(comp);
}

/**
 * Gets the parent SpPanel (if it exists) of a given GUIComponent
 * @param comp the component from which we want to get it's parent SpPanel
 * It hops from parent to parent until he finds a SpPanel.
 * The method returns null if this component is not included
 * in a SpPanel. 
 * @return SpPanel the parent Sp Panel or null if this component is not included
 * in such a type of container
 */
public static SpPanel getSpPanelParent(Component comp) {

    // The component itself is never returned, only an ancestor. comp must not be null.
    Container parent = comp.getParent();
    if (parent == null)
        return null;
    if (parent instanceof SpPanel)
        return (SpPanel) parent;
    else
        return getSpPanelParent(parent);
}

/**  
 *  Receives a DSE Coordination message 
 * 
 * @param event Send by the Coordinator Panel
 */

public void handleDSECoordinationEvent(DSECoordinationEvent event) {
    // Does nothing
}

/**  
 *  Receives an error message 
 * 
 * @param event describes an error using a String of text to show
 */

public void handleErrorMessage(ErrorMessageEvent event) {
    //Component that launched the event
    Component origin = (Component) event.getSource();

    // Different actions are done depending on whether the event carries a list of errors
    if (event.getErrorList() == true) {
        // The message goes to the error bean of the panel that owns the source, or of the source
        // itself when it is a SpPanel. The source must be a Component. When no bean is found
        // anywhere up the chain, the message is dropped.
        if (getSpPanel(origin) != null) {
            if (getSpPanel(origin).getErrorBean() != null) {
                getSpPanel(origin).getErrorBean().setListText(event.getErrorMessageList());
            }
        }
    } else
        {
        if (getSpPanel(origin) != null) {
            if (getSpPanel(origin).getErrorBean() != null) {
                getSpPanel(origin).getErrorBean().setText(event.getErrorMessage());
            }
        }
    }
}

/**
 * Initializes this panel
 */

public void init() {
    //Add Key Listener
    addKeyListener(this);

    // Replaces the size set by the no-argument constructor.
    setSize(157, 116);
}

/**
 * Listen for key events. Maps events to methods.
 * @param evt java.awt.event.KeyEvent
 */

public void key(KeyEvent evt) {
    // Handle the case for the _HELP_KEY
    if ((DSECoordinatedPanel.getDSECoordinatedPanel(this) != null) && (Settings.isHelpKey(evt))) {

        manageHelp(evt.getComponent());

        return;
    }

    if (Settings.isOkKey(evt)) { // Btn OK_KEY
        // The field's focus-lost actions run before the click, so its pending value is processed
        // before OK fires.
        if (evt.getComponent() instanceof SpTextField)
            ((SpTextField) evt.getComponent()).focusLostActions();
        if (evt.getComponent() instanceof SpPasswordField)
            ((SpPasswordField) evt.getComponent()).focusLostActions();
        if (get_OkButton() != null) // Verify if the button has been defined for this SpPanel
            {
            // A disabled OK button ignores the key.
            if (get_OkButton().isEnabled() == true) {
                ((AbstractButton) get_OkButton()).doClick();
            }
        }
        return;
    } else
        if (Settings.isTabKey(evt) || Settings.isBackTabKey(evt)) {
               
            // Generate a Tab event on this field (to get its focus managed by the Swing's focus manager
            if (Settings.isBackTabKey(evt))
                evt.setModifiers(KeyEvent.SHIFT_MASK);
            else
                evt.setModifiers(0);
            evt.setKeyCode(KeyEvent.VK_TAB);
                
            if (FocusManager.isFocusManagerEnabled())
            {
                // Re-set the KeyEvent in order to enter into the registered listener
                FocusManager.getCurrentManager().processKeyEvent(evt.getComponent(), evt);            
            }
                
            else
            {    
                // If its an SpTextField it is needed to invoke the 'key' method to override this one
                if (evt.getComponent() instanceof SpTextField)
                    // The method key must be public.
                    ((SpTextField) evt.getComponent()).key(evt);
                else
                    // The method keyPressed must be public.
                    ((GUIComponent) evt.getComponent()).keyPressed(evt);
            }
            return;
        }
}
/**
 * The method that captures the keyPressed events.
 */

public void keyPressed(KeyEvent evt) {
    key(evt);
}

/**
 * Do nothing, but must be here.
 * @param evt the key event
 */

public void keyReleased(KeyEvent evt) {}

/**
 * Do nothing, but must be here.
 * @param evt the key event
 */

public void keyTyped(KeyEvent evt) {}

/**
 * Launchs the help depending on the component which generates the CR and the _CHAIN_HELP.
 * The chain help is checked in the DSECoordinatedPanel.
 */

public void manageHelp(Component comp) {

    //Obtain the HelpID of the component uppon which is pushed the F1 key
    // With this invocation we don't know what is the type of the  component
    // that has launched the event
    // For that reason we obtain its class and its helpID
    Class c = comp.getClass();
    Class[] fpSignature = {};
    Object[] aList = {};
    Method testMethod;
    Method getHelpIDMethod;
    try {
        // getHelpID is looked up by reflection because the source can be any component type. Any
        // failure, such as no such method, a non-String result or an exception inside it, falls
        // into the chain help below.
        testMethod = c.getMethod("getHelpID", fpSignature);
        //Get the HelpID
        getHelpIDMethod = testMethod;
        //obtain the HelpID
        String helpID = (String) getHelpIDMethod.invoke(comp, aList);
        // Detect if it has been defined a help key for this component
        if ((helpID != null) && (helpID.length() > 0)) {
            // Launch the help on this parameter if the HELP_KEY is defined
            // The DSECoordinated panel tells to handle the _HELP_KEY requests
            if (DSECoordinatedPanel.getDSECoordinatedPanel(this) != null) {
                DSECoordinatedPanel.getDSECoordinatedPanel(this).manageHelp(
                    (String) getHelpIDMethod.invoke(comp, aList));
            }
        }
        //Otherwise it looks if it has been defined a general chain help for the view
        else {
            if (DSECoordinatedPanel.getDSECoordinatedPanel(this) != null) {
                DSECoordinatedPanel.getDSECoordinatedPanel(this).manageHelp(
                    getHelpID(this));
            }
        }
    } catch (Exception e) {
        //If the component doesn't have a HelpID property then try to launch the mechanism
        // which helps with the chain of the non help focused entry fields of the panel
        if (DSECoordinatedPanel.getDSECoordinatedPanel(this) != null) {
            DSECoordinatedPanel.getDSECoordinatedPanel(this).manageHelp(getHelpID(this));
        }
    }
}

/**
 * register components that can be outsiders to the DSECoordinatedPanel
 *
 * @param o - The object to register (the data exchanger)
 */

protected void register(Component o) {

    if (o instanceof ErrorVisualBean) {
        // The error bean is taken only when its nearest SpPanel ancestor is this panel. Beans
        // deeper inside a nested SpPanel, reached through the JPanel recursion below, are left to
        // that panel. This check does not return, so an error bean that is also one of the types
        // below is handled by them too.
        if (getSpPanelParent(o) == this) // Is the parent of this component this SpPanel itself
            {
            setErrorBean((ErrorVisualBean) o);
        }
    }

    // A DataExchanger is registered with the coordinated panel and not descended into, so
    // components inside it are never registered. Nothing is registered when no coordinated panel
    // is found.
    if (o instanceof DataExchanger) {
        if (DSECoordinatedPanel.getDSECoordinatedPanel(this) != null) {
            (DSECoordinatedPanel.getDSECoordinatedPanel(this)).register((DataExchanger) o);
        }
        return;
    }

    // A coordinated panel is not walked into from here.
    if (o instanceof DSECoordinatedPanel) {
        return;
    }

    // Each tab's component is registered. Tabs added to the pane later are not picked up here.
    if (o instanceof JTabbedPane) {
        JTabbedPane pane = (JTabbedPane) o;
        Component c;
        for (int i = 0; i < pane.getTabCount(); i++) {
            c = pane.getComponentAt(i);
            register(c);
        }
        return;
    }

    // SpPanel is itself a JPanel, so nested SpPanels are walked recursively and their exchangers
    // registered with the same coordinated panel.
    if (o instanceof JPanel) {
        JPanel pane = (JPanel) o;
        if (pane != null) {
            Component comps[] = pane.getComponents();
            for (int i = 0; i < comps.length; i++) {
                register(comps[i]);
            }
        }
        return;
    }

    if (o instanceof SpButton) {
        // Set the _Clear/_Repeat SpButtons only for the SpButtons
        // which belong to this Sp Panel

        if (this == getSpPanel(o)) {
            // Get the _Clear button of this view
            if (((SpButton) o).getType().equals("Clear")) {
                set_ClearButton((SpButton) o);
            }

            // Get the _Repeat button of this view
            if (((SpButton) o).getType().equals("Repeat")) {
                set_RepeatButton((SpButton) o);
            }
        }
        return;
    }

    if (o instanceof JScrollPane) {
        JScrollPane pane = (JScrollPane) o;
        if (pane != null) {

            Component comp = pane.getViewport().getView();
            if (comp != null) {
                register(comp);
            }
        }
        return;
    }
}

/**
 * registerOutsider registers components that can be outsiders to the DSECoordinatedPanel
 *
 * @param o - The object to register (the data exchanger)
 */

public void registerOutsider(Outsider o) {

    if (DSECoordinatedPanel.getDSECoordinatedPanel(this) != null) {
        (DSECoordinatedPanel.getDSECoordinatedPanel(this)).register(o);
    }
}

/**
 * Executes the repeat operation.
 */

public void repeat() {

    // For all the registered data exchangers inside this Sp Panel
    //Before doing the repeat operation check if this SpPanel is associated to a DSECoordinatedPanel
    //in such a way that for nested panels don't produce a null pointer exception when the repeat operation
    //is carried out.
    if (DSECoordinatedPanel.getDSECoordinatedPanel(this) != null) {

        Enumeration enumeration = getOutsiders().elements();
        Outsider temp = null;

        while (enumeration.hasMoreElements()) {
            temp = (Outsider) enumeration.nextElement();

            //Outsider for this Panel
            if (temp.getSpPanel() == this) {
                //Use the DataName information attached to the outsider
                String dataName = temp.getDataName();
                if ((dataName != null) && (dataName.length() > 0)) {
                    Object dataValue = DSECoordinatedPanel.getDSECoordinatedPanel(this).getSavedData().get(dataName);

                    // Trick to handle null values saved in the coordinator panel
                    if (dataValue == NULL_VALUE) {
                        dataValue = null;
                    }

                    temp.setDataValue(dataValue);
                }
                continue; //Next iteration in the element search
            }

            //Outsider for a nested Sp Panel
            if (temp.getSpPanel() instanceof EmbeddedPanel) {
                EmbeddedPanel nestedSpPanel = (EmbeddedPanel) temp.getSpPanel();
                if (nestedSpPanel.getNesting(nestedSpPanel) == true) {
                    //Use the DataName information attached to the outsider
                    String dataName = temp.getDataName();
                    if ((dataName != null) && (dataName.length() > 0)) {
                        Object dataValue = DSECoordinatedPanel.getDSECoordinatedPanel(this).getSavedData().get(dataName);

                        // Trick to handle null values saved in the coordinator panel
                        if (dataValue == NULL_VALUE) {
                            dataValue = null;
                        }

                        temp.setDataValue(dataValue);
                    }
                }
            }
        }

        //Go through all the members in order to repeat data exchangers which haven't
        // been included as outsiders

        Class c = exchangerClassCache;
        if (c == null) {
            try {
                c = Class.forName("com.ibm.dse.gui.DataExchanger");
            }
            catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            exchangerClassCache = c;
        }
        Vector componentVector = getComponents(c); //DataExchanger
        enumeration = componentVector.elements();
        DataExchanger aux = null;
        while (enumeration.hasMoreElements()) {
            aux = (DataExchanger) enumeration.nextElement();
            //Use the DataName information attached to the DataExchanger

            //The SpPasswordField is not considered public data, so its value
            // is not restored
            String dataName = aux.getDataName();
            // Password fields among the direct children are never restored from the saved data.
            // Entries with a null or empty data name are skipped, leaving their current value.
            if ((dataName != null) && (dataName.length() > 0) && (!(aux instanceof SpPasswordField))) {
                Object dataValue = DSECoordinatedPanel.getDSECoordinatedPanel(this).getSavedData().get(dataName);

                // Trick to handle null values saved in the coordinator panel
                if (dataValue == NULL_VALUE) {
                    dataValue = null;
                }

                aux.setDataValue(dataValue);
            }
        }

        //Go through all the members in order to repeat embedded panels

        c = embeddedPanelClassCache;
        if (c == null) {
            try {
                c = Class.forName("com.ibm.dse.gui.EmbeddedPanel");
            }
            catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            embeddedPanelClassCache = c;
        }
        componentVector = getComponents(c); //EmbeddedPanel
        enumeration = componentVector.elements();
        EmbeddedPanel sP = null;
        while (enumeration.hasMoreElements()) {
            sP = (EmbeddedPanel) enumeration.nextElement();
            if (sP.getNesting() == true) {
                ((SpPanel) sP).repeat();
            }
        }

        //Go through all the members in order to repeat internal tab panes

        c = spTabbedPaneClassCache;
        if (c == null) {
            try {
                c = Class.forName("com.ibm.dse.gui.SpTabbedPane");
            }
            catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            spTabbedPaneClassCache = c;
        }
        componentVector = getComponents(c); //SpTabbedPane
        enumeration = componentVector.elements();
        SpTabbedPane sPaneTab = null;
        while (enumeration.hasMoreElements()) {
            sPaneTab = (SpTabbedPane) enumeration.nextElement();
            sPaneTab.repeat();
        }

        //Set default state of the OK button after a repeat operation
        if (DSECoordinatedPanel.getDSECoordinatedPanel(this).get_OkButton() != null)
            {
            // The OK button is reset only when the coordinated panel has one.
            DSECoordinatedPanel.getDSECoordinatedPanel(this).enableOkButton();
        }

    }
    // This call runs only when a coordinated panel is found, after the OK button reset.
    if (DSECoordinatedPanel.getDSECoordinatedPanel(this) != null) {
        repeatDataExchangersScrolls();
    }
}

/**
 * repeatDataExchangersScrolls - Repeat every JScrollPane object on the panel.
 */

public void repeatDataExchangersScrolls() {

    Class c = scrollPaneClassCache;
    if (c == null) {
        try {
            c = Class.forName("javax.swing.JScrollPane");
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        scrollPaneClassCache = c;
    }
    Vector componentVector = getComponents(c); //JScrollPane
    Enumeration enumeration = componentVector.elements();
    JScrollPane scrollPane = null;
    while (enumeration.hasMoreElements()) {
        scrollPane = (JScrollPane) enumeration.nextElement();
        //if it is a DataExchanger I will set its value
        if (scrollPane.getViewport().getView() instanceof DataExchanger) {

            //Obtain the name attribute of scroll pane
            String dataName = ((DataExchanger) scrollPane.getViewport().getView()).getDataName();

            // Views with a null or empty data name keep their current value.
            if ((dataName != null) && (dataName.length() > 0)) {

                //Use dataName to access to the information saved in the coordinator panel
                Object dataValue = DSECoordinatedPanel.getDSECoordinatedPanel(this).getSavedData().get(dataName);

                // Trick to handle null values saved in the coordinator panel
                if (dataValue == NULL_VALUE) {
                    dataValue = null;
                }
                ((DataExchanger) scrollPane.getViewport().getView()).setDataValue(dataValue);
            }
        }
    }
}

/**
 * Saves the states enabled or disabled of the childs elements of the Panel.
 */
protected void saveEnabledStateComponents() {

    // One Boolean per direct child, in getComponents order. For example, three children enabled,
    // disabled, enabled give the vector true, false, true, which setEnabled later reads back by
    // index.
    Vector enableStateElements = new Vector();
    Component[] components = getComponents();
    int nLength = components.length;

    for (int i = 0; i < nLength; i++) {
        // Store the enable state of each element
        enableStateElements.addElement(new Boolean(components[i].isEnabled()));
    }

    setEnableStateElements(enableStateElements);
}

/**
 * Sets the SpButton of type "Clear" (fieldClearButton)
 * @param new_ClearButton the SpButton of type "Clear" 
 */

public void set_ClearButton(SpButton new_ClearButton) {
    fieldClearButton = new_ClearButton;
}

/**
 * Sets the SpButton of type "Repeat" (fieldRepeatButton)
 * @param new_RepeatButton the SpButton of type "Repeat" 
 */

public void set_RepeatButton(SpButton new_RepeatButton) {
    SpButton old_RepeatButton = fieldRepeatButton;
    fieldRepeatButton = new_RepeatButton;
}

/**
 * Sets the parameter to control the Ok activation
 */

public void setActivatedOkKey(boolean value) {
    boolean oldValue = fieldActivatedOkKey;
    fieldActivatedOkKey = value;
}

/**
 * setClearOutputData method to mark that this panel has to clear explicitly its output data.
 *
 */

public void setClearOutputData(boolean newClearOutputData) {
    fieldClearOutputData = newClearOutputData;
}

/**
 * Sets the state editable of this panel. Other elements contained in this panel
 * will be affected by the setEditable method if they have one.
 *
 * @param flag - a boolean value, control the editable selection on input fields
 */

public void setEditable(boolean flag) {
    Component[] components = getComponents();
    int length = components.length;

    // Types of parameters.
    Class[] paramTypes = { Boolean.TYPE };

    Object[] args = { new Boolean(flag) };
    for (int i = length - 1; i >= 0; i--) {
        try {
            // Only children with a public setEditable(boolean) taking a primitive boolean are
            // called. Others are skipped without error, and only direct children are reached.
            components[i].getClass().getMethod("setEditable", paramTypes).invoke(components[i], args);
        }
        catch (Exception e) {
            // If setEditable does not exist then we do not call it.
        }
    }

    boolean oldEditable = fieldEditable;
    fieldEditable = flag;
}

/**
 * Set the state enabled of this panel. This triggers the setEnabled of the components inside
 * the panel.
 *
 * @param flag - a boolean value, control the selection true for enable and false for disable
 */

public void setEnabled(boolean flag) {
    // The body runs only when the requested state differs from the current one. Disabling takes a
    // snapshot of the children first. Enabling with an empty snapshot returns at once, so the
    // panel stays disabled and is neither repainted nor has its scroll-pane views touched.
    if (flag != isEnabled()) {
        //Save the states enabled or disabled of the childs elements of the Panel
        if (flag == false) {
            saveEnabledStateComponents();
        }
        // No saved states to restore, do nothing
        else {
            if (getEnableStateElements().size() == 0) {
                return;
            }
        }

        super.setEnabled(flag);

        Component[] components = getComponents();
        int nLength = components.length;
        boolean value = flag;

        for (int i = 0; i < nLength; i++) {
            //Try to revert to the the saved status
            if (flag == true) {
                // Saved states are matched to children by position. Children must not be added,
                // removed or reordered while the panel is disabled: a shifted list restores the
                // wrong states, and a longer list runs past the end of the snapshot.
                value = ((Boolean) getEnableStateElements().elementAt(i)).booleanValue();
            }
            // Control the enable/disable for each component
            components[i].setEnabled(value);
        }
    }

    //Enable lists scroll-panels, if exists
    enableListScrolls(flag);

    //Force a repaint to be sure that the view is properly repainted,
    // the adding/removing of components into this panel may or not
    // have left graphics residuals
    repaint();

    return;
}

/**
 * setEnableStateElements - Set the enable value for the elements of the panel
 *
 * @param newEnableStateElements A new vector with the modified state to store in the panel
 */

public void setEnableStateElements(Vector newEnableStateElements) {
    fieldEnableStateElements = newEnableStateElements;
}

/**
 * Set the ErrorBean which shows the explanations of the errors in the entry fields
 * @param errorBean - The new away to show error messages
 */
public void setErrorBean(ErrorVisualBean errorBean) {
    fieldErrorBean = errorBean;
    // A bean that is also a JLabel becomes the error label as well.
    if (errorBean instanceof JLabel)
        fieldErrorLabel = (JLabel) errorBean;
}

/**
 * set the ErrorLabel which shows the explanations of the errors in the entry fields
 * @param label - The new JLabel to show error messages
 */
public void setErrorLabel(JLabel label) {
    // A plain JLabel that is not an ErrorVisualBean is ignored.
    if (label instanceof ErrorVisualBean)
        setErrorBean((ErrorVisualBean) label);
}

/**
 * set the _HELP_KEY helpID property
 *
 * @param id the helpID
 */
public void setHelpID(String id) {
    fieldHelpID = id;
}

/**
 * Sets the visible state of this panel. This triggers the setVisible of the components inside
 * the panel.
 * @param flag - a boolean value, control the selection true for visible and false for not visable
 */

public void setVisible(boolean flag) {
    super.setVisible(flag);

    Component[] cList = getComponents();

    // Every direct child gets the same visibility, so showing the panel also shows children that
    // had been hidden on their own.
    for (int i = cList.length - 1; i >= 0; i--) {
        cList[i].setVisible(flag);
    }
}
    // Error visual bean that forwards its text to a referenced JLabel
    static class ErrorBeanLabel extends JLabel implements ErrorVisualBean {
        SpPanel owner;
        private JLabel refJLabel = null;
        /**
         * Constructor of the ErrorBeanLabel.
         * @param parent SpPanel
         * @param errorLabel
         */
        public ErrorBeanLabel(SpPanel parent, JLabel errorLabel) {
            owner = parent;
            refJLabel = null;
            refJLabel = errorLabel;
        }
        /**
         * Text reads and writes go to the referenced label. Without one, reads give null and
         * writes are dropped.
         */
        public String getText() {
            if (refJLabel != null) {
                return refJLabel.getText();
            } else {
                return null;
            }
        }
        public String[] getListText() {
            if (refJLabel != null) {
                String[] aux = { refJLabel.getText()};
                return aux;
            } else {
                return null;
            }
        }
        public void setText(String s) {
            if (refJLabel != null) {
                refJLabel.setText(s);
            }
        }
        public void setListText(String[] s) {
            if (refJLabel != null) {
                // Only the first entry is shown, and s must hold at least one element. getListText
                // gives back that single text as a one-element array.
                refJLabel.setText(s[0]);
            }
        }
    }
}
