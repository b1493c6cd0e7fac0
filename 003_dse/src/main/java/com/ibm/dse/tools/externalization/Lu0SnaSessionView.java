/*
 * Presents an AWT editor window for the settings of an Lu0SnaSession held as the frame's
 * externalizable object. setExternalizable must run first: it stores the session through the
 * inherited setter, then copies its name, LU name, host application name, codeset, retry count,
 * retry interval and eleven flags into six text fields and eleven checkboxes. Every text or
 * checkbox change is routed by its source to a connector method that reads the component and calls
 * a changed method. That method writes the value into the session and then passes the SGML area to
 * the inherited writeExternalizable. The OK button runs the inherited clickedOK.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.services.comms.Lu0SnaSession;

/**
 * The frame implements all four listener interfaces itself, so this one object receives the events
 * of every component. Each handler therefore has to compare the event source against the
 * components before it acts.
 */
public final class Lu0SnaSessionView extends com.ibm.dse.tools.externalization.ExternalizationFrame implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.ItemListener, java.awt.event.TextListener {
	/**
	 * Every component field stays null until its getter first runs. Code must reach components
	 * through the getters rather than the fields, or it may see null before initialize has run.
	 */
	private java.awt.Button ivjButton1 = null;
	private java.awt.Checkbox ivjCheckbox1 = null;
	private java.awt.Checkbox ivjCheckbox10 = null;
	private java.awt.Checkbox ivjCheckbox11 = null;
	private java.awt.Checkbox ivjCheckbox2 = null;
	private java.awt.Checkbox ivjCheckbox3 = null;
	private java.awt.Checkbox ivjCheckbox4 = null;
	private java.awt.Checkbox ivjCheckbox5 = null;
	private java.awt.Checkbox ivjCheckbox6 = null;
	private java.awt.Checkbox ivjCheckbox7 = null;
	private java.awt.Checkbox ivjCheckbox8 = null;
	private java.awt.Checkbox ivjCheckbox9 = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel4 = null;
	private java.awt.TextField ivjTextHostApplicationName = null;
	private java.awt.TextField ivjTextLUName = null;
	private java.awt.TextField ivjTextName = null;
	/**
	 * The SGML area is the only component that is handed outside the class, through getTextSGML,
	 * and writeExternalizable passes it on after each edit.
	 */
	private TextSGML ivjTextSGML1 = null;
	private java.awt.Label ivjLabel5 = null;
	private java.awt.Label ivjLabel6 = null;
	private java.awt.TextField ivjTextRetries = null;
	private java.awt.TextField ivjTextTime = null;
	private java.awt.Label ivjLabel7 = null;
	private java.awt.TextField ivjTextCodeset = null;


/**
 * initialize builds, adds and wires all components. Until it returns, no listener is registered,
 * so no edit can reach the session.
 */
public Lu0SnaSessionView() {
	super();
	initialize();
}
/**
 * Creates the view with the given title.
 * @param title java.lang.String
 */
public Lu0SnaSessionView(String title) {
	super(title);
	initialize();
	// initialize sets the fixed title "LU 0 SNA Session", which replaces the title given to super.
	// The caller's title is applied again here so that it wins.
	setTitle(title);
}
/**
 * Only the OK button is registered as an action source, so any other source is ignored.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getButton1()) 
		conn0(e);
}
/**
 * Checkbox9 is labelled Synchronous Mode, and its state reaches setSynchronousMode unchanged:
 * checked gives true, unchecked gives false.
 */
public void changedAsynchronusMode(boolean state) {
	((Lu0SnaSession)getExternalizable()).setSynchronousMode(state);
	// The setter runs before the write, so the write always sees the value just chosen. Swapping
	// the two lines would make it show the previous state.
	writeExternalizable();
}
public void changedAutomaticSessionEstablishment(boolean state) {
	((Lu0SnaSession)getExternalizable()).setAutomaticSessionEstablishment(state);
	writeExternalizable();
}
public void changedBIDManaged(boolean state) {
	((Lu0SnaSession)getExternalizable()).setBIDManaged(state);
	writeExternalizable();
}
public void changedChaining(boolean state) {
	((Lu0SnaSession)getExternalizable()).setChaining(state);
	writeExternalizable();
}
/**
 * The field text is passed as is, with no trimming. A cleared field therefore sets the default
 * codeset to the empty string.
 */
public void changedCodeset(String codeset) {
	((Lu0SnaSession)getExternalizable()).setDefaultCodeSet(codeset);
	writeExternalizable();
}
public void changedCompression(boolean state) {
	((Lu0SnaSession)getExternalizable()).setCompression(state);
	writeExternalizable();
}
public void changedDefiniteResponseSolicited(boolean state) {
	((Lu0SnaSession)getExternalizable()).setDefiniteResponseSolicited(state);
	writeExternalizable();
}
public void changedEndBracketSent(boolean state) {
	((Lu0SnaSession)getExternalizable()).setEndBracketSent(state);
	writeExternalizable();
}
public void changedFHMHeaderSent(boolean state) {
	((Lu0SnaSession)getExternalizable()).setFmhHeaderSent(state);
	writeExternalizable();
}
public void changedFmhIncluded(boolean state) {
	((Lu0SnaSession)getExternalizable()).setFmhIncluded(state);
	writeExternalizable();
}
/**
 * An empty field passes an empty string to the session rather than leaving the old name.
 */
public void changedHostApplicationName(String newApplicationName) {
	((Lu0SnaSession)getExternalizable()).setHostApplicationName(newApplicationName);
	writeExternalizable();
}
public void changedLuName(String newName) {
	((Lu0SnaSession)getExternalizable()).setLuName(newName);
	writeExternalizable();
}
public void changedManageResponses(boolean state) {
	((Lu0SnaSession)getExternalizable()).setManageResponses(state);
	writeExternalizable();
}
public void changedMessageToLU(boolean state) {
	((Lu0SnaSession)getExternalizable()).setMessageToLu(state);
	writeExternalizable();
}
/**
 * Each keystroke in the name field arrives here through conn1, so typing "AB" sets the name to "A"
 * and then "AB", writing each time.
 */
public void changedName(String newName) {
	((Lu0SnaSession)getExternalizable()).setName(newName);
	writeExternalizable();
}
/**
 * Integer.parseInt throws NumberFormatException on empty or non-numeric text, for example while
 * the field is cleared before retyping. The exception escapes before writeExternalizable, so the
 * session keeps its previous retry count and the SGML area is not refreshed. When called from
 * connEtoC1 the exception is printed by handleException.
 */
public void changedRetries(String rcvd) {
	((Lu0SnaSession)getExternalizable()).setEstablishSessionRetries(Integer.parseInt(rcvd));
	writeExternalizable();
}
/**
 * The same parse rule as changedRetries applies. For example, "30" sets the interval to 30, while
 * "" or "3s" throws before the setter and the write, so the old interval stays.
 */
public void changedTime(String rcvd) {
	((Lu0SnaSession)getExternalizable()).setTimeBetweenRetries(Integer.parseInt(rcvd));
	writeExternalizable();
}
/**
 * The OK button runs the inherited clickedOK. Any Throwable from it is printed by handleException
 * instead of reaching the AWT event thread.
 */
private void conn0(java.awt.event.ActionEvent arg1) {
	// connActionDispatchedTo OK - 
	try
	{
		// clickedOK() - 
		{ clickedOK(); }; // Invoke Method
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * The text is read from the field at event time, not taken from the event, so the session always
 * receives the whole current contents.
 */
private void conn1(java.awt.event.TextEvent arg1) {
	// connActionDispatchedTo changedName(String) - 
	try
	{
		// changedName(String) - 
		{ changedName(getTextName().getText()); }; // Invoke Method
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * The state is read from the checkbox after the change, so newState is the value the user has just
 * set. For example, ticking Message To LU passes true.
 */
private void conn11(java.awt.event.ItemEvent arg1) {
	// connActionDispatchedTo changedMessageToLU(boolean) - 
	try
	{
		// ---- Parameter 1 -----
		// newState : boolean
		{
			boolean newState = getCheckbox3().getState();
			// changedMessageToLU(boolean) - 
			{ changedMessageToLU(newState); }; // Invoke Method
		}
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn13(java.awt.event.ItemEvent arg1) {
	// connActionDispatchedTo changedChaining(boolean) - 
	try
	{
		// ---- Parameter 1 -----
		// newState : boolean
		{
			boolean newState = getCheckbox4().getState();
			// changedChaining(boolean) - 
			{ changedChaining(newState); }; // Invoke Method
		}
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn15(java.awt.event.ItemEvent arg1) {
	// connActionDispatchedTo changedFmhIncluded(boolean) - 
	try
	{
		// ---- Parameter 1 -----
		// newIncluded : boolean
		{
			boolean newIncluded = getCheckbox5().getState();
			// changedFmhIncluded(boolean) - 
			{ changedFmhIncluded(newIncluded); }; // Invoke Method
		}
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * This method follows the same pattern as the other checkbox connectors: it reads getState on
 * Checkbox6 and forwards it, so the End Bracket Sent box drives setEndBracketSent.
 */
private void conn17(java.awt.event.ItemEvent arg1) {
	// connActionDispatchedTo changedEndBracketSent(boolean) - 
	try
	{
		// ---- Parameter 1 -----
		// newState : boolean
		{
			boolean newState = getCheckbox6().getState();
			// changedEndBracketSent(boolean) - 
			{ changedEndBracketSent(newState); }; // Invoke Method
		}
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn19(java.awt.event.ItemEvent arg1) {
	// connActionDispatchedTo changedAutomaticSessionEstablishment(boolean) - 
	try
	{
		// ---- Parameter 1 -----
		// newState : boolean
		{
			boolean newState = getCheckbox7().getState();
			// changedAutomaticSessionEstablishment(boolean) - 
			{ changedAutomaticSessionEstablishment(newState); }; // Invoke Method
		}
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}

private void conn21(java.awt.event.ItemEvent arg1) {
	// connActionDispatchedTo changedDefiniteResponseSolicited(boolean) - 
	try
	{
		// ---- Parameter 1 -----
		// newState : boolean
		{
			boolean newState = getCheckbox8().getState();
			// changedDefiniteResponseSolicited(boolean) - 
			{ changedDefiniteResponseSolicited(newState); }; // Invoke Method
		}
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * When the frame itself gains focus, focus is handed on to the name field, so typing starts there.
 */
private void conn23(java.awt.event.FocusEvent arg1) {
	// connActionDispatchedTo requestFocus() - 
	try
	{
		// requestFocus() - 
		{ getTextName().requestFocus(); }; // Invoke Method
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * Selecting all the text on focus makes the first keystroke replace the whole value instead of
 * appending to it.
 */
private void conn24(java.awt.event.FocusEvent arg1) {
	// connActionDispatchedTo selectAll() - 
	try
	{
		// selectAll() - 
		{ getTextName().selectAll(); }; // Invoke Method
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn25(java.awt.event.FocusEvent arg1) {
	// selectAll() - 
	try
	{
		// selectAll() - 
		{ getTextLUName().selectAll(); }; // Invoke Method
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn26(java.awt.event.FocusEvent arg1) {
	// connActionDispatchedTo selectAll() - 
	try
	{
		// selectAll() - 
		{ getTextHostApplicationName().selectAll(); }; // Invoke Method
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn27(java.awt.event.ItemEvent arg1) {
	// connActionDispatchedTo changedAsynchronusMode(boolean) - 
	try
	{
		// ---- Parameter 1 -----
		// state : boolean
		{
			boolean state = getCheckbox9().getState();
			// changedAsynchronusMode(boolean) - 
			{ changedAsynchronusMode(state); }; // Invoke Method
		}
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn29(java.awt.event.ItemEvent arg1) {
	// connActionDispatchedTo changedBIDManaged(boolean) - 
	try
	{
		// ---- Parameter 1 -----
		// aState : boolean
		{
			boolean aState = getCheckbox10().getState();
			// changedBIDManaged(boolean) - 
			{ changedBIDManaged(aState); }; // Invoke Method
		}
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn3(java.awt.event.TextEvent arg1) {
	// connActionDispatchedTo changedLuName(String) - 
	try
	{
		// changedLuName(String) - 
		{ changedLuName(getTextLUName().getText()); }; // Invoke Method
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn31(java.awt.event.ItemEvent arg1) {
	// connActionDispatchedTo changedCompression(boolean) - 
	try
	{
		// ---- Parameter 1 -----
		// aState : boolean
		{
			boolean aState = getCheckbox11().getState();
			// changedCompression(boolean) - 
			{ changedCompression(aState); }; // Invoke Method
		}
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn5(java.awt.event.TextEvent arg1) {
	// connActionDispatchedTo changedHostApplicationName(String) - 
	try
	{
		// changedHostApplicationName(String) - 
		{ changedHostApplicationName(getTextHostApplicationName().getText()); }; // Invoke Method
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn7(java.awt.event.ItemEvent arg1) {
	// connActionDispatchedTo changedManageResponses(boolean) - 
	try
	{
		// ---- Parameter 1 -----
		// state : boolean
		{
			boolean state = getCheckbox1().getState();
			// Parameter # 1 finished
			// changedManageResponses(boolean) - 
			{ changedManageResponses(state); }; // Invoke Method
		}
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void conn9(java.awt.event.ItemEvent arg1) {
	// connActionDispatchedTo changedFHMHeaderSent(boolean) - 
	try
	{
		// ---- Parameter 1 -----
		// newSent : boolean
		{
			boolean newSent = getCheckbox2().getState();
			// changedFHMHeaderSent(boolean) - 
			{ changedFHMHeaderSent(newSent); }; // Invoke Method
		}
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * A NumberFormatException from changedRetries is caught here and printed. No dialog appears, and
 * the field keeps the text the user typed.
 */
private void connEtoC1(java.awt.event.TextEvent arg1) {
	// connActionDispatchedTo changedRetries(String) - 
	try
	{
		// changedRetries(String) - 
		{ changedRetries(getTextRetries().getText()); }; // Invoke Method
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * This is the retry-interval counterpart of connEtoC1. A non-numeric entry is printed, and the old
 * interval stays in the session.
 */
private void connEtoC2(java.awt.event.TextEvent arg1) {
	try
	{
		// changedTime(String) - 
		{ changedTime(getTextTime().getText()); }; // Invoke Method
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * The codeset text is forwarded unparsed, so no input can fail here apart from errors raised by
 * the session setter or the write.
 */
private void connEtoC3(java.awt.event.TextEvent arg1) {
	try
	{
		// changedCodeset(String) - 
		{ changedCodeset(getTextCodeset().getText()); }; // Invoke Method
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void connEtoM1(java.awt.event.FocusEvent arg1) {
	try
	{
		// selectAll() - 
		{ getTextRetries().selectAll(); }; // Invoke Method
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void connEtoM2(java.awt.event.FocusEvent arg1) {
	try
	{
		// selectAll() - 
		{ getTextTime().selectAll(); }; // Invoke Method
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
private void connEtoM3(java.awt.event.FocusEvent arg1) {
	try
	{
		// selectAll() - 
		{ getTextCodeset().selectAll(); }; // Invoke Method
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * The checks are separate ifs rather than else-ifs. Because each source is a distinct object, at
 * most one branch matches a given event. The first branch covers the frame itself.
 */
public void focusGained(java.awt.event.FocusEvent e) {
	if (e.getSource() == this) 
		conn23(e);
	if (e.getSource() == getTextName()) 
		conn24(e);
	if (e.getSource() == getTextLUName()) 
		conn25(e);
	if (e.getSource() == getTextHostApplicationName()) 
		conn26(e);
	if (e.getSource() == getTextRetries()) 
		connEtoM1(e);
	if (e.getSource() == getTextTime()) 
		connEtoM2(e);
	if (e.getSource() == getTextCodeset()) 
		connEtoM3(e);
}
/**
 * Losing focus needs no action. The method exists only because FocusListener requires it.
 */
public void focusLost(java.awt.event.FocusEvent e) {}
/**
 * Return the Button1 property value.
 * @return java.awt.Button
 */
private java.awt.Button getButton1() {
	// The component is built once, on first call. If construction throws, the exception is
	// printed, the field stays null and null is returned, so the next call tries again.
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			// The layout is null, so these pixel bounds are final. The button spans x 13 to 784
			// and y 456 to 484, which fits inside the 797 by 500 frame, below the SGML area ending
			// at 446.
			ivjButton1.setBounds(13, 456, 771, 28);
			ivjButton1.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * Return the Checkbox1 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox1() {
	if (ivjCheckbox1 == null) {
		try {
			ivjCheckbox1 = new java.awt.Checkbox();
			ivjCheckbox1.setName("Checkbox1");
			// The size is 14 points, the same as the other checkboxes
			// and labels.
			ivjCheckbox1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
			// Checkboxes sit in three columns, at x 33, x 257 and about x 472. The first row
			// starts near y 190, with rows about 30 pixels apart down to y 279.
			ivjCheckbox1.setBounds(33, 191, 152, 29);
			ivjCheckbox1.setLabel("Manage Responses");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox1;
}
/**
 * Return the Checkbox10 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox10() {
	if (ivjCheckbox10 == null) {
		try {
			ivjCheckbox10 = new java.awt.Checkbox();
			ivjCheckbox10.setName("Checkbox10");
			// Style 0 is Font.PLAIN, so this matches the explicit font of Checkbox1.
			ivjCheckbox10.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox10.setBounds(33, 279, 136, 30);
			ivjCheckbox10.setLabel("BID Management");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox10;
}
/**
 * Return the Checkbox11 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox11() {
	if (ivjCheckbox11 == null) {
		try {
			ivjCheckbox11 = new java.awt.Checkbox();
			ivjCheckbox11.setName("Checkbox11");
			ivjCheckbox11.setFont(new java.awt.Font("dialog", 0, 14));
			// Compression shares row y 279 with BID Management, in the second column.
			ivjCheckbox11.setBounds(257, 279, 125, 30);
			ivjCheckbox11.setLabel("Compression");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox11;
}
/**
 * Return the Checkbox2 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox2() {
	if (ivjCheckbox2 == null) {
		try {
			ivjCheckbox2 = new java.awt.Checkbox();
			ivjCheckbox2.setName("Checkbox2");
			ivjCheckbox2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox2.setBounds(33, 221, 134, 28);
			ivjCheckbox2.setLabel("FMH HeaderSent");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox2;
}
/**
 * Return the Checkbox3 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox3() {
	if (ivjCheckbox3 == null) {
		try {
			ivjCheckbox3 = new java.awt.Checkbox();
			ivjCheckbox3.setName("Checkbox3");
			ivjCheckbox3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox3.setBounds(33, 249, 126, 30);
			ivjCheckbox3.setLabel("Message To LU");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox3;
}
/**
 * Return the Checkbox4 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox4() {
	if (ivjCheckbox4 == null) {
		try {
			ivjCheckbox4 = new java.awt.Checkbox();
			ivjCheckbox4.setName("Checkbox4");
			ivjCheckbox4.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox4.setBounds(257, 189, 80, 32);
			ivjCheckbox4.setLabel("Chaining");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox4;
}
/**
 * Return the Checkbox5 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox5() {
	if (ivjCheckbox5 == null) {
		try {
			ivjCheckbox5 = new java.awt.Checkbox();
			ivjCheckbox5.setName("Checkbox5");
			ivjCheckbox5.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox5.setBounds(257, 220, 114, 30);
			ivjCheckbox5.setLabel("FMH Included");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox5;
}
/**
 * Return the Checkbox6 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox6() {
	if (ivjCheckbox6 == null) {
		try {
			ivjCheckbox6 = new java.awt.Checkbox();
			ivjCheckbox6.setName("Checkbox6");
			ivjCheckbox6.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox6.setBounds(257, 251, 138, 26);
			ivjCheckbox6.setLabel("End Bracket Sent");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox6;
}
/**
 * Return the Checkbox7 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox7() {
	if (ivjCheckbox7 == null) {
		try {
			ivjCheckbox7 = new java.awt.Checkbox();
			ivjCheckbox7.setName("Checkbox7");
			ivjCheckbox7.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox7.setBounds(472, 188, 244, 35);
			ivjCheckbox7.setLabel("Automatic Session Establishment");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox7;
}

/**
 * Return the Checkbox8 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox8() {
	if (ivjCheckbox8 == null) {
		try {
			ivjCheckbox8 = new java.awt.Checkbox();
			ivjCheckbox8.setName("Checkbox8");
			ivjCheckbox8.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox8.setBounds(472, 222, 202, 27);
			ivjCheckbox8.setLabel("Definite Response Solicited");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox8;
}
/**
 * Return the Checkbox9 property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckbox9() {
	if (ivjCheckbox9 == null) {
		try {
			ivjCheckbox9 = new java.awt.Checkbox();
			ivjCheckbox9.setName("Checkbox9");
			ivjCheckbox9.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox9.setBounds(473, 252, 149, 25);
			ivjCheckbox9.setLabel("Synchronous Mode");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckbox9;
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
			ivjLabel1.setText("Name");
			// Labels are right-aligned to x 182 by their widths: Name is 141 plus 41, LU Name is
			// 120 plus 62 and Host Application Name is 33 plus 149. This leaves a 7-pixel gap
			// before the fields at x 189.
			ivjLabel1.setBounds(141, 71, 41, 31);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label2 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel2.setText("LU Name");
			ivjLabel2.setBounds(120, 108, 62, 29);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return the Label3 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel3.setText("Host Application Name");
			ivjLabel3.setBounds(33, 142, 149, 28);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Return the Label4 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel4.setText("SGML Equivalence");
			// This label sits just above the SGML area, which starts at y 346.
			ivjLabel4.setBounds(336, 312, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Return the Label5 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new java.awt.Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel5.setText("Retries");
			// The right-hand labels end at x 599: Retries is 547 plus 52, Time between Retries is
			// 457 plus 142 and Default Codeset is 491 plus 108. The fields start just after, at
			// 601 and 651.
			ivjLabel5.setBounds(547, 111, 52, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
/**
 * Return the Label6 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel6() {
	if (ivjLabel6 == null) {
		try {
			ivjLabel6 = new java.awt.Label();
			ivjLabel6.setName("Label6");
			ivjLabel6.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel6.setText("Time between Retries");
			ivjLabel6.setBounds(457, 143, 142, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel6;
}

/**
 * Return the Label7 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel7() {
	if (ivjLabel7 == null) {
		try {
			ivjLabel7 = new java.awt.Label();
			ivjLabel7.setName("Label7");
			ivjLabel7.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel7.setText("Default Codeset");
			ivjLabel7.setBounds(491, 73, 108, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel7;
}
/**
 * Return the TextCodeset property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextCodeset() {
	if (ivjTextCodeset == null) {
		try {
			ivjTextCodeset = new java.awt.TextField();
			ivjTextCodeset.setName("TextCodeset");
			ivjTextCodeset.setBackground(java.awt.Color.white);
			// The codeset field spans x 601 to 701. This matches the right edge of the retries and
			// time fields, which are 651 plus 50.
			ivjTextCodeset.setBounds(601, 72, 100, 28);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextCodeset;
}
/**
 * Return the TextHostApplicationName property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextHostApplicationName() {
	if (ivjTextHostApplicationName == null) {
		try {
			ivjTextHostApplicationName = new java.awt.TextField();
			ivjTextHostApplicationName.setName("TextHostApplicationName");
			ivjTextHostApplicationName.setBackground(java.awt.Color.white);
			ivjTextHostApplicationName.setBounds(189, 143, 225, 26);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextHostApplicationName;
}
/**
 * Return the TextLUName property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextLUName() {
	if (ivjTextLUName == null) {
		try {
			ivjTextLUName = new java.awt.TextField();
			ivjTextLUName.setName("TextLUName");
			ivjTextLUName.setBackground(java.awt.Color.white);
			ivjTextLUName.setBounds(189, 108, 225, 28);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextLUName;
}
/**
 * Return the TextName property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextName() {
	if (ivjTextName == null) {
		try {
			ivjTextName = new java.awt.TextField();
			ivjTextName.setName("TextName");
			ivjTextName.setBackground(java.awt.Color.white);
			// The name, LU name and host fields share x 189 and width 225, ending at x 414, before
			// the right-hand labels.
			ivjTextName.setBounds(189, 72, 225, 28);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextName;
}
/**
 * Return the TextRetries property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextRetries() {
	if (ivjTextRetries == null) {
		try {
			ivjTextRetries = new java.awt.TextField();
			ivjTextRetries.setName("TextRetries");
			ivjTextRetries.setBackground(java.awt.Color.white);
			// Retries is a plain TextField with no input filter, so any text can be typed. Only
			// parsing in changedRetries decides whether it is accepted.
			ivjTextRetries.setBounds(651, 108, 50, 28);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextRetries;
}
/**
 * @return TextSGML
 */
public TextSGML getTextSGML() {
	// This is the public route to the SGML area. It goes through the lazy getter, so it creates
	// the area if it does not exist yet.
	return getTextSGML1();
}
/**
 * Return the TextSGML1 property value.
 * @return com.ibm.dse.tools.externalization.TextSGML
 */
private TextSGML getTextSGML1() {
	if (ivjTextSGML1 == null) {
		try {
			ivjTextSGML1 = new TextSGML();
			ivjTextSGML1.setName("TextSGML1");
			// The area is as wide as the OK button, 771 pixels from x 13, and 100 pixels high,
			// from y 346 to 446.
			ivjTextSGML1.setBounds(13, 346, 771, 100);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextSGML1;
}
/**
 * Return the TextTime property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextTime() {
	if (ivjTextTime == null) {
		try {
			ivjTextTime = new java.awt.TextField();
			ivjTextTime.setName("TextTime");
			ivjTextTime.setBackground(java.awt.Color.white);
			ivjTextTime.setBounds(651, 142, 50, 28);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextTime;
}
/**
 * Exceptions raised by the components and connections are printed.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	// The exception is only printed to standard error, and the caller carries on. A failed getter
	// therefore returns null, and a failed edit leaves the session unchanged.
	exception.printStackTrace(System.err);
}
/**
 * Registers this view as listener of its components and of itself.
 */
private void initConnections() {
	// The getters create components on demand, so registration works even if a component was never
	// added. initialize adds them all first.
	getButton1().addActionListener(this);
	getTextName().addTextListener(this);
	getTextLUName().addTextListener(this);
	getTextHostApplicationName().addTextListener(this);
	getCheckbox1().addItemListener(this);
	getCheckbox2().addItemListener(this);
	getCheckbox3().addItemListener(this);
	getCheckbox4().addItemListener(this);
	getCheckbox5().addItemListener(this);
	getCheckbox6().addItemListener(this);
	getCheckbox7().addItemListener(this);
	getCheckbox8().addItemListener(this);
	// The frame registers as its own focus listener so that focusGained can pass focus to the name
	// field.
	addFocusListener(this);
	getTextName().addFocusListener(this);
	getTextLUName().addFocusListener(this);
	getTextHostApplicationName().addFocusListener(this);
	// Checkboxes 9 to 11 are registered here the same way as 1 to 8. Together, all eleven feed
	// itemStateChanged.
	getCheckbox9().addItemListener(this);
	getCheckbox10().addItemListener(this);
	getCheckbox11().addItemListener(this);
	getTextRetries().addTextListener(this);
	getTextTime().addTextListener(this);
	// Focus listeners on the numeric fields make focusGained select their whole text, so a new
	// number replaces the old one.
	getTextRetries().addFocusListener(this);
	getTextTime().addFocusListener(this);
	getTextCodeset().addTextListener(this);
	getTextCodeset().addFocusListener(this);
}
/**
 * Lays out the frame's components and initializes connections.
 */
private void initialize() {
	// Window properties are set before any component is added. The components are then added in an
	// order unrelated to their positions, which come from their own bounds.
	setName("Lu0SnaSessionView");
	setTitle("LU 0 SNA Session");
	// With no layout manager, each component keeps the bounds its getter gave it. Changing a
	// position means editing those setBounds calls.
	setLayout(null);
	setBackground(java.awt.Color.gray);
	setSize(797, 500);
	// The window cannot be resized, because the absolute bounds would not adapt to a different
	// size.
	setResizable(false);
	add(getLabel1(), getLabel1().getName());
	add(getTextName(), getTextName().getName());
	add(getTextCodeset(), getTextCodeset().getName());
	add(getLabel7(), getLabel7().getName());
	add(getLabel2(), getLabel2().getName());
	add(getTextLUName(), getTextLUName().getName());
	add(getTextRetries(), getTextRetries().getName());
	add(getLabel5(), getLabel5().getName());
	add(getLabel3(), getLabel3().getName());
	add(getTextTime(), getTextTime().getName());
	add(getTextHostApplicationName(), getTextHostApplicationName().getName());
	add(getLabel6(), getLabel6().getName());
	add(getCheckbox7(), getCheckbox7().getName());
	add(getCheckbox4(), getCheckbox4().getName());
	add(getCheckbox1(), getCheckbox1().getName());
	add(getCheckbox5(), getCheckbox5().getName());
	add(getCheckbox2(), getCheckbox2().getName());
	add(getCheckbox8(), getCheckbox8().getName());
	add(getCheckbox3(), getCheckbox3().getName());
	add(getCheckbox6(), getCheckbox6().getName());
	add(getCheckbox9(), getCheckbox9().getName());
	add(getCheckbox10(), getCheckbox10().getName());
	add(getCheckbox11(), getCheckbox11().getName());
	add(getLabel4(), getLabel4().getName());
	add(getTextSGML1(), getTextSGML1().getName());
	add(getButton1(), getButton1().getName());
	// Listeners are registered last, after every component exists and has been added to the frame.
	initConnections();
}
/**
 * This method routes each of the eleven checkboxes to its own connector. Every branch is checked
 * in turn, and only the one whose component is the source runs.
 */
public void itemStateChanged(java.awt.event.ItemEvent e) {
	if (e.getSource() == getCheckbox1()) 
		conn7(e);
	if (e.getSource() == getCheckbox2()) 
		conn9(e);
	if (e.getSource() == getCheckbox3()) 
		conn11(e);
	if (e.getSource() == getCheckbox4()) 
		conn13(e);
	if (e.getSource() == getCheckbox5()) 
		conn15(e);
	if (e.getSource() == getCheckbox6()) 
		conn17(e);
	if (e.getSource() == getCheckbox7()) 
		conn19(e);
	if (e.getSource() == getCheckbox8()) 
		conn21(e);
	if (e.getSource() == getCheckbox9()) 
		conn27(e);
	if (e.getSource() == getCheckbox10()) 
		conn29(e);
	if (e.getSource() == getCheckbox11()) 
		conn31(e);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// main creates the view without any session, so getExternalizable has nothing set by this code
	// until setExternalizable is called.
	try {
		Lu0SnaSessionView aLu0SnaSessionView;
		aLu0SnaSessionView = new Lu0SnaSessionView();
		try {
			// The window-closer class is loaded by name through reflection. Its constructor is
			// called with the view as the java.awt.Window argument.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.lang.Class.forName("java.awt.Window") };
			Object[] parms = { aLu0SnaSessionView };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			// Any failure to find or build the closer is swallowed, so the frame is shown either
			// way.
			aCtor.newInstance(parms);
		} catch (java.lang.Throwable exception) {}
		aLu0SnaSessionView.setVisible(true);
	} catch (Throwable exception) {
		// An error while building or showing the view produces only this fixed message, with no
		// stack trace.
		System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
	}
}
/**
 * Shows the values of the given session in the fields.
 */
public void setExternalizable(com.ibm.dse.base.Externalizable newValue) {
	// The inherited setter must run first, because every line below reads the session back through
	// getExternalizable.
	super.setExternalizable(newValue);

	getTextName().setText(getExternalizable().getName());
	getTextLUName().setText(((Lu0SnaSession) getExternalizable()).getLuName());
	// The integer is shown as decimal text, so a stored 3 becomes "3" and parses back to 3 in
	// changedRetries.
	getTextRetries().setText(String.valueOf(((Lu0SnaSession) getExternalizable()).getEstablishSessionRetries()));
	getTextTime().setText(String.valueOf(((Lu0SnaSession) getExternalizable()).getTimeBetweenRetries()));
	getTextHostApplicationName().setText(((Lu0SnaSession) getExternalizable()).getHostApplicationName());
	getTextCodeset().setText(((Lu0SnaSession) getExternalizable()).getDefaultCodeSet());
	// Checkbox.setState does not raise ItemEvents, so loading the flags does not call the changed
	// methods or write the session back.
	getCheckbox1().setState(((Lu0SnaSession) getExternalizable()).getManageResponses());
	getCheckbox2().setState(((Lu0SnaSession) getExternalizable()).getFmhHeaderSent());
	getCheckbox3().setState(((Lu0SnaSession) getExternalizable()).getMessageToLu());
	getCheckbox4().setState(((Lu0SnaSession) getExternalizable()).getChaining());
	getCheckbox5().setState(((Lu0SnaSession) getExternalizable()).getFmhIncluded());
	getCheckbox6().setState(((Lu0SnaSession) getExternalizable()).getEndBracketSent());
	getCheckbox7().setState(((Lu0SnaSession) getExternalizable()).getAutomaticSessionEstablishment());
	getCheckbox8().setState(((Lu0SnaSession) getExternalizable()).getDefiniteResponseSolicited());
	getCheckbox9().setState(((Lu0SnaSession) getExternalizable()).getSynchronousMode());
	getCheckbox10().setState(((Lu0SnaSession) getExternalizable()).getBIDManaged());
	getCheckbox11().setState(((Lu0SnaSession) getExternalizable()).getCompression());

}
/**
 * This method routes each of the six text fields to its connector, and only the branch whose field
 * is the source runs.
 */
public void textValueChanged(java.awt.event.TextEvent e) {
	if (e.getSource() == getTextName()) 
		conn1(e);
	if (e.getSource() == getTextLUName()) 
		conn3(e);
	if (e.getSource() == getTextHostApplicationName()) 
		conn5(e);
	if (e.getSource() == getTextRetries()) 
		connEtoC1(e);
	if (e.getSource() == getTextTime()) 
		connEtoC2(e);
	if (e.getSource() == getTextCodeset()) 
		connEtoC3(e);
}
/**
 * Each changed method calls this after its setter, handing the SGML area to the inherited overload
 * that takes a TextSGML.
 */
public void writeExternalizable() {
	writeExternalizable(getTextSGML());
}
}
