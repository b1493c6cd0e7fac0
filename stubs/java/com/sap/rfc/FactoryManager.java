package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): makes the fields, structures, tables and connections. An open connection logs on to
 * the SAP system of com.ibm.sap.bapi.SAPObject.
 */
public class FactoryManager {
	private static FactoryManager single = new FactoryManager();
	private MiddlewareInfo middlewareInfo;

	/** Makes parameters of one value. */
	public static class SimpleFactory {
		/** Creates an empty parameter. */
		public ISimple createSimple(SimpleInfo info, String name) { return new SimpleField(info, name); }
	}

	/** Makes structures. */
	public static class StructureFactory {
		/** Creates an empty structure. */
		public IStructure createStructure(ComplexInfo info, String name) { return new ComplexField(info, name); }
	}

	/** Makes tables. */
	public static class TableFactory {
		/** Creates an empty table. */
		public ITable createTable(ComplexInfo info, String name) { return new Table(info, name); }
	}

	/** Makes connections. */
	public static class RfcConnectionFactory {
		/**
		 * Creates a connection, not yet open.
		 */
		public IRfcConnection createRfcConnection(ConnectInfo connectInfo, final UserInfo userInfo) {
			return new IRfcConnection() {
				private boolean open;
				public void open() {
					com.ibm.sap.bapi.SAPObject.logon(userInfo);
					open = true;
				}
				public void close() { open = false; }
				public boolean isOpen() { return open; }
				public UserInfo getUserInfo() { return userInfo; }
			};
		}
	}

	/** Returns the factory manager. */
	public static FactoryManager getSingleInstance() { return single; }
	/** Sets the middleware used. */
	public void setMiddlewareInfo(MiddlewareInfo info) { middlewareInfo = info; }
	/** Returns the factory of simple parameters. */
	public SimpleFactory getSimpleFactory() { return new SimpleFactory(); }
	/** Returns the factory of structures. */
	public StructureFactory getStructureFactory() { return new StructureFactory(); }
	/** Returns the factory of tables. */
	public TableFactory getTableFactory() { return new TableFactory(); }
	/** Returns the factory of connections. */
	public RfcConnectionFactory getRfcConnectionFactory() { return new RfcConnectionFactory(); }
}
