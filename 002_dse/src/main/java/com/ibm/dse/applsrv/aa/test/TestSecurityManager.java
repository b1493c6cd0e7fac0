package com.ibm.dse.applsrv.aa.test;

import com.ibm.dse.applsrv.aa.DSESecurityException;
import com.ibm.dse.applsrv.aa.Dictionary;
import com.ibm.dse.applsrv.aa.SecurityController;
import com.ibm.dse.applsrv.aa.SecurityTestInterface;

/**
 * The test module the security manager loads at initialization (SecurityManager.initTest).
 * SecurityManager.test hands it the vectors the security utility sends: the internal tables
 * for the list commands and the persistence controls for the save command.
 */
public class TestSecurityManager implements SecurityTestInterface {

	/**
	 * Answers one test vector.
	 * 120 to 125 return the users, contexts, rights, roles, services and groups tables;
	 * 148 saves every database, 154 returns the seven persistence flags and 155 sets them
	 * from the "flags" option (users, contexts, rights, roles, services, groups, configuration).
	 */
	public Object test(int vector, Dictionary state, int type) throws DSESecurityException {
		SecurityController controller = SecurityController.getController();
		switch (vector) {
			case 120 :
				return controller.getUsers();
			case 121 :
				return controller.getContexts();
			case 122 :
				return controller.getRights();
			case 123 :
				return controller.getRoles();
			case 124 :
				return controller.getServices();
			case 125 :
				return controller.getGroups();
			case 148 :
				controller.save(new boolean[] {true, true, true, true, true, true, true});
				return null;
			case 154 :
				return controller.getPersistence();
			case 155 :
				if (state == null || !(state.get("flags") instanceof boolean[]))
					throw new DSESecurityException("Test " + vector + " needs the flags option.");
				controller.setPersistence((boolean[]) state.get("flags"));
				return null;
			default :
				throw new DSESecurityException("Test " + vector + " is not available.");
		}
	}
}
