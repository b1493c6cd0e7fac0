/*
 * Edits one domain: its name, its datatype and its list of label/value pairs. The constructor
 * loads the domain row, or a new DefaultTableRow, fills the name field and the datatype combo from
 * the DATATYPES rows, and for an existing domain copies its stored allowed values into the table
 * model. The loaded flag records whether all of that loading succeeded. doAccept checks every row
 * against the chosen type, then flushes the domain and replaces its allowed values, so the caller
 * reads getAccepted and getDomain afterwards. No commit is made here.
 */
package com.ibm.dse.tools.workbench.wizards;

import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.DomainValidator;
import com.ibm.dse.tools.workbench.base.DomainsTable;
import com.ibm.dse.tools.workbench.base.ParseException;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.Table;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.TypeValidator;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchUtilities;
import com.ibm.dse.tools.workbench.gui.JOptionPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * The wizard that creates or changes a domain: its name, its datatype and its
 * allowed values (label and value). Accepting flushes the domain and its values;
 * the domains browser commits them.
 */
public class DomainsWizard extends AbstractWizard {

	/** The section for this wizard in the language properties file. */
	private static final String SECTION = "Domains Wizard";

	/** Whether the wizard's pane is shown in a modal dialog of its caller. */
	public boolean isModal = false;

	private DomainsTable domainsTable = null;
	private Table allowedValuesTable = null;
	/**
	 * The row being edited; whether it is new decides if doAccept generates a code for it.
	 */
	private TableRow domain = null;
	/**
	 * Allowed-value rows as read at load time. doAccept deletes each of them before writing the
	 * table back, so removed or reordered values are not kept; it stays empty for a new domain.
	 */
	private TableRow[] oldValues = new TableRow[0];
	/**
	 * Index-aligned with the datatype combo items: column 1 is the text shown and column 2 is the
	 * code compared with and stored in DATATYPE.
	 */
	private TableRow[] datatypes = new TableRow[0];
	private boolean accepted = false;
	/**
	 * Stays false if loading threw; doAccept then refuses to write, since datatypes and oldValues
	 * may be incomplete.
	 */
	private boolean loaded = false;

	private JTextField name = new JTextField(30);
	private JComboBox datatype = new JComboBox();
	/**
	 * Two columns, label then value, added in initialize; cells are read back through
	 * String.valueOf.
	 */
	private DefaultTableModel values = new DefaultTableModel();
	private JTable valuesTable = new JTable(values);

	/**
	 * Creates the wizard for a new domain.
	 */
	public DomainsWizard(Repository repository) {
		this(repository, null);
	}

	/**
	 * Creates the wizard for the given domain, or a new one if it is null.
	 */
	public DomainsWizard(Repository repository, TableRow domainRow) {
		super();
		setWorkspace(repository);
		// The cast requires the DOMAINS table to be a DomainsTable, whose column constants and
		// getUniqueValue are used below.
		domainsTable = (DomainsTable) repository.getTable("DOMAINS");
		allowedValuesTable = repository.getTable("ALLOWED_VALUES");
		// Must run before the loading below: it creates the two model columns that values.addRow
		// fills and the components that the loaded data go into.
		initialize();
		try {
			domain = domainRow != null ? domainRow : new DefaultTableRow(domainsTable);
			name.setText(domain.getValueAt(DomainsTable.NAME));
			TableRow[] rows = DomainValidator.getRows(repository, "DATATYPES");
			datatypes = rows == null ? new TableRow[0] : rows;
			for (int i = 0; i < datatypes.length; i++) {
				// Shows column 1 and selects the entry whose column 2 matches the domain's
				// DATATYPE. For example, with codes [A, B] and a domain of type B, index 1 is
				// selected. With no match, the combo keeps the first item added as its selection.
				datatype.addItem(datatypes[i].getValueAt(1));
				if (datatypes[i].getValueAt(2).equals(domain.getValueAt(DomainsTable.DATATYPE)))
					datatype.setSelectedIndex(i);
			}
			if (!domain.isNew()) {
				// Each row's columns 1 and 2 become the label and value cells, in the order
				// returned.
				oldValues = DomainValidator.getRows(domain);
				for (int i = 0; i < oldValues.length; i++)
					values.addRow(new Object[] {oldValues[i].getValueAt(1), oldValues[i].getValueAt(2)});
			}
			// Reached only when every step above succeeded.
			loaded = true;
		} catch (WorkbenchException e) {
			e.printStackTrace(System.err);
			// The wizard still opens after this error, but with loaded false it cannot save.
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, "errorMessage") + "\n" + e.getMessage());
		}
		// Chosen by whether a row was passed in, not by isNew.
		setTitle(WorkbenchLanguage.getText(SECTION, domainRow == null ? "newTitle" : "detailsTitle"));
	}

	/**
	 * Checks the values, writes the domain and its allowed values, and closes.
	 */
	protected void doAccept() {
		if (!loaded) {
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, "errorMessage"));
			return;
		}
		// Ends an edit still in progress so that the last typed cell is in the model before it is
		// checked.
		if (valuesTable.isEditing())
			valuesTable.getCellEditor().stopCellEditing();
		String domainName = name.getText().trim();
		// An index below 0 means no datatype is selected, for example when no DATATYPES rows were
		// loaded.
		if (domainName.equals("") || datatype.getSelectedIndex() < 0) {
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, "errorNameNull"));
			return;
		}
		// Column 2 is the datatype code that each value is parsed against and that is stored on
		// the domain.
		String type = datatypes[datatype.getSelectedIndex()].getValueAt(2);
		for (int i = 0; i < values.getRowCount(); i++) {
			String label = String.valueOf(values.getValueAt(i, 0)).trim();
			String value = String.valueOf(values.getValueAt(i, 1)).trim();
			try {
				// An empty label is raised as a ParseException so that it gets the same message as
				// a value that TypeValidator.parse rejects. The message carries the 1-based row,
				// so a bad third row reports "3". Checking stops at the first bad row, before
				// anything is written.
				if (label.equals(""))
					throw new ParseException();
				TypeValidator.parse(value, type);
			} catch (ParseException e) {
				riseErrorMessage(WorkbenchLanguage.getText(SECTION, "errorValue", new String[] {String.valueOf(i + 1)}));
				return;
			}
		}
		try {
			// Only a new domain gets a generated code; an existing code is kept, so its value rows
			// keep pointing to it.
			if (domain.isNew())
				domain.setValueAt(DomainsTable.CODE, domainsTable.getUniqueValue());
			domain.setValueAt(DomainsTable.NAME, domainName);
			domain.setValueAt(DomainsTable.DATATYPE, type);
			// The domain is flushed before its values, which reference its code in column 0.
			domain.flush();
			for (int i = 0; i < oldValues.length; i++)
				oldValues[i].delete();
			for (int i = 0; i < values.getRowCount(); i++) {
				DefaultTableRow value = new DefaultTableRow(allowedValuesTable);
				value.setValueAt(0, domain.getValueAt(DomainsTable.CODE));
				value.setValueAt(1, String.valueOf(values.getValueAt(i, 0)).trim());
				value.setValueAt(2, String.valueOf(values.getValueAt(i, 1)).trim());
				// Column 3 holds the row position: i + 1 padded by WorkbenchUtilities.rpad to
				// width 3 with '0', so the table order is what gets stored.
				value.setValueAt(3, WorkbenchUtilities.rpad(String.valueOf(i + 1), 3, '0'));
				value.flush();
			}
		} catch (WorkbenchException e) {
			// On a write failure the wizard stays open and accepted stays false.
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, "errorMessage") + "\n" + e.getMessage());
			return;
		}
		// Set only after the domain and all its values were flushed.
		accepted = true;
		dispose();
	}

	/**
	 * Closes the dialog showing the pane, or the wizard itself.
	 */
	public void dispose() {
		// When the pane has been placed in another window, such as a caller's modal dialog, that
		// window is closed; otherwise the wizard window itself is closed.
		if (isModal && SwingUtilities.windowForComponent(getContentPane()) != this)
			SwingUtilities.windowForComponent(getContentPane()).dispose();
		else
			super.dispose();
	}

	/**
	 * Returns whether the wizard was accepted.
	 */
	public boolean getAccepted() {
		return accepted;
	}

	/**
	 * Returns the domain row.
	 */
	public TableRow getDomain() {
		return domain;
	}

	/**
	 * Builds the window.
	 */
	private void initialize() {
		setName("DomainsWizard");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// Two rows of label and field: name, then datatype.
		JPanel form = new JPanel(new GridLayout(2, 2, 4, 4));
		form.add(new JLabel(WorkbenchLanguage.getText(SECTION, "nameLabelText")));
		form.add(name);
		form.add(new JLabel(WorkbenchLanguage.getText(SECTION, "datatypeLabelText")));
		form.add(datatype);
		values.addColumn(WorkbenchLanguage.getText(SECTION, "labelColumnText"));
		values.addColumn(WorkbenchLanguage.getText(SECTION, "valueColumnText"));
		JButton add = new JButton(WorkbenchLanguage.getText(SECTION, "addButtonText"));
		JButton remove = new JButton(WorkbenchLanguage.getText(SECTION, "removeButtonText"));
		JButton accept = new JButton(WorkbenchLanguage.getText(SECTION, "acceptButtonText"));
		JButton cancel = new JButton(WorkbenchLanguage.getText(SECTION, "cancelButtonText"));
		JPanel valueButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		valueButtons.add(add);
		valueButtons.add(remove);
		JPanel center = new JPanel(new BorderLayout());
		center.add(new JScrollPane(valuesTable), BorderLayout.CENTER);
		center.add(valueButtons, BorderLayout.SOUTH);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(accept);
		buttons.add(cancel);
		JPanel content = new JPanel(new BorderLayout());
		content.add(form, BorderLayout.NORTH);
		content.add(center, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Appends an empty label/value pair; doAccept rejects it unless both are filled
				// in.
				values.addRow(new Object[] {"", ""});
			}
		});
		remove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Rows are removed from the highest index down, so each removal leaves the lower
				// indices still valid: for selected [1, 3], row 3 goes first, then row 1.
				int[] rows = valuesTable.getSelectedRows();
				for (int i = rows.length - 1; i >= 0; i--)
					values.removeRow(rows[i]);
			}
		});
		accept.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doAccept();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		setSize(420, 360);
		centerWindow();
	}

	/**
	 * Shows the wizard.
	 */
	public void launch() {
		setVisible(true);
	}

	/**
	 * Shows an error message dialog.
	 */
	protected void riseErrorMessage(String msg) {
		// Uses the wizard title, which the constructor sets, as the dialog title.
		JOptionPanel.showMessageDialog(getContentPane(), msg, getTitle(), JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * The domain stays editable; the browser decides about its name.
	 */
	public void setEditable(boolean editable) {
		// Only the name field is affected; the datatype and values always stay editable.
		setNameEditable(editable);
	}

	/**
	 * Allows or forbids changing the name of the domain.
	 */
	public void setNameEditable(boolean editable) {
		name.setEditable(editable);
	}
}
