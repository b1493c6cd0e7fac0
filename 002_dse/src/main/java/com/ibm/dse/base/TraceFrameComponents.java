/*
 * Shows an AWT window for setting which trace types and levels are active, either for all
 * components or for one, and passes each change to the static Trace methods. The list holds "All
 * Components" followed by the sorted keys of the TracesWindow component map. Picking an entry
 * recomputes the Enable box, the six type boxes and the three level boxes from the window's
 * default masks and, for a component, from its TraceRequester. Each box maps to one bit (types 0x1
 * to 0x20, levels 0x100 to 0x400), and four helpers turn a mask into enabled or checked states.
 * Widgets are built lazily by getters, and one inner handler routes every event by its source to
 * private wrappers that print any Throwable.
 */
package com.ibm.dse.base;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ItemEvent;

/**
 * This class displays a dialog for controlling component tracing.
 */
public class TraceFrameComponents extends Frame
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Company 5648-D89 " +
		"(C) Copyright Example Company 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Example Company ";

	private static void reserved() {}

	// IVJ variables
	private java.awt.Checkbox ivjCheckbox_Debug = null;
	private java.awt.Checkbox ivjCheckbox_Display = null;
	private java.awt.Checkbox ivjCheckbox_Error = null;
	private java.awt.Checkbox ivjCheckbox_Information = null;
	private java.awt.Checkbox ivjCheckbox_Severe = null;
	private java.awt.Checkbox ivjCheckbox_Warning = null;
	private java.awt.Panel ivjContentsPane = null;
	/**
	 * One handler instance is registered on the frame and on every interactive widget in
	 * initConnections. It tells events apart only by comparing the source with the getter results,
	 * which works because each getter returns the same cached widget after its first call.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private java.awt.Label ivjLabel_Components = null;
	private java.awt.Label ivjLabel_Types = null;
	/**
	 * The selected item names the target of every change: either "All Components" or a key of the
	 * trcWindow component map.
	 */
	private java.awt.List ivjList_Components = null;
	private java.awt.Panel ivjPanel_Types = null;
	private Button ivjButton_Close = null;
	private Checkbox ivjCheckbox_High = null;
	private Checkbox ivjCheckbox_Low = null;
	private Checkbox ivjCheckbox_Medium = null;
	private Label ivjLabel_Levels = null;
	private Panel ivjPanel_Levels = null;

	/**
	 * Supplies the component map (name to TraceRequester) and the default type and level masks. It
	 * stays null with the no-argument constructor and in main, and initialize then leaves the list
	 * empty.
	 */
	protected TracesWindow trcWindow = null;
	private Checkbox ivjCheckbox_Enable = null;

	// IVJ event handling
	class IvjEventHandler
		implements java.awt.event.ActionListener, 
		           java.awt.event.ItemListener, 
		           java.awt.event.WindowListener
	{

		/**
		 * EventHandler method.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			// Only the Close button sends action events here; connEtoM1 hides the frame without
			// disposing it.
			if(e.getSource() == TraceFrameComponents.this.getButton_Close())
			{
				connEtoM1(e);
			}
		}

		/**
		 * EventHandler method.
		 */
		public void itemStateChanged(java.awt.event.ItemEvent e)
		{
			// The tests are separate ifs, but an event has one source, so at most one branch runs.
			// The Enable box, the list, the type boxes (C4 to C9) and the level boxes (C10 to C12)
			// each reach one of four handler methods through a wrapper.
			if(e.getSource() == TraceFrameComponents.this.getCheckbox_Enable())
			{
				connEtoC2(e);
			}
			if(e.getSource() == TraceFrameComponents.this.getList_Components())
			{
				connEtoC3(e);
			}
			if(e.getSource() == TraceFrameComponents.this.getCheckbox_Debug())
			{
				connEtoC4(e);
			}
			if(e.getSource() == TraceFrameComponents.this.getCheckbox_Display())
			{
				connEtoC5(e);
			}
			if(e.getSource() == TraceFrameComponents.this.getCheckbox_Error())
			{
				connEtoC6(e);
			}
			if(e.getSource() == TraceFrameComponents.this.getCheckbox_Information())
			{
				connEtoC7(e);
			}
			if(e.getSource() == TraceFrameComponents.this.getCheckbox_Severe())
			{
				connEtoC8(e);
			}
			if(e.getSource() == TraceFrameComponents.this.getCheckbox_Warning())
			{
				connEtoC9(e);
			}
			if(e.getSource() == TraceFrameComponents.this.getCheckbox_Low())
			{
				connEtoC10(e);
			}
			if(e.getSource() == TraceFrameComponents.this.getCheckbox_Medium())
			{
				connEtoC11(e);
			}
			if(e.getSource() == TraceFrameComponents.this.getCheckbox_High())
			{
				connEtoC12(e);
			}
		}

		/**
		 * EventHandler method.
		 */
		public void windowActivated(java.awt.event.WindowEvent e) {}

		/**
		 * EventHandler method.
		 */
		public void windowClosed(java.awt.event.WindowEvent e) {}

		/**
		 * EventHandler method.
		 */
		public void windowClosing(java.awt.event.WindowEvent e)
		{
			// Closing through the window decoration disposes the frame and frees its native
			// resources, unlike the Close button, which only hides it.
			if(e.getSource() == TraceFrameComponents.this)
			{
				connEtoC1(e);
			}
		}

		/**
		 * EventHandler method.
		 */
		public void windowDeactivated(java.awt.event.WindowEvent e) {}

		/**
		 * EventHandler method.
		 */
		public void windowDeiconified(java.awt.event.WindowEvent e) {}

		/**
		 * EventHandler method.
		 */
		public void windowIconified(java.awt.event.WindowEvent e) {}

		/**
		 * EventHandler method.
		 */
		public void windowOpened(java.awt.event.WindowEvent e) {}
	}

	/**
	 * Constructor.
	 */
	public TraceFrameComponents()
	{
		super();
		initialize();
	}

	/**
	 * Constructor.
	 */
	public TraceFrameComponents(TracesWindow trcWnd)
	{
		super();
		// trcWindow must be set before initialize runs, because initialize fills the list and sets
		// the box states only when it is non-null.
		trcWindow = trcWnd;
		initialize();
	}

	/**
	 * Constructor.
	 */
	public TraceFrameComponents(String title, TracesWindow trcWnd)
	{
	    super(title);
		trcWindow = trcWnd;
	    initialize();
	}

	/**
	 * Method to handle events for the ItemListener interface.
	 * @param e java.awt.event.ItemEvent
	 */
	public void checkbox_Enable_ItemStateChanged(ItemEvent e)
	{
		// Applies the Enable box to the selected component, then redraws the type and level boxes
		// the same way list_Components_ItemStateChanged does for a component entry. The Enable box
		// is enabled only while a component entry is selected, so name is a map key here.
		boolean enable = getCheckbox_Enable().getState();
		String name = getList_Components().getSelectedItem();
		
		int    type = 0;
		int   level = 0;
		int    chkt = 0;
		int    chkl = 0;
		boolean chk = false;
		boolean ena = false;

		// Trace.setEnableTrace gets the component name and the new state; the steps after it only
		// update the checkboxes.
		Trace.setEnableTrace(name, enable);

		if (enable == true)
		{
			TraceRequester tr = (TraceRequester)trcWindow.getComponents().get(name);
			type = trcWindow.getType();
			level = trcWindow.getLevel();
			chk=true;
			// Example: defaults type 0xC (Error 0x8, Warning 0x4) and component type 0x20 (Debug)
			// give chkt = 0xC | 0x20 = 0x2C, so Debug, Error and Warning end up checked and the
			// rest cleared.
			chkt = type | tr.getTraceType();
			chkl = level | tr.getTraceLevel();
		}
		else
		{	
			/** 
			 * disable the 'Types' and 'Levels' checkboxes
			 */
			type = 0x7F;
			// 0x7F covers every type bit the boxes test, and 0x700 is Low|Medium|High. With chk
			// false every box ends unchecked, and with ena false every box ends disabled.
			level = 0x700;
			chkt = 0x7F;
			chkl = 0x700;
			chk=false;
		}
		// ena is false on both branches, so a set mask bit disables its box and a clear bit
		// enables it. On the enable branch the default bits are locked (Error and Warning in the
		// example) while the other boxes stay editable. Checkbox.setState fires no ItemEvent, so
		// these calls do not loop back into the type or level handlers.
		setEnableCheckboxes_Types(type, ena);
		setEnableCheckboxes_Levels(level, ena); 
		setStateCheckboxes_Types(chkt, chk);
		setStateCheckboxes_Levels(chkl, chk); 
	}

	/**
	 * Method to handle events for the ItemListener interface.
	 * @param e java.awt.event.ItemEvent
	 */
	public void checkbox_Levels_ItemStateChanged(ItemEvent e)
	{
		Checkbox chk;
		boolean state;
		int level = 0;
		String name;

		// The event source tells which level box changed. Low, Medium and High map to 0x400, 0x200
		// and 0x100, the same bits the level helpers test.
		chk   = (Checkbox)e.getSource();
		state = chk.getState();
		name  = getList_Components().getSelectedItem();
		if (chk == getCheckbox_Low())
			level = 0x400;
		if (chk == getCheckbox_Medium())
			level = 0x200;
		if (chk == getCheckbox_High())
			level = 0x100;

		// "All Components" changes the level for every component through the two-argument Trace
		// call; any other entry is passed by name. The string must match the first entry added to
		// the list in initialize.
		if (name.equals("All Components"))
			Trace.setTraceLevel(level, state);
		else
			Trace.setTraceLevel(name, level, state);
	}

	/**
	 * Method to handle events for the ItemListener interface.
	 * @param e java.awt.event.ItemEvent
	 */
	public void checkbox_Types_ItemStateChanged(ItemEvent e)
	{
		Checkbox chk;
		boolean state;
		int type=0;
		String name;

		chk    = (Checkbox)e.getSource();
		state  = chk.getState();
		name   = getList_Components().getSelectedItem();
		// Bits: Debug 0x20, Display 0x1, Error 0x8, Information 0x2, Severe 0x10, Warning 0x4.
		// These must stay in step with the masks tested in setEnableCheckboxes_Types and
		// setStateCheckboxes_Types. If the source matches none of them, type stays 0.
		if (chk == getCheckbox_Debug())
			type = 0x20;
		if (chk == getCheckbox_Display())
			type = 0x1;
		if (chk == getCheckbox_Error())
			type = 0x8;
		if (chk == getCheckbox_Information())
			type = 0x2;
		if (chk == getCheckbox_Severe())
			type = 0x10;
		if (chk == getCheckbox_Warning())
			type = 0x4;

		// As for levels, the fixed first list entry selects the all-component Trace call, and any
		// other name is passed through with the bit and the box's new state.
		if (name.equals("All Components"))
			Trace.setTraceType(type, state);
		else
			Trace.setTraceType(name, type, state);
	}

	/**
	 * connEtoC1:  (TraceFrameComponents.window.windowClosing(java.awt.event.WindowEvent) --> TraceFrameComponents.dispose()V)
	 * @param arg1 java.awt.event.WindowEvent
	 */
	private void connEtoC1(java.awt.event.WindowEvent arg1)
	{
		// Any Throwable from the handler goes to handleException, which prints it, so failures
		// in these wrappers are only printed.
		try
		{
			this.dispose();
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC10:  (Checkbox_Low.item.itemStateChanged(java.awt.event.ItemEvent) --> TraceFrameComponents.checkbox_Levels_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC10(java.awt.event.ItemEvent arg1)
	{
		try
		{
			this.checkbox_Levels_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC11:  (Checkbox_Medium.item.itemStateChanged(java.awt.event.ItemEvent) --> TraceFrameComponents.checkbox_Levels_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC11(java.awt.event.ItemEvent arg1)
	{
		try
		{
			this.checkbox_Levels_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC12:  (Checkbox_High.item.itemStateChanged(java.awt.event.ItemEvent) --> TraceFrameComponents.checkbox_Levels_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC12(java.awt.event.ItemEvent arg1)
	{
		try
		{
			this.checkbox_Levels_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2:  (Checkbox_Enable.item.itemStateChanged(java.awt.event.ItemEvent) --> TraceFrameComponents.checkbox_Enable_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC2(java.awt.event.ItemEvent arg1)
	{
		try
		{
			this.checkbox_Enable_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3:  (List_Components.item.itemStateChanged(java.awt.event.ItemEvent) --> TraceFrameComponents.list_Components_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC3(java.awt.event.ItemEvent arg1)
	{
		try
		{
			this.list_Components_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC4:  (Checkbox_Debug.item.itemStateChanged(java.awt.event.ItemEvent) --> TraceFrameComponents.checkbox_Types_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC4(java.awt.event.ItemEvent arg1)
	{
		try
		{
			this.checkbox_Types_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC5:  (Checkbox_Display.item.itemStateChanged(java.awt.event.ItemEvent) --> TraceFrameComponents.checkbox_Types_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC5(java.awt.event.ItemEvent arg1)
	{
		try
		{
			this.checkbox_Types_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC6:  (Checkbox_Error.item.itemStateChanged(java.awt.event.ItemEvent) --> TraceFrameComponents.checkbox_Types_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC6(java.awt.event.ItemEvent arg1)
	{
		try
		{
			this.checkbox_Types_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC7:  (Checkbox_Information.item.itemStateChanged(java.awt.event.ItemEvent) --> TraceFrameComponents.checkbox_Types_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC7(java.awt.event.ItemEvent arg1)
	{
		try
		{
			this.checkbox_Types_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC8:  (Checkbox_Severe.item.itemStateChanged(java.awt.event.ItemEvent) --> TraceFrameComponents.checkbox_Types_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC8(java.awt.event.ItemEvent arg1)
	{
		try
		{
			this.checkbox_Types_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC9:  (Checkbox_Warning.item.itemStateChanged(java.awt.event.ItemEvent) --> TraceFrameComponents.checkbox_Types_ItemStateChanged(Ljava.awt.event.ItemEvent;)V)
	 * @param arg1 java.awt.event.ItemEvent
	 */
	private void connEtoC9(java.awt.event.ItemEvent arg1)
	{
		try
		{
			this.checkbox_Types_ItemStateChanged(arg1);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM1:  (Button_Close.action.actionPerformed(java.awt.event.ActionEvent) --> TraceFrameComponents.setVisible(Z)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoM1(java.awt.event.ActionEvent arg1)
	{
		try
		{
			// Hiding keeps the frame and its widgets, so it can be shown again with the same
			// selection and box states.
			this.setVisible(false);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	} 
	/**
	 * Return the Button_Close property value.
	 * @return java.awt.Button
	 */
	private Button getButton_Close()
	{
		// Each getter builds its widget on the first call and caches it in its field. If building
		// throws, the exception is printed and the field may stay null, so the next call tries
		// again. Bounds are absolute pixels because the parent panels have a null layout.
		if (ivjButton_Close == null)
		{
			try
			{
				ivjButton_Close = new Button();
				ivjButton_Close.setName("Button_Close");
				ivjButton_Close.setBounds(565, 233, 56, 23);
				ivjButton_Close.setLabel("Close");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjButton_Close;
	}

	/**
	 * Return the Checkbox_Debug property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox_Debug()
	{
		if (ivjCheckbox_Debug == null)
		{
			try
			{
				// The explicit enabled, visible and unchecked settings equal the AWT defaults that
				// the other checkbox getters leave implicit.
				ivjCheckbox_Debug = new java.awt.Checkbox();
				ivjCheckbox_Debug.setName("Checkbox_Debug");
				ivjCheckbox_Debug.setBounds(25, 12, 91, 23);
				ivjCheckbox_Debug.setEnabled(true);
				ivjCheckbox_Debug.setVisible(true);
				ivjCheckbox_Debug.setLabel("Debug");
				ivjCheckbox_Debug.setState(false);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCheckbox_Debug;
	}

	/**
	 * Return the Checkbox_Display property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox_Display()
	{
		if (ivjCheckbox_Display == null)
		{
			try
			{
				ivjCheckbox_Display = new java.awt.Checkbox();
				ivjCheckbox_Display.setName("Checkbox_Display");
				ivjCheckbox_Display.setBounds(25, 47, 91, 23);
				ivjCheckbox_Display.setLabel("Display");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCheckbox_Display;
	}

	/**
	 * Return the Checkbox_Enable property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox_Enable()
	{
		if (ivjCheckbox_Enable == null)
		{
			try
			{
				ivjCheckbox_Enable = new java.awt.Checkbox();
				ivjCheckbox_Enable.setName("Checkbox_Enable");
				ivjCheckbox_Enable.setBounds(183, 101, 69, 23);
				ivjCheckbox_Enable.setLabel("Enable");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCheckbox_Enable;
	}

	/**
	 * Return the Checkbox_Error property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox_Error()
	{
		if (ivjCheckbox_Error == null)
		{
			try
			{
				ivjCheckbox_Error = new java.awt.Checkbox();
				ivjCheckbox_Error.setName("Checkbox_Error");
				ivjCheckbox_Error.setBounds(25, 82, 91, 23);
				ivjCheckbox_Error.setLabel("Error");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCheckbox_Error;
	}

	/**
	 * Return the Checkbox_High property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox_High()
	{
		if (ivjCheckbox_High == null)
		{
			try
			{
				ivjCheckbox_High = new java.awt.Checkbox();
				ivjCheckbox_High.setName("Checkbox_High");
				// Uses the same bounds as the Error box, but the two sit in different panels
				// (Levels and Types), so they do not overlap.
				ivjCheckbox_High.setBounds(25, 82, 91, 23);
				ivjCheckbox_High.setLabel("High");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCheckbox_High;
	}

	/**
	 * Return the Checkbox_Information property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox_Information()
	{
		if (ivjCheckbox_Information == null)
		{
			try
			{
				ivjCheckbox_Information = new java.awt.Checkbox();
				ivjCheckbox_Information.setName("Checkbox_Information");
				ivjCheckbox_Information.setBounds(25, 117, 91, 23);
				ivjCheckbox_Information.setEnabled(true);
				ivjCheckbox_Information.setLabel("Information");
				ivjCheckbox_Information.setState(false);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCheckbox_Information;
	}

	/**
	 * Return the Checkbox_Low property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox_Low()
	{
		if (ivjCheckbox_Low == null)
		{
			try
			{
				ivjCheckbox_Low = new java.awt.Checkbox();
				ivjCheckbox_Low.setName("Checkbox_Low");
				ivjCheckbox_Low.setBounds(25, 12, 91, 23);
				ivjCheckbox_Low.setLabel("Low");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCheckbox_Low;
	}

	/**
	 * Return the Checkbox_Medium property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox_Medium()
	{
		if (ivjCheckbox_Medium == null)
		{
			try
			{
				ivjCheckbox_Medium = new java.awt.Checkbox();
				ivjCheckbox_Medium.setName("Checkbox_Medium");
				ivjCheckbox_Medium.setBounds(25, 47, 91, 23);
				ivjCheckbox_Medium.setLabel("Medium");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCheckbox_Medium;
	}

	/**
	 * Return the Checkbox_Severe property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox_Severe()
	{
		if (ivjCheckbox_Severe == null)
		{
			try
			{
				ivjCheckbox_Severe = new java.awt.Checkbox();
				ivjCheckbox_Severe.setName("Checkbox_Severe");
				ivjCheckbox_Severe.setBounds(25, 152, 91, 23);
				ivjCheckbox_Severe.setLabel("Severe");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCheckbox_Severe;
	}

	/**
	 * Return the Checkbox_Warning property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckbox_Warning()
	{
		if (ivjCheckbox_Warning == null)
		{
			try
			{
				ivjCheckbox_Warning = new java.awt.Checkbox();
				ivjCheckbox_Warning.setName("Checkbox_Warning");
				ivjCheckbox_Warning.setBounds(25, 187, 91, 23);
				ivjCheckbox_Warning.setLabel("Warning");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjCheckbox_Warning;
	}

	/**
	 * Return the ContentsPane property value.
	 * @return java.awt.Panel
	 */
	private Panel getContentsPane()
	{
		if (ivjContentsPane == null)
		{
			try
			{
				ivjContentsPane = new java.awt.Panel();
				ivjContentsPane.setName("ContentsPane");
				// With a null layout, each child is placed only by its own setBounds values, and
				// resizing the frame does not move it.
				ivjContentsPane.setLayout(null);
				ivjContentsPane.setBackground(java.awt.Color.lightGray);
				// The nested getContentsPane() calls return the field just assigned, because the
				// null check now fails, so no second panel is built. The name passed with each
				// child is a constraint that the null layout does not use.
				getContentsPane().add(getLabel_Components(), getLabel_Components().getName());
				getContentsPane().add(getPanel_Types(), getPanel_Types().getName());
				getContentsPane().add(getLabel_Types(), getLabel_Types().getName());
				getContentsPane().add(getPanel_Levels(), getPanel_Levels().getName());
				getContentsPane().add(getLabel_Levels(), getLabel_Levels().getName());
				getContentsPane().add(getButton_Close(), getButton_Close().getName());
				getContentsPane().add(getCheckbox_Enable(), getCheckbox_Enable().getName());
				getContentsPane().add(getList_Components(), getList_Components().getName());
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}

	/**
	 * Return the Label_Components property value.
	 * @return java.awt.Label
	 */
	private Label getLabel_Components()
	{
		if (ivjLabel_Components == null)
		{
			try
			{
				ivjLabel_Components = new java.awt.Label();
				ivjLabel_Components.setName("Label_Components");
				// Font.BOLD here and the literal 1 in the other two label getters are the same
				// style value.
				ivjLabel_Components.setFont(new Font("dialog", Font.BOLD, 14));
				ivjLabel_Components.setText("Components");
				ivjLabel_Components.setBounds(41, 8, 97, 23);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjLabel_Components;
	}

	/**
	 * Return the Label_Levels property value.
	 * @return java.awt.Label
	 */
	private Label getLabel_Levels()
	{
		if (ivjLabel_Levels == null)
		{
			try
			{
				ivjLabel_Levels = new java.awt.Label();
				ivjLabel_Levels.setName("Label_Levels");
				ivjLabel_Levels.setFont(new Font("dialog", 1, 14));
				ivjLabel_Levels.setText("Levels");
				ivjLabel_Levels.setBounds(480, 8, 52, 23);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjLabel_Levels;
	}

	/**
	 * Return the Label_Types property value.
	 * @return java.awt.Label
	 */
	private Label getLabel_Types()
	{
		if (ivjLabel_Types == null)
		{
			try
			{
				ivjLabel_Types = new java.awt.Label();
				ivjLabel_Types.setName("Label_Types");
				ivjLabel_Types.setFont(new Font("dialog", 1, 14));
				ivjLabel_Types.setText("Types");
				ivjLabel_Types.setBounds(293, 8, 52, 23);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjLabel_Types;
	}

	/**
	 * Return the List_Components property value.
	 * @return java.awt.List
	 */
	private List getList_Components()
	{
		if (ivjList_Components == null)
		{
			try
			{
				ivjList_Components = new java.awt.List();
				ivjList_Components.setName("List_Components");
				ivjList_Components.setBounds(41, 34, 116, 222);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjList_Components;
	}

	/**
	 * Return the Panel_Levels property value.
	 * @return java.awt.Panel
	 */
	private Panel getPanel_Levels()
	{
		if (ivjPanel_Levels == null)
		{
			try
			{
				ivjPanel_Levels = new java.awt.Panel();
				ivjPanel_Levels.setName("Panel_Levels");
				ivjPanel_Levels.setLayout(null);
				ivjPanel_Levels.setBackground(java.awt.Color.white);
				ivjPanel_Levels.setBounds(479, 34, 142, 116);
				// Low, Medium and High sit at y 12, 47 and 82 in this white panel, the same rows
				// as the first three type boxes.
				getPanel_Levels().add(getCheckbox_Low(), getCheckbox_Low().getName());
				getPanel_Levels().add(getCheckbox_Medium(), getCheckbox_Medium().getName());
				getPanel_Levels().add(getCheckbox_High(), getCheckbox_High().getName());
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjPanel_Levels;
	}

	/**
	 * Return the Panel_Types property value.
	 * @return java.awt.Panel
	 */
	private Panel getPanel_Types()
	{
		if (ivjPanel_Types == null)
		{
			try
			{
				ivjPanel_Types = new java.awt.Panel();
				ivjPanel_Types.setName("Panel_Types");
				ivjPanel_Types.setLayout(null);
				ivjPanel_Types.setBackground(java.awt.Color.white);
				// The panel is 222 high, against 116 for the Levels panel, to hold six boxes
				// spaced 35 pixels apart from y 12 to 187.
				ivjPanel_Types.setBounds(292, 34, 142, 222);
				ivjPanel_Types.setEnabled(true);
				getPanel_Types().add(getCheckbox_Debug(), getCheckbox_Debug().getName());
				getPanel_Types().add(getCheckbox_Display(), getCheckbox_Display().getName());
				getPanel_Types().add(getCheckbox_Error(), getCheckbox_Error().getName());
				getPanel_Types().add(getCheckbox_Information(), getCheckbox_Information().getName());
				getPanel_Types().add(getCheckbox_Severe(), getCheckbox_Severe().getName());
				getPanel_Types().add(getCheckbox_Warning(), getCheckbox_Warning().getName());
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjPanel_Types;
	}

	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
		// Prints to standard error and returns without rethrowing, so the calling wrapper or
		// getter carries on as if the step had finished.
		exception.printStackTrace(System.err);
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception
	{
		// The widgets must already exist here. Each getter call returns the cached widget, so the
		// listeners attach to the same instances placed in the panels. The frame's own window
		// events go to the same handler.
		this.addWindowListener(ivjEventHandler);
		getButton_Close().addActionListener(ivjEventHandler);
		getCheckbox_Enable().addItemListener(ivjEventHandler);
		getList_Components().addItemListener(ivjEventHandler);
		getCheckbox_Debug().addItemListener(ivjEventHandler);
		getCheckbox_Display().addItemListener(ivjEventHandler);
		getCheckbox_Error().addItemListener(ivjEventHandler);
		getCheckbox_Information().addItemListener(ivjEventHandler);
		getCheckbox_Severe().addItemListener(ivjEventHandler);
		getCheckbox_Warning().addItemListener(ivjEventHandler);
		getCheckbox_Low().addItemListener(ivjEventHandler);
		getCheckbox_Medium().addItemListener(ivjEventHandler);
		getCheckbox_High().addItemListener(ivjEventHandler);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize()
	{
		try
		{
			setName("TraceFrameComponents");
			this.setLayout(new java.awt.BorderLayout());
			this.setSize(653, 293);
			// The frame is shown as part of setup, so a constructor alone makes it visible; main
			// calls setVisible again.
			this.setVisible(true);
			this.setResizable(true);
			this.add(getContentsPane(), "Center");
			initConnections();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		// Skipped when trcWindow is null, as in main, which leaves the list empty and the boxes in
		// their getter defaults.
		if(trcWindow != null)
		{
		    // fill the list with all components (sorted), disable the Enable checkbox
		    // and show the default types and levels
		    getList_Components().add("All Components");
		    // The array is sized from size() and filled from keys(), so both must report the same
		    // entries. The names are sorted and then appended after the fixed first entry.
		    int numComp = trcWindow.getComponents().size();
			String[] compNames = new String[numComp]; 
		    int count = 0; 
			java.util.Enumeration components = trcWindow.getComponents().keys(); 
			while (components.hasMoreElements())
				compNames[count++] = (String)components.nextElement(); 
			JavaExtensions.sortStrings(compNames);
			for (int i=0; i<numComp; i++)
				getList_Components().add(compNames[i]);
			// Selecting index 0 ("All Components") and the steps below produce the same state that
			// list_Components_ItemStateChanged gives for that entry: Enable disabled and cleared,
			// every type and level box enabled, and the default masks checked.
			getList_Components().select(0);
		    getCheckbox_Enable().setEnabled(false);
			getCheckbox_Enable().setState(false);
			// With state true, a set mask bit enables its box, so 0x7F and 0x700 enable all nine
			// boxes.
			setEnableCheckboxes_Types(0x7F, true);
			setEnableCheckboxes_Levels(0x700, true); 
			setStateCheckboxes_Types(trcWindow.getType(), true);
			setStateCheckboxes_Levels(trcWindow.getLevel(), true); 
		}
	}

	/**
	 * Method to handle events for the ItemListener interface.
	 * @param e java.awt.event.ItemEvent
	 */
	public void list_Components_ItemStateChanged(ItemEvent e)
	{
		String name = getList_Components().getSelectedItem();
		int    type = 0;
		int   level = 0;
		int    chkt = 0;
		int    chkl = 0;
		boolean chk = false;
		boolean ena = false;
		boolean eno = false;

		// "All Components" shows the global defaults: every box editable, the default bits checked
		// and Enable greyed out. chk true with the default mask checks the boxes whose bits are
		// set and clears the rest; for example, a default level of 0x400 checks Low and clears
		// Medium and High.
		if (name.equals("All Components"))
		{
			/**
			 * initialize checkboxes
			 */
			type = 0x7F;
			level = 0x700; 
			ena=false;
			eno=false;
			/**
			 * use default types, levels, and state of the Enable checkbox
			 */
			chkt = trcWindow.getType();
			chkl = trcWindow.getLevel();
			
			chk=true;
		}
		else
		{	
			// A component entry always enables the Enable box and shows the component's stored
			// enable flag. The type and level boxes are then derived exactly as in
			// checkbox_Enable_ItemStateChanged.
			TraceRequester tr = (TraceRequester)trcWindow.getComponents().get(name);
			eno = true;
			ena = tr.getEnable();
			/**
			 * get user defined state of the checkboxes
			 */
			if (ena == true)
			{
				/**
				 * the 'Enable' checkbox is state is true 
				 * and the 'Type' and 'Level' checkboxes 
				 * must be displayed if different than default
				 */
				type = trcWindow.getType();
				level = trcWindow.getLevel();
				chk=true;
				chkt = type | tr.getTraceType();
				chkl = level | tr.getTraceLevel();
			}
			else
			{	
				/**
				 * disable the 'Types' and 'Levels' checkboxes
				 */
				type = 0x7F;
				level = 0x700;
				chkt = 0x7F;
				chkl = 0x700;
				chk=false;
			}
		}
		getCheckbox_Enable().setEnabled(eno);
		getCheckbox_Enable().setState(ena);
		// !eno is true only for "All Components", where the 0x7F and 0x700 masks enable every box.
		// For a component it is false, so bits set in type or level disable their boxes. Example:
		// an enabled component with default type 0xC leaves Error and Warning disabled and the
		// other four type boxes editable.
		setEnableCheckboxes_Types(type, !eno);
		setEnableCheckboxes_Levels(level, !eno); 
		setStateCheckboxes_Types(chkt, chk);
		setStateCheckboxes_Levels(chkl, chk); 
	}

	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			TraceFrameComponents aTraceFrameComponents;
			// Runs the frame on its own with no TracesWindow. The added WindowAdapter exits the
			// JVM on close, alongside the built-in handler, which disposes the frame.
			aTraceFrameComponents = new TraceFrameComponents(null);
			aTraceFrameComponents.addWindowListener(
				new java.awt.event.WindowAdapter()
				{
					public void windowClosing(java.awt.event.WindowEvent e)
					{
						System.exit(0);
					}
				});
			aTraceFrameComponents.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of java.awt.Frame");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Set enable state of the level checkboxes
	 * @param mask java.lang.int
	 * @param state boolean
	 */
	private void setEnableCheckboxes_Levels(int mask, boolean state)
	{
		// A set bit gives the box the value of state and a clear bit gives !state, so every box is
		// always written. With mask 0x500 and state false, Low and High are disabled and Medium is
		// enabled.
		if ((mask & 0x400) != 0)
			getCheckbox_Low().setEnabled(state);
		else
			getCheckbox_Low().setEnabled(!state);
		if ((mask & 0x200) != 0)
			getCheckbox_Medium().setEnabled(state);
		else
			getCheckbox_Medium().setEnabled(!state);
		if ((mask & 0x100) != 0)
			getCheckbox_High().setEnabled(state);
		else
			getCheckbox_High().setEnabled(!state);
	}

	/**
	 * Set enable state of the type checkboxes
	 * @param mask java.lang.int
	 * @param state boolean
	 */
	private void setEnableCheckboxes_Types(int mask, boolean state)
	{
		// Same rule for the six type bits; bit 0x40 of 0x7F matches no box. Example: mask 0x9 with
		// state true enables Display and Error and disables the other four.
		if ((mask & 0x20) != 0)
			getCheckbox_Debug().setEnabled(state);
		else
			getCheckbox_Debug().setEnabled(!state);
		if ((mask & 0x1) != 0)
			getCheckbox_Display().setEnabled(state);
		else
			getCheckbox_Display().setEnabled(!state);
		if ((mask & 0x8) != 0)
			getCheckbox_Error().setEnabled(state);
		else
			getCheckbox_Error().setEnabled(!state);
		if ((mask & 0x2) != 0)
			getCheckbox_Information().setEnabled(state);
		else
			getCheckbox_Information().setEnabled(!state);
		if ((mask & 0x10) != 0)
			getCheckbox_Severe().setEnabled(state);
		else
			getCheckbox_Severe().setEnabled(!state);
		if ((mask & 0x4) != 0)
			getCheckbox_Warning().setEnabled(state);
		else
			getCheckbox_Warning().setEnabled(!state);
	}

	/**
	 * Set checked state of the level checkboxes
	 * @param mask java.lang.int
	 * @param state boolean
	 */
	private void setStateCheckboxes_Levels(int mask, boolean state)
	{
		// The checked state follows the same bit rule, and state false inverts it, so the full
		// mask 0x700 with false clears all three boxes.
		if ((mask & 0x400) != 0)
			getCheckbox_Low().setState(state);
		else
			getCheckbox_Low().setState(!state);
		if ((mask & 0x200) != 0)
			getCheckbox_Medium().setState(state);
		else
			getCheckbox_Medium().setState(!state);
		if ((mask & 0x100) != 0)
			getCheckbox_High().setState(state);
		else
			getCheckbox_High().setState(!state);
	}

	/**
	 * Set checked state of the type checkboxes
	 * @param mask java.lang.int
	 * @param state boolean
	 */
	private void setStateCheckboxes_Types(int mask, boolean state)
	{
		// Mask 0x2C with state true checks Debug, Error and Warning and clears Display,
		// Information and Severe, the state traced in the enable handler's example.
		if ((mask & 0x20) != 0)
			getCheckbox_Debug().setState(state);
		else
			getCheckbox_Debug().setState(!state);
		if ((mask & 0x1) != 0)
			getCheckbox_Display().setState(state);
		else
			getCheckbox_Display().setState(!state);
		if ((mask & 0x8) != 0)
			getCheckbox_Error().setState(state);
		else
			getCheckbox_Error().setState(!state);
		if ((mask & 0x2) != 0)
			getCheckbox_Information().setState(state);
		else
			getCheckbox_Information().setState(!state);
		if ((mask & 0x10) != 0)
			getCheckbox_Severe().setState(state);
		else
			getCheckbox_Severe().setState(!state);
		if ((mask & 0x4) != 0)
			getCheckbox_Warning().setState(state);
		else
			getCheckbox_Warning().setState(!state);
	}
}
