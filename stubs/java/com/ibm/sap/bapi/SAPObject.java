package com.ibm.sap.bapi;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IField;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRow;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.IStructure;
import com.sap.rfc.ITable;
import com.sap.rfc.UserInfo;
import com.sap.rfc.exception.JRfcRfcAbapException;
import com.sap.rfc.exception.JRfcRfcConnectionException;

/**
 * Stand-in for IBM's SAP access classes (com.ibm.sap.bapi): calls a function of the SAP system.
 * The system is held in this process and answers the banking BAPIs of the samples
 * (BAPI_BANKACCT_GET_LIST, _GET_DETAIL, _GET_BUPA, BAPI_PAYM_ITEM_POST_ITEM and _GET_LIST) from the
 * tables it holds: USR (USER, PASSWORD), ACCOUNT (COUNTRY, BANKKEY, ACCOUNT, PARTNER, RLTYP,
 * CURRENCY, BALANCE, ... and the E_ACCOUNT fields), BALANCE and LIMIT (per ACCOUNT), RATE
 * (CURRENCY, RATE per euro), ITEM and NOTE (payment items and their notes). The tables are read once
 * from the file or class-path resource named by the system property sapsystem.tables (default
 * sapsystem.tables): a line "[NAME]" starts a table, the next line names its columns, each further
 * line is a row; values are separated by '|', dates are yyyyMMdd.
 * Return codes: E_RC 0 or 8 (no such account or partner), E_RETURN 00, 02 (posting refused for its
 * data) or 08 (no such account).
 */
public class SAPObject {
	private static Hashtable tables;
	private static long docno = 1;

	/**
	 * Returns the tables of the system, read on first use.
	 */
	private static synchronized Hashtable tables() {
		if (tables != null)
			return tables;
		tables = new Hashtable();
		String name = System.getProperty("sapsystem.tables", "sapsystem.tables");
		try {
			InputStream in = new java.io.File(name).isFile() ? new java.io.FileInputStream(name) : SAPObject.class.getClassLoader().getResourceAsStream(name);
			if (in == null)
				return tables;
			BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			Vector rows = null;
			String[] columns = null;
			String line;
			while ((line = r.readLine()) != null) {
				if (line.trim().length() == 0 || line.startsWith("#"))
					continue;
				if (line.startsWith("[")) {
					rows = new Vector();
					tables.put(line.substring(1, line.indexOf(']')), rows);
					columns = null;
				} else if (columns == null)
					columns = split(line);
				else {
					String[] v = split(line);
					Hashtable row = new Hashtable();
					for (int i = 0; i < columns.length && i < v.length; i++)
						row.put(columns[i], v[i]);
					rows.addElement(row);
				}
			}
			r.close();
		} catch (java.io.IOException e) {
			throw new RuntimeException("cannot read " + name + ": " + e);
		}
		return tables;
	}

	/**
	 * Splits a line at '|'.
	 */
	private static String[] split(String line) {
		Vector v = new Vector();
		int from = 0, to;
		while ((to = line.indexOf('|', from)) >= 0) {
			v.addElement(line.substring(from, to).trim());
			from = to + 1;
		}
		v.addElement(line.substring(from).trim());
		return (String[]) v.toArray(new String[v.size()]);
	}

	/**
	 * Returns the rows of a table.
	 */
	private static Vector table(String name) {
		Vector t = (Vector) tables().get(name);
		if (t == null) {
			t = new Vector();
			tables().put(name, t);
		}
		return t;
	}

	/**
	 * Returns the rows of a table whose columns hold the given values; an empty value matches all.
	 */
	private static Vector select(String name, String[] columnsAndValues) {
		Vector found = new Vector();
		Vector t = table(name);
		for (int i = 0; i < t.size(); i++) {
			Hashtable row = (Hashtable) t.elementAt(i);
			boolean all = true;
			for (int j = 0; j < columnsAndValues.length && all; j += 2) {
				String v = columnsAndValues[j + 1];
				all = v == null || v.length() == 0 || v.equals(row.get(columnsAndValues[j]));
			}
			if (all)
				found.addElement(row);
		}
		return found;
	}

	/**
	 * Checks a logon against the USR table; without that table every user may log on.
	 */
	public static synchronized void logon(UserInfo user) {
		if (tables().get("USR") == null)
			return;
		Vector u = select("USR", new String[] {"USER", user.getUserName() == null ? "?" : user.getUserName().toUpperCase()});
		if (u.isEmpty() || !((Hashtable) u.elementAt(0)).get("PASSWORD").equals(user.getPassword()))
			throw new JRfcRfcConnectionException("Name or password is incorrect. Please re-enter");
	}

	/**
	 * Calls a function with its import, export and table parameters; the exports and tables are
	 * filled in place.
	 */
	public static synchronized void callClassMethod(IRfcConnection connection, String function, IImpExpParam[] imports, IImpExpParam[] exports, ITable[] tableParams) {
		if (connection == null || !connection.isOpen())
			throw new JRfcRfcConnectionException("connection is not open");
		if (function.equals("BAPI_BANKACCT_GET_LIST")) {
			Vector found = new Vector();
			Vector rows = select("ACCOUNT", new String[] {"PARTNER", in(imports, "I_PARTNER"), "BANKKEY", in(imports, "I_BANKKEY"), "COUNTRY", in(imports, "I_COUNTRY")});
			boolean holder = "X".equals(in(imports, "I_XHOLDER")), legitim = "X".equals(in(imports, "I_XLEGITIM"));
			for (int i = 0; i < rows.size(); i++) {
				Hashtable r = (Hashtable) rows.elementAt(i);
				if ((!holder && !legitim) || (holder && "X".equals(r.get("XHOLDER"))) || (legitim && "X".equals(r.get("XLEGITIM"))))
					found.addElement(r);
			}
			addRows(tableParams[0], found);
			out(exports, "E_RC", found.isEmpty() ? "8" : "0");
		} else if (function.equals("BAPI_BANKACCT_GET_DETAIL") || function.equals("BAPI_BANKACCT_GET_BUPA")) {
			String account = in(imports, "I_ACCOUNT");
			Vector rows = select("ACCOUNT", new String[] {"ACCOUNT", account, "BANKKEY", in(imports, "I_BANKKEY"), "COUNTRY", in(imports, "I_COUNTRY")});
			if (account.length() == 0 || rows.isEmpty()) {
				out(exports, "E_RC", "8");
				return;
			}
			if (function.equals("BAPI_BANKACCT_GET_BUPA"))
				addRows(tableParams[0], rows);
			else {
				Hashtable a = (Hashtable) rows.elementAt(0);
				fill((IComplexField) param(exports, "E_ACCOUNT"), a);
				out(exports, "E_BALANCE", sapAmount(new BigDecimal((String) a.get("BALANCE"))));
				addRows(tableParams[0], select("BALANCE", new String[] {"ACCOUNT", account}));
				addRows(tableParams[1], select("LIMIT", new String[] {"ACCOUNT", account}));
			}
			out(exports, "E_RC", "0");
		} else if (function.equals("BAPI_PAYM_ITEM_POST_ITEM"))
			out(exports, "E_RETURN", post(tableParams[0], tableParams[1]) ? "00" : "02");
		else if (function.equals("BAPI_PAYM_ITEM_GET_LIST")) {
			String account = in(imports, "I_ACCOUNT"), from = in(imports, "I_POSTDATE_FROM"), to = in(imports, "I_POSTDATE_TO");
			Vector items = select("ITEM", new String[] {"ACNUM_EXT", account}), found = new Vector(), notes = new Vector();
			for (int i = 0; i < items.size(); i++) {
				Hashtable item = (Hashtable) items.elementAt(i);
				String date = (String) item.get("DATE_POST");
				if ((from.length() == 0 || date.compareTo(from) >= 0) && (to.length() == 0 || date.compareTo(to) <= 0)) {
					found.addElement(item);
					notes.addAll(select("NOTE", new String[] {"DOCNO", (String) item.get("DOCNO"), "POSNO", (String) item.get("POSNO")}));
				}
			}
			addRows(tableParams[0], found);
			addRows(tableParams[1], notes);
			out(exports, "E_RETURN", select("ACCOUNT", new String[] {"ACCOUNT", account}).isEmpty() ? "08" : "00");
		} else
			throw new JRfcRfcAbapException("FU_NOT_FOUND: function " + function + " not found");
	}

	/**
	 * Posts a payment: each item is booked on its account (debit unless XCRED is X) in the account's
	 * currency, its notes are kept, and the balances change (a credit lowers the booked balance, as an
	 * account in credit has a negative balance). Nothing is posted unless every account
	 * exists, every amount converts and debits equal credits.
	 */
	private static boolean post(ITable itemTable, ITable noteTable) {
		Vector bookings = new Vector();
		BigDecimal balance = new BigDecimal(0);
		try {
			for (int i = 0; i < itemTable.getRowCount(); i++) {
				IRow item = itemTable.getRow(i);
				Vector acc = select("ACCOUNT", new String[] {"ACCOUNT", get(item, "ACEXTITM"), "BANKKEY", get(item, "BANKLITM"), "COUNTRY", get(item, "BANKSITM")});
				BigDecimal amount = new BigDecimal(get(item, "T_AMOUNT"));
				if (acc.isEmpty() || amount.signum() <= 0)
					return false;
				Hashtable a = (Hashtable) acc.elementAt(0);
				BigDecimal inAccount = convert(amount, get(item, "TCUR"), (String) a.get("CURRENCY"));
				if (inAccount == null)
					return false;
				boolean credit = "X".equals(get(item, "XCRED"));
				balance = credit ? balance.add(amount) : balance.subtract(amount);
				bookings.addElement(new Object[] {item, a, credit ? inAccount.negate() : inAccount});
			}
		} catch (NumberFormatException e) {
			return false;
		}
		if (bookings.isEmpty() || balance.signum() != 0)
			return false;
		long doc = docno++;
		for (int i = 0; i < bookings.size(); i++) {
			Object[] b = (Object[]) bookings.elementAt(i);
			IRow item = (IRow) b[0];
			Hashtable a = (Hashtable) b[1];
			BigDecimal amount = (BigDecimal) b[2];
			a.put("BALANCE", new BigDecimal((String) a.get("BALANCE")).add(amount).setScale(2).toString());
			Hashtable row = new Hashtable();
			row.put("BKKRS", "0001");
			row.put("DOCNO", String.valueOf(doc));
			row.put("POSNO", String.valueOf(i + 1));
			row.put("BANKS", a.get("COUNTRY"));
			row.put("BANKL", a.get("BANKKEY"));
			row.put("ACNUM_EXT", a.get("ACCOUNT"));
			row.put("DATE_POST", get(item, "DATE_POST"));
			row.put("DATE_VALUE", get(item, "DATE_POST"));
			row.put("TCUR", get(item, "TCUR"));
			row.put("T_AMOUNT", get(item, "T_AMOUNT"));
			row.put("ACUR", a.get("CURRENCY"));
			row.put("A_AMOUNT", sapAmount(amount).trim());
			row.put("TRNSTYPE", get(item, "TRNSTYPE"));
			table("ITEM").addElement(row);
			for (int j = 0; j < noteTable.getRowCount(); j++) {
				IRow note = noteTable.getRow(j);
				if (get(note, "ITEM_NO").equals(get(item, "ITEM_NO"))) {
					Hashtable n = new Hashtable();
					n.put("BKKRS", "0001");
					n.put("DOCNO", String.valueOf(doc));
					n.put("POSNO", String.valueOf(i + 1));
					n.put("NOTNO", get(note, "NOTNO"));
					n.put("PAYM_NOTE", get(note, "PAYM_NOTE"));
					table("NOTE").addElement(n);
				}
			}
		}
		return true;
	}

	/**
	 * Converts an amount between currencies through the RATE table (units per euro), or null.
	 */
	private static BigDecimal convert(BigDecimal amount, String from, String to) {
		if (from.equals(to))
			return amount;
		BigDecimal f = rate(from), t = rate(to);
		return f == null || t == null ? null : amount.multiply(t).divide(f, 2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Returns the units of a currency per euro, or null.
	 */
	private static BigDecimal rate(String currency) {
		if (currency.equals("EUR"))
			return new BigDecimal(1);
		Vector r = select("RATE", new String[] {"CURRENCY", currency});
		return r.isEmpty() ? null : new BigDecimal((String) ((Hashtable) r.elementAt(0)).get("RATE"));
	}

	/**
	 * Writes an amount as SAP shows it: right-aligned with the sign last, 25 characters.
	 */
	private static String sapAmount(BigDecimal a) {
		String s = a.abs().setScale(2, BigDecimal.ROUND_HALF_UP).toString() + (a.signum() < 0 ? "-" : " ");
		while (s.length() < 25)
			s = " " + s;
		return s;
	}

	/**
	 * Returns a parameter by name, or null.
	 */
	private static IField param(IImpExpParam[] params, String name) {
		for (int i = 0; params != null && i < params.length; i++)
			if (params[i] != null && params[i].getFieldInfo().getFieldName().equals(name))
				return params[i];
		return null;
	}

	/**
	 * Returns the trimmed text of an import parameter, or "".
	 */
	private static String in(IImpExpParam[] imports, String name) {
		IField f = param(imports, name);
		String s = f instanceof ISimpleField ? ((ISimpleField) f).getString() : null;
		return s == null ? "" : s.trim();
	}

	/**
	 * Sets the text of an export parameter.
	 */
	private static void out(IImpExpParam[] exports, String name, String value) {
		IField f = param(exports, name);
		if (f instanceof ISimpleField)
			((ISimpleField) f).setString(value);
	}

	/**
	 * Returns the trimmed text of a field of a row, or "".
	 */
	private static String get(IComplexField c, String name) {
		String s = ((ISimpleField) c.getField(name)).getString();
		return s == null ? "" : s.trim();
	}

	/**
	 * Sets the fields of a structure or row from the columns of the same name.
	 */
	private static void fill(IComplexField target, Hashtable row) {
		IField[] fields = target.getFields();
		for (int i = 0; i < fields.length; i++) {
			Object v = row.get(fields[i].getFieldInfo().getFieldName());
			if (v != null && fields[i] instanceof ISimpleField)
				((ISimpleField) fields[i]).setString((String) v);
		}
	}

	/**
	 * Appends a row to a table parameter for each table row.
	 */
	private static void addRows(ITable target, Vector rows) {
		for (int i = 0; i < rows.size(); i++) {
			IRow r = target.createEmptyRow();
			fill(r, (Hashtable) rows.elementAt(i));
			target.appendRow(r);
		}
	}
}
