package com.ibm.dse.tools.externalization;

/**
 * Fallback view for tags with no special view: a label, a free SGML text area and an OK button.
 */
public final class UnknownTagView extends ExternalizationFrame implements ExternalizableView,java.awt.event.ActionListener {
  private java.awt.Button ivjButton1 = null;
  private java.awt.Label ivjLabel1 = null;
  private TextSGML ivjTextSGML1 = null;
/**
 * Creates the view and builds its components.
 */
public UnknownTagView() {
	super();
	// Only this constructor builds and wires the components; the title constructor leaves the
	// frame empty.
	initialize();
}
/**
 * Creates the view with the given title.
 * @param title java.lang.String
 */
public UnknownTagView(String title) {
	super(title);
	initialize();
	setTitle(title);
}
/**
 * Invoked when an action occurs.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	// The OK button is the only registered action source.
	if (e.getSource() == getButton1()) 
		conn0(e);
}
private void conn0(java.awt.event.ActionEvent arg1) {
	try {
		this.clickedOK();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the Button1 property value.
 * @return java.awt.Button
 */
private java.awt.Button getButton1() {
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			// Absolute pixel bounds inside the 685 x 435 frame; they apply because the layout is
			// null.
			ivjButton1.setBounds(5, 401, 674, 28);
			ivjButton1.setLabel("OK");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel1.setText("This tag has no special view. Type your SGML code.");
			ivjLabel1.setBounds(170, 25, 346, 24);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the SGMLText property value.
 * @return TextSGML
 */
public TextSGML getTextSGML() {
	return getTextSGML1();
}
/**
 * Return the TextSGML1 property value.
 * @return TextSGML
 */
private TextSGML getTextSGML1() {
	if (ivjTextSGML1 == null) {
		try {
			ivjTextSGML1 = new TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			ivjTextSGML1.setBounds(8, 51, 670, 346);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Exceptions raised by the components are printed.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 * Register this view as listener of its components.
 */
private void initConnections() {
	// Only the button is wired, so text typed in the SGML area reaches the model only through
	// clickedOK in the superclass.
	getButton1().addActionListener(this);
}
/**
 * Lay out the components and register the listeners.
 */
private void initialize() {
	setName("UnknownTagView");
	setTitle("Unknown Tag");
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(685, 435);
	setResizable(false);
	add(getButton1(), getButton1().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getLabel1(), getLabel1().getName());

	initConnections();
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
	try {
		UnknownTagView aUnknownTagView;
		aUnknownTagView = new UnknownTagView();
		try {
			// The closer class is loaded reflectively. Any failure is swallowed so the frame still
			// becomes visible.
			java.lang.Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			java.lang.Class[] parmTypes = { java.awt.Window.class };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			Object[] parms = { aUnknownTagView };
			aCtor.newInstance(parms);
		} catch (java.lang.Throwable exc) {};
		aUnknownTagView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * Write the externalizable into the SGML text area.
 */
public void writeExternalizable() {
	writeExternalizable(getTextSGML());
}
private static void _0050() {}
}
