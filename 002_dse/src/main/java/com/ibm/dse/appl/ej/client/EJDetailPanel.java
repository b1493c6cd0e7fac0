package com.ibm.dse.appl.ej.client;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The detail view of the EJViewer: every field of one journal entry, with the
 * Summary, Close and Help buttons, whose actions go to the EJDetailPanelListeners.
 */
public class EJDetailPanel extends JPanel implements ActionListener {
	private JTable detailTable = new JTable();
	private JButton summaryButton = new JButton("Summary");
	private JButton closeButton = new JButton("Close");
	private JButton helpButton = new JButton("Help");
	protected transient EJDetailPanelListener fieldEJDetailPanelListenerEventMulticaster = null;

	/**
	 * Builds the panel: the table of the entry's fields over the buttons.
	 */
	public EJDetailPanel() {
		super(new BorderLayout());
		setName("EJDetailPanel");
		detailTable.setName("DetailTable");
		detailTable.setDefaultEditor(Object.class, null);
		add(new JScrollPane(detailTable), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton[] all = { summaryButton, closeButton, helpButton };
		for (int i = 0; i < all.length; i++) {
			all[i].addActionListener(this);
			buttons.add(all[i]);
		}
		add(buttons, BorderLayout.SOUTH);
	}

	/**
	 * Sends a button's action to the listeners.
	 */
	public void actionPerformed(ActionEvent e) {
		if (fieldEJDetailPanelListenerEventMulticaster == null)
			return;
		EventObject event = new EventObject(this);
		if (e.getSource() == summaryButton)
			fieldEJDetailPanelListenerEventMulticaster.summaryButtonAction_actionPerformed(event);
		else if (e.getSource() == closeButton)
			fieldEJDetailPanelListenerEventMulticaster.detailsCloseButtonAction_actionPerformed(event);
		else if (e.getSource() == helpButton)
			fieldEJDetailPanelListenerEventMulticaster.detailsHelpButtonAction_actionPerformed(event);
	}

	/**
	 * @param newListener com.ibm.dse.appl.ej.client.EJDetailPanelListener
	 */
	public void addEJDetailPanelListener(EJDetailPanelListener newListener) {
		fieldEJDetailPanelListenerEventMulticaster = EJDetailPanelListenerEventMulticaster.add(fieldEJDetailPanelListenerEventMulticaster, newListener);
	}

	/**
	 * @return the table of the entry's fields
	 */
	public JTable getDetailTable() {
		return detailTable;
	}

	/**
	 * @param newListener com.ibm.dse.appl.ej.client.EJDetailPanelListener
	 */
	public void removeEJDetailPanelListener(EJDetailPanelListener newListener) {
		fieldEJDetailPanelListenerEventMulticaster = EJDetailPanelListenerEventMulticaster.remove(fieldEJDetailPanelListenerEventMulticaster, newListener);
	}

	/**
	 * Shows the fields of an entry.
	 * @param rows Vector of Vectors holding a field's label and its value
	 */
	public void setDetail(Vector rows) {
		Vector names = new Vector();
		names.addElement("Field");
		names.addElement("Value");
		detailTable.setModel(new DefaultTableModel(rows, names));
	}
}
