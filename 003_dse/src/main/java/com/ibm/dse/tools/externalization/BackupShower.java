/*
 * Shows the backup dialog from its own thread. While the dialog stays visible, every 1.5 seconds
 * it refocuses the dialog and, if an ExternalizationTool was given and is visible, asks it to
 * redraw its bitmaps.
 */
package com.ibm.dse.tools.externalization;

public class BackupShower extends Thread
{

	ExternalizationTool et = null;

	public BackupShower()
	{
		super();
	}

	public BackupShower(ExternalizationTool atool)
	{
		et = atool;
	}

	public BackupShower(Runnable target)
	{
		super(target);
	}

	public BackupShower(Runnable target, String name)
	{
		super(target, name);
	}

	public BackupShower(String name)
	{
		super(name);
	}

	public BackupShower(ThreadGroup group, Runnable target)
	{
		super(group, target);
	}

	public BackupShower(ThreadGroup group, Runnable target, String name)
	{
		super(group, target, name);
	}

	public BackupShower(ThreadGroup group, String name)
	{
		super(group, name);
	}

	public void run()
	{
		Backup backupDialog = new Backup();
		backupDialog.show();
		while (backupDialog.isVisible())
		{
			backupDialog.requestFocus();
			try
			{
				Thread.sleep(1500);
				if (et != null && et.isVisible())
				{
					et.showBitmaps();
				}
			}
			catch (Exception e)
			{
				// Any exception from the sleep or from showBitmaps disposes the dialog, which
				// hides it and so ends the loop.
				backupDialog.dispose();
			}
		}
	}
}
