/*
 * Carries the state of one channel interaction: the request, response, driver and session objects,
 * a device type string and a keyed collection of request data. The three-argument constructor
 * stores the request, response and driver, then builds the request data tree. The no-arg
 * constructor leaves every field null, so getRequestData returns null until setRequestData is
 * called. Session and device type are set only through setters, so callers must set them before
 * any code reads them.
 */
package com.ibm.dse.clientserver;

import com.ibm.dse.base.KeyedCollection;

public class DSEChannelContext implements ChannelContext{

 private final static String COPYRIGHT =  "Licensed Materials - Property of Northwind Systems 5648-D89 (C) Copyright Northwind Systems 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems ";

 //field declaration
 private Object fieldChannelRequest;
 private Object fieldChannelResponse;
 private Object fieldChannelSession;
 private Object fieldChannelDriver;
 private String fieldDeviceType;
 private KeyedCollection fieldRequestData;

public DSEChannelContext() {
}

/**
 * Session and device type stay null here and must be set afterwards.
 */
public DSEChannelContext(Object afieldChannelRequest, Object afieldChannelResponse, Object afieldChannelDriver) {
	super();
	this.fieldChannelRequest = afieldChannelRequest;
	this.fieldChannelResponse = afieldChannelResponse;
	this.fieldChannelDriver = afieldChannelDriver;
	this.initializeRequestData();
}
// Version marker.
private static void a_5530N400_() {
}
public Object getChannelDriver() {
	return fieldChannelDriver;
}
public Object getChannelRequest() {
	return fieldChannelRequest;
}
public Object getChannelResponse() {
	return fieldChannelResponse;
}
public Object getChannelSession() {
	return fieldChannelSession;
 }
public String getDeviceType() {
	return fieldDeviceType;
}
 public KeyedCollection getRequestData(){
  return fieldRequestData;
 }
 /**
  * Builds a collection named "request" holding two empty keyed collections, "data" then "header",
  * and replaces whatever request data the context held; subclasses may override it to build a
  * different tree.
  */
 protected void initializeRequestData() {
  KeyedCollection requestData = new KeyedCollection();
  requestData.setName("request");
  com.ibm.dse.base.DataElement dataPart = new KeyedCollection();
  dataPart.setName("data");
  com.ibm.dse.base.DataElement headerPart = new KeyedCollection();
  headerPart.setName("header");
  requestData.addElement(dataPart);
  requestData.addElement(headerPart);
  fieldRequestData = requestData;
 }
public void setChannelDriver(Object afieldChannelDriver) {
	fieldChannelDriver = afieldChannelDriver;
}
public void setChannelSession(Object afieldChannelSession) {
	fieldChannelSession = afieldChannelSession;
 }
public void setDeviceType(String afieldDeviceType) {
	fieldDeviceType = afieldDeviceType;
}
  public void setRequestData(KeyedCollection aRequestData){
	fieldRequestData = aRequestData;
 }
}
