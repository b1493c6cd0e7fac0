package com.ibm.dse.base;

/**
 * This class holds the trace settings of a component: whether trace is enabled, and the enabled trace types and levels as bit masks.
 */
 
public class TraceRequester {

/**
* This String allows the inclusion of the Copyright statement in the 
* Java class file. The String is never used in the code.
*/
private final static String COPYRIGHT = 
  "Licensed Materials - Property of IBM " +
  "5648-D89 " +
  "(C) Copyright IBM Corp. 2000 " +
  "All Rights Reserved. " +
  "US Government Users Restricted Rights - " + 
  "Use, duplication or disclosure restricted by GSA ADP Schedule " +
  "Contract with IBM Corp ";

protected boolean enable;
protected int traceType;
protected int traceLevel;

public TraceRequester() {
}

public TraceRequester(boolean isTraced, int traces, int level) {
  super();
  enable = isTraced;
  traceType = traces;
  traceLevel = level;
}

private static void reserved() {
}

public boolean getEnable() {
  return enable;
}

public int getTraceLevel() {
  return traceLevel;
}

public int getTraceType() {
  return traceType;
}

/**
 * True when any bit of level is also set in the mask, and only while tracing is enabled. For
 * example, with mask 6 (binary 110), level 2 gives true, level 1 gives false and 0 always gives
 * false.
 */
public boolean isLevelEnabled(int level) {
  if (enable)
    if ((traceLevel & level) != 0)
      return true;
    else
      return false;
  else
    return false;
}

/**
 * Same bit test as isLevelEnabled, applied to the trace-type mask.
 */
public boolean isTypeEnabled(int type) {
  if (enable)
    if ((traceType & type) != 0)
      return true;
    else
      return false;
  else
    return false;
}

public void setEnable(boolean flag) {
  enable = flag;
}

public void setTraceLevel(int level) {
  traceLevel = level;
}

public void setTraceType(int traces) {
  traceType = traces;
}
}
