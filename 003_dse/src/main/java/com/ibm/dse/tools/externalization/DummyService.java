/*
 * A Service subclass that adds nothing; both constructors pass straight through to Service.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Service;

import java.io.IOException;

public class DummyService extends Service {
	public DummyService() {
		super();
	}

	/**
	 * @param aName java.lang.String
	 */
	public DummyService(String aName) throws IOException {
		super(aName);
	}
}
