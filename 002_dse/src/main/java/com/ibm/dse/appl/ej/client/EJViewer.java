package com.ibm.dse.appl.ej.client;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.clientserver.CSClientService;
import com.ibm.dse.gui.Converter;
import com.ibm.dse.gui.IntegerConverter;
import com.ibm.dse.gui.NumericConverter;

import java.awt.CardLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Collections;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The electronic journal viewer. It reads its queries from the XML query file
 * through the XMLParseImplementer class, gets the entities and the number of
 * generations of the journal through the schema information client operation,
 * runs the chosen query on the chosen entity and generation through the view client
 * operation and shows the entries found (summary) and the fields of the selected
 * entry (detail). The operations reach the journal's server operations through the
 * CSClient service of their context.
 * <p>
 * Each ? of a query's statement takes the value of the query's next input as an SQL
 * literal: when the convertersTable holds a converter for the input's type, the value
 * must pass its validation (else the query is refused) and a numeric conversion is
 * written as a number; any other value is written as a quoted string.
 */
public class EJViewer extends JPanel implements EJSummaryPanelListener, EJDetailPanelListener, ListSelectionListener {
	public static final String SUMMARY = "summary";
	public static final String DETAIL = "detail";
	private String viewerName;
	private String viewerType;
	private String viewerMode = SUMMARY;
	private String journalAlias;
	private String viewOperationName = "ejQueryClientOp";
	private String schemaInfoOperationName = "retrieveSchemaInfoClientOp";
	private String XMLFile;
	private String XMLParseImplementer = "com.ibm.dse.appl.ej.client.EJQueryParserImpl";
	private Hashtable convertersTable;
	private EJQuerySet querySet = new EJQuerySet();
	private Vector items = new Vector();
	private EJSummaryPanel summaryPanel = new EJSummaryPanel();
	private EJDetailPanel detailPanel = new EJDetailPanel();

	/**
	 * Builds the viewer with its summary and detail panels; the summary is shown.
	 */
	public EJViewer() {
		super(new CardLayout());
		setName("EJViewer");
		add(summaryPanel, SUMMARY);
		add(detailPanel, DETAIL);
		summaryPanel.addEJSummaryPanelListener(this);
		detailPanel.addEJDetailPanelListener(this);
		summaryPanel.getSummaryTable().getSelectionModel().addListSelectionListener(this);
	}

	/**
	 * The Close button of the summary closes the viewer's window.
	 */
	public void closeButtonAction_actionPerformed(EventObject newEvent) {
		closeWindow();
	}

	/**
	 * Closes the window that holds the viewer.
	 */
	private void closeWindow() {
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null)
			window.dispose();
	}

	/**
	 * The Details button shows the detail of the selected entry.
	 */
	public void detailsButtonAction_actionPerformed(EventObject newEvent) {
		handleDetailsButton();
	}

	/**
	 * The Close button of the detail closes the viewer's window.
	 */
	public void detailsCloseButtonAction_actionPerformed(EventObject newEvent) {
		closeWindow();
	}

	/**
	 * The Help button of the detail shows the description of the query.
	 */
	public void detailsHelpButtonAction_actionPerformed(EventObject newEvent) {
		EJQuery query = getSelectedQuery();
		if (query != null)
			JOptionPane.showMessageDialog(this, query.getDescription(), query.getLabel(), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Enables the Details button when an entry of the summary is selected.
	 */
	public void enableDetailsButton() {
		summaryPanel.getDetailsButton().setEnabled(summaryPanel.getSummaryTable().getSelectedRow() >= 0);
	}

	/**
	 * Returns the converters of the inputs' values by type; by default integer
	 * (a whole number) and numeric (digits only).
	 * @return java.util.Hashtable of com.ibm.dse.gui.Converter
	 */
	public Hashtable getConvertersTable() {
		if (convertersTable == null) {
			convertersTable = new Hashtable();
			convertersTable.put("integer", new IntegerConverter("is not a whole number", ""));
			convertersTable.put("numeric", new NumericConverter("may hold digits only"));
		}
		return convertersTable;
	}

	/**
	 * @return com.ibm.dse.appl.ej.client.EJDetailPanel
	 */
	public EJDetailPanel getDetailPanel() {
		return detailPanel;
	}

	/**
	 * @return the alias of the journal service on the server
	 */
	public String getJournalAlias() {
		return journalAlias;
	}

	/**
	 * @return the name of the client operation that gets the journal's entities and generations
	 */
	public String getSchemaInfoOperationName() {
		return schemaInfoOperationName;
	}

	/**
	 * Returns the query chosen in the summary.
	 */
	private EJQuery getSelectedQuery() {
		Object label = summaryPanel.getQueryComboBox().getSelectedItem();
		return label == null ? null : (EJQuery) querySet.getQueries().get(label);
	}

	/**
	 * @return com.ibm.dse.appl.ej.client.EJSummaryPanel
	 */
	public EJSummaryPanel getSummaryPanel() {
		return summaryPanel;
	}

	/**
	 * @return the shown panel: summary or detail
	 */
	public String getViewerMode() {
		return viewerMode;
	}

	/**
	 * @return the name whose definition initializeProperties read
	 */
	public String getViewerName() {
		return viewerName;
	}

	/**
	 * @return java.lang.String
	 */
	public String getViewerType() {
		return viewerType;
	}

	/**
	 * @return the name of the client operation that runs a query
	 */
	public String getViewOperationName() {
		return viewOperationName;
	}

	/**
	 * Returns the condition of a query on the journal table: its statement with
	 * each ? replaced by the literal of the next input's value.
	 * @exception DSEInvalidArgumentException a value fails its converter's validation
	 */
	protected String getWhereClause(EJQuery query, Vector values) throws DSEInvalidArgumentException {
		String statement = query.getStatement();
		StringBuffer where = new StringBuffer();
		int input = 0;
		for (int i = 0; i < statement.length(); i++) {
			char c = statement.charAt(i);
			if (c == '?' && input < values.size()) {
				where.append(toLiteral((EJInput) query.getInputs().elementAt(input), (String) values.elementAt(input)));
				input++;
			} else
				where.append(c);
		}
		return where.toString();
	}

	/**
	 * @return the name of the XML query file
	 */
	public String getXMLFile() {
		return XMLFile;
	}

	/**
	 * @return the name of the EJQueryParser class that reads the XML query file
	 */
	public String getXMLParseImplementer() {
		return XMLParseImplementer;
	}

	/**
	 * Shows the fields of the selected entry in the detail panel.
	 */
	public void handleDetailsButton() {
		int row = summaryPanel.getSummaryTable().getSelectedRow();
		EJQuery query = getSelectedQuery();
		if (row < 0 || row >= items.size() || query == null)
			return;
		KeyedCollection item = (KeyedCollection) items.elementAt(row);
		Vector rows = new Vector();
		for (int i = 0; i < item.size(); i++) {
			try {
				DataElement field = item.getElementAt(i);
				String label = field.getName();
				Vector columns = query.getResult().getColumns();
				for (int j = 0; j < columns.size(); j++)
					if (label.equals(((EJColumn) columns.elementAt(j)).getName()))
						label = ((EJColumn) columns.elementAt(j)).getLabel();
				Vector detail = new Vector();
				detail.addElement(label);
				detail.addElement(field.getValue() == null ? "" : field.getValue().toString());
				rows.addElement(detail);
			} catch (DSEException e) {
				// the position is within the entry's size
			}
		}
		detailPanel.setDetail(rows);
		setViewerMode(DETAIL);
	}

	/**
	 * Goes back from the detail to the summary.
	 */
	public void handleSummaryButton() {
		setViewerMode(SUMMARY);
	}

	/**
	 * Sets the viewer's properties from the keyed collection of the data definitions
	 * named aViewerName: its fields viewerType, viewerMode, journalAlias,
	 * viewOperationName, schemaInfoOperationName, XMLFile and XMLParseImplementer.
	 * @param aViewerName java.lang.String
	 */
	public void initializeProperties(String aViewerName) throws java.io.IOException {
		KeyedCollection properties = (KeyedCollection) DataElement.readObject(aViewerName);
		setViewerName(aViewerName);
		String[] names = { "viewerType", "viewerMode", "journalAlias", "viewOperationName", "schemaInfoOperationName", "XMLFile", "XMLParseImplementer" };
		for (int i = 0; i < names.length; i++) {
			DataElement field = properties.tryGetElementAt(names[i]);
			if (field == null || field.getValue() == null)
				continue;
			String value = field.getValue().toString();
			switch (i) {
				case 0 : setViewerType(value); break;
				case 1 : setViewerMode(value); break;
				case 2 : setJournalAlias(value); break;
				case 3 : setViewOperationName(value); break;
				case 4 : setSchemaInfoOperationName(value); break;
				case 5 : setXMLFile(value); break;
				default : setXMLParseImplementer(value);
			}
		}
	}

	/**
	 * Opens the viewer in a window: the settings file is the first argument, the
	 * name of the viewer's definition the second (ejViewer by default). The session
	 * of the CSClient service of the operations' context is established first.
	 * @param args java.lang.String[]
	 */
	public static void main(String[] args) {
		try {
			Settings.reset(args[0]);
			Settings.initializeExternalizers(Settings.MEMORY);
			EJViewer viewer = new EJViewer();
			viewer.initializeProperties(args.length > 1 ? args[1] : "ejViewer");
			DSEOperation operation = (DSEOperation) DSEOperation.readObject(viewer.getSchemaInfoOperationName());
			((CSClientService) operation.getService("CSClient")).establishSession();
			operation.close();
			JFrame frame = new JFrame(viewer.getViewerName());
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosed(WindowEvent e) {
					System.exit(0);
				}
			});
			frame.setContentPane(viewer);
			viewer.reInitializeView();
			frame.setSize(700, 500);
			frame.setVisible(true);
		} catch (Throwable e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

	/**
	 * The Query button runs the chosen query.
	 */
	public void queryButtonAction_actionPerformed(EventObject newEvent) {
		updateView();
	}

	/**
	 * The choice of a query shows its description and its inputs.
	 */
	public void queryComboBoxAction_actionPerformed(EventObject newEvent) {
		updateQueryDescription();
	}

	/**
	 * Reads the queries of the XML query file (a file name, else the name of a file in
	 * the folder of the definition files) and the journal's entities and number of
	 * generations, empties the summary and shows it.
	 */
	public void reInitializeView() {
		items = new Vector();
		summaryPanel.setSummary(new Vector(), new Vector());
		summaryPanel.setMessage(null);
		summaryPanel.getEntityComboBox().removeAllItems();
		summaryPanel.getGenerationComboBox().removeAllItems();
		summaryPanel.getQueryComboBox().removeAllItems();
		try {
			EJQueryParser parser = (EJQueryParser) Class.forName(getXMLParseImplementer()).newInstance();
			// a query file not found as named is read from the folder of the definition files
			String file = getXMLFile();
			if (!new File(file).exists() && Settings.getSgmlPath() != null)
				file = Settings.getSgmlPath() + file;
			parser.initXML(file);
			querySet = parser.getQuerySet();
			Vector labels = new Vector(querySet.getQueries().keySet());
			Collections.sort(labels);
			for (int i = 0; i < labels.size(); i++)
				summaryPanel.getQueryComboBox().addItem(labels.elementAt(i));
			DSEOperation operation = (DSEOperation) DSEOperation.readObject(getSchemaInfoOperationName());
			try {
				if (getJournalAlias() != null)
					operation.setValueAt("journalAlias", getJournalAlias());
				operation.execute();
				IndexedCollection entities = (IndexedCollection) operation.getElementAt("entities");
				for (int i = 0; i < entities.size(); i++)
					summaryPanel.getEntityComboBox().addItem(entities.getElementAt(i).getValue());
				int generations = Integer.parseInt(operation.getValueAt("numOfGeneration").toString());
				for (int i = 1; i <= generations; i++)
					summaryPanel.getGenerationComboBox().addItem(String.valueOf(i));
			} finally {
				operation.close();
			}
		} catch (Throwable e) {
			summaryPanel.setMessage(e.getMessage() == null ? e.toString() : e.getMessage());
		}
		setViewerMode(SUMMARY);
	}

	/**
	 * @param aTable java.util.Hashtable of com.ibm.dse.gui.Converter by type
	 */
	public void setConvertersTable(Hashtable aTable) {
		Hashtable old = convertersTable;
		convertersTable = aTable;
		firePropertyChange("convertersTable", old, aTable);
	}

	/**
	 * @param aString java.lang.String
	 */
	public void setJournalAlias(String aString) {
		String old = journalAlias;
		journalAlias = aString;
		firePropertyChange("journalAlias", old, aString);
	}

	/**
	 * @param aString java.lang.String
	 */
	public void setSchemaInfoOperationName(String aString) {
		String old = schemaInfoOperationName;
		schemaInfoOperationName = aString;
		firePropertyChange("schemaInfoOperationName", old, aString);
	}

	/**
	 * Shows the summary or the detail panel.
	 * @param aString summary or detail
	 */
	public void setViewerMode(String aString) {
		String old = viewerMode;
		viewerMode = aString;
		if (SUMMARY.equals(aString) || DETAIL.equals(aString))
			((CardLayout) getLayout()).show(this, aString);
		firePropertyChange("viewerMode", old, aString);
	}

	/**
	 * @param aString java.lang.String
	 */
	public void setViewerName(String aString) {
		String old = viewerName;
		viewerName = aString;
		firePropertyChange("viewerName", old, aString);
	}

	/**
	 * @param aString java.lang.String
	 */
	public void setViewerType(String aString) {
		String old = viewerType;
		viewerType = aString;
		firePropertyChange("viewerType", old, aString);
	}

	/**
	 * @param aString java.lang.String
	 */
	public void setViewOperationName(String aString) {
		String old = viewOperationName;
		viewOperationName = aString;
		firePropertyChange("viewOperationName", old, aString);
	}

	/**
	 * @param aFile java.lang.String
	 */
	public void setXMLFile(String aFile) {
		String old = XMLFile;
		XMLFile = aFile;
		firePropertyChange("XMLFile", old, aFile);
	}

	/**
	 * @param aString java.lang.String
	 */
	public void setXMLParseImplementer(String aString) {
		String old = XMLParseImplementer;
		XMLParseImplementer = aString;
		firePropertyChange("XMLParseImplementer", old, aString);
	}

	/**
	 * The Summary button of the detail goes back to the summary.
	 */
	public void summaryButtonAction_actionPerformed(EventObject newEvent) {
		handleSummaryButton();
	}

	/**
	 * Returns the SQL literal of an input's value.
	 * @exception DSEInvalidArgumentException the value fails its converter's validation
	 */
	private String toLiteral(EJInput input, String value) throws DSEInvalidArgumentException {
		Converter converter = input.getType() == null ? null : (Converter) getConvertersTable().get(input.getType());
		if (converter != null) {
			if (!converter.validate(value))
				throw new DSEInvalidArgumentException(DSEException.harmless, "", input.getLabel() + " " + converter.getErrorMessage() + ": " + value);
			Object converted = converter.formatAsConversionType(value);
			if (converted instanceof Number)
				return converted.toString();
		}
		StringBuffer literal = new StringBuffer("'");
		for (int i = 0; i < value.length(); i++) {
			if (value.charAt(i) == '\'')
				literal.append('\'');
			literal.append(value.charAt(i));
		}
		return literal.append('\'').toString();
	}

	/**
	 * Shows the description and the inputs of the chosen query and empties the summary
	 * and its message.
	 */
	public void updateQueryDescription() {
		EJQuery query = getSelectedQuery();
		items = new Vector();
		summaryPanel.setSummary(new Vector(), new Vector());
		summaryPanel.setMessage(null);
		summaryPanel.setQueryDescription(query == null ? null : query.getDescription());
		summaryPanel.setInputs(query == null ? new Vector() : query.getInputs());
	}

	/**
	 * Runs the chosen query on the chosen entity and generation through the view
	 * operation and shows the entries found, or why the query was refused.
	 */
	public void updateView() {
		EJQuery query = getSelectedQuery();
		if (query == null)
			return;
		items = new Vector();
		Vector labels = new Vector();
		Vector columns = query.getResult().getColumns();
		for (int j = 0; j < columns.size(); j++)
			labels.addElement(((EJColumn) columns.elementAt(j)).getLabel());
		Vector rows = new Vector();
		try {
			String where = getWhereClause(query, summaryPanel.getInputValues());
			DSEOperation operation = (DSEOperation) DSEOperation.readObject(getViewOperationName());
			try {
				if (getJournalAlias() != null)
					operation.setValueAt("journalAlias", getJournalAlias());
				operation.setValueAt("entityName", summaryPanel.getEntityComboBox().getSelectedItem());
				operation.setValueAt("generationNum", summaryPanel.getGenerationComboBox().getSelectedItem());
				operation.setValueAt("sqlWhereClause", where);
				operation.execute();
				items = (Vector) ((IndexedCollection) operation.getElementAt("ejItems")).getElements().clone();
				for (int i = 0; i < items.size(); i++) {
					KeyedCollection item = (KeyedCollection) items.elementAt(i);
					Vector row = new Vector();
					for (int j = 0; j < columns.size(); j++) {
						DataElement field = item.tryGetElementAt(((EJColumn) columns.elementAt(j)).getName());
						row.addElement(field == null || field.getValue() == null ? "" : field.getValue().toString());
					}
					rows.addElement(row);
				}
				summaryPanel.setMessage(items.size() + " entries found");
			} finally {
				operation.close();
			}
		} catch (Throwable e) {
			items = new Vector();
			rows = new Vector();
			summaryPanel.setMessage(e.getMessage() == null ? e.toString() : e.getMessage());
		}
		summaryPanel.setSummary(rows, labels);
	}

	/**
	 * The selection of an entry in the summary enables the Details button.
	 * @param e javax.swing.event.ListSelectionEvent
	 */
	public void valueChanged(ListSelectionEvent e) {
		enableDetailsButton();
	}
}
