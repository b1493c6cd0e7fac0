/*
 * Holds the header flags, sequence number, type and text of one LU0 message as plain properties,
 * and turns them into the LuaCommon request structure. setResponseModeIndicatorFromBind picks one
 * of the response-mode constants from the session's bind and the chain flags. toCommon then maps
 * that mode onto request-header bits and the flow direction onto one of four flag1 bits. The
 * string getters swap a stored null for an empty string, so the is...Response helpers and toCommon
 * compare without null checks, and newLu0Message copies all twelve properties into a new instance.
 */
package com.ibm.dse.services.comms;

import com.ibm.dse.base.Trace;

import java.beans.PropertyChangeSupport;

/**
 * This is a data bean for a message. It does not propagate events.<br>
 */
public class Lu0Message {

  private static final String COPYRIGHT =
      "Licensed Materials - Property of Acme Systems 5648-D89 (C) Copyright Acme Systems "
    + "1998 All Rights Reserved. US Government Users Restricted Rights - Use, "
    + "duplication or disclosure restricted by GSA ADP Schedule Contract with "
    + "Acme Systems ";

  public static final String COMPID = "#LU0";
  /**
   * Response modes are plain strings compared with equals, so any value set from outside must
   * match these constants exactly or no response bit is set in toCommon.
   */
  public static final String REQUEST = "REQUEST";
  public static final String POSITIVE_RESPONSE = "POSITIVERESPONSE";
  public static final String NEGATIVE_RESPONSE = "NEGATIVERESPONSE";
  public static final String NO_RESPONSE = "NO_RESPONSE";
  public static final String DEFINITE_RESPONSE = "DEFINITE_RESPONSE";  
  public static final String EXCEPTION_RESPONSE = "EXCEPTION_RESPONSE";
  
  /**
   * Fields are package-private, so same-package code reading them directly sees null where the
   * getters would return an empty string.
   */
  boolean fieldCdi = false;
  boolean fieldEndBracketIndicator = false;
  boolean fieldEndChainIndicator = false;
  boolean fieldFmhIncluded = false;
  boolean fieldBeginBracketIndicator = false;
  boolean fieldBeginChainIndicator = false;
  boolean fieldMessageToLu = false;
  boolean fieldExpeditedFlow = false;
  String fieldData = "";
  String fieldMessageType = "";
  String fieldSeq_num = "";
  String fieldResponseModeIndicator = "";

  protected transient PropertyChangeSupport propertyChange =
    new PropertyChangeSupport(this);


  /**
   * Lu0Message constructor.
   */
  public Lu0Message() {
    super();
  }


  private static void unused() {
  }


  public void addData(String data) {
    // Appends through getData, so a null data field counts as empty; for example data "AB"
    // followed by addData("CD") gives "ABCD", and a null argument appends the text null.
    setData(getData() + data);
    return;
  }


  public boolean getBeginBracketIndicator() {
    return fieldBeginBracketIndicator;
  }


  public boolean getBeginChainIndicator() {
    return fieldBeginChainIndicator;
  }


  public boolean getCdi() {
    return fieldCdi;
  }


  public String getData() {
    // A null stored by setData is replaced here and the empty string is written back, so later
    // reads of the field see it too.
    if (fieldData == null) {
      try {
        fieldData = new String();
      } catch (Throwable e) {
          if (Trace.doTrace(COMPID, 512, 8)) {
            Trace.trace(
                COMPID,
                512,
                8,
                "Lu0Message",
                "Exception creating data property.");
          }
      }
    }
    return fieldData;
  }


  public boolean getEndBracketIndicator() {
    return fieldEndBracketIndicator;
  }


  public boolean getEndChainIndicator() {
    return fieldEndChainIndicator;
  }


  public boolean getExpeditedFlow() {
    return fieldExpeditedFlow;
  }


  public boolean getFmhIncluded() {
    return fieldFmhIncluded;
  }


  public boolean getMessageToLu() {
    return fieldMessageToLu;
  }


  public String getMessageType() {
    // Same null-to-empty rule as getData, keeping message type comparisons free of null checks.
    if (fieldMessageType == null) {
      try {
        fieldMessageType = new String();
      } catch (Throwable e) {
          if (Trace.doTrace(COMPID, 512, 8)) {
          Trace.trace(
              COMPID,
              512,
              8,
              "Lu0Message",
              "Exception creating messageType property." + e);
        }
      }
    }
    return fieldMessageType;
  }


  public String getResponseModeIndicator() {
    // Returning empty instead of null is what lets isDefiniteResponse and toCommon call equals on
    // the result without a null check.
    if (fieldResponseModeIndicator == null) {
      try {
        fieldResponseModeIndicator = new String();

      } catch (Throwable e) {
        if (Trace.doTrace(COMPID, 512, 8)) {
          Trace.trace(
              COMPID,
              512,
              8,
              "Lu0Mesage",
              "Exception creating responseModeIndicator property." + e);
        }
      }
    }
    return fieldResponseModeIndicator;
  }


  public String getSeq_num() {
    if (fieldSeq_num == null) {
      try {
        fieldSeq_num = new String();
      } catch (Throwable e) {
          if (Trace.doTrace(COMPID, 512, 8)) {
          Trace.trace(
              COMPID,
              512,
              8,
              "Lu0Message",
              "Exception creating seq_num property." + e);
        }
      }
    }
    return fieldSeq_num;
  }


  //Helper methods to determine what type of response mode a
  //particular message has
  
  public boolean isDefiniteResponse() {
    // A mode that was never set stays empty, so all three helpers return false for it.
    return getResponseModeIndicator().equals(DEFINITE_RESPONSE);
  }

  public boolean isExceptionResponse() {
    return getResponseModeIndicator().equals(EXCEPTION_RESPONSE);
  }
  
  public boolean isNoResponse() {
    return getResponseModeIndicator().equals(NO_RESPONSE);
  }

  /**
   * Creates a copy of the given message.
   */
  static Lu0Message newLu0Message(Lu0Message message) {
    // Copies through the getters, so a null string in the source arrives in the copy as an empty
    // string.
    Lu0Message result = new Lu0Message();
    result.setBeginBracketIndicator(message.getBeginBracketIndicator());
    result.setBeginChainIndicator(message.getBeginChainIndicator());
    result.setCdi(message.getCdi());
    result.setData(message.getData());
    result.setEndBracketIndicator(message.getEndBracketIndicator());
    result.setEndChainIndicator(message.getEndChainIndicator());
    result.setExpeditedFlow(message.getExpeditedFlow());
    result.setFmhIncluded(message.getFmhIncluded());
    result.setMessageToLu(message.getMessageToLu());
    result.setMessageType(message.getMessageType());
    result.setResponseModeIndicator(message.getResponseModeIndicator());
    result.setSeq_num(message.getSeq_num());
    return result;
  }


  public void setBeginBracketIndicator(boolean beginBracketIndicator) {
    fieldBeginBracketIndicator = beginBracketIndicator;
    return;
  }


  public void setBeginChainIndicator(boolean beginChainIndicator) {
    fieldBeginChainIndicator = beginChainIndicator;
    return;
  }


  public void setCdi(boolean cdi) {
    fieldCdi = cdi;
    return;
  }


  public void setData(String data) {
    fieldData = data;
    return;
  }


  public void setEndBracketIndicator(boolean endBracketIndicator) {
    fieldEndBracketIndicator = endBracketIndicator;
    return;
  }


  public void setEndChainIndicator(boolean endChainIndicator) {
    fieldEndChainIndicator = endChainIndicator;
    return;
  }


  public void setExpeditedFlow(boolean expeditedFlow) {
    fieldExpeditedFlow = expeditedFlow;
    return;
  }


  public void setFmhIncluded(boolean fmhIncluded) {
    fieldFmhIncluded = fmhIncluded;
    return;
  }


  public void setMessageToLu(boolean messageToLu) {
    fieldMessageToLu = messageToLu;
    return;
  }


  public void setMessageType(String messageType) {
    fieldMessageType = messageType;
    return;
  }


  public void setResponseModeIndicator(String responseModeIndicator) {

    fieldResponseModeIndicator = responseModeIndicator;

    return;
  }

  /*
  * The bind records which response modes can be used for the response.
  * With definite-or-exception responses, a definite response is requested
  * for the last message or the end of a chain, otherwise an exception response.
  */
  public void setResponseModeIndicatorFromBind(Lu0Bind bind, boolean lastMessage) {

    // The four checks are not exclusive and run in order, so when the bind reports several modes
    // the last matching check wins; for example inbound exception plus exception-or-definite with
    // lastMessage true ends as DEFINITE_RESPONSE. If no check matches, the previous indicator is
    // left unchanged.
    if (bind.isInboundNoResponse()) {
      setResponseModeIndicator(NO_RESPONSE);
    }

    if (bind.isInboundExceptionResponse()) {
      setResponseModeIndicator(EXCEPTION_RESPONSE);
    }

    // Reads the end-chain flag, so setEndChainIndicator must be called before this method; with
    // endChain false the message gets EXCEPTION_RESPONSE.
    if (bind.isInboundDefiniteResponse()) {
      if (this.getEndChainIndicator()) {
        setResponseModeIndicator(DEFINITE_RESPONSE);
      } else {
        setResponseModeIndicator(EXCEPTION_RESPONSE);
      }
    }

    if (bind.isInboundExceptionOrDefiniteResponse()) {
      // lastMessage overrides the chain flag: a last message with endChain false still gets
      // DEFINITE_RESPONSE, while a non-last one with endChain false gets EXCEPTION_RESPONSE.
      if (lastMessage) {
        setResponseModeIndicator(DEFINITE_RESPONSE);
      }
      else {
        if (this.getEndChainIndicator()) {
          setResponseModeIndicator(DEFINITE_RESPONSE);
        } else {
          setResponseModeIndicator(EXCEPTION_RESPONSE);
        }
      }
    }
    
    return;
  }

  public void setSeq_num(String seq_num) {
    fieldSeq_num = seq_num;
    return;
  }


  public LuaCommon toCommon() {
    // Header indicators below are copied both true and false, but the response and flow bits are
    // only ever set to true, so whatever those bits already hold in the returned object is kept
    // when a condition is false.
    LuaCommon lua = LuaCommon.getLuaCommon();
    lua.getlua_rh().setbbi(getBeginBracketIndicator());
    lua.getlua_rh().setbci(getBeginChainIndicator());
    lua.getlua_rh().setcdi(getCdi());
    lua.getlua_rh().setebi(getEndBracketIndicator());
    lua.getlua_rh().seteci(getEndChainIndicator());
    lua.getlua_rh().setfi(getFmhIncluded());

    // DEFINITE_RESPONSE sets dr2i alone, EXCEPTION_RESPONSE sets dr2i and ri, and NO_RESPONSE or
    // any other value sets neither.
    if (getResponseModeIndicator().equals(DEFINITE_RESPONSE))
      { 
     	lua.getlua_rh().setdr2i(true);
      }	
 
    if (getResponseModeIndicator().equals(EXCEPTION_RESPONSE))
      {
      	lua.getlua_rh().setdr2i(true);
    	lua.getlua_rh().setri(true);    		  	
      }

    // The sequence number is passed on as the stored string, which is empty when it was never set.
    lua.getlua_th().setsnf(getSeq_num());

    // The four conditions cover every combination of expedited flow and direction, so exactly one
    // flag1 bit is set; for example expedited false and messageToLu true sets lu_norm. The
    // non-short-circuit & evaluates both sides, giving the same result as && here.
    if(   getExpeditedFlow() 
        & getMessageToLu())
    {
      lua.getlua_flag1().setlu_exp(true);
    }

    if(   getExpeditedFlow() 
        & (!getMessageToLu()))
    {
      lua.getlua_flag1().setsscp_exp(true);
    }

    if(   (!getExpeditedFlow()) 
        & getMessageToLu())
    {
      lua.getlua_flag1().setlu_norm(true);
    }

    if(   (!getExpeditedFlow()) 
        & (!getMessageToLu()))
    {
      lua.getlua_flag1().setsscp_norm(true);
    }
    
    return lua;
  }

}
