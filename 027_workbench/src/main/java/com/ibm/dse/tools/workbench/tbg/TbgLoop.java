package com.ibm.dse.tools.workbench.tbg;

import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchException;

import java.io.CharArrayReader;

/**
 * This class generates a text for every elemnt of one collection of a table row.
 */
public class TbgLoop 
{

  //
  //	Actual element.
  //
  private TableRow actElem;
  //
  //	List of elements to generate the text in a TBG tag.
  //
  private TableRow[] elemCollection;
  //
  //	Alias name for the data collection over which it is iterated.
  //
  private String alias = new String();
  //
  //	true if it is the first element.
  //
  private boolean first = true;
  //
  //	Index in the collection of elements over which it is iterated.
  //
  private int index;
  /**
   * Descriptor lookups in the getters go through this object, but the ini methods load their lists
   * through the context's dataManager instead.
   */
  private TbgData dataManager;
  /**
   * Stays null until one of the ini methods runs, and the end methods and loop() dereference it,
   * so an ini call must come first.
   */
  private TbgContext context = null;
  //
  //	Table row over which the iterator works.
  //
  private TableRow iterateOver = null;
  
/**
 * Default constructor
 * @param	d				TbgData
 */
  public TbgLoop(TbgData d)
  {
	dataManager = d;
  }
  
/**
 * Terminates an iteration.
 */
  public void endAllowedValuesLoop()
  {
  	// Undoes the registration made by iniAllowedValues under the same alias.
  	context.variables.removeLoopAllowedValues(alias);
  }
/**
 * Terminates an iteration.
 */
  public void endElemLoop()
  {
  	// Undoes the registration made by iniElem or iniInhe under the same alias.
  	context.variables.removeLoop(alias);
  }
/**
 * Terminates an iteration.
 */
  public void endPropLoop()
  {
  	// Undoes iniProp's registration and also drops any allowed-values loop registered under the
  	// same alias.
  	context.variables.removeLoopAttr(alias);
  	context.variables.removeLoopAllowedValues(alias);
  }
/**
 * @return	TableRow
 */
  public TableRow getActElement()
  {
	return actElem;
  }
/**
 * Gets the value of an allowed value in an iteration.
 * @param	name	the internal name of the attribute
 * @return	String
 * @exception	WorkbenchException
 */
  public String getAllowedValue(String name)
  	throws WorkbenchException
  {
  	return dataManager.getAllowedValuesDescriptor(actElem, name);
  }
  
/**
 * Gets the value of an attribute in an iteration.
 * @param	attribName	the internal name of the attribute
 * @param	iterName	the name of the iterator
 * @param	role	the role
 * @return	String 	the requested attribute value
 * @exception	WorkbenchException
 */
  public String getAttribute(String attribName, String iterName, String role)
  	throws WorkbenchException
  {
  	String name = null;
  	// A reference to this loop's own alias is passed as null, so the descriptor is read from the
  	// current element; any other iterator name is forwarded as given.
  	if (iterName.equals(alias)) {
		name = null;
  	} else {
  		name = iterName;
  	}
  	return dataManager.getAttributeDescriptor(actElem, name, role, attribName);
  }
/**
 * Gets a property of a property which is iterated.
 * @param	name	Name the internal name of the attribute
 * @return	String
 * @exception	WorkbenchException
 */
  public String getAttributeProperty(String name)
  	throws WorkbenchException
  {
  	return dataManager.getPropertyDescriptor(actElem, name);
  }
/**
 * Gets the number of iterations in a loop with a role.
 * @param	name	Name is the role of the collection over iterate.
 * @return	int	number of iterations
 * @exception	WorkbenchException
 */
  public int getCount(String name)
  	throws WorkbenchException
  {
  	// The name argument is not used; this is the size of the list loaded by the last ini call.
  	return elemCollection.length;
  }
/**
 * Gets the name of an element with a role in an iteration.
 * @param	String	Name is the role of an element.
 * @param	String	alias is the name of the iterator who is iterating over elements.
 * @return	String	the name of the related element.
 * @exception	WorkbenchException
 */
  public String getElement(String name, String iterName)
  	throws WorkbenchException
  {
  	String newIter = iterName;
  	if (newIter.equals(alias))
  	{
  		newIter = null;
  	}
  	return dataManager.getElementDescriptor(actElem, iterateOver, newIter, name);
  }
/**
 * Gets the number of iterations so far plus 1.
 * @return	int	number of iterations
 */
  public int getIter()
  {
  	// Index is zero-based, so the first element reports 1.
  	return (index+1);
  }
/**
 * Initialize the iteration over a collection of related allowed values of a property with a role.
 * @param	context	TbgContext this context
 * @param	name	the name of the iterator.
 * @param	prop	is the role 
 * @param	tbr	TableRow a table row
 * @exception	WorkbenchException
 */
  public void iniAllowedValues(TbgContext context, String name, String prop, TableRow tbr)
  	throws WorkbenchException				
  {
  	alias = name;
  	// Resetting index and first lets one TbgLoop instance be reused for another iteration.
  	index = 0;
  	first=true;
	this.context = context;
	// For allowed values and properties the iterated row is the given row itself; iniElem and
	// iniInhe use the element reached through the role instead.
	iterateOver = tbr;
  	elemCollection = this.context.dataManager.getAllowedValuesList(tbr, prop);
  	// Registering under the alias lets nested tags find this loop by its iterator name until the
  	// matching end method removes it.
  	this.context.variables.setLoopAllowedValues(alias, this);
  }
  
/**
 * Initialize the iteration over a collection of related elements with a role. 
 * @param	context	TbgContext this context
 * @param	name	Name the name of an iterator
 * @param	prop	prop is the name of a role of a collection of elements
 * @param	tbr	the table row 
 * @exception	WorkbenchException
 */
  public void iniElem(TbgContext context, String name, String prop, TableRow tbr)
  	throws WorkbenchException
  {
  	alias = name;
  	index = 0;
  	first=true;
	this.context = context;
  	// The related element, passed later to getElementDescriptor as the row being iterated over.
  	iterateOver = this.context.dataManager.getElement(tbr, prop);
  	elemCollection = this.context.dataManager.getElementList(tbr, prop);
	this.context.variables.setLoop(alias, this);  		
  }
/**
 * Initialize the iteration over collection of related inheritance elements from a table row with a role. 
 * @param	context	TbgContext this context
 * @param	name	Name the name of an iterator
 * @param	role	a role of a collection of elements
 * @param	tbr	the table row 
 * @exception	WorkbenchException
 */
 public void iniInhe(TbgContext context, String name, String role, TableRow tbr)
  	throws WorkbenchException
  {
  	alias = name;
  	index = 0;
  	first=true;
	this.context = context;
  	iterateOver = this.context.dataManager.getElement(tbr, role);
  	elemCollection = this.context.dataManager.getInheritanceElementList(tbr, role);
	this.context.variables.setLoop(alias, this);  		
  }

/**
 * Initialize the iteration over a collection of attributes related to one or other attributes. 
 * @param	context	TbgContext this context
 * @param	name	Name the name of an iterator
 * @param	prop	prop is the name of a role of an element
 * @param	tbr	the table row 
 * @exception	WorkbenchException
 */
  public void iniProp(TbgContext context, String name, String prop, TableRow tbr)
  	throws WorkbenchException
  {
  	alias = name;
  	index = 0;
  	first=true;
  	this.context = context;
	iterateOver = tbr;
  	elemCollection = this.context.dataManager.getPropertiesList(tbr, prop);
	this.context.variables.setLoopAttr(alias, this);
  }
/**
 * Generates the text in the iteration. 
 * @exception	TbgException
 * @exception	WorkbenchException
 * @param	chars	char[] chars
 */
  public void loop(char[] chars)
  	throws TbgException, WorkbenchException
  {
  	// nothing to generate without a collection to iterate over
  	if (elemCollection != null)
  	{
	  	// The same text is parsed again for every element, so each pass needs a new reader over
	  	// chars and a child context of this loop's context.
	  	TbgContext newContext = null;
		CharArrayReader cr = null;
		TbgParser parser = new TbgParser();
	
	  	// generates the text for every one of element
	  	while (!next())
	  	{
			try
			{
				cr = new CharArrayReader(chars);
				newContext = new TbgContext(context);
				newContext.setReader(cr);
				parser.setContext(newContext);
				parser.generate(false);
			}
			catch (TbgException ex)
			{
				// BREAK skips to the next element and BREAK_ALL ends the whole loop by
				// propagating; other TbgException types are absorbed here and reported after the
				// loop.
				if (ex.type == TbgException.BREAK)
				{
					continue;
				}
				else if (ex.type == TbgException.BREAK_ALL)
				{
					throw ex;
				}
			}
	    }
	    // Only the context of the last pass is checked, because each pass replaces it; with an
	    // empty list setContext is never called and this stays null.
	    if (parser.context != null)
	    {
	    	if (parser.context.errors)
	    	{
	    		throw new TbgException(TbgException.ERROR);
	    	}
	    	else if (parser.context.warnings)
	    	{
	    		throw new TbgException(TbgException.WARNING);
	    	} 
	    }
	}
  }
/**
 * Reserves the actual element and moves to the following.
 * @return	boolean	false if there are more elements
 * @exception	WorkbenchException
 */
  private boolean next()
  	throws WorkbenchException
  {
  	// Returns true when no element is left. The first call reads index 0 without incrementing and
  	// later calls increment first. On an empty list it returns true at once and actElem keeps its
  	// previous value.
  	boolean end = false;
  	// Is the first time?
  	if(first)
  	{
  		first = false;
  		if(index < elemCollection.length)
  		{
  			actElem = elemCollection[index];
  		}
  		else
  		{
    		end = true;
  		}
  	}
  	else // NO is not the first time
  	{
  		++index; // increment the index in the collection
  		if (index < elemCollection.length)
  		{
  			actElem = elemCollection[index];
  		}
  		else
  		{
  			end = true;
  		}
  	}
  	return end;
  }
}
