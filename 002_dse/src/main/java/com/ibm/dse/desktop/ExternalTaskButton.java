package com.ibm.dse.desktop;

import com.ibm.dse.base.Trace;
import com.ibm.dse.gui.CoordinatedEventSource;
import com.ibm.dse.gui.DSECoordinationEvent;
import com.ibm.dse.gui.SpToggleButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 *	Button with menu to activate tasks.
 * 					<p>
 * 					Associated with a internal frame through the attribute 
 * 					navigationArea, to make easier the access.
 */
public class ExternalTaskButton
	extends SpToggleButton
	implements ActionListener, TaskButton, MouseListener
{
	// constants

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";
	private int APPLICATION = 3;

	// to run operation or process

	private DesktopThread thread = null;

	// internal frame to activate, referenced to access more easily
	protected SpInternalFrame navigationArea = null;
	private boolean close = false;
	private boolean activate = true;
	private JPopupMenu ivjJPopupMenu1 = null;
	private JMenuItem ivjJMenuItem1 = null;
	private JMenuItem ivjJMenuItem2 = null;
/**
 * ExternalTaskButton constructor comment.
 */
public ExternalTaskButton()
{
	super();
	// add button listener
	addActionListener((ActionListener) this);

	// mouse listener
	addMouseListener((MouseListener) this);

	// popup menu
	getJMenuItem1().addActionListener((ActionListener) this);
	getJMenuItem2().addActionListener((ActionListener) this);
}
/**
 * actionPerformed method comment.
 */
public void actionPerformed(ActionEvent e)
{
	// action performed on alternate code

	if (e.getSource() == this)
		activate();

	// Each source matches at most one branch, so these tests are independent checks and not an
	// else-if chain.
	if (e.getSource() == getJMenuItem1())
		connEtoC2(e);
	if (e.getSource() == getJMenuItem2())
		iconify();

	return;
}
/**
 * Activate the button and corresponding internal frame.
 */
public void activate()
{
	// The flag is raised for the whole call, so a View_Visible event fired by setVisible(true)
	// below is ignored by handleDSECoordinationEvent and does not re-enter activate.
	try
	{
		activate = true;

		// The size is read before showing the frame and set again afterwards, so the frame keeps
		// the size it had before it was shown.
		Dimension dimension = navigationArea.getSize();
		navigationArea.setVisible(true);
		getJMenuItem2().setEnabled(true);

		navigationArea.setSize(dimension);
		navigationArea.toFront();

		navigationArea.setSelected(true);
		// The task area is told only after the frame has been shown, raised and selected. Any
		// exception skips this call and is only traced.
		Desktop.getDesktop().getTaskArea().activate(this);

	}
	catch (Exception e)
	{
		if (Trace.doTrace("#DESK", 512, 8))
		{
			Trace.trace("#DESK", 512, 8, com.ibm.dse.base.Settings.getTID(), e.toString() + ".error activating an external task");
		}
	}
	// Reset outside the try, so the flag is cleared even when activation fails.
	activate = false;
}
/**
 * Close the corresponding internal frame to the button,
 * remove the button from task area .
 */
public void closeTask()
{
	// Set first and never reset. Any View_Closed event after this point is ignored, so closeTask
	// runs at most once through coordination events.
	close = true;
	TaskArea t = Desktop.getDesktop().getTaskArea();

	// Only tasks started in a DesktopThread have a thread. Application tasks leave it null.
	if (getThread() != null)
	{
		getThread().interrupt();
		t.threads.removeElement(getThread());

	}
	// The frame is disposed before it is removed from the working area, and the button is removed
	// from the task area last. navigationArea is null for tasks run as threads and for an application
	// task whose class could not be loaded; then only the button is removed.
	if (navigationArea != null)
	{
		navigationArea.dispose();
		Desktop.getDesktop().getWorkingArea().removeFrame(navigationArea);
	}
	t.removeTask(this);
}
/**
 * Close the task when the close menu item is selected.
 */
private void connEtoC2(ActionEvent arg1)
{

	try
	{
		closeTask();
	}
	catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * Show the popup menu when the mouse event is a popup trigger.
 */
private void connEtoM1(MouseEvent arg1)
{

	try
	{
		if (arg1.isPopupTrigger() == true)
		{
			// This is called from pressed, released and clicked events, because which event
			// reports the popup trigger differs by platform.
			getJPopupMenu().show((Component) this, arg1.getX(), arg1.getY());
			getJPopupMenu().repaint();
		}
	}
	catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * Gets the currentPanel property (JComponent) value
 * The New ExternalTaskButton has not got yet a Panel
 * @return The currentPanel property value.
 */
public JComponent getCurrentPanel()
{
	// Always returns null.
	JComponent myJPanel = null;

	return myJPanel;
}
/**
 * 
 * gets the internal frame associated with button
 */
public SpInternalFrame getInternalFrame()
{
	return navigationArea;
}
/**
 * Return the JMenuItem1 property value.
 * @return JMenuItem
 */
protected JMenuItem getJMenuItem1()
{
	// The item is created once. Its text is reset on every call, so a language change shows up the
	// next time the item is fetched.
	if (ivjJMenuItem1 == null)
	{
		try
		{
			ivjJMenuItem1 = new JMenuItem();
			ivjJMenuItem1.setName("JMenuItem1");
			ivjJMenuItem1.setText("CloseTask");
			ivjJMenuItem1.setMargin(new Insets(1, 1, 1, 1));
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	// The text is the default: "CloseTask"
	// If there is a text for the current language,
	// the corresponding text is taken, otherwise the default is kept.

	ivjJMenuItem1.setText("CloseTask");
	// When no text exists for the current language, the item keeps "CloseTask".
	String contenido = WorkbenchLanguage.getText(null, "CloseTask");
	if (contenido != null)
	{
		ivjJMenuItem1.setText(contenido);
	}

	return ivjJMenuItem1;
}
/**
 * Return the JMenuItem2 property value.
 * @return JMenuItem
 */
protected JMenuItem getJMenuItem2()
{
	if (ivjJMenuItem2 == null)
	{
		try
		{
			ivjJMenuItem2 = new JMenuItem();
			ivjJMenuItem2.setName("JMenuItem2");
			ivjJMenuItem2.setText("Minimize");
			ivjJMenuItem2.setMargin(new Insets(1, 1, 1, 1));
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	// The text is the default: "Minimize"
	// If there is a text for the current language,
	// the corresponding text is taken, otherwise the default is kept.

	ivjJMenuItem2.setText("Minimize");
	// When no text exists for the current language, the item keeps "Minimize".
	String contenido = WorkbenchLanguage.getText(null, "Minimize");
	if (contenido != null)
	{
		ivjJMenuItem2.setText(contenido);
	}

	return ivjJMenuItem2;
}
/**
 * Return the JPopupMenu1 property value.
 * @return JPopupMenu
 */
public JPopupMenu getJPopupMenu()
{
	// The menu is built once. The two getters below are still called on every call, only to
	// refresh the item texts.
	if (ivjJPopupMenu1 == null)
	{
		try
		{
			ivjJPopupMenu1 = new JPopupMenu();
			ivjJPopupMenu1.setName("JPopupMenu1");
			ivjJPopupMenu1.add(getJMenuItem1());
			ivjJPopupMenu1.add(getJMenuItem2());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	// update text according to the current language

	getJMenuItem1();
	getJMenuItem2();

	return ivjJPopupMenu1;
}
/**
 * Return the thread used for the corresponding operation or process
 * @return thread used for the corresponding operation or process
 */
public DesktopThread getThread()
{
	return thread;
}
/**
 * handleDSECoordinationEvent method
 * @param e com.ibm.dse.gui.DSECoordinationEvent
 */
public void handleDSECoordinationEvent(DSECoordinationEvent e)
{
	// the task is closed when its internal frame is closed
	// and activated when its internal frame becomes visible
	if (e.getEventSourceType().equals("View_Closed") && (!close))
	{
		closeTask();
	}
	// While activate() is running, or before the first activate() call, the flag is true and
	// View_Visible is ignored. In that state the frame is not activated twice.
	if (e.getEventSourceType().equals("View_Visible") && (!activate))
	{
		// activate task
		activate();
	}
	return;
}
/**
 * Handle exception of button.
 */
private void handleException(Throwable exception)
{
	Desktop d = Desktop.getDesktop();
	d.showTraceMessage(512, 8, "Error in Task instance.", exception);
}
/**
 * Invoke iconify on corresponding internal frame to the button,
 * change to next visible task.
 */
public void iconify()
{
	// the internal frame associated with the task button
	// is iconified and an other task is activated
	if (getInternalFrame() != null && getInternalFrame().isVisible() == true)
	{
		// ninguna ventana que se haya iconificado se va a
		// considera activa. Cuando se vuelva a activar van a
		// ser las nueva ventanas
		getInternalFrame().setVisible(false);

		// disable the minimize menu item

		getJMenuItem2().setEnabled(false);

		// The parent must be a TaskArea, or the cast throws.
		TaskArea taskArea = (TaskArea) getParent();
		taskArea.activateNextTask(this);
		// depress buttons
		setSelected(false);
	}
}
/**
 * mouseClicked method comment.
 */
public void mouseClicked(MouseEvent e)
{
	// mouseClicked on alternate code
	if (e.getSource() == this)
		connEtoM1(e);
	return;
}
/**
 * mouseEntered method comment.
 */
public void mouseEntered(MouseEvent e)
{
	// mouse over on alternate code
	return;
}
/**
 * mouseExited method comment.
 */
public void mouseExited(MouseEvent e)
{
	// mouse over off alternate code
	return;
}
/**
 * mousePressed method comment.
 */
public void mousePressed(MouseEvent e)
{
	// mouse press alternate code
	if (e.getSource() == this)
		connEtoM1(e);
	return;
}
/**
 * mouseReleased method comment.
 */
public void mouseReleased(MouseEvent e)
{
	// mouse release alternate code
	if (e.getSource() == this)
		connEtoM1(e);
	return;
}
/**
 * Create a new task.
 * An application (a JComponent class) is placed in an internal frame
 * of the working area, which is shown and activated.<br>
 * Any other launchable class is run in a new thread.
 * @param name of task
 * @param launchable object class name: application, process or operation
 * @param typeLaunchable type of launchable class name: application, process or operation
 * @param taskOrder level of the internal frame in the working area
 * @param parameters for the thread
 * @param xi x coordinate of the internal frame
 * @param yi y coordinate of the internal frame
 * @param h height			
 * @param w width				
 */
public void openTask(String name, String launchable, String typeLaunchable, int taskOrder, String parameters, int xi, int yi, int h, int w)
{

	// initially is false when is created the instance
	boolean isImplementTaskInterface = false;
	Class class1 = null;
	java.awt.Component component = null;
	// Only the "APPLICATION" type is handled here. Any other typeLaunchable does nothing, and a
	// null type ends in the outer catch.
	TaskArea taskArea = Desktop.getDesktop().getTaskArea();

	DesktopThread t = null;
	try
	{
		if (typeLaunchable.equals("APPLICATION"))
		{
			// An unknown class name throws here. The outer catch only traces it, and no frame or
			// thread is created.
			class1 = Class.forName(launchable);
			// check if it is assignable to JComponent
			isImplementTaskInterface = Class.forName("javax.swing.JComponent").isAssignableFrom(class1);
			if (isImplementTaskInterface)
			{
				//	Instantiate application

				try
				{
					// The class needs a public no-argument constructor and must also implement
					// CoordinatedEventSource. Failures after this point are only traced by the
					// inner catch, and the task count is not increased.
					component = (java.awt.Component) class1.newInstance();
					// Search place in working area for the components
					// to be the actual child or not, depending on the order
					navigationArea = Desktop.getDesktop().getWorkingArea().getFrameAtLevel(taskOrder, xi, yi, h, w);
					// disable exit task button
					if (Desktop.getDesktop().getComponentByName("ExitButton") != null)
						((ExitButton) Desktop.getDesktop().getComponentByName("ExitButton")).setEnabled(false);

					// add application to internal frame
					navigationArea.getContentPane().add((JComponent) component);

					// listen for the coordination events of the application,
					// so the task is closed or activated with its frame
					((CoordinatedEventSource) component).addCoordinatedEventListener((com.ibm.dse.gui.CoordinatedEventListener) this);

					// activate internal frame
					navigationArea.setSelected(true);
					// As in activate, the size is kept across setVisible(true).
					Dimension dimension = navigationArea.getSize();
					navigationArea.setVisible(true);
					navigationArea.setSize(dimension);

					// The frame title is the component's name, so a component with no name gives a
					// frame with no title.
					navigationArea.setTitle(((JComponent) component).getName());
					navigationArea.toFront();

					((JComponent) navigationArea).requestFocus();

					// count the new task

					taskArea.setNumberOfButtonTasks(taskArea.getNumberOfButtonTasks() + 1);

				}
				catch (Throwable e)
				{
					// A task that fails here stays uncounted. navigationArea may already point at
					// the frame obtained above.
					if (Trace.doTrace("#DESK", 512, 8))
					{
						Trace.trace("#DESK", 512, 8, com.ibm.dse.base.Settings.getTID(), e.toString() + "Error when initializing " + launchable);
					}
				}

			}
			else
			{
				//	Creates a new task in a new thread						

				t = new DesktopThread(launchable);
				//remember the thread of this task
				setThread(t);
				//set parameters of thread
				t.setParameters(parameters);
				//Runs thread
				t.start();

			}
		}
	}
	catch (Exception e)
	{
		if (Trace.doTrace("#DESK", 512, 8))
		{
			Trace.trace("#DESK", 512, 8, com.ibm.dse.base.Settings.getTID(), e.toString() + "Error instanciating " + launchable);
		}
	}

}
/**
 * Set the thread used for the corresponding operation or process
 * @param t thread used for the corresponding operation or process
 */
public void setThread(DesktopThread t)
{
	thread = t;
}
}
