package com.ibm.dse.desktop;

import java.awt.Point;
import java.net.URL;

import javax.help.HelpSet;

/**
 * Initialize help.
 */

public class HelpInitializer extends Thread

{
	// constants

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
/**
 * HelpInitializer constructor comment.
 */
public HelpInitializer()
{
	super();
}
/**
 * HelpInitializer constructor comment.
 * @param target java.lang.Runnable
 */
public HelpInitializer(Runnable target)
{
	super(target);
}
/**
 * HelpInitializer constructor comment.
 * @param target java.lang.Runnable
 * @param name java.lang.String
 */
public HelpInitializer(Runnable target, String name)
{
	super(target, name);
}
/**
 * HelpInitializer constructor comment.
 * @param name java.lang.String
 */
public HelpInitializer(String name)
{
	super(name);
}
/**
 * HelpInitializer constructor comment.
 * @param group java.lang.ThreadGroup
 * @param target java.lang.Runnable
 */
public HelpInitializer(ThreadGroup group, Runnable target)
{
	super(group, target);
}
/**
 * HelpInitializer constructor comment.
 * @param group java.lang.ThreadGroup
 * @param target java.lang.Runnable
 * @param name java.lang.String
 */
public HelpInitializer(ThreadGroup group, Runnable target, String name)
{
	super(group, target, name);
}
/**
 * HelpInitializer constructor comment.
 * @param group java.lang.ThreadGroup
 * @param name java.lang.String
 */
public HelpInitializer(ThreadGroup group, String name)
{
	super(group, name);
}
/**
 * Build the help set and help broker of the desktop from its help file URL.
 */
public void run()
{
	Desktop d = Desktop.getDesktop();
	// Without a help file URL, hs and hb are left as they were.
	if (d.getHelpFileURL() != null)
	{
		try
		{
			// The help set is loaded through this class's class loader. If building the broker
			// fails, hs may already be replaced while hb is not.
			d.hs = new HelpSet(this.getClass().getClassLoader(), new URL(d.getHelpFileURL()));
			d.hb = d.hs.createHelpBroker();
			// The help window opens at screen point (75, 75).
			d.hb.setLocation(new Point(75, 75));

		}
		catch (java.lang.Exception e)
		{
			Desktop.showTraceMessage(512, 8, "Help not initialized correctly.", e);
		}
	}

}
}
