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
import com.jxfs.control.ptr.JxfsPassbookPrinter;
import com.jxfs.control.ptr.JxfsPrinterConst;
import com.jxfs.control.ptr.JxfsPtrField;
import com.jxfs.control.ptr.JxfsPtrForm;
import com.jxfs.events.JxfsException;
import com.jxfs.events.OCPtrFieldInfoEvent;
import com.jxfs.events.OCPtrFieldInfoListener;
import com.jxfs.events.OCPtrFormInfoEvent;
import com.jxfs.events.OCPtrFormInfoListener;
import com.jxfs.events.OCPtrFormListEvent;
import com.jxfs.events.OCPtrFormListListener;
import com.jxfs.events.OCPtrMediaExtentEvent;
import com.jxfs.events.OCPtrMediaExtentListener;
import com.jxfs.events.OCPtrMediaInfoEvent;
import com.jxfs.events.OCPtrMediaInfoListener;
import com.jxfs.events.OCPtrMediaListEvent;
import com.jxfs.events.OCPtrMediaListListener;
import com.jxfs.events.OCPtrRawDataEvent;
import com.jxfs.events.OCPtrRawDataListener;
import com.jxfs.events.OCPtrReadDataEvent;
import com.jxfs.events.OCPtrReadDataListener;
import com.jxfs.general.JxfsConst;

import java.io.IOException;
import java.util.Enumeration;

/**
 * J/XFS passbook printer service.
 */
public class JXFSPrt extends JXFSService
implements OCPtrReadDataListener, 
           OCPtrFieldInfoListener, 
           OCPtrFormInfoListener, 
           OCPtrFormListListener, 
           OCPtrMediaInfoListener, 
           OCPtrMediaListListener, 
           OCPtrMediaExtentListener, 
           OCPtrRawDataListener, 
           JxfsConst,
           JxfsPrinterConst 
{
    /**
     * Options for filling form fields from the context
     */
    public static final int USEALLFIELDS_NEVER         = 0;
    public static final int USEALLFIELDS_ALWAYS        = 1; 
    public static final int USEALLFIELDS_WHENPOSSIBLE  = 2;

	/**
	 * Controls how printForm and printFormSync fill form fields that jxfsFormat did not supply.
	 * The value must be one of the three USEALLFIELDS constants.
	 */
	private int      useAllFields = USEALLFIELDS_NEVER;
    
    /**
    * The the form  identification number
    */
    private int formDescId; // used to lock for id
    private int backFormDescId;
    /**
    * The returned form description
    */
    private JxfsPtrForm formDescPtrForm;
    /**
    * The result of the description 
    */
    private int formDescResult;

    /**
    * the id that unlocks the field description thread
    */
    private volatile int fieldDescId;
    private volatile int backFieldDescId;
    /**
    *  The field descriptions
    */
    private JxfsPtrField[] fieldDescPtrField;
    /**
    * The result of the field description  
    */
    private int fieldDescResult;   

    /**
    * The identification number for the read form command
    */
    private int readFormId;
    private int backReadFormId;
    
    /**
    * The data when a form is read from the printer
    */
    private String[]readFormData;
    /**
    * The result of the readForm command  
    */
    private int readFormResult;

    /**
    * Constructor for JXFSPrt
    */
    public JXFSPrt()
    {
        super();
        
    }

    public JXFSPrt(String beanName) throws IOException
    {
        super(beanName);
        
    }

    private static void staticInit()
    {
    }

    /**
    * The ptr component eject command. 
    * <p>
    *This method is used to eject the media.
    * 
    * @throws JxfsException
    * @return The result of the operation.
    */ 
	public int ejectSync()
    throws JxfsException
    {
        int result;
        // Every device command first waits up to preOpenTimeout for the device to be open. If it
        // is not open, the command throws JxfsException 1016 without sending anything.
        if(waitOpen(preOpenTimeout))
        {
           result = ((JxfsPassbookPrinter)getDeviceControl()).ejectMedia(0);
           // The id is queued in idSyncs before waiting, so oCPtrRawDataOccurred can record its
           // result in ids.
           idSyncs.addElement(new Integer(result));
            // if trace print the id's in listener
            return waitForID(result);
        } else {
           throw new JxfsException(1016, 0, "Device not opened");
        }
    }
    
    /**
    * The ptr component fieldDescSync command. 
    * <p> This command is used to return a description  of the fields defined for the supplied form.
    * 
    * @param fieldName The names of fields in the form specified by formName. A value of null specifies that all fields of the form are to be returned.
    * @param formName The form name.
    * @throws JxfsException
    */ 
	private int getFieldDescriptionSync(String[]fieldName, String formName)
    throws JxfsException
    {
        if(waitOpen(preOpenTimeout))
        {
           // fieldDescId is set before waiting, because the listener compares incoming event ids
           // against it. A null field name array requests every field of the form.
           fieldDescId = ((JxfsPassbookPrinter)getDeviceControl()).getFieldDescription(fieldName, formName);
           return waitForFieldDescID(fieldDescId);
        } else {
           throw new JxfsException(1016, 0, "Device not opened");
        }
    }
 
    /**
    * The ptr component formDescSync command. 
    * <p>
    * This command is used to return a description of the supplied form.
    * 
    * @param formName The form name.
    * @throws JxfsException
    */ 
	private int getFormDescriptionSync(String formName)
    throws JxfsException
    {
        if(waitOpen(preOpenTimeout))
        {
           // formDescId is set before waiting, because the listener compares incoming event ids
           // against it.
           formDescId = ((JxfsPassbookPrinter)getDeviceControl()).getFormDescription(formName);
           return waitForFormDescID(formDescId);
        } else {
           throw new JxfsException(1016, 0, "Device not opened");
        }
    }
    
	public int getUseAllFields()
	{
		return useAllFields;
	}
    
    /**
    * Common initialization code
    */
    public Object initializeFrom(Tag configTag) throws IOException, DSEException
    {
        super.initializeFrom(configTag);
        Vector attrs = configTag.getAttrList();
        Enumeration numAttrs = attrs.elements();
        while(numAttrs.hasMoreElements())
        {
            TagAttribute attr =(TagAttribute)numAttrs.nextElement();
            // Unrecognized attribute values leave the current setting unchanged, which starts as
            // USEALLFIELDS_NEVER. The comparison is case-sensitive.
            if(attr.getName().equals("useAllFields"))
            {
            	if(((String)(attr.getValue())).equals("never"))
            		setUseAllFields(USEALLFIELDS_NEVER);
            	else
            		if(((String)(attr.getValue())).equals("always"))
            			setUseAllFields(USEALLFIELDS_ALWAYS);
            		else
            			if(((String)(attr.getValue())).equals("whenPossible"))
                    		setUseAllFields(USEALLFIELDS_WHENPOSSIBLE);
            }
        }
        

        return this;
    }


	/**
    * Extract the field name from the string
    */
    private String nameOfField(String queryResult, int formNameLength)
    {
        // Skips the form name plus one separator character and stops before '='. For example, with
        // "PB.NAME=x" and a form name length of 2, this returns "NAME".
        return queryResult.substring(formNameLength + 1,
                                     queryResult.indexOf('='));
    }



	/**
	 * Collects the IndexedCollection elements held in kc, adding each one once. printForm searches
	 * this list by data element name.
	 */
	private Vector nestedIcolls(KeyedCollection kc) {
		Vector icolls = new Vector();
		Enumeration a = kc.getEnumeration();
		DataElement de;

		while(a.hasMoreElements()) {
			de = (DataElement)a.nextElement();
			if(de instanceof IndexedCollection) {
				if(!icolls.contains((IndexedCollection)de)) {
					icolls.addElement((IndexedCollection)de);
				}
			} else {
				if(de instanceof KeyedCollection) {
					Vector sub = nestedIcolls((KeyedCollection)de);
					for(int i = 0; i < sub.size(); i++)
						if(!icolls.contains(sub.elementAt(i)))
							icolls.addElement(sub.elementAt(i));
				}
			}
		}
		return icolls;	
	}

    /**
    * Process the returned field description event. 
    * <p>
    * This method is used to process the field event and store the field descriptions.
    * 
    * @param event an PTR event containing field information.
    */
    public void oCPtrFieldInfoOccurred( OCPtrFieldInfoEvent event)
    {
        // Only the reply to the pending getFieldDescriptionSync request is stored; replies for
        // other ids are just republished. Setting backFieldDescId releases waitForFieldDescID. If
        // the event has no data, fieldDescPtrField keeps its previous array.
        if(fieldDescId ==  event.getIdentificationID())
        {
            if(event.getData() != null)
            {
                fieldDescPtrField = (JxfsPtrField[])event.getData();
            }
            fieldDescResult = event.getResult();
            backFieldDescId = event.getIdentificationID();
        } 
        
        try {
            // The device event is republished as a DSEEventObject. "when" and "data" are added
            // only when they are not null. No Exception from building or signalling the event
            // leaves this method.
            DSEEventObject newEvent = new DSEEventObject("OCPtrFieldInfoEvent",this);
            if(event.getWhen() != null)
            newEvent.getParameters().put("when",event.getWhen());                     
            newEvent.getParameters().put("operationID",new Integer(event.getOperationID()));
            newEvent.getParameters().put("identificationID", new Integer(event.getIdentificationID()));
            newEvent.getParameters().put("result", new Integer(event.getResult()));
            newEvent.getParameters().put("extendedResult", new Integer(event.getExtendedResult()));
            if(event.getData() != null)
            newEvent.getParameters().put("data", event.getData());
            signalEvent(newEvent);
        } catch (DSEInvalidArgumentException e) {
            System.out.println("Exception creating DSEEvent " + e.getMessage());
            System.out.println("\n"+event.toString());
        } catch (Exception e)  {
            System.out.println("Exception creating DSEEvent " + e.getMessage());
            System.out.println("\n"+event.toString());
        }
    }

    /**
    * Process the ptr form event. 
    * <p> This method is used to process the form event and store the information on the form.
    * 
    * @param event an PTR event containing form information.
    */
    public void oCPtrFormInfoOccurred( OCPtrFormInfoEvent event)
    {
        // Only the reply to the pending getFormDescriptionSync request is stored. Setting
        // backFormDescId releases waitForFormDescID. If the event has no data, formDescPtrForm
        // keeps the previous form.
        if(formDescId ==  event.getIdentificationID())
        {
            backFormDescId = event.getIdentificationID();
            if(event.getData() != null)
            {
                formDescPtrForm = (JxfsPtrForm)event.getData();
            }
            formDescResult = event.getResult();
        } 
        
        try {
            // The device event is republished as a DSEEventObject. "when" and "data" are added
            // only when they are not null. No Exception from building or signalling the event
            // leaves this method.
            DSEEventObject newEvent = new DSEEventObject("OCPtrFormInfoEvent",this);
            if(event.getWhen() != null)
            newEvent.getParameters().put("when",event.getWhen());                     
            newEvent.getParameters().put("operationID",new Integer(event.getOperationID()));
            newEvent.getParameters().put("identificationID", new Integer(event.getIdentificationID()));
            newEvent.getParameters().put("result", new Integer(event.getResult()));
            newEvent.getParameters().put("extendedResult", new Integer(event.getExtendedResult()));
            if(event.getData() != null)
            newEvent.getParameters().put("data", event.getData());
            if(trace) System.out.println(event.getData());
            signalEvent(newEvent);
                } catch (DSEInvalidArgumentException e) {
                    System.out.println("Exception creating DSEEvent " + e.getMessage());
                    System.out.println("\n"+event.toString());
                } catch (Exception e) {
                    System.out.println("Exception creating DSEEvent " + e.getMessage());
                    System.out.println("\n"+event.toString());
                }
            }

  /**
    * Process the ptr formListSync event.
    * <p>
    * This method is used to process the event that is returned from a formListSync command.
    * 
    * @param event an PTR event sent to the jxfs listener by the JxfsControl.
    * 
    */
    public void oCPtrFormListOccurred(OCPtrFormListEvent event)
    {
                    try {
                // Republishes the form list event. "when" and "data" are added only when they are
                // not null, and any Exception is logged instead of thrown.
                DSEEventObject newEvent = new DSEEventObject("OCPtrFormListEvent",this);
                if(event.getWhen() != null)
                newEvent.getParameters().put("when",event.getWhen());                     
                newEvent.getParameters().put("operationID",new Integer(event.getOperationID()));
                newEvent.getParameters().put("identificationID", new Integer(event.getIdentificationID()));
                newEvent.getParameters().put("result", new Integer(event.getResult()));
                newEvent.getParameters().put("extendedResult", new Integer(event.getExtendedResult()));
                if(event.getData() != null)
                newEvent.getParameters().put("data", event.getData());
                if(trace) System.out.println(event.getData());
                signalEvent(newEvent);
                } catch (DSEInvalidArgumentException e) {
                    System.out.println("Exception creating DSEEvent " + e.getMessage());
                    System.out.println("\n"+event.toString());
                } catch (Exception e) {
                    System.out.println("Exception creating DSEEvent " + e.getMessage());
                    System.out.println("\n"+event.toString());
                }
            }




  /**
    * Process the ptr mediaExtentSync event.
    * <p>
    * This method is used to process the event that is returned from a mediaExtentSync command.
    * 
    * @param event an PTR event sent to the jxfs listener by the JxfsControl.
    * 
    */
    public void oCPtrMediaExtentOccurred(OCPtrMediaExtentEvent event)
    {
         try {
                // Republishes the media extent event. "when" and "data" are added only when they
                // are not null, and any Exception is logged instead of thrown.
                DSEEventObject newEvent = new DSEEventObject("OCPtrMediaExtentEvent",this);
                if(event.getWhen() != null)
                newEvent.getParameters().put("when",event.getWhen());                     
                newEvent.getParameters().put("operationID",new Integer(event.getOperationID()));
                newEvent.getParameters().put("identificationID", new Integer(event.getIdentificationID()));
                newEvent.getParameters().put("result", new Integer(event.getResult()));
                newEvent.getParameters().put("extendedResult", new Integer(event.getExtendedResult()));
                if(event.getData() != null)
                newEvent.getParameters().put("data", event.getData());
                signalEvent(newEvent);
                } catch (DSEInvalidArgumentException e) {
                    System.out.println("Exception creating DSEEvent " + e.getMessage());
                    System.out.println("\n"+event.toString());
                } catch (Exception e) {
                    System.out.println("Exception creating DSEEvent " + e.getMessage());
                    System.out.println("\n"+event.toString());
                }
            }


  /**
    * Process the ptr mediaInfoSync event.
    * <p>
    * This method is used to process the event that is returned from a mediaInfoSync command.
    * 
    * @param event an PTR event sent to the jxfs listener by the JxfsControl.
    * 
    */
    public void oCPtrMediaInfoOccurred(OCPtrMediaInfoEvent event)
    {
        try {
                // Republishes the media info event. "when" and "data" are added only when they are
                // not null, and any Exception is logged instead of thrown.
                DSEEventObject newEvent = new DSEEventObject("OCPtrMediaInfoEvent",this);
                if(event.getWhen() != null)
                newEvent.getParameters().put("when",event.getWhen());                     
                newEvent.getParameters().put("operationID",new Integer(event.getOperationID()));
                newEvent.getParameters().put("identificationID", new Integer(event.getIdentificationID()));
                newEvent.getParameters().put("result", new Integer(event.getResult()));
                newEvent.getParameters().put("extendedResult", new Integer(event.getExtendedResult()));
                if(event.getData() != null)
                newEvent.getParameters().put("data", event.getData());
                signalEvent(newEvent);
                } catch (DSEInvalidArgumentException e) {
                    System.out.println("Exception creating DSEEvent " + e.getMessage());
                    System.out.println("\n"+event.toString());
                } catch (Exception e) {
                    System.out.println("Exception creating DSEEvent " + e.getMessage());
                    System.out.println("\n"+event.toString());
                }
            }



  /**
    * Process the ptr mediaListSync event.
    * <p>
    * This method is used to process the event that is returned from a mediaListSync command.
    * 
    * @param event an PTR event sent to the jxfs listener by the JxfsControl.
    * 
    */
    public void oCPtrMediaListOccurred(OCPtrMediaListEvent event)
    {
                    try {
                // Republishes the media list event. "when" and "data" are added only when they are
                // not null, and any Exception is logged instead of thrown.
                DSEEventObject newEvent = new DSEEventObject("OCPtrMediaListEvent",this);
                if(event.getWhen() != null)
                newEvent.getParameters().put("when",event.getWhen());                     
                newEvent.getParameters().put("operationID",new Integer(event.getOperationID()));
                newEvent.getParameters().put("identificationID", new Integer(event.getIdentificationID()));
                newEvent.getParameters().put("result", new Integer(event.getResult()));
                newEvent.getParameters().put("extendedResult", new Integer(event.getExtendedResult()));
                if(event.getData() != null)
                newEvent.getParameters().put("data", event.getData());
                signalEvent(newEvent);
                } catch (DSEInvalidArgumentException e) {
                    System.out.println("Exception creating DSEEvent " + e.getMessage());
                    System.out.println("\n"+event.toString());
                } catch (Exception e) {
                    System.out.println("Exception creating DSEEvent " + e.getMessage());
                    System.out.println("\n"+event.toString());
                }
            }


  /**
    * Process the ptr rawDataSync event.
    * <p>
    * This method is used to process the event that is returned from a rawDataSync command.
    * 
    * @param event an PTR event sent to the jxfs listener by the JxfsControl.
    * 
    */
    public void oCPtrRawDataOccurred(OCPtrRawDataEvent event)
    {
        Integer result = new Integer(event.getIdentificationID());
        if(trace)
        {  
            System.out.println("identificationID event = "+result);
            for(int i = 0; i < idSyncs.size(); i++)
                System.out.println("idSyncs["+i+"] = "+idSyncs.elementAt(i));
        }
        // Ids queued in idSyncs by the sync commands are moved into ids together with their result
        // code. An id is removed on its first matching event, so a repeated event with the same id
        // is only republished.
        if(idSyncs.contains(result))
        {
            idSyncs.removeElement(result);
            ids.put(result, new Integer(event.getResult()));
            if(trace)
            {
                System.out.println("ids hash in ocevent");
                Enumeration k = ids.keys();
                while(k.hasMoreElements())
                {
                    Integer key = (Integer)k.nextElement();
                    Integer val = (Integer)ids.get(key);
                    System.out.println("key = "+
                                        key.toString()+
                                        " element ="+
                                        val.toString());
                }
            }
            
        }

        try {
                // Republishes every raw data event, whether or not its id was queued.
                DSEEventObject newEvent = new DSEEventObject("OCPtrRawDataEvent",this);
                if(event.getWhen() != null)
                newEvent.getParameters().put("when",event.getWhen());                     
                newEvent.getParameters().put("operationID",new Integer(event.getOperationID()));
                newEvent.getParameters().put("identificationID", new Integer(event.getIdentificationID()));
                newEvent.getParameters().put("result", new Integer(event.getResult()));
                newEvent.getParameters().put("extendedResult", new Integer(event.getExtendedResult()));
                if(event.getData() != null)
                newEvent.getParameters().put("data", event.getData());
                signalEvent(newEvent);
                } catch (DSEInvalidArgumentException e) {
                    System.out.println("Exception creating DSEEvent " + e.getMessage());
                    System.out.println("\n"+event.toString());
                } catch (Exception e) {
                    System.out.println("Exception creating DSEEvent " + e.getMessage());
                    System.out.println("\n"+event.toString());
                }
            }


  /**
    * Process the ptr readForm event.
    * <p>
    * This method is used to store the data that is returned from a readForm command.
    * 
    * @param event an PTR event sent to the jxfs listener by the JxfsControl.
    * 
    */
    public void oCPtrReadDataOccurred(OCPtrReadDataEvent event)
    {
        // Only the reply to the pending readFormSync request is stored. Setting backReadFormId
        // releases waitForReadFormID.
        if(readFormId == event.getIdentificationID())
        {
            backReadFormId = event.getIdentificationID();
            readFormData = (String[])event.getData();
            readFormResult = event.getResult();
        }

        try {
                // Republishes every read data event, whether or not its id matched readFormId.
                DSEEventObject newEvent = new DSEEventObject("OCPtrReadDataEvent",this);
                if(event.getWhen() != null)
                newEvent.getParameters().put("when",event.getWhen());                     
                newEvent.getParameters().put("operationID",new Integer(event.getOperationID()));
                newEvent.getParameters().put("identificationID", new Integer(event.getIdentificationID()));
                newEvent.getParameters().put("result", new Integer(event.getResult()));
                newEvent.getParameters().put("extendedResult", new Integer(event.getExtendedResult()));
                if(event.getData() != null)
                newEvent.getParameters().put("data", event.getData());
                signalEvent(newEvent);
                } catch (DSEInvalidArgumentException e) {
                    System.out.println("Exception creating DSEEvent " + e.getMessage());
                    System.out.println("\n"+event.toString());
                } catch (Exception e) {
                    System.out.println("Exception creating DSEEvent " + e.getMessage());
                    System.out.println("\n"+event.toString());
                }
            }


    /**
    * The ptr component print command. 
    * <p>
    *This method is used to print form. Automatically searches the context collection for fields that 
    *match the names of the fields in the form.
    * 
    * @param formName The form name.
    * @param mediaName The Media name.
    * @param jxfsFormat A JxfsFormat object
    * @param context The context to be formatted
    * @throws JxfsException
    * @return The operation identification number to identify the event.
    */ 
	public int printForm(String formName, 
                   String mediaName, 
                   JxfsFormat jxfsFormat, 
                   Context context)
    throws JxfsException, DSEObjectNotFoundException
    {
        int result;
        if(waitOpen(preOpenTimeout))
        {
            java.util.Vector usedNames = new Vector();
            Vector prtForm = new Vector();
	       	Vector ics = null;
    
            try {
                if(jxfsFormat != null)
                {
                    // If formatContext throws, usedNames and prtForm keep their empty starting
                    // values. The exception is only logged, and printing continues from the form
                    // description alone.
                    jxfsFormat.formatContext(context, formName);
                    usedNames = jxfsFormat.getNamesVector(); 
                    prtForm = jxfsFormat.getVectorForm();
                }
            }
            catch ( DSEException e ) {
                    System.out.println( "DSE Exception" );
                    System.out.println( "code: " + e.getCode() );
                    System.out.println( "severity: " + e.getSeverity() );
                    System.out.println( "message: " + e.getMessage() );       
            }

            try
            {
                result = getFormDescriptionSync(formName);
                // A form description result of 3010 ends the call and returns that code. No field
                // description is requested and nothing is printed.
                if(result == 3010)
                    return result;
                try
                {
                    result = getFieldDescriptionSync(null,formName);
                    // The fill loop needs the field descriptions.
                    if(result != 0 && (getUseAllFields() == USEALLFIELDS_ALWAYS || getUseAllFields() == USEALLFIELDS_WHENPOSSIBLE))
                        return result;
                    // now you have  a JxfsPtrField array of descriptors
                    for(int i = 0; i <  fieldDescPtrField.length; i++)
                    {
                        // The descriptor and form field arrays are read with the same index i, so
                        // both must list the form's fields in the same order. A field whose
                        // descriptor class type is 3088 is blanked here so the fill loop below
                        // skips it.
                        if(fieldDescPtrField[i].getClassType()==3088)
                        {
                            formDescPtrForm.getFields()[i] = null;
                        }
                    }
                }
                catch(JxfsException e)
                {
                    throw e;
                }
                for(int i = 0; i <  formDescPtrForm.getFields().length; i++)
                {
                    if(formDescPtrForm.getFields()[i] != null)
	                    if(!usedNames.contains(formDescPtrForm.getFields()[i]))
	                    {	
    	           		    // With USEALLFIELDS_NEVER, only the entries produced by jxfsFormat are
    	           		    // printed. Fields that jxfsFormat already named are never added a
    	           		    // second time.
    	           		    if(getUseAllFields() == USEALLFIELDS_ALWAYS || getUseAllFields() == USEALLFIELDS_WHENPOSSIBLE)
        		           	{
	        		        	try
	        		        	{
		        		           	int count = fieldDescPtrField[i].getIndexCount();
		        		           	if(count > 0)
		        		           	{
		        		           		// The indexed collections of the context are gathered once
		        		           		// per call, and only when the first indexed field needs
		        		           		// them. They are then reused for every later indexed
		        		           		// field.
		        		           		if(ics == null)
		        		           		  ics = nestedIcolls(context.getKeyedCollection());
		        		           		for(int j = 0; j < ics.size(); j++)
		        		           		{
		        		           			// The form field name is compared after stripping the
		        		           			// form name and one separator character. For example,
		        		           			// with form "PB", "PB.LINES" is compared as "LINES"
		        		           			// against the name of each collection's data element.
		        		           			if(((IndexedCollection)ics.elementAt(j)).getDataElement().getName()
		        		           			.equals(formDescPtrForm.getFields()[i].substring(formName.length()+1)))
		        		           			{
		        		           				// Never prints more entries than the collection
		        		           				// holds. For example, with an index count of 5 and a
		        		           				// collection of 3, this adds "PB.LINES[0]=..",
		        		           				// "[1]=.." and "[2]=..".
		        		           				if(count > ((IndexedCollection)ics.elementAt(j)).size())
		        		           				  count = ((IndexedCollection)ics.elementAt(j)).size();

		        		           				for(int k = 0; k < count; k++)
		        		           				{
			        		           				prtForm.addElement(formDescPtrForm.getFields()[i]
			        		           				+"["+k+"]="+((IndexedCollection)ics.elementAt(j)).getElementAt(k).getValue().toString());
		        		           				}

	        		           				}
		        		           		}
		        		           	}
		        		           	else
			        		           	prtForm.addElement(formDescPtrForm.getFields()[i]
				        		           	+"="+context.getValueAt(formDescPtrForm.getFields()[i]
					        		           	.substring(formName.length()+1)).toString());
	        		        	}
				        	    catch(DSEObjectNotFoundException e)
        					    {
                			        // With USEALLFIELDS_WHENPOSSIBLE, a field missing from the
                			        // context is left out of the print. Only USEALLFIELDS_ALWAYS
                			        // makes a missing field abort the print.
                			        if(getUseAllFields() == USEALLFIELDS_ALWAYS)
                					    throw e;
					            }
	        		        }
		                }
                }
                // The device is checked again before printing, because the two description round
                // trips can take an unbounded time.
                if(waitOpen(preOpenTimeout))
                {
                    // Returns the operation id at once without waiting. The completion arrives
                    // later as an event.
                    return ((JxfsPassbookPrinter)getDeviceControl()).
                    printForm(formName,mediaName, vectorToArray(prtForm));
                } else {
                    throw new JxfsException(1016, 0, "Device not opened");
                }
            } catch(JxfsException e)
            {
                throw e;
            }
        } else {
           throw new JxfsException(1016, 0, "Device not opened");
        }
    }

    /**
    * The ptr component print command. 
    * <p>
    *This method is used to print form. Automatically searches the context collection for fields that 
    *match the names of the fields in the form.
    * 
    * @param formName The form name.
    * @param mediaName The Media name.
    * @param jxfsFormat A JxfsFormat object
    * @param context The context to be formatted
    * @throws JxfsException
    * @return The result of the operation.
    */ 
	public int printFormSync(String formName, 
                   String mediaName, 
                   JxfsFormat jxfsFormat, 
                   Context context)
    throws JxfsException, DSEObjectNotFoundException
    {
       	int result;
        if(waitOpen(preOpenTimeout))
        {
            java.util.Vector usedNames = new Vector();
            Vector prtForm = new Vector();
	       	Vector ics = null;
    
            try {
                if(jxfsFormat != null)
                {
                    jxfsFormat.formatContext(context, formName);
                    usedNames = jxfsFormat.getNamesVector(); 
                    prtForm = jxfsFormat.getVectorForm();
                }
            }
            catch ( DSEException e ) {
                    System.out.println( "DSE Exception" );
                    System.out.println( "code: " + e.getCode() );
                    System.out.println( "severity: " + e.getSeverity() );
                    System.out.println( "message: " + e.getMessage() );       
            }

            try
            {
                result = getFormDescriptionSync(formName);
                if(result == 3010)
                    return result;
                try
                {
                    result = getFieldDescriptionSync(null,formName);
                    // The fill loop needs the field descriptions.
                    if(result != 0 && (getUseAllFields() == USEALLFIELDS_ALWAYS || getUseAllFields() == USEALLFIELDS_WHENPOSSIBLE))
                        return result;
                    // now you have  a JxfsPtrField array of descriptors
                    for(int i = 0; i <  fieldDescPtrField.length; i++)
                    {
                        if(fieldDescPtrField[i].getClassType()==3088)
                        {
                            formDescPtrForm.getFields()[i] = null;
                        }
                    }
                }
                catch(JxfsException e)
                {
                    throw e;
                }
                for(int i = 0; i <  formDescPtrForm.getFields().length; i++)
                {
                    if(formDescPtrForm.getFields()[i] != null)
	                    if(!usedNames.contains(formDescPtrForm.getFields()[i]))
	                    {	
    	           		    if(getUseAllFields() == USEALLFIELDS_ALWAYS || getUseAllFields() == USEALLFIELDS_WHENPOSSIBLE)
        		           	{
	        		        	try
	        		        	{
		        		           	int count = fieldDescPtrField[i].getIndexCount();
		        		           	if(count > 0)
		        		           	{
		        		           		if(ics == null)
		        		           		  ics = nestedIcolls(context.getKeyedCollection());
		        		           		for(int j = 0; j < ics.size(); j++)
		        		           		{
		        		           			if(((IndexedCollection)ics.elementAt(j)).getDataElement().getName()
		        		           			.equals(formDescPtrForm.getFields()[i].substring(formName.length()+1)))
		        		           			{
		        		           				if(count > ((IndexedCollection)ics.elementAt(j)).size())
		        		           				  count = ((IndexedCollection)ics.elementAt(j)).size();

		        		           				for(int k = 0; k < count; k++)
		        		           				{
			        		           				prtForm.addElement(formDescPtrForm.getFields()[i]
			        		           				+"["+k+"]="+((IndexedCollection)ics.elementAt(j)).getElementAt(k).getValue().toString());
		        		           				}

	        		           				}
		        		           		}
		        		           	}
		        		           	else
			        		           	prtForm.addElement(formDescPtrForm.getFields()[i]
				        		           	+"="+context.getValueAt(formDescPtrForm.getFields()[i]
					        		           	.substring(formName.length()+1)).toString());
	        		        	}
				        	    catch(DSEObjectNotFoundException e)
        					    {
                			        if(getUseAllFields() == USEALLFIELDS_ALWAYS)
                					    throw e;
					            }
	        		        }
		                }
                }
                if(waitOpen(preOpenTimeout))
                {
                    // The id is queued in idSyncs before waiting, so oCPtrRawDataOccurred can
                    // record its result in ids.
                    result =  ((JxfsPassbookPrinter)getDeviceControl()).
                    printForm(formName,mediaName, vectorToArray(prtForm));
                    // if trace print the id's in listener
                    idSyncs.addElement(new Integer(result));
                    return waitForID(result);

                } else {
                    throw new JxfsException(1016, 0, "Device not opened");
                }
            } catch(JxfsException e)
            {
                throw e;
            }
        } else {
           throw new JxfsException(1016, 0, "Device not opened");
        }
    }


   /**
    * The ptr component printRawData command. 
    * <p>
    *This method is used to send raw data.
    * 
    * @param data the data to be sent to the printer
    * @param controlCutter enabling or disabling the cutter when the data is sent
    * 
    * @throws JxfsException
    * @return The operation identification number to identify the event.
    */ 
	public int printRawData(byte[] data,
                      boolean controlCutter)
   throws JxfsException
   {
        if(waitOpen(preOpenTimeout))
        {
           // Returns the operation id without waiting. Nothing is queued in idSyncs, so the result
           // is only seen through the republished OCPtrRawDataEvent.
           return ((JxfsPassbookPrinter)getDeviceControl())
           .printRawData(data, controlCutter);
        } else {
           throw new JxfsException(1016, 0, "Device not opened");
        }
   }


   /**
    * The ptr component printRawData command. 
    * <p>
    *This method is used to send raw data and wait for the operation to complete.
    * 
    * @param data the data to be sent to the printer
    * @param controlCutter enabling or disabling the cutter when the data is sent
    * 
    * @throws JxfsException
    * @return The result of the operation.
    */ 
	public int printRawDataSync(byte[] data,
                      boolean controlCutter)
   throws JxfsException
   {
       int result;
        if(waitOpen(preOpenTimeout))
        {
           result = ((JxfsPassbookPrinter)getDeviceControl())
           .printRawData(data, controlCutter);
           // if trace print the id's in listener
           idSyncs.addElement(new Integer(result));
           return waitForID(result);
        } else {
           throw new JxfsException(1016, 0, "Device not opened");
        }
   }


    
       
    /**
    * The ptr component readFormSync command. 
    * <p> This command is used to read the supplied form and put the read data into the context.
    * 
    * @param formName The form name.
    * @param jxfsFormat The format object used to put data into the context
    * @param context The context to be used
    * @throws JxfsException
    */ 
	public int readFormSync(String formName, RecordFormat jxfsFormat,
        Context context)
    throws JxfsException
    {
       int result;
        if(waitOpen(preOpenTimeout))
        {
           // readFormId is set before waiting, because the listener compares incoming event ids
           // against it.
           readFormId = ((JxfsPassbookPrinter)getDeviceControl()).readForm( formName );
           result = waitForReadFormID(readFormId);
            
            // The context is written only when the read succeeded with result 0. Any other result
            // is returned with the context unchanged.
            if(result == 0)
                if(jxfsFormat != null)
                {
                    try {
                        // With a format, all field values are joined in device order into one
                        // string and unformatted into the context in a single call.
                        jxfsFormat.unformatContext(valueOfReadFormFields(readFormData), context);        
                    }
                    catch ( DSEException e ) {
                        System.out.println( "DSE Exception" );
                        System.out.println( "code: " + e.getCode() );
                        System.out.println( "severity: " + e.getSeverity() );
                        System.out.println( "message: " + e.getMessage() ); 
                    }
                }
                else
                    for(int i = 0; i < readFormData.length; i++)
                       try
                       {
                            // Without a format, each entry is stored under its own field name. A
                            // DSEException is logged and the loop goes on with the next entry.
                            context.setValueAt
                            (nameOfField(readFormData[i], formName.length()),
                            valueOfField(readFormData[i])); 
                        }
                        catch ( DSEException e ) {
                            System.out.println( "DSE Exception" );
                            System.out.println( "code: " + e.getCode() );
                            System.out.println( "severity: " + e.getSeverity() );
                            System.out.println( "message: " + e.getMessage() ); 
                        }
            return result;
        } else {
           throw new JxfsException(1016, 0, "Device not opened");
        }
    }

    

    /**
     * Register this listener as a listener for asynchronous events defined by 
     * the Jxfs API.
     */
    protected void registerListener()
    {
        // Every sync command depends on these registrations, since its wait loop ends only when
        // one of these listeners records the matching id.
        getDeviceControl().addOperationCompleteListener(this);
        getDeviceControl().addStatusListener(this);
        getDeviceControl().addIntermediateListener(this);
        ((JxfsPassbookPrinter)getDeviceControl()).addOCPtrFieldInfoListener(this);
        ((JxfsPassbookPrinter)getDeviceControl()).addOCPtrFormInfoListener(this);
        ((JxfsPassbookPrinter)getDeviceControl()).addOCPtrFormListListener(this);
        ((JxfsPassbookPrinter)getDeviceControl()).addOCPtrMediaInfoListener(this);
        ((JxfsPassbookPrinter)getDeviceControl()).addOCPtrMediaListListener(this);
        ((JxfsPassbookPrinter)getDeviceControl()).addOCPtrMediaExtentListener(this);
        ((JxfsPassbookPrinter)getDeviceControl()).addOCPtrRawDataListener(this);
        ((JxfsPassbookPrinter)getDeviceControl()).addOCPtrReadDataListener(this);
    }



    
    /**
    * set the bean property corresponding to the non-static variable
    * 'useAllFields'
    */
    public void setUseAllFields(int userAllFields)
    {
        useAllFields = userAllFields;
    }
    
    
    /**
    * Extract value of field
    */
    private String valueOfField(String queryResult)
    {
        return queryResult.substring(queryResult.indexOf('=') + 1);
    }

    /**
    * Extract all values from the fields
    */
    private String valueOfReadFormFields(String[] readFormData)
    {
        String rtnFormData = new String();
        // Joins the valueOfField result of every entry in array order, with no separator added
        // between them.
        for(int i = 0; i < readFormData.length; i++)
            rtnFormData = rtnFormData + valueOfField(readFormData[i]);
        return rtnFormData;
    }


    /**
    * Transfort the vector to an array
    */
	private String[] vectorToArray(Vector iterate)
	{
		String [] rtnarray;
		// Every element must be a String, or the cast throws ClassCastException. Element order is
		// preserved, which keeps the field entries in the order they were added.
		rtnarray = new  String[iterate.size()];
		for(int i = 0; i < iterate.size(); i++)
		{
			rtnarray[i] = (String)iterate.elementAt(i);
		}
		return rtnarray;
	}


    /**
    * Wait for the field description to complete
    */
    private int waitForFieldDescID(int id)
    {
        // Polls every 80 ms with no time limit until oCPtrFieldInfoOccurred copies the matching id
        // into backFieldDescId. An interrupt is swallowed and the loop keeps waiting.
        while( fieldDescId != backFieldDescId)
        {    
            try{
                Thread.sleep(80);
            }
            catch(InterruptedException e )
            {
                ; //ignore it
            }
                
        }
        return fieldDescResult;
    }

    /**
    * Wait for the form description to complete
    */
    private int waitForFormDescID(int id)
    {
        // Polls every 80 ms with no time limit until oCPtrFormInfoOccurred copies the matching id
        // into backFormDescId. The result returned is whatever that listener stored in
        // formDescResult.
        while( formDescId != backFormDescId)
        {    
            try{
                Thread.sleep(80);
            }
            catch(InterruptedException e )
            {
                ; //ignore it
            }
                
        }
        return formDescResult;
    }


    public boolean waitForPaper(long timeout)
    throws JxfsException
    {
        long waited = 0;
        // Only sleep time is counted, so the real elapsed time can exceed the timeout by the time
        // spent on status queries. For example, a timeout of 200 checks at 0, 80 and 160 ms. A
        // timeout of 0 or less returns false without checking.
        while(waited < timeout)
        {    
            // Returns as soon as the media status reports the passbook present.
            if(((JxfsPassbookPrinter)getDeviceControl())
            .getPtrStatus().getMediaStatus().isPresent())
                return true;
            try{
                Thread.sleep(80);
            }
            catch(InterruptedException e )
            {
                ; //ignore it
            }
            waited += 80;
        }
        return false;
    }




    /**
    * Wait for the read form to complete
    */
    private int waitForReadFormID(int id)
    {
        // Polls every 80 ms with no time limit until oCPtrReadDataOccurred copies the matching id
        // into backReadFormId. readFormData and readFormResult are read only after that.
        while( readFormId != backReadFormId)
        {    
            try{
                Thread.sleep(80);
            }
            catch(InterruptedException e )
            {
                ; //ignore it
            }
        }
        return readFormResult;
    }



}
