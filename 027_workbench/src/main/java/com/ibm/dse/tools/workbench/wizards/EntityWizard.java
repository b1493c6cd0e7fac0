/*
 * Edits an entity row and its own attribute rows. setWorkspace must come before setTableRow, which
 * builds or loads the entity, fills the fields and enables them, and both must come before launch
 * or accept. doAccept validates the input, copies the fields into the entity, fills defaults for a
 * new entity, flushes the entity and then its own attributes, links a new entity to the group
 * taken from parameters, and commits. Any failure rolls back, and cancel also rolls back. The
 * attributes model lists inherited attributes first, counted by inheritedAttributes; only rows
 * past that count are checked, saved or removed.
 */
package com.ibm.dse.tools.workbench.wizards;

import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.DomainValidator;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.GroupsTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RpPrimaryKeyException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.gui.EntitiesAttributesTable;
import com.ibm.dse.tools.workbench.gui.EntityAttributesTableModel;
import com.ibm.dse.tools.workbench.gui.EntityHierarchy;
import com.ibm.dse.tools.workbench.gui.JOptionPanel;
import com.ibm.dse.tools.workbench.gui.RequestFocus;
import com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

/**
 * The wizard that creates or changes an entity: its name, tag, class,
 * description, super entity, base group and flags, and its attributes. A new
 * entity is put in the group given as "current group" (or "parent row")
 * parameter.
 */
public class EntityWizard extends AbstractWizard {

	/** The section for this wizard in the language properties file. */
	private static final String SECTION = "Entity Wizard";

	/** Whether the wizard's pane is shown in a modal dialog of its caller. */
	public boolean isModal = false;
	/** Whether the wizard was opened from the composition of another entity. */
	public boolean navigated = false;

	/**
	 * Set by setWorkspace; setTableRow needs it to build a new row and to look up the super
	 * entity.
	 */
	protected EntitiesTable entitiesTable = null;
	/**
	 * Null until setTableRow runs; launch, doAccept and doComposition read it without a null
	 * check.
	 */
	protected TableRow entity = null;
	/**
	 * The super entity row, or null for none; its CODE is stored in SUPER_ENTITY on accept.
	 */
	protected TableRow superEntity = null;
	/**
	 * Index-aligned with the baseGroup combo: column 1 is shown and column 2 is the code stored in
	 * BASE_GROUP.
	 */
	protected TableRow[] baseGroups = new TableRow[0];
	protected boolean editable = true;
	/**
	 * Set when setTableRow throws; it keeps the fields and Accept disabled so that a partly loaded
	 * row cannot be saved.
	 */
	private boolean loadFailed = false;

	private JTextField name = new JTextField(30);
	private JTextField tag = new JTextField(30);
	private JTextField className = new JTextField(30);
	private JTextField description = new JTextField(30);
	private JTextField superEntityName = new JTextField(30);
	private JTextField group = new JTextField(30);
	private JComboBox baseGroup = new JComboBox();
	private JCheckBox root = new JCheckBox();
	private JCheckBox instantiable = new JCheckBox();
	private JCheckBox composite = new JCheckBox();
	private JCheckBox allowTag = new JCheckBox();
	private JCheckBox externalize = new JCheckBox();
	/**
	 * Its model is cast to EntityAttributesTableModel by getAttributesModel.
	 */
	private EntitiesAttributesTable attributesTable = new EntitiesAttributesTable();
	private JButton browseSuperEntity = new JButton("...");
	private JButton addAttribute = new JButton();
	private JButton removeAttribute = new JButton();
	private JButton composition = new JButton();
	private JButton accept = new JButton();
	private JButton cancel = new JButton();
	private JLabel title = new JLabel();

	/**
	 * Builds the wizard window.
	 */
	public EntityWizard() {
		super();
		initialize();
	}

	/**
	 * Adds a row to the layout: a label and a field.
	 */
	private void addField(JPanel panel, int row, String key, JComponent field) {
		// The label goes in column 0 anchored left, and the field goes in column 1 where it takes
		// all extra width.
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = row;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(2, 4, 2, 4);
		panel.add(new JLabel(WorkbenchLanguage.getText(SECTION, key)), c);
		c.gridx = 1;
		c.weightx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		panel.add(field, c);
	}

	/**
	 * Adds an empty attribute to the entity.
	 */
	protected void doAddAttribute() {
		try {
			// The new attribute gets a fresh unique code in column 0 and the fixed defaults below.
			// Columns 1 and the others are filled later.
			DefaultTableRow attribute = new DefaultTableRow(workspace.getTable("ATTRIBUTES"));
			attribute.setValueAt(0, workspace.getTable("ATTRIBUTES").getUniqueValue());
			attribute.setValueAt(3, "java.lang.String");
			attribute.setValueAt(6, "N");
			attribute.setValueAt(11, "Y");
			getAttributesModel().addAttribute(attribute);
			// The new row is the last one; editing starts on its first cell so that typing goes
			// straight into it.
			int row = getAttributesModel().getRowCount() - 1;
			attributesTable.editCellAt(row, 0);
		} catch (WorkbenchException e) {
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, "errorMessage") + "\n" + e.getMessage());
		}
	}

	/**
	 * Saves the entity, its attributes and its group, commits and closes the wizard.
	 */
	protected void doAccept() {
		// Pushes a pending cell edit into the model before the attributes are validated.
		if (attributesTable.isEditing())
			attributesTable.editingStopped(new ChangeEvent(attributesTable));
		String entityName = name.getText().trim();
		if (entityName.equals("")) {
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, "errorNameNull"));
			return;
		}
		EntityAttributesTableModel model = getAttributesModel();
		// Starts after the inherited rows: with 3 inherited and 5 rows in total, only rows 3 and 4
		// are checked. An empty column 2 is reported with errorAttributeNameNull.
		for (int i = model.inheritedAttributes; i < model.getRowCount(); i++)
			if (((TableRow) model.attributes.get(i)).getValueAt(2).equals("")) {
				riseErrorMessage(WorkbenchLanguage.getText(SECTION, "errorAttributeNameNull"));
				return;
			}
		// Read before any write; a new entity is linked to this group after the attributes are
		// saved.
		TableRow containerGroup = getContainerGroup();
		// Taken before the writes, so the defaults, the group link and the fired state all use the
		// status the entity had when Accept was pressed.
		boolean isNew = entity.isNew();
		try {
			entity.setValueAt(EntitiesTable.NAME, entityName);
			entity.setValueAt(EntitiesTable.TAG, tag.getText().trim());
			entity.setValueAt(EntitiesTable.CLASS, className.getText().trim());
			entity.setValueAt(EntitiesTable.DESCRIPTION, description.getText().trim());
			entity.setValueAt(EntitiesTable.SUPER_ENTITY, superEntity == null ? "" : superEntity.getValueAt(EntitiesTable.CODE));
			// Stores the code in column 2 of the selected base group, or "" when nothing is
			// selected.
			entity.setValueAt(EntitiesTable.BASE_GROUP, baseGroup.getSelectedIndex() < 0 ? "" : baseGroups[baseGroup.getSelectedIndex()].getValueAt(2));
			entity.setValueAt(EntitiesTable.ROOT, root.isSelected() ? "Y" : "N");
			entity.setValueAt(EntitiesTable.INSTANTIABLE, instantiable.isSelected() ? "Y" : "N");
			entity.setValueAt(EntitiesTable.COMPOSITE, composite.isSelected() ? "Y" : "N");
			entity.setValueAt(EntitiesTable.ALLOW_TAG, allowTag.isSelected() ? "Y" : "N");
			entity.setValueAt(EntitiesTable.EXTERNALIZE, externalize.isSelected() ? "Y" : "N");
			if (isNew) {
				// A new entity gets its code, version, timestamp, owner and fixed flags here,
				// before the flush that saves them.
				entity.setValueAt(EntitiesTable.CODE, entitiesTable.getUniqueValue());
				entity.setValueAt(EntitiesTable.VERSION, entitiesTable.getDefaultVersion());
				entity.setValueAt(EntitiesTable.TIMESTAMP, entitiesTable.getTimestamp());
				entity.setValueAt(EntitiesTable.OWNER, workspace.getUserCode());
				entity.setValueAt(EntitiesTable.ACTIVE, "Y");
				entity.setValueAt(EntitiesTable.VERSIONED, "N");
				entity.setValueAt(EntitiesTable.RELEASED, "N");
				entity.setValueAt(EntitiesTable.PREDEFINED, "N");
				entity.setValueAt(EntitiesTable.SELF_DEFINED, "N");
			}
			try {
				// A primary key clash is rolled back and reported as an existing name; the wizard
				// stays open for the user to change it.
				entity.flush();
			} catch (RpPrimaryKeyException e) {
				workspace.rollback();
				riseErrorMessage(WorkbenchLanguage.getText(SECTION, "errorNameExist"));
				return;
			}
			// Each own attribute is tied to the entity through column 1 and flushed after the
			// entity, whose code was set above.
			for (int i = model.inheritedAttributes; i < model.getRowCount(); i++) {
				TableRow attribute = (TableRow) model.attributes.get(i);
				attribute.setValueAt(1, entity.getValueAt(EntitiesTable.CODE));
				attribute.flush();
			}
			// Only a new entity is placed in the container group; an existing entity keeps its
			// group.
			if (isNew && containerGroup != null)
				entity.setContainerGroup(containerGroup.getValueAt(GroupsTable.CODE));
			// The entity, its attributes and the group link are committed together.
			workspace.commit();
		} catch (WorkbenchException e) {
			// A rollback failure is only printed, so that the original error is still shown.
			try {
				workspace.rollback();
			} catch (WorkbenchException r) {
				r.printStackTrace();
			}
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, "errorMessage") + "\n" + e.getMessage());
			return;
		}
		// Listeners get 1 for a created entity and 2 for a changed one.
		fireStateChanged(entity, isNew ? 1 : 2);
		dispose();
	}

	/**
	 * Lets the user pick the super entity.
	 */
	protected void doBrowseSuperEntity() {
		// When modal, the window that holds the pane is taken as the owner of the hierarchy and
		// must be a JDialog for the cast to work; otherwise the wizard is the owner.
		EntityHierarchy hierarchy = isModal
			? new EntityHierarchy((JDialog) SwingUtilities.windowForComponent(getContentPane()), true)
			: new EntityHierarchy(this, true);
		hierarchy.setRepository(workspace);
		hierarchy.show();
		// Only an accepted, non-null choice replaces the super entity; its attributes are then
		// loaded into the model as inherited rows.
		if (hierarchy.accepted() && hierarchy.getResult() != null) {
			superEntity = (TableRow) hierarchy.getResult();
			superEntityName.setText(superEntity.getValueAt(EntitiesTable.NAME));
			getAttributesModel().addInheritedAttributes(superEntity.getValueAt(EntitiesTable.CODE));
		}
	}

	/**
	 * Drops the changes and closes the wizard.
	 */
	protected void doCancel() {
		try {
			// Any exception from the rollback is printed, so the window still closes.
			workspace.rollback();
		} catch (Exception e) {
			e.printStackTrace();
		}
		dispose();
	}

	/**
	 * Opens the composition of the entity.
	 */
	protected void doComposition() {
		boolean versioned = entity.getValueAt(EntitiesTable.VERSIONED).equals("Y");
		// The composition view takes the same owner choice as doBrowseSuperEntity and is shown
		// modally, so this call returns when the view is closed.
		JDialog view = isModal
			? new EntityCompositionView((JDialog) SwingUtilities.windowForComponent(getContentPane()),
				entity.getValueAt(EntitiesTable.CODE), entity.getValueAt(EntitiesTable.NAME), workspace, versioned)
			: new EntityCompositionView(this, entity.getValueAt(EntitiesTable.CODE), entity.getValueAt(EntitiesTable.NAME), workspace, versioned);
		view.setModal(true);
		view.setVisible(true);
	}

	/**
	 * Removes the selected own attributes.
	 */
	protected void doRemoveAttribute() {
		int[] rows = attributesTable.getSelectedRows();
		// Works from the highest index down and skips inherited rows: with 2 inherited and
		// selected [1, 3, 4], it removes 4, then 3, and keeps 1.
		for (int i = rows.length - 1; i >= 0; i--)
			if (rows[i] >= getAttributesModel().inheritedAttributes)
				getAttributesModel().removeAttribute(rows[i]);
	}

	/**
	 * Closes the wizard, or the dialog showing its pane when it is modal.
	 */
	public void dispose() {
		// The pane may sit in a caller's modal dialog; in that case that dialog is closed instead
		// of the wizard.
		if (isModal && SwingUtilities.windowForComponent(getContentPane()) != this)
			SwingUtilities.windowForComponent(getContentPane()).dispose();
		else
			super.dispose();
	}

	/**
	 * Returns the model of the attributes table.
	 */
	protected EntityAttributesTableModel getAttributesModel() {
		return (EntityAttributesTableModel) attributesTable.getModel();
	}

	/**
	 * Returns the group a new entity goes to: the "current group" or a "parent row" group.
	 */
	protected TableRow getContainerGroup() {
		// Without parameters a new entity gets no container group.
		if (parameters == null)
			return null;
		// "current group" wins over "parent row". The value is returned only if it is a row of a
		// GroupsTable, so a row of any other table gives null.
		Object current = parameters.get("current group");
		if (current == null)
			current = parameters.get("parent row");
		if (current instanceof TableRow && ((TableRow) current).getTable() instanceof GroupsTable)
			return (TableRow) current;
		return null;
	}

	/**
	 * Returns the entity edited.
	 */
	public TableRow getEntity() {
		return entity;
	}

	/**
	 * Builds the window.
	 */
	private void initialize() {
		setName("EntityWizard");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// A placeholder; setTableRow sets the real title and copies it into the heading label.
		setTitle(WorkbenchLanguage.getText(SECTION, "newTitle"));
		JPanel form = new JPanel(new GridBagLayout());
		JPanel superPanel = new JPanel(new BorderLayout());
		superPanel.add(superEntityName, BorderLayout.CENTER);
		superPanel.add(browseSuperEntity, BorderLayout.EAST);
		// Both are display only: the super entity changes only through the browse button, and the
		// group is only shown.
		superEntityName.setEditable(false);
		group.setEditable(false);
		addField(form, 0, "nameLabelText", name);
		addField(form, 1, "tagLabelText", tag);
		addField(form, 2, "classLabelText", className);
		addField(form, 3, "descriptionLabelText", description);
		addField(form, 4, "superEntityLabelText", superPanel);
		addField(form, 5, "groupLabelText", group);
		addField(form, 6, "baseGroupLabelText", baseGroup);
		JPanel flags = new JPanel(new GridLayout(1, 5));
		setCheckBox(flags, root, "rootCheckBoxText");
		setCheckBox(flags, instantiable, "instantiableCheckBoxText");
		setCheckBox(flags, composite, "compositeCheckBoxText");
		setCheckBox(flags, allowTag, "allowTagCheckBoxText");
		setCheckBox(flags, externalize, "externalizeCheckBoxText");
		// The flags row spans both form columns below the seven fields.
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 7;
		c.gridwidth = 2;
		c.anchor = GridBagConstraints.WEST;
		form.add(flags, c);

		JPanel attributes = new JPanel(new BorderLayout());
		attributes.add(new JLabel(WorkbenchLanguage.getText(SECTION, "attributesLabelText")), BorderLayout.NORTH);
		attributes.add(new JScrollPane(attributesTable), BorderLayout.CENTER);
		JPanel attributeButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		addAttribute.setText(WorkbenchLanguage.getText(SECTION, "addAttributeButtonText"));
		removeAttribute.setText(WorkbenchLanguage.getText(SECTION, "removeAttributeButtonText"));
		composition.setText(WorkbenchLanguage.getText(SECTION, "compositionButtonText"));
		attributeButtons.add(addAttribute);
		attributeButtons.add(removeAttribute);
		attributeButtons.add(composition);
		attributes.add(attributeButtons, BorderLayout.SOUTH);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		accept.setText(WorkbenchLanguage.getText(SECTION, "acceptButtonText"));
		cancel.setText(WorkbenchLanguage.getText(SECTION, "cancelButtonText"));
		buttons.add(accept);
		buttons.add(cancel);
		WorkbenchGUtilities.arrangeComponentsSize(new JComponent[] {accept, cancel});

		JPanel center = new JPanel(new BorderLayout());
		center.add(form, BorderLayout.NORTH);
		center.add(attributes, BorderLayout.CENTER);
		JPanel content = new JPanel(new BorderLayout());
		// The heading label is the window title at 14 points.
		title.setFont(title.getFont().deriveFont(14f));
		content.add(title, BorderLayout.NORTH);
		content.add(center, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);

		accept.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doAccept();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doCancel();
			}
		});
		browseSuperEntity.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doBrowseSuperEntity();
			}
		});
		addAttribute.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doAddAttribute();
			}
		});
		removeAttribute.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doRemoveAttribute();
			}
		});
		composition.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doComposition();
			}
		});
		setSize(760, 560);
		centerWindow();
	}

	/**
	 * Shows the wizard.
	 */
	public void launch() {
		// For a new entity the path of the group it will go to is shown here; setTableRow already
		// filled in the group of an existing entity.
		TableRow containerGroup = getContainerGroup();
		if (entity.isNew() && containerGroup != null)
			group.setText(containerGroup.getValueAt(GroupsTable.PATH));
		setVisible(true);
		// Focus is requested after the window is shown, through invokeLater, so that the name
		// field is ready to type in.
		SwingUtilities.invokeLater(new RequestFocus(name));
	}

	/**
	 * Shows an error message dialog.
	 */
	protected void riseErrorMessage(String msg) {
		JOptionPanel.showMessageDialog(getContentPane(), msg, WorkbenchLanguage.getText(SECTION, "errorTitle"), JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Labels a flag check box and adds it to the panel.
	 */
	private void setCheckBox(JPanel panel, JCheckBox box, String key) {
		box.setText(WorkbenchLanguage.getText(SECTION, key));
		panel.add(box);
	}

	/**
	 * Allows or forbids changes; a versioned entity is always read only.
	 */
	public void setEditable(boolean editable) {
		// Stored so that later reloads through setTableRow keep applying it.
		this.editable = editable;
		setFieldsEnabled();
	}

	/**
	 * Enables the fields as the entity and the editable flag allow.
	 */
	private void setFieldsEnabled() {
		// Fields are enabled only when the wizard is editable, loading succeeded and the entity is
		// not versioned ("Y"). Accept is in the list, so a read-only entity cannot be saved;
		// Cancel is not, so it always works.
		boolean enable = editable && !loadFailed && (entity == null || !entity.getValueAt(EntitiesTable.VERSIONED).equals("Y"));
		JComponent[] fields = {name, tag, className, description, baseGroup, root, instantiable, composite,
			allowTag, externalize, browseSuperEntity, addAttribute, removeAttribute, accept};
		for (int i = 0; i < fields.length; i++)
			fields[i].setEnabled(enable);
		// Composition needs a saved entity and is not offered when this wizard was itself opened
		// from a composition. It ignores editable.
		composition.setEnabled(!navigated && entity != null && !entity.isNew());
	}

	/**
	 * Sets the entity edited and shows its values; null starts a new entity.
	 */
	public void setTableRow(TableRow row) {
		// Cleared on each load so that a successful reload enables the fields again.
		loadFailed = false;
		try {
			entity = row != null ? row : new DefaultTableRow(entitiesTable);
			boolean isNew = entity.isNew();
			setTitle(WorkbenchLanguage.getText(SECTION, isNew ? "newTitle" : "detailsTitle"));
			title.setText(getTitle());
			name.setText(entity.getValueAt(EntitiesTable.NAME));
			tag.setText(entity.getValueAt(EntitiesTable.TAG));
			className.setText(entity.getValueAt(EntitiesTable.CLASS));
			description.setText(entity.getValueAt(EntitiesTable.DESCRIPTION));
			// An empty SUPER_ENTITY means no super entity; otherwise the row is looked up by
			// primary key using that code.
			superEntity = entity.getValueAt(EntitiesTable.SUPER_ENTITY).equals("") ? null
				: entitiesTable.retrieveByPk(new String[] {entity.getValueAt(EntitiesTable.SUPER_ENTITY)});
			superEntityName.setText(superEntity == null ? "" : superEntity.getValueAt(EntitiesTable.NAME));
			// A new entity has no group yet; launch shows the group it will join.
			TableRow containerGroup = isNew ? null : entity.getContainerGroup();
			group.setText(containerGroup == null ? "" : containerGroup.getValueAt(GroupsTable.PATH));
			// Emptied first, so that repeated loads do not add the base groups twice.
			baseGroup.removeAllItems();
			TableRow[] rows = DomainValidator.getRows(workspace, "BASE_GROUPS");
			baseGroups = rows == null ? new TableRow[0] : rows;
			// It stays -1 when an existing entity's base group matches none; setSelectedIndex(-1)
			// then clears the combo, and doAccept stores "".
			int selected = -1;
			for (int i = 0; i < baseGroups.length; i++) {
				baseGroup.addItem(baseGroups[i].getValueAt(1));
				if (baseGroups[i].getValueAt(2).equals(entity.getValueAt(EntitiesTable.BASE_GROUP)))
					selected = i;
			}
			// a new entity keeps the first base group, which addItem selected, as its default
			if (!isNew)
				baseGroup.setSelectedIndex(selected);
			root.setSelected(entity.getValueAt(EntitiesTable.ROOT).equals("Y"));
			// A new entity starts as instantiable and externalized; the other flags start from the
			// new row's values.
			instantiable.setSelected(isNew || entity.getValueAt(EntitiesTable.INSTANTIABLE).equals("Y"));
			composite.setSelected(entity.getValueAt(EntitiesTable.COMPOSITE).equals("Y"));
			allowTag.setSelected(entity.getValueAt(EntitiesTable.ALLOW_TAG).equals("Y"));
			externalize.setSelected(isNew || entity.getValueAt(EntitiesTable.EXTERNALIZE).equals("Y"));
			// Loads the entity's attributes into the table model before the fields are enabled.
			attributesTable.setEntity(entity);
			setFieldsEnabled();
		} catch (WorkbenchException e) {
			e.printStackTrace(System.err);
			// Marked before setFieldsEnabled so that the fields end up disabled.
			loadFailed = true;
			setFieldsEnabled();
			riseErrorMessage(WorkbenchLanguage.getText(SECTION, "errorMessage") + "\n" + e.getMessage());
		}
	}

	/**
	 * Takes the first row as the entity edited.
	 */
	public void setTableRows(TableRow[] rows) {
		super.setTableRows(rows);
		// The base class keeps all rows, but only the first is edited; null or empty input starts
		// a new entity.
		setTableRow(rows == null || rows.length == 0 ? null : rows[0]);
	}

	/**
	 * Sets the workspace and its entities table.
	 */
	public void setWorkspace(Repository newWorkspace) {
		super.setWorkspace(newWorkspace);
		// The cast requires the ENTITIES table to be an EntitiesTable.
		entitiesTable = (EntitiesTable) newWorkspace.getTable("ENTITIES");
	}
}
