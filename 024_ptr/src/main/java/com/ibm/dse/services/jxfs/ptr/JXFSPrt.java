package com.ibm.dse.services.jxfs.ptr;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.RecordFormat;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Vector;
import com.ibm.dse.services.jxfs.JXFSService;
import com.jxfs.control.ptr.IJxfsPrinterConst;
import com.jxfs.control.ptr.JxfsPassbookPrinter;
import com.jxfs.control.ptr.JxfsPtrField;
import com.jxfs.control.ptr.JxfsPtrForm;
import com.jxfs.events.JxfsException;
import com.jxfs.events.JxfsOperationCompleteEvent;
import com.jxfs.events.OCPtrReadDataEvent;
import com.jxfs.events.OCPtrReadDataListener;
import com.jxfs.general.IJxfsConst;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Device service that controls a passbook printer through J/XFS.
 * <P>
 * Forms are printed with values taken from a format and, depending on
 * <code>useAllFields</code>, from the context. Forms can also be read back
 * into a context.
 * @see com.ibm.dse.services.jxfs.JXFSService
 */
public class JXFSPrt extends JXFSService implements OCPtrReadDataListener, IJxfsConst, IJxfsPrinterConst {

    /**
     * COPYRIGHT statement
     */
    private final static String COPYRIGHT =
            "Licensed Materials - Property of Example Corp "
                    + "Restricted Materials of Example Corp "
                    + "5648-D89 (C) Copyright Example Corp. 2000, 2002 All Rights Reserved. "
                    + "US Government Users Restricted Rights - "
                    + "Use, duplication or disclosure restricted by GSA "
                    + "ADP Schedule Contract with Example Corp ";

    /**
     * Form fields not supplied by the format are not filled from the context.
     */
    public final static int USEALLFIELDS_NEVER = 0;

    /**
     * Form fields not supplied by the format are filled from the context.
     * <code>DSEObjectNotFoundException</code> is thrown in case a device
     * form field does not have its corresponding field in the context.
     */
    public final static int USEALLFIELDS_ALWAYS = 1;

    /**
     * Form fields not supplied by the format are filled from the context
     * except those that do not have a corresponding value in the context.
     */
    public final static int USEALLFIELDS_WHENPOSSIBLE = 2;
    /**
     * Defines whether or not fields defined in the form but not in the print
     * data should be set, with their values taken from the context.
     */
    private int useAllFields = USEALLFIELDS_NEVER;
    /**
     * Identification ID of the pending form description request
     */
    private volatile int formDescId;
    /**
     * Identification ID of the last completed form description request
     */
    private volatile int backFormDescId;
    /**
     * Form description returned by the device
     */
    private JxfsPtrForm formDescPtrForm;
    /**
     * Result from getFormDescription async calls
     */
    private int formDescResult;
    /**
     * Identification ID of the pending field description request
     */
    private volatile int fieldDescId;
    /**
     * Identification ID of the last completed field description request
     */
    private volatile int backFieldDescId;
    /**
     * JXFS fieldDesc object to retrieve data from methods
     */
    private JxfsPtrField fieldDescPtrField;
    /**
     * Field descriptions returned by the device
     */
    private JxfsPtrField fieldDescPtrFields[];
    /**
     * Result from getFieldDescription async calls
     */
    private int fieldDescResult;
    /**
     * Identification ID of the pending read form request
     */
    private volatile int readFormId;
    /**
     * Identification ID of the last completed read form request
     */
    private volatile int backReadFormId;
    /**
     * Data returned by the last read form request
     */
    private String readFormData[];
    /**
     * Result from read form async calls
     */
    private int readFormResult;
    /**
     * Whether the printer uses the DS form naming; cleared when key
     * 9068DS is set to NOIBMDS in the device manager.
     */
    private boolean IBMDS = true;
    /**
     * Constructor to create an empty JXFSPrt
     */
    public JXFSPrt() {
        super();
    }

    /**
     * Constructor to create a JXFSPrt with the specified name.
     * @param   aName the name for this JXFSPrt
     * @throws  IOException Any exception that occurs during the construction process.
     */
    public JXFSPrt(String aName) throws IOException {
        super(aName);
    }

    /**
     * Synchronous call to eject the media from the printer.
     * Waits for the operation to complete.
     *
     * @return the completion result of the operation
     *
     * @exception JxfsException Device not open
     */
    public int ejectSync() throws JxfsException {
        int id;
        if (waitOpen(preOpenTimeout)) {
            // The request is issued and its id added to idSyncs under the same lock that
            // operationCompleteOccurred holds, so a completion delivered on another thread waits
            // until the id is registered.
            synchronized (this) {
                // The eject argument follows the form naming mode read from the device manager in
                // initializeFrom.
                if (!IBMDS) {
                    id = ((JxfsPassbookPrinter) getDeviceControl()).ejectMedia(16);
                } else {
                    id = ((JxfsPassbookPrinter) getDeviceControl()).ejectMedia(0);
                }
                idSyncs.addElement(new Integer(id));
            }
            // waitForID is called after the lock is released, so operationCompleteOccurred can run
            // while this thread waits.
            return this.waitForID(id);
        }
        // Reached only when the device did not open within preOpenTimeout.
        throw new JxfsException(
                1016,
                0,
                "Device not opened");
    }

    /**
     * Synchronous call to obtain information about the fields of a device form.
     * The result is stored in <code>fieldDescPtrFields</code>.
     *
     * @param fieldNames the fields to obtain the information about, or null for all fields
     * @param formName the name of the form to retrieve information about
     * @return the result of the request, or 1016 on timeout
     */
    private int getFieldDescriptionSync(String[] fieldNames, String formName)
            throws JxfsException {
        if (waitOpen(preOpenTimeout)) {
            // if fieldNames is null return information of every field
            fieldDescId =
                    ((JxfsPassbookPrinter) getDeviceControl()).getFieldDescription(
                            fieldNames,
                            formName);
            // waitForFieldDescID compares the fieldDescId field, not its argument, with the id
            // stored by operationCompleteOccurred. Only one field description request is tracked
            // at a time.
            return waitForFieldDescID(fieldDescId);
        }
        throw new JxfsException(
                1016,
                0,
                "Device not opened");
    }

    /**
     * Synchronous call to obtain information about a device form.
     * The result is stored in <code>formDescPtrForm</code>.
     *
     * @param formName the name of the form to retrieve information about
     * @return the result of the request, or 1016 on timeout
     */
    private int getFormDescriptionSync(String formName) throws JxfsException {
        if (waitOpen(preOpenTimeout)) {
            formDescId =
                    ((JxfsPassbookPrinter) getDeviceControl()).getFormDescription(
                            formName);
            // As for field descriptions, the wait compares the formDescId field with the id stored
            // by operationCompleteOccurred.
            return waitForFormDescID(formDescId);
        }
        throw new JxfsException(
                1016,
                0,
                "Device not opened");
    }

    /**
     * Returns the value configured to <code>useAllFields</code>.
     *
     * @return configured value for useAllFields
     */
    public int getUseAllFields() {
        return useAllFields;
    }/* getUseAllFields()*/

    /**
     * Initializes this JXFSPrt by configuring it with the values in <code>aTag</code>
     * and reads the printer type from the device manager.
     *
     * @param aTag is the Tag with the configuration for this JXFSPrt.
     *
     * @return itself.
     */
    public Object initializeFrom(Tag aTag) throws IOException, DSEException {
        super.initializeFrom(aTag);
        TagAttribute aTagValue;
        Enumeration configAttr = aTag.getAttrList().elements();
        while (configAttr.hasMoreElements()) {
            aTagValue = (TagAttribute) configAttr.nextElement();
            // useAllFields attribute
            if (aTagValue.getName().equals("useAllFields")) {
                // Matching is exact and case-sensitive. An unknown value, or no useAllFields
                // attribute, leaves the current setting, which is NEVER by default.
                if (((String) aTagValue.getValue()).equals("never")) {
                    this.setUseAllFields(USEALLFIELDS_NEVER);
                } else if (((String) aTagValue.getValue()).equals("always")) {
                    this.setUseAllFields(USEALLFIELDS_ALWAYS);
                } else if (((String) aTagValue.getValue()).equals("whenPossible")) {
                    this.setUseAllFields(USEALLFIELDS_WHENPOSSIBLE);
                }
            } else {
                continue;
            }
        }
        // Only the exact value NOIBMDS turns DS naming off. If the device manager cannot be
        // queried, the error is printed and IBMDS stays true.
        try {
            if (this.getDeviceManager().getValueForKey("9068DS").equals(
                    "NOIBMDS")) {
                IBMDS = false;
            }
        } catch (JxfsException e) {
            System.out.println(e.toString());
        }
        return this;
    }/* initializeFrom(Tag)*/

    /**
     * Returns the name of a field from a read form event.
     *
     * @param aString is the string with the format form.field=value
     * @param formNameLength is the length of the form name String
     *
     * @return String with the format "field"
     */
    private String nameOfField(String aString, int formNameLength) {
        // Cuts the field name out of a read entry. Example: "F1.amount=12" with formNameLength 2
        // gives substring(3, 9) = "amount". The entry must start with the form name plus one
        // separator character, and it must contain '='.
        return aString.substring(
                formNameLength + 1,
                aString.indexOf('='));
    }/* nameOfField(String, int)*/

    /**
     * Collects the indexed collections contained in a keyed collection.
     *
     * @param aKeyedCollection is the Collection to be scanned
     *
     * @return Vector with the indexed collections found
     */
    private Vector nestedIcolls(KeyedCollection aKeyedCollection) {
        Vector list = new Vector();
        Enumeration e = aKeyedCollection.getEnumeration();
        while (e.hasMoreElements()) {
            DataElement anElement = (DataElement) e.nextElement();
            if (anElement instanceof IndexedCollection) {
                // Each IndexedCollection element is added at most once, in enumeration order.
                if (!list.contains((IndexedCollection) anElement)) {
                    list.addElement((IndexedCollection) anElement);
                }
            } else if (anElement instanceof KeyedCollection) {
                Vector nested = nestedIcolls((KeyedCollection) anElement);
                for (int i = 0; i < nested.size(); i++)
                    if (!list.contains(nested.elementAt(i)))
                        list.addElement(nested.elementAt(i));
            }
        } // while (e.hasMoreElements())
        return list;
    }/* nestedIcolls */

    /**
     * Stores the data and result of a pending read form request and
     * signals the event as an <I>OCPtrReadDataEvent</I> DSE event.
     *
     * @param anEvent is the event received
     */
    public void oCPtrReadDataOccurred(OCPtrReadDataEvent anEvent) {
        // Data and result are kept only for the pending readFormSync request. Events with any
        // other id are still signalled below, but they leave the stored data unchanged. The
        // check holds the lock under which readFormSync stores readFormId.
        synchronized (this) {
            if (readFormId == anEvent.getIdentificationID()) {
                readFormData = (String[]) anEvent.getData();
                readFormResult = anEvent.getResult();
                backReadFormId = anEvent.getIdentificationID();
            }
        }
        // Every read data event is republished as a DSE event. Errors while building it are
        // printed and never rethrown, so this listener does not throw.
        try {
            DSEEventObject externalEvent =
                    new DSEEventObject("OCPtrReadDataEvent", this);
            // "when" and "data" are put only when not null. The four numeric parameters are always
            // present.
            if (anEvent.getWhen() != null) {
                externalEvent.getParameters().put("when", anEvent.getWhen());
            }
            externalEvent.getParameters().put(
                    "operationID",
                    new Integer(anEvent.getOperationID()));
            externalEvent.getParameters().put(
                    "identificationID",
                    new Integer(anEvent.getIdentificationID()));
            externalEvent.getParameters().put(
                    "result",
                    new Integer(anEvent.getResult()));
            externalEvent.getParameters().put(
                    "extendedResult",
                    new Integer(anEvent.getExtendedResult()));
            if (anEvent.getData() != null) {
                externalEvent.getParameters().put("data", anEvent.getData());
            }
            signalEvent(externalEvent);
        } catch (DSEInvalidArgumentException e) {
            System.out.println(
                    "Exception creating DSEEvent " + e.getMessage());
            System.out.println("\n" + anEvent.toString());
        } catch (Exception e) {
            System.out.println("Exception creating DSEEvent " + e.getMessage());
            System.out.println("\n" + anEvent.toString());
        }
    }/* oCPtrReadDataOccurred(OCPtrReadDataEvent)*/

    /**
     * Retrieve asynchronous <code>operationComplete</code> to retrieve information from Synchronous calls.
     */
    public void operationCompleteOccurred(JxfsOperationCompleteEvent anEvent) {
        // Results are stored and handed to the base class under the lock that the sync calls hold
        // while registering ids.
        synchronized (this) {
            switch (anEvent.getOperationID()) {
            // field description completed
            case 3125:
                // A completion without data keeps the previous field descriptions.
                if (anEvent.getData() != null) {
                    fieldDescPtrFields = (JxfsPtrField[]) anEvent.getData();
                }
                fieldDescResult = anEvent.getResult();
                backFieldDescId = anEvent.getIdentificationID();
                break;
            // form description completed
            case 3126:
                if (anEvent.getData() != null) {
                    formDescPtrForm = (JxfsPtrForm) anEvent.getData();
                }
                formDescResult = anEvent.getResult();
                backFormDescId = anEvent.getIdentificationID();
                break;
            default:
                break;
            } // switch
            // Every completion, including 3125 and 3126, is also passed to the base class while
            // the lock is held.
            super.operationCompleteOccurred(anEvent);
        } // synchronized (this)
    }/* operationCompleteOccurred*/

    /**
     * Asynchronous call to print a form or a subset of the fields contained in it.
     *
     * This call returns an id, later notified in the operationCompleteOccurred callback
     *
     * @param mediaName the media to used to print the form
     * @param formName the name of the form
     * @param aFormat the object that has the context used to format it
     * @param aContext the data used to format the input form.
     */
    public int printForm(
            String formName,
            String mediaName,
            JxfsFormat aFormat,
            Context aContext)
            throws JxfsException, DSEObjectNotFoundException {
        if (waitOpen(preOpenTimeout)) {
            Vector namesVector = new Vector();
            Vector vectorForm = new Vector();
            Vector icolls = null;
            try {
                // With no format, nothing is pre-filled. namesVector and vectorForm stay empty,
                // and only fields filled from the context are printed.
                if (aFormat != null) {
                    aFormat.formatContext(aContext, formName);
                    namesVector = aFormat.getNamesVector();
                    vectorForm = aFormat.getVectorForm();
                }
            } catch (DSEException e) {
                // A format error is only printed, and printing goes on. If formatContext throws,
                // both vectors stay empty.
                System.out.println("DSE Exception");
                System.out.println("code: " + e.getCode());
                System.out.println("severity: " + e.getSeverity());
                System.out.println("message: " + e.getMessage());
            }
            int ret;
            try {
                // Without DS naming, the device form name carries a .frm suffix. The field
                // description and print calls below follow the same rule.
                if (!IBMDS) {
                    ret = this.getFormDescriptionSync(formName + ".frm");
                } else {
                    ret = this.getFormDescriptionSync(formName);
                }
                // A nonzero form description result, including 1016 on timeout, is returned in
                // place of a request id.
                if (ret != 0) {
                    return ret;
                }
                try {
                    // The fill loop reads fieldDescPtrFields[i] as the description of
                    // formDescPtrForm.getFields()[i], so both arrays must list the fields in the
                    // same order. The non-DS request names the form's fields, and the DS request
                    // passes null for all fields.
                    if (!IBMDS) {
                        ret =
                                this.getFieldDescriptionSync(
                                        formDescPtrForm.getFields(),
                                        formName + ".frm");
                    } else {
                        ret = this.getFieldDescriptionSync(null, formName);
                    }
                    if (ret == 0) {
                        // Skip fields of class type 3088
                        for (int i = 0; i < fieldDescPtrFields.length; i++) {
                            if (fieldDescPtrFields[i].getClassType()
                                    == 3088) {
                                // A null entry is skipped by the fill loop below, so this field is
                                // never filled from the context.
                                formDescPtrForm.getFields()[i] = null;
                            }
                        }/* for (int i=0; i < fieldDescPtrFields.length; i++)*/
                    } else if ((this.getUseAllFields() == USEALLFIELDS_ALWAYS)
                            || (this.getUseAllFields() == USEALLFIELDS_WHENPOSSIBLE)) {
                        // The fill loop needs the field descriptions.
                        return ret;
                    }/* if (ret == 0)*/
                } catch (JxfsException e) {
                    throw e;
                }/* try getFieldDescriptionSync*/
                // For every form field handle each one by each context
                // field value.
                // Fields already supplied by the format are skipped.
                for (int i = 0; i < formDescPtrForm.getFields().length; i++) {
                    if (formDescPtrForm.getFields()[i] != null) {
                        if (namesVector.contains(
                                formDescPtrForm.getFields()[i])) {
                            continue;
                        }/* if contains*/
                        // Any useAllFields value other than ALWAYS or WHENPOSSIBLE, including
                        // unknown ones, leaves the remaining fields unfilled.
                        if ((this.getUseAllFields() == USEALLFIELDS_ALWAYS)
                                || (this.getUseAllFields()
                                        == USEALLFIELDS_WHENPOSSIBLE)) {
                            // DS field names are form-qualified. With formName "F1", device field
                            // "F1.amount" is looked up as "amount". Non-DS names are looked up
                            // unchanged.
                            try {
                                // Get context field name; DS naming strips the form name prefix
                                String fieldName = IBMDS
                                        ? formDescPtrForm.getFields()[i].substring(formName.length() + 1)
                                        : formDescPtrForm.getFields()[i];
                                // Get the number of indexes in the device.
                                int index = fieldDescPtrFields[i].getIndexCount();
                                // An index count above zero marks an array field. It is filled
                                // from the indexed collection of the same name instead of
                                // getValueAt.
                                if (index > 0) {
                                    // Here you have identified an index in the print form
                                    if (icolls == null) {
                                        // Built once per call, on the first indexed field, and
                                        // reused for the rest.
                                        icolls = nestedIcolls(aContext.getKeyedCollection());
                                    }/* if (icolls == null)*/
                                    // A field with no matching collection adds nothing and throws
                                    // nothing, even with USEALLFIELDS_ALWAYS.
                                    for (int j = 0; j < icolls.size(); j++) {
                                        // Is this the indexed collection for the field?
                                        if (((IndexedCollection) icolls.elementAt(j)).getDataElement().getName().equals(
                                                fieldName)) {
                                            // Never print more entries than the collection holds
                                            if (index > ((IndexedCollection) icolls.elementAt(j)).size()) {
                                                index = ((IndexedCollection) icolls.elementAt(j)).size();
                                            }
                                            // Example: an index count of 5 and a collection of 3
                                            // add "F1.line[0]=..." through "F1.line[2]=...". The
                                            // entries keep the device field name with its form
                                            // prefix.
                                            for (int k = 0; k < index; k++) {
                                                vectorForm.addElement(
                                                        formDescPtrForm.getFields()[i]
                                                                + "[" + k + "]="
                                                                + ((IndexedCollection) icolls.elementAt(j)).getElementAt(k).getValue().toString());
                                            }/* for (int k = 0; k < index; k++)*/
                                        }
                                    }/* for( int j = 0; j ...*/
                                } else {
                                    // There are no indexes. This is a single
                                    // field
                                    vectorForm.addElement(
                                            formDescPtrForm.getFields()[i]
                                                    + "="
                                                    + aContext.getValueAt(
                                                            fieldName).toString());
                                }/* if (index > 0)*/
                            } catch (DSEObjectNotFoundException e) {
                                // A field missing in the context is an error
                                // only when all fields are required.
                                if (this.getUseAllFields()
                                        == USEALLFIELDS_ALWAYS) {
                                    // With WHENPOSSIBLE the field is left out, and the remaining
                                    // fields are still processed.
                                    throw e;
                                }/* if (useAllFields == USEALLFIELDS_ALWAYS)*/
                            }/* try {getValueAt(fieldName)*/
                        }/* if(useAllFields == USEALLFIELDS_ALWAYS) || ...*/
                    }/* if (formDescPtrForm.getFields()[i] != null)*/
                }/* for(int i = 0; i < formDescPtrForm.getFields().length; i++)*/
                // The device is checked again after the description round trips, each of which may
                // wait up to syncTimeout.
                if (!waitOpen(preOpenTimeout)) {
                    throw new JxfsException(
                            1016,
                            0,
                            "Device not opened");
                } else {
                    // The print request id is returned without being added to idSyncs.
                    if (!IBMDS) {
                        return ((JxfsPassbookPrinter) getDeviceControl()).printForm(
                                formName + ".frm",
                                mediaName + ".frm",
                                vectorToArray(vectorForm));
                    } else {
                        return ((JxfsPassbookPrinter) getDeviceControl()).printForm(
                                formName,
                                mediaName,
                                vectorToArray(vectorForm));
                    }
                }
            } catch (JxfsException e) {
                throw e;
            }/* try (JxfsException e)*/
        } // if(waitOpen)
        throw new JxfsException(
                1016,
                0,
                "Device not opened");
    }/* printForm */

    /**
     * Synchronous call to print a form or a subset of the fields contained in it.
     *
     * Waits for the print operation to complete.
     *
     * @param mediaName the media to used to print the form
     * @param formName the name of the form
     * @param aFormat the object that has the context used to format it
     * @param aContext the data used to format the input form.
     * @return the completion result of the operation
     */
    public int printFormSync(
            String formName,
            String mediaName,
            JxfsFormat aFormat,
            Context aContext)
            throws JxfsException, DSEObjectNotFoundException {
        if (waitOpen(preOpenTimeout)) {
            Vector namesVector = new Vector();
            Vector vectorForm = new Vector();
            Vector icolls = null;
            int id;
            try {
                // As in printForm, both vectors stay empty when there is no format or
                // formatContext fails.
                if (aFormat != null) {
                    aFormat.formatContext(aContext, formName);
                    namesVector = aFormat.getNamesVector();
                    vectorForm = aFormat.getVectorForm();
                }
            } catch (DSEException e) {
                System.out.println("DSE Exception");
                System.out.println("code: " + e.getCode());
                System.out.println("severity: " + e.getSeverity());
                System.out.println("message: " + e.getMessage());
            }
            int ret;
            try {
                if (!IBMDS) {
                    ret = this.getFormDescriptionSync(formName + ".frm");
                } else {
                    ret = this.getFormDescriptionSync(formName);
                }
                // A nonzero form description result is returned before any print request is made.
                if (ret != 0) {
                    return ret;
                }
                try {
                    // fieldDescPtrFields must list the fields in the order of
                    // formDescPtrForm.getFields(), because the fill loop indexes both with i.
                    if (!IBMDS) {
                        ret =
                                this.getFieldDescriptionSync(
                                        formDescPtrForm.getFields(),
                                        formName + ".frm");
                    } else {
                        ret = this.getFieldDescriptionSync(null, formName);
                    }
                    if (ret == 0) {
                        // Skip fields of class type 3088
                        for (int i = 0; i < fieldDescPtrFields.length; i++) {
                            if (fieldDescPtrFields[i].getClassType()
                                    == 3088) {
                                formDescPtrForm.getFields()[i] = null;
                            }
                        }/* for (int i=0; i < fieldDescPtrFields.length; i++)*/
                    } else if ((this.getUseAllFields() == USEALLFIELDS_ALWAYS)
                            || (this.getUseAllFields() == USEALLFIELDS_WHENPOSSIBLE)) {
                        // The fill loop needs the field descriptions.
                        return ret;
                    }/* if (ret == 0)*/
                } catch (JxfsException e) {
                    throw e;
                }/* try getFieldDescriptionSync*/
                // For every form field handle each one by each context
                // field value.
                // Fields already supplied by the format are skipped.
                int i = 0;
                for (i = 0;
                        i < formDescPtrForm.getFields().length;
                        i++) {
                    if (formDescPtrForm.getFields()[i] != null) {
                        if (namesVector.contains(
                                formDescPtrForm.getFields()[i])) {
                            continue;
                        }
                        /* if contains*/
                        if ((this.getUseAllFields() == USEALLFIELDS_ALWAYS)
                                || (this.getUseAllFields()
                                        == USEALLFIELDS_WHENPOSSIBLE)) {
                            // The fill rules are the same as in printForm. DS names drop formName
                            // and its separator, and array fields take at most as many entries as
                            // the matching collection holds.
                            try {
                                String fieldName;
                                // Get context field name
                                if (!IBMDS) {
                                    fieldName = formDescPtrForm.getFields()[i]; // JXFS convention.
                                } else {
                                    // DS convention: strip the form name prefix
                                    fieldName =
                                            formDescPtrForm.getFields()[i].substring(
                                                    formName.length() + 1);
                                }
                                // Get the number of indexes in the device.
                                int index = fieldDescPtrFields[i].getIndexCount();
                                if (index > 0) {
                                    // Indexed field: entries are added as
                                    // field[k]=value
                                    if (icolls == null) {
                                        icolls = nestedIcolls(aContext.getKeyedCollection());
                                    }/* if (icolls == null)*/
                                    // A missing collection means no entries and no exception.
                                    for (int j = 0; j < icolls.size(); j++) {
                                        // Is this the indexed collection for the field?
                                        if (((IndexedCollection) icolls.elementAt(j)).getDataElement().getName().equals(
                                                fieldName)) {
                                            // Never print more entries than the collection holds
                                            if (index > ((IndexedCollection) icolls.elementAt(j)).size()) {
                                                index = ((IndexedCollection) icolls.elementAt(j)).size();
                                            }
                                            for (int k = 0; k < index; k++) {
                                                vectorForm.addElement(
                                                        formDescPtrForm.getFields()[i]
                                                                + "[" + k + "]="
                                                                + ((IndexedCollection) icolls.elementAt(j)).getElementAt(k).getValue().toString());
                                            }/* for (int k = 0; k < index; k++)*/
                                        }
                                    }/* for( int j = 0; j ...*/
                                } else {
                                    // There are no indexes. This is a single
                                    // field
                                    vectorForm.addElement(
                                            formDescPtrForm.getFields()[i]
                                                    + "="
                                                    + aContext.getValueAt(
                                                            fieldName).toString());
                                }/* if (index > 0)*/
                            } catch (DSEObjectNotFoundException e) {
                                // A field missing in the context is an error
                                // only when all fields are required.
                                if (this.getUseAllFields()
                                        == USEALLFIELDS_ALWAYS) {
                                    // Under WHENPOSSIBLE the missing field is dropped, and the
                                    // loop continues.
                                    throw e;
                                }/* if (useAllFields == USEALLFIELDS_ALWAYS)*/
                            }/* try {getValueAt(fieldName)*/
                        }/*
                          * if(useAllFields == USEALLFIELDS_ALWAYS) ||
                          * ...
                          */
                    }/* if (formDescPtrForm.getFields()[i] != null)*/
                }/* for(int i = 0; i < formDescPtrForm.getFields().length; i++)*/
                // Rechecked before printing, after the description round trips.
                if (!waitOpen(preOpenTimeout)) {
                    throw new JxfsException(
                            1016,
                            0,
                            "Device not opened");
                } else {
                    // The print request and its idSyncs entry are made under the lock that
                    // operationCompleteOccurred uses. waitForID runs after the lock is released.
                    synchronized (this) {
                        if (!IBMDS) {
                            id = ((JxfsPassbookPrinter) getDeviceControl()).printForm(
                                    formName + ".frm",
                                    mediaName + ".frm",
                                    vectorToArray(vectorForm));
                        } else {
                            id = ((JxfsPassbookPrinter) getDeviceControl()).printForm(
                                    formName,
                                    mediaName,
                                    vectorToArray(vectorForm));
                        }
                        idSyncs.addElement(new Integer(id));
                    }
                    return waitForID(id);
                }
            } catch (JxfsException e) {
                throw e;
            }/* try (JxfsException e)*/
        } // if(waitOpen)
        throw new JxfsException(
                1016,
                0,
                "Device not opened");
    }/* printFormSync */

    /**
     * Registers this service as listener of the device control's events, and of the read form
     * completions that readFormSync waits for.
     */
    protected void registerListener() {
        super.registerListener();
        ((JxfsPassbookPrinter) getDeviceControl()).addOCPtrReadDataListener(this);
    }/* registerListener()*/

    /**
     * Asynchronous call to send raw data to the Printer device.
     *
     * This call returns an id, later notified in the operationCompleteOccurred callback
     *
     * @param rawData
     *          the data to send
     * @param inputData
     *          passed on to the device's printRawData call
     */
    public int printRawData(byte[] rawData, boolean inputData)
            throws JxfsException {
        if (waitOpen(preOpenTimeout)) {
            // The request id is returned without being added to idSyncs, unlike printRawDataSync.
            return ((JxfsPassbookPrinter) getDeviceControl()).printRawData(
                    rawData,
                    inputData);
        }
        throw new JxfsException(
                1016,
                0,
                "Device not opened");
    }/* printRawData */

    /**
     * Synchronous call to send raw data to the Printer device.
     *
     * Waits for the operation to complete.
     *
     * @param rawData
     *          the data to send
     * @param inputData
     *          passed on to the device's printRawData call
     * @return the completion result of the operation
     */
    public int printRawDataSync(byte[] rawData, boolean inputData)
            throws JxfsException {
        int id;
        if (waitOpen(preOpenTimeout)) {
            // The lock is held as in ejectSync, so the completion is not processed before the id
            // is in idSyncs.
            synchronized (this) {
                id = ((JxfsPassbookPrinter) getDeviceControl()).printRawData(
                        rawData,
                        inputData);
                idSyncs.addElement(new Integer(id));
            }
            return this.waitForID(id);
        }
        throw new JxfsException(
                1016,
                0,
                "Device not opened");
    }/* printRawDataSync */

    /**
     * Synchronous call to read the fields contained in a form into a context.
     * With a format, the read values are unformatted into the context;
     * otherwise each field is set by name.
     *
     * @param formName
     *          the name of the form
     * @param aFormat
     *          the format used to unformat the read data, or null
     * @param aContext
     *          the context receiving the values
     * @return the result of the read request, or 1016 on timeout
     */
    public int readFormSync(
            String formName,
            RecordFormat aFormat,
            Context aContext)
            throws JxfsException {
        if (waitOpen(preOpenTimeout)) {
            // readFormId must hold this id for oCPtrReadDataOccurred to store the data that
            // waitForReadFormID then reads. It is stored under the lock that
            // oCPtrReadDataOccurred takes, so the completion cannot be examined first.
            synchronized (this) {
                readFormId =
                        ((JxfsPassbookPrinter) getDeviceControl()).readForm(
                                formName);
            }
            int ret = this.waitForReadFormID(readFormId);
            // Values reach the context only on result 0. Any other result, including 1016 on
            // timeout, is returned with the context untouched.
            if (ret == 0) {
                if (aFormat != null) {
                    try {
                        // Example: entries "F1.a=1" and "F1.b=22" are passed as "122". A format
                        // error is printed, and 0 is still returned.
                        aFormat.unformatContext(
                                valueOfReadFormFields(readFormData),
                                aContext);
                    } catch (DSEException e) {
                        System.out.println("DSE Exception");
                        System.out.println("code: " + e.getCode());
                        System.out.println("severity: " + e.getSeverity());
                        System.out.println("message: " + e.getMessage());
                    }
                } else {
                    // Each entry is set by its field name. A failing entry is printed, and the
                    // rest are still set.
                    for (int i = 0; i < readFormData.length; i++) {
                        try {
                            // Example: with formName "F1", entry "F1.amount=12" sets "amount" to
                            // "12".
                            aContext.setValueAt(
                                    nameOfField(
                                            readFormData[i],
                                            formName.length()),
                                    valueOfField(readFormData[i]));
                        } catch (DSEException e) {
                            System.out.println("DSE Exception");
                            System.out.println("code: " + e.getCode());
                            System.out.println(
                                    "severity: " + e.getSeverity());
                            System.out.println("message: " + e.getMessage());
                        }
                    }/* for (int i = 0; i < readFormData.length; i++)*/
                }/* if (aFormat != null)*/
            }/* if(ret == 0) */
            return ret;
        }
        throw new JxfsException(
                1016,
                0,
                "Device not opened");
    }/* readFormSync */

    /**
     * Configure attribute <code>useAllFields</code>.
     * This attribute defines whether or not fields defined in the form
     * but not in the print data should be set,
     * with their values taken from the context.
     * It can assume 3 values:
     * <UL>
     * <LI>USEALLFIELDS_NEVER - Form fields not supplied by the format are not filled.
     * <P>
     * <LI>USEALLFIELDS_ALWAYS - Form fields are filled from the context.
     * <code>DSEObjectNotFoundException</code> will be thrown in case a device form
     * field does not have its corresponding field in the context.
     * <P>
     * <LI>USEALLFIELDS_WHENPOSSIBLE - Form fields are filled from the context,
     * except those that do not have the corresponding values in the context.
     * </UL>
     *
     * @param newValue is the new value for the <code>useAllFields</code> attribute.
     */
    public void setUseAllFields(int newValue) {
        // Any int is stored. printForm treats values other than ALWAYS and WHENPOSSIBLE like
        // NEVER.
        this.useAllFields = newValue;
    }/* setUseAllFields(int)*/

    /**
     * Returns the value part of a field from a read form event,
     * after the '=' separator.
     *
     * @param aString is the string with the format form.field=value
     *
     * @return String with the format "value"
     */
    private String valueOfField(String aString) {
        // Example: "F1.amount=12" gives "12".
        return aString.substring(aString.indexOf('=') + 1);
    }/* valueOfField(String)*/

    /**
     * Concatenates the values of all fields of a read form event.
     *
     * @param readData is the array to be looked for
     *
     * @return String with the concatenated values
     */
    private String valueOfReadFormFields(String[] readData) {
        // An empty array gives an empty string.
        String s = new String();
        for (int i = 0; i < readData.length; i++) {
            s += valueOfField(readData[i]);
        }
        return s;
    }/* valueOfReadFormFields(String[])*/

    /**
     * Turns a vector into an array.
     *
     * @param aVector is the vector to be transformed
     *
     * @return Array with the elements of Vector
     */
    private String[] vectorToArray(Vector aVector) {
        // Every element must be a String, or the cast throws ClassCastException. An empty vector
        // gives an empty array.
        String[] array = new String[aVector.size()];
        for (int i = 0; i < aVector.size(); i++) {
            array[i] = (String) aVector.elementAt(i);
        }
        return array;
    }/* vectorToArray*/

    /**
     * Waits until the pending field description request completes.
     * @return the result of the request, or 1016 on timeout
     */
    private int waitForFieldDescID(int anID) {
        long time = 0;
        // The loop ends when operationCompleteOccurred has set backFieldDescId to the pending id,
        // or when syncTimeout is used up.
        while ((fieldDescId != backFieldDescId) && (time < syncTimeout)) {
            try {
                if (trace) {
                    System.out.println(
                            "fieldDescId="
                                    + fieldDescId
                                    + " backFieldDescId="
                                    + backFieldDescId);
                } // if (trace)
                // Time is added before sleeping. Example: syncTimeout 1000 allows at most 13
                // sleeps, ending at 1040.
                time += waitMsgTime;
                Thread.sleep(waitMsgTime);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        } // while ((fieldDescId != backFieldDescId) && (time < syncTimeout))
        int ret;
        if (fieldDescId == backFieldDescId) {
            ret = fieldDescResult;
        } else {
            ret = 1016;
        }
        return ret;
    } // private int waitForFieldDescID(int anID)

    /**
     * Waits until the pending form description request completes.
     * @return the result of the request, or 1016 on timeout
     */
    private int waitForFormDescID(int anID) {
        long time = 0;
        // The same polling and timeout rules as waitForFieldDescID apply, using the form
        // description ids.
        while ((formDescId != backFormDescId) && (time < syncTimeout)) {
            try {
                if (trace) {
                    System.out.println(
                            "formDescId="
                                    + formDescId
                                    + " backFormDescId="
                                    + backFormDescId);
                } // if (trace)
                time += waitMsgTime;
                Thread.sleep(waitMsgTime);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        } // while ((formDescId != backFormDescId) && (time < syncTimeout))
        int ret;
        if (formDescId == backFormDescId) {
            ret = formDescResult;
        } else {
            ret = 1016;
        }
        return ret;
    } // private int waitForFormDescID(int anID)

    /**
     * Polls the device until media is present or the timeout elapses.
     * @param timeout -> defines for how long to poll for paper present.
     *
     * @return <code>boolean</code> information telling if paper is present,
     * thus it can be printed now.
     */
    public boolean waitForPaper(long timeout) throws JxfsException {
        long time = 0;
        // A timeout of 0 or less returns false without querying the device. Example: timeout 200
        // checks the status after 0, 80 and 160 ms of sleep.
        while (time < timeout) {
            // The device is queried directly, without waitOpen. A JxfsException from the status
            // query reaches the caller.
            if (((JxfsPassbookPrinter) getDeviceControl()).getPtrStatus().getMediaStatus().isPresent()) {
                return true;
            }
            try {
                Thread.sleep(waitMsgTime);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            time += waitMsgTime;
        }
        return false;
    }// waitForPaper

    /**
     * Waits until the pending read form request completes.
     * @return the result of the request, or 1016 on timeout
     */
    private int waitForReadFormID(int anID) {
        long time = 0;
        // The same polling and timeout rules as waitForFieldDescID apply, using the read form ids
        // set by oCPtrReadDataOccurred.
        while ((readFormId != backReadFormId) && (time < syncTimeout)) {
            try {
                if (trace) {
                    System.out.println(
                            "readFormId="
                                    + readFormId
                                    + " backReadFormId="
                                    + backReadFormId);
                } // if (trace)
                time += waitMsgTime;
                Thread.sleep(waitMsgTime);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        } // while ((readFormId != backReadFormId) && (time < syncTimeout))
        int ret;
        if (readFormId == backReadFormId) {
            ret = readFormResult;
        } else {
            ret = 1016;
        }
        return ret;
    } // private int waitForReadFormID(int anID)

} // class JXFSPrt
