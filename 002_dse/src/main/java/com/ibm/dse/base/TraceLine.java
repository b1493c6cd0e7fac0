/*
 * Holds one trace entry: component, level, type, text, thread name, stack text, thread id and the
 * Calendar moment it was made. The constructor sets every field, and each field has a getter. All
 * but the moment have a setter, so the moment stays as constructed.
 */
package com.ibm.dse.base;

import java.util.Calendar;

class TraceLine
{
private static final String COPYRIGHT=
	"Licensed Materials - Property of ExampleSoft " + "5648-D89 (C)"+	" Copyright ExampleSoft 1998, 2000"+	" All Rights Reserved."+	" US Government Users Restricted Rights - "+	"Use, duplication or disclosure restricted by GSA ADP "+	"Schedule Contract with ExampleSoft ";
	
  // component
  protected String component;

  // level
  protected int level;

  // type entry
  protected int type;

  // thread name
  protected String thrdName;

  // thread id
  protected String tId;

  // the text displayed
  protected String line;
  
  // the stack displayed
  protected String stack;

  // time in which the trace was made
  protected Calendar moment;

  /**
   * The arguments come in a different order from the fields: the text precedes the thread name,
   * and the stack precedes the thread id.
   */
  public TraceLine(String _component, int _level, int _type, String _line, String _thrdName, String _stack, String _tId, Calendar _moment)
  {
    component = _component;
    level = _level;
    type = _type;
    line  = _line;
    thrdName = _thrdName;
    tId = _tId;
    stack = _stack;
    moment = _moment;
  }

  public String getComponent()
  {
    return component;
  }

  public int getLevel()
  {
    return level;
  }

  public String getLine()
  {
    return line;
  }

  public Calendar getMoment()
  {
    return moment;
  }

  public String getStack()
  {
    return stack;
  }

  public String getThrdName()
  {
    return thrdName;
  }

  public String getTID()
  {
    return tId;
  }

  public int getType()
  {
    return type;
  }

  public void setComponent(String comp)
  {
    component = comp;
  }

  public void setLevel(int _level)
  {
    level = _level;
  }

  public void setLine(String _line)
  {
    line = _line;
  }

  public void setStack(String _stack)
  {
    stack = _stack;
  }

  public void setThrdName(String _thrdName)
  {
    thrdName = _thrdName;
  }

  public void setTID(String _tId)
  {
    tId = _tId;
  }

  public void setType(int _type)
  {
    type = _type;
  }
}
