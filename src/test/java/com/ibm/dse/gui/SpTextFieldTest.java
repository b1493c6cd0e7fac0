/*
 * Each test binds an SpTextField to one key of a context through a DSEPanel, or drives an editor
 * or a settings lookup directly. refresh formats the context value into the field with its
 * converter. focusLostActions parses the text back and either stores it or leaves the field in
 * error, the context value null and the panel out of correct status. Key filtering is checked by
 * sending KEY_TYPED events straight to processKeyEvent.
 */
package com.ibm.dse.gui;

import static org.junit.Assert.*;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.KeyedCollection;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import org.junit.Test;

/**
 * An Sp text field in a panel bound to a context shows the context value through its
 * converter, writes a valid entry back and refuses an invalid one: the field is in error, the
 * context holds no value and the panel is not in a correct status. The clear button editor shows
 * the words of the value last set. The data name editors list the data names of an operation's
 * context and its parents.
 */
public class SpTextFieldTest {

	@Test
	public void showsWritesBackAndRefusesABadValue() throws Exception {
		KeyedCollection data = new KeyedCollection();
		data.setName("accountData");
		DataField balance = new DataField();
		balance.setName("balance");
		// With the converter below, 1500.5 is shown with a dot between thousands, a comma before
		// the decimals and two decimal places, giving "1.500,50".
		balance.setValue(new Float(1500.5f));
		data.addElement(balance);
		DSEPanel panel = new DSEPanel(new Context("accountCtx", "view", data));
		SpTextField field = new SpTextField();
		field.setDataName("balance");
		field.setFormatter(new FloatConverter("Not an amount", ".", ',', 2));
		panel.add(field);

		panel.refresh();
		assertEquals("1.500,50", field.getText());

		field.setText("2.000,25");
		// The test calls focusLostActions itself to check the entry and write it back, because no
		// window gives the field focus.
		field.focusLostActions();
		assertFalse(field.isInError());
		assertEquals(new Float(2000.25f), panel.getContext().getValueAt("balance"));
		assertEquals("2.000,25", field.getText());

		// This entry has three digits after the comma against the converter's two, and the test
		// expects it refused. The earlier 2000.25 is then replaced by null rather than kept.
		field.setText("20,123");
		field.focusLostActions();
		assertTrue(field.isInError());
		assertNull(panel.getContext().getValueAt("balance"));
		assertFalse(panel.isCorrectStatus());
	}

	@Test
	public void takesTheLargestIntegerAndRefusesASeparatorAlone() throws Exception {
		KeyedCollection data = new KeyedCollection();
		data.setName("countData");
		DataField count = new DataField();
		count.setName("count");
		data.addElement(count);
		DataField amount = new DataField();
		amount.setName("amount");
		data.addElement(amount);
		DSEPanel panel = new DSEPanel(new Context("countCtx", "view", data));
		SpTextField countField = new SpTextField();
		countField.setDataName("count");
		countField.setFormatter(new IntegerConverter("Not a number", "."));
		panel.add(countField);
		SpTextField amountField = new SpTextField();
		amountField.setDataName("amount");
		amountField.setFormatter(new FloatConverter("Not an amount", ".", ',', 2));
		panel.add(amountField);

		// With the grouping dots removed this is exactly Integer.MAX_VALUE, so the largest int is
		// parsed without overflow.
		countField.setText("2.147.483.647");
		countField.focusLostActions();
		assertFalse(countField.isInError());
		assertEquals(new Integer(Integer.MAX_VALUE), panel.getContext().getValueAt("count"));

		// A separator alone holds no digits, and both the integer and the float converter refuse
		// it.
		countField.setText(".");
		countField.focusLostActions();
		assertTrue(countField.isInError());
		amountField.setText(".");
		amountField.focusLostActions();
		assertTrue(amountField.isInError());
	}

	@Test
	public void aRefusedKeyLeavesTheTextAsItWas() {
		SpTextField field = new SpTextField();
		field.setFormatter(new IntegerConverter("Not a number", "."));
		// With keystroke checking on, each typed key passes through the converter before it
		// reaches the text.
		field.setKeystroke(true);
		field.setText("1234");
		field.setCaretPosition(2);
		field.processKeyEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0L, 0, KeyEvent.VK_UNDEFINED, 'x'));
		assertEquals("1234", field.getText());
		// The caret is set again so that the accepted '5' goes in after "12", giving "12534".
		field.setCaretPosition(2);
		field.processKeyEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0L, 0, KeyEvent.VK_UNDEFINED, '5'));
		assertEquals("12534", field.getText());
	}

	@Test
	public void theClearButtonEditorShowsOnlyTheWordsOfTheValueSet() {
		ClearButtonTypeEditor editor = new ClearButtonTypeEditor();
		// Only the words of the last value count: setting "Input" after "Both  Output" leaves
		// "Input  ", and an empty value gives "".
		editor.setValue("Both  Output");
		editor.setValue("Input");
		assertEquals("Input  ", editor.getValue());
		editor.setValue("");
		assertEquals("", editor.getValue());
	}

	@Test
	public void listsTheDataNamesOfAnOperation() {
		// The expected names come from the operation's context and its parents. "?" stands in the
		// path for the element of the accounts collection, and the order is compared exactly.
		Settings.setDSEIniPath("src/test/resources/base/dse.ini");
		assertEquals(Arrays.asList("accounts.?.balance", "accounts.?.number", "amount", "answer", "branchId",
			"cash.increment", "cash.total", "cash.totIncrs", "customerId", "customerName", "limit", "owner"),
			Arrays.asList(Settings.getSimpleDataNamesOperation("transferOp")));
	}
}
