/*
 * Answers RFC module calls with canned response strings added to the operation context, and
 * simulates payment postings against in-memory balance, transaction and note tables keyed by the
 * last two characters of an account number. initializeFrom must run first: it seeds those tables
 * and loads RFCModule definitions into paramsTable, which toStrings writes back as tag lines.
 * execute stores the context in a field, and callRFCModule then reads most of its import
 * parameters from that field. Postings change the tables in place, so later list and detail calls
 * on the same instance show them, and the static docno counter is shared by all instances.
 */
package com.ibm.dse.samples.sap;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.JavaExtensions;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.gui.EuroConverter;
import com.ibm.dse.services.sap.SAPMethod;
import com.ibm.dse.services.sap.SAPServiceInterface;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

/*
 * Simulates an SAP service. It answers simulated RFC module calls with canned
 * responses and keeps balances and transactions in step with postings.
 */
public class DummySAPService extends Service implements SAPServiceInterface {

/**
 * Variable containing the params className. 
 */
protected String paramsClassName = "";
/**
 * Table of parameters. 
 */
protected Hashtable paramsTable = new Hashtable();
/**
 * Context of the operation being executed; simulated responses are added to it.
 */
protected Context operationContext = null;
/* Account Currency Table */
protected Hashtable currencyTable = new Hashtable();
/* Balance Table */
protected Hashtable balanceTable = new Hashtable();
/* Transaction Table */
protected Hashtable transactionTable = new Hashtable();
/* Transaction Notes Table */
protected Hashtable notesTable = new Hashtable();
/** International Name Table. */
protected Hashtable internationalNameTable = new Hashtable(); 

/** Currency Converter. */
protected EuroConverter currencyConverter = new EuroConverter();

/** Next document number used for postings. */
protected static int docno = 421;


/**
 * Constructs a DummySAPService object. 
 * @param name an String with the name of the service.
 * @exception IOException An exception has occurred.
 */
public  DummySAPService(String name) throws IOException {
	// The whole body is this call, so the declared IOException can only come from the Service
	// constructor that receives the name. No table is seeded here; the tables start empty from
	// their field initializers, and initializeFrom must still run before the list, detail or
	// posting branches can find the vectors and balances they look up by account suffix.
	super(name);

}
/**
 *  Constructs a DummySAPService object without a service name.
 */

public DummySAPService() { 

}
/**
 *  This method does nothing.
 */
private static void reserved() {

}
/**
 * Calls an RFC module.
 *
 * @param rfcName name of the RFC module that will be used.
 * @param params parameters of the call.
 */
public void callRFCModule(String rfcName, Hashtable params) throws Exception {

	// The try spans the entire dispatch. Any failure, whether a failed cast, a substring index
	// outside the account string, a date parse error or an amount BigDecimal rejects, is traced
	// once by the catch block and then rethrown. The response is added to the context only at the
	// end of this block, so a failing call never leaves a half-built reply behind.
	try {
		// A new DataField is created for each call and is not shared between calls. When no branch
		// assigns a value, for example because rfcName is not one of the six names or the import
		// value matches none of the canned cases, the field is still added to the context with
		// whatever value a fresh DataField holds.
		DataField response = new DataField();
		// Every branch answers under this one element name, so a caller finds the simulated reply
		// in the same place whichever module was called. The values set below are tagged strings
		// using attributes such as T=fS, T=kC and T=iC in one common form, and the list and
		// posting branches build their strings in that same form.
		response.setName("SAPSystemSimulatedResponse");

		// Dispatch compares rfcName using exact, case-sensitive equals, and the six recognised
		// names form an else-if chain, so at most one branch runs per call. equals is called on
		// rfcName itself, so rfcName must not be null; a null name throws NullPointerException,
		// which the catch block traces and rethrows to the caller.
		if (rfcName.equals("Z_BCA_BAPI_BUPA_GET_DETAIL")) {
			// Partner detail: the reply is chosen by comparing the exact ZPARTNER import value.
			// Only two partner numbers are known, and any other value leaves the response without
			// a value. The two ifs are separate rather than chained, but their strings differ, so
			// at most one of them matches. equals is called on the value read from the context, so
			// a null value there throws NullPointerException.
			if ((operationContext.getValueAt("importParameters.ZPARTNER").equals("0000001000"))) {
				response.setValue("<ZJOBGR T=fS>Technician                    </ZJOBGR><E_RC T=fS>0 </E_RC><ZBUT000 T=kC><titleAca2 T=fS></titleAca2><emplo T=fS>Daimler CHRYSLER AG</emplo><titleAca1 T=fS>0001</titleAca1><buSort2 T=fS>SINDELFINGEN</buSort2><buSort1 T=fS>BRANDT</buSort1><bpext T=fS>R83JD92JDJ</bpext><chdat T=fd>08/04/99/12/00/00</chdat><marst T=fS>1</marst><buGroup T=fS>DE01</buGroup><crusr T=fS>TESTUSR1</crusr><nameLast T=fS>Brandt</nameLast><augrp T=fS></augrp><nameFirst T=fS>Jonas</nameFirst><name1Text T=fS>Mr. Dr. Jonas Brandt</name1Text><birthdt T=fd>02/12/53/12/00/00</birthdt><natio T=fS>DE</natio><chtim T=fd>01/01/70/02/50/21</chtim><partgrptyp T=fS></partgrptyp><nameLast2 T=fS></nameLast2><legalEnty T=fS></legalEnty><nameOrg4 T=fS></nameOrg4><nameOrg3 T=fS></nameOrg3><nameOrg2 T=fS></nameOrg2><nameOrg1 T=fS></nameOrg1><mcName2 T=fS>JONAS</mcName2><type T=fS>1</type><mcName1 T=fS>BRANDT</mcName1><cntax T=fS>DE</cntax><prefix2 T=fS></prefix2><prefix1 T=fS></prefix1><nameGrp2 T=fS></nameGrp2><nameGrp1 T=fS></nameGrp1><partner T=fS>0000001000</partner><chusr T=fS>TESTUSR2</chusr><crdat T=fd>25/09/98/12/00/00</crdat><indSector T=fS></indSector><deathdt T=fd>17/08/94/12/12/55</deathdt><perno T=fI>12345</perno><title T=fS>0002</title><xsexm T=fS>X</xsexm><xblck T=fS></xblck><client T=fS>100</client><source T=fS></source><jobgr T=fS>0003</jobgr><xsexf T=fS></xsexf><bpkind T=fS></bpkind><kbanks T=fS>DE</kbanks><nickname T=fS></nickname><birthpl T=fS>Gomadingen</birthpl><titleRoyl T=fS></titleRoyl><kbankl T=fS>20041111</kbankl><crtim T=fd>01/01/70/11/43/09</crtim><cndsc T=fS>DE</cndsc><xdele T=fS></xdele></ZBUT000><importParameters T=kC><ZPARTNER T=fS>0000001000</ZPARTNER></importParameters><ZTITLE_ACA1 T=fS>                                        </ZTITLE_ACA1><ZADRC T=iC><responseRow T=kC><poBoxLoc T=fS></poBoxLoc><languCrea T=fS></languCrea><faxNumber T=fS>01234-5678901</faxNumber><telNumber T=fS>01234-567890</telNumber><strSuppl3 T=fS></strSuppl3><strSuppl2 T=fS></strSuppl2><strSuppl1 T=fS></strSuppl1><cityCode2 T=fS></cityCode2><transpzone T=fS></transpzone><region T=fS>08</region><sortPhn T=fS></sortPhn><poBoxReg T=fS></poBoxReg><building T=fS></building><persAddr T=fS></persAddr><addrnumber T=fS>0000011372</addrnumber><postalarea T=fS></postalarea><addressId T=fS></addressId><chckstatus T=fS></chckstatus><city2 T=fS></city2><city1 T=fS>Sindelfingen</city1><poBox T=fS></poBox><telExtens T=fS></telExtens><flagcomm9 T=fS></flagcomm9><flagcomm8 T=fS></flagcomm8><flagcomm7 T=fS></flagcomm7><nameCo T=fS></nameCo><flagcomm6 T=fS>X</flagcomm6><mcCity1 T=fS>SINDELFINGEN</mcCity1><flagcomm5 T=fS></flagcomm5><faxExtens T=fS></faxExtens><flagcomm4 T=fS></flagcomm4><poBoxCty T=fS></poBoxCty><flagcomm3 T=fS>X</flagcomm3><name4 T=fS></name4><flagcomm2 T=fS>X</flagcomm2><name3 T=fS></name3><name2 T=fS></name2><houseNum3 T=fS></houseNum3><name1 T=fS></name1><houseNum2 T=fS></houseNum2><houseNum1 T=fS>44</houseNum1><sort2 T=fS></sort2><sort1 T=fS></sort1><mcName1 T=fS></mcName1><roomnumber T=fS></roomnumber><addrGroup T=fS>BP</addrGroup><nation T=fS></nation><taxjurcode T=fS></taxjurcode><floor T=fS></floor><dateTo T=fd>31/12/99/12/00/00</dateTo><poBoxNum T=fS></poBoxNum><postCode3 T=fS></postCode3><streetcode T=fS></streetcode><postCode2 T=fS></postCode2><postCode1 T=fS>71069</postCode1><cityCode T=fS></cityCode><addrorigin T=fS></addrorigin><extension2 T=fS></extension2><location T=fS></location><extension1 T=fS></extension1><mcStreet T=fS>MUSTERSTR.</mcStreet><title T=fS></title><citypCode T=fS></citypCode><client T=fS>100</client><country T=fS>DE</country><langu T=fS>E</langu><street T=fS>Musterstr.</street><dateFrom T=fd>01/01/01/12/00/00</dateFrom><defltComm T=fS></defltComm><nameText T=fS></nameText><timeZone T=fS>CET</timeZone><streetabbr T=fS></streetabbr></responseRow></ZADRC><BAPIName T=fS>Z_BCA_BAPI_BUPA_GET_DETAIL</BAPIName><operationFormat T=fS>myBupaGetDetailFormat</operationFormat><ZMARST T=fS>single              </ZMARST><ZTITLE T=fS>Mr.                 </ZTITLE>");
			}
			
			// Second known partner number. Its reply has the same element layout as the first, so
			// one response format can read either. Both partner numbers also appear as the partner
			// field in the replies of BAPI_BANKACCT_GET_BUPA for accounts 32 and 34, and as the
			// partner in every row of the account lists below.
			if ((operationContext.getValueAt("importParameters.ZPARTNER").equals("0000001001"))) {
				// Like the first reply, this one nests an importParameters block that echoes the
				// ZPARTNER that was requested, and an address table holding a single responseRow.
				// The reply is fixed text and does not read any of the in-memory tables, so
				// postings never change it.
				response.setValue("<ZJOBGR T=fS>Snr. Vice President           </ZJOBGR><E_RC T=fS>0 </E_RC><ZBUT000 T=kC><titleAca2 T=fS></titleAca2><emplo T=fS>IBM Deutschland AG</emplo><titleAca1 T=fS>0002</titleAca1><buSort2 T=fS>BADEN-WÜRTTEMBERG</buSort2><buSort1 T=fS>VOGT</buSort1><bpext T=fS>453HUIRWERW</bpext><chdat T=fd>15/04/99/12/00/00</chdat><marst T=fS>2</marst><buGroup T=fS>DE01</buGroup><crusr T=fS>TESTUSR1</crusr><nameLast T=fS>Vogt</nameLast><augrp T=fS></augrp><nameFirst T=fS>Lena</nameFirst><name1Text T=fS>Ms. Professor Lena Vogt</name1Text><birthdt T=fd>02/12/73/12/00/00</birthdt><natio T=fS>DE</natio><chtim T=fd>01/01/70/11/46/28</chtim><partgrptyp T=fS></partgrptyp><nameLast2 T=fS>Brandt</nameLast2><legalEnty T=fS></legalEnty><nameOrg4 T=fS></nameOrg4><nameOrg3 T=fS></nameOrg3><nameOrg2 T=fS></nameOrg2><nameOrg1 T=fS></nameOrg1><mcName2 T=fS>LENA</mcName2><type T=fS>1</type><mcName1 T=fS>VOGT</mcName1><cntax T=fS>DE</cntax><prefix2 T=fS></prefix2><prefix1 T=fS></prefix1><nameGrp2 T=fS></nameGrp2><nameGrp1 T=fS></nameGrp1><partner T=fS>0000001001</partner><chusr T=fS>TESTUSR2</chusr><crdat T=fd>25/09/98/12/00/00</crdat><indSector T=fS></indSector><deathdt T=fd>17/08/94/12/12/55</deathdt><perno T=fI>0</perno><title T=fS>0001</title><xsexm T=fS></xsexm><xblck T=fS></xblck><client T=fS>100</client><source T=fS></source><jobgr T=fS>0002</jobgr><xsexf T=fS>X</xsexf><bpkind T=fS></bpkind><kbanks T=fS>DE</kbanks><nickname T=fS></nickname><birthpl T=fS>Trailfingen</birthpl><titleRoyl T=fS></titleRoyl><kbankl T=fS>3076536</kbankl><crtim T=fd>01/01/70/11/52/08</crtim><cndsc T=fS>DE</cndsc><xdele T=fS></xdele></ZBUT000><importParameters T=kC><ZPARTNER T=fS>0000001001</ZPARTNER></importParameters><ZTITLE_ACA1 T=fS>                                        </ZTITLE_ACA1><ZADRC T=iC><responseRow T=kC><poBoxLoc T=fS></poBoxLoc><languCrea T=fS></languCrea><faxNumber T=fS>012-345</faxNumber><telNumber T=fS>012-345</telNumber><strSuppl3 T=fS></strSuppl3><strSuppl2 T=fS></strSuppl2><strSuppl1 T=fS></strSuppl1><cityCode2 T=fS></cityCode2><transpzone T=fS></transpzone><region T=fS>08</region><sortPhn T=fS></sortPhn><poBoxReg T=fS></poBoxReg><building T=fS></building><persAddr T=fS></persAddr><addrnumber T=fS>0000011373</addrnumber><postalarea T=fS></postalarea><addressId T=fS></addressId><chckstatus T=fS></chckstatus><city2 T=fS></city2><city1 T=fS>Stuttgart</city1><poBox T=fS></poBox><telExtens T=fS></telExtens><flagcomm9 T=fS></flagcomm9><flagcomm8 T=fS></flagcomm8><flagcomm7 T=fS></flagcomm7><nameCo T=fS></nameCo><flagcomm6 T=fS></flagcomm6><mcCity1 T=fS>STUTTGART</mcCity1><flagcomm5 T=fS></flagcomm5><faxExtens T=fS></faxExtens><flagcomm4 T=fS></flagcomm4><poBoxCty T=fS></poBoxCty><flagcomm3 T=fS>X</flagcomm3><name4 T=fS></name4><flagcomm2 T=fS>X</flagcomm2><name3 T=fS></name3><name2 T=fS></name2><houseNum3 T=fS></houseNum3><name1 T=fS></name1><houseNum2 T=fS></houseNum2><houseNum1 T=fS>143</houseNum1><sort2 T=fS></sort2><sort1 T=fS></sort1><mcName1 T=fS></mcName1><roomnumber T=fS></roomnumber><addrGroup T=fS>BP</addrGroup><nation T=fS></nation><taxjurcode T=fS></taxjurcode><floor T=fS></floor><dateTo T=fd>31/12/99/12/00/00</dateTo><poBoxNum T=fS></poBoxNum><postCode3 T=fS></postCode3><streetcode T=fS></streetcode><postCode2 T=fS></postCode2><postCode1 T=fS>71053</postCode1><cityCode T=fS></cityCode><addrorigin T=fS></addrorigin><extension2 T=fS></extension2><location T=fS></location><extension1 T=fS></extension1><mcStreet T=fS>LINDENWEG</mcStreet><title T=fS></title><citypCode T=fS></citypCode><client T=fS>100</client><country T=fS>DE</country><langu T=fS>D</langu><street T=fS>Lindenweg</street><dateFrom T=fd>01/01/01/12/00/00</dateFrom><defltComm T=fS></defltComm><nameText T=fS></nameText><timeZone T=fS>CET</timeZone><streetabbr T=fS></streetabbr></responseRow></ZADRC><BAPIName T=fS>Z_BCA_BAPI_BUPA_GET_DETAIL</BAPIName><operationFormat T=fS>myBupaGetDetailFormat</operationFormat><ZMARST T=fS>married             </ZMARST><ZTITLE T=fS>Ms.                 </ZTITLE>");
			}
		}

		else if (rfcName.equals("BAPI_BANKACCT_GET_BUPA")) {
			// Account-to-partner lookup: here the full 35-character account string must match
			// exactly, unlike the detail branch, which compares only the last two characters. Only
			// accounts 32 and 34 have an owner reply; the other seven accounts known to the tables
			// leave the response without a value, and so does a shorter or differently padded
			// account string.
			if ((operationContext.getValueAt("importParameters.I_ACCOUNT").equals("00000000000000000000000000000000032")))
				response.setValue("<T_PARTNER T=iC><responseRow T=kC><partner T=fS>0000001001</partner><rltyp T=fS>BKK010</rltyp></responseRow></T_PARTNER>");
			// Account 34 maps to partner 0000001000, and account 32 above maps to 0000001001; in
			// both cases the partner's account list below contains that account, so a lookup
			// followed by a list call gives a consistent pair of replies.
			if ((operationContext.getValueAt("importParameters.I_ACCOUNT").equals("00000000000000000000000000000000034")))
				response.setValue("<T_PARTNER T=iC><responseRow T=kC><partner T=fS>0000001000</partner><rltyp T=fS>BKK010</rltyp></responseRow></T_PARTNER>");
		}
		else if (rfcName.equals("BAPI_BANKACCT_GET_LIST")) {
			// Partner account list for 0000001000: accounts 34, 51, 52 and 53. The currency each
			// row reports matches currencyTable, with 34 and 51 in EUR and 52 and 53 in DEM, which
			// is the currency the posting branch converts into for those accounts. Each row's
			// account field is the full 35-character string whose last two characters key the
			// other tables.
			if ((operationContext.getValueAt("importParameters.I_PARTNER").equals("0000001000")))
				response.setValue("<T_ACCOUNT T=iC><responseRow T=kC><currency T=fS>EUR</currency><iban T=fS>DE60200411110000000034</iban><account T=fS>00000000000000000000000000000000034</account><xlegitim T=fS></xlegitim><partner T=fS>0000001000</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow><responseRow T=kC><currency T=fS>EUR</currency><iban T=fS>DE86200411110000000051</iban><account T=fS>00000000000000000000000000000000051</account><xlegitim T=fS></xlegitim><partner T=fS>0000001000</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow><responseRow T=kC><currency T=fS>DEM</currency><iban T=fS>DE59200411110000000052</iban><account T=fS>00000000000000000000000000000000052</account><xlegitim T=fS></xlegitim><partner T=fS>0000001000</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow><responseRow T=kC><currency T=fS>DEM</currency><iban T=fS>DE32200411110000000053</iban><account T=fS>00000000000000000000000000000000053</account><xlegitim T=fS></xlegitim><partner T=fS>0000001000</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow></T_ACCOUNT>");
				
			// Partner 0000001001 gets the other five accounts, 32, 54, 55, 56 and 57. Together the
			// two lists cover exactly the nine suffixes seeded in every table by initializeFrom,
			// so an account taken from either list has a balance, a currency, an IBAN text, a
			// transaction vector and a note vector. Any other partner value leaves the response
			// without a value.
			if ((operationContext.getValueAt("importParameters.I_PARTNER").equals("0000001001")))
				response.setValue("<T_ACCOUNT T=iC><responseRow T=kC><currency T=fS>DEM</currency><iban T=fS>DE17200411110000000032</iban><account T=fS>00000000000000000000000000000000032</account><xlegitim T=fS></xlegitim><partner T=fS>0000001001</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow><responseRow T=kC><currency T=fS>DEM</currency><iban T=fS>DE05200411110000000054</iban><account T=fS>00000000000000000000000000000000054</account><xlegitim T=fS></xlegitim><partner T=fS>0000001001</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow><responseRow T=kC><currency T=fS>DEM</currency><iban T=fS>DE75200411110000000055</iban><account T=fS>00000000000000000000000000000000055</account><xlegitim T=fS></xlegitim><partner T=fS>0000001001</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow><responseRow T=kC><currency T=fS>EUR</currency><iban T=fS>DE48200411110000000056</iban><account T=fS>00000000000000000000000000000000056</account><xlegitim T=fS></xlegitim><partner T=fS>0000001001</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow><responseRow T=kC><currency T=fS>EUR</currency><iban T=fS>DE21200411110000000057</iban><account T=fS>00000000000000000000000000000000057</account><xlegitim T=fS></xlegitim><partner T=fS>0000001001</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow></T_ACCOUNT>");
		}
		 

		else if (rfcName.equals("BAPI_BANKACCT_GET_DETAIL")) {
			// Account detail: substring(33) keeps the last two characters, so
			// "00000000000000000000000000000000032" selects "32". An account string shorter than
			// 33 characters throws StringIndexOutOfBoundsException, which the catch block traces
			// and rethrows. E_BALANCE is concatenated from balanceTable at the moment the reply is
			// built, so it shows every posting made since initializeFrom, in the stored
			// right-aligned form with its trailing sign character.
			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("32"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>VOGT LENA, Stuttgart</acctext><status T=fS>1</status><iban T=fS>DE17200411110000000032</iban><company T=fS>DEB0</company><currency T=fS>DEM</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>31/01/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>                10000.00</limsum><validFrom T=fd>01/01/98/12/00/00</validFrom><reflimit T=fS>01</reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS>Overdraft student</txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS></limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                15000.00</limsum><validFrom T=fd>01/01/98/12/00/00</validFrom><reflimit T=fS>02</reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS></limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                10000.00</limsum><validFrom T=fd>01/01/98/12/00/00</validFrom><reflimit T=fS>03</reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS></limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000032</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("32")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");
			// Account 54 uses the same template as the other eight detail replies; only the texts,
			// currency, limits and balance key differ. In each of the nine branches the balance
			// key is the same two-character suffix that selected the branch, so a detail reply and
			// the stored balance always describe one account.
			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("54")) 
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>VOGT LENA, Stuttgart</acctext><status T=fS>1</status><iban T=fS>DE05200411110000000054</iban><company T=fS>DEB0</company><currency T=fS>DEM</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>08/04/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>                50000.00</limsum><validFrom T=fd>01/02/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                50000.00</limsum><validFrom T=fd>01/02/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                50000.00</limsum><validFrom T=fd>01/02/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000054</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("54")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");

			// Account 55 is DEM here and in currencyTable. A EUR transfer credited to it takes the
			// final else of the credit-side conversion, because the account is neither in the
			// transfer currency nor EUR, so convertFromEuro is called with "DEM" before this
			// balance changes.
			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("55"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>VOGT LENA, Stuttgart</acctext><status T=fS>1</status><iban T=fS>DE75200411110000000055</iban><company T=fS>DEB0</company><currency T=fS>DEM</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>08/04/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>               100000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>               120000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>               100000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000055</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("55")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");

			// Account 56 starts with the only negative seed balance, so its E_BALANCE shows a
			// trailing '-' until credits clear the overdraft. The reply passes the stored text
			// unchanged, padding and sign character included, so a caller reading the balance sees
			// the same form the posting branch writes.
			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("56"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>VOGT LENA, Stuttgart</acctext><status T=fS>1</status><iban T=fS>DE48200411110000000056</iban><company T=fS>DEB0</company><currency T=fS>EUR</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>08/04/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>                60000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                66000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                60000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000056</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("56")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");

			// Account 57 is EUR here and in currencyTable. A DEM transfer credited to it takes the
			// middle branch of the conversion, convertToEuro, with the transfer currency "DEM"
			// passed as the source currency; a EUR transfer is credited without conversion.
			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("57"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>VOGT LENA, Stuttgart</acctext><status T=fS>1</status><iban T=fS>DE21200411110000000057</iban><company T=fS>DEB0</company><currency T=fS>EUR</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>08/04/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>               100000.00</limsum><validFrom T=fd>01/02/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>               110000.00</limsum><validFrom T=fd>01/02/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>               100000.00</limsum><validFrom T=fd>01/02/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000057</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("57")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");

			// Account 34 is the account whose full string BAPI_BANKACCT_GET_BUPA maps to partner
			// 0000001000. Here only the suffix is compared, so any 35-character account string
			// ending in "34" returns this same reply, and the importParameters block echoes the
			// canonical account number rather than the string the caller sent.
			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("34"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>BRANDT JONAS, Sindelfingen</acctext><status T=fS>1</status><iban T=fS>DE60200411110000000034</iban><company T=fS>DEB0</company><currency T=fS>EUR</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>01/01/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>                 5000.00</limsum><validFrom T=fd>01/01/98/12/00/00</validFrom><reflimit T=fS>01</reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS></limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                 7500.00</limsum><validFrom T=fd>01/01/98/12/00/00</validFrom><reflimit T=fS>02</reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS></limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                 5000.00</limsum><validFrom T=fd>01/01/98/12/00/00</validFrom><reflimit T=fS>03</reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS></limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000034</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("34")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");

			// Account 51 is EUR in this reply and in currencyTable. Like every detail reply, it
			// echoes a fixed account number in importParameters instead of the caller's value, so
			// a caller that sent a different prefix still sees the canonical number in the
			// response.
			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("51"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>BRANDT JONAS, Sindelfingen</acctext><status T=fS>1</status><iban T=fS>DE86200411110000000051</iban><company T=fS>DEB0</company><currency T=fS>EUR</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>01/01/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>                10000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                12500.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                10000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000051</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("51")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");

			// Account 52 has no seeded notes, so a list call on it returns an empty T_PAYM_NOTES
			// element until a posting credits it. Its seed balance is the largest of the nine, and
			// the value shown here changes only through the posting branch.
			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("52"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>BRANDT JONAS, Sindelfingen</acctext><status T=fS>1</status><iban T=fS>DE59200411110000000052</iban><company T=fS>DEB0</company><currency T=fS>DEM</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>08/04/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>                25000.00</limsum><validFrom T=fd>15/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                30000.00</limsum><validFrom T=fd>15/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                25000.00</limsum><validFrom T=fd>15/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000052</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("52")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");

			// Last of the nine detail branches. A suffix not listed here, such as "99", matches
			// none of the ifs, and the response is still added to the context, without a value,
			// instead of raising an error.
			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("53"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>BRANDT JONAS, Sindelfingen</acctext><status T=fS>1</status><iban T=fS>DE32200411110000000053</iban><company T=fS>DEB0</company><currency T=fS>DEM</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>01/01/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>               100000.00</limsum><validFrom T=fd>01/04/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>               110000.00</limsum><validFrom T=fd>01/04/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>               100000.00</limsum><validFrom T=fd>01/04/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000053</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("53")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");
		}
		else if (rfcName.equals("BAPI_PAYM_ITEM_GET_LIST")) {
			/* GET PAYMENTS LIST RFC */

			String bankAccount = ((String)operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33);
			// This is the same pattern the posting branch uses to write datePost, so rows created
			// by postings parse back here as well as seeded rows do. The pattern is 17 characters
			// long, which is why the substring below takes exactly 17 characters after the tag.
			DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy/hh/mm/ss");
			// The period bounds are read from the context as Date objects, and the casts fail with
			// ClassCastException if the context holds another type under these keys. Both bounds
			// must be non-null, because Date.after, before and equals are called with them for
			// every row.
			Date initDate = (Date) operationContext.getValueAt("importParameters.I_POSTDATE_FROM");
			// Both bounds are inclusive in the filter below, so a period whose start equals its
			// end still returns the rows stamped with exactly that instant.
			Date endDate = (Date) operationContext.getValueAt("importParameters.I_POSTDATE_TO");
			
			// Matching rows are gathered into one string in the order they sit in the account's
			// vector: the seeded rows first, in the order initializeFrom added them, then rows
			// from postings in the order they were made.
			String svectorTransactions = "";
			// Notes are collected without any date filter, so every note of the account is
			// returned whatever period was asked for.
			String svectorNotes = "";
			// This branch never sets any other code; failures leave by exception instead, so a
			// completed list reply always carries E_RETURN "00".
			String error = "00";

			// The cast and the elements call assume initializeFrom stored a transaction vector
			// under this suffix; all nine seeded suffixes have one. The rows are strings, which is
			// why the date has to be found by text search rather than read from a field.
			Enumeration enumTransactions = ((Vector) transactionTable.get(bankAccount)).elements();
			// Every row of the account is examined, with no early exit, so the work grows with the
			// number of rows, including those appended by postings on this instance.
			while (enumTransactions.hasMoreElements()) {
				String aTransaction = (String) enumTransactions.nextElement();
				// indexOf finds the first datePost tag. Every seeded and posted row has exactly
				// one, placed before dateValue, so the filter works on the posting date and never
				// on the value date.
				int xOffset = aTransaction.indexOf("<datePost T=fd>");
				// The tag "<datePost T=fd>" is 15 characters long, so the date starts at xOffset +
				// 15 and its 17 characters end just before xOffset + 32. parse throws
				// ParseException when that text does not fit the pattern, and the catch block then
				// traces and rethrows it, so one malformed row makes the whole list call fail.
				Date tDate = dateFormat.parse(aTransaction.substring(xOffset + 15, xOffset + 32));
				// Inclusive range test: on or after the start and on or before the end. With start
				// and end both set to a row's exact datePost, the equals checks keep that row,
				// which a strict after and before test alone would drop.
				if ((tDate.after(initDate) || (tDate.equals(initDate))) && ((tDate.before(endDate) || (tDate.equals(endDate))))) {
					// Rows are appended unchanged, so debit amounts keep their trailing '-' and
					// each row's docno still links it to any note with the same number.
					svectorTransactions = svectorTransactions + aTransaction;
				}
			}
			// Notes are listed in insertion order. A posting adds its note only to the credited
			// account, so the payer's list does not show the note of an outgoing transfer, and the
			// notes vector must exist for the suffix just as the transaction vector must.
			Enumeration enumAccount = ((Vector) notesTable.get(bankAccount)).elements();
			// No note is inspected: each is appended even when its docno matches no row in the
			// filtered period, so the notes part of a reply can refer to items outside the
			// requested range.
			while (enumAccount.hasMoreElements())
				svectorNotes = svectorNotes + enumAccount.nextElement();
			
			// The reply puts notes first, then items, then the return code. Each table is wrapped
			// in a T=iC element whose body is the concatenated responseRow strings, and the body
			// is empty when nothing matched, giving for example an empty T_PAYM_ITEMS element for
			// a period with no postings.
			response.setValue("<T_PAYM_NOTES T=iC>" + 
				svectorNotes + 
				"</T_PAYM_NOTES><T_PAYM_ITEMS T=iC>" + 
				svectorTransactions + 
				"</T_PAYM_ITEMS><E_RETURN T=fS>" + error + 
				"</E_RETURN>");

		} else if (rfcName.equals("BAPI_PAYM_ITEM_POST_ITEM")) {
			

			// BAPI_PAYM_ITEM_POST_ITEM
			// FROM
			String fromIBANCode =(String)((DataField)(((Hashtable)(((DataField)((Vector)params.get("T_PAYM_ITEM")).elementAt(0)).getValue())).get("ACEXTITM"))).getValue();
			// TO
			String toIBANCode = (String)((DataField)(((Hashtable)(((DataField)((Vector)params.get("T_PAYM_ITEM")).elementAt(1)).getValue())).get("ACEXTITM"))).getValue();

			// CURRENCY
			String tCurrency=(String)((DataField)(((Hashtable)(((DataField)((Vector)params.get("T_PAYM_ITEM")).elementAt(1)).getValue())).get("TCUR"))).getValue();
			
			// Account currencies come from currencyTable by suffix and decide below whether each
			// side's amount is used as given or converted. The suffix must be one seeded in
			// initializeFrom, because equals is later called on the currency this lookup returns.
			String fromAccountCurrency=(String)currencyTable.get(fromIBANCode.substring(33));
			// The credited side is looked up the same way. Both lookups and both conversions
			// happen before anything is written, so a suffix without a currency on either side
			// stops the posting before any table or docno changes.
			String toAccountCurrency=(String)currencyTable.get(toIBANCode.substring(33));
			// The transfer currency is taken from the credit item, the second element of
			// T_PAYM_ITEM; the debit item's currency field is never read, so one currency drives
			// the conversion of both sides.
			String transferCurrency=tCurrency;

			// The amount is a string from the credit item's T_AMOUNT field. The debit item's
			// amount is never read, so one transfer amount is the source for both rows and both
			// balance changes.
			String transferAmount = (String)((DataField)(((Hashtable)(((DataField)((Vector)params.get("T_PAYM_ITEM")).elementAt(1)).getValue())).get("T_AMOUNT"))).getValue();
			// A whole number gets a two-digit fraction, so "200" becomes "200.00" and rows and
			// balances carry two decimals. "200.5" already contains a point and is left alone,
			// keeping one decimal on any side that needs no conversion.
			if (transferAmount.indexOf(".")==-1)
				transferAmount= transferAmount+".00";
			// Amounts in each account's own currency. Both are assigned by the three-way choices
			// below on every path, so the empty strings never reach a row or a balance.
			String fromAccountAmount="";
			// The credit side may differ from the debit side: a transfer between a DEM account and
			// a EUR account produces two different figures from one transfer amount, each stored
			// in its own account's rows and balance.
			String toAccountAmount="";



			// Debit side, same currency: no conversion. For a DEM transfer out of DEM account 32,
			// fromAccountAmount is the transfer text itself, for example "100.00", and that same
			// text later appears in both the row and the balance arithmetic.
			if (fromAccountCurrency.equals(transferCurrency)){
			fromAccountAmount=transferAmount;
			}
			else
			if (fromAccountCurrency.equals("EUR")){
			// A EUR account paying in another currency converts into euro, with the transfer
			// currency passed as the source. For example, EUR account 34 paying a DEM transfer
			// uses convertToEuro(amount, "DEM"), and its row and balance then hold the converted
			// figure while tAmount keeps the DEM value.
			fromAccountAmount=currencyConverter.convertToEuro(transferAmount,transferCurrency);
			}
			else 	fromAccountAmount=currencyConverter.convertFromEuro(transferAmount,fromAccountCurrency);

			// The credit side repeats the same three-way choice for the receiving account. On both
			// sides the final else passes the transfer amount to convertFromEuro with the
			// account's currency; with only EUR and DEM in currencyTable and a transfer in one of
			// those two, that case is a DEM account paying or receiving a EUR transfer.
			if (toAccountCurrency.equals(transferCurrency)){
			// Same-currency credit keeps the transfer text, so a transfer between two accounts of
			// one currency debits and credits the identical figure, and the two balances move by
			// the same amount in opposite directions.
			toAccountAmount=transferAmount;
			}
			else
			if (toAccountCurrency.equals("EUR")){
			// A EUR receiving account converts from the transfer currency. A DEM 100.00 transfer
			// to EUR account 57 is credited with the text convertToEuro("100.00", "DEM") returns,
			// and the BigDecimal checks below must be able to parse that text before any row is
			// built.
			toAccountAmount=currencyConverter.convertToEuro(transferAmount,transferCurrency);
			}
			else 	toAccountAmount=currencyConverter.convertFromEuro(transferAmount,toAccountCurrency);
			// Both amounts are parsed here, before any row is written or docno is advanced.
			new BigDecimal(fromAccountAmount.substring(0, fromAccountAmount.trim().length()).trim());
			// A NumberFormatException from either check leaves through the catch block, which
			// traces and rethrows it. The caller therefore sees the failure, no response element
			// is added to the context, and neither the tables nor docno have changed.
			new BigDecimal(toAccountAmount.substring(0, toAccountAmount.trim().length()).trim());
		
			
			// A new formatter per call, with the same 17-character pattern the list branch parses
			// with; posting dates written here are read back by that branch at the fixed offset
			// after the datePost tag, so the two patterns have to stay identical.
			SimpleDateFormat sDateFormat = new SimpleDateFormat("dd/MM/yy/hh/mm/ss");

			// The posting date comes from the debit item's DATE_POST, which must be a Date for
			// format to accept it, so both new rows carry the payer's date. It is read after both
			// amount checks but still before any row is stored or docno changes, so a failure here
			// also leaves everything unchanged.
			String datePost = sDateFormat.format((Date)((DataField)(((Hashtable)(((DataField)((Vector)params.get("T_PAYM_ITEM")).elementAt(0)).getValue())).get("DATE_POST"))).getValue());

			// The value date is set equal to the posting date, so the two date fields of each new
			// row match, while the list filter only ever reads datePost.
			String dateValue = datePost;
			
			// Only the first payment note is used
			
			String paymNote=(String)((DataField)(((Hashtable)(((DataField)((Vector)params.get("T_PAYM_NOTE")).elementAt(0)).getValue())).get("PAYM_NOTE"))).getValue();

			// Create the DEBIT posting
			String fromAccount = "<responseRow T=kC><bankl T=fS>20041111</bankl><nacur T=fS>"+tCurrency+"</nacur><refAcext T=fS></refAcext><exchngrate T=fS>  0.00000</exchngrate><naCharge T=fS>0.00</naCharge><aAmount T=fS>"+ fromAccountAmount+"-</aAmount><itemstatus T=fS>03</itemstatus><posno T=fI>1</posno><datePost T=fd>"+datePost+"</datePost><reversePs T=fI>0</reversePs><accstatno T=fI>0</accstatno><refName T=fS></refName><dateValue T=fd>"+dateValue+"</dateValue><accstatdat T=fd>17/08/94/12/12/55</accstatdat><acnumIban T=fS>"+internationalNameTable.get(fromIBANCode.substring(33))+"</acnumIban><aCharge T=fS>0.00</aCharge><tcur T=fS>"+tCurrency+"</tcur><reverseNo T=fI>0</reverseNo><tAmount T=fS>"+transferAmount+"-</tAmount><xreverse T=fS></xreverse><refIban T=fS></refIban><butxt T=fS>Cred. bank transfer</butxt><refBanks T=fS></refBanks><acur T=fS>";
			// Continues the debit row. Its aAmount holds the payer's account-currency amount and
			// tAmount and naAmount the transfer amount, each with a trailing '-', matching the
			// sign convention of the seeded debit rows; acur records the payer's currency and
			// trnstype 5110 is the code those seeded debit rows carry.
			fromAccount = fromAccount + fromAccountCurrency+"</acur><refBankl T=fS></refBankl><tCharge T=fS>0.00</tCharge><trnstype T=fS>5110</trnstype><bkkrs T=fS>DEB0</bkkrs><naAmount T=fS>"+transferAmount+"-</naAmount><docno T=fI>";
			// The row takes the current docno before it is advanced, so with the starting value
			// 421 the first posting's debit row is numbered 421. Every seeded row uses a number of
			// 362 or lower, so the first postings do not reuse a seeded number.
			fromAccount = fromAccount + docno + "</docno><chequeNo T=fS></chequeNo><accstYear T=fI>0</accstYear><banks T=fS>DE</banks><itemcnt T=fI>0</itemcnt><acnumExt T=fS>";
			// acnumExt holds the full external account string from the request, while acnumIban
			// was looked up by suffix in internationalNameTable; both identify the payer inside
			// the row.
			fromAccount = fromAccount + fromIBANCode+"</acnumExt><refnoCr T=fS></refnoCr></responseRow>";
			// Advances the shared counter so the credit row and note get the next number. docno is
			// static and initializeFrom never resets it, so numbers keep increasing across
			// instances and re-initialization: the first posting uses 421 and 422, the second 423
			// and 424.
			docno ++;

			// Credit row: same layout as the debit row but with no '-' signs. aAmount holds the
			// receiving account's possibly converted amount, tAmount the transfer amount, and
			// butxt the text "Account transfer" used by the seeded credit rows.
			String toAccount = "<responseRow T=kC><bankl T=fS>20041111</bankl><nacur T=fS>"+tCurrency+"</nacur><refAcext T=fS></refAcext><exchngrate T=fS>  0.00000</exchngrate><naCharge T=fS>0.00</naCharge><aAmount T=fS>"+toAccountAmount+"</aAmount><itemstatus T=fS>03</itemstatus><posno T=fI>1</posno><datePost T=fd>"+datePost+"</datePost><reversePs T=fI>0</reversePs><accstatno T=fI>0</accstatno><refName T=fS></refName><dateValue T=fd>"+dateValue+"</dateValue><accstatdat T=fd>17/08/94/12/12/55</accstatdat><acnumIban T=fS>"+internationalNameTable.get(toIBANCode.substring(33))+"</acnumIban><aCharge T=fS>0.00</aCharge><tcur T=fS>"+tCurrency+"</tcur><reverseNo T=fI>0</reverseNo><tAmount T=fS>"+transferAmount+"</tAmount><xreverse T=fS></xreverse><refIban T=fS></refIban><butxt T=fS>Account transfer</butxt><refBanks T=fS></refBanks><acur T=fS>";
			// acur records the receiving account's currency, which differs from tcur when a
			// conversion took place, and trnstype 0150 is the code most seeded credit rows carry.
			toAccount = toAccount + toAccountCurrency+"</acur><refBankl T=fS></refBankl><tCharge T=fS>0.00</tCharge><trnstype T=fS>0150</trnstype><bkkrs T=fS>DEB0</bkkrs><naAmount T=fS>"+transferAmount+"</naAmount><docno T=fI>";
			// The credit row gets docno after the first increment, so it is one higher than the
			// debit row, and the note below reuses this same number.
			toAccount = toAccount + docno + "</docno><chequeNo T=fS></chequeNo><accstYear T=fI>0</accstYear><banks T=fS>DE</banks><itemcnt T=fI>0</itemcnt><acnumExt T=fS>";
			// acnumExt is the full receiving account string from the request item, not rebuilt
			// from the suffix, so any prefix the caller sent is kept in the row.
			toAccount = toAccount +  toIBANCode +"</acnumExt><refnoCr T=fS></refnoCr></responseRow>";

			// The note row shares the credit row's docno, which is how a note is tied to its item;
			// the seeded notes follow the same rule, each matching a credit row of its own
			// account. notno and posno are fixed at 1, and the note text is placed into paymNote
			// exactly as received.
			String noteVector = "<responseRow T=kC><notno T=fI>1</notno><posno T=fI>1</posno><paymNote T=fS>"+paymNote+"</paymNote><bkkrs T=fS>DEB0</bkkrs><docno T=fI>"+docno+"</docno></responseRow>";
			// Second increment: each posting consumes two numbers, one for the debit row and one
			// shared by the credit row and its note. The counter advances before the rows are
			// stored, so a later failure would still leave these numbers used.
			docno ++;

			((Vector)transactionTable.get(fromIBANCode.substring(33))).addElement(fromAccount); 

			((Vector)transactionTable.get(toIBANCode.substring(33))).addElement(toAccount); 
			((Vector)notesTable.get(toIBANCode.substring(33))).addElement(noteVector); 			

			/* ALTER BALANCE FROM ACCOUNT ---------------*/
			String finalValue = fromAccountAmount.substring(0, fromAccountAmount.trim().length());
			// Both amounts were already parsed before the rows were built. Neither balance
			// changes on a later failure, because both balances are stored only at the end.
			BigDecimal transactionAmount = new BigDecimal(finalValue.trim());

			// Get the old balance
			String accountBalance = (String)balanceTable.get(fromIBANCode.substring(33));

			// The stored balance keeps a right-aligned figure in its first 24 characters and the
			// sign in the last. For "                 1300.00 " the first 24 characters trim to
			// "1300.00", seven characters, so the substring runs from index 17 to 24 and yields
			// "1300.00" without padding or sign.
			String oldSBalance = accountBalance.substring(24 - accountBalance.substring(0,24).trim().length(),24);

			// The parsed figure is always unsigned; the sign lives only in the trailing character,
			// so the test below chooses between adding the debit and subtracting it.
			BigDecimal oldBalance = new BigDecimal(oldSBalance);

			// Placeholder only: both branches below replace it before it is stored, so this value
			// never reaches balanceTable.
			String newBalance = "                       0 ";
			
			// Subtract the value
			if (accountBalance.endsWith("-")) {
				// For a negative balance, the stored number is a magnitude, so the debit is added
				// and the sign stays '-'. For example, "50.00-" debited 20.00 becomes "70.00-".
				BigDecimal nBalance = oldBalance.add(transactionAmount);
				// Adding keeps the larger scale of the two operands, so "686.00-" debited 14.5
				// gives "700.50", which then gets its sign appended.
				newBalance = nBalance.toString();
				// The '-' goes after the number, keeping the sign-last layout that the parse
				// above, the endsWith tests and the detail reply all rely on.
				newBalance = newBalance + "-";
				// Left-pads to the 25-character layout. BigDecimal.toString keeps the larger
				// scale of the two operands, so 1500.00 is stored as "1500.00".
				int padding = 25 - newBalance.length();
				// Left-pads with spaces: "700.50-" is seven characters, so eighteen spaces are
				// added to reach 25. Text of 25 or more characters gets no padding, because
				// padding is then zero or negative and the loop body never runs.
				for (int i = 0; i < padding; i++)
					newBalance = " " + newBalance;
			} else {
				// For a non-negative balance, 1500.00 debited 200.00 gives "1300.00 ". 100.00
				// debited 250.00 gives -150.00, which is stored as "150.00-" once the minus from
				// BigDecimal.toString is dropped.
				BigDecimal nBalance = oldBalance.subtract(transactionAmount);
				// signum is 0 when the debit empties the account exactly, for example 200.00
				// debited 200.00; that case takes the else branch and is stored as "0.00 " with
				// the non-negative sign character.
				if (nBalance.signum() < 0) {
					newBalance = nBalance.toString().substring(1);
					// The '-' marks the result as overdrawn, the same form the negative branch
					// above detects with endsWith on the next debit from this account.
					newBalance = newBalance + "-";
				} else {
					// A non-negative result keeps its own scale: 2726.00 debited 26.00 gives
					// "2700.00".
					newBalance = nBalance.toString();
					// The trailing space is the non-negative sign; it makes the next credit's
					// endsWith(" ") test on this account choose addition.
					newBalance = newBalance + " ";
				}
				// Same 25-character padding as the negative branch, applied to whichever form was
				// chosen; "2700.00 " is eight characters, so seventeen spaces go in front.
				int padding = 25 - newBalance.length();
				// The loop count is fixed before the loop starts, so the growing string does not
				// change how many spaces are added.
				for (int i = 0; i < padding; i++)
					newBalance = " " + newBalance;
			}

			/* ALTER BALANCE TO ACCOUNT ---------------*/
			finalValue = toAccountAmount.substring(0, toAccountAmount.trim().length());
			// The credit amount is parsed the same way as the debit amount, and it already passed
			// the same parse check before the rows were built, so this step does not fail on its
			// own.
			transactionAmount = new BigDecimal(finalValue.trim());

			// Get the old balance; when both items name the same account, start from the debit result
			accountBalance = toIBANCode.substring(33).equals(fromIBANCode.substring(33)) ? newBalance : (String)balanceTable.get(toIBANCode.substring(33));

			// Same extraction as on the debit side. When both items name one account,
			// accountBalance is the padded newBalance computed above, so the 24-character rule
			// applies to it as well.
			oldSBalance = accountBalance.substring(24 - accountBalance.substring(0,24).trim().length(),24);

			// Unsigned figure again; the trailing character, tested next, decides whether the
			// credit adds to a positive balance or reduces an overdraft.
			oldBalance = new BigDecimal(oldSBalance);

			// Placeholder; each branch replaces it before the put at the end of the posting.
			String newBalance2 = "                       0 ";

			// Add the value
			if (accountBalance.endsWith(" ")) {
				// The ' ' sign marks a non-negative balance, so the credit is added. For example,
				// "1500.00 " credited 200.00 gives "1700.00 ".
				BigDecimal nBalance = oldBalance.add(transactionAmount);
				// Scale follows the operands: "2726.00 " credited 0.5 gives "2726.50".
				newBalance2 = nBalance.toString();
				// The space marks the result as non-negative for the next posting's sign test.
				newBalance2 = newBalance2 + " ";
				// "2726.50 " is eight characters, so seventeen spaces go in front to reach 25.
				int padding = 25 - newBalance2.length();
				for (int i = 0; i < padding; i++)
					newBalance2 = " " + newBalance2;
			} else {
				// For a negative balance, the credit reduces the magnitude. "300.00-" credited
				// 100.00 gives "200.00-". Credited 500.00, it gives -200.00: the overdraft is
				// cleared and "200.00 " is stored with a ' ' sign.
				BigDecimal nBalance = oldBalance.subtract(transactionAmount);
				if (nBalance.signum() < 0) {
					// Drops the minus from BigDecimal.toString; the trailing character carries the
					// sign instead.
					newBalance2 = nBalance.toString().substring(1);
					// The space makes the stored balance non-negative, so the next debit on this
					// account subtracts instead of adding and the next credit adds.
					newBalance2 = newBalance2 + " ";
				} else {
					// A remaining overdraft keeps its magnitude as an unsigned figure, so the next
					// parse reads it back without any sign.
					newBalance2 = nBalance.toString();
					// '-' keeps the balance marked as overdrawn for the next posting's sign test
					// and for the detail reply.
					newBalance2 = newBalance2 + "-";
				}
				// Same padding rule as the other three branches, so every balance written by a
				// posting has the layout the 24-character extraction expects.
				int padding = 25 - newBalance2.length();
				for (int i = 0; i < padding; i++)
					newBalance2 = " " + newBalance2;
			}
			

			// Publish new balances
			balanceTable.put(fromIBANCode.substring(33),newBalance);

			// When both items name the same account, the credit was applied to the debit result,
			// so this put stores a balance that reflects both.
			balanceTable.put(toIBANCode.substring(33),newBalance2);
			
			
			// Success is reported only by this return code; the reply does not include the new
			// balances, so a caller reads them through a later BAPI_BANKACCT_GET_DETAIL call,
			// which concatenates the stored text.
			response.setValue("<E_RETURN T=fS>00</E_RETURN>");
		}

		// Reached only when the chosen branch completed without an exception. The response goes
		// into the context that execute stored in the field, so callRFCModule called directly
		// needs that field set first.
		operationContext.addElement(response);
	} catch (Exception e) {
		// Every failure is traced here at trace level 2 and passed on to the caller; no response
		// element is added.
		Trace.trace(2, e.toString());
		// Rethrows the same exception object, so the caller sees the original type and message
		// after the trace.
		throw e;
	}

}
/**
 * Opens no connection: params is ignored and only a notice is printed, so a caller can run its
 * usual connection step without any backend present.
 */
public void establishConnection(Hashtable params) {
	// Written to standard output rather than through Trace, unlike the error path in
	// callRFCModule.
	System.out.println("** No connection to the SAP System. Dummy CBTF SAP service is being used **");
}
/**
 * Entry point for a call. The context has to be in the field before callRFCModule runs, because
 * every branch except the posting branch reads its inputs from it, and every completed branch adds
 * its response to it; the posting branch reads its items from params.
 */
public void execute(String rfcName, Hashtable params, Context operationContext) throws Exception {
	// The field keeps this context after the call returns, and the next execute replaces it.
	this.operationContext = operationContext;
	// Exceptions from callRFCModule propagate unchanged; they have already been traced there.
	callRFCModule(rfcName, params);
}
/**
 * Returns the field itself, so entries added through it, as initializeMethodFrom does, change this
 * service's definitions directly.
 */
public Hashtable getParamsTable() {
	return paramsTable;
}

	/**
	 Fills the sample balance, currency, name, note and transaction tables,
	 then takes the service name from the tag's "id" attribute and
	 initializes every RFCModule sub-tag.
	 */
	public Object initializeFrom(Tag tag) throws IOException {

		paramsClassName = "";
		// A fresh table drops RFCModule definitions from any earlier initialization before this
		// tag's are read.
		paramsTable = new Hashtable();
		// Seeds balances in the form the posting code reads: a right-aligned figure followed by
		// one sign character, a space for a non-negative balance. put replaces the existing value
		// for each key, so initializing again resets balances changed by postings.
		balanceTable.put("32", "                   15185.00 ");
		balanceTable.put("54", "                   47890.00 ");
		balanceTable.put("55", "                    2331.00 ");
		// The only negative seed. Its trailing '-' makes the first debit from account 56 add to
		// the overdraft and the first credit reduce it.
		balanceTable.put("56", "                     686.00-");
		balanceTable.put("57", "                  139053.00 ");
		balanceTable.put("34", "                   62170.00 ");
		balanceTable.put("51", "                    2726.00 ");
		balanceTable.put("52", "                  559960.00 ");
		balanceTable.put("53", "                   27416.00 ");

		// Currencies drive conversion in the posting branch and match the currency each account
		// shows in the list and detail replies: five DEM accounts (32, 54, 55, 52, 53) and four
		// EUR accounts.
		currencyTable.put("32", "DEM");
		currencyTable.put("54", "DEM");
		currencyTable.put("55", "DEM");
		currencyTable.put("56", "EUR");
		currencyTable.put("57", "EUR");
		currencyTable.put("34", "EUR");
		currencyTable.put("51", "EUR");
		currencyTable.put("52", "DEM");
		currencyTable.put("53", "DEM");

		// Holds each account's IBAN text, inserted into the acnumIban field of rows created by
		// postings; lookups use the same two-character suffix as the other tables.
		internationalNameTable.put("32", "DE17200411110000000032");
		internationalNameTable.put("54", "DE05200411110000000054");
		internationalNameTable.put("55", "DE75200411110000000055");
		internationalNameTable.put("56", "DE48200411110000000056");
		internationalNameTable.put("57", "DE21200411110000000057");
		internationalNameTable.put("34", "DE60200411110000000034");
		internationalNameTable.put("51", "DE86200411110000000051");
		internationalNameTable.put("52", "DE59200411110000000052");
		internationalNameTable.put("53", "DE32200411110000000053");

		// Note rows are stored as finished responseRow strings so the list branch can concatenate
		// them unchanged. Each seeded note's docno equals the docno of a credit row in the same
		// account, the same link a posting creates between its credit row and its note.
		notesTable.put("32", new Vector());
		((Vector) notesTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>Unterhalt</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>11</docno>"
				+ "</responseRow>");
		((Vector) notesTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>tyutyu ioiop hjkhjk piiui</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>318</docno>"
				+ "</responseRow>");
		((Vector) notesTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>payment for my cup final tickets</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>336</docno>"
				+ "</responseRow>");
		((Vector) notesTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>payment for my cup final tickets</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>338</docno>"
				+ "</responseRow>");

		// Account 54 gets four notes, each tied by docno to one of its credit rows seeded below;
		// its other credit rows have no note.
		notesTable.put("54", new Vector());
		((Vector) notesTable.get("54")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>Bill payment from account 34 to account 54</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>306</docno>"
				+ "</responseRow>");
		((Vector) notesTable.get("54")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>First transaction of the day</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>314</docno>"
				+ "</responseRow>");
		((Vector) notesTable.get("54")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>transfer from 32 to 54 - 123euro</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>328</docno>"
				+ "</responseRow>");
		((Vector) notesTable.get("54")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>This is a transfer of 111 DEM from account 32</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>344</docno>"
				+ "</responseRow>");

		// A new vector replaces any earlier one, so re-initialization drops notes that postings
		// added to account 55.
		notesTable.put("55", new Vector());
		((Vector) notesTable.get("55")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>bill payment from account 34 to account 55</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>310</docno>"
				+ "</responseRow>");

		// Account 56 has one note, matching its single credit row, docno 330.
		notesTable.put("56", new Vector());
		((Vector) notesTable.get("56")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>\u00b1o\u00b1o</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>330</docno>"
				+ "</responseRow>");

		// Account 57's three notes match its three credit rows by docno: 304, 340 and 362.
		notesTable.put("57", new Vector());
		((Vector) notesTable.get("57")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>Transfer for holiday money</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>304</docno>"
				+ "</responseRow>");
		((Vector) notesTable.get("57")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>to buy a watch</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>340</docno>"
				+ "</responseRow>");
		((Vector) notesTable.get("57")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>whitcombe</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>362</docno>"
				+ "</responseRow>");

		// Account 34's two notes link to its credit rows 17 and 282; its other credit rows have no
		// note.
		notesTable.put("34", new Vector());
		((Vector) notesTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>Unterhalt</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>17</docno>"
				+ "</responseRow>");
		((Vector) notesTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>This is a transfer from account 51 to account 34</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>282</docno>"
				+ "</responseRow>");

		// Account 51's four notes link to four of its six credit rows.
		notesTable.put("51", new Vector());
		((Vector) notesTable.get("51")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>This is a transfer of 12 DM</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>288</docno>"
				+ "</responseRow>");
		((Vector) notesTable.get("51")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>Bill payment transfer from account 32 to account 51</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>300</docno>"
				+ "</responseRow>");
		((Vector) notesTable.get("51")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>from 34 to 51, amount 33 euro</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>346</docno>"
				+ "</responseRow>");
		((Vector) notesTable.get("51")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>DONE AT SAPPHIRE 99</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>352</docno>"
				+ "</responseRow>");

		// Account 52 starts with an empty vector, which still has to exist because the list branch
		// calls elements on the notes vector of every account queried.
		notesTable.put("52", new Vector());

		// Account 53's single note matches its credit row 358; its other credit row, 298, has
		// none.
		notesTable.put("53", new Vector());
		((Vector) notesTable.get("53")).addElement(
			"<responseRow T=kC>"
				+ "<notno T=fI>1</notno>"
				+ "<posno T=fI>1</posno>"
				+ "<paymNote T=fS>brandauer</paymNote>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<docno T=fI>358</docno>"
				+ "</responseRow>");

		// Transaction rows are finished responseRow strings. The list branch finds the date by
		// searching for the datePost tag, so each row keeps exactly one datePost with a
		// 17-character value in the parsing pattern. aAmount is in the account currency, acur, and
		// tAmount in the transfer currency, tcur, the same split postings write.
		transactionTable.put("54", new Vector());
		((Vector) transactionTable.get("54")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>23.47</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE05200411110000000054</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>12.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>12.00</naAmount>"
				+ "<docno T=fI>294</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000054</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("54")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>1955.83</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE05200411110000000054</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>1000.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>1000.00</naAmount>"
				+ "<docno T=fI>306</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000054</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("54")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>2347.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE05200411110000000054</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>1200.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>1200.00</naAmount>"
				+ "<docno T=fI>308</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000054</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("54")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>120000.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>03/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>04/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE05200411110000000054</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>120000.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>61355.03</naAmount>"
				+ "<docno T=fI>314</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000054</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("54")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>240.57</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>03/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>04/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE05200411110000000054</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>123.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>123.00</naAmount>"
				+ "<docno T=fI>328</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000054</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("54")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>111.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>04/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>05/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE05200411110000000054</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>111.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>56.75</naAmount>"
				+ "<docno T=fI>344</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000054</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");

		// Account 32 has the longest history, and all its rows carry acur DEM. Debit rows end
		// aAmount, tAmount and naAmount with '-', the convention the posting branch also uses for
		// rows it creates.
		transactionTable.put("32", new Vector());
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS>00000000000000000000000000000000031</refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>2400.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>09/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS>BERGER ANNA, Frankfurt / Main</refName>"
				+ "<dateValue T=fd>10/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>2400.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS>DE44200411110000000031</refIban>"
				+ "<butxt T=fS>\u00dcberweisung</butxt>"
				+ "<refBanks T=fS>DE</refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS>20041111</refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>1227.10</naAmount>"
				+ "<docno T=fI>11</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>1</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS>00000000000000000000000000000000042</refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>2000.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>09/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS>KRAUSE LENA, Saarbr\u00fccken</refName>"
				+ "<dateValue T=fd>10/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>2000.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS>DE38200411110000000042</refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS>DE</refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS>20041111</refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>1022.58-</naAmount>"
				+ "<docno T=fI>43</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>1</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>195.58-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>100.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>100.00-</naAmount>"
				+ "<docno T=fI>59</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>2</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>195.58-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>100.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>100.00-</naAmount>"
				+ "<docno T=fI>61</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>2</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>915.33-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>468.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>468.00-</naAmount>"
				+ "<docno T=fI>63</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>2</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>915.33-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>468.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>468.00-</naAmount>"
				+ "<docno T=fI>65</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>2</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>915.33-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>468.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>468.00-</naAmount>"
				+ "<docno T=fI>67</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>586.75-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>300.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>300.00-</naAmount>"
				+ "<docno T=fI>69</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>586.75-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>300.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>300.00-</naAmount>"
				+ "<docno T=fI>71</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>586.75-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>300.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>300.00-</naAmount>"
				+ "<docno T=fI>73</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>586.75-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>300.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>300.00-</naAmount>"
				+ "<docno T=fI>75</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>586.75-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>300.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>300.00-</naAmount>"
				+ "<docno T=fI>77</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>586.75-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>300.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>300.00-</naAmount>"
				+ "<docno T=fI>79</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>586.75-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>300.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>300.00-</naAmount>"
				+ "<docno T=fI>81</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>586.75-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>300.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>300.00-</naAmount>"
				+ "<docno T=fI>83</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>586.75-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>300.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>300.00-</naAmount>"
				+ "<docno T=fI>85</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>303.15-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>155.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>155.00-</naAmount>"
				+ "<docno T=fI>87</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>352.05</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>180.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>\u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>180.00</naAmount>"
				+ "<docno T=fI>89</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>352.05</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>180.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>\u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>180.00</naAmount>"
				+ "<docno T=fI>91</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>352.05</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>12/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>180.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>\u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>180.00</naAmount>"
				+ "<docno T=fI>93</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>352.05</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>180.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>\u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>180.00</naAmount>"
				+ "<docno T=fI>95</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>434.19-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>222.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>222.00-</naAmount>"
				+ "<docno T=fI>96</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>240.57-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>123.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>123.00-</naAmount>"
				+ "<docno T=fI>111</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>246.43</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>126.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>\u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>126.00</naAmount>"
				+ "<docno T=fI>113</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>242.52-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>124.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>124.00-</naAmount>"
				+ "<docno T=fI>115</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>244.48-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>11/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>12/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>125.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>125.00-</naAmount>"
				+ "<docno T=fI>121</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>244.48</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>06/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>07/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>125.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>\u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>125.00</naAmount>"
				+ "<docno T=fI>122</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>244.48</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>06/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>07/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>125.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>\u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>125.00</naAmount>"
				+ "<docno T=fI>124</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>254.26-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>16/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>130.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>130.00-</naAmount>"
				+ "<docno T=fI>129</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>434.19-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>16/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>222.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>222.00-</naAmount>"
				+ "<docno T=fI>130</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>195.58-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>16/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>100.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>100.00-</naAmount>"
				+ "<docno T=fI>133</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>254.26-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/02/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>16/02/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>130.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>130.00-</naAmount>"
				+ "<docno T=fI>257</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>23.47-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>12.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>12.00-</naAmount>"
				+ "<docno T=fI>293</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>100.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>100.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>51.13-</naAmount>"
				+ "<docno T=fI>303</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>1955.83-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>1000.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>1000.00-</naAmount>"
				+ "<docno T=fI>305</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>2347.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>1200.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>1200.00-</naAmount>"
				+ "<docno T=fI>307</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>1955.83-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>1000.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>1000.00-</naAmount>"
				+ "<docno T=fI>309</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>217.10</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>03/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>04/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>111.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>111.00</naAmount>"
				+ "<docno T=fI>318</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>240.57-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>03/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>04/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>123.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>123.00-</naAmount>"
				+ "<docno T=fI>327</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>114.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>03/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>04/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>114.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>58.29-</naAmount>"
				+ "<docno T=fI>329</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>97.79</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>04/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>05/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>50.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>50.00</naAmount>"
				+ "<docno T=fI>336</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>97.79</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>04/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>05/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>50.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>50.00</naAmount>"
				+ "<docno T=fI>338</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("32")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>111.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>04/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>05/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE17200411110000000032</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>111.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>56.75-</naAmount>"
				+ "<docno T=fI>343</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000032</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		// Account 55 starts with one credit row and three debit rows, all with acur DEM.
		transactionTable.put("55", new Vector());
		((Vector) transactionTable.get("55")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>1955.83</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE75200411110000000055</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>1000.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>1000.00</naAmount>"
				+ "<docno T=fI>310</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000055</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("55")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>97.79-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>04/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>05/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE75200411110000000055</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>50.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>50.00-</naAmount>"
				+ "<docno T=fI>335</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000055</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("55")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>97.79-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>04/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>05/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE75200411110000000055</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>50.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>50.00-</naAmount>"
				+ "<docno T=fI>337</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000055</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("55")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>54.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>04/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>05/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE75200411110000000055</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>54.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>27.61-</naAmount>"
				+ "<docno T=fI>339</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000055</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		// Account 56 is EUR, so its rows carry acur EUR. Its debit row 361 pairs with credit row
		// 362 on account 57, consecutive numbers just as a posting gives its debit and credit
		// rows.
		transactionTable.put("56", new Vector());
		((Vector) transactionTable.get("56")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>58.29</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>03/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>04/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE48200411110000000056</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>114.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>114.00</naAmount>"
				+ "<docno T=fI>330</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000056</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("56")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>456.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>05/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>06/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE48200411110000000056</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>456.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>891.86-</naAmount>"
				+ "<docno T=fI>361</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000056</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		// Account 57's rows; the debit 317 pairs with credit 318 on account 32 for the same 111.00
		// EUR transfer, converted on the DEM side.
		transactionTable.put("57", new Vector());
		((Vector) transactionTable.get("57")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>51.13</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE21200411110000000057</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>100.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>100.00</naAmount>"
				+ "<docno T=fI>304</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000057</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("57")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>61355.03-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>03/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>04/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE21200411110000000057</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>120000.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>120000.00-</naAmount>"
				+ "<docno T=fI>313</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000057</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("57")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>63122.05-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>03/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>04/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE21200411110000000057</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>123456.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>123456.00-</naAmount>"
				+ "<docno T=fI>315</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000057</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("57")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>111.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>03/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>04/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE21200411110000000057</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>111.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>217.10-</naAmount>"
				+ "<docno T=fI>317</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000057</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("57")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>27.61</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>04/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>05/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE21200411110000000057</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>54.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>54.00</naAmount>"
				+ "<docno T=fI>340</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000057</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("57")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>456.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>05/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>06/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE21200411110000000057</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>456.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>891.86</naAmount>"
				+ "<docno T=fI>362</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000057</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		// Account 34 holds the only seeded row with trnstype 2010, a positive cash entry; the list
		// branch returns it like any other row, since it filters by date alone.
		transactionTable.put("34", new Vector());
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS>00000000000000000000000000000000047</refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>1840.65-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>09/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS>WAGNER EVA, Mainz</refName>"
				+ "<dateValue T=fd>10/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>3600.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS>DE97200411110000000047</refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS>DE</refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS>20041111</refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>3600.00-</naAmount>"
				+ "<docno T=fI>14</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>1</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS>00000000000000000000000000000000035</refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>4000.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>09/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS>BEISPIEL BAU GMBH, Celle</refName>"
				+ "<dateValue T=fd>10/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>4000.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS>DE33200411110000000035</refIban>"
				+ "<butxt T=fS>\u00dcberweisung</butxt>"
				+ "<refBanks T=fS>DE</refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS>20041111</refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>7823.32</naAmount>"
				+ "<docno T=fI>17</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>1</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS>00000000000000000000000000000000043</refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>1022.58-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>09/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS>HOFFMANN PETER, Dresden</refName>"
				+ "<dateValue T=fd>10/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>2000.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS>DE11200411110000000043</refIban>"
				+ "<butxt T=fS>GS \u00dcberweisung</butxt>"
				+ "<refBanks T=fS>DE</refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS>20041111</refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>2000.00-</naAmount>"
				+ "<docno T=fI>47</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>1</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>150.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>150.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Barauszahlung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>2010</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>293.37</naAmount>"
				+ "<docno T=fI>224</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>500.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>500.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>\u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>977.92</naAmount>"
				+ "<docno T=fI>228</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>2.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>12/01/98/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>13/01/98/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>2.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>\u00dcberweisung</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>3.91</naAmount>"
				+ "<docno T=fI>230</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>11.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>27/04/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>28/04/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>11.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>21.51-</naAmount>"
				+ "<docno T=fI>279</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>11.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>27/04/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>28/04/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>11.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>21.51</naAmount>"
				+ "<docno T=fI>282</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>6.14-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>29/04/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>30/04/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>12.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>12.00-</naAmount>"
				+ "<docno T=fI>287</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>300.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>30/04/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>01/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>300.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>586.75-</naAmount>"
				+ "<docno T=fI>291</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>20.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>20.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>39.12-</naAmount>"
				+ "<docno T=fI>295</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>62.38-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>122.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>122.00-</naAmount>"
				+ "<docno T=fI>297</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>10000.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>10000.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>19558.30-</naAmount>"
				+ "<docno T=fI>299</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>33.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>05/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>06/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>33.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>64.54-</naAmount>"
				+ "<docno T=fI>345</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("34")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>3412.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>05/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>06/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE60200411110000000034</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>3412.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>6673.29-</naAmount>"
				+ "<docno T=fI>351</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000034</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		// Account 51's rows pair with account 34's by consecutive docno, for example debit 279 on
		// 34 and credit 280 on 51 for 11.00 EUR.
		transactionTable.put("51", new Vector());
		((Vector) transactionTable.get("51")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>11.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>27/04/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>28/04/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE86200411110000000051</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>11.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>21.51</naAmount>"
				+ "<docno T=fI>280</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000051</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("51")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>11.00-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>27/04/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>28/04/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE86200411110000000051</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>11.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>21.51-</naAmount>"
				+ "<docno T=fI>281</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000051</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("51")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>6.14</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>29/04/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>30/04/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE86200411110000000051</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>12.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>12.00</naAmount>"
				+ "<docno T=fI>288</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000051</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("51")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>300.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>30/04/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>01/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE86200411110000000051</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>300.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>586.75</naAmount>"
				+ "<docno T=fI>292</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000051</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("51")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>10000.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE86200411110000000051</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>10000.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>19558.30</naAmount>"
				+ "<docno T=fI>300</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000051</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("51")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>33.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>05/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>06/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE86200411110000000051</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>33.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>64.54</naAmount>"
				+ "<docno T=fI>346</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000051</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("51")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>3412.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>05/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>06/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE86200411110000000051</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>3412.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>6673.29</naAmount>"
				+ "<docno T=fI>352</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000051</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("51")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>DEM</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>877.89-</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>05/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>06/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE86200411110000000051</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>1717.00-</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Cred. bank transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>EUR</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>5110</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>1717.00-</naAmount>"
				+ "<docno T=fI>357</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000051</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		// Account 52 has one seeded row, credit 296, paired with debit 295 on account 34.
		transactionTable.put("52", new Vector());
		((Vector) transactionTable.get("52")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>39.12</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE59200411110000000052</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>EUR</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>20.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>20.00</naAmount>"
				+ "<docno T=fI>296</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000052</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		// Account 53's two credits, 298 and 358, pair with debit 297 on account 34 and debit 357
		// on account 51.
		transactionTable.put("53", new Vector());
		((Vector) transactionTable.get("53")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>122.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>02/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>03/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE32200411110000000053</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>122.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>62.38</naAmount>"
				+ "<docno T=fI>298</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000053</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");
		((Vector) transactionTable.get("53")).addElement(
			"<responseRow T=kC>"
				+ "<bankl T=fS>20041111</bankl>"
				+ "<nacur T=fS>EUR</nacur>"
				+ "<refAcext T=fS></refAcext>"
				+ "<exchngrate T=fS>  0.00000</exchngrate>"
				+ "<naCharge T=fS>0.00</naCharge>"
				+ "<aAmount T=fS>1717.00</aAmount>"
				+ "<itemstatus T=fS>03</itemstatus>"
				+ "<posno T=fI>1</posno>"
				+ "<datePost T=fd>05/05/99/12/00/00</datePost>"
				+ "<reversePs T=fI>0</reversePs>"
				+ "<accstatno T=fI>0</accstatno>"
				+ "<refName T=fS></refName>"
				+ "<dateValue T=fd>06/05/99/12/00/00</dateValue>"
				+ "<accstatdat T=fd>17/08/94/12/12/55</accstatdat>"
				+ "<acnumIban T=fS>DE32200411110000000053</acnumIban>"
				+ "<aCharge T=fS>0.00</aCharge>"
				+ "<tcur T=fS>DEM</tcur>"
				+ "<reverseNo T=fI>0</reverseNo>"
				+ "<tAmount T=fS>1717.00</tAmount>"
				+ "<xreverse T=fS></xreverse>"
				+ "<refIban T=fS></refIban>"
				+ "<butxt T=fS>Account transfer</butxt>"
				+ "<refBanks T=fS></refBanks>"
				+ "<acur T=fS>DEM</acur>"
				+ "<refBankl T=fS></refBankl>"
				+ "<tCharge T=fS>0.00</tCharge>"
				+ "<trnstype T=fS>0150</trnstype>"
				+ "<bkkrs T=fS>DEB0</bkkrs>"
				+ "<naAmount T=fS>877.89</naAmount>"
				+ "<docno T=fI>358</docno>"
				+ "<chequeNo T=fS></chequeNo>"
				+ "<accstYear T=fI>0</accstYear>"
				+ "<banks T=fS>DE</banks>"
				+ "<itemcnt T=fI>0</itemcnt>"
				+ "<acnumExt T=fS>00000000000000000000000000000000053</acnumExt>"
				+ "<refnoCr T=fS></refnoCr>"
				+ "</responseRow>");

		// After seeding, the tag's own attributes are scanned; only id is used, and it becomes the
		// service name. Without an id attribute the name is left as it was.
		Enumeration attrEnum = tag.getAttrList().elements();
		while (attrEnum.hasMoreElements()) {
			TagAttribute attr = (TagAttribute) attrEnum.nextElement();
			// Exact, case-sensitive match; other attributes are ignored.
			if (attr.getName().equals("id")) {
				this.setName((String) attr.getValue());
			}
		}
		// Only RFCModule sub-tags are read, each becoming one SAPMethod entry in paramsTable
		// through initializeMethodFrom; other sub-tags are skipped.
		Enumeration subTagsEnum = tag.getSubTags().elements();
		Object obj = null;
		while (subTagsEnum.hasMoreElements()) {
			Tag t = (Tag) subTagsEnum.nextElement();
			// Null entries in the sub-tag list are skipped before getName is called on them.
			if (t != null && t.getName().equals("RFCModule")) {
				// Definitions are loaded after every table is seeded, so an exception here leaves
				// seeded tables but an incomplete paramsTable.
				initializeMethodFrom(t);
			}
		}
		// Returns this service, so the caller gets the initialized instance itself.
		return this;
	}



	/**
	 * Turns one RFCModule tag into an SAPMethod: the id attribute names and creates the method,
	 * exportParameter and importParameter sub-tags add entries to its two tables, and the method
	 * is stored in paramsTable under the id.
	 */
	public Object initializeMethodFrom(Tag aTag) throws java.io.IOException {
		// Stays null until an id attribute is seen; the final put checks it.
		SAPMethod thisMethod = null;
		String key=null;
		Enumeration e = aTag.getAttrList().elements();
		while (e.hasMoreElements()) { 
			TagAttribute a = (TagAttribute)e.nextElement();
			// If id appears more than once, each occurrence creates a new method and the last one
			// is kept.
			if ( a.getName().equals("id") ) 
			{
				key =(String)a.getValue(); 
				// The method exists before the sub-tags are read, because the parameter setters
				// add entries to this object's tables.
				thisMethod = new SAPMethod(key);
			}
		}

		Enumeration enum1 = aTag.getSubTags().elements();   
		Tag thistag = null;

		// Sub-tags are handled in document order, and names other than the two parameter kinds are
		// ignored.
		while (enum1.hasMoreElements() ) {
			thistag = (Tag)enum1.nextElement();
			// The setters return the method they were given, so the reassignment keeps the same
			// reference.
			if (thistag!= null)
				if ( thistag.getName().equals("exportParameter") )  
					thisMethod = setMethodExportParamsFrom(thistag, thisMethod);

			if (thistag != null && thistag.getName().equals("importParameter") )  
			thisMethod = setMethodImportParamsFrom(thistag, thisMethod);
		}
		// The entry is stored only when an id attribute created a method.
		if (thisMethod != null)
			getParamsTable().put(key, thisMethod);

		// Returns the service, not the method; the method is reached only through paramsTable.
		return this;
	}

	/**
	 * Reads one exportParameter tag's id and type attributes and records the type under the id in
	 * the method's export table. type starts as "", so a tag without a type attribute records an
	 * empty type.
	 */
	public SAPMethod setMethodExportParamsFrom(Tag aTag, SAPMethod newMethod) {
		String key=null, type= "";
		Enumeration e = aTag.getAttrList().elements();
		while (e.hasMoreElements()) { 
			TagAttribute a = ( TagAttribute)e.nextElement();                         
			// A repeated id or type attribute overwrites the earlier value, so the last one in
			// attribute order is used.
			if ( a.getName().equals("id") )  
				key =(String)a.getValue();
			else
				if ( a.getName().equals("type") )  
					type =(String)a.getValue();
		}
		if (type != null)
			newMethod.getExportParamsTable().put(key,type );
		// Returns the same object it received, so the caller's reassignment does not change which
		// method is being filled.
		return newMethod;
	}

	/**
	 * Same procedure as for exports, but entries go to the import table; keeping the two tables
	 * apart lets toStrings write them back as exportParameter and importParameter tags.
	 */
	public SAPMethod setMethodImportParamsFrom(Tag aTag, SAPMethod newMethod) {
		String key=null, type= "";
		Enumeration e = aTag.getAttrList().elements();
		while (e.hasMoreElements()) { 
			TagAttribute a = ( TagAttribute)e.nextElement();                         
			// As in the export setter, the last id and type attributes win.
			if ( a.getName().equals("id") )  
				key =(String)a.getValue();
			else
				if ( a.getName().equals("type") )  
					type =(String)a.getValue();
		}
		if (type != null)
			newMethod.getImportParamsTable().put(key,type );
		return newMethod; 
	}



	/**
	 * Writes the service back as tag lines: an opening tag with id set to the service name, one
	 * RFCModule block per paramsTable key with its export lines before its import lines, and a
	 * closing tag. The element and attribute names are the ones initializeFrom and
	 * initializeMethodFrom read.
	 */
	public com.ibm.dse.base.Vector toStrings() { 

		String aTagString;
		com.ibm.dse.base.Vector aVector;
		aVector = new com.ibm.dse.base.Vector();
		// The opening tag is built in pieces: tag name, then the id attribute, then the closing
		// bracket added when the line is stored.
		aTagString = "<" + getTagName() + " ";
		aTagString = JavaExtensions.addAttribute(aTagString, "id", getName());
		aVector.addElement(aTagString + ">");
		// One block per stored method, keyed by the id it was read with.
		for (Enumeration e = getParamsTable().keys(); e.hasMoreElements();) { 
			String thiskey = (String)e.nextElement();
			// The id is written without quotes, exactly as stored.
			aVector.addElement("<RFCModule id=" + thiskey + " >");
			// The method is fetched from paramsTable again for each line rather than held in a
			// variable; every fetch returns the same method.
			for (Enumeration eexport = ((SAPMethod)getParamsTable().get(thiskey)).getExportParamsTable() .keys(); 
			eexport.hasMoreElements();) 
			{
				String thisExportsKey  =(String) eexport.nextElement();
				// Each parameter line is a self-contained tag ending in " >" with no closing
				// element. The type is written as stored, so an empty type gives "type= >".
				aVector.addElement("<exportParameter id=" + thisExportsKey +
						" type=" + ((SAPMethod)getParamsTable().get(thiskey)).getExportParamsTable().get(thisExportsKey)+" >" );
			}
			// Import lines follow all export lines of the same method.
			for (Enumeration ee = ((SAPMethod)getParamsTable().get(thiskey)).getImportParamsTable() .keys(); 
			ee.hasMoreElements();) 
			{
				String thisImportsKey  =(String)ee.nextElement();
				aVector.addElement("<importParameter id=" + thisImportsKey +
						" type=" + ((SAPMethod)getParamsTable().get(thiskey)).getImportParamsTable().get(thisImportsKey)+" >" );
			}
			// Closes the method block after both parameter lists.
			aVector.addElement("</RFCModule>" );
		}
		// Closing tag for the service, using the same getTagName value as the opening line.
		aVector.addElement("</" + getTagName() + ">" );
		// tabulate is applied once, to the finished vector, after every line has been added.
		aVector.tabulate();
		return aVector;
	}  
}
