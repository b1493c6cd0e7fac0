package com.ibm.dse.desktop;

import static org.junit.Assert.*;

import com.ibm.dse.automaton.Action;
import com.ibm.dse.automaton.DSEAction;
import com.ibm.dse.automaton.DSEProcessor;
import com.ibm.dse.automaton.DSEState;
import com.ibm.dse.automaton.TransitionDescriptor;
import com.ibm.dse.automaton.ext.OpenView;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;

import java.awt.Component;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Tasks started from the launchers of a desktop open their views through the navigation
 * controller, navigate to a child view and close again.
 */
public class DesktopTaskTest {

	@Test
	public void aTaskOpensItsViewFromTheLauncherNavigatesAndCloses() throws Exception {
		Settings.reset("src/test/resources/gui/dse.ini");
		Settings.getSettings().setValueAt("traces.traceToDisplay", "no");
		Settings.initializeExternalizers(Settings.MEMORY);
		Desktop.main(new String[0]);
		final Desktop desktop = Desktop.getDesktop();
		Vector tasks = desktop.getTaskArea().getTasks();

		click((Component) desktop.getComponentByName("tellerButton"));
		assertEquals(1, tasks.size());
		DSETaskButton task = (DSETaskButton) tasks.elementAt(0);
		assertFalse(((Component) desktop.getComponentByName("ExitButton")).isEnabled());
		TellerView view = (TellerView) task.getCurrentPanel();
		assertSame(task.getInternalFrame().getContentPane(), view.getParent());
		assertTrue(view.isShowing());
		assertEquals("Ann Smith", view.name.getText());

		// The child view is chained to the teller view's context and shows its customer name.
		click(view.details);
		DSENavigationController nc = task.getNavigationController();
		assertEquals("TellerDetailView", nc.getActiveView());
		assertEquals("TellerView", nc.getParent("TellerDetailView"));
		TellerDetailView detail = (TellerDetailView) task.getCurrentPanel();
		assertTrue(detail.isShowing());
		assertFalse(view.isShowing());
		assertEquals("Ann Smith", detail.name.getText());

		// Closing the child goes back to the teller view; closing that ends the task.
		click(detail.close);
		assertEquals("TellerView", nc.getActiveView());
		assertTrue(view.isShowing());
		assertEquals(1, tasks.size());
		click(view.close);
		assertEquals(0, tasks.size());
		assertTrue(((Component) desktop.getComponentByName("ExitButton")).isEnabled());

		// The fast path opens a task by its code and unformats the rest into the operation; an
		// unknown code opens nothing.
		type("99,Bob");
		assertEquals(0, tasks.size());
		type("10,Bob");
		assertEquals(1, tasks.size());
		task = (DSETaskButton) tasks.elementAt(0);
		assertEquals("Bob", ((TellerView) task.getCurrentPanel()).getOperation().getValueAt("customerId"));

		// A launcher without a code defines no task info; it opens its task from its own values.
		TaskLauncherButton launcher = new TaskLauncherButton();
		launcher.setTaskName("tellerAgain");
		launcher.setOperation("tellerOp");
		launcher.setOperationPanel("com.ibm.dse.desktop.TellerView");
		click(launcher);
		assertEquals(2, tasks.size());
		assertTrue(((DSETaskButton) tasks.elementAt(1)).getCurrentPanel() instanceof TellerView);

		// A processor's OpenView action with navigation "child" opens the view as a child.
		task = (DSETaskButton) tasks.elementAt(1);
		((TellerView) task.getCurrentPanel()).getOperation().getContext().addNotifier(task.getNavigationController(), "NavController", "NavController");
		final OpenView openView = new OpenView();
		openView.setContext(((TellerView) task.getCurrentPanel()).getOperation().getContext());
		Hashtable parms = new Hashtable();
		parms.put("viewName", "com.ibm.dse.desktop.TellerDetailView");
		parms.put("navigation", "child");
		parms.put("linkContextTo", "activeView");
		openView.setParms(parms);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				openView.execute();
			}
		});
		assertEquals("TellerView", task.getNavigationController().getParent("TellerDetailView"));
	}

	/**
	 * Clicks the button on the event thread.
	 */
	private void click(final Component button) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((javax.swing.AbstractButton) button).doClick();
			}
		});
	}

	/**
	 * Types the text into the fast path field and presses Enter.
	 */
	private void type(final String text) throws Exception {
		final TaskLauncherTextField fastPath = (TaskLauncherTextField) Desktop.getDesktop().getComponentByName("FastPath");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				fastPath.setText(text);
				fastPath.postActionEvent();
			}
		});
	}

	@Test
	public void aSuspendDuringATransitionStillRunsItsRemainingActions() throws Exception {
		final DSEProcessor processor = new DSEProcessor("teller");
		final Vector ran = new Vector();
		class SuspendingState extends DSEState {
			public Action getInstanceOfAction(Tag tag) {
				DSEAction action = new DSEAction() {
					public void execute() {
						ran.addElement(this);
						getProcessor().suspend();
					}
				};
				action.setProcessor(processor);
				return action;
			}
			void take(DSEEventObject event) throws Exception {
				processor.getEventQueue().put(event);
				runningModeFlag = true;
				processEventQueue(new com.ibm.dse.base.Vector());
			}
		}
		TransitionDescriptor transition = new TransitionDescriptor();
		transition.setName("teller.go");
		transition.getActionsTags().addElement(new Tag());
		transition.getActionsTags().addElement(new Tag());
		transition.setTargetStateName("next");
		SuspendingState state = new SuspendingState();
		state.getTransitions().put("teller.go", transition);
		state.setProcessor(processor);
		processor.setCurrentState(state);

		state.take(new DSEEventObject("go", processor));
		assertEquals(2, ran.size());
	}
}
