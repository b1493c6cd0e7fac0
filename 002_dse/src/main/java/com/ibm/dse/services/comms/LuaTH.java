/*
 * Holds four boolean flags, three single-character fields and a two-character snf field, all with
 * accessors. LuaCommon reads snf through getsnf as the sequence number string of an Lu0Message.
 */
package com.ibm.dse.services.comms;

public class LuaTH{
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd "+
	"5648-D89 (C) Copyright Acme Ltd. 1998 All Rights Reserved. US Government Users "+
	"Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule "+
	"Contract with Acme Ltd ";
	private    boolean 
	flags_efi;
	private    boolean 
	flags_odai;
	private    boolean 
	flags_mpf;
	private    boolean 
	flags_fid;
	private    char 
	reserv1;  
	private    char 
	daf;       
	private    char 
	oaf;       
	/**
	 * Starts as two NUL characters, and the String setter writes into this array in place.
	 */
	private    char[] 
	snf = new char[2];
    public LuaTH(){
		super();
	}

	public    char getdaf(){
		return this.daf;
	}
	public    boolean getflags_efi(){
		return this.flags_efi;
	}
	public    boolean getflags_fid(){
		return this.flags_fid;
	}
	public    boolean getflags_mpf(){
		return this.flags_mpf;
	}
	public    boolean getflags_odai(){
		return this.flags_odai;
	}
	public    char getoaf(){
		return this.oaf;
	}
	public    char getreserv1(){
		return this.reserv1;
	}
	public    String getsnf(){
		return String.copyValueOf(this.snf);
	}
	public    void setdaf(char i){
		this.daf =  i;
	}
	public    void setflags_efi(boolean i){
		this.flags_efi =  i;
	}
	public    void setflags_fid(boolean i){
		this.flags_fid =  i;
	}
	public    void setflags_mpf(boolean i){
		this.flags_mpf =  i;
	}
	public    void setflags_odai(boolean i){
		this.flags_odai =  i;
	}
	public    void setoaf(char i){
		this.oaf =  i;
	}
	public    void setreserv1(char i){
		this.reserv1 =  i;
	}
	/**
	 * Replaces the array, so its length becomes the limit that setsnf(String) uses afterwards.
	 */
	public    void setsnf(char[] i){
		this.snf = i;
	}
	/**
	 * Copies at most snf.length characters. A one-character string such as "7" replaces only
	 * position 0 and keeps the old second character.
	 */
	public    void setsnf(String i){
		if(i.length()>snf.length){
			i.getChars(0,snf.length, this.snf, 0);
		}else{
			i.getChars(0,i.length(), this.snf, 0);
		}	 
	}
}
