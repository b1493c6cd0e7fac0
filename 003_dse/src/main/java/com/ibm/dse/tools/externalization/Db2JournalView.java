package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.services.jdbc.JDBCJournal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Editor frame for a JDBCJournal: it shows name, auto-commit, schema name and the key-to-data-name
 * columns table, and writes the object back after each field edit.
 */
public class Db2JournalView extends ExternalizationFrame
	implements ActionListener, FocusListener, ItemListener, TextListener, WindowListener, PropertyChangeListener {

	private java.awt.Button ivjButton1 = null;
	private java.awt.Button ivjButton2 = null;
	private java.awt.Button ivjButton3 = null;
	private java.awt.Checkbox ivjCheckbox1 = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel4 = null;
	private java.awt.Label ivjLabel51 = null;
	private java.awt.Label ivjLabel6 = null;
	private List ivjListColumns = null;
	private java.awt.TextField ivjTextDataName = null;
	private java.awt.TextField ivjTextKey = null;
	private java.awt.TextField ivjTextSchemaName = null;

	private TextSGML ivjTextSGML1 = null;

	private java.awt.MenuItem ivjMenuItem1 = null;
	private java.awt.MenuItem ivjMenuItem2 = null;
	private java.awt.PopupMenu ivjPopupMenu1 = null;

	private java.awt.TextField ivjTextName = null;

	/**
	 * Db2JournalView constructor comment.
	 */
	
	public Db2JournalView() {
		super();
		initialize();
	}

	/**
	 * Db2JournalView constructor comment.
	 * @param title java.lang.String
	 */
	
	public Db2JournalView(String title) {
		super(title);
		initialize();
		setTitle(title);
	}

	/**
	 * actionPerformed method comment.
	 */
	
	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == this.getMenuItem1())
			connEtoC5(e); // Add

		if (e.getSource() == this.getMenuItem2())
			connEtoC6(e); // Remove

		if (e.getSource() == this.getButton1())
			connEtoC7(e); // OK

		// Button2 runs two handlers, in this order: focus moves to the key field first, then the
		// entry is added.
		if (e.getSource() == this.getButton2())
			connEtoM5(e); // Add

		if (e.getSource() == this.getButton2())  
			connEtoC8(e); // Add

		if (e.getSource() == this.getButton3())  	
			connEtoC9(e); // Remove	
	}

  private static void unused1() {}

  public void changedAutocommit(boolean autoCommit) {
		
		((JDBCJournal) getExternalizable()).setAutoCommit(autoCommit);
		writeExternalizable();
	}
	/**
	 * changedName method comment.
	 */
	
	public void changedName(String name) {

		getExternalizable().setName(name);
		writeExternalizable();
	}
	
	/**
	 * changedSchemaName method comment.
	 */
	
	public void changedSchemaName(String schemaName) {

		((JDBCJournal) getExternalizable()).setSchemaName(schemaName);
		writeExternalizable();
	}
	
	/**
	 * changedTableName method comment.
	 */
	
	public void changedTableName(String aString) {
	}
	
	   /**
	    * clearFields.
	    * @param java.lang.String
	    */
	   
	   public void clearFields(String aString) {
		   
	      // The fields are cleared only when no column is selected. With a selection,
	      // connPtoP3SetTarget and getDataname fill them instead.
	      if (aString == null) {
	         getTextKey().setText(null);
	         getTextDataName().setText(null);
	      }
	   }
	   
	   /**
	    * clickedAdd method comment.
	    */
			
	   public void clickedAdd(String key, String value) {
		   
		   // An empty data name is rejected with a console message and nothing is stored. A null
		   // value throws here, and connEtoC5 or connEtoC8 passes that to handleException, which
		   // prints it.
		   if (value.length() > 0) {
			   ((JDBCJournal) getExternalizable()).getColumnsTable().put(key, value);
					// Setting the same object again rebuilds the columns list from the table. A
					// put on an existing key replaces its data name and still leaves one list
					// item.
					setExternalizable(getExternalizable());
		   }
		   else
			   System.err.println("Columns with no data name make no sense."); 
	}
	/**
	 * clickedRemove method comment.
	 */
	
	public void clickedRemove(String key) {

		((JDBCJournal) getExternalizable()).getColumnsTable().remove(key);
		// Setting the same object again rebuilds the list so the removed key disappears.
		setExternalizable(getExternalizable());
	}

	/**
	 * connEtoC1:  (Db2JournalView.windowClosing(java.awt.event.WindowEvent) --> Db2JournalView.dispose()V)
	 * @param arg1 WindowEvent
	 */
	
	private void connEtoC1(WindowEvent arg1) {
		// Every connection method passes any Throwable to handleException, which prints it. A
		// failure in a handler is therefore printed and the UI keeps running.
		try {
			this.dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC10:  (ListColumns.propertyChange.propertyChange(java.beans.PropertyChangeEvent) --> Db2JournalView.clearFields(Ljava.lang.String;)V)
	 */
	
	private void connEtoC10() {
		try {
			clearFields(getListColumns().getSelectedItem());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC11:  (ListColumns.itemStateChanged(java.awt.event.ItemEvent) --> Db2JournalView.getDataname(Ljava.lang.String;)V)
	 */
	
	private void connEtoC11() {
		try {
			getDataname(getListColumns().getSelectedItem());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2:  (TextName.textValueChanged(java.awt.event.TextEvent) --> Db2JournalView.changedName(Ljava.lang.String;)V)
	 * @param arg1 TextEvent
	 */
	
	private void connEtoC2(TextEvent arg1) {
		try {
			changedName(getTextName().getText());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3:  (Checkbox1.itemStateChanged(java.awt.event.ItemEvent) --> Db2JournalView.changedAutocommit(Z)V)
	 * @param arg1 ItemEvent
	 */
	
	private void connEtoC3(ItemEvent arg1) {
		try {
			changedAutocommit(getCheckbox1().getState());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC4:  (TextSchemaName.textValueChanged(java.awt.event.TextEvent) --> Db2JournalView.changedSchemaName(Ljava.lang.String;)V)
	 * @param arg1 TextEvent
	 */
	
	private void connEtoC4(TextEvent arg1) {
		try {
			changedSchemaName(getTextSchemaName().getText());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC5:  (MenuItem1.action.actionPerformed(java.awt.event.ActionEvent) --> Db2JournalView.clickedAdd(Ljava.lang.String;Ljava.lang.String;)V)
	 * @param arg1 ActionEvent
	 */
	
	private void connEtoC5(ActionEvent arg1) {
		try {
			clickedAdd(getTextKey().getText(), getTextDataName().getText());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC6:  (MenuItem2.action.actionPerformed(java.awt.event.ActionEvent) --> Db2JournalView.clickedRemove(Ljava.lang.String;)V)
	 * @param arg1 ActionEvent
	 */
	
	private void connEtoC6(ActionEvent arg1) {
		try {
			clickedRemove(getListColumns().getSelectedItem());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC7:  (Button1.action.actionPerformed(java.awt.event.ActionEvent) --> Db2JournalView.clickedOK()V)
	 * @param arg1 ActionEvent
	 */
	
	private void connEtoC7(ActionEvent arg1) {
		try {
			clickedOK();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC8:  (Button2.action.actionPerformed(java.awt.event.ActionEvent) --> Db2JournalView.clickedAdd(Ljava.lang.String;Ljava.lang.String;)V)
	 * @param arg1 ActionEvent
	 */
	
	private void connEtoC8(ActionEvent arg1) {
		try {
			clickedAdd(getTextKey().getText(), getTextDataName().getText());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC9:  (Button3.action.actionPerformed(java.awt.event.ActionEvent) --> Db2JournalView.clickedRemove(Ljava.lang.String;)V)
	 * @param arg1 ActionEvent
	 */
	
	private void connEtoC9(ActionEvent arg1) {
		try {
			clickedRemove(getListColumns().getSelectedItem());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM1:  (Db2JournalView.focus.focusGained(java.awt.event.FocusEvent) --> TextName.requestFocus()V)
	 * @param arg1 FocusEvent
	 */
	
	private void connEtoM1(FocusEvent arg1) {
		try {
			getTextName().requestFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM2:  (TextName.focus.focusGained(java.awt.event.FocusEvent) --> TextName.selectAll()V)
	 * @param arg1 FocusEvent
	 */
	
	private void connEtoM2(FocusEvent arg1) {
		try {
			getTextName().selectAll();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM3:  (TextKey.focus.focusGained(java.awt.event.FocusEvent) --> TextKey.selectAll()V)
	 * @param arg1 FocusEvent
	 */
	
	private void connEtoM3(FocusEvent arg1) {
		try {
			getTextKey().selectAll();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM4:  (TextDataName.focus.focusGained(java.awt.event.FocusEvent) --> TextDataName.selectAll()V)
	 * @param arg1 FocusEvent
	 */
	
	private void connEtoM4(FocusEvent arg1) {
		try {
			getTextDataName().selectAll();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM5:  (Button2.action.actionPerformed(java.awt.event.ActionEvent) --> TextKey.requestFocus()V)
	 * @param arg1 ActionEvent
	 */
	
	private void connEtoM5(ActionEvent arg1) {
		try {
			getTextKey().requestFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget:  (ListColumns.popupMenu <--> PopupMenu1.target)
	 */
	
	private void connPtoP1SetTarget() {
		try {
			getListColumns().setPopupMenu(getPopupMenu1());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP2SetTarget:  (ListColumns.selectionIsValid <--> MenuItem2.enabled)
	 */
	
	private void connPtoP2SetTarget() {
		try {
			// The Remove menu item is enabled only while the list reports a valid selection. This
			// runs once at start-up and again on each selectionIsValid change.
			getMenuItem2().setEnabled(getListColumns().getSelectionIsValid());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP3SetTarget:  (ListColumns.selectedItem <--> TextKey.text)
	 */
	
	private void connPtoP3SetTarget() {
		try {
			// Copies the selected column key into the key field so Remove and Add act on it.
			getTextKey().setText(getListColumns().getSelectedItem());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP4SetTarget:  (ListColumns.selectionIsValid <--> Button3.enabled)
	 */
	
	private void connPtoP4SetTarget() {
		try {
			getButton3().setEnabled(getListColumns().getSelectionIsValid());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * focusGained method comment.
	 */
	
	public void focusGained(FocusEvent e) {

		if (e.getSource() == this)
			connEtoM1(e);

		if (e.getSource() == getTextName())  
			connEtoM2(e);

		if (e.getSource() == getTextKey())
			connEtoM3(e);

		if (e.getSource() == getTextDataName())
			connEtoM4(e);
	}
	
	/**
	 * focusLost method comment.
	 */
	
	public void focusLost(FocusEvent e) {
	}
	/**
	 * Return the Button1 property value.
	 * @return Button
	 */
	private java.awt.Button getButton1() {

		// Each getter builds its component once and then returns the same instance. The event
		// methods depend on that identity when they compare e.getSource() with getX().
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new java.awt.Button();
				ivjButton1.setName("Button1");
				ivjButton1.setBackground(java.awt.Color.gray);
				// The frame uses a null layout, so these bounds are the only placement. The OK
				// button spans y 370 to 397 inside the 403-pixel-high frame.
				ivjButton1.setBounds(18, 370, 532, 27);
				ivjButton1.setLabel("OK");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton1;
	}
	
	/**
	 * Return the Button2 property value.
	 * @return Button
	 */
	
	private java.awt.Button getButton2() {

		if (ivjButton2 == null) {
			try {
				ivjButton2 = new java.awt.Button();
				ivjButton2.setName("Button2");
				ivjButton2.setBounds(203, 328, 125, 26);
				ivjButton2.setActionCommand("Add");
				ivjButton2.setLabel("Add");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton2;
	}

	/**
	 * Return the Button3 property value.
	 * @return Button
	 */
	
	private java.awt.Button getButton3() {

		if (ivjButton3 == null) {
			try {
				ivjButton3 = new java.awt.Button();
				ivjButton3.setName("Button3");
				ivjButton3.setBounds(18, 328, 156, 26);
				ivjButton3.setActionCommand("Remove");
				ivjButton3.setLabel("Remove");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton3;
	}

	/**
	 * Return the Checkbox1 property value.
	 * @return Checkbox
	 */
	
	private java.awt.Checkbox getCheckbox1() {

		if (ivjCheckbox1 == null) {
			try {
				ivjCheckbox1 = new java.awt.Checkbox();
				ivjCheckbox1.setName("Checkbox1");
				// 14 is the point size used for all labels here.
				ivjCheckbox1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 14));
				ivjCheckbox1.setBounds(100, 76, 125, 30);
				ivjCheckbox1.setLabel("Auto commit");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckbox1;
	}

   /**
    * getDataname 
    * @param java.lang.String
    */
   
	public void getDataname(String aString) {
		
	   // A key with no entry, or a null key, makes the lookup or toString() throw. connEtoC11
	   // catches that and handleException prints it, so the data name field keeps its old text.
	   Object dataname = ((JDBCJournal) getExternalizable()).getColumnsTable().get(aString);
	   getTextDataName().setText(dataname.toString());
	}

	/**
	 * Return the Label1 property value.
	 * @return Label
	 */
	private java.awt.Label getLabel1() {

		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel1.setText("SGML Equivalence");
				ivjLabel1.setBounds(390, 24, 125, 26);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	/**
	 * Return the Label2 property value.
	 * @return Label
	 */

	private java.awt.Label getLabel2() {

		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new java.awt.Label();
				ivjLabel2.setName("Label2");
				ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel2.setText("Name");
				ivjLabel2.setBounds(54, 39, 44, 31);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}
	/**
	 * Return the Label3 property value.
	 * @return Label
	 */
	
	private java.awt.Label getLabel3() {

		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = new java.awt.Label();
				ivjLabel3.setName("Label3");
				ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel3.setText("Table name");
				ivjLabel3.setBounds(17, 114, 81, 27);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}
	
	/**
	 * Return the Label4 property value.
	 * @return Label
	 */
	
	private java.awt.Label getLabel4() {

		if (ivjLabel4 == null) {
			try {
				ivjLabel4 = new java.awt.Label();
				ivjLabel4.setName("Label4");
				ivjLabel4.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel4.setText("Columns");
				ivjLabel4.setBounds(75, 158, 63, 28);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel4;
	}

	/**
	 * Return the Label51 property value.
	 * @return Label
	 */
	
	private java.awt.Label getLabel51() {

		if (ivjLabel51 == null) {
			try {
				ivjLabel51 = new java.awt.Label();
				ivjLabel51.setName("Label51");
				ivjLabel51.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel51.setText("Key");
				ivjLabel51.setBounds(206, 185, 125, 30);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel51;
	}

	/**
	 * Return the Label6 property value.
	 * @return Label
	 */
	
	private java.awt.Label getLabel6() {

		if (ivjLabel6 == null) {
			try {
				ivjLabel6 = new java.awt.Label();
				ivjLabel6.setName("Label6");
				ivjLabel6.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel6.setText("Data name");
				ivjLabel6.setBounds(204, 249, 125, 30);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel6;
	}
	/**
	 * Return the ListColumns property value.
	 * @return List
	 */
	private List getListColumns() {

		if (ivjListColumns == null) {
			try {
				ivjListColumns = new List();
				ivjListColumns.setName("ListColumns");
				ivjListColumns.setBackground(java.awt.Color.white);
				ivjListColumns.setBounds(18, 188, 156, 130);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjListColumns;
	}

	/**
	 * Return the MenuItem1 property value.
	 * @return MenuItem
	 */
	private java.awt.MenuItem getMenuItem1() {

		if (ivjMenuItem1 == null) {
			try {
				ivjMenuItem1 = new java.awt.MenuItem();
				ivjMenuItem1.setLabel("Add");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenuItem1;
	}
	/**
	 * Return the MenuItem2 property value.
	 * @return MenuItem
	 */
	private java.awt.MenuItem getMenuItem2() {

		if (ivjMenuItem2 == null) {
			try {
				ivjMenuItem2 = new java.awt.MenuItem();
				ivjMenuItem2.setLabel("Remove");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenuItem2;
	}

	/**
	 * Return the PopupMenu1 property value.
	 * @return PopupMenu
	 */
	private java.awt.PopupMenu getPopupMenu1() {

		if (ivjPopupMenu1 == null) {
			try {
				// The same two MenuItem instances are placed in this popup, and actionPerformed
				// matches on them.
				ivjPopupMenu1 = new java.awt.PopupMenu();
				ivjPopupMenu1.add(getMenuItem1());
				ivjPopupMenu1.add(getMenuItem2());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPopupMenu1;
	}
	/**
	 * Return the TextDataName property value.
	 * @return TextField
	 */
	private java.awt.TextField getTextDataName() {

		if (ivjTextDataName == null) {
			try {
				ivjTextDataName = new java.awt.TextField();
				ivjTextDataName.setName("TextDataName");
				ivjTextDataName.setBackground(java.awt.Color.white);
				ivjTextDataName.setBounds(203, 280, 125, 30);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextDataName;
	}

	/**
	 * Return the TextKey property value.
	 * @return TextField
	 */
	private java.awt.TextField getTextKey() {

		if (ivjTextKey == null) {
			try {
				ivjTextKey = new java.awt.TextField();
				ivjTextKey.setName("TextKey");
				ivjTextKey.setBackground(java.awt.Color.white);
				ivjTextKey.setBounds(203, 213, 125, 30);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextKey;
	}

	/**
	 * Return the TextName property value.
	 * @return TextField
	 */
	private java.awt.TextField getTextName() {

		if (ivjTextName == null) {
			try {
				ivjTextName = new java.awt.TextField();
				ivjTextName.setName("TextName");
				ivjTextName.setBackground(java.awt.Color.white);
				ivjTextName.setBounds(100, 39, 208, 31);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextName;
	}

	/**
	 * Return the TextSchemaName property value.
	 * @return TextField
	 */
	private java.awt.TextField getTextSchemaName() {

		if (ivjTextSchemaName == null) {
			try {
				ivjTextSchemaName = new java.awt.TextField();
				ivjTextSchemaName.setName("TextSchemaName");
				ivjTextSchemaName.setBackground(java.awt.Color.white);
				ivjTextSchemaName.setBounds(100, 112, 208, 31);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextSchemaName;
	}

	/**
	 * Return the TextSGML property value.
	 * @return TextSGML
	 */
	public TextSGML getTextSGML() {

		// Public access to the SGML area. It returns the same lazily built instance that
		// writeExternalizable writes into.
		return getTextSGML1();
	}

	/**
	 * Return the TextSGML1 property value.
	 * @return TextSGML
	 */
	private TextSGML getTextSGML1() {

		if (ivjTextSGML1 == null) {
			try {
				ivjTextSGML1 = new TextSGML();
				ivjTextSGML1.setName("TextSGML1");
				ivjTextSGML1.setBackground(java.awt.Color.lightGray);
				ivjTextSGML1.setBounds(356, 50, 194, 309);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextSGML1;
	}

	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */

	private void handleException(Throwable exception) {
		exception.printStackTrace(System.err);
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() {

		// Listeners are registered only after initialize() has added every component. The connPtoP
		// calls below then set the initial popup and enabled states.
		addWindowListener(this);
		addFocusListener(this);
		getTextName().addFocusListener(this);
		getTextName().addTextListener(this);
		getCheckbox1().addItemListener(this);
		getTextSchemaName().addTextListener(this);
		getTextKey().addFocusListener(this);
		getTextDataName().addFocusListener(this);
		// The list is wired both as a property-change source and as an item source.
		// Selection-validity changes and item selections are handled separately.
		getListColumns().addPropertyChangeListener(this);
		getMenuItem1().addActionListener(this);
		getMenuItem2().addActionListener(this);
		getButton1().addActionListener(this);
		getButton2().addActionListener(this);
		getButton3().addActionListener(this);
		getListColumns().addItemListener(this);

		connPtoP1SetTarget();
		connPtoP2SetTarget();
		connPtoP3SetTarget();
		connPtoP4SetTarget();
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {

		setName("Db2JournalView");
		// A null layout makes each component's setBounds the only positioning; resizing the frame
		// does not move anything.
		setLayout(null);
		setBackground(java.awt.Color.gray);
		setSize(568, 403);
		setTitle("Db2 Journal");
		add(getListColumns(), getListColumns().getName());
		add(getTextSGML1(), getTextSGML1().getName());
		add(getButton1(), getButton1().getName());
		add(getTextName(), getTextName().getName());
		add(getLabel2(), getLabel2().getName());
		add(getCheckbox1(), getCheckbox1().getName());
		add(getLabel3(), getLabel3().getName());
		add(getTextSchemaName(), getTextSchemaName().getName());
		add(getLabel4(), getLabel4().getName());
		add(getLabel51(), getLabel51().getName());
		add(getTextKey(), getTextKey().getName());
		add(getLabel6(), getLabel6().getName());
		add(getTextDataName(), getTextDataName().getName());
		add(getButton3(), getButton3().getName());
		add(getButton2(), getButton2().getName());
		add(getLabel1(), getLabel1().getName());
		// This must follow the add() calls because the connection setup reads the components'
		// state.
		initConnections();
	}
	/**
	 * itemStateChanged method comment.
	 */
	
	public void itemStateChanged(ItemEvent e) {

		if (e.getSource() == getCheckbox1())
			connEtoC3(e); // Auto commit

		// The selected key is copied into the key field first. connEtoC11 then looks up and shows
		// its data name.
		if (e.getSource() == getListColumns())
			connPtoP3SetTarget();

		if (e.getSource() == this.getListColumns())
			connEtoC11();	
	}

	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	
	public static void main(String[] args) {

		try {
			Db2JournalView aDb2JournalView;
			aDb2JournalView = new Db2JournalView();
			try {
				// The window closer is loaded by reflection. If the class is missing, the failure
				// is ignored and the frame is still shown.
				Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
				Class parmTypes[] = { java.awt.Window.class };
				Object parms[] = { aDb2JournalView };
				java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
				aCtor.newInstance(parms);
			} catch (Throwable exc) {
			}
			aDb2JournalView.setVisible(true);
		} catch (Throwable exception) {

			System.err.println("Exception occurred in main() of com.ibm.dse.tools.externalization.ExternalizationFrame");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * propertyChange method comment.
	 */
	
	public void propertyChange(PropertyChangeEvent evt) {

		// The two selectionIsValid checks keep the Remove menu item and the Remove button enabled
		// in step.
		if (evt.getSource() == getListColumns() && evt.getPropertyName().equals("selectionIsValid"))
			connPtoP2SetTarget();

		if (evt.getSource() == getListColumns() && evt.getPropertyName().equals("selectionIsValid"))
			connPtoP4SetTarget();

		// Any property change from the list, not just selectionIsValid, calls clearFields. That
		// only has an effect when nothing is selected.
		if (evt.getSource() == this.getListColumns())
			connEtoC10();

	}
	/**
	 * setExternalizable method comment.
	 */
	
	public void setExternalizable(Externalizable anExternalizable) {

		// The superclass must store the object first, because the lines below read it back through
		// getExternalizable(). A non-JDBCJournal argument fails at the first cast.
		super.setExternalizable(anExternalizable);
		getTextName().setText(anExternalizable.getName());
		getCheckbox1().setState(((JDBCJournal) getExternalizable()).getAutoCommit());
		getTextSchemaName().setText(((JDBCJournal) getExternalizable()).getSchemaName());

		// The list is emptied and refilled from the table keys, so it never holds stale or
		// duplicate entries. Item order follows the table's key enumeration.
		getListColumns().removeAll();
		java.util.Enumeration e = ((JDBCJournal) getExternalizable()).getColumnsTable().keys();
		while (e.hasMoreElements()) {
			getListColumns().addItem((String) e.nextElement());
		}
	}
	
	/**
	 * textValueChanged method comment.
	 */
	
	public void textValueChanged(TextEvent e) {

		if (e.getSource() == getTextName()) {
			connEtoC2(e);
		}

		if (e.getSource() == getTextSchemaName()) {
			connEtoC4(e);
		}
	}

	/**
	 * windowActivated method comment.
	 */
	
	public void windowActivated(WindowEvent e) {

		super.windowActivated(e);
	}
	/**
	 * windowClosed method comment.
	 */
	
	public void windowClosed(WindowEvent e) {

		super.windowClosed(e);
	}
	/**
	 * windowClosing method comment.
	 */
	
	public void windowClosing(WindowEvent e) {

		// The superclass handler runs before this frame disposes itself. Only closing events from
		// this frame dispose it.
		super.windowClosing(e);

		if (e.getSource() == this)
			connEtoC1(e);
	}

	/**
	 * windowDeactivated method comment.
	 */
	
	public void windowDeactivated(WindowEvent e) {

		super.windowDeactivated(e);
	}

	/**
	 * windowDeiconified method comment.
	 */
	
	public void windowDeiconified(WindowEvent e) {

		super.windowDeiconified(e);
	}

	/**
	 * windowIconified method comment.
	 */
	
	public void windowIconified(WindowEvent e) {

		super.windowIconified(e);
	}

	/**
	 * windowOpened method comment.
	 */
	
	public void windowOpened(WindowEvent e) {

		super.windowOpened(e);
	}

	/**
	 * writeExternalizable method comment.
	 */
	
	public void writeExternalizable() {

		// Every changedX method calls this, so each field edit is written to the SGML area at
		// once.
		writeExternalizable(getTextSGML());
	}
	private static void unused2() {}
}
