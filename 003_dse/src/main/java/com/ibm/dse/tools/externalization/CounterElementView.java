/*
 * Edits a CounterElement in a fixed-layout AWT frame and shows the element's externalized text in
 * a TextSGML area below the fields. setExternalizable loads the element's name, value,
 * description, limits and check flag into the widgets. After that, each text, item or action event
 * reaches a listener method, which routes it by source to a private connN handler. The handler
 * reads the widget and calls an xxxChanged method, which casts the shared externalizable to
 * CounterElement, stores the new value and calls writeExternalizable to refresh the SGML area. Any
 * exception in a handler, including a number that fails to parse, is printed to standard error,
 * and the element keeps its previous value.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.application.CounterElement;
import com.ibm.dse.base.Externalizable;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Constructor;

/**
 * The frame is its own action, focus, item and text listener; initConnections registers it on the
 * widgets, so widget events come back to the dispatch methods of this class.
 */
public final class CounterElementView extends ExternalizationFrame implements ExternalizableView,
  ActionListener,
  FocusListener,
  ItemListener,
  TextListener,
  WindowListener {
  /**
   * Widget fields start null and each is created by its lazy getter on first use; initialize calls
   * every getter before any listener is registered.
   */
  private Button ivjButtonOK = null;
  private Checkbox ivjCheckbox1 = null;
  private Choice ivjChoiceName = null;
  private Label ivjLabel1 = null;
  private Label ivjLabel2 = null;
  private Label ivjLabel3 = null;
  private Label ivjLabel4 = null;
  private Label ivjLabel5 = null;
  private Label ivjLabel6 = null;
  private TextField ivjTextDescription = null;
  private TextField ivjTextMaxLimit = null;
  private TextField ivjTextMinLimit = null;
  private TextField ivjTextName = null;
  /**
   * Receives the externalized text that writeExternalizable produces after each edit.
   */
  private TextSGML ivjTextSGML1 = null;
  private TextField ivjTextValue = null;
  /**
   * Transient, so a deserialized frame has this field null, since field initializers do not run on
   * deserialization; firePropertyChange checks for null before firing.
   */
  protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

  public CounterElementView() {
    super();

    // Builds and places the widgets, wires the listeners and fills the name choice; this also sets
    // the title to Counter Element.
    initialize();
  }

  /**
   * @param strTitle java.lang.String
   */
  public CounterElementView(String strTitle) {
    super(strTitle);
    initialize();
    // Runs after initialize because initialize sets the title to Counter Element; this call puts
    // the caller's title back.
    this.setTitle(strTitle);
  }

  /**
   * @param e java.awt.event.ActionEvent
   */
  public void actionPerformed(ActionEvent e) {
    // Only the OK button sends action events here; a click goes through conn5 to the inherited
    // clickedOK.
    if (e.getSource() == getButtonOK()) {
      conn5(e);
    };
  }

  /**
   * Method to support listener events.
   * @param listener java.beans.PropertyChangeListener
   */
  public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
    // Delegates to the PropertyChangeSupport created with this frame as the event source.
    propertyChange.addPropertyChangeListener(listener);
  }

  /**
   * @param isCheckBoxChecked boolean
   */
  public void checkChanged(boolean isCheckBoxChecked) {
    ((CounterElement) getExternalizable()).setCheckIfRequired(new Boolean(isCheckBoxChecked));
    // The state is stored boxed as a Boolean; the rewrite then makes the SGML area show the new
    // flag.
    writeExternalizable();
  }

  /**
   * @param e java.awt.event.TextEvent
   */
  private void conn1(TextEvent e) {
    try {
      // Passes the whole current text of the name field, so an empty field disables OK through
      // nameChanged.
      this.nameChanged(this.getTextName().getText());
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.FocusEvent
   */
  private void conn10(FocusEvent e) {
    try {
      // Selecting everything on focus lets the next keystroke replace the whole description
      // instead of appending to it.
      this.getTextDescription().selectAll();
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  private void conn11() {
    try {
      // The choice holds only total, increment and totIncrs, so the name passed on is never empty
      // and OK stays enabled.
      this.nameChanged(this.getChoiceName().getSelectedItem());
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.TextEvent
   */
  private void conn13(TextEvent e) {
    try {
      // Text that Float.valueOf cannot parse, such as an empty field or "abc", throws
      // NumberFormatException inside valueChanged; it is caught here and printed before setValue
      // runs, so the stored value stays as it was.
      this.valueChanged(this.getTextValue().getText());
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.TextEvent
   */
  private void conn15(TextEvent e) {
    try {
      this.descriptionChanged(this.getTextDescription().getText());
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.TextEvent
   */
  private void conn17(TextEvent e) {
    try {
      // Same parsing rule as the value: "-5" is stored as -5.0f, while text that does not parse
      // leaves the minimum unchanged.
      this.minLimitChanged(this.getTextMinLimit().getText());
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.TextEvent
   */
  private void conn19(TextEvent e) {
    try {
      this.maxLimitChanged(this.getTextMaxLimit().getText());
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.ItemEvent
   */
  private void conn21(ItemEvent e) {
    try {
      // getState is read after the change, so true means the box is now ticked.
      this.checkChanged(this.getCheckbox1().getState());
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.FocusEvent
   */
  private void conn23(FocusEvent e) {
    try {
      // Runs when the frame itself gains focus and moves focus on to the name choice.
      this.getChoiceName().requestFocus();
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.TextEvent
   */
  private void conn25(TextEvent e) {
    try {
      this.descriptionChanged(this.getTextDescription().getText());
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.FocusEvent
   */
  private void conn26(FocusEvent e) {
    try {
      this.getTextDescription().selectAll();
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.FocusEvent
   */
  private void conn27(FocusEvent e) {
    try {
      // Selects the whole minimum so typing a new number replaces the old one rather than joining
      // onto it.
      this.getTextMinLimit().selectAll();
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.FocusEvent
   */
  private void conn28(FocusEvent e) {
    try {
      this.getTextMaxLimit().selectAll();
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  private void conn3() {
    try {
      this.valueChanged(this.getTextValue().getText());
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.TextEvent
   */
  private void conn3(TextEvent e) {
    try {
      this.valueChanged(this.getTextValue().getText());
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.FocusEvent
   */
  private void conn35(FocusEvent e) {
    try {
      this.getTextValue().selectAll();
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.ActionEvent
   */
  private void conn5(ActionEvent e) {
    try {
      // clickedOK comes from the superclass; any exception it throws is printed here rather than
      // propagating out of the event dispatch.
      this.clickedOK();
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.FocusEvent
   */
  private void conn7(FocusEvent e) {
    try {
      // Runs when the frame itself gains focus and passes focus to the name field.
      this.getTextName().requestFocus();
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.FocusEvent
   */
  private void conn8(FocusEvent e) {
    try {
      this.getTextName().selectAll();
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param e java.awt.event.FocusEvent
   */
  private void conn9(FocusEvent e) {
    try {
      this.getTextValue().selectAll();
    } catch(Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * @param theDescription java.lang.String
   */
  public void descriptionChanged(String theDescription) {
    ((CounterElement) getExternalizable()).setDescription(theDescription);
    writeExternalizable();
  }

  /**
   * Fires a property change message.
   * @param propertyName String
   * @param oldValue Object
   * @param newValue Object
   */
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    // The null check covers a deserialized frame, where the transient support object is not
    // recreated.
    if (propertyChange != null) propertyChange.firePropertyChange(propertyName, oldValue, newValue);
  }

  /**
   * @param e java.awt.event.FocusEvent
   */
  public void focusGained(FocusEvent e) {
    // Every branch is tested for each event. When the frame itself gains focus, conn7 and then
    // conn23 run, so two focus requests are made in that order. A focused text field gets its
    // whole content selected.
    if (e.getSource() == this) {
      conn7(e);
    };
    if (e.getSource() == this.getTextName()) {
      conn8(e);
    };
    if (e.getSource() == this.getTextValue()) {
      conn9(e);
    };
    if (e.getSource() == this.getTextDescription()) {
      conn10(e);
    };
    if (e.getSource() == this) {
      conn23(e);
    };
    if (e.getSource() == this.getTextValue()) {
      conn35(e);
    };
    if (e.getSource() == this.getTextDescription()) {
      conn26(e);
    };
    if (e.getSource() == this.getTextMinLimit()) {
      conn27(e);
    };
    if (e.getSource() == this.getTextMaxLimit()) {
      conn28(e);
    };
  }

  /**
   * @param e java.awt.event.FocusEvent
   */
  public void focusLost(FocusEvent e) {}

  /**
   * ButtonOK property controller method.
   * @return java.awt.Button
   */
  private Button getButtonOK() {
    // Creates the button on the first call only. If construction throws, the error is printed, and
    // the field may stay null or be only partly set up. Later calls return that same value.
    if (ivjButtonOK == null) {
      try {
        ivjButtonOK = new Button();
        ivjButtonOK.setName("ButtonOK");
        // With x 8 and width 487 the button reaches x 495, and y 421 plus height 28 ends at 449,
        // inside the 502 by 453 frame set in initialize.
        ivjButtonOK.setBounds(8, 421, 487, 28);
        ivjButtonOK.setLabel("OK");
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjButtonOK;
  }

  /**
   * Checkbox1 property controller method.
   * @return java.awt.Checkbox
   */
  private Checkbox getCheckbox1() {
    if (ivjCheckbox1 == null) {
      try {
        ivjCheckbox1 = new Checkbox();
        ivjCheckbox1.setName("Checkbox1");
        ivjCheckbox1.setFont(new Font("dialog", Font.PLAIN, 14));
        ivjCheckbox1.setBounds(108, 251, 198, 30);
        ivjCheckbox1.setLabel("Get value before increment");
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjCheckbox1;
  }

  /**
   * ChoiceName property controller method.
   * @return java.awt.Choice
   */
  private Choice getChoiceName() {
    if (ivjChoiceName == null) {
      try {
        ivjChoiceName = new Choice();
        ivjChoiceName.setName("ChoiceName");
        ivjChoiceName.setBackground(java.awt.Color.white);
        ivjChoiceName.setBounds(176, 32, 150, 27);
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjChoiceName;
  }

  /**
   * Label1 property controller method.
   * @return java.awt.Label
   */
  private Label getLabel1() {
    if (ivjLabel1 == null) {
      try {
        ivjLabel1 = new Label();
        ivjLabel1.setName("Label1");
        // Style 0 is Font.PLAIN, the same style the checkbox names explicitly.
        ivjLabel1.setFont(new Font("dialog", 0, 14));
        ivjLabel1.setText("Name");
        ivjLabel1.setBounds(114, 31, 41, 28);
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjLabel1;
  }

  /**
   * Label2 property controller method.
   * @return java.awt.Label
   */
  private Label getLabel2() {
    if (ivjLabel2 == null) {
      try {
        ivjLabel2 = new Label();
        ivjLabel2.setName("Label2");
        ivjLabel2.setFont(new Font("dialog", 0, 14));
        ivjLabel2.setText("Value");
        ivjLabel2.setBounds(118, 73, 37, 30);
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjLabel2;
  }

  /**
   * Label3 property controller method.
   * @return java.awt.Label
   */
  private Label getLabel3() {
    if (ivjLabel3 == null) {
      try {
        ivjLabel3 = new Label();
        ivjLabel3.setName("Label3");
        ivjLabel3.setFont(new Font("dialog", 0, 14));
        ivjLabel3.setText("Description");
        ivjLabel3.setBounds(79, 118, 76, 28);
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjLabel3;
  }

  /**
   * Label4 property controller method.
   * @return java.awt.Label
   */
  private Label getLabel4() {
    if (ivjLabel4 == null) {
      try {
        ivjLabel4 = new Label();
        ivjLabel4.setName("Label4");
        ivjLabel4.setFont(new Font("dialog", 0, 14));
        ivjLabel4.setText("Min. Limit");
        ivjLabel4.setBounds(92, 166, 63, 28);
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjLabel4;
  }

  /**
   * Label5 property controller method.
   * @return java.awt.Label
   */
  private Label getLabel5() {
    if (ivjLabel5 == null) {
      try {
        ivjLabel5 = new Label();
        ivjLabel5.setName("Label5");
        ivjLabel5.setFont(new Font("dialog", 0, 14));
        ivjLabel5.setText("Max. Limit");
        ivjLabel5.setBounds(89, 210, 66, 31);
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjLabel5;
  }

  /**
   * Label6 property controller method.
   * @return java.awt.Label
   */
  private Label getLabel6() {
    if (ivjLabel6 == null) {
      try {
        ivjLabel6 = new Label();
        ivjLabel6.setName("Label6");
        ivjLabel6.setFont(new Font("dialog", 0, 14));
        ivjLabel6.setText("SGML Equivalence");
        ivjLabel6.setBounds(188, 284, 125, 30);
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjLabel6;
  }

  /**
   * TextDescription property controller method.
   * @return java.awt.TextField
   */
  private TextField getTextDescription() {
    if (ivjTextDescription == null) {
      try {
        ivjTextDescription = new TextField();
        ivjTextDescription.setName("TextDescription");
        ivjTextDescription.setBackground(java.awt.Color.white);
        ivjTextDescription.setBounds(176, 119, 150, 27);
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjTextDescription;
  }

  /**
   * TextMaxLimit property controller method.
   * @return java.awt.TextField
   */
  private TextField getTextMaxLimit() {
    if (ivjTextMaxLimit == null) {
      try {
        ivjTextMaxLimit = new TextField();
        ivjTextMaxLimit.setName("TextMaxLimit");
        ivjTextMaxLimit.setBackground(java.awt.Color.white);
        ivjTextMaxLimit.setBounds(176, 212, 150, 27);
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjTextMaxLimit;
  }

  /**
   * TextMinLimit property controller method.
   * @return java.awt.TextField
   */
  private TextField getTextMinLimit() {
    if (ivjTextMinLimit == null) {
      try {
        ivjTextMinLimit = new TextField();
        ivjTextMinLimit.setName("TextMinLimit");
        ivjTextMinLimit.setBackground(java.awt.Color.white);
        ivjTextMinLimit.setBounds(176, 167, 150, 27);
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjTextMinLimit;
  }

  /**
   * TextName property controller method.
   * @return java.awt.TextField
   */
  private TextField getTextName() {
    if (ivjTextName == null) {
      try {
        ivjTextName = new TextField();
        ivjTextName.setName("TextName");
        // Light gray with editing turned off marks the name as display only; the name is picked
        // through ChoiceName, whose changes also go to nameChanged.
        ivjTextName.setBackground(java.awt.Color.lightGray);
        ivjTextName.setBounds(572, 33, 125, 30);
        ivjTextName.setEditable(false);
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjTextName;
  }

  /**
   * Public accessor for the SGML area; writeExternalizable below uses it as the target for the
   * externalized text.
   */
  public TextSGML getTextSGML() {
    return getTextSGML1();
  }

  /**
   * TextSGML1 property controller method.
   * @return TextSGML
   */
  private TextSGML getTextSGML1() {
    if (ivjTextSGML1 == null) {
      try {
        ivjTextSGML1 = new TextSGML();
        ivjTextSGML1.setName("TextSGML1");
        // Spans the same width as the OK button and fills y 316 to 416, between the SGML label
        // ending at 314 and the button starting at 421.
        ivjTextSGML1.setBounds(8, 316, 487, 100);
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjTextSGML1;
  }

  /**
   * TextValue property controller method.
   * @return java.awt.TextField
   */
  private TextField getTextValue() {
    if (ivjTextValue == null) {
      try {
        ivjTextValue = new TextField();
        ivjTextValue.setName("TextValue");
        ivjTextValue.setBackground(java.awt.Color.white);
        ivjTextValue.setBounds(176, 75, 150, 27);
      } catch(Throwable ivjExc) {
        handleException(ivjExc);
      };
    };
    return ivjTextValue;
  }

  /**
   * Prints the exception to standard error.
   * @param exception java.lang.Throwable
   */
  private void handleException(Throwable exception) {
  	// Prints only, and callers carry on after the failed step, so a widget may be left partly
  	// configured or an edit may not be stored.
  	exception.printStackTrace(System.err);
  }

  /**
   * Initializes connections
   */
  private void initConnections() {
    // Text listeners carry edits into the element, focus listeners drive selection and focus
    // moves, and item listeners cover the choice and the checkbox.
    this.getTextName().addTextListener(this);
    this.getTextValue().addTextListener(this);
    this.getButtonOK().addActionListener(this);
    this.getTextDescription().addTextListener(this);
    this.addFocusListener(this);
    this.getTextName().addFocusListener(this);
    this.getTextValue().addFocusListener(this);
    this.getTextDescription().addFocusListener(this);
    this.getChoiceName().addItemListener(this);
    this.getTextValue().addTextListener(this);
    this.getTextDescription().addTextListener(this);
    this.getTextMinLimit().addTextListener(this);
    this.getTextMaxLimit().addTextListener(this);
    this.getCheckbox1().addItemListener(this);
    this.getTextValue().addFocusListener(this);
    this.getTextDescription().addFocusListener(this);
    this.getTextMinLimit().addFocusListener(this);
    this.getTextMaxLimit().addFocusListener(this);
  }

  /**
   * Initializes the class
   */
  private void initialize() {
    this.setName("CounterElementView");
    this.setTitle("Counter Element");
    // A null layout makes each setBounds call in the getters the final position and size;
    // setResizable(false) keeps those fixed coordinates matching the window.
    this.setLayout(null);
    this.setBackground(java.awt.Color.gray);
    this.setSize(502, 453);
    this.setResizable(false);
    // Each widget is added under its own component name, using the layout-constraint form of add.
    this.add(getLabel1(), getLabel1().getName());
    this.add(getLabel2(), getLabel2().getName());
    this.add(getLabel3(), getLabel3().getName());
    this.add(getChoiceName(), getChoiceName().getName());
    this.add(getTextValue(), getTextValue().getName());
    this.add(getLabel4(), getLabel4().getName());
    this.add(getLabel5(), getLabel5().getName());
    this.add(getTextDescription(), getTextDescription().getName());
    this.add(getTextMinLimit(), getTextMinLimit().getName());
    this.add(getTextMaxLimit(), getTextMaxLimit().getName());
    this.add(getCheckbox1(), getCheckbox1().getName());
    this.add(getButtonOK(), getButtonOK().getName());
    this.add(getLabel6(), getLabel6().getName());
    this.add(getTextSGML1(), getTextSGML1().getName());
    // Listeners are wired after all widgets exist, and the choice is filled last.
    initConnections();
    initParts();
  }

  public void initParts() {
    // Clearing first means a repeated call leaves exactly the three names rather than duplicates.
    this.getChoiceName().removeAll();
    // These three strings are the only names the choice offers; setExternalizable selects one of
    // them by name.
    this.getChoiceName().addItem("total");
    this.getChoiceName().addItem("increment");
    this.getChoiceName().addItem("totIncrs");
  }

  /**
   * @param e java.awt.event.ItemEvent
   */
  public void itemStateChanged(ItemEvent e) {
    // Choice changes go through conn11 with the selected item as the new name; checkbox changes go
    // through conn21 with the box's current state.
    if (e.getSource() == getChoiceName()) {
      conn11();
    };
    if (e.getSource() == getCheckbox1()) {
      conn21(e);
    };
  }

  /**
   * main entrypoint - starts the part when it is run as an application
   * @param args java.lang.String[]
   */
  public static void main(java.lang.String[] args) {
    try {
      CounterElementView aCounterElementView;
      aCounterElementView = new CounterElementView();
      try {
        // Looks up a window-closing helper by class name and builds it with this window. Any
        // failure, including the class not being on the classpath, is ignored, and the frame is
        // still shown.
        Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
        Class[] parmTypes = {
          java.awt.Window.class
        };
        Object[] parms = {
          aCounterElementView
        };
        Constructor aCtor = aCloserClass.getConstructor(parmTypes);
        aCtor.newInstance(parms);
      } catch(Throwable exc) {};
      aCounterElementView.setVisible(true);
    } catch(Throwable exception) {
      // A failure while building or showing the frame is reported with a fixed message only,
      // without the stack trace.
      System.err.println("Exception occurred in main() of java.awt.Frame");
    };
  }

  /**
   * @param theMaxLimit java.lang.String
   */
  public void maxLimitChanged(String theMaxLimit) {
    ((CounterElement) getExternalizable()).setMaxLimit(Float.valueOf(theMaxLimit));
    // Float.valueOf turns text such as "100" into 100.0f before it is stored; unparsable text
    // throws before the setter runs.
    writeExternalizable();
  }

  /**
   * @param theMinLimit java.lang.String
   */
  public void minLimitChanged(String theMinLimit) {
    ((CounterElement) getExternalizable()).setMinLimit(Float.valueOf(theMinLimit));
    writeExternalizable();
  }

  /**
   * @param aName java.lang.String
   */
  public void nameChanged(String aName) {
    // The name is set without a cast because setName belongs to the base Externalizable type.
    getExternalizable().setName(aName);
    writeExternalizable();
    // OK is enabled only for a non-empty name: "total" enables it, and an empty string disables
    // it.
    getButtonOK().setEnabled(aName.length() > 0);
  }

  /**
   * Method to support listener events.
   * @param listener java.beans.PropertyChangeListener
   */
  public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
    // Delegates to the same PropertyChangeSupport used by addPropertyChangeListener.
    propertyChange.removePropertyChangeListener(listener);
  }

  /**
   * @param anExternalizable Externalizable
   */
  public void setExternalizable(Externalizable anExternalizable) {
    // An element whose name is empty or the placeholder NoName gets the name total, the first
    // entry of the choice, so the select call below finds a match. The element's name must not be
    // null, and the element must be a CounterElement for the casts below.
    if ((anExternalizable.getName().length() == 0) || (anExternalizable.getName().equals("NoName")))
      anExternalizable.setName("total");
    // The superclass stores the element before the widgets are filled from it.
    super.setExternalizable(anExternalizable);
    // Choice.select with a name that is not among the three entries leaves the current selection
    // unchanged.
    getChoiceName().select(anExternalizable.getName());
    getTextValue().setText(((CounterElement) anExternalizable).getValue().toString());
    // An empty description leaves the field as it is rather than writing an empty string into it.
    if (((CounterElement) anExternalizable).getDescription().length() > 0) {
      getTextDescription().setText(((CounterElement) anExternalizable).getDescription());
    };
    getTextMinLimit().setText(((CounterElement) anExternalizable).getMinLimit().toString());
    getTextMaxLimit().setText(((CounterElement) anExternalizable).getMaxLimit().toString());
    getCheckbox1().setState(((CounterElement) anExternalizable).getCheckIfRequired());
    // Writes once after loading so the SGML area shows the element as soon as it is set.
    writeExternalizable();
  }

  /**
   * @param e java.awt.event.TextEvent
   */
  public void textValueChanged(TextEvent e) {
    // Each source is tested against every branch; the value field reaches both conn3 and conn13,
    // and the description field reaches both conn15 and conn25.
    if (e.getSource() == getTextName()) {
      conn1(e);
    };
    if (e.getSource() == getTextValue()) {
      conn3(e);
    };
    if (e.getSource() == getTextDescription()) {
      conn15(e);
    };
    if (e.getSource() == getTextValue()) {
      conn13(e);
    };
    if (e.getSource() == getTextDescription()) {
      conn25(e);
    };
    if (e.getSource() == getTextMinLimit()) {
      conn17(e);
    };
    if (e.getSource() == getTextMaxLimit()) {
      conn19(e);
    };
  }

  /**
   * @param aValueStr java.lang.String
   */
  public void valueChanged(String aValueStr) {
    ((CounterElement) getExternalizable()).setValue(Float.valueOf(aValueStr));
    // A value change also rewrites the output of the object returned by getOrigin, before this
    // view's own SGML area is refreshed.
    getOrigin().writeExternalizable();
    writeExternalizable();
  }

  /**
   * Empty bodies satisfy WindowListener; initConnections does not register the frame for window
   * events.
   */
  public void windowActivated(WindowEvent e) {}

  public void windowClosed(WindowEvent e) {}

  public void windowDeactivated(WindowEvent e) {}

  public void windowDeiconified(WindowEvent e) {}

  public void windowIconified(WindowEvent e) {}

  public void windowOpened(WindowEvent e) {}

  /**
   * Passes the SGML area to the inherited overload, so each change method ends by rewriting that
   * area from the current element.
   */
  public void writeExternalizable() {
    writeExternalizable(getTextSGML());
  }
}
