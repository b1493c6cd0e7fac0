/*
 * Builds and returns, on each call, a new string array that pairs one release tag with each of 35
 * type names of this package; nothing is cached, so a caller may change the result freely.
 */
package com.ibm.dse.clientserver;

public class A_Version {


	// $ Version code
	@SuppressWarnings("unused")
	private static void versionMarker() {
	}
	// $ End Of Version code

	public static String[] versions() {
		// Entries alternate tag then name: index 2k holds the tag and 2k+1 the name for k from 0
		// to 34, so ChannelContext sits at index 1 and RequestHandler at 69. Index 70 holds one
		// more tag with no name after it, so the length is 71, an odd number; code that walks
		// pairs must stop before the last element.
		return new String[] {
			"5530N400_.0", "ChannelContext",
			"5530N400_.0", "ChannelDriver",
			"5530N400_.0", "ChannelHandler",
			"5530N400_.0", "ChannelSession",
			"5530N400_.0", "ChannelSessionHandler",
			"5530N400_.0", "ChannelSessionStateChangedEvent",
			"5530N400_.0", "ChannelSessionStateChangedListener",
			"5530N400_.0", "CSClientService",
			"5530N400_.0", "CSNotificationEvent",
			"5530N400_.0", "CSNotificationEventMulticaster",
			"5530N400_.0", "CSNotificationListener",
			"5530N400_.0", "CSReplyEvent",
			"5530N400_.0", "CSReplyEventMulticaster",
			"5530N400_.0", "CSReplyListener",
			"5530N400_.0", "CSSerializer",
			"5530N400_.0", "CSServerService",
			"5530N400_.0", "CSSessionStatusChangedEvent",
			"5530N400_.0", "CSSessionStatusChangedEventMulticaster",
			"5530N400_.0", "CSSessionStatusChangedListener",
			"5530N400_.0", "DSEChannelContext",
			"5530N400_.0", "DSEChannelSession",
			"5530N400_.0", "DSECSInvalidRequestException",
			"5530N400_.0", "DSECSRemoteOperationException",
			"5530N400_.0", "DSECSServerNotStartedException",
			"5530N400_.0", "DSECSServerServiceAlreadyExistsException",
			"5530N400_.0", "DSECSSessionNotEstablishedException",
			"5530N400_.0", "DSECSTimeoutException",
			"5530N400_.0", "DSENoRegisteredDeviceTypeException",
			"5530N400_.0", "DSENoRegisteredPresentationHandlerException",
			"5530N400_.0", "DSENoRegisteredRequestHandlerException",
			"5530N400_.0", "DSEPresentationHandler",
			"5530N400_.0", "DSERequestHandler",
			"5530N400_.0", "HandlerRegistry",
			"5530N400_.0", "PresentationHandler",
			"5530N400_.0", "RequestHandler",
			"5530N400_.0"
			};
	}
}
