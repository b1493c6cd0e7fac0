package com.ibm.dse.desktop;

import com.ibm.dse.gui.DSEPanel;
import com.ibm.dse.gui.NavigationParameters;
import com.ibm.dse.gui.SpButton;
import com.ibm.dse.gui.SpTextField;

/**
 * A teller view for the desktop tests: the customer name of its context, a button that opens
 * TellerDetailView as its child and a Close button.
 */
public class TellerView extends DSEPanel {

	SpTextField name = new SpTextField();
	SpButton details = new SpButton();
	SpButton close = new SpButton();

	/**
	 * Builds the view bound to the context tellerViewCtx.
	 */
	public TellerView() {
		super();
		setName("TellerView");
		setTitle("Teller");
		setContextName("tellerViewCtx");
		name.setName("customerName");
		name.setDataName("customerName");
		name.setBounds(10, 10, 200, 25);
		details.setName("details");
		details.setText("Details");
		details.setType("Next_View");
		details.setNavigationParameters(new NavigationParameters("activeView", 2, "", 0, "TellerDetailView",
			"com.ibm.dse.desktop.TellerDetailView", "", ""));
		details.setBounds(10, 50, 100, 25);
		close.setName("close");
		close.setText("Close");
		close.setType("Close");
		close.setBounds(120, 50, 100, 25);
		add(name);
		add(details);
		add(close);
	}
}
