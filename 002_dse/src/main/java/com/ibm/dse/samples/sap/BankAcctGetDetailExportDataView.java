package com.ibm.dse.samples.sap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Shows the export parameters of BAPI_BANKACCT_GET_DETAIL: the IBAN, account type, balance and
 * currency of the account in four read-only fields, and its limits in a table whose model the
 * client operation sets.
 */
public class BankAcctGetDetailExportDataView extends JFrame implements ActionListener, WindowListener
{
	private JButton closeButton = null;
	private JPanel contentPanel = null;
	private JScrollPane scrollPane = null;
	private JTable table = null;
	private JTextField jTextField1 = null;
	private JTextField jTextField2 = null;
	private JTextField jTextField3 = null;
	private JTextField jTextField4 = null;
/**
 * BankAcctGetDetailExportDataView constructor comment.
 */
public BankAcctGetDetailExportDataView() {
	super();
	initialize();
}
/**
 * BankAcctGetDetailExportDataView constructor comment.
 * @param title java.lang.String
 */
public BankAcctGetDetailExportDataView(String title) {
	super(title);
	initialize();
	setTitle(title);
}
/**
 * @param event java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent event) 
{
	if ((event.getSource() == getCloseButton())) 
		disposeView();
}
/**
 * Dispose the view.
 */
private void disposeView() 
{
	try 
	{
		dispose();
	} catch (java.lang.Throwable e) 
	{
		handleException(e);
	}
}
/**
 * Return the CloseButton property value.
 * @return javax.swing.JButton
 */
private JButton getCloseButton() 
{
	if (closeButton == null) 
	{
		try 
		{
			closeButton = new JButton();
			closeButton.setName("JButton1");
			closeButton.setFont(new java.awt.Font("dialog", 0, 12));
			closeButton.setText("Close");
			closeButton.setBounds(158, 300, 125, 30);
		} catch (java.lang.Throwable e) 
		{
			handleException(e);
		}
	}
	return closeButton;
}
/**
 * Return the ContentPanel property value; a label and a field per export parameter, then the
 * limits table.
 * @return javax.swing.JPanel
 */
private JPanel getContentPanel() 
{
	if (contentPanel == null) 
	{
		try 
		{
			contentPanel = new JPanel();
			contentPanel.setName("JFrameContentPane");
			contentPanel.setLayout(null);
			String[] labels = {"IBAN", "Account type", "Balance", "Currency"};
			JTextField[] fields = {getJTextField1(), getJTextField2(), getJTextField3(), getJTextField4()};
			for (int i = 0; i < labels.length; i++) {
				JLabel label = new JLabel(labels[i]);
				label.setBounds(18, 18 + i * 30, 120, 22);
				contentPanel.add(label);
				fields[i].setBounds(140, 18 + i * 30, 297, 22);
				fields[i].setEditable(false);
				contentPanel.add(fields[i], fields[i].getName());
			}
			contentPanel.add(getCloseButton(), getCloseButton().getName());
			contentPanel.add(getScrollPane(), getScrollPane().getName());
		} catch (java.lang.Throwable e) 
		{
			handleException(e);
		}
	}
	return contentPanel;
}
/**
 * Return the JTextField1 property value: the IBAN.
 * @return javax.swing.JTextField
 */
public JTextField getJTextField1() 
{
	if (jTextField1 == null) 
	{
		jTextField1 = new JTextField();
		jTextField1.setName("JTextField1");
	}
	return jTextField1;
}
/**
 * Return the JTextField2 property value: the account type.
 * @return javax.swing.JTextField
 */
public JTextField getJTextField2() 
{
	if (jTextField2 == null) 
	{
		jTextField2 = new JTextField();
		jTextField2.setName("JTextField2");
	}
	return jTextField2;
}
/**
 * Return the JTextField3 property value: the balance.
 * @return javax.swing.JTextField
 */
public JTextField getJTextField3() 
{
	if (jTextField3 == null) 
	{
		jTextField3 = new JTextField();
		jTextField3.setName("JTextField3");
	}
	return jTextField3;
}
/**
 * Return the JTextField4 property value: the currency.
 * @return javax.swing.JTextField
 */
public JTextField getJTextField4() 
{
	if (jTextField4 == null) 
	{
		jTextField4 = new JTextField();
		jTextField4.setName("JTextField4");
	}
	return jTextField4;
}
/**
 * Return the ScrollPane property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getScrollPane() 
{
	if (scrollPane == null) 
	{
		try 
		{
			scrollPane = new JScrollPane();
			scrollPane.setName("JScrollPane1");
			scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scrollPane.setBounds(18, 140, 419, 140);
			scrollPane.setViewportView(getScrollPaneTable());
		} catch (java.lang.Throwable e) 
		{
			handleException(e);
		}
	}
	return scrollPane;
}
/**
 * Return the ScrollPaneTable property value: the limits of the account.
 * @return javax.swing.JTable
 */
public JTable getScrollPaneTable() 
{
	if (table == null) 
	{
		try 
		{
			table = new JTable();
			table.setName("ScrollPaneTable");
			getScrollPane().setColumnHeaderView(table.getTableHeader());
			table.setBounds(0, 0, 200, 200);
		} catch (java.lang.Throwable e) 
		{
			handleException(e);
		}
	}
	return table;
}
/**
 * Called whenever building or closing the view throws; the exception is printed.
 */
private void handleException(java.lang.Throwable e) 
{
	e.printStackTrace(System.err);
}
/**
 * Initializes connections
 */
private void initConnections() 
{
	getCloseButton().addActionListener(this);
	this.addWindowListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() 
{
	this.setName("BankAcctGetDetailExportDataView");
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	this.setSize(460, 380);
	this.setTitle("BAPI_BANKACCT_GET_DETAIL export parameters");
	setContentPane(getContentPanel());
	initConnections();
}
/**
 * Starts the view as an application.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) 
{
	try 
	{
		BankAcctGetDetailExportDataView aView = new BankAcctGetDetailExportDataView();
		try 
		{
			Class exitCls = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class[] parmTypes = new Class[] {Window.class};
			Object[] parms = new Object[] {aView};
			exitCls.getConstructor(parmTypes).newInstance(parms);
		} catch (java.lang.Throwable ivjExc) {}
		aView.setVisible(true);
	} catch (java.lang.Throwable exception) 
	{
		System.err.println("Exception occurred in main() of javax.swing.JFrame");
		exception.printStackTrace(System.out);
	}
}
/**
 * windowActivated method comment.
 */
public void windowActivated (WindowEvent aWindowEvent) {}
/**
 * windowClosed method comment.
 */
public void windowClosed (WindowEvent e) {}
/**
 * @param event java.awt.event.WindowEvent
 */
public void windowClosing (WindowEvent event) 
{
	if (event.getSource() == this) 
		disposeView();
}
/**
 * windowDeactivated method comment.
 */
public void windowDeactivated (WindowEvent aWindowEvent) {}
/**
 * windowDeiconified method comment.
 */
public void windowDeiconified (WindowEvent aWindowEvent) {}
/**
 * windowIconified method comment.
 */
public void windowIconified (WindowEvent aWindowEvent) {}
/**
 * windowOpened method comment.
 */
public void windowOpened (WindowEvent anWindowEvent) {}
}
