package com.ibm.dse.gui.example;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.gui.DSEPanel;
import com.ibm.dse.gui.FloatConverter;
import com.ibm.dse.gui.SpButton;
import com.ibm.dse.gui.SpCheckBox;
import com.ibm.dse.gui.SpLabel;
import com.ibm.dse.gui.SpTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Example of the visual beans: a context with a customer name, a balance and a flag, and a
 * DSEPanel in a frame whose Sp beans are bound to it by data name. Edits that leave a field are
 * written to the context (an amount that is not valid is refused), Refresh shows the context again
 * and closing the frame prints it.
 */
public class SpBeansExample {

	/**
	 * Opens the example frame.
	 */
	public static void main(String[] args) throws Exception {
		KeyedCollection data = new KeyedCollection();
		data.setName("customerData");
		data.addElement(field("customerName", "Ann Smith"));
		data.addElement(field("balance", new Float(1500.5f)));
		data.addElement(field("vip", "yes"));
		final Context context = new Context("customerCtx", "view", data);
		final DSEPanel panel = new DSEPanel(context);

		panel.add(caption("Customer", 10));
		SpTextField name = new SpTextField();
		name.setDataName("customerName");
		name.setBounds(110, 10, 200, 25);
		panel.add(name);

		panel.add(caption("Balance", 45));
		SpTextField balance = new SpTextField();
		balance.setDataName("balance");
		balance.setFormatter(new FloatConverter("Not an amount", ".", ',', 2));
		balance.setBounds(110, 45, 120, 25);
		panel.add(balance);

		SpCheckBox vip = new SpCheckBox();
		vip.setText("VIP");
		vip.setDataName("vip");
		vip.setSelectedValue("yes");
		vip.setUnSelectedValue("no");
		vip.setBounds(110, 80, 100, 25);
		panel.add(vip);

		panel.add(caption("In the context", 115));
		SpLabel shown = new SpLabel();
		shown.setDataName("balance");
		shown.setFormatter(new FloatConverter("", ".", ',', 2));
		shown.setBounds(110, 115, 120, 25);
		panel.add(shown);

		SpButton refresh = new SpButton();
		refresh.setText("Refresh");
		refresh.setBounds(110, 150, 100, 25);
		refresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				panel.refresh();
			}
		});
		panel.add(refresh);
		panel.refresh();

		JFrame frame = new JFrame("Sp beans example");
		frame.setContentPane(panel);
		frame.setSize(360, 240);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				try {
					System.out.println("customerName=" + context.getValueAt("customerName")
						+ " balance=" + context.getValueAt("balance") + " vip=" + context.getValueAt("vip"));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}

	/**
	 * Returns a data field with the given name and value.
	 */
	private static DataField field(String name, Object value) {
		DataField field = new DataField();
		field.setName(name);
		field.setValue(value);
		return field;
	}

	/**
	 * Returns a caption placed at the left of the row at the given height.
	 */
	private static JLabel caption(String text, int y) {
		JLabel label = new JLabel(text);
		label.setBounds(10, y, 100, 25);
		return label;
	}
}
