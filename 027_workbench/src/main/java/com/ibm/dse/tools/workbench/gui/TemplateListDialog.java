/*
 * Shows a modal list of named templates kept in the "TBG Templates" settings group, lets the user
 * add, rename, relocate or delete them through a TemplateEditor, and returns the location of the
 * chosen one. When the list is built during construction, loadTemplates pairs the numbered
 * description and location keys into a description-to-Template table that every button handler
 * shares. Add, modify and delete change only that table and the list model, and deleted names stay
 * behind as DELETED entries. Nothing is written back until Accept passes its checks: saveTemplates
 * then rewrites the group, the default template is recorded and the dialog closes. Callers then
 * check accepted() and read getResult().
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.TypeValidator;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;

import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Button presses reach IvjEventHandler, which routes each source to a connEto wrapper; the wrapper
 * calls the matching do method and logs any Throwable, so the exception does not propagate out of
 * the listener.
 */
public class TemplateListDialog extends JDialog {

  private static final String COPYRIGHT =
  "Licensed Materials - Property of IBM 5648-D89 " +
  "(C) Copyright IBM Corp. 2000 All Rights Reserved. " +
   "US Government Users Restricted Rights - Use, duplication or disclosure " +
  "restricted by GSA ADP Schedule Contract with IBM Corp "; 
  /**
  * Indicates whether the accept button was pressed
  */
  private boolean accepted;
  
  
  /**
   * One editor instance serves both add and modify, and each use resets its description and
   * location before showing it.
   */
  private TemplateEditor editor = new TemplateEditor(this);
  /**
   * While loadTemplates runs this maps String descriptions to String locations; afterwards every
   * value is a Template keyed by its description, and the list model shows the keys whose entries
   * are not DELETED.
   */
  private Hashtable templates;
  /**
   * Unprotected form of the current location, returned by getResult; for file paths it equals
   * protectedTemplateLocation, while for URLs URLTypeConnection supplies both forms.
   */
  private String templateLocation = null;
  /**
   * Protected form of the location, which saveTemplates stores in settings and doModify shows in
   * the editor.
   */
  private String protectedTemplateLocation = null;
  
  
  /**
   * Entry states; the code branches only on DELETED, which keeps a removed name in the table so
   * saveTemplates skips it and add or modify can reuse it.
   */
  private static final int NOT_CHANGED = 0;
  private static final int NEW = 1;
  private static final int DELETED = 2;
  private static final int UPDATED = 3;

  
  /**
   * This group name matches the literal used in doAccept, so clearing it in saveTemplates also
   * removes the two directory settings that doAccept reads first and writes back.
   */
  private static final String TBGTemplatesSettings = "TBG Templates";
  /**
   * This key does not start with either prefix below, so loadTemplates skips it when pairing
   * templates.
   */
  private static final String DefaultTemplate = "defaultTemplate";
  
  /**
  * Text constants
  */
  private static final String SECTION = "Template List Dialog";
  private static final String TITLE = "title";
  private static final String ACCEPT_BUTTON_TEXT = "acceptButtonText";
  private static final String CANCEL_BUTTON_TEXT = "cancelButtonText";
  private static final String ADD_BUTTON_TEXT = "addButtonText";
  private static final String MODIFY_BUTTON_TEXT = "modifyButtonText";
  private static final String DELETE_BUTTON_TEXT = "deleteButtonText";
  private static final String SELECT_LABEL_TEXT = "selectLabelText";
  private static final String INVALID_LOCATION_ERROR = "invalidLocationError";
  private static final String INVALID_DESCRIPTION_ERROR = "invalidDescriptionError";
  private static final String INVALID_TEMPLATE_ERROR = "invalidTemplateError";
  private static final String FILE_READ_ERROR = "fileReadError";
  private static final String FILE_NOT_FOUND_ERROR = "fileNotFoundError";
  private static final String INVALID_URL_ERROR = "invalidURLError";
  private static final String DESCRIPTION_EXISTS_ERROR = "descriptionExistsError";
  private static final String MUST_SELECT_TEMPLATE_ERROR = "mustSelectTemplateError";
  private static final String MUST_ADD_TEMPLATE_ERROR = "mustAddTemplateError";

  /**
   * Description of the default entry, read when the list is built and rewritten when Accept
   * succeeds.
   */
  private String defaultTemplate = null;
  
  
  /**
   * Settings hold description<N> and location<N> keys, and a shared suffix N ties a description to
   * its location.
   */
  private static final String DESCRIPTION = "description";
  private static final String LOCATION = "location";

  /**
   * Used to strip the prefix: "description3".substring(11) gives "3", and "location3".substring(8)
   * gives the same "3", so both halves meet.
   */
  private static final int DESCRIPTION_LENGTH = DESCRIPTION.length();
  private static final int LOCATION_LENGTH = LOCATION.length();
	
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private WorkbenchJButton ivjJButtonAccept = null;
  private WorkbenchJButton ivjJButtonAdd = null;
  private WorkbenchJButton ivjJButtonCancel = null;
  private WorkbenchJButton ivjJButtonDelete = null;
  private WorkbenchJButton ivjJButtonModify = null;
  private JPanel ivjJDialogContentPane = null;
  JList ivjJListTemplates = null;
  private JScrollPane ivjJScrollPaneList = null;
  private JLabel ivjJLabelMessage = null;
  private JPanel ivjJPanelOptionButtons = null;
  private JPanel ivjJPanelExitButtons = null;
  private FlowLayout ivjJPanelExitButtonsFlowLayout = null;

class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// The tests are independent, so Cancel runs both connEtoM2 (dispose) and connEtoC2
			// (clear accepted), in that order.
			if (e.getSource() == TemplateListDialog.this.getJButtonCancel()) 
				connEtoM2(e);
			if (e.getSource() == TemplateListDialog.this.getJButtonCancel()) 
				connEtoC2(e);
			if (e.getSource() == TemplateListDialog.this.getJButtonAdd()) 
				connEtoC3(e);
			if (e.getSource() == TemplateListDialog.this.getJButtonModify()) 
				connEtoC4(e);
			if (e.getSource() == TemplateListDialog.this.getJButtonDelete()) 
				connEtoC5(e);
			// doAccept closes the dialog only when its checks pass; otherwise the dialog stays
			// open for another try.
			if (e.getSource() == TemplateListDialog.this.getJButtonAccept()) 
				connEtoC1(e);
		};
	};
/**
 * Every constructor calls initialize after the superclass setup, and initialize makes the dialog
 * modal whatever flag was passed.
 */
public TemplateListDialog() {
	super();
	initialize();
}
public TemplateListDialog(java.awt.Dialog owner) {
	super(owner);
	initialize();
}
public TemplateListDialog(java.awt.Dialog owner, String title) {
	super(owner, title);
	initialize();
}
public TemplateListDialog(java.awt.Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
public TemplateListDialog(java.awt.Dialog owner, boolean modal) {
	super(owner, modal);
	initialize();
}
public TemplateListDialog(java.awt.Frame owner) {
	super(owner);
	initialize();
}
public TemplateListDialog(java.awt.Frame owner, String title) {
	super(owner, title);
	initialize();
}
public TemplateListDialog(java.awt.Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}
public TemplateListDialog(java.awt.Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
}
/**
 * Set to true only by a doAccept that passed its checks and saved; it starts false and Cancel sets
 * it back to false.
 */
public boolean accepted() {
	return accepted;
}
/**
 * Centers on the current size, so it must run after setSize: on a 1024 by 768 screen with the 380
 * by 307 size from initialize, the dialog lands at (322, 230), integer division dropping the half
 * pixel.
 */
private void centerWindow() {
	setLocation(
		(getToolkit().getScreenSize().getSize().width - getSize().width) / 2,
		(getToolkit().getScreenSize().getSize().height - getSize().height) / 2);	
}
/**
 * Tries the string as a URL first, then as a file, and on success stores both location forms in
 * the fields; returns false for null, for a URL that yields no input stream, and for a file that
 * is unreadable or not recognised.
 */
private boolean checkTemplateLocation(String location) {
	
	if (location == null) return false;
	
	if (TypeValidator.isURL(location)) {
		
		// The connection gets this dialog as its parent; a non-null stream counts as success, and
		// the connection supplies both the plain and protected forms of the URL.
		URLTypeConnection c = new URLTypeConnection(location);
		c.setParent(this);
		if (c.getInputStream() != null) {
		  templateLocation = c.getURLLocation();
		  protectedTemplateLocation = c.getProtectedURLLocation();
		  return true;
		}
		else return false;
	}
	
	File f = new File(location);
	
	if (TypeValidator.isFile(location)) {
		
		// A readable file path needs no translation, so both fields take it unchanged; an
		// unreadable one is reported with the path in the message.
		if (f.canRead()) {
			templateLocation = location;
			protectedTemplateLocation = location;
			return true;
		}	
		else {
			if (location == null) location = " ";
			JOptionPanel.showMessageDialog(this, WorkbenchLanguage.getText(SECTION, FILE_READ_ERROR) + "\n" + location, WorkbenchLanguage.getText(SECTION, INVALID_LOCATION_ERROR), JOptionPane.ERROR_MESSAGE);
			return false;
		}	
	}	
	
	if (location == null) location = " ";
	// Reached when the string is neither a URL nor a recognised file.
	JOptionPanel.showMessageDialog(this, WorkbenchLanguage.getText(SECTION, FILE_NOT_FOUND_ERROR) + "\n" + location, WorkbenchLanguage.getText(SECTION, INVALID_LOCATION_ERROR), JOptionPane.ERROR_MESSAGE);
	return false;	
}
/**
 * Each connEto wrapper ignores its event argument and passes any Throwable from its action to
 * handleException, which only logs it.
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		this.doAccept();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		     this.doCancel();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		     this.doAdd();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		     this.doModify();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC5(java.awt.event.ActionEvent arg1) {
	try {
		     this.doDelete();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM2(java.awt.event.ActionEvent arg1) {
	try {
		this.dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Also called directly by a double click in the list. Resolves the selected template, saves all
 * edits and closes; any failed check returns early and leaves the dialog open.
 */
final void doAccept() {
	
	// With no templates the user is sent straight to the add editor after the message; the dialog
	// does not close even if a template is added, so Accept must be pressed again.
	if (getJListTemplates().getModel().getSize() == 0) {
		
		JOptionPanel.showMessageDialog(this, WorkbenchLanguage.getText(SECTION, MUST_ADD_TEMPLATE_ERROR), WorkbenchLanguage.getText(SECTION, INVALID_TEMPLATE_ERROR), JOptionPane.ERROR_MESSAGE);
		doAdd();
		return;
	}
	
	String description = (String) getJListTemplates().getSelectedValue();
	
	if (description == null || description.equals("")) {
		JOptionPanel.showMessageDialog(this, WorkbenchLanguage.getText(SECTION, MUST_SELECT_TEMPLATE_ERROR), WorkbenchLanguage.getText(SECTION, INVALID_TEMPLATE_ERROR), JOptionPane.ERROR_MESSAGE);
		return;
	}
		
	// Every list entry is a key of templates, so this lookup finds a Template.
	Template t = (Template) templates.get(description);
	
	// Loaded entries are unchecked and hold the saved protected location in both fields;
	// checkTemplateLocation turns it into the two working forms, and on failure the modify editor
	// opens so the user can correct it before accepting again.
	if (!t.isChecked()) {
	
	  templateLocation = t.getLocation();
	  
	  if (!checkTemplateLocation(templateLocation)) {
		  doModify();		
		  return;
	  }	
	}
	else {
	  // Entries built from editor output already carry both forms, so they are used as they are.
	  templateLocation = t.getLocation();	
	  protectedTemplateLocation = t.getProtectedLocation();
	}  
		
	accepted = true;
	
		// saveTemplates clears the whole TBG Templates group, so these two directory values are
		// read before it runs and restored after it.
		String dtdTemplatesDir = WorkbenchSettings.getProperty("TBG Templates", "DTDgeneratorTemplatesDirectory");
		String acFilesTemplatesDir = WorkbenchSettings.getProperty("TBG Templates", "ACFilesGeneratorTemplatesDirectory");
		
	// This is the only place the table is written back, so edits made in the dialog are lost
	// unless Accept gets this far.
	saveTemplates();
	
	// Saved after saveTemplates, because clearing the group also drops the previous default.
	defaultTemplate = description;
	saveDefaultTemplate(defaultTemplate);
	
		WorkbenchSettings.setProperty("TBG Templates", "DTDgeneratorTemplatesDirectory", dtdTemplatesDir);	
		WorkbenchSettings.setProperty("TBG Templates", "ACFilesGeneratorTemplatesDirectory", acFilesTemplatesDir);	
	
	dispose();
}
/**
 * Opens the editor with empty fields and reads its results as soon as setVisible returns, which
 * assumes the editor has closed by then; if the editor is cancelled, nothing changes.
 */
private void doAdd() {
	
	editor.setTemplateDescription("");
	editor.setTemplateLocation("");
	editor.setVisible(true);

	if (!editor.accepted()) return;
	
	templateLocation = editor.getUnprotectedTemplateLocation();
	protectedTemplateLocation = editor.getProtectedTemplateLocation();
	String description = editor.getTemplateDescription();
	
 	
 	// A name held by a live entry is refused and the editor reopens empty through recursion; a
 	// name held only by a DELETED entry is reused, and the new entry replaces it.
 	if (templates.containsKey(description)) {
 		if (templates.containsKey(description)) {
 		  Template t = (Template) templates.get(description);
 		  if (t.getState() != DELETED) {
			JOptionPanel.showMessageDialog(this, WorkbenchLanguage.getText(SECTION, DESCRIPTION_EXISTS_ERROR), WorkbenchLanguage.getText(SECTION, INVALID_TEMPLATE_ERROR), JOptionPane.ERROR_MESSAGE);
			doAdd();		
			return;
 		  }  
 		}  
 	}	
 					
	// New entries are marked checked, so doAccept uses these locations without validating them
	// again; the name is appended to the list and selected.
	templates.put(description, new Template(description, templateLocation, protectedTemplateLocation, NEW, true));
	((DefaultListModel) getJListTemplates().getModel()).addElement(description);
	getJListTemplates().setSelectedValue(description, true);
}
private void doCancel() {
	accepted = false;
}
/**
 * Marks the selected template DELETED instead of removing it, keeps its protected location in both
 * fields and drops the name from the list model.
 */
private void doDelete() {
	
	String description =  (String) getJListTemplates().getSelectedValue();
	
	if (description == null || description.equals("")) {
		JOptionPanel.showMessageDialog(this, WorkbenchLanguage.getText(SECTION, MUST_SELECT_TEMPLATE_ERROR), WorkbenchLanguage.getText(SECTION, INVALID_TEMPLATE_ERROR), JOptionPane.ERROR_MESSAGE);
		return;
	}
	
	String location = ((Template) templates.get(description)).getProtectedLocation();
	templates.put(description, new Template(description, location, location, DELETED, false));
	((DefaultListModel) getJListTemplates().getModel()).removeElement(description);

}
/**
 * Editing has three outcomes. The same name updates the entry in place. A new name held by a
 * deleted entry marks the old entry deleted and adds a fresh entry. An unused new name marks the old entry deleted and adds the
 * new one. A clash with a live entry reports the error and reopens the editor on the
 * still-selected template.
 */
private void doModify() {
	
	String oldDescription =  (String) getJListTemplates().getSelectedValue();
	
	if (oldDescription == null || oldDescription.equals("")) {
		JOptionPanel.showMessageDialog(this, WorkbenchLanguage.getText(SECTION, MUST_SELECT_TEMPLATE_ERROR), WorkbenchLanguage.getText(SECTION, INVALID_TEMPLATE_ERROR), JOptionPane.ERROR_MESSAGE);
		return;
	}


	// The old entry's protected location fills the editor and is kept in the DELETED entry if the
	// name changes.
	String location = ((Template) templates.get(oldDescription)).getProtectedLocation();
	
	editor.setTemplateDescription(oldDescription);
	editor.setTemplateLocation(location);
	editor.setVisible(true);

	if (!editor.accepted()) return;
	
	templateLocation = editor.getUnprotectedTemplateLocation();
	protectedTemplateLocation = editor.getProtectedTemplateLocation();
    String newDescription = editor.getTemplateDescription();
     
    // Same name: the entry is replaced by a checked UPDATED one holding the editor's locations,
    // and the list text stays as it is.
    if (templates.containsKey(newDescription) && oldDescription.equals(newDescription))
 	  templates.put(newDescription, new Template(newDescription, templateLocation, protectedTemplateLocation, UPDATED, true));
	else
	 if (templates.containsKey(newDescription) && !oldDescription.equals(newDescription)) {
		Template t = (Template) templates.get(newDescription);
	    if (t.getState() != DELETED) {
 		  JOptionPanel.showMessageDialog(this, WorkbenchLanguage.getText(SECTION, DESCRIPTION_EXISTS_ERROR), WorkbenchLanguage.getText(SECTION, INVALID_TEMPLATE_ERROR), JOptionPane.ERROR_MESSAGE);
		  doModify();		
		}  
		else {
		  // Example: renaming A to B when B is a DELETED entry makes A a DELETED entry, overwrites
		  // B's old entry with a NEW one, and swaps A for B in the list with B selected.
		  templates.put(oldDescription, new Template(oldDescription, location, location, DELETED, false));
		  templates.put(newDescription, new Template(newDescription, templateLocation, protectedTemplateLocation, NEW, true));
		  ((DefaultListModel) getJListTemplates().getModel()).removeElement(oldDescription);
		  ((DefaultListModel) getJListTemplates().getModel()).addElement(newDescription);
		  getJListTemplates().setSelectedValue(newDescription, true);
		}	
	 } 
	 else
      if (!templates.containsKey(newDescription)) {
 	    templates.put(oldDescription, new Template(oldDescription, location, location, DELETED, false));
 	    templates.put(newDescription, new Template(newDescription, templateLocation, protectedTemplateLocation, NEW, true));
	    ((DefaultListModel) getJListTemplates().getModel()).removeElement(oldDescription);
	    ((DefaultListModel) getJListTemplates().getModel()).addElement(newDescription);
	    getJListTemplates().setSelectedValue(newDescription, true);
      }	
}
/**
 * Return the JButtonAccept property value.
 * @return WorkbenchJButton
 */
private WorkbenchJButton getJButtonAccept() {
	// Each widget getter builds its component on the first call and caches it; the English literal
	// is then replaced by the localized text from the Template List Dialog section. If building
	// throws, the error is only logged and the field is returned as it stands, possibly null.
	if (ivjJButtonAccept == null) {
		try {
			ivjJButtonAccept = new WorkbenchJButton();
			ivjJButtonAccept.setName("JButtonAccept");
			ivjJButtonAccept.setText("Accept");
			ivjJButtonAccept.setFocusPainted(false);
			ivjJButtonAccept.setRequestFocusEnabled(false);
			ivjJButtonAccept.setText(WorkbenchLanguage.getText(SECTION, ACCEPT_BUTTON_TEXT));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButtonAccept;
}
/**
 * Return the JButtonAdd property value.
 * @return WorkbenchJButton
 */
private WorkbenchJButton getJButtonAdd() {
	if (ivjJButtonAdd == null) {
		try {
			ivjJButtonAdd = new WorkbenchJButton();
			ivjJButtonAdd.setName("JButtonAdd");
			ivjJButtonAdd.setText("Add");
			ivjJButtonAdd.setFocusPainted(false);
			ivjJButtonAdd.setRequestFocusEnabled(false);
			ivjJButtonAdd.setText(WorkbenchLanguage.getText(SECTION, ADD_BUTTON_TEXT));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButtonAdd;
}
/**
 * Return the JButtonCancel property value.
 * @return WorkbenchJButton
 */
private WorkbenchJButton getJButtonCancel() {
	if (ivjJButtonCancel == null) {
		try {
			ivjJButtonCancel = new WorkbenchJButton();
			ivjJButtonCancel.setName("JButtonCancel");
			ivjJButtonCancel.setText("Cancel");
			ivjJButtonCancel.setFocusPainted(false);
			ivjJButtonCancel.setRequestFocusEnabled(false);
			ivjJButtonCancel.setText(WorkbenchLanguage.getText(SECTION, CANCEL_BUTTON_TEXT));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButtonCancel;
}
/**
 * Return the JButtonDelete property value.
 * @return WorkbenchJButton
 */
private WorkbenchJButton getJButtonDelete() {
	if (ivjJButtonDelete == null) {
		try {
			ivjJButtonDelete = new WorkbenchJButton();
			ivjJButtonDelete.setName("JButtonDelete");
			ivjJButtonDelete.setText("Delete");
			ivjJButtonDelete.setFocusPainted(false);
			ivjJButtonDelete.setRequestFocusEnabled(false);
			ivjJButtonDelete.setText(WorkbenchLanguage.getText(SECTION, DELETE_BUTTON_TEXT));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButtonDelete;
}
/**
 * Return the JButtonModify property value.
 * @return WorkbenchJButton
 */
private WorkbenchJButton getJButtonModify() {
	if (ivjJButtonModify == null) {
		try {
			ivjJButtonModify = new WorkbenchJButton();
			ivjJButtonModify.setName("JButtonModify");
			ivjJButtonModify.setText("Modify");
			ivjJButtonModify.setFocusPainted(false);
			ivjJButtonModify.setRequestFocusEnabled(false);
			ivjJButtonModify.setText(WorkbenchLanguage.getText(SECTION, MODIFY_BUTTON_TEXT));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButtonModify;
}

/**
 * Return the JDialogContentPane property value.
 * @return JPanel
 */
private JPanel getJDialogContentPane() {
	// With the null layout each child sits at the bounds its own getter sets; adding the scroll
	// pane builds the list, so the templates are loaded here during initialize.
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(null);
			getJDialogContentPane().add(getJScrollPaneList(), getJScrollPaneList().getName());
			getJDialogContentPane().add(getJLabelMessage(), getJLabelMessage().getName());
			getJDialogContentPane().add(getJPanelOptionButtons(), getJPanelOptionButtons().getName());
			getJDialogContentPane().add(getJPanelExitButtons(), getJPanelExitButtons().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}

/**
 * Return the JLabelMessage property value.
 * @return JLabel
 */
private JLabel getJLabelMessage() {
	if (ivjJLabelMessage == null) {
		try {
			ivjJLabelMessage = new JLabel();
			ivjJLabelMessage.setName("JLabelMessage");
			ivjJLabelMessage.setText("Select a template");
			ivjJLabelMessage.setBounds(17, 10, 156, 17);
			ivjJLabelMessage.setRequestFocusEnabled(false);
			ivjJLabelMessage.setText(WorkbenchLanguage.getText(SECTION, SELECT_LABEL_TEXT));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelMessage;
}
/**
 * Return the JList property value.
 * @return JList
 */
private JList getJListTemplates() {
	
	if (ivjJListTemplates == null) {
		try {
			ivjJListTemplates = new JList();
			ivjJListTemplates.setName("JListTemplates");
			ivjJListTemplates.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
			ivjJListTemplates.setBounds(0, 0, 217, 202);
			ivjJListTemplates.setSelectedIndex(0);
			ivjJListTemplates.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			
			// The templates table is filled here, the first time the list is built, before the
			// model is created from its keys.
			loadTemplates();
			
			// The model follows Hashtable key order, which is neither sorted nor tied to the saved
			// numbering.
			DefaultListModel model = new DefaultListModel();
			Enumeration e = templates.keys();
			
			while(e.hasMoreElements()) {
				model.addElement(e.nextElement());
			}
			
			ivjJListTemplates.setModel(model);
			
			// Selects the saved default if it is still in the list, else the first entry; for
			// example, a saved default "Reports" in [Letters, Reports] selects index 1. An empty
			// list gets no selection and the default is not read.
			if (model.getSize() > 0) {
	            defaultTemplate = loadDefaultTemplate();
				if (defaultTemplate != null) {
	               int index = model.indexOf(defaultTemplate);
	               if (index != -1) {
				      ivjJListTemplates.setSelectedValue(model.getElementAt(index), true);
	               }
		           else ivjJListTemplates.setSelectedValue(model.getElementAt(0), true);
				}
				else ivjJListTemplates.setSelectedValue(model.getElementAt(0), true);
			}	  
		    
		    
			// A double click on a selected entry calls doAccept directly, outside the connEto
			// wrappers that log exceptions.
			ivjJListTemplates.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
				  if (e.getClickCount() == 2 && !ivjJListTemplates.isSelectionEmpty()) doAccept();
				}
            });

		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJListTemplates;
}
/**
 * Return the JPanelExitButtons property value.
 * @return JPanel
 */
private JPanel getJPanelExitButtons() {
	if (ivjJPanelExitButtons == null) {
		try {
			ivjJPanelExitButtons = new JPanel();
			ivjJPanelExitButtons.setName("JPanelExitButtons");
			ivjJPanelExitButtons.setLayout(getJPanelExitButtonsFlowLayout());
			ivjJPanelExitButtons.setBounds(120, 237, 234, 40);
			getJPanelExitButtons().add(getJButtonAccept(), getJButtonAccept().getName());
			getJPanelExitButtons().add(getJButtonCancel(), getJButtonCancel().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelExitButtons;
}
/**
 * Return the JPanelExitButtonsFlowLayout property value.
 * @return java.awt.FlowLayout
 */
private FlowLayout getJPanelExitButtonsFlowLayout() {
	// Builds a new right-aligned FlowLayout on every call instead of caching one.
	java.awt.FlowLayout ivjJPanelExitButtonsFlowLayout = null;
	try {
		/* Create part */
		ivjJPanelExitButtonsFlowLayout = new java.awt.FlowLayout();
		ivjJPanelExitButtonsFlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjJPanelExitButtonsFlowLayout;
}
/**
 * Return the JPanelOptionButtons property value.
 * @return JPanel
 */
private JPanel getJPanelOptionButtons() {
	if (ivjJPanelOptionButtons == null) {
		try {
			ivjJPanelOptionButtons = new JPanel();
			ivjJPanelOptionButtons.setName("JPanelOptionButtons");
			ivjJPanelOptionButtons.setLayout(new FlowLayout());
			ivjJPanelOptionButtons.setBounds(250, 64, 126, 102);
			getJPanelOptionButtons().add(getJButtonAdd(), getJButtonAdd().getName());
			getJPanelOptionButtons().add(getJButtonModify(), getJButtonModify().getName());
			getJPanelOptionButtons().add(getJButtonDelete(), getJButtonDelete().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelOptionButtons;
}
/**
 * Return the JScrollPaneList property value.
 * @return JScrollPane
 */
private JScrollPane getJScrollPaneList() {
	if (ivjJScrollPaneList == null) {
		try {
			ivjJScrollPaneList = new JScrollPane();
			ivjJScrollPaneList.setName("JScrollPaneList");
			ivjJScrollPaneList.setBounds(15, 29, 230, 192);
			// The list becomes the viewport view, so the scroll pane's bounds set the list's
			// visible area.
			getJScrollPaneList().setViewportView(getJListTemplates());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPaneList;
}
/**
 * Return the result value from the dialog.
 * @return java.lang.Object The selected template location
 */
public Object getResult() {
	// Add and modify also write this field, so read it only when accepted() is true.
	return templateLocation;
}
/**
 * Only logs the message and stack trace to standard error; the caller carries on after it.
 */
private void handleException(Throwable exception) {
	
	System.err.println("TemplateListDialog: " + exception.getMessage());
	exception.printStackTrace(System.err);
	
}
/**
 * One shared handler serves all five buttons and tells them apart by event source.
 */
private void initConnections() throws java.lang.Exception {
	getJButtonCancel().addActionListener(ivjEventHandler);
	getJButtonAdd().addActionListener(ivjEventHandler);
	getJButtonModify().addActionListener(ivjEventHandler);
	getJButtonDelete().addActionListener(ivjEventHandler);
	getJButtonAccept().addActionListener(ivjEventHandler);
}
private void initialize() {
	try {
		setName("TemplateListDialog");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setResizable(false);
		// The size must be set before centerWindow, which centers using it.
		setSize(380, 307);
		setTitle("Template List");
		setContentPane(getJDialogContentPane());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// Set outside the try block, so the dialog is modal even if it was built with a non-modal
	// constructor or if building the content pane failed.
	setModal(true);
	// Replaces the literal title set above with the localized one.
	setTitle(WorkbenchLanguage.getText(SECTION, TITLE));
	centerWindow();

	/* Arrange the sizes of the buttons */
	JComponent[] buttonsA = {getJButtonAccept(), getJButtonCancel()};
	JComponent[] buttonsB = {getJButtonAdd(), getJButtonModify(), getJButtonDelete()};
	
	WorkbenchGUtilities.arrangeComponentsSize(buttonsA);
	WorkbenchGUtilities.arrangeComponentsSize(buttonsB);
	
}

/**
 * Returns the description written by saveDefaultTemplate; the list falls back to its first entry
 * when this is null or not among its names.
 */
private String loadDefaultTemplate() {
	return WorkbenchSettings.getProperty(TBGTemplatesSettings, DefaultTemplate);
}

/**
 * Rebuilds the table in two passes: the first pairs description<N> with location<N> in whatever
 * order the keys arrive, and the second wraps each pair in an unchecked NOT_CHANGED Template whose
 * two locations are both the saved protected one.
 */
private void loadTemplates() {
 
String description = null;
String location = null;
 
Hashtable settings = WorkbenchSettings.getSettingsGroupValues(TBGTemplatesSettings);

	// Created before the null check, so a missing group leaves an empty table rather than null.
	templates = new Hashtable();

	if (settings == null) return;
	
	String oldDescription = null;
	String oldLocation = null;
	String descriptionS = null;
	String locationS = null;
	
	Enumeration e = settings.keys();
	
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			String value = (String) settings.get(key);
				// Whichever half of a pair comes first is parked under its own key; when its
				// partner arrives, the parked value is taken and removed. Example:
				// location2=/t/a.xml and then description2=Letters parks location2, then stores
				// Letters -> /t/a.xml. Keys with neither prefix are ignored.
				if (key.startsWith(DESCRIPTION)) {
					descriptionS = key.substring(DESCRIPTION_LENGTH);
					oldLocation = (String) templates.get(LOCATION + descriptionS);
					if (oldLocation != null) {
						templates.put(value, oldLocation);
						templates.remove(LOCATION + descriptionS);
					}
					else templates.put(key, value);
				}
				else if (key.startsWith(LOCATION)) {
					locationS = key.substring(LOCATION_LENGTH);
					oldDescription = (String) templates.get(DESCRIPTION + locationS);
					if (oldDescription != null) {
						templates.put(oldDescription, value);
						templates.remove(DESCRIPTION + locationS);
					}
					else templates.put(key, value);
					
				}
		}			
 

 	oldDescription = null;
 	oldLocation = null;
 	
 	Enumeration et = templates.keys();

		while (et.hasMoreElements()) {
				description = (String) et.nextElement();
			location = (String) templates.get(description);			
			Template t = new Template(description, location, location, NOT_CHANGED, false);
			templates.put(description, t);
		}	
}
/**
 * A null description writes nothing.
 */
private void saveDefaultTemplate(String description) {
  if (description != null) WorkbenchSettings.setProperty(TBGTemplatesSettings, DefaultTemplate, description);
}
/**
 * Writes each entry that is not DELETED under consecutive suffixes starting at 1, storing its
 * protected location. Example: A (NOT_CHANGED), B (DELETED) and C (NEW) give two pairs numbered in
 * enumeration order, so the numbers can differ from those loaded.
 */
private void saveTemplates() {

String description = null;
String location = null;
 
	int i = 1;

	String descriptionS = null;
	String locationS = null;
	
	
	// Clearing also drops the default template and the directory settings in this group, and
	// doAccept writes them back after this call.
	WorkbenchSettings.removeSettingsGroupValues(TBGTemplatesSettings);
		
	Enumeration et = templates.keys();
	
	while(et.hasMoreElements()) {
		description = (String) et.nextElement();
		if (((Template) templates.get(description)).getState() != DELETED) {
		location = ((Template) templates.get(description)).getProtectedLocation();
  		descriptionS = DESCRIPTION + i;
  		locationS = LOCATION + i;
  		WorkbenchSettings.setProperty(TBGTemplatesSettings, descriptionS, description);
  		WorkbenchSettings.setProperty(TBGTemplatesSettings, locationS, location);
  		i++;
		}
 	}
}
/**
 * One row of the table: location is the working form and protectedLocation the form saved to
 * settings; entries built from editor output are checked, so doAccept uses them without calling
 * checkTemplateLocation.
 */
class Template {
	
	private String description;
	private String protectedLocation;
	private String location;
	private int state;
	private boolean checked;
	
	/**
	 * The location comes before the protected location in the parameters; loaded and DELETED
	 * entries pass the same string for both.
	 */
	public Template(String description, String location, String protectedLocation, int state, boolean checked) {
		this.description = description;
		this.location = location;
		this.protectedLocation = protectedLocation;
		this.state = state;
		this.checked = checked;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getLocation() {
		return location;
	}	
	
    public String getProtectedLocation() {
	  return protectedLocation;	
	}
	
	public int getState() {
		return state;
	}
	
	public boolean isChecked() {
		return checked;
	}
}
}
