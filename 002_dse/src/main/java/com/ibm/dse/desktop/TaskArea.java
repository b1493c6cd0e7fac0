package com.ibm.dse.desktop;

import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.Trace;
import com.ibm.dse.gui.EmbeddedPanel;
import com.ibm.dse.gui.SpToggleButton;

import java.awt.ComponentOrientation;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

/**
 * The task area manages all the tasks that are started.
 */
public class TaskArea extends EmbeddedPanel implements MouseListener, MouseMotionListener {

  private static final String COPYRIGHT =
      "Licensed Materials - Property of Sample Vendor 5648-D89 "
          + "(C) Copyright Sample Vendor Ltd. 1999, 2000 All Rights Reserved. US Government Users "
          + "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule "
          + "Contract with Sample Vendor Ltd. ";

  private int hSpace = 0;
  private int vSpace = 0;
  private int taskWidth = 75;
  private int taskHeight = 25;
  private int maxNumberOfTasks = 5;
  private boolean orientation = false;
  private Vector tasks = new Vector();
  protected Vector DSEtasks = new Vector();
  protected Vector threads = new Vector();
  private String baseHotKey = null;
  private String substituteHotKey = null;
  private String warningMessageWhenMaxNumberOfTasksReached = null;
  private String errorMessageWhenClassNotExist = null;
  protected TaskButton activeTask = null;
  protected int numberOfButtonTasks = 0;

  private String type = null;
  static int widthScreen;
  static int heightScreen;
  static boolean screenSizeComputed = false;
  private int xMouse = 0;
  private int yMouse = 0;
  private MenuButtonL menuButtonL = new MenuButtonL();

  public TaskArea() {
    super();
    this.addMouseListener(this);
    this.addMouseMotionListener(this);
    this.addKeyListener(menuButtonL);
    // Only this constructor sets the raised bevel border.
    this.setBorder(new BevelBorder(BevelBorder.RAISED));
  }

  public TaskArea(LayoutManager layout) {
    super(layout);
    this.addMouseListener(this);
    this.addMouseMotionListener(this);
    this.addKeyListener(menuButtonL);
  }

  public TaskArea(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
    this.addMouseListener(this);
    this.addMouseMotionListener(this);
    this.addKeyListener(menuButtonL);
  }

  public TaskArea(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
    this.addMouseListener(this);
    this.addMouseMotionListener(this);
    this.addKeyListener(menuButtonL);
  }

  /**
   * Activates a DSE task button, deactivating and deselecting the previously active task.
   */
  public void activate(com.ibm.dse.desktop.DSETaskButton taskButton) {
    {
      // When there is no current task, or it is this same button, nothing is deactivated, but the
      // button is still selected and made current.
      if (getCurrentTask() == taskButton || getCurrentTask() == null) {
      } else {
        // A failure in becomingUnactiveActions is only traced, and the previous button is still
        // deselected below.
        try {
          if (getCurrentTask() instanceof DSETaskButton) {
            if (((DSETaskButton) getCurrentTask()).getCurrentPanel() != null) {

              ((DSETaskButton) getCurrentTask()).getCurrentPanel().becomingUnactiveActions();
            }

          }
        } catch (Exception ex) {
          Desktop.getDesktop()
              .showTraceMessage(
                  512,
                  8,
                  "Error desactivating a task.",
                  ex);
        }
        if (getCurrentTask() != null) {
          if (getCurrentTask() instanceof DSETaskButton) {
            ((DSETaskButton) getCurrentTask()).setSelected(false);
          }
          if (getCurrentTask() instanceof ExternalTaskButton) {
            ((ExternalTaskButton) getCurrentTask()).setSelected(false);
          }
        }
      }
      taskButton.setSelected(true);

      setCurrentTask(taskButton);
    }
  }

  /**
   * Activates an external task button, deactivating and deselecting the previously active task.
   */
  public void activate(com.ibm.dse.desktop.ExternalTaskButton taskButton) {
    {
      if (getCurrentTask() == taskButton || getCurrentTask() == null) {
      } else {
        if (getCurrentTask() == null) {
        } else {
          // Unlike the DSE overload, the previous button is deselected before its panel's
          // becomingUnactiveActions runs, and a failure there is not caught.
          if (getCurrentTask() instanceof DSETaskButton) {
            ((DSETaskButton) getCurrentTask()).setSelected(false);
            if (((DSETaskButton) getCurrentTask()).getCurrentPanel() != null) {

              ((DSETaskButton) getCurrentTask()).getCurrentPanel().becomingUnactiveActions();
            }

          }
          if (getCurrentTask() instanceof ExternalTaskButton) {
            ((ExternalTaskButton) getCurrentTask()).setSelected(false);
          }
        }
      }
      taskButton.setSelected(true);

      setCurrentTask(taskButton);
    }
  }

  /**
   * Activates a task button of either kind.
   */
  public void activate(TaskButton taskButton) {
    {
      // Any TaskButton that is not a DSETaskButton is cast to ExternalTaskButton, so any other
      // implementation throws ClassCastException.
      if (taskButton instanceof DSETaskButton) {
        this.activate((DSETaskButton) taskButton);
      } else {
        this.activate((ExternalTaskButton) taskButton);
      }

    }
  }

  /**
   * Activates the first task, or hides all frames when there are no tasks.
   */
  public void activateCurrentTask() {
    {
      // This activates the first button in tasks, not the one that was active before.
      if (tasks.size() > 0) {
        ((TaskButton) tasks.firstElement()).activate();
      } else {
        Desktop.getDesktop().getWorkingArea().hideAllFrames();
        setCurrentTask(null);
      }

    }
  }

  /**
   * Activates the first other task whose internal frame is visible.
   */
  public void activateNextTask(TaskButton taskButton) {
    {
      boolean nextTaskIsOpen = false;
      int count = 0;
      // With a single task there is nothing else to switch to. If no other task has a visible
      // frame, the loop ends without changing the active task.
      if (tasks.size() == 1) {
        return;
      }

      while (nextTaskIsOpen == false && count < tasks.size()) {
        TaskButton taskB = (TaskButton) tasks.elementAt(count);
        if (taskB != taskButton && taskB.getInternalFrame().isVisible()) {
          taskB.activate();
          nextTaskIsOpen = true;
        } else {
          count++;
        }
      }

    }
  }

  /**
   * Close all tasks.
   */
  public void closeAll() {
    {
      // The loop ends only once tasks is empty, so every closeTask call has to take its own button
      // out of tasks. Counting i down from the end keeps it a valid index while the vector shrinks
      // by one on each pass.
      int i = tasks.size() - 1;
      TaskButton taskB = null;
      while (tasks.size() != 0) {
        taskB = (TaskButton) tasks.elementAt(i);
        taskB.closeTask();
        i--;
        Desktop.getDesktop().getWorkingArea().getJRadioButtonMenuItem4().setEnabled(false);
      }
    }
  }

  /**
   * Shows the popup menu when the event is a popup trigger, then requests the focus.
   */
  private void connEtoM1(MouseEvent arg1) {
    try {
      if (arg1.isPopupTrigger() && Desktop.getDesktop().getWorkingArea().getShowPopup()) {

        // When both coordinates are negative, the last position recorded by mouseEntered or
        // mouseMoved is used instead.
        if (arg1.getX() < 0 && arg1.getY() < 0)
          this.showMenu(
              Desktop.getDesktop().getWorkingArea().getJPopupMenu(),
              xMouse,
              yMouse);
        else
          this.showMenu(
              Desktop.getDesktop().getWorkingArea().getJPopupMenu(),
              arg1.getX(),
              arg1.getY());

        Desktop.getDesktop().getWorkingArea().getJPopupMenu().repaint();
      }
      // Focus is requested on every routed mouse event, popup or not, so that MenuButtonL receives
      // the following key presses.
      this.setRequestFocusEnabled(true);
      this.requestFocus();
      return;
    } catch (java.lang.Throwable exception) {
      handleException(exception);
    }
  }

  /**
   * Retrieves the baseHotKey return String
   */
  public String getBaseHotKey() {
    return baseHotKey;
  }

  /**
   * Retrieves the current task. return TaskButton
   */
  public TaskButton getCurrentTask() {
    return activeTask;
  }

  /**
   * Retrieves the errorMessageWhenClassNotExist return String
   */
  public String getErrorMessageWhenClassNotExist() {
    return errorMessageWhenClassNotExist;
  }

  /**
   * Retrieves the hSpace return int
   */
  public int getHSpace() {
    return hSpace;
  }

  /**
   * Retrieves the maxNumberOfTasks return int
   */
  public int getMaxNumberOfTasks() {
    return maxNumberOfTasks;
  }

  /**
   * Gets the numberOfButtonTasks return int
   */
  public int getNumberOfButtonTasks() {
    return numberOfButtonTasks;
  }

  /**
   * Retrieves the substituteHotKey return String
   */
  public String getSubstituteHotKey() {
    return substituteHotKey;
  }

  /**
   * Retrieves the taskHeight return int
   */
  public int getTaskHeight() {
    return taskHeight;
  }

  /**
   * Retrieves the tasks return Vector
   */
  public Vector getTasks() {
    return tasks;
  }

  /**
   * Retrieves the taskWidth return int
   */
  public int getTaskWidth() {
    return taskWidth;
  }

  /**
   * Retrieves the vSpace return int
   */
  public int getVSpace() {
    return vSpace;
  }

  /**
   * Retrieves the warningMessageWhenMaxNumberOfTasksReached return String
   */
  public String getWarningMessageWhenMaxNumberOfTasksReached() {
    return warningMessageWhenMaxNumberOfTasksReached;
  }

  /**
   * Traces an exception raised in this task area.
   */
  private void handleException(Throwable e) {
    Desktop.getDesktop().showTraceMessage(512, 8, "Error in WorkingArea instance.", e);
  }

  /**
   * Interrupts the registered threads that are still alive and removes them all.
   */
  public void interruptThreads() {
    {
      int i = 0;
      // i never changes, so element 0 is removed on every pass until the vector drains. Threads
      // that have already ended are dropped without being interrupted.
      while (threads.size() > 0) {
        Thread E3 = (Thread) threads.elementAt(i);
        if (E3.isAlive()) {
          E3.interrupt();
        }
        threads.removeElementAt(i); // the vector lost one element
      }
    }
  }

  /**
   * Checks to see if there is room for another task.
   */
  public boolean isThereRoomForAnotherTask() {
    {
      // Only tasks that have a button count toward the limit. Tasks tracked only through threads
      // do not count. The default limit of 5 allows five buttons.
      if (tasks.size() < maxNumberOfTasks) {
        return true;
      }
      return false;
    }
  }

  /**
   * Key handler; does nothing.
   */
  public void key(java.awt.event.KeyEvent key) {
  }

  /**
   * @param event
   *         The mouse event which caused the method call.
   */
  public void mouseClicked(java.awt.event.MouseEvent event) {
    if (event.getSource() == (this)) {
      // Press, release and click all route here because the popup trigger fires on different
      // events depending on the platform.
      connEtoM1(event);
    }
  }

  /**
   * @param event
   *         The mouse event which caused the method call.
   */
  public void mouseDragged(java.awt.event.MouseEvent event) {
  }

  /**
   * @param event
   *         The mouse event which caused the method call.
   */
  public void mouseEntered(java.awt.event.MouseEvent event) {
    if (event != null) {
      // Remembered for popups triggered without usable coordinates; see connEtoM1.
      xMouse = event.getX();
      yMouse = event.getY();
    }
  }

  /**
   * @param event
   *         The mouse event which caused the method call.
   */
  public void mouseExited(java.awt.event.MouseEvent event) {
  }

  /**
   * @param event
   *         The mouse event which caused the method call.
   */
  public void mouseMoved(MouseEvent event) {
    if (event != null) {
      xMouse = event.getX();
      yMouse = event.getY();
    }
  }

  /**
   * @param event
   *         The mouse event which caused the method call.
   */
  public void mousePressed(java.awt.event.MouseEvent event) {
    if (event.getSource() == (this)) {
      connEtoM1(event);
    }
  }

  /**
   * @param event
   *         The mouse event which caused the method call.
   */
  public void mouseReleased(java.awt.event.MouseEvent event) {
    if (event.getSource() == (this)) {
      connEtoM1(event);
    }
  }

  /**
   * Opens a task with empty applet parameters.
   */
  public void openTask(
      String iPFName,
      String taskName,
      Boolean editable,
      String fileNameORclass,
      String taskText,
      String taskTip,
      String taskObj) {
    openTask(iPFName, taskName, editable, fileNameORclass, taskText, taskTip, taskObj, "", "", 0, 0, 0, 0);
  }

  /**
   * Opens a task, creating a DSE task button for operations and processes and an external task button
   * otherwise.
   */
  public void openTask(String iPFName,
      String taskName,
      Boolean editable,
      String fileNameORclass,
      String taskText,
      String taskTip,
      String taskObj,
      String appletParm1,
      String appletParm2,
      int appletParm3,
      int appletParm4,
      int appletParm5,
      int appletParm6) {
    {
      String className = null;
      // position holds the button count before this task opens. It is passed to the task and
      // compared again in the external branch.
      DataCollection serviceProps = com.ibm.dse.base.Settings.getSettings();
      DSETaskButton OTB = null;
      int position = this.getNumberOfButtonTasks();
      try {
        // 1. Is there room...
        // Check to see if there is room to open another task.
        if (isThereRoomForAnotherTask()) {
          // 2. Do we use the DSETaskButton or the ExternalTaskButton
          // Operations and processes open in a DSE task button.
          if ((fileNameORclass.equals("OPERATION")) || (fileNameORclass.equals("PROCESS"))) {
            try {
              className = (String) serviceProps.getValueAt("desktop.TaskButton");
            } catch (Exception ex) {
              Desktop.getDesktop().getFirstParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
              Desktop.getDesktop().showMessage(this.getErrorMessageWhenClassNotExist(), 0);
              return;
            }

            // 3. Create the appropriated task button...
            // Create the task button from className.
            OTB = (DSETaskButton) Class.forName(className).newInstance();
            OTB.setText(taskText);
            if (orientation == false)
              OTB.setBounds(
                  hSpace + ((taskWidth + hSpace) * tasks.size()),
                  vSpace,
                  taskWidth,
                  taskHeight);
            else
              OTB.setBounds(
                  getWidth() - (hSpace + taskWidth + hSpace) - ((taskWidth + hSpace) * tasks.size()),
                  vSpace,
                  taskWidth,
                  taskHeight);
            this.add(OTB);
            Desktop.getDesktop().getWorkingArea().getJRadioButtonMenuItem4().setEnabled(true);

            // Add the taskButton to the Vector.
            DSEtasks.addElement(OTB);
            tasks.addElement(OTB);

            // Reshape if task size is bigger than working area.
            if (hSpace + ((taskWidth + hSpace) * tasks.size()) > (getWidth() - (taskWidth + hSpace))) {
              reshapeTasks();
            }

            // The first nine DSE tasks use the base hot key, the rest the substitute one.
            if (DSEtasks.size() < 10)
              OTB.setHotKey(baseHotKey + "+" + DSEtasks.size());
            else
              OTB.setHotKey(substituteHotKey + "+" + (DSEtasks.size() - 9));

            OTB.setMargin(new Insets(1, 1, 1, 1));
            OTB.setToolTipText(taskTip);
            OTB.setName(taskObj);
            OTB.setSelected(true);
            activate(OTB);
            this.setNumberOfButtonTasks(this.getNumberOfButtonTasks() + 1);
            OTB.openTask(
                taskName,
                iPFName,
                editable,
                fileNameORclass,
                position,
                appletParm1,
                appletParm2,
                appletParm3,
                appletParm4,
                appletParm5,
                appletParm6);
            this.repaint();

          } else {
            className = (String) serviceProps.getValueAt("desktop.ExternalTaskButton");
            ExternalTaskButton ETB = (ExternalTaskButton) Class.forName(className).newInstance();
            ETB.openTask(
                taskName,
                iPFName,
                fileNameORclass,
                this.getNumberOfButtonTasks(),
                appletParm1,
                appletParm3,
                appletParm4,
                appletParm5,
                appletParm6);

            // position was read before ETB.openTask ran, and this branch never raises the count
            // itself. A larger count therefore means ETB.openTask registered a button. Otherwise
            // the task gets no button and only its thread is kept, so that interruptThreads can
            // stop it later.
            if (this.getNumberOfButtonTasks() > position) {

              // Put taskButton on the task area.
              this.add(ETB);
              ETB.setText(taskText);
              // Place the task button next to the existing ones.
              if (orientation == false)
                ETB.setBounds(hSpace + ((taskWidth + hSpace) * tasks.size()), vSpace, taskWidth, taskHeight);
              else
                ETB.setBounds(
                    getWidth() - (hSpace + taskWidth + hSpace) - ((taskWidth + hSpace) * tasks.size()),
                    vSpace,
                    taskWidth,
                    taskHeight);
              // Add the taskButton to the Vector.
              tasks.addElement(ETB);

              // Reshape if task size is bigger than working area.
              if (hSpace + ((taskWidth + hSpace) * tasks.size()) > (getWidth() - (taskWidth + hSpace))) {
                reshapeTasks();
              }

              ETB.setMargin(new Insets(1, 1, 1, 1));
              ETB.setToolTipText(taskTip);
              ETB.setName(taskObj);
              ETB.setSelected(true);
              this.activate(ETB);
              this.repaint();
            } else {
              threads.addElement(ETB.getThread());
            }

          }
        }
        // If there is no room to open the task, show a warning.
        else {
          Desktop.getDesktop().getFirstParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          Desktop.getDesktop().showMessage(this.getWarningMessageWhenMaxNumberOfTasksReached(), 2);
        }
      } catch (Exception ex) {
        Desktop.getDesktop().getFirstParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // The button is removed only if it reached DSEtasks. A failure before that point leaves
        // nothing registered to undo.
        if (OTB != null) {
          if (DSEtasks.contains(OTB)) {
            removeTask(OTB);
          }
        }

        Desktop.getDesktop().showMessage(this.getErrorMessageWhenClassNotExist(), 0);

        if (Trace.doTrace("#DESK", 512, 8)) {
          Trace.trace(
              "#DESK",
              512,
              8,
              com.ibm.dse.base.Settings.getTID(),
              ex.toString() + "The " + className + "doesn't exist");
        }
      }
    }
  }

  /**
   * Relocate tasks.
   */
  public void relocateTasks() {
    {
      TaskButton task;

      // For every task, see where it needs to be located.
      for (int i = 0; i < tasks.size(); i++) {

        // Position DSE task buttons side by side and renumber their hot keys.
        task = (TaskButton) tasks.elementAt(i);
        if (task instanceof DSETaskButton) {
          if (orientation == false)
            ((DSETaskButton) task).setBounds(hSpace + ((taskWidth + hSpace) * i), vSpace, taskWidth, taskHeight);
          else
            ((DSETaskButton) task).setBounds(
                getWidth() - (hSpace + taskWidth + hSpace) - ((taskWidth + hSpace) * i),
                vSpace,
                taskWidth,
                taskHeight);

          // The position of task in the Vector is the task number...
          if (DSEtasks.indexOf(task) < 9)
            ((DSETaskButton) task).setHotKey(baseHotKey + "+" + (DSEtasks.indexOf(task) + 1));
          else
            ((DSETaskButton) task).setHotKey(substituteHotKey
                + "+"
                + ((DSEtasks.indexOf(task) + 1) - 9));
        }

        // Position external task buttons side by side.
        if (task instanceof ExternalTaskButton) {
          if (orientation == false)
            ((ExternalTaskButton) task).setBounds(hSpace + ((taskWidth + hSpace) * i), vSpace, taskWidth, taskHeight);
          else
            ((ExternalTaskButton) task).setBounds(
                getWidth() - (hSpace + taskWidth + hSpace) - ((taskWidth + hSpace) * i),
                vSpace,
                taskWidth,
                taskHeight);
        }
      }

      // Reshape if tasks size is bigger than working area.
      if (hSpace + ((taskWidth + hSpace) * tasks.size()) > (getWidth() - (hSpace + taskWidth + hSpace))) {
        reshapeTasks();
      }
    }
  }

  /**
   * Removes a task button and relocates the remaining ones.
   */
  public void removeTask(TaskButton taskButton) {
    {
      tasks.removeElement(taskButton);
      if (taskButton instanceof DSETaskButton) {
        DSEtasks.removeElement(taskButton);
      }

      this.remove((SpToggleButton) taskButton);

      // Activation runs after the button leaves tasks, so the removed button can never be
      // reactivated here.
      this.activateCurrentTask();

      // Relocate tasks on working area.
      this.relocateTasks();

      this.repaint();
      this.setNumberOfButtonTasks(this.getNumberOfButtonTasks() - 1);
      // Once the last task closes, the menu item enabled in openTask is disabled again and the
      // exit button is re-enabled.
      if (tasks.size() == 0) {
        Desktop.getDesktop().getWorkingArea().getJRadioButtonMenuItem4().setEnabled(false);
        ((ExitButton) Desktop.getDesktop().getComponentByName("ExitButton")).setEnabled(true);
      }
    }
  }

  /**
   * Reshapes tasks if there are more tasks than room available on the working area.
   */
  public void reshapeTasks() {
    {
      TaskButton task;

      // Width available for each task button.
      int H = (this.getWidth() / tasks.size()) - (2 * hSpace);

      for (int i = 0; tasks.size() > i; i++) {

        // Get the current button component and resize it.
        task = (TaskButton) tasks.elementAt(i);
        if (task instanceof DSETaskButton) {
          if (orientation == false) {
            ((DSETaskButton) task).setBounds(hSpace + ((H + hSpace) * i), vSpace, H, taskHeight);
            ((DSETaskButton) task).repaint();

          } else {
            ((DSETaskButton) task).setBounds(
                getWidth() - (hSpace + H + hSpace) - ((H + hSpace) * i),
                vSpace,
                H,
                taskHeight);
            ((DSETaskButton) task).repaint();
          }
        }
        if (task instanceof ExternalTaskButton) {
          if (orientation == false) {
            ((ExternalTaskButton) task).setBounds(hSpace + ((H + hSpace) * i), vSpace, H, taskHeight);
            ((ExternalTaskButton) task).repaint();
          } else {
            ((ExternalTaskButton) task).setBounds(
                getWidth() - (hSpace + H + hSpace) - ((H + hSpace) * i),
                vSpace,
                H,
                taskHeight);
            ((ExternalTaskButton) task).repaint();
          }
        }
      }
    }
  }

  /**
   * Sets the baseHotKey arg String
   */
  public void setBaseHotKey(Object value) {
    baseHotKey = (String) value;
  }

  /**
   * Changes task orientation when the component orientation changes.
   */
  public void setComponentOrientation(ComponentOrientation orientation) {
    {
      SpToggleButton task;
      // Change the orientation of the tasks.
      Vector tasks = getTasks();

      // Child buttons take the new orientation first. The boolean flag is then set, the buttons
      // are relocated, and only then does the panel's own orientation change.
      for (int i = 0; i < tasks.size(); i++) {

        task = (SpToggleButton) tasks.get(i);
        task.setComponentOrientation(orientation);
      }
      // orientation here is the parameter. The boolean field, reached through this, drives the
      // button layout.
      if (orientation == ComponentOrientation.RIGHT_TO_LEFT) {
        this.orientation = true;
      } else {
        this.orientation = false;
      }
      this.relocateTasks();
      super.setComponentOrientation(orientation);
    }
  }

  /**
   * Sets the current task. arg TaskButton return void
   */
  protected void setCurrentTask(TaskButton taskButton) {
    activeTask = taskButton;
  }

  /**
   * Sets the errorMessageWhenClassNotExist from the resource bundle key.
   */
  public void setErrorMessageWhenClassNotExist(Object value) {
    errorMessageWhenClassNotExist = Desktop.getDesktop().resSampleResourceBundle.getString((String) value);
  }

  /**
   * Change only the task area height value. arg String
   */
  public void setHeight(Object value) {
    setSize(this.getWidth(), ((new Integer((String) value)).intValue()));
  }

  /**
   * Sets the task horizontal space arg String
   */
  public void setHSpace(Object value) {
    // The value must be a String holding a decimal integer. Anything else throws
    // ClassCastException or NumberFormatException.
    hSpace = new Integer((String) value);
  }

  /**
   * Sets the id for the component. arg String
   */
  public void setId(Object value) {
    this.setName((String) value);
  }

  /**
   * Sets the maximum number of tasks to be displayed arg String
   */
  public void setMaxNumberOfTasks(Object value) {
    maxNumberOfTasks = new Integer((String) value);
  }

  /**
   * Sets the name for the component. arg String
   */
  public void setName(Object value) {
    // The argument is statically a String, so this calls Component.setName(String) rather than
    // recursing into this overload.
    this.setName((String) value);
  }

  /**
   * Sets the numberOfButtonTasks int
   */
  public void setNumberOfButtonTasks(int number) {
    numberOfButtonTasks = number;
  }

  /**
   * Sets the substituteHotKey arg String
   */
  public void setSubstituteHotKey(Object value) {
    substituteHotKey = (String) value;
  }

  /**
   * Sets the task height arg String
   */
  public void setTaskHeight(Object value) {
    taskHeight = new Integer((String) value);
  }

  /**
   * Sets the task width arg String
   */
  public void setTaskWidth(Object value) {
    taskWidth = new Integer((String) value);
  }

  /**
   * Sets the task vertical space arg String
   */
  public void setVSpace(Object value) {
    vSpace = new Integer((String) value);
  }

  /**
   * Sets the warningMessageWhenMaxNumberOfTasksReached from the resource bundle key.
   */
  public void setWarningMessageWhenMaxNumberOfTasksReached(Object value) {
    warningMessageWhenMaxNumberOfTasksReached =
        Desktop.getDesktop().resSampleResourceBundle.getString((String) value);
  }

  /**
   * Change only the task area width value. arg String
   */
  public void setWidth(Object value) {
    setSize((new Integer((String) value)).intValue(), this.getHeight());
  }

  /**
   * Shows the popup menu relative to position within taskarea, keeping it on the screen.
   * 
   * @param popupMenu
   *         the popup menu to show.
   * @param x
   *         the horizontal x position the popup menu will be shown at.
   * @param y
   *         the vertical y position the popup menu will be shown at.
   */
  protected void showMenu(JPopupMenu popupMenu, int x, int y) {

    int menuWidth = popupMenu.getWidth();
    int menuHeight = popupMenu.getHeight();

    // The screen size is cached in static fields, once for all task areas. A later change of
    // screen size is not picked up.
    if (!screenSizeComputed) {
      widthScreen = getToolkit().getScreenSize().width;
      heightScreen = getToolkit().getScreenSize().height;
      screenSizeComputed = true;
    }

    boolean enoughBelow = false;
    boolean enoughRight = false;
    Point pointScreen = new Point();

    pointScreen.x = x;
    pointScreen.y = y;
    // The fit test needs screen coordinates, but show() takes coordinates relative to this panel,
    // so only the copy is converted.
    SwingUtilities.convertPointToScreen(pointScreen, this);

    if ((pointScreen.y + menuHeight + Desktop.getDesktop().getAlignmentY()) <= heightScreen)
      enoughBelow = true;

    if ((pointScreen.x + menuWidth + Desktop.getDesktop().getAlignmentX()) <= widthScreen)
      enoughRight = true;

    // When the menu does not fit below or to the right, it opens above or to the left of the point
    // instead, keeping it on the screen.
    if (enoughBelow) {
      if (enoughRight) {
        popupMenu.show(this, x, y);
      } else {
        popupMenu.show(this, x - menuWidth, y);
      }
    } else {
      if (enoughRight) {
        popupMenu.show(this, x, y - menuHeight);
      } else {
        popupMenu.show(this, x - menuWidth, y - menuHeight);
      }
    }
  }

  class MenuButtonL implements KeyListener {
    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     */
    public void keyPressed(KeyEvent keyEvent) {
      // Key presses on the task area are forwarded to the working area's menu button handler.
      Desktop.getDesktop().getWorkingArea().menuButton_KeyPressed(keyEvent);

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
     */
    public void keyReleased(KeyEvent keyEvent) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */
    public void keyTyped(KeyEvent keyEvent) {

    }
  }

}
