/*
 * Forwards a help element name to the shared desktop's help display.
 */
package com.ibm.dse.samples.appl;

import com.ibm.dse.desktop.Desktop;

public class  InvokeHelp {
	public static void showHelp(String element){
		Desktop.getDesktop().showHelp(element);
	}
}
