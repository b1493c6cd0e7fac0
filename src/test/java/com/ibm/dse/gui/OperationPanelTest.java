package com.ibm.dse.gui;

import static org.junit.Assert.*;

import com.ibm.dse.base.OperationRepliedEvent;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * An operation panel that is disabled while its operation runs and has no OK button set is
 * enabled again when there is no operation to run, and takes the reply of an operation. A button
 * group that the panel sets to a value none of its buttons holds selects nothing and tells its
 * coordination listeners so, and a tabbed pane tells its listeners when its OK key setting or its
 * help id changes. The custom property editors tell their listeners of an edit made in their panel.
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

	@Test
	public void aTabbedPaneTellsItsListenersOfTheHelpId() {
		SpTabbedPane pane = new SpTabbedPane();
		final Vector events = new Vector();
		pane.addPropertyChangeListener("helpID", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				events.addElement(event.getNewValue());
			}
		});

		pane.setHelpID("accounts");
		assertEquals(1, events.size());
		assertEquals("accounts", events.firstElement());
	}

	@Test
	public void aCustomEditorTellsItsListenersOfAnEdit() {
		assertTrue(edit(new ClearButtonTypeEditor(), null).contains("Both  "));
		assertTrue(edit(new ContextEditorList(), "branch").contains("branch"));
		assertTrue(edit(new DataNameEditor(), "amount").contains("amount"));
		assertTrue(edit(new DataNameListEditor(), "amount").contains("amount"));
		assertTrue(edit(new DataNameListKeyedEditor(), "amount").contains("amount"));
		assertTrue(edit(new SpOperationEditor(), "transfer").contains("transfer"));
		assertEquals(1, edit(new TextFieldMinLengthEditor(), "5").size());
	}

	/** Checks the first box, or types the text in the field and leaves it; returns the new values heard. */
	private static Vector edit(PropertyEditor editor, String text) {
		final Vector values = new Vector();
		editor.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				values.addElement(event.getNewValue());
			}
		});
		Component[] parts = ((Container) editor).getComponents();
		for (int i = 0; i < parts.length; i++) {
			if (text == null && parts[i] instanceof JCheckBox) {
				((JCheckBox) parts[i]).setSelected(true);
				break;
			}
			if (text != null && parts[i] instanceof JTextField) {
				((JTextField) parts[i]).setText(text);
				FocusListener[] listeners = parts[i].getFocusListeners();
				for (int j = 0; j < listeners.length; j++)
					listeners[j].focusLost(new FocusEvent(parts[i], FocusEvent.FOCUS_LOST));
				break;
			}
		}
		return values;
	}
}
