/*
 * Builds a Swing screen that shows one account's statement: an account-number field, a scrolling
 * table of operations with date, description, amount and balance columns bound to
 * OperationListData, a read-only current-balance field and a Previous button. All of these sit at
 * fixed pixel positions inside a tinted embedded panel. Each component is created on first request
 * by a getter that caches it in a field, so repeated calls return the same instance. The
 * no-argument constructor runs initialize, which asks for the embedded panel, and that panel's
 * getter pulls in every other component. Any exception raised while building is printed to
 * standard error, and building carries on.
 */
package com.ibm.dse.samples.appl;

import com.ibm.dse.gui.ColorSettings;
import com.ibm.dse.gui.ColumnFormatter;
import com.ibm.dse.gui.DSEPanel;
import com.ibm.dse.gui.EmbeddedPanel;
import com.ibm.dse.gui.NavigationParameters;
import com.ibm.dse.gui.NumericConverter;
import com.ibm.dse.gui.SpButton;
import com.ibm.dse.gui.SpTable;
import com.ibm.dse.gui.SpTextField;
import com.ibm.dse.gui.VectorEditor;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicBorders;

import java.awt.LayoutManager;

public class AccountStatementPanel extends DSEPanel 
{
	private SpTextField ivjvbAccountBalance = null;
	private JLabel ivjvbBalance = null;
	private SpTable ivjvbMovimentTable = null;
	private JScrollPane ivjvbSrollPanel = null;
	private SpTextField ivjvbAccountNumber = null;
	private JLabel ivjvbAccountNumberLabel = null;
	private EmbeddedPanel ivjvbAccountStatementPanel = null;
	private SpButton ivjvbPrevious = null;

	public AccountStatementPanel() 
	{
		super();
		initialize();
	}
	public AccountStatementPanel(boolean isDoubleBuffered) 
	{
		super(isDoubleBuffered);
	}
	public AccountStatementPanel(LayoutManager layout) 
	{
		super(layout);
	}
	public AccountStatementPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
	}

	private SpTextField getvbAccountBalance() 
	{
		if (ivjvbAccountBalance == null) 
		{
			try 
			{
				ivjvbAccountBalance = new SpTextField();
				ivjvbAccountBalance.setName("vbAccountBalance");
				// Binds the field to the OpnBalance entry of element 1 of OperationListData, the
				// same collection whose rows fill the table.
				ivjvbAccountBalance.setDataName("OperationListData.1.OpnBalance");
				ivjvbAccountBalance.setFormatter(new NumericConverter("", true, true));
				ivjvbAccountBalance.setPreferredSize(new java.awt.Dimension(50, 18));
				// Under the parent's null layout these bounds, not the preferred or minimum sizes,
				// decide the field's place and size: 51 by 18 pixels at (269, 289), to the right
				// of the Current Balance label at (147, 288).
				ivjvbAccountBalance.setBounds(269, 289, 51, 18);
				// The balance can only be shown here, not typed in.
				ivjvbAccountBalance.setEditable(false);
				ivjvbAccountBalance.setHelpID("accountBalance");
				ivjvbAccountBalance.setMinimumSize(new java.awt.Dimension(4, 18));
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return ivjvbAccountBalance;
	}

	private SpTextField getvbAccountNumber() 
	{
		if (ivjvbAccountNumber == null) 
		{
			try 
			{
				ivjvbAccountNumber = new SpTextField();
				ivjvbAccountNumber.setName("vbAccountNumber");
				ivjvbAccountNumber.setDataName("AccountNumber");
				ivjvbAccountNumber.setBounds(266, 36, 136, 18);
				ivjvbAccountNumber.setHelpID("accountNumber");
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return ivjvbAccountNumber;
	}

	private JLabel getvbAccountNumberLabel() 
	{
		if (ivjvbAccountNumberLabel == null) 
		{
			try 
			{
				ivjvbAccountNumberLabel = new JLabel();
				ivjvbAccountNumberLabel.setName("vbAccountNumberLabel");
				ivjvbAccountNumberLabel.setText("Account Number");
				ivjvbAccountNumberLabel.setBounds(132, 38, 108, 15);
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return ivjvbAccountNumberLabel;
	}

	private EmbeddedPanel getvbAccountStatementPanel() 
	{
		if (ivjvbAccountStatementPanel == null) 
		{
			try 
			{
				ivjvbAccountStatementPanel = new EmbeddedPanel();
				ivjvbAccountStatementPanel.setName("vbAccountStatementPanel");
				ivjvbAccountStatementPanel.setBorder(BasicBorders.getTextFieldBorder());
				// With a null layout every child needs its own position, and the values given to
				// setBounds or setLocation are absolute pixel offsets within this panel.
				ivjvbAccountStatementPanel.setLayout(null);
				ivjvbAccountStatementPanel.setBackground(new java.awt.Color(254,234,204));
				ivjvbAccountStatementPanel.setBounds(61, 63, 633, 392);
				// The field is already assigned above, so these calls to
				// getvbAccountStatementPanel return it instead of recursing. Each child is added
				// with its component name as the constraint.
				getvbAccountStatementPanel().add(getvbPrevious(), getvbPrevious().getName());
				getvbAccountStatementPanel().add(getvbAccountBalance(), getvbAccountBalance().getName());
				getvbAccountStatementPanel().add(getvbBalance(), getvbBalance().getName());
				getvbAccountStatementPanel().add(getvbSrollPanel(), getvbSrollPanel().getName());
				getvbAccountStatementPanel().add(getvbAccountNumber(), getvbAccountNumber().getName());
				getvbAccountStatementPanel().add(getvbAccountNumberLabel(), getvbAccountNumberLabel().getName());
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return ivjvbAccountStatementPanel;
	}

	private JLabel getvbBalance() 
	{
		if (ivjvbBalance == null) 
		{
			try 
			{
				ivjvbBalance = new JLabel();
				ivjvbBalance.setName("vbBalance");
				ivjvbBalance.setText("Current Balance");
				ivjvbBalance.setBounds(147, 288, 101, 15);
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return ivjvbBalance;
	}

	private SpTable getvbMovimentTable() 
	{
		if (ivjvbMovimentTable == null) 
		{
			try 
			{
				ivjvbMovimentTable = new SpTable();
				ivjvbMovimentTable.setName("vbMovimentTable");
				// This getter and getvbSrollPanel call each other. Whichever runs first assigns
				// its field before making the cross-call, so the second call finds a non-null
				// field and returns it. If the assignment came after the cross-call, the two
				// getters would recurse until the stack overflows.
				getvbSrollPanel().setColumnHeaderView(ivjvbMovimentTable.getTableHeader());
				getvbSrollPanel().getViewport().setBackingStoreEnabled(true);
				ivjvbMovimentTable.setDataName("");
				ivjvbMovimentTable.setGridColor(java.awt.Color.white);
				// Element 0 names the collection that supplies the rows, and elements 1 to 4 are
				// the columns in display order. Each column maps a row entry to its header, for
				// example OpnAmount to Amount.
				ivjvbMovimentTable.setDataNameAndColumns(new VectorEditor(5).setElemAt("OperationListData", 0).setElemAt(new ColumnFormatter("OpnDate", "Date", null, false, false, true, 25), 1).setElemAt(new ColumnFormatter("OpnDescription", "Description", null, false, false, true, 25), 2).setElemAt(new ColumnFormatter("OpnAmount", "Amount", null, false, false, true, 25), 3).setElemAt(new ColumnFormatter("OpnBalance", "Balance", null, false, false, true, 25), 4));
				ivjvbMovimentTable.setAllColors(new ColorSettings(4, new VectorEditor(13, null).setElemAt(new java.awt.Color(255, 255, 255), 6)));
				ivjvbMovimentTable.setNavigationParameters(new NavigationParameters("A Process", 0, "accountStatementClientOp", 0, "", "", "", ""));
				ivjvbMovimentTable.setBounds(0, 0, 459, 156);
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return ivjvbMovimentTable;
	}

	private SpButton getvbPrevious() 
	{
		if (ivjvbPrevious == null) 
		{
			try 
			{
				ivjvbPrevious = new SpButton();
				ivjvbPrevious.setName("vbPrevious");
				ivjvbPrevious.setText("Previous");
				ivjvbPrevious.setType("Previous_View");
				ivjvbPrevious.setLocation(268, 332);
				ivjvbPrevious.setHelpID("previous");
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return ivjvbPrevious;
	}

	private JScrollPane getvbSrollPanel() 
	{
		if (ivjvbSrollPanel == null) 
		{
			try 
			{
				ivjvbSrollPanel = new JScrollPane();
				ivjvbSrollPanel.setName("vbSrollPanel");
				// Both scroll bars stay visible even when the table fits.
				ivjvbSrollPanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
				ivjvbSrollPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
				ivjvbSrollPanel.setBounds(84, 69, 486, 192);
				// Makes the table the scrolled view. Because the column header is set separately
				// in getvbMovimentTable, the titles stay in place while the rows scroll.
				getvbSrollPanel().setViewportView(getvbMovimentTable());
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return ivjvbSrollPanel;
	}

	/**
	 * This only logs the error. The calling getter still returns its field, which may be null or
	 * only partly configured if construction failed partway through.
	 */
	private void handleException(java.lang.Throwable exception) 
	{
		exception.printStackTrace(System.err);
	}

	private void initialize() {
		try 
		{
			setName("AccountStatementPanel");
			setExecuteWhenOpen(false);
			setBorder(BasicBorders.getTextFieldBorder());
			setLayout(null);
			setBackground(new java.awt.Color(254,254,204));
			setContextName("accountStatementClientCtx");
			// Sets the panel to 847 by 535 pixels, and main sizes its frame from this. The
			// embedded panel at (61, 63), 633 by 392, ends at x 694 and y 455, so it fits inside.
			setSize(847, 535);
			setTitle("Account Statement");
			// This one add creates and attaches the whole component tree through the getters.
			add(getvbAccountStatementPanel(), getvbAccountStatementPanel().getName());
		} 
		catch (java.lang.Throwable e) 
		{
			handleException(e);
		}
	}
	
	/**
	 * Shows the panel alone in a frame. Closing the window ends the whole JVM through
	 * System.exit(0).
	 */
	public static void main(String args[]) 
	{
		try 
		{
			JFrame aFrame;
			aFrame = new JFrame();
			AccountStatementPanel aAccountStatementPanel;
			aAccountStatementPanel = new AccountStatementPanel();
			aFrame.setContentPane(aAccountStatementPanel);
			// The frame takes its size from initialize, so it opens at 847 by 535.
			aFrame.setSize(aAccountStatementPanel.getSize());
			aFrame.addWindowListener(
				new java.awt.event.WindowAdapter() 
				{
					public void windowClosing(java.awt.event.WindowEvent e) 
					{
						System.exit(0);
					}
				});
			aFrame.setVisible(true);
		} 
		catch (Throwable exception) 
		{
			System.err.println("Exception occurred in main() of com.ibm.dse.gui.OperationPanel");
			exception.printStackTrace(System.out);
		}
	}
}
