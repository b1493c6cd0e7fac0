package com.ibm.dse.desktop;

import com.ibm.dse.gui.CoordinatedEventListener;

/**
 * A button representing a task in the task area.
 **/
public interface TaskButton extends CoordinatedEventListener {
  /**
   * Activates this task.
   **/
  public abstract void activate();

  /**
   * Closes this task.
   **/
  public abstract void closeTask();

  /**
   * Returns the internal frame associated with this task.
   **/
  public abstract SpInternalFrame getInternalFrame();

  /**
   * Opens this task.
   **/
  public abstract void openTask(String aFileNameORclass,
      String aTaskName,
      String aTaskText,
      int position,
      String appletParm1,
      int appletParm2,
      int appletParm3,
      int appletParm4,
      int appletParm5) throws Exception;
}
