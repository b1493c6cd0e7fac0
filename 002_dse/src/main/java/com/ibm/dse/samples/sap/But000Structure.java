package com.ibm.dse.samples.sap;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.FactoryManager;
import com.sap.rfc.IComplexField;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.IStructure;
import com.sap.rfc.SimpleInfo;

import java.io.Serializable;

/**
 * Wraps one IStructure, named "ZBUT000" unless another name is given, that holds 54 simple fields.
 * Every getter and setter reads or writes that structure directly, so this object keeps no field
 * values of its own. The class is Serializable and embeddedStructure is not transient, so the
 * stored IStructure must also be serializable, or writing this object throws
 * NotSerializableException. No serialVersionUID is declared, so the stream ID is derived from the
 * class shape, and adding or removing members stops older serialized instances from being read.
 */
public class But000Structure implements Serializable {

public static final String creationDateAndTime = "Mon Mar 22 10:12:18 CET 1999";
/**
 * The trailing space in versionOfR3 is part of the value, so any exact comparison against it must
 * include that space.
 */
public static final String versionOfR3 = "40B ";
public static final String versionOfGenerator = "98-05-25";
/**
 * Stays null only until the constructor finishes. Every accessor casts it to IComplexField, so a
 * null here gives NullPointerException on first field access. An IStructure that is not an
 * IComplexField gives ClassCastException instead.
 */
private IStructure embeddedStructure = null;

/**
 * Constructor for But000Structure
 * 
 * Start of generated methods for filed(s): CLIENT, PARTNER, TYPE, BPKIND, BU_GROUP, BPEXT, BU_SORT1, BU_SORT2, SOURCE, TITLE, XDELE, XBLCK, AUGRP, NAME_ORG1, NAME_ORG2, NAME_ORG3, NAME_ORG4, LEGAL_ENTY, IND_SECTOR, NAME_LAST, NAME_FIRST, NAME_LAST2, TITLE_ACA1, TITLE_ACA2, TITLE_ROYL, PREFIX1, PREFIX2, NAME1_TEXT, NICKNAME, XSEXM, XSEXF, BIRTHDT, BIRTHPL, DEATHDT, PERNO, MARST, EMPLO, JOBGR, NATIO, CNTAX, CNDSC, PARTGRPTYP, NAME_GRP1, NAME_GRP2, MC_NAME1, MC_NAME2, CRUSR, CRDAT, CRTIM, CHUSR, CHDAT, CHTIM, KBANKS, KBANKL
 * 
 * End of generated methods for filed(s)
 */
public But000Structure() {

	// The default structure name is "ZBUT000". The one-argument constructor accepts any other name
	// with the same 54-field layout.
	this("ZBUT000");
}
public But000Structure(String name) {

	super();
	// The array size must equal the number of entries below. A smaller size throws
	// ArrayIndexOutOfBoundsException, and a larger one leaves null slots that are handed to
	// ComplexInfo. Each SimpleInfo gets the field name, a type code, a length and a trailing 0 for
	// every field here. The type code pairs with the accessor used for that field: 0 with
	// getString/setString, 1 with getDate/setDate (BIRTHDT, DEATHDT, CRDAT, CHDAT, all length 8),
	// 3 with getTime/setTime (CRTIM, CHTIM, length 6), and 6 with getBigInteger/setBigInteger
	// (PERNO, length 8). Changing a code here without changing the matching accessor, or the
	// reverse, breaks that pairing. Each name must also match, character for character, the string
	// its accessors pass to getField.
	SimpleInfo[] simpleInfos = new SimpleInfo[54];
	//Metadata for the CLIENT field
	simpleInfos[0] = new SimpleInfo("CLIENT", 0, 3, 0) ;        
	//Metadata for the PARTNER field
	simpleInfos[1] = new SimpleInfo("PARTNER", 0, 10, 0) ;        
	//Metadata for the TYPE field
	simpleInfos[2] = new SimpleInfo("TYPE", 0, 1, 0) ;        
	//Metadata for the BPKIND field
	simpleInfos[3] = new SimpleInfo("BPKIND", 0, 4, 0) ;        
	//Metadata for the BU_GROUP field
	simpleInfos[4] = new SimpleInfo("BU_GROUP", 0, 4, 0) ;        
	//Metadata for the BPEXT field
	simpleInfos[5] = new SimpleInfo("BPEXT", 0, 20, 0) ;        
	//Metadata for the BU_SORT1 field
	simpleInfos[6] = new SimpleInfo("BU_SORT1", 0, 20, 0) ;        
	//Metadata for the BU_SORT2 field
	simpleInfos[7] = new SimpleInfo("BU_SORT2", 0, 20, 0) ;        
	//Metadata for the SOURCE field
	simpleInfos[8] = new SimpleInfo("SOURCE", 0, 4, 0) ;        
	//Metadata for the TITLE field
	simpleInfos[9] = new SimpleInfo("TITLE", 0, 4, 0) ;        
	//Metadata for the XDELE field
	simpleInfos[10] = new SimpleInfo("XDELE", 0, 1, 0) ;        
	//Metadata for the XBLCK field
	simpleInfos[11] = new SimpleInfo("XBLCK", 0, 1, 0) ;        
	//Metadata for the AUGRP field
	simpleInfos[12] = new SimpleInfo("AUGRP", 0, 4, 0) ;        
	//Metadata for the NAME_ORG1 field
	simpleInfos[13] = new SimpleInfo("NAME_ORG1", 0, 35, 0) ;        
	//Metadata for the NAME_ORG2 field
	simpleInfos[14] = new SimpleInfo("NAME_ORG2", 0, 35, 0) ;        
	//Metadata for the NAME_ORG3 field
	simpleInfos[15] = new SimpleInfo("NAME_ORG3", 0, 35, 0) ;        
	//Metadata for the NAME_ORG4 field
	simpleInfos[16] = new SimpleInfo("NAME_ORG4", 0, 35, 0) ;        
	//Metadata for the LEGAL_ENTY field
	simpleInfos[17] = new SimpleInfo("LEGAL_ENTY", 0, 2, 0) ;        
	//Metadata for the IND_SECTOR field
	simpleInfos[18] = new SimpleInfo("IND_SECTOR", 0, 10, 0) ;        
	//Metadata for the NAME_LAST field
	simpleInfos[19] = new SimpleInfo("NAME_LAST", 0, 35, 0) ;        
	//Metadata for the NAME_FIRST field
	simpleInfos[20] = new SimpleInfo("NAME_FIRST", 0, 35, 0) ;        
	//Metadata for the NAME_LAST2 field
	simpleInfos[21] = new SimpleInfo("NAME_LAST2", 0, 40, 0) ;        
	//Metadata for the TITLE_ACA1 field
	simpleInfos[22] = new SimpleInfo("TITLE_ACA1", 0, 4, 0) ;        
	//Metadata for the TITLE_ACA2 field
	simpleInfos[23] = new SimpleInfo("TITLE_ACA2", 0, 4, 0) ;        
	//Metadata for the TITLE_ROYL field
	simpleInfos[24] = new SimpleInfo("TITLE_ROYL", 0, 4, 0) ;        
	//Metadata for the PREFIX1 field
	simpleInfos[25] = new SimpleInfo("PREFIX1", 0, 4, 0) ;        
	//Metadata for the PREFIX2 field
	simpleInfos[26] = new SimpleInfo("PREFIX2", 0, 4, 0) ;        
	//Metadata for the NAME1_TEXT field
	simpleInfos[27] = new SimpleInfo("NAME1_TEXT", 0, 60, 0) ;        
	//Metadata for the NICKNAME field
	simpleInfos[28] = new SimpleInfo("NICKNAME", 0, 20, 0) ;        
	//Metadata for the XSEXM field
	simpleInfos[29] = new SimpleInfo("XSEXM", 0, 1, 0) ;        
	//Metadata for the XSEXF field
	simpleInfos[30] = new SimpleInfo("XSEXF", 0, 1, 0) ;        
	//Metadata for the BIRTHDT field
	simpleInfos[31] = new SimpleInfo("BIRTHDT", 1, 8, 0) ;        
	//Metadata for the BIRTHPL field
	simpleInfos[32] = new SimpleInfo("BIRTHPL", 0, 40, 0) ;        
	//Metadata for the DEATHDT field
	simpleInfos[33] = new SimpleInfo("DEATHDT", 1, 8, 0) ;        
	//Metadata for the PERNO field
	simpleInfos[34] = new SimpleInfo("PERNO", 6, 8, 0) ;        
	//Metadata for the MARST field
	simpleInfos[35] = new SimpleInfo("MARST", 0, 1, 0) ;        
	//Metadata for the EMPLO field
	simpleInfos[36] = new SimpleInfo("EMPLO", 0, 35, 0) ;        
	//Metadata for the JOBGR field
	simpleInfos[37] = new SimpleInfo("JOBGR", 0, 4, 0) ;        
	//Metadata for the NATIO field
	simpleInfos[38] = new SimpleInfo("NATIO", 0, 3, 0) ;        
	//Metadata for the CNTAX field
	simpleInfos[39] = new SimpleInfo("CNTAX", 0, 3, 0) ;        
	//Metadata for the CNDSC field
	simpleInfos[40] = new SimpleInfo("CNDSC", 0, 3, 0) ;        
	//Metadata for the PARTGRPTYP field
	simpleInfos[41] = new SimpleInfo("PARTGRPTYP", 0, 4, 0) ;        
	//Metadata for the NAME_GRP1 field
	simpleInfos[42] = new SimpleInfo("NAME_GRP1", 0, 35, 0) ;        
	//Metadata for the NAME_GRP2 field
	simpleInfos[43] = new SimpleInfo("NAME_GRP2", 0, 35, 0) ;        
	//Metadata for the MC_NAME1 field
	simpleInfos[44] = new SimpleInfo("MC_NAME1", 0, 35, 0) ;        
	//Metadata for the MC_NAME2 field
	simpleInfos[45] = new SimpleInfo("MC_NAME2", 0, 35, 0) ;        
	//Metadata for the CRUSR field
	simpleInfos[46] = new SimpleInfo("CRUSR", 0, 12, 0) ;        
	//Metadata for the CRDAT field
	simpleInfos[47] = new SimpleInfo("CRDAT", 1, 8, 0) ;        
	//Metadata for the CRTIM field
	simpleInfos[48] = new SimpleInfo("CRTIM", 3, 6, 0) ;        
	//Metadata for the CHUSR field
	simpleInfos[49] = new SimpleInfo("CHUSR", 0, 12, 0) ;        
	//Metadata for the CHDAT field
	simpleInfos[50] = new SimpleInfo("CHDAT", 1, 8, 0) ;        
	//Metadata for the CHTIM field
	simpleInfos[51] = new SimpleInfo("CHTIM", 3, 6, 0) ;        
	//Metadata for the KBANKS field
	simpleInfos[52] = new SimpleInfo("KBANKS", 0, 3, 0) ;        
	//Metadata for the KBANKL field
	simpleInfos[53] = new SimpleInfo("KBANKL", 0, 15, 0) ;        
	ComplexInfo complexInfo = new ComplexInfo( simpleInfos, null) ; 
	// The structure factory comes from FactoryManager's single instance, and the name argument is
	// passed through unchanged. The object it returns becomes the only storage for field values.
	embeddedStructure = 
		(FactoryManager.getSingleInstance()).getStructureFactory().createStructure(complexInfo, name);
		}
/**
 * Empty marker method
 */
private static void marker() {
}
/**
 * Returns the Organization package
 *@return The value of the field AUGRP
 */
public String getAugrp() {
	// Every accessor follows this pattern. The field is fetched by name on each call and nothing
	// is cached, so a structure swapped in through setEmbeddedStructure is seen at once. The
	// literal must equal the SimpleInfo name exactly, underscores included, as in "BU_GROUP" or
	// "NAME_ORG1".
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("AUGRP");
	return simpleField.getString();
	}
/**
 * Returns the Date of Birth
 *@return The value of the field BIRTHDT
 */
public java.util.Date getBirthdt() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("BIRTHDT");
	// BIRTHDT is declared with type code 1, so it is read with getDate and comes back as a
	// java.util.Date rather than a String.
	return simpleField.getDate();
	}
/**
 * Returns the Place of Birth
 *@return The value of the field BIRTHPL
 */
public String getBirthpl() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("BIRTHPL");
	return simpleField.getString();
	}
/**
 * Returns the External Identification
 *@return The value of the field BPEXT
 */
public String getBpext() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("BPEXT");
	return simpleField.getString();
	}
/**
 * Returns the Business Partner Category
 *@return The value of the field BPKIND
 */
public String getBpkind() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("BPKIND");
	return simpleField.getString();
	}
/**
 * Returns the Bus. Partner Grouping
 *@return The value of the field BU_GROUP
 */
public String getBuGroup() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("BU_GROUP");
	return simpleField.getString();
	}
/**
 * Returns the Matchcode
 *@return The value of the field BU_SORT1
 */
public String getBuSort1() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("BU_SORT1");
	return simpleField.getString();
	}
/**
 * Returns the Matchcode 2
 *@return The value of the field BU_SORT2
 */
public String getBuSort2() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("BU_SORT2");
	return simpleField.getString();
	}
/**
 * Returns the Changed On
 *@return The value of the field CHDAT
 */
public java.util.Date getChdat() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CHDAT");
	return simpleField.getDate();
	}
/**
 * Returns the Changed at
 *@return The value of the field CHTIM
 */
public java.util.Date getChtim() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CHTIM");
	// CHTIM has type code 3 and length 6, so it is read with getTime. The change date is the
	// separate CHDAT field, read by getChdat.
	return simpleField.getTime();
	}
/**
 * Returns the Changed by
 *@return The value of the field CHUSR
 */
public String getChusr() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CHUSR");
	return simpleField.getString();
	}
/**
 *        Client 
 *@return The value of the field CLIENT
 */
public String getClient() {
	// CLIENT is the first entry of the constructor table and is declared three characters long.
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CLIENT");
	return simpleField.getString();
	}
/**
 * Returns the Country Supplement
 *@return The value of the field CNDSC
 */
public String getCndsc() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CNDSC");
	return simpleField.getString();
	}
/**
 * Returns the Country for Tax Calculation
 *@return The value of the field CNTAX
 */
public String getCntax() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CNTAX");
	return simpleField.getString();
	}
/**
 * Returns the Created on
 *@return The value of the field CRDAT
 */
public java.util.Date getCrdat() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CRDAT");
	return simpleField.getDate();
	}
/**
 * Returns the Created at
 *@return The value of the field CRTIM
 */
public java.util.Date getCrtim() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CRTIM");
	// CRTIM is read with getTime, like CHTIM. The creation date is the separate CRDAT field, so
	// callers needing one instant must combine both getters.
	return simpleField.getTime();
	}
/**
 * Returns the Created by
 *@return The value of the field CRUSR
 */
public String getCrusr() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CRUSR");
	return simpleField.getString();
	}
/**
 * Returns the Date of Death
 *@return The value of the field DEATHDT
 */
public java.util.Date getDeathdt() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("DEATHDT");
	return simpleField.getDate();
	}
/**
 * Get method for the embedded structure.
 */
public IStructure getEmbeddedStructure() {
	// Returns the live structure, not a copy, so writes made through it are what the typed getters
	// return afterwards.
	return embeddedStructure;
	}
/**
 * Returns the Employer
 *@return The value of the field EMPLO
 */
public String getEmplo() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("EMPLO");
	return simpleField.getString();
	}
/**
 * Returns the Industry
 *@return The value of the field IND_SECTOR
 */
public String getIndSector() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("IND_SECTOR");
	return simpleField.getString();
	}
/**
 * Returns the Job
 *@return The value of the field JOBGR
 */
public String getJobgr() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("JOBGR");
	return simpleField.getString();
	}
/**
 * Returns the Bank account
 *@return The value of the field KBANKL
 */
public String getKbankl() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("KBANKL");
	return simpleField.getString();
	}
/**
 * Returns the Key for Payee's Bank
 *@return The value of the field KBANKS
 */
public String getKbanks() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("KBANKS");
	return simpleField.getString();
	}
/**
 * Returns the Legal status
 *@return The value of the field LEGAL_ENTY
 */
public String getLegalEnty() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("LEGAL_ENTY");
	return simpleField.getString();
	}
/**
 * Returns the Marital status
 *@return The value of the field MARST
 */
public String getMarst() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("MARST");
	return simpleField.getString();
	}
/**
 * Returns the Cmpnd name 1
 *@return The value of the field MC_NAME1
 */
public String getMcName1() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("MC_NAME1");
	return simpleField.getString();
	}
/**
 * Returns the Cmpnd name 2
 *@return The value of the field MC_NAME2
 */
public String getMcName2() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("MC_NAME2");
	return simpleField.getString();
	}
/**
 * Returns the Name 
 *@return The value of the field NAME1_TEXT
 */
public String getName1Text() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME1_TEXT");
	return simpleField.getString();
	}
/**
 * Returns the First Name
 *@return The value of the field NAME_FIRST
 */
public String getNameFirst() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_FIRST");
	return simpleField.getString();
	}
/**
 * Returns the Group name 1
 *@return The value of the field NAME_GRP1
 */
public String getNameGrp1() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_GRP1");
	return simpleField.getString();
	}
/**
 * Returns the Group name 2
 *@return The value of the field NAME_GRP2
 */
public String getNameGrp2() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_GRP2");
	return simpleField.getString();
	}
/**
 * Returns the Last name
 *@return The value of the field NAME_LAST
 */
public String getNameLast() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_LAST");
	return simpleField.getString();
	}
/**
 * Returns the Second Name
 *@return The value of the field NAME_LAST2
 */
public String getNameLast2() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_LAST2");
	return simpleField.getString();
	}
/**
 * Returns the Name
 *@return The value of the field NAME_ORG1
 */
public String getNameOrg1() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_ORG1");
	return simpleField.getString();
	}
/**
 * Returns the Name 2
 *@return The value of the field NAME_ORG2
 */
public String getNameOrg2() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_ORG2");
	return simpleField.getString();
	}
/**
 * Returns the Name 3
 *@return The value of the field NAME_ORG3
 */
public String getNameOrg3() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_ORG3");
	return simpleField.getString();
	}
/**
 * Returns the Name 4
 *@return The value of the field NAME_ORG4
 */
public String getNameOrg4() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_ORG4");
	return simpleField.getString();
	}
/**
 * Returns the Nationality
 *@return The value of the field NATIO
 */
public String getNatio() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NATIO");
	return simpleField.getString();
	}
/**
 * Returns the Nickname
 *@return The value of the field NICKNAME
 */
public String getNickname() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NICKNAME");
	return simpleField.getString();
	}
/**
 * Returns the BP Group Type
 *@return The value of the field PARTGRPTYP
 */
public String getPartgrptyp() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("PARTGRPTYP");
	return simpleField.getString();
	}
/**
 * Returns the Business Partner Number
 *@return The value of the field PARTNER
 */
public String getPartner() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("PARTNER");
	return simpleField.getString();
	}
/**
 * Returns the Personnel number
 *@return The value of the field PERNO
 */
public java.math.BigInteger getPerno() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("PERNO");
	// PERNO is the only field with type code 6, so it is read as a BigInteger. Its declared length
	// is 8.
	return simpleField.getBigInteger();
	}
/**
 * Returns the Prefix 1
 *@return The value of the field PREFIX1
 */
public String getPrefix1() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("PREFIX1");
	return simpleField.getString();
	}
/**
 * Returns the Prefix 2
 *@return The value of the field PREFIX2
 */
public String getPrefix2() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("PREFIX2");
	return simpleField.getString();
	}
/**
 * Returns the Found. Ind.
 *@return The value of the field SOURCE
 */
public String getSource() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("SOURCE");
	return simpleField.getString();
	}
/**
 * Returns the Title
 *@return The value of the field TITLE
 */
public String getTitle() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("TITLE");
	return simpleField.getString();
	}
/**
 * Returns the Academic title
 *@return The value of the field TITLE_ACA1
 */
public String getTitleAca1() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("TITLE_ACA1");
	return simpleField.getString();
	}
/**
 * Returns the Second academic title
 *@return The value of the field TITLE_ACA2
 */
public String getTitleAca2() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("TITLE_ACA2");
	return simpleField.getString();
	}
/**
 * Returns the Title of nobility
 *@return The value of the field TITLE_ROYL
 */
public String getTitleRoyl() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("TITLE_ROYL");
	return simpleField.getString();
	}
/**
 * Returns the BP Category
 *@return The value of the field TYPE
 */
public String getType() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("TYPE");
	return simpleField.getString();
	}
/**
 * Returns the Central Archiving Block
 *@return The value of the field XBLCK
 */
public String getXblck() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("XBLCK");
	return simpleField.getString();
	}
/**
 * Returns the Deletion Flag
 *@return The value of the field XDELE
 */
public String getXdele() {
	// XDELE is declared one character long, as are XBLCK, XSEXM, XSEXF, TYPE and MARST.
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("XDELE");
	return simpleField.getString();
	}
/**
 * Returns the Female
 *@return The value of the field XSEXF
 */
public String getXsexf() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("XSEXF");
	return simpleField.getString();
	}
/**
 * Returns the Male
 *@return The value of the field XSEXM
 */
public String getXsexm() {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("XSEXM");
	return simpleField.getString();
	}
/**
 * Sets the Organization package
 *@param value The new value for the field AUGRP
 */
public void setAugrp(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("AUGRP");
	// Writes straight into the embedded structure. Nothing here checks the value against the
	// length declared in the constructor table, which is 4 for AUGRP.
	simpleField.setString(value);
	}
/**
 * Sets the Date of Birth
 *@param value The new value for the field BIRTHDT
 */
public void setBirthdt(java.util.Date value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("BIRTHDT");
	// BIRTHDT is written with setDate to match its type code 1. DEATHDT, CRDAT and CHDAT follow
	// the same rule.
	simpleField.setDate(value);
	}
/**
 * Sets the Place of Birth
 *@param value The new value for the field BIRTHPL
 */
public void setBirthpl(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("BIRTHPL");
	simpleField.setString(value);
	}
/**
 * Sets the External Identification
 *@param value The new value for the field BPEXT
 */
public void setBpext(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("BPEXT");
	simpleField.setString(value);
	}
/**
 * Sets the Business Partner Category
 *@param value The new value for the field BPKIND
 */
public void setBpkind(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("BPKIND");
	simpleField.setString(value);
	}
/**
 * Sets the Bus. Partner Grouping
 *@param value The new value for the field BU_GROUP
 */
public void setBuGroup(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("BU_GROUP");
	simpleField.setString(value);
	}
/**
 * Sets the Matchcode
 *@param value The new value for the field BU_SORT1
 */
public void setBuSort1(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("BU_SORT1");
	simpleField.setString(value);
	}
/**
 * Sets the Matchcode 2
 *@param value The new value for the field BU_SORT2
 */
public void setBuSort2(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("BU_SORT2");
	simpleField.setString(value);
	}
/**
 * Sets the Changed On
 *@param value The new value for the field CHDAT
 */
public void setChdat(java.util.Date value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CHDAT");
	simpleField.setDate(value);
	}
/**
 * Sets the Changed at
 *@param value The new value for the field CHTIM
 */
public void setChtim(java.util.Date value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CHTIM");
	// CHTIM is written with setTime, not setDate, because it is declared with type code 3.
	// setChdat writes the date part separately.
	simpleField.setTime(value);
	}
/**
 * Sets the Changed by
 *@param value The new value for the field CHUSR
 */
public void setChusr(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CHUSR");
	simpleField.setString(value);
	}
/**
 *        Client 
 *@param value The new value for the field CLIENT
 */
public void setClient(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CLIENT");
	simpleField.setString(value);
	}
/**
 * Sets the Country Supplement
 *@param value The new value for the field CNDSC
 */
public void setCndsc(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CNDSC");
	simpleField.setString(value);
	}
/**
 * Sets the Country for Tax Calculation
 *@param value The new value for the field CNTAX
 */
public void setCntax(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CNTAX");
	simpleField.setString(value);
	}
/**
 * Sets the Created on
 *@param value The new value for the field CRDAT
 */
public void setCrdat(java.util.Date value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CRDAT");
	simpleField.setDate(value);
	}
/**
 * Sets the Created at
 *@param value The new value for the field CRTIM
 */
public void setCrtim(java.util.Date value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CRTIM");
	simpleField.setTime(value);
	}
/**
 * Sets the Created by
 *@param value The new value for the field CRUSR
 */
public void setCrusr(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("CRUSR");
	simpleField.setString(value);
	}
/**
 * Sets the Date of Death
 *@param value The new value for the field DEATHDT
 */
public void setDeathdt(java.util.Date value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("DEATHDT");
	simpleField.setDate(value);
	}
/**
 * Set method for the embedded structure.
 */
void setEmbeddedStructure(IStructure structure) {
	// This method is package-private. The replacement must be an IComplexField containing every
	// field name the accessors use, since nothing checks this on assignment. Passing null makes
	// every later accessor and toString throw NullPointerException.
	embeddedStructure = structure;
	}
/**
 * Sets the Employer
 *@param value The new value for the field EMPLO
 */
public void setEmplo(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("EMPLO");
	simpleField.setString(value);
	}
/**
 * Sets the Industry
 *@param value The new value for the field IND_SECTOR
 */
public void setIndSector(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("IND_SECTOR");
	simpleField.setString(value);
	}
/**
 * Sets the Job
 *@param value The new value for the field JOBGR
 */
public void setJobgr(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("JOBGR");
	simpleField.setString(value);
	}
/**
 * Sets the Bank account
 *@param value The new value for the field KBANKL
 */
public void setKbankl(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("KBANKL");
	simpleField.setString(value);
	}
/**
 * Sets the Key for Payee's Bank
 *@param value The new value for the field KBANKS
 */
public void setKbanks(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("KBANKS");
	simpleField.setString(value);
	}
/**
 * Sets the Legal status
 *@param value The new value for the field LEGAL_ENTY
 */
public void setLegalEnty(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("LEGAL_ENTY");
	simpleField.setString(value);
	}
/**
 * Sets the Marital status
 *@param value The new value for the field MARST
 */
public void setMarst(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("MARST");
	simpleField.setString(value);
	}
/**
 * Sets the Cmpnd name 1
 *@param value The new value for the field MC_NAME1
 */
public void setMcName1(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("MC_NAME1");
	simpleField.setString(value);
	}
/**
 * Sets the Cmpnd name 2
 *@param value The new value for the field MC_NAME2
 */
public void setMcName2(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("MC_NAME2");
	simpleField.setString(value);
	}
/**
 * Sets the Name 
 *@param value The new value for the field NAME1_TEXT
 */
public void setName1Text(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME1_TEXT");
	simpleField.setString(value);
	}
/**
 * Sets the First Name
 *@param value The new value for the field NAME_FIRST
 */
public void setNameFirst(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_FIRST");
	simpleField.setString(value);
	}
/**
 * Sets the Group name 1
 *@param value The new value for the field NAME_GRP1
 */
public void setNameGrp1(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_GRP1");
	simpleField.setString(value);
	}
/**
 * Sets the Group name 2
 *@param value The new value for the field NAME_GRP2
 */
public void setNameGrp2(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_GRP2");
	simpleField.setString(value);
	}
/**
 * Sets the Last name
 *@param value The new value for the field NAME_LAST
 */
public void setNameLast(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_LAST");
	simpleField.setString(value);
	}
/**
 * Sets the Second Name
 *@param value The new value for the field NAME_LAST2
 */
public void setNameLast2(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_LAST2");
	simpleField.setString(value);
	}
/**
 * Sets the Name
 *@param value The new value for the field NAME_ORG1
 */
public void setNameOrg1(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_ORG1");
	simpleField.setString(value);
	}
/**
 * Sets the Name 2
 *@param value The new value for the field NAME_ORG2
 */
public void setNameOrg2(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_ORG2");
	simpleField.setString(value);
	}
/**
 * Sets the Name 3
 *@param value The new value for the field NAME_ORG3
 */
public void setNameOrg3(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_ORG3");
	simpleField.setString(value);
	}
/**
 * Sets the Name 4
 *@param value The new value for the field NAME_ORG4
 */
public void setNameOrg4(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NAME_ORG4");
	simpleField.setString(value);
	}
/**
 * Sets the Nationality
 *@param value The new value for the field NATIO
 */
public void setNatio(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NATIO");
	simpleField.setString(value);
	}
/**
 * Sets the Nickname
 *@param value The new value for the field NICKNAME
 */
public void setNickname(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("NICKNAME");
	simpleField.setString(value);
	}
/**
 * Sets the BP Group Type
 *@param value The new value for the field PARTGRPTYP
 */
public void setPartgrptyp(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("PARTGRPTYP");
	simpleField.setString(value);
	}
/**
 * Sets the Business Partner Number
 *@param value The new value for the field PARTNER
 */
public void setPartner(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("PARTNER");
	// PARTNER is declared with type code 0 and length 10, so it is set as a String. No padding or
	// trimming happens here.
	simpleField.setString(value);
	}
/**
 * Sets the Personnel number
 *@param value The new value for the field PERNO
 */
public void setPerno(java.math.BigInteger value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("PERNO");
	// Takes a BigInteger to match the type code 6 declared for PERNO. The other setters take
	// String or java.util.Date according to their own codes.
	simpleField.setBigInteger(value);
	}
/**
 * Sets the Prefix 1
 *@param value The new value for the field PREFIX1
 */
public void setPrefix1(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("PREFIX1");
	simpleField.setString(value);
	}
/**
 * Sets the Prefix 2
 *@param value The new value for the field PREFIX2
 */
public void setPrefix2(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("PREFIX2");
	simpleField.setString(value);
	}
/**
 * Sets the Found. Ind.
 *@param value The new value for the field SOURCE
 */
public void setSource(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("SOURCE");
	simpleField.setString(value);
	}
/**
 * Sets the Title
 *@param value The new value for the field TITLE
 */
public void setTitle(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("TITLE");
	simpleField.setString(value);
	}
/**
 * Sets the Academic title
 *@param value The new value for the field TITLE_ACA1
 */
public void setTitleAca1(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("TITLE_ACA1");
	simpleField.setString(value);
	}
/**
 * Sets the Second academic title
 *@param value The new value for the field TITLE_ACA2
 */
public void setTitleAca2(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("TITLE_ACA2");
	simpleField.setString(value);
	}
/**
 * Sets the Title of nobility
 *@param value The new value for the field TITLE_ROYL
 */
public void setTitleRoyl(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("TITLE_ROYL");
	simpleField.setString(value);
	}
/**
 * Sets the BP Category
 *@param value The new value for the field TYPE
 */
public void setType(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("TYPE");
	simpleField.setString(value);
	}
/**
 * Sets the Central Archiving Block
 *@param value The new value for the field XBLCK
 */
public void setXblck(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("XBLCK");
	simpleField.setString(value);
	}
/**
 * Sets the Deletion Flag
 *@param value The new value for the field XDELE
 */
public void setXdele(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("XDELE");
	simpleField.setString(value);
	}
/**
 * Sets the Female
 *@param value The new value for the field XSEXF
 */
public void setXsexf(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("XSEXF");
	simpleField.setString(value);
	}
/**
 * Sets the Male
 *@param value The new value for the field XSEXM
 */
public void setXsexm(String value) {
	ISimpleField simpleField =
				(ISimpleField) ((IComplexField)embeddedStructure).getField("XSEXM");
	simpleField.setString(value);
	}
/**
 * toString method: creates a String representation of this Java object.
 */
public String toString() {
	// Delegates entirely to the embedded structure, so the text is whatever that structure
	// produces. It throws NullPointerException if the structure was set to null.
	return getEmbeddedStructure().toString();
	}
}
