/*
 * Publishes a fixed list of tags for the classes in this package through one static method. The
 * class keeps no state, so each call of versions() stands alone.
 */
package com.ibm.dse.samples.sap;

public class A_Version {

	/**
	 * Its name ends in the same tag as the first element of the array that versions() returns.
	 */
	private static void marker5530N400() {
		// No Code; just for Locating
	}

	/**
	 * The returned array has odd length: the first element is this class's own tag, then each
	 * class name is followed by its tag. A name therefore sits at an odd index and its tag at the
	 * next even one; for example, AdrcTable at index 1 pairs with 5523L400_.0 at index 2, the same
	 * tag that AdrcTable's own marker method carries.
	 */
	public static String[] versions() {
		// A new array is built on each call, so a caller that changes it affects no other caller.
		// The trailing comma after the last element adds no extra entry.
		return new String[] {
			"5530N400_.0", "AdrcTable",
			"5523L400_.0", "AdrcTableRow",
			"5523L400_.0", "BankAcctGetBupaClientOperation",
			"5530N400_.0", "BankAcctGetBupaExportDataView",
			"5530N400_.0", "BankAcctGetBupaExportDataViewBeanInfo",
			"5530N400_.0", "BankAcctGetBupaSampleClientView",
			"5530N400_.0", "BankAcctGetDetailClientOperation",
			"5530N400_.0", "BankAcctGetDetailExportDataView",
			"5530N400_.0", "BankAcctGetDetailExportDataViewBeanInfo",
			"5530N400_.0", "BankAcctGetDetailSampleClientView",
			"5530N400_.0", "BankAcctGetListClientOperation",
			"5530N400_.0", "BankAcctGetListExportDataView",
			"5530N400_.0", "BankAcctGetListExportDataViewBeanInfo",
			"5530N400_.0", "BankAcctGetListSampleClientView",
			"5530N400_.0", "BAPI_BANKACCT_GET_BUPA",
			"5523L400_.0", "BAPI_BANKACCT_GET_DETAIL",
			"5523L400_.0", "BAPI_BANKACCT_GET_LIST",
			"5523L400_.0", "BAPI_PAYM_ITEM_GET_LIST",
			"5523L400_.0", "BAPI_PAYM_ITEM_POST_ITEM",
			"5523L400_.0", "BAPI_PAYM_ITEM_POST_RECEIVER",
			"5523L400_.0", "BAPI_PAYM_ITEM_POST_SENDER",
			"5523L400_.0", "But000Structure",
			"5523L400_.0", "DataFieldCheckBoxTableCellRenderer",
			"5530N400_.0", "DataFieldDateTableCellRenderer",
			"5530N400_.0", "DataFieldTableCellRenderer",
			"5530N400_.0", "DummySAPService",
			"5530N400_.0", "Ibkkbapta1Table",
			"5523L400_.0", "Ibkkbapta1TableRow",
			"5523L400_.0", "Ibkkbapta2Table",
			"5523L400_.0", "Ibkkbapta2TableRow",
			"5523L400_.0", "Ibkkbapta3Structure",
			"5523L400_.0", "IbkkbaptacTable",
			"5523L400_.0", "IbkkbaptacTableRow",
			"5523L400_.0", "IbkkbaptbuTable",
			"5523L400_.0", "IbkkbaptbuTableRow",
			"5523L400_.0", "IbkkbaptpiTable",
			"5523L400_.0", "IbkkbaptpiTableRow",
			"5523L400_.0", "IbkkbaptpnTable",
			"5523L400_.0", "IbkkbaptpnTableRow",
			"5523L400_.0", "Ibkk_pstpiTable",
			"5523L400_.0", "Ibkk_pstpiTableRow",
			"5523L400_.0", "Ibkk_pstrcTable",
			"5523L400_.0", "Ibkk_pstrcTableRow",
			"5523L400_.0", "Ibkk_pstsdStructure",
			"5523L400_.0", "Ibkk_pynotTable",
			"5523L400_.0", "Ibkk_pynotTableRow",
			"5523L400_.0", "Ibkk_xchkrStructure",
			"5523L400_.0", "IndexedCollectionTableModel",
			"5530N400_.0", "PaymItemPostItemClientOperation",
			"5530N400_.0", "PaymItemPostItemSampleClientView",
			"5530N400_.0", "SAPBapiServerOperation",
			"5530N400_.0", "SAPConnectionClientOperation",
			"5530N400_.0", "SAPConnectionServerOperation",
			"5530N400_.0", "SAPServiceSample",
			"5530N400_.0", "Z_BCA_BAPI_BUPA_GET_DETAIL",
			"5523L400_.0", 
		};
	}
}
