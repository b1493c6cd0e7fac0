/*
 * Event object that carries either one error message or an array of messages, with a flag telling
 * which form is meant. The constructor chosen sets the flag, but each getter also resets it to its
 * own form. Setters report changes through a PropertyChangeSupport created on first use.
 */
package com.ibm.dse.gui;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.EventObject;

public class ErrorMessageEvent extends EventObject
{
   private static final String COPYRIGHT = "(c) Copyright Acme Ltd 1998, 2000. ";
	private String errorMessage = new String();
	private String[] errorMessageList;
	/**
	 * True for the list form; because getErrorMessage and getErrorMessageList overwrite it on
	 * every call, getErrorList reports the form last read, not necessarily the one constructed.
	 */
	private boolean messageList = false;
	transient protected PropertyChangeSupport propertyChange;

public ErrorMessageEvent(Object source, String[] errorMessageList)
{
	super(source);
	setErrorMessageList(errorMessageList);
	messageList = true;
}
public ErrorMessageEvent(Object source) 
{
	super(source);
}
public ErrorMessageEvent(Object source, String errorMessage) 
{
	super(source);
	setErrorMessage(errorMessage);
	messageList = false;
}
public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
{
	getPropertyChange().addPropertyChangeListener(listener);
}
public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
{
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
public boolean getErrorList()
{
	return(messageList);
}
public String getErrorMessage() 
{
	messageList = false;
	return(errorMessage);	
}
public String[] getErrorMessageList()
{
	messageList = true;
	return(errorMessageList);
}
protected PropertyChangeSupport getPropertyChange()
{
	// Created on first use; being transient, it is null again after deserialization and is rebuilt
	// here.
	if (propertyChange == null) 
	{
		propertyChange = new PropertyChangeSupport(this);
	};
	return propertyChange;
}
public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
{
	getPropertyChange().removePropertyChangeListener(listener);
}
protected void setErrorList(boolean messageList)
{
	this.messageList = messageList;
}
public void setErrorMessage(String errorMessage)
{
	String oldValue = this.errorMessage;
	this.errorMessage = errorMessage;
	// PropertyChangeSupport fires nothing when the old and new messages are equal and non-null.
	firePropertyChange("errorMessage", oldValue, errorMessage);
}
public void setErrorMessageList(String[] errorMessageList)
{
	String[] oldValue = this.errorMessageList;
	this.errorMessageList = errorMessageList;
	firePropertyChange("errorMessageList", oldValue, errorMessageList);
}
}
