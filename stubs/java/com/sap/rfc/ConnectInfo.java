package com.sap.rfc;

/**
 * Stand-in for the SAP Java RFC API (com.sap.rfc): where an SAP system is reached.
 */
public class ConnectInfo {
	int rfcMode, systemNo;
	String destination, hostName, gatewayHost, gatewayService, systemName, groupName, msgServer;
	boolean loadBalancing, checkAuthorization;

	/**
	 * Describes the system to reach.
	 */
	public ConnectInfo(int rfcMode, String destination, String hostName, int systemNo, String gatewayHost, String gatewayService, String systemName, String groupName, String msgServer, boolean loadBalancing, boolean checkAuthorization) {
		this.rfcMode = rfcMode;
		this.destination = destination;
		this.hostName = hostName;
		this.systemNo = systemNo;
		this.gatewayHost = gatewayHost;
		this.gatewayService = gatewayService;
		this.systemName = systemName;
		this.groupName = groupName;
		this.msgServer = msgServer;
		this.loadBalancing = loadBalancing;
		this.checkAuthorization = checkAuthorization;
	}
}
