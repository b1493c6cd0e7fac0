package com.ibm.dse.automaton;

/**
 * This class is used to track java classes versions.
 * <code>versions</code> returns the version tags of the classes
 * of this package, alternating with the class names.
 **/
public class A_Version
{

	private static void markVersion()
	{
	}

	public static String[] versions()
	{
		// Starts and ends with a version tag, so it holds one more tag than class names. Keep the
		// alternation when adding or removing a class.
		return new String[] {
		"5530N400_.0",
		"Action",
		"5530N400_.0",
		"Buffer",
		"5530N400_.0",
		"DSEAction",
		"5530N400_.0",
		"DSEGuardCondition",
		"5530N400_.0",
		"DSEProcessor",
		"5530N400_.0",
		"DSEProcessorException",
		"5530N400_.0",
		"DSEState",
		"5530N400_.0",
		"Executable",
		"5530N400_.0",
		"GuardCondition",
		"5530N400_.0",
		"Processor",
		"5530N400_.0",
		"ProcessorExternalizer",
		"5530N400_.0",
		"ProcessorManager",
		"5530N400_.0",
		"ProcessorStatusChangedEvent",
		"5530N400_.0",
		"ProcessorStatusChangedEventMulticaster",
		"5530N400_.0",
		"ProcessorStatusChangedListener",
		"5530N400_.0",
		"ProcessorTerminatedEvent",
		"5530N400_.0",
		"ProcExternalizerAccessor",
		"5530N400_.0",
		"Queue",
		"5530N400_.0",
		"State",
		"5530N400_.0",
		"TransitionDescriptor",
		"5530N400_.0"
	};
	}
};
