package com.ibm.dse.services.j2eesec;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.Vector;
import com.ibm.dse.clientserver.ACLException;
import com.ibm.dse.clientserver.SecurityContextInterface;
import com.ibm.dse.clientserver.SecurityServiceGetter;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.servlet.http.HttpServletRequest;

public class J2EESecurityContext implements SecurityContextInterface
{

	private static final String COPYRIGHT =
	 "Licensed Materials - Property of Examplesoft " +
	 "5648-D89 " +
	 "(C) Copyright Examplesoft 2003 All Rights Reserved. " +
	 "US Government Users Restricted Rights - Use, duplication or disclosure " +
	 "restricted by GSA ADP Schedule Contract with Examplesoft ";

	/**
	 * A set of user role names.
	 */
	private Vector userRoles = new Vector();

	/**
	 * The user Id.
	 */
	private String userId;

	/**
	 * The user's HttpSession id.
	 */
	private String sessionId;

	/**
	 * Constructor for SecurityContext.
	 */
	public J2EESecurityContext()
	{
		super();
	}

	/**
	 * This method supplies user information to a J2EE-specific implementation of Security Context interface.
	 * @param userInfo User information, in an implementation-specific format.
	 * @exception ACLException If this security context cannot be initialized.
	 * @see com.ibm.dse.clientserver.SecurityContextInterface#setUserInfo(Object)
	 */
	public void setUserInfo(Object userInfo) throws ACLException
	{
		J2EESecurityService securityService;
		Vector allRoles;

		try
		{
			securityService = ((J2EESecurityService)SecurityServiceGetter.getUniqueInstance().getService());
			allRoles = securityService.getAllRoles();
		}
		catch (DSEException dseexc)
		{
			throw new ACLException(8, "setUserInfo", dseexc.getMessage());
		}

		if (userInfo instanceof HttpServletRequest)
		{
			sessionId = ((HttpServletRequest)userInfo).getSession().getId();
			userId = ((HttpServletRequest)userInfo).getUserPrincipal().getName();
			if (allRoles != null)
			{
				for (int i=0; i<allRoles.size(); i++) {
					if (((HttpServletRequest)userInfo).isUserInRole((String)allRoles.get(i)))
					{
						userRoles.add(allRoles.get(i));
					}
				}
			}
		}
	}

	/**
	 * isUserInRole
	 * Checks the role name against the roles stored in this context.
	 * @param role Role to check
	 * @return boolean
	 * @see com.ibm.dse.clientserver.SecurityContextInterface#isUserInRole(String)
	 */
	public boolean isUserInRole(String role)
	{
		boolean hasRole = false;
		for (int i = 0; i<userRoles.size(); i++) {
			if (((String)userRoles.get(i)).equals(role))
			{
				hasRole=true;
				break;
			}
		}
		return hasRole;
	}

	/**
	 * getUserRoles
	 * Returns the current set of user roles associated with this client.
	 * @return Vector
	 * @see com.ibm.dse.clientserver.SecurityContextInterface#getUserRoles()
	 */
	public Vector getUserRoles()
	{
		return userRoles;
	}
	
	/**
	 * Returns the user id.
	 * @return String
	 */
	public String getUserId()
	{
		return userId;
	}
	/**
	 * Returns the session id.
	 * @return String
	 */
	public String getSessionId()
	{
		return sessionId;
	}

	/**
	 * 
	 * Serialization!
	 * @see java.io.Externalizable#readExternal(ObjectInput)
	 */
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
	{
        
        String sess = input.readUTF();
		if (sess.length()!=1 || sess.charAt(0)!=(char)0)
			sessionId = sess;
		
        String usr = input.readUTF();
		if (usr.length()!=1 || usr.charAt(0)!=(char)0)
			userId = usr;
		
		int numRoles = input.readInt();
		if (numRoles > 0)
		{
			Vector roles = new Vector(numRoles);
			for (int c=0; c<numRoles; c++)
				roles.add(input.readUTF());
            
			userRoles = roles;
		}
	}

	/**
	 * writeExternal
	 * Passes session id, user id, and roles info through serialization
	 * @see java.io.Externalizable#writeExternal(ObjectOutput)
	 */
	public void writeExternal(ObjectOutput output) throws IOException
	{
		String str;
		if ((str = getSessionId())!=null)
			output.writeUTF(str);
		else
			output.writeUTF("\u0000");
            
		if ((str = userId)!=null)
			output.writeUTF(str);
		else
			output.writeUTF("\u0000");
            
		Vector roles;
		if ((roles = getUserRoles())!=null)
		{
			int numRoles = roles.size();
			output.writeInt(numRoles);
			for (int c=0; c< numRoles; c++)
				output.writeUTF((String) roles.get(c));
		}
		else
			output.writeInt(0);
	}
}
