/*
 * Shows and edits the composition rows of one entity: the ENTITIES_ENTITIES rows whose owner is
 * that entity, plus read-only rows collected from the entities its super-entity tree returns.
 * initValues puts the inherited rows into the table model first and the entity's own rows after
 * them, and keeps the own rows in the rows vector as well, so view row i + inheritedComposition is
 * rows index i. Cell edits go through MyTableModel.setValueAt, which writes into the repository
 * rows and records a pending error code. hasErrors reports that code before any button action
 * other than Cancel and Delete goes ahead. Accept validates and flushes the modified own rows and
 * then commits the repository, and Cancel rolls it back. Edit and New Entity may commit first and
 * then open an entity wizard in a modal dialog.
 */
package com.ibm.dse.tools.workbench.wizards;

import com.ibm.dse.tools.workbench.base.AttributesTable;
import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.EntitiesEntitiesTable;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.PropertiesTable;
import com.ibm.dse.tools.workbench.base.Repository;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.RpCheckConstraintException;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.gui.ColumnEditor;
import com.ibm.dse.tools.workbench.gui.DWide;
import com.ibm.dse.tools.workbench.gui.EntityHierarchy;
import com.ibm.dse.tools.workbench.gui.IconNames;
import com.ibm.dse.tools.workbench.gui.JOptionPanel;
import com.ibm.dse.tools.workbench.gui.RequestEditCell;
import com.ibm.dse.tools.workbench.gui.TextAndButtonEditor;
import com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Composition wizard class
 */
public class EntityCompositionView
	extends JDialog
	implements ActionListener, FocusListener, java.awt.event.KeyListener, IconNames {

	/**
	 * Section name passed with every key below to WorkbenchLanguage.getText to look up the
	 * localized text.
	 */
	final static private String SECTION = "Entity Composition Wizard"; //$NON-NLS-1$

	/**
	 * These values are lookup keys for WorkbenchLanguage.getText(SECTION, key), not the text shown
	 * to the user.
	 */
	final static private String
		L_TITLE = "l_title", //$NON-NLS-1$
		L_COMPONENT = "l_component", //$NON-NLS-1$
		L_MODIFIER = "l_modifier", //$NON-NLS-1$
		L_NAME = "l_name", //$NON-NLS-1$
		L_POSITION = "l_position", //$NON-NLS-1$

		L_ACCEPT_BUTTON = "l_accept_button", //$NON-NLS-1$
		L_ADD_BUTTON = "l_add_button", //$NON-NLS-1$
		L_CANCEL_BUTTON = "l_cancel_button", //$NON-NLS-1$
		L_CLOSE_BUTTON = "l_close_button", //$NON-NLS-1$
		L_DELETE_BUTTON = "l_delete_button", //$NON-NLS-1$
		L_EDIT_BUTTON = "l_edit_button", //$NON-NLS-1$
		L_NEW_ENTITY_BUTTON = "l_new_entity_button", //$NON-NLS-1$

		L_ERROR = "l_error", //$NON-NLS-1$
		L_ERROR_DB = "l_error_db", //$NON-NLS-1$
		L_ERROR_GEN = "l_error_gen", //$NON-NLS-1$
		L_ERROR_REPOSITORY = "l_error_reposirtory", //$NON-NLS-1$
		L_ERROR_WORKBENCH = "l_error_workbench", //$NON-NLS-1$
		L_ERROR_ROW = "l_error_row", //$NON-NLS-1$
		L_ERROR_INHERITED_EDIT = "l_error_inherited_edit", //$NON-NLS-1$
		L_ERROR_ENTITY_NOT = "l_error_entity_not", //$NON-NLS-1$

		L_COMPONENT_REQUIRED = "l_component_required", //$NON-NLS-1$
		L_MODIFIER_REQUIRED = "l_modifier_required", //$NON-NLS-1$
		L_POSITION_REPEATED = "l_position_repeated", //$NON-NLS-1$

		L_ROW_SEL = "l_row_sel", //$NON-NLS-1$
		L_ROW_SEL_MUL = "l_row_sel_mul", //$NON-NLS-1$
		L_DELETE_SEL = "l_delete_sel", //$NON-NLS-1$
		L_COMPOSITION = "l_composition", //$NON-NLS-1$

		L_TRY = "l_try", //$NON-NLS-1$
		L_YES = "l_yes", //$NON-NLS-1$
		L_NO = "l_no", //$NON-NLS-1$
		L_QUESTION = "l_question"; //$NON-NLS-1$

	// These are the indices of the column
	public static final int COMPONENT = 0;
	/**
	 * These are model column indices of the displayed table; MyTableModel maps them to the
	 * repository row columns 3 (sub entity), 5 (modifier), 4 (name) and 2 (position).
	 */
	public static final int MODIFIER = 1;
	public static final int NAME = 2;
	public static final int POSITION = 3;

	// enEnTable of the EntitiesEntities table
	private EntitiesEntitiesTable enEnTable;

	// enTable of the Entities table
	private EntitiesTable enTable;

	// repository representing the Workbench server
	private Repository repository;

	// rows of the table
	private java.util.Vector rows = new java.util.Vector();

	// entity code that has to be detailed
	private String entCode;

	// index of the row to be selected when the table is regenerated
	int lastIndex = 0;

	// number of inherited rows, which cannot be edited
	private int inheritedComposition = 0;

	// variable to determine if it is a modal view
	protected boolean isModal = false;

	// variables used for error handling
	private int error = 0;
	/**
	 * Text shown by hasErrors: the unknown entity name for error 2, or the exception message for
	 * error 99.
	 */
	private String errorString = null;
	/**
	 * Model row and column of the last MyTableModel.setValueAt call, used by hasErrors to reopen
	 * that cell for editing; hasErrors resets both to 0 after reporting.
	 */
	private int errorRow = 0;
	private int errorColumn = 0;

	// indicate if this frame has to be synchronized on commit
	private boolean modified = false;
	/**
	 * When true the view shows a previous version: no cell is editable, Accept is disabled, Cancel
	 * reads Close and Delete stays off.
	 */
	private boolean versioned = false;

	// Swing objects
	private javax.swing.JPanel ivjJFrameContentPane = null;
	/**
	 * Each panel, label, button, scroll pane and table field below is created on the first call to
	 * its getter and reused after that.
	 */
	private javax.swing.JPanel ivjJPanelForm = null;
	private javax.swing.JPanel ivjJPanel1 = null;
	private javax.swing.JPanel ivjJPanel11 = null;
	private javax.swing.JPanel ivjJPanel12 = null;
	private javax.swing.JPanel ivjJPanel2 = null;
	private javax.swing.JPanel ivjJPanel3 = null;
	private javax.swing.JLabel ivjJLabelComposition = null;
	private javax.swing.JLabel ivjJLabelTitle = null;
	private javax.swing.JButton ivjJButtonAccept = null;
	private javax.swing.JButton ivjJButtonAdd = null;
	private javax.swing.JButton ivjJButtonCancel = null;
	private javax.swing.JButton ivjJButtonDelete = null;
	private javax.swing.JButton ivjJButtonEdit = null;
	private javax.swing.JButton ivjJButtonNewEntity = null;
	private java.awt.FlowLayout ivjJPanel11FlowLayout = null;
	private java.awt.FlowLayout ivjJPanel12FlowLayout = null;
	private java.awt.FlowLayout ivjJPanel1FlowLayout = null;
	private java.awt.FlowLayout ivjJPanel2FlowLayout = null;
	private java.awt.FlowLayout ivjJPanel3FlowLayout = null;
	private javax.swing.JScrollPane ivjJScrollPane = null;
	private javax.swing.JTable ScrollPaneTable = null;

	/**
	 * Builds the UI, titles it with the entity name, applies the versioned state and loads the
	 * composition. repository and entCode must be set before initValues, which reads both, and
	 * versioned must be assigned before setEnabled, which reads it.
	 */
	public EntityCompositionView(javax.swing.JDialog parent,
		String entityCode,
		String entityName,
		Repository repOrig,
		boolean versioned) {

		super(parent);

		repository = repOrig;

		this.entCode = entityCode;

		initialize();

		getJLabelTitle().setText(
			"  " + entityName + " " + WorkbenchLanguage.getText(SECTION, L_COMPOSITION)); //$NON-NLS-1$ //$NON-NLS-2$

		this.versioned = versioned;
		// rows is still empty at this point, so Delete ends up disabled; initValues enables it
		// again when own rows exist and the view is not versioned.
		setEnabled(!this.versioned);
		initValues();
	}

	/**
	 * Same steps as the JDialog-owned constructor, for a JFrame owner.
	 */
	public EntityCompositionView(javax.swing.JFrame parent,
		String entityCode,
		String entityName,
		Repository repOrig,
		boolean versioned) {

		super(parent);

		repository = repOrig;

		this.entCode = entityCode;

		initialize();

		getJLabelTitle().setText(
			"  " + entityName + " " + WorkbenchLanguage.getText(SECTION, L_COMPOSITION)); //$NON-NLS-1$ //$NON-NLS-2$

		this.versioned = versioned;
		setEnabled(!this.versioned);
		initValues();
	}

	/**
	 * Builds the UI only: no repository, entity code or rows are set, and initValues is not
	 * called.
	 */
	public EntityCompositionView() {

		super();
		initialize();
	}

	/**
	 * Dispatches on the button that fired. The row count and selection are read once, before any
	 * dialog can change them. Cancel and Delete run at once; every other button first stops an
	 * open cell edit so its value reaches MyTableModel.setValueAt, then goes on only when
	 * hasErrors reports no pending error.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {

		int rowCount = getScrollPaneTable().getRowCount();
		// selectedRow is the number of selected rows, not an index; selectedRows holds the
		// indices.
		int selectedRow = getScrollPaneTable().getSelectedRowCount();
		int selectedRows[] = getScrollPaneTable().getSelectedRows();

		if (e.getSource() == getJButtonCancel()) {
			// With unsaved changes the rollback runs only if the user confirms it; if they
			// decline, the dialog stays open and keeps the changes.
			if (isModified()) {
				// The workbench is modified so need to know if roll back changes
				WorkbenchGUtilities aux = new WorkbenchGUtilities();
				if (aux.askForRollback(this)) {
					// roll back modifications
					try {
						error = 0;
						// If rollback throws, dispose is skipped and the dialog stays open behind
						// the error message.
						repository.rollback();
						dispose();
					} catch (RepositoryException ex) {
						// error rolling back in the database
						JOptionPanel.showMessageDialog(
							this,
							WorkbenchLanguage.getText(SECTION, L_ERROR_DB),
							WorkbenchLanguage.getText(SECTION, L_ERROR),
							JOptionPane.ERROR_MESSAGE);
					}
				}
			} else {
				// Nothing changed, so the rollback and close need no confirmation.
				try {
					error = 0;
					repository.rollback();
					dispose();
				} catch (RepositoryException ex) {
					// error rolling back in the database
					JOptionPanel.showMessageDialog(
						this,
						WorkbenchLanguage.getText(SECTION, L_ERROR_DB),
						WorkbenchLanguage.getText(SECTION, L_ERROR),
						JOptionPane.ERROR_MESSAGE);
				}
			}
		} // Delete
		else if (e.getSource() == getJButtonDelete()) {
			// Disabled while the confirmation is open so a second click cannot start another
			// delete; each path enables it again unless no own rows remain.
			getJButtonDelete().setEnabled(false);

			if (selectedRow == 0) {
				// User must first select a row
				JOptionPanel.showMessageDialog(
					this,
					WorkbenchLanguage.getText(SECTION, L_ROW_SEL),
					WorkbenchLanguage.getText(SECTION, L_ERROR),
					JOptionPane.ERROR_MESSAGE);
				getJButtonDelete().setEnabled(true);
			} else {
				// For questions
				String yes = WorkbenchLanguage.getText(SECTION, L_YES);
				String no = WorkbenchLanguage.getText(SECTION, L_NO);
				Object[] options = { yes, no };

				// user must verify if the values are deleted
				if ((JOptionPanel.showOptionDialog(
					this,
					WorkbenchLanguage.getText(SECTION, L_DELETE_SEL),
					WorkbenchLanguage.getText(SECTION, L_QUESTION),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					options,
					yes))
					== JOptionPane.YES_OPTION) {

						// Finishes any open cell edit first so the edited value is written before
						// rows are removed.
						if (getScrollPaneTable().isEditing())
							getScrollPaneTable().editingStopped(
								new javax.swing.event.ChangeEvent(this)); // to accept the last value
								
						error = 0;
						lastIndex = 0;

						int destroyedRows = 0;
						AttributesTable attTable =
							(AttributesTable) repository.getTable("ATTRIBUTES"); //$NON-NLS-1$
						PropertiesTable propTable =
							(PropertiesTable) repository.getTable("PROPERTIES"); //$NON-NLS-1$

						// Walks the selection from last to first: getSelectedRows lists indices in
						// ascending order, and removing the higher rows first keeps the lower
						// indices valid. The loop stops at the first inherited row, so inherited
						// rows are never deleted. Example: with 2 inherited rows and selection {1,
						// 3, 4}, view row 4 (rows index 2) and then 3 (rows index 1) are deleted,
						// and the loop ends at 1.
						for (int x = selectedRow - 1;
							(x >= 0) && (selectedRows[x] >= inheritedComposition);
							x--) {

							((MyTableModel) getScrollPaneTable().getModel()).removeRow(
								selectedRows[x]);

							try {
								// remove the row from the table
								((DefaultTableRow) rows.get(selectedRows[x] - inheritedComposition))
									.delete();

							} catch (RepositoryException ex) {
								// error in database
								JOptionPanel.showMessageDialog(
									this,
									WorkbenchLanguage.getText(SECTION, L_ERROR_DB),
									WorkbenchLanguage.getText(SECTION, L_ERROR),
									JOptionPane.ERROR_MESSAGE);
							}
							// Runs even when the repository delete failed, so rows stays aligned
							// with the table model.
							rows.remove(selectedRows[x] - inheritedComposition);
							destroyedRows++;
							modified = true;
						}

						// Counts the own rows left after deletion; Edit and Delete stay enabled
						// only if some remain. Example: 5 rows, 2 inherited and 3 deleted leave 0,
						// so Edit is disabled and Delete stays disabled.
						if ((rowCount - destroyedRows - inheritedComposition) != 0) {
							getJButtonDelete().setEnabled(true);
							getJButtonEdit().setEnabled(true);
						} else {
							getJButtonEdit().setEnabled(false);
						}
					} else {
						getJButtonDelete().setEnabled(true);
					}
			}
		} else {
			if (getScrollPaneTable().isEditing())
				getScrollPaneTable().editingStopped(
					new javax.swing.event.ChangeEvent(this)); // to accept the last value
					
			// hasErrors shows and clears any error left by the edit just stopped; in that case the
			// button action is dropped and the user has to click again.
			if (!hasErrors()) {
				if (e.getSource() == getJButtonAdd()) {
					// Add a new line in blank to the screen
					int row = 0;
					// The new row is appended to rows, so its view index is row +
					// inheritedComposition.
					row = rows.size();
					// Fills the repository columns: 0 gets a unique composition code, 1 the owner
					// entity, and 2 position, 3 sub entity, 4 name and 5 modifier are left blank,
					// so validateRow rejects the row until a component and a modifier are set.
					try {
						modified = true;
						
						// add a blank row to the table
						rows.add(new DefaultTableRow(enEnTable));
						((DefaultTableRow) rows.get(row)).setValueAt(
							0, // composition code
							enEnTable.getUniqueValue());
						((DefaultTableRow) rows.get(row)).setValueAt(
							1, // owner entity
							entCode);
						((DefaultTableRow) rows.get(row)).setValueAt(
							3, // sub entity
							""); //$NON-NLS-1$
						((DefaultTableRow) rows.get(row)).setValueAt(
							5, // modifier
							""); //$NON-NLS-1$
						((DefaultTableRow) rows.get(row)).setValueAt(
							4, // name
							""); //$NON-NLS-1$
						((DefaultTableRow) rows.get(row)).setValueAt(
							2, // position
							""); //$NON-NLS-1$

						((MyTableModel) getScrollPaneTable().getModel()).addRow(
							(DefaultTableRow) rows.get(row));

						// and select it
						lastIndex = (row + inheritedComposition);
						// Selects only the new row so that Edit and Delete act on it.
						getScrollPaneTable().getSelectionModel().clearSelection();
						getScrollPaneTable().getSelectionModel().setSelectionInterval(
							lastIndex,
							lastIndex);

						getJButtonDelete().setEnabled(true);
						getJButtonEdit().setEnabled(true);
					} catch (WorkbenchException ex) {
						// error at database
						JOptionPanel.showMessageDialog(
							this,
							WorkbenchLanguage.getText(SECTION, L_ERROR_DB),
							WorkbenchLanguage.getText(SECTION, L_ERROR),
							JOptionPane.ERROR_MESSAGE);
					}
				} else if (e.getSource() == getJButtonAccept()) {
					// Update rows
					try {
						boolean go = true;
						// Validates and flushes the modified own rows in order and stops at the
						// first invalid one; rows flushed before it stay flushed but uncommitted,
						// and the dialog stays open. Inherited rows are never in rows, so they are
						// never flushed.
						for (int x = 0; (x < rows.size()) && (go == true); x++) {
							if (((DefaultTableRow) rows.get(x)).isModified()) {
								// validateRow expects the view index, hence the
								// inheritedComposition offset.
								go = validateRow(((DefaultTableRow) rows.get(x)), x + inheritedComposition);
								if (go)
									((DefaultTableRow) rows.get(x)).flush();
							}
						}

						if (go) {
							// The commit runs only when every modified row passed, and then the
							// view closes.
							repository.commit();
							modified = false;
							dispose();
						}
					} catch (RpCheckConstraintException ex) {
						// Constraint Error
						JOptionPanel.showMessageDialog(
							this,
							WorkbenchLanguage.getText(SECTION, L_ERROR_DB),
							WorkbenchLanguage.getText(SECTION, L_ERROR),
							JOptionPane.ERROR_MESSAGE);
					} catch (RepositoryException ex) {
						// Database Error
						JOptionPanel.showMessageDialog(
							this,
							WorkbenchLanguage.getText(SECTION, L_ERROR_DB),
							WorkbenchLanguage.getText(SECTION, L_ERROR),
							JOptionPane.ERROR_MESSAGE);
					}
				} 
				// Edit
				else if (e.getSource() == getJButtonEdit()) {
					// Disabled during the action and enabled again at the end on every path.
					getJButtonEdit().setEnabled(false);

					// Only a single selected own row can be opened in the entity wizard; no
					// selection, several rows or an inherited row each get their own message.
					if (selectedRow == 0) {
						// must select a row to edit
						JOptionPanel.showMessageDialog(
							this,
							WorkbenchLanguage.getText(SECTION, L_ROW_SEL),
							WorkbenchLanguage.getText(SECTION, L_ERROR),
							JOptionPane.ERROR_MESSAGE);
					} else if (selectedRow > 1) {
						// more than one row has been selected
						JOptionPanel.showMessageDialog(
							this,
							WorkbenchLanguage.getText(SECTION, L_ROW_SEL_MUL)
								+ WorkbenchLanguage.getText(SECTION, L_TRY),
							WorkbenchLanguage.getText(SECTION, L_ERROR),
							JOptionPane.ERROR_MESSAGE);
					} else if (selectedRows[0] < inheritedComposition) {
						// trying to edit an inherited entity
						JOptionPanel.showMessageDialog(
							this,
							WorkbenchLanguage.getText(SECTION, L_ERROR_INHERITED_EDIT)
								+ WorkbenchLanguage.getText(SECTION, L_TRY),
							WorkbenchLanguage.getText(SECTION, L_ERROR),
							JOptionPane.ERROR_MESSAGE);
					} else {
						try {
							// if modified may-be we should synchronize
							boolean go = true;
							// Pending changes are committed first, with the same
							// validate-and-flush loop as Accept; if the user declines the commit
							// or a row fails validation, no wizard opens.
							if (isModified()) {
								WorkbenchGUtilities aux = new WorkbenchGUtilities();

								if (aux.askForCommit(this)) {
									go = true;
									for (int x = 0; (x < rows.size()) && (go == true); x++) {
										if (((DefaultTableRow) rows.get(x)).isModified()) {
											go =
												validateRow(
													((DefaultTableRow) rows.get(x)),
													x + inheritedComposition);
											if (go)
												((DefaultTableRow) rows.get(x)).flush();
										}
									}

									if (go) {
										repository.commit(); // synchronize with database
										modified = false;

										// and update
										String enCode =
											(
												(DefaultTableRow) rows.get(
													selectedRows[0]
														- inheritedComposition))
												.getValueAt(
												3); // sub entity

										// Opens the entity named in the selected row's sub entity
										// column (3), fetched by primary key; the view index is
										// shifted back by inheritedComposition to index rows.
										showEntityWizard(
											enTable.retrieveByPk(new String[] { enCode }));
									}

								}
							} else {
								String enCode =
									(
										(DefaultTableRow) rows.get(
											selectedRows[0]
												- inheritedComposition)).getValueAt(
										3); // sub entity
								showEntityWizard(
									enTable.retrieveByPk(new String[] { enCode }));
							}
						} catch (RepositoryException ex) {
							// Database Error
							JOptionPanel.showMessageDialog(
								this,
								WorkbenchLanguage.getText(SECTION, L_ERROR_DB),
								WorkbenchLanguage.getText(SECTION, L_ERROR),
								JOptionPane.ERROR_MESSAGE);
						} catch (WorkbenchException ex) {
							// Database Error
							JOptionPanel.showMessageDialog(
								this,
								WorkbenchLanguage.getText(SECTION, L_ERROR_DB),
								WorkbenchLanguage.getText(SECTION, L_ERROR),
								JOptionPane.ERROR_MESSAGE);
						}
					}
					getJButtonEdit().setEnabled(true);
				}
				// New Entity
				else if (e.getSource() == getJButtonNewEntity()) {
					// Follows the same commit-first rule as Edit, then opens the wizard on a
					// fresh, empty ENTITIES row.
					getJButtonNewEntity().setEnabled(false);

					try {
						boolean go = true;
						if (isModified()) {
							WorkbenchGUtilities aux = new WorkbenchGUtilities();

							if (aux.askForCommit(this)) {
								go = true;
								for (int x = 0; (x < rows.size()) && (go == true); x++) {
									if (((DefaultTableRow) rows.get(x)).isModified()) {
										go =
											validateRow(
												((DefaultTableRow) rows.get(x)),
												x + inheritedComposition);
										if (go)
											((DefaultTableRow) rows.get(x)).flush();
									}
								}

								if (go) {
									repository.commit(); // synchronize
									modified = false;

									showEntityWizard(
										new DefaultTableRow(enTable));
									
								}
							}
						} else {
							showEntityWizard(new DefaultTableRow(enTable));
						}
					} catch (RepositoryException ex) {
						// Database Error
						JOptionPanel.showMessageDialog(
							this,
							WorkbenchLanguage.getText(SECTION, L_ERROR_DB),
							WorkbenchLanguage.getText(SECTION, L_ERROR),
							JOptionPane.ERROR_MESSAGE);
						getJButtonNewEntity().setEnabled(true);
					} catch (WorkbenchException ex) {
						// Workbench Error
						JOptionPanel.showMessageDialog(
							this,
							WorkbenchLanguage.getText(SECTION, L_ERROR_DB),
							WorkbenchLanguage.getText(SECTION, L_ERROR),
							JOptionPane.ERROR_MESSAGE);
						getJButtonNewEntity().setEnabled(true);
					}
					// Enabled again on every path; the catch blocks also enable it before reaching
					// this line.
					getJButtonNewEntity().setEnabled(true);
				}
			}
		}
	}

	/**
	 * Centers on the screen using the current size, so it must run after setSize. Example: a
	 * 1024x768 screen and a 642x405 dialog give (191, 181), with the half pixel dropped by integer
	 * division.
	 */
	public void centerWindow() {

		setLocation(
			(this.getToolkit().getScreenSize().getSize().width - this.getSize().width)
				/ 2,
			(this.getToolkit().getScreenSize().getSize().height - this.getSize().height)
				/ 2);
	}

	/**
	 * Listens on the table: each time it gains focus, any error left by setValueAt is reported,
	 * its message shown and the faulty cell reopened for editing.
	 */
	public void focusGained(java.awt.event.FocusEvent e) {

		// If you gain focus on a error row column, give an error
		final int colIndex = getScrollPaneTable().getEditingColumn();
		getScrollPaneTable().convertColumnIndexToModel(colIndex);

		// Temporary focus changes are ignored; only a permanent focus gain triggers the error
		// report.
		if (!e.isTemporary()) {
			hasErrors();
		}
	}

	public void focusLost(java.awt.event.FocusEvent e) {
	}

	/**
	 * Translates an entity name (ENTITIES column 1) into its code (column 0). Returns null when no
	 * entity has that name, when several do, or when the query fails; setValueAt reports all of
	 * these as error 2.
	 */
	private String getEntityCode(String name) {

		try {
			DefaultClause constClause = new DefaultClause(enTable);
			constClause.addCondition(
				new Condition(enTable, 1, "=", name)); //$NON-NLS-1$

			TableRow rows[] = enTable.retrieveAll(constClause, null);

			// A name shared by several entities counts as not found, just like a missing one.
			if (rows.length != 1)
				return null;
			else
				return rows[0].getValueAt(0); // entity code

		} catch (WorkbenchException e) {
			return null;
		}
	}

	/**
	 * Created on the first call with this view as its action listener; the literal text is
	 * replaced by the localized label.
	 */
	private javax.swing.JButton getJButtonAccept() {

		if (ivjJButtonAccept == null) {
			try {
				ivjJButtonAccept = new javax.swing.JButton();
				ivjJButtonAccept.setName("JButtonAccept");
				ivjJButtonAccept.setText("Accept");
				ivjJButtonAccept.setFocusPainted(false);
				ivjJButtonAccept.addActionListener(this);
				ivjJButtonAccept.setText(WorkbenchLanguage.getText(SECTION, L_ACCEPT_BUTTON));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonAccept;
	}

	private javax.swing.JButton getJButtonAdd() {

		if (ivjJButtonAdd == null) {
			try {
				ivjJButtonAdd = new javax.swing.JButton();
				ivjJButtonAdd.setName("JButtonAdd");
				ivjJButtonAdd.setText("Add");
				ivjJButtonAdd.setFocusPainted(false);
				ivjJButtonAdd.addActionListener(this);
				ivjJButtonAdd.setText(WorkbenchLanguage.getText(SECTION, L_ADD_BUTTON));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonAdd;
	}

	private javax.swing.JButton getJButtonCancel() {

		if (ivjJButtonCancel == null) {
			try {
				ivjJButtonCancel = new javax.swing.JButton();
				ivjJButtonCancel.setName("JButtonCancel");
				ivjJButtonCancel.setText("Cancel");
				ivjJButtonCancel.setFocusPainted(false);
				ivjJButtonCancel.addActionListener(this);
				ivjJButtonCancel.setText(WorkbenchLanguage.getText(SECTION, L_CANCEL_BUTTON));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonCancel;
	}

	/**
	 * Starts disabled; initValues, setEnabled and the Add action enable it once own rows exist.
	 */
	private javax.swing.JButton getJButtonDelete() {

		if (ivjJButtonDelete == null) {
			try {
				ivjJButtonDelete = new javax.swing.JButton();
				ivjJButtonDelete.setName("JButtonDelete");
				ivjJButtonDelete.setText("Delete");
				ivjJButtonDelete.setEnabled(false);
				ivjJButtonDelete.setFocusPainted(false);
				ivjJButtonDelete.addActionListener(this);
				ivjJButtonDelete.setText(WorkbenchLanguage.getText(SECTION, L_DELETE_BUTTON));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonDelete;
	}

	/**
	 * Starts disabled; it is enabled when rows are loaded or a row is added, and disabled again
	 * when the last own row is deleted.
	 */
	private javax.swing.JButton getJButtonEdit() {

		if (ivjJButtonEdit == null) {
			try {
				ivjJButtonEdit = new javax.swing.JButton();
				ivjJButtonEdit.setName("JButtonEdit");
				ivjJButtonEdit.setText("Edit");
				ivjJButtonEdit.setEnabled(false);
				ivjJButtonEdit.setFocusPainted(false);
				ivjJButtonEdit.addActionListener(this);
				ivjJButtonEdit.setText(WorkbenchLanguage.getText(SECTION, L_EDIT_BUTTON));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonEdit;
	}

	private javax.swing.JButton getJButtonNewEntity() {

		if (ivjJButtonNewEntity == null) {
			try {
				ivjJButtonNewEntity = new javax.swing.JButton();
				ivjJButtonNewEntity.setName("JButtonNewEntity");
				ivjJButtonNewEntity.setText("NewEntity");
				ivjJButtonNewEntity.setFocusPainted(false);
				ivjJButtonNewEntity.addActionListener(this);
				ivjJButtonNewEntity.setText(WorkbenchLanguage.getText(SECTION, L_NEW_ENTITY_BUTTON));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonNewEntity;
	}

	/**
	 * Puts the title label at the top and the form panel, which has no layout manager, in the
	 * center.
	 */
	private javax.swing.JPanel getJFrameContentPane() {

		if (ivjJFrameContentPane == null) {
			try {
				ivjJFrameContentPane = new javax.swing.JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
				getJFrameContentPane().add(getJLabelTitle(), "North");
				getJFrameContentPane().add(getJPanelForm(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJFrameContentPane;
	}

	private javax.swing.JLabel getJLabelComposition() {

		if (ivjJLabelComposition == null) {
			try {
				ivjJLabelComposition = new javax.swing.JLabel();
				ivjJLabelComposition.setName("JLabelComposition");
				ivjJLabelComposition.setText("Composition:");
				ivjJLabelComposition.setBounds(30, 19, 156, 17);
				ivjJLabelComposition.setText(WorkbenchLanguage.getText(SECTION, L_COMPOSITION));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelComposition;
	}

	/**
	 * The placeholder text is replaced by the constructors with the entity name and the localized
	 * composition label.
	 */
	private javax.swing.JLabel getJLabelTitle() {

		if (ivjJLabelTitle == null) {
			try {
				ivjJLabelTitle = new javax.swing.JLabel();
				ivjJLabelTitle.setName("JLabelTitle");

				ivjJLabelTitle.setOpaque(true);
				ivjJLabelTitle.setText("Entity NAME Wizard Composition");
				ivjJLabelTitle.setBackground(new java.awt.Color(150, 150, 150));
				ivjJLabelTitle.setForeground(java.awt.Color.black);
				ivjJLabelTitle.setFont(
					new java.awt.Font("dialog.bold", java.awt.Font.BOLD, 24));

				ivjJLabelTitle.setIcon(WorkbenchGUtilities.getApplicationIcon(
					"Entity30x30.gif"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelTitle;
	}

	private javax.swing.JPanel getJPanel1() {

		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new javax.swing.JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(getJPanel1FlowLayout());

				// The form panel has no layout manager, so these bounds alone place this panel.
				ivjJPanel1.setBounds(493, 48, 120, 38);
				getJPanel1().add(getJButtonAdd(), getJButtonAdd().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	private javax.swing.JPanel getJPanel11() {

		if (ivjJPanel11 == null) {
			try {
				ivjJPanel11 = new javax.swing.JPanel();
				ivjJPanel11.setName("JPanel11");
				ivjJPanel11.setLayout(getJPanel11FlowLayout());

				ivjJPanel11.setBounds(493, 91, 120, 38);
				getJPanel11().add(getJButtonDelete(), getJButtonDelete().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel11;
	}

	/**
	 * The local variable shadows the field of the same name, so each call builds a new
	 * right-aligned layout and the field stays null; the other layout getters below follow the
	 * same pattern.
	 */
	private java.awt.FlowLayout getJPanel11FlowLayout() {

		java.awt.FlowLayout ivjJPanel11FlowLayout = null;
		try {
			ivjJPanel11FlowLayout = new java.awt.FlowLayout();
			ivjJPanel11FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel11FlowLayout;
	}

	private javax.swing.JPanel getJPanel12() {

		if (ivjJPanel12 == null) {
			try {
				ivjJPanel12 = new javax.swing.JPanel();
				ivjJPanel12.setName("JPanel12");
				ivjJPanel12.setLayout(getJPanel12FlowLayout());

				ivjJPanel12.setBounds(493, 137, 120, 38);
				getJPanel12().add(getJButtonEdit(), getJButtonEdit().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel12;
	}

	private java.awt.FlowLayout getJPanel12FlowLayout() {

		java.awt.FlowLayout ivjJPanel12FlowLayout = null;
		try {
			ivjJPanel12FlowLayout = new java.awt.FlowLayout();
			ivjJPanel12FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel12FlowLayout;
	}

	private java.awt.FlowLayout getJPanel1FlowLayout() {

		java.awt.FlowLayout ivjJPanel1FlowLayout = null;
		try {
			ivjJPanel1FlowLayout = new java.awt.FlowLayout();
			ivjJPanel1FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel1FlowLayout;
	}

	private javax.swing.JPanel getJPanel2() {

		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new javax.swing.JPanel();
				ivjJPanel2.setName("JPanel2");
				ivjJPanel2.setLayout(getJPanel2FlowLayout());
				ivjJPanel2.setBounds(74, 291, 152, 37);
				getJPanel2().add(getJButtonNewEntity(), getJButtonNewEntity().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel2;
	}

	private java.awt.FlowLayout getJPanel2FlowLayout() {

		java.awt.FlowLayout ivjJPanel2FlowLayout = null;
		try {
			ivjJPanel2FlowLayout = new java.awt.FlowLayout();
			ivjJPanel2FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel2FlowLayout;
	}

	private javax.swing.JPanel getJPanel3() {

		if (ivjJPanel3 == null) {
			try {
				ivjJPanel3 = new javax.swing.JPanel();
				ivjJPanel3.setName("JPanel3");
				ivjJPanel3.setLayout(getJPanel3FlowLayout());
				ivjJPanel3.setBounds(297, 291, 316, 37);
				ivjJPanel3.add(getJButtonAccept());
				getJPanel3().add(getJButtonCancel(), getJButtonCancel().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel3;
	}

	private java.awt.FlowLayout getJPanel3FlowLayout() {

		java.awt.FlowLayout ivjJPanel3FlowLayout = null;
		try {
			ivjJPanel3FlowLayout = new java.awt.FlowLayout();
			ivjJPanel3FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel3FlowLayout;
	}

	private javax.swing.JPanel getJPanelForm() {

		if (ivjJPanelForm == null) {
			try {
				ivjJPanelForm = new javax.swing.JPanel();
				ivjJPanelForm.setName("JPanelForm");
				ivjJPanelForm.setAutoscrolls(true);
				// With a null layout, every child is placed only by the bounds set in its own
				// getter.
				ivjJPanelForm.setLayout(null);
				getJPanelForm().add(getJLabelComposition(), getJLabelComposition().getName());
				getJPanelForm().add(getJScrollPane(), getJScrollPane().getName());
				getJPanelForm().add(getJPanel1(), getJPanel1().getName());
				getJPanelForm().add(getJPanel2(), getJPanel2().getName());
				getJPanelForm().add(getJPanel3(), getJPanel3().getName());
				getJPanelForm().add(getJPanel11(), getJPanel11().getName());
				getJPanelForm().add(getJPanel12(), getJPanel12().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelForm;
	}

	private javax.swing.JScrollPane getJScrollPane() {

		if (ivjJScrollPane == null) {
			try {
				ivjJScrollPane = new javax.swing.JScrollPane();
				ivjJScrollPane.setName("JScrollPane");
				ivjJScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
				ivjJScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				ivjJScrollPane.setBounds(76, 42, 405, 218);
				// The scroll pane shows the composition table, which getScrollPaneTable builds on
				// its first call.
				getJScrollPane().setViewportView(getScrollPaneTable());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane;
	}

	/**
	 * Answer the modifier code (*, +, ? or 1) stored for a multiplicity shown in the table.
	 *
	 * @param st The multiplicity to translate.
	 * @return The modifier code.
	 */
	private String getModifierCode(String st) {

		// Inverse of the MODIFIER case of MyTableModel.getValueAt. Any value other than the three
		// listed, including "1" itself, maps to "1".
		if (st.equals("0..N")) 
			return "*"; //$NON-NLS-1$
		if (st.equals("1..N")) 
			return "+"; //$NON-NLS-1$
		if (st.equals("0..1")) 
			return "?"; //$NON-NLS-1$

		return "1"; //$NON-NLS-1$

	}
	public Repository getRepository() {
		return repository;
	}

	/**
	 * Answer the JTable of the JScrollPane object.
	 * @return the JTable object
	 */
	public JTable getScrollPaneTable() {

		// Builds the table once over a MyTableModel bound to this view; multiple-interval
		// selection lets Delete act on several rows at a time.
		if (ScrollPaneTable == null) {
			try {
				ScrollPaneTable = new JTable(new MyTableModel(this));
				ScrollPaneTable.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
				ScrollPaneTable.setName("ScrollPaneTable");
				ScrollPaneTable.setBounds(0, 0, 200, 200);
				ScrollPaneTable.setAutoCreateColumnsFromModel(true);

				// Focus events drive the error report in focusGained, and typed keys mark the view
				// modified through keyTyped.
				ScrollPaneTable.addFocusListener(this);
				ScrollPaneTable.addKeyListener(this);

				// Model columns 0 to 3 are COMPONENT, MODIFIER, NAME and POSITION; each gets its
				// own editor and renderer, and each editor starts on a double click.
				setUpComponentColumn(ScrollPaneTable.getColumnModel().getColumn(0));
				setUpNameColumn(ScrollPaneTable.getColumnModel().getColumn(2));
				setUpModifierColumn(ScrollPaneTable.getColumnModel().getColumn(1));
				setUpPositionColumn(ScrollPaneTable.getColumnModel().getColumn(3));

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ScrollPaneTable;
	}

	/**
	 * Prints the exception to standard output only, so the component being built is left null or
	 * only partly configured.
	 */
	private void handleException(java.lang.Throwable exception) {

		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Report the pending error, if any.
	 *
	 * @return <i>true</i> if there was an error.
	 */
	private boolean hasErrors() {

		// Codes are set by MyTableModel.setValueAt: 1 for a blank component, 2 for an unknown
		// entity name, 99 for a repository exception. Each handled code is cleared and shown once;
		// for 1 and 2 the faulty cell is also put back into edit mode. Any nonzero code returns
		// true, including one with no case here, which is not cleared.
		switch (error) {
			case 0 : // no errors
				return false;

			case 1 : // a value is required in the column
				error = 0;
				JOptionPanel.showMessageDialog(
					this,
					WorkbenchLanguage.getText(SECTION, L_COMPONENT_REQUIRED),
					WorkbenchLanguage.getText(SECTION, L_ERROR),
					JOptionPane.ERROR_MESSAGE);
				// invokeLater delays the edit request until the message dialog and the current
				// event have finished; errorColumn is a model index, so it is converted to a view
				// index first.
				SwingUtilities.invokeLater(
					new RequestEditCell(
						getScrollPaneTable(),
						errorRow,
						getScrollPaneTable().convertColumnIndexToView(errorColumn)));
				break;

			case 2 : // This row does not represent an Entity
				error = 0;
				JOptionPanel.showMessageDialog(
					this,
					errorString
						+ " "
						+ WorkbenchLanguage.getText(SECTION, L_ERROR_ENTITY_NOT),
					WorkbenchLanguage.getText(SECTION, L_ERROR),
					JOptionPane.ERROR_MESSAGE);
				SwingUtilities.invokeLater(
					new RequestEditCell(
						getScrollPaneTable(),
						errorRow,
						getScrollPaneTable().convertColumnIndexToView(errorColumn)));
				break;

			case 99 : //Repository exception
				error = 0;
				JOptionPanel.showMessageDialog(
					this,
					WorkbenchLanguage.getText(SECTION, L_ERROR_GEN)
						+ "\n"
						+ errorString
						+ WorkbenchLanguage.getText(SECTION, L_TRY),
					WorkbenchLanguage.getText(SECTION, L_ERROR),
					JOptionPane.ERROR_MESSAGE);
				break;
		}
		// Reached only when an error was pending; code 0 returns before this point.
		errorRow = 0;
		errorColumn = 0;
		return true;
	}

	/**
	 * Builds the whole component tree through setContentPane, which calls every lazy getter. It
	 * then gives the buttons a common size, centers the fixed 642x405 window and sets the
	 * localized title.
	 */
	private void initialize() {

		try {
			setName("EntityWizardComposition");
			setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
			setSize(642, 405);
			setTitle("Composition Wizard");
			setContentPane(getJFrameContentPane());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Runs after setContentPane so that every button already exists and has its localized
		// text.
		com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities.arrangeComponentsSize(
			new JComponent[] {
				getJButtonAccept(),
				getJButtonAdd(),
				getJButtonCancel(),
				getJButtonDelete(),
				getJButtonEdit(),
				getJButtonNewEntity()});

		// Runs after setSize, so the center is computed from the final size.
		centerWindow();

		setTitle(WorkbenchLanguage.getText(SECTION, L_TITLE));

		setResizable(false);
	}

	/**
	 * Given a source object, this method should load all the components to the UI.
	 */
	public void initValues() {

		// First we'll retrieve all the interesting data from the database.
		try {
			// Both tables are fetched before any row reaches the model, because
			// MyTableModel.getValueAt reads enTable whenever a row is drawn.
			this.enEnTable = (EntitiesEntitiesTable) getRepository().getTable("ENTITIES_ENTITIES");
			this.enTable = (EntitiesTable) getRepository().getTable("ENTITIES");

			TableRow source = this.enTable.retrieveByPk(new String[] { entCode });

			// Entities inherited
			TableRow[] superEntities = enTable.getSuperEntitiesTree(source);
			// The loop starts at index 1, skipping the first element of the super-entity tree. It
			// adds each other entity's composition rows to the table model only, not to rows, so
			// they are shown but never flushed or deleted.
			if (superEntities.length > 1) {
				for (int i = 1; i < superEntities.length; i++) {
					DefaultClause qClause = new DefaultClause(enEnTable);
					qClause.addCondition(
						new Condition(
							enEnTable,
							1, // owner entity
							"=",
							superEntities[i].getValueAt(0)));
					TableRow[] retrievedRows = enEnTable.retrieveAll(qClause, null);

					if (retrievedRows.length != 0) {
						for (int x = 0; x < retrievedRows.length; x++) {
							((MyTableModel) getScrollPaneTable().getModel()).addRow(
								(DefaultTableRow) retrievedRows[x]);
						}
					}
					// Accumulates the inherited count that every view-to-rows index conversion
					// subtracts. Example: two super entities with 2 and 1 rows give 3, so own rows
					// start at view row 3.
					inheritedComposition += retrievedRows.length;
				}
			}

			// Entities detailed
			DefaultClause qClause = new DefaultClause(enEnTable);
			qClause.addCondition(
				new Condition(enEnTable, 1, "=", entCode));
			TableRow[] retrievedRows = enEnTable.retrieveAll(qClause, null);

			// Own rows go to rows and to the model in the same order; rows.get(i) assumes rows was
			// empty when this method started.
			if (retrievedRows.length != 0) {
				for (int i = 0; i < retrievedRows.length; i++) {
					rows.add(retrievedRows[i]);

					((MyTableModel) getScrollPaneTable().getModel()).addRow(
						(DefaultTableRow) rows.get(i));
				}

				// Delete depends on the versioned state, while Edit is enabled either way because
				// it only opens the entity.
				getJButtonDelete().setEnabled(!versioned);

				getJButtonEdit().setEnabled(true);
			}
		} catch (WorkbenchException ex) {
			JOptionPanel.showMessageDialog(
				this,
				WorkbenchLanguage.getText(SECTION, L_ERROR_DB),
				WorkbenchLanguage.getText(SECTION, L_ERROR),
				JOptionPane.ERROR_MESSAGE);
		}
	}

	private boolean isModified() {
		return modified;
	}

	// number of inherited rows, read by the position column renderer
	int getInheritedComposition() {
		return inheritedComposition;
	}

	public void keyPressed(java.awt.event.KeyEvent e) {
	}

	public void keyReleased(java.awt.event.KeyEvent e) {
	}

	/**
	 * Any key typed in the table marks the view modified, even if the value ends up unchanged, so
	 * Cancel will then ask before rolling back.
	 */
	public void keyTyped(java.awt.event.KeyEvent e) {
		modified = true;
	}

	/**
	 * value is false when displaying a previous version. In that case Add and Delete are
	 * disabled; Accept is disabled and Cancel becomes Close whenever the view is versioned.
	 */
	public void setEnabled(boolean value) {

		// Overrides Component.setEnabled without calling it, so the dialog itself is never
		// disabled here; only the buttons change. The Accept and Cancel state follows versioned,
		// while Add and Delete follow value.
		if (this.versioned) {
			getJButtonCancel().setText(
				WorkbenchLanguage.getText(SECTION, L_CLOSE_BUTTON));
			getJButtonAccept().setEnabled(false);
		} else {
			getJButtonCancel().setText(
				WorkbenchLanguage.getText(SECTION, L_CANCEL_BUTTON));
			getJButtonAccept().setEnabled(true);
		}

		getJButtonAdd().setEnabled(value);

		if (value) {
			// With no own rows there is nothing to delete.
			if (rows.size() == 0) {
				getJButtonDelete().setEnabled(false);
			} else {
				getJButtonDelete().setEnabled(true);
			}

		} else {
			getJButtonDelete().setEnabled(false);
		}
	}
	/**
	 * Replaces only the repository; the tables fetched by initValues are not looked up again.
	 */
	public void setRepository(Repository repOrig) {
		repository = repOrig;
	}

	/**
	 * Intializing the Component Column to handle errors while editing a cell.
	 *
	 * @param column The column to initialize.
	 */
	private void setUpComponentColumn(TableColumn column) {

		// The editor is a text field with a button (ComponentColumnEditorWizard) wrapped in
		// ColumnEditor, and the two are linked both ways so the inner editor can reach the cell
		// editor.
		TextAndButtonEditor ftce = new ComponentColumnEditorWizard(this, this);
		javax.swing.DefaultCellEditor dce = new ColumnEditor(ftce);

		dce.setClickCountToStart(2);
		column.setCellEditor(dce);
		ftce.setCellEditor(dce);

		column.getCellRenderer();
		// DefRenderer draws inherited rows disabled.
		column.setCellRenderer(new DefRenderer(this));
	}

	/**
	 * Intializing the Modifier Column to handle errors while editing a cell.
	 *
	 * @param column The column to initialize.
	 */
	private void setUpModifierColumn(TableColumn column) {

		// The choices are display forms that getModifierCode turns into the stored codes *, +, ?
		// and 1.
		javax.swing.JComboBox multiple = new javax.swing.JComboBox();
		multiple.addItem("0..N");
		multiple.addItem("1..N");
		multiple.addItem("0..1");
		multiple.addItem("1");

		column.setCellEditor(new javax.swing.DefaultCellEditor(multiple));
		((javax.swing.DefaultCellEditor) column.getCellEditor()).setClickCountToStart(2);

		DefRenderer tr = new DefRenderer(this);
		column.setCellRenderer(tr);
	}

	/**
	 * Intializing the Name Column to handle errors while editing a cell.
	 *
	 * @param column The column to initialize.
	 */
	private void setUpNameColumn(TableColumn column) {

		// Free text, stored unchanged in repository column 4.
		DefRenderer tr = new DefRenderer(this);
		column.setCellRenderer(tr);

		javax.swing.JTextField txf = new javax.swing.JTextField();
		javax.swing.DefaultCellEditor dce = new javax.swing.DefaultCellEditor(txf);
		dce.setClickCountToStart(2);

		column.setCellEditor(dce);
	}

	/**
	 * Intializing the Position Column to handle errors while editing a cell.
	 *
	 * @param column The column to initialize.
	 */
	private void setUpPositionColumn(TableColumn column) {

		// A field that takes digits only
		javax.swing.JTextField txf = new javax.swing.JTextField(new javax.swing.text.PlainDocument() {
			// Accepts an insertion only when every character in it is a digit, so a paste of "12a"
			// is dropped as a whole; a null string is rejected, and an empty one passes the check.
			public void insertString(int offs, String str, javax.swing.text.AttributeSet a) throws javax.swing.text.BadLocationException {
				if (str != null && str.matches("[0-9]*")) super.insertString(offs, str, a);
			}
		}, "", 0);
		txf.setHorizontalAlignment(SwingConstants.RIGHT);
		javax.swing.DefaultCellEditor dce = new javax.swing.DefaultCellEditor(txf);
		dce.setClickCountToStart(2);

		column.setCellEditor(dce);
		// IntegerRenderer right-aligns the positions and draws inherited rows disabled.
		IntegerRenderer tr = new IntegerRenderer(this);
		column.setCellRenderer(tr);
	}

	/**
	 * @param row The entity row to show in the entity wizard.
	 */
	private void showEntityWizard(TableRow row) {

		// Hosts an EntityWizard's content pane in a modal dialog owned by this view; show blocks
		// until that dialog closes, and the caller resumes after that.
		EntityWizard ew = new EntityWizard();

		ew.isModal = true;
		ew.setWorkspace(getRepository());

		ew.setTableRow(row);

		ew.navigated = true;
		// The change listener is the first component of the DWide book, cast to
		// WorkspaceDefaultExplorer; any other type there would throw ClassCastException.
		ew.addChangeListener(
			(
				(com
					.ibm
					.dse
					.tools
					.workbench
					.gui
					.WorkspaceDefaultExplorer) DWide
					.getInstance()
					.getBook()
					.getComponents()[0]));

		JDialog dialog = new JDialog(this, true);

		JPanel pane = new javax.swing.JPanel();

		pane.setLayout(new java.awt.BorderLayout());
		pane.add("Center", ew.getContentPane());

		dialog.setContentPane(pane);
		dialog.setSize(ew.getSize());
		dialog.setTitle(ew.getTitle());
		dialog.setResizable(false);

		// This code centers the Dialog
		dialog.setLocation(
			(
				this.getToolkit().getScreenSize().getSize().width
					- dialog.getSize().width)
				/ 2,
			(
				this.getToolkit().getScreenSize().getSize().height
					- dialog.getSize().height)
				/ 2);
		dialog.show();
	}

	/**
	 * Check if the row is valid.
	 *
	 * @param row The row to check.
	 * @return boolean <i>true</i> If the row meets all the requirements, otherwise, it returns false
	 */
	private boolean validateRow(DefaultTableRow row, int index) {

		// index is the view row: it chooses the cell to edit and appears one-based in the message.
		// The checks run in order: sub entity (column 3), modifier (column 5), then position
		// (column 2) unique among own rows. Each failure opens its cell and throws, and the catch
		// shows the message and returns false.
		try {
			if (row.getValueAt(3).trim().equals("")) { // sub entity
				getScrollPaneTable().editCellAt(
					index,
					getScrollPaneTable().convertColumnIndexToModel(0));
				throw new RpCheckConstraintException(
					WorkbenchLanguage.getText(SECTION, L_ERROR_ROW)
						+ " "
						+ (index + 1)
						+ "\n"
						+ WorkbenchLanguage.getText(SECTION, L_COMPONENT_REQUIRED)
						+ WorkbenchLanguage.getText(SECTION, L_TRY),
					null);

			}

			if (row.getValueAt(5).trim().equals("")) { // modifier
				getScrollPaneTable().editCellAt(
					index,
					getScrollPaneTable().convertColumnIndexToModel(1));
				throw new RpCheckConstraintException(
					WorkbenchLanguage.getText(SECTION, L_ERROR_ROW)
						+ " "
						+ (index + 1)
						+ "\n"
						+ WorkbenchLanguage.getText(SECTION, L_MODIFIER_REQUIRED)
						+ WorkbenchLanguage.getText(SECTION, L_TRY),
					null);

			}

			// A blank position skips the check. Example: with 2 inherited rows and positions "1",
			// "2", "1", validating rows index 2 (index 4) matches rows index 0 because 0 + 2
			// differs from 4, so it fails; positions of inherited rows are not compared.
			String position = row.getValueAt(2);
			if (!position.trim().equals(""))
				for (int x = 0; x < rows.size(); x++) {
					if (position.equals(
						((DefaultTableRow) rows.get(x)).getValueAt(
							2))
						&& ((x + inheritedComposition) != index)) {
						getScrollPaneTable().editCellAt(
							index,
							getScrollPaneTable().convertColumnIndexToModel(3));
						throw new RpCheckConstraintException(
							WorkbenchLanguage.getText(SECTION, L_ERROR_ROW)
								+ " "
								+ (index + 1)
								+ "\n"
								+ WorkbenchLanguage.getText(SECTION,
									L_POSITION_REPEATED)
								+ WorkbenchLanguage.getText(SECTION, L_TRY),
							null);
					}
				}
		} catch (RpCheckConstraintException ex) {
			// A constraint failure shows the message built above; any other workbench failure
			// shows a generic one.
			JOptionPanel.showMessageDialog(
				this,
				ex.getMessage(),
				WorkbenchLanguage.getText(SECTION, L_ERROR_WORKBENCH),
				JOptionPane.ERROR_MESSAGE);

			return false;
		}

		catch (WorkbenchException ex) {
			JOptionPanel.showMessageDialog(
				this,
				WorkbenchLanguage.getText(SECTION, L_ERROR_GEN)
					+ WorkbenchLanguage.getText(SECTION, L_TRY),
				WorkbenchLanguage.getText(SECTION, L_ERROR_WORKBENCH),
				JOptionPane.ERROR_MESSAGE);

			return false;
		}

		return true;
	}

	/**
	 * Custom tm that extends to DefaultTableModel.
	 *
	 */
	static class MyTableModel extends javax.swing.table.DefaultTableModel {

		/**
		 * Link back to the view whose fields (enTable, versioned, inheritedComposition and the
		 * error state) this model reads and writes.
		 */
		EntityCompositionView owner;

		// Composition of the Table
		java.util.Vector composition;

		// Column Names of the Table
		String columnNames[] = {
			WorkbenchLanguage.getText(SECTION, L_COMPONENT),
			WorkbenchLanguage.getText(SECTION, L_MODIFIER),
			WorkbenchLanguage.getText(SECTION, L_NAME),
			WorkbenchLanguage.getText(SECTION, L_POSITION)};

		/**
		 * Rows are kept in the composition vector, not in DefaultTableModel's data vector; the
		 * column headers are the localized names.
		 */
		public MyTableModel(EntityCompositionView parent) {

			super();
			owner = parent;
			composition = new java.util.Vector();

			setColumnIdentifiers(columnNames);
		}

		/**
		 * Remove all elements from the composition component of the myTableModel
		 */
		public void removeAll() {
			// Clears composition without firing a table event.
			if (composition != null)
				composition.removeAllElements();
		}

		/**
		 * Add a row at the end of the table.
		 *
		 * @param row The row to be added.
		 */
		public void addRow(DefaultTableRow row) {

			composition.add(row);
			// Fires an insert event for the new last index only.
			fireTableRowsInserted(composition.size() - 1, composition.size() - 1);
		}

		/**
		 * Answer the class of the column passed as parameter.
		 *
		 * @param columnIndex The column to which we want the class.
		 */
		public Class getColumnClass(int columnIndex) {
			return new String().getClass();
		}

		/**
		 * Answer the number of columns in the table.
		 */
		public int getColumnCount() {

			return 4;
		}

		/**
		 * Answer the number of lines that should have the table
		 */
		public int getRowCount() {

			// DefaultTableModel's constructor runs before this subclass's field initializers, so
			// composition is still null during super(); any count requested then comes from the
			// superclass.
			if (composition == null) {
				return super.getRowCount();
			}

			return composition.size();
		}

		/**
		 * Answer the value of a table cell.
		 *
		 * @param row The row to which we want the value.
		 * @param column The column that has the value.
		 * @return java.lang.Object The value of the field.
		 */
		public Object getValueAt(int row, int column) {

			String val;
			TableRow enTab = null;

			// Within composition the value comes from the repository row; an out-of-range row or a
			// failed read falls through to the superclass.
			if (row < composition.size())
				try {
					switch (column) {
						case COMPONENT :
							// The table shows the name of the entity in regards to its code.
							val =
								((
									DefaultTableRow) composition.get(
									row)).getValueAt(
									3); // sub entity

							// One primary key lookup each time a component cell is drawn; an
							// unknown code shows as blank.
							enTab =
								owner.enTable.retrieveByPk(
									new String[] { val });

							if (enTab == null)
								return "";
							else
								return 
									enTab.getValueAt(
										1); // entity name

						case MODIFIER :
							val =
								((
									DefaultTableRow) composition.get(
									row)).getValueAt(
									5);

							// Reverse of getModifierCode: "*" shows 0..N, "+" 1..N and "1" 1, a
							// blank stays blank, and any other code shows as 0..1.
							if (val.equals(""))
								return val;
							if (val.equals("*"))
								return "0..N";
							if (val.equals("+"))
								return "1..N";
							if (val.equals("1"))
								return "1";

							// default is ?
							return "0..1";

						case NAME :
							val =
								((
									DefaultTableRow) composition.get(
									row)).getValueAt(
									4);
							return val;

						case POSITION :
							val =
								((
									DefaultTableRow) composition.get(
									row)).getValueAt(
									2);
							return val;
					}
				} catch (WorkbenchException e) {
					JOptionPanel.showMessageDialog(
						owner.getRootPane().getParent(),
						WorkbenchLanguage.getText(SECTION, L_ERROR_DB),
						WorkbenchLanguage.getText(SECTION, L_ERROR_REPOSITORY),
						JOptionPane.ERROR_MESSAGE);
				}
			return super.getValueAt(row, column);
		}

		/**
		 * A cell can be edited only if the row is not inherited and the view is not versioned.
		 * @param row The row of the cell
		 * @param column The column of the cell
		 * @return boolean <i>true</i> If the cell is editable.
		 */
		public boolean isCellEditable(int row, int column) {
			
			// Own rows of an unversioned view fall through to DefaultTableModel, which allows the
			// edit.
			if (owner.versioned)
				return false;

			if (row < owner.inheritedComposition)
				return false;

			return super.isCellEditable(row, column);
		}

		/**
		 * Remove a row from the table.
		 *
		 * @param row The row to be removed.
		 */
		public void removeRow(int row) {

			// Only the model's list shrinks; the caller removes the matching rows entry and
			// deletes the repository row.
			composition.remove(row);
			fireTableRowsDeleted(row, row);
		}

		/**
		 * Set the value of a table cell.
		 *
		 * @param row The row that has the value.
		 * @param column The column that has the value.
		 * @param value The object that has to be asigned to that cell.
		 */
		public void setValueAt(Object value, int row, int column) {

			// Marks the view modified and records the cell before validating, so hasErrors can
			// reopen this cell later.
			owner.modified = true;
			owner.errorRow = row;
			owner.errorColumn = column;

			String val = "";
			String val1 = "";

			try {
				switch (column) {
					case COMPONENT :
						// The user enters the name of the entity
						// but actually we save its code
						val = value.toString();

						// A blank or unknown name sets error 1 or 2 and leaves the stored code as
						// it was; the error comes up later through hasErrors.
						if (val.trim().equals("")) {
							owner.error = 1;
						} else {
							val1 = owner.getEntityCode(val);

							if (val1 == null) {
								owner.error = 2;
								owner.errorString = val;
							} else {
								((DefaultTableRow) composition.get(row)).setValueAt(
									3, // sub entity
									val1);
							}
						}
						break;

					case MODIFIER :
						val = owner.getModifierCode(value.toString());
						((DefaultTableRow) composition.get(row)).setValueAt(
							5,
							val);
						break;

					case NAME :
						val = value.toString();
						((DefaultTableRow) composition.get(row)).setValueAt(
							4,
							val);
						break;

					case POSITION :
						val = value.toString();
						((DefaultTableRow) composition.get(row)).setValueAt(
							2,
							val);
						break;
				}

			} catch (RepositoryException e) {
				// A repository failure becomes error 99 with its message; any other exception is
				// ignored.
				owner.error = 99;
				owner.errorString = e.getMessage();
			} catch (java.lang.Exception e) {
			} // if data not valid, forget it
			// Fires for every call, so the cell is redrawn from the stored value; after a rejected
			// component that is the previous entity's name.
			fireTableChanged(new javax.swing.event.TableModelEvent(this, row, row, column));
		}
	}

	/**
	 * Component Column Editor.
	 *
	 */
	static class ComponentColumnEditorWizard extends TextAndButtonEditor {

		EntityCompositionView owner;
		EntityCompositionView wizard;

		/**
		 * setUpComponentColumn passes the same view for both parameters; the button handler uses
		 * wizard.
		 */
		public ComponentColumnEditorWizard(
			EntityCompositionView parent,
			EntityCompositionView wizard) {

			super();

			owner = parent;
			this.wizard = wizard;
		}
		/**
		 * Opens the entity hierarchy chooser modally; on acceptance it puts the chosen entity's
		 * name (column 1) in the editor, and setValueAt later turns that name back into a code
		 * through getEntityCode. A cancelled or failed choice leaves the editor value unchanged.
		 */
		public void doButtonPressed() {

			EntityHierarchy ss = new EntityHierarchy(wizard, true);
			ss.setRepository(wizard.getRepository());
			ss.show();

			if (ss.accepted()) {
				try {
					setValue(((TableRow) ss.getResult()).getValueAt(1)); // entity name
				} catch (java.lang.Exception e) {
					// has been cancelled without doing anything...
				}
			}

		}

		/**
		* Handle when an exception occurs (something went wrong!) while executing the wizard
		* @param throwable The exception that ocurred executing the wizard
		* @see java.lang.Throwable
		*/
		private void handleException(java.lang.Throwable throwable) {

			JOptionPanel.showMessageDialog(
				this.getRootPane().getParent(),
				WorkbenchLanguage.getText(SECTION, L_ERROR_GEN)
					+ "\n"
					+ WorkbenchLanguage.getText(SECTION, L_TRY),
				WorkbenchLanguage.getText(SECTION, L_ERROR),
				JOptionPane.ERROR_MESSAGE);

			return;
		}

		/**
		* Initialize the class.
		*/
		private void initialize() {

			try {
				this.setName("EntityRefColumnEditorWizard");
				this.setSize(232, 25);
			} catch (java.lang.Throwable throwable) {
				handleException(throwable);
			}

			return;
		}
	}

	/**
	 * Default cell renderer.
	 *
	 */
	static class DefRenderer extends JLabel implements TableCellRenderer {

		EntityCompositionView owner;

		protected Border noFocusBorder;

		private Color unselectedForeground;
		private Color unselectedBackground;

		/**
		 * An opaque, right-aligned label with a 1-2-1-2 empty border for unfocused cells.
		 */
		public DefRenderer(EntityCompositionView panel) {

			owner = panel;
			this.setOpaque(true);
			noFocusBorder = new EmptyBorder(1, 2, 1, 2);
			setBorder(noFocusBorder);
			this.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		public Component getTableCellRendererComponent(
			JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int column) {

			// The value argument is not used; the text is read from the model at the model column.
			this.setText(
				table
					.getModel()
					.getValueAt(row, table.convertColumnIndexToModel(column))
					.toString());
			this.setFont(table.getFont());
			// Inherited rows are drawn disabled in the table's plain colors and never show
			// selection or focus.
			if (row < owner.inheritedComposition) {

				// Nothing in this class assigns the unselected colors, so the table's own colors
				// are used.
				super.setForeground(
					unselectedForeground != null
						? unselectedForeground
						: table.getForeground());
				super.setBackground(
					unselectedBackground != null
						? unselectedBackground
						: table.getBackground());
				setBorder(noFocusBorder);
				this.setEnabled(false);
			} else {
				if (isSelected) {
					super.setForeground(table.getSelectionForeground());
					super.setBackground(table.getSelectionBackground());
				} else {
					super.setForeground(
						unselectedForeground != null
							? unselectedForeground
							: table.getForeground());
					super.setBackground(
						unselectedBackground != null
							? unselectedBackground
							: table.getBackground());
				}

				if (hasFocus) {

					setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
					// Focus colors apply only to editable cells, which isCellEditable limits to
					// own rows of an unversioned view.
					if (table.isCellEditable(row, column)) {
						super.setForeground(
							UIManager.getColor("Table.focusCellForeground"));
						super.setBackground(
							UIManager.getColor("Table.focusCellBackground"));
					}
				} else {
					setBorder(noFocusBorder);
				}

				this.setEnabled(true);
			}

			return this;
		}
	}
}
