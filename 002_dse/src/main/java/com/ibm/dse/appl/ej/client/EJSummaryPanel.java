package com.ibm.dse.appl.ej.client;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * The summary view of the EJViewer: the query to run with its description and
 * inputs, the journal entity and generation it reads, the table of the entries
 * found, a message line and the Query, Details and Close buttons. The buttons and
 * the query choice go to the EJSummaryPanelListeners.
 */
public class EJSummaryPanel extends JPanel implements ActionListener {
	private JComboBox queryComboBox = new JComboBox();
	private JLabel queryDescriptionLabel = new JLabel(" ");
	private JComboBox entityComboBox = new JComboBox();
	private JComboBox generationComboBox = new JComboBox();
	private JPanel inputsPanel = new JPanel(new GridLayout(0, 2, 4, 4));
	private Vector inputFields = new Vector();
	private JTable summaryTable = new JTable();
	private JLabel messageLabel = new JLabel(" ");
	private JButton queryButton = new JButton("Query");
	private JButton detailsButton = new JButton("Details");
	private JButton closeButton = new JButton("Close");
	protected transient EJSummaryPanelListener fieldEJSummaryPanelListenerEventMulticaster = null;

	/**
	 * Builds the panel: the query and its inputs over the table of entries, the
	 * message line and the buttons below.
	 */
	public EJSummaryPanel() {
		super(new BorderLayout());
		setName("EJSummaryPanel");
		JPanel choices = new JPanel(new GridLayout(0, 2, 4, 4));
		choices.add(new JLabel("Query"));
		choices.add(queryComboBox);
		choices.add(new JLabel("Entity"));
		choices.add(entityComboBox);
		choices.add(new JLabel("Generation"));
		choices.add(generationComboBox);
		JPanel north = new JPanel(new BorderLayout());
		north.add(choices, BorderLayout.NORTH);
		north.add(queryDescriptionLabel, BorderLayout.CENTER);
		north.add(inputsPanel, BorderLayout.SOUTH);
		add(north, BorderLayout.NORTH);
		summaryTable.setName("SummaryTable");
		summaryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		summaryTable.setDefaultEditor(Object.class, null);
		add(new JScrollPane(summaryTable), BorderLayout.CENTER);
		JPanel south = new JPanel(new BorderLayout());
		south.add(messageLabel, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton[] all = { queryButton, detailsButton, closeButton };
		for (int i = 0; i < all.length; i++) {
			all[i].addActionListener(this);
			buttons.add(all[i]);
		}
		south.add(buttons, BorderLayout.EAST);
		add(south, BorderLayout.SOUTH);
		detailsButton.setEnabled(false);
		queryComboBox.addActionListener(this);
	}

	/**
	 * Sends a button's action, or the choice of a query, to the listeners.
	 */
	public void actionPerformed(ActionEvent e) {
		if (fieldEJSummaryPanelListenerEventMulticaster == null)
			return;
		EventObject event = new EventObject(this);
		if (e.getSource() == queryButton)
			fieldEJSummaryPanelListenerEventMulticaster.queryButtonAction_actionPerformed(event);
		else if (e.getSource() == detailsButton)
			fieldEJSummaryPanelListenerEventMulticaster.detailsButtonAction_actionPerformed(event);
		else if (e.getSource() == closeButton)
			fieldEJSummaryPanelListenerEventMulticaster.closeButtonAction_actionPerformed(event);
		else if (e.getSource() == queryComboBox)
			fieldEJSummaryPanelListenerEventMulticaster.queryComboBoxAction_actionPerformed(event);
	}

	/**
	 * @param newListener com.ibm.dse.appl.ej.client.EJSummaryPanelListener
	 */
	public void addEJSummaryPanelListener(EJSummaryPanelListener newListener) {
		fieldEJSummaryPanelListenerEventMulticaster = EJSummaryPanelListenerEventMulticaster.add(fieldEJSummaryPanelListenerEventMulticaster, newListener);
	}

	/**
	 * @return the Details button
	 */
	public JButton getDetailsButton() {
		return detailsButton;
	}

	/**
	 * @return the choice of the journal entity
	 */
	public JComboBox getEntityComboBox() {
		return entityComboBox;
	}

	/**
	 * @return the choice of the journal generation
	 */
	public JComboBox getGenerationComboBox() {
		return generationComboBox;
	}

	/**
	 * Returns the values entered for the inputs, in their order: the text of a
	 * text field, the value of the parameter chosen in a combo box.
	 * @return Vector of String
	 */
	public Vector getInputValues() {
		Vector values = new Vector();
		for (int i = 0; i < inputFields.size(); i++) {
			JComponent field = (JComponent) inputFields.elementAt(i);
			if (field instanceof JTextField)
				values.addElement(((JTextField) field).getText());
			else {
				EJParameter chosen = (EJParameter) ((JComboBox) field).getSelectedItem();
				values.addElement(chosen == null ? "" : chosen.getValue());
			}
		}
		return values;
	}

	/**
	 * @return the text of the message line
	 */
	public String getMessage() {
		return messageLabel.getText();
	}

	/**
	 * @return the choice of the query
	 */
	public JComboBox getQueryComboBox() {
		return queryComboBox;
	}

	/**
	 * @return the table of the entries found
	 */
	public JTable getSummaryTable() {
		return summaryTable;
	}

	/**
	 * @param newListener com.ibm.dse.appl.ej.client.EJSummaryPanelListener
	 */
	public void removeEJSummaryPanelListener(EJSummaryPanelListener newListener) {
		fieldEJSummaryPanelListenerEventMulticaster = EJSummaryPanelListenerEventMulticaster.remove(fieldEJSummaryPanelListenerEventMulticaster, newListener);
	}

	/**
	 * Lays out a field for each input of the query: a combo box of its parameters
	 * when its widget is comboBox, else a text field holding its default value.
	 * @param inputs Vector of EJInput
	 */
	public void setInputs(Vector inputs) {
		inputsPanel.removeAll();
		inputFields.removeAllElements();
		for (int i = 0; i < inputs.size(); i++) {
			EJInput input = (EJInput) inputs.elementAt(i);
			JComponent field;
			if ("comboBox".equals(input.getWidget()))
				field = new JComboBox(input.getParameters());
			else
				field = new JTextField(input.getDefaultValue());
			field.setName(input.getName());
			inputsPanel.add(new JLabel(input.getLabel()));
			inputsPanel.add(field);
			inputFields.addElement(field);
		}
		inputsPanel.revalidate();
		inputsPanel.repaint();
	}

	/**
	 * Shows a message, e.g. the number of entries found or why a query was refused.
	 * @param message java.lang.String
	 */
	public void setMessage(String message) {
		messageLabel.setText(message == null || message.length() == 0 ? " " : message);
	}

	/**
	 * @param description java.lang.String
	 */
	public void setQueryDescription(String description) {
		queryDescriptionLabel.setText(description == null || description.length() == 0 ? " " : description);
	}

	/**
	 * Shows the entries found.
	 * @param rows Vector of Vectors, one value per column
	 * @param columnLabels Vector of String
	 */
	public void setSummary(Vector rows, Vector columnLabels) {
		summaryTable.setModel(new DefaultTableModel(rows, columnLabels));
	}
}
