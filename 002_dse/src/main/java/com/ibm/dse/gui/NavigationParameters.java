package com.ibm.dse.gui;

import java.io.Serializable;

/**
 Keeps parameters for opening views with map formats.
 */
public class NavigationParameters implements Serializable 
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor " +
		"5648-D89 " +
		"(C) Copyright Sample Vendor 2000 " +
		"All Rights Reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by " +
		"GSA ADP Schedule Contract with Sample Vendor " +
		""; 

	/** @see java.io.Serializable */
	private static final long serialVersionUID = 87754321L;
	/**
	 * Name strings start empty and navigation values start at 0. Map formats start null and are
	 * passed to events as they are.
	 */
	private String contextUsed		= new String();
	private String viewName			= new String();
	private String OperationName	= new String();
	private String viewSource		= new String();
	private boolean AssignContext	= false;
	private int navigation;
	private int ChainContext		= 0;
	private String inputMapFormat;
	private String outputMapFormat;
	private String closeMapFormat;
	private String openMapFormat;
	

	/**
	 NavigationParameters constructor.
	 */
	public NavigationParameters()
	{
	}

	/**
	 NavigationParameters constructor.
	 */
	public NavigationParameters(String context,
								int navigation,
								String operation,
								int chainContext,
								String viewName,
								String viewSource,
								String outputMapFormat,
								String inputMapFormat)
	{
		// Constructors go through the setters, so a subclass that overrides a setter also sees the
		// constructor values. A null argument replaces the empty-string default with null.
		setLinkContextTo(context);
		setNavigation(navigation);
		setOperationName(operation);
		setChainContext(chainContext);
		setViewName(viewName);
		setViewSource(viewSource);
		setOutputMapFormat(outputMapFormat);
		setInputMapFormat(inputMapFormat);
	}

	/**
	 NavigationParameters constructor.
	 */
	public NavigationParameters(String context,
								int navigation,
								String operation,
								int chainContext,
								String viewName,
								String viewSource,
								String outputMapFormat,
								String inputMapFormat,
								String closeMapFormat,
								String openMapFormat)
	{
		setLinkContextTo(context);
		setNavigation(navigation);
		setOperationName(operation);
		setChainContext(chainContext);
		setViewName(viewName);
		setViewSource(viewSource);
		setOutputMapFormat(outputMapFormat);
		setInputMapFormat(inputMapFormat);
		// Only this constructor and the setters set the close and open map formats; the other
		// constructors leave them null.
		setCloseMapFormat(closeMapFormat);
		setOpenMapFormat(openMapFormat);
	}

	/**
	 NavigationParameters constructor.
	 */
	public NavigationParameters(String context,
								int navigation,
								String operation,
								int chainContext,
								String viewName,
								String viewSource,
								boolean AssignContext,
								String outputMapFormat,
								String inputMapFormat)
	{
		// Close and open map formats stay null with this constructor.
		setLinkContextTo(context);
		setNavigation(navigation);
		setOperationName(operation);
		setChainContext(chainContext);
		setViewName(viewName);
		setViewSource(viewSource);
		setOutputMapFormat(outputMapFormat);
		setInputMapFormat(inputMapFormat);
	}

/**
 Generates a DSECoordinationEvent with the current parameters and given event source type. 
 if event source type corresponds to a view navigation, then the event type is "Navigation".
 if event source type is "Operation_Replied" or "none", then the event type is "Action".
 otherwise the event type is "Coordination".
 @param eventSourceType String, event source type
 @param source Object, the event's source (view)
 @return DSECoordinationEvent, the generated coordination event
 */
public DSECoordinationEvent generateCoordinationEvent(String eventSourceType, Object source)
{
	// eventSourceType must not be null, because it is compared with equals.
	DSECoordinationEvent coordinationData = new DSECoordinationEvent(source);
	coordinationData.setLinkContextTo(getLinkContextTo());
	coordinationData.setOperationName(getOperationName());
	coordinationData.setViewName(getViewName());
	coordinationData.setViewSource(getViewSource());
	coordinationData.setNavigation(getNavigation());
	coordinationData.setEventSourceType(eventSourceType);
	coordinationData.setChainContext(getChainContext());
	coordinationData.setOutputMapFormat(getOutputMapFormat());
	coordinationData.setInputMapFormat(getInputMapFormat());
	coordinationData.setCloseMapFormat(getCloseMapFormat());
	coordinationData.setOpenMapFormat(getOpenMapFormat());
	//set the event type
	if (eventSourceType.equals("Previous_View") ||
		eventSourceType.equals("Next_View") ||
		eventSourceType.equals("View_Closed") ||
		eventSourceType.equals("Undo") ||
		eventSourceType.equals("Cancel") ||
		eventSourceType.equals("Open_View") ||
		eventSourceType.equals("Close_Navigation") ||
		eventSourceType.equals("View_Visible"))
		{
			// Eight view-navigation source types map to "Navigation". Matching is exact and
			// case-sensitive, so "next_view" does not count.
			coordinationData.setEventType("Navigation");
		}
			else
			{
			// "Operation_Replied" and "none" give "Action". Any other string, including an unknown
			// or empty one, gives "Coordination".
			if (eventSourceType.equals("Operation_Replied") ||
				eventSourceType.equals("none"))
				{
				coordinationData.setEventType("Action");
				}
					else
					{
					coordinationData.setEventType("Coordination");
					}
			}			
	return coordinationData;
}
	/**
	 @return ChainContext 
	 */
	public int getChainContext()
	{
		return ChainContext;
	}
	
	/**
	 @return String, close map format
	 */
	public String getCloseMapFormat()
	{
		return closeMapFormat;
	}
	
	/**
		 Gets the input map format
		 @return String, the input map format
	 */
	public String getInputMapFormat()
	{
		return inputMapFormat;
	}
	
/**
 Gets the link context to 
 @return String, the target context
 */
public String getLinkContextTo()
{
	// The field contextUsed backs the linkContextTo property.
	return (contextUsed);
}

	/**
		 NavigationParameters get method
		 @return int, navigation
	 */
	public int getNavigation()
	{
		return navigation;
	}

	/**
	 NavigationParameters get method
	 @return String, open map format
	 */
	public String getOpenMapFormat()
	{
		return openMapFormat;
	}


/**
 Gets the operation name to coordinate
 @return String, the operation name
 */
public String getOperationName()
{
	// The field OperationName backs the operationName property.
	return (OperationName);
}

	/**
		 NavigationParameters get method
		 @return String, output map format
	 */
	public String getOutputMapFormat()
	{
		return outputMapFormat;
	}

/**
 Gets the view name to send the message to
 @return String, the view name to send the message to
 */
public String getViewName()
{
	return (viewName);
}

/**
 Gets the view source 
 @return String, the view source 
 */
public String getViewSource()
{
	return (viewSource);
}

	/**
		 NavigationParameters set method
		 @param ChainContext int
	 */
	public void setChainContext(int ChainContext)
	{
		this.ChainContext = ChainContext;
	}

	/**
	 NavigationParameters set method
	 @param message the close map format
	 */
	public void setCloseMapFormat(String message)
	{
		closeMapFormat = message;
	}

	/**
	 * Sets the input map format
	 * @param message the input map format
	 */
	public void setInputMapFormat(String message)
	{
		inputMapFormat = message;
	}

/**
 Sets the link context to 
 @param String the target context
 */
public void setLinkContextTo(String message)
{
	// Null is accepted and stored as is.
	contextUsed = message;
}

	/**
		 NavigationParameters set method
		 @param navigation
	 */
	public void setNavigation(int navigation)
	{
		this.navigation = navigation;
	}

	/**
	 NavigationParameters set method
	 @param message the open map format
	 */
	public void setOpenMapFormat(String message)
	{
		openMapFormat = message;
	}


/**
 Sets the operation name to coordinate
 @param String the operation name
 */
public void setOperationName(String message)
{
	OperationName = message;
}

	/**
		 NavigationParameters set method
		 @param outputMapFormat
	 */
	public void setOutputMapFormat(String outputMapFormat)
	{
		this.outputMapFormat = outputMapFormat;
	}

/**
 Sets the view name to send the message to
 @param String the view name to send the message to
 */
public void setViewName(String viewName)
{
	this.viewName = viewName;
}

/**
 Sets the view source 
 @param String the view source 
 */
public void setViewSource(String viewSource)
{
	this.viewSource = viewSource;
}
}
