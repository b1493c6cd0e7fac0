/*
 * Six boolean flags with plain accessors. The four direction flags share their names with LuaFlag1
 * and are copied there by LuaCommon.flag2toflag1, while async and bid_enable are not copied.
 */
package com.ibm.dse.services.comms;

public class LuaFlag2{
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
	async;     
	private    boolean 
	bid_enable;

	public LuaFlag2(){
		super();
	}
	public    boolean getasync(){
		return this.async;
	}
	public    boolean getbid_enable(){
		return this.bid_enable;
	}
	public    boolean getlu_exp(){
		return this.lu_exp;
	}
	public    boolean getlu_norm(){
		return this.lu_norm;
	}
	public    boolean getsscp_exp(){
		return this.sscp_exp;
	}
	public    boolean getsscp_norm(){
		return this.sscp_norm;
	}
	/**
	 * Writes the same value into all six flags, so set_all(false) matches a freshly constructed
	 * instance.
	 */
	public    void set_all(boolean value){
		this.setlu_norm(value);
		this.setlu_exp(value);
		this.setsscp_norm(value);
		this.setsscp_exp(value);
		this.setasync(value);
		this.setbid_enable(value);
	}
	public    void setasync(boolean i){
		this.async =  i;
	}
	public    void setbid_enable(boolean i){
		this.bid_enable =  i;
	}
	public    void setlu_exp(boolean i){
		this.lu_exp =  i;
	}
	public    void setlu_norm(boolean i){
		this.lu_norm  =i; 
	}
	public    void setsscp_exp(boolean i){
		this.sscp_exp =  i;
	}
	public    void setsscp_norm(boolean i){
		this.sscp_norm =  i;
	}
}
