package com.ibm.dse.gui;

import static org.junit.Assert.*;

import com.ibm.dse.base.OperationRepliedEvent;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * An operation panel that is disabled while its operation runs and has no OK button set is
 * enabled again when there is no operation to run, and takes the reply of an operation. A button
 * group that the panel sets to a value none of its buttons holds selects nothing and tells its
 * coordination listeners so, and a tabbed pane tells its listeners when its OK key setting changes.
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

	@Test
	public void aButtonGroupSetToNoButtonsValueSelectsNothingAndSaysSo() {
		SpButtonGroup group = new SpButtonGroup();
		SpRadioButton cash = new SpRadioButton("Cash");
		cash.setValue("cash");
		group.add(cash);
		SpRadioButton cheque = new SpRadioButton("Cheque");
		cheque.setValue("cheque");
		group.add(cheque);
		final Vector events = new Vector();
		group.addCoordinatedEventListener(new CoordinatedEventListener() {
			public void handleDSECoordinationEvent(DSECoordinationEvent event) {
				events.addElement(event.getEventName());
			}
		});

		group.setDataValue("cheque");
		group.setDataValue("card");
		assertNull(group.getDataValue());
		assertEquals("SpButtonGroup.nothingSelected", events.lastElement());
	}

	@Test
	public void aTabbedPaneTellsItsListenersOfTheOkKeySetting() {
		SpTabbedPane pane = new SpTabbedPane();
		final Vector events = new Vector();
		pane.addPropertyChangeListener("activatedOkKey", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				events.addElement(event.getNewValue());
			}
		});

		pane.setActivatedOkKey(false);
		assertEquals(1, events.size());
		assertEquals(Boolean.FALSE, events.firstElement());
	}
}
