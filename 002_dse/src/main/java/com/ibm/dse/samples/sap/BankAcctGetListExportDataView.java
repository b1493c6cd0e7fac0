package com.ibm.dse.samples.sap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class BankAcctGetListExportDataView extends JFrame implements ActionListener, WindowListener
{
	private JButton closeButton = null;
	private JPanel contentPanel = null;
	private JScrollPane scrollPane = null;
	private JTable table = null;
	private TableColumn accountColumn = null;
	private TableColumn legitimColumn = null;
	private TableColumn holderColumn = null;
/**
 * BankAcctGetListExportDataView constructor comment.
 */
public BankAcctGetListExportDataView() {
	super();
	initialize();
}
/**
 * BankAcctGetListExportDataView constructor comment.
 * @param title java.lang.String
 */
public BankAcctGetListExportDataView(String title) {
	super(title);
	initialize();
	setTitle(title);
}
private static void reserved() {
}
/**
 * @param event java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent event) 
{
	// This is an identity check. getCloseButton() returns the same instance once it has been
	// built.
	if ((event.getSource() == getCloseButton())) 
		disposeOnAction(event);
}
/**
 * Dispose the component on specified ActionEvent.
 */
private void disposeOnAction(ActionEvent event) 
{
	try 
	{
		dispose();
	} catch (java.lang.Throwable e) 
	{
		// To do: do something with the exception
		handleException(e);
	}
}
/**
 * Dispose the component on specified WindowEvent.
 */
private void disposeOnWindowClosing(WindowEvent event) 
{
	try 
	{
		dispose();
	} catch (java.lang.Throwable e) 
	{
		// To do: do something with the exception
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
			closeButton.setBounds(158, 188, 125, 30);
		} catch (java.lang.Throwable e) 
		{
			// To do: do something with the exception
			handleException(e);
		}
	}
	// Any error above goes to handleException and is only printed, so this can return a partly
	// configured button.
	return closeButton;
}
/**
 * Return the ContentPanel property value.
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
			// With no layout manager, each child is placed only by its own setBounds call. The
			// pane at 18,58 (419x94) and the button at 158,188 (125x30) must fit inside the
			// 452x287 frame.
			contentPanel.setLayout(null);
			// contentPanel is already assigned here, so this nested getContentPanel() returns it
			// instead of recursing. Moving the assignment below these lines would recurse without
			// end.
			getContentPanel().add(getCloseButton(), getCloseButton().getName());
			getContentPanel().add(getScrollPane(), getScrollPane().getName());
		} catch (java.lang.Throwable e) 
		{
			// To do: do something with the exception
			handleException(e);
		}
	}
	return contentPanel;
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
			scrollPane.setBounds(18, 58, 419, 94);
			// scrollPane is already set, so getScrollPaneTable() calling getScrollPane() reuses
			// this pane rather than building a second one.
			getScrollPane().setViewportView(getScrollPaneTable());
		} catch (java.lang.Throwable e) 
		{
			// To do: do something with the exception
			handleException(e);
		}
	}
	return scrollPane;
}
/**
 * Return the ScrollPaneTable property value.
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
			getScrollPane().getViewport().setBackingStoreEnabled(true);
			table.setBounds(0, 0, 88, 200);
			// The three fixed columns stay in place when a model is set later. Such a model must
			// supply model indexes 0, 1 and 2, which these columns read.
			table.setAutoCreateColumnsFromModel(false);
			table.addColumn(getAccountColumn());
			table.addColumn(getLegitimColumn());
			table.addColumn(getHolderColumn());
		} catch (java.lang.Throwable e) 
		{
			// To do: do something with the exception
			handleException(e);
		}
	}
	return table;
}
/**
 * Return the AccountColumn property value.
 * @return javax.swing.table.TableColumn
 */
private TableColumn getAccountColumn() 
{
	if (accountColumn == null) 
	{
		try 
		{
			accountColumn = new TableColumn();
			accountColumn.setHeaderValue("ACCOUNT");
			accountColumn.setModelIndex(0);
			// Only the account column gets an explicit width; the other two keep the TableColumn
			// default.
			accountColumn.setWidth(275);
		} catch (java.lang.Throwable e) 
		{
			// To do: do something with the exception
			handleException(e);
		}
	}
	return accountColumn;
}
/**
 * Return the XLegitimColumn property value.
 * @return javax.swing.table.TableColumn
 */
private TableColumn getLegitimColumn() 
{
	if (legitimColumn == null) 
	{
		try 
		{
			legitimColumn = new TableColumn();
			legitimColumn.setHeaderValue("XLEGITIM");
			legitimColumn.setModelIndex(1);
		} catch (java.lang.Throwable e) 
		{
			// To do: do something with the exception
			handleException(e);
		}
	}
	return legitimColumn;
}
/**
 * Return the XHolderColumn property value.
 * @return javax.swing.table.TableColumn
 */
private TableColumn getHolderColumn() 
{
	if (holderColumn == null) 
	{
		try 
		{
			holderColumn = new TableColumn();
			holderColumn.setHeaderValue("XHOLDER");
			holderColumn.setModelIndex(2);
		} catch (java.lang.Throwable e) 
		{
			// To do: do something with the exception
			handleException(e);
		}
	}
	return holderColumn;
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
	this.setName("BankAccrGetListExportDataView");
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	this.setSize(452, 287);
	this.setTitle("BAPI_BANKACCT_GET_LIST export parameters");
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
		BankAcctGetListExportDataView aBankAcctGetListExportDataView;
		aBankAcctGetListExportDataView = new BankAcctGetListExportDataView();
		try 
		{
			// The closer class is looked up by name. If it cannot be found or built, the error is
			// ignored and the frame is still shown.
			Class exitCls = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class[] parmTypes = new Class[] {Window.class};
			Object[] parms = new Object[] {aBankAcctGetListExportDataView};
			java.lang.reflect.Constructor exitCon = exitCls.getConstructor(parmTypes);
			exitCon.newInstance(parms);
		} catch (java.lang.Throwable ivjExc) {}
		aBankAcctGetListExportDataView.setVisible(true);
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
	// Only events from this frame dispose it. DISPOSE_ON_CLOSE, set in initialize, also disposes
	// on close.
	if (event.getSource() == this) 
		disposeOnWindowClosing(event);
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
