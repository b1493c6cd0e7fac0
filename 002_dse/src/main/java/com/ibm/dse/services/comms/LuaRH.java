/*
 * Holds header indicator bits as booleans, plus one char field, ruc, all with accessors. Three
 * predicates classify the combination of dr1i, dr2i and ri, and LuaCommon relies on them and on
 * the other bits to answer its queries and to fill an Lu0Message.
 */
package com.ibm.dse.services.comms;

public class LuaRH{
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd "+
	"5648-D89 (C) Copyright Acme Ltd. 1998 All Rights Reserved. US Government Users "+
	"Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule "+
	"Contract with Acme Ltd ";

    private    boolean 
	eci; 
	private    boolean 
	bci; 
	private    boolean 
	sdi; 
	private    boolean 
	fi;  
	private    char 
	ruc;
	private    boolean 
	rri; 
	private    boolean 
	pi;  
	private    boolean 
	qri; 
	private    boolean 
	ri;  
	private    boolean 
	dr2i;
	private    boolean 
	dr1i;
	private    boolean 
	pdi; 
	private    boolean 
	edi; 
	private    boolean 
	csi; 
	private    boolean 
	cdi; 
	private    boolean 
	ebi; 
	private    boolean 
	bbi;
    public LuaRH(){
		super();
	}

	public    boolean getbbi(){
		return this.bbi;
	}
	public    boolean getbci(){
		return this.bci;
	}
	public    boolean getcdi(){
		return this.cdi;
	}
	public    boolean getcsi(){
		return this.csi;
	}
	public    boolean getdr1i(){
		return this.dr1i;
	}
	public    boolean getdr2i(){
		return this.dr2i;
	}
	public    boolean getebi(){
		return this.ebi;
	}
	public    boolean geteci(){
		return this.eci;
	}
	public    boolean getedi(){
	return this.edi;
	}
	public    boolean getfi(){
		return this.fi;
	}
	public    boolean getpdi(){
		return this.pdi;
	}
	public    boolean getpi(){
		return this.pi;
	}
	public    boolean getqri(){
		return this.qri;
	}
	public    boolean getri(){
		return this.ri;
	}
	public    boolean getrri(){
		return this.rri;
	}
	public    char getruc(){
		return this.ruc;
	}
	public    boolean getsdi(){
		return this.sdi;
	}
	/**
	 * True when ri is clear and at least one of dr1i or dr2i is set, and the three terms list
	 * exactly those combinations. For example, dr1i=true, dr2i=false and ri=false gives true. The
	 * non-short-circuit & and | call every getter.
	 */
	public    boolean isDefiniteResponse(){

		if(this.getdr1i()&!this.getdr2i()&!this.getri()|
			!this.getdr1i()&this.getdr2i()&!this.getri()|
			this.getdr1i()&this.getdr2i()&!this.getri()
		) return true;
		else return false;
	}
	/**
	 * Covers the same dr1i/dr2i combinations as isDefiniteResponse but requires ri set, so the two
	 * can never both be true.
	 */
	public    boolean isExceptionResponse(){
		if(this.getdr1i()&!this.getdr2i()&this.getri()|
			!this.getdr1i()&this.getdr2i()&this.getri()|
			this.getdr1i()&this.getdr2i()&this.getri()
		) return true;
		else return false;
	}
	/**
	 * True only when all three bits are clear. The remaining case, dr1i=false, dr2i=false and
	 * ri=true, satisfies none of the three predicates.
	 */
	public    boolean isNoResponse(){
		if(!this.getdr1i()&!this.getdr2i()&!this.getri()) return true;
		else return false;
	}
	public    void setbbi(boolean i){
		this.bbi =  i;
	}
	public    void setbci(boolean i){
		this.bci =  i;
	}
	public    void setcdi(boolean i){
		this.cdi =  i;
	}
	public    void setdr1i(boolean i){
		this.dr1i =  i;
	}
	public    void setdr2i(boolean i){
		this.dr2i =  i;
	}
	public    void setebi(boolean i){
		this.ebi =  i;
	}
	public    void seteci(boolean i){
		this.eci =  i;
	}
	public    void setfi(boolean i){
		this.fi =  i;
	}
	public    void setpi(boolean i){
		this.pi =  i;
	}
	public    void setqri(boolean i){
		this.qri =  i;
	}
	public    void setri(boolean i){
		this.ri =  i;
	}
	public    void setrri(boolean i){
		this.rri =  i;
	}
	public    void setruc(char i){
		this.ruc =  i;
	}
	public    void setsdi(boolean i){
		this.sdi =  i;
	}
}
