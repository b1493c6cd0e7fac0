package com.ibm.dse.samples.sap;

import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.CSClientService;

public class BankAcctGetListClientOperation extends DSEClientOperation{
/**
 * BankAcctGetListClientOperation constructor comment.
 */
public  BankAcctGetListClientOperation()    {
    super();
}
/**
 *  This constructor creates a BankAcctGetListClientOperation object for the given destination.
 */
public  BankAcctGetListClientOperation(String destinationName)
        throws java.io.IOException 
{
    super(destinationName);
}
/**
 * BankAcctGetListClientOperation constructor comment.
 */
public  BankAcctGetListClientOperation(String destinationName, com.ibm.dse.base.Context context)
         throws java.io.IOException,com.ibm.dse.base.DSEInvalidRequestException 
{
    super(destinationName, context);

}

/**
 *  This constructor creates a BankAcctGetListClientOperation object with the given operation and destination names.
 */
public  BankAcctGetListClientOperation(String operationName, String destinationName) throws     java.io.IOException,com.ibm.dse.base.DSEInvalidRequestException, com.ibm.dse.base.DSEObjectNotFoundException
{
	super(operationName, destinationName);

}
	
        
/**
 * Execute the DSE operation.
 */
public void execute()
        throws DSEException, Exception
{       

	CSClientService service = (CSClientService) getService("CSClient");		
	// Blocks until the reply arrives or the 40000 limit passes. A failure propagates out of
	// execute before any window is built.
	service.sendAndWait(this, 40000);
		
	// exportData
	BankAcctGetListExportDataView exportData =  new BankAcctGetListExportDataView();
	// If T_ACCOUNT is missing, the error is traced at level 2, no window is shown and the error
	// is passed on to the caller.
	try {	IndexedCollectionTableModel tableModel = new IndexedCollectionTableModel((IndexedCollection)this.getElementAt("T_ACCOUNT"));
		// Only these three fields of each T_ACCOUNT entry are shown as columns.
		String[] s =  {new String("account"),new String("xlegitim"),new String("xholder")};
		tableModel.setColumnsDisplayed (s);
		
		exportData.getScrollPaneTable().setModel(tableModel);
		exportData.getScrollPaneTable().setDefaultRenderer(DataFieldTableCellRenderer.getClassCellRenderer(), new DataFieldTableCellRenderer());
		exportData.getScrollPaneTable().repaint();
		
		exportData.setVisible(true);
	} catch (DSEObjectNotFoundException ex){
		Trace.trace(2,ex.toString());
		throw ex;
	}
}  
}
