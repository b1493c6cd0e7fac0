/*
 * Builds a fixed-layout AWT window for editing an Operation and keeps that object in step with the
 * widgets. Each widget is built once by its own getter and placed at absolute coordinates by
 * initialize, which then makes this frame the single listener for action, text, focus and item
 * events and fills the five lists. The listener methods dispatch by event source to small conn
 * handlers, which call the changed methods; these update the Operation from getExternalizable and
 * call writeExternalizable to refresh the SGML area. setExternalizable works the other way,
 * loading an Operation into the widgets, and shares the fromSetExternalizable flag with setClient
 * and setServer so that mode switches and reloads do not call each other endlessly.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.FormatElement;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Editor frame for one Operation; every method here casts getExternalizable to Operation, so
 * giving setExternalizable any other Externalizable fails with a ClassCastException on first use.
 */
public final class OperationView extends ExternalizationFrame implements
        ActionListener, FocusListener, ItemListener, TextListener {
    /**
     * True only while setExternalizable is calling setClient or setServer, so those two skip their
     * own call back into setExternalizable; setType clears it before a user-driven switch and
     * setExternalizable clears it again at its end.
     */
    boolean fromSetExternalizable = false;

    /**
     * OK button; changedClass and changedName recompute whether it is enabled, and a click goes
     * through conn0 to clickedOK.
     */
    private Button button1 = null;

    /**
     * Client option; conn24 and conn28 both pass its state alone to setType, so this box decides
     * the mode for events from either checkbox.
     */
    private Checkbox checkbox1 = null;

    /**
     * Server option; once initConnections puts it in checkboxGroup1 with the client box, checking
     * it unchecks the client box.
     */
    private Checkbox checkbox2 = null;

    /**
     * Group that makes the two checkboxes exclusive; it takes effect only after conn36SetTarget
     * and conn37SetTarget have run.
     */
    private CheckboxGroup checkboxGroup1 = null;

    /**
     * Static captions; none has a listener, and each one's text, font and position come from its
     * lazy getter.
     */
    private Label label1 = null;

    private Label label10 = null;

    private Label label11 = null;

    private Label label12 = null;

    private Label label13 = null;

    private Label label2 = null;

    private Label label3 = null;

    private Label label4 = null;

    private Label label5 = null;

    private Label label6 = null;

    private Label label7 = null;

    private Label label8 = null;

    private Label label9 = null;

    /**
     * Package-local List type whose fillWithExternalizedInstances loads the choices; its action
     * events reach changedContext through actionPerformed and conn1.
     */
    private List listContext = null;

    /**
     * Reply format list, placed inside panel2, which setServer enables and setClient disables.
     */
    private List listCSReplyFormat = null;

    /**
     * Request format list, placed inside panel1, which setClient enables and setServer disables.
     */
    private List listCSRequestFormat = null;

    /**
     * Host receive format list; choosing from it never changes the client or server mode.
     */
    private List listReceiveFormat = null;

    /**
     * Host send format list; like the receive list, it is in both modes.
     */
    private List listSendFormat = null;

    /**
     * Container for the client-only widgets: the request format list and the server operation name
     * and parent context fields.
     */
    private Panel panel1 = null;

    /**
     * Container for the server-only reply format list; it starts disabled.
     */
    private Panel panel2 = null;

    private TextField textClass = null;

    private TextField textName = null;

    /**
     * Shows the serialized form refreshed by writeExternalizable; getTextSGML exposes it outside
     * the class.
     */
    private TextSGML textSGML1 = null;

    /**
     * Server operation name field; each edit goes through conn13 into changedSON.
     */
    private TextField textSON = null;

    /**
     * Server operation parent context field; each edit goes through conn15 into changedSOPCN.
     */
    private TextField textSOPCN = null;

    public OperationView() {
        super();

        // Builds every component, registers the listeners and fills the lists; nothing reacts to
        // events until this has run.
        initialize();
    }

    /**
     * @param arg1 java.lang.String
     */
    public OperationView(String arg1) {
        // Passes the title text to the superclass; components and listeners are set up only by the
        // no-argument constructor's call to initialize.
        super(arg1);
    }

    /**
     * Compares the event source with each component, using the same instances the getters cached
     * and initConnections registered, so at most one branch matches per event.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == getButton1())
            conn0(e);
        if (e.getSource() == getListContext())
            conn1(e);
        if (e.getSource() == getListSendFormat())
            conn2(e);
        if (e.getSource() == getListReceiveFormat())
            conn5(e);
        if (e.getSource() == getListCSRequestFormat())
            conn7(e);
        if (e.getSource() == getListCSReplyFormat())
            conn26(e);
    }

    /**
     * Stores the class name and refreshes the SGML text, then enables OK only when both class and
     * name are non-empty; for example, a class of "x.Op" with an empty name keeps OK disabled
     * until a name is typed.
     */
    public void changedClass(String aClassName) {
        ((Operation) getExternalizable()).setClassName(aClassName);
        writeExternalizable();
        getButton1().setEnabled(aClassName.length() > 0
                && ((Operation) getExternalizable()).getName().length() > 0);
    }

    /**
     * Checks the selected reference by reading it through Context.readObject, then stores a fresh
     * Context that carries only the name. Both calls drop the first four characters of the list
     * item, so an item "abcdMyCtx" gives the name "MyCtx".
     */
    public void changedContext(String aReference) throws java.io.IOException {
        try {
            Context lContext = (Context) Context
                    .readObject(aReference.substring(4));

            Context aContext = new Context();
            aContext.setName(aReference.substring(4));
            ((Operation) getExternalizable()).setContext(aContext);
            writeExternalizable();
        } catch (Exception e) {
            // A read failure leaves the Operation's context as it was and shows a modal message
            // instead of passing the exception on; an item shorter than four characters takes the
            // same path, because substring throws.
            DlgBox x = new DlgBox(this);
            x.showModalDlgBox("Operation",
                    "The selected reference is not valid.\nPlease, retry.");
        }
    }

    /**
     * Same pattern as changedContext for the reply format: the first readObject call checks the
     * reference, and the element stored under csReplyFormat comes from a second readObject on the
     * same trimmed name. setClient removes this key and setExternalizable reads it back, so the
     * key text must match in all three places.
     */
    public void changedCSReplyFormat(String aReference)
            throws java.io.IOException {
        try {
            FormatElement lFormat = (FormatElement) FormatElement
                    .readObject(aReference.substring(4));

            ((Operation) getExternalizable()).getFormats().put("csReplyFormat",
                    FormatElement.readObject(aReference.substring(4)));
            writeExternalizable();
        } catch (Exception e) {
            DlgBox x = new DlgBox(this);
            x.showModalDlgBox("Operation",
                    "The selected reference is not valid.\nPlease, retry.");
        }
    }

    /**
     * Stores under csRequestFormat, the key that setServer removes and that setExternalizable
     * treats as a sign of client mode; a bad reference shows the modal message and leaves the map
     * as it was.
     */
    public void changedCSRequestFormat(String aReference)
            throws java.io.IOException {
        try {
            FormatElement lFormat = (FormatElement) FormatElement
                    .readObject(aReference.substring(4));

            ((Operation) getExternalizable()).getFormats().put(
                    "csRequestFormat",
                    FormatElement.readObject(aReference.substring(4)));
            writeExternalizable();
        } catch (Exception e) {
            DlgBox x = new DlgBox(this);
            x.showModalDlgBox("Operation",
                    "The selected reference is not valid.\nPlease, retry.");
        }
    }

    /**
     * Stores under hostReceiveFormat; neither mode switch removes this key, so it survives changes
     * between client and server.
     */
    public void changedHostReceiveFormat(String aReference)
            throws java.io.IOException {
        try {
            FormatElement lFormat = (FormatElement) FormatElement
                    .readObject(aReference.substring(4));

            ((Operation) getExternalizable()).getFormats().put(
                    "hostReceiveFormat",
                    FormatElement.readObject(aReference.substring(4)));
            writeExternalizable();
        } catch (Exception e) {
            DlgBox x = new DlgBox(this);
            x.showModalDlgBox("Operation",
                    "The selected reference is not valid.\nPlease, retry.");
        }
    }

    /**
     * Stores under hostSendFormat, with the same four-character trim and the same failure handling
     * as the other format handlers.
     */
    public void changedHostSendFormat(String aReference)
            throws java.io.IOException {
        try {
            FormatElement lFormat = (FormatElement) FormatElement
                    .readObject(aReference.substring(4));

            ((Operation) getExternalizable()).getFormats().put(
                    "hostSendFormat",
                    FormatElement.readObject(aReference.substring(4)));
            writeExternalizable();
        } catch (Exception e) {
            DlgBox x = new DlgBox(this);
            x.showModalDlgBox("Operation",
                    "The selected reference is not valid.\nPlease, retry.");
        }
    }

    /**
     * Mirror of changedClass: OK is enabled only when the new name and the stored class name are
     * both non-empty.
     */
    public void changedName(String aName) {
        ((Operation) getExternalizable()).setName(aName);
        writeExternalizable();

        getButton1().setEnabled(aName.length() > 0
                && ((Operation) getExternalizable()).getClassName().length() > 0);
    }

    /**
     * Stores the text as typed, including an empty string, and refreshes the SGML text; editing
     * this field does not switch the mode.
     */
    public void changedSON(String aServerOperation) {
        ((Operation) getExternalizable()).setServerOperation(aServerOperation);
        writeExternalizable();
    }

    /**
     * Like changedSON, writes the value straight into the Operation with no check and no mode
     * switch.
     */
    public void changedSOPCN(String aParentContext) {
        ((Operation) getExternalizable())
                .setServerOperationParentContext(aParentContext);
        writeExternalizable();
    }

    /**
     * Each conn wrapper sends any Throwable to handleException, so a failing handler is printed to
     * standard error and does not propagate out of the listener method.
     */
    private void conn0(ActionEvent arg1) {
        try {
            this.clickedOK();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn1(ActionEvent arg1) {
        try {
            this.changedContext(this.getListContext().getSelectedItem());
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn11(TextEvent arg1) {
        try {
            this.changedName(this.getTextName().getText());
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn13(TextEvent arg1) {
        try {
            this.changedSON(this.getTextSON().getText());
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn15(TextEvent arg1) {
        try {
            this.changedSOPCN(this.getTextSOPCN().getText());
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    /**
     * Runs when the frame itself gains focus and passes focus on to the class field, the first
     * input in the window.
     */
    private void conn17(FocusEvent arg1) {
        try {
            this.getTextClass().requestFocus();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    /**
     * Selecting all text on focus means that typing replaces the whole value; conn19, conn20 and
     * conn21 do the same for the other fields.
     */
    private void conn18(FocusEvent arg1) {
        try {
            this.getTextClass().selectAll();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn19(FocusEvent arg1) {
        try {
            this.getTextName().selectAll();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn2(ActionEvent arg1) {
        try {
            this.changedHostSendFormat(this.getListSendFormat()
                    .getSelectedItem());
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn20(FocusEvent arg1) {
        try {
            this.getTextSON().selectAll();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn21(FocusEvent arg1) {
        try {
            this.getTextSOPCN().selectAll();
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    /**
     * Reads checkbox1 instead of the event source: the group allows only one selected box, so a
     * false client state here means server mode.
     */
    private void conn24(ItemEvent arg1) {
        try {
            this.setType(this.getCheckbox1().getState());
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn26(ActionEvent arg1) {
        try {
            this.changedCSReplyFormat(this.getListCSReplyFormat()
                    .getSelectedItem());
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    /**
     * An event from the server box takes the same path as conn24, so both checkboxes lead to one
     * setType call that uses the client box's state.
     */
    private void conn28(ItemEvent arg1) {
        try {
            this.setType(this.getCheckbox1().getState());
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    /**
     * Puts the client box into the shared group; together with conn37SetTarget this makes the pair
     * act as radio buttons.
     */
    private void conn36SetTarget() {
        try {
            this.getCheckbox1().setCheckboxGroup(this.getCheckboxGroup1());
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn37SetTarget() {
        try {
            this.getCheckbox2().setCheckboxGroup(this.getCheckboxGroup1());
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn5(ActionEvent arg1) {
        try {
            this.changedHostReceiveFormat(this.getListReceiveFormat()
                    .getSelectedItem());
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn7(ActionEvent arg1) {
        try {
            this.changedCSRequestFormat(this.getListCSRequestFormat()
                    .getSelectedItem());
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    private void conn9(TextEvent arg1) {
        try {
            this.changedClass(this.getTextClass().getText());
        } catch (Throwable exc) {
            handleException(exc);
        }
    }

    /**
     * The frame and the four text fields are registered for focus; only the frame's own focus is
     * moved, and the fields just select their text.
     */
    public void focusGained(FocusEvent e) {
        if (e.getSource() == this)
            conn17(e);
        if (e.getSource() == getTextClass())
            conn18(e);
        if (e.getSource() == getTextName())
            conn19(e);
        if (e.getSource() == getTextSON())
            conn20(e);
        if (e.getSource() == getTextSOPCN())
            conn21(e);
    }

    /**
     * Nothing to do here, because every text edit is already written to the Operation as it
     * happens.
     */
    public void focusLost(FocusEvent e) {
    }

    /**
     * Return the Button1 property value.
     * @return java.awt.Button
     */
    private Button getButton1() {
        // Lazy getter: the button is built on the first call and cached, so later calls from
        // initialize and the dispatchers return the same instance. If setup throws after
        // construction, the exception is only printed and the field keeps a partly configured
        // button.
        if (button1 == null) {
            try {
                button1 = new Button();
                button1.setName("Button1");
                // Bounds are in pixels relative to the frame; they hold only because initialize
                // sets a null layout and a fixed, non-resizable size.
                button1.setBounds(7, 598, 771, 26);
                button1.setLabel("OK");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return button1;
    }

    /**
     * Return the Checkbox1 property value.
     * @return java.awt.Checkbox
     */
    private Checkbox getCheckbox1() {
        if (checkbox1 == null) {
            try {
                checkbox1 = new Checkbox();
                checkbox1.setName("Checkbox1");
                // Style 0 is Font.PLAIN; the other components use the same dialog font.
                checkbox1.setFont(new Font("dialog", 0, 14));
                checkbox1.setBounds(98, 160, 117, 34);
                checkbox1.setLabel("Client");
                // Starts unchecked; initParts checks it later, so the window shows client mode.
                checkbox1.setState(false);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return checkbox1;
    }

    /**
     * Return the Checkbox2 property value.
     * @return java.awt.Checkbox
     */
    private Checkbox getCheckbox2() {
        if (checkbox2 == null) {
            try {
                checkbox2 = new Checkbox();
                checkbox2.setName("Checkbox2");
                checkbox2.setFont(new Font("dialog", 0, 14));
                checkbox2.setBounds(97, 188, 125, 30);
                checkbox2.setLabel("Server");
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return checkbox2;
    }

    /**
     * Return the CheckboxGroup1 property value.
     * @return java.awt.CheckboxGroup
     */
    private CheckboxGroup getCheckboxGroup1() {
        if (checkboxGroup1 == null) {
            try {
                checkboxGroup1 = new CheckboxGroup();
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return checkboxGroup1;
    }

    /**
     * Return the Label1 property value.
     * @return java.awt.Label
     */
    private Label getLabel1() {
        if (label1 == null) {
            try {
                label1 = new Label();
                label1.setName("Label1");
                label1.setFont(new Font("dialog", 0, 14));
                label1.setText("SGML Equivalence");
                label1.setBounds(582, 226, 125, 30);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return label1;
    }

    /**
     * Return the Label10 property value.
     * @return java.awt.Label
     */
    private Label getLabel10() {
        if (label10 == null) {
            try {
                label10 = new Label();
                label10.setName("Label10");
                label10.setFont(new Font("dialog", 0, 14));
                label10.setText("Only for Client Operations");
                label10.setBounds(33, 2, 168, 29);
                label10.setForeground(java.awt.Color.yellow);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return label10;
    }

    /**
     * Return the Label11 property value.
     * @return java.awt.Label
     */
    private Label getLabel11() {
        if (label11 == null) {
            try {
                label11 = new Label();
                label11.setName("Label11");
                label11.setFont(new Font("dialog", 0, 14));
                label11.setText("Select Type of Operation");
                label11.setBounds(61, 128, 189, 33);
                label11.setForeground(java.awt.Color.yellow);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return label11;
    }

    /**
     * Return the Label12 property value.
     * @return java.awt.Label
     */
    private Label getLabel12() {
        if (label12 == null) {
            try {
                label12 = new Label();
                label12.setName("Label12");
                label12.setFont(new Font("dialog", 0, 14));
                label12.setText("Only for Server Operations");
                label12.setBounds(25, 7, 177, 27);
                label12.setForeground(java.awt.Color.yellow);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return label12;
    }

    /**
     * Return the Label13 property value.
     * @return java.awt.Label
     */
    private Label getLabel13() {
        if (label13 == null) {
            try {
                label13 = new Label();
                label13.setName("Label13");
                label13.setFont(new Font("dialog", 0, 14));
                label13.setText("CS Reply Format");
                label13.setBounds(52, 36, 125, 30);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return label13;
    }

    /**
     * Return the Label2 property value.
     * @return java.awt.Label
     */
    private Label getLabel2() {
        if (label2 == null) {
            try {
                label2 = new Label();
                label2.setName("Label2");
                label2.setFont(new Font("dialog", 0, 14));
                label2.setText("Operation Class");
                label2.setBounds(11, 43, 106, 30);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return label2;
    }

    /**
     * Return the Label3 property value.
     * @return java.awt.Label
     */
    private Label getLabel3() {
        if (label3 == null) {
            try {
                label3 = new Label();
                label3.setName("Label3");
                label3.setFont(new Font("dialog", 0, 14));
                label3.setText("Name");
                label3.setBounds(79, 80, 38, 31);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return label3;
    }

    /**
     * Return the Label4 property value.
     * @return java.awt.Label
     */
    private Label getLabel4() {
        if (label4 == null) {
            try {
                label4 = new Label();
                label4.setName("Label4");
                label4.setFont(new Font("dialog", 0, 14));
                label4.setText("Context");
                label4.setBounds(339, 23, 53, 30);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return label4;
    }

    /**
     * Return the Label5 property value.
     * @return java.awt.Label
     */
    private Label getLabel5() {
        if (label5 == null) {
            try {
                label5 = new Label();
                label5.setName("Label5");
                label5.setFont(new Font("dialog", 0, 14));
                label5.setText("Host Send Format");
                label5.setBounds(464, 23, 125, 30);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return label5;
    }

    /**
     * Return the Label6 property value.
     * @return java.awt.Label
     */
    private Label getLabel6() {
        if (label6 == null) {
            try {
                label6 = new Label();
                label6.setName("Label6");
                label6.setFont(new Font("dialog", 0, 14));
                label6.setText("Host Receive Format");
                label6.setBounds(617, 24, 138, 28);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return label6;
    }

    /**
     * Return the Label7 property value.
     * @return java.awt.Label
     */
    private Label getLabel7() {
        if (label7 == null) {
            try {
                label7 = new Label();
                label7.setName("Label7");
                label7.setFont(new Font("dialog", 0, 14));
                label7.setText("CS Request Format");
                label7.setBounds(49, 35, 136, 27);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return label7;
    }

    /**
     * Return the Label8 property value.
     * @return java.awt.Label
     */
    private Label getLabel8() {
        if (label8 == null) {
            try {
                label8 = new Label();
                label8.setName("Label8");
                label8.setFont(new Font("dialog", 0, 14));
                label8.setText("Server Operation Name");
                label8.setBounds(39, 243, 156, 30);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return label8;
    }

    /**
     * Return the Label9 property value.
     * @return java.awt.Label
     */
    private Label getLabel9() {
        if (label9 == null) {
            try {
                label9 = new Label();
                label9.setName("Label9");
                label9.setFont(new Font("dialog", 0, 14));
                label9.setText("Server Op. Parent Context Name");
                label9.setBounds(7, 302, 219, 25);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return label9;
    }

    /**
     * Return the ListContext property value.
     * @return com.ibm.dse.tools.externalization.List
     */
    private List getListContext() {
        if (listContext == null) {
            try {
                listContext = new List();
                listContext.setName("ListContext");
                listContext.setBackground(java.awt.Color.white);
                listContext.setBounds(289, 55, 152, 163);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return listContext;
    }

    /**
     * Return the ListCSReplyFormat property value.
     * @return com.ibm.dse.tools.externalization.List
     */
    private List getListCSReplyFormat() {
        if (listCSReplyFormat == null) {
            try {
                listCSReplyFormat = new List();
                listCSReplyFormat.setName("ListCSReplyFormat");
                listCSReplyFormat.setBackground(java.awt.Color.white);
                listCSReplyFormat.setBounds(28, 67, 177, 281);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return listCSReplyFormat;
    }

    /**
     * Return the ListCSRequestFormat property value.
     * @return com.ibm.dse.tools.externalization.List
     */
    private List getListCSRequestFormat() {
        if (listCSRequestFormat == null) {
            try {
                listCSRequestFormat = new List();
                listCSRequestFormat.setName("ListCSRequestFormat");
                listCSRequestFormat.setBackground(java.awt.Color.white);
                listCSRequestFormat.setBounds(38, 62, 158, 179);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return listCSRequestFormat;
    }

    /**
     * Return the ListReceiveFormat property value.
     * @return com.ibm.dse.tools.externalization.List
     */
    private List getListReceiveFormat() {
        if (listReceiveFormat == null) {
            try {
                listReceiveFormat = new List();
                listReceiveFormat.setName("ListReceiveFormat");
                listReceiveFormat.setBackground(java.awt.Color.white);
                listReceiveFormat.setBounds(611, 55, 152, 163);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return listReceiveFormat;
    }

    /**
     * Return the ListSendFormat property value.
     * @return com.ibm.dse.tools.externalization.List
     */
    private List getListSendFormat() {
        if (listSendFormat == null) {
            try {
                listSendFormat = new List();
                listSendFormat.setName("ListSendFormat");
                listSendFormat.setBackground(java.awt.Color.white);
                listSendFormat.setBounds(451, 55, 152, 163);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return listSendFormat;
    }

    /**
     * Return the Panel1 property value.
     * @return java.awt.Panel
     */
    private Panel getPanel1() {
        if (panel1 == null) {
            try {
                panel1 = new Panel();
                panel1.setName("Panel1");
                // A null layout lets each child keep its own bounds, which are measured from this
                // panel's corner and not the frame's.
                panel1.setLayout(null);
                panel1.setBackground(java.awt.Color.lightGray);
                panel1.setBounds(18, 225, 234, 362);
                // getPanel1 returns the field already assigned above, so these calls do not
                // recurse; each child's name is passed as the constraint, which a null layout does
                // not use.
                getPanel1().add(getLabel10(), getLabel10().getName());
                getPanel1().add(getLabel7(), getLabel7().getName());
                getPanel1().add(getListCSRequestFormat(),
                        getListCSRequestFormat().getName());
                getPanel1().add(getLabel8(), getLabel8().getName());
                getPanel1().add(getTextSON(), getTextSON().getName());
                getPanel1().add(getLabel9(), getLabel9().getName());
                getPanel1().add(getTextSOPCN(), getTextSOPCN().getName());
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return panel1;
    }

    /**
     * Return the Panel2 property value.
     * @return java.awt.Panel
     */
    private Panel getPanel2() {
        if (panel2 == null) {
            try {
                panel2 = new Panel();
                panel2.setName("Panel2");
                panel2.setLayout(null);
                panel2.setBackground(java.awt.Color.lightGray);
                panel2.setBounds(265, 225, 234, 362);
                // Disabled at first, matching the client mode that initParts sets; setServer
                // enables it.
                panel2.setEnabled(false);
                getPanel2().add(getLabel12(), getLabel12().getName());
                getPanel2().add(getLabel13(), getLabel13().getName());
                getPanel2().add(getListCSReplyFormat(),
                        getListCSReplyFormat().getName());
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return panel2;
    }

    /**
     * Return the TextClass property value.
     * @return java.awt.TextField
     */
    private TextField getTextClass() {
        if (textClass == null) {
            try {
                textClass = new TextField();
                textClass.setName("TextClass");
                textClass.setBackground(java.awt.Color.white);
                textClass.setBounds(121, 44, 153, 26);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return textClass;
    }

    /**
     * Return the TextName property value.
     * @return java.awt.TextField
     */
    private TextField getTextName() {
        if (textName == null) {
            try {
                textName = new TextField();
                textName.setName("TextName");
                textName.setBackground(java.awt.Color.white);
                textName.setBounds(121, 83, 153, 25);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return textName;
    }

    /**
     * Public access to the SGML area; it returns the same cached instance that writeExternalizable
     * passes on.
     */
    public TextSGML getTextSGML() {
        return getTextSGML1();
    }

    /**
     * Return the TextSGML1 property value.
     * @return com.ibm.dse.tools.externalization.TextSGML
     */
    private TextSGML getTextSGML1() {
        if (textSGML1 == null) {
            try {
                textSGML1 = new TextSGML();
                textSGML1.setName("TextSGML1");
                textSGML1.setBounds(518, 258, 253, 331);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return textSGML1;
    }

    /**
     * Return the TextSON property value.
     * @return java.awt.TextField
     */
    private TextField getTextSON() {
        if (textSON == null) {
            try {
                textSON = new TextField();
                textSON.setName("TextSON");
                textSON.setBackground(java.awt.Color.white);
                textSON.setBounds(35, 275, 163, 25);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return textSON;
    }

    /**
     * Return the TextSOPCN property value.
     * @return java.awt.TextField
     */
    private TextField getTextSOPCN() {
        if (textSOPCN == null) {
            try {
                textSOPCN = new TextField();
                textSOPCN.setName("TextSOPCN");
                textSOPCN.setBackground(java.awt.Color.white);
                textSOPCN.setBounds(35, 329, 163, 25);
            } catch (Throwable exc) {
                handleException(exc);
            }
        }

        return textSOPCN;
    }

    /**
     * Called whenever the part throws an exception; exceptions are printed.
     * @param exception java.lang.Throwable
     */
    private void handleException(Throwable exception) {
    	// The only error handling in the conn wrappers and getters: the stack trace goes to
    	// standard error and execution continues.
    	exception.printStackTrace(System.err);
    }

    /**
     * Registers the listeners and joins the checkboxes into one group.
     */
    private void initConnections() {
        // This frame is the single listener for every source, and the dispatch methods tell the
        // sources apart by identity.
        getButton1().addActionListener(this);
        getTextClass().addTextListener(this);
        getTextName().addTextListener(this);
        getTextSON().addTextListener(this);
        getTextSOPCN().addTextListener(this);
        // The frame also listens to its own focus, which conn17 uses to pass focus to the class
        // field.
        addFocusListener(this);
        getTextClass().addFocusListener(this);
        getTextName().addFocusListener(this);
        getTextSON().addFocusListener(this);
        getTextSOPCN().addFocusListener(this);
        getCheckbox1().addItemListener(this);
        getCheckbox2().addItemListener(this);
        getListContext().addActionListener(this);
        getListSendFormat().addActionListener(this);
        getListReceiveFormat().addActionListener(this);
        getListCSRequestFormat().addActionListener(this);
        getListCSReplyFormat().addActionListener(this);
        // The group is assigned last, after both checkboxes already have their item listeners.
        conn36SetTarget();
        conn37SetTarget();
    }

    /**
     * Initializes the frame.
     */
    private void initialize() {
        setName("OperationView");
        setTitle("Operation");
        // A null layout with a fixed, non-resizable size keeps every hard-coded bound valid.
        setLayout(null);
        setBackground(java.awt.Color.gray);
        setSize(786, 627);
        setResizable(false);
        add(getTextClass(), getTextClass().getName());
        add(getTextName(), getTextName().getName());
        add(getListContext(), getListContext().getName());
        add(getListSendFormat(), getListSendFormat().getName());
        add(getListReceiveFormat(), getListReceiveFormat().getName());
        add(getCheckbox1(), getCheckbox1().getName());
        add(getCheckbox2(), getCheckbox2().getName());
        add(getPanel1(), getPanel1().getName());
        add(getPanel2(), getPanel2().getName());
        add(getTextSGML1(), getTextSGML1().getName());
        add(getButton1(), getButton1().getName());
        add(getLabel1(), getLabel1().getName());
        add(getLabel2(), getLabel2().getName());
        add(getLabel3(), getLabel3().getName());
        add(getLabel4(), getLabel4().getName());
        add(getLabel5(), getLabel5().getName());
        add(getLabel6(), getLabel6().getName());
        add(getLabel11(), getLabel11().getName());
        // Listeners are registered only after every component has been built and added.
        initConnections();
        // user code begin {2}
        try {
            // Filling the lists can throw IOException; the error is printed and the window still
            // opens, though some lists may then be empty.
            initParts();
        } catch (Exception e) {
            System.err.println(e);
        }
        // user code end
    }

    /**
     * Sets the checkboxes to client without calling setClient, so the panels and the Operation
     * stay as they are; Checkbox.setState fires no item event, so setType is not reached here. The
     * context list is then filled from the Context externalizer, and all four format lists from
     * the FormatElement externalizer.
     */
    public void initParts() throws java.io.IOException {
        getCheckbox1().setState(true);
        getCheckbox2().setState(false);

        getListContext().fillWithExternalizedInstances(Context.getExternalizer());
        getListReceiveFormat().fillWithExternalizedInstances(
                FormatElement.getExternalizer());
        getListSendFormat().fillWithExternalizedInstances(
                FormatElement.getExternalizer());
        getListCSRequestFormat().fillWithExternalizedInstances(
                FormatElement.getExternalizer());
        getListCSReplyFormat().fillWithExternalizedInstances(
                FormatElement.getExternalizer());
    }

    /**
     * Method to handle events for the ItemListener interface.
     * @param e java.awt.ItemEvent
     */
    public void itemStateChanged(ItemEvent e) {
        // An event from either box runs setType with the client box's state.
        if (e.getSource() == getCheckbox1())
            conn24(e);
        if (e.getSource() == getCheckbox2())
            conn28(e);
    }

    /**
     * Main method.
     * @param args java.lang.String[]
     */
    public static void main(java.lang.String[] args) {
        try {
            /* Create the Frame */
            OperationView aOperationView = new OperationView();
            // user code begin {1}
            try {
                // Looks up a class by name through reflection and builds it with the frame as its
                // only argument; any failure is ignored, so the frame still opens without it.
                Class aCloserClass = Class
                        .forName("uvm.abt.edit.WindowCloser");
                Class[] parmTypes = { java.awt.Window.class };

                Object[] parms = new Object[] { aOperationView };

                java.lang.reflect.Constructor aCtor = aCloserClass
                        .getConstructor(parmTypes);
                aCtor.newInstance(parms);
            } catch (Throwable exc) { /* skip */
            }
            ;
            // user code end
            aOperationView.setVisible(true);
        } catch (Throwable exception) {
            System.err
                    .println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
        }
    }

    /**
     * Switches the window and the Operation to client mode: only the client panel is enabled, the
     * client box is checked and any reply format is removed from the format map. Called by the
     * user rather than from setExternalizable, it then reloads the whole Operation so the lists
     * and fields show the removal.
     */
    public void setClient() {
        getPanel1().setEnabled(true);
        getPanel2().setEnabled(false);
        getCheckbox1().setState(true);
        getCheckbox2().setState(false);

        ((Operation) getExternalizable()).getFormats().remove("csReplyFormat");

        if (!fromSetExternalizable)
            setExternalizable(getExternalizable());
    }

    /**
     * Loads an Operation into the widgets and picks the mode from its contents: a server operation
     * name, a parent context or a request format means client mode, and a reply format means
     * server mode.
     */
    public void setExternalizable(Externalizable anExternalizable) {
        // Stores the new object first, because every later step reads it back through
        // getExternalizable.
        super.setExternalizable(anExternalizable);

        // Clears every selection and both server fields so that nothing from the Operation shown
        // before remains.
        getListContext().deselectAll();
        getListCSReplyFormat().deselectAll();
        getListCSRequestFormat().deselectAll();
        getListReceiveFormat().deselectAll();
        getListSendFormat().deselectAll();
        getTextSON().setText("");
        getTextSOPCN().setText("");

        getTextName().setText(((Operation) getExternalizable()).getName());
        getTextClass().setText(
                ((Operation) getExternalizable()).getClassName());

        String son = ((Operation) getExternalizable()).getServerOperation();
        try {
            // A non-empty server operation name means client mode; the flag stops setClient from
            // calling back into this method.
            if (son != null && son.length() > 0) {
                fromSetExternalizable = true;
                setClient();
                fromSetExternalizable = false;

                // The field stays empty when the name equals the Operation's name minus its last
                // eight characters plus ServerOp: for a name of transferClientOp (16 characters)
                // that is transfer plus ServerOp, transferServerOp. A name shorter than eight
                // characters or a null name makes this throw, and the catch then shows the stored
                // value as it is.
                if (!son.equals(anExternalizable.getName().substring(0,
                        anExternalizable.getName().length() - 8).concat(
                        "ServerOp")))
                    getTextSON().setText(son);
            }
        } catch (Exception e) {
            getTextSON().setText(son);
        }

        String socn = ((Operation) getExternalizable())
                .getServerOperationParentContext();

        // A non-empty parent context also means client mode; the field gets the stored value
        // whatever the mode.
        if (socn != null && socn.length() > 0) {
            fromSetExternalizable = true;
            setClient();
            fromSetExternalizable = false;
        }

        getTextSOPCN().setText(socn);

        // No context selects the empty name; any failure here is printed and loading goes on.
        try {
            String contextName = "";
            Context aContext = ((Operation) getExternalizable()).getContext();
            if (aContext != null) {
                contextName = aContext.getName();
            }

            getListContext().select(contextName);
        } catch (Exception e) {
            System.err.println(e);
        }

        // With no csRequestFormat entry, reading its name throws, the catch skips the rest of the
        // block and the list stays deselected. A named request format also means client mode.
        try {
            String rf = ((Externalizable) ((Operation) getExternalizable())
                    .getFormats().get("csRequestFormat")).getName();

            if (rf != null && rf.length() > 0) {
                fromSetExternalizable = true;
                setClient();
                fromSetExternalizable = false;
            }

            getListCSRequestFormat().select(rf);
        } catch (Exception e) { /* skip */
        }
        ;

        // Checked after the client signs: any setClient call above has already removed
        // csReplyFormat, so a reply format is still found only when no client sign was present. In
        // that case server mode is set, and the two fields are cleared because setServer has
        // blanked those values in the Operation.
        try {
            String rf = ((Externalizable) ((Operation) getExternalizable())
                    .getFormats().get("csReplyFormat")).getName();

            if (rf != null && rf.length() > 0) {
                fromSetExternalizable = true;
                setServer();
                fromSetExternalizable = false;
                getTextSON().setText("");
                getTextSOPCN().setText("");
            }

            getListCSReplyFormat().select(rf);
        } catch (Exception e) { /* skip */
        }
        ;
        // The host formats do not affect the mode; a missing entry throws while its name is read,
        // and the catch skips it.
        try {
            getListSendFormat().select(
                    ((Externalizable) ((Operation) getExternalizable())
                            .getFormats().get("hostSendFormat")).getName());
        } catch (Exception e) { /* skip */
        }
        ;

        try {
            getListReceiveFormat().select(
                    ((Externalizable) ((Operation) getExternalizable())
                            .getFormats().get("hostReceiveFormat")).getName());
        } catch (Exception e) { /* skip */
        }
        ;

        // Resets the flag in case an exception inside one of the try blocks skipped its own reset,
        // so the next user-driven switch reloads the view.
        fromSetExternalizable = false;
    }

    /**
     * Switches to server mode: only the server panel is enabled, the request format is removed,
     * and the server operation name and parent context are blanked in the Operation. Outside
     * setExternalizable it then reloads; with those values now empty and the request format gone,
     * the reload does not switch back to client mode.
     */
    public void setServer() {
        getPanel1().setEnabled(false);
        getPanel2().setEnabled(true);
        getCheckbox1().setState(false);
        getCheckbox2().setState(true);

        ((Operation) getExternalizable()).getFormats().remove(
                "csRequestFormat");

        ((Operation) getExternalizable()).setServerOperation("");
        ((Operation) getExternalizable()).setServerOperationParentContext("");

        if (!fromSetExternalizable)
            setExternalizable(getExternalizable());
    }

    /**
     * Entry point for the checkboxes; the flag is cleared first so the chosen switch always ends
     * with a full reload of the view.
     */
    public void setType(boolean client) {
        fromSetExternalizable = false;
        if (client) {
            setClient();
        } else {
            setServer();
        }
    }

    /**
     * Method to handle events for the TextListener interface.
     * @param e java.awt.TextEvent
     */
    public void textValueChanged(TextEvent e) {
        // Each keystroke in one of the four text fields is written straight into the Operation and
        // regenerates the SGML text.
        if (e.getSource() == getTextClass())
            conn9(e);
        if (e.getSource() == getTextName())
            conn11(e);
        if (e.getSource() == getTextSON())
            conn13(e);
        if (e.getSource() == getTextSOPCN())
            conn15(e);
    }

    public void writeExternalizable() {
        // Every changed method calls this after updating the Operation; it passes the SGML area to
        // the superclass overload that takes a TextSGML.
        writeExternalizable(getTextSGML1());
    }

    private static void reserved() {
    }
};
