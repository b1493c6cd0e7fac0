package com.ibm.dse.tools.workbench.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Renderer;

/** 
 * This is the base class for all those Renderer composed by several components.
 * The children can use the method getComponent for getting the right component.
 */
public abstract class ComplexCellRenderer extends JPanel implements Renderer {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of IBM "
			+ "5648-D89 "
			+ "(C) Copyright IBM Corp. 2000 All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with IBM Corp ";

	/**
	 * The labels are created lazily by their getters. initialize adds them in the order 1 to 5,
	 * which fixes their left-to-right order in the row. Subclasses pick among them in getComponent
	 * and fill them in setValue.
	 */
	protected JLabel ivjJLabel1 = null;
	protected JLabel ivjJLabel2 = null;
	protected JLabel ivjJLabel3 = null;
	protected JLabel ivjJLabel4 = null;
	protected JLabel ivjJLabel5 = null;

	public ComplexCellRenderer() {
		// Double buffering is requested for the panel that stacks the labels.
		super(true);
		initialize();
	}

	/**
	 * Empty marker method, never called.
	 */
	private static void unusedMarkerA() {
	}

	/**
	 * Method to configure the internal flow layout.
	 * @return FlowLayout
	 */
	protected FlowLayout getFlowLayout() {
		// A new layout is built on every call. LEFT alignment, no vertical gap and a 2 pixel
		// horizontal gap keep the labels packed as one compact line.
		FlowLayout ivjFlowLayout = null;
		ivjFlowLayout = new FlowLayout();
		ivjFlowLayout.setAlignment(FlowLayout.LEFT);
		ivjFlowLayout.setVgap(0);
		ivjFlowLayout.setHgap(2);
		return ivjFlowLayout;
	}
	/**
	 * @return javax.swing.JLabel
	 */
	public JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
		}
		return ivjJLabel1;
	}
	/**
	 * @return javax.swing.JLabel
	 */
	public JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			ivjJLabel2 = new javax.swing.JLabel();
			ivjJLabel2.setName("JLabel2");
		}
		return ivjJLabel2;
	}
	/**
	 * @return javax.swing.JLabel
	 */
	public JLabel getJLabel3() {
		if (ivjJLabel3 == null) {
			ivjJLabel3 = new javax.swing.JLabel();
			ivjJLabel3.setName("JLabel3");
		}
		return ivjJLabel3;
	}
	/**
	 * @return javax.swing.JLabel
	 */
	public JLabel getJLabel4() {
		if (ivjJLabel4 == null) {
			ivjJLabel4 = new javax.swing.JLabel();
			ivjJLabel4.setName("JLabel4");
		}
		return ivjJLabel4;
	}
	/**
	 * @return javax.swing.JLabel
	 */
	public JLabel getJLabel5() {
		if (ivjJLabel5 == null) {
			ivjJLabel5 = new javax.swing.JLabel();
			ivjJLabel5.setName("JLabel5");
		}
		return ivjJLabel5;
	}
	/**
	 * Initalizes the internal components.
	 */
	private void initialize() {
		setName("ExtendedTreeCellRenderer");
		setLayout(getFlowLayout());
		setMinimumSize(new Dimension(160, 16));
		// FlowLayout ignores the name passed as constraint; only the order of the add calls
		// matters.
		add(getJLabel1(), getJLabel1().getName());
		add(getJLabel2(), getJLabel2().getName());
		add(getJLabel3(), getJLabel3().getName());
		add(getJLabel4(), getJLabel4().getName());
		add(getJLabel5(), getJLabel5().getName());
		// The fields are read directly here because the getters above have just created them.
		// Labels 1 and 5 keep the default font and colour.
		ivjJLabel2.setFont(EnvironmentSettings.typeFont);
		ivjJLabel2.setForeground(EnvironmentSettings.typeColor);

		ivjJLabel3.setFont(EnvironmentSettings.textFont);
		ivjJLabel3.setForeground(EnvironmentSettings.textColor);

		ivjJLabel4.setFont(EnvironmentSettings.versionFont);
		ivjJLabel4.setForeground(EnvironmentSettings.versionColor);

		// While the panel is non-opaque it paints no background of its own, so whatever lies
		// behind the cell shows through.
		setOpaque(false); // will ask later for background to set

		revalidate();
	}
	/**
	 * Method implemented for the Rendered cells.
	 */
	public void refresh() {
	}
	/**
	 * Initializes the background color
	 */
	public void setBackgound(Color color) {
		// This only reaches the children present at the time of the call. A component added
		// afterwards keeps its own background.
		setBackground(color);
		for (int i = 0; i < this.getComponentCount(); i++) {
			getComponent(i).setBackground(color);
		}
	}
	/**
	 * Gets the relevant component depending on the column rendered and the value in it.
	 * @return the correspondent component, an object from type java.awt.Component
	 */
	public abstract Component getComponent();
	/**
	 * This method is the responsible for preparing the relevant components to paint
	 * related to the column rendered and the value in it
	 * @param object the value to render in the column, used for decision taking.
	 * @param refresh boolean to force an update with the new values (ignores other mechanisms)
	 */
	public abstract void setValue(Object object, boolean refresh);
}
