package com.ibm.dse.gui;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Operation;

/*
* This class describes coordination events. It contains map parameters
*/
public class DSECoordinationEvent extends DSEEventObject
{
	// The copyright statement
	private static final String COPYRIGHT =
		"(c) Copyright Example Vendor 2000. ";
	/**
	 * Events be navigation operations can analise old context in order to decide how to display information
	 */
	public static final int NAVIGATION_PEER = 1;
	public static final int NAVIGATION_CHILDREN = 2;
	public static final int NAVIGATION_NONE = 0;
	/**
	 * Modes of chaining. When an event requires navigation, the chain context needs defined.
	 * If no navigation involved (no EVENT_SOURCETYPE_PREVIOUS or EVENT_SOURCETYPE_NEXT events)
	 * this parameter is ignored
	 */
	public static final int CHAIN_ACTIVE_CONTEXT = 0;
	public static final int CHAIN_PARENT_CONTEXT = 1;
	public static final int CHAIN_ROOT_CONTEXT = 2;
	public static final int CONTEXT_UNCHAINED = 3;
	/**
	 * Value to be entered in special fields indicating the context used on the event
	 */
	public static final String CTXUSED_PROCESS = "Current Processor";
	public static final String CTXUSED_ACTIVE = "Active View";
	public static final String CTXUSED_PARENT = "Active Parent View";

	/**
	 * Constants that identifies a source type for link events
	 * originated on a previous view action.
	 */
	public static final String EVENT_SOURCETYPE_PREVIOUS = "Previous_View";
	public static final String EVENT_SOURCETYPE_NEXT = "Next_View";

	/**
	 * Constants that identifies a source type for undo events
	 * originated on an undo atction.
	 */
	public static final String EVENT_SOURCETYPE_UNDO = "Undo";

	/**
	 * Constants that identifies a source type for close events
	 * originated on a Cancel action.
	 */
	public static final String EVENT_SOURCETYPE_CANCEL = "Cancel";

	/**
	 * Constants that identifies a source type for coordination events
	 * originated by an operation activated entity.
	 */
	public static final String EVENT_SOURCETYPE_OP_REPLIED =
		"Operation_Replied";

	/**
	 * Constants that identifies a source type for coordination events
	 * originated by a view opened as a result of a link event.
	 */
	public static final String EVENT_SOURCETYPE_VIEW_OPENED =
		"View_Opened";

	/**
	 * Constants that identifies a source type for coordination events
	 * originated by a a view that has become visible.
	 */
	public static final String EVENT_SOURCETYPE_VIEW_VISIBLE =
		"View_Visible";

	/**
	 * Constants that identifies a source type for coordination events
	 * originated by a a view that has become invisible.
	 */
	public static final String EVENT_SOURCETYPE_VIEW_NOT_VISIBLE =
		"View_Not_Visible";

	/**
	 * Constants that identifies a source type for view open events
	 * originated by an open view action.
	 */
	public static final String EVENT_SOURCETYPE_OPEN_VIEW = "Open_View";
	
	/**
	 * Constants that identifies a source type for view close events
	 * originated by a view close action.
	 */
	public static final String EVENT_SOURCETYPE_VIEW_CLOSED = "View_Closed";
	/**
	 * Constants that identifies a source type for coordination events
	 * originated on an Ok action.
	 */
	public static final String EVENT_SOURCETYPE_OK = "Ok";

	/**
	 * Constants that identifies a source type for coordination event
	 * originated by a close action.
	 */
	public static final String EVENT_SOURCETYPE_CLOSE = "Close";
	/**
	 * Constants that identifies a source type for coordination events
	 * originated on a repeat action.
	 */
	public static final String EVENT_SOURCETYPE_REPEAT = "Repeat";

	/**
	 * Constants that identifies a source type for coordination event
	 * originated by a clear action.
	 */
	public static final String EVENT_SOURCETYPE_CLEAR = "Clear";

	/**
	 * Constants that identifies a source type for coordination event
	 * originated by an EMU currency action.
	 */
	public static final String EVENT_SOURCETYPE_EMU = "EMU Currency";
	/**
	 * Constants that identifies a source type for coordination events
	 * originated on an Euro action.
	 */
	public static final String EVENT_SOURCETYPE_EURO = "Euro";

	/**
	 * Constants that identifies a source type for coordination event
	 * originated by a help action.
	 */
	public static final String EVENT_SOURCETYPE_HELP = "Help";

	/**
	 * Constants that identifies a source type for coordination event
	 * originated by a default.
	 */
	public static final String EVENT_SOURCETYPE_DEFAULT = "Default";

	/**
	 * Constants that identifies a coordination event
	 * without a particular source type.
	 */
	public static final String EVENT_SOURCETYPE_NONE = "none";
	
	public static final String EVENT_SOURCETYPE_EXEC = "Execute_Operation";
	
	public static final String EVENT_SOURCETYPE_CLOSE_NAVIGATION = "Close_Navigation";

	
	/**
	 * Values for the eventType parameter
	 */
	public static final String EVENT_EVENTYPE_COORDINATION = "Coordination";
	public static final String EVENT_EVENTYPE_NAVIGATION = "Navigation";
	public static final String EVENT_EVENTYPE_ACTION = "Action";


	/**
	 * Constructor for coordination events. Used by DSEViews or operation
	 * for descendent classes to build their own variant.
	 * @param source Object originating this coordination event
	 */
	public DSECoordinationEvent(Object source)
	{
		super(source);
	}

	/**
	 * Method to create a DSECoordinationEvent out of current coordination event
	 */
	public DSECoordinationEvent copy(Object source, String newEventName)
	{
		// The new event receives whatever getParameters returns. The name is applied with setName
		// only, unlike setEventName, so the "CoordinationEventEventName" entry is not updated
		// here.
		DSECoordinationEvent ge = new DSECoordinationEvent(source);
		ge.setParameters(getParameters());
		ge.setName(newEventName);
		return ge;
	}
	/**
	 * Accesser for Events with Previous source but of different kind. See the CHAIN_* constants
	 */
	public int getChainContext()
	{
		// Returns CHAIN_ACTIVE_CONTEXT when there is no parameter map or the entry is not an
		// Integer. A value stored under this key as another numeric type reads as the default.
		if (getParameters() != null)
		{
			Object wo = getParameters().get("ChainContext");
			if (wo instanceof Integer)
				return ((Integer) wo).intValue();
		}
		return CHAIN_ACTIVE_CONTEXT;
	}
	/**
	 * Accesser for Event parameters that contains Map to be used on view close.
	 */
	public String getCloseMapFormat()
	{
		// Like every getter here, this returns null rather than failing when the map is absent or
		// the entry has another type.
		if (getParameters() != null)
		{
			Object wo = getParameters().get("CloseMapFormat");
			if (wo instanceof String)
				return (String) wo;
		}
		return null;
	}
	/**
	 * Accesser for Event parameters that contain the name of event.
	 * This name can be resolved into a set o parents for this particular event
	 */
	public String getEventName()
	{
		if (getParameters() != null)
		{
			Object wo = getParameters().get("CoordinationEventEventName");
			if (wo instanceof String)
				return (String) wo;
		}
		return null;
	}

	/**
	 * Accesser for the Event paramenter giving the source type of a coordination event.
	 * This source type will be used as a filter by coordinators that are targets
	 * of the event.
	 */
	public String getEventSourceType()
	{
		if (getParameters() != null)
		{
			Object wo = getParameters().get("CoordinationEventEventSourceType");
			if (wo instanceof String)
				return (String) wo;
		}
		return null;
	}

	/**
	 * Accesser for Event paramenter that will give the type of this coordination type.
	 * The type is to be used in method "isEventApplicable" of ContextCoordinations to
	 * select/deselect which coordinators should run
	 */
	public String getEventType()
	{
		if (getParameters() != null)
		{
			Object wo = getParameters().get("CoordinationEventEventType");
			if (wo instanceof String)
				return (String) wo;
		}
		return null;
	}
	/**
	 * Accesser for Event parameters that contains input Map to be used on view input.
	 */
	public String getInputMapFormat()
	{
		if (getParameters() != null)
		{
			Object wo = getParameters().get("InputMapFormat");
			if (wo instanceof String)
				return (String) wo;
		}
		return null;
	}
	/**
	 * Accesser for Event paramenter giving name of event to the coordinator ranking this event in case of re-order.
	 */
	public String getLinkContextTo()
	{
		if (getParameters() != null)
		{
			Object wo = getParameters().get("CoordinationEventLinkContextTo");
			if (wo instanceof String)
				return (String) wo;
		}
		return null;
	}
	/**
	 * Accesser for Event paramenter giving type of navigation that got us to
	 * the sender of the coordination event. Navigation is either NAVIGATION_NONE, NAVIGATION_PEER, NAVIGATION_CHILDREN
	 */
	public int getNavigation()
	{
		if (getParameters() != null)
		{
			Object wo = getParameters().get("CoordinationEventNavigation");
			if (wo instanceof Integer)
				return ((Integer) wo).intValue();
		}
		return NAVIGATION_NONE;
	}
	/**
	 * Accesser for Event parameters that contains Map to be used on view open.
	 */
	public String getOpenMapFormat()
	{
		if (getParameters() != null)
		{
			Object wo = getParameters().get("OpenMapFormat");
			if (wo instanceof String)
				return (String) wo;
		}
		return null;
	}
	/**
	 * Accesser for the operation causing this navigation event to happen.
	 */
	public Operation getOperation()
	{
		if (getParameters() != null)
		{
			Object wo = getParameters().get("CoordinationEventOperation");
			if (wo instanceof Operation)
				return (Operation) wo;
		}
		return null;
	}

	/**
	 * The name is kept under its own key, independent of the Operation object from getOperation.
	 * Setting one does not set the other.
	 */
	public String getOperationName()
	{
		if (getParameters() != null)
		{
			Object wo =
				getParameters().get("CoordinationEventOperationName");
			if (wo instanceof String)
				return (String) wo;
		}
		return null;
	}
	/**
	 * Accesser for Event parameters that contains Map to be used on view output.
	 */
	public String getOutputMapFormat()
	{
		if (getParameters() != null)
		{
			Object wo = getParameters().get("OutputMapFormat");
			if (wo instanceof String)
				return (String) wo;
		}
		return null;
	}

	/**
	 * Accesser for the view name causing this navigation event to happen.
	 * The very same name can be used with the DSEViewManager methods
	 */
	public String getViewName()
	{
		if (getParameters() != null)
		{
			Object wo = getParameters().get("CoordinationEventViewName");
			if (wo instanceof String)
				return (String) wo;
		}
		return null;
	}

	/**
	 * Accesser for Event parameters that contains the name of view that fired this event
	 * If null or empty the event is comming from a virtual DSEView
	 */
	public String getViewSource()
	{
		if (getParameters() != null)
		{
			Object wo = getParameters().get("CoordinationEventViewSource");
			if (wo instanceof String)
				return (String) wo;
		}
		return null;
	}
	/**
	 * Initialize the map storing coordination parameters
	 */
	public void iniHashTable()
	{
		// Every setter calls this first, so even a setter given null leaves the event with an
		// empty map.
		if (getParameters() == null)
			setParameters(new Hashtable());
	}
	/**
	 * Accesser for Event paramenter telling whether a refresh is requested.
	 * Returns false when the parameter is not set.
	 */
	public boolean isRefresh()
	{
		if (getParameters() != null)
		{
			Object wo = getParameters().get("CoordinationEventRefresh");
			if (wo instanceof Boolean)
				return ((Boolean) wo).booleanValue();
		}
		// An absent entry and an explicit false give the same result.
		return false;
	}
	/**
	 * Mutator for Events with Previous source but of different kind. See the CHAIN_* constants
	 */
	public void setChainContext(int cc)
	{
		iniHashTable();
		// Stored as Integer because getChainContext only accepts an Integer. No range check is
		// made, so values outside the CHAIN_* constants are kept as given.
		getParameters().put("ChainContext", new Integer(cc));
	}
	/**
	 * Mutator for Event parameters that contains Map to be used on view close.
	 */
	public void setCloseMapFormat(String closeMapFormat)
	{
		iniHashTable();
		// A null argument leaves any earlier value in place. None of these setters can remove an
		// entry.
		if (closeMapFormat == null)
			return;
		getParameters().put("CloseMapFormat", closeMapFormat);
	}
	/**
	 * Mutator for Event parameters that contain the name of event.
	 * This name can be resolved into a set o parents for this particular event
	 */
	public void setEventName(String newEventName)
	{
		iniHashTable();
		if (newEventName == null)
			return;
		// The name is kept both in the parameters and through setName, so getEventName and the
		// base event name agree after this call.
		getParameters().put("CoordinationEventEventName", newEventName);
		setName(newEventName);
	}

	/**
	 * Mutator for the Event paramenter giving the source type of a coordination event.
	 * This source type will be used as a filter by coordinators that are targets
	 * of the event.
	 */
	public void setEventSourceType(String eventSourceType)
	{
		iniHashTable();
		if (eventSourceType == null)
			return;
		getParameters().put(
			"CoordinationEventEventSourceType",
			eventSourceType);
	}

	/**
	 * Mutator for Event paramenter that will give the type of this coordination type.
	 * The type is to be used in method "isEventApplicable" of ContextCoordinations to
	 * select/deselect which coordinators should run
	 */
	public void setEventType(String etype)
	{
		iniHashTable();
		if (etype == null)
			return;
		getParameters().put("CoordinationEventEventType", etype);
	}

	/**
	 * Mutator for Event parameters that contains input Map to be used on view input.
	 */
	public void setInputMapFormat(String inputMapFormat)
	{
		iniHashTable();
		if (inputMapFormat == null)
			return;
		getParameters().put("InputMapFormat", inputMapFormat);
	}

	/**
	 * Mutator for Event paramenter giving name of event to the coordinator ranking this event in case of re-order.
	 */
	public void setLinkContextTo(String newName)
	{
		iniHashTable();
		if (newName == null)
			return;
		getParameters().put("CoordinationEventLinkContextTo", newName);
	}
	/**
	 * Mutator for Event paramenter giving type of navigation that got us to
	 * the sender of the coordination event. Navigation is either NAVIGATION_NONE, NAVIGATION_PEER, NAVIGATION_CHILDREN
	 */
	public void setNavigation(int navigationType)
	{
		iniHashTable();
		// No range check is made. Any int is stored and returned unchanged by getNavigation, even
		// outside the NAVIGATION_* constants.
		getParameters().put(
			"CoordinationEventNavigation",
			new Integer(navigationType));
	}
	/**
	 * Mutator for Event parameters that contains Map to be used on view open.
	 */
	public void setOpenMapFormat(String openMapFormat)
	{
		iniHashTable();
		if (openMapFormat == null)
			return;
		getParameters().put("OpenMapFormat", openMapFormat);
	}
	/**
	 * Mutator for the operation related to this view opening
	 */
	public void setOperation(Operation op)
	{
		iniHashTable();
		if (op == null)
			return;
		// The operation is stored as the given reference, and getOperation returns that same
		// object.
		getParameters().put("CoordinationEventOperation", op);
	}

	public void setOperationName(String on)
	{
		iniHashTable();
		if (on == null)
			return;
		getParameters().put("CoordinationEventOperationName", on);
	}
	/**
	 * Mutator for Event parameters that contains Map to be used on view output.
	 */
	public void setOutputMapFormat(String outputMapFormat)
	{
		iniHashTable();
		if (outputMapFormat == null)
			return;
		getParameters().put("OutputMapFormat", outputMapFormat);
	}
	/**
	 * Mutator for Event paramenter telling whether a refresh is requested.
	 */
	public void setRefresh(boolean rf)
	{
		iniHashTable();
		// Stored as Boolean because isRefresh accepts only a Boolean under this key.
		getParameters().put("CoordinationEventRefresh", new Boolean(rf));
	}

	/**
	 * Mutator for the view name causing this navigation event to happen.
	 */
	public void setViewName(String viewName)
	{
		iniHashTable();
		if (viewName == null)
			return;
		getParameters().put("CoordinationEventViewName", viewName);
	}
	/**
	 * Mutator for Event parameters that contains the name of view whose operation fired this event
	 * If null or empty the event is comming from a virtual DSEView
	 */
	public void setViewSource(String viewSource)
	{
		iniHashTable();
		if (viewSource == null)
			return;
		getParameters().put("CoordinationEventViewSource", viewSource);
	}
}
