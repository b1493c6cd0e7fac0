/*
 * Holds one component's trace switches: an on/off flag, three level flags and six type flags, each
 * a Boolean left null until set. Level and type reads count null as false, while getOnOff returns
 * the raw Boolean, which may be null.
 */
package com.ibm.dse.tools.servermonitor;

import java.io.Serializable;

public class TracesSwitches implements Serializable {
	private final static String COPYRIGHT =
		"Licensed Materials - Property of Example "
			+ "Restricted Materials of Example 5648-D89 "
			+ "(C) Copyright Example Corp. 2000, 2002 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
	final int Levels = 3;
	final int Types = 6;

	String m_component;
	Boolean m_onoff;
	/**
	 * Valid indexes are 0 to 2 for levels and 0 to 5 for types; any other index throws
	 * ArrayIndexOutOfBoundsException in the getters and setters.
	 */
	Boolean[] m_levels = new Boolean[Levels];
	Boolean[] m_types = new Boolean[Types];

	public TracesSwitches() {
		super();
	}
	public TracesSwitches(String component) {
		super();
		m_component = component;
	}
	/**
	 * @return java.lang.String
	 */
	public String getComponent() {
		return m_component;
	}
	public boolean getLevel(int aLevel) {
		return Boolean.TRUE.equals(m_levels[aLevel]);
	}
	public Boolean getOnOff() {
		return m_onoff;
	}
	public boolean getType(int aType) {
		return Boolean.TRUE.equals(m_types[aType]);
	}
	public void setLevel(int aLevel, boolean aSwitch) {
		m_levels[aLevel] = new Boolean(aSwitch);
	}
	public void setOnOff(boolean aSwitch) {
		m_onoff = new Boolean(aSwitch);
	}
	public void setType(int aType, boolean aSwitch) {
		m_types[aType] = new Boolean(aSwitch);
	}
}
