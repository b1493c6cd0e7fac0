/*
 * Runs a customer search from the client side. It blanks CustomerId, Amount and AccountBalance in
 * its context, sends itself through the CSClient service and blocks. It then copies each
 * AccountNumber from the AccountListData reply held in the parent context into its own
 * AccountListNumberData list, and finally fires a replied event.
 */
package com.ibm.dse.samples.appl;

import com.ibm.dse.base.DSEClientOperation;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.OperationRepliedEvent;
import com.ibm.dse.clientserver.CSClientService;

import java.io.IOException;

public class CustomerSearchClientOp extends DSEClientOperation {

	public CustomerSearchClientOp() 
	{
		super();
	}
	public CustomerSearchClientOp(String clientName) throws IOException 
	{
		super(clientName);
	}
	public CustomerSearchClientOp(String clientName, com.ibm.dse.base.Context context) throws IOException, DSEInvalidRequestException 
	{
		super(clientName, context);
	}
	public CustomerSearchClientOp(String serverName, String operationName) throws IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException 
	{
		super(serverName, operationName);
	}
	
	public void execute() throws Exception {
		//clear the search fields
		CSClientService clientService = null;
		IndexedCollection accountData;
		getContext().setValueAt("CustomerId","");
		getContext().setValueAt("Amount", "");
		getContext().setValueAt("AccountBalance", "");

		clientService = (CSClientService) getService("CSClient");
		// Waits up to 5 * 60000 = 300000 ms, which is five minutes. The reply data is read from
		// the parent context as soon as this call returns.
		clientService.sendAndWait(this, 5 * 60000);		
		
		accountData = new IndexedCollection();
		// The cast throws ClassCastException if that element is not an IndexedCollection. If the
		// list is empty, nothing is copied; with two accounts, entries 0 and 1 become
		// AccountListNumberData.0 and AccountListNumberData.1.
		accountData = (IndexedCollection) getContext().getParent().getKeyedCollection().getElementAt("AccountListData");
		
		//copy each returned account number into the account number list
		for (int f=0; f < accountData.size(); f++) 
			setValueAt("AccountListNumberData." + f , getContext().getParent().getValueAt("AccountListData." + f + ".AccountNumber"));
		
		// The event is fired only after the copy, so listeners see the filled list.
		fireHandleOperationRepliedEvent(new OperationRepliedEvent(this));
	}
}
