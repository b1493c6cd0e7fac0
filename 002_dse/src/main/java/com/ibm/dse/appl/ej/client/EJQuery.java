package com.ibm.dse.appl.ej.client;

import java.util.Vector;

/** 
the EJQuery is a Bean representing a query.
 It contains the following information:
 -- a user description of what the query does
 -- the query statement
 -- the container EJInputs, describing the inputs of the query:
    Input1
    Input2
    Input3
    ...
 -- the container EJResult, describing the result of the query:
    ColumnElement1
    ColumnElement2
    ...
 */
 
 
public class EJQuery extends EJParameter
{
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM 5648-D89 " +
  "(C) Copyright IBM Corp. 2000 All Rights Reserved. " +
  "US Government Users Restricted Rights - Use, duplication or disclosure " +
  "restricted by GSA ADP Schedule Contract with IBM Corp ";
	private String statement;
	private String description;
	private Vector inputs = new Vector();
	private EJResult result = new EJResult();
	/**
	 * @param input com.ibm.dse.appl.ej.client.EJInput
	 */
	public void addInput(EJInput input)
		{
		// Inputs keep the order they were added in, and duplicates are kept. After setInputs, this
		// appends to the caller's Vector; after setInputs(null) it throws NullPointerException.
		inputs.addElement(input);
		}
	/**
	 * @return java.lang.String
	 */
	public String getDescription()
		{
		return description;
		}
	/**
	 * @return java.util.Vector
	 */
	public Vector getInputs()
		{
		// Returns the live container, so changes made by the caller show up in this query.
		return inputs;
		}
	/**
	 * @return com.ibm.dse.appl.ej.client.EJResult
	 */
	public EJResult getResult()
		{
		return result;
		}	
	/**
	 * @return java.lang.String
	 */
	public String getStatement()
		{
		return statement;
		}
	/**
	 * @param description java.lang.String
	 */
	public void setDescription(String description)
		{
		this.description = description;
		}
	/**
	 * @param inputs java.util.Vector
	 */
	public void setInputs(Vector inputs)
		{
		// Replaces the container rather than copying it, so the caller and this query share one
		// Vector.
		this.inputs = inputs;
		}
	/**
	 * @param result com.ibm.dse.appl.ej.client.EJResult
	 */
	public void setResult(EJResult result)
		{
		this.result = result;    
		}
	/**
	 * @param statement java.lang.String
	 */
	public void setStatement(String statement)
		{
		this.statement = statement;
		}
}
