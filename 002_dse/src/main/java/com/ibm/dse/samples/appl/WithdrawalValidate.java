package com.ibm.dse.samples.appl;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.OperationXValidate;

/*
 * Performs cross field validation on the context of a send operation. It is
 * invoked before sending the message. The return value is
 * the error message shown to the user if the user message
 * must not be sent.
 */

public class WithdrawalValidate implements OperationXValidate 
{

	private static void unused()
	{
	}


/*
This method is invoked just before sending the operation to the
server.  The implementation of the method provides cross field
validation on the context of a send operation. The return value is
the error message shown to the user if the user message
must not be sent.
*/
public String[] xValidate(Context context)
{
  java.lang.Object value = null;
  java.lang.Object Date = null;
  String Amount = null;
  String AccountNumber = null;
  // Five slots, but only the first one or two are filled; the rest stay null. A null array means
  // the context is valid.
  String[] ErrorMsg = new String[5];
  String Type = "";
  Float parsedAmount;


	parsedAmount = new Float ("0");

	Date = new java.util.Date();
	try
	{
	       // Stores the current date in the context even when validation later fails. Failure to
	       // set it is ignored.
	       context.setValueAt("Date",Date); 
	}
	catch (java.lang.Exception ex)
	{
	}

	try
	{
	  value = context.getValueAt("Amount"); 
	  // Convert to the real type
	  Amount = value.toString();
          // Any value whose toString parses as a Float passes, e.g. "12.50". A missing value or
          // non-numeric text gives both messages.
          parsedAmount = new Float (Amount);
	}
	catch (java.lang.Exception ex)
	{
          //error message
          ErrorMsg[0] = "Field amount is empty.";
          ErrorMsg[1] = "Amount must be a numeric number.";
          return ErrorMsg;
	}
	try
	{
          AccountNumber = (String) context.getValueAt("AccountNumber");
          if (AccountNumber == null)
          {
            //error message
            ErrorMsg [0] = "Select an account number.";
            return ErrorMsg;
          }
          
          //Verify Savings
          Type = AccountNumber.substring(10, 12);
          Type = Type.trim();
          if (Type.equals("10") || Type.equals("11") )
          {
             //error message
             ErrorMsg[0] = "This is a saving account.";
             ErrorMsg[1] = "Only deposit are allowed.";
             return ErrorMsg;
          }

          // null tells the caller the operation may be sent.
          return null;
	}
	catch (java.lang.Exception ex)
	{
          //error message
          String[] DataErrorMsg = new String[1];
          DataErrorMsg[0] = "Withdrawal operation context dont\u00b4t have correct data.";
          return DataErrorMsg;
	}
}
}
