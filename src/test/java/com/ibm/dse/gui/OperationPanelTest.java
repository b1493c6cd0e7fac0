package com.ibm.dse.gui;

import static org.junit.Assert.*;

import com.ibm.dse.base.OperationRepliedEvent;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * An operation panel that is disabled while its operation runs and has no OK button set is
 * enabled again when there is no operation to run, and takes the reply of an operation.
 */
public class OperationPanelTest {

	@Test
	public void aPanelWithoutOkButtonIsEnabledAgainAndTakesTheReply() {
		OperationPanel panel = new OperationPanel();
		panel.add(new JLabel("Amount"));
		panel.set_OkButton(null);
		panel.setDisableWhileOperationRunning(true);

		panel.executeOper("", 0, null, null);
		assertTrue(panel.isEnabled());

		panel.setEnabled(false);
		panel.handleOperationRepliedEvent(new OperationRepliedEvent(panel));
		assertTrue(panel.isEnabled());
	}
}
