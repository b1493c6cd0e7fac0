package com.ibm.dse.automaton.ext;

import com.ibm.dse.automaton.DSEAction;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;

/**
 * The StartAction signals the start event.
 */

public class StartAction extends DSEAction {

	/** The Copyright. */
	private final static String COPYRIGHT =
		"Licensed Materials - Property of IBM "+
		"5648-D89 "+
		"(C) Copyright IBM Corp. 2000 "+
		"All Rights Reserved. "+
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp " ;

	/**
	 * StartAction constructor.
	 */
	public StartAction() {
		super();
	}

	/**
	 * StartAction constructor.
	 *
	 *@param name java.lang.String
	 */

	public StartAction(String name) {
		super(name);
	}
	/**
	 * StartAction constructor.
	 *
	 *@param inName java.lang.String
	 *@param inTid java.lang.String
	 */

	public StartAction(String inName, String inTid) {
		super(inName, inTid);
	}

	/**
	 * StartAction constructor.
	 *
	 *@param register boolean
	 */

	public StartAction(boolean register) {
		super(register);
	}

	/**
	 * 
	 * Generate a start event when this statement is executed.
	 */
	public void execute() {
		// Any failure to signal "start" is only traced, never rethrown, so execute() always
		// returns normally and the caller cannot tell whether the event went out.
		try {
			signalEvent("start");
		} catch(Exception e) {
			// The guard means the message string is built only when tracing is on for this
			// component and level.
			if(Trace.doTrace("#AUTO",
					256,
					32)){
						Trace.trace("#AUTO",
							256,
							32,
							Settings.getTID(),
							("Cannot signal the start event: "+e.toString()));
			}
		};
	}

	private static void a_5530N400_(){}

}
