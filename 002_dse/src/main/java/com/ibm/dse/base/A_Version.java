/*
 * Lists, for the classes of this package, each class name paired with a marker string, as one flat
 * string array. The static method builds and returns the list, and no state is kept between calls.
 */
package com.ibm.dse.base;

public class A_Version
{
    /**
     * No fields are set here, and versions is static, so callers need no instance.
     */
    public A_Version()
    {
    }

    /**
     * Each call evaluates the array initializer again, so it returns a new array. A caller that
     * changes the returned elements does not change what later calls get.
     */
    public static String[] versions()
    {
        // Entries come in pairs: the marker string first, then a simple class name, for 119 pairs.
        // After the last name, for XMLFormat, one more marker follows with no name, so the array
        // holds 239 elements. Pairs start at even indexes, so class names sit at odd indexes 1 to
        // 237. A loop that reads two elements at a time must stop before index 238, or it will
        // read past the end. Every marker entry here is the same string.
        String s[] = {

            "5530N400_.0", "BinaryIntegerStringFormat",
            "5530N400_.0", "Cacheable",
            "5530N400_.0", "ClientOperation",
            "5530N400_.0", "CodeSetTranslator",
            "5530N400_.0", "CompareAssertion",
            "5530N400_.0", "Compressor",
            "5530N400_.0", "ConstantFormat",
            "5530N400_.0", "Constants",
            "5530N400_.0", "Context",
            "5530N400_.0", "ContextExternalizer",
            "5530N400_.0", "ContextExternalizerAccessor",
            "5530N400_.0", "DataCollection",
            "5530N400_.0", "DataElement",
            "5530N400_.0", "DataExternalizer",
            "5530N400_.0", "DataExternalizerAccessor",
            "5530N400_.0", "DataField",
            "5530N400_.0", "DataMapperFormat",
            "5530N400_.0", "DataPointer",
            "5530N400_.0", "DateFormat",
            "5530N400_.0", "Delimiter",
            "5530N400_.0", "DlgBox",
            "5530N400_.0", "DSEClientOperation",
            "5530N400_.0", "DSECounterException",
            "5530N400_.0", "DSEEventObject",
            "5530N400_.0", "DSEException",
            "5530N400_.0", "DSEExceptionEvent",
            "5530N400_.0", "DSEHandler",
            "5530N400_.0", "DSEHandlerNotFoundException",
            "5530N400_.0", "DSEInternalErrorException",
            "5530N400_.0", "DSEInvalidArgumentException",
            "5530N400_.0", "DSEInvalidClassException",
            "5530N400_.0", "DSEInvalidRequestException",
            "5530N400_.0", "DSENotifier",
            "5530N400_.0", "DSEObjectNotFoundException",
            "5530N400_.0", "DSEOperation",
            "5530N400_.0", "DSEOperationBeanInfo",
            "5530N400_.0", "DSEServerOperation",
            "5530N400_.0", "DSEXValidate",
            "5530N400_.0", "DynamicRecordFormat",
            "5530N400_.0", "DynamicXMLFormat",
            "5530N400_.0", "ErrorInfo",
            "5530N400_.0", "EventManager",
            "5530N400_.0", "EventManagerClientOperation",
            "5530N400_.0", "EventManagerServerOperation",
            "5530N400_.0", "ExistsAssertion",
            "5530N400_.0", "Externalizable",
            "5530N400_.0", "Externalizer",
            "5530N400_.0", "ExternalizerAccessor",
            "5530N400_.0", "FieldFormat",
            "5530N400_.0", "FixedLength",
            "5530N400_.0", "FloatFormat",
            "5530N400_.0", "FormatDecorator",
            "5530N400_.0", "FormatElement",
            "5530N400_.0", "FormatExternalizer",
            "5530N400_.0", "FormatExternalizerAccessor",
            "5530N400_.0", "GetItemsToSave",
            "5530N400_.0", "Handler",
            "5530N400_.0", "Hashtable",
            "5530N400_.0", "HashtableFormat",
            "5530N400_.0", "HashtableIndexedCollectionFormat",
            "5530N400_.0", "Identifier",
            "5530N400_.0", "IndexedCollection",
            "5530N400_.0", "IndexedCollectionFormat",
            "5530N400_.0", "IntegerFormat",
            "5530N400_.0", "JavaExtensions",
            "5530N400_.0", "KeyedCollection",
            "5530N400_.0", "KeyedCollectionFormat",
            "5530N400_.0", "MaximumLength",
            "5530N400_.0", "MirrorHandler",
            "5530N400_.0", "MirrorNotifier",
            "5530N400_.0", "Notifier",
            "5530N400_.0", "NullCheckDecorator",
            "5530N400_.0", "NumericStringFormat",
            "5530N400_.0", "NumOfElementsAssertion",
            "5530N400_.0", "ObjectFormat",
            "5530N400_.0", "Operation",
            "5530N400_.0", "OperationExternalizer",
            "5530N400_.0", "OperationRepliedEvent",
            "5530N400_.0", "OperationRepliedEventMulticaster",
            "5530N400_.0", "OperationRepliedListener",
            "5530N400_.0", "OperationStep",
            "5530N400_.0", "OperationStepInterface",
            "5530N400_.0", "OperationXValidate",
            "5530N400_.0", "OperExternalizerAccessor",
            "5530N400_.0", "OperField",
            "5530N400_.0", "PackedDateFormat",
            "5530N400_.0", "PackedFormat",
            "5530N400_.0", "Pointer",
            "5530N400_.0", "ProgressIndicator",
            "5530N400_.0", "RecordFormat",
            "5530N400_.0", "SelfLength",
            "5530N400_.0", "Semaphore",
            "5530N400_.0", "ServerOperation",
            "5530N400_.0", "Service",
            "5530N400_.0", "ServiceExternalizer",
            "5530N400_.0", "ServiceExternalizerAccessor",
            "5530N400_.0", "SessionEntry",
            "5530N400_.0", "SessionTable",
            "5530N400_.0", "Settings",
            "5530N400_.0", "StringFormat",
            "5530N400_.0", "Tag",
            "5530N400_.0", "TagAttribute",
            "5530N400_.0", "TagInputStream",
            "5530N400_.0", "TagOutputStream",
            "5530N400_.0", "TimeFormat",
            "5530N400_.0", "Trace",
            "5530N400_.0", "TraceBuffer",
            "5530N400_.0", "TraceFile",
            "5530N400_.0", "TraceFrame",
            "5530N400_.0", "TraceFrameComponents",
            "5530N400_.0", "TraceLine",
            "5530N400_.0", "TraceList",
            "5530N400_.0", "TraceLog",
            "5530N400_.0", "TraceRequester",
            "5530N400_.0", "TraceRequesterField",
            "5530N400_.0", "TracesWindow",
            "5530N400_.0", "TypedData",
            "5530N400_.0", "Vector",
            "5530N400_.0", "XMLFormat",
            "5530N400_.0"
        };

        // The caller gets the new array itself. Nothing else refers to it after this method
        // returns.
        return s;
    }   // End of method
}   // End of class
