/*
 * Declares the read-only view of task settings that a launching component exposes. TaskInfo's copy
 * constructor reads every value through it, and TaskLauncherButton implements it.
 */
package com.ibm.dse.desktop;

/**
 * This interface incorporate the common methods that a task launching
 * component needs.
 */
public interface TaskLauncher
{
	static final int reserved = 0;
	String getApplication();
	String getCode();
	String getErrorMessageOnInstantiateOperation();
	Boolean getExecuteOperation();
	int getHeightNavigationArea();
	String getLaunchable();
	String getLongDescription();
	String getOperation();
	String getOperationPanel();
	String getParameters();
	String getProcess();
	String getShortDescription();
	String getTaskName();
	String getTypeLaunchable();
	int getWidthNavigationArea();
	int getXNavigationArea();
	int getYNavigationArea();
}
