/*
 * Builds the workbench's main tool bar from fixed square icon buttons plus any extra tools named
 * in the settings, and sends three of the buttons to wizard launchers. Each button is created once
 * by its lazy getter and cached in a field, so initialize, the inner event handler and the layout
 * pass all see the same instance. initialize first adds the buttons and wires the shared handler
 * to the groups, instances and entities buttons. It then clears the bar, re-adds the buttons with
 * separators and appends the configured tools, whose sizes are copied from the version toggle. The
 * other buttons carry action commands but have no handler here; they act only through listeners
 * added with registryListener. The three handlers read the selection from each workspace explorer
 * in the application's book and either bring forward an open wizard, edit one selected row or
 * start a new item, refusing new entities and instances in a versioned group.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.DefaultTableRow;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * The button fields below start null and are filled by their getters on first call. Code should
 * reach the buttons through the getters, because a field read before its getter has run is still
 * null.
 */
public class DWideToolBar extends JToolBar implements ActionVariables, CommonParameters, IconNames {
	/**
	 * The only toggle button on the bar. Its size settings are the template that
	 * addExternalizedOptions copies onto each configured tool, so it must be built before that
	 * method runs.
	 */
	private JToggleButton ivjJToolBarButtonShowVersion = null;
	/**
	 * Used both as the settings section for the user-defined tools entry and as the language
	 * section for every tooltip and message text in this class.
	 */
	protected final static String SECTION = "ToolBar Extensions";
	/**
	 * Key under SECTION whose value lists the extra tools read by addExternalizedOptions; a
	 * missing or blank value adds nothing.
	 */
	protected final static String USER_DEFINED_TOOLS = "userDefined";
	/**
	 * Language keys looked up in SECTION. The first group supplies button tooltips, while
	 * L_CANNOT_ADD, then L_ENTITY or L_INSTANCE, then L_VERSIONED_GROUP are joined in that order
	 * to form the versioned-group refusal message, whose title comes from L_ERROR.
	 */
	protected final static String L_CONNECT_REPOSITORY= "l_connect_repository";
	protected final static String L_DISCONNECT_REPOSITORY = "l_disconnect_repository";
	protected final static String L_DOMAINS_EXPLORER = "l_domains_explorer";
	protected final static String L_ENTITIES_WIZARD = "l_entities_wizard";
	protected final static String L_INSTANCES_WIZARD = "l_instances_wizard";
	protected final static String L_GROUPS_WIZARD = "l_groups_wizard";
	protected final static String L_OPEN_FILE = "l_open_file";
	protected final static String L_SETTINGS_WIZARD = "l_settings_wizard";
	protected final static String L_REPOSITORY_EXPLORER = "l_repository_explorer";
	protected final static String L_SHOW_VERSION = "l_show_version";
	protected final static String L_CANNOT_ADD = "l_cannot_add";
	protected final static String L_VERSIONED_GROUP = "l_versioned_group";
	protected final static String L_ENTITY = "l_entity";
	protected final static String L_INSTANCE = "l_instance";
	protected final static String L_ERROR = "l_error";
	/**
	 * Each of these buttons uses the same lazy pattern as the toggle. The disconnect, repository
	 * explorer, entities wizard and instances wizard buttons are built disabled, and the groups
	 * wizard button is built enabled.
	 */
	private JButton ivjJToolBarButtonConnectRepository = null;
	private JButton ivjJToolBarButtonDisConnectRepository = null;
	private JButton ivjJToolBarButtonDomainsExplorer = null;
	private JButton ivjJToolBarButtonOpenFile = null;
	private JButton ivjJToolBarButtonRepositoryExplorer = null;
	private JButton ivjJToolBarButtonSettingsWizard = null;
	private JButton ivjJToolBarButtonEntitiesWizard = null;
	private JButton ivjJToolBarButtonGroupsWizard = null;
	private JButton ivjJToolBarButtonInstancesWizard = null;
	/**
	 * A single handler instance shared by the instances, entities and groups buttons; it tells
	 * them apart by comparing the event source with the cached buttons.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

/**
 * All building happens in initialize, so a new tool bar is complete, configured tools included,
 * when this constructor returns.
 */
public DWideToolBar() {
	super();
	initialize();
}
/****************************************************************
 * Inserted to add externalized buttons
 */
public void addExternalizedOptions(){
	// Reads the list of extra tools from the settings, using SECTION and USER_DEFINED_TOOLS as
	// section and key.
	String externalizedTools =
		WorkbenchSettings.getProperty(
			SECTION,
			USER_DEFINED_TOOLS
	);

	// A null or whitespace-only setting ends the method here, leaving the bar with only its fixed
	// buttons.
	if (externalizedTools == null || externalizedTools.trim().length() == 0) {
		return;
	}

	// The setting is broken into one entry per tool by WorkbenchGUtilities.fragment, which is
	// given a single backslash as its separator argument.
	String[] userTools =
		WorkbenchGUtilities.fragment("\\", externalizedTools);

	ToolBarOption toolBarButton = null;
	Component component = null;

	for (int idx = 0; idx < userTools.length; idx++) {
		// Each entry becomes a ToolBarOption through WorkbenchGUtilities.createToolBarButton, and
		// that option's component is what goes on the bar.
		toolBarButton = WorkbenchGUtilities.createToolBarButton(userTools[idx]);
		component = toolBarButton.getComponent();
		// Sizes are copied from the version toggle so every added tool matches the 32 by 32 fixed
		// buttons. This dereferences ivjJToolBarButtonShowVersion, which initialize builds before
		// it calls this method.
		component.setSize(this.ivjJToolBarButtonShowVersion.getSize());
		// Only Swing components get preferred, minimum and maximum sizes and alignment; a plain
		// AWT component keeps just the size set above.
		if (component instanceof JComponent) {
			( (JComponent) component).setPreferredSize(
				this.ivjJToolBarButtonShowVersion.getPreferredSize());
			( (JComponent) component).setMinimumSize(
				this.ivjJToolBarButtonShowVersion.getMinimumSize());
			( (JComponent) component).setMaximumSize(
				this.ivjJToolBarButtonShowVersion.getMaximumSize());
			( (JComponent) component).setAlignmentY(0.5F);
			// Buttons among the added tools also lose the focus outline, the same as the fixed
			// buttons.
			if (component instanceof AbstractButton) {
				( (AbstractButton) component).setFocusPainted(false);
			}
			( (JComponent) component).setAlignmentX(0.0F);
		}
		// The tool is appended after whatever the bar already holds. Nothing checks for tools
		// added earlier, so each call appends another full set.
		add(component);
	}

	toolBarButton = null;
	component = null;
}
/**
 * Runs the instances handler and prints any Throwable it throws through handleException, so the
 * error does not leave this listener call.
 */
private void connEtoC1(ActionEvent arg1) {
	try {
		jToolBarButtonInstancesWizard_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Same wrapper for the entities handler, which also catches the NullPointerException that handler
 * can throw when the selected group is null.
 */
private void connEtoC2(ActionEvent arg1) {
	try {
		jToolBarButtonEntitiesWizard_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Same wrapper for the groups handler.
 */
private void connEtoC3(ActionEvent arg1) {
	try {
		jToolBarButtonGroupsWizard_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the JToolBarButtonConnectRepository property value.
 * @return javax.swing.JButton
 */
protected JButton getJToolBarButtonConnectRepository() {
	// Builds the button only on the first call and returns the cached one afterwards, so repeated
	// calls from initialize and the event handler get the same instance. If a step throws, the
	// error is printed and the field keeps the partly configured button.
	if (ivjJToolBarButtonConnectRepository == null) {
		try {
			ivjJToolBarButtonConnectRepository = new JButton();
			ivjJToolBarButtonConnectRepository.setName("JToolBarButtonConnectRepository");
			ivjJToolBarButtonConnectRepository.setAlignmentY(
				0.5f
			);
			ivjJToolBarButtonConnectRepository.setFocusPainted(false);
			ivjJToolBarButtonConnectRepository.setHorizontalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonConnectRepository.setVerticalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			// A zero margin with 32 by 32 minimum, maximum and preferred sizes keeps the button
			// square and stops the bar from stretching or shrinking it.
			ivjJToolBarButtonConnectRepository.setMargin(
				new Insets(
					0,
					0,
					0,
					0
				)
			);
			ivjJToolBarButtonConnectRepository.setMinimumSize(
				new Dimension(
					32,
					32
				)
			);
			// The letter text and the null icon set here are both replaced further down, so the
			// finished button shows only the icon and no text.
			ivjJToolBarButtonConnectRepository.setText("CR");
			ivjJToolBarButtonConnectRepository.setMaximumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonConnectRepository.setVerticalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonConnectRepository.setIcon(
				null
			);
			ivjJToolBarButtonConnectRepository.setPreferredSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonConnectRepository.setAlignmentX(
				0.0f
			);
			ivjJToolBarButtonConnectRepository.setHorizontalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			// Listeners added through registryListener can tell this button apart by this command
			// string.
			ivjJToolBarButtonConnectRepository.setActionCommand("connect repository");
			ivjJToolBarButtonConnectRepository.setText("");
			ivjJToolBarButtonConnectRepository.setIcon(
				WorkbenchGUtilities.getApplicationIcon(
					"Repository16x16.gif"
				)
			);
			// The tooltip is the only visible label once the text is cleared, and it comes from
			// the language texts under SECTION.
			ivjJToolBarButtonConnectRepository.setToolTipText(
				WorkbenchLanguage.getText(
					SECTION,
					L_CONNECT_REPOSITORY
				)
			);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJToolBarButtonConnectRepository;
}
/**
 * Return the JToolBarButtonDisConnectRepository property value.
 * @return javax.swing.JButton
 */
protected JButton getJToolBarButtonDisConnectRepository() {
	// Built the same way as the connect button, with its own text, icon and command.
	if (ivjJToolBarButtonDisConnectRepository == null) {
		try {
			ivjJToolBarButtonDisConnectRepository = new JButton();
			ivjJToolBarButtonDisConnectRepository.setName(
				"JToolBarButtonDisConnectRepository"
			);
			ivjJToolBarButtonDisConnectRepository.setAlignmentY(
				0.5f
			);
			ivjJToolBarButtonDisConnectRepository.setFocusPainted(
				false
			);
			ivjJToolBarButtonDisConnectRepository.setHorizontalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonDisConnectRepository.setVerticalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			ivjJToolBarButtonDisConnectRepository.setMargin(
				new Insets(
					0,
					0,
					0,
					0
				)
			);
			ivjJToolBarButtonDisConnectRepository.setMinimumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonDisConnectRepository.setText(
				"DR"
			);
			ivjJToolBarButtonDisConnectRepository.setMaximumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonDisConnectRepository.setVerticalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonDisConnectRepository.setIcon(
				null
			);
			ivjJToolBarButtonDisConnectRepository.setPreferredSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonDisConnectRepository.setAlignmentX(
				0.0f
			);
			ivjJToolBarButtonDisConnectRepository.setHorizontalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			// Starts disabled, so clicks do nothing until other code enables it.
			ivjJToolBarButtonDisConnectRepository.setEnabled(
				false
			);
			ivjJToolBarButtonDisConnectRepository.setActionCommand(
				"disconnect repository"
			);
			ivjJToolBarButtonDisConnectRepository.setText("");
			ivjJToolBarButtonDisConnectRepository.setIcon(
				WorkbenchGUtilities.getApplicationIcon(
					"None16x16.gif"
				)
			);
			ivjJToolBarButtonDisConnectRepository.setToolTipText(
				WorkbenchLanguage.getText(
					SECTION,
					L_DISCONNECT_REPOSITORY
				)
			);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJToolBarButtonDisConnectRepository;
}
/**
 * Return the JToolBarButtonDomainsExplorer property value.
 * @return javax.swing.JButton
 */
private JButton getJToolBarButtonDomainsExplorer() {
	// Same lazy pattern; enabled by default and carrying the command open domains explorer.
	if (ivjJToolBarButtonDomainsExplorer == null) {
		try {
			ivjJToolBarButtonDomainsExplorer = new JButton();
			ivjJToolBarButtonDomainsExplorer.setName(
				"JToolBarButtonDomainsExplorer"
			);
			ivjJToolBarButtonDomainsExplorer.setAlignmentY(
				0.5f
			);
			ivjJToolBarButtonDomainsExplorer.setFocusPainted(
				false
			);
			ivjJToolBarButtonDomainsExplorer.setHorizontalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonDomainsExplorer.setVerticalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			ivjJToolBarButtonDomainsExplorer.setMargin(
				new Insets(
					0,
					0,
					0,
					0
				)
			);
			ivjJToolBarButtonDomainsExplorer.setMinimumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonDomainsExplorer.setText("DE");
			ivjJToolBarButtonDomainsExplorer.setMaximumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonDomainsExplorer.setVerticalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonDomainsExplorer.setIcon(
				null
			);
			ivjJToolBarButtonDomainsExplorer.setPreferredSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonDomainsExplorer.setAlignmentX(
				0.0f
			);
			ivjJToolBarButtonDomainsExplorer.setHorizontalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			ivjJToolBarButtonDomainsExplorer.setActionCommand(
				"open domains explorer"
			);
			ivjJToolBarButtonDomainsExplorer.setText("");
			ivjJToolBarButtonDomainsExplorer.setIcon(
					WorkbenchGUtilities.getApplicationIcon(
						"Domain16x16.gif"
					)
				);
			ivjJToolBarButtonDomainsExplorer.setToolTipText(
				WorkbenchLanguage.getText(
					SECTION,
					L_DOMAINS_EXPLORER
				)
			);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJToolBarButtonDomainsExplorer;
}
/**
 * Return the JToolBarButtonEntitiesWizard property value.
 * @return javax.swing.JButton
 */
protected JButton getJToolBarButtonEntitiesWizard() {
	// Built like the others but given no action command. With its text cleared, Swing reports an
	// empty command for it, so the inner handler identifies this button by event source instead.
	if (ivjJToolBarButtonEntitiesWizard == null) {
		try {
			ivjJToolBarButtonEntitiesWizard = new JButton();
			ivjJToolBarButtonEntitiesWizard.setName(
				"JToolBarButtonEntitiesWizard"
			);
			ivjJToolBarButtonEntitiesWizard.setAlignmentY(
				0.5f
			);
			ivjJToolBarButtonEntitiesWizard.setFocusPainted(
				false
			);
			ivjJToolBarButtonEntitiesWizard.setHorizontalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonEntitiesWizard.setVerticalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			ivjJToolBarButtonEntitiesWizard.setMargin(
				new Insets(
					0,
					0,
					0,
					0
				)
			);
			ivjJToolBarButtonEntitiesWizard.setMinimumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonEntitiesWizard.setText("EW");
			ivjJToolBarButtonEntitiesWizard.setMaximumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonEntitiesWizard.setVerticalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonEntitiesWizard.setIcon(
				null
			);
			ivjJToolBarButtonEntitiesWizard.setPreferredSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonEntitiesWizard.setAlignmentX(
				0.0f
			);
			ivjJToolBarButtonEntitiesWizard.setHorizontalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			// Starts disabled, so the entities handler cannot be reached by clicking until other
			// code enables the button.
			ivjJToolBarButtonEntitiesWizard.setEnabled(
				false
			);
			ivjJToolBarButtonEntitiesWizard.setText("");
			ivjJToolBarButtonEntitiesWizard.setIcon(
					WorkbenchGUtilities.getApplicationIcon(
						"Entity16x16.gif"
					)
				);
			ivjJToolBarButtonEntitiesWizard.setToolTipText(
				WorkbenchLanguage.getText(
					SECTION,
					L_ENTITIES_WIZARD
				)
			);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJToolBarButtonEntitiesWizard;
}
/**
 * Return the JToolBarButtonGroupsWizard property value.
 * @return javax.swing.JButton
 */
protected JButton getJToolBarButtonGroupsWizard() {
	// No action command here either; the inner handler matches this button by source.
	if (ivjJToolBarButtonGroupsWizard == null) {
		try {
			ivjJToolBarButtonGroupsWizard = new JButton();
			ivjJToolBarButtonGroupsWizard.setName(
				"JToolBarButtonGroupsWizard"
			);
			ivjJToolBarButtonGroupsWizard.setAlignmentY(
				0.5f
			);
			ivjJToolBarButtonGroupsWizard.setFocusPainted(
				false
			);
			ivjJToolBarButtonGroupsWizard.setHorizontalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonGroupsWizard.setVerticalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			ivjJToolBarButtonGroupsWizard.setMargin(
				new Insets(
					0,
					0,
					0,
					0
				)
			);
			ivjJToolBarButtonGroupsWizard.setMinimumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonGroupsWizard.setText("GW");
			ivjJToolBarButtonGroupsWizard.setMaximumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonGroupsWizard.setVerticalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonGroupsWizard.setIcon(
				null
			);
			ivjJToolBarButtonGroupsWizard.setPreferredSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonGroupsWizard.setAlignmentX(
				0.0f
			);
			ivjJToolBarButtonGroupsWizard.setHorizontalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			// Explicitly enabled, unlike the entities and instances wizard buttons, so this one is
			// clickable from the start.
			ivjJToolBarButtonGroupsWizard.setEnabled(
				true
			);
			ivjJToolBarButtonGroupsWizard.setText("");
			ivjJToolBarButtonGroupsWizard.setIcon(
					WorkbenchGUtilities.getApplicationIcon(
						"Group16x16.gif"
					)
				);
			ivjJToolBarButtonGroupsWizard.setToolTipText(
				WorkbenchLanguage.getText(
					SECTION,
					L_GROUPS_WIZARD
				)
			);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJToolBarButtonGroupsWizard;
}
/**
 * Return the JToolBarButtonInstancesWizard property value.
 * @return javax.swing.JButton
 */
protected JButton getJToolBarButtonInstancesWizard() {
	// Same construction as the entities button, also with no action command and matched by source
	// in the inner handler.
	if (ivjJToolBarButtonInstancesWizard == null) {
		try {
			ivjJToolBarButtonInstancesWizard = new JButton();
			ivjJToolBarButtonInstancesWizard.setName(
				"JToolBarButtonInstancesWizard"
			);
			ivjJToolBarButtonInstancesWizard.setAlignmentY(
				0.5f
			);
			ivjJToolBarButtonInstancesWizard.setFocusPainted(
				false
			);
			ivjJToolBarButtonInstancesWizard.setHorizontalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonInstancesWizard.setVerticalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			ivjJToolBarButtonInstancesWizard.setMargin(
				new Insets(
					0,
					0,
					0,
					0
				)
			);
			ivjJToolBarButtonInstancesWizard.setMinimumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonInstancesWizard.setText("IW");
			ivjJToolBarButtonInstancesWizard.setMaximumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonInstancesWizard.setVerticalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonInstancesWizard.setIcon(
				null
			);
			ivjJToolBarButtonInstancesWizard.setPreferredSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonInstancesWizard.setAlignmentX(
				0.0f
			);
			ivjJToolBarButtonInstancesWizard.setHorizontalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			// Starts disabled, like the entities button.
			ivjJToolBarButtonInstancesWizard.setEnabled(
				false
			);
			ivjJToolBarButtonInstancesWizard.setText("");
			ivjJToolBarButtonInstancesWizard.setIcon(
					WorkbenchGUtilities.getApplicationIcon(
						"Instance16x16.gif"
					)
				);
			ivjJToolBarButtonInstancesWizard.setToolTipText(
				WorkbenchLanguage.getText(
					SECTION,
					L_INSTANCES_WIZARD
				)
			);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJToolBarButtonInstancesWizard;
}
/**
 * Return the JToolBarButtonOpenFile property value.
 * @return javax.swing.JButton
 */
private JButton getJToolBarButtonOpenFile() {
	// Same lazy pattern; enabled by default and carrying the command open file.
	if (ivjJToolBarButtonOpenFile == null) {
		try {
			ivjJToolBarButtonOpenFile = new JButton();
			ivjJToolBarButtonOpenFile.setName("JToolBarButtonOpenFile");
			ivjJToolBarButtonOpenFile.setAlignmentY(
				0.5f
			);
			ivjJToolBarButtonOpenFile.setFocusPainted(
				false
			);
			ivjJToolBarButtonOpenFile.setHorizontalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonOpenFile.setVerticalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			ivjJToolBarButtonOpenFile.setMargin(
				new Insets(
					0,
					0,
					0,
					0
				)
			);
			ivjJToolBarButtonOpenFile.setMinimumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonOpenFile.setText("OP");
			ivjJToolBarButtonOpenFile.setMaximumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonOpenFile.setVerticalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonOpenFile.setIcon(
				null
			);
			ivjJToolBarButtonOpenFile.setPreferredSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonOpenFile.setAlignmentX(
				0.0f
			);
			ivjJToolBarButtonOpenFile.setHorizontalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			ivjJToolBarButtonOpenFile.setActionCommand("open file");
			ivjJToolBarButtonOpenFile.setText("");
			ivjJToolBarButtonOpenFile.setIcon(
				WorkbenchGUtilities.getApplicationIcon(
					"File16x16.gif"
				)
			);
			ivjJToolBarButtonOpenFile.setToolTipText(
				WorkbenchLanguage.getText(
					SECTION,
					L_OPEN_FILE
				)
			);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJToolBarButtonOpenFile;
}
/**
 * Return the JToolBarButtonRepositoryExplorer property value.
 * @return javax.swing.JButton
 */
protected JButton getJToolBarButtonRepositoryExplorer() {
	// Same lazy pattern; carries the command open repository explorer.
	if (ivjJToolBarButtonRepositoryExplorer == null) {
		try {
			ivjJToolBarButtonRepositoryExplorer = new JButton();
			ivjJToolBarButtonRepositoryExplorer.setName(
				"JToolBarButtonRepositoryExplorer"
			);
			ivjJToolBarButtonRepositoryExplorer.setAlignmentY(
				0.5f
			);
			ivjJToolBarButtonRepositoryExplorer.setFocusPainted(
				false
			);
			ivjJToolBarButtonRepositoryExplorer.setHorizontalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonRepositoryExplorer.setVerticalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			ivjJToolBarButtonRepositoryExplorer.setMargin(
				new Insets(
					0,
					0,
					0,
					0
				)
			);
			ivjJToolBarButtonRepositoryExplorer.setMinimumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonRepositoryExplorer.setText("RE");
			ivjJToolBarButtonRepositoryExplorer.setMaximumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonRepositoryExplorer.setVerticalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonRepositoryExplorer.setIcon(
				null
			);
			ivjJToolBarButtonRepositoryExplorer.setPreferredSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonRepositoryExplorer.setAlignmentX(
				0.0f
			);
			ivjJToolBarButtonRepositoryExplorer.setHorizontalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			ivjJToolBarButtonRepositoryExplorer.setActionCommand(
				"open repository explorer"
			);
			ivjJToolBarButtonRepositoryExplorer.setText("");
			ivjJToolBarButtonRepositoryExplorer.setIcon(
				WorkbenchGUtilities.getApplicationIcon(
					"Workspace16x16.gif"
				)
			);
			ivjJToolBarButtonRepositoryExplorer.setToolTipText(
				WorkbenchLanguage.getText(
					SECTION,
					L_REPOSITORY_EXPLORER
				)
			);
			// Disabled last, after the tooltip is set; it stays unusable until other code enables
			// it.
			ivjJToolBarButtonRepositoryExplorer.setEnabled(
				false
			);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJToolBarButtonRepositoryExplorer;
}
/**
 * Return the JToolBarButtonSettingsWizard property value.
 * @return javax.swing.JButton
 */
private JButton getJToolBarButtonSettingsWizard() {
	// Same lazy pattern; enabled by default and carrying the command launch settings wizard.
	if (ivjJToolBarButtonSettingsWizard == null) {
		try {
			ivjJToolBarButtonSettingsWizard = new JButton();
			ivjJToolBarButtonSettingsWizard.setName(
				"JToolBarButtonSettingsWizard"
			);
			ivjJToolBarButtonSettingsWizard.setAlignmentY(
				0.5f
			);
			ivjJToolBarButtonSettingsWizard.setFocusPainted(
				false
			);
			ivjJToolBarButtonSettingsWizard.setHorizontalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonSettingsWizard.setVerticalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			ivjJToolBarButtonSettingsWizard.setMargin(
				new Insets(
					0,
					0,
					0,
					0
				)
			);
			ivjJToolBarButtonSettingsWizard.setMinimumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonSettingsWizard.setText("SW");
			ivjJToolBarButtonSettingsWizard.setMaximumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonSettingsWizard.setVerticalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonSettingsWizard.setIcon(
				null
			);
			ivjJToolBarButtonSettingsWizard.setPreferredSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonSettingsWizard.setAlignmentX(
				0.0f
			);
			ivjJToolBarButtonSettingsWizard.setHorizontalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			ivjJToolBarButtonSettingsWizard.setActionCommand(
				"launch settings wizard"
			);
			ivjJToolBarButtonSettingsWizard.setText("");
			ivjJToolBarButtonSettingsWizard.setIcon(
				WorkbenchGUtilities.getApplicationIcon(
					"Settings16x16.gif"
				)
			);
			ivjJToolBarButtonSettingsWizard.setToolTipText(
				WorkbenchLanguage.getText(
					SECTION,
					L_SETTINGS_WIZARD
				)
			);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJToolBarButtonSettingsWizard;
}
/**
 * Return the JToolBarButtonShowVersion property value.
 * @return javax.swing.JToggleButton
 */
private JToggleButton getJToolBarButtonShowVersion() {
	if (ivjJToolBarButtonShowVersion == null) {
		try {
			// A toggle rather than a plain button, so it keeps a selected state between clicks.
			ivjJToolBarButtonShowVersion = new JToggleButton();
			ivjJToolBarButtonShowVersion.setName("JToolBarButtonShowVersion");
			ivjJToolBarButtonShowVersion.setAlignmentY(
				0.5f
			);
			ivjJToolBarButtonShowVersion.setFocusPainted(
				false
			);
			ivjJToolBarButtonShowVersion.setHorizontalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonShowVersion.setVerticalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			ivjJToolBarButtonShowVersion.setMargin(
				new Insets(
					0,
					0,
					0,
					0
				)
			);
			ivjJToolBarButtonShowVersion.setMinimumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonShowVersion.setText("V");
			ivjJToolBarButtonShowVersion.setMaximumSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonShowVersion.setVerticalTextPosition(
				javax.swing.AbstractButton.CENTER
			);
			ivjJToolBarButtonShowVersion.setIcon(
				null
			);
			ivjJToolBarButtonShowVersion.setPreferredSize(
				new Dimension(
					32,
					32
				)
			);
			ivjJToolBarButtonShowVersion.setAlignmentX(
				0.0f
			);
			ivjJToolBarButtonShowVersion.setHorizontalAlignment(
				javax.swing.SwingConstants.CENTER
			);
			// Only the starting state comes from EnvironmentSettings.showVersion; nothing in this
			// class writes the toggle state back.
			ivjJToolBarButtonShowVersion.setSelected(
				EnvironmentSettings.showVersion
			);
			ivjJToolBarButtonShowVersion.setActionCommand(
				"show version"
			);
			ivjJToolBarButtonShowVersion.setText("");
			ivjJToolBarButtonShowVersion.setIcon(
				WorkbenchGUtilities.getApplicationIcon(
					"Version16x16.gif"
				)
			);
			ivjJToolBarButtonShowVersion.setToolTipText(
				WorkbenchLanguage.getText(
					SECTION,
					L_SHOW_VERSION
				)
			);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJToolBarButtonShowVersion;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {

	// Prints to standard output, not standard error, and swallows the error, so callers carry on
	// as if the step had finished.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	// Registered once here. removeAll in initialize only detaches components from the bar, so
	// these listeners stay on the buttons through the later rebuild.
	getJToolBarButtonInstancesWizard().addActionListener(ivjEventHandler);
	getJToolBarButtonEntitiesWizard().addActionListener(ivjEventHandler);
	getJToolBarButtonGroupsWizard().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		// The 400 by 120 size set here is the size main gives its frame.
		setName("DWideToolBar");
		setSize(400, 120);
		// The first pass adds each button with its name as the constraint; everything it adds is
		// removed again after the try block.
		add(getJToolBarButtonShowVersion(), getJToolBarButtonShowVersion().getName());
		add(getJToolBarButtonConnectRepository());
		add(getJToolBarButtonDisConnectRepository(), getJToolBarButtonDisConnectRepository().getName());
		add(getJToolBarButtonRepositoryExplorer(), getJToolBarButtonRepositoryExplorer().getName());
		add(getJToolBarButtonSettingsWizard(), getJToolBarButtonSettingsWizard().getName());
		add(getJToolBarButtonDomainsExplorer(), getJToolBarButtonDomainsExplorer().getName());
		add(getJToolBarButtonOpenFile(), getJToolBarButtonOpenFile().getName());
		add(getJToolBarButtonGroupsWizard(), getJToolBarButtonGroupsWizard().getName());
		add(getJToolBarButtonInstancesWizard(), getJToolBarButtonInstancesWizard().getName());
		add(getJToolBarButtonEntitiesWizard(), getJToolBarButtonEntitiesWizard().getName());
		// Runs inside the try, so an exception from any earlier add skips the listener wiring for
		// the three wizard buttons.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// rebuild the tool bar with separators between the buttons
	this.removeAll();
	// The order differs from the first pass: the settings button moves after open file, and runs
	// of three separators set off the wizard buttons and the configured tools that follow them.
	this.add(getJToolBarButtonShowVersion());
	this.add(new JToolBar.Separator());
	this.add(getJToolBarButtonConnectRepository());
	this.add(new JToolBar.Separator());
	this.add(getJToolBarButtonDisConnectRepository());
	this.add(new JToolBar.Separator());
	this.add(getJToolBarButtonRepositoryExplorer());
	this.add(new JToolBar.Separator());
	this.add(getJToolBarButtonDomainsExplorer());
	this.add(new JToolBar.Separator());
	this.add(getJToolBarButtonOpenFile());
	this.add(new JToolBar.Separator());
	this.add(new JToolBar.Separator());
	this.add(new JToolBar.Separator());
	this.add(getJToolBarButtonSettingsWizard());
	this.add(new JToolBar.Separator());
	this.add(getJToolBarButtonGroupsWizard());
	this.add(new JToolBar.Separator());
	this.add(getJToolBarButtonInstancesWizard());
	this.add(new JToolBar.Separator());
	this.add(getJToolBarButtonEntitiesWizard());
	this.add(new JToolBar.Separator());
	this.add(new JToolBar.Separator());
	this.add(new JToolBar.Separator());
	// Must run last: the toggle has to exist for the size copy, and the configured tools belong at
	// the end of the bar.
	this.addExternalizedOptions();
}
/**
 * Opens the entities wizard, or starts a new entity in the selected group.
 */
public void jToolBarButtonEntitiesWizard_ActionPerformed(ActionEvent e) {
	// The book's direct children are scanned, and each WorkspaceDefaultExplorer among them is
	// handled in turn. With several explorers the action runs once for each, and with none nothing
	// happens.
	Container container = DWide.getInstance().getBook();
	Component[] components = container.getComponents();

	// The ENTITIES delegate supplies both the wizard visibility check and the listener; when it
	// has no listener yet, a new one is built around the delegate fetched a second time.
	EntityUI userInterface = (EntityUI)WorkbenchGUtilities.getDelegateFor("ENTITIES");
	EntityUIActionListener listener = userInterface.getActionListener();
	if (listener == null) {
		listener = new EntityUIActionListener((EntityUI)WorkbenchGUtilities.getDelegateFor("ENTITIES"));
	}

	for (int idx=0; idx < components.length; idx++) {
		if (components[idx] instanceof WorkspaceDefaultExplorer) {
			// The explorer's details pane is flushed before any selection is read or any wizard is
			// shown.
			try {
				((WorkspaceDefaultExplorer)components[idx]).getTableRowDetailsPane().flush();

				// An already visible wizard is brought forward with show(), and the rest of this
				// branch, including the selection checks, is skipped.
				if(userInterface.wizard != null && userInterface.wizard.isVisible()) {
					userInterface.wizard.show();
				} else {
					// The request table carries the workspace and the selected group. Hashtable
					// rejects null values, so a null selected group throws NullPointerException,
					// which the WorkbenchException catch below does not handle and connEtoC2
					// prints instead.
					Hashtable table = new Hashtable();
					table.put("workspace", DWide.getInstance().getUserWorkspace());
					table.put("current group", ((WorkspaceDefaultExplorer)components[idx]).getGroupsMixedTreeListPanel().getSelectedGroup());

					// Example: entity list active with one entity selected opens the wizard on
					// that row. With zero or two entities selected, or with the list not active, a
					// new entity is started unless the group is versioned.
					if (((WorkspaceDefaultExplorer)components[idx]).getGroupContentPanel().isEntitiesListSelected()) {
						TableRow[] selectedEntities = ((WorkspaceDefaultExplorer)components[idx]).getGroupContentPanel().getSelectedEntities();
						if ( selectedEntities.length==1) {
							// The whole array goes in under selected rows, even though it holds
							// exactly one row.
							table.put("selected rows", selectedEntities);
							listener.launchWizard(table);
						} else {    
							// The current group is cast to DefaultTableRow to ask isVersioned; a
							// versioned group gets the error dialog and no new entity.
							if (((DefaultTableRow)table.get("current group")).isVersioned()) {
								JOptionPanel.showMessageDialog(
									this,
									WorkbenchLanguage.getText(
										SECTION,
										L_CANNOT_ADD) +
									WorkbenchLanguage.getText(
										SECTION,
										L_ENTITY) +
									WorkbenchLanguage.getText(
										SECTION,
										L_VERSIONED_GROUP),
									WorkbenchLanguage.getText(
										SECTION,
										L_ERROR),
									0);                            
							} else {
								listener.doNewEntity(table);
							}    
						} 
					} else {
						// The same versioned-group refusal applies when the entity list is not the
						// active selection.
						if (((DefaultTableRow)table.get("current group")).isVersioned()) {
							JOptionPanel.showMessageDialog(
								this,
								WorkbenchLanguage.getText(
									SECTION,
									L_CANNOT_ADD) +
								WorkbenchLanguage.getText(
									SECTION,
									L_ENTITY) +
								WorkbenchLanguage.getText(
									SECTION,
									L_VERSIONED_GROUP),
								WorkbenchLanguage.getText(
									SECTION,
									L_ERROR),
								0);                            
						} else {
							listener.doNewEntity(table);
						}	
					}
				}
			} catch (WorkbenchException exception) {
				// Only WorkbenchException is caught here. It is printed to standard error and the
				// loop moves on to the next explorer.
				exception.printStackTrace(System.err);
			}
		}
	}
	return;
}
/**
 * Opens the groups wizard for the selected group, or starts a new group.
 */
public void jToolBarButtonGroupsWizard_ActionPerformed(ActionEvent e) {
	// Unlike the entities and instances handlers, this one never checks for an open wizard, never
	// reads a current group and makes no versioned check.
	Container container = DWide.getInstance().getBook();
	Component[] components = container.getComponents();
	GroupUI userInterface = (GroupUI)WorkbenchGUtilities.getDelegateFor("GROUPS");
	GroupUIActionListener listener = userInterface.getActionListener();
	if (listener == null) {
		listener = new GroupUIActionListener((GroupUI)WorkbenchGUtilities.getDelegateFor("GROUPS"));
	}
	for (int idx=0; idx < components.length; idx++) {
		if (components[idx] instanceof WorkspaceDefaultExplorer) {
			try {
				((WorkspaceDefaultExplorer)components[idx]).getTableRowDetailsPane().flush();
				// get the table row details and call the listener with the initial set!
				Hashtable table = new Hashtable();
				table.put("workspace", DWide.getInstance().getUserWorkspace());

                TableRow[] selectedGroups = ((WorkspaceDefaultExplorer)components[idx]).getGroupsMixedTreeListPanel().getSelectedGroups();
                // Example: a null array or a selection of zero or two groups starts a new group
                // with only the workspace in the table; exactly one selected group opens the
                // wizard on it.
                if (!(selectedGroups != null && selectedGroups.length == 1)) {
                    listener.doNewGroup(table);
                } else {
                    table.put("selected rows", selectedGroups);
                    listener.launchWizard(table);
                }

			} catch (WorkbenchException exception) {
				exception.printStackTrace(System.err);
			}
		}
	}
	return;
}
/**
 * Opens the instances wizard, or starts a new instance in the selected group.
 */
public void jToolBarButtonInstancesWizard_ActionPerformed(ActionEvent e) {
	Container container = DWide.getInstance().getBook();
	Component[] components = container.getComponents();
	
	// The INSTANCES delegate supplies the wizard check and the listener, with a new listener built
	// around a second lookup when none exists yet.
	InstanceUI userInterface = (InstanceUI)WorkbenchGUtilities.getDelegateFor("INSTANCES");
	InstanceUIActionListener listener = userInterface.getActionListener();
	if (listener == null) {
		listener = new InstanceUIActionListener((InstanceUI)WorkbenchGUtilities.getDelegateFor("INSTANCES"));
	}
	for (int idx=0; idx < components.length; idx++) {
		if (components[idx] instanceof WorkspaceDefaultExplorer) {
			try {
				((WorkspaceDefaultExplorer)components[idx]).getTableRowDetailsPane().flush();
				Hashtable table = new Hashtable();
				table.put("workspace", DWide.getInstance().getUserWorkspace());

				// A visible instances wizard is brought forward, and no new request is built.
				if (userInterface.wizard != null && userInterface.wizard.isVisible()) {
					userInterface.wizard.show();
				} else {
					// When the instances tree holds the selection, exactly one selected instance
					// opens the wizard. A null array or any other count falls back to a new
					// instance in the selected group.
					if (((WorkspaceDefaultExplorer)components[idx]).getGroupContentPanel().isInstancesTreeSelected()){
						TableRow[] selectedInstances = ((WorkspaceDefaultExplorer)components[idx]).getGroupContentPanel().getSelectedInstances();
						if(selectedInstances == null || selectedInstances.length!=1) {
							// The current group is looked up only on the new-instance paths; the
							// wizard path sends just the workspace and the selected rows.
							table.put("current group", ((WorkspaceDefaultExplorer)components[idx]).getGroupsMixedTreeListPanel().getSelectedGroup());
							// A versioned group gets the error dialog built from the instance text
							// instead of a new instance.
							if (((DefaultTableRow)table.get("current group")).isVersioned()) {
								JOptionPanel.showMessageDialog(
									this,
									WorkbenchLanguage.getText(
										SECTION,
										L_CANNOT_ADD) +
									WorkbenchLanguage.getText(
										SECTION,
										L_INSTANCE) +
									WorkbenchLanguage.getText(
										SECTION,
										L_VERSIONED_GROUP),
									WorkbenchLanguage.getText(
										SECTION,
										L_ERROR),
									0);                            
							} else {
								listener.doNewInstance(table);
							}
						} else {
							table.put("selected rows", selectedInstances);
							listener.launchWizard(table);
						}
					} else { 					
						// With the tree not active, the selected group decides the outcome: a
						// versioned group gets the dialog and any other group gets a new instance.
						table.put("current group", ((WorkspaceDefaultExplorer)components[idx]).getGroupsMixedTreeListPanel().getSelectedGroup());							
						if (((DefaultTableRow)table.get("current group")).isVersioned()) {
							JOptionPanel.showMessageDialog(
								this,
								WorkbenchLanguage.getText(
									SECTION,
									L_CANNOT_ADD) +
								WorkbenchLanguage.getText(
									SECTION,
									L_INSTANCE) +
								WorkbenchLanguage.getText(
									SECTION,
									L_VERSIONED_GROUP),
								WorkbenchLanguage.getText(
									SECTION,
									L_ERROR),
								0);                            
						} else {
							listener.doNewInstance(table);
						}                        			
					}
				}
			} catch (WorkbenchException exception) {
				// Only WorkbenchException is caught, printed to standard error, and the loop goes
				// on to the next explorer.
				exception.printStackTrace(System.err);
			}
		}
	}
	return;
}
/**
 * Shows the tool bar on its own in a frame.
 */
public static void main(String[] args) {
	// Shows the bar on its own: the frame takes the tool bar as its content pane and its 400 by
	// 120 size from initialize.
	try {
		JFrame frame = new JFrame();
		DWideToolBar aDWideToolBar;
		aDWideToolBar = new DWideToolBar();
		frame.setContentPane(aDWideToolBar);
		frame.setSize(aDWideToolBar.getSize());
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the window ends the whole JVM.
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JToolBar");
		exception.printStackTrace(System.out);
	}
}
// passes a listener to all buttons to be registered
public void registryListener(ActionListener actionListener) {
	// The count is taken once and only current children are visited, so tools added later do not
	// get this listener. Separators are skipped because they are not AbstractButtons. Swing keeps
	// duplicate registrations, so passing the same listener twice makes it fire twice per click.
	Component currentComponent = null;
	int sizeOfToolBar = getComponentCount();
	for (int idx=0; idx < sizeOfToolBar; idx++) {
		currentComponent = getComponent(idx);
		if (currentComponent instanceof AbstractButton)
			((AbstractButton)currentComponent).addActionListener(actionListener);
	}
}
// passes a listener to all buttons to be unregistered
public void unregistryListener(ActionListener actionListener) {
	// Each call removes one registration of the listener from every current button; buttons that
	// never had it are unaffected.
	Component currentComponent = null;
	int sizeOfToolBar = getComponentCount();
	for (int idx=0; idx < sizeOfToolBar; idx++) {
		currentComponent = getComponent(idx);
		if (currentComponent instanceof AbstractButton)
			((AbstractButton)currentComponent).removeActionListener(actionListener);
	}
}
/**
 * Compares the event source by identity with the cached buttons. The getters return the same
 * instance after the first call, so the checks match the buttons wired in initConnections, and a
 * source other than these three does nothing.
 */
class IvjEventHandler implements ActionListener  {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == DWideToolBar.this.getJToolBarButtonInstancesWizard()) 
				connEtoC1(e);
			if (e.getSource() == DWideToolBar.this.getJToolBarButtonEntitiesWizard()) 
				connEtoC2(e);
			if (e.getSource() == DWideToolBar.this.getJToolBarButtonGroupsWizard()) 
				connEtoC3(e);
		};
	};
}
