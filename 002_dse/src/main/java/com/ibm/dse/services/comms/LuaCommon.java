/*
 * Holds one control block of verb, return-code, session and data fields, along with four header
 * and flag objects it owns, all reached through get/set pairs. The query methods read the ri bit
 * in the LuaRH and compare the first characters of the data buffer with fixed three-character
 * patterns. toLu0Message copies into a new Lu0Message the LuaRH bits, the LuaTH snf field, the
 * flag1 direction bits and the data text. The data buffer and its length are kept as separate
 * state: setlua_data_ptr sets both, while newlua_data_ptr and setlua_data_length each change only
 * one, so callers must keep the length within the buffer.
 */
package com.ibm.dse.services.comms;

public class LuaCommon{
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd "+
	"5648-D89 (C) Copyright Acme Ltd. 1998 All Rights Reserved. US Government Users "+
	"Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule "+
	"Contract with Acme Ltd ";
	private    int 
	lua_verb;
	private    int 
	lua_verb_length;
	private    int 
	lua_prim_rc;
	/**
	 * Stored as a double although the accessors take and return long, and the getter casts it
	 * back; lua_correlator, lua_sid and lua_post_handle are handled the same way.
	 */
	private    double 
	lua_sec_rc;
	private    int 
	lua_opcode;
	private    double 
	lua_correlator;
	/**
	 * Starts as 8 NUL characters, and the String setter writes into this array in place rather
	 * than replacing it.
	 */
	private    char[] 
	lua_luname = new char[8];
	public LuaCommon(){
		super();
	}
	private    int 
	lua_extension_list_offset;
	private    int 
	lua_cobol_offset;
	private    double 
	lua_sid;
	private    int 
	lua_max_length;
	private    int 
	lua_data_length;
	/**
	 * Null until setlua_data_ptr or newlua_data_ptr runs; getlua_data_ptr and every pattern test
	 * dereference it without a check.
	 */
	private    char[] 
	lua_data_ptr;
	private    double 
	lua_post_handle;
	private    char 
	lua_message_type;
	private    char[] 
	lua_resv56 = new char[7];
	private    char 
	lua_encr_decr_option;
	/**
	 * The four header objects are created with the block, and their getters hand out these same
	 * instances, so changes made through a getter alter this block.
	 */
	private    LuaFlag1 
	flag1 = new LuaFlag1();
	private    LuaFlag2 
	flag2 = new LuaFlag2();
	private    LuaRH 
	rh = new LuaRH();
	private    LuaTH 
	th = new LuaTH();
	/**
	 * Copies only the four direction flags from flag2 into flag1, and flag1's nowait, close_abend,
	 * reserv1 and bid_enable keep their values. toLu0Message reads flag1, so this must run first
	 * when the direction bits were filled into flag2.
	 */
	public    void flag2toflag1(){
		this.getlua_flag1().setlu_norm(this.getlua_flag2().getlu_norm());
		this.getlua_flag1().setlu_exp(this.getlua_flag2().getlu_exp());
		this.getlua_flag1().setsscp_norm(this.getlua_flag2().getsscp_norm());
		this.getlua_flag1().setsscp_exp(this.getlua_flag2().getsscp_exp());
	}
	/**
	 * Three fixed characters, matched by isInitself at data offset 0 and by isNegativeInitself at
	 * offset 4.
	 */
	private    String getInitselfPattern(){
		char[] pattern = {
			0x01,0x06,0x81
		};
		return new String(pattern);
	}
	public    int getlua_cobol_offset(){
		return this.lua_cobol_offset;
	}
	public    long getlua_correlator(){
		return (long)this.lua_correlator;
	}
	public    int getlua_data_length(){
		return this.lua_data_length;
	}
	/**
	 * Returns the first lua_data_length characters of the buffer. It throws if that length exceeds
	 * the buffer, for example after newlua_data_ptr(4) while an old length of 10 is still set.
	 */
	public    String getlua_data_ptr(){
		return String.copyValueOf(this.lua_data_ptr).substring(0,this.getlua_data_length());
	}

	public    char getlua_encr_decr_option(){
		return this.lua_encr_decr_option;
	}
	public    int getlua_extension_list_offset(){
		return this.lua_extension_list_offset;
	}
	public    LuaFlag1 getlua_flag1(){
		return this.flag1;
	}
	public    LuaFlag2 getlua_flag2(){
		return this.flag2;
	}
	/**
	 * Returns all 8 characters, including the NUL characters left after a short name: a new block
	 * given "ABC" yields ABC followed by five NULs.
	 */
	public    String getlua_luname(){
		return String.copyValueOf(this.lua_luname);
	}
	public    int getlua_max_length(){
		return this.lua_max_length;
	}
	public    char getlua_message_type(){
		return this.lua_message_type;
	}
	public    int getlua_opcode(){
		return this.lua_opcode;
	}
	public    long getlua_post_handle(){
		return (long)this.lua_post_handle;
	}
	public    int getlua_prim_rc(){
		return this.lua_prim_rc;
	}
	public    String getlua_resv56(){
		return String.copyValueOf(this.lua_resv56);
	}
	public    LuaRH getlua_rh(){
		return this.rh;
	}
	public    long getlua_sec_rc(){
		return (long)this.lua_sec_rc;
	}
	public    long getlua_sid(){
		return (long)this.lua_sid;
	}
	public    LuaTH getlua_th(){
		return this.th;
	}
	public    int getlua_verb(){
		return this.lua_verb;
	}
	public    int getlua_verb_length(){
		return this.lua_verb_length;
	}
	/**
	 * Static factory that gives the same result as the constructor, a block with fresh header
	 * objects.
	 */
	public static LuaCommon getLuaCommon(){
		return new LuaCommon();
	}
	/**
	 * Three fixed characters, matched by isNSPE at data offset 0.
	 */
	private    String getNSPEPattern(){
		char[] pattern = {
			0x01,0x06,0x04
		};
		return new String(pattern);
	}
	public    boolean hasFi(){
		return this.getlua_rh().getfi();
	}
	public    boolean isBeginBracket(){
		return this.getlua_rh().getbbi();
	}
	public    boolean isBeginChain(){
		return this.getlua_rh().getbci();
	}
	public    boolean isCdi(){
		return this.getlua_rh().getcdi();
	}
	public    boolean isEndBracket(){
		return this.getlua_rh().getebi();
	}
	/**
	 * Compares data positions 0 to 2 with the pattern. The comparison sits before "&& eq", so all
	 * three positions are always read, and a buffer shorter than 3 throws
	 * ArrayIndexOutOfBoundsException rather than returning false.
	 */
	public    boolean isInitself(){
		String pattern = this.getInitselfPattern();
		boolean eq = true;
		char[] patternChars = pattern.toCharArray();
		for(int i = 0;i<3;i++){
			eq = this.lua_data_ptr[i] == patternChars[i] && eq;
		}
		return eq; 
	}
	/**
	 * The buffer must hold at least 7 characters, and positions 0 to 3 are never examined.
	 */
	public    boolean isNegativeInitself(){
		String pattern = this.getInitselfPattern();
		boolean eq = true;
		char[] patternChars = pattern.toCharArray();
		// the pattern is compared starting at the fifth data character
		for(int i = 0;i<3;i++){
			eq = this.lua_data_ptr[i+4] == patternChars[i] && eq;
		}
		return eq; 
	}
	public    boolean isNegativeResponse(){

		return this.getlua_rh().getri();
	}
	/**
	 * Tests the data pattern only when ri is set; with ri clear it returns false without touching
	 * the buffer.
	 */
	public    boolean isNegativeResponseToInitself(){
		if(this.getlua_rh().getri()){
			return this.isNegativeInitself();
		}else{
			return false;
		}
	}
	/**
	 * The same offset-0, three-position match as isInitself, but against the NSPE pattern.
	 */
	public    boolean isNSPE(){
		String pattern = this.getNSPEPattern();
		boolean eq = true;
		char[] patternChars = pattern.toCharArray();
		for(int i = 0;i<3;i++){
			eq = this.lua_data_ptr[i] == patternChars[i] && eq;
		}
		return eq; 
	}
	/**
	 * The reverse of isNegativeResponseToInitself: ri must be clear, and then the pattern is
	 * matched at offset 0.
	 */
	public    boolean isPositiveResponseToInitself(){
		if(!this.getlua_rh().getri()){
			return this.isInitself();
		}else{
			return false;
		}

	}
	public    boolean isPositiveResponseToTermself(){
		if(!this.getlua_rh().getri()){
			return this.isTermself();
		}else{
			return false;
		}
	}
	private    boolean isSenseDataIncluded(){
		return this.getlua_rh().getsdi();
	}
	/**
	 * Keeps its pattern inline instead of in a helper, but does the same non-short-circuit
	 * three-position match at offset 0.
	 */
	public    boolean isTermself(){
		boolean eq = true;
		char[] patternChars = {
			0x01,0x06,0x83
		};
		for(int i = 0;i<3;i++){
			eq = this.lua_data_ptr[i] == patternChars[i] && eq;
		}
		return eq; 
	}
	/**
	 * Allocates i NUL characters but leaves lua_data_length unchanged, so setlua_data_length must
	 * follow before getlua_data_ptr is called.
	 */
	public    void newlua_data_ptr(int i){
		this.lua_data_ptr = new char[i];
	}
	public    void setlua_cobol_offset(int i){
		this.lua_cobol_offset = i;
	}
	public    void setlua_correlator(long i){
		this.lua_correlator =i; 
	}
	public    void setlua_data_length(int i){
		this.lua_data_length =  i;
	}
	/**
	 * Keeps the caller's own array, so later writes by the caller show up here; the length becomes
	 * the full array length.
	 */
	public    void setlua_data_ptr(char[] data){
		this.lua_data_length = data.length;
		this.lua_data_ptr = data;
	}
	/**
	 * Copies the string into a new array of exactly its length, so the block shares no storage
	 * with the caller.
	 */
	public    void setlua_data_ptr(String data){
		this.lua_data_length = data.length();
		this.lua_data_ptr = new char[this.lua_data_length];
		data.getChars(0,this.lua_data_length,this.lua_data_ptr,0);
	}

	public    void setlua_encr_decr_option(char i){
		this.lua_encr_decr_option =i; 
	}
	public    void setlua_extension_list_offset(int i){
		this.lua_extension_list_offset = i;
	}
	public    void setlua_flag1(LuaFlag1 i){
		this.flag1 = i;
	}
	public    void setlua_flag2(LuaFlag2 i){
		this.flag2 = i;
	}
	/**
	 * Replaces the 8-character array with one of any length. A later String call then writes into
	 * that array and throws if the array is shorter than the characters copied.
	 */
	public    void setlua_luname(char[] i){
		this.lua_luname = i;
	}
	/**
	 * Copies at most 8 characters into the existing array. A shorter name overwrites only its own
	 * positions, so "AB" after "WXYZ1234" leaves "ABYZ1234".
	 */
	public    void setlua_luname(String i){
		if(i.length()>8){
			i.getChars(0,8, this.lua_luname, 0);
		}else{
			i.getChars(0,i.length(), this.lua_luname, 0);
		}	 

	}
	public    void setlua_max_length(int i){
		this.lua_max_length = i;
	}
	public    void setlua_message_type(char i){
		this.lua_message_type =i; 
	}
	public    void setlua_opcode(int i){
		this.lua_opcode = i;
	}
	public    void setlua_post_handle(long i){
		this.lua_post_handle = i;
	}
	public    void setlua_prim_rc(int i){
		this.lua_prim_rc =  i;
	}
	public    void setlua_resv56(char[] i){
		this.lua_resv56 = i;
	}
	/**
	 * Unlike the luname setter, this replaces the array, so the stored length follows the string.
	 */
	public    void setlua_resv56(String i){
		this.lua_resv56 = i.toCharArray();
	}
	public    void setlua_rh(LuaRH i){
		this.rh = i;
	}
	public    void setlua_sec_rc(long i){
		this.lua_sec_rc = i;
	}
	public    void setlua_sid(long i){
		this.lua_sid = i;
	}
	public    void setlua_th(LuaTH i){
		this.th = i;
	}
	public    void setlua_verb(int i){
		this.lua_verb = i;
	}
	public    void setlua_verb_length(int i){
		this.lua_verb_length = i;
	}
	/**
	 * Builds a fresh Lu0Message from the current header state. The data text comes from
	 * getlua_data_ptr, so a data buffer and a valid length must already be set.
	 */
	public    Lu0Message toLu0Message(){
		Lu0Message result = new Lu0Message();
		result.setBeginBracketIndicator(this.getlua_rh().getbbi());
		result.setBeginChainIndicator(this.getlua_rh().getbci());
		result.setCdi(this.getlua_rh().getcdi());
		result.setEndBracketIndicator(this.getlua_rh().getebi());
		result.setEndChainIndicator(this.getlua_rh().geteci());
		result.setFmhIncluded(this.getlua_rh().getfi());
		result.setSeq_num(this.getlua_th().getsnf());
		// Expedited when either the LU or the SSCP expedited bit is set in flag1; the
		// non-short-circuit | calls both getters.
		if(this.getlua_flag1().getlu_exp()|this.getlua_flag1().getsscp_exp())result.setExpeditedFlow(true);
		else result.setExpeditedFlow(false);
		// Treated as going to the LU when either LU bit, normal or expedited, is set in flag1,
		// whatever the SSCP bits hold.
		if(this.getlua_flag1().getlu_exp()|this.getlua_flag1().getlu_norm())result.setMessageToLu(true);
		else result.setMessageToLu(false);
		// The three LuaRH predicates exclude one another, so at most one setter runs. With dr1i
		// and dr2i clear but ri set, none matches and this method never sets the response mode
		// indicator.
		if(this.getlua_rh().isNoResponse())result.setResponseModeIndicator("NO_RESPONSE");
		if(this.getlua_rh().isExceptionResponse())result.setResponseModeIndicator("EXCEPTION_RESPONSE");
		if(this.getlua_rh().isDefiniteResponse())result.setResponseModeIndicator("DEFINITE_RESPONSE");
		result.setData(getlua_data_ptr());
		return result; 
	}
}
