/*
 * An AWT text area for editing the SGML text of the Externalizable held by its parent
 * ExternalizableView, with a right-click popup menu for clipboard, tag insertion, font size and
 * colour actions. Leaving the field or choosing Accept sends the text through getTag, which cuts
 * it into '<...>' strings and nests them with createComposedTag, and then into the externalizable
 * with initializeFrom; a parse failure puts back the externalizable's own text and retries once.
 * Undo and redo walk a static history of text states with a static index, and font size and
 * colours are static too, so every instance shares them. The no-argument constructor is the only
 * one that builds the menus and registers the listeners. Menu actions reach their handlers through
 * actionPerformed and the conn wrappers, which print any Throwable instead of letting it escape.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.Vector;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class TextSGML extends TextArea implements ActionListener, FocusListener, MouseListener {

    /**
     * Shared gate for addState; clickedUndo and clickedRedo clear it only around their
     * changeExternalizableInParent call.
     */
    private static boolean addingStates = true;
    /**
     * Background colour read by initialize and changed by the Background menu; being static, every
     * instance reads the same value.
     */
    public static Color backgroundColor = Color.lightGray;

    /**
     * Selection start saved by focusLost; together with selected it lets cut and paste act on the
     * last selection after the field has lost focus. Reset to 0 by focusGained.
     */
    public int caret = 0;
    /**
     * The system clipboard, shared by all instances for cut, copy and paste and read again when
     * the popup decides whether Paste is enabled.
     */
    public static Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    /**
     * Foreground colour shared by all instances, changed by the Foreground menu.
     */
    public static Color color = Color.black;
    /**
     * Template inserted by showContext and by any Data, Format or Service tag item labelled
     * 'context'; four lines joined with the platform line separator, ending in '</context>'.
     */
    public static String context =
        new StringBuffer("<context id= type= parent= >").append(System.getProperty("line.separator")).append(
            "\t<refkcoll refid= >").append(
            System.getProperty("line.separator")).append("\t</refkcoll>").append(
            System.getProperty("line.separator")).append("</context>").toString();
    /**
     * Popup shown by popupRequested; conn0SetTarget points it at popupMenu1, otherwise
     * getPopupMenu creates an empty one.
     */
    PopupMenu fieldPopupMenu = null;
    /**
     * True between focusGained and focusLost; chooses whether clipboard actions use the live
     * selection or the saved caret and selected pair.
     */
    public boolean hasFocus = false;

    private Menu menu1 = null;
    private Menu menu2 = null;
    private Menu menu3 = null;
    private Menu menu4 = null;
    private Menu menu5 = null;
    private Menu menu6 = null;
    private MenuItem menuItem1 = null;
    private MenuItem menuItem10 = null;
    private MenuItem menuItem11 = null;
    private MenuItem menuItem12 = null;
    private MenuItem menuItem13 = null;
    private MenuItem menuItem14 = null;
    private MenuItem menuItem15 = null;
    private MenuItem menuItem16 = null;
    private MenuItem menuItem17 = null;
    private MenuItem menuItem18 = null;
    private MenuItem menuItem19 = null;
    private MenuItem menuItem2 = null;
    private MenuItem menuItem20 = null;
    private MenuItem menuItem21 = null;
    private MenuItem menuItem22 = null;
    private MenuItem menuItem23 = null;
    private MenuItem menuItem3 = null;
    private MenuItem menuItem4 = null;
    private MenuItem menuItem5 = null;
    private MenuItem menuItem6 = null;
    private MenuItem menuItem7 = null;
    private MenuItem menuItem8 = null;
    private MenuItem menuItem9 = null;
    private PopupMenu popupMenu1 = null;
    /**
     * Template inserted by showOperation: an opening line, three refformat lines and a closing
     * line, joined with the platform line separator.
     */
    public static String operation =
        new StringBuffer("<-OperationClass- id= operationContext= >").append(
            System.getProperty("line.separator")).append("\t<refformat name= refid= >").append(
            System.getProperty("line.separator")).append("\t<refformat name= refid= >").append(
            System.getProperty("line.separator")).append("\t<refformat name= refid= >").append(
            System.getProperty("line.separator")).append("</TestOperation>").toString();
    /**
     * Text that was selected when focus was last lost, empty after focusGained; its length gives
     * the span replaced by cut and paste while unfocused.
     */
    public String selected = "";
    /**
     * Font point size shared by all instances; initialize builds the font from it and the font
     * menu items step it by one.
     */
    public static int size = 12;
    /**
     * Index in states of the current text; -1 while the history is empty.
     */
    static int stateIndex = -1;

    /**
     * Static text history for undo and redo; entries after stateIndex are redo states until
     * addState cuts them off.
     */
    protected static Vector states = new Vector();

    /**
     * Only this constructor calls initialize, so only it builds the popup menu, registers the
     * listeners and applies the shared font and colours.
     */
    public TextSGML() {
        super();
        initialize();
    }

    /**
     * Like the other constructors that take arguments, this one skips initialize and so sets up no
     * popup menu, listeners, font or colours.
     */
    public TextSGML(int rows, int columns) {
        super(rows, columns);
    }

    public TextSGML(String text) {
        super(text);
    }

    public TextSGML(String text, int rows, int columns) {
        super(text, rows, columns);
    }

    public TextSGML(String text, int rows, int columns, int scrollbars) {
        super(text, rows, columns, scrollbars);
    }

    /**
     * Handles every registered menu item. Items inside a submenu of the Tags menu insert a tag at
     * the caret; every other item is compared with the cached items and forwarded to its conn
     * wrapper.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof MenuItem)
            if (((Menu) ((MenuItem) e.getSource()).getParent()).getParent() == getMenu5()) {
                int p = getCaretPosition();
                String s = ((MenuItem) e.getSource()).getLabel();
                // For label 'field' at caret 10, t is '<field >' (8 characters) and the caret
                // moves to 10 + 8 - 1 = 17, just before '>', ready for attributes.
                String t = new StringBuffer("<").append(s).append(" >").toString();
                // A tag item labelled 'context' inserts the whole multi-line context template
                // instead of an empty tag.
                if (s.equals("context"))
                    t = context;
                insert(t, p);
                setCaretPosition(p + t.length() - 1);
            }

        if (e.getSource() == getMenuItem5())
            conn1(e);
        if (e.getSource() == getMenuItem6())
            conn3(e);
        if (e.getSource() == getMenuItem9())
            conn4(e);
        if (e.getSource() == getMenuItem8())
            conn5(e);
        if (e.getSource() == getMenuItem10())
            conn6(e);
        if (e.getSource() == getMenuItem14())
            conn8(e);
        if (e.getSource() == getMenuItem2())
            conn11(e);
        if (e.getSource() == getMenuItem3())
            conn13(e);
        if (e.getSource() == getMenuItem1())
            conn14(e);
        if (e.getSource() == getMenuItem15())
            conn15(e);
        if (e.getSource() == getMenuItem17())
            conn16(e);
        if (e.getSource() == getMenuItem11())
            conn17(e);
        if (e.getSource() == getMenuItem19())
            conn18(e);
        if (e.getSource() == getMenuItem20())
            conn19(e);
        if (e.getSource() == getMenuItem21())
            conn20(e);
        if (e.getSource() == getMenuItem22())
            conn21(e);
        if (e.getSource() == getMenuItem23())
            conn30(e);
        if (e.getSource() == getMenuItem18())
            conn31(e);
    }

    /**
     * Records s as the newest state unless it equals the current one, so repeating identical text
     * adds nothing. Example: states [A, B, C] with stateIndex 1 after an undo; addState("D") cuts
     * the history to [A, B], moves the index to 2 and appends, giving [A, B, D], so C can no
     * longer be redone.
     */
    public static void addState(String s) {
        if (!addingStates)
            return;
        // The isEmpty test short-circuits, so elementAt is never reached with stateIndex -1 on an
        // empty history.
        if (states.isEmpty() || !states.elementAt(stateIndex).equals(s)) {
            if (stateIndex >= 0)
                states.setSize(stateIndex + 1); // Eliminate any states that are later than the
                                                // current state
            stateIndex++;
            states.addElement(s);
        }
    }

    private static void unusedMethod1() {}

    private static void unusedMethod2() {}

    /**
     * Parses the text and loads it into the parent's Externalizable with initializeFrom, then
     * hands it back to the parent. The parent must be an ExternalizableView, and a wait cursor is
     * shown meanwhile.
     */
    public void changeExternalizableInParent(boolean goOn) {
        getParent().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ExternalizableView parent = (ExternalizableView) getParent();
        Externalizable anExternalizable = parent.getExternalizable();
        if (anExternalizable == null) {
            setText("No Current Instance");
            getParent().setCursor(Cursor.getDefaultCursor());
            return;
        }
        // The externalizable's own rendering before the change; it becomes the fallback text if
        // parsing fails.
        String oldText = anExternalizable.toString();
        try {
            // Called before parsing with its result discarded; any exception it throws takes the
            // same error path as a parse failure.
            anExternalizable.externalizer().getTagInputStream();

            Tag aTag = getTag();
            anExternalizable.initializeFrom(aTag);

            parent.setExternalizable(anExternalizable);
            // ExternalizationTool parents are also told through externalized(false).
            if (parent instanceof ExternalizationTool)
                ((ExternalizationTool) parent).externalized(false);

        } catch (Exception e) {
            System.err.println(
                new StringBuffer("SGML Syntax Error. TextSGML.changeExternalizableInParent() -> ")
                    .append(
                    e).toString());
            // Puts the last good text back and tries once more with goOn false, so the retry
            // cannot recurse further; if the text already equals oldText nothing is retried.
            if (!getText().equals(oldText)) {
                setText(oldText);
                if (goOn)
                    changeExternalizableInParent(false);
            }
        }
        // Reached on success and after a handled failure; the early return above resets the cursor
        // itself.
        getParent().setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Copies the live selection when focused, else the text saved at focusLost; an empty string
     * puts nothing on the clipboard. The owner passed is a StringSelection of 'SGML'.
     */
    public void clickedCopy() {
        String aString;
        if (hasFocus)
            aString = getSelectedText();
        else
            aString = selected;
        if (aString.length() > 0)
            clipboard.setContents(new StringSelection(aString), new StringSelection("SGML"));
    }

    /**
     * Copies then deletes. Unfocused, it deletes from the saved caret for the length of selected:
     * caret 5 and selected 'abc' remove characters 5 up to 8. Any exception is swallowed.
     */
    public void clickedCut() {
        try {
            String aString;
            if (hasFocus) {
                aString = getSelectedText();
                clipboard.setContents(new StringSelection(aString), new StringSelection("SGML"));
                replaceRange("", getSelectionStart(), getSelectionEnd());
            } else {
                aString = selected;
                clipboard.setContents(new StringSelection(aString), new StringSelection("SGML"));
                replaceRange("", caret, caret + selected.length());
            }
        } catch (Exception e) {}
    }

    /**
     * Replaces the selection, or the saved caret and selected span when unfocused, with the
     * clipboard's text; if the clipboard holds no string flavor the exception is swallowed and the
     * text is left as it was.
     */
    public void clickedPaste() {
        try {
            String s = (String) clipboard
                .getContents(this)
                .getTransferData(
                DataFlavor.stringFlavor);
            if (hasFocus)
                replaceRange(s, getSelectionStart(), getSelectionEnd());
            else
                replaceRange(s, caret, caret + selected.length());
        } catch (Exception e) {}
    }

    /**
     * Moves forward one entry when one exists after stateIndex: size 3 and index 1 redo to entry
     * 2. The restored text is then reparsed into the parent with addState switched off.
     */
    public void clickedRedo() {
        try {
            if (states.size() > stateIndex + 1) {
                stateIndex++;
                addingStates = false; // restoring a saved state must not record a new one
                setText((String) states.elementAt(stateIndex));
                changeExternalizableInParent(true);
                addingStates = true;
            }
        } catch (Exception e) {
            System.err.println("Not able to redo.");
        }
    }

    /**
     * Steps back one entry; index 0 is the oldest state and is never stepped past. The text is set
     * before addState is switched off, and only the reparse runs with it off.
     */
    public void clickedUndo() {
        try {

            if (stateIndex > 0) {
                stateIndex--;
                setText((String) states.elementAt(stateIndex));
                addingStates = false; // restoring a saved state must not record a new one
                changeExternalizableInParent(true);
                addingStates = true;
            }
        } catch (Exception e) {
            System.err.println("Not able to undo.");
        }
    }

    /**
     * Each conn wrapper calls one action and passes any Throwable to handleException, which only
     * prints it, so no exception from a menu or mouse action reaches the AWT event thread. This
     * one makes popupMenu1 the menu that popupRequested shows.
     */
    private void conn0SetTarget() {
        try {
            setPopupMenu(getPopupMenu1());
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn1(java.awt.event.ActionEvent event) {
        try {
            increaseFont();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn11(java.awt.event.ActionEvent event) {
        try {
            clickedCopy();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn13(java.awt.event.ActionEvent event) {
        try {
            clickedPaste();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn14(java.awt.event.ActionEvent event) {
        try {
            clickedCut();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn15(java.awt.event.ActionEvent event) {
        try {
            showOperation();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn16(java.awt.event.ActionEvent event) {
        try {
            showContext();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn17(java.awt.event.ActionEvent event) {
        try {
            clickedUndo();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn18(java.awt.event.ActionEvent event) {
        try {
            setBWhite();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn19(java.awt.event.ActionEvent event) {
        try {
            setBGray();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn2(java.awt.event.MouseEvent event) {
        try {
            popupRequested(event);
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn20(java.awt.event.ActionEvent event) {
        try {
            setBBlack();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn21(java.awt.event.ActionEvent event) {
        try {
            setBCyan();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn3(java.awt.event.ActionEvent event) {
        try {
            decreaseFont();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn30(java.awt.event.ActionEvent event) {
        try {
            setBBlue();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn31(java.awt.event.ActionEvent event) {
        try {
            clickedRedo();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn4(java.awt.event.ActionEvent event) {
        try {
            setYellow();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn5(java.awt.event.ActionEvent event) {
        try {
            setWhite();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn6(java.awt.event.ActionEvent event) {
        try {
            setBlack();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    /**
     * Focus lost: commits the edited text to the parent's externalizable.
     */
    private void conn7(java.awt.event.FocusEvent event) {
        try {
            changeExternalizableInParent(true);
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    /**
     * Accept item: the same commit as losing focus.
     */
    private void conn8(java.awt.event.ActionEvent event) {
        try {
            changeExternalizableInParent(true);
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    /**
     * Nests tag strings read from the shared enumeration under aTag until it reads the closing tag
     * whose name is '/' plus aTag's name; that closing tag is added as aTag's last sub tag. Each
     * nested call consumes its own children, so on return the enumeration stands just after that
     * child's closing tag.
     */
    public void createComposedTag(Tag aTag, String fileTitle, Enumeration enumeration)
        throws IOException, DSEException {
        boolean isSimpleTag = false;
        boolean isDecorator = false;
        String formatFileTitle = null;

        ExternalizableView parent = (ExternalizableView) getParent();
        Externalizable anExternalizable = parent.getExternalizable();

        Tag subTag = null;

        try {
            aTag.setIsAComposedTag(true);
            try {
                subTag = new Tag((String) enumeration.nextElement());
            } catch (NoSuchElementException e) {
                throw new DSEException(
                    DSEException.harmless,
                    "tag definition error",
                    new StringBuffer("an error has occured in the tag ").append(aTag).append(
                        ". Source of error: this tag or one of its subtags may not have been correctly defined.").toString());
            }
            // Example: after '<kColl id=x>', the strings '<field id=a>' and '</kColl>' add the
            // field as a sub tag and then end the loop on the tag named '/kColl'.
            while (!subTag.getName().equals(new StringBuffer("/").append(aTag.getName()).toString())) {
                formatFileTitle = com.ibm.dse.base.Settings.getSgmlFormatFile();
                // The format file title is read on every pass; the decorator check below applies
                // only when fileTitle matches it ignoring case.
                isSimpleTag =
                    anExternalizable.externalizer().getTagInputStream().isSimpleTag(subTag, false);

                // check to see if this is a decorator
                if (fileTitle != null
                    && fileTitle.equalsIgnoreCase(formatFileTitle)
                    && anExternalizable.externalizer().getTagInputStream().isDecorator(subTag)) {
                    // A decorator is attached to the most recent sub tag already added to aTag and
                    // is not added as a sub tag itself, so it must follow a sibling.
                    isDecorator = true;
                    ((Tag) aTag.getSubTags().lastElement()).getDecorators().addElement(subTag);
                    if (!((Tag) aTag.getSubTags().lastElement()).hasDecorators())
                        ((Tag) aTag.getSubTags().lastElement()).setHasDecorators(true);
                }

                // Non-simple tags recurse to collect their own children; names starting with '!'
                // never recurse.
                if (!isSimpleTag && subTag.getName().charAt(0) != '!')
                    createComposedTag(subTag, fileTitle, enumeration);
                if (!isDecorator)
                    aTag.addSubTag(subTag);
                try {
                    subTag = new Tag((String) enumeration.nextElement());
                    // Only reached when a next string exists; a decorator flag left by the pass
                    // just finished is cleared here.
                    isDecorator = false; // reset this flag for next tag
                } catch (NoSuchElementException e) {
                    throw new DSEException(
                        DSEException.harmless,
                        "tag definition error",
                        new StringBuffer("an error has occured in the tag ").append(aTag).append(
                            ". Source of error: this tag or one of its subtags may not have been correctly defined.").toString());
                }
            }
            aTag.addSubTag(subTag);

        } catch (DSEException e) {
            // Rewrapping at each level means the DSEException that escapes names the outermost tag
            // being composed.
            throw new DSEException(
                DSEException.harmless,
                "tag definition error",
                new StringBuffer("an error has occured in the tag ").append(aTag).append(
                    ". Source of error: this tag or one of its subtags may not have been correctly defined.").toString());
        } catch (Exception e) {
            // Any other exception surfaces as an IOException carrying its message.
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Lowers the shared size by one point and asks the parent ExternalizableView to apply the
     * font.
     */
    public void decreaseFont() {
        size--;
        ((ExternalizableView) getParent()).setTextSGMLFont();
    }

    /**
     * Reports every AWT event type as enabled.
     */
    public boolean eventEnabled(AWTEvent e) {
        return true;
    }

    /**
     * Clears the saved selection, so clipboard actions switch to the live selection.
     */
    public void focusGained(FocusEvent e) {
        caret = 0;
        selected = "";
        hasFocus = true;
    }

    /**
     * Saves selection start and text for the unfocused clipboard path, then commits the text
     * through conn7 when the event came from this field.
     */
    public void focusLost(FocusEvent e) {
        caret = getSelectionStart();
        selected = getSelectedText();
        hasFocus = false;
        if (e.getSource() == this)
            conn7(e);
    }

    /**
     * Menu getters create their item on first use. handleException only prints errors, so a getter
     * returns null if creation failed.
     */
    private Menu getMenu1() {
        if (menu1 == null) {
            try {
                menu1 = new java.awt.Menu();
                menu1.setLabel("Data");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menu1;
    }

    private Menu getMenu2() {
        if (menu2 == null) {
            try {
                menu2 = new java.awt.Menu();
                menu2.setLabel("Format");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menu2;
    }

    private Menu getMenu3() {
        if (menu3 == null) {
            try {
                menu3 = new java.awt.Menu();
                menu3.setLabel("Background");
                menu3.add(getMenuItem19());
                menu3.add(getMenuItem20());
                menu3.add(getMenuItem21());
                menu3.add(getMenuItem22());
                menu3.add(getMenuItem23());
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menu3;
    }

    private Menu getMenu4() {
        if (menu4 == null) {
            try {
                menu4 = new java.awt.Menu();
                menu4.setLabel("Service");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menu4;
    }

    /**
     * The Tags submenu: Data, Format and Service submenus filled by the show...Tags methods, plus
     * the Context and Operation items; actionPerformed recognises tag items by this menu being
     * their grandparent.
     */
    private Menu getMenu5() {
        if (menu5 == null) {
            try {
                menu5 = new java.awt.Menu();
                menu5.setLabel("Tags");
                menu5.add(getMenu1());
                menu5.add(getMenu2());
                menu5.add(getMenuItem17());
                menu5.add(getMenu4());
                menu5.add(getMenuItem15());
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menu5;
    }

    private Menu getMenu6() {
        if (menu6 == null) {
            try {
                menu6 = new java.awt.Menu();
                menu6.setLabel("Foreground");
                menu6.add(getMenuItem8());
                menu6.add(getMenuItem10());
                menu6.add(getMenuItem9());
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menu6;
    }

    private MenuItem getMenuItem1() {
        if (menuItem1 == null) {
            try {
                menuItem1 = new MenuItem();
                menuItem1.setLabel("Cut");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem1;
    }

    private MenuItem getMenuItem10() {
        if (menuItem10 == null) {
            try {
                menuItem10 = new MenuItem();
                menuItem10.setLabel("Black");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem10;
    }

    private MenuItem getMenuItem11() {
        if (menuItem11 == null) {
            try {
                menuItem11 = new MenuItem();
                menuItem11.setLabel("Undo");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem11;
    }

    private MenuItem getMenuItem12() {
        if (menuItem12 == null) {
            try {
                menuItem12 = new MenuItem();
                // A MenuItem labelled '-' is shown by AWT as a separator; getMenuItem4, 7, 12, 13
                // and 16 all serve as separators in popupMenu1.
                menuItem12.setLabel("-");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem12;
    }

    private MenuItem getMenuItem13() {
        if (menuItem13 == null) {
            try {
                menuItem13 = new MenuItem();
                menuItem13.setLabel("-");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem13;
    }

    /**
     * Accept commits the text through conn8.
     */
    private MenuItem getMenuItem14() {
        if (menuItem14 == null) {
            try {
                menuItem14 = new MenuItem();
                menuItem14.setLabel("Accept");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem14;
    }

    private MenuItem getMenuItem15() {
        if (menuItem15 == null) {
            try {
                menuItem15 = new MenuItem();
                menuItem15.setLabel("Operation");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem15;
    }

    private MenuItem getMenuItem16() {
        if (menuItem16 == null) {
            try {
                menuItem16 = new MenuItem();
                menuItem16.setLabel("-");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem16;
    }

    private MenuItem getMenuItem17() {
        if (menuItem17 == null) {
            try {
                menuItem17 = new MenuItem();
                menuItem17.setLabel("Context");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem17;
    }

    private MenuItem getMenuItem18() {
        if (menuItem18 == null) {
            try {
                menuItem18 = new MenuItem();
                menuItem18.setLabel("Redo");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem18;
    }

    private MenuItem getMenuItem19() {
        if (menuItem19 == null) {
            try {
                menuItem19 = new MenuItem();
                menuItem19.setLabel("White");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem19;
    }

    private MenuItem getMenuItem2() {
        if (menuItem2 == null) {
            try {
                menuItem2 = new MenuItem();
                menuItem2.setLabel("Copy");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem2;
    }

    private MenuItem getMenuItem20() {
        if (menuItem20 == null) {
            try {
                menuItem20 = new MenuItem();
                menuItem20.setLabel("Gray");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem20;
    }

    private MenuItem getMenuItem21() {
        if (menuItem21 == null) {
            try {
                menuItem21 = new MenuItem();
                menuItem21.setLabel("Black");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem21;
    }

    private MenuItem getMenuItem22() {
        if (menuItem22 == null) {
            try {
                menuItem22 = new MenuItem();
                menuItem22.setLabel("Cyan");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem22;
    }

    private MenuItem getMenuItem23() {
        if (menuItem23 == null) {
            try {
                menuItem23 = new MenuItem();
                menuItem23.setLabel("Blue");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem23;
    }

    private MenuItem getMenuItem3() {
        if (menuItem3 == null) {
            try {
                menuItem3 = new MenuItem();
                menuItem3.setLabel("Paste");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem3;
    }

    private MenuItem getMenuItem4() {
        if (menuItem4 == null) {
            try {
                menuItem4 = new MenuItem();
                menuItem4.setLabel("-");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem4;
    }

    private MenuItem getMenuItem5() {
        if (menuItem5 == null) {
            try {
                menuItem5 = new MenuItem();
                menuItem5.setLabel("Increase Font");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem5;
    }

    private MenuItem getMenuItem6() {
        if (menuItem6 == null) {
            try {
                menuItem6 = new MenuItem();
                menuItem6.setLabel("Decrease Font");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem6;
    }

    private MenuItem getMenuItem7() {
        if (menuItem7 == null) {
            try {
                menuItem7 = new MenuItem();
                menuItem7.setLabel("-");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem7;
    }

    private MenuItem getMenuItem8() {
        if (menuItem8 == null) {
            try {
                menuItem8 = new MenuItem();
                menuItem8.setLabel("White");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem8;
    }

    private MenuItem getMenuItem9() {
        if (menuItem9 == null) {
            try {
                menuItem9 = new MenuItem();
                menuItem9.setLabel("Yellow");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return menuItem9;
    }

    /**
    * Gets the popupMenu property (java.awt.PopupMenu) value.
    * 
    * @return The popupMenu property value.
    * @see #setPopupMenu
    */
    public java.awt.PopupMenu getPopupMenu() {
        // Created empty on first use when conn0SetTarget has not set it; popupRequested adds and
        // shows whatever this returns.
        if (fieldPopupMenu == null) {
            try {
                fieldPopupMenu = new java.awt.PopupMenu();
            } catch (Throwable e) {
                System.err.println("Exception creating popupMenu property.");
            }
        }
        return fieldPopupMenu;
    }

    /**
     * Builds the full popup in display order: Undo, Redo, Cut, Copy, Paste, the font items, Tags,
     * Foreground, Background and Accept, with separator items between groups.
     */
    private PopupMenu getPopupMenu1() {
        if (popupMenu1 == null) {
            try {
                popupMenu1 = new java.awt.PopupMenu();
                popupMenu1.add(getMenuItem11());
                popupMenu1.add(getMenuItem18());
                popupMenu1.add(getMenuItem12());
                popupMenu1.add(getMenuItem1());
                popupMenu1.add(getMenuItem2());
                popupMenu1.add(getMenuItem3());
                popupMenu1.add(getMenuItem4());
                popupMenu1.add(getMenuItem5());
                popupMenu1.add(getMenuItem6());
                popupMenu1.add(getMenuItem16());
                popupMenu1.add(getMenu5());
                popupMenu1.add(getMenuItem7());
                popupMenu1.add(getMenu6());
                popupMenu1.add(getMenu3());
                popupMenu1.add(getMenuItem13());
                popupMenu1.add(getMenuItem14());
            } catch (Throwable exc) {
                handleException(exc);
            }
        }
        return popupMenu1;
    }

    /**
     * Parses the whole text into one Tag tree. Needs a parent ExternalizableView whose
     * externalizable's input stream supplies the SGML file title passed on to createComposedTag.
     */
    public Tag getTag() throws IOException {

        ExternalizableView parent = (ExternalizableView) getParent();
        Externalizable anExternalizable = parent.getExternalizable();

        int i;
        Vector v = new Vector();
        String t = "";
        String s = getText();
        Tag aTag = null;
        // split the text into the strings of its tags, from '<' to '>'
        for (i = 0; i < s.length(); i++) {
            // A string starts at '<' and grows until '>'; text outside tags is dropped. 'ab<x>cd<y
            // z>' gives ['<x>', '<y z>'], and text after the last '>' is never added.
            if (s.charAt(i) == '<' || t.length() > 0)
                t = new StringBuffer(String.valueOf(t)).append(s.charAt(i)).toString();
            if (s.charAt(i) == '>') {
                v.addElement(t);
                t = "";
            }
        }
        // A single tag needs no nesting and is returned without reading the SGML file title.
        if (v.size() == 1)
            return new Tag((String) v.elementAt(0));
        Enumeration theStringTags = v.elements();
        aTag = new Tag((String) theStringTags.nextElement());
        // The title lets createComposedTag treat decorators specially only when the file being
        // edited is the format file.
        String title =
            anExternalizable.externalizer().getTagInputStream().getSgmlFileTitle(
                anExternalizable.externalizer().getTagInputStream().getSgmlFile());
        try {
            createComposedTag(aTag, title, theStringTags);
        } catch (DSEException e) {
            throw new IOException(e.getMessage());
        }
        return aTag;
    }

    /**
     * Prints and continues; callers then return whatever state they had reached.
     */
    private void handleException(Throwable exception) {
    	exception.printStackTrace(System.err);
    }

    /**
     * Raises the shared size by one point and asks the parent ExternalizableView to apply the
     * font.
     */
    public void increaseFont() {
        size++;
        ((ExternalizableView) getParent()).setTextSGMLFont();
    }

    /**
     * Each getter builds its item on first use; this instance listens to every action item and to
     * its own mouse and focus events, and conn0SetTarget then installs popupMenu1. Tag items
     * created later by the show...Tags methods register themselves.
     */
    private void initConnections() {
        getMenuItem5().addActionListener(this);
        addMouseListener(this);
        getMenuItem6().addActionListener(this);
        getMenuItem9().addActionListener(this);
        getMenuItem8().addActionListener(this);
        getMenuItem10().addActionListener(this);
        addFocusListener(this);
        getMenuItem14().addActionListener(this);
        getMenuItem2().addActionListener(this);
        getMenuItem3().addActionListener(this);
        getMenuItem1().addActionListener(this);
        getMenuItem15().addActionListener(this);
        getMenuItem17().addActionListener(this);
        getMenuItem11().addActionListener(this);
        getMenuItem19().addActionListener(this);
        getMenuItem20().addActionListener(this);
        getMenuItem21().addActionListener(this);
        getMenuItem22().addActionListener(this);
        getMenuItem23().addActionListener(this);
        getMenuItem18().addActionListener(this);
        conn0SetTarget();
    }

    /**
     * The menus must exist, through initConnections, before the show...Tags methods fill the Data,
     * Format and Service submenus; font and colours come from the static fields.
     */
    private void initialize() {
        setName("TextSGML");

        setName("TextSGML");
        setSize(150, 150);
        initConnections();
        setForeground(color);
        setBackground(backgroundColor);
        setFont(new Font("courier", Font.PLAIN, size));
        showDataTags();
        showFormatTags();
        showServiceTags();
    }

    /**
     * Starts the application.
     * 
     * @param args An array of command-line arguments
     */
    public static void main(java.lang.String[] args) {
        // Runs the editor alone in a window, falling back to a plain Frame if the named frame
        // class cannot be loaded.
        try {
            Frame frame;
            try {
                Class aFrameClass = Class.forName("uvm.abt.edit.TestFrame");
                frame = (Frame) aFrameClass.newInstance();
            } catch (java.lang.Throwable e) {
                frame = new Frame();
            }
            TextSGML aTextSGML = new TextSGML();
            frame.add("Center", aTextSGML);
            frame.setSize(aTextSGML.getSize());
            frame.setVisible(true);
        } catch (Throwable e) {
            System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.TextSGML");
        }
    }

    public void mouseClicked(MouseEvent e) {}

    public void mouseEntered(MouseEvent e) {}

    public void mouseExited(MouseEvent e) {}

    public void mousePressed(MouseEvent e) {}

    /**
     * Only release events reach popupRequested; the press handler is empty.
     */
    public void mouseReleased(MouseEvent e) {
        if (e.getSource() == this)
            conn2(e);
    }

    /**
     * Shows the popup only for platform popup triggers. Before that, Cut and Copy are enabled only
     * with a selection, Paste only with non-empty clipboard text, and Undo and Redo only when the
     * parent frame has no origin or its origin has none.
     */
    public void popupRequested(java.awt.event.MouseEvent mouseEvent) {
        if (mouseEvent.isPopupTrigger()) {
            try {
                String s = (String) clipboard
                    .getContents(this)
                    .getTransferData(
                    DataFlavor.stringFlavor);
                getMenuItem1().setEnabled(getSelectedText().length() > 0);
                getMenuItem2().setEnabled(getSelectedText().length() > 0);
                getMenuItem3().setEnabled(s.length() > 0);
                boolean showUndo =
                    ((ExternalizationFrame) getParent()).getOrigin() == null
                        || ((ExternalizationFrame) ((ExternalizationFrame) getParent()).getOrigin())
                            .getOrigin()
                            == null;
                getMenuItem11().setEnabled(showUndo);
                getMenuItem18().setEnabled(showUndo);
            } catch (Exception e) {}
            // Reached even after a failure above, in which case the items keep their previous
            // enabled state.
            add(getPopupMenu());
            getPopupMenu().show(this, mouseEvent.getX(), mouseEvent.getY());
        }
    }

    /**
     * Clears the shared history for every instance; the next addState starts again at index 0.
     */
    public static void resetStates() {

        states = new Vector();
        stateIndex = -1;
    }

    /**
     * Sets the shared background colour and asks the parent view to apply colours; the other
     * colour setters follow the same pattern, with setBlack, setWhite and setYellow changing the
     * foreground.
     */
    public void setBBlack() {
        backgroundColor = Color.black;
        ((ExternalizableView) getParent()).setTextSGMLColor();
    }

    public void setBBlue() {
        backgroundColor = Color.blue;
        ((ExternalizableView) getParent()).setTextSGMLColor();
    }

    public void setBCyan() {
        backgroundColor = Color.cyan;
        ((ExternalizableView) getParent()).setTextSGMLColor();
    }

    public void setBGray() {
        backgroundColor = Color.lightGray;
        ((ExternalizableView) getParent()).setTextSGMLColor();
    }

    public void setBlack() {
        color = Color.black;
        ((ExternalizableView) getParent()).setTextSGMLColor();
    }

    public void setBWhite() {
        backgroundColor = Color.white;
        ((ExternalizableView) getParent()).setTextSGMLColor();
    }

    /**
    * Sets the popupMenu property (java.awt.PopupMenu) value.
    * @param popupMenu The new value for the property.
    * @see #getPopupMenu
    */
    public void setPopupMenu(java.awt.PopupMenu popupMenu) {
        fieldPopupMenu = popupMenu;
    }

    public void setWhite() {
        color = Color.white;
        ((ExternalizableView) getParent()).setTextSGMLColor();
    }

    public void setYellow() {
        color = Color.yellow;
        ((ExternalizableView) getParent()).setTextSGMLColor();
    }

    /**
     * Inserts the context template at the caret and leaves the caret one character before its end,
     * just before the final '>'.
     */
    public void showContext() {
        int p = getCaretPosition();
        insert(context, p);
        setCaretPosition(p + context.length() - 1);
    }

    /**
     * Rebuilds the Data submenu from the keys of the data tag table; removeAll first keeps a
     * second call from duplicating items. Each new item goes through actionPerformed as a tag
     * insert.
     */
    public void showDataTags() {
        getMenu1().removeAll();
        Enumeration en = com.ibm.dse.base.Settings.getTagClassTableForData().keys();
        while (en.hasMoreElements()) {
            MenuItem mi = new MenuItem((String) en.nextElement());
            getMenu1().add(mi);
            mi.addActionListener(this);
        }
    }

    public void showFormatTags() {

        getMenu2().removeAll();
        // With no format table the Format submenu stays empty.
        if (com.ibm.dse.base.Settings.getTagClassTableForFormats() == null)
            return;
        Enumeration en = com.ibm.dse.base.Settings.getTagClassTableForFormats().keys();
        while (en.hasMoreElements()) {
            MenuItem mi = new MenuItem((String) en.nextElement());
            getMenu2().add(mi);
            mi.addActionListener(this);

        }
    }

    /**
     * Inserts the operation template at the caret and leaves the caret just before its final '>'.
     */
    public void showOperation() {
        int p = getCaretPosition();
        insert(operation, p);
        setCaretPosition(p + operation.length() - 1);
    }

    public void showServiceTags() {
        getMenu4().removeAll();
        // With no service table the Service submenu stays empty.
        if (com.ibm.dse.base.Settings.getTagClassTableForServices() == null)
            return;
        Enumeration en = com.ibm.dse.base.Settings.getTagClassTableForServices().keys();
        while (en.hasMoreElements()) {
            MenuItem mi = new MenuItem((String) en.nextElement());
            getMenu4().add(mi);
            mi.addActionListener(this);

        }
    }
}
