package com.jxfs.control.ptr;

import com.jxfs.control.JxfsBaseControl;
import com.jxfs.events.JxfsException;
import com.jxfs.events.OCPtrReadDataEvent;
import com.jxfs.events.OCPtrReadDataListener;
import com.jxfs.general.JxfsMediaStatus;
import com.jxfs.general.JxfsThresholdStatus;

import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): a passbook printer held in memory. Its
 * forms come from the device manager's configuration (key &lt;device&gt;.form.&lt;form&gt;, the
 * field names separated by blanks or commas, "name[n]" for a field with n indexes). It keeps what
 * was printed on each form, field by field, and readForm gives it back as "field=value" strings.
 * A passbook is always inserted.
 */
public class JxfsPassbookPrinter extends JxfsBaseControl {
	private Vector readDataListeners = new Vector();

	/** The printed "field=value" entries of each form, by form name. */
	private Hashtable printed = new Hashtable();

	/**
	 * Creates a control of a configured printer; device is its first control, or null.
	 */
	public JxfsPassbookPrinter(String deviceName, Properties config, JxfsBaseControl device) {
		super(deviceName, config, device);
	}

	/** Adds a listener for the completion of readForm. */
	public void addOCPtrReadDataListener(OCPtrReadDataListener l) {
		readDataListeners.addElement(l);
	}

	/**
	 * Asks for a form's description; it completes as operation 3126 with a JxfsPtrForm, or 3010
	 * (form not found).
	 */
	public int getFormDescription(String formName) throws JxfsException {
		return submit(3126, new Object[] { formName });
	}

	/**
	 * Asks for the description of the named fields of a form, or of all its fields when the names
	 * are null; it completes as operation 3125 with a JxfsPtrField array in the same order, or 3004
	 * (field not found).
	 */
	public int getFieldDescription(String[] fieldNames, String formName) throws JxfsException {
		return submit(3125, new Object[] { fieldNames, formName });
	}

	/**
	 * Prints "field=value" or "field[index]=value" entries on a form; it completes as operation 3085,
	 * or with 3004 (field not found) or 3002 (field error).
	 */
	public int printForm(String formName, String mediaName, String[] fields) throws JxfsException {
		return submit(3085, new Object[] { formName, fields });
	}

	/**
	 * Reads the fields printed on a form; the OCPtrReadDataEvent carries them as "field=value"
	 * strings in the order they were first printed.
	 */
	public int readForm(String formName) throws JxfsException {
		return submit(3081, new Object[] { formName });
	}

	/** Sends raw data to the printer; it completes as operation 3086. */
	public int printRawData(byte[] rawData, boolean inputData) throws JxfsException {
		return submit(3086, null);
	}

	/** Ejects the passbook; it completes as operation 3077. */
	public int ejectMedia(int mediaControl) throws JxfsException {
		return submit(3077, null);
	}

	/** Returns the printer's state: media present, paper and toner full. */
	public JxfsPtrStatus getPtrStatus() throws JxfsException {
		checkOpen();
		return new JxfsPtrStatus(new JxfsMediaStatus(JxfsMediaStatus.PRESENT), new JxfsThresholdStatus(JxfsThresholdStatus.FULL), new JxfsThresholdStatus(JxfsThresholdStatus.FULL));
	}

	/**
	 * Does the printer's requests.
	 */
	protected Object perform(int operationID, Object[] args) throws JxfsException {
		switch (operationID) {
		case 3126:
			return new JxfsPtrForm(0, 0, fieldNames((String) args[0]), (String) args[0], (short) 0, (short) 0, (short) 0, 0, (short) 0, (short) 0, null, (short) 0, (short) 0, (short) 0);
		case 3125:
			String[] names = (String[]) args[0];
			if (names == null)
				names = fieldNames((String) args[1]);
			JxfsPtrField[] descriptions = new JxfsPtrField[names.length];
			for (int i = 0; i < names.length; i++)
				descriptions[i] = new JxfsPtrField(0, 0, names[i], null, (short) indexCount((String) args[1], names[i]), null, 0, 0);
			return descriptions;
		case 3085:
			print((String) args[0], (String[]) args[1]);
			return null;
		case 3081:
			fieldNames((String) args[0]);
			Vector entries = (Vector) printed.get(args[0]);
			String[] read = new String[entries == null ? 0 : entries.size()];
			if (entries != null)
				entries.copyInto(read);
			return read;
		case 3086:
		case 3077:
			return null;
		default:
			return super.perform(operationID, args);
		}
	}

	/**
	 * Keeps the entries printed on a form, each replacing the one of the same field and index.
	 */
	private synchronized void print(String formName, String[] fields) throws JxfsException {
		fieldNames(formName);
		for (int i = 0; i < fields.length; i++) {
			int equals = fields[i].indexOf('=');
			if (equals < 0)
				throw new JxfsException(3002, "No value in " + fields[i]);
			String name = fields[i].substring(0, equals);
			indexCount(formName, name.indexOf('[') < 0 ? name : name.substring(0, name.indexOf('[')));
		}
		Vector entries = (Vector) printed.get(formName);
		if (entries == null)
			printed.put(formName, entries = new Vector());
		for (int i = 0; i < fields.length; i++) {
			String key = fields[i].substring(0, fields[i].indexOf('=') + 1);
			int j = 0;
			while (j < entries.size() && !((String) entries.elementAt(j)).startsWith(key))
				j++;
			if (j < entries.size())
				entries.setElementAt(fields[i], j);
			else
				entries.addElement(fields[i]);
		}
	}

	/**
	 * Returns the configured definition of a form's fields; an unknown form throws 3010.
	 */
	private String[] fieldDefinitions(String formName) throws JxfsException {
		String definition = config.getProperty(deviceName + ".form." + formName);
		if (definition == null)
			throw new JxfsException(3010, "Form " + formName + " not found");
		StringTokenizer tokens = new StringTokenizer(definition, " ,");
		String[] fields = new String[tokens.countTokens()];
		for (int i = 0; i < fields.length; i++)
			fields[i] = tokens.nextToken();
		return fields;
	}

	/**
	 * Returns the names of a form's fields.
	 */
	private String[] fieldNames(String formName) throws JxfsException {
		String[] fields = fieldDefinitions(formName);
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].indexOf('[') >= 0)
				fields[i] = fields[i].substring(0, fields[i].indexOf('['));
		}
		return fields;
	}

	/**
	 * Returns how many indexes a field of a form has; a field not in the form throws 3004.
	 */
	private int indexCount(String formName, String fieldName) throws JxfsException {
		String[] fields = fieldDefinitions(formName);
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].equals(fieldName))
				return 0;
			if (fields[i].startsWith(fieldName + "["))
				return Integer.parseInt(fields[i].substring(fieldName.length() + 1, fields[i].length() - 1));
		}
		throw new JxfsException(3004, "Field " + fieldName + " not found in form " + formName);
	}

	/**
	 * Sends the completion of readForm to the read data listeners, and the others as usual.
	 */
	protected void fireOperationComplete(int operationID, int identificationID, int result, Object data) {
		if (operationID != 3081) {
			super.fireOperationComplete(operationID, identificationID, result, data);
			return;
		}
		OCPtrReadDataEvent event = new OCPtrReadDataEvent(this, identificationID, result, data);
		for (int i = 0; i < readDataListeners.size(); i++)
			((OCPtrReadDataListener) readDataListeners.elementAt(i)).oCPtrReadDataOccurred(event);
	}
}
