/*
 * Shows a list of keyed records as an editable Swing table and keeps it in step with the other
 * fields of a coordinated panel. Column layout comes from a VectorEditor whose element 0 is the
 * list's data name and whose element i+1 is the ColumnFormatter for view column i; most methods
 * rely on that offset of one. Per-cell state (error flag, error messages, empty-mandatory flag and
 * cached euro/EMU currency text) lives in hashtables keyed by the string "row,column". Every edit
 * goes through setValueAt, which validates text with the column converter or the element's
 * descriptor, writes the model and fires a coordination event. Row selection changes, list reloads
 * and data-value lookups also end in coordination events, unless the refresh flag set by
 * setDataValueForList is on.
 */
package com.ibm.dse.gui;

import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import javax.swing.CellEditor;
import javax.swing.FocusManager;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

/**
 * Registers itself in the constructor as its own focus and component listener, so focusLost and
 * componentResized below react to this table's own events.
 */
public class SpTable extends javax.swing.JTable implements DataExchangerWithList, ErrorMessageGenerator, EuroConvertible, GUIComponent, ComponentListener, FocusListener {
	/**
	 * The copyright for this class.
	 */
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor. All Rights Reserved.";
	/**
	 * Head of the multicaster chain built by addCoordinatedEventListener; it stays null while no
	 * listener is registered, and fireCoordinationEvent then only runs bean reactions.
	 */
	private transient CoordinatedEventListener aCoordinatedEventListener = null;
	private String fieldDataName = new String();
	private Object fieldDataValue = new Object();
	private boolean fieldInError = false;
	/**
	 * Element 0 is the list data name and element i+1 is the ColumnFormatter for view column i, so
	 * a lookup for column c always uses elementAt(c + 1).
	 */
	private VectorEditor fieldDataNameAndColumns = new VectorEditor();
	/**
	 * Default data direction is "Both"; the value is only stored and returned here.
	 */
	private String fieldDataDirection = new String("Both");
	/**
	 * Cells flagged in error, with each "row,column" key stored as its own value; the table counts
	 * as in error as soon as this is not empty.
	 */
	private Hashtable cellsInError = new Hashtable();
	/**
	 * Mandatory cells that hold no value, keyed the same way; a non-empty table makes getIsEmpty
	 * true and, for a required table, makes getDataValue return null.
	 */
	private Hashtable cellsEmpty = new Hashtable();

	//used for current currency
	private Hashtable cellsValueEuro = new Hashtable();

	//used for target currency as MCE currency
	private Hashtable cellsValueEMU = new Hashtable();
	/**
	 * Shared colour settings; setAllColors copies them into the selection colours and the cell
	 * editors.
	 */
	private ColorSettings fieldAllColors = new ColorSettings(4);
	/**
	 * Decimal separator of the default locale, used when a column has no converter; the cast
	 * expects NumberFormat.getInstance to return a DecimalFormat.
	 */
	private char defaultDecimalSeparator = (
		(DecimalFormat) NumberFormat.getInstance(Locale.getDefault())).getDecimalFormatSymbols().getDecimalSeparator();

	/**
	 * The default number of decimals allowed
	 */
	private int defaultNbOfDecimals = ((DecimalFormat) NumberFormat.getInstance(Locale.getDefault())).getMaximumFractionDigits();
	/**
	 * Head of the error-message listener chain; fireHandleErrorMessage does nothing while it is
	 * null.
	 */
	private transient ErrorMessageListener aErrorMessageListener = null;
	private String fieldHelpID = new String();
	private boolean fieldActivatedOkKey = true;
	/**
	 * Set after the first componentResized call so that the percentage column widths are applied
	 * only once and later manual resizing is kept.
	 */
	private boolean redimensioned = false;
	/**
	 * Maps "row,column" to an array of messages; a cell without an entry reports a one-element
	 * array holding "".
	 */
	private Hashtable errorMessage = new Hashtable();
	private String fieldAlternativeDataName = new String();
	private String fieldType = new String("Default");
	private NavigationParameters fieldNavigationParameters = new NavigationParameters();
	private String fieldDataToClear = new String("Both  Input  Output");
	private String fieldDataNameForList = new String();
	private Object fieldDataValueForList = new Object();
	/**
	 * Selection listener added to the selection model in the constructor; it forwards finished
	 * selection changes to rowSelected.
	 */
	private TableEventHandler tableEventHandler = new TableEventHandler();
	private boolean fieldSelectionRequired = false;
	/**
	 * True while setDataValueForList reloads rows; rowSelected checks it so that selection changes
	 * made by the reload fire no listSelection event.
	 */
	private boolean fieldRefeshList = false;
	/**
	 * Fully qualified class name whose static beanReaction(Component) method executeBeanReactions
	 * calls; an empty value turns the feature off.
	 */
	private String fieldBeansReactions = new String();
	private static void initializeStatics() {
	}
	/**
	 * The model must be installed before setAllColors, because setAllColors reads the model's
	 * column count and names to build one editor per column.
	 */
	public SpTable() {
		super();
		addFocusListener(this);
		addComponentListener(this);
		// by default, the resize mode is manual
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Starts with a model built on a null collection, so the table is valid before
		// setDataNameAndColumns supplies the real columns.
		setModel(new IndexedCollectionTableModel(null));
		// The shared standard font is applied to both cells and header only when the setting holds
		// a Font; any other value leaves the Swing defaults.
		Object standardFont = Settings.getValueAt("standardFont");
		if (standardFont instanceof Font) {
			setFont((Font) standardFont);
			getTableHeader().setFont((Font) standardFont);
		}
		// Installs selection colours and per-column editors from the default ColorSettings.
		setAllColors(fieldAllColors);
		// capture changes to the row selection
		getSelectionModel().addListSelectionListener(tableEventHandler);
	}
	/*
	 * @param  newActionListener
	 */
	public void addActionListener(ActionListener newActionListener) {
		// Nothing to do here
	}
	/*
	 * @param  newCoordinatedEventListener
	 */
	public void addCoordinatedEventListener(CoordinatedEventListener newCoordinatedEventListener) {
		// The multicaster combines the old chain and the new listener, so several listeners can
		// receive the same coordination event.
		aCoordinatedEventListener = CoordinatedEventMulticaster.add(aCoordinatedEventListener, newCoordinatedEventListener);
	}
	/*
	 * @param  newDataChangedListener
	 */
	public void addDataChangedListener(DataChangedListener newDataChangedListener) {
		// Nothing to do here
	}
	/*
	 * @param  newErrorMessageListener
	 */
	public void addErrorMessageListener(ErrorMessageListener newErrorMessageListener) {
		// Adds the listener to the error-message multicaster chain used by fireHandleErrorMessage.
		aErrorMessageListener = ErrorMessageEventMulticaster.add(aErrorMessageListener, newErrorMessageListener);
	}
	/**
	 * Turns a cell's text into its value in the other currency. The text is first normalised to
	 * '.' decimals by getSourceValueForConversion2, then converted by convertCurrency, then read
	 * back with '.' and written out in the column's own format. Returns null when conversion
	 * fails.
	 */
	protected String calculateValueInTargetCurrency(String oldValue, boolean isEuroTarget, int column) {

		String stringValue = null;
		Float valueInEuro = null;
		String euroValue = null;
		// Null from either step, for instance empty text or a failed conversion, makes the whole
		// result null, and the convert loops then skip the cell.
		String euroValueTmp = this.convertCurrency(this.getSourceValueForConversion2(oldValue, column), isEuroTarget);
		if (euroValueTmp == null)
			return null;
		Converter converter = this.getConverter(column);
		if (converter != null) {
			// Expects the column converter to be a FloatConverter, since its decimal count decides
			// the precision of the parsed result.
			int decimals = ((FloatConverter) converter).getMaxNumberOfDecimals();
			// Reads the converted text with '.' as separator and then formats it back with the
			// column converter, so the cell shows the column's usual pattern.
			FloatConverter tempConverter = new FloatConverter("", "", '.', decimals);
			valueInEuro = (Float) tempConverter.formatAsConversionType(euroValueTmp);
			stringValue = converter.formatFromConversionType((Object) valueInEuro);
		} else {
			// Without a column converter, the locale's default number of fraction digits is used
			// for parsing.
			FloatConverter tempConverter = new FloatConverter("", "", '.', defaultNbOfDecimals);
			valueInEuro = (Float) tempConverter.formatAsConversionType(euroValueTmp);
			// The result is written with the locale's decimal separator, matching how unformatted
			// columns are parsed elsewhere in this class.
			stringValue = new FloatConverter("", "", defaultDecimalSeparator, defaultNbOfDecimals).formatFromConversionType((Object) valueInEuro);
		}

		return stringValue;

	}
	/**
	 * @param e javax.swing.event.TableColumnModelEvent
	 */
	public void columnMoved(TableColumnModelEvent e) {
		// Lets JTable update its column model first; the code below then moves the matching
		// formatter and per-cell state to follow the view.
		super.columnMoved(e);
		int indexOrigin;
		int indexDestination;
		VectorEditor dataNameAndColumns = this.getDataNameAndColumns();
		TableModel model = getModel();
		// Only tables backed by an IndexedCollectionTableModel keep formatters in step with column
		// moves.
		if ((model == null) || !(model instanceof IndexedCollectionTableModel))
			return;

		indexOrigin = e.getFromIndex();
		indexDestination = e.getToIndex();
		// The formatter moves with the column: for a move from 0 to 2, the formatter at element 1
		// is removed and reinserted at element 3.
		Object columnFormat = dataNameAndColumns.elementAt(indexOrigin + 1);
		int numRowsHistoric = this.getRowCount();
		dataNameAndColumns.removeElementAt(indexOrigin + 1);
		dataNameAndColumns.insertElementAt(columnFormat, indexDestination + 1);
		// Widths are captured before the rebuild, because moveDataNameAndColumns removes and
		// recreates every TableColumn and the new columns would otherwise take default widths.
		int[] columnWidth = new int[model.getColumnCount()];
		for (int i = 0; i < model.getColumnCount(); i++) {
			columnWidth[i] = ((JTable) this).getColumnModel().getColumn(i).getWidth();
		}
		// Rebuilds model columns, TableColumns, renderers and editors in the new order.
		moveDataNameAndColumns(dataNameAndColumns);
		for (int i = 0; i < model.getColumnCount(); i++) {
			((JTable) this).getColumnModel().getColumn(i).setWidth(columnWidth[i]);
		}
		// Header is resized and repainted so it matches the restored widths.
		super.tableHeader.resizeAndRepaint();
		// For every current row, the error flag, empty flag and error messages of the two cells
		// are exchanged, so the cell flags stay on the data that moved.
		for (int i = 0; i < numRowsHistoric; i++) {
			String originKey = new String(i + "," + indexOrigin);
			String destinationKey = new String(i + "," + indexDestination);
			boolean originEmpty = this.cellsEmpty.containsKey(originKey);
			boolean destinationEmpty = this.cellsEmpty.containsKey(destinationKey);
			boolean originInError = this.cellsInError.containsKey(originKey);
			boolean destinationInError = this.cellsInError.containsKey(destinationKey);
			// An empty array stands for "no message"; setErrorMessage removes the key for a
			// zero-length array, so a cell without messages stays without them after the exchange.
			String[] originErrorMessage = new String[0];
			if (errorMessage.containsKey(originKey))
				originErrorMessage = (String[]) errorMessage.get(originKey);
			String[] destinationErrorMessage = new String[0];
			if (errorMessage.containsKey(destinationKey))
				destinationErrorMessage = (String[]) this.errorMessage.get(destinationKey);
			this.setInError(originInError, i, indexDestination);
			this.setInError(destinationInError, i, indexOrigin);
			this.setEmpty(originEmpty, i, indexDestination);
			this.setEmpty(destinationEmpty, i, indexOrigin);
			this.setErrorMessage(originErrorMessage, i, indexDestination);
			this.setErrorMessage(destinationErrorMessage, i, indexOrigin);

		}

		// Saved panel data is only adjusted when the table sits in a coordinated panel.
		DSECoordinatedPanel dseCoordinatedPanel = DSECoordinatedPanel.getDSECoordinatedPanel(this);
		if (dseCoordinatedPanel == null)
			return;
		// The saved entry for this list is a Hashtable with Integer "Row" and "Column" counts and
		// "row,column" cell values, the same layout that setDataValueFromHash reads back.
		Object historicObject = dseCoordinatedPanel.getSavedData().get(this.getDataNameForList());
		if (!(historicObject instanceof Hashtable))
			return;
		// The casts expect both counts to be present as Integers in the saved hashtable.
		int columnsHistoric = ((Integer) ((Hashtable) historicObject).get("Column")).intValue();
		int rowsHistoric = ((Integer) ((Hashtable) historicObject).get("Row")).intValue();
		// Saved cells are swapped only when both column indexes fall inside the saved column
		// count.
		if (indexOrigin < columnsHistoric && indexDestination < columnsHistoric) {
			for (int i = 0; i < rowsHistoric; i++) {
				String originKey = new String(i + "," + indexOrigin);
				String destinationKey = new String(i + "," + indexDestination);
				Object bufferCell = ((Hashtable) historicObject).get(originKey);
				((Hashtable) historicObject).put(originKey, ((Hashtable) historicObject).get(destinationKey));
				((Hashtable) historicObject).put(destinationKey, bufferCell);
			}
		}

	}
	/*
	 * @param  e  java.awt.event.ComponentEvent
	 */
	public void componentHidden(ComponentEvent e) {
	}
	/*
	 * @param  e  java.awt.event.ComponentEvent
	 */
	public void componentMoved(ComponentEvent e) {
	}
	/**
	 * @param event java.awt.event.ComponentEvent
	 */
	public void componentResized(ComponentEvent event) {
		// Skipped while a cell is being edited and after widths have been applied once.
		if (redimensioned || ((JTable) this).isEditing())
			return;
		TableModel model = getModel();
		// use the visible width when the table sits in a viewport
		int mainWidth = this.getWidth();
		// Inside a scroll pane, the visible width of the viewport is the base for the percentages
		// rather than the table's own width.
		if (getParent() instanceof JViewport)
			mainWidth = ((JViewport) getParent()).getExtentSize().width;
		int usedWidth = 0;
		if (model != null && model instanceof com.ibm.dse.gui.IndexedCollectionTableModel)
			for (int i = 0; i < model.getColumnCount(); i++) {
				// Column size is a percentage of the available width; for example, 500 pixels and
				// a size of 20 give 100 pixels, while columns with size 0 or less keep their
				// current width.
				int column = ((com.ibm.dse.gui.IndexedCollectionTableModel) model).getColumnSize(i);
				if (column > 0) {
					column = mainWidth * column / 100;
					((JTable) this).getColumnModel().getColumn(i).setWidth(column);
					usedWidth += column;
				}
			}
		// Header is resized and repainted so it shows the new widths.
		super.tableHeader.resizeAndRepaint();
		// Marks the percentages as applied so later resize events leave the widths alone.
		redimensioned = true;
		this.repaint();
	}
	/*
	 * @param  e  java.awt.event.ComponentEvent
	 */
	public void componentShown(ComponentEvent e) {
	}
	/**
	 * @param valueToConvert java.lang.String
	 * @param isToEMU boolean
	 * @return java.lang.String
	 */
	protected String convertCurrency(String valueToConvert, boolean isToEMU) {
		String convertedValue = null;
		// Looks up the EMU currency label of the enclosing coordinated panel; both convert loops
		// call this path only when that parent exists.
		String labelEMUCurrency = DSECoordinatedPanel.getDSECoordinatedPanelParent(this).getEMUCurrency();
		EuroConverter converter = new EuroConverter();
		// The converter's currency table maps codes to labels, so the label is turned back into
		// its key by a reverse lookup.
		String emuCurrency = (String) converter.getLabelCurrencies().keyAtValue(labelEMUCurrency);
		// The direction flag picks to-euro or from-euro conversion with the same EMU currency key.
		try {
			if (isToEMU)
				convertedValue = converter.convertToEuro(valueToConvert, emuCurrency);
			else
				convertedValue = converter.convertFromEuro(valueToConvert, emuCurrency);
		} catch (Exception e) {
		}

		return convertedValue;
	}
	public void convertFromEuros() {
		// An open editor is cancelled first so that its pending text cannot overwrite the
		// converted values when editing stops.
		if (isEditing())
			editingCanceled(new ChangeEvent(this));
		for (int colIndex = 0; colIndex < getColumnCount(); colIndex++) {
			if (this.getConvertible(colIndex)) {
				for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
					// A cached EMU value, left by an earlier convertToEuros, is reused as it
					// stands, so converting back and forth restores the exact earlier text instead
					// of a recomputed, rounded one.
					String euroValue = (String) this.getValueInEMUCurrency(rowIndex, colIndex);
					String value = this.getSourceValueForConversion(rowIndex, colIndex);
					if (value != null) {
						// Without a cached value, the EMU amount is computed only when a
						// coordinated panel parent exists to supply the currency.
						if (euroValue == null && DSECoordinatedPanel.getDSECoordinatedPanelParent(this) != null)
							euroValue = this.calculateValueInTargetCurrency(value, false, colIndex);
						if (euroValue == null)
							continue;
						// setValueAt clears both currency caches for the cell, so updateValues
						// must follow it to store them again.
						this.setValueAt(euroValue, rowIndex, colIndex);
						// The euro slot receives the previous text and the EMU slot the new one,
						// ready for the next convertToEuros to reuse.
						this.updateValues(value, euroValue, rowIndex, colIndex);
					}
				}
			}
		}
	}
	/**
	 * Mirror of convertFromEuros, reading the euro cache and converting towards euros.
	 */
	public void convertToEuros() {
		if (isEditing())
			editingCanceled(new ChangeEvent(this));
		for (int colIndex = 0; colIndex < getColumnCount(); colIndex++) {
			if (this.getConvertible(colIndex)) {
				for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
					// A cached euro value, stored by an earlier convertFromEuros, is reused as it
					// stands.
					String euroValue = (String) this.getValueInEuros(rowIndex, colIndex);
					String value = this.getSourceValueForConversion(rowIndex, colIndex);
					if (value != null) {
						if (euroValue == null && DSECoordinatedPanel.getDSECoordinatedPanelParent(this) != null)
							euroValue = this.calculateValueInTargetCurrency(value, true, colIndex);
						if (euroValue == null)
							continue;
						this.setValueAt(euroValue, rowIndex, colIndex);
						// Stores the new euro text in the euro slot and the previous EMU text in
						// the EMU slot, so a later convertFromEuros can restore it.
						this.updateValues(euroValue, value, rowIndex, colIndex);
					}
				}
			}
		}
	}
	/*
	 * @see  javax.swing.JTable#createDefaultColumnsFromModel()
	 */
	public void createDefaultColumnsFromModel() {
		// For an IndexedCollectionTableModel, columns are rebuilt with percentage widths; any
		// other model falls back to the JTable default.
		TableModel model = getModel();
		if (model != null && model instanceof com.ibm.dse.gui.IndexedCollectionTableModel) {
			TableColumnModel colModel = getColumnModel();

			// Remove any current columns
			colModel.removeColumnModelListener(this);
			// This table is detached from the column model during the rebuild, so the removals and
			// additions do not reach its own column-model handlers, such as columnMoved.
			while (colModel.getColumnCount() > 0) {
				colModel.removeColumn(colModel.getColumn(0));
			}

			// Create new columns from the data model info
			for (int i = 0; i < model.getColumnCount(); i++) {
				// Each new column is bound to model index i, so view order equals model order
				// after a rebuild.
				TableColumn newColumn = new TableColumn(i);
				// set the column sizes from the ColumnFormatter sizes passed to the model
				int column = ((com.ibm.dse.gui.IndexedCollectionTableModel) model).getColumnSize(i);
				// Before the first layout getWidth() is 0, so widths keep their defaults here and
				// componentResized applies the percentages later.
				if (column > 0 && this.getWidth() > 0) {
					newColumn.setWidth(this.getWidth() * column / 100);
				}

				addColumn(newColumn);
			}
			colModel.addColumnModelListener(this);
		} else {
			super.createDefaultColumnsFromModel();
		}
	}
	protected void evaluateEditingValue() {
		// Commits the editor's current value through setValueAt for the selected cell and then
		// restyles the editor to match the result of validation.
		CellEditor cellEditor = ((JTable) this).getCellEditor();
		if (cellEditor != null) {
			int nRow = ((JTable) this).getSelectedRow();
			int nCol = ((JTable) this).getSelectedColumn();
			// The selected row and column are taken as the cell being edited.
			Object oValue = cellEditor.getCellEditorValue();
			this.setValueAt(oValue, nRow, nCol);
			if (cellEditor instanceof SpTableCellEditor) {
				Component spComponent = (((SpTableCellEditor) cellEditor).getComponent()); // if the component is in error, show with the correct colors
				// A cell that failed validation keeps the editor in error colours and its text is
				// not reformatted.
				if (this.getInError(nRow, nCol)) {
					spComponent.setBackground(getAllColors().getErrorBackgroundColor());
					spComponent.setForeground(getAllColors().getErrorForegroundColor());
				} else if (((JTable) this).getValueAt(nRow, nCol) != null && isEnabled()) {
					// A valid value is shown again in its formatted form, through the column
					// converter or else through the element's descriptor with the "default"
					// format.
					if (this.getConverter(nCol) != null) {
						((JTextField) spComponent).setText(this.getConverter(nCol).formatFromConversionType(((JTable) this).getValueAt(nRow, nCol)));
					} else if (this.getDataElement(nRow, nCol) != null && this.getDataElement(nRow, nCol).getDescriptor() != null) {
						String value = "";
						try {
							// A descriptor formatting failure leaves the editor text empty.
							value = this.getDataElement(nRow, nCol).getDescriptor().formatToString(((JTable) this).getValueAt(nRow, nCol), "default");
						} catch (Throwable t) {
						}
						((JTextField) spComponent).setText(value);
					}
					// Editable mandatory columns get the optional colour pair once their value is
					// valid and non-null.
					if (((ColumnFormatter) this.getDataNameAndColumns().elementAt(nCol + 1)).getMandatory() == true && ((ColumnFormatter) this.getDataNameAndColumns().elementAt(nCol + 1)).getEditable() == true) {
						spComponent.setBackground(getAllColors().getOptionalBackgroundColor());
						spComponent.setForeground(getAllColors().getOptionalForegroundColor());
					}
				}
			}
		}
	}
	protected void executeBeanReactions() {
		// A required table with nothing selected and no cell errors runs no reaction.
		if (this.isRequired() && this.getDataValue() == null && !this.isInError())
			return;
		if ((this.getBeansReactions() == null) || (this.getBeansReactions().length() == 0))
			return;
		try {
			String beanReactionClass = this.getBeansReactions();
			// The reaction class is loaded by name and must have a public
			// beanReaction(java.awt.Component) method.
			Class reactionClass = Class.forName(beanReactionClass);
			Class[] parametersClassArray = new Class[1];
			Object[] parametersObjArray = new Object[1];
			parametersClassArray[0] = Class.forName("java.awt.Component");
			Method method = reactionClass.getMethod("beanReaction", parametersClassArray);
			parametersObjArray[0] = this;
			// The Class object is passed as the receiver, which Method.invoke ignores for a static
			// method, so beanReaction has to be static; any other failure ends in the last catch.
			method.invoke(reactionClass, parametersObjArray);
		} catch (ClassNotFoundException clsNotFndEx) {
			try {
				// The message is built only when tracing is on, and tracing problems are ignored
				// as well.
				if (com.ibm.dse.base.Trace.doTrace("#GUIB", 256, 8)) {
					com.ibm.dse.base.Trace.trace("#GUIB", 256, 8, com.ibm.dse.base.Settings.getTID(), "Error - beanReaction class " + this.getBeansReactions() + " not Found in " + this.getName() + " component");
				}
			} catch (Throwable cantProcess) {
			}
		} catch (NoSuchMethodException noSuchMethodEx) {
			try {
				if (com.ibm.dse.base.Trace.doTrace("#GUIB", 256, 8)) {
					com.ibm.dse.base.Trace.trace("#GUIB", 256, 8, com.ibm.dse.base.Settings.getTID(), "Error - beanReaction method not found in " + this.getBeansReactions() + " , " + this.getName() + " component");
				}
			} catch (Throwable cantProcess) {
			}
		} catch (Throwable otherEx) {
			try {
				if (com.ibm.dse.base.Trace.doTrace("#GUIB", 256, 8)) {
					com.ibm.dse.base.Trace.trace("#GUIB", 256, 8, com.ibm.dse.base.Settings.getTID(), "Error - exeception in beansReaction class, " + this.getBeansReactions() + " , " + this.getName() + " component " + otherEx.toString());
				}
			} catch (Throwable cantProcess) {
			}
		}
	}
	public void fireCoordinationEvent() {
		// The event is built from the navigation parameters and this table's type, then named
		// "<name>.dataChanged" and marked as a refresh.
		DSECoordinationEvent event = this.getNavigationParameters().generateCoordinationEvent(this.getType(), this);
		event.setRefresh(true);
		event.setEventName(this.getName() + ".dataChanged");
		this.fireCoordinationEvent(event);
	}
	/*
	 * @param  e DSECoordinationEvent
	 */
	public void fireCoordinationEvent(DSECoordinationEvent e) {
		// Bean reactions run on every coordination event, even when no listener is registered.
		this.executeBeanReactions();
		if (aCoordinatedEventListener == null)
			return;
		// The multicaster passes the event to every registered listener.
		aCoordinatedEventListener.handleDSECoordinationEvent(e);
	}
	public void fireHandleDataChanged() {
		// Data-changed notifications are turned into a coordination event.
		this.fireCoordinationEvent();
	}
	/*
	 * @param  e  com.ibm.dse.gui.DataChangedEvent
	 */
	public void fireHandleDataChanged(DataChangedEvent e) {
		// The event argument is ignored; a fresh dataChanged coordination event is fired instead.
		this.fireCoordinationEvent();
	}
	/**
	 * @param e com.ibm.dse.gui.ErrorMessageEvent
	 */
	public void fireHandleErrorMessage(ErrorMessageEvent e) {
		// Returns early when no error-message listener is registered.
		if (aErrorMessageListener == null)
			return;
		aErrorMessageListener.handleErrorMessage(e);
	}
	public void focusGained(FocusEvent e) {
	}
	public void focusLost(FocusEvent e) {
		// we need to update the components value even when the selection has not changed
		if (this.isEditing())
			this.evaluateEditingValue();
		// Every focus loss sends an ErrorMessageEvent with empty text to the error-message
		// listeners.
		this.fireHandleErrorMessage(new ErrorMessageEvent(this, ""));
	}
	/**
	 * @return boolean
	 */
	public boolean getActivatedOkKey() {
		// Only stored by setActivatedOkKey; processKeyEvent does not read it.
		return fieldActivatedOkKey;
	}
	/**
	 * @return ColorSettings
	 */
	public ColorSettings getAllColors() {
		return fieldAllColors;
	}
	/*
	 * @return java.lang.String
	 */
	public String getAlternativeDataName() {
		return fieldAlternativeDataName;
	}
	public String getBeansReactions() {
		return fieldBeansReactions;
	}
	/**
	 * @param column int
	 * @return Converter
	 */
	public Converter getConverter(int column) {
		// The converter comes from the column's formatter at element column + 1.
		Object converter = ((ColumnFormatter) this.getDataNameAndColumns().elementAt((column + 1))).getConverter();
		if (converter instanceof NumericConverter) {
			// A NumericConverter marked as null counts as no converter, so the column is handled
			// through its descriptor or as raw text.
			if (((NumericConverter) converter).getIsNull() == true)
				converter = null;
		}
		// Any formatter value that is not a Converter also yields null.
		if (converter != null && converter instanceof Converter)
			return (Converter) converter;
		else
			return null;

	}
	/**
	 * @param column int
	 * @return boolean
	 */
	public boolean getConvertible(int column) {
		Object converter = null;
		// Unlike getConverter, a NumericConverter marked as null still reports its own convertible
		// flag here.
		converter = ((ColumnFormatter) this.getDataNameAndColumns().elementAt((column + 1))).getConverter();
		if (converter instanceof Converter)
			return ((Converter) converter).getIsConvertible();
		else
			return false;
	}
	/**
	 * @return java.lang.String
	 */
	public String getDataDirection() {
		return fieldDataDirection;
	}
	/**
	 * @param row int
	 * @param col int
	 * @return com.ibm.dse.base.DataElement
	 */
	protected DataElement getDataElement(int row, int col) {
		// Cell data elements are only available from an IndexedCollectionTableModel; other models
		// give null, and callers then skip descriptor handling.
		if (this.getModel() instanceof IndexedCollectionTableModel)
			return ((IndexedCollectionTableModel) this.getModel()).getDataElement(row, col);
		else
			return null;
	}
	/*
	 * @return java.lang.String
	 */
	public String getDataName() {
		return fieldDataName;
	}
	/**
	 * @return com.ibm.dse.gui.VectorEditor
	 */
	public VectorEditor getDataNameAndColumns() {
		return fieldDataNameAndColumns;
	}
	/**
	 * @return java.lang.String
	 */
	public String getDataNameForList() {
		return fieldDataNameForList;
	}
	/**
	 * @return java.lang.String
	 */
	public String getDataToClear() {
		return fieldDataToClear;
	}
	/*
	 * @return java.lang.Object
	 */
	public Object getDataValue() {
		// in the case of errors, return nil
		if (this.getInError() || (this.isRequired() && this.getIsEmpty()))
			return null;
		// A row must be selected, within range, and the selection model must hold at least one
		// index.
		int selected = this.getSelectedRow();
		if (selected >= 0 && selected < this.getRowCount() && getSelectionModel().getMaxSelectionIndex() >= 0) {
			DataElement oElement = null;
			try {
				// The model is cast to SpTableModel to reach the underlying collection; any
				// failure here yields null.
				oElement = ((SpTableModel) this.getModel()).getICol().getElementAt(selected);
			} catch (Throwable t) {
				return null;
			}
			// Only a KeyedCollection row yields a value, read from a clone of that row; other
			// element types fall through to null.
			if (oElement instanceof com.ibm.dse.base.KeyedCollection) {
				try {
					// A failed clone is traced and the method returns null.
					return ((com.ibm.dse.base.KeyedCollection) ((com.ibm.dse.base.KeyedCollection) oElement).clone()).getValue();
				} catch (Throwable cloneException) {
					try {
						if (com.ibm.dse.base.Trace.doTrace("#GUIB", 256, 8)) {
							com.ibm.dse.base.Trace.trace("#GUIB", 256, 8, com.ibm.dse.base.Settings.getTID(), "Error - Exception in SpTable (getDataValue method) KeyCollection is not clonable " + cloneException);
						}
					} catch (Throwable cantProcess) {
					}
				}
			}
		}
		return null;
	}
	/**
	 * @return java.lang.Object
	 */
	public Object getDataValueForList() {
		return fieldDataValueForList;
	}
	/**
	 * @return DSECoordinatedPanel
	 */
	public DSECoordinatedPanel getDSECoordinatedPanel() {
		return DSECoordinatedPanel.getDSECoordinatedPanel(this);
	}
	/**
	 * @return java.lang.String
	 */
	public String getErrorMessage() {
		// Gives the first message of the selected cell, or null when no cell is selected or the
		// selected cell is not in error.
		int nRow = ((JTable) this).getSelectedRow();
		int nColumn = ((JTable) this).getSelectedColumn();
		if (nRow > -1 && nColumn > -1 && this.getInError(nRow, nColumn))
			return this.getErrorMessage(nRow, nColumn)[0];
		return null;
	}
	/**
	 * @param row int
	 * @param column int
	 * @return java.lang.String[]
	 */
	public String[] getErrorMessage(int row, int column) {
		// Never returns null: a cell without messages gets a fresh one-element array holding "",
		// which is why getErrorMessage() can index [0] safely.
		String key = new String(row + "," + column);
		String[] keyToReturn = new String[1];
		keyToReturn[0] = "";
		if (errorMessage.containsKey(key))
			return (String[]) errorMessage.get(key);
		else
			return keyToReturn;
	}
	/**
	 * @return java.lang.String
	 */
	public String getHelpID() {
		return fieldHelpID;
	}
	/*
	 * @return boolean
	 */
	public boolean getInError() {
		// Reports an error as soon as any cell is flagged.
		return !this.cellsInError.isEmpty();
	}
	/**
	 * @param row int
	 * @param column int
	 * @return boolean
	 */
	public boolean getInError(int row, int column) {
		String key = new String(row + "," + column);
		// Keys are stored as their own values by setInError, so a lookup among the values finds
		// the flagged cell.
		return this.cellsInError.contains(key);

	}
	/**
	 * @return boolean
	 */
	public boolean getIsEmpty() {
		// True while any mandatory cell is marked empty.
		return !cellsEmpty.isEmpty();
	}
	/**
	 * Returns the navigationParameters object of the class
	 * @return navigationParameters object of the class
	 */
	public NavigationParameters getNavigationParameters() {
		return fieldNavigationParameters;
	}
	/**
	 * @return boolean
	 */
	protected boolean getRefreshList() {
		return fieldRefeshList;
	}
	/**
	 * @return boolean
	 */
	public boolean getSelectionRequired() {
		return fieldSelectionRequired;
	}
	/**
	 * @param row int
	 * @param column int
	 * @return java.lang.String
	 */
	protected String getSourceValueForConversion(int row, int column) {
		// Produces locale-free number text from a cell for currency conversion, or null when the
		// cell has nothing usable.
		String stringValue = null;
		Float valueInEuro = null;
		String euroValueTmp = null;

		// A converter column that is not in error is read in the converter's display form;
		// otherwise toString of the model value is used.
		if (this.getConverter(column) != null && this.getValueAt(row, column) != null && !this.getInError(row, column)) {
			stringValue = this.getConverter(column).formatFromConversionType(this.getValueAt(row, column));
		} else if (this.getValueAt(row, column) != null) {
			stringValue = this.getValueAt(row, column).toString();
		} else
			stringValue = null;
		// Empty or missing text gives null, so the convert loops skip the cell.
		if ((stringValue == null) || (stringValue.length() == 0))
			return null;
		else if (this.getConverter(column) != null) {
			// A converter column in error yields null, so invalid input is never converted.
			if (!this.getInError(row, column)) {
				Object tempValue = this.getConverter(column).format(stringValue);
				if (tempValue == null)
					return null;
				// The text comes from whatever object the converter's format call returns.
				euroValueTmp = tempValue.toString();
				tempValue = null;
			}
		} else {
			FloatConverter tempConverter = null;
			// Columns without a converter are parsed as plain numbers with the locale separator
			// and default decimal count.
			tempConverter = new FloatConverter("", "", defaultDecimalSeparator, defaultNbOfDecimals);

			// validateWithError returns null for valid text, so only text that parses as a number
			// gives a result; anything else leaves null.
			if (tempConverter.validateWithError(stringValue) == null) {
				euroValueTmp = tempConverter.format(stringValue).toString();
				tempConverter = null;
			}
		}
		return euroValueTmp;
	}
	/**
	 * @param stringValue java.lang.String
	 * @param column int
	 * @return java.lang.String
	 */
	protected String getSourceValueForConversion2(String stringValue, int column) {
		// Reads the given text as a Float and writes it back with '.' as separator, so
		// EuroConverter always receives the same decimal form.
		Float valueInEuro = null;
		String euroValueTmp = null;

		if ((stringValue != null) && (stringValue.length() != 0)) {
			int decimals = defaultNbOfDecimals;
			Converter converter = this.getConverter(column);
			if (converter != null) {
				// The column converter's conversion type is expected to be Float; its maximum
				// decimal count sets the output precision.
				valueInEuro = (Float) converter.formatAsConversionType(stringValue);
				decimals = ((FloatConverter) converter).getMaxNumberOfDecimals();
			} else {
				// Without a converter the text is read with the locale separator; for example,
				// with ',' as separator "12,5" is read as 12.5 and written back with '.'.
				FloatConverter tempConverter = new FloatConverter("", "", defaultDecimalSeparator, defaultNbOfDecimals);
				valueInEuro = (Float) tempConverter.formatAsConversionType(stringValue);
			}
			FloatConverter tempConverter = new FloatConverter("", "", '.', decimals);
			euroValueTmp = tempConverter.formatFromConversionType((Object) valueInEuro);
		}
		// A null or empty result from formatting is returned as null.
		if (euroValueTmp == null)
			return null;
		else if (euroValueTmp.length() == 0)
			return null;
		else
			return euroValueTmp;
	}
	/*
	 * @return SpPanel
	 */
	public SpPanel getSpPanel() {
		return SpPanel.getSpPanel(this);
	}
	/**
	 * @return java.lang.String
	 */
	public String getType() {
		return fieldType;
	}
	public Object getValueInEMUCurrency() {
		// The table keeps currency values per cell, so the single-value form has nothing to
		// return.
		return null;
	}
	/**
	 * @param row int
	 * @param column int
	 * @return java.lang.Object
	 */
	public Object getValueInEMUCurrency(int row, int column) {
		String key = new String(row + "," + column);
		// Gives the EMU text cached for the cell by updateValues, or null once setValueAt or a
		// reload has cleared it.
		return cellsValueEMU.get(key);
	}
	/*
	 * @return java.lang.Object
	 */
	public Object getValueInEuros() {
		// As with the EMU form, there is no single euro value for a table.
		return null;
	}
	/**
	 * @param row int
	 * @param column int
	 * @return java.lang.Object
	 */
	public Object getValueInEuros(int row, int column) {
		String key = new String(row + "," + column);
		// Gives the euro text cached for the cell, or null when none is stored.
		return cellsValueEuro.get(key);
	}
	/*
	 * @return boolean
	 */
	public boolean hasAlternativeDataName() {
		// Always reports an alternative data name, whatever the field holds.
		return true;
	}
	/*
	 * @return boolean
	 */
	public boolean isInError() {
		// Same test as getInError(): any flagged cell.
		return this.getInError();
	}
	/**
	 * @return boolean
	 */
	public boolean isKeyedValue() {
		// The table's value is always treated as a keyed record (the selected row).
		return true;
	}
	/**
	 * @return boolean
	 */
	public boolean isRequired() { // if there is a selection for the component
		// The table is required when selection is required or when any column formatter is
		// mandatory; element 0, the data name, is skipped by starting at 1.
		if (this.getSelectionRequired() == true)
			return true; // if any columns are required
		int size = this.getDataNameAndColumns().size();
		for (int i = 1; i < size; i++) {
			if (((ColumnFormatter) this.getDataNameAndColumns().elementAt(i)).getMandatory() == true) {
				return true;
			}
		}
		return false;
	}
	/*
	 * @param  e  java.awt.event.KeyEvent
	 */
	public void keyPressed(KeyEvent e) {
		// Nothing to do here
	}
	/**
	 * @param columnIndex int
	 * @param newIndex int
	 */
	public void moveColumn(int columnIndex, int newIndex) {
		// Only delegates; the per-cell bookkeeping happens in columnMoved.
		super.moveColumn(columnIndex, newIndex);
	}
	/**
	 * @param newData com.ibm.dse.gui.VectorEditor
	 */
	protected void moveDataNameAndColumns(VectorEditor newData) {
		// Rebuild used after a column move: unlike setDataNameAndColumns, it applies no percentage
		// widths and fires no coordination event. newData must be non-empty, because element 0 is
		// read as the data name.
		VectorEditor dataNameAndColumns;
		dataNameAndColumns = fieldDataNameAndColumns;
		// the IndexedCollection must first be set so that it can be parsed
		// to set the all column names
		fieldDataNameAndColumns = newData;
		// set the dataName for the columnselection
		this.setDataNameForList((String) newData.elementAt(0));
		// before resetting the model, setup the Columns and the renderers
		((SpTableModel) this.getModel()).updateColumns(newData);
		// rebuild the columns from the model
		TableModel model = getModel();
		if (model != null && model instanceof IndexedCollectionTableModel) {
			TableColumnModel colModel = getColumnModel();

			// Remove any current columns
			colModel.removeColumnModelListener(this);
			while (colModel.getColumnCount() > 0) {
				colModel.removeColumn(colModel.getColumn(0));
			}

			// Create new columns from the data model info
			for (int i = 0; i < model.getColumnCount(); i++) {
				TableColumn newColumn = new TableColumn(i);
				this.addColumn(newColumn);
			}
			colModel.addColumnModelListener(this);
		} else {
			super.createDefaultColumnsFromModel();
		}
		// Renderers and editors are recreated for every column, because the rebuilt TableColumns
		// carry none.
		int nColumns = ((SpTableModel) this.getModel()).getColumnCount();
		// set the column cell renderers and editors
		for (int i = 0; i < nColumns; i++) {
			// Columns are looked up by header name; JTable.getColumn returns the first column with
			// that identifier, so names need to be unique.
			String columnName = ((SpTableModel) this.getModel()).getColumnName(i);
			((JTable) this).getColumn(columnName).setCellRenderer(new SpTableCellRenderer(((ColumnFormatter) newData.elementAt(i + 1))));
			// Each column gets its own text-field editor, carrying the shared colours and the
			// formatter's editable and mandatory flags.
			SpTextField spTextField = new SpTextField();
			spTextField.setAllColors(this.getAllColors());
			spTextField.setEditable(((ColumnFormatter) newData.elementAt(i + 1)).getEditable());
			spTextField.setRequired(((ColumnFormatter) newData.elementAt(i + 1)).getMandatory());
			SpTableCellEditor spTableCellEditor = new SpTableCellEditor(spTextField, ((ColumnFormatter) newData.elementAt(i + 1)));
			((JTable) this).getColumn(columnName).setCellEditor(spTableCellEditor);
		}
	}
	/*
	 * @param  e  java.awt.event.KeyEvent
	 */
	protected void processComponentKeyEvent(KeyEvent e) {
		// Special keys are consumed here so they never reach the component's key bindings.
		if (Settings.isSpecialKey(e)) {
			e.consume();
		} else {
			super.processComponentKeyEvent(e);
		}
	}
	/*
	 * @param  e  java.awt.event.KeyEvent
	 */
	protected void processKeyEvent(KeyEvent e) {
		// allow the tab processing to flow through to the underlying component
		if (!Settings.isTabKey(e) && !Settings.isBackTabKey(e)) {
			// Blanking the key character keeps a special key from being typed into the cell, while
			// its key code still passes on to JTable.
			if (Settings.isSpecialKey(e))
				e.setKeyChar('\0');
			// The OK key commits the pending edit through validation before JTable handles the
			// key.
			if (Settings.isOkKey(e) && this.isEditing())
				this.evaluateEditingValue();
			super.processKeyEvent(e);
		} else { // otherwise, we need to pass this along to the FocusManager and consume it here
			// Back-tab is turned into Shift+Tab so that a single tab handler covers both
			// directions.
			if (Settings.isBackTabKey(e))
				e.setModifiers(KeyEvent.SHIFT_MASK);
			e.setKeyCode(KeyEvent.VK_TAB);
			// Without the focus manager, the source component must be an SpTextField or a
			// GUIComponent, since the key is handed to it directly through a cast.
			if (!javax.swing.FocusManager.isFocusManagerEnabled()) {
				if (e.getComponent() instanceof SpTextField)
					((SpTextField) e.getComponent()).key(e);
				else
					((GUIComponent) e.getComponent()).keyPressed(e);

			} else {
				FocusManager.getCurrentManager().processKeyEvent(e.getComponent(), e);
				// The event is consumed so JTable's own tab handling does not also move within the
				// cells.
				e.consume();
			}
		}
	}
	/*
	 * @param  oldActionListener
	 */
	public void removeActionListener(ActionListener oldActionListener) {
		// Nothing to do here
	}
	/*
	 * @param  oldCoordinatedEventListener
	 */
	public void removeCoordinatedEventListener(CoordinatedEventListener oldCoordinatedEventListener) {
		// Removes the listener from the coordination multicaster chain.
		aCoordinatedEventListener = CoordinatedEventMulticaster.remove(aCoordinatedEventListener, oldCoordinatedEventListener);
	}
	/*
	 * @param  oldDataChangedListener
	 */
	public void removeDataChangedListener(DataChangedListener oldDataChangedListener) {
		// Nothing to do here
	}
	/**
	 * @param oldErrorMessageListener com.ibm.dse.gui.ErrorMessageListener
	 */
	public void removeErrorMessageListener(ErrorMessageListener oldErrorMessageListener) {
		// Removes the listener from the error-message multicaster chain.
		aErrorMessageListener = ErrorMessageEventMulticaster.remove(aErrorMessageListener, oldErrorMessageListener);
	}
	/**
	 * @param e javax.swing.event.ListSelectionEvent
	 */
	protected void rowSelected(ListSelectionEvent e) {
		// ignore selection changes caused by a list refresh
		if (!this.getRefreshList()) {
			// Selection changes are announced as "<name>.listSelection", built from the navigation
			// parameters like dataChanged events.
			DSECoordinationEvent coordEvent = this.getNavigationParameters().generateCoordinationEvent(this.getType(), this);
			coordEvent.setRefresh(true);
			coordEvent.setEventName(this.getName() + ".listSelection");
			this.fireCoordinationEvent(coordEvent);
		}
	}
	/**
	 * @param newActivatedOkKey boolean
	 */
	public void setActivatedOkKey(boolean newActivatedOkKey) {
		boolean oldActivatedOkKey;
		oldActivatedOkKey = fieldActivatedOkKey;
		fieldActivatedOkKey = newActivatedOkKey;
	}
	/**
	 * @param newAllColors ColorSettings
	 */
	public void setAllColors(ColorSettings newAllColors) {
		fieldAllColors = newAllColors; // set the selection colors to match the all colors
		// Selection colours are taken straight from the settings; the per-column editors are
		// rebuilt below so that they pick up the new colours.
		this.setSelectionBackground(newAllColors.getSelectionBackgroundColor());
		this.setSelectionForeground(newAllColors.getSelectionForegroundColor());
		// need to reset the colors for each column as well
		int nColumns = ((SpTableModel) this.getModel()).getColumnCount();
		Vector dataNameAndColumns = this.getDataNameAndColumns();
		for (int i = 0; i < nColumns; i++) {
			String columnName = ((SpTableModel) this.getModel()).getColumnName(i);
			SpTableCellEditor spTableCellEditor = null;
			SpTextField spTextField = new SpTextField();
			spTextField.setAllColors(newAllColors);
			// Read-only columns get an editor carrying the supplied colours; editable columns get
			// an editor with a default SpTextField instead.
			if (((ColumnFormatter) dataNameAndColumns.elementAt(i + 1)).getEditable() == false) {
				// if the table is not editable, then we should use the same colors as the SpText
				spTextField.setEditable(false);
				spTableCellEditor = new SpTableCellEditor(spTextField, ((ColumnFormatter) dataNameAndColumns.elementAt(i + 1)));
				((JTable) this).getColumn(columnName).setCellEditor(spTableCellEditor);
			} else { // if editable, then a more 'look-through' style should be used
				spTableCellEditor = new SpTableCellEditor(new SpTextField(), (ColumnFormatter) dataNameAndColumns.elementAt(i + 1));
				((JTable) this).getColumn(columnName).setCellEditor(spTableCellEditor);
			}
		}
	}
	/*
	 * @param  newAlternativeDataName  java.lang.String
	 */
	public void setAlternativeDataName(String newAlternativeDataName) {
		fieldAlternativeDataName = newAlternativeDataName;
	}
	public void setBeansReactions(String newBeanReactions) {
		fieldBeansReactions = newBeanReactions;
	}
	/**
	 * @param newDataDirection java.lang.String
	 */
	public void setDataDirection(String newDataDirection) {
		String oldDataDirection;
		oldDataDirection = fieldDataDirection;
		fieldDataDirection = newDataDirection;
	}
	/*
	 * @param  newDataName  java.lang.String
	 */
	public void setDataName(String newDataName) {
		String oldDataName;
		oldDataName = fieldDataName;
		fieldDataName = newDataName;
	}

	/**
	 * Installs a new column layout: the model columns are updated, the TableColumns are rebuilt
	 * with percentage widths, then a renderer and editor are attached to each column.
	 */
	public void setDataNameAndColumns(VectorEditor newData) {
		VectorEditor dataNameAndColumns;
		dataNameAndColumns = fieldDataNameAndColumns;
		// the IndexedCollection must first be set so that it can be parsed
		// to set the all column names
		fieldDataNameAndColumns = newData;
		// set the dataName for the columnselection
		if (newData != null && newData.size() > 0)
			this.setDataNameForList((String) newData.elementAt(0));
		else
			fieldDataNameAndColumns = new VectorEditor();

		// before resetting the model, setup the Columns and the renderers
		((SpTableModel) this.getModel()).updateColumns(newData);
		// Rebuilds the TableColumns through the override above, so percentage widths are applied
		// when the table already has a width.
		this.createDefaultColumnsFromModel();

		int nColumns = ((SpTableModel) this.getModel()).getColumnCount();
		// set the column cell renderers and editors
		for (int i = 0; i < nColumns; i++) {
			String columnName = ((SpTableModel) this.getModel()).getColumnName(i);
			((JTable) this).getColumn(columnName).setCellRenderer(new SpTableCellRenderer((ColumnFormatter) newData.elementAt(i + 1)));
			SpTextField spTextField = new SpTextField();
			spTextField.setAllColors(this.getAllColors());
			spTextField.setEditable(((ColumnFormatter) newData.elementAt(i + 1)).getEditable());
			spTextField.setRequired(((ColumnFormatter) newData.elementAt(i + 1)).getMandatory());
			SpTableCellEditor spTableCellEditor = new SpTableCellEditor(spTextField, ((ColumnFormatter) newData.elementAt(i + 1)));
			((JTable) this).getColumn(columnName).setCellEditor(spTableCellEditor);
		}

		// force a required field selection event
		if (this.isRequired()) {
			DSECoordinationEvent coordEvent = new DSECoordinationEvent(this);
			coordEvent.setRefresh(true);
			coordEvent.setEventType("Coordination");
			coordEvent.setEventSourceType("Default");
			coordEvent.setEventName(this.getName() + ".dataChanged");
			this.fireCoordinationEvent(coordEvent);
		}
	}
	/**
	 * @param newDataNameForList java.lang.String
	 */
	public void setDataNameForList(String newDataNameForList) {
		fieldDataNameForList = newDataNameForList;
	}
	/**
	 * @param newDataToClear java.lang.String
	 */
	public void setDataToClear(String newDataToClear) {
		fieldDataToClear = newDataToClear;
	}
	/*
	 * @param  newDataValue  java.lang.Object
	 */
	public void setDataValue(Object newDataValue) {
		// first check for nils and return without a selection
		if (newDataValue == null) {
			// A null value clears the selection.
			this.clearSelection();
			return;
		}
		// if it is a KeyCollection,does it have elements?
		if ((newDataValue instanceof KeyedCollection) && (((KeyedCollection) newDataValue).getElements().size() < 1)) {
			this.clearSelection();
			return;
		}
		int index = -1;
		if (((JTable) this).getModel() instanceof SpTableModel) {
			SpTableModel tblModel = (SpTableModel) ((JTable) this).getModel();
			// The value is loaded into a fresh KeyedCollection; if it cannot be read as keyed
			// data, the selection is cleared.
			KeyedCollection oKeyedCollection = new KeyedCollection();
			String primaryColumn = null;
			try {
				// first try to set the value from the object
				oKeyedCollection.setValue(newDataValue);
			} catch (Throwable t) {
				this.clearSelection();
				return;
			}
			// the data value was set correctly, find the first corresponding row in the table
			boolean match = false;
			// Looks for the first row where every view column matches the keyed element named by
			// that column's data name; the index test stops the search after the first match.
			for (int currentRow = 0; currentRow < this.getRowCount() && index < 0; currentRow++) {
				match = true;
				for (int own_column = 0; own_column < this.getColumnCount() && match; own_column++) {
					primaryColumn = tblModel.getColumnDataName(own_column);
					Object valuePrimKey = null;
					try {
						// Any failure reading the keyed element for a column clears the selection
						// and ends the lookup.
						valuePrimKey = oKeyedCollection.getElementAt(primaryColumn).getValue();
					} catch (Throwable t) {
						this.clearSelection();
						return;
					}
					// When the key value is null, the match fails only if the cell is not null.
					if (valuePrimKey == null) {
						// A null key value matches only a null cell.
						if (((JTable) this).getValueAt(currentRow, own_column) != null)
							match = false;
					} else {
						Object value = ((JTable) this).getValueAt(currentRow, own_column);
						if (value == null)
							match = false;
						else {
							try {
								// Converter columns compare both values in their formatted text
								// form, so for example 12.5 and 12.50 match when both format to
								// the same string.
								if (this.getConverter(own_column) != null) {
									Converter converter = this.getConverter(own_column);
									String stringValue = converter.formatFromConversionType(value);
									if (!converter.formatFromConversionType(valuePrimKey).toString().equals(stringValue.toString()))
										match = false;
								} else if (
									this.getDataElement(currentRow, own_column) != null
										&& this.getDataElement(currentRow, own_column).getDescriptor() != null) {
									// The two placeholder strings differ, so if formatting fails
									// on either side the comparison fails and the row does not
									// match.
									String strTableValue = "strTableValue";
									try {
										strTableValue = this.getDataElement(currentRow, own_column).getDescriptor().formatToString(value, "default");
									} catch (Throwable cantConvert) {
									}
									String strKeyValue = "strKeyValue";
									try {
										strKeyValue = this.getDataElement(currentRow, own_column).getDescriptor().formatToString(valuePrimKey, "default");
									} catch (Throwable cantConvert) {
									}
									if (!strKeyValue.toString().equals(strTableValue.toString()))
										match = false;
								} else if (!valuePrimKey.toString().equals(value.toString()))
									match = false;
							} catch (Throwable e) {
								// Any exception during comparison counts as a mismatch.
								match = false;
							}
						}
					}
				}
				if (match)
					index = currentRow;

			}
			// if we have found a match, then use the row number to set the value for the list
			if (index >= 0)
				this.setRowSelectionInterval(index, index);
			else { // otherwise clear the selection
				// With no matching row, the selection is cleared across every row and the anchor
				// reset to -1; a dataChanged event then lets the coordinated panel clear its
				// dependent fields.
				this.getSelectionModel().removeSelectionInterval(0, this.getRowCount());
				this.getSelectionModel().setAnchorSelectionIndex(-1);

				// since there is not a match, we need to clear the rest of the fields in the coordinated panel
				DSECoordinationEvent coordEvent = new DSECoordinationEvent(this);
				coordEvent.setRefresh(true);
				coordEvent.setEventType("Coordination");
				coordEvent.setEventSourceType("Default");
				coordEvent.setEventName(this.getName() + ".dataChanged");
				this.fireCoordinationEvent(coordEvent);

			}
		} else
			this.clearSelection();
	}
	/*
	 * @param  newDataValueForList  java.lang.Object
	 */
	public void setDataValueForList(Object newDataValueForList) {
		// The refresh flag keeps the selection changes caused by the reload from firing
		// listSelection events; it is cleared again on both exit paths.
		setRefreshList(true);

		Object oldDataValue = null;
		// The current selection value is captured before the rows are replaced, so the same record
		// can be selected again afterwards.
		if (this.getDataName() == null || this.getDataName().length() > 0)
			oldDataValue = getDataValue();

		// Any open edit is cancelled so that its text is not written into the new rows.
		if (this.isEditing())
			this.editingCanceled(new ChangeEvent(this));

		if (newDataValueForList instanceof Hashtable) {
			// A saved snapshot (Hashtable) is written back cell by cell; this path fires its event
			// and returns without reselecting the previous row.
			setDataValueFromHash((Hashtable) newDataValueForList);
			this.fireCoordinationEvent();
			setRefreshList(false);
			return;
		} else if (newDataValueForList != null && newDataValueForList instanceof com.ibm.dse.base.IndexedCollection) {

			// The raw collection value is kept for getDataValueForList, and a new
			// IndexedCollection over the same element vector is given to the model.
			fieldDataValueForList = ((IndexedCollection) newDataValueForList).getValue();
			// the data must be set one row at a time
			com.ibm.dse.base.IndexedCollection newDataValueAux = new com.ibm.dse.base.IndexedCollection();
			newDataValueAux.setElements((com.ibm.dse.base.Vector) ((IndexedCollection) newDataValueForList).getValue());
			((SpTableModel) this.getModel()).setICol(newDataValueAux);

			for (int row = 0; row < this.getRowCount(); row++) {
				for (int col = 0; col < this.getColumnCount(); col++) {
					// the first row has the correct DataElements for the column
					if (row == 0) {
						DataElement dataElement = this.getDataElement(row, col);
						if (dataElement.getDescriptor() != null) {
							Object isMandatory = (dataElement.getDescriptor().getParameters()).get("isMandatory");
							if (isMandatory instanceof String) {
								if (isMandatory.equals("true"))
									((ColumnFormatter) this.getDataNameAndColumns().elementAt((col + 1))).setMandatory(true);
								else if (isMandatory.equals("false"))
									((ColumnFormatter) this.getDataNameAndColumns().elementAt((col + 1))).setMandatory(false);
							}
						}
					}
					// Empty flags are recomputed for the new data: a mandatory cell that is null
					// or an empty string is marked empty, and every other cell is cleared.
					this.setEmpty(false, row, col);
					if (((JTable) this).getValueAt(row, col) != null) {
						if (((JTable) this).getValueAt(row, col) instanceof String
							&& ((String) ((JTable) this).getValueAt(row, col)).length() == 0
							&& ((ColumnFormatter) this.getDataNameAndColumns().elementAt((col + 1))).getMandatory() == true)
							this.setEmpty(true, row, col);
					} else {
						if (((ColumnFormatter) this.getDataNameAndColumns().elementAt((col + 1))).getMandatory() == true)
							this.setEmpty(true, row, col);
					}
					// Cached currency text belongs to the replaced values and is dropped.
					this.setValueInEuros(null, row, col); //update EUROs values in {row,column} position
					this.setValueInEMUCurrency(null, row, col); //update EMUs values in {row,column} position

				}
			}
		} else { // otherwise clear all the cells
			// Any other value clears every cell through setValueAt, so each cleared cell also
			// passes through validation and fires its own event.
			for (int row = 0; row < this.getRowCount(); row++) {
				for (int col = 0; col < this.getColumnCount(); col++) {
					this.setValueAt(null, row, col);
				}
			}
		}

		// A single dataChanged event announces the reload to the coordinated panel.
		DSECoordinationEvent coordEvent = new DSECoordinationEvent(this);
		coordEvent.setRefresh(true);
		coordEvent.setEventType("Coordination");
		coordEvent.setEventSourceType("Default");
		coordEvent.setEventName(this.getName() + ".dataChanged");
		this.fireCoordinationEvent(coordEvent);

		if (this.getDataName() == null || this.getDataName().length() > 0) {
			// Selects the row matching the earlier value again; a null earlier value clears the
			// selection.
			this.setDataValue(oldDataValue);
		}
		// Repaints so the reloaded rows are shown, then turns the refresh flag off.
		this.repaint(); // when there has been a load into the spreadsheet, then we need to update
		setRefreshList(false);

	}
	/**
	 * Writes a snapshot hashtable (Integer "Row" and "Column" counts plus "row,column" values)
	 * back into the cells.
	 */
	protected void setDataValueFromHash(Hashtable table) {
		int rowsHistoric = 0;
		int columnsHistoric = 0;
		// Missing or non-Integer counts stay 0, so nothing is restored.
		if (table.get("Row") instanceof Integer)
			rowsHistoric = ((Integer) table.get("Row")).intValue();
		if (table.get("Column") instanceof Integer)
			columnsHistoric = ((Integer) table.get("Column")).intValue();
		// Counts are capped to the table's current size; for example, a snapshot of 5 rows in a
		// 3-row table restores rows 0 to 2 only.
		if (this.getRowCount() < rowsHistoric)
			rowsHistoric = this.getRowCount();
		if (this.getColumnCount() < columnsHistoric)
			columnsHistoric = this.getColumnCount();

		for (int col = 0; col < columnsHistoric; col++) {
			for (int row = 0; row < rowsHistoric; row++) {
				// JTable's setValueAt is used to bypass this class's validation and event firing;
				// it maps the view column to the model column.
				super.setValueAt(table.get(new String(row + "," + col)), row, col);
				// Empty flags are recomputed as in setDataValueForList: mandatory cells that are
				// null or hold "" are marked empty.
				this.setEmpty(false, row, col);
				if (((JTable) this).getValueAt(row, col) != null) {
					if (((JTable) this).getValueAt(row, col) instanceof String
						&& ((String) ((JTable) this).getValueAt(row, col)).length() == 0
						&& ((ColumnFormatter) this.getDataNameAndColumns().elementAt((col + 1))).getMandatory() == true)
						this.setEmpty(true, row, col);
				} else {
					if (((ColumnFormatter) this.getDataNameAndColumns().elementAt((col + 1))).getMandatory() == true)
						this.setEmpty(true, row, col);
				}
				// Restored cells have no cached currency text.
				this.setValueInEuros(null, row, col); //update EUROs values in {row,column} position
				this.setValueInEMUCurrency(null, row, col); //update EMUs values in {row,column} position
			}
		}

	}
	/**
	 * @param empty boolean
	 * @param row int
	 * @param column int
	 */
	public void setEmpty(boolean empty, int row, int column) {
		// Builds the "row,column" key; an empty cell stores the key as its own value, and false
		// removes it.
		String key = new String(row + "," + column);
		if (empty)
			cellsEmpty.put(key, key);
		else
			cellsEmpty.remove(key);
	}
	/**
	 * @param newEnabled boolean
	 */
	public void setEnabled(boolean newEnabled) {
		// Editing is cancelled before the state changes, so no editor stays open on a disabled
		// table.
		editingCanceled(new ChangeEvent(this));
		super.setEnabled(newEnabled);
	}
	/**
	 * @param errorMessageString java.lang.String[]
	 * @param row int
	 * @param column int
	 */
	protected void setErrorMessage(String[] errorMessageString, int row, int column) {
		String key = new String(row + "," + column);
		// A null or zero-length array removes the entry, so the cell then reports "".
		if (errorMessageString != null && errorMessageString.length > 0)
			errorMessage.put(key, errorMessageString);
		else
			errorMessage.remove(key);
	}
	/**
	 * @param errorMessageString java.lang.String
	 * @param row int
	 * @param column int
	 */
	protected void setErrorMessage(String errorMessageString, int row, int column) {
		String key = new String(row + "," + column);

		String[] keyToInsert = new String[1];
		keyToInsert[0] = errorMessageString;
		// A null or empty string removes the entry instead of storing an empty message.
		if (errorMessageString != null && errorMessageString.length() > 0)
			errorMessage.put(key, keyToInsert);
		else
			errorMessage.remove(key);

	}
	/**
	 * @param newHelpID java.lang.String
	 */
	public void setHelpID(String newHelpID) {
		String oldHelpID;
		oldHelpID = fieldHelpID;
		fieldHelpID = newHelpID;
	}
	/**
	 * @param inError boolean
	 * @param row int
	 * @param column int
	 */
	public void setInError(boolean inError, int row, int column) {
		// Builds the "row,column" key; true stores the key as its own value and false removes it.
		String key = new String(row + "," + column);
		if (inError)
			cellsInError.put(key, key);
		else
			cellsInError.remove(key);
	}
	/**
	 * Sets the navigationParameters object
	 * @param newNavigationParameters object
	 */
	public void setNavigationParameters(NavigationParameters newNavigationParameters) {
		fieldNavigationParameters = newNavigationParameters;
	}
	/**
	 * @param newRefreshList boolean
	 */
	protected void setRefreshList(boolean newRefreshList) {
		fieldRefeshList = newRefreshList;
	}
	/**
	 * @param required boolean
	 */
	public void setRequired(boolean required) {
		// "Required" for the table means that a row must be selected.
		this.setSelectionRequired(required);
	}
	/**
	 * @param newSelectionRequired boolean
	 */
	public void setSelectionRequired(boolean newSelectionRequired) {
		fieldSelectionRequired = newSelectionRequired;
	}
	/**
	 * @param newType java.lang.String
	 */
	public void setType(String newType) {
		fieldType = newType;
	}
	/**
	 * Central write path for cell edits. Non-empty text is checked against the model's current
	 * value and validated; any other value clears the cell. Each change ends in a coordination
	 * event and the removal of the cell's cached currency values.
	 */
	public void setValueAt(Object value, int row, int column) {
		// first reset the fields for changes to the list
		boolean conversionException = false;
		// Error state and messages are reset first, so a valid write clears earlier errors on the
		// cell.
		this.setInError(false, row, column);
		// An empty string removes the cell's message entry.
		this.setErrorMessage("", row, column); // if the value is a string, then we need to apply the mask for the column to be sure that
		// it is correct
		if (value instanceof String && ((String) value).length() > 0)
			{
			String stringValue = null;
			// The model is read by model column, while converters and formatters are looked up by
			// view column.
			Object originalValue =
				this.getModel().getValueAt(row, this.convertColumnIndexToModel(column));
			// The current value is turned into text the same way it is displayed, so it can be
			// compared with the new text.
			stringValue = "";
			Converter converterMask = this.getConverter(column);
			if (converterMask == null && (getDataElement(row, column) == null || getDataElement(row, column).getDescriptor() == null)) {
				if (originalValue != null)
					stringValue = originalValue.toString();
			} else if (converterMask != null) {
				try {
					stringValue = converterMask.formatFromConversionType(originalValue);
					if (stringValue == null)
						stringValue = "";
				} catch (Exception e) {
					// A failure formatting the current value is remembered, and the raw toString
					// is used for the comparison.
					conversionException = true;
					if (originalValue != null)
						stringValue = originalValue.toString();
				}
			} else if (getDataElement(row, column) != null && getDataElement(row, column).getDescriptor() != null) {
				try {
					stringValue = getDataElement(row, column).getDescriptor().formatToString(originalValue, "default");
					if (stringValue == null)
						stringValue = "";
				} catch (Throwable ex) {
					conversionException = true;
					if (originalValue != null)
						stringValue = originalValue.toString();
				}
			}

			// if the original value is the same as the new value,
			if (stringValue.equals((String) value)) {
				// there is nothing to do unless there has been a conversion error
				if (conversionException) {
					String messageToReport = null;
					String[] messages = null;
					Object temporaryDataElement = null;
					// find the errorMessage for this column
					setInError(true, row, column);
					if (converterMask != null) {
						messageToReport = converterMask.validateWithError(value.toString());
						setErrorMessage(messageToReport, row, column);

					}
					// if there is a simple type argument, then flag this cell as an error
					if (getDataElement(row, column) != null && getDataElement(row, column).getDescriptor() != null) {
						try {
							getDataElement(row, column).validate(value.toString());
						} catch (com.ibm.dse.base.types.DSETypeException typeException) {
							setInError(true, row, column);
							if (messageToReport != null && messageToReport.length() > 0) {
								// Messages from the data element fill the array in order, and a
								// converter message takes one extra last slot; non-String entries
								// leave null slots.
								messages = new String[getDataElement(row, column).getErrorInfo().size() + 1];
								messages[getDataElement(row, column).getErrorInfo().size()] = messageToReport;
							} else
								messages = new String[getDataElement(row, column).getErrorInfo().size()];
							int errorNumber = 0;
							Enumeration enumeration = getDataElement(row, column).getErrorInfo().elements();
							while (enumeration.hasMoreElements()) {
								Object element = enumeration.nextElement();
								if (element instanceof String)
									messages[errorNumber] = (String) element;
								errorNumber = errorNumber + 1;
							}
							setErrorMessage(messages, row, column);
							// Returns before the event and cache updates, since the model value
							// was not changed.
							return;

						} catch (Throwable otherExceptions) {
						}
					}

				}
				return;
			}
			// New non-empty text means the cell is no longer empty.
			this.setEmpty(false, row, column);
			String messageToReport = null;
			String[] messages = null;
			Object temporaryDataElement = null;
			// find the errorMessage for this column
			if (converterMask != null) {
				// validateWithError returns null for valid text; a non-null message flags the
				// cell.
				messageToReport = converterMask.validateWithError(value.toString());
				if (messageToReport != null)
					setInError(true, row, column);
				// A null message removes any stored entry.
				setErrorMessage(messageToReport, row, column);
			}
			// if there is a simple type argument, then flag this cell as an error
			if (getDataElement(row, column) != null && getDataElement(row, column).getDescriptor() != null) {
				try {
					// validate returns the typed value that is stored below when no error occurs.
					temporaryDataElement = getDataElement(row, column).validate(value.toString());
				} catch (com.ibm.dse.base.types.DSETypeException typeException) {
					// A type error flags the cell and gathers the element's error info plus any
					// converter message.
					setInError(true, row, column);
					if (messageToReport != null && messageToReport.length() > 0) {
						messages = new String[getDataElement(row, column).getErrorInfo().size() + 1];
						messages[getDataElement(row, column).getErrorInfo().size()] = messageToReport;
					} else
						messages = new String[getDataElement(row, column).getErrorInfo().size()];
					int errorNumber = 0;
					Enumeration enumeration = getDataElement(row, column).getErrorInfo().elements();
					while (enumeration.hasMoreElements()) {
						Object element = enumeration.nextElement();
						if (element instanceof String)
							messages[errorNumber] = (String) element;
						errorNumber = errorNumber + 1;
					}
					setErrorMessage(messages, row, column);
				} catch (Throwable otherExceptions) {
				}
			}
			// When either check reported a problem, the raw text is stored so the cell keeps
			// showing what was typed.
			if (messageToReport != null || messages != null) {
				this.getModel().setValueAt(value, row, this.convertColumnIndexToModel(column));
			} else {
				Object out;
				// Valid text is stored in converted form: the converter's type, the descriptor's
				// validated value, or the plain string when neither applies.
				if (converterMask != null)
					out = converterMask.formatAsConversionType((String) value);
				else { // if it has a data element with a descriptor, store the validated value instead of the string
					if (getDataElement(row, column) != null && getDataElement(row, column).getDescriptor() != null) {
						out = temporaryDataElement;
					} else
						out = value;
				}
				this.getModel().setValueAt(out, row, this.convertColumnIndexToModel(column));
			}

		} else { // the value is not a string, unless it contains a string value, then the original value must be nil
			// also check the current value in the model
			if (((ColumnFormatter) this.getDataNameAndColumns().elementAt((column + 1))).getMandatory() == true)
				this.setEmpty(true, row, column);
			TableModel tableModel = this.getModel();
			// Any value that is not non-empty text clears the cell; a mandatory column is marked
			// empty before the current model value is read.
			Object oldValue = tableModel.getValueAt(row, this.convertColumnIndexToModel(column));
			// Null or empty replacing null or empty returns with no event; for example,
			// setValueAt("") on an already empty cell does nothing.
			if (oldValue == null || oldValue.toString().length() == 0) {
				// if oldvalue is null and new value is null or an empty string, do nothing
				if (value == null || value.toString().length() == 0) {
					return;
				}
			}
			// The model receives null, whatever non-string value was passed in.
			tableModel.setValueAt((Object) null, row, this.convertColumnIndexToModel(column));
		}
		// Every change to the model fires a dataChanged coordination event.
		this.fireCoordinationEvent();
		// Cached currency text no longer fits the new value; convert loops store it again
		// afterwards through updateValues.
		this.setValueInEuros(null, row, column); //update EUROs values in {row,column} position
		this.setValueInEMUCurrency(null, row, column); //update EMUs values in {row,column} position

	}
	/**
	 * @param value java.lang.Object
	 */
	public void setValueInEMUCurrency(Object value) {
		// nothing to do on a table
	}
	/**
	 * @param value java.lang.Object
	 * @param row int
	 * @param column int
	 */
	public void setValueInEMUCurrency(Object value, int row, int column) {
		// A null value removes the cached EMU text for the cell.
		String key = new String(row + "," + column);
		if (value != null)
			cellsValueEMU.put(key, value);
		else
			cellsValueEMU.remove(key);
	}
	/**
	 * @param value java.lang.Object
	 */
	public void setValueInEuros(Object value) {
		// there is nothing to do on a table
	}
	/**
	 * @param value java.lang.Object
	 * @param row int
	 * @param column int
	 */
	public void setValueInEuros(Object value, int row, int column) {
		// A null value removes the cached euro text for the cell.
		String key = new String(row + "," + column);
		if (value != null)
			cellsValueEuro.put(key, value);
		else
			cellsValueEuro.remove(key);
	}
	/**
	 * @param valueInEuros java.lang.String
	 * @param oldValue java.lang.String
	 * @param row int
	 * @param column int
	 */
	protected void updateValues(String valueInEuros, String oldValue, int row, int column) {
		// Stores the text for both currencies of a cell after a conversion, so converting back can
		// reuse it.
		this.setValueInEuros(valueInEuros, row, column);
		this.setValueInEMUCurrency(oldValue, row, column);
	}
	/**
	 * Selection listener that ignores intermediate adjusting events, so one completed selection
	 * change reaches rowSelected only once.
	 */
	private class TableEventHandler implements ListSelectionListener {
		/*
		 * @param  e  javax.swing.event.ListSelectionEvent
		 */
		public void valueChanged(ListSelectionEvent e) {
			if (!e.getValueIsAdjusting())
				rowSelected(e);
		}
		TableEventHandler() {
		}
	}
}
