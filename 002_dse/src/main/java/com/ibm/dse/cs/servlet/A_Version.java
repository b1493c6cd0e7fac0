/*
 * Supplies a fixed version table through one static method that builds and returns a new string
 * array on each call.
 */
package com.ibm.dse.cs.servlet;

public class A_Version
{

    /** The version history
     @return A String array which is a list of component name and version entries. */
    public static String[] versions()
    {
        // The array starts with a lone version string, followed by name-then-version pairs, so its
        // length is odd. Each component name sits at an odd index i and its version at i+1; for
        // example, "Buffer" is at index 1 and its version at index 2.
        String[] list =
        { "5530N400_.0", "Buffer", "5530N400_.0", "CSAssignServiceIdAndServerTIDProtocol", "5530N400_.0", "CSAssignServiceIdAndServerTIDProtocolServlet", "5530N400_.0", "CSAsynchronousReplyEvent", "5530N400_.0", "CSAsynchronousReplyEventMulticaster",
                "5530N400_.0", "CSAsynchronousReplyListener", "5530N400_.0", "CSClient", "5530N400_.0", "CSConstants", "5530N400_.0", "CSDataSender", "5530N400_.0", "CSEstablishSessionServlet", "5530N400_.0", "CSInactivityClientEvent", "5530N400_.0",
                "CSInactivityClientEventMulticaster", "5530N400_.0", "CSInactivityClientListener", "5530N400_.0", "CSNotifClToSrvProtocol", "5530N400_.0", "CSNotifClToSrvProtocolServlet", "5530N400_.0", "CSNotifProtocolThread", "5530N400_.0",
                "CSNotifSrvToClProtocol", "5530N400_.0", "CSNotifSrvToClProtocolServlet", "5530N400_.0", "CSReceiveProtocolThread", "5530N400_.0", "CSReqProtocol", "5530N400_.0", "CSReqProtocolServlet", "5530N400_.0", "CSReqServlet", "5530N400_.0",
                "CSServer", "5530N400_.0", "FireAndSignalCSStatusChangedThread", "5530N400_.0", "HttpSessionHandler", "5530N400_.0", "HttpURLConnectionThin", "5530N400_.0", "NotificationEventsBuffer", "5530N400_.0", "SendEventsBuffer", "5530N400_.0",
                "ServletException", "5530N400_.0" };
        // The initializer creates a fresh array on every call, so a caller that edits the returned
        // array does not change what later calls return.
        return list;
    }

    private static void marker()
    {
        // Version marker, intentionally empty.
    }
}
