/*
 * An AWT frame with a fixed layout collects a table or schema name, a JDBC URL, a user, a password
 * and an optional driver class, and on a button press asks one of two DB2 schema generators for a
 * list of names. Each component is created lazily by its getter and laid out in initialize, and
 * initConnections registers this frame as its only listener. Each listener callback checks the
 * event source and calls a connN method, which runs one action and passes any Throwable to
 * handleException. generate replaces the origin's HashtableFormat contents with one ObjectFormat
 * per returned name and then calls writeExternalizable on the origin. Opening the window selects
 * Journal Service, and closing it or pressing the button disposes the frame.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.HashtableFormat;
import com.ibm.dse.base.ObjectFormat;

/**
 * Provides the user the option to create an SGML file using a JDBC connection
 */

public class SGMLGeneratorFromDB extends ExternalizationFrame implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.ItemListener, java.awt.event.WindowListener {
	/**
	 * Pressing this button runs generate and then closes the frame.
	 */
	private java.awt.Button ivjButton1 = null;
	private java.awt.Checkbox ivjCheckbox1 = null;
	private java.awt.Checkbox ivjCheckbox2 = null;
	/**
	 * Once conn1SetTarget and conn2SetTarget have run, this group makes the two checkboxes
	 * mutually exclusive, so selecting one clears the other.
	 */
	private java.awt.CheckboxGroup ivjCheckboxGroup1 = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel4 = null;
	private java.awt.Label ivjLabel5 = null;
	/**
	 * generate reads the five text fields in order as table or schema name, database URL, user,
	 * password and JDBC driver class.
	 */
	private java.awt.TextField ivjTextField1 = null;
	private java.awt.TextField ivjTextField2 = null;
	private java.awt.TextField ivjTextField3 = null;
	private java.awt.TextField ivjTextField4 = null;
	private java.awt.TextField ivjTextField5 = null;

/**
 * initialize builds, places and wires every component before the frame can be shown.
 */
public SGMLGeneratorFromDB() {
	super();

	initialize();
}
/**
 * @param title java.lang.String
 */
public SGMLGeneratorFromDB(String title) {

	super(title);
	initialize();
	// This call runs after initialize, so the caller's title replaces the "Db2 Information" title
	// that initialize sets.
	setTitle(title);
}
/**
 * @param e java.awt.event.ActionEvent
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	// The same click triggers both handlers: generate runs first, and the frame is then disposed
	// whether or not generation succeeded.
	if (e.getSource() == getButton1())
		conn3(e);;
	if (e.getSource() == getButton1())
		conn12(e);;
}

/**
 * Invoked from windowClosing only when the event comes from this frame, so the window actually
 * closes.
 */
private void conn0(java.awt.event.WindowEvent windowEvent) {

	try {

		// Close the Frame
		dispose();

	} catch (Throwable ivjExc) {
		handleException(ivjExc);

	} // catch

}
/**
 * @param itemEvent java.awt.event.ItemEvent
 */
private void conn10(java.awt.event.ItemEvent itemEvent) {

	// conn10 and conn11 do the same thing, so the label follows whichever checkbox reported the
	// change.
	try {
		// Update label to reflect right selection option
		updateLabel();

	} catch (Throwable ivjExc) {
		handleException(ivjExc);

	} // catch

}
/**
 * @param itemEvent java.awt.event.ItemEvent
 */
private void conn11(java.awt.event.ItemEvent itemEvent) {

	try {
		// Update label to reflect right selection option
		updateLabel();

	} catch (Throwable ivjExc) {
		handleException(ivjExc);

	} // catch

}

private void conn12(java.awt.event.ActionEvent actionEvent) {

	try {

		// Close the Frame
		dispose();

	} catch (Throwable ivjExc) {
		handleException(ivjExc);

	} // catch

}

/**
 * Adding each checkbox to the shared group makes AWT draw the pair as radio buttons.
 */
private void conn1SetTarget() {

	try {

		getCheckbox1().setCheckboxGroup(getCheckboxGroup1());

	} catch (Throwable ivjExc) {
		handleException(ivjExc);

	} // catch

}

private void conn2SetTarget() {

	try {

		getCheckbox2().setCheckboxGroup(getCheckboxGroup1());

	} catch (Throwable ivjExc) {
		handleException(ivjExc);

	} // catch

}

/**
 * generate catches its own Exceptions and shows a dialog, so only other Throwables reach
 * handleException here.
 */
private void conn3(java.awt.event.ActionEvent actionEvent) {

	try {
		generate();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);

	} // catch

}

/**
 * conn4 to conn8 each select the whole text of one field when it gains focus, so typing replaces
 * the old value.
 */
private void conn4(java.awt.event.FocusEvent focusEvent) {
	
	try {
		getTextField1().selectAll();
		
	} catch (Throwable ivjExc) {
		handleException(ivjExc);

	} // catch
	
}

private void conn5(java.awt.event.FocusEvent focusEvent) {
	
	try {
		getTextField2().selectAll();
		
	} catch (Throwable ivjExc) {
		handleException(ivjExc);

	} // catch
	
}

private void conn6(java.awt.event.FocusEvent focusEvent) {

	try {
		getTextField3().selectAll();

	} catch (Throwable ivjExc) {
		handleException(ivjExc);

	} // catch

}

private void conn7(java.awt.event.FocusEvent focusEvent) {

	try {
		getTextField4().selectAll();

	} catch (Throwable ivjExc) {
		handleException(ivjExc);

	} // catch

}

private void conn8(java.awt.event.FocusEvent focusEvent) {
	
	try {
		getTextField5().selectAll();
	
	} catch (Throwable ivjExc) {
		handleException(ivjExc);

	} // catch
	
}

/**
 * Runs from windowOpened, so the default selection is applied every time the window opens and not
 * at construction.
 */
private void conn9(java.awt.event.WindowEvent windowEvent) {

	try {

		// Select Journal Service by default
		enableCheckbox();

	} catch (Throwable ivjExc) {
		handleException(ivjExc);

	} // catch

}

/**
 * Because Checkbox2 is in the group, setting it to true deselects Checkbox1, so generate takes the
 * journal branch. A programmatic setState fires no ItemEvent, so Label1 keeps its initial "Schema
 * Name", which already matches this default.
 */
public void enableCheckbox() {
	//Select the default checkbox
	
	getCheckbox2().setState(true);
}

/**
 * Each branch matches exactly one field, so each focus event selects the text of at most one
 * field.
 */
public void focusGained(java.awt.event.FocusEvent e) {
	if (e.getSource() == getTextField1())
		conn4(e);
	if (e.getSource() == getTextField2())
		conn5(e);
	if (e.getSource() == getTextField3())
		conn6(e);
	if (e.getSource() == getTextField4())
		conn7(e);
	if (e.getSource() == getTextField5())
		conn8(e);
}

public void focusLost(java.awt.event.FocusEvent e) {
}

/**
 * The branch is chosen by the Store checkbox, then by whether the driver field is empty. For
 * example, Store unchecked and driver "" lead to the four-argument journal generator. If neither
 * checkbox is selected, the journal generator is used.
 */
public void generate() {
	getButton1().setEnabled(false);

	String tableName = getTextField1().getText(); 	//Table Name
	String dbURL = getTextField2().getText(); 		//database url
	String userName = getTextField3().getText();	//user name
	String password = getTextField4().getText();	//password
	String driver = getTextField5().getText();		//driver

	try {
	// The generators return the names as a Vector, and each element is cast to String below.
	java.util.Vector sgml;
		//If Store Service is selected
		if (getCheckbox1().getState()) {
			//If the JDBC driver is supplied
			if (getTextField5().getText().length() > 0) {
				sgml = com.ibm.dse.services.jdbc.Db2StoreSchemaGenerator.generateSGML(tableName, dbURL, userName, password, driver);
			} else {
				sgml = com.ibm.dse.services.jdbc.Db2StoreSchemaGenerator.generateSGML(tableName, dbURL, userName, password);
			} //if
		} else {
			//If the JDBC driver is supplied
			if (getTextField5().getText().length() > 0) {
				sgml = com.ibm.dse.services.jdbc.Db2JournalSchemaGenerator.generateSGML(tableName, dbURL, userName, password, driver);
			} else {
				sgml = com.ibm.dse.services.jdbc.Db2JournalSchemaGenerator.generateSGML(tableName, dbURL, userName, password);
			} //if
		} //if
		
		//Clear BC
		((HashtableFormat) getOrigin().getExternalizable()).removeAll();
		
		//Display into BC
		java.util.Enumeration e = sgml.elements();
		// Each name becomes one ObjectFormat holding only a data element name. An element that is
		// not a String throws ClassCastException, which leaves the origin partly filled and shows
		// the error dialog.
		while (e.hasMoreElements()) {
			String next = (String) e.nextElement();
			ObjectFormat of  = new ObjectFormat();
			of.setDataElementName(next);
			((HashtableFormat) getOrigin().getExternalizable()).add(of);
		}
		
		//Set up BC
		getOrigin().writeExternalizable();
		
	} catch (Exception e) {
		// Any Exception from the generators, the casts or the origin is shown to the user in a
		// modal dialog as its toString text. It is not printed like the failures that reach
		// handleException.
		DlgBox x = new DlgBox(this);
		x.showModalDlgBox("Generate SGML from database", ""+e);
	} //try
	
}
/**
 * Return the Button1 property value.
 * @return Button
 */
private java.awt.Button getButton1() {
	// Each getter creates its component on the first call and returns that same instance
	// afterwards. If construction throws, the field stays null and the next call tries again.
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			// The layout is null, so these absolute bounds decide where the button sits. The
			// button ends at y 307, inside the 312-pixel frame height.
			ivjButton1.setBounds(7, 279, 309, 28);
			ivjButton1.setLabel("Generate SGML");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * Return the Checkbox1 property value.
 * @return Checkbox
 */
private java.awt.Checkbox getCheckbox1() {
	if (ivjCheckbox1 == null) {
		try {
			ivjCheckbox1 = new java.awt.Checkbox();
			ivjCheckbox1.setName("Checkbox1");
			ivjCheckbox1.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox1.setBounds(59, 10, 125, 30);
			ivjCheckbox1.setLabel("Store Service");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox1;
}
/**
 * Return the Checkbox2 property value.
 * @return Checkbox
 */
private java.awt.Checkbox getCheckbox2() {
	if (ivjCheckbox2 == null) {
		try {
			ivjCheckbox2 = new java.awt.Checkbox();
			ivjCheckbox2.setName("Checkbox2");
			ivjCheckbox2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox2.setBounds(59, 42, 125, 30);
			ivjCheckbox2.setLabel("Journal Service");
			// The box starts unchecked, and enableCheckbox checks it when the window opens.
			ivjCheckbox2.setState(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox2;
}
/**
 * Return the CheckboxGroup1 property value.
 * @return CheckboxGroup
 */
private java.awt.CheckboxGroup getCheckboxGroup1() {
	if (ivjCheckboxGroup1 == null) {
		try {
			ivjCheckboxGroup1 = new java.awt.CheckboxGroup();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxGroup1;
}
/**
 * Return the Label1 property value.
 * @return Label
 */
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
			// updateLabel switches this text between "Schema Name" and "     Table Name" to match
			// the selected service.
			ivjLabel1.setText("Schema Name");
			ivjLabel1.setBounds(50, 84, 101, 26);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label2 property value.
 * @return Label
 */
private java.awt.Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel2.setText("Database URL");
			ivjLabel2.setBounds(54, 117, 97, 26);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return the Label3 property value.
 * @return Label
 */
private java.awt.Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel3.setText("User");
			ivjLabel3.setBounds(118, 152, 34, 28);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Return the Label4 property value.
 * @return Label
 */
private java.awt.Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel4.setText("Password");
			ivjLabel4.setBounds(83, 186, 68, 29);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Return the Label5 property value.
 * @return Label
 */
private java.awt.Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new java.awt.Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel5.setText("JDBC driver");
			ivjLabel5.setBounds(69, 225, 82, 30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
/**
 * Return the TextField1 property value.
 * @return TextField
 */
private java.awt.TextField getTextField1() {
	if (ivjTextField1 == null) {
		try {
			ivjTextField1 = new java.awt.TextField();
			ivjTextField1.setName("TextField1");
			ivjTextField1.setBackground(java.awt.Color.white);
			ivjTextField1.setBounds(154, 84, 151, 26);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField1;
}
/**
 * Return the TextField2 property value.
 * @return TextField
 */
private java.awt.TextField getTextField2() {
	if (ivjTextField2 == null) {
		try {
			ivjTextField2 = new java.awt.TextField();
			ivjTextField2.setName("TextField2");
			ivjTextField2.setBackground(java.awt.Color.white);
			ivjTextField2.setBounds(154, 117, 151, 26);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField2;
}
/**
 * Return the TextField3 property value.
 * @return TextField
 */
private java.awt.TextField getTextField3() {
	if (ivjTextField3 == null) {
		try {
			ivjTextField3 = new java.awt.TextField();
			ivjTextField3.setName("TextField3");
			ivjTextField3.setBackground(java.awt.Color.white);
			ivjTextField3.setBounds(154, 153, 151, 26);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField3;
}
/**
 * Return the TextField4 property value.
 * @return TextField
 */
private java.awt.TextField getTextField4() {
	if (ivjTextField4 == null) {
		try {
			ivjTextField4 = new java.awt.TextField();
			ivjTextField4.setName("TextField4");
			ivjTextField4.setBackground(java.awt.Color.white);
			ivjTextField4.setBounds(154, 187, 151, 26);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField4;
}
/**
 * Return the TextField5 property value.
 * @return TextField
 */
private java.awt.TextField getTextField5() {
	if (ivjTextField5 == null) {
		try {
			ivjTextField5 = new java.awt.TextField();
			ivjTextField5.setName("TextField5");
			ivjTextField5.setBackground(java.awt.Color.white);
			ivjTextField5.setBounds(154, 226, 151, 26);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField5;
}
/**
 * @return TextSGML
 */
public TextSGML getTextSGML() {
	return null;
}
/**
 * Called whenever the part throws an exception; exceptions are printed.
 * @param exception java.lang.Throwable The exception to be handled
 */
private void handleException(Throwable exception) {
	// Failures are only printed to standard error, so the user gets no dialog for them.
	exception.printStackTrace(System.err);
}

/**
 * This must run after the components exist. Every getter call here returns the same instances that
 * initialize already added to the frame.
 */
private void initConnections() {
	
	this.addWindowListener(this);
	getButton1().addActionListener(this);
	getTextField1().addFocusListener(this);
	getTextField2().addFocusListener(this);
	getTextField3().addFocusListener(this);
	getTextField4().addFocusListener(this);
	getTextField5().addFocusListener(this);
	getCheckbox1().addItemListener(this);
	getCheckbox2().addItemListener(this);
	// Group membership is set after the item listeners are registered. Only user clicks on the
	// checkboxes reach itemStateChanged.
	conn1SetTarget();
	conn2SetTarget();
	
}
/**
 * initialize the Frame.
 */
private void initialize() {

	setName("SGMLGeneratorFromDB");
	
	setName("SGMLGeneratorFromDB");
	setTitle("Db2 Information");
	// A null layout makes every setBounds call the final placement, and setResizable(false) keeps
	// that layout valid.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(323, 312);
	setResizable(false);
	add(getCheckbox1(), getCheckbox1().getName());
	add(getCheckbox2(), getCheckbox2().getName());
	add(getTextField1(), getTextField1().getName());
	add(getLabel1(), getLabel1().getName());
	add(getLabel2(), getLabel2().getName());
	add(getTextField2(), getTextField2().getName());
	add(getLabel3(), getLabel3().getName());
	add(getLabel4(), getLabel4().getName());
	add(getTextField3(), getTextField3().getName());
	add(getTextField4(), getTextField4().getName());
	add(getLabel5(), getLabel5().getName());
	add(getTextField5(), getTextField5().getName());
	add(getButton1(), getButton1().getName());
	initConnections();

			// The offset is half the frame size, rounded up. Starting at location (0,0) with size
			// 323x312, x is 323-161=162 and y is 312-156=156, and the next line moves the frame to
			// (172,166).
			int x = getLocation().x + (getSize().width - getSize().width / 2);
			int y = getLocation().y + (getSize().height - getSize().height / 2);
			setLocation(new java.awt.Point(x + 10, y + 10));
		//inicializa o key listener
		java.awt.event.KeyListener kl = (java.awt.event.KeyListener) this;
		
		//associa o componente KeyListener ao frame
		this.addKeyListener(kl);
		
		//associa o componente KeyListener a todos os
		//componentes do frame
		java.awt.Component compos[] = com.ibm.dse.base.JavaExtensions.allComponents(this);
		// Walking the array backwards only changes the order of registration; every component
		// returned gets the same listener.
		for (int i = compos.length - 1; i >= 0; i--)
			compos[i].addKeyListener(kl);
}
/**
 * @param e java.awt.event.ItemEvent
 */
public void itemStateChanged(java.awt.event.ItemEvent e) {
	// The two checks are independent, and a checkbox event matches only the one that fired it.
	if (e.getSource() == getCheckbox1())
		conn10(e);
	if (e.getSource() == getCheckbox2())
		conn11(e);
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	// A WindowCloser is created reflectively only if that class can be loaded. Any failure there
	// is ignored so that the frame is still shown.
	try {
		SGMLGeneratorFromDB aSGMLGeneratorFromDB;
		aSGMLGeneratorFromDB = new SGMLGeneratorFromDB();
		try {
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Object[] parms = { aSGMLGeneratorFromDB };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms );
		} catch (Throwable exc) {
		}
		aSGMLGeneratorFromDB.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}

/**
 * The leading spaces move the shorter "Table Name" text to the right inside Label1's fixed bounds.
 */
public void updateLabel() {
	//Check which option is selected
	
	if (getCheckbox1().getState()) {
		getLabel1().setText("     Table Name");
	} else {
		getLabel1().setText("Schema Name");
	}
}
/**
 * Window events that need no local action are forwarded unchanged to ExternalizationFrame.
 */
public void windowActivated(java.awt.event.WindowEvent e) {
	super.windowActivated(e);
}

public void windowClosed(java.awt.event.WindowEvent windowEvent) {

	super.windowClosed(windowEvent);

}

/**
 * The superclass handler runs first, and then the frame disposes itself through conn0.
 */
public void windowClosing(java.awt.event.WindowEvent windowEvent) {

	super.windowClosing(windowEvent);
	if (windowEvent.getSource() == this)
		conn0(windowEvent);

}
public void windowDeactivated(java.awt.event.WindowEvent e) {
	super.windowDeactivated(e);
}
public void windowDeiconified(java.awt.event.WindowEvent e) {
	super.windowDeiconified(e);
}
public void windowIconified(java.awt.event.WindowEvent e) {
	super.windowIconified(e);
}

/**
 * The superclass handler runs before the default Journal Service selection is applied.
 */
public void windowOpened(java.awt.event.WindowEvent windowEvent) {

	super.windowOpened(windowEvent);
	if (windowEvent.getSource() == this)
		conn9(windowEvent);

}
/* (non-Javadoc)
 * @see com.ibm.dse.tools.externalization.ExternalizationFrame#writeExternalizable()
 */
public void writeExternalizable() {
}
}
