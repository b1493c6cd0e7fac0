/*
 * Eight independent boolean flags with plain accessors, plus set_all, which writes one value into
 * every flag. LuaCommon owns one instance, copies the four direction flags into it from LuaFlag2,
 * and reads lu_norm, lu_exp and sscp_exp from it when building an Lu0Message.
 */
package com.ibm.dse.services.comms;

public class LuaFlag1{
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd "+
	"5648-D89 (C) Copyright Acme Ltd. 1998 All Rights Reserved. US Government Users "+
	"Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule "+
	"Contract with Acme Ltd ";

	private    boolean 
	lu_norm;
	private    boolean 
	lu_exp;
	private    boolean 
	sscp_norm; 
	private    boolean 
	sscp_exp;  
	private    boolean 
	nowait;    
	private    boolean 
	close_abend; 
	private    boolean 
	reserv1;   
	private    boolean 
	bid_enable;
	public LuaFlag1(){
		super();
	}
	public    boolean getbid_enable(){
		return this.bid_enable;
	}
	public    boolean getclose_abend(){
		return this.close_abend;
	}
	public    boolean getlu_exp(){
		return this.lu_exp;
	}
	public    boolean getlu_norm(){
		return this.lu_norm;
	}
	public    boolean getnowait(){
		return this.nowait;
	}
	public    boolean getreserv1(){
		return this.reserv1;
	}
	public    boolean getsscp_exp(){
		return this.sscp_exp;
	}
	public    boolean getsscp_norm(){
		return this.sscp_norm;
	}
	/**
	 * Writes the same value into all eight flags, so set_all(false) returns an instance to the
	 * state a new one starts in.
	 */
	public    void set_all(boolean value){
		this.setlu_norm(value);
		this.setlu_exp(value);
		this.setsscp_norm(value);
		this.setsscp_exp(value);
		this.setnowait(value);
		this.setclose_abend(value);
		this.setreserv1(value);
		this.setbid_enable(value);
	}
	public    void setbid_enable(boolean i){
		this.bid_enable =  i;
	}
	public    void setclose_abend(boolean i){
		this.close_abend =i; 
	}
	public    void setlu_exp(boolean i){
		this.lu_exp =  i;
	}
	public    void setlu_norm(boolean i){
		this.lu_norm  =i; 
	}
	public    void setnowait(boolean i){
		this.nowait =  i;
	}
	public    void setreserv1(boolean i){
		this.reserv1=  i;
	}
	public    void setsscp_exp(boolean i){
		this.sscp_exp =  i;
	}
	public    void setsscp_norm(boolean i){
		this.sscp_norm =  i;
	}
}
