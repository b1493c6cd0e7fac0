/*
 * Reports version tags for the modules of the communications samples. Each call to versions builds
 * and returns a fresh array of strings, with nothing stored or shared between calls.
 */
package com.ibm.dse.samples.comms;

public class A_Version
{
    private static void marker()
    {
    }

    /**
     * Versions
     *
     *
     * @return The array of module versions
     */
    public static String[] versions()
    {
        // Entries alternate, with each version tag placed just before the module name it belongs
        // to, so a reader should walk the array two items at a time. A new array is created on
        // every call, so a caller can change its copy without affecting the next result.
        return new String[]
        {
            "6307C406_.0", "DummyLu0SnaSession",
            "6307C406_.0", "Lu0SampleApplet",
            "6307C406_.0", "Lu0SampleClass",
            "5530N400_.0", "Lu0SampleMessageEvent",
            "5530N400_.0", "Lu0SampleMessageEventMulticaster",
            "5530N400_.0", "Lu0SampleMessageListener",
            "5530N400_.0", "Lu62IncomingApplet",
            "6307C406_.0", "Lu62IncomingDataEvent",
            "5530N400_.0", "Lu62IncomingDataEventMulticaster",
            "5530N400_.0", "Lu62IncomingDataListener",
            "5530N400_.0", "Lu62IncomingOperation",
            "5530N400_.0", "Lu62IncomingOperationBeanInfo",
            "5530N400_.0", "Lu62OutgoingApplet",
            "6307C406_.0", "Lu62OutgoingDataEvent",
            "5530N400_.0", "Lu62OutgoingDataEventMulticaster",
            "5530N400_.0", "Lu62OutgoingDataListener",
            "5530N400_.0", "Lu62OutgoingOperation",
            "5530N400_.0", "Lu62OutgoingOperationBeanInfo",
            "5530N400_.0", "Lu62OutgoingResponseView", "6307C406_.0"
        };
    }
}
