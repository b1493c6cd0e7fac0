package com.ibm.dse.desktop;

/**
 * TreeNode that can be leaf or not, from nodes of tree that launch tasks.
 *		
 */
public class LeafTreeNode extends TreeNode implements TaskLauncher

	{
	// constants

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor 5648-D89 (C) Copyright Example Vendor 1999, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor ";

		//	The process or operation to execute
		private String operation = null;
		private String application = null;
		private String process = null;
		
		private String shortDescription = null;
		private String longDescription = null;
		
		private String operationPanel = null;
		/**
		 * code, taskName and parameters start empty, while the other strings start null. toString
		 * prints null ones as "null".
		 */
		private String code = "";
		private String taskName = "";
		private String parameters = "";
		private String errorMessageOnInstantiateOperation = null;
		
		/**
		 * Stays null until setExecuteOperation is called. toString then prints "null".
		 */
		private Boolean executeOperation = null;
			
		// leaf has one operation or one application or one process 

		// type can in values:"OPERATION", "PROCESS", "APPLICATION" 
		private String type = null;
	
		/*
		Dimension attributes if the launchable corresponds to an internal frame,
		their values are used to position the internal frame
		*/
		private int width = 0;
		/**
		 * The frame dimensions and position default to 0 when not set.
		 */
		private int height = 0;
		private int yNavigationArea = 0;
		private int xNavigationArea = 0;		

		// empty constructors

		/**
		 * Tree node constructor.
		 */
		public LeafTreeNode() 
			{
			super();
			}
		/**
		 * Tree constructor.
		 * @param userObject is a TreeNode object.
		 */
		public LeafTreeNode(Object userObject) 
			{
			super(userObject);
			}
		/**
		 * Tree Node constructor.
		 * @param userObject is a TreeNode object.
		 * @param allowsChildren is a boolean variable to define if the node is leaf or not.
		 */
		public LeafTreeNode(Object userObject, boolean allowsChildren) 
			{
			super(userObject, allowsChildren);
			}
		/**
		 * Return the Application property value(String).
		 * @return java.lang.String	
		 */
		public java.lang.String getApplication()
			{
			return application;
			}
		/**
		 * Return the Code property value(String).
		 * @return java.lang.String	
		 */
		public java.lang.String getCode()
			{
			return code;
			}
		/**
		 * Return the Error message on instantiated operation property value.
		 * @return java.lang.String
		 */
		public java.lang.String getErrorMessageOnInstantiateOperation()
			{
			return errorMessageOnInstantiateOperation;
			}
		/**
		 * Return the Execute Operation property value(Boolean).
		 * @return java.lang.Boolean	
		 */
		public java.lang.Boolean getExecuteOperation()
			{
			return executeOperation;
			}
		/**
		 * Return the Height property value(int).
		 * @return int
		 */
		public int getHeightNavigationArea()
			{
			return height;
			}
		/**
		 * Return the object launched
		 * @return String
		 */
		public String getLaunchable()
			{
			// The order is fixed: operation beats process, and process beats application, whatever
			// order the setters ran in. The type is rewritten to match; for example, with both
			// application and operation set, the operation is returned and the type becomes
			// "OPERATION". With none set, null is returned and the type is left unchanged.
			String launchable = null;
			// operation, process, application
			if ((launchable = getOperation()) != null)
				{
				setTypeLaunchable("OPERATION");
				return launchable;
				}
			if ((launchable = getProcess()) != null)
				{
				setTypeLaunchable("PROCESS");
				return launchable;
				}
			if ((launchable = getApplication()) != null)
				{
				setTypeLaunchable("APPLICATION");
				return launchable;
				}
			return launchable;
		}		
		/**
		 * Return the LongDescription property value(String).
		 * @return java.lang.String
		 */
		public java.lang.String getLongDescription()
			{
			return longDescription;
			}
		/**
		 * Return the Operation property value.
		 * @return java.lang.String
		 */
		public java.lang.String getOperation()
			{
			return operation;
			}
		/**
		 * Return the OperationPanel property value(String).
		 * @return java.lang.String
		 */
		public java.lang.String getOperationPanel()
			{
			return operationPanel;
			}
		/**
		 * Return the Parameters property value(String).
		 * @return java.lang.String
		 */
		public java.lang.String getParameters()
			{
			return parameters;
			}
		/**
		 * Return the Process property value.
		 * @return java.lang.String
		 */
		public java.lang.String getProcess()
			{
			return process;
			}
		/**
		 * Return the ShortDescription property value(String).
		 * @return java.lang.String
		 */
		public java.lang.String getShortDescription()
			{
			return shortDescription;
			}
		/**
		 * Return the TaskName property value(String).
		 * @return java.lang.String
		 */
		public java.lang.String getTaskName()
			{
			return taskName;
			}
		/**
		 * Return the type property value(String).
		 * @return java.lang.String
		 */
		public java.lang.String getTypeLaunchable()
			{
			return type;
			}
		/**
		 * Return the Width property value(int).
		 * @return int
		 */
		public int getWidthNavigationArea()
			{
			return width;
			}
		/**
		 * Return the x coordinate of the internal frame.
		 * @return int
		 */
		public int getXNavigationArea()
			{
			return xNavigationArea;
			}
		/**
		 * Return the y coordinate of the internal frame.
		 * @return int
		 */
		public int getYNavigationArea()
			{
			return yNavigationArea;
			}
		/**
		* Open the task of this node on the desktop.
		*/
		public void openTask()
			{
			// The desktop opens the task from this node's properties.
			Desktop
				.getDesktop()
				.openTask(this);
		}
		/**
		 * Set the application Object to be executed.
		 * @param the object is a String that represents the className name of the application.
		 */
		public void setApplication(Object application)
			{
			this.application = (String) application;
			// Each of these setters records its own type, so the last setter called wins until
			// getLaunchable runs.
			setTypeLaunchable("APPLICATION");
			}
		/**
		 * Set the Code(String).
		 * @param code is a String.
		 */
		public void setCode(Object code)
			{
			this.code = (String) code;
			}
		/**
		* Set the error message on instantiate operation(String)
		* @param Object is a String class that has the error message.
		*/
		 public void setErrorMessageOnInstantiateOperation (Object errorMessageOnInstantiateOperation)
		 	{
		 	this.errorMessageOnInstantiateOperation = (String) errorMessageOnInstantiateOperation;
		 	}
		/**
		 * Set the ExecuteOperation property value.
		 * @param the object is a String that is parsed as a Boolean.
		 */
		public void setExecuteOperation(Object executeOperation)
			{
			// Only "true", in any case, gives TRUE. A null value or any other text gives FALSE.
			this.executeOperation = Boolean.valueOf((String) executeOperation);
			}
		/**
		 * Set the height of the navigation area property value.
		 * @param h Height of the navigation area property value.
		 */
		public void setHeightNavigationArea(java.lang.Object h)
			{
			// The value must be a String holding a decimal integer, for example "300". Any other
			// value throws.
			height = new Integer((String) h).intValue();
			}
		/**
		 * Set the LongDescription(String).
		 * @param LongDescription is a String that represents the description.
		 */
		public void setLongDescription(Object longDescription)
			{
			this.longDescription = (String) longDescription;
			}
		/**
		 * Set the Operation Object to be executed.
		 * @param the object is a String that represents the className name of the operation.
		 * For example, "acme.JMyproperties".
		 */
		public void setOperation(Object operation)
			{
			this.operation = (String) operation;
			setTypeLaunchable("OPERATION");
			}
		/**
		 * Set the OperationPanel(String).
		 * @param OperationPanel is a String that represents the className name
		 * of the panel.
		 */
		public void setOperationPanel(Object operationPanel)
			{
			this.operationPanel = (String) operationPanel;
			}
		/**
		 * Set the Parameters(String).
		 * @param Parameters is a String that holds the parameters of the task.
		 */
		public void setParameters(Object parameters)
			{
			this.parameters = (String) parameters;
			}
		/**
		 * Set the Process Object to be executed.
		 * @param the object is a String that represents the className name 
		 * of the process.
		 */
		public void setProcess(Object process)
			{
			this.process = (String) process;
			setTypeLaunchable("PROCESS");
			}
		/**
		 * Set the ShortDescription(String).
		 * @param Short Description is a String that represents 
		 * the short description.
		 */
		public void setShortDescription(Object shortDescription)
			{
			this.shortDescription = (String) shortDescription;
			}
		/**
		* Set the TaskName(String).
		* @param the object is a String that represents the taskName of the TaskName
		* that is going to be showed on workbench.
		*/
		 public void setTaskName (Object taskName)
		 	{
		 	this.taskName = (String) taskName;
		 	}
		/**
		 * Set the type that launches.
		 * @param newType String
		 */
		public void setTypeLaunchable(String newType)
			{
			type = newType;
			}
		/**
		 * Set width of the navigation area (internal frame).
		 * @param w width of navigation area.
		 */
		public void setWidthNavigationArea(java.lang.Object w)
			{
			width = new Integer((String) w).intValue();
			}
		/**
		 * Set x coordinate of internal frame.
		 * @param x x coordinate of internal frame.
		 */
		public void setXNavigationArea(java.lang.Object x)
			{
			xNavigationArea = new Integer((String) x).intValue();
			}
		/**
		 * Set y coordinate of internal frame.
		 * @param y y coordinate of internal frame.
		 */
		public void setYNavigationArea(java.lang.Object y)
			{
			yNavigationArea = new Integer((String) y).intValue();
			}
		/**
		* Return an XmlTree representation of the treeNode.
		*/
		public String toString()
		{
					
		// Only the attribute for the current type is written. A null or unknown type writes none
		// of operation, process or application.
		String processOperationOrApplication = "";
		if (getTypeLaunchable() != null){
			if (getTypeLaunchable().equals("OPERATION"))
			{
			processOperationOrApplication = " operation=\"" + getOperation() + "\"\n";
			}
			if (getTypeLaunchable().equals("PROCESS"))
			{				
			processOperationOrApplication = " process=\"" + getProcess() + "\"\n";
			}
			if (getTypeLaunchable().equals("APPLICATION"))
			{				
			processOperationOrApplication = " application=\"" + getApplication() + "\"\n";
			}
		}
		// Values go into the quotes as they are, with no escaping. Null values appear as "null".
		return "<"
			+ this.getClass().getName()
			+ "\n"
			+ " label=\""
			+ getTreeNodeData().getLabel()
			+ "\"\n"
			+ " toolTipText=\""
			+ getTreeNodeData().getToolTipText()
			+ "\"\n"
			+ " taskName=\""
			+ getTaskName()
			+ "\"\n"
			+ processOperationOrApplication
			+ " operationPanel=\""
			+ getOperationPanel()
			+ "\"\n"
			+ " shortDescription=\""
			+ getShortDescription()
			+ "\"\n"
			+ " longDescription=\""
			+ getLongDescription()
			+ "\"\n"
			+ " code=\""
			+ getCode()
			+ "\"\n"
			+ " executeOperation=\""
			+ getExecuteOperation()
			+"\"\n"
			+ " parameters=\""
			+ getParameters()
			+ "\">";
					
	}
}
