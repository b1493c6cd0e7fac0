package com.ibm.dse.desktop;

import com.ibm.dse.gui.DSEPanel;
import com.ibm.dse.gui.SpButton;
import com.ibm.dse.gui.SpTextField;

/**
 * The child view of TellerView: its own context tellerDetailCtx holds the amount, the customer
 * name comes from the parent view's context it is chained to.
 */
public class TellerDetailView extends DSEPanel {

	SpTextField name = new SpTextField();
	SpButton close = new SpButton();

	/**
	 * Builds the view bound to the context tellerDetailCtx.
	 */
	public TellerDetailView() {
		super();
		setName("TellerDetailView");
		setTitle("Teller details");
		setContextName("tellerDetailCtx");
		name.setName("customerName");
		name.setDataName("customerName");
		name.setBounds(10, 10, 200, 25);
		close.setName("close");
		close.setText("Close");
		close.setType("Close");
		close.setBounds(10, 50, 100, 25);
		add(name);
		add(close);
	}
}
