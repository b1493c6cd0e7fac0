package com.ibm.dse.appl.ej.client;

import com.ibm.dse.base.Trace;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the viewer's queries from an XML file with the Xerces DOM parser:
 * <pre>
 * &lt;EJQuerySet name="..."&gt;
 *   &lt;EJQuery label="..." description="..." statement="USERID = ? ORDER BY DSERECN"&gt;
 *     &lt;EJInput name="..." label="..." type="..." widget="textField|comboBox" defaultValue="..."&gt;
 *       &lt;EJParameter label="..." value="..."/&gt;
 *     &lt;/EJInput&gt;
 *     &lt;EJResult&gt;
 *       &lt;EJColumn name="..." label="..." type="..."/&gt;
 *     &lt;/EJResult&gt;
 *   &lt;/EJQuery&gt;
 * &lt;/EJQuerySet&gt;
 * </pre>
 * The statement is the condition of the query on the journal table; each ? in it
 * takes the value of the query's next input.
 */
public class EJQueryParserImpl implements EJQueryParser
{
	private EJQuerySet querySet;
	/**
	 * Returns the query set read by initXML.
	 * @return com.ibm.dse.appl.ej.client.EJQuerySet
	 */
	public EJQuerySet getQuerySet()
		{
		return querySet;
		}
	/**
	 * Parses the XML query file (a file name or a URL) into the query set.
	 * @param fileName java.lang.String
	 * @exception IllegalArgumentException when the file cannot be read or parsed
	 */
	public void initXML(String fileName)
		{
		DOMParser parser = new DOMParser();
		try {
			parser.parse(fileName);
		} catch (Exception e) {
			Trace.trace(8, "EJQueryParserImpl", "Error parsing the query file " + fileName + ": " + e.getMessage());
			throw new IllegalArgumentException("Error parsing the query file " + fileName + ": " + e.getMessage());
		}
		Element root = parser.getDocument().getDocumentElement();
		querySet = new EJQuerySet();
		querySet.setName(attribute(root, "name"));
		NodeList queries = root.getElementsByTagName("EJQuery");
		for (int i = 0; i < queries.getLength(); i++)
			querySet.addQuery(readQuery((Element) queries.item(i)));
		}
	/**
	 * Returns the value of an attribute, or null when the element has none.
	 */
	private static String attribute(Element element, String name)
		{
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
		}
	/**
	 * Reads the name, label and type of a column or an input.
	 */
	private static void readColumn(Element element, EJColumn column)
		{
		column.setName(attribute(element, "name"));
		column.setLabel(attribute(element, "label"));
		column.setType(attribute(element, "type"));
		}
	/**
	 * Reads a query with its inputs and its result columns.
	 */
	private static EJQuery readQuery(Element element)
		{
		EJQuery query = new EJQuery();
		query.setLabel(attribute(element, "label"));
		query.setDescription(attribute(element, "description"));
		query.setStatement(attribute(element, "statement"));
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeName().equals("EJInput")) {
				Element inputElement = (Element) node;
				EJInput input = new EJInput();
				readColumn(inputElement, input);
				input.setWidget(attribute(inputElement, "widget"));
				if (inputElement.hasAttribute("defaultValue"))
					input.setDefaultValue(inputElement.getAttribute("defaultValue"));
				NodeList parameters = inputElement.getElementsByTagName("EJParameter");
				for (int i = 0; i < parameters.getLength(); i++) {
					EJParameter parameter = new EJParameter();
					parameter.setLabel(attribute((Element) parameters.item(i), "label"));
					parameter.setValue(attribute((Element) parameters.item(i), "value"));
					input.addParameter(parameter);
				}
				query.addInput(input);
			} else if (node.getNodeName().equals("EJResult")) {
				NodeList columns = ((Element) node).getElementsByTagName("EJColumn");
				for (int i = 0; i < columns.getLength(); i++) {
					EJColumn column = new EJColumn();
					readColumn((Element) columns.item(i), column);
					query.getResult().addColumn(column);
				}
			}
		}
		return query;
		}
}
