/*
 * Runs a forms-printing sample as one AWT window that reads a print operation from the context,
 * lets the user edit the data of a chosen form, and drives the "Print" service. The Initialize
 * button resets Context and Settings, reads the operation "myPrintOp", and fills the form choice
 * from the operation's "sampleReports" keyed collection. Choosing a form rebuilds the field list
 * and the field-name choice from that form's format elements, and edits are written back into the
 * operation's DataFields. Start and Stop control the service and the JobCompletedEvent
 * registration, Print executes the operation and records the job id, and clicking a job shows its
 * result. Every listener callback passes through a connEto* method that catches Throwable, so a
 * failing handler is printed or shown in the message field and never reaches AWT.
 */
package com.ibm.dse.samples.formsprint;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEHandlerNotFoundException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.DlgBox;
import com.ibm.dse.base.EventManager;
import com.ibm.dse.base.FormatDecorator;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.IndexedCollectionFormat;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.KeyedCollectionFormat;
import com.ibm.dse.base.Operation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.formsprint.DSEJobNotFoundException;
import com.ibm.dse.services.formsprint.DSEPrinterException;
import com.ibm.dse.services.formsprint.DataField;
import com.ibm.dse.services.formsprint.FormsRecordFormat;
import com.ibm.dse.services.formsprint.FormsStringFormat;
import com.ibm.dse.services.formsprint.PrintService;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.TextListener;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class FormsPrintView extends Frame implements Handler, ActionListener, FocusListener, ItemListener, MouseListener, TextListener, WindowListener {
	private java.awt.Button ivjAddButton = null;
	private java.awt.Panel ivjContentsPane = null;
	private java.awt.Choice ivjFieldNameChoice = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Button ivjRemoveButton = null;
	private java.awt.TextField ivjTFMessage = null;
	/**
	 * Stays null until initializeFromContext reads it. Every data, format and service method goes
	 * through it, which is why initialize() disables all controls except Initialize.
	 */
	private Operation myPrintOperation = null;
	private Choice ivjFormNameChoice = null;
	private java.awt.TextField ivjFieldValueTF = null;
	/**
	 * Rows are kept in the same order as the entries of the field-name choice, because several
	 * methods select a row by the choice's index or the reverse. Each row also keeps a data path:
	 * a plain name for a top-level field, or "collection.index.name" for a field inside an indexed
	 * collection.
	 */
	private FormsPrintList ivjFieldsList = null;
	/**
	 * Occupies almost the same bounds as the field-name choice, and only one of the two is visible
	 * at a time. It is shown while the user types the name of a new field.
	 */
	private java.awt.TextField ivjFieldNameTF = null;
	/**
	 * Set only around updateFields' own call to updateFieldValueAndType, so that a form whose
	 * choice holds nothing but "(new Field)" does not switch at once into new-field entry.
	 */
	private boolean initializing = false;
	private java.awt.List ivjJobsList = null;
	private java.awt.Label ivjLabel4 = null;
	private Button ivjButtonPrint = null;
	private Button ivjButtonStart = null;
	private Button ivjButtonStop = null;
	private java.awt.Checkbox ivjCheckboxGlobal = null;
	private List ivjJobResultList = null;
	private Label ivjJobResultLabel = null;
	private Button ivjButtonInitialize = null;
	private Panel ivjPanel1 = null;
	private Panel ivjPanel2 = null;
	private Label ivjLabel5 = null;
	private Checkbox ivjCheckboxField = null;
	/**
	 * Holds the Global and Field checkboxes, so at most one of them is selected. The selected one
	 * is read as the type of the field, "GLOBAL" or "FIELD".
	 */
	private java.awt.CheckboxGroup ivjCheckboxGroup1 = null;
	private Label ivjLabel6 = null;
	private Panel ivjPanel3 = null;
	private Panel ivjPanel4 = null;
/**
 * Constructor
 */
public FormsPrintView() {
	// Builds the components, listeners and initial enabled states through initialize().
	super();
	initialize();
}
/**
 * Constructor
 */
public FormsPrintView(String title) {
	super(title);
}
/**
 * The checks are independent ifs. A Remove click runs two connections in order: removeField first,
 * then updateFieldValueAndType, so the value field and checkboxes are refreshed for whatever the
 * choice selects after the removal.
 */
public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
	if (actionEvent.getSource() == getRemoveButton())
		 connEtoC8(actionEvent);
	if (actionEvent.getSource() == getRemoveButton())
		 connEtoC9(actionEvent);
	if (actionEvent.getSource() == getButtonStart()) 
		connEtoC10(actionEvent);
	if (actionEvent.getSource() == getButtonStop()) 
		connEtoC11(actionEvent);
	if (actionEvent.getSource() == getButtonPrint()) 
		connEtoC12(actionEvent);
	if (actionEvent.getSource() == getAddButton()) 
		connEtoC7(actionEvent);
	if (actionEvent.getSource() == getButtonInitialize()) 
		connEtoC2(actionEvent);
}

    /**
     * Saves the name, value and type from the edit controls into both the list and the operation's
     * "sampleReports" data. A name that is already listed modifies that entry, and any other name
     * adds a new one. Add is disabled at the end and is enabled again by the next edit.
     */
    public void addField() throws DSEException{
        String fieldName = getFieldNameChoice().getSelectedItem();
        String fieldValue = getFieldValueTF().getText();
        String fieldType = "FIELD";

        // The Global checkbox decides the type. Otherwise the type stays "FIELD".
        if (getCheckboxGlobal().getState()){
            fieldType = "GLOBAL";
        }
        KeyedCollection fields = (KeyedCollection) this.myPrintOperation.getElementAt("sampleReports");
        FormsPrintList list = getFieldsList();
        int index = list.getFieldPosByName(fieldName);
        FormsPrintField field;
        // For an existing name, the row that is changed is the selected row, not the position
        // found by name. The DataField is then looked up by "<form>.<path>" inside sampleReports,
        // for example "invoice.lines.0.amount" for form "invoice" and path "lines.0.amount".
        if (index != -1){
            index = list.getSelectedIndex();
            String path = list.getFieldByPos(index).getDataFieldPath();
            field = new FormsPrintField(fieldName, fieldValue, fieldType, path);
            list.replaceField(field, index);
            DataField aData = (DataField) fields.getElementAt(getFormNameChoice().getSelectedItem() +"." + path);
            aData.setValue(fieldValue);
            aData.setType(fieldType);
            // A path with a dot belongs to an indexed-collection entry. For such a field the Field
            // checkbox is set again, so the checkbox shows the Field type for it.
            if ( path.indexOf(".") != -1){
                getCheckboxGroup1().setSelectedCheckbox(getCheckboxField());
            }
        }
        else {
            // Uses the choice's selected index as the list position. addFieldName inserts a new
            // name at choice index 0 and selects it, so the new row also goes to position 0 and
            // the two controls stay aligned. The path of a new field is its bare name, which makes
            // it a top-level field.
            list.addField(new FormsPrintField(fieldName, fieldValue, fieldType, fieldName), getFieldNameChoice().getSelectedIndex());
            DataField aData;
            try{
                KeyedCollection what = (KeyedCollection) fields.getElementAt(getFormNameChoice().getSelectedItem());
                aData = (DataField) what.getElementAt(fieldName);
                aData.setValue(fieldValue);
                aData.setType(fieldType);
            }
            catch (DSEObjectNotFoundException e){
                aData = new DataField();
                aData.setName(fieldName);
                aData.setValue(fieldValue);
                aData.setType(fieldType);
                KeyedCollection what = (KeyedCollection) fields.getElementAt(getFormNameChoice().getSelectedItem());
                what.addElement(aData);
            }
        }
        // In the modify branch index already holds the selected row, so only a newly added field
        // needs its position looked up again.
        if (index == -1) index = list.getFieldPosByName(fieldName);
        list.select(index);
        getAddButton().setEnabled(false);
    }

    private void addFieldFields(String name, KeyedCollection whereToFind){
        // Gets the indexedCollection "name" and adds the fields of each of its keyedCollections into the list

        IndexedCollection fields = null;
        try{
            fields = (IndexedCollection) whereToFind.getElementAt(name);
            // Every entry of the indexed collection is a keyed collection of DataFields. Each
            // DataField becomes one list row with path "name.i.fieldName", for example
            // "lines.2.amount", and adds one choice entry, so the list and the choice grow in
            // step.
            for (int i =0; i< fields.size(); i++){
                KeyedCollection keyed = (KeyedCollection) fields.getElementAt(i);
                Enumeration enumeration = keyed.getEnumeration();

                while ( enumeration.hasMoreElements()){
                    DataField aField = (DataField) enumeration.nextElement();

                    FormsPrintField field = new FormsPrintField( aField.getName(),
                                                                (String) aField.getValue(),
                                                                aField.getType(), name +"." + i + "."+  aField.getName());
                    getFieldsList().addField(field);
                    getFieldNameChoice().addItem(aField.getName());
                }
            }
        }
        catch (DSEObjectNotFoundException e){
            System.out.println("Indexed collection named " + name + " not found in context");
        }
    }
	/**
	 * Called when the new-field name box loses focus. It puts the typed name at the top of the
	 * choice and selects it, then shows the choice again in place of the text box. Inserting at 0
	 * moves every other choice entry down by one until addField puts the matching row at list
	 * position 0.
	 */
	private void addFieldName(String what){
        Component fieldNameTF = getFieldNameTF();
        Choice fieldNameChoice = getFieldNameChoice();
        fieldNameChoice.insert(what,0);
        fieldNameChoice.select(0);
        fieldNameTF.setVisible(false);
        fieldNameChoice.setVisible(true);
    }

    /**
     * The row's path is the bare name with no dot. That marks the row as a top-level field, which
     * can be removed and can have its type changed.
     */
    private void addGlobalField(String name, KeyedCollection whereToFind){
        // Tries to find a dataField by the given name and if it finds it adds the
        // name and the value into the list

        DataField aField;
        try{
            aField = (DataField) whereToFind.getElementAt(name);
            FormsPrintField field = new FormsPrintField( aField.getName(), (String) aField.getValue(), aField.getType(), name);
            getFieldsList().addField(field);
            getFieldNameChoice().addItem(aField.getName());
        }
        catch (DSEObjectNotFoundException e){
            ;
        }
    }

	/**
 * connEtoC1:  (FormsPrintView.window.windowClosing(java.awt.event.WindowEvent) --> FormsPrintView.dispose()V)
 */
private void connEtoC1(java.awt.event.WindowEvent arg1) {
	try {
		this.dispose();
	} catch (Throwable ivjExc) {
		// handleException only prints it, so any Throwable from a connection is printed
		// and not passed on.
		handleException(ivjExc);
	}
}
	/**
	 * connEtoC10:  (ButtonStart.action.actionPerformed(java.awt.event.ActionEvent) --> FormsPrintView.startService()V)
	 */
	private void connEtoC10(java.awt.event.ActionEvent arg1) {
		// Any failure while starting the service is printed by handleException, not shown in the
		// window.
		try {
			this.startService();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC11:  (ButtonStop.action.actionPerformed(java.awt.event.ActionEvent) --> FormsPrintView.stopService()V)
	 */
	private void connEtoC11(java.awt.event.ActionEvent arg1) {
		try {
			this.stopService();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC12:  (ButtonPrint.action.actionPerformed(java.awt.event.ActionEvent) --> FormsPrintView.printForm()V)
	 */
	private void connEtoC12(java.awt.event.ActionEvent arg1) {
		try {
			this.printForm();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC13:  (JobsList.mouse.mouseClicked(java.awt.event.MouseEvent) --> FormsPrintView.getJobResult(Ljava.lang.String;)V)
	 */
	private void connEtoC13(java.awt.event.MouseEvent arg1) {
		// If no job is selected, getSelectedItem returns null, and the failure inside getJobResult
		// is caught and printed here.
		try {
			this.getJobResult(getJobsList().getSelectedItem());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC14:  (FieldValueTF.text.textValueChanged(java.awt.event.TextEvent) --> FormsPrintView.enableAddButton()V)
	 */
	private void connEtoC14(java.awt.event.TextEvent arg1) {
		// Runs on every change of the value text, including a change made by setText.
		try {
			this.enableAddButton();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC15:  (CheckboxGlobal.item.itemStateChanged(java.awt.event.ItemEvent) --> FormsPrintView.enableAddButtonIfNecessary()V)
	 */
	private void connEtoC15(java.awt.event.ItemEvent arg1) {
		try {
			this.enableAddButtonIfNecessary();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC16:  (CheckboxField.item.itemStateChanged(java.awt.event.ItemEvent) --> FormsPrintView.enableAddButtonIfNecessary()V)
	 */
	private void connEtoC16(java.awt.event.ItemEvent arg1) {
		try {
			this.enableAddButtonIfNecessary();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC2:  (ButtonInitialize.action.actionPerformed(java.awt.event.ActionEvent) --> FormsPrintView.initializeFromContext()V)
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			this.initializeFromContext();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC3:  (FormNameChoice.item.itemStateChanged(java.awt.event.ItemEvent) --> FormsPrintView.updateFields(Ljava.lang.String;)V)
	 */
	private void connEtoC3(java.awt.event.ItemEvent arg1) {
		try {
			this.updateFields(getFormNameChoice().getSelectedItem());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC4:  (FieldNameChoice.item.itemStateChanged(java.awt.event.ItemEvent) --> FormsPrintView.updateFieldValueAndType()V)
	 */
	private void connEtoC4(java.awt.event.ItemEvent arg1) {
		try {
			this.updateFieldValueAndType();
		} catch (Throwable ivjExc) {
			// Unlike most connections, a failure here is shown as text in the message field
			// through connEtoM5.
			connEtoM5(ivjExc);
		}
	}
	/**
	 * connEtoC5:  (FieldsList.item.itemStateChanged(java.awt.event.ItemEvent) --> FormsPrintView.displaySelectedField(I)V)
	 */
	private void connEtoC5(java.awt.event.ItemEvent arg1) {
		try {
                // Remove is enabled here when the path contains a dot. displaySelectedField then
                // runs updateFieldValueAndType, which sets the Remove button again from the same
                // path.
                FormsPrintField field = new FormsPrintField(getFieldsList().getSelectedItem());
                if (field != null && field.getDataFieldPath().indexOf(".") != -1)
                    getRemoveButton().setEnabled(true);
                displaySelectedField (getFieldsList().getSelectedIndex());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC6:  (FieldNameTF.focus.focusLost(java.awt.event.FocusEvent) --> FormsPrintView.addFieldName(Ljava.lang.String;)V)
	 */
	private void connEtoC6(java.awt.event.FocusEvent arg1) {
		try {
			this.addFieldName(getFieldNameTF().getText());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC7:  (AddButton.action.actionPerformed(java.awt.event.ActionEvent) --> FormsPrintView.addField()V)
	 */
	private void connEtoC7(java.awt.event.ActionEvent arg1) {
		try {
			this.addField();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC8:  (RemoveButton.action.actionPerformed(java.awt.event.ActionEvent) --> FormsPrintView.removeField()V)
	 */
	private void connEtoC8(java.awt.event.ActionEvent arg1) {
		try {
			this.removeField();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC9:  (RemoveButton.action.actionPerformed(java.awt.event.ActionEvent) --> FormsPrintView.updateFieldValueAndType()V)
	 */
	private void connEtoC9(java.awt.event.ActionEvent arg1) {
		try {
			this.updateFieldValueAndType();
		} catch (Throwable ivjExc) {
			// Shows the failure in the message field instead of printing it.
			connEtoM4(ivjExc);
		}
	}
	/**
	 * connEtoM1:  (FormsPrintView.window.windowOpened(java.awt.event.WindowEvent) --> FieldNameTF.visible)
	 */
	private void connEtoM1(java.awt.event.WindowEvent arg1) {
		try {
			this.getFieldNameTF().setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoM2:  (FieldsList.item.itemStateChanged(java.awt.event.ItemEvent) --> TFMessage.text)
	 */
	private void connEtoM2(java.awt.event.ItemEvent arg1) {
		try {
                // Clears the message field when the user picks a row in the list. itemStateChanged
                // calls this before connEtoC5.
                this.getTFMessage().setText(new String());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoM4:  (RemoveButton.action.actionPerformed(java.awt.event.ActionEvent) --> TFMessage.text)
	 */
	private void connEtoM4(Throwable exception) {
		String eventObject;
		try {
                // String.valueOf on a Throwable gives its toString(), which is the class name and
                // the message.
                eventObject = String.valueOf(exception);
			getTFMessage().setText(eventObject);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoM5:  (FieldNameChoice.item.itemStateChanged(java.awt.event.ItemEvent) --> TFMessage.text)
	 */
	private void connEtoM5(Throwable exception) {
		String eventObject;
		try {
                eventObject = String.valueOf(exception);
			getTFMessage().setText(eventObject);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connPtoP1SetTarget:  (CheckboxGroup1.<init>(java.awt.CheckboxGroup)
	 */
	private void connPtoP1SetTarget() {
		try {
			// Both checkboxes must join the same group so that they behave as a pair of radio
			// buttons. connPtoP2SetTarget adds the other one.
			getCheckboxGlobal().setCheckboxGroup(getCheckboxGroup1());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connPtoP2SetTarget:  (CheckboxGroup1.<init>(java.awt.CheckboxGroup)
	 */
	private void connPtoP2SetTarget() {
		try {
			getCheckboxField().setCheckboxGroup(getCheckboxGroup1());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
/**
 * Method to handle the event from the EventManager
 */
public Handler dispatchEvent(DSEEventObject event) {

	// Builds one text with the event name and one "key -> value" line per parameter, then shows it
	// in a modal dialog. The lines follow the Hashtable's enumeration order, which is not the
	// order the parameters were added in.
	String s = event.getName() + " event received: \n";
	Hashtable h = event.getParameters();
	Enumeration keys = h.keys();
	while (keys.hasMoreElements()) {
		String key = (String)keys.nextElement();
		s += key + " -> " + h.get(key) + "\n";
	}
	DlgBox dlgBox = new DlgBox(this);
	dlgBox.showModalDlgBox("PrintFormsSample",s);

	return null;
}
    /**
     * Relies on list row i and choice entry i being the same field. Selecting the choice in code
     * does not fire an item event, so updateFieldValueAndType is called directly, and Add is
     * disabled until the next edit.
     */
    public void displaySelectedField (int index){
        getFieldNameChoice().select(index);
        this.updateFieldValueAndType();
        this.getAddButton().setEnabled(false);
    }

    /**
     * Enables Add only when the value is not empty and differs from the selected row's value or
     * type. For example, with a selected row of value "10" and type GLOBAL, typing "100" enables
     * Add, and typing back "10" leaves it as it was. This method never disables Add.
     */
    private void enableAddButton(){
        String fieldType;
        if (getCheckboxGroup1().getSelectedCheckbox() == getCheckboxGlobal())
            fieldType = "GLOBAL";
        else{
            fieldType = "FIELD";
        }
        String fieldValue = getFieldValueTF().getText();
        // getSelectedField can return null, as removeField's check shows. In that case this call
        // fails, and connEtoC14 prints the exception.
        if (!fieldValue.equals("")  && (!fieldValue.equals(getFieldsList().getSelectedField().getFieldValue()) || ( !  fieldType.equals(getFieldsList().getSelectedField().getFieldType()))) ){
            getAddButton().setEnabled(true);
        }
    }

    private void enableAddButtonIfNecessary(){
        Checkbox aCheckbox = getCheckboxGroup1().getSelectedCheckbox();
        String fieldType;
        if (aCheckbox == getCheckboxGlobal()){
            fieldType = "GLOBAL";
        }
        else{
            fieldType = "FIELD";
        }

        String fieldValue = getFieldValueTF().getText();
        // A top-level row (no dot in its path) can change its type, so Add is enabled to save the
        // change. For a row inside an indexed collection, the Field checkbox is selected again.
        if (getFieldsList().getSelectedField().getDataFieldPath().indexOf(".") == -1)
              getAddButton().setEnabled(true);
        else
            getCheckboxGroup1().setSelectedCheckbox(getCheckboxField());
    }
/**
 * Method to handle events for the FocusListener interface.
 * @param e java.awt.event.FocusEvent
 */
public void focusGained(java.awt.event.FocusEvent e) {}
/**
 * Method to handle events for the FocusListener interface.
 * @param e java.awt.event.FocusEvent
 */
public void focusLost(java.awt.event.FocusEvent e) {
	// Leaving the new-name box is what commits the typed name to the choice.
	if (e.getSource() == getFieldNameTF()) 
		connEtoC6(e);
}
/**
 * Return the AddButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getAddButton() {
	// Like every getXxx component method below, this creates the component on first call and
	// caches it. Bounds are absolute pixels because the parent panels use a null layout.
	if (ivjAddButton == null) {
		try {
			ivjAddButton = new java.awt.Button();
			ivjAddButton.setName("AddButton");
			ivjAddButton.setBounds(365, 110, 98, 26);
			ivjAddButton.setActionCommand("Add  / Modify ");
			ivjAddButton.setLabel("Add  / Modify ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAddButton;
}
/**
 * Return the ButtonInitialize property value.
 * @return java.awt.Button
 */
private java.awt.Button getButtonInitialize() {
	if (ivjButtonInitialize == null) {
		try {
			ivjButtonInitialize = new java.awt.Button();
			ivjButtonInitialize.setName("ButtonInitialize");
			ivjButtonInitialize.setBounds(26, 24, 125, 30);
			ivjButtonInitialize.setActionCommand("Initialize");
			ivjButtonInitialize.setLabel("Initialize");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonInitialize;
}
/**
 * Return the ButtonPrint property value.
 * @return java.awt.Button
 */
private Button getButtonPrint() {
	if (ivjButtonPrint == null) {
		try {
			ivjButtonPrint = new java.awt.Button();
			ivjButtonPrint.setName("ButtonPrint");
			ivjButtonPrint.setBounds(175, 24, 125, 30);
			ivjButtonPrint.setLabel("PRINT");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonPrint;
}
/**
 * Return the ButtonStart property value.
 * @return java.awt.Button
 */
private Button getButtonStart() {
	if (ivjButtonStart == null) {
		try {
			ivjButtonStart = new java.awt.Button();
			ivjButtonStart.setName("ButtonStart");
			ivjButtonStart.setBounds(26, 65, 125, 30);
			ivjButtonStart.setLabel("Start Service");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonStart;
}
/**
 * Return the ButtonStop property value.
 * @return java.awt.Button
 */
private Button getButtonStop() {
	if (ivjButtonStop == null) {
		try {
			ivjButtonStop = new java.awt.Button();
			ivjButtonStop.setName("ButtonStop");
			ivjButtonStop.setBounds(175, 65, 125, 30);
			ivjButtonStop.setLabel("Stop Service");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonStop;
}
/**
 * Return the CheckboxField property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckboxField() {
	if (ivjCheckboxField == null) {
		try {
			ivjCheckboxField = new java.awt.Checkbox();
			ivjCheckboxField.setName("CheckboxField");
			ivjCheckboxField.setBackground(new java.awt.Color(200,200,200));
			ivjCheckboxField.setBounds(242, 176, 91, 23);
			ivjCheckboxField.setLabel("Field");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxField;
}
/**
 * Return the CheckboxGlobal property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCheckboxGlobal() {
	if (ivjCheckboxGlobal == null) {
		try {
			ivjCheckboxGlobal = new java.awt.Checkbox();
			ivjCheckboxGlobal.setName("CheckboxGlobal");
			ivjCheckboxGlobal.setBackground(new java.awt.Color(200,200,200));

			ivjCheckboxGlobal.setBounds(129, 176, 91, 23);
			ivjCheckboxGlobal.setLabel("Global");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxGlobal;
}
/**
 * Return the CheckboxGroup1 property value.
 * @return java.awt.CheckboxGroup
 */
private java.awt.CheckboxGroup getCheckboxGroup1() {
	if (ivjCheckboxGroup1 == null) {
		try {
			ivjCheckboxGroup1 = new java.awt.CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckboxGroup1;
}
/**
	* Return the ContentsPane property value.
	* @return java.awt.Panel
	*/
	private java.awt.Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			// A null layout lets the children's setBounds values place them directly. The message
			// field sits below the two panels.
			ivjContentsPane.setLayout(null);
			getContentsPane().add(getTFMessage(), getTFMessage().getName());
			getContentsPane().add(getPanel1(), getPanel1().getName());
			getContentsPane().add(getPanel2(), getPanel2().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
 * Return the FieldNameChoice property value.
 * @return java.awt.Choice
 */
private java.awt.Choice getFieldNameChoice() {
	if (ivjFieldNameChoice == null) {
		try {
			ivjFieldNameChoice = new java.awt.Choice();
			ivjFieldNameChoice.setName("FieldNameChoice");
			ivjFieldNameChoice.setBackground(java.awt.SystemColor.controlLtHighlight);
			// Nearly the same bounds as the name text field, because the two take turns being
			// visible.
			ivjFieldNameChoice.setBounds(22, 138, 131, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFieldNameChoice;
}
/**
 * Return the FieldNameTF property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getFieldNameTF() {
	if (ivjFieldNameTF == null) {
		try {
			ivjFieldNameTF = new java.awt.TextField();
			ivjFieldNameTF.setName("FieldNameTF");
			ivjFieldNameTF.setBackground(java.awt.SystemColor.activeCaptionText);
			ivjFieldNameTF.setBounds(24, 139, 131, 23);
			ivjFieldNameTF.setEnabled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFieldNameTF;
}
/**
 * Return the FieldsList property value.
 * @return FormsPrintList
 */
private FormsPrintList getFieldsList() {
	if (ivjFieldsList == null) {
		try {
			ivjFieldsList = new FormsPrintList();
			ivjFieldsList.setName("FieldsList");
			ivjFieldsList.setBackground(java.awt.SystemColor.activeCaptionText);
			ivjFieldsList.setBounds(481, 37, 266, 180);
		} catch (java.lang.Throwable ivjExc) {
			 handleException(ivjExc);
		}
	}
	return ivjFieldsList;
}
/**
 * Return the FieldValueTF property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getFieldValueTF() {
	if (ivjFieldValueTF == null) {
		try {
			ivjFieldValueTF = new java.awt.TextField();
			ivjFieldValueTF.setName("FieldValueTF");
			ivjFieldValueTF.setBackground(java.awt.SystemColor.activeCaptionText);
			ivjFieldValueTF.setBounds(185, 138, 131, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFieldValueTF;
}
/**
 * Return the FormNameChoice property value.
 * @return java.awt.Choice
 */
private Choice getFormNameChoice() {
	if (ivjFormNameChoice == null) {
		try {
			ivjFormNameChoice = new java.awt.Choice();
			ivjFormNameChoice.setName("FormNameChoice");
			ivjFormNameChoice.setBackground(java.awt.SystemColor.activeCaptionText);
			ivjFormNameChoice.setBounds(22, 51, 197, 23);
			ivjFormNameChoice.setEnabled(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFormNameChoice;
}
/**
 * Shows the result of the job selected in the jobs list ("job with id <n>").
 */
public void getJobResult(String selectedItem){
    // Strips the 12-character prefix "job with id " that printForm writes, so "job with id 42"
    // gives "42" and then jobId 42. Text that is not a number makes the Long constructor throw
    // NumberFormatException, which connEtoC13 catches and prints.
    String id = selectedItem.substring(12);
    long jobId = new Long(id);
    try {
        KeyedCollection result = ((PrintService)(this.myPrintOperation.getService("Print"))).getJobResult(jobId);
        getJobResultList().removeAll();
        getJobResultLabel().setText("Result for Job with id=" + jobId);
        Enumeration enumeration = result.getEnumeration();
        while (enumeration.hasMoreElements()){
            com.ibm.dse.base.DataField elem = (com.ibm.dse.base.DataField) enumeration.nextElement();
            // Each entry is inserted at index 0, so the result list shows the fields in the
            // reverse of the enumeration order.
            getJobResultList().add(elem.getName() + " -> " + elem.getValue(), 0);
        }
     }
    catch (DSEJobNotFoundException e){
        // A job id unknown to the service, or a missing service, is reported in a dialog, and the
        // previous result stays shown.
        new DlgBox(this).showModalDlgBox("PrintFormsSample",e.getMessage());
    }
    catch (DSEObjectNotFoundException e){
        new DlgBox(this).showModalDlgBox("PrintFormsSample",e.getMessage());
    }
}
/**
 * Return the JobResultLabel property value.
 * @return java.awt.Label
 */
private Label getJobResultLabel() {
	if (ivjJobResultLabel == null) {
		try {
			ivjJobResultLabel = new java.awt.Label();
			ivjJobResultLabel.setName("JobResultLabel");
			ivjJobResultLabel.setText("Job Result");
			ivjJobResultLabel.setBackground(new java.awt.Color(200,200,200));
			ivjJobResultLabel.setBounds(538, 6, 199, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJobResultLabel;
}
/**
 * Return the JobResultList property value.
 * @return java.awt.List
 */
private List getJobResultList() {
	if (ivjJobResultList == null) {
		try {
			ivjJobResultList = new java.awt.List();
			ivjJobResultList.setName("JobResultList");
			ivjJobResultList.setBackground(java.awt.SystemColor.activeCaptionText);
			ivjJobResultList.setBounds(538, 28, 201, 81);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJobResultList;
}
/**
 * Return the JobsList property value.
 * @return java.awt.List
 */
private java.awt.List getJobsList() {
	if (ivjJobsList == null) {
		try {
			ivjJobsList = new java.awt.List();
			ivjJobsList.setName("JobsList");
			ivjJobsList.setBackground(java.awt.SystemColor.activeCaptionText);
			ivjJobsList.setBounds(365, 28, 144, 81);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJobsList;
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("Form name");
			ivjLabel1.setBackground(new java.awt.Color(200,200,200));
			ivjLabel1.setBounds(23, 27, 197, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label2 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setText("Field name");
			ivjLabel2.setBackground(new java.awt.Color(200,200,200));
			ivjLabel2.setBounds(23, 113, 131, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return the Label3 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setText("Field value");
			ivjLabel3.setBackground(new java.awt.Color(200,200,200));
			ivjLabel3.setBounds(185, 113, 131, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Return the Label4 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setText("Jobs List");
			ivjLabel4.setBackground(new java.awt.Color(200,200,200));
			ivjLabel4.setBounds(366, 6, 143, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Return the Label5 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new java.awt.Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setText("List of Fields");
			ivjLabel5.setBounds(481, 14, 262, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
/**
 * Return the Label6 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel6() {
	if (ivjLabel6 == null) {
		try {
			ivjLabel6 = new java.awt.Label();
			ivjLabel6.setName("Label6");
			ivjLabel6.setText("Field type");
			ivjLabel6.setBackground(new java.awt.Color(200,200,200));
			ivjLabel6.setBounds(26, 176, 87, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel6;
}
/**
 * Return the Panel1 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(null);
			ivjPanel1.setBackground(new java.awt.Color(200,200,200));
			ivjPanel1.setBounds(24, 247, 756, 120);
			getPanel1().add(getButtonInitialize(), getButtonInitialize().getName());
			getPanel1().add(getButtonStart(), getButtonStart().getName());
			getPanel1().add(getButtonPrint(), getButtonPrint().getName());
			getPanel1().add(getButtonStop(), getButtonStop().getName());
			getPanel1().add(getLabel4(), getLabel4().getName());
			getPanel1().add(getJobsList(), getJobsList().getName());
			getPanel1().add(getJobResultLabel(), getJobResultLabel().getName());
			getPanel1().add(getJobResultList(), getJobResultList().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
/**
 * Return the Panel2 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel2() {
	if (ivjPanel2 == null) {
		try {
			ivjPanel2 = new java.awt.Panel();
			ivjPanel2.setName("Panel2");
			ivjPanel2.setLayout(null);
			ivjPanel2.setBackground(new java.awt.Color(200,200,200));
			// The controls are added before Panel3 and Panel4. In AWT, components added earlier
			// are drawn on top, so the two background panels end up behind the field controls.
			ivjPanel2.setBounds(24, 11, 755, 228);
			getPanel2().add(getLabel1(), getLabel1().getName());
			getPanel2().add(getFormNameChoice(), getFormNameChoice().getName());
			getPanel2().add(getLabel2(), getLabel2().getName());
			getPanel2().add(getFieldNameChoice(), getFieldNameChoice().getName());
			getPanel2().add(getFieldNameTF(), getFieldNameTF().getName());
			getPanel2().add(getLabel3(), getLabel3().getName());
			getPanel2().add(getFieldValueTF(), getFieldValueTF().getName());
			getPanel2().add(getAddButton(), getAddButton().getName());
			getPanel2().add(getRemoveButton(), getRemoveButton().getName());
			getPanel2().add(getFieldsList(), getFieldsList().getName());
			getPanel2().add(getCheckboxGlobal(), getCheckboxGlobal().getName());
			getPanel2().add(getLabel5(), getLabel5().getName());
			getPanel2().add(getCheckboxField(), getCheckboxField().getName());
			getPanel2().add(getLabel6(), getLabel6().getName());
			getPanel2().add(getPanel3(), getPanel3().getName());
			getPanel2().add(getPanel4(), getPanel4().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel2;
}
/**
 * Return the Panel3 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel3() {
	if (ivjPanel3 == null) {
		try {
			ivjPanel3 = new java.awt.Panel();
			ivjPanel3.setName("Panel3");
			ivjPanel3.setLayout(null);
			ivjPanel3.setBackground(new java.awt.Color(200,200,200));
			ivjPanel3.setBounds(20, 103, 317, 100);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel3;
}
/**
 * Return the Panel4 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel4() {
	if (ivjPanel4 == null) {
		try {
			ivjPanel4 = new java.awt.Panel();
			ivjPanel4.setName("Panel4");
			ivjPanel4.setLayout(null);
			ivjPanel4.setBackground(new java.awt.Color(230,230,230));
			ivjPanel4.setBounds(17, 101, 323, 105);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel4;
}
/**
 * Return the RemoveButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getRemoveButton() {
	if (ivjRemoveButton == null) {
		try {
			ivjRemoveButton = new java.awt.Button();
			ivjRemoveButton.setName("RemoveButton");
			ivjRemoveButton.setBounds(365, 153, 98, 26);
			ivjRemoveButton.setLabel("Remove");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRemoveButton;
}
/**
 * Return the TFMessage property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTFMessage() {
	if (ivjTFMessage == null) {
		try {
			ivjTFMessage = new java.awt.TextField();
			ivjTFMessage.setName("TFMessage");
			ivjTFMessage.setBackground(java.awt.SystemColor.textHighlightText);
			ivjTFMessage.setBounds(2, 370, 796, 29);
			ivjTFMessage.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTFMessage;
}
/**
 * Registers this view in the EventManager as a handler of the given event
 */
public void handleEvent (String event,String handle,Context context) throws DSEInvalidArgumentException {
	// After this registration, the EventManager delivers matching events to dispatchEvent.
	EventManager.addHandler(this, event, handle, context);
}
/**
 * Registers this view in the EventManager as a handler of the given event
 */
public void handleEvent (String event,String handle,Context context,String sourceId) throws DSEInvalidArgumentException {
	EventManager.addHandler(this, event, handle, context, sourceId);
}
/**
 * Exceptions thrown by the connections are printed
 */
private void handleException(Throwable exception) {
	// Only prints the stack trace to stderr. Nothing is shown to the user, and nothing is thrown
	// again.
	exception.printStackTrace(System.err);
}
/**
 * Method to connect events and handlers
 */
private void initConnections() {
	/* Adding listeners */
	this.addWindowListener(this);//(FormsPrintView.window.windowClosing(java.awt.event.WindowEvent)-->FormsPrintView.dispose()V)
	// This frame is the single listener for every component. The dispatch methods then tell the
	// sources apart by identity.
	getFormNameChoice().addItemListener(this);//(FormNameChoice.item.itemStateChanged(java.awt.event.ItemEvent)-->FormsPrintView.updateFields(Ljava.lang.String;)V)
	getFieldNameChoice().addItemListener(this);//(FieldNameChoice.item.itemStateChanged(java.awt.event.ItemEvent)-->FormsPrintView.updateFieldValueAndType()V)
	getFieldNameTF().addFocusListener(this);
	getFieldsList().addItemListener(this);
	getRemoveButton().addActionListener(this);
	getButtonStart().addActionListener(this);
	getButtonStop().addActionListener(this);
	getButtonPrint().addActionListener(this);
	getAddButton().addActionListener(this);
	getJobsList().addMouseListener(this);
	getButtonInitialize().addActionListener(this);
	getFieldValueTF().addTextListener(this);
	getCheckboxGlobal().addItemListener(this);
	getCheckboxField().addItemListener(this);

	/* Putting both type checkboxes in the same group. */

	connPtoP1SetTarget();
	connPtoP2SetTarget();
}
/**
 * Initialize the class.
 */
private void initialize() {
	// Sets a fixed 801x427 size that cannot be resized, to match the absolute bounds of the
	// children.
	setName("FormsPrintView");
	setTitle("FormsPrint sample application");
	setLayout(new java.awt.BorderLayout());
	setSize(801, 427);
	setResizable(false);
	add(getContentsPane(), BorderLayout.CENTER);
	initConnections();

        // Everything except Initialize starts disabled, because each of these controls needs
        // myPrintOperation, which is still null.
        getAddButton().setEnabled(false);
        getRemoveButton().setEnabled(false);
        getButtonStart().setEnabled(false);
        getButtonStop().setEnabled(false);
        getButtonPrint().setEnabled(false);
        getFormNameChoice().setEnabled(false);
        getFieldNameChoice().setEnabled(false);
        getFieldValueTF().setEnabled(false);
        getCheckboxGlobal().setEnabled(false);
        getCheckboxField().setEnabled(false);
        getFieldsList().setEnabled(false);
        getJobsList().setEnabled(false);
        getJobResultList().setEnabled(false);
}
    /**
     * Called only after myPrintOperation is set. Initialize is disabled as its first step, so a
     * failure before this point leaves Initialize available to try again.
     */
    public void initializeComponents() throws DSEObjectNotFoundException, IOException{
    getButtonInitialize().setEnabled(false);
    getButtonStart().setEnabled(true);
    getFormNameChoice().setEnabled(true);
    getFieldNameChoice().setEnabled(true);
    getFieldValueTF().setEnabled(true);
    getCheckboxGlobal().setEnabled(true);
    getCheckboxField().setEnabled(true);
    getFieldsList().setEnabled(true);

    KeyedCollection aCollection = (KeyedCollection) this.myPrintOperation.getElementAt("sampleReports");
    Enumeration enumeration = aCollection.getEnumeration();
    // Each child of "sampleReports" is taken as one form, and its name is added to the form
    // choice. The first item added to an AWT Choice becomes its selection.
    while (enumeration.hasMoreElements()){
        KeyedCollection element = (KeyedCollection) enumeration.nextElement();
        getFormNameChoice().addItem(element.getName());
    }
    // Adding items does not fire an item event, so the fields of the first form are loaded by an
    // explicit call here.
    updateFields(getFormNameChoice().getSelectedItem());
}
    public void initializeFromContext(){
    	try {
    		getTFMessage().setText("Initializing environment....");
    		// Both resets run before the operation is read, so that reading starts from a fresh
    		// context and fresh settings.
    		Context.reset();
    		Settings.reset();
    		Settings.initializeExternalizers();
    		getTFMessage().setText("Instantiating print operation....");
    		// Reads the operation definition named "myPrintOp". Its data must contain a
    		// "sampleReports" keyed collection, and it must provide a "Print" service.
    		this.myPrintOperation = (Operation) DSEOperation.readObject("myPrintOp");
    		getTFMessage().setText("Print operation instantiated");
    		initializeComponents();
    		}
    	catch (DSEException e){
            DlgBox dlgBox = new DlgBox (this);
    		dlgBox.showModalDlgBox("PrintFormsSample","Exception while reading information from context: " + e.getMessage());
    		}
    	catch (IOException e){
           DlgBox dlgBox = new DlgBox (this);
    		dlgBox.showModalDlgBox("PrintFormsSample", e.getMessage());
    		}
    	catch (Throwable e){
           DlgBox dlgBox = new DlgBox (this);
    		dlgBox.showModalDlgBox("PrintFormsSample", "Exception while reading information from context: " + e);
    		}
    }
public void itemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// For a click on the field list, connEtoM2 (which clears the message) runs before connEtoC5
	// (which shows the row), because of the order of these checks.
	if (itemEvent.getSource() == getFormNameChoice()) 
		 connEtoC3(itemEvent);
	if (itemEvent.getSource() == getFieldNameChoice()) 
		 connEtoC4(itemEvent);
	if (itemEvent.getSource() == getFieldsList()) 
		 connEtoM2(itemEvent);
	if (itemEvent.getSource() == getCheckboxGlobal()) 
		 connEtoC15(itemEvent);
	if (itemEvent.getSource() == getCheckboxField()) 
		 connEtoC16(itemEvent);
	if (itemEvent.getSource() == getFieldsList()) 
		 connEtoC5(itemEvent);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		FormsPrintView aFormsPrintView;
		aFormsPrintView = new FormsPrintView();
		try {
			// Attaches the optional WindowCloser class by reflection when it is on the classpath.
			// If it is missing, the failure is ignored, and windowClosing still disposes the
			// frame.
			Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class params[] = {java.awt.Window.class};
			java.lang.reflect.Constructor constructor = aCloserClass.getConstructor(params);
			Object parms[] = {aFormsPrintView};
			constructor.newInstance(parms);
		} catch (Throwable exception) {};
		aFormsPrintView.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Frame");
		exception.printStackTrace(System.out);
	}
}
/**
 * Method to handle events for the MouseListener interface.
 * @param mouseEvent java.awt.event.MouseEvent
 */
public void mouseClicked(java.awt.event.MouseEvent mouseEvent) {
	// Fires on any click in the jobs list, including a click outside a row. connEtoC13 then passes
	// the current selection, which may be null.
	if (mouseEvent.getSource() == getJobsList()) 
		 connEtoC13(mouseEvent);
}
/**
 * Method to handle events for the MouseListener interface.
 * @param e java.awt.event.MouseEvent
 */
public void mouseEntered(java.awt.event.MouseEvent e) {}
/**
 * Method to handle events for the MouseListener interface.
 * @param e java.awt.event.MouseEvent
 */
public void mouseExited(java.awt.event.MouseEvent e) {}
/**
 * Method to handle events for the MouseListener interface.
 * @param e java.awt.event.MouseEvent
 */
public void mousePressed(java.awt.event.MouseEvent e) {}
/**
 * Method to handle events for the MouseListener interface.
 * @param e java.awt.event.MouseEvent
 */
public void mouseReleased(java.awt.event.MouseEvent e) {}
/**
 * Prints the selected form and adds the new job to the jobs list.
 */
public void printForm() {
    try{
        // The form to print is passed to the operation through its "formName" data element before
        // execute().
        this.myPrintOperation.setValueAt("formName", getFormNameChoice().getSelectedItem());
        myPrintOperation.execute();
        // Reads the new job id from the operation's "jobId" element. The "job with id " prefix
        // must stay exactly 12 characters long, because getJobResult cuts it off by that offset.
        getJobsList().add("job with id " + String.valueOf((String) this.myPrintOperation.getValueAt("jobId")));
    }
    catch (DSEPrinterException e){
        new DlgBox(this).showModalDlgBox("PrintFormsSample", "Exception trying to print form: "+ e.getMessage());
    }
    catch (Exception e){
        new DlgBox(this).showModalDlgBox("PrintFormsSample", "Exception trying to print form: "+ e.getMessage());
    }
}
    /**
     * Removes the selected row and its choice entry, clears the value field, disables Remove, then
     * sets the form's data element of that name to null.
     */
    public void removeField (){
        FormsPrintField field = getFieldsList().getSelectedField();
        if (field == null)
            new DlgBox(this).showModalDlgBox("PrintFormsSample","To remove one item you must select one.");
        else{
            getFieldsList().removeField(field);
            getFieldValueTF().setText("");
            // Choice.remove(String) removes the first entry with that text, which is the entry for
            // the removed row when names are unique.
            getFieldNameChoice().remove(field.getFieldName());
            getRemoveButton().setEnabled(false);
            try{
                ((KeyedCollection) (((KeyedCollection) this.myPrintOperation.getElementAt("sampleReports")).getElementAt(getFormNameChoice().getSelectedItem()))).setValueAt(field.getFieldName(), null);
            }
            catch (DSEException e){
                ;
            }
        }
    }
    public void startHandlingEvents(){
        try
        {
            PrintService printService = (PrintService)myPrintOperation.getService("Print");
            // Registers for "JobCompletedEvent" from the "Print" handle in the operation's
            // context. Each such event then opens a dialog through dispatchEvent.
            handleEvent("JobCompletedEvent", "Print", myPrintOperation.getContext());
        }
        catch (DSEException e){
            new DlgBox(this).showModalDlgBox("PrintFormsSample","Exception trying to start handling events: "+ e.getMessage());
        }
    }
public void startService(){
    try {
        PrintService ps = (PrintService)this.myPrintOperation.getService("Print");
        // The buttons and lists change only after initialize() succeeds. On failure a dialog
        // appears and Start stays enabled.
        ps.initialize();
        getButtonStart().setEnabled(false);
        getButtonStop().setEnabled(true);
        getButtonPrint().setEnabled(true);
        getJobsList().setEnabled(true);
        getJobResultList().setEnabled(true);
        // Event registration happens after the service starts, and stopService removes it again,
        // so Start and Stop must alternate.
        startHandlingEvents();
        getTFMessage().setText("Service started. Status is :" + ps.getStatus());
    }
    catch (DSEObjectNotFoundException e){
        new DlgBox(this).showModalDlgBox("PrintFormsSample", "Exception trying to get the print service: "+ e.getMessage());
    }
    catch (DSEPrinterException e){
        new DlgBox(this).showModalDlgBox("PrintFormsSample", "Exception trying to start print service: "+ e.getMessage());
    }

}
public void stopHandlingEvent (String event,String handle,Context context) throws DSEInvalidArgumentException, DSEHandlerNotFoundException{
	EventManager.removeHandler(this, event, handle, context);
}
/**
 * Removes this view from the EventManager handlers of the given event
 */
public void stopHandlingEvent (String event,String handle,Context context,String sourceId) throws DSEInvalidArgumentException, DSEHandlerNotFoundException {
	EventManager.removeHandler(this, event, handle, context, sourceId);
}
    public void stopHandlingEvents(){
        try{
            stopHandlingEvent ("JobCompletedEvent","Print", this.myPrintOperation.getContext());
        }
        catch (DSEException e){
            new DlgBox(this).showModalDlgBox("PrintFormsSample","Exception trying to stop handling events: "+ e.getMessage());
        }
    }
    public void stopService() throws DSEObjectNotFoundException{
    // A missing service throws out of this method to connEtoC11, which prints it. In that case no
    // control changes.
    PrintService ps = (PrintService) this.myPrintOperation.getService("Print");
    ps.shutdown();
    getButtonStart().setEnabled(true);
    getButtonStop().setEnabled(false);
    getButtonPrint().setEnabled(false);
    // Clears both job lists, because their ids refer to jobs of the service that was just stopped.
    getJobsList().removeAll();
    getJobResultList().removeAll();
    getJobsList().setEnabled(false);
    getJobResultList().setEnabled(false);
    getTFMessage().setText("Service stopped");
    // Unregisters the JobCompletedEvent handler after shutdown. A failure to unregister is shown
    // in a dialog.
    this.stopHandlingEvents();
}
/**
 * Method to handle events for the TextListener interface.
 * @param textEvent java.awt.event.TextEvent
 */
public void textValueChanged(java.awt.event.TextEvent textEvent) {
	// Only the value field is a text-event source. The name box commits its text on focus loss
	// instead.
	if (textEvent.getSource() == getFieldValueTF()) 
		 connEtoC14(textEvent);
}
    /**
     * Rebuilds the field list and the field-name choice from the named form's format elements,
     * filling values and types from the matching keyed collection under "sampleReports". Both
     * controls are emptied first, so switching forms never mixes rows.
     */
    public void updateFields (String formName){
        KeyedCollectionFormat form = null;
        KeyedCollection data = null;
        this.getFieldsList().removeAll();
        this.getFieldNameChoice().removeAll();
        try {
            form= (FormsRecordFormat) this.myPrintOperation.getFormat(formName);
        }
        catch (DSEInvalidArgumentException e){
            ;
        }
        // If the operation has no format of this name, the form is reported and the list and
        // choice stay empty. Not even "(new Field)" is added.
        if (form == null) {
            new DlgBox (this).showModalDlgBox("PrintFormsSample", "Error: print operation does not have a format named: " + formName);
            return;
        }
        try{
            KeyedCollection samples = (KeyedCollection) this.myPrintOperation.getElementAt("sampleReports");
            data = (KeyedCollection) samples.getElementAt(formName);
        }
        catch (DSEObjectNotFoundException e){;}
        for (int i=0;i<form.getElements().size();i++){
            FormatElement element = (FormatElement) form.getElements().elementAt(i);
        // A FormsStringFormat becomes one top-level row. An IndexedCollectionFormat, or a
        // decorator wrapping one, becomes one row per field of each entry. Any other element adds
        // nothing.
        if (element instanceof FormsStringFormat){
            this.addGlobalField(element.getDataElementName(), data);
        }
        else{
            if (element instanceof IndexedCollectionFormat){
                this.addFieldFields(element.getDataElementName(), data);
            }
            else
                if (element instanceof FormatDecorator && (((FormatDecorator) element).getDecorated()) instanceof IndexedCollectionFormat){
                    this.addFieldFields(element.getDataElementName(), data);
                }
            }
        }
        // "(new Field)" is added last, so it always follows the field entries. select(0) picks the
        // first field, or the sentinel when the form has no fields.
        getFieldNameChoice().addItem("(new Field)");
        getFieldNameChoice().select(0);
        // With no fields, index 0 is "(new Field)". The flag makes updateFieldValueAndType skip
        // the switch to name entry for this call only, and it is cleared on both paths.
        this.initializing = true;
        this.updateFieldValueAndType();
        this.initializing = false;
        getAddButton().setEnabled(false);
    }
    /**
     * Shows the field selected in the name choice. Choice index i selects list row i, and the
     * row's value and type fill the value box and checkboxes. Selecting "(new Field)" instead
     * switches the name choice to a text box for typing a new name.
     */
    public void updateFieldValueAndType(){
        String formName = getFormNameChoice().getSelectedItem();
        String fieldName = getFieldNameChoice().getSelectedItem();

        if (!fieldName.equals("(new Field)")) {
            int position = getFieldNameChoice().getSelectedIndex();
            getFieldsList().select(position);
            FormsPrintField field = getFieldsList().getSelectedField();
            getFieldValueTF().setText(field.getFieldValue());
            if (field.getFieldType().equals("GLOBAL"))
                getCheckboxGroup1().setSelectedCheckbox(getCheckboxGlobal());
            else
                getCheckboxGroup1().setSelectedCheckbox(getCheckboxField());
            getAddButton().setEnabled(false);
            // Remove is enabled only for top-level rows, whose path has no dot. Rows inside
            // indexed collections cannot be removed.
            if (field.getDataFieldPath().indexOf(".") == -1)
                getRemoveButton().setEnabled(true);
            else getRemoveButton().setEnabled(false);
        } else {
            if (initializing) {
                initializing = false;
            }
            else{
                // Starts a new field as Global with empty name and value. Focus goes to the name
                // box, and when the box loses focus, addFieldName puts the name into the choice.
                getCheckboxGroup1().setSelectedCheckbox(getCheckboxGlobal());
                getFieldNameTF().setText("");
                getFieldValueTF().setText("");
                // make the field to be a textfield
                getFieldNameChoice().setVisible(false);
                getFieldNameTF().setVisible(true);
                getAddButton().setEnabled(false);
                getFieldNameTF().requestFocus();
            }
        }
    }
/**
 * Method to handle events for the WindowListener interface.
 * @param e java.awt.event.WindowEvent
 */
public void windowActivated(java.awt.event.WindowEvent e) {}
/**
 * Method to handle events for the WindowListener interface.
 * @param e java.awt.event.WindowEvent
 */
public void windowClosed(java.awt.event.WindowEvent e) {}
/**
 * Method to handle events for the WindowListener interface.
 * @param windowEvent java.awt.event.WindowEvent
 */
public void windowClosing(java.awt.event.WindowEvent windowEvent) {
	// Disposes the frame on close. No exit call is made here.
	if (windowEvent.getSource() == this) 
		 connEtoC1(windowEvent);
}
/**
 * Method to handle events for the WindowListener interface.
 * @param e java.awt.event.WindowEvent
 */
public void windowDeactivated(java.awt.event.WindowEvent e) {}
/**
 * Method to handle events for the WindowListener interface.
 * @param e java.awt.event.WindowEvent
 */
public void windowDeiconified(java.awt.event.WindowEvent e) {}
/**
 * Method to handle events for the WindowListener interface.
 * @param e java.awt.event.WindowEvent
 */
public void windowIconified(java.awt.event.WindowEvent e) {}
/**
 * Method to handle events for the WindowListener interface.
 * @param windowEvent java.awt.event.WindowEvent
 */
public void windowOpened(java.awt.event.WindowEvent windowEvent) {
	// Hides the name text box when the window opens, so the name choice is the one the user sees.
	if (windowEvent.getSource() == this) 
		 connEtoM1(windowEvent);
}
}
