package com.ibm.dse.services.j2eesec;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.TagInputStream;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.clientserver.ACLException;
import com.ibm.dse.clientserver.SecurityContextInterface;
import com.ibm.dse.clientserver.SecurityServiceInterface;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * @see com.ibm.dse.clientserver.SecurityServiceInterface
 * Security service that authorizes operations by the J2EE roles defined in a security file.
 * Initialization is done within initializeFrom(Tag), which reads the service attributes and
 * then loads the security file.
 */
public class J2EESecurityService extends Service implements SecurityServiceInterface
{

	private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft " +
	  "5648-D89 " +
	  "(C) Copyright Examplesoft 2003 All Rights Reserved. " +
	  "US Government Users Restricted Rights - Use, duplication or disclosure " +
	  "restricted by GSA ADP Schedule Contract with Examplesoft ";

	protected static final String COMPID = "#J2EESecurity";

	/**
	 * BUNDLE_NAME.
	 */
	protected static String BUNDLE_NAME = "com.ibm.dse.services.j2eesec.J2EESecurityService";

	/**
	 * B_ERR_GRANT.
	 */
	protected static final String B_ERR_GRANT = "msg_err_grant";

	/**
	 * B_ERR_GROUP.
	 */
	protected static final String B_ERR_GROUP = "msg_err_group";

	/**
	 * B_ERR_FILE.
	 */
	protected static final String B_ERR_FILE = "msg_err_file";

	/**
	 * The default value for B_ERR_GRANT when the program cannot get a resource bundle to refer to.
	 */
	protected static final String MSG_ERR_GRANT = "The user does not have permission to execute the operation";

	/**
	 * The default value for B_ERR_GROUP when the program cannot get a resource bundle to refer to.
	 */
	protected static final String MSG_ERR_GROUP = "Group not defined";

	/**
	 * the default value for B_ERR_FILE when the program cannot get a resource bundle to refer to.
	 */
	protected static final String MSG_ERR_FILE = "securityFile attribute is empty or not defined in service definition";

	/**
	 * tags for the file that this will all be read from
	 */
	protected static final String TAG_GROUP_DEF = "groupDef";
	protected static final String TAG_SECURITY_DEF = "securityDef";
	protected static final String TAG_GROUP = "group";
	protected static final String TAG_OPERATION = "operation";

	/**
	 * All role names defined in the security file.
	 */
	protected Vector allRoles = new Vector();

	/**
	 * The name of the file where the security is to be read from.
	 */
	protected String securityFile = null;

	/**
	 * The resource bundle for this service.
	 */
	protected ResourceBundle bundle;

	/**
	 * maps an operation name onto the list of roles that are permitted to perform such an operation.
	 */
	protected Hashtable operationRoleMap = new Hashtable();

	protected Object sync = new Object();

	/**
	 * Collects the operation ids of every child of groupDefTag whose id equals groupName,
	 * expanding nested group references recursively. Duplicates are kept, and an unknown groupName
	 * gives an empty vector.
	 */
	private Vector operationsInGroup(Tag groupDefTag, String groupName)
	{
        Vector groupTags = groupDefTag.getSubTags();
		Vector operationsInGroup = new Vector();

		for (int i=0; i<groupTags.size(); i++)
		{
            // Any child with this id matches, whatever its tag name, and several matching children
            // are merged into one list.
            if (((Tag)groupTags.get(i)).getId().equals(groupName))
            {
                Vector operationOrGroupTags = ((Tag)groupTags.get(i)).getSubTags();
                for (int j=0; j<operationOrGroupTags.size(); j++)
                {
                    if (((Tag)operationOrGroupTags.get(j)).getName().equals(TAG_OPERATION))
                    {
                        operationsInGroup.addElement(((Tag)operationOrGroupTags.get(j)).getId());
                    }
					else
					if (((Tag)operationOrGroupTags.get(j)).getName().equals(TAG_GROUP))
					{
						// A nested group is resolved only against the same groupDef tag, so it
						// must be declared in that groupDef.
						Vector operationsInSubgroup = operationsInGroup(groupDefTag, ((Tag)operationOrGroupTags.get(j)).getId());
						operationsInGroup.addAll(operationsInSubgroup);
					}


                }
            }
		}
		return operationsInGroup;
	}

	/**
	 * reset
	 * Reloads the security definitions from the security file.
	 * @see com.ibm.dse.clientserver.SecurityServiceInterface#reset()
	 */
	public void reset() throws ACLException
	{
		// The same lock guards isAuthorizedToExecute, so a check waits until a reload has finished
		// with operationRoleMap.
		synchronized (sync)
		{
			operationRoleMap.clear();
			allRoles.clear();
			try
			{
				initializeFromFile();
			}
			catch (IOException ioe)
			{
				// Both failure types become ACLException code 8, keeping only the original
				// message.
				throw new ACLException(8, "reset", ioe.getMessage());
			}
			catch (DSEException dsee)
			{
				throw new ACLException(8, "reset", dsee.getMessage());
			}
		}
	}
	/**
	 * 
	 * Reads the group and role definitions from the security file into operationRoleMap and allRoles.
	 */
	protected void initializeFromFile()
	  throws IOException, DSEException
	{
		Vector subTags;
		TagInputStream tagInputStream = null;
		// A missing or blank securityFile fails before any stream is opened.
		if ((securityFile == null) || (securityFile.trim().length() == 0))
			throw new ACLException(8,
				"reset",
				getStringFromBundle(B_ERR_FILE, MSG_ERR_FILE));

		// When settings come from a jar, the file is a classpath resource. The leading "/" makes
		// the name absolute rather than relative to the Settings class's package.
		if (Settings.readFromJar())
		{
			tagInputStream =  new TagInputStream(
				new BufferedInputStream(
					Settings.getSettings().getClass().getResourceAsStream("/" + securityFile)), "security");
		}
		else
			tagInputStream = new TagInputStream(securityFile, "security");

		subTags = tagInputStream.getTags();

        // All groupDef tags are read before any securityDef, so a role may name a group declared
        // anywhere in the file. A later group with the same id replaces the earlier entry.
        Hashtable operationGroups = new Hashtable();

        // first of all, load all of the OperationGroups (named groups of operations)
        for (int i=0; i<subTags.size(); i++) {
            if (((Tag)subTags.get(i)).getName().equals(TAG_GROUP_DEF)) {
                Tag groupDefTag = (Tag)subTags.get(i);

                // let's find the "group" tags now.
                Vector groupTags = groupDefTag.getSubTags();

                for (int j=0; j<groupTags.size(); j++) {

					Tag groupTag = (Tag)groupTags.get(j);

					if (groupTag.getName().equals(TAG_GROUP))
					{
					    // now, we've got a group tag. This is a group. We need to be able to get
					    // a "vector" of the operations in the group - that is, recursively pull in
					    // the operations from all the subgroups, too.
					    operationGroups.put(groupTag.getId(), operationsInGroup(groupDefTag, groupTag.getId()));
	                }
                }
            }
        }

		for (int i=0; i<subTags.size(); i++)
		{
            if (((Tag)subTags.get(i)).getName().equals(TAG_SECURITY_DEF))
            {
                Tag securityDefTag = (Tag)subTags.get(i);

                Vector roleTags = securityDefTag.getSubTags();

				// now, let's run through each Role, and add whatever is needed
				for (int j=0; j<roleTags.size(); j++)
				{
					Tag roleTag = (Tag)roleTags.get(j);

					// allRoles keeps first-seen order without duplicates. A role with no
					// operations is still listed, so J2EESecurityContext can test it.
					if (!allRoles.contains(roleTag.getId())) 
					{
						allRoles.addElement(roleTag.getId());
					}

					Vector operationGroupTags = roleTag.getSubTags();

					for (int k=0; k<operationGroupTags.size(); k++)
					{
						Tag operationGroupTag = (Tag)operationGroupTags.get(k);

						if (operationGroupTag.getName().equals(TAG_GROUP)) {
							String groupName = operationGroupTag.getId();
							// A role that names an undeclared group stops the load with an
							// ACLException.
							if (operationGroups.containsKey(groupName))
							{
								// ok, we need to run through the operation, adding the roles to the
								// roles that the operations already have.
								Vector operationsInGroup = (Vector)operationGroups.get(groupName);

								for (int l=0; l<operationsInGroup.size(); l++)
								{
									String operationName = (String)operationsInGroup.get(l);
									
									if (operationRoleMap.containsKey(operationName))
									{
										// the value here will be a vector. If a role is repeated for an
										// operation, it's just ignored. <group> is eq to
										//  a number of <operation> siblings.
										Vector roles = (Vector)operationRoleMap.get(operationName);
										if (!roles.contains(roleTag.getId())) {
											roles.addElement(roleTag.getId());
											operationRoleMap.put(operationName, roles);
										}
									} else {
										// we need to make a new vector to hold the role.
										Vector roles = new Vector();
										roles.addElement(roleTag.getId());
										operationRoleMap.put(operationName, roles);
									}
									
								}
							} else {
								// the group is not defined, which is an error.
								throw new ACLException(8,
									"reset",
									getStringFromBundle(B_ERR_GROUP, MSG_ERR_GROUP));
							}
						} else if (operationGroupTag.getName().equals(TAG_OPERATION)) {
							// A direct operation is merged the same way as one reached through a
							// group. Subtags that are neither group nor operation are ignored.
							String operationName = operationGroupTag.getId();

								if (operationRoleMap.containsKey(operationName))
								{
									// the value here will be a vector. If a role is repeated for an
									// operation, it's just ignored.
									Vector roles = (Vector)operationRoleMap.get(operationName);
									if (!roles.contains(roleTag.getId())) {
										roles.addElement(roleTag.getId());
										operationRoleMap.put(operationName, roles);
									}
								} else {
									// we need to make a new vector to hold the role.
									Vector roles = new Vector();
									roles.addElement(roleTag.getId());
									operationRoleMap.put(operationName, roles);
								}
						}
					}
				}
            }
        }
	}

	/**
	 * initializeFrom
	 * Reads the service attributes, loads the resource bundle and then the security file.
	 */
	public Object initializeFrom(com.ibm.dse.base.Tag aTag) throws IOException, DSEException
	{
		String localeLanguage = null;
		String localeCountry = null;
		Vector attrList = aTag.getAttrList();

		for (int i = 0; i < attrList.size(); i++)
		{
			TagAttribute atr = (TagAttribute)attrList.get(i);

			if (atr.getName().equals("securityFile"))
				securityFile = (String)atr.getValue();
			else if (atr.getName().equals("localeLanguage"))
				localeLanguage = (String)atr.getValue();
			else if (atr.getName().equals("localeCountry"))
				localeCountry = (String)atr.getValue();
		}

		try
		{
			// The locale is used only when both language and country are given. Otherwise the
			// bundle comes from the default locale.
			if ((localeLanguage != null) && (localeCountry != null))
			{
				Locale locale = new Locale(localeLanguage, localeCountry);
				bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
			}
			else
			{
				bundle = ResourceBundle.getBundle(BUNDLE_NAME);
			}
		}
		catch (Exception e)
		{
			// A missing bundle is only traced. Messages then fall back to the MSG_ERR_* defaults.
			if (Trace.doTrace(COMPID, 512, 2))
			{
				Trace.trace(COMPID, 8, 512, "BUNDLE", e.toString());
			}
		}
		// The file is loaded after the bundle so that load errors can use localized messages.
		reset();
		
		return this;
	}

	public String toString()
	{
		return toStrings().toOneString();
	}

	public Vector toStrings()
	{
		Vector aVector = new Vector();

		aVector.add("<generic_security>");

        aVector.add("<securityDef>");

        for (int i=0; i<allRoles.size(); i++)
		{
			aVector.add("<role id=\"" + allRoles.get(i) + "\">");

            // Roles appear in allRoles order, but operations within a role follow Hashtable
            // enumeration order, not file order.
            Enumeration operations = operationRoleMap.keys();

			while (operations.hasMoreElements())
            {
                String operation = (String)operations.nextElement();

                if (((Vector)operationRoleMap.get(operation)).contains(allRoles.get(i)))
                {
					aVector.add("<operation id=\"" + operation + "\"/>");
                }
            }

			aVector.add("</role>");
        }

        aVector.add("</securityDef>");

		aVector.add("</generic_security>");

		return aVector;
	}

	public Vector toTags() throws IOException
	{
		Vector aVector = new Vector();

		Enumeration strings = toStrings().elements();

		while (strings.hasMoreElements())
		{
			aVector.addElement(new Tag((String)strings.nextElement()));
		}

		return aVector;
	}

	/**
	 * isAuthorizedToExecute
	 * @see com.ibm.dse.clientserver.SecurityServiceInterface#isAuthorizedToExecute(SecurityContextInterface, String)
	 */
	public boolean isAuthorizedToExecute(SecurityContextInterface sc, String opName)
	{
		// An operation absent from the file is always denied. Otherwise permitted roles are tried
		// in the order they were added, and the first match grants access.
		synchronized (sync)
		{
			// if we have no operations of such a name, we definitely can't authorize anyone to execute one...
			if (!operationRoleMap.containsKey(opName))
			{
				return false;
			}

			// get all the roles that are "permitted" to perform this operation.
			Vector permittedRoles = (Vector)operationRoleMap.get(opName);

			// if the user is a member of one of the permitted roles, let them go. Return true.
			for (int i=0; i<permittedRoles.size(); i++)
			{
				if (sc.isUserInRole((String)permittedRoles.get(i)))
				{
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Returns a vector containing all of the roles that are specified for this container.
	 */
	public Vector getAllRoles()
	{
		// The caller gets this service's own vector. J2EESecurityContext.setUserInfo tests the
		// request against each entry.
		return allRoles;
	}

	/**
	 * Gets the bundle.
	 * @return Returns a ResourceBundle
	 */
	public ResourceBundle getBundle()
	{
		return bundle;
	}

	/**
	 * Sets the bundle.
	 * @param newBundle The bundle to set
	 */
	public void setBundle(ResourceBundle newBundle)
	{
		bundle = newBundle;
	}

	/**
	 * Obtain the string for the specified key from the bundle. If no bundle is supplied,
	 * or no string exists for the specified key, return the default.
	 * 
	 * @param key the key to use in getting the string from the bundle.
	 * @param defaultValue the value to returned if a bundle is not supplied, or
	 * if no string value exists for the specified key.
	 */
	protected String getStringFromBundle(String key, String defaultValue)
	{
		String rc = null;

		if (bundle == null)
		{
			return defaultValue;
		}

		try
		{
			rc = bundle.getString(key);

			// An empty string in the bundle counts as missing, so the default is returned.
			if (rc == null || rc.length() <= 0)
			{
				return defaultValue;
			}
			else
			{
				return rc;
			}
		}
		catch (Exception e)
		{
			if (Trace.doTrace(COMPID, 1024, 2))
			{
				Trace.trace(COMPID, 1024, 2, COMPID, e.toString());
			}

		}

		return defaultValue;
	}

}
