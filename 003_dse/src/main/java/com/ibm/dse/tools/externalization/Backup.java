/*
 * Shows a fixed-layout warning window asking whether to back up the SGML files before working with
 * them. The getters create each component on first use, initialize places them, and
 * initConnections makes this frame the listener for them. OK runs backup, which copies each of the
 * five SGML files named by Settings to a dated copy, and then closes the window. Cancel and
 * closing the window only dispose it. Exceptions from component setup and button actions are
 * printed and not passed on.
 */
package com.ibm.dse.tools.externalization;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class Backup extends ExternalizationFrame implements ActionListener, WindowListener
{
	private Button ivjButton1 = null;
	private Button ivjButton2 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel11 = null;

	public Backup()
	{
		super();
		initialize();
	}

	/**
	 * @param title java.lang.String
	 */
	public Backup(String title)
	{
		super(title);
		initialize();
		// The title is set again because initialize overwrites it with "Warning".
		setTitle(title);
	}

	/**
	 * Called whenever the part throws an exception; the exception is printed.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception)
	{
		exception.printStackTrace(System.err);
	}

	/**
	 * Return the Button1 property value.
	 * @return java.awt.Button
	 */
	private Button getButton1()
	{
		// Created on the first call and reused after that; a failure during setup is printed, not
		// thrown.
		if (ivjButton1 == null)
		{
			try
			{
				ivjButton1 = new Button();
				ivjButton1.setName("Button1");
				// These bounds are absolute because initialize sets a null layout; the two buttons
				// split the 428-wide window at x 7 and x 217.
				ivjButton1.setBounds(7, 128, 203, 26);
				ivjButton1.setLabel("OK");
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjButton1;
	}

	/**
	 * Return the Button2 property value.
	 * @return java.awt.Button
	 */
	private Button getButton2()
	{
		if (ivjButton2 == null)
		{
			try
			{
				ivjButton2 = new Button();
				ivjButton2.setName("Button2");
				ivjButton2.setBounds(217, 128, 203, 26);
				ivjButton2.setLabel("Cancel");
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjButton2;
	}

	/**
	 * Return the Label1 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel1()
	{
		if (ivjLabel1 == null)
		{
			try
			{
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setFont(new Font("dialog", 0, 15));
				ivjLabel1.setText("Do you want to make a backup copy of your SGML files,");
				ivjLabel1.setBounds(32, 18, 364, 35);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	/**
	 * Return the Label11 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel11()
	{
		if (ivjLabel11 == null)
		{
			try
			{
				ivjLabel11 = new java.awt.Label();
				ivjLabel11.setName("Label11");
				ivjLabel11.setFont(new Font("dialog", 0, 15));
				ivjLabel11.setText("before starting to work with them (recommended) ?");
				ivjLabel11.setBounds(47, 59, 335, 35);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjLabel11;
	}

	public TextSGML getTextSGML()
	{
		return null;
	}

	/**
	 * Initializes connections
	 */
	private void initConnections()
	{
		// This frame listens to its own window events and to both buttons; actionPerformed and
		// windowClosing route each event by its source.
		this.addWindowListener(this);
		getButton1().addActionListener(this);
		getButton2().addActionListener(this);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize()
	{
		setName("Backup");
		setName("Backup");
		// A null layout makes the setBounds positions in the component getters apply exactly as
		// given.
		setLayout(null);
		setBackground(java.awt.Color.lightGray);
		setSize(428, 158);
		setTitle("Warning");
		add(getButton1(), getButton1().getName());
		add(getLabel1(), getLabel1().getName());
		add(getButton2(), getButton2().getName());
		add(getLabel11(), getLabel11().getName());
		initConnections();
		// center the window on the screen
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the window on the screen: with a 1024x768 screen and the 428x158 window, the
		// top-left corner lands at (298, 305).
		setLocation((d.width - getSize().width) / 2, (d.height - getSize().height) / 2);
	}

	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(String[] args)
	{
		try
		{
			Backup aBackup;
			aBackup = new Backup();
			try
			{
				// Attaches a window-closer helper looked up by class name if one exists. If the
				// class or its constructor is missing, the Throwable is ignored and the window
				// still opens.
				Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
				Class[] parmTypes = { java.awt.Window.class };
				Object[] parms = { aBackup };
				Constructor aCtor = aCloserClass.getConstructor(parmTypes);
				aCtor.newInstance(parms);
			}
			catch (Throwable exc)
			{
			}
			aBackup.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of java.awt.Frame");
		}
	}

	public void windowActivated(WindowEvent e)
	{
		super.windowActivated(e);
	}

	public void windowClosed(WindowEvent e)
	{
		super.windowClosed(e);
	}

	public void windowClosing(WindowEvent e)
	{
		super.windowClosing(e);

		// Only closing this frame disposes it, and super.windowClosing runs first.
		if (e.getSource() == Backup.this)
			conn0(e);
	}

	public void windowDeactivated(WindowEvent e)
	{
		super.windowDeactivated(e);
	}

	public void windowDeiconified(WindowEvent e)
	{
		super.windowDeiconified(e);
	}

	public void windowIconified(WindowEvent e)
	{
		super.windowIconified(e);
	}

	public void windowOpened(WindowEvent e)
	{
		super.windowOpened(e);
	}

	public void writeExternalizable()
	{
	}

	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		// OK triggers conn1 and then conn2, so the backup finishes before the window is disposed;
		// Cancel only disposes.
		if (e.getSource() == getButton1())
			conn1(e);
		if (e.getSource() == getButton1())
			conn2(e);
		if (e.getSource() == getButton2())
			conn3(e);
	}

	/**
	 * Makes dated backup copies of the SGML files.
	 */
	public void backup()
	{
		try
		{
			// Each copy catches its own failures, so one missing file does not stop the other
			// copies. This catch only sees errors raised while building the paths.
			copy(com.ibm.dse.base.Settings.getSgmlPath()
			+ System.getProperty("file.separator") + com.ibm.dse.base.Settings.getSgmlDataFile());
			copy(com.ibm.dse.base.Settings.getSgmlPath()
			+ System.getProperty("file.separator") + com.ibm.dse.base.Settings.getSgmlFormatFile());
			copy(com.ibm.dse.base.Settings.getSgmlPath()
			+ System.getProperty("file.separator") + com.ibm.dse.base.Settings.getSgmlContextFile());
			copy(com.ibm.dse.base.Settings.getSgmlPath()
			+ System.getProperty("file.separator") + com.ibm.dse.base.Settings.getSgmlServiceFile());
			copy(com.ibm.dse.base.Settings.getSgmlPath()
			+ System.getProperty("file.separator") + com.ibm.dse.base.Settings.getSgmlOperationFile());
		}
		catch (Exception e)
		{
			System.err.println("Problem in backup: " + e);
		}
	}

	private void conn0(java.awt.event.WindowEvent windowEvent)
	{
		try
		{
			this.dispose();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	private void conn1(java.awt.event.ActionEvent actionEvent)
	{
		try
		{
			backup();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	private void conn2(java.awt.event.ActionEvent actionEvent)
	{
		try
		{
			this.dispose();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	private void conn3(java.awt.event.ActionEvent actionEvent)
	{
		try
		{
			this.dispose();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * Copies the file to a file of the same name followed by the current month and day.
	 */
	public void copy(String filename)
	{
		try
		{
			// The MMMdd pattern in the US locale gives the month abbreviation plus a two-digit
			// day, so on 5 March data.sgml is copied to data.sgmlMar05. A second backup on the
			// same date overwrites that copy.
			java.text.DateFormat dateFormatter = new java.text.SimpleDateFormat("MMMdd", java.util.Locale.US);
			dateFormatter.setTimeZone(java.util.TimeZone.getDefault());
			String dateSuffix = dateFormatter.format(new java.util.Date());
			java.io.DataInputStream input = new java.io.DataInputStream(new java.io.FileInputStream(filename));
			java.io.DataOutputStream output;
			try
			{
				output = new java.io.DataOutputStream(new java.io.FileOutputStream(filename + dateSuffix));
			}
			catch (java.io.IOException openFailure)
			{
				// Closes the source before rethrowing so that a failed target open does not leave
				// it open; the outer catch then prints the failure.
				input.close();
				throw openFailure;
			}
			try
			{
				// Copies one byte at a time until readByte throws EOFException, which is the
				// normal way this loop ends.
				while (true)
					output.writeByte(input.readByte());
			}
			catch (java.io.EOFException eof)
			{
				// end of the source file reached
			}
			finally
			{
				// Both streams are closed whether the copy ends at end of file or on another I/O
				// error, and such an error then reaches the outer catch.
				input.close();
				output.close();
			}
		}
		catch (Exception e)
		{
			System.err.println("Backup failed for file: " + filename + " " + e);
		}
	}
}
