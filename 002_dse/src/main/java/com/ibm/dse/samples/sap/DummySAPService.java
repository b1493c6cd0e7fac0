package com.ibm.dse.samples.sap;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Trace;
import com.ibm.dse.base.Vector;
import com.ibm.dse.gui.EuroConverter;
import com.ibm.dse.services.sap.SAPServiceInterface;

import java.io.IOException;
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

	try {
		DataField response = new DataField();
		response.setName("SAPSystemSimulatedResponse");

		// Each known partner has its own check. Any other partner leaves the response value unset,
		// yet the response is still added at the end. A null ZPARTNER throws NullPointerException,
		// which is caught below.
		if (rfcName.equals("Z_BCA_BAPI_BUPA_GET_DETAIL")) {
			if ((operationContext.getValueAt("importParameters.ZPARTNER").equals("0000001000"))) {
				response.setValue("<ZJOBGR T=fS>Technician                    </ZJOBGR><E_RC T=fS>0 </E_RC><ZBUT000 T=kC><titleAca2 T=fS></titleAca2><emplo T=fS>Daimler CHRYSLER AG</emplo><titleAca1 T=fS>0001</titleAca1><buSort2 T=fS>SINDELFINGEN</buSort2><buSort1 T=fS>BRANDT</buSort1><bpext T=fS>R83JD92JDJ</bpext><chdat T=fd>08/04/99/12/00/00</chdat><marst T=fS>1</marst><buGroup T=fS>DE01</buGroup><crusr T=fS>TESTUSR1</crusr><nameLast T=fS>Brandt</nameLast><augrp T=fS></augrp><nameFirst T=fS>Jonas</nameFirst><name1Text T=fS>Mr. Dr. Jonas Brandt</name1Text><birthdt T=fd>02/12/53/12/00/00</birthdt><natio T=fS>DE</natio><chtim T=fd>01/01/70/02/50/21</chtim><partgrptyp T=fS></partgrptyp><nameLast2 T=fS></nameLast2><legalEnty T=fS></legalEnty><nameOrg4 T=fS></nameOrg4><nameOrg3 T=fS></nameOrg3><nameOrg2 T=fS></nameOrg2><nameOrg1 T=fS></nameOrg1><mcName2 T=fS>JONAS</mcName2><type T=fS>1</type><mcName1 T=fS>BRANDT</mcName1><cntax T=fS>DE</cntax><prefix2 T=fS></prefix2><prefix1 T=fS></prefix1><nameGrp2 T=fS></nameGrp2><nameGrp1 T=fS></nameGrp1><partner T=fS>0000001000</partner><chusr T=fS>TESTUSR2</chusr><crdat T=fd>25/09/98/12/00/00</crdat><indSector T=fS></indSector><deathdt T=fd>17/08/94/12/12/55</deathdt><perno T=fI>12345</perno><title T=fS>0002</title><xsexm T=fS>X</xsexm><xblck T=fS></xblck><client T=fS>100</client><source T=fS></source><jobgr T=fS>0003</jobgr><xsexf T=fS></xsexf><bpkind T=fS></bpkind><kbanks T=fS>DE</kbanks><nickname T=fS></nickname><birthpl T=fS>Gomadingen</birthpl><titleRoyl T=fS></titleRoyl><kbankl T=fS>20041111</kbankl><crtim T=fd>01/01/70/11/43/09</crtim><cndsc T=fS>DE</cndsc><xdele T=fS></xdele></ZBUT000><importParameters T=kC><ZPARTNER T=fS>0000001000</ZPARTNER></importParameters><ZTITLE_ACA1 T=fS>                                        </ZTITLE_ACA1><ZADRC T=iC><responseRow T=kC><poBoxLoc T=fS></poBoxLoc><languCrea T=fS></languCrea><faxNumber T=fS>01234-5678901</faxNumber><telNumber T=fS>01234-567890</telNumber><strSuppl3 T=fS></strSuppl3><strSuppl2 T=fS></strSuppl2><strSuppl1 T=fS></strSuppl1><cityCode2 T=fS></cityCode2><transpzone T=fS></transpzone><region T=fS>08</region><sortPhn T=fS></sortPhn><poBoxReg T=fS></poBoxReg><building T=fS></building><persAddr T=fS></persAddr><addrnumber T=fS>0000011372</addrnumber><postalarea T=fS></postalarea><addressId T=fS></addressId><chckstatus T=fS></chckstatus><city2 T=fS></city2><city1 T=fS>Sindelfingen</city1><poBox T=fS></poBox><telExtens T=fS></telExtens><flagcomm9 T=fS></flagcomm9><flagcomm8 T=fS></flagcomm8><flagcomm7 T=fS></flagcomm7><nameCo T=fS></nameCo><flagcomm6 T=fS>X</flagcomm6><mcCity1 T=fS>SINDELFINGEN</mcCity1><flagcomm5 T=fS></flagcomm5><faxExtens T=fS></faxExtens><flagcomm4 T=fS></flagcomm4><poBoxCty T=fS></poBoxCty><flagcomm3 T=fS>X</flagcomm3><name4 T=fS></name4><flagcomm2 T=fS>X</flagcomm2><name3 T=fS></name3><name2 T=fS></name2><houseNum3 T=fS></houseNum3><name1 T=fS></name1><houseNum2 T=fS></houseNum2><houseNum1 T=fS>44</houseNum1><sort2 T=fS></sort2><sort1 T=fS></sort1><mcName1 T=fS></mcName1><roomnumber T=fS></roomnumber><addrGroup T=fS>BP</addrGroup><nation T=fS></nation><taxjurcode T=fS></taxjurcode><floor T=fS></floor><dateTo T=fd>31/12/99/12/00/00</dateTo><poBoxNum T=fS></poBoxNum><postCode3 T=fS></postCode3><streetcode T=fS></streetcode><postCode2 T=fS></postCode2><postCode1 T=fS>71069</postCode1><cityCode T=fS></cityCode><addrorigin T=fS></addrorigin><extension2 T=fS></extension2><location T=fS></location><extension1 T=fS></extension1><mcStreet T=fS>MUSTERSTR.</mcStreet><title T=fS></title><citypCode T=fS></citypCode><client T=fS>100</client><country T=fS>DE</country><langu T=fS>E</langu><street T=fS>Musterstr.</street><dateFrom T=fd>01/01/01/12/00/00</dateFrom><defltComm T=fS></defltComm><nameText T=fS></nameText><timeZone T=fS>CET</timeZone><streetabbr T=fS></streetabbr></responseRow></ZADRC><BAPIName T=fS>Z_BCA_BAPI_BUPA_GET_DETAIL</BAPIName><operationFormat T=fS>myBupaGetDetailFormat</operationFormat><ZMARST T=fS>single              </ZMARST><ZTITLE T=fS>Mr.                 </ZTITLE>");
			}
			
			if ((operationContext.getValueAt("importParameters.ZPARTNER").equals("0000001001"))) {
				response.setValue("<ZJOBGR T=fS>Snr. Vice President           </ZJOBGR><E_RC T=fS>0 </E_RC><ZBUT000 T=kC><titleAca2 T=fS></titleAca2><emplo T=fS>IBM Deutschland AG</emplo><titleAca1 T=fS>0002</titleAca1><buSort2 T=fS>BADEN-WÜRTTEMBERG</buSort2><buSort1 T=fS>VOGT</buSort1><bpext T=fS>453HUIRWERW</bpext><chdat T=fd>15/04/99/12/00/00</chdat><marst T=fS>2</marst><buGroup T=fS>DE01</buGroup><crusr T=fS>TESTUSR1</crusr><nameLast T=fS>Vogt</nameLast><augrp T=fS></augrp><nameFirst T=fS>Lena</nameFirst><name1Text T=fS>Ms. Professor Lena Vogt</name1Text><birthdt T=fd>02/12/73/12/00/00</birthdt><natio T=fS>DE</natio><chtim T=fd>01/01/70/11/46/28</chtim><partgrptyp T=fS></partgrptyp><nameLast2 T=fS>Brandt</nameLast2><legalEnty T=fS></legalEnty><nameOrg4 T=fS></nameOrg4><nameOrg3 T=fS></nameOrg3><nameOrg2 T=fS></nameOrg2><nameOrg1 T=fS></nameOrg1><mcName2 T=fS>LENA</mcName2><type T=fS>1</type><mcName1 T=fS>VOGT</mcName1><cntax T=fS>DE</cntax><prefix2 T=fS></prefix2><prefix1 T=fS></prefix1><nameGrp2 T=fS></nameGrp2><nameGrp1 T=fS></nameGrp1><partner T=fS>0000001001</partner><chusr T=fS>TESTUSR2</chusr><crdat T=fd>25/09/98/12/00/00</crdat><indSector T=fS></indSector><deathdt T=fd>17/08/94/12/12/55</deathdt><perno T=fI>0</perno><title T=fS>0001</title><xsexm T=fS></xsexm><xblck T=fS></xblck><client T=fS>100</client><source T=fS></source><jobgr T=fS>0002</jobgr><xsexf T=fS>X</xsexf><bpkind T=fS></bpkind><kbanks T=fS>DE</kbanks><nickname T=fS></nickname><birthpl T=fS>Trailfingen</birthpl><titleRoyl T=fS></titleRoyl><kbankl T=fS>3076536</kbankl><crtim T=fd>01/01/70/11/52/08</crtim><cndsc T=fS>DE</cndsc><xdele T=fS></xdele></ZBUT000><importParameters T=kC><ZPARTNER T=fS>0000001001</ZPARTNER></importParameters><ZTITLE_ACA1 T=fS>                                        </ZTITLE_ACA1><ZADRC T=iC><responseRow T=kC><poBoxLoc T=fS></poBoxLoc><languCrea T=fS></languCrea><faxNumber T=fS>012-345</faxNumber><telNumber T=fS>012-345</telNumber><strSuppl3 T=fS></strSuppl3><strSuppl2 T=fS></strSuppl2><strSuppl1 T=fS></strSuppl1><cityCode2 T=fS></cityCode2><transpzone T=fS></transpzone><region T=fS>08</region><sortPhn T=fS></sortPhn><poBoxReg T=fS></poBoxReg><building T=fS></building><persAddr T=fS></persAddr><addrnumber T=fS>0000011373</addrnumber><postalarea T=fS></postalarea><addressId T=fS></addressId><chckstatus T=fS></chckstatus><city2 T=fS></city2><city1 T=fS>Stuttgart</city1><poBox T=fS></poBox><telExtens T=fS></telExtens><flagcomm9 T=fS></flagcomm9><flagcomm8 T=fS></flagcomm8><flagcomm7 T=fS></flagcomm7><nameCo T=fS></nameCo><flagcomm6 T=fS></flagcomm6><mcCity1 T=fS>STUTTGART</mcCity1><flagcomm5 T=fS></flagcomm5><faxExtens T=fS></faxExtens><flagcomm4 T=fS></flagcomm4><poBoxCty T=fS></poBoxCty><flagcomm3 T=fS>X</flagcomm3><name4 T=fS></name4><flagcomm2 T=fS>X</flagcomm2><name3 T=fS></name3><name2 T=fS></name2><houseNum3 T=fS></houseNum3><name1 T=fS></name1><houseNum2 T=fS></houseNum2><houseNum1 T=fS>143</houseNum1><sort2 T=fS></sort2><sort1 T=fS></sort1><mcName1 T=fS></mcName1><roomnumber T=fS></roomnumber><addrGroup T=fS>BP</addrGroup><nation T=fS></nation><taxjurcode T=fS></taxjurcode><floor T=fS></floor><dateTo T=fd>31/12/99/12/00/00</dateTo><poBoxNum T=fS></poBoxNum><postCode3 T=fS></postCode3><streetcode T=fS></streetcode><postCode2 T=fS></postCode2><postCode1 T=fS>71053</postCode1><cityCode T=fS></cityCode><addrorigin T=fS></addrorigin><extension2 T=fS></extension2><location T=fS></location><extension1 T=fS></extension1><mcStreet T=fS>LINDENWEG</mcStreet><title T=fS></title><citypCode T=fS></citypCode><client T=fS>100</client><country T=fS>DE</country><langu T=fS>D</langu><street T=fS>Lindenweg</street><dateFrom T=fd>01/01/01/12/00/00</dateFrom><defltComm T=fS></defltComm><nameText T=fS></nameText><timeZone T=fS>CET</timeZone><streetabbr T=fS></streetabbr></responseRow></ZADRC><BAPIName T=fS>Z_BCA_BAPI_BUPA_GET_DETAIL</BAPIName><operationFormat T=fS>myBupaGetDetailFormat</operationFormat><ZMARST T=fS>married             </ZMARST><ZTITLE T=fS>Ms.                 </ZTITLE>");
			}
		}

		else if (rfcName.equals("BAPI_BANKACCT_GET_BUPA")) {
			// Unlike BAPI_BANKACCT_GET_DETAIL, this branch compares the full 35-character account.
			// A value that differs only in its leading digits therefore matches there but not
			// here.
			if ((operationContext.getValueAt("importParameters.I_ACCOUNT").equals("00000000000000000000000000000000032")))
				response.setValue("<T_PARTNER T=iC><responseRow T=kC><partner T=fS>0000001001</partner><rltyp T=fS>BKK010</rltyp></responseRow></T_PARTNER>");
			if ((operationContext.getValueAt("importParameters.I_ACCOUNT").equals("00000000000000000000000000000000034")))
				response.setValue("<T_PARTNER T=iC><responseRow T=kC><partner T=fS>0000001000</partner><rltyp T=fS>BKK010</rltyp></responseRow></T_PARTNER>");
		}
		else if (rfcName.equals("BAPI_BANKACCT_GET_LIST")) {
			// The accounts listed here end in the same two-digit pairs that
			// BAPI_BANKACCT_GET_DETAIL and balanceTable key on.
			if ((operationContext.getValueAt("importParameters.I_PARTNER").equals("0000001000")))
				response.setValue("<T_ACCOUNT T=iC><responseRow T=kC><currency T=fS>EUR</currency><iban T=fS>DE60200411110000000034</iban><account T=fS>00000000000000000000000000000000034</account><xlegitim T=fS></xlegitim><partner T=fS>0000001000</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow><responseRow T=kC><currency T=fS>EUR</currency><iban T=fS>DE86200411110000000051</iban><account T=fS>00000000000000000000000000000000051</account><xlegitim T=fS></xlegitim><partner T=fS>0000001000</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow><responseRow T=kC><currency T=fS>DEM</currency><iban T=fS>DE59200411110000000052</iban><account T=fS>00000000000000000000000000000000052</account><xlegitim T=fS></xlegitim><partner T=fS>0000001000</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow><responseRow T=kC><currency T=fS>DEM</currency><iban T=fS>DE32200411110000000053</iban><account T=fS>00000000000000000000000000000000053</account><xlegitim T=fS></xlegitim><partner T=fS>0000001000</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow></T_ACCOUNT>");
				
			if ((operationContext.getValueAt("importParameters.I_PARTNER").equals("0000001001")))
				response.setValue("<T_ACCOUNT T=iC><responseRow T=kC><currency T=fS>DEM</currency><iban T=fS>DE17200411110000000032</iban><account T=fS>00000000000000000000000000000000032</account><xlegitim T=fS></xlegitim><partner T=fS>0000001001</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow><responseRow T=kC><currency T=fS>DEM</currency><iban T=fS>DE05200411110000000054</iban><account T=fS>00000000000000000000000000000000054</account><xlegitim T=fS></xlegitim><partner T=fS>0000001001</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow><responseRow T=kC><currency T=fS>DEM</currency><iban T=fS>DE75200411110000000055</iban><account T=fS>00000000000000000000000000000000055</account><xlegitim T=fS></xlegitim><partner T=fS>0000001001</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow><responseRow T=kC><currency T=fS>EUR</currency><iban T=fS>DE48200411110000000056</iban><account T=fS>00000000000000000000000000000000056</account><xlegitim T=fS></xlegitim><partner T=fS>0000001001</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow><responseRow T=kC><currency T=fS>EUR</currency><iban T=fS>DE21200411110000000057</iban><account T=fS>00000000000000000000000000000000057</account><xlegitim T=fS></xlegitim><partner T=fS>0000001001</partner><bankkey T=fS>20041111</bankkey><xholder T=fS>X</xholder><country T=fS>DE</country></responseRow></T_ACCOUNT>");
		}
		 

		else if (rfcName.equals("BAPI_BANKACCT_GET_DETAIL")) {
			// Only the last two characters of I_ACCOUNT are compared, so any 35-character value
			// ending in a known pair matches. A value shorter than 33 characters throws, and the
			// call ends with no response. E_BALANCE is read from balanceTable at call time, so it
			// reflects earlier postings. A missing key is concatenated as the text "null".
			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("32"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>VOGT LENA, Stuttgart</acctext><status T=fS>1</status><iban T=fS>DE17200411110000000032</iban><company T=fS>DEB0</company><currency T=fS>DEM</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>31/01/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>                10000.00</limsum><validFrom T=fd>01/01/98/12/00/00</validFrom><reflimit T=fS>01</reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS>Overdraft student</txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS></limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                15000.00</limsum><validFrom T=fd>01/01/98/12/00/00</validFrom><reflimit T=fS>02</reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS></limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                10000.00</limsum><validFrom T=fd>01/01/98/12/00/00</validFrom><reflimit T=fS>03</reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS></limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000032</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("32")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");
			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("54")) 
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>VOGT LENA, Stuttgart</acctext><status T=fS>1</status><iban T=fS>DE05200411110000000054</iban><company T=fS>DEB0</company><currency T=fS>DEM</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>08/04/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>                50000.00</limsum><validFrom T=fd>01/02/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                50000.00</limsum><validFrom T=fd>01/02/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                50000.00</limsum><validFrom T=fd>01/02/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000054</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("54")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");

			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("55"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>VOGT LENA, Stuttgart</acctext><status T=fS>1</status><iban T=fS>DE75200411110000000055</iban><company T=fS>DEB0</company><currency T=fS>DEM</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>08/04/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>               100000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>               120000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>               100000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000055</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("55")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");

			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("56"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>VOGT LENA, Stuttgart</acctext><status T=fS>1</status><iban T=fS>DE48200411110000000056</iban><company T=fS>DEB0</company><currency T=fS>EUR</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>08/04/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>                60000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                66000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                60000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000056</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("56")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");

			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("57"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>VOGT LENA, Stuttgart</acctext><status T=fS>1</status><iban T=fS>DE21200411110000000057</iban><company T=fS>DEB0</company><currency T=fS>EUR</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>08/04/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>               100000.00</limsum><validFrom T=fd>01/02/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>               110000.00</limsum><validFrom T=fd>01/02/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>               100000.00</limsum><validFrom T=fd>01/02/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000057</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("57")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");

			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("34"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>BRANDT JONAS, Sindelfingen</acctext><status T=fS>1</status><iban T=fS>DE60200411110000000034</iban><company T=fS>DEB0</company><currency T=fS>EUR</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>01/01/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>                 5000.00</limsum><validFrom T=fd>01/01/98/12/00/00</validFrom><reflimit T=fS>01</reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS></limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                 7500.00</limsum><validFrom T=fd>01/01/98/12/00/00</validFrom><reflimit T=fS>02</reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS></limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                 5000.00</limsum><validFrom T=fd>01/01/98/12/00/00</validFrom><reflimit T=fS>03</reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS></limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000034</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("34")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");

			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("51"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>BRANDT JONAS, Sindelfingen</acctext><status T=fS>1</status><iban T=fS>DE86200411110000000051</iban><company T=fS>DEB0</company><currency T=fS>EUR</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>01/01/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>                10000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                12500.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                10000.00</limsum><validFrom T=fd>01/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>EUR</limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000051</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("51")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");

			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("52"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>BRANDT JONAS, Sindelfingen</acctext><status T=fS>1</status><iban T=fS>DE59200411110000000052</iban><company T=fS>DEB0</company><currency T=fS>DEM</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>08/04/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>                25000.00</limsum><validFrom T=fd>15/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                30000.00</limsum><validFrom T=fd>15/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>                25000.00</limsum><validFrom T=fd>15/03/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000052</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("52")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");

			if (((String) operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33).equals("53"))
				response.setValue("<E_ACCOUNT T=kC><currencyOld T=fS></currencyOld><acctext T=fS>BRANDT JONAS, Sindelfingen</acctext><status T=fS>1</status><iban T=fS>DE32200411110000000053</iban><company T=fS>DEB0</company><currency T=fS>DEM</currency><bankarea T=fS>DEB0</bankarea><txtacctype T=fS>Current accts. private</txtacctype><statusAdd T=fS>0010</statusAdd><deldate T=fd>17/08/94/12/12/55</deldate><opendate T=fd>01/01/99/12/00/00</opendate><acctype T=fS>BKK100</acctype></E_ACCOUNT><T_LIMIT T=iC><responseRow T=kC><limsum T=fS>               100000.00</limsum><validFrom T=fd>01/04/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Overdraft limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>01</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>               110000.00</limsum><validFrom T=fd>01/04/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>Internal diposition limit</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>02</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow><responseRow T=kC><limsum T=fS>               100000.00</limsum><validFrom T=fd>01/04/99/12/00/00</validFrom><reflimit T=fS></reflimit><txtlimtype T=fS>External disposition lim.</txtlimtype><txtreflim T=fS></txtreflim><limtype T=fS>03</limtype><validTo T=fd>31/12/99/12/00/00</validTo><limCur T=fS>DEM</limCur><limOk T=fS>X</limOk></responseRow></T_LIMIT><importParameters T=kC><I_ACCOUNT T=fS>00000000000000000000000000000000053</I_ACCOUNT><I_COUNTRY T=fS>DE </I_COUNTRY><I_BANKKEY T=fS>20041111</I_BANKKEY><I_LANGUAGE T=fS>E</I_LANGUAGE></importParameters><E_BALANCE T=fS>"+balanceTable.get("53")+"</E_BALANCE><IS_DUMMY T=fS>TRUE</IS_DUMMY>");
		}
		else if (rfcName.equals("BAPI_PAYM_ITEM_GET_LIST")) {
			/* GET PAYMENTS LIST RFC */

			String bankAccount = ((String)operationContext.getValueAt("importParameters.I_ACCOUNT")).substring(33);
			// This is the same pattern as at 216. Rows written by BAPI_PAYM_ITEM_POST_ITEM are
			// parsed back here, so the two patterns must change together.
			DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy/hh/mm/ss");
			// Both bounds must be Date objects in the context. Any other type throws
			// ClassCastException, which is caught below and leaves no response.
			Date initDate = (Date) operationContext.getValueAt("importParameters.I_POSTDATE_FROM");
			Date endDate = (Date) operationContext.getValueAt("importParameters.I_POSTDATE_TO");
			
			String svectorTransactions = "";
			String svectorNotes = "";
			// No path in this branch changes this value.
			String error = "00";

			// An account with no Vector in transactionTable throws NullPointerException here. It
			// is caught below, and no response is added to the context.
			Enumeration enumTransactions = ((Vector) transactionTable.get(bankAccount)).elements();
			while (enumTransactions.hasMoreElements()) {
				String aTransaction = (String) enumTransactions.nextElement();
				// "<datePost T=fd>" is 15 characters and the date after it is 17, such as
				// "08/04/99/12/00/00", hence the offsets 15 and 32. In a row without the tag,
				// indexOf returns -1, so the parse reads the wrong 17 characters.
				int xOffset = aTransaction.indexOf("<datePost T=fd>");
				Date tDate = dateFormat.parse(aTransaction.substring(xOffset + 15, xOffset + 32));
				// Both bounds are inclusive, so a row dated exactly at I_POSTDATE_FROM or
				// I_POSTDATE_TO is listed.
				if ((tDate.after(initDate) || (tDate.equals(initDate))) && ((tDate.before(endDate) || (tDate.equals(endDate))))) {
					svectorTransactions = svectorTransactions + aTransaction;
				}
			}
			// Notes are not filtered by date. Postings store a note only under the receiving
			// account, so a paying account lists no notes for its outgoing transfers.
			Enumeration enumAccount = ((Vector) notesTable.get(bankAccount)).elements();
			while (enumAccount.hasMoreElements())
				svectorNotes = svectorNotes + enumAccount.nextElement();
			
			// Notes come before items in the response.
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
			
			// currencyTable, balanceTable, transactionTable, notesTable and internationalNameTable
			// are all keyed by the last two characters of the account field. A key missing from
			// currencyTable fails at 197 or 206, before any row is written or docno is advanced.
			String fromAccountCurrency=(String)currencyTable.get(fromIBANCode.substring(33));
			String toAccountCurrency=(String)currencyTable.get(toIBANCode.substring(33));
			String transferCurrency=tCurrency;

			// Amount and currency come from the second item, the receiving side. The posting date
			// comes from the first item.
			String transferAmount = (String)((DataField)(((Hashtable)(((DataField)((Vector)params.get("T_PAYM_ITEM")).elementAt(1)).getValue())).get("T_AMOUNT"))).getValue();
			// Amounts without a decimal point get ".00", so "150" becomes "150.00", while "150.5"
			// is kept as is.
			if (transferAmount.indexOf(".")==-1)
				transferAmount= transferAmount+".00";
			String fromAccountAmount="";
			String toAccountAmount="";



			// Each side is booked in its own account currency. If the account currency equals the
			// transfer currency, the amount is used as is. For a EUR account, the amount is
			// converted to euros from the transfer currency. For any other account currency, the
			// amount is passed to convertFromEuro as a euro amount: 100.00 to a DEM account
			// becomes convertFromEuro("100.00", "DEM").
			if (fromAccountCurrency.equals(transferCurrency)){
			fromAccountAmount=transferAmount;
			}
			else
			if (fromAccountCurrency.equals("EUR")){
			fromAccountAmount=currencyConverter.convertToEuro(transferAmount,transferCurrency);
			}
			else 	fromAccountAmount=currencyConverter.convertFromEuro(transferAmount,fromAccountCurrency);

			// The same three rules as for the paying side apply here, using the receiving
			// account's currency.
			if (toAccountCurrency.equals(transferCurrency)){
			toAccountAmount=transferAmount;
			}
			else
			if (toAccountCurrency.equals("EUR")){
			toAccountAmount=currencyConverter.convertToEuro(transferAmount,transferCurrency);
			}
			else 	toAccountAmount=currencyConverter.convertFromEuro(transferAmount,toAccountCurrency);
		
			
			// Must match the pattern used for parsing at 145, which reads back the datePost
			// written into these rows.
			SimpleDateFormat sDateFormat = new SimpleDateFormat("dd/MM/yy/hh/mm/ss");

			String datePost = sDateFormat.format((Date)((DataField)(((Hashtable)(((DataField)((Vector)params.get("T_PAYM_ITEM")).elementAt(0)).getValue())).get("DATE_POST"))).getValue());

			// The value date is always the posting date.
			String dateValue = datePost;
			
			// Only the first payment note is used
			
			String paymNote=(String)((DataField)(((Hashtable)(((DataField)((Vector)params.get("T_PAYM_NOTE")).elementAt(0)).getValue())).get("PAYM_NOTE"))).getValue();

			// Create the DEBIT posting
			String fromAccount = "<responseRow T=kC><bankl T=fS>20041111</bankl><nacur T=fS>"+tCurrency+"</nacur><refAcext T=fS></refAcext><exchngrate T=fS>  0.00000</exchngrate><naCharge T=fS>0.00</naCharge><aAmount T=fS>"+ fromAccountAmount+"-</aAmount><itemstatus T=fS>03</itemstatus><posno T=fI>1</posno><datePost T=fd>"+datePost+"</datePost><reversePs T=fI>0</reversePs><accstatno T=fI>0</accstatno><refName T=fS></refName><dateValue T=fd>"+dateValue+"</dateValue><accstatdat T=fd>17/08/94/12/12/55</accstatdat><acnumIban T=fS>"+internationalNameTable.get(fromIBANCode.substring(33))+"</acnumIban><aCharge T=fS>0.00</aCharge><tcur T=fS>"+tCurrency+"</tcur><reverseNo T=fI>0</reverseNo><tAmount T=fS>"+transferAmount+"-</tAmount><xreverse T=fS></xreverse><refIban T=fS></refIban><butxt T=fS>Cred. bank transfer</butxt><refBanks T=fS></refBanks><acur T=fS>";
			fromAccount = fromAccount + fromAccountCurrency+"</acur><refBankl T=fS></refBankl><tCharge T=fS>0.00</tCharge><trnstype T=fS>5110</trnstype><bkkrs T=fS>DEB0</bkkrs><naAmount T=fS>"+transferAmount+"-</naAmount><docno T=fI>";
			fromAccount = fromAccount + docno + "</docno><chequeNo T=fS></chequeNo><accstYear T=fI>0</accstYear><banks T=fS>DE</banks><itemcnt T=fI>0</itemcnt><acnumExt T=fS>";
			fromAccount = fromAccount + fromIBANCode+"</acnumExt><refnoCr T=fS></refnoCr></responseRow>";
			// docno is static, so numbering runs across all instances. Each posting uses two
			// numbers. With docno at 421, the debit row gets 421, the credit row and its note get
			// 422, and the next posting starts at 423.
			docno ++;

			// The credit row has the same layout as the debit row, but its amounts carry no
			// trailing '-' sign.
			String toAccount = "<responseRow T=kC><bankl T=fS>20041111</bankl><nacur T=fS>"+tCurrency+"</nacur><refAcext T=fS></refAcext><exchngrate T=fS>  0.00000</exchngrate><naCharge T=fS>0.00</naCharge><aAmount T=fS>"+toAccountAmount+"</aAmount><itemstatus T=fS>03</itemstatus><posno T=fI>1</posno><datePost T=fd>"+datePost+"</datePost><reversePs T=fI>0</reversePs><accstatno T=fI>0</accstatno><refName T=fS></refName><dateValue T=fd>"+dateValue+"</dateValue><accstatdat T=fd>17/08/94/12/12/55</accstatdat><acnumIban T=fS>"+internationalNameTable.get(toIBANCode.substring(33))+"</acnumIban><aCharge T=fS>0.00</aCharge><tcur T=fS>"+tCurrency+"</tcur><reverseNo T=fI>0</reverseNo><tAmount T=fS>"+transferAmount+"</tAmount><xreverse T=fS></xreverse><refIban T=fS></refIban><butxt T=fS>Account transfer</butxt><refBanks T=fS></refBanks><acur T=fS>";
			toAccount = toAccount + toAccountCurrency+"</acur><refBankl T=fS></refBankl><tCharge T=fS>0.00</tCharge><trnstype T=fS>0150</trnstype><bkkrs T=fS>DEB0</bkkrs><naAmount T=fS>"+transferAmount+"</naAmount><docno T=fI>";
			toAccount = toAccount + docno + "</docno><chequeNo T=fS></chequeNo><accstYear T=fI>0</accstYear><banks T=fS>DE</banks><itemcnt T=fI>0</itemcnt><acnumExt T=fS>";
			toAccount = toAccount +  toIBANCode +"</acnumExt><refnoCr T=fS></refnoCr></responseRow>";

			// The note carries the credit row's docno, which ties it to that row rather than to
			// the debit row.
			String noteVector = "<responseRow T=kC><notno T=fI>1</notno><posno T=fI>1</posno><paymNote T=fS>"+paymNote+"</paymNote><bkkrs T=fS>DEB0</bkkrs><docno T=fI>"+docno+"</docno></responseRow>";
			docno ++;

			((Vector)transactionTable.get(fromIBANCode.substring(33))).addElement(fromAccount); 

			((Vector)transactionTable.get(toIBANCode.substring(33))).addElement(toAccount); 
			((Vector)notesTable.get(toIBANCode.substring(33))).addElement(noteVector); 			

			/* ALTER BALANCE FROM ACCOUNT ---------------*/
			String finalValue = fromAccountAmount.substring(0, fromAccountAmount.trim().length());
			// From here on, a parse failure is caught below after the debit row, credit row and
			// note are already appended and docno already advanced. Neither balance changes in
			// that case, because both balances are stored only at the end.
			Float transactionAmount = new Float(finalValue);

			// Get the old balance
			String accountBalance = (String)balanceTable.get(fromIBANCode.substring(33));

			// The stored balance is 25 characters: a number right-aligned in the first 24 and a
			// sign character last, '-' for negative and ' ' otherwise. Taking the last
			// trimmed-length characters of the first 24 isolates the number. For "
			// 1500.0 " the trimmed length is 6, so substring(18, 24) gives "1500.0".
			String oldSBalance = accountBalance.substring(24 - accountBalance.substring(0,24).trim().length(),24);

			Float oldBalance = new Float(oldSBalance);

			// This shows the 25-character layout; both branches below replace it.
			String newBalance = "                       0 ";
			
			// Subtract the value
			if (accountBalance.endsWith("-")) {
				// For a negative balance, the stored number is a magnitude, so the debit is added
				// and the sign stays '-'. For example, "50.0-" debited 20.00 becomes "70.0-".
				float nBalance = oldBalance.floatValue() + transactionAmount.floatValue();
				newBalance = ((Float)new Float(nBalance)).toString();
				newBalance = newBalance + "-";
				// Left-pads to the 25-character layout. Float.toString keeps a single trailing
				// zero, so 1500.00 is stored as "1500.0". Values of 10^7 and above appear in
				// exponent form, such as "1.0E7", which new Float still parses on the next
				// posting.
				int padding = 25 - newBalance.length();
				for (int i = 0; i < padding; i++)
					newBalance = " " + newBalance;
			} else {
				// For a non-negative balance, 1500.0 debited 200.00 gives "1300.0 ". 100.0 debited
				// 250.00 gives -150.0, which is stored as "150.0-" once the minus from
				// Float.toString is dropped.
				float nBalance = oldBalance.floatValue() - transactionAmount.floatValue();
				if (nBalance < 0) {
					newBalance = ((Float)new Float(nBalance)).toString().substring(1);
					newBalance = newBalance + "-";
				} else {
					newBalance = ((Float)new Float(nBalance)).toString();
					newBalance = newBalance + " ";
				}
				int padding = 25 - newBalance.length();
				for (int i = 0; i < padding; i++)
					newBalance = " " + newBalance;
			}

			/* ALTER BALANCE TO ACCOUNT ---------------*/
			finalValue = toAccountAmount.substring(0, toAccountAmount.trim().length());
			transactionAmount = new Float(finalValue);

			// Get the old balance
			accountBalance = (String)balanceTable.get(toIBANCode.substring(33));

			oldSBalance = accountBalance.substring(24 - accountBalance.substring(0,24).trim().length(),24);

			oldBalance = new Float(oldSBalance);

			String newBalance2 = "                       0 ";

			// Add the value
			if (accountBalance.endsWith(" ")) {
				// The ' ' sign marks a non-negative balance, so the credit is added. For example,
				// "1500.0 " credited 200.00 gives "1700.0 ".
				float nBalance = oldBalance.floatValue() + transactionAmount.floatValue();
				newBalance2 = ((Float)new Float(nBalance)).toString();
				newBalance2 = newBalance2 + " ";
				int padding = 25 - newBalance2.length();
				for (int i = 0; i < padding; i++)
					newBalance2 = " " + newBalance2;
			} else {
				// For a negative balance, the credit reduces the magnitude. "300.0-" credited
				// 100.00 gives "200.0-". Credited 500.00, it gives -200.0: the overdraft is
				// cleared and "200.0 " is stored with a ' ' sign.
				float nBalance = oldBalance.floatValue() - transactionAmount.floatValue();
				if (nBalance < 0) {
					// Drops the minus from Float.toString; the trailing character carries the sign
					// instead.
					newBalance2 = ((Float)new Float(nBalance)).toString().substring(1);
					newBalance2 = newBalance2 + " ";
				} else {
					newBalance2 = ((Float)new Float(nBalance)).toString();
					newBalance2 = newBalance2 + "-";
				}
				int padding = 25 - newBalance2.length();
				for (int i = 0; i < padding; i++)
					newBalance2 = " " + newBalance2;
			}
			

			// Publish new balances
			balanceTable.put(fromIBANCode.substring(33),newBalance);

			// Both new balances were computed from the balances read before either put. When both
			// items name the same account, this put replaces the debit result, so only the credit
			// shows in the balance.
			balanceTable.put(toIBANCode.substring(33),newBalance2);
			
			
			response.setValue("<E_RETURN T=fS>00</E_RETURN>");
		}

		// Reached only when no exception occurred. An unknown rfcName or an unmatched key still
		// adds a response whose value was never set.
		operationContext.addElement(response);
	} catch (Exception e) {
		// Every failure is swallowed here at trace level 2, and the caller never sees an exception
		// even though the method declares one. The only outward sign is the missing response
		// element.
		Trace.trace(2, e.toString());
	}

}
/**
 * Ignores params and only prints a notice; callRFCModule uses no connection.
 */
public void establishConnection(Hashtable params) {
	System.out.println("** No connection to the SAP System. Dummy CBTF SAP service is being used **");
}
public void execute(String rfcName, Hashtable params, Context operationContext) throws Exception {
	// callRFCModule reads the context from this field, so the field must be set first. It keeps
	// only the most recent execute call's context.
	this.operationContext = operationContext;
	callRFCModule(rfcName, params);
}
/**
 * Returns the field itself, so changes made by the caller affect this service's table.
 */
public Hashtable getParamsTable() {
	return paramsTable;
}
}
